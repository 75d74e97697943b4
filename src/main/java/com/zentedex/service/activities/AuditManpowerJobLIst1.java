/*
 * Scores the manpower section of one audit, role by role, on an Android screen. Each onResume
 * starts getJobRoleData, which reads the audit's job roles from the local database on a background
 * thread and turns each role into a ManpowerJob through loadJobData. Each job carries a required
 * headcount derived from the on-screen volume fields, an availability score, a maximum score and a
 * dealer score built from per-employee parameter, training and experience points. When the
 * required headcount is a text note instead of a number, the role is scored against a parent role
 * fetched by name from myJobHashMap1, so that parent must already be stored there by the current
 * load or an earlier one. The list and summed totals go to the RecyclerView and three labels; Save
 * inserts or updates a summary record and one detail row per job, and Back returns the three label
 * texts as the activity result.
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
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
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
import java.util.LinkedHashMap;

/**
 * Registers itself as the click listener for the Save button only; onClick ignores every other
 * view id.
 */
public class AuditManpowerJobLIst1 extends DssBaseActivity implements View.OnClickListener
{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.my_recycler_view)
    RecyclerView rView;

    @BindView(R.id.txtDealerScore)
    TextView txtDealerScore;

    @BindView(R.id.txtMaxScore)
    TextView txtTotalScore;

    @BindView(R.id.txtTotalAvailale)
    TextView txtTotalAvailale;

    /**
     * These five volume fields are read back with Double.parseDouble by the service-volume
     * helpers, so text that is empty or not a number throws inside loadJobData and that role is
     * dropped from the load.
     */
    @BindView(R.id.etServiceVolume)
    TextView etServiceVolume;

    @BindView(R.id.etDailyService)
    TextView etDailyService;

    @BindView(R.id.etPDIVolumne)
    TextView etPDIVolume;

    @BindView(R.id.etDailyPDI)
    TextView etDailyPDI;

    @BindView(R.id.etAsd)
    TextView etAsd;

    Context mContext;
    AverageIncomeValues averageIncomeValues;
    /**
     * Required intent extra. Its ID keys every database query on this screen, and its auditee
     * server ID is copied into each saved summary and detail row.
     */
    UserAuditMaster userAuditMaster;
    /**
     * Loaded once in onCreate and not reloaded after a save. A non-empty ID on it makes Save
     * update instead of insert.
     */
    ManpowerAuditSummary manpowerAuditSummary;
    /**
     * Same one-time load as the summary. Its ID alone decides whether Save updates or inserts the
     * per-job detail rows.
     */
    ManpowerAuditDetails manpowerAuditDetails;

    DBHelper dbHelper;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Backing list handed to the adapter. onResume empties it, onPostExecute refills it, and the
     * save methods write one detail row per entry.
     */
    ArrayList<ManpowerJob> manpowerJobList = new ArrayList<>();
    /**
     * Stays null until the first load that yields at least one job. After that, each non-empty
     * load replaces it with a new adapter.
     */
    AdapterManpowerList adapterManpowerList = null;

    double totalNoAvailable = 0.0;
    /**
     * Sums of every loaded job's dealer score and max score. onResume zeroes them, and
     * onPostExecute overwrites them with the task's totals.
     */
    double totalDealerScore = 0.0;
    double totalMaxScore = 0.0;

    Button btnSave;

    String[] actualNumberAvailable = {"2", "1", "0", "1", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};

    @Override
    protected int getLayoutResourceId()
    {
        // Layout id supplied to the base activity. The ButterKnife bindings above must find all of
        // their ids in it.
        return R.layout.activity_manpower_list1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the annotated views up in the current content view, so it runs after
        // super.onCreate and before any bound field is used.
        ButterKnife.bind(this);
        mContext = AuditManpowerJobLIst1.this;
        dbHelper = DBHelper.getInstance(mContext);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);

        // "average" may be absent, and the null check below allows for that. "uam" may not be
        // absent, because the next statement dereferences it without a check.
        averageIncomeValues = getIntent().getParcelableExtra("average");
        userAuditMaster = getIntent().getParcelableExtra("uam");

        // A completion flag of "Y", in any letter case, hides Save. The scores are still computed
        // and shown, but nothing can be written from this screen.
        if (!TextUtils.isEmpty(userAuditMaster.getAuditCompleteFlag())
                && userAuditMaster.getAuditCompleteFlag().equalsIgnoreCase("Y"))
        {
            btnSave.setVisibility(View.GONE);
        }

        // Without the averages extra, the five fields keep their layout text. The volume helpers
        // then parse whatever that text is.
        if (averageIncomeValues != null)
        {
            etServiceVolume.setText(averageIncomeValues.getMonthlyServiceVolume());
            etDailyService.setText(averageIncomeValues.getDailyService());
            etPDIVolume.setText(averageIncomeValues.getPdiVolume());
            etDailyPDI.setText(averageIncomeValues.getDailyPDI());
            etAsd.setText(averageIncomeValues.getNoOfAsd());
        }

        //get audit summary
        manpowerAuditSummary = ManpowerAuditSummaryDB.getManpowerSummary(dbHelper, userAuditMaster.getID());
        //get Audit Details
        manpowerAuditDetails = ManpowerAuditDetailsDB.getManpowerDetails(dbHelper, userAuditMaster.getID());

        // The RecyclerView is only configured here. Its adapter is attached in onPostExecute once
        // a load produces jobs.
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
    }

    /**
     * Reassigned by every background load to the roles read for the current audit, in the order
     * the query returns them.
     */
    ArrayList<UserAuditManpowerJobRoleMaster> userAuditJobRoleList = new ArrayList<>();

    /**
     * Jobs keyed by job role ID. Cleared at the start of every load before it is refilled.
     */
    LinkedHashMap<String, ManpowerJob> myJobHashMap = new LinkedHashMap<>();
    /**
     * Jobs keyed by job role name, used by the merged-role branches to find a parent job. Unlike
     * myJobHashMap it is not cleared, so a name keeps the job from the most recent load that
     * stored it.
     */
    LinkedHashMap<String, ManpowerJob> myJobHashMap1 = new LinkedHashMap<>();

    /**
     * Builds one job from a role master. It fills ids, availability and the score totals, then
     * picks a branch by role name that sets the required headcount (n) and the availability score.
     * Finally it derives the dealer score. A numeric n uses the employees' own points; a text note
     * n uses the parent job's percentages. Any exception propagates to doInBackground, which skips
     * the role. position is not read.
     */
    private ManpowerJob loadJobData(UserAuditManpowerJobRoleMaster master, int position)
    {
        // Stays "0" only when the role name matches no branch below. A role in that case gets no
        // score from this method.
        String n = "0";
        ManpowerJob job = new ManpowerJob();
        // ID and JobRoleID both hold the role's server ID. The save methods use getID as the role
        // id, and myJobHashMap is keyed by getJobRoleID.
        job.setID(master.getServerID());
        job.setJobRoleID(master.getServerID());
        // "0" means "no parent". Only the Cust.Care.Exe, Floor Supervisors and Warranty Supervisor
        // branches replace it.
        job.setParentJobRoleID("0");
        // Count of employees recorded as available for this role in this audit. It is kept as a
        // string and parsed as a double by the scoring calls below.
        String avaialablitiy = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), master.getServerID());
        job.setActualNumberAvailable(String.valueOf(avaialablitiy));
        job.setJobRole(master.getJobRoleName());
        job.setCriteria(master.getDescription());
        // parameter
        int goodScore = UserAuditJobRoleParamDB.getSumOfGoodScore(master.getUserAuditID(), master.getServerID(), dbHelper);
        System.out.println("Sum of goodScore = " + goodScore);
        job.setTotalParameterScore(String.valueOf(goodScore));
        // training wiegthage
        int trainingWeightage = UserAuditManPowerJobRoleTrainingMapDB.getSumOfWeightage(master.getUserAuditID(), master.getServerID(), dbHelper);
        System.out.println("Sum Of Training Weigtage = " + trainingWeightage);
        job.setTotalTrainingWeightage(String.valueOf(trainingWeightage));
        // experience mapcollection
        int maxexpWeightage = UserAuditManpowerJobRoleExperienceMapDB.getMaxWeightage(master.getUserAuditID(), master.getServerID(), dbHelper);
        System.out.println("Max Experiece Wiegtage = " + maxexpWeightage);
        job.setTotalExperienceWeightage(String.valueOf(maxexpWeightage));
        // Availablitity Score
        int maxAvailablitity = UserAuditManpowerJobRoleMasterDB.getMaxWeightage(master.getUserAuditID(), master.getServerID(), dbHelper);
        System.out.println("Max Availablitity Score = " + maxAvailablitity);
        // The maximum achievable score for the role. For example, parameters 20, training 10,
        // experience 5 and availability 10 give a max score of 45.
        int ms = goodScore + trainingWeightage + maxexpWeightage + maxAvailablitity;
        job.setMaxScore(String.valueOf(ms));

        System.out.println("Max Score --------->  " + job.getMaxScore());

        // Set to the parent job only on the merged path. A non-null m later switches the dealer
        // score to the parent-percentage formula.
        ManpowerJob m = null;
        // Role names are matched after trimming and ignoring case. A role whose name differs in
        // spelling falls through every branch.
        if (master.getJobRoleName().trim().equalsIgnoreCase("Works Manager"))
        {
            // Works Manager always needs exactly one, so its n is numeric. For example, 2
            // available with a max of 10 gives 2/1*10 = 20, capped at 10.
            n = "1";
            job.setServiceVolume(n);
            // StringUtils.isNumeric accepts digits only. Whole-number results of formatNum, such
            // as "3", pass, while text notes, decimals and signs do not.
            if (!TextUtils.isEmpty(n) && org.apache.commons.lang3.StringUtils.isNumeric(n))
            {
                String val = getWorkManagerScore(Double.parseDouble(n), Double.parseDouble(avaialablitiy), Double.parseDouble(master.getMaxAvailablitiyScore()));
                job.setScore(val);
            } else
            {
                job.setScore("0");
            }

        } else if (master.getJobRoleName().trim().equalsIgnoreCase("Service Advisors"))
        {
            // Needs ceil(daily service / 20) advisors. This headcount is also the parent volume
            // that Cust.Care.Exe is checked against when it is merged.
            n = getServiceAdvisorServiceVolume();
            job.setServiceVolume(n);
            if (!TextUtils.isEmpty(n) && org.apache.commons.lang3.StringUtils.isNumeric(n))
            {
                String val = getServiceAdvisorScore(Double.parseDouble(n), Double.parseDouble(avaialablitiy), Double.parseDouble(master.getMaxAvailablitiyScore()));
                job.setScore(val);
            } else
            {
                if (!master.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiy = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,
                            userAuditMaster.getID(), master.getParentJobRoleID());
                job.setScore("0");
            }

        } else if (master.getJobRoleName().trim().equalsIgnoreCase("Cust.Care.Exe"))
        {
            // Below 20 daily services this returns a text note, so the role takes the merged path.
            // At 0 daily services it returns "0" instead, which goes through getCustCareScore.
            n = getCustomerCareServiceVolume();
            job.setServiceVolume(n);
            // Merged or not, this role records Service Advisors as its parent once that job is in
            // myJobHashMap1. Only the merged path below needs it there.
            if (myJobHashMap1.containsKey("Service Advisors"))
                job.setParentJobRoleID(myJobHashMap1.get("Service Advisors").getJobRoleID());
            if (!TextUtils.isEmpty(n) && org.apache.commons.lang3.StringUtils.isNumeric(n))
            {
                // With n "0", getCustCareScore takes its own else branch and compares the Service
                // Advisors availability with that role's headcount.
                String val = getCustCareScore(Double.parseDouble(n), Double.parseDouble(avaialablitiy),
                        Double.parseDouble(master.getMaxAvailablitiyScore()), job);
                job.setScore(val);
            } else
            {
                // Availability is switched to the parent role's count, so the check below measures
                // how many Service Advisors are present.
                if (!job.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiy = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,
                            userAuditMaster.getID(), job.getParentJobRoleID());
                double parentVol = Double.parseDouble(myJobHashMap1.get("Service Advisors").getServiceVolume());
                // Full availability score only when the parent is fully staffed. For example,
                // Service Advisors needing 3 with 3 present gives the max, while 2 present gives
                // 0.
                if (Double.parseDouble(avaialablitiy) >= parentVol)
                {
                    job.setScore(master.getMaxAvailablitiyScore());
                } else
                {
                    job.setScore("0");
                }
                m = myJobHashMap1.get("Service Advisors");
            }

        } else if (master.getJobRoleName().trim().equalsIgnoreCase("Floor Supervisors"))
        {
            // Below 20 daily services the role is merged with Works Manager, whose headcount is
            // always 1.
            n = getFloorSupervisorServiceVolume();
            job.setServiceVolume(n);
            // Records Works Manager as the parent once it is in myJobHashMap1. Only the merged path
            // below needs it there.
            if (myJobHashMap1.containsKey("Works Manager"))
                job.setParentJobRoleID(myJobHashMap1.get("Works Manager").getJobRoleID());
            if (!TextUtils.isEmpty(n) && org.apache.commons.lang3.StringUtils.isNumeric(n))
            {
                String val = getFloorSupervisor(Double.parseDouble(n), Double.parseDouble(avaialablitiy),
                        Double.parseDouble(master.getMaxAvailablitiyScore()), job);
                job.setScore(val);
            } else
            {
                if (!master.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiy = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,
                            userAuditMaster.getID(), job.getParentJobRoleID());
                // Works Manager's volume is "1", so any recorded Works Manager availability of 1
                // or more earns the full score.
                double parentVol = Double.parseDouble(myJobHashMap1.get("Works Manager").getServiceVolume());
                if (Double.parseDouble(avaialablitiy) >= parentVol)
                {
                    job.setScore(master.getMaxAvailablitiyScore());
                } else
                {
                    job.setScore("0");
                }
                m = myJobHashMap1.get("Works Manager");
            }

        } else if (master.getJobRoleName().trim().equalsIgnoreCase("Warranty Supervisor"))
        {
            // Gated on the monthly service volume, then split on daily service. Up to 39 daily
            // services it merges with Works Manager; above that exactly one is required.
            n = getWarrantySupervisorServiceVolume();
            job.setServiceVolume(n);
            if (myJobHashMap1.containsKey("Works Manager"))
                job.setParentJobRoleID(myJobHashMap1.get("Works Manager").getJobRoleID());
            if (!TextUtils.isEmpty(n) && org.apache.commons.lang3.StringUtils.isNumeric(n))
            {
                String val = getWarrantyScore(Double.parseDouble(n), Double.parseDouble(avaialablitiy),
                        Double.parseDouble(master.getMaxAvailablitiyScore()), job);
                job.setScore(val);
            } else
            {
                if (!master.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiy = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,
                            userAuditMaster.getID(), job.getParentJobRoleID());
                double parentVol = Double.parseDouble(myJobHashMap1.get("Works Manager").getServiceVolume());
                if (Double.parseDouble(avaialablitiy) >= parentVol)
                {
                    job.setScore(master.getMaxAvailablitiyScore());
                } else
                {
                    job.setScore("0");
                }
                m = myJobHashMap1.get("Works Manager");
            }

        } else if (master.getJobRoleName().trim().equalsIgnoreCase("PM Technicians"))
        {
            // PM technicians need ceil(daily service / 5). For example, 23 daily services gives 5.
            n = getPMServiceVolume();
            job.setServiceVolume(n);
            if (!TextUtils.isEmpty(n) && org.apache.commons.lang3.StringUtils.isNumeric(n))
            {
                String val = getPMTechnicianScore(Double.parseDouble(n), Double.parseDouble(avaialablitiy),
                        Double.parseDouble(master.getMaxAvailablitiyScore()), master);
                job.setScore(val);
            } else
            {
                if (!master.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiy = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,
                            userAuditMaster.getID(), master.getParentJobRoleID());
                job.setScore("0");
            }

        } else if (master.getJobRoleName().trim().equalsIgnoreCase("Expert Technicians"))
        {
            // At up to 19 daily services the note makes this role depend on PM Technicians, which
            // must therefore already be in myJobHashMap1.
            n = getExpertServiceVolume();
            job.setServiceVolume(n);
            if (!TextUtils.isEmpty(n) && org.apache.commons.lang3.StringUtils.isNumeric(n))
            {
                String val = getExpertTechnicianScore(Double.parseDouble(n), Double.parseDouble(avaialablitiy),
                        Double.parseDouble(master.getMaxAvailablitiyScore()), master);
                job.setScore(val);
            } else
            {
                // If PM Technicians is not in the map, m is null and the next line that uses it
                // throws, which drops this role.
                m = myJobHashMap1.get("PM Technicians");

                // With a parent id on the master, availability becomes that role's count; without
                // one, the role's own count is compared.
                if (!master.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiy = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,
                            userAuditMaster.getID(), master.getParentJobRoleID());

                double parentVol = Double.parseDouble(m.getServiceVolume());
                if (Double.parseDouble(avaialablitiy) >= parentVol)
                {
                    job.setScore(master.getMaxAvailablitiyScore());
                } else
                {
                    job.setScore("0");
                }
            }
        } else if (master.getJobRoleName().trim().equalsIgnoreCase("Final Inspector"))
        {
            // Merges with PM Technicians up to 20 daily services; above that, ceil(daily / 40) are
            // needed. For example, 41 gives 2.
            n = getFinalInspectorServiceVolume();
            job.setServiceVolume(n);
            if (!TextUtils.isEmpty(n) && org.apache.commons.lang3.StringUtils.isNumeric(n))
            {
                String val = getFinalInspectorScore(Double.parseDouble(n), Double.parseDouble(avaialablitiy),
                        Double.parseDouble(master.getMaxAvailablitiyScore()), master);

                job.setScore(val);
            } else
            {
                m = myJobHashMap1.get("PM Technicians");
                if (!master.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiy = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,
                            userAuditMaster.getID(), master.getParentJobRoleID());
                double parentVol = Double.parseDouble(m.getServiceVolume());
                if (Double.parseDouble(avaialablitiy) >= parentVol)
                {
                    job.setScore(master.getMaxAvailablitiyScore());
                } else
                {
                    job.setScore("0");
                }
            }

        } else if (master.getJobRoleName().trim().equalsIgnoreCase("Spares Manager/Incharge"))
        {
            // Needs one whenever the monthly service volume is positive, so n is always "1" or "0"
            // and this branch is always numeric.
            n = getSpareManagerServiceVolume();
            job.setServiceVolume(n);
            if (!TextUtils.isEmpty(n) && org.apache.commons.lang3.StringUtils.isNumeric(n))
            {
                String val = getSpareManagerScore(Double.parseDouble(n), Double.parseDouble(avaialablitiy),
                        Double.parseDouble(master.getMaxAvailablitiyScore()), master);
                job.setScore(val);
            } else
            {
                if (!master.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiy = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,
                            userAuditMaster.getID(), master.getParentJobRoleID());
                job.setScore("0");
            }

        } else if (master.getJobRoleName().trim().equalsIgnoreCase("Spare parts picker"))
        {
            // Below 20 daily services the role is merged into Spares Manager/Incharge, whose
            // required headcount is 1.
            n = getSparePartsServiceVolume();
            job.setServiceVolume(n);

            if (!TextUtils.isEmpty(n) && org.apache.commons.lang3.StringUtils.isNumeric(n))
            {
                String val = getSparePartScore(Double.parseDouble(n), Double.parseDouble(avaialablitiy),
                        Double.parseDouble(master.getMaxAvailablitiyScore()), master);
                job.setScore(val);
            } else
            {
                m = myJobHashMap1.get("Spares Manager/Incharge");
                if (!master.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiy = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,
                            userAuditMaster.getID(), master.getParentJobRoleID());
                double parentVol = Double.parseDouble(m.getServiceVolume());
                if (Double.parseDouble(avaialablitiy) >= parentVol)
                {
                    job.setScore(master.getMaxAvailablitiyScore());
                } else
                {
                    job.setScore("0");
                }
            }


        } else if (master.getJobRoleName().trim().equalsIgnoreCase("Washing Members"))
        {
            // Headcount counts services and PDIs together. For example, 30 daily services plus 15
            // daily PDIs gives ceil(45/20) = 3.
            n = getWashingMemberServiceVolume();
            job.setServiceVolume(n);
            if (!TextUtils.isEmpty(n) && org.apache.commons.lang3.StringUtils.isNumeric(n))
            {
                String val = getWashingMemberScore(Double.parseDouble(n), Double.parseDouble(avaialablitiy),
                        Double.parseDouble(master.getMaxAvailablitiyScore()), master);
                job.setScore(val);
            } else
            {
                if (!master.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiy = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,
                            userAuditMaster.getID(), master.getParentJobRoleID());
                job.setScore("0");
            }


        } else if (master.getJobRoleName().trim().equalsIgnoreCase("PDI Supervisor"))
        {
            // When merged, the role is judged against Works Manager. Availability comes from the
            // master's parent role when it has one.
            n = getPDISupervisorVolume();
            job.setServiceVolume(n);
            if (!TextUtils.isEmpty(n) && org.apache.commons.lang3.StringUtils.isNumeric(n))
            {
                String val = getPDISupervisorScore(Double.parseDouble(n), Double.parseDouble(avaialablitiy),
                        Double.parseDouble(master.getMaxAvailablitiyScore()), master);
                job.setScore(val);
            } else
            {
                m = myJobHashMap1.get("Works Manager");
                if (!master.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiy = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,
                            userAuditMaster.getID(), master.getParentJobRoleID());
                double parentVol = Double.parseDouble(m.getServiceVolume());
                if (Double.parseDouble(avaialablitiy) >= parentVol)
                {
                    job.setScore(master.getMaxAvailablitiyScore());
                } else
                {
                    job.setScore("0");
                }
            }

        } else if (master.getJobRoleName().trim().equalsIgnoreCase("PDI Technicians"))
        {
            // Needs ceil(daily PDI / 20). For example, 25 gives 2.
            n = getPDITechnicianServiceVolume();
            job.setServiceVolume(n);
            if (!TextUtils.isEmpty(n) && org.apache.commons.lang3.StringUtils.isNumeric(n))
            {
                String val = getPDITechnicianScore(Double.parseDouble(n), Double.parseDouble(avaialablitiy),
                        Double.parseDouble(master.getMaxAvailablitiyScore()), master);
                job.setScore(val);
            } else
            {
                if (!master.getParentJobRoleID().equalsIgnoreCase("0"))
                    avaialablitiy = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,
                            userAuditMaster.getID(), master.getParentJobRoleID());
                job.setScore("0");
            }


        } else if (master.getJobRoleName().trim().equalsIgnoreCase("Command Area Manager"))
        {
            // The note comes back whenever ASD is 2 or less, including 0, so this role is merged
            // in those cases.
            n = getCommandManagerServiceVolume();
            job.setServiceVolume(n);
            if (!TextUtils.isEmpty(n) && org.apache.commons.lang3.StringUtils.isNumeric(n))
            {
                String val = getPDICommandAreaManagerScore(Double.parseDouble(n), Double.parseDouble(avaialablitiy),
                        Double.parseDouble(master.getMaxAvailablitiyScore()), master);
                job.setScore(val);
            } else
            {
                m = myJobHashMap1.get("Works Manager");
                // Availability always comes from the Works Manager role here, with no check of the
                // master's parent id.
                avaialablitiy = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,
                        userAuditMaster.getID(), m.getJobRoleID());

                double parentVol = Double.parseDouble(m.getServiceVolume());
                if (Double.parseDouble(avaialablitiy) >= parentVol)
                {
                    job.setScore(master.getMaxAvailablitiyScore());
                } else
                {
                    job.setScore("0");
                }
            }


        }

        // Stays 0 for a merged role that has no parent job or whose score is "0".
        double dScore = 0.0;
        // Every branch above sets a score. For a role that matches no branch, this parses whatever
        // ManpowerJob holds without a score set by this method.
        double temp = Double.parseDouble(job.getScore());
        // The text-note path. n is non-empty in every branch above, so a numeric n, including "0",
        // takes the else part.
        if (!TextUtils.isEmpty(n) && !org.apache.commons.lang3.StringUtils.isNumeric(n))
        {
            // Needs both a parent job and a non-zero availability score. Otherwise the merged
            // role's dealer score stays 0.
            if (m != null && !TextUtils.isEmpty(job.getScore()) && !job.getScore().equalsIgnoreCase("0"))
            {

                double totalParameterScore = Double.parseDouble(job.getTotalParameterScore());
                double totalTrainingWeightage = Double.parseDouble(job.getTotalTrainingWeightage());
                double totalExperienceWeightage = Double.parseDouble(job.getTotalExperienceWeightage());

                // The parent's percentages were stored on it by getDealerScore during its own
                // load. They scale this role's own maxima.
                double finalParamScore = getValueByPercent(totalParameterScore, m.getPercentParamScore());
                double finalTraningScore = getValueByPercent(totalTrainingWeightage, m.getPercentTrainingScore());
                double finalExpScore = getValueByPercent(totalExperienceWeightage, m.getPercentExpScore());

                System.out.println(" finalParamScore = " + finalParamScore);
                System.out.println(" finalTraningScore = " + finalTraningScore);
                System.out.println(" finalExpScore = " + finalExpScore);
                // For example, maxima 20, 10 and 5 with parent percentages 60, 50 and 80 give 12 +
                // 5 + 4 = 21. An availability score of 10 makes the dealer score 31.
                dScore = finalParamScore + finalTraningScore + finalExpScore + temp;
                System.out.println("finalDealerScore = " + dScore);
            }
        } else
        {
            /**
             * Get Dealer Score
             */
            double serviceVolume = Double.parseDouble(n);
            // Returns the employees' summed points and also stores this job's average percentages,
            // which later merged roles read through m.
            String t = getDealerScore(master, serviceVolume, Double.parseDouble(avaialablitiy), job);
            double actualDealerScore = Double.parseDouble(t);
            double Dealerscore = 0.0d;
            if (!TextUtils.isEmpty(job.getScore()))
            {
                Dealerscore = Double.parseDouble(job.getScore());
            }
            // Availability score plus points per required head. For example, a score of 4 with 24
            // points over a headcount of 3 gives 4 + 8 = 12.
            Dealerscore = Dealerscore + (actualDealerScore / serviceVolume);
            dScore = Dealerscore;
        }

        // A headcount of 0 makes the division above 0/0 (NaN) or x/0 (Infinity). Both are stored
        // as "0".
        if (!(Double.isNaN(dScore) || Double.isInfinite(dScore)))
            job.setDealerScore(formatNum(dScore));
        else
            job.setDealerScore("0");

        return job;
    }

    /**
     * Sums every selected employee's parameter scores, training weightage and experience weightage
     * for this role. It returns the grand total via formatNum and stores the per-employee average
     * percentages on job. serviceVolume and actualAvailable are not read; the comparison below
     * uses the values already set on job.
     */
    public String getDealerScore(UserAuditManpowerJobRoleMaster masterObj, double serviceVolume, double actualAvailable, ManpowerJob job)
    {

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< ParameterIDList >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // The parameter, training and experience id lists are read once and reused for every
        // employee. An empty or null list adds nothing for that category.
        ArrayList<String> parameterIDList = UserAuditJobRoleParamDB.getAllParameterIDs(dbHelper, masterObj.getServerID(), userAuditMaster.getID());
        if (parameterIDList != null && parameterIDList.size() != 0)
            System.out.println(" Total Parameter IDs - " + parameterIDList.size());

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< TrainingIDList >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        ArrayList<String> trainingIDList = UserAuditManPowerJobRoleTrainingMapDB.getAllTrainingIDs(dbHelper, masterObj.getServerID(), userAuditMaster.getID());
        if (trainingIDList != null && trainingIDList.size() != 0)
            System.out.println(" Total Training IDs - " + trainingIDList.size());

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< ExperienceID >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        ArrayList<String> experinceIDList = UserAuditManpowerJobRoleExperienceMapDB.getAllExperienceIDs(dbHelper, masterObj.getServerID(), userAuditMaster.getID());
        if (experinceIDList != null && experinceIDList.size() != 0)
            System.out.println(" Total Experience IDs - " + experinceIDList);

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< EmployeeIDs >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        ArrayList<String> employeeIDList = new ArrayList<>();

        // Chooses between the two employee queries by whether the recorded availability meets the
        // required headcount. Both values must be whole-number strings, because Integer.parseInt
        // throws on anything else.
        if (Integer.parseInt(job.getActualNumberAvailable()) >= Integer.parseInt(job.getServiceVolume()))
            employeeIDList = UserAuditJobRoleAvailDB.getEmpolyeeID1(dbHelper, masterObj.getServerID(), userAuditMaster.getID());
        else
            employeeIDList = UserAuditJobRoleAvailDB.getAllEmpolyeeIDs(dbHelper, masterObj.getServerID(), userAuditMaster.getID());

        double dealerScore = 0.0d;

        // With no employees, the result is "0" and the job's percentage fields are left as they
        // were.
        if (employeeIDList != null && employeeIDList.size() != 0)
        {
            System.out.println(" Total Employee IDs - " + employeeIDList);
            int employeeCount = employeeIDList.size();
            // Declared outside the employee loop, so each total accumulates across all employees,
            // not per employee.
            double TotalParameterScore = 0.0d;
            double TotalTrainingScore = 0.0d;
            double TotalExperienceScore = 0.0d;
            for (int i = 0; i < employeeIDList.size(); i++)
            {
                String empID = employeeIDList.get(i);
                System.out.println("EMPLOYEE ID  = " + employeeIDList.get(i));
                System.out.println("====================Employee Parameter ======================");
                if (parameterIDList != null && parameterIDList.size() != 0)
                {
                    for (String paramterID : parameterIDList)
                    {
                        // Two-step lookup. It first reads the value recorded for this employee and
                        // parameter, then uses it to pick the matching score for this role's
                        // parameter.
                        String colName = UserAuditManpowerEmpParamMapDB.getEmployeeParamterScore(userAuditMaster.getID(), empID, paramterID, dbHelper);
                        System.out.println("colName = " + colName);
                        System.out.println("--------------------User Audit Parameter Score--------------------------");
                        double s = Double.parseDouble(UserAuditJobRoleParamDB.getParameterWiseScore(userAuditMaster.getID(), masterObj.getServerID(), paramterID, colName, dbHelper));
                        TotalParameterScore += s;
                        System.out.println(" Parameter Total  Score ---- " + TotalParameterScore);
                        System.out.println("---------------------------------------------------");
                    }
                }

                System.out.println("--------------------Training Wiegtage--------------------------");

                if (trainingIDList != null && trainingIDList.size() != 0)
                {
                    for (String trainingID : trainingIDList)
                    {
                        double t = Double.parseDouble(UserAuditManpowerEmpTrainingMapDB.getTrainingWeightage(userAuditMaster.getID(), empID, masterObj.getServerID(), trainingID, dbHelper));
                        TotalTrainingScore += t;
                        System.out.println(" Employee Training  Score ---- " + TotalTrainingScore);
                        System.out.println("---------------------------------------------------");
                    }
                }

                if (experinceIDList != null && experinceIDList.size() != 0)
                {
                    for (String experienceID : experinceIDList)
                    {
                        double e = Double.parseDouble(UserAuditManpowerJobRoleExperienceMapDB.getExperienceWeightage(userAuditMaster.getID(),
                                empID, masterObj.getServerID(), experienceID, dbHelper));
                        TotalExperienceScore += e;
                        System.out.println(" Employee  Experience  Score ---- " + TotalExperienceScore);
                        System.out.println("---------------------------------------------------");
                    }
                }

                // Reassigned on every pass with the running totals, so after the loop it equals
                // the sum over all employees.
                dealerScore = TotalParameterScore + TotalTrainingScore + TotalExperienceScore;
            }

            // average percentages per employee, kept on the job for dependent roles
            System.out.println(" Parameter(%) -- " + calPrecentage(TotalParameterScore, job.getTotalParameterScore(), employeeCount));
            // Each percentage divides the total by the role's maximum times the employee count.
            // For example, 36 parameter points over 3 employees with a maximum of 20 gives 60.0.
            job.setPercentParamScore(calPrecentage(TotalParameterScore, job.getTotalParameterScore(), employeeCount));
            System.out.println(" Training(%) -- " + calPrecentage(TotalTrainingScore, job.getTotalTrainingWeightage(), employeeCount));
            job.setPercentTrainingScore(calPrecentage(TotalTrainingScore, job.getTotalTrainingWeightage(), employeeCount));
            System.out.println(" Experience(%) -- " + calPrecentage(TotalExperienceScore, job.getTotalExperienceWeightage(), employeeCount));
            job.setPercentExpScore(calPrecentage(TotalExperienceScore, job.getTotalExperienceWeightage(), employeeCount));
        }

        System.out.println(dealerScore);
        return formatNum(dealerScore);
    }

    /**
     * Same summation as getDealerScore for this role's parameter, training and experience ids. The
     * employees, however, are those recorded under the master's parent job role, and no
     * percentages are stored.
     */
    public String getDealerScore1(UserAuditManpowerJobRoleMaster masterObj)
    {

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< ParameterIDList >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        ArrayList<String> parameterIDList = UserAuditJobRoleParamDB.getAllParameterIDs(dbHelper, masterObj.getServerID(), userAuditMaster.getID());
        if (parameterIDList != null && parameterIDList.size() != 0)
            System.out.println(" Total Parameter IDs - " + parameterIDList.size());

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< TrainingIDList >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        ArrayList<String> trainingIDList = UserAuditManPowerJobRoleTrainingMapDB.getAllTrainingIDs(dbHelper, masterObj.getServerID(), userAuditMaster.getID());
        if (trainingIDList != null && trainingIDList.size() != 0)
            System.out.println(" Total Training IDs - " + trainingIDList.size());

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< ExperienceID >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        ArrayList<String> experinceIDList = UserAuditManpowerJobRoleExperienceMapDB.getAllExperienceIDs(dbHelper, masterObj.getServerID(), userAuditMaster.getID());
        if (experinceIDList != null && experinceIDList.size() != 0)
            System.out.println(" Total Experience IDs - " + experinceIDList);

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< EmployeeIDs >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");

        ArrayList<String> employeeIDList = UserAuditJobRoleAvailDB.getEmpolyeeID(dbHelper, masterObj.getParentJobRoleID(), userAuditMaster.getID());
        double dealerScore = 0.0d;
        if (employeeIDList != null && employeeIDList.size() != 0)
        {
            System.out.println(" Total Employee IDs - " + employeeIDList);

            double TotalParameterScore = 0.0d;
            double TotalTrainingScore = 0.0d;
            double TotalExperienceScore = 0.0d;
            for (int i = 0; i < employeeIDList.size(); i++)
            {
                String empID = employeeIDList.get(i);
                System.out.println("EMPLOYEE ID  = " + employeeIDList.get(i));
                System.out.println("====================Employee Parameter ======================");

                if (parameterIDList != null && parameterIDList.size() != 0)
                {
                    for (String paramterID : parameterIDList)
                    {
                        String colName = UserAuditManpowerEmpParamMapDB.getEmployeeParamterScore(userAuditMaster.getID(), empID, paramterID, dbHelper);
                        System.out.println("colName = " + colName);
                        System.out.println("--------------------User Audit Parameter Score--------------------------");
                        double s = Double.parseDouble(UserAuditJobRoleParamDB.getParameterWiseScore(userAuditMaster.getID(), masterObj.getServerID(), paramterID, colName, dbHelper));
                        TotalParameterScore += s;
                        System.out.println(" Parameter Total  Score ---- " + TotalParameterScore);
                        System.out.println("---------------------------------------------------");
                    }
                }
                System.out.println("--------------------Training Wiegtage--------------------------");
                if (trainingIDList != null && trainingIDList.size() != 0)
                {
                    for (String trainingID : trainingIDList)
                    {

                        double t = Double.parseDouble(UserAuditManpowerEmpTrainingMapDB.getTrainingWeightage(userAuditMaster.getID(), empID, masterObj.getServerID(), trainingID, dbHelper));
                        TotalTrainingScore += t;
                        System.out.println(" Employee Training  Score ---- " + TotalTrainingScore);
                        System.out.println("---------------------------------------------------");
                    }
                }

                if (experinceIDList != null && experinceIDList.size() != 0)
                {
                    for (String experienceID : experinceIDList)
                    {
                        double e = Double.parseDouble(UserAuditManpowerJobRoleExperienceMapDB.getExperienceWeightage(userAuditMaster.getID(),
                                empID, masterObj.getServerID(), experienceID, dbHelper));
                        TotalExperienceScore += e;
                        System.out.println(" Employee  Experience  Score ---- " + TotalExperienceScore);
                        System.out.println("---------------------------------------------------");
                    }
                }

                double result = TotalTrainingScore / 100 * 10;
                System.out.println(" T = " + TotalTrainingScore + " ,  res = " + result);
                dealerScore = TotalParameterScore + TotalTrainingScore + TotalExperienceScore;

            }
        }

        System.out.println(dealerScore);
        return formatNum(dealerScore);
    }

    /**
     * Example: 45 daily services gives ceil(45/20) = 3. Zero or negative input gives "0".
     */
    public String getServiceAdvisorServiceVolume()
    {
        String n = "0";

        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        if (dailyService > 0)
        {
            double result = Math.ceil(dailyService / 20);
            n = formatNum(result);
        } else
        {
            n = formatNum(0);
        }

        return n;
    }

    /**
     * Three outcomes: "0" when there are no services, a note from 1 to 19, else ceil(daily / 40).
     * For example, 45 gives 2.
     */
    public String getCustomerCareServiceVolume()
    {
        String n = "0";

        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        if (dailyService > 0)
        {
            if (dailyService <= 19)
                n = "Clubbed with SA's Job role";
            else
            {
                double result = Math.ceil(dailyService / 40);
                n = formatNum(result);
            }
        } else
        {
            n = formatNum(0);
        }

        return n;
    }

    /**
     * Same thresholds as the Customer Care helper but with a divisor of 20. For example, 45 daily
     * services gives 3.
     */
    public String getFloorSupervisorServiceVolume()
    {
        String n = "0";

        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        if (dailyService > 0)
        {
            if (dailyService <= 19)
                n = "Clubbed with WM's Job role";
            else
            {
                double result = Math.ceil(dailyService / 20);
                n = formatNum(result);
            }
        } else
        {
            n = formatNum(0);
        }

        return n;
    }

    /**
     * Returns "0" only when the monthly volume is not positive. With a positive monthly volume but
     * 0 daily services, it returns the note.
     */
    public String getWarrantySupervisorServiceVolume()
    {
        String n = "0";

        double serviceVolume = Double.parseDouble(etServiceVolume.getText().toString());
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        if (serviceVolume > 0)
        {
            if (dailyService <= 39)
                n = "Clubbed with WM's Job role";
            else
            {
                double result = 1;
                n = formatNum(result);
            }
        } else
        {
            n = formatNum(0);
        }

        return n;
    }

    /**
     * A divisor of 5 gives the largest headcounts. For example, 41 daily services needs 9 PM
     * technicians.
     */
    public String getPMServiceVolume()
    {
        String n = "0";

        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        if (dailyService > 0)
        {
            double result = Math.ceil(dailyService / 5);
            n = formatNum(result);
        } else
        {
            n = formatNum(0);
        }

        return n;
    }

    /**
     * Gated on the monthly volume. It returns the note up to 19 daily services, then ceil(daily /
     * 20), so 40 gives 2.
     */
    public String getExpertServiceVolume()
    {
        String n = "0";

        double serviceVolume = Double.parseDouble(etServiceVolume.getText().toString());
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        if (serviceVolume > 0)
        {
            if (dailyService <= 19)
                n = "One of the PM technician must be expert";
            else
            {
                double result = Math.ceil(dailyService / 20);
                n = formatNum(result);
            }
        } else
        {
            n = formatNum(0);
        }

        return n;
    }

    /**
     * Threshold of 20 inclusive. 20 daily services returns the note, while 21 gives ceil(21/40) =
     * 1.
     */
    public String getFinalInspectorServiceVolume()
    {
        String n = "0";

        double serviceVolume = Double.parseDouble(etServiceVolume.getText().toString());
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        if (serviceVolume > 0)
        {
            if (dailyService <= 20)
                n = "One of the PM technicians must be FI";
            else
            {
                double result = Math.ceil(dailyService / 40);
                n = formatNum(result);
            }
        } else
        {
            n = formatNum(0);
        }

        return n;
    }

    /**
     * Only the monthly volume matters. Any positive value needs one manager.
     */
    public String getSpareManagerServiceVolume()
    {
        String n = "0";

        double serviceVolume = Double.parseDouble(etServiceVolume.getText().toString());
        if (serviceVolume > 0)
        {
            n = formatNum(1);
        } else
        {
            n = formatNum(0);
        }

        return n;
    }

    /**
     * Returns the note up to 19 daily services when the monthly volume is positive. Otherwise
     * ceil(daily / 20), for example 60 gives 3.
     */
    public String getSparePartsServiceVolume()
    {
        String n = "0";

        double serviceVolume = Double.parseDouble(etServiceVolume.getText().toString());
        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        if (serviceVolume > 0)
        {
            if (dailyService <= 19)
                n = "Clubbed with Spare Manager's Job role";
            else
            {
                double result = Math.ceil(dailyService / 20);
                n = formatNum(result);
            }
        } else
        {
            n = formatNum(0);
        }

        return n;
    }

    /**
     * Either input being positive is enough. For example, 0 services and 5 PDIs gives ceil(5/20) =
     * 1.
     */
    public String getWashingMemberServiceVolume()
    {
        String n = "0";

        double dailyService = Double.parseDouble(etDailyService.getText().toString());
        double dailyPdi = Double.parseDouble(etDailyPDI.getText().toString());
        if (dailyService > 0 || dailyPdi > 0)
        {
            double result = Math.ceil((dailyService + dailyPdi) / 20);
            n = formatNum(result);
        } else
        {
            n = formatNum(0);
        }

        return n;
    }

    /**
     * Up to 15 daily PDI it is merged with Works Manager; above that exactly one is required.
     */
    public String getPDISupervisorVolume()
    {
        String n = "0";

        // A monthly PDI volume of 0 or less gives "0" whatever the daily PDI is.
        double monthlyPDI = Double.parseDouble(etPDIVolume.getText().toString());
        double dailyPDI = Double.parseDouble(etDailyPDI.getText().toString());
        if (monthlyPDI > 0)
        {
            if (dailyPDI <= 15)
                n = "Clubbed with WM's Job role";
            else
            {
                double result = 1;
                n = formatNum(result);
            }
        } else
        {
            n = formatNum(0);
        }

        return n;
    }

    /**
     * Example: 25 daily PDIs gives ceil(25/20) = 2, and 0 gives "0".
     */
    public String getPDITechnicianServiceVolume()
    {
        String n = "0";

        double dailyPDI = Double.parseDouble(etDailyPDI.getText().toString());
        if (dailyPDI > 0)
        {
            double result = Math.ceil(dailyPDI / 20);
            n = formatNum(result);
        } else
        {
            n = formatNum(0);
        }

        return n;
    }

    /**
     * Never returns "0". ASD above 2 needs one manager, and anything else, including
     * unparsable-free zero, returns the note that sends the role down the merged path.
     */
    public String getCommandManagerServiceVolume()
    {
        String n = "0";
        double asd = Double.parseDouble(etAsd.getText().toString());
        if (asd > 2)
        {
            n = "1";
        } else
        {
            n = "Club with Works Manager";
        }

        return n;
    }

    /**
     * Score equals available over required times the maximum, capped at the maximum. A required
     * count of 0 yields "0".
     */
    private String getWorkManagerScore(double serviceVolume, double numberAvailable, double maxWeightage)
    {
        String score = "0";
        if (serviceVolume > 0)
        {
            double result = numberAvailable / serviceVolume * maxWeightage;
            if (result >= maxWeightage)
                score = formatNum(maxWeightage);
            else
                score = formatNum(result);
        }
        return score;
    }

    /**
     * Same capped ratio. For example, 1 available of 4 required with a maximum of 10 gives "2.5",
     * while 5 of 3 is capped at "10".
     */
    public String getServiceAdvisorScore(Double serviceVolume, Double numberAvailable, Double maxWeightage)
    {
        String score = "0";
        if (serviceVolume > 0)
        {
            double result = maxWeightage * (numberAvailable / serviceVolume);
            if (result >= maxWeightage)
                score = formatNum(maxWeightage);
            else
                score = formatNum(result);
        }

        return score;
    }

    /**
     * The capped ratio when a headcount is required. With a headcount of 0 or less, the role
     * instead gets the full maximum if the parent's availability meets the Service Advisors
     * headcount, otherwise "0".
     */
    public String getCustCareScore(Double serviceVolume, Double numberAvailable, Double maxWeightage, ManpowerJob s)
    {
        String score = "0";
        if (serviceVolume > 0)
        {
            double result = maxWeightage * (numberAvailable / serviceVolume);
            if (result >= maxWeightage)
                score = formatNum(maxWeightage);
            else
                score = formatNum(result);
        } else
        {
            double av = Double.parseDouble(UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,
                    userAuditMaster.getID(), s.getParentJobRoleID()));
            double parentVol = Double.parseDouble(myJobHashMap1.get("Service Advisors").getServiceVolume());
            if (av >= parentVol)
            {
                score = formatNum(maxWeightage);
            } else
            {
                score = "0";
            }
        }

        return score;
    }

    /**
     * Mirrors getCustCareScore, but the fallback compares against the Works Manager headcount.
     */
    public String getFloorSupervisor(Double serviceVolume, Double numberAvailable, Double maxWeightage, ManpowerJob s)
    {
        String score = "0";
        if (serviceVolume > 0)
        {
            double result = maxWeightage * (numberAvailable / serviceVolume);
            if (result >= maxWeightage)
                score = formatNum(maxWeightage);
            else
                score = formatNum(result);
        } else
        {
            double av = Double.parseDouble(UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,
                    userAuditMaster.getID(), s.getParentJobRoleID()));
            double parentVol = Double.parseDouble(myJobHashMap1.get("Works Manager").getServiceVolume());
            if (av >= parentVol)
            {
                score = formatNum(maxWeightage);
            } else
            {
                score = "0";
            }
        }
        return score;
    }

    /**
     * Same shape as getFloorSupervisor. The zero-headcount fallback is judged by Works Manager
     * staffing.
     */
    public String getWarrantyScore(Double serviceVolume, Double numberAvailable, Double maxWeightage, ManpowerJob s)
    {
        String score = "0";
        if (serviceVolume > 0)
        {
            double result = maxWeightage * (numberAvailable / serviceVolume);
            if (result >= maxWeightage)
                score = formatNum(maxWeightage);
            else
                score = formatNum(result);
        } else
        {
            double av = Double.parseDouble(UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper,
                    userAuditMaster.getID(), s.getParentJobRoleID()));
            double parentVol = Double.parseDouble(myJobHashMap1.get("Works Manager").getServiceVolume());
            if (av >= parentVol)
            {
                score = formatNum(maxWeightage);
            } else
            {
                score = "0";
            }
        }
        return score;
    }

    /**
     * Plain capped ratio with no fallback. s is not read.
     */
    public String getPMTechnicianScore(Double serviceVolume, Double numberAvailable, Double maxWeightage, UserAuditManpowerJobRoleMaster s)
    {
        String score = "0";
        if (serviceVolume > 0)
        {
            double result = maxWeightage * (numberAvailable / serviceVolume);
            if (result >= maxWeightage)
                score = formatNum(maxWeightage);
            else
                score = formatNum(result);
        }
        return score;
    }

    /**
     * Capped ratio, or with a headcount of 0 or less, all or nothing on whether PM Technicians
     * availability meets PM Technicians headcount.
     */
    public String getExpertTechnicianScore(Double serviceVolume, Double numberAvailable, Double maxWeightage, UserAuditManpowerJobRoleMaster s)
    {
        String score = "0";
        if (serviceVolume > 0)
        {
            double result = maxWeightage * (numberAvailable / serviceVolume);
            if (result >= maxWeightage)
                score = formatNum(maxWeightage);
            else
                score = formatNum(result);
        } else
        {
            // Both the headcount and the availability come from the PM Technicians job, which must
            // already be in myJobHashMap1.
            double parentVol = Double.parseDouble(myJobHashMap1.get("PM Technicians").getServiceVolume());
            if (Double.parseDouble(UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("PM Technicians").getJobRoleID())) >= parentVol)
            {
                score = formatNum(maxWeightage);
            } else
            {
                score = "0";
            }
        }
        return score;
    }

    /**
     * Identical logic to getExpertTechnicianScore, including the PM Technicians fallback.
     */
    public String getFinalInspectorScore(Double serviceVolume, Double numberAvailable, Double maxWeightage, UserAuditManpowerJobRoleMaster s)
    {
        String score = "0";
        if (serviceVolume > 0)
        {
            double result = maxWeightage * (numberAvailable / serviceVolume);
            if (result >= maxWeightage)
                score = formatNum(maxWeightage);
            else
                score = formatNum(result);
        } else
        {
            double parentVol = Double.parseDouble(myJobHashMap1.get("PM Technicians").getServiceVolume());
            if (Double.parseDouble(UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("PM Technicians").getJobRoleID())) >= parentVol)
            {
                score = formatNum(maxWeightage);
            } else
            {
                score = "0";
            }
        }
        return score;
    }

    /**
     * Plain capped ratio. Since the Spares Manager headcount is 1 or 0, the score is the maximum
     * for 1 or more available and "0" otherwise.
     */
    public String getSpareManagerScore(Double serviceVolume, Double numberAvailable, Double maxWeightage, UserAuditManpowerJobRoleMaster s)
    {
        String score = "0";
        if (serviceVolume > 0)
        {
            double result = maxWeightage * (numberAvailable / serviceVolume);
            if (result >= maxWeightage)
                score = formatNum(maxWeightage);
            else
                score = formatNum(result);
        }
        return score;
    }

    /**
     * Capped ratio, or a fallback judged on Spares Manager/Incharge staffing when the headcount is
     * 0 or less.
     */
    public String getSparePartScore(Double serviceVolume, Double numberAvailable, Double maxWeightage, UserAuditManpowerJobRoleMaster s)
    {
        String score = "0";
        if (serviceVolume > 0)
        {
            double result = maxWeightage * (numberAvailable / serviceVolume);
            if (result >= maxWeightage)
                score = formatNum(maxWeightage);
            else
                score = formatNum(result);
        } else
        {
            // The fallback needs the Spares Manager/Incharge job in myJobHashMap1, matched by its
            // exact stored role name.
            double parentVol = Double.parseDouble(myJobHashMap1.get("Spares Manager/Incharge").getServiceVolume());
            if (Double.parseDouble(UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("Spares Manager/Incharge").getJobRoleID())) >= parentVol)
            {
                score = formatNum(maxWeightage);
            } else
            {
                score = "0";
            }
        }
        return score;
    }

    /**
     * Plain capped ratio for washing staff. s is not read.
     */
    public String getWashingMemberScore(Double serviceVolume, Double numberAvailable, Double maxWeightage, UserAuditManpowerJobRoleMaster s)
    {
        String score = "0";
        if (serviceVolume > 0)
        {
            double result = maxWeightage * (numberAvailable / serviceVolume);
            if (result >= maxWeightage)
                score = formatNum(maxWeightage);
            else
                score = formatNum(result);
        }
        return score;
    }


    /**
     * Capped ratio with a Works Manager fallback. A headcount of 0 only arises here when the
     * monthly PDI volume is not positive.
     */
    public String getPDISupervisorScore(Double serviceVolume, Double numberAvailable, Double maxWeightage, UserAuditManpowerJobRoleMaster s)
    {
        String score = "0";
        if (serviceVolume > 0)
        {
            double result = maxWeightage * (numberAvailable / serviceVolume);
            if (result >= maxWeightage)
                score = formatNum(maxWeightage);
            else
                score = formatNum(result);
        } else
        {
            double parentVol = Double.parseDouble(myJobHashMap1.get("Works Manager").getServiceVolume());
            if (Double.parseDouble(UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("Works Manager").getJobRoleID())) >= parentVol)
            {
                score = formatNum(maxWeightage);
            } else
            {
                score = "0";
            }
        }
        return score;
    }

    /**
     * Plain capped ratio. 0 required yields "0".
     */
    public String getPDITechnicianScore(Double serviceVolume, Double numberAvailable, Double maxWeightage, UserAuditManpowerJobRoleMaster s)
    {
        String score = "0";
        if (serviceVolume > 0)
        {
            double result = maxWeightage * (numberAvailable / serviceVolume);
            if (result >= maxWeightage)
                score = formatNum(maxWeightage);
            else
                score = formatNum(result);
        }
        return score;
    }

    /**
     * Plain capped ratio. loadJobData calls this for Command Area Manager only when its headcount
     * is numeric, which means "1".
     */
    public String getPDICommandAreaManagerScore(Double serviceVolume, Double numberAvailable, Double maxWeightage, UserAuditManpowerJobRoleMaster s)
    {
        String score = "0";
        if (serviceVolume > 0)
        {
            double result = maxWeightage * (numberAvailable / serviceVolume);
            if (result >= maxWeightage)
                score = formatNum(maxWeightage);
            else
                score = formatNum(result);
        }
        return score;
    }


    /**
     * Capped ratio, or a fallback that finds the parent job in myJobHashMap by s's parent role id,
     * the only reader of that map in this class.
     */
    public String getCommandAreaManagerScore(Double serviceVolume, Double numberAvailable, Double maxWeightage, UserAuditManpowerJobRoleMaster s)
    {
        String score = "0";
        if (serviceVolume > 0)
        {
            double result = maxWeightage * (numberAvailable / serviceVolume);
            if (result >= maxWeightage)
                score = formatNum(maxWeightage);
            else
                score = formatNum(result);
        } else
        {
            double parentVol = Double.parseDouble(myJobHashMap.get(s.getParentJobRoleID()).getServiceVolume());
            if (Double.parseDouble(UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), s.getParentJobRoleID())) >= parentVol)
            {
                score = formatNum(maxWeightage);
            } else
            {
                score = "0";
            }
        }
        return score;
    }


    /**
     * Formats whole values without a decimal part and others through Double.toString. For example,
     * 3.0 gives "3" and 2.5 gives "2.5". NaN and Infinity fail the equality test and print as
     * "NaN" or "Infinity".
     */
    public static String formatNum(final double d)
    {
        String s;

        // The cast drops the fraction, so equality holds only for whole numbers within the long
        // range.
        if (d == (long) d)
            s = String.format("%d", (long) d);
        else
            s = String.format("%s", d);

        return s;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        // Every resume, including the first after onCreate, recomputes all jobs from the database.
        // This way edits made elsewhere show up on return.
        super.onResume();
        System.out.println("onResume");

        // The shown totals and list are reset before the task runs; the task publishes new ones when it finishes.
        if (manpowerJobList != null)
        {
            totalMaxScore = 0.0;
            totalDealerScore = 0.0;
            txtDealerScore.setText("0");
            txtTotalScore.setText("0");
            manpowerJobList.clear();
        }

        if (adapterManpowerList != null)
        {
            adapterManpowerList.notifyDataSetChanged();
        }


        // A new task instance is needed each time because an AsyncTask can run only once.
        new getJobRoleData().execute();
    }

    @Override
    public void onBackPressed()
    {
        // The three extras are the label texts exactly as shown, including "0" when no job loaded.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("available", txtTotalAvailale.getText().toString());
        returnIntent.putExtra("dealerScore", txtDealerScore.getText().toString());
        returnIntent.putExtra("maxScore", txtTotalScore.getText().toString());
        setResult(Activity.RESULT_OK, returnIntent);
        super.onBackPressed();
    }

    /**
     * Skipped when the activity is finishing, so no dialog is attached to a closing window.
     */
    private void showConfirmDailog(String message)
    {
        if (!((Activity) mContext).isFinishing())
        {
            //show dialog
            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
            Window window = pDialog.getWindow();
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            pDialog.setTitleText(message)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
                    {
                        @Override
                        public void onClick(SweetAlertDialog sDialog)
                        {
                            // Confirming closes the screen through finish, which skips
                            // onBackPressed, so no result extras are set on this route.
                            finish();
                            sDialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onClick(View v)
    {

        // The summary and the detail rows are decided separately. One can be inserted while the
        // other is updated in the same click.
        if (v.getId() == R.id.btnSave)
        {
            // A non-empty id on the record loaded in onCreate means a summary already exists for
            // this audit.
            if (manpowerAuditSummary != null
                    && !TextUtils.isEmpty(manpowerAuditSummary.getID()))
            {
                updateManpowerAudit();
            } else
            {
                saveManpowerAudit();
            }

            // The details go through their own insert-or-update check. They run right after the
            // summary step, since the dialog does not block.
            if (manpowerAuditDetails != null
                    && !TextUtils.isEmpty(manpowerAuditDetails.getID()))
            {
                updateManpowerDetails();
            } else
            {
                saveManpowerDetails();
            }
        }
    }

    /**
     * Writes the five volume fields and the two score labels into the loaded summary. The
     * confirmation dialog shows only when the database reports success.
     */
    public void updateManpowerAudit()
    {
        String serviceVolume = etServiceVolume.getText().toString();
        String dailyService = etDailyService.getText().toString();
        String pdiVolumne = etPDIVolume.getText().toString();
        String dailyPdi = etDailyPDI.getText().toString();
        String asd = etAsd.getText().toString();

        // The loaded summary (its id keys the update) takes the on-screen values and the updating user.
        manpowerAuditSummary.setAvgDailyServiceVolume(dailyService);
        manpowerAuditSummary.setAvgMonthlyServiceVolume(serviceVolume);
        manpowerAuditSummary.setAvgDailyPDIVolume(dailyPdi);
        manpowerAuditSummary.setAvgMonthlyPDIVolume(pdiVolumne);
        manpowerAuditSummary.setNoOfAsd(asd);
        manpowerAuditSummary.setTotalScore(txtTotalScore.getText().toString());
        manpowerAuditSummary.setWeightage(txtDealerScore.getText().toString());
        manpowerAuditSummary.setUpdatedBy(UserPreference.getUserRecord(mContext).getUserID());
        boolean status = ManpowerAuditSummaryDB.updateAudit(manpowerAuditSummary, dbHelper);
        if (status)
        {
            showConfirmDailog("Audit Updated Successfully");
        }


    }

    /**
     * Builds a fresh summary tied to this audit and auditee from the same on-screen values.
     * Success is judged by a row id other than 0.
     */
    public void saveManpowerAudit()
    {

        String serviceVolume = etServiceVolume.getText().toString();
        String dailyService = etDailyService.getText().toString();
        String pdiVolumne = etPDIVolume.getText().toString();
        String dailyPdi = etDailyPDI.getText().toString();
        String asd = etAsd.getText().toString();
        // This local object shadows the field, so the field keeps its onCreate value after an
        // insert.
        ManpowerAuditSummary manpowerAuditSummary = new ManpowerAuditSummary();
        manpowerAuditSummary.setUserAuditID(userAuditMaster.getID());
        manpowerAuditSummary.setAuditeeID(userAuditMaster.getAuditeeServerID());
        manpowerAuditSummary.setAvgDailyServiceVolume(dailyService);
        manpowerAuditSummary.setAvgMonthlyServiceVolume(serviceVolume);
        manpowerAuditSummary.setAvgDailyPDIVolume(dailyPdi);
        manpowerAuditSummary.setAvgMonthlyPDIVolume(pdiVolumne);
        manpowerAuditSummary.setNoOfAsd(asd);
        manpowerAuditSummary.setTotalScore(txtTotalScore.getText().toString());
        manpowerAuditSummary.setWeightage(txtDealerScore.getText().toString());
        manpowerAuditSummary.setCreatedBy(UserPreference.getUserRecord(mContext).getUserID());
        long rowId = ManpowerAuditSummaryDB.addManpowerSummary(manpowerAuditSummary, dbHelper);
        if (rowId != 0)
        {
            showConfirmDailog("Audit Saved Successfully");
        }

    }

    /**
     * Inserts one detail row per loaded job. Roles skipped by the loader get no row.
     */
    private void saveManpowerDetails()
    {
        if (manpowerJobList != null && manpowerJobList.size() != 0)
        {
            for (ManpowerJob job : manpowerJobList)
            {
                ManpowerAuditDetails manpowerAuditDetails = new ManpowerAuditDetails();
                manpowerAuditDetails.setTotalScore(job.getDealerScore());
                manpowerAuditDetails.setUserAuditID(userAuditMaster.getID());
                manpowerAuditDetails.setAuditeeServerID(userAuditMaster.getAuditeeServerID());
                // Employee ids recorded as available for the role are read per job at save time,
                // not taken from the loaded job.
                manpowerAuditDetails.setEmpID(UserAuditJobRoleAvailDB.getEmployeeIDs(dbHelper, job.getID(), userAuditMaster.getID()));
                manpowerAuditDetails.setRoleID(job.getID());
                manpowerAuditDetails.setTotalWeightage(job.getMaxScore());
                // The required headcount is stored as the remark, so a merged role saves its text
                // note here.
                manpowerAuditDetails.setManpowerRequiredRemark(job.getServiceVolume());
                manpowerAuditDetails.setCreatedBy(UserPreference.getUserRecord(mContext).getUserID());
                manpowerAuditDetails.setNoOfAvailable(String.valueOf(job.getActualNumberAvailable()));
                ManpowerAuditDetailsDB.addManpowerDetails(manpowerAuditDetails, dbHelper);
            }
        }
    }

    /**
     * Builds the same row as saveManpowerDetails for each job. Each row carries the audit and role
     * ids but no detail record id.
     */
    private void updateManpowerDetails()
    {
        if (manpowerJobList != null && manpowerJobList.size() != 0)
        {
            for (ManpowerJob job : manpowerJobList)
            {
                ManpowerAuditDetails manpowerAuditDetails = new ManpowerAuditDetails();
                manpowerAuditDetails.setTotalScore(job.getDealerScore());
                manpowerAuditDetails.setUserAuditID(userAuditMaster.getID());
                manpowerAuditDetails.setAuditeeServerID(userAuditMaster.getAuditeeServerID());
                manpowerAuditDetails.setEmpID(UserAuditJobRoleAvailDB.getEmployeeIDs(dbHelper, job.getID(), userAuditMaster.getID()));
                manpowerAuditDetails.setRoleID(job.getID());
                manpowerAuditDetails.setTotalWeightage(job.getMaxScore());
                manpowerAuditDetails.setManpowerRequiredRemark(job.getServiceVolume());
                manpowerAuditDetails.setCreatedBy(UserPreference.getUserRecord(mContext).getUserID());
                manpowerAuditDetails.setNoOfAvailable(String.valueOf(job.getActualNumberAvailable()));
                ManpowerAuditDetailsDB.updateManpowerDetails(manpowerAuditDetails, dbHelper);
            }
        }
    }


    /**
     * Case-insensitive linear search by role name. It returns the first match, or -1 when the list
     * is null, empty or has no match.
     */
    public int getIndex(String jobRoleName)
    {
        if (manpowerJobList != null && manpowerJobList.size() != 0)
        {
            for (int i = 0; i < manpowerJobList.size(); i++)
            {
                if (jobRoleName.equalsIgnoreCase(manpowerJobList.get(i).getJobRole()))
                {
                    return i;
                }
            }
        }

        return -1;
    }


    /**
     * Average percentage per employee, rounded to two places. For example, a score of 50 against a
     * maximum of 25 over 3 employees gives 66.666… and then 66.67. A zero denominator with a zero
     * score gives NaN, which Math.round turns into 0.
     */
    public double calPrecentage(double score, String paramScore, int count)
    {
        double calVal = 0.0;

        double ps = Double.parseDouble(paramScore);
        double per = (score * 100) / (ps * count);
        System.out.println("per = " + per);
        calVal = (double) Math.round(per * 100) / 100;

        return calVal;
    }

    /**
     * Treats percent as 0 to 100. For example, 20 at 60 percent gives 12.0.
     */
    public double getValueByPercent(double mainValue, double percent)
    {
        System.out.println("mainVal = " + mainValue);
        System.out.println("Percent = " + percent);
        double value = mainValue * (percent / 100);
        System.out.println("Calulated Value By Percent = " + value);
        return value;
    }

    /**
     * Loads every job of the audit off the main thread and publishes the results once, in
     * onPostExecute, on the main thread.
     */
    public class getJobRoleData extends AsyncTask<Void, Void, Void>
    {
        /**
         * Results accumulate here, on the task, so the shared list and totals change only in
         * onPostExecute.
         */
        private final ArrayList<ManpowerJob> loadedJobs = new ArrayList<>();
        private double loadedDealerScore = 0.0;
        private double loadedMaxScore = 0.0;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // Only the id-keyed map is reset. The name-keyed myJobHashMap1 keeps entries across
            // loads.
            if (myJobHashMap != null && !myJobHashMap.isEmpty())
            {
                myJobHashMap.clear();
            }

            if (userAuditMaster != null)
            {
                // Roles are processed in the returned order. A merged role finds its parent in
                // myJobHashMap1 only if the parent was stored earlier in this pass or a previous
                // load.
                userAuditJobRoleList = UserAuditManpowerJobRoleMasterDB.getUserAuditJobRoles(dbHelper, userAuditMaster.getID());

                if (userAuditJobRoleList != null && userAuditJobRoleList.size() != 0)
                {
                    for (int i = 0; i < userAuditJobRoleList.size(); i++)
                    {
                        // Any exception while loading one role is caught here and that role is
                        // skipped. It then appears in neither map, the list, the totals nor the
                        // details saved later. Examples are an empty or non-numeric input field,
                        // or, for a role merged into a parent role, a parent role that is not
                        // loaded yet. The remaining roles still load.
                        try
                        {
                            ManpowerJob job = loadJobData(userAuditJobRoleList.get(i), i);
                            // Stored before the next role is processed, so later roles in the same
                            // pass can find this one by id or by name.
                            myJobHashMap.put(job.getJobRoleID(), job);
                            myJobHashMap1.put(job.getJobRole(), job);
                            loadedJobs.add(job);
                            // The totals are summed on this task and published in onPostExecute.
                            loadedDealerScore = loadedDealerScore + Double.parseDouble(job.getDealerScore());
                            loadedMaxScore = loadedMaxScore + Double.parseDouble(job.getMaxScore());
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            super.onPostExecute(aVoid);

            // Replaces the shown list wholesale with this load's jobs, discarding anything left
            // from before.
            if (manpowerJobList != null)
            {
                manpowerJobList.clear();
                manpowerJobList.addAll(loadedJobs);
            }
            totalDealerScore = loadedDealerScore;
            totalMaxScore = loadedMaxScore;
            // Tells any adapter from an earlier load about the change before it is replaced below.
            if (adapterManpowerList != null)
            {
                adapterManpowerList.notifyDataSetChanged();
            }

            // With no jobs, the labels keep the zeros set in onResume and the percentage label
            // keeps its previous text.
            if (manpowerJobList != null && manpowerJobList.size() != 0)
            {
                adapterManpowerList = new AdapterManpowerList(mContext, manpowerJobList, userAuditMaster, dbHelper);
                rView.setAdapter(adapterManpowerList);
                txtDealerScore.setText(formatNum(totalDealerScore));
                txtTotalScore.setText(formatNum(totalMaxScore));
                // Dealer total as a percentage of the max total, rounded to two places. For
                // example, 40 of 60 gives 6666.67, rounded to 6667, shown as 66.67.
                double per = Math.round(((totalDealerScore * 100) / totalMaxScore) * 100);
                txtTotalAvailale.setText(formatNum(per / 100));
            }


        }
    }
}
