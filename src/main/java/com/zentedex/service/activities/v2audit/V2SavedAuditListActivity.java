/*
 * Lists the current user's saved audits for the audit passed in the launching Intent, selected by
 * flag "N" (the submitted list uses "Y"). onCreate binds views with ButterKnife, registers the
 * icon fonts, hides the search box and prepares the RecyclerView. onResume starts getAuditList,
 * which queries the database in the background and then, on the main thread, attaches a fresh
 * V2AdapterSavedAuditList or clears the list. addTextListener filters the loaded rows by dealer
 * code or name and refreshes that adapter.
 */
package com.zentedex.service.activities.v2audit;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;

import java.util.ArrayList;

public class V2SavedAuditListActivity extends DssBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.search)
    EditText etSearch;
    V2AdapterSavedAuditList adapterSavedAuditList;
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
        // Binding must come before etSearch and txtTitle are touched below, because the generated
        // binding is what assigns those fields.
        ButterKnife.bind(this);

        Iconics.init(getApplicationContext());
        Iconics.registerFont(new GoogleMaterial());
        Iconics.registerFont(new FontAwesome());
        mContext = V2SavedAuditListActivity.this;
        etSearch.setVisibility(View.GONE);
        // This may be null, and onResume then loads nothing.
        auditMaster = getIntent().getParcelableExtra("auditMaster");
        txtTitle.setText("Saved Audit List");
        db = DBHelper.getInstance(mContext);
        // The user record must be non-null by the time getAuditList runs, since getUserID() is
        // called on it.
        user = UserPreference.getUserRecord(mContext);

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);
    }
    /**
     * Each edit lowercases the typed text and keeps rows whose code contains it or whose
     * lowercased dealer name contains it. The name is lowercased but the code is compared as
     * stored. For example, "abc" keeps a dealer named "ABC Motors", and an empty box keeps every
     * row because every string contains "". Filtering runs only on a non-empty loaded list, which
     * means setAdapter has already created the adapter that gets refreshed.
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

                        adapterSavedAuditList.refresh(filterednames);

                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_dealer_list;
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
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

            // The "N" flag selects audits still saved and not yet submitted. auditMaster is
            // non-null here only because onResume checks it before starting the task.
            savedAuditList = V2UserAuditMasterDB.getAllSavedAudits1(db,user.getUserID(),auditMaster.getAuditId(),"N");


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // An empty result detaches the adapter, so rows from an earlier load are cleared.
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
     * A new adapter is created on every load, so later filtering works on the newest list.
     */
    public void setAdapter() {

        adapterSavedAuditList = new V2AdapterSavedAuditList(mContext, savedAuditList, db);

        if (adapterSavedAuditList != null) {
            rView.setAdapter(adapterSavedAuditList);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, the first included, so changes made on other screens appear
        // when the user comes back. Without an audit extra the list is never loaded.
        if (auditMaster != null) {
                new getAuditList(offset).execute();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the Enter key, so the default key handling never sees it.
        if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
