package com.zentedex.service.activities;

import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.devspark.appmsg.AppMsg;
import com.zentedex.service.R;
import com.zentedex.service.database.helpers.sales.CityMasterDB;
import com.zentedex.service.database.helpers.sales.StateMasterDB;
import com.zentedex.service.modal.sales.CityMaster;
import com.zentedex.service.modal.sales.StateMaster;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.utlis.JsonParserUtil;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class To Sync Data With Server.
 */
public class SyncActivityFinal extends AppCompatActivity implements View.OnClickListener
{


    /**
     * ButterKnife fills this field when the activity is bound, so it is null before binding.
     * ButterKnife also needs the field to be non-private.
     */
    @BindView(R.id.txtTopicStatus)
    TextView imgTopicSync;


    /**
     * Replaces all city rows with the cities parsed from a SUCCESS reply off the UI thread, then
     * requests job roles.
     */
    private class storeCityMaster extends AsyncTask<Void, Void, Void> {

        JSONObject jsonObject, jsonReqObject;
        int count;

        public storeCityMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<CityMaster> cityList;

            // The parser gets the whole reply object, not just a sub-array, so it must find the
            // city entries inside it itself.
            cityList = JsonParserUtil.parseCity(jsonObject);

            // The table is emptied before the parsed list is checked, so a null or empty city list
            // leaves the table with no rows rather than keeping the previous ones.
            CityMasterDB.truncateCityMaster(db);
            if (cityList != null && cityList.size() != 0) {

                // Rows are added one at a time in list order. A failing insert throws out of
                // doInBackground, and the follow-up request in onPostExecute is then never made.
                for (int i = 0; i < cityList.size(); i++) {
                    CityMasterDB.addCity(cityList.get(i), db);
                }
            }

            return null;
        }



        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs only after every city row is written, which keeps city storage ahead of the job
            // role request in the chain.
            getJobRoleMaster();

        }
    }

    /**
     * Replaces all state rows with the states parsed from a SUCCESS reply off the UI thread, then
     * requests cities.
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

            // The parser gets the whole reply object, not just a sub-array, so it must find the
            // state entries inside it itself.
            stateList = JsonParserUtil.parseState(jsonObject);
            // The table is emptied before the parsed list is checked, so a null or empty state
            // list leaves the table with no rows rather than keeping the previous ones.
            StateMasterDB.truncateStateMaster(db);
            if (stateList != null && stateList.size() != 0) {

                // Rows are added one at a time in list order. A failing insert throws out of
                // doInBackground, and the city request in onPostExecute is then never made.
                for (int i = 0; i < stateList.size(); i++) {
                    StateMasterDB.addState(stateList.get(i), db);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // onPostExecute runs on the UI thread only after doInBackground has returned, so the
            // city request starts only once every state row is written. The sync runs as a chain:
            // states, then cities, then job roles.
            getCityMaster();

        }
    }

    /**
     * Every listener below follows the same pattern: parse the reply, read "status" and "count",
     * then start a store task on SUCCESS or show an alert otherwise.
     */
    MyListener listener_V2_Audit_Config_Master = new MyListener() {

        @Override
        public void success(Object object, JSONObject jsonReqObject) throws JSONException {
            // A null reply is dropped without a message, and the status view stays as it was.
            if (object != null) {
                try
                {
                    String json = object.toString();
                    JSONObject result = new JSONObject(json);
                    String reason = result.getString("status");
                    // getInt throws JSONException when "count" is missing or not numeric. That
                    // happens before the switch, so even a FAILURE reply without "count" ends in
                    // the catch block below.
                    int count = result.getInt("count");

                    switch (reason) {
                        //SUCCESS....................................................................
                        case "SUCCESS": {
                            // The store task is started only on SUCCESS, and it gets the whole
                            // parsed reply along with the request object and count.
                            new store_V2_Audit_Config_Master(result, jsonReqObject, count).execute();
                            break;
                        }

                        //FAILURE.......................................................................
                        case "FAILURE": {
                            // The text shown is the status value itself. Unlike the catch blocks
                            // and failure(), this branch does not stop the animation or set the
                            // error state, and the chain goes no further.
                            AppMsg.makeText(SyncActivityFinal.this, reason, AppMsg.STYLE_ALERT).show();
                            break;
                        }


                        //DEFAULT.......................................................................
                        default: {
                            // Any status other than the two exact, case-sensitive strings ends up
                            // here. Nothing further is requested, and the status view keeps its
                            // current state.
                            AppMsg.makeText(SyncActivityFinal.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();
                            break;
                        }
                    }
                } catch (JSONException e) {
                    // Every error path stops the animation before setting the error state, so the
                    // view never shows both a running sync and an error.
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
        @Override
        public void success(Object object, JSONObject jsonReqObject) throws JSONException {
            if (object != null) {
                try
                {
                    String json = object.toString();
                    JSONObject result = new JSONObject(json);
                    String reason = result.getString("status");
                    // A missing or non-numeric "count" throws here before the status is checked,
                    // so the reply is handled by the JSONException catch whatever its status.
                    int count = result.getInt("count");

                    switch (reason) {
                        //SUCCESS....................................................................
                        case "SUCCESS": {
                            // The parsed reply, request object and count go to storeUserMaster.
                            // Nothing else happens here on success.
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

        @Override
        public void failure(Object object) {
            // As in the other listeners, a network-level failure always ends the animation and
            // marks the view as failed, whether or not a message object is present.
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
        @Override
        public void success(Object object, JSONObject jsonReqObject) throws JSONException {
            if (object != null) {
                try
                {
                    String json = object.toString();
                    JSONObject result = new JSONObject(json);
                    String reason = result.getString("status");
                    // A missing or non-numeric "count" throws here, so the status switch never
                    // runs for that reply.
                    int count = result.getInt("count");
                    switch (reason) {
                        //SUCCESS....................................................................
                        case "SUCCESS": {
                            // The parsed reply, request object and count go to storeRoleMaster.
                            // Nothing else happens here on success.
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
        @Override
        public void success(Object object, JSONObject jsonReqObject) throws JSONException {
            if (object != null) {
                try
                {
                    String json = object.toString();
                    JSONObject result = new JSONObject(json);
                    String reason = result.getString("status");
                    // A missing or non-numeric "count" throws here, so a reply without it never
                    // reaches storeStateMaster and the city step never starts.
                    int count = result.getInt("count");

                    switch (reason) {
                        //SUCCESS....................................................................
                        case "SUCCESS": {
                            // Saving states starts the chain: storeStateMaster's onPostExecute
                            // requests cities next.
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
        @Override
        public void success(Object object, JSONObject jsonReqObject) throws JSONException {
            if (object != null) {
                try
                {
                    String json = object.toString();
                    JSONObject result = new JSONObject(json);
                    String reason = result.getString("status");
                    // A missing or non-numeric "count" throws here, so the city table is left
                    // untouched for that reply.
                    int count = result.getInt("count");

                    switch (reason) {
                        //SUCCESS....................................................................
                        case "SUCCESS": {
                            // storeCityMaster's onPostExecute requests job roles next, so this
                            // success continues the chain.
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
        @Override
        public void success(Object object, JSONObject jsonReqObject) throws JSONException {
            if (object != null) {
                try
                {
                    String json = object.toString();
                    JSONObject result = new JSONObject(json);
                    String reason = result.getString("status");
                    // A missing or non-numeric "count" throws here, before any job role data is
                    // stored.
                    int count = result.getInt("count");

                    switch (reason) {
                        //SUCCESS....................................................................
                        case "SUCCESS": {
                            // The parsed reply, request object and count go to storeJobRoleMaster.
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
        @Override
        public void success(Object object, JSONObject jsonReqObject) throws JSONException {

            if (object != null) {
                try
                {
                    String json = object.toString();
                    JSONObject result = new JSONObject(json);
                    String reason = result.getString("status");
                    // A missing or non-numeric "count" throws here, before storeParamterMaster is
                    // started.
                    int count = result.getInt("count");

                    switch (reason) {
                        //SUCCESS....................................................................
                        case "SUCCESS": {
                            // The parsed reply, request object and count go to
                            // storeParamterMaster.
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



}
