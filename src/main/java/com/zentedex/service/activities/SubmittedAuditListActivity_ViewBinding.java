/*
 * Binds SubmittedAuditListActivity's toolbar, title and search views. The constructor looks each
 * one up under a root view, by default the window's decor view, and stores it in the activity's
 * field. unbind clears those fields and may run only once.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class SubmittedAuditListActivity_ViewBinding implements Unbinder {
  private SubmittedAuditListActivity target;

  @UiThread
  public SubmittedAuditListActivity_ViewBinding(SubmittedAuditListActivity target) {
    // The decor view holds the whole inflated layout, so it must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmittedAuditListActivity_ViewBinding(SubmittedAuditListActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not of the given class; the message names the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmittedAuditListActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.etSearch = null;
  }
}
