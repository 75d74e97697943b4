/*
 * Robolectric tests of the category audit dashboard's dealer list and its saved and submitted
 * audit lists. setUp builds shared state for every test: a synced auditor, audit 20 as audit, one
 * audit started for the dealer as started, and a weighted score of 10 on category 1. Lists are
 * opened with hand-built Intents that carry the extras the dashboard cards pass. A click is
 * checked by reading the next started Intent, which is only launched when the test builds that
 * screen from it. Deletes are checked both in the adapter counts and in the stored rows.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.testing.Screen;
import com.zentedex.service.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dealer list, the saved and submitted audit lists of the audit dashboard: from a dealer to
 * its open audit with its score, and a submitted audit's view and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditListsTest {
    private DBHelper db;
    /**
     * Audit 20, passed as auditMaster to every list opened here.
     */
    private V2AuditMaster audit;
    /**
     * The user audit started for Fixtures.DEALER. Tests submit it, give it a server id or delete
     * it.
     */
    private V2UserAuditMaster started;

    @Before
    public void setUp() throws Exception {
        db = Fixtures.syncedAuditor();
        audit = Fixtures.audit(db, Fixtures.CATEGORY_AUDIT);
        // Started through Fixtures, so its copied rows exist before any list reads them.
        started = Fixtures.startAudit(db, Fixtures.DEALER).getParcelableExtra("userAuditMaster");
        // Manpower (weightage 20 of the audit's 100) scored 10.
        V2_User_Audit_Category_MapDB.updateWeightedScore(db, started.getUamId(), "1", 10f);
    }

    /**
     * Clicks button and returns the Intent that the click started, or null if none. The Intent is
     * recorded but not launched.
     */
    private static Intent clicked(Activity activity, View button) {
        button.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void dealerListPagesAndSearchesThenTheDealersOpenAuditWithItsScoreThenItsCategories() throws Exception {
        addDealers();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), V2NewDealerListActivity.class)
                .putExtra("entitiy", "2").putExtra("auditMaster", audit);
        V2NewDealerListActivity dealers = Robolectric.buildActivity(V2NewDealerListActivity.class, open).setup().get();
        assertEquals("Dealers List", ((TextView) dealers.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView list = Screen.rows(dealers);
        // Of the 13 dealers, only the first page of 10 is loaded at first.
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling far past the end asks for the next page.
        list.scrollBy(0, 100000);
        final RecyclerView paged = list;
        // The next page arrives later, so the test idles until more than 10 rows exist.
        StandIn.idleUntil(() -> paged.getAdapter().getItemCount() > 10);
        ((EditText) dealers.findViewById(R.id.search)).setText("DLR201");
        // After the search, the list's rows are fetched again before counting.
        list = Screen.rows(dealers);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Sunrise Motors Pvt Ltd (DLR201)", Screen.text(Screen.row(list, 0), R.id.lblDealerName));

        Intent dealerAudits = clicked(dealers, Screen.row(list, 0).findViewById(R.id.btnViewAudit));
        assertEquals(V2NewSavedAuditListActivity.class.getName(), dealerAudits.getComponent().getClassName());
        // The default is true, so only an explicit false passes. False marks the list as the
        // dealer's own audits, not the auditor's saved list.
        assertFalse(dealerAudits.getBooleanExtra("isSavedAudit", true));
        V2NewSavedAuditListActivity saved = Robolectric.buildActivity(V2NewSavedAuditListActivity.class, dealerAudits).setup().get();
        RecyclerView audits = Screen.rows(saved);
        assertEquals(1, audits.getAdapter().getItemCount());
        View first = Screen.row(audits, 0);
        // Worked numbers: the audit weighs 100 and Manpower scored 10, so the adherence is 10 /
        // 100 = 10 %.
        assertEquals("100", Screen.text(first, R.id.txtAuditWeightage));
        assertEquals("10", Screen.text(first, R.id.txtAuditedScore));
        assertEquals("10 %", Screen.text(first, R.id.txtAuditAdherence));
        // The audit was started as a normal audit, with is_cross_audit N.
        assertEquals("Normal Audit", Screen.text(first, R.id.lblIsCrossAudit));

        Intent categories = clicked(saved, first.findViewById(R.id.btnViewAudit));
        assertEquals(V2AuditCategoryList.class.getName(), categories.getComponent().getClassName());
        V2AuditCategoryList list1 = Robolectric.buildActivity(V2AuditCategoryList.class, categories).setup().get();
        assertEquals("10", ((TextView) list1.findViewById(R.id.txtTotalScore)).getText().toString());
        assertEquals("10 %", ((TextView) list1.findViewById(R.id.txtAdherence)).getText().toString());
        assertEquals(4, Screen.rows(list1).getAdapter().getItemCount()); // top level: 1, 2, 4, 5

        Intent mine = new Intent(RuntimeEnvironment.getApplication(), V2NewSavedAuditListActivity.class)
                .putExtra("auditMaster", audit).putExtra("isSavedAudit", true); // the dashboard's saved card
        // The auditor's saved list also holds the one unsubmitted audit.
        assertEquals(1, Screen.rows(Robolectric.buildActivity(V2NewSavedAuditListActivity.class, mine).setup().get()).getAdapter().getItemCount());
    }

    @Test
    public void submittedAuditOpensItsCategoriesAndIsDeletedOnceSynced() throws Exception {
        // Marks the audit complete, so it is listed as submitted.
        V2UserAuditMasterDB.updateAuditCompleteFlag(db, started.getUamId(), started);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), V2NewSubmittedAuditListActivity.class).putExtra("auditMaster", audit);
        V2NewSubmittedAuditListActivity submitted = Robolectric.buildActivity(V2NewSubmittedAuditListActivity.class, open).setup().get();
        RecyclerView list = Screen.rows(submitted);
        View first = Screen.row(list, 0);
        assertEquals("10 %", Screen.text(first, R.id.txtAuditAdherence));
        assertEquals(View.GONE, first.findViewById(R.id.btnDeleteAudit).getVisibility()); // not uploaded yet

        Intent view = clicked(submitted, first.findViewById(R.id.btnViewAudit));
        assertEquals(V2AuditCategoryList.class.getName(), view.getComponent().getClassName());
        assertEquals(started.getUamId(), view.<V2UserAuditMaster>getParcelableExtra("userAuditMaster").getUamId());
        // its composite score and action plan buttons: SubmitAuditTest.submittedAuditShowsCompositeScoreAndPlan

        V2UserAuditMasterDB.updateUserServerAuditID(db, started.getUamId(), "9001", "");
        // With server id 9001 stored, the audit counts as uploaded. The list is built again so its
        // row offers delete.
        submitted = Robolectric.buildActivity(V2NewSubmittedAuditListActivity.class, open).setup().get();
        list = Screen.rows(submitted);
        Screen.row(list, 0).findViewById(R.id.btnDeleteAudit).performClick();
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final RecyclerView shown = list;
        // The delete finishes after the confirmation, so the test idles until the list is empty.
        StandIn.idleUntil(() -> shown.getAdapter().getItemCount() == 0);
        // Both the user audit row and its category map rows are gone from the database.
        assertNull(V2UserAuditMasterDB.getV2Records(db, started.getUamId()));
        assertEquals(0, V2_User_Audit_Category_MapDB.getAllUserAuditCategories(db, started.getUamId()).size());
    }

    @Test
    public void dealerSearchKeepsItsFilterWhilePagingAndShowsNoRowWhenNothingMatches() throws Exception {
        addDealers(); // "Highway Autos": 202 and the 10 added, 7 of them on the first page of 10
        Intent open = new Intent(RuntimeEnvironment.getApplication(), V2NewDealerListActivity.class)
                .putExtra("entitiy", "2").putExtra("auditMaster", audit);
        V2NewDealerListActivity dealers = Robolectric.buildActivity(V2NewDealerListActivity.class, open).setup().get();
        RecyclerView list = Screen.rows(dealers);
        ((EditText) dealers.findViewById(R.id.search)).setText("highway");
        // Worked count: 202 plus the 7 added dealers on the first page gives 8 matching rows.
        assertEquals(8, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        final RecyclerView paged = list;
        // The next page is filtered too, so the test idles until more than 8 matching rows exist.
        StandIn.idleUntil(() -> paged.getAdapter().getItemCount() > 8);
        // getChildAt returns only attached rows, so the list is laid out before they are read.
        Screen.laidOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) // 201 and 203 stay filtered out
            assertTrue(Screen.text(list.getChildAt(i), R.id.lblDealerName).startsWith("Highway Autos"));

        ((EditText) dealers.findViewById(R.id.search)).setText("no such dealer");
        // With no match, the adapter has zero rows.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void savedListIsEmptiedOnResumeOnceItsLastAuditIsSubmitted() throws Exception {
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), V2NewSavedAuditListActivity.class)
                .putExtra("auditMaster", audit).putExtra("isSavedAudit", true);
        // The controller is kept so the list can be paused and resumed after the audit is
        // submitted.
        ActivityController<V2NewSavedAuditListActivity> saved = Robolectric.buildActivity(V2NewSavedAuditListActivity.class, mine).setup();
        RecyclerView list = Screen.rows(saved.get());
        assertEquals(1, list.getAdapter().getItemCount());

        V2UserAuditMasterDB.updateAuditCompleteFlag(db, started.getUamId(), started); // submitted on the category list
        // Resuming reloads the saved list, and idling the main looper lets the reload finish
        // before the same adapter is counted.
        saved.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void twoSubmittedAuditsDeletedOneRightAfterTheOtherBothLeaveTheList() throws Exception {
        // A second audit for dealer 202 gives two audits that are both submitted and uploaded.
        V2UserAuditMaster second = Fixtures.startAudit(db, "202").getParcelableExtra("userAuditMaster");
        for (V2UserAuditMaster uam : new V2UserAuditMaster[]{started, second}) {
            V2UserAuditMasterDB.updateAuditCompleteFlag(db, uam.getUamId(), uam);
            // Each server id is 900 followed by the uamId, so the two differ.
            V2UserAuditMasterDB.updateUserServerAuditID(db, uam.getUamId(), "900" + uam.getUamId(), "");
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), V2NewSubmittedAuditListActivity.class).putExtra("auditMaster", audit);
        V2NewSubmittedAuditListActivity submitted = Robolectric.buildActivity(V2NewSubmittedAuditListActivity.class, open).setup().get();
        RecyclerView list = Screen.laidOut(submitted.findViewById(R.id.my_recycler_view));
        assertEquals(2, list.getAdapter().getItemCount());
        // Both row views are taken before any delete, so the second click falls on a view from the
        // first layout.
        View first = list.getChildAt(0), last = list.getChildAt(1);

        // the second delete is confirmed before the list is laid out again after the first
        for (View row : new View[]{first, last}) {
            row.findViewById(R.id.btnDeleteAudit).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Idling once after both confirmations lets both deletes finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(V2UserAuditMasterDB.getV2Records(db, started.getUamId()));
        assertNull(V2UserAuditMasterDB.getV2Records(db, second.getUamId()));
    }

    /** 13 dealers: the seed's 201 to 203 and 10 more named as 202, a page of 10, then more on scrolling down. */
    private void addDealers() {
        // Each copy of dealer 202 keeps its name and gets server id 150 to 159 and code DLR150 to
        // DLR159.
        for (int i = 0; i < 10; i++) {
            UserMaster dealer = Fixtures.user(db, "202");
            dealer.setServerID("15" + i);
            dealer.setCode("DLR15" + i);
            UserMasterDB.addUser(dealer, db);
        }
    }
}
