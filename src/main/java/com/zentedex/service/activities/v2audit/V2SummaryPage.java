/*
 * Shows a list of audits whose IDs arrive in the launching intent, plus an OK button that leads
 * back to the matching audit screen. onCreate reads two parcelable lists: savedAuditold is looked
 * up in the older audit tables and savedAudit in the v2 tables. It then starts getAuditList, whose
 * background step fills the shared field savedAuditList from the database. Its onPostExecute runs
 * after that work and hands the list to setAdapter. The input lists and the result all live in
 * activity fields, which the task reads and writes directly.
 */
package com.zentedex.service.activities.v2audit;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.zentedex.service.R;
import com.zentedex.service.activities.AuditListActivity;
import com.zentedex.service.activities.v2audit.newauditsystem.V2DashboardActivity;
import com.zentedex.service.adapters.v2adapter.V2AdapterSummaryPage;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.preferences.AuditPreference;
import com.zentedex.service.preferences.RecordUser;

import java.util.ArrayList;

public class V2SummaryPage extends DssBaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    V2AdapterSummaryPage adapterSummaryPage;
    RecyclerView rView;
    Context mContext;
    DBHelper db;

    SavedAudit sa;
    ArrayList<SavedAudit> savedAuditList;
    private ArrayList<SavedAudit> newSavedAuditList;
    ArrayList<SavedAudit> savedAudit;
    ArrayList<SavedAudit> savedAuditold;
    Button btnOk;

    int offset = 10;
    RecordUser user;
    LinearLayoutManager mLayoutManager;
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = V2SummaryPage.this;

        // If R.id.btnOk is not in the current content view, findViewById returns null and the next
        // line throws.
        btnOk = (Button) findViewById(R.id.btnOk);
        btnOk.setOnClickListener(V2SummaryPage.this);

        savedAudit = new ArrayList<>();
        savedAuditold = new ArrayList<>();
        // getParcelableArrayList returns null for an absent key, which can replace the empty
        // defaults, so the background step null-checks both lists before use.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            savedAudit = extras.getParcelableArrayList("list");
            savedAuditold = extras.getParcelableArrayList("listold");
        }

        db = DBHelper.getInstance(mContext);

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);

        rView.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views ready, so scrolling back to them needs no
        // rebinding.
        rView.setItemViewCacheSize(20);
        rView.setDrawingCacheEnabled(true);
        rView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        mLayoutManager = new LinearLayoutManager(V2SummaryPage.this);
        rView.setLayoutManager(mLayoutManager);
        // The database lookups run off the UI thread; the adapter is attached only after they
        // finish.
        getAuditList getAuditList = new getAuditList(offset);
        getAuditList.execute();

    }

    @Override
    public void onClick(View v) {
        // An audit version equal to v2, ignoring case, goes to the v2 dashboard and anything else
        // goes to the older audit list. Both paths clear the task, so Back does not return to this
        // page.
        if (v.getId() == R.id.btnOk) {
            if (AuditPreference.getAuditVersion(V2SummaryPage.this).equalsIgnoreCase("v2")) {
                Intent i = new Intent(V2SummaryPage.this, V2DashboardActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            } else {
                Intent i = new Intent(V2SummaryPage.this, AuditListActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * Builds savedAuditList on a background thread from savedAuditold and savedAudit;
     * onPostExecute then runs on the UI thread, so the adapter only ever sees the finished list.
     */
    public class getAuditList extends AsyncTask<Void, Void, Void> {

        int limit;

        public getAuditList(int limit) {
            this.limit = limit;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Starting from a new list means each run rebuilds the result instead of adding to an
            // earlier one.
            savedAuditList = new ArrayList<>();
            {
                if (savedAuditold != null && savedAuditold.size() != 0) {
                    sa = new SavedAudit();
                    for (int i = 0; i < savedAuditold.size(); i++) {
                        // Only the first row for each ID is kept, queried with the flag Y; IDs
                        // that return no rows are skipped.
                        ArrayList<SavedAudit> savedAudits = UserAuditMasterDB.getAllSavedAudits2(db, savedAuditold.get(i).getAuditID() + "", "Y");
                        if (savedAudits != null && savedAudits.size() > 0) {
                            savedAuditList.add(savedAudits.get(0));
                        }
                    }

                    // Keeps only entries whose dealer name, last name and code are all non-null;
                    // for example, three fetched rows where one has a null code leave two.
                    newSavedAuditList = new ArrayList<>();
                    for (int i = 0; i < savedAuditList.size(); i++) {
                        SavedAudit sa = savedAuditList.get(i);
                        if ((sa.getDealerName() != null) && (sa.getLastName() != null) && (sa.getCode() != null)) {
                            newSavedAuditList.add(sa);
                        }
                    }

                    savedAuditList = newSavedAuditList;


                    // Temp saved audits are appended after the filter, so this branch does not
                    // check them.
                    for (int i = 0; i < savedAuditold.size(); i++) {

                        ArrayList<SavedAudit> tempSavedAudits = UserAuditMasterDB.getAllTempSavedAudits2(db, savedAuditold.get(i).getAuditID() + "", "Y");
                        if (tempSavedAudits != null && tempSavedAudits.size() > 0)
                            savedAuditList.add(tempSavedAudits.get(0));
                    }
                }

                if (savedAudit != null && savedAudit.size() != 0) {
                    sa = new SavedAudit();
                    for (int i = 0; i < savedAudit.size(); i++) {
                        ArrayList<SavedAudit> savedAudits = V2UserAuditMasterDB.getAllSavedAudits2(db, savedAudit.get(i).getAuditID() + "", "Y");
                        if (savedAudits != null && savedAudits.size() > 0)
                            savedAuditList.add(savedAudits.get(0));

                    }

                    // This pass filters the whole list, including the older-table and temp entries
                    // added above, so an earlier temp audit with a null dealer name is dropped
                    // here.
                    newSavedAuditList = new ArrayList<>();
                    for (int i = 0; i < savedAuditList.size(); i++) {
                        SavedAudit sa = savedAuditList.get(i);
                        if((sa.getDealerName() != null) && (sa.getLastName() != null) && (sa.getCode() != null)) {
                            newSavedAuditList.add(sa);
                        }
                    }

                    savedAuditList = newSavedAuditList;
                    // The v2 temp audits are added after this filter and stay unchecked, so they
                    // end up at the end of the list.
                    for (int i = 0; i < savedAudit.size(); i++) {
                        ArrayList<SavedAudit> tempSavedAudits = V2UserAuditMasterDB.getAllTempSavedAudits2(db, savedAudit.get(i).getAuditID() + "", "Y");
                        if (tempSavedAudits != null && tempSavedAudits.size() > 0)
                            savedAuditList.add(tempSavedAudits.get(0));
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);


            // An empty or null result leaves the RecyclerView with no adapter, so nothing is
            // shown.
            if (savedAuditList != null && savedAuditList.size() != 0) {

                setAdapter();
            }

        }
    }

    public void setAdapter() {
        // Passes the current savedAuditList and db to the adapter, so call this only after the
        // task has built the list.
        adapterSummaryPage = new V2AdapterSummaryPage(mContext, savedAuditList, db);
        if (adapterSummaryPage != null) {
            rView.setAdapter(adapterSummaryPage);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_summary_page;
    }
}
