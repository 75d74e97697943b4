/*
 * Screen that pulls master data for seven tables from a web service into the local database and
 * shows each row's sync progress. A tap on a row's icon sets the shared tableName key, shows an
 * error icon, spins the row's icon and posts a JSON request with the user's ids and, when local
 * rows exist, the newest local created or updated date. A per-request wrapper restores tableName
 * before listenerSync reads a reply. SUCCESS payloads go to the storeMaster task, which upserts
 * rows by server id off the main thread and then shows a check icon. If the stored user still has
 * an OTP, a non-cancelable change-password dialog opens at creation.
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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zentedex.service.database.helpers.sales.QuestionMasterDB;
import com.zentedex.service.database.helpers.sales.QuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.TopicMasterDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.modal.sales.AuditCategoryMap;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.CategoryMaster;
import com.zentedex.service.modal.sales.QuestionMaster;
import com.zentedex.service.modal.sales.QuestionTopicMap;
import com.zentedex.service.modal.sales.TopicMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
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
 * One onClick handles every sync icon and the continue button by dispatching on view id; init
 * registers this same instance on each of them.
 */
public class SyncActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each sync ImageView is both the tap target and the view that spins while its table's
     * requests run. ButterKnife.bind in onCreate fills these fields, so they are null before that
     * call.
     */
    @BindView(R.id.imgCatSync)
    ImageView imgCatSync;
    @BindView(R.id.imgTopicSync)
    ImageView imgTopicSync;
    @BindView(R.id.imgQuestionSync)
    ImageView imgQuestionSync;
    @BindView(R.id.imgAuditMasterSync)
    ImageView imgAuditMasterSync;

    /**
     * Status TextViews. setStatusError puts an exclamation icon on the right side when a sync
     * starts, and setStatusSuccess replaces it with a check icon after a reply is stored.
     */
    @BindView(R.id.txtCatStatus)
    TextView txtCategoryStatus;
    @BindView(R.id.txtTopicStatus)
    TextView txtTopicStatus;
    @BindView(R.id.txtQuestionStatus)
    TextView txtQuestionStatus;
    @BindView(R.id.txtAuditMasterStatus)
    TextView txtAuditMasterStatus;

    @BindView(R.id.imgAuditCategorySync)
    ImageView imgAuditCategoryMapSync;
    @BindView(R.id.txtAuditCategoryMapStatus)
    TextView txtAuditCategoryMapStatus;

    @BindView(R.id.imgAuditQuestionTopicSync)
    ImageView imgAuditQuestionTopicSync;
    @BindView(R.id.txtAuditQuestionTopicStatus)
    TextView txtAuditQuestionTopicStatus;

    @BindView(R.id.imgUserMasterSync)
    ImageView imgUserMasterSync;
    @BindView(R.id.txtUserMasterSyncStatus)
    TextView txtUserMasterSyncStatus;

    /**
     * Change-password dialog, kept as a field so the success alert in listenerChangePassword can
     * dismiss it; it stays null until showDailogChangePassword runs.
     */
    Dialog dialog;

    /**
     * Logged-in user, read from preferences in init. It is set to null if reading throws. Then
     * onCreate skips the password dialog, and the request builders hit an exception on getUserID
     * that their catch blocks print, so no request is sent.
     */
    RecordUser user;
    UserPreference userPreference;
    Context mContext;
    /**
     * Shared helper from DBHelper.getInstance. It is passed to the table helpers on the main
     * thread for count and max-date queries, and from storeMaster's background thread for writes.
     */
    DBHelper db;

    /**
     * One request helper reused for every sync request; the change-password request builds its own
     * HttpVolleyRequest.
     */
    HttpVolleyRequest volleyRequest;

    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.txtTopic)
    TextView txtTopic;
    @BindView(R.id.txtQuestion)
    TextView txtQuestion;
    @BindView(R.id.txtAuditMaster)
    TextView txtAuditMaster;
    @BindView(R.id.txtAuditCategoryMap)
    TextView txtAuditCategoryMap;
    @BindView(R.id.txtQuestionTop)
    TextView txtQuestionTop;
    @BindView(R.id.txtUser)
    TextView txtUser;

    @BindView(R.id.btnContinue)
    Button btnContinue;

    Drawable imgTick, imgError;
    private static final String TAG = "SyncActivity";

    int countCategoryRecord = 0;

    /**
     * Per-table flags that setStatusSuccess sets to true once a reply for that table has been
     * stored; nothing in this class sets them back to false.
     */
    boolean isCatMasterSynced = false;
    boolean isTopicMasterSynced = false;
    boolean isAuditMasterSynced = false;
    boolean isQuestionMasterSynced = false;
    boolean isAuditCatMasterSynced = false;
    boolean isQuestionTopicMasterSynced = false;

    /**
     * Key that selects the table in every switch here, holding one of seven strings such as
     * "categoryMasterTable" or "questionTopicMap". There is one field for all rows, so each tap
     * overwrites it, and syncListenerFor and storeMaster restore it before use. While it is empty,
     * no case matches and the switches do nothing.
     */
    String tableName = "";
    boolean isInsert = false;
    boolean isUpdate = false;
    boolean isFinished = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up the @BindView ids in it,
        // and init needs the bound views to attach its listeners.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_master_sync);
        mContext = this;
        db = DBHelper.getInstance(mContext);

        ButterKnife.bind(this);
        volleyRequest = new HttpVolleyRequest();
        init();

        // init fills user, so this check must come after it. A positive OTP opens the password
        // dialog, which back presses and outside touches cannot close.
        if (user != null && user.getOtp() > 0) {
            showDailogChangePassword();
        }
    }

    public void init() {

        imgCatSync.setOnClickListener(this);
        imgTopicSync.setOnClickListener(this);
        imgQuestionSync.setOnClickListener(this);
        imgAuditMasterSync.setOnClickListener(this);
        imgAuditCategoryMapSync.setOnClickListener(this);
        imgAuditQuestionTopicSync.setOnClickListener(this);
        imgUserMasterSync.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        try {
            // Any exception from reading preferences is swallowed and leaves user null.
            user = UserPreference.getUserRecord(mContext);
        } catch (Exception e) {
            user = null;
        }


    }


    @Override
    public void onClick(View view) {
        // Each sync case runs in the same order. tableName is set first because startAnimation,
        // setStatusError and the request builders all switch on it; then the spinner starts, the
        // pending icon is shown and the requests go out. Without a connection only an alert
        // appears, and tableName stays unchanged.
        switch (view.getId()) {

            case R.id.imgCatSync:
                if (IOUtils.isInternetPresent(mContext)) {
                    tableName = "categoryMasterTable";
                    startAnimation();
                    // The error icon stays until a stored reply replaces it, so a failed or
                    // rejected request leaves the row marked.
                    setStatusError();
                    startCreateDateSyncMaster();  // fetch recent data that are newly inserted into Server
                    // The update-date request goes out only when the table already has rows; an
                    // empty table gets the create request alone. Both requests use the same URL
                    // and listener, so two replies arrive, and each is stored and reported
                    // separately.
                    if (CategoryMasterDB.getCategoryMasterCount(db) > 0)
                        startUpdateDateSyncMaster();  // fetch records that are modified
                } else
                    AppMsg.makeText(SyncActivity.this, "Internt Connection not available!!", AppMsg.STYLE_ALERT).show();

                break;

            case R.id.imgTopicSync:
                if (IOUtils.isInternetPresent(mContext)) {
                    tableName = "topicMasterTable";
                    startAnimation();
                    setStatusError();
                    startCreateDateSyncMaster();
                    if (TopicMasterDB.getTopicMasterCount(db) > 0)
                        startUpdateDateSyncMaster();
                } else
                    AppMsg.makeText(SyncActivity.this, "Internt Connection not available!!", AppMsg.STYLE_ALERT).show();

                break;

            case R.id.imgQuestionSync:
                if (IOUtils.isInternetPresent(mContext)) {
                    tableName = "questionMasterTable";
                    startAnimation();
                    setStatusError();
                    startCreateDateSyncMaster();
                    if (QuestionMasterDB.getQuestionMasterCount(db) > 0)
                        startUpdateDateSyncMaster();
                } else
                    AppMsg.makeText(SyncActivity.this, "Internt Connection not available!!", AppMsg.STYLE_ALERT).show();

                break;

            case R.id.imgAuditMasterSync:
                if (IOUtils.isInternetPresent(mContext)) {
                    tableName = "auditMasterTable";
                    startAnimation();
                    setStatusError();
                    startCreateDateSyncMaster();
                    if (AuditMasterDB.getAuditMasterCount(db) > 0)
                        startUpdateDateSyncMaster();
                } else
                    AppMsg.makeText(SyncActivity.this, "Internt Connection not available!!", AppMsg.STYLE_ALERT).show();

                break;

            case R.id.imgAuditCategorySync:
                if (IOUtils.isInternetPresent(mContext)) {
                    // The two mapping tables and the user table get only the create request from
                    // here, and for them that request carries no date filter.
                    tableName = "auditCategoryMap";
                    startAnimation();
                    setStatusError();
                    startCreateDateSyncMaster();
                } else
                    AppMsg.makeText(SyncActivity.this, "Internt Connection not available!!", AppMsg.STYLE_ALERT).show();
                break;

            case R.id.imgAuditQuestionTopicSync:
                if (IOUtils.isInternetPresent(mContext)) {
                    tableName = "questionTopicMap";
                    startAnimation();
                    setStatusError();
                    startCreateDateSyncMaster();
                } else
                    AppMsg.makeText(SyncActivity.this, "Internt Connection not available!!", AppMsg.STYLE_ALERT).show();
                break;

            case R.id.imgUserMasterSync:
                if (IOUtils.isInternetPresent(mContext)) {
                    tableName = "userMasterTable";
                    startAnimation();
                    setStatusError();
                    startCreateDateSyncMaster();
                } else
                    AppMsg.makeText(SyncActivity.this, "Internt Connection not available!!", AppMsg.STYLE_ALERT).show();
                break;

            case R.id.btnContinue:
                // Opens the dashboard without finishing this activity, so pressing back returns to
                // this screen.
                Intent intent = new Intent(SyncActivity.this, DashBoardActivity.class);
                startActivity(intent);
        }
    }

    /**
     * Builds and sends the request for the table named by tableName. For the four master tables
     * with rows, created_date holds the newest local created date; for example, a filled category
     * table adds getMaxCategorDate's value, while an empty one sends only user_id and buid.
     * syncListenerFor binds the listener to the current tableName, so the reply is stored for this
     * table even if tableName changes before it arrives.
     */
    public void startCreateDateSyncMaster() {
        JSONObject object = new JSONObject();
        String url = "";
        try {
            object.put("user_id", user.getUserID());
            object.put("buid", user.getBuID());
            switch (tableName) {
                case "userMasterTable":
                    url = "https://service.example/dss_service/webservice/userMaster";
                    break;
                case "categoryMasterTable":
                    url = "https://service.example/dss_service/webservice/categoryMaster";
                    if (CategoryMasterDB.getCategoryMasterCount(db) > 0)
                        object.put("created_date", CategoryMasterDB.getMaxCategorDate(db));
                    break;

                case "topicMasterTable":
                    url = "https://service.example/dss_service/webservice/topicMaster";
                    if (TopicMasterDB.getTopicMasterCount(db) > 0)
                        object.put("created_date", TopicMasterDB.getMaxTopicCreatedDate(db));
                    break;

                case "questionMasterTable":
                    url = "https://service.example/dss_service/webservice/questionMaster";
                    if (QuestionMasterDB.getQuestionMasterCount(db) > 0)
                        object.put("created_date", QuestionMasterDB.getMaxCreatedDate(db));
                    break;

                case "auditMasterTable":
                    url = "https://service.example/dss_service/webservice/auditMaster";
                    if (AuditMasterDB.getAuditMasterCount(db) > 0)
                        object.put("created_date", AuditMasterDB.getMaxAuditDate(db));
                    break;

                case "auditCategoryMap":
                    url = "https://service.example/dss_service/webservice/auditCategoryMap";
                    break;

                case "questionTopicMap":
                    url = "https://service.example/dss_service/webservice/questionTopicMap";
                    break;
            }
            // tableName is read at send time, so callers must set it first. storeMaster relies on
            // this when it switches tableName to chain the question-topic map request.
            volleyRequest.JsonObjectRequest(mContext, object, url, syncListenerFor(tableName));
        } catch (JSONException e) {
            // JSON errors and any other exception, such as one from a null user, are only printed,
            // and in that case no request is sent.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same shape as startCreateDateSyncMaster, but it sends updated_date, the newest local update
     * time, instead of created_date. The user table case uses UserMasterDB's count and max-updated
     * helpers.
     */
    public void startUpdateDateSyncMaster() {
        JSONObject object = new JSONObject();
        String url = "";
        try {
            object.put("user_id", user.getUserID());
            object.put("buid", user.getBuID());
            switch (tableName) {
                case "categoryMasterTable":
                    if (CategoryMasterDB.getCategoryMasterCount(db) > 0)
                        object.put("updated_date", CategoryMasterDB.getMaxUpdatedCategoryDate(db));
                    url = "https://service.example/dss_service/webservice/categoryMaster";
                    break;

                case "topicMasterTable":
                    if (TopicMasterDB.getTopicMasterCount(db) > 0)
                        object.put("updated_date", TopicMasterDB.getMaxTopicUpdatedDate(db));
                    url = "https://service.example/dss_service/webservice/topicMaster";
                    break;

                case "questionMasterTable":
                    if (QuestionMasterDB.getQuestionMasterCount(db) > 0)
                        object.put("updated_date", QuestionMasterDB.getMaxUpdatedDate(db));
                    url = "https://service.example/dss_service/webservice/questionMaster";
                    break;

                case "auditMasterTable":
                    if (AuditMasterDB.getAuditMasterCount(db) > 0)
                        object.put("updated_date", AuditMasterDB.getMaxUpdatedAuditDate(db));
                    url = "https://service.example/dss_service/webservice/auditMaster";
                    break;

                case "userMasterTable":
                    if (UserMasterDB.getAuditMasterCount(db) > 0)
                        object.put("updated_date", UserMasterDB.getMaxUpdatedAuditDate(db));
                    url = "https://service.example/dss_service/webservice/userMaster";
                    break;
            }
            volleyRequest.JsonObjectRequest(mContext, object, url, syncListenerFor(tableName));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts each parsed category. A non-zero count for its server id means a local row exists,
     * which is updated; otherwise a new row is added, so a row that comes in both the create and
     * update replies is updated rather than added twice. It runs on storeMaster's background
     * thread, and a null or empty parse result writes nothing.
     */
    public void processCategoryMaster(JSONObject object, DBHelper db) {
        ArrayList<CategoryMaster> list = JsonParserUtil.parseCategory(object);
        CategoryMasterDB.getCategoryMasterCount(db);
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                CategoryMaster category = list.get(i);
                int count = CategoryMasterDB.checkCategoryServerIDExists(category.getCatServerID(), db);
                if (count != 0) {
                    CategoryMasterDB.updateCategory(category, db);
                } else {
                    CategoryMasterDB.addCategory(category, db);
                }
            }
        }
    }

    /**
     * Same upsert by server id as processCategoryMaster, applied to topics.
     */
    public void processTopicMaster(JSONObject object, DBHelper db) {
        ArrayList<TopicMaster> list = JsonParserUtil.parseTopic(object);
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                TopicMaster topic = list.get(i);
                int count = TopicMasterDB.checkTopicServerIDExists(topic.getTopicServerID(), db);
                if (count != 0) {
                    TopicMasterDB.updateTopic(topic, db);
                } else {
                    TopicMasterDB.addTopic(topic, db);
                }
            }
        }
    }

    /**
     * Same upsert by server id for questions; the row id that addQuestion returns is only logged.
     */
    public void processQuestionMaster(JSONObject object, DBHelper db) {
        ArrayList<QuestionMaster> list = JsonParserUtil.parseQuestion(object);
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                QuestionMaster question = list.get(i);
                int count = QuestionMasterDB.checkQuestionServerIDExists(question.getQuestionServerID(), db);
                if (count != 0) {
                    QuestionMasterDB.updateQuestion(question, db);
                } else {
                    long isInserted = QuestionMasterDB.addQuestion(question, db);
                    Log.e("Insert ID --", String.valueOf(isInserted));
                }
            }
        }
    }

    /**
     * Same upsert by server id for audits, logging the new row id on insert.
     */
    public void processAuditMaster(JSONObject object, DBHelper db) {
        ArrayList<AuditMaster> list = JsonParserUtil.parseAuditMaster(object);
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                AuditMaster audit = list.get(i);
                int count = AuditMasterDB.checkAuditServerIDExists(audit.getAuditServerID(), db);
                if (count != 0) {
                    AuditMasterDB.updateAudit(audit, db);
                } else {
                    long isInserted = AuditMasterDB.addAudit(audit, db);
                    Log.e("Insert ID --", String.valueOf(isInserted));
                }
            }
        }
    }

    /**
     * Upsert for audit-category map rows by server id, logging the updated row count or the
     * inserted row id.
     */
    public void processAuditCategoryMap(JSONObject object, DBHelper db) {
        ArrayList<AuditCategoryMap> list = JsonParserUtil.parseAuditCategoryMap(object);
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                AuditCategoryMap audit = list.get(i);
                int count = AuditCategoryMapDB.checkAuditServerIDExists(audit.getServerID(), db);
                if (count != 0) {
                    int isUpdated = AuditCategoryMapDB.updateAudit(audit, db);
                    Log.e(TAG, "Rows Updated --> " + isUpdated);
                } else {
                    long isInserted = AuditCategoryMapDB.addAudit(audit, db);
                    Log.e("Insert ID --> ", String.valueOf(isInserted));
                }
            }
        }
    }

    /**
     * Upsert for question-topic map rows, keyed by getQtmServeriD.
     */
    public void processQuestionTopicMap(JSONObject object, DBHelper db) {
        ArrayList<QuestionTopicMap> list = JsonParserUtil.parseQuestionTopicMap(object);
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                QuestionTopicMap audit = list.get(i);
                int count = QuestionTopicMapDB.checkAuditServerIDExists(audit.getQtmServeriD(), db);
                if (count != 0) {
                    QuestionTopicMapDB.updateAudit(audit, db);
                } else {
                    long isInserted = QuestionTopicMapDB.addAudit(audit, db);
                    Log.e("Insert ID --", String.valueOf(isInserted));
                }
            }
        }
    }

    /**
     * Upsert for user rows by server id, using UserMasterDB's check, update and add helpers.
     */
    public void processUserMaster(JSONObject object, DBHelper db) {
        ArrayList<UserMaster> list = JsonParserUtil.parseUserMaster(object);
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                UserMaster audit = list.get(i);
                int count = UserMasterDB.checkAuditServerIDExists(audit.getServerID(), db);
                if (count != 0) {
                    UserMasterDB.updateUser(audit, db);
                } else {
                    long isInserted = UserMasterDB.addUser(audit, db);
                    Log.e("Insert ID --", String.valueOf(isInserted));
                }
            }
        }
    }

    /**
     * Builds a 32dp teal check-circle icon and sets it as the right-hand drawable of the status
     * text for tableName, replacing the error icon; for most tables it also sets the matching
     * synced flag. It touches views, so it must run on the main thread, which is why storeMaster
     * calls it from onPostExecute.
     */
    public void setStatusSuccess() {
        IconicsDrawable iconicsDrawable = new IconicsDrawable(SyncActivity.this)
                .icon(FontAwesome.Icon.faw_check_circle)
                .color(getResources().getColor(R.color.Teal))
                .sizeDp(32);
        switch (tableName) {
            case "categoryMasterTable":
                txtCategoryStatus.setCompoundDrawables(null, null, iconicsDrawable, null);
                isCatMasterSynced = true;
                break;
            case "topicMasterTable":
                txtTopicStatus.setCompoundDrawables(null, null, iconicsDrawable, null);
                isTopicMasterSynced = true;
                break;
            case "questionMasterTable":
                txtQuestionStatus.setCompoundDrawables(null, null, iconicsDrawable, null);
                isQuestionMasterSynced = true;
                break;
            case "auditMasterTable":
                txtAuditMasterStatus.setCompoundDrawables(null, null, iconicsDrawable, null);
                break;
            case "auditCategoryMap":
                txtAuditCategoryMapStatus.setCompoundDrawables(null, null, iconicsDrawable, null);
                isAuditCatMasterSynced = true;
                break;
            case "questionTopicMap":
                txtAuditQuestionTopicStatus.setCompoundDrawables(null, null, iconicsDrawable, null);
                isQuestionTopicMasterSynced = true;
                break;
            case "userMasterTable":
                txtUserMasterSyncStatus.setCompoundDrawables(null, null, iconicsDrawable, null);
                isQuestionTopicMasterSynced = true;
                break;
        }
    }

    /**
     * Builds a 32dp exclamation-circle icon in the accent color and puts it on the right of the
     * status text for tableName. onClick calls this when a sync starts, so the row shows as not
     * synced until setStatusSuccess runs.
     */
    public void setStatusError() {
        IconicsDrawable iconicsDrawable = new IconicsDrawable(SyncActivity.this)
                .icon(FontAwesome.Icon.faw_exclamation_circle)
                .color(getResources().getColor(R.color.colorAccent))
                .sizeDp(32);
        switch (tableName) {
            case "categoryMasterTable":
                txtCategoryStatus.setCompoundDrawables(null, null, iconicsDrawable, null);
                break;
            case "topicMasterTable":
                txtTopicStatus.setCompoundDrawables(null, null, iconicsDrawable, null);
                break;
            case "questionMasterTable":
                txtQuestionStatus.setCompoundDrawables(null, null, iconicsDrawable, null);
                break;
            case "auditMasterTable":
                txtAuditMasterStatus.setCompoundDrawables(null, null, iconicsDrawable, null);
                break;
            case "auditCategoryMap":
                txtAuditCategoryMapStatus.setCompoundDrawables(null, null, iconicsDrawable, null);
                break;
            case "questionTopicMap":
                txtAuditQuestionTopicStatus.setCompoundDrawables(null, null, iconicsDrawable, null);
                break;
            case "userMasterTable":
                txtUserMasterSyncStatus.setCompoundDrawables(null, null, iconicsDrawable, null);
                break;
        }
    }

    /**
     * Shared reply handler for all sync requests. It assumes tableName already names the request's
     * table, which the syncListenerFor wrapper ensures before calling it.
     */
    MyListener listenerSync = new MyListener() {
        @Override
        public void success(Object object) {
            if (object != null) {
                try {
                    String result = object.toString();
                    JSONObject resultObject = new JSONObject(result);
                    // The reply must be a JSON object with a string status and an int count. A
                    // missing key throws JSONException, which stops the spinner and shows the
                    // message.
                    String status = resultObject.getString("status");
                    int count = resultObject.getInt("count");
                    // Status is matched case-sensitively. Only "SUCCESS" starts storing, "FAILURE"
                    // shows the status text, and anything else, for example "success", falls
                    // through to the unexpected-response alert.
                    switch (status) {
                        case "FAILURE":
                            stopAnimation();
                            AppMsg.makeText(SyncActivity.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        case "SUCCESS":
                            // Parsing and database writes run on storeMaster's background thread,
                            // and the spinner stops only in its onPostExecute.
                            new storeMaster(resultObject, count).execute();
                            break;
                        default:
                            stopAnimation();
                            AppMsg.makeText(SyncActivity.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    stopAnimation();
                    AppMsg.makeText(SyncActivity.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();

                } catch (Exception e) {
                    stopAnimation();
                    AppMsg.makeText(SyncActivity.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();

                }
            }
        }

        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {

        }

        @Override
        public void failure(Object object) {
            // On a network or server failure the spinner stops and the alert shows the error
            // object's text, or a generic message when it is null; the row keeps the error icon
            // set at tap time.
            stopAnimation();
            if (object != null) {
                AppMsg.makeText(SyncActivity.this, object.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivity.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };


    /**
     * Wraps listenerSync for one request, capturing the table that request was sent for. Create
     * and update requests go out together and other rows may be tapped meanwhile, so tableName may
     * name another table when a reply arrives. Resetting it first makes stopAnimation and
     * storeMaster act on this request's row; for example, after tapping categories then topics,
     * the category reply sets tableName back to "categoryMasterTable" before it is handled.
     */
    private MyListener syncListenerFor(final String table) {
        return new MyListener() {
            @Override
            public void success(Object object) throws JSONException {
                tableName = table;
                listenerSync.success(object);
            }

            @Override
            public void success(Object object, JSONObject jsonObject) throws JSONException {
                // Forwarded without resetting tableName; listenerSync's two-argument success does
                // nothing.
                listenerSync.success(object, jsonObject);
            }

            @Override
            public void failure(Object object) {
                tableName = table;
                listenerSync.failure(object);
            }
        };
    }

    /**
     * Loads the rotate animation resource and attaches it to the sync icon for tableName;
     * stopAnimation clears it once the reply is handled.
     */
    public void startAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_around_center_point);
        switch (tableName) {
            case "categoryMasterTable":
                imgCatSync.setAnimation(animation);
                break;
            case "topicMasterTable":
                imgTopicSync.setAnimation(animation);
                break;
            case "questionMasterTable":
                imgQuestionSync.setAnimation(animation);
                break;
            case "auditMasterTable":
                imgAuditMasterSync.setAnimation(animation);
                break;
            case "auditCategoryMap":
                imgAuditCategoryMapSync.setAnimation(animation);
                break;
            case "questionTopicMap":
                imgAuditQuestionTopicSync.setAnimation(animation);
                break;
            case "userMasterTable":
                imgUserMasterSync.setAnimation(animation);
                break;
        }
    }

    /**
     * Clears the animation only on the icon for tableName, so tableName must be reset to the
     * reply's table before this is called.
     */
    public void stopAnimation() {
        switch (tableName) {
            case "categoryMasterTable":
                imgCatSync.clearAnimation();
                break;
            case "topicMasterTable":
                imgTopicSync.clearAnimation();
                break;
            case "questionMasterTable":
                imgQuestionSync.clearAnimation();
                break;
            case "auditMasterTable":
                imgAuditMasterSync.clearAnimation();
                break;
            case "auditCategoryMap":
                imgAuditCategoryMapSync.clearAnimation();
                break;
            case "questionTopicMap":
                imgAuditQuestionTopicSync.clearAnimation();
                break;
            case "userMasterTable":
                imgUserMasterSync.clearAnimation();
                break;
        }
    }

    /**
     * Shows the change-password dialog at full width. setCancelable(false) keeps it open until the
     * success alert's confirm button dismisses it.
     */
    private void showDailogChangePassword() {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dailog_forgot_password);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText efPas = (EditText) dialog.findViewById(R.id.input_password);
        final EditText efConfPas = (EditText) dialog.findViewById(R.id.input_confirm_password);

        Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: connection, non-empty password, non-empty confirmation,
                // then a match. The first one that fails shows its alert, and nothing is sent.
                if (IOUtils.isInternetPresent(mContext)) {

                    String efNewPassword = efPas.getText().toString();
                    String efNewConfirmPassword = efConfPas.getText().toString();

                    if (TextUtils.isEmpty(efNewPassword)) {
                        AppMsg.makeText(SyncActivity.this, "Password cannot be empty", AppMsg.STYLE_ALERT).show();
                    } else if (TextUtils.isEmpty(efNewConfirmPassword)) {
                        AppMsg.makeText(SyncActivity.this, "Confirm Password cannot be empty", AppMsg.STYLE_ALERT).show();
                    } else if (isPasswordMatching(efNewPassword, efNewConfirmPassword)) {
                        JSONObject object = new JSONObject();
                        try {
                            // The user record is read from preferences again here, not from the
                            // user field, for both the id and the OTP.
                            object.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
                            // The new password is sent as the SHA-256 result passed through
                            // EncryptionUtils.getMD5EncodedString, not as typed.
                            object.put("password", EncryptionUtils.getMD5EncodedString(EncryptionUtils.sha256(efNewPassword)));
                            object.put("otp", UserPreference.getUserRecord(mContext).getOtp());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                        // listenerChangePassword handles the reply; this request does not touch
                        // tableName or any sync row.
                        new HttpVolleyRequest(mContext, object, "https://service.example/dss_service/webservice/changePassword", listenerChangePassword);
                    } else
                        AppMsg.makeText(SyncActivity.this, "Password and Confirm password not matching", AppMsg.STYLE_ALERT).show();
                } else
                    AppMsg.makeText(SyncActivity.this, "Internet Connection not available !!", AppMsg.STYLE_ALERT).show();
            }
        });
        dialog.show();
    }

    /**
     * Handles the change-password reply, comparing status without regard to case. On success it
     * stores OTP 0, so onCreate's getOtp() > 0 check no longer opens the dialog, and the success
     * alert's confirm button closes both that alert and the password dialog. Otherwise an error
     * alert appears and the password dialog stays open for another try.
     */
    MyListener listenerChangePassword = new MyListener() {
        @Override
        public void success(Object object) {
            if (object != null) {
                String result = object.toString();
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getString("status").equalsIgnoreCase("success")) {
                        UserPreference.updateOTP(mContext, 0);
                        final SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Password has been changed successfully")
                                .setConfirmText("OK");
                        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                if (dialog != null)
                                    dialog.dismiss();
                            }
                        });

                        pDialog.show();
                    } else {
                        final SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Sorry , Unable to change password , Try Again")
                                .setCancelText("OK");
                        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                        pDialog.show();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON or has no status is only printed; no alert
                    // appears and the dialog stays open.
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {

        }

        @Override
        public void failure(Object object) {
        }
    };


    // The password is quoted so it is matched literally, not as a regex
    public boolean isPasswordMatching(String password, String confirmPassword) {
        Pattern patternPass = Pattern.compile(Pattern.quote(password));
        Matcher matcherPass = patternPass.matcher(confirmPassword);

        // matches() needs the whole confirmation to equal the password. For example, "abc" against
        // "abcd" gives false because of the extra character, and "a.c" does not match "abc".
        if (matcherPass.matches()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Background task that stores one SUCCESS reply. listenerSync constructs it right after
     * syncListenerFor resets tableName, so table names the reply's table even if tableName changes
     * before doInBackground runs.
     */
    private class storeMaster extends AsyncTask<Void, Void, Void> {

        JSONObject jsonObject;
        int count;
        String table = tableName;


        public storeMaster(JSONObject jsonObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread and calls only the parse-and-upsert methods, which touch no
            // views.
            switch (table) {
                case "categoryMasterTable":
                    processCategoryMaster(jsonObject, db);
                    break;
                case "topicMasterTable":
                    processTopicMaster(jsonObject, db);
                    break;
                case "questionMasterTable":
                    processQuestionMaster(jsonObject, db);
                    break;
                case "auditMasterTable":
                    processAuditMaster(jsonObject, db);
                    break;
                case "auditCategoryMap":
                    processAuditCategoryMap(jsonObject, db);
                    break;
                case "questionTopicMap":
                    processQuestionTopicMap(jsonObject, db);
                    break;
                case "userMasterTable":
                    processUserMaster(jsonObject, db);
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Other replies may have changed tableName while the background work ran, so it is
            // reset here before stopAnimation and setStatusSuccess, which both read it.
            tableName = table;
            switch (tableName) {
                case "categoryMasterTable":
                    stopAnimation();
                    setStatusSuccess();
                    break;
                case "topicMasterTable":
                    stopAnimation();
                    setStatusSuccess();
                    break;
                case "questionMasterTable":
                    stopAnimation();
                    setStatusSuccess();
                    // the question row syncs the question-topic map too, once the questions are stored
                    // (each reply is stored under the table its request was sent for)
                    tableName = "questionTopicMap";
                    startCreateDateSyncMaster();
                    break;
                case "auditMasterTable":
                    stopAnimation();
                    setStatusSuccess();
                    break;
                case "auditCategoryMap":
                    stopAnimation();
                    setStatusSuccess();
                case "questionTopicMap":
                    stopAnimation();
                    setStatusSuccess();
                    break;
                case "userMasterTable":
                    stopAnimation();
                    setStatusSuccess();
                    break;
            }
            // Shown after every stored reply. A tap that sends both create and update requests
            // shows it twice, and the question row shows it again after each chained map reply.
            AppMsg.makeText(SyncActivity.this, "DATA SYNCED", AppMsg.STYLE_INFO).show();
        }
    }

}
