/*
 * Lists the audits available to the logged-in user and sends a tap to the matching dashboard.
 * onCreate reads the user record and shows a blocking prompt when a database update is pending. It
 * then loads the list on a background AsyncTask, whose onPostExecute builds the adapter and click
 * handling only if audits were found. A tap picks a screen by comparing the audit's auditor and
 * auditee role ids with the user's role id.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentedex.service.R;
import com.zentedex.service.activities.SyncActivityFinal;
import com.zentedex.service.activities.v2audit.V2AuditDashboardActivity;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterNewAuditList;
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

public class V2NewAuditListActivity extends DssBaseActivity {


    Context mContext;
    DBHelper db;
    RecyclerView rView;
    private RecyclerView.LayoutManager mLayoutManager;
    V2AdapterNewAuditList adapterAuditList;
    ArrayList<V2AuditMaster> auditList;
    RecordUser user;
    int update=0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        DateTimeUtil.demoCal();
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);

        // The list still loads behind the dialog; the dialog cannot be cancelled, so its one
        // button is the only way past it.
        if (SyncMasterPreference.getUpdateStatus(mContext)) {
            showUpdateDialog();
        }

        new getAuditList().execute();


    }

    private void showUpdateDialog() {
        final AlertDialog.Builder build = new AlertDialog.Builder(mContext);
        build.setTitle("Update ");
        build.setCancelable(false);
        build.setMessage("Database update required !!");
        build.setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Resets the audit and dealer sync states before SyncActivityFinal opens with
                // update=true.
                SyncMasterPreference.saveAuditSyncState(mContext, false);
                SyncMasterPreference.saveDealerSyncState(mContext, false);
                dialog.dismiss();
                startActivity(new Intent(V2NewAuditListActivity.this, SyncActivityFinal.class).putExtra("update", true));
            }
        });
        AlertDialog alert = build.create();
        alert.show();


    }

    public class getAuditList extends AsyncTask<Void, Void, Void> {

        String hardcodeRoleid = "5";


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the UI thread and writes the auditList field, which onPostExecute then
            // reads on the UI thread.
            auditList = V2AuditMasterDB.getAuditList(db, user.getRoleID(), user.getBuID(), hardcodeRoleid, "N");
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // A null or empty result leaves the RecyclerView without an adapter, so the screen
            // stays empty and taps do nothing.
            if (auditList != null && auditList.size() != 0) {
                setAdapter();
            }
        }
    }

    public void setAdapter() {
        adapterAuditList = new V2AdapterNewAuditList(mContext, auditList);
        if (adapterAuditList != null) {
            rView.setAdapter(adapterAuditList);
            // The position passed to onItemClick indexes auditList, the same list the adapter was
            // built from.
            rView.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    V2AuditMaster audit = auditList.get(position);

                    // Audits "10" and "41" open the older audit dashboard
                    if (audit.getAuditorRoleId().equalsIgnoreCase(user.getRoleID()) && (audit.getAuditId().equalsIgnoreCase("10") || audit.getAuditId().equalsIgnoreCase("41"))){
                        startActivity(new Intent(V2NewAuditListActivity.this, V2AuditDashboardActivity.class).putExtra("auditMaster", audit));
                    }else if (audit.getAuditorRoleId().equalsIgnoreCase(user.getRoleID())){
                        startActivity(new Intent(V2NewAuditListActivity.this, V2NewAuditDashboardActivity.class).putExtra("auditMaster", audit));
                    }else if (audit.getAuditeeRoleId().equalsIgnoreCase(user.getRoleID())){
                        Toast.makeText(mContext, "Auditee Role", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_new_audit_listing;
    }

}
