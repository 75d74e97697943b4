/*
 * Lets the user pick an auditee and a date range, then asks the server for past audits of one
 * audit and opens the result list. onCreate reads the audit from the intent and uses the user's
 * role and the auditee role to decide whether the auditee spinner shows and what the title says.
 * populateDealer fills that spinner from the local database. The date fields open pickers that
 * keep the end date on or after the start date and within today. The search button checks
 * connectivity first, then getPreviousAudit validates the inputs and sends the request.
 * listernerAudit hands the reply and roleID on to V2PreviousAuditListActivity.
 */
package com.zentedex.service.activities.v2audit;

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
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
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

public class V2PreviousAuditActivity extends DssBaseActivity implements View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.spDealer)
    MaterialSpinner spDealer;

    @BindView(R.id.btnSearch)
    Button btnSearch;

    @BindView(R.id.txtFromDate)
    EditText etFromDate;

    @BindView(R.id.toDate)
    EditText etToDate;

    @BindView(R.id.inputFromDate)
    TextInputLayout inputFromDate;


    @BindView(R.id.inputToDate)
    TextInputLayout inputToDate;


    DBHelper db;

    Context  mContext ;
    RecordUser  user;
    ArrayList<UserMaster> dealerList;


    String entity = "";
    /**
     * Replaced by the spinner listener. Until a selection is made, it stays the default instance
     * created here.
     */
    UserMaster userMaster = new UserMaster();
    V2AuditMaster auditMaster ;
    /**
     * Sent to the result screen. It is set from the auditee role in onCreate and overwritten in
     * getPreviousAudit for role "4" users auditing dealers and for spinner selections.
     */
    String roleID = "";

    /**
     * Shared by both date pickers, so each one opens at the date last picked in either.
     */
    Calendar myCalendar;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_select_audit;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new GoogleMaterial());
        Iconics.registerFont(new FontAwesome());
        mContext = this ;
        db  = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);

        // The intent must carry "auditMaster". Its auditee role drives the layout, the spinner
        // contents and the request.
        auditMaster  = getIntent().getParcelableExtra("auditMaster");

        btnSearch.setOnClickListener(this);
        btnSearch.setVisibility(View.VISIBLE);
        etFromDate.setOnClickListener(this);
        etToDate.setOnClickListener(this);
        myCalendar = Calendar.getInstance();


        // Role "4" users auditing role "5" pick an ASD. Other role "4" users audit themselves, so
        // the spinner is hidden. All other roles pick from the spinner.
        if (user.getRoleID().equalsIgnoreCase("4") && auditMaster.getAuditeeRoleId().equalsIgnoreCase("5")){

            spDealer.setVisibility(View.VISIBLE);

        }else if (user.getRoleID().equalsIgnoreCase("4")){

            spDealer.setVisibility(View.GONE);

        }else {

            spDealer.setVisibility(View.VISIBLE);

        }

        roleID   =  auditMaster.getAuditeeRoleId();


        // Auditee role "4" means dealerships and "5" means ASDs. Any other role gets a generic
        // title and keeps the layout's hint.
        if (roleID.equalsIgnoreCase("4")) {

            txtTitle.setText("Past Audit Dealer");
            spDealer.setHint("Select Dealership");


        } else if (roleID.equalsIgnoreCase("5")) {

            txtTitle.setText("Past Audit ASD ");
            spDealer.setHint("Select ASD");

        }else {

            txtTitle.setText("Past Audits");

        }

        populateDealer();



    }



    /**
     * Lists local users whose role matches the audit's auditee role. If none are found, the
     * spinner gets no adapter and userMaster keeps its default.
     */
    public void populateDealer(){

        final ArrayList<UserMaster> users = UserMasterDB.getAllUsers(db,auditMaster.getAuditeeRoleId());

        if (users != null && users.size() != 0){


            ArrayAdapter<UserMaster> audits = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, users);
            spDealer.setAdapter(audits);

            spDealer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Positions outside the list leave the previous selection in place.
                    if (i >= 0 && i < users.size()) {
                        userMaster = users.get(i);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });



        }



    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * For current year Y, returns "Y - Y+1", "Y-1 - Y" and "Y-2 - Y-1" in that order, each also
     * printed to standard output.
     */
    public ArrayList<String> getYearRange(){

        Calendar      now           = Calendar.getInstance();
        ArrayList<String> yearRange =    new ArrayList<String>();
        int year = now.get(Calendar.YEAR);

        int nextYear = year+1;
        int lastYear = year-1;

        int secondLastYear = lastYear-1;
        System.out.println("Range 1 -- " + year + " - " +nextYear);
        yearRange.add(year + " - " +nextYear);
        System.out.println("Range 2 -- " + lastYear + " - " + year);
        yearRange.add(lastYear + " - "+ year);
        System.out.println("Range 3 -- " + secondLastYear + " - " + lastYear);
        yearRange.add(secondLastYear + " - "+ lastYear);

        return yearRange;
    }

    /**
     * "Select All" sits at index 0, so quarter n is at index n.
     */
    public ArrayList<String> getQuater(){

        ArrayList<String> quarters =    new ArrayList<String>();

        quarters.add("Select All");
        quarters.add("Quarter 1");
        quarters.add("Quarter 2");
        quarters.add("Quarter 3");
        quarters.add("Quarter 4");

        return quarters;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnSearch:

                // Without a connection, a connectivity warning is shown instead of a search.
                if (! IOUtils.isInternetPresent(mContext)) {
                    showWarningMessage();
                }else{
                    getPreviousAudit();
                }

                break;


            case R.id.toDate:
                // The end date needs a start date to bound it.
                if (! TextUtils.isEmpty(etFromDate.getText().toString())){

                    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            // monthOfYear is zero-based like Calendar.MONTH, so it is stored as
                            // is.
                            myCalendar.set(Calendar.YEAR, year);
                            myCalendar.set(Calendar.MONTH, monthOfYear);
                            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                            String myFormat        = "dd-MMM-yyyy";
                            // Locale.US keeps month abbreviations in English whatever the device
                            // language, so the text always takes the same dd-MMM-yyyy form.
                            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                            etToDate.setText(sdf.format(myCalendar.getTime()));

                        }

                    };


                    System.currentTimeMillis();

                    DatePickerDialog dialog  =   new DatePickerDialog(mContext, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH));
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                    // The start field's text becomes the earliest end date that can be picked.
                    long startDate =  DateTimeUtil.convertDateToLong(etFromDate.getText().toString());


                    dialog.getDatePicker().setMinDate(startDate);

                    // The latest end date is today at 23:59:59, so today itself can still be
                    // picked.
                    Calendar endOfDay = Calendar.getInstance();
                    endOfDay.set(Calendar.HOUR_OF_DAY, 23);
                    endOfDay.set(Calendar.MINUTE, 59);
                    endOfDay.set(Calendar.SECOND, 59);

                    dialog.getDatePicker().setMaxDate(endOfDay.getTimeInMillis());
                    dialog.show();


                }else{
                    showWarningMessage("First select audit start date");
                }

                break;



            case R.id.txtFromDate:

                // A new start date could fall after the old end date, so the end date is cleared.
                etToDate.setText("");

                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String myFormat        = "dd-MMM-yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                        etFromDate.setText(sdf.format(myCalendar.getTime()));

                    }

                };


                DatePickerDialog dialog  =   new DatePickerDialog(mContext, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                // The start date is capped one second before now, so no future day can be chosen.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis()-1000);
                dialog.show();

                break;


        }
    }

    /**
     * Resolves the auditee and roleID from the user's role, then checks the selection and both
     * dates in order and shows the first problem as a warning. The request is sent only when every
     * check passes.
     */
    public void getPreviousAudit() {

        String auditeeID =  "";
        String dealer = "";
        String stringFromDate  =  etFromDate.getText().toString();
        String stringToDate    =  etToDate.getText().toString();

        // CHECK FOR DEALER AND ASD THEN

        if (user.getRoleID().equalsIgnoreCase("4") && auditMaster.getAuditeeRoleId().equalsIgnoreCase("5") ){
            // In the ASD case this is the only check on the selection, so an empty server id stops
            // here.
            auditeeID       =   userMaster.getServerID();
            if (TextUtils.isEmpty(auditeeID)) {
                IOUtils.showWarningMessage(mContext, "Select ASD");
                return;
            }

        }else if (user.getRoleID().equalsIgnoreCase("4") ) {

            // Role "4" users auditing dealers are their own auditee.
            auditeeID       =  user.getUserID();
            roleID  = "4" ;

        }else {

            // No selected item means the spinner had no users to offer.
            if (spDealer.getSelectedItem() == null) {
                IOUtils.showWarningMessage(mContext, "No auditee available");
                return;
            }
            dealer       = spDealer.getSelectedItem().toString();
            auditeeID    =  userMaster.getServerID();
            roleID       =  userMaster.getRoleID();

        }

        // dealer stays empty in the first two branches, so these checks apply only to spinner
        // selections whose text equals a hint.
        if (dealer.equalsIgnoreCase("Select Dealership")) {

            IOUtils.showWarningMessage(mContext, "Select Dealership");

        } else if (dealer.equalsIgnoreCase("Select ASD")) {

            IOUtils.showWarningMessage(mContext, "Select ASD");

        }

        else if (TextUtils.isEmpty(stringFromDate)) {

            IOUtils.showWarningMessage(mContext, "Select Audit Start Date");

        } else if (TextUtils.isEmpty(stringToDate)) {

            IOUtils.showWarningMessage(mContext, "Select Audit End Date");

        }  else {

            // The user id and buid come from the stored user record. Both dates are sent through
            // DateTimeUtil.getNewDateFormat rather than as typed.
            JSONObject  requestParams = new JSONObject();
            try {
                requestParams.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
                requestParams.put("buid", UserPreference.getUserRecord(mContext).getBuID());
                requestParams.put("auditee_id",auditeeID );
                requestParams.put("audit_id",auditMaster.getAuditId() );
                requestParams.put("from_date",DateTimeUtil.getNewDateFormat(stringFromDate) );
                requestParams.put("to_date",DateTimeUtil.getNewDateFormat(stringToDate) );

                // listernerAudit closes this dialog when a reply arrives or the request fails.
                IOUtils.startLoadingPleaseWait(mContext);

                // The reply goes to listernerAudit, which reads roleID at that point.
                new HttpVolleyRequest(mContext, requestParams,
                        "https://service.example/dss_service/vtwowebservicenew/getVTwoPastAuditList", listernerAudit );


            } catch (JSONException e) {
                // Reached only if building the JSON fails, which happens before the loading dialog
                // starts.
                showWarningMessage("Please try again");
                e.printStackTrace();
            }


        }

    }

    /**
     * Returns the smaller of the first two hyphen-separated numbers, or 0 for null, empty or
     * hyphen-free text. Both parts must parse as plain integers, so "12-10" gives 10.
     */
    public int getLowestYear(String yearRange){

        int lowestYear = 0 ;

        if (! TextUtils.isEmpty(yearRange) && yearRange.contains("-")){

            String temp[] =  yearRange.split("\\-");

            int year1 =  Integer.parseInt(temp[0]);
            int year2 =  Integer.parseInt(temp[1]);

            if (year1 < year2){

                lowestYear = year1 ;

            }else{
                lowestYear = year2 ;
            }


        }


        return lowestYear;
    }


    /**
     * Of the two success callbacks, only the one that also receives the request acts on the reply.
     */
    MyListener listernerAudit = new MyListener() {
        @Override
        public void success(Object result, JSONObject request) throws JSONException {
            if (result !=null) {

                String response = result.toString();
                System.out.println( response.toString() );
                IOUtils.stopLoading();

                JSONObject jObject = new JSONObject(response);

                // The JSON reply is turned into saved audits for this audit's id.
                ArrayList<V2SavedAudit> list =   JsonParserUtil.parseV2Audit(jObject,auditMaster.getAuditId());

                // A non-empty list opens the result screen with the audits and the current roleID.
                // A null or empty list reports "Audit Not Found".
                if (list != null && list.size() !=0) {

                    Intent intent = new Intent(V2PreviousAuditActivity.this, V2PreviousAuditListActivity.class)
                            .putParcelableArrayListExtra("auditList", list)
                            .putExtra("roleID", roleID);


                    startActivity(intent);

                } else {

                    IOUtils.stopLoading();
                    IOUtils.showErrorMessage(mContext, "Audit Not Found");
                }
            }
        }

        @Override
        public void success(Object result) throws JSONException {

        }

        @Override
        public void failure(Object result ) {
            // Closes the loading dialog and reports a server error.
            IOUtils.stopLoading();
            IOUtils.showErrorMessage(mContext,"Server Error");

        }
    };

    /**
     * Connectivity warning for the search button. Its OK button dismisses it.
     */
    public  void showWarningMessage(){

        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Internet Connection Required")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        sweetAlertDialog.dismissWithAnimation();
                    }
                }).show();
    }

    /**
     * Same warning dialog, titled with the caller's message.
     */
    public void showWarningMessage(String message){

        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(message)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        sweetAlertDialog.dismissWithAnimation();
                    }
                }).show();
    }



}
