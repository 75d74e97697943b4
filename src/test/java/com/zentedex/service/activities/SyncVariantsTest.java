/*
 * Exercises the older v1 master-sync screens against the server started by StandIn.server(), and
 * each test counts the rows that a screen stores in a fresh database. setUp opens the database
 * before starting the server and signing in the auditor with role 3. The tests tap sync rows or
 * Continue, then wait with StandIn.idleUntil for a row count, sync flag or dialog before checking
 * the other tables and the next screen. Sync state is kept in two places: SyncMasterPreference
 * flags and per-table SyncMaster rows with a Y or N status.
 */
package com.zentedex.service.activities;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.support.v7.widget.RecyclerView;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.TestDb;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.QuestionMasterDB;
import com.zentedex.service.database.helpers.sales.SyncMasterDB;
import com.zentedex.service.modal.sales.SyncMaster;
import com.zentedex.service.preferences.SyncMasterPreference;
import com.zentedex.service.testing.Screen;
import com.zentedex.service.testing.StandIn;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older v1 master syncs: per-table taps, the sync-table list, the v1 chain (update flag, Old Audits' Sync Audit Data), the per-table screen, the v1 chain screen. */
@RunWith(RobolectricTestRunner.class)
public class SyncVariantsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DBHelper db;

    @Before
    public void setUp() throws Exception {
        db = TestDb.fresh(); // the store tasks then run at once, beside nothing that closes the database
        StandIn.server();
        Fixtures.signIn(Fixtures.AUDITOR, "3");
    }

    /**
     * Counts every row of the named table through the readable database, so it sees whatever the
     * sync tasks have stored.
     */
    private long rows(String table) {
        return DatabaseUtils.queryNumEntries(db.getReadableDatabase(), table);
    }

    @Test
    public void eachTappedRowStoresItsTableAndContinueOpensTheDashboard() throws Exception {
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();
        sync.findViewById(R.id.imgCatSync).performClick();
        // Each tap starts its own fetch, and idleUntil waits until all four categories are stored.
        StandIn.idleUntil(() -> rows(DBHelper.TABLE_CATEGORY_MASTER) == 4);
        // the question row brings the question-topic map after the questions
        sync.findViewById(R.id.imgQuestionSync).performClick();
        StandIn.idleUntil(() -> rows(DBHelper.TABLE_QUESTION_TOPIC_MAP) == 4);
        assertEquals(4, rows(DBHelper.TABLE_QUESTION_MASTER));
        // The question sync fills the questions and the question-topic map but leaves the topic
        // table empty.
        assertEquals(0, rows(DBHelper.TABLE_TOPIC_MASTER));

        sync.findViewById(R.id.btnContinue).performClick();
        Screen.started(sync, DashBoardActivity.class);
    }

    @Test
    public void rowsTappedTogetherStoreEachReplyInItsOwnTable() throws Exception {
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class).setup().get();
        sync.findViewById(R.id.imgCatSync).performClick();
        // Both taps go out before either reply is handled, so each reply must land in its own
        // table: four categories and four questions.
        sync.findViewById(R.id.imgQuestionSync).performClick();
        StandIn.idleUntil(() -> rows(DBHelper.TABLE_QUESTION_TOPIC_MAP) == 4);
        assertEquals(4, rows(DBHelper.TABLE_CATEGORY_MASTER));
        assertEquals(4, rows(DBHelper.TABLE_QUESTION_MASTER));
    }

    @Test
    public void theSyncTableListSyncsTheCategoriesAndMarksTheirRow() throws Exception {
        SyncActivityNew sync = Robolectric.buildActivity(SyncActivityNew.class).setup().get();
        final RecyclerView list = sync.findViewById(R.id.rvTabList);
        StandIn.idleUntil(() -> list.getAdapter() != null);
        // The adapter is set only once the table list has loaded, and it then holds five sync
        // tables.
        assertEquals(5, list.getAdapter().getItemCount());

        sync.findViewById(R.id.btnContinue).performClick();
        // Continue on this screen syncs only the categories: their SyncMaster row turns Y while
        // the topic row keeps N.
        StandIn.idleUntil(() -> "Y".equals(SyncMasterDB.getSyncMaster(db, "categoryMasterTable").getSyncStatus()));
        assertEquals(4, rows(DBHelper.TABLE_CATEGORY_MASTER));
        assertEquals("N", SyncMasterDB.getSyncMaster(db, "topicMasterTable").getSyncStatus());
    }

    @Test
    public void theV1ChainRunsOnTheUpdateFlagAndOpensTheAuditList() throws Exception {
        // With both sync flags false and the update flag true, the screen starts the v1 chain as
        // it is created.
        SyncMasterPreference.saveAuditSyncState(app, false);
        SyncMasterPreference.saveDealerSyncState(app, false);
        SyncMasterPreference.saveUpdateStatus(app, true);
        SyncActivityFinalEdited sync = Robolectric.buildActivity(SyncActivityFinalEdited.class).setup().get();
        sync.imgCatSync.performClick(); // a status row tapped while the chain runs starts no second one
        // Continue stays disabled while the chain is running.
        assertFalse(sync.btnContinue.isEnabled());
        // Waiting on the dealer flag, then checking the audit flag and four tables, confirms that
        // the chain covered audits, topics, fields and roles.
        StandIn.idleUntil(() -> SyncMasterPreference.getIsDealerSync(app));
        assertTrue(SyncMasterPreference.getIsAuditSync(app));
        assertEquals(1, rows(DBHelper.TABLE_AUDIT_MASTER));
        assertEquals(3, rows(DBHelper.TABLE_TOPIC_MASTER));
        assertEquals(3, rows(DBHelper.TABLE_FIELD_MASTER)); // webservice/fieldMaster
        assertEquals(4, rows(DBHelper.TABLE_ROLE_MASTER));

        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Data Synced Successfully", done.getTitleText());
        Screen.clickConfirm(done);
        // Confirming the success dialog clears the update flag and opens the audit list.
        assertFalse(SyncMasterPreference.getUpdateStatus(app));
        Screen.started(sync, AuditListActivity.class);
    }

    @Test
    public void syncAuditDataOfTheOldAuditsListFetchesTheV1CategoriesAnAuditThenLists() throws Exception {
        // the sync after sign-in fetches the v1 audit list but none of its categories, topics or questions
        SyncActivityFinal first = Robolectric.buildActivity(SyncActivityFinal.class).setup().get();
        // The first sync's success dialog is kept so that the later wait can tell a new dialog
        // apart from it.
        first.btnContinue.performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog firstDone = ShadowDialog.getLatestDialog();
        assertEquals(1, rows(DBHelper.TABLE_AUDIT_MASTER));
        assertEquals(0, rows(DBHelper.TABLE_CATEGORY_MASTER) + rows(DBHelper.TABLE_TOPIC_MASTER) + rows(DBHelper.TABLE_QUESTION_MASTER));

        AuditListActivity list = Robolectric.buildActivity(AuditListActivity.class).setup().get();
        shadowOf(list).clickMenuItem(R.id.action_sync_audit_data);
        // The intent started by the menu item is used to build the edited sync screen, so that
        // screen runs with whatever extras the list sent.
        SyncActivityFinalEdited sync = Robolectric.buildActivity(SyncActivityFinalEdited.class, Screen.started(list, SyncActivityFinalEdited.class)).setup().get();
        sync.findViewById(R.id.btnContinue).performClick();
        // A dialog other than the first sync's means the second sync has finished.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != firstDone);
        assertEquals(4, rows(DBHelper.TABLE_CATEGORY_MASTER));
        assertEquals(3, rows(DBHelper.TABLE_TOPIC_MASTER));
        assertEquals(4, rows(DBHelper.TABLE_QUESTION_MASTER));

        // With the v1 tables filled, starting a v1 audit for the dealer opens a category list with
        // three categories.
        Intent toCategories = Fixtures.startV1Audit(Fixtures.v1AuditDashboardIntent(db), Fixtures.DEALER);
        AuditCategoryList categories = Robolectric.buildActivity(AuditCategoryList.class, toCategories).setup().get();
        assertEquals(3, ((RecyclerView) categories.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void thePerTableScreenShowsTheStoredSyncDates() throws Exception {
        // Only the category table gets a sync row, so the question label falls back to "-".
        SyncMasterDB.addSyncTable(new SyncMaster(null, Fixtures.AUDITOR, "categoryMasterTable", "2024-02-01 09:30:00", null, null, "Y"), db);
        SyncActivityNewOne sync = Robolectric.buildActivity(SyncActivityNewOne.class).setup().get();
        assertEquals("Last Synced : 2024-02-01 09:30:00", Screen.text(sync, R.id.lblLastCatSynced));
        assertEquals("Last Synced : -", Screen.text(sync, R.id.lblLastQuestionSynced)); // never synced
    }

    @Test
    public void aSecondQuestionSyncOfThePerTableScreenUpdatesTheQuestionsItHas() throws Exception {
        SyncActivityNewOne sync = Robolectric.buildActivity(SyncActivityNewOne.class).setup().get();
        sync.findViewById(R.id.imgQuestionSync).performClick();
        StandIn.idleUntil(() -> rows(DBHelper.TABLE_QUESTION_MASTER) == 4);
        // the server's questions were updated since: the second tap asks for them by updated_date and gets all four
        db.getWritableDatabase().execSQL("UPDATE " + DBHelper.TABLE_QUESTION_MASTER + " SET " + QuestionMasterDB.SERVER_UPDATED_DATE + " = '2024-01-01 00:00:00'");
        sync.findViewById(R.id.imgQuestionSync).performClick();
        StandIn.idleUntil(() -> "2024-01-10 10:00:00".equals(QuestionMasterDB.getMaxUpdatedDate(db)));
        assertEquals(4, rows(DBHelper.TABLE_QUESTION_MASTER));
    }

    @Test
    public void aSecondRunOfTheV1ChainScreenKeepsOneQuestionTopicMapRowEach() throws Exception {
        SyncActivityFinalNew sync = Robolectric.buildActivity(SyncActivityFinalNew.class).setup().get();
        for (int run = 0; run < 2; run++) {
            // Resetting the dealer flag on each run gives idleUntil a fresh completion signal to
            // wait for.
            SyncMasterPreference.saveDealerSyncState(app, false);
            sync.findViewById(R.id.btnContinue).performClick();
            StandIn.idleUntil(() -> SyncMasterPreference.getIsDealerSync(app));
            // A second run on the same screen must not duplicate the question-topic map, so there
            // are four rows after each run.
            assertEquals(4, rows(DBHelper.TABLE_QUESTION_TOPIC_MAP));
        }
    }
}
