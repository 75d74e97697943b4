package com.zentedex.service;

import com.zentedex.auditserver.AuditServer;
import com.zentedex.service.activities.v2audit.newauditsystem.V2AuditCategoryList;
import com.zentedex.service.activities.v2audit.newauditsystem.V2NewAuditDashboardActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.AuditCategoryMapDB;
import com.zentedex.service.database.helpers.sales.AuditMasterDB;
import com.zentedex.service.database.helpers.sales.CategoryMasterDB;
import com.zentedex.service.database.helpers.sales.FieldMasterDB;
import com.zentedex.service.database.helpers.sales.QuestionFieldMapDB;
import com.zentedex.service.database.helpers.sales.QuestionMasterDB;
import com.zentedex.service.database.helpers.sales.QuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.TopicFieldMapDB;
import com.zentedex.service.database.helpers.sales.TopicMasterDB;
import com.zentedex.service.database.helpers.service.ManPowerJobRoleTrainingMapDB;
import com.zentedex.service.database.helpers.service.ManpowerDealerEmployeeMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerEmpParamMapDB;
import com.zentedex.service.database.helpers.service.ManpowerEmpTrainingMapDB;
import com.zentedex.service.database.helpers.service.ManpowerExperienceMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerJobRoleExperienceMapDB;
import com.zentedex.service.database.helpers.service.ManpowerJobRoleMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerJobRoleParamMapDB;
import com.zentedex.service.database.helpers.service.ManpowerParameterMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerQualificationMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerTrainingMasterDB;
import com.zentedex.service.modal.service.ManpowerDealerEmployeeMaster;
import com.zentedex.service.modal.service.ManpowerEmpParameterMap;
import com.zentedex.service.modal.service.ManpowerEmpTrainingMap;
import com.zentedex.service.database.helpers.sales.RoleMasterDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.v2.V2AuditMasterDB;
import com.zentedex.service.database.helpers.v2.V2AuditQuestionMapDB;
import com.zentedex.service.database.helpers.v2.V2QuestionMasterDB;
import com.zentedex.service.database.helpers.v2.V2QuestionObservationMapDB;
import com.zentedex.service.database.helpers.v2_new.Temporary_Map_User_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Audit_Config_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Cross_Audit_Status_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Category_Column_MappingDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Category_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Field_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_New_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Old_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Question_Column_ValueDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Question_Field_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Question_Formula_MappingDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Question_Topic_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Topic_Field_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Topic_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Warranty_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Warranty_Topic_MasterDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.SyncMasterPreference;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.testing.StandIn;
import com.zentedex.service.utlis.Const;
import com.zentedex.service.utlis.JsonParserUtil;

import fr.ganfra.materialspinner.MaterialSpinner;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BiFunction;
import java.util.function.Function;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test fixture: a signed-in, synced auditor. The master tables hold the stand-in server's seed
 * (stubs/auditserver-seed.json), each table parsed by the JsonParserUtil parser and stored by the DB helper
 * the sync uses for it. Seed facts the tests rely on: auditor 101 (role 3, bu 1); category audit 20
 * "Dealer Standards Audit" (yearly, auditee role 4) with categories 1-11 (2 holds 3/6/7, 4 holds 8/10/9,
 * 5 holds 11; 9 depends on 8 and 10), topics 31/32 (cat 3), 71 (cat 7), 111 (cat 11), service-process
 * (category 10) questions 1-3; dealers 201, 202 (role 4) and 203 (role 4, mapped to 101 for cross audit in an
 * open window). startAudit starts an audit through the audit dashboard as the app does.
 */
public final class Fixtures {
    public static final String AUDITOR = "101";
    public static final String CATEGORY_AUDIT = "20";
    public static final String DEALER = "201";
    public static final String CROSS_DEALER = "203";

    private Fixtures() {
    }

    /** A fresh database with the seed masters, and auditor 101 signed in and synced. */
    public static DBHelper syncedAuditor() throws Exception {
        DBHelper db = TestDb.fresh();
        storeMasters(db);
        signIn(AUDITOR, "3");
        return db;
    }

    /** Stores the user in UserPreference, with both sync flags set, as after a login and a sync. */
    public static RecordUser signIn(String userId, String roleId) {
        RecordUser user = new RecordUser();
        user.setUserID(userId);
        user.setFname("Asha");
        user.setLname("Kulkarni");
        user.setBuID("1");
        user.setRoleID(roleId);
        user.setStatus("ACTIVE");
        UserPreference.saveUserPrefs(RuntimeEnvironment.getApplication(), user, "user" + userId);
        SyncMasterPreference.saveAuditSyncState(RuntimeEnvironment.getApplication(), true);
        SyncMasterPreference.saveDealerSyncState(RuntimeEnvironment.getApplication(), true);
        return user;
    }

    /** The stored audit master row of an audit (as the dashboard list passes it on). */
    public static V2AuditMaster audit(DBHelper db, String auditId) {
        for (V2AuditMaster audit : V2AuditMasterDB.getAuditList(db, "3", "1", "3", "Y")) {
            if (audit.getAuditId().equals(auditId)) return audit;
        }
        throw new AssertionError("no audit " + auditId);
    }

    public static UserMaster user(DBHelper db, String serverId) {
        return UserMasterDB.getUserByAuditeeID(db, serverId);
    }

    public static JSONObject seedMasters() throws Exception {
        String text = new String(Files.readAllBytes(new File(AuditServer.DEFAULT_SEED).toPath()), StandardCharsets.UTF_8);
        return new JSONObject(text).getJSONObject("masters");
    }

    /** Writes the seed's master tables as the sync writes the server's replies. */
    public static void storeMasters(DBHelper db) throws Exception {
        JSONObject m = seedMasters();
        String v2 = "vtwowebservicenew/";
        store(m, "webservice/roleMaster", JsonParserUtil::parseRoleMaster, RoleMasterDB::addRole, db);
        store(m, v2 + "getVTwoUserMaster", JsonParserUtil::parseUserMaster, UserMasterDB::addUser, db);
        store(m, v2 + "getVTwoAuditMaster", JsonParserUtil::parseV2AuditMaster, V2AuditMasterDB::addAudit, db);
        store(m, v2 + "getVTwoQuestionMaster", JsonParserUtil::parseV2QuestionMaster, V2QuestionMasterDB::addQuestion, db);
        store(m, v2 + "getVTwoAuditQuestionMap", JsonParserUtil::parseV2AuditQuestionMap, V2AuditQuestionMapDB::addAuditQuestionMap, db);
        store(m, v2 + "getVTwoQuestionObservationMap", JsonParserUtil::parseV2QuestionObservationMap, V2QuestionObservationMapDB::addQuestionObservationMap, db);
        store(m, v2 + "categoryMaster", JsonParserUtil::parseV2NewCategoryMaster, V2_New_Category_MasterDB::addCategoryMaster, db);
        store(m, v2 + "auditCategoryMap", JsonParserUtil::parseV2NewAuditCategoryMap, V2_New_Audit_Category_MapDB::addAuditCategoryMap, db);
        store(m, v2 + "topicMaster", JsonParserUtil::parseV2NewTopicMaster, V2_New_Topic_MasterDB::addTopicMaster, db);
        store(m, v2 + "newquestionMaster", JsonParserUtil::parseV2NewNewQuestionMaster, V2_New_New_Question_MasterDB::addNewQuestionMaster, db);
        store(m, v2 + "questionColumnMap", JsonParserUtil::parseV2NewQuestionColumnValue, V2_New_Question_Column_ValueDB::addQuestionColumnValue, db);
        store(m, v2 + "questionTopicMap", JsonParserUtil::parseV2NewQuestionTopicMap, V2_New_Question_Topic_MapDB::addQuestionTopicMap, db);
        store(m, v2 + "oldquestionMaster", JsonParserUtil::parseV2NewOldQuestionMaster, V2_New_Old_Question_MasterDB::addOldQuestionMaster, db);
        store(m, v2 + "vtwofieldMaster", JsonParserUtil::parseV2NewFieldMap, V2_New_Field_MasterDB::addField_Master, db);
        store(m, v2 + "vtwotopicFieldMap", JsonParserUtil::parseV2NewTopicFieldMap, V2_New_Topic_Field_MapDB::addTopicFieldMap, db);
        store(m, v2 + "vtwoquestionFieldMap", JsonParserUtil::parseV2NewQuestionFieldMap, V2_New_Question_Field_MapDB::addQuestionFieldMap, db);
        store(m, v2 + "vtwocategoryColumnMap", JsonParserUtil::parseV2NewCategoryColumnMapping, V2_New_Category_Column_MappingDB::addCategory_Column_Mapping, db);
        store(m, v2 + "vtwoquestionformulamapping", JsonParserUtil::parseV2NewQuestionFormulaMapping, V2_New_Question_Formula_MappingDB::addQuestionFormulaMapping, db);
        store(m, v2 + "warrantyTopicMaster", JsonParserUtil::parseV2NewWarrantyTopicMaster, V2_New_Warranty_Topic_MasterDB::addWarrantyTopicMaster, db);
        store(m, v2 + "warrantyQuestionMaster", JsonParserUtil::parseV2NewWarrantyQuestionMaster, V2_New_Warranty_Question_MasterDB::addWarrantyQuestionMaster, db);
        store(m, v2 + "getVTwoCrossAuditStatus", JsonParserUtil::parseV2CrossAuditStatusMaster, V2_Cross_Audit_Status_MasterDB::addCrossAuditStatusMaster, db);
        store(m, v2 + "getVTwonNewDssAuditDeviationPercentage", JsonParserUtil::parseV2AuditConfigMaster, V2_Audit_Config_MasterDB::addAuditConfigMaster, db);

        // The server adds each cross-audit mapping's dealer as "dealer_details".
        JSONArray mappings = m.getJSONArray(v2 + "getVTwoCrossAuditTemporaryMapping");
        JSONArray dealers = m.getJSONArray(v2 + "getVTwoUserMaster");
        for (int i = 0; i < mappings.length(); i++) {
            JSONObject mapping = mappings.getJSONObject(i);
            for (int j = 0; j < dealers.length(); j++) {
                if (dealers.getJSONObject(j).getString("id").equals(mapping.getString("dealer_id")))
                    mapping.put("dealer_details", dealers.getJSONObject(j));
            }
        }
        @SuppressWarnings("unchecked")
        ArrayList<Temporary_Map_Users_Master> temps = (ArrayList<Temporary_Map_Users_Master>)
                JsonParserUtil.parseV2CrossAuditUserAccessTemporaryMap(new JSONObject().put("result", mappings), db).get("TemporaryMapUserMasterList");
        for (Temporary_Map_Users_Master temp : temps) Temporary_Map_User_MasterDB.addTemporaryMapUser(temp, db);
    }

    /**
     * Writes the seed's first-audit-system (v1) masters as the v1 sync stores them: audit 1 "Dealer Service Audit"
     * (auditor role 3, auditee role 4) with categories 1 Workshop (topics 11, 12), 2 Customer Care (child 4
     * Reception, topic 21) and 3 Manpower (is_manpower Y); questions 101, 102 (YNTYPE, weightage 10, topic 11),
     * 103 (rating, weightage 5, topic 12), 104 (topic 21); job roles 1 Service Advisors, 2 PM Technicians, 3 Floor
     * Supervisors with their parameter, training and experience maps; employees 501, 502 of dealer 201.
     */
    public static void storeV1Masters(DBHelper db) throws Exception {
        JSONObject m = seedMasters();
        String v1 = "webservice/";
        store(m, v1 + "auditMaster", JsonParserUtil::parseAuditMaster, AuditMasterDB::addAudit, db);
        store(m, v1 + "categoryMaster", JsonParserUtil::parseCategory, CategoryMasterDB::addCategory, db);
        store(m, v1 + "auditCategoryMap", JsonParserUtil::parseAuditCategoryMap, AuditCategoryMapDB::addAudit, db);
        store(m, v1 + "topicMaster", JsonParserUtil::parseTopic, TopicMasterDB::addTopic, db);
        store(m, v1 + "questionMaster", JsonParserUtil::parseQuestion, QuestionMasterDB::addQuestion, db);
        store(m, v1 + "questionTopicMap", JsonParserUtil::parseQuestionTopicMap, QuestionTopicMapDB::addAudit, db);
        store(m, v1 + "fieldMaster", JsonParserUtil::parseFieldMaster, FieldMasterDB::addField, db);
        store(m, v1 + "topicFieldMap", JsonParserUtil::parseTopicFieldMap, TopicFieldMapDB::addTopic, db);
        store(m, v1 + "questionFieldMap", JsonParserUtil::parseQuestionFieldMap, QuestionFieldMapDB::addQuestionFieldMap, db);
        store(m, v1 + "getJobRoleMaster", JsonParserUtil::parseJobRoleMaster, ManpowerJobRoleMasterDB::addJobRoleMaster, db);
        store(m, v1 + "getParameterMaster", JsonParserUtil::parseParameterMaster, ManpowerParameterMasterDB::addParameter, db);
        store(m, v1 + "getTrainingMaster", JsonParserUtil::parseTrainingMaster, ManpowerTrainingMasterDB::addTraining, db);
        store(m, v1 + "getJobRoleParameterMap", JsonParserUtil::parseManpowerJobRoleParameterMap, ManpowerJobRoleParamMapDB::addJobRoleParamMap, db);
        store(m, v1 + "getJobRoleExpMap", JsonParserUtil::parseManpowerJobRoleExperienceMap, ManpowerJobRoleExperienceMapDB::addJobRoleExperienceMap, db);
        store(m, v1 + "getJobRoleTrainingMap", JsonParserUtil::parseJobRoleTrainingMap, ManPowerJobRoleTrainingMapDB::addJobRoleTrainingMap, db);
        store(m, v1 + "getExperienceMaster", JsonParserUtil::parseExperienceMaster, ManpowerExperienceMasterDB::addExperienceMaster, db);
        store(m, v1 + "qualificationMaster", JsonParserUtil::parseQualificationMaster, ManpowerQualificationMasterDB::addJobRoleMaster, db);
        for (ManpowerDealerEmployeeMaster emp : JsonParserUtil.parseDealerEmployeeMaster(
                new JSONObject().put("result", m.getJSONArray(v1 + "getDealerEmployeeMaster")))) {
            String empId = String.valueOf(ManpowerDealerEmployeeMasterDB.addEmployee(emp, db));
            for (ManpowerEmpParameterMap p : emp.getEmpParamList()) {
                p.setEmpID(empId);
                ManpowerEmpParamMapDB.addEmpParam(p, db);
            }
            for (ManpowerEmpTrainingMap t : emp.getEmpTrainigList()) {
                t.setEmpID(empId);
                ManpowerEmpTrainingMapDB.addEmpTrainingMap(t, db);
            }
        }
    }

    private static <T> void store(JSONObject masters, String table, Function<JSONObject, ArrayList<T>> parse,
                                  BiFunction<T, DBHelper, ?> add, DBHelper db) throws Exception {
        for (T row : parse.apply(new JSONObject().put("result", masters.getJSONArray(table)))) {
            add.apply(row, db);
        }
    }

    /**
     * Taps row {@code position} of a laid-out RecyclerView as a finger would (for lists whose rows are
     * handled by a RecyclerItemClickListener), after running what is queued on the main looper.
     */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // past the double-tap timeout
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) throw new AssertionError("row " + position + " is not shown");
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The audit dashboard of audit 20, with GPS on and storage free, as the start button needs them. */
    public static V2NewAuditDashboardActivity auditDashboard(DBHelper db) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        new File(Const.ROOT_DIRECTORY).mkdirs();
        Intent start = new Intent(app, V2NewAuditDashboardActivity.class).putExtra("auditMaster", audit(db, CATEGORY_AUDIT));
        return Robolectric.buildActivity(V2NewAuditDashboardActivity.class, start).setup().get();
    }

    /** Taps "start new audit" and picks the auditee in the dialog; returns the dialog. */
    public static Dialog pickAuditee(Activity dashboard, String auditeeId) {
        dashboard.findViewById(R.id.btnStartNewAudit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        MaterialSpinner spinner = dialog.findViewById(R.id.spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((UserMaster) spinner.getItemAtPosition(i)).getServerID().equals(auditeeId)) {
                spinner.setSelection(i + 1); // after the hint row
                shadowOf(Looper.getMainLooper()).idle();
                return dialog;
            }
        }
        throw new AssertionError("auditee " + auditeeId + " not offered");
    }

    /**
     * Starts an audit of audit 20 for the auditee through the dashboard's start dialog, as an auditor does,
     * and returns the intent it opens V2AuditCategoryList with ("audit", "userAuditMaster", "user").
     */
    public static Intent startAudit(DBHelper db, String auditeeId) throws Exception {
        final Activity dashboard = auditDashboard(db);
        pickAuditee(dashboard, auditeeId).findViewById(R.id.btnStartAudit).performClick();
        final Intent[] opened = new Intent[1];
        StandIn.idleUntil(() -> (opened[0] = shadowOf(dashboard).getNextStartedActivity()) != null);
        if (!V2AuditCategoryList.class.getName().equals(opened[0].getComponent().getClassName()))
            throw new AssertionError("opened " + opened[0]);
        return opened[0];
    }

    /** The first text shown in the latest dialog (a SweetAlertDialog's title). */
    public static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog shown");
        return firstText(dialog.getWindow().getDecorView());
    }

    private static String firstText(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
