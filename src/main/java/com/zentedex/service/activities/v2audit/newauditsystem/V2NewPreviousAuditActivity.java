/*
 * Shows a screen where the user picks an auditee and a date range, then asks the server for past
 * audits of the audit passed in the intent. onCreate binds the views, reads the logged-in user
 * record and the V2AuditMaster, and calls populateDealer. populateDealer fills the spinner with
 * local users of the auditee role. When the cross audit status is "Y" and today lies in its
 * period, it also merges in cross-audit users. The date fields open pickers that share myCalendar,
 * and the search button goes through getPreviousAudit to listernerAudit, which opens the list
 * screen. The spinner selection (userMaster) and roleID are written by one step and read by the
 * next.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.Iconics;
import com.zentedex.service.R;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.v2_new.Temporary_Map_User_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Cross_Audit_Status_MasterDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_Status_Master;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class V2NewPreviousAuditActivity extends DssBaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spDealer)
    MaterialSpinner spDealer;
    @BindView(R.id.inputFromDate)
    TextInputLayout inputFromDate;
    @BindView(R.id.txtFromDate)
    EditText etFromDate;
    @BindView(R.id.inputToDate)
    TextInputLayout inputToDate;
    @BindView(R.id.toDate)
    EditText etToDate;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Shared by both date pickers, so after a start date is picked the end picker opens on that
     * same day rather than on today.
     */
    Calendar myCalendar;
    /**
     * Backs the spinner adapter, so a spinner position is an index into this list; populateDealer
     * reorders it in place and never replaces it.
     */
    private ArrayList<UserMaster> users;

    /**
     * Stays null unless the cross audit status is "Y" and today falls inside the cross audit
     * period, in which case it holds the extra cross-audit auditees.
     */
    private ArrayList<Temporary_Map_Users_Master> usersTemporary;
    Context mContext;

    DBHelper db;
    RecordUser user;
    String entity = "";
    ArrayList<UserMaster> dealerList;
    V2AuditMaster auditMaster;
    /**
     * Starts as an empty UserMaster and is replaced only when the spinner reports a selection
     * inside the list, so getPreviousAudit reads the last valid pick.
     */
    UserMaster userMaster = new UserMaster();

    /**
     * Set from the audit's auditee role in onCreate, overwritten in getPreviousAudit with the role
     * of the chosen auditee, and then forwarded to the list screen.
     */
    String roleID = "";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_new_select_audit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        Iconics.init(getApplicationContext());
        Iconics.registerFont(new GoogleMaterial());
        Iconics.registerFont(new FontAwesome());

        mContext = this;
        db = DBHelper.getInstance(mContext);


        user = UserPreference.getUserRecord(mContext);

        // Must be present: its auditee role drives the title, the spinner contents and the
        // request, and it is dereferenced without a null check.
        auditMaster = getIntent().getParcelableExtra("auditMaster");

        btnSearch.setOnClickListener(this);
        btnSearch.setVisibility(View.VISIBLE);

        etFromDate.setOnClickListener(this);
        etToDate.setOnClickListener(this);
        myCalendar = Calendar.getInstance();


        // A user with role "4" gets no auditee choice; getPreviousAudit then uses that user's own
        // ID as the auditee.
        if (user.getRoleID().equalsIgnoreCase("4")) {
            spDealer.setVisibility(View.GONE);
        } else {
            spDealer.setVisibility(View.VISIBLE);
        }


        roleID = auditMaster.getAuditeeRoleId();

        // The hint set here is the text that getPreviousAudit compares against the selected item
        // to detect that no auditee was picked.
        if (roleID.equalsIgnoreCase("4")) {
            txtTitle.setText("Past Audit Dealer");
            spDealer.setHint("Select Dealership");
        } else if (roleID.equalsIgnoreCase("5")) {
            txtTitle.setText("Past Audit ASD ");
            spDealer.setHint("Select ASD");
        } else {
            txtTitle.setText("Past Audits");
        }

        // Runs after auditMaster is read, because the user queries filter by its auditee role.
        populateDealer();

    }

    public void populateDealer() {

        V2_Cross_Audit_Status_Master v2_cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
        String status = v2_cross_audit_status_master.getStatus();
        String start_date = v2_cross_audit_status_master.getStart_date();
        String end_date = v2_cross_audit_status_master.getEnd_date();

        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);

        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // Today is formatted and then parsed back, which leaves it at midnight, so it compares
        // with the date-only period bounds by whole day.
        String strDate = mdformat.format(new Date());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null, d1 = null, d2 = null;
        try {
            date = sdf.parse(strDate);
            d1 = sdf.parse(start_date);
            d2 = sdf.parse(end_date);

        } catch (ParseException e3) {
            e3.printStackTrace();
        }

        // Cross audit users are only loaded while today lies within the cross audit period
        if (status.equals("Y")) {
            // The product of the two comparisons is non-negative when today lies between the
            // bounds, including either bound. For example, with start on day 10 and end on day 20,
            // day 15 gives -1 × -1 = 1 and passes, while day 25 gives -1 × 1 = -1 and fails.
            if (d1.compareTo(date) * date.compareTo(d2) >= 0) {

                // Calendar months are 0-based, so one is added before the April split. In March of
                // year Y this gives "Y-1 - Y", and from April it gives "Y - Y+1".
                month = c.get(Calendar.MONTH) + 1;
                int year = c.get(Calendar.YEAR);

                String finYear = "";
                if (month < 4) {
                    finYear = String.valueOf((year - 1)) + "-" + String.valueOf(year);
                } else if (month >= 4) {
                    finYear = String.valueOf(year) + "-" + String.valueOf(year + 1);
                }


                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                // Fetches cross-audit auditees for the logged-in user and the auditee role,
                // passing today as a yyyy-MM-dd string.
                usersTemporary = Temporary_Map_User_MasterDB.getAllUsersWithCrossAudit(db, UserPreference.getUserRecord(mContext).getUserID(), auditMaster.getAuditeeRoleId(), strDate);
            }
        }


        // These are the regular auditees of the role; cross-audit entries are merged into this
        // same list below.
        users = UserMasterDB.getAllUsers(db, auditMaster.getAuditeeRoleId());

        if (usersTemporary != null && usersTemporary.size() != 0) {
            for (int u = 0; u < usersTemporary.size(); u++) {
                Temporary_Map_Users_Master mastername = usersTemporary.get(u);
                // Only "temp_dealer" entries get the suffix; the suffix marks them both for
                // display and for the reordering step further down.
                if (mastername.getDealer_type().equals("temp_dealer")) {
                    usersTemporary.get(u).setFirst_name((usersTemporary.get(u).getFirst_name()) + " (For Cross Audit)");
                }

                // Drops any regular user with the same server ID, so the cross-audit copy takes
                // the place of that user and the user does not appear twice.
                for (int k = 0; k < users.size(); k++) {
                    UserMaster mastername1 = users.get(k);
                    if (mastername.getServerID().equals(mastername1.getServerID())) {
                        users.remove(k);
                    }
                }
            }

            // Each cross-audit record is copied field by field into a new UserMaster, so the
            // adapter holds a single type and server ID and role ID stay available for the
            // request.
            for (int v = 0; v < usersTemporary.size(); v++) {
                UserMaster userMaster = new UserMaster();
                Temporary_Map_Users_Master temporaryUserMaster = usersTemporary.get(v);

                userMaster.setFirst_name(temporaryUserMaster.getFirst_name());
                userMaster.setAddress1(temporaryUserMaster.getAddress1());
                userMaster.setAddress2(temporaryUserMaster.getAddress2());
                userMaster.setCity_name(temporaryUserMaster.getCity_name());
                userMaster.setCityID(temporaryUserMaster.getCityID());
                userMaster.setCode(temporaryUserMaster.getCode());
                userMaster.setCreatedDate(temporaryUserMaster.getCreatedDate());
                userMaster.setEmail(temporaryUserMaster.getEmail());
                userMaster.setEntityID(temporaryUserMaster.getEntityID());
                userMaster.setId(temporaryUserMaster.getId());
                userMaster.setLast_name(temporaryUserMaster.getLast_name());
                userMaster.setLast_pass_1(temporaryUserMaster.getLast_pass_1());
                userMaster.setLast_pass_2(temporaryUserMaster.getLast_pass_2());
                userMaster.setLast_pass_3(temporaryUserMaster.getLast_pass_3());
                userMaster.setLatitude(temporaryUserMaster.getLatitude());
                userMaster.setLongtitude(temporaryUserMaster.getLongtitude());
                userMaster.setMiddle_name(temporaryUserMaster.getMiddle_name());
                userMaster.setMobile(temporaryUserMaster.getMobile());
                userMaster.setOtp(temporaryUserMaster.getOtp());
                userMaster.setOtpValidDate(temporaryUserMaster.getOtpValidDate());
                userMaster.setPass_exp_date(temporaryUserMaster.getPass_exp_date());
                userMaster.setPassword(temporaryUserMaster.getPassword());
                userMaster.setPasswordExpDays(temporaryUserMaster.getPasswordExpDays());
                userMaster.setPhone(temporaryUserMaster.getPhone());
                userMaster.setPincode(temporaryUserMaster.getPincode());
                userMaster.setRegion_name(temporaryUserMaster.getRegion_name());
                userMaster.setRoleID(temporaryUserMaster.getRoleID());
                userMaster.setServerCreatedBy(temporaryUserMaster.getServerCreatedBy());
                userMaster.setServerCreatedDate(temporaryUserMaster.getServerCreatedDate());
                userMaster.setServerID(temporaryUserMaster.getServerID());
                userMaster.setServerUpdatedBy(temporaryUserMaster.getServerUpdatedBy());
                userMaster.setServerUpdatedDate(temporaryUserMaster.getServerUpdatedDate());
                userMaster.setStateID(temporaryUserMaster.getStateID());
                userMaster.setStatus(temporaryUserMaster.getStatus());
                userMaster.setUpdatedDate(temporaryUserMaster.getUpdatedDate());
                userMaster.setUserName(temporaryUserMaster.getUserName());

                users.add(userMaster);
            }
            // Cross audit users are listed first
            ArrayList<UserMaster> tempUser = new ArrayList<>();
            ArrayList<UserMaster> userMasterSecond = new ArrayList<>();
            // Splits users by the cross-audit suffix and keeps the original order within each
            // group; only "temp_dealer" entries carry the suffix.
            for (int o = 0; o < users.size(); o++) {
                if (users.get(o).getFirst_name().contains(" (For Cross Audit)")) {
                    tempUser.add(users.get(o));
                } else {
                    userMasterSecond.add(users.get(o));
                }

            }
            // Rebuilds the existing list instead of assigning a new one, so the adapter and the
            // selection listener, which both read users, see the final order.
            users.clear();
            users.addAll(tempUser);
            users.addAll(userMasterSecond);
        }

        // With no auditees no adapter is attached, so the spinner has no selected item and
        // getPreviousAudit reports "No auditee available".
        if (users != null && users.size() != 0) {
            // The dropdown shows each UserMaster's toString(), and that same text is what
            // getPreviousAudit compares with the hint strings.
            ArrayAdapter<UserMaster> adapterEntity = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, users);

            // attaching data adapter to spinner
            spDealer.setAdapter(adapterEntity);

            // Spinner item selection Listener
            spDealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> spinner, View arg1,
                                           int position, long id) {
                    // on selecting a spinner item
                    if (position >= 0 && position < users.size()) {
                        userMaster = users.get(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns three year spans, newest first; for current year Y the spans are "Y - Y+1", "Y-1 -
     * Y" and "Y-2 - Y-1", each also printed to standard output.
     */
    public ArrayList<String> getYearRange() {
        Calendar cal = Calendar.getInstance();
        ArrayList<String> yearList = new ArrayList<>();
        int year = cal.get(Calendar.YEAR);
        int year1 = year - 1;
        int year2 = year1 - 1;

        System.out.println("Range 1 -- " + year + " - " + (year + 1));
        yearList.add(year + " - " + (year + 1));
        System.out.println("Range 2 -- " + year1 + " - " + year);
        yearList.add(year1 + " - " + year);
        System.out.println("Range 3 -- " + year2 + " - " + year1);
        yearList.add(year2 + " - " + year1);

        return yearList;
    }

    /**
     * Index 0 is "Select All", and indices 1 to 4 map to quarters 1 to 4.
     */
    public ArrayList<String> getQuater() {
        ArrayList<String> quarterList = new ArrayList<>();
        quarterList.add("Select All");
        quarterList.add("Quarter 1");
        quarterList.add("Quarter 2");
        quarterList.add("Quarter 3");
        quarterList.add("Quarter 4");

        return quarterList;
    }

    @Override
    public void onClick(View view) {

        // This one handler serves the search button and both date fields, which are told apart by
        // view ID.
        switch (view.getId()) {
            case R.id.btnSearch:
                // The request needs a connection, so without one only the connectivity dialog is
                // shown.
                if (!IOUtils.isInternetPresent(mContext)) {
                    showWarningMessage();
                } else {
                    getPreviousAudit();
                }
                break;

            case R.id.toDate:
                // The end date can be picked only after a start date exists, because the start
                // date sets the picker's lower bound.
                if (!TextUtils.isEmpty(etFromDate.getText().toString())) {
                    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            myCalendar.set(Calendar.YEAR, year);
                            myCalendar.set(Calendar.MONTH, monthOfYear);
                            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                            String myFormat = "dd-MMM-yyyy";
                            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                            etToDate.setText(sdf.format(myCalendar.getTime()));
                        }

                    };

                    final DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH));
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    long now = System.currentTimeMillis();

                    // The start date text is converted to milliseconds and used as the earliest
                    // day the end picker allows.
                    datePickerDialog.getDatePicker().setMinDate(DateTimeUtil.convertDateToLong(etFromDate.getText().toString()));

                    // End date may be chosen up to the end of today
                    Calendar cal = Calendar.getInstance();
                    // The upper bound is moved to 23:59:59 today, so today remains selectable as
                    // an end date.
                    cal.set(Calendar.HOUR_OF_DAY, 23);
                    cal.set(Calendar.MINUTE, 59);
                    cal.set(Calendar.SECOND, 59);
                    datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
                    datePickerDialog.show();
                } else {
                    showWarningMessage("First select audit start date");
                }
                break;
            case R.id.txtFromDate:
                // Opening the start picker clears the end date, so a new start date cannot be left
                // paired with an end date that comes before it.
                etToDate.setText("");
                DatePickerDialog.OnDateSetListener dateAudit = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String myFormat = "dd-MMM-yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        etFromDate.setText(sdf.format(myCalendar.getTime()));
                    }

                };

                final DatePickerDialog datePickerAuditDialog = new DatePickerDialog(mContext, dateAudit, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
                // The cap of one second before now still falls on today, except in the first
                // second after midnight, so only future days are blocked.
                datePickerAuditDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);

                datePickerAuditDialog.show();
                break;
        }

    }

    /**
     * Works out the auditee and role, checks the inputs in order, and posts the request; the reply
     * arrives in listernerAudit.
     */
    public void getPreviousAudit() {

        String selectedItem = "";
        String getstartDate = etFromDate.getText().toString();
        String gettoDate = etToDate.getText().toString();
        String srverID = "";

        // A role "4" user audits itself; selectedItem stays empty, so the hint checks below cannot
        // trigger.
        if (user.getRoleID().equalsIgnoreCase("4")) {
            srverID = user.getUserID();
            roleID = "4";
        } else {
            if (spDealer.getSelectedItem() == null) {
                IOUtils.showWarningMessage(mContext, "No auditee available");
                return;
            }
            selectedItem = spDealer.getSelectedItem().toString();
            // Uses the userMaster last set by the spinner listener, and takes the role from that
            // auditee rather than from the audit.
            srverID = userMaster.getServerID();
            roleID = userMaster.getRoleID();
        }

        // Checks run in order: auditee hint, then start date, then end date, and only the first
        // failure is shown.
        if (selectedItem.equalsIgnoreCase("Select Dealership")) {
            IOUtils.showWarningMessage(mContext, "Select Dealership");
        } else if (selectedItem.equalsIgnoreCase("Select ASD")) {
            IOUtils.showWarningMessage(mContext, "Select ASD");
        } else if (TextUtils.isEmpty(getstartDate)) {
            IOUtils.showWarningMessage(mContext, "Select Audit Start Date");
        } else if (TextUtils.isEmpty(gettoDate)) {
            IOUtils.showWarningMessage(mContext, "Select Audit End Date");

        } else {
            JSONObject obj = new JSONObject();
            try {

                obj.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
                obj.put("buid", UserPreference.getUserRecord(mContext).getBuID());
                obj.put("auditee_id", srverID);
                obj.put("audit_id", auditMaster.getAuditId());
                // The dates are kept in the dd-MMM-yyyy display form and converted by DateTimeUtil
                // before they are sent.
                obj.put("from_date", DateTimeUtil.getNewDateFormat(getstartDate));
                obj.put("to_date", DateTimeUtil.getNewDateFormat(gettoDate));

                // The loading dialog opened here is closed by listernerAudit on either success or
                // failure.
                IOUtils.startLoadingPleaseWait(mContext);
                // Creating the request object is what sends it; its result is delivered to
                // listernerAudit.
                new HttpVolleyRequest(mContext, obj, "https://api.example/dss_service/vtwowebservicenew/getVTwoPastAuditList", listernerAudit);

            } catch (JSONException e) {
                showWarningMessage("Please try again");
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns the smaller of the first two dash-separated numbers; for example "12-10" gives 10.
     * An empty string or one without a dash gives 0, and a non-numeric part throws
     * NumberFormatException.
     */
    public int getLowestYear(String fyString) {
        if (!TextUtils.isEmpty(fyString) && fyString.contains("-")) {
            String[] year = fyString.split("-");
            int year1 = Integer.parseInt(year[0]);
            int year2 = Integer.parseInt(year[1]);

            if (year1 < year2) {
                return year1;
            } else {
                return year2;
            }
        }
        return 0;
    }

    /**
     * Only the two-argument success is acted on; the single-argument variant does nothing.
     */
    MyListener listernerAudit = new MyListener() {

        @Override
        public void success(Object successResponse, JSONObject request) throws JSONException {

            if (successResponse != null) {
                System.out.println(successResponse.toString());
                IOUtils.stopLoading();
                String response = successResponse.toString();

                // Parses the response into saved audits, passing this screen's audit ID to the
                // parser.
                ArrayList<V2SavedAudit> list = JsonParserUtil.parseV2Audit(new JSONObject(response), auditMaster.getAuditId());

                // An empty or null result shows "Audit Not Found" and stays on this screen.
                if (list == null || list.size() == 0) {
                    IOUtils.stopLoading();
                    IOUtils.showErrorMessage(mContext, "Audit Not Found");
                } else {

                    // Passes the found audits together with the roleID set in getPreviousAudit.
                    startActivity(new Intent(V2NewPreviousAuditActivity.this, V2NewPreviousAuditListActivity.class)
                            .putParcelableArrayListExtra("auditList", list)
                            .putExtra("roleID", roleID));
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void failure(Object errorResponse) {
            // Any failure closes the loading dialog and shows a generic server error.
            IOUtils.stopLoading();
            IOUtils.showErrorMessage(mContext, "Server Error");
        }
    };

    /**
     * The no-argument form is the connectivity warning; the String overload below shows any given
     * title with the same single OK button.
     */
    public void showWarningMessage() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);


        sweetAlertDialog.setTitleText("Internet Connection Required")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    public void showWarningMessage(String msg) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);


        sweetAlertDialog.setTitleText(msg)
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
