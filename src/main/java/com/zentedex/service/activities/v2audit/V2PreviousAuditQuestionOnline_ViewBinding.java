/*
 * Connects the Save and Back buttons of a V2PreviousAuditQuestionOnline to its layout by id and
 * nulls them on unbind. A missing id or a wrong view type throws during the lookup.
 */
package com.zentedex.service.activities.v2audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class V2PreviousAuditQuestionOnline_ViewBinding implements Unbinder {
  private V2PreviousAuditQuestionOnline target;

  @UiThread
  public V2PreviousAuditQuestionOnline_ViewBinding(V2PreviousAuditQuestionOnline target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2PreviousAuditQuestionOnline_ViewBinding(V2PreviousAuditQuestionOnline target,
      View source) {
    this.target = target;

    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2PreviousAuditQuestionOnline target = this.target;
    // The stored target is cleared on the first call, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.btnBack = null;
  }
}
