/*
 * Puts the views of an AuditManpowerJobLIst screen into that activity's fields, and clears those
 * fields again when the screen is done with them. The one-argument constructor passes the window's
 * decor view to the two-argument constructor, which finds each view by resource ID. Butter Knife's
 * Utils.findRequiredViewAsType does the lookup and throws if a view is missing or has the wrong
 * type. unbind may be called only once after construction, because a second call throws.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class AuditManpowerJobLIst_ViewBinding implements Unbinder {
  private AuditManpowerJobLIst target;

  @UiThread
  public AuditManpowerJobLIst_ViewBinding(AuditManpowerJobLIst target) {
    // The decor view is the root of the whole window, so this overload searches every view the
    // activity's layout has inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditManpowerJobLIst_ViewBinding(AuditManpowerJobLIst target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'rView'", RecyclerView.class);
    target.etServiceVolume = Utils.findRequiredViewAsType(source, R.id.etServiceVolume, "field 'etServiceVolume'", TextView.class);
    target.etDailyService = Utils.findRequiredViewAsType(source, R.id.etDailyService, "field 'etDailyService'", TextView.class);
    // The resource ID is etPDIVolumne while the field is etPDIVolume. The quoted text names the
    // field, so a failed lookup reports the field rather than the ID.
    target.etPDIVolume = Utils.findRequiredViewAsType(source, R.id.etPDIVolumne, "field 'etPDIVolume'", TextView.class);
    target.txtTotalAvailale = Utils.findRequiredViewAsType(source, R.id.txtTotalAvailale, "field 'txtTotalAvailale'", TextView.class);
    // The txtTotalScore field is filled from the txtMaxScore view, not from a view with its own
    // name.
    target.txtTotalScore = Utils.findRequiredViewAsType(source, R.id.txtMaxScore, "field 'txtTotalScore'", TextView.class);
    target.txtDealerScore = Utils.findRequiredViewAsType(source, R.id.txtDealerScore, "field 'txtDealerScore'", TextView.class);
    target.etDailyPDI = Utils.findRequiredViewAsType(source, R.id.etDailyPDI, "field 'etDailyPDI'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditManpowerJobLIst target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the null check above and
    // throws, instead of running twice.
    this.target = null;

    target.toolbar = null;
    target.rView = null;
    target.etServiceVolume = null;
    target.etDailyService = null;
    target.etPDIVolume = null;
    target.txtTotalAvailale = null;
    target.txtTotalScore = null;
    target.txtDealerScore = null;
    target.etDailyPDI = null;
  }
}
