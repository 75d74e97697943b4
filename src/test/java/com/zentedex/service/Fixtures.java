package com.zentedex.service;

import com.zentedex.auditserver.AuditServer;
import com.zentedex.service.activities.AuditCategoryList;
import com.zentedex.service.activities.AuditDashboardActivity;
import com.zentedex.service.activities.v2audit.newauditsystem.V2AuditCategoryList;
import com.zentedex.service.activities.v2audit.newauditsystem.V2MinimumResultQuestionDeviationActivity;
import com.zentedex.service.activities.v2audit.newauditsystem.V2NewActionPlanActivity;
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
import com.zentedex.service.database.helpers.v2.V2UserAuditQuestionMasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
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
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.SyncMasterPreference;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.testing.Screen;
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
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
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
 * open window); and the first audit system's (v1) masters (storeV1Masters). startAudit starts an audit through an
 * audit dashboard's start dialog as the app does; answeredAudit and completedAudit carry one on to the submit.
 */
public final class Fixtures {
    public static final String AUDITOR = "101";
    public static final String CATEGORY_AUDIT = "20";
    public static final String DEALER = "201";
    public static final String CROSS_DEALER = "203";
    /** Where gpsOnAndStorageFree puts the device (Mumbai; the seed's dealers and past audits are in Pune). */
    public static final double LATITUDE = 19.0760, LONGITUDE = 72.8777;

    private Fixtures() {
    }

    /** A fresh database with the seed's v2 and v1 masters, and auditor 101 signed in and synced. */
    public static DBHelper syncedAuditor() throws Exception {
        DBHelper db = TestDb.fresh();
        storeMasters(db);
        storeV1Masters(db);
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

    private static JSONObject seedMasters() throws Exception {
        String text = new String(Files.readAllBytes(new File(AuditServer.DEFAULT_SEED).toPath()), StandardCharsets.UTF_8);
        return new JSONObject(text).getJSONObject("masters");
    }

    /** Writes the seed's master tables as the sync writes the server's replies. */
    private static void storeMasters(DBHelper db) throws Exception {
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
    private static void storeV1Masters(DBHelper db) throws Exception {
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

    /**
     * Location permission granted, GPS on with a fix at LATITUDE, LONGITUDE, and the app's folder in place: what the
     * dashboards' start buttons check (a dashboard reads GPS when it is created).
     */
    public static void gpsOnAndStorageFree() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);
        new File(Const.ROOT_DIRECTORY).mkdirs();
    }

    /** The audit dashboard of audit 20, with GPS on and storage free, as the start button needs them. */
    public static V2NewAuditDashboardActivity auditDashboard(DBHelper db) {
        gpsOnAndStorageFree();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), V2NewAuditDashboardActivity.class).putExtra("auditMaster", audit(db, CATEGORY_AUDIT));
        return Robolectric.buildActivity(V2NewAuditDashboardActivity.class, start).setup().get();
    }

    /** The dashboard of v1 audit 1 as AuditListActivity opens it. */
    public static Intent v1AuditDashboardIntent(DBHelper db) {
        return new Intent(RuntimeEnvironment.getApplication(), AuditDashboardActivity.class)
                .putExtra("auditMaster", (Parcelable) AuditMasterDB.getAuditList(db, "3", "1").get(0));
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
     * Starts an audit for the auditee through the dashboard's start dialog, as an auditor does, and returns the
     * intent the dashboard opens, checked to name the screen opens.
     */
    public static Intent startAudit(Activity dashboard, String auditeeId, Class<? extends Activity> opens) throws Exception {
        pickAuditee(dashboard, auditeeId).findViewById(R.id.btnStartAudit).performClick();
        final Intent[] opened = new Intent[1];
        StandIn.idleUntil(() -> (opened[0] = shadowOf(dashboard).getNextStartedActivity()) != null);
        if (!opens.getName().equals(opened[0].getComponent().getClassName()))
            throw new AssertionError("opened " + opened[0]);
        return opened[0];
    }

    /** Starts an audit of audit 20 for the auditee; the intent opens V2AuditCategoryList ("audit", "userAuditMaster", "user"). */
    public static Intent startAudit(DBHelper db, String auditeeId) throws Exception {
        return startAudit(auditDashboard(db), auditeeId, V2AuditCategoryList.class);
    }

    /** Starts a v1 audit for the dealer from the dashboard the intent opens; the intent opens AuditCategoryList. */
    public static Intent startV1Audit(Intent dashboardIntent, String dealerId) throws Exception {
        gpsOnAndStorageFree();
        Activity dashboard = Robolectric.buildActivity(AuditDashboardActivity.class, dashboardIntent).setup().get();
        return startAudit(dashboard, dealerId, AuditCategoryList.class);
    }

    public static String uamId(Intent categoryList) {
        return ((V2UserAuditMaster) categoryList.getParcelableExtra("userAuditMaster")).getUamId();
    }

    /**
     * An audit for dealer 201 started from the audit dashboard, with every question answered and every
     * category saved (SCORES): full marks except "Service advisors" 4 of 10 and "Workshop bays" 0 of 5; the
     * checklist's first question scored 0, the others full. Returns the intent the dashboard opened its category list with.
     */
    public static Intent answeredAudit(DBHelper db) throws Exception {
        Intent start = startAudit(db, DEALER);
        String audit = uamId(start);
        for (V2_User_Audit_New_Question_Master q : V2_User_Audit_New_Question_MasterDB.getAllUserAuditQuestionMaster(db, audit)) {
            q.setAchieved_score(q.getQuestion_id().equals("1001") ? "4" : q.getQuestion_id().equals("3002") ? "0" : q.getMax_score());
            q.setIsSaved("Y");
            V2_User_Audit_New_Question_MasterDB.updateUserAuditNewQuestionMaster(q, db);
        }
        for (V2UserAuditQuestionMaster q : V2UserAuditQuestionMasterDB.getAllV2UserAuditQuestionMasterByUserAuditId(db, audit)) {
            q.setAnswer(q.getqId() == 1 ? "NO" : "YES");
            q.setScore(q.getqId() == 1 ? "0" : q.getWeightage());
            V2UserAuditQuestionMasterDB.updateV2UserAuditQuestionMaster(q, db);
        }
        for (V2_User_Audit_Category_Map c : V2_User_Audit_Category_MapDB.getAllCategoeyMap(db, audit)) {
            for (String[] score : SCORES) {
                if (score[0].equals(c.getCategory_id())) c.setWeighted_score(score[1]);
            }
            c.setIsSubmit("Y");
            V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(c, db);
        }
        return start;
    }

    /** Category weighted scores an answered audit holds (leaves and their parents' roll-ups). */
    static final String[][] SCORES = {{"1", "14"}, {"2", "25"}, {"3", "10"}, {"6", "10"}, {"7", "5"},
            {"4", "27.5"}, {"8", "10"}, {"10", "7.5"}, {"9", "10"}, {"5", "15"}, {"11", "15"}};

    /** The category list's Submit, then the deviation screen it opens. */
    public static V2MinimumResultQuestionDeviationActivity deviations(Intent audit) {
        V2AuditCategoryList list = Robolectric.buildActivity(V2AuditCategoryList.class, audit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.btnSubmitAudit).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        if (next == null) throw new AssertionError("Submit opened nothing");
        V2MinimumResultQuestionDeviationActivity deviations = Robolectric.buildActivity(V2MinimumResultQuestionDeviationActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return deviations;
    }

    /** Picks the first deviation row (responsibility, target date in 30 days, remark) and submits the list. */
    public static V2NewActionPlanActivity actionPlan(V2MinimumResultQuestionDeviationActivity deviations) throws Exception {
        View row = Screen.laidOut(deviations.findViewById(R.id.minimum_result_question_rView)).getChildAt(0);
        ((EditText) row.findViewById(R.id.edtResponsibilty)).setText("Works manager");
        ((EditText) row.findViewById(R.id.edtTargetDate)).setText(inDays(30));
        ((EditText) row.findViewById(R.id.edtactionToBeTaken)).setText("Recruit one more advisor");
        row.findViewById(R.id.btnAdd).performClick();
        deviations.findViewById(R.id.btnSubmit).performClick();
        Intent next = shadowOf(deviations).getNextStartedActivityForResult().intent;
        V2NewActionPlanActivity plan = Robolectric.buildActivity(V2NewActionPlanActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return plan;
    }

    /** An answered audit submitted with its action plan, as the submit path leaves it; its local id. */
    public static String completedAudit(DBHelper db) throws Exception {
        Intent audit = answeredAudit(db);
        actionPlan(deviations(audit)).findViewById(R.id.btnActionPlanSubmit).performClick();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the submit started is left unread
        }
        return uamId(audit);
    }

    /** The date in days from now, as the action plan's date fields hold it. */
    public static String inDays(int days) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(System.currentTimeMillis() + days * 86400000L));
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
