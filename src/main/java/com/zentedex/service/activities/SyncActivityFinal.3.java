package com.zentedex.service.activities;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.devspark.appmsg.AppMsg;
import com.zentedex.service.R;
import com.zentedex.service.network.MyListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each listener below handles the response for one sync request and follows the same flow. They
 * differ only in the store task started on SUCCESS.
 */
public class SyncActivityFinal extends AppCompatActivity implements View.OnClickListener {

    /**
     * All seven listeners stop and mark this one view, so an error in any of them shows on the
     * same indicator.
     */
    @BindView(R.id.txtTopicStatus)
    TextView imgTopicSync;

    /**
     * Reference flow for this class. The listeners that follow repeat it line for line.
     */
    MyListener listener_V2_New_Field_Master=new MyListener() {
        // Left empty because all the work happens in the two-argument overload, so a call to this
        // one has no effect.
        @Override
        public void success(Object data) throws JSONException {

        }

        // Expects a body of the form {"status": ..., "count": n}. Here arg is only passed through
        // to the store task and is never read.
        @Override
        public void success(Object data,JSONObject arg) throws JSONException {
            // A null payload is ignored without notice. No message is shown and the status
            // indicator is left as it is.
            if (data != null) {
                try {
                    String response = data.toString();
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    // The count is read before the status is checked. A response without an
                    // integer count, even one whose status is FAILURE, therefore ends in the
                    // JSONException branch instead of showing the FAILURE message.
                    int count = obj.getInt("count");
                    switch (status) {
                        // The parsed object and the caller's arg are passed on as they are, so the
                        // task does not parse the response again. The indicator is not changed
                        // here.
                        case "SUCCESS":
                            // store the received rows in the background
                            new store_V2_New_Field_Master(obj, arg, count).execute();
                            break;
                        // Status matching is exact and case-sensitive. This branch and the default
                        // one only show a message. Unlike the catch blocks and failure(), they
                        // leave the animation and the error status untouched.
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                    }
                } catch (JSONException e) {
                    // Reached for unparsable text and for a missing or mistyped status or count.
                    // The animation is stopped before the view is marked as failed.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this, "Json Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    // Catches any other failure, including one thrown while creating or starting
                    // the store task. Unlike the JSON branch, it prints no stack trace.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this, "Exception - " + e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // Always stops the animation and marks the error, whatever the payload. It then shows the
        // payload text, or a generic message when the payload is null.
        @Override
        public void failure(Object data) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            // When the payload is null, a fixed message is shown instead, so the user always sees
            // some text.
            if (data != null)
                AppMsg.makeText(SyncActivityFinal.this, data.toString(), AppMsg.STYLE_ALERT).show();
            else

                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();
        }
    };


    /**
     * Same flow as listener_V2_New_Field_Master. On SUCCESS it starts
     * store_V2_New_Category_Column_Map.
     */
    MyListener listener_V2_New_Category_Column_Map=new MyListener() {
        @Override
        public void success(Object data) throws JSONException {

        }

        @Override
        public void success(Object data,JSONObject arg) throws JSONException {
            if (data != null) {
                try {
                    String response = data.toString();
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    int count = obj.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            // store the received rows in the background
                            new store_V2_New_Category_Column_Map(obj, arg, count).execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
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
     * Same flow as listener_V2_New_Field_Master. On SUCCESS it starts
     * store_V2_New_Question_Formula_Map.
     */
    MyListener listener_V2_New_Question_Formula_Map=new MyListener() {
        @Override
        public void success(Object data) throws JSONException {

        }

        @Override
        public void success(Object data,JSONObject arg) throws JSONException {
            if (data != null) {
                try {
                    String response = data.toString();
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    int count = obj.getInt("count");
                    switch (status) {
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
     * Same flow as listener_V2_New_Field_Master. On SUCCESS it starts
     * store_V2_New_Warranty_Topic_Master.
     */
    MyListener listener_V2_New_Warranty_Topic_Master=new MyListener() {
        @Override
        public void success(Object data) throws JSONException {

        }

        @Override
        public void success(Object data,JSONObject arg) throws JSONException {
            if (data != null) {
                try {
                    String response = data.toString();
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    int count = obj.getInt("count");
                    switch (status) {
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
     * Same flow as listener_V2_New_Field_Master. On SUCCESS it starts
     * store_V2_New_Warranty_Question_Master.
     */
    MyListener listener_V2_New_Warranty_Question_Master=new MyListener() {
        @Override
        public void success(Object data) throws JSONException {

        }

        @Override
        public void success(Object data,JSONObject arg) throws JSONException {
            if (data != null) {
                try {
                    String response = data.toString();
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    int count = obj.getInt("count");
                    switch (status) {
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
     * Same flow as listener_V2_New_Field_Master. On SUCCESS it starts
     * store_V2_Cross_Audit_Status_Master.
     */
    MyListener listener_V2_Cross_Audit_Status_Master=new MyListener() {
        @Override
        public void success(Object data) throws JSONException {

        }

        @Override
        public void success(Object data,JSONObject arg) throws JSONException {
            if (data != null) {
                try {
                    String response = data.toString();
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    int count = obj.getInt("count");
                    switch (status) {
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
     * Same flow as listener_V2_New_Field_Master. On SUCCESS it starts
     * store_V2_Cross_Audit_User_Access_Temporary_Map.
     */
    MyListener listener_V2_Cross_Audit_User_Access_Temporary_Map=new MyListener() {
        @Override
        public void success(Object data) throws JSONException {

        }

        @Override
        public void success(Object data,JSONObject arg) throws JSONException {

            if (data != null) {
                try {
                    String response = data.toString();
                    JSONObject obj = new JSONObject(response);
                    String status = obj.getString("status");
                    int count = obj.getInt("count");
                    switch (status) {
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
        public void failure(Object data) {
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            if (data != null)
                AppMsg.makeText(SyncActivityFinal.this, data.toString(), AppMsg.STYLE_ALERT).show();
            else

                AppMsg.makeText(SyncActivityFinal.this, "Server Error !!", AppMsg.STYLE_ALERT).show();
        }

    };


}
