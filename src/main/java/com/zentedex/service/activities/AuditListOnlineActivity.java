/*
 * Fetches one ASM's audits from a web service and shows them as a tappable list. onCreate reads
 * the signed-in user from preferences and the ASM record from the "asm" intent extra, then sets up
 * the RecyclerView before calling getAuditList. That method posts the user, BU and ASM ids. The
 * reply reaches listernerGetASMAudit, which parses it into auditList and calls setAdapter. A tap
 * compares the user's role with the audit's roles: an auditee gets a toast, and an auditor opens
 * the audit dashboard with that AuditMaster.
 */
package com.zentedex.service.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentedex.service.R;
import com.zentedex.service.adapters.AdapterAuditList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.RecordASM;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;
import com.zentedex.service.utlis.RecyclerItemClickListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AuditListOnlineActivity extends DssBaseActivity {

    Context         mContext;
    DBHelper        db;
    RecordUser      user;
    RecordASM       recordASM;
    /**
     * Set only when a reply is parsed, so it stays null until then. The click handler indexes it
     * by adapter position, so it must be the same list the adapter was built from.
     */
    ArrayList<AuditMaster> auditList;
    AdapterAuditList adapterAuditList;
    int update = 0;
    RecyclerView rView;
    private RecyclerView.LayoutManager mLayoutManager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        DateTimeUtil.demoCal();

        db      =   DBHelper.getInstance(mContext);

        user    =   UserPreference.getUserRecord(mContext);
        // Must be present: getAuditList reads its ID while building the request.
        recordASM = getIntent().getParcelableExtra("asm");

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        // Runs after rView is set up, because a reply leads to setAdapter, which uses rView.
        getAuditList();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_audit_listing;
    }

    public  void    getAuditList(){
        IOUtils.startLoadingPleaseWait(mContext);
        final JSONObject jsonObjectParams = new JSONObject();
        try {
            // The request body carries the user ID and BU ID from preferences plus the ID of the
            // ASM passed in the intent.
            jsonObjectParams.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            jsonObjectParams.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            jsonObjectParams.put("asm_id",  recordASM.getID());
            IOUtils.startLoadingPleaseWait(mContext);

            new HttpVolleyRequest(mContext, jsonObjectParams, "https://audit-portal.example/dss_service/webservice/getAsmAudit",listernerGetASMAudit);
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Every callback stops the loading indicator, including failure, so the spinner does not stay
     * up after an error.
     */
    MyListener listernerGetASMAudit = new MyListener() {
        @Override
        public void success(Object result) throws JSONException {


            IOUtils.stopLoading();

        }

        @Override
        public void success(Object result, JSONObject jsonObj) throws JSONException {
            IOUtils.stopLoading();
            // Only this two-argument success parses data. A null result leaves auditList as it was
            // and sets no adapter.
            if (result != null) {
                auditList = JsonParserUtil.parseAuditMaster(new JSONObject(result.toString()));
                setAdapter();
            }
        }

        @Override
        public void failure(Object result) {
            IOUtils.stopLoading();

        }
    };


    /**
     * Each call builds a new adapter over the current auditList and adds one item touch listener
     * to rView, alongside any listener added before.
     */
    public void setAdapter(){
        adapterAuditList    =   new AdapterAuditList(mContext, auditList);
        if( adapterAuditList!=null){
            rView.setAdapter (adapterAuditList);
            rView.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rView ,new RecyclerItemClickListener.OnItemClickListener() {
                @Override public void onItemClick(View view, int position) {

                    AuditMaster master = auditList.get(position);


                    // The auditee role is checked first, so a user who matches both roles only
                    // sees the toast. A role that matches neither does nothing. The match ignores
                    // case.
                    if (master.getAuditeeRole().equalsIgnoreCase(user.getRoleID())){

                        Toast.makeText(mContext, "Auditee Role", Toast.LENGTH_SHORT).show();
                    }else if (master.getAuditorRole().equalsIgnoreCase(user.getRoleID())){

                        startActivity(new Intent(AuditListOnlineActivity.this, AuditDashboardActivity.class).putExtra("auditMaster", master));
                    }


                }

                @Override public void onItemLongClick(View view, int position) {
                }
            }));
        }
    }

}
