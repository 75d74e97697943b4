/*
 * Lists the current user's saved audits for the one audit passed in the launching intent under
 * "auditMaster". onCreate binds the views, hides the search field, sets the title and reads the
 * audit, database helper and user record. Each onResume starts getAuditList when an audit is
 * present. That task fills savedAuditList off the main thread, then setAdapter puts a new adapter
 * over the list on the main thread. addTextListener filters that same list into the adapter, so it
 * needs setAdapter to have run first. The Enter key is consumed.
 */
package com.zentedex.service.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.Iconics;
import com.zentedex.service.R;
import com.zentedex.service.adapters.AdapterSavedAuditList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;

import java.util.ArrayList;

public class SavedAuditListActivity extends DssBaseActivity {
    RecyclerView rView;
    LinearLayoutManager mLayoutManager;
    Context mContext;
    /**
     * Passed to getAuditList as its limit.
     */
    int offset = 10;
    DBHelper db;
    int visibleItemCount, totalItemCount, firstVisibleItem, pastVisiblesItems;
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 4;
    AdapterSavedAuditList adapterSavedAuditList;
    RecordUser user;
    AuditMaster auditMaster;
    /**
     * Written by getAuditList on a background thread and read on the main thread by setAdapter and
     * the search filter; null until the first load finishes.
     */
    ArrayList<SavedAudit> savedAuditList;
    String entity = "";

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.search)
    EditText etSearch;

    @Override
    protected int getLayoutResourceId() {
        // Reuses the dealer listing layout, so onCreate hides its search box and replaces its
        // title.
        return R.layout.activity_dealer_listing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before etSearch and txtTitle are touched below, since the bound fields are null
        // until then.
        ButterKnife.bind(this);
        // Iconics is initialised before the icon fonts are registered with it.
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new GoogleMaterial());
        Iconics.registerFont(new FontAwesome());
        mContext = this;
        etSearch.setVisibility(View.GONE);
        // May be null if the extra is absent; onResume then skips loading, because the query reads
        // the audit's server ID.
        auditMaster = getIntent().getParcelableExtra("auditMaster");
        txtTitle.setText("Saved Audit List");
        db = DBHelper.getInstance(mContext);
        user= UserPreference.getUserRecord(mContext);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);

    }

    /**
     * Matches each saved audit against the typed text on every change: the text is lowercased, the
     * code is compared as is, and the dealer name is lowercased first. For example, typing "Ab"
     * searches for "ab", so it matches the dealer "ABC Motors" but not the code "AB12". When the
     * list is null or empty, nothing is refreshed.
     */
    public void addTextListener() {

        etSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                String text = s.toString().toLowerCase();
                ArrayList<SavedAudit> filterList = new ArrayList<>();
                if (savedAuditList != null && savedAuditList.size() != 0)
                {
                    for (int i = 0; i < savedAuditList.size(); i++)
                    {
                        String code = savedAuditList.get(i).getCode();
                        String dealerName = savedAuditList.get(i).getDealerName();
                        if (code.contains(text) || (dealerName.toLowerCase().contains(text)))
                        {
                            filterList.add(savedAuditList.get(i));

                        }
                    }
                    // Only the adapter gets the filtered rows; savedAuditList keeps every row, so
                    // clearing the text matches all rows again, because an empty string is
                    // contained in every string.
                    adapterSavedAuditList.refresh(filterList);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * Builds a new adapter on each call, replacing the one from an earlier load.
     */
    public void setAdapter() {
        adapterSavedAuditList = new AdapterSavedAuditList(mContext, savedAuditList, db);
        if (adapterSavedAuditList != null) {
            rView.setAdapter(adapterSavedAuditList);
        }
    }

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

            // The "N" flag here and "Y" in SubmittedAuditListActivity split one query into saved
            // and submitted lists.
            savedAuditList = UserAuditMasterDB.getAllSavedAudits1(db, user.getUserID(), auditMaster.getAuditServerID(), "N");

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // getAllSavedAudits1 always returns a list, so an empty result binds an empty list,
            // clearing rows shown earlier.
            setAdapter();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, so returning from another screen shows the current saved
        // audits.
        if (auditMaster != null)
            new getAuditList(offset).execute();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes Enter so it goes no further; other keys fall through to the
        // default handling.
        if ( keyCode == KeyEvent.KEYCODE_ENTER )
        {
            return true;
        }

        return super.onKeyDown( keyCode, event );
    }
}
