/*
 * Lists the signed-in user's per-table sync rows and, when the continue button is pressed, pulls
 * the category master from a web service into the local database. onCreate binds views and loads
 * the stored user record and database helper. It then runs getSyncTableList off the main thread,
 * which seeds rows on a first visit and then attaches the adapter. startSync sends a request only
 * for an unsynced category row; listenerCategorySync checks the reply and passes it to
 * processCategoryMaster, which upserts categories and marks that row synced. The field position
 * carries the row index from startSync to that final step.
 */
package com.zentedex.service.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.appmsg.AppMsg;
import com.zentedex.service.R;
import com.zentedex.service.adapters.AdapterSyncTableList;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.CategoryMasterDB;
import com.zentedex.service.database.helpers.sales.SyncMasterDB;
import com.zentedex.service.modal.sales.CategoryMaster;
import com.zentedex.service.modal.sales.SyncMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncActivityNew extends AppCompatActivity implements View.OnClickListener {

    DBHelper db;

    Context mContext;

    @BindView(R.id.btnContinue)
    Button btnContinue;

    AdapterSyncTableList adapterSyncTableList;

    ArrayList<SyncMaster> syncList;

    @BindView(R.id.rvTabList)
    RecyclerView rView;
    private RecyclerView.LayoutManager mLayoutManager;

    RecordUser user;
    HttpVolleyRequest volleyRequest;

    /**
     * Index in syncList of the row whose request is in flight; processCategoryMaster reads it back
     * when the reply arrives.
     */
    int position;
    private String tableID = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync);
        ButterKnife.bind(this);

        mContext = this;
        user = UserPreference.getUserRecord(mContext);

        db = DBHelper.getInstance(mContext);

        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        volleyRequest = new HttpVolleyRequest();

        // The list loads asynchronously, so syncList stays null until doInBackground assigns it.
        new getSyncTableList().execute();

        btnContinue.setOnClickListener(this);

    }

    public void setAdapter() {
        adapterSyncTableList = new AdapterSyncTableList(mContext, syncList, db);
        if (adapterSyncTableList != null) {
            rView.setAdapter(adapterSyncTableList);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnContinue) {
            startSync();
        }
    }

    /**
     * Walks every row, but a name is taken only from rows whose status is not Y, so rows already
     * synced keep the initial name, which matches no case below.
     */
    public void startSync() {
        for (int i = 0; i < syncList.size(); i++) {

            String tableName = "";
            if (!syncList.get(i).getSyncStatus().equalsIgnoreCase("Y")) {
                tableName = syncList.get(i).getTableName();
            }

            tableID = syncList.get(i).getSyncID();
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("user_id", user.getUserID());
                jsonObject.put("buid", user.getBuID());

                // Only the category table has a handler; any other table name passes through
                // without sending a request.
                switch (tableName) {
                    case "categoryMasterTable":

                        // Recorded before the request so the reply updates this row; if several
                        // rows matched, the last index assigned would be the one used.
                        position = i;
                        IOUtils.startLoading(mContext, "Syncing Catgeory Master...");
                        getCategoryMaster(jsonObject);
                        break;

                }


            } catch (JSONException e) {
                IOUtils.stopLoading();
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the category reply. SUCCESS goes to processCategoryMaster, which also closes the
     * loader via IOUtils.stopLoading; FAILURE and any other status close it here and show an
     * alert.
     */
    MyListener listenerCategorySync = new MyListener() {
        @Override
        public void success(Object result) throws JSONException {
            if (result != null) {

                try {

                    String responseResult = result.toString();
                    JSONObject jsonObject = new JSONObject(responseResult);

                    String status = jsonObject.getString("status");
                    // The value is discarded, but a missing or non-integer count throws and lands
                    // in the catch below, so such a reply is reported as a JSON error and nothing
                    // is stored.
                    jsonObject.getInt("count");
                    switch (status) {

                        case "SUCCESS":
                            processCategoryMaster(jsonObject);
                            break;

                        case "FAILURE":

                            IOUtils.stopLoading();
                            AppMsg.makeText(SyncActivityNew.this, status, AppMsg.STYLE_ALERT).show();

                            break;

                        default:

                            IOUtils.stopLoading();
                            AppMsg.makeText(SyncActivityNew.this, "UnExpected Response!!", AppMsg.STYLE_ALERT).show();

                            break;
                    }
                } catch (JSONException ex) {
                    IOUtils.stopLoading();
                    ex.printStackTrace();

                    AppMsg.makeText(SyncActivityNew.this, "Json Exception - " + ex.getMessage(), AppMsg.STYLE_ALERT).show();
                }

            }
        }

        @Override
        public void success(Object result, JSONObject jsonObject) throws JSONException {

        }

        // Network or server failure: the loader is always closed, and the alert shows the error
        // text, or a fixed message when none is given.
        @Override
        public void failure(Object result) {
            IOUtils.stopLoading();

            if (result != null) {

                AppMsg.makeText(SyncActivityNew.this, result.toString(), AppMsg.STYLE_ALERT).show();

            } else {

                AppMsg.makeText(SyncActivityNew.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();

            }
        }
    };

    private void getCategoryMaster(JSONObject jsonObject) {
        // Posts the user_id and buid body to the category master endpoint; the reply arrives in
        // listenerCategorySync.
        volleyRequest.JsonObjectRequest(mContext, jsonObject, "https://service.example/dss_service/webservice/categoryMaster", listenerCategorySync);
    }

    /**
     * Upserts each parsed category keyed by its server ID: a non-zero existence check means
     * update, and zero means insert.
     */
    public void processCategoryMaster(JSONObject jsonObject) {

        ArrayList<CategoryMaster> list = JsonParserUtil.parseCategory(jsonObject);
        CategoryMasterDB.getCategoryMasterCount(db);
        // An empty or null parse stores nothing, yet the row is still marked synced below.
        if (list != null && list.size() != 0) {

            for (int i = 0; i < list.size(); i++) {

                CategoryMaster category = list.get(i);

                int exists = CategoryMasterDB.checkCategoryServerIDExists(category.getCatServerID(), db);
                if (exists != 0) {
                    CategoryMasterDB.updateCategory(category, db);

                } else {
                    CategoryMasterDB.addCategory(category, db);
                }

            }
        }
        // the synced row (recorded in position) is marked synced
        IOUtils.stopLoading();
        // Persists the flag first, then mirrors it in memory and redraws only that row, so a later
        // startSync skips it.
        SyncMasterDB.updateSyncTableByID(syncList.get(position).getSyncID(), db);
        syncList.get(position).setSyncStatus("Y");
        adapterSyncTableList.notifyItemChanged(position);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens the wait loader, reads the user's sync rows off the main thread, and attaches the
     * adapter once they are back on the UI thread.
     */
    public class getSyncTableList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            IOUtils.startLoadingPleaseWait(mContext);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            syncList = SyncMasterDB.getSyncList(db, user.getUserID());
            if (syncList.isEmpty()) {
                // the user's first visit: one unsynced row per master table the list shows
                for (String table : new String[]{"categoryMasterTable", "topicMasterTable", "questionMasterTable", "auditMasterTable", "userMasterTable"}) {
                    SyncMasterDB.addSyncTable(new SyncMaster(null, user.getUserID(), table, "", null, null, "N"), db);
                }
                // Re-read so the list holds the rows as stored, not the objects just built.
                syncList = SyncMasterDB.getSyncList(db, user.getUserID());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            IOUtils.stopLoading();
            // With no rows, no adapter is attached and the list stays blank.
            if (syncList != null && syncList.size() != 0) {

                setAdapter();

            }
        }
    }

}
