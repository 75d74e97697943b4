/*
 * Lists the audits that match the stored user's role and business unit, and opens the dashboard
 * for audits this user conducts. onCreate reads the user record from preferences, may show a
 * blocking database-update prompt, and starts a background query. The query's result fills the
 * RecyclerView or shows "Audit Not Found". The options menu opens the sync and upload screens.
 */
package com.zentedex.service.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentedex.service.R;
import com.zentedex.service.adapters.AdapterAuditList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.AuditMasterDB;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.SyncMasterPreference;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.RecyclerItemClickListener;

import java.util.ArrayList;

public class AuditListActivity extends DssBaseActivity {

    AdapterAuditList adapterAuditList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    int update = 0;
    Context mContext;
    RecyclerView rView;
    /**
     * Set by getAuditList off the UI thread and indexed by tap position in the handler added by
     * setAdapter.
     */
    ArrayList<AuditMaster> auditList;
    DBHelper db;
    /**
     * User record from preferences. Its role ID filters the query and decides what a tap does.
     */
    RecordUser user;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_audit_listing;
    }

    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the toolbar field, the only @BindView in this class.
        ButterKnife.bind(this);
        mContext = this;
        DateTimeUtil.demoCal();

        db = DBHelper.getInstance(mContext);
        user=UserPreference.getUserRecord(mContext);

        rView = findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        // The prompt appears only when SyncMasterPreference reports an update pending. The audit
        // list still loads behind it.
        if (SyncMasterPreference.getUpdateStatus(mContext))
            showUpdateDialog();

        new AuditListActivity.getAuditList().execute();
    }

    /**
     * Not cancelable and has a single button, so the prompt can only be closed through the update
     * path. Both the audit and dealer sync states are reset to false before SyncActivityFinal
     * starts with "update" set to true.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Update ");
        builder.setCancelable(false);
        builder.setMessage("Database update required !!");

        builder.setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SyncMasterPreference.saveAuditSyncState(mContext, false);
                SyncMasterPreference.saveDealerSyncState(mContext, false);
                dialog.dismiss();
                startActivity(new Intent(AuditListActivity.this, SyncActivityFinal.class).putExtra("update", true));
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_audit_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id opens its screen. Any other item goes to the superclass.
        if (item.getItemId() == R.id.action_sync_audit_data) {
            startActivity(new Intent(AuditListActivity.this, SyncActivityFinalEdited.class));
            return true;
        } else if (item.getItemId() == R.id.action_upload_audits) {
            startActivity(new Intent(AuditListActivity.this, Export.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The query uses the stored user's role and business unit. onPostExecute runs on the UI thread
     * and shows an error message for a null or empty result.
     */
    public class getAuditList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            auditList = AuditMasterDB.getAuditList(db, user.getRoleID(), user.getBuID());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (auditList != null && auditList.size() != 0) {
                setAdapter();
            } else {
                IOUtils.showErrorMessage(mContext,"Audit Not Found");
            }
        }
    }

    public void setAdapter() {

        adapterAuditList = new AdapterAuditList(mContext, auditList);
        if (adapterAuditList != null) {
            rView.setAdapter(adapterAuditList);
            rView.addOnItemTouchListener(
                    new RecyclerItemClickListener(mContext, rView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override public void onItemClick(View view, int position) {

                            AuditMaster obj = auditList.get(position);

                            // The auditee role is checked first, so a user whose role matches both
                            // roles only gets the toast. A role matching neither does nothing, and
                            // a null auditee role on the audit throws NullPointerException.
                            if (obj.getAuditeeRole().equalsIgnoreCase(user.getRoleID())){

                                Toast.makeText(mContext, "Auditee Role", Toast.LENGTH_SHORT).show();
                            }
                            else if (obj.getAuditorRole().equalsIgnoreCase(user.getRoleID())){
                                // The dashboard receives the tapped audit under "auditMaster".
                                startActivity(new Intent(AuditListActivity.this, AuditDashboardActivity.class)
                                        .putExtra("auditMaster", obj));
                            }
                        }

                        @Override public void onItemLongClick(View view, int position) {
                        }
                    })
            );
        }
    }

}
