/*
 * Drives the audit upload end to end. A synced auditor with one completed audit opens the upload
 * screen from the dashboard menu, taps Continue and waits until the progress dialog closes. The
 * success test checks the local record and follows the summary screen. It then asks the same
 * server for the past-audit list, details and action plan to see what the upload carried. The
 * refused test signs in a user the server rejects and checks that nothing changed locally.
 * upload() and isLoading() are package-private statics that hold the shared steps.
 */
package com.zentedex.service.activities;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.V2SummaryPage;
import com.zentedex.service.activities.v2audit.newauditsystem.V2DashboardActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.testing.Screen;
import com.zentedex.service.testing.StandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Uploading completed audits: ExportNew, opened from the home screen's Upload Audits, sends them to the audit server and shows the summary. */
@RunWith(RobolectricTestRunner.class)
public class AuditUploadTest {

    @After
    public void clearServer() {
        // System properties outlive a test within the JVM, so dss.server is cleared after each
        // test whatever it held.
        System.clearProperty("dss.server");
    }

    @Test
    public void uploadRecordsTheServerIdAndTheServerListsTheAudit() throws Exception {
        StandIn.server();
        DBHelper db = Fixtures.syncedAuditor();
        String audit = Fixtures.completedAudit(db);

        ExportNew export = upload();
        // The success dialog is kept now so that the confirm click further down acts on this
        // dialog.
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Audit Synced Successfully", Fixtures.latestDialogText());

        V2UserAuditMaster synced = V2UserAuditMasterDB.getV2Records(db, audit);
        assertEquals("Y", synced.getSyncStatus());
        String serverId = synced.getUamServerId();
        // parseInt also fails the test if the stored server id is empty or not a number.
        assertTrue(Integer.parseInt(serverId) >= 1000);
        // With the only completed audit synced, the "Y" count drops to 0. The refused test expects
        // 1 from the same call.
        assertEquals(0, V2UserAuditMasterDB.getCompletedAuditCount(db, "Y"));

        Screen.clickConfirm(done);
        // Confirming the success dialog is what starts V2SummaryPage. Its intent is then built
        // into a real activity so its first row can be checked.
        Intent summary = shadowOf(export).getNextStartedActivity();
        assertEquals(V2SummaryPage.class.getName(), summary.getComponent().getClassName());
        V2SummaryPage page = Robolectric.buildActivity(V2SummaryPage.class, summary).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View row = Screen.laidOut(page.findViewById(R.id.my_recycler_view)).getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.lblDealerName)).getText().toString().contains("Sunrise Motors"));

        // the server lists it among the dealer's past audits, with what the body carried
        JSONObject list = StandIn.ask("vtwowebservicenew/getVTwoPastAuditList", new JSONObject().put("user_id", Fixtures.AUDITOR).put("buid", "1")
                .put("audit_id", Fixtures.CATEGORY_AUDIT).put("auditee_id", Fixtures.DEALER).put("from_date", "").put("to_date", ""));
        // If no listed audit carries serverId, past stays null and the getString below throws,
        // which fails the test.
        JSONObject past = null;
        for (int i = 0; i < list.getJSONArray("result").length(); i++) {
            JSONObject listed = list.getJSONArray("result").getJSONObject(i);
            if (listed.getString("user_audit_id").equals(serverId)) past = listed;
        }
        // Score and weightage come back as strings, so they are compared by their exact text, 81.5
        // and 100.0.
        assertEquals("81.5", past.getString("audit_score"));
        assertEquals("100.0", past.getString("audit_weightage"));
        JSONObject details = StandIn.ask("vtwowebservicenew/getVTwoPastAuditDetails", new JSONObject().put("user_id", Fixtures.AUDITOR).put("buid", "1")
                .put("user_audit_id", serverId)).getJSONObject("result");
        assertEquals(11, details.getJSONArray("v2_user_audit_category_map").length());
        assertEquals(3, details.getJSONArray("v2_user_audit_question_master").length());
        JSONArray plans = StandIn.ask("vtwowebservicenew/getVTwoPastAuditActionPlan", new JSONObject().put("user_id", Fixtures.AUDITOR)
                .put("user_audit_id", serverId)).getJSONObject("result").getJSONArray("v2_audit_action_plan");
        assertEquals("Service advisors", plans.getJSONObject(0).getString("action_details"));
        assertEquals("Works manager", plans.getJSONObject(0).getString("responsibility"));
    }

    @Test
    public void refusedUploadLeavesTheAuditUnsynced() throws Exception {
        StandIn.server();
        DBHelper db = Fixtures.syncedAuditor();
        String audit = Fixtures.completedAudit(db);
        // Signing in user 999 after the audit is prepared means the upload goes out as a user the
        // server has no account for, and the server refuses it.
        Fixtures.signIn("999", "3");

        ExportNew export = upload();
        assertEquals("Upload refused: user 999 has no account", Fixtures.latestDialogText());
        V2UserAuditMaster unsynced = V2UserAuditMasterDB.getV2Records(db, audit);
        assertEquals("N", unsynced.getSyncStatus());
        // A refused upload leaves the status at N and no server id. The audit still counts once
        // for getCompletedAuditCount with "Y", the same call that returns 0 after a successful
        // upload.
        assertTrue(TextUtils.isEmpty(unsynced.getUamServerId()));
        assertEquals(1, V2UserAuditMasterDB.getCompletedAuditCount(db, "Y"));
        // Without a success dialog to confirm, no summary screen is started.
        assertEquals(null, shadowOf(export).getNextStartedActivity());
    }

    /** Opens ExportNew from the home screen's Upload Audits, taps Continue and waits for the server's answer. */
    static ExportNew upload() throws Exception {
        // A new dashboard is built on each call. Screen.started(home, ExportNew.class) supplies
        // the intent that the Upload Audits tap started, so ExportNew opens with the extras the
        // dashboard passed.
        V2DashboardActivity home = Robolectric.buildActivity(V2DashboardActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_upload_audits);
        ExportNew export = Robolectric.buildActivity(ExportNew.class, Screen.started(home, ExportNew.class)).setup().get();
        export.findViewById(R.id.btnContinue).performClick();
        // The wait ends once the latest dialog is not a showing progress dialog. A null latest
        // dialog also ends it, since isLoading returns false for null.
        StandIn.idleUntil(() -> !isLoading(ShadowDialog.getLatestDialog()));
        return export;
    }

    static boolean isLoading(android.app.Dialog dialog) {
        // True only for a SweetAlertDialog of PROGRESS_TYPE that is still showing. Any other
        // dialog, a dismissed one or null counts as not loading.
        return dialog instanceof SweetAlertDialog && ((SweetAlertDialog) dialog).getAlerType() == SweetAlertDialog.PROGRESS_TYPE
                && dialog.isShowing();
    }
}
