/*
 * Lists the questions of one audit category. onCreate reads the category map "uacm" and the audit
 * master "uam" from the intent, takes the audit id, category id, auditee server id and cross-audit
 * flag, and starts getOperationQuestionMasterList. That task loads the category's questions and
 * runs FormulaGetter.getFormula on each before setAdapter shows them. The static txtwt with
 * getWeightage lets code holding no activity reference show a rounded weightage on screen. The
 * back button only closes the screen.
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
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterOperationQuestionList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2Service.newauditsystemmodel.V2UserOperationQuestionMaster;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.utlis.FormulaGetter;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

public class V2OperationAuditQuestionActivity extends DssBaseActivity implements View.OnClickListener {
    private static final String TAG = "";
    Toolbar toolbar;
    TextView txtTopic;
    Button btnBack;
    DBHelper db;
    UserMaster userMaster;
    V2UserAuditMaster v2UserAuditMaster;
    RecyclerView rView;
    Context mContext;
    V2AdapterOperationQuestionList v2AdapterOperationQuestionList;
    private RecyclerView.LayoutManager mLayoutManager;
    V2_User_Audit_Category_Map v2_user_audit_category_map;
    ArrayList<V2_User_Audit_New_Question_Master> auditQuestionMasterList;
    String userAuditID = "";
    String topicID = "";
    String categoryID = "";
    /**
     * Both come from the audit master in onCreate and are passed on to the adapter.
     */
    String audiee_server_id = "";
    String is_cros_audit = "";
    /**
     * Static so the static getWeightage can reach it. It refers to the view of the most recently
     * created instance, until that instance is destroyed.
     */
    static TextView txtwt;

    @Override
    protected void onDestroy() {
        // Cleared only when it still points at this instance's view, so destroying an older
        // instance leaves a newer instance's view in place.
        if (txtwt == findViewById(R.id.txtwt)) {
            txtwt = null;
        }
        super.onDestroy();
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_operation_question_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        db = DBHelper.getInstance(mContext);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTopic = (TextView) findViewById(R.id.txtTopic);
        btnBack = (Button) findViewById(R.id.btnBack);
        txtwt = (TextView) findViewById(R.id.txtwt);


        /*
        * Getting the Parcel Objects
        * */
        v2_user_audit_category_map = getIntent().getParcelableExtra("uacm");
        // The intent must carry both parcels; a missing one makes the getter calls below throw a
        // NullPointerException.
        v2UserAuditMaster = getIntent().getParcelableExtra("uam");
        userAuditID = v2_user_audit_category_map.getUser_audit_id();
        categoryID = v2_user_audit_category_map.getCategory_id();
        audiee_server_id = v2UserAuditMaster.getAuditeeServerId();
        is_cros_audit = v2UserAuditMaster.getIs_cross_audit();
        btnBack = (Button) findViewById(R.id.btnBack);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);


        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        btnBack.setOnClickListener(this);
        new getOperationQuestionMasterList().execute();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    public void setAdapter() {
        // Each adapter gets its own FormulaGetter, along with the auditee id and cross-audit flag.
        v2AdapterOperationQuestionList = new V2AdapterOperationQuestionList(V2OperationAuditQuestionActivity.this, auditQuestionMasterList, db, new FormulaGetter(), audiee_server_id, is_cros_audit);
        rView.setAdapter(v2AdapterOperationQuestionList);
        if (v2AdapterOperationQuestionList != null) {
            rView.setAdapter(v2AdapterOperationQuestionList);
        }
    }

    /**
     * Parses val as a double, rounds it with NumberFormator.getRoundOff and shows it in txtwt. A
     * non-numeric val throws NumberFormatException, and the call needs a live instance, since
     * txtwt is null before the first onCreate and after the instance it came from is destroyed.
     */
    public static void getWeightage(String val) {
        double value = Double.parseDouble(val);
        String finalValue = NumberFormator.getRoundOff(value);
        txtwt.setText(finalValue);

    }

    public class getOperationQuestionMasterList extends AsyncTask<Void, Void, Void> {
        V2UserOperationQuestionMaster operationQuestionMaster;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading indicator started here is stopped in onPostExecute.
            IOUtils.startLoadingPleaseWait(mContext);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            auditQuestionMasterList = new ArrayList<>();
            auditQuestionMasterList = V2_User_Audit_New_Question_MasterDB.getALlNewQuestionByCateoryID(db, userAuditID, categoryID);
            // Runs getFormula on each loaded question with the flag true, on the background
            // thread, before any card is bound.
            for (int index = 0; index < auditQuestionMasterList.size(); index++) {
                V2_User_Audit_New_Question_Master m = auditQuestionMasterList.get(index);
                FormulaGetter formulaGetter = new FormulaGetter();
                formulaGetter.getFormula(m, db, true);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();
            // The adapter is set only when questions exist; an empty or null result leaves the
            // list without an adapter.
            if ((auditQuestionMasterList != null) && (auditQuestionMasterList.size() != 0)) {
                setAdapter();
            }
        }
    }
}
