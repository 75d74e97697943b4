/*
 * Connects fifteen fields of EmployeeCreateActivity to views in its window: the toolbar, three
 * MaterialSpinner pickers, the joining-date, name and remarks inputs with their TextInputLayout
 * wrappers, the create button, the title, two LinearLayout containers and a RadioGroup. unbind
 * sets all of these fields back to null.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentedex.service.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public class EmployeeCreateActivity_ViewBinding implements Unbinder {
  private EmployeeCreateActivity target;

  @UiThread
  public EmployeeCreateActivity_ViewBinding(EmployeeCreateActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeCreateActivity_ViewBinding(EmployeeCreateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spDesignation = Utils.findRequiredViewAsType(source, R.id.spDesignation, "field 'spDesignation'", MaterialSpinner.class);
    target.spQualification = Utils.findRequiredViewAsType(source, R.id.spQualification, "field 'spQualification'", MaterialSpinner.class);
    target.spExperience = Utils.findRequiredViewAsType(source, R.id.spExperience, "field 'spExperience'", MaterialSpinner.class);
    // Several field names differ from their ids: inputDateLayout comes from inputJoiningDate,
    // etDate from etJoiningDate and etEmpName from empName. If one of those ids is renamed in the
    // layout, the matching line here must change too.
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
    // radioGroup is looked up by the id rdGroup.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rdGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeCreateActivity target = this.target;
    // A second call throws IllegalStateException, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views after unbinding.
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
  }
}
