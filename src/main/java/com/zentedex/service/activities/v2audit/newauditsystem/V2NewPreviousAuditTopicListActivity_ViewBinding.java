/*
 * Binds the activity's toolbar field to the R.id.toolbar view of a root view, by default the
 * window's decor view, and clears it again on unbind.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class V2NewPreviousAuditTopicListActivity_ViewBinding implements Unbinder {
  private V2NewPreviousAuditTopicListActivity target;

  @UiThread
  public V2NewPreviousAuditTopicListActivity_ViewBinding(V2NewPreviousAuditTopicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2NewPreviousAuditTopicListActivity_ViewBinding(V2NewPreviousAuditTopicListActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the view is missing or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2NewPreviousAuditTopicListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
