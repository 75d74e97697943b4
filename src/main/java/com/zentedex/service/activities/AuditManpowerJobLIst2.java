/*
 * Scores the manpower section of one audit, role by role, and saves the results to the local
 * database. onCreate reads the volume figures and the audit record from the launching intent. Each
 * onResume clears the shown totals and starts getJobRoleData, whose background pass calls
 * loadJobData for every role; onPostExecute then hands the rows to AdapterManpowerList and shows
 * the summed dealer score, the summed maximum score and the percentage between them. loadJobData
 * derives a required head count from the volume fields by role name, turns head count and staff on
 * record into an availability score, and adds employee scores from getDealerScore or
 * getDealerScore1. The save button and the back key write one summary row and one details row per
 * role, inserting the first time and updating after that.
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class AuditManpowerJobLIst2 extends DssBaseActivity implements View.OnClickListener{


    /**
     * Daily service volume. Most head-count helpers read it, for example ceil(daily / 20) for
     * Service Advisors, so it must hold text that Double.parseDouble accepts; otherwise scoring
     * the role throws and the catch in doInBackground drops that role.
     */
    @BindView(R.id.etDailyService)
    TextView etDailyService;
    /**
     * Monthly service volume. The Warranty, Expert, Final Inspector, Spares Manager and Spare
     * parts picker helpers only test whether it is above zero before they look at the daily
     * figure.
     */
    @BindView(R.id.etServiceVolume)
    TextView etServiceVolume;
    /**
     * Daily PDI volume, read by the Washing Members, PDI Supervisor and PDI Technicians helpers.
     */
    @BindView(R.id.etDailyPDI)
    TextView etDailyPDI;
    /**
     * Monthly PDI volume; getPDISupervisorVolume only checks that it is above zero.
     */
    @BindView(R.id.etPDIVolumne)
    TextView etPDIVolume;
    /**
     * ASD count; getCommandManagerServiceVolume asks for one Command Area Manager only when this
     * is above 2.
     */
    @BindView(R.id.etAsd)
    TextView etAsd;

    /**
     * Gets a fresh AdapterManpowerList each time a background pass finishes; until the first pass
     * ends it has a layout manager but no adapter.
     */
    @BindView(R.id.my_recycler_view)
    RecyclerView rView;

    /**
     * Looked up with findViewById in onCreate rather than bound, and hidden there once the audit
     * is complete, so a finished audit cannot be saved from the button.
     */
    Button btnSave;

    /**
     * Shows the sum of every role's maximum score; the summary save stores this text as the total
     * score.
     */
    @BindView(R.id.txtMaxScore)
    TextView txtTotalScore;

    /**
     * Shows the sum of every role's dealer score; the summary save stores this text as the
     * weightage.
     */
    @BindView(R.id.txtDealerScore)
    TextView txtDealerScore;

    /**
     * Shows dealer score as a percentage of the maximum and is returned only through the
     * back-press result. onResume does not reset it, so it keeps the last value until a pass with
     * rows finishes.
     */
    @BindView(R.id.txtTotalAvailale)
    TextView txtTotalAvailale;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    Context mContext;
    /**
     * Shared database helper from DBHelper.getInstance; every DB helper call in this class,
     * including those on the background thread, goes through it.
     */
    DBHelper dbHelper;

    RecyclerView.LayoutManager mLayoutManager;

    /**
     * Volume figures passed as the "average" extra. When it is missing, the five volume fields
     * keep their layout text, and the helpers must still be able to parse that text.
     */
    AverageIncomeValues averageIncomeValues;

    /**
     * Audit record passed as the "uam" extra. Its ID keys every query and save, and onCreate reads
     * its completion flag without a null check, so the extra must be present.
     */
    UserAuditMaster userAuditMaster;
    /**
     * Loaded once in onCreate and reloaded in onClick after an insert. A non-null value with an ID
     * makes both save paths update instead of inserting.
     */
    ManpowerAuditSummary manpowerAuditSummary;
    /**
     * Same rule as the summary: a loaded record with an ID sends saves to updateManpowerDetails,
     * otherwise saveManpowerDetails inserts one row per role.
     */
    ManpowerAuditDetails manpowerAuditDetails;
    /**
     * The one list object the adapter and the save methods use. It is cleared and refilled in
     * place rather than replaced, so anything that holds it sees the latest pass.
     */
    ArrayList<ManpowerJob> manpowerJobList = new ArrayList<>();


    AdapterManpowerList adapterManpowerList = null;
    /**
     * The most recent background pass. onBackPressed writes to the database only when this is null
     * or FINISHED.
     */
    getJobRoleData jobRoleTask;

    double totalNoAvailable = 0;
    /**
     * Copied from the task in onPostExecute and zeroed in onResume, so they describe the last
     * completed pass.
     */
    double totalDealerScore = 0;
    double totalMaxScore = 0;
    String actualNumberAvailable[] = {"2", "1", "0", "1", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};

    /**
     * Role rows of the audit, replaced on the background thread at the start of each pass.
     */
    ArrayList<UserAuditManpowerJobRoleMaster> userAuditJobRoleList = new ArrayList<>();

    /**
     * Jobs of the current pass keyed by role server ID. onResume clears it before each reload, and
     * only getCommandAreaManagerScore reads it.
     */
    LinkedHashMap<String, ManpowerJob> myJobHashMap = new LinkedHashMap<>();
    /**
     * Jobs keyed by role name exactly as stored. The clubbed-role fallbacks read it with fixed
     * names such as "Works Manager" and "PM Technicians". onResume does not clear it, so a reload
     * overwrites entries by name, and an entry from an earlier pass can serve until the same name
     * is scored again.
     */
    LinkedHashMap<String, ManpowerJob> myJobHashMap1 = new LinkedHashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        // The helper is fetched before any query below, because the summary and details loads at
        // the end of onCreate use it.
        dbHelper = DBHelper.getInstance(mContext);

        btnSave = (Button) findViewById(R.id.btnSave);
        // The activity is its own listener; onClick tells the button apart by view ID.
        btnSave.setOnClickListener(this);

        averageIncomeValues = getIntent().getParcelableExtra("average");
        userAuditMaster = getIntent().getParcelableExtra("uam");


        // The flag is compared without regard to case, and TextUtils.isEmpty covers a null flag.
        // With "Y" or "y" the save button disappears, and onBackPressed skips its database writes
        // too.
        if(!TextUtils.isEmpty(userAuditMaster.getAuditCompleteFlag()) && userAuditMaster.getAuditCompleteFlag().equalsIgnoreCase("Y")){
            btnSave.setVisibility(View.GONE);
        }

        // The helpers read these fields as text, so the values copied here are the inputs to every
        // head count computed later.
        if (averageIncomeValues != null) {
            etServiceVolume.setText(averageIncomeValues.getMonthlyServiceVolume());
            etDailyService.setText(averageIncomeValues.getDailyService());
            etPDIVolume.setText(averageIncomeValues.getPdiVolume());
            etDailyPDI.setText(averageIncomeValues.getDailyPDI());
            etAsd.setText(averageIncomeValues.getNoOfAsd());
        }

        // Summary and details are loaded by audit ID before any save can run, so the first save on
        // the screen already knows whether rows exist.
        manpowerAuditSummary = ManpowerAuditSummaryDB.getManpowerSummary(dbHelper, userAuditMaster.getID());
        manpowerAuditDetails = ManpowerAuditDetailsDB.getManpowerDetails(dbHelper, userAuditMaster.getID());

        // No adapter is set here; getJobRoleData sets one when its first pass yields rows.
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_manpower_list1;
    }


    // Computes the job role scores in the background and fills the recycler view
    public class getJobRoleData extends AsyncTask<Void, Void, Void> {
        // Filled off the main thread and handed to the adapter's list in onPostExecute.
        private final ArrayList<ManpowerJob> loadedJobs = new ArrayList<>();
        /**
         * Running totals of this pass. They reach the activity fields only in onPostExecute, so
         * the main thread never sees a half-summed value.
         */
        private double loadedDealerScore = 0;
        private double loadedMaxScore = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // With no audit record the pass adds nothing, and onPostExecute leaves the screen as
            // onResume reset it.
            if (userAuditMaster != null) {

                userAuditJobRoleList = UserAuditManpowerJobRoleMasterDB.getUserAuditJobRoles(dbHelper, userAuditMaster.getID());

                if (userAuditJobRoleList != null && userAuditJobRoleList.size() != 0) {

                    // Roles are scored in the order the query returns them. A role that falls back
                    // on a parent looks that parent up by name in myJobHashMap1, so the parent
                    // must come earlier in this order or still be there from a previous pass.
                    for (int i = 0; i < userAuditJobRoleList.size(); i++) {

                        try {
                            ManpowerJob manpowerJob = loadJobData(userAuditJobRoleList.get(i), i);

                            // Both maps get the job before the next role is scored, which is what
                            // makes it visible to later fallback lookups in this same pass.
                            myJobHashMap.put(manpowerJob.getJobRoleID(), manpowerJob);
                            myJobHashMap1.put(manpowerJob.getJobRole(),manpowerJob);

                            loadedJobs.add(manpowerJob);

                            // Dealer and maximum scores are stored as text, and formatNum or "0"
                            // always fills them, so these parses add the values shown in each row.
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
            // The shared list is refilled in place on the main thread, so the adapter and the save
            // methods only ever see a complete pass.
            if (manpowerJobList != null) {
                manpowerJobList.clear();
                manpowerJobList.addAll(loadedJobs);
            }
            totalDealerScore = loadedDealerScore;
            totalMaxScore = loadedMaxScore;

            // With no rows, the adapter and the score texts stay as onResume left them: an empty
            // list and "0".
            if (manpowerJobList != null && manpowerJobList.size() != 0) {

                adapterManpowerList = new AdapterManpowerList(mContext,  manpowerJobList, userAuditMaster, dbHelper);
                rView.setAdapter(adapterManpowerList);
                txtDealerScore.setText(formatNum(totalDealerScore));
                txtTotalScore.setText(formatNum(totalMaxScore));
                // The percentage is kept to two decimals by rounding a value a hundred times
                // larger. For example, dealer 45.5 over max 60 gives 75.8333, then 7583.33, which
                // rounds to 7583 and shows as "75.83%". With both totals 0 the ratio is NaN,
                // Math.round gives 0, and "0%" shows.
                double availablePercent = Math.round(((totalDealerScore * 100) / totalMaxScore) * 100);
                txtTotalAvailale.setText(formatNum(availablePercent / 100) + "%");



            }


        }
    }

    /**
     * Builds one ManpowerJob from a role row. It reads the role's weightage totals, picks a
     * required head count from the volume fields by matching the trimmed role name without regard
     * to case, scores availability against that head count, and adds employee scores to give the
     * dealer score. It throws on unparsable input, and doInBackground catches that.
     */
    private ManpowerJob loadJobData(UserAuditManpowerJobRoleMaster userAuditJobRole, int position) {
        ManpowerJob manpowerJob = new ManpowerJob();

        // The job's ID and role ID are both the role's server ID, and its parent is always "0"
        // whatever the row holds; the saves use getID as the role ID.
        manpowerJob.setID(userAuditJobRole.getServerID());
        manpowerJob.setJobRoleID(userAuditJobRole.getServerID());
        manpowerJob.setParentJobRoleID("0");


        // The count comes back as text, and most branches parse it as a double, so a non-numeric
        // count makes the role throw.
        String countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), userAuditJobRole.getServerID());
        manpowerJob.setActualNumberAvailable(String.valueOf(countOfAvailabilty));
        manpowerJob.setJobRole(userAuditJobRole.getJobRoleName());
        manpowerJob.setCriteria(userAuditJobRole.getDescription());


        // Four totals follow: the summed good score of the role's parameters, the summed training
        // weightage, the largest experience weightage and the largest availability weightage. Each
        // is stored as text and later used as the 100% mark for percentages.
        int goodScore = UserAuditJobRoleParamDB.getSumOfGoodScore(userAuditJobRole.getUserAuditID(), userAuditJobRole.getServerID(), dbHelper);

        System.out.println("Sum of goodScore = " + goodScore);

        manpowerJob.setTotalParameterScore(String.valueOf(goodScore));

        int totalTrainingWeightage = UserAuditManPowerJobRoleTrainingMapDB.getSumOfWeightage(userAuditJobRole.getUserAuditID(), userAuditJobRole.getServerID(), dbHelper);
        System.out.println("Sum Of Training Weigtage = " + totalTrainingWeightage);
        manpowerJob.setTotalTrainingWeightage(String.valueOf(totalTrainingWeightage));


        int totalExperienceScore = UserAuditManpowerJobRoleExperienceMapDB.getMaxWeightage(userAuditJobRole.getUserAuditID(), userAuditJobRole.getServerID(), dbHelper);
        System.out.println("Max Experiece Wiegtage = " + totalExperienceScore);
        manpowerJob.setTotalExperienceWeightage(String.valueOf(totalExperienceScore));

        int totalAvailabilityScore = UserAuditManpowerJobRoleMasterDB.getMaxWeightage(userAuditJobRole.getUserAuditID(), userAuditJobRole.getServerID(), dbHelper);
        System.out.println("Max Availablitity Score = " + totalAvailabilityScore);
        manpowerJob.setTotalAvailbilityWeightage(String.valueOf(totalAvailabilityScore));

        // The maximum a role can reach, for example 20 + 10 + 5 + 15 = 50. It is summed into the
        // screen's maximum total.
        int maxScore = goodScore + totalTrainingWeightage + totalExperienceScore + totalAvailabilityScore;
        manpowerJob.setMaxScore(String.valueOf(maxScore));
        System.out.println("Max Score --------->  " + manpowerJob.getMaxScore());

        // Set only in a fallback branch, when a role has nobody of its own and its parent role
        // meets the parent's head count; the dealer-score step then scales from the parent's
        // percentages.
        ManpowerJob parentManpower = null;
        double finalParamScore = 0;
        double finalTraningScore = 0;
        double finalExpScore = 0;

        // The head count as text: digits, "0", or a sentence saying the role is clubbed with
        // another. A role name that matches no branch keeps "0", and no service volume is set on
        // its job.
        String serviceVolume = "0";

        // A Works Manager is always required once: the head count is fixed at "1", so the numeric
        // branch below always runs.
        if (userAuditJobRole.getJobRoleName().trim().equalsIgnoreCase("Works Manager")) {

            serviceVolume = "1";
            manpowerJob.setServiceVolume(serviceVolume);

            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume) && !serviceVolume.equalsIgnoreCase("0")) {
                double sv = Double.parseDouble(serviceVolume);
                double anav = Double.parseDouble(countOfAvailabilty);
                double mas = Double.parseDouble(userAuditJobRole.getMaxAvailablitiyScore());
                // The score is the available count over the head count times the maximum
                // availability score, capped at that maximum. With 2 on record and a maximum of 10
                // this gives 20, which is capped to 10; with none on record it gives 0.
                manpowerJob.setScore(getWorkManagerScore(sv, anav, mas));
            } else {
                manpowerJob.setScore("0");
            }


        } else if (userAuditJobRole.getJobRoleName().trim().equalsIgnoreCase("Service Advisors")) {

            // The head count is the daily service volume divided by 20 and rounded up, for example
            // 45 a day gives 3.
            serviceVolume = getServiceAdvisorServiceVolume();
            manpowerJob.setServiceVolume(serviceVolume);

            // StringUtils.isNumeric accepts digits only, so a clubbed-role sentence fails this
            // test and takes the else branch, while "0" is kept out of the division by the last
            // check.
            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume) && !serviceVolume.equalsIgnoreCase("0")) {

                double sv = Double.parseDouble(serviceVolume);
                double anav = Double.parseDouble(countOfAvailabilty);
                double mas = Double.parseDouble(userAuditJobRole.getMaxAvailablitiyScore());

                // For example 2 advisors against a head count of 3 with a maximum of 10 gives 2 /
                // 3 × 10 = 6.67.
                String availability = getServiceAdvisorScore(sv, anav, mas);
                manpowerJob.setScore(availability);


            } else {
                // A head count of "0", which comes from a daily volume of zero or less, scores 0
                // availability.
                if (!TextUtils.isEmpty(serviceVolume) && serviceVolume.equalsIgnoreCase("0")) {

                    manpowerJob.setScore("0");

                } else {

                    // For a non-numeric head count the count is re-read from the parent role when
                    // the row names one, and the availability score is still set to 0.
                    if (!userAuditJobRole.getParentJobRoleID().equalsIgnoreCase("0")) {
                        countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), userAuditJobRole.getParentJobRoleID());
                    }

                    manpowerJob.setScore("0");

                }

            }
        } else if (userAuditJobRole.getJobRoleName().trim().equalsIgnoreCase("Cust.Care.Exe")) {

            // Up to 19 services a day this role is clubbed with Service Advisors; above that one
            // is needed per 40, rounded up, for example 81 a day needs 3.
            serviceVolume = getCustomerCareServiceVolume();
            manpowerJob.setServiceVolume(serviceVolume);

            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume) && !serviceVolume.equalsIgnoreCase("0")) {

                double sv = Double.parseDouble(serviceVolume);
                double anav = Double.parseDouble(countOfAvailabilty);
                double mas = Double.parseDouble(userAuditJobRole.getMaxAvailablitiyScore());

                // Same capped ratio as the advisors, through getCustCareScore; its fallback branch
                // is not reached here because the head count is a positive number on this path.
                String availability =getCustCareScore(sv, anav, mas, manpowerJob);
                manpowerJob.setScore(availability);


            } else {
                if (!TextUtils.isEmpty(serviceVolume) && serviceVolume.equalsIgnoreCase("0")) {
                    manpowerJob.setScore("0");

                } else {
                    // Check own availability count
                    countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), userAuditJobRole.getServerID());


                    // The clubbed case: a Customer Care Executive on record earns the full
                    // availability score, even though none is required.
                    if (!TextUtils.isEmpty(countOfAvailabilty) && !countOfAvailabilty.equalsIgnoreCase("0")) {
                        manpowerJob.setScore(userAuditJobRole.getMaxAvailablitiyScore());
                    } else {

                        // If No Customer Care Exe -> Check Service Advisor Count

                        String parentCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("Service Advisors").getJobRoleID());
                        // A nonzero Service Advisor count replaces this role's own count of zero
                        // for the comparison below.
                        if (!TextUtils.isEmpty(parentCount) && !parentCount.equalsIgnoreCase("0")) {
                            countOfAvailabilty = parentCount;
                        }

                        // The advisors' head count must be numeric here. Their helper always
                        // returns digits, but the advisors must already be in myJobHashMap1 or
                        // this lookup yields null and the role throws.
                        double serviceCount = Double.parseDouble(myJobHashMap1.get("Service Advisors").getServiceVolume());

                        double availableCount = Double.parseDouble(countOfAvailabilty);

                        // The parent covers the role when its staff meet its own head count. For
                        // example, advisors needing 3 with 3 on record give this role its full
                        // availability score, while 2 on record gives 0.
                        if (availableCount >= serviceCount) {

                            manpowerJob.setScore(userAuditJobRole.getMaxAvailablitiyScore());
                            // Remembering the parent makes the dealer-score step add this role's
                            // weightages scaled by the parent's achieved percentages.
                            parentManpower = myJobHashMap1.get("Service Advisors");


                        } else {
                            manpowerJob.setScore("0");
                        }
                    }
                }


            }

        } else if (userAuditJobRole.getJobRoleName().trim().equalsIgnoreCase("Floor Supervisors")) {

            // Same split as Customer Care at 19 services a day, but clubbed with the Works
            // Manager.
            serviceVolume = getFloorSupervisorServiceVolume();
            manpowerJob.setServiceVolume(serviceVolume);

            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume) && !serviceVolume.equalsIgnoreCase("0")) {
                double sv = Double.parseDouble(serviceVolume);
                double anav = Double.parseDouble(countOfAvailabilty);
                double mas = Double.parseDouble(userAuditJobRole.getMaxAvailablitiyScore());

                // Capped ratio through getFloorSupervisor, whose Works Manager fallback needs a
                // head count of zero or less and so is not used on this path.
                String availanility =getFloorSupervisor(sv, anav, mas, manpowerJob);
                manpowerJob.setScore(availanility);
            } else {
                if (!TextUtils.isEmpty(serviceVolume) && serviceVolume.equalsIgnoreCase("0")) {

                    manpowerJob.setScore("0");
                } else {
                    // Check own availability count
                    countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), userAuditJobRole.getServerID());


                    // Clubbed case: a Floor Supervisor of its own earns the full availability
                    // score.
                    if (!TextUtils.isEmpty(countOfAvailabilty) && !countOfAvailabilty.equalsIgnoreCase("0")) {
                        manpowerJob.setScore(userAuditJobRole.getMaxAvailablitiyScore());
                    } else {

                        // If No Floor Supervisor -> Check Works Manager Count

                        String parentCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("Works Manager").getJobRoleID());
                        if (!TextUtils.isEmpty(parentCount) && !parentCount.equalsIgnoreCase("0")) {
                            countOfAvailabilty = parentCount;
                        }

                        // The Works Manager head count is always "1", so one Works Manager on
                        // record is enough to cover this role.
                        double serviceCount = Double.parseDouble(myJobHashMap1.get("Works Manager").getServiceVolume());

                        double availableCount = Double.parseDouble(countOfAvailabilty);

                        if (availableCount >= serviceCount) {

                            manpowerJob.setScore(userAuditJobRole.getMaxAvailablitiyScore());
                            parentManpower = myJobHashMap1.get("Works Manager");


                        } else {
                            manpowerJob.setScore("0");
                        }
                    }
                }


            }


        } else if (userAuditJobRole.getJobRoleName().trim().equalsIgnoreCase("Warranty Supervisor")) {

            // A Warranty Supervisor is needed, one at most, only when the monthly volume is
            // positive and more than 39 services are handled a day. With 39 or fewer it is clubbed
            // with the Works Manager, and with no monthly volume the head count is "0" whatever
            // the daily figure.
            serviceVolume = getWarrantySupervisorServiceVolume();
            manpowerJob.setServiceVolume(serviceVolume);

            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume) && !serviceVolume.equalsIgnoreCase("0")) {
                double sv = Double.parseDouble(serviceVolume);
                double anav = Double.parseDouble(countOfAvailabilty);
                double mas = Double.parseDouble(userAuditJobRole.getMaxAvailablitiyScore());

                // Capped ratio through getWarrantyScore, for example 1 on record against 1 needed
                // gives the full maximum.
                String availability = getWarrantyScore(sv, anav, mas, manpowerJob);
                manpowerJob.setScore(availability);
            } else {

                if (!TextUtils.isEmpty(serviceVolume) && serviceVolume.equalsIgnoreCase("0")) {

                    manpowerJob.setScore("0");
                } else if (!TextUtils.isEmpty(serviceVolume) && serviceVolume.equalsIgnoreCase("0")) {

                    manpowerJob.setScore("0");
                } else {
                    // Check own availability count
                    countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), userAuditJobRole.getServerID());


                    // Clubbed case: a Warranty Supervisor of its own earns the full availability
                    // score.
                    if (!TextUtils.isEmpty(countOfAvailabilty) && !countOfAvailabilty.equalsIgnoreCase("0")) {
                        manpowerJob.setScore(userAuditJobRole.getMaxAvailablitiyScore());
                    } else {

                        // If No Warranty Supervisor -> Check Works Manager Count

                        String parentCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("Works Manager").getJobRoleID());
                        if (!TextUtils.isEmpty(parentCount) && !parentCount.equalsIgnoreCase("0")) {
                            countOfAvailabilty = parentCount;
                        }

                        double serviceCount = Double.parseDouble(myJobHashMap1.get("Works Manager").getServiceVolume());

                        double availableCount = Double.parseDouble(countOfAvailabilty);

                        // Same Works Manager test as the Floor Supervisor: one Works Manager on
                        // record is enough, because that head count is always 1.
                        if (availableCount >= serviceCount) {

                            manpowerJob.setScore(userAuditJobRole.getMaxAvailablitiyScore());
                            parentManpower = myJobHashMap1.get("Works Manager");


                        } else {
                            manpowerJob.setScore("0");
                        }
                    }
                }
            }

        } else if (userAuditJobRole.getJobRoleName().trim().equalsIgnoreCase("PM Technicians")) {

            // One PM technician per 5 services a day, rounded up, for example 23 a day needs 5.
            serviceVolume = getPMServiceVolume();
            manpowerJob.setServiceVolume(serviceVolume);

            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume) && !serviceVolume.equalsIgnoreCase("0")) {
                double sv = Double.parseDouble(serviceVolume);
                double anav = Double.parseDouble(countOfAvailabilty);
                double mas = Double.parseDouble(userAuditJobRole.getMaxAvailablitiyScore());

                // For example 4 on record against 5 needed with a maximum of 10 gives 8.
                String availability = getPMTechnicianScore(sv, anav, mas, userAuditJobRole);
                manpowerJob.setScore(availability);
            } else {
                if (!TextUtils.isEmpty(serviceVolume) && serviceVolume.equalsIgnoreCase("0")) {

                    manpowerJob.setScore("0");
                } else {
                    // As with the advisors, a non-numeric head count only re-reads the parent
                    // count when the row names a parent, and the score stays 0.
                    if (!userAuditJobRole.getParentJobRoleID().equalsIgnoreCase("0")) {
                        countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), userAuditJobRole.getParentJobRoleID());
                    }

                    manpowerJob.setScore("0");
                }


            }


        } else if (userAuditJobRole.getJobRoleName().trim().equalsIgnoreCase("Expert Technicians")) {
            // Needs a positive monthly volume; up to 19 services a day one PM technician is
            // expected to be the expert, above that one expert per 40 a day, rounded up.
            serviceVolume = getExpertServiceVolume();
            manpowerJob.setServiceVolume(serviceVolume);

            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume) && !serviceVolume.equalsIgnoreCase("0")) {
                double sv = Double.parseDouble(serviceVolume);
                double anav = Double.parseDouble(countOfAvailabilty);
                double mas = Double.parseDouble(userAuditJobRole.getMaxAvailablitiyScore());

                // Capped ratio through getExpertTechnicianScore; a positive numeric head count
                // keeps its PM fallback out of play here.
                String availability = getExpertTechnicianScore(sv, anav, mas, userAuditJobRole);
                manpowerJob.setScore(availability);
            } else {
                if (!TextUtils.isEmpty(serviceVolume) && serviceVolume.equalsIgnoreCase("0")) {

                    manpowerJob.setScore("0");
                } else {

                    // Check own availability count
                    countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), userAuditJobRole.getServerID());


                    if (!TextUtils.isEmpty(countOfAvailabilty) && !countOfAvailabilty.equalsIgnoreCase("0")) {
                        // Clubbed case: an Expert Technician of its own earns the full
                        // availability score.
                        manpowerJob.setScore(userAuditJobRole.getMaxAvailablitiyScore());
                    } else {

                        // If No Expert Technician -> Check PM Technician Count

                        String parentCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("PM Technicians").getJobRoleID());
                        if (!TextUtils.isEmpty(parentCount) && !parentCount.equalsIgnoreCase("0")) {
                            countOfAvailabilty = parentCount;
                        }

                        // The PM head count is ceil(daily / 5). For example, 12 services a day
                        // needs 3 PM technicians, and 3 on record cover the expert role.
                        double serviceCount = Double.parseDouble(myJobHashMap1.get("PM Technicians").getServiceVolume());

                        double availableCount = Double.parseDouble(countOfAvailabilty);

                        if (availableCount >= serviceCount) {

                            manpowerJob.setScore(userAuditJobRole.getMaxAvailablitiyScore());
                            parentManpower = myJobHashMap1.get("PM Technicians");


                        } else {
                            manpowerJob.setScore("0");
                        }
                    }
                }

            }


        } else if (userAuditJobRole.getJobRoleName().trim().equalsIgnoreCase("Final Inspector")) {

            // Like the expert role but the threshold is 20 inclusive: 20 a day gives the clubbed
            // sentence, 21 gives ceil(21 / 40) = 1.
            serviceVolume = getFinalInspectorServiceVolume();
            manpowerJob.setServiceVolume(serviceVolume);

            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume) && !serviceVolume.equalsIgnoreCase("0")) {
                double sv = Double.parseDouble(serviceVolume);
                double anav = Double.parseDouble(countOfAvailabilty);
                double mas = Double.parseDouble(userAuditJobRole.getMaxAvailablitiyScore());

                // Capped ratio through getFinalInspectorScore.
                String availability = getFinalInspectorScore(sv, anav, mas, userAuditJobRole);
                manpowerJob.setScore(availability);
            } else {

                if (!TextUtils.isEmpty(serviceVolume) && serviceVolume.equalsIgnoreCase("0")) {
                    manpowerJob.setScore("0");
                } else {
                    // Check own availability count
                    countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), userAuditJobRole.getServerID());


                    // Clubbed case: a Final Inspector of its own earns the full availability
                    // score.
                    if (!TextUtils.isEmpty(countOfAvailabilty) && !countOfAvailabilty.equalsIgnoreCase("0")) {
                        manpowerJob.setScore(userAuditJobRole.getMaxAvailablitiyScore());
                    } else {

                        // If No Final Inspector -> Check PM Technician Count

                        String parentCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("PM Technicians").getJobRoleID());
                        if (!TextUtils.isEmpty(parentCount) && !parentCount.equalsIgnoreCase("0")) {
                            countOfAvailabilty = parentCount;
                        }

                        double serviceCount = Double.parseDouble(myJobHashMap1.get("PM Technicians").getServiceVolume());

                        double availableCount = Double.parseDouble(countOfAvailabilty);

                        // The same PM technician coverage test as for the expert role.
                        if (availableCount >= serviceCount) {

                            manpowerJob.setScore(userAuditJobRole.getMaxAvailablitiyScore());
                            parentManpower = myJobHashMap1.get("PM Technicians");

                        } else {
                            manpowerJob.setScore("0");
                        }
                    }
                }
            }

        } else if (userAuditJobRole.getJobRoleName().trim().equalsIgnoreCase("Spares Manager/Incharge")) {

            // One Spares Manager or Incharge is needed whenever the monthly volume is positive,
            // otherwise the head count is "0".
            serviceVolume = getSpareManagerServiceVolume();
            manpowerJob.setServiceVolume(serviceVolume);

            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume) && !serviceVolume.equalsIgnoreCase("0")) {
                double sv = Double.parseDouble(serviceVolume);
                double anav = Double.parseDouble(countOfAvailabilty);
                double mas = Double.parseDouble(userAuditJobRole.getMaxAvailablitiyScore());

                // Capped ratio through getSpareManagerScore; with a head count of 1, anyone on
                // record reaches the maximum.
                String availability = getSpareManagerScore(sv, anav, mas, userAuditJobRole);
                manpowerJob.setScore(availability);
            } else {
                if (!TextUtils.isEmpty(serviceVolume) && serviceVolume.equalsIgnoreCase("0")) {

                    manpowerJob.setScore("0");
                } else {
                    if (!userAuditJobRole.getParentJobRoleID().equalsIgnoreCase("0")) {
                        countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), userAuditJobRole.getParentJobRoleID());
                    }

                    manpowerJob.setScore("0");
                }

            }


        } else if (userAuditJobRole.getJobRoleName().trim().equalsIgnoreCase("Spare parts picker")) {

            // Needs a positive monthly volume; up to 19 services a day the picker role is clubbed
            // with the Spares Manager, above that one per 40 a day, rounded up.
            serviceVolume = getSparePartsServiceVolume();
            manpowerJob.setServiceVolume(serviceVolume);

            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume) && !serviceVolume.equalsIgnoreCase("0")) {
                double sv = Double.parseDouble(serviceVolume);
                double anav = Double.parseDouble(countOfAvailabilty);
                double mas = Double.parseDouble(userAuditJobRole.getMaxAvailablitiyScore());

                // Capped ratio through getSparePartScore.
                String availability =getSparePartScore(sv, anav, mas, userAuditJobRole);
                manpowerJob.setScore(availability);
            } else {
                if (!TextUtils.isEmpty(serviceVolume) && serviceVolume.equalsIgnoreCase("0")) {


                    manpowerJob.setScore("0");
                } else {
                    // Check own availability count
                    countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), userAuditJobRole.getServerID());


                    // Clubbed case: a picker of its own earns the full availability score.
                    if (!TextUtils.isEmpty(countOfAvailabilty) && !countOfAvailabilty.equalsIgnoreCase("0")) {
                        manpowerJob.setScore(userAuditJobRole.getMaxAvailablitiyScore());
                    } else {

                        // If No Spare parts picker -> Check Spares Manager/Incharge Count

                        String parentCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("Spares Manager/Incharge").getJobRoleID());
                        if (!TextUtils.isEmpty(parentCount) && !parentCount.equalsIgnoreCase("0")) {
                            countOfAvailabilty = parentCount;
                        }

                        // The Spares Manager head count is 1 whenever this branch is reached,
                        // because the clubbed sentence also needs a positive monthly volume, so
                        // one manager on record covers the picker role.
                        double serviceCount = Double.parseDouble(myJobHashMap1.get("Spares Manager/Incharge").getServiceVolume());

                        double availableCount = Double.parseDouble(countOfAvailabilty);

                        if (availableCount >= serviceCount) {

                            manpowerJob.setScore(userAuditJobRole.getMaxAvailablitiyScore());
                            parentManpower = myJobHashMap1.get("Spares Manager/Incharge");


                        } else {
                            manpowerJob.setScore("0");
                        }
                    }
                }

            }

        } else if (userAuditJobRole.getJobRoleName().trim().equalsIgnoreCase("Washing Members")) {
            // Service and PDI work are pooled: one washing member per 20 vehicles a day, rounded
            // up, for example 30 services plus 12 PDI gives ceil(42 / 20) = 3.
            serviceVolume = getWashingMemberServiceVolume();
            manpowerJob.setServiceVolume(serviceVolume);

            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume) && !serviceVolume.equalsIgnoreCase("0")) {
                double sv = Double.parseDouble(serviceVolume);
                double anav = Double.parseDouble(countOfAvailabilty);
                double mas = Double.parseDouble(userAuditJobRole.getMaxAvailablitiyScore());

                // Capped ratio through getWashingMemberScore.
                String availability = getWashingMemberScore(sv, anav, mas, userAuditJobRole);
                manpowerJob.setScore(availability);
            } else {
                if (!TextUtils.isEmpty(serviceVolume) && serviceVolume.equalsIgnoreCase("0")) {
                    manpowerJob.setScore("0");
                } else {
                    // The parent's count is read even when the row's parent ID is "0", and a
                    // nonzero count replaces this role's count.
                    String parentCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), userAuditJobRole.getParentJobRoleID());

                    if (!TextUtils.isEmpty(parentCount) && !parentCount.equalsIgnoreCase("0")) {
                        countOfAvailabilty = parentCount;
                    }
                }

                // This runs after both inner cases, so a zero or non-numeric head count always
                // scores 0 availability for washing members.
                manpowerJob.setScore("0");
            }

        } else if (userAuditJobRole.getJobRoleName().trim().equalsIgnoreCase("PDI Supervisor")) {

            // A PDI Supervisor is needed, one at most, only when the monthly PDI volume is
            // positive and more than 15 PDIs are done a day; with 15 or fewer it is clubbed with
            // the Works Manager.
            serviceVolume = getPDISupervisorVolume();
            manpowerJob.setServiceVolume(serviceVolume);

            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume) && !serviceVolume.equalsIgnoreCase("0")) {
                double sv = Double.parseDouble(serviceVolume);
                double anav = Double.parseDouble(countOfAvailabilty);
                double mas = Double.parseDouble(userAuditJobRole.getMaxAvailablitiyScore());

                // Capped ratio through getPDISupervisorScore.
                String availability = getPDISupervisorScore(sv, anav, mas, userAuditJobRole);
                manpowerJob.setScore(availability);
            } else {
                if (!TextUtils.isEmpty(serviceVolume) && serviceVolume.equalsIgnoreCase("0")) {
                    manpowerJob.setScore("0");
                } else {
                    // Check own availability count
                    countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), userAuditJobRole.getServerID());


                    // Clubbed case: a PDI Supervisor of its own earns the full availability score.
                    if (!TextUtils.isEmpty(countOfAvailabilty) && !countOfAvailabilty.equalsIgnoreCase("0")) {
                        manpowerJob.setScore(userAuditJobRole.getMaxAvailablitiyScore());
                    } else {

                        // If No PDI Supervisor -> Check Works Manager Count

                        String parentCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("Works Manager").getJobRoleID());
                        if (!TextUtils.isEmpty(parentCount) && !parentCount.equalsIgnoreCase("0")) {
                            countOfAvailabilty = parentCount;
                        }

                        double serviceCount = Double.parseDouble(myJobHashMap1.get("Works Manager").getServiceVolume());

                        double availableCount = Double.parseDouble(countOfAvailabilty);

                        // One Works Manager on record covers the PDI Supervisor role, since that
                        // head count is always 1.
                        if (availableCount >= serviceCount) {

                            manpowerJob.setScore(userAuditJobRole.getMaxAvailablitiyScore());
                            parentManpower = myJobHashMap1.get("Works Manager");


                        } else {
                            manpowerJob.setScore("0");
                        }
                    }
                }


            }

        } else if (userAuditJobRole.getJobRoleName().trim().equalsIgnoreCase("PDI Technicians")) {

            // One PDI technician per 20 PDIs a day, rounded up, for example 25 a day needs 2.
            serviceVolume = getPDITechnicianServiceVolume();
            manpowerJob.setServiceVolume(serviceVolume);

            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume) && !serviceVolume.equalsIgnoreCase("0")) {
                double sv = Double.parseDouble(serviceVolume);
                double anav = Double.parseDouble(countOfAvailabilty);
                double mas = Double.parseDouble(userAuditJobRole.getMaxAvailablitiyScore());

                // Capped ratio through getPDITechnicianScore.
                String availability = getPDITechnicianScore(sv, anav, mas, userAuditJobRole);
                manpowerJob.setScore(availability);
            } else {
                if (!TextUtils.isEmpty(serviceVolume) && serviceVolume.equalsIgnoreCase("0")) {

                    manpowerJob.setScore("0");
                } else {
                    // As for the other roles without a fallback, the parent count is only re-read
                    // and the score stays 0.
                    if (!userAuditJobRole.getParentJobRoleID().equalsIgnoreCase("0")) {
                        countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), userAuditJobRole.getParentJobRoleID());
                    }

                    manpowerJob.setScore("0");
                }


            }


        } else if (userAuditJobRole.getJobRoleName().trim().equalsIgnoreCase("Command Area Manager")) {
            // Only more than 2 ASDs gives a head count of "1". Any other count, zero included,
            // gives the clubbed sentence, so the fallback branch below handles every audit with 2
            // or fewer.
            serviceVolume = getCommandManagerServiceVolume();
            manpowerJob.setServiceVolume(serviceVolume);

            if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume) && !serviceVolume.equalsIgnoreCase("0")) {
                double sv = Double.parseDouble(serviceVolume);
                double anav = Double.parseDouble(countOfAvailabilty);
                double mas = Double.parseDouble(userAuditJobRole.getMaxAvailablitiyScore());

                // Capped ratio through getPDICommandAreaManagerScore, which has no fallback of its
                // own.
                String availability = getPDICommandAreaManagerScore(sv, anav, mas, userAuditJobRole);
                manpowerJob.setScore(availability);
            } else {
                if (!TextUtils.isEmpty(serviceVolume) && serviceVolume.equalsIgnoreCase("0")) {

                    manpowerJob.setScore("0");
                } else {
                    // Check own availability count
                    countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), userAuditJobRole.getServerID());


                    // Clubbed case: a Command Area Manager of its own earns the full availability
                    // score.
                    if (!TextUtils.isEmpty(countOfAvailabilty) && !countOfAvailabilty.equalsIgnoreCase("0")) {
                        manpowerJob.setScore(userAuditJobRole.getMaxAvailablitiyScore());
                    } else {

                        // If No Command Area Manager -> Check Works Manager Count

                        String parentCount = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("Works Manager").getJobRoleID());
                        if (!TextUtils.isEmpty(parentCount) && !parentCount.equalsIgnoreCase("0")) {
                            countOfAvailabilty = parentCount;
                        }

                        double serviceCount = Double.parseDouble(myJobHashMap1.get("Works Manager").getServiceVolume());

                        double availableCount = Double.parseDouble(countOfAvailabilty);

                        // One Works Manager on record covers this role, since that head count is
                        // always 1.
                        if (availableCount >= serviceCount) {

                            manpowerJob.setScore(userAuditJobRole.getMaxAvailablitiyScore());
                            parentManpower = myJobHashMap1.get("Works Manager");


                        } else {
                            manpowerJob.setScore("0");
                        }
                    }
                }


            }

        }


        // Every matched branch above has set the availability score as text by now; it becomes the
        // base that employee scores are added to.
        double avialableScore = Double.parseDouble(manpowerJob.getScore());
        double finalDealerScore = 0;

        // A numeric head count means employee scores are averaged over that head count. Any other
        // text means the role is clubbed and takes the parent-based path.
        if (!TextUtils.isEmpty(serviceVolume) && StringUtils.isNumeric(serviceVolume)) {

            // A head count of "0" leaves the dealer score at 0, and no employee scores are read or
            // set on the job.
            if (serviceVolume.equalsIgnoreCase("0")) {
            } else {


                // getDealerScore also stores the averaged parameter, training and experience
                // scores and their percentages on the job; the parent-scaling path of later roles
                // reads those percentages.
                double dScore = Double.parseDouble(getDealerScore(userAuditJobRole, Double.parseDouble(serviceVolume), Double.parseDouble(countOfAvailabilty), manpowerJob));


                if (!TextUtils.isEmpty(manpowerJob.getScore())) {

                    finalDealerScore = Double.parseDouble(manpowerJob.getScore());

                }


                // For example, an availability score of 6.67 plus an employee average of 12.5
                // gives a dealer score of 19.17.
                finalDealerScore = finalDealerScore + dScore;

            }

        } else {

            // Role is clubbed with another one: score it from the parent role when the parent covers it
            if(parentManpower != null && !TextUtils.isEmpty(manpowerJob.getScore()) && !manpowerJob.getScore().equalsIgnoreCase("0")){

                // A parent with nobody on record gives no percentages worth scaling from, so this
                // role is scored from its own first employee instead.
                if(parentManpower.getActualNumberAvailable().equalsIgnoreCase("0")){
                    String dealerScore = getDealerScore1(userAuditJobRole, manpowerJob);
                    finalDealerScore = avialableScore + Double.parseDouble(dealerScore);

                    System.out.println("finalDealerScore = " + finalDealerScore);

                    manpowerJob.setParamScore(manpowerJob.getParamScore());
                    manpowerJob.setTrainingScore(manpowerJob.getTrainingScore());
                    manpowerJob.setExpScore(manpowerJob.getExpScore());

                }else {

                    double paramScore = Double.parseDouble(manpowerJob.getTotalParameterScore());
                    double traningScore = Double.parseDouble(manpowerJob.getTotalTrainingWeightage());
                    double expScore = Double.parseDouble(manpowerJob.getTotalExperienceWeightage());

                    // Each of this role's weightage totals is scaled by the share the parent
                    // achieved. For example, a parameter total of 20 with the parent at 75% gives
                    // 15.
                    finalParamScore = getValueByPercent(paramScore, parentManpower.getPercentParamScore());
                    finalTraningScore = getValueByPercent(traningScore, parentManpower.getPercentTrainingScore());
                    finalExpScore = getValueByPercent(expScore, parentManpower.getPercentExpScore());

                    System.out.println(" finalParamScore = " + finalParamScore);
                    System.out.println(" finalTraningScore = " + finalTraningScore);
                    System.out.println(" finalExpScore = " + finalExpScore);


                    finalDealerScore =  finalParamScore +finalTraningScore + finalExpScore + avialableScore;


                    System.out.println("finalDealerScore = " + finalDealerScore);

                    // The scaled values replace the job's per-part scores, so the saved details
                    // show what was actually counted.
                    manpowerJob.setParamScore(formatNum(finalParamScore));
                    manpowerJob.setTrainingScore(formatNum(finalTraningScore));
                    manpowerJob.setExpScore(formatNum(finalExpScore));

                }
            } else {

                // Without parent coverage, or with an availability score of "0", the role's own
                // first employee supplies the scores; with no employees this adds 0.
                String dealerScore = getDealerScore1(userAuditJobRole, manpowerJob);
                finalDealerScore = avialableScore + Double.parseDouble(dealerScore);

                System.out.println("finalDealerScore = " + finalDealerScore);

                manpowerJob.setParamScore(manpowerJob.getParamScore());
                manpowerJob.setTrainingScore(manpowerJob.getTrainingScore());
                manpowerJob.setExpScore(manpowerJob.getExpScore());

            }

        }


        // A NaN or infinite sum, which can come from a percentage taken against a zero total, is
        // stored as "0", so the totals in doInBackground stay numeric.
        if (!Double.isNaN(finalDealerScore) && !Double.isInfinite(finalDealerScore)) {
            manpowerJob.setDealerScore(formatNum(finalDealerScore));
        } else {
            manpowerJob.setDealerScore("0");
        }

        return manpowerJob;

    }


    // Averages the parameter, training and experience scores of the first employees, up to the required head count
    public String getDealerScore(UserAuditManpowerJobRoleMaster userAuditJobRole, double serviceVolume, double availableNo, ManpowerJob manpowerJob) {

        // The head count is the role's numeric, nonzero service volume, so the divisions below
        // never divide by zero.
        int headCount = Integer.parseInt(manpowerJob.getServiceVolume());

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< ParameterIDList >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // Get Current Parameter IDs
        ArrayList<String> parameterIDList = UserAuditJobRoleParamDB.getAllParameterIDs(dbHelper, userAuditJobRole.getServerID(), userAuditMaster.getID());
        if (parameterIDList != null && parameterIDList.size() != 0) {
            System.out.println(" Total Parameter IDs - " + parameterIDList.size());
        }


        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< TrainingIDList >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        //Get Current Training IDs
        ArrayList<String> trainingIDList = UserAuditManPowerJobRoleTrainingMapDB.getAllTrainingIDs(dbHelper, userAuditJobRole.getServerID(), userAuditMaster.getID());
        if (trainingIDList != null && trainingIDList.size() != 0) {
            System.out.println(" Total Training IDs - " + trainingIDList.size());
        }


        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< ExperienceID >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // Get Experience IDs
        ArrayList<String> experienceIDList = UserAuditManpowerJobRoleExperienceMapDB.getAllExperienceIDs(dbHelper, userAuditJobRole.getServerID(), userAuditMaster.getID());
        if (experienceIDList != null && experienceIDList.size() != 0) {
            System.out.println(" Total Experience IDs - " + experienceIDList);
        }


        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< EmployeeIDs >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // Get Employee IDs
        ArrayList<String> empList = UserAuditJobRoleAvailDB.getAllEmpolyeeIDs(dbHelper, userAuditJobRole.getServerID(), userAuditMaster.getID());

        // With no employees on record the average stays 0, and the job's per-part scores and
        // percentages are not set here.
        double Total_Score = 0;

        if (empList != null && empList.size() != 0) {
            System.out.println(" Total Employee IDs - " + empList);

            // The full number of employees is stored as the job's employee count, even when it
            // exceeds the head count.
            int totalEmployeeCount = empList.size();

            double sumOfParameterScore = 0;
            double sumOfTrainingWeightage = 0;
            double sumOfExperienceWeightage = 0;

            int counter = 0;
            for (int a = 0; a < empList.size(); a++) {
                counter = counter + 1;
                // Only the first headCount employees in list order are scored. With a head count
                // of 2 and three employees, the third adds nothing.
                if (counter <= headCount) {
                    String empID = empList.get(a);

                    System.out.println("EMPLOYEE ID  = " + empList.get(a));

                    System.out.println("====================Employee Parameter ======================");
                    if (parameterIDList != null && parameterIDList.size() != 0) {

                        for (String parameterID : parameterIDList) {
                            // The employee's recorded answer for a parameter is a column name, and
                            // the role's parameter table maps that column to a score, which must
                            // parse as a number.
                            String colName = UserAuditManpowerEmpParamMapDB.getEmployeeParamterScore(userAuditMaster.getID(), empID, parameterID, dbHelper);
                            System.out.println("colName = " + colName);

                            System.out.println("--------------------User Audit Parameter Score--------------------------");
                            double UA_ParamScore = Double.parseDouble(UserAuditJobRoleParamDB.getParameterWiseScore(userAuditMaster.getID(), userAuditJobRole.getServerID(), parameterID, colName, dbHelper));

                            sumOfParameterScore = sumOfParameterScore + UA_ParamScore;
                            System.out.println(" Parameter Total  Score ---- " + sumOfParameterScore);
                            System.out.println("---------------------------------------------------");


                        }

                    }
                    System.out.println("--------------------Training Wiegtage--------------------------");
                    if (trainingIDList != null && trainingIDList.size() != 0) {

                        for (String traningID : trainingIDList) {

                            String weightage = UserAuditManpowerEmpTrainingMapDB.getTrainingWeightage(userAuditMaster.getID(), empID, userAuditJobRole.getServerID(), traningID, dbHelper);
                            // Training and experience weightages come back as text and are added
                            // up across all counted employees.
                            sumOfTrainingWeightage = sumOfTrainingWeightage + Double.parseDouble(weightage);
                            System.out.println(" Employee Training  Score ---- " + sumOfTrainingWeightage);
                            System.out.println("---------------------------------------------------");

                        }
                    }


                    if (experienceIDList != null && experienceIDList.size() != 0) {

                        for (String experienceID : experienceIDList) {

                            String experienceWeightage = UserAuditManpowerJobRoleExperienceMapDB.getExperienceWeightage(userAuditMaster.getID(), empID, userAuditJobRole.getServerID(), experienceID, dbHelper);
                            sumOfExperienceWeightage = sumOfExperienceWeightage + Double.parseDouble(experienceWeightage);

                            System.out.println(" Employee  Experience  Score ---- " + sumOfExperienceWeightage);
                            System.out.println("---------------------------------------------------");

                        }
                    }


                    // Running sums are divided by the required head count, not by the number
                    // scored, so each missing employee counts as zero. For example, a head count
                    // of 3 with parameter sums of 8 and 6 gives 14 / 3 = 4.67.
                    double a1 = sumOfParameterScore / headCount;
                    double b = sumOfTrainingWeightage / headCount;
                    double c = sumOfExperienceWeightage / headCount;

                    Total_Score = (a1 + b) + c;

                }

                // These sit inside the loop but outside the head-count check, so they run on every
                // pass, and the last pass leaves the final values. Passes beyond the head count
                // rewrite the same sums.
                manpowerJob.setEmpCount(String.valueOf(totalEmployeeCount));
                manpowerJob.setParamScore(formatNum(sumOfParameterScore / headCount));
                manpowerJob.setTrainingScore(formatNum(sumOfTrainingWeightage / headCount));
                manpowerJob.setExpScore(formatNum(sumOfExperienceWeightage / headCount));



                System.out.println(" Parameter(%) -- " + calPrecentage(sumOfParameterScore, manpowerJob.getTotalParameterScore(), headCount));
                // Each percentage compares the sum with the total for a full team. For example, 14
                // against a parameter total of 20 and a head count of 3 gives 1400 / 60 = 23.33.
                manpowerJob.setPercentParamScore(calPrecentage(sumOfParameterScore, manpowerJob.getTotalParameterScore(), headCount));

                System.out.println(" Training(%) -- " + calPrecentage(sumOfTrainingWeightage, manpowerJob.getTotalTrainingWeightage(), headCount));
                manpowerJob.setPercentTrainingScore(calPrecentage(sumOfTrainingWeightage, manpowerJob.getTotalTrainingWeightage(), headCount));

                System.out.println(" Experience(%) -- " + calPrecentage(sumOfExperienceWeightage, manpowerJob.getTotalExperienceWeightage(), headCount));
                manpowerJob.setPercentExpScore(calPrecentage(sumOfExperienceWeightage, manpowerJob.getTotalExperienceWeightage(), headCount));

            }

        }

        System.out.println(Total_Score);

        // The average, rounded by formatNum, is what loadJobData adds to the availability score.
        return formatNum(Total_Score);
    }

    // Sums the parameter, training and experience scores of the first employee only
    public String getDealerScore1(UserAuditManpowerJobRoleMaster userAuditJobRole,  ManpowerJob manpowerJob) {

        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< ParameterIDList >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // Get Current Parameter IDs
        ArrayList<String> parameterIDList = UserAuditJobRoleParamDB.getAllParameterIDs(dbHelper, userAuditJobRole.getServerID(), userAuditMaster.getID());
        if (parameterIDList != null && parameterIDList.size() != 0) {
            System.out.println(" Total Parameter IDs - " + parameterIDList.size());
        }


        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< TrainingIDList >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        //Get Current Training IDs
        ArrayList<String> trainingIDList = UserAuditManPowerJobRoleTrainingMapDB.getAllTrainingIDs(dbHelper, userAuditJobRole.getServerID(), userAuditMaster.getID());
        if (trainingIDList != null && trainingIDList.size() != 0) {
            System.out.println(" Total Training IDs - " + trainingIDList.size());
        }


        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< ExperienceID >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // Get Experience IDs
        ArrayList<String> experienceIDList = UserAuditManpowerJobRoleExperienceMapDB.getAllExperienceIDs(dbHelper, userAuditJobRole.getServerID(), userAuditMaster.getID());
        if (experienceIDList != null && experienceIDList.size() != 0) {
            System.out.println(" Total Experience IDs - " + experienceIDList);
        }


        System.out.println("<<<<<<<<<<<<<<<<<<<<<<< EmployeeIDs >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        // Get Employee IDs
        ArrayList<String> empList = UserAuditJobRoleAvailDB.getEmpolyeeID(dbHelper, userAuditJobRole.getServerID(), userAuditMaster.getID());

        double Total_Score = 0;

        // An empty employee list gives 0 and leaves the job's per-part scores unset.
        if (empList != null && empList.size() != 0) {
            System.out.println(" Total Employee IDs - " + empList);

            double sumOfParameterScore = 0;
            double sumOfTrainingWeightage = 0;
            double sumOfExperienceWeightage = 0;

            // The loop body runs once, for index 0, so only the first employee returned counts.
            for (int a = 0; a < 1; a++) {
                String empID = empList.get(a);

                System.out.println("EMPLOYEE ID  = " + empList.get(a));

                System.out.println("====================Employee Parameter ======================");
                if (parameterIDList != null && parameterIDList.size() != 0) {

                    for (String parameterID : parameterIDList) {
                        String colName = UserAuditManpowerEmpParamMapDB.getEmployeeParamterScore(userAuditMaster.getID(), empID, parameterID, dbHelper);
                        System.out.println("colName = " + colName);

                        System.out.println("--------------------User Audit Parameter Score--------------------------");
                        double UA_ParamScore = Double.parseDouble(UserAuditJobRoleParamDB.getParameterWiseScore(userAuditMaster.getID(), userAuditJobRole.getServerID(), parameterID, colName, dbHelper));

                        sumOfParameterScore = sumOfParameterScore + UA_ParamScore;
                        System.out.println(" Parameter Total  Score ---- " + sumOfParameterScore);
                        System.out.println("---------------------------------------------------");


                    }

                }
                System.out.println("--------------------Training Wiegtage--------------------------");
                if (trainingIDList != null && trainingIDList.size() != 0) {

                    for (String traningID : trainingIDList) {

                        String weightage = UserAuditManpowerEmpTrainingMapDB.getTrainingWeightage(userAuditMaster.getID(), empID, userAuditJobRole.getServerID(), traningID, dbHelper);
                        sumOfTrainingWeightage = sumOfTrainingWeightage + Double.parseDouble(weightage);
                        System.out.println(" Employee Training  Score ---- " + sumOfTrainingWeightage);
                        System.out.println("---------------------------------------------------");

                    }
                }


                if (experienceIDList != null && experienceIDList.size() != 0) {

                    for (String experienceID : experienceIDList) {

                        String experienceWeightage = UserAuditManpowerJobRoleExperienceMapDB.getExperienceWeightage(userAuditMaster.getID(), empID, userAuditJobRole.getServerID(), experienceID, dbHelper);
                        sumOfExperienceWeightage = sumOfExperienceWeightage + Double.parseDouble(experienceWeightage);

                        System.out.println(" Employee  Experience  Score ---- " + sumOfExperienceWeightage);
                        System.out.println("---------------------------------------------------");

                    }
                }

                double resF = sumOfTrainingWeightage / 100 * 10;
                System.out.println(" T = " + sumOfTrainingWeightage + " ,  res = " + resF);

                // Unlike getDealerScore, the three sums are added without averaging, because only
                // one employee is scored.
                Total_Score = sumOfParameterScore + sumOfTrainingWeightage + sumOfExperienceWeightage;

            }

            manpowerJob.setParamScore(formatNum(sumOfParameterScore));
            manpowerJob.setTrainingScore(formatNum(sumOfTrainingWeightage));
            manpowerJob.setExpScore(formatNum(sumOfExperienceWeightage));



            System.out.println(" Parameter(%) -- " + calPrecentage(sumOfParameterScore, manpowerJob.getTotalParameterScore(), 1));
            // A size of 1 makes the percentage a single employee's share of each total. For
            // example, 15 of a parameter total of 20 gives 75.
            manpowerJob.setPercentParamScore(calPrecentage(sumOfParameterScore, manpowerJob.getTotalParameterScore(), 1));

            System.out.println(" Training(%) -- " + calPrecentage(sumOfTrainingWeightage, manpowerJob.getTotalTrainingWeightage(), 1));
            manpowerJob.setPercentTrainingScore(calPrecentage(sumOfTrainingWeightage, manpowerJob.getTotalTrainingWeightage(), 1));

            System.out.println(" Experience(%) -- " + calPrecentage(sumOfExperienceWeightage, manpowerJob.getTotalExperienceWeightage(), 1));
            manpowerJob.setPercentExpScore(calPrecentage(sumOfExperienceWeightage, manpowerJob.getTotalExperienceWeightage(), 1));

        }

        System.out.println(Total_Score);

        return formatNum(Total_Score);
    }


    /**
     * Parses the daily service text, so empty or non-numeric text throws. A positive volume needs
     * one advisor per 20, rounded up, for example 40 gives 2 and 41 gives 3; zero or less gives
     * "0".
     */
    public String getServiceAdvisorServiceVolume() {

        double volume = 0f;
        double sVolume = 0f;

        volume = Double.parseDouble(etDailyService.getText().toString());
        if (volume > 0) {
            sVolume = Math.ceil(volume / 20);
        }

        return formatNum(sVolume);
    }


    /**
     * Returns "0" for a non-positive volume, the clubbed sentence for up to 19, and otherwise
     * ceil(volume / 40), for example 20 gives 1.
     */
    public String getCustomerCareServiceVolume() {

        double volume = 0f;
        double sVolume = 0f;

        volume = Double.parseDouble(etDailyService.getText().toString());
        if (volume > 0) {

            if (volume <= 19) {
                return "Clubbed with SA's Job role";
            } else {
                sVolume = Math.ceil(volume / 40);

                return formatNum(sVolume);
            }
        }


        return formatNum(sVolume);



    }


    /**
     * Same thresholds as Customer Care: up to 19 the role is clubbed with the Works Manager, above
     * that one per 40 a day, rounded up.
     */
    public String getFloorSupervisorServiceVolume() {

        double volume = 0f;
        double sVolume = 0f;

        volume = Double.parseDouble(etDailyService.getText().toString());
        if (volume > 0) {

            if (volume <= 19) {
                return "Clubbed with WM's Job role";
            } else {
                sVolume = Math.ceil(volume / 40);

                return formatNum(sVolume);
            }
        }


        return formatNum(sVolume);


    }


    /**
     * Both texts are parsed before any test, so an unparsable daily figure throws even when the
     * monthly volume is zero.
     */
    public String getWarrantySupervisorServiceVolume() {

        double volume = 0f;
        double dVolume = 0f;
        double sVolume = 0f;

        volume = Double.parseDouble(etServiceVolume.getText().toString());
        dVolume = Double.parseDouble(etDailyService.getText().toString());
        if (volume > 0) {
            if (dVolume <= 39) {
                return "Clubbed with WM's Job role";
            }
            sVolume = 1f;
        }

        return formatNum(sVolume);


    }


    /**
     * A positive daily volume gives ceil(volume / 5); zero or less gives "0".
     */
    public String getPMServiceVolume() {

        double volume = 0f;
        double sVolume = 0f;

        volume = Double.parseDouble(etDailyService.getText().toString());
        if (volume > 0) {


            sVolume = Math.ceil(volume / 5);
        }

        return formatNum(sVolume);


    }

    /**
     * The monthly figure only opens the gate, and the daily figure decides: up to 19 gives the
     * sentence, more gives ceil(daily / 40), for example 60 gives 2.
     */
    public String getExpertServiceVolume() {

        double dVolume = 0f;
        double sVolume = 0f;
        double volume = 0f;

        volume = Double.parseDouble(etServiceVolume.getText().toString());
        dVolume = Double.parseDouble(etDailyService.getText().toString());

        if (volume > 0) {

            if (dVolume <= 19) {
                return "One of the PM technician must be expert";
            } else {
                sVolume = Math.ceil(dVolume / 40);

                return formatNum(sVolume);
            }

        }

        return formatNum(sVolume);
    }


    /**
     * Same as the expert helper except that 20 a day still gives the sentence.
     */
    public String getFinalInspectorServiceVolume() {

        double volume = 0f;
        double dVolume = 0f;
        double sVolume = 0f;

        volume = Double.parseDouble(etServiceVolume.getText().toString());
        dVolume = Double.parseDouble(etDailyService.getText().toString());

        if (volume > 0) {
            if (dVolume <= 20) {
                return "One of the PM technicians must be FI";
            } else {
                sVolume = Math.ceil(dVolume / 40);

                return formatNum(sVolume);
            }
        }

        return formatNum(sVolume);
    }

    /**
     * Returns "1" for any positive monthly volume and "0" otherwise; the daily figure plays no
     * part.
     */
    public String getSpareManagerServiceVolume() {

        double volume = 0f;
        double sVolume = 0f;

        volume = Double.parseDouble(etServiceVolume.getText().toString());
        if (volume > 0) {


            sVolume = 1;
        }

        return formatNum(sVolume);
    }


    /**
     * Monthly gate, then up to 19 a day gives the clubbed sentence and more gives ceil(daily /
     * 40).
     */
    public String getSparePartsServiceVolume() {

        double volume = 0f;
        double dVolume = 0f;
        double sVolume = 0f;

        volume = Double.parseDouble(etServiceVolume.getText().toString());
        dVolume = Double.parseDouble(etDailyService.getText().toString());

        if (volume > 0) {
            if (dVolume <= 19) {
                return "Clubbed with Spare Manager's Job role";

            } else {
                sVolume = Math.ceil(dVolume / 40);

                return formatNum(sVolume);
            }
        }
        return formatNum(sVolume);

    }


    /**
     * Either daily figure being positive is enough, and both are added before dividing by 20 and
     * rounding up.
     */
    public String getWashingMemberServiceVolume() {

        double volume = 0f;
        double pdi = 0f;
        double sVolume = 0f;

        volume = Double.parseDouble(etDailyService.getText().toString());
        pdi = Double.parseDouble(etDailyPDI.getText().toString());

        if (volume > 0 || pdi > 0) {

            sVolume = Math.ceil((volume + pdi) / 20);

            return formatNum(sVolume);


        }


        return formatNum(sVolume);

    }


    /**
     * The monthly PDI gate, then up to 15 PDIs a day gives the clubbed sentence and more gives
     * "1".
     */
    public String getPDISupervisorVolume() {

        double volume = 0f;
        double dVolume = 0f;
        double sVolume = 0f;

        volume = Double.parseDouble(etPDIVolume.getText().toString());
        dVolume = Double.parseDouble(etDailyPDI.getText().toString());
        if (volume > 0) {


            if (dVolume <= 15) {
                return "Clubbed with WM's Job role";
            } else {
                sVolume = 1f;

                return formatNum(sVolume);
            }

        }

        return formatNum(sVolume);


    }


    /**
     * A positive daily PDI gives ceil(daily / 20); zero or less gives "0".
     */
    public String getPDITechnicianServiceVolume() {

        double dVolume = 0f;
        double sVolume = 0f;

        dVolume = Double.parseDouble(etDailyPDI.getText().toString());

        if (dVolume > 0) {
            sVolume = Math.ceil(dVolume / 20);

            return formatNum(sVolume);
        }


        return formatNum(sVolume);
    }


    /**
     * An ASD count of 3 gives "1", while 2 or fewer gives the clubbed sentence, so this helper
     * never returns "0".
     */
    public String getCommandManagerServiceVolume() {

        double dVolume = 0f;


        dVolume = Double.parseDouble(etAsd.getText().toString());
        if (dVolume > 2) {


            return "1";
        } else {
            return "Club with Works Manager";
        }

    }


    /**
     * The Works Manager availability score is count / head count × maximum, capped at the maximum.
     * For example, 1 of 1 with a maximum of 15 gives 15. A head count of zero or less gives "0".
     */
    private String getWorkManagerScore(double sv, double anav, double maxScore) {

        if (sv > 0) {
            double workmanagerScore = (anav / sv) * maxScore;

            if (workmanagerScore >= maxScore) {
                return formatNum(maxScore);
            } else {
                return formatNum(workmanagerScore);
            }

        }

        return "0";
    }

    /**
     * The same capped ratio for advisors; the primitive doubles passed by loadJobData are boxed
     * into these Double parameters.
     */
    public String getServiceAdvisorScore(Double sVolume, Double anVolume, Double maxScore) {
        if (sVolume > 0) {

            double serviceAdvisorScore = (anVolume / sVolume) * maxScore;


            if (serviceAdvisorScore >= maxScore) {
                return formatNum(maxScore);
            } else {
                return formatNum(serviceAdvisorScore);
            }

        }

        return "0";
    }


    /**
     * A positive head count gives the capped ratio. Otherwise the score depends on the Service
     * Advisors' count meeting their head count: the maximum when it does, "0" when it does not.
     * Both lookups need the advisors in myJobHashMap1.
     */
    public String getCustCareScore(Double serviceVolume, Double anVolume, Double maxScore, ManpowerJob manpowerJob){
        if (serviceVolume > 0) {

            double availabilityScore = (anVolume / serviceVolume) * maxScore;

            if (availabilityScore >= maxScore) {
                return formatNum(maxScore);
            } else {
                return formatNum(availabilityScore);
            }

        } else {
            // If No Customer Care Exe -> Check Service Advisor Count


            double serviceCount = Double.parseDouble(myJobHashMap1.get("Service Advisors").getServiceVolume());
            String countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("Service Advisors").getJobRoleID());
            double availableCount = Double.parseDouble(countOfAvailabilty);

            if (availableCount >= serviceCount) {

                return formatNum(maxScore);

            } else {
                return "0";
            }
        }

    }



    /**
     * Capped ratio for a positive head count; otherwise the Works Manager count must meet its head
     * count of 1 for the maximum.
     */
    public String getFloorSupervisor(Double serviceVolume, Double anVolume, Double maxScore, ManpowerJob manpowerJob){

        if (serviceVolume > 0) {

            double availabilityScore = (anVolume / serviceVolume) * maxScore;

            if (availabilityScore >= maxScore) {
                return formatNum(maxScore);
            } else {
                return formatNum(availabilityScore);
            }

        } else {
            // Fall back to the Works Manager count


            double serviceCount = Double.parseDouble(myJobHashMap1.get("Works Manager").getServiceVolume());
            String countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("Works Manager").getJobRoleID());
            double availableCount = Double.parseDouble(countOfAvailabilty);

            if (availableCount >= serviceCount) {

                return formatNum(maxScore);

            } else {
                return "0";


            }
        }

    }



    /**
     * Same two cases as getFloorSupervisor, against the Works Manager.
     */
    public String getWarrantyScore(Double serviceVolume, Double anVolume, Double maxScore, ManpowerJob manpowerJob){
        if (serviceVolume > 0) {
            double availabilityScore = (anVolume / serviceVolume) * maxScore;

            if (availabilityScore >= maxScore) {
                return formatNum(maxScore);
            } else {
                return formatNum(availabilityScore);
            }

        } else {
            // Fall back to the Works Manager count


            double serviceCount = Double.parseDouble(myJobHashMap1.get("Works Manager").getServiceVolume());
            String countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("Works Manager").getJobRoleID());
            double availableCount = Double.parseDouble(countOfAvailabilty);

            if (availableCount >= serviceCount) {

                return formatNum(maxScore);


            } else {
                return "0";
            }
        }

    }

    /**
     * Capped ratio with no fallback: a head count of zero or less scores "0".
     */
    public String getPMTechnicianScore(Double serviceVolume, Double anVolume, Double maxScore, UserAuditManpowerJobRoleMaster userAuditJobRole){
        if (serviceVolume > 0) {
            double availabilityScore = (anVolume / serviceVolume) * maxScore;

            if (availabilityScore >= maxScore) {
                return formatNum(maxScore);
            } else {
                return formatNum(availabilityScore);
            }

        } else {
            return "0";
        }
    }

    /**
     * Capped ratio; otherwise the PM Technicians' count must meet their head count for the
     * maximum.
     */
    public String getExpertTechnicianScore(Double serviceVolume, Double anVolume, Double maxScore, UserAuditManpowerJobRoleMaster userAuditJobRole){
        if (serviceVolume > 0) {
            double availabilityScore = (anVolume / serviceVolume) * maxScore;

            if (availabilityScore >= maxScore) {
                return formatNum(maxScore);
            } else {
                return formatNum(availabilityScore);
            }

        } else {
            // Fall back to the PM Technicians count


            double serviceCount = Double.parseDouble(myJobHashMap1.get("PM Technicians").getServiceVolume());
            String countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("PM Technicians").getJobRoleID());
            double availableCount = Double.parseDouble(countOfAvailabilty);

            if (availableCount >= serviceCount) {

                return formatNum(maxScore);


            } else {
                return "0";
            }
        }

    }


    /**
     * Same two cases as getExpertTechnicianScore, against PM Technicians.
     */
    public String getFinalInspectorScore(Double serviceVolume, Double anVolume, Double maxScore, UserAuditManpowerJobRoleMaster userAuditJobRole){
        if (serviceVolume > 0) {
            double availabilityScore = (anVolume / serviceVolume) * maxScore;

            if (availabilityScore >= maxScore) {
                return formatNum(maxScore);
            } else {
                return formatNum(availabilityScore);
            }

        } else {
            // Fall back to the PM Technicians count


            double serviceCount = Double.parseDouble(myJobHashMap1.get("PM Technicians").getServiceVolume());
            String countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("PM Technicians").getJobRoleID());
            double availableCount = Double.parseDouble(countOfAvailabilty);

            if (availableCount >= serviceCount) {

                return formatNum(maxScore);


            } else {
                return "0";
            }
        }

    }



    /**
     * Capped ratio with no fallback; with the usual head count of 1, any manager on record reaches
     * the maximum.
     */
    public String getSpareManagerScore(Double serviceVolume, Double anVolume, Double maxScore, UserAuditManpowerJobRoleMaster userAuditJobRole){
        if (serviceVolume > 0) {
            double availabilityScore = (anVolume / serviceVolume) * maxScore;

            if (availabilityScore >= maxScore) {
                return formatNum(maxScore);
            } else {
                return formatNum(availabilityScore);
            }

        } else {
            return "0";
        }

    }


    /**
     * Capped ratio; otherwise the Spares Manager/Incharge count must meet its head count for the
     * maximum.
     */
    public String getSparePartScore(Double serviceVolume, Double anVolume, Double maxScore, UserAuditManpowerJobRoleMaster userAuditJobRole){
        if (serviceVolume > 0) {
            double availabilityScore = (anVolume / serviceVolume) * maxScore;

            if (availabilityScore >= maxScore) {
                return formatNum(maxScore);
            } else {
                return formatNum(availabilityScore);
            }

        } else {
            // Fall back to the Spares Manager/Incharge count


            double serviceCount = Double.parseDouble(myJobHashMap1.get("Spares Manager/Incharge").getServiceVolume());
            String countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("Spares Manager/Incharge").getJobRoleID());
            double availableCount = Double.parseDouble(countOfAvailabilty);

            if (availableCount >= serviceCount) {

                return formatNum(maxScore);


            } else {
                return "0";
            }
        }

    }


    /**
     * Capped ratio with no fallback; for example 2 on record against 3 needed with a maximum of 9
     * gives 6.
     */
    public String getWashingMemberScore(Double serviceVolume, Double anVolume, Double maxScore, UserAuditManpowerJobRoleMaster userAuditJobRole){
        if (serviceVolume > 0) {
            double availabilityScore = (anVolume / serviceVolume) * maxScore;

            if (availabilityScore >= maxScore) {
                return formatNum(maxScore);
            } else {
                return formatNum(availabilityScore);
            }

        } else {
            return "0";
        }

    }

    /**
     * Capped ratio; otherwise the Works Manager count must meet its head count for the maximum.
     */
    public String getPDISupervisorScore(Double serviceVolume, Double anVolume, Double maxScore, UserAuditManpowerJobRoleMaster userAuditJobRole){
        if (serviceVolume > 0) {
            double availabilityScore = (anVolume / serviceVolume) * maxScore;

            if (availabilityScore >= maxScore) {
                return formatNum(maxScore);
            } else {
                return formatNum(availabilityScore);
            }

        } else {
            // Fall back to the Works Manager count


            double serviceCount = Double.parseDouble(myJobHashMap1.get("Works Manager").getServiceVolume());
            String countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), myJobHashMap1.get("Works Manager").getJobRoleID());
            double availableCount = Double.parseDouble(countOfAvailabilty);

            if (availableCount >= serviceCount) {

                return formatNum(maxScore);


            } else {
                return "0";
            }
        }
    }


    /**
     * Capped ratio with no fallback.
     */
    public String getPDITechnicianScore(Double serviceVolume, Double anVolume, Double maxScore, UserAuditManpowerJobRoleMaster userAuditJobRole){
        if (serviceVolume > 0) {
            double availabilityScore = (anVolume / serviceVolume) * maxScore;

            if (availabilityScore >= maxScore) {
                return formatNum(maxScore);
            } else {
                return formatNum(availabilityScore);
            }

        } else {
            return "0";
        }
    }

    /**
     * Capped ratio with no fallback; loadJobData calls this one for Command Area Managers.
     */
    public String getPDICommandAreaManagerScore(Double serviceVolume, Double anVolume, Double maxScore, UserAuditManpowerJobRoleMaster userAuditJobRole){
        if (serviceVolume > 0) {
            double availabilityScore = (anVolume / serviceVolume) * maxScore;

            if (availabilityScore >= maxScore) {
                return formatNum(maxScore);
            } else {
                return formatNum(availabilityScore);
            }

        } else {
            return "0";
        }
    }
    /**
     * Capped ratio; otherwise the parent is found by the row's parent ID in myJobHashMap, which
     * onResume clears, so the parent must have been scored earlier in the same pass.
     */
    public String getCommandAreaManagerScore(Double serviceVolume, Double anVolume, Double maxScore, UserAuditManpowerJobRoleMaster userAuditJobRole){
        if (serviceVolume > 0) {
            double availabilityScore = (anVolume / serviceVolume) * maxScore;

            if (availabilityScore >= maxScore) {
                return formatNum(maxScore);
            } else {
                return formatNum(availabilityScore);
            }

        } else {
            // Fall back to the parent job role count


            double serviceCount = Double.parseDouble(myJobHashMap.get(userAuditJobRole.getParentJobRoleID()).getServiceVolume());
            String countOfAvailabilty = UserAuditJobRoleAvailDB.getAvaialablitiyCount(dbHelper, userAuditMaster.getID(), userAuditJobRole.getParentJobRoleID());
            double availableCount = Double.parseDouble(countOfAvailabilty);

            if (availableCount >= serviceCount) {

                return formatNum(maxScore);


            } else {
                return "0";
            }
        }
    }

    /**
     * Rounds to two decimals and drops a fractional part of zero. For example, 3.0 gives "3" and
     * 6.666 gives "6.67". Every score string in this class goes through here, which keeps them
     * short enough to parse back with Double.parseDouble.
     */
    public static String formatNum(double value) {

        double res = roundTwoDecimals(value);

        long a = (long) res;

        if (res == a) {
            return String.format("%d", a);
        } else {
            return String.format("%s", res);
        }

    }


    /**
     * US symbols keep the decimal point a '.' that Double.valueOf accepts in any device locale.
     * The pattern drops trailing zeros and uses DecimalFormat's default half-even rounding.
     */
    public static double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("onResume");

        // The shown totals and list are reset before every reload; getJobRoleData publishes
        // the new ones when it finishes.
        if (manpowerJobList != null) {
            // Zeroing happens on the main thread before the new task starts, so the fields and
            // texts never mix two passes.
            totalMaxScore = 0;
            totalDealerScore = 0;
            txtDealerScore.setText("0");
            txtTotalScore.setText("0");

            manpowerJobList.clear();
        }

        // Only the ID map is cleared; the name map keeps older entries until they are overwritten
        // by name.
        if (myJobHashMap != null && !myJobHashMap.isEmpty()) {
            myJobHashMap.clear();

        }

        // The old adapter still holds the cleared list, so this makes it show an empty list until
        // the new pass installs a fresh adapter.
        if (adapterManpowerList != null) {
            adapterManpowerList.notifyDataSetChanged();
        }

        // An AsyncTask instance can run only once, so every resume creates a new one.
        jobRoleTask = new getJobRoleData();
        jobRoleTask.execute();
    }

    @Override
    public void onBackPressed() {
        // The caller gets the three texts as shown at this moment. While a pass is still running,
        // the dealer and maximum scores read "0".
        Intent intent = new Intent();
        intent.putExtra("available", txtTotalAvailale.getText().toString());
        intent.putExtra("dealerScore", txtDealerScore.getText().toString());
        intent.putExtra("maxScore", txtTotalScore.getText().toString());
        // The result is set before super.onBackPressed finishes the activity, so it is delivered
        // whether or not a save follows.
        setResult(RESULT_OK, intent);

        // A completed audit returns its result but is not written back. Nothing is written while
        // the scores are still loading.
        if (userAuditMaster != null && userAuditMaster.getAuditCompleteFlag() != null && !TextUtils.isEmpty(userAuditMaster.getAuditCompleteFlag()) && userAuditMaster.getAuditCompleteFlag().equalsIgnoreCase("Y")) {

        } else if (jobRoleTask == null || jobRoleTask.getStatus() == AsyncTask.Status.FINISHED) {



            // The summary loaded in onCreate, or reloaded after a button save, decides between
            // updating it and inserting a new one.
            if (manpowerAuditSummary != null && !TextUtils.isEmpty(manpowerAuditSummary.getID())) {

                // Update
                updateManpowerAudit(false);


            } else {
                // Save
                saveManpowerAudit(false);
            }

            // Save or Update Employee Details
            if (manpowerAuditDetails != null && !TextUtils.isEmpty(manpowerAuditDetails.getID())) {
                // Update
                updateManpowerDetails(false);

            } else {
                // Save
                try {
                    // A failing insert is printed and does not stop the back navigation;
                    // updateManpowerDetails catches its own errors.
                    saveManpowerDetails(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }


        super.onBackPressed();
    }

    /**
     * Skipped once the activity is finishing, so no dialog is shown on a closing window.
     */
    private void showConfirmDailog(String message) {
        if (!((Activity) mContext).isFinishing()) {

            SweetAlertDialog dailog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
            dailog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dailog
                    .setTitleText(message)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // finish() closes the screen without going through onBackPressed, so
                            // this path sets no result extras and does not save again.
                            finish();
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .show();


        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btnSave) {
            // A save needs at least one employee recorded for the audit; otherwise a warning is
            // shown and nothing is written.
            if (UserAuditJobRoleAvailDB.getEmployeeCount(dbHelper, userAuditMaster.getID()) != 0) {
                if (manpowerAuditSummary != null && !TextUtils.isEmpty(manpowerAuditSummary.getID())) {
                    updateManpowerAudit(true);
                } else {
                    saveManpowerAudit(true);
                    // Reloading after the insert gives the field an ID, so the next save updates
                    // the same row instead of inserting another.
                    manpowerAuditSummary = ManpowerAuditSummaryDB.getManpowerSummary(dbHelper, userAuditMaster.getID());
                }

                if (manpowerAuditDetails != null && !TextUtils.isEmpty(manpowerAuditDetails.getID())) {
                    updateManpowerDetails(true);
                } else {
                    saveManpowerDetails(true);
                    // The same reload for the details, so a second press updates the rows just
                    // inserted.
                    manpowerAuditDetails = ManpowerAuditDetailsDB.getManpowerDetails(dbHelper, userAuditMaster.getID());
                }

            } else {
                showWarningDailog("Add atleast one employee");
            }
        }

    }

    private void showWarningDailog(String errorMsg) {
        if (!((Activity) mContext).isFinishing()) {

            SweetAlertDialog dailog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            dailog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dailog
                    .setTitleText(errorMsg)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .show();


        }
    }


    // Save Data

    public void saveManpowerAudit(Boolean result) {
        // The row is built from the texts currently shown, so it records whatever the last
        // completed pass produced.
        String serviceVolume = etServiceVolume.getText().toString();
        String dailyService = etDailyService.getText().toString();
        String pdiVolume = etPDIVolume.getText().toString();
        String dailyPDI = etDailyPDI.getText().toString();
        String noOfASD = etAsd.getText().toString();


        // A new local object is built here and the field is left untouched; onClick reloads the
        // field after the insert.
        ManpowerAuditSummary manpowerAuditSummary = new ManpowerAuditSummary();
        manpowerAuditSummary.setUserAuditID(userAuditMaster.getID());
        manpowerAuditSummary.setAuditeeID(userAuditMaster.getAuditeeServerID());
        manpowerAuditSummary.setAvgDailyServiceVolume(dailyService);
        manpowerAuditSummary.setAvgMonthlyServiceVolume(serviceVolume);
        manpowerAuditSummary.setAvgDailyPDIVolume(dailyPDI);
        manpowerAuditSummary.setAvgMonthlyPDIVolume(pdiVolume);
        manpowerAuditSummary.setNoOfAsd(noOfASD);
        manpowerAuditSummary.setIsSubmit("Y");
        manpowerAuditSummary.setTotalScore(txtTotalScore.getText().toString());
        manpowerAuditSummary.setWeightage(txtDealerScore.getText().toString());
        manpowerAuditSummary.setCreatedBy(UserPreference.getUserRecord(mContext).getUserID());

        long ID = ManpowerAuditSummaryDB.addManpowerSummary(manpowerAuditSummary, dbHelper);

        // The success dialog appears only for a button save whose insert returned a nonzero row
        // ID.
        if (ID != 0) {
            if (result) {
                showConfirmDailog("Audit Saved Successfully");
            }
        }
    }

    /**
     * Inserts one details row per job in manpowerJobList without checking for existing rows;
     * callers choose this only when no details record with an ID is loaded. An empty list writes
     * nothing.
     */
    private void saveManpowerDetails(Boolean result) {

        if(manpowerJobList != null && manpowerJobList.size() != 0){
            for (ManpowerJob manpowerJob : manpowerJobList) {

                ManpowerAuditDetails manpowerAuditDetails = new ManpowerAuditDetails();

                manpowerAuditDetails.setTotalScore(manpowerJob.getDealerScore());


                manpowerAuditDetails.setUserAuditID(userAuditMaster.getID());
                manpowerAuditDetails.setAuditeeServerID(userAuditMaster.getAuditeeServerID());
                // The employees of the role are looked up by the job's ID, which is the role's
                // server ID.
                manpowerAuditDetails.setEmpID(UserAuditJobRoleAvailDB.getEmployeeIDs(dbHelper, manpowerJob.getID(), userAuditMaster.getID()));
                manpowerAuditDetails.setRoleID(manpowerJob.getID());
                manpowerAuditDetails.setTotalWeightage(manpowerJob.getMaxScore());
                manpowerAuditDetails.setAvailabilityScore(manpowerJob.getScore());
                manpowerAuditDetails.setAvailabilityWieghtage(manpowerJob.getTotalAvailbilityWeightage());

                manpowerAuditDetails.setParameterScore(manpowerJob.getParamScore());
                manpowerAuditDetails.setParameterWieghtage(manpowerJob.getTotalParameterScore());
                manpowerAuditDetails.setTrainingScore(manpowerJob.getTrainingScore());
                manpowerAuditDetails.setTrainingWieghtage(manpowerJob.getTotalTrainingWeightage());
                manpowerAuditDetails.setExperienceScore(manpowerJob.getExpScore());
                manpowerAuditDetails.setExperienceWieghtage(manpowerJob.getTotalExperienceWeightage());
                // The required-manpower remark holds the head count text, which is a number or the
                // clubbed-role sentence.
                manpowerAuditDetails.setManpowerRequiredRemark(manpowerJob.getServiceVolume());
                manpowerAuditDetails.setCreatedBy(UserPreference.getUserRecord(mContext).getUserID());
                manpowerAuditDetails.setNoOfAvailable(String.valueOf(manpowerJob.getActualNumberAvailable()));

                ManpowerAuditDetailsDB.addManpowerDetails(manpowerAuditDetails, dbHelper);
            }

        }

    }


    // Update Data
    public void updateManpowerAudit(Boolean result) {
        // Updates the summary loaded earlier in place; callers reach this only when that summary
        // has an ID.
        String serviceVolume = etServiceVolume.getText().toString();
        String dailyService = etDailyService.getText().toString();
        String pdiVolume = etPDIVolume.getText().toString();
        String dailyPDI = etDailyPDI.getText().toString();
        String noOfASD = etAsd.getText().toString();


        manpowerAuditSummary.setAvgDailyServiceVolume(dailyService);
        manpowerAuditSummary.setAvgMonthlyServiceVolume(serviceVolume);
        manpowerAuditSummary.setAvgDailyPDIVolume(dailyPDI);
        manpowerAuditSummary.setAvgMonthlyPDIVolume(pdiVolume);
        manpowerAuditSummary.setNoOfAsd(noOfASD);
        manpowerAuditSummary.setIsSubmit("Y");
        manpowerAuditSummary.setTotalScore(txtTotalScore.getText().toString());

        manpowerAuditSummary.setWeightage(txtDealerScore.getText().toString());
        manpowerAuditSummary.setUpdatedBy(UserPreference.getUserRecord(mContext).getUserID());

        // The success dialog follows only a button save whose update reports success.
        boolean res = ManpowerAuditSummaryDB.updateAudit(manpowerAuditSummary, dbHelper);

        if (res) {
            if (result) {
                showConfirmDailog("Audit Updated Successfully");
            }
        }
    }

    private void updateManpowerDetails(Boolean result) {

        try {

            // All stored rows for the audit are reloaded so that each can be overwritten with the
            // latest job values.
            ArrayList<ManpowerAuditDetails> manpowerDetailsList = ManpowerAuditDetailsDB.getAllManpowerDetails(dbHelper, userAuditMaster.getID());

            if (manpowerDetailsList != null && manpowerDetailsList.size() != 0) {

                if (manpowerJobList != null && manpowerJobList.size() != 0) {


                    for (int a = 0; a < manpowerDetailsList.size(); a++) {

                        ManpowerAuditDetails manpowerAuditDetails = manpowerDetailsList.get(a);
                        // Rows and jobs are paired by position, so both lists must be in the same
                        // role order. If there are more stored rows than jobs, get throws, the
                        // catch below ends the loop, and the rows already written stay updated.
                        ManpowerJob manpowerJob = manpowerJobList.get(a);

                        manpowerAuditDetails.setTotalScore(manpowerJob.getDealerScore());
                        manpowerAuditDetails.setUserAuditID(userAuditMaster.getID());
                        manpowerAuditDetails.setAuditeeServerID(userAuditMaster.getAuditeeServerID());
                        manpowerAuditDetails.setEmpID(UserAuditJobRoleAvailDB.getEmployeeIDs(dbHelper, manpowerJob.getID(), userAuditMaster.getID()));
                        manpowerAuditDetails.setRoleID(manpowerJob.getID());
                        manpowerAuditDetails.setTotalWeightage(manpowerJob.getMaxScore());
                        manpowerAuditDetails.setAvailabilityScore(manpowerJob.getScore());
                        manpowerAuditDetails.setAvailabilityWieghtage(manpowerJob.getTotalAvailbilityWeightage());

                        manpowerAuditDetails.setParameterScore(manpowerJob.getParamScore());
                        manpowerAuditDetails.setParameterWieghtage(manpowerJob.getTotalParameterScore());
                        manpowerAuditDetails.setTrainingScore(manpowerJob.getTrainingScore());
                        manpowerAuditDetails.setTrainingWieghtage(manpowerJob.getTotalTrainingWeightage());
                        manpowerAuditDetails.setExperienceScore(manpowerJob.getExpScore());
                        manpowerAuditDetails.setExperienceWieghtage(manpowerJob.getTotalExperienceWeightage());
                        manpowerAuditDetails.setManpowerRequiredRemark(manpowerJob.getServiceVolume());
                        manpowerAuditDetails.setCreatedBy(UserPreference.getUserRecord(mContext).getUserID());
                        manpowerAuditDetails.setNoOfAvailable(String.valueOf(manpowerJob.getActualNumberAvailable()));

                        ManpowerAuditDetailsDB.updateManpowerDetails(manpowerAuditDetails, dbHelper);

                    }

                }


            }

        } catch (Exception ex) {
            // A failure is printed and not reported to the user, and the remaining rows keep their
            // old values.
            ex.printStackTrace();
        }
    }


    /**
     * Returns the position of the first job whose role name matches without regard to case, or -1
     * when the list is empty or has no match.
     */
    public int getIndex(String jobrole) {

        if (manpowerJobList != null && manpowerJobList.size() != 0) {
            for (int a = 0 ; a < manpowerJobList.size(); a++) {
                if (jobrole.equalsIgnoreCase(manpowerJobList.get(a).getJobRole())) {
                    return a;
                }
            }
        }

        return -1;
    }


    /**
     * Converts a summed score into a percentage of the role's total for the given team size,
     * rounded to two decimals. For example, 14 of 20 with a size of 3 gives 23.33. A total text
     * that does not parse throws, and a zero total with a zero score gives NaN, which Math.round
     * turns into 0.
     */
    public double calPrecentage(double mainVal, String totalWeightage, int size) {

        double maxScore = Double.parseDouble(totalWeightage);
        maxScore = maxScore * size;
        double per  = (mainVal * 100)/maxScore;
        System.out.println("per = " + per);

        return (Math.round(per * 100) / 100.0d);
    }


    public double getValueByPercent(double mainVal, double percent) {

        System.out.println("mainVal = " + mainVal);
        System.out.println("Percent = " + percent);
        // Dividing by 100f turns the percent into a fraction. For example, 20 at 75 gives 15,
        // which loadJobData uses for clubbed roles.
        double finalVal = mainVal * (percent/100f);

        System.out.println("Calulated Value By Percent = " + finalVal);

        return finalVal;
    }


}
