/*
 * Puts DealerAuditListActivity's toolbar, title text and search box into its fields from a root
 * view, which defaults to the window's decor view, and sets them to null on unbind. Each lookup by
 * ID throws if the view is absent or of another type, and its message names the field.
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

public class DealerAuditListActivity_ViewBinding implements Unbinder {
  private DealerAuditListActivity target;

  @UiThread
  public DealerAuditListActivity_ViewBinding(DealerAuditListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerAuditListActivity_ViewBinding(DealerAuditListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    // The view ID is 'search', but the quoted text names the field etSearch, which is what a
    // failed lookup reports.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerAuditListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails the null check and throws.
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.etSearch = null;
  }
}
