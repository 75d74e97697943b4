/*
 * Fills seven view fields of AuditDashboardActivity from the layout by id: a toolbar, a dealer
 * card, three labels and two layouts. unbind sets all seven back to null. Several field names
 * differ from their ids, so renaming either side must keep each pair matched in the calls below.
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

public class AuditDashboardActivity_ViewBinding implements Unbinder {
    private AuditDashboardActivity target;

    @UiThread
    public AuditDashboardActivity_ViewBinding(AuditDashboardActivity target) {
        // With no explicit root, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuditDashboardActivity_ViewBinding(AuditDashboardActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.dealerCard = Utils.findRequiredViewAsType(source, R.id.dealerCard, "field 'dealerCard'", CardView.class);
        // Here and two lines below, the field and id names differ: lblDealer is bound to
        // txtDealer, and txtSubmittedAudit is bound to txtSubmitAuditCount.
        target.lblDealer = Utils.findRequiredViewAsType(source, R.id.txtDealer, "field 'lblDealer'", TextView.class);
        target.txtSaveAuditCount = Utils.findRequiredViewAsType(source, R.id.txtSaveAuditCount, "field 'txtSaveAuditCount'", TextView.class);
        target.txtSubmittedAudit = Utils.findRequiredViewAsType(source, R.id.txtSubmitAuditCount, "field 'txtSubmittedAudit'", TextView.class);
        target.llSubmitedAudit = Utils.findRequiredViewAsType(source, R.id.llSubmitedAudit, "field 'llSubmitedAudit'", LinearLayout.class);
        target.llPreviousAudit = Utils.findRequiredViewAsType(source, R.id.llPreviousAudit, "field 'llPreviousAudit'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuditDashboardActivity target = this.target;
        // A second unbind throws IllegalStateException, and the target reference is dropped before
        // the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.dealerCard = null;
        target.lblDealer = null;
        target.txtSaveAuditCount = null;
        target.txtSubmittedAudit = null;
        target.llSubmitedAudit = null;
        target.llPreviousAudit = null;
    }
}
