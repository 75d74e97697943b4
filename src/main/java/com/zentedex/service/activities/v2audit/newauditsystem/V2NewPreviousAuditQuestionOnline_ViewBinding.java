/*
 * Binds btnSave of V2NewPreviousAuditQuestionOnline by ID and clears it again on unbind. The
 * one-argument constructor searches from the window's decor view. findRequiredViewAsType fails
 * when btnSave is missing or is not a Button.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class V2NewPreviousAuditQuestionOnline_ViewBinding implements Unbinder {
  private V2NewPreviousAuditQuestionOnline target;

  @UiThread
  public V2NewPreviousAuditQuestionOnline_ViewBinding(V2NewPreviousAuditQuestionOnline target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2NewPreviousAuditQuestionOnline_ViewBinding(V2NewPreviousAuditQuestionOnline target,
      View source) {
    this.target = target;

    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2NewPreviousAuditQuestionOnline target = this.target;
    // The first unbind sets target to null, so calling unbind again throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
  }
}
