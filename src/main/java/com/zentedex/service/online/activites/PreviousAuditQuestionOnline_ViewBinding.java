/*
 * Finds the question screen's toolbar, topic title and save button by resource ID and assigns them
 * into the activity's bound fields; unbind nulls them again. The one-argument constructor searches
 * the window's decor view, and each lookup throws if the view is missing or has the wrong type.
 */
package com.zentedex.service.online.activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class PreviousAuditQuestionOnline_ViewBinding implements Unbinder {
  private PreviousAuditQuestionOnline target;

  @UiThread
  public PreviousAuditQuestionOnline_ViewBinding(PreviousAuditQuestionOnline target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviousAuditQuestionOnline_ViewBinding(PreviousAuditQuestionOnline target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousAuditQuestionOnline target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTopic = null;
    target.btnSave = null;
  }
}
