/*
 * Shows the manpower section of an earlier audit and holds the scoring logic behind it. onCreate
 * fills the volume and score fields from the "average" Parcelable extra, works out the score
 * percentage, and asks the web service for the job-role rows; the response listener binds them to
 * the RecyclerView. A second, local path (getJobRoleData → loadJobData) builds one ManpowerJob per
 * job role from local database tables. It derives each role's required headcount from the daily
 * and monthly volumes shown on screen, then an availability score and a dealer score from employee
 * parameter, training and experience weightages. onClick writes a summary row and per-role detail
 * rows to the local database; the local path needs userAuditMaster set before it runs.
 */
package com.zentedex.service.online.activites;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.adapters.AdapterManpowerList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.service.ManpowerAuditDetailsDB;
import com.zentedex.service.database.helpers.service.ManpowerAuditSummaryDB;
import com.zentedex.service.database.helpers.service.UserAuditJobRoleAvailDB;
import com.zentedex.service.database.helpers.service.UserAuditJobRoleParamDB;
import com.zentedex.service.database.helpers.service.UserAuditManPowerJobRoleTrainingMapDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerEmpParamMapDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerEmpTrainingMapDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerJobRoleExperienceMapDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerJobRoleMasterDB;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.service.ManpowerAuditDetails;
import com.zentedex.service.modal.service.ManpowerAuditSummary;
import com.zentedex.service.modal.service.ManpowerJob;
import com.zentedex.service.modal.service.UserAuditManpowerJobRoleMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.online.adapters.AdapterManpowerListOnline;
import com.zentedex.service.online.modal.AverageIncomeValuesOnline;
import com.zentedex.service.online.modal.ManpowerJobOnline;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that renders a read-only manpower audit; the on-screen volume TextViews also serve as
 * inputs to the service-volume getters further down.
 */
public class PreviousAuditManpowerJobList extends DssBaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.my_recycler_view)
    RecyclerView rView;

    @BindView(R.id.etServiceVolume)
    TextView etServiceVolume;

    @BindView(R.id.etDailyService)
    TextView etDailyService;

    @BindView(R.id.etPDIVolumne)
    TextView etPDIVolume;

    @BindView(R.id.etDailyPDI)
    TextView etDailyPDI;

    @BindView(R.id.txtDealerScore)
    TextView txtDealerScore;

    @BindView(R.id.txtMaxScore)
    TextView txtTotalScore;

    @BindView(R.id.etAsd)
    TextView etAsd;

    @BindView(R.id.txtTotalAvailale)
    TextView txtTotalAvailale;

    /**
     * Looked up by id rather than bound, and hidden in onCreate, so the save path in onClick runs
     * only if something makes the button visible again.
     */
    Button btnSave;

    /**
     * Filled in role order by getJobRoleData; loadJobData and several score methods read earlier
     * entries by fixed index (0, 1, 2, 3, 5, 8), so those positions must already hold the expected
     * roles.
     */
    ArrayList<ManpowerJob> manpowerJobList = new ArrayList<>();

    RecyclerView.LayoutManager mLayoutManager;
    AdapterManpowerList adapterManpowerList = null;

    DBHelper dbHelper;
    Context mContext;

    /**
     * Not read or written by any method shown here.
     */
    double totalNoAvailable = 0;

    /**
     * Seeded from the intent in onCreate; getJobRoleData adds every loaded role's dealer and max
     * score onto these same values instead of resetting them.
     */
    double totalDealerScore = 0;
    double totalMaxScore = 0;

    /**
     * Used by every local database lookup in this class and is not assigned in onCreate, so it
     * must be set before the local scoring or save path runs.
     */
    UserAuditMaster userAuditMaster;

    /**
     * Fixed per-position availability counts, read only by the fallback branches of the floor
     * supervisor, warranty, expert, final inspector, spare part and PDI supervisor score methods
     * at indexes 0, 5 and 8.
     */
    String[] actualNumberAvailable = {"2", "1", "0", "1", "0", "0", "0",
            "0", "0", "0", "0", "0", "0", "0"};

    /**
     * Replaced wholesale by the database query in getJobRoleData; its order sets the order of
     * manpowerJobList.
     */
    ArrayList<UserAuditManpowerJobRoleMaster> userAuditJobRoleList = new ArrayList<>();

    /**
     * Parcelable passed in by the caller under the key "average"; it drives both the header values
     * and the user_audit_id of the network request.
     */
    AverageIncomeValuesOnline averageIncomeValues;

    @Override
    protected int getLayoutResourceId() {
        // Layout id the base activity inflates; it must contain every view id bound below, or bind
        // or findViewById fails.
        return R.layout.activity_manpower_list1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come after super.onCreate so the bound fields resolve against the inflated
        // layout; until then every @BindView field is null.
        ButterKnife.bind(this);

        mContext = this;
        dbHelper = DBHelper.getInstance(mContext);

        // Wiring the click listener makes onClick the only route into the save and update methods.
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
        btnSave.setVisibility(View.GONE);


        // Null when the extra is missing; then the header fields stay blank, the percentage is
        // skipped and no request is sent.
        averageIncomeValues = getIntent().getParcelableExtra("average");

        // Repeats the hide from above, so the button stays gone whatever happens between the two
        // calls.
        btnSave.setVisibility(View.GONE);

        if (averageIncomeValues != null) {

            // The getters return strings that are shown as-is; the service-volume getters later
            // parse these same TextViews, so they must hold numeric text.
            etServiceVolume.setText(averageIncomeValues.getMonthlyServiceVolume());
            etDailyService.setText(averageIncomeValues.getDailyService());
            etPDIVolume.setText(averageIncomeValues.getPdiVolume());
            etDailyPDI.setText(averageIncomeValues.getDailyPDI());
            txtDealerScore.setText(averageIncomeValues.getTotalScore());
            txtTotalScore.setText(averageIncomeValues.getWieghtage());
            etAsd.setText(averageIncomeValues.getNoOfAsd());
            // Double.parseDouble throws on null or non-numeric text, so both getters must return
            // plain numbers or onCreate fails here.
            totalDealerScore = Double.parseDouble(averageIncomeValues.getTotalScore());
            totalMaxScore = Double.parseDouble(averageIncomeValues.getWieghtage());
            // Rounds the percentage to two decimals: dealer 1 and max 3 give 33.333…, times 100 is
            // 3333.33, rounded to 3333, then divided by 100 at the next line to give 33.33.
            double perc = (Math.round((totalDealerScore * 100) / totalMaxScore * 100));
            perc = perc / 100;
            // formatNum drops a trailing ".0", so 45 of 60 shows as "75%" rather than "75.0%".
            txtTotalAvailale.setText(formatNum(perc) + "%");
        }
        // The list's size does not change with its content, which lets RecyclerView skip
        // re-measuring itself when items change.
        rView.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(mContext);
        // The layout manager must be set before an adapter is attached in the listener, or
        // RecyclerView shows nothing.
        rView.setLayoutManager(mLayoutManager);


        // The request is sent only when there is an audit to ask about; its result reaches the
        // screen asynchronously through listernerManpowerJobList.
        if (averageIncomeValues != null) {
            getManpowerJobList(averageIncomeValues);
        }

    }

    /**
     * Sends the user, business unit and audit IDs, with listernerManpowerJobList as the callback.
     * The loading indicator started here is stopped in that callback's success or failure, or
     * below if building the JSON fails.
     */
    public void getManpowerJobList(AverageIncomeValuesOnline averageIncomeValuesOnline) {
        // Every exit path must stop this indicator: the listener's success or failure, or the
        // JSONException catch below.
        IOUtils.startLoadingPleaseWait(mContext);
        JSONObject jsonObject = new JSONObject();
        try {
            // The user record is read twice from preferences; both ids come from the same stored
            // user.
            jsonObject.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            jsonObject.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            // Ties the response to the earlier audit passed in through the intent.
            jsonObject.put("user_audit_id", averageIncomeValuesOnline.getUserAuditID());

            // The request object is not kept; the only handle on the result is the listener passed
            // as the last argument.
            new HttpVolleyRequest(mContext, jsonObject, "https://audit-portal.example/dss_service/webservice/getManpowerAuditDetails", listernerManpowerJobList);

        } catch (JSONException e) {
            // Building the JSON failed before any request went out, so nothing will call the
            // listener and the indicator is stopped here.
            e.printStackTrace();
            IOUtils.stopLoading();
        }


    }

    /**
     * Receives the outcome of getManpowerJobList; the two-argument success method is the one that
     * handles the response.
     */
    MyListener listernerManpowerJobList = new MyListener() {
        @Override
        public void success(Object result, JSONObject jsonObject) throws JSONException {
            // Stopped before parsing, so a JSONException thrown below (for example a missing
            // "status" key) still leaves the indicator closed.
            IOUtils.stopLoading();
            if (result != null) {

                String strResult = result.toString();

                // Re-parses the result's string form rather than using the second argument.
                JSONObject jsonObject1 = new JSONObject(strResult);
                String statusMsg = jsonObject1.getString("status");
                // Matches "SUCCESS" in any letter case; any other status leaves the list unchanged
                // without a message.
                if (!TextUtils.isEmpty(statusMsg) && statusMsg.equalsIgnoreCase("SUCCESS")) {

                    // An empty or null parse result leaves whatever adapter was attached before in
                    // place.
                    ArrayList<ManpowerJobOnline> manpowerJobOnlines = JsonParserUtil.parseManpowerDetails(jsonObject1);
                    if (manpowerJobOnlines != null && manpowerJobOnlines.size() != 0) {

                        // A fresh adapter is built per response rather than updating an existing
                        // one; it shadows the offline adapter field of the same name.
                        AdapterManpowerListOnline adapterManpowerList = new AdapterManpowerListOnline(mContext, manpowerJobOnlines);
                        rView.setAdapter(adapterManpowerList);
                    }

                }

            }
        }

        // Kept empty to satisfy MyListener; the response is handled by the two-argument overload
        // above.
        @Override
        public void success(Object result) throws JSONException {

        }

        // A network failure clears the indicator and shows a short toast; the list keeps its
        // previous contents.
        @Override
        public void failure(Object result) {
            IOUtils.stopLoading();
            Toast.makeText(mContext, "Unable to load manpower details", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Builds one table row for a job role: the max score from four database sums, then a required
     * headcount and availability score picked by the trimmed, case-insensitive role name, then a
     * dealer score added on top. A name that matches none of the branches keeps service volume "0"
     * and never gets a score set here.
     */
    private ManpowerJob loadJobData(UserAuditManpowerJobRoleMaster manpowerJobRoleMaster, int index) {
        String serviceVolume = "0";
        String totalScore = "0";

        ManpowerJob manpowerJob = new ManpowerJob();
        // The server id doubles as both the row id and the job-role id; saveManpowerDetails later
        // uses getID as the role id.
        manpowerJob.setID(manpowerJobRoleMaster.getServerID());
        manpowerJob.setJobRoleID(manpowerJobRoleMaster.getServerID());
        manpowerJob.setParentJobRoleID(manpowerJobRoleMaster.getParentJobRoleID());
        // The count comes back as text and is parsed as a double in every scoring branch, so it
        // must be numeric.
        String actualNumberAvailable = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), manpowerJobRoleMaster.getServerID());

        manpowerJob.setActualNumberAvailable(String.valueOf(actualNumberAvailable));

        manpowerJob.setJobRole(manpowerJobRoleMaster.getJobRoleName());
        manpowerJob.setCriteria(manpowerJobRoleMaster.getDescription());

        //==============MAX SCORE===========================
        int goodScore = UserAuditJobRoleParamDB.getSumOfGoodScore(manpowerJobRoleMaster.getUserAuditID(), manpowerJobRoleMaster.getServerID(), dbHelper);
        System.out.println("goodScore = " + goodScore);
        // The max score is good-score sum plus training weightage sum plus two max weightages; for
        // example 20 + 10 + 5 + 5 stores "40".
        int weigtage1 = UserAuditManPowerJobRoleTrainingMapDB.getSumOfWeightage(manpowerJobRoleMaster.getUserAuditID(), manpowerJobRoleMaster.getServerID(), dbHelper);
        System.out.println("weigtage1 = " + weigtage1);
        int weigtage2 = UserAuditManpowerJobRoleExperienceMapDB.getMaxWeightage(manpowerJobRoleMaster.getUserAuditID(), manpowerJobRoleMaster.getServerID(), dbHelper);
        System.out.println("weigtage2 = " + weigtage2);
        int weigtage3 = UserAuditManpowerJobRoleMasterDB.getMaxWeightage(manpowerJobRoleMaster.getUserAuditID(), manpowerJobRoleMaster.getServerID(), dbHelper);
        System.out.println("weigtage3 = " + weigtage3);

        int sum = goodScore + weigtage1 + weigtage2 + weigtage3;
        manpowerJob.setMaxScore(String.valueOf(sum));
        System.out.println("Max Score --------->  "+manpowerJob.getMaxScore());

        //==================================================================

        if (manpowerJobRoleMaster.getJobRoleName().trim().equalsIgnoreCase("Works Manager")) {
            // A fixed volume of 1 means the score is the full availability score once at least one
            // person is available, and a share of it otherwise.
            serviceVolume = "1";
            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume)) {
                totalScore = getWorkManagerScore(Double.parseDouble(serviceVolume), Double.parseDouble(actualNumberAvailable), Double.parseDouble(manpowerJobRoleMaster.getMaxAvailablitiyScore()));
                manpowerJob.setScore(totalScore);
            } else {
                manpowerJob.setScore("0");
            }

        } else if (manpowerJobRoleMaster.getJobRoleName().trim().equalsIgnoreCase("Service Advisors")) {
            // Required advisors are daily service ÷ 20 rounded up, so 45 daily gives "3"; this
            // getter yields only numeric text.
            serviceVolume = getServiceAdvisorServiceVolume();
            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume)) {
                double serviceVolume1 = Double.parseDouble(serviceVolume);
                double actualAvailable = Double.parseDouble(actualNumberAvailable);
                double maxAvailablity = Double.parseDouble(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                totalScore = getServiceAdvisorScore(serviceVolume1, actualAvailable, maxAvailablity);
                manpowerJob.setScore(totalScore);
            } else {

                // When the parent id is "0" the role has no parent, so the count stays the role's
                // own.
                if (!manpowerJobRoleMaster.getParentJobRoleID().equalsIgnoreCase("0")) {
                    actualNumberAvailable = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), manpowerJobRoleMaster.getParentJobRoleID());
                }
                manpowerJob.setScore("0");
            }

        } else if (manpowerJobRoleMaster.getJobRoleName().trim().equalsIgnoreCase("Cust.Care.Exe")) {
            // Can return explanatory text instead of a number, which sends this role to the
            // non-numeric branches here and at the dealer-score step.
            serviceVolume = getCustomerCareServiceVolume();
            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume)) {

                double serviceVolume1 = Double.parseDouble(serviceVolume);
                double actualAvailable = Double.parseDouble(actualNumberAvailable);
                double maxAvailablity = Double.parseDouble(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                totalScore = getCustCareScore(serviceVolume1, actualAvailable, maxAvailablity, manpowerJobRoleMaster);
                manpowerJob.setScore(totalScore);
            } else {

                if (!manpowerJobRoleMaster.getParentJobRoleID().equalsIgnoreCase("0")) {
                    actualNumberAvailable = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), manpowerJobRoleMaster.getParentJobRoleID());
                }
                // Compares against the required headcount of the row at index 1, so that row must
                // already be in manpowerJobList; a non-numeric volume there makes parseDouble
                // throw.
                double totalSerVol = Double.parseDouble(manpowerJobList.get(1).getServiceVolume());
                if (Double.parseDouble(actualNumberAvailable) >= totalSerVol) {
                    manpowerJob.setScore(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                } else {
                    manpowerJob.setScore("0");

                }
            }
        } else if (manpowerJobRoleMaster.getJobRoleName().trim().equalsIgnoreCase("Floor Supervisors")) {
            // Below 20 daily services this returns text, and the comparison below uses the row at
            // index 0 as the reference headcount.
            serviceVolume = getFloorSupervisorServiceVolume();
            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume)) {

                double serviceVolume1 = Double.parseDouble(serviceVolume);
                double actualAvailable = Double.parseDouble(actualNumberAvailable);
                double maxAvailablity = Double.parseDouble(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                totalScore = getFloorSupervisor(serviceVolume1, actualAvailable, maxAvailablity);
                manpowerJob.setScore(totalScore);
            } else {
                if (!manpowerJobRoleMaster.getParentJobRoleID().equalsIgnoreCase("0")) {
                    actualNumberAvailable = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), manpowerJobRoleMaster.getParentJobRoleID());
                }

                // The parent's count meets or beats row 0's required number gives the full
                // availability score, otherwise zero.
                double totalSerVol = Double.parseDouble(manpowerJobList.get(0).getServiceVolume());
                if (Double.parseDouble(actualNumberAvailable) >= totalSerVol) {
                    manpowerJob.setScore(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                } else {
                    manpowerJob.setScore("0");
                }
            }


        } else if (manpowerJobRoleMaster.getJobRoleName().trim().equalsIgnoreCase("Warranty Supervisor")) {
            // Required warranty supervisors are one once daily service reaches 40; below that the
            // role is described as clubbed.
            serviceVolume = getWarrantySupervisorServiceVolume();
            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume)) {

                double serviceVolume1 = Double.parseDouble(serviceVolume);
                double actualAvailable = Double.parseDouble(actualNumberAvailable);
                double maxAvailablity = Double.parseDouble(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                totalScore = getWarrantyScore(serviceVolume1, actualAvailable, maxAvailablity);
                manpowerJob.setScore(totalScore);

            } else {

                if (!manpowerJobRoleMaster.getParentJobRoleID().equalsIgnoreCase("0")) {
                    actualNumberAvailable = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), manpowerJobRoleMaster.getParentJobRoleID());
                }
                // Same reference row as the floor supervisor branch: index 0 in manpowerJobList.
                double totalSerVol = Double.parseDouble(manpowerJobList.get(0).getServiceVolume());

                if (Double.parseDouble(actualNumberAvailable) >= totalSerVol) {
                    manpowerJob.setScore(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                } else {
                    manpowerJob.setScore("0");
                }
            }
        } else if (manpowerJobRoleMaster.getJobRoleName().trim().equalsIgnoreCase("PM Technicians")) {
            // PM technicians are daily service ÷ 5 rounded up, so 12 daily services give "3".
            serviceVolume = getPMServiceVolume();
            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume)) {

                double serviceVolume1 = Double.parseDouble(serviceVolume);
                double actualAvailable = Double.parseDouble(actualNumberAvailable);
                double maxAvailablity = Double.parseDouble(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                totalScore = getPMTechnicianScore(serviceVolume1, actualAvailable, maxAvailablity);
                manpowerJob.setScore(totalScore);

            } else {

                if (!manpowerJobRoleMaster.getParentJobRoleID().equalsIgnoreCase("0")) {
                    actualNumberAvailable = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), manpowerJobRoleMaster.getParentJobRoleID());
                }
                manpowerJob.setScore("0");
            }

        } else if (manpowerJobRoleMaster.getJobRoleName().trim().equalsIgnoreCase("Expert Technicians")) {
            // Below 20 daily services this returns text; otherwise daily ÷ 20 rounded up.
            serviceVolume = getExpertServiceVolume();
            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume)) {

                double serviceVolume1 = Double.parseDouble(serviceVolume);
                double actualAvailable = Double.parseDouble(actualNumberAvailable);
                double maxAvailablity = Double.parseDouble(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                totalScore = getExpertTechnicianScore(serviceVolume1, actualAvailable, maxAvailablity);
                manpowerJob.setScore(totalScore);
            } else {

                if (!manpowerJobRoleMaster.getParentJobRoleID().equalsIgnoreCase("0")) {
                    actualNumberAvailable = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), manpowerJobRoleMaster.getParentJobRoleID());
                }
                // Row 5 is the reference headcount for both the expert and the final inspector
                // fallback.
                double totalSerVol = Double.parseDouble(manpowerJobList.get(5).getServiceVolume());
                if (Double.parseDouble(actualNumberAvailable) >= totalSerVol) {
                    manpowerJob.setScore(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                } else {
                    manpowerJob.setScore("0");
                }
            }
        } else if (manpowerJobRoleMaster.getJobRoleName().trim().equalsIgnoreCase("Final Inspector")) {
            // The text cut-off here is 20 or less, one higher than the 19 used by most other
            // roles.
            serviceVolume = getFinalInspectorServiceVolume();
            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume)) {
                double serviceVolume1 = Double.parseDouble(serviceVolume);
                double actualAvailable = Double.parseDouble(actualNumberAvailable);
                double maxAvailablity = Double.parseDouble(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                totalScore = getFinalInspectorScore(serviceVolume1, actualAvailable, maxAvailablity);
                manpowerJob.setScore(totalScore);
            } else {

                if (!manpowerJobRoleMaster.getParentJobRoleID().equalsIgnoreCase("0")) {
                    actualNumberAvailable = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), manpowerJobRoleMaster.getParentJobRoleID());
                }
                double totalSerVol = Double.parseDouble(manpowerJobList.get(5).getServiceVolume());
                if (Double.parseDouble(actualNumberAvailable) >= totalSerVol) {
                    manpowerJob.setScore(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                } else {
                    manpowerJob.setScore("0");
                }
            }
        } else if (manpowerJobRoleMaster.getJobRoleName().trim().equalsIgnoreCase("Spares Manager/Incharge")) {
            // One spares manager is required whenever monthly service volume is above zero, else
            // "0".
            serviceVolume = getSpareManagerServiceVolume();
            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume)) {

                double serviceVolume1 = Double.parseDouble(serviceVolume);
                double actualAvailable = Double.parseDouble(actualNumberAvailable);
                double maxAvailablity = Double.parseDouble(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                totalScore = getSpareManagerScore(serviceVolume1, actualAvailable, maxAvailablity);
                manpowerJob.setScore(totalScore);

            } else {
                if (!manpowerJobRoleMaster.getParentJobRoleID().equalsIgnoreCase("0")) {
                    actualNumberAvailable = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), manpowerJobRoleMaster.getParentJobRoleID());
                }
                manpowerJob.setScore("0");
            }
        } else if (manpowerJobRoleMaster.getJobRoleName().trim().equalsIgnoreCase("Spare parts picker")) {
            // Below 20 daily services the picker is described as clubbed, and the fallback uses
            // row 8 as reference.
            serviceVolume = getSparePartsServiceVolume();
            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume)) {

                double serviceVolume1 = Double.parseDouble(serviceVolume);
                double actualAvailable = Double.parseDouble(actualNumberAvailable);
                double maxAvailablity = Double.parseDouble(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                totalScore = getSparePartScore(serviceVolume1, actualAvailable, maxAvailablity);
                manpowerJob.setScore(totalScore);

            } else {
                if (!manpowerJobRoleMaster.getParentJobRoleID().equalsIgnoreCase("0")) {
                    actualNumberAvailable = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), manpowerJobRoleMaster.getParentJobRoleID());
                }
                // Row 8 must already be present, so at least nine roles must load before this one.
                double totalSerVol = Double.parseDouble(manpowerJobList.get(8).getServiceVolume());
                if (Double.parseDouble(actualNumberAvailable) >= totalSerVol) {
                    manpowerJob.setScore(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                } else {
                    manpowerJob.setScore("0");
                }
            }

        } else if (manpowerJobRoleMaster.getJobRoleName().trim().equalsIgnoreCase("Washing Members")) {
            // Counts both service and PDI traffic: daily 30 + PDI 12 = 42, ÷ 20 = 2.1, rounded up
            // to "3".
            serviceVolume = getWashingMemberServiceVolume();
            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume)) {

                double serviceVolume1 = Double.parseDouble(serviceVolume);
                double actualAvailable = Double.parseDouble(actualNumberAvailable);
                double maxAvailablity = Double.parseDouble(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                totalScore = getWashingMemberScore(serviceVolume1, actualAvailable, maxAvailablity);
                manpowerJob.setScore(totalScore);

            } else {

                if (!manpowerJobRoleMaster.getParentJobRoleID().equalsIgnoreCase("0")) {
                    actualNumberAvailable = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), manpowerJobRoleMaster.getParentJobRoleID());
                }
                manpowerJob.setScore("0");
            }
        } else if (manpowerJobRoleMaster.getJobRoleName().trim().equalsIgnoreCase("PDI Supervisor")) {
            // Needs monthly PDI volume above zero; 15 or fewer daily PDIs yields text, more yields
            // "1".
            serviceVolume = getPDISupervisorVolume();
            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume)) {

                double serviceVolume1 = Double.parseDouble(serviceVolume);
                double actualAvailable = Double.parseDouble(actualNumberAvailable);
                double maxAvailablity = Double.parseDouble(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                totalScore = getPDISupervisorScore(serviceVolume1, actualAvailable, maxAvailablity);
                manpowerJob.setScore(totalScore);

            } else {

                if (!manpowerJobRoleMaster.getParentJobRoleID().equalsIgnoreCase("0")) {
                    actualNumberAvailable = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), manpowerJobRoleMaster.getParentJobRoleID());
                }

                // Like the floor supervisor, the reference headcount comes from row 0.
                double totalSerVol = Double.parseDouble(manpowerJobList.get(0).getServiceVolume());

                if (Double.parseDouble(actualNumberAvailable) >= totalSerVol) {
                    manpowerJob.setScore(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                } else {
                    manpowerJob.setScore("0");
                }
            }
        } else if (manpowerJobRoleMaster.getJobRoleName().trim().equalsIgnoreCase("PDI Technicians")) {
            // Required PDI technicians are daily PDI ÷ 20 rounded up; zero daily PDI gives "0".
            serviceVolume = getPDITechnicianServiceVolume();
            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume)) {

                double serviceVolume1 = Double.parseDouble(serviceVolume);
                double actualAvailable = Double.parseDouble(actualNumberAvailable);
                double maxAvailablity = Double.parseDouble(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                totalScore = getPDITechnicianScore(serviceVolume1, actualAvailable, maxAvailablity);
                manpowerJob.setScore(totalScore);

            } else {

                if (!manpowerJobRoleMaster.getParentJobRoleID().equalsIgnoreCase("0")) {
                    actualNumberAvailable = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), manpowerJobRoleMaster.getParentJobRoleID());
                }
                manpowerJob.setScore("0");
            }
        } else if (manpowerJobRoleMaster.getJobRoleName().trim().equalsIgnoreCase("Command Area Manager")) {
            // Fixed at 1, as for the works manager, so the numeric branch is the one taken.
            serviceVolume = "1";
            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume)) {
                double serviceVolume1 = Double.parseDouble(serviceVolume);
                double actualAvailable = Double.parseDouble(actualNumberAvailable);
                double maxAvailablity = Double.parseDouble(manpowerJobRoleMaster.getMaxAvailablitiyScore());
                totalScore = getPDICommandAreaManagerScore(serviceVolume1, actualAvailable, maxAvailablity);
                manpowerJob.setScore(totalScore);
            } else {
                if (!manpowerJobRoleMaster.getParentJobRoleID().equalsIgnoreCase("0")) {
                    actualNumberAvailable = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), manpowerJobRoleMaster.getParentJobRoleID());
                }
                manpowerJob.setScore("0");
            }
        }


        // Stored as-is, so the table shows either a headcount or the explanatory text from the
        // getter.
        manpowerJob.setServiceVolume(serviceVolume);
        // Dealer score is the employees' weightage total, and availTotal adds it to the
        // availability score to give the row's displayed total.
        double dealerScore = 0;
        double availTotal = 0;
        // A non-numeric service volume means the role is clubbed with its parent role
        if (!TextUtils.isEmpty(serviceVolume) && !StringUtils.isNumeric(serviceVolume)) {
            // The parent role's employees are scored with this role's parameters; the divisor of 1
            // adds that total unchanged to the availability score.
            dealerScore = Double.parseDouble(getDealerScore1(manpowerJobRoleMaster));
            availTotal = Double.parseDouble(manpowerJob.getScore()) + (dealerScore / Double.parseDouble("1"));
        } else {
            // The role's score may never have been set (unmatched name), so the ternary below
            // falls back to 0 instead of parsing it.
            double serVol = Double.parseDouble(serviceVolume);
            double actualAvailable = Double.parseDouble(actualNumberAvailable);
            dealerScore = Double.parseDouble(getDealerScore(manpowerJobRoleMaster,serVol, actualAvailable));
            // The weightage total is spread over the required headcount: dealer 24 over volume 3
            // is 8, plus an availability score of 6.666… gives about 14.67.
            availTotal = (dealerScore / serVol) + ((!TextUtils.isEmpty(manpowerJob.getScore()) && StringUtils.isNumeric(manpowerJob.getScore())) ? Double.parseDouble(manpowerJob.getScore()) : 0);
        }

        // A volume of 0 makes the division above yield Infinity, or NaN when the dealer total is
        // also 0; such rows record a dealer score of "0".
        if (Double.isNaN(availTotal) || Double.isInfinite(availTotal)) {
            manpowerJob.setDealerScore("0");
        } else {
            manpowerJob.setDealerScore(formatNum(availTotal));
        }
        return manpowerJob;

    }

    /**
     * Sums, over the chosen employees, each employee's parameter matrix scores, training
     * weightages and experience weightages for this role. The running sub-totals are declared
     * outside the employee loop, so the final figure covers all employees: totals of 10 then 12
     * end at 22.
     */
    public String getDealerScore(UserAuditManpowerJobRoleMaster manpowerJobRoleMaster,double serviceVolume, double actualAvailable) {
        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< ParameterIDList >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // Parameter, training and experience id lists are fetched once per role and reused for
        // every employee.
        ArrayList<String> parameterIds = UserAuditJobRoleParamDB.getAllParameterIDs(dbHelper, manpowerJobRoleMaster.getServerID(), userAuditMaster.getID());
        if (parameterIds != null && parameterIds.size() != 0) {
            System.out.println(" Total Parameter IDs - " + parameterIds.size());
        }

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< TrainingIDList >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        ArrayList<String> trainingIdList = UserAuditManPowerJobRoleTrainingMapDB.getAllTrainingIDs(dbHelper, manpowerJobRoleMaster.getServerID(), userAuditMaster.getID());
        if (trainingIdList != null && trainingIdList.size() != 0) {
            System.out.println(" Total Training IDs - " + trainingIdList.size());

        }

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< ExperienceID >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        ArrayList<String> onlineExperienceId = UserAuditManpowerJobRoleExperienceMapDB.getAllExperienceIDs(dbHelper, manpowerJobRoleMaster.getServerID(), userAuditMaster.getID());
        if (onlineExperienceId != null && onlineExperienceId.size() != 0) {
            System.out.println(" Total Experience IDs - " + onlineExperienceId);

        }

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< EmployeeIDs >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        ArrayList<String> employeeIds = new ArrayList<>();
        // When more people are available than the volume requires, employees come from
        // getEmpolyeeID; otherwise from getAllEmpolyeeIDs.
        if(actualAvailable > serviceVolume) {
            employeeIds = UserAuditJobRoleAvailDB.getEmpolyeeID(dbHelper, manpowerJobRoleMaster.getServerID(), userAuditMaster.getID());
        }else{
            employeeIds = UserAuditJobRoleAvailDB.getAllEmpolyeeIDs(dbHelper, manpowerJobRoleMaster.getServerID(), userAuditMaster.getID());
        }
        // Stays 0 when no employees are returned, so the caller's availTotal gets only the
        // availability score.
        double totalTotal =0;
        if (employeeIds != null && employeeIds.size() != 0) {
            System.out.println(" Total Employee IDs - " + employeeIds);
            // Outside the per-employee loop on purpose: each employee's amounts add to the
            // previous ones.
            double parameterTotal = 0;
            double trainingTotal = 0;
            double experienceTotal = 0;

            for (int i = 0; i < employeeIds.size(); i++) {
                String emID = employeeIds.get(i);
                System.out.println("EMPLOYEE ID  = " + employeeIds.get(i));
                System.out.println("====================Employee Parameter ======================");

                if (parameterIds != null && parameterIds.size() != 0) {
                    for (String paramtrId : parameterIds) {
                        // Returns a column name, which selects which score column of the role's
                        // parameter matrix to read on the next call.
                        String colName = UserAuditManpowerEmpParamMapDB.getEmployeeParamterScore(userAuditMaster.getID(), emID, paramtrId, dbHelper);
                        System.out.println("colName = " + colName);
                        System.out.println("--------------------User Audit Parameter Score--------------------------");
                        // The matrix lookup must return numeric text; a NumberFormatException here
                        // propagates to the per-role catch in getJobRoleData and that role is
                        // dropped.
                        String paramMatrixScore = UserAuditJobRoleParamDB.getParameterWiseScore(userAuditMaster.getID(), manpowerJobRoleMaster.getServerID(), paramtrId, colName, dbHelper);
                        double paramTotalScore = Double.parseDouble(paramMatrixScore);
                        parameterTotal = parameterTotal + paramTotalScore;
                        System.out.println(" Parameter Total  Score ---- " + parameterTotal);
                        System.out.println("---------------------------------------------------");

                    }
                }

                System.out.println("--------------------Training Wiegtage--------------------------");
                if (trainingIdList != null && trainingIdList.size() != 0) {

                    for (String trainingId : trainingIdList) {

                        // Each employee gets one weightage per training id of the role, summed
                        // across employees and trainings alike.
                        double trainingWeight = Double.parseDouble(UserAuditManpowerEmpTrainingMapDB.getTrainingWeightage(userAuditMaster.getID(), emID, manpowerJobRoleMaster.getServerID(), trainingId, dbHelper));
                        trainingTotal = trainingTotal + trainingWeight;
                        System.out.println(" Employee Training  Score ---- " + trainingTotal);
                        System.out.println("---------------------------------------------------");
                    }
                }

                if (onlineExperienceId != null && onlineExperienceId.size() != 0) {
                    for (String experId : onlineExperienceId) {

                        // Experience weightages accumulate in the same way as the training ones.
                        double expTotalScore = Double.parseDouble(UserAuditManpowerJobRoleExperienceMapDB.getExperienceWeightage(userAuditMaster.getID(), emID, manpowerJobRoleMaster.getServerID(), experId, dbHelper));
                        experienceTotal = experienceTotal + expTotalScore;

                        System.out.println(" Employee  Experience  Score ---- " + experienceTotal);

                        System.out.println("---------------------------------------------------");

                    }

                }

                double total = 0;
                // Since all three sub-totals carry over from earlier employees, this already holds
                // the sum for every employee seen so far.
                total = parameterTotal + trainingTotal + experienceTotal;

                // Overwritten each pass; the value after the last employee is the grand total
                // returned below.
                totalTotal = total;
            }
        }
        System.out.println(totalTotal);
        // Formatted so a whole total reads "22" rather than "22.0"; the caller parses it back to a
        // double.
        return formatNum(totalTotal);
    }

    // Scores the employees of the parent job role
    public String getDealerScore1(UserAuditManpowerJobRoleMaster manpowerJobRoleMaster) {
        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< ParameterIDList >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // Parameter, training and experience lists come from this role's own server id, while the
        // employees below come from the parent role.
        ArrayList<String> parameterIds = UserAuditJobRoleParamDB.getAllParameterIDs(dbHelper, manpowerJobRoleMaster.getServerID(), userAuditMaster.getID());
        if (parameterIds != null && parameterIds.size() != 0) {
            System.out.println(" Total Parameter IDs - " + parameterIds.size());
        }

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< TrainingIDList >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        ArrayList<String> trainingIdList = UserAuditManPowerJobRoleTrainingMapDB.getAllTrainingIDs(dbHelper, manpowerJobRoleMaster.getServerID(), userAuditMaster.getID());
        if (trainingIdList != null && trainingIdList.size() != 0) {
            System.out.println(" Total Training IDs - " + trainingIdList.size());

        }

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< ExperienceID >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        ArrayList<String> onlineExperienceId = UserAuditManpowerJobRoleExperienceMapDB.getAllExperienceIDs(dbHelper, manpowerJobRoleMaster.getServerID(), userAuditMaster.getID());
        if (onlineExperienceId != null && onlineExperienceId.size() != 0) {
            System.out.println(" Total Experience IDs - " + onlineExperienceId);

        }

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< EmployeeIDs >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // Uses the parent role's id with getEmpolyeeID, so the scored people are those recorded
        // against the parent.
        ArrayList<String> employeeIds = UserAuditJobRoleAvailDB.getEmpolyeeID(dbHelper, manpowerJobRoleMaster.getParentJobRoleID(), userAuditMaster.getID());
        double totalTotal =0;
        if (employeeIds != null && employeeIds.size() != 0) {
            System.out.println(" Total Employee IDs - " + employeeIds);
            double parameterTotal = 0;
            double trainingTotal =0;
            double experienceTotal =0;

            for (int i = 0; i < employeeIds.size(); i++) {
                String emID = employeeIds.get(i);
                System.out.println("EMPLOYEE ID  = " + employeeIds.get(i));
                System.out.println("====================Employee Parameter ======================");

                if (parameterIds != null && parameterIds.size() != 0) {
                    for (String paramtrId : parameterIds) {
                        String colName = UserAuditManpowerEmpParamMapDB.getEmployeeParamterScore(userAuditMaster.getID(), emID, paramtrId, dbHelper);
                        System.out.println("colName = " + colName);
                        System.out.println("--------------------User Audit Parameter Score--------------------------");
                        // The matrix is read with this role's id even though the employee belongs
                        // to the parent role.
                        String paramMatrixScore = UserAuditJobRoleParamDB.getParameterWiseScore(userAuditMaster.getID(), manpowerJobRoleMaster.getServerID(), paramtrId, colName, dbHelper);
                        double paramTotalScore = Double.parseDouble(paramMatrixScore);
                        parameterTotal = parameterTotal + paramTotalScore;
                        System.out.println(" Parameter Total  Score ---- " + parameterTotal);
                        System.out.println("---------------------------------------------------");

                    }
                }

                System.out.println("--------------------Training Wiegtage--------------------------");
                if (trainingIdList != null && trainingIdList.size() != 0) {

                    for (String trainingId : trainingIdList) {

                        // Training weightages use this role's id as well, so parent employees are
                        // measured against the child role's trainings.
                        double trainingWeight = Double.parseDouble(UserAuditManpowerEmpTrainingMapDB.getTrainingWeightage(userAuditMaster.getID(), emID, manpowerJobRoleMaster.getServerID(), trainingId, dbHelper));
                        trainingTotal = trainingTotal + trainingWeight;
                        System.out.println(" Employee Training  Score ---- " + trainingTotal);
                        System.out.println("---------------------------------------------------");
                    }
                }

                if (onlineExperienceId != null && onlineExperienceId.size() != 0) {
                    for (String experId : onlineExperienceId) {

                        double expTotalScore = Double.parseDouble(UserAuditManpowerJobRoleExperienceMapDB.getExperienceWeightage(userAuditMaster.getID(), emID, manpowerJobRoleMaster.getServerID(), experId, dbHelper));
                        experienceTotal = experienceTotal + expTotalScore;

                        System.out.println(" Employee  Experience  Score ---- " + experienceTotal);

                        System.out.println("---------------------------------------------------");

                    }

                }

                double total = 0;
                total = parameterTotal + trainingTotal + experienceTotal;

                // As in getDealerScore, the last pass holds the total across all parent employees.
                totalTotal = total;
            }
        }
        System.out.println(totalTotal);
        return formatNum(totalTotal);
    }

    /**
     * Reads the daily service TextView, which must contain numeric text or parseDouble throws;
     * zero or negative input keeps "0".
     */
    public String getServiceAdvisorServiceVolume() {
        String serviceVolume = "0";
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        if (dailyService > 0) {
            // Example: 41 daily services ÷ 20 = 2.05, ceil gives 3.0, formatted as "3".
            Double totolServiceVolume = dailyService / 20;
            serviceVolume = formatNum(Math.ceil(totolServiceVolume));
        }

        return serviceVolume;
    }

    /**
     * Returns one of three shapes: "0" when there is no daily service, explanatory text up to 19,
     * or a rounded-up headcount above that.
     */
    public String getCustomerCareServiceVolume() {
        String serviceVolume = "0";
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        if (dailyService > 0) {
            // 19 or fewer daily services returns text, which loadJobData treats as a role clubbed
            // with another.
            if (dailyService <= 19) {
                serviceVolume = "Clubbed with SA's Job role";
            } else {
                // One executive per 40 daily services: 45 gives 1.125, rounded up to "2".
                Double totolServiceVolume = dailyService / 40;
                serviceVolume = formatNum(Math.ceil(totolServiceVolume));
            }
        }

        return serviceVolume;
    }

    /**
     * Same cut-off as customer care but one supervisor per 20 daily services: 45 gives "3".
     */
    public String getFloorSupervisorServiceVolume() {
        String serviceVolume = "0";
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        if (dailyService > 0) {
            if (dailyService <= 19) {
                serviceVolume = "Clubbed with WM's Job role";
            } else {
                Double totolServiceVolume = dailyService / 20;
                serviceVolume = formatNum(Math.ceil(totolServiceVolume));
            }

        }

        return serviceVolume;
    }

    /**
     * The gate is monthly volume, but the cut-off uses the daily figure, so both TextViews must be
     * numeric.
     */
    public String getWarrantySupervisorServiceVolume() {
        String serviceVolume = "0";
        double monthlyService = Double.parseDouble(etServiceVolume.getText().toString());
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        if (monthlyService > 0) {
            // 39 or fewer daily services gives text; 40 or more gives exactly one supervisor.
            if (dailyService <= 39) {
                serviceVolume = "Clubbed with WM's Job role";
            } else {
                serviceVolume = formatNum(1);
            }

        }
        return serviceVolume;
    }

    /**
     * Only the daily figure is read; 0 or less returns "0".
     */
    public String getPMServiceVolume() {
        String serviceVolume = "0";
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        if (dailyService > 0) {
            // One PM technician per 5 daily services: 12 gives 2.4, rounded up to "3".
            Double totolServiceVolume = dailyService / 5;
            serviceVolume = formatNum(Math.ceil(totolServiceVolume));
        }
        return serviceVolume;
    }

    /**
     * With monthly volume above zero, 19 or fewer daily services returns text; more returns daily
     * ÷ 20 rounded up.
     */
    public String getExpertServiceVolume() {
        String serviceVolume = "0";
        double monthlyService = Double.parseDouble(etServiceVolume.getText().toString());
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        if (monthlyService > 0) {
            if (dailyService <= 19) {
                serviceVolume = "One of the PM technician must be expert";
            } else {
                Double totolServiceVolume = dailyService / 20;
                serviceVolume = formatNum(Math.ceil(totolServiceVolume));
            }
        }
        return serviceVolume;
    }

    /**
     * Monthly volume above zero is required; 20 or fewer daily services returns text, otherwise
     * daily ÷ 40 rounded up (41 gives "2").
     */
    public String getFinalInspectorServiceVolume() {
        String serviceVolume = "0";
        double monthlyService = Double.parseDouble(etServiceVolume.getText().toString());
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        if (monthlyService > 0) {
            // This cut-off is inclusive of 20, unlike the 19 used by the expert and spare-part
            // getters.
            if (dailyService <= 20) {
                serviceVolume = "One of the PM technicians must be FI";
            } else {
                Double totolServiceVolume = dailyService / 40;
                serviceVolume = formatNum(Math.ceil(totolServiceVolume));
            }
        }

        return serviceVolume;
    }

    /**
     * Independent of the daily figure: any monthly volume above zero asks for one manager.
     */
    public String getSpareManagerServiceVolume() {
        String serviceVolume = "0";
        double monthlyService = Double.parseDouble(etServiceVolume.getText().toString());
        if (monthlyService > 0) {
            serviceVolume = formatNum(1);
        }
        return serviceVolume;
    }

    /**
     * With monthly volume above zero, 19 or fewer daily services returns text; otherwise daily ÷
     * 20 rounded up.
     */
    public String getSparePartsServiceVolume() {
        String serviceVolume = "0";
        double monthlyService = Double.parseDouble(etServiceVolume.getText().toString());
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        if (monthlyService > 0) {
            if (dailyService <= 19) {
                serviceVolume = "Clubbed with Spare Manager's Job role";
            } else {
                Double totolServiceVolume = dailyService / 20;
                serviceVolume = formatNum(Math.ceil(totolServiceVolume));
            }
        }

        return serviceVolume;
    }

    /**
     * Service and PDI traffic are pooled before dividing, so either one being above zero yields a
     * headcount.
     */
    public String getWashingMemberServiceVolume() {
        String serviceVolume = "0";
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        double dailyPDI = Double.parseDouble(etDailyPDI.getText().toString());
        // Both values are summed even if one is zero; 0 daily service with 5 PDIs gives 0.25,
        // rounded up to "1".
        if (dailyService > 0 || dailyPDI > 0) {
            Double totolServiceVolume = (dailyService + dailyPDI) / 20;
            serviceVolume = formatNum(Math.ceil(totolServiceVolume));
        }
        return serviceVolume;
    }

    /**
     * Reads the monthly PDI TextView as the gate and daily PDI as the cut-off.
     */
    public String getPDISupervisorVolume() {
        String serviceVolume = "0";
        double monthlyService = Double.parseDouble(etPDIVolume.getText().toString());
        double dailyPDI = Double.parseDouble(etDailyPDI.getText().toString());
        if (monthlyService > 0) {
            // 15 or fewer daily PDIs returns text; above 15 gives one supervisor.
            if (dailyPDI <= 15) {
                serviceVolume = "Clubbed with WM's Job role";
            } else {
                serviceVolume = formatNum(1);
            }

        }
        return serviceVolume;
    }

    /**
     * The local variable is named for service but holds the daily PDI figure.
     */
    public String getPDITechnicianServiceVolume() {
        String serviceVolume = "0";
        double dailyService = Double.parseDouble(etDailyPDI.getText().toString());
        if (dailyService > 0) {
            Double totolServiceVolume = dailyService / 20;
            serviceVolume = formatNum(Math.ceil(totolServiceVolume));
        }
        return serviceVolume;
    }


    /**
     * Availability score for a single-person role: actual over required times the max, capped at
     * the max. With max 10 and volume 1, 0 available gives "0" and 1 or more gives "10".
     */
    private String getWorkManagerScore(double serviceVolume, double actualNumberAvail, double maxAvailablity) {
        if (serviceVolume > 0) {
            // Example: 2 available against 3 required with max 10 gives 6.666666666666667.
            double multiFactor = (actualNumberAvail / serviceVolume) * maxAvailablity;

            // The cap stops over-staffing from scoring above the role's maximum: 4 against 3 gives
            // 13.33, returned as "10".
            if (multiFactor >= maxAvailablity) {
                return formatNum(maxAvailablity);

            }

            return formatNum(multiFactor);
        }
        // A zero or negative volume returns "0" instead of dividing by it.
        return "0";
    }

    /**
     * Same capped ratio as getWorkManagerScore; boxed Double parameters are unboxed in the
     * arithmetic, so a null argument would throw.
     */
    public String getServiceAdvisorScore(Double serviceVol, Double actualNumberAvail, Double maxAvailablity) {
        if (serviceVol > 0) {
            double multiFactor = (actualNumberAvail / serviceVol) * maxAvailablity;

            if (multiFactor >= maxAvailablity) {
                return formatNum(maxAvailablity);

            }

            return formatNum(multiFactor);
        }
        return "0";
    }

    /**
     * For a positive volume, the capped ratio. Otherwise the parent role's live availability count
     * decides between the full score and zero.
     */
    public String getCustCareScore(Double serviceVol, Double actualNumberAvail, Double maxAvailablity, UserAuditManpowerJobRoleMaster manpowerJobRoleMaster) {
        if (serviceVol > 0) {
            double multiFactor = (actualNumberAvail / serviceVol) * maxAvailablity;

            if (multiFactor >= maxAvailablity) {
                return formatNum(maxAvailablity);

            }

            return formatNum(multiFactor);
        }
        // The reference headcount is row 1's service volume, which must be numeric text.
        double totalNumber = Double.parseDouble(manpowerJobList.get(1).getServiceVolume());

        // Unlike the fixed-table fallbacks in later methods, this reads the parent's count from
        // the database at call time.
        String actualNumberAvail1 = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), manpowerJobRoleMaster.getParentJobRoleID());
        double actualNumberAvail2 = Double.parseDouble(actualNumberAvail1);

        if (actualNumberAvail2 >= totalNumber) {
            return formatNum(maxAvailablity);
        } else {
            return "0";
        }
    }

    /**
     * For a positive volume, the capped ratio. Otherwise the fixed table's entry 0 is compared
     * with row 0's volume, and on success the method returns row 2's max score rather than this
     * role's maximum.
     */
    public String getFloorSupervisor(Double serviceVol, Double actualNumberAvail, Double maxAvailablity) {
        if (serviceVol > 0) {
            double multiFactor = (actualNumberAvail / serviceVol) * maxAvailablity;

            if (multiFactor >= maxAvailablity) {
                return formatNum(maxAvailablity);

            }

            return formatNum(multiFactor);
        }
        // Row 0 must already be in manpowerJobList when this fallback runs.
        double totalNumber = Double.parseDouble(manpowerJobList.get(0).getServiceVolume());

        // The comparison uses the fixed array field, not the availability passed in.
        if (Double.parseDouble(actualNumberAvailable[0]) >= totalNumber) {
            return manpowerJobList.get(2).getMaxScore();
        } else {
            return "0";
        }
    }

    /**
     * Same pattern as getFloorSupervisor, but a success returns row 3's max score.
     */
    public String getWarrantyScore(Double serviceVol, Double actualNumberAvail, Double maxAvailablity) {
        if (serviceVol > 0) {
            double multiFactor = (actualNumberAvail / serviceVol) * maxAvailablity;

            if (multiFactor >= maxAvailablity) {
                return formatNum(maxAvailablity);

            }

            return formatNum(multiFactor);
        }
        // Row 0 again supplies the reference headcount.
        double totalNumber = Double.parseDouble(manpowerJobList.get(0).getServiceVolume());

        if (Double.parseDouble(actualNumberAvailable[0]) >= totalNumber) {
            return manpowerJobList.get(3).getMaxScore();
        } else {
            return "0";
        }

    }

    /**
     * Capped ratio only; a non-positive volume gives "0" without any fallback.
     */
    public String getPMTechnicianScore(Double serviceVol, Double actualNumberAvail, Double maxAvailablity) {
        if (serviceVol > 0) {
            double multiFactor = (actualNumberAvail / serviceVol) * maxAvailablity;

            if (multiFactor >= maxAvailablity) {
                return formatNum(maxAvailablity);

            }

            return formatNum(multiFactor);
        }
        return "0";
    }

    /**
     * For a positive volume, the capped ratio. Otherwise fixed-table entry 5 is compared with row
     * 5's volume, and on success the full maximum is returned.
     */
    public String getExpertTechnicianScore(Double serviceVol, Double actualNumberAvail, Double maxAvailablity) {
        if (serviceVol > 0) {
            double multiFactor = (actualNumberAvail / serviceVol) * maxAvailablity;

            if (multiFactor >= maxAvailablity) {
                return formatNum(maxAvailablity);

            }

            return formatNum(multiFactor);
        }
        // Row 5 must already be loaded and hold numeric text.
        double totalNumber = Double.parseDouble(manpowerJobList.get(5).getServiceVolume());

        if (Double.parseDouble(actualNumberAvailable[5]) >= totalNumber) {
            return formatNum(maxAvailablity);
        } else {
            return "0";
        }
    }

    /**
     * Same fallback as the expert technician: entry 5 against row 5's volume, giving the full
     * maximum or "0".
     */
    public String getFinalInspectorScore(Double serviceVol, Double actualNumberAvail, Double maxAvailablity) {
        if (serviceVol > 0) {
            double multiFactor = (actualNumberAvail / serviceVol) * maxAvailablity;

            if (multiFactor >= maxAvailablity) {
                return formatNum(maxAvailablity);

            }

            return formatNum(multiFactor);
        }
        double totalNumber = Double.parseDouble(manpowerJobList.get(5).getServiceVolume());
        if (Double.parseDouble(actualNumberAvailable[5]) >= totalNumber) {
            return formatNum(maxAvailablity);
        } else {
            return "0";
        }
    }

    /**
     * Capped ratio with no fallback; zero volume gives "0".
     */
    public String getSpareManagerScore(Double serviceVol, Double actualNumberAvail, Double maxAvailablity) {
        if (serviceVol > 0) {
            double multiFactor = (actualNumberAvail / serviceVol) * maxAvailablity;
            if (multiFactor >= maxAvailablity) {
                return formatNum(maxAvailablity);
            }
            return formatNum(multiFactor);
        }
        return "0";
    }

    /**
     * For a positive volume, the capped ratio. Otherwise fixed-table entry 8 is compared with row
     * 8's volume.
     */
    public String getSparePartScore(Double serviceVol, Double actualNumberAvail, Double maxAvailablity) {
        if (serviceVol > 0) {
            double multiFactor = (actualNumberAvail / serviceVol) * maxAvailablity;
            if (multiFactor >= maxAvailablity) {
                return formatNum(maxAvailablity);
            }
            return formatNum(multiFactor);
        }

        // Row 8 must exist, so this fallback needs at least nine loaded rows.
        double totalNumber = Double.parseDouble(manpowerJobList.get(8).getServiceVolume());
        if (Double.parseDouble(actualNumberAvailable[8]) >= totalNumber) {
            return formatNum(maxAvailablity);
        } else {
            return "0";
        }
    }

    /**
     * Capped ratio with no fallback: 3 washers against 3 required scores the full max.
     */
    public String getWashingMemberScore(Double serviceVol, Double actualNumberAvail, Double maxAvailablity) {
        if (serviceVol > 0) {
            double multiFactor = (actualNumberAvail / serviceVol) * maxAvailablity;
            if (multiFactor >= maxAvailablity) {
                return formatNum(maxAvailablity);
            }
            return formatNum(multiFactor);
        }
        return "0";
    }

    /**
     * For a positive volume, the capped ratio. Otherwise fixed-table entry 0 is compared with row
     * 0's volume.
     */
    public String getPDISupervisorScore(Double serviceVol, Double actualNumberAvail, Double maxAvailablity) {
        if (serviceVol > 0) {
            double multiFactor = (actualNumberAvail / serviceVol) * maxAvailablity;
            if (multiFactor >= maxAvailablity) {
                return formatNum(maxAvailablity);
            }
            return formatNum(multiFactor);
        }
        // Row 0's required headcount is the reference, as for the floor and warranty supervisors.
        double totalNumber = Double.parseDouble(manpowerJobList.get(0).getServiceVolume());

        if (Double.parseDouble(actualNumberAvailable[0]) >= totalNumber) {
            return formatNum(maxAvailablity);
        } else {
            return "0";
        }

    }

    /**
     * Capped ratio with no fallback; zero daily PDI leads here with volume 0 and returns "0".
     */
    public String getPDITechnicianScore(Double serviceVol, Double actualNumberAvail, Double maxAvailablity) {
        if (serviceVol > 0) {
            double multiFactor = (actualNumberAvail / serviceVol) * maxAvailablity;
            if (multiFactor >= maxAvailablity) {
                return formatNum(maxAvailablity);
            }
            return formatNum(multiFactor);
        }
        return "0";
    }

    /**
     * Capped ratio only; called with a fixed volume of 1, so 1 or more available gives the full
     * maximum.
     */
    public String getPDICommandAreaManagerScore(Double serviceVol, Double actualNumberAvail, Double maxAvailablity) {
        if (serviceVol > 0) {
            double multiFactor = (actualNumberAvail / serviceVol) * maxAvailablity;
            if (multiFactor >= maxAvailablity) {
                return formatNum(maxAvailablity);
            }
            return formatNum(multiFactor);
        }
        return "0";
    }

    /**
     * Shared by every score path and by onCreate; callers parse its output back with
     * Double.parseDouble, which accepts both shapes it produces.
     */
    public static String formatNum(double d) {
        // A whole number prints without a decimal part (3.0 becomes "3"); anything else uses
        // Double's own text, so 2.5 stays "2.5" and 2/3 prints as 6.666666666666667.
        if (d == (long) d)
            return String.format("%d", (long) d);
        else
            return String.format("%s", d);
    }

    /**
     * No extra cleanup; the class does not cancel the network request or the background task here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("onResume");
    }

    /**
     * The isFinishing check avoids showing a dialog on an activity already being torn down, where
     * it could not be attached.
     */
    private void showConfirmDailog(String title) {
        if (!((Activity) mContext).isFinishing()) {

            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
            // Stretches the dialog to the screen width while keeping its height to its content.
            sweetAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sweetAlertDialog.setTitleText(title)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {


                            // Confirming closes this screen, so a successful save or update ends
                            // the session on it.
                            finish();
                            sDialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Only the save button is handled; any other view id is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSave) {
            // An existing summary id means the record is already stored, so it is updated instead
            // of inserted again.
            if (manpowerAuditSummary != null && !TextUtils.isEmpty(manpowerAuditSummary.getID())) {
                updateManpowerAudit();
            } else {
                saveManpowerAudit();
            }

            // Detail rows are written only while no details id is known; manpowerAuditDetails is
            // not assigned anywhere shown, so this check passes on each click.
            if (manpowerAuditDetails == null || TextUtils.isEmpty(manpowerAuditDetails.getID())) {
                saveManpowerDetails();
            }
        }
    }


    /**
     * Checked by onClick to choose between update and insert; updateManpowerAudit replaces it with
     * a new object.
     */
    ManpowerAuditSummary manpowerAuditSummary;
    ManpowerAuditDetails manpowerAuditDetails;

    /**
     * Builds a new summary from the on-screen values and updates the stored audit; no user audit
     * id or auditee id is set on this object.
     */
    public void updateManpowerAudit() {

        String serviceVolume = etServiceVolume.getText().toString();
        String dailyService = etDailyService.getText().toString();
        String pdiVolume = etPDIVolume.getText().toString();
        String dailyPDI = etDailyPDI.getText().toString();

        // The new object replaces the field, so any id it held before is not carried over.
        manpowerAuditSummary = new ManpowerAuditSummary();
        manpowerAuditSummary.setAvgDailyServiceVolume(dailyService);
        manpowerAuditSummary.setAvgMonthlyServiceVolume(serviceVolume);
        manpowerAuditSummary.setAvgDailyPDIVolume(dailyPDI);
        manpowerAuditSummary.setAvgMonthlyPDIVolume(pdiVolume);
        manpowerAuditSummary.setTotalScore(txtTotalScore.getText().toString());
        manpowerAuditSummary.setWeightage(txtDealerScore.getText().toString());
        manpowerAuditSummary.setUpdatedBy(UserPreference.getUserRecord(mContext).getUserID());

        // The confirmation dialog (and with it finishing the screen) appears only when the update
        // reports success.
        boolean isAdded = ManpowerAuditSummaryDB.updateAudit(manpowerAuditSummary,dbHelper);

        if (isAdded) {
            showConfirmDailog("Audit Updated Successfully");
        }
    }

    /**
     * Inserts a new summary row built from the same on-screen values plus the user audit and
     * auditee ids, which requires userAuditMaster to be set.
     */
    public void saveManpowerAudit() {

        String serviceVolume = etServiceVolume.getText().toString();
        String dailyService = etDailyService.getText().toString();
        String pdiVolume = etPDIVolume.getText().toString();
        String dailyPDI = etDailyPDI.getText().toString();


        ManpowerAuditSummary manpowerAuditSummary = new ManpowerAuditSummary();

        manpowerAuditSummary.setUserAuditID(userAuditMaster.getID());
        manpowerAuditSummary.setAuditeeID(userAuditMaster.getAuditeeServerID());
        manpowerAuditSummary.setAvgDailyServiceVolume(dailyService);
        manpowerAuditSummary.setAvgMonthlyServiceVolume(serviceVolume);
        manpowerAuditSummary.setAvgDailyPDIVolume(dailyPDI);
        manpowerAuditSummary.setAvgMonthlyPDIVolume(pdiVolume);
        manpowerAuditSummary.setTotalScore(txtTotalScore.getText().toString());
        manpowerAuditSummary.setWeightage(txtDealerScore.getText().toString());
        manpowerAuditSummary.setCreatedBy(UserPreference.getUserRecord(mContext).getUserID());

        // A returned id of 0 is treated as a failed insert and shows nothing.
        long id = ManpowerAuditSummaryDB.addManpowerSummary(manpowerAuditSummary, dbHelper);
        boolean isAdded = false;

        if (id != 0)
            isAdded = true;

        if (isAdded) {
            showConfirmDailog("Audit Saved Successfully");
        }

    }

    /**
     * Writes one detail row per loaded job role; an empty manpowerJobList writes nothing.
     */
    private void saveManpowerDetails() {
        if (manpowerJobList != null && manpowerJobList.size() != 0) {
            for (ManpowerJob manpowerJob : manpowerJobList) {
                ManpowerAuditDetails manpowerAuditDetails = new ManpowerAuditDetails();

                manpowerAuditDetails.setTotalScore(manpowerJob.getDealerScore());
                manpowerAuditDetails.setUserAuditID(userAuditMaster.getID());
                manpowerAuditDetails.setAuditeeServerID(userAuditMaster.getAuditeeServerID());
                // Employee ids are fetched per role as a single string and stored unparsed on the
                // detail row.
                String empId = UserAuditJobRoleAvailDB.getEmployeeIDs(dbHelper, manpowerJob.getID(), userAuditMaster.getID());
                manpowerAuditDetails.setEmpID(empId);
                manpowerAuditDetails.setRoleID(manpowerJob.getID());
                manpowerAuditDetails.setCreatedBy(UserPreference.getUserRecord(mContext).getUserID());
                manpowerAuditDetails.setNoOfAvailable(String.valueOf(manpowerJob.getActualNumberAvailable()));

                // The insert's result is not checked, so a failed row does not stop the rest.
                ManpowerAuditDetailsDB.addManpowerDetails(manpowerAuditDetails, dbHelper);
            }
        }
    }

    /**
     * Background loader for the local path: rebuilds manpowerJobList from the database and then
     * swaps in a new offline adapter on the UI thread.
     */
    public class getJobRoleData extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Cleared first so reloading does not append duplicate rows.
            if (manpowerJobList != null) {
                manpowerJobList.clear();
            }

            // Signals the adapter that the shared list was emptied before it is refilled.
            if (adapterManpowerList != null) {
                adapterManpowerList.notifyDataSetChanged();
            }


            if (userAuditMaster != null) {


                // Roles load in the order this query returns, which fixes the indexes that
                // loadJobData and the score fallbacks read.
                userAuditJobRoleList = UserAuditManpowerJobRoleMasterDB.getUserAuditJobRoles(dbHelper, userAuditMaster.getID());

                if (userAuditJobRoleList != null && userAuditJobRoleList.size() != 0) {

                    for (int i = 0; i < userAuditJobRoleList.size(); i++) {

                        // Each role is wrapped on its own, so a parse failure in one role skips
                        // only that row; later rows then sit one index earlier than the fallbacks
                        // expect.
                        try {
                            ManpowerJob manpowerJob = loadJobData(userAuditJobRoleList.get(i), i);

                            manpowerJobList.add(manpowerJob);

                            // Adds onto the totals seeded in onCreate, so both sums include the
                            // intent values as well as every loaded row.
                            totalDealerScore = totalDealerScore + Double.parseDouble(manpowerJob.getDealerScore());
                            totalMaxScore = totalMaxScore + Double.parseDouble(manpowerJob.getMaxScore());

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // With no rows, the previously attached adapter is left in place.
            if (manpowerJobList != null && manpowerJobList.size() != 0) {
                adapterManpowerList = new AdapterManpowerList(mContext, manpowerJobList, userAuditMaster, dbHelper);
                rView.setAdapter(adapterManpowerList);
            }
        }
    }

}
