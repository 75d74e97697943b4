/*
 * Connects the fields of a V2PreviousAuditActivity to the views in its layout and disconnects them
 * again. The constructor looks up each view by id under a root view, casts it to the field's type
 * and assigns it. unbind sets every one of those fields back to null and works only once per
 * binding object.
 */
package com.zentedex.service.activities.v2audit;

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

public class V2PreviousAuditActivity_ViewBinding implements Unbinder {
  private V2PreviousAuditActivity target;

  @UiThread
  public V2PreviousAuditActivity_ViewBinding(V2PreviousAuditActivity target) {
    // With only the activity given, the window's decor view is the lookup root, so the activity's
    // layout must already be on the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V2PreviousAuditActivity_ViewBinding(V2PreviousAuditActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, and the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spDealer = Utils.findRequiredViewAsType(source, R.id.spDealer, "field 'spDealer'", MaterialSpinner.class);
    target.inputFromDate = Utils.findRequiredViewAsType(source, R.id.inputFromDate, "field 'inputFromDate'", TextInputLayout.class);
    // Field names and ids differ here and on the etToDate line (etFromDate reads txtFromDate,
    // etToDate reads toDate), so renaming these ids in the layout means changing these lines.
    target.etFromDate = Utils.findRequiredViewAsType(source, R.id.txtFromDate, "field 'etFromDate'", EditText.class);
    target.inputToDate = Utils.findRequiredViewAsType(source, R.id.inputToDate, "field 'inputToDate'", TextInputLayout.class);
    target.etToDate = Utils.findRequiredViewAsType(source, R.id.toDate, "field 'etToDate'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V2PreviousAuditActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call fail here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
