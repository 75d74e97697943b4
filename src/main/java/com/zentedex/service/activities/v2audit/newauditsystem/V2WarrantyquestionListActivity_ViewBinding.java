/*
 * Binds the toolbar and txtTopic fields of V2WarrantyquestionListActivity to views found under a
 * root view, by default the activity's decor view, and nulls them again in unbind. A missing id or
 * wrong view type throws at bind time.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class V2WarrantyquestionListActivity_ViewBinding implements Unbinder {
  private V2WarrantyquestionListActivity target;

  @UiThread
  public V2WarrantyquestionListActivity_ViewBinding(V2WarrantyquestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2WarrantyquestionListActivity_ViewBinding(V2WarrantyquestionListActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTopic = Utils.findRequiredViewAsType(source, R.id.txtTopic, "field 'txtTopic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2WarrantyquestionListActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch toolbar or txtTopic.
    target.toolbar = null;
    target.txtTopic = null;
  }
}
