/*
 * Lists the employees of one job role from a past audit, fetched from a web service, and filters
 * them as the user types. onCreate binds views, hides the create button, titles the screen from
 * the job role passed in the intent, attaches the search watcher, then requests the list. The
 * success listener stores the parsed employees in employeeList and installs an adapter. The
 * watcher filters that same list and hands matches to the adapter's setFilter. onClick opens
 * EmployeeCreateActivity with the job role and audit objects.
 */
package com.zentedex.service.online.activites;

import android.content.Context;
import android.content.Intent;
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
import com.zentedex.service.activities.EmployeeCreateActivity;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.online.adapters.AdapterEmployeeListOnline;
import com.zentedex.service.online.modal.JobRoleEmployeeOnline;
import com.zentedex.service.online.modal.ManpowerJobOnline;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviousEmployeeListActivity extends DssBaseActivity implements View.OnClickListener {

    DBHelper db;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    RecordUser user;
    AuditMaster auditMaster;
    int firstVisibleItem;
    int offset = 10;
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 4;
    String entity = "";
    Context mContext;
    RecyclerView rView;
    UserAuditMaster userAuditMaster;
    AdapterEmployeeListOnline adapterEmployeeListOnline;
    LinearLayoutManager mLayoutManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;


    @BindView(R.id.search)
    EditText etSearch;

    @BindView(R.id.btnCreate)
    Button btnCreateEmployee;

    ManpowerJobOnline manpowerJob;
    ArrayList<JobRoleEmployeeOnline> employeeList;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_employee_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first so etSearch and btnCreateEmployee exist when they are configured
        // below.
        ButterKnife.bind(this);
        mContext = this;

        etSearch.setHint("Employee Name or Designation");
        // Tapping the search box goes to onClick, where only the btnCreate id starts anything.
        etSearch.setOnClickListener(this);

        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // This extra is required: the title is skipped when it is null, but
        // getManpowerEmployeeList reads its ids without a check.
        manpowerJob = getIntent().getParcelableExtra("UserJobRoleMaster");

        btnCreateEmployee.setVisibility(View.GONE);

        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);

        if (manpowerJob != null && !TextUtils.isEmpty(manpowerJob.getJobRoleName())) {
            txtTitle.setText("List of Employee :: " + manpowerJob.getJobRoleName());
        }
        try {
            // Any exception while attaching the watcher is only logged, and the screen loads
            // without search.
            addTextListener();
        } catch (Exception e) {
            e.printStackTrace();
        }

        getManpowerEmployeeList(manpowerJob);

    }

    MyListener listernerEmployeeList = new MyListener() {
        @Override
        public void success(Object results, JSONObject jsonObject) throws JSONException {
            // The dialog is closed before parsing, so it also goes away when parsing throws.
            IOUtils.stopLoading();
            if (results != null) {
                String b = results.toString();
                JSONObject resp = new JSONObject(b);
                String status = resp.getString("status");
                // status is compared ignoring case; any other value, such as FAILED, leaves the
                // list empty.
                if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("SUCCESS")) {
                    employeeList = JsonParserUtil.parseEmployee(resp);
                    // An empty list installs no adapter and keeps employeeList as the empty list.
                    if (employeeList != null && employeeList.size() != 0) {
                        adapterEmployeeListOnline = new AdapterEmployeeListOnline(mContext, employeeList);
                        rView.setAdapter(adapterEmployeeListOnline);
                    }
                }
            }

        }

        @Override
        public void success(Object results) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            IOUtils.stopLoading();
        }
    };


    public void getManpowerEmployeeList(ManpowerJobOnline job) {

        // The dialog is closed in the success callback, or below on a JSON error. The failure
        // callback also closes it.
        IOUtils.startLoadingPleaseWait(mContext);
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            jObject.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            // job must not be null, since both ids are read from it.
            jObject.put("user_audit_id", job.getUserAuditID());
            jObject.put("job_role_id", job.getJobRoleID());

            new HttpVolleyRequest(mContext, jObject,
                    "https://api.example/dss_service/webservice/getJobRoleEmployees", listernerEmployeeList);

        } catch (JSONException e) {
            // A JSON error only logs and closes the dialog; no request is made.
            e.printStackTrace();
            IOUtils.stopLoading();
        }
    }

    /**
     * Used to filter list
     */
    public void addTextListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // nothing to filter until the employee list has been loaded
                if (employeeList == null) {
                    return;
                }
                // Matching is a case-insensitive substring search: the query Man becomes man and
                // keeps roles such as Manager and Sales Manager, along with any name containing
                // man.
                query = query.toString().toLowerCase();
                final ArrayList<JobRoleEmployeeOnline> filteredList = new ArrayList<>();
                // The full employeeList is scanned each time, so deleting characters widens the
                // result again.
                for (int i = 0; i < employeeList.size(); i++) {
                    final String text = employeeList.get(i).getEmpName();
                    final String desTEXT = employeeList.get(i).getJobRoleName();

                    // A match on either the name or the job role name is enough.
                    if (text.toLowerCase().contains(query) || desTEXT.toLowerCase().contains(query)) {
                        filteredList.add(employeeList.get(i));
                    }
                }
                // When nothing matches, the adapter shows an empty list.
                adapterEmployeeListOnline.setFilter(filteredList);

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // EmployeeCreateActivity receives the job role under UserJobRoleMaster and the audit under
        // UserAuditMaster.
        int id = v.getId();
        if (id == R.id.btnCreate) {
            startActivity(new Intent(this, EmployeeCreateActivity.class)
                    .putExtra("UserJobRoleMaster", manpowerJob)
                    .putExtra("UserAuditMaster", userAuditMaster)

            );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
