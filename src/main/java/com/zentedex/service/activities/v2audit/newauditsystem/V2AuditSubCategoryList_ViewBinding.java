/*
 * Binds the seven annotated views of V2AuditSubCategoryList to their layout ids, and unbind clears
 * them again. The one-argument constructor uses the window's decor view as the search root.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class V2AuditSubCategoryList_ViewBinding implements Unbinder {
  private V2AuditSubCategoryList target;

  @UiThread
  public V2AuditSubCategoryList_ViewBinding(V2AuditSubCategoryList target) {
    // The activity's whole window is searched, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2AuditSubCategoryList_ViewBinding(V2AuditSubCategoryList target, View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the field if the id is missing or the view
    // has the wrong type.
    target.txtDealerName = Utils.findRequiredViewAsType(source, R.id.lblDealerName, "field 'txtDealerName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.lblAddress, "field 'txtAddress'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.lblDate, "field 'txtDate'", TextView.class);
    target.txtTotalScore = Utils.findRequiredViewAsType(source, R.id.txtTotalScore, "field 'txtTotalScore'", TextView.class);
    target.txtAdherence = Utils.findRequiredViewAsType(source, R.id.txtAdherence, "field 'txtAdherence'", TextView.class);
    target.btnSubmitAudit = Utils.findRequiredViewAsType(source, R.id.btnSubmitAudit, "field 'btnSubmitAudit'", Button.class);
    target.rlScore = Utils.findRequiredViewAsType(source, R.id.rlScore, "field 'rlScore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2AuditSubCategoryList target = this.target;
    // A binding can be cleared only once; a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDealerName = null;
    target.txtAddress = null;
    target.txtDate = null;
    target.txtTotalScore = null;
    target.txtAdherence = null;
    target.btnSubmitAudit = null;
    target.rlScore = null;
  }
}
