/*
 * Walks DashBoardActivity through its fragment chain under Robolectric. The chain runs from the
 * audit list through the dealer start dialog and its date picker, then the category list and a
 * sub-category list, to the topic screen that a leaf category opens. Each test starts from a
 * synced auditor who has already begun a v1 audit for the fixture dealer, and the assertions
 * compare against that audit's record. shown() settles the main looper before reading the fragment
 * container. tapRowShowing() finds a row by its visible text, and topicsOpened() checks the
 * TopicListActivity intent that was started.
 */
package com.zentedex.service.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditTopicFieldMapDB;
import com.zentedex.service.fragments.FragmentAuditDashboard;
import com.zentedex.service.fragments.FragmentAuditSubCategory;
import com.zentedex.service.fragments.FragmentDashboard;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.preferences.AuditPreference;
import com.zentedex.service.testing.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DashBoardActivity's fragments: audit list, start dialog, categories, sub-categories, topics. */
@RunWith(RobolectricTestRunner.class)
public class DashBoardFragmentsTest {
    private DBHelper db;
    private UserAuditMaster open; // the dealer's open audit the fragments work on

    @Before
    public void setUp() throws Exception {
        db = Fixtures.syncedAuditor();
        // startV1Audit returns the intent the start led to. Its userAuditMaster extra is the audit
        // that later taps must reuse, and it is matched by ID.
        open = Fixtures.startV1Audit(Fixtures.v1AuditDashboardIntent(db), Fixtures.DEALER).getParcelableExtra("userAuditMaster");
    }

    private static Fragment shown(DashBoardActivity dash) {
        // A fragment commit runs asynchronously, so 100 ms of looper time lets a pending replace
        // finish before findFragmentById reads the container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return dash.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the row of the shown list that shows text. */
    private static void tapRowShowing(DashBoardActivity dash, String text) {
        RecyclerView list = shown(dash).getView().findViewById(R.id.my_recycler_view);
        // Only attached children are searched, so a row scrolled out of view counts as not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.shows(list.getChildAt(i), text)) {
                // The adapter position is passed on rather than the child index, because the two
                // differ once the list has scrolled.
                Fixtures.tapRow(list, list.getChildAdapterPosition(list.getChildAt(i)));
                return;
            }
        }
        // Reached when no attached row shows the text, and the message names it.
        throw new AssertionError(text + " not listed");
    }

    private static Intent topicsOpened(DashBoardActivity dash, String categoryId) {
        Intent topics = shadowOf(dash).getNextStartedActivity();
        assertEquals(TopicListActivity.class.getName(), topics.getComponent().getClassName());
        // The uacm extra must be the tapped category, matched by its server ID.
        assertEquals(categoryId, topics.<UserAuditCategoryMap>getParcelableExtra("uacm").getCategoryServerID());
        return topics;
    }

    @Test
    public void anAuditsStartDialogOpensTheDealersCategoriesAndALeafOpensItsTopics() {
        DashBoardActivity dash = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        tapRowShowing(dash, "Dealer Service Audit");
        // Tapping the audit row stores its id, 1, as the current audit and replaces the list with
        // FragmentDashboard.
        assertEquals("1", AuditPreference.getAuditID(dash));
        assertTrue(shown(dash) instanceof FragmentDashboard);

        Dialog start = Fixtures.pickAuditee(dash, Fixtures.DEALER); // taps "start new audit", picks the dealer
        // The start dialog fills in the dealer's address from the user record, prefixed with
        // "Address : ".
        assertEquals("Address : " + Fixtures.user(db, Fixtures.DEALER).getAddress1(), ((TextView) start.findViewById(R.id.input_address)).getText().toString());
        EditText date = start.findViewById(R.id.input_audit_date);
        date.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) dash.getSupportFragmentManager().findFragmentByTag("Date Picker")).getDialog();
        // DatePicker months are zero-based, so 4 is May, and the field shows 5-5-2024 in
        // day-month-year order.
        picker.updateDate(2024, 4, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5-5-2024", date.getText().toString());
        // Submitting the dialog with the picked date replaces FragmentDashboard with the category
        // list, FragmentAuditDashboard.
        start.findViewById(R.id.btnSubmit).performClick();

        assertTrue(shown(dash) instanceof FragmentAuditDashboard);
        tapRowShowing(dash, "Workshop");
        // Workshop, category 1, opens its topics directly. The uam extra must be the audit opened
        // in setUp, compared by ID.
        assertEquals(open.getID(), topicsOpened(dash, "1").<UserAuditMaster>getParcelableExtra("uam").getID());
    }

    @Test
    public void aSubCategoryOpensItsTopicsWhoseFieldsTheTopicTapSaves() {
        // The audit id is stored before the activity is built, so the activity starts as if audit
        // 1 had been picked from the list.
        AuditPreference.saveAuditID(RuntimeEnvironment.getApplication(), "1");
        DashBoardActivity dash = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        FragmentAuditDashboard categories = new FragmentAuditDashboard();
        Bundle args = new Bundle();
        // The dealer's user record goes in as the user argument, and the fragment is swapped in by
        // hand instead of through the start dialog.
        args.putParcelable("user", Fixtures.user(db, Fixtures.DEALER));
        categories.setArguments(args);
        dash.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, categories).commit();
        // Customer Care shows FragmentAuditSubCategory instead of starting topics. Its Reception
        // entry then opens topics for category 4.
        tapRowShowing(dash, "Customer Care");
        assertTrue(shown(dash) instanceof FragmentAuditSubCategory);
        tapRowShowing(dash, "Reception");

        TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class, topicsOpened(dash, "4")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText jobCard = Screen.laidOutRowView(topics, 0, R.id.lldynamic).findViewWithTag("3"); // topic 21's field 3
        jobCard.setText("JC-77");
        // Tapping the topic row stores the text typed into its field, as the database read below
        // confirms, and starts the question screen.
        Fixtures.tapRow(topics.findViewById(R.id.my_recycler_view), 0);
        assertEquals("JC-77", UserAuditTopicFieldMapDB.getFieldsByTopic(db, open.getID(), "21").get(0).getFieldValue());
        Intent questions = shadowOf(topics).getNextStartedActivity();
        assertEquals(QuestionListActivityFinalOne.class.getName(), questions.getComponent().getClassName());
        // The question screen opens for topic 21, the topic whose field was just saved.
        assertEquals("21", questions.getStringExtra("topicID"));
    }
}
