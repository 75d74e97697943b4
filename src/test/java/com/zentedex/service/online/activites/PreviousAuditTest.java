/*
 * Drives the past-audit screens end to end under Robolectric. Each test builds a screen from an
 * Intent as the app does, presses buttons or taps rows, and follows each started Intent into the
 * next screen with Screen.open. The search helper fills in the dealer and date range, next taps a
 * row or a view inside it, and StandIn.idleUntil waits for server replies before rows are read.
 * Other tests cover an adapter swap, the warnings for missing auditees and reversed dates, a
 * screen opened without its audit, failed requests, and a list opened for an ASM. setUp seeds a
 * synced auditor's database and calls StandIn.server() before every test.
 */
package com.zentedex.service.online.activites;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.activities.AuditDashboardActivity;
import com.zentedex.service.activities.v2audit.V2PreviousAuditActivity;
import com.zentedex.service.activities.v2audit.V2PreviousAuditListActivity;
import com.zentedex.service.activities.v2audit.V2PreviousAuditQuestionOnline;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.AuditMasterDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.v2.V2AuditMasterDB;
import com.zentedex.service.online.adapters.AdapterManpowerListOnline;
import com.zentedex.service.online.modal.AuditCategory;
import com.zentedex.service.online.modal.AverageIncomeValuesOnline;
import com.zentedex.service.online.modal.ManpowerJobOnline;
import com.zentedex.service.preferences.RecordASM;
import com.zentedex.service.testing.Screen;
import com.zentedex.service.testing.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import fr.ganfra.materialspinner.MaterialSpinner;

import static com.zentedex.service.testing.Screen.open;
import static com.zentedex.service.testing.Screen.rowView;
import static com.zentedex.service.testing.Screen.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The earlier past-audit screens against the stand-in server: the service audits'
 * (V2PreviousAudit*) search, list and answers, and the first audit system's search, categories, sub-categories,
 * topics, answers and the manpower summary, job roles and employees. Seed: v2 audit 9002 (audit 10) and v1
 * audit 8001 (audit 1) of dealer 201.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviousAuditTest {
    /**
     * The database that Fixtures.syncedAuditor returns; tests read audits from it to build
     * Intents, and one test deletes rows from it.
     */
    private DBHelper db;

    @Before
    public void setUp() throws Exception {
        db = Fixtures.syncedAuditor();
        StandIn.server();
    }

    @After
    public void tearDown() {
        // Clears the dss.server property, which aFailedRequestClosesTheLoaderAndTellsTheUser
        // points at a refusing port, so it does not carry into later tests.
        System.clearProperty("dss.server");
    }

    /** Picks the dealer and the date range, and presses Search. */
    private static void search(Activity search, String from, String to) {
        MaterialSpinner dealers = search.findViewById(R.id.spDealer);
        // Scans the spinner by item text and selects index i + 1 for item i. For example, a match
        // at item 0 is selected with 1, because the spinner's selection positions run one ahead of
        // its items.
        for (int i = 0; i < dealers.getCount(); i++) {
            if ("Sunrise Motors".equals(dealers.getItemAtPosition(i).toString())) dealers.setSelection(i + 1);
        }
        // Runs the selection work queued on the main looper before the dates are typed and Search
        // is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) search.findViewById(R.id.txtFromDate)).setText(from);
        ((EditText) search.findViewById(R.id.toDate)).setText(to);
        // Search only starts the request; each caller waits for the result itself, through
        // StandIn.idleUntil or by idling the looper.
        search.findViewById(R.id.btnSearch).performClick();
    }

    /** Searches a date range holding the seeded audits and opens the found list. */
    private static Activity search(Activity search) throws Exception {
        search(search, "01-Apr-2024", "31-Mar-2025");
        // The result screen starts only after the server replies, so this peeks, which leaves the
        // Intent queued, until one appears, and then takes it with getNextStartedActivity.
        StandIn.idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        return open(shadowOf(search).getNextStartedActivity());
    }

    /** Taps the list's row (or the view id in it) and opens what that starts. */
    private static Activity next(Activity from, int position, int id) throws Exception {
        RecyclerView list = rows(from);
        // An id of 0 means tapping the whole row; any other id is a view inside the row, such as a
        // View or Submit button.
        if (id == 0) Fixtures.tapRow(list, position);
        else rowView(list, position, id).performClick();
        // If the tap started nothing, getNextStartedActivity returns null and open throws on the
        // missing component.
        return open(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void aServiceAuditIsFoundAndItsAnswersShown() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), V2PreviousAuditActivity.class)
                .putExtra("auditMaster", V2AuditMasterDB.getAuditList(db, "3", "1", "5", "N").get(0)); // audit 10, as V2AuditDashboardActivity's previous card sends it
        Activity list = search(Robolectric.buildActivity(V2PreviousAuditActivity.class, in).setup().get());
        // The View button in the first found row opens the answer screen; the three rows are the
        // seeded audit's answers.
        Activity answers = next(list, 0, R.id.btnViewAudit);
        assertEquals(V2PreviousAuditQuestionOnline.class, answers.getClass());
        assertEquals(3, rows(answers).getAdapter().getItemCount());
    }

    @Test
    public void aFirstSystemAuditOpensDownToItsAnswersAndManpower() throws Exception {
        Intent dashboardIntent = new Intent(RuntimeEnvironment.getApplication(), AuditDashboardActivity.class)
                .putExtra("auditMaster", (Parcelable) AuditMasterDB.getAuditList(db, "3", "1").get(0));
        Activity dashboard = Robolectric.buildActivity(AuditDashboardActivity.class, dashboardIntent).setup().get();
        // The dashboard's previous-audit card starts the first system's search screen, which is
        // then searched the same way as the v2 audit.
        dashboard.findViewById(R.id.llPreviousAudit).performClick();
        Activity list = search(open(shadowOf(dashboard).getNextStartedActivity()));
        Activity categories = next(list, 0, R.id.btnViewAudit);
        assertEquals(3, rows(categories).getAdapter().getItemCount());
        assertEquals("56%", ((TextView) rowView(rows(categories), 0, R.id.txtAdherence)).getText().toString()); // Workshop: 14 of 25

        // Categories lead to different screens: row 0 opens its topic list directly, row 1 opens a
        // sub-category list, and row 2 opens the manpower summary.
        Activity topics = next(categories, 0, 0);
        assertEquals(2, rows(topics).getAdapter().getItemCount());
        Activity answers = next(topics, 0, R.id.btnSubmitTopic);
        assertEquals(PreviousAuditQuestionOnline.class, answers.getClass());
        assertEquals(2, rows(answers).getAdapter().getItemCount());

        Activity subCategories = next(categories, 1, 0);
        assertEquals(PreviousAuditSubCategoryList.class, subCategories.getClass());
        Activity subTopics = next(subCategories, 0, 0);
        assertEquals("Front desk", ((TextView) rowView(rows(subTopics), 0, R.id.lblTopic)).getText().toString());

        Activity manpower = next(categories, 2, 0);
        // The service volume is filled in from a server reply, so the test waits for non-empty
        // text before checking the value.
        StandIn.idleUntil(() -> Screen.text(manpower, R.id.etServiceVolume).length() > 0);
        assertEquals("1000", Screen.text(manpower, R.id.etServiceVolume));
        manpower.findViewById(R.id.btnNext).performClick();
        Activity jobRoles = open(shadowOf(manpower).getNextStartedActivity());
        assertEquals(2, rows(jobRoles).getAdapter().getItemCount());
        // The add-resource button in the second job-role row opens that role's employee list.
        Activity employees = next(jobRoles, 1, R.id.btnAddResource);
        assertEquals("Meena Patil", ((TextView) rowView(rows(employees), 0, R.id.txtEmpName)).getText().toString());
    }

    /** Swapping in new job roles shows them and leaves the given list as it was. */
    @Test
    public void theManpowerJobListShowsTheRolesSwappedIn() {
        // Two roles are swapped into an adapter built with one. The count must become two, and the
        // list passed in must still hold both entries afterwards.
        ArrayList<ManpowerJobOnline> roles = new ArrayList<>(Arrays.asList(new ManpowerJobOnline(), new ManpowerJobOnline()));
        AdapterManpowerListOnline adapter = new AdapterManpowerListOnline(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(new ManpowerJobOnline())));
        adapter.swap(roles);
        assertEquals(2, adapter.getItemCount());
        assertEquals(2, roles.size());
    }

    /** With no auditee of the audit's role stored, Search on either search screen warns and stays. */
    @Test
    public void searchingWithNoAuditeesStoredWarns() throws Exception {
        Intent v2 = new Intent(RuntimeEnvironment.getApplication(), V2PreviousAuditActivity.class)
                .putExtra("auditMaster", V2AuditMasterDB.getAuditList(db, "3", "1", "5", "N").get(0));
        Intent v1 = new Intent(RuntimeEnvironment.getApplication(), PreviousAuditActivity.class)
                .putExtra("auditMaster", (Parcelable) AuditMasterDB.getAuditList(db, "3", "1").get(0));
        // Deleting every UserMaster row leaves no auditee for the audit's role, which both search
        // screens check when Search is pressed.
        db.getWritableDatabase().delete(UserMasterDB.TABLE_USER_MASTER, null, null);
        for (Intent in : Arrays.asList(v2, v1)) {
            // Each screen is opened fresh, so the same check runs once on the v2 search screen and
            // once on the first system's.
            Activity search = open(in);
            ((EditText) search.findViewById(R.id.txtFromDate)).setText("01-Apr-2024");
            ((EditText) search.findViewById(R.id.toDate)).setText("31-Mar-2025");
            // No dealer is picked here; the press must show the warning dialog and start no
            // screen.
            search.findViewById(R.id.btnSearch).performClick();
            assertEquals("No auditee available", Fixtures.latestDialogText());
            assertNull(shadowOf(search).getNextStartedActivity());
        }
    }

    /** An end date before the start date (the start changed after the end was picked) warns and sends nothing. */
    @Test
    public void anEndDateBeforeTheStartDateWarns() throws Exception {
        Activity search = open(new Intent(RuntimeEnvironment.getApplication(), PreviousAuditActivity.class)
                .putExtra("auditMaster", (Parcelable) AuditMasterDB.getAuditList(db, "3", "1").get(0)));
        // The end date passed is a year before the start date, so the range check rejects it.
        search(search, "01-Apr-2025", "31-Mar-2024");
        // Runs what the Search click queued, so the dialog is showing before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Audit End Date cannot be before Start Date", Fixtures.latestDialogText());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    /** Opened without its audit, the category screen shows an empty list instead of crashing. */
    @Test
    public void theCategoryListWithoutAnAuditStaysEmpty() throws Exception {
        Activity categories = open(new Intent(RuntimeEnvironment.getApplication(), PreviousAuditCategoryList.class));
        // A null adapter means the screen set none at all; the test expects exactly that rather
        // than an adapter with zero rows.
        assertNull(((RecyclerView) categories.findViewById(R.id.my_recycler_view)).getAdapter());
    }

    /** When their request fails, the manpower and employee screens close the loader and the topic screen says so. */
    @Test
    public void aFailedRequestClosesTheLoaderAndTellsTheUser() throws Exception {
        // Points every request in this test at a local port that refuses connections; tearDown
        // clears the property.
        System.setProperty("dss.server", "http://127.0.0.1:1");
        // The average and job extras carry only the audit id and the values set here, enough for
        // each screen to send its request.
        AverageIncomeValuesOnline average = new AverageIncomeValuesOnline();
        average.setUserAuditID("8001");
        average.setTotalScore("0");
        average.setWieghtage("1");
        ManpowerJobOnline job = new ManpowerJobOnline();
        job.setUserAuditID("8001");
        job.setJobRoleID("1");
        for (Intent in : Arrays.asList(new Intent(RuntimeEnvironment.getApplication(), PreviousAuditManpowerJobList.class).putExtra("average", average),
                new Intent(RuntimeEnvironment.getApplication(), PreviousEmployeeListActivity.class).putExtra("UserJobRoleMaster", job))) {
            open(in);
            // Each of these screens shows a loader dialog while it requests; waiting for the
            // latest dialog to stop showing checks that the failure closes it.
            StandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        AuditCategory category = new AuditCategory();
        category.setAudit_ID("8001");
        category.setCategory_ID("1");
        open(new Intent(RuntimeEnvironment.getApplication(), PreviousAuditTopicList.class).putExtra("parentCategory", category));
        // The topic screen reports the failure in a toast instead, so the test waits for that
        // toast text.
        StandIn.idleUntil(() -> "Unable to load topics".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Given an ASM instead of a list, the service audits' list screen shows that ASM's audits in the list that reads them. */
    @Test
    public void anAsmsAuditsOpenInTheListThatReadsThem() throws Exception {
        RecordASM asm = new RecordASM();
        asm.setID("101");
        // Opened with an ASM extra instead of an audit list, the screen fetches that ASM's audits
        // and starts another list screen to show them.
        Activity asked = open(new Intent(RuntimeEnvironment.getApplication(), V2PreviousAuditListActivity.class).putExtra("asm", asm));
        StandIn.idleUntil(() -> shadowOf(asked).peekNextStartedActivity() != null);
        Activity list = open(shadowOf(asked).getNextStartedActivity());
        assertEquals("Sunrise Motors (DLR201)", ((TextView) rowView(rows(list), 0, R.id.lblDealerName)).getText().toString());
        // The View button in the first row opens PreviousAuditCategoryList, the first system's
        // category screen.
        assertEquals(PreviousAuditCategoryList.class, next(list, 0, R.id.btnViewAudit).getClass());
    }
}
