package com.zentedex.service.activities;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.appmsg.AppMsg;
import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.SyncMasterPreference;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.RootUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that downloads master data from the sync host. It shows the outcome in two status rows,
 * imgCatSync and imgTopicSync, and the sync can start by itself from onCreate or from the continue
 * button.
 */
public class SyncActivityFinal extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.txtCatStatus)
    TextView imgCatSync;
    @BindView(R.id.txtTopicStatus)
    TextView imgTopicSync;

    @BindView(R.id.lblLastCatSynced)
    TextView lblCatSync;
    @BindView(R.id.lblLastTopicSynced)
    TextView lbltopicSync;

    @BindView(R.id.btnContinue)
    Button btnContinue;
    RecordUser user;
    Context mContext;
    DBHelper db;
    HttpVolleyRequest volleyRequest;
    boolean isUpdate = false;
    boolean isBackPressEnabled = false;

    /**
     * Order matters here. Views must be bound before init() uses them, and init() must load the
     * user before the OTP check reads it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked so a rotation does not recreate the activity. A rerun of onCreate
        // would start the sync again whenever the update flag is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_master_sync_final);
        mContext = this;
        db = DBHelper.getInstance(mContext);
        // Binding has to come after setContentView, because the annotated views are looked up in
        // that layout.
        ButterKnife.bind(this);
        volleyRequest = new HttpVolleyRequest();
        // When this stored flag is set, the sync starts on its own without waiting for the
        // continue button.
        isUpdate = SyncMasterPreference.getUpdateStatus(mContext);

        // init() is the only place user is assigned. It stays null if the stored record cannot be
        // read.
        init();

        // A positive OTP value opens the change-password dialog. The automatic sync below can
        // still start in the same pass.
        if (user.getOtp() > 0) {
            showDailogChangePassword();
        }
        if (isUpdate) {
            if (IOUtils.isInternetPresent(mContext)) {
                // Continue is disabled first so that a tap cannot start a second request chain
                // alongside this one.
                btnContinue.setEnabled(false);
                startSync();
            } else {
                // When offline, no request is sent and the continue button's state is not touched.
                AppMsg.makeText(this, "Please connect to internet", AppMsg.STYLE_ALERT).show();
            }
        }

        // This check runs after the sync may already have been started. finishAffinity closes this
        // activity and the activities below it in the same task.
        if (RootUtil.isDeviceRooted()) {
            AppMsg.makeText(this, "Can not open app on rooted device!!!", AppMsg.STYLE_ALERT).show();
            this.finishAffinity();

        }

    }

    /**
     * Fills both status rows and the timestamp labels from stored sync state, wires the click
     * listeners and loads the user record. It expects the views to be bound already.
     */
    public void init() {

        // TextUtils.isEmpty is true for null and for "", and in both cases the labels keep their
        // layout text. Both labels show the same stored timestamp.
        if (!TextUtils.isEmpty(SyncMasterPreference.getSyncTimeStamp(mContext))) {
            lblCatSync.setText("Last Synced : " + SyncMasterPreference.getSyncTimeStamp(mContext));
            lbltopicSync.setText("Last Synced  : " + SyncMasterPreference.getSyncTimeStamp(mContext));
        }

        // The category row reflects the audit sync flag, and the topic row reflects the dealer
        // sync flag.
        if (SyncMasterPreference.getIsAuditSync(mContext)) {
            setStatusSuccess(imgCatSync);
        } else {
            setStatusError(imgCatSync);
        }
        if (SyncMasterPreference.getIsDealerSync(mContext)) {
            setStatusSuccess(imgTopicSync);

        } else {
            setStatusError(imgTopicSync);
        }

        // The status rows are clickable only so that a tap on them reaches the default branch of
        // onClick, which re-enables continue.
        imgCatSync.setOnClickListener(this);
        imgTopicSync.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        // Any exception while reading the record is swallowed and leaves user null. Every request
        // method below dereferences user.
        try {
            user = UserPreference.getUserRecord(mContext);
        } catch (Exception e) {
            user = null;

        }

    }

    /**
     * Continue starts a sync when online. Any other registered view, meaning either status row,
     * only re-enables continue.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                if (IOUtils.isInternetPresent(mContext)) {
                    // Back press is enabled only by a manual start. The automatic start in
                    // onCreate leaves isBackPressEnabled false.
                    btnContinue.setEnabled(false);
                    isBackPressEnabled = true;
                    startSync();

                } else {
                    AppMsg.makeText(this, "Please connect to internet", AppMsg.STYLE_ALERT).show();
                }
                break;
            // This re-enables continue even while a sync is running, so a further tap can start
            // another chain.
            default:
                btnContinue.setEnabled(true);

        }

    }

    /**
     * Only the audit master request is sent from here. The category row is animated first so that
     * it shows activity while that request is in flight.
     */
    public void startSync() {
        //Start sync here

        startAnimation(imgCatSync);

        new JSONObject();
        getAuditMaster();

    }

    /**
     * Posts user_id and buid to auditMaster, and the response is handled by listenerAuditMaster. A
     * JSONException only prints its trace, so no request is sent and nothing else reports the
     * failure.
     */
    private void getAuditMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            // This local variable shadows the field with the same object. It is only handed to the
            // request.
            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/auditMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerAuditMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * This one and the following three vtwowebservicenew requests send both user_id and buid.
     */
    private void getV2QuestionMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/getVTwoQuestionMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerV2QuestionMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getV2AuditMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/getVTwoAuditMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerV2AuditMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getV2QuestionObservationMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/getVTwoQuestionObservationMap";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerV2QuestionObservationMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getV2AuditQuestionMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/getVTwoAuditQuestionMap";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerV2AuditQuestionMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * From here through the audit config request, each body carries only user_id with no buid.
     * Each request has its own listener, so a response is never handled by another step's code.
     */
    private void getV2NewTopicMaster() {
        JSONObject json = new JSONObject();
        try {
            // If the user record failed to load, this line throws before the try block can catch
            // anything, because the catch only handles JSONException.
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/topicMaster";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_V2_New_Topic_Master);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getV2NewCategoryMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/categoryMaster";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_V2_New_Category_MAster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getV2NewQuestionTopicMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/questionTopicMap";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_V2_New_Question_Topic_Map);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getV2NewAuditCategoryMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/auditCategoryMap";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_V2_New_Audit_Category_Map);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getV2NewNewQuestionMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/newquestionMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_V2_New_New_Question_Master);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getV2NewQuestionColumnValue() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/questionColumnMap";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_V2_New_Question_Column_Value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getV2NewOldQuetionMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/oldquestionMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_V2_New_Old_Question_Master);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getV2NewTopicFieldMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/vtwotopicFieldMap";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_V2_New_Topic_Field_Map);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getNewQuestionFieldMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/vtwoquestionFieldMap";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_New_Question_Field_Map);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getNewFieldMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/vtwofieldMaster";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_V2_New_Field_Master);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getNewCategoryColumnMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/vtwocategoryColumnMap";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_V2_New_Category_Column_Map);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getNewQuestionFormulaMapping() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/vtwoquestionformulamapping";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_V2_New_Question_Formula_Map);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getNewWarrantyTopicMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/warrantyTopicMaster";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_V2_New_Warranty_Topic_Master);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getNewWarrantyQuestionMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/warrantyQuestionMaster";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_V2_New_Warranty_Question_Master);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void getCrossAuditStatusMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/getVTwoCrossAuditStatus";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_V2_Cross_Audit_Status_Master);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getV2CrossAuditUserAccessTemporaryMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/getVTwoCrossAuditTemporaryMapping";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_V2_Cross_Audit_User_Access_Temporary_Map);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getV2AuditConfigMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            // The endpoint path is spelled exactly as the server expects ("getVTwonNew...").
            // Correcting it would point the request at a different path.
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/getVTwonNewDssAuditDeviationPercentage";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listener_V2_Audit_Config_Master);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * The user, role, location, job role, training, experience, dealer employee and qualification
     * requests all animate the topic row before sending. Each sends user_id and buid.
     */
    private void getUserMaster() {

        // The topic row is animated again on every request in this group, not only on the first
        // one.
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/getVTwoUserMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerUserMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getRoleMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            // This and the remaining requests use the older webservice path rather than
            // vtwowebservicenew, like auditMaster does.
            String URL = "https://sync-host.example/dss_service/webservice/roleMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerRoleMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getStateMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/stateMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerStateMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getCityMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/cityMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerCityMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getJobRoleMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            // The listener names follow the method names, so each of these requests maps
            // one-to-one onto a listener field.
            String URL = "https://sync-host.example/dss_service/webservice/getJobRoleMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerJobRoleMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getParameterMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/getParameterMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerParameterMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getTrainingMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/getTrainingMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerTrainingMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getJobRoleParameterMap() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/getJobRoleParameterMap";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerJobRoleParameterMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getJobRoleExperienceMap() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            // The path says "Exp" while the method and listener say "Experience", and both refer
            // to this same request.
            String URL = "https://sync-host.example/dss_service/webservice/getJobRoleExpMap";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerJobRoleExperienceMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getJobRoleTrainingMap() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/getJobRoleTrainingMap";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerJobRoleTrainingMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getExperienceMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/getExperienceMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerExperienceMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getDealerEmployeeMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/getDealerEmployeeMaster";
            // The listener is named listenerDealerEmpMaster rather than following the method name
            // exactly.
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerDealerEmpMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getQualificationMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/qualificationMaster";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, listenerQualificationMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
