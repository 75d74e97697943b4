/*
 * Links the audit list activity's toolbar field to the view with id toolbar and clears it again on
 * unbind. The two-argument constructor does the lookup; the one-argument form searches from the
 * window's decor view.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class V2NewAuditListActivity_ViewBinding implements Unbinder {
  private V2NewAuditListActivity target;

  @UiThread
  public V2NewAuditListActivity_ViewBinding(V2NewAuditListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2NewAuditListActivity_ViewBinding(V2NewAuditListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2NewAuditListActivity target = this.target;
    // A second unbind throws, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
