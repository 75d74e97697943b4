/*
 * Shows the topics of one audit category for one auditee as a list. onCreate reads the category
 * map, audit master and user from the Intent extras. It then replaces the user with the row found
 * by the audit's auditee server id, falling back to the temporary user table, and fills the dealer
 * header. getTopicList queries the topics on a worker thread into topicList, and its onPostExecute
 * passes them to setAdapter on the main thread. The Save button only closes the screen, and
 * onResume asks the adapter to rebind its rows.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterUserAuditTopicList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.v2_new.Temporary_Map_User_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Topic_MasterDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Master;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.RecyclerItemClickListener;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class V2TopicListActivity extends DssBaseActivity implements View.OnClickListener {
    private static final String TAG = "TopicListActivity";
    Context mContext;
    V2AdapterUserAuditTopicList adapterTopicList;
    /**
     * Written by getTopicList on a worker thread and read by setAdapter on the main thread; it
     * stays null until the query returns.
     */
    ArrayList<V2_User_Audit_Topic_Master> topicList;
    ArrayList<LinearLayout> llDynamicField;

    RecordUser user;
    ArrayList<DynamicField> dynamicFieldList;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lblDate)
    TextView txtDate;
    @BindView(R.id.lblDealerName)
    TextView txtDealerName;
    @BindView(R.id.lblAddress)
    TextView txtAddress;
    RecyclerView rView;
    private RecyclerView.LayoutManager mLayoutManager;
    DBHelper db;
    V2_User_Audit_Category_Map v2_user_audit_category_map;
    V2UserAuditMaster userAuditMaster;
    UserMaster userMaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must run before btnSave is used on the next line; it fills the @BindView fields and
        // throws if any of the five ids is missing from the layout or has another view type.
        ButterKnife.bind(this);
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        btnSave.setOnClickListener(this);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);

        // "uacm" supplies the user audit id and category id for the topic query; "uam" supplies
        // the auditee server id and is handed to the adapter.
        v2_user_audit_category_map = getIntent().getParcelableExtra("uacm");
        userAuditMaster = getIntent().getParcelableExtra("uam");
        userMaster = getIntent().getParcelableExtra("user");

        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        // Replaces the user read from the Intent with the database row for this auditee; a row
        // whose first name, last name and code are all null is treated as not found in this table.
        userMaster = UserMasterDB.getUserByAuditeeID(db, userAuditMaster.getAuditeeServerId());
        if (userMaster.getFirst_name() == null && userMaster.getLast_name() == null && userMaster.getCode() == null) {
            Temporary_Map_Users_Master tempUser = Temporary_Map_User_MasterDB.getUserByAuditeeID(db, userAuditMaster.getAuditeeServerId());
            //Map to UserMaster
            UserMaster userMaster1 = new UserMaster();
            // Field-by-field copy, so the header code below deals with one UserMaster type; a
            // field left out here would be unset on the result.
            userMaster1.setUserName(tempUser.getUserName());
            userMaster1.setUpdatedDate(tempUser.getUpdatedDate());
            userMaster1.setStatus(tempUser.getStatus());
            userMaster1.setStateID(tempUser.getStateID());
            userMaster1.setServerUpdatedDate(tempUser.getServerUpdatedDate());
            userMaster1.setServerUpdatedBy(tempUser.getServerUpdatedBy());
            userMaster1.setServerID(tempUser.getServerID());
            userMaster1.setServerCreatedDate(tempUser.getServerCreatedDate());
            userMaster1.setServerCreatedBy(tempUser.getServerCreatedBy());
            userMaster1.setRoleID(tempUser.getRoleID());
            userMaster1.setRegion_name(tempUser.getRegion_name());
            userMaster1.setPincode(tempUser.getPincode());
            userMaster1.setPhone(tempUser.getPhone());
            userMaster1.setPasswordExpDays(tempUser.getPasswordExpDays());
            userMaster1.setPass_exp_date(tempUser.getPass_exp_date());
            userMaster1.setOtpValidDate(tempUser.getOtpValidDate());
            userMaster1.setMobile(tempUser.getMobile());
            userMaster1.setMiddle_name(tempUser.getMiddle_name());
            userMaster1.setLongtitude(tempUser.getLongtitude());
            userMaster1.setLatitude(tempUser.getLatitude());
            userMaster1.setLast_pass_3(tempUser.getLast_pass_3());
            userMaster1.setLast_pass_2(tempUser.getLast_pass_2());
            userMaster1.setLast_pass_1(tempUser.getLast_pass_1());
            userMaster1.setLast_name(tempUser.getLast_name());
            userMaster1.setId(tempUser.getId());
            userMaster1.setEntityID(tempUser.getEntityID());
            userMaster1.setEmail(tempUser.getEmail());
            userMaster1.setCreatedDate(tempUser.getCreatedDate());
            userMaster1.setCode(tempUser.getCode());
            userMaster1.setCity_name(tempUser.getCity_name());
            userMaster1.setCityID(tempUser.getCityID());
            userMaster1.setAddress2(tempUser.getAddress2());
            userMaster1.setAddress1(tempUser.getAddress1());
            userMaster1.setFirst_name(tempUser.getFirst_name());
            userMaster = userMaster1;
        }
        if (userMaster != null) {
            // First name "North" with code "D101" shows as "North(D101)"; a null part prints as
            // "null" through string concatenation.
            txtDealerName.setText(userMaster.getFirst_name() + "(" + userMaster.getCode() + ")");
            txtAddress.setText(userMaster.getAddress1());
        }
        // The query runs off the main thread, so v2_user_audit_category_map must be non-null by
        // now because doInBackground reads it.
        new getTopicList().execute();
    }

    /**
     * Builds the adapter only for a non-empty list, so an empty result leaves the list blank with
     * adapterTopicList null; each call also adds another touch listener to rView.
     */
    public void setAdapter() {
        if (topicList != null && topicList.size() != 0) {
            adapterTopicList = new V2AdapterUserAuditTopicList(mContext, topicList,db,userAuditMaster);
            rView.setAdapter(adapterTopicList);
            rView.addOnItemTouchListener
                    (new RecyclerItemClickListener(mContext, rView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            V2_User_Audit_Topic_Master addCategory = topicList.get(position);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    }));
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_topic_listing;
    }

    /**
     * The result travels through the topicList field rather than the return value, and the task
     * keeps an implicit reference to the activity while it runs.
     */
    private class getTopicList extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on the worker thread; topics are selected by the user audit id together with
            // the category id.
            topicList = V2_User_Audit_Topic_MasterDB.getAllTopics(db, v2_user_audit_category_map.getUser_audit_id(), v2_user_audit_category_map.getCategory_id());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs back on the main thread, where touching rView is allowed; an empty or null
            // result skips setAdapter.
            if (topicList != null && topicList.size() != 0) {
                setAdapter();
            }

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                // Nothing is saved here; the button only closes this screen and returns to the
                // previous one.
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null until topics have loaded, and it stays null if none came back, so the refresh is
        // then skipped.
        if (adapterTopicList != null) {
            adapterTopicList.notifyDataSetChanged();
        }
    }
}
