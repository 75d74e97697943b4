/*
 * Links AuditListOnlineActivity.toolbar to the toolbar view in the activity's window when
 * ButterKnife.bind runs, and clears that link again on unbind.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class AuditListOnlineActivity_ViewBinding implements Unbinder {
  private AuditListOnlineActivity target;

  @UiThread
  public AuditListOnlineActivity_ViewBinding(AuditListOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditListOnlineActivity_ViewBinding(AuditListOnlineActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditListOnlineActivity target = this.target;
    // unbind works only once. The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
