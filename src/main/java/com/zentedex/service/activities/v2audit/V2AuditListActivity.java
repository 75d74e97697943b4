/*
 * Lists the audits open to the signed-in user and opens the dashboard for a tapped one. onCreate
 * binds views, fetches the database helper and user record, and sets up the recycler. It may show
 * a blocking update prompt, then starts getAuditList. That task fills auditList off the UI thread
 * and, back on it, calls setAdapter only when rows came back. setAdapter shows the list and adds a
 * tap listener that reads the same auditList by position.
 */
package com.zentedex.service.activities.v2audit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentedex.service.R;
import com.zentedex.service.activities.SyncActivityFinal;
import com.zentedex.service.adapters.v2adapter.AdapterV2AuditList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2AuditMasterDB;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.SyncMasterPreference;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.RecyclerItemClickListener;

import java.util.ArrayList;

public class V2AuditListActivity extends DssBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    AdapterV2AuditList adapterAuditList;
    ArrayList<V2AuditMaster> auditList;
    DBHelper db;
    private RecyclerView.LayoutManager mLayoutManager;
    Context mContext;
    RecordUser user;
    RecyclerView rView;
    int update = 0;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_audit_listing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        DateTimeUtil.demoCal();

        db = DBHelper.getInstance(mContext);
        // The user record must be present: both the query and the tap handler read its role id.
        user = UserPreference.getUserRecord(mContext);

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        // The prompt does not stop the list from loading below it; since it cannot be cancelled,
        // the only way out is Update Now.
        if (SyncMasterPreference.getUpdateStatus(mContext)) {
            showUpdateDialog();
        }
        new getAuditList().execute();
    }

    private void showUpdateDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("Update ");
        dialog.setCancelable(false);
        dialog.setMessage("Database update required !!");
        dialog.setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both audit and dealer sync flags are set to false before the sync screen opens
                // with the update extra set to true.
                SyncMasterPreference.saveAuditSyncState(mContext, false);
                SyncMasterPreference.saveDealerSyncState(mContext, false);
                dialog.dismiss();
                startActivity(new Intent(V2AuditListActivity.this, SyncActivityFinal.class).putExtra("update", true));

            }
        });
        dialog.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setAdapter() {

        // The adapter receives the same list the tap handler indexes, so positions line up.
        adapterAuditList = new AdapterV2AuditList(mContext, auditList);

        if (adapterAuditList != null) {
            rView.setAdapter(adapterAuditList);
            // Each call adds another touch listener; in this class setAdapter runs once per task
            // run.
            rView.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    V2AuditMaster master = auditList.get(position);

                    // Opens the dashboard when the user's role matches the audit's auditor role,
                    // or the user's role is "4" (any audit). A matching auditee role only shows a
                    // toast, and any other role does nothing.
                    if (master.getAuditorRoleId().equalsIgnoreCase(user.getRoleID()) || user.getRoleID().equalsIgnoreCase("4")) {
                        startActivity(new Intent(V2AuditListActivity.this, V2AuditDashboardActivity.class).putExtra("auditMaster", master));
                    } else if (master.getAuditeeRoleId().equalsIgnoreCase(user.getRoleID())) {
                       Toast.makeText(mContext,"Auditee Role",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));
        }
    }


    public class getAuditList extends AsyncTask<Void, Void, Void> {
        /**
         * Fixed role id "5" sent as the query's fourth argument.
         */
        String hardcodeRoleid = "5";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a background thread and writes the activity field that onPostExecute reads
            // on the UI thread. The arguments are the user's role id, business unit, the fixed
            // role and "N".
            auditList = V2AuditMasterDB.getAuditList(db,
                    user.getRoleID(),
                    user.getBuID(),
                    hardcodeRoleid,
                    "N");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A null or empty result attaches no adapter, so the list stays blank.
            if (auditList != null) {
                if (auditList.size() != 0) {
                    setAdapter();
                }
            }
        }
    }

}
