package com.zentedex.service.activities;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.CityMasterDB;
import com.zentedex.service.database.helpers.sales.RoleMasterDB;
import com.zentedex.service.database.helpers.sales.StateMasterDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerJobRoleMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerParameterMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerTrainingMasterDB;
import com.zentedex.service.database.helpers.v2_new.Temporary_Map_User_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Audit_Config_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Cross_Audit_Status_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Cross_Audit_User_Access_Temporary_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Question_Formula_MappingDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Warranty_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Warranty_Topic_MasterDB;
import com.zentedex.service.modal.sales.CityMaster;
import com.zentedex.service.modal.sales.RoleMaster;
import com.zentedex.service.modal.sales.StateMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.service.ManpowerJobRoleMaster;
import com.zentedex.service.modal.service.ManpowerParameterMaster;
import com.zentedex.service.modal.service.ManpowerTrainingMaster;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.modal.v2_new_service.V2_Audit_Config_Master;
import com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_Status_Master;
import com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_User_Access_Temporary_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Formula_Mapping;
import com.zentedex.service.modal.v2_new_service.V2_New_Warranty_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Warranty_Topic_Master;
import com.zentedex.service.preferences.SyncMasterPreference;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.JsonParserUtil;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONObject;

/**
 * Syncs master data from the server into the local database. The background store tasks
 * each parse a JSON payload, rewrite their table, and then start the next master sync.
 */
public class SyncActivityFinal extends AppCompatActivity implements View.OnClickListener {

    DBHelper db;
    @BindView(R.id.txtCatStatus)
    TextView imgCatSync;
    @BindView(R.id.lblLastCatSynced)
    TextView lblCatSync;
    Context mContext;
    ArrayList<Temporary_Map_Users_Master> temporaryMapUserMasterList = new ArrayList<>();

    /**
     * Stores the user master. The table is truncated before the parse result is checked, so a null
     * or empty payload leaves it empty.
     */
    private class storeUserMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;

        int count;
        int roleid;
        JSONObject jsonReqObject;

        public storeUserMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<UserMaster> userMasterArrayList;

            userMasterArrayList = JsonParserUtil.parseUserMaster(jsonObject);
            // Truncating ahead of the null and empty checks is what makes an empty payload clear
            // the table. Below the checks, stale rows would survive, as they do in the manpower
            // tasks.
            UserMasterDB.truncateUserMaster(db);
            if (userMasterArrayList == null)
                return null;
            if (userMasterArrayList.size() == 0)
                return null;
            for (int i = 0; i < userMasterArrayList.size(); i++) {
                UserMasterDB.addUser(userMasterArrayList.get(i), db);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Starts the role master only after the user rows are written. The chain goes on even
            // when nothing was stored.
            getRoleMaster();
        }
    }

    /**
     * Stores the role master, replacing all rows. A null or empty payload leaves the table empty.
     */
    private class storeRoleMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeRoleMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<RoleMaster> roleMasterArrayList;

            roleMasterArrayList = JsonParserUtil.parseRoleMaster(jsonObject);
            RoleMasterDB.trucateRoleMaster(db);

            if (roleMasterArrayList == null)
                return null;
            if (roleMasterArrayList.size() == 0)
                return null;
            for (int i = 0; i < roleMasterArrayList.size(); i++) {
                RoleMasterDB.addRole(roleMasterArrayList.get(i), db);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // State is fetched only after the role rows are written.
            getStateMaster();
        }
    }

    /**
     * Stores the state master, replacing all rows. A null or empty payload leaves the table empty.
     */
    private class storeStateMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeStateMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<StateMaster> stateMasterArrayList;

            stateMasterArrayList = JsonParserUtil.parseState(jsonObject);
            StateMasterDB.truncateStateMaster(db);

            if (stateMasterArrayList == null)
                return null;
            if (stateMasterArrayList.size() == 0)
                return null;
            for (int i = 0; i < stateMasterArrayList.size(); i++) {
                StateMasterDB.addState(stateMasterArrayList.get(i), db);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            getCityMaster();
        }
    }

    /**
     * Stores the city master, replacing all rows. A null or empty payload leaves the table empty.
     */
    private class storeCityMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeCityMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<CityMaster> cityMasterArrayList;

            cityMasterArrayList = JsonParserUtil.parseCity(jsonObject);
            CityMasterDB.truncateCityMaster(db);

            if (cityMasterArrayList == null)
                return null;
            if (cityMasterArrayList.size() == 0)
                return null;
            for (int i = 0; i < cityMasterArrayList.size(); i++) {
                CityMasterDB.addCity(cityMasterArrayList.get(i), db);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // City is the last of the sales masters. The chain moves on to the manpower masters.
            getJobRoleMaster();
        }
    }

    /**
     * Stores the manpower job role master. Unlike the sales masters, the stored rows are kept when
     * the payload is null or empty.
     */
    private class storeJobRoleMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeJobRoleMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<ManpowerJobRoleMaster> jobRoleMasters;

            jobRoleMasters = JsonParserUtil.parseJobRoleMaster(jsonObject);

            if (jobRoleMasters == null)
                return null;
            if (jobRoleMasters.size() == 0)
                return null;
            // The old rows are only cleared when the server sent new ones
            ManpowerJobRoleMasterDB.trucateJobRoleMaster(db);
            for (int i = 0; i < jobRoleMasters.size(); i++) {
                ManpowerJobRoleMaster manpowerJobRoleMaster = jobRoleMasters.get(i);
                // Each row is stamped with the signed-in user's ID before insert. The user record
                // is read from preferences once per row, on the background thread.
                manpowerJobRoleMaster.setUserID(UserPreference.getUserRecord(mContext).getUserID());
                ManpowerJobRoleMasterDB.addJobRoleMaster(manpowerJobRoleMaster, db);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            getParameterMaster();
        }
    }

    /**
     * Stores the manpower parameter master. Stored rows are kept when the payload is null or
     * empty, and new rows get the signed-in user's ID.
     */
    private class storeParamterMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeParamterMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<ManpowerParameterMaster> parameterMasters;

            parameterMasters = JsonParserUtil.parseParameterMaster(jsonObject);

            if (parameterMasters == null)
                return null;
            if (parameterMasters.size() == 0)
                return null;
            // The old rows are only cleared when the server sent new ones
            ManpowerParameterMasterDB.trucateParameterMaster(db);
            for (int i = 0; i < parameterMasters.size(); i++) {
                ManpowerParameterMaster parameterMaster = parameterMasters.get(i);
                parameterMaster.setUserID(UserPreference.getUserRecord(mContext).getUserID());
                ManpowerParameterMasterDB.addParameter(parameterMaster, db);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            getTrainingMaster();
        }
    }

    /**
     * Stores the manpower training master. Stored rows are kept when the payload is null or empty,
     * and new rows get the signed-in user's ID.
     */
    private class storeTrainingMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeTrainingMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<ManpowerTrainingMaster> trainingMasters;

            trainingMasters = JsonParserUtil.parseTrainingMaster(jsonObject);

            if (trainingMasters == null)
                return null;
            if (trainingMasters.size() == 0)
                return null;
            // The old rows are only cleared when the server sent new ones
            ManpowerTrainingMasterDB.trucateTrainingMaster(db);
            for (int i = 0; i < trainingMasters.size(); i++) {
                ManpowerTrainingMaster trainingMaster = trainingMasters.get(i);
                trainingMaster.setUserID(UserPreference.getUserRecord(mContext).getUserID());
                ManpowerTrainingMasterDB.addTraining(trainingMaster, db);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Training is the last manpower master. The chain moves on to the job role parameter
            // map.
            getJobRoleParameterMap();

        }
    }

    /**
     * Stores the audit config master. Its onPostExecute is where the sync is marked successful.
     */
    private class store_V2_Audit_Config_Master extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public store_V2_Audit_Config_Master(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<V2_Audit_Config_Master> auditConfigMasters;

            auditConfigMasters = JsonParserUtil.parseV2AuditConfigMaster(jsonObject);
            V2_Audit_Config_MasterDB.truncateAuditConfigMaster(db);

            if (auditConfigMasters == null)
                return null;
            if (auditConfigMasters.size() == 0)
                return null;
            for (int i = 0; i < auditConfigMasters.size(); i++) {
                V2_Audit_Config_MasterDB.addAuditConfigMaster(auditConfigMasters.get(i), db);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the UI thread, so the status view and label can be touched
            // here. Success and the timestamp are recorded once this table is stored, before the
            // user, role, state, city and manpower masters that follow.
            stopAnimation(imgCatSync);
            setStatusSuccess(imgCatSync);
            SyncMasterPreference.saveAuditSyncState(mContext, true);
            SyncMasterPreference.saveSyncTimeStamp(mContext, DateTimeUtil.getStandardAppFormatWithTime(DateTimeUtil.getCurrentDate()));
            // The label shows the value read back from preferences, so it matches what later
            // screens read.
            lblCatSync.setText("Last Synced : " + SyncMasterPreference.getSyncTimeStamp(mContext));

            getUserMaster();
        }
    }

    /**
     * Refreshes the cross-audit access map and merges the temporary user mappings. Stored
     * temporary mappings are never deleted here. Ones the server omits keep status "N", and ones
     * it sends are updated or inserted, matched by server ID.
     */
    private class store_V2_Cross_Audit_User_Access_Temporary_Map extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public store_V2_Cross_Audit_User_Access_Temporary_Map(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected Void doInBackground(Void... params) {
            // Read before parsing, so this list holds what earlier syncs stored, not the rows of
            // this payload.
            ArrayList<Temporary_Map_Users_Master> allRecords = Temporary_Map_User_MasterDB.getAllRecords(db);
            // The parser returns both lists in one map. A missing key gives null, which the checks
            // below treat the same as an empty list.
            HashMap<String, Object> map = JsonParserUtil.parseV2CrossAuditUserAccessTemporaryMap(jsonObject, db);
            ArrayList<V2_Cross_Audit_User_Access_Temporary_Map> accessMapList =
                    (ArrayList<V2_Cross_Audit_User_Access_Temporary_Map>) map.get("TempororyMap");
            // Kept in the field, so the list outlives this task. It is assigned on the background
            // thread.
            temporaryMapUserMasterList = (ArrayList<Temporary_Map_Users_Master>) map.get("TemporaryMapUserMasterList");
            V2_Cross_Audit_User_Access_Temporary_MapDB.truncateCrossAuditUserAccessTemporaryMap(db);
            // Collects the server IDs of stored rows so each incoming row can be routed to update
            // or insert. ArrayList.contains scans linearly, so 500 stored and 500 incoming rows
            // cost up to 250,000 comparisons.
            ArrayList<Object> existingServerIds = new ArrayList<>();
            V2_Cross_Audit_User_Access_Temporary_MapDB.truncateCrossAuditUserAccessTemporaryMap(db);

            // Runs only when something is already stored. With an empty table, every incoming row
            // is inserted by the branch below instead.
            if (allRecords != null && allRecords.size() != 0) {
                // Mark every stored mapping inactive before applying the server's list
                for (int i = 0; i < allRecords.size(); i++) {
                    Temporary_Map_Users_Master master = allRecords.get(i);
                    existingServerIds.add(master.getServerID());
                    // "N" is written before the incoming list is applied, so any stored mapping
                    // absent from the payload still has "N" after the sync.
                    master.setTemp_map_status("N");
                    Temporary_Map_User_MasterDB.updateStatus(db, master);
                }
                if (temporaryMapUserMasterList != null && temporaryMapUserMasterList.size() != 0) {
                    for (int i = 0; i < temporaryMapUserMasterList.size(); i++) {
                        Temporary_Map_Users_Master master = temporaryMapUserMasterList.get(i);
                        // A match overwrites the stored row through updateStatus, and a miss
                        // inserts a new row. The ID list is not extended on insert, so two
                        // incoming rows sharing a new server ID are both inserted.
                        if (existingServerIds.contains(master.getServerID())) {
                            master.setTemp_map_status(master.getTemp_map_status());
                            master.setStart_date(master.getStart_date());
                            master.setEnd_date(master.getEnd_date());
                            master.setDealer_type(master.getDealer_type());
                            Temporary_Map_User_MasterDB.updateStatus(db, master);
                        } else {
                            Temporary_Map_User_MasterDB.addTemporaryMapUser(master, db);
                        }
                    }
                }
            } else if (temporaryMapUserMasterList != null && temporaryMapUserMasterList.size() != 0) {
                for (int i = 0; i < temporaryMapUserMasterList.size(); i++) {
                    Temporary_Map_User_MasterDB.addTemporaryMapUser(temporaryMapUserMasterList.get(i), db);
                }
            }

            // The access map table was truncated above, so afterwards it holds exactly this
            // payload's rows. A null or empty list leaves it empty.
            if (accessMapList != null && accessMapList.size() != 0) {
                for (int i = 0; i < accessMapList.size(); i++) {
                    V2_Cross_Audit_User_Access_Temporary_MapDB.addCrossAuditUserAccessTemporaryMap(accessMapList.get(i), db);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Audit config is fetched only after the access map and temporary mappings are
            // written.
            getV2AuditConfigMaster();
        }
    }

    /**
     * Stores the cross-audit status master, replacing all rows. A null or empty payload leaves the
     * table empty.
     */
    private class store_V2_Cross_Audit_Status_Master extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public store_V2_Cross_Audit_Status_Master(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<V2_Cross_Audit_Status_Master> crossAuditStatusMasters;

            crossAuditStatusMasters = JsonParserUtil.parseV2CrossAuditStatusMaster(jsonObject);
            V2_Cross_Audit_Status_MasterDB.truncateCrossAuditStatusMaster(db);

            if (crossAuditStatusMasters == null)
                return null;
            if (crossAuditStatusMasters.size() == 0)
                return null;
            for (int i = 0; i < crossAuditStatusMasters.size(); i++) {
                V2_Cross_Audit_Status_MasterDB.addCrossAuditStatusMaster(crossAuditStatusMasters.get(i), db);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The access map task reads the temporary user table, so it is started only after the
            // status rows are in place.
            getV2CrossAuditUserAccessTemporaryMap();
        }
    }

    /**
     * Stores the warranty question master, replacing all rows. A null or empty payload leaves the
     * table empty.
     */
    private class store_V2_New_Warranty_Question_Master extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public store_V2_New_Warranty_Question_Master(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<V2_New_Warranty_Question_Master> warrantyQuestionMasters;

            warrantyQuestionMasters = JsonParserUtil.parseV2NewWarrantyQuestionMaster(jsonObject);
            V2_New_Warranty_Question_MasterDB.truncateWarrantyQuestionMaster(db);

            if (warrantyQuestionMasters == null)
                return null;
            if (warrantyQuestionMasters.size() == 0)
                return null;
            for (int i = 0; i < warrantyQuestionMasters.size(); i++) {
                V2_New_Warranty_Question_MasterDB.addWarrantyQuestionMaster(warrantyQuestionMasters.get(i), db);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            getCrossAuditStatusMaster();
        }
    }

    /**
     * Stores the warranty topic master, replacing all rows. A null or empty payload leaves the
     * table empty.
     */
    private class store_V2_New_Warranty_Topic_Master extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public store_V2_New_Warranty_Topic_Master(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<V2_New_Warranty_Topic_Master> warrantyTopicMasters;

            warrantyTopicMasters = JsonParserUtil.parseV2NewWarrantyTopicMaster(jsonObject);
            V2_New_Warranty_Topic_MasterDB.truncateNewWarrantyTopicMaster(db);

            if (warrantyTopicMasters == null)
                return null;
            if (warrantyTopicMasters.size() == 0)
                return null;
            for (int i = 0; i < warrantyTopicMasters.size(); i++) {
                V2_New_Warranty_Topic_MasterDB.addWarrantyTopicMaster(warrantyTopicMasters.get(i), db);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            getNewWarrantyQuestionMaster();
        }
    }

    /**
     * Stores the question formula mapping, replacing all rows. A null or empty payload leaves the
     * table empty.
     */
    private class store_V2_New_Question_Formula_Map extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public store_V2_New_Question_Formula_Map(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<V2_New_Question_Formula_Mapping> questionFormulaMappings;

            questionFormulaMappings = JsonParserUtil.parseV2NewQuestionFormulaMapping(jsonObject);
            V2_New_Question_Formula_MappingDB.truncateNewQuestionFormulaMapping(db);

            if (questionFormulaMappings == null)
                return null;
            if (questionFormulaMappings.size() == 0)
                return null;
            for (int i = 0; i < questionFormulaMappings.size(); i++) {
                V2_New_Question_Formula_MappingDB.addQuestionFormulaMapping(questionFormulaMappings.get(i), db);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Each step is started from the previous task's onPostExecute, so tables are written
            // one at a time in this order: formula map, topic, question, cross-audit status,
            // access map, audit config, user, role, state, city, job role, parameter, training,
            // then the job role parameter map. A step whose payload is empty still starts the next
            // one.
            getNewWarrantyTopicMaster();
        }
    }
}
