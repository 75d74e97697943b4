/*
 * Runs the dashboard for one audit definition taken from the launching intent. It shows how many
 * of the logged-in user's audits of that definition are saved or submitted, links to lists of
 * them, and starts new ones. Starting passes a storage check and a GPS check, then builds
 * April-to-March financial periods for the audit type, then opens a dialog whose auditee spinner
 * blocks the start when that auditee already has an audit completing inside the current period.
 * The start button runs an AsyncTask that inserts a user audit row, copies the definition's
 * questions and observation maps under that row's id, and opens the question list. A Google Play
 * location client runs alongside and, with GPSTracker, fills the lat and lang stored on the new
 * audit.
 */
package com.zentedex.service.activities.v2audit;

import android.Manifest;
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
import com.zentedex.service.database.helpers.sales.RoleMasterDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.v2.V2AuditMasterDB;
import com.zentedex.service.database.helpers.v2.V2QuestionMasterDB;
import com.zentedex.service.database.helpers.v2.V2QuestionObservationMapDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditQuestionMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditQuestionObervationMapDB;
import com.zentedex.service.location.GPSTracker;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2Service.V2QuestionObservationMap;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionObervationMap;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.Const;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Handles clicks for every card and button itself, and is also the connection callback and
 * location listener for the client built in buildGoogleApiClient.
 */
public class V2AuditDashboardActivity extends DssBaseActivity implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    private static final String TAG = "V2AdtDashboardActivity";
    Context mContext;
    TextView txtAuditCompletionMsg;
    @BindView(R.id.txtDealer)
    public TextView lblDealer;
    Button btnStartAudit;
    @BindView(R.id.dealerCard)
    public CardView dealerCard;
    /**
     * Entity id of the audit's auditee role. "2" labels the dealer card "Dealers" and any other
     * value gives "ASD List"; the value is also forwarded to the dealer list under "entitiy".
     */
    protected String entityID = "";
    /**
     * Audit definition from the intent extra "auditMaster"; onCreate and onResume skip the count
     * queries when it is null.
     */
    protected V2AuditMaster auditMaster;
    CardView saveAuditCard;
    protected RecordUser recordUser;
    CardView submittedAuditCard;
    /**
     * count holds saved audits (complete flag "N") and count1 holds submitted audits (flag "Y") of
     * this user for this audit.
     */
    int count = 0, count1 = 0, count2 = 0;
    EditText etDate;
    @BindView(R.id.txtSaveAuditCount)
    public TextView txtSaveAuditCount;
    @BindView(R.id.txtSubmitAuditCount)
    public TextView txtSubmittedAudit;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.llPreviousAudit)
    public LinearLayout llPreviousAudit;

    @BindView(R.id.llSubmitedAudit)
    public LinearLayout llSubmitedAudit;

    /**
     * Auditee picked in the start dialog. startNewAudit and openStartedAudit read it, so a spinner
     * selection has to happen before the start task runs.
     */
    protected UserMaster user;

    /**
     * Set true by the spinner listener when the chosen auditee already has an audit completing
     * within the current period; while true, the start button is hidden and the completion message
     * is shown.
     */
    boolean flag = false;
    boolean countflag = false;
    String Cntflag = "";

    @BindView(R.id.previousAudit)
    public CardView previousAudit;
    SweetAlertDialog pDialog;
    /**
     * Coordinates written onto a new audit. They stay 0.0 until GPSTracker or the first fused fix
     * in updateUI fills them.
     */
    Double lat = 0.0, lang = 0.0;
    /**
     * Created in onCreate and stopped in onDestroy; the start button reads its availability and
     * coordinates.
     */
    GPSTracker gpst;

    protected DBHelper db;

    /**
     * The desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    // Keys for storing activity state in the Bundle.
    protected final static String REQUESTING_LOCATION_UPDATES_KEY = "requesting-location-updates-key";
    protected final static String LOCATION_KEY = "location-key";
    protected final static String LAST_UPDATED_TIME_STRING_KEY = "last-updated-time-string-key";
    /**
     * Provides the entry point to Google Play services.
     */
    protected GoogleApiClient mGoogleApiClient;
    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    protected LocationRequest mLocationRequest;
    /**
     * Represents a geographical location.
     */
    protected Location mCurrentLocation;

    /**
     * Formatted end of the current period. It is rewritten on each spinner selection and becomes
     * the new audit's completion date in startNewAudit.
     */
    String newComplitionDate = "";
    /**
     * Formatted start of the same period, set together with newComplitionDate.
     */
    private String FromCompletionDate = "";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_audit_dashboard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which are null until this runs, so it has to come before any
        // use of lblDealer, dealerCard or the other bound views.
        ButterKnife.bind(this);
        mContext = V2AuditDashboardActivity.this;

        // The client and its LocationRequest must exist before onStart and onResume, which call
        // connect and isConnected on it.
        buildGoogleApiClient();
        mGoogleApiClient.connect();
        auditMaster = this.getIntent().getParcelableExtra("auditMaster");
        db = DBHelper.getInstance(mContext);


        // The dealer card label depends on the entity id looked up for the auditee role.
        if (auditMaster != null && !TextUtils.isEmpty(auditMaster.getAuditeeRoleId())) {
            entityID = RoleMasterDB.getRoleEntityId(db, auditMaster.getAuditeeRoleId());
            if (entityID.equalsIgnoreCase("2")) {
                lblDealer.setText("Dealers");
            } else
                lblDealer.setText("ASD List");
        }


        previousAudit.setVisibility(View.VISIBLE);
        gpst = new GPSTracker(mContext);
        recordUser = UserPreference.getUserRecord(mContext);
        btnStartAudit = (Button) findViewById(R.id.btnStartNewAudit);
        btnStartAudit.setOnClickListener(this);
        dealerCard.setOnClickListener(this);
        llSubmitedAudit.setOnClickListener(this);
        llPreviousAudit.setOnClickListener(this);
        saveAuditCard = (CardView) findViewById(R.id.saveAuditCard);

        submittedAuditCard = (CardView) findViewById(R.id.submittedAudit);

        // A logged-in user with role id "4" loses the saved, submitted, start and dealer views,
        // leaving the previous-audits card.
        if (recordUser.getRoleID().equalsIgnoreCase("4")) {
            saveAuditCard.setVisibility(View.GONE);
            submittedAuditCard.setVisibility(View.GONE);
            btnStartAudit.setVisibility(View.GONE);
            dealerCard.setVisibility(View.GONE);
        }
        // Counts query the user audit table by user id, audit id and complete flag; a count of
        // zero shows the bare title without brackets.
        if (auditMaster != null && !TextUtils.isEmpty(auditMaster.getAuditId())) {
            count = V2UserAuditMasterDB.getSavedAuditCount(db, recordUser.getUserID(), auditMaster.getAuditId(), "N");
        }
        if (count != 0) {
            txtSaveAuditCount.setText("Saved Audits (" + String.valueOf(count) + ")");
        } else {
            txtSaveAuditCount.setText("Saved Audits");
        }

        saveAuditCard.setOnClickListener(this);

        if (auditMaster != null && !TextUtils.isEmpty(auditMaster.getAuditId())) {
            count1 = V2UserAuditMasterDB.getSavedAuditCount(db, recordUser.getUserID(), auditMaster.getAuditId(), "Y");
        }

        if (count1 != 0) {
            txtSubmittedAudit.setText("Submitted Audits (" + String.valueOf(count1) + ")");
        } else {
            txtSubmittedAudit.setText("Submitted Audits");
        }

        submittedAuditCard.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // Stops GPSTracker before the base class tears the activity down.
        gpst.stopUsingGPS();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnStartNewAudit:
                // The storage check runs first, then the GPS check. Each branch ends with its own
                // break, so control never falls through into the saveAuditCard case.
                if (Const.freeSpace <= IOUtils.getStorageFreeSpace()) {
                    if (gpst.canGetLocation()) {
                        // Coordinates read here from GPSTracker replace any that updateUI set
                        // earlier from the fused client.
                        lat = gpst.getLatitude();
                        lang = gpst.getLongitude();

                        flag = false;

                        System.out.println("GPST ---- Latitude:" + lat + ", Longitude:" + lang);

                        // The period lists must be filled before the dialog opens, because its
                        // spinner listener reads them through getFromDate and getComplitionDate.
                        dateCalculationOnAuditType();
                        showDailogStartAudit();
                        break;
                    } else {

                        showSettingsAlert();
                        break;
                    }
                } else {
                    showStorageAlert();
                    break;
                }
            case R.id.saveAuditCard:
                // Each card forwards the same audit definition under "auditMaster" to the screen
                // it opens.
                startActivity(new Intent(this, V2SavedAuditListActivity.class).putExtra("auditMaster", auditMaster));
                break;
            case R.id.dealerCard:
                startActivity(new Intent(this, V2DealerListActivity.class).putExtra("entitiy", entityID).putExtra("auditMaster", auditMaster));
                break;

            case R.id.llPreviousAudit:
                startActivity(new Intent(V2AuditDashboardActivity.this, V2PreviousAuditActivity.class).putExtra("auditMaster", auditMaster));
                break;
            case R.id.llSubmitedAudit:
                startActivity(new Intent(V2AuditDashboardActivity.this, V2SubmittedAuditListActivity.class).putExtra("auditMaster", auditMaster));
                break;

        }
    }

    private void showStorageAlert() {
        // Dialogs are built only while the activity is not finishing, because showing a dialog on
        // a finishing activity's window can fail.
        if (!((Activity) mContext).isFinishing()) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            alertDialog.setTitle("Space Requirment ");
            alertDialog.setCancelable(false);
            alertDialog.setMessage("Minimum 200 MB Required , please free up some space");
            // Ok only closes the dialog; the user has to free space and tap start again.
            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {


                }
            });

            alertDialog.create().show();
        }

    }

    /**
     * Period bounds for the financial year that holds today. The lists are index-aligned: entry i
     * of a From list pairs with entry i of its To list, and dateCalculationOnAuditType fills only
     * the pair for the audit type.
     */
    ArrayList<Date> yearFrom = new ArrayList<>();
    ArrayList<Date> yearTo = new ArrayList<>();
    ArrayList<Date> quarterFrom = new ArrayList<>();
    ArrayList<Date> quarterTo = new ArrayList<>();
    ArrayList<Date> halfYearFrom = new ArrayList<>();
    ArrayList<Date> halfYearTo = new ArrayList<>();
    ArrayList<Date> monthFrom = new ArrayList<>();
    ArrayList<Date> monthTo = new ArrayList<>();

    /**
     * Builds a new start dialog on each call and rebinds etDate and txtAuditCompletionMsg to it.
     * The dialog holds today's date, an auditee spinner whose listener checks the current period
     * for an existing audit, and a start button that launches startAudit.
     */
    private void showDailogStartAudit() {

        if (!((Activity) mContext).isFinishing()) {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dailog_start_new_audit_edited);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            etDate = (EditText) dialog.findViewById(R.id.input_audit_date);

            // The date field is prefilled with today's date from DateTimeUtil.
            etDate.setText(DateTimeUtil.getDate());
            txtAuditCompletionMsg = (TextView) dialog.findViewById(R.id.txtAuditCompletionMsg);
            final MaterialSpinner spinner = (MaterialSpinner) dialog.findViewById(R.id.spinner);
            final Button btnsubmitAddress = (Button) dialog.findViewById(R.id.btnStartAudit);
            final EditText address = (EditText) dialog.findViewById(R.id.input_address);
            final TextInputLayout addressLayout = (TextInputLayout) dialog.findViewById(R.id.input_layout_address);
            // The address field stays hidden until an auditee with no blocking audit in the
            // current period is picked.
            addressLayout.setVisibility(View.GONE);

            final ArrayList<UserMaster> users = getAuditees();
            // When there are no auditees, the spinner gets no adapter and no listener, so nothing
            // can be selected and the start button keeps asking for a dealership.
            if (users != null && users.size() != 0) {


                // Each UserMaster is shown through its toString in the txtValue view of the row
                // layout.
                ArrayAdapter<UserMaster> adapter = new ArrayAdapter<UserMaster>(mContext, R.layout.spinner_start_new_audit, R.id.txtValue, users);
                adapter.setDropDownViewResource(R.layout.spinner_start_new_audit);
                spinner.setAdapter(adapter);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Cleared on every selection so that a block found for the previous
                        // auditee does not carry over.
                        flag = false;

                        int position = spinner.getSelectedItemPosition();
                        if (!spinner.getSelectedItem().toString().equalsIgnoreCase("Select Dealership")) {

                            // position 0 is the "Select Dealership" hint
                            final UserMaster user__ = users.get(position - 1);
                            user = user__;

                            try {
                                String dd = ((EditText) dialog.findViewById(R.id.input_audit_date)).getText().toString();
                                // Both bounds come from the period lists. In the check below, the
                                // from bound is exclusive and the completion bound is inclusive.
                                Date complitionDate = getComplitionDate(dd);
                                Date dateFrom = getFromDate(dd);
                                FromCompletionDate = DateTimeUtil.getComplitionDateFormat(dateFrom);
                                newComplitionDate = DateTimeUtil.getComplitionDateFormat(complitionDate);

                                // Existing user audits for this audit id, the auditee's server id
                                // and the completion date string.
                                ArrayList<V2UserAuditMaster> arr = V2UserAuditMasterDB.getCount(db, auditMaster.getAuditId(), user.getServerID(), newComplitionDate);
                                flag = false;

                                if (arr != null) {
                                    for (int i1 = 0; i1 < arr.size(); i1++) {
                                        Date completionDate = DateTimeUtil.ConvertStringToDate(arr.get(i1).getCompletiondate(), "dd/MM/yyyy");

                                        // An existing audit blocks a new one when its completion
                                        // date is after the period start and on or before the
                                        // period end. For example, with a quarter from 01/07 to
                                        // 30/09, a record completing on 30/09 blocks, while one
                                        // completing on 01/07 does not.
                                        if (completionDate.compareTo(dateFrom) > 0 && completionDate.compareTo(complitionDate) <= 0) {
                                            flag = true;
                                            break;
                                        }
                                    }

                                }
                                // The message text comes from the first record only. A complete
                                // flag of "Y" gives a "done" message and any other flag a
                                // "running" message, worded by the auditee's role id "4" or "5"
                                // and the audit type letter. The text is displayed only when flag
                                // is true.
                                if (arr.size() > 0) {
                                    V2UserAuditMaster v2UserAuditMaster = arr.get(0);
                                    V2AuditMaster v2AuditMaster = V2AuditMasterDB.getAuditTypeByAuditId(db, v2UserAuditMaster.getAuditID());
                                    v2UserAuditMaster.setAudit_type(v2AuditMaster.getAudit_type());

                                    if (v2UserAuditMaster.getAuditCompleteFlag().equalsIgnoreCase("Y")) {

                                        if (user.getRoleID().equalsIgnoreCase("4")) { //Dealer
                                            if (v2UserAuditMaster.getAudit_type().equalsIgnoreCase("Y")) {
                                                txtAuditCompletionMsg.setText("Audit of this dealer is done for this year.Please check.");
                                            } else if (v2UserAuditMaster.getAudit_type().equalsIgnoreCase("H")) {
                                                txtAuditCompletionMsg.setText("Audit of this dealer is done for this hlaf year.Please check.");
                                            } else if (v2UserAuditMaster.getAudit_type().equalsIgnoreCase("Q")) {
                                                txtAuditCompletionMsg.setText("Audit of this dealer is done for this quarter.Please check.");
                                            } else if (v2UserAuditMaster.getAudit_type().equalsIgnoreCase("M")) {
                                                txtAuditCompletionMsg.setText("Audit of this dealer is done for this month.Please check.");
                                            }
                                        } else if (user.getRoleID().equalsIgnoreCase("5")) { //ASD
                                            if (v2UserAuditMaster.getAudit_type().equalsIgnoreCase("Y")) {
                                                txtAuditCompletionMsg.setText("Audit of this ASD is done for this year.Please check.");
                                            } else if (v2UserAuditMaster.getAudit_type().equalsIgnoreCase("H")) {
                                                txtAuditCompletionMsg.setText("Audit of this ASD is done for this hlaf year.Please check.");
                                            } else if (v2UserAuditMaster.getAudit_type().equalsIgnoreCase("Q")) {
                                                txtAuditCompletionMsg.setText("Audit of this ASD is done for this quarter.Please check.");
                                            } else if (v2UserAuditMaster.getAudit_type().equalsIgnoreCase("M")) {
                                                txtAuditCompletionMsg.setText("Audit of this ASD is done for this month.Please check.");
                                            }
                                        }
                                    } else {
                                        if (user.getRoleID().equalsIgnoreCase("4")) { // Dealer
                                            if (v2UserAuditMaster.getAudit_type().equalsIgnoreCase("Y")) {
                                                txtAuditCompletionMsg.setText("Audit of this user is currently running.Please complete them before end of this year.");
                                            } else if (v2UserAuditMaster.getAudit_type().equalsIgnoreCase("H")) {
                                                txtAuditCompletionMsg.setText("Audit of this user is currently running.Please complete them before end of this half year.");
                                            } else if (v2UserAuditMaster.getAudit_type().equalsIgnoreCase("Q")) {
                                                txtAuditCompletionMsg.setText("Audit of this user is currently running.Please complete them before end of this quarter.");
                                            } else if (v2UserAuditMaster.getAudit_type().equalsIgnoreCase("M")) {
                                                txtAuditCompletionMsg.setText("Audit of this user is currently running.Please complete them before end of this month.");
                                            }
                                        } else if (user.getRoleID().equalsIgnoreCase("5")) { // ASD
                                            if (v2UserAuditMaster.getAudit_type().equalsIgnoreCase("Y")) {
                                                txtAuditCompletionMsg.setText("Audit of this user is currently running.Please complete them before end of this year.");
                                            } else if (v2UserAuditMaster.getAudit_type().equalsIgnoreCase("H")) {
                                                txtAuditCompletionMsg.setText("Audit of this user is currently running.Please complete them before end of this half year.");
                                            } else if (v2UserAuditMaster.getAudit_type().equalsIgnoreCase("Q")) {
                                                txtAuditCompletionMsg.setText("Audit of this user is currently running.Please complete them before end of this quarter.");
                                            } else if (v2UserAuditMaster.getAudit_type().equalsIgnoreCase("M")) {
                                                txtAuditCompletionMsg.setText("Audit of this user is currently running.Please complete them before end of this month.");
                                            }
                                        }
                                    }
                                }
                                // When blocked, the message shows and the start button hides.
                                // Otherwise the start button returns and the address layout is
                                // shown, prefilled from the auditee's first address line.
                                if (flag) {
                                    txtAuditCompletionMsg.setVisibility(View.VISIBLE);
                                    btnsubmitAddress.setVisibility(View.GONE);
                                } else {
                                    txtAuditCompletionMsg.setVisibility(View.GONE);
                                    btnsubmitAddress.setVisibility(View.VISIBLE);
                                    try {
                                        addressLayout.setVisibility(View.VISIBLE);
                                        address.setText(user.getAddress1());
                                        IOUtils.printLogDebug(String.valueOf(position));
                                    } catch (IndexOutOfBoundsException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {

                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }

            btnsubmitAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Refuses to start while the spinner still shows the hint. Otherwise it
                        // closes the dialog before the background task begins.
                        if (!TextUtils.isEmpty(spinner.getSelectedItem().toString()) && !spinner.getSelectedItem().toString().equalsIgnoreCase("Select Dealership")) {
                            dialog.dismiss();
                            new startAudit().execute();

                        } else {
                            spinner.setError("Please Select Dealership");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });

            dialog.show();
        }
    }

    /**
     * Runs startNewAudit off the main thread behind IOUtils' loading indicator. On success it
     * opens the question list; on a null result it reopens the start dialog with a retry toast.
     */
    public class startAudit extends AsyncTask<Object, Object, V2UserAuditMaster> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoadingPleaseWait(V2AuditDashboardActivity.this);
        }

        @Override
        protected V2UserAuditMaster doInBackground(Object... objects) {
            return startNewAudit();
        }

        @Override
        protected void onPostExecute(V2UserAuditMaster result) {
            super.onPostExecute(result);
            IOUtils.stopLoading();
            if (result != null) {
                openStartedAudit(result);
            } else {
                // A fresh dialog is built here, so the auditee has to be picked again.
                showDailogStartAudit();
                Toast.makeText(mContext, "Please Try Again", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * The auditees offered in the start dialog: the users of the audit's auditee role.
     */
    protected ArrayList<UserMaster> getAuditees() {
        return UserMasterDB.getAllUsers(db, auditMaster.getAuditeeRoleId());
    }

    /**
     * Opens the audit just started by the start dialog.
     */
    protected void openStartedAudit(V2UserAuditMaster result) {
        // The same user audit is passed under both "audit" and "userAuditMaster", together with
        // the picked auditee and IsCategory set to false.
        startActivity(new Intent(V2AuditDashboardActivity.this, V2QuestionList.class).putExtra("user", user).putExtra("audit", result).putExtra("userAuditMaster", result).putExtra("IsCategory", false));
    }

    /**
     * The audit whose questions a new audit copies: its own.
     */
    protected String questionAuditId() {
        return auditMaster.getAuditId();
    }

    /**
     * Creates the user audit from the definition, the picked auditee, the logged-in auditor, the
     * device details and the current period end. It then copies the definition's questions and
     * observation maps under the new row's id, and returns the audit with that id set as uamId.
     */
    public V2UserAuditMaster startNewAudit() {
        V2UserAuditMaster v2UserAuditMaster = new V2UserAuditMaster();
        v2UserAuditMaster.setAuditID(auditMaster.getAuditId());
        v2UserAuditMaster.setWeightage(auditMaster.getWeightage());
        v2UserAuditMaster.setAuditeeServerId(user.getServerID());
        // Integer.parseInt throws NumberFormatException when the stored user id is not numeric;
        // the created-by and updated-by ids below are parsed the same way.
        v2UserAuditMaster.setAuditor_server_id(Integer.parseInt(recordUser.getUserID()));
        v2UserAuditMaster.setAuditorDevice("android");
        v2UserAuditMaster.setLatitude(String.valueOf(lat));
        v2UserAuditMaster.setLongitude(String.valueOf(lang));
        v2UserAuditMaster.setIp_address(IOUtils.getIPAddress(true));
        v2UserAuditMaster.setUserAgent(IOUtils.getUserAgent(mContext));
        v2UserAuditMaster.setImei(IOUtils.getDeviceID(mContext));
        v2UserAuditMaster.setAuditedStartDate(DateTimeUtil.getCurrentDate());
        v2UserAuditMaster.setAuditedEndDate("");
        // A new audit starts incomplete, unsynced, not a cross audit and with an empty end date.
        v2UserAuditMaster.setAuditCompleteFlag("N");
        v2UserAuditMaster.setCompletiondate(newComplitionDate);
        v2UserAuditMaster.setServerCreated_by(Integer.parseInt(auditMaster.getCreatedBy()));
        v2UserAuditMaster.setServerUpdated_by(Integer.parseInt(auditMaster.getUpdatedBy()));
        v2UserAuditMaster.setServerCreatedDate(auditMaster.getServerCreatedDate());
        v2UserAuditMaster.setServerUpdatedDate(auditMaster.getServerUpdatedDate());
        v2UserAuditMaster.setSyncStatus("N");

        v2UserAuditMaster.setIs_cross_audit("N");
        v2UserAuditMaster.setAudit_type(auditMaster.getAudit_type());

        // Questions are read for questionAuditId(), which subclasses can override, while the audit
        // row itself always takes auditMaster's id.
        ArrayList<V2UserAuditQuestionMaster> allAuditQuestions = V2QuestionMasterDB.getAllAuditQuestionsMaster(db,
                questionAuditId());
        // The row id returned by the insert becomes uamId and the user audit id on every copied
        // question and observation row, so the insert must precede the copies.
        long auditid = V2UserAuditMasterDB.addV2UserAuditMaster(v2UserAuditMaster, db);

        v2UserAuditMaster.setUamId(String.valueOf(auditid));

        // A null question list still leaves the inserted audit row in place, with no questions
        // under it.
        if (allAuditQuestions != null) {
            for (int i = 0; i < allAuditQuestions.size(); i++) {

                V2UserAuditQuestionMaster auditQuestionMasters = allAuditQuestions.get(i);

                auditQuestionMasters.setUserAuditId(String.valueOf(v2UserAuditMaster.getUamId()));
                // Each copied question starts with no score, answer or attachment.
                auditQuestionMasters.setScore("");
                auditQuestionMasters.setAnswer("");
                auditQuestionMasters.setAttachment("");
                auditQuestionMasters.setServerCreated_by(auditQuestionMasters.getServerCreated_by());
                auditQuestionMasters.setUpdatedDate(auditQuestionMasters.getServerUpdatedDate());
                auditQuestionMasters.setServerUpdatedDate(auditQuestionMasters.getServerUpdatedDate());
                auditQuestionMasters.setServerUpdated_by(auditQuestionMasters.getServerUpdated_by());
                V2UserAuditQuestionMasterDB.addV2UserAuditQuestionMaster(auditQuestionMasters, db);

                // Observation templates are looked up by question id and copied with an empty
                // answer, giving one user audit observation row per template.
                ArrayList<V2QuestionObservationMap> allQuestionObservationMap = V2QuestionObservationMapDB.getAllQuestionsObservation(db, String.valueOf(auditQuestionMasters.getqId()));
                for (int j = 0; j < allQuestionObservationMap.size(); j++) {

                    V2QuestionObservationMap v2ObservationMasters = allQuestionObservationMap.get(j);
                    V2UserAuditQuestionObervationMap auditQuestionObervationMap = new V2UserAuditQuestionObervationMap();
                    auditQuestionObervationMap.setUserAuditId(String.valueOf(auditid));
                    auditQuestionObervationMap.setqId(Integer.parseInt(v2ObservationMasters.getQid()));
                    auditQuestionObervationMap.setObservationLabel(v2ObservationMasters.getObservationLabel());
                    auditQuestionObervationMap.setIsMandatory(v2ObservationMasters.getIsMandatory());
                    auditQuestionObervationMap.setObsAns("");
                    auditQuestionObervationMap.setHasvehicleregdno(v2ObservationMasters.getHasvehicleregdno());
                    auditQuestionObervationMap.setIsvehicleregdnomand(v2ObservationMasters.getIsvehicleregdnomand());
                    auditQuestionObervationMap.setUpdatedBy(v2ObservationMasters.getUpdatedBy());
                    auditQuestionObervationMap.setCreatedBy(Integer.parseInt(v2ObservationMasters.getCreatedBy()));
                    auditQuestionObervationMap.setCreatedDate(v2ObservationMasters.getCreatedDate());
                    auditQuestionObervationMap.setUpdatedDate(v2ObservationMasters.getUpdatedDate());
                    V2UserAuditQuestionObervationMapDB
                            .addV2UserAuditQuestionObervationMap(auditQuestionObervationMap, db);
                }
            }
        }

        return v2UserAuditMaster;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates resume only if the client is already connected; otherwise onConnected supplies
        // the first fix.
        if (mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }

        try {
            // Counts are refreshed on every resume so the titles reflect audits saved or submitted
            // since onCreate. Unlike onCreate, the saved title always shows brackets here, even
            // for a count of 0.
            if (auditMaster != null && !TextUtils.isEmpty(auditMaster.getAuditId())) {
                count = V2UserAuditMasterDB.getSavedAuditCount(db, recordUser.getUserID(), auditMaster.getAuditId(), "N");
                count1 = V2UserAuditMasterDB.getSavedAuditCount(db, recordUser.getUserID(), auditMaster.getAuditId(), "Y");
                txtSubmittedAudit.setText("Submitted Audits (" + String.valueOf(count1) + ")");
            }
            txtSaveAuditCount.setText("Saved Audits (" + String.valueOf(count) + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a GoogleApiClient. Uses the {@code #addApi} method to request the
     * LocationServices API.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.i("V2AdtDashboardActivity", "Building GoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        createLocationRequest();
    }

    /**
     * Sets up the location request with a 10 second interval, a 5 second fastest interval
     * and high accuracy priority.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    }

    /**
     * Requests location updates from the FusedLocationApi.
     */
    protected void startLocationUpdates() {
        // Without fine or coarse location permission, no updates are requested; permission is not
        // asked for here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);
    }

    /**
     * Removing updates needs a connected client, which onPause checks before calling this.
     */
    protected void stopLocationUpdates() {
        // Removes the location requests registered in startLocationUpdates().
        LocationServices.FusedLocationApi.removeLocationUpdates(
                mGoogleApiClient, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connects on every start; onCreate has already connected once before the first onStart.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stop location updates, but don't disconnect the GoogleApiClient object.
        if (mGoogleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    @Override
    protected void onStop() {
        // Disconnecting here pairs with the connect in onStart.
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Runs when a GoogleApiClient object successfully connects.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        Log.i("V2AdtDashboardActivity", "Connected to GoogleApiClient");

        // If no location is known yet, use FusedLocationApi.getLastLocation() to get one.
        if (mCurrentLocation == null) {
            // Without location permission, mCurrentLocation stays null and lat and lang keep their
            // previous values.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return;
            }
            // getLastLocation can return null when no fix is cached, and updateUI then changes
            // nothing.
            mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            updateUI();
        }
    }

    /**
     * Stores the latitude and longitude of the current location and logs them.
     */
    private void updateUI() {
        // Only this method copies the fused location into lat and lang.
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
        // Only stores the fix; lat and lang change when updateUI runs from onConnected or when the
        // start button reads GPSTracker.
        mCurrentLocation = location;

    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i("V2AdtDashboardActivity", "Connection suspended");
        // Reconnects right away after a suspension.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A failed connection is only logged; coordinates then come from GPSTracker alone.
        Log.i("V2AdtDashboardActivity", "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode() + " - " + connectionResult.getErrorMessage());
    }

    /**
     * Offers the system location settings. Choosing Settings starts them with request code 1, and
     * the return is handled in onActivityResult.
     */
    public void showSettingsAlert() {

        if (!((Activity) mContext).isFinishing()) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

            alertDialog.setCancelable(false);
            alertDialog.setTitle("GPS is settings");
            alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
            alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 1);
                    dialog.cancel();

                }
            });
            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.cancel();
                }
            });

            alertDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("Result Code --- " + resultCode);
        System.out.println("Request Code --- " + requestCode);
        // Whatever the request and result codes, the activity finishes and relaunches with its own
        // intent, so onCreate runs again and builds a new GPSTracker.
        finish();
        startActivity(getIntent());
    }

    public void showLoading() {
        if (!((Activity) mContext).isFinishing()) {
            // Built and shown only while pDialog is null, so repeated calls do not stack dialogs.
            if (pDialog == null) {
                pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
                pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                pDialog.setTitleText("Loading");
                pDialog.setCancelable(false);
                pDialog.show();
            }
        }
    }

    public void stopLoading() {
        if (!((Activity) mContext).isFinishing()) {
            if (pDialog != null) {
                pDialog.cancel();
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the block flag as the activity leaves.
        flag = false;
    }

    /**
     * Returns the start of the period containing today, chosen from the lists built by
     * dateCalculationOnAuditType; the Y and M types use their single entry.
     */
    private Date getFromDate(String dd) {
        // Today is formatted and parsed back as dd/MM/yyyy, which drops the time of day.
        // Comparisons against boundary dates at midnight therefore include the boundary days
        // themselves.
        String mydate1 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");

        Date utilDate1 = null;
        Date utilDateFrom = null;
        try {
            utilDate1 = sdf1.parse(mydate1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();   // this takes current date
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);

        if (auditMaster.getAudit_type().equalsIgnoreCase("Y")) {
            utilDateFrom = yearFrom.get(0);
        } else if (auditMaster.getAudit_type().equalsIgnoreCase("H")) {

            for (int i = 0; i < halfYearFrom.size(); i++) {


                // Inside a half year, neither comparison is positive (from <= today <= to), so
                // their product is zero or positive; a date outside it gives opposite signs and a
                // negative product. For example, in November the first half gives negative times
                // positive, and the second gives negative times negative, which selects index 1.
                if ((halfYearFrom.get(i).compareTo(utilDate1)) * (utilDate1.compareTo(halfYearTo.get(i))) >= 0) {
                    utilDateFrom = halfYearFrom.get(i);
                    break;
                }
            }
        } else if (auditMaster.getAudit_type().equalsIgnoreCase("Q")) {

            for (int i = 0; i < quarterFrom.size(); i++) {


                // Both bounds are inclusive. Exactly one of the four quarters matches, because
                // together they cover the financial year that holds today.
                if (quarterFrom.get(i).compareTo(utilDate1) <= 0 && utilDate1.compareTo(quarterTo.get(i)) <= 0) {
                    utilDateFrom = quarterFrom.get(i);
                    break;
                }
            }
        } else if (auditMaster.getAudit_type().equalsIgnoreCase("M")) {
            utilDateFrom = monthFrom.get(0);
        }
        return utilDateFrom;
    }

    /**
     * Mirrors getFromDate with the same today-at-midnight comparisons, but returns the matching
     * period's end.
     */
    private Date getComplitionDate(String dd) {
        String mydate1 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");

        Date utilDate1 = null;
        Date utilDateTo = null;
        try {
            utilDate1 = sdf1.parse(mydate1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();   // this takes current date
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);

        if (auditMaster.getAudit_type().equalsIgnoreCase("Y")) {
            utilDateTo = yearTo.get(0);
        } else if (auditMaster.getAudit_type().equalsIgnoreCase("H")) {


            for (int i = 0; i < halfYearFrom.size(); i++) {


                if ((halfYearFrom.get(i).compareTo(utilDate1)) * (utilDate1.compareTo(halfYearTo.get(i))) >= 0) {
                    utilDateTo = halfYearTo.get(i);
                    break;
                }
            }
        } else if (auditMaster.getAudit_type().equalsIgnoreCase("Q")) {



            for (int i = 0; i < quarterFrom.size(); i++) {


                if (quarterFrom.get(i).compareTo(utilDate1) <= 0 && utilDate1.compareTo(quarterTo.get(i)) <= 0) {
                    utilDateTo = quarterTo.get(i);
                    break;
                }
            }

        } else if (auditMaster.getAudit_type().equalsIgnoreCase("M")) {
            utilDateTo = monthTo.get(0);
        }
        return utilDateTo;
    }


    /**
     * Rebuilds the period lists for the audit type on each start click from the current month and
     * year. Clearing them first keeps entries from an earlier click from being matched.
     */
    private void dateCalculationOnAuditType() {

        yearFrom.clear();
        yearTo.clear();
        halfYearFrom.clear();
        halfYearTo.clear();
        quarterFrom.clear();
        quarterTo.clear();
        monthFrom.clear();
        monthTo.clear();
        String mydate1 = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        Calendar c = Calendar.getInstance();   // this takes current date
        int month = c.get(Calendar.MONTH) + 1;
        int year = c.get(Calendar.YEAR);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat sd = new SimpleDateFormat("dd/MM/yyyy");

        // Periods follow the April to March financial year
        try {
            if (auditMaster.getAudit_type().equalsIgnoreCase("Y")) {
                String toyear;
                String fromyear;
                // Months 1 to 3 belong to the financial year that began the previous April. In
                // March of year N the year runs from 01/04/(N-1) to 31/03/N; in April of year N it
                // runs from 01/04/N to 31/03/(N+1).
                if (month < 4) {
                    fromyear = "01/04/" + (year - 1);
                    toyear = "31/03/" + year;
                } else {
                    fromyear = "01/04/" + year;
                    toyear = "31/03/" + (year + 1);
                }
                yearFrom.add(sd.parse(fromyear));
                yearTo.add(sd.parse(toyear));
            } else if (auditMaster.getAudit_type().equalsIgnoreCase("H")) {

                // Half years run April to September and October to March of the financial year
                // that holds today.
                if (month < 4) {
                    halfYearFrom.add(sd.parse("01/04/" + (year - 1)));
                    halfYearFrom.add(sd.parse("01/10/" + (year - 1)));

                    halfYearTo.add(sd.parse("30/09/" + (year - 1)));
                    halfYearTo.add(sd.parse("31/03/" + year));

                } else {
                    halfYearFrom.add(sd.parse("01/04/" + (year)));
                    halfYearFrom.add(sd.parse("01/10/" + (year)));
                    halfYearTo.add(sd.parse("30/09/" + year));
                    halfYearTo.add(sd.parse("31/03/" + (year + 1)));
                }
            } else if (auditMaster.getAudit_type().equalsIgnoreCase("Q")) {

                // Quarters are in financial order: April, July, October, January. The January
                // quarter falls in the later calendar year.
                if (month < 4) {
                    quarterFrom.add(sd.parse("01/04/" + (year - 1)));
                    quarterFrom.add(sd.parse("01/07/" + (year - 1)));
                    quarterFrom.add(sd.parse("01/10/" + (year - 1)));
                    quarterFrom.add(sd.parse("01/01/" + (year)));

                    quarterTo.add(sd.parse("30/06/" + (year - 1)));
                    quarterTo.add(sd.parse("30/09/" + (year - 1)));
                    quarterTo.add(sd.parse("31/12/" + (year - 1)));
                    quarterTo.add(sd.parse("31/03/" + (year)));

                } else {
                    quarterFrom.add(sd.parse("01/04/" + year));
                    quarterFrom.add(sd.parse("01/07/" + year));
                    quarterFrom.add(sd.parse("01/10/" + year));
                    quarterFrom.add(sd.parse("01/01/" + (year + 1)));

                    quarterTo.add(sd.parse("30/06/" + year));
                    quarterTo.add(sd.parse("30/09/" + year));
                    quarterTo.add(sd.parse("31/12/" + year));
                    quarterTo.add(sd.parse("31/03/" + (year + 1)));
                }
            } else if (auditMaster.getAudit_type().equalsIgnoreCase("M")) {
                // A monthly period runs from the 1st of the current month to its last day, which
                // getActualMaximum gives as 28 or 29 for February and 30 or 31 otherwise.
                int monthPosition = 1;
                Date date1 = Calendar.getInstance().getTime();
                Calendar cal = Calendar.getInstance();
                cal.setTime(date1);
                cal.set(Calendar.DAY_OF_MONTH,
                        cal.getActualMaximum(Calendar.DAY_OF_MONTH));

                String lastDayOfMonth = DateTimeUtil.ConvertDateToString(cal.getTime(), "dd/MM/yyyy");
                // The day and month are unpadded, for example 1/5/N for May. SimpleDateFormat
                // parsing ignores the pattern's digit count for numbers separated by slashes, so
                // dd/MM/yyyy still reads it.
                monthFrom.add(sd.parse(monthPosition + "/" + month + "/" + year));
                monthTo.add(sd.parse(lastDayOfMonth));
            }


        } catch (ParseException e) {
            // A parse failure is printed and leaves the lists filled only up to the failing entry.
            e.printStackTrace();
        }
    }


}
