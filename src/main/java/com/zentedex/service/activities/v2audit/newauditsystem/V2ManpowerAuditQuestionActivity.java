/*
 * Shows the manpower questions for one audit category together with summary figures for the audit.
 * onCreate reads the audit master and category map from the intent extras and copies their ids
 * into fields. It then queues two AsyncTasks that share those fields: the first loads the summary
 * figures into the collapsible details panel, and the second loads the questions, runs
 * FormulaGetter on each one and hands the list to the RecyclerView adapter. Each task's background
 * step writes an activity field, and its onPostExecute reads that field on the main thread.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterManpowerQuestionList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2_new.V2_New_User_Default_Audit_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2Service.newauditsystemmodel.V2UserManpowerQuestionMaster;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Default_Audit_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.utlis.FormulaGetter;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

public class V2ManpowerAuditQuestionActivity extends DssBaseActivity implements View.OnClickListener {

    private static final String TAG = "";
    Context mContext;
    ArrayList<V2_User_Audit_Category_Map> v2_user_audit_category_mapArrayList;
    RecyclerView rView;
    private RecyclerView.LayoutManager mLayoutManager;
    private V2_User_Audit_Category_Map v2_user_audit_category_map;
    ArrayList<V2_User_Audit_New_Question_Master> auditQuestionMasterList;
    private UserMaster user;
    TextView txtTopic;
    /**
     * Stays null until getManpowerHomeScreenData finishes its background step, so the summary text
     * views are only filled when a record was found.
     */
    V2_New_User_Default_Audit_Master v2_new_user_default_audit_master = null;
    /**
     * Filled in onCreate from the intent extras before either task is started, because both
     * background queries are keyed on userAuditID, and the question query also uses categoryID.
     */
    String userAuditID = "", categoryID = "",audiee_server_id = "",is_cros_audit = "";
    TextView txtwt;
    Button btnBack;
    ImageButton btnMoreDetails;
    Toolbar toolbar;
    LinearLayout llDetails;
    TextView txtBaysRequired, txtVehAttended, txtWorkingDays, txtNoofASDs, txtAccidentalVeh, txtDailyPickupDrop, txtSalesVolume;
    V2AdapterManpowerQuestionList v2AdapterManpowerQuestionList;
    private V2UserAuditMaster v2UserAuditMaster;
    /**
     * A single DBHelper taken from getInstance, shared by both background queries, the formula
     * step and the adapter.
     */
    DBHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTopic = (TextView) findViewById(R.id.txtTopic);
        btnBack = (Button) findViewById(R.id.btnBack);
        btnMoreDetails = (ImageButton) findViewById(R.id.btnMoreDetails);
        txtwt = (TextView) findViewById(R.id.txtwt);
        db = DBHelper.getInstance(mContext);
        llDetails = (LinearLayout) findViewById(R.id.llDetails);
        btnMoreDetails.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnMoreDetails.setBackgroundResource(R.mipmap.baseline_keyboard_arrow_down_black_24);

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // The list is tuned to cache up to 20 off-screen item views and to keep drawing caches,
        // which trades memory for smoother scrolling.
        rView.setHasFixedSize(true);
        rView.setItemViewCacheSize(20);
        rView.setDrawingCacheEnabled(true);
        rView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        // The extras are read under the keys "uam", "uacm" and "user". The lines after this one
        // dereference the first two, so a missing extra makes onCreate throw.
        v2UserAuditMaster = getIntent().getParcelableExtra("uam");
        v2_user_audit_category_map = getIntent().getParcelableExtra("uacm");
        user = getIntent().getParcelableExtra("user");

        userAuditID = v2_user_audit_category_map.getUser_audit_id();
        categoryID = v2_user_audit_category_map.getCategory_id();
        audiee_server_id = v2UserAuditMaster.getAuditeeServerId();
        is_cros_audit = v2UserAuditMaster.getIs_cross_audit();


        txtBaysRequired = (TextView) findViewById(R.id.txtBaysRequired);
        txtAccidentalVeh = (TextView) findViewById(R.id.txtAccidentalVeh);
        txtNoofASDs = (TextView) findViewById(R.id.txtNoofASDs);
        txtDailyPickupDrop = (TextView) findViewById(R.id.txtDailyPickupDrop);
        txtVehAttended = (TextView) findViewById(R.id.txtVehAttended);
        txtWorkingDays = (TextView) findViewById(R.id.txtWorkingDays);
        txtSalesVolume = (TextView) findViewById(R.id.txtSalesVolume);

        // AsyncTask.execute queues tasks on one shared serial executor by default, so the summary
        // query runs before the question query.
        new getManpowerHomeScreenData().execute();
        new getManpowerQuestionMasterList().execute();

    }

    @Override
    public void onClick(View v) {
        // Only the back button and the details toggle are registered with this listener in
        // onCreate; other ids fall through to the default case.
        switch (v.getId()) {
            case R.id.btnBack:
                V2ManpowerAuditQuestionActivity.this.finish();
                break;

            case R.id.btnMoreDetails:
                // The toggle flips the details panel and its arrow icon together. For example, a
                // visible panel becomes GONE and gets the down arrow, matching the down arrow set
                // in onCreate for the collapsed state.
                if (llDetails.getVisibility() == View.VISIBLE) {
                    llDetails.setVisibility(View.GONE);
                    btnMoreDetails.setBackgroundResource(R.mipmap.baseline_keyboard_arrow_down_black_24);
                } else {
                    llDetails.setVisibility(View.VISIBLE);
                    btnMoreDetails.setBackgroundResource(R.mipmap.baseline_keyboard_arrow_up_black_24);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Called from getManpowerQuestionMasterList.onPostExecute once the questions are loaded. The
     * adapter also receives txtwt and the auditee and cross-audit values taken from the audit
     * master.
     */
    public void setAdapter() {
        v2AdapterManpowerQuestionList = new V2AdapterManpowerQuestionList(V2ManpowerAuditQuestionActivity.this, auditQuestionMasterList, v2_user_audit_category_mapArrayList, db, new FormulaGetter(), txtwt,audiee_server_id,is_cros_audit);
        rView.setAdapter(v2AdapterManpowerQuestionList);
        if (v2AdapterManpowerQuestionList != null)
            rView.setAdapter(v2AdapterManpowerQuestionList);
    }

    /**
     * findViewById runs straight after super.onCreate, so the views that onCreate looks up are
     * expected to come from this layout.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_manpower_question_list;
    }

    /**
     * Its background step reads the summary figures for userAuditID. Its pre and post steps show
     * and hide the loading indicator on the main thread.
     */
    public class getManpowerHomeScreenData extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoadingPleaseWait(mContext);
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Runs on a worker thread and only stores the result in the field. The views are
            // touched in onPostExecute, which runs on the main thread.
            v2_new_user_default_audit_master = V2_New_User_Default_Audit_MasterDB.getManpowerHomeScreenData(userAuditID, db);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();
            // When no record is returned, the text views keep whatever their layout gives them.
            if (v2_new_user_default_audit_master != null) {
                txtBaysRequired.setText(String.valueOf(v2_new_user_default_audit_master.getNo_of_bays()));
                txtVehAttended.setText(String.valueOf(v2_new_user_default_audit_master.getNo_of_veh_attended()));
                txtWorkingDays.setText(String.valueOf(v2_new_user_default_audit_master.getWorking_days()));
                txtAccidentalVeh.setText(String.valueOf(v2_new_user_default_audit_master.getMonthly_accidental()));
                txtDailyPickupDrop.setText(String.valueOf(v2_new_user_default_audit_master.getAverage_daily_pickup_drops()));
                txtSalesVolume.setText(String.valueOf(v2_new_user_default_audit_master.getMonthly_sales_volume()));
                txtNoofASDs.setText(String.valueOf(v2_new_user_default_audit_master.getNo_of_asd()));

            }
        }
    }

    /**
     * Its background step loads the questions for the audit and category and applies a formula
     * pass to each one. The adapter is then built on the main thread.
     */
    public class getManpowerQuestionMasterList extends AsyncTask<Void, Void, Void> {
        V2UserManpowerQuestionMaster manpowerQuestionMaster;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoadingPleaseWait(mContext);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The result replaces the activity field, which setAdapter later passes to the
            // adapter.
            auditQuestionMasterList = V2_User_Audit_New_Question_MasterDB.getALlNewManpowerQuestion(db, userAuditID, categoryID);
            V2_User_Audit_New_Question_Master v2_user_audit_new_question_master;
            // A new FormulaGetter is created for each question and getFormula is called with the
            // flag true. Its return value is not kept, and setAdapter passes the adapter a
            // separate new instance.
            for (int j = 0; j < auditQuestionMasterList.size(); j++) {
                v2_user_audit_new_question_master = auditQuestionMasterList.get(j);
                FormulaGetter formulaGetter = new FormulaGetter();
                formulaGetter.getFormula(v2_user_audit_new_question_master, db,true);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();
            // With a null or empty result, setAdapter is skipped and the RecyclerView stays
            // without an adapter, so the list shows nothing.
            if (auditQuestionMasterList != null && auditQuestionMasterList.size() != 0) {
                setAdapter();
            }
        }
    }

}
