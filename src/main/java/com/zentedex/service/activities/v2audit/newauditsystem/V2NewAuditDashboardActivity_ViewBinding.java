/*
 * Binds eight views of V2NewAuditDashboardActivity by id into its fields and sets them back to
 * null on unbind, following ButterKnife's Unbinder contract.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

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

public class V2NewAuditDashboardActivity_ViewBinding implements Unbinder {
  private V2NewAuditDashboardActivity target;

  @UiThread
  public V2NewAuditDashboardActivity_ViewBinding(V2NewAuditDashboardActivity target) {
    // With no view given, the window's decor view is used as the root that the ids are searched
    // in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2NewAuditDashboardActivity_ViewBinding(V2NewAuditDashboardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error; lblDealer and txtSubmittedAudit are bound to ids
    // whose names differ from the field names.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dealerCard = Utils.findRequiredViewAsType(source, R.id.dealerCard, "field 'dealerCard'", CardView.class);
    target.lblDealer = Utils.findRequiredViewAsType(source, R.id.txtDealer, "field 'lblDealer'", TextView.class);
    target.txtSaveAuditCount = Utils.findRequiredViewAsType(source, R.id.txtSaveAuditCount, "field 'txtSaveAuditCount'", TextView.class);
    target.txtSubmittedAudit = Utils.findRequiredViewAsType(source, R.id.txtSubmitAuditCount, "field 'txtSubmittedAudit'", TextView.class);
    target.llSubmitedAudit = Utils.findRequiredViewAsType(source, R.id.llSubmitedAudit, "field 'llSubmitedAudit'", LinearLayout.class);
    target.llPreviousAudit = Utils.findRequiredViewAsType(source, R.id.llPreviousAudit, "field 'llPreviousAudit'", LinearLayout.class);
    target.previousAudit = Utils.findRequiredViewAsType(source, R.id.previousAudit, "field 'previousAudit'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2NewAuditDashboardActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call hits this check and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dealerCard = null;
    target.lblDealer = null;
    target.txtSaveAuditCount = null;
    target.txtSubmittedAudit = null;
    target.llSubmitedAudit = null;
    target.llPreviousAudit = null;
    target.previousAudit = null;
  }
}
