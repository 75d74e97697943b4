/*
 * Opens the audit dashboard: a list of audit masters loaded on a background task, two tiles that
 * open the older and the service audit lists, and a menu action that opens the export screen.
 * onCreate wires the tiles, starts the load, and closes the task's activities with an alert if
 * RootUtil reports a rooted device. When the load returns a non-empty list, setAdapter shows it
 * and attaches a tap handler that reads the same auditList field by position.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.devspark.appmsg.AppMsg;
import com.zentedex.service.R;
import com.zentedex.service.activities.AuditListActivity;
import com.zentedex.service.activities.ExportNew;
import com.zentedex.service.activities.v2audit.V2AuditListActivity;
import com.zentedex.service.adapters.v2adapter.AdapterAuditDashboardList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2AuditMasterDB;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.RecyclerItemClickListener;
import com.zentedex.service.utlis.RootUtil;

import java.util.ArrayList;

public class V2DashboardActivity extends DssBaseActivity {

    RelativeLayout relativeOld,relativeService;
    private static final String TAG = "";
    RecyclerView list;
    AdapterAuditDashboardList adapterAuditDashboardList;
    Context mContext;
    RecyclerView rView;
    /**
     * Written on the background thread, read in onPostExecute and by the tap handler; null until
     * the load finishes.
     */
    ArrayList<V2AuditMaster> auditList;
    private RecyclerView.LayoutManager mLayoutManager;
    RecordUser user;
    DBHelper db;
    int update=0;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_dashboard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        DateTimeUtil.demoCal();
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);


        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);


        relativeOld = (RelativeLayout) findViewById(R.id.relativeOld);
        relativeService = (RelativeLayout) findViewById(R.id.relativeService);

        relativeOld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)            {
                Intent intent = new Intent(V2DashboardActivity.this, AuditListActivity.class);
                startActivity(intent);
                Log.d(TAG, "Old audit ");

            }
        });


        relativeService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)            {
                Intent intent = new Intent(V2DashboardActivity.this, V2AuditListActivity.class);
                startActivity(intent);
                Log.d(TAG, "Service audit ");
            }
        });

        // The load runs asynchronously, so the list appears only after onCreate has returned.
        new getAuditList().execute();

        boolean rooted = RootUtil.isDeviceRooted();
        if (rooted) {
            AppMsg.makeText(this, "Can not open app on rooted device!!!", AppMsg.STYLE_ALERT).show();
            // finishAffinity closes this activity and the ones below it in the same task.
            finishAffinity();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_v2_dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the upload item is handled here; any other item goes to the base class.
        if (item.getItemId() == R.id.action_upload_audits) {
            startActivity(new Intent(V2DashboardActivity.this, ExportNew.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Queries audit masters with the user's role id and BU id together with a fixed role id and a
     * "Y" flag, then shows them only when at least one row came back.
     */
    public class getAuditList extends AsyncTask<Void, Void, Void> {
        String hardcodeRoleid = "5";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            auditList = V2AuditMasterDB.getAuditList(db, user.getRoleID(), user.getBuID(), hardcodeRoleid, "Y");

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (auditList != null) {
                if (auditList.size() != 0) {
                    setAdapter();
                }
            }
        }
    }

    /**
     * Builds the adapter and adds one touch listener; it runs once per completed non-empty load.
     */
    private void setAdapter() {
        adapterAuditDashboardList = new AdapterAuditDashboardList(mContext, auditList);
        if (adapterAuditDashboardList != null) {
            rView.setAdapter(adapterAuditDashboardList);
            rView.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    V2AuditMaster master = auditList.get(position);
                    // The audit dashboard opens when the master's auditor role matches the user's
                    // role, ignoring case, or when the user's role is "4". A matching auditee role
                    // only shows a toast, and any other role does nothing.
                    if(master.getAuditorRoleId().equalsIgnoreCase(user.getRoleID()) || user.getRoleID().equalsIgnoreCase("4")){

                        startActivity(new Intent(V2DashboardActivity.this, V2NewAuditDashboardActivity.class)
                                .putExtra("auditMaster",master));
                    }else if(master.getAuditeeRoleId().equalsIgnoreCase(user.getRoleID())) {
                        Toast.makeText(mContext,"Auditee Role",Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));
        }
    }

}
