/*
 * Uploads the completed audits stored on the device to a sync web service and writes back the
 * server id returned for each one. Tapping Continue, when a connection is present, starts a
 * background task. The task reads the signed-in user and the completed audits, turns each audit
 * and its category, topic, field, question and image rows into one JSON body through
 * sendUserAuditData, and hands that body to an HttpVolleyRequest with the shared listener. The
 * listener parses each reply and stores the server id through UserAuditMasterDB, or shows a
 * warning on failure. The fields db, user and completedAuditList are set in onCreate, init and the
 * task, and are read by the task and the listener. A spinning refresh icon on the category status
 * view marks a sync in progress, the dialog helpers report the outcome, and back returns to the
 * splash screen.
 */
package com.zentedex.service.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devspark.appmsg.AppMsg;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditCategoryMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionFieldMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicFieldMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicMapDB;
import com.zentedex.service.modal.sales.SyncMaster;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionFieldMap;
import com.zentedex.service.modal.sales.UserAuditQuestionMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.sales.UserAuditTopicFieldMap;
import com.zentedex.service.modal.sales.UserAuditTopicMap;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.Const;
import com.zentedex.service.utlis.IOUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Export extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "SyncActivity";
    @BindView(R.id.lblLastCatSynced)
    TextView lblCatSync;
    @BindView(R.id.lblLastTopicSynced)
    TextView lbltopicSync;

    /**
     * Despite its name, imgCatSync is the status view that carries the spinning refresh icon: the
     * task starts the spin before uploading, and the failure paths stop it.
     */
    @BindView(R.id.txtCatStatus)
    TextView imgCatSync;
    @BindView(R.id.txtTopicStatus)
    TextView imgTopicSync;

    @BindView(R.id.btnContinue)
    Button btnContinue;

    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.txtTopic)
    TextView txtTopic;

    Context mContext;
    /**
     * db comes from DBHelper.getInstance and is passed to every DB helper call below, both from
     * the background task and from the listener.
     */
    DBHelper db;

    HttpVolleyRequest volleyRequest;

    /**
     * Written by the background task and read in onPostExecute to decide whether the empty-list
     * message is shown.
     */
    ArrayList<UserAuditMaster> completedAuditList;

    Dialog dialog;
    /**
     * Loaded once in init and read by the background task to fill user_id and buid in every
     * request.
     */
    RecordUser user;
    UserPreference userPreference;

    Drawable imgError, imgTick;

    SyncMaster catsync, topicSync, questionSync, dealerSync, auditSync;

    int countCategoryRecord = 0;

    int id = 0;
    boolean isAuditMasterSynced = false;
    boolean isUserMasterSynced = false;
    String tableName = "";
    boolean isInsert = false, isUpdate = false;
    boolean isFinished = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_sync_export_final);

        mContext = this;
        db = DBHelper.getInstance(mContext);

        // Binding must follow setContentView, because the bound views are looked up in that
        // layout. It must also come before init, which sets click listeners on those views.
        ButterKnife.bind(this);

        volleyRequest = new HttpVolleyRequest();

        init();
    }

    int count = 0;

    public void init() {
        imgCatSync.setOnClickListener(this);
        imgTopicSync.setOnClickListener(this);
        btnContinue.setOnClickListener(this);
        try {
            // Any exception from the preference read is swallowed here and leaves user null.
            user = UserPreference.getUserRecord(mContext);
        } catch (Exception e) {
            user = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the Continue button has a case. Taps on the two status views registered in init
        // fall through and do nothing.
        switch (v.getId()) {
            case R.id.btnContinue:
                // Without a connection no task is created, so the spinner never starts and only
                // the alert appears.
                if (IOUtils.isInternetPresent(mContext))
                    new createJsonForSync().execute();
                else
                    AppMsg.makeText(this, "Please connect to internet", AppMsg.STYLE_ALERT).show();
                break;
        }
    }

    /**
     * Runs the upload. onPreExecute and onPostExecute run on the main thread and doInBackground
     * runs on a worker thread. Each Continue tap creates and executes a new instance.
     */
    private class createJsonForSync extends AsyncTask<Void, Void, Void> {


        JSONObject jsonObject, jsonReqObject;
        /**
         * Loop index for doInBackground. It hides the activity's count field of the same name,
         * which this task leaves untouched.
         */
        int count;
        /**
         * Set only by the catch in doInBackground and read in onPostExecute to choose the failure
         * message.
         */
        boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Starts the spin before any background work, so progress shows at once.
            startAnimation(imgCatSync);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                // A fresh request object for each run. It holds user_id and buid for all audits
                // and receives one userAudit entry per audit.
                jsonReqObject = new JSONObject();

                // If init left user null, this call throws and the catch below records it, so no
                // request is sent and onPostExecute shows the error.
                jsonReqObject.put("user_id", user.getUserID());
                jsonReqObject.put("buid", user.getBuID());

                // Passes the flag "Y" to the lookup and keeps the result in the activity field, so
                // onPostExecute can check it after the background work ends.
                completedAuditList = UserAuditMasterDB.getAllCompletedAudits(db, "Y");

                if (completedAuditList != null && completedAuditList.size() != 0) {

                    /*send each completed audit; the listener stores the returned server audit id*/

                    for (count = 0; count < completedAuditList.size(); count++) {

                        // put replaces the previous audit under the same userAudit key, and every
                        // request in the loop is handed this one jsonReqObject.
                        jsonReqObject.put("userAudit", sendUserAuditData(completedAuditList.get(count)));
                        // One request per audit, all using listernerSync. Each reply is matched to
                        // its local row by the app_user_audit_id it contains.
                        new HttpVolleyRequest(mContext, jsonReqObject, "https://audit-sync.example/dss_service/webservice/SyncAppAuditData", listernerSync);

                    }
                }

            } catch (Exception e) {
                // Reached on a null user, a JSON put error, or the RuntimeException thrown by
                // sendUserAuditData. Requests already created for earlier audits in the loop are
                // not withdrawn.
                e.printStackTrace();
                failed = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A background error or an empty list shows a message here. Otherwise the outcome is
            // left to the listener.
            if (failed) {
                // clearAnimation stops the rotation, but the refresh icon stays on the view.
                stopAnimation(imgCatSync);
                showWarningMessage("Sync Failed ! Try Again");
            } else if (completedAuditList != null && completedAuditList.size() == 0) {
                IOUtils.stopLoading();
                showInfoMessage("Audit Not Available");

            }

        }
    }

    /**
     * Shared by every request of a run. Only the two-argument success and failure do any work.
     */
    MyListener listernerSync = new MyListener() {
        // The single-argument success has an empty body. Results are handled only through the
        // two-argument form below.
        @Override
        public void success(Object result) throws JSONException {

        }

        // A failed or refused request stops the spinner and shows the warning; the audit gets no
        // server id and stays completed, so the next Continue sends it again.
        @Override
        public void failure(Object VolleyError) {
            // Runs once per failed request, so a run with several failures shows several warnings.
            stopAnimation(imgCatSync);
            // Skips the dialog when the activity is already closing, because its window may no
            // longer accept a dialog.
            if (!isFinishing())
                showWarningMessage("Sync Failed ! Try Again");
        }

        @Override
        public void success(Object result, JSONObject request) throws JSONException {
            // Parsing runs only for a non-null result. A status other than SUCCESS is handled as a
            // failure. getString throws JSONException when "status", "app_user_audit_id" or
            // "server_user_audit_id" is absent, and then no local row is updated.
            if (result != null) {

                // The loading indicator is stopped before the status check, so it stops for every
                // non-null reply, whether or not the status is SUCCESS.
                IOUtils.stopLoading();

                String cp = result.toString();
                JSONObject jsonObject = new JSONObject(cp);
                if (!jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                    // Passes the parsed reply in place of a volley error. failure ignores its
                    // argument and shows the same warning.
                    failure(jsonObject);
                    return;
                }


                String appUserAuditId = jsonObject.getString("app_user_audit_id");
                String serverUserAuditId = jsonObject.getString("server_user_audit_id");


                // Stores the server id on the local audit row named by the app id. A later run can
                // then tell which audits already have a server id.
                UserAuditMasterDB.updateUserServerAuditID(db, appUserAuditId, serverUserAuditId);

            }
        }
    };

    /**
     * Builds one request body for an audit: the master fields first, then six child arrays, each
     * read from its table by the audit's local id. Any failure is wrapped in a RuntimeException,
     * so the caller sees the audit as unsent.
     */
    public JSONObject sendUserAuditData(UserAuditMaster userAuditMaster) {

        JSONObject jsonObject = new JSONObject();
        try {

            // id is the local row id and auditID is the server id. The child lookups below use the
            // same local getID() value.
            jsonObject.put("id", userAuditMaster.getID());
            jsonObject.put("auditID", userAuditMaster.getServerID());

            jsonObject.put("auditee_server_id", userAuditMaster.getAuditeeServerID());
            jsonObject.put("auditor_server_id", userAuditMaster.getAuditorServerID());

            jsonObject.put("buid", userAuditMaster.getBuID());
            jsonObject.put("auditor_device", userAuditMaster.getAuditedDevice());
            jsonObject.put("ip_address", userAuditMaster.getIpAddress());
            jsonObject.put("user_agent", userAuditMaster.getUserAgent());
            jsonObject.put("imei", userAuditMaster.getImei());
            jsonObject.put("auditedStartDate", userAuditMaster.getAuditedStartDate());
            jsonObject.put("auditedEndDate", userAuditMaster.getAuditedEndDate());
            jsonObject.put("auditCompleteFlag", userAuditMaster.getAuditCompleteFlag());
            jsonObject.put("serverCreated_by", userAuditMaster.getServerCreatedBy());
            jsonObject.put("serverUpdated_by", userAuditMaster.getServerUpdatedBy());
            jsonObject.put("serverCreated_date", userAuditMaster.getServerCreatedDate());
            jsonObject.put("serverUpdated_date", userAuditMaster.getServerUpdatedDate());
            jsonObject.put("created_date", userAuditMaster.getCreatedDate());
            jsonObject.put("updated_date", userAuditMaster.getUpdatedDate());


            /*dss_user_audit_category_map*/
            ArrayList<UserAuditCategoryMap> categoryMapArrayList = UserAuditCategoryMapDB.getAllUserAuditCategoriesSync(db, userAuditMaster.getID());
            // If a lookup returns null, size() throws a NullPointerException, which fails the
            // whole audit. An empty list gives an empty array.
            JSONArray jsonArrayCategoryMap = new JSONArray();
            for (int i = 0; i < categoryMapArrayList.size(); i++) {
                UserAuditCategoryMap categoryMap = categoryMapArrayList.get(i);
                JSONObject objectCategoryMap = new JSONObject();

                objectCategoryMap.put("id", categoryMap.getID());
                objectCategoryMap.put("user_audit_id", categoryMap.getUserAuditID());
                // Keys are sent exactly as spelled, including auditee__server_id with two
                // underscores, so renaming one changes the request body.
                objectCategoryMap.put("auditee__server_id", categoryMap.getAuditeeID());
                objectCategoryMap.put("category_server_id", categoryMap.getCategoryServerID());
                objectCategoryMap.put("category_name", categoryMap.getCategoryName());
                objectCategoryMap.put("status", categoryMap.getStatus());
                objectCategoryMap.put("parent_category_id", categoryMap.getCategoryParentID());
                objectCategoryMap.put("serverCreated_by", categoryMap.getServerCreatedBy());
                objectCategoryMap.put("serverUpdated_by", categoryMap.getServerUpdatedBy());
                objectCategoryMap.put("serverCreated_date", categoryMap.getServerCreatedDate());
                objectCategoryMap.put("serverUpdated_date", categoryMap.getServerUpdatedDate());
                objectCategoryMap.put("created_date", categoryMap.getCreatedDate());
                objectCategoryMap.put("updated_date", categoryMap.getUpdatedDate());

                jsonArrayCategoryMap.put(objectCategoryMap);
            }


            /*dss_user_audit_Topic_map*/
            ArrayList<UserAuditTopicMap> userAuditTopicMapArrayList = UserAuditTopicMapDB.getAllTopicsByID(db, userAuditMaster.getID());
            JSONArray jsonArrayTopicsMap = new JSONArray();
            // Same pattern as the category section, with weightage and orderBy added for each
            // topic.
            for (UserAuditTopicMap topicMap : userAuditTopicMapArrayList) {
                JSONObject objectUserTopicMap = new JSONObject();


                objectUserTopicMap.put("id", topicMap.getID());
                objectUserTopicMap.put("user_audit_id", topicMap.getUserAuditID());
                objectUserTopicMap.put("auditee__server_id", topicMap.getAuditeeID());
                objectUserTopicMap.put("topicServerID", topicMap.getTopicSeverID());
                objectUserTopicMap.put("topicName", topicMap.getTopicName());
                objectUserTopicMap.put("category_server_id", topicMap.getCategorySeverID());
                objectUserTopicMap.put("status", topicMap.getStatus());
                objectUserTopicMap.put("weightage", topicMap.getWeightage());
                objectUserTopicMap.put("orderBy", topicMap.getOrderBy());
                objectUserTopicMap.put("serverCreated_by", topicMap.getServerCreatedBy());
                objectUserTopicMap.put("serverUpdated_by", topicMap.getServerUpdatedBy());
                objectUserTopicMap.put("serverCreated_date", topicMap.getServerCreatedDate());
                objectUserTopicMap.put("serverUpdated_date", topicMap.getServerUpdatedDate());
                objectUserTopicMap.put("created_date", topicMap.getCreatedDate());
                objectUserTopicMap.put("updated_date", topicMap.getUpdatedDate());


                jsonArrayTopicsMap.put(objectUserTopicMap);

            }

            /*dss_user_audit_question_field_map*/

            ArrayList<UserAuditQuestionFieldMap> questionFieldMapArrayList = UserAuditQuestionFieldMapDB.getAllQuestionFieldMap(db, userAuditMaster.getID());
            JSONArray jsonArrayQuestionFieldMap = new JSONArray();
            for (UserAuditQuestionFieldMap questionFieldMap : questionFieldMapArrayList) {
                JSONObject objectQuestionFieldMap = new JSONObject();


                objectQuestionFieldMap.put("id", questionFieldMap.getID());
                objectQuestionFieldMap.put("user_audit_id", questionFieldMap.getUserAuditID());
                objectQuestionFieldMap.put("qserverid", questionFieldMap.getQueServerID());
                objectQuestionFieldMap.put("topicServerID", questionFieldMap.getTopicServerID());
                objectQuestionFieldMap.put("field_server_id", questionFieldMap.getFieldServerID());
                objectQuestionFieldMap.put("field_value", questionFieldMap.getFieldValue());
                objectQuestionFieldMap.put("is_mand", questionFieldMap.getIsMand());
                objectQuestionFieldMap.put("serverCreated_by", questionFieldMap.getServerCreatedBy());
                objectQuestionFieldMap.put("serverUpdated_by", questionFieldMap.getServerUpdatedBy());
                objectQuestionFieldMap.put("serverCreated_date", questionFieldMap.getServerCreatedDate());
                // serverUpdated_date is always sent as an empty string for question field rows,
                // whatever the record holds.
                objectQuestionFieldMap.put("serverUpdated_date", "");
                objectQuestionFieldMap.put("created_date", questionFieldMap.getCreatedDate());
                objectQuestionFieldMap.put("updated_date", questionFieldMap.getUpdatedDate());

                jsonArrayQuestionFieldMap.put(objectQuestionFieldMap);
            }

            /*dss_user_audit_topic_field_map*/

            ArrayList<UserAuditTopicFieldMap> userAuditTopicFieldMapArrayList = UserAuditTopicFieldMapDB.getAllTopicFieldMap(db, userAuditMaster.getID());
            JSONArray jsonArrayUserTopicFieldMap = new JSONArray();
            // Topic field rows send only the ids, the field value and the mandatory flag, with
            // none of the created or updated stamps the other sections carry.
            for (UserAuditTopicFieldMap userAuditTopicFieldMap : userAuditTopicFieldMapArrayList) {
                JSONObject objectUserTopicFieldMap = new JSONObject();

                objectUserTopicFieldMap.put("id", userAuditTopicFieldMap.getID());

                objectUserTopicFieldMap.put("user_audit_id", userAuditTopicFieldMap.getUserAuditID());
                objectUserTopicFieldMap.put("auditee__server_id", userAuditTopicFieldMap.getAuditeeServerID());
                objectUserTopicFieldMap.put("field_server_id", userAuditTopicFieldMap.getFieldServerID());
                objectUserTopicFieldMap.put("field_value", userAuditTopicFieldMap.getFieldValue());
                objectUserTopicFieldMap.put("topicServerID", userAuditTopicFieldMap.getTopicSeverID());
                // Here is_mand comes from getIsMandatory.
                objectUserTopicFieldMap.put("is_mand", userAuditTopicFieldMap.getIsMandatory());

                jsonArrayUserTopicFieldMap.put(objectUserTopicFieldMap);

            }

            /*dss_user_audit_question_topic_map*/
            ArrayList<UserAuditQuestionTopicMap> userAuditQuestionTopicMapArrayList = UserAuditQuestionTopicMapDB.getALlQuestion(db, userAuditMaster.getID());
            JSONArray jsonArrayQuestionTopicMap = new JSONArray();
            for (UserAuditQuestionTopicMap questionTopicMap : userAuditQuestionTopicMapArrayList) {

                JSONObject objectQuestionTopicMap = new JSONObject();
                objectQuestionTopicMap.put("id", questionTopicMap.getID());
                objectQuestionTopicMap.put("user_audit_id", questionTopicMap.getUserAuditID());
                objectQuestionTopicMap.put("qserverid", questionTopicMap.getqServerID());
                objectQuestionTopicMap.put("topicServerID", questionTopicMap.getTopicServerID());
                objectQuestionTopicMap.put("answer", questionTopicMap.getAnswer());
                objectQuestionTopicMap.put("buid", questionTopicMap.getBuid());
                objectQuestionTopicMap.put("weightage", questionTopicMap.getWieghtage());
                // Each question topic row sends both the audited and the verified score together
                // with its weightage.
                objectQuestionTopicMap.put("audited_score", questionTopicMap.getAuditedScore());

                objectQuestionTopicMap.put("target_date", questionTopicMap.getTargetedDate());
                objectQuestionTopicMap.put("is_verified", questionTopicMap.getIsVerified());
                objectQuestionTopicMap.put("verified_score", questionTopicMap.getVerifiedScore());
                objectQuestionTopicMap.put("target_date", questionTopicMap.getTargetedDate());
                objectQuestionTopicMap.put("remark", questionTopicMap.getComments());


                objectQuestionTopicMap.put("serverCreated_by", questionTopicMap.getServerCreatedBy());
                objectQuestionTopicMap.put("serverUpdated_by", questionTopicMap.getServerUpdatedBy());
                objectQuestionTopicMap.put("serverCreated_date", questionTopicMap.getServerCreatedDate());
                objectQuestionTopicMap.put("serverUpdated_date", questionTopicMap.getServerUpdatedDate());
                objectQuestionTopicMap.put("created_date", questionTopicMap.getCreatedDate());
                objectQuestionTopicMap.put("updated_date", questionTopicMap.getUpdatedDate());


                /*Image send*/
                List<String> imageList = getImagePathList(questionTopicMap);


                /*pass images*/
                JSONArray jsonArrayImage = new JSONArray();
                // getImagePathList never returns null, so this check only skips the loop when
                // there are no attachment names.
                if (imageList != null && imageList.size() != 0) {
                    for (int i = 0; i < imageList.size(); i++) {
                        JSONObject jsonObjectImage = new JSONObject();
                        jsonObjectImage.put("imageName", imageList.get(i));
                        // Each name is used as written, with no trimming. For example,
                        // "a.jpg,b.jpg" reads Const.ROOT_DIRECTORY + "/DSS/Images/a.jpg" and
                        // ".../b.jpg". Base64 makes each encoded image about four thirds the size
                        // of its file, and all images go inline in this one body.
                        jsonObjectImage.put("image", IOUtils.encodeFileToBase64Binary(new File(Const.ROOT_DIRECTORY + "/DSS/Images/" + imageList.get(i))));
                        jsonArrayImage.put(jsonObjectImage);
                    }
                }
                // imgData is put even when the array is empty, so every question topic entry
                // carries the key.
                objectQuestionTopicMap.put("imgData", jsonArrayImage);

                jsonArrayQuestionTopicMap.put(objectQuestionTopicMap);
            }

            /*dss_user_audit_question_master*/
            JSONArray jsonArrayQuestionMaster = new JSONArray();
            // Question master rows are read by the same local audit id as the other sections.
            ArrayList<UserAuditQuestionMaster> userAuditQuestionMasterArrayList = UserAuditQuestionMasterDB.getAllUserAuditQuestion(db, userAuditMaster.getID());
            for (UserAuditQuestionMaster userAuditQuestionMaster : userAuditQuestionMasterArrayList) {
                JSONObject objectQuestion = new JSONObject();

                objectQuestion.put("id", userAuditQuestionMaster.getID());
                objectQuestion.put("user_audit_id", userAuditQuestionMaster.getAuditID());
                objectQuestion.put("device_type", userAuditQuestionMaster.getDevice());
                objectQuestion.put("ip_address", userAuditQuestionMaster.getIpAddress());
                objectQuestion.put("user_agent", userAuditQuestionMaster.getUserAgent());
                objectQuestion.put("imei", userAuditQuestionMaster.getImei());

                objectQuestion.put("audited_score", userAuditQuestionMaster.getAuditedScore());
                objectQuestion.put("verified_score", userAuditQuestionMaster.getVerifiedScore());
                objectQuestion.put("is_verified", userAuditQuestionMaster.getIsVerified());

                objectQuestion.put("qserverid", userAuditQuestionMaster.getQuestionServerID());
                objectQuestion.put("qtype", userAuditQuestionMaster.getQuestionType());
                objectQuestion.put("weightage", userAuditQuestionMaster.getWieghtage());
                objectQuestion.put("orderBy", userAuditQuestionMaster.getOrderBy());
                objectQuestion.put("q_desc", userAuditQuestionMaster.getQdesc());
                objectQuestion.put("category_server_id", userAuditQuestionMaster.getCategoryServerID());
                objectQuestion.put("topicServerID", userAuditQuestionMaster.getTopicServerID());
                objectQuestion.put("is_delete", userAuditQuestionMaster.getIsDelete());
                objectQuestion.put("has_image", userAuditQuestionMaster.getHasImage());
                // Unlike the field maps, here is_mand carries the image-mandatory flag from
                // getIsImageMand.
                objectQuestion.put("is_mand", userAuditQuestionMaster.getIsImageMand());
                objectQuestion.put("status", userAuditQuestionMaster.getStatus());
                objectQuestion.put("commentMand", userAuditQuestionMaster.getIsCommandMand());
                objectQuestion.put("hasAdherence", userAuditQuestionMaster.getHasAdherence());
                objectQuestion.put("hasTargetDate", userAuditQuestionMaster.getHasTargetDate());
                objectQuestion.put("remark", userAuditQuestionMaster.getRemark());

                objectQuestion.put("serverCreated_by", userAuditQuestionMaster.getServerCreatedBy());
                objectQuestion.put("serverUpdated_by", userAuditQuestionMaster.getServerUpdatedBy());
                objectQuestion.put("serverCreated_date", userAuditQuestionMaster.getServerCreatedDate());
                objectQuestion.put("serverUpdated_date", userAuditQuestionMaster.getServerUpdatedDate());
                objectQuestion.put("created_date", userAuditQuestionMaster.getCreatedDate());
                objectQuestion.put("updated_date", userAuditQuestionMaster.getUpdatedDate());


                jsonArrayQuestionMaster.put(objectQuestion);
            }


            // The six child arrays are put only after every section is built. If any lookup, image
            // read or put throws, the catch below rethrows it, so no body holding just the master
            // fields is returned.
            jsonObject.put("dss_user_audit_topic_field_map", jsonArrayUserTopicFieldMap);
            // The key keeps its capital T, dss_user_audit_Topic_map, unlike the other five array
            // keys.
            jsonObject.put("dss_user_audit_Topic_map", jsonArrayTopicsMap);
            jsonObject.put("dss_user_audit_category_map", jsonArrayCategoryMap);
            jsonObject.put("dss_user_audit_question_field_map", jsonArrayQuestionFieldMap);
            jsonObject.put("dss_user_audit_question_topic_map", jsonArrayQuestionTopicMap);
            jsonObject.put("dss_user_audit_question_master", jsonArrayQuestionMaster);

        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping lets the caller's catch in doInBackground mark the whole run as failed.
            throw new RuntimeException(e);
        }

        // Reached only when every section was built without an exception.
        return jsonObject;
    }

    /**
     * Splits the comma-separated attachment names into a list. A null or empty attachment gives an
     * empty list. For example, "a.jpg,b.jpg" gives two names, and "a.jpg," gives one, because
     * String.split drops trailing empty strings.
     */
    public List<String> getImagePathList(UserAuditQuestionTopicMap questionTopicMap) {
        List<String> imgs = new ArrayList<>();
        String name = questionTopicMap.getAttachment();
        if (!TextUtils.isEmpty(name)) {
            if (name.contains(",")) {
                String[] varr = name.split(",");
                // Arrays.asList returns a fixed-size list backed by the array, so callers must not
                // add to or remove from the result of this branch.
                imgs = Arrays.asList(varr);
            } else {
                imgs.add(name);
            }
        }
        return imgs;
    }


    /**
     * Compiles the regex case-insensitively for each call. A malformed regex throws
     * PatternSyntaxException.
     */
    public boolean isPasswordMatching(String regex, String password) {
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(password);

        // matches() needs the whole password to fit the pattern. For example, "[a-z]+" accepts
        // "ABC" because of CASE_INSENSITIVE, but rejects "abc1".
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling finishes this activity first, then the splash screen is
        // started.
        goToSplashScreen();
    }

    /**
     * function to redirect user to the splash screen
     */
    public void goToSplashScreen() {
        Intent i = new Intent(Export.this, SplashScreenActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Paired with CLEAR_TOP, so an existing splash screen instance in the task is brought
        // forward and the activities above it are closed.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
    public void showSuccessMessage(String msg) {
        // Success-styled dialog whose OK button only dismisses it.
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(msg)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    public void showInfoMessage(String msg) {
        // Uses the default dialog type. OK only dismisses it.
        new SweetAlertDialog(this)
                .setTitleText(msg)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    public void showWarningMessage(String msg) {
        // Warning-styled dialog used for every failed sync, from both the task and the listener.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(msg)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    public void startAnimation(TextView txtStatus) {
        // Clears any existing compound drawables first, so the refresh icon replaces rather than
        // joins them.
        txtStatus.setCompoundDrawables(null, null, null, null);
        // Puts a white 32dp refresh icon in the right-hand drawable slot of the status view.
        txtStatus.setCompoundDrawables(null, null, new IconicsDrawable(this).icon(FontAwesome.Icon.faw_refresh).color(getResources().getColor(R.color.white)).sizeDp(32), null);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_around_center_point);
        // The loaded rotation runs on the whole TextView, so its text turns together with the
        // icon.
        txtStatus.startAnimation(animation);

    }


    public void stopAnimation(TextView txtStatus) {
        // Stops the rotation only. The refresh icon set by startAnimation stays until another call
        // replaces it.
        txtStatus.clearAnimation();
    }
}
