/*
 * Downloads the signed-in user's master tables from the sync web services one request at a time
 * and rewrites each local table through its DB helper before it asks for the next one. Every
 * request goes through tracked(), which ends the run on a failure or on a reply that is not a
 * SUCCESS with a count, and then passes the reply to that table's listener. On SUCCESS the
 * listener starts an AsyncTask that parses and stores the rows off the main thread, and the task's
 * onPostExecute issues the next request, so the order of the chain lives in those callbacks. The
 * audit and question tables run first under the imgCatSync row; from the user master onward the
 * tables run under the imgTopicSync row. The run flags, the two status rows and the sync
 * preferences are shared by the chain, the click handler and the back key. After the last table a
 * success dialog opens the next screen by role ID, and a forced change-password dialog appears
 * when the stored user has a positive OTP.
 */
package com.zentedex.service.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.devspark.appmsg.AppMsg;
import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.SyncMaster;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import android.os.AsyncTask;
import com.zentedex.service.database.helpers.sales.CityMasterDB;
import com.zentedex.service.database.helpers.sales.StateMasterDB;
import com.zentedex.service.modal.sales.CityMaster;
import com.zentedex.service.modal.sales.StateMaster;
import com.zentedex.service.utlis.JsonParserUtil;
import cn.pedant.SweetAlert.SweetAlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import butterknife.ButterKnife;
import com.zentedex.service.preferences.SyncMasterPreference;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.RootUtil;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.zentedex.service.activities.v2audit.newauditsystem.V2DashboardActivity;
import com.zentedex.service.database.helpers.service.ManPowerJobRoleTrainingMapDB;
import com.zentedex.service.database.helpers.service.ManpowerDealerEmployeeMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerEmpParamMapDB;
import com.zentedex.service.database.helpers.service.ManpowerEmpTrainingMapDB;
import com.zentedex.service.database.helpers.service.ManpowerExperienceMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerJobRoleExperienceMapDB;
import com.zentedex.service.database.helpers.service.ManpowerJobRoleParamMapDB;
import com.zentedex.service.database.helpers.service.ManpowerQualificationMasterDB;
import com.zentedex.service.modal.service.ManpowerDealerEmployeeMaster;
import com.zentedex.service.modal.service.ManpowerEmpParameterMap;
import com.zentedex.service.modal.service.ManpowerEmpTrainingMap;
import com.zentedex.service.modal.service.ManpowerExperienceMaster;
import com.zentedex.service.modal.service.ManpowerJobRoleExperienceMap;
import com.zentedex.service.modal.service.ManpowerJobRoleParameterMap;
import com.zentedex.service.modal.service.ManpowerJobRoleTrainingMap;
import com.zentedex.service.modal.service.ManpowerQualificationMaster;
import com.zentedex.service.preferences.AuditPreference;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.EncryptionUtils;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.zentedex.service.database.helpers.sales.RoleMasterDB;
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
import com.zentedex.service.modal.sales.RoleMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.service.ManpowerJobRoleMaster;
import com.zentedex.service.modal.service.ManpowerParameterMaster;
import com.zentedex.service.modal.service.ManpowerTrainingMaster;
import com.zentedex.service.modal.v2_new_service.V2_Audit_Config_Master;
import com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_Status_Master;
import com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_User_Access_Temporary_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Formula_Mapping;
import com.zentedex.service.modal.v2_new_service.V2_New_Warranty_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Warranty_Topic_Master;
import java.util.HashMap;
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

/**
 * Implements View.OnClickListener itself, so init() can register the activity on both status rows
 * and on the continue button, and onClick() tells the three apart by view ID.
 */
public class SyncActivityFinal extends AppCompatActivity  implements View.OnClickListener {

    /**
     * ButterKnife assigns these views in onCreate. Bound fields must not be private or the
     * generated binder cannot set them, and they stay null until ButterKnife.bind runs after
     * setContentView.
     */
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.txtTopic)
    TextView txtTopic;

    /**
     * Label under the first status row. It shows the stored sync timestamp after init, after
     * onResume and when the audit-config step ends, and it keeps its layout text while that
     * timestamp is empty.
     */
    @BindView(R.id.lblLastCatSynced)
    TextView lblCatSync;
    /**
     * Label under the second status row. init and onResume write "Last Synced  : " with two
     * spaces, while storeQualificationMaster writes it with one.
     */
    @BindView(R.id.lblLastTopicSynced)
    TextView lbltopicSync;

    Drawable imgError, imgTick;

    /**
     * First status row. startSync sets it spinning, store_V2_Audit_Config_Master stops it and
     * shows a check icon, and endSync gives it the refresh icon if it is still spinning when a
     * step fails. A tap on it goes to the default branch of onClick.
     */
    @BindView(R.id.txtCatStatus)
    TextView imgCatSync;

    /**
     * Second status row. Each request from getUserMaster onward restarts its spin and
     * storeQualificationMaster ends it with a check icon. Every sync listener except
     * listenerAuditMaster sets its refresh icon when a reply cannot be used, and that includes the
     * listeners of the first stage.
     */
    @BindView(R.id.txtTopicStatus)
    TextView imgTopicSync;

    /**
     * Disabled when a run starts, whether the run starts from onCreate or from a tap on this
     * button. The chain never enables it again; only a tap on a status row while isSyncRunning is
     * false does.
     */
    @BindView(R.id.btnContinue)
    Button btnContinue;


    private static final String TAG = "SyncActivity";
    /**
     * Set to this in onCreate before anything else uses it. The request builders copy it into a
     * local of the same name, and the background tasks read preferences through it.
     */
    Context mContext;

    /**
     * Overwritten on the AsyncTask worker thread by store_V2_Cross_Audit_User_Access_Temporary_Map
     * with the user list parsed from the reply. It becomes null when the parser's map has no entry
     * under the key that task reads.
     */
    ArrayList<Temporary_Map_Users_Master> temporaryMapUserMasterList = new ArrayList<>();

    /**
     * The single database handle from DBHelper.getInstance. It is passed to every DB helper call,
     * both on the main thread and inside each store task's doInBackground.
     */
    DBHelper db;
    UserPreference userPreference;

    /**
     * Loaded by init() from UserPreference and set to null if that read throws. Every request
     * builder and several store tasks call it without a null check, so a sync can only go ahead
     * while it holds a record.
     */
    RecordUser user;
    /**
     * The change-password dialog built by showDailogChangePassword. The confirm button of the
     * success alert in listenerChangePassword dismisses it.
     */
    Dialog dialog;
    boolean disableEvent = false;
    SyncMaster catsync, topicSync, dealerSync, auditSync, questionSync;
    /**
     * Created once in onCreate and used by every request of the chain. The change-password request
     * builds its own HttpVolleyRequest instead.
     */
    HttpVolleyRequest volleyRequest;

    int countCategoryRecord = 0;

    boolean isAuditMasterSynced = false;
    boolean isUserMasterSynced = false;

    String tableName = "";
    /**
     * isUpdate is read from SyncMasterPreference in onCreate. When it is true the chain starts by
     * itself if a connection is present, and the success dialog stores it back as false.
     */
    boolean isInsert = false, isUpdate = false;


    boolean isFinished = false;
    /**
     * True only while a run started from the continue button is in progress, and onBackPressed
     * refuses to leave while it is true. A run started from onCreate never sets it, so back still
     * works during that run.
     */
    boolean isBackPressEnabled = false;
    /**
     * Set by startSync and cleared by endSync or by storeQualificationMaster after the last table.
     * onClick reads it to decide whether a row tap may enable the continue button again.
     */
    boolean isSyncRunning = false;

    // Each listener parses the sync response and, on "SUCCESS", stores the received records in a background task.

    MyListener listener_V2_New_Topic_Master = new MyListener() {
        // The one-argument callback is empty here; all handling of this reply is in the
        // two-argument form below.
        @Override
        public void success(Object object) throws JSONException {

        }

        // Handles the reply to getV2NewTopicMaster. It is reached only through tracked(), which
        // has already decided whether the run goes on. On SUCCESS it starts
        // store_V2_New_Topic_Master, whose onPostExecute issues getV2NewCategoryMaster.
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {

            // A null response does nothing here: no message is shown; tracked() has already
            // stopped the spinning row and marked it failed.
            if (object != null) {
                try {
                    // The reply object is turned back into text and parsed again, so it only needs
                    // a JSON toString. A body that is not JSON throws here and goes to the
                    // JSONException branch.
                    String response = object.toString();
                    JSONObject jsonObject1 = new JSONObject(response);

                    // getString throws when status is absent, so a reply without it never reaches
                    // the switch.
                    String responseStatus = jsonObject1.getString("status");

                    // getInt also accepts a numeric string such as "12". A missing or non-numeric
                    // count throws before any task starts; otherwise the count goes to the store
                    // task along with the parsed reply.
                    int count = jsonObject1.getInt("count");


                    // A switch on a String compares with equals, so "success" in lower case
                    // matches no case and falls to the default branch.
                    switch (responseStatus) {
                        case "SUCCESS":
                            // execute() returns at once. Parsing and the table rewrite happen on
                            // the AsyncTask worker, and the next request is issued only from the
                            // task's onPostExecute on the main thread.
                            new store_V2_New_Topic_Master(jsonObject1, jsonObject, count).execute();
                            break;

                        // The FAILURE and default branches only show a message; tracked() has
                        // already stopped the spinning row and marked it failed.
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, responseStatus, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    // The same parse already failed inside tracked(), which ran endSync and marked
                    // whichever row was spinning. This branch adds the refresh icon on the second
                    // row and shows the parser's message.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }

            }
        }

        // Network and server errors arrive here through tracked() after endSync has cleared the
        // run flags. The error object's text is shown, or a fixed text when there is no error
        // object.
        @Override
        public void failure(Object object) {
            // clearAnimation on a view that is not rotating changes nothing, so the visible effect
            // of these two lines is the refresh icon on the second row.
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);

            if (object != null)
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            else
                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();

        }

    };

    MyListener listener_V2_New_Category_MAster = new MyListener() {
        // Empty one-argument form; the processing is in the two-argument overload.
        @Override
        public void success(Object object) throws JSONException {

        }

        // Handles the reply to getV2NewCategoryMaster. On SUCCESS store_V2_New_Category_Master
        // rewrites the category table and then asks for the question-topic map.
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if (object != null) {
                try {
                    String response = object.toString();
                    // jsonObject1 is the parsed reply; the second argument is passed to the store
                    // task unchanged.
                    JSONObject jsonObject1 = new JSONObject(response);

                    String responseStatus = jsonObject1.getString("status");

                    // Example: a reply {"status":"SUCCESS","count":4,...} gives count 4, and the
                    // switch below starts the store task with it.
                    int count = jsonObject1.getInt("count");


                    switch (responseStatus) {
                        case "SUCCESS":
                            // Only this branch continues the chain; the other two leave the run as
                            // tracked() ended it.
                            new store_V2_New_Category_Master(jsonObject1, jsonObject, count).execute();
                            break;

                        case "FAILURE":
                            // A FAILURE reply shows the status word itself; no server message is
                            // read from the reply.
                            AppMsg.makeText(SyncActivityFinal.this, responseStatus, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    // A malformed reply arrives here with the second row marked. No task was
                    // started, so the category table keeps its rows from the previous run.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    // Anything else thrown while the reply is read or the task is started is
                    // reported with its message only.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }

            }
        }

        // Reached after tracked() has run endSync. In the first stage that leaves the first row
        // with a refresh icon, and this call gives the second row one as well.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);

            if (object != null)
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            else
                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();

        }
    };


    MyListener listenerV2AuditMaster = new MyListener() {
        @Override
        public void success(Object object) throws JSONException {

        }

        // Handles the reply to getV2AuditMaster. On SUCCESS storeV2AuditMaster replaces the local
        // V2 audit table and then calls getV2QuestionObservationMap.
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {

            if (object != null) {
                try {
                    String response = object.toString();
                    JSONObject jsonObject1 = new JSONObject(response);

                    String responseStatus = jsonObject1.getString("status");

                    // A count of 0 does not stop anything here; whether any rows are stored
                    // depends only on what the parser finds in the reply.
                    int count = jsonObject1.getInt("count");


                    switch (responseStatus) {
                        case "SUCCESS":
                            // storeV2AuditMaster truncates its table before it inserts, so even an
                            // empty list leaves the table empty rather than holding old rows.
                            new storeV2AuditMaster(jsonObject1, jsonObject, count).execute();
                            break;

                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, responseStatus, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    // This marks the second row, not the first, although the request belongs to
                    // the first stage; the first row was already marked by endSync if it was
                    // spinning.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }

            }
        }

        // Produces the second row's icon and a message; the first row's state comes from endSync.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);

            if (object != null)
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            else
                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();

        }
    };


    MyListener listenerAuditMaster = new MyListener() {
        @Override
        public void success(Object object) throws JSONException {

        }

        // Handles the reply to getAuditMaster, the first request of every run. On SUCCESS
        // storeAuditMaster rewrites the audit table and then calls getV2QuestionMaster.
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if (object != null) {
                try {
                    String response = object.toString();
                    JSONObject jsonObject1 = new JSONObject(response);

                    String responseStatus = jsonObject1.getString("status");

                    // Unlike the other sync listeners, the error branches here mark the first row,
                    // the one that startSync set spinning.
                    int count = jsonObject1.getInt("count");


                    switch (responseStatus) {
                        case "SUCCESS":
                            // Starting this task is the only way the chain reaches its second
                            // request.
                            new storeAuditMaster(jsonObject1, jsonObject, count).execute();
                            break;

                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, responseStatus, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }
                } catch (JSONException e) {
                    // The first row is stopped and given the refresh icon. endSync in tracked()
                    // has usually done the same already, because the parse failed there too.
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }

            }
        }

        // Only the first row is updated on failure; unlike the other sync listeners, no message is
        // shown for a network or server error on this request.
        @Override
        public void failure(Object object) {
            // After endSync has already stopped a spinning first row, these calls leave it showing
            // the refresh icon.
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
        }
    };


    MyListener listenerV2QuestionMaster = new MyListener() {
        @Override
        public void success(Object object) throws JSONException {

        }

        // Handles the reply to getV2QuestionMaster. On SUCCESS storeV2QuestionMaster replaces the
        // V2 question table and then calls getV2AuditMaster.
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {

            if (object != null) {
                try {
                    String response = object.toString();
                    JSONObject jsonObject1 = new JSONObject(response);

                    String responseStatus = jsonObject1.getString("status");

                    // An int count is required here as well as in tracked(), and both check it the
                    // same way, so a reply without one fails in both places.
                    int count = jsonObject1.getInt("count");


                    switch (responseStatus) {
                        case "SUCCESS":
                            // The task is created and started in one expression and no reference
                            // is kept, so nothing in this class can cancel it.
                            new storeV2QuestionMaster(jsonObject1, jsonObject, count).execute();
                            break;

                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, responseStatus, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    // No task runs after a parse error, so the question table keeps the rows of
                    // the last run that succeeded.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }

            }
        }

        // Shows the error object's text, or the fixed server-error text when the error object is
        // null.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);

            if (object != null)
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            else
                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();

        }
    };


    MyListener listenerV2QuestionObservationMap = new MyListener() {
        @Override
        public void success(Object object) throws JSONException {

        }

        // Handles the reply to getV2QuestionObservationMap. On SUCCESS
        // storeV2QuestionObservationMap rewrites the observation map table and then calls
        // getV2AuditQuestionMap.
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {

            if (object != null) {
                try {
                    String response = object.toString();
                    JSONObject jsonObject1 = new JSONObject(response);

                    String responseStatus = jsonObject1.getString("status");

                    // Without a readable count the reply is treated as malformed, both in
                    // tracked() and in the catch below.
                    int count = jsonObject1.getInt("count");


                    switch (responseStatus) {
                        case "SUCCESS":
                            // Unlike the manpower tables, this table is emptied first by the store
                            // task, so a SUCCESS reply with no rows clears it.
                            new storeV2QuestionObservationMap(jsonObject1, jsonObject, count).execute();
                            break;

                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, responseStatus, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    // The error icon goes to the second row although this request belongs to the
                    // first stage.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }

            }
        }

        // To retry, the user taps a status row to enable the continue button again and then taps
        // continue, which starts over from the audit master.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);

            if (object != null)
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            else
                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();

        }
    };


    MyListener listenerV2AuditQuestionMap = new MyListener() {
        @Override
        public void success(Object object) throws JSONException {

        }

        // Handles the reply to getV2AuditQuestionMap. On SUCCESS storeV2AuditQuestionMap rewrites
        // the audit-question map and then calls getV2NewTopicMaster, the first request that sends
        // no buid.
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {

            if (object != null) {
                try {
                    String response = object.toString();
                    JSONObject jsonObject1 = new JSONObject(response);

                    String responseStatus = jsonObject1.getString("status");

                    // The count only travels into the task; the rows stored are whatever the
                    // parser finds in the reply.
                    int count = jsonObject1.getInt("count");


                    switch (responseStatus) {
                        case "SUCCESS":
                            // Starts the last store task that belongs to the older V2 tables; the
                            // requests after it go to the newer topic and category services.
                            new storeV2AuditQuestionMap(jsonObject1, jsonObject, count).execute();
                            break;

                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, responseStatus, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    // No task runs after a parse error, so the audit-question map keeps its rows
                    // from the previous run.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }

            }
        }

        // Reported after tracked() has ended the run; isSyncRunning is now false, so a row tap can
        // enable the continue button again.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);

            if (object != null)
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            else
                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();

        }
    };



    MyListener listener_V2_New_Question_Topic_Map = new MyListener() {
        // Handles the reply to getV2NewQuestionTopicMap. On SUCCESS
        // store_V2_New_Question_Topic_Map rewrites the question-topic map and then calls
        // getV2NewAuditCategoryMap.
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if(object != null) {
                try {
                    // The same parsing steps as the other listeners: render the reply as text,
                    // parse it again, then read status and count.
                    String respone = object.toString();
                    JSONObject jObject = new JSONObject(respone);
                    String status = jObject.getString("status");

                    // Example: a status of "SUCCESS" with count "7" as a string still parses,
                    // because getInt converts numeric strings.
                    int count = jObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // Passes the parsed reply, the second callback argument and the count
                            // to the store task.
                            new store_V2_New_Question_Topic_Map(jObject, jsonObject, count).execute();
                            break;
                        case "FAILURE":
                            // The FAILURE and default branches only show a message; tracked()
                            // has already stopped the spinning row and marked it failed.
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    // A reply that is not valid JSON, or that lacks status or count, lands here.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this,"Json Exception - "+e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this,"Exception - "+e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // The empty one-argument form is declared after the two-argument one here; the order of
        // declaration has no effect on which method is called.
        @Override
        public void success(Object object) throws JSONException {

        }

        // Called through tracked() after endSync. The braces around each branch change nothing
        // compared with the other listeners.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if(object != null)
            {
                AppMsg.makeText(SyncActivityFinal.this,object.toString(),AppMsg.STYLE_ALERT).show();
            }
            else
            {
                AppMsg.makeText(SyncActivityFinal.this,"Server Error !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };


    MyListener listener_V2_New_Audit_Category_Map = new MyListener() {
        // Handles the reply to getV2NewAuditCategoryMap. On SUCCESS
        // store_V2_New_Audit_Category_Map rewrites the audit-category map and then calls
        // getV2NewNewQuestionMaster.
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if(object != null) {
                try {
                    String respone = object.toString();
                    JSONObject jObject = new JSONObject(respone);
                    String status = jObject.getString("status");

                    // The count is read before the switch, so a FAILURE reply without a count
                    // reports a JSON exception instead of the word FAILURE.
                    int count = jObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // Only a status equal to "SUCCESS" reaches this line.
                            new store_V2_New_Audit_Category_Map(jObject, jsonObject, count).execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            // A status such as "PARTIAL" or "success" shows the fixed
                            // unexpected-response text.
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    // A malformed reply leaves the audit-category map as it was, because no store
                    // task starts.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this,"Json Exception - "+e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this,"Exception - "+e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object object) throws JSONException {

        }

        // The error object's toString is shown as it is, so the message text depends on what the
        // request layer passes in.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if(object != null)
            {
                AppMsg.makeText(SyncActivityFinal.this,object.toString(),AppMsg.STYLE_ALERT).show();
            }
            else
            {
                AppMsg.makeText(SyncActivityFinal.this,"Server Error !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };


    MyListener listener_V2_New_New_Question_Master = new MyListener() {
        // Handles the reply to getV2NewNewQuestionMaster. On SUCCESS
        // store_V2_New_New_Question_Master rewrites that question table and then calls
        // getV2NewQuestionColumnValue.
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if(object != null) {
                try {
                    String respone = object.toString();
                    JSONObject jObject = new JSONObject(respone);
                    String status = jObject.getString("status");

                    // The count is kept for the store task; neither this listener nor tracked()
                    // compares it with the number of rows.
                    int count = jObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // The chain goes on from the task's onPostExecute; this line only
                            // starts the background work.
                            new store_V2_New_New_Question_Master(jObject, jsonObject, count).execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    // The second row gets the refresh icon here; the row that was spinning has
                    // already been stopped by endSync.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this,"Json Exception - "+e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this,"Exception - "+e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object object) throws JSONException {

        }

        // Network and server errors show their own text or the fixed fallback, after the run was
        // ended in tracked().
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if(object != null)
            {
                AppMsg.makeText(SyncActivityFinal.this,object.toString(),AppMsg.STYLE_ALERT).show();
            }
            else
            {
                AppMsg.makeText(SyncActivityFinal.this,"Server Error !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };


    MyListener listener_V2_New_Question_Column_Value = new MyListener() {
        // Handles the reply to getV2NewQuestionColumnValue. On SUCCESS
        // store_V2_New_Question_Column_Value rewrites the question column value table and then
        // calls getV2NewOldQuetionMaster.
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if(object != null) {
                try {
                    String respone = object.toString();
                    JSONObject jObject = new JSONObject(respone);
                    String status = jObject.getString("status");

                    // Example: {"status":"SUCCESS","count":0} passes tracked(), reaches the store
                    // task, empties the table and moves on.
                    int count = jObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // The store task clears the table before it checks the parsed list.
                            new store_V2_New_Question_Column_Value(jObject, jsonObject, count).execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    // The stack trace is printed only in this branch; the generic Exception branch
                    // below shows the message alone.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this,"Json Exception - "+e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this,"Exception - "+e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object object) throws JSONException {

        }

        // Leaves the second row with the refresh icon, so a later onResume or init will replace it
        // with whatever icon the stored dealer flag gives.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if(object != null)
            {
                AppMsg.makeText(SyncActivityFinal.this,object.toString(),AppMsg.STYLE_ALERT).show();
            }
            else
            {
                AppMsg.makeText(SyncActivityFinal.this,"Server Error !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };


    MyListener listener_V2_New_Old_Question_Master = new MyListener() {
        // Handles the reply to getV2NewOldQuetionMaster. On SUCCESS
        // store_V2_New_Old_Question_Master rewrites the old question table and then calls
        // getV2NewTopicFieldMap.
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if(object != null) {
                try {
                    String respone = object.toString();
                    JSONObject jObject = new JSONObject(respone);
                    String status = jObject.getString("status");

                    // A count that cannot be read as an int ends the run here and in tracked()
                    // alike.
                    int count = jObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // This reply's rows replace the whole old question table; nothing is
                            // merged with earlier rows.
                            new store_V2_New_Old_Question_Master(jObject, jsonObject, count).execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    // Marks the second row and reports the parse message; the old question table
                    // is not touched.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this,"Json Exception - "+e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this,"Exception - "+e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object object) throws JSONException {

        }

        // Reached after endSync, so both run flags are already false when this message appears.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if(object != null)
            {
                AppMsg.makeText(SyncActivityFinal.this,object.toString(),AppMsg.STYLE_ALERT).show();
            }
            else
            {
                AppMsg.makeText(SyncActivityFinal.this,"Server Error !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };


    MyListener listener_V2_New_Topic_Field_Map = new MyListener() {
        // Handles the reply to getV2NewTopicFieldMap. On SUCCESS store_V2_New_Topic_Field_Map
        // rewrites the topic-field map and then calls getNewQuestionFieldMap.
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if(object != null) {
                try {
                    String respone = object.toString();
                    JSONObject jObject = new JSONObject(respone);
                    String status = jObject.getString("status");

                    // Read only so it can go to the store task; a missing count still ends the
                    // run.
                    int count = jObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // Starts the task whose onPostExecute asks for the question-field map.
                            new store_V2_New_Topic_Field_Map(jObject, jsonObject, count).execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    // A parse error stops the chain at the topic-field map, and the tables after
                    // it are not requested in this run.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this,"Json Exception - "+e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this,"Exception - "+e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object object) throws JSONException {

        }

        // A null error object falls back to the fixed server-error text.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if(object != null)
            {
                AppMsg.makeText(SyncActivityFinal.this,object.toString(),AppMsg.STYLE_ALERT).show();
            }
            else
            {
                AppMsg.makeText(SyncActivityFinal.this,"Server Error !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };

    MyListener listener_New_Question_Field_Map = new MyListener() {
        // Handles the reply to getNewQuestionFieldMap. On SUCCESS store_New_Question_Field_Map
        // rewrites the question-field map and then calls getNewFieldMaster.
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if(object != null) {
                try {
                    String respone = object.toString();
                    JSONObject jObject = new JSONObject(respone);
                    String status = jObject.getString("status");

                    // Both status and count must be present for the switch to run.
                    int count = jObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // The task receives this listener's reply, not a copy made by
                            // tracked(); the two parse the text separately.
                            new store_New_Question_Field_Map(jObject, jsonObject, count).execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    // Reached with the run already ended by tracked(), since the same parse failed
                    // there first.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this,"Json Exception - "+e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this,"Exception - "+e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object object) throws JSONException {

        }

        // Shows the error; the question-field map keeps its previous rows because no task ran.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if(object != null)
            {
                AppMsg.makeText(SyncActivityFinal.this,object.toString(),AppMsg.STYLE_ALERT).show();
            }
            else
            {
                AppMsg.makeText(SyncActivityFinal.this,"Server Error !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };


    MyListener listener_V2_New_Field_Master=new MyListener() {
        @Override
        public void success(Object data) throws JSONException {

        }

        // Handles the reply to getNewFieldMaster. On SUCCESS store_V2_New_Field_Master rewrites
        // the field master table and then calls getNewCategoryColumnMap.
        @Override
        public void success(Object data,JSONObject arg) throws JSONException {
            if (data != null) {
                try {
                    String response = data.toString();
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    // Example: count 15 goes into the task's count field; the rows inserted come
                    // from parseV2NewFieldMap, whatever their number.
                    int count = obj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // store the received rows in the background
                            new store_V2_New_Field_Master(obj, arg, count).execute();
                            break;
                        // Status matching is exact and case-sensitive. This branch and the default
                        // one only show a message; tracked() has already stopped the spinning row
                        // and marked it failed.
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        // As the last label, default needs no break, because nothing follows it in
                        // the switch.
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                    }
                } catch (JSONException e) {
                    // The field master keeps its previous rows on a parse error, since no task was
                    // started.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // The else branch spans a blank line but still governs the second message call only.
        @Override
        public void failure(Object data) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (data != null)
                AppMsg.makeText(SyncActivityFinal.this, data.toString(), AppMsg.STYLE_ALERT).show();
            else

                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();
        }
    };


    MyListener listener_V2_New_Category_Column_Map=new MyListener() {
        @Override
        public void success(Object data) throws JSONException {

        }

        // Handles the reply to getNewCategoryColumnMap. On SUCCESS
        // store_V2_New_Category_Column_Map rewrites the category-column mapping and then calls
        // getNewQuestionFormulaMapping.
        @Override
        public void success(Object data,JSONObject arg) throws JSONException {
            if (data != null) {
                try {
                    String response = data.toString();
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    // Read only so it can be passed to the store task; tracked() has already
                    // checked that it exists.
                    int count = obj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // store the received rows in the background
                            new store_V2_New_Category_Column_Map(obj, arg, count).execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        // A status other than SUCCESS or FAILURE shows the unexpected-response
                        // text; tracked() has ended the run for it too.
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                    }
                } catch (JSONException e) {
                    // Marks the second row and shows the parser's message; no mapping rows change.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // Network and server errors stop the chain before the formula mapping is requested.
        @Override
        public void failure(Object data) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (data != null)
                AppMsg.makeText(SyncActivityFinal.this, data.toString(), AppMsg.STYLE_ALERT).show();
            else

                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();
        }
    };

    MyListener listener_V2_New_Question_Formula_Map=new MyListener() {
        @Override
        public void success(Object data) throws JSONException {

        }

        // Handles the reply to getNewQuestionFormulaMapping. On SUCCESS
        // store_V2_New_Question_Formula_Map rewrites the formula mapping and then calls
        // getNewWarrantyTopicMaster.
        @Override
        public void success(Object data,JSONObject arg) throws JSONException {
            if (data != null) {
                try {
                    String response = data.toString();
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    // Example: a body with "status":"SUCCESS" but "count":"n/a" throws here;
                    // tracked() has already ended the run for the same reason.
                    int count = obj.getInt("count");
                    switch (status) {
                        // Only this label continues the chain toward the warranty tables.
                        case "SUCCESS":
                            // store the received rows in the background
                            new store_V2_New_Question_Formula_Map(obj, arg, count).execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                    }
                } catch (JSONException e) {
                    // A parse error stops the run before either warranty table is requested.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // Unlike the listeners above it, this failure handler has no blank line inside its else;
        // the behaviour is the same.
        @Override
        public void failure(Object data) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (data != null)
                AppMsg.makeText(SyncActivityFinal.this, data.toString(), AppMsg.STYLE_ALERT).show();
            else
                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();
        }
    };


    MyListener listener_V2_New_Warranty_Topic_Master=new MyListener() {
        @Override
        public void success(Object data) throws JSONException {

        }

        // Handles the reply to getNewWarrantyTopicMaster. On SUCCESS
        // store_V2_New_Warranty_Topic_Master rewrites the warranty topic table and then calls
        // getNewWarrantyQuestionMaster.
        @Override
        public void success(Object data,JSONObject arg) throws JSONException {
            if (data != null) {
                try {
                    String response = data.toString();
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    // The count is passed along; the store task does not check it against the rows
                    // it inserts.
                    int count = obj.getInt("count");
                    switch (status) {
                        // Reached only for a status exactly equal to SUCCESS.
                        case "SUCCESS":
                            // store the received rows in the background
                            new store_V2_New_Warranty_Topic_Master(obj, arg, count).execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                    }
                } catch (JSONException e) {
                    // The warranty topic table keeps its previous rows when the reply cannot be
                    // parsed.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // Shows the error's text or the fallback after endSync has ended the run.
        @Override
        public void failure(Object data) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (data != null)
                AppMsg.makeText(SyncActivityFinal.this, data.toString(), AppMsg.STYLE_ALERT).show();
            else

                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();
        }
    };


    MyListener listener_V2_New_Warranty_Question_Master=new MyListener() {
        @Override
        public void success(Object data) throws JSONException {

        }

        // Handles the reply to getNewWarrantyQuestionMaster. On SUCCESS
        // store_V2_New_Warranty_Question_Master rewrites the warranty question table and then
        // calls getCrossAuditStatusMaster.
        @Override
        public void success(Object data,JSONObject arg) throws JSONException {
            if (data != null) {
                try {
                    String response = data.toString();
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    // A count that is missing or cannot be read as an int ends the run here and in
                    // tracked().
                    int count = obj.getInt("count");
                    switch (status) {
                        // Continues the chain toward the two cross-audit tables.
                        case "SUCCESS":
                            // store the received rows in the background
                            new store_V2_New_Warranty_Question_Master(obj, arg, count).execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                    }
                } catch (JSONException e) {
                    // No store task runs on a parse error, so the warranty question table is left
                    // as it was.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // Reached after endSync; the first row, still spinning in this stage, has already been
        // given its refresh icon.
        @Override
        public void failure(Object data) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (data != null)
                AppMsg.makeText(SyncActivityFinal.this, data.toString(), AppMsg.STYLE_ALERT).show();
            else

                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();
        }
    };

    MyListener listener_V2_Cross_Audit_Status_Master=new MyListener() {
        @Override
        public void success(Object data) throws JSONException {

        }

        // Handles the reply to getCrossAuditStatusMaster. On SUCCESS
        // store_V2_Cross_Audit_Status_Master rewrites the status table and then calls
        // getV2CrossAuditUserAccessTemporaryMap.
        @Override
        public void success(Object data,JSONObject arg) throws JSONException {
            if (data != null) {
                try {
                    String response = data.toString();
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    // Example: {"status":"SUCCESS","count":2,...} starts the store task with count
                    // 2.
                    int count = obj.getInt("count");
                    switch (status) {
                        // The status table is truncated by the task before the parsed list is
                        // checked.
                        case "SUCCESS":
                            // store the received rows in the background
                            new store_V2_Cross_Audit_Status_Master(obj, arg, count).execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                    }
                } catch (JSONException e) {
                    // A parse error ends the first stage here, before the temporary user mapping
                    // is synced.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }

        }

        // Reports the error after tracked() has already stopped the spinning first row.
        @Override
        public void failure(Object data) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (data != null)
                AppMsg.makeText(SyncActivityFinal.this, data.toString(), AppMsg.STYLE_ALERT).show();
            else

                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();
        }
    };

    MyListener listener_V2_Cross_Audit_User_Access_Temporary_Map=new MyListener() {
        @Override
        public void success(Object data) throws JSONException {

        }

        // Handles the reply to getV2CrossAuditUserAccessTemporaryMap. On SUCCESS the store task
        // merges the temporary user mapping, refills the access map and then calls
        // getV2AuditConfigMaster.
        @Override
        public void success(Object data,JSONObject arg) throws JSONException {

            if (data != null) {
                try {
                    String response = data.toString();
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    // The count is passed to the store task; the merge uses the parsed lists, not
                    // this number.
                    int count = obj.getInt("count");
                    switch (status) {
                        // Its store task marks stored mappings inactive instead of deleting them,
                        // unlike the other store tasks.
                        case "SUCCESS":
                            // store the received rows in the background
                            new store_V2_Cross_Audit_User_Access_Temporary_Map(obj, arg, count).execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                    }
                } catch (JSONException e) {
                    // Neither the temporary user table nor the access map changes when the reply
                    // cannot be parsed.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // Reached after endSync, so the first row already shows the refresh icon.
        @Override
        public void failure(Object data) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (data != null)
                AppMsg.makeText(SyncActivityFinal.this, data.toString(), AppMsg.STYLE_ALERT).show();
            else

                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();
        }

    };

    /**
     * Class To Sync Data With Server.
     */


    private class storeCityMaster extends AsyncTask<Void, Void, Void> {

        /**
         * Holds the parsed reply for doInBackground, together with the second listener argument
         * and the count that listenerCityMaster passes in.
         */
        JSONObject jsonObject, jsonReqObject;
        int count;

        public storeCityMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        /**
         * Runs on the AsyncTask worker thread, so it touches only the database and the parsed
         * objects, not views.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<CityMaster> cityList;

            // parseCity may return null or an empty list; either way the city table ends up empty,
            // because the truncate below happens first.
            cityList = JsonParserUtil.parseCity(jsonObject);

            // The truncate runs before the list is checked, so a reply with no cities clears the
            // table, unlike the manpower tasks that skip the truncate on an empty list.
            CityMasterDB.truncateCityMaster(db);
            if (cityList != null && cityList.size() != 0) {

                // One addCity call per city, in the order the parser returned them.
                for (int i = 0; i < cityList.size(); i++) {
                    CityMasterDB.addCity(cityList.get(i), db);
                }
            }

            return null;
        }



        /**
         * Runs on the main thread after doInBackground returns, which is why it can issue the next
         * request and spin the second row.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Next comes the job-role master request, which restarts the second row's rotation.
            getJobRoleMaster();

        }
    }

    /**
     * Replaces the state table with the states in the reply and then requests the city master.
     * Only listenerStateMaster starts it, on a SUCCESS reply.
     */
    private class storeStateMaster extends AsyncTask<Void, Void, Void> {

        JSONObject jsonObject, jsonReqObject;
        int count;

        public storeStateMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<StateMaster> stateList;

            stateList = JsonParserUtil.parseState(jsonObject);
            // The table is emptied even when parseState finds nothing, so an empty SUCCESS reply
            // leaves no states stored.
            StateMasterDB.truncateStateMaster(db);
            if (stateList != null && stateList.size() != 0) {

                for (int i = 0; i < stateList.size(); i++) {
                    StateMasterDB.addState(stateList.get(i), db);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Cities are requested only after the new state rows are written.
            getCityMaster();

        }
    }

    MyListener listener_V2_Audit_Config_Master = new MyListener() {

        // Handles the reply to getV2AuditConfigMaster, the last request of the first stage. On
        // SUCCESS the store task marks the first row done and starts the second stage.
        @Override
        public void success(Object object, JSONObject jsonReqObject) throws JSONException {
            if (object != null) {
                try
                {
                    String json = object.toString();
                    JSONObject result = new JSONObject(json);
                    String reason = result.getString("status");
                    // A missing count ends the run in tracked() before the first row could be
                    // marked as synced.
                    int count = result.getInt("count");

                    switch (reason) {
                        //SUCCESS....................................................................
                        case "SUCCESS": {
                            // Only this path leads to SyncMasterPreference recording the first
                            // stage as synced.
                            new store_V2_Audit_Config_Master(result, jsonReqObject, count).execute();
                            break;
                        }

                        //FAILURE.......................................................................
                        case "FAILURE": {
                            AppMsg.makeText(SyncActivityFinal.this, reason, AppMsg.STYLE_ALERT).show();
                            break;
                        }


                        //DEFAULT.......................................................................
                        default: {
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                        }
                    }
                } catch (JSONException e) {
                    // On a parse error the first row was already given the refresh icon by
                    // endSync, and the audit flag stays as it was.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object object) throws JSONException {

        }

        // Leaves the first stage unfinished; init and onResume will show the first row by the
        // audit flag stored earlier.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (object != null) {
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();
            }
        }

    };

    MyListener listenerUserMaster = new MyListener() {
        // Handles the reply to getUserMaster, the first request of the second stage. On SUCCESS
        // storeUserMaster rewrites the user table and then calls getRoleMaster.
        @Override
        public void success(Object object, JSONObject jsonReqObject) throws JSONException {
            if (object != null) {
                try
                {
                    String json = object.toString();
                    JSONObject result = new JSONObject(json);
                    String reason = result.getString("status");
                    // Read before the switch, so a FAILURE reply without a count reports a JSON
                    // exception instead.
                    int count = result.getInt("count");

                    switch (reason) {
                        //SUCCESS....................................................................
                        case "SUCCESS": {
                            // From here on, the row marked in the error branches is also the row
                            // that is spinning.
                            new storeUserMaster(result, jsonReqObject, count).execute();
                            break;
                        }

                        //FAILURE.......................................................................
                        case "FAILURE": {
                            AppMsg.makeText(SyncActivityFinal.this, reason, AppMsg.STYLE_ALERT).show();
                            break;
                        }


                        //DEFAULT.......................................................................
                        default: {
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                        }
                    }
                } catch (JSONException e) {
                    // endSync has already stopped the second row; these two calls give it the
                    // refresh icon again, with the same result.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object object) throws JSONException {

        }

        // A server error at this step stops the run before the role master is requested.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (object != null) {
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };








    MyListener listenerRoleMaster = new MyListener() {
        // Handles the reply to getRoleMaster. On SUCCESS storeRoleMaster rewrites the role table
        // and then calls getStateMaster.
        @Override
        public void success(Object object, JSONObject jsonReqObject) throws JSONException {
            if (object != null) {
                try
                {
                    String json = object.toString();
                    JSONObject result = new JSONObject(json);
                    String reason = result.getString("status");
                    // Example: "count":"3" is read as 3; "count":"three" throws and ends the run.
                    int count = result.getInt("count");
                    switch (reason) {
                        //SUCCESS....................................................................
                        case "SUCCESS": {
                            // The role table is truncated by the task whether or not the reply
                            // lists any roles.
                            new storeRoleMaster(result, jsonReqObject, count).execute();
                            break;
                        }

                        //FAILURE.......................................................................
                        case "FAILURE": {
                            AppMsg.makeText(SyncActivityFinal.this, reason, AppMsg.STYLE_ALERT).show();
                            break;
                        }


                        //DEFAULT.......................................................................
                        default: {
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                        }
                    }
                } catch (JSONException e) {
                    // The role table keeps its previous rows when the reply cannot be parsed.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object object) throws JSONException {

        }

        // This listener's fallback text differs in spelling from the first-stage listeners.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (object != null) {
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };

    MyListener listenerStateMaster = new MyListener() {
        // Handles the reply to getStateMaster. On SUCCESS storeStateMaster rewrites the state
        // table and then calls getCityMaster.
        @Override
        public void success(Object object, JSONObject jsonReqObject) throws JSONException {
            if (object != null) {
                try
                {
                    String json = object.toString();
                    JSONObject result = new JSONObject(json);
                    String reason = result.getString("status");
                    // The count is passed along, not checked against the number of states parsed.
                    int count = result.getInt("count");

                    switch (reason) {
                        //SUCCESS....................................................................
                        case "SUCCESS": {
                            // States are stored before cities are requested, so the two tables are
                            // filled in that order.
                            new storeStateMaster(result, jsonReqObject, count).execute();
                            break;
                        }

                        //FAILURE.......................................................................
                        case "FAILURE": {
                            AppMsg.makeText(SyncActivityFinal.this, reason, AppMsg.STYLE_ALERT).show();
                            break;
                        }


                        //DEFAULT.......................................................................
                        default: {
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                        }
                    }
                } catch (JSONException e) {
                    // A parse error stops the run before the city table is touched.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object object) throws JSONException {

        }

        // Shows the error text after tracked() has already stopped the second row.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (object != null) {
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }


    };





    MyListener listenerCityMaster = new MyListener() {
        // Handles the reply to getCityMaster. On SUCCESS storeCityMaster rewrites the city table
        // and then calls getJobRoleMaster.
        @Override
        public void success(Object object, JSONObject jsonReqObject) throws JSONException {
            if (object != null) {
                try
                {
                    String json = object.toString();
                    JSONObject result = new JSONObject(json);
                    String reason = result.getString("status");
                    // A missing count ends the run here and in tracked() alike.
                    int count = result.getInt("count");

                    switch (reason) {
                        //SUCCESS....................................................................
                        case "SUCCESS": {
                            // storeCityMaster empties the city table before it checks the parsed
                            // list.
                            new storeCityMaster(result, jsonReqObject, count).execute();
                            break;
                        }

                        //FAILURE.......................................................................
                        case "FAILURE": {
                            AppMsg.makeText(SyncActivityFinal.this, reason, AppMsg.STYLE_ALERT).show();
                            break;
                        }


                        //DEFAULT.......................................................................
                        default: {
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                        }
                    }
                } catch (JSONException e) {
                    // No task runs, so the city table keeps its old rows.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object object) throws JSONException {

        }

        // Network and server errors stop the run before the manpower tables begin.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (object != null) {
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }

    };


    MyListener listenerJobRoleMaster = new MyListener() {
        // Handles the reply to getJobRoleMaster. On SUCCESS storeJobRoleMaster replaces the job
        // roles and then calls getParameterMaster.
        @Override
        public void success(Object object, JSONObject jsonReqObject) throws JSONException {
            if (object != null) {
                try
                {
                    String json = object.toString();
                    JSONObject result = new JSONObject(json);
                    String reason = result.getString("status");
                    // The count travels into the task; the task decides whether to truncate by the
                    // parsed list, not by this number.
                    int count = result.getInt("count");

                    switch (reason) {
                        //SUCCESS....................................................................
                        case "SUCCESS": {
                            // An empty parsed list leaves the existing job roles in place but
                            // still moves the chain on.
                            new storeJobRoleMaster(result, jsonReqObject, count).execute();
                            break;
                        }

                        //FAILURE.......................................................................
                        case "FAILURE": {
                            AppMsg.makeText(SyncActivityFinal.this, reason, AppMsg.STYLE_ALERT).show();
                            break;
                        }


                        //DEFAULT.......................................................................
                        default: {
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                        }
                    }
                } catch (JSONException e) {
                    // Marks the spinning second row, which endSync has already stopped.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object object) throws JSONException {

        }

        // A server error at this step leaves every manpower table as it was in the previous run.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (object != null) {
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }


    };


    MyListener listenerParameterMaster = new MyListener() {
        // Handles the reply to getParameterMaster. On SUCCESS storeParamterMaster replaces the
        // parameter master and then calls getTrainingMaster.
        @Override
        public void success(Object object, JSONObject jsonReqObject) throws JSONException {

            if (object != null) {
                try
                {
                    String json = object.toString();
                    JSONObject result = new JSONObject(json);
                    String reason = result.getString("status");
                    // Example: {"status":"SUCCESS","count":0} still starts the store task, which
                    // keeps the old parameters when no rows are parsed.
                    int count = result.getInt("count");

                    switch (reason) {
                        //SUCCESS....................................................................
                        case "SUCCESS": {
                            // The task class name is spelled storeParamterMaster; the listener
                            // passes it the same three values as the others.
                            new storeParamterMaster(result, jsonReqObject, count).execute();
                            break;
                        }

                        //FAILURE.......................................................................
                        case "FAILURE": {
                            AppMsg.makeText(SyncActivityFinal.this, reason, AppMsg.STYLE_ALERT).show();
                            break;
                        }


                        //DEFAULT.......................................................................
                        default: {
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                        }
                    }
                } catch (JSONException e) {
                    // The parameter master keeps its previous rows on a parse error.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }

        }

        @Override
        public void success(Object object) throws JSONException {

        }

        // Ends the run's visible state on the second row after tracked() ran endSync.
        @Override
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (object != null) {
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }


    };



    //listener...

    MyListener listenerTrainingMaster = new MyListener() {
        // Handles the reply to getTrainingMaster. On SUCCESS storeTrainingMaster replaces the
        // training master and then calls getJobRoleParameterMap.
        @Override
        public void success(Object obj, JSONObject jsonRequest) throws JSONException {

            if (obj != null) {
                try {
                    String response = obj.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Example: "count":5 passes; a reply without count throws before the switch.
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // The task is kept in a local only long enough to start it.
                            storeTrainingMaster task = new storeTrainingMaster(jsonObject, jsonRequest, count);
                            task.execute();
                            break;
                        case "FAILURE":
                            // status is always "FAILURE" here, so that word is what the user sees.
                            // This branch and the default one only show it; tracked() has already
                            // stopped the spinning row and marked it failed.
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }
                } catch (JSONException e) {
                    // The training master keeps its previous rows when the reply cannot be parsed.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // Reached after endSync has cleared both run flags.
        @Override
        public void failure(Object obj) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (obj != null) {
                AppMsg.makeText(SyncActivityFinal.this, obj.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }

        // The one-argument form is declared last here and does nothing.
        @Override
        public void success(Object obj) throws JSONException {

        }

    };

    MyListener listenerJobRoleParameterMap = new MyListener() {
        // Handles the reply to getJobRoleParameterMap. On SUCCESS storeJobRoleParameterMap
        // replaces that map and then calls getJobRoleExperienceMap.
        @Override
        public void success(Object obj, JSONObject jsonRequest) throws JSONException {

            if (obj != null) {
                try {
                    String response = obj.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // The count is passed on; the task truncates only when the parsed list has
                    // rows.
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // Each row gets the stored user's ID inside the task before it is
                            // inserted.
                            storeJobRoleParameterMap task = new storeJobRoleParameterMap(jsonObject, jsonRequest, count);
                            task.execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }
                } catch (JSONException e) {
                    // No map rows change when the reply cannot be parsed.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // A server error stops the run before the experience and training maps are requested.
        @Override
        public void failure(Object obj) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (obj != null) {
                AppMsg.makeText(SyncActivityFinal.this, obj.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }

        @Override
        public void success(Object obj) throws JSONException {

        }

    };

    MyListener listenerJobRoleExperienceMap = new MyListener() {
        // Handles the reply to getJobRoleExperienceMap. On SUCCESS storeJobRoleExperienceMap
        // replaces that map and then calls getJobRoleTrainingMap.
        @Override
        public void success(Object obj, JSONObject jsonRequest) throws JSONException {

            if (obj != null) {
                try {
                    String response = obj.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Example: {"status":"SUCCESS","count":2,"data":...} starts the task with
                    // count 2.
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // The task keeps each row as parsed and stamps no user ID.
                            storeJobRoleExperienceMap task = new storeJobRoleExperienceMap(jsonObject, jsonRequest, count);
                            task.execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }
                } catch (JSONException e) {
                    // The experience map keeps its previous rows on a parse error.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // Shows the server's error text or the fallback after the run has been ended.
        @Override
        public void failure(Object obj) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (obj != null) {
                AppMsg.makeText(SyncActivityFinal.this, obj.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }

        @Override
        public void success(Object obj) throws JSONException {

        }

    };

    MyListener listenerJobRoleTrainingMap = new MyListener() {
        // Handles the reply to getJobRoleTrainingMap. On SUCCESS storeJobRoleTrainingMap replaces
        // that map and then calls getExperienceMaster.
        @Override
        public void success(Object obj, JSONObject jsonRequest) throws JSONException {

            if (obj != null) {
                try {
                    String response = obj.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // A missing count ends the run both here and in tracked().
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // The task re-reads the user record from UserPreference for each row
                            // it stores.
                            storeJobRoleTrainingMap task = new storeJobRoleTrainingMap(jsonObject, jsonRequest, count);
                            task.execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }
                } catch (JSONException e) {
                    // The training map keeps its previous rows when the reply cannot be parsed.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // The run stops before the experience master is requested.
        @Override
        public void failure(Object obj) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (obj != null) {
                AppMsg.makeText(SyncActivityFinal.this, obj.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }

        @Override
        public void success(Object obj) throws JSONException {

        }
    };

    MyListener listenerExperienceMaster = new MyListener() {
        // Handles the reply to getExperienceMaster. On SUCCESS storeExperienceMaster replaces the
        // experience master and then calls getDealerEmployeeMaster.
        @Override
        public void success(Object obj, JSONObject jsonRequest) throws JSONException {

            if (obj != null) {
                try {
                    String response = obj.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Example: "count":"4" as a string is read as 4.
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // The task stamps each row with the user ID from the user field.
                            storeExperienceMaster task = new storeExperienceMaster(jsonObject, jsonRequest, count);
                            task.execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }
                } catch (JSONException e) {
                    // The experience master keeps its previous rows on a parse error.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // A server error stops the run before the dealer employee data is fetched.
        @Override
        public void failure(Object obj) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (obj != null) {
                AppMsg.makeText(SyncActivityFinal.this, obj.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }

        @Override
        public void success(Object obj) throws JSONException {

        }

    };

    MyListener listenerDealerEmpMaster = new MyListener() {
        // Handles the reply to getDealerEmployeeMaster. On SUCCESS storeDealerEmployeeMaster
        // rewrites the employees with their parameter and training rows and then calls
        // getQualificationMaster.
        @Override
        public void success(Object obj, JSONObject jsonRequest) throws JSONException {

            if (obj != null) {
                try {
                    String response = obj.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // The count is passed to the task; the employee rows come from the parser, not
                    // from this number.
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // This is the heaviest store step, with one insert per employee and
                            // further inserts per nested row.
                            storeDealerEmployeeMaster task = new storeDealerEmployeeMaster(jsonObject, jsonRequest, count);
                            task.execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }
                } catch (JSONException e) {
                    // No employee rows change when the reply cannot be parsed.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // Shows the error; the run stops one step before the end of the chain.
        @Override
        public void failure(Object obj) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (obj != null) {
                AppMsg.makeText(SyncActivityFinal.this, obj.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }

        @Override
        public void success(Object obj) throws JSONException {

        }

    };

    MyListener listenerQualificationMaster = new MyListener() {
        // Handles the reply to getQualificationMaster, the last request. On SUCCESS
        // storeQualificationMaster stores the rows and closes the run with the success dialog.
        @Override
        public void success(Object obj, JSONObject jsonRequest) throws JSONException {

            if (obj != null) {
                try {
                    String response = obj.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // A missing count here ends the run just before completion, with the second
                    // row marked.
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // Only this path marks the second stage done and shows the success
                            // dialog.
                            storeQualificationMaster task = new storeQualificationMaster(jsonObject, jsonRequest, count);
                            task.execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }
                } catch (JSONException e) {
                    // The dealer flag stays unchanged, so init and onResume keep showing the
                    // stored state of the second row.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // A server error at the last step still leaves every earlier table of this run stored.
        @Override
        public void failure(Object obj) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (obj != null) {
                AppMsg.makeText(SyncActivityFinal.this, obj.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinal.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }

        @Override
        public void success(Object obj) throws JSONException {

        }

    };

    MyListener listenerChangePassword = new MyListener() {
        // The one-argument form does nothing for this request.
        @Override
        public void success(Object obj) {

        }

        // Handles the reply to the change-password request sent from the dialog. This request does
        // not go through tracked(), so nothing here touches the sync run.
        @Override
        public void success(Object obj, JSONObject jsonRequest) throws JSONException {
            if (obj != null) {

                String result = obj.toString();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    // The status test here ignores case, unlike the sync listeners' switch.
                    if (status.equalsIgnoreCase("SUCCESS")) {
                        // Update Preference ...
                        UserPreference.updateOTP(mContext, 0);

                        // show updated message....
                        SweetAlertDialog alertDialog = new SweetAlertDialog(SyncActivityFinal.this, SweetAlertDialog.SUCCESS_TYPE);
                        // The title comes from the reply's msg field. If it is missing, getString
                        // throws after the OTP has already been reset to 0, and the catch only
                        // prints the trace.
                        alertDialog.setTitleText(jsonObject.getString("msg"))
                                .setConfirmText("OK")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // Closing the success alert also closes the
                                        // change-password dialog, which the user cannot close any
                                        // other way.
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    } else {
                        // show message....
                        SweetAlertDialog alertDialog = new SweetAlertDialog(SyncActivityFinal.this, SweetAlertDialog.ERROR_TYPE);
                        // For any status other than success the password dialog stays open, so the
                        // user can submit again.
                        alertDialog.setTitleText("Sorry , Unable to change password , Try Again")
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

        // A failed request shows nothing, and the dialog stays open.
        @Override
        public void failure(Object obj) {

        }
    };


    /**
     * Sets up the views, the database and the request helper, then init() loads the user. The
     * order matters: the OTP check and startSync both read user, which init assigns.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a fixed orientation, turning the device does not recreate the activity while a run
        // is in progress.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_master_sync_final);
        mContext = this;
        // The helper must be set before init or any store task runs, since every DB call takes it.
        db = DBHelper.getInstance(mContext);
        // Binding after setContentView lets the @BindView fields find their views; init() uses
        // them next.
        ButterKnife.bind(this);
        volleyRequest = new HttpVolleyRequest();
        // When the stored update flag is true the chain starts below without a tap; the success
        // dialog later stores false.
        isUpdate = SyncMasterPreference.getUpdateStatus(mContext);

        init();

        // A positive OTP on the stored user forces the change-password dialog; a null user skips
        // it.
        if (user != null && user.getOtp() > 0) {
            showDailogChangePassword();
        }
        // Without a connection only a message appears, and the user can start the run later with
        // the continue button.
        if (isUpdate) {
            if (IOUtils.isInternetPresent(mContext)) {
                // The button is disabled as it is in onClick, but isBackPressEnabled is left
                // false, so back still works during this run.
                btnContinue.setEnabled(false);
                startSync();
            } else {
                AppMsg.makeText(this, "Please connect to internet", AppMsg.STYLE_ALERT).show();
            }
        }

        // The root check runs last, after a run may already have started. finishAffinity closes
        // this activity and the activities below it in the task that share its affinity.
        if (RootUtil.isDeviceRooted()) {
            AppMsg.makeText(this, "Can not open app on rooted device!!!", AppMsg.STYLE_ALERT).show();
            this.finishAffinity();

        }

    }

    /**
     * Restores the screen from SyncMasterPreference: both labels show the one stored timestamp,
     * and each row shows a check or a refresh icon by its own stored flag.
     */
    public void init() {

        // Both labels read the same timestamp, which the stage that finished last wrote; an empty
        // value leaves the layout text.
        if (!TextUtils.isEmpty(SyncMasterPreference.getSyncTimeStamp(mContext))) {
            lblCatSync.setText("Last Synced : " + SyncMasterPreference.getSyncTimeStamp(mContext));
            lbltopicSync.setText("Last Synced  : " + SyncMasterPreference.getSyncTimeStamp(mContext));
        }

        // The first row follows the audit flag saved by store_V2_Audit_Config_Master.
        if (SyncMasterPreference.getIsAuditSync(mContext)) {
            setStatusSuccess(imgCatSync);
        } else {
            setStatusError(imgCatSync);
        }
        // The second row follows the dealer flag saved by storeQualificationMaster.
        if (SyncMasterPreference.getIsDealerSync(mContext)) {
            setStatusSuccess(imgTopicSync);

        } else {
            setStatusError(imgTopicSync);
        }

        // The rows are clickable so that, after a failed run, a tap can enable the continue button
        // again through onClick's default branch.
        imgCatSync.setOnClickListener(this);
        imgTopicSync.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        // The user record is read last; any exception leaves user null, and then onCreate skips
        // the OTP dialog.
        try {
            user = UserPreference.getUserRecord(mContext);
        } catch (Exception e) {
            user = null;

        }

    }

    /**
     * Handles the continue button and the two status rows, the only views init registers.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Continue starts a full run from the first request; without a connection it only
            // shows a message and the button stays enabled.
            case R.id.btnContinue:
                if (IOUtils.isInternetPresent(mContext)) {
                    // The button stays disabled until a row tap enables it again after the run
                    // ends, so it cannot start a second chain during this one.
                    btnContinue.setEnabled(false);
                    // Only runs started from here block the back key.
                    isBackPressEnabled = true;
                    startSync();

                } else {
                    AppMsg.makeText(this, "Please connect to internet", AppMsg.STYLE_ALERT).show();
                }
                break;
            // This re-enables continue only when no sync chain is running.
            default:
                btnContinue.setEnabled(!isSyncRunning);

        }

    }

    /**
     * Marks the run as started, spins the first row and issues the first request; everything after
     * that is driven by the listeners and the store tasks.
     */
    public void startSync() {
        //Start sync here

        isSyncRunning = true;
        startAnimation(imgCatSync);

        new JSONObject();
        // The audit master is the first table of every run.
        getAuditMaster();

    }

    /**
     * Posts user_id and buid from the stored user to the audit master endpoint; the reply goes
     * through tracked() to listenerAuditMaster.
     */
    private void getAuditMaster() {
        JSONObject json = new JSONObject();
        try {
            // user must be non-null here; init leaves it null only when the preference read
            // failed.
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/auditMaster";
            // Wrapping the listener in tracked() ends the run on a failure or an unusable reply
            // before the listener sees it.
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerAuditMaster));
        } catch (JSONException e) {
            // JSONObject.put throws only for a null key or a non-finite number value.
            e.printStackTrace();
        }

    }


    /**
     * Second request of a run, issued by storeAuditMaster. It sends the same body as the audit
     * master request, and listenerV2QuestionMaster handles the reply.
     */
    private void getV2QuestionMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/getVTwoQuestionMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerV2QuestionMaster));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by storeV2QuestionMaster; posts user_id and buid and passes the reply to
     * listenerV2AuditMaster.
     */
    private void getV2AuditMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/getVTwoAuditMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerV2AuditMaster));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by storeV2AuditMaster; the reply goes to listenerV2QuestionObservationMap.
     */
    private void getV2QuestionObservationMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/getVTwoQuestionObservationMap";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerV2QuestionObservationMap));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by storeV2QuestionObservationMap. It is the last first-stage request that sends buid;
     * the topic master and the later first-stage requests send only user_id.
     */
    private void getV2AuditQuestionMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/getVTwoAuditQuestionMap";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerV2AuditQuestionMap));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Issued by storeV2AuditQuestionMap. From here up to the audit-config request the body holds
     * only user_id.
     */
    private void getV2NewTopicMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/topicMaster";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_V2_New_Topic_Master));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by store_V2_New_Topic_Master; listener_V2_New_Category_MAster handles the reply.
     */
    private void getV2NewCategoryMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/categoryMaster";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_V2_New_Category_MAster));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by store_V2_New_Category_Master; listener_V2_New_Question_Topic_Map handles the
     * reply.
     */
    private void getV2NewQuestionTopicMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/questionTopicMap";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_V2_New_Question_Topic_Map));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by store_V2_New_Question_Topic_Map; listener_V2_New_Audit_Category_Map handles the
     * reply.
     */
    private void getV2NewAuditCategoryMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/auditCategoryMap";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_V2_New_Audit_Category_Map));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by store_V2_New_Audit_Category_Map; listener_V2_New_New_Question_Master handles the
     * reply.
     */
    private void getV2NewNewQuestionMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/newquestionMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_V2_New_New_Question_Master));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by store_V2_New_New_Question_Master; listener_V2_New_Question_Column_Value handles
     * the reply and fills the question column value table.
     */
    private void getV2NewQuestionColumnValue() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/questionColumnMap";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_V2_New_Question_Column_Value));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by store_V2_New_Question_Column_Value; listener_V2_New_Old_Question_Master handles
     * the reply.
     */
    private void getV2NewOldQuetionMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/oldquestionMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_V2_New_Old_Question_Master));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by store_V2_New_Old_Question_Master; listener_V2_New_Topic_Field_Map handles the
     * reply.
     */
    private void getV2NewTopicFieldMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/vtwotopicFieldMap";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_V2_New_Topic_Field_Map));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by store_V2_New_Topic_Field_Map; listener_New_Question_Field_Map handles the reply.
     */
    private void getNewQuestionFieldMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/vtwoquestionFieldMap";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_New_Question_Field_Map));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by store_New_Question_Field_Map; listener_V2_New_Field_Master handles the reply.
     */
    private void getNewFieldMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/vtwofieldMaster";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_V2_New_Field_Master));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by store_V2_New_Field_Master; listener_V2_New_Category_Column_Map handles the reply.
     */
    private void getNewCategoryColumnMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/vtwocategoryColumnMap";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_V2_New_Category_Column_Map));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by store_V2_New_Category_Column_Map; listener_V2_New_Question_Formula_Map handles the
     * reply.
     */
    private void getNewQuestionFormulaMapping() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/vtwoquestionformulamapping";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_V2_New_Question_Formula_Map));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by store_V2_New_Question_Formula_Map; listener_V2_New_Warranty_Topic_Master handles
     * the reply.
     */
    private void getNewWarrantyTopicMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/warrantyTopicMaster";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_V2_New_Warranty_Topic_Master));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by store_V2_New_Warranty_Topic_Master; listener_V2_New_Warranty_Question_Master
     * handles the reply.
     */
    private void getNewWarrantyQuestionMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/warrantyQuestionMaster";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_V2_New_Warranty_Question_Master));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Issued by store_V2_New_Warranty_Question_Master; listener_V2_Cross_Audit_Status_Master
     * handles the reply.
     */
    private void getCrossAuditStatusMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/getVTwoCrossAuditStatus";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_V2_Cross_Audit_Status_Master));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by store_V2_Cross_Audit_Status_Master. Its reply feeds both the cross-audit access
     * map and the temporary user mapping table.
     */
    private void getV2CrossAuditUserAccessTemporaryMap() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/getVTwoCrossAuditTemporaryMapping";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_V2_Cross_Audit_User_Access_Temporary_Map));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Last request of the first stage, issued by store_V2_Cross_Audit_User_Access_Temporary_Map.
     * Its store task marks the first row done and starts the second stage.
     */
    private void getV2AuditConfigMaster() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/getVTwonNewDssAuditDeviationPercentage";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listener_V2_Audit_Config_Master));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * First request of the second stage, issued by store_V2_Audit_Config_Master. It sets the
     * second row spinning before it posts user_id and buid.
     */
    private void getUserMaster() {

        // startAnimation reloads the rotation and resets the refresh icon. Every later
        // second-stage request does the same, so the row keeps turning from step to step.
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/vtwowebservicenew/getVTwoUserMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerUserMaster));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by storeUserMaster; listenerRoleMaster handles the reply.
     */
    private void getRoleMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/roleMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerRoleMaster));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by storeRoleMaster; listenerStateMaster handles the reply.
     */
    private void getStateMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/stateMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerStateMaster));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by storeStateMaster; listenerCityMaster handles the reply.
     */
    private void getCityMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/cityMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerCityMaster));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by storeCityMaster; listenerJobRoleMaster handles the reply.
     */
    private void getJobRoleMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/getJobRoleMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerJobRoleMaster));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by storeJobRoleMaster; listenerParameterMaster handles the reply.
     */
    private void getParameterMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/getParameterMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerParameterMaster));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by storeParamterMaster; listenerTrainingMaster handles the reply.
     */
    private void getTrainingMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/getTrainingMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerTrainingMaster));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by storeTrainingMaster; listenerJobRoleParameterMap handles the reply.
     */
    private void getJobRoleParameterMap() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/getJobRoleParameterMap";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerJobRoleParameterMap));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by storeJobRoleParameterMap; listenerJobRoleExperienceMap handles the reply.
     */
    private void getJobRoleExperienceMap() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/getJobRoleExpMap";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerJobRoleExperienceMap));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by storeJobRoleExperienceMap; listenerJobRoleTrainingMap handles the reply.
     */
    private void getJobRoleTrainingMap() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/getJobRoleTrainingMap";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerJobRoleTrainingMap));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by storeJobRoleTrainingMap; listenerExperienceMaster handles the reply.
     */
    private void getExperienceMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/getExperienceMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerExperienceMaster));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Issued by storeExperienceMaster. listenerDealerEmpMaster handles the reply, and its store
     * task also rewrites the employee parameter and training maps.
     */
    private void getDealerEmployeeMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/getDealerEmployeeMaster";
            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerDealerEmpMaster));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Last request of a run, issued by storeDealerEmployeeMaster. listenerQualificationMaster
     * handles the reply, and its store task closes the run.
     */
    private void getQualificationMaster() {
        startAnimation(imgTopicSync);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", user.getUserID());
            json.put("buid", user.getBuID());

            Context mContext = this.mContext;
            String URL = "https://sync-host.example/dss_service/webservice/qualificationMaster";

            volleyRequest.JsonObjectRequest(mContext, json,
                    URL, tracked(listenerQualificationMaster));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shown by storeQualificationMaster once every table has been written. Confirming it clears
     * the update flag, records the audit version and opens the next screen for the user's role.
     */
    private void showSyncConfirmDialog() {
        disableEvent = true;
        // mContext is this activity, so the cast holds. If the activity is already finishing, no
        // dialog appears and no navigation follows.
        if (!((Activity) mContext).isFinishing()) {
            SweetAlertDialog pDialog = new SweetAlertDialog(SyncActivityFinal.this, SweetAlertDialog.SUCCESS_TYPE);
            // The window is stretched to full width before show().
            pDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pDialog.setTitleText("Data Synced Successfully")
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            // Storing false means the next onCreate will not start a run by
                            // itself.
                            SyncMasterPreference.saveUpdateStatus(mContext, false);
                            // Stores "v2" as the audit version in AuditPreference before leaving
                            // this screen.
                            AuditPreference.saveAuditVersion(mContext, "v2");

                            // Role ID "1" opens ASMListActivity; any other value, "3" included,
                            // opens V2DashboardActivity, since the "3" branch and the else branch
                            // do the same. The comparison ignores case. This activity is not
                            // finished, so back returns here.
                            if (user.getRoleID().equalsIgnoreCase("3")) {
                                Intent i = new Intent(SyncActivityFinal.this, V2DashboardActivity.class);
                                startActivity(i);


                            } else if (user.getRoleID().equalsIgnoreCase("1")) {
                                startActivity(new Intent(SyncActivityFinal.this, ASMListActivity.class));


                            } else {
                                Intent i = new Intent(SyncActivityFinal.this, V2DashboardActivity.class);
                                startActivity(i);


                            }


                        }
                    })
                    .show();
        }
    }

    /**
     * Replaces the job-role parameter map with the rows in the reply, stamps each row with the
     * stored user's ID, and then requests the job-role experience map.
     */
    private class storeJobRoleParameterMap extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;


        public storeJobRoleParameterMap(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<ManpowerJobRoleParameterMap> mList = JsonParserUtil.parseManpowerJobRoleParameterMap(jsonObject);

            // Existing rows are kept when the reply has none, because the truncate sits inside
            // this check.
            if (mList != null && mList.size() != 0) {

                ManpowerJobRoleParamMapDB.trucateJobRoleParamMap(db);

                for (int i = 0; i < mList.size(); i++) {
                    ManpowerJobRoleParameterMap mMap = mList.get(i);

                    // The user record is read from UserPreference for every row, on the worker
                    // thread, rather than taken from the user field.
                    mMap.setUserID(UserPreference.getUserRecord(mContext).getUserID());

                    ManpowerJobRoleParamMapDB.addJobRoleParamMap(mMap, db);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Called whether or not any rows were written, so an empty reply still moves the chain
            // on.
            getJobRoleExperienceMap();

        }
    }

    /**
     * Replaces the job-role experience map with the reply's rows and then requests the job-role
     * training map. Unlike the tasks around it, it leaves each row's user ID as parsed.
     */
    private class storeJobRoleExperienceMap extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;


        public storeJobRoleExperienceMap(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<ManpowerJobRoleExperienceMap> mList = JsonParserUtil.parseManpowerJobRoleExperienceMap(jsonObject);

            if (mList != null && mList.size() != 0) {

                // The map is cleared only when new rows arrived; an empty reply keeps what was
                // stored.
                ManpowerJobRoleExperienceMapDB.trucateJobRoleExpMap(db);
                for (int i = 0; i < mList.size(); i++) {
                    ManpowerJobRoleExperienceMap mMap = mList.get(i);

                    ManpowerJobRoleExperienceMapDB.addJobRoleExperienceMap(mMap, db);
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the main thread after the rows are written, so the training map request
            // follows a completed write.
            getJobRoleTrainingMap();
        }


    }

    /**
     * Replaces the job-role training map, stamps each row with the stored user's ID, and then
     * requests the experience master.
     */
    private class storeJobRoleTrainingMap extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;


        public storeJobRoleTrainingMap(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<ManpowerJobRoleTrainingMap> mList = JsonParserUtil.parseJobRoleTrainingMap(jsonObject);

            // An empty or null parsed list skips both the truncate and the inserts.
            if (mList != null && mList.size() != 0) {

                ManPowerJobRoleTrainingMapDB.trucateJobRoleTrainingMap(db);

                for (int i = 0; i < mList.size(); i++) {
                    ManpowerJobRoleTrainingMap mMap = mList.get(i);
                    // As in storeJobRoleParameterMap, the user record is read again from
                    // UserPreference for each row.
                    mMap.setUserID(UserPreference.getUserRecord(mContext).getUserID());

                    ManPowerJobRoleTrainingMapDB.addJobRoleTrainingMap(mMap, db);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getExperienceMaster();
        }
    }

    /**
     * Replaces the experience master with the reply's rows, sets each row's user ID from the user
     * field, and then requests the dealer employee master.
     */
    private class storeExperienceMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;


        public storeExperienceMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<ManpowerExperienceMaster> mList = JsonParserUtil.parseExperienceMaster(jsonObject);

            if (mList != null && mList.size() != 0) {

                // The table is cleared only when at least one row was parsed.
                ManpowerExperienceMasterDB.trucateExperienceMaster(db);

                for (int i = 0; i < mList.size(); i++) {
                    ManpowerExperienceMaster mMaster = mList.get(i);
                    // Uses the user field that init loaded, not a fresh preference read.
                    mMaster.setUserID(user.getUserID());

                    ManpowerExperienceMasterDB.addExperienceMaster(mMaster, db);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            getDealerEmployeeMaster();
        }
    }

    /**
     * Rewrites the dealer employee table and, for each employee, the parameter and training rows
     * nested in that employee's parsed record, then requests the qualification master.
     */
    private class storeDealerEmployeeMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;


        public storeDealerEmployeeMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Each parsed employee carries its own parameter and training lists, read back below
            // through getEmpParamList and getEmpTrainigList.
            ArrayList<ManpowerDealerEmployeeMaster> mList = JsonParserUtil.parseDealerEmployeeMaster(jsonObject);

            if (mList != null && mList.size() != 0) {

                // The employee table is emptied only when the reply has at least one employee.
                ManpowerDealerEmployeeMasterDB.truncateManpowerEmployee(db);


                for (int i = 0; i < mList.size(); i++) {

                    ManpowerDealerEmployeeMaster mMaster = mList.get(i);
                    // Both the user ID and the created-by field get the stored user's ID.
                    mMaster.setUserID(user.getUserID());
                    mMaster.setCreatedBy(user.getUserID());

                    // The value addEmployee returns, turned into a string, becomes the employee ID
                    // stamped on the child rows. Example: a return of 42 gives "42", and the
                    // deletes and inserts below all use "42".
                    String empID = String.valueOf(ManpowerDealerEmployeeMasterDB.addEmployee(mMaster, db));

                    //deleting old emp param map and emp training map records
                    ManpowerEmpParamMapDB.deleteEmpParam(db, empID);
                    ManpowerEmpTrainingMapDB.deleteEmpTraining(db, empID);


                    //adding new emp param map and emp training map records
                    //empParam
                    ArrayList<ManpowerEmpParameterMap> eParamList = mMaster.getEmpParamList();
                    // A null or empty parameter list adds nothing; the old parameter rows for this
                    // ID are already gone.
                    if (eParamList != null && eParamList.size() != 0) {
                        for (int e = 0; e < eParamList.size(); e++) {
                            ManpowerEmpParameterMap eMap = eParamList.get(e);
                            // Each child row takes the new employee ID, replacing any ID it was
                            // parsed with.
                            eMap.setEmpID(empID);

                            ManpowerEmpParamMapDB.addEmpParam(eMap, db);
                        }
                    }

                    //empTrainingMap
                    ArrayList<ManpowerEmpTrainingMap> eTrainingList = mMaster.getEmpTrainigList();
                    // Training rows follow the same rule as the parameter rows above.
                    if (eTrainingList != null && eTrainingList.size() != 0) {
                        for (int e = 0; e < eTrainingList.size(); e++) {
                            ManpowerEmpTrainingMap eMap = eTrainingList.get(e);
                            eMap.setEmpID(empID);

                            ManpowerEmpTrainingMapDB.addEmpTrainingMap(eMap, db);
                        }
                    }


                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Next comes the qualification master, the final request of the run.
            getQualificationMaster();


        }
    }

    /**
     * Replaces the qualification table and then ends the run: it clears the run flags, marks the
     * second row done, saves the dealer flag and the timestamp, and shows the success dialog.
     */
    private class storeQualificationMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;


        public storeQualificationMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<ManpowerQualificationMaster> mList = JsonParserUtil.parseQualificationMaster(jsonObject);

            if (mList != null && mList.size() != 0) {

                // Cleared only when the reply brought rows.
                ManpowerQualificationMasterDB.truncateManpowerQualification(db);

                for (int i = 0; i < mList.size(); i++) {
                    ManpowerQualificationMaster mMaster = mList.get(i);
                    // Only the created-by field is stamped; these rows get no user ID here.
                    mMaster.setCreatedBy(user.getUserID());

                    ManpowerQualificationMasterDB.addJobRoleMaster(mMaster, db);
                }
            }

            return null;
        }

        /**
         * Runs only when every earlier step succeeded, since each step is started from the
         * previous task's onPostExecute.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Clearing both flags here matches what endSync does: back works again, and a row tap
            // can enable the continue button.
            isBackPressEnabled = false;
            isSyncRunning = false;

            // The second row's rotation ends before its icon changes to the check mark.
            stopAnimation(imgTopicSync);

            setStatusSuccess(imgTopicSync);
            // The dealer flag decides the second row's icon in init and onResume.
            SyncMasterPreference.saveDealerSyncState(mContext, true);
            // The timestamp is shared with the first stage, so both labels show this value after
            // the next init or onResume; only the second label is updated here.
            SyncMasterPreference.saveSyncTimeStamp(mContext, DateTimeUtil.getStandardAppFormatWithTime(DateTimeUtil.getCurrentDate()));
            lbltopicSync.setText("Last Synced : " + SyncMasterPreference.getSyncTimeStamp(mContext));

            // The dialog takes care of navigation; this task does not finish the activity.
            showSyncConfirmDialog();


        }
    }

    /**
     * Shows a white 32 dp check-circle icon at the right end of the row, replacing any drawable
     * there; a running rotation is left going.
     */
    public void setStatusSuccess(TextView mTextView) {
        mTextView.setCompoundDrawables(null, null, null, null);
        mTextView.setCompoundDrawables(null, null, new IconicsDrawable(this).icon(FontAwesome.Icon.faw_check_circle).color(getResources().getColor(R.color.white)).sizeDp(32), null);


    }

    /**
     * Shows the white refresh icon that marks a row as not synced. It does not touch the rotation,
     * so callers that need it stopped call stopAnimation first.
     */
    public void setStatusError(TextView mTextView) {

        mTextView.setCompoundDrawables(null, null, null, null);

        mTextView.setCompoundDrawables(null, null, new IconicsDrawable(this).icon(FontAwesome.Icon.faw_refresh)
                .color(getResources().getColor(R.color.white)).sizeDp(32), null);
    }

    /**
     * Produces the same refresh icon as setStatusError.
     */
    public void setStatusSync(TextView mTextView) {
        mTextView.setCompoundDrawables(null, null, null, null);
        mTextView.setCompoundDrawables(null, null, new IconicsDrawable(this).icon(FontAwesome.Icon.faw_refresh)
                .color(getResources().getColor(R.color.white)).sizeDp(32), null);
    }

    /**
     * Puts the refresh icon on the row and starts the rotate animation from resources on the whole
     * view, so the text turns with the icon.
     */
    public void startAnimation(TextView mTextView) {
        mTextView.setCompoundDrawables(null, null, null, null);
        mTextView.setCompoundDrawables(null, null, new IconicsDrawable(this).icon(FontAwesome.Icon.faw_refresh)
                .color(getResources().getColor(R.color.white)).sizeDp(32), null);
        // A new Animation is loaded on each call, and starting it replaces any animation already
        // running on this view.
        Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_around_center_point);
        mTextView.startAnimation(mAnimation);
    }

    /**
     * Removes every compound drawable from the row.
     */
    public void clearImageView(TextView mTextView) {
        mTextView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * clearAnimation detaches the running animation, after which getAnimation() returns null;
     * endSync relies on this to tell a spinning row from an idle one.
     */
    public void stopAnimation(TextView mTextView) {
        mTextView.clearAnimation();
    }

    /**
     * Ends a run after a failure: clears the back-key and running flags, then gives the refresh
     * icon to each row that still has an animation attached. tracked() calls it before the wrapped
     * listener runs.
     */
    private void endSync() {
        isBackPressEnabled = false;
        isSyncRunning = false;
        // whichever row a listener marks, the row still spinning is stopped and marked failed
        for (TextView row : new TextView[]{imgCatSync, imgTopicSync}) {
            // A row stopped earlier by stopAnimation has no animation attached, so during the
            // second stage only the second row is touched here, and during the first stage only
            // the first.
            if (row.getAnimation() != null) {
                stopAnimation(row);
                setStatusError(row);
            }
        }
    }

    /**
     * Wraps a sync listener so that the run's shared state is settled before the listener handles
     * the reply: a failure or an unusable reply calls endSync, and then the original callback runs
     * unchanged. Every request of the chain goes through it; the change-password request does not.
     */
    private MyListener tracked(final MyListener listener) {
        return new MyListener() {
            // Passes the one-argument form on without any check.
            @Override
            public void success(Object object) throws JSONException {
                listener.success(object);
            }

            @Override
            public void success(Object object, JSONObject jsonObject) throws JSONException {
                // Only a SUCCESS reply with a count leads on to the next step of the chain
                try {
                    // A null reply throws here and is caught below, which ends the run; the
                    // listener then ignores the null.
                    JSONObject reply = new JSONObject(object.toString());
                    // The value is not kept; the call only proves that the reply has a count
                    // readable as an int. Example: {"status":"SUCCESS"} with no count throws, ends
                    // the run, and the listener then reports a JSON exception.
                    reply.getInt("count");
                    // The match is exact and case-sensitive. Example:
                    // {"status":"FAILURE","count":0} calls endSync, and the listener then shows
                    // FAILURE.
                    if (!"SUCCESS".equals(reply.getString("status"))) {
                        endSync();
                    }
                } catch (Exception e) {
                    // Parse errors and a null reply end up here.
                    endSync();
                }
                // The listener runs after the check in both cases. On a SUCCESS reply with a count
                // it starts the next store task; otherwise it only reports.
                listener.success(object, jsonObject);
            }

            @Override
            public void failure(Object object) {
                // endSync runs first, so the flags are clear and the spinning row is marked before
                // the listener shows its message.
                endSync();
                listener.failure(object);
            }
        };
    }

    /**
     * Builds the forced change-password dialog. It cannot be cancelled, so it stays until a
     * successful change closes it through listenerChangePassword.
     */
    private void showDailogChangePassword() {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelable false, neither the back key nor a touch outside closes the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dailog_forgot_password);

        // The width is set to match the screen before the dialog is shown.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final EditText etPassword = (EditText) dialog.findViewById(R.id.input_password);
        final EditText etConfirmPassword = (EditText) dialog.findViewById(R.id.input_confirm_password);
        Button mButton = (Button) dialog.findViewById(R.id.btnSubmit);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The connection is checked first; without one nothing is validated and only a
                // message is shown.
                if (IOUtils.isInternetPresent(mContext)) {
                    String strPassword = etPassword.getText().toString();
                    String strConfirmPassword = etConfirmPassword.getText().toString();

                    // The checks run in this order and stop at the first that fails: empty
                    // password, pattern, empty confirmation, then equality.
                    if (TextUtils.isEmpty(strPassword)) {
                        AppMsg.makeText(SyncActivityFinal.this, "Password cannot be empty", AppMsg.STYLE_ALERT).show();

                    } else if (!isValidPassword(strPassword)) {
                        AppMsg.makeText(SyncActivityFinal.this, "Password should be minimum eight characters, at least one letter, one number and one special character", AppMsg.STYLE_ALERT).show();

                    } else if (TextUtils.isEmpty(strConfirmPassword)) {
                        AppMsg.makeText(SyncActivityFinal.this, "Confirm Password cannot be empty", AppMsg.STYLE_ALERT).show();

                    } else if (isPasswordMatching(strPassword, strConfirmPassword)) {

                        // user_id and otp are read again from UserPreference, not from the user
                        // field; the password is sent only in hashed form.
                        JSONObject jsonRequest = new JSONObject();
                        try {
                            jsonRequest.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
                            // The password goes through EncryptionUtils.sha256 and the result
                            // through getMD5EncodedString; sha256 can throw
                            // NoSuchAlgorithmException, which is caught below.
                            jsonRequest.put("password", EncryptionUtils.getMD5EncodedString(EncryptionUtils.sha256(strPassword)));
                            jsonRequest.put("otp", UserPreference.getUserRecord(mContext).getOtp());


                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }

                        // Built with the constructor form of HttpVolleyRequest and not wrapped in
                        // tracked(), so its outcome never touches the sync flags or the status
                        // rows.
                        new HttpVolleyRequest(mContext, jsonRequest, "https://service.example/dss_service/webservice/changePassword", listenerChangePassword);

                    } else {
                        // Reached when both fields are filled and the password passes the pattern,
                        // but the confirmation differs.
                        AppMsg.makeText(SyncActivityFinal.this, "Password and Confirm password not matching", AppMsg.STYLE_ALERT).show();


                    }
                } else {
                    AppMsg.makeText(SyncActivityFinal.this, "Internet Connection not available !!", AppMsg.STYLE_ALERT).show();
                }

            }
        });

        // Shown from onCreate right after init, before any sync result; the submit handler above
        // reads the two fields only when tapped.
        dialog.show();


    }

    /**
     * Accepts only strings of at least eight characters made of letters, digits and @$!%*#?&, with
     * at least one letter, one digit and one of those symbols. Examples: "abc1234!" passes,
     * "abcdefgh" fails for lack of a digit and a symbol, and "abc 123!" fails on the space.
     */
    public static boolean isValidPassword(String atpw) {
        // The lookaheads require one letter, one digit and one listed symbol anywhere in the
        // string; the final character class limits every character to that set, and {8,} sets a
        // minimum length with no maximum.
        String PASSWORD_PATTERN =
                "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[@$!%*#?&])[A-Za-z\\d@$!%*#?&]{8,}$";


        // The pattern is compiled on every call. matches() tests the whole string, so an allowed
        // prefix followed by a character outside the set fails.
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(atpw);
        return matcher.matches();
    }


    /**
     * Returns true only when the confirmation equals the password character for character; quoting
     * the password turns the regex into a literal match. Example: password "a.b" matches "a.b" but
     * not "axb", which an unquoted dot would accept.
     */
    public boolean isPasswordMatching(String password, String CnfPassword) {
        Pattern pattern2;
        Matcher matcher2;
        // quoted so that special characters in the password are matched literally
        final String PASSWORD_PATTERN = Pattern.quote(password);
        pattern2 = Pattern.compile(PASSWORD_PATTERN);
        matcher2 = pattern2.matcher(CnfPassword);
        // matches() requires the whole confirmation to match, so "abc1234!x" does not match the
        // password "abc1234!".
        if (!matcher2.matches()) {
            return false;
        }
        return true;
    }

    /**
     * While isBackPressEnabled is true the back key only shows a wait message, so the back key
     * cannot leave a run that was started from the button.
     */
    @Override
    public void onBackPressed() {
        if (isBackPressEnabled) {
            AppMsg.makeText(this, "Please wait...sync in progress", AppMsg.STYLE_ALERT).show();
        } else {
            super.onBackPressed();
        }


    }

    /**
     * Starts SplashScreenActivity with CLEAR_TOP, which closes the activities above an existing
     * instance of it in the task, and with NEW_TASK.
     */
    public void goToSplashScreen() {
        Intent mIntent = new Intent(SyncActivityFinal.this, SplashScreenActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }

    /**
     * Repeats init's refresh of the labels and icons from SyncMasterPreference each time the
     * screen returns to the foreground. It only swaps drawables, so a row that is rotating keeps
     * rotating.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Any exception from the preference reads or the view updates is printed, and the screen
        // keeps its earlier state.
        try {
            if (!TextUtils.isEmpty(SyncMasterPreference.getSyncTimeStamp(mContext))) {
                lblCatSync.setText("Last Synced : " + SyncMasterPreference.getSyncTimeStamp(mContext));
                lbltopicSync.setText("Last Synced  : " + SyncMasterPreference.getSyncTimeStamp(mContext));
            }

            // After a run ended by endSync the audit flag is unchanged, so this may show a check
            // icon on a row that endSync had just given the refresh icon.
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
        } catch (Exception ex) {
            // The stack trace is the only trace of a failure here; nothing is shown to the user.
            ex.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Syncs master data from the server into the local database. The background store tasks
     * each parse a JSON payload, rewrite their table, and then start the next master sync.
     */

    private class storeUserMaster extends AsyncTask<Void, Void, Void> {
        /**
         * Holds the parsed user master reply; the role ID field is not set by the constructor.
         */
        JSONObject jsonObject;

        int count;
        int roleid;
        JSONObject jsonReqObject;

        public storeUserMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        /**
         * Runs on the worker thread and only writes the user table.
         */
        @Override
        protected Void doInBackground(Void... params) {
            ArrayList<UserMaster> userMasterArrayList;

            userMasterArrayList = JsonParserUtil.parseUserMaster(jsonObject);
            // Truncating before the null and empty checks means an empty SUCCESS reply leaves no
            // users stored.
            UserMasterDB.truncateUserMaster(db);
            // The early returns still lead to onPostExecute, so the role master is requested even
            // when no users arrived.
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
            // Next comes the role master.
            getRoleMaster();
        }
    }

    /**
     * Replaces the role table with the reply's roles and then requests the state master.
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
            // Cleared before the list is checked, as in storeUserMaster.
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

            // Moves on to the state master whether or not any roles were stored.
            getStateMaster();
        }
    }

    /**
     * Replaces the manpower job-role table with the reply's rows, stamping each with the stored
     * user's ID, and then requests the parameter master.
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

            // A null or empty result returns before the truncate below.
            jobRoleMasters = JsonParserUtil.parseJobRoleMaster(jsonObject);

            if (jobRoleMasters == null)
                return null;
            if (jobRoleMasters.size() == 0)
                return null;
            // The old rows are only cleared when the server sent new ones
            ManpowerJobRoleMasterDB.trucateJobRoleMaster(db);
            for (int i = 0; i < jobRoleMasters.size(); i++) {
                ManpowerJobRoleMaster manpowerJobRoleMaster = jobRoleMasters.get(i);
                // The user record is read from UserPreference for each row on the worker thread.
                manpowerJobRoleMaster.setUserID(UserPreference.getUserRecord(mContext).getUserID());
                ManpowerJobRoleMasterDB.addJobRoleMaster(manpowerJobRoleMaster, db);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs even after an early return, so the chain goes on with the job roles unchanged.
            getParameterMaster();
        }
    }

    /**
     * Replaces the parameter master with the reply's rows, stamping each with the stored user's
     * ID, and then requests the training master.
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

            // A null or empty result returns before any change to the table.
            parameterMasters = JsonParserUtil.parseParameterMaster(jsonObject);

            if (parameterMasters == null)
                return null;
            if (parameterMasters.size() == 0)
                return null;
            // The old rows are only cleared when the server sent new ones
            ManpowerParameterMasterDB.trucateParameterMaster(db);
            for (int i = 0; i < parameterMasters.size(); i++) {
                ManpowerParameterMaster parameterMaster = parameterMasters.get(i);
                // The user ID comes from a fresh UserPreference read for every row.
                parameterMaster.setUserID(UserPreference.getUserRecord(mContext).getUserID());
                ManpowerParameterMasterDB.addParameter(parameterMaster, db);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Next comes the training master.
            getTrainingMaster();
        }
    }

    /**
     * Replaces the training master with the reply's rows, stamping each with the stored user's ID,
     * and then requests the job-role parameter map.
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

            // A null or empty result returns before any change to the table.
            trainingMasters = JsonParserUtil.parseTrainingMaster(jsonObject);

            if (trainingMasters == null)
                return null;
            if (trainingMasters.size() == 0)
                return null;
            // The old rows are only cleared when the server sent new ones
            ManpowerTrainingMasterDB.trucateTrainingMaster(db);
            for (int i = 0; i < trainingMasters.size(); i++) {
                ManpowerTrainingMaster trainingMaster = trainingMasters.get(i);
                // The user ID comes from a fresh UserPreference read for every row.
                trainingMaster.setUserID(UserPreference.getUserRecord(mContext).getUserID());
                ManpowerTrainingMasterDB.addTraining(trainingMaster, db);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Next comes the job-role parameter map.
            getJobRoleParameterMap();

        }
    }

    /**
     * Replaces the audit config table, then closes the first stage: it stops the first row, marks
     * it synced, saves the audit flag and the timestamp, and starts the user master request.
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
            // Truncating first means an empty SUCCESS reply leaves the config table empty.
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

        /**
         * Runs on the main thread, so it can update the first row and its label directly.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Stopping the animation removes it from the view, so a later endSync leaves the first
            // row alone.
            stopAnimation(imgCatSync);
            setStatusSuccess(imgCatSync);
            // The audit flag is saved only here, and init and onResume use it for the first row's
            // icon.
            SyncMasterPreference.saveAuditSyncState(mContext, true);
            // The timestamp is overwritten again when the second stage finishes.
            SyncMasterPreference.saveSyncTimeStamp(mContext, DateTimeUtil.getStandardAppFormatWithTime(DateTimeUtil.getCurrentDate()));
            lblCatSync.setText("Last Synced : " + SyncMasterPreference.getSyncTimeStamp(mContext));

            // Starts the second stage; getUserMaster sets the second row spinning.
            getUserMaster();
        }
    }

    /**
     * Merges the temporary user mapping from the reply into the stored one, replaces the
     * cross-audit access map, and then requests the audit config master.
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

        /**
         * The unchecked warning is suppressed for the two casts from the parser's Object-valued
         * map.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected Void doInBackground(Void... params) {
            // The stored mappings are read before anything is changed, so the merge below compares
            // against the state of the last run.
            ArrayList<Temporary_Map_Users_Master> allRecords = Temporary_Map_User_MasterDB.getAllRecords(db);
            // The parser also receives the database handle.
            HashMap<String, Object> map = JsonParserUtil.parseV2CrossAuditUserAccessTemporaryMap(jsonObject, db);
            // The keys must match the ones the parser writes, spelling included; a missing key
            // gives null, which the code below treats like an empty list.
            ArrayList<V2_Cross_Audit_User_Access_Temporary_Map> accessMapList =
                    (ArrayList<V2_Cross_Audit_User_Access_Temporary_Map>) map.get("TempororyMap");
            // Assigns the field from the worker thread; the main thread does not read it during
            // the run.
            temporaryMapUserMasterList = (ArrayList<Temporary_Map_Users_Master>) map.get("TemporaryMapUserMasterList");
            // The access map table is cleared here and again two lines below; the second call
            // finds it already empty.
            V2_Cross_Audit_User_Access_Temporary_MapDB.truncateCrossAuditUserAccessTemporaryMap(db);
            // The server IDs of the stored mappings, collected in the loop below for the
            // membership test.
            ArrayList<Object> existingServerIds = new ArrayList<>();
            V2_Cross_Audit_User_Access_Temporary_MapDB.truncateCrossAuditUserAccessTemporaryMap(db);

            // When mappings are already stored they are merged; otherwise every parsed mapping is
            // inserted.
            if (allRecords != null && allRecords.size() != 0) {
                // Mark every stored mapping inactive before applying the server's list
                for (int i = 0; i < allRecords.size(); i++) {
                    Temporary_Map_Users_Master master = allRecords.get(i);
                    // contains() later compares with equals, so a parsed ID and a stored ID of
                    // different types, such as Integer 5 and String "5", count as different and
                    // the row is added again.
                    existingServerIds.add(master.getServerID());
                    // Every stored mapping is set to "N" first; a mapping the server still sends
                    // is overwritten in the loop below, so only mappings missing from the reply
                    // stay at "N".
                    master.setTemp_map_status("N");
                    Temporary_Map_User_MasterDB.updateStatus(db, master);
                }
                // Example: stored IDs A and B, reply with B and C: A stays "N", B is rewritten
                // with the server's values, and C is inserted.
                if (temporaryMapUserMasterList != null && temporaryMapUserMasterList.size() != 0) {
                    for (int i = 0; i < temporaryMapUserMasterList.size(); i++) {
                        Temporary_Map_Users_Master master = temporaryMapUserMasterList.get(i);
                        // Membership is checked against the IDs collected before this loop, so two
                        // parsed rows with the same new ID are both inserted.
                        if (existingServerIds.contains(master.getServerID())) {
                            // Each setter is given the row's own value, so the row written is
                            // exactly as parsed.
                            master.setTemp_map_status(master.getTemp_map_status());
                            master.setStart_date(master.getStart_date());
                            master.setEnd_date(master.getEnd_date());
                            master.setDealer_type(master.getDealer_type());
                            Temporary_Map_User_MasterDB.updateStatus(db, master);
                        } else {
                            // Mappings whose server ID was not stored are inserted as new rows.
                            Temporary_Map_User_MasterDB.addTemporaryMapUser(master, db);
                        }
                    }
                }
            } else if (temporaryMapUserMasterList != null && temporaryMapUserMasterList.size() != 0) {
                // With nothing stored, every parsed mapping is inserted as it is.
                for (int i = 0; i < temporaryMapUserMasterList.size(); i++) {
                    Temporary_Map_User_MasterDB.addTemporaryMapUser(temporaryMapUserMasterList.get(i), db);
                }
            }

            // The access map was emptied above, so after this loop it holds only the rows from
            // this reply.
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

            // Next comes the audit config master, the last table of the first stage.
            getV2AuditConfigMaster();
        }
    }

    /**
     * Replaces the cross-audit status table with the reply's rows and then requests the
     * cross-audit temporary mapping.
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
            // Cleared before the list is checked, so an empty SUCCESS reply leaves no statuses
            // stored.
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

            // Moves on even when no statuses were stored.
            getV2CrossAuditUserAccessTemporaryMap();
        }
    }

    /**
     * Replaces the warranty question table with the reply's rows and then requests the cross-audit
     * status master.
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
            // Cleared before the null and empty checks.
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

            // Next comes the cross-audit status master.
            getCrossAuditStatusMaster();
        }
    }

    /**
     * Replaces the warranty topic table with the reply's rows and then requests the warranty
     * question master.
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
            // Cleared before the null and empty checks.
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

            // Next comes the warranty question master.
            getNewWarrantyQuestionMaster();
        }
    }

    /**
     * Replaces the question formula mapping with the reply's rows and then requests the warranty
     * topic master.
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
            // Cleared before the null and empty checks.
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

            // Next comes the warranty topic master.
            getNewWarrantyTopicMaster();
        }
    }


    // Each store task replaces one local table with the parsed response, then starts the next sync step.
    private class storeAuditMaster extends AsyncTask<Void, Void, Void> {

        /**
         * Holds the parsed audit master reply for the first store step of every run.
         */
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
            ArrayList<AuditMaster> auditMasterList = JsonParserUtil.parseAuditMaster(jsonObject);
            // Cleared before the list is checked, so an empty SUCCESS reply empties the audit
            // table.
            AuditMasterDB.truncateAuditMaster(db);
            if (auditMasterList != null && auditMasterList.size() != 0) {
                for (int i = 0; i < auditMasterList.size(); i++) {
                    AuditMasterDB.addAudit(auditMasterList.get(i), db);
                }

            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Next comes the V2 question master.
            getV2QuestionMaster();
        }

    }

    /**
     * Replaces the V2 question table with the reply's rows and then requests the V2 audit master.
     */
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

            // Cleared before the list is checked.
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
            // Next comes the V2 audit master.
            getV2AuditMaster();
        }

    }

    /**
     * Replaces the V2 audit table with the reply's rows and then requests the question observation
     * map.
     */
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
            // Cleared before the list is checked.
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
            // Next comes the question observation map.
            getV2QuestionObservationMap();
        }

    }


    /**
     * Replaces the question observation map with the reply's rows and then requests the audit
     * question map.
     */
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
            // Cleared before the list is checked.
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
            // Next comes the audit question map.
            getV2AuditQuestionMap();
        }

    }


    /**
     * Replaces the audit question map with the reply's rows and then requests the topic master.
     */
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
            // Cleared before the list is checked.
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
          // Next comes the topic master, whose request sends only user_id.
          getV2NewTopicMaster();
        }

    }


    /**
     * Replaces the topic master with the reply's rows and then requests the category master.
     */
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
            ArrayList<V2_New_Topic_Master> topicMastersList = JsonParserUtil.parseV2NewTopicMaster(jsonObject);
            // Cleared before the list is checked.
            V2_New_Topic_MasterDB.truncateTopicMaster(db);
            if (topicMastersList != null && topicMastersList.size() != 0) {
                for (int i = 0; i < topicMastersList.size(); i++) {

                    V2_New_Topic_MasterDB.addTopicMaster(topicMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Next comes the category master.
            getV2NewCategoryMaster();
        }

    }


    /**
     * Replaces the category master with the reply's rows and then requests the question-topic map.
     */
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
            ArrayList<V2_New_Category_Master> categoryMastersList = JsonParserUtil.parseV2NewCategoryMaster(jsonObject);
            // Cleared before the list is checked.
            V2_New_Category_MasterDB.truncateCategoryMaster(db);
            if (categoryMastersList != null && categoryMastersList.size() != 0) {
                for (int i = 0; i < categoryMastersList.size(); i++) {

                    V2_New_Category_MasterDB.addCategoryMaster(categoryMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Next comes the question-topic map.
            getV2NewQuestionTopicMap();
        }

    }

    /**
     * Replaces the question-topic map with the reply's rows and then requests the audit-category
     * map.
     */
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
            ArrayList<V2_New_Question_Topic_Map> questionTopicMapList = JsonParserUtil.parseV2NewQuestionTopicMap(jsonObject);
            // Cleared before the list is checked.
            V2_New_Question_Topic_MapDB.truncateQuestionTopicMap(db);
            if (questionTopicMapList != null && questionTopicMapList.size() != 0) {
                for (int i = 0; i < questionTopicMapList.size(); i++) {

                    V2_New_Question_Topic_MapDB.addQuestionTopicMap(questionTopicMapList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Next comes the audit-category map.
            getV2NewAuditCategoryMap();
        }

    }

    /**
     * Replaces the audit-category map with the reply's rows and then requests the new question
     * master.
     */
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
            ArrayList<V2_New_Audit_Category_Map> auditCategoryMapList = JsonParserUtil.parseV2NewAuditCategoryMap(jsonObject);
            // Cleared before the list is checked.
            V2_New_Audit_Category_MapDB.truncateAuditCategoryMap(db);
            if (auditCategoryMapList != null && auditCategoryMapList.size() != 0) {
                for (int i = 0; i < auditCategoryMapList.size(); i++) {

                    V2_New_Audit_Category_MapDB.addAuditCategoryMap(auditCategoryMapList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Next comes the new question master.
            getV2NewNewQuestionMaster();
        }

    }


    /**
     * Replaces the question column value table with the reply's rows and then requests the old
     * question master.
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
            ArrayList<V2_New_Question_Column_Value> questionColumnValueList = JsonParserUtil.parseV2NewQuestionColumnValue(jsonObject);
            // Cleared before the list is checked.
            V2_New_Question_Column_ValueDB.truncateNewQuestionColumnValue(db);
            if (questionColumnValueList != null && questionColumnValueList.size() != 0) {
                for (int i = 0; i < questionColumnValueList.size(); i++) {

                    V2_New_Question_Column_ValueDB.addQuestionColumnValue(questionColumnValueList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Next comes the old question master.
            getV2NewOldQuetionMaster();
        }

    }

    /**
     * Replaces the new question master with the reply's rows and then requests the question column
     * values.
     */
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
            ArrayList<V2_New_New_Question_Master> newQuestionMastersList = JsonParserUtil.parseV2NewNewQuestionMaster(jsonObject);
            // Cleared before the list is checked.
            V2_New_New_Question_MasterDB.truncateNewQuestionMaster(db);
            if (newQuestionMastersList != null && newQuestionMastersList.size() != 0) {
                for (int i = 0; i < newQuestionMastersList.size(); i++) {

                    V2_New_New_Question_MasterDB.addNewQuestionMaster(newQuestionMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Next comes the question column value table.
            getV2NewQuestionColumnValue();
        }

    }

    /**
     * Replaces the old question master with the reply's rows and then requests the topic-field
     * map.
     */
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
            ArrayList<V2_New_Old_Question_Master> oldQuestionMastersList = JsonParserUtil.parseV2NewOldQuestionMaster(jsonObject);
            // Cleared before the list is checked.
            V2_New_Old_Question_MasterDB.truncateOldQuestionMaster(db);
            if (oldQuestionMastersList != null && oldQuestionMastersList.size() != 0) {
                for (int i = 0; i < oldQuestionMastersList.size(); i++) {

                    V2_New_Old_Question_MasterDB.addOldQuestionMaster(oldQuestionMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Next comes the topic-field map.
            getV2NewTopicFieldMap();
        }

    }

    /**
     * Replaces the topic-field map with the reply's rows and then requests the question-field map.
     */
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
            ArrayList<V2_New_Topic_Field_Map> topicFieldMapList = JsonParserUtil.parseV2NewTopicFieldMap(jsonObject);
            // Cleared before the list is checked.
            V2_New_Topic_Field_MapDB.truncateNewTopicFieldMap(db);
            if (topicFieldMapList != null && topicFieldMapList.size() != 0) {
                for (int i = 0; i < topicFieldMapList.size(); i++) {

                    V2_New_Topic_Field_MapDB.addTopicFieldMap(topicFieldMapList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Next comes the question-field map.
            getNewQuestionFieldMap();
        }

    }

    /**
     * Replaces the question-field map with the reply's rows and then requests the field master.
     */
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
            ArrayList<V2_New_Question_Field_Map> questionFieldMapList = JsonParserUtil.parseV2NewQuestionFieldMap(jsonObject);
            // Cleared before the list is checked.
            V2_New_Question_Field_MapDB.truncateNewQuestionFieldMap(db);
            if (questionFieldMapList != null && questionFieldMapList.size() != 0) {
                for (int i = 0; i < questionFieldMapList.size(); i++) {

                    V2_New_Question_Field_MapDB.addQuestionFieldMap(questionFieldMapList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Next comes the field master.
            getNewFieldMaster();
        }

    }

    /**
     * Replaces the field master with the rows from parseV2NewFieldMap and then requests the
     * category-column map.
     */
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

            ArrayList<V2_New_Field_Master> fieldMastersList = JsonParserUtil.parseV2NewFieldMap(jsonObject);
            // Cleared before the list is checked.
            V2_New_Field_MasterDB.truncateNewFieldMaster(db);
            if (fieldMastersList != null && fieldMastersList.size() != 0) {
                for (int i = 0; i < fieldMastersList.size(); i++) {
                    V2_New_Field_MasterDB.addField_Master(fieldMastersList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Next comes the category-column map.
            getNewCategoryColumnMap();
        }

    }

    /**
     * Replaces the category-column mapping with the reply's rows and then requests the question
     * formula mapping.
     */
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

            ArrayList<V2_New_Category_Column_Mapping> categoryColumnMappingList = JsonParserUtil.parseV2NewCategoryColumnMapping(jsonObject);
            // Cleared before the list is checked.
            V2_New_Category_Column_MappingDB.truncateNewCategoryColumnMapping(db);
            if (categoryColumnMappingList != null && categoryColumnMappingList.size() != 0) {
                for (int i = 0; i < categoryColumnMappingList.size(); i++) {
                    V2_New_Category_Column_MappingDB.addCategory_Column_Mapping(categoryColumnMappingList.get(i), db);
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Next comes the question formula mapping.
            getNewQuestionFormulaMapping();
        }

    }
}
