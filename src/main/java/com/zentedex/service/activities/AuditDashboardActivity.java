/*
 * Runs the home screen for one audit template passed in the launching intent. It shows how many of
 * the user's audits of that template are saved and submitted, opens the related list screens, and
 * starts new audits. Starting an audit first checks free storage and a location fix, then asks for
 * the auditee in a dialog. A background task then copies the categories, topics, fields and
 * questions linked to the template into per-audit rows keyed by the new audit's local id, plus the
 * manpower role data and a summary row for the first manpower-flagged category, and opens the
 * category list. The shared lat and lang fields are written both by a GPSTracker read on the start
 * tap and by a Play services fused location client tied to the activity lifecycle, and the audit
 * header takes whichever values were written last.
 */
package com.zentedex.service.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.zentedex.service.R;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.AuditMasterDB;
import com.zentedex.service.database.helpers.sales.QuestionFieldMapDB;
import com.zentedex.service.database.helpers.sales.QuestionMasterDB;
import com.zentedex.service.database.helpers.sales.QuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.RoleMasterDB;
import com.zentedex.service.database.helpers.sales.TopicFieldMapDB;
import com.zentedex.service.database.helpers.sales.TopicMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditCategoryMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionFieldMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicFieldMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.service.ManPowerJobRoleTrainingMapDB;
import com.zentedex.service.database.helpers.service.ManpowerAuditSummaryDB;
import com.zentedex.service.database.helpers.service.ManpowerExperienceMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerJobRoleExperienceMapDB;
import com.zentedex.service.database.helpers.service.ManpowerJobRoleMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerJobRoleParamMapDB;
import com.zentedex.service.database.helpers.service.ManpowerParameterMasterDB;
import com.zentedex.service.database.helpers.service.ManpowerTrainingMasterDB;
import com.zentedex.service.database.helpers.service.UserAuditJobRoleParamDB;
import com.zentedex.service.database.helpers.service.UserAuditManPowerJobRoleTrainingMapDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerExperienceMasterDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerJobRoleExperienceMapDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerJobRoleMasterDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerTrainingMasterDB;
import com.zentedex.service.database.helpers.service.UserAuditParamMasterDB;
import com.zentedex.service.location.GPSTracker;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.CategoryMaster;
import com.zentedex.service.modal.sales.QuestionFieldMap;
import com.zentedex.service.modal.sales.QuestionMaster;
import com.zentedex.service.modal.sales.QuestionTopicMap;
import com.zentedex.service.modal.sales.TopicFieldMap;
import com.zentedex.service.modal.sales.TopicMaster;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionFieldMap;
import com.zentedex.service.modal.sales.UserAuditQuestionMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.sales.UserAuditTopicFieldMap;
import com.zentedex.service.modal.sales.UserAuditTopicMap;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.service.ManpowerAuditSummary;
import com.zentedex.service.modal.service.ManpowerExperienceMaster;
import com.zentedex.service.modal.service.ManpowerJobRoleExperienceMap;
import com.zentedex.service.modal.service.ManpowerJobRoleMaster;
import com.zentedex.service.modal.service.ManpowerJobRoleParameterMap;
import com.zentedex.service.modal.service.ManpowerJobRoleTrainingMap;
import com.zentedex.service.modal.service.ManpowerParameterMaster;
import com.zentedex.service.modal.service.ManpowerTrainingMaster;
import com.zentedex.service.modal.service.UserAuditJobRoleParameterMap;
import com.zentedex.service.modal.service.UserAuditManpowerExperienceMaster;
import com.zentedex.service.modal.service.UserAuditManpowerJobRoleExperienceMap;
import com.zentedex.service.modal.service.UserAuditManpowerJobRoleMaster;
import com.zentedex.service.modal.service.UserAuditManpowerJobRoleTrainingMap;
import com.zentedex.service.modal.service.UserAuditManpowerTrainingMaster;
import com.zentedex.service.modal.service.UserAuditParameterMaster;
import com.zentedex.service.online.activites.PreviousAuditActivity;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.Const;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

/**
 * Implements the Play services connection and location callbacks itself, so the client built in
 * buildGoogleApiClient reports connect, suspend, failure and location updates straight to this
 * activity.
 */
public class AuditDashboardActivity extends DssBaseActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {


    /**
     * Bound by ButterKnife in onCreate; this row and the two bound below each open a list screen
     * through onClick.
     */
    @BindView(R.id.llSubmitedAudit)
    LinearLayout llSubmitedAudit;
    @BindView(R.id.llPreviousAudit)
    LinearLayout llPreviousAudit;
    @BindView(R.id.dealerCard)
    CardView dealerCard;
    private static final String TAG = AuditDashboardActivity.class.getSimpleName();

    Context mContext;
    GPSTracker gpst;
    RecordUser recordUser;
    /**
     * Entity id of the auditee role, looked up in onCreate; stays empty when the template has no
     * auditee role, and is forwarded to the dealer list under the key "entitiy".
     */
    String entityID = "";
    @BindView(R.id.txtDealer)
    TextView lblDealer;
    /**
     * Looked up with findViewById rather than bound, and wired to onClick in onCreate.
     */
    CardView submittedAuditCard, saveAuditCard;
    @BindView(R.id.txtSubmitAuditCount)
    TextView txtSubmittedAudit;
    @BindView(R.id.txtSaveAuditCount)
    TextView txtSaveAuditCount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    DBHelper db;
    /**
     * Auditee picked in the start dialog; null until a spinner selection succeeds, and read by
     * startNewAudit and by the intent sent after it.
     */
    UserMaster user;
    /**
     * Audit template from the launching intent, handed back to every screen opened from here under
     * "auditMaster"; the start dialog and startNewAudit read its fields directly.
     */
    AuditMaster auditMaster;
    /**
     * Progress dialog of showLoading, created on the first call that finds it null.
     */
    SweetAlertDialog pDialog;
    /**
     * Saved (count) and submitted (count1) totals for the two cards; they stay 0 when the template
     * has no server id, which leaves the labels without a number.
     */
    int count = 0, count1 = 0;
    EditText etDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before lblDealer and the other bound views are touched below, or
        // they would still be null.
        ButterKnife.bind(this);
        mContext = this;
        // The client is built and connect is called here and again in onStart; the outcome arrives
        // in onConnected or onConnectionFailed.
        buildGoogleApiClient();
        mGoogleApiClient.connect();
        // Null when the launching intent carries no template; the label and count lookups below
        // are then skipped.
        auditMaster = getIntent().getParcelableExtra("auditMaster");
        db = DBHelper.getInstance(mContext);
        // An entity id equal to "2", ignoring case, labels the card "Dealers"; any other value
        // labels it "ASD List", and without an auditee role the layout's own text is kept.
        if (auditMaster != null && !TextUtils.isEmpty(auditMaster.getAuditeeRole())) {
            entityID = RoleMasterDB.getRoleEntityId(db, auditMaster.getAuditeeRole());
            if (entityID.equalsIgnoreCase("2")) {
                lblDealer.setText("Dealers");

            } else {
                lblDealer.setText("ASD List");

            }

        }
        // Supplies the position read when the start button is tapped; it is stopped in onDestroy.
        gpst = new GPSTracker(mContext);
        recordUser = UserPreference.getUserRecord(mContext);

        findViewById(R.id.btnStartNewAudit).setOnClickListener(this);
        dealerCard.setOnClickListener(this);
        llSubmitedAudit.setOnClickListener(this);
        llPreviousAudit.setOnClickListener(this);

        submittedAuditCard = (CardView) findViewById(R.id.submittedAudit);
        saveAuditCard = (CardView) findViewById(R.id.saveAuditCard);
        // Counts this user's audits of this template with flag "N" for the saved card; e.g. 3
        // gives "Saved Audits (3)", while 0 gives plain "Saved Audits".
        if (auditMaster != null && !TextUtils.isEmpty(auditMaster.getAuditServerID())) {
            count = UserAuditMasterDB.getSavedAuditCount(db, recordUser.getUserID(), auditMaster.getAuditServerID(), "N");
        }
        if (count != 0)
            txtSaveAuditCount.setText("Saved Audits (" + String.valueOf(count) + ")");
        else
            txtSaveAuditCount.setText("Saved Audits");
        saveAuditCard.setOnClickListener(this);
        // The same query with flag "Y" feeds the submitted card, e.g. 2 gives "Submitted Audits
        // (2)".
        if (auditMaster != null && !TextUtils.isEmpty(auditMaster.getAuditServerID())) {
            count1 = UserAuditMasterDB.getSavedAuditCount(db, recordUser.getUserID(),
                    auditMaster.getAuditServerID(), "Y");
        }
        if (count1 != 0)
            txtSubmittedAudit.setText("Submitted Audits (" + String.valueOf(count1) + ")");
        else
            txtSubmittedAudit.setText("Submitted Audits");

        submittedAuditCard.setOnClickListener(this);


    }

    @Override
    protected void onDestroy() {
        gpst.stopUsingGPS();
        super.onDestroy();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_dashboard_new;
    }

    /**
     * Routes taps: the start button goes through the storage and location checks, and each other
     * card opens its list screen with the template attached.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStartNewAudit:
                // As on the manpower dashboard: enough free storage, then a location fix, then the dialog.
                if (Const.freeSpace > IOUtils.getStorageFreeSpace()) {
                    showStorageAlert();
                } else if (gpst.canGetLocation()) {
                    // These values overwrite any fix already copied in by updateUI, so the audit
                    // header records the position read at the moment of the tap.
                    lat = gpst.getLatitude();
                    lang = gpst.getLongitude();
                    showDailogStartAudit();
                } else {
                    showSettingsAlert();
                }
                break;
            case R.id.dealerCard: {

                // Passes the role entity id under the key "entitiy" together with the template.
                startActivity(new Intent(AuditDashboardActivity.this, DealerListActivity.class).putExtra("entitiy", entityID).putExtra("auditMaster", auditMaster));
                break;
            }
            case R.id.llSubmitedAudit: {
                startActivity(new Intent(AuditDashboardActivity.this, SubmittedAuditListActivity.class).putExtra("auditMaster", auditMaster));
                break;
            }
            case R.id.llPreviousAudit: {
                startActivity(new Intent(AuditDashboardActivity.this, PreviousAuditActivity.class).putExtra("auditMaster", auditMaster));
                break;
            }
            case R.id.saveAuditCard:
                startActivity(new Intent(AuditDashboardActivity.this, SavedAuditListActivity.class).putExtra("auditMaster", auditMaster));

                break;
            default:
                break;
        }
    }


    /**
     * Shown when free storage is below Const.freeSpace; it is not cancelable, so only Ok closes
     * it, and no audit is started.
     */
    private void showStorageAlert() {
        // Skips the dialog while the activity is finishing, since showing a dialog on a window
        // that is being removed can throw.
        if (!((Activity) mContext).isFinishing()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
            alertDialogBuilder.setTitle("Space Requirment ");
            alertDialogBuilder.setCancelable(false);

            alertDialogBuilder.setMessage("Minimum 200 MB Required , please free up some space");
            // set positive button
            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                // Empty handler: the button's default dismissal is all that is needed.
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show alert
            alertDialog.show();
        }
    }

    /**
     * Builds the start dialog: today's date, an auditee spinner filled with users of the
     * template's auditee role, and an address field that appears once an auditee is picked.
     */
    private void showDailogStartAudit() {
        if (!((Activity) mContext).isFinishing()) {

            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dailog_start_new_audit_edited);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            EditText etAuditDate = (EditText) dialog.findViewById(R.id.input_audit_date);
            etAuditDate.setText(DateTimeUtil.getDate());
            MaterialSpinner spinner = (MaterialSpinner) dialog.findViewById(R.id.spinner);
            Button btnStartAudit = (Button) dialog.findViewById(R.id.btnStartAudit);
            EditText etaddess = (EditText) dialog.findViewById(R.id.input_address);
            final TextInputLayout et_add = (TextInputLayout) dialog.findViewById(R.id.input_layout_address);
            // Hidden until a valid selection fills it, so no address shows while the hint row is
            // selected.
            et_add.setVisibility(View.GONE);

            // Users whose role matches the template's auditee role; when the list is null or empty
            // no adapter is set and there is no auditee to pick.
            final ArrayList<UserMaster> users = UserMasterDB.getAllUsers(db, auditMaster.getAuditeeRole());

            if (users != null && users.size() != 0) {
                // ArrayAdapter shows each UserMaster through its toString, in the txtValue view of
                // the item layout.
                ArrayAdapter<UserMaster> areaArrayAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_start_new_audit, R.id.txtValue, users);
                areaArrayAdapter.setDropDownViewResource(R.layout.spinner_start_new_audit);

                spinner.setAdapter(areaArrayAdapter);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        int pos = spinner.getSelectedItemPosition();
                        // A selection whose text is the hint "Select Dealership" is ignored, so
                        // user keeps whatever value it had before.
                        if (!spinner.getSelectedItem().toString().equalsIgnoreCase("Select Dealership")) {
                            try {
                                // position 0 is the spinner hint, so users are offset by one
                                UserMaster userMaster = users.get(pos - 1);
                                // Kept in the field because startNewAudit later reads the auditee
                                // from it on the background thread.
                                user = userMaster;
                                et_add.setVisibility(View.VISIBLE);
                                // Fills the revealed address field with the chosen user's first
                                // address line.
                                etaddess.setText(userMaster.getAddress1());
                                IOUtils.printLogDebug(String.valueOf(pos));
                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });


            }
            btnStartAudit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Starts only when the selected text is non-empty and is not the hint; the
                        // dialog is dismissed before the task begins.
                        if (!TextUtils.isEmpty(spinner.getSelectedItem().toString()) && !spinner.getSelectedItem().toString().equalsIgnoreCase("Select Dealership")) {
                            dialog.dismiss();
                            // startAudit inserts the audit in the background and opens the
                            // category list when it finishes.
                            new startAudit().execute();
                        } else {
                            // Marks the spinner with an error and leaves the dialog open for
                            // another choice.
                            spinner.setError("Please Select Dealership");
                        }
                    } catch (Exception e) {
                        // Any exception here, for example from a null selected item, is only
                        // printed, and no audit starts.
                        e.printStackTrace();
                    }


                }
            });
            dialog.show();
        }
    }

    /**
     * Creates and shows the progress dialog only when none exists yet and the activity is not
     * finishing.
     */
    public void showLoading() {
        if (!((Activity) mContext).isFinishing()) {
            if (pDialog == null) {
                pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
                pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                pDialog.setTitleText("Loading");
                pDialog.setCancelable(false);
                pDialog.show();
            }
        }


    }

    /**
     * Cancels the dialog created by showLoading, if there is one.
     */
    public void stopLoading() {
        if (!((Activity) mContext).isFinishing()) {
            if (pDialog != null) {
                pDialog.cancel();

            }
        }

    }

    /**
     * Handles every result the same way, whatever the codes: it logs them, finishes, and
     * relaunches this activity with its original intent. Returning from the location settings
     * opened by showSettingsAlert with request code 1 therefore rebuilds the dashboard and
     * re-reads the counts and the location from scratch.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("Result Code --- " + resultCode);
        System.out.println("Request Code --- " + requestCode);
        finish();
        startActivity(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGoogleApiClient.isConnected()) {
            startLocationUpdates();

        }
        // Re-reads both counts so the cards reflect audits saved or submitted in screens opened
        // from here.
        if (auditMaster != null && !TextUtils.isEmpty(auditMaster.getAuditServerID())) {
            count = UserAuditMasterDB.getSavedAuditCount(db, recordUser.getUserID(), auditMaster.getAuditServerID(), "N");
            int count1 = UserAuditMasterDB.getSavedAuditCount(db, recordUser.getUserID(),
                    auditMaster.getAuditServerID(), "Y");
            txtSubmittedAudit.setText("Submitted Audits (" + String.valueOf(count1) + ")");
        }

        // The saved label set here always includes the number, e.g. "Saved Audits (0)".
        txtSaveAuditCount.setText("Saved Audits (" + String.valueOf(count) + ")");


    }

    /*----------------------------Start StartNewAudit--------------------*/
    public class startAudit extends AsyncTask<Object, Object, UserAuditMaster> {
        /**
         * Runs on the UI thread and shows the IOUtils please-wait indicator before the copy
         * starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoadingPleaseWait(AuditDashboardActivity.this);
        }

        @Override
        protected UserAuditMaster doInBackground(Object... objects) {
            return startNewAudit();
        }

        @Override
        protected void onPostExecute(UserAuditMaster master) {
            super.onPostExecute(master);
            IOUtils.stopLoading();
            if (master != null)
                startActivity(new Intent(AuditDashboardActivity.this, AuditCategoryList.class)
                        .putExtra("user", user).putExtra("audit", auditMaster).putExtra("userAuditMaster", master));
            else {
                Toast.makeText(mContext, "Please Try Again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Creates the audit header row, then copies template data into per-audit rows keyed by the
     * header's local id; auditMaster and user must be set first. Each child row stores the id as
     * String.valueOf(userAudit_id), e.g. row id 42 becomes "42" in every copied row. The header
     * object is returned in every case.
     */
    public UserAuditMaster startNewAudit() {
        long userAudit_id = 0;
        UserAuditMaster mUserAudit = new UserAuditMaster();
        mUserAudit.setAuditServerID(auditMaster.getAuditServerID());
        mUserAudit.setAuditeeServerID(user.getServerID());
        mUserAudit.setAuditorServerID(recordUser.getUserID());
        mUserAudit.setBuID(recordUser.getBuID());
        mUserAudit.setAuditedDevice("android");
        // lat and lang hold the last GPSTracker read or fused-location fix, and are still 0.0 if
        // neither has written them.
        mUserAudit.setLatitude(String.valueOf(lat));
        mUserAudit.setLongitude(String.valueOf(lang));
        mUserAudit.setIpAddress(IOUtils.getIPAddress(true));
        mUserAudit.setUserAgent(IOUtils.getUserAgent(mContext));
        mUserAudit.setImei(IOUtils.getDeviceID(mContext));
        mUserAudit.setAuditedStartDate(DateTimeUtil.getCurrentDate());
        mUserAudit.setAuditedEndDate("");
        mUserAudit.setSyncStatus("N");

        // The insert returns the new local row id. A returned 0 skips all copying, and the header
        // goes back with ID "0".
        userAudit_id = UserAuditMasterDB.addUserAuditMaster(mUserAudit, db);
        mUserAudit.setID(String.valueOf(userAudit_id));
        if (userAudit_id != 0) {
            // One category map object is refilled with each category's fields and inserted once
            // per category, so each pass overwrites the fields set below before its insert.
            UserAuditCategoryMap userAuditCatMap = new UserAuditCategoryMap();
            userAuditCatMap.setUserAuditID(String.valueOf(userAudit_id));
            userAuditCatMap.setAuditeeID(user.getServerID());
            // Categories attached to this template; with none, only the header row exists for the
            // audit.
            ArrayList<CategoryMaster> categoryList = AuditMasterDB.getAuditCategory(db, auditMaster.getAuditServerID());
            if (categoryList != null && categoryList.size() != 0) {
                boolean manpowerCopied = false;
                for (int j = 0; j < categoryList.size(); j++) {
                    CategoryMaster category = categoryList.get(j);
                    userAuditCatMap.setCategoryServerID(category.getCatServerID());
                    userAuditCatMap.setBuID(category.getBuID());
                    userAuditCatMap.setCategoryName(category.getCategoryName());
                    userAuditCatMap.setCategoryParentID(category.getParentCatID());
                    userAuditCatMap.setStatus(category.getStatus());
                    userAuditCatMap.setIsManpowerAudit(category.getIsManpowerAudit());
                    // This block runs only for the first category flagged "Y". The full set of
                    // job roles, parameters, trainings and experiences is copied once under the
                    // audit id.
                    if (!manpowerCopied && !TextUtils.isEmpty(category.getIsManpowerAudit()) && category.getIsManpowerAudit().equalsIgnoreCase("Y")) {
                        // Set on entry, so later manpower-flagged categories skip the copy but
                        // still get their own category map row below.
                        manpowerCopied = true;
                        // Server ids of the copied roles, parameters, trainings and experiences;
                        // they later restrict the map queries to the rows just copied.
                        ArrayList<String> roleID = new ArrayList<>();
                        ArrayList<String> paramID = new ArrayList<>();
                        ArrayList<String> trainingID = new ArrayList<>();
                        ArrayList<String> experianceID = new ArrayList<>();
                        // Copies each job role as a per-audit row, stamped with the current date
                        // and the selected user's local id as creator.
                        ArrayList<ManpowerJobRoleMaster> roleList = ManpowerJobRoleMasterDB.getAllJobRoles(db);
                        if (roleList != null && roleList.size() != 0) {
                            for (ManpowerJobRoleMaster role : roleList) {
                                UserAuditManpowerJobRoleMaster manpowerJobRoleMaster = new UserAuditManpowerJobRoleMaster();
                                manpowerJobRoleMaster.setUserAuditID(String.valueOf(userAudit_id));
                                manpowerJobRoleMaster.setServerID(role.getServerID());
                                manpowerJobRoleMaster.setJobRoleName(role.getJobRoleName());
                                manpowerJobRoleMaster.setFieldName(role.getFieldName());
                                manpowerJobRoleMaster.setParentJobRoleID(role.getParentJobRoleID());
                                manpowerJobRoleMaster.setDescription(role.getDescription());
                                manpowerJobRoleMaster.setMaxAvailablitiyScore(role.getMaxAvailabilityScore());
                                manpowerJobRoleMaster.setMaxScore(role.getMaxScore());
                                manpowerJobRoleMaster.setStatus(role.getStatus());
                                manpowerJobRoleMaster.setServerCreatedDate(role.getServerCreatedDate());
                                manpowerJobRoleMaster.setServerCreatedBy(role.getServerCreatedBy());
                                manpowerJobRoleMaster.setServerUpdatedDate(role.getServerUpdatedDate());
                                manpowerJobRoleMaster.setServerUpdatedBy(role.getServerUpdatedBy());
                                manpowerJobRoleMaster.setCreatedDate(DateTimeUtil.getCurrentDate());
                                manpowerJobRoleMaster.setCreatedBy(user.getId());
                                roleID.add(role.getServerID());
                                UserAuditManpowerJobRoleMasterDB.addJobRoleMaster(manpowerJobRoleMaster, db);
                            }


                        }
                        // Parameters, trainings and experiences follow the same pattern: each
                        // master row becomes a per-audit row and its server id is collected.
                        ArrayList<ManpowerParameterMaster> parameterMasters = ManpowerParameterMasterDB.getAllParameters(db);
                        if (parameterMasters != null && parameterMasters.size() != 0) {
                            for (ManpowerParameterMaster parameters : parameterMasters) {
                                UserAuditParameterMaster modal = new UserAuditParameterMaster();
                                modal.setUserAuditID(String.valueOf(userAudit_id));
                                modal.setParameterID(parameters.getServerID());
                                modal.setParameterTitle(parameters.getParameterTitle());
                                modal.setStatus(parameters.getStatus());
                                modal.setServerCreatedDate(parameters.getServerCreatedDate());
                                modal.setServerCreatedBy(parameters.getServerCreatedBy());
                                modal.setServerUpdatedDate(parameters.getServerUpdatedDate());
                                modal.setServerUpdatedBy(parameters.getServerUpdatedBy());
                                modal.setCreatedDate(DateTimeUtil.getCurrentDate());
                                modal.setCreatedBy(user.getId());
                                paramID.add(parameters.getServerID());
                                UserAuditParamMasterDB.addUserAuditParamMasterDB(modal, db);


                            }
                        }

                        ArrayList<ManpowerTrainingMaster> trainingMasters = ManpowerTrainingMasterDB.getAllTraining(db);
                        if (trainingMasters != null && trainingMasters.size() != 0) {
                            for (ManpowerTrainingMaster trainingMaster : trainingMasters) {
                                UserAuditManpowerTrainingMaster modal = new UserAuditManpowerTrainingMaster();
                                modal.setUserAuditID(String.valueOf(userAudit_id));
                                modal.setTrainingID(trainingMaster.getServerID());
                                modal.setTrainingName(trainingMaster.getTrainingName());
                                modal.setStatus(trainingMaster.getStatus());
                                modal.setServerCreatedDate(trainingMaster.getServerCreatedDate());
                                modal.setServerCreatedBy(trainingMaster.getServerCreatedBy());
                                modal.setServerUpdatedDate(trainingMaster.getServerUpdatedDate());
                                modal.setServerUpdatedBy(trainingMaster.getServerUpdatedBy());
                                modal.setCreatedDate(DateTimeUtil.getCurrentDate());
                                modal.setCreatedBy(user.getId());
                                trainingID.add(trainingMaster.getServerID());
                                UserAuditManpowerTrainingMasterDB.addTraining(modal, db);

                            }
                        }

                        ArrayList<ManpowerExperienceMaster> trainingExperianceMaster = ManpowerExperienceMasterDB.getAllExperience(db);
                        if (trainingExperianceMaster != null && trainingExperianceMaster.size() != 0) {
                            for (ManpowerExperienceMaster trainingExperience : trainingExperianceMaster) {
                                UserAuditManpowerExperienceMaster modal = new UserAuditManpowerExperienceMaster();
                                modal.setExperienceID(trainingExperience.getServerID());
                                modal.setUserAuditID(String.valueOf(userAudit_id));
                                modal.setTitle(trainingExperience.getTitle());
                                modal.setStatus(trainingExperience.getStatus());
                                modal.setServerCreatedDate(trainingExperience.getServerCreatedDate());
                                modal.setServerCreatedBy(trainingExperience.getServerCreatedBy());
                                modal.setServerUpdatedDate(trainingExperience.getServerUpdatedDate());
                                modal.setServerUpdatedBy(trainingExperience.getServerUpdatedBy());
                                modal.setCreatedDate(DateTimeUtil.getCurrentDate());
                                modal.setCreatedBy(user.getId());
                                experianceID.add(trainingExperience.getServerID());
                                UserAuditManpowerExperienceMasterDB.addExperienceMaster(modal, db);
                            }
                        }
                        if (roleID.size() != 0 && paramID.size() != 0) {
                            // Joins the ids into comma lists, e.g. roles ["3","7"] and parameters
                            // ["1","2"] become "3,7" and "1,2", and copies only the role-parameter
                            // links among them with their three scores. The query is skipped when
                            // either list is empty.
                            ArrayList<ManpowerJobRoleParameterMap> jobRoleParameterMaps = ManpowerJobRoleParamMapDB.getAllJobParameterMap(db, TextUtils.join(",", roleID), TextUtils.join(",", paramID));
                            if (jobRoleParameterMaps != null && jobRoleParameterMaps.size() != 0) {
                                for (ManpowerJobRoleParameterMap jobRoleParameterMap : jobRoleParameterMaps) {
                                    UserAuditJobRoleParameterMap userAuditJobRoleParameterMap = new UserAuditJobRoleParameterMap();
                                    userAuditJobRoleParameterMap.setUserAuditID(String.valueOf(userAudit_id));
                                    userAuditJobRoleParameterMap.setParameterID(jobRoleParameterMap.getParameterID());
                                    userAuditJobRoleParameterMap.setJobRoleID(jobRoleParameterMap.getJobRoleID());
                                    userAuditJobRoleParameterMap.setGoodScore(jobRoleParameterMap.getGoodScore());
                                    userAuditJobRoleParameterMap.setNotSatisfactoryScore(jobRoleParameterMap.getNotSatisfactoryScore());
                                    userAuditJobRoleParameterMap.setCanBeImprovedScore(jobRoleParameterMap.getCanBeImprovedScore());
                                    UserAuditJobRoleParamDB.addUserAuditJobRoleParameter(userAuditJobRoleParameterMap, db);

                                }
                            }
                        }
                        if (roleID.size() != 0 && experianceID.size() != 0) {
                            // Role-experience links are restricted the same way and keep each
                            // link's weightage.
                            ArrayList<ManpowerJobRoleExperienceMap> jobRoleExperienceMap = ManpowerJobRoleExperienceMapDB.getAllJobRoleExpMap(db, TextUtils.join(",", roleID), TextUtils.join(",", experianceID));
                            if (jobRoleExperienceMap != null && jobRoleExperienceMap.size() != 0) {
                                for (ManpowerJobRoleExperienceMap modal : jobRoleExperienceMap) {
                                    UserAuditManpowerJobRoleExperienceMap manpowerJobRoleExperienceMap = new UserAuditManpowerJobRoleExperienceMap();
                                    manpowerJobRoleExperienceMap.setServerID(modal.getServerID());
                                    manpowerJobRoleExperienceMap.setUserAuditID(String.valueOf(userAudit_id));
                                    manpowerJobRoleExperienceMap.setJobRoleID(modal.getJobRoleID());
                                    manpowerJobRoleExperienceMap.setExperienceID(modal.getExperienceID());
                                    manpowerJobRoleExperienceMap.setWeightage(modal.getWeightage());
                                    UserAuditManpowerJobRoleExperienceMapDB.addJobRoleExperienceMap(manpowerJobRoleExperienceMap, db);

                                }
                            }
                        }
                        if (roleID.size() != 0 && trainingID.size() != 0) {
                            // Role-training links are restricted the same way and keep each link's
                            // weightage.
                            ArrayList<ManpowerJobRoleTrainingMap> manpowerJobRoleTrainingMaps = ManPowerJobRoleTrainingMapDB.getAllJobTrainingMap(db, TextUtils.join(",", roleID), TextUtils.join(",", trainingID));
                            if (manpowerJobRoleTrainingMaps != null && manpowerJobRoleTrainingMaps.size() != 0) {
                                for (ManpowerJobRoleTrainingMap modal : manpowerJobRoleTrainingMaps) {
                                    UserAuditManpowerJobRoleTrainingMap mapModal = new UserAuditManpowerJobRoleTrainingMap();
                                    mapModal.setUserAuditID(String.valueOf(userAudit_id));
                                    mapModal.setTrainingID(modal.getTrainingID());
                                    mapModal.setRoleID(modal.getRoleID());
                                    mapModal.setWieghtage(modal.getWieghtage());
                                    UserAuditManPowerJobRoleTrainingMapDB.addJobRoleTrainingMap(mapModal, db);


                                }
                            }
                        }

                        // Total reachable manpower score, summed over roles from the per-audit
                        // rows just inserted, so these reads must follow the inserts above.
                        int maxScore = 0;
                        if (roleID.size() != 0) {
                            for (String roleid : roleID) {
                                // Per role it adds the sum of good scores, the sum of training
                                // weightages, the experience maximum and the role master maximum.
                                // E.g. role A giving 10 + 5 + 3 + 2 = 20 and role B giving 8 + 4 +
                                // 2 + 1 = 15 yields 35; with no roles the total stays 0.
                                maxScore = maxScore + UserAuditJobRoleParamDB.getSumOfGoodScore(String.valueOf(userAudit_id), roleid, db) + UserAuditManPowerJobRoleTrainingMapDB.getSumOfWeightage(String.valueOf(userAudit_id), roleid, db) + UserAuditManpowerJobRoleExperienceMapDB.getMaxWeightage(String.valueOf(userAudit_id), roleid, db) + UserAuditManpowerJobRoleMasterDB.getMaxWeightage(String.valueOf(userAudit_id), roleid, db);
                                System.out.println("Max Score = " + maxScore);

                            }

                        }

                        // One summary row for the audit with empty volume fields, not submitted,
                        // the computed total as TotalScore and weightage "0"; its creator is the
                        // logged-in user's id, read again from preferences.
                        ManpowerAuditSummary summaryModal = new ManpowerAuditSummary();
                        summaryModal.setUserAuditID(String.valueOf(userAudit_id));
                        summaryModal.setAuditeeID(user.getServerID());
                        summaryModal.setAvgDailyServiceVolume("");
                        summaryModal.setAvgMonthlyServiceVolume("");
                        summaryModal.setAvgDailyPDIVolume("");
                        summaryModal.setAvgMonthlyPDIVolume("");
                        summaryModal.setNoOfAsd("");
                        summaryModal.setIsSubmit("N");
                        summaryModal.setTotalScore(String.valueOf(maxScore));
                        summaryModal.setWeightage("0");
                        summaryModal.setCreatedBy(UserPreference.getUserRecord(mContext).getUserID());
                        ManpowerAuditSummaryDB.addManpowerSummary(summaryModal, db);

                    }
                    // Inserted after the manpower copy, so a manpower category's related rows
                    // exist before its category map row.
                    UserAuditCategoryMapDB.addUserAuditCategoryMap(userAuditCatMap, db);
                    // Topics of the current category; each becomes a topic map row carrying its
                    // weightage and order, followed by its field and question rows.
                    ArrayList<TopicMaster> topicList = TopicMasterDB.getTopicListByCategory(db, categoryList.get(j).getCatServerID());
                    if (topicList != null && topicList.size() != 0) {
                        for (int t = 0; t < topicList.size(); t++) {
                            TopicMaster topics = topicList.get(t);
                            UserAuditTopicMap userAuditTopicMap = new UserAuditTopicMap();
                            userAuditTopicMap.setAuditeeID(user.getServerID());
                            userAuditTopicMap.setUserAuditID(String.valueOf(userAudit_id));
                            userAuditTopicMap.setTopicName(topics.getTopicName());
                            userAuditTopicMap.setTopicSeverID(topics.getTopicServerID());
                            userAuditTopicMap.setCategorySeverID(topics.getCategoryID());
                            userAuditTopicMap.setStatus(topics.getStatus());
                            userAuditTopicMap.setWeightage(topics.getWeightage());
                            userAuditTopicMap.setOrderBy(topics.getOrderBy());
                            userAuditTopicMap.setServerCreatedBy(topics.getCreatedBy());
                            userAuditTopicMap.setServerCreatedDate(topics.getCreatedDate());
                            userAuditTopicMap.setServerUpdatedBy(topics.getUpdatedBy());
                            userAuditTopicMap.setServerUpdatedDate(topics.getUpdatedDate());
                            UserAuditTopicMapDB.addUserAuditTopicMap(userAuditTopicMap, db);
                            // Field links are looked up by the new audit id and the topic's server
                            // id, and each is copied with an empty value for the auditor to fill.
                            ArrayList<TopicFieldMap> topicFieldMap = TopicFieldMapDB.getAllTopicFieldMap(db, String.valueOf(userAudit_id), topics.getTopicServerID());
                            if (topicFieldMap != null && topicFieldMap.size() != 0) {
                                for (int tf = 0; tf < topicFieldMap.size(); tf++) {
                                    TopicFieldMap topicFieldMaps = topicFieldMap.get(tf);
                                    UserAuditTopicFieldMap userAuditTopicFieldMap = new UserAuditTopicFieldMap();
                                    userAuditTopicFieldMap.setTopicSeverID(topicFieldMaps.getTopicServerID());
                                    userAuditTopicFieldMap.setFieldServerID(topicFieldMaps.getFieldServerID());
                                    userAuditTopicFieldMap.setUserAuditID(String.valueOf(userAudit_id));
                                    userAuditTopicFieldMap.setIsMandatory(topicFieldMaps.getIsMandatory());
                                    userAuditTopicFieldMap.setAuditeeServerID(user.getServerID());
                                    userAuditTopicFieldMap.setFieldValue("");
                                    UserAuditTopicFieldMapDB.addUserAuditTopicFieldMap(userAuditTopicFieldMap, db);


                                }
                            }
                            // Questions linked to the topic; each link gets a row with an empty
                            // answer, score and verification.
                            ArrayList<QuestionTopicMap> questionTopicMap = QuestionTopicMapDB.getAllQuestionTopicMap(db, topics.getTopicServerID());
                            if (questionTopicMap != null && questionTopicMap.size() != 0) {
                                for (int l = 0; l < questionTopicMap.size(); l++) {
                                    QuestionTopicMap questionTopicMaps = questionTopicMap.get(l);
                                    UserAuditQuestionTopicMap userAuditQuestionTopicMap = new UserAuditQuestionTopicMap();
                                    userAuditQuestionTopicMap.setAnswer("");
                                    userAuditQuestionTopicMap.setUserAuditID(String.valueOf(userAudit_id));
                                    userAuditQuestionTopicMap.setqServerID(questionTopicMaps.getQuid());
                                    userAuditQuestionTopicMap.setBuid(questionTopicMaps.getBuid());
                                    userAuditQuestionTopicMap.setAuditedScore("");
                                    userAuditQuestionTopicMap.setIsDelete(questionTopicMaps.getIs_delete());
                                    userAuditQuestionTopicMap.setTopicServerID(questionTopicMaps.getTopicID());
                                    userAuditQuestionTopicMap.setIsVerified("");
                                    userAuditQuestionTopicMap.setWieghtage(questionTopicMaps.getWeightage());
                                    userAuditQuestionTopicMap.setServerCreatedBy("");
                                    userAuditQuestionTopicMap.setServerUpdatedBy("");
                                    userAuditQuestionTopicMap.setServerCreatedDate("");
                                    userAuditQuestionTopicMap.setServerUpdatedBy("");
                                    UserAuditQuestionTopicMapDB.addUserAuditQuestionTopicMap(userAuditQuestionTopicMap, db);


                                    // Full question definitions for the linked question id, copied
                                    // with this device's identity and the image, comment,
                                    // adherence and target-date flags.
                                    ArrayList<QuestionMaster> questionMasters = QuestionMasterDB.getAllQuestions(db, questionTopicMaps.getQuid());
                                    if (questionMasters != null && questionMasters.size() != 0) {
                                        for (int ll = 0; ll < questionMasters.size(); ll++) {
                                            QuestionMaster master = questionMasters.get(ll);
                                            UserAuditQuestionMaster questionMaster = new UserAuditQuestionMaster();
                                            questionMaster.setAuditID(String.valueOf(userAudit_id));
                                            questionMaster.setDevice("android");
                                            questionMaster.setImei(IOUtils.getDeviceID(mContext));
                                            questionMaster.setIpAddress(IOUtils.getIPAddress(true));
                                            questionMaster.setUserAgent(IOUtils.getUserAgent(mContext));
                                            questionMaster.setAuditedScore("");
                                            questionMaster.setVerifiedScore("");
                                            questionMaster.setIsVerified("");
                                            questionMaster.setCategoryServerID(master.getCatID());
                                            questionMaster.setTopicServerID(questionTopicMaps.getTopicID());
                                            questionMaster.setQuestionServerID(master.getQuestionServerID());
                                            questionMaster.setQuestionType(master.getqType());
                                            questionMaster.setWieghtage(master.getWeightage());
                                            questionMaster.setOrderBy(master.getOrderby());
                                            questionMaster.setQdesc(master.getQ_desc());
                                            questionMaster.setStatus(master.getStatus());
                                            questionMaster.setIsDelete(master.getIs_delete());
                                            questionMaster.setIsApplicable(master.getIsApplicable());
                                            questionMaster.setHasImage(master.getHas_image());
                                            questionMaster.setImage_mand_in_case_yes(master.getImage_mand_in_case_yes());
                                            questionMaster.setImage_mand_in_case_no(master.getImage_mand_in_case_no());
                                            questionMaster.setIsImageMand(master.getIs_img_mandatory());
                                            questionMaster.setHasComment(master.getHasComment());
                                            questionMaster.setIsCommandMand(master.getIs_comment_mandatory());
                                            questionMaster.setComment_mand_in_case_yes(master.getComment_mand_in_case_yes());
                                            questionMaster.setComment_mand_in_case_no(master.getComment_mand_in_case_no());
                                            questionMaster.setHasAdherence(master.getHas_adherence());
                                            questionMaster.setHasTargetDate(master.getHas_target_date());
                                            questionMaster.setRemark("");
                                            questionMaster.setAttachment("");
                                            questionMaster.setSyncDate("");
                                            questionMaster.setServerCreatedBy("");
                                            questionMaster.setServerUpdatedBy("");
                                            questionMaster.setServerCreatedDate("");
                                            questionMaster.setServerUpdatedBy("");
                                            // Inserts the question only once per audit, so a
                                            // question linked to several topics keeps the first
                                            // topic's id and later links skip the insert.
                                            if (UserAuditQuestionMasterDB.checkQuestionIDExists(master.getQuestionServerID(), String.valueOf(userAudit_id), db) == 0) {


                                                UserAuditQuestionMasterDB.addUserAuditQuestionMaster(questionMaster, db);
                                            }

                                            // Runs even when the question insert above was
                                            // skipped, so a question reached through two topics
                                            // gets its field rows twice, each tagged with that
                                            // topic's id.
                                            ArrayList<QuestionFieldMap> fieldMaps = QuestionFieldMapDB.getAllQuestionFieldMap(db, master.getQuestionServerID());
                                            if (fieldMaps != null && fieldMaps.size() != 0) {
                                                for (int lll = 0; lll < fieldMaps.size(); lll++) {
                                                    QuestionFieldMap questionFieldMap = fieldMaps.get(lll);
                                                    UserAuditQuestionFieldMap userAuditQuestionFieldMap = new UserAuditQuestionFieldMap();
                                                    userAuditQuestionFieldMap.setFieldServerID(questionFieldMap.getfServerID());
                                                    userAuditQuestionFieldMap.setUserAuditID(String.valueOf(userAudit_id));
                                                    userAuditQuestionFieldMap.setQueServerID(questionFieldMap.getqServerID());
                                                    userAuditQuestionFieldMap.setFieldValue("");
                                                    userAuditQuestionFieldMap.setTopicServerID(questionTopicMaps.getTopicID());
                                                    userAuditQuestionFieldMap.setIsMand(questionFieldMap.getIsMandatory());
                                                    UserAuditQuestionFieldMapDB.addUserAuditQuestionFieldMap(userAuditQuestionFieldMap, db);


                                                }
                                            }
                                        }
                                    }

                                }

                            }

                        }
                    }
                }
            }

        }

        // Handed to onPostExecute, which opens the category list with it.
        return mUserAudit;
    }

    /**
     * Client for the fused location provider: built and connected in onCreate, connected again in
     * onStart, disconnected in onStop.
     */
    protected GoogleApiClient mGoogleApiClient;
    /**
     * Preferred update interval of 5000 * 2 = 10000 ms; the fastest accepted interval below is
     * half of that, 5000 ms.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 5000 * 2;
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    protected final static String REQUESTING_LOCATION_UPDATES_KEY = "requesting-location-updates-key";
    protected final static String LOCATION_KEY = "location-key";
    protected final static String LAST_UPDATED_TIME_STRING_KEY = "last-updated-time-string-key";

    /**
     * Built once by createLocationRequest and reused by every startLocationUpdates call.
     */
    protected LocationRequest mLocationRequest;
    /**
     * Latest fix from getLastLocation or onLocationChanged; while it is non-null, onConnected
     * skips reading the last location.
     */
    protected Location mCurrentLocation;

    /**
     * Builds the client with this activity as connection and failure listener plus the location
     * API, then prepares the request; it must run before any connect call.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.i(TAG, "Building GoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(this).
                addConnectionCallbacks(this).
                addOnConnectionFailedListener(this).
                addApi(LocationServices.API).
                build();
        createLocationRequest();
    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // High accuracy priority asks for the most precise fix the device can provide.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    protected void startLocationUpdates() {
        // Returns silently when neither fine nor coarse location permission is granted, so no
        // updates are requested and lat and lang keep their earlier values.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Fixes are delivered to this activity's onLocationChanged.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    /**
     * Callers check isConnected first, as onPause does.
     */
    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(
                mGoogleApiClient, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connects on each start, pairing with the disconnect in onStop.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mGoogleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }


    @Override
    protected void onStop() {
        // Releases the client before the base class stops; onStart connects it again.
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Log.i(TAG, "Connected to GoogleApiClient");
        if (mCurrentLocation == null) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // getLastLocation may return null when no fix is available, and updateUI then leaves
            // lat and lang unchanged.
            mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            updateUI();
        }
    }

    /**
     * Shared coordinates written by onClick and updateUI and read by startNewAudit for the header;
     * 0.0 until either writes them.
     */
    Double lat = 0.0, lang = 0.0;

    /**
     * Copies the current fix into lat and lang and logs it; does nothing when no fix is known.
     */
    private void updateUI() {
        if (mCurrentLocation != null) {
            System.out.println("Latitude - " + mCurrentLocation.getLatitude() + ", Longitude - " + mCurrentLocation.getLongitude());
            lat = mCurrentLocation.getLatitude();
            lang = mCurrentLocation.getLongitude();
            Log.e(TAG, "Lat -" + lat + " Lang - " + lang);
            System.out.println("Lat -" + lat + " Lang - " + lang);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        mCurrentLocation = location;
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The connection to Google Play services was lost for some reason. We call connect() to
        // attempt to re-establish the connection.
        Log.i(TAG, "Connection suspended");
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // Refer to the javadoc for ConnectionResult to see what error codes might be returned in
        // onConnectionFailed.
        Log.i(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + result.getErrorCode() + " - " + result.getErrorMessage());
    }

    /**
     * Shown when GPSTracker cannot get a location; it is not cancelable, so the user must choose
     * Settings or Cancel, and no audit starts either way.
     */
    public void showSettingsAlert() {
        if (!((Activity) mContext).isFinishing()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            alertDialog.setCancelable(false);

            // Setting Dialog Title
            alertDialog.setTitle("GPS is settings");

            // Setting Dialog Message
            alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");

            // On pressing Settings button
            alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 1 brings the user back through onActivityResult, which
                    // relaunches this dashboard.
                    startActivityForResult(intent, 1);
                    dialog.cancel();
                }
            });

            // on pressing cancel button
            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                // Cancel closes the dialog and leaves the dashboard as it was.
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            // Showing Alert Message
            alertDialog.show();
        }
    }

}
