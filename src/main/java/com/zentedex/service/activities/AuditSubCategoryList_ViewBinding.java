/*
 * Puts the six annotated views of AuditSubCategoryList into the activity's fields from a root
 * view, and sets those fields to null on unbind. The one-argument constructor uses the window's
 * decor view as the root. Each lookup by ID throws if the view is absent or of another type, and
 * its message quotes the field name. unbind may run only once, because a second call throws.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class AuditSubCategoryList_ViewBinding implements Unbinder {
  private AuditSubCategoryList target;

  @UiThread
  public AuditSubCategoryList_ViewBinding(AuditSubCategoryList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditSubCategoryList_ViewBinding(AuditSubCategoryList target, View source) {
    this.target = target;

    target.txtDealerName = Utils.findRequiredViewAsType(source, R.id.lblDealerName, "field 'txtDealerName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.lblAddress, "field 'txtAddress'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.lblDate, "field 'txtDate'", TextView.class);
    target.txtTotalScore = Utils.findRequiredViewAsType(source, R.id.txtTotalScore, "field 'txtTotalScore'", TextView.class);
    target.txtAdherence = Utils.findRequiredViewAsType(source, R.id.txtAdherence, "field 'txtAdherence'", TextView.class);
    target.rlScore = Utils.findRequiredViewAsType(source, R.id.rlScore, "field 'rlScore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditSubCategoryList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail the null check above, instead of
    // silently writing nulls again.
    this.target = null;

    target.txtDealerName = null;
    target.txtAddress = null;
    target.txtDate = null;
    target.txtTotalScore = null;
    target.txtAdherence = null;
    target.rlScore = null;
  }
}
