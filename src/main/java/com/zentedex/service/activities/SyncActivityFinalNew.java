/*
 * Downloads reference tables from a remote web service into the local database, and forces a
 * password change when the stored user record carries a pending OTP. Pressing continue starts a
 * strict chain of requests. Each request's listener checks the status and hands a SUCCESS body to
 * an AsyncTask, which upserts rows by server ID off the UI thread. That task's onPostExecute then
 * sends the next request, so the tables load one after another in a fixed order. The category
 * through topic-field map requests report on imgCatSync and txtAuditTable, the user, state and
 * city requests on imgTopicSync and txtDealerTable, and each group saves its own success flag and
 * the shared timestamp in SyncMasterPreference. A failed status, parse error or network failure
 * marks that group's icon as an error and ends the chain, because only a store or update task
 * sends the next request.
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
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * Acts as the click listener for the two status views and the continue button, all wired in init.
 * Only the continue button has a branch in onClick. The many MyListener fields below each handle
 * the reply to one request of the chain, and the inner AsyncTask classes do the database writes
 * between them.
 */
public class SyncActivityFinalNew extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "SyncActivity";
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.txtTopic)
    TextView txtTopic;
    /**
     * Progress text for the first group of tables, rewritten by each of its upsert tasks as a
     * table name followed by the position and list size, for example Topic(2/7).
     */
    @BindView(R.id.txtAuditTable)
    TextView txtAuditTable;
    /**
     * Progress text for the second group (users, states, cities), written in the same
     * name-and-position form by storeUserMaster, updateUserMaster, storeStateMaster and
     * storeCityMaster.
     */
    @BindView(R.id.txtDealerTable)
    TextView txtDealerTable;
    /**
     * Despite its field name this is a TextView. The status icon is drawn as its right compound
     * drawable, and the whole view spins while the first group syncs. Every listener from the
     * category request to the topic-field map request marks errors here, and storeTopicFieldMap
     * marks success here.
     */
    @BindView(R.id.txtCatStatus)
    TextView imgCatSync;
    /**
     * Status view for the second group, started by getUserMaster, getStateMaster and
     * getCityMaster. The user, state and city listeners mark errors here, and storeCityMaster
     * marks it successful at the very end of the chain.
     */
    @BindView(R.id.txtTopicStatus)
    TextView imgTopicSync;
    /**
     * Shows the time of the last completed group. Both labels read the same SyncMasterPreference
     * timestamp, so whichever group finishes last decides the text both show on the next init or
     * onResume.
     */
    @BindView(R.id.lblLastCatSynced)
    TextView lblCatSync;
    @BindView(R.id.lblLastTopicSynced)
    TextView lbltopicSync;
    /**
     * The only view whose click starts a sync. It stays enabled during a sync, so a second press
     * starts a second chain that runs alongside the first.
     */
    @BindView(R.id.btnContinue)
    Button btnContinue;
    /**
     * Singleton helper obtained in onCreate. Every database helper call in this activity, from the
     * UI thread in onPostExecute and from the AsyncTask worker threads in doInBackground, goes
     * through this one instance.
     */
    DBHelper db;
    /**
     * One request object created in onCreate and reused for every sync request. The
     * change-password call builds its own HttpVolleyRequest instead.
     */
    HttpVolleyRequest volleyRequest;
    SyncMaster catsync;
    SyncMaster topicSync, questionSync, auditSync, dealerSync;

    Context mContext;
    int countCategoryRecord = 0;
    boolean isAuditMasterSynced = false, isUserMasterSynced = false;
    String tableName = "";
    boolean isInsert = false, isUpdate = false;
    UserPreference userPreference;
    /**
     * Loaded in init from UserPreference, and set to null if loading throws. Every sync request
     * body reads its user id and buid from here, and onCreate reads its OTP to decide whether to
     * force a password change.
     */
    RecordUser user;
    Drawable imgTick, imgError;
    boolean isFinished = false;
    /**
     * Holds the change-password form built by showDailogChangePassword, so that the success alert
     * in listenerChangePassword can close it. It stays null when no password change was required.
     */
    Dialog dialog;
    /**
     * Handles the reply to the first request of the chain. Only a SUCCESS status moves on, to
     * storeCategoryMaster. This listener checks for FAILED and shows the server's reason field,
     * while the later listeners check for FAILURE and show only the status word. Every other
     * outcome stops the spinner, shows the error icon and ends the chain, because the next request
     * is only sent by the store task.
     */
    MyListener listenerCatSync = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            // A null response matches no branch: the icon keeps spinning, no message appears and
            // no further request is sent.
            if (response != null) {
                try {
                    String str = response.toString();
                    // The body is parsed again from its string form, so the listener works with
                    // any response object whose toString yields JSON text.
                    JSONObject jsonObject = new JSONObject(str);
                    // getString throws when the status key is missing. That JSONException lands in
                    // the catch below and is shown as a Json Exception message with the error
                    // icon.
                    String status = jsonObject.getString("status");
                    int count = 0;
                    if (str.equalsIgnoreCase("SUCCESS")) {
                        count = jsonObject.getInt("count");
                    }
                    switch (status) {
                        case "SUCCESS":
                            // The request body is passed along so that the task can tell from its
                            // created_date key whether this was an incremental fetch, and so
                            // whether an updated-date request must follow.
                            new storeCategoryMaster(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILED":
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, jsonObject.getString("reason"), AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    // Parse errors end the chain the same way a failed status does: the spinner
                    // stops, the error icon replaces it and the exception text is shown.
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    // Anything else thrown while reading the reply or starting the task is caught
                    // here, so no exception escapes into the network callback.
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // Only the two-argument success callback, which also receives the request body, does work
        // in this activity. This one-argument form is left empty in every listener.
        @Override
        public void success(Object response) throws JSONException {

        }

        // Network or server failure for the category request: marks the first group as failed and
        // shows the response text, or a generic message when the response is null.
        @Override
        public void failure(Object response) {
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
            if (response != null) {
                AppMsg.makeText(SyncActivityFinalNew.this, response.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalNew.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };

    /**
     * Handles the second category request, which is sent only when the table already had rows.
     * SUCCESS hands the body to updateCategoryMaster, which then moves on to topics. Errors mark
     * imgCatSync and end the chain.
     */
    MyListener listenerCatUpdate = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    // count is read before the status switch. A SUCCESS body without a count field
                    // therefore throws, and is reported as a JSON error instead of being stored.
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new updateCategoryMaster(jsonObject, jsonReqObject, count).execute();
                            break;

                        // A FAILURE status shows just that word. Any other status, including the
                        // FAILED value the first category listener checks for, falls to the
                        // default branch.
                        case "FAILURE":
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
            if (response != null) {
                AppMsg.makeText(SyncActivityFinalNew.this, response.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalNew.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };


    /**
     * Handles the topic request made with the created-date filter, or with no filter on a first
     * sync. SUCCESS goes to storeTopicMaster. Errors still mark imgCatSync, because topics belong
     * to the first group.
     */
    MyListener listenerTopicMaster = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeTopicMaster(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILURE":
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        // Unlike the category listeners, this failure handler shows no message. Only the error
        // icon on imgCatSync tells the user that the chain stopped at topics.
        @Override
        public void failure(Object response) {
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
        }
    };

    /**
     * Handles the topic updated-date request, which is reached only when the topic table had rows
     * before the sync. SUCCESS goes to updateTopicMaster, which continues with questions.
     */
    MyListener listenerTopicUpdate = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new updateTopicMaster(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILURE":
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
            if (response != null) {
                AppMsg.makeText(SyncActivityFinalNew.this, response.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalNew.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };

    /**
     * Handles the question request. SUCCESS goes to storeQuestionMaster, which either asks for
     * updated questions or moves on to audits. As with topics, a network failure here is silent
     * apart from the icon.
     */
    MyListener listenerQuestionMaster = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeQuestionMaster(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILURE":
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
        }
    };

    /**
     * Handles the question updated-date request. SUCCESS goes to updateQuestionMaster, which
     * continues with the audit request. Its failure handler shows the server text or a generic
     * message.
     */
    MyListener listenerQuestionMasterUpdate = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new updateQuestionMaster(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILURE":
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
            if (response != null) {
                AppMsg.makeText(SyncActivityFinalNew.this, response.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalNew.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };

    /**
     * Handles the audit request. SUCCESS goes to storeAuditMaster. Network failure only sets the
     * error icon on imgCatSync and shows no message.
     */
    MyListener listenerAuditMaster = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeAuditMaster(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILURE":
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
        }
    };

    /**
     * Handles the audit updated-date request, reached only if the audit table held rows before the
     * sync. SUCCESS goes to updateAuditMaster, which continues with the audit-category map.
     */
    MyListener listenerAuditUpdate = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new updateAuditMaster(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILURE":
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
            if (response != null) {
                AppMsg.makeText(SyncActivityFinalNew.this, response.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalNew.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };

    /**
     * Handles the audit-category map request, which carries no date key. SUCCESS goes to
     * storeAuditCategoryMap, which has no second pass and continues straight to the question-topic
     * map.
     */
    MyListener listenerAuditMasterCategoryMap = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeAuditCategoryMap(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILURE":
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
        }
    };

    /**
     * Handles the question-topic map request, which also carries no date key. SUCCESS goes to
     * storeQuestionTopMap, which continues with the field request.
     */
    MyListener listenerQuestionTopicMap = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeQuestionTopMap(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILURE":
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
        }
    };


    /**
     * Handles the field request. SUCCESS goes to storeFieldMaster, which decides between a field
     * updated-date request and the question-field map. Failure is silent apart from the icon.
     */
    MyListener listenerFieldMaster = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeFieldMaster(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILURE":
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
        }
    };

    /**
     * Handles the field updated-date request. SUCCESS goes to updateFieldMaster, which empties the
     * question-field map table and requests it again.
     */
    MyListener listenerFieldUpdate = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new updateFieldMaster(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILURE":
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
            if (response != null) {
                AppMsg.makeText(SyncActivityFinalNew.this, response.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalNew.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };


    /**
     * This request is sent right after QuestionFieldMapDB was emptied. If it fails, the table
     * stays empty until a later sync succeeds, and this failure handler shows no message.
     */
    MyListener listenerQuestionFieldMap = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeQuestionFieldMap(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILURE":
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
        }
    };

    /**
     * Last request of the first group. It too follows an emptying of its table, so a failure here
     * leaves the topic-field map table empty. SUCCESS goes to storeTopicFieldMap, which closes the
     * first group and starts the user request.
     */
    MyListener listenerTopicFieldMap = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeTopicFieldMap(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILURE":
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgCatSync);
                            setStatusError(imgCatSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgCatSync);
                    setStatusError(imgCatSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
        }
    };

    /**
     * First request of the second group. From here on, errors mark imgTopicSync, while imgCatSync
     * keeps the success icon that storeTopicFieldMap has already set.
     */
    MyListener listenerUserMaster = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeUserMaster(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILURE":
                            stopAnimation(imgTopicSync);
                            setStatusError(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgTopicSync);
                            setStatusError(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (response != null) {
                AppMsg.makeText(SyncActivityFinalNew.this, response.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalNew.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };

    /**
     * Handles the user updated-date request, reached only if the user table held rows before the
     * sync. SUCCESS goes to updateUserMaster, which continues with states.
     */
    MyListener listenerUserUpdate = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new updateUserMaster(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILURE":
                            stopAnimation(imgTopicSync);
                            setStatusError(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgTopicSync);
                            setStatusError(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (response != null) {
                AppMsg.makeText(SyncActivityFinalNew.this, response.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalNew.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };

    /**
     * Handles the state request, which carries no date key. SUCCESS goes to storeStateMaster,
     * which continues with cities. A failure shows the server text or a generic message.
     */
    MyListener listenerStateMaster = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeStateMaster(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILURE":
                            stopAnimation(imgTopicSync);
                            setStatusError(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgTopicSync);
                            setStatusError(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (response != null) {
                AppMsg.makeText(SyncActivityFinalNew.this, response.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalNew.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };

    /**
     * Handles the last request of the chain. SUCCESS goes to storeCityMaster, which marks the
     * second group as synced and shows the final dialog.
     */
    MyListener listenerCityMaster = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                try {
                    String str = response.toString();
                    JSONObject jsonObject = new JSONObject(str);
                    String status = jsonObject.getString("status");
                    int count = jsonObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new storeCityMaster(jsonObject, jsonReqObject, count).execute();
                            break;

                        case "FAILURE":
                            stopAnimation(imgTopicSync);
                            setStatusError(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, status, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            stopAnimation(imgTopicSync);
                            setStatusError(imgTopicSync);
                            AppMsg.makeText(SyncActivityFinalNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinalNew.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception ex) {
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinalNew.this, "Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (response != null) {
                AppMsg.makeText(SyncActivityFinalNew.this, response.toString(), AppMsg.STYLE_ALERT).show();
            } else {
                AppMsg.makeText(SyncActivityFinalNew.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();
            }
        }
    };

    /**
     * Handles the reply to the password change sent from the forced dialog. It does not touch the
     * sync icons or the chain; it only shows an alert and, on success, clears the pending OTP.
     */
    MyListener listenerChangePassword = new MyListener() {
        @Override
        public void success(Object response, JSONObject jsonReqObject) throws JSONException {
            if (response != null) {
                String str = response.toString();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    if (jsonObject.getString("status").equalsIgnoreCase("SUCCESS")) {
                        // Clearing the stored OTP to 0 means the otp > 0 check in onCreate no
                        // longer opens the password dialog when the screen is created again.
                        UserPreference.updateOTP(mContext, 0);
                        new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(jsonObject.getString("msg"))
                                .setConfirmText("OK")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // dialog is the form that cannot be cancelled, and it is
                                        // closed only from here. A failed change therefore leaves
                                        // it open for another try.
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        sDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    } else {
                        // Any status other than SUCCESS shows a fixed message instead of the
                        // server's text, and the form stays open behind the alert.
                        new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("Sorry , Unable to change password , Try Again")
                                .setCancelText("OK")
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged. No alert appears and the password form
                    // stays open.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void success(Object response) {

        }

        // Network failures are ignored entirely: the user sees nothing and can press submit again.
        @Override
        public void failure(Object response) {

        }

    };

    /**
     * Order matters here. The layout must be set before ButterKnife binds the views, and db and
     * volleyRequest must exist before init wires clicks that can start requests. The password
     * check comes after init, because init is what loads user; a null user skips the check.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_sync_final_new);
        mContext = this;
        db = DBHelper.getInstance(mContext);
        ButterKnife.bind(this);
        volleyRequest = new HttpVolleyRequest();
        init();
        if (user != null && user.getOtp() > 0) {
            showDailogChangePassword();
        }
    }

    /**
     * Shows the shared last-sync timestamp on both labels and sets each group's icon from its
     * saved flag. After a sync that stopped in the second group, one icon therefore shows success
     * and the other shows an error. Clicks from both status views and the button all go to
     * onClick. The user record is read last, and a failure to load it leaves user null.
     */
    public void init() {
        // An empty timestamp (no group has finished yet) keeps whatever text the layout gives the
        // labels.
        if (!TextUtils.isEmpty(SyncMasterPreference.getSyncTimeStamp(mContext))) {
            lblCatSync.setText("Last Synced : " + SyncMasterPreference.getSyncTimeStamp(mContext));
            lbltopicSync.setText("Last Synced  : " + SyncMasterPreference.getSyncTimeStamp(mContext));
        }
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
        imgCatSync.setOnClickListener(this);
        imgTopicSync.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        try {
            user = UserPreference.getUserRecord(mContext);
        } catch (Exception ex) {
            user = null;
        }
    }

    /**
     * Only the continue button does anything. Taps on the two status views reach this method but
     * match no branch. Without connectivity the sync does not start and the icons keep their saved
     * state.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnContinue) {
            if (IOUtils.isInternetPresent(mContext)) {
                startSync();
            } else {
                AppMsg.makeText(this, "Please connect to internet", AppMsg.STYLE_ALERT).show();
            }
        }
    }

    /**
     * Entry point of the whole chain. The spinner starts before the request so the user sees
     * progress at once, and a JSON build error stops it and marks the first group as failed. With
     * an empty category table no created_date is sent, and storeCategoryMaster later reads that
     * absence as a first full load and skips the updated-date request.
     */
    public void startSync() {
        startAnimation(imgCatSync);
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());
            // Whether the key is present, not its value, decides the next step in
            // storeCategoryMaster. Present means a second request with updated_date follows before
            // topics; absent means topics come next.
            if (CategoryMasterDB.getCategoryMasterCount(db) > 0) {
                jsonObject.put("created_date", CategoryMasterDB.getMaxCategorDate(db));
            }

            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/categoryMaster", listenerCatSync);
        } catch (JSONException e) {
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
            e.printStackTrace();
        }
    }

    /**
     * Second category request of an incremental sync, built after storeCategoryMaster has written
     * the created-date rows. The count check runs again, so updated_date is the largest updated
     * date after those inserts. JSON build errors here, as in the later request builders, are only
     * logged, which leaves the spinner running with no further request.
     */
    private void getCategoryUpateMaster() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());
            if (CategoryMasterDB.getCategoryMasterCount(db) > 0) {
                jsonObject.put("updated_date", CategoryMasterDB.getMaxUpdatedCategoryDate(db));
            }

            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/categoryMaster", listenerCatUpdate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from both category tasks. The created_date key it may add is what storeTopicMaster
     * checks later, so a topic table that is empty at this moment gets no updated-date pass.
     */
    private void getTopicMaster() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());
            if (TopicMasterDB.getTopicMasterCount(db) > 0) {
                jsonObject.put("created_date", TopicMasterDB.getMaxTopicCreatedDate(db));
            }

            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/topicMaster", listenerTopicMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent only when storeTopicMaster saw created_date in its request. The updated_date value is
     * read after the created-date rows were written.
     */
    private void getTopicUpateMaster() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());
            if (TopicMasterDB.getTopicMasterCount(db) > 0) {
                jsonObject.put("updated_date", TopicMasterDB.getMaxTopicUpdatedDate(db));
            }

            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/topicMaster", listenerTopicUpdate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from storeTopicMaster or updateTopicMaster. As with topics, the question table's
     * count at this moment decides whether storeQuestionMaster follows up with
     * getQuestionUpateMaster.
     */
    private void getQuestionMaster() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());
            if (QuestionMasterDB.getQuestionMasterCount(db) > 0) {
                jsonObject.put("created_date", QuestionMasterDB.getMaxCreatedDate(db));
            }

            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/questionMaster", listenerQuestionMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Second question request of an incremental sync. Its reply goes to updateQuestionMaster,
     * which then starts the audit request.
     */
    private void getQuestionUpateMaster() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());
            if (QuestionMasterDB.getQuestionMasterCount(db) > 0) {
                jsonObject.put("updated_date", QuestionMasterDB.getMaxUpdatedDate(db));
            }

            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/questionMaster", listenerQuestionMasterUpdate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from both question tasks. An empty audit table sends no created_date, which makes
     * storeAuditMaster skip the updated-date pass.
     */
    private void getAuditMaster() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());
            if (AuditMasterDB.getAuditMasterCount(db) > 0) {
                jsonObject.put("created_date", AuditMasterDB.getMaxAuditDate(db));
            }
            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/auditMaster", listenerAuditMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Second audit request, sent only when storeAuditMaster saw created_date in its request body.
     */
    private void getAuditUpateMaster() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());
            if (AuditMasterDB.getAuditMasterCount(db) > 0) {
                jsonObject.put("updated_date", AuditMasterDB.getMaxUpdatedAuditDate(db));
            }
            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/auditMaster", listenerAuditUpdate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * No date key is ever sent for this map, so each sync asks for it unfiltered, and
     * storeAuditCategoryMap has no created_date branch to follow.
     */
    private void getAuditCategoryMapMaster() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());

            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/auditCategoryMap", listenerAuditMasterCategoryMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also sent without a date key. Its rows are upserted without emptying the table first, unlike
     * the two field maps later in the chain.
     */
    private void getQuestionTopMap() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());

            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/questionTopicMap", listenerQuestionTopicMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from storeQuestionTopMap. The count check decides whether storeFieldMaster follows
     * up with getFieldMasterUpate or goes straight to the question-field map.
     */
    private void getFieldMaster() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());
            if (FieldMasterDB.getFieldMasterCount(db) > 0) {
                jsonObject.put("created_date", FieldMasterDB.getMaxAuditDate(db));
            }

            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/fieldMaster", listenerFieldMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Second field request of an incremental sync. Its reply goes to updateFieldMaster, which
     * empties the question-field map before requesting it again.
     */
    private void getFieldMasterUpate() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());
            if (FieldMasterDB.getFieldMasterCount(db) > 0) {
                jsonObject.put("updated_date", FieldMasterDB.getMaxUpdatedAuditDate(db));
            }

            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/fieldMaster", listenerFieldUpdate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only after QuestionFieldMapDB.trucate, from storeFieldMaster or updateFieldMaster. It
     * sends no date key, so the emptied table is refilled from this one unfiltered reply.
     */
    private void getQuestionFieldMap() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());

            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/questionFieldMap", listenerQuestionFieldMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from storeQuestionFieldMap, right after TopicFieldMapDB.trucate. It is the last
     * request whose errors mark imgCatSync.
     */
    private void getTopicFieldMap() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());


            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/topicFieldMap", listenerTopicFieldMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the second group. The second spinner begins here, after storeTopicFieldMap has
     * already set the first group's success icon and saved its flag.
     */
    private void getUserMaster() {
        startAnimation(imgTopicSync);
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());
            if (UserMasterDB.getAuditMasterCount(db) > 0) {
                jsonObject.put("created_date", UserMasterDB.getMaxAuditDate(db));
            }
            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/userMaster", listenerUserMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Second user request, sent only when storeUserMaster saw created_date in its request body.
     * Its reply goes to updateUserMaster, which continues with states.
     */
    private void getUserMasterUpate() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());
            if (UserMasterDB.getAuditMasterCount(db) > 0) {
                jsonObject.put("updated_date", UserMasterDB.getMaxUpdatedAuditDate(db));
            }
            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/userMaster", listenerUserUpdate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the spin animation on imgTopicSync again, although getUserMaster already started it;
     * loading the animation anew restarts it. States are sent without a date key.
     */
    private void getStateMaster() {
        startAnimation(imgTopicSync);
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());
            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/stateMaster", listenerStateMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same restart of the spinner as for states. Cities are sent without a date key, and their
     * reply leads to the final success dialog.
     */
    private void getCityMaster() {
        startAnimation(imgTopicSync);
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", user.getUserID());
            jsonObject.put("buid", user.getBuID());
            volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/cityMaster", listenerCityMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown only at the very end of the chain, from storeCityMaster. OK dismisses the alert and
     * opens AuditListActivity on top of this screen; nothing here finishes this activity, so back
     * returns to it.
     */
    private void showSyncConfirmDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE);
        // The window is widened to full screen width before the alert is shown.
        sweetAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sweetAlertDialog.setTitleText("Data Synced Successfully")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        startActivity(new Intent(SyncActivityFinalNew.this, AuditListActivity.class));
                    }
                })
                .show();
    }

    /**
     * The icon is drawn as the right compound drawable, so the TextView's own text stays in place.
     * The drawables are cleared and then replaced. It does not stop an animation, which is why the
     * sync code calls stopAnimation before it.
     */
    public void setStatusSuccess(TextView textView) {


        textView.setCompoundDrawables(null, null, null, null);
        IconicsDrawable success = new IconicsDrawable(this)
                .icon(FontAwesome.Icon.faw_check_circle)
                .color(getResources().getColor(R.color.white))
                .sizeDp(32);

        textView.setCompoundDrawables(null, null, success, null);
    }

    /**
     * Same pattern as setStatusSuccess, with an exclamation icon. The user sees it both after a
     * failure and, through init and onResume, before a group has ever synced.
     */
    public void setStatusError(TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
        IconicsDrawable errorStatus = new IconicsDrawable(this)
                .icon(FontAwesome.Icon.faw_exclamation_circle)
                .color(getResources().getColor(R.color.white))
                .sizeDp(32);
        textView.setCompoundDrawables(null, null, errorStatus, null);
    }

    /**
     * The rotate animation applies to the whole TextView, so its text turns together with the
     * refresh icon until stopAnimation clears it.
     */
    public void startAnimation(TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
        IconicsDrawable syncStatus = new IconicsDrawable(this)
                .icon(FontAwesome.Icon.faw_refresh)
                .color(getResources().getColor(R.color.white))
                .sizeDp(32);

        textView.setCompoundDrawables(null, null, syncStatus, null);
        textView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_around_center_point));
    }

    /**
     * Only clears the animation. The refresh icon stays until setStatusSuccess or setStatusError
     * replaces it, which is why those calls follow it in the sync code.
     */
    public void stopAnimation(TextView textView) {
        textView.clearAnimation();
    }

    /**
     * Last task of the chain. Rows are upserted by city server ID on the worker thread;
     * onPostExecute then closes the second group and shows the final dialog.
     */
    private class storeCityMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public storeCityMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A null or empty parse skips the loop, but onPostExecute still runs, so a reply with
            // no cities still counts as a finished sync.
            final ArrayList<CityMaster> cityList = JsonParserUtil.parseCity(jsonObject);
            if (cityList != null && cityList.size() != 0) {

                for (int k = 0; k < cityList.size(); k++) {
                    final int finalK = k;
                    // Views may only be touched on the UI thread, so each label update is posted
                    // there. finalK is a copy because the anonymous Runnable can only capture
                    // effectively final locals. For 3 cities the label reads City (1/3), City
                    // (2/3), City (3/3), each posted before that row is written.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtDealerTable.setText("City (" + (finalK + 1) + "/" + cityList.size() + ")");
                        }
                    });
                    CityMaster master = cityList.get(k);
                    // A nonzero count means a row with this server ID is already stored, so it is
                    // updated in place; zero means it is added. If one reply holds the same server
                    // ID twice, the first copy is added and the second updates it.
                    int count = CityMasterDB.checkCityServerIDExists(master.getCityServerID(), db);
                    if (count != 0) {
                        CityMasterDB.updateCity(master, db);
                    } else {
                        CityMasterDB.addCity(master, db);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            stopAnimation(imgTopicSync);
            setStatusSuccess(imgTopicSync);
            // The saved flag is what makes init and onResume show the success icon for the second
            // group on later visits.
            SyncMasterPreference.saveDealerSyncState(mContext, true);
            // The single timestamp is shared with the first group, so this also changes the text
            // lblCatSync shows on the next init or onResume.
            SyncMasterPreference.saveSyncTimeStamp(mContext, DateTimeUtil.getCurrentDate());
            lbltopicSync.setText("Last Synced : " + SyncMasterPreference.getSyncTimeStamp(mContext));
            showSyncConfirmDialog();
        }
    }

    /**
     * Upserts states by server ID with the same check-then-update-or-add loop as cities. States
     * have no updated-date pass, so onPostExecute always moves on to the city request.
     */
    private class storeStateMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public storeStateMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            final ArrayList<StateMaster> stateList = JsonParserUtil.parseState(jsonObject);
            if (stateList != null && stateList.size() != 0) {

                for (int k = 0; k < stateList.size(); k++) {
                    final int finalK = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtDealerTable.setText("State (" + (finalK + 1) + "/" + stateList.size() + ")");
                        }
                    });
                    StateMaster master = stateList.get(k);
                    int count = StateMasterDB.checkStateServerIDExists(master.getStateServerID(), db);
                    if (count != 0) {
                        StateMasterDB.updateState(master, db);
                    } else {
                        StateMasterDB.addState(master, db);
                    }
                }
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
     * Second user pass after an incremental first pass. It runs the same upsert loop as
     * storeUserMaster, then continues with states.
     */
    private class updateUserMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public updateUserMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            final ArrayList<UserMaster> userList = JsonParserUtil.parseUserMaster(jsonObject);
            if (userList != null && userList.size() != 0) {

                for (int k = 0; k < userList.size(); k++) {
                    final int finalK = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtDealerTable.setText("User (" + (finalK + 1) + "/" + userList.size() + ")");
                        }
                    });
                    UserMaster master = userList.get(k);
                    int count = UserMasterDB.checkAuditServerIDExists(master.getServerID(), db);
                    if (count != 0) {
                        UserMasterDB.updateUser(master, db);
                    } else {
                        UserMasterDB.addUser(master, db);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getStateMaster();
        }
    }

    /**
     * First user pass. It shares the txtDealerTable progress label with the state and city tasks
     * that follow.
     */
    private class storeUserMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public storeUserMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            final ArrayList<UserMaster> userList = JsonParserUtil.parseUserMaster(jsonObject);
            if (userList != null && userList.size() != 0) {

                for (int k = 0; k < userList.size(); k++) {
                    final int finalK = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtDealerTable.setText("User (" + (finalK + 1) + "/" + userList.size() + ")");
                        }
                    });
                    UserMaster master = userList.get(k);
                    int count = UserMasterDB.checkAuditServerIDExists(master.getServerID(), db);
                    if (count != 0) {
                        UserMasterDB.updateUser(master, db);
                    } else {
                        UserMasterDB.addUser(master, db);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // created_date is present only if the user table had rows when getUserMaster built the
            // request. In that case the updated-date pass comes next; otherwise states follow at
            // once.
            if (jsonReqObject.has("created_date")) {
                getUserMasterUpate();
            } else {
                getStateMaster();
            }
        }
    }

    /**
     * Last task of the first group. It upserts topic-field map rows into the table that was
     * emptied just before its request, then hands over to the second group.
     */
    private class storeTopicFieldMap extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public storeTopicFieldMap(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            final ArrayList<TopicFieldMap> topicFieldMapList = JsonParserUtil.parseTopicFieldMap(jsonObject);
            if (topicFieldMapList != null && topicFieldMapList.size() != 0) {

                for (int k = 0; k < topicFieldMapList.size(); k++) {
                    final int finalK = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtAuditTable.setText("TopicFieldMap(" + (finalK + 1) + "/" + topicFieldMapList.size() + ")");
                        }
                    });
                    TopicFieldMap master = topicFieldMapList.get(k);
                    int count = TopicFieldMapDB.checkTopicFieldMapServerIDExists(master.getServerID(), db);
                    if (count != 0) {
                        TopicFieldMapDB.updateTopic(master, db);
                    } else {
                        TopicFieldMapDB.addTopic(master, db);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Marks the first group done before the second starts. The icon, the saved audit sync
            // flag and the shared timestamp are all set here, so a later failure in users, states
            // or cities still leaves this group shown as synced.
            stopAnimation(imgCatSync);
            setStatusSuccess(imgCatSync);
            SyncMasterPreference.saveAuditSyncState(mContext, true);
            SyncMasterPreference.saveSyncTimeStamp(mContext, DateTimeUtil.getCurrentDate());
            lblCatSync.setText("Last Synced : " + SyncMasterPreference.getSyncTimeStamp(mContext));
            getUserMaster();
        }
    }

    /**
     * Upserts question-field map rows into the table emptied just before its request, then empties
     * the topic-field map table and requests it.
     */
    private class storeQuestionFieldMap extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public storeQuestionFieldMap(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            final ArrayList<QuestionFieldMap> queFieldMapList = JsonParserUtil.parseQuestionFieldMap(jsonObject);
            if (queFieldMapList != null && queFieldMapList.size() != 0) {

                for (int k = 0; k < queFieldMapList.size(); k++) {
                    final int finalK = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtAuditTable.setText("QuestionFieldMap(" + (finalK + 1) + "/" + queFieldMapList.size() + ")");
                        }
                    });
                    QuestionFieldMap master = queFieldMapList.get(k);
                    int count = QuestionFieldMapDB.checkQuestionFieldMapServerIDExists(master.getServerID(), db);
                    if (count != 0) {
                        QuestionFieldMapDB.updateTopic(master, db);
                    } else {
                        QuestionFieldMapDB.addQuestionFieldMap(master, db);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // TopicFieldMapDB is emptied on the UI thread right before its unfiltered request.
            // After a successful reply the table holds only the rows that reply returned.
            TopicFieldMapDB.trucate(db);
            getTopicFieldMap();
        }
    }

    /**
     * Second field pass of an incremental sync. After its upsert the question-field map is emptied
     * and requested in full, the same ending as the first-sync branch of storeFieldMaster.
     */
    private class updateFieldMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public updateFieldMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            final ArrayList<FieldMaster> fieldList = JsonParserUtil.parseFieldMaster(jsonObject);
            if (fieldList != null && fieldList.size() != 0) {

                for (int k = 0; k < fieldList.size(); k++) {
                    final int finalK = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtAuditTable.setText("Field (" + (finalK + 1) + "/" + fieldList.size() + ")");
                        }
                    });
                    FieldMaster master = fieldList.get(k);
                    int count = FieldMasterDB.checkAuditServerIDExists(master.getServerID(), db);
                    if (count != 0) {
                        FieldMasterDB.updateField(master, db);
                    } else {
                        FieldMasterDB.addField(master, db);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The table is emptied before the request is sent, not after the reply arrives, so a
            // failing request leaves it empty.
            QuestionFieldMapDB.trucate(db);
            getQuestionFieldMap();
        }
    }

    /**
     * First field pass. Its onPostExecute joins the two paths of the field sync, both of which end
     * at getQuestionFieldMap with the table emptied.
     */
    private class storeFieldMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public storeFieldMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            final ArrayList<FieldMaster> fieldList = JsonParserUtil.parseFieldMaster(jsonObject);
            if (fieldList != null && fieldList.size() != 0) {

                for (int k = 0; k < fieldList.size(); k++) {
                    final int finalK = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtAuditTable.setText("Field (" + (finalK + 1) + "/" + fieldList.size() + ")");
                        }
                    });
                    FieldMaster master = fieldList.get(k);
                    int count = FieldMasterDB.checkAuditServerIDExists(master.getServerID(), db);
                    if (count != 0) {
                        FieldMasterDB.updateField(master, db);
                    } else {
                        FieldMasterDB.addField(master, db);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The incremental branch reaches the question-field map through getFieldMasterUpate
            // and updateFieldMaster. The first-sync branch empties the table and requests it here
            // directly.
            if (jsonReqObject.has("created_date")) {
                getFieldMasterUpate();
            } else {
                QuestionFieldMapDB.trucate(db);
                getQuestionFieldMap();
            }
        }
    }

    /**
     * Upserts question-topic map rows without emptying the table first, unlike the two field maps,
     * so rows already stored but absent from the reply stay in the table.
     */
    private class storeQuestionTopMap extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public storeQuestionTopMap(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            final ArrayList<QuestionTopicMap> queMapList = JsonParserUtil.parseQuestionTopicMap(jsonObject);
            if (queMapList != null && queMapList.size() != 0) {

                for (int k = 0; k < queMapList.size(); k++) {
                    final int finalK = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtAuditTable.setText("Question Map(" + (finalK + 1) + "/" + queMapList.size() + ")");
                        }
                    });
                    QuestionTopicMap master = queMapList.get(k);
                    int count = QuestionTopicMapDB.checkAuditServerIDExists(master.getQtmServeriD(), db);
                    if (count != 0) {
                        QuestionTopicMapDB.updateAudit(master, db);
                    } else {
                        QuestionTopicMapDB.addAudit(master, db);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getFieldMaster();
        }
    }

    /**
     * Upserts audit-category map rows, again without emptying the table first. It has no
     * updated-date branch, so it continues straight to the question-topic map.
     */
    private class storeAuditCategoryMap extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public storeAuditCategoryMap(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            final ArrayList<AuditCategoryMap> catMapList = JsonParserUtil.parseAuditCategoryMap(jsonObject);
            if (catMapList != null && catMapList.size() != 0) {

                for (int k = 0; k < catMapList.size(); k++) {
                    final int finalK = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtAuditTable.setText("Category Map(" + (finalK + 1) + "/" + catMapList.size() + ")");
                        }
                    });
                    AuditCategoryMap master = catMapList.get(k);
                    int count = AuditCategoryMapDB.checkAuditServerIDExists(master.getServerID(), db);
                    if (count != 0) {
                        AuditCategoryMapDB.updateAudit(master, db);
                    } else {
                        AuditCategoryMapDB.addAudit(master, db);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getQuestionTopMap();
        }
    }

    /**
     * Second audit pass of an incremental sync. After the upsert it continues with the
     * audit-category map, as the first-sync branch of storeAuditMaster does.
     */
    private class updateAuditMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public updateAuditMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            final ArrayList<AuditMaster> updatedAuditList = JsonParserUtil.parseAuditMaster(jsonObject);
            if (updatedAuditList != null && updatedAuditList.size() != 0) {

                for (int k = 0; k < updatedAuditList.size(); k++) {
                    final int finalK = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtAuditTable.setText("Audit(" + (finalK + 1) + "/" + updatedAuditList.size() + ")");
                        }
                    });
                    AuditMaster master = updatedAuditList.get(k);
                    int count = AuditMasterDB.checkAuditServerIDExists(master.getAuditServerID(), db);
                    if (count != 0) {
                        AuditMasterDB.updateAudit(master, db);
                    } else {
                        AuditMasterDB.addAudit(master, db);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getAuditCategoryMapMaster();
        }
    }

    /**
     * First audit pass. If the audit table had rows when getAuditMaster ran, the updated-date
     * request follows; otherwise the chain moves to the audit-category map.
     */
    private class storeAuditMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public storeAuditMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            final ArrayList<AuditMaster> auditList = JsonParserUtil.parseAuditMaster(jsonObject);
            if (auditList != null && auditList.size() != 0) {

                for (int k = 0; k < auditList.size(); k++) {
                    final int finalK = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtAuditTable.setText("Audit(" + (finalK + 1) + "/" + auditList.size() + ")");
                        }
                    });
                    AuditMaster master = auditList.get(k);
                    int count = AuditMasterDB.checkAuditServerIDExists(master.getAuditServerID(), db);
                    if (count != 0) {
                        AuditMasterDB.updateAudit(master, db);
                    } else {
                        AuditMasterDB.addAudit(master, db);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (jsonReqObject.has("created_date")) {
                getAuditUpateMaster();
            } else {
                getAuditCategoryMapMaster();
            }
        }
    }

    /**
     * Second question pass. Unlike the other tasks, it posts the progress label only for questions
     * that already exist, and new ones are added silently.
     */
    private class updateQuestionMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public updateQuestionMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            final ArrayList<QuestionMaster> updatedQueList = JsonParserUtil.parseQuestion(jsonObject);
            if (updatedQueList != null && updatedQueList.size() != 0) {

                for (int k = 0; k < updatedQueList.size(); k++) {
                    // Because the label is posted only in the update branch, it can stop short of
                    // the list size. For example, if questions 1 to 3 exist and 4 and 5 are new,
                    // the last text shown is Question(3/5).
                    QuestionMaster master = updatedQueList.get(k);
                    int count = QuestionMasterDB.checkQuestionServerIDExists(master.getQuestionServerID(), db);
                    if (count != 0) {
                        final int finalK = k;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                txtAuditTable.setText("Question(" + (finalK + 1) + "/" + updatedQueList.size() + ")");
                            }
                        });
                        QuestionMasterDB.updateQuestion(master, db);
                    } else {
                        QuestionMasterDB.addQuestion(master, db);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getAuditMaster();
        }
    }

    /**
     * First question pass. Its request body's created_date key decides between the question
     * updated-date request and the audit request.
     */
    private class storeQuestionMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public storeQuestionMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            final ArrayList<QuestionMaster> queList = JsonParserUtil.parseQuestion(jsonObject);
            if (queList != null && queList.size() != 0) {

                for (int k = 0; k < queList.size(); k++) {
                    final int finalK = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtAuditTable.setText("Question(" + (finalK + 1) + "/" + queList.size() + ")");
                        }
                    });
                    QuestionMaster master = queList.get(k);
                    int count = QuestionMasterDB.checkQuestionServerIDExists(master.getQuestionServerID(), db);
                    if (count != 0) {
                        QuestionMasterDB.updateQuestion(master, db);
                    } else {
                        QuestionMasterDB.addQuestion(master, db);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (jsonReqObject.has("created_date")) {
                getQuestionUpateMaster();
            } else {
                getAuditMaster();
            }
        }
    }

    /**
     * Second topic pass of an incremental sync. After the upsert the chain continues with the
     * question request.
     */
    private class updateTopicMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public updateTopicMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            final ArrayList<TopicMaster> updatedTopicList = JsonParserUtil.parseTopic(jsonObject);
            if (updatedTopicList != null && updatedTopicList.size() != 0) {

                for (int k = 0; k < updatedTopicList.size(); k++) {
                    final int finalK = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtAuditTable.setText("Topic(" + (finalK + 1) + "/" + updatedTopicList.size() + ")");
                        }
                    });
                    TopicMaster master = updatedTopicList.get(k);
                    int count = TopicMasterDB.checkTopicServerIDExists(master.getTopicServerID(), db);
                    if (count != 0) {
                        TopicMasterDB.updateTopic(master, db);
                    } else {
                        TopicMasterDB.addTopic(master, db);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getQuestionMaster();
        }
    }

    /**
     * First topic pass. The same created_date check as in storeCategoryMaster decides between
     * getTopicUpateMaster and getQuestionMaster.
     */
    private class storeTopicMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public storeTopicMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            final ArrayList<TopicMaster> topicList = JsonParserUtil.parseTopic(jsonObject);
            if (topicList != null && topicList.size() != 0) {

                for (int k = 0; k < topicList.size(); k++) {
                    final int finalK = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtAuditTable.setText("Topic(" + (finalK + 1) + "/" + topicList.size() + ")");
                        }
                    });
                    TopicMaster master = topicList.get(k);
                    int count = TopicMasterDB.checkTopicServerIDExists(master.getTopicServerID(), db);
                    if (count != 0) {
                        TopicMasterDB.updateTopic(master, db);
                    } else {
                        TopicMasterDB.addTopic(master, db);
                    }

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (jsonReqObject.has("created_date")) {
                getTopicUpateMaster();
            } else {
                getQuestionMaster();
            }

        }
    }

    /**
     * Second category pass. It upserts the rows returned for the updated-date request, using the
     * same server-ID check as the first pass, then starts the topic request.
     */
    private class updateCategoryMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public updateCategoryMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            final ArrayList<CategoryMaster> updatedCatList = JsonParserUtil.parseCategory(jsonObject);
            if (updatedCatList != null && updatedCatList.size() != 0) {

                for (int k = 0; k < updatedCatList.size(); k++) {
                    final int finalK = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtAuditTable.setText("Category(" + (finalK + 1) + "/" + updatedCatList.size() + ")");
                        }
                    });
                    CategoryMaster master = updatedCatList.get(k);
                    int count = CategoryMasterDB.checkCategoryServerIDExists(master.getCatServerID(), db);
                    if (count != 0) {
                        CategoryMasterDB.updateCategory(master, db);
                    } else {
                        CategoryMasterDB.addCategory(master, db);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getTopicMaster();
        }
    }

    /**
     * First task of the chain. It parses the category reply, upserts each row by server ID on the
     * worker thread with a progress label, and on the UI thread picks the next request. The count
     * passed in is not needed for either step.
     */
    private class storeCategoryMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject, jsonReqObject;
        int count = 0;

        public storeCategoryMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            final ArrayList<CategoryMaster> catList = JsonParserUtil.parseCategory(jsonObject);
            CategoryMasterDB.getCategoryMasterCount(db);

            if (catList != null && catList.size() != 0) {

                for (int k = 0; k < catList.size(); k++) {
                    final int finalK = k;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtAuditTable.setText("Category(" + (finalK + 1) + "/" + catList.size() + ")");
                        }
                    });
                    CategoryMaster master = catList.get(k);
                    int count = CategoryMasterDB.checkCategoryServerIDExists(master.getCatServerID(), db);
                    if (count != 0) {
                        CategoryMasterDB.updateCategory(master, db);
                    } else {
                        CategoryMasterDB.addCategory(master, db);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // jsonReqObject is the body that startSync sent. It has created_date only when the
            // category table already held rows; then a second request for rows by updated date
            // runs before topics. On a first sync the update request is skipped, because the
            // request carried no date filter.
            if (jsonReqObject.has("created_date")) {
                getCategoryUpateMaster();
            } else {
                getTopicMaster();
            }
        }
    }

    /**
     * Builds a title-less form that back and outside taps cannot dismiss, so the user has to
     * change the password; it closes only from the success alert in listenerChangePassword. Submit
     * checks connectivity, then that both fields are filled, then that they match exactly. Each
     * failed check shows its own message and keeps the form open.
     */
    private void showDailogChangePassword() {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dailog_forgot_password);
        // setLayout runs after setContentView to stretch the form to full screen width.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        final EditText etPassword = (EditText) dialog.findViewById(R.id.input_password);
        final EditText etConfirmPassword = (EditText) dialog.findViewById(R.id.input_confirm_password);
        Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IOUtils.isInternetPresent(mContext)) {
                    String strPassword = etPassword.getText().toString();
                    String strConfirmPassword = etConfirmPassword.getText().toString();
                    if (TextUtils.isEmpty(strPassword)) {
                        AppMsg.makeText(SyncActivityFinalNew.this, "Password cannot be empty", AppMsg.STYLE_ALERT).show();
                    } else if (TextUtils.isEmpty(strConfirmPassword)) {
                        AppMsg.makeText(SyncActivityFinalNew.this, "Confirm Password cannot be empty", AppMsg.STYLE_ALERT).show();
                    } else if (isPasswordMatching(strPassword, strConfirmPassword)) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The user record is read again from preferences instead of from the
                            // user field, and the OTP sent is the stored value that caused this
                            // form to open.
                            jsonObject.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
                            // The password is never put in the body as typed. The body holds the
                            // helper's MD5 encoding of its SHA-256 hash.
                            jsonObject.put("password", EncryptionUtils.getMD5EncodedString(EncryptionUtils.sha256(strPassword)));
                            jsonObject.put("otp", UserPreference.getUserRecord(mContext).getOtp());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }
                        // the constructor sends the request itself
                        new HttpVolleyRequest(mContext, jsonObject, "https://sync-server.example/dss_service/webservice/changePassword", listenerChangePassword);
                    } else {
                        AppMsg.makeText(SyncActivityFinalNew.this, "Password and Confirm password not matching", AppMsg.STYLE_ALERT).show();
                    }
                } else {
                    AppMsg.makeText(SyncActivityFinalNew.this, "Internet Connection not available !!", AppMsg.STYLE_ALERT).show();
                }
            }

        });
        dialog.show();
    }

    /**
     * Pattern.quote turns the first password into a literal pattern, and matches() requires the
     * whole second string to match, so this returns true only for identical strings. For example,
     * a.b against axb is false because the quoted dot no longer matches any character, while a.b
     * against a.b is true.
     */
    public boolean isPasswordMatching(String password, String confirmPassword) {
        Pattern pattern = Pattern.compile(Pattern.quote(password));
        Matcher matcher = pattern.matcher(confirmPassword);
        return matcher.matches();
    }

    /**
     * super finishes this activity first, then the splash screen is started, so back leads there
     * instead of to whatever screen opened this one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goToSplashScreen();
    }

    /**
     * With CLEAR_TOP, an existing splash instance in the task is brought forward and the
     * activities above it are removed; NEW_TASK starts it in a new task if its task affinity calls
     * for one.
     */
    public void goToSplashScreen() {
        Intent mainIntent = new Intent(this, SplashScreenActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
    }

    /**
     * Repeats the display part of init on every return to the screen, for example after
     * AuditListActivity, so the labels and icons show the saved flags. It also runs right after
     * onCreate. If a sync is still running, the saved icon replaces the spinning refresh icon
     * while the view keeps rotating.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SyncMasterPreference.getSyncTimeStamp(mContext))) {
            lblCatSync.setText("Last Synced : " + SyncMasterPreference.getSyncTimeStamp(mContext));
            lbltopicSync.setText("Last Synced  : " + SyncMasterPreference.getSyncTimeStamp(mContext));
        }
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
    }

}
