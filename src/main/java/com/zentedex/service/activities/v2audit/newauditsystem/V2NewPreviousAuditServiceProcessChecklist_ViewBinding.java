/*
 * Connects the checklist activity's btnSave and btnBack fields to the Buttons with those ids,
 * failing when either view is missing or has another type, and clears both fields again in unbind.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

public class V2NewPreviousAuditServiceProcessChecklist_ViewBinding implements Unbinder {
  private V2NewPreviousAuditServiceProcessChecklist target;

  @UiThread
  public V2NewPreviousAuditServiceProcessChecklist_ViewBinding(
      V2NewPreviousAuditServiceProcessChecklist target) {
    // Searches the whole window, so the content view must be set before this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2NewPreviousAuditServiceProcessChecklist_ViewBinding(
      V2NewPreviousAuditServiceProcessChecklist target, View source) {
    this.target = target;

    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2NewPreviousAuditServiceProcessChecklist target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.btnBack = null;
  }
}
