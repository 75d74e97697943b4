/*
 * Binds the five header TextViews of AuditCategoryList to their layout ids and sets them back to
 * null on unbind. Each lookup fails with an error naming the field when its view is missing or has
 * another type.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class AuditCategoryList_ViewBinding implements Unbinder {
    private AuditCategoryList target;

    @UiThread
    public AuditCategoryList_ViewBinding(AuditCategoryList target) {
        // With no explicit root, views are searched from the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuditCategoryList_ViewBinding(AuditCategoryList target, View source) {
        this.target = target;

        target.txtDealerName = Utils.findRequiredViewAsType(source, R.id.lblDealerName, "field 'txtDealerName'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.lblAddress, "field 'txtAddress'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.lblDate, "field 'txtDate'", TextView.class);
        target.txtTotalScore = Utils.findRequiredViewAsType(source, R.id.txtTotalScore, "field 'txtTotalScore'", TextView.class);
        target.txtAdherence = Utils.findRequiredViewAsType(source, R.id.txtAdherence, "field 'txtAdherence'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuditCategoryList target = this.target;
        // A second unbind throws. The target is set to null first, so the binding keeps no
        // reference to the activity afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDealerName = null;
        target.txtAddress = null;
        target.txtDate = null;
        target.txtTotalScore = null;
        target.txtAdherence = null;
    }
}
