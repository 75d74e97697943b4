/*
 * Links the activity's annotated view fields to views found by ID, and clears them again on
 * unbind. The single-argument constructor searches the activity window's decor view, and the
 * two-argument constructor searches the given view. findRequiredViewAsType fails if a view is
 * missing or has the wrong type. Both date fields are bound under the IDs that the activity's
 * onClick switch checks.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class V2NewPreviousAuditActivity_ViewBinding implements Unbinder {
  private V2NewPreviousAuditActivity target;

  @UiThread
  public V2NewPreviousAuditActivity_ViewBinding(V2NewPreviousAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2NewPreviousAuditActivity_ViewBinding(V2NewPreviousAuditActivity target, View source) {
    this.target = target;

    // Each field is assigned directly on the target, so the fields must not be private. The quoted
    // name is used in the error message for a missing view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spDealer = Utils.findRequiredViewAsType(source, R.id.spDealer, "field 'spDealer'", MaterialSpinner.class);
    target.inputFromDate = Utils.findRequiredViewAsType(source, R.id.inputFromDate, "field 'inputFromDate'", TextInputLayout.class);
    target.etFromDate = Utils.findRequiredViewAsType(source, R.id.txtFromDate, "field 'etFromDate'", EditText.class);
    target.inputToDate = Utils.findRequiredViewAsType(source, R.id.inputToDate, "field 'inputToDate'", TextInputLayout.class);
    target.etToDate = Utils.findRequiredViewAsType(source, R.id.toDate, "field 'etToDate'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2NewPreviousAuditActivity target = this.target;
    // Unbinding is allowed once; the target reference is cleared first, so a second call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the activity's references to the view tree.
    target.toolbar = null;
    target.spDealer = null;
    target.inputFromDate = null;
    target.etFromDate = null;
    target.inputToDate = null;
    target.etToDate = null;
    target.btnSearch = null;
    target.txtTitle = null;
  }
}
