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

/**
 * Sync screen: each MyListener below handles the server response for one master table and hands
 * SUCCESS data to its own store task, while the status TextViews show progress and errors.
 */
public class SyncActivityFinal extends AppCompatActivity  implements View.OnClickListener {

    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.txtTopic)
    TextView txtTopic;

    @BindView(R.id.lblLastCatSynced)
    TextView lblCatSync;
    @BindView(R.id.lblLastTopicSynced)
    TextView lbltopicSync;

    Drawable imgError, imgTick;

    /**
     * Status view for the category section; the imgCatSync name holds a TextView, not an image.
     */
    @BindView(R.id.txtCatStatus)
    TextView imgCatSync;

    /**
     * Status view for the topic section, which most listeners in this class also use to report
     * errors.
     */
    @BindView(R.id.txtTopicStatus)
    TextView imgTopicSync;

    @BindView(R.id.btnContinue)
    Button btnContinue;


    /**
     * Log tag for this screen; it differs from the class name.
     */
    private static final String TAG = "SyncActivity";
    Context mContext;

    /**
     * Starts as an empty list rather than null, so it can be added to or iterated before anything
     * is loaded into it.
     */
    ArrayList<Temporary_Map_Users_Master> temporaryMapUserMasterList = new ArrayList<>();

    DBHelper db;
    UserPreference userPreference;

    RecordUser user;
    Dialog dialog;
    boolean disableEvent = false;
    SyncMaster catsync, topicSync, dealerSync, auditSync, questionSync;
    HttpVolleyRequest volleyRequest;

    int countCategoryRecord = 0;

    boolean isAuditMasterSynced = false;
    boolean isUserMasterSynced = false;

    /**
     * Starts as an empty string rather than null.
     */
    String tableName = "";
    boolean isInsert = false, isUpdate = false;


    boolean isFinished = false;
    boolean isBackPressEnabled = false;

    // Each listener parses the sync response and, on "SUCCESS", stores the received records in a background task.

    MyListener listener_V2_New_Topic_Master = new MyListener() {
        // The one-argument success is left empty; only the overload that also receives the request
        // JSON handles responses.
        @Override
        public void success(Object object) throws JSONException {

        }

        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {

            // A null response does nothing here: no message is shown and imgTopicSync is neither
            // stopped nor marked as failed.
            if (object != null) {
                try {
                    String response = object.toString();
                    JSONObject jsonObject1 = new JSONObject(response);

                    String responseStatus = jsonObject1.getString("status");

                    // "count" is read before the status is checked, so a response that lacks it,
                    // even a FAILURE one, ends in the JSONException branch below instead of the
                    // FAILURE case.
                    int count = jsonObject1.getInt("count");


                    // Status matching is exact and case-sensitive; "success" or any other spelling
                    // falls through to the default message and stores nothing.
                    switch (responseStatus) {
                        case "SUCCESS":
                            // The parsed response, the request's JSON and the count go to the
                            // store task together; no records are written inside this callback.
                            new store_V2_New_Topic_Master(jsonObject1, jsonObject, count).execute();
                            break;

                        // The FAILURE and default branches only show a message; unlike the catch
                        // blocks, they leave imgTopicSync's animation and status as they were.
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, responseStatus, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    // The animation is stopped before the error status is set, so the view ends in
                    // the error state rather than still animating.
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

        // A network or server failure marks imgTopicSync as failed, then shows the failure
        // object's text if there is one, else a generic message.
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

    /**
     * Same parse-then-store flow as the topic listener; a missing "count" or an unmatched status
     * behaves the same way here.
     */
    MyListener listener_V2_New_Category_MAster = new MyListener() {
        @Override
        public void success(Object object) throws JSONException {

        }

        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if (object != null) {
                try {
                    String response = object.toString();
                    JSONObject jsonObject1 = new JSONObject(response);

                    String responseStatus = jsonObject1.getString("status");

                    int count = jsonObject1.getInt("count");


                    switch (responseStatus) {
                        case "SUCCESS":
                            // Category records go to store_V2_New_Category_Master with the same
                            // three arguments as the other store tasks.
                            new store_V2_New_Category_Master(jsonObject1, jsonObject, count).execute();
                            break;

                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, responseStatus, AppMsg.STYLE_ALERT).show();
                            break;

                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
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
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);

            if (object != null)
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            else
                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();

        }
    };


    /**
     * Same parse-then-store flow; a SUCCESS response is handed to storeV2AuditMaster.
     */
    MyListener listenerV2AuditMaster = new MyListener() {
        @Override
        public void success(Object object) throws JSONException {

        }

        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {

            if (object != null) {
                try {
                    String response = object.toString();
                    JSONObject jsonObject1 = new JSONObject(response);

                    String responseStatus = jsonObject1.getString("status");

                    int count = jsonObject1.getInt("count");


                    switch (responseStatus) {
                        case "SUCCESS":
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
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);

            if (object != null)
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            else
                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();

        }
    };


    /**
     * Unlike the V2 listeners, every error from this response is shown on imgCatSync.
     */
    MyListener listenerAuditMaster = new MyListener() {
        @Override
        public void success(Object object) throws JSONException {

        }

        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if (object != null) {
                try {
                    String response = object.toString();
                    JSONObject jsonObject1 = new JSONObject(response);

                    String responseStatus = jsonObject1.getString("status");

                    int count = jsonObject1.getInt("count");


                    switch (responseStatus) {
                        case "SUCCESS":
                            // The parsed response and request JSON go to storeAuditMaster, which
                            // does the writing.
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

        // This failure handler only stops and marks imgCatSync; no message is shown, whether or
        // not object is null.
        @Override
        public void failure(Object object) {
            stopAnimation(imgCatSync);
            setStatusError(imgCatSync);
        }
    };


    /**
     * Same parse-then-store flow; a SUCCESS response is handed to storeV2QuestionMaster and errors
     * are shown on imgTopicSync.
     */
    MyListener listenerV2QuestionMaster = new MyListener() {
        @Override
        public void success(Object object) throws JSONException {

        }

        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {

            if (object != null) {
                try {
                    String response = object.toString();
                    JSONObject jsonObject1 = new JSONObject(response);

                    String responseStatus = jsonObject1.getString("status");

                    int count = jsonObject1.getInt("count");


                    switch (responseStatus) {
                        case "SUCCESS":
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
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);

            if (object != null)
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            else
                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();

        }
    };


    /**
     * Same parse-then-store flow; a SUCCESS response is handed to storeV2QuestionObservationMap
     * and errors are shown on imgTopicSync.
     */
    MyListener listenerV2QuestionObservationMap = new MyListener() {
        @Override
        public void success(Object object) throws JSONException {

        }

        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {

            if (object != null) {
                try {
                    String response = object.toString();
                    JSONObject jsonObject1 = new JSONObject(response);

                    String responseStatus = jsonObject1.getString("status");

                    int count = jsonObject1.getInt("count");


                    switch (responseStatus) {
                        case "SUCCESS":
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
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);

            if (object != null)
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            else
                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();

        }
    };


    /**
     * Same parse-then-store flow; a SUCCESS response is handed to storeV2AuditQuestionMap and
     * errors are shown on imgTopicSync.
     */
    MyListener listenerV2AuditQuestionMap = new MyListener() {
        @Override
        public void success(Object object) throws JSONException {

        }

        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {

            if (object != null) {
                try {
                    String response = object.toString();
                    JSONObject jsonObject1 = new JSONObject(response);

                    String responseStatus = jsonObject1.getString("status");

                    int count = jsonObject1.getInt("count");


                    switch (responseStatus) {
                        case "SUCCESS":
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
        public void failure(Object object) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);

            if (object != null)
                AppMsg.makeText(SyncActivityFinal.this, object.toString(), AppMsg.STYLE_ALERT).show();
            else
                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();

        }
    };


}
