/*
 * Tests the v1 manpower screens. jobList() is the shared entry point: it starts an audit for
 * dealer 201, opens the Manpower category and enters 1000 monthly services and 100 PDIs. It then
 * builds AuditManpowerJobLIst2 from the intent the volumes screen started. That helper sets the
 * auditId and home fields, so every test that reads them calls it first. Tests then map, create
 * and edit employees through the employee screens, save from the job list or volumes screen, and
 * check the required counts, scores and rows that ManpowerAuditDetailsDB, ManpowerAuditSummaryDB
 * and the employee helpers store.
 */
package com.zentedex.service.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.service.ManpowerAuditDetailsDB;
import com.zentedex.service.database.helpers.service.ManpowerAuditSummaryDB;
import com.zentedex.service.database.helpers.service.ManpowerDealerEmployeeMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerEmpParamMapDB;
import com.zentedex.service.database.helpers.service.UserAuditJobRoleTrainingDB;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.service.ManpowerAuditSummary;
import com.zentedex.service.modal.service.ManpowerDealerEmployeeMaster;
import com.zentedex.service.modal.service.UserAuditJobRoleTraining;

import fr.ganfra.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

import static com.zentedex.service.testing.Screen.next;
import static com.zentedex.service.testing.Screen.laidOutRowView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The v1 manpower audit: volumes, the staff each job role needs, dealer employees and their mapping. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class V1ManpowerTest {
    /**
     * Helper for the seeded database, set before each test.
     */
    private DBHelper db;
    /**
     * Local id of the audit jobList() started; null until it runs.
     */
    private String auditId;
    /**
     * The volumes screen jobList() opened; tests come back to it after the job list.
     */
    private AuditManpowerHomeScreen home;

    /**
     * Runs before each test; the employee tests rely on the 2 seeded employees of dealer 201.
     */
    @Before
    public void setUp() throws Exception {
        db = Fixtures.syncedAuditor();
    }

    /** The manpower job list of a new audit of dealer 201 with 1000 services a month (40 a day). */
    private ActivityController<AuditManpowerJobLIst2> jobList() throws Exception {
        // The category list is built from the start intent, so its own intent carries the
        // "userAuditMaster" parcelable that auditId is read from.
        ActivityController<AuditCategoryList> categories = Robolectric.buildActivity(AuditCategoryList.class,
                Fixtures.startV1Audit(Fixtures.v1AuditDashboardIntent(db), "201")).setup();
        auditId = ((UserAuditMaster) categories.get().getIntent().getParcelableExtra("userAuditMaster")).getID();
        Fixtures.tapRow(categories.get().findViewById(R.id.my_recycler_view), 2); // Manpower
        home = next(categories.get(), AuditManpowerHomeScreen.class);
        ((EditText) home.findViewById(R.id.etServiceVolume)).setText("1000");
        ((EditText) home.findViewById(R.id.etPDIVolumne)).setText("100");
        // Both daily figures are the monthly figure divided by 25: 1000 gives 40 and 100 gives 4.
        assertEquals("40", ((TextView) home.findViewById(R.id.etDailyService)).getText().toString());
        assertEquals("4", ((TextView) home.findViewById(R.id.etDailyPDI)).getText().toString());
        home.findViewById(R.id.btnNext).performClick();
        // Next only starts the job list; the test builds it from the started intent.
        ActivityController<AuditManpowerJobLIst2> jobs = Robolectric.buildActivity(AuditManpowerJobLIst2.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // Idling the main looper lets posted loading work finish before any row is read.
        shadowOf(Looper.getMainLooper()).idle();
        return jobs;
    }

    /**
     * Text of a view inside a laid-out list row of the given activity.
     */
    private static String text(android.app.Activity activity, int row, int id) {
        return ((TextView) laidOutRowView(activity, row, id)).getText().toString();
    }

    /** Picks the item shown as text (the spinner's positions count its hint row first, when it has one). */
    private static void select(MaterialSpinner spinner, String text) {
        // Each position is compared, so the last match wins and an unknown text leaves the
        // selection unchanged.
        for (int i = 0; i < spinner.getCount(); i++) {
            // When the spinner has a hint, its selection index is one past the item index, for
            // example item 1 becomes selection 2.
            if (spinner.getItemAtPosition(i).toString().equals(text)) spinner.setSelection(spinner.getHint() == null ? i : i + 1);
        }
        // Idling runs the selection listener, so fields that depend on it update before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachJobRoleNeedsStaffByItsRuleAndTheAuditSavesOnlyWithAnEmployee() throws Exception {
        ActivityController<AuditManpowerJobLIst2> jobs = jobList();
        assertEquals("Service Advisors", ((TextView) laidOutRowView(jobs.get(), 0, R.id.txtJobRole)).getText().toString().split("\\(")[0]);
        // At 40 services a day the rules give 40/20 = 2 advisors, 40/5 = 8 technicians and 40/40 =
        // 1 supervisor.
        assertEquals("2", text(jobs.get(), 0, R.id.txtManpowerRequired)); // one per 20 a day
        assertEquals("8", text(jobs.get(), 1, R.id.txtManpowerRequired)); // PM technicians: one per 5
        assertEquals("1", text(jobs.get(), 2, R.id.txtManpowerRequired)); // floor supervisors: one per 40
        // Saving with no employee mapped only shows the warning and stores no detail rows.
        jobs.get().findViewById(R.id.btnSave).performClick();
        assertEquals("Add atleast one employee", Fixtures.latestDialogText());
        assertEquals(0, ManpowerAuditDetailsDB.getAllManpowerDetails(db, auditId).size());

        // Add on the Service Advisors row opens the employee list for that role.
        laidOutRowView(jobs.get(), 0, R.id.btnAddResource).performClick();
        EmployeeListActivity employees = next(jobs.get(), EmployeeListActivity.class);
        assertEquals("Anil Kumar", text(employees, 1, R.id.txtEmpName));
        laidOutRowView(employees, 1, R.id.btnAddResource).performClick();
        // Mapping an employee turns that row's button text into "Mapped".
        assertEquals("Mapped", text(employees, 1, R.id.btnAddResource));
        // Pause and resume make the job list recount the mapped staff.
        jobs.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(jobs.get(), 0, R.id.txtNoOfAvailable));
        assertEquals("5/10", text(jobs.get(), 0, R.id.txtNoOfAvailibilty)); // 1 of the 2 needed
        jobs.get().findViewById(R.id.btnSave).performClick();
        assertEquals("Audit Updated Successfully", Fixtures.latestDialogText());
        // A successful save stores one detail row for each of the 3 job roles, not only the role
        // that has an employee.
        assertEquals(3, ManpowerAuditDetailsDB.getAllManpowerDetails(db, auditId).size());
        // The summary's weightage is stored as the same text as the dealer score shown on the
        // first row.
        assertEquals(text(jobs.get(), 0, R.id.txtDealerScore), ManpowerAuditSummaryDB.getManpowerSummary(db, auditId).getWeightage());
    }

    /** The older job list keeps a role whose count comes from the volumes though its parent role (Works Manager) is not in the audit. */
    @Test
    public void theOlderJobListKeepsACountedRoleWithoutItsParentRole() throws Exception {
        // The older screen is opened with the same extras by copying the job list's intent and
        // changing only its target class.
        Intent open = new Intent(jobList().get().getIntent()).setClass(home, AuditManpowerJobLIst1.class);
        AuditManpowerJobLIst1 older = Robolectric.buildActivity(AuditManpowerJobLIst1.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((RecyclerView) older.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
        assertEquals("Floor Supervisors", ((TextView) laidOutRowView(older, 2, R.id.txtJobRole)).getText().toString().split("\\(")[0]);
        // With the same 40 a day, this screen requires 2 floor supervisors where the newer list
        // requires 1.
        assertEquals("2", text(older, 2, R.id.txtManpowerRequired)); // one per 20 a day on this screen
    }

    @Test
    public void aNewEmployeeIsValidatedAndTakesTheExperienceBandOfItsJoiningDate() throws Exception {
        ActivityController<AuditManpowerJobLIst2> jobs = jobList();
        laidOutRowView(jobs.get(), 0, R.id.btnAddResource).performClick(); // Service Advisors
        EmployeeListActivity employees = next(jobs.get(), EmployeeListActivity.class);
        employees.findViewById(R.id.btnCreate).performClick();
        EmployeeCreateActivity create = next(employees, EmployeeCreateActivity.class);
        // Creating with an empty form shows the dialog, sets an error on the qualification spinner
        // and adds no employee, so the count stays at the seeded 2.
        create.findViewById(R.id.btnCreate).performClick();
        assertEquals("Please provide all the required fields", Fixtures.latestDialogText());
        MaterialSpinner qualification = create.findViewById(R.id.spQualification);
        assertEquals("Qualification is mandatory", qualification.getError().toString()); // shown under the field
        assertEquals(2, ManpowerDealerEmployeeMasterDB.getAllDealerEmployee(db, "201").size());

        ((EditText) create.findViewById(R.id.empName)).setText("Ravi Jain");
        select(qualification, "Diploma");
        // Tapping the joining date opens a date picker; setting it four years back and confirming
        // fills the field.
        create.findViewById(R.id.etJoiningDate).performClick();
        Calendar joined = Calendar.getInstance();
        joined.add(Calendar.YEAR, -4);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(joined.get(Calendar.YEAR), joined.get(Calendar.MONTH), joined.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The joining date alone picks the experience band: four years falls in "3 to 5 years".
        assertEquals("3 to 5 years", ((MaterialSpinner) create.findViewById(R.id.spExperience)).getSelectedItem().toString());
        // The first child of the training container is the spinner for the role's first training
        // entry.
        select((MaterialSpinner) ((LinearLayout) create.findViewById(R.id.llTraining)).getChildAt(0), "Untrained");
        create.findViewById(R.id.btnCreate).performClick();
        assertEquals("Employee Created Successfully", Fixtures.latestDialogText());
        // A successful create clears the error set by the first, failed attempt.
        assertNull(qualification.getError());

        ManpowerDealerEmployeeMaster created = null;
        ArrayList<ManpowerDealerEmployeeMaster> all = ManpowerDealerEmployeeMasterDB.getAllDealerEmployee(db, "201");
        for (ManpowerDealerEmployeeMaster e : all) if (e.getName().equals("Ravi Jain")) created = e;
        assertNotNull(created);
        // The employee stores the ids behind the chosen experience, role and qualification, not
        // their display texts.
        assertEquals("2", created.getExperienceID());
        assertEquals("1", created.getDesignation());
        assertEquals("2", created.getQualification());
        assertEquals(2, ManpowerEmpParamMapDB.getAllParameters(db, created.getID()).size()); // both of the role's parameters
    }

    @Test
    public void anEmployeeOpensForEditingWithItsSavedValuesAndIsUpdated() throws Exception {
        ActivityController<AuditManpowerJobLIst2> jobs = jobList();
        // Row 1 is PM Technicians, whose employee list starts with a seeded employee.
        laidOutRowView(jobs.get(), 1, R.id.btnAddResource).performClick(); // PM Technicians
        EmployeeListActivity employees = next(jobs.get(), EmployeeListActivity.class);
        assertEquals("Meena Patil", text(employees, 0, R.id.txtEmpName));
        laidOutRowView(employees, 0, R.id.btnEdit).performClick();
        EmployeeUpdateActivity update = next(employees, EmployeeUpdateActivity.class);
        // The edit screen presets its spinners and parameter fields from the saved employee.
        assertEquals("Diploma", ((MaterialSpinner) update.findViewById(R.id.spQualification)).getSelectedItem().toString());
        assertEquals("More than 5 years", ((MaterialSpinner) update.findViewById(R.id.spExperience)).getSelectedItem().toString());
        LinearLayout parameters = update.findViewById(R.id.lldynamic);
        assertEquals("Good Score", ((MaterialSpinner) parameters.getChildAt(0)).getSelectedItem().toString());

        ((EditText) update.findViewById(R.id.empName)).setText("Meena R Patil");
        update.findViewById(R.id.btnCreate).performClick();
        assertEquals("Employee Update Successfully", Fixtures.latestDialogText());
        // The update rewrites the existing row in place, so the first employee of dealer 201 now
        // has the new name.
        assertEquals("Meena R Patil", ManpowerDealerEmployeeMasterDB.getAllDealerEmployee(db, "201").get(0).getName());
    }

    @Test
    public void savingTheJobListThenGoingBackStoresEachJobRoleOnce() throws Exception {
        ActivityController<AuditManpowerJobLIst2> jobs = jobList();
        laidOutRowView(jobs.get(), 0, R.id.btnAddResource).performClick();
        laidOutRowView(next(jobs.get(), EmployeeListActivity.class), 1, R.id.btnAddResource).performClick(); // Anil Kumar
        jobs.get().findViewById(R.id.btnSave).performClick();
        assertEquals(3, ManpowerAuditDetailsDB.getAllManpowerDetails(db, auditId).size());
        // Going back after a save must not store the job roles a second time, so the count stays
        // at 3.
        jobs.get().onBackPressed();
        assertEquals(3, ManpowerAuditDetailsDB.getAllManpowerDetails(db, auditId).size());
    }

    @Test
    public void theVolumesScreenSavesItsVolumesAndKeepsWhatTheJobListSaved() throws Exception {
        // Going back from the job list stores its scores as submitted before the volumes are
        // changed.
        jobList().get().onBackPressed(); // the job list stores its scores, submitted
        ((EditText) home.findViewById(R.id.etServiceVolume)).setText("1200");
        home.findViewById(R.id.btnSave).performClick();
        assertEquals("Audit Saved Successfully", Fixtures.latestDialogText());
        ManpowerAuditSummary summary = ManpowerAuditSummaryDB.getManpowerSummary(db, auditId);
        assertEquals("1200", summary.getAvgMonthlyServiceVolume());
        // The daily volume is recomputed on save: 1200 / 25 = 48.
        assertEquals("48", summary.getAvgDailyServiceVolume());
        // Saving the volumes keeps the submit flag the job list set instead of resetting it.
        assertEquals("Y", summary.getIsSubmit());
    }

    @Test
    @Config(qualifiers = "+de")
    public void theJobListScoresWhereTheDecimalSeparatorIsAComma() throws Exception {
        ActivityController<AuditManpowerJobLIst2> jobs = jobList();
        laidOutRowView(jobs.get(), 0, R.id.btnAddResource).performClick();
        laidOutRowView(next(jobs.get(), EmployeeListActivity.class), 1, R.id.btnAddResource).performClick(); // Anil Kumar
        jobs.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(jobs.get(), 0, R.id.txtNoOfAvailable));
        assertEquals("5/10", text(jobs.get(), 0, R.id.txtNoOfAvailibilty));
    }

    @Test
    public void aJobRoleTrainingRecordStoresItsTrainingIdApartFromItsValue() {
        UserAuditJobRoleTraining training = new UserAuditJobRoleTraining();
        training.setTrainingID("7");
        training.setTrainingValue("trained");
        // The id returned by the add call becomes the record's id, so the raw query and the later
        // update address the same row.
        training.setID(String.valueOf(UserAuditJobRoleTrainingDB.addUserAuditJobRoleTraining(training, db)));
        String trainingId = "SELECT training_id FROM dss_user_audit_job_role_training WHERE id = ?";
        assertEquals("7", DatabaseUtils.stringForQuery(db.getReadableDatabase(), trainingId, new String[]{training.getID()}));
        training.setTrainingValue("Untrained");
        UserAuditJobRoleTrainingDB.updateUserAuditJobRoleTraining(training, db);
        // After updating only the training value, training_id still holds "7", so the update keeps
        // the two columns apart.
        assertEquals("7", DatabaseUtils.stringForQuery(db.getReadableDatabase(), trainingId, new String[]{training.getID()}));
    }
}
