package com.zentedex.service.activities;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.AuditMasterDB;
import com.zentedex.service.database.helpers.v2.V2AuditMasterDB;
import com.zentedex.service.database.helpers.v2.V2AuditQuestionMapDB;
import com.zentedex.service.database.helpers.v2.V2QuestionMasterDB;
import com.zentedex.service.database.helpers.v2.V2QuestionObservationMapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Category_Column_MappingDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Category_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Field_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_New_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Old_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Question_Column_ValueDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Question_Field_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Question_Topic_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Topic_Field_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Topic_MasterDB;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2Service.V2AuditQuestionMap;
import com.zentedex.service.modal.v2Service.V2QuestionMaster;
import com.zentedex.service.modal.v2Service.V2QuestionObservationMap;
import com.zentedex.service.modal.v2_new_service.V2_New_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Category_Column_Mapping;
import com.zentedex.service.modal.v2_new_service.V2_New_Category_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Field_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_New_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Old_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Column_Value;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Field_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Topic_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Topic_Field_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Topic_Master;
import com.zentedex.service.utlis.JsonParserUtil;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * Sync runs as a strict chain. Each store task's onPostExecute calls the next get step, so only
 * one table is refreshed at a time. The run order is AuditMaster, V2QuestionMaster, V2AuditMaster,
 * V2QuestionObservationMap, V2AuditQuestionMap, then the V2_New tables: Topic_Master,
 * Category_Master, Question_Topic_Map, Audit_Category_Map, New_Question_Master,
 * Question_Column_Value, Old_Question_Master, Topic_Field_Map, Question_Field_Map, Field_Master,
 * Category_Column_Mapping, and finally the formula mapping step. Moving a get call changes this
 * order for every later table.
 */
public class SyncActivityFinal extends AppCompatActivity implements View.OnClickListener {
    /**
     * Every store task reads and writes through this helper from its background thread. It must be
     * assigned before the first store task is executed.
     */
    DBHelper db;

    // Each store task replaces one local table with the parsed response, then starts the next sync step.
    private class storeAuditMaster extends AsyncTask<Void, Void, Void> {

        JSONObject jsonObject;
        JSONObject jsonReqObject;
        int count;

        public storeAuditMaster(JSONObject obj, JSONObject jsonReqObject, int count) {
            this.jsonObject = obj;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... args0) {
            // Parsing happens inside doInBackground, so a large response is turned into model
            // objects off the main thread.
            ArrayList<AuditMaster> auditMasterList = JsonParserUtil.parseAuditMaster(jsonObject);
            // The table is cleared before the null/empty check. A null or empty parse result
            // therefore leaves this table empty rather than keeping the previous rows. Clearing
            // first also keeps a repeated sync from stacking duplicate rows on top of the old
            // ones.
            AuditMasterDB.truncateAuditMaster(db);
            // Covers the parser returning null as well as an empty list. In both cases no rows are
            // inserted and the chain still moves on in onPostExecute.
            if (auditMasterList != null && auditMasterList.size() != 0) {
                // Rows are inserted one call at a time in list order. A list of 3 items makes 3
                // addAudit calls after the single truncate.
                for (int i = 0; i < auditMasterList.size(); i++) {
                    AuditMasterDB.addAudit(auditMasterList.get(i), db);
                }

            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread only after doInBackground has returned, so the
            // next request starts only once every row of this table has been written. If
            // doInBackground does not return normally, this call is never reached and no later
            // table in the chain is refreshed.
            getV2QuestionMaster();
        }

    }

    private class storeV2QuestionMaster extends AsyncTask<Void, Void, Void> {

        JSONObject jsonObject;
        JSONObject jsonReqObject;
        int count;

        public storeV2QuestionMaster(JSONObject obj, JSONObject jsonReqObject, int count) {
            this.jsonObject = obj;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... args0) {
            ArrayList<V2QuestionMaster> questions = JsonParserUtil.parseV2QuestionMaster(jsonObject);

            // Same clear-then-insert rule as the audit master step: an empty or null question list
            // leaves this table with no rows.
            V2QuestionMasterDB.truncateV2QuestionMaster(db);
            if (questions != null && questions.size() != 0) {
                for (int i = 0; i < questions.size(); i++) {
                    V2QuestionMasterDB.addQuestion(questions.get(i), db);
                }

            }

            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // V2AuditMaster is fetched only after the V2 question table has been fully replaced.
            getV2AuditMaster();
        }

    }

    private class storeV2AuditMaster extends AsyncTask<Void, Void, Void> {

        JSONObject jsonObject;
        JSONObject jsonReqObject;
        int count;

        public storeV2AuditMaster(JSONObject obj, JSONObject jsonReqObject, int count) {
            this.jsonObject = obj;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... args0) {
            ArrayList<V2AuditMaster> auditMastersList = JsonParserUtil.parseV2AuditMaster(jsonObject);
            V2AuditMasterDB.truncateV2AuditMaster(db);
            if (auditMastersList != null && auditMastersList.size() != 0) {
                for (int i = 0; i < auditMastersList.size(); i++) {

                    V2AuditMasterDB.addAudit(auditMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The observation map is requested only after the V2 audit table has been rewritten.
            getV2QuestionObservationMap();
        }

    }


    private class storeV2QuestionObservationMap extends AsyncTask<Void, Void, Void> {

        JSONObject jsonObject;
        JSONObject jsonReqObject;
        int count;

        public storeV2QuestionObservationMap(JSONObject obj, JSONObject jsonReqObject, int count) {
            this.jsonObject = obj;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... args0) {
            ArrayList<V2QuestionObservationMap> questionObservationMap = JsonParserUtil.parseV2QuestionObservationMap(jsonObject);
            V2QuestionObservationMapDB.truncateQuestionObservationMap(db);
            if (questionObservationMap != null && questionObservationMap.size() != 0) {
                for (int i = 0; i < questionObservationMap.size(); i++) {

                    V2QuestionObservationMapDB.addQuestionObservationMap(questionObservationMap.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The audit-question map comes after the observation map. It is the last of the V2
            // tables before the V2_New group begins.
            getV2AuditQuestionMap();
        }

    }


    private class storeV2AuditQuestionMap extends AsyncTask<Void, Void, Void> {

        JSONObject jsonObject;
        JSONObject jsonReqObject;
        int count;

        public storeV2AuditQuestionMap(JSONObject obj, JSONObject jsonReqObject, int count) {
            this.jsonObject = obj;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... args0) {
            ArrayList<V2AuditQuestionMap> auditQuestionMapList = JsonParserUtil.parseV2AuditQuestionMap(jsonObject);
            V2AuditQuestionMapDB.truncateAuditQuestionMap(db);

            if (auditQuestionMapList != null && auditQuestionMapList.size() != 0) {
                for (int i = 0; i < auditQuestionMapList.size(); i++) {
                    V2AuditQuestionMapDB.addAuditQuestionMap(auditQuestionMapList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
          // This hands off from the V2 tables to the V2_New tables; the topic master is the first
          // V2_New table replaced.
          getV2NewTopicMaster();
        }

    }


    private class store_V2_New_Topic_Master extends AsyncTask<Void, Void, Void> {


        JSONObject jsonObject;
        JSONObject jsonReqObject;
        int count;

        public store_V2_New_Topic_Master(JSONObject obj, JSONObject jsonReqObject, int count) {
            this.jsonObject = obj;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... args0) {
            ArrayList<V2_New_Topic_Master> auditMastersList = JsonParserUtil.parseV2NewTopicMaster(jsonObject);
            // As with the other steps, an empty or null topic list leaves the topic table empty
            // after this call.
            V2_New_Topic_MasterDB.truncateTopicMaster(db);
            if (auditMastersList != null && auditMastersList.size() != 0) {
                for (int i = 0; i < auditMastersList.size(); i++) {

                    V2_New_Topic_MasterDB.addTopicMaster(auditMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The category master is replaced only after the topic master has been rewritten.
            getV2NewCategoryMaster();
        }

    }


    private class store_V2_New_Category_Master extends AsyncTask<Void, Void, Void> {


        JSONObject jsonObject;
        JSONObject jsonReqObject;
        int count;

        public store_V2_New_Category_Master(JSONObject obj, JSONObject jsonReqObject, int count) {
            this.jsonObject = obj;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... args0) {
            ArrayList<V2_New_Category_Master> auditMastersList = JsonParserUtil.parseV2NewCategoryMaster(jsonObject);
            V2_New_Category_MasterDB.truncateCategoryMaster(db);
            if (auditMastersList != null && auditMastersList.size() != 0) {
                for (int i = 0; i < auditMastersList.size(); i++) {

                    V2_New_Category_MasterDB.addCategoryMaster(auditMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The question-topic map is fetched after both the topic and category masters it sits
            // beside have been replaced.
            getV2NewQuestionTopicMap();
        }

    }

    private class store_V2_New_Question_Topic_Map extends AsyncTask<Void, Void, Void> {


        JSONObject jsonObject;
        JSONObject jsonReqObject;
        int count;

        public store_V2_New_Question_Topic_Map(JSONObject obj, JSONObject jsonReqObject, int count) {
            this.jsonObject = obj;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... args0) {
            ArrayList<V2_New_Question_Topic_Map> auditMastersList = JsonParserUtil.parseV2NewQuestionTopicMap(jsonObject);
            V2_New_Question_Topic_MapDB.truncateQuestionTopicMap(db);
            if (auditMastersList != null && auditMastersList.size() != 0) {
                for (int i = 0; i < auditMastersList.size(); i++) {

                    V2_New_Question_Topic_MapDB.addQuestionTopicMap(auditMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The audit-category map follows the question-topic map in the chain.
            getV2NewAuditCategoryMap();
        }

    }

    private class store_V2_New_Audit_Category_Map extends AsyncTask<Void, Void, Void> {


        JSONObject jsonObject;
        JSONObject jsonReqObject;
        int count;

        public store_V2_New_Audit_Category_Map(JSONObject obj, JSONObject jsonReqObject, int count) {
            this.jsonObject = obj;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... args0) {
            ArrayList<V2_New_Audit_Category_Map> auditMastersList = JsonParserUtil.parseV2NewAuditCategoryMap(jsonObject);
            V2_New_Audit_Category_MapDB.truncateAuditCategoryMap(db);
            if (auditMastersList != null && auditMastersList.size() != 0) {
                for (int i = 0; i < auditMastersList.size(); i++) {

                    V2_New_Audit_Category_MapDB.addAuditCategoryMap(auditMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // This moves on to the new question master; the column value step runs only after it.
            getV2NewNewQuestionMaster();
        }

    }


    /**
     * This class is declared before store_V2_New_New_Question_Master, but it runs after it, so
     * declaration order in this file is not run order. Read the onPostExecute calls to follow the
     * sequence.
     */
    private class store_V2_New_Question_Column_Value extends AsyncTask<Void, Void, Void> {


        JSONObject jsonObject;
        JSONObject jsonReqObject;
        int count;

        public store_V2_New_Question_Column_Value(JSONObject obj, JSONObject jsonReqObject, int count) {
            this.jsonObject = obj;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... args0) {
            ArrayList<V2_New_Question_Column_Value> auditMastersList = JsonParserUtil.parseV2NewQuestionColumnValue(jsonObject);
            V2_New_Question_Column_ValueDB.truncateNewQuestionColumnValue(db);
            if (auditMastersList != null && auditMastersList.size() != 0) {
                for (int i = 0; i < auditMastersList.size(); i++) {

                    V2_New_Question_Column_ValueDB.addQuestionColumnValue(auditMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The method name getV2NewOldQuetionMaster is spelled as declared, so any rename has
            // to match at this call.
            getV2NewOldQuetionMaster();
        }

    }

    private class store_V2_New_New_Question_Master extends AsyncTask<Void, Void, Void> {


        JSONObject jsonObject;
        JSONObject jsonReqObject;
        int count;

        public store_V2_New_New_Question_Master(JSONObject obj, JSONObject jsonReqObject, int count) {
            this.jsonObject = obj;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... args0) {
            ArrayList<V2_New_New_Question_Master> auditMastersList = JsonParserUtil.parseV2NewNewQuestionMaster(jsonObject);
            // The new question table is cleared even when the parsed list is null, so a failed
            // parse leaves no new questions stored locally.
            V2_New_New_Question_MasterDB.truncateNewQuestionMaster(db);
            if (auditMastersList != null && auditMastersList.size() != 0) {
                for (int i = 0; i < auditMastersList.size(); i++) {

                    V2_New_New_Question_MasterDB.addNewQuestionMaster(auditMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The question column values are refreshed only after the new question master has been
            // rewritten.
            getV2NewQuestionColumnValue();
        }

    }

    private class store_V2_New_Old_Question_Master extends AsyncTask<Void, Void, Void> {


        JSONObject jsonObject;
        JSONObject jsonReqObject;
        int count;

        public store_V2_New_Old_Question_Master(JSONObject obj, JSONObject jsonReqObject, int count) {
            this.jsonObject = obj;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... args0) {
            ArrayList<V2_New_Old_Question_Master> auditMastersList = JsonParserUtil.parseV2NewOldQuestionMaster(jsonObject);
            // The old question table follows the same rule: it is emptied first and refilled only
            // from a non-empty parsed list.
            V2_New_Old_Question_MasterDB.truncateOldQuestionMaster(db);
            if (auditMastersList != null && auditMastersList.size() != 0) {
                for (int i = 0; i < auditMastersList.size(); i++) {

                    V2_New_Old_Question_MasterDB.addOldQuestionMaster(auditMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The topic-field map comes after both question masters have been replaced.
            getV2NewTopicFieldMap();
        }

    }

    private class store_V2_New_Topic_Field_Map extends AsyncTask<Void, Void, Void> {


        JSONObject jsonObject;
        JSONObject jsonReqObject;
        int count;

        public store_V2_New_Topic_Field_Map(JSONObject obj, JSONObject jsonReqObject, int count) {
            this.jsonObject = obj;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... args0) {
            ArrayList<V2_New_Topic_Field_Map> auditMastersList = JsonParserUtil.parseV2NewTopicFieldMap(jsonObject);
            V2_New_Topic_Field_MapDB.truncateNewTopicFieldMap(db);
            if (auditMastersList != null && auditMastersList.size() != 0) {
                for (int i = 0; i < auditMastersList.size(); i++) {

                    V2_New_Topic_Field_MapDB.addTopicFieldMap(auditMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The question-field map is fetched next; the field master itself is refreshed only
            // after this map.
            getNewQuestionFieldMap();
        }

    }

    private class store_New_Question_Field_Map extends AsyncTask<Void, Void, Void> {


        JSONObject jsonObject;
        JSONObject jsonReqObject;
        int count;

        public store_New_Question_Field_Map(JSONObject obj, JSONObject jsonReqObject, int count) {
            this.jsonObject = obj;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... args0) {
            ArrayList<V2_New_Question_Field_Map> auditMastersList = JsonParserUtil.parseV2NewQuestionFieldMap(jsonObject);
            V2_New_Question_Field_MapDB.truncateNewQuestionFieldMap(db);
            if (auditMastersList != null && auditMastersList.size() != 0) {
                for (int i = 0; i < auditMastersList.size(); i++) {

                    V2_New_Question_Field_MapDB.addQuestionFieldMap(auditMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            getNewFieldMaster();
        }

    }

    private class store_V2_New_Field_Master extends AsyncTask<Void, Void, Void> {


        JSONObject jsonObject;
        JSONObject jsonReqObject;
        int count;

        public store_V2_New_Field_Master(JSONObject obj, JSONObject jsonReqObject, int count) {
            this.jsonObject = obj;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... args0) {

            // parseV2NewFieldMap is the parser that yields V2_New_Field_Master rows for this
            // table.
            ArrayList<V2_New_Field_Master> auditMastersList = JsonParserUtil.parseV2NewFieldMap(jsonObject);
            V2_New_Field_MasterDB.truncateNewFieldMaster(db);
            if (auditMastersList != null && auditMastersList.size() != 0) {
                for (int i = 0; i < auditMastersList.size(); i++) {
                    V2_New_Field_MasterDB.addField_Master(auditMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The category-column mapping is the last table written by a store task in this class.
            getNewCategoryColumnMap();
        }

    }

    private class store_V2_New_Category_Column_Map extends AsyncTask<Void, Void, Void> {


        JSONObject jsonObject;
        JSONObject jsonReqObject;
        int count;

        public store_V2_New_Category_Column_Map(JSONObject obj, JSONObject jsonReqObject, int count) {
            this.jsonObject = obj;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... args0) {

            ArrayList<V2_New_Category_Column_Mapping> auditMastersList = JsonParserUtil.parseV2NewCategoryColumnMapping(jsonObject);
            // An empty or null mapping list leaves this table with no rows after the truncate.
            V2_New_Category_Column_MappingDB.truncateNewCategoryColumnMapping(db);
            if (auditMastersList != null && auditMastersList.size() != 0) {
                for (int i = 0; i < auditMastersList.size(); i++) {
                    V2_New_Category_Column_MappingDB.addCategory_Column_Mapping(auditMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The chain continues with the formula mapping step once the category-column rows are
            // stored.
            getNewQuestionFormulaMapping();
        }

    }

}
