/*
 * Looks up the save button, the toolbar and three labels for PreviousAuditTopicList and assigns
 * them to its fields, then sets them to null on unbind. Both constructors end in the two-argument
 * one; the one-argument form searches from the window's decor view. target doubles as the bound
 * flag: unbind clears it first, so a second call throws IllegalStateException.
 */
package com.zentedex.service.online.activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class PreviousAuditTopicList_ViewBinding implements Unbinder {
  private PreviousAuditTopicList target;

  @UiThread
  public PreviousAuditTopicList_ViewBinding(PreviousAuditTopicList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviousAuditTopicList_ViewBinding(PreviousAuditTopicList target, View source) {
    this.target = target;

    // Each view must exist under its id and have the named type, or binding stops with an error
    // naming the field.
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.lblDate, "field 'txtDate'", TextView.class);
    target.txtDealerName = Utils.findRequiredViewAsType(source, R.id.lblDealerName, "field 'txtDealerName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.lblAddress, "field 'txtAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousAuditTopicList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.toolbar = null;
    target.txtDate = null;
    target.txtDealerName = null;
    target.txtAddress = null;
  }
}
