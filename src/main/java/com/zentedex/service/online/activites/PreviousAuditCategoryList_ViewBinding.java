/*
 * Binds the five header TextView fields of PreviousAuditCategoryList to views found by id under a
 * root view, and clears them again in unbind.
 */
package com.zentedex.service.online.activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class PreviousAuditCategoryList_ViewBinding implements Unbinder {
    private PreviousAuditCategoryList target;

    @UiThread
    public PreviousAuditCategoryList_ViewBinding(PreviousAuditCategoryList target) {
        // With no root given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviousAuditCategoryList_ViewBinding(PreviousAuditCategoryList target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type; the
        // quoted field name goes into that error.
        target.txtDealerName = Utils.findRequiredViewAsType(source, R.id.lblDealerName, "field 'txtDealerName'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.lblAddress, "field 'txtAddress'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.lblDate, "field 'txtDate'", TextView.class);
        target.txtTotalScore = Utils.findRequiredViewAsType(source, R.id.txtTotalScore, "field 'txtTotalScore'", TextView.class);
        target.txtAdherence = Utils.findRequiredViewAsType(source, R.id.txtAdherence, "field 'txtAdherence'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviousAuditCategoryList target = this.target;
        // Clearing target on the first call makes a second unbind fail at once instead of nulling
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDealerName = null;
        target.txtAddress = null;
        target.txtDate = null;
        target.txtTotalScore = null;
        target.txtAdherence = null;
    }
}
