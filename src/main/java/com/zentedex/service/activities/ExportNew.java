/*
 * Sends completed V2 audits from the local database to a sync web service and reports the result
 * in dialogs. A click checks connectivity and the completed-audit counts; sendEmployeeData then
 * resets the round and starts createJsonForSync. Its background step turns each completed audit
 * into a body with sendV2UserAuditData and hands one HttpVolleyRequest per audit to the shared
 * listernerV2Sync. The listener records returned server ids, gathers app audit ids in savedAudit
 * and opens V2SummaryPage once every audit has succeeded. count, savedAudit and
 * completedAuditListV2 tie these steps together and must be reset, filled and read in that order.
 */
package com.zentedex.service.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.V2SummaryPage;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditCategoryMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionFieldMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicFieldMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicMapDB;
import com.zentedex.service.database.helpers.service.ManpowerAuditDetailsDB;
import com.zentedex.service.database.helpers.service.ManpowerAuditSummaryDB;
import com.zentedex.service.database.helpers.service.ManpowerDealerEmployeeMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerEmpParamMapDB;
import com.zentedex.service.database.helpers.service.ManpowerEmpTrainingMapDB;
import com.zentedex.service.database.helpers.service.UserAuditJobRoleAvailDB;
import com.zentedex.service.database.helpers.service.UserAuditJobRoleParamDB;
import com.zentedex.service.database.helpers.service.UserAuditManPowerJobRoleTrainingMapDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerEmpParamMapDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerEmpTrainingMapDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerExperienceMasterDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerJobRoleExperienceMapDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerJobRoleMasterDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerTrainingMasterDB;
import com.zentedex.service.database.helpers.service.UserAuditParamMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditQuestionMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditQuestionObervationMapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Audit_Action_PlanDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_User_Audit_Question_Topic_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_User_Default_Audit_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_Column_MappingDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Field_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Old_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Question_Column_ValueDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Question_Field_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Question_Formula_MappingDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Topic_Field_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Topic_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Warranty_Que_Ans_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Warranty_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Warranty_Row_DataDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Warranty_Topic_MasterDB;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditOptionQuestionTopicMap;
import com.zentedex.service.modal.sales.UserAuditQuestionFieldMap;
import com.zentedex.service.modal.sales.UserAuditQuestionMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.sales.UserAuditTopicFieldMap;
import com.zentedex.service.modal.sales.UserAuditTopicMap;
import com.zentedex.service.modal.service.ManpowerAuditDetails;
import com.zentedex.service.modal.service.ManpowerAuditSummary;
import com.zentedex.service.modal.service.ManpowerDealerEmployeeMaster;
import com.zentedex.service.modal.service.ManpowerEmpParameterMap;
import com.zentedex.service.modal.service.ManpowerEmpTrainingMap;
import com.zentedex.service.modal.service.UserAuditJobRoleAvailibility;
import com.zentedex.service.modal.service.UserAuditJobRoleParameterMap;
import com.zentedex.service.modal.service.UserAuditManpowerEmpParamterMap;
import com.zentedex.service.modal.service.UserAuditManpowerEmpTrainingMap;
import com.zentedex.service.modal.service.UserAuditManpowerExperienceMaster;
import com.zentedex.service.modal.service.UserAuditManpowerJobRoleExperienceMap;
import com.zentedex.service.modal.service.UserAuditManpowerJobRoleMaster;
import com.zentedex.service.modal.service.UserAuditManpowerJobRoleTrainingMap;
import com.zentedex.service.modal.service.UserAuditManpowerTrainingMaster;
import com.zentedex.service.modal.service.UserAuditParameterMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionObervationMap;
import com.zentedex.service.modal.v2_new_service.V2AuditActionPlan;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Audit_Question_Topic_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Default_Audit_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Column_Mapping;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Field_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Question_Column_Value;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Question_Field_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Question_Formula_Mapping;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Field_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Warranty_Que_Ans_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Warranty_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Warranty_Row_Data;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Warranty_Topic_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_audit_Old_Question_Master;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.Const;
import com.zentedex.service.utlis.EncryptionUtils;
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

/**
 * The activity owns all sync state. The UI thread resets count and savedAudit, the background task
 * assigns completedAuditListV2, and the listener reads all three. A round starts only through
 * sendEmployeeData, which clears the first two before the task replaces the list, so a new round
 * does not start from the previous round's totals.
 */
public class ExportNew extends DssBaseActivity implements View.OnClickListener {

    /**
     * Log tag used when doInBackground dumps each request body; filter logcat by it to see the
     * JSON built for an audit.
     */
    private static final String TAG = "SyncActivity";
    /**
     * Filled by ButterKnife.bind in onCreate, which is why these view fields are package-visible:
     * ButterKnife cannot inject private fields. They stay null until bind has run.
     */
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    /**
     * The only view this screen listens to; its clicks reach onClick, which is the single entry
     * point for starting a sync round.
     */
    @BindView(R.id.btnContinue)
    Button btnContinue;

    /**
     * Database handle passed as the first argument to every static *DB helper used here, from the
     * UI thread, from the background task and from the response listener alike.
     */
    DBHelper db;
    UserPreference userPreference;
    /**
     * User record loaded in init. doInBackground copies its user id and buid into the outer
     * request object that every audit's request is built from.
     */
    RecordUser user;
    Context mContext;
    /**
     * savedAudit gets one entry per SUCCESS reply and is cleared at the start of each round. Both
     * lists are handed to V2SummaryPage as parcelable extras when the confirm dialog's OK is
     * pressed.
     */
    ArrayList<SavedAudit> savedAudit, savedAuditold;
    Drawable imgTick, imgError;
    Dialog dialog;
    int id = 0;
    HttpVolleyRequest volleyRequest;

    /**
     * Number of non-null replies handled by listernerV2Sync in the current round. sendEmployeeData
     * sets it to 0, and the listener compares it with completedAuditListV2.size() to decide
     * whether the round is over.
     */
    int count=0;

    /**
     * Completed V2 audits of the current round, assigned in doInBackground before any request is
     * created. The listener uses its size as the number of replies to wait for, and onPostExecute
     * treats an empty list as nothing to sync.
     */
    ArrayList<V2UserAuditMaster> completedAuditListV2;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_export_new_final;
    }

    /**
     * Order matters here: ButterKnife looks the views up in the activity's content view, so bind
     * runs after super.onCreate, and init dereferences btnContinue, so it must follow bind or it
     * throws NullPointerException.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = ExportNew.this;
        // The handle is fetched once here and reused by the background task and the listener
        // instead of being looked up per query.
        db = DBHelper.getInstance(mContext);
        ButterKnife.bind(ExportNew.this);
        volleyRequest = new HttpVolleyRequest();
        // Both lists exist before any click, so sendEmployeeData can clear savedAudit and the
        // confirm dialog can pass both lists without null checks.
        savedAudit = new ArrayList<>();
        savedAuditold = new ArrayList<>();

        init();
    }

    /**
     * Wires the button and loads the user record. It runs once per onCreate, so a change of the
     * stored user while this screen stays open is not seen until the activity is created again.
     */
    public void init() {
        btnContinue.setOnClickListener(this);
        try {
            // A failed read leaves user null. The background task then throws at user.getUserID(),
            // its catch records that, no request is sent, and the error dialog shows.
            user = UserPreference.getUserRecord(mContext);
        } catch (Exception e) {
            user = null;
        }
    }

    @Override
    public void onClick(View v) {
        // This local id hides the activity field of the same name; the switch reads only the
        // clicked view's id.
        int id = v.getId();
        // Only btnContinue is handled; a click from any other view that ends up here falls through
        // with no action.
        switch (id) {
            case R.id.btnContinue:
                // Connectivity is checked before the counts, so without a network the warning
                // shows even when no audit is waiting to be sent.
                if (IOUtils.isInternetPresent(mContext)) {
                    // A completed audit ('Y') in either table lets the round start. Only V2 audits
                    // are posted by the background step, so when just the other table has
                    // completed audits and the V2 query returns an empty list, onPostExecute shows
                    // this same message after the loader.
                    if (UserAuditMasterDB.getCompletedAuditCount(db, "Y") == 0 && V2UserAuditMasterDB.getCompletedAuditCount(db, "Y") == 0) {
                        showInfoMessage("Audit Not Available");
                    } else {
                        sendEmployeeData();
                    }
                } else {
                    showWarningMessage("Please connect to internet");
                }
                break;
        }
    }

    /**
     * Success dialog, reached only from listernerV2Sync once every audit of the round has
     * succeeded. Its OK button is the only path in this class to V2SummaryPage.
     */
    private void showSyncConfirmDialog() {
        // Skips the dialog when the activity is finishing, since a reply can arrive after the user
        // has left this screen; showing a dialog over a finishing activity's window can fail with
        // a bad window token.
        if (!((Activity) mContext).isFinishing()) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE);
            // Widens the dialog window to the full screen width; the height still follows the
            // dialog's content.
            sweetAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sweetAlertDialog.setTitleText("Audit Synced Successfully")
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            Bundle bundle = new Bundle();
                            // The lists travel under the keys 'list' and 'listold', so the summary
                            // screen has to read exactly these keys, and SavedAudit has to stay
                            // Parcelable for putParcelableArrayList to accept it.
                            bundle.putParcelableArrayList("list", savedAudit);
                            bundle.putParcelableArrayList("listold", savedAuditold);
                            Intent intent = new Intent(ExportNew.this, V2SummaryPage.class);
                            intent.putExtras(bundle);
                            // NEW_TASK together with CLEAR_TASK clears this activity and
                            // everything else in its task, so pressing Back on the summary does
                            // not return to this sync screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    })
                    .show();
        }
    }

    /**
     * Failure dialog with fixed text, shown for a null reply, an unparsable reply, a transport
     * failure and a failed background build. It carries no detail, so the cause has to be read
     * from logcat.
     */
    private void showSyncWarningDialog() {
        if (!((Activity) mContext).isFinishing()) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sweetAlertDialog.setTitleText("Sync Failed ! Try Again")
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Failure dialog with caller-supplied text: the server's 'reason' for a non-SUCCESS reply, or
     * the fixed message when the task cannot be created or started.
     */
    private void showSyncWarningDialog(final String message) {
        if (!((Activity) mContext).isFinishing()) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sweetAlertDialog.setTitleText(message)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Starts one sync round from the UI thread. The counter and the success list are reset before
     * the task starts, because the listener's completion test reads both and would otherwise see
     * the previous round's values.
     */
    public void sendEmployeeData() {
        // Without this reset a second round of 2 audits would count 3 and 4, never equal 2, and
        // the confirm dialog would not appear.
        count = 0;
        // For the same reason savedAudit must start empty: after a first round of 2 it would hold
        // 2 entries, the first new success would give count 1 against size 3, and the sizes would
        // never match. savedAuditold is not cleared here.
        savedAudit.clear();
        // Shows the progress loader for the whole round. This method never stops it; the listener
        // or onPostExecute does, depending on how the round ends.
        IOUtils.startLoading(mContext, "Synchronizing Employee Data ....Please Wait");
        try {
            createJsonForSync jsonForSync = new createJsonForSync();
            // AsyncTask.execute has to be called on the UI thread, which holds because this runs
            // from onClick. A fresh task is created for every round since an AsyncTask instance
            // can be executed only once.
            jsonForSync.execute();
        } catch (Exception e) {
            e.printStackTrace();
            showSyncWarningDialog("Employee Sync Failed !! Please Try Again");
        }
    }

    // Called once per posted audit; the summary opens after every audit has succeeded
    MyListener listernerV2Sync = new MyListener() {
        @Override
        public void success(Object response, JSONObject headers) throws JSONException {
            // A null reply is not counted: it shows the generic dialog and leaves count one short,
            // so this round can no longer reach the confirm dialog.
            if (response != null) {
                try {
                    count++;
                    // Going through toString lets a String reply and a JSONObject reply be parsed
                    // the same way.
                    String object = response.toString();
                    JSONObject jObject = new JSONObject(object);
                    // getString throws JSONException when 'status' is missing; the catch below
                    // then stops the loader and shows the generic dialog.
                    String status = jObject.getString("status");
                    // The comparison ignores case, so 'success' or 'Success' also counts; any
                    // other status, including an empty string, takes the failure branch.
                    if (status.equalsIgnoreCase("SUCCESS")) {
                        // All three keys are required on SUCCESS. A missing one throws before the
                        // database update, so that audit keeps no server id locally and is not
                        // added to savedAudit.
                        String appId = jObject.getString("app_user_audit_id");
                        String serverId = jObject.getString("server_user_audit_id");
                        String message = jObject.getString("message");

                        // The database update comes before the success entry, so an exception from
                        // it also leaves that audit out of savedAudit and the round incomplete.
                        V2UserAuditMasterDB.updateUserServerAuditID(db, appId, serverId, message);

                        SavedAudit savedAudit1 = new SavedAudit();
                        // Reads the same app id again. Each entry is what the summary screen
                        // receives, one per audit, in the order the replies are handled.
                        savedAudit1.setAuditID(jObject.getString("app_user_audit_id"));
                        savedAudit.add(savedAudit1);

                        // Completion is reached when count equals the number of completed audits
                        // and every one of those responses said SUCCESS, so savedAudit holds one
                        // id per audit. Count also rises for non-SUCCESS and unparsable
                        // responses, which show the error dialog and keep the confirm dialog
                        // closed. Calls to failure() do not count, so one of those in a round of
                        // 3 keeps count below 3.
                        if (count == completedAuditListV2.size() && savedAudit.size() == count) {
                            IOUtils.stopLoading();
                            showSyncConfirmDialog();
                        }
                    } else {
                        IOUtils.stopLoading();
                        // 'reason' is required here; without it getString throws and the generic
                        // dialog shows instead of the server's text.
                        String reason = jObject.getString("reason");
                        showSyncWarningDialog(reason);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    IOUtils.stopLoading();
                    // Reached for parse errors and for any exception from the database update;
                    // count has already been raised for this reply by then.
                    showSyncWarningDialog();
                }
            } else {
                IOUtils.stopLoading();
                showSyncWarningDialog();
            }
        }

        @Override
        public void failure(Object error) {
            IOUtils.stopLoading();
            if (error != null) {
                // Only a non-null error is logged; the generic dialog shows either way.
                Log.e("Error", error.toString());
            }
            showSyncWarningDialog();
        }

        @Override
        public void success(Object response) throws JSONException {

        }
    };

    /**
     * Background step of a round. onPreExecute shows the loader, doInBackground builds and hands
     * off one request per completed V2 audit, and the listener, not this task, decides when the
     * round has ended after requests were created.
     */
    private class createJsonForSync extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        /**
         * Inside this class a bare count names this field, not the activity's response counter
         * that the listener increments and tests.
         */
        int count = 0;
        /**
         * Set by doInBackground and read by onPostExecute; AsyncTask makes fields written in the
         * background step visible to onPostExecute, so no extra synchronisation is needed for this
         * flag.
         */
        boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread right after execute and calls startLoading again, now with the
            // general sync message instead of the employee one.
            IOUtils.startLoading(mContext, "Synchronizing Data ....Please Wait");
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // One outer object serves every audit: user_id and buid are set once, and the
                // per-audit body is swapped under a single key on each pass.
                JSONObject jObj = new JSONObject();
                jObj.put("user_id", user.getUserID());
                jObj.put("buid", user.getBuID());


                // Assigned before any request exists, so when the first reply reaches the listener
                // the size it compares against already belongs to this round.
                completedAuditListV2 = V2UserAuditMasterDB.getAllCompletedAudits(db, "Y");
                // A null or empty list creates no requests; for an empty list onPostExecute shows
                // 'Audit Not Available'.
                if (completedAuditListV2 != null && completedAuditListV2.size() != 0) {
                    for (int i = 0; i < completedAuditListV2.size(); i++) {
                        // JSONObject.put replaces the previous audit's body under this key. If
                        // building audit i throws, the RuntimeException ends the loop: audits
                        // before i were already handed to HttpVolleyRequest, audits after i are
                        // not, and failed is set.
                        jObj.put("v2_user_audit_data", sendV2UserAuditData(completedAuditListV2.get(i)));

                        // The dump contains every base64 image of the audit, so this log line
                        // grows with the size of its attachments.
                        Log.d(TAG, "jObj: "+jObj);

                        // One request per audit, all sharing listernerV2Sync; each constructor
                        // call receives the reused jObj as it stands for the current audit.
                        new HttpVolleyRequest(mContext, jObj,
                                "https://audit-sync.example/dss_service/vtwowebservicenew/syncVTwoAppAuditData",listernerV2Sync);
                    }
                }
            } catch (Exception e) {
                // Covers a null user, a database error and any RuntimeException from
                // sendV2UserAuditData; no request is created after the point of failure.
                e.printStackTrace();
                failed = true;
            }
            return null;
        }

        /**
         * Only a background error or the empty-list case closes the loader here. When requests
         * were created, the loader stays up until the listener stops it on a response or a failure.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (failed) {
                IOUtils.stopLoading();
                showSyncWarningDialog();
            } else if (completedAuditListV2 != null && completedAuditListV2.size() == 0) {
                IOUtils.stopLoading();
                showInfoMessage("Audit Not Available");
            }
        }
    }

    /**
     * Builds the request body for one V2 audit: header fields, a checksum, then one array per
     * local table, each filtered by the audit's uamId. It never returns null; on error it throws
     * an unchecked exception instead of returning a partial body.
     */
    public JSONObject sendV2UserAuditData(V2UserAuditMaster userAuditMaster) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The uamId is the key for every child table read below, and each child row repeats it
            // as its own user_audit_id.
            jsonObject.put("user_audit_id", userAuditMaster.getUamId());
            jsonObject.put("audit_id", userAuditMaster.getAuditID());
            jsonObject.put("auditee_id", userAuditMaster.getAuditeeServerId());
            jsonObject.put("auditor_id", userAuditMaster.getAuditor_server_id());
            jsonObject.put("audit_weightage", userAuditMaster.getWeightage());
            jsonObject.put("audit_score", userAuditMaster.getScore());
            jsonObject.put("auditor_device", userAuditMaster.getAuditorDevice());
            jsonObject.put("ip_address", userAuditMaster.getIp_address());
            jsonObject.put("user_agent", userAuditMaster.getUserAgent());
            jsonObject.put("imei", userAuditMaster.getImei());
            jsonObject.put("latitude", userAuditMaster.getLatitude());
            jsonObject.put("longitude", userAuditMaster.getLongitude());
            jsonObject.put("audit_start_date", userAuditMaster.getAuditedStartDate());
            jsonObject.put("audit_end_date", userAuditMaster.getAuditedEndDate());
            jsonObject.put("is_submit", userAuditMaster.getAuditCompleteFlag());
            jsonObject.put("completion_date", userAuditMaster.getCompletiondate());
            jsonObject.put("is_mail_send", userAuditMaster.getIsmailsend());
            jsonObject.put("mail_send_date", userAuditMaster.getMailsenddate());
            jsonObject.put("created_by", userAuditMaster.getCreatedBy());
            jsonObject.put("updated_by", userAuditMaster.getServerUpdated_by());
            jsonObject.put("created_date", userAuditMaster.getCreatedDate());
            jsonObject.put("updated_date", userAuditMaster.getUpdatedDate());
            jsonObject.put("audit_type", userAuditMaster.getAudit_type());
            jsonObject.put("has_category", userAuditMaster.getHas_category());
            jsonObject.put("sync_status", userAuditMaster.getSyncStatus());
            jsonObject.put("is_cross_audit", userAuditMaster.getIs_cross_audit());
            // Checksum input is the text of uamId, auditor server id, auditee server id, start
            // date, end date and IMEI joined with no separator, hashed by sha256 and then passed
            // to getMD5EncodedString. For parts '12', '5', '7', 'S', 'E', 'I' the input is
            // '1257SEI', and a null part is appended as 'null'. Reordering or adding parts changes
            // every checksum sent.
            jsonObject.put("checksum", EncryptionUtils.getMD5EncodedString(EncryptionUtils.sha256(userAuditMaster.getUamId()
                    + userAuditMaster.getAuditor_server_id()
                    + userAuditMaster.getAuditeeServerId()
                    + userAuditMaster.getAuditedStartDate()
                    + userAuditMaster.getAuditedEndDate()
                    + userAuditMaster.getImei())));


            // Each table query below is used without a null check: a null list throws
            // NullPointerException at size(), which the outer catch rethrows, so the whole audit
            // fails rather than going out with that table missing.
            ArrayList<V2UserAuditQuestionMaster> V2UserAuditQuestionMasterList = V2UserAuditQuestionMasterDB.getAllV2UserAuditQuestionMasterByUserAuditId(db, userAuditMaster.getUamId());
            JSONArray v2userauditquestionmasterarray = new JSONArray();
            for (int y = 0; y < V2UserAuditQuestionMasterList.size(); y++) {
                JSONObject jsonObject1 = new JSONObject();
                V2UserAuditQuestionMaster v2UserAuditQuestionMaster = V2UserAuditQuestionMasterList.get(y);
                jsonObject1.put("id", v2UserAuditQuestionMaster.getUaqmID());
                jsonObject1.put("user_audit_id", v2UserAuditQuestionMaster.getUserAuditId());
                jsonObject1.put("qid", v2UserAuditQuestionMaster.getqId());
                jsonObject1.put("question_name", v2UserAuditQuestionMaster.getQuestionName());
                jsonObject1.put("guideline", v2UserAuditQuestionMaster.getGuidline());
                jsonObject1.put("weightage", v2UserAuditQuestionMaster.getWeightage());
                jsonObject1.put("has_obervation", v2UserAuditQuestionMaster.getHasObservation());
                jsonObject1.put("has_image", v2UserAuditQuestionMaster.getHas_image());
                jsonObject1.put("image_mand", v2UserAuditQuestionMaster.getImage_mand());
                jsonObject1.put("score_type", v2UserAuditQuestionMaster.getScore_type());
                jsonObject1.put("status", v2UserAuditQuestionMaster.getQuestionStatus());
                jsonObject1.put("answer", v2UserAuditQuestionMaster.getAnswer());
                jsonObject1.put("score", v2UserAuditQuestionMaster.getScore());
                jsonObject1.put("remark", v2UserAuditQuestionMaster.getRemark());
                jsonObject1.put("action_plan", v2UserAuditQuestionMaster.getActionPlan());
                jsonObject1.put("attachment", v2UserAuditQuestionMaster.getAttachment());
                jsonObject1.put("sequence", v2UserAuditQuestionMaster.getSequence());
                jsonObject1.put("has_action_plan", v2UserAuditQuestionMaster.getHasactionplan());
                jsonObject1.put("action_plan_mand", v2UserAuditQuestionMaster.getActionplanmand());
                jsonObject1.put("has_remark", v2UserAuditQuestionMaster.getHasremark());
                jsonObject1.put("remark_mand", v2UserAuditQuestionMaster.getRemarkmand());
                jsonObject1.put("created_date", v2UserAuditQuestionMaster.getServerCreatedDate());
                jsonObject1.put("created_by", v2UserAuditQuestionMaster.getServerCreated_by());
                jsonObject1.put("updated_date", v2UserAuditQuestionMaster.getServerUpdatedDate());
                jsonObject1.put("updated_by", v2UserAuditQuestionMaster.getServerUpdated_by());
                // Attachments are read from disk and embedded as base64. The names come from
                // getImagePathListV2 and are joined to ROOT_DIRECTORY + '/DSS/Images/' exactly as
                // stored, without trimming, so a name with a leading space points at a different
                // path.
                JSONArray jsonArrayImages = new JSONArray();
                List<String> imagelist = getImagePathListV2(v2UserAuditQuestionMaster);
                if (imagelist != null && imagelist.size() != 0) {
                    for (int j = 0; j < imagelist.size(); j++) {
                        JSONObject object = new JSONObject();
                        object.put("imageName", imagelist.get(j));
                        object.put("image", IOUtils.encodeFileToBase64Binary(new File(Const.ROOT_DIRECTORY + "/DSS/Images/" + imagelist.get(j))));
                        // Each image object pairs the stored file name with its encoded content,
                        // so the receiver gets both in the same array entry.
                        jsonArrayImages.put(object);
                    }
                }
                // 'attachment_data' is always present; a question without attachments sends an
                // empty array.
                jsonObject1.put("attachment_data", jsonArrayImages);
                v2userauditquestionmasterarray.put(jsonObject1);
            }

            // Integer.parseInt needs a purely numeric uamId here, while every other query takes
            // the String. A non-numeric id throws NumberFormatException, which the outer catch
            // rethrows, so no partial body is returned.
            ArrayList<V2UserAuditQuestionObervationMap> V2UserAuditQuestionObervationMapList = V2UserAuditQuestionObervationMapDB.getAllV2UserAuditQuestionObervationMap(db, Integer.parseInt(userAuditMaster.getUamId()));
            JSONArray v2userauditquestionobervationMapArray = new JSONArray();
            // Observation rows are fetched by the parsed number, so '12' queries 12, and '012'
            // also queries 12.
            for (int z = 0; z < V2UserAuditQuestionObervationMapList.size(); z++) {
                JSONObject observationobject = new JSONObject();
                V2UserAuditQuestionObervationMap v2UserAuditQuestionObervationMap = V2UserAuditQuestionObervationMapList.get(z);
                observationobject.put("id", v2UserAuditQuestionObervationMap.getUaqomID());
                observationobject.put("user_audit_id", v2UserAuditQuestionObervationMap.getUserAuditId());
                observationobject.put("observation_label", v2UserAuditQuestionObervationMap.getObservationLabel());
                observationobject.put("is_mandatory", v2UserAuditQuestionObervationMap.getIsMandatory());
                observationobject.put("has_vehicle_regd_no", v2UserAuditQuestionObervationMap.getHasvehicleregdno());
                observationobject.put("is_vehicle_regd_no_mand", v2UserAuditQuestionObervationMap.getIsvehicleregdnomand());
                // TextUtils.isEmpty covers both null and ''. Forcing '' keeps rc_no in the body,
                // since JSONObject.put with a null value removes the key instead of storing it.
                observationobject.put("rc_no", TextUtils.isEmpty(v2UserAuditQuestionObervationMap.getRcno()) ? "" : v2UserAuditQuestionObervationMap.getRcno());
                observationobject.put("qid", v2UserAuditQuestionObervationMap.getqId());
                observationobject.put("obs_ans", v2UserAuditQuestionObervationMap.getObsAns());
                observationobject.put("created_by", v2UserAuditQuestionObervationMap.getCreatedBy());
                observationobject.put("created_date", v2UserAuditQuestionObervationMap.getCreatedDate());
                observationobject.put("updated_date", v2UserAuditQuestionObervationMap.getUpdatedDate());
                observationobject.put("updated_by", v2UserAuditQuestionObervationMap.getUpdatedBy());

                v2userauditquestionobervationMapArray.put(observationobject);
            }

            // From here on every query takes the uamId String as it is, so none of them needs a
            // numeric id.
            ArrayList<V2_New_User_Audit_Question_Topic_Map> V2newuserauditquestiontopicMapList = V2_New_User_Audit_Question_Topic_MapDB.getV2NewUserAuditQuestionTopicMap(db, userAuditMaster.getUamId());
            JSONArray v2newuserauditquestiontopicMapArray = new JSONArray();
            for (int k = 0; k < V2newuserauditquestiontopicMapList.size(); k++) {
                JSONObject jsonObjectnewaudittopicmap = new JSONObject();
                V2_New_User_Audit_Question_Topic_Map v2_new_user_audit_question_topic_map = V2newuserauditquestiontopicMapList.get(k);
                jsonObjectnewaudittopicmap.put("id", v2_new_user_audit_question_topic_map.getId());
                jsonObjectnewaudittopicmap.put("user_audit_id", v2_new_user_audit_question_topic_map.getUser_audit_id());
                jsonObjectnewaudittopicmap.put("qid", v2_new_user_audit_question_topic_map.getQid());
                jsonObjectnewaudittopicmap.put("topic_id", v2_new_user_audit_question_topic_map.getTopic_id());
                jsonObjectnewaudittopicmap.put("answer", v2_new_user_audit_question_topic_map.getAnswer());
                jsonObjectnewaudittopicmap.put("buid", v2_new_user_audit_question_topic_map.getBuid());
                jsonObjectnewaudittopicmap.put("is_delete", v2_new_user_audit_question_topic_map.getIs_delete());
                jsonObjectnewaudittopicmap.put("weightage", v2_new_user_audit_question_topic_map.getWeightage());
                jsonObjectnewaudittopicmap.put("audited_score", v2_new_user_audit_question_topic_map.getAudited_score());
                jsonObjectnewaudittopicmap.put("is_verified", v2_new_user_audit_question_topic_map.getIs_verified());
                jsonObjectnewaudittopicmap.put("verified_score", v2_new_user_audit_question_topic_map.getVerified_score());
                jsonObjectnewaudittopicmap.put("created_by", v2_new_user_audit_question_topic_map.getCreated_by());
                jsonObjectnewaudittopicmap.put("created_date", v2_new_user_audit_question_topic_map.getCreated_date());
                jsonObjectnewaudittopicmap.put("updated_by", v2_new_user_audit_question_topic_map.getUpdated_by());
                jsonObjectnewaudittopicmap.put("updated_date", v2_new_user_audit_question_topic_map.getUpdated_date());
                jsonObjectnewaudittopicmap.put("attachment", v2_new_user_audit_question_topic_map.getAttachment());
                jsonObjectnewaudittopicmap.put("remark", v2_new_user_audit_question_topic_map.getRemark());
                jsonObjectnewaudittopicmap.put("dealer_remark", v2_new_user_audit_question_topic_map.getDealer_remark());
                jsonObjectnewaudittopicmap.put("target_date", v2_new_user_audit_question_topic_map.getTarget_date());
                jsonObjectnewaudittopicmap.put("supervisor_score", v2_new_user_audit_question_topic_map.getSupervisor_score());
                jsonObjectnewaudittopicmap.put("supervisor_comment", v2_new_user_audit_question_topic_map.getSupervisor_comment());
                JSONArray jsonArrayImages = new JSONArray();
                // Overload resolution picks getImagePathList(V2_New_User_Audit_Question_Topic_Map)
                // from the declared type; splitting works as for questions, and the images go into
                // this row's own 'attachment_data'.
                List<String> imagelist = getImagePathList(v2_new_user_audit_question_topic_map);
                if (imagelist != null && imagelist.size() != 0) {
                    for (int j = 0; j < imagelist.size(); j++) {
                        JSONObject object = new JSONObject();
                        object.put("imageName", imagelist.get(j));
                        object.put("image", IOUtils.encodeFileToBase64Binary(new File(Const.ROOT_DIRECTORY + "/DSS/Images/" + imagelist.get(j))));
                        jsonArrayImages.put(object);
                    }
                }
                jsonObjectnewaudittopicmap.put("attachment_data", jsonArrayImages);
                v2newuserauditquestiontopicMapArray.put(jsonObjectnewaudittopicmap);
            }


            // Each array is created inside this call, so rows from one audit never appear in
            // another audit's body even though the outer request object is reused.
            ArrayList<V2_User_Audit_Category_Column_Mapping> V2UserAuditCategoryColumnMappingList = V2_User_Audit_Category_Column_MappingDB.getAllCategoryColumnMapping(db, userAuditMaster.getUamId());
            JSONArray V2UserAuditCategoryColumnMappingArray = new JSONArray();
            for (int l = 0; l < V2UserAuditCategoryColumnMappingList.size(); l++) {
                JSONObject jsonObjectv2userauditcategorycloumnmapping = new JSONObject();
                V2_User_Audit_Category_Column_Mapping v2_user_audit_category_column_mapping = V2UserAuditCategoryColumnMappingList.get(l);
                jsonObjectv2userauditcategorycloumnmapping.put("id", v2_user_audit_category_column_mapping.getId());
                jsonObjectv2userauditcategorycloumnmapping.put("user_audit_id", v2_user_audit_category_column_mapping.getUser_audit_id());
                jsonObjectv2userauditcategorycloumnmapping.put("category_id", v2_user_audit_category_column_mapping.getCategory_id());
                jsonObjectv2userauditcategorycloumnmapping.put("field_name", v2_user_audit_category_column_mapping.getField_name());
                jsonObjectv2userauditcategorycloumnmapping.put("ref_table_col_name", v2_user_audit_category_column_mapping.getRef_table_col_name());
                jsonObjectv2userauditcategorycloumnmapping.put("field_type", v2_user_audit_category_column_mapping.getField_type());
                jsonObjectv2userauditcategorycloumnmapping.put("status", v2_user_audit_category_column_mapping.getStatus());
                V2UserAuditCategoryColumnMappingArray.put(jsonObjectv2userauditcategorycloumnmapping);
            }

            ArrayList<V2_User_Audit_Category_Map> V2UserAuditCategoryMapList = V2_User_Audit_Category_MapDB.getAllCategoeyMap(db, userAuditMaster.getUamId());
            JSONArray V2UserAuditCategoryMapArray = new JSONArray();
            for (int l = 0; l < V2UserAuditCategoryMapList.size(); l++) {
                // The variable name is reused from the column-mapping loop, but a new JSONObject
                // is created for each category row, so the two tables do not share objects.
                JSONObject jsonObjectv2userauditcategorycloumnmapping = new JSONObject();
                V2_User_Audit_Category_Map v2_user_audit_category_map = V2UserAuditCategoryMapList.get(l);

                jsonObjectv2userauditcategorycloumnmapping.put("id", v2_user_audit_category_map.getId());
                jsonObjectv2userauditcategorycloumnmapping.put("dependent_category_ids", v2_user_audit_category_map.getDependent_category_ids());
                jsonObjectv2userauditcategorycloumnmapping.put("buid", v2_user_audit_category_map.getBuid());
                jsonObjectv2userauditcategorycloumnmapping.put("user_audit_id", v2_user_audit_category_map.getUser_audit_id());
                jsonObjectv2userauditcategorycloumnmapping.put("auditee_id", v2_user_audit_category_map.getAuditee_id());
                jsonObjectv2userauditcategorycloumnmapping.put("category_id", v2_user_audit_category_map.getCategory_id());
                jsonObjectv2userauditcategorycloumnmapping.put("category_name", v2_user_audit_category_map.getCategory_name());
                jsonObjectv2userauditcategorycloumnmapping.put("status", v2_user_audit_category_map.getStatus());
                jsonObjectv2userauditcategorycloumnmapping.put("weightage", v2_user_audit_category_map.getWeightage());
                jsonObjectv2userauditcategorycloumnmapping.put("is_static", v2_user_audit_category_map.getIs_static());
                jsonObjectv2userauditcategorycloumnmapping.put("parent_category_id", v2_user_audit_category_map.getParent_category_id());
                jsonObjectv2userauditcategorycloumnmapping.put("is_submit", v2_user_audit_category_map.getIsSubmit());
                jsonObjectv2userauditcategorycloumnmapping.put("order_by", v2_user_audit_category_map.getOrder_by());
                jsonObjectv2userauditcategorycloumnmapping.put("max_deducted_category1", v2_user_audit_category_map.getMax_deducted_category1());
                jsonObjectv2userauditcategorycloumnmapping.put("max_deducted_category2", v2_user_audit_category_map.getMax_deducted_category2());
                jsonObjectv2userauditcategorycloumnmapping.put("total_marks_deducted", v2_user_audit_category_map.getTotal_marks_deducted());
                jsonObjectv2userauditcategorycloumnmapping.put("weighted_score", v2_user_audit_category_map.getWeighted_score());
                jsonObjectv2userauditcategorycloumnmapping.put("no_of_employee_left_cat1", v2_user_audit_category_map.getNo_of_employee_left_cat1());
                jsonObjectv2userauditcategorycloumnmapping.put("no_of_employee_left_cat2", v2_user_audit_category_map.getNo_of_employee_left_cat2());
                jsonObjectv2userauditcategorycloumnmapping.put("no_of_equip_not_in_use", v2_user_audit_category_map.getNo_of_equip_not_in_use());
                jsonObjectv2userauditcategorycloumnmapping.put("calculate_score_weightage", v2_user_audit_category_map.getCalculate_score_weightage());
                V2UserAuditCategoryMapArray.put(jsonObjectv2userauditcategorycloumnmapping);
            }

            // Field-master rows are keyed by field_id and carry no separate id key, unlike most
            // other tables here.
            ArrayList<V2_User_Audit_Field_Master> V2UserAuditFieldMasterList = V2_User_Audit_Field_MasterDB.getAllFieldMaster(db, userAuditMaster.getUamId());
            JSONArray V2UserAuditFieldMasterArray = new JSONArray();
            for (int l = 0; l < V2UserAuditFieldMasterList.size(); l++) {
                JSONObject jsonObjectv2userauditcategorycloumnmapping = new JSONObject();
                V2_User_Audit_Field_Master v2_user_audit_field_master = V2UserAuditFieldMasterList.get(l);
                jsonObjectv2userauditcategorycloumnmapping.put("field_id", v2_user_audit_field_master.getField_id());
                jsonObjectv2userauditcategorycloumnmapping.put("user_audit_id", v2_user_audit_field_master.getUser_audit_id());
                jsonObjectv2userauditcategorycloumnmapping.put("field_label", v2_user_audit_field_master.getField_label());
                jsonObjectv2userauditcategorycloumnmapping.put("field_name", v2_user_audit_field_master.getField_name());
                jsonObjectv2userauditcategorycloumnmapping.put("field_type", v2_user_audit_field_master.getField_type());
                jsonObjectv2userauditcategorycloumnmapping.put("status", v2_user_audit_field_master.getStatus());
                jsonObjectv2userauditcategorycloumnmapping.put("created_by", v2_user_audit_field_master.getCreated_by());
                jsonObjectv2userauditcategorycloumnmapping.put("updated_by", v2_user_audit_field_master.getUpdated_by());
                jsonObjectv2userauditcategorycloumnmapping.put("created_date", v2_user_audit_field_master.getCreated_date());
                jsonObjectv2userauditcategorycloumnmapping.put("updated_date", v2_user_audit_field_master.getUpdated_date());
                V2UserAuditFieldMasterArray.put(jsonObjectv2userauditcategorycloumnmapping);
            }

            ArrayList<V2_User_Audit_New_Question_Master> V2UserAuditNewQuestionMasterList = V2_User_Audit_New_Question_MasterDB.getAllUserAuditQuestionMaster(db, userAuditMaster.getUamId());
            JSONArray V2UserAuditNewQuestionMasterArray = new JSONArray();
            for (int l = 0; l < V2UserAuditNewQuestionMasterList.size(); l++) {
                JSONObject jsonObjectv2userauditnewquestion = new JSONObject();
                V2_User_Audit_New_Question_Master v2_user_audit_new_question_master = V2UserAuditNewQuestionMasterList.get(l);
                jsonObjectv2userauditnewquestion.put("id", v2_user_audit_new_question_master.getId());
                jsonObjectv2userauditnewquestion.put("question_id", v2_user_audit_new_question_master.getQuestion_id());
                jsonObjectv2userauditnewquestion.put("user_audit_id", v2_user_audit_new_question_master.getUser_audit_id());
                jsonObjectv2userauditnewquestion.put("question_desc", v2_user_audit_new_question_master.getQuestion_desc());
                jsonObjectv2userauditnewquestion.put("category_id", v2_user_audit_new_question_master.getCategory_id());
                jsonObjectv2userauditnewquestion.put("topic_id", v2_user_audit_new_question_master.getTopic_id());
                jsonObjectv2userauditnewquestion.put("question_score_formula", v2_user_audit_new_question_master.getQuestion_score_formula());
                jsonObjectv2userauditnewquestion.put("required_dependant", v2_user_audit_new_question_master.getRequired_dependant());
                jsonObjectv2userauditnewquestion.put("required_value", v2_user_audit_new_question_master.getRequired_value());
                jsonObjectv2userauditnewquestion.put("achieved_score_formula", v2_user_audit_new_question_master.getAchieved_score_formula());
                jsonObjectv2userauditnewquestion.put("max_score", v2_user_audit_new_question_master.getMax_score());
                jsonObjectv2userauditnewquestion.put("required", v2_user_audit_new_question_master.getRequired());
                jsonObjectv2userauditnewquestion.put("available", v2_user_audit_new_question_master.getAvailable());
                jsonObjectv2userauditnewquestion.put("achieved_score", v2_user_audit_new_question_master.getAchieved_score());
                jsonObjectv2userauditnewquestion.put("no_of_trained", v2_user_audit_new_question_master.getNo_of_trained());
                jsonObjectv2userauditnewquestion.put("remark", v2_user_audit_new_question_master.getRemark());
                jsonObjectv2userauditnewquestion.put("is_saved", v2_user_audit_new_question_master.getIsSaved());
                jsonObjectv2userauditnewquestion.put("created_by", v2_user_audit_new_question_master.getCreated_by());
                jsonObjectv2userauditnewquestion.put("updated_by", v2_user_audit_new_question_master.getUpdated_by());
                jsonObjectv2userauditnewquestion.put("created_date", v2_user_audit_new_question_master.getCreated_date());
                jsonObjectv2userauditnewquestion.put("updated_date", v2_user_audit_new_question_master.getUpdated_date());
                jsonObjectv2userauditnewquestion.put("question_type", v2_user_audit_new_question_master.getQuestion_type());
                jsonObjectv2userauditnewquestion.put("status", v2_user_audit_new_question_master.getStatus());
                jsonObjectv2userauditnewquestion.put("order_by", v2_user_audit_new_question_master.getOrder_by());
                jsonObjectv2userauditnewquestion.put("ques_group_seq", v2_user_audit_new_question_master.getQues_group_seq());
                jsonObjectv2userauditnewquestion.put("no_of_trained_compulsory", v2_user_audit_new_question_master.getNo_of_trained_compulsory());
                V2UserAuditNewQuestionMasterArray.put(jsonObjectv2userauditnewquestion);
            }

            ArrayList<V2_User_audit_Old_Question_Master> V2UserAuditOldQuestionMasterList = V2_User_Audit_Old_Question_MasterDB.getAllUserAuditOldQuestioMaster(db, userAuditMaster.getUamId());
            JSONArray V2UserAuditOldQuestionMasterArray = new JSONArray();
            for (int l = 0; l < V2UserAuditOldQuestionMasterList.size(); l++) {
                JSONObject jsonObjectUserAuditOldQuestionMaster = new JSONObject();
                V2_User_audit_Old_Question_Master v2_user_audit_old_question_master = V2UserAuditOldQuestionMasterList.get(l);
                jsonObjectUserAuditOldQuestionMaster.put("id", v2_user_audit_old_question_master.getId());
                jsonObjectUserAuditOldQuestionMaster.put("user_audit_id", v2_user_audit_old_question_master.getUser_audit_id());
                jsonObjectUserAuditOldQuestionMaster.put("buid", v2_user_audit_old_question_master.getBuid());
                jsonObjectUserAuditOldQuestionMaster.put("qid", v2_user_audit_old_question_master.getQid());
                jsonObjectUserAuditOldQuestionMaster.put("qtype", v2_user_audit_old_question_master.getQtype());
                jsonObjectUserAuditOldQuestionMaster.put("weightage", v2_user_audit_old_question_master.getWeightage());
                jsonObjectUserAuditOldQuestionMaster.put("order_by", v2_user_audit_old_question_master.getOrder_by());
                jsonObjectUserAuditOldQuestionMaster.put("q_desc", v2_user_audit_old_question_master.getQ_desc());
                jsonObjectUserAuditOldQuestionMaster.put("cat_id", v2_user_audit_old_question_master.getCat_id());
                jsonObjectUserAuditOldQuestionMaster.put("topic_id", v2_user_audit_old_question_master.getTopic_id());
                jsonObjectUserAuditOldQuestionMaster.put("status", v2_user_audit_old_question_master.getStatus());
                jsonObjectUserAuditOldQuestionMaster.put("is_delete", v2_user_audit_old_question_master.getIs_delete());
                jsonObjectUserAuditOldQuestionMaster.put("is_applicable", v2_user_audit_old_question_master.getIs_applicable());
                jsonObjectUserAuditOldQuestionMaster.put("has_image", v2_user_audit_old_question_master.getHas_image());
                jsonObjectUserAuditOldQuestionMaster.put("image_mand", v2_user_audit_old_question_master.getImage_mand());
                jsonObjectUserAuditOldQuestionMaster.put("image_mand_in_case_yes", v2_user_audit_old_question_master.getImage_mand_in_case_yes());
                jsonObjectUserAuditOldQuestionMaster.put("image_mand_in_case_no", v2_user_audit_old_question_master.getImage_mand_in_case_no());
                jsonObjectUserAuditOldQuestionMaster.put("has_comment", v2_user_audit_old_question_master.getHas_comment());
                jsonObjectUserAuditOldQuestionMaster.put("comment_mand", v2_user_audit_old_question_master.getComment_mand());
                jsonObjectUserAuditOldQuestionMaster.put("comment_mand_in_case_yes", v2_user_audit_old_question_master.getComment_mand_in_case_yes());
                jsonObjectUserAuditOldQuestionMaster.put("comment_mand_in_case_no", v2_user_audit_old_question_master.getComment_mand_in_case_no());
                jsonObjectUserAuditOldQuestionMaster.put("has_target_date", v2_user_audit_old_question_master.getHas_target_date());
                jsonObjectUserAuditOldQuestionMaster.put("has_adherence", v2_user_audit_old_question_master.getHas_adherence());
                jsonObjectUserAuditOldQuestionMaster.put("created_by", v2_user_audit_old_question_master.getCreated_by());
                jsonObjectUserAuditOldQuestionMaster.put("updated_by", v2_user_audit_old_question_master.getUpdated_by());
                jsonObjectUserAuditOldQuestionMaster.put("created_date", v2_user_audit_old_question_master.getCreated_date());
                jsonObjectUserAuditOldQuestionMaster.put("updated_date", v2_user_audit_old_question_master.getUpdated_date());
                V2UserAuditOldQuestionMasterArray.put(jsonObjectUserAuditOldQuestionMaster);
            }

            ArrayList<V2_User_Audit_Question_Column_Value> V2UserAuditQuestionColumnValueList = V2_User_Audit_Question_Column_ValueDB.getAllUserAuditQuestionColumnValue(db, userAuditMaster.getUamId());
            JSONArray V2UserAuditQuestionColumnValueArray = new JSONArray();
            for (int l = 0; l < V2UserAuditQuestionColumnValueList.size(); l++) {
                JSONObject jsonObjectUserAuditQuestionColumnValue = new JSONObject();
                V2_User_Audit_Question_Column_Value v2_user_audit_question_column_value = V2UserAuditQuestionColumnValueList.get(l);
                jsonObjectUserAuditQuestionColumnValue.put("id", v2_user_audit_question_column_value.getId());
                jsonObjectUserAuditQuestionColumnValue.put("user_audit_id", v2_user_audit_question_column_value.getUser_audit_id());
                jsonObjectUserAuditQuestionColumnValue.put("question_id", v2_user_audit_question_column_value.getQuestion_id());
                jsonObjectUserAuditQuestionColumnValue.put("norms", v2_user_audit_question_column_value.getNorms());
                jsonObjectUserAuditQuestionColumnValue.put("experience", v2_user_audit_question_column_value.getExperience());
                jsonObjectUserAuditQuestionColumnValue.put("qualification", v2_user_audit_question_column_value.getQualification());
                jsonObjectUserAuditQuestionColumnValue.put("part_no", v2_user_audit_question_column_value.getPart_no());
                jsonObjectUserAuditQuestionColumnValue.put("app_model", v2_user_audit_question_column_value.getApp_model());
                jsonObjectUserAuditQuestionColumnValue.put("specification", v2_user_audit_question_column_value.getSpecification());
                V2UserAuditQuestionColumnValueArray.put(jsonObjectUserAuditQuestionColumnValue);
            }

            ArrayList<V2_User_Audit_Question_Field_Map> V2UserAuditQuestionFieldMapList = V2_User_Audit_Question_Field_MapDB.getAllUserAuditQuestionFieldMap(db, userAuditMaster.getUamId());
            JSONArray V2UserAuditQuestionFieldMapArray = new JSONArray();
            for (int l = 0; l < V2UserAuditQuestionFieldMapList.size(); l++) {
                JSONObject jsonObjectUserAuditQuestionFieldMap = new JSONObject();
                V2_User_Audit_Question_Field_Map v2_user_audit_question_field_map = V2UserAuditQuestionFieldMapList.get(l);
                jsonObjectUserAuditQuestionFieldMap.put("id", v2_user_audit_question_field_map.getId());
                jsonObjectUserAuditQuestionFieldMap.put("user_audit_id", v2_user_audit_question_field_map.getUser_audit_id());
                jsonObjectUserAuditQuestionFieldMap.put("question_id", v2_user_audit_question_field_map.getQuestion_id());
                jsonObjectUserAuditQuestionFieldMap.put("field_id", v2_user_audit_question_field_map.getField_id());
                jsonObjectUserAuditQuestionFieldMap.put("is_mandatory", v2_user_audit_question_field_map.getIs_mandatory());
                jsonObjectUserAuditQuestionFieldMap.put("field_value", v2_user_audit_question_field_map.getField_value());
                jsonObjectUserAuditQuestionFieldMap.put("topic_id", v2_user_audit_question_field_map.getTopic_id());
                V2UserAuditQuestionFieldMapArray.put(jsonObjectUserAuditQuestionFieldMap);
            }

            ArrayList<V2_User_Audit_Question_Formula_Mapping> V2UserAuditQuestionFormulaMappingList = V2_User_Audit_Question_Formula_MappingDB.getAllUserAuditQuestionFormulaMapping(db, userAuditMaster.getUamId());
            JSONArray V2UserAuditQuestionFormulaMappingArray = new JSONArray();
            for (int l = 0; l < V2UserAuditQuestionFormulaMappingList.size(); l++) {
                JSONObject jsonObjectUserAuditQuestionFormulaMapping = new JSONObject();
                V2_User_Audit_Question_Formula_Mapping v2_user_audit_question_formula_mapping = V2UserAuditQuestionFormulaMappingList.get(l);
                jsonObjectUserAuditQuestionFormulaMapping.put("id", v2_user_audit_question_formula_mapping.getId());
                jsonObjectUserAuditQuestionFormulaMapping.put("user_audit_id", v2_user_audit_question_formula_mapping.getUser_audit_id());
                jsonObjectUserAuditQuestionFormulaMapping.put("question_id", v2_user_audit_question_formula_mapping.getQuestion_id());
                jsonObjectUserAuditQuestionFormulaMapping.put("category_id", v2_user_audit_question_formula_mapping.getCategory_id());
                jsonObjectUserAuditQuestionFormulaMapping.put("dep_column", v2_user_audit_question_formula_mapping.getDep_column());
                jsonObjectUserAuditQuestionFormulaMapping.put("formula", v2_user_audit_question_formula_mapping.getFormula());
                jsonObjectUserAuditQuestionFormulaMapping.put("dependent_category_id", v2_user_audit_question_formula_mapping.getDependent_category_id());
                jsonObjectUserAuditQuestionFormulaMapping.put("dependent_question_id", v2_user_audit_question_formula_mapping.getDependent_question_id());
                jsonObjectUserAuditQuestionFormulaMapping.put("formula_dependent", v2_user_audit_question_formula_mapping.getFormula_dependent());
                V2UserAuditQuestionFormulaMappingArray.put(jsonObjectUserAuditQuestionFormulaMapping);
            }

            ArrayList<V2_User_Audit_Topic_Field_Map> V2UserAuditTopicFieldMapList = V2_User_Audit_Topic_Field_MapDB.getAllUserAuditTopicFieldMap(db, userAuditMaster.getUamId());
            JSONArray V2UserAuditTopicFieldMapArray = new JSONArray();
            for (int l = 0; l < V2UserAuditTopicFieldMapList.size(); l++) {
                JSONObject jsonObjectUserAuditTopicFieldMap = new JSONObject();
                V2_User_Audit_Topic_Field_Map v2_user_audit_topic_field_map = V2UserAuditTopicFieldMapList.get(l);
                jsonObjectUserAuditTopicFieldMap.put("id", v2_user_audit_topic_field_map.getId());
                jsonObjectUserAuditTopicFieldMap.put("user_audit_id", v2_user_audit_topic_field_map.getUser_audit_id());
                jsonObjectUserAuditTopicFieldMap.put("topic_id", v2_user_audit_topic_field_map.getTopic_id());
                jsonObjectUserAuditTopicFieldMap.put("field_id", v2_user_audit_topic_field_map.getField_id());
                // The getter is spelled differently from the key; the body uses 'is_mandatory',
                // the same key as the question field map.
                jsonObjectUserAuditTopicFieldMap.put("is_mandatory", v2_user_audit_topic_field_map.getIs_mendatory());
                jsonObjectUserAuditTopicFieldMap.put("field_value", v2_user_audit_topic_field_map.getField_value());
                V2UserAuditTopicFieldMapArray.put(jsonObjectUserAuditTopicFieldMap);
            }

            ArrayList<V2_User_Audit_Topic_Master> V2UserAuditTopicMasterList = V2_User_Audit_Topic_MasterDB.getAllUserAuditTopicMaster(db, userAuditMaster.getUamId());
            JSONArray V2UserAuditTopicMasterArray = new JSONArray();
            for (int l = 0; l < V2UserAuditTopicMasterList.size(); l++) {
                JSONObject jsonObjectUserAuditTopicMaster = new JSONObject();
                V2_User_Audit_Topic_Master v2_user_audit_topic_master = V2UserAuditTopicMasterList.get(l);
                jsonObjectUserAuditTopicMaster.put("id", v2_user_audit_topic_master.getId());
                jsonObjectUserAuditTopicMaster.put("topic_id", v2_user_audit_topic_master.getTopic_id());
                jsonObjectUserAuditTopicMaster.put("user_audit_id", v2_user_audit_topic_master.getUser_audit_id());
                jsonObjectUserAuditTopicMaster.put("topic_name", v2_user_audit_topic_master.getTopic_name());
                jsonObjectUserAuditTopicMaster.put("category_id", v2_user_audit_topic_master.getCategory_id());
                jsonObjectUserAuditTopicMaster.put("status", v2_user_audit_topic_master.getStatus());
                jsonObjectUserAuditTopicMaster.put("is_static", v2_user_audit_topic_master.getIs_static());
                jsonObjectUserAuditTopicMaster.put("created_by", v2_user_audit_topic_master.getCreated_by());
                jsonObjectUserAuditTopicMaster.put("updated_by", v2_user_audit_topic_master.getUpdated_by());
                jsonObjectUserAuditTopicMaster.put("created_date", v2_user_audit_topic_master.getCreated_date());
                jsonObjectUserAuditTopicMaster.put("updated_date", v2_user_audit_topic_master.getUpdated_date());
                jsonObjectUserAuditTopicMaster.put("order_by", v2_user_audit_topic_master.getOrder_by());
                V2UserAuditTopicMasterArray.put(jsonObjectUserAuditTopicMaster);
            }

            ArrayList<V2_New_User_Default_Audit_Master> V2NewUserDefaultAuditMasterList = V2_New_User_Default_Audit_MasterDB.getAllUserDefaultAuditMaster(db, userAuditMaster.getUamId());
            JSONArray V2NewUserDefaultAuditMasterArray = new JSONArray();
            for (int l = 0; l < V2NewUserDefaultAuditMasterList.size(); l++) {
                JSONObject jsonObjectNewUserDefaultAuditMaster = new JSONObject();
                V2_New_User_Default_Audit_Master v2_new_user_default_audit_master = V2NewUserDefaultAuditMasterList.get(l);
                jsonObjectNewUserDefaultAuditMaster.put("id", v2_new_user_default_audit_master.getId());
                jsonObjectNewUserDefaultAuditMaster.put("user_audit_id", v2_new_user_default_audit_master.getUser_audit_id());
                jsonObjectNewUserDefaultAuditMaster.put("no_of_bays", v2_new_user_default_audit_master.getNo_of_bays());
                jsonObjectNewUserDefaultAuditMaster.put("working_days", v2_new_user_default_audit_master.getWorking_days());
                jsonObjectNewUserDefaultAuditMaster.put("monthly_sales_volume", v2_new_user_default_audit_master.getMonthly_sales_volume());
                jsonObjectNewUserDefaultAuditMaster.put("no_of_veh_attended", v2_new_user_default_audit_master.getNo_of_veh_attended());
                jsonObjectNewUserDefaultAuditMaster.put("average_daily_pickup_drops", v2_new_user_default_audit_master.getAverage_daily_pickup_drops());
                jsonObjectNewUserDefaultAuditMaster.put("monthly_accidental", v2_new_user_default_audit_master.getMonthly_accidental());
                jsonObjectNewUserDefaultAuditMaster.put("created_by", v2_new_user_default_audit_master.getCreated_by());
                jsonObjectNewUserDefaultAuditMaster.put("created_date", v2_new_user_default_audit_master.getCreated_date());
                jsonObjectNewUserDefaultAuditMaster.put("updated_by", v2_new_user_default_audit_master.getUpdated_by());
                jsonObjectNewUserDefaultAuditMaster.put("updated_date", v2_new_user_default_audit_master.getUpdated_date());
                jsonObjectNewUserDefaultAuditMaster.put("no_of_asd", v2_new_user_default_audit_master.getNo_of_asd());
                V2NewUserDefaultAuditMasterArray.put(jsonObjectNewUserDefaultAuditMaster);
            }

            ArrayList<V2_User_Audit_Warranty_Question_Master> V2UserAuditWarrantyQuestionMasterList = V2_User_Audit_Warranty_Question_MasterDB.getAllUserAuditWarrantyQuestionMaster(db, userAuditMaster.getUamId());
            JSONArray V2UserAuditWarrantyQuestionMasterArray = new JSONArray();
            for (int l = 0; l < V2UserAuditWarrantyQuestionMasterList.size(); l++) {
                JSONObject jsonObjectUserAuditWarrantyQuestionMaster = new JSONObject();
                V2_User_Audit_Warranty_Question_Master v2_user_audit_warranty_question_master = V2UserAuditWarrantyQuestionMasterList.get(l);
                jsonObjectUserAuditWarrantyQuestionMaster.put("id", v2_user_audit_warranty_question_master.getId());
                jsonObjectUserAuditWarrantyQuestionMaster.put("user_audit_id", v2_user_audit_warranty_question_master.getUser_audit_id());
                jsonObjectUserAuditWarrantyQuestionMaster.put("warr_question_id", v2_user_audit_warranty_question_master.getWarr_question_id());
                jsonObjectUserAuditWarrantyQuestionMaster.put("warr_topic_id", v2_user_audit_warranty_question_master.getWarr_topic_id());
                jsonObjectUserAuditWarrantyQuestionMaster.put("warr_question_desc", v2_user_audit_warranty_question_master.getWarr_question_desc());
                jsonObjectUserAuditWarrantyQuestionMaster.put("answer_type", v2_user_audit_warranty_question_master.getAnswer_type());
                jsonObjectUserAuditWarrantyQuestionMaster.put("created_by", v2_user_audit_warranty_question_master.getCreated_by());
                jsonObjectUserAuditWarrantyQuestionMaster.put("created_date", v2_user_audit_warranty_question_master.getCreated_date());
                jsonObjectUserAuditWarrantyQuestionMaster.put("updated_by", v2_user_audit_warranty_question_master.getUpdated_by());
                jsonObjectUserAuditWarrantyQuestionMaster.put("updated_date", v2_user_audit_warranty_question_master.getUpdated_date());
                V2UserAuditWarrantyQuestionMasterArray.put(jsonObjectUserAuditWarrantyQuestionMaster);
            }

            ArrayList<V2_User_Audit_Warranty_Que_Ans_Master> V2UserAuditWarrantyQueAnserMasterList = V2_User_Audit_Warranty_Que_Ans_MasterDB.getAllUserAuditWarrantyQueAnsMaster(db, userAuditMaster.getUamId());
            JSONArray V2UserAuditWarrantyQueAnserAnsMasterArray = new JSONArray();
            for (int l = 0; l < V2UserAuditWarrantyQueAnserMasterList.size(); l++) {
                JSONObject jsonObjectUserAuditWarrantyQueAnserMaster = new JSONObject();
                V2_User_Audit_Warranty_Que_Ans_Master v2_user_audit_warranty_que_ans_master = V2UserAuditWarrantyQueAnserMasterList.get(l);
                jsonObjectUserAuditWarrantyQueAnserMaster.put("id", v2_user_audit_warranty_que_ans_master.getId());
                jsonObjectUserAuditWarrantyQueAnserMaster.put("user_audit_id", v2_user_audit_warranty_que_ans_master.getUser_audit_id());
                jsonObjectUserAuditWarrantyQueAnserMaster.put("srno", v2_user_audit_warranty_que_ans_master.getSrno());
                jsonObjectUserAuditWarrantyQueAnserMaster.put("warr_topic_id", v2_user_audit_warranty_que_ans_master.getWarr_topic_id());
                jsonObjectUserAuditWarrantyQueAnserMaster.put("warr_question_id", v2_user_audit_warranty_que_ans_master.getWarr_question_id());
                jsonObjectUserAuditWarrantyQueAnserMaster.put("ans", v2_user_audit_warranty_que_ans_master.getAns());
                jsonObjectUserAuditWarrantyQueAnserMaster.put("created_by", v2_user_audit_warranty_que_ans_master.getCreated_by());
                jsonObjectUserAuditWarrantyQueAnserMaster.put("created_date", v2_user_audit_warranty_que_ans_master.getCreated_date());
                jsonObjectUserAuditWarrantyQueAnserMaster.put("updated_by", v2_user_audit_warranty_que_ans_master.getUpdated_by());
                jsonObjectUserAuditWarrantyQueAnserMaster.put("updated_date", v2_user_audit_warranty_que_ans_master.getUpdated_date());
                V2UserAuditWarrantyQueAnserAnsMasterArray.put(jsonObjectUserAuditWarrantyQueAnserMaster);
            }

            ArrayList<V2_User_Audit_Warranty_Topic_Master> V2UserAuditWarrantyTopicMasterList = V2_User_Audit_Warranty_Topic_MasterDB.getAllUserAuditWarrantyTopicMaster(db, userAuditMaster.getUamId());
            JSONArray V2UserAuditWarrantyTopicMasterArray = new JSONArray();
            for (int l = 0; l < V2UserAuditWarrantyTopicMasterList.size(); l++) {
                JSONObject jsonUserAuditWarrantyTopicMaster = new JSONObject();
                V2_User_Audit_Warranty_Topic_Master v2_user_audit_warranty_topic_master = V2UserAuditWarrantyTopicMasterList.get(l);
                jsonUserAuditWarrantyTopicMaster.put("id", v2_user_audit_warranty_topic_master.getId());
                jsonUserAuditWarrantyTopicMaster.put("user_audit_id", v2_user_audit_warranty_topic_master.getUser_audit_id());
                jsonUserAuditWarrantyTopicMaster.put("warr_topic_id", v2_user_audit_warranty_topic_master.getWarr_topic_id());
                jsonUserAuditWarrantyTopicMaster.put("warr_topic_name", v2_user_audit_warranty_topic_master.getWarr_topic_name());
                jsonUserAuditWarrantyTopicMaster.put("status", v2_user_audit_warranty_topic_master.getStatus());
                jsonUserAuditWarrantyTopicMaster.put("created_by", v2_user_audit_warranty_topic_master.getCreated_by());
                jsonUserAuditWarrantyTopicMaster.put("created_date", v2_user_audit_warranty_topic_master.getCreated_date());
                jsonUserAuditWarrantyTopicMaster.put("updated_by", v2_user_audit_warranty_topic_master.getUpdated_by());
                jsonUserAuditWarrantyTopicMaster.put("updated_date", v2_user_audit_warranty_topic_master.getUpdated_date());
                V2UserAuditWarrantyTopicMasterArray.put(jsonUserAuditWarrantyTopicMaster);
            }

            ArrayList<V2_User_Audit_Warranty_Row_Data> V2UserAuditWarrantyRowDataList = V2_User_Audit_Warranty_Row_DataDB.getAllUserAuditWarrantyRowData(db, userAuditMaster.getUamId());
            JSONArray V2UserAuditrWarrantyRowDataArray = new JSONArray();
            for (int l = 0; l < V2UserAuditWarrantyRowDataList.size(); l++) {
                JSONObject jsonObjectUserAuditWarrantyRowData = new JSONObject();
                V2_User_Audit_Warranty_Row_Data v2_user_audit_warranty_row_data = V2UserAuditWarrantyRowDataList.get(l);
                jsonObjectUserAuditWarrantyRowData.put("id", v2_user_audit_warranty_row_data.getId());
                jsonObjectUserAuditWarrantyRowData.put("user_audit_id", v2_user_audit_warranty_row_data.getUser_audit_id());
                jsonObjectUserAuditWarrantyRowData.put("srno", v2_user_audit_warranty_row_data.getSrno());
                jsonObjectUserAuditWarrantyRowData.put("max_score", v2_user_audit_warranty_row_data.getMax_score());
                jsonObjectUserAuditWarrantyRowData.put("achieved_score", v2_user_audit_warranty_row_data.getAchieved_score());
                jsonObjectUserAuditWarrantyRowData.put("is_saved", v2_user_audit_warranty_row_data.getIs_saved());
                V2UserAuditrWarrantyRowDataArray.put(jsonObjectUserAuditWarrantyRowData);
            }

            // Action-plan rows send no 'id' key, only user_audit_id and their content columns.
            ArrayList<V2AuditActionPlan> V2AuditActionPlanList = V2_New_Audit_Action_PlanDB.getAllAuditActionPlan(db, userAuditMaster.getUamId());
            JSONArray V2AuditActionPlanArray = new JSONArray();
            for (int l = 0; l < V2AuditActionPlanList.size(); l++) {
                JSONObject jsonObjectAuditActionPlan = new JSONObject();
                V2AuditActionPlan v2AuditActionPlan = V2AuditActionPlanList.get(l);
                jsonObjectAuditActionPlan.put("user_audit_id", v2AuditActionPlan.getUser_audit_id());
                jsonObjectAuditActionPlan.put("action", v2AuditActionPlan.getAction());
                jsonObjectAuditActionPlan.put("action_details", v2AuditActionPlan.getAction_details());
                jsonObjectAuditActionPlan.put("responsibility", v2AuditActionPlan.getResponsibility());
                jsonObjectAuditActionPlan.put("is_close", v2AuditActionPlan.getIs_close());
                jsonObjectAuditActionPlan.put("created_by", v2AuditActionPlan.getCreated_by());
                jsonObjectAuditActionPlan.put("created_date", v2AuditActionPlan.getCreated_date());
                jsonObjectAuditActionPlan.put("updated_by", v2AuditActionPlan.getUpdated_by());
                jsonObjectAuditActionPlan.put("updated_date", v2AuditActionPlan.getUpdated_date());
                jsonObjectAuditActionPlan.put("target_date", v2AuditActionPlan.getTarget_date());
                jsonObjectAuditActionPlan.put("type", v2AuditActionPlan.getType());
                jsonObjectAuditActionPlan.put("remark", v2AuditActionPlan.getRemark());
                V2AuditActionPlanArray.put(jsonObjectAuditActionPlan);
            }

            // Child arrays are attached only here, after every table has been read. An exception
            // in any table loop above jumps to the catch, which rethrows it, so no body with only
            // header fields and checksum is returned. Keep the key strings exactly as
            // written, since they form the request body.
            jsonObject.put("v2_user_audit_question_master", v2userauditquestionmasterarray);
            jsonObject.put("v2_user_audit_question_obervation_map", v2userauditquestionobervationMapArray);
            jsonObject.put("v2_user_audit_question_topic_map", v2newuserauditquestiontopicMapArray);
            jsonObject.put("v2_user_audit_category_cloumn_mapping", V2UserAuditCategoryColumnMappingArray);
            jsonObject.put("v2_user_audit_category_map", V2UserAuditCategoryMapArray);
            jsonObject.put("v2_user_audit_field_master", V2UserAuditFieldMasterArray);
            jsonObject.put("v2_user_audit_new_question_master", V2UserAuditNewQuestionMasterArray);
            jsonObject.put("v2_user_audit_old_question_master", V2UserAuditOldQuestionMasterArray);
            jsonObject.put("v2_user_audit_question_column_value", V2UserAuditQuestionColumnValueArray);
            jsonObject.put("v2_user_audit_question_field_map", V2UserAuditQuestionFieldMapArray);
            jsonObject.put("v2_user_audit_question_formula_mapping", V2UserAuditQuestionFormulaMappingArray);
            jsonObject.put("v2_user_audit_topic_field_map", V2UserAuditTopicFieldMapArray);
            jsonObject.put("v2_user_audit_topic_master", V2UserAuditTopicMasterArray);
            jsonObject.put("v2_user_default_audit_master", V2NewUserDefaultAuditMasterArray);
            jsonObject.put("v2_user_audit_warranty_question_master", V2UserAuditWarrantyQuestionMasterArray);
            jsonObject.put("v2_user_audit_warranty_que_ans_master", V2UserAuditWarrantyQueAnserAnsMasterArray);
            jsonObject.put("v2_user_audit_warranty_topic_master", V2UserAuditWarrantyTopicMasterArray);
            jsonObject.put("v2_user_audit_warranty_row_data", V2UserAuditrWarrantyRowDataArray);
            jsonObject.put("v2_audit_action_plan", V2AuditActionPlanArray);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    /**
     * Builds the request body for one audit of the older audit tables, keyed by
     * UserAuditMaster.getID(). Unlike sendV2UserAuditData it catches every exception itself and
     * returns what was built so far, and since child arrays are attached only at the end, an early
     * failure yields just the header fields and checksum.
     */
    public JSONObject sendUserAuditData(UserAuditMaster UserAuditMaster) {
        JSONObject jsonObject = new JSONObject();
        JSONObject manpowerJsonObject = new JSONObject();
        try {
            jsonObject.put("id", UserAuditMaster.getID());
            jsonObject.put("auditID", UserAuditMaster.getServerID());
            jsonObject.put("auditee_server_id", UserAuditMaster.getAuditeeServerID());
            jsonObject.put("auditor_server_id", UserAuditMaster.getAuditorServerID());
            jsonObject.put("buid", UserAuditMaster.getBuID());
            jsonObject.put("auditor_device", UserAuditMaster.getAuditedDevice());
            jsonObject.put("ip_address", UserAuditMaster.getIpAddress());
            jsonObject.put("user_agent", UserAuditMaster.getUserAgent());
            jsonObject.put("imei", UserAuditMaster.getImei());
            jsonObject.put("latitude", UserAuditMaster.getLatitude());
            jsonObject.put("longitude", UserAuditMaster.getLongitude());
            jsonObject.put("auditedStartDate", UserAuditMaster.getAuditedStartDate());
            jsonObject.put("auditedEndDate", UserAuditMaster.getAuditedEndDate());
            jsonObject.put("auditCompleteFlag", UserAuditMaster.getAuditCompleteFlag());
            jsonObject.put("serverCreated_by", UserAuditMaster.getServerCreatedBy());
            jsonObject.put("serverUpdated_by", UserAuditMaster.getServerUpdatedBy());
            jsonObject.put("serverCreated_date", UserAuditMaster.getServerCreatedDate());
            jsonObject.put("serverUpdated_date", UserAuditMaster.getServerUpdatedDate());
            jsonObject.put("created_date", UserAuditMaster.getCreatedDate());
            jsonObject.put("updated_date", UserAuditMaster.getUpdatedDate());
            // Same checksum recipe as the V2 body, starting from getID(): six parts joined without
            // separators, hashed by sha256, then passed to getMD5EncodedString.
            jsonObject.put("checksum", EncryptionUtils.getMD5EncodedString(EncryptionUtils.sha256(UserAuditMaster.getID()
                    + UserAuditMaster.getAuditorServerID()
                    + UserAuditMaster.getAuditeeServerID()
                    + UserAuditMaster.getAuditedStartDate()
                    + UserAuditMaster.getAuditedEndDate()
                    + UserAuditMaster.getImei())));

            // Categories are sent as read, and those whose manpower flag equals 'Y' ignoring case
            // are also collected; that collection alone decides whether the manpower sections are
            // built.
            ArrayList<UserAuditCategoryMap> auditCategoryList = UserAuditCategoryMapDB.getAllUserAuditCategoriesSync(db, UserAuditMaster.getID());
            ArrayList<UserAuditCategoryMap> manpowerAuditCategory = new ArrayList<>();
            JSONArray categoryarray = new JSONArray();
            for (int i = 0; i < auditCategoryList.size(); i++) {
                JSONObject jsonObject1 = new JSONObject();
                UserAuditCategoryMap categoryMap = auditCategoryList.get(i);
                jsonObject1.put("id", categoryMap.getID());
                jsonObject1.put("user_audit_id", categoryMap.getID());
                jsonObject1.put("auditee__server_id", categoryMap.getAuditeeID());
                jsonObject1.put("category_server_id", categoryMap.getCategoryServerID());
                jsonObject1.put("category_name", categoryMap.getCategoryName());
                jsonObject1.put("status", categoryMap.getStatus());
                jsonObject1.put("parent_category_id", categoryMap.getCategoryParentID());
                jsonObject1.put("is_manpower_aduit", categoryMap.getIsManpowerAudit());
                jsonObject1.put("serverCreated_by", categoryMap.getServerCreatedBy());
                jsonObject1.put("serverUpdated_by", categoryMap.getServerUpdatedBy());
                jsonObject1.put("serverCreated_date", categoryMap.getServerCreatedDate());
                jsonObject1.put("serverUpdated_date", categoryMap.getServerUpdatedDate());
                jsonObject1.put("created_date", categoryMap.getCreatedDate());
                jsonObject1.put("updated_date", categoryMap.getUpdatedDate());

                // isEmpty guards against a null flag before equalsIgnoreCase, and 'y' counts the
                // same as 'Y'.
                if (!TextUtils.isEmpty(categoryMap.getIsManpowerAudit()) && categoryMap.getIsManpowerAudit().equalsIgnoreCase("Y")) {
                    manpowerAuditCategory.add(categoryMap);
                }

                categoryarray.put(jsonObject1);
            }
            // Topics, question fields, topic fields and question topics are read by the same audit
            // id and converted row by row, with no null check on the returned lists, so a null
            // list ends in the catch.
            ArrayList<UserAuditTopicMap> TopicList = UserAuditTopicMapDB.getAllTopicsByID(db, UserAuditMaster.getID());
            JSONArray topicarray = new JSONArray();
            for (UserAuditTopicMap topicMap : TopicList) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("id", topicMap.getID());
                jsonObject1.put("user_audit_id", topicMap.getUserAuditID());
                jsonObject1.put("auditee__server_id", topicMap.getAuditeeID());
                jsonObject1.put("topicServerID", topicMap.getTopicSeverID());
                jsonObject1.put("topicName", topicMap.getTopicName());
                jsonObject1.put("category_server_id", topicMap.getCategorySeverID());
                jsonObject1.put("status", topicMap.getStatus());
                jsonObject1.put("weightage", topicMap.getWeightage());
                jsonObject1.put("orderBy", topicMap.getOrderBy());
                jsonObject1.put("serverCreated_by", topicMap.getServerCreatedBy());
                jsonObject1.put("serverUpdated_by", topicMap.getServerUpdatedBy());
                jsonObject1.put("serverCreated_date", topicMap.getServerCreatedDate());
                jsonObject1.put("serverUpdated_date", topicMap.getServerUpdatedDate());
                jsonObject1.put("created_date", topicMap.getCreatedDate());
                jsonObject1.put("updated_date", topicMap.getUpdatedDate());
                topicarray.put(jsonObject1);
            }
            ArrayList<UserAuditQuestionFieldMap> FieldList = UserAuditQuestionFieldMapDB.getAllQuestionFieldMap(db, UserAuditMaster.getID());
            JSONArray fiedArray = new JSONArray();
            for (UserAuditQuestionFieldMap questionFieldMap : FieldList) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("id", questionFieldMap.getID());
                jsonObject1.put("user_audit_id", questionFieldMap.getUserAuditID());
                jsonObject1.put("qserverid", questionFieldMap.getQueServerID());
                jsonObject1.put("topicServerID", questionFieldMap.getTopicServerID());
                jsonObject1.put("field_server_id", questionFieldMap.getFieldServerID());
                jsonObject1.put("field_value", questionFieldMap.getFieldValue());
                jsonObject1.put("is_mand", questionFieldMap.getIsMand());
                jsonObject1.put("serverCreated_by", questionFieldMap.getServerCreatedBy());
                jsonObject1.put("serverUpdated_by", questionFieldMap.getServerUpdatedBy());
                jsonObject1.put("serverCreated_date", questionFieldMap.getServerCreatedDate());
                // serverUpdated_date is always sent as an empty string for question fields,
                // whatever the row holds.
                jsonObject1.put("serverUpdated_date", "");
                jsonObject1.put("created_date", questionFieldMap.getCreatedDate());
                jsonObject1.put("updated_date", questionFieldMap.getUpdatedDate());
                fiedArray.put(jsonObject1);
            }

            ArrayList<UserAuditTopicFieldMap> TFieldList = UserAuditTopicFieldMapDB.getAllTopicFieldMap(db, UserAuditMaster.getID());
            JSONArray tfiedArray = new JSONArray();
            for (UserAuditTopicFieldMap topicFieldMap : TFieldList) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("id", topicFieldMap.getID());
                jsonObject1.put("user_audit_id", topicFieldMap.getUserAuditID());
                jsonObject1.put("auditee__server_id", topicFieldMap.getAuditeeServerID());
                jsonObject1.put("field_server_id", topicFieldMap.getFieldServerID());
                jsonObject1.put("field_value", topicFieldMap.getFieldValue());
                jsonObject1.put("topicServerID", topicFieldMap.getTopicSeverID());
                jsonObject1.put("is_mand", topicFieldMap.getIsMandatory());
                tfiedArray.put(jsonObject1);
            }

            // Question-topic rows embed their attachment images under 'imgData', a different key
            // from the 'attachment_data' used in the V2 body.
            ArrayList<UserAuditQuestionTopicMap> QuestionList = UserAuditQuestionTopicMapDB.getALlQuestion(db, UserAuditMaster.getID());
            JSONArray queationArray = new JSONArray();
            for (UserAuditQuestionTopicMap questionTopicMap : QuestionList) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("id", questionTopicMap.getID());
                jsonObject1.put("user_audit_id", questionTopicMap.getUserAuditID());
                jsonObject1.put("qserverid", questionTopicMap.getqServerID());
                jsonObject1.put("topicServerID", questionTopicMap.getTopicServerID());
                jsonObject1.put("answer", questionTopicMap.getAnswer());
                jsonObject1.put("buid", questionTopicMap.getBuid());
                jsonObject1.put("weightage", questionTopicMap.getWieghtage());
                jsonObject1.put("audited_score", questionTopicMap.getAuditedScore());
                jsonObject1.put("target_date", questionTopicMap.getTargetedDate());
                jsonObject1.put("is_verified", questionTopicMap.getIsVerified());
                jsonObject1.put("verified_score", questionTopicMap.getVerifiedScore());
                jsonObject1.put("target_date", questionTopicMap.getTargetedDate());
                jsonObject1.put("remark", questionTopicMap.getComments());
                jsonObject1.put("serverCreated_by", questionTopicMap.getServerCreatedBy());
                jsonObject1.put("serverUpdated_by", questionTopicMap.getServerUpdatedBy());
                jsonObject1.put("serverCreated_date", questionTopicMap.getServerCreatedDate());
                jsonObject1.put("serverUpdated_date", questionTopicMap.getServerUpdatedDate());
                jsonObject1.put("created_date", questionTopicMap.getCreatedDate());
                jsonObject1.put("updated_date", questionTopicMap.getUpdatedDate());
                JSONArray jsonArrayImages = new JSONArray();
                // The UserAuditQuestionTopicMap overload of getImagePathList is picked here; the
                // names are joined to the same image folder as in the V2 body.
                List<String> optionImagesList = getImagePathList(questionTopicMap);
                if (optionImagesList != null && optionImagesList.size() != 0) {
                    for (int j = 0; j < optionImagesList.size(); j++) {
                        JSONObject object = new JSONObject();
                        object.put("imageName", optionImagesList.get(j));
                        object.put("image", IOUtils.encodeFileToBase64Binary(new File(Const.ROOT_DIRECTORY + "/DSS/Images/" + optionImagesList.get(j))));
                        jsonArrayImages.put(object);
                    }

                }
                jsonObject1.put("imgData", jsonArrayImages);
                queationArray.put(jsonObject1);
            }


            // Older question-master rows carry device, IP, user agent and IMEI for each question
            // besides the scoring and mandatory flags; both 'comment_mand' and 'commentMand' take
            // getIsCommandMand().
            ArrayList<UserAuditQuestionMaster> UserAuditQuestionList = UserAuditQuestionMasterDB.getAllUserAuditQuestion(db, UserAuditMaster.getID());
            JSONArray userauditquestionarray = new JSONArray();
            for (int i = 0; i < UserAuditQuestionList.size(); i++) {
                JSONObject jsonObject1 = new JSONObject();
                UserAuditQuestionMaster questionMaster = UserAuditQuestionList.get(i);
                jsonObject1.put("id", questionMaster.getID());
                jsonObject1.put("user_audit_id", questionMaster.getAuditID());
                jsonObject1.put("device_type", questionMaster.getDevice());
                jsonObject1.put("ip_address", questionMaster.getIpAddress());
                jsonObject1.put("user_agent", questionMaster.getUserAgent());
                jsonObject1.put("imei", questionMaster.getImei());
                jsonObject1.put("audited_score", questionMaster.getAuditedScore());
                jsonObject1.put("verified_score", questionMaster.getVerifiedScore());
                jsonObject1.put("is_verified", questionMaster.getIsVerified());
                jsonObject1.put("qserverid", questionMaster.getQuestionServerID());
                jsonObject1.put("qtype", questionMaster.getQuestionType());
                jsonObject1.put("weightage", questionMaster.getWieghtage());
                jsonObject1.put("orderBy", questionMaster.getOrderBy());
                jsonObject1.put("q_desc", questionMaster.getQdesc());
                jsonObject1.put("category_server_id", questionMaster.getCategoryServerID());
                jsonObject1.put("topicServerID", questionMaster.getTopicServerID());
                jsonObject1.put("is_delete", questionMaster.getIsDelete());
                jsonObject1.put("is_applicable", questionMaster.getIsApplicable());
                jsonObject1.put("has_image", questionMaster.getHasImage());
                jsonObject1.put("image_mand_in_case_yes", questionMaster.getImage_mand_in_case_yes());
                jsonObject1.put("image_mand_in_case_no", questionMaster.getImage_mand_in_case_no());
                jsonObject1.put("is_mand", questionMaster.getIsImageMand());
                jsonObject1.put("comment_mand", questionMaster.getIsCommandMand());
                jsonObject1.put("has_comment", questionMaster.getHasComment());
                jsonObject1.put("comment_mand_in_case_yes", questionMaster.getComment_mand_in_case_yes());
                jsonObject1.put("comment_mand_in_case_no", questionMaster.getComment_mand_in_case_no());
                jsonObject1.put("status", questionMaster.getStatus());
                jsonObject1.put("commentMand", questionMaster.getIsCommandMand());
                jsonObject1.put("hasAdherence", questionMaster.getHasAdherence());
                jsonObject1.put("hasTargetDate", questionMaster.getHasTargetDate());
                jsonObject1.put("remark", questionMaster.getRemark());
                jsonObject1.put("serverCreated_by", questionMaster.getServerCreatedBy());
                jsonObject1.put("serverUpdated_by", questionMaster.getServerUpdatedBy());
                jsonObject1.put("serverCreated_date", questionMaster.getServerCreatedDate());
                jsonObject1.put("serverUpdated_date", questionMaster.getServerUpdatedDate());
                jsonObject1.put("created_date", questionMaster.getCreatedDate());
                jsonObject1.put("updated_date", questionMaster.getUpdatedDate());
                userauditquestionarray.put(jsonObject1);
            }

            // Manpower sections are built only when at least one category was flagged above;
            // otherwise 'manpower' is sent as an empty object.
            if (manpowerAuditCategory.size() != 0) {
                ManpowerAuditSummary manpowerAuditSummary = ManpowerAuditSummaryDB.getManpowerSummary(db, UserAuditMaster.getID());

                JSONObject manpowerAuditSummaryJObj = new JSONObject();
                // A null summary still produces an empty 'dss_manpower_audit_summary' object, so
                // the key is present either way.
                if (manpowerAuditSummary != null) {
                    manpowerAuditSummaryJObj.put("id", manpowerAuditSummary.getID());
                    manpowerAuditSummaryJObj.put("serverID", manpowerAuditSummary.getServerID());
                    manpowerAuditSummaryJObj.put("user_audit_id", manpowerAuditSummary.getUserAuditID());
                    manpowerAuditSummaryJObj.put("auditee__server_id", manpowerAuditSummary.getAuditeeID());
                    manpowerAuditSummaryJObj.put("avg_monthly_service_vol", manpowerAuditSummary.getAvgMonthlyServiceVolume());
                    manpowerAuditSummaryJObj.put("avg_daily_service_vol", manpowerAuditSummary.getAvgDailyServiceVolume());
                    manpowerAuditSummaryJObj.put("avg_daily_pdi_vol", manpowerAuditSummary.getAvgDailyPDIVolume());
                    manpowerAuditSummaryJObj.put("avg_monthly_pdi_vol", manpowerAuditSummary.getAvgMonthlyPDIVolume());
                    manpowerAuditSummaryJObj.put("weightage", manpowerAuditSummary.getTotalScore());
                    manpowerAuditSummaryJObj.put("total_score", manpowerAuditSummary.getWeightage());
                    manpowerAuditSummaryJObj.put("is_submit", manpowerAuditSummary.getIsSubmit());
                    manpowerAuditSummaryJObj.put("no_of_asd", manpowerAuditSummary.getNoOfAsd());
                    manpowerAuditSummaryJObj.put("serverUpdated_by", manpowerAuditSummary.getServerCreatedDate());
                    manpowerAuditSummaryJObj.put("serverUpdated_date", manpowerAuditSummary.getServerUpdatedDate());
                    manpowerAuditSummaryJObj.put("created_by", manpowerAuditSummary.getCreatedBy());
                    manpowerAuditSummaryJObj.put("created_date", manpowerAuditSummary.getCreatedDate());
                    manpowerAuditSummaryJObj.put("updated_by", manpowerAuditSummary.getUpdatedBy());
                    manpowerAuditSummaryJObj.put("updated_date", manpowerAuditSummary.getUpdatedDate());
                }

                manpowerJsonObject.put("dss_manpower_audit_summary", manpowerAuditSummaryJObj);

                ArrayList<ManpowerAuditDetails> manpowerAuditDetailsArrayList = ManpowerAuditDetailsDB.getAllManpowerDetails(db, UserAuditMaster.getID());
                JSONArray manpowerAuditDetailsArray = new JSONArray();
                // From here on every list is null-checked, so a null or empty table gives an empty
                // array instead of aborting the body.
                if (manpowerAuditDetailsArrayList != null && manpowerAuditDetailsArrayList.size() != 0) {
                    for (ManpowerAuditDetails auditDetails : manpowerAuditDetailsArrayList) {
                        JSONObject manpowerAuditDetailsJObj = new JSONObject();
                        manpowerAuditDetailsJObj.put("id", auditDetails.getID());
                        manpowerAuditDetailsJObj.put("serverID", auditDetails.getServerID());
                        manpowerAuditDetailsJObj.put("user_audit_id", auditDetails.getUserAuditID());
                        manpowerAuditDetailsJObj.put("auditee__server_id", auditDetails.getAuditeeServerID());
                        manpowerAuditDetailsJObj.put("emp_id", auditDetails.getEmpID());
                        manpowerAuditDetailsJObj.put("job_role_id", auditDetails.getRoleID());
                        manpowerAuditDetailsJObj.put("no_of_available", auditDetails.getNoOfAvailable());
                        manpowerAuditDetailsJObj.put("total_score", auditDetails.getTotalScore());
                        manpowerAuditDetailsJObj.put("total_weightage", auditDetails.getTotalWeightage());
                        manpowerAuditDetailsJObj.put("availability_score", auditDetails.getAvailabilityScore());
                        manpowerAuditDetailsJObj.put("availability_weightage", auditDetails.getAvailabilityWieghtage());
                        manpowerAuditDetailsJObj.put("parameter_score", auditDetails.getParameterScore());
                        manpowerAuditDetailsJObj.put("parameter_weightage", auditDetails.getParameterWieghtage());
                        manpowerAuditDetailsJObj.put("training_score", auditDetails.getTrainingScore());
                        manpowerAuditDetailsJObj.put("training_weightage", auditDetails.getTrainingWieghtage());
                        manpowerAuditDetailsJObj.put("experience_score", auditDetails.getExperienceScore());
                        manpowerAuditDetailsJObj.put("experience_weightage", auditDetails.getExperienceWieghtage());
                        manpowerAuditDetailsJObj.put("manpower_required_remark", auditDetails.getManpowerRequiredRemark());
                        manpowerAuditDetailsJObj.put("serverCreated_by", auditDetails.getServerCreatedBy());
                        manpowerAuditDetailsJObj.put("serverUpdated_by", auditDetails.getServerCreatedDate());
                        manpowerAuditDetailsJObj.put("serverUpdated_date", auditDetails.getServerUpdatedDate());
                        manpowerAuditDetailsJObj.put("created_by", auditDetails.getCreatedBy());
                        manpowerAuditDetailsJObj.put("created_date", auditDetails.getCreatedDate());
                        manpowerAuditDetailsJObj.put("updated_by", auditDetails.getUpdatedBy());
                        manpowerAuditDetailsJObj.put("updated_date", auditDetails.getUpdatedDate());
                        manpowerAuditDetailsArray.put(manpowerAuditDetailsJObj);
                    }

                }
                manpowerJsonObject.put("dss_manpower_audit_details", manpowerAuditDetailsArray);

                // The index m is not used inside: each pass reads the same tables by the same
                // audit id and puts them under the same keys, replacing the previous pass, so N
                // flagged categories give the same object as one while reading the tables N times.
                for (int m = 0; m < manpowerAuditCategory.size(); m++) {

                    // Job roles, parameters, trainings and experiences follow, each read by the
                    // audit id and each sent as [] when the helper returns null or no rows.
                    ArrayList<UserAuditManpowerJobRoleMaster> userAuditManpowerJobRoleList = UserAuditManpowerJobRoleMasterDB.getUserAuditJobRoles(db, UserAuditMaster.getID());
                    JSONArray userAuditManpowerJobRoleArray = new JSONArray();
                    if (userAuditManpowerJobRoleList != null && userAuditManpowerJobRoleList.size() != 0) {
                        for (UserAuditManpowerJobRoleMaster role : userAuditManpowerJobRoleList) {
                            JSONObject jsonObject4 = new JSONObject();
                            jsonObject4.put("id", role.getID());
                            jsonObject4.put("serverID", role.getServerID());
                            jsonObject4.put("user_audit_id", role.getUserAuditID());
                            jsonObject4.put("job_role_name", role.getJobRoleName());
                            jsonObject4.put("field_name", role.getFieldName());
                            jsonObject4.put("parent_job_role_id", role.getParentJobRoleID());
                            jsonObject4.put("description", role.getDescription());
                            jsonObject4.put("max_availability_score", role.getMaxAvailablitiyScore());
                            jsonObject4.put("max_score", role.getMaxScore());
                            jsonObject4.put("status", role.getStatus());
                            jsonObject4.put("serverCreated_by", role.getServerCreatedBy());
                            jsonObject4.put("serverUpdated_by", role.getServerCreatedDate());
                            jsonObject4.put("serverUpdated_date", role.getServerUpdatedDate());
                            jsonObject4.put("created_by", role.getCreatedBy());
                            jsonObject4.put("created_date", role.getCreatedDate());
                            jsonObject4.put("updated_by", role.getUpdatedBy());
                            jsonObject4.put("updated_date", role.getUpdatedDate());
                            userAuditManpowerJobRoleArray.put(jsonObject4);
                        }

                    }
                    manpowerJsonObject.put("dss_user_audit_manpower_job_role_master", userAuditManpowerJobRoleArray);

                    ArrayList<UserAuditParameterMaster> userAuditParameterMasterList = UserAuditParamMasterDB.getAllUserAuditParameters(db, UserAuditMaster.getID());
                    JSONArray userAuditParameterMasterArray = new JSONArray();
                    if (userAuditParameterMasterList != null && userAuditParameterMasterList.size() != 0) {
                        for (UserAuditParameterMaster parameterMaster : userAuditParameterMasterList) {
                            JSONObject jsonObject5 = new JSONObject();
                            jsonObject5.put("id", parameterMaster.getID());
                            jsonObject5.put("serverID", parameterMaster.getServerID());
                            jsonObject5.put("user_audit_id", parameterMaster.getUserAuditID());
                            jsonObject5.put("parameter_id", parameterMaster.getParameterID());
                            jsonObject5.put("parameter_title", parameterMaster.getParameterTitle());
                            jsonObject5.put("status", parameterMaster.getStatus());
                            jsonObject5.put("serverCreated_by", parameterMaster.getServerCreatedBy());
                            jsonObject5.put("serverUpdated_by", parameterMaster.getServerCreatedDate());
                            jsonObject5.put("serverUpdated_date", parameterMaster.getServerUpdatedDate());
                            jsonObject5.put("created_by", parameterMaster.getCreatedBy());
                            jsonObject5.put("created_date", parameterMaster.getCreatedDate());
                            jsonObject5.put("updated_by", parameterMaster.getUpdatedBy());
                            jsonObject5.put("updated_date", parameterMaster.getUpdatedDate());
                            userAuditParameterMasterArray.put(jsonObject5);
                        }

                    }

                    manpowerJsonObject.put("dss_user_audit_parameter_master", userAuditParameterMasterArray);

                    ArrayList<UserAuditManpowerTrainingMaster> userAuditManpowerTrainingMasterList = UserAuditManpowerTrainingMasterDB.getAllTraining(db, UserAuditMaster.getID());
                    JSONArray userAuditManpowerTrainingMasterArray = new JSONArray();
                    if (userAuditManpowerTrainingMasterList != null && userAuditManpowerTrainingMasterList.size() != 0) {
                        for (UserAuditManpowerTrainingMaster trainingMaster : userAuditManpowerTrainingMasterList) {
                            JSONObject jsonObject6 = new JSONObject();
                            jsonObject6.put("id", trainingMaster.getID());
                            jsonObject6.put("serverID", trainingMaster.getServerID());
                            jsonObject6.put("user_audit_id", trainingMaster.getUserAuditID());
                            jsonObject6.put("training_id", trainingMaster.getTrainingID());
                            jsonObject6.put("training_name", trainingMaster.getTrainingName());
                            jsonObject6.put("status", trainingMaster.getStatus());
                            jsonObject6.put("serverCreated_by", trainingMaster.getServerCreatedBy());
                            jsonObject6.put("serverUpdated_by", trainingMaster.getServerCreatedDate());
                            jsonObject6.put("serverUpdated_date", trainingMaster.getServerUpdatedDate());
                            jsonObject6.put("created_by", trainingMaster.getCreatedBy());
                            jsonObject6.put("created_date", trainingMaster.getCreatedDate());
                            jsonObject6.put("updated_by", trainingMaster.getUpdatedBy());
                            jsonObject6.put("updated_date", trainingMaster.getUpdatedDate());
                            userAuditManpowerTrainingMasterArray.put(jsonObject6);
                        }
                    }

                    manpowerJsonObject.put("dss_user_audit_training_master", userAuditManpowerTrainingMasterArray);

                    ArrayList<UserAuditManpowerExperienceMaster> userAuditManpowerExpierenceMasterList = UserAuditManpowerExperienceMasterDB.getUserAuditExpierence(db, UserAuditMaster.getID());
                    JSONArray userAuditManpowerExpierenceMasterArray = new JSONArray();
                    if (userAuditManpowerExpierenceMasterList != null && userAuditManpowerExpierenceMasterList.size() != 0) {
                        for (UserAuditManpowerExperienceMaster experienceMaster : userAuditManpowerExpierenceMasterList) {
                            JSONObject jsonObject7 = new JSONObject();
                            jsonObject7.put("id", experienceMaster.getID());
                            jsonObject7.put("serverID", experienceMaster.getServerID());
                            jsonObject7.put("user_audit_id", experienceMaster.getUserAuditID());
                            jsonObject7.put("experience_id", experienceMaster.getExperienceID());
                            jsonObject7.put("title", experienceMaster.getTitle());
                            jsonObject7.put("status", experienceMaster.getStatus());
                            jsonObject7.put("serverCreated_by", experienceMaster.getServerCreatedBy());
                            jsonObject7.put("serverUpdated_by", experienceMaster.getServerCreatedDate());
                            jsonObject7.put("serverUpdated_date", experienceMaster.getServerUpdatedDate());
                            jsonObject7.put("created_by", experienceMaster.getCreatedBy());
                            jsonObject7.put("created_date", experienceMaster.getCreatedDate());
                            jsonObject7.put("updated_by", experienceMaster.getUpdatedBy());
                            jsonObject7.put("updated_date", experienceMaster.getUpdatedDate());
                            userAuditManpowerExpierenceMasterArray.put(jsonObject7);
                        }
                    }
                    manpowerJsonObject.put("dss_user_audit_experience_master", userAuditManpowerExpierenceMasterArray);

                    ArrayList<UserAuditJobRoleAvailibility> userAuditJobRoleAvailibilityList = UserAuditJobRoleAvailDB.getAllJobRoleAvailablitiy(db, UserAuditMaster.getID());
                    JSONArray userAuditJobRoleAvailibilityArray = new JSONArray();
                    if (userAuditJobRoleAvailibilityList != null && userAuditJobRoleAvailibilityList.size() != 0) {
                        for (UserAuditJobRoleAvailibility roleAvailibility : userAuditJobRoleAvailibilityList) {
                            JSONObject jsonObject8 = new JSONObject();
                            jsonObject8.put("id", roleAvailibility.getID());
                            jsonObject8.put("serverID", roleAvailibility.getServerID());
                            jsonObject8.put("user_audit_id", roleAvailibility.getUserAuditID());
                            jsonObject8.put("job_role_id", roleAvailibility.getJobRoleID());
                            jsonObject8.put("employee_id", roleAvailibility.getEmployeeID());
                            jsonObject8.put("experience_id", roleAvailibility.getExperienceID());
                            jsonObject8.put("experience_value", roleAvailibility.getExperienceValue());
                            userAuditJobRoleAvailibilityArray.put(jsonObject8);
                        }

                    }
                    manpowerJsonObject.put("dss_user_audit_job_role_availability", userAuditJobRoleAvailibilityArray);

                    ArrayList<UserAuditJobRoleParameterMap> userAuditJobRoleParameterMapList = UserAuditJobRoleParamDB.getAllParameters(db, UserAuditMaster.getID());
                    JSONArray userAuditJobRoleParameterMapArray = new JSONArray();
                    if (userAuditJobRoleParameterMapList != null && userAuditJobRoleParameterMapList.size() != 0) {
                        for (UserAuditJobRoleParameterMap parameterMap : userAuditJobRoleParameterMapList) {
                            JSONObject jsonObject9 = new JSONObject();
                            jsonObject9.put("id", parameterMap.getID());
                            jsonObject9.put("serverID", parameterMap.getServerID());
                            jsonObject9.put("user_audit_id", parameterMap.getUserAuditID());
                            jsonObject9.put("job_role_id", parameterMap.getJobRoleID());
                            jsonObject9.put("parameter_id", parameterMap.getParameterID());
                            jsonObject9.put("good_score", parameterMap.getGoodScore());
                            jsonObject9.put("can_be_improved_score", parameterMap.getCanBeImprovedScore());
                            jsonObject9.put("not_satisfactory_score", parameterMap.getNotSatisfactoryScore());
                            userAuditJobRoleParameterMapArray.put(jsonObject9);
                        }

                    }

                    manpowerJsonObject.put("dss_user_audit_job_role_parameter_map", userAuditJobRoleParameterMapArray);

                    ArrayList<UserAuditManpowerJobRoleTrainingMap> userAuditJobRoleTrainingMapList = UserAuditManPowerJobRoleTrainingMapDB.getAllJobTrainingMap(db, UserAuditMaster.getID());
                    JSONArray userAuditJobRoleTrainingMapArray = new JSONArray();
                    if (userAuditJobRoleTrainingMapList != null && userAuditJobRoleTrainingMapList.size() != 0) {
                        for (UserAuditManpowerJobRoleTrainingMap trainingMap : userAuditJobRoleTrainingMapList) {
                            JSONObject jsonObject10 = new JSONObject();
                            jsonObject10.put("id", trainingMap.getID());
                            jsonObject10.put("serverID", trainingMap.getServerID());
                            jsonObject10.put("user_audit_id", trainingMap.getUserAuditID());
                            jsonObject10.put("job_role_id", trainingMap.getRoleID());
                            jsonObject10.put("training_id", trainingMap.getTrainingID());
                            jsonObject10.put("weightage", trainingMap.getWieghtage());
                            userAuditJobRoleTrainingMapArray.put(jsonObject10);
                        }

                    }
                    manpowerJsonObject.put("dss_user_audit_job_role_training_map", userAuditJobRoleTrainingMapArray);

                    ArrayList<UserAuditManpowerJobRoleExperienceMap> userAuditJobRoleExperienceMapList = UserAuditManpowerJobRoleExperienceMapDB.getAllJobRoleExpMap(db, UserAuditMaster.getID());
                    JSONArray userAuditJobRoleExperienceMapArray = new JSONArray();
                    if (userAuditJobRoleExperienceMapList != null && userAuditJobRoleExperienceMapList.size() != 0) {
                        for (UserAuditManpowerJobRoleExperienceMap roleExperienceMap : userAuditJobRoleExperienceMapList) {
                            JSONObject jsonObject11 = new JSONObject();
                            jsonObject11.put("id", roleExperienceMap.getID());
                            jsonObject11.put("serverID", roleExperienceMap.getServerID());
                            jsonObject11.put("user_audit_id", roleExperienceMap.getUserAuditID());
                            jsonObject11.put("job_role_id", roleExperienceMap.getJobRoleID());
                            jsonObject11.put("experience_id", roleExperienceMap.getExperienceID());
                            jsonObject11.put("weightage", roleExperienceMap.getWeightage());
                            userAuditJobRoleExperienceMapArray.put(jsonObject11);
                        }

                    }
                    manpowerJsonObject.put("dss_user_audit_job_role_experience_map", userAuditJobRoleExperienceMapArray);

                    ArrayList<UserAuditManpowerEmpParamterMap> userAuditManpowerEmpParamterMapList = UserAuditManpowerEmpParamMapDB.getAllEmpParameters(db, UserAuditMaster.getID());
                    JSONArray userAuditManpowerEmpParamterMapArray = new JSONArray();
                    if (userAuditManpowerEmpParamterMapList != null && userAuditManpowerEmpParamterMapList.size() != 0) {
                        for (UserAuditManpowerEmpParamterMap paramterMap : userAuditManpowerEmpParamterMapList) {
                            JSONObject jsonObject12 = new JSONObject();
                            jsonObject12.put("id", paramterMap.getID());
                            jsonObject12.put("serverID", paramterMap.getServerID());
                            jsonObject12.put("user_audit_id", paramterMap.getUserAuditID());
                            jsonObject12.put("job_role_id", paramterMap.getJobRoleID());
                            jsonObject12.put("employee_id", paramterMap.getEmpID());
                            jsonObject12.put("parameter_id", paramterMap.getParameterID());
                            jsonObject12.put("score_value", paramterMap.getScoreValue());
                            jsonObject12.put("score", paramterMap.getScore());
                            userAuditManpowerEmpParamterMapArray.put(jsonObject12);
                        }

                    }
                    manpowerJsonObject.put("dss_user_audit_job_role_emp_parameter_mapping", userAuditManpowerEmpParamterMapArray);

                    ArrayList<UserAuditManpowerEmpTrainingMap> userAuditManpowerEmpTrainingMapList =
                            UserAuditManpowerEmpTrainingMapDB.getAllJobTrainingMap(db, UserAuditMaster.getID());
                    JSONArray userAuditManpowerEmpTrainingMapArray = new JSONArray();
                    if (userAuditManpowerEmpTrainingMapList != null && userAuditManpowerEmpTrainingMapList.size() != 0) {
                        for (UserAuditManpowerEmpTrainingMap trainingMap : userAuditManpowerEmpTrainingMapList) {
                            JSONObject jsonObject13 = new JSONObject();
                            jsonObject13.put("id", trainingMap.getID());
                            jsonObject13.put("serverID", trainingMap.getServerID());
                            jsonObject13.put("user_audit_id", trainingMap.getUserAuditID());
                            jsonObject13.put("job_role_id", trainingMap.getJobRoleID());
                            jsonObject13.put("employee_id", trainingMap.getEmpID());
                            jsonObject13.put("training_id", trainingMap.getTrainingID());
                            jsonObject13.put("training_value", trainingMap.getTrainingValue());
                            jsonObject13.put("training_date", trainingMap.getTrainingDate());
                            jsonObject13.put("weightage", trainingMap.getWeightage());
                            userAuditManpowerEmpTrainingMapArray.put(jsonObject13);
                        }

                    }
                    manpowerJsonObject.put("dss_user_audit_job_role_emp_training_mapping", userAuditManpowerEmpTrainingMapArray);

                    // Dealer employees are looked up by the auditee server id, not by the audit id
                    // used for the tables above.
                    ArrayList<ManpowerDealerEmployeeMaster> manpowerDealerEmployeeMasterList = ManpowerDealerEmployeeMasterDB.getUserAuditDealerEmployee(db, UserAuditMaster.getAuditeeServerID());
                    JSONArray manpowerDealerEmployeeMasterArray = new JSONArray();
                    if (manpowerDealerEmployeeMasterList != null && manpowerDealerEmployeeMasterList.size() != 0) {
                        for (ManpowerDealerEmployeeMaster dealerEmployeeMaster : manpowerDealerEmployeeMasterList) {
                            JSONObject jsonObject14 = new JSONObject();
                            jsonObject14.put("id", dealerEmployeeMaster.getID());
                            jsonObject14.put("serverID", dealerEmployeeMaster.getServerID());
                            jsonObject14.put("dealer_id", dealerEmployeeMaster.getDealerServerID());
                            jsonObject14.put("experience_id", dealerEmployeeMaster.getExperienceID());
                            jsonObject14.put("emp_name", dealerEmployeeMaster.getName());
                            jsonObject14.put("designation", dealerEmployeeMaster.getDesignation());
                            jsonObject14.put("qualification", dealerEmployeeMaster.getQualification());
                            jsonObject14.put("dob", dealerEmployeeMaster.getDateOfBirth());
                            jsonObject14.put("working_status", dealerEmployeeMaster.getWorkingStatus());
                            jsonObject14.put("basic_training", dealerEmployeeMaster.getBasicTraining());
                            jsonObject14.put("engine_expert_training", dealerEmployeeMaster.getEngineExpertTraining());
                            jsonObject14.put("electrical_expert_training", dealerEmployeeMaster.getElectricalExpertTraining());
                            jsonObject14.put("remarks", dealerEmployeeMaster.getRemarks());
                            jsonObject14.put("status", dealerEmployeeMaster.getStatus());
                            jsonObject14.put("serverCreated_by", dealerEmployeeMaster.getServerCreatedBy());
                            jsonObject14.put("serverUpdated_by", dealerEmployeeMaster.getServerCreatedDate());
                            jsonObject14.put("serverUpdated_date", dealerEmployeeMaster.getServerUpdatedDate());
                            jsonObject14.put("created_by", dealerEmployeeMaster.getCreatedBy());
                            jsonObject14.put("created_date", dealerEmployeeMaster.getCreatedDate());
                            jsonObject14.put("updated_by", dealerEmployeeMaster.getUpdatedBy());
                            jsonObject14.put("updated_date", dealerEmployeeMaster.getUpdatedDate());
                            manpowerDealerEmployeeMasterArray.put(jsonObject14);
                        }
                    }
                    manpowerJsonObject.put("dss_manpower_dealer_emp_master", manpowerDealerEmployeeMasterArray);

                    // These two queries take no audit or auditee argument, so their rows are not
                    // chosen by this audit's id.
                    ArrayList<ManpowerEmpParameterMap> manpowerEmpParameterMapList = ManpowerEmpParamMapDB.getAllParameters(db);
                    JSONArray manpowerEmpParameterMapArray = new JSONArray();
                    if (manpowerEmpParameterMapList != null && manpowerEmpParameterMapList.size() != 0) {
                        for (ManpowerEmpParameterMap parameterMap : manpowerEmpParameterMapList) {
                            JSONObject jsonObject15 = new JSONObject();
                            jsonObject15.put("id", parameterMap.getID());
                            jsonObject15.put("serverID", parameterMap.getServerID());
                            jsonObject15.put("emp_id", parameterMap.getEmpID());
                            jsonObject15.put("parameter_id", parameterMap.getParameterID());
                            jsonObject15.put("score", parameterMap.getScore());
                            jsonObject15.put("score_value", parameterMap.getScoreValue());
                            manpowerEmpParameterMapArray.put(jsonObject15);
                        }

                    }
                    manpowerJsonObject.put("dss_manpower_emp_parameter_map", manpowerEmpParameterMapArray);

                    ArrayList<ManpowerEmpTrainingMap> manpowerEmpTrainingMapList = ManpowerEmpTrainingMapDB.getAllTraining(db);
                    JSONArray manpowerEmpTrainingMapArray = new JSONArray();
                    if (manpowerEmpTrainingMapList != null && manpowerEmpTrainingMapList.size() != 0) {
                        for (ManpowerEmpTrainingMap trainingMap : manpowerEmpTrainingMapList) {
                            JSONObject jsonObject16 = new JSONObject();
                            jsonObject16.put("id", trainingMap.getID());
                            jsonObject16.put("serverID", trainingMap.getServerID());
                            jsonObject16.put("emp_id", trainingMap.getEmpID());
                            jsonObject16.put("training_id", trainingMap.getTrainingID());
                            jsonObject16.put("training_date", trainingMap.getTrainingDate());
                            jsonObject16.put("training_value", trainingMap.getTrainingValue());
                            manpowerEmpTrainingMapArray.put(jsonObject16);
                        }

                    }
                    manpowerJsonObject.put("dss_manpower_emp_training_map", manpowerEmpTrainingMapArray);
                }
            }

            // All arrays are attached in one block at the end, so a failure earlier in the method
            // leaves none of them in the returned body.
            jsonObject.put("dss_user_audit_topic_field_map", tfiedArray);
            jsonObject.put("dss_user_audit_Topic_map", topicarray);
            jsonObject.put("dss_user_audit_category_map", categoryarray);
            jsonObject.put("dss_user_audit_question_field_map", fiedArray);
            jsonObject.put("dss_user_audit_question_topic_map", queationArray);
            jsonObject.put("dss_user_audit_question_master", userauditquestionarray);
            jsonObject.put("manpower", manpowerJsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Turns a question's comma-separated attachment field into file names. Null or '' gives an
     * empty list; 'a.jpg' gives ['a.jpg']; 'a.jpg,b.jpg' gives ['a.jpg', 'b.jpg']; 'a.jpg, b.jpg'
     * keeps the space in ' b.jpg'; split drops trailing empty parts, so 'a.jpg,' gives ['a.jpg'].
     * It never returns null.
     */
    public List<String> getImagePathListV2(V2UserAuditQuestionMaster V2UserAuditQuestionMaster) {
        List<String> values = new ArrayList<>();
        String imageId = V2UserAuditQuestionMaster.getAttachment();
        if (!TextUtils.isEmpty(imageId)) {
            if (imageId.contains(",")) {
                // Arrays.asList returns a fixed-size list, so add or remove on the result throws
                // UnsupportedOperationException in this branch but not in the single-name branch;
                // the callers here only read it.
                values = Arrays.asList(imageId.split(","));
            } else {
                values.add(imageId);
            }
        }
        return values;
    }

    /**
     * Same splitting rules as getImagePathListV2, for the older question-topic rows attached by
     * sendUserAuditData; never returns null, since values starts as an empty list.
     */
    public List<String> getImagePathList(UserAuditQuestionTopicMap UserAuditQuestionTopicMap) {
        List<String> values = new ArrayList<>();
        String imageId = UserAuditQuestionTopicMap.getAttachment();
        if (!TextUtils.isEmpty(imageId)) {
            if (imageId.contains(",")) {
                values = Arrays.asList(imageId.split(","));
            } else {
                values.add(imageId);
            }
        }
        return values;
    }

    /**
     * Same rules for V2 topic-map rows; it never returns null, since values starts as an empty
     * list, and a comma in the field yields a fixed-size list.
     */
    public List<String> getImagePathList(V2_New_User_Audit_Question_Topic_Map questionTopicMap) {
        List<String> values = new ArrayList<>();
        String imageId = questionTopicMap.getAttachment();
        if (!TextUtils.isEmpty(imageId)) {
            if (imageId.contains(",")) {
                values = Arrays.asList(imageId.split(","));
            } else {
                values.add(imageId);
            }
        }
        return values;
    }

    /**
     * Same splitting rules for option question-topic rows; the comma branch again returns a
     * fixed-size list that must not be added to.
     */
    public List<String> getOptionImagePathList(UserAuditOptionQuestionTopicMap UserAuditoptionQuestionTopicMap) {
        List<String> values = new ArrayList<>();
        String imageId = UserAuditoptionQuestionTopicMap.getAttachment();
        if (!TextUtils.isEmpty(imageId)) {
            if (imageId.contains(",")) {
                values = Arrays.asList(imageId.split(","));
            } else {
                values.add(imageId);
            }
        }
        return values;
    }


    /**
     * True only when the whole input matches the regex, ignoring case. For regex '[a-z]+\\d',
     * 'Abc1' matches, while 'abc1x' does not, because matches() needs the full string. An invalid
     * regex throws PatternSyntaxException, and the pattern is compiled anew on every call.
     */
    public boolean isPasswordMatching(String regex, String passwordInput) {
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(passwordInput);
        return matcher.matches();
    }

    /**
     * Runs the base class's back handling first, then finishes this activity explicitly. Nothing
     * here cancels the background task or the requests; the dialog helpers check isFinishing
     * before showing anything.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Success-style dialog closed with an animation; like the other helpers here it shows nothing
     * once the activity is finishing.
     */
    public void showSuccessMessage(String message) {
        if (!((Activity) mContext).isFinishing()) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setTitleText(message)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }).show();
        }
    }

    /**
     * Neutral dialog used for 'Audit Not Available', both from onClick and from onPostExecute.
     */
    public void showInfoMessage(String message) {
        if (!((Activity) mContext).isFinishing()) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE);
            sweetAlertDialog.setTitleText(message)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }).show();
        }
    }

    /**
     * Warning dialog used for the missing-connection message; unlike the sync dialogs it keeps the
     * default window width.
     */
    public void showWarningMessage(String message) {
        if (!((Activity) mContext).isFinishing()) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialog.setTitleText(message)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }).show();
        }
    }
}
