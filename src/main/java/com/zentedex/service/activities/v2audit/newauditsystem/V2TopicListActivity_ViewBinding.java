/*
 * Fills the five view fields of V2TopicListActivity from a root view and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root.
 * findRequiredViewAsType throws if an id is missing or the view has another type, naming the
 * quoted field in its message.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class V2TopicListActivity_ViewBinding implements Unbinder {
  private V2TopicListActivity target;

  @UiThread
  public V2TopicListActivity_ViewBinding(V2TopicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2TopicListActivity_ViewBinding(V2TopicListActivity target, View source) {
    this.target = target;

    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.lblDate, "field 'txtDate'", TextView.class);
    target.txtDealerName = Utils.findRequiredViewAsType(source, R.id.lblDealerName, "field 'txtDealerName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.lblAddress, "field 'txtAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2TopicListActivity target = this.target;
    // Because target is cleared on the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not use these views after unbind, since each field is now null.
    target.btnSave = null;
    target.toolbar = null;
    target.txtDate = null;
    target.txtDealerName = null;
    target.txtAddress = null;
  }
}
