/*
 * Connects the manpower screen's BindView fields to views under a root view, and clears them
 * again. The one-argument constructor uses the activity window's decor view as that root. The
 * two-argument constructor looks up each ID and casts it to the field's type. unbind sets every
 * field to null, and only its first call on an instance succeeds.
 */
package com.zentedex.service.online.activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class PreviousManpowerHomeScreen_ViewBinding implements Unbinder {
  private PreviousManpowerHomeScreen target;

  @UiThread
  public PreviousManpowerHomeScreen_ViewBinding(PreviousManpowerHomeScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviousManpowerHomeScreen_ViewBinding(PreviousManpowerHomeScreen target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout lacks the ID or the view has another type, so
    // each ID must exist in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etServiceVolume = Utils.findRequiredViewAsType(source, R.id.etServiceVolume, "field 'etServiceVolume'", EditText.class);
    target.etDailyService = Utils.findRequiredViewAsType(source, R.id.etDailyService, "field 'etDailyService'", EditText.class);
    // The resource ID is spelled etPDIVolumne while the field is etPDIVolume, matching the
    // annotation on the field.
    target.etPDIVolume = Utils.findRequiredViewAsType(source, R.id.etPDIVolumne, "field 'etPDIVolume'", EditText.class);
    target.etDailyPDI = Utils.findRequiredViewAsType(source, R.id.etDailyPDI, "field 'etDailyPDI'", EditText.class);
    target.etAsd = Utils.findRequiredViewAsType(source, R.id.etAsd, "field 'etAsd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousManpowerHomeScreen target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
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
