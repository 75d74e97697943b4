/*
 * Robolectric tests drive the v1 audit screens end to end against the database that
 * Fixtures.syncedAuditor() seeds before each test. Most tests start an audit for dealer "201"
 * through Fixtures.startV1Audit, which returns the intent to the category list. The audit's local
 * id, read from that intent's "userAuditMaster" parcelable, keys every later helper query and raw
 * SQL update. Tests move from screen to screen by clicking views, then building the next activity
 * from the intent the previous one started (next, tapRow, laidOutRowView). They assert on dialog
 * texts, row views and the rows the DB helpers read back. The class qualifier gives a 400dp by
 * 1600dp screen, so lists lay out many rows at once; the dealer-list test narrows it to 700dp.
 */
package com.zentedex.service.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.testing.Screen;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.ModelMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditCategoryMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicFieldMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerJobRoleMasterDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerTrainingMasterDB;
import com.zentedex.service.database.helpers.service.UserAuditParamMasterDB;
import com.zentedex.service.database.helpers.v2.newauditsystemdb.V2UserAuditCategoryMapDB;
import com.zentedex.service.fragments.MapsActivity;
import com.zentedex.service.modal.sales.ModalMaster;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.newauditsystemmodel.V2UserAuditCategoryMap;
import com.zentedex.service.testing.StandIn;
import com.zentedex.service.utlis.Const;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.zentedex.service.testing.Screen.next;
import static com.zentedex.service.testing.Screen.laidOutRowView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

/** The first audit system (v1): starting an audit, its lists, answering and scoring its questions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class V1AuditTest {
    /**
     * Helper for the seeded database; every DB helper call and raw SQL statement in these tests
     * goes through it.
     */
    private DBHelper db;

    /**
     * Runs before each test. The tests rely on the masters syncedAuditor leaves: dealer 201, three
     * categories (Customer Care has a Reception child), topics 11 and 21, and their questions.
     */
    @Before
    public void setUp() throws Exception {
        db = Fixtures.syncedAuditor();
    }

    @Test
    public void startingAnAuditFromTheAuditListNeedsALocationThenCopiesTheMasters() throws Exception {
        // Tapping row 0 of the audit list makes it start the dashboard; the test takes that intent
        // from the shadow instead of launching it.
        AuditListActivity list = Robolectric.buildActivity(AuditListActivity.class).setup().get();
        Fixtures.tapRow(list.findViewById(R.id.my_recycler_view), 0);
        Intent dashboardIntent = shadowOf(list).getNextStartedActivity();
        // Turning both GPS and network providers off leaves the dashboard no location, so Start
        // New Audit must stop at the settings prompt instead of creating an audit.
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // Const.ROOT_DIRECTORY is created before the dashboard runs, so the start path finds it
        // already there.
        new File(Const.ROOT_DIRECTORY).mkdirs();
        Robolectric.buildActivity(AuditDashboardActivity.class, dashboardIntent).setup().get().findViewById(R.id.btnStartNewAudit).performClick();
        assertEquals("GPS is not enabled. Do you want to go to settings menu?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Fixtures.startV1Audit completes a start for auditee 201 and returns the intent that
        // opens the audit's category list.
        Intent opened = Fixtures.startV1Audit(dashboardIntent, "201");

        UserAuditMaster audit = opened.getParcelableExtra("userAuditMaster");
        assertEquals("201", audit.getAuditeeServerID());
        // Starting copies the masters into rows keyed by the new audit id: 3 categories, 2
        // questions under topic 11 and 3 manpower job roles.
        assertEquals(3, UserAuditCategoryMapDB.getAllUserAuditCategories(db, audit.getID()).size());
        assertEquals(2, UserAuditQuestionTopicMapDB.getALlQuestion(db, audit.getID(), "11").size());
        assertEquals(3, UserAuditManpowerJobRoleMasterDB.getUserAuditJobRoles(db, audit.getID()).size());
        // A fresh dashboard counts the started but unsubmitted audit, so the saved count reads 1.
        AuditDashboardActivity dashboard = Robolectric.buildActivity(AuditDashboardActivity.class, Fixtures.v1AuditDashboardIntent(db)).setup().get();
        assertEquals("Saved Audits (1)", ((TextView) dashboard.findViewById(R.id.txtSaveAuditCount)).getText().toString());
    }

    @Test
    public void aNewAuditKeepsTheServerDatesOfWhatItCopiesAndOfAQuestionItSaves() throws Exception {
        String auditId = ((UserAuditMaster) Fixtures.startV1Audit(Fixtures.v1AuditDashboardIntent(db), "201")
                .getParcelableExtra("userAuditMaster")).getID();
        // Every copied master is expected to carry the server's created date unchanged, not the
        // local copy time.
        String synced = "2024-01-10 10:00:00"; // created_date of every master the server sends
        assertEquals(synced, UserAuditTopicMapDB.getAllTopicsByID(db, auditId).get(0).getServerCreatedDate());
        assertEquals(synced, UserAuditManpowerJobRoleMasterDB.getUserAuditJobRoles(db, auditId).get(0).getServerCreatedDate());
        assertEquals(synced, UserAuditParamMasterDB.getAllUserAuditParameters(db, auditId).get(0).getServerCreatedDate());
        assertEquals(synced, UserAuditManpowerTrainingMasterDB.getAllTraining(db, auditId).get(0).getServerCreatedDate());
        UserAuditQuestionTopicMap question = UserAuditQuestionTopicMapDB.getALlQuestion(db, auditId, "11").get(0); // as the question list loads it
        question.setAnswer("YES");
        UserAuditQuestionTopicMapDB.updateUserAuditQuestion(question, db); // as its row's Save does
        // getRecords reads the row back by audit id, question server id and topic "11"; a non-null
        // updated date shows the update stamped it.
        assertNotNull(UserAuditQuestionTopicMapDB.getRecords(db, auditId, question.getqServerID(), "11").getServerUpdatedDate());
    }

    @Test
    public void aQuestionAnsweredAndSavedScoresItsCategoryAndTheAudit() throws Exception {
        for (String name : new String[]{"Pulsar", "Discover"}) {
            ModalMaster model = new ModalMaster();
            model.setModelName(name);
            ModelMasterDB.addModel(model, db); // as the login does
        }
        Intent dashboardIntent = Fixtures.v1AuditDashboardIntent(db);
        Intent toCategories = Fixtures.startV1Audit(dashboardIntent, "201");
        String auditId = ((UserAuditMaster) toCategories.getParcelableExtra("userAuditMaster")).getID();
        // The controller is kept so the category list can be paused and resumed later, which makes
        // it reload its scores.
        ActivityController<AuditCategoryList> categories = Robolectric.buildActivity(AuditCategoryList.class, toCategories).setup();
        Fixtures.tapRow(categories.get().findViewById(R.id.my_recycler_view), 0); // Workshop: no child categories
        TopicListActivityNew topics = next(categories.get(), TopicListActivityNew.class);
        // Submitting topic 11 stores its field values and starts the question list.
        laidOutRowView(topics, 0, R.id.btnSubmitTopic).performClick(); // topic 11, its model field filled
        assertEquals("Pulsar", UserAuditTopicFieldMapDB.getFieldsByTopic(db, auditId, "11").get(0).getFieldValue());
        QuestionListActivityFinalOne questions = next(topics, QuestionListActivityFinalOne.class);
        // Answering Yes and saving row 0 stores question 101 of topic 11 with audited score 10.
        laidOutRowView(questions, 0, R.id.rbYes).performClick();
        laidOutRowView(questions, 0, R.id.btnSaveQuestion).performClick();

        UserAuditQuestionTopicMap saved = UserAuditQuestionTopicMapDB.getRecords(db, auditId, "101", "11");
        assertEquals("YES", saved.getAnswer());
        assertEquals(10, Double.parseDouble(saved.getAuditedScore()), 0);
        // Pause and resume reload the category list, and idling the main looper lets the reload
        // finish before the rows are read.
        categories.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // With one answered question worth 10, both the Workshop row total and the header total
        // are 10, so the score rolls up question to category to audit.
        assertEquals("10", ((TextView) laidOutRowView(categories.get(), 0, R.id.txtTotalScore)).getText().toString());
        assertEquals("10", ((TextView) categories.get().findViewById(R.id.txtTotalScore)).getText().toString());
        // The saved-audits list opened from a new dashboard shows the same 10 as the audit's
        // score.
        AuditDashboardActivity dashboard = Robolectric.buildActivity(AuditDashboardActivity.class, dashboardIntent).setup().get();
        dashboard.findViewById(R.id.saveAuditCard).performClick();
        SavedAuditListActivity savedAudits = next(dashboard, SavedAuditListActivity.class);
        assertEquals("10", ((TextView) laidOutRowView(savedAudits, 0, R.id.txtAuditedScore)).getText().toString());
    }

    @Test
    public void anAuditIsSubmittedFromItsCategoryListOnlyOnceEveryQuestionIsAnswered() throws Exception {
        Intent toCategories = Fixtures.startV1Audit(Fixtures.v1AuditDashboardIntent(db), "201");
        String auditId = ((UserAuditMaster) toCategories.getParcelableExtra("userAuditMaster")).getID();
        AuditCategoryList categories = Robolectric.buildActivity(AuditCategoryList.class, toCategories).setup().get();

        // No question is answered yet, so submit refuses and the complete flag stays "N".
        categories.findViewById(R.id.btnSubmitAudit).performClick();
        assertEquals("Please answer all the questions", Fixtures.latestDialogText());
        assertEquals("N", UserAuditMasterDB.getAuditCompleteFlag(db, auditId));

        // Raw SQL answers every question of this audit without going through the screens; the
        // second submit then passes its check and sets the flag to "Y".
        db.getWritableDatabase().execSQL("UPDATE dss_user_audit_question_topic_map SET answer = 'YES' WHERE user_audit_id = ?", new Object[]{auditId});
        categories.findViewById(R.id.btnSubmitAudit).performClick();
        assertEquals("Audit Submitted Successfully", Fixtures.latestDialogText());
        assertEquals("Y", UserAuditMasterDB.getAuditCompleteFlag(db, auditId));
    }

    @Test
    public void aCategoryWithChildrenOpensItsSubCategoriesWhoseTopicsNeedTheirMandatoryFields() throws Exception {
        Intent toCategories = Fixtures.startV1Audit(Fixtures.v1AuditDashboardIntent(db), "201");
        String auditId = ((UserAuditMaster) toCategories.getParcelableExtra("userAuditMaster")).getID();
        AuditCategoryList categories = Robolectric.buildActivity(AuditCategoryList.class, toCategories).setup().get();
        // Row 1 has a child category, so the tap opens the sub-category list instead of the
        // topics.
        Fixtures.tapRow(categories.findViewById(R.id.my_recycler_view), 1); // Customer Care, parent of Reception
        AuditSubCategoryList subCategories = next(categories, AuditSubCategoryList.class);
        Fixtures.tapRow(subCategories.findViewById(R.id.my_recycler_view), 0);
        TopicListActivityNew topics = next(subCategories, TopicListActivityNew.class);
        laidOutRowView(topics, 0, R.id.btnSubmitTopic).performClick(); // topic 21, its job card field (id 3) empty
        // With the mandatory field empty, submit only shows the dialog; assertNull confirms no
        // question list was started.
        assertEquals("Fill the Required Details.", Fixtures.latestDialogText());
        assertNull(shadowOf(topics).getNextStartedActivity());

        ((EditText) laidOutRowView(topics, 0, 3)).setText("JC-1042");
        // Once the field with view id 3 is filled, submit stores its value under topic 21 and
        // opens a question list holding exactly one question.
        laidOutRowView(topics, 0, R.id.btnSubmitTopic).performClick();
        assertEquals("JC-1042", UserAuditTopicFieldMapDB.getFieldsByTopic(db, auditId, "21").get(0).getFieldValue());
        QuestionListActivityFinalOne questions = next(topics, QuestionListActivityFinalOne.class);
        assertEquals(1, ((RecyclerView) questions.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
    }

    /**
     * A 700dp height shows fewer rows, so scrolling down is what triggers loading the next page.
     */
    @Test
    @Config(qualifiers = "w400dp-h700dp")
    public void theDealerListPagesAndFindsADealerWhoseSavedAuditsOpen() throws Exception {
        // Each added dealer gets server id 150 to 159 and code DLR150 to DLR159, so the ids stay
        // unique.
        for (int i = 0; i < 10; i++) { // 13 dealers: a page of 10, then more on scrolling down
            UserMaster dealer = Fixtures.user(db, "202");
            dealer.setServerID("15" + i);
            dealer.setCode("DLR15" + i);
            UserMasterDB.addUser(dealer, db);
        }
        Intent dashboardIntent = Fixtures.v1AuditDashboardIntent(db);
        Fixtures.startV1Audit(dashboardIntent, "201");
        AuditDashboardActivity dashboard = Robolectric.buildActivity(AuditDashboardActivity.class, dashboardIntent).setup().get();
        dashboard.findViewById(R.id.dealerCard).performClick();
        DealerListActivity dealers = next(dashboard, DealerListActivity.class);
        RecyclerView list = dealers.findViewById(R.id.my_recycler_view);
        // Only the first page of 10 dealers is loaded at first.
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling far past the end asks for more rows; idleUntil waits for the asynchronous page
        // to raise the count above 10.
        list.scrollBy(0, 100000);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() > 10);
        ((EditText) dealers.findViewById(R.id.search)).setText("dlr201");
        // The search filters the loaded rows at once, with no idle between setText and the count,
        // leaving one row.
        assertEquals(1, list.getAdapter().getItemCount());

        laidOutRowView(dealers, 0, R.id.btnViewAudit).performClick();
        DealerAuditListActivity audits = next(dealers, DealerAuditListActivity.class);
        assertEquals(1, ((RecyclerView) audits.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
        laidOutRowView(audits, 0, R.id.btnViewAudit).performClick();
        next(audits, AuditCategoryList.class);
    }

    @Test
    public void aSyncedSubmittedAuditShowsWhereItWasTakenAndCanBeRemoved() throws Exception {
        Intent dashboardIntent = Fixtures.v1AuditDashboardIntent(db);
        String auditId = ((UserAuditMaster) Fixtures.startV1Audit(dashboardIntent, "201").getParcelableExtra("userAuditMaster")).getID();
        // Marking the audit complete and giving it server id 8002 directly in the DB makes it a
        // synced, submitted audit for the submitted list.
        UserAuditMasterDB.updateUserAuditFlag(db, auditId, "Y");
        UserAuditMasterDB.updateUserServerAuditID(db, auditId, "8002");
        AuditDashboardActivity dashboard = Robolectric.buildActivity(AuditDashboardActivity.class, dashboardIntent).setup().get();
        dashboard.findViewById(R.id.llSubmitedAudit).performClick();
        SubmittedAuditListActivity submitted = next(dashboard, SubmittedAuditListActivity.class);

        laidOutRowView(submitted, 0, R.id.btnViewLocation).performClick();
        // The marker must sit exactly (within 1e-9) at Fixtures.LATITUDE and LONGITUDE, with the
        // dealer's name as its title.
        Marker taken = Screen.shownMap(next(submitted, MapsActivity.class)).getMarkers().get(0); // where the start read GPS
        assertEquals("Sunrise Motors", taken.getTitle());
        assertEquals(Fixtures.LATITUDE, taken.getPosition().latitude, 1e-9);
        assertEquals(Fixtures.LONGITUDE, taken.getPosition().longitude, 1e-9);
        // Delete asks for confirmation; pressing the positive button starts the removal.
        laidOutRowView(submitted, 0, R.id.btnDeleteAudit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The removal finishes off the main thread, so the test polls until the master row is
        // gone, then checks that its questions went with it.
        StandIn.idleUntil(() -> UserAuditMasterDB.getRecords(db, auditId) == null);
        assertEquals(0, UserAuditQuestionTopicMapDB.getALlQuestion(db, auditId).size());
        shadowOf(Looper.getMainLooper()).idle(); // the adapter's broadcast redraws the rows
        assertEquals(View.GONE, laidOutRowView(submitted, 0, R.id.userList).getVisibility()); // the removed audit stays off
    }

    @Test
    public void theSavedListDropsAnAuditSubmittedSinceItWasShown() throws Exception {
        Intent dashboardIntent = Fixtures.v1AuditDashboardIntent(db);
        String auditId = ((UserAuditMaster) Fixtures.startV1Audit(dashboardIntent, "201").getParcelableExtra("userAuditMaster")).getID();
        AuditDashboardActivity dashboard = Robolectric.buildActivity(AuditDashboardActivity.class, dashboardIntent).setup().get();
        dashboard.findViewById(R.id.saveAuditCard).performClick();
        ActivityController<SavedAuditListActivity> saved = Robolectric.buildActivity(SavedAuditListActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup();
        RecyclerView list = saved.get().findViewById(R.id.my_recycler_view);
        // The list loads asynchronously, so the test waits until an adapter exists and holds the
        // one saved audit.
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        UserAuditMasterDB.updateUserAuditFlag(db, auditId, "Y"); // submitted from its category list
        // Pause and resume make the list query again; the audit now flagged "Y" drops out, leaving
        // none.
        saved.pause().resume();
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    /** Both category map helpers store the row's own sync status, not its status, in sync_status on update. */
    @Test
    public void updatingACategoryMappingStoresItsSyncStatusNotItsStatus() {
        // The v1 row is inserted with status ACTIVE; the update then has to write sync status "Y",
        // not status, into sync_status, and must affect exactly 1 row.
        UserAuditCategoryMap mapping = new UserAuditCategoryMap();
        mapping.setServerID("9001");
        mapping.setStatus("ACTIVE");
        UserAuditCategoryMapDB.addUserAuditCategoryMap(mapping, db);
        mapping.setSyncStatus("Y");
        assertEquals(1, UserAuditCategoryMapDB.updateUserAuditCategoryMap(mapping, db));
        assertEquals("Y", DatabaseUtils.stringForQuery(db.getReadableDatabase(),
                "SELECT sync_status FROM dss_user_audit_category_map WHERE uacm_server_id = ?", new String[]{"9001"}));

        // The v2 helper writes to the same dss_user_audit_category_map table, keyed by
        // uacm_server_id, so the same column check applies to it.
        V2UserAuditCategoryMap row = new V2UserAuditCategoryMap();
        row.setServerID("501");
        row.setStatus("ACTIVE");
        V2UserAuditCategoryMapDB.addUserAuditCategoryMap(row, db);
        row.setSyncStatus("N");
        V2UserAuditCategoryMapDB.updateUserAuditCategoryMap(row, db);
        assertEquals("N", DatabaseUtils.stringForQuery(db.getReadableDatabase(),
                "SELECT sync_status FROM dss_user_audit_category_map WHERE uacm_server_id = ?", new String[]{"501"}));
    }
}
