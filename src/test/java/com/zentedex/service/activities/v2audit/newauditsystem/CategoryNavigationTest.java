/*
 * Checks which screen each list opens for each category id, and the rule that blocks a category
 * until those it depends on are submitted. setUp starts an audit as the other question tests do.
 * assertRoutes taps every row of a list and reads the intent the list started. It matches that
 * intent's class against a table built by table() and keyed by the row's category id. opens then
 * launches the target with that same intent and lets its first load run.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zentedex.service.Fixtures;
import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.V2QuestionList;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Topic_MasterDB;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Master;
import com.zentedex.service.testing.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walking a started audit: the category order rule, and the routing by category id of the
 * category list, the sub-category list and the topic rows, each target started with the intent it got.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryNavigationTest {
    private DBHelper db;
    /**
     * The category list's launch intent; the category-list routing test starts V2AuditCategoryList
     * with it.
     */
    private Intent categoryList;
    private V2UserAuditMaster uam;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test taps rows of an audit it started itself.
        db = Fixtures.syncedAuditor();
        categoryList = Fixtures.startAudit(db, Fixtures.DEALER);
        uam = categoryList.getParcelableExtra("userAuditMaster");
    }

    private V2_User_Audit_Category_Map category(String id) {
        // Re-read on every call, so isSubmit and parent changes made by sql() show up; get(0)
        // throws if the id is absent.
        return V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, uam.getUamId(), id).get(0);
    }

    private void sql(String statement) {
        // The audit id is bound as the only parameter, so every statement passed in must have
        // exactly one ? placeholder.
        db.getWritableDatabase().execSQL(statement, new Object[]{uam.getUamId()});
    }

    /** A generic category (id above 11) at the top level, with neither sub-categories nor topics. */
    private void addCategory12() {
        // Copies category 1's row under id 12 with its own name and order, giving a category with
        // neither sub-categories nor topics.
        V2_User_Audit_Category_Map generic = category("1");
        generic.setId(null);
        generic.setCategory_id("12");
        generic.setCategory_name("Customer Care");
        generic.setOrder_by("12");
        V2_User_Audit_Category_MapDB.addUserAuditAuditCategoryMap(generic, db);
    }

    /** Opens what the intent names, as the app would, and lets its first load run. */
    private static void opens(Class<? extends Activity> expected, Intent intent) throws Exception {
        // Compares class names, so a started intent with no component would fail here with a
        // NullPointerException.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Within the category audit the checklist answers its questions; the audit is submitted from the category list.
        if (expected == V2QuestionList.class) assertTrue(intent.getBooleanExtra("IsCategory", false));
        Robolectric.buildActivity(expected, intent).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // its load (AsyncTasks run at once: TestDb)
    }

    /** Taps each row of a category list and checks the screen it opens by the row's category id. */
    private void assertRoutes(Activity screen, List<V2_User_Audit_Category_Map> rows, Map<String, Class<? extends Activity>> table) throws Exception {
        RecyclerView list = Screen.rows(screen);
        // The row count must equal the number of distinct ids in the table, so a table with too
        // many or too few ids fails here.
        assertEquals(table.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < rows.size(); i++) {
            // After each tap the started intent is taken off the shadow's queue, so the next row's
            // tap is read on its own.
            Fixtures.tapRow(list, i);
            Intent next = shadowOf(screen).getNextStartedActivity();
            String id = rows.get(i).getCategory_id();
            if (next == null) throw new AssertionError("category " + id + " opened nothing");
            // table.get returns null for an id not in the table, which then fails in opens.
            opens(table.get(id), next);
        }
    }

    private static Map<String, Class<? extends Activity>> table(Object... pairs) {
        // Pairs alternate an id list and a class: "3,7,11" maps all three ids to one class, and a
        // repeated id keeps the later class.
        Map<String, Class<? extends Activity>> table = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> target = (Class<? extends Activity>) pairs[i + 1];
            for (String id : ((String) pairs[i]).split(",")) table.put(id, target);
        }
        return table;
    }

    @Test
    public void aCategoryOpensOnlyOnceTheCategoriesItDependsOnAreSubmitted() throws Exception {
        Intent operations = new Intent(RuntimeEnvironment.getApplication(), V2AuditSubCategoryList.class)
                .putExtra("uacm", category("4")).putExtra("userAuditMaster", uam);
        V2AuditSubCategoryList list = Robolectric.buildActivity(V2AuditSubCategoryList.class, operations).setup().get();
        RecyclerView rows = Screen.rows(list);
        int operation = 2; // Warranty, Service Process Checklist, Operation
        assertEquals("9", list.catList.get(operation).getCategory_id());

        Fixtures.tapRow(rows, operation);
        // The first tap starts nothing and shows only the Warranty message.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals("Please submit Warranty first", Fixtures.latestDialogText());

        // Submitting Warranty alone is not enough: Operation also depends on Service Process
        // Checklist, and the next tap shows both.
        V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMapForIsSubmit(db, "8", uam.getUamId());
        Fixtures.tapRow(rows, operation);
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals("This Category has Dependency on Warranty Audit,Service Process Checklist.Please complete those then only you can work on this category", Fixtures.latestDialogText());

        // With both dependencies submitted, the same tap now starts the Operation screen.
        V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMapForIsSubmit(db, "10", uam.getUamId());
        Fixtures.tapRow(rows, operation);
        opens(V2OperationAuditQuestionActivity.class, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void categoryListRoutesEachCategoryIdToItsScreen() throws Exception {
        addCategory12();
        // Puts every category at the top level and marks all of them submitted, so no dependency
        // check blocks a tap.
        sql("UPDATE v2_user_audit_category_map SET parent_category_id = '0', isSubmit = 'Y' WHERE user_audit_id = ?");
        V2AuditCategoryList list = Robolectric.buildActivity(V2AuditCategoryList.class, categoryList).setup().get();
        Screen.rows(list);
        // Here category 1 opens the manpower home screen, while the sub-category list sends it
        // straight to the questions.
        assertRoutes(list, list.catList, table(
                "1", V2ManpowerHomeScreenActivity.class, "2,4,5", V2AuditSubCategoryList.class,
                "3,7,11", V2TopicListActivity.class, "6", V2EquipmentAuditQuestionActivity.class,
                "8", V2WarrantyquestionListActivity.class, "9", V2OperationAuditQuestionActivity.class,
                "10", V2QuestionList.class, "12", V2OldAuditQuestionListActivity.class));
    }

    @Test
    public void subCategoryListRoutesEachCategoryIdToItsScreen() throws Exception {
        addCategory12();
        // Puts every category except 2 under Facility (2), so that list shows all the others, and
        // 2 is left out of its table.
        sql("UPDATE v2_user_audit_category_map SET parent_category_id = '2', isSubmit = 'Y' WHERE user_audit_id = ? AND category_id <> '2'");
        Intent facility = new Intent(RuntimeEnvironment.getApplication(), V2AuditSubCategoryList.class)
                .putExtra("uacm", category("2")).putExtra("userAuditMaster", uam);
        V2AuditSubCategoryList list = Robolectric.buildActivity(V2AuditSubCategoryList.class, facility).setup().get();
        Screen.rows(list);
        assertRoutes(list, list.catList, table(
                "1", V2ManpowerAuditQuestionActivity.class, "4,5", V2AuditSubCategoryList.class,
                "3,7,11", V2TopicListActivity.class, "6", V2EquipmentAuditQuestionActivity.class,
                "8", V2WarrantyquestionListActivity.class, "9", V2OperationAuditQuestionActivity.class,
                "10", V2QuestionList.class, "12", V2OldAuditQuestionListActivity.class));
    }

    @Test
    public void topicRowsRouteByTheirCategoryId() throws Exception {
        addCategory12();
        // Topic rows send 3, 7 and 11 to their own question screens, where the category lists send
        // them to V2TopicListActivity.
        Map<String, Class<? extends Activity>> table = table(
                "1", V2ManpowerAuditQuestionActivity.class, "2,4,5", V2AuditSubCategoryList.class,
                "3", V2InfrastructureAuditQuestionActivity.class, "6", V2EquipmentAuditQuestionActivity.class,
                "7", V2SpToolsAuditQuestionActivity.class, "8", V2WarrantyquestionListActivity.class,
                "9", V2OperationAuditQuestionActivity.class, "10", V2QuestionList.class,
                "11", V2StatutoryNormsAuditQuestionListActivity.class, "12", V2OldAuditQuestionListActivity.class);
        for (String id : table.keySet()) {
            // A category with no topic gets one with id "90" plus its category id, so the topic
            // list has a row 0 to tap.
            if (V2_User_Audit_Topic_MasterDB.getAllTopics(db, uam.getUamId(), id).isEmpty()) {
                V2_User_Audit_Topic_Master topic = new V2_User_Audit_Topic_Master();
                topic.setUser_audit_id(uam.getUamId());
                topic.setTopic_id("90" + id);
                topic.setTopic_name("Topic of " + id);
                topic.setCategory_id(id);
                topic.setStatus("ACTIVE");
                topic.setOrder_by("1");
                V2_User_Audit_Topic_MasterDB.addUserAuditTopicMaster(topic, db);
            }
            Intent topics = new Intent(RuntimeEnvironment.getApplication(), V2TopicListActivity.class)
                    .putExtra("uacm", category(id)).putExtra("uam", uam).putExtra("user", Fixtures.user(db, Fixtures.DEALER));
            V2TopicListActivity list = Robolectric.buildActivity(V2TopicListActivity.class, topics).setup().get();
            // Taps the submit button on the first topic row; HashMap order does not matter, since
            // each category opens its own list.
            Screen.rows(list).getLayoutManager().findViewByPosition(0).findViewById(R.id.btnSubmitTopic).performClick();
            Intent next = shadowOf(list).getNextStartedActivity();
            if (next == null) throw new AssertionError("topic of category " + id + " opened nothing");
            opens(table.get(id), next);
        }
    }
}
