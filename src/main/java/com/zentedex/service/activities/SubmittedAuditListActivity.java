/*
 * Lists the current user's submitted audits for the audit passed in the intent under
 * "auditMaster". onCreate binds the views, hides search and registers a local receiver for
 * "custom-event-name". It then starts getAuditList once, which reads the "Y" rows into
 * savedAuditList and attaches an adapter only when rows came back. The receiver and onResume only
 * redraw the current adapter and do not query again, and onDestroy unregisters the receiver.
 */
package com.zentedex.service.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.UiThread;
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
import com.zentedex.service.adapters.AdapterSubmittedAuditList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;

import java.util.ArrayList;

public class SubmittedAuditListActivity extends DssBaseActivity {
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
    AdapterSubmittedAuditList adapterSubmittedAuditList;
    RecordUser user;
    AuditMaster auditMaster;
    /**
     * Filled on a background thread by getAuditList; stays null when no audit or server ID
     * arrived.
     */
    ArrayList<SavedAudit> savedAuditList;
    String entity = "";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.search)
    EditText etSearch;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_dealer_listing;
    }

    /**
     * Logs the broadcast's "message" extra and redraws the existing rows; before an adapter
     * exists, dataSetChanged does nothing.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("receiver", "Got message: " + intent.getStringExtra("message"));
            dataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new GoogleMaterial());
        Iconics.registerFont(new FontAwesome());
        etSearch.setVisibility(View.GONE);
        mContext = this;
        auditMaster = getIntent().getParcelableExtra("auditMaster");
        txtTitle.setText("Submitted Audit List");
        // Registration here is matched by unregisterReceiver in onDestroy, so the receiver does
        // not outlive the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("custom-event-name"));
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // Tells the RecyclerView that item changes will not change its own size, so it can skip
        // some layout passes.
        rView.setHasFixedSize(true); // enhancing the performance
        rView.setItemViewCacheSize(20); //improve the efficiency by caching
        rView.setDrawingCacheEnabled(true); //improve the efficiency by caching
        rView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);
        // Loaded once per creation; later updates come only from notifyDataSetChanged on the same
        // adapter.
        new getAuditList(offset).execute();

    }

    /**
     * Same matching as the saved list: the code is compared case-sensitively with the lowercased
     * text, and the dealer name is lowercased. With a null or empty list, nothing is refreshed.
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
                if (savedAuditList != null && savedAuditList.size() != 0) {
                    for (int i = 0; i < savedAuditList.size(); i++) {
                        String code = savedAuditList.get(i).getCode();
                        String dealerName = savedAuditList.get(i).getDealerName();
                        if (code.contains(text) || (dealerName.toLowerCase().contains(text))) {
                            filterList.add(savedAuditList.get(i));

                        }
                    }
                    // The full list is kept, so clearing the text restores every row.
                    adapterSubmittedAuditList.refresh(filterList);
                }
            }
        });
    }

    public void setAdapter() {
        adapterSubmittedAuditList = new AdapterSubmittedAuditList(mContext, savedAuditList, db);
        if (adapterSubmittedAuditList != null) {
            rView.setAdapter(adapterSubmittedAuditList);

        }
    }

    @UiThread
    protected void dataSetChanged() {
        if (adapterSubmittedAuditList != null)
            adapterSubmittedAuditList.notifyDataSetChanged();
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

            // A null audit or an empty server ID skips the query, so savedAuditList stays null and
            // no adapter is set.
            if (auditMaster != null && !TextUtils.isEmpty(auditMaster.getAuditServerID()))
                savedAuditList = UserAuditMasterDB.getAllSavedAudits1(db, user.getUserID(), auditMaster.getAuditServerID(), "Y");

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // An empty or null result attaches no adapter, so on the first load the list simply
            // stays blank.
            if (savedAuditList != null && savedAuditList.size() != 0) {
                setAdapter();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws with the adapter's current rows; it does not query the database again.
        if (adapterSubmittedAuditList != null)
            adapterSubmittedAuditList.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }
}
