/*
 * Drives each question screen of a started audit under Robolectric and reads the results back from
 * the audit's tables. Before each test the fixtures sync an auditor and start an audit for
 * Fixtures.DEALER. Each test opens a screen with the same intent extras its list would send, then
 * types into or clicks rows and presses save. It then checks the category's weighted score and
 * isSubmit flag through the category-map helpers, which re-query on every call. The manpower and
 * equipment tests first run saveHomeFigures, because those screens use the bay count the home
 * screen stores.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.V2QuestionList;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_User_Audit_Question_Topic_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_User_Default_Audit_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Old_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Topic_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Warranty_Row_DataDB;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Audit_Question_Topic_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_audit_Old_Question_Master;
import com.zentedex.service.testing.Screen;
import com.zentedex.service.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Answering a started audit: each category's question screen, opened with the extras its
 * category, sub-category or topic list sends (their routing: CategoryNavigationTest), answered and
 * saved through its adapter; the category's weighted score by its rule, the submitted flags and the
 * parent's roll-up read back from the audit's tables.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditQuestionsTest {
    private DBHelper db;
    /**
     * The category list's launch intent from Fixtures.startAudit; the statutory test reopens
     * V2AuditCategoryList with it unchanged.
     */
    private Intent categoryList;
    private V2UserAuditMaster uam;

    /**
     * Runs before every test, so each test works on an audit it started itself rather than on
     * answers saved by another test.
     */
    @Before
    public void setUp() throws Exception {
        db = Fixtures.syncedAuditor();
        categoryList = Fixtures.startAudit(db, Fixtures.DEALER);
        // Taken from the intent's "userAuditMaster" extra, so every helper queries by the same
        // audit id the category list was started with.
        uam = categoryList.getParcelableExtra("userAuditMaster");
    }

    /**
     * Re-reads the row on every call and takes the first match for this audit and id, so weighted
     * and submitted see what a screen just saved rather than a copy held by the test; an unknown
     * id throws IndexOutOfBoundsException.
     */
    private V2_User_Audit_Category_Map category(String id) {
        return V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, uam.getUamId(), id).get(0);
    }

    /**
     * An explicit intent against the Robolectric application, to which the helpers below add each
     * screen's extras.
     */
    private Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The category's screen (extras "uacm" and "uam", or "userAuditMaster" where the screen reads that). */
    private Intent forCategory(Class<? extends Activity> screen, String categoryId, String auditKey) {
        return intent(screen).putExtra("uacm", category(categoryId)).putExtra(auditKey, uam);
    }

    /** A topic's screen, as the topic list's row opens it: the category's first topic ("uatm") and "uam". */
    private Intent forTopic(Class<? extends Activity> screen, String categoryId) {
        // get(0) throws if the category has no topic row, which is why the navigation test adds
        // one to each topicless category before opening its topic list.
        return intent(screen).putExtra("uatm", V2_User_Audit_Topic_MasterDB.getAllTopics(db, uam.getUamId(), categoryId).get(0)).putExtra("uam", uam);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views and lists exist before rows are looked up.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Row {@code position} of the screen's list, once its questions have loaded. */
    private static View row(Activity screen, int listId, int position) throws Exception {
        return Screen.row(Screen.rows(screen, listId), position);
    }

    private static View row(Activity screen, int position) throws Exception {
        // Most screens here use R.id.my_recycler_view; the checklist screens pass their own list
        // ids through the three-argument overload.
        return row(screen, R.id.my_recycler_view, position);
    }

    private static void type(View view, int id, String value) {
        ((EditText) view.findViewById(id)).setText(value);
    }

    private static void click(View view, int id) {
        // performClick runs the view's click listener at once, on the test's thread.
        view.findViewById(id).performClick();
    }

    private float weighted(String categoryId) {
        // The score is stored as a string, so this parses it; a null value throws
        // NullPointerException and an empty one NumberFormatException.
        return Float.parseFloat(category(categoryId).getWeighted_score());
    }

    private String submitted(String categoryId) {
        // The stored isSubmit flag as it stands, which the tests compare against "Y" or "N".
        return category(categoryId).getIsSubmit();
    }

    /** The manpower home screen's figures of a workshop: 500 vehicles a month over 25 days, 4 bays. */
    private Intent saveHomeFigures() throws Exception {
        V2ManpowerHomeScreenActivity home = open(V2ManpowerHomeScreenActivity.class, forCategory(V2ManpowerHomeScreenActivity.class, "1", "uam"));
        View form = home.getWindow().getDecorView();
        type(form, R.id.txtmonthly_acc_vehicles_pased, "5");
        type(form, R.id.txtavg_daily_pickup_drop, "10");
        type(form, R.id.txtmonthly_sales_valume, "100");
        type(form, R.id.txtno_of_asd, "2");
        type(form, R.id.txtno_vehicles_attended_in_month, "500");
        type(form, R.id.txtworking_days, "32");
        // Required bays are recomputed as the figures change: with 32 working days the field shows
        // 3, and with 25 it shows 4.
        assertEquals("3", Screen.text(form, R.id.txtrequired_no_bays));
        click(form, R.id.btnSave);
        // Saving is refused with a dialog, and the count check that follows shows that nothing was
        // written for this audit.
        assertEquals("Working days should be less than 31 days.", Fixtures.latestDialogText());
        assertEquals(0, V2_New_User_Default_Audit_MasterDB.checkUserAuditIDExists(uam.getUamId(), db));

        // Correcting the working days to 25 changes the bays, and this time the save goes through.
        type(form, R.id.txtworking_days, "25");
        assertEquals("4", Screen.text(form, R.id.txtrequired_no_bays));
        click(form, R.id.btnSave);
        // A one-element array lets the lambda store the intent it finds, and idleUntil keeps
        // running queued work until the save has started its next screen.
        final Intent[] next = new Intent[1];
        StandIn.idleUntil(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(V2ManpowerAuditQuestionActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("4", V2_New_User_Default_Audit_MasterDB.getManpowerHomeScreenData(uam.getUamId(), db).getNo_of_bays());
        // Returns the intent the home screen itself started, so the question screen is opened with
        // exactly the extras the app passes on.
        return next[0];
    }

    @Test
    public void manpowerScoresTheAnswersPlusWhatTheEmployeesLeftFooterLeavesOf50() throws Exception {
        V2ManpowerAuditQuestionActivity screen = open(V2ManpowerAuditQuestionActivity.class, saveHomeFigures());
        // Row 0 is the service advisors' row, whose required count comes from the 500 vehicles
        // saved on the home screen.
        View advisors = row(screen, 0);
        assertEquals("2", Screen.text(advisors, R.id.txtRequired)); // ROUNDUP(500 / 250)
        type(advisors, R.id.txtAvailable, "3");
        // Three available against two required scores the row's full 10, shown before any save.
        assertEquals("10", Screen.text(advisors, R.id.txtAchievedScore));
        click(advisors, R.id.btnSave);
        // Saving this one row already writes the category's weighted score: 10.
        assertEquals(10f, weighted("1"), 0.001);

        // Row 2 is the footer; row 1 is left unanswered throughout.
        View footer = row(screen, 2);
        type(footer, R.id.txtNoOfEmpLeft, "1");
        type(footer, R.id.txtNoOfEmpLeft2, "2");
        assertEquals("39", Screen.text(footer, R.id.txtSum)); // 50 - 1 x 5 - 2 x 3
        click(footer, R.id.btnBottomSave1);
        // Saving the footer adds its 39 to the advisors' 10: 10 + 39 = 49, both in the table and
        // in the screen's header.
        assertEquals(49f, weighted("1"), 0.001);
        assertEquals("49", Screen.text(screen.getWindow().getDecorView(), R.id.txtwt));
        // Two rows saved still leave the category unsubmitted, since row 1 was never saved.
        assertEquals("N", submitted("1"));
    }

    @Test
    public void manpowerLoweringAvailableBelowTrainedScoresAndSavesTheNewAvailable() throws Exception {
        V2ManpowerAuditQuestionActivity screen = open(V2ManpowerAuditQuestionActivity.class, saveHomeFigures());
        View advisors = row(screen, 0);
        type(advisors, R.id.txtAvailable, "3");
        type(advisors, R.id.txtTrained, "2");
        assertEquals("10", Screen.text(advisors, R.id.txtAchievedScore));
        type(advisors, R.id.txtAvailable, "1"); // below the 2 required, and below trained, which is cleared
        assertEquals("", Screen.text(advisors, R.id.txtTrained));
        // With available at 1 against the 2 required, the score drops from 10 to 0 before saving.
        assertEquals("0", Screen.text(advisors, R.id.txtAchievedScore));
        click(advisors, R.id.btnSave);
        // Saving stores the lowered score, so the category's weighted score is 0 rather than the
        // earlier 10.
        assertEquals(0f, weighted("1"), 0.001);
    }

    @Test
    public void equipmentScoresAchievedLessTheDeductionFooterOfMaxTimesWeightage() throws Exception {
        // Called only for the 4 bays it stores; the intent it returns is not used here.
        saveHomeFigures();
        // The equipment screen reads the audit from "userAuditMaster", not "uam".
        V2EquipmentAuditQuestionActivity screen = open(V2EquipmentAuditQuestionActivity.class, forCategory(V2EquipmentAuditQuestionActivity.class, "6", "userAuditMaster"));
        View lift = row(screen, 0);
        assertEquals("4", Screen.text(lift, R.id.txtRequiredQty)); // the home screen's bays
        type(lift, R.id.txtAvailable, "4");
        click(lift, R.id.btnSave);
        View aligner = row(screen, 1);
        type(aligner, R.id.txtAvailable, "1");
        click(aligner, R.id.btnSave);
        assertEquals(10f, weighted("6"), 0.001); // 10 of 10, weightage 10

        View footer = row(screen, 2);
        type(footer, R.id.txtEquNotinUse, "1");
        // One piece of equipment not in use deducts 10 marks, as soon as it is typed.
        assertEquals("10", Screen.text(footer, R.id.txtTotalMarksDeducted));
        click(footer, R.id.btnBottomSave1);
        assertEquals(0f, weighted("6"), 0.001); // (10 - 10) / 10 x 10
        // Once both equipment rows and the footer are saved, the category is submitted.
        assertEquals("Y", submitted("6"));
    }

    @Test
    public void savingTheLastQuestionOfACategorySubmitsItAndItsParentOnceAllTheParentsChildrenAre() throws Exception {
        // Statutory norms (11), the only child of Compliance (5): Yes scores the question's max, No 0.
        V2StatutoryNormsAuditQuestionListActivity statutory = open(V2StatutoryNormsAuditQuestionListActivity.class, forTopic(V2StatutoryNormsAuditQuestionListActivity.class, "11"));
        View licence = row(statutory, 0);
        click(licence, R.id.availableRBYes);
        // Yes shows the question's maximum of 10 before saving.
        assertEquals("10", Screen.text(licence, R.id.txtActualScore));
        click(licence, R.id.btnSave);
        // After the first of the two questions the category is still open.
        assertEquals("N", submitted("11"));
        View pollution = row(statutory, 1);
        click(pollution, R.id.availableRBNo);
        click(pollution, R.id.btnSave);
        assertEquals(10f, weighted("11"), 0.001); // 15 x 10 / 15
        assertEquals("Y", submitted("11"));
        // Saving the last question submits category 11 and also its parent 5, whose weighted score
        // is the same 10.
        assertEquals("Y", submitted("5"));
        assertEquals(10f, weighted("5"), 0.001);
        V2AuditCategoryList list = open(V2AuditCategoryList.class, categoryList);
        // Row 3 is checked to be category 5 first, so the score read from row 3 below belongs to
        // the right category.
        assertEquals("5", list.catList.get(3).getCategory_id());
        assertEquals("10", Screen.text(row(list, 3), R.id.txtTotalScore)); // the category list shows it

        // Special tools (7) is complete with its one question; Facility (2) still waits on 3 and 6.
        V2SpToolsAuditQuestionActivity tools = open(V2SpToolsAuditQuestionActivity.class, forTopic(V2SpToolsAuditQuestionActivity.class, "7"));
        View kit = row(tools, 0);
        type(kit, R.id.txtAvailableQty, "1");
        click(kit, R.id.btnSave);
        assertEquals("Y", submitted("7"));
        assertEquals("N", submitted("2"));
    }

    @Test
    public void savingAnAnswerLeavesAnInactiveFormulaQuestionOfTheCategoryUnscored() throws Exception {
        // An INACTIVE copy of question 11001, answered Yes, whose formula depends on its own category 11.
        V2_User_Audit_New_Question_Master inactive = V2_User_Audit_New_Question_MasterDB.getALlNewQuestionByTopicID(db, uam.getUamId(), "111", "11").get(0);
        // The copy starts from the category's first question of topic 111, then gets a null id and
        // question id 11003 before it is inserted.
        inactive.setId(null);
        inactive.setQuestion_id("11003");
        inactive.setStatus("INACTIVE");
        inactive.setAvailable("Yes");
        inactive.setAchieved_score("0");
        V2_User_Audit_New_Question_MasterDB.addUserAuditNewQuestionMaster(inactive, db);
        // The mapping row makes question 11003 depend on its own category 11; the one ?
        // placeholder is bound to this audit's id.
        db.getWritableDatabase().execSQL("INSERT INTO v2_user_audit_question_formula_mapping (user_audit_id, question_id, category_id, dependent_category_id)"
                + " VALUES (?, 11003, 11, '11')", new Object[]{uam.getUamId()});

        View licence = row(open(V2StatutoryNormsAuditQuestionListActivity.class, forTopic(V2StatutoryNormsAuditQuestionListActivity.class, "11")), 0);
        click(licence, R.id.availableRBYes);
        click(licence, R.id.btnSave);
        // After question 11001 is saved, the inactive question's achieved_score is still "0" even
        // though its answer is Yes.
        assertEquals("0", V2_User_Audit_New_Question_MasterDB.getvalueByColumn_Name(db, "achieved_score", "11003", "11", uam.getUamId()));
    }

    @Test
    public void infrastructureScoresWeightageTimesAchievedOverMaxAndRollsUpToItsParent() throws Exception {
        V2InfrastructureAuditQuestionActivity screen = open(V2InfrastructureAuditQuestionActivity.class, forTopic(V2InfrastructureAuditQuestionActivity.class, "3"));
        View entry = row(screen, 0);
        click(entry, R.id.btnSave); // no answer
        assertEquals("Fill the Required Details.", Fixtures.latestDialogText());
        click(entry, R.id.availableRBYes);
        // Yes shows the question's 5 before saving.
        assertEquals("5", Screen.text(entry, R.id.txtAchievedScore));
        click(entry, R.id.btnSave);
        assertEquals(5f, weighted("3"), 0.001); // 15 x 5 / 15 (three questions of 5)
        // After this one save, the parent Facility (2) shows the same 5.
        assertEquals(5f, weighted("2"), 0.001);
        // The screen's header shows the new weighted score without being reopened.
        assertEquals("5", Screen.text(screen.getWindow().getDecorView(), R.id.txtwt));
    }

    @Test
    public void warrantyPageSaveStoresItsAnswersAndScoreAndCarriesItToOperation() throws Exception {
        V2WarrantyquestionListActivity warranty = open(V2WarrantyquestionListActivity.class, forCategory(V2WarrantyquestionListActivity.class, "8", "userAuditMaster"));
        // The page's questions are added to warrantyLinear after the screen opens, so the test
        // waits for the first tag. Each tag ends in two digits, page then question: 00 to 03 on
        // the first page and 10 on the next.
        StandIn.idleUntil(() -> warranty.findViewById(R.id.warrantyLinear).findViewWithTag("Job_card_number00") != null);
        View page = warranty.findViewById(R.id.warrantyLinear);
        ((EditText) page.findViewWithTag("Job_card_number00")).setText("JC-1");
        ((EditText) page.findViewWithTag("Claim_date01")).setText("01-Jan-2024");
        ((RadioButton) page.findViewWithTag("Yes_Failed_parts_returned02")).performClick();
        warranty.findViewById(R.id.btnSave).performClick(); // the yes/no/NA question is unanswered
        // With one question unanswered the page's row data stays unsaved, "N".
        assertEquals("N", V2_User_Audit_Warranty_Row_DataDB.getAllRowData(db, 1, uam.getUamId()).getIs_saved());

        ((RadioButton) page.findViewWithTag("NA_Customer_informed_of_the_outcome03")).performClick();
        ((Spinner) warranty.findViewById(R.id.spinnerAchievedScore)).setSelection(2); // score 2 of 2
        warranty.findViewById(R.id.btnSave).performClick();
        // The complete page is saved. Its score of 2 becomes the category's weighted score and
        // also its parent 4's.
        assertEquals("Y", V2_User_Audit_Warranty_Row_DataDB.getAllRowData(db, 1, uam.getUamId()).getIs_saved());
        assertEquals(2f, weighted("8"), 0.001);
        assertEquals("N", submitted("8")); // four pages left
        assertEquals(2f, weighted("4"), 0.001);

        // Operation (9): question 77 shows the warranty's score; the category scores weightage x achieved / max.
        V2OperationAuditQuestionActivity operation = open(V2OperationAuditQuestionActivity.class, forCategory(V2OperationAuditQuestionActivity.class, "9", "uam"));
        View claims = row(operation, 1);
        // Row 1 comes filled with the 2 that the warranty page just saved.
        assertEquals("2", Screen.text(claims, R.id.txtAchievedScore));
        click(claims, R.id.btnSave);
        View adherence = row(operation, 0);
        type(adherence, R.id.txtAchievedScore, "8");
        click(adherence, R.id.btnSave);
        View penalty = row(operation, 2);
        type(penalty, R.id.txtAchievedScore, "5");
        click(penalty, R.id.btnSave);
        // A penalty of 5 is refused with an error on the field, and the next line retries with 0.
        assertEquals("Only 0 or -100 should be allowed", ((EditText) penalty.findViewById(R.id.txtAchievedScore)).getError().toString());
        type(penalty, R.id.txtAchievedScore, "0");
        click(penalty, R.id.btnSave);
        assertEquals(5f, weighted("9"), 0.001); // 10 x (8 + 2) / (10 + 10)
        // With all three Operation rows saved, category 9 is submitted.
        assertEquals("Y", submitted("9"));
    }

    @Test
    public void warrantyNextShowsOnlyTheNextPage() throws Exception {
        V2WarrantyquestionListActivity warranty = open(V2WarrantyquestionListActivity.class, forCategory(V2WarrantyquestionListActivity.class, "8", "userAuditMaster"));
        View page = warranty.findViewById(R.id.warrantyLinear);
        // Waits for the first page before pressing next, so the check below is not made against an
        // empty list.
        StandIn.idleUntil(() -> page.findViewWithTag("Job_card_number00") != null);
        warranty.findViewById(R.id.next).performClick();
        // Waits for the second page's first question, which is then followed by checks that none
        // of the first page's tags remain.
        StandIn.idleUntil(() -> page.findViewWithTag("Job_card_number10") != null);
        assertNull(page.findViewWithTag("Job_card_number00")); // the first page's questions are gone
        assertNull(page.findViewWithTag("NA_Customer_informed_of_the_outcome03"));
    }

    @Test
    public void serviceProcessChecklistSaveScoresTheCategoryFromItsAnswers() throws Exception {
        // The checklist reads the audit from "audit" and takes IsCategory true, the extra the
        // navigation test requires on intents to V2QuestionList.
        Intent checklist = intent(V2QuestionList.class).putExtra("uacm", category("10")).putExtra("audit", uam).putExtra("IsCategory", true);
        V2QuestionList screen = open(V2QuestionList.class, checklist);
        View observed = row(screen, R.id.rvQuestionList, 0);
        click(observed, R.id.btnSave); // a mandatory observation unanswered
        assertEquals("Fill the Required Details.", Fixtures.latestDialogText());
        // The observations are child views in a fixed order: a radio group at index 1, the vehicle
        // field at 2 and another radio group at 4.
        ViewGroup observations = observed.findViewById(R.id.llObservations);
        ((RadioButton) ((ViewGroup) observations.getChildAt(1)).getChildAt(0)).setChecked(true); // observed: Yes
        ((EditText) observations.getChildAt(2)).setText("MH12AB1234"); // its vehicle
        ((RadioButton) ((ViewGroup) observations.getChildAt(4)).getChildAt(1)).setChecked(true); // estimate: No
        click(observed, R.id.btnSave);
        assertEquals("Score : 5 / 10", Screen.text(observed, R.id.txtScore)); // one of two observations
        View washed = row(screen, R.id.rvQuestionList, 1);
        click(washed, R.id.rbYes);
        click(washed, R.id.btnSave);
        // Two of the three questions saved still leave category 10 unsubmitted.
        assertEquals("N", submitted("10"));
        View inspected = row(screen, R.id.rvQuestionList, 2);
        ((RadioButton) ((ViewGroup) ((ViewGroup) inspected.findViewById(R.id.llObservations)).getChildAt(1)).getChildAt(0)).setChecked(true);
        click(inspected, R.id.btnSave);
        assertEquals(12.5f, weighted("10"), 0.001); // 15 x 25 / 30
        assertEquals("Y", submitted("10"));
        // Category 10 is submitted but its parent 4 is not, since Warranty (8) and Operation (9)
        // are still open.
        assertEquals("N", submitted("4"));
    }

    @Test
    public void serviceProcessChecklistScreenScoresItsCategorysNewStyleQuestions() throws Exception {
        // The category's first new-style question of topic 111 is copied, re-keyed as question
        // 10001 of category 10, and inserted with a null id.
        V2_User_Audit_New_Question_Master question = V2_User_Audit_New_Question_MasterDB.getALlNewQuestionByTopicID(db, uam.getUamId(), "111", "11").get(0);
        question.setId(null);
        question.setQuestion_id("10001");
        question.setCategory_id("10");
        V2_User_Audit_New_Question_MasterDB.addUserAuditNewQuestionMaster(question, db); // a "Y" question of max 10

        // This screen is given "uacm", "uam" and "audit" all at once.
        Intent checklist = forCategory(V2ServiceProcessChecklistQuestionlistActivity.class, "10", "uam").putExtra("audit", uam);
        View row = row(open(V2ServiceProcessChecklistQuestionlistActivity.class, checklist), R.id.my_recycler_viewsss, 0);
        click(row, R.id.availableRBYes);
        assertEquals("10", Screen.text(row, R.id.txtActualScore));
        click(row, R.id.btnSave);
        assertEquals(15f, weighted("10"), 0.001); // weightage 15 x 10 / 10
        assertEquals("Y", submitted("10"));
    }

    @Test
    public void aGenericCategoryAbove11ScoresItsTopicsOldStyleQuestions() throws Exception {
        // Category 12 with topic 121 and one yes/no question of weightage 10, copied into the audit.
        V2_User_Audit_Category_Map generic = category("1");
        generic.setId(null);
        generic.setCategory_id("12");
        V2_User_Audit_Category_MapDB.addUserAuditAuditCategoryMap(generic, db);
        V2_User_Audit_Topic_Master topic = new V2_User_Audit_Topic_Master();
        topic.setUser_audit_id(uam.getUamId());
        topic.setTopic_id("121");
        topic.setCategory_id("12");
        topic.setStatus("ACTIVE");
        V2_User_Audit_Topic_MasterDB.addUserAuditTopicMaster(topic, db);
        V2_User_audit_Old_Question_Master question = new V2_User_audit_Old_Question_Master();
        question.setUser_audit_id(uam.getUamId());
        question.setQid("5001");
        question.setQtype("YNTYPE");
        question.setWeightage("10");
        question.setQ_desc("Customer feedback taken");
        question.setCat_id("12");
        question.setTopic_id("121");
        question.setStatus("ACTIVE");
        V2_User_Audit_Old_Question_MasterDB.addUserAuditOldQuestionMaster(question, db);
        // The answer row starts with an empty answer and the question's weightage of 10.
        V2_New_User_Audit_Question_Topic_Map answer = new V2_New_User_Audit_Question_Topic_Map();
        answer.setUser_audit_id(uam.getUamId());
        answer.setQid("5001");
        answer.setTopic_id("121");
        answer.setWeightage("10");
        answer.setAnswer("");
        V2_New_User_Audit_Question_Topic_MapDB.addUserAuditQuestionMap(answer, db);

        // Opened as a topic row opens it, with the topic under "uatm" and the audit under "uam".
        V2OldAuditQuestionListActivity screen = open(V2OldAuditQuestionListActivity.class, intent(V2OldAuditQuestionListActivity.class).putExtra("uatm", topic).putExtra("uam", uam));
        View feedback = row(screen, 0);
        click(feedback, R.id.rbYes);
        click(feedback, R.id.btnSave);
        assertEquals("Score : 10 / 10", Screen.text(feedback, R.id.txtScore));
        assertEquals(20f, weighted("12"), 0.001); // its weightage (20) x 10 / 10
        assertEquals("Y", submitted("12"));
    }

    @Test
    public void aCompletedAuditOrOnePastItsCompletionDateShowsReadOnly() throws Exception {
        // Marks the audit as completed before any screen is opened.
        V2UserAuditMasterDB.updateUserAuditFlag(db, uam, "Y");
        V2InfrastructureAuditQuestionActivity screen = open(V2InfrastructureAuditQuestionActivity.class, forTopic(V2InfrastructureAuditQuestionActivity.class, "3"));
        View entry = row(screen, 0);
        // On a completed audit the infrastructure row hides save and disables its answers. The
        // manpower home and warranty screens are locked the same way.
        assertEquals(View.GONE, entry.findViewById(R.id.btnSave).getVisibility());
        assertFalse(entry.findViewById(R.id.availableRBYes).isEnabled());
        assertFalse(open(V2ManpowerHomeScreenActivity.class, forCategory(V2ManpowerHomeScreenActivity.class, "1", "uam")).findViewById(R.id.txtworking_days).isEnabled());
        assertEquals(View.GONE, open(V2WarrantyquestionListActivity.class, forCategory(V2WarrantyquestionListActivity.class, "8", "userAuditMaster")).findViewById(R.id.btnSave).getVisibility());

        V2UserAuditMasterDB.updateUserAuditFlag(db, uam, "N"); // open again, but its period is over
        // Moves the completion date into the past; the ? is bound to the audit's id.
        db.getWritableDatabase().execSQL("UPDATE v2_dss_user_audit_master SET completion_date = '31/03/2020' WHERE id = ?", new Object[]{uam.getUamId()});
        entry = row(open(V2InfrastructureAuditQuestionActivity.class, forTopic(V2InfrastructureAuditQuestionActivity.class, "3")), 0);
        // With the period over, the reopened audit's rows still hide save.
        assertEquals(View.GONE, entry.findViewById(R.id.btnSave).getVisibility());
    }
}
