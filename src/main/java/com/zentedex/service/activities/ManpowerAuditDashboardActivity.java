/*
 * Dashboard screen for one audit, passed in as the "auditMaster" extra: it shows how many of the
 * signed-in user's audits for it are saved and submitted, opens the dealer, saved, submitted and
 * previous audit lists, and starts a new audit. Starting an audit checks free storage and GPS
 * through GPSTracker. A dialog then picks the auditee from users with the audit's auditee role,
 * and the startAudit task calls startNewAudit to insert an audit row plus one job role row per job
 * role before opening AuditCategoryList. Alongside this, a fused-location GoogleApiClient is
 * connected in onStart and dropped in onStop, and it refreshes lat and lang from the last known
 * location when it connects.
 */
package com.zentedex.service.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.zentedex.service.R;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.RoleMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.service.JobRoleMasterDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerJobRoleMasterDB;
import com.zentedex.service.location.GPSTracker;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.service.JobRoleMaster;
import com.zentedex.service.modal.service.UserAuditManpowerJobRoleMaster;
import com.zentedex.service.online.activites.PreviousAuditActivity;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.Const;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

/**
 * Serves as its own click listener for the start button and every card, and as the connection,
 * failure and location listener for the fused-location client.
 */
public class ManpowerAuditDashboardActivity extends DssBaseActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private static final String TAG = "AuditDashboardActivity";
    /**
     * Requested gap between fused-location updates is 10000 ms, and the fastest accepted gap below
     * is half of it, 5000 ms.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    protected static final String REQUESTING_LOCATION_UPDATES_KEY = "requesting-location-updates-key";
    protected static final String LOCATION_KEY = "location-key";
    protected static final String LAST_UPDATED_TIME_STRING_KEY = "last-updated-time-string-key";
    Context mContext;
    Button btnStartAudit;
    EditText etDate;
    CardView saveAuditCard, submittedAuditCard;
    @BindView(R.id.dealerCard)
    CardView dealerCard;
    @BindView(R.id.txtSaveAuditCount)
    TextView txtSaveAuditCount;
    @BindView(R.id.llSubmitedAudit)
    LinearLayout llSubmitedAudit;
    @BindView(R.id.llPreviousAudit)
    LinearLayout llPreviousAudit;
    @BindView(R.id.txtSubmitAuditCount)
    TextView txtSubmittedAudit;
    UserMaster user;
    GPSTracker gpst;
    RecordUser recordUser;
    AuditMaster auditMaster;
    /**
     * Entity id found from the auditee role; it picks the dealer card label and is passed to
     * DealerListActivity. It stays empty when no audit or role is given.
     */
    String entityID = "";
    /**
     * Counts of this user's audits for the current audit, fetched with flag "N" and "Y"; both stay
     * zero when the audit has no server id.
     */
    int savedCount = 0;
    int submittedCount = 0;
    DBHelper db;
    /**
     * Coordinates written into a new audit; both GPSTracker on the start button and updateUI on
     * connect overwrite them, so whichever ran last wins.
     */
    Double lat = 0.0, lang = 0.0;

    @BindView(R.id.txtDealer)
    TextView lblDealer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Built and connected in onCreate and connected again in onStart, so connect is called twice
     * at startup.
     */
    protected GoogleApiClient mGoogleApiClient;
    protected LocationRequest mLocationRequest;
    /**
     * Latest fix, set from getLastLocation on connect and from onLocationChanged; onConnected
     * reads the last location only while this is still null.
     */
    protected Location mCurrentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; every later use of lblDealer, dealerCard, the layouts and
        // the count views depends on this running first.
        ButterKnife.bind(this);
        mContext = this;
        buildGoogleApiClient();
        mGoogleApiClient.connect();

        // May be null when the extra is absent; the role and count lookups below are skipped in
        // that case.
        auditMaster = getIntent().getParcelableExtra("auditMaster");

        db = DBHelper.getInstance(mContext);
        // Runs only for a non-empty auditee role; otherwise entityID stays empty and the label
        // keeps its layout text.
        if (auditMaster != null && !TextUtils.isEmpty(auditMaster.getAuditeeRole())) {
            entityID = RoleMasterDB.getRoleEntityId(db, auditMaster.getAuditeeRole());
            // Entity id "2" labels the card "Dealers"; any other value labels it "ASD List".
            if (entityID.equalsIgnoreCase("2")) {
                lblDealer.setText("Dealers");
            } else {
                lblDealer.setText("ASD List");
            }
        }
        gpst = new GPSTracker(mContext);
        // Signed-in user record; its user id filters the audit counts and becomes the auditor id
        // of a new audit.
        recordUser = UserPreference.getUserRecord(mContext);
        btnStartAudit = (Button) findViewById(R.id.btnStartNewAudit);
        btnStartAudit.setOnClickListener(this);
        dealerCard.setOnClickListener(this);
        llSubmitedAudit.setOnClickListener(this);
        llPreviousAudit.setOnClickListener(this);
        saveAuditCard = (CardView) findViewById(R.id.saveAuditCard);
        submittedAuditCard = (CardView) findViewById(R.id.submittedAudit);


        if (auditMaster != null && !TextUtils.isEmpty(auditMaster.getAuditServerID())) {
            // Counts this user's audits for this audit server id with flag "N"; the same call with
            // "Y" below fills the submitted count.
            savedCount = UserAuditMasterDB.getSavedAuditCount(db, recordUser.getUserID(), auditMaster.getAuditServerID(), "N");
        }

        // A zero count shows the bare label, e.g. 3 gives "Saved Audits (3)" and 0 gives "Saved
        // Audits".
        if (savedCount != 0) {
            txtSaveAuditCount.setText("Saved Audits (" + String.valueOf(savedCount) + ")");
        } else {
            txtSaveAuditCount.setText("Saved Audits");
        }

        saveAuditCard.setOnClickListener(this);
        if (auditMaster != null && !TextUtils.isEmpty(auditMaster.getAuditServerID())) {
            submittedCount = UserAuditMasterDB.getSavedAuditCount(db, recordUser.getUserID(), auditMaster.getAuditServerID(), "Y");
        }
        if (submittedCount != 0) {
            txtSubmittedAudit.setText("Submitted Audits (" + String.valueOf(submittedCount) + ")");
        } else {
            txtSubmittedAudit.setText("Submitted Audits");
        }
        submittedAuditCard.setOnClickListener(this);


    }

    @Override
    protected void onDestroy() {
        // Stops GPSTracker's updates; the fused client is disconnected separately in onStop.
        gpst.stopUsingGPS();
        super.onDestroy();


    }


    @Override
    public void onClick(View view) {
        // Each view id maps to one action; the list screens receive the current audit as the
        // "auditMaster" extra so they work on the same audit.
        switch (view.getId()) {
            case R.id.btnStartNewAudit:
                // Checked first: when Const.freeSpace exceeds the free storage IOUtils reports,
                // the storage alert is shown and no audit is started.
                if (Const.freeSpace > IOUtils.getStorageFreeSpace()) {
                    showStorageAlert();
                    return;
                }
                // Coordinates are taken from GPSTracker at the moment of the click; with no
                // location source the settings alert replaces the dialog.
                if (gpst.canGetLocation()) {
                    lat = gpst.getLatitude();
                    lang = gpst.getLongitude();
                    System.out.println("GPST ---- " + "Latitude:" + lat + ", Longitude:" + lang);

                } else {
                    showSettingsAlert();
                    return;
                }
                showDailogStartAudit();
                break;

            case R.id.dealerCard:
                // The entity id goes under the key "entitiy", spelled this way, so a reader of the
                // extra must use the same spelling.
                Intent dealerIntent = new Intent(this, DealerListActivity.class).putExtra("entitiy", entityID).putExtra("auditMaster", auditMaster);
                startActivity(dealerIntent);
                break;
            case R.id.llSubmitedAudit:
                Intent subIntent = new Intent(this, SubmittedAuditListActivity.class).putExtra("auditMaster", auditMaster);
                startActivity(subIntent);
                break;
            case R.id.saveAuditCard:
                Intent saveIntent = new Intent(this, SavedAuditListActivity.class).putExtra("auditMaster", auditMaster);
                startActivity(saveIntent);
                break;
            case R.id.llPreviousAudit:
                Intent previousIntent = new Intent(this, PreviousAuditActivity.class).putExtra("auditMaster", auditMaster);
                startActivity(previousIntent);
                break;
        }

    }


    /**
     * Non-cancelable notice whose only button just closes it; it is built only while the activity
     * is not finishing.
     */
    private void showStorageAlert() {
        if (!((Activity) mContext).isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("Space Requirment ");
            builder.setCancelable(false);
            builder.setMessage("Minimum 200 MB Required , please free up some space");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Dialog showing today's date, a spinner of users with the audit's auditee role, and an
     * address field that stays hidden until a user is picked.
     */
    private void showDailogStartAudit() {
        if (!((Activity) mContext).isFinishing()) {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dailog_start_new_audit_edited);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            EditText etDate = (EditText) dialog.findViewById(R.id.input_audit_date);
            // The date is for display only; startNewAudit reads the current date again for the
            // audit's start date.
            etDate.setText(DateTimeUtil.getDate());

            final MaterialSpinner spinner =
                    (MaterialSpinner) dialog.findViewById(R.id.spinner);

            final Button btnStartAudit = (Button) dialog.findViewById(R.id.btnStartAudit);
            final EditText etAddress = (EditText) dialog.findViewById(R.id.input_address);
            final TextInputLayout inputLayoutAddres = (TextInputLayout) dialog.findViewById(R.id.input_layout_address);
            inputLayoutAddres.setVisibility(View.GONE);


            // When this list is null or empty no adapter is set, so the spinner has no selection
            // and the start button keeps showing its error.
            final ArrayList<UserMaster> users = UserMasterDB.getAllUsers(db, auditMaster.getAuditeeRole());

            if (users != null && users.size() != 0) {

                // Each row shows the UserMaster's toString text in the txtValue view.
                ArrayAdapter<UserMaster> arrayAdapter = new ArrayAdapter<UserMaster>(mContext, R.layout.spinner_start_new_audit, R.id.txtValue, users);
                arrayAdapter.setDropDownViewResource(R.layout.spinner_start_new_audit);
                spinner.setAdapter(arrayAdapter);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        int currentPos = spinner.getSelectedItemPosition();
                        // Choosing the hint text "Select Dealership" does nothing, so user keeps
                        // its previous value.
                        if (!spinner.getSelectedItem().toString().equalsIgnoreCase("Select Dealership")) {
                            try {
                                // The spinner's hint occupies position 0, so list items are shifted by one
                                UserMaster mMaster = users.get(currentPos - 1);

                                // Kept in the activity field user, which startNewAudit and the
                                // AuditCategoryList intent read later.
                                user = mMaster;
                                inputLayoutAddres.setVisibility(View.VISIBLE);
                                etAddress.setText(mMaster.getAddress1());
                                IOUtils.printLogDebug(String.valueOf(currentPos));
                            } catch (IndexOutOfBoundsException ex) {
                                ex.printStackTrace();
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
                    // A null selection or the hint counts as no choice; the error is shown on the
                    // spinner and the dialog stays open.
                    if (spinner.getSelectedItem() == null || spinner.getSelectedItem().toString().equalsIgnoreCase("Select Dealership")) {
                        spinner.setError("Please Select Dealership");

                    } else {
                        // On a valid pick the dialog closes and the audit is created off the main
                        // thread.
                        dialog.dismiss();

                        new startAudit().execute();

                    }

                }
            });

            dialog.show();
        }
    }

    /**
     * Runs startNewAudit in the background, between a loading indicator started in onPreExecute
     * and stopped in onPostExecute.
     */
    public class startAudit extends AsyncTask<Object, Object, UserAuditMaster> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoadingPleaseWait(ManpowerAuditDashboardActivity.this);
        }

        @Override
        protected UserAuditMaster doInBackground(Object... params) {

            return startNewAudit();
        }

        @Override
        protected void onPostExecute(UserAuditMaster masterobj) {
            super.onPostExecute(masterobj);

            IOUtils.stopLoading();
            // Opens the category list with the chosen user, the audit and the new audit row; a
            // null result shows a retry toast instead.
            if (masterobj != null) {
                Intent i = new Intent(ManpowerAuditDashboardActivity.this, AuditCategoryList.class)
                        .putExtra("user", user)
                        .putExtra("audit", auditMaster)
                        .putExtra("userAuditMaster", masterobj);
                startActivity(i);

            } else {
                Toast.makeText(mContext, "Please Try Again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Creates the audit row for the selected auditee and copies every job role into a job role row
     * for this audit. It runs on the background thread and reads user, auditMaster, recordUser,
     * lat and lang, which were set earlier on the main thread.
     */
    public UserAuditMaster startNewAudit() {

        UserAuditMaster masterobj = new UserAuditMaster();
        masterobj.setAuditServerID(auditMaster.getAuditServerID());
        masterobj.setAuditeeServerID(user.getServerID());
        masterobj.setAuditorServerID(recordUser.getUserID());
        masterobj.setBuID(recordUser.getBuID());
        masterobj.setAuditedDevice("android");
        masterobj.setLatitude(String.valueOf(lat));
        masterobj.setLongitude(String.valueOf(lang));
        masterobj.setIpAddress(IOUtils.getIPAddress(true));
        masterobj.setUserAgent(IOUtils.getUserAgent(mContext));
        masterobj.setImei(IOUtils.getDeviceID(mContext));
        masterobj.setAuditedStartDate(DateTimeUtil.getCurrentDate());
        // End date is left empty, so the audit starts open.
        masterobj.setAuditedEndDate("");
        // The returned row id becomes the audit's local ID; the job role copies are written only
        // when it is non-zero.
        long id = UserAuditMasterDB.addUserAuditMaster(masterobj, db);
        masterobj.setID(String.valueOf(id));

        if (id != 0) {
            // One object is refilled and inserted for each job role, so every field is set again
            // on each pass; e.g. three job roles give three inserts that share one user audit id.
            UserAuditManpowerJobRoleMaster temprole = new UserAuditManpowerJobRoleMaster();
            temprole.setUserAuditID(String.valueOf(id));
            ArrayList<JobRoleMaster> tempJobRole = JobRoleMasterDB.getAllJobRoles(db);
            if (tempJobRole != null && tempJobRole.size() != 0) {
                for (int i = 0; i < tempJobRole.size(); i++) {
                    JobRoleMaster master = tempJobRole.get(i);
                    temprole.setServerID(master.getServerID());
                    temprole.setJobRoleName(master.getJobRoleName());
                    temprole.setParentJobRoleID(master.getParentJobRoleID());
                    temprole.setMaxScore(master.getMaxScore());
                    temprole.setUserAuditID(String.valueOf(id));
                    temprole.setDescription(master.getDescription());
                    temprole.setServerCreatedDate(master.getServerCreatedDate());
                    temprole.setServerCreatedBy(master.getServerCreatedBy());
                    temprole.setCreatedDate(DateTimeUtil.getCurrentDate());
                    temprole.setCreatedBy(recordUser.getUserID());

                    UserAuditManpowerJobRoleMasterDB.addJobRoleMaster(temprole, db);
                }
            }

        }


        // Returned even when the insert gave id 0, in which case ID is "0".
        return masterobj;

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Location updates are paused in onPause(); resume them here if the client is connected.

        if (mGoogleApiClient.isConnected()) {
            startLocationUpdates();
        }

        // Counts are read again each time the screen returns, so changes made on other screens
        // show here; unlike onCreate, the labels keep the count even at zero, e.g. "Saved Audits
        // (0)".
        if (auditMaster != null && !TextUtils.isEmpty(auditMaster.getAuditServerID())) {
            savedCount = UserAuditMasterDB.getSavedAuditCount(db, recordUser.getUserID(), auditMaster.getAuditServerID(), "N");
            int submiteed = UserAuditMasterDB.getSavedAuditCount(db, recordUser.getUserID(), auditMaster.getAuditServerID(), "Y");
            txtSubmittedAudit.setText("Submitted Audits (" + String.valueOf(submiteed) + ")");


        }
        txtSaveAuditCount.setText("Saved Audits (" + String.valueOf(savedCount) + ")");
    }


    /**
     * Registers this activity as the connection and failure callback, then prepares the location
     * request; onCreate connects right after.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.i(TAG, "Building GoogleApiClient");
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

        // Sets the desired interval for active location updates. This interval is inexact.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the fastest rate for active location updates.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Requests location updates from the FusedLocationApi.
     */
    protected void startLocationUpdates() {
        // Without either fine or coarse location permission no updates are requested and the
        // method returns silently.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    @Override
    protected int getLayoutResourceId() {
        // Layout resource this screen supplies to its base activity.
        return R.layout.activity_dashboard_new;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reconnects after onStop disconnected; onConnected then reads the last location if none
        // is held.
        mGoogleApiClient.connect();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Updates are removed only while connected; onResume requests them again.
        if (mGoogleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    @Override
    protected void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }


    @Override
    public void onConnected(Bundle bundle) {
        Log.i(TAG, "Connected to GoogleApiClient");
        // The last known location is read only when no fix is held yet; it can still be null,
        // which updateUI ignores.
        if (mCurrentLocation == null) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            updateUI();
        }

    }

    private void updateUI() {
        if (null != mCurrentLocation) {
            System.out.println("Latitude - " + mCurrentLocation.getLatitude() + ", Longitude - " + mCurrentLocation.getLongitude());

            lat = mCurrentLocation.getLatitude();
            lang = mCurrentLocation.getLongitude();
            Log.e(TAG, "Lat -" + lat + " Lang - " + lang);
            System.out.println("Lat -" + lat + " Lang - " + lang);
        }
    }


    @Override
    public void onLocationChanged(Location location) {
        // Fresh fixes only replace mCurrentLocation; lat and lang are not changed here.
        mCurrentLocation = location;
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.i(TAG, "Connection suspended");
        // Reconnects immediately after a suspension.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Failure is only logged; lat and lang keep their previous values, 0.0 if never set.
        Log.i(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode() + " - " + connectionResult.getErrorMessage());
    }

    /**
     * Function to show settings alert dialog.
     */
    public void showSettingsAlert() {
        // Offers the system location settings; request code 1 brings control back to
        // onActivityResult.
        if (!((Activity) mContext).isFinishing()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            alertDialog.setCancelable(false);

            alertDialog.setTitle("GPS is settings");

            alertDialog
                    .setMessage("GPS is not enabled. Do you want to go to settings menu?");

            alertDialog.setPositiveButton("Settings",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 1);
                            dialog.cancel();
                        }
                    });

            alertDialog.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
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
        // Whatever the codes, the screen restarts with its original intent, so a fresh instance
        // builds a new GPS tracker and reloads the counts.
        finish();
        startActivity(getIntent());
    }
}
