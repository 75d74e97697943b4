/*
 * Binds the list activity's toolbar field to R.id.toolbar under the window's decor view and nulls
 * it in unbind. A second unbind throws IllegalStateException.
 */
package com.zentedex.service.activities.v2audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class V2AuditListActivity_ViewBinding implements Unbinder {
  private V2AuditListActivity target;

  @UiThread
  public V2AuditListActivity_ViewBinding(V2AuditListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2AuditListActivity_ViewBinding(V2AuditListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2AuditListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the guard.
    this.target = null;

    target.toolbar = null;
  }
}
