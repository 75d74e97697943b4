/*
 * Shows the sub-categories of one audit category for one auditee and routes each tapped row to the
 * screen for that category. onCreate reads the login user, the audit master and the parent
 * category row from the intent extras. It then resolves the auditee's UserMaster, fills the header
 * and starts a background load of the sub-category rows. When the load finishes, onPostExecute
 * installs the adapter and the click routing. Categories 2, 4 and 5 reopen this same activity with
 * the tapped row as the new parent, so instances can stack, and onResume redraws the rows when the
 * user comes back.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.V2QuestionList;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterUserAuditCategoryMapList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.v2_new.Temporary_Map_User_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.RecyclerItemClickListener;

import java.util.ArrayList;

/**
 * The bottom button is used only as Back, and the score panel is hidden, so this screen never
 * shows totals.
 */
public class V2AuditSubCategoryList extends DssBaseActivity implements View.OnClickListener {

    private static final String TAG = "V2AuditSubCategoryList";
    @BindView(R.id.lblDealerName)
    TextView txtDealerName;
    @BindView(R.id.lblAddress)
    TextView txtAddress;
    @BindView(R.id.lblDate)
    TextView txtDate;
    @BindView(R.id.txtTotalScore)
    TextView txtTotalScore;
    @BindView(R.id.txtAdherence)
    TextView txtAdherence;
    @BindView(R.id.btnSubmitAudit)
    Button btnSubmitAudit;
    @BindView(R.id.rlScore)
    RelativeLayout rlScore;
    String auditID = "";
    String catServerID = "";
    TextView dealrCode;
    V2AdapterUserAuditCategoryMapList adapterAuditCategoryList;
    /**
     * Filled on the background thread in doInBackground and read on the main thread by setAdapter
     * and the click handler; it stays null until the load completes.
     */
    ArrayList<V2_User_Audit_Category_Map> catList;
    V2UserAuditMaster userAuditMaster;
    Context mContext;
    DBHelper db;
    RecyclerView rView;
    V2AuditMaster auditMaster;
    private UserMaster user;
    /**
     * The auditee record that every launched screen receives under the "user" key, unlike the
     * login user held in the user field.
     */
    UserMaster userMaster;
    /**
     * The parent category row from the "uacm" extra; its category id selects which sub-categories
     * load.
     */
    V2_User_Audit_Category_Map v2_user_audit_category_master;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_audit_category_list_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        db = DBHelper.getInstance(mContext);
        ButterKnife.bind(this);
        // The layout's submit button is relabelled here, and onClick finishes the activity when it
        // is tapped.
        btnSubmitAudit.setText("Back");
        btnSubmitAudit.setOnClickListener(this);
        rlScore.setVisibility(View.GONE);
        dealrCode = (TextView) findViewById(R.id.txtDealerCode);
        user = getIntent().getParcelableExtra("user");
        userAuditMaster = getIntent().getParcelableExtra("userAuditMaster");
        // Launches of this activity from the click handler put the tapped row under this same
        // "uacm" key, so a nested instance treats that row as its parent.
        v2_user_audit_category_master = getIntent().getParcelableExtra("uacm");

        // Without an audit master the auditee lookup and the date are skipped, so userMaster stays
        // null and the header name and address stay unset.
        if (userAuditMaster != null) {
            userMaster = UserMasterDB.getUserByAuditeeID(db, userAuditMaster.getAuditeeServerId());
            // The temporary map table is used only when first name, last name and code are all
            // null. A record with any one of them set is shown as it is.
            if (userMaster.getFirst_name() == null && userMaster.getLast_name() == null && userMaster.getCode() == null) {
                Temporary_Map_Users_Master temporary_map_users_master = Temporary_Map_User_MasterDB.getUserByAuditeeID(db, userAuditMaster.getAuditeeServerId());
                // This local shadows the field; the copied record only replaces the field at the
                // final assignment below.
                UserMaster userMaster = new UserMaster();
                userMaster.setUserName(temporary_map_users_master.getUserName());
                userMaster.setUpdatedDate(temporary_map_users_master.getUpdatedDate());
                userMaster.setStatus(temporary_map_users_master.getStatus());
                userMaster.setStateID(temporary_map_users_master.getStateID());
                userMaster.setServerUpdatedDate(temporary_map_users_master.getServerUpdatedDate());
                userMaster.setServerUpdatedBy(temporary_map_users_master.getServerUpdatedBy());
                userMaster.setServerID(temporary_map_users_master.getServerID());
                userMaster.setServerCreatedDate(temporary_map_users_master.getServerCreatedDate());
                userMaster.setServerCreatedBy(temporary_map_users_master.getServerCreatedBy());
                userMaster.setRoleID(temporary_map_users_master.getRoleID());
                userMaster.setRegion_name(temporary_map_users_master.getRegion_name());
                userMaster.setPincode(temporary_map_users_master.getPincode());
                userMaster.setPhone(temporary_map_users_master.getPhone());
                userMaster.setPasswordExpDays(temporary_map_users_master.getPasswordExpDays());
                userMaster.setPass_exp_date(temporary_map_users_master.getPass_exp_date());
                userMaster.setOtpValidDate(temporary_map_users_master.getOtpValidDate());
                userMaster.setMobile(temporary_map_users_master.getMobile());
                userMaster.setMiddle_name(temporary_map_users_master.getMiddle_name());
                userMaster.setLongtitude(temporary_map_users_master.getLongtitude());
                userMaster.setLatitude(temporary_map_users_master.getLatitude());
                userMaster.setLast_pass_3(temporary_map_users_master.getLast_pass_3());
                userMaster.setLast_pass_2(temporary_map_users_master.getLast_pass_2());
                userMaster.setLast_pass_1(temporary_map_users_master.getLast_pass_1());
                userMaster.setLast_name(temporary_map_users_master.getLast_name());
                userMaster.setId(temporary_map_users_master.getId());
                userMaster.setEntityID(temporary_map_users_master.getEntityID());
                userMaster.setEmail(temporary_map_users_master.getEmail());
                userMaster.setCreatedDate(temporary_map_users_master.getCreatedDate());
                userMaster.setCode(temporary_map_users_master.getCode());
                userMaster.setCity_name(temporary_map_users_master.getCity_name());
                userMaster.setCityID(temporary_map_users_master.getCityID());
                userMaster.setAddress2(temporary_map_users_master.getAddress2());
                userMaster.setAddress1(temporary_map_users_master.getAddress1());
                userMaster.setFirst_name(temporary_map_users_master.getFirst_name());
                // From here on the header and every launched screen use the record copied from the
                // temporary map user.
                this.userMaster = userMaster;
            }
            txtDate.setText(DateTimeUtil.getStandardAppFormat(userAuditMaster.getAuditedStartDate()));
        }
        if (userMaster != null) {
            try {
                // String concatenation prints a null part as the text "null", so a missing code
                // shows as "Name(null)".
                txtDealerName.setText(userMaster.getFirst_name() + "(" + userMaster.getCode() + ")");
                txtAddress.setText(userMaster.getAddress1());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        // The query runs off the main thread. Until it finishes, the list has no adapter and taps
        // do nothing.
        new getAuditSubCategoryList().execute();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmitAudit) {
            this.finish();
        }
    }

    /**
     * Called only from onPostExecute, and only when the list is non-empty, so the adapter and the
     * touch listener are installed once per load.
     */
    public void setAdapter() {
        adapterAuditCategoryList = new V2AdapterUserAuditCategoryMapList(mContext, catList, db);
        if (adapterAuditCategoryList != null) {
            rView.setAdapter(adapterAuditCategoryList);
            rView.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes catList, the same list the adapter draws, so both must
                    // keep the same order.
                    final V2_User_Audit_Category_Map m = catList.get(position);
                    // Any row returned blocks navigation. The warning names the first returned
                    // row's category, and the switch below is skipped.
                    ArrayList<V2_User_Audit_Category_Map> temp = V2_User_Audit_Category_MapDB.getSubmitedCategory(db, m.getCategory_id(), m.getUser_audit_id());
                    if (temp != null && temp.size() > 0) {
                        showWarningMessage("Please submit " + temp.get(0).getCategory_name() + " first");
                    } else {
                        // Integer.parseInt throws NumberFormatException for a non-numeric category
                        // id, and that exception is not caught here.
                        switch (Integer.parseInt(m.getCategory_id())) {
                            case 1:
                                Log.d(TAG, "onClick: 1");
                                // The key for the audit master differs by target: "uam",
                                // "userAuditMaster" or "audit". Each key must match the one the
                                // opened screen reads.
                                startActivity(new Intent(V2AuditSubCategoryList.this, V2ManpowerAuditQuestionActivity.class).putExtra("uacm", m).putExtra("uam", userAuditMaster).putExtra("user", userMaster));
                                break;
                            case 2:
                                Log.d(TAG, "onClick: 2");
                                // Opens a nested copy of this list with the tapped row as its
                                // parent, using the exact keys that onCreate reads.
                                startActivity(new Intent(V2AuditSubCategoryList.this, V2AuditSubCategoryList.class).putExtra("uacm", m).putExtra("user", userMaster).putExtra("userAuditMaster", userAuditMaster));
                                break;
                            case 3:
                                Log.d(TAG, "onClick: 3");
                                startActivity(new Intent(V2AuditSubCategoryList.this, V2TopicListActivity.class).putExtra("uacm", m).putExtra("uam", userAuditMaster).putExtra("user", userMaster));
                                break;
                            case 4:
                                Log.d(TAG, "onClick: 4");
                                startActivity(new Intent(V2AuditSubCategoryList.this, V2AuditSubCategoryList.class).putExtra("uacm", m).putExtra("user", userMaster).putExtra("userAuditMaster", userAuditMaster));
                                break;
                            case 5:
                                Log.d(TAG, "onClick: 5");
                                startActivity(new Intent(V2AuditSubCategoryList.this, V2AuditSubCategoryList.class).putExtra("uacm", m).putExtra("user", userMaster).putExtra("userAuditMaster", userAuditMaster));
                                break;
                            case 6:
                                Log.d(TAG, "onClick: 6");
                                startActivity(new Intent(V2AuditSubCategoryList.this, V2EquipmentAuditQuestionActivity.class).putExtra("uacm", m).putExtra("user", userMaster).putExtra("userAuditMaster", userAuditMaster));
                                break;
                            case 7:
                                Log.d(TAG, "onClick: 7");
                                startActivity(new Intent(V2AuditSubCategoryList.this, V2TopicListActivity.class).putExtra("uacm", m).putExtra("user", userMaster).putExtra("uam", userAuditMaster));
                                break;
                            case 8:
                                Log.d(TAG, "onClick: 8");
                                startActivity(new Intent(V2AuditSubCategoryList.this, V2WarrantyquestionListActivity.class).putExtra("uacm", m).putExtra("user", userMaster).putExtra("userAuditMaster", userAuditMaster));
                                break;
                            case 9:
                                Log.d(TAG, "onClick: 9");

                                // both dependent categories (8 and 10) must be submitted first
                                ArrayList<V2_User_Audit_Category_Map> temps = V2_User_Audit_Category_MapDB.getWarrantyIsSubmit(db, m.getUser_audit_id(), "8,10");

                                // Fewer than two returned rows means categories 8 and 10 are not
                                // both done. For example, one returned row (only category 8) still
                                // shows the warning and blocks the questions.
                                if (temps.size() < 2) {
                                    showWarningMessage("This Category has Dependency on Warranty Audit,Service Process Checklist.Please complete those then only you can work on this category");
                                } else {
                                    startActivity(new Intent(V2AuditSubCategoryList.this, V2OperationAuditQuestionActivity.class).putExtra("uacm", m).putExtra("user", userMaster).putExtra("uam", userAuditMaster));
                                }

                                break;
                            case 10:
                                Log.d(TAG, "onClick: 10 : Service Process checklist");
                                // Only this branch passes the audit master under "audit" and sets
                                // the IsCategory flag to true.
                                startActivity(new Intent(V2AuditSubCategoryList.this, V2QuestionList.class).putExtra("uacm", m).putExtra("user", userMaster).putExtra("audit", userAuditMaster).putExtra("IsCategory", true));
                                break;
                            case 11:
                                Log.d(TAG, "onClick: 11");
                                startActivity(new Intent(V2AuditSubCategoryList.this, V2TopicListActivity.class).putExtra("uacm", m).putExtra("user", userMaster).putExtra("uam", userAuditMaster));
                                break;

                            default:
                                Log.d(TAG, "default");
                                // A positive count opens the topic list. Otherwise the old
                                // question list opens on the category-level topic ("uatm").
                                int iscount = V2_User_Audit_Category_MapDB.isTopicExists(m.getCategory_id(), m.getUser_audit_id(), m.getStatus(), db);
                                if (iscount > 0) {
                                    startActivity(new Intent(V2AuditSubCategoryList.this, V2TopicListActivity.class).putExtra("uacm", m).putExtra("uam", userAuditMaster).putExtra("user", userMaster));
                                } else {
                                    // The question list receives a topic built from the tapped row
                                    // by V2AuditCategoryList.categoryTopic, not the row itself.
                                    startActivity(new Intent(V2AuditSubCategoryList.this, V2OldAuditQuestionListActivity.class).putExtra("uatm", V2AuditCategoryList.categoryTopic(m)).putExtra("uam", userAuditMaster).putExtra("user", userMaster));
                                }
                                break;
                        }
                    }
                }

                // Long presses are ignored.
                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));
        }
    }

    /**
     * Skips the dialog when the activity is already finishing, because a dialog shown then has no
     * live window to attach to.
     */
    public void showWarningMessage(String msg) {
        if (!((Activity) mContext).isFinishing()) {
//            showing dialog
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(msg)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // The OK button only closes the warning; nothing is opened afterwards.
                            sDialog.dismissWithAnimation();

                        }
                    })
                    .show();
        }
    }

    /**
     * A non-static inner task, so it reads and writes the activity's fields directly and holds the
     * activity while it runs.
     */
    public class getAuditSubCategoryList extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Loads the child rows of the parent category for this audit. userAuditMaster and the
            // "uacm" row must both have been supplied, or this line throws on the background
            // thread.
            catList = V2_User_Audit_Category_MapDB.getAllUserAuditSubCategories(db, userAuditMaster.getUamId(), v2_user_audit_category_master.getCategory_id());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // With a null or empty result no adapter is set, so the screen shows an empty list.
            if (catList != null && catList.size() != 0) {
                setAdapter();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows already held when the user returns from a child screen. catList itself
        // is not queried again, so rows added or removed elsewhere do not appear.
        if (adapterAuditCategoryList != null) {
            adapterAuditCategoryList.notifyDataSetChanged();
        }
    }
}
