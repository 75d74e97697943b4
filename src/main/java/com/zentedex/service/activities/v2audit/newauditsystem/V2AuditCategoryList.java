/*
 * Shows the category list of one user audit for an auditee, with a header for the auditee, the
 * date, a running score and an adherence percentage. onCreate reads the user audit from the intent
 * and resolves the auditee from the user master, or else from the temporary user mapping. It
 * decides whether the submit button shows from the audit's complete flag, with cross audits also
 * checked against two date windows. It then loads the categories on a background task and binds
 * them to the list. Tapping a category opens the screen for its category id; other ids are routed
 * by whether the category has child categories or topics. onResume recomputes the totals each time
 * the screen comes back from those screens.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.V2QuestionList;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterUserAuditCategoryMapList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.v2.V2AuditMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2_new.Temporary_Map_User_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Cross_Audit_Status_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_Status_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Master;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.FieldDisabled;
import com.zentedex.service.utlis.NumberFormator;
import com.zentedex.service.utlis.RecyclerItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.text.WordUtils;

public class V2AuditCategoryList extends DssBaseActivity implements View
        .OnClickListener {
    /**
     * Log tag used by the category routing in setAdapter.
     */
    private static final String TAG = "Dss";
    TextView txtDealerName, txtAddress, dealrCode, txtDate, txtTotalScore,
            txtAdherence;
    DBHelper db;
    Button btnSubmitAudit;
    Context mContext;
    V2AuditMaster auditMaster;
    UserMaster userMaster;

    RecyclerView rView;
    V2AdapterUserAuditCategoryMapList adapterAuditCategoryList;
    ArrayList<V2_User_Audit_Category_Map> catList;
    private RecyclerView.LayoutManager mLayoutManager;

    V2UserAuditMaster userAuditMaster;
    boolean isUpdate = false;
    String auditID = "", audiee_server_id = "", is_cros_audit = "",
            catServerID = "";
    V2_User_Audit_Category_Map uacm;
    double weightage = 0, auditedScore = 0;



    /**
     * Cross audit window from V2_Cross_Audit_Status_Master, filled by getDates just before
     * onCreate compares them; all three are parsed from yyyy-MM-dd and carry no time of day.
     */
    private Date newCurrentDate = null;
    private Date newstartDate = null;
    private Date newendDate = null;
    /**
     * Status of the cross audit master row; only "Y" lets a pending cross audit stay open.
     */
    private String  cross_audit_satus ="";

    /**
     * Temporary mapping status and window for the auditee, filled by getTemporaryMapDates and
     * checked only after the cross audit window has passed.
     */
    private String  temporary_cross_audit_status ="";
    private Date newTemporaryCurrentDate = null;
    private Date newTemporarystartDate = null;
    private Date newTemporaryendDate = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        db = DBHelper.getInstance(mContext);

        txtDealerName = (TextView) findViewById(R.id.lblDealerName);
        txtAddress = (TextView) findViewById(R.id.lblAddress);
        dealrCode = (TextView) findViewById(R.id.txtDealerCode);
        txtDate = (TextView) findViewById(R.id.lblDate);
        txtTotalScore = (TextView) findViewById(R.id.txtTotalScore);
        btnSubmitAudit = (Button) findViewById(R.id.btnSubmitAudit);
        txtAdherence = (TextView) findViewById(R.id.txtAdherence);

        // "audit" and "userAuditMaster" are parcelable extras; userAuditMaster must be present,
        // since every later step reads it without a null check.
        auditMaster = getIntent().getParcelableExtra("audit");

        userAuditMaster = getIntent().getParcelableExtra("userAuditMaster");
        // Only the dashboard's start passes "audit"; from the saved and submitted lists it is the
        // audit master row of the user audit's audit, handed on to the submit screens.
        if (auditMaster == null) {
            auditMaster = V2AuditMasterDB.getAuditTypeByAuditId(db, userAuditMaster.getAuditID());
        }
        // Cross audit flag and auditee id are kept in fields because the date checks and
        // getTemporaryMapDates read them after onCreate returns.
        is_cros_audit = userAuditMaster.getIs_cross_audit();
        audiee_server_id = userAuditMaster.getAuditeeServerId();

        // The lookup is expected to return an object even for an unknown auditee, so "not found"
        // is detected by empty name and code fields rather than by null.
        userMaster = UserMasterDB.getUserByAuditeeID(db,userAuditMaster.getAuditeeServerId());
        // Fall back to the temporary user mapping when the auditee is not in the user master
        if (userMaster.getFirst_name() == null && userMaster.getLast_name() == null && userMaster.getCode() == null)
        {
            Temporary_Map_Users_Master temporary_map_users_master= Temporary_Map_User_MasterDB.getUserByAuditeeID(db,userAuditMaster.getAuditeeServerId());

            // Rebuilds a UserMaster field by field from the temporary row, so the header and every
            // child screen, which all receive a UserMaster extra, work the same for mapped users.
            UserMaster um = new UserMaster();

            um.setUserName(temporary_map_users_master.getUserName());
            um.setUpdatedDate(temporary_map_users_master.getUpdatedDate());
            um.setStatus(temporary_map_users_master.getStatus());
            um.setStateID(temporary_map_users_master.getStateID());
            um.setServerUpdatedDate(temporary_map_users_master.getServerUpdatedDate());
            um.setServerUpdatedBy(temporary_map_users_master.getServerUpdatedBy());
            um.setServerID(temporary_map_users_master.getServerID());
            um.setServerCreatedDate(temporary_map_users_master.getServerCreatedDate());
            um.setServerCreatedBy(temporary_map_users_master.getServerCreatedBy());
            um.setRoleID(temporary_map_users_master.getRoleID());
            um.setRegion_name(temporary_map_users_master.getRegion_name());
            um.setPincode(temporary_map_users_master.getPincode());
            um.setPhone(temporary_map_users_master.getPhone());
            um.setPasswordExpDays(temporary_map_users_master.getPasswordExpDays());
            um.setPass_exp_date(temporary_map_users_master.getPass_exp_date());
            um.setOtpValidDate(temporary_map_users_master.getOtpValidDate());
            um.setMobile(temporary_map_users_master.getMobile());
            um.setMiddle_name(temporary_map_users_master.getMiddle_name());
            um.setLongtitude(temporary_map_users_master.getLongtitude());
            um.setLatitude(temporary_map_users_master.getLatitude());
            um.setLast_pass_3(temporary_map_users_master.getLast_pass_3());
            um.setLast_pass_2(temporary_map_users_master.getLast_pass_2());
            um.setLast_pass_1(temporary_map_users_master.getLast_pass_1());
            um.setLast_name(temporary_map_users_master.getLast_name());
            um.setId(temporary_map_users_master.getId());
            um.setEntityID(temporary_map_users_master.getEntityID());
            um.setEmail(temporary_map_users_master.getEmail());
            um.setCreatedDate(temporary_map_users_master.getCreatedDate());
            um.setCode(temporary_map_users_master.getCode());
            um.setCity_name(temporary_map_users_master.getCity_name());
            um.setCityID(temporary_map_users_master.getCityID());
            um.setAddress2(temporary_map_users_master.getAddress2());
            um.setAddress1(temporary_map_users_master.getAddress1());
            um.setFirst_name(temporary_map_users_master.getFirst_name());

            userMaster = um;

        }

        // Shows when the audit was started, in the app's standard date format.
        txtDate.setText(DateTimeUtil.getStandardAppFormat(userAuditMaster.getAuditedStartDate()));

        if (userMaster != null) {
            // The header reads "Name(code)" with each word of the first name capitalised, e.g.
            // first name "north depot" and code "C12" give "North Depot(C12)".
            txtDealerName.setText(WordUtils.capitalize(userMaster.getFirst_name()) + "(" + userMaster.getCode() + ")");
            txtAddress.setText(userMaster.getAddress1());
        }

        // "Y" means the audit is complete and the submit button is hidden; "N" means it can still
        // be submitted.
        String auditCompilte = V2UserAuditMasterDB.getAuditCompleteFlag(db, userAuditMaster.getUamId());

        // A cross audit stays open only while both the cross audit window and the temporary mapping window are active
        if (is_cros_audit.equals("Y"))
        {
            // Cross audits reuse the same flag but can be closed by the calendar as well as by
            // submission.
            V2_Cross_Audit_Status_Master v2_cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
            cross_audit_satus = v2_cross_audit_status_master.getStatus();
            // Only a pending ("N") cross audit is re-evaluated; any failed condition below forces
            // it to "Y", so the screen treats it as closed.
            if (!TextUtils.isEmpty(auditCompilte) && auditCompilte.equalsIgnoreCase("N"))
            {
                if (cross_audit_satus.equals("Y"))
                {
                    getDates();
                    // Today is inside the window when start <= today <= end: then
                    // start.compareTo(today) is <= 0 and today.compareTo(end) is <= 0, so the
                    // product is >= 0. Today before start gives positive times negative, which is
                    // below 0. Today equal to either end gives 0, so both boundary days count as
                    // open.
                    if (newstartDate.compareTo(newCurrentDate) * newCurrentDate.compareTo(newendDate) >= 0) {
                        // The temporary mapping window uses the same sign test; the audit stays
                        // open only if the mapping status is also "Y".
                        getTemporaryMapDates();
                        if (temporary_cross_audit_status.equals("Y")
                                && newTemporarystartDate.compareTo(newTemporaryCurrentDate) * newTemporaryCurrentDate.compareTo(newTemporaryendDate) >= 0)
                            auditCompilte = "N";
                        else
                            auditCompilte = "Y";
                    }
                    else
                        auditCompilte = "Y";
                }
                else
                   auditCompilte = "Y";
            }
        }
        if (!TextUtils.isEmpty(auditCompilte) && auditCompilte.equalsIgnoreCase("Y")) {
            btnSubmitAudit.setVisibility(View.GONE);
        } else {
            btnSubmitAudit.setVisibility(View.VISIBLE);
        }

        // compareComplitionDate receives the flag as adjusted above, and its answer sets the
        // visibility in both branches, so it decides the button's final state.
        String completionStatus = FieldDisabled.compareComplitionDate(userAuditMaster.getUamId(),auditCompilte,db);
        if (!TextUtils.isEmpty(completionStatus) && completionStatus.equalsIgnoreCase("Y"))
        {
            btnSubmitAudit.setVisibility(View.GONE);
        } else
        {
            btnSubmitAudit.setVisibility(View.VISIBLE);
        }

        btnSubmitAudit.setText("Submit Audit");

        btnSubmitAudit.setOnClickListener(this);

        // The list is bound later, in onPostExecute, once the categories have been read.
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);

        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        // Categories are read off the main thread; setAdapter runs on the main thread when the
        // read finishes.
        new getAuditCategoryList().execute();
    }

    /**
     * Reads the auditee's temporary mapping row and parses its start, end and today's date into
     * the Temporary fields. Each field is reset to null first, so a failed parse leaves null
     * rather than a value from an earlier call.
     */
    private void getTemporaryMapDates()
    {
        Temporary_Map_Users_Master temporary_map_users_master = Temporary_Map_User_MasterDB.getIsCrossAuditAvailable(db,audiee_server_id);
        temporary_cross_audit_status = temporary_map_users_master.getTemp_map_status();
        String startD = temporary_map_users_master.getStart_date();
        String endD = temporary_map_users_master.getEnd_date();

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        String pattern = "yyyy-MM-dd";
        // Today is formatted and then re-parsed so it becomes midnight of the current day, making
        // the comparison by whole days like the stored dates.
        String datExpireFor = new SimpleDateFormat(pattern, Locale.getDefault())
                .format(new Date());

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        newTemporaryCurrentDate = null;
        newTemporarystartDate = null;
        newTemporaryendDate = null;

        try {
            newTemporaryCurrentDate = formatter.parse(datExpireFor);
            newTemporarystartDate = formatter.parse(startD);
            newTemporaryendDate = formatter.parse(endD);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as getTemporaryMapDates, but for the window of the cross audit status master
     * row.
     */
    private void getDates()
    {
        V2_Cross_Audit_Status_Master v2_cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
        String startD = v2_cross_audit_status_master.getStart_date();
        String endD = v2_cross_audit_status_master.getEnd_date();

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        String pattern = "yyyy-MM-dd";
        String datExpireFor = new SimpleDateFormat(pattern, Locale.getDefault())
                .format(new Date());

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        newCurrentDate = null;
        newstartDate = null;
        newendDate = null;

        try {
            newCurrentDate = formatter.parse(datExpireFor);
            newstartDate = formatter.parse(startD);
            newendDate = formatter.parse(endD);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Submitting requires every category of this user audit to be saved; otherwise a warning is
     * shown and nothing opens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmitAudit:
                int unSubmitedCat = V2_User_Audit_Category_MapDB.getUnSubmitCategory(db, userAuditMaster.getUamId());
                if (unSubmitedCat > 0) {
                    showWarningMessage("Please save all questions");
                } else {
                    // Submission goes through the minimum-result deviation screen, with
                    // isSubmitted false to mark that the audit is still being submitted.
                    Intent i = new Intent(this, V2MinimumResultQuestionDeviationActivity.class)
                            .putExtra("userAuditMaster", userAuditMaster).putExtra("auditMaster", auditMaster).putExtra("isSubmitted", false);
                    startActivity(i);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the computed total weightage and score on the user audit and marks it complete. The
     * success dialog only appears when the update changes at least one row, and its OK returns to
     * the dashboard.
     */
    private void sumbitAudit() {

        SavedAudit wa = getWeightageAndScore();
        userAuditMaster.setScore(wa.getAuditedScore());
        userAuditMaster.setWeightage(wa.getWeightage());

        int result = V2UserAuditMasterDB.updateAuditCompleteFlag(db, userAuditMaster.getUamId(), userAuditMaster);
        if (result != 0) {
            // A dialog cannot be shown on a finishing activity, so the check skips it rather than
            // risk a window error.
            if (!((Activity)mContext).isFinishing())
            {
                new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Audit Submitted Successfully")
                        .setConfirmText("OK")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sd) {
                                sd.dismiss();
                                Intent intent = new Intent((V2AuditCategoryList.this),
                                        V2DashboardActivity.class);
                                // CLEAR_TOP removes this screen and the screens above the
                                // dashboard from the back stack after submission.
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

    /**
     * Shows msg in a warning dialog that is dismissed on OK; it is skipped if the activity is
     * finishing.
     */
    public void showWarningMessage(String msg) {
        if (!((Activity)mContext).isFinishing())
        {
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(msg)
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
     * Called only from onPostExecute with a non-empty catList; the click listener reads catList by
     * the tapped position.
     */
    public void setAdapter() {
        adapterAuditCategoryList = new V2AdapterUserAuditCategoryMapList(mContext, catList, db);
        if (adapterAuditCategoryList != null) {
            rView.setAdapter(adapterAuditCategoryList);
            rView.addOnItemTouchListener(
                    new RecyclerItemClickListener(mContext, rView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            V2_User_Audit_Category_Map currentUACM = catList.get(position);

                            // Any rows returned here block the tapped category, and the first
                            // one's name is shown in the warning.
                            ArrayList<V2_User_Audit_Category_Map> anscat = V2_User_Audit_Category_MapDB.getSubmitedCategory(db, currentUACM.getCategory_id(), currentUACM.getUser_audit_id());

                            if (anscat.size() > 0 && anscat != null) {
                                showWarningMessage("Please submit " + anscat.get(0).getCategory_name() + " first");
                            } else {
                                currentUACM.getParent_category_id().equalsIgnoreCase("0");
                                // Open the screen that matches the category
                                int categoryId = Integer.parseInt(currentUACM.getCategory_id());
                                // Category ids are numeric strings and parseInt throws otherwise.
                                // Ids 1 to 11 have fixed screens, and each target reads its own
                                // extra keys ("uam", "userAuditMaster" or "audit"), so a key must
                                // match its target when a case changes.
                                switch (categoryId) {
                                    case 1:
                                        Log.d(TAG, "onClick: 1");
                                        startActivity(new Intent(V2AuditCategoryList.this, V2ManpowerHomeScreenActivity.class).putExtra("uacm", currentUACM).putExtra("uam", userAuditMaster)
                                                .putExtra("user", userMaster));
                                        break;

                                    case 2:
                                        Log.d(TAG, "onClick: 2");
                                        startActivity(new Intent(V2AuditCategoryList.this, V2AuditSubCategoryList.class).putExtra("uacm", currentUACM).putExtra("user", userMaster).putExtra("userAuditMaster", userAuditMaster));
                                        break;

                                    case 3:
                                        Log.d(TAG, "onClick: 3");
                                        startActivity(new Intent(V2AuditCategoryList.this, V2TopicListActivity.class).putExtra("uacm", currentUACM).putExtra("uam", userAuditMaster).putExtra("user", userMaster));
                                        break;
                                    case 4:
                                        Log.d(TAG, "onClick: 4");
                                        startActivity(new Intent(V2AuditCategoryList.this, V2AuditSubCategoryList.class).putExtra("uacm", currentUACM).putExtra("user", userMaster).putExtra("userAuditMaster", userAuditMaster));
                                        break;
                                    case 5:
                                        Log.d(TAG, "onClick: 5");
                                        startActivity(new Intent(V2AuditCategoryList.this, V2AuditSubCategoryList.class).putExtra("uacm", currentUACM).putExtra("user", userMaster).putExtra("userAuditMaster", userAuditMaster));
                                        break;
                                    case 6:
                                        Log.d(TAG, "onClick: 6");
                                        startActivity(new Intent(V2AuditCategoryList.this, V2EquipmentAuditQuestionActivity.class).putExtra("uacm", currentUACM).putExtra("user", userMaster).putExtra("userAuditMaster", userAuditMaster));
                                        break;
                                    case 7:
                                        Log.d(TAG, "onClick: 7");
                                        startActivity(new Intent(V2AuditCategoryList.this, V2TopicListActivity.class).putExtra("uacm", currentUACM).putExtra("user", userMaster).putExtra("uam", userAuditMaster));
                                        break;
                                    case 8:
                                        Log.d(TAG, "onClick: 8");
                                        startActivity(new Intent(V2AuditCategoryList.this, V2WarrantyquestionListActivity.class).putExtra("uacm", currentUACM).putExtra("user", userMaster).putExtra("userAuditMaster", userAuditMaster));
                                        break;
                                    case 9:
                                        Log.d(TAG, "onClick: 9");
                                        startActivity(new Intent(V2AuditCategoryList.this, V2OperationAuditQuestionActivity.class).putExtra("uacm", currentUACM).putExtra("user", userMaster).putExtra("uam", userAuditMaster));
                                        break;
                                    case 10:
                                        // V2QuestionList receives the user audit under "audit" and
                                        // IsCategory true, so it lists this category's questions.
                                        Log.d(TAG, "onClick: 10 Service Process checklist");
                                        //10-Service Process checklist
                                        startActivity(new Intent(V2AuditCategoryList.this, V2QuestionList.class).putExtra("uacm", currentUACM).putExtra("user", userMaster).putExtra("audit", userAuditMaster).putExtra("IsCategory", true));
                                        break;
                                    case 11:
                                        Log.d(TAG, "onClick: 11");
                                        startActivity(new Intent(V2AuditCategoryList.this, V2TopicListActivity.class).putExtra("uacm", currentUACM).putExtra("user", userMaster).putExtra("uam", userAuditMaster));
                                        break;
                                    default:
                                        Log.d(TAG, "default");
                                        // Other ids are routed by content. Child categories take
                                        // precedence over topics, and a category with neither
                                        // opens the old question list on its category-level
                                        // topic ("uatm").
                                        int childCount = V2_User_Audit_Category_MapDB.isChildCategoryExists(currentUACM.getCategory_id(), currentUACM.getUser_audit_id(), currentUACM.getStatus(), db);
                                        // Both counts are filtered by the category's own status,
                                        // so they match only rows in that state.
                                        int topicCount = V2_User_Audit_Category_MapDB.isTopicExists(currentUACM.getCategory_id(), currentUACM.getUser_audit_id(), currentUACM.getStatus(), db);

                                        if (childCount > 0) {
                                            startActivity(new Intent(V2AuditCategoryList.this, V2AuditSubCategoryList.class).putExtra("uacm", currentUACM).putExtra("userAuditMaster", userAuditMaster).putExtra("user", userMaster));

                                        } else {
                                            if (topicCount > 0) {
                                                startActivity(new Intent(V2AuditCategoryList.this, V2TopicListActivity.class).putExtra("uacm", currentUACM)
                                                        .putExtra("uam", userAuditMaster).putExtra("user", userMaster));

                                            } else {
                                                // No children and no topics: the old question list
                                                // is opened on a built category-level topic and not
                                                // on a stored one.
                                                startActivity(new Intent(V2AuditCategoryList.this, V2OldAuditQuestionListActivity.class).putExtra("uatm", categoryTopic(currentUACM)).putExtra("uam", userAuditMaster).putExtra("user", userMaster));
                                            }
                                        }
                                        break;
                                }

                            }

                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    })
            );
        }
    }

    /**
     * Runs after each return from a category screen. It redraws the rows and recomputes the
     * totals, while catList itself is loaded once in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (adapterAuditCategoryList != null) {

            adapterAuditCategoryList.notifyDataSetChanged();
        }

        SavedAudit wa = getWeightageAndScore();
        try {
            // Any parse failure of the computed strings falls back to showing 0 in both fields.
            txtTotalScore.setText(NumberFormator.getRoundOff(Double.parseDouble(wa.getAuditedScore())));
            txtAdherence.setText(NumberFormator.getRoundOff(Double.parseDouble(wa.getAdherence()))+" %");

        } catch (Exception e) {
            e.printStackTrace();
            txtTotalScore.setText("0");
            txtAdherence.setText("0");
        }
    }

    /**
     * TS is the total weightage and AS the audited score. For example, AS 15 over TS 20 gives
     * round(75.0) = 75, shown as "75". A zero total with zero score gives NaN, which Math.round
     * turns into 0.
     */
    private String getAdherence(double TS, double AS) {
        // adherence = audited score / total score, as a rounded percentage

        double adh = Math.round((AS / TS) * 100);

        return formatNum(adh);
    }

    /**
     * Because Math.round already gives a whole number, adherence is shown as "75" rather than
     * "75.0".
     */
    private static String formatNum(double d) {
        // whole numbers are printed without a decimal part
        if (d == (long) d)
            return String.format("%d", (long) d);
        else
            return String.format("%s", d);
    }

    /**
     * Totals weightage and weighted score for the user audit, counting each top-level category
     * that has no children and, for a category with children, each child instead of the category.
     */
    private SavedAudit getWeightageAndScore() {

        SavedAudit auditReport = new SavedAudit();
        ArrayList<V2_User_Audit_Category_Map> arrLevel0 =
                V2_User_Audit_Category_MapDB.getWeightageSum(db, userAuditMaster.getUamId());

        float weit = 0;
        float score = 0;
        for (int i = 0; i < arrLevel0.size(); i++) {
            // Children of this row; when there are any, they replace the row in the totals.
            ArrayList<V2_User_Audit_Category_Map> arrLevel1 =
                    V2_User_Audit_Category_MapDB.CheckHasChild(arrLevel0.get(i).getCategory_id(),
                            arrLevel0.get(i).getUser_audit_id(), db);
            if (arrLevel1.size() == 0) {
                // A childless row counts only if it is top level (parent "0").
                if (arrLevel0.get(i).getParent_category_id().equalsIgnoreCase("0")) {
                    weit += Float.parseFloat(arrLevel0.get(i).getWeightage());
                    // A missing or empty weighted score counts as 0, so an unanswered category
                    // adds weight but no score.
                    if (arrLevel0.get(i).getWeighted_score() == null || arrLevel0.get(i).getWeighted_score().isEmpty()) {
                        arrLevel0.get(i).setWeighted_score("0");
                    }
                    score += Float.parseFloat(arrLevel0.get(i).getWeighted_score());
                }
            } else {
                // For example, a childless top-level category with weight 10 and score 8, plus a
                // parent with children of 5/3 and 5/4, gives weightage 20 and score 15.
                for (int j = 0; j < arrLevel1.size(); j++) {
                    weit += Float.parseFloat(arrLevel1.get(j).getWeightage());
                    if (arrLevel1.get(j).getWeighted_score() == null || arrLevel1.get(j).getWeighted_score().isEmpty()) {
                        arrLevel1.get(j).setWeighted_score("0");
                    }
                    score += Float.parseFloat(arrLevel1.get(j).getWeighted_score());
                }

            }


        }

        // Totals are stored as strings from float, e.g. "20.0", and parsed back as doubles for the
        // adherence.
        auditReport.setWeightage(String.valueOf(weit));
        auditReport.setAuditedScore(String.valueOf(score));
        if (!TextUtils.isEmpty(auditReport.getWeightage()) && !TextUtils.isEmpty(auditReport.getAuditedScore())) {
            Double we = Double.parseDouble(auditReport.getWeightage());
            Double as = Double.parseDouble(auditReport.getAuditedScore());
            Double ad = (as / we) * 100;
            auditReport.setAdherence(getAdherence(we, as));
        } else {
            auditReport.setAdherence("0");
        }
        return auditReport;
    }


    /**
     * Loads catList in doInBackground and binds it in onPostExecute; a null or empty result leaves
     * the list without an adapter, so taps do nothing.
     */
    public class getAuditCategoryList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            catList = V2_User_Audit_Category_MapDB.getAllUserAuditCategories(db, userAuditMaster.getUamId());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (catList != null && catList.size() != 0)
                setAdapter();
        }
    }

    /**
     * Layout of this screen, given to DssBaseActivity; the findViewById calls in onCreate look up
     * views in it.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_audit_category_list_new;
    }

    /**
     * The topic V2OldAuditQuestionListActivity lists for a category that has no topics of its own:
     * the category's level, topic "0" (as category-level questions carry).
     */
    static V2_User_Audit_Topic_Master categoryTopic(V2_User_Audit_Category_Map category) {
        // Only user audit id, category id, topic id and name are filled; every other field is left
        // as the default constructor sets it.
        V2_User_Audit_Topic_Master topic = new V2_User_Audit_Topic_Master();
        topic.setUser_audit_id(category.getUser_audit_id());
        topic.setCategory_id(category.getCategory_id());
        topic.setTopic_id("0");
        topic.setTopic_name(category.getCategory_name());
        return topic;
    }

}
