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
 * Each listener field below handles one kind of sync response and passes a successful reply to its
 * own store_ task. Every listener reports errors on the same status view, so a failure from any of
 * them marks that one view as failed.
 */
public class SyncActivityFinal extends AppCompatActivity implements View.OnClickListener
{

    /**
     * ButterKnife fills this in only when binding runs. Until then it is null, and the listeners
     * would pass null to stopAnimation and setStatusError.
     */
    @BindView(R.id.txtTopicStatus)
    TextView imgTopicSync;


    /**
     * All listeners in this class share one contract. The reply must be JSON with a string
     * "status" and an integer "count". A null reply object is ignored: no message is shown and the
     * status view is not changed.
     */
    MyListener listener_V2_New_Question_Topic_Map = new MyListener() {
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if(object != null) {
                try {
                    String respone = object.toString();
                    // The reply is handled through its toString, so a String or any object that
                    // prints JSON text works. Malformed text throws JSONException here.
                    JSONObject jObject = new JSONObject(respone);
                    String status = jObject.getString("status");

                    // Both fields are read before status is checked. A "FAILURE" reply with no
                    // "count" therefore ends in the JSONException branch and never shows the
                    // FAILURE message. A "count" that is not a number also throws here.
                    int count = jObject.getInt("count");
                    // The String switch matches exactly and is case-sensitive, so "success" in
                    // lower case falls to the default branch.
                    switch (status) {
                        case "SUCCESS":
                            // The parsed reply and the caller's jsonObject both go to the store
                            // task, along with count. This branch does not stop the animation or
                            // change the status view.
                            new store_V2_New_Question_Topic_Map(jObject, jsonObject, count).execute();
                            break;
                        case "FAILURE":
                            // The FAILURE and default branches only show a message. Unlike the
                            // catch blocks, they leave the animation and status view as they are.
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
                    // This catch must come before the general one because JSONException is a
                    // subclass of Exception. This is the only branch that prints a stack trace.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    e.printStackTrace();
                    AppMsg.makeText(SyncActivityFinal.this,"Json Exception - "+e.getMessage(), AppMsg.STYLE_ALERT).show();
                } catch (Exception e) {
                    // This catches anything else thrown while reading the reply or starting the
                    // store task. It gives the same view reset as the JSON branch, with a
                    // different message prefix.
                    stopAnimation(imgTopicSync);
                    setStatusError(imgTopicSync);
                    AppMsg.makeText(SyncActivityFinal.this,"Exception - "+e.getMessage(), AppMsg.STYLE_ALERT).show();
                }
            }
        }

        // Replies that arrive through the one-argument overload are dropped. Only the two-argument
        // form acts on a reply.
        @Override
        public void success(Object object) throws JSONException {

        }

        @Override
        public void failure(Object object) {
            // The animation is stopped and the error state is set before any message is shown.
            // This happens whether or not a failure object is given.
            stopAnimation(imgTopicSync);
            setStatusError(imgTopicSync);
            // A non-null failure object is shown through its toString. A null one gets the fixed
            // server error text.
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


    /**
     * This listener has the same contract and error handling as the topic map listener above. A
     * SUCCESS reply starts store_V2_New_Audit_Category_Map, and errors still go to the topic
     * status view.
     */
    MyListener listener_V2_New_Audit_Category_Map = new MyListener() {
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if(object != null) {
                try {
                    String respone = object.toString();
                    JSONObject jObject = new JSONObject(respone);
                    String status = jObject.getString("status");

                    int count = jObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
                            new store_V2_New_Audit_Category_Map(jObject, jsonObject, count).execute();
                            break;
                        case "FAILURE":
                            AppMsg.makeText(SyncActivityFinal.this, status, AppMsg.STYLE_ALERT).show();
                            break;
                        default:
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                    }

                } catch (JSONException e) {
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


    /**
     * This listener has the same contract and error handling as the topic map listener. A SUCCESS
     * reply starts store_V2_New_New_Question_Master, and errors are shown on the topic status
     * view.
     */
    MyListener listener_V2_New_New_Question_Master = new MyListener() {
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if(object != null) {
                try {
                    String respone = object.toString();
                    JSONObject jObject = new JSONObject(respone);
                    String status = jObject.getString("status");

                    int count = jObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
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


    /**
     * This listener has the same contract and error handling as the topic map listener. A SUCCESS
     * reply starts store_V2_New_Question_Column_Value, and errors are shown on the topic status
     * view.
     */
    MyListener listener_V2_New_Question_Column_Value = new MyListener() {
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if(object != null) {
                try {
                    String respone = object.toString();
                    JSONObject jObject = new JSONObject(respone);
                    String status = jObject.getString("status");

                    int count = jObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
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


    /**
     * This listener has the same contract and error handling as the topic map listener. A SUCCESS
     * reply starts store_V2_New_Old_Question_Master, and errors are shown on the topic status
     * view.
     */
    MyListener listener_V2_New_Old_Question_Master = new MyListener() {
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if(object != null) {
                try {
                    String respone = object.toString();
                    JSONObject jObject = new JSONObject(respone);
                    String status = jObject.getString("status");

                    int count = jObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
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


    /**
     * This listener has the same contract and error handling as the topic map listener. A SUCCESS
     * reply starts store_V2_New_Topic_Field_Map, and errors are shown on the topic status view.
     */
    MyListener listener_V2_New_Topic_Field_Map = new MyListener() {
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if(object != null) {
                try {
                    String respone = object.toString();
                    JSONObject jObject = new JSONObject(respone);
                    String status = jObject.getString("status");

                    int count = jObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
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

    /**
     * This listener has the same contract and error handling as the topic map listener. A SUCCESS
     * reply starts store_New_Question_Field_Map, and errors are shown on the topic status view.
     */
    MyListener listener_New_Question_Field_Map = new MyListener() {
        @Override
        public void success(Object object, JSONObject jsonObject) throws JSONException {
            if(object != null) {
                try {
                    String respone = object.toString();
                    JSONObject jObject = new JSONObject(respone);
                    String status = jObject.getString("status");

                    int count = jObject.getInt("count");
                    switch (status) {
                        case "SUCCESS":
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



}
