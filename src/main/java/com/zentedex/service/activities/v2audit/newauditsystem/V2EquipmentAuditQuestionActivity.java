/*
 * Shows the equipment questions of one audit category as a list. onCreate reads the category map
 * and the audit master from the launching intent and copies the audit id, category id, auditee
 * server id and cross-audit flag into fields. It then starts two AsyncTasks. One fills the
 * bays-required label from the default audit record. The other loads the category's questions,
 * resolves a formula for each off the main thread, and hands the list to an adapter together with
 * the weightage label.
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
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterEquipmentQuestionList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2_new.V2_New_User_Default_Audit_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Default_Audit_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.utlis.FormulaGetter;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

public class V2EquipmentAuditQuestionActivity extends DssBaseActivity implements View.OnClickListener {
    Context mContext;
    Toolbar toolbar;
    TextView txtTopic;
    Button btnBack;
    RecyclerView rView;
    /**
     * Shared helper from DBHelper.getInstance, passed to both background loads and to the adapter.
     */
    DBHelper db;

    TextView txtBaysRequired;
    TextView txtwt;
    String audiee_server_id;

    String userAuditID = "";
    String topicID = "";
    String categoryID = "";
    String is_cros_audit = "";


    V2_User_Audit_Category_Map v2_user_audit_category_map;

    V2UserAuditMaster v2UserAuditMaster;

    private static final String TAG = "EquipmentActivity";

    ArrayList<V2_User_Audit_New_Question_Master> auditQuestionMasterList;
    UserMaster userMaster;
    V2_New_User_Default_Audit_Master v2_new_user_default_audit_master;

    V2AdapterEquipmentQuestionList v2AdapterEquipmentQuestionList;
    ArrayList<V2_User_Audit_Category_Map> v2_user_audit_category_mapArrayList;

    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_equipment_question_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        txtTopic = (TextView)findViewById(R.id.txtTopic);
        btnBack = (Button)findViewById(R.id.btnBack);
        txtBaysRequired = (TextView)findViewById(R.id.txtBaysRequired);
        txtwt = (TextView)findViewById(R.id.txtwt);


        db=DBHelper.getInstance(mContext);

        // Both extras must be present, because the lines below call getters on them without a null
        // check. The ids copied from them must be set before the tasks below read them in
        // doInBackground.
        v2_user_audit_category_map = getIntent().getParcelableExtra("uacm");
        v2UserAuditMaster = getIntent().getParcelableExtra("userAuditMaster");

        is_cros_audit=v2UserAuditMaster.getIs_cross_audit();

        userAuditID=v2_user_audit_category_map.getUser_audit_id();
        categoryID=v2_user_audit_category_map.getCategory_id();

        audiee_server_id=v2UserAuditMaster.getAuditeeServerId();

        rView = (RecyclerView)findViewById(R.id.my_recycler_view);
        // Tells RecyclerView that adapter changes never resize the view itself, so it can skip a
        // full layout pass on each change.
        rView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        btnBack.setOnClickListener(this);

        // With AsyncTask's default serial executor, this task's background work finishes before
        // the question task's background work begins.
        new getManpowerHomeScreenData().execute();

        new getEquipmentQuestionMasterList().execute();
    }

    /**
     * Only the back button is registered with this listener, so the id check is the single path,
     * and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnBack){
            finish();
        }
    }

    /**
     * Loads the default audit record for userAuditID on a background thread and shows its bay
     * count on the UI thread. If no record is found, the label keeps the text the layout gave it.
     */
    public class getManpowerHomeScreenData extends AsyncTask<Void, Void, Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoadingPleaseWait(mContext);
        }

        @Override
        protected Void doInBackground(Void... params) {
            v2_new_user_default_audit_master= V2_New_User_Default_Audit_MasterDB.getManpowerHomeScreenData(userAuditID,db);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();
            if(v2_new_user_default_audit_master!=null) {
                // Concatenating with an empty string produces a String, so the CharSequence
                // overload of setText is used whatever type the getter returns.
                txtBaysRequired.setText(v2_new_user_default_audit_master.getNo_of_bays()+"");
            }
        }
    }

    /**
     * Fetches the questions for userAuditID and categoryID in doInBackground, prepares each one
     * there, and builds the list in onPostExecute on the UI thread.
     */
    public class getEquipmentQuestionMasterList extends AsyncTask<Void, Void, Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoadingPleaseWait(mContext);
        }

        @Override
        protected Void doInBackground(Void... params) {
            auditQuestionMasterList=V2_User_Audit_New_Question_MasterDB.getALlNewQuestionByCateoryID(db, userAuditID,categoryID);

            // Resolve the formula of every question before the list is shown
            for(int i=0;i<auditQuestionMasterList.size();i++){
                V2_User_Audit_New_Question_Master v2_user_audit_new_question_master = auditQuestionMasterList.get(i);
                // A new FormulaGetter is made for each question and given the database and the
                // flag true. Running this here keeps the per-question database work off the UI
                // thread.
                new FormulaGetter().getFormula(v2_user_audit_new_question_master, db,true);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();
            // A null or empty result leaves the RecyclerView without an adapter, so no rows are
            // listed.
            if(auditQuestionMasterList!=null && auditQuestionMasterList.size()!=0){
                setAdapter();
            }
        }
    }

    /**
     * Builds the adapter from the loaded questions, the database, a fresh FormulaGetter, the
     * weightage label txtwt, the auditee server id and the cross-audit flag. Unlike the
     * infrastructure screen, this adapter receives the label view directly.
     */
    public void setAdapter() {

        v2AdapterEquipmentQuestionList = new V2AdapterEquipmentQuestionList(this,auditQuestionMasterList,v2_user_audit_category_mapArrayList,db,new FormulaGetter(),txtwt,audiee_server_id,is_cros_audit);
        rView.setAdapter(v2AdapterEquipmentQuestionList);

        if (v2AdapterEquipmentQuestionList != null) {
            rView.setAdapter(v2AdapterEquipmentQuestionList);
        }
    }
}
