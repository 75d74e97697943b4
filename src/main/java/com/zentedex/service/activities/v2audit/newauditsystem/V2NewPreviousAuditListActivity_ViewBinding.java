/*
 * Binds the toolbar, txtTitle and search views of V2NewPreviousAuditListActivity by ID and clears
 * them again. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor fails through findRequiredViewAsType when a view is missing or of another type.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class V2NewPreviousAuditListActivity_ViewBinding implements Unbinder {
  private V2NewPreviousAuditListActivity target;

  @UiThread
  public V2NewPreviousAuditListActivity_ViewBinding(V2NewPreviousAuditListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2NewPreviousAuditListActivity_ViewBinding(V2NewPreviousAuditListActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2NewPreviousAuditListActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.etSearch = null;
  }
}
