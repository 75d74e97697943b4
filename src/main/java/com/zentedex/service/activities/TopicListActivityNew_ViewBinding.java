/*
 * Connects TopicListActivityNew's annotated fields to views through ButterKnife. The constructor
 * looks up the save button, toolbar and three labels in the given root view and assigns them, and
 * unbind clears those fields again.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class TopicListActivityNew_ViewBinding implements Unbinder {
  private TopicListActivityNew target;

  @UiThread
  public TopicListActivityNew_ViewBinding(TopicListActivityNew target) {
    // With only an activity, the window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicListActivityNew_ViewBinding(TopicListActivityNew target, View source) {
    this.target = target;

    // Each view is required, so a missing id or a view of the wrong type fails with an exception
    // that names the field in the quoted text.
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.lblDate, "field 'txtDate'", TextView.class);
    target.txtDealerName = Utils.findRequiredViewAsType(source, R.id.lblDealerName, "field 'txtDealerName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.lblAddress, "field 'txtAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListActivityNew target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.toolbar = null;
    target.txtDate = null;
    target.txtDealerName = null;
    target.txtAddress = null;
  }
}
