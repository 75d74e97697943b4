/*
 * Runs the audit submission path in Robolectric, with each test building its own synced auditor
 * database through Fixtures. The steps chain as Fixtures.startAudit, answeredAudit, deviations and
 * actionPlan, each starting from the previous step's result. The checks cover the Submit gate, the
 * deviation list and its filters, what the action plan writes to the database, and the submitted
 * audit's composite sheet and read-only plan. The helpers below the tests fill a manual plan row,
 * read the visible deviation texts, find a spinner entry and locate the composite total row.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Spinner;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.TestDb;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Audit_Action_PlanDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.V2AuditActionPlan;
import com.zentedex.service.testing.Screen;
import com.zentedex.service.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Submitting an audit: the category list's Submit, the deviation list (questions under the configured
 * minimum result), the action plan that completes the audit, and the submitted audit's composite score
 * and read-only plan.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitAuditTest {

    @Test
    public void submitNeedsEveryCategorySaved() throws Exception {
        // A just-started audit has no saved categories, so Submit must stop at the dialog.
        DBHelper db = Fixtures.syncedAuditor();
        V2AuditCategoryList list = Robolectric.buildActivity(V2AuditCategoryList.class, Fixtures.startAudit(db, Fixtures.DEALER)).setup().get();
        list.findViewById(R.id.btnSubmitAudit).performClick();
        assertEquals("Please save all questions", Fixtures.latestDialogText());
        // No screen is started while categories are unsaved.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    /** The manpower home screen's save marks operation and statutory saved by their own questions, not by warranty's pages. */
    @Test
    public void manpowerSaveLeavesOperationAndStatutoryOpenWhileTheirQuestionsAreUnsaved() throws Exception {
        DBHelper db = Fixtures.syncedAuditor();
        Intent audit = Fixtures.startAudit(db, Fixtures.DEALER);
        String uamId = Fixtures.uamId(audit);
        db.getWritableDatabase().execSQL("UPDATE v2_user_audit_warranty_row_data SET is_saved = 'Y' WHERE user_audit_id = ?", new Object[]{uamId}); // all 5 warranty pages saved

        // The manpower home gets category 1's map row and the audit master, just as the category
        // list would pass them.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), V2ManpowerHomeScreenActivity.class)
                .putExtra("uacm", V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, uamId, "1").get(0))
                .putExtra("uam", audit.<V2UserAuditMaster>getParcelableExtra("userAuditMaster"));
        V2ManpowerHomeScreenActivity home = Robolectric.buildActivity(V2ManpowerHomeScreenActivity.class, open).setup().get();
        View form = home.getWindow().getDecorView();
        // Each field is paired with the figure at the same index, so the two arrays must stay the
        // same length and order.
        int[] fields = {R.id.txtmonthly_acc_vehicles_pased, R.id.txtavg_daily_pickup_drop, R.id.txtmonthly_sales_valume,
                R.id.txtno_of_asd, R.id.txtno_vehicles_attended_in_month, R.id.txtworking_days};
        String[] figures = {"5", "10", "100", "2", "500", "25"};
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(figures[i]);
        form.findViewById(R.id.btnSave).performClick();
        // Waiting for the next screen shows that the save has finished. This also consumes that
        // intent.
        StandIn.idleUntil(() -> shadowOf(home).getNextStartedActivity() != null);

        // Categories 9 and 11 stay unsubmitted even though every warranty page was marked saved
        // above.
        assertEquals("N", V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, uamId, "9").get(0).getIsSubmit());
        assertEquals("N", V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, uamId, "11").get(0).getIsSubmit());
    }

    @Test
    public void deviationListsQuestionsUnderTheMinimumWithFilterAndSearch() throws Exception {
        DBHelper db = Fixtures.syncedAuditor();
        V2MinimumResultQuestionDeviationActivity deviations = Fixtures.deviations(Fixtures.answeredAudit(db));

        // 60 % is the configured minimum: 4 of 10 and 0 of 5 fall under it, and so does the checklist's 0
        assertEquals(Arrays.asList("Service advisors", "Workshop bays marked and numbered",
                "Job card opened with customer's complaints recorded"), shown(deviations));

        // The category filter narrows the deviation list to one category.
        Spinner category = deviations.findViewById(R.id.spinner);
        category.setSelection(categoryPosition(category, "Infrastructure"));
        // Idling lets the spinner's selection callback refilter before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Workshop bays marked and numbered"), shown(deviations));

        // The filter is set back to position 0 before searching.
        category.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((SearchView) deviations.findViewById(R.id.searchView)).setQuery("JOB CARD", false);
        assertEquals(Arrays.asList("Job card opened with customer's complaints recorded"), shown(deviations));
    }

    @Test
    public void actionPlanSubmitCompletesTheAudit() throws Exception {
        DBHelper db = Fixtures.syncedAuditor();
        Intent audit = Fixtures.answeredAudit(db);
        V2NewActionPlanActivity plan = Fixtures.actionPlan(Fixtures.deviations(audit));

        // a manual row's target date starts today
        plan.findViewById(R.id.llMain).findViewById(R.id.edtTargetDate).performClick();
        // Tapping the manual row's target date opens a date picker.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        long min = picker.getDatePicker().getMinDate(), now = System.currentTimeMillis();
        // The minimum date must be at or before now and less than 60 seconds earlier, so it is set
        // to the current time.
        assertTrue(min <= now && now - min < 60000);
        picker.dismiss();

        // one manual row kept, one added and removed again
        addManualRow(plan, "Hire a service advisor", "Works manager");
        addManualRow(plan, "Paint the bay numbers", "Supervisor");
        RecyclerView rows = Screen.laidOut(plan.findViewById(R.id.my_recycler_view));
        // The plan already had one deviation row, and with the two manual rows it holds three.
        assertEquals(3, rows.getAdapter().getItemCount());
        // The row at position 2 is the second manual row, so only "Hire a service advisor" is
        // kept.
        rows.getChildAt(2).findViewById(R.id.btnDelete).performClick();

        plan.findViewById(R.id.btnActionPlanSubmit).performClick();
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Audit Submitted Successfully", Fixtures.latestDialogText());

        // Two plans are stored: the deviation row as OLD with 30 days' target and its remark, then
        // the kept manual row as NEW and INCOMPLETE.
        ArrayList<V2AuditActionPlan> stored = V2_New_Audit_Action_PlanDB.getAllAuditActionPlan(db, Fixtures.uamId(audit));
        assertEquals(2, stored.size());
        assertEquals("Service advisors", stored.get(0).getAction_details());
        assertEquals("OLD", stored.get(0).getType());
        assertEquals("Works manager", stored.get(0).getResponsibility());
        assertEquals(Fixtures.inDays(30), stored.get(0).getTarget_date());
        assertEquals("Recruit one more advisor", stored.get(0).getRemark());
        assertEquals("Hire a service advisor", stored.get(1).getAction_details());
        assertEquals("NEW", stored.get(1).getType());
        assertEquals("INCOMPLETE", stored.get(1).getAction());
        // Submitting sets the action-plan flag to 1 and the complete flag to Y.
        assertEquals(1, V2UserAuditMasterDB.getActionPlanFlag(db, Fixtures.uamId(audit)));
        assertEquals("Y", V2UserAuditMasterDB.getAuditCompleteFlag(db, Fixtures.uamId(audit)));
        V2UserAuditMaster completed = V2UserAuditMasterDB.getAllCompletedAudits(db, "Y").get(0);
        // The completed audit scores 81.5 out of a weightage of 100.0 and has an end date.
        assertEquals("81.5", completed.getScore());
        assertEquals("100.0", completed.getWeightage());
        assertFalse(completed.getAuditedEndDate().isEmpty());

        // Confirming the success dialog returns to the dashboard.
        Screen.clickConfirm(done);
        assertEquals(V2DashboardActivity.class.getName(), shadowOf(plan).getNextStartedActivity().getComponent().getClassName());
    }

    /** An answered, completed audit: its composite sheet and read-only plan from the submitted list. */
    @Test
    public void submittedAuditShowsCompositeScoreAndPlan() throws Exception {
        DBHelper db = Fixtures.syncedAuditor();
        Intent audit = Fixtures.answeredAudit(db);
        V2NewActionPlanActivity plan = Fixtures.actionPlan(Fixtures.deviations(audit));
        // The plan is submitted without manual rows, which completes the audit.
        plan.findViewById(R.id.btnActionPlanSubmit).performClick();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), V2NewSubmittedAuditListActivity.class)
                .putExtra("auditMaster", Fixtures.audit(db, Fixtures.CATEGORY_AUDIT));
        V2NewSubmittedAuditListActivity submitted = Robolectric.buildActivity(V2NewSubmittedAuditListActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View row = Screen.laidOut(submitted.findViewById(R.id.my_recycler_view)).getChildAt(0);

        row.findViewById(R.id.btnViewCompositeScore).performClick();
        V2CompositeScoreActivity composite = Robolectric.buildActivity(V2CompositeScoreActivity.class,
                shadowOf(submitted).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String completion = ((V2UserAuditMaster) audit.getParcelableExtra("userAuditMaster")).getCompletiondate();
        // The year is read from index 6 of the completion date. With 2024 the period is "1/04/2023
        // to 31/03/2024"; the day and month do not change it.
        int year = Integer.parseInt(completion.substring(6));
        assertEquals("1/04/" + (year - 1) + " to 31/03/" + year, Screen.text(composite, R.id.txtAssessmentPeriod));
        assertEquals("Asha", Screen.text(composite, R.id.txtASMName));
        // The category rows reuse the total row's ids, so the total row is found by its position.
        View total = totalRow(composite);
        assertEquals("100", Screen.text(total, R.id.txtMaxScore));
        assertEquals("81.5", Screen.text(total, R.id.txtActualScore));
        // 81.5 out of 100 rounds to "82 %".
        assertEquals("82 %", Screen.text(total, R.id.txtPerScore));
        View facility = Screen.laidOut(composite.findViewById(R.id.my_recycler_view)).getChildAt(1);
        assertEquals("Facility", Screen.text(facility, R.id.lblCategoryName));
        assertEquals("30 %", Screen.text(facility, R.id.txtWeightage));
        assertEquals("25", Screen.text(facility, R.id.txtActualScore));
        // Facility weighs 30 and scores 25, and 25 / 30 = 83.3 rounds to "83 %".
        assertEquals("83 %", Screen.text(facility, R.id.txtPerScore));

        row.findViewById(R.id.btnViewActionPlan).performClick();
        V2NewActionPlanActivity readOnly = Robolectric.buildActivity(V2NewActionPlanActivity.class,
                shadowOf(submitted).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // In read-only mode the manual-entry form and Submit are hidden, and each row is disabled
        // with no delete button.
        assertEquals(View.GONE, readOnly.findViewById(R.id.llMain).getVisibility());
        assertEquals(View.GONE, readOnly.findViewById(R.id.btnActionPlanSubmit).getVisibility());
        View planRow = Screen.laidOut(readOnly.findViewById(R.id.my_recycler_view)).getChildAt(0);
        assertEquals("Service advisors", Screen.text(planRow, R.id.edtActionDetails));
        assertFalse(planRow.findViewById(R.id.edtActionDetails).isEnabled());
        assertEquals(View.GONE, planRow.findViewById(R.id.btnDelete).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    private static void addManualRow(V2NewActionPlanActivity plan, String details, String responsibility) {
        // The form's fields are looked up inside llMain, the manual-entry area, because the plan
        // rows reuse the same ids.
        View form = plan.findViewById(R.id.llMain);
        ((EditText) form.findViewById(R.id.edtActionDetails)).setText(details);
        ((EditText) form.findViewById(R.id.edtResponsibilty)).setText(responsibility);
        ((EditText) form.findViewById(R.id.edtTargetDate)).setText(Fixtures.inDays(10));
        // Add turns the form's values into a new row in the plan list.
        form.findViewById(R.id.btnAdd).performClick();
    }

    private static List<String> shown(V2MinimumResultQuestionDeviationActivity deviations) throws Exception {
        // Only the laid-out child rows are read, so the result is the rows currently shown after
        // any filter or search.
        RecyclerView rows = Screen.laidOut(deviations.findViewById(R.id.minimum_result_question_rView));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The deviation rows show their question text in the view with id edtActionDetails.
            texts.add(Screen.text(rows.getChildAt(i), R.id.edtActionDetails));
        }
        return texts;
    }

    private static int categoryPosition(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // A missing entry throws AssertionError, which fails the test with the category name
            // instead of leaving it at position -1.
            if (name.equals(spinner.getItemAtPosition(i))) return i;
        }
        throw new AssertionError("no category " + name);
    }

    /** The composite sheet's total row (below the category rows, which hold the same ids). */
    private static View totalRow(V2CompositeScoreActivity composite) {
        View back = composite.findViewById(R.id.btnBack);
        ViewGroup screen = (ViewGroup) back.getParent();
        // The total row sits directly before the Back button in the same parent, so this breaks if
        // the layout order changes.
        return screen.getChildAt(screen.indexOfChild(back) - 1);
    }

    /** Updating one of an audit's action plans, as read back, leaves the audit's other plan as it was. */
    @Test
    public void updatingOneActionPlanKeepsTheAuditsOtherPlans() {
        // An empty database, so only the two plans added below exist for audit 1.
        DBHelper db = TestDb.fresh();
        for (String details : new String[]{"Hire a service advisor", "Paint the bay numbers"}) {
            V2AuditActionPlan plan = new V2AuditActionPlan();
            plan.setUser_audit_id("1");
            plan.setAction_details(details);
            plan.setAction("INCOMPLETE");
            V2_New_Audit_Action_PlanDB.addActionPlan(plan, db);
        }
        V2AuditActionPlan first = V2_New_Audit_Action_PlanDB.getAllAuditActionPlan(db, "1").get(0);
        first.setAction("COMPLETE");
        // updateActionPlan returns true once the row is updated.
        assertTrue(V2_New_Audit_Action_PlanDB.updateActionPlan(first, db));

        ArrayList<V2AuditActionPlan> stored = V2_New_Audit_Action_PlanDB.getAllAuditActionPlan(db, "1");
        assertEquals("COMPLETE", stored.get(0).getAction());
        // Reading back by index assumes the plans return in insertion order; the second plan keeps
        // its details and its INCOMPLETE state.
        assertEquals("Paint the bay numbers", stored.get(1).getAction_details());
        assertEquals("INCOMPLETE", stored.get(1).getAction());
    }
}
