/*
 * Shows and saves the manpower part of an audit: for each job role it works out a required
 * headcount from the volume texts, then an availability score, a maximum score and a dealer score,
 * and lists the rows with their totals. onCreate reads the audit and volume values from the intent
 * and loads any saved summary and details. Each onResume starts getJobRoleData, whose background
 * step calls loadJobData per role; loadJobData uses the per-role volume methods, the score methods
 * and getDealerScore or getDealerScore1. The save button inserts or updates the summary and detail
 * rows, and Back returns the three shown totals.
 */
package com.zentedex.service.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.zentedex.service.modal.service.AverageIncomeValues;
import com.zentedex.service.modal.service.ManpowerAuditDetails;
import com.zentedex.service.modal.service.ManpowerAuditSummary;
import com.zentedex.service.modal.service.ManpowerJob;
import com.zentedex.service.modal.service.UserAuditManpowerJobRoleMaster;
import com.zentedex.service.preferences.UserPreference;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * Rows are built off the main thread. manpowerJobList and the two score totals are reset in
 * onResume and refilled in the task's onPostExecute. loadingJobList is pointed at the running
 * task's own list.
 */
public class AuditManpowerJobLIst extends DssBaseActivity implements View.OnClickListener {

    Context mContext;
    /**
     * Stays null until a load returns at least one row; onPostExecute then creates a fresh adapter
     * on every non-empty load.
     */
    AdapterManpowerList adapterManpowerList = null;
    RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.my_recycler_view)
    RecyclerView rView;
    DBHelper dbHelper;
    /**
     * Rows shown by the adapter and written by the two details methods. It is cleared in onResume,
     * so a save pressed before the reload finishes writes no detail rows.
     */
    ArrayList<ManpowerJob> manpowerJobList = new ArrayList<ManpowerJob>();
    // The list getJobRoleData is filling; loadJobData reads its earlier rows by position.
    ArrayList<ManpowerJob> loadingJobList = new ArrayList<ManpowerJob>();
    @BindView(R.id.txtDealerScore)
    TextView txtDealerScore;
    /**
     * Bound to the max-score view; it shows the summed maximum score and is saved as the summary's
     * total score.
     */
    @BindView(R.id.txtMaxScore)
    TextView txtTotalScore;
    /**
     * Shows the dealer score as a percentage of the maximum score; it is written only when a load
     * returns rows.
     */
    @BindView(R.id.txtTotalAvailale)
    TextView txtTotalAvailale;

    double totalNoAvailable = 0;
    /**
     * Sums of the loaded rows' dealer and max scores, reset in onResume and replaced when a load
     * finishes.
     */
    double totalDealerScore = 0;
    double totalMaxScore = 0;

    /**
     * Volume texts read with Double.parseDouble by the required-count methods. Empty or
     * non-numeric text throws there, and the background loop then skips the role being built.
     */
    @BindView(R.id.etServiceVolume) TextView etServiceVolume;
    @BindView(R.id.etDailyService) TextView etDailyService;
    @BindView(R.id.etPDIVolumne) TextView etPDIVolume;
    @BindView(R.id.etDailyPDI) TextView etDailyPDI;


    Button btnSave;
    AverageIncomeValues averageIncomeValues;
    UserAuditMaster userAuditMaster;
    /**
     * Loaded in onCreate for this audit. A non-empty id on each decides whether the save button
     * updates an existing record or inserts a new one.
     */
    ManpowerAuditSummary manpowerAuditSummary;
    ManpowerAuditDetails manpowerAuditDetails;
    /**
     * Fixed values read by position (0, 5 and 8) in the serviceVolume <= 0 branches of the floor
     * supervisor, warranty, expert, final inspector, spare part and PDI supervisor score methods,
     * in place of a database count.
     */
    String[]actualNumberAvailable = {"2","1","0","1","0","0","0","0","0","0","0","0","0","0"};


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_manpower_list;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Job roles of the audit, in the order getUserAuditJobRoles returns them; replaced on each
     * load.
     */
    ArrayList<UserAuditManpowerJobRoleMaster> userAuditJobRoleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any annotated view is touched, including the volume texts
        // filled just below.
        ButterKnife.bind(this);
        mContext = this;
        dbHelper = DBHelper.getInstance(mContext);

        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);

        // userAuditMaster is dereferenced right away, so the intent must carry it.
        // averageIncomeValues may be absent, in which case the volume texts keep their layout
        // text.
        averageIncomeValues = getIntent().getParcelableExtra("average");
        userAuditMaster = getIntent().getParcelableExtra("uam");

        // A completed audit (flag Y, any case) hides the save button, so neither the summary nor
        // the details can be written from this screen.
        if(!TextUtils.isEmpty(userAuditMaster.getAuditCompleteFlag())
                && userAuditMaster.getAuditCompleteFlag().equalsIgnoreCase("Y")){
            btnSave.setVisibility(View.GONE);
        }

        if (averageIncomeValues != null) {
            etServiceVolume.setText(averageIncomeValues.getMonthlyServiceVolume());
            etDailyService.setText(averageIncomeValues.getDailyService());
            etPDIVolume.setText(averageIncomeValues.getPdiVolume());
            etDailyPDI.setText(averageIncomeValues.getDailyPDI());
        }

        // Either record may come back without an id; onClick uses that to choose between insert
        // and update.
        manpowerAuditSummary = ManpowerAuditSummaryDB.getManpowerSummary(dbHelper, userAuditMaster.getID());
        manpowerAuditDetails = ManpowerAuditDetailsDB.getManpowerDetails(dbHelper,userAuditMaster.getID());

        rView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
    }


    /**
     * Builds one row for a job role: required count (a number or a text remark), availability
     * score, max score and dealer score. Several branches read earlier rows of loadingJobList by
     * position (0, 1, 5, 8), so they rely on roles arriving in the order returned by
     * getUserAuditJobRoles and on those rows having loaded. With fewer rows, get() throws and the
     * caller skips this role.
     */
    private ManpowerJob loadJobData(UserAuditManpowerJobRoleMaster jobRoles, int i) {

        // Stays "0" for a role whose name matches no branch below. The numeric path then divides
        // by zero, and the finiteness check sets the row's dealer score to "0".
        String avgServiceVolume = "0";
        ManpowerJob manpowerJob = new ManpowerJob();
        // Row id and job role id are both the role's server id. The save methods use getID for the
        // employee lookup and as the detail row's role id.
        manpowerJob.setID(jobRoles.getServerID());
        manpowerJob.setJobRoleID(jobRoles.getServerID());
        manpowerJob.setParentJobRoleID(jobRoles.getParentJobRoleID());

        // The count is a string, parsed with Double.parseDouble in the branches below; a
        // non-numeric count throws there and the caller drops the role.
        String avaialablitiyCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,userAuditMaster.getID(), jobRoles.getServerID());
        manpowerJob.setActualNumberAvailable(String.valueOf(avaialablitiyCount));

        manpowerJob.setJobRole(jobRoles.getJobRoleName());
        manpowerJob.setCriteria(jobRoles.getDescription());

        // These four lookups are summed into the row's maximum score, e.g. 10 + 6 + 4 + 5 gives
        // "25".
        int goodScore = UserAuditJobRoleParamDB.getSumOfGoodScore(jobRoles.getUserAuditID(), jobRoles.getServerID(), dbHelper);
        System.out.println("goodScore = " + goodScore);
        int weigtage = UserAuditManPowerJobRoleTrainingMapDB.getSumOfWeightage(jobRoles.getUserAuditID(), jobRoles.getServerID(), dbHelper);
        System.out.println("weigtage1 = " + weigtage);
        int weigtage1 = UserAuditManpowerJobRoleExperienceMapDB.getMaxWeightage(jobRoles.getUserAuditID(),jobRoles.getServerID(), dbHelper);
        System.out.println("weigtage2 = " + weigtage1);
        int weigtage2 = UserAuditManpowerJobRoleMasterDB.getMaxWeightage(jobRoles.getUserAuditID(),jobRoles.getServerID(), dbHelper);
        System.out.println("weigtage3 = " + weigtage2);

        int maxScore = goodScore + weigtage + weigtage1 + weigtage2;//SUM of Good Score + SUM OF WEIGHTAGE of Training + MAX Weightage of Experience + MAX weightage of Job Role
        manpowerJob.setMaxScore(String.valueOf(maxScore));
        System.out.println("Max Score --------->"+"  "+manpowerJob.getMaxScore());

        // Names match after trimming, ignoring case. Every branch sets avgServiceVolume to a
        // required count in digits or a text remark, and sets the row's score from it.
        if (jobRoles.getJobRoleName().trim().equalsIgnoreCase("Works Manager")) {
            // With the required count fixed at 1, getWorkManagerScore gives the full availability
            // score when one or more people are available, and 0 when none are.
            avgServiceVolume = "1";
            if(!TextUtils.isEmpty(avgServiceVolume) && StringUtils.isNumeric(avgServiceVolume)) {
                String score = getWorkManagerScore(Double.parseDouble(avgServiceVolume), Double.parseDouble(avaialablitiyCount), Double.parseDouble(jobRoles.getMaxAvailablitiyScore()));
                manpowerJob.setScore(score);
            }else{
                manpowerJob.setScore("0");
            }
        } else if ((jobRoles.getJobRoleName().trim().equalsIgnoreCase("Service Advisors"))) {
            // This volume method only ever returns digits, e.g. 30 daily services give ceil(1.5) =
            // "2".
            avgServiceVolume=getServiceAdvisorServiceVolume();
            if(!TextUtils.isEmpty(avgServiceVolume) && StringUtils.isNumeric(avgServiceVolume)) {
                String score = getServiceAdvisorScore(Double.parseDouble(avgServiceVolume), Double.parseDouble(avaialablitiyCount), Double.parseDouble(jobRoles.getMaxAvailablitiyScore()));
                manpowerJob.setScore(score);
            }else{
                // The parent's count replaces the local value only for a comparison that follows
                // in the same branch; the row keeps the count set on it earlier.
                if (!jobRoles.getParentJobRoleID().equalsIgnoreCase("0")) {
                    avaialablitiyCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), jobRoles.getParentJobRoleID());
                }
                manpowerJob.setScore("0");
            }
        } else if (jobRoles.getJobRoleName().trim().equalsIgnoreCase("Cust.Care.Exe")) {
            // Between 1 and 19 daily services produce a text remark, which takes the else path.
            avgServiceVolume=getCustomerCareServiceVolume();
            if(!TextUtils.isEmpty(avgServiceVolume) && StringUtils.isNumeric(avgServiceVolume)){
                String score = getCustCareScore(Double.parseDouble(avgServiceVolume), Double.parseDouble(avaialablitiyCount), Double.parseDouble(jobRoles.getMaxAvailablitiyScore()),jobRoles);
                manpowerJob.setScore(score);
            }else{
                if (!jobRoles.getParentJobRoleID().equalsIgnoreCase("0")) {
                    avaialablitiyCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), jobRoles.getParentJobRoleID());
                }
                // Position 1 of loadingJobList must already hold a numeric required count, or get
                // or parseDouble throws and this role is dropped. For example, a count of 3
                // against "2" gives the full availability score.
                double serviceVolume = Double.parseDouble(loadingJobList.get(1).getServiceVolume());
                if(Double.parseDouble(avaialablitiyCount)>=serviceVolume) {
                    manpowerJob.setScore(jobRoles.getMaxAvailablitiyScore());
                }else{
                    manpowerJob.setScore("0");
                }
            }
        }
        else if (jobRoles.getJobRoleName().trim().equalsIgnoreCase("Floor Supervisors")){
            // A remark here (1 to 19 daily services) is scored against position 0's required
            // count, using the parent role's count when the role has a parent.
            avgServiceVolume=getFloorSupervisorServiceVolume();
            if(!TextUtils.isEmpty(avgServiceVolume) && StringUtils.isNumeric(avgServiceVolume)) {
                String score = getFloorSupervisor(Double.parseDouble(avgServiceVolume), Double.parseDouble(avaialablitiyCount), Double.parseDouble(jobRoles.getMaxAvailablitiyScore()));
                manpowerJob.setScore(score);
            }else{
                if (!jobRoles.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiyCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,userAuditMaster.getID(),jobRoles.getParentJobRoleID());
                double serviceVolume = Double.parseDouble(loadingJobList.get(0).getServiceVolume());
                if(Double.parseDouble(avaialablitiyCount)>=serviceVolume){
                    manpowerJob.setScore(jobRoles.getMaxAvailablitiyScore());
                }else{
                    manpowerJob.setScore("0");
                }
            }
        } else if (jobRoles.getJobRoleName().trim().equalsIgnoreCase("Warranty Supervisor")) {
            // A positive monthly volume with up to 39 daily services gives a remark; more gives a
            // count of 1. No monthly volume gives "0", which reaches getWarrantyScore's
            // serviceVolume <= 0 branch.
            avgServiceVolume=getWarrantySupervisorServiceVolume();
            if(!TextUtils.isEmpty(avgServiceVolume) && StringUtils.isNumeric(avgServiceVolume)) {
                String score = getWarrantyScore(Double.parseDouble(avgServiceVolume), Double.parseDouble(avaialablitiyCount), Double.parseDouble(jobRoles.getMaxAvailablitiyScore()));
                manpowerJob.setScore(score);
            }else{
                if (!jobRoles.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiyCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,userAuditMaster.getID(),jobRoles.getParentJobRoleID());
                double serviceVolume = Double.parseDouble(loadingJobList.get(0).getServiceVolume());
                if(Double.parseDouble(avaialablitiyCount)>=serviceVolume){
                    manpowerJob.setScore(jobRoles.getMaxAvailablitiyScore());
                }else{
                    manpowerJob.setScore("0");
                }
            }
        } else if(jobRoles.getJobRoleName().trim().equalsIgnoreCase("PM Technicians")){
            // Numeric counts only, e.g. 12 daily services give ceil(2.4) = "3"; the else path is
            // reached only by a non-numeric result.
            avgServiceVolume=getPMServiceVolume();
            if(!TextUtils.isEmpty(avgServiceVolume) && StringUtils.isNumeric(avgServiceVolume)) {
                String score = getPMTechnicianScore(Double.parseDouble(avgServiceVolume), Double.parseDouble(avaialablitiyCount), Double.parseDouble(jobRoles.getMaxAvailablitiyScore()));
                manpowerJob.setScore(score);
            }else{
                if (!jobRoles.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiyCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,userAuditMaster.getID(),jobRoles.getParentJobRoleID());
                manpowerJob.setScore("0");
            }
        } else if (jobRoles.getJobRoleName().trim().equalsIgnoreCase("Expert Technicians")) {
            // A remark (positive monthly volume, up to 19 daily services) is compared with
            // position 5's required count.
            avgServiceVolume=getExpertServiceVolume();
            if(!TextUtils.isEmpty(avgServiceVolume) && StringUtils.isNumeric(avgServiceVolume)) {
                String score = getExpertTechnicianScore(Double.parseDouble(avgServiceVolume), Double.parseDouble(avaialablitiyCount), Double.parseDouble(jobRoles.getMaxAvailablitiyScore()));
                manpowerJob.setScore(score);
            }else{
                if (!jobRoles.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiyCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,userAuditMaster.getID(),jobRoles.getParentJobRoleID());
                double serviceVolume = Double.parseDouble(loadingJobList.get(5).getServiceVolume());
                if(Double.parseDouble(avaialablitiyCount)>=serviceVolume){
                    manpowerJob.setScore(jobRoles.getMaxAvailablitiyScore());
                }else{
                    manpowerJob.setScore("0");
                }
            }
        }
        else if (jobRoles.getJobRoleName().trim().equalsIgnoreCase("Final Inspector")) {
            // A remark comes back for up to 20 daily services; above that, e.g. 50 gives
            // ceil(1.25) = "2".
            avgServiceVolume=getFinalInspectorServiceVolume();
            if(!TextUtils.isEmpty(avgServiceVolume) && StringUtils.isNumeric(avgServiceVolume)) {
                String score = getFinalInspectorScore(Double.parseDouble(avgServiceVolume), Double.parseDouble(avaialablitiyCount), Double.parseDouble(jobRoles.getMaxAvailablitiyScore()));
                manpowerJob.setScore(score);
            }else{
                if (!jobRoles.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiyCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,userAuditMaster.getID(),jobRoles.getParentJobRoleID());
                double serviceVolume = Double.parseDouble(loadingJobList.get(5).getServiceVolume());
                if(Double.parseDouble(avaialablitiyCount)>=serviceVolume){
                    manpowerJob.setScore(jobRoles.getMaxAvailablitiyScore());
                }else{
                    manpowerJob.setScore("0");
                }
            }
        }
        else if (jobRoles.getJobRoleName().trim().equalsIgnoreCase("Spares Manager/Incharge")) {
            // The count is 1 whenever the monthly volume is positive, otherwise "0", so both
            // outcomes take the numeric path.
            avgServiceVolume=getSpareManagerServiceVolume();
            if(!TextUtils.isEmpty(avgServiceVolume) && StringUtils.isNumeric(avgServiceVolume)) {
                String score = getSpareManagerScore(Double.parseDouble(avgServiceVolume), Double.parseDouble(avaialablitiyCount), Double.parseDouble(jobRoles.getMaxAvailablitiyScore()));
                manpowerJob.setScore(score);
            }else{
                if (!jobRoles.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiyCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,userAuditMaster.getID(),jobRoles.getParentJobRoleID());
                manpowerJob.setScore("0");
            }
        }
        else if (jobRoles.getJobRoleName().trim().equalsIgnoreCase("Spare parts picker")) {
            // A remark (up to 19 daily services with a positive monthly volume) is compared with
            // position 8's required count.
            avgServiceVolume=getSparePartsServiceVolume();
            if(!TextUtils.isEmpty(avgServiceVolume) && StringUtils.isNumeric(avgServiceVolume)) {
                String score = getSparePartScore(Double.parseDouble(avgServiceVolume), Double.parseDouble(avaialablitiyCount), Double.parseDouble(jobRoles.getMaxAvailablitiyScore()));
                manpowerJob.setScore(score);
            }else{
                if (!jobRoles.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiyCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,userAuditMaster.getID(),jobRoles.getParentJobRoleID());
                double serviceVolume = Double.parseDouble(loadingJobList.get(8).getServiceVolume());
                if(Double.parseDouble(avaialablitiyCount)>=serviceVolume){
                    manpowerJob.setScore(jobRoles.getMaxAvailablitiyScore());
                }else{
                    manpowerJob.setScore("0");
                }
            }
        } else if (jobRoles.getJobRoleName().trim().equalsIgnoreCase("Washing Members")) {
            // Daily service and daily PDI are added before dividing: 30 + 12 gives ceil(2.1) =
            // "3".
            avgServiceVolume=getWashingMemberServiceVolume();
            if(!TextUtils.isEmpty(avgServiceVolume) && StringUtils.isNumeric(avgServiceVolume)) {
                String score = getWashingMemberScore(Double.parseDouble(avgServiceVolume), Double.parseDouble(avaialablitiyCount), Double.parseDouble(jobRoles.getMaxAvailablitiyScore()));
                manpowerJob.setScore(score);
            }else{
                if (!jobRoles.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiyCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,userAuditMaster.getID(),jobRoles.getParentJobRoleID());
                manpowerJob.setScore("0");
            }

        } else if (jobRoles.getJobRoleName().trim().equalsIgnoreCase("PDI Supervisor")) {
            // A positive monthly PDI with up to 15 daily PDI gives a remark, checked against
            // position 0; otherwise the count is "1", or "0" without monthly PDI.
            avgServiceVolume=getPDISupervisorVolume();
            if(!TextUtils.isEmpty(avgServiceVolume) && StringUtils.isNumeric(avgServiceVolume)) {
                String score = getPDISupervisorScore(Double.parseDouble(avgServiceVolume), Double.parseDouble(avaialablitiyCount), Double.parseDouble(jobRoles.getMaxAvailablitiyScore()));
                manpowerJob.setScore(score);
            }else{
                if (!jobRoles.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiyCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,userAuditMaster.getID(),jobRoles.getParentJobRoleID());
                double serviceVolume = Double.parseDouble(loadingJobList.get(0).getServiceVolume());
                if(Double.parseDouble(avaialablitiyCount)>=serviceVolume){
                    manpowerJob.setScore(jobRoles.getMaxAvailablitiyScore());
                }else{
                    manpowerJob.setScore("0");
                }
            }
        } else if (jobRoles.getJobRoleName().trim().equalsIgnoreCase("PDI Technicians")) {
            // One per 20 daily PDI, rounded up, e.g. 25 give ceil(1.25) = "2".
            avgServiceVolume=getPDITechnicianServiceVolume();
            if(!TextUtils.isEmpty(avgServiceVolume) && StringUtils.isNumeric(avgServiceVolume)) {
                String score = getPDITechnicianScore(Double.parseDouble(avgServiceVolume), Double.parseDouble(avaialablitiyCount), Double.parseDouble(jobRoles.getMaxAvailablitiyScore()));
                manpowerJob.setScore(score);
            }else{
                if (!jobRoles.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiyCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,userAuditMaster.getID(),jobRoles.getParentJobRoleID());
                manpowerJob.setScore("0");
            }
        } else if (jobRoles.getJobRoleName().trim().equalsIgnoreCase("Command Area Manager")) {
            // As for Works Manager, the required count is fixed at 1, so the proportional score
            // caps at the full score once anyone is available.
            avgServiceVolume="1";
            if(!TextUtils.isEmpty(avgServiceVolume) && StringUtils.isNumeric(avgServiceVolume)) {
                String score = getPDICommandAreaManagerScore(Double.parseDouble(avgServiceVolume), Double.parseDouble(avaialablitiyCount), Double.parseDouble(jobRoles.getMaxAvailablitiyScore()));
                manpowerJob.setScore(score);
            }else{
                if (!jobRoles.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiyCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,userAuditMaster.getID(),jobRoles.getParentJobRoleID());

                manpowerJob.setScore("0");
            }

        }


        // The stored remark or count is later written by the details methods as the
        // manpower-required remark.
        manpowerJob.setServiceVolume(avgServiceVolume);
        double dealerScore=0d;
        // a text remark (role clubbed with another) scores against the parent job role's employees
        if(!TextUtils.isEmpty(avgServiceVolume) && !StringUtils.isNumeric(avgServiceVolume)){
            double dealerScore2 = Double.parseDouble(getDealerScore1(jobRoles));
            dealerScore = dealerScore2 / Double.parseDouble("1")+ Double.parseDouble(manpowerJob.getScore());
        } else {
            // Example: an employee total of 11, a required count of 2 and a score of 5 give 11 / 2
            // + 5 = 10.5. A count of 0 makes the division infinite or NaN.
            double serviceVolm = Double.parseDouble(avgServiceVolume);
            double available = Double.parseDouble(avaialablitiyCount);
            double dealerScore2 = Double.parseDouble(getDealerScore(jobRoles, serviceVolm, available));
            dealerScore = dealerScore2 / serviceVolm + (!TextUtils.isEmpty(manpowerJob.getScore()) ? Double.parseDouble(manpowerJob.getScore()) : 0);
        }

        // An infinite or NaN result is shown and summed as "0", so it never reaches formatNum.
        if(!Double.isNaN(dealerScore) && !Double.isInfinite(dealerScore))
            manpowerJob.setDealerScore(formatNum(dealerScore));
        else
            manpowerJob.setDealerScore("0");
        return manpowerJob;
    }

    /**
     * Adds, over the role's employees, the score earned on each parameter plus the training and
     * experience weightages, and returns the total through formatNum. loadJobData divides the
     * result by the required count.
     */
    public String getDealerScore(UserAuditManpowerJobRoleMaster jobRoles,double serviceVolume,double available) {
        double dealerScoreTotal = 0d;
        String dealerScore = "0";
        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< ParameterIDList >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // All three ID lists are keyed by the role's own server id and this audit; a null or empty
        // list adds nothing.
        ArrayList<String> parameterIDList = UserAuditJobRoleParamDB.getAllParameterIDs(dbHelper, jobRoles.getServerID(), userAuditMaster.getID());
        if (parameterIDList != null && parameterIDList.size() != 0) {
            System.out.println(" Total Parameter IDs - " + parameterIDList.size());
        }

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< TrainingIDList >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        ArrayList<String> trainingIDList = UserAuditManPowerJobRoleTrainingMapDB.getAllTrainingIDs(dbHelper, jobRoles.getServerID(), userAuditMaster.getID());
        if (trainingIDList != null && trainingIDList.size() != 0) {
            System.out.println(" Total Training IDs - " + trainingIDList.size());
        }

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< ExperienceID >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        ArrayList<String> experienceIDList = UserAuditManpowerJobRoleExperienceMapDB.getAllExperienceIDs(dbHelper, jobRoles.getServerID(), userAuditMaster.getID());
        if (experienceIDList != null && experienceIDList.size() != 0) {
            System.out.println(" Total Experience IDs - " + experienceIDList);
        }

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< EmployeeIDs >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        ArrayList<String> employeeList = new ArrayList<>();
            // When more people are available than required, employees come from getEmpolyeeID;
            // otherwise they come from getAllEmpolyeeIDs.
            if(available>serviceVolume){
                employeeList = UserAuditJobRoleAvailDB.getEmpolyeeID(dbHelper, jobRoles.getServerID(), userAuditMaster.getID());
            }else {
                employeeList = UserAuditJobRoleAvailDB.getAllEmpolyeeIDs(dbHelper, jobRoles.getServerID(), userAuditMaster.getID());
            }

        if (employeeList != null && employeeList.size() != 0) {
            System.out.println(" Total Employee IDs - " + employeeList);
            // These sums sit outside the employee loop, so they keep growing across employees and
            // dealerScoreTotal ends as the total for all of them. For example, employees scoring 4
            // + 2 + 1 and 3 + 0 + 1 give 7, then 11.
            double employeeParameterScore = 0d;
            double employeeTrainingScore = 0d;
            double employeeExperienceScore = 0d;

            for (int i = 0; i < employeeList.size(); i++) {
                String employeeID = employeeList.get(i);
                System.out.println("EMPLOYEE ID  = " + employeeList.get(i));
                System.out.println("====================Employee Parameter ======================");
                String colName = "";
                String parameterScore = "";
                if (parameterIDList != null && parameterIDList.size() != 0) {
                    for (String parameterID : parameterIDList) {
                        // The employee's recorded value for this parameter is passed on as colName
                        // to select the score getParameterWiseScore returns for this role.
                        colName = UserAuditManpowerEmpParamMapDB.getEmployeeParamterScore(userAuditMaster.getID(), employeeID, parameterID, dbHelper);
                        System.out.println("colName = " + colName);
                        // get Employee Parameter score
                        System.out.println("--------------------User Audit Parameter Score--------------------------");
                        parameterScore = UserAuditJobRoleParamDB.getParameterWiseScore(userAuditMaster.getID(), jobRoles.getServerID(), parameterID, colName, dbHelper);
                        // A score string that is not a number throws NumberFormatException out of
                        // this method, and the loading loop drops the whole role.
                        employeeParameterScore += Double.parseDouble(parameterScore);
                        System.out.println(" Parameter Total  Score ---- " + employeeParameterScore);
                        System.out.println("---------------------------------------------------");
                    }
                }
                String trainingScore = "";
                String experienceWeightage = "";
                System.out.println("--------------------Training Wiegtage--------------------------");
                if (trainingIDList != null && trainingIDList.size() != 0) {
                    for (String trainingID : trainingIDList) {
                        trainingScore = UserAuditManpowerEmpTrainingMapDB.getTrainingWeightage(userAuditMaster.getID(), employeeID, jobRoles.getServerID(), trainingID, dbHelper);
                        // Training and experience weightages are parsed the same way, so a
                        // non-numeric value drops the role too.
                        employeeTrainingScore += Double.parseDouble(trainingScore);
                        System.out.println(" Employee Training  Score ---- " + employeeTrainingScore);
                        System.out.println("---------------------------------------------------");

                    }
                }

                if (experienceIDList != null && experienceIDList.size() != 0) {
                    for (String experienceID : experienceIDList) {
                        experienceWeightage = UserAuditManpowerJobRoleExperienceMapDB.getExperienceWeightage(userAuditMaster.getID(), employeeID, jobRoles.getServerID(), experienceID, dbHelper);
                        employeeExperienceScore += Double.parseDouble(experienceWeightage);
                        System.out.println(" Employee  Experience  Score ---- " + employeeExperienceScore);
                        System.out.println("---------------------------------------------------");
                    }
                }
                dealerScoreTotal = employeeParameterScore + employeeTrainingScore + employeeExperienceScore;
            }
        }
        System.out.println(dealerScoreTotal);
        // With no employees the total stays 0 and "0" is returned.
        dealerScore = formatNum(dealerScoreTotal);
        return dealerScore;
    }

    /**
     * Same sums as getDealerScore, used when the required count is a text remark. Employees come
     * from the parent job role via getEmpolyeeID, while the parameter, training and experience
     * lookups still use this role's server id. loadJobData adds the result to the score without
     * dividing.
     */
    public String getDealerScore1(UserAuditManpowerJobRoleMaster jobRoles) {
        double dealerScoreTotal = 0d;
        String dealerScore = "0";
        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< ParameterIDList >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        ArrayList<String> parameterIDList = UserAuditJobRoleParamDB.getAllParameterIDs(dbHelper, jobRoles.getServerID(), userAuditMaster.getID());
        if (parameterIDList != null && parameterIDList.size() != 0) {
            System.out.println(" Total Parameter IDs - " + parameterIDList.size());
        }

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< TrainingIDList >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        ArrayList<String> trainingIDList = UserAuditManPowerJobRoleTrainingMapDB.getAllTrainingIDs(dbHelper, jobRoles.getServerID(), userAuditMaster.getID());
        if (trainingIDList != null && trainingIDList.size() != 0) {
            System.out.println(" Total Training IDs - " + trainingIDList.size());
        }

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< ExperienceID >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        ArrayList<String> experienceIDList = UserAuditManpowerJobRoleExperienceMapDB.getAllExperienceIDs(dbHelper, jobRoles.getServerID(), userAuditMaster.getID());
        if (experienceIDList != null && experienceIDList.size() != 0) {
            System.out.println(" Total Experience IDs - " + experienceIDList);
        }

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< EmployeeIDs >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        ArrayList<String> employeeList = UserAuditJobRoleAvailDB.getEmpolyeeID(dbHelper, jobRoles.getParentJobRoleID(), userAuditMaster.getID());

        if (employeeList != null && employeeList.size() != 0) {
            System.out.println(" Total Employee IDs - " + employeeList);
            double employeeParameterScore = 0d;
            double employeeTrainingScore = 0d;
            double employeeExperienceScore = 0d;

            for (int i = 0; i < employeeList.size(); i++) {
                String employeeID = employeeList.get(i);
                System.out.println("EMPLOYEE ID  = " + employeeList.get(i));
                System.out.println("====================Employee Parameter ======================");
                String colName = "";
                String parameterScore = "";
                if (parameterIDList != null && parameterIDList.size() != 0) {
                    for (String parameterID : parameterIDList) {
                        colName = UserAuditManpowerEmpParamMapDB.getEmployeeParamterScore(userAuditMaster.getID(), employeeID, parameterID, dbHelper);
                        System.out.println("colName = " + colName);
                        // get Employee Parameter score
                        System.out.println("--------------------User Audit Parameter Score--------------------------");
                        // The score lookup uses this role's id even though the employee was listed
                        // under the parent role.
                        parameterScore = UserAuditJobRoleParamDB.getParameterWiseScore(userAuditMaster.getID(), jobRoles.getServerID(), parameterID, colName, dbHelper);
                        employeeParameterScore += Double.parseDouble(parameterScore);
                        System.out.println(" Parameter Total  Score ---- " + employeeParameterScore);
                        System.out.println("---------------------------------------------------");
                    }
                }
                String trainingScore = "";
                String experienceWeightage = "";
                System.out.println("--------------------Training Wiegtage--------------------------");
                if (trainingIDList != null && trainingIDList.size() != 0) {
                    for (String trainingID : trainingIDList) {
                        trainingScore = UserAuditManpowerEmpTrainingMapDB.getTrainingWeightage(userAuditMaster.getID(), employeeID, jobRoles.getServerID(), trainingID, dbHelper);
                        employeeTrainingScore += Double.parseDouble(trainingScore);
                        System.out.println(" Employee Training  Score ---- " + employeeTrainingScore);
                        System.out.println("---------------------------------------------------");

                    }
                }

                if (experienceIDList != null && experienceIDList.size() != 0) {
                    for (String experienceID : experienceIDList) {
                        experienceWeightage = UserAuditManpowerJobRoleExperienceMapDB.getExperienceWeightage(userAuditMaster.getID(), employeeID, jobRoles.getServerID(), experienceID, dbHelper);
                        employeeExperienceScore += Double.parseDouble(experienceWeightage);
                        System.out.println(" Employee  Experience  Score ---- " + employeeExperienceScore);
                        System.out.println("---------------------------------------------------");
                    }
                }
                dealerScoreTotal = employeeParameterScore + employeeTrainingScore + employeeExperienceScore;
            }
        }
        System.out.println(dealerScoreTotal);
        dealerScore = formatNum(dealerScoreTotal);
        return dealerScore;
    }

    /**
     * One per 20 daily services, rounded up, e.g. 41 gives ceil(2.05) = "3"; zero or negative
     * daily service gives "0".
     */
    public String getServiceAdvisorServiceVolume(){
        double dailyService= Double.parseDouble(etDailyService.getText().toString());
        double servicVolume=0.0;
        if(dailyService>0){
            servicVolume=Math.ceil(dailyService/20);
            return formatNum(servicVolume);
        }else{
            return formatNum(servicVolume);
        }
    }

    /**
     * Above 19 daily services the count is one per 40, rounded up, e.g. 60 gives ceil(1.5) = "2".
     * From 1 to 19 it returns the remark, and zero or less gives "0".
     */
    public String getCustomerCareServiceVolume(){
        double dailyService= Double.parseDouble(etDailyService.getText().toString());
        double servicVolume=0.0;
        if(dailyService>0){
            if(dailyService<=19)
                return "Clubbed with SA's Job role";

            servicVolume=Math.ceil(dailyService/40);
            return formatNum(servicVolume);
        }else{
            return formatNum(servicVolume);
        }
    }

    /**
     * Above 19 daily services the count is one per 20, rounded up, e.g. 45 gives "3". From 1 to 19
     * it returns the remark.
     */
    public String getFloorSupervisorServiceVolume(){
        double dailyService= Double.parseDouble(etDailyService.getText().toString());
        double servicVolume=0.0;
        if(dailyService>0){
            if(dailyService<=19)
                return "Clubbed with WM's Job role";

            servicVolume=Math.ceil(dailyService/20);
            return formatNum(servicVolume);
        }else{
            return formatNum(servicVolume);
        }
    }

    /**
     * Both texts must parse. The monthly volume decides between "0" and the other outcomes; the
     * daily volume decides between the remark and a count of 1.
     */
    public String getWarrantySupervisorServiceVolume() {
        double monthlyService = Double.parseDouble(etServiceVolume.getText().toString());
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        double servicVolume = 0.0;
        if (monthlyService > 0) {
            if (dailyService <= 39)
                return "Clubbed with WM's Job role";
            servicVolume = 1;
            return formatNum(servicVolume);
        } else {
            return formatNum(servicVolume);
        }
    }

    /**
     * One per 5 daily services, rounded up, e.g. 7 gives ceil(1.4) = "2".
     */
    public String getPMServiceVolume(){
        double dailyService= Double.parseDouble(etDailyService.getText().toString());
        double servicVolume=0.0;
        if(dailyService>0){
            servicVolume=Math.ceil(dailyService/5);
            return formatNum(servicVolume);
        }else{
            return formatNum(servicVolume);
        }
    }

    /**
     * With a positive monthly volume, up to 19 daily services give the remark; otherwise the count
     * is one per 20, e.g. 45 gives "3".
     */
    public String getExpertServiceVolume(){
        double monthlyService = Double.parseDouble(etServiceVolume.getText().toString());
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        double servicVolume = 0.0;
        if (monthlyService > 0) {
            if (dailyService <= 19)
                return "One of the PM technician must be expert";
            servicVolume = Math.ceil(dailyService / 20);
            return formatNum(servicVolume);
        } else {
            return formatNum(servicVolume);
        }
    }

    /**
     * The cutoff is 20 rather than 19: 20 daily services give the remark, while 21 give
     * ceil(0.525) = "1".
     */
    public String getFinalInspectorServiceVolume(){
        double monthlyService = Double.parseDouble(etServiceVolume.getText().toString());
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        double servicVolume = 0.0;
        if (monthlyService > 0) {
            if (dailyService <= 20)
                return "One of the PM technicians must be FI";
            servicVolume=Math.ceil(dailyService/40);
            return formatNum(servicVolume);
        } else {
            return formatNum(servicVolume);
        }
    }

    /**
     * Only the monthly volume is read; the daily text is not needed here.
     */
    public String getSpareManagerServiceVolume(){
        double monthlyService = Double.parseDouble(etServiceVolume.getText().toString());
        double servicVolume = 0.0;
        if (monthlyService > 0) {
            servicVolume = 1;
            return formatNum(servicVolume);
        } else {
            return formatNum(servicVolume);
        }
    }
    /**
     * 20 daily services give ceil(1.0) = "1"; 19 give the remark.
     */
    public String getSparePartsServiceVolume() {
        double monthlyService = Double.parseDouble(etServiceVolume.getText().toString());
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        double servicVolume = 0.0;
        if (monthlyService > 0) {
            if (dailyService <= 19)
                return "Clubbed with Spare Manager's Job role";

            servicVolume = Math.ceil(dailyService / 20);
            return formatNum(servicVolume);
        } else {
            return formatNum(servicVolume);
        }
    }

    /**
     * Non-zero when either daily figure is positive. Both texts must parse even when one of them
     * is zero.
     */
    public String getWashingMemberServiceVolume(){
        double servicVolume=0d;
        double dailyService=Double.parseDouble(etDailyService.getText().toString());
        double dailyPDIService=Double.parseDouble(etDailyPDI.getText().toString());
        if(dailyService>0 || dailyPDIService>0){
            servicVolume=dailyService + dailyPDIService;
            servicVolume=Math.ceil(servicVolume/20);
            return formatNum(servicVolume);
        }else{
            return  formatNum(servicVolume);
        }
    }

    /**
     * Reads the PDI texts only: 16 or more daily PDI with a positive monthly PDI gives "1".
     */
    public String getPDISupervisorVolume(){
        double monthlyPDI = Double.parseDouble(etPDIVolume.getText().toString());
        double dailyPDI = Double.parseDouble(etDailyPDI.getText().toString());
        double servicVolume = 0.0;
        if (monthlyPDI > 0) {
            if (dailyPDI <= 15)
                return "Clubbed with WM's Job role";
            servicVolume = 1;
            return formatNum(servicVolume);
        } else {
            return formatNum(servicVolume);
        }
    }

    /**
     * One per 20 daily PDI, rounded up; 40 gives exactly "2".
     */
    public String getPDITechnicianServiceVolume(){
        double servicVolume=0d;
        double dailyPDI=Double.parseDouble(etDailyPDI.getText().toString());
        if(dailyPDI>0){
            servicVolume=Math.ceil(dailyPDI/20);
            return formatNum(servicVolume);
        }else{
            return  formatNum(servicVolume);
        }
    }

    /**
     * Score is available / required times max, capped at max. With required 1, 0 available gives
     * "0" and 2 available give 2 × max, capped to max. A required count of 0 or less gives "0".
     */
    private String getWorkManagerScore(double serviceVolume, double availableCount, double maxScore) {
        if (serviceVolume > 0) {
            double avgCALCULATION = (availableCount / serviceVolume);
            double score = avgCALCULATION * maxScore;
            if (score >= maxScore) {
                return formatNum(maxScore);
            } else {
                return formatNum(score);
            }
        } else {
            return "0";
        }
    }

    /**
     * Proportional rule: with a Score of 10, 1 available against 2 required gives "5", and 3
     * available give 15, capped to "10".
     */
    public String getServiceAdvisorScore(Double serviceVolume, Double actualNumberAvailable, Double Score) {
        if (serviceVolume > 0) {
            double calculation = Score * (actualNumberAvailable / serviceVolume);
            if (calculation >= Score) {
                return formatNum(Score);
            } else {
                return formatNum(calculation);
            }
        } else {
            return "0";
        }
    }

    /**
     * Positive counts use the proportional rule. For 0 or less it checks the parent role's count
     * against position 1's required count and gives all or nothing, e.g. parent 2 against "2"
     * gives the full score.
     */
    public String getCustCareScore(Double serviceVolume, Double actualNumberAvailable, Double Score,UserAuditManpowerJobRoleMaster jobRoles) {
        if (serviceVolume > 0) {
            double calculation = Score * (actualNumberAvailable / serviceVolume);
            if (calculation >= Score) {
                return formatNum(Score);
            } else {
                return formatNum(calculation);
            }
        } else {
            double serviceVolumeNonFraction = Double.parseDouble(loadingJobList.get(1).getServiceVolume());
            String availableCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), jobRoles.getParentJobRoleID());
            if(Double.parseDouble(availableCount)>=serviceVolumeNonFraction){
                return formatNum(Score);
            }else{
                return "0";
            }
        }
    }

    /**
     * The fallback compares the fixed entry actualNumberAvailable[0], not the passed count, with
     * position 0's required count. On success it returns position 2's max score string as stored,
     * without formatNum.
     */
    public String getFloorSupervisor(Double serviceVolume, Double actualNumberAvailable, Double Score) {
        if (serviceVolume > 0) {
            double calculation = Score * (actualNumberAvailable / serviceVolume);
            if (calculation >= Score) {
                return formatNum(Score);
            } else {
                return formatNum(calculation);
            }
        } else {
            double serviceVolumeNonFraction = Double.parseDouble(loadingJobList.get(0).getServiceVolume());
            if(Double.parseDouble(this.actualNumberAvailable[0])>=serviceVolumeNonFraction){
                return loadingJobList.get(2).getMaxScore();
            }else{
                return "0";
            }
        }
    }

    /**
     * The fallback mirrors getFloorSupervisor, but on success it returns position 3's max score
     * string.
     */
    public String getWarrantyScore(Double serviceVolume, Double actualNumberAvailable, Double Score) {
        if (serviceVolume > 0) {
            double calculation = Score * (actualNumberAvailable / serviceVolume);
            if (calculation >= Score) {
                return formatNum(Score);
            } else {
                return formatNum(calculation);
            }
        } else {
           double serviceVolumeNonFraction = Double.parseDouble(loadingJobList.get(0).getServiceVolume());
            if(Double.parseDouble(this.actualNumberAvailable[0])>=serviceVolumeNonFraction){
                return loadingJobList.get(3).getMaxScore();
            }else{
                return "0";
           }


        }
    }

    /**
     * There is no fallback here: a required count of 0 or less scores "0".
     */
    public String getPMTechnicianScore(Double serviceVolume, Double actualNumberAvailable,Double Score) {
        if (serviceVolume > 0) {
            double calculation = Score * (actualNumberAvailable / serviceVolume);
            if (calculation >= Score) {
                return formatNum(Score);
            } else {
                return formatNum(calculation);
            }
        } else {
            return "0";
        }
    }

    /**
     * The fallback compares actualNumberAvailable[5] with position 5's required count and gives
     * all or nothing.
     */
    public String getExpertTechnicianScore(Double serviceVolume, Double actualNumberAvailable, Double Score) {
        if (serviceVolume > 0) {
            double calculation = Score * (actualNumberAvailable / serviceVolume);
            if (calculation >= Score) {
                return formatNum(Score);
            } else {
                return formatNum(calculation);
            }
        } else {
            double serviceVolumeNonFraction = Double.parseDouble(loadingJobList.get(5).getServiceVolume());
           if(Double.parseDouble(this.actualNumberAvailable[5])>=serviceVolumeNonFraction){
                return formatNum(Score);
            }else{
                return "0";
            }
        }
    }

    /**
     * The fallback uses entry 5 and position 5 like getExpertTechnicianScore.
     */
    public String getFinalInspectorScore(Double serviceVolume, Double actualNumberAvailable, Double Score) {
        if (serviceVolume > 0) {
            double calculation = Score * (actualNumberAvailable / serviceVolume);
            if (calculation >= Score) {
                return formatNum(Score);
            } else {
                return formatNum(calculation);
            }
        } else {
            double serviceVolumeNonFraction = Double.parseDouble(loadingJobList.get(5).getServiceVolume());
            if(Double.parseDouble(this.actualNumberAvailable[5])>=serviceVolumeNonFraction){
                return formatNum(Score);
            }else{
                return "0";
            }
        }
    }

    /**
     * There is no fallback: a required count of 0 or less scores "0".
     */
    public String getSpareManagerScore(Double serviceVolume, Double actualNumberAvailable, Double Score) {
        if (serviceVolume > 0) {
            double calculation = Score * (actualNumberAvailable / serviceVolume);
            if (calculation >= Score) {
                return formatNum(Score);
            } else {
                return formatNum(calculation);
            }
        } else {
            return "0";
        }
    }

    /**
     * The fallback compares actualNumberAvailable[8] with position 8's required count.
     */
    public String getSparePartScore(Double serviceVolume, Double actualNumberAvailable, Double Score) {
        if (serviceVolume > 0) {
            double calculation = Score * (actualNumberAvailable / serviceVolume);
            if (calculation >= Score) {
                return formatNum(Score);
            } else {
                return formatNum(calculation);
            }
        } else {
          double serviceVolumeNonFraction = Double.parseDouble(loadingJobList.get(8).getServiceVolume());
            if(Double.parseDouble(this.actualNumberAvailable[8])>=serviceVolumeNonFraction){
                return formatNum(Score);
            }else{
                return "0";
            }
        }
    }

    /**
     * Proportional rule with a cap; a required count of 0 or less scores "0".
     */
    public String getWashingMemberScore(Double serviceVolume, Double actualNumberAvailable, Double Score) {
        if (serviceVolume > 0) {
            double calculation = Score * (actualNumberAvailable / serviceVolume);

            if (calculation >= Score) {
                return formatNum(Score);
            } else {
                return formatNum(calculation);
            }

        } else {
            return "0";
        }
    }

    /**
     * The fallback compares actualNumberAvailable[0] with position 0's required count.
     */
    public String getPDISupervisorScore(Double serviceVolume, Double actualNumberAvailable, Double Score) {
        if (serviceVolume > 0) {
            double calculation = Score * (actualNumberAvailable / serviceVolume);
            if (calculation >= Score) {
                return formatNum(Score);
            } else {
                return formatNum(calculation);
            }
        } else {
            double serviceVolumeNonFraction = Double.parseDouble(loadingJobList.get(0).getServiceVolume());
            if(Double.parseDouble(this.actualNumberAvailable[0])>=serviceVolumeNonFraction){
                return formatNum(Score);
            }else{
                return "0";
            }
        }
    }

    /**
     * Proportional rule with a cap; a required count of 0 or less scores "0".
     */
    public String getPDITechnicianScore(Double serviceVolume, Double actualNumberAvailable, Double Score) {
        if (serviceVolume > 0) {
            double calculation = Score * (actualNumberAvailable / serviceVolume);
            if (calculation >= Score) {
                return formatNum(Score);
            } else {
                return formatNum(calculation);
            }
        } else {
            return "0";

        }
    }

    /**
     * Same rule as the other proportional methods; its caller always passes a required count of 1.
     */
    public String getPDICommandAreaManagerScore(Double serviceVolume, Double actualNumberAvailable, Double Score) {
        if (serviceVolume > 0) {
            double calculation = Score * (actualNumberAvailable / serviceVolume);
            if (calculation >= Score) {
                return formatNum(Score);
            } else {
                return formatNum(calculation);
            }
        } else {
            return "0";
        }
    }


    /**
     * Whole values print without a decimal point; others print via Double.toString, so 3.0 gives
     * "3" and 2.5 gives "2.5". NaN casts to 0, fails the equality and prints "NaN". Values outside
     * the long range also fail it and print in exponent form.
     */
    public static String formatNum(double num) {
        long a = (long) num;
        if (num == a) {
            return String.format("%d", a);
        } else {
            return String.format("%s", num);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("onResume");

        // Every resume rebuilds the list from the database; the totals and score texts are reset
        // first, and the task publishes the new ones when it finishes. txtTotalAvailale is not
        // reset, so it keeps the last percentage if the reload yields no rows.
        if(manpowerJobList!=null) {
            totalMaxScore = 0d;
            totalDealerScore = 0d;
            txtDealerScore.setText("0");
            txtTotalScore.setText("0");
            manpowerJobList.clear();
        }

        // The adapter still holds manpowerJobList, so it now shows the cleared list while the
        // reload runs.
        if(adapterManpowerList!=null){
            adapterManpowerList.notifyDataSetChanged();
        }
        // Each resume starts a new task, and each task fills its own list and totals.
        new getJobRoleData().execute();
    }

    @Override
    public void onBackPressed() {
        // Returns the three shown texts. If a reload has not finished, the two score texts are the
        // "0" values set in onResume.
        Intent intent = new Intent();
        intent.putExtra("available",txtTotalAvailale.getText().toString());
        intent.putExtra("dealerScore",txtDealerScore.getText().toString());
        intent.putExtra("maxScore",txtTotalScore.getText().toString());
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }

    private void showConfirmDailog(String msg){
        // The dialog is skipped if the activity is already finishing.
        if(!((Activity)mContext).isFinishing()){
            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);

            pDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pDialog.setTitleText(msg)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // OK closes the activity; the writes that follow in onClick have
                            // already run by the time it can be pressed.
                            finish();
                            sDialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnSave:
                // The summary is written first, then the details, within the same click. The
                // dialog from the summary step cannot be answered before the details loop ends.
                if(manpowerAuditSummary!=null && !TextUtils.isEmpty(manpowerAuditSummary.getID())){
                    updateManpowerAudit();
                }else{
                    saveManpowerAudit();
                }

                if(manpowerAuditDetails!=null && !TextUtils.isEmpty(manpowerAuditDetails.getID())){
                    updateManpowerDetails();
                }else {
                    saveManpowerDetails();
                }
                break;
        }
    }

    public void updateManpowerAudit() {
        String serviceVol = etServiceVolume.getText().toString();
        String dailyServiceVol = etDailyService.getText().toString();
        String pdiVol = etPDIVolume.getText().toString();
        String dailyPDI = etDailyPDI.getText().toString();

        // The loaded summary (its id keys the update) takes the values below.
        manpowerAuditSummary.setAvgDailyServiceVolume(dailyServiceVol);
        manpowerAuditSummary.setAvgMonthlyServiceVolume(serviceVol);
        manpowerAuditSummary.setAvgDailyPDIVolume(dailyPDI);
        manpowerAuditSummary.setAvgMonthlyPDIVolume(pdiVol);
        // The shown totals become the summary's total score (max) and weightage (dealer score); a
        // save before the reload completes stores "0".
        manpowerAuditSummary.setTotalScore(txtTotalScore.getText().toString());
        manpowerAuditSummary.setWeightage(txtDealerScore.getText().toString());
        manpowerAuditSummary.setUpdatedBy(UserPreference.getUserRecord(mContext).getUserID());

        // Only a true result shows the dialog; on false the screen stays open without a message.
        boolean result = ManpowerAuditSummaryDB.updateAudit(manpowerAuditSummary, dbHelper);
        if(result)
            showConfirmDailog("Audit Updated Successfully");
    }

    public void saveManpowerAudit() {
        String serviceVol = etServiceVolume.getText().toString();
        String dailyServiceVol = etDailyService.getText().toString();
        String pdiVol = etPDIVolume.getText().toString();
        String dailyPDI = etDailyPDI.getText().toString();
        // This local summary shadows the field, so the field loaded in onCreate stays as it was.
        ManpowerAuditSummary manpowerAuditSummary = new ManpowerAuditSummary();
        manpowerAuditSummary.setUserAuditID(userAuditMaster.getID());
        manpowerAuditSummary.setAuditeeID(userAuditMaster.getAuditeeServerID());
        manpowerAuditSummary.setAvgDailyServiceVolume(dailyServiceVol);
        manpowerAuditSummary.setAvgMonthlyServiceVolume(serviceVol);
        manpowerAuditSummary.setAvgDailyPDIVolume(dailyPDI);
        manpowerAuditSummary.setAvgMonthlyPDIVolume(pdiVol);
        manpowerAuditSummary.setTotalScore(txtTotalScore.getText().toString());
        manpowerAuditSummary.setWeightage(txtDealerScore.getText().toString());
        manpowerAuditSummary.setCreatedBy(UserPreference.getUserRecord(mContext).getUserID());
        // Any non-zero result counts as success and shows the dialog.
        long result = ManpowerAuditSummaryDB.addManpowerSummary(manpowerAuditSummary, dbHelper);
        if(result!=0)
            showConfirmDailog("Audit Saved Successfully");
    }


    private void saveManpowerDetails(){
        // Writes one detail record per shown row; an empty list writes nothing.
        if (manpowerJobList != null && manpowerJobList.size() != 0) {
            for (ManpowerJob manPowrJob : manpowerJobList) {
                ManpowerAuditDetails manpowerAuditDetails = new ManpowerAuditDetails();
                manpowerAuditDetails.setTotalScore(manPowrJob.getDealerScore());
                manpowerAuditDetails.setUserAuditID(userAuditMaster.getID());
                manpowerAuditDetails.setAuditeeServerID(userAuditMaster.getAuditeeServerID());
                // The stored employee ids are looked up by the row's role server id for this
                // audit.
                manpowerAuditDetails.setEmpID(UserAuditJobRoleAvailDB.getEmployeeIDs(dbHelper,manPowrJob.getID(),userAuditMaster.getID()));
                manpowerAuditDetails.setRoleID(manPowrJob.getID());
                manpowerAuditDetails.setTotalWeightage(manPowrJob.getMaxScore());
                // This is the required count or its text remark, as computed in loadJobData.
                manpowerAuditDetails.setManpowerRequiredRemark(manPowrJob.getServiceVolume());
                manpowerAuditDetails.setCreatedBy(UserPreference.getUserRecord(mContext).getUserID());
                manpowerAuditDetails.setNoOfAvailable(String.valueOf(manPowrJob.getActualNumberAvailable()));

                ManpowerAuditDetailsDB.addManpowerDetails(manpowerAuditDetails, dbHelper);
            }

        }
    }

    /**
     * Builds detail objects from the same fields as saveManpowerDetails and passes each to
     * updateManpowerDetails instead of the insert.
     */
    private void updateManpowerDetails(){
        if (manpowerJobList != null && manpowerJobList.size() != 0) {
            for (ManpowerJob manPowrJob : manpowerJobList) {
                ManpowerAuditDetails manpowerAuditDetails = new ManpowerAuditDetails();
                manpowerAuditDetails.setTotalScore(manPowrJob.getDealerScore());
                manpowerAuditDetails.setUserAuditID(userAuditMaster.getID());
                manpowerAuditDetails.setAuditeeServerID(userAuditMaster.getAuditeeServerID());
                manpowerAuditDetails.setEmpID(UserAuditJobRoleAvailDB.getEmployeeIDs(dbHelper,manPowrJob.getID(),userAuditMaster.getID()));
                manpowerAuditDetails.setRoleID(manPowrJob.getID());
                manpowerAuditDetails.setTotalWeightage(manPowrJob.getMaxScore());
                manpowerAuditDetails.setManpowerRequiredRemark(manPowrJob.getServiceVolume());
                manpowerAuditDetails.setCreatedBy(UserPreference.getUserRecord(mContext).getUserID());
                manpowerAuditDetails.setNoOfAvailable(String.valueOf(manPowrJob.getActualNumberAvailable()));


                ManpowerAuditDetailsDB.updateManpowerDetails(manpowerAuditDetails, dbHelper);
            }
        }
    }

    /**
     * Loads the audit's job roles off the main thread. onPostExecute then fills manpowerJobList
     * and the two running totals, binds the adapter and shows the totals.
     */
    public class getJobRoleData extends AsyncTask<Void, Void, Void> {
        /**
         * These results belong to this task and reach the activity only in onPostExecute on the
         * main thread, so the shown list changes only when a load finishes.
         */
        private final ArrayList<ManpowerJob> loadedJobs = new ArrayList<>();
        private double loadedDealerScore = 0d;
        private double loadedMaxScore = 0d;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Pointing loadingJobList at this task's list lets loadJobData read rows built earlier
            // in the same run. A role dropped by an exception shifts the positions of the rows
            // after it.
            loadingJobList = loadedJobs;
            if (userAuditMaster != null) {
                userAuditJobRoleList = UserAuditManpowerJobRoleMasterDB.getUserAuditJobRoles(dbHelper, userAuditMaster.getID());
                if (userAuditJobRoleList != null && userAuditJobRoleList.size() != 0) {
                    for (int i=0;i<userAuditJobRoleList.size();i++) {
                        // Any exception while building a role, from a failed parse to a missing
                        // earlier row, skips only that role and leaves its scores out of the
                        // totals.
                        try {
                            ManpowerJob manpowerJob = loadJobData(userAuditJobRoleList.get(i),i);
                            loadedJobs.add(manpowerJob);
                            loadedDealerScore = loadedDealerScore + Double.parseDouble(manpowerJob.getDealerScore());
                            loadedMaxScore = loadedMaxScore + Double.parseDouble(manpowerJob.getMaxScore());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The adapter holds this same list, so it is refilled in place rather than replaced.
            if (manpowerJobList != null) {
                manpowerJobList.clear();
                manpowerJobList.addAll(loadedJobs);
            }
            totalDealerScore = loadedDealerScore;
            totalMaxScore = loadedMaxScore;
            if (adapterManpowerList != null) {
                adapterManpowerList.notifyDataSetChanged();
            }
            // With no rows the adapter is not rebuilt, and the texts keep the values from
            // onResume.
            if (manpowerJobList != null && manpowerJobList.size() != 0) {
                adapterManpowerList = new AdapterManpowerList(mContext, manpowerJobList,userAuditMaster,dbHelper);
                rView.setAdapter(adapterManpowerList);

                txtDealerScore.setText(formatNum(totalDealerScore));
                txtTotalScore.setText(formatNum(totalMaxScore));

                // percentage rounded to two decimals
                double d = Math.round((totalDealerScore*100)/totalMaxScore*100);
                // For example, 10 of 30 gives 3333.33, rounded to 3333 and shown as 33.33. A zero
                // max with a zero dealer score gives NaN, which Math.round turns into 0.
                txtTotalAvailale.setText(formatNum(d/100));

            }

        }
    }
}
