/*
 * Exercises SyncActivityFinal against StandIn.server(). The cases are the full master sync of 35
 * requests, failures that stop the chain early, the update prompt of four list screens that
 * restarts the sync, and a user holding an OTP who must set a password first. CHAIN lists each
 * request in order with the table its reply fills. After a full sync, served() asks the server the
 * same request and the count it returns is compared with the rows stored. Two flags mark progress:
 * the audit flag is set partway through the chain and the dealer flag later. The tests wait on
 * them and check which is set after a failure.
 */
package com.zentedex.service.activities;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.TestDb;
import com.zentedex.service.activities.v2audit.V2AuditListActivity;
import com.zentedex.service.activities.v2audit.newauditsystem.V2DashboardActivity;
import com.zentedex.service.activities.v2audit.newauditsystem.V2NewAuditListActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.SyncMasterPreference;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.testing.Screen;
import com.zentedex.service.testing.StandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The master-data sync screen against the stand-in server: the chain of 35 requests, its failure, the update start and the forced password change. */
@RunWith(RobolectricTestRunner.class)
public class MasterSyncTest {
    /** The chain in order: endpoint, the table its reply is stored in, and whether the request carries buid. */
    private static final String[][] CHAIN = {
            {"webservice/auditMaster", "auditMasterTable", "buid"},
            {"vtwowebservicenew/getVTwoQuestionMaster", "v2_questionMasterTable", "buid"},
            {"vtwowebservicenew/getVTwoAuditMaster", "v2_AuditMasterTable", "buid"},
            {"vtwowebservicenew/getVTwoQuestionObservationMap", "v2_question_obervation_map", "buid"},
            {"vtwowebservicenew/getVTwoAuditQuestionMap", "v2_audit_question_map", "buid"},
            {"vtwowebservicenew/topicMaster", "v2_new_topic_master", ""},
            {"vtwowebservicenew/categoryMaster", "v2_new_category_master", ""},
            {"vtwowebservicenew/questionTopicMap", "v2_new_question_topic_map", ""},
            {"vtwowebservicenew/auditCategoryMap", "v2_new_audit_category_map", ""},
            {"vtwowebservicenew/newquestionMaster", "v2_new_new_question_master", ""},
            {"vtwowebservicenew/questionColumnMap", "v2_new_question_column_value", ""},
            {"vtwowebservicenew/oldquestionMaster", "v2_new_old_question_master", ""},
            {"vtwowebservicenew/vtwotopicFieldMap", "v2_new_topic_field_map", ""},
            {"vtwowebservicenew/vtwoquestionFieldMap", "v2_new_question_field_map", ""},
            {"vtwowebservicenew/vtwofieldMaster", "v2_new_field_master", ""},
            {"vtwowebservicenew/vtwocategoryColumnMap", "v2_new_category_column_mapping", ""},
            {"vtwowebservicenew/vtwoquestionformulamapping", "v2_new_question_formula_mapping", ""},
            {"vtwowebservicenew/warrantyTopicMaster", "v2_new_warranty_topic_master", ""},
            {"vtwowebservicenew/warrantyQuestionMaster", "v2_new_warranty_question_master", ""},
            {"vtwowebservicenew/getVTwoCrossAuditStatus", "v2_cross_audit_status_master", ""},
            {"vtwowebservicenew/getVTwoCrossAuditTemporaryMapping", "v2_cross_audit_user_access_temporary_map", ""},
            {"vtwowebservicenew/getVTwonNewDssAuditDeviationPercentage", "v2_audit_config_master", ""},
            {"vtwowebservicenew/getVTwoUserMaster", "userMasterTable", "buid"},
            {"webservice/roleMaster", "dss_role_master", "buid"},
            {"webservice/stateMaster", "stateMaster", "buid"},
            {"webservice/cityMaster", "cityMaster", "buid"},
            {"webservice/getJobRoleMaster", "dss_manpower_job_role_master", "buid"},
            {"webservice/getParameterMaster", "dss_manpower_parameter_master", "buid"},
            {"webservice/getTrainingMaster", "dss_manpower_training_master", "buid"},
            {"webservice/getJobRoleParameterMap", "dss_manpower_job_role_parameter_map", "buid"},
            {"webservice/getJobRoleExpMap", "dss_manpower_job_role_experience_map", "buid"},
            {"webservice/getJobRoleTrainingMap", "dss_manpower_job_role_training_map", "buid"},
            {"webservice/getExperienceMaster", "dss_manpower_experience_master", "buid"},
            {"webservice/getDealerEmployeeMaster", "dss_manpower_dealer_emp_master", "buid"},
            {"webservice/qualificationMaster", "dss_manpower_emp_edu_quali_master", "buid"},
    };

    private Application app;
    /**
     * TestDb.fresh gives each test an empty database, so row counts reflect only that test's sync.
     */
    private DBHelper db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = TestDb.fresh();
    }

    /** Stores a signed-in user as the login does (sync flags unset). */
    private RecordUser signedIn(String userId, int otp) {
        RecordUser user = new RecordUser();
        user.setUserID(userId);
        user.setBuID("1");
        user.setRoleID("3");
        user.setOtp(otp);
        // Each user is stored under the key "user" plus its id, with role 3 and BU 1 fixed. A
        // nonzero otp makes the sync screen ask for a new password first, as the OTP test shows.
        UserPreference.saveUserPrefs(app, user, "user" + userId);
        return user;
    }

    private long rows(String table) {
        // queryNumEntries counts every row of the table through the helper's readable database.
        return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), table);
    }

    /** The number of rows the stand-in answers to the request the sync sends for the endpoint. */
    private static int served(String[] step) throws Exception {
        // The body mirrors the sync's request for user 101. Only steps whose third column is
        // "buid" add buid 1, and the reply's count is the number of rows expected in that step's
        // table.
        JSONObject body = new JSONObject().put("user_id", "101");
        if (!step[2].isEmpty()) body.put("buid", "1");
        return StandIn.ask(step[0], body).getInt("count");
    }

    /** The splash then routes the user to the dashboard: SplashScreenActivityTest.syncedUserOpensDashboardByRole. */
    @Test
    public void continueStoresEveryTableThenTheDashboardOpens() throws Exception {
        StandIn.server();
        signedIn("101", 0);
        SyncActivityFinal sync = Robolectric.buildActivity(SyncActivityFinal.class).setup().get();
        sync.btnContinue.performClick();
        // Continue disables itself as soon as the chain starts.
        assertFalse(sync.btnContinue.isEnabled());
        sync.imgCatSync.performClick(); // a status row tapped while the chain runs starts no second one
        assertFalse(sync.btnContinue.isEnabled());
        // Waits for the dealer flag, which the failure tests show stays unset when the chain stops
        // early.
        StandIn.idleUntil(() -> SyncMasterPreference.getIsDealerSync(app));

        // Each table must hold exactly as many rows as the server reports for its request. The
        // endpoint serves as the assertion message, so a short stateMaster fails labelled
        // webservice/stateMaster.
        for (String[] step : CHAIN) assertEquals(step[0], served(step), rows(step[1]));
        // Equal counts would also pass at zero, so three tables from different parts of the chain
        // must actually hold rows.
        assertTrue(rows("userMasterTable") > 0 && rows("v2_new_category_master") > 0 && rows("cityMaster") > 0);
        assertTrue(SyncMasterPreference.getIsAuditSync(app));
        assertFalse(SyncMasterPreference.getSyncTimeStamp(app).isEmpty());
        assertTrue(sync.lblCatSync.getText().toString().startsWith("Last Synced : "));
        // Index 2 of getCompoundDrawables is the right-hand drawable. Its icon's typeface must
        // load in this context.
        IIcon synced = ((IconicsDrawable) sync.imgCatSync.getCompoundDrawables()[2]).getIcon(); // its status icon draws with the font asset
        assertNotNull(synced.getTypeface().getTypeface(sync));

        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Data Synced Successfully", done.getTitleText());
        // The confirm of the success dialog leads on to V2DashboardActivity, the screen given to
        // Screen.started.
        Screen.clickConfirm(done);
        Screen.started(sync, V2DashboardActivity.class);
    }

    @Test
    public void aFailingReplyMarksTheRowFailedAndStopsTheChain() throws Exception {
        // roleMaster is the 24th request, right after getVTwoUserMaster, so its failing reply
        // stops the chain in the dealer part.
        StandIn.serverFailing("webservice/roleMaster");
        signedIn("101", 0);
        SyncActivityFinal sync = Robolectric.buildActivity(SyncActivityFinal.class).setup().get();
        sync.btnContinue.performClick();
        // The wait needs the audit flag, already set before roleMaster, and the topic row's
        // animation to have stopped. The extra 500 ms then lets pending posts run before the
        // checks.
        StandIn.idleUntil(() -> SyncMasterPreference.getIsAuditSync(app) && sync.imgTopicSync.getAnimation() == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The failure splits the tables at the failing step. userMasterTable, just before it, has
        // rows, while roleMaster's table and the next one, stateMaster, stay empty.
        assertTrue(rows("userMasterTable") > 0);
        assertEquals(0, rows("dss_role_master"));
        assertEquals(0, rows("stateMaster"));
        assertFalse(SyncMasterPreference.getIsDealerSync(app));
        // A stopped chain shows no result dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        // a tap on a status row lets Continue start again
        sync.imgTopicSync.performClick();
        assertTrue(sync.btnContinue.isEnabled());
    }

    @Test
    public void aFailureInTheAuditDataStopsItsRowAndBackLeaves() throws Exception {
        // topicMaster is the sixth request, so the chain stops before v2_new_category_master is
        // filled and before the audit flag is set.
        StandIn.serverFailing("vtwowebservicenew/topicMaster");
        signedIn("101", 0);
        SyncActivityFinal sync = Robolectric.buildActivity(SyncActivityFinal.class).setup().get();
        sync.btnContinue.performClick();
        // The category row's animation stopping marks the end of the failed attempt.
        StandIn.idleUntil(() -> sync.imgCatSync.getAnimation() == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(0, rows("v2_new_category_master"));
        assertFalse(SyncMasterPreference.getIsAuditSync(app));
        // After the failure, back is accepted and finishes the screen.
        sync.onBackPressed();
        assertTrue(sync.isFinishing());
    }

    /** The shown "Database update required" dialog (a framework or support AlertDialog). */
    private static Dialog updateDialog() {
        // getShownDialogs keeps every dialog shown so far, so each one is checked for still
        // showing and for the prompt text. This works for either AlertDialog kind.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Screen.shows(dialog.getWindow().getDecorView(), "Database update required !!"))
                return dialog;
        }
        // Reached when no showing dialog contains the prompt.
        throw new AssertionError("no update dialog");
    }

    @Test
    public void updateNowOfTheListScreensResetsTheFlagsAndTheSyncStartsByItself() throws Exception {
        StandIn.server();
        Fixtures.syncedAuditor();
        // update keeps the last loop's started intent, so the sync screen below is opened from the
        // V2NewAuditListActivity prompt.
        Intent update = null;
        for (Class<? extends Activity> list : new Class[]{ASMListActivity.class, AuditListActivity.class,
                V2AuditListActivity.class, V2NewAuditListActivity.class}) {
            // All three flags are set again on every pass, because the previous pass's Update Now
            // cleared the sync flags. With the update status set, building the screen must show
            // the prompt that updateDialog finds.
            SyncMasterPreference.saveAuditSyncState(app, true);
            SyncMasterPreference.saveDealerSyncState(app, true);
            SyncMasterPreference.saveUpdateStatus(app, true);
            Activity screen = Robolectric.buildActivity(list).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // android.R.id.button1 is the positive button of either AlertDialog kind, here Update
            // Now.
            updateDialog().findViewById(android.R.id.button1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The list class name labels the assertion, so a failing screen is named.
            assertFalse(list.getName(), SyncMasterPreference.getIsAuditSync(app) || SyncMasterPreference.getIsDealerSync(app));
            update = shadowOf(screen).getNextStartedActivity();
            assertEquals(SyncActivityFinal.class.getName(), update.getComponent().getClassName());
        }

        SyncActivityFinal sync = Robolectric.buildActivity(SyncActivityFinal.class, update).setup().get();
        // Opened with the update intent, the sync starts by itself: Continue is already disabled
        // and the category row is animating before any tap.
        assertFalse(sync.btnContinue.isEnabled());
        assertNotNull(sync.imgCatSync.getAnimation());
        StandIn.idleUntil(() -> SyncMasterPreference.getIsDealerSync(app));
        assertTrue(SyncMasterPreference.getIsAuditSync(app));
    }

    @Test
    public void passwordRules() {
        // Audit@789 passes with nine characters, letters, a digit and a special character. Each
        // rejected value differs from it in one way: Aud@789 has seven characters, Audit@abc no
        // digit, Audit7890 no special character, and 1234@5678 no letter.
        assertTrue(SyncActivityFinal.isValidPassword("Audit@789"));
        assertFalse(SyncActivityFinal.isValidPassword("Aud@789"));
        assertFalse(SyncActivityFinal.isValidPassword("Audit@abc"));
        assertFalse(SyncActivityFinal.isValidPassword("Audit7890"));
        assertFalse(SyncActivityFinal.isValidPassword("1234@5678"));
    }

    private static void submit(Dialog dialog, String password, String confirm) {
        ((EditText) dialog.findViewById(R.id.input_password)).setText(password);
        ((EditText) dialog.findViewById(R.id.input_confirm_password)).setText(confirm);
        // The looper idle after the tap lets the message or request the submit triggers run before
        // the caller checks.
        dialog.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aUserWithAnOtpMustChangeThePasswordFirst() throws Exception {
        StandIn.server();
        // An otp of 4321 is nonzero, so building the sync screen shows the change-password dialog
        // straight away.
        signedIn("102", 4321);
        SyncActivityFinal sync = Robolectric.buildActivity(SyncActivityFinal.class).setup().get();
        Dialog change = ShadowDialog.getLatestDialog();
        assertTrue(change.isShowing());

        submit(change, "Audit7890", "Audit7890");
        assertTrue(Screen.shows(sync, "Password should be minimum eight characters"));
        // AppMsg.cancelAll clears the shown message so the next check cannot match a leftover one.
        com.devspark.appmsg.AppMsg.cancelAll(sync);
        submit(change, "Audit@789", "Audit@788");
        assertTrue(Screen.shows(sync, "Password and Confirm password not matching"));
        com.devspark.appmsg.AppMsg.cancelAll(sync);
        // The confirmation is compared case by case, so AUDIT@789 against Audit@789 is refused
        // like any mismatch.
        submit(change, "Audit@789", "AUDIT@789");
        assertTrue(Screen.shows(sync, "Password and Confirm password not matching"));
        // None of the refused submits reaches the stored user, whose otp is still 4321.
        assertEquals(4321, UserPreference.getUserRecord(app).getOtp());

        submit(change, "Audit@789", "Audit@789");
        // A successful change stores otp 0 for the user, and the wait watches for that value.
        StandIn.idleUntil(() -> UserPreference.getUserRecord(app).getOtp() == 0);
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Password changed successfully", done.getTitleText());
        Screen.clickConfirm(done);
        // After the result dialog is confirmed, the change dialog must no longer be showing.
        assertFalse(change.isShowing());
    }
}
