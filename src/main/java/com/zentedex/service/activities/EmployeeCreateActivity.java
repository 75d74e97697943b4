/*
 * Collects a new dealer employee's details for a manpower audit and saves them, with per-parameter
 * scores and training records, to the local database. The audit and a preselected job role arrive
 * as intent extras. Picking a role rebuilds the score spinners in lldynamic and the training
 * spinners and date fields in llTraining, and loads that role's experience bands. The joining
 * date, or the Yes radio choice, then picks an experience band. On Create, validateEmployee first
 * runs validateDynamicField and validateTraining, which fill the three hash maps the save loops
 * read, then checks the fixed fields and writes the employee row followed by parameter and
 * training rows keyed by the new row ID. Generated views use the parameter or training ID as view
 * ID, which is how validation maps each selection back to a record.
 */
package com.zentedex.service.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.service.ManpowerDealerEmployeeMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerEmpParamMapDB;
import com.zentedex.service.database.helpers.service.ManpowerEmpTrainingMapDB;
import com.zentedex.service.database.helpers.service.ManpowerQualificationMasterDB;
import com.zentedex.service.database.helpers.service.UserAuditJobRoleParamDB;
import com.zentedex.service.database.helpers.service.UserAuditManPowerJobRoleTrainingMapDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerExperienceMasterDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerJobRoleMasterDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerTrainingMasterDB;
import com.zentedex.service.database.helpers.service.UserAuditParamMasterDB;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.service.ManpowerDealerEmployeeMaster;
import com.zentedex.service.modal.service.ManpowerEmpParameterMap;
import com.zentedex.service.modal.service.ManpowerEmpTrainingMap;
import com.zentedex.service.modal.service.ManpowerJob;
import com.zentedex.service.modal.service.ManpowerQualificationMaster;
import com.zentedex.service.modal.service.UserAuditManpowerExperienceMaster;
import com.zentedex.service.modal.service.UserAuditManpowerJobRoleMaster;
import com.zentedex.service.modal.service.UserAuditManpowerTrainingMaster;
import com.zentedex.service.modal.service.UserAuditParameterMaster;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The onClick below serves only the Create button and the joining-date field, the two views
 * registered with it in onCreate.
 */
public class EmployeeCreateActivity extends DssBaseActivity implements View.OnClickListener {
    @BindView(R.id.spDesignation)
    MaterialSpinner spDesignation;
    @BindView(R.id.spQualification)
    MaterialSpinner spQualification;
    @BindView(R.id.spExperience)
    MaterialSpinner spExperience;
    @BindView(R.id.empName)
    EditText etEmpName;
    @BindView(R.id.etJoiningDate)
    EditText etDate;
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.btnCreate)
    Button btnCreate;
    @BindView(R.id.rdGroup)
    RadioGroup radioGroup;
    @BindView(R.id.inputJoiningDate)
    TextInputLayout inputDateLayout;
    @BindView(R.id.lldynamic)
    LinearLayout lldynamic;
    @BindView(R.id.llTraining)
    LinearLayout llTraining;
    @BindView(R.id.inputRemarks)
    TextInputLayout inputRemarks;
    @BindView(R.id.inputEmpName)
    TextInputLayout inputEmpName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;


    DBHelper db;
    /**
     * Parameter ID (the view ID of each score spinner) mapped to the chosen score text; cleared
     * and refilled by validateDynamicField on each Create tap and read by the save loop.
     */
    HashMap<String, String> parameterHashMap = new HashMap<String, String>();
    /**
     * Training ID mapped to the chosen status text, refilled by validateTraining; each entry
     * decides both the saved training value and whether a date is required.
     */
    HashMap<String, String> trainingHashMap = new HashMap<String, String>();
    /**
     * Keyed by the date field's layout view id, which is the training ID. Holds the
     * picked "MM-yyyy" text.
     */
    HashMap<String, String> trainingDateHashMap = new HashMap<String, String>();

    /**
     * Experience bands of the current role, replaced by populateExperience1; the handlers pair
     * spinner position n with list index n - 1, e.g. setSelection(2) with get(1).
     */
    ArrayList<UserAuditManpowerExperienceMaster> expierenceList;
    /**
     * Role last passed to showHiddenField or getParameter1; its server ID is saved as the
     * designation and used in the score and weightage lookups.
     */
    UserAuditManpowerJobRoleMaster jobRoleMaster;

    ArrayList<ManpowerQualificationMaster> qualificationList;
    Context mContext;
    /**
     * Shared by both date pickers, so each picker opens at whichever date was picked last on this
     * screen.
     */
    Calendar myCalendar;
    /**
     * Server ID of the chosen qualification; stays empty until a real item is picked.
     */
    String qualificationID = "";
    RecordUser user;
    UserAuditMaster userAuditMaster;
    /**
     * Placeholder date written by the Yes radio choice; a joining date equal to it is saved as is
     * instead of being reformatted.
     */
    String dte = "0000-00-00";
    /**
     * Band saved with the employee; set only by the radio handler or the joining-date picker,
     * never through the experience spinner, which is disabled.
     */
    UserAuditManpowerExperienceMaster experienceMaster;
    Boolean isNewDealer = false;
    ManpowerJob manpowerJob;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        db = DBHelper.getInstance(mContext);
        myCalendar = Calendar.getInstance();
        user = UserPreference.getUserRecord(mContext);
        // The experience spinner is display-only; code chooses its value from the joining date or
        // the radio choice.
        spExperience.setEnabled(false);
        spExperience.setClickable(false);
        btnCreate.setOnClickListener(this);
        etDate.setOnClickListener(this);

        // Both extras are read before populateDesignation, which needs userAuditMaster's ID and
        // the preselected role name.
        userAuditMaster = getIntent().getParcelableExtra("UserAuditMaster");
        manpowerJob = getIntent().getParcelableExtra("UserJobRoleMaster");
        if (manpowerJob != null) {
            if (!TextUtils.isEmpty(manpowerJob.getJobRole())) {
                txtTitle.setText(manpowerJob.getJobRole());
            }
        }

        populateDesignation();
        populateQualification1();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                switch (checkedId) {
                    // Yes: the placeholder date fills the field so the date check passes, and
                    // position 4 with list index 3 is picked; an experience list that is null or
                    // has fewer than four bands throws here, and the exception is only printed.
                    case R.id.rdYes:
                        etDate.setText("0000-00-00");
                        inputDateLayout.setVisibility(View.GONE);
                        try {
                            spExperience.setSelection(4);
                            experienceMaster = expierenceList.get(3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // No: clears the date so the user must pick one, and falls back to position 0
                    // and the first band until a date is chosen.
                    case R.id.rdNo:
                        etDate.setText("");
                        inputDateLayout.setVisibility(View.VISIBLE);
                        spExperience.setSelection(0);
                        if (expierenceList != null && !expierenceList.isEmpty())
                            experienceMaster = expierenceList.get(0);
                        break;

                }
            }
        });

    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void populateDesignation() {
        // Roles are filtered by the audit's ID; with none, the spinner gets no adapter and no
        // dynamic fields are built.
        final ArrayList<UserAuditManpowerJobRoleMaster> jobRoleList = UserAuditManpowerJobRoleMasterDB.getUserAuditJobRoles(db, userAuditMaster.getID());
        if (jobRoleList == null || jobRoleList.size() == 0) {
            return;
        }

        ArrayAdapter aa = new ArrayAdapter(mContext, R.layout.spinner_row, R.id.txtValue, jobRoleList);
        spDesignation.setAdapter(aa);
        try {
            // getSpinnerIndex returns a one-based index, or 0 when the role name is not found; a
            // null manpowerJob throws here, and the catch below then skips both the listener and
            // the preselection.
            int index = getSpinnerIndex(spDesignation, manpowerJob.getJobRole());

            spDesignation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                    try {
                        String pos = spDesignation.getSelectedItem().toString();
                        // "Designation" is the text treated as nothing chosen; any other selection
                        // rebuilds the training fields, the parameter spinners and the experience
                        // bands for jobRoleList.get(arg2), in that order.
                        if (pos != null && !pos.equalsIgnoreCase("Designation")) {
                            showHiddenField(jobRoleList.get(arg2));
                            getParameter1(jobRoleList.get(arg2));
                            populateExperience1(jobRoleList.get(arg2).getServerID());

                        } else {
                            // Back on the placeholder, both dynamic containers are emptied, so no
                            // stale fields are validated or saved.
                            lldynamic.removeAllViews();
                            llTraining.removeAllViews();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
            // Selected once the listener is set, so the preselected role also gets its parameter
            // spinners and experience bands. Builds the training fields straight away.
            spDesignation.setSelection(index,true);
            // index - 1 turns the one-based position back into a list index, e.g. index 3 gives
            // jobRoleList.get(2); with index 0 this asks for get(-1), which throws and is caught.
            showHiddenField(jobRoleList.get(index - 1));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void showHiddenField(UserAuditManpowerJobRoleMaster master) {
        jobRoleMaster = master;
        // Trainings are looked up by audit ID and role server ID; when none are found, llTraining
        // is emptied and hidden, so validateTraining returns true.
        ArrayList<UserAuditManpowerTrainingMaster> trainingList = UserAuditManpowerTrainingMasterDB.getJobRoleTraining(db, userAuditMaster.getID(),master.getServerID());
        if (trainingList == null || trainingList.size() == 0) {
            if (llTraining.getChildCount() > 0)
                llTraining.removeAllViews();
            llTraining.setVisibility(View.GONE);
            return;
        }

        llTraining.setVisibility(View.VISIBLE);
        if (llTraining.getChildCount() > 0)
            llTraining.removeAllViews();
        // Each training adds a status spinner followed by its date field; validateTraining depends
        // on this order, because it reads the spinner's recorded status before it checks the date
        // field after it.
        for (int i = 0; i < trainingList.size(); i++) {
            final MaterialSpinner spinner = generateDynamicSpinner(trainingList.get(i));
            // Every status spinner starts on position 1, like the score spinners.
            spinner.setSelection(1);
            final TextInputLayout textInputLayout = generateDynamicEditext(trainingList.get(i));
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The date field is hidden for Untrained and Not Applicable; hidden fields
                    // stay in llTraining and validateTraining still visits them.
                    if (spinner.getSelectedItem().toString().equalsIgnoreCase("Untrained") ||
                            (spinner.getSelectedItem().toString()).equalsIgnoreCase("Not Applicable"))
                        textInputLayout.setVisibility(View.GONE);
                    else
                        textInputLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            llTraining.addView(spinner);
            llTraining.addView(textInputLayout);
        }
    }

    public void populateQualification1() {
        qualificationList = ManpowerQualificationMasterDB.getAllQualification(db);
        if (qualificationList == null || qualificationList.size() == 0) {
            return;
        }
        ArrayAdapter aa = new ArrayAdapter(mContext, R.layout.spinner_row, R.id.txtValue, qualificationList);
        spQualification.setAdapter(aa);
        spQualification.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                String pos = arg0.getSelectedItem().toString();
                // Stores the server ID of qualificationList.get(arg2) unless the placeholder is
                // selected; picking the placeholder again keeps the previous ID.
                if (!pos.equalsIgnoreCase("Select Qualification")) {
                    qualificationID = qualificationList.get(arg2).getServerID();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    public void populateExperience() {
        // Loads bands for the whole audit, with no role filter; an empty result returns before the
        // adapter is replaced.
        expierenceList = UserAuditManpowerExperienceMasterDB.getUserAuditExpierence(db, userAuditMaster.getID());
        if (expierenceList == null || expierenceList.size() == 0) {
            return;
        }
        ArrayAdapter aa = new ArrayAdapter(mContext, R.layout.spinner_row, R.id.txtValue, expierenceList);
        spExperience.setClickable(false);
        spExperience.setAdapter(aa);


    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void getParameter() {
        // Appends one score spinner per audit parameter to lldynamic without clearing it first,
        // unlike getParameter1.
        ArrayList<UserAuditParameterMaster> auditParameter = UserAuditParamMasterDB.getAllUserAuditParameters(db, userAuditMaster.getID());
        if (auditParameter == null || auditParameter.size() == 0)
            return;

        for (int i = 0; i < auditParameter.size(); i++) {
            MaterialSpinner spinner = generateDynamicSpinner(auditParameter.get(i));
            spinner.setSelection(1);
            lldynamic.addView(spinner);
        }
    }

    /**
     * Records the role as jobRoleMaster and rebuilds one score spinner per parameter of that role.
     * An empty result leaves lldynamic without children.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void getParameter1(UserAuditManpowerJobRoleMaster master) {
        jobRoleMaster = master;
        ArrayList<UserAuditParameterMaster> parameter = UserAuditParamMasterDB.getAllUserAuditParameters(db, userAuditMaster.getID(), master.getServerID());
        // Cleared before the empty check, so switching to a role without parameters also removes
        // the previous role's spinners.
        if(lldynamic.getChildCount()>0)
        {
            lldynamic.removeAllViews();
            lldynamic.invalidate();
        }
        if (parameter == null || parameter.size() == 0)
            return;
        for (int i = 0; i < parameter.size(); i++) {
            MaterialSpinner spinner = generateDynamicSpinner(parameter.get(i));
            spinner.setSelection(1);
            lldynamic.addView(spinner);
        }
    }
    public void populateExperience1(String servierid) {
        // Filters bands by audit and role server ID; when none are found, expierenceList takes
        // that empty result but the spinner keeps the previous role's adapter.
        expierenceList = UserAuditManpowerExperienceMasterDB.getUserAuditExpierence(db, userAuditMaster.getID(), servierid);
        if (expierenceList == null || expierenceList.size() == 0) {
            return;
        }
        ArrayAdapter aa = new ArrayAdapter(mContext, R.layout.spinner_row, R.id.txtValue, expierenceList);
        spExperience.setAdapter(aa);
        spExperience.setClickable(false);
    }

    /**
     * Builds one training date field: the layout takes the training ID as its view ID, matching
     * the spinner built for the same training, so validateTraining can pair them; the inner edit
     * text takes the server ID, and both IDs must parse as integers.
     */
    public TextInputLayout generateDynamicEditext(final UserAuditManpowerTrainingMaster master) {
        TextInputLayout textInputLayout = new TextInputLayout(mContext);
        textInputLayout.setId(Integer.parseInt(master.getTrainingID()));
        textInputLayout.setLayoutParams(getLayoutParams());

        final TextInputEditText editText = new TextInputEditText(mContext);
        editText.setLayoutParams(getLayoutParams());
        editText.setTextSize(15);
        editText.setTextColor(Color.BLACK);
        editText.setId(Integer.parseInt(master.getServerID()));
        editText.setTag(master.getServerID());
        editText.setHint("Training Date");
        // Not focusable by touch, so a tap reaches the click listener and opens the date picker
        // instead of the keyboard.
        editText.setFocusableInTouchMode(false);
        editText.setSingleLine(false);

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Only month and year are shown, as a two-digit month, a dash and a
                        // four-digit year; the picked day is dropped.
                        String myFormat = "MM-yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        editText.setText(sdf.format(myCalendar.getTime()));

                    }


                };

                DatePickerDialog dialog1 = new DatePickerDialog(mContext, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
                // The maximum is one second before now, so today and earlier dates can be picked
                // but no future one.
                dialog1.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                dialog1.show();
            }
        });

        textInputLayout.addView(editText);
        return textInputLayout;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public MaterialSpinner generateDynamicSpinner(UserAuditParameterMaster master) {
        MaterialSpinner spinner = new MaterialSpinner(mContext);
        spinner.setLayoutParams(getLayoutParams());
        spinner.setHint(master.getParameterTitle());
        spinner.setFloatingLabelText(master.getParameterTitle());
        spinner.setHintColor(Color.RED);
        spinner.setId(Integer.parseInt(master.getParameterID()));
        spinner.setTag(master.getParameterTitle());
        spinner.setPadding(0, spinner.getPaddingTop(), spinner.getPaddingRight(), spinner.getPaddingBottom());
        // Every parameter shares the options in R.array.parameter; the save loop maps "Good Score"
        // and "Can be Improved Score" specially and treats any other text as not satisfactory.
        ArrayAdapter skillAdapter = new ArrayAdapter(mContext, R.layout.spinner_row, R.id.txtValue, getResources().getStringArray(R.array.parameter));
        spinner.setAdapter(skillAdapter);

        return spinner;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public MaterialSpinner generateDynamicSpinner(UserAuditManpowerTrainingMaster master) {
        MaterialSpinner spinner = new MaterialSpinner(mContext);
        spinner.setLayoutParams(getLayoutParams());
        spinner.setHint(master.getTrainingName());
        spinner.setFloatingLabelText(master.getTrainingName());
        // The view ID is the parsed training ID, the same ID its date field gets, and the tag is
        // the training name, used as the no-choice text in validateTraining.
        spinner.setId(Integer.parseInt(master.getTrainingID()));
        spinner.setTag(master.getTrainingName());
        spinner.setPadding(0, spinner.getPaddingTop(), spinner.getPaddingRight(), spinner.getPaddingBottom());

        // Initializing an ArrayAdapter
        String[] skills;

        // The training named "New Model or Any other" gets the options of R.array.skill1; every
        // other training gets those of R.array.skill.
        if((master.getTrainingName()).equalsIgnoreCase("New Model or Any other")){
            skills = getResources().getStringArray(R.array.skill1);
        }else
            skills = getResources().getStringArray(R.array.skill);
        ArrayAdapter skillAdapter = new ArrayAdapter(mContext, R.layout.spinner_row, R.id.txtValue, skills);
        spinner.setAdapter(skillAdapter);

        return spinner;
    }

    public LinearLayout.LayoutParams getLayoutParams() {
        // Full width and wrapped height for each generated view placed in the LinearLayout
        // containers.
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCreate:
                validateEmployee();
                break;

            case R.id.etJoiningDate:

                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // The joining date is shown as dd-MM-yyyy, the format validateEmployee
                        // converts from when saving.
                        String myFormat = "dd-MM-yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        etDate.setText(sdf.format(myCalendar.getTime()));

                        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                        try {
                            // The date is parsed back from the field text; calculateExperience
                            // returns a comma-separated string, read here as years, months and a
                            // duration value.
                            String exp = DateTimeUtil.calculateExperience(dateFormat.parse(etDate.getText().toString()), DateTimeUtil.getCurrentDateTime("dd-MM-yyyy"));
                            String[] arr = exp.split(",");
                            int year1 = Integer.parseInt(arr[0]);
                            int month = Integer.parseInt(arr[1]);
                            int duration = Integer.parseInt(arr[2]);
                            // Bands by duration: under 3 gives position 1 and index 0; 3 or 4, or
                            // exactly 5 with zero years and months, gives position 2 and index 1;
                            // 5 with any years or months left, or over 5, gives position 3 and
                            // index 2. For example, duration 5 with year1 0 and month 2 lands on
                            // position 3 and expierenceList.get(2).
                            if (duration == 3 && year1 == 0 && month == 0) {
                                spExperience.setSelection(2);
                                experienceMaster = expierenceList.get(1);
                            } else if ((duration == 3) && (year1 > 0 || month > 0)) {
                                spExperience.setSelection(2);
                                experienceMaster = expierenceList.get(1);
                            } else if (duration == 5 && year1 == 0 && month == 0) {
                                spExperience.setSelection(2);
                                experienceMaster = expierenceList.get(1);
                            } else if ((duration == 5) && (year1 > 0 || month > 0)) {
                                spExperience.setSelection(3);
                                experienceMaster = expierenceList.get(2);
                            } else if (duration < 3) {
                                spExperience.setSelection(1);
                                experienceMaster = expierenceList.get(0);
                            } else if (duration > 5) {
                                spExperience.setSelection(3);
                                experienceMaster = expierenceList.get(2);
                            } else if ((duration > 3) && (duration < 5)) {
                                spExperience.setSelection(2);
                                experienceMaster = expierenceList.get(1);
                            } else {
                                spExperience.setSelection(3);
                                experienceMaster = expierenceList.get(2);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                };

                // Opens on myCalendar's current date, which is the last date picked by either
                // picker.
                DatePickerDialog dialog = new DatePickerDialog(mContext, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                dialog.show();
                break;

        }
    }

    private void validateEmployee() {
        // Maps are cleared first so entries from an earlier failed attempt or a previous role are
        // not saved; the two validators below refill them, so they must run before the save loops.
        parameterHashMap.clear();
        trainingHashMap.clear();
        trainingDateHashMap.clear();
        // Both validators run even when fixed fields fail, so every missing field shows its error
        // at once.
        Boolean isDynamicFieldValidated = validateDynamicField();
        Boolean isTrainingValidated = validateTraining();
        // isExperienceValidated is never set to false.
        Boolean isDesignationValidated = false, isNameValidated = false, isExperienceValidated = true,
                isQualificationValidated = false, isDateValidated = false;

        String name = "", remarks = "";

        remarks = etRemarks.getText().toString();

        if (TextUtils.isEmpty(etEmpName.getText().toString())) {
            etEmpName.setError("Employee Name is mandatory");
        } else {
            isNameValidated = true;
            etEmpName.setError(null);
            name = etEmpName.getText().toString();
        }

        if (spDesignation.getSelectedItem().toString().equalsIgnoreCase("Designation")) {
            spDesignation.setError("Designation is mandatory");
        } else {
            spDesignation.setError(null);
            isDesignationValidated = true;

        }

        // Either placeholder text counts as no qualification.
        if (spQualification.getSelectedItem().toString().equalsIgnoreCase("Select Qualification") || spQualification.getSelectedItem().toString().equalsIgnoreCase("Qualification")) {
            spQualification.setError("Qualification is mandatory");
        } else {
            spQualification.setError(null);
            isQualificationValidated = true;

        }

        // Only emptiness is checked; the Yes choice fills the field with the placeholder date, so
        // it passes.
        if (TextUtils.isEmpty(etDate.getText().toString())) {
            etDate.setError("Please Select Joining Date");

        } else {
            etDate.setError(null);
            isDateValidated = true;
        }

        // ErrCount is 0 only when all fixed checks pass and 1 otherwise; it is not a count of
        // failures.
        int ErrCount = ((isNameValidated && isDesignationValidated && isQualificationValidated && isDateValidated &&
                isExperienceValidated) ? 0 : 1);
        System.out.println("ErrCount = " + String.valueOf(ErrCount));
        System.out.println("isDynamicFieldValidated = " + String.valueOf(isDynamicFieldValidated));
        System.out.println("isTrainingValidated = " + String.valueOf(isTrainingValidated));
        if (ErrCount == 0 && isDynamicFieldValidated && isTrainingValidated) {
            ManpowerDealerEmployeeMaster employeeMaster = new ManpowerDealerEmployeeMaster();
            employeeMaster.setName(name);
            employeeMaster.setDealerServerID(userAuditMaster.getAuditeeServerID());
            // experienceMaster and jobRoleMaster are used without null checks; they are set by the
            // radio handler or the date picker, and by choosing a role.
            employeeMaster.setExperienceID(experienceMaster.getExperienceID());
            employeeMaster.setDesignation(jobRoleMaster.getServerID());
            employeeMaster.setQualification(qualificationID);
            // The placeholder date is stored unchanged; a picked date is converted from dd-MM-yyyy
            // to yyyy-MM-dd, moving the year to the front, before it goes through setDateOfBirth.
            if (etDate.getText().toString().equalsIgnoreCase(dte))
                employeeMaster.setDateOfBirth(dte);
            else {
                String dateof = DateTimeUtil.changeDateFormat("dd-MM-yyyy", "yyyy-MM-dd", etDate.getText().toString());
                employeeMaster.setDateOfBirth(dateof);
            }
            employeeMaster.setRemarks(remarks);
            employeeMaster.setStatus("ACTIVE");
            employeeMaster.setCreatedBy(UserPreference.getUserRecord(mContext).getUserID());

            // The returned row ID links every parameter and training row written below to this
            // employee.
            long employeeId = ManpowerDealerEmployeeMasterDB.addEmployee(employeeMaster, db);

            //Insert Parameter Score in Table
            if (!parameterHashMap.isEmpty()) {

                for (Map.Entry<String, String> entry : parameterHashMap.entrySet()) {
                    System.out.printf(" Parameter  --- %s -> %s%n", entry.getKey(), entry.getValue());

                    // The score ID is looked up from the audit ID, the role server ID, the
                    // parameter ID and the chosen option text.
                    String scoreID = UserAuditJobRoleParamDB.getParameterScore(userAuditMaster.getID(), jobRoleMaster.getServerID(), entry.getKey(), entry.getValue(), db);
                    System.out.println("Score ------ " + scoreID);
                    ManpowerEmpParameterMap parameterMap = new ManpowerEmpParameterMap();
                    parameterMap.setEmpID(String.valueOf(employeeId));
                    parameterMap.setScore(scoreID);
                    // "Good Score" maps to good_score, "Can be Improved Score" to
                    // can_be_improved_score, and any other option text to not_satisfactory_score.
                    String scoreValue = "not_satisfactory_score";
                    if ((entry.getValue()).equalsIgnoreCase("Good Score")) {
                        scoreValue = "good_score";
                    } else if ((entry.getValue()).equalsIgnoreCase("Can be Improved Score")) {
                        scoreValue = "can_be_improved_score";
                    }
                    parameterMap.setScoreValue(scoreValue);
                    parameterMap.setParameterID(entry.getKey());

                    ManpowerEmpParamMapDB.addEmpParam(parameterMap, db);
                }
            }

            //Insert Trainings
            if (!trainingHashMap.isEmpty()) {

                for (Map.Entry<String, String> entry : trainingHashMap.entrySet()) {
                    System.out.printf(" Training  --- %s -> %s%n", entry.getKey(), entry.getValue());
                    // Weightage stays "0" for Untrained or any other value; Trained and Not
                    // Applicable take the role's configured weightage for that training.
                    String weightage = "0";
                    if ((entry.getValue()).equalsIgnoreCase("Trained") || (entry.getValue()).equalsIgnoreCase("Not Applicable")) {
                        weightage = UserAuditManPowerJobRoleTrainingMapDB.getTrainingWeightage(userAuditMaster.getID(), jobRoleMaster.getServerID(), entry.getKey(), db);
                    }
                    ManpowerEmpTrainingMap trainingMap = new ManpowerEmpTrainingMap();
                    trainingMap.setEmpID(String.valueOf(employeeId));
                    trainingMap.setTrainingID(entry.getKey());
                    // Trained becomes trained, Not Applicable becomes notapplicable, and anything
                    // else becomes untrained.
                    String scoreValue = "untrained";
                    if ((entry.getValue()).equalsIgnoreCase("Trained")) {
                        scoreValue = "trained";
                    } else if ((entry.getValue()).equalsIgnoreCase("Not Applicable")) {
                        scoreValue = "notapplicable";
                    }
                    trainingMap.setTrainingValue(scoreValue);
                    // The date map is keyed by layout ID, which equals the training ID, so the
                    // same key finds the date; a training with no entry gets a null date.
                    if (trainingDateHashMap != null && !trainingDateHashMap.isEmpty())
                        trainingMap.setTrainingDate(trainingDateHashMap.get(entry.getKey()));
                    trainingMap.setWeightage(weightage);

                    ManpowerEmpTrainingMapDB.addEmpTrainingMap(trainingMap, db);
                }
            }

            // Shown only after every insert; its OK button finishes the activity.
            showSyncConfirmDialog();

        } else {
            // Nothing is written when any check fails.
            showWarningDialog();
        }
    }

    /**
     * Returns true when lldynamic has no children; every spinner is checked, without stopping at
     * the first failure, so each one shows its own error.
     */
    public Boolean validateDynamicField() {
        if (lldynamic == null || lldynamic.getChildCount() == 0)
            return true;
        Boolean isValidated = false;
        int ErrCount = 0;
        for (int i = 0; i < lldynamic.getChildCount(); i++) {
            View v = lldynamic.getChildAt(i);
            if (v instanceof MaterialSpinner) {
                MaterialSpinner spinner = (MaterialSpinner) v;
                // A spinner fails when its text is "Select Score" or equals its tag, the parameter
                // title; a passing one is recorded under its view ID, the parameter ID.
                if ((spinner.getTag() != null && spinner.getSelectedItem().toString().equalsIgnoreCase("Select Score")) || (spinner.getSelectedItem().toString().equalsIgnoreCase(spinner.getTag().toString()))) {

                    spinner.setError("Field Required");

                    isValidated = false;
                } else {

                    spinner.setError(null);
                    isValidated = true;
                    parameterHashMap.put(String.valueOf(spinner.getId()), spinner.getSelectedItem().toString());

                }
            } else {
                // Children that are not spinners never count as errors.
                isValidated = true;

            }
            if (!isValidated)
                ErrCount++;
        }
        return ErrCount == 0 ? true : false;
    }

    /**
     * Walks llTraining in order, where each status spinner comes before its date field; returns
     * true when the container is empty or every pair passes.
     */
    public Boolean validateTraining() {
        if (llTraining == null || llTraining.getChildCount() == 0)
            return true;
        Boolean isValidated = false;
        Boolean isDateValidated = true;
        int ErrCount = 0;
        for (int i = 0; i < llTraining.getChildCount(); i++) {
            View v = llTraining.getChildAt(i);
            if (v instanceof MaterialSpinner) {
                MaterialSpinner spinner = (MaterialSpinner) v;
                // Uses the same no-choice test as the score spinners, with the training name as
                // tag; a passing status is stored under the training ID before its date field is
                // reached.
                if ((spinner.getTag() != null && spinner.getSelectedItem().toString().equalsIgnoreCase("Select Score")) || (spinner.getSelectedItem().toString().equalsIgnoreCase(spinner.getTag().toString()))) {

                    spinner.setError("Field Required");

                    isValidated = false;
                } else {

                    spinner.setError(null);
                    isValidated = true;
                    trainingHashMap.put(String.valueOf(spinner.getId()), spinner.getSelectedItem().toString());

                }
                // Reset so that a date failure on an earlier field is not counted against this
                // spinner.
                isDateValidated = true;
            } else if (v instanceof TextInputLayout) {
                TextInputLayout inputLayout = (TextInputLayout) v;
                String training = "";
                if (trainingHashMap != null) {
                    // The layout shares the training ID with its spinner, so this finds the status
                    // just recorded, or null if that spinner failed, in which case no date is
                    // required.
                    training = trainingHashMap.get(String.valueOf(inputLayout.getId()));

                    System.out.println("ID = " + String.valueOf(inputLayout.getId()) + " training = " + training);
                }

                isValidated = true;
                // A training date is only mandatory when the training is marked as "Trained"
                if (TextUtils.isEmpty(inputLayout.getEditText().getText().toString().trim()) && training != null
                        && training.equalsIgnoreCase("Trained")) {
                    isDateValidated = false;
                    inputLayout.setError("Field Required");
                } else {
                    isDateValidated = true;
                    inputLayout.setError(null);
                    // Accepted dates are stored even when empty; e.g. an Untrained row with a
                    // blank, hidden field stores empty text, while a Trained row with a blank
                    // field adds one error instead.
                    trainingDateHashMap.put(String.valueOf(inputLayout.getId()), inputLayout.getEditText().getText().toString());
                }
            } else {
                isValidated = true;
                isDateValidated = true;
            }
            // A spinner adds one error for a missing status, and a date field adds one for a
            // missing date.
            if (!isValidated || !isDateValidated)
                ErrCount++;
        }
        return ErrCount == 0 ? true : false;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_create_employee;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the one-based position of the first item whose trimmed text matches myString,
     * ignoring case, or 0 when none does; e.g. a match at item 2 returns 3, and
     * populateDesignation subtracts 1 to get a list index back.
     */
    private int getSpinnerIndex(MaterialSpinner spinner, String myString) {
        int index = 0;
        System.out.println("Spinner Count ---- "+spinner.getCount());
        for (int i = 0; i <= spinner.getCount() - 1; i++) {
            if (spinner.getItemAtPosition(i).toString().trim().equalsIgnoreCase(myString)) {
                index = i + 1;
                break;
            }
        }
        return index;
    }
    private void showSyncConfirmDialog() {
        // Skipped while the activity is finishing; OK dismisses the dialog and closes the screen.
        if (!((Activity) mContext).isFinishing()) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.getWindow()
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            sweetAlertDialog.setTitleText("Employee Created Successfully")
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            finish();
                        }
                    })
                    .show();
        }
    }
    private void showWarningDialog() {
        // Same guard; OK only dismisses, leaving the form and its error markers in place for
        // correction.
        if (!((Activity) mContext).isFinishing()) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialog.getWindow()
                    .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sweetAlertDialog.setTitleText("Please provide all the required fields")
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .show();
        }
    }
}
