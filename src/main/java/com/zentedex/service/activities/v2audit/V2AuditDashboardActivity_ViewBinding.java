/*
 * Connects the audit dashboard activity's view fields to views in its layout and clears them
 * again. The one-argument constructor searches under the window's decor view and hands off to the
 * two-argument one, which assigns each field by id and expected type. unbind then drops the held
 * activity and nulls every field, so the activity must not touch these views afterwards.
 */
package com.zentedex.service.activities.v2audit;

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

public class V2AuditDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private V2AuditDashboardActivity target;

  @UiThread
  public V2AuditDashboardActivity_ViewBinding(V2AuditDashboardActivity target) {
    // The decor view is the window's root, so any id in the activity's content can be found; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2AuditDashboardActivity_ViewBinding(V2AuditDashboardActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dealerCard = Utils.findRequiredViewAsType(source, R.id.dealerCard, "field 'dealerCard'", CardView.class);
    // Field and id names differ here and on the submitted-count line, so a layout id rename must
    // be matched in these lookups.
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
    V2AuditDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated call fails at the guard instead of
    // nulling twice.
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
