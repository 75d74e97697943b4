/*
 * Lists the saved audits of one dealer for one audit, for the user who is signed in. onCreate
 * reads the 'auditMaster' and 'dealer' extras and the stored user record, and hides the search
 * box. It starts a background load only if an audit was passed in. The load reads the dealer's
 * saved audits with an "N" argument and keeps only rows whose dealer name, last name and code are
 * all set. It then appends the rows from getAllDealerTempSavedAudits1 for the same arguments, and
 * attaches the adapter on the UI thread if any rows were found.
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
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;

import java.util.ArrayList;

public class DealerAuditListActivity extends DssBaseActivity {
    RecyclerView rView;
    LinearLayoutManager mLayoutManager;
    AdapterSavedAuditList adapterSavedAuditList;
    Context mContext;
    DBHelper db;
    ArrayList<SavedAudit> savedAuditList;
    AuditMaster auditMaster;
    UserMaster userMaster;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    /**
     * Passed to the load task as its limit when the screen starts.
     */
    int offset = 10;
    RecordUser user;
    @BindView(R.id.search)
    EditText etSearch;
    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount,firstVisibleItem;
    private int previousTotal = 0;
    private int visibleThreshold = 4;
    private ArrayList<SavedAudit> newSavedAuditList;
    String entity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Iconics is initialised with the application context, and then the Google Material and
        // FontAwesome icon sets are registered with it.
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new GoogleMaterial());
        Iconics.registerFont(new FontAwesome());
        mContext = this;
        // The search box starts hidden, so the list is shown unfiltered.
        etSearch.setVisibility(View.GONE);
        auditMaster = getIntent().getParcelableExtra("auditMaster");
        userMaster = getIntent().getParcelableExtra("dealer");
        txtTitle.setText("Audit List");
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);

        // With no audit passed in, the task never runs and the list stays empty. Whenever
        // auditMaster is present, userMaster must be present too, because the task reads its
        // server ID.
        if (auditMaster != null)
            new getAuditList(offset).execute();
    }

    /**
     * Filters the loaded list as the user types and shows the matches through the adapter's
     * refresh. The full savedAuditList is left untouched, so removing characters widens the
     * results again.
     */
    public void addTextListener() {

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The typed text is lowercased, and dealer names are lowercased before they are
                // compared. For example, typing "Apex" becomes "apex", which matches a dealer
                // named "APEX Motors" once that name is lowercased.
                String text = charSequence.toString().toLowerCase();
                ArrayList<SavedAudit> temp = new ArrayList<>();
                // With nothing loaded, typing changes nothing. Otherwise the adapter is refreshed
                // with the matches, which may be an empty list.
                if (savedAuditList != null && savedAuditList.size() != 0) {
                    for (int i = 0; i < savedAuditList.size(); i++) {
                        String code = savedAuditList.get(i).getCode();
                        String dealer = savedAuditList.get(i).getDealerName();
                        if (code.contains(text) || dealer.toLowerCase().contains(text)) {
                            temp.add(savedAuditList.get(i));
                        }
                    }
                    adapterSavedAuditList.refresh(temp);
                }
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

        adapterSavedAuditList = new AdapterSavedAuditList(mContext, savedAuditList, db);

        if (adapterSavedAuditList != null)
            rView.setAdapter(adapterSavedAuditList);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Enter is consumed here, so it never reaches the activity's default key handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {

            return true;
        }

        return super.onKeyDown(keyCode, event);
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
            // This runs on a worker thread. savedAuditList is reassigned here and is read on the
            // UI thread in onPostExecute, after the work finishes.
            savedAuditList = UserAuditMasterDB.getAllDealerSavedAudits1(db, user.getUserID(), auditMaster.getAuditServerID(), userMaster.getServerID(), "N");
            newSavedAuditList = new ArrayList<>();
            for (int i = 0; i < savedAuditList.size(); i++) {

                SavedAudit savedAudit = savedAuditList.get(i);

                // Rows missing any one of dealer name, last name or code are dropped. For example,
                // five rows where one has a null code leave four.
                if(savedAudit.getDealerName()!=null && savedAudit.getLastName()!=null&& savedAudit.getCode()!=null){
                    newSavedAuditList.add(savedAudit);
                }

            }
            savedAuditList=newSavedAuditList;
            // These rows are added after the null filter, so they are kept even if their names or
            // code are null.
            savedAuditList.addAll(UserAuditMasterDB.getAllDealerTempSavedAudits1(db, user.getUserID(), auditMaster.getAuditServerID(), userMaster.getServerID(), "N"));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // An empty result leaves no adapter, so the refresh in onResume is skipped as well.
            if (savedAuditList != null && savedAuditList.size() != 0) {
                setAdapter();
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only redraws rows that are already loaded; the database is not queried again.
        if (auditMaster != null) {
            if (adapterSavedAuditList != null)
                adapterSavedAuditList.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_dealer_listing;
    }
}
