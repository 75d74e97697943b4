/*
 * Shows the questions of one user audit from the local database and lets the user submit the whole
 * audit once nothing is left pending. onCreate reads the audit, the user and the category flag
 * from the launching Intent and decides which of Save and Back are visible. It then starts
 * getUserAuditQuestionMasterList, which loads the questions in the background, attaches
 * observation rows to each, and hands the list to V2AdapterQuestionList. Save checks two pending
 * counts, one for questions and one for observations. Only when both are zero does it store the
 * score, write the "Y" flag and return to V2AuditListActivity.
 */
package com.zentedex.service.activities.v2audit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.V2AdapterQuestionList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditQuestionMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditQuestionObervationMapDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2CheckDirectory;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionObervationMap;
import com.zentedex.service.utlis.Const;
import com.zentedex.service.utlis.FieldDisabled;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

public class V2QuestionList extends DssBaseActivity implements View.OnClickListener {
    RecyclerView rvQuestionList;
    private RecyclerView.LayoutManager mLayoutManager;

    Button btnSave,btnBack;
    ArrayList<V2UserAuditQuestionMaster> auditQuestionMasterList;

    Context mContext;
    DBHelper db;
    UserMaster user;
    /**
     * True when the screen is opened in category mode. It decides which buttons show and is also
     * passed to the adapter.
     */
    boolean IsCategory = false;
    V2AdapterQuestionList v2adapterUserAuditQuestionList;
    private V2UserAuditMaster auditMaster;
    /**
     * Both values are copied from the audit in onCreate and are only used to build the adapter.
     */
    String audiee_server_id = "";
    String is_cros_audit = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        db = DBHelper.getInstance(mContext);

        // The "audit" extra is required, because its fields are read a few lines below without a
        // null check.
        auditMaster = getIntent().getParcelableExtra("audit");
        user = getIntent().getParcelableExtra("user");
        IsCategory =getIntent().getExtras().getBoolean("IsCategory");
        audiee_server_id=auditMaster.getAuditeeServerId();
        is_cros_audit=auditMaster.getIs_cross_audit();

        btnBack = (Button)findViewById(R.id.btnBack);
        btnSave = (Button)findViewById(R.id.btnSave);

        rvQuestionList = (RecyclerView)findViewById(R.id.rvQuestionList);
        rvQuestionList.setHasFixedSize(true);
        rvQuestionList.setItemViewCacheSize(20);
        rvQuestionList.setDrawingCacheEnabled(true);
        rvQuestionList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        mLayoutManager = new LinearLayoutManager(mContext);
        rvQuestionList.setLayoutManager(mLayoutManager);


        V2CheckDirectory checkDirectory = Const.checkDirectory();
        String service_process = checkDirectory.getSERVICE_PROCESS_ADHERENCE_AUDIT_ID();
        String legacy_asd = checkDirectory.getASD_SERVICE_PROCESS_ADHERENCE_AUDIT_ID();

        // In category mode the audit's Save stays hidden and gets no listener, and only Back is
        // offered; the question cards still save their answers (V2AdapterQuestionList).
        if(!IsCategory){
            // A completion flag of "Y" (compared ignoring case) means the audit was already
            // submitted, so only Back is shown. Any other value, including empty or null, shows
            // Save and hides Back.
            String auditComplit= V2UserAuditMasterDB.getAuditCompleteFlag(db,auditMaster.getUamId());
            if(!TextUtils.isEmpty(auditComplit) && auditComplit.equalsIgnoreCase("Y")){
                btnSave.setVisibility(View.GONE);
                btnBack.setVisibility(View.VISIBLE);
            }else {
                btnSave.setVisibility(View.VISIBLE);
                btnBack.setVisibility(View.GONE);
            }

            // The date-based check from FieldDisabled decides Save on its own. "Y" hides Save and
            // anything else shows it, even when the step above hid it. Back keeps whatever state
            // the step above gave it.
            String saveButton = FieldDisabled.compareComplitionDate(auditMaster.getUamId(),auditComplit,db);

            if(!TextUtils.isEmpty(saveButton) && saveButton.equalsIgnoreCase("Y")){
                btnSave.setVisibility(View.GONE);
            }else {
                btnSave.setVisibility(View.VISIBLE);
            }
            // The Save listener is attached only outside category mode, so onClick's Save branch
            // can only run here.
            btnSave.setOnClickListener(this);
        } else {
            btnSave.setVisibility(View.GONE);
            btnBack.setVisibility(View.VISIBLE);
        }

        // Back just closes this screen and returns to the activity that started it.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter is attached only in onPostExecute, so the list stays empty until the
        // background load ends.
        new getUserAuditQuestionMasterList().execute();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnSave:

                // The question table's pending count for this audit is checked first. Any nonzero
                // value stops the submit and shows the warning.
                int questionCount= V2UserAuditQuestionMasterDB.getSumbitAuditCount(auditMaster.getUamId(),db);

                if(questionCount>0){
                    showWarningMessage();
                }else {
                    // The observation table is only consulted once no question is pending. The
                    // submit runs only when both counts are zero.
                    int observationCoun=V2UserAuditQuestionObervationMapDB.getSumbitAuditCount(auditMaster.getUamId(),db);
                    if (observationCoun != 0) {
                        showWarningMessage();
                    }else {
                        sumbitAllAudit();//submit all audit
                    }
                }

                break;

        }

    }
    /**
     * Reads the audit's score for flag "Y" from the database and stores it on auditMaster before
     * the flag update. This means the update writes the score and the flag together. A zero result
     * from updateUserAuditFlag shows no dialog and leaves the user on this screen.
     */
    private  void sumbitAllAudit() {
        String score=V2UserAuditMasterDB.getSubmitAuditScore(db,auditMaster.getUamId(),"Y");
        auditMaster.setScore(score);
        int i = V2UserAuditMasterDB.updateUserAuditFlag(db, auditMaster, "Y");

        // The isFinishing check avoids showing a dialog on an activity that is closing, since
        // Android refuses to attach windows to it.
        if (i != 0 && !((Activity) mContext).isFinishing()) {

            new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Audit Submitted Successfully")
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();

                            // With FLAG_ACTIVITY_CLEAR_TOP, if V2AuditListActivity is already in
                            // the task, the activities above it are closed, including this one.
                            // The audit is sent under the key "auditMaster".
                            Intent i = new Intent(V2QuestionList.this, V2AuditListActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.putExtra("auditMaster",auditMaster);
                            startActivity(i);
                        }
                    })
                    .show();

        }

    }
    /**
     * Shared by both failed Save checks. Dismissing the dialog leaves the user on the question
     * list to keep answering.
     */
    public void showWarningMessage() {


        if (!((Activity) mContext).isFinishing()) {

            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Please answer all the questions")
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    })
                    .show();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_question_list;
    }

    /**
     * Fills the activity field auditQuestionMasterList on a background thread. onPostExecute then
     * reads the same field on the main thread to build the adapter.
     */
    public class getUserAuditQuestionMasterList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading indicator started here is stopped in onPostExecute, whatever the query
            // returned.
            IOUtils.startLoadingPleaseWait(mContext);

        }

        @Override
        protected Void doInBackground(Void... voids) {

            auditQuestionMasterList = V2UserAuditQuestionMasterDB.getAllV2UserAuditQuestionMasterByUserAuditId(db, auditMaster.getUamId());

            if (auditQuestionMasterList != null ) {
                if (auditQuestionMasterList.size() != 0) {

                    for (int i = 0; i < auditQuestionMasterList.size(); i++) {

                        // getHasObservation() is called with no null check, so each question needs
                        // a non-null value. Questions marked "Y" get their observation rows for
                        // this question and audit, while all others get null.
                        if (auditQuestionMasterList.get(i).getHasObservation().equalsIgnoreCase("Y")) {

                            ArrayList<V2UserAuditQuestionObervationMap> observationMapList =
                                    V2UserAuditQuestionObervationMapDB.getAllObservationsByQuestion(db,
                                            auditQuestionMasterList.get(i).getqId(),
                                            auditMaster.getUamId());

                            auditQuestionMasterList.get(i).setObservationList(observationMapList);

                        } else {
                            auditQuestionMasterList.get(i).setObservationList(null);
                        }

                        System.out.println("Get Observation List ----------->" + auditQuestionMasterList);

                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();
            // A null or empty result leaves the RecyclerView without an adapter, so the screen
            // stays blank with the indicator already gone.
            if (auditQuestionMasterList != null) {
                if (auditQuestionMasterList.size() != 0) {
                    setAdapter();
                }
            }
        }
    }

    public void setAdapter() {

        // A new adapter is built from the loaded list together with the database handle, category
        // flag, auditee id and cross-audit flag.
        v2adapterUserAuditQuestionList = new V2AdapterQuestionList(this, auditQuestionMasterList,db, IsCategory,audiee_server_id,is_cros_audit);
        rvQuestionList.setAdapter(v2adapterUserAuditQuestionList);

        if (v2adapterUserAuditQuestionList != null) {

            rvQuestionList.setAdapter(v2adapterUserAuditQuestionList);
        }

    }



}
