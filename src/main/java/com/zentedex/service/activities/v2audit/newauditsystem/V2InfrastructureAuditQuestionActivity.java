/*
 * Shows the infrastructure questions of one audit topic as a list and keeps a weightage label that
 * is updated through a static method. onCreate reads the topic map and the audit master from the
 * intent and copies the audit, topic and category ids plus the auditee server id and cross-audit
 * flag. It then starts one AsyncTask that loads the topic's questions and resolves each formula
 * off the main thread. On the UI thread that task installs an adapter if any questions came back.
 * getWeightage turns a numeric string into rounded text and writes it into the view held by the
 * static txtwt.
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
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterInfrastructureQuestionList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2Service.newauditsystemmodel.V2UserInfrastructureQuestionMaster;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Master;
import com.zentedex.service.utlis.FormulaGetter;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

public class V2InfrastructureAuditQuestionActivity extends DssBaseActivity implements View.OnClickListener {
    Context mContext;
    Toolbar toolbar;
    TextView txtTopic;
    Button btnBack;
    RecyclerView rView;

    /**
     * This is static so that getWeightage, which has no instance, can reach it. Every onCreate
     * replaces it with the view of the newest instance, and onDestroy releases it.
     */
    static TextView txtwt;

    /**
     * Shared helper from DBHelper.getInstance, used by the background load and by the adapter.
     */
    DBHelper db;

    String userAuditID = "";
    String topicID = "";
    String categoryID = "";
    String audiee_server_id="";
    String is_cros_audit="";



    private static final String TAG = "";
    ArrayList<V2_User_Audit_New_Question_Master> auditQuestionMasterList;
    UserMaster userMaster;

    V2_User_Audit_Topic_Master v2_user_audit_topic_master;

    V2UserAuditMaster v2UserAuditMaster;



    V2AdapterInfrastructureQuestionList v2AdapterInfrastructureQuestionList;

    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_infrastructure_question_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        db=DBHelper.getInstance(mContext);

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        txtTopic = (TextView)findViewById(R.id.txtTopic);
        btnBack = (Button)findViewById(R.id.btnBack);
        // Assigning here replaces any view left by an earlier instance that is still alive, so
        // getWeightage writes to the most recently created screen.
        txtwt = (TextView)findViewById(R.id.txtwt);


        rView = (RecyclerView)findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows attached, so scrolling back to them does not require
        // rebinding.
        rView.setItemViewCacheSize(20);
        rView.setDrawingCacheEnabled(true);
        rView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        // Both extras, keyed uatm and uam, must be present, as their getters are called without a
        // null check before the task starts.
        v2_user_audit_topic_master = getIntent().getParcelableExtra("uatm");
        v2UserAuditMaster=getIntent().getParcelableExtra("uam");

        userAuditID=v2_user_audit_topic_master.getUser_audit_id();
        topicID=v2_user_audit_topic_master.getTopic_id();
        categoryID=v2_user_audit_topic_master.getCategory_id();

        audiee_server_id=v2UserAuditMaster.getAuditeeServerId();
        is_cros_audit=v2UserAuditMaster.getIs_cross_audit();

        btnBack.setOnClickListener(this);

        new getInfrastructureQuestionMasterList().execute();
    }

    @Override
    protected void onDestroy() {
        // The static is cleared only if it still holds this instance's view. If a newer instance
        // has already replaced it, that screen's label stays reachable.
        if (txtwt == findViewById(R.id.txtwt))
            txtwt = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnBack){
            finish();
        }
    }

    /**
     * Loads the questions on a background thread with the please-wait dialog shown, then builds
     * the list on the UI thread.
     */
    public class getInfrastructureQuestionMasterList extends AsyncTask<Void, Void, Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoadingPleaseWait(mContext);
        }

        V2UserInfrastructureQuestionMaster infrastructureQuestionMaster;

        @Override
        protected Void doInBackground(Void... params) {
            // Questions are selected by audit, topic and category together, while the equipment
            // screen selects by audit and category only.
            auditQuestionMasterList=V2_User_Audit_New_Question_MasterDB.getALlNewQuestionByTopicID(db,userAuditID,topicID,categoryID);

            // Resolve the formula of every question before the list is shown
            for(int i=0;i<auditQuestionMasterList.size();i++){
                V2_User_Audit_New_Question_Master v2_user_audit_new_question_master = auditQuestionMasterList.get(i);
                // Each question gets a new FormulaGetter with the database and the flag true, so
                // all formulas are prepared before any row is bound.
                new FormulaGetter().getFormula(v2_user_audit_new_question_master, db,true);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();
            // A null or empty result leaves the RecyclerView with no adapter, so nothing is
            // listed.
            if(auditQuestionMasterList!=null && auditQuestionMasterList.size()!=0) {
                setAdapter();
            }
        }
    }

    public void setAdapter() {

        // This adapter is not given the weightage label; the label can only be reached through
        // getWeightage.
        v2AdapterInfrastructureQuestionList = new V2AdapterInfrastructureQuestionList(this,auditQuestionMasterList,db,new FormulaGetter(),audiee_server_id,is_cros_audit);
        rView.setAdapter(v2AdapterInfrastructureQuestionList);

        if (v2AdapterInfrastructureQuestionList != null) {
            rView.setAdapter(v2AdapterInfrastructureQuestionList);
        }
    }

    /**
     * Parses wt as a double, so a null or non-numeric string throws before the label changes.
     * NumberFormator.getRoundOff supplies the displayed text; for example, "7" parses to 7.0 and
     * the label shows getRoundOff(7.0). Because it writes to the static view directly, it must run
     * on the UI thread while a screen holds txtwt.
     */
    public static void getWeightage(String wt){
        double val = Double.parseDouble(wt);
        String val1 = NumberFormator.getRoundOff(val);
        txtwt.setText(val1);
    }
}
