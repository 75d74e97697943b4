/*
 * Links the toolbar, the RecyclerView and eight text views of AuditManpowerJobLIst1 to views in
 * its window when ButterKnife.bind runs, and clears every one of them on unbind. Each lookup is
 * required, so a missing id stops binding with an exception. The fields named with an et prefix
 * are bound as plain TextView here, even though the home screen binds the same ids as EditText.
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

public class AuditManpowerJobLIst1_ViewBinding implements Unbinder {
  private AuditManpowerJobLIst1 target;

  @UiThread
  public AuditManpowerJobLIst1_ViewBinding(AuditManpowerJobLIst1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditManpowerJobLIst1_ViewBinding(AuditManpowerJobLIst1 target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'rView'", RecyclerView.class);
    target.etServiceVolume = Utils.findRequiredViewAsType(source, R.id.etServiceVolume, "field 'etServiceVolume'", TextView.class);
    target.etDailyService = Utils.findRequiredViewAsType(source, R.id.etDailyService, "field 'etDailyService'", TextView.class);
    // etPDIVolume reads the view whose id is spelled etPDIVolumne. A layout that renames that id
    // breaks this lookup.
    target.etPDIVolume = Utils.findRequiredViewAsType(source, R.id.etPDIVolumne, "field 'etPDIVolume'", TextView.class);
    target.txtTotalAvailale = Utils.findRequiredViewAsType(source, R.id.txtTotalAvailale, "field 'txtTotalAvailale'", TextView.class);
    // txtTotalScore is filled from the view with id txtMaxScore, not from an id matching the
    // field's name.
    target.txtTotalScore = Utils.findRequiredViewAsType(source, R.id.txtMaxScore, "field 'txtTotalScore'", TextView.class);
    target.txtDealerScore = Utils.findRequiredViewAsType(source, R.id.txtDealerScore, "field 'txtDealerScore'", TextView.class);
    target.etDailyPDI = Utils.findRequiredViewAsType(source, R.id.etDailyPDI, "field 'etDailyPDI'", TextView.class);
    target.etAsd = Utils.findRequiredViewAsType(source, R.id.etAsd, "field 'etAsd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditManpowerJobLIst1 target = this.target;
    // The target is cleared first, so a repeated unbind fails fast instead of nulling the fields
    // twice.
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
