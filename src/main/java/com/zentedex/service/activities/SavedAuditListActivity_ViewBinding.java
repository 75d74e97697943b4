/*
 * Binds SavedAuditListActivity's toolbar, title and search views. The constructor looks each one
 * up under a root view and writes it into the activity's field. The one-argument constructor uses
 * the window's decor view as that root. unbind clears the fields and may be called only once.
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

public class SavedAuditListActivity_ViewBinding implements Unbinder {
  private SavedAuditListActivity target;

  @UiThread
  public SavedAuditListActivity_ViewBinding(SavedAuditListActivity target) {
    // Uses the whole window's view tree, so the views must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SavedAuditListActivity_ViewBinding(SavedAuditListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or is not of the stated type, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedAuditListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.etSearch = null;
  }
}
