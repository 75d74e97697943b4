/*
 * Shows the service-process checklist questions for one audit category in a scrolling list.
 * onCreate reads the "audit", "uacm" and "uam" parcelable extras and takes the user audit id and
 * category id from the category map. It then starts an AsyncTask that shows a loading indicator
 * and queries the questions on a background thread. Back on the main thread, the task stores the
 * list in a shared field and attaches an adapter only if the list is non-empty. A click on the
 * save button asks the observation map helper for a submitted-audit count for this audit's id.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterServiceProcessChecklistQuestionList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditQuestionObervationMapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2Service.newauditsystemmodel.V2UserInfrastructureQuestionMaster;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

public class V2ServiceProcessChecklistQuestionlistActivity extends DssBaseActivity implements View.OnClickListener {
    Context mContext;
    DBHelper db;
    RecyclerView rView;
    private RecyclerView.LayoutManager mLayoutManager;
    UserMaster userMaster;
    V2_User_Audit_Category_Map v2_user_audit_category_map;
    V2UserAuditMaster v2UserAuditMaster;
    V2AdapterServiceProcessChecklistQuestionList v2AdapterServiceProcessChecklistQuestionList;
    ArrayList<V2_User_Audit_New_Question_Master> auditQuestionMasterList;
    /**
     * Both ids start empty and are overwritten in onCreate from the "uacm" extra, before the
     * background query reads them.
     */
    String userAuditID = "";
    String categoryID = "";

    /**
     * Comes from the "audit" extra and is read only by the save click, which uses its uam id.
     */
    private V2UserAuditMaster auditMaster;
    Button btnSave;
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_service_process_checklist_questionlist;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ButterKnife.bind(this);
        // This single helper instance is passed to both the question query and the adapter.
        db = DBHelper.getInstance(mContext);
        auditMaster = getIntent().getParcelableExtra("audit");
        v2_user_audit_category_map = getIntent().getParcelableExtra("uacm");
        v2UserAuditMaster = getIntent().getParcelableExtra("uam");
        // The "uacm" extra is required, because a missing map throws here before the list is set
        // up.
        userAuditID = v2_user_audit_category_map.getUser_audit_id();
        categoryID = v2_user_audit_category_map.getCategory_id();
        rView = (RecyclerView) findViewById(R.id.my_recycler_viewsss);
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        // Started after the layout manager is set, so setAdapter can attach to a ready
        // RecyclerView when the task finishes.
        new getServiceProcessCheckListQuestionMasterList().execute();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnSave:
                // Any value this helper returns is not used here.
                V2UserAuditQuestionObervationMapDB.getSumbitAuditCount(auditMaster.getUamId(), db);
                break;
        }
    }

    /**
     * Non-static inner task: it writes the activity's auditQuestionMasterList field and calls
     * setAdapter on the same activity.
     */
    public class getServiceProcessCheckListQuestionMasterList extends AsyncTask<Void, Void, Void> {
        V2UserInfrastructureQuestionMaster infrastructureQuestionMaster;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoadingPleaseWait(mContext);

        }

        @Override
        protected Void doInBackground(Void... params) {

            // Runs off the main thread. The result is stored in the field and read later in
            // onPostExecute, which runs on the main thread.
            auditQuestionMasterList = V2_User_Audit_New_Question_MasterDB.getALlServiceProcessChecklistQuestionByCategoryID(db, userAuditID, categoryID);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The indicator is dismissed before the checks below, so it closes even when no list
            // is shown.
            IOUtils.stopLoading();
            // A null or empty result leaves the RecyclerView without an adapter, so the screen
            // stays blank.
            if (auditQuestionMasterList != null) {
                if (auditQuestionMasterList.size() != 0)
                    setAdapter();

            }

        }
    }

    private void setAdapter() {
        // The adapter gets the same list instance the task filled, plus the shared helper.
        v2AdapterServiceProcessChecklistQuestionList = new V2AdapterServiceProcessChecklistQuestionList(this, auditQuestionMasterList, db);
        if (v2AdapterServiceProcessChecklistQuestionList != null)
            rView.setAdapter(v2AdapterServiceProcessChecklistQuestionList);
    }
}
