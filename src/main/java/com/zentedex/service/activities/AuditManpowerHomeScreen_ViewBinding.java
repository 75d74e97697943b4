/*
 * Links the toolbar and the five input fields of AuditManpowerHomeScreen to views in the
 * activity's window when ButterKnife.bind runs, and nulls them all on unbind. Each lookup is
 * required, so a layout without one of these ids makes binding fail with an exception instead of
 * leaving the field null.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class AuditManpowerHomeScreen_ViewBinding implements Unbinder {
  private AuditManpowerHomeScreen target;

  @UiThread
  public AuditManpowerHomeScreen_ViewBinding(AuditManpowerHomeScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditManpowerHomeScreen_ViewBinding(AuditManpowerHomeScreen target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etServiceVolume = Utils.findRequiredViewAsType(source, R.id.etServiceVolume, "field 'etServiceVolume'", EditText.class);
    target.etDailyService = Utils.findRequiredViewAsType(source, R.id.etDailyService, "field 'etDailyService'", EditText.class);
    // The field etPDIVolume is looked up under the id etPDIVolumne, so the layout must keep that
    // spelling.
    target.etPDIVolume = Utils.findRequiredViewAsType(source, R.id.etPDIVolumne, "field 'etPDIVolume'", EditText.class);
    target.etDailyPDI = Utils.findRequiredViewAsType(source, R.id.etDailyPDI, "field 'etDailyPDI'", EditText.class);
    target.etAsd = Utils.findRequiredViewAsType(source, R.id.etAsd, "field 'etAsd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditManpowerHomeScreen target = this.target;
    // A second unbind throws, because the first call cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etServiceVolume = null;
    target.etDailyService = null;
    target.etPDIVolume = null;
    target.etDailyPDI = null;
    target.etAsd = null;
  }
}
