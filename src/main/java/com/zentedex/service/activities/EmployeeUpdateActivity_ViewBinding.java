/*
 * Binds the widgets of an employee-update form to fields on an EmployeeUpdateActivity, then
 * releases them. The constructor looks up each view by resource ID under a root view, casts it to
 * the field's type and assigns it straight onto the activity. unbind nulls those same fields and
 * drops the activity reference. It may run only once per binding.
 */
package com.zentedex.service.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class EmployeeUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; null after unbinding, which is how a repeat call
   * is detected.
   */
  private EmployeeUpdateActivity target;

  @UiThread
  public EmployeeUpdateActivity_ViewBinding(EmployeeUpdateActivity target) {
    // Uses the window's decor view as the root, so IDs are searched across the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeUpdateActivity_ViewBinding(EmployeeUpdateActivity target, View source) {
    this.target = target;

    // Throws if the ID is absent under source or its view has another class; the quoted field name
    // goes into that error. An exception midway leaves earlier fields already assigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spDesignation = Utils.findRequiredViewAsType(source, R.id.spDesignation, "field 'spDesignation'", MaterialSpinner.class);
    target.spQualification = Utils.findRequiredViewAsType(source, R.id.spQualification, "field 'spQualification'", MaterialSpinner.class);
    target.spExperience = Utils.findRequiredViewAsType(source, R.id.spExperience, "field 'spExperience'", MaterialSpinner.class);
    // Layout IDs and field names differ here: inputJoiningDate fills inputDateLayout,
    // etJoiningDate fills etDate.
    target.inputDateLayout = Utils.findRequiredViewAsType(source, R.id.inputJoiningDate, "field 'inputDateLayout'", TextInputLayout.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.etJoiningDate, "field 'etDate'", EditText.class);
    target.inputEmpName = Utils.findRequiredViewAsType(source, R.id.inputEmpName, "field 'inputEmpName'", TextInputLayout.class);
    target.etEmpName = Utils.findRequiredViewAsType(source, R.id.empName, "field 'etEmpName'", EditText.class);
    target.inputRemarks = Utils.findRequiredViewAsType(source, R.id.inputRemarks, "field 'inputRemarks'", TextInputLayout.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'btnCreate'", Button.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.lldynamic = Utils.findRequiredViewAsType(source, R.id.lldynamic, "field 'lldynamic'", LinearLayout.class);
    target.llTraining = Utils.findRequiredViewAsType(source, R.id.llTraining, "field 'llTraining'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rdGroup, "field 'radioGroup'", RadioGroup.class);
    target.rdYes = Utils.findRequiredViewAsType(source, R.id.rdYes, "field 'rdYes'", RadioButton.class);
    target.rdNo = Utils.findRequiredViewAsType(source, R.id.rdNo, "field 'rdNo'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the shared field be cleared first while the views are still reachable.
    EmployeeUpdateActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields gets null.
    target.toolbar = null;
    target.spDesignation = null;
    target.spQualification = null;
    target.spExperience = null;
    target.inputDateLayout = null;
    target.etDate = null;
    target.inputEmpName = null;
    target.etEmpName = null;
    target.inputRemarks = null;
    target.etRemarks = null;
    target.btnCreate = null;
    target.txtTitle = null;
    target.lldynamic = null;
    target.llTraining = null;
    target.radioGroup = null;
    target.rdYes = null;
    target.rdNo = null;
  }
}
