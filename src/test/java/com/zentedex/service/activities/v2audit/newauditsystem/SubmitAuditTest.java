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
import android.widget.TextView;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditQuestionMasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Audit_Action_PlanDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;
import com.zentedex.service.modal.v2_new_service.V2AuditActionPlan;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Submitting an audit: the category list's Submit, the deviation list (questions under the configured
 * minimum result), the action plan that completes the audit, and the submitted audit's composite score
 * and read-only plan.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitAuditTest {

    /** Category weighted scores an answered audit holds (leaves and their parents' roll-ups). */
    static final String[][] SCORES = {{"1", "14"}, {"2", "25"}, {"3", "10"}, {"6", "10"}, {"7", "5"},
            {"4", "27.5"}, {"8", "10"}, {"10", "7.5"}, {"9", "10"}, {"5", "15"}, {"11", "15"}};

    @Test
    public void submitNeedsEveryCategorySaved() throws Exception {
        DBHelper db = Fixtures.syncedAuditor();
        V2AuditCategoryList list = categoryList(Fixtures.startAudit(db, Fixtures.DEALER));
        list.findViewById(R.id.btnSubmitAudit).performClick();
        assertEquals("Please save all questions", Fixtures.latestDialogText());
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void deviationListsQuestionsUnderTheMinimumWithFilterAndSearch() throws Exception {
        DBHelper db = Fixtures.syncedAuditor();
        V2MinimumResultQuestionDeviationActivity deviations = deviations(answeredAudit(db));

        // 60 % is the configured minimum: 4 of 10 and 0 of 5 fall under it, and so does the checklist's 0
        assertEquals(Arrays.asList("Service advisors", "Workshop bays marked and numbered",
                "Job card opened with customer's complaints recorded"), shown(deviations));

        Spinner category = deviations.findViewById(R.id.spinner);
        category.setSelection(categoryPosition(category, "Infrastructure"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Workshop bays marked and numbered"), shown(deviations));

        category.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((SearchView) deviations.findViewById(R.id.searchView)).setQuery("JOB CARD", false);
        assertEquals(Arrays.asList("Job card opened with customer's complaints recorded"), shown(deviations));
    }

    @Test
    public void actionPlanSubmitCompletesTheAudit() throws Exception {
        DBHelper db = Fixtures.syncedAuditor();
        Intent audit = answeredAudit(db);
        V2NewActionPlanActivity plan = actionPlan(deviations(audit));

        // one manual row kept, one added and removed again
        addManualRow(plan, "Hire a service advisor", "Works manager");
        addManualRow(plan, "Paint the bay numbers", "Supervisor");
        RecyclerView rows = laidOut(plan.findViewById(R.id.my_recycler_view));
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.getChildAt(2).findViewById(R.id.btnDelete).performClick();

        plan.findViewById(R.id.btnActionPlanSubmit).performClick();
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Audit Submitted Successfully", Fixtures.latestDialogText());

        ArrayList<V2AuditActionPlan> stored = V2_New_Audit_Action_PlanDB.getAllAuditActionPlan(db, uamId(audit));
        assertEquals(2, stored.size());
        assertEquals("Service advisors", stored.get(0).getAction_details());
        assertEquals("OLD", stored.get(0).getType());
        assertEquals("Works manager", stored.get(0).getResponsibility());
        assertEquals(inDays(30), stored.get(0).getTarget_date());
        assertEquals("Recruit one more advisor", stored.get(0).getRemark());
        assertEquals("Hire a service advisor", stored.get(1).getAction_details());
        assertEquals("NEW", stored.get(1).getType());
        assertEquals("INCOMPLETE", stored.get(1).getAction());
        assertEquals(1, V2UserAuditMasterDB.getActionPlanFlag(db, uamId(audit)));
        assertEquals("Y", V2UserAuditMasterDB.getAuditCompleteFlag(db, uamId(audit)));
        V2UserAuditMaster completed = V2UserAuditMasterDB.getAllCompletedAudits(db, "Y").get(0);
        assertEquals("81.5", completed.getScore());
        assertEquals("100.0", completed.getWeightage());
        assertFalse(completed.getAuditedEndDate().isEmpty());

        clickConfirm(done);
        assertEquals(V2DashboardActivity.class.getName(), shadowOf(plan).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void manualRowTargetDateStartsToday() throws Exception {
        DBHelper db = Fixtures.syncedAuditor();
        V2NewActionPlanActivity plan = actionPlan(deviations(answeredAudit(db)));

        plan.findViewById(R.id.llMain).findViewById(R.id.edtTargetDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        long min = picker.getDatePicker().getMinDate(), now = System.currentTimeMillis();
        assertTrue(min <= now && now - min < 60000);
    }

    /** An answered, completed audit: its composite sheet and read-only plan from the submitted list. */
    @Test
    public void submittedAuditShowsCompositeScoreAndPlan() throws Exception {
        DBHelper db = Fixtures.syncedAuditor();
        Intent audit = answeredAudit(db);
        V2NewActionPlanActivity plan = actionPlan(deviations(audit));
        plan.findViewById(R.id.btnActionPlanSubmit).performClick();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), V2NewSubmittedAuditListActivity.class)
                .putExtra("auditMaster", Fixtures.audit(db, Fixtures.CATEGORY_AUDIT));
        V2NewSubmittedAuditListActivity submitted = Robolectric.buildActivity(V2NewSubmittedAuditListActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View row = laidOut(submitted.findViewById(R.id.my_recycler_view)).getChildAt(0);

        row.findViewById(R.id.btnViewCompositeScore).performClick();
        V2CompositeScoreActivity composite = Robolectric.buildActivity(V2CompositeScoreActivity.class,
                shadowOf(submitted).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String completion = ((V2UserAuditMaster) audit.getParcelableExtra("userAuditMaster")).getCompletiondate();
        int year = Integer.parseInt(completion.substring(6));
        assertEquals("1/04/" + (year - 1) + " to 31/03/" + year, text(composite, R.id.txtAssessmentPeriod));
        assertEquals("Asha", text(composite, R.id.txtASMName));
        View total = totalRow(composite);
        assertEquals("100", text(total, R.id.txtMaxScore));
        assertEquals("81.5", text(total, R.id.txtActualScore));
        assertEquals("82 %", text(total, R.id.txtPerScore));
        View facility = laidOut(composite.findViewById(R.id.my_recycler_view)).getChildAt(1);
        assertEquals("Facility", text(facility, R.id.lblCategoryName));
        assertEquals("30 %", text(facility, R.id.txtWeightage));
        assertEquals("25", text(facility, R.id.txtActualScore));
        assertEquals("83 %", text(facility, R.id.txtPerScore));

        row.findViewById(R.id.btnViewActionPlan).performClick();
        V2NewActionPlanActivity readOnly = Robolectric.buildActivity(V2NewActionPlanActivity.class,
                shadowOf(submitted).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, readOnly.findViewById(R.id.llMain).getVisibility());
        assertEquals(View.GONE, readOnly.findViewById(R.id.btnActionPlanSubmit).getVisibility());
        View planRow = laidOut(readOnly.findViewById(R.id.my_recycler_view)).getChildAt(0);
        assertEquals("Service advisors", text(planRow, R.id.edtActionDetails));
        assertFalse(planRow.findViewById(R.id.edtActionDetails).isEnabled());
        assertEquals(View.GONE, planRow.findViewById(R.id.btnDelete).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * An audit for dealer 201 started from the audit dashboard, with every question answered and every
     * category saved (SCORES): full marks except "Service advisors" 4 of 10 and "Workshop bays" 0 of 5; the
     * checklist's first question scored 0, the others full. Returns the intent the dashboard opened its category list with.
     */
    public static Intent answeredAudit(DBHelper db) throws Exception {
        Intent start = Fixtures.startAudit(db, Fixtures.DEALER);
        V2UserAuditMaster audit = start.getParcelableExtra("userAuditMaster");
        for (V2_User_Audit_New_Question_Master q : V2_User_Audit_New_Question_MasterDB.getAllUserAuditQuestionMaster(db, audit.getUamId())) {
            q.setAchieved_score(q.getQuestion_id().equals("1001") ? "4" : q.getQuestion_id().equals("3002") ? "0" : q.getMax_score());
            q.setIsSaved("Y");
            V2_User_Audit_New_Question_MasterDB.updateUserAuditNewQuestionMaster(q, db);
        }
        for (V2UserAuditQuestionMaster q : V2UserAuditQuestionMasterDB.getAllV2UserAuditQuestionMasterByUserAuditId(db, audit.getUamId())) {
            q.setAnswer(q.getqId() == 1 ? "NO" : "YES");
            q.setScore(q.getqId() == 1 ? "0" : q.getWeightage());
            V2UserAuditQuestionMasterDB.updateV2UserAuditQuestionMaster(q, db);
        }
        for (V2_User_Audit_Category_Map c : V2_User_Audit_Category_MapDB.getAllCategoeyMap(db, audit.getUamId())) {
            for (String[] score : SCORES) {
                if (score[0].equals(c.getCategory_id())) c.setWeighted_score(score[1]);
            }
            c.setIsSubmit("Y");
            V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(c, db);
        }
        return start;
    }

    public static String uamId(Intent categoryList) {
        return ((V2UserAuditMaster) categoryList.getParcelableExtra("userAuditMaster")).getUamId();
    }

    static V2AuditCategoryList categoryList(Intent intent) {
        V2AuditCategoryList list = Robolectric.buildActivity(V2AuditCategoryList.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The category list's Submit, then the deviation screen it opens. */
    public static V2MinimumResultQuestionDeviationActivity deviations(Intent audit) {
        V2AuditCategoryList list = categoryList(audit);
        list.findViewById(R.id.btnSubmitAudit).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull(next);
        V2MinimumResultQuestionDeviationActivity deviations = Robolectric.buildActivity(V2MinimumResultQuestionDeviationActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return deviations;
    }

    /** Picks the first deviation row (responsibility, target date, remark) and submits the list. */
    public static V2NewActionPlanActivity actionPlan(V2MinimumResultQuestionDeviationActivity deviations) throws Exception {
        View row = laidOut(deviations.findViewById(R.id.minimum_result_question_rView)).getChildAt(0);
        ((EditText) row.findViewById(R.id.edtResponsibilty)).setText("Works manager");
        ((EditText) row.findViewById(R.id.edtTargetDate)).setText(inDays(30));
        ((EditText) row.findViewById(R.id.edtactionToBeTaken)).setText("Recruit one more advisor");
        row.findViewById(R.id.btnAdd).performClick();
        deviations.findViewById(R.id.btnSubmit).performClick();
        Intent next = shadowOf(deviations).getNextStartedActivityForResult().intent;
        V2NewActionPlanActivity plan = Robolectric.buildActivity(V2NewActionPlanActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return plan;
    }

    static void addManualRow(V2NewActionPlanActivity plan, String details, String responsibility) {
        View form = plan.findViewById(R.id.llMain);
        ((EditText) form.findViewById(R.id.edtActionDetails)).setText(details);
        ((EditText) form.findViewById(R.id.edtResponsibilty)).setText(responsibility);
        ((EditText) form.findViewById(R.id.edtTargetDate)).setText(inDays(10));
        form.findViewById(R.id.btnAdd).performClick();
    }

    static String inDays(int days) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    static List<String> shown(V2MinimumResultQuestionDeviationActivity deviations) throws Exception {
        RecyclerView rows = laidOut(deviations.findViewById(R.id.minimum_result_question_rView));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(text(rows.getChildAt(i), R.id.edtActionDetails));
        }
        return texts;
    }

    static int categoryPosition(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name.equals(spinner.getItemAtPosition(i))) return i;
        }
        throw new AssertionError("no category " + name);
    }

    /** The list laid out, once its adapter is set (several screens set it when a background load ends). */
    public static RecyclerView laidOut(final RecyclerView rows) throws Exception {
        StandIn.idleUntil(() -> rows.getAdapter() != null);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        return rows;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The composite sheet's total row (below the category rows, which hold the same ids). */
    static View totalRow(V2CompositeScoreActivity composite) {
        View back = composite.findViewById(R.id.btnBack);
        ViewGroup screen = (ViewGroup) back.getParent();
        return screen.getChildAt(screen.indexOfChild(back) - 1);
    }

    public static void clickConfirm(SweetAlertDialog dialog) {
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
