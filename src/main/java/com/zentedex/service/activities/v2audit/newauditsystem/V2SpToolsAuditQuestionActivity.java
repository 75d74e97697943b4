/*
 * Lists the spare-parts and tools audit questions for one topic and shows the bays-required count
 * for the audit. onCreate reads the "uatm" topic map and "uam" audit master extras, then copies
 * out the audit, topic and category ids, the auditee server id and the cross-audit flag. A
 * background task loads the questions and the default audit record. It runs FormulaGetter over
 * each question, then shows the bay count and binds the adapter on the main thread. The static
 * getWeightage lets code outside the activity write into the weightage view that the newest
 * instance registered in onCreate.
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
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterSpToolsQuestionList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2_new.V2_New_User_Default_Audit_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2Service.newauditsystemmodel.V2UserSpToolsQuestionMaster;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Default_Audit_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Master;
import com.zentedex.service.utlis.FormulaGetter;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

public class V2SpToolsAuditQuestionActivity extends DssBaseActivity implements View.OnClickListener {

    private static final String TAG = "";
    Toolbar toolbar;
    TextView txtTopic;
    /**
     * Static so that the static getWeightage can reach it. It holds the view of the most recently
     * created instance of this activity, until that instance is destroyed.
     */
    static TextView txtwt;

    Context mContext;
    DBHelper db;
    Button btnBackToTopic;
    RecyclerView rView;
    private RecyclerView.LayoutManager mLayoutManager;
    UserMaster userMaster;
    V2_User_Audit_Topic_Master v2_user_audit_topic_master;
    V2UserAuditMaster v2UserAuditMaster;
    V2AdapterSpToolsQuestionList v2AdapterSpToolsQuestionList;
    ArrayList<V2_User_Audit_New_Question_Master> auditQuestionMasterList;

    String userAuditID = "";
    String topicID = "";
    String categoryID = "";
    /**
     * Both values are copied from the "uam" extra only to be handed to the adapter in setAdapter.
     */
    String audiee_server_id = "";
    String is_cros_audit = "";
    TextView txtBaysRequired;

    /**
     * This default instance is replaced by the query result in doInBackground and read in
     * onPostExecute for the bay count.
     */
    V2_New_User_Default_Audit_Master record = new V2_New_User_Default_Audit_Master();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_sp_tools_question_list;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        db = DBHelper.getInstance(mContext);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTopic = (TextView) findViewById(R.id.txtTopic);
        btnBackToTopic = (Button) findViewById(R.id.btnBackToTopic);
        // Each new instance overwrites the static view, so getWeightage always writes into the
        // most recently created screen.
        txtwt = (TextView) findViewById(R.id.txtwt);
        v2_user_audit_topic_master = getIntent().getParcelableExtra("uatm");
        v2UserAuditMaster = getIntent().getParcelableExtra("uam");
        userAuditID = v2_user_audit_topic_master.getUser_audit_id();
        topicID = v2_user_audit_topic_master.getTopic_id();
        categoryID = v2_user_audit_topic_master.getCategory_id();
        audiee_server_id = v2UserAuditMaster.getAuditeeServerId();
        is_cros_audit = v2UserAuditMaster.getIs_cross_audit();
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows built, so scrolling back does not rebind them.
        rView.setItemViewCacheSize(20);
        rView.setDrawingCacheEnabled(true);
        rView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        txtBaysRequired = (TextView) findViewById(R.id.txtBaysRequired);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        // Only the back button gets this listener, so onClick handles only that id.
        btnBackToTopic.setOnClickListener(this);
        new getSpToolsQuestionMasterList().execute();
    }

    @Override
    protected void onDestroy() {
        // The identity check makes sure an older instance being destroyed does not clear a view
        // that a newer instance has since registered.
        if (txtwt == findViewById(R.id.txtwt))
            txtwt = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnBackToTopic:
                finish();

                break;


        }
    }

    public void setAdapter() {

        // Each adapter gets its own FormulaGetter along with the auditee server id and cross-audit
        // flag taken from the audit master.
        v2AdapterSpToolsQuestionList = new V2AdapterSpToolsQuestionList(this, auditQuestionMasterList, db, new FormulaGetter(), audiee_server_id, is_cros_audit);
        rView.setAdapter(v2AdapterSpToolsQuestionList);
        if (v2AdapterSpToolsQuestionList != null)
            rView.setAdapter(v2AdapterSpToolsQuestionList);

    }

    public static void getWeightage(String weightage) {
        // The parse happens outside the try, so a null or non-numeric weightage throws to the
        // caller. Only failures in setText, such as txtwt being null after destroy, are caught and
        // printed. For "12.5", wt is 12.5, and it is passed to NumberFormator.getRoundOff for
        // display.
        double wt = Double.parseDouble(weightage);
        try {
            txtwt.setText(NumberFormator.getRoundOff(wt));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public class getSpToolsQuestionMasterList extends AsyncTask<Void, Void, Void> {
        V2UserSpToolsQuestionMaster spToolsQuestionMaster;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoadingPleaseWait(mContext);

        }

        @Override
        protected Void doInBackground(Void... params) {

            // Both queries use the ids captured in onCreate and run on the background thread.
            auditQuestionMasterList = V2_User_Audit_New_Question_MasterDB.getALlNewQuestionByTopicID(db, userAuditID, topicID, categoryID);
            record = V2_New_User_Default_Audit_MasterDB.getManpowerHomeScreenData(userAuditID, db);

            // Each question, in list order, goes through a fresh FormulaGetter with the flag set
            // to true before any row is bound. That keeps this per-question work off the main
            // thread.
            for (int i = 0; i < auditQuestionMasterList.size(); i++) {
                V2_User_Audit_New_Question_Master questionMaster = auditQuestionMasterList.get(i);

                 new FormulaGetter().getFormula(auditQuestionMasterList.get(i), db, true);

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();
            // String.valueOf turns the bay count into text whatever its type. This runs before the
            // list check, so the count shows even when no questions load.
            txtBaysRequired.setText(String.valueOf(record.getNo_of_bays()));
            if (auditQuestionMasterList != null) {
                if (auditQuestionMasterList.size() != 0)
                    setAdapter();

            }

        }
    }
}
