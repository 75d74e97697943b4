/*
 * Edits an existing dealer employee passed in the launching intent and writes the changes back to
 * the local database. onCreate fills the form from the record, then populateDesignation lists the
 * audit's job roles. Choosing a role rebuilds the training and parameter spinners for that role
 * and recomputes the experience band from the entered date. Each generated spinner and date field
 * is preloaded with the employee's saved value, looked up by the shared empId. On Update,
 * validateEmployee gathers every generated field into three maps, saves the employee, deletes its
 * old parameter and training rows and inserts one row per map entry. The screen-wide
 * jobRoleMaster, experienceMaster and qualificationID fields carry the current choices from the
 * listeners to that save.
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
import android.widget.RadioButton;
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
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Each generated spinner takes its numeric parameter or training ID as its view ID, and that ID
 * later becomes the key of the saved mapping row.
 */
public class EmployeeUpdateActivity extends DssBaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rdGroup)
    RadioGroup radioGroup;

    @BindView(R.id.rdYes)
    RadioButton rdYes;

    @BindView(R.id.rdNo)
    RadioButton rdNo;

    @BindView(R.id.btnCreate)
    Button btnCreate;

    @BindView(R.id.etJoiningDate)
    EditText etDate;

    @BindView(R.id.inputJoiningDate)
    TextInputLayout inputDateLayout;

    @BindView(R.id.inputRemarks)
    TextInputLayout inputRemarks;

    @BindView(R.id.etRemarks)
    EditText etRemarks;

    @BindView(R.id.empName)
    EditText etEmpName;

    @BindView(R.id.inputEmpName)
    TextInputLayout inputEmpName;

    @BindView(R.id.spDesignation)
    MaterialSpinner spDesignation;

    @BindView(R.id.spQualification)
    MaterialSpinner spQualification;

    @BindView(R.id.spExperience)
    MaterialSpinner spExperience;

    @BindView(R.id.llTraining)
    LinearLayout llTraining;

    @BindView(R.id.lldynamic)
    LinearLayout lldynamic;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    /**
     * Shared by the joining-date picker and every training-date picker, so each dialog opens on
     * the last date picked anywhere on this screen, or on today before any pick.
     */
    Calendar myCalendar;
    Context mContext;
    DBHelper db;
    RecordUser user;
    /**
     * Supplies the audit ID used by the role, training, parameter, experience and scoring lookups,
     * and the auditee server ID written into the saved employee.
     */
    UserAuditMaster userAuditMaster;

    /**
     * Role currently chosen in the designation spinner; set by showHiddenField and getParameter1,
     * and read on save for the designation and for the score and weightage lookups.
     */
    UserAuditManpowerJobRoleMaster jobRoleMaster;

    /**
     * Parameter ID to the chosen score label, filled by validateDynamicField.
     */
    HashMap<String,String> parameterHashMap = new HashMap<>();
    /**
     * Training ID to the chosen label, filled by validateTraining from the training spinners.
     */
    HashMap<String,String> trainingHashMap = new HashMap<>();
    /**
     * Training ID to the text of its date field, also filled by validateTraining; an entry can be
     * an empty string.
     */
    HashMap<String,String> trainingDateHashMap = new HashMap<>();
    /**
     * Only its job role is read, as the screen title.
     */
    ManpowerJob manpowerJob;
    /**
     * Experience band derived from the date or from the Yes radio; its experience ID is saved on
     * the employee.
     */
    UserAuditManpowerExperienceMaster experienceMaster;

    /**
     * Replaced by populateExperience1 each time a role is chosen.
     */
    ArrayList<UserAuditManpowerExperienceMaster> expierenceList;

    ArrayList<ManpowerQualificationMaster> qualificationList;

    /**
     * The record being edited; validateEmployee changes it in place and passes it to
     * updateEmployee.
     */
    ManpowerDealerEmployeeMaster empRecord = null;

    /**
     * Preset to the stored qualification in populateQualification1, so a spinner left untouched
     * still saves the current value.
     */
    String qualificationID = "";

    /**
     * Key for every saved-value lookup and for the delete and insert on save; stays "0" when no
     * record arrives in the intent.
     */
    String empId = "0";

    /**
     * Sentinel date that the Yes radio writes into the date field; on save it is stored unchanged
     * rather than reformatted.
     */
    String dte = "0000-00-00";

    Boolean isNewDealer = false;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        mContext = this;

        db = DBHelper.getInstance(mContext);

        myCalendar = Calendar.getInstance();

        user = UserPreference.getUserRecord(mContext);

        // Experience is never picked by hand; populateExperience1, the radio listener and the date
        // picker set it from the date.
        spExperience.setEnabled(false);

        spExperience.setClickable(false);

        btnCreate.setText("Update");

        btnCreate.setOnClickListener(this);
        etDate.setOnClickListener(this);

        // The extras are read before any populate call, because those calls dereference
        // userAuditMaster and empRecord.
        userAuditMaster = getIntent().getParcelableExtra("UserAuditMaster");

        manpowerJob = getIntent().getParcelableExtra("UserJobRoleMaster");

        empRecord = getIntent().getParcelableExtra("emp");

        // The radios are checked here, before the change listener is attached below, so this
        // initial state does not clear the date or reset the experience.
        if(empRecord != null) {

            empId = empRecord.getID();

            etEmpName.setText(empRecord.getName());

            // The record's date-of-birth field carries the date shown in the joining-date field. A
            // stored value equal to dte checks Yes and hides the field; any other value is shown
            // converted from yyyy-MM-dd to dd-MM-yyyy, the format the experience ladder and the
            // save expect.
            if (empRecord.getDateOfBirth().equalsIgnoreCase(dte)) {

                rdYes.setChecked(true);
                etDate.setText("0000-00-00");
                inputDateLayout.setVisibility(View.GONE);

                try{
                    // Position 4 pairs with list index 3; any exception is printed and ignored.
                    spExperience.setSelection(4);
                    experienceMaster = expierenceList.get(3);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }


            } else {

                rdNo.setChecked(true);
                inputDateLayout.setVisibility(View.VISIBLE);

                etDate.setText(DateTimeUtil.changeDateFormat("yyyy-MM-dd", "dd-MM-yyyy", empRecord.getDateOfBirth()));

            }

        }



        if (manpowerJob != null) {
            if (!TextUtils.isEmpty(manpowerJob.getJobRole())) {
                txtTitle.setText(manpowerJob.getJobRole());
            }
        }

        // Both populate calls read empRecord to preselect its stored role and qualification.
        populateDesignation();

        populateQualification1();

        // Handles later user changes. No clears the date and resets experience; Yes writes the
        // sentinel date, hides the field and picks position 4 with list index 3.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rdNo:

                        // After No, the date is empty, so validation fails until a joining date is
                        // picked. experienceMaster holds the first band until the picker
                        // recomputes it.
                        etDate.setText("");
                        inputDateLayout.setVisibility(View.VISIBLE);

                        spExperience.setSelection(0);

                        experienceMaster = expierenceList.get(0);

                        break;

                    case R.id.rdYes:

                        etDate.setText("0000-00-00");
                        inputDateLayout.setVisibility(View.GONE);

                        try{
                            spExperience.setSelection(4);

                            experienceMaster = expierenceList.get(3);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }


                        break;
                }
            }
        });

    }

    /**
     * Fills the designation spinner with the audit's job roles and preselects the employee's role.
     * The selection listener set here rebuilds the parameter, training and experience fields on
     * every later choice.
     */
    public void populateDesignation(){

        final ArrayList<UserAuditManpowerJobRoleMaster> jobRoleList = UserAuditManpowerJobRoleMasterDB.getUserAuditJobRoles(db,userAuditMaster.getID());

        if(jobRoleList != null && jobRoleList.size() != 0){

            ArrayAdapter<UserAuditManpowerJobRoleMaster> dataAdapter = new ArrayAdapter<UserAuditManpowerJobRoleMaster>(mContext, R.layout.spinner_row, R.id.txtValue, jobRoleList);

            spDesignation.setAdapter(dataAdapter);

            try
            {
                // getSpinnerIndex returns the matching position plus one, or 0 when no role
                // matches. It runs before the listener is attached, so an exception here, such as
                // from a null empRecord, leaves the listener unset.
                int index = getSpinnerIndex(spDesignation,empRecord.getJobRole());

                spDesignation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, final int position, long id) {

                        try
                        {
                            final String designaion = spDesignation.getSelectedItem().toString();

                            // The literal "Designation" is treated as no choice, and both dynamic
                            // containers are emptied instead.
                            if(designaion != null && !designaion.equalsIgnoreCase("Designation")){

                                // The listener position is used directly as the list index for all
                                // three rebuild calls.
                                showHiddenField(jobRoleList.get(position));

                                getParameter1(jobRoleList.get(position));
                                populateExperience1(jobRoleList.get(position).getServerID());

                            }else{

                                lldynamic.removeAllViews();
                                llTraining.removeAllViews();

                            }

                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

                // Selected once the listener is set, so the employee's role also gets its
                // parameters and experience bands (and the saved values) as on a new choice.
                spDesignation.setSelection(index,true);

                // index - 1 turns the spinner position back into the list index. With no match,
                // index is 0, so get(-1) throws into the catch below.
                showHiddenField(jobRoleList.get(index-1));

            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }

    }

    /**
     * Rebuilds llTraining with a spinner and then a date field for each training of the role. That
     * order matters because validateTraining reads each spinner's value before it reaches the
     * matching date field.
     */
    private void showHiddenField(UserAuditManpowerJobRoleMaster jobRole){

        this.jobRoleMaster = jobRole;

        ArrayList<UserAuditManpowerTrainingMaster> training = UserAuditManpowerTrainingMasterDB.getJobRoleTraining(db,userAuditMaster.getID(),jobRole.getServerID());

        if(training != null && training.size() != 0){

            llTraining.setVisibility(View.VISIBLE);

            // Old children are removed first, so switching roles never stacks the trainings of two
            // roles.
            if(llTraining.getChildCount() > 0)
            {
                llTraining.removeAllViews();
            }

            for(int j=0;j<training.size();j++){

                // Spinner and date layout both take the training ID as view ID, which pairs them
                // in validateTraining. For example, training 12 stores "Trained" under "12", and
                // its date layout then looks up "12".
                final MaterialSpinner spinner = generateDynamicSpinner(training.get(j));
                final TextInputLayout textInputLayout = generateDynamicEditext(training.get(j));


                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                {

                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {

                        // Hiding is visual only. validateTraining demands a date only for
                        // "Trained", and it still records the text of a hidden field.
                        if(spinner.getSelectedItem().toString().equalsIgnoreCase("Untrained") || spinner.getSelectedItem().toString().equalsIgnoreCase("Not Applicable"))
                        {
                            textInputLayout.setVisibility(View.GONE);
                        }else{
                            textInputLayout.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

                llTraining.addView(spinner);
                llTraining.addView(textInputLayout);

            }

        }else{

            if(llTraining.getChildCount() > 0)
            {
                llTraining.removeAllViews();
            }

            // With no trainings, the container is empty and hidden, so validateTraining sees no
            // children and passes.
            llTraining.setVisibility(View.GONE);

        }

    }

    /**
     * Lists all qualifications, with no filter by audit or role, and preselects the employee's
     * one.
     */
    public void populateQualification1()
    {
        qualificationList = ManpowerQualificationMasterDB.getAllQualification(db);

        if(qualificationList != null && qualificationList.size() != 0){
            ArrayAdapter<ManpowerQualificationMaster> qualificationArrayAdapter = new ArrayAdapter<ManpowerQualificationMaster>(mContext, R.layout.spinner_row, R.id.txtValue, qualificationList);

            spQualification.setAdapter(qualificationArrayAdapter);

            // When no stored qualification matches, nothing is preselected and qualificationID
            // stays empty.
            ManpowerQualificationMaster q =  ManpowerQualificationMasterDB.getQualification(db,empRecord.getQualification());

            if(q != null){

                // getSpinnerIndex1 gives the plain list position with no +1 shift, and 0 when
                // nothing matches.
                int index = getSpinnerIndex1(spQualification,q.getQualification());

                qualificationID = q.getServerID();

                // qualificationID was set just above, so the saved value does not depend on the
                // listener firing for this preselection.
                spQualification.setSelection(index);

            }

            spQualification.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {

                @Override
                public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {

                    // The placeholder text is skipped, so qualificationID keeps its last real
                    // value.
                    if(!arg0.getSelectedItem().toString().equalsIgnoreCase("Select Qualification"))
                    {
                        qualificationID = qualificationList.get(position).getServerID();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

        }
    }

    /**
     * Loads the audit's bands without the role filter and only sets the adapter. It picks no band
     * and leaves experienceMaster unchanged.
     */
    public void populateExperience(){

        expierenceList = UserAuditManpowerExperienceMasterDB.getUserAuditExpierence(db,userAuditMaster.getID());

        if(expierenceList != null && expierenceList.size() != 0){


            ArrayAdapter<UserAuditManpowerExperienceMaster> dataAdapter = new ArrayAdapter<UserAuditManpowerExperienceMaster>(mContext, R.layout.spinner_row, R.id.txtValue, expierenceList);

            spExperience.setClickable(false);

            spExperience.setAdapter(dataAdapter);

        }


    }

    /**
     * Appends a spinner for every parameter of the audit without first clearing lldynamic, unlike
     * getParameter1.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void getParameter(){

        ArrayList<UserAuditParameterMaster> parameterMasterArrayList = UserAuditParamMasterDB.getAllUserAuditParameters(db,userAuditMaster.getID());

        if(parameterMasterArrayList != null && parameterMasterArrayList.size() != 0){

            for(int i=0;i<parameterMasterArrayList.size();i++){

                MaterialSpinner spinner = generateDynamicSpinner(parameterMasterArrayList.get(i));
                lldynamic.addView(spinner);

            }


        }

    }

    /**
     * Rebuilds lldynamic with one score spinner per parameter of the given role, each preselected
     * with the employee's saved score.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void getParameter1(UserAuditManpowerJobRoleMaster jobRole){

        this.jobRoleMaster = jobRole;

        ArrayList<UserAuditParameterMaster> parameterMasterArrayList = UserAuditParamMasterDB.getAllUserAuditParameters(db,userAuditMaster.getID(),jobRole.getServerID());


        // Old parameter spinners are removed before the new role's parameters are added, even
        // when the new role has none.
        if(lldynamic.getChildCount() > 0)
        {
            lldynamic.removeAllViews();
            lldynamic.invalidate();
        }

        if(parameterMasterArrayList != null && parameterMasterArrayList.size() != 0) {

            for (int i = 0; i < parameterMasterArrayList.size(); i++) {

                MaterialSpinner spinner = generateDynamicSpinner(parameterMasterArrayList.get(i));
                lldynamic.addView(spinner);

            }


        }

    }

    /**
     * Loads the bands for the role, then, for an existing record, derives the band from the date
     * field and restores the saved remarks.
     */
    public void populateExperience1(String serverID){

        expierenceList = UserAuditManpowerExperienceMasterDB.getUserAuditExpierence(db,userAuditMaster.getID(),serverID);

        if(expierenceList != null && expierenceList.size() != 0){


            ArrayAdapter<UserAuditManpowerExperienceMaster> dataAdapter = new ArrayAdapter<UserAuditManpowerExperienceMaster>(mContext, R.layout.spinner_row, R.id.txtValue, expierenceList);

            spExperience.setAdapter(dataAdapter);

            if(empRecord != null){

                // An empty date, as after choosing No, picks no band here; the date picker sets
                // one later.
                if(!TextUtils.isEmpty(etDate.getText().toString())){

                    DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

                    try {

                        // The sentinel written by the Yes radio always maps to position 4 and list
                        // index 3.
                        if (etDate.getText().toString().equalsIgnoreCase("0000-00-00")) {

                            spExperience.setSelection(4);

                            experienceMaster = expierenceList.get(3);

                        }else{

                            // calculateExperience returns three comma-separated integers. The
                            // third decides the bucket; the first two split the exact value 5,
                            // which, as on the create screen, is position 2 only when both are 0.
                            // Selection position k always pairs with expierenceList index k - 1,
                            // so position 2 goes with get(1).
                            String calPeriod = DateTimeUtil.calculateExperience(format.parse(etDate.getText().toString()), DateTimeUtil.getCurrentDateTime("dd-MM-yyyy"));

                            String period[] = calPeriod.split(",");

                            int year = Integer.parseInt(period[0]);
                            int mon = Integer.parseInt(period[1]);
                            int period_year = Integer.parseInt(period[2]);

                            // Examples: "0,0,3" takes this first branch, position 2. "1,2,5" gives
                            // position 3, and "0,4,1" gives position 1. A third value of 4 gives
                            // position 2, and 7 gives position 3. The final else is reached only
                            // for a third value of 3 or 5 when neither of the first two is
                            // positive and they are not both 0.
                            if(period_year == 3 && year == 0 && mon == 0){

                                spExperience.setSelection(2);
                                experienceMaster = expierenceList.get(1);

                            }else if(period_year == 3 && (year > 0 || mon > 0)){

                                spExperience.setSelection(2);
                                experienceMaster = expierenceList.get(1);

                            }else if(period_year == 5 && year == 0 && mon == 0){

                                spExperience.setSelection(2);
                                experienceMaster = expierenceList.get(1);

                            }else if(period_year == 5 && (year > 0 || mon > 0)){

                                spExperience.setSelection(3);
                                experienceMaster = expierenceList.get(2);

                            }else if(period_year < 3){

                                spExperience.setSelection(1);
                                experienceMaster = expierenceList.get(0);

                            }else if(period_year > 5){

                                spExperience.setSelection(3);
                                experienceMaster = expierenceList.get(2);

                            }else if(period_year > 3 && period_year < 5){

                                spExperience.setSelection(2);
                                experienceMaster = expierenceList.get(1);

                            }else{

                                spExperience.setSelection(3);
                                experienceMaster = expierenceList.get(2);

                            }


                        }

                    } catch (ParseException e) {
                        // Only parse errors are caught here. A malformed result from
                        // calculateExperience throws up to the catch in the designation listener.
                        e.printStackTrace();
                    }

                }

                // Remarks are reloaded from the record on every role choice, replacing anything
                // typed before the designation changed.
                etRemarks.setText(empRecord.getRemarks());

            }else{
                empId = "0";
            }
            // Clickable is cleared again now that the new adapter is in place.
            spExperience.setClickable(false);

        }


    }


    /**
     * Builds a training date field. The wrapping layout takes the training ID and the inner text
     * field the training's server ID, so validateTraining finds the date through the layout's ID.
     */
    public TextInputLayout generateDynamicEditext(UserAuditManpowerTrainingMaster training)
    {

        TextInputLayout textInputLayout = new TextInputLayout(mContext);
        // Both IDs must be numeric strings, or parseInt throws.
        textInputLayout.setId(Integer.parseInt(training.getTrainingID()));
        textInputLayout.setLayoutParams(getLayoutParams());

        final TextInputEditText editText  = new TextInputEditText(mContext);
        editText.setLayoutParams(getLayoutParams());
        editText.setTextSize(15);
        editText.setTextColor(Color.BLACK);
        editText.setHint("Training Date");
        editText.setId(Integer.parseInt(training.getServerID()));

        // Prefills the date saved for this employee and training, if there is one.
        String trainingDate = ManpowerEmpTrainingMapDB.getEmployeeTrainingDate(empId,training.getTrainingID(),db);

        textInputLayout.setHintAnimationEnabled(false);

        if(!TextUtils.isEmpty(trainingDate)){
            editText.setText(trainingDate);
        }

        textInputLayout.setHintAnimationEnabled(true);

        // The field is not focusable by touch, so a tap opens the date picker instead of a
        // keyboard.
        editText.setFocusableInTouchMode(false);
        editText.setSingleLine(false);

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Only month and year are kept, and this text is saved as-is as the
                        // training date.
                        SimpleDateFormat sdf = new SimpleDateFormat("MM-yyyy", Locale.US);

                        editText.setText(sdf.format(myCalendar.getTime()));

                    }
                };

                DatePickerDialog dialog = new DatePickerDialog(mContext, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                // The max date is one second before now, so no future date can be picked.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);

                dialog.show();

            }
        });

        textInputLayout.addView(editText);

        return textInputLayout;

    }

    /**
     * Builds one score spinner for a parameter and preselects the employee's saved score.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public MaterialSpinner generateDynamicSpinner(UserAuditParameterMaster parameter)
    {

        MaterialSpinner spinner = new MaterialSpinner(mContext);
        spinner.setLayoutParams(getLayoutParams());
        spinner.setHint(parameter.getParameterTitle());
        spinner.setFloatingLabelText(parameter.getParameterTitle());
        spinner.setHintColor(Color.RED);
        // The parameter ID becomes the view ID, and validateDynamicField uses it as the key in
        // parameterHashMap, so it must be numeric.
        spinner.setId(Integer.parseInt(parameter.getParameterID()));
        // The tag repeats the title used as the hint; validateDynamicField treats a selected item
        // equal to the tag as unanswered.
        spinner.setTag(parameter.getParameterTitle());
        spinner.setPadding(0,spinner.getPaddingTop(),spinner.getPaddingRight(),spinner.getPaddingBottom());

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext,
                R.layout.spinner_row, R.id.txtValue,getResources().getStringArray(R.array.parameter));

        spinner.setAdapter(dataAdapter);

        String score = ManpowerEmpParamMapDB.getEmployeeParamterScore(empId,parameter.getParameterID(),db);

        if(!TextUtils.isEmpty(score)){

            String strScore = "";

            // Stored keys map back to the display labels that validateEmployee maps forward on
            // save. An unknown key leaves strScore empty.
            if(score.equalsIgnoreCase("good_score")){
                strScore = "Good Score";
            }else if(score.equalsIgnoreCase("can_be_improved_score")){
                strScore = "Can be Improved Score";
            }else if(score.equalsIgnoreCase("not_satisfactory_score")){
                strScore = "Not Satisfactory Score";
            }

            // getPosition gives -1 for a label not in the array. As with the other spinners here,
            // the selection position is the list index plus one, so a label at index 1 selects
            // position 2, and -1 selects position 0.
            int position = dataAdapter.getPosition(strScore);

            if(position < spinner.getCount()){

                position = position + 1;

                spinner.setSelection(position);

            }else{

                spinner.setSelection(position);

            }

        }

        return spinner;

    }

    /**
     * The same pattern for a training: the training ID is both view ID and map key, and the option
     * list depends on the training name.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public MaterialSpinner generateDynamicSpinner(UserAuditManpowerTrainingMaster training)
    {

        MaterialSpinner spinner = new MaterialSpinner(mContext);
        spinner.setLayoutParams(getLayoutParams());
        spinner.setHint(training.getTrainingName());
        spinner.setFloatingLabelText(training.getTrainingName());
        spinner.setId(Integer.parseInt(training.getTrainingID()));
        spinner.setTag(training.getTrainingName());
        spinner.setPadding(0,spinner.getPaddingTop(),spinner.getPaddingRight(),spinner.getPaddingBottom());

        String[] skill;

        // Only a training named "New Model or Any other", ignoring case, gets the skill1 options;
        // every other training gets skill.
        if(training.getTrainingName().equalsIgnoreCase("New Model or Any other")){

            skill = getResources().getStringArray(R.array.skill1);

        }else{
            skill = getResources().getStringArray(R.array.skill);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext,
                R.layout.spinner_row, R.id.txtValue,skill);

        spinner.setAdapter(dataAdapter);

        String score = ManpowerEmpTrainingMapDB.getEmployeeTraining(empId,training.getTrainingID(),db);

        if(!TextUtils.isEmpty(score)){

            String strScore = "";

            // "trained", "untrained" and "notapplicable" are the values the save writes, each
            // mapped back to its label here.
            if(score.equalsIgnoreCase("trained")){

                strScore = "Trained";

            }else if(score.equalsIgnoreCase("untrained")){

                strScore = "Untrained";

            }else if(score.equalsIgnoreCase("notapplicable")){

                strScore = "Not Applicable";

            }

            // The same +1 offset as the parameter spinner; an unmatched value lands on position 0.
            int position = dataAdapter.getPosition(strScore);

            if(position < spinner.getCount()){

                position = position + 1;

                spinner.setSelection(position);

            }else{

                spinner.setSelection(position);

            }

        }

        return spinner;

    }

    /**
     * Returns new params on each call, full width and content height, for every generated view.
     */
    public LinearLayout.LayoutParams getLayoutParams(){
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Handles the Update button and taps on the joining-date field, the only two views given this
     * listener in onCreate.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();

        switch (id)
        {

            case R.id.btnCreate:

                validateEmployee();

                break;

            // The picked date is written as dd-MM-yyyy, parsed back from the field and run through
            // the same band ladder as populateExperience1.
            case R.id.etJoiningDate:

                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

                        etDate.setText(sdf.format(myCalendar.getTime()));

                        DateFormat format = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
                        try {

                            String calPeriod = DateTimeUtil.calculateExperience(format.parse(etDate.getText().toString()), DateTimeUtil.getCurrentDateTime("dd-MM-yyyy"));

                            String period[] = calPeriod.split(",");

                            int year1 = Integer.parseInt(period[0]);
                            int mon1 = Integer.parseInt(period[1]);
                            int period_year = Integer.parseInt(period[2]);

                            // Same ladder as populateExperience1.
                            if(period_year == 3 && year1 == 0 && mon1 == 0){

                                spExperience.setSelection(2);
                                experienceMaster = expierenceList.get(1);

                            }else if(period_year == 3 && (year1 > 0 || mon1 > 0)){

                                spExperience.setSelection(2);
                                experienceMaster = expierenceList.get(1);

                            }else if(period_year == 5 && year1 == 0 && mon1 == 0){

                                spExperience.setSelection(2);
                                experienceMaster = expierenceList.get(1);

                            }else if(period_year == 5 && (year1 > 0 || mon1 > 0)){

                                spExperience.setSelection(3);
                                experienceMaster = expierenceList.get(2);

                            }else if(period_year < 3){

                                spExperience.setSelection(1);
                                experienceMaster = expierenceList.get(0);

                            }else if(period_year > 5){

                                spExperience.setSelection(3);
                                experienceMaster = expierenceList.get(2);

                            }else if(period_year > 3 && period_year < 5){

                                spExperience.setSelection(2);
                                experienceMaster = expierenceList.get(1);

                            }else{

                                spExperience.setSelection(3);
                                experienceMaster = expierenceList.get(2);

                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                };

                DatePickerDialog dialog = new DatePickerDialog(mContext, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                // Future dates are blocked, as in the training-date picker.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);

                dialog.show();

                break;

        }

    }

    /**
     * Validates every field, and only if all pass writes the employee and rebuilds its parameter
     * and training rows from the collected maps.
     */
    private void validateEmployee(){

        // The maps are emptied, then both dynamic validators run unconditionally. Besides
        // flagging errors, they fill parameterHashMap, trainingHashMap and trainingDateHashMap,
        // which the save below reads.
        parameterHashMap.clear();
        trainingHashMap.clear();
        trainingDateHashMap.clear();
        Boolean isDynamicFieldValidated = validateDynamicField();
        Boolean isTrainingValidated = validateTraining();
        Boolean isValid = false;
        Boolean isDesignationValid = false;
        Boolean isQualificationValid = false;
        Boolean isdateValid = false;
        Boolean isExperinceValid = true;

        String empName = etEmpName.getText().toString();
        String remarks = etRemarks.getText().toString();

        // Each fixed check runs regardless of the others, so every missing field is flagged in one
        // pass.
        if(TextUtils.isEmpty(empName)){
            etEmpName.setError("Employee Name is mandatory");
        }else{
            isValid = true;
            etEmpName.setError(null);
        }

        // The literal placeholder texts "Designation", "Select Qualification" and "Qualification"
        // mean nothing was chosen.
        if(spDesignation.getSelectedItem().toString().equalsIgnoreCase("Designation")){
            spDesignation.setError("Designation is mandatory");
        }else{
            spDesignation.setError(null);
            isDesignationValid = true;
        }

        if(spQualification.getSelectedItem().toString().equalsIgnoreCase("Select Qualification") || spQualification.getSelectedItem().toString().equalsIgnoreCase("Qualification")){
            spQualification.setError("Qualification is mandatory");
        }else{
            spQualification.setError(null);
            isQualificationValid = true;
        }

        // The sentinel date from Yes is non-empty, so it passes this check.
        if(TextUtils.isEmpty(etDate.getText().toString())){
            etDate.setError("Please Select Joining Date");
        }else{
            etDate.setError(null);
            isdateValid = true;
        }

        int errCount = 0;

        // errCount is only ever 0 or 1; any failed check sets it to 1.
        if(!isValid || !isDesignationValid || !isQualificationValid || !isdateValid || !isExperinceValid){
            errCount = 1;
        }

        System.out.println("ErrCount = " + errCount);

        System.out.println("isDynamicFieldValidated = " + isDynamicFieldValidated);

        System.out.println("isTrainingValidated = " + isTrainingValidated);

        if(!isDynamicFieldValidated || !isTrainingValidated){
            errCount = 1;
        }

        if(errCount == 0){

            // Reached only by a fully valid form. empRecord, experienceMaster and jobRoleMaster
            // are read without null checks, so the intent and the listeners must have set them.
            empRecord.setName(empName);
            empRecord.setDealerServerID(userAuditMaster.getAuditeeServerID());
            empRecord.setExperienceID(experienceMaster.getExperienceID());
            empRecord.setDesignation(jobRoleMaster.getServerID());
            empRecord.setQualification(qualificationID);

            // The sentinel is stored as is. Any other date goes back from dd-MM-yyyy to
            // yyyy-MM-dd, the format onCreate reads.
            if(etDate.getText().toString().equalsIgnoreCase(dte)){

                empRecord.setDateOfBirth(dte);

            }else {
                empRecord.setDateOfBirth(DateTimeUtil.changeDateFormat("dd-MM-yyyy", "yyyy-MM-dd", etDate.getText().toString()));

            }

            empRecord.setRemarks(remarks);
            empRecord.setStatus("ACTIVE");
            // The current user's ID is written as creator on each update.
            empRecord.setCreatedBy(UserPreference.getUserRecord(mContext).getUserID());



            // Existing parameter and training rows are deleted before the maps are inserted, so
            // the stored rows match the current screen and drop those of a role held before.
            ManpowerDealerEmployeeMasterDB.updateEmployee(empRecord,db,empId);

            ManpowerEmpParamMapDB.deleteEmpParam(db,empId);
            ManpowerEmpTrainingMapDB.deleteEmpTraining(db,empId);

            if(!parameterHashMap.isEmpty()){

                Iterator it = parameterHashMap.entrySet().iterator();

                while (it.hasNext()) {

                    Map.Entry pair = (Map.Entry)it.next();

                    System.out.printf( " Parameter  --- %s -> %s%n", pair.getKey(), pair.getValue());

                    // The score comes from the role's parameter table for the chosen label, while
                    // sValue below turns the label into its stored key.
                    String score = UserAuditJobRoleParamDB.getParameterScore(userAuditMaster.getID(),jobRoleMaster.getServerID(),(String)pair.getKey(),(String)pair.getValue(),db);

                    System.out.println("Score ------ " + score);

                    ManpowerEmpParameterMap mapping = ManpowerEmpParamMapDB.getEmployeeParameter(db,empId,(String)pair.getKey());

                    mapping.setEmpID(empId);
                    mapping.setScore(score);

                    // Any label other than the first two is stored as not_satisfactory_score.
                    String sValue = "not_satisfactory_score";

                    if(((String) pair.getValue()).equalsIgnoreCase("Good Score")){
                        sValue = "good_score";
                    }else if(((String) pair.getValue()).equalsIgnoreCase("Can be Improved Score")){
                        sValue = "can_be_improved_score";
                    }

                    mapping.setScoreValue(sValue);
                    mapping.setParameterID((String)pair.getKey());

                    ManpowerEmpParamMapDB.addEmpParam(mapping,db);

                }

            }

            if(!trainingHashMap.isEmpty()){

                Iterator it = trainingHashMap.entrySet().iterator();

                while (it.hasNext()) {

                    Map.Entry pair = (Map.Entry)it.next();

                    System.out.printf( " Training  --- %s -> %s%n", pair.getKey(), pair.getValue());

                    // Untrained keeps weightage "0"; Trained and Not Applicable look up the role's
                    // weightage for that training.
                    String weightage = "0";

                    if(((String) pair.getValue()).equalsIgnoreCase("Trained") || ((String) pair.getValue()).equalsIgnoreCase("Not Applicable")){
                        weightage = UserAuditManPowerJobRoleTrainingMapDB.getTrainingWeightage(userAuditMaster.getID(),jobRoleMaster.getServerID(),(String)pair.getKey(),db);
                    }

                    String sValue = "untrained";

                    if(((String) pair.getValue()).equalsIgnoreCase("Trained")){
                        sValue = "trained";
                    }else if(((String) pair.getValue()).equalsIgnoreCase("Not Applicable")){
                        sValue = "notapplicable";
                    }

                    ManpowerEmpTrainingMap mapping = new ManpowerEmpTrainingMap();

                    mapping.setEmpID(empId);
                    mapping.setTrainingID((String)pair.getKey());
                    mapping.setTrainingValue(sValue);

                    // The date is read under the same training ID key. It can be an empty string,
                    // for example for an Untrained training whose hidden field was left blank.
                    if(trainingDateHashMap != null && !trainingDateHashMap.isEmpty()) {

                        mapping.setTrainingDate(trainingDateHashMap.get((String)pair.getKey()));
                    }
                    mapping.setWeightage(weightage);

                    ManpowerEmpTrainingMapDB.addEmpTrainingMap(mapping,db);

                }

            }

            // The success dialog finishes the screen on OK, while the warning keeps it open for
            // corrections.
            showSyncConfirmDialog();

        }else{

            showWarningDialog();

        }

    }

    /**
     * Checks each score spinner in lldynamic and records each answered one in parameterHashMap
     * under its view ID. Returns true when none is unanswered, including when the container is
     * empty.
     */
    public Boolean validateDynamicField()
    {

        Boolean isDynamicField = true;

        if(lldynamic != null) {

            if(lldynamic.getChildCount() != 0) {

                int flag = 0;

                for (int i = 0; i < lldynamic.getChildCount(); i++) {

                    View child = lldynamic.getChildAt(i);

                    Boolean b = false;

                    if (child instanceof MaterialSpinner) {

                        MaterialSpinner st = (MaterialSpinner) child;

                        // Unanswered means the selection reads "Select Score" or equals the
                        // spinner's tag, its title. Every spinner built here has a tag, which the
                        // second check dereferences.
                        if (((st.getTag() != null) && st.getSelectedItem().toString().equalsIgnoreCase("Select Score")) || st.getSelectedItem().toString().equalsIgnoreCase(st.getTag().toString())) {
                            b = false;
                            st.setError("Field Required");
                        } else {
                            b = true;
                            st.setError(null);

                            parameterHashMap.put(String.valueOf(st.getId()),st.getSelectedItem().toString());
                        }

                    } else {

                        // Children that are not spinners never count as failures.
                        b = true;

                    }

                    if (b == false) {
                        flag = flag + 1;
                    }

                }

                // flag counts failures only so that any non-zero total returns false.
                if (flag != 0) {
                    isDynamicField = false;
                }

            }
        }

        return isDynamicField;

    }

    /**
     * Walks the alternating spinner and date-layout children of llTraining. Answered spinners go
     * into trainingHashMap and accepted dates into trainingDateHashMap, both keyed by training ID.
     */
    public Boolean validateTraining()
    {

        Boolean isTraining = true;

        if(llTraining != null){

            if(llTraining.getChildCount() != 0) {

                int flag = 0;

                for (int i = 0; i < llTraining.getChildCount(); i++) {

                    View child = llTraining.getChildAt(i);

                    // b judges spinner children and b1 judges layout children. Each is set true
                    // for the other kind, so a child can fail only its own check.
                    Boolean b = false;
                    Boolean b1 = false;

                    if (child instanceof MaterialSpinner) {

                        MaterialSpinner st = (MaterialSpinner) child;

                        if (((st.getTag() != null) && st.getSelectedItem().toString().equalsIgnoreCase("Select Score")) || st.getSelectedItem().toString().equalsIgnoreCase(st.getTag().toString())) {
                            b = false;
                            st.setError("Field Required");
                        } else {
                            b = true;
                            st.setError(null);

                            trainingHashMap.put(String.valueOf(st.getId()),st.getSelectedItem().toString());
                        }

                    } else {

                        b = true;

                    }

                    if(child instanceof TextInputLayout){

                        b1 = true;

                        TextInputLayout et = (TextInputLayout) child;

                        String spinnerVal = "";

                        if(trainingHashMap != null){

                            // This works only because the spinner with the same ID was visited
                            // first. spinnerVal is null when that spinner was unanswered, and then
                            // no date is required.
                            spinnerVal = trainingHashMap.get(String.valueOf(et.getId()));

                            System.out.println("ID = " + String.valueOf(et.getId()) + " training = " + spinnerVal);

                        }

                        // A training date is only required when the training is marked as trained
                        if(TextUtils.isEmpty(et.getEditText().getText().toString().trim()) && spinnerVal != null && spinnerVal.equalsIgnoreCase("Trained")){
                            b1 = false;
                            et.setError("Field Required");
                        }else{
                            b1 = true;
                            et.setError(null);

                            // Dates are keyed by the layout ID, which is the training ID. An
                            // entry is stored even when the text is empty.
                            trainingDateHashMap.put(String.valueOf(et.getId()),et.getEditText().getText().toString());
                        }

                    }else{

                        b1 = true;

                    }

                    if((b ==false) || (b1 == false)) {
                        flag = flag + 1;
                    }

                }

                if (flag != 0) {
                    isTraining = false;
                }

            }
        }

        return isTraining;

    }

    /**
     * Matches by trimmed, case-insensitive item text over positions 0 to getCount() - 1. For
     * example, a match at position 2 returns 3, which populateDesignation passes to setSelection
     * and, less one, to jobRoleList.get; no match returns 0.
     */
    private int getSpinnerIndex(MaterialSpinner myspinner, String myString)
    {
//returns the index of the string to be set for the spinner

        System.out.println("Spinner Count ---- " + myspinner.getCount());

        int index = 0;

        for (int i = 0; i <= myspinner.getCount()-1; i++)
        {

            if (myspinner.getItemAtPosition(i).toString().trim().equalsIgnoreCase(myString))
            {
                index = i + 1;
                break;
            }
        }
        return index;
    }

    /**
     * The same scan without the +1: a match at position 2 returns 2, and a match on the first item
     * and no match both return 0.
     */
    private int getSpinnerIndex1(MaterialSpinner myspinner, String myString)
    {
//returns the index of the string to be set for the spinner

        System.out.println("Spinner Count ---- " + myspinner.getCount());

        int index = 0;

        for (int i = 0; i <= myspinner.getCount()-1; i++)
        {

            if (myspinner.getItemAtPosition(i).toString().trim().equalsIgnoreCase(myString))
            {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Skips the dialog when the activity is already finishing. OK dismisses the dialog and
     * finishes this activity.
     */
    private void showSyncConfirmDialog(){

        if (!((Activity) mContext).isFinishing()) {

            SweetAlertDialog pDialog = new SweetAlertDialog(EmployeeUpdateActivity.this, SweetAlertDialog.SUCCESS_TYPE);

            pDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            pDialog.setTitleText("Employee Update Successfully").setConfirmText("OK")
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

    /**
     * The same guard; OK only dismisses, leaving the form open for corrections.
     */
    private void showWarningDialog(){

        if (!((Activity) mContext).isFinishing()) {

            SweetAlertDialog pDialog = new SweetAlertDialog(EmployeeUpdateActivity.this, SweetAlertDialog.WARNING_TYPE);

            pDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            pDialog.setTitleText("Please provide all the required fields").setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                            sweetAlertDialog.dismiss();

                        }
                    })
                    .show();
        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    @Override
    protected int getLayoutResourceId() {
        // The layout is the one named for employee creation; onCreate relabels its button as
        // Update.
        return R.layout.activity_create_employee;
    }
}
