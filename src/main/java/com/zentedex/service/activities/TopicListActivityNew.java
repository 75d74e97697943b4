/*
 * Lists the topics of one audit category for one audit, using AdapterUserAuditTopicListFinal for
 * the rows. onCreate reads the category and audit parcels from the intent, shows the formatted
 * audit start date and the auditee's name and first address line, then starts getTopicList to load
 * the topics off the UI thread. If any topics are returned, setAdapter installs the adapter, and
 * onResume redraws the rows while it exists. The save button closes the screen when clicked but
 * starts out hidden.
 */
package com.zentedex.service.activities;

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
import com.zentedex.service.adapters.AdapterUserAuditTopicListFinal;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditTopicMap;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class TopicListActivityNew extends DssBaseActivity implements View.OnClickListener{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lblDate)
    TextView txtDate;
    @BindView(R.id.lblDealerName)
    TextView txtDealerName;
    @BindView(R.id.lblAddress)
    TextView txtAddress;
    /**
     * The save button only closes the activity; it gets a listener and is then hidden in onCreate.
     */
    @BindView(R.id.btnSave)
    Button btnSave;
    Context mContext;
    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView rView;
    DBHelper db;
    RecordUser user;
    ArrayList<UserAuditTopicMap> topicList;
    UserAuditCategoryMap categoryMaster;
    UserAuditMaster userAuditMaster;
    UserMaster userMaster;
    ArrayList<DynamicField> dynamicFieldList;
    ArrayList<LinearLayout> llDynamicField;


    AdapterUserAuditTopicListFinal adapterTopicList;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_topic_listing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        ButterKnife.bind(this);
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        btnSave.setOnClickListener(this);
        // Hidden with GONE, so the button takes no space and cannot be tapped unless some other
        // code shows it.
        btnSave.setVisibility(View.GONE);

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);

        categoryMaster = this.getIntent().getParcelableExtra("uacm");
        userAuditMaster = this.getIntent().getParcelableExtra("uam");

        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        // The stored start date is reformatted for display through
        // DateTimeUtil.getStandardAppFormat.
        txtDate.setText(DateTimeUtil.getStandardAppFormat(userAuditMaster.getAuditedStartDate()));

        userMaster = UserMasterDB.getUserByAuditeeID(db, userAuditMaster.getAuditeeServerID());
        if(userMaster != null){
            txtDealerName.setText(userMaster.getFirst_name()+"("+userMaster.getCode()+")");
            // Only the first address line is shown here.
            txtAddress.setText(userMaster.getAddress1());
        }

        new getTopicList().execute();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only btnSave is routed here, and clicking it closes the screen without saving anything.
        if (i == R.id.btnSave) {
            this.finish();

        }
    }

    public void setAdapter(){



        if ((topicList != null) && (topicList.size() != 0)) {
            // The adapter is created only for a non-empty list, so adapterTopicList stays null
            // when there are no topics.
            adapterTopicList = new AdapterUserAuditTopicListFinal(mContext, topicList,db);
            rView.setAdapter(adapterTopicList);


        }
    }

    /**
     * Loads topics for the audit and category on a worker thread; onPostExecute runs on the UI
     * thread and sets up the list only when rows came back.
     */
    private class getTopicList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            topicList = UserAuditTopicMapDB.getAllTopics(db,userAuditMaster.getID(),categoryMaster.getCategoryServerID());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if ((topicList != null )&&(topicList.size() != 0)){
                setAdapter();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null until the first non-empty load, so an early resume skips the redraw.
        if (adapterTopicList != null){
            adapterTopicList.notifyDataSetChanged();
        }
    }


}
