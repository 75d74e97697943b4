/*
 * Robolectric tests that walk the screens for audit 10, whose question list is opened with
 * IsCategory false. A tap on the audit list's first row starts the dashboard, and the dashboard's
 * start dialog opens the question list. Each test builds the next activity from the Intent the
 * previous screen started, so the extras follow the app's own navigation. Where a test needs an
 * audit to be submitted without answering it, it uses the db handle from setUp to set the flag,
 * the same way the question list's submit does.
 */
package com.zentedex.service.activities.v2audit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.newauditsystem.V2NewAuditListActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.testing.Screen;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The v2 service audits without categories: audit 10 from its list to its dashboard, lists and questions. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAuditTest {
    /**
     * Handle from Fixtures.syncedAuditor. Tests use it to set an audit's user flag directly or to
     * read its complete flag back.
     */
    private DBHelper db;

    @Before
    public void setUp() throws Exception {
        db = Fixtures.syncedAuditor();
        // GPS and storage are prepared before any screen is built. The dashboard test below
        // expects location update listeners as soon as the dashboard is set up.
        Fixtures.gpsOnAndStorageFree();
    }

    /** Row position of the list listId, once loaded and laid out. */
    private static View row(Activity screen, int listId, int position) throws Exception {
        // Screen.rows finds the RecyclerView with the id listId, and Screen.row then returns its
        // row at position.
        return Screen.row(Screen.rows(screen, listId), position);
    }

    /**
     * Scans the rows of my_recycler_view from the top and returns the first one that shows text.
     * If no row shows it, the test fails with an AssertionError.
     */
    private static View rowShowing(Activity screen, String text) throws Exception {
        // Reading row 0 first waits for the list to load, so the adapter is set before the loop
        // bound uses it.
        row(screen, R.id.my_recycler_view, 0);
        // The item count is read again on every pass, so rows added while scanning are checked as
        // well.
        for (int i = 0; i < ((RecyclerView) screen.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount(); i++) {
            View row = row(screen, R.id.my_recycler_view, i);
            if (Screen.shows(row, text)) return row;
        }
        // For example, searching for "(DLR201)" when no row shows it fails with "(DLR201) not
        // listed".
        throw new AssertionError(text + " not listed");
    }

    /**
     * Opens the v2 audit list, taps its first row and checks that this row is audit 10. Returns
     * the Intent that started the dashboard, so tests build the dashboard with the same
     * auditMaster extra.
     */
    private Intent dashboardOfTheServiceAudit() throws Exception {
        V2AuditListActivity audits = Robolectric.buildActivity(V2AuditListActivity.class).setup().get();
        // The test waits for row 0 before tapping, so the tap lands on a loaded row.
        row(audits, R.id.my_recycler_view, 0);
        Fixtures.tapRow(audits.findViewById(R.id.my_recycler_view), 0);
        Intent dashboard = Screen.started(audits, V2AuditDashboardActivity.class);
        assertEquals("10", dashboard.<V2AuditMaster>getParcelableExtra("auditMaster").getAuditId());
        return dashboard;
    }

    /** Starts an audit of audit 10 for the dealer through the dashboard's own start dialog; returns its question list. */
    private static Intent startAudit(Activity dashboard, String dealer) throws Exception {
        // Fixtures.startAudit drives the dashboard dialog for the dealer and returns the Intent it
        // started for V2QuestionList.
        Intent opened = Fixtures.startAudit(dashboard, dealer, V2QuestionList.class);
        // The default is true, so a missing extra also fails. Only an explicit false passes.
        assertFalse(opened.getBooleanExtra("IsCategory", true));
        return opened;
    }

    /**
     * Checks the radio button at index answer inside the child group at index child of the row's
     * llObservations. For example, observe(row, 1, 0) checks the first option of the second
     * observation. The indexes follow the row's layout, so reordering observations breaks these
     * calls.
     */
    private static void observe(View question, int child, int answer) {
        ViewGroup observations = question.findViewById(R.id.llObservations);
        ((RadioButton) ((ViewGroup) observations.getChildAt(child)).getChildAt(answer)).setChecked(true);
    }

    @Test
    public void theDashboardStartsAnAuditWhoseQuestionsAreAnsweredAndSubmitted() throws Exception {
        // Starts from the Intent the audit list really started, not from a hand-built one.
        V2AuditDashboardActivity dashboard = Robolectric.buildActivity(V2AuditDashboardActivity.class, dashboardOfTheServiceAudit()).setup().get();
        Intent opened = startAudit(dashboard, Fixtures.DEALER);
        V2UserAuditMaster audit = opened.getParcelableExtra("audit");
        V2QuestionList questions = Robolectric.buildActivity(V2QuestionList.class, opened).setup().get();
        questions.btnSave.performClick(); // the screen's own (rows have one too)
        // Nothing has been answered yet, so submitting only shows this dialog.
        assertEquals("Please answer all the questions", Fixtures.latestDialogText());

        View observed = row(questions, R.id.rvQuestionList, 0); // answered through V2AdapterQuestionList
        // Row 0 has several observations: children 1 and 4 are choice groups, and child 2 is a
        // text field that gets filled in directly.
        observe(observed, 1, 0);
        ((EditText) ((ViewGroup) observed.findViewById(R.id.llObservations)).getChildAt(2)).setText("MH12AB1234");
        observe(observed, 4, 1);
        // Each row is saved with its own btnSave before the next row is answered.
        observed.findViewById(R.id.btnSave).performClick();
        View washed = row(questions, R.id.rvQuestionList, 1);
        // Row 1 is answered through its rbYes button instead of llObservations.
        washed.findViewById(R.id.rbYes).performClick();
        washed.findViewById(R.id.btnSave).performClick();
        View inspected = row(questions, R.id.rvQuestionList, 2);
        observe(inspected, 1, 0);
        inspected.findViewById(R.id.btnSave).performClick();

        // All three rows are saved now, so the screen's submit succeeds.
        questions.btnSave.performClick();
        SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Audit Submitted Successfully", done.getTitleText());
        // After the submit, the stored complete flag for the uamId carried by the opened Intent is
        // Y.
        assertEquals("Y", V2UserAuditMasterDB.getAuditCompleteFlag(db, audit.getUamId()));
        // Confirming the success dialog returns to the audit list.
        Screen.clickConfirm(done);
        Screen.started(questions, V2AuditListActivity.class);
    }

    @Test
    public void theDashboardCardsListTheDealersSavedAndSubmittedAuditsWhichOpenTheirQuestions() throws Exception {
        // One started but unsubmitted audit has to be reachable through three dashboard cards.
        // Every view button has to open V2QuestionList with that audit's uamId.
        Intent toDashboard = dashboardOfTheServiceAudit();
        V2AuditDashboardActivity dashboard = Robolectric.buildActivity(V2AuditDashboardActivity.class, toDashboard).setup().get();
        V2UserAuditMaster audit = startAudit(dashboard, Fixtures.DEALER).getParcelableExtra("audit");

        dashboard.findViewById(R.id.dealerCard).performClick();
        V2DealerListActivity dealers = Robolectric.buildActivity(V2DealerListActivity.class, Screen.started(dashboard, V2DealerListActivity.class)).setup().get();
        // The dealer is found by the code shown on its row, not by its position.
        rowShowing(dealers, "(DLR201)").findViewById(R.id.btnViewAudit).performClick();
        V2DealerAuditListActivity dealerAudits = Robolectric.buildActivity(V2DealerAuditListActivity.class, Screen.started(dealers, V2DealerAuditListActivity.class)).setup().get();
        row(dealerAudits, R.id.my_recycler_view, 0).findViewById(R.id.btnViewAudit).performClick();
        // The view button on the dealer's audit row leads to the question list of the audit
        // started above.
        assertEquals(audit.getUamId(), Screen.started(dealerAudits, V2QuestionList.class).<V2UserAuditMaster>getParcelableExtra("audit").getUamId());

        dashboard.findViewById(R.id.saveAuditCard).performClick();
        V2SavedAuditListActivity saved = Robolectric.buildActivity(V2SavedAuditListActivity.class, Screen.started(dashboard, V2SavedAuditListActivity.class)).setup().get();
        row(saved, R.id.my_recycler_view, 0).findViewById(R.id.btnViewAudit).performClick();
        assertEquals(audit.getUamId(), Screen.started(saved, V2QuestionList.class).<V2UserAuditMaster>getParcelableExtra("audit").getUamId());

        V2UserAuditMasterDB.updateUserAuditFlag(db, audit, "Y"); // as the question list's submit does
        dashboard.findViewById(R.id.llSubmitedAudit).performClick();
        V2SubmittedAuditListActivity submitted = Robolectric.buildActivity(V2SubmittedAuditListActivity.class, Screen.started(dashboard, V2SubmittedAuditListActivity.class)).setup().get();
        View done = row(submitted, R.id.my_recycler_view, 0);
        // Exactly one row is listed, because only the audit started here has been flagged Y.
        assertEquals(1, ((RecyclerView) submitted.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
        done.findViewById(R.id.btnViewAudit).performClick();
        assertEquals(audit.getUamId(), Screen.started(submitted, V2QuestionList.class).<V2UserAuditMaster>getParcelableExtra("audit").getUamId());

        // the list of audits without categories of the newer screens opens audit 10's own dashboard too
        V2NewAuditListActivity newList = Robolectric.buildActivity(V2NewAuditListActivity.class).setup().get();
        row(newList, R.id.my_recycler_view, 0);
        Fixtures.tapRow(newList.findViewById(R.id.my_recycler_view), 0);
        assertEquals("10", Screen.started(newList, V2AuditDashboardActivity.class).<V2AuditMaster>getParcelableExtra("auditMaster").getAuditId());
    }

    /** Back on the saved and submitted lists, an audit submitted meanwhile has moved from the one to the other. */
    @Test
    public void theSavedAndSubmittedListsFollowAnAuditSubmittedMeanwhile() throws Exception {
        V2AuditDashboardActivity dashboard = Robolectric.buildActivity(V2AuditDashboardActivity.class, dashboardOfTheServiceAudit()).setup().get();
        V2UserAuditMaster audit = startAudit(dashboard, Fixtures.DEALER).getParcelableExtra("audit");
        dashboard.findViewById(R.id.saveAuditCard).performClick();
        // The controllers are kept so that both lists can be paused and resumed after the flag
        // changes.
        ActivityController<V2SavedAuditListActivity> saved = Robolectric.buildActivity(V2SavedAuditListActivity.class, Screen.started(dashboard, V2SavedAuditListActivity.class)).setup();
        // Before the flag is set, the saved list has the audit at row 0.
        row(saved.get(), R.id.my_recycler_view, 0);
        dashboard.findViewById(R.id.llSubmitedAudit).performClick();
        ActivityController<V2SubmittedAuditListActivity> submitted = Robolectric.buildActivity(V2SubmittedAuditListActivity.class, Screen.started(dashboard, V2SubmittedAuditListActivity.class)).setup();

        V2UserAuditMasterDB.updateUserAuditFlag(db, audit, "Y"); // as the question list's submit does
        // Pausing and resuming is the only refresh the test triggers. The lists have to pick up
        // the new flag on resume.
        saved.pause().resume();
        submitted.pause().resume();
        assertEquals(1, Screen.rows(submitted.get(), R.id.my_recycler_view).getAdapter().getItemCount());
        RecyclerView.Adapter<?> savedRows = ((RecyclerView) saved.get().findViewById(R.id.my_recycler_view)).getAdapter();
        // The saved list may have no adapter when it has nothing to show, so a null adapter counts
        // as zero rows.
        assertEquals(0, savedRows == null ? 0 : savedRows.getItemCount());
    }

    @Test
    public void theDashboardStopsFollowingTheLocationOnceClosed() throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Setting up the dashboard has to register at least one location update listener.
        ActivityController<V2AuditDashboardActivity> dashboard = Robolectric.buildActivity(V2AuditDashboardActivity.class, dashboardOfTheServiceAudit()).setup();
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        // The full pause, stop and destroy sequence runs before the check, and afterwards no
        // listener may remain.
        dashboard.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void theDealerListFindsADealerByItsCodeTypedInLowerCase() throws Exception {
        V2AuditDashboardActivity dashboard = Robolectric.buildActivity(V2AuditDashboardActivity.class, dashboardOfTheServiceAudit()).setup().get();
        dashboard.findViewById(R.id.dealerCard).performClick();
        V2DealerListActivity dealers = Robolectric.buildActivity(V2DealerListActivity.class, Screen.started(dashboard, V2DealerListActivity.class)).setup().get();
        row(dealers, R.id.my_recycler_view, 0);
        ((EditText) dealers.findViewById(R.id.search)).setText("dlr201");
        assertEquals(1, ((RecyclerView) dealers.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount());
        rowShowing(dealers, "(DLR201)");
    }
}
