/*
 * Shows one audit's categories under a header with dealer details, audit date, total score and
 * adherence percentage, and lets an open audit be submitted. onCreate takes the AuditMaster and
 * UserAuditMaster from the intent, adds up two stored score records for the header and starts a
 * background load of the categories. That load's onPostExecute installs the adapter and a tap
 * handler, which sends top-level rows to a manpower, sub-category or topic screen. onResume adds
 * up the scores again and redraws the rows, so changes made on those screens show when the user
 * comes back.
 */
package com.zentedex.service.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.adapters.AdapterUserAuditCategoryMapList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditCategoryMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.RecyclerItemClickListener;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class AuditCategoryList extends DssBaseActivity {

    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000L;
    protected static final String LAST_UPDATED_TIME_STRING_KEY = "last-updated-time-string-key";
    protected static final String LOCATION_KEY = "location-key";
    protected static final String REQUESTING_LOCATION_UPDATES_KEY = "requesting-location-updates-key";
    private static final String TAG = "Dss";
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000L;
    AdapterUserAuditCategoryMapList adapterAuditCategoryList;
    Context mContext;
    protected Location mCurrentLocation;
    RecyclerView rView;
    /**
     * Filled by getAuditCategoryList on a background thread, then read by setAdapter and by the
     * tap handler, which indexes it by the tapped adapter position.
     */
    ArrayList<UserAuditCategoryMap> catList;
    DBHelper db;
    TextView dealrCode;
    @BindView(R.id.txtTotalScore)
    TextView txtTotalScore;
    @BindView(R.id.txtAdherence)
    TextView txtAdherence;
    @BindView(R.id.lblDealerName)
    TextView txtDealerName;
    @BindView(R.id.lblAddress)
    TextView txtAddress;
    @BindView(R.id.lblDate)
    TextView txtDate;

    String auditID = "";
    UserMaster userMaster;

    String catServerID = "";
    UserAuditMaster userAuditMaster;
    /**
     * Taken from the "audit" extra only to be passed on: to AuditSubCategoryList on a category
     * tap, and back to AuditListActivity as "auditMaster" after submission.
     */
    AuditMaster auditMaster;

    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_audit_category_list_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        db = DBHelper.getInstance(mContext);
        dealrCode = findViewById(R.id.txtDealerCode);

        auditMaster = getIntent().getParcelableExtra("audit");
        // Its getID() keys every score, flag and category query in this class, so a missing
        // "userAuditMaster" extra makes the lookup below throw NullPointerException.
        userAuditMaster = getIntent().getParcelableExtra("userAuditMaster");

        userMaster = UserMasterDB.getUserByAuditeeID(db,userAuditMaster.getAuditeeServerID());
        // The header views are looked up directly here, before the score code below writes to
        // them.
        txtDealerName = findViewById(R.id.lblDealerName);
        txtAddress = findViewById(R.id.lblAddress);
        txtDate = findViewById(R.id.lblDate);
        txtTotalScore = findViewById(R.id.txtTotalScore);
        txtAdherence = findViewById(R.id.txtAdherence);
        // Score and weightage start at zero, and each stored record adds to them only when it is
        // non-null and the field is non-empty. For example, summary 30 of 40 plus option 15 of 20
        // gives score 45 over weightage 60. Double.parseDouble throws on non-numeric text, and
        // these lines sit outside the try below.
        double score = 0;
        double weightage=0;

        SavedAudit summaryScoreObj = UserAuditMasterDB.getSummaryScore(db, userAuditMaster.getID());
        if (summaryScoreObj != null){
            if (!TextUtils.isEmpty(summaryScoreObj.getWeightage())){
                weightage += Double.parseDouble(summaryScoreObj.getWeightage());
            }
            if (!TextUtils.isEmpty(summaryScoreObj.getAuditedScore())) {
                score += Double.parseDouble(summaryScoreObj.getAuditedScore());
            }
        }
        SavedAudit optionScoreObj = UserAuditMasterDB.getOptionScore(db, userAuditMaster.getID());
        if (optionScoreObj != null){
            if (!TextUtils.isEmpty(optionScoreObj.getWeightage())){
                weightage += Double.parseDouble(optionScoreObj.getWeightage());
            }
            if (!TextUtils.isEmpty(optionScoreObj.getAuditedScore())){
                score += Double.parseDouble(optionScoreObj.getAuditedScore());
            }
        }

        // If formatting throws, both fields show "0". With score 45 and weightage 60 they show
        // "45" and "75".
        try {
            txtTotalScore.setText(getRoundOff(score));
            txtAdherence.setText(getAdherence(score, weightage));
        }catch (Exception e)
        {
            e.printStackTrace();
            txtTotalScore.setText("0");
            txtAdherence.setText("0");
        }

        // The audit's start date is shown in the app's standard date format.
        txtDate.setText(DateTimeUtil.getStandardAppFormat(userAuditMaster.getAuditedStartDate()));

        // When the auditee lookup gives null, the dealer name and address keep their layout text.
        if (userMaster != null) {
            // WordUtils.capitalize upper-cases the first letter of each word, so name "north
            // depot" and code "D01" show as "North Depot(D01)".
            txtDealerName.setText( WordUtils.capitalize(userMaster.getFirst_name()) + "(" + userMaster.getCode() + ")");
            txtAddress.setText(userMaster.getAddress1());
        }

        rView = findViewById(R.id.my_recycler_view);
        // Lets RecyclerView skip measuring itself again when the adapter's contents change.
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        // Runs off the UI thread. Until it finishes, the list has no adapter and shows nothing.
        new AuditCategoryList.getAuditCategoryList().execute();

        // An open audit is submitted here once every question is answered.
        View btnSubmitAudit = findViewById(R.id.btnSubmitAudit);
        // The literal is the receiver, so a null flag also counts as not complete and the button
        // is shown. When the flag is "Y" in any case, the layout's own visibility stands.
        if (!"Y".equalsIgnoreCase(UserAuditMasterDB.getAuditCompleteFlag(db, userAuditMaster.getID()))) {
            btnSubmitAudit.setVisibility(View.VISIBLE);
            btnSubmitAudit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A zero count submits. Any other count shows the "Please answer all the
                    // questions" warning and leaves the audit open.
                    if (UserAuditQuestionTopicMapDB.getSumbitAuditCount(userAuditMaster.getID(), db) == 0) {
                        sumbitAllAudit();
                    } else {
                        showWarningMessage();
                    }
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Also runs right after onCreate, so on first launch the header scores are computed twice. On
     * later returns from category screens it picks up answers saved there. The category list is
     * not queried again: notifyDataSetChanged only rebinds the current rows, and it is skipped
     * while the background load has not yet set the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();

        double score = 0;
        double weightage=0;

        SavedAudit summaryScoreObj = UserAuditMasterDB.getSummaryScore(db, userAuditMaster.getID());
        if (summaryScoreObj != null){
            if (!TextUtils.isEmpty(summaryScoreObj.getWeightage())){
                weightage += Double.parseDouble(summaryScoreObj.getWeightage());
            }
            if (!TextUtils.isEmpty(summaryScoreObj.getAuditedScore())) {
                score += Double.parseDouble(summaryScoreObj.getAuditedScore());
            }
        }
        SavedAudit optionScoreObj = UserAuditMasterDB.getOptionScore(db, userAuditMaster.getID());
        if (optionScoreObj != null){
            if (!TextUtils.isEmpty(optionScoreObj.getWeightage())){
                weightage += Double.parseDouble(optionScoreObj.getWeightage());
            }
            if (!TextUtils.isEmpty(optionScoreObj.getAuditedScore())){
                score += Double.parseDouble(optionScoreObj.getAuditedScore());
            }
        }

        try {
            txtTotalScore.setText(getRoundOff(score));
            txtAdherence.setText(getAdherence(score, weightage));
        }catch (Exception e)
        {
            e.printStackTrace();
            txtTotalScore.setText("0");
            txtAdherence.setText("0");
        }

        if (adapterAuditCategoryList != null)
            adapterAuditCategoryList.notifyDataSetChanged();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Sets the complete flag to "Y" for this audit. A zero result from the update shows no message
     * and stays on this screen. On a non-zero result, the dialog's OK opens AuditListActivity with
     * CLEAR_TOP, so screens stacked above an existing instance of it in the task are closed.
     */
    private void sumbitAllAudit() {

        long response = UserAuditMasterDB.updateUserAuditFlag(db, userAuditMaster.getID(), "Y");


        if (response != 0) {
            // Showing a dialog on an activity that is finishing would fail for lack of a valid
            // window, so it is skipped then.
            if (!((Activity) mContext).isFinishing()) {

                new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Audit Submitted Successfully")
                        .setConfirmText("OK")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                Intent intent = new Intent(AuditCategoryList.this, AuditListActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("auditMaster", auditMaster);
                                startActivity(intent);
                            }
                        })
                        .show();
            }
        }
    }

    private void showAuditDialog(String result) {

        if (!((Activity) mContext).isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("Audit Status");
            builder.setMessage(result);
            builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Shown when the submit check finds a non-zero count. Its OK button only dismisses it.
     */
    public void showWarningMessage() {
        if (!((Activity) mContext).isFinishing()) {
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Please answer all the questions")
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    })
                    .show();
        }
    }

    /**
     * Same warning dialog, with the caller's text as its title.
     */
    public void showWarningMessage(String result) {
        if (!((Activity) mContext).isFinishing()) {
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(result)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    })
                    .show();
        }
    }


    /**
     * doInBackground runs the category query. onPostExecute runs on the UI thread; for a null or
     * empty result it installs no adapter and shows no message, so the list stays blank.
     */
    public class getAuditCategoryList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            catList = UserAuditCategoryMapDB.getAllUserAuditCategories(db, userAuditMaster.getID());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (catList != null && catList.size() != 0) {
                setAdapter();
            }

        }
    }

    /**
     * Reached from the load task's onPostExecute on the UI thread, after catList has been filled.
     */
    public void setAdapter() {
        adapterAuditCategoryList = new AdapterUserAuditCategoryMapList(mContext, catList,db);
        if (adapterAuditCategoryList != null) {
            rView.setAdapter(adapterAuditCategoryList);
            rView.addOnItemTouchListener(
                    new RecyclerItemClickListener(mContext, rView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int aPosition) {


                            UserAuditCategoryMap obj = catList.get(aPosition);
                            // Only top-level rows (parent ID "0") react to taps, and other rows do
                            // nothing here. A null parent ID throws NullPointerException.
                            if (obj.getCategoryParentID().equalsIgnoreCase("0")) {

                                /*
                                 * check if a category is manpower audit or other*/
                                if (!TextUtils.isEmpty(obj.getIsManpowerAudit()) && obj.getIsManpowerAudit().equalsIgnoreCase("Y")) {
                                    startActivity(new Intent(AuditCategoryList.this, AuditManpowerHomeScreen.class)
                                            .putExtra("uacm", obj)
                                            .putExtra("uam", userAuditMaster)
                                            .putExtra("user", userMaster));
                                } else {
                                    // A non-zero result for this category's server ID, the audit
                                    // and the row's status opens the sub-category list; zero opens
                                    // the topic list directly. The sub-category screen gets the
                                    // audit under "audit" and "userAuditMaster", while the
                                    // manpower and topic screens get it under "uam". Any key
                                    // changes here must match the receiving screens.
                                    int result = UserAuditCategoryMapDB.isChildCategoryExists(obj.getCategoryServerID(), userAuditMaster.getID(), obj.getStatus(), db);

                                    if (result != 0) {
                                        startActivity(new Intent(AuditCategoryList.this, AuditSubCategoryList.class)
                                                .putExtra("audit", auditMaster)
                                                .putExtra("userAuditMaster", userAuditMaster)
                                                .putExtra("uacm", obj)
                                                .putExtra("user", userMaster));
                                    } else {
                                        startActivity(new Intent(AuditCategoryList.this, TopicListActivityNew.class)
                                                .putExtra("uacm", obj)
                                                .putExtra("uam", userAuditMaster)
                                                .putExtra("user", userMaster));
                                    }
                                }
                            }
                        }
                            @Override
                            public void onItemLongClick (View view,int position){
                            }
                        })

                    );

        }
    }

    /**
     * Score over weightage as a percentage with two decimals. For 45 and 60: 0.75 × 100 × 100 =
     * 7500, rounded to 7500, divided by 100.0 gives 75.0, formatted as "75". When both are zero
     * the division gives NaN, Math.round returns 0, and the result is "0".
     */
    public String getAdherence(double score, double weightage) {
        return formatNum(Math.round((score
                / weightage) * 100.0 * 100) / 100.0);
    }

    /**
     * Rounds to two decimals by scaling: 12.3456 × 100 = 1234.56, rounded to 1235, then divided by
     * 100.0 gives 12.35.
     */
    public String getRoundOff(double score) {
        return formatNum(Math.round(score * 100) / 100.0);
    }

    /**
     * Whole values print with no decimal part (75.0 gives "75"); others print in Double.toString
     * form (12.35 gives "12.35").
     */
    public static String formatNum(double d) {
        long l = (long) d;
        if (d == l)
            return String.format("%d", l);
        else
            return String.format("%s", d);
    }
}
