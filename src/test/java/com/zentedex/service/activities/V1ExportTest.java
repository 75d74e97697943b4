/*
 * Tests the audit upload paths against the server that the StandIn class sets up. Each test first
 * sets how the server answers (StandIn.server() or serverFailing(name)), then seeds a database
 * with Fixtures.syncedAuditor and completes an audit. The v1 cases reach Export's Continue from
 * the audit list's upload menu; the v2 cases go through AuditUploadTest.upload and ExportNew.
 * Results are read back from the local DB and, through StandIn.ask, from what the server reports
 * it stored. Failure cases check the "Sync Failed ! Try Again" dialog and that no server id was
 * recorded locally.
 */
package com.zentedex.service.activities;

import android.text.TextUtils;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.testing.Screen;
import com.zentedex.service.testing.StandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The v1 upload (Export, from the Old Audits list's Upload Audits): each completed audit goes to SyncAppAuditData
 * and keeps the server's id.
 */
@RunWith(RobolectricTestRunner.class)
public class V1ExportTest {

    @Test
    public void uploadAuditsSendsACompletedAuditWithItsSubCategoriesAndRecordsItsServerId() throws Exception {
        // The server is set up before seeding, since every later step in the test talks to it.
        StandIn.server();
        DBHelper db = Fixtures.syncedAuditor();
        String auditId = ((UserAuditMaster) Fixtures.startV1Audit(Fixtures.v1AuditDashboardIntent(db), "201")
                .getParcelableExtra("userAuditMaster")).getID();
        // Question 104 of topic 21, the Reception sub-category, is answered with score 10, so the
        // upload carries one scored answer.
        UserAuditQuestionTopicMap question = UserAuditQuestionTopicMapDB.getRecords(db, auditId, "104", "21"); // Reception's
        question.setAnswer("YES");
        question.setAuditedScore("10");
        UserAuditQuestionTopicMapDB.updateUserAuditQuestion(question, db); // as its row's Save does
        // Only the complete flag marks the audit as finished; no screen submits it.
        UserAuditMasterDB.updateUserAuditFlag(db, auditId, "Y"); // completed

        AuditListActivity list = Robolectric.buildActivity(AuditListActivity.class).setup().get();
        // The upload menu starts Export; Screen.started takes that intent, and Screen.open builds
        // the activity so Continue can be pressed.
        shadowOf(list).clickMenuItem(R.id.action_upload_audits);
        Screen.open(Screen.started(list, Export.class)).findViewById(R.id.btnContinue).performClick();
        // The upload runs asynchronously; the test polls until a server id has been written back
        // to the local master.
        StandIn.idleUntil(() -> !TextUtils.isEmpty(UserAuditMasterDB.getRecords(db, auditId).getServerID()));

        UserAuditMaster synced = UserAuditMasterDB.getRecords(db, auditId);
        assertEquals("Y", synced.getSyncStatus());
        JSONObject row = StandIn.ask("webservice/getOnlineAudit", new JSONObject().put("audit_id", "1").put("dealer_id", "201"))
                .getJSONArray("data").getJSONObject(1);
        assertEquals(synced.getServerID(), row.getString("id")); // after the seed's past audit 8001
        assertEquals(35, row.getDouble("weightage"), 0); // the audit's four questions went with it
        // The server's total_score of 10 equals the single answered question's audited score.
        assertEquals(10, row.getDouble("total_score"), 0);
        JSONArray categories = StandIn.ask("webservice/getCategoryAudit", // as the past audit's category list asks
                new JSONObject().put("user_audit_id", synced.getServerID())).getJSONArray("data");
        // The server answers with the category rows stored under the new server id, which this
        // test expects to be 3.
        assertEquals(3, categories.length()); // the server lists the category rows that carry the audit's id
        JSONObject reception = categories.getJSONObject(1).getJSONArray("subcategory").getJSONObject(0); // under Customer Care
        // The Reception sub-category comes back under id "4" with score 10, matching the answered
        // question.
        assertEquals("4", reception.getString("subcategory_id"));
        assertEquals(10, reception.getDouble("subcategory_score"), 0);
    }

    @Test
    public void anAuditWhosePhotoCannotBeReadIsNotUploadedWithoutItsAnswers() throws Exception {
        StandIn.server();
        DBHelper db = Fixtures.syncedAuditor();
        String auditId = ((UserAuditMaster) Fixtures.startV1Audit(Fixtures.v1AuditDashboardIntent(db), "201")
                .getParcelableExtra("userAuditMaster")).getID();
        // Every question is answered but points at an attachment file that does not exist, so
        // reading the photo fails during the upload.
        db.getWritableDatabase().execSQL("UPDATE dss_user_audit_question_topic_map SET answer = 'YES', attachment = 'gone.jpg' WHERE user_audit_id = ?",
                new Object[]{auditId}); // the photo's file was removed from DSS/Images
        UserAuditMasterDB.updateUserAuditFlag(db, auditId, "Y");

        AuditListActivity list = Robolectric.buildActivity(AuditListActivity.class).setup().get();
        shadowOf(list).clickMenuItem(R.id.action_upload_audits);
        Screen.open(Screen.started(list, Export.class)).findViewById(R.id.btnContinue).performClick();
        // The test waits until a dialog is showing, which is how the failed round ends.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        assertEquals("Sync Failed ! Try Again", Fixtures.latestDialogText());
        // No server id is stored, so the audit is not recorded as uploaded without its answers.
        assertTrue(TextUtils.isEmpty(UserAuditMasterDB.getRecords(db, auditId).getServerID()));
    }

    @Test
    public void aV1UploadTheServerRefusesStopsTheSpinnerAndSaysSo() throws Exception {
        // The server refuses SyncAppAuditData, so the upload gets an error reply.
        StandIn.serverFailing("SyncAppAuditData");
        assertUploadFailsAndSaysSo();
    }

    @Test
    public void aV1UploadThatReachesNoServerStopsTheSpinnerAndSaysSo() throws Exception {
        StandIn.server();
        // Nothing listens on loopback port 1, so the upload cannot connect at all, which is a
        // different failure from a refusal.
        System.setProperty("dss.server", "http://127.0.0.1:1"); // nothing listens there
        assertUploadFailsAndSaysSo();
    }

    /** Uploads one completed v1 audit from Export's Continue; the warning shows, the spinner stops, no server id. */
    private static void assertUploadFailsAndSaysSo() throws Exception {
        // Shared by both failure modes: seeds, starts and completes one audit, then uploads it.
        DBHelper db = Fixtures.syncedAuditor();
        String auditId = ((UserAuditMaster) Fixtures.startV1Audit(Fixtures.v1AuditDashboardIntent(db), "201")
                .getParcelableExtra("userAuditMaster")).getID();
        UserAuditMasterDB.updateUserAuditFlag(db, auditId, "Y");

        AuditListActivity list = Robolectric.buildActivity(AuditListActivity.class).setup().get();
        shadowOf(list).clickMenuItem(R.id.action_upload_audits);
        // The cast gives access to Export's btnContinue and imgCatSync fields directly.
        Export export = (Export) Screen.open(Screen.started(list, Export.class));
        export.btnContinue.performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        assertEquals("Sync Failed ! Try Again", Fixtures.latestDialogText());
        // With no animation left on the sync icon, the spinner has stopped after the failure.
        assertNull(export.imgCatSync.getAnimation());
        assertTrue(TextUtils.isEmpty(UserAuditMasterDB.getRecords(db, auditId).getServerID()));
    }

    @Test
    public void aV2AuditWhosePhotoCannotBeReadIsNotUploadedWithoutItsAnswers() throws Exception {
        StandIn.server();
        DBHelper db = Fixtures.syncedAuditor();
        // Fixtures.completedAudit returns the id of a completed v2 audit ready to upload.
        String audit = Fixtures.completedAudit(db);
        db.getWritableDatabase().execSQL("UPDATE v2_user_audit_question_master SET attachment = 'gone.jpg' WHERE user_audit_id = ?",
                new Object[]{audit}); // the photo's file was removed from DSS/Images

        AuditUploadTest.upload();
        assertEquals("Sync Failed ! Try Again", Fixtures.latestDialogText());
        // The v2 master keeps sync status "N" and has no uamServerId, so nothing was recorded as
        // sent.
        V2UserAuditMaster unsynced = V2UserAuditMasterDB.getV2Records(db, audit);
        assertEquals("N", unsynced.getSyncStatus());
        assertTrue(TextUtils.isEmpty(unsynced.getUamServerId()));
    }

    @Test
    public void aRetriedV2UploadCompletesAfterARefusedRound() throws Exception {
        StandIn.serverFailing("syncVTwoAppAuditData");
        DBHelper db = Fixtures.syncedAuditor();
        String audit = Fixtures.completedAudit(db);
        // The same ExportNew instance is kept so the retry uses the screen that showed the
        // failure.
        ExportNew export = AuditUploadTest.upload();
        assertEquals("Sync Failed ! Try Again", Fixtures.latestDialogText());

        // Switching to a normal server before the second Continue shows that a failed round leaves
        // the screen able to retry.
        StandIn.server(); // the server answers again; Continue is tapped once more
        export.findViewById(R.id.btnContinue).performClick();
        // The test waits until the latest dialog is no longer the loading one, then expects the
        // success message.
        StandIn.idleUntil(() -> !AuditUploadTest.isLoading(ShadowDialog.getLatestDialog()));
        assertEquals("Audit Synced Successfully", Fixtures.latestDialogText());
        assertEquals("Y", V2UserAuditMasterDB.getV2Records(db, audit).getSyncStatus());
    }
}
