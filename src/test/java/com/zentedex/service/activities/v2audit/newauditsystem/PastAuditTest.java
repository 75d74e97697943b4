/*
 * Drives the past-audit screens in Robolectric against the StandIn server and checks what each
 * read-only screen shows and which screen each tap opens. Every test starts from a freshly synced
 * auditor database and a started StandIn server. The helpers chain in one order: search fills and
 * submits the search form, foundList waits for and opens the found list, and categoryList opens
 * the first audit's categories. tapEach and names turn a list's taps into the short class names of
 * the screens they started. topicScreen and topicReply let a test hand a topic screen an edited
 * reply directly.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.modal.v2_new_service.V2UserAuditMaster;
import com.zentedex.service.preferences.RecordASM;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.NumberFormator;
import com.zentedex.service.testing.Screen;
import com.zentedex.service.testing.StandIn;

import org.json.JSONArray;
import org.json.JSONObject;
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
import java.util.List;
import java.util.Locale;

import fr.ganfra.materialspinner.MaterialSpinner;

import static com.zentedex.service.testing.Screen.open;
import static com.zentedex.service.testing.Screen.rowView;
import static com.zentedex.service.testing.Screen.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Past audits read back from the stand-in server: the search from the audit dashboard, the found
 * list, the routing of the past category, sub-category and topic lists to each read-only screen, the composite
 * score and the action plan with its remark history. Seed: audit 9001 of dealer 201 (audit 20, May 2024) with
 * top categories 1, 2 (3, 6, 7), 4 (8, 10, 9) and 5 (11, 12).
 */
@RunWith(RobolectricTestRunner.class)
public class PastAuditTest {
    /**
     * Rebuilt in setUp for each test, so no test sees another's rows.
     */
    private DBHelper db;

    @Before
    public void setUp() throws Exception {
        // The StandIn server is started here because the dashboard search, the found list and the
        // topic requests all read from it.
        db = Fixtures.syncedAuditor();
        StandIn.server();
    }

    @After
    public void tearDown() {
        // topicScreen points dss.server at an unreachable address, and a system property outlives
        // the test in the same JVM, so clearing it here keeps later tests off that address.
        System.clearProperty("dss.server");
    }

    /** Taps each row of the screen's list and gives the screen each tap opened. */
    static List<Intent> tapEach(Activity activity) throws Exception {
        // Rows are tapped in adapter order, so the returned list's index matches the row position.
        RecyclerView list = rows(activity);
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            Fixtures.tapRow(list, i);
            // getNextStartedActivity consumes each started intent, so each iteration sees only its
            // own tap. A row that starts nothing adds null, and names() would then fail on it.
            opened.add(shadowOf(activity).getNextStartedActivity());
        }
        return opened;
    }

    static List<String> names(List<Intent> intents) {
        List<String> names = new ArrayList<>();
        // The regex drops everything up to the last dot, so both
        // ".V2NewPreviousAuditSubCategoryList" and a fully qualified name reduce to
        // "V2NewPreviousAuditSubCategoryList".
        for (Intent intent : intents) names.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        return names;
    }

    /** The search screen as the audit dashboard's previous-audit card opens it, with auditee and dates chosen. */
    private Activity search(String auditeeId, String from, String to) throws Exception {
        V2NewAuditDashboardActivity dashboard = Fixtures.auditDashboard(db);
        // The previous-audit card starts the search screen as an intent, which open() then builds.
        dashboard.findViewById(R.id.llPreviousAudit).performClick();
        Activity search = open(shadowOf(dashboard).getNextStartedActivity());
        MaterialSpinner auditees = search.findViewById(R.id.spDealer);
        // Entries are matched by the auditee's first name. The loop does not stop at a match, so
        // with duplicate names the last one wins, and with no match nothing is selected.
        for (int i = 0; i < auditees.getCount(); i++) {
            // The selection position is one past the item index, in line with the spinner's
            // positions, which put a hint before the items.
            if (Fixtures.user(db, auditeeId).getFirst_name().equals(auditees.getItemAtPosition(i).toString())) auditees.setSelection(i + 1);
        }
        // Idling runs the spinner's selection callbacks before the dates are typed and Search is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) search.findViewById(R.id.txtFromDate)).setText(from);
        ((EditText) search.findViewById(R.id.toDate)).setText(to);
        // The request runs after this returns, so callers must idle until a result shows.
        search.findViewById(R.id.btnSearch).performClick();
        return search;
    }

    /** The found list of the seeded audit 9001. */
    private Activity foundList() throws Exception {
        // This date range covers May 2024, so the seeded audit is found.
        Activity search = search(Fixtures.DEALER, "01-Apr-2024", "31-Mar-2025");
        // peek does not consume the intent, so the getNextStartedActivity below still returns it.
        StandIn.idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        return open(shadowOf(search).getNextStartedActivity());
    }

    /** The stand-in's reply for one topic of audit 9001, as the past topic screens request it. */
    private static JSONObject topicReply(String categoryId, String topicId) throws Exception {
        RecordUser user = UserPreference.getUserRecord(RuntimeEnvironment.getApplication());
        // The request carries the same user, BU, audit, category and topic fields as the topic
        // screens' own request. Tests fetch this reply before calling topicScreen.
        return StandIn.ask("vtwowebservicenew/getVTwoPastAuditTopicDetails", new JSONObject().put("user_id", user.getUserID())
                .put("buid", user.getBuID()).put("user_audit_id", "9001").put("category_id", categoryId).put("topic_id", topicId));
    }

    /** A past topic screen of audit 9001 whose own request gets no reply (no server at dss.server). */
    private static <T extends Activity> T topicScreen(Class<T> type, String categoryId, String topicId) {
        // Port 1 on the loopback address has no listener, so the screen's own request goes
        // unanswered and only the reply the test passes to its listener fills it.
        System.setProperty("dss.server", "http://127.0.0.1:1");
        Intent in = new Intent().putExtra("catlist", categoryId).putExtra("topicID", topicId)
                .putExtra("audit", new V2SavedAudit("9001", "20", "", "", "201", "101", "", "", "", "", "", "", "", ""));
        // setup() takes the screen through create, start and resume, so its layout and request are
        // in place before the test feeds a reply.
        return Robolectric.buildActivity(type, in).setup().get();
    }

    private Activity categoryList() throws Exception {
        Activity list = foundList();
        // The first found row's View Audit button opens that audit's category list.
        rowView(rows(list), 0, R.id.btnViewAudit).performClick();
        return open(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void searchPostsTheAuditeeAndDatesAndListsTheFoundAudits() throws Exception {
        Activity search = search(Fixtures.DEALER, "01-Apr-2024", "31-Mar-2025");
        MaterialSpinner auditees = search.findViewById(R.id.spDealer);
        // Item 0 is the cross-audit entry, and there are three entries in all.
        assertEquals("City Bikes (For Cross Audit)", auditees.getItemAtPosition(0).toString());
        assertEquals(3, auditees.getCount());

        // The search reply arrives asynchronously, so the test waits for the found list to be
        // started.
        StandIn.idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent found = shadowOf(search).getNextStartedActivity();
        assertEquals(V2NewPreviousAuditListActivity.class.getName(), found.getComponent().getClassName());
        ArrayList<V2SavedAudit> audits = found.getParcelableArrayListExtra("auditList");
        assertEquals(1, audits.size());
        assertEquals("9001", audits.get(0).getUser_audit_id());
        // The found list is started with role 4 for this auditor.
        assertEquals("4", found.getStringExtra("roleID"));

        RecyclerView list = rows(open(found));
        assertEquals("Sunrise Motors (DLR201)", ((TextView) rowView(list, 0, R.id.lblDealerName)).getText().toString());
        // The row shows the audit's score as the server returned it.
        assertEquals("65.5", ((TextView) rowView(list, 0, R.id.txtAuditedScore)).getText().toString());
    }

    @Test
    public void anEmptyReplyShowsAuditNotFound() throws Exception {
        // January to March 2025 excludes the May 2024 audit, so the reply is empty.
        Activity search = search(Fixtures.DEALER, "01-Jan-2025", "31-Mar-2025");
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && "Audit Not Found".equals(Fixtures.latestDialogText()));
        // With no audits, no list screen is started; only the dialog is shown.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void eachCategoryOpensItsPastScreen() throws Exception {
        List<Intent> top = tapEach(categoryList());
        // The top rows follow the seed's order: category 1 opens the manpower home, and categories
        // 2, 4 and 5 open sub-category lists.
        assertEquals(Arrays.asList("V2NewPreviousManpowerHomeScreen", "V2NewPreviousAuditSubCategoryList",
                "V2NewPreviousAuditSubCategoryList", "V2NewPreviousAuditSubCategoryList"), names(top));
        // Category 2's children 3, 6 and 7 route to a topic list, the equipment questions and a
        // topic list.
        assertEquals(Arrays.asList("V2NewPreviousAuditTopicListActivity", "V2NewPreviousEquipmentQuestionList",
                "V2NewPreviousAuditTopicListActivity"), names(tapEach(open(top.get(1)))));
        List<Intent> service = tapEach(open(top.get(2)));
        // Category 4's children 8, 10 and 9 route to warranty, service process checklist and
        // operation screens.
        assertEquals(Arrays.asList("V2NewPreviousWarrantyQuestionList", "V2NewPreviousAuditServiceProcessChecklist",
                "V2NewPreviousOperationQuestionList"), names(service));
        Activity warranty = open(service.get(0)); // the audit's warranty pages: questions, topics, answers and scores
        // The warranty screen loads its pages asynchronously, so the test waits for the dealer
        // score before checking the page text.
        StandIn.idleUntil(() -> Screen.shows(warranty, "Dealer Score : 2"));
        assertTrue(Screen.shows(warranty, "Claim details"));
        assertEquals(Arrays.asList("V2NewPreviousAuditTopicListActivity", "V2NewPreviousAuditTopicListActivity"),
                names(tapEach(open(top.get(3)))));

        Activity manpower = open(top.get(0));
        // The manpower figures load asynchronously; a non-empty required-bays field marks that
        // they have arrived.
        StandIn.idleUntil(() -> ((TextView) manpower.findViewById(R.id.txtrequired_no_bays)).getText().length() > 0);
        assertEquals("4", ((TextView) manpower.findViewById(R.id.txtrequired_no_bays)).getText().toString());
        // Save on the read-only manpower home moves on to the next screen rather than storing
        // anything; that screen lists three rows.
        manpower.findViewById(R.id.btnSave).performClick();
        assertEquals(3, rows(open(shadowOf(manpower).getNextStartedActivity())).getAdapter().getItemCount());
    }

    /** Categories 8 and 10 at the top and 1 under another category open the past screens too. */
    @Test
    public void warrantyAtTheTopAndManpowerBelowOpenTheirPastScreens() throws Exception {
        // Single quotes keep the JSON readable and are swapped for double quotes before parsing.
        String header = "{'audit_score':'40','audit_weightage':'60','auditee_name':'Sunrise Motors','address':'12 FC Road','audit_start_date':'2024-05-10 10:00:00'}";
        String reply = "{'result':{'v2_user_audit_master':" + header + ",'v2_user_audit_category_data':["
                + "{'category_id':'8','category_name':'Warranty','parent_category_id':'0','weighted_score':'8','is_static':'Y'},"
                + "{'category_id':'10','category_name':'Checklist','parent_category_id':'0','weighted_score':'10','is_static':'Y'},"
                + "{'category_id':'2','category_name':'Facility','parent_category_id':'0','weighted_score':'20','is_static':'Y'},"
                + "{'category_id':'1','category_name':'Manpower','parent_category_id':'2','weighted_score':'10','is_static':'Y'}]}}";
        Intent in = new Intent().putExtra("audit", new V2SavedAudit("0", "20", "60", "40", "201", "101", "", "", "", "", "", "", "", ""));
        V2NewPreviousAuditCategoryList categories = Robolectric.buildActivity(V2NewPreviousAuditCategoryList.class, in).setup().get();
        // The reply is handed straight to the category listener, so no server request is involved.
        // Category 1 has parent 2 and so is left out of the top list, leaving three rows.
        categories.listener_V2_New_Category_MAster.success(new JSONObject(reply.replace('\'', '"')), null);
        // At the top, 8 opens warranty and 10 opens the generic online question screen, not the
        // service checklist screen that 10 opens under category 4.
        assertEquals(Arrays.asList("V2NewPreviousWarrantyQuestionList", "V2NewPreviousAuditQuestionOnline",
                "V2NewPreviousAuditSubCategoryList"), names(tapEach(categories)));

        // The same intent is reused with catlist 2, so the sub-category screen shows only category
        // 1, the child of 2.
        in.putExtra("catlist", "2").putExtra("cat_static", "Y")
                .putExtra("v2UserAuditMaster", new Gson().fromJson(header.replace('\'', '"'), V2UserAuditMaster.class));
        V2NewPreviousAuditSubCategoryList sub = Robolectric.buildActivity(V2NewPreviousAuditSubCategoryList.class, in).setup().get();
        sub.listener_V2_New_SubCategory_Master.success(new JSONObject(reply.replace('\'', '"')), null);
        assertEquals(Arrays.asList("V2NewPreviousManpowerHomeScreen"), names(tapEach(sub)));
    }

    /** Given an ASM instead of a list, the list screen fetches that ASM's audits and opens the first one's categories. */
    @Test
    public void anAsmsAuditOpensItsCategoriesWithTheAuditTheyRead() throws Exception {
        RecordASM asm = new RecordASM();
        // Only the ASM's ID is set; the list screen fetches that ASM's audits by it.
        asm.setID("101");
        Intent in = new Intent().putExtra("asm", asm);
        Activity list = Robolectric.buildActivity(V2NewPreviousAuditListActivity.class, in).setup().get();
        StandIn.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent categories = shadowOf(list).getNextStartedActivity();
        assertEquals(V2NewPreviousAuditCategoryList.class.getName(), categories.getComponent().getClassName());
        // The category screen is given the first fetched audit, 8001.
        assertEquals("8001", ((V2SavedAudit) categories.getParcelableExtra("audit")).getUser_audit_id());
        // Building the categories screen from that intent must not throw.
        open(categories);
    }

    @Test
    public void topicRowsOpenTheirQuestionScreens() throws Exception {
        List<Intent> top = tapEach(categoryList());
        List<Intent> topicLists = new ArrayList<>();
        // Category 2's equipment row is skipped, so only its topic-list intents are kept.
        for (Intent in : tapEach(open(top.get(1)))) if (in.getComponent().getClassName().endsWith("TopicListActivity")) topicLists.add(in);
        topicLists.addAll(tapEach(open(top.get(3))));

        List<String> screens = new ArrayList<>();
        List<Integer> questions = new ArrayList<>();
        for (Intent topicList : topicLists) {
            Activity topics = open(topicList);
            RecyclerView list = rows(topics);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Each topic row's submit button opens the question screen for that topic.
                rowView(list, i, R.id.btnSubmitTopic).performClick();
                Intent opened = shadowOf(topics).getNextStartedActivity();
                // The screen name is paired with the topicID extra, so the assert checks both the
                // routing and the topic passed on.
                screens.add(names(Arrays.asList(opened)).get(0) + " " + opened.getStringExtra("topicID"));
                questions.add(rows(open(opened)).getAdapter().getItemCount());
            }
        }
        assertEquals(Arrays.asList("V2NewPreviousInfrastructureQuestionList 31", "V2NewPreviousInfrastructureQuestionList 32",
                "V2NewPreviousSpToolsQuestionList 71", "V2NewPreviousStatutoryQuestionList 111",
                "V2NewPreviousOldAuditQuestionList 121"), screens);
        // The question counts follow the same order: topics 31 and 111 have two questions each,
        // and the rest have one.
        assertEquals(Arrays.asList(2, 1, 1, 2, 1), questions);
    }

    @Test
    public void compositeScoreAndActionPlanWithItsRemarkHistory() throws Exception {
        Activity list = foundList();
        RecyclerView rows = rows(list);
        rowView(rows, 0, R.id.btnPastComposite).performClick();
        Activity composite = open(shadowOf(list).getNextStartedActivity());
        // The composite sheet has one row per top category, which makes four.
        assertEquals(4, rows(composite).getAdapter().getItemCount());

        rowView(rows, 0, R.id.btnPastActionPlan).performClick();
        Activity plan = open(shadowOf(list).getNextStartedActivity());
        ArrayList<View> remarkButtons = new ArrayList<>();
        // The plan rows load asynchronously; the poll ends once both View Remark buttons exist.
        StandIn.idleUntil(() -> {
            plan.getWindow().getDecorView().findViewsWithText(remarkButtons, "View Remark", View.FIND_VIEWS_WITH_TEXT);
            return remarkButtons.size() == 2;
        });
        // The first plan has a remark history, shown in a dialog.
        remarkButtons.get(0).performClick();
        Dialog history = ShadowDialog.getLatestDialog();
        ArrayList<View> remarks = new ArrayList<>();
        history.getWindow().getDecorView().findViewsWithText(remarks, "Machine delivered, installation pending", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(history.isShowing());
        assertEquals(1, remarks.size());
        // The second has none, so a toast is shown instead of a dialog.
        remarkButtons.get(1).performClick();
        assertEquals("Remark Not Available.", ShadowToast.getTextOfLatestToast());
    }

    /** A topic reply without default figures or category scores still lists the topic's questions. */
    @Test
    public void aTopicReplyWithoutFiguresOrScoreListsItsQuestions() throws Exception {
        JSONObject reply = topicReply("3", "31");
        // Empty arrays replace the default figures and category scores, so the list must not
        // depend on them.
        reply.getJSONObject("result").put("v2_user_default_audit_master", new JSONArray()).put("v2_user_audit_category_map", new JSONArray());
        V2NewPreviousInfrastructureQuestionList infrastructure = topicScreen(V2NewPreviousInfrastructureQuestionList.class, "3", "31");
        infrastructure.listener_V2_InfrastructureQuestionList_Data.success(reply, null);
        assertEquals(2, rows(infrastructure).getAdapter().getItemCount());
        assertEquals("0", Screen.text(infrastructure, R.id.txtwt)); // the layout's own text
    }

    /** A reply that arrives after another topic's screen has opened fills in its own screen's score only. */
    @Test
    public void aLateReplyShowsItsScoreOnItsOwnScreen() throws Exception {
        JSONObject reply = topicReply("11", "111");
        // The first category-map entry's weighted score is set to 7.5, a value no default
        // provides, so the test can see where it is shown.
        reply.getJSONObject("result").getJSONArray("v2_user_audit_category_map").getJSONObject(0).put("weighted_score", "7.5");
        V2NewPreviousStatutoryQuestionList first = topicScreen(V2NewPreviousStatutoryQuestionList.class, "11", "111");
        // Both screens show the same topic, so only the screen whose listener gets the reply may
        // change.
        V2NewPreviousStatutoryQuestionList second = topicScreen(V2NewPreviousStatutoryQuestionList.class, "11", "111");
        first.listener_V2_StatutoryNormsQuestionList_Data.success(reply, null);
        assertEquals("7.5", Screen.text(first, R.id.txtwt));
        assertEquals("0", Screen.text(second, R.id.txtwt));
    }

    /** Found audits of weightage 0, and adherence on a device whose digits are Arabic-Indic. */
    @Test
    public void foundAuditsShowAdherenceForAZeroWeightageAndUnderAnArabicLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // Arabic for Egypt formats numbers in Arabic-Indic digits. The previous default is saved
        // and restored in the finally block so other tests keep their locale.
        Locale.setDefault(new Locale("ar", "EG"));
        try {
            ArrayList<V2SavedAudit> found = new ArrayList<>();
            // Adherence is score over weightage. Weightage 0 with score 20 must show 0 instead of
            // dividing by zero, and 45 of 60 gives 75.
            for (String weightageAndScore : new String[]{"'weightage':'0','score':'20'", "'weightage':'60','score':'45'"}) {
                found.add(new Gson().fromJson(("{'id':'9001','auditee_name':'Sunrise Motors','auditee_code':'DLR201',"
                        + "'auditedStartDate':'2024-05-10 10:00:00','is_cross_audit':'N'," + weightageAndScore + "}").replace('\'', '"'), V2SavedAudit.class));
            }
            Activity list = Robolectric.buildActivity(V2NewPreviousAuditListActivity.class,
                    new Intent().putParcelableArrayListExtra("auditList", found).putExtra("roleID", "4")).setup().get();
            // The expected text comes from NumberFormator under the same locale, so the digits
            // match whatever the formatter renders.
            assertEquals(NumberFormator.getRoundOff(0) + " %", Screen.text(rowView(rows(list), 0, R.id.txtAuditAdherence), R.id.txtAuditAdherence));
            assertEquals(NumberFormator.getRoundOff(75) + " %", Screen.text(rowView(rows(list), 1, R.id.txtAuditAdherence), R.id.txtAuditAdherence));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** The read-only question screen of a past category closes with its Back button. */
    @Test
    public void thePastQuestionScreenClosesWithItsBackButton() {
        Intent in = new Intent().putExtra("audit", new V2SavedAudit("9001", "20", "", "", "201", "101", "", "", "", "", "", "", "", ""));
        Activity questions = Robolectric.buildActivity(V2NewPreviousAuditQuestionOnline.class, in).setup().get();
        // Back only has to finish the screen; nothing is saved.
        questions.findViewById(R.id.btnBack).performClick();
        assertTrue(questions.isFinishing());
    }
}
