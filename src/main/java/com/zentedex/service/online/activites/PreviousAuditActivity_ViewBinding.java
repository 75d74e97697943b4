/*
 * Connects PreviousAuditActivity's annotated view fields to the views with matching IDs, and
 * clears them again later. The one-argument constructor uses the activity's window decor view as
 * the search root. Each lookup is required and typed, so a missing view or one of the wrong class
 * fails right away with an error naming the field. unbind nulls the stored target and all seven
 * view fields, and a second call throws IllegalStateException.
 */
package com.zentedex.service.online.activites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class PreviousAuditActivity_ViewBinding implements Unbinder {
  private PreviousAuditActivity target;

  @UiThread
  public PreviousAuditActivity_ViewBinding(PreviousAuditActivity target) {
    // The decor view is the root of the activity's whole window, so any view in the content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviousAuditActivity_ViewBinding(PreviousAuditActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spDealer = Utils.findRequiredViewAsType(source, R.id.spDealer, "field 'spDealer'", MaterialSpinner.class);
    target.inputFromDate = Utils.findRequiredViewAsType(source, R.id.inputFromDate, "field 'inputFromDate'", TextInputLayout.class);
    target.etFromDate = Utils.findRequiredViewAsType(source, R.id.txtFromDate, "field 'etFromDate'", EditText.class);
    target.inputToDate = Utils.findRequiredViewAsType(source, R.id.inputToDate, "field 'inputToDate'", TextInputLayout.class);
    target.etToDate = Utils.findRequiredViewAsType(source, R.id.toDate, "field 'etToDate'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousAuditActivity target = this.target;
    // target is cleared on the first call, so this check is what turns a repeated unbind into an
    // exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even while the activity object is
    // still referenced elsewhere.
    target.toolbar = null;
    target.spDealer = null;
    target.inputFromDate = null;
    target.etFromDate = null;
    target.inputToDate = null;
    target.etToDate = null;
    target.btnSearch = null;
  }
}
