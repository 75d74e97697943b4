/*
 * Connects the activity's bound view fields to views found by id under a source view, which is the
 * window's decor view by default, and clears them again on unbind. Each lookup throws an error
 * naming the field when the id is missing or the view has another type.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class ManpowerAuditDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the bindings as cleared.
   */
  private ManpowerAuditDashboardActivity target;

  @UiThread
  public ManpowerAuditDashboardActivity_ViewBinding(ManpowerAuditDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManpowerAuditDashboardActivity_ViewBinding(ManpowerAuditDashboardActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dealerCard = Utils.findRequiredViewAsType(source, R.id.dealerCard, "field 'dealerCard'", CardView.class);
    target.lblDealer = Utils.findRequiredViewAsType(source, R.id.txtDealer, "field 'lblDealer'", TextView.class);
    target.txtSaveAuditCount = Utils.findRequiredViewAsType(source, R.id.txtSaveAuditCount, "field 'txtSaveAuditCount'", TextView.class);
    target.txtSubmittedAudit = Utils.findRequiredViewAsType(source, R.id.txtSubmitAuditCount, "field 'txtSubmittedAudit'", TextView.class);
    target.llSubmitedAudit = Utils.findRequiredViewAsType(source, R.id.llSubmitedAudit, "field 'llSubmitedAudit'", LinearLayout.class);
    target.llPreviousAudit = Utils.findRequiredViewAsType(source, R.id.llPreviousAudit, "field 'llPreviousAudit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManpowerAuditDashboardActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each bound view so the activity no longer holds references to them.
    target.toolbar = null;
    target.dealerCard = null;
    target.lblDealer = null;
    target.txtSaveAuditCount = null;
    target.txtSubmittedAudit = null;
    target.llSubmitedAudit = null;
    target.llPreviousAudit = null;
  }
}
