/*
 * Shows the sub-categories of one audit category within one user audit, and opens the topic list
 * for the row the user taps. onCreate reads three parcelable extras and looks up the auditee's
 * user record to show the dealer name, code, address and audit start date. It then starts a
 * background task that loads the sub-categories from the local database. If that list has any
 * rows, the task's onPostExecute builds the adapter and click handling on the UI thread. The
 * 'userAuditMaster' and 'uacm' extras must be present, because both are read without null checks.
 */
package com.zentedex.service.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentedex.service.R;
import com.zentedex.service.adapters.AdapterUserAuditCategoryMapList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditCategoryMapDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.RecyclerItemClickListener;

import java.util.ArrayList;

public class AuditSubCategoryList extends DssBaseActivity {

    RecyclerView rView;
    private RecyclerView.LayoutManager mLayoutManager;
    ArrayList<UserAuditCategoryMap> catList;
    AdapterUserAuditCategoryMapList adapterAuditCategoryList;
    Context mContext;
    AuditMaster auditMaster;
    DBHelper db;
    UserMaster userMaster;
    TextView dealrCode;
    UserAuditCategoryMap userAuditCategoryMap;
    UserAuditMaster userAuditMaster;
    @BindView(R.id.lblDealerName)
    TextView txtDealerName;
    @BindView(R.id.lblAddress)
    TextView txtAddress;
    @BindView(R.id.txtAdherence)
    TextView txtAdherence;
    @BindView(R.id.lblDate)
    TextView txtDate;
    @BindView(R.id.txtTotalScore)
    TextView txtTotalScore;
    @BindView(R.id.rlScore)
    RelativeLayout rlScore;
    String auditID = "";
    String catServerID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        db = DBHelper.getInstance(mContext);
        // The bound fields stay null until this call, so it must come before rlScore or any other
        // bound view is used.
        ButterKnife.bind(this);
        // The score row is hidden on this screen, so the total score and adherence views are never
        // shown here.
        rlScore.setVisibility(View.GONE);
        dealrCode =  findViewById(R.id.txtDealerCode);
        auditMaster = getIntent().getParcelableExtra("audit");
        userAuditMaster = getIntent().getParcelableExtra("userAuditMaster");
        userAuditCategoryMap = getIntent().getParcelableExtra("uacm");
        // The lookup may give null. In that case the check below skips the name and address, and
        // only the date is shown.
        userMaster = UserMasterDB.getUserByAuditeeID(db, userAuditMaster.getAuditeeServerID());
        txtDate.setText(DateTimeUtil.getStandardAppFormat(userAuditMaster.getAuditedStartDate()));
        if (userMaster != null) {
            txtDealerName.setText(userMaster.getFirst_name() + "(" + userMaster.getCode() + ")");
            txtAddress.setText(userMaster.getAddress1());
        }
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        // The task fills catList off the UI thread and touches views only in onPostExecute, which
        // runs back on the UI thread.
        new getAuditCategoryList().execute();
    }

    public class getAuditCategoryList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // The query is keyed by this user audit's local ID and the parent category's server
            // ID. Its result replaces catList from the worker thread.
            catList = UserAuditCategoryMapDB.getAllSubUserAuditCategories(db, userAuditMaster.getID(), userAuditCategoryMap.getCategoryServerID());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // A null or empty result leaves the RecyclerView with no adapter and no touch
            // listener, so the screen shows no rows and taps do nothing.
            if (catList != null && catList.size() != 0) {
                setAdapter();
            }

        }

    }

    public void setAdapter() {
        adapterAuditCategoryList = new AdapterUserAuditCategoryMapList(mContext, catList, db);
        if (adapterAuditCategoryList != null) {
            rView.setAdapter(adapterAuditCategoryList);
            // The touch listener is added only here, together with the adapter, so positions
            // passed to onItemClick always index the catList that the adapter was built from.
            rView.addOnItemTouchListener(
                    new RecyclerItemClickListener(this, rView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // This local variable shadows the field of the same name. The tapped
                            // sub-category is sent on as 'uacm', next to the user audit as 'uam'.
                            UserAuditCategoryMap userAuditCategoryMap =  catList.get(position);
                            startActivity(new Intent(AuditSubCategoryList.this, TopicListActivityNew.class).putExtra("uacm",userAuditCategoryMap).putExtra("uam",userAuditMaster));
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    })
            );
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows on return, for example from the topic list. catList is not queried
        // again here, so the rows reflect the objects already held.
        if (adapterAuditCategoryList != null)
            adapterAuditCategoryList.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_audit_category_list_new;
    }
}
