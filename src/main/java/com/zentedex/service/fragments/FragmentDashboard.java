/*
 * Home screen whose single button opens a dialog for starting an audit. The dialog shows today's
 * date with a date picker and fills a dealer spinner with the users of the auditee role of the
 * audit stored in AuditPreference. Picking a dealer stores it in the user field and shows its
 * address. Submit closes the dialog and replaces this screen with FragmentAuditDashboard, passing
 * that dealer as "user". The picker writes back through ondate into etDate, which points at the
 * field of the most recently opened dialog.
 */
package com.zentedex.service.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.AuditMasterDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.preferences.AuditPreference;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Calendar;

public class FragmentDashboard extends Fragment implements View.OnClickListener {
    private static final String TAG = "FragmentDashboard";
    public static final String FRAGMENT_TAG = "com.zentedex.service.FRAGMENT_DASHBOARD";
    EditText etDate;
    View view;
    Button btnStartAudit;
    DBHelper db;
    /**
     * The dealer picked in the start-audit dialog. It stays null until a real dealer row is
     * selected, and keeps the last pick across dialogs.
     */
    UserMaster user;


    /**
     * The picker's month is 0-based, hence month + 1: day 5 with month index 2 is written as
     * "5-3-" followed by the year, with no "DATE : " prefix and no zero padding.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int month, int day) {
            etDate.setText(String.valueOf(day) + "-" + String.valueOf(month + 1)
                    + "-" + String.valueOf(year));
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_dashboard_one, container, false);
        db = DBHelper.getInstance(getActivity());
        btnStartAudit = (Button) view.findViewById(R.id.btnStartNewAudit);
        btnStartAudit.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Only btnStartNewAudit is registered with this listener.
        int id = v.getId();
        if (id == R.id.btnStartNewAudit) {
            showDailogStartAudit();
        }
    }

    private void showDailogStartAudit() {
        // A fresh dialog is built on each click, so the audit lookup and the user list are redone
        // every time.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dailog_start_new_audit);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The field ondate writes to; tapping it opens the date picker.
        etDate = (EditText) dialog.findViewById(R.id.input_audit_date);

        // The initial text carries a "DATE : " prefix; a date chosen in the picker replaces the
        // whole text.
        etDate.setText("DATE : " + DateTimeUtil.getCurrentDate());
        etDate.setOnClickListener(v -> showDatePicker());
        final MaterialSpinner spinner = (MaterialSpinner) dialog.findViewById(R.id.spinner);
        Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);
        final TextView inputAddress = (TextView) dialog.findViewById(R.id.input_address);
        final TextInputLayout input_layout_address = (TextInputLayout) dialog.findViewById(R.id.input_layout_address);

        // The users of the picked audit's auditee role.
        String auditeeRole = "";
        RecordUser me = UserPreference.getUserRecord(getActivity());
        // Scans the audits for the stored user's getRoleID and getBuID. The last audit whose
        // server ID equals the stored audit ID supplies the auditee role; with no match the role
        // stays "".
        for (AuditMaster audit : AuditMasterDB.getAuditList(db, me.getRoleID(), me.getBuID())) {
            if (audit.getAuditServerID().equals(AuditPreference.getAuditID(getActivity()))) auditeeRole = audit.getAuditeeRole();
        }
        // The spinner adapter is built from this same list; the spinner's position counts its
        // "Select Dealer" hint row first.
        final ArrayList<UserMaster> users = UserMasterDB.getAllUsers(db, auditeeRole);

        // With no users, the spinner gets no adapter and no listener, so user keeps whatever value
        // it had before.
        if (users != null && users.size() != 0) {
            ArrayAdapter<UserMaster> aa = new ArrayAdapter<>(FragmentDashboard.this.getActivity(), android.R.layout.simple_spinner_item, users);
            spinner.setAdapter(aa);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    int selectedPosition = spinner.getSelectedItemPosition();
                    String selectName = spinner.getSelectedItem().toString();
                    // The hint row is matched by its text, ignoring case, so selecting it changes
                    // nothing.
                    if (!selectName.equalsIgnoreCase("Select Dealer")) {
                        // Position 1 is the first dealer, users.get(0); position 3 maps to
                        // users.get(2).
                        UserMaster user = users.get(selectedPosition - 1);
                        FragmentDashboard.this.user=user;
                        input_layout_address.setVisibility(View.VISIBLE);
                        inputAddress.setText("Address : "+user.getAddress1());
                    }
                    Log.e(TAG, String.valueOf(selectedPosition));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit does not require a dealer pick. Without one, FragmentAuditDashboard gets
                // a null "user" and skips its open-audit lookup.
                dialog.dismiss();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                FragmentAuditDashboard fragmentDashboard = new FragmentAuditDashboard();
                Bundle args = new Bundle();
                args.putParcelable("user",user);
                fragmentDashboard.setArguments(args);
                // The back stack entry lets Back return to this screen.
                ft.addToBackStack(null);
                ft.replace(R.id.fragment_container, fragmentDashboard,
                        FragmentAuditDashboard.FRAGMENT_TAG);
                ft.commit();

            }
        });
        dialog.show();

    }

    private void showDatePicker() {
        DatePickerFragment date = new DatePickerFragment();
        /**
         * Set Up Current Date Into dialog
         */
        Calendar calender = Calendar.getInstance();
        Bundle args = new Bundle();
        args.putInt("year", calender.get(Calendar.YEAR));
        // Calendar.MONTH is 0-based, the same as the picker's month, so no adjustment is made
        // here.
        args.putInt("month", calender.get(Calendar.MONTH));
        args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
        date.setArguments(args);
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(ondate);
        date.show(getFragmentManager(), "Date Picker");
    }

}
