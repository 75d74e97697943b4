/*
 * Shows the saved audits for one audit and one dealer passed in the starting intent. onCreate
 * binds views, hides the search box and reads the "auditMaster" and "dealer" extras. When an audit
 * is present, it starts getAuditList, which queries saved audits off the UI thread and attaches
 * the adapter on the UI thread if any rows came back. onResume redraws the adapter on return.
 * addTextListener filters the loaded list by code or dealer name.
 */
package com.zentedex.service.activities.v2audit;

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
import com.zentedex.service.adapters.v2adapter.V2AdapterSavedAuditList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;

import java.util.ArrayList;

public class V2DealerAuditListActivity extends DssBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.search)
    EditText etSearch;

    LinearLayoutManager mLayoutManager;
    V2AuditMaster auditMaster;
    UserMaster userMaster;
    DBHelper db;
    Context mContext;
    RecordUser user;
    RecyclerView rView;
    V2AdapterSavedAuditList adapterSavedAuditList;
    ArrayList<SavedAudit> savedAuditList;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    int offset;
    private int previousTotal = 0;
    private boolean loading = true;
    int firstVisibleItem;
    private int visibleThreshold = 4;
    String entity = "";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_dealer_listing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new GoogleMaterial());
        Iconics.registerFont(new FontAwesome());

        mContext = this;
        // Passed to getAuditList as its limit argument.
        offset = 10;

        etSearch.setVisibility(View.GONE);

        // A missing audit skips loading. The dealer extra is not checked here, but doInBackground
        // reads its server id, so both extras must be present.
        auditMaster = getIntent().getParcelableExtra("auditMaster");
        userMaster = getIntent().getParcelableExtra("dealer");
        txtTitle.setText("Audit List");
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);

        if (auditMaster != null) {
                new getAuditList(offset).execute();
        }


    }

    public void addTextListener() {
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence ch, int start, int before,
                                      int count) {
                // Matching is a lowercase substring test. The query "ab" keeps code "XAB1", and an
                // empty query keeps every row, which restores the full list.
                String query = ch.toString().toLowerCase();
                ArrayList<SavedAudit> filteredList = new ArrayList<>();
                // A null or empty list leaves the adapter untouched. When the list has rows,
                // onPostExecute has already created the adapter, so refresh has a target.
                if (savedAuditList != null) {
                    if (savedAuditList.size() == 0) {
                    } else {
                        for (int i = 0; i < savedAuditList.size(); i++) {
                            String dealerCode = savedAuditList.get(i).getCode();
                            String dealerName = savedAuditList.get(i).getDealerName();
                            if (dealerCode.toLowerCase().contains(query) || dealerName.toLowerCase().contains(query)) {
                                filteredList.add(savedAuditList.get(i));
                            }
                        }
                        // Only the adapter gets the filtered rows; savedAuditList stays whole, so
                        // each new query filters from the full set.
                        adapterSavedAuditList.refresh(filteredList);

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setAdapter() {
        // The adapter also receives the database helper.
        adapterSavedAuditList = new V2AdapterSavedAuditList(mContext, savedAuditList, db);

        if (adapterSavedAuditList != null) {
            rView.setAdapter(adapterSavedAuditList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (auditMaster != null) {
            // The adapter exists only after a load that returned rows, hence the null check.
            if (adapterSavedAuditList != null) {
                adapterSavedAuditList.notifyDataSetChanged();
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Enter is consumed here so it never reaches default key handling; every other key goes to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {

            handled = true;
        }
        return handled ? true : super.onKeyDown(keyCode, event);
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
        protected Void doInBackground(Void... voids) {
            // Runs off the UI thread and replaces savedAuditList with rows for this user id, audit
            // id, dealer server id and flag "N".
            savedAuditList = V2UserAuditMasterDB.getAllDealerSavedAudits1(db,
                    user.getUserID(),
                    auditMaster.getAuditId(),
                    userMaster.getServerID(),
                    "N");

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // With no rows, no adapter is created, and later filtering and resume redraws do
            // nothing.
            if (savedAuditList != null) {
                if (savedAuditList.size() != 0) {
                    setAdapter();
                }
            }
        }
    }

}
