/*
 * Connects five TextView fields of PreviousAuditSubCategoryList to views found by resource id, and
 * sets them back to null on unbind. The one-argument constructor delegates to the two-argument
 * one, using the window's decor view as the root to search. Binding and unbinding pair up: after
 * one unbind, target is null and a second call throws IllegalStateException.
 */
package com.zentedex.service.online.activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class PreviousAuditSubCategoryList_ViewBinding implements Unbinder {
  private PreviousAuditSubCategoryList target;

  @UiThread
  public PreviousAuditSubCategoryList_ViewBinding(PreviousAuditSubCategoryList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviousAuditSubCategoryList_ViewBinding(PreviousAuditSubCategoryList target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a TextView, and the
    // quoted field name goes into that error message.
    target.txtDealerName = Utils.findRequiredViewAsType(source, R.id.lblDealerName, "field 'txtDealerName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.lblAddress, "field 'txtAddress'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.lblDate, "field 'txtDate'", TextView.class);
    target.txtTotalScore = Utils.findRequiredViewAsType(source, R.id.txtTotalScore, "field 'txtTotalScore'", TextView.class);
    target.txtAdherence = Utils.findRequiredViewAsType(source, R.id.txtAdherence, "field 'txtAdherence'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousAuditSubCategoryList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDealerName = null;
    target.txtAddress = null;
    target.txtDate = null;
    target.txtTotalScore = null;
    target.txtAdherence = null;
  }
}
