/*
 * Lists the dealer employees for one job role within an audit, with a search box and a button that
 * opens EmployeeCreateActivity. The audit and job role come from the intent. On every onResume the
 * list is cleared and getDealerEmployeeList reloads it; which query it runs depends on whether the
 * audit is marked complete. The search listener filters whatever employeeList holds at that moment
 * and passes the matches to the current adapter.
 */
package com.zentedex.service.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentedex.service.R;
import com.zentedex.service.adapters.AdapterEmployeeList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.service.ManpowerDealerEmployeeMasterDB;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.service.ManpowerDealerEmployeeMaster;
import com.zentedex.service.modal.service.ManpowerJob;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;

import java.util.ArrayList;

/**
 * onClick acts only for the create button.
 */
public class EmployeeListActivity extends DssBaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    Context mContext;
    RecordUser user;
    RecyclerView rView;
    LinearLayoutManager mLayoutManager;
    UserAuditMaster userAuditMaster;
    ManpowerJob manpowerJob;
    int pastVisiblesItems, visibleItemCount, totalItemCount, firstVisibleItem;

    AuditMaster auditMaster;
    /**
     * Starts as an empty list rather than null, so the search listener can loop over it before the
     * first load finishes.
     */
    ArrayList<ManpowerDealerEmployeeMaster> employeeList = new ArrayList<>();
    DBHelper db;
    int offset = 10;
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 4;
    String entity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;

        // etSearch is declared lower in the class but is already filled by ButterKnife.bind above.
        etSearch.setHint("Employee Name or Designation");
        // Clicks on the search field also reach onClick, but they match no case there, so nothing
        // happens.
        etSearch.setOnClickListener(this);

        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        btnCreateEmployee.setOnClickListener(this);

        // The intent must supply UserAuditMaster, because it is dereferenced straight away below
        // and again in the load task.
        userAuditMaster = getIntent().getParcelableExtra("UserAuditMaster");
        manpowerJob = getIntent().getParcelableExtra("UserJobRoleMaster");

        // A complete-flag of "Y" in any case hides the create button. The same test chooses the
        // query in getDealerEmployeeList.
        if (!TextUtils.isEmpty(userAuditMaster.getAuditCompleteFlag()) && userAuditMaster.getAuditCompleteFlag().equalsIgnoreCase("Y"))
            btnCreateEmployee.setVisibility(View.GONE);
        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);

        if (manpowerJob != null && !TextUtils.isEmpty(manpowerJob.getJobRole()))
            txtTitle.setText("List of Employee :: " + manpowerJob.getJobRole());

        // If attaching the listener throws, the stack trace is printed and the screen still opens,
        // but without search.
        try {
            addTextListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    AdapterEmployeeList adapterEmployeeList;

    @BindView(R.id.search)
    EditText etSearch;

    @BindView(R.id.btnCreate)
    Button btnCreateEmployee;

    public void addTextListener() {
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // employeeList starts as an empty list, so before the first load nothing matches and
                // the adapter is not touched.
                String text = s.toString().toLowerCase();
                ArrayList<ManpowerDealerEmployeeMaster> filteredList = new ArrayList();

                for (int a = 0; a < employeeList.size(); a++) {
                    String name = employeeList.get(a).getName();
                    String designation = employeeList.get(a).getJobRole();
                    // An employee matches on name or job role, case-insensitively; empty text
                    // keeps everyone.
                    if (name.toLowerCase().contains(text) || designation.toLowerCase().contains(text))
                        filteredList.add(employeeList.get(a));
                }
                // When nothing matches, the list goes blank.
                if (adapterEmployeeList != null)
                    adapterEmployeeList.setFilter(filteredList);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCreate:
                // Passes the job role and audit on under the same keys this screen read them from.
                startActivity(new Intent(this, EmployeeCreateActivity.class).putExtra("UserJobRoleMaster", manpowerJob).putExtra("UserAuditMaster", userAuditMaster));
                break;
        }
    }


    /**
     * Reloads each time the screen comes to the front, including after returning from
     * EmployeeCreateActivity, so a newly added employee appears. The old list is cleared and the
     * adapter notified before the query runs.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (employeeList != null)
            employeeList.clear();
        if (adapterEmployeeList != null)
            adapterEmployeeList.notifyDataSetChanged();
        new getDealerEmployeeList().execute();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class getDealerEmployeeList extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // For a completed audit, this loads the employees mapped to this job role in this
            // audit. Otherwise it loads every employee of the auditee's server ID.
            if (!TextUtils.isEmpty(userAuditMaster.getAuditCompleteFlag()) && userAuditMaster.getAuditCompleteFlag().equalsIgnoreCase("Y"))
                employeeList = ManpowerDealerEmployeeMasterDB.getMappedEmployee(db, manpowerJob.getJobRoleID(), userAuditMaster.getID());
            else
                employeeList = ManpowerDealerEmployeeMasterDB.getAllDealerEmployee(db, userAuditMaster.getAuditeeServerID());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Each load builds a fresh adapter. An empty result leaves whatever adapter was set
            // before.
            if (employeeList != null && employeeList.size() != 0) {
                adapterEmployeeList = new AdapterEmployeeList(mContext, employeeList, userAuditMaster, db, manpowerJob);
                // This call must come before setAdapter, because RecyclerView.Adapter throws if
                // stable ids are changed once an observer is registered.
                adapterEmployeeList.setHasStableIds(true);
                rView.setAdapter(adapterEmployeeList);
            }
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_employee_list;
    }
}
