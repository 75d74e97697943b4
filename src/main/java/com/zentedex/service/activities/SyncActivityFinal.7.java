package com.zentedex.service.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devspark.appmsg.AppMsg;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.newauditsystem.V2DashboardActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.service.ManPowerJobRoleTrainingMapDB;
import com.zentedex.service.database.helpers.service.ManpowerDealerEmployeeMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerEmpParamMapDB;
import com.zentedex.service.database.helpers.service.ManpowerEmpTrainingMapDB;
import com.zentedex.service.database.helpers.service.ManpowerExperienceMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerJobRoleExperienceMapDB;
import com.zentedex.service.database.helpers.service.ManpowerJobRoleParamMapDB;
import com.zentedex.service.database.helpers.service.ManpowerQualificationMasterDB;
import com.zentedex.service.modal.service.ManpowerDealerEmployeeMaster;
import com.zentedex.service.modal.service.ManpowerEmpParameterMap;
import com.zentedex.service.modal.service.ManpowerEmpTrainingMap;
import com.zentedex.service.modal.service.ManpowerExperienceMaster;
import com.zentedex.service.modal.service.ManpowerJobRoleExperienceMap;
import com.zentedex.service.modal.service.ManpowerJobRoleParameterMap;
import com.zentedex.service.modal.service.ManpowerJobRoleTrainingMap;
import com.zentedex.service.modal.service.ManpowerQualificationMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.preferences.AuditPreference;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.SyncMasterPreference;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.EncryptionUtils;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncActivityFinal extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.lblLastCatSynced)
    TextView lblCatSync;
    @BindView(R.id.lblLastTopicSynced)
    TextView lbltopicSync;
    @BindView(R.id.txtCatStatus)
    TextView imgCatSync;
    @BindView(R.id.txtTopicStatus)
    TextView imgTopicSync;
    RecordUser user;

    DBHelper db;

    Context mContext;

    boolean disableEvent = false;

    boolean isBackPressEnabled = false;

    private void showSyncConfirmDialog() {
        disableEvent = true;
        if (!((Activity) mContext).isFinishing()) {
            SweetAlertDialog pDialog = new SweetAlertDialog(SyncActivityFinal.this, SweetAlertDialog.SUCCESS_TYPE);
            pDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pDialog.setTitleText("Data Synced Successfully")
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                            SyncMasterPreference.saveUpdateStatus(mContext, false);
                            AuditPreference.saveAuditVersion(mContext, "v2");

                            if (user.getRoleID().equalsIgnoreCase("3")) {
                                Intent i = new Intent(SyncActivityFinal.this, V2DashboardActivity.class);
                                startActivity(i);


                            } else if (user.getRoleID().equalsIgnoreCase("1")) {
                                startActivity(new Intent(SyncActivityFinal.this, ASMListActivity.class));


                            } else {
                                Intent i = new Intent(SyncActivityFinal.this, V2DashboardActivity.class);
                                startActivity(i);


                            }


                        }
                    })
                    .show();
        }
    }

    private class storeJobRoleParameterMap extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;


        public storeJobRoleParameterMap(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<ManpowerJobRoleParameterMap> mList = JsonParserUtil.parseManpowerJobRoleParameterMap(jsonObject);

            if (mList != null && mList.size() != 0) {

                ManpowerJobRoleParamMapDB.trucateJobRoleParamMap(db);

                for (int i = 0; i < mList.size(); i++) {
                    ManpowerJobRoleParameterMap mMap = mList.get(i);

                    mMap.setUserID(UserPreference.getUserRecord(mContext).getUserID());

                    ManpowerJobRoleParamMapDB.addJobRoleParamMap(mMap, db);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            getJobRoleExperienceMap();

        }
    }

    private class storeJobRoleExperienceMap extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;


        public storeJobRoleExperienceMap(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<ManpowerJobRoleExperienceMap> mList = JsonParserUtil.parseManpowerJobRoleExperienceMap(jsonObject);

            if (mList != null && mList.size() != 0) {

                ManpowerJobRoleExperienceMapDB.trucateJobRoleExpMap(db);
                for (int i = 0; i < mList.size(); i++) {
                    ManpowerJobRoleExperienceMap mMap = mList.get(i);

                    ManpowerJobRoleExperienceMapDB.addJobRoleExperienceMap(mMap, db);
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            getJobRoleTrainingMap();
        }


    }

    private class storeJobRoleTrainingMap extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;


        public storeJobRoleTrainingMap(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<ManpowerJobRoleTrainingMap> mList = JsonParserUtil.parseJobRoleTrainingMap(jsonObject);

            if (mList != null && mList.size() != 0) {

                ManPowerJobRoleTrainingMapDB.trucateJobRoleTrainingMap(db);

                for (int i = 0; i < mList.size(); i++) {
                    ManpowerJobRoleTrainingMap mMap = mList.get(i);
                    mMap.setUserID(UserPreference.getUserRecord(mContext).getUserID());

                    ManPowerJobRoleTrainingMapDB.addJobRoleTrainingMap(mMap, db);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            getExperienceMaster();
        }
    }

    private class storeExperienceMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;


        public storeExperienceMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<ManpowerExperienceMaster> mList = JsonParserUtil.parseExperienceMaster(jsonObject);

            if (mList != null && mList.size() != 0) {

                ManpowerExperienceMasterDB.trucateExperienceMaster(db);

                for (int i = 0; i < mList.size(); i++) {
                    ManpowerExperienceMaster mMaster = mList.get(i);
                    mMaster.setUserID(user.getUserID());

                    ManpowerExperienceMasterDB.addExperienceMaster(mMaster, db);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            getDealerEmployeeMaster();
        }
    }

    private class storeDealerEmployeeMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;


        public storeDealerEmployeeMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<ManpowerDealerEmployeeMaster> mList = JsonParserUtil.parseDealerEmployeeMaster(jsonObject);

            if (mList != null && mList.size() != 0) {

                ManpowerDealerEmployeeMasterDB.truncateManpowerEmployee(db);


                for (int i = 0; i < mList.size(); i++) {

                    ManpowerDealerEmployeeMaster mMaster = mList.get(i);
                    mMaster.setUserID(user.getUserID());
                    mMaster.setCreatedBy(user.getUserID());

                    String empID = String.valueOf(ManpowerDealerEmployeeMasterDB.addEmployee(mMaster, db));

                    //deleting old emp param map and emp training map records
                    ManpowerEmpParamMapDB.deleteEmpParam(db, empID);
                    ManpowerEmpTrainingMapDB.deleteEmpTraining(db, empID);


                    //adding new emp param map and emp training map records
                    //empParam
                    ArrayList<ManpowerEmpParameterMap> eParamList = mMaster.getEmpParamList();
                    if (eParamList != null && eParamList.size() != 0) {
                        for (int e = 0; e < eParamList.size(); e++) {
                            ManpowerEmpParameterMap eMap = eParamList.get(e);
                            eMap.setEmpID(empID);

                            ManpowerEmpParamMapDB.addEmpParam(eMap, db);
                        }
                    }

                    //empTrainingMap
                    ArrayList<ManpowerEmpTrainingMap> eTrainingList = mMaster.getEmpTrainigList();
                    if (eTrainingList != null && eTrainingList.size() != 0) {
                        for (int e = 0; e < eTrainingList.size(); e++) {
                            ManpowerEmpTrainingMap eMap = eTrainingList.get(e);
                            eMap.setEmpID(empID);

                            ManpowerEmpTrainingMapDB.addEmpTrainingMap(eMap, db);
                        }
                    }


                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            getQualificationMaster();


        }
    }

    private class storeQualificationMaster extends AsyncTask<Void, Void, Void> {
        JSONObject jsonObject;
        int count;
        JSONObject jsonReqObject;


        public storeQualificationMaster(JSONObject jsonObject, JSONObject jsonReqObject, int count) {
            this.jsonObject = jsonObject;
            this.count = count;
            this.jsonReqObject = jsonReqObject;
        }

        @Override
        protected Void doInBackground(Void... params) {

            ArrayList<ManpowerQualificationMaster> mList = JsonParserUtil.parseQualificationMaster(jsonObject);

            if (mList != null && mList.size() != 0) {

                ManpowerQualificationMasterDB.truncateManpowerQualification(db);

                for (int i = 0; i < mList.size(); i++) {
                    ManpowerQualificationMaster mMaster = mList.get(i);
                    mMaster.setCreatedBy(user.getUserID());

                    ManpowerQualificationMasterDB.addJobRoleMaster(mMaster, db);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            isBackPressEnabled = false;

            stopAnimation(imgTopicSync);

            setStatusSuccess(imgTopicSync);
            SyncMasterPreference.saveDealerSyncState(mContext, true);
            SyncMasterPreference.saveSyncTimeStamp(mContext, DateTimeUtil.getStandardAppFormatWithTime(DateTimeUtil.getCurrentDate()));
            lbltopicSync.setText("Last Synced : " + SyncMasterPreference.getSyncTimeStamp(mContext));

            showSyncConfirmDialog();


        }
    }

    public void setStatusSuccess(TextView mTextView) {
        mTextView.setCompoundDrawables(null, null, null, null);
        mTextView.setCompoundDrawables(null, null, new IconicsDrawable(this).icon(FontAwesome.Icon.faw_check_circle).color(getResources().getColor(R.color.white)).sizeDp(32), null);


    }

    public void setStatusError(TextView mTextView) {

        mTextView.setCompoundDrawables(null, null, null, null);

        mTextView.setCompoundDrawables(null, null, new IconicsDrawable(this).icon(FontAwesome.Icon.faw_refresh)
                .color(getResources().getColor(R.color.white)).sizeDp(32), null);
    }

    public void setStatusSync(TextView mTextView) {
        mTextView.setCompoundDrawables(null, null, null, null);
        mTextView.setCompoundDrawables(null, null, new IconicsDrawable(this).icon(FontAwesome.Icon.faw_refresh)
                .color(getResources().getColor(R.color.white)).sizeDp(32), null);
    }

    public void startAnimation(TextView mTextView) {
        mTextView.setCompoundDrawables(null, null, null, null);
        mTextView.setCompoundDrawables(null, null, new IconicsDrawable(this).icon(FontAwesome.Icon.faw_refresh)
                .color(getResources().getColor(R.color.white)).sizeDp(32), null);
        Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_around_center_point);
        mTextView.startAnimation(mAnimation);
    }

    public void clearImageView(TextView mTextView) {
        mTextView.setCompoundDrawables(null, null, null, null);
    }

    public void stopAnimation(TextView mTextView) {
        mTextView.clearAnimation();
    }

    Dialog dialog;

    private void showDailogChangePassword() {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dailog_forgot_password);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final EditText etPassword = (EditText) dialog.findViewById(R.id.input_password);
        final EditText etConfirmPassword = (EditText) dialog.findViewById(R.id.input_confirm_password);
        Button mButton = (Button) dialog.findViewById(R.id.btnSubmit);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (IOUtils.isInternetPresent(mContext)) {
                    String strPassword = etPassword.getText().toString();
                    String strConfirmPassword = etConfirmPassword.getText().toString();

                    if (TextUtils.isEmpty(strPassword)) {
                        AppMsg.makeText(SyncActivityFinal.this, "Password cannot be empty", AppMsg.STYLE_ALERT).show();

                    } else if (!isValidPassword(strPassword)) {
                        AppMsg.makeText(SyncActivityFinal.this, "Password should be minimum eight characters, at least one letter, one number and one special character", AppMsg.STYLE_ALERT).show();

                    } else if (TextUtils.isEmpty(strConfirmPassword)) {
                        AppMsg.makeText(SyncActivityFinal.this, "Confirm Password cannot be empty", AppMsg.STYLE_ALERT).show();

                    } else if (isPasswordMatching(strPassword, strConfirmPassword)) {

                        JSONObject jsonRequest = new JSONObject();
                        try {
                            jsonRequest.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
                            jsonRequest.put("password", EncryptionUtils.getMD5EncodedString(EncryptionUtils.sha256(strPassword)));
                            jsonRequest.put("otp", UserPreference.getUserRecord(mContext).getOtp());


                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NoSuchAlgorithmException e) {
                            e.printStackTrace();
                        }

                        new HttpVolleyRequest(mContext, jsonRequest, "https://service.example/dss_service/webservice/changePassword", listenerChangePassword);

                    } else {
                        AppMsg.makeText(SyncActivityFinal.this, "Password and Confirm password not matching", AppMsg.STYLE_ALERT).show();


                    }
                } else {
                    AppMsg.makeText(SyncActivityFinal.this, "Internet Connection not available !!", AppMsg.STYLE_ALERT).show();
                }

            }
        });

        dialog.show();


    }

    public static boolean isValidPassword(String atpw) {
        String PASSWORD_PATTERN =
                "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[@$!%*#?&])[A-Za-z\\d@$!%*#?&]{8,}$";


        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(atpw);
        return matcher.matches();
    }


    public boolean isPasswordMatching(String password, String CnfPassword) {
        Pattern pattern2;
        Matcher matcher2;
        // quoted so that special characters in the password are matched literally
        final String PASSWORD_PATTERN = Pattern.quote(password);
        pattern2 = Pattern.compile(PASSWORD_PATTERN, Pattern.CASE_INSENSITIVE);
        matcher2 = pattern2.matcher(CnfPassword);
        if (!matcher2.matches()) {
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (isBackPressEnabled) {
            AppMsg.makeText(this, "Please wait...sync in progress", AppMsg.STYLE_ALERT).show();
        } else {
            super.onBackPressed();
        }


    }

    public void goToSplashScreen() {
        Intent mIntent = new Intent(SyncActivityFinal.this, SplashScreenActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            if (!TextUtils.isEmpty(SyncMasterPreference.getSyncTimeStamp(mContext))) {
                lblCatSync.setText("Last Synced : " + SyncMasterPreference.getSyncTimeStamp(mContext));
                lbltopicSync.setText("Last Synced  : " + SyncMasterPreference.getSyncTimeStamp(mContext));
            }

            if (SyncMasterPreference.getIsAuditSync(mContext)) {
                setStatusSuccess(imgCatSync);
            } else {
                setStatusError(imgCatSync);
            }

            if (SyncMasterPreference.getIsDealerSync(mContext)) {
                setStatusSuccess(imgTopicSync);
            } else {
                setStatusError(imgTopicSync);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
