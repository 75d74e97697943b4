/*
 * Robolectric tests of the newer category audit screens: the programme list on
 * V2DashboardActivity, the audit dashboard's cards and the start-audit dialog. Every test starts
 * from a synced auditor. Fixtures.signIn switches the role for screens built after it, so the
 * dealer and auditee cases build fresh activities. Starting an audit is checked through its
 * results: the Intent it opens, the end date of its yearly period, and the number of rows copied
 * into the v2_user_audit tables under the new user audit id.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.activities.AuditListActivity;
import com.zentedex.service.activities.v2audit.V2AuditListActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.testing.Screen;
import com.zentedex.service.testing.StandIn;
import com.zentedex.service.utlis.Const;

import fr.ganfra.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The audit programme list, the audit dashboard and starting an audit, driven through the
 * screens with the seed masters stored as after a sync.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditDashboardTest {
    private DBHelper db;

    @Before
    public void setUp() throws Exception {
        // Every test starts from the same synced masters and a signed-in auditor.
        db = Fixtures.syncedAuditor();
    }

    @Test
    public void programmeListRoutesByRole() throws Exception {
        // The auditor sees the two category audits, and row 1 opens audit 20's dashboard. The old
        // and service tiles open their own lists. An auditee with role 5 who taps a row gets a
        // toast and no new activity.
        final V2DashboardActivity home = Robolectric.buildActivity(V2DashboardActivity.class).setup().get();
        final RecyclerView list = home.findViewById(R.id.my_recycler_view);
        // The adapter is set only once loading finishes, so the test idles until it exists.
        StandIn.idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount()); // the category audits 30 and 20

        // Row 1 is audit 20, so the rows are listed as 30 and then 20.
        Fixtures.tapRow(list, 1);
        Intent dashboard = Screen.started(home, V2NewAuditDashboardActivity.class);
        assertEquals("20", dashboard.<V2AuditMaster>getParcelableExtra("auditMaster").getAuditId());

        home.findViewById(R.id.relativeOld).performClick();
        Screen.started(home, AuditListActivity.class);
        home.findViewById(R.id.relativeService).performClick();
        Screen.started(home, V2AuditListActivity.class);

        // An auditee of audit 30 (role 5) only gets a message.
        Fixtures.signIn("301", "5");
        final V2DashboardActivity asd = Robolectric.buildActivity(V2DashboardActivity.class).setup().get();
        final RecyclerView asdList = asd.findViewById(R.id.my_recycler_view);
        StandIn.idleUntil(() -> asdList.getAdapter() != null);
        Fixtures.tapRow(asdList, 0);
        // Null means the tap started no activity for the auditee.
        assertNull(shadowOf(asd).getNextStartedActivity());
        assertEquals("Auditee Role", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dashboardCardsOpenTheListsAndADealerSeesOnlyPreviousAudits() {
        V2AuditMaster audit = Fixtures.audit(db, Fixtures.CATEGORY_AUDIT);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), V2NewAuditDashboardActivity.class).putExtra("auditMaster", audit);
        V2NewAuditDashboardActivity dash = Robolectric.buildActivity(V2NewAuditDashboardActivity.class, start).setup().get();
        assertEquals("Dealers", dash.lblDealer.getText().toString());
        assertEquals("Saved Audits (0)", dash.txtSaveAuditCount.getText().toString());

        dash.findViewById(R.id.dealerCard).performClick();
        Intent dealers = Screen.started(dash, V2NewDealerListActivity.class);
        // The dealer list receives entity 2 under the key entitiy.
        assertEquals("2", dealers.getStringExtra("entitiy"));
        dash.findViewById(R.id.saveAuditCard).performClick();
        Intent saved = Screen.started(dash, V2NewSavedAuditListActivity.class);
        assertTrue(saved.getBooleanExtra("isSavedAudit", false));
        dash.findViewById(R.id.llSubmitedAudit).performClick();
        Screen.started(dash, V2NewSubmittedAuditListActivity.class);
        dash.findViewById(R.id.llPreviousAudit).performClick();
        Intent previous = Screen.started(dash, V2NewPreviousAuditActivity.class);
        assertEquals("20", previous.<V2AuditMaster>getParcelableExtra("auditMaster").getAuditId());

        Fixtures.signIn(Fixtures.DEALER, "4");
        // The same start Intent is reused. Only the signed-in user and role have changed.
        V2NewAuditDashboardActivity dealer = Robolectric.buildActivity(V2NewAuditDashboardActivity.class, start).setup().get();
        for (int id : new int[]{R.id.saveAuditCard, R.id.submittedAudit, R.id.btnStartNewAudit, R.id.dealerCard})
            assertEquals(View.GONE, dealer.findViewById(id).getVisibility());
        assertEquals(View.VISIBLE, dealer.previousAudit.getVisibility());
    }

    /**
     * Counts the rows of table whose user_audit_id equals userAuditId, passed as a bound argument.
     * An id with no rows gives 0.
     */
    private long rows(String table, String userAuditId) {
        return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), table, "user_audit_id = ?", new String[]{userAuditId});
    }

    @Test
    public void startingAnAuditCopiesTheMastersAndRefusesASecondForTheDealerInThePeriod() throws Exception {
        // Starts audit 20 for the dealer and checks the opened Intent, the period end date, the
        // copied rows, and that a second start for the same dealer is refused.
        Intent opened = Fixtures.startAudit(db, Fixtures.DEALER);
        assertEquals("20", opened.<V2AuditMaster>getParcelableExtra("audit").getAuditId());
        assertEquals(Fixtures.DEALER, opened.<UserMaster>getParcelableExtra("user").getServerID());
        V2UserAuditMaster started = opened.getParcelableExtra("userAuditMaster");
        assertEquals("N", started.getIs_cross_audit());
        Calendar today = Calendar.getInstance(); // audit 20 is yearly: April to March
        // Worked example for year Y: a month from April onwards gives an end date of 31/03/Y+1,
        // and January to March gives 31/03/Y.
        int endYear = today.get(Calendar.MONTH) >= Calendar.APRIL ? today.get(Calendar.YEAR) + 1 : today.get(Calendar.YEAR);
        assertEquals("31/03/" + endYear, started.getCompletiondate());

        String id = started.getUamId();
        // These are the counts that starting audit 20 copies from the seed masters. The warranty
        // answers are the 4 warranty questions times Const.warranty_Question_Count, with one row
        // entry per that count.
        assertEquals(11, rows("v2_user_audit_category_map", id));
        assertEquals(4, rows("v2_user_audit_topic_master", id));
        assertEquals(13, rows("v2_user_audit_new_question_master", id));
        assertEquals(4, rows("v2_user_audit_question_column_value", id));
        assertEquals(1, rows("v2_user_audit_question_formula_mapping", id));
        assertEquals(6, rows("v2_user_audit_category_cloumn_mapping", id));
        assertEquals(1, rows("v2_user_audit_field_master", id));
        assertEquals(1, rows("v2_user_audit_topic_field_map", id));
        assertEquals(2, rows("v2_user_audit_warranty_topic_master", id));
        assertEquals(4, rows("v2_user_audit_warranty_question_master", id));
        assertEquals(4 * Const.warranty_Question_Count, rows("v2_user_audit_warranty_que_ans_master", id));
        assertEquals(Const.warranty_Question_Count, rows("v2_user_audit_warranty_row_data", id));

        V2NewAuditDashboardActivity dashboard = Fixtures.auditDashboard(db);
        // A newly built dashboard counts the audit just started as saved.
        assertEquals("Saved Audits (1)", dashboard.txtSaveAuditCount.getText().toString());
        // Picking the same dealer again hides the start button and shows the running-audit
        // message. Dealer 202 can still be started.
        Dialog again = Fixtures.pickAuditee(dashboard, Fixtures.DEALER);
        assertEquals(View.GONE, again.findViewById(R.id.btnStartAudit).getVisibility());
        TextView message = again.findViewById(R.id.txtAuditCompletionMsg);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("Audit of this user is currently running.Please complete them before end of this year.", message.getText().toString());
        Dialog other = Fixtures.pickAuditee(dashboard, "202");
        assertEquals(View.VISIBLE, other.findViewById(R.id.btnStartAudit).getVisibility());
    }

    @Test
    public void aCrossAuditDealerIsOfferedFirstAndItsAuditIsACrossAudit() throws Exception {
        // The cross-audit dealer comes first in the auditee spinner and is not listed twice. Its
        // audit is flagged Y both in the Intent and in the stored row.
        Dialog dialog = Fixtures.pickAuditee(Fixtures.auditDashboard(db), Fixtures.CROSS_DEALER);
        MaterialSpinner spinner = dialog.findViewById(R.id.spinner);
        assertEquals(Fixtures.CROSS_DEALER, ((UserMaster) spinner.getItemAtPosition(0)).getServerID());
        assertEquals(3, spinner.getCount()); // 203 once, then 201 and 202

        V2UserAuditMaster started = Fixtures.startAudit(db, Fixtures.CROSS_DEALER).getParcelableExtra("userAuditMaster");
        assertEquals("Y", started.getIs_cross_audit());
        assertEquals("Y", V2UserAuditMasterDB.getV2Records(db, started.getUamId()).getIs_cross_audit());
    }

    @Test
    public void anInactiveTopicOfADirectlyMappedCategoryIsLeftOutOfANewAudit() throws Exception {
        // After moving topic 121 under category 11, a new audit still copies 4 topics, the same
        // count as without the update.
        db.getWritableDatabase().execSQL("update v2_new_topic_master set category_id = 11 where topic_id = 121");
        assertEquals(4, rows("v2_user_audit_topic_master", Fixtures.uamId(Fixtures.startAudit(db, Fixtures.DEALER))));
    }

}
