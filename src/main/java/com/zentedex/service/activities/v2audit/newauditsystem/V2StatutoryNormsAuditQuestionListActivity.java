/*
 * Lists the statutory-norms audit questions for one topic. onCreate looks up its views by id,
 * reads the "uatm" topic map and "uam" audit master extras, and copies the ids and cross-audit
 * flag that the query and adapter need. A background task loads the topic's questions and runs
 * FormulaGetter on each one, then binds the adapter on the main thread if any questions came back.
 * As in the other topic screen, a static weightage view is registered in onCreate, written by
 * getWeightage and cleared in onDestroy only when it still belongs to this instance.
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

import butterknife.BindView;

import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterStatutoryNormsQuestionList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2Service.newauditsystemmodel.V2UserStatutoryNormsQuestionMaster;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Master;
import com.zentedex.service.utlis.FormulaGetter;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

public class V2StatutoryNormsAuditQuestionListActivity extends DssBaseActivity implements View.OnClickListener {

    private static final String TAG = "";
    /**
     * The ids on these annotated fields are the same ones the _ViewBinding class resolves.
     * onCreate also assigns the fields directly with findViewById.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTopic)
    TextView txtTopic;
    /**
     * Shared by every instance and reachable from the static getWeightage. The last instance to
     * run onCreate owns it.
     */
    static TextView txtwt;
    Context mContext;
    DBHelper db;
    @BindView(R.id.btnBack)
    Button btnBack;
    RecyclerView rView;
    private RecyclerView.LayoutManager mLayoutManager;
    UserMaster userMaster;
    V2_User_Audit_Topic_Master v2_user_audit_topic_master;
    V2UserAuditMaster v2UserAuditMaster;
    V2AdapterStatutoryNormsQuestionList v2AdapterStatutoryNormsQuestionList;
    ArrayList<V2_User_Audit_New_Question_Master> auditQuestionMasterList;

    String userAuditID = "";
    String topicID = "";
    String categoryID = "";
    String audiee_server_id = "";
    String is_cros_audit = "";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_statutory_norms_questionlist;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTopic = (TextView) findViewById(R.id.txtTopic);
        btnBack = (Button) findViewById(R.id.btnBack);
        txtwt = (TextView) findViewById(R.id.txtwt);
        db = DBHelper.getInstance(mContext);
        v2_user_audit_topic_master = getIntent().getParcelableExtra("uatm");
        v2UserAuditMaster = getIntent().getParcelableExtra("uam");
        // Both the "uatm" and "uam" extras are required, because a missing one throws during these
        // lookups.
        userAuditID = v2_user_audit_topic_master.getUser_audit_id();
        topicID = v2_user_audit_topic_master.getTopic_id();
        categoryID = v2_user_audit_topic_master.getCategory_id();
        audiee_server_id = v2UserAuditMaster.getAuditeeServerId();
        is_cros_audit = v2UserAuditMaster.getIs_cross_audit();
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        // The back button is the only view registered with this listener, so onClick handles only
        // that id.
        btnBack.setOnClickListener(this);
        new getStatutoryNormsQuestionMasterList().execute();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnBack:
                finish();

                break;


        }
    }


    @Override
    protected void onDestroy() {
        // Cleared only if it still points at this instance's view, so a newer screen's
        // registration survives an older one's destruction.
        if (txtwt == findViewById(R.id.txtwt))
            txtwt = null;
        super.onDestroy();
    }

    public void setAdapter() {

        // The adapter receives the same list the task filled, a fresh FormulaGetter, and the
        // auditee server id and cross-audit flag.
        v2AdapterStatutoryNormsQuestionList = new V2AdapterStatutoryNormsQuestionList(this, auditQuestionMasterList, db, new FormulaGetter(), audiee_server_id, is_cros_audit);
        rView.setAdapter(v2AdapterStatutoryNormsQuestionList);
        if (v2AdapterStatutoryNormsQuestionList != null)
            rView.setAdapter(v2AdapterStatutoryNormsQuestionList);

    }

    /**
     * Nothing is caught here. A null or non-numeric weightage throws to the caller, and txtwt is
     * null unless a live instance has run onCreate.
     */
    public static void getWeightage(String weightage) {
        double wt = Double.parseDouble(weightage);
        txtwt.setText(NumberFormator.getRoundOff(wt));
    }

    public class getStatutoryNormsQuestionMasterList extends AsyncTask<Void, Void, Void> {
        V2UserStatutoryNormsQuestionMaster statutoryNormsQuestionMaster;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoadingPleaseWait(mContext);

        }

        @Override
        protected Void doInBackground(Void... params) {

            // Runs on the background thread, filtered by the audit, topic and category ids
            // captured in onCreate.
            auditQuestionMasterList = V2_User_Audit_New_Question_MasterDB.getALlNewQuestionByTopicID(db, userAuditID, topicID, categoryID);

            for (int i = 0; i < auditQuestionMasterList.size(); i++) {
                V2_User_Audit_New_Question_Master questionMaster = auditQuestionMasterList.get(i);

                // Each question goes through its own FormulaGetter with the flag set to true
                // before setAdapter builds any rows.
                new FormulaGetter().getFormula(questionMaster, db, true);

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();
            // A null or empty list leaves the RecyclerView with no adapter, but the loading
            // indicator has already been stopped above.
            if (auditQuestionMasterList != null) {
                if (auditQuestionMasterList.size() != 0)
                    setAdapter();

            }

        }
    }
}
