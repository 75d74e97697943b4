/*
 * Pulls reference data from a web service into the local database in two stages and shows each
 * stage on its own status row. A sync starts when Continue is pressed, or when the screen opens
 * with the stored update flag set. startSync sends the first request, and from then on each step
 * is started by the onPostExecute of the previous step's AsyncTask. In each step a request method
 * posts user_id and buid, its MyListener checks the reply's status, and a task upserts the parsed
 * rows by server ID before the next request is issued. Any failure reported through a listener
 * stops the chain at that step and puts an error icon on the active row. A user with a positive
 * OTP is also shown a change-password dialog.
 */
package com.zentedex.service.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devspark.appmsg.AppMsg;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.AuditCategoryMapDB;
import com.zentedex.service.database.helpers.sales.AuditMasterDB;
import com.zentedex.service.database.helpers.sales.CategoryMasterDB;
import com.zentedex.service.database.helpers.sales.CityMasterDB;
import com.zentedex.service.database.helpers.sales.FieldMasterDB;
import com.zentedex.service.database.helpers.sales.QuestionFieldMapDB;
import com.zentedex.service.database.helpers.sales.QuestionMasterDB;
import com.zentedex.service.database.helpers.sales.QuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.RoleMasterDB;
import com.zentedex.service.database.helpers.sales.StateMasterDB;
import com.zentedex.service.database.helpers.sales.TopicFieldMapDB;
import com.zentedex.service.database.helpers.sales.TopicMasterDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.modal.sales.AuditCategoryMap;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.CategoryMaster;
import com.zentedex.service.modal.sales.CityMaster;
import com.zentedex.service.modal.sales.FieldMaster;
import com.zentedex.service.modal.sales.QuestionFieldMap;
import com.zentedex.service.modal.sales.QuestionMaster;
import com.zentedex.service.modal.sales.QuestionTopicMap;
import com.zentedex.service.modal.sales.RoleMaster;
import com.zentedex.service.modal.sales.StateMaster;
import com.zentedex.service.modal.sales.SyncMaster;
import com.zentedex.service.modal.sales.TopicFieldMap;
import com.zentedex.service.modal.sales.TopicMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.SyncMasterPreference;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.EncryptionUtils;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single screen for the master-data sync. It is its own click listener, so Continue and both
 * status rows arrive in onClick. The request listeners and store tasks are inner members that
 * reach its views, db and user directly.
 */
public class SyncActivityFinalEdited extends AppCompatActivity implements View.OnClickListener {

    /**
     * Continue starts the sync chain. It is disabled when a chain starts and enabled again by the
     * completion dialog, by most failure paths and by tapping a status row that has no animation
     * attached.
     */
    @BindView(R.id.btnContinue) Button btnContinue;
    /**
     * Status row for the first stage: categories, topics, questions, audits, the audit-category
     * and question-topic maps, fields, and the question-field and topic-field maps. Its right-hand
     * compound drawable shows the state, and the whole view rotates while that stage runs.
     */
    @BindView(R.id.txtCatStatus) TextView imgCatSync;
    /**
     * Status row for the second stage: users, roles, states and cities. It starts rotating only
     * after the first stage has finished and saved its state.
     */
    @BindView(R.id.txtTopicStatus) TextView imgTopicSync;

    /**
     * Label under the first row. It shows the single shared sync timestamp from preferences, so
     * init, onResume and the end of the first stage all rewrite it.
     */
    @BindView(R.id.lblLastCatSynced) TextView lblCatSync;
    /**
     * Label under the second row. It reads the same timestamp preference as the first label. The
     * second stage writes that preference again when it finishes, so after a full sync the two
     * labels can differ until init or onResume rewrites both from the stored value.
     */
    @BindView(R.id.lblLastTopicSynced) TextView lbltopicSync;

    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.txtTopic)
    TextView txtTopic;

    private static final String TAG = "SyncActivity";

    Drawable imgTick, imgError;

    /**
     * Set to this activity in onCreate before anything else uses it. The DB helper, preferences
     * and IOUtils all take it, and showSyncConfirmDialog casts it back to Activity to ask whether
     * it is finishing.
     */
    Context mContext;
    /**
     * Obtained once from DBHelper.getInstance and passed to every database helper call. Those
     * calls come both from the main thread (counts, max dates and truncations) and from the
     * background store tasks.
     */
    DBHelper db;
    UserPreference userPreference;
    /**
     * Holds the change-password dialog so that listenerChangePassword can dismiss it after the
     * server accepts the new password. It stays null unless onCreate opened that dialog.
     */
    Dialog dialog;

    /**
     * Loaded in init from UserPreference. Its user ID and buid go into every sync request body,
     * and its OTP decides whether onCreate shows the password dialog. It is set to null if loading
     * throws.
     */
    RecordUser user;
    /**
     * One request helper shared by all sync requests. Each request is issued from the previous
     * step's onPostExecute, so the sync requests run one after another. The password change builds
     * its own helper instead.
     */
    HttpVolleyRequest volleyRequest;

    SyncMaster catsync, topicSync, dealerSync, questionSync, auditSync;

    boolean disableEvent = false;
    int countCategoryRecord = 0;

    boolean isAuditMasterSynced = false;
    boolean isUserMasterSynced = false;

    String tableName = "";

    /**
     * Pending-update flag, read from preferences once in onCreate. When set, onCreate starts the
     * sync by itself, and init and onResume show a refresh icon on any row without a saved
     * success. The OK button in showSyncConfirmDialog clears the stored flag, but this field keeps
     * the value read at creation.
     */
    boolean isUpdate = false;
    boolean isFinished = false;
    boolean isInsert = false;

    /**
     * The layout must be set before ButterKnife.bind, which looks up the bound views in it.
     * isUpdate must be read before init, which uses it to pick the row icons. init also loads
     * user, which the OTP check and startSync both read.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking to portrait keeps rotation from recreating the activity while a sync chain and
        // its AsyncTasks hold references to this instance.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_master_sync_final_new);

        mContext = this;
        db = DBHelper.getInstance(mContext);
        ButterKnife.bind(this);

        volleyRequest = new HttpVolleyRequest();

        isUpdate = SyncMasterPreference.getUpdateStatus(mContext);


        init();


        // Only a positive OTP opens the password dialog, and listenerChangePassword stores 0 after
        // a successful change. A null user skips the check.
        if(user != null && user.getOtp() > 0) {
            showDailogChangePassword();
        }

        // With a pending update the sync starts without a tap, but only when a connection is
        // present. Otherwise an alert asks for one and the rows keep the icons init chose.
        if (isUpdate) {
            if (IOUtils.isInternetPresent(mContext)) {
                // Disabling Continue before the first request keeps a tap from launching a second
                // chain while this one runs.
                btnContinue.setEnabled(false);
                startSync();
            } else {
                AppMsg.makeText(this , "Please connect to internet" , AppMsg.STYLE_ALERT).show();
            }
        }

    }

    /**
     * Sets the labels and row icons from the saved sync state, attaches the click listeners and
     * loads the user record. onResume repeats the label and icon part.
     */
    public void init() {


        // With no stored timestamp the labels keep the text from the layout. Otherwise the same
        // stored value is written under both rows.
        if(!TextUtils.isEmpty(SyncMasterPreference.getSyncTimeStamp(mContext))) {
            lblCatSync.setText("Last Synced : " + SyncMasterPreference.getSyncTimeStamp(mContext));
            lbltopicSync.setText("Last Synced  : " + SyncMasterPreference.getSyncTimeStamp(mContext));
        }

        // Each row's icon follows the same order: a saved success comes first, then a pending
        // update shows the refresh icon, and anything else shows the error icon. For example, a
        // first launch with no saved state and no update flag shows the exclamation icon on both
        // rows. A launch with only the first stage saved and the flag set shows a check on the
        // first row and a refresh icon on the second.
        if (SyncMasterPreference.getIsAuditSync(mContext)) {
            setStatusSuccess(imgCatSync);
        } else if (isUpdate) {
            setStatusSync(imgCatSync);
        } else {
            setStatusError(imgCatSync);
        }
        // The second row reads the dealer sync state. storeCityMaster saves it once the user,
        // role, state and city tables have been stored.
        if (SyncMasterPreference.getIsDealerSync(mContext)) {
            setStatusSuccess(imgTopicSync);
        } else if (isUpdate) {
            setStatusSync(imgTopicSync);
        } else {
            setStatusError(imgTopicSync);
        }
        // The rows get this listener as well, so tapping one runs the default branch of onClick.
        imgCatSync.setOnClickListener(this);
        imgTopicSync.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        // An exception while reading the stored user is swallowed here and leaves user null. The
        // OTP check in onCreate tests for null before reading it.
        try {
            user = UserPreference.getUserRecord(mContext);
        } catch (Exception ex) {
            user = null;
        }

    }



    /**
     * Continue starts a sync when online. Any other registered view, which here means one of the
     * two status rows, only recomputes whether Continue should be enabled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnContinue:

                    // The connectivity check runs before the button is disabled, so without a
                    // connection the button stays enabled and only an alert is shown.
                    if (IOUtils.isInternetPresent(mContext)) {
                        btnContinue.setEnabled(false);
                        startSync();
                    } else {
                        AppMsg.makeText(this , "Please connect to internet" , AppMsg.STYLE_ALERT).show();
                    }


                break;

            default:
                // Continue is enabled only if neither row has an animation attached. stopAnimation
                // clears the animation, so after a failure a tap on either row enables Continue. A
                // tap while a row still holds its rotation disables it.
                btnContinue.setEnabled(imgCatSync.getAnimation() == null && imgTopicSync.getAnimation() == null);
                break;
        }

    }

    /**
     * Entry point of the chain: starts the first row's rotation and posts the category request.
     * From here each step is launched by the previous task's onPostExecute, ending in
     * storeCityMaster. With all six dated tables empty the chain makes 13 requests. With all six
     * already holding rows it makes 19, because each dated table then also gets an updated_date
     * pass.
     */
    public void startSync() {
        startAnimation(imgCatSync);
            JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("user_id", user.getUserID());
                requestObject.put("buid", user.getBuID());

                // created_date is sent only when local categories exist, and carries the newest
                // stored creation date. Its presence in the request is what later makes
                // storeCategoryMaster run the updated_date pass. An empty table sends neither key,
                // so the server is asked for the full list.
                if (CategoryMasterDB.getCategoryMasterCount(db) > 0) {
                    requestObject.put("created_date", CategoryMasterDB.getMaxCategorDate(db));
                }

                // The reply goes to listenerCatSync, which hands a SUCCESS reply and this request
                // body to storeCategoryMaster.
                volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/categoryMaster" , listenerCatSync);

            } catch (JSONException e) {
                btnContinue.setEnabled(true);
                stopAnimation(imgCatSync);
                setStatusError(imgCatSync);
                e.printStackTrace();
            }
    }

    /**
     * Second category pass, reached only from storeCategoryMaster when the first request carried
     * created_date. It asks for records changed after the newest stored update date and sends the
     * reply to listenerCatUpdate, whose task then moves on to topics.
     */
    private void getCategoryUpateMaster() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            // The table held rows when created_date was sent, and the store pass calls only add
            // and update helpers, so this normally includes updated_date.
            if(CategoryMasterDB.getCategoryMasterCount(db) > 0) {
                requestObject.put("updated_date", CategoryMasterDB.getMaxUpdatedCategoryDate(db));
            }
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/categoryMaster" , listenerCatUpdate);
        } catch (JSONException e) {
            btnContinue.setEnabled(true);
            e.printStackTrace();
        }
    }

    /**
     * Topic fetch, reached from either category task once categories are stored. Like the category
     * fetch, it adds created_date only when topics exist locally, and listenerTopicMaster passes a
     * SUCCESS reply to storeTopicMaster.
     */
    private void getTopicMaster() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            if(TopicMasterDB.getTopicMasterCount(db) > 0) {
                requestObject.put("created_date", TopicMasterDB.getMaxTopicCreatedDate(db));
            }
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/topicMaster" , listenerTopicMaster);
        } catch (JSONException e) {
            btnContinue.setEnabled(true);
            e.printStackTrace();
        }
    }

    /**
     * Topic updated_date pass, run only when the topic request carried created_date.
     * storeTopicMaster starts it, and updateTopicMaster continues with questions.
     */
    private void getTopicUpateMaster() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            if(TopicMasterDB.getTopicMasterCount(db) > 0) {
                requestObject.put("updated_date", TopicMasterDB.getMaxTopicUpdatedDate(db));
            }
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/topicMaster" , listenerTopicUpdate );
        } catch (JSONException e) {
            btnContinue.setEnabled(true);
            e.printStackTrace();
        }
    }

    /**
     * Question fetch, the third table of the first stage. The created_date key is added only for a
     * non-empty question table, and it later selects getQuestionUpateMaster over getAuditMaster.
     */
    private void getQuestionMaster() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            if(QuestionMasterDB.getQuestionMasterCount(db) > 0) {
                requestObject.put("created_date", QuestionMasterDB.getMaxCreatedDate(db));
            }
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/questionMaster" ,  listenerQuestionMaster);
        } catch (JSONException e) {
            btnContinue.setEnabled(true);
            e.printStackTrace();
        }
    }

    /**
     * Question updated_date pass. Its reply is upserted by updateQuestionMaster, which then goes
     * on to the audit fetch whatever the reply contained.
     */
    private void getQuestionUpateMaster() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            if(QuestionMasterDB.getQuestionMasterCount(db) > 0) {
                requestObject.put("updated_date", QuestionMasterDB.getMaxUpdatedDate(db));
            }
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/questionMaster" , listenerQuestionMasterUpdate );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Audit fetch, keyed by the newest audit creation date from AuditMasterDB. The same key test
     * in storeAuditMaster decides between getAuditUpateMaster and the audit-category map.
     */
    private void getAuditMaster() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            if(AuditMasterDB.getAuditMasterCount(db) > 0) {
                requestObject.put("created_date", AuditMasterDB.getMaxAuditDate(db));
            }
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/auditMaster" , listenerAuditMaster);
        } catch (JSONException e) {
            btnContinue.setEnabled(true);
            e.printStackTrace();
        }
    }

    /**
     * Audit updated_date pass, started only by storeAuditMaster after a created_date request.
     * updateAuditMaster then fetches the audit-category map.
     */
    private void getAuditUpateMaster() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            if(AuditMasterDB.getAuditMasterCount(db) > 0) {
                requestObject.put("updated_date", AuditMasterDB.getMaxUpdatedAuditDate(db));
            }
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/auditMaster" , listenerAuditUpdate );
        } catch (JSONException e) {
            btnContinue.setEnabled(true);
            e.printStackTrace();
        }
    }

    /**
     * The audit-category map request carries no date key, so the full map is requested on every
     * sync and upserted by server ID, with no update pass.
     */
    private void getAuditCategoryMap() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/auditCategoryMap" , listenerAuditMasterCategoryMap );
        } catch (JSONException e) {
            btnContinue.setEnabled(true);
            e.printStackTrace();
        }
    }

    /**
     * Question-topic map request, also without a date key. storeQuestionTopMap upserts the whole
     * reply and then starts the field fetch.
     */
    private void getQuestionTopMap() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/questionTopicMap" , listenerQuestionTopicMap );
        } catch (JSONException e) {
            btnContinue.setEnabled(true);
            e.printStackTrace();
        }
    }

    /**
     * Field fetch. Its date comes from FieldMasterDB.getMaxAuditDate. After storing, the same key
     * decides whether the field updated_date pass runs before the question-field map.
     */
    private void getFieldMaster() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            if(FieldMasterDB.getFieldMasterCount(db) > 0) {
                requestObject.put("created_date", FieldMasterDB.getMaxAuditDate(db));
            }
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/fieldMaster" , listenerFieldMaster);
        } catch (JSONException e) {
            btnContinue.setEnabled(true);
            e.printStackTrace();
        }
    }

    /**
     * Field updated_date pass. updateFieldMaster then truncates the question-field map and
     * requests it again.
     */
    private void getFieldMasterUpate() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            if(FieldMasterDB.getFieldMasterCount(db) > 0) {
                requestObject.put("updated_date", FieldMasterDB.getMaxUpdatedAuditDate(db));
            }
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/fieldMaster" , listenerFieldUpdate );
        } catch (JSONException e) {
            btnContinue.setEnabled(true);
            e.printStackTrace();
        }
    }

    /**
     * Question-field map request, sent right after QuestionFieldMapDB.trucate has emptied that
     * table. After storeQuestionFieldMap runs, the table holds only rows from this reply.
     */
    private void getQuestionFieldMap() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/questionFieldMap" , listenerQuestionFieldMap );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Topic-field map request, sent right after TopicFieldMapDB.trucate. Its task ends the first
     * stage.
     */
    private void getTopicFieldMap() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/topicFieldMap" , listenerTopicFieldMap );
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Opens the second stage. The first row has just been marked done, so the rotation moves to
     * the second row. The user table's count and newest date come from UserMasterDB and are used
     * the same way as for the other dated tables.
     */
    private void getUserMaster() {
        startAnimation(imgTopicSync);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            if(UserMasterDB.getAuditMasterCount(db) > 0) {
                requestObject.put("created_date", UserMasterDB.getMaxAuditDate(db));
            }
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/userMaster" , listenerUserMaster);
        } catch (JSONException e) {
            btnContinue.setEnabled(true);
            e.printStackTrace();
        }
    }

    /**
     * User updated_date pass, started only by storeUserMaster after a created_date request.
     * updateUserMaster then requests roles.
     */
    private void getUserMasterUpate() {
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            if(UserMasterDB.getAuditMasterCount(db) > 0) {
                requestObject.put("updated_date", UserMasterDB.getMaxUpdatedAuditDate(db));
            }
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/userMaster" , listenerUserUpdate );
        } catch (JSONException e) {
            btnContinue.setEnabled(true);
            e.printStackTrace();
        }
    }

    /**
     * Role request without a date key. Calling startAnimation on a row that is already rotating
     * replaces the running animation, so the rotation restarts from its first frame.
     */
    private void getRoleMaster() {
        startAnimation(imgTopicSync);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/roleMaster" , listenerRoleMaster);
        } catch (JSONException e) {
            btnContinue.setEnabled(true);
            e.printStackTrace();
        }
    }

    /**
     * State request. Like roles and cities it carries no date key, and its task upserts and moves
     * on.
     */
    private void getStateMaster() {
        startAnimation(imgTopicSync);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/stateMaster" , listenerStateMaster);
        } catch (JSONException e) {
            btnContinue.setEnabled(true);
            e.printStackTrace();
        }
    }

    /**
     * City request, the last fetch of the chain. storeCityMaster marks the second stage done and
     * opens the completion dialog.
     */
    private void getCityMaster() {
        startAnimation(imgTopicSync);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("user_id", user.getUserID());
            requestObject.put("buid", user.getBuID());
            volleyRequest.JsonObjectRequest(mContext, requestObject, "https://audit-service.example/dss_service/webservice/cityMaster" , listenerCityMaster);
        } catch (JSONException e) {
            btnContinue.setEnabled(true);
            e.printStackTrace();
        }
    }

    /**
     * Called only by storeCityMaster at the end of a full chain. It enables Continue again so the
     * user can sync once more, then shows a success dialog whose OK leads to the audit list.
     */
    private void showSyncConfirmDialog() {
        btnContinue.setEnabled(true);
        disableEvent = true;
        // Showing a dialog on an activity that is closing can fail with a window token error, so
        // the dialog is skipped in that case. Continue has already been enabled either way.
        if (!((Activity)mContext).isFinishing())
        {
            SweetAlertDialog dialog = new SweetAlertDialog(this,SweetAlertDialog.SUCCESS_TYPE);
            // The dialog window is widened to full screen width before it is shown.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setTitleText("Data Synced Successfully")
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            // Clearing the stored update flag stops the next onCreate from
                            // starting a sync by itself. This activity's isUpdate field is left as
                            // it was.
                            SyncMasterPreference.saveUpdateStatus(SyncActivityFinalEdited.this.mContext, false);
                            // The audit list is opened on top of this activity without finishing
                            // it.
                            startActivity(new Intent(SyncActivityFinalEdited.this ,AuditListActivity.class));
                        }
                    })
                    .show();
        }

    }

    /**
     * Clears all compound drawables and puts a white 32dp check-circle icon in the right slot.
     * setStatusError and setStatusSync follow the same steps with other icons.
     */
    public void setStatusSuccess(TextView txtView) {
        txtView.setCompoundDrawables(null, null, null, null);
        txtView.setCompoundDrawables(null, null, new IconicsDrawable(this)
                .icon(FontAwesome.Icon.faw_check_circle)
                .color(getResources().getColor(R.color.white))
                .sizeDp(32), null);
    }

    /**
     * Same steps as setStatusSuccess, with an exclamation-circle icon. Setting a drawable does not
     * stop a rotation, so callers stop it first.
     */
    public void setStatusError(TextView txtView) {
        txtView.setCompoundDrawables(null, null, null, null);
        txtView.setCompoundDrawables(null, null, new IconicsDrawable(this)
                .icon(FontAwesome.Icon.faw_exclamation_circle)
                .color(getResources().getColor(R.color.white))
                .sizeDp(32), null);
    }

    /**
     * Shows the refresh icon without rotation. init and onResume use it for a row that is pending
     * an update but has no saved success.
     */
    public void setStatusSync(TextView txtView) {
        txtView.setCompoundDrawables(null, null, null, null);
        txtView.setCompoundDrawables(null, null, new IconicsDrawable(this)
                .icon(FontAwesome.Icon.faw_refresh)
                .color(getResources().getColor(R.color.white))
                .sizeDp(32), null);
    }

    /**
     * Puts the refresh icon in place and starts the rotate animation on the whole view, text
     * included. The animation stays attached until stopAnimation, and onClick tests for it when
     * deciding whether Continue may be enabled.
     */
    public void startAnimation(TextView txtView) {
        txtView.setCompoundDrawables(null, null, null, null);
        txtView.setCompoundDrawables(null, null, new IconicsDrawable(this)
                .icon(FontAwesome.Icon.faw_refresh)
                .color(getResources().getColor(R.color.white))
                .sizeDp(32), null);

        Animation startRotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_around_center_point);
        txtView.startAnimation(startRotateAnimation);
    }
    /**
     * Removes every compound drawable, leaving the row with no status icon at all.
     */
    public void clearImageView(TextView txtView) {
        txtView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Stops the row's spinner, marks it failed and lets Continue start the sync again.
     */
    private void syncFailed(TextView txtView) {
        btnContinue.setEnabled(true);
        stopAnimation(txtView);
        setStatusError(txtView);
    }

    /**
     * Clears only the animation; the refresh icon stays until a success or error icon replaces it.
     * Every caller in this class sets one of those right after.
     */
    public void stopAnimation(TextView txtView) {
        txtView.clearAnimation();
    }

    /**
     * First category pass. It writes the reply's rows on a worker thread, then uses the request
     * body on the main thread to decide whether an updated_date pass follows or the chain moves to
     * topics. The listener passes in the count it read.
     */
    private class storeCategoryMaster extends AsyncTask<Void, Void ,Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeCategoryMaster(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        /**
         * Parsing and upserting run off the main thread, so the database work does not block the
         * UI. A null or empty list writes nothing, and onPostExecute still continues the chain.
         */
        @Override
        protected Void doInBackground(Void... params) {

                ArrayList<CategoryMaster> listCategory = JsonParserUtil.parseCategory(jsonObject);
                CategoryMasterDB.getCategoryMasterCount(db);

                if(listCategory != null && listCategory.size() != 0)
              {
                  for (int i = 0 ; i < listCategory.size() ; i++) {

                       CategoryMaster categoryMaster = listCategory.get(i);
                       // A non-zero result from the server-ID lookup means the category is already
                       // stored, so it is updated in place; zero means it is added. For example, a
                       // reply with server IDs 5 and 9, where only 5 is stored, updates 5 and adds
                       // 9.
                       boolean isExists = CategoryMasterDB.checkCategoryServerIDExists(categoryMaster.getCatServerID() , db) != 0 ? true : false;
                      if(isExists) {
                          CategoryMasterDB.updateCategory(categoryMaster , db);
                      } else {
                          CategoryMasterDB.addCategory(categoryMaster , db);
                      }
                  }
              }

            return null;
        }

        /**
         * Runs on the main thread after all writes have finished, so the next request sees the
         * stored rows and can touch views. The choice rests on the request key, not the reply:
         * even an empty reply to a created_date request goes on to the update pass.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // an incremental fetch also needs the records updated since the last sync
            if(jsonReqObject.has("created_date")) {
                getCategoryUpateMaster();
            } else {
                getTopicMaster();
            }

        }
    }

    /**
     * Second category pass. It upserts the rows from the updated_date reply the same way as the
     * first pass, then starts the topic fetch unconditionally.
     */
    private class updateCategoryMaster extends AsyncTask<Void, Void ,Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public updateCategoryMaster(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        /**
         * Same parse and upsert as storeCategoryMaster. Rows the server changed since the newest
         * stored update date are overwritten by server ID, and unknown ones are added.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<CategoryMaster> listCategory = JsonParserUtil.parseCategory(jsonObject);
            CategoryMasterDB.getCategoryMasterCount(db);

            if(listCategory != null && listCategory.size() != 0)
            {
                for (int i = 0 ; i < listCategory.size() ; i++) {

                    CategoryMaster categoryMaster = listCategory.get(i);
                    boolean isExists = CategoryMasterDB.checkCategoryServerIDExists(categoryMaster.getCatServerID() , db) != 0 ? true : false;
                    if(isExists) {
                        CategoryMasterDB.updateCategory(categoryMaster , db);
                    } else {
                        CategoryMasterDB.addCategory(categoryMaster , db);
                    }
                }
            }

            return null;
        }

        /**
         * No key test here: the update pass runs at most once per table in a sync, so the chain
         * moves on to topics.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getTopicMaster();
        }
    }

    /**
     * First topic pass. It upserts topics by topic server ID, then runs either the topic
     * updated_date pass or the question fetch.
     */
    private class storeTopicMaster extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeTopicMaster(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }
        /**
         * Runs on a worker thread. A null or empty parsed list skips the loop without stopping the
         * chain.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<TopicMaster> listTopicMaster = JsonParserUtil.parseTopic(jsonObject);

                if(listTopicMaster != null && listTopicMaster.size() != 0)
                {
                    for (int i = 0 ; i < listTopicMaster.size() ; i++) {

                        TopicMaster topic = listTopicMaster.get(i);
                        // Same rule as for categories: a non-zero result from
                        // checkTopicServerIDExists updates the stored topic, and zero inserts it.
                        boolean isExists = TopicMasterDB.checkTopicServerIDExists(topic.getTopicServerID() , db) != 0;
                        if(isExists) {
                            TopicMasterDB.updateTopic(topic, db);
                        } else {
                            TopicMasterDB.addTopic(topic, db);
                        }

                    }
                }

            return null;
        }

        /**
         * The created_date key is present only if topics were stored before this sync, and then
         * the updated_date pass runs next. On a first sync the chain goes straight to questions,
         * one request for topics.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if(jsonReqObject.has("created_date")) {
                getTopicUpateMaster();
            } else {
                getQuestionMaster();
            }
        }
    }

    /**
     * Topic updated_date pass. It applies the same upsert, then starts the question fetch.
     */
    private class updateTopicMaster extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public updateTopicMaster(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }
        /**
         * Writes the rows the server changed since the newest stored update date. A topic missing
         * locally is added rather than skipped.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<TopicMaster> listTopicMaster = JsonParserUtil.parseTopic(jsonObject);

            if(listTopicMaster != null && listTopicMaster.size() != 0)
            {
                for (int i = 0 ; i < listTopicMaster.size() ; i++) {

                    TopicMaster topic = listTopicMaster.get(i);
                    boolean isExists = TopicMasterDB.checkTopicServerIDExists(topic.getTopicServerID() , db) != 0;
                    if(isExists) {
                        TopicMasterDB.updateTopic(topic, db);
                    } else {
                        TopicMasterDB.addTopic(topic, db);
                    }

                }
            }

            return null;
        }

        /**
         * The question fetch follows unconditionally, so topics get at most two requests per sync.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getQuestionMaster();
        }
    }

    /**
     * First question pass. It upserts by question server ID, then runs either the question
     * updated_date pass or the audit fetch.
     */
    private class storeQuestionMaster extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeQuestionMaster(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }
        /**
         * Parses the reply with JsonParserUtil.parseQuestion and writes each row on the worker
         * thread.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<QuestionMaster> listQuestionMaster = JsonParserUtil.parseQuestion(jsonObject);

            if(listQuestionMaster != null && listQuestionMaster.size() != 0)
            {
                for (int i = 0 ; i < listQuestionMaster.size() ; i++) {

                    QuestionMaster question = listQuestionMaster.get(i);
                    // checkQuestionServerIDExists picks the branch: non-zero updates, zero
                    // inserts.
                    boolean isExists = QuestionMasterDB.checkQuestionServerIDExists(question.getQuestionServerID() , db) != 0;
                    if(isExists) {
                        QuestionMasterDB.updateQuestion(question, db);
                    } else {
                        QuestionMasterDB.addQuestion(question, db);
                    }

                }
            }
            return null;
        }

        /**
         * Same key test as the earlier tables: created_date in the request sends the chain to
         * getQuestionUpateMaster, and its absence sends it to getAuditMaster.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(jsonReqObject.has("created_date")) {
                getQuestionUpateMaster();
            } else {
                getAuditMaster();
            }
        }
    }

    /**
     * Question updated_date pass. After upserting it requests the audit list.
     */
    private class updateQuestionMaster extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public updateQuestionMaster(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }
        /**
         * Same upsert as storeQuestionMaster, applied to rows changed since the newest stored
         * update date.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<QuestionMaster> listQuestionMaster = JsonParserUtil.parseQuestion(jsonObject);

            if(listQuestionMaster != null && listQuestionMaster.size() != 0)
            {
                for (int i = 0 ; i < listQuestionMaster.size() ; i++) {

                    QuestionMaster question = listQuestionMaster.get(i);
                    boolean isExists = QuestionMasterDB.checkQuestionServerIDExists(question.getQuestionServerID() , db) != 0;
                    if(isExists) {
                        QuestionMasterDB.updateQuestion(question, db);
                    } else {
                        QuestionMasterDB.addQuestion(question, db);
                    }

                }
            }
            return null;
        }

        /**
         * The audit fetch follows regardless of how many rows this reply held.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getAuditMaster();

        }
    }

    /**
     * First audit pass. It upserts audits by audit server ID, then runs either the audit
     * updated_date pass or the audit-category map request.
     */
    private class storeAuditMaster extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeAuditMaster(JSONObject jsonObject, JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }
        /**
         * Worker-thread parse with JsonParserUtil.parseAuditMaster; an empty result only skips the
         * writes.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<AuditMaster> listAuditMaster = JsonParserUtil.parseAuditMaster(jsonObject);

            if(listAuditMaster != null && listAuditMaster.size() != 0)
            {
                for (int i = 0 ; i < listAuditMaster.size() ; i++) {

                    AuditMaster audit = listAuditMaster.get(i);
                    // A non-zero lookup result updates the stored audit in place, and zero adds it
                    // as a new row.
                    boolean isExists = AuditMasterDB.checkAuditServerIDExists(audit.getAuditServerID() , db) != 0;

                    if(isExists) {
                        AuditMasterDB.updateAudit(audit, db);
                    } else {
                        AuditMasterDB.addAudit(audit, db);
                    }

                }
            }

            return null;
        }

        /**
         * created_date was sent only when audits already existed locally, so only then is a
         * second, updated_date request made before the maps.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(jsonReqObject.has("created_date")) {
                getAuditUpateMaster();
            } else {
                getAuditCategoryMap();
            }
        }
    }

    /**
     * Audit updated_date pass. It upserts, then requests the audit-category map.
     */
    private class updateAuditMaster extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public updateAuditMaster(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }
        /**
         * Same per-row upsert as the first audit pass.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<AuditMaster> listAuditMaster = JsonParserUtil.parseAuditMaster(jsonObject);

            if(listAuditMaster != null && listAuditMaster.size() != 0)
            {
                for (int i = 0 ; i < listAuditMaster.size() ; i++) {

                    AuditMaster audit = listAuditMaster.get(i);
                    boolean isExists = AuditMasterDB.checkAuditServerIDExists(audit.getAuditServerID() , db) != 0;

                    if(isExists) {
                        AuditMasterDB.updateAudit(audit, db);
                    } else {
                        AuditMasterDB.addAudit(audit, db);
                    }

                }
            }

            return null;
        }

        /**
         * Moves on to the audit-category map unconditionally.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getAuditCategoryMap();
        }
    }

    /**
     * Upserts the full audit-category map by its server ID. The request had no date key, so there
     * is no update branch, and the chain goes on to the question-topic map.
     */
    private class storeAuditCategoryMap extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeAuditCategoryMap(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }
        /**
         * Parses with parseAuditCategoryMap on the worker thread; a null list writes nothing.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<AuditCategoryMap> listAuditCategoryMap = JsonParserUtil.parseAuditCategoryMap(jsonObject);

            if(listAuditCategoryMap != null && listAuditCategoryMap.size() != 0)
            {
                for (int i = 0 ; i < listAuditCategoryMap.size() ; i++) {

                    AuditCategoryMap audit = listAuditCategoryMap.get(i);

                    // Rows already stored under the same server ID are updated, and the others are
                    // added; rows missing from the reply are left in the table.
                    boolean isExists = AuditCategoryMapDB.checkAuditServerIDExists(audit.getServerID() , db) != 0;
                    if(isExists) {
                        AuditCategoryMapDB.updateAudit(audit, db);
                    } else {
                        AuditCategoryMapDB.addAudit(audit, db);
                    }

                }
            }

            return null;
        }

        /**
         * Starts the question-topic map request next, unconditionally.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getQuestionTopMap();
        }
    }

    /**
     * Upserts the question-topic map reply, then starts the field fetch. Like the audit-category
     * map, it is fetched whole with no update pass.
     */
    private class storeQuestionTopMap extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeQuestionTopMap(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }
        /**
         * Worker-thread parse with parseQuestionTopicMap.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<QuestionTopicMap> listQuestionTopicMap = JsonParserUtil.parseQuestionTopicMap(jsonObject);

            if(listQuestionTopicMap != null && listQuestionTopicMap.size() != 0)
            {
                for (int i = 0 ; i < listQuestionTopicMap.size() ; i++) {

                    QuestionTopicMap audit = listQuestionTopicMap.get(i);

                    // The lookup uses getQtmServeriD; non-zero updates, zero adds.
                    boolean isExists = QuestionTopicMapDB.checkAuditServerIDExists(audit.getQtmServeriD() , db) != 0;
                    if(isExists) {
                        QuestionTopicMapDB.updateAudit(audit, db);
                    } else {
                        QuestionTopicMapDB.addAudit(audit, db);
                    }

                }
            }

            return null;
        }

        /**
         * The field fetch is next, carrying created_date only if fields are already stored.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getFieldMaster();
        }
    }

    /**
     * First field pass. It upserts fields by server ID, then runs either the field updated_date
     * pass or the truncation and refetch of the question-field map.
     */
    private class storeFieldMaster extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeFieldMaster(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }
        /**
         * Worker-thread parse with parseFieldMaster; a null or empty list still lets the chain
         * continue.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<FieldMaster> listFieldMaster = JsonParserUtil.parseFieldMaster(jsonObject);

            if(listFieldMaster != null && listFieldMaster.size() != 0)
            {
                for (int i = 0 ; i < listFieldMaster.size() ; i++) {

                    FieldMaster audit = listFieldMaster.get(i);


                    // checkAuditServerIDExists on FieldMasterDB selects updateField for a non-zero
                    // result and addField for zero.
                    boolean isExists = FieldMasterDB.checkAuditServerIDExists(audit.getServerID() , db) != 0;
                    if(isExists) {
                        FieldMasterDB.updateField(audit, db);
                    } else {
                        FieldMasterDB.addField(audit, db);
                    }

                }
            }

            return null;
        }

        /**
         * Without created_date, the question-field table is emptied here on the main thread before
         * it is requested again. With created_date, the field updated_date pass runs first and
         * updateFieldMaster does the same truncation.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(jsonReqObject.has("created_date")) {
                getFieldMasterUpate();
            } else {
                // Truncating before the request removes every stored question-field row. If that
                // request then fails, the table stays empty until a later sync gets through this
                // step.
                QuestionFieldMapDB.trucate(db);
                getQuestionFieldMap();
            }

        }
    }

    /**
     * Field updated_date pass. It upserts, then empties and refetches the question-field map.
     */
    private class updateFieldMaster extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public updateFieldMaster(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }
        /**
         * Same per-row upsert as storeFieldMaster, applied to rows changed since the newest stored
         * update date.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<FieldMaster> listFieldMaster = JsonParserUtil.parseFieldMaster(jsonObject);

            if(listFieldMaster != null && listFieldMaster.size() != 0)
            {
                for (int i = 0 ; i < listFieldMaster.size() ; i++) {

                    FieldMaster audit = listFieldMaster.get(i);

                    boolean isExists = FieldMasterDB.checkAuditServerIDExists(audit.getServerID() , db) != 0;
                    if(isExists) {
                        FieldMasterDB.updateField(audit, db);
                    } else {
                        FieldMasterDB.addField(audit, db);
                    }

                }
            }

            return null;
        }

        /**
         * Runs on the main thread, so the truncation happens before the question-field request is
         * sent.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Same truncation as storeFieldMaster's branch without created_date, so either path
            // reaches the question-field request with an empty table.
            QuestionFieldMapDB.trucate(db);
            getQuestionFieldMap();
        }
    }

    /**
     * Stores the question-field map into the freshly emptied table, then empties and refetches the
     * topic-field map.
     */
    private class storeQuestionFieldMap extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeQuestionFieldMap(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }
        /**
         * Worker-thread parse with parseQuestionFieldMap.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<QuestionFieldMap> listQuestionFieldMap = JsonParserUtil.parseQuestionFieldMap(jsonObject);

            if(listQuestionFieldMap != null && listQuestionFieldMap.size() != 0)
            {
                for (int i = 0 ; i < listQuestionFieldMap.size() ; i++) {

                    QuestionFieldMap audit = listQuestionFieldMap.get(i);

                    // Upsert by server ID, as in the other tasks, run against a table that was
                    // emptied just before the request.
                    boolean isExists = QuestionFieldMapDB.checkQuestionFieldMapServerIDExists(audit.getServerID() , db) != 0;
                    if(isExists) {
                        QuestionFieldMapDB.updateTopic(audit, db);
                    } else {
                        QuestionFieldMapDB.addQuestionFieldMap(audit, db);
                    }

                }
            }

            return null;
        }

        /**
         * Empties the topic-field map on the main thread and sends the last request of the first
         * stage.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            TopicFieldMapDB.trucate(db);
            getTopicFieldMap();

        }
    }

    /**
     * Final task of the first stage. It stores the topic-field map, then marks the first row done
     * and hands over to the user fetch.
     */
    private class storeTopicFieldMap extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeTopicFieldMap(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }
        /**
         * Worker-thread parse with parseTopicFieldMap, writing into the table truncated before the
         * request.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<TopicFieldMap> listTopicFieldMap = JsonParserUtil.parseTopicFieldMap(jsonObject);

            if(listTopicFieldMap != null && listTopicFieldMap.size() != 0)
            {
                for (int i = 0 ; i < listTopicFieldMap.size() ; i++) {

                    TopicFieldMap audit = listTopicFieldMap.get(i);

                    // The lookup picks TopicFieldMapDB.updateTopic for a non-zero result and
                    // addTopic for zero.
                    boolean isExists = TopicFieldMapDB.checkTopicFieldMapServerIDExists(audit.getServerID() , db) != 0;
                    if(isExists) {
                        TopicFieldMapDB.updateTopic(audit, db);
                    } else {
                        TopicFieldMapDB.addTopic(audit, db);
                    }

                }
            }

            return null;
        }

        /**
         * End of the first stage: the first row stops rotating and shows success, the audit sync
         * state and a fresh timestamp are saved, and the second stage begins. The saved state
         * remains even if the second stage later fails, so the next launch shows a check on the
         * first row.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            stopAnimation(imgCatSync);
            setStatusSuccess(imgCatSync);

            // This is the flag that init and onResume read through getIsAuditSync to show the
            // first row as done.
            SyncMasterPreference.saveAuditSyncState(mContext , true);
            // The timestamp preference is shared by both rows, and storeCityMaster writes it again
            // at the end of the chain.
            SyncMasterPreference.saveSyncTimeStamp(mContext , DateTimeUtil.getCurrentDate());
            lblCatSync.setText("Last Synced : " +  SyncMasterPreference.getSyncTimeStamp(mContext));
            getUserMaster();

        }
    }

    /**
     * First user pass. It upserts users by server ID, then runs either the user updated_date pass
     * or the role request.
     */
    private class storeUserMaster extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeUserMaster(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }
        /**
         * Worker-thread parse with parseUserMaster. The local user variable shadows the activity's
         * user field only inside this loop.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<UserMaster> listUserMaster = JsonParserUtil.parseUserMaster(jsonObject);

            if(listUserMaster != null && listUserMaster.size() != 0)
            {
                for (int i = 0 ; i < listUserMaster.size() ; i++) {

                    UserMaster user = listUserMaster.get(i);

                    // UserMasterDB.checkAuditServerIDExists picks updateUser for a non-zero result
                    // and addUser for zero.
                    boolean isExists = UserMasterDB.checkAuditServerIDExists(user.getServerID() , db) != 0;
                    if(isExists) {
                        UserMasterDB.updateUser(user, db);
                    } else {
                        UserMasterDB.addUser(user, db);
                    }

                }
            }

            return null;
        }


        /**
         * created_date in the request means users were stored before this sync, so the
         * updated_date pass runs first; otherwise roles come next.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if(jsonReqObject.has("created_date")) {
                getUserMasterUpate();
            } else {
                getRoleMaster();
            }
        }
    }

    /**
     * User updated_date pass. It upserts, then requests roles.
     */
    private class updateUserMaster extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public updateUserMaster(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }
        /**
         * Same per-row upsert as storeUserMaster, applied to users changed since the newest stored
         * update date.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<UserMaster> listUserMaster = JsonParserUtil.parseUserMaster(jsonObject);

            if(listUserMaster != null && listUserMaster.size() != 0)
            {
                for (int i = 0 ; i < listUserMaster.size() ; i++) {

                    UserMaster user = listUserMaster.get(i);

                    boolean isExists = UserMasterDB.checkAuditServerIDExists(user.getServerID() , db) != 0;
                    if(isExists) {
                        UserMasterDB.updateUser(user, db);
                    } else {
                        UserMasterDB.addUser(user, db);
                    }

                }
            }

            return null;
        }


        /**
         * Roles follow unconditionally, so the user table gets at most two requests per sync.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getRoleMaster();
        }
    }

    /**
     * Upserts the full role list by role server ID, then starts the state request.
     */
    private class storeRoleMaster extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeRoleMaster(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        /**
         * Worker-thread parse with parseRoleMaster; an empty result still lets the chain continue.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<RoleMaster> listRoleMaster = JsonParserUtil.parseRoleMaster(jsonObject);

            if(listRoleMaster != null && listRoleMaster.size() != 0)
            {
                for (int i = 0 ; i < listRoleMaster.size() ; i++) {

                    RoleMaster role = listRoleMaster.get(i);

                    // A non-zero checkRoleServerIDExists result updates the role, and zero adds
                    // it.
                    boolean isExists = RoleMasterDB.checkRoleServerIDExists(role.getRoleServerID() , db) != 0;
                    if(isExists) {
                        RoleMasterDB.updateRole(role, db);
                    } else {
                        RoleMasterDB.addRole(role, db);
                    }

                }
            }

            return null;
        }


        /**
         * Moves on to states; no key test, since the role request had no date.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            getStateMaster();
        }
    }

    /**
     * Upserts the full state list by state server ID, then starts the city request.
     */
    private class storeStateMaster extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeStateMaster(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }
        /**
         * Worker-thread parse with parseState.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<StateMaster> listStateMaster = JsonParserUtil.parseState(jsonObject);

            if(listStateMaster != null && listStateMaster.size() != 0)
            {
                for (int i = 0 ; i < listStateMaster.size() ; i++) {

                    StateMaster state = listStateMaster.get(i);

                    // A non-zero lookup result updates the stored state, and zero inserts it.
                    boolean isExists = StateMasterDB.checkStateServerIDExists(state.getStateServerID() , db) != 0;
                    if(isExists) {
                        StateMasterDB.updateState(state, db);
                    } else {
                        StateMasterDB.addState(state, db);
                    }

                }
            }

            return null;
        }


        /**
         * Cities are the last table; the request method restarts the second row's rotation.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getCityMaster();
        }
    }

    /**
     * Final task of the whole chain. It stores cities, marks the second row done and shows the
     * completion dialog.
     */
    private class storeCityMaster extends AsyncTask<Void, Void , Void >{

        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;

        public storeCityMaster(JSONObject jsonObject , JSONObject jsonReqObject , int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }
        /**
         * Worker-thread parse with parseCity; a null or empty list still reaches onPostExecute.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<CityMaster> listCityMaster = JsonParserUtil.parseCity(jsonObject);

            if(listCityMaster != null && listCityMaster.size() != 0)
            {
                for (int i = 0 ; i < listCityMaster.size() ; i++) {

                    CityMaster city = listCityMaster.get(i);

                    // checkCityServerIDExists picks updateCity for a non-zero result and addCity
                    // for zero.
                    boolean isExists = CityMasterDB.checkCityServerIDExists(city.getCityServerID() , db) != 0;
                    if(isExists) {
                        CityMasterDB.updateCity(city, db);
                    } else {
                        CityMasterDB.addCity(city, db);
                    }

                }
            }

            return null;
        }


        /**
         * Main-thread wrap-up: stops the second row's rotation, shows the check icon, saves the
         * dealer sync state and a new shared timestamp, and updates only the second label.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            stopAnimation(imgTopicSync);
            setStatusSuccess(imgTopicSync);
            // getIsDealerSync reads this flag in init and onResume to show the second row as done.
            SyncMasterPreference.saveDealerSyncState(mContext, true);
            SyncMasterPreference.saveSyncTimeStamp(mContext, DateTimeUtil.getCurrentDate());
            lbltopicSync.setText("Last Synced : " +  SyncMasterPreference.getSyncTimeStamp(mContext));
            // The dialog also enables Continue again, which no other step of the successful chain
            // does.
            showSyncConfirmDialog();
        }
    }

    ////////////////////////*CATEGORY STORING LISTENER*///////////////////////////////////////////////////////////////

    MyListener listenerCatSync = new MyListener() {
        // This overload does nothing here; all reply handling in this listener is in the
        // two-argument success.
        @Override
        public void success(Object obj) throws JSONException {

        }

        // Request-level failure for the category fetch. It stops the chain, marks the first row as
        // failed and shows the failure object's text, or a generic server-error alert when that
        // object is null.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // Parses the reply text as JSON and acts on its status field, passing this listener's
        // second argument to the task as the request body. A null reply is ignored.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = responseString.equalsIgnoreCase("SUCCESS")  ? jsonRespObj.getInt("count") : 0;
                    // The switch compares status exactly and with case: SUCCESS hands the reply
                    // and the request body to storeCategoryMaster, FAILED shows the server's
                    // reason field, and anything else is treated as unexpected.
                    switch (status) {
                        case "SUCCESS":
                            new storeCategoryMaster(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILED":
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            // If the reply has no reason field, getString throws and the
                            // JSONException handler below reports that instead.
                            AppMsg.makeText(SyncActivityFinalEdited.this , jsonRespObj.getString("reason"), AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    btnContinue.setEnabled(true);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    btnContinue.setEnabled(true);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }
        }
    };
    /**
     * Handles the reply to the category updated_date request. Unlike listenerCatSync, it reads
     * count for every status and matches FAILURE rather than FAILED.
     */
    MyListener listenerCatUpdate = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);

            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    // getInt throws when count is absent, so a reply without it goes to the
                    // JSONException handler even when status is SUCCESS.
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new updateCategoryMaster(jsonRespObj , jsonObject , count).execute();
                            break;
                        // A FAILURE reply shows the status word itself, since this listener reads
                        // no reason field.
                        case "FAILURE":
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }
        }
    };

    ////////////////////////*CATEGORY STORING LISTENER END*///////////////////////////////////////////////////////////////

    ////////////////////////*TOPIC MASTER STORING LISTENER*///////////////////////////////////////////////////////////////
    MyListener listenerTopicMaster = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // Request-level failure for the topic fetch. The first row is marked as failed, because
        // topics belong to the first stage.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // A SUCCESS reply starts storeTopicMaster with the reply, the request body and count.
        // FAILURE and any other status go through syncFailed, which also enables Continue.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeTopicMaster(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }

        }
    };
    /**
     * Handles the topic updated_date reply; its SUCCESS branch runs updateTopicMaster, which
     * continues with questions.
     */
    MyListener listenerTopicUpdate = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // A request-level failure here stops the chain between the two topic passes; topics from
        // the first pass stay stored.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // Same status handling as listenerTopicMaster, except that SUCCESS leads to
        // updateTopicMaster.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new updateTopicMaster(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }
        }
    };

    ////////////////////////*TOPIC MASTER STORING LISTENER END*///////////////////////////////////////////////////////////////

    ////////////////////////*QUESTION MASTER STORING LISTENER*///////////////////////////////////////////////////////////////
    MyListener listenerQuestionMaster = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // Request-level failure for the question fetch; the first row shows the error and Continue
        // is enabled again.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // A SUCCESS reply goes to storeQuestionMaster, whose key test then picks the question
        // updated_date pass or the audit fetch.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeQuestionMaster(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }

        }
    };
    /**
     * Handles the question updated_date reply.
     */
    MyListener listenerQuestionMasterUpdate = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // A failure here leaves first-pass questions stored; the chain stops before audits.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // A SUCCESS reply runs updateQuestionMaster. A missing count or status, or unparseable
        // text, ends in the JSON handler with the first row marked as failed.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new updateQuestionMaster(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }
        }
    };

    ////////////////////////*QUESTION MASTER STORING LISTENER END*///////////////////////////////////////////////////////////////

    ////////////////////////*AUDIT MASTER STORING LISTENER*///////////////////////////////////////////////////////////////
    MyListener listenerAuditMaster = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // Request-level failure for the audit fetch, reported on the first row.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // A SUCCESS reply goes to storeAuditMaster; FAILURE and unknown statuses both stop the
        // chain through syncFailed.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeAuditMaster(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }

        }
    };
    /**
     * Handles the audit updated_date reply; SUCCESS runs updateAuditMaster, which then requests
     * the audit-category map.
     */
    MyListener listenerAuditUpdate = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // A failure here stops the chain before any map is fetched; audits from the first pass
        // remain stored.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // Same status handling as the other first-stage listeners, with SUCCESS leading to
        // updateAuditMaster.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new updateAuditMaster(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }
        }
    };

    ////////////////////////*AUDIT MASTER STORING LISTENER END*///////////////////////////////////////////////////////////////

    ////////////////////////*AUDIT CATEGORY MASTER STORING LISTENER*///////////////////////////////////////////////////////////////
    MyListener listenerAuditMasterCategoryMap = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // Request-level failure for the audit-category map; the map rows stored by earlier syncs
        // are left untouched.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // A SUCCESS reply goes to storeAuditCategoryMap, which then requests the question-topic
        // map.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeAuditCategoryMap(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }
        }
    };

    ////////////////////////*AUDIT CATEGORY MASTER STORING LISTENER END*///////////////////////////////////////////////////////////////

    ////////////////////////*AUDIT QUESTION TOPIC MASTER STORING LISTENER*///////////////////////////////////////////////////////////////
    MyListener listenerQuestionTopicMap = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // Request-level failure for the question-topic map, reported on the first row.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // A SUCCESS reply goes to storeQuestionTopMap, which then starts the field fetch.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeQuestionTopMap(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }
        }
    };

    ////////////////////////*AUDIT QUESTION TOPIC MASTER STORING LISTENER END*///////////////////////////////////////////////////////////////

    ////////////////////////*AUDIT QUESTION FIELD MASTER STORING LISTENER*///////////////////////////////////////////////////////////////
    MyListener listenerQuestionFieldMap = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // Request-level failure for the question-field map. The table was truncated before this
        // request, so it is left empty.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // A SUCCESS reply refills the emptied table through storeQuestionFieldMap, which then
        // truncates and refetches the topic-field map.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeQuestionFieldMap(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }
        }
    };

    ////////////////////////*AUDIT QUESTION FIELD MASTER STORING LISTENER END*///////////////////////////////////////////////////////////////

    ////////////////////////*FIELD MASTER STORING LISTENER*///////////////////////////////////////////////////////////////
    MyListener listenerFieldMaster = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // Request-level failure for the field fetch, reported on the first row.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // A SUCCESS reply goes to storeFieldMaster, whose key test decides between the field
        // updated_date pass and the question-field map.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeFieldMaster(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }
        }
    };
    /**
     * Handles the field updated_date reply; SUCCESS runs updateFieldMaster, which truncates the
     * question-field map before requesting it.
     */
    MyListener listenerFieldUpdate = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // A failure here stops the chain before the truncation, so the question-field table keeps
        // its rows from the previous sync.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // Same status handling as listenerFieldMaster, with SUCCESS leading to updateFieldMaster.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new updateFieldMaster(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }
        }
    };

    ////////////////////////*FIELD MASTER STORING LISTENER END*///////////////////////////////////////////////////////////////

    ////////////////////////*AUDIT TOPIC FIELD MASTER STORING LISTENER*///////////////////////////////////////////////////////////////
    MyListener listenerTopicFieldMap = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // Request-level failure for the topic-field map. That table was just truncated, and the
        // first row is not marked as done.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // A SUCCESS reply goes to storeTopicFieldMap, the task that completes the first stage and
        // starts the second.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeTopicFieldMap(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }
        }
    };

    ////////////////////////*AUDIT TOPIC FIELD MASTER STORING LISTENER END*///////////////////////////////////////////////////////////////

    ////////////////////////*USER MASTER STORING LISTENER*///////////////////////////////////////////////////////////////
    MyListener listenerUserMaster = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // Request-level failure for the user fetch. From here on, errors are shown on the second
        // row, while the first row keeps the check it was given.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // A SUCCESS reply goes to storeUserMaster. FAILURE and unknown statuses call syncFailed on
        // the second row.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeUserMaster(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }

        }
    };

    /**
     * Handles the user updated_date reply; SUCCESS runs updateUserMaster, which then requests
     * roles.
     */
    MyListener listenerUserUpdate = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // A failure here leaves users from the first pass stored; the second row shows the error.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // Same status handling as listenerUserMaster, with SUCCESS leading to updateUserMaster.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new updateUserMaster(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }
        }
    };
    ////////////////////////*USER MASTER STORING LISTENER END*///////////////////////////////////////////////////////////////

    ////////////////////////*ROLE MASTER STORING LISTENER*///////////////////////////////////////////////////////////////
    MyListener listenerRoleMaster = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // Request-level failure for the role request, reported on the second row.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // A SUCCESS reply goes to storeRoleMaster, which starts the state request.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeRoleMaster(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }

        }
    };

    ////////////////////////*ROLE MASTER STORING LISTENER END*///////////////////////////////////////////////////////////////

    ////////////////////////*STATE MASTER STORING LISTENER*///////////////////////////////////////////////////////////////
    MyListener listenerStateMaster = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // Request-level failure for the state request, reported on the second row.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);

            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // A SUCCESS reply goes to storeStateMaster, which starts the city request.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeStateMaster(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }
        }
    };
    ////////////////////////*STATE MASTER STORING LISTENER END*///////////////////////////////////////////////////////////////

    ////////////////////////*CITY MASTER STORING LISTENER*///////////////////////////////////////////////////////////////
    MyListener listenerCityMaster = new MyListener() {
        @Override
        public void success(Object obj) throws JSONException {

        }

        // Request-level failure for the city request. The dealer sync state is not saved and no
        // completion dialog appears.
        @Override
        public void failure(Object obj) {
            btnContinue.setEnabled(true);
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if(obj != null) {
                AppMsg.makeText(SyncActivityFinalEdited.this , obj.toString() , AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalEdited.this , "Server Erorr !!" , AppMsg.STYLE_ALERT).show();
            }
        }

        // A SUCCESS reply goes to storeCityMaster, the last task of the chain.
        @Override
        public void success(Object obj, JSONObject jsonObject)  {
            if(obj != null) {
                JSONObject jsonRespObj = null;
                String responseString =  obj.toString();

                try {
                    jsonRespObj = new JSONObject(responseString);
                    String status = jsonRespObj.getString("status");
                    int count = jsonRespObj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeCityMaster(jsonRespObj , jsonObject , count).execute();
                            break;
                        case "FAILURE":
                            syncFailed(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , status , AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            syncFailed(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalEdited.this , "UnExpected Response!!" , AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Json Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    btnContinue.setEnabled(true);
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Exception - " + e.getMessage() , AppMsg.STYLE_ALERT).show();
                }
            }
        }
    };
    ////////////////////////*CITY MASTER STORING LISTENER END*///////////////////////////////////////////////////////////////

    private void showDailogChangePassword() {
        // Builds the change-password dialog from its layout and wires its submit button. Submit
        // checks connectivity, then that both fields are filled and equal, and only then posts the
        // user ID, the transformed password and the stored OTP.
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed with back or an outside tap; in this class only a
        // successful change closes it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dailog_forgot_password);
        // The window is widened to full width before the dialog is shown.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText etPassword = (EditText)dialog.findViewById(R.id.input_password);
        final EditText etConfirmPassword = (EditText)dialog.findViewById(R.id.input_confirm_password);
        Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(IOUtils.isInternetPresent(mContext)) {
                    String password = etPassword.getText().toString();
                    String confirmPassword = etConfirmPassword.getText().toString();

                    // The checks run in order and stop at the first problem: empty password, then
                    // empty confirmation, then a mismatch, each with its own alert.
                    if(TextUtils.isEmpty(password)) {
                        AppMsg.makeText(SyncActivityFinalEdited.this , "Password cannot be empty" , AppMsg.STYLE_ALERT).show();
                    }else if(TextUtils.isEmpty(confirmPassword)) {
                        AppMsg.makeText(SyncActivityFinalEdited.this , "Confirm Password cannot be empty" , AppMsg.STYLE_ALERT).show();
                    } else if(!isPasswordMatching(password , confirmPassword)) {
                        AppMsg.makeText(SyncActivityFinalEdited.this , "Password and Confirm password not matching" , AppMsg.STYLE_ALERT).show();
                    }else {
                        JSONObject requestObject = new JSONObject();
                        try {
                            requestObject.put("user_id" , UserPreference.getUserRecord(mContext).getUserID());
                            // The typed password is not sent as entered: EncryptionUtils.sha256 is
                            // applied first, and its result goes through getMD5EncodedString
                            // before it is put in the password field.
                            requestObject.put("password" , EncryptionUtils.getMD5EncodedString(EncryptionUtils.sha256(password)));
                            // The OTP is read again from the stored user record rather than from
                            // the user field.
                            requestObject.put("otp" , UserPreference.getUserRecord(mContext).getOtp());

                             } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                        // This request is made through the HttpVolleyRequest constructor rather
                        // than the shared volleyRequest, and listenerChangePassword handles the
                        // reply.
                        new HttpVolleyRequest(mContext , requestObject , "https://audit-service.example/dss_service/webservice/changePassword", listenerChangePassword );
                    }
                } else {
                    AppMsg.makeText(SyncActivityFinalEdited.this , "Internet Connection not available !!", AppMsg.STYLE_ALERT).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * matches needs the whole confirmation to match the quoted password, so this works as exact,
     * case-sensitive equality. For example, "a.b" against "axb" gives false, and so does "abc"
     * against "abcd".
     */
    public boolean isPasswordMatching(String password , String confirmPassword) {
        // the password is quoted so that it is compared literally, not as a regex
        Pattern pattern = Pattern.compile(Pattern.quote(password));
        Matcher matcher = pattern.matcher(confirmPassword);
        if(!matcher.matches()) {
            return  false;
        }
        return true;
    }
    /**
     * Handles the password-change reply. Its status comparison ignores case, unlike the switches
     * in the sync listeners.
     */
    MyListener listenerChangePassword = new MyListener() {
        @Override
        public void success(Object obj) {

        }

        @Override
        public void success(Object obj, JSONObject requestObject) {
            if(obj != null) {
                String responseString =  obj.toString();
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String status = jsonObject.getString("status");
                    if(status.equalsIgnoreCase("SUCCESS")) {
                        // Sets the stored OTP to 0; onCreate opens the password dialog only for a
                        // positive OTP.
                        UserPreference.updateOTP(mContext , 0);
                        // The success alert's title is the server's msg field. A missing msg
                        // throws, and the handler below only prints it, so no alert appears.
                        new SweetAlertDialog(SyncActivityFinalEdited.this ,SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(jsonObject.getString("msg"))
                                .setConfirmText("OK")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // OK closes the password dialog, when one was opened, and
                                        // then this alert.
                                        if(dialog != null) {
                                            dialog.dismiss();
                                        }
                                        sDialog.dismissWithAnimation();
                                    }
                                }).show();
                    } else {
                        // Any status other than SUCCESS shows a fixed error alert and leaves the
                        // password dialog open, so the user can edit the fields and submit again.
                        new SweetAlertDialog(SyncActivityFinalEdited.this ,SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Sorry , Unable to change password , Try Again")
                                .setCancelText("OK")
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Request-level failures are ignored here: no alert is shown and the password dialog stays
        // open.
        @Override
        public void failure(Object obj) {

        }

    };

    /**
     * super.onBackPressed finishes this activity, and the splash screen is then started as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goToSplashScreen();
    }
    public void goToSplashScreen() {
        Intent intent = new Intent(this , SplashScreenActivity.class);
        // CLEAR_TOP brings an existing splash instance forward and removes activities above it in
        // its task; NEW_TASK starts it in the task matching its affinity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Repeats init's label and icon logic each time the screen comes to the foreground, including
     * right after onCreate. It uses the isUpdate field, which is not read again here. So after the
     * OK button clears the stored flag, returning from the audit list still uses the old value; a
     * row with a saved success shows the check either way.
     */
    @Override
    protected void onResume() {
        super.onResume();


        if(!TextUtils.isEmpty(SyncMasterPreference.getSyncTimeStamp(mContext))) {
            lblCatSync.setText("Last Synced : " + SyncMasterPreference.getSyncTimeStamp(mContext));
            lbltopicSync.setText("Last Synced  : " + SyncMasterPreference.getSyncTimeStamp(mContext));
        }

        // Same order as init: a saved success first, then the refresh icon for a pending update,
        // then the error icon.
        if (SyncMasterPreference.getIsAuditSync(mContext)) {
            setStatusSuccess(imgCatSync);
        } else if (isUpdate) {
            setStatusSync(imgCatSync);
        } else {
            setStatusError(imgCatSync);
        }
        if (SyncMasterPreference.getIsDealerSync(mContext)) {
            setStatusSuccess(imgTopicSync);
        } else if (isUpdate) {
            setStatusSync(imgTopicSync);
        } else {
            setStatusError(imgTopicSync);
        }

    }
}
