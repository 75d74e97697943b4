/*
 * Loads the current user's submitted audits for the audit passed in the launching Intent and shows
 * them through V2AdapterSubmittedAuditList. onCreate binds the views, registers mMessageReceiver
 * with LocalBroadcastManager and prepares the RecyclerView. Every load creates a new getAuditList:
 * the background step fills savedAuditList, and onPostExecute attaches a new adapter or clears the
 * list. onDestroy unregisters the receiver that onCreate registered, so the two calls must stay
 * paired.
 */
package com.zentedex.service.activities.v2audit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.Iconics;
import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.V2AdapterSubmittedAuditList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;

import java.util.ArrayList;

/**
 * Lists submitted audits (flag "Y"). It loads on every resume, the first included, and on a
 * local broadcast.
 */
public class V2SubmittedAuditListActivity extends DssBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.search)
    EditText etSearch;
    V2AdapterSubmittedAuditList adapterSubmittedAuditList;
    ArrayList<SavedAudit> savedAuditList;
    V2AuditMaster auditMaster;
    Context mContext;
    DBHelper db;
    RecordUser user;
    RecyclerView rView;
    LinearLayoutManager mLayoutManager;
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 4;
    String entity = "";
    int offset = 10;
    int visibleItemCount, totalItemCount, firstVisibleItem, pastVisiblesItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        Iconics.init(getApplicationContext());
        Iconics.registerFont(new GoogleMaterial());
        Iconics.registerFont(new FontAwesome());

        // The search box starts hidden, and nothing in this class makes it visible again.
        etSearch.setVisibility(View.GONE);
        mContext = V2SubmittedAuditListActivity.this;
        auditMaster = getIntent().getParcelableExtra("auditMaster");
        txtTitle.setText("Submitted Audit List");
        // The action string must match the one senders use. The "message" extra is only logged,
        // and any matching broadcast triggers a reload.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));

        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        rView.setItemViewCacheSize(20);
        rView.setDrawingCacheEnabled(true);
        rView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);
    }

    /**
     * Uses the same filter rule as the saved list: codes are matched as stored and names are
     * lowercased, and an empty box keeps every row. It refreshes adapterSubmittedAuditList, which
     * exists once a non-empty load has run setAdapter.
     */
    public void addTextListener() {

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                String text = s.toString().toLowerCase();
                ArrayList<SavedAudit> filterednames = new ArrayList<>();

                if (savedAuditList != null) {
                    if (savedAuditList.size() != 0) {

                        for (int i = 0; i < savedAuditList.size(); i++) {

                            String dealer_code = savedAuditList.get(i).getCode();
                            String dealer_name = savedAuditList.get(i).getDealerName();

                            if (dealer_code.contains(text) || dealer_name.toLowerCase().contains(text)) {
                                filterednames.add(savedAuditList.get(i));
                            }

                        }

                        adapterSubmittedAuditList.refresh(filterednames);

                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            Log.d("receiver", "Got message: " + intent.getStringExtra("message"));
            // Runs on the main thread because LocalBroadcastManager delivers there. It reloads
            // the list from the database.
            new getAuditList(offset).execute();

        }
    };

    /**
     * Each execute creates a separate task. A resume and a broadcast arriving close together
     * therefore run two queries, and each one replaces savedAuditList and the adapter in turn.
     */
    public class getAuditList extends AsyncTask<Void, Void, Void> {
        int limit;

        public getAuditList(int lm) {
            this.limit = lm;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            // With no audit or an empty audit id, no query runs and savedAuditList keeps its
            // earlier value. That value is null on the first load, so onPostExecute then changes
            // nothing.
            if (auditMaster != null) {
                if (!TextUtils.isEmpty(auditMaster.getAuditId())) {
                    // The "Y" flag selects submitted audits, unlike the saved list's "N".
                    savedAuditList = V2UserAuditMasterDB.getAllSavedAudits1(db,user.getUserID(),auditMaster.getAuditId(),"Y");
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // A null result leaves the current rows in place, while an empty result detaches the
            // adapter so earlier rows disappear.
            if (savedAuditList != null) {
                if (savedAuditList.size() != 0) {
                    setAdapter();
                } else {
                    rView.setAdapter(null);
                }
            }
        }
    }

    /**
     * Each load builds a new adapter from the latest savedAuditList.
     */
    public void setAdapter() {

        adapterSubmittedAuditList = new V2AdapterSubmittedAuditList(mContext, savedAuditList, db);

        if (adapterSubmittedAuditList != null) {
            rView.setAdapter(adapterSubmittedAuditList);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the list from the database.
        new getAuditList(offset).execute();

    }

    @Override
    protected void onDestroy() {

        // Unregister since the activity is about to be closed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);

        super.onDestroy();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_dealer_listing;
    }
}
