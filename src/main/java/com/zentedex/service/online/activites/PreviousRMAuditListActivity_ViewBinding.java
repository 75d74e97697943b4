/*
 * Connects the past-audit list screen's toolbar, title and search field to views under a root
 * view, and clears them again. The one-argument constructor uses the window's decor view as the
 * root. Each lookup fails when the ID is missing or the view has another type. unbind sets the
 * three fields to null, and a second call throws IllegalStateException.
 */
package com.zentedex.service.online.activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class PreviousRMAuditListActivity_ViewBinding implements Unbinder {
  private PreviousRMAuditListActivity target;

  @UiThread
  public PreviousRMAuditListActivity_ViewBinding(PreviousRMAuditListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviousRMAuditListActivity_ViewBinding(PreviousRMAuditListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // The field etSearch is bound to the layout ID "search", not to an ID with the field's name.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousRMAuditListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.etSearch = null;
  }
}
