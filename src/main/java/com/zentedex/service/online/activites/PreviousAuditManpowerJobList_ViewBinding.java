/*
 * Finds ten views of the manpower job list screen by resource ID when it is constructed, and
 * stores them in the activity's package-visible fields. unbind later sets the same fields back to
 * null. The one-argument constructor searches the window's decor view, so the activity's content
 * must already be in place. Each lookup throws if its view is missing or has another type, and the
 * error names the quoted field.
 */
package com.zentedex.service.online.activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class PreviousAuditManpowerJobList_ViewBinding implements Unbinder {
  private PreviousAuditManpowerJobList target;

  @UiThread
  public PreviousAuditManpowerJobList_ViewBinding(PreviousAuditManpowerJobList target) {
    // Delegates with the whole window as the search root, so any view in the content hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviousAuditManpowerJobList_ViewBinding(PreviousAuditManpowerJobList target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'rView'", RecyclerView.class);
    target.etServiceVolume = Utils.findRequiredViewAsType(source, R.id.etServiceVolume, "field 'etServiceVolume'", TextView.class);
    target.etDailyService = Utils.findRequiredViewAsType(source, R.id.etDailyService, "field 'etDailyService'", TextView.class);
    // The resource ID spelled etPDIVolumne feeds the field etPDIVolume, so a rename on either side
    // must keep the pair in step.
    target.etPDIVolume = Utils.findRequiredViewAsType(source, R.id.etPDIVolumne, "field 'etPDIVolume'", TextView.class);
    target.txtTotalAvailale = Utils.findRequiredViewAsType(source, R.id.txtTotalAvailale, "field 'txtTotalAvailale'", TextView.class);
    // The field txtTotalScore is filled from the view with ID txtMaxScore, not from an ID of its
    // own name.
    target.txtTotalScore = Utils.findRequiredViewAsType(source, R.id.txtMaxScore, "field 'txtTotalScore'", TextView.class);
    target.txtDealerScore = Utils.findRequiredViewAsType(source, R.id.txtDealerScore, "field 'txtDealerScore'", TextView.class);
    target.etDailyPDI = Utils.findRequiredViewAsType(source, R.id.etDailyPDI, "field 'etDailyPDI'", TextView.class);
    target.etAsd = Utils.findRequiredViewAsType(source, R.id.etAsd, "field 'etAsd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousAuditManpowerJobList target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.etAsd = null;
  }
}
