/*
 * Covers the older v1 audit screens by building each one with the intent extras it reads, acting
 * on it and checking the database. The question screens and manpower lists run in loops over their
 * variants, each on a newly started audit for the fixture dealer. The dashboard tests check that
 * an audit start copies job roles and that location updates stop on destroy. The old login test
 * checks a password change against the server. setUp gives every test a synced auditor, and
 * startAudit() returns the audit record a v1 start produces.
 */
package com.zentedex.service.activities;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;

import com.zentedex.service.Fixtures;
import com.zentedex.service.LoginActivityOld;
import com.zentedex.service.R;
import com.zentedex.service.testing.Screen;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.ModelMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionFieldMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicMapDB;
import com.zentedex.service.database.helpers.service.JobRoleMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerAuditSummaryDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerJobRoleMasterDB;
import com.zentedex.service.modal.sales.ModalMaster;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionFieldMap;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.service.AverageIncomeValues;
import com.zentedex.service.modal.service.JobRoleMaster;
import com.zentedex.service.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import fr.ganfra.materialspinner.MaterialSpinner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older v1 question, manpower, dashboard and sign-in screens, opened with the extras they read. */
@RunWith(RobolectricTestRunner.class)
public class OlderAuditScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DBHelper db;

    @Before
    public void setUp() throws Exception {
        db = Fixtures.syncedAuditor();
    }

    private UserAuditMaster startAudit() throws Exception {
        // Each call starts a new audit through the v1 dashboard, so loop passes do not share
        // answers.
        return Fixtures.startV1Audit(Fixtures.v1AuditDashboardIntent(db), Fixtures.DEALER).getParcelableExtra("userAuditMaster");
    }

    @Test
    public void eachOlderQuestionScreenSavesTheTopicWithItsSaveButton() throws Exception {
        ModalMaster model = new ModalMaster();
        model.setModelName("Pulsar");
        ModelMasterDB.addModel(model, db); // as the login does; topic 11 has a model field
        for (Class<? extends Activity> screen : new Class[]{QuestionListActivity.class, QuestionListActivityNew.class, QuestionListActivityFinal.class}) {
            UserAuditMaster audit = startAudit();
            // Every screen variant opens topic 11 with the same three extras, so the screens
            // differ only in their own handling.
            Intent open = new Intent(app, screen).putExtra("userAuditID", audit.getID()).putExtra("topicID", "11")
                    .putExtra("topicMaster", UserAuditTopicMapDB.getAllTopics(db, audit.getID(), "1").get(0));
            Activity questions = Robolectric.buildActivity(screen, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Yes on the first row is the only answer given before the topic's save button is
            // pressed.
            Screen.laidOutRowView(questions, 0, R.id.rbYes).performClick();
            questions.findViewById(R.id.btnSave).performClick();

            UserAuditQuestionTopicMap saved = UserAuditQuestionTopicMapDB.getRecords(db, audit.getID(), "101", "11");
            // The screen's name labels each assertion, so a failing variant is identified. A delta
            // of 0 demands a score of exactly 10.
            assertEquals(screen.getSimpleName(), "YES", saved.getAnswer());
            assertEquals(screen.getSimpleName(), 10, Double.parseDouble(saved.getAuditedScore()), 0);
        }
    }

    @Test
    public void theOlderManpowerListsUpdateTheAuditsSummary() throws Exception {
        for (Class<? extends Activity> screen : new Class[]{AuditManpowerJobLIst.class, AuditManpowerJobLIst1.class}) {
            UserAuditMaster audit = startAudit();
            // AverageIncomeValues carries five string figures. The first, 300, is what the save
            // must write as the summary's average monthly service volume.
            Intent open = new Intent(app, screen).putExtra("uam", audit)
                    .putExtra("average", new AverageIncomeValues("300", "12", "60", "2", "1"));
            Activity jobs = Robolectric.buildActivity(screen, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            jobs.findViewById(R.id.btnSave).performClick();

            // Both list variants must confirm the save with the same dialog text.
            assertEquals(screen.getSimpleName(), "Audit Updated Successfully", Fixtures.latestDialogText());
            assertEquals("300", ManpowerAuditSummaryDB.getManpowerSummary(db, audit.getID()).getAvgMonthlyServiceVolume());
        }
    }

    @Test
    public void theManpowerDashboardStartsAnAuditWithTheJobRoles() throws Exception {
        JobRoleMaster role = new JobRoleMaster();
        role.setServerID("7");
        role.setJobRoleName("Works Manager");
        role.setMaxScore("10");
        role.setStatus("ACTIVE");
        // One job role is stored before the dashboard is built, so the audit started below has a
        // role to copy.
        JobRoleMasterDB.addJobRoleMaster(role, db);
        Fixtures.gpsOnAndStorageFree();

        // The v1 dashboard intent keeps its extras and is pointed at the manpower dashboard by
        // setClass.
        Intent open = Fixtures.v1AuditDashboardIntent(db).setClass(app, ManpowerAuditDashboardActivity.class);
        Activity dashboard = Robolectric.buildActivity(ManpowerAuditDashboardActivity.class, open).setup().get();
        // startAudit returns the intent that leads to AuditCategoryList. Its userAuditMaster extra
        // is the new audit.
        UserAuditMaster audit = Fixtures.startAudit(dashboard, Fixtures.DEALER, AuditCategoryList.class).getParcelableExtra("userAuditMaster");
        assertEquals(Fixtures.DEALER, audit.getAuditeeServerID());
        assertEquals("Works Manager", UserAuditManpowerJobRoleMasterDB.getUserAuditJobRoles(db, audit.getID()).get(0).getJobRoleName());
    }

    @Test
    public void theV1DashboardsStopFollowingTheLocationOnceClosed() throws Exception {
        Fixtures.gpsOnAndStorageFree();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (Class<? extends Activity> screen : new Class[]{AuditDashboardActivity.class, ManpowerAuditDashboardActivity.class}) {
            ActivityController<? extends Activity> dashboard = Robolectric.buildActivity(screen, Fixtures.v1AuditDashboardIntent(db).setClass(app, screen)).setup();
            // Once setup is done, each dashboard has at least one location listener registered
            // with the LocationManager shadow.
            assertFalse(screen.getSimpleName(), shadowOf(locations).getLocationUpdateListeners().isEmpty());
            // The lifecycle is run in order through pause, stop and destroy. After destroy, no
            // listener may remain for either dashboard.
            dashboard.pause().stop().destroy();
            assertTrue(screen.getSimpleName(), shadowOf(locations).getLocationUpdateListeners().isEmpty());
        }
    }

    @Test
    public void theOldLoginScreenChangesTheSignedInUsersPassword() throws Exception {
        StandIn.server();
        LoginActivityOld login = Robolectric.buildActivity(LoginActivityOld.class).setup().get();
        ((EditText) login.findViewById(R.id.password)).setText("Audit@456");
        login.findViewById(R.id.btnLogin).performClick();
        // The wait ends when the dialog shown last is no longer showing or the status dialog has
        // appeared. The assertion then requires the status dialog.
        StandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing() || "Change Password Status".equals(Fixtures.latestDialogText()));
        assertEquals("Change Password Status", Fixtures.latestDialogText());
    }

    @Test
    public void theNewerOldQuestionScreenDoesNotReportATopicSavedWhoseAnswerFailedItsChecks() throws Exception {
        UserAuditMaster audit = startAudit();
        Intent open = new Intent(app, QuestionListActivityNew.class).putExtra("userAuditID", audit.getID()).putExtra("topicID", "11")
                .putExtra("topicMaster", UserAuditTopicMapDB.getAllTopics(db, audit.getID(), "1").get(0));
        Activity questions = Robolectric.buildActivity(QuestionListActivityNew.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Screen.laidOutRowView(questions, 1, R.id.rbNo).performClick(); // a NO needs a remark and a target date; the first is left unanswered
        // The save is pressed with one row unanswered and a NO lacking its remark and date.
        questions.findViewById(R.id.btnSave).performClick();

        // The second row's question, 102, keeps an empty answer because the save was refused.
        assertTrue(TextUtils.isEmpty(UserAuditQuestionTopicMapDB.getRecords(db, audit.getID(), "102", "11").getAnswer()));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); // no "Topic Saved Successfully"
    }

    @Test
    public void theNewerOldQuestionScreenStoresTheModelChosenForAYes() throws Exception {
        ModalMaster model = new ModalMaster();
        model.setModelName("Pulsar");
        ModelMasterDB.addModel(model, db);
        UserAuditMaster audit = startAudit();
        // Adds the single field-map row that puts a model spinner on question 101's row of topic
        // 11, marked not mandatory.
        UserAuditQuestionFieldMap field = new UserAuditQuestionFieldMap();
        field.setUserAuditID(audit.getID());
        field.setQueServerID("101");
        field.setTopicServerID("11");
        field.setFieldServerID("2"); // the model field, as the audit start copies a question's field map
        field.setIsMand("N");
        UserAuditQuestionFieldMapDB.addUserAuditQuestionFieldMap(field, db);
        Intent open = new Intent(app, QuestionListActivityNew.class).putExtra("userAuditID", audit.getID()).putExtra("topicID", "11")
                .putExtra("topicMaster", UserAuditTopicMapDB.getAllTopics(db, audit.getID(), "1").get(0));
        Activity questions = Robolectric.buildActivity(QuestionListActivityNew.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialSpinner) Screen.laidOutRowView(questions, 0, 2)).setSelection(0); // "Pulsar"
        // The idle lets the spinner's posted selection handling run before Yes is tapped, so the
        // chosen model is in place when the topic is saved.
        shadowOf(Looper.getMainLooper()).idle();
        Screen.laidOutRowView(questions, 0, R.id.rbYes).performClick();
        questions.findViewById(R.id.btnSave).performClick();

        // The stored field value is the model name, Pulsar, not its position in the spinner.
        assertEquals("Pulsar", UserAuditQuestionFieldMapDB.getFieldsByQuestion(db, audit.getID(), "101", "11").get(0).getFieldValue());
    }
}
