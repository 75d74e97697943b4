/*
 * Screen where the user picks an auditee and a from/to date range, then asks the server for past
 * audits and opens PreviousAuditListActivity with the results. onCreate reads the AuditMaster
 * intent extra, fills the auditee spinner from the local database for that audit's auditee role,
 * and wires the click handlers. onClick either opens one of the two date pickers or starts the
 * search through getPreviousAudit. getPreviousAudit validates the inputs, sends a JSON request
 * through HttpVolleyRequest and leaves the reply to listernerAudit. The two date pickers share
 * myCalendar, and the end-date picker opens only after a start date has been entered.
 */
package com.zentedex.service.online.activites;

import android.annotation.SuppressLint;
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
import android.widget.EditText;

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
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviousAuditActivity extends DssBaseActivity implements View.OnClickListener {

    Context mContext;
    DBHelper db;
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
    RecordUser user;
    /**
     * Both date pickers read and write this one Calendar, so after a start date is chosen the
     * end-date picker opens on that same day.
     */
    Calendar myCalendar;
    String entity = "";
    /**
     * Starts as an empty UserMaster and is replaced only when the spinner reports a selection in
     * range; until then, getPreviousAudit sends this empty instance's server ID as dealer_id.
     */
    UserMaster userMaster = new UserMaster();
    ArrayList<UserMaster> dealerList;
    /**
     * Comes from the "auditMaster" intent extra and is read by populateDealer, getPreviousAudit
     * and the reply listener, so the launching intent must carry it.
     */
    AuditMaster auditMaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, so it must run before btnSearch or either EditText is used a
        // few lines below.
        ButterKnife.bind(this);
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new GoogleMaterial());
        Iconics.registerFont(new FontAwesome());
        mContext = PreviousAuditActivity.this;
        // db must be set before populateDealer runs at the end of onCreate, because populateDealer
        // queries it.
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        auditMaster = getIntent().getParcelableExtra("auditMaster");
        btnSearch.setOnClickListener(this);
        btnSearch.setVisibility(View.VISIBLE);
        etFromDate.setOnClickListener(this);
        etToDate.setOnClickListener(this);
        myCalendar = Calendar.getInstance();
        // Called last, because it needs db and auditMaster, which are assigned above.
        populateDealer();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_select_audit;
    }

    public void populateDealer() {
        // If the role yields no users, the method returns before any adapter is set, so the
        // spinner stays empty; getPreviousAudit later treats a null selected item as "No auditee
        // available".
        final ArrayList<UserMaster> users = UserMasterDB.getAllUsers(db, auditMaster.getAuditeeRole());
        if (users == null || users.size() == 0) {
            return;
        }
        // ArrayAdapter shows each UserMaster through its toString, and getPreviousAudit compares
        // that same text against "Select Dealership".
        final ArrayAdapter<UserMaster> dataAdapter = new ArrayAdapter<UserMaster>(mContext, android.R.layout.simple_spinner_dropdown_item, users);
        spDealer.setAdapter(dataAdapter);
        spDealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A reported position outside 0..size-1 leaves the previous userMaster unchanged
                // instead of letting users.get throw.
                if (position >= 0 && position < users.size()) {
                    userMaster = users.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds three span labels, newest first: with Y as the current year they are "Y - Y+1", "Y-1
     * - Y" and "Y-2 - Y-1".
     */
    public ArrayList<String> getYearRange() {
        Calendar cal = Calendar.getInstance();
        ArrayList<String> AuditYear = new ArrayList();
        int curYear = cal.get(Calendar.YEAR);
        int prevYear = cal.get(Calendar.YEAR) - 1;
        int nextYear = cal.get(Calendar.YEAR) + 1;

        System.out.println("Range 1 -- " + curYear + " - " + nextYear);
        AuditYear.add(curYear + " - " + nextYear);

        System.out.println("Range 2 -- " + prevYear + " - " + curYear);
        AuditYear.add(prevYear + " - " + curYear);

        System.out.println("Range 3 -- " + (prevYear - 1) + " - " + prevYear);
        AuditYear.add((prevYear - 1) + " - " + prevYear);

        return AuditYear;
    }

    /**
     * "Select All" sits at index 0, so quarter n ends up at index n.
     */
    public ArrayList<String> getQuater() {
        ArrayList<String> quater = new ArrayList<>();
        quater.add("Select All");
        quater.add("Quarter 1");
        quater.add("Quarter 2");
        quater.add("Quarter 3");
        quater.add("Quarter 4");
        return quater;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                // With no connection, the user sees the no-argument warning dialog and no request
                // is built.
                if (!IOUtils.isInternetPresent(mContext)) {
                    showWarningMessage();
                } else {
                    getPreviousAudit();
                }
                break;

            case R.id.txtFromDate:
                // Writes the chosen day into the shared myCalendar and formats it as dd-MMM-yyyy
                // with Locale.US, so month names stay English on any device; for example, day 5 of
                // the third month shows as 05-Mar-yyyy.
                DatePickerDialog.OnDateSetListener date1 = (view1, year, monthOfYear, dayOfMonth) -> {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                    etFromDate.setText(sdf.format(myCalendar.getTime()));
                };

                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, date1, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                // The upper bound is one second before now, so future days can't be picked; today
                // stays selectable except during the first second after midnight.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
                break;

            case R.id.toDate:
                // The end-date picker needs the start date as its lower bound, so with an empty
                // start field the user is told to pick it first.
                if (!TextUtils.isEmpty(etFromDate.getText().toString())) {
                    DatePickerDialog.OnDateSetListener date2 = (view1, year, monthOfYear, dayOfMonth) -> {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        etToDate.setText(sdf1.format(myCalendar.getTime()));
                    };

                    DatePickerDialog toDate = new DatePickerDialog(mContext, date2, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH));
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dFormat = new SimpleDateFormat("dd/MM/yyyy");
                    // The start-date text is turned into a long and used as the picker's minimum,
                    // so the picker offers no end date earlier than the start date.
                    long fromDate = DateTimeUtil.convertDateToLong(etFromDate.getText().toString());
                    Calendar toCal = Calendar.getInstance();
                    // The upper bound is moved to 23:59:59 today, so the whole of today stays
                    // selectable as an end date.
                    toCal.set(Calendar.HOUR_OF_DAY, 23);
                    toCal.set(Calendar.MINUTE, 59);
                    toCal.set(Calendar.SECOND, 59);
                    toDate.getDatePicker().setMinDate(fromDate);
                    toDate.getDatePicker().setMaxDate(toCal.getTimeInMillis());
                    toDate.show();

                } else {
                    showWarningMessage("First select audit start date");
                }
                break;
        }
    }

    /**
     * Checks run in order (a selected item exists, the placeholder label is not chosen, a start
     * date, an end date, then end not before start), and the request is sent only when all of them
     * pass.
     */
    public void getPreviousAudit() {
        if (spDealer.getSelectedItem() == null) {
            IOUtils.showWarningMessage(mContext, "No auditee available");
            return;
        }
        String dealership = spDealer.getSelectedItem().toString();
        String fromDate = etFromDate.getText().toString();
        String toDate = etToDate.getText().toString();
        if (dealership.equalsIgnoreCase("Select Dealership")) {
            IOUtils.showWarningMessage(mContext, "Select Dealership");
        } else if (TextUtils.isEmpty(fromDate)) {
            IOUtils.showWarningMessage(mContext, "Select Audit Start Date");
        } else if (TextUtils.isEmpty(toDate)) {
            IOUtils.showWarningMessage(mContext, "Select Audit End Date");
        } else if (DateTimeUtil.convertDateToLong(toDate) < DateTimeUtil.convertDateToLong(fromDate)) {
            IOUtils.showWarningMessage(mContext, "Audit End Date cannot be before Start Date");
        } else {
            JSONObject reqObj = new JSONObject();
            try {
                // user_id and buid come from the stored user record, audit_id from the AuditMaster
                // extra, and dealer_id from the current spinner selection.
                reqObj.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
                reqObj.put("buid", UserPreference.getUserRecord(mContext).getBuID());
                reqObj.put("audit_id", auditMaster.getAuditServerID());
                reqObj.put("dealer_id", userMaster.getServerID());
                reqObj.put("from_date", DateTimeUtil.getDefaultDateFormat(fromDate));
                // Appending " 23:59:00" stretches the range to the end of the chosen end day, so
                // audits from that same day are included.
                reqObj.put("to_date", DateTimeUtil.getCustomDateFormat(toDate) + " 23:59:00");
                // The loading indicator started here is stopped in listernerAudit, on both success
                // and failure.
                IOUtils.startLoadingPleaseWait(mContext);
                new HttpVolleyRequest(mContext, reqObj, "https://audit-service.example/dss_service/webservice/getOnlineAudit", listernerAudit);
            } catch (JSONException e) {
                showWarningMessage("Please try again");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 for empty text or text without "-". Otherwise it parses the first two pieces split
     * at "-" and returns the smaller one: "7-3" gives 3. Both pieces must be plain integers, or
     * parseInt throws NumberFormatException.
     */
    public int getLowestYear(String year) {
        if (TextUtils.isEmpty(year) || !year.contains("-")) {
            return 0;
        }
        String[] yearFromServer = year.split("-");
        int startYear = Integer.parseInt(yearFromServer[0]);
        int endYear = Integer.parseInt(yearFromServer[1]);
        if (startYear < endYear) {
            return startYear;
        } else {
            return endYear;
        }
    }

    /**
     * This variant is used only for the missing-connection case in onClick; the String overload
     * below shows any other title.
     */
    public void showWarningMessage() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Internet Connection Required")
                .setConfirmText("OK")
                .setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                .show();
    }

    public void showWarningMessage(String msg) {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(msg)
                .setConfirmText("OK")
                .setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                .show();
    }

    /**
     * Receives the getOnlineAudit reply. A non-null result is parsed into SavedAudit records for
     * the current audit's server ID; an empty or null list shows "Audit Not Found", and any other
     * list opens PreviousAuditListActivity.
     */
    MyListener listernerAudit = new MyListener() {
        @Override
        public void success(Object result, JSONObject object) throws JSONException {
            if (result != null) {
                System.out.println(result.toString());
                IOUtils.stopLoading();
                String auditResponse = result.toString();
                // new JSONObject throws JSONException if the reply text is not a JSON object, and
                // success passes that exception on to its caller.
                ArrayList<SavedAudit> auditList = JsonParserUtil.parseAudit(new JSONObject(auditResponse), auditMaster.getAuditServerID());
                if (auditList == null || auditList.size() == 0) {
                    IOUtils.stopLoading();
                    IOUtils.showErrorMessage(mContext, "Audit Not Found");
                } else {
                    Intent intent = new Intent(PreviousAuditActivity.this, PreviousAuditListActivity.class);
                    // putParcelableArrayListExtra requires the elements to be Parcelable, so
                    // SavedAudit must implement it for the list to reach the next screen.
                    intent.putParcelableArrayListExtra("auditList", auditList);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void failure(Object result) {
            IOUtils.stopLoading();
            IOUtils.showErrorMessage(mContext, "Server Error");
        }

        @Override
        public void success(Object result) throws JSONException {

        }
    };
}
