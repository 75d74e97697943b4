/*
 * Shows a searchable list of users for one entity, read from the local database, and loads more
 * rows as the user scrolls. onCreate reads the entity and audit from the intent and starts
 * getAuditList with a limit of ten. If that result is non-empty, setAdapter attaches the adapter
 * and a scroll listener. Scrolling near the end runs refreshAuditList with a larger limit, which
 * replaces dealerList and gives the adapter the rows that match the current search text. The
 * search listener filters the same dealerList on every keystroke, so it does nothing until the
 * first load has attached an adapter.
 */
package com.zentedex.service.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentedex.service.R;
import com.zentedex.service.adapters.AdapterDealerList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

public class DealerListActivity extends DssBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.search)
    EditText etSearch;

    /**
     * Passed unchanged into AdapterDealerList when the adapter is built.
     */
    AuditMaster auditMaster;

    Context mContext;
    RecyclerView rView;
    LinearLayoutManager mLayoutManager;
    RecordUser user;
    int pastVisiblesItems, visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Row limit for the first query only; later loads compute their limit from the scroll
     * position.
     */
    int offset = 10;

    ArrayList<UserMaster> dealerList;
    AdapterDealerList adapterDealerList;
    DBHelper db;
    /**
     * previousTotal, loading and visibleThreshold drive the scroll paging: loading stays true from
     * a request until the layout manager reports more items than previousTotal.
     */
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 4;
    String entity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;

        // Read under the key "entitiy", so a sender must use exactly that key.
        entity = getIntent().getStringExtra("entitiy");
        auditMaster = getIntent().getParcelableExtra("auditMaster");
        etSearch.setHint("Dealer Code or Name");

        // "2" in any case gives "Dealers List", any other non-empty value gives "Authorized
        // Service Dealers", and a null or empty entity leaves the title from the layout.
        if (entity != null & !TextUtils.isEmpty(entity)) {
            if (entity.equalsIgnoreCase("2")) {
                txtTitle.setText("Dealers List");
            } else {
                txtTitle.setText("Authorized Service Dealers");
            }
        }

        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);

        // The text listener is added right away, but it returns early until this task has built
        // the adapter.
        new getAuditList(offset).execute();
        addTextListener();
    }

    public void addTextListener() {
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // the list and its adapter are only available once loading has finished
                if (dealerList == null || adapterDealerList == null)
                    return;
                // When nothing matches, the list goes blank.
                adapterDealerList.refresh(filterDealers(s.toString().toLowerCase()));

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
    protected void onDestroy() {
        super.onDestroy();
    }

    public class getAuditList extends AsyncTask<Void, Void, Void> {
        int limit;

        public getAuditList(int limit) {
            this.limit = limit;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoadingPleaseWait(mContext);
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Runs off the UI thread; the field it writes is read afterwards on the UI thread in
            // onPostExecute.
            dealerList = UserMasterDB.getUserByEntity(db, entity, limit);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();

            // On a null or empty result no adapter is attached, so there is no scroll listener and
            // search stays inactive.
            if (dealerList != null && dealerList.size() != 0)
                setAdapter();

        }
    }

    /**
     * Re-queries the whole list with a larger limit and gives it, filtered by the search text, to
     * the existing adapter. This relies on setAdapter having run first.
     */
    public class refreshAuditList extends AsyncTask<Void, Void, Void> {
        int limit;

        public refreshAuditList(int limit) {
            this.limit = limit;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoadingPleaseWait(mContext);
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Same query as the first load but with a larger limit; it replaces dealerList instead
            // of appending to it.
            dealerList = UserMasterDB.getUserByEntity(db, entity, limit);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();

            // Reapplies the current search text so a filtered view stays filtered after more rows
            // arrive.
            if (dealerList != null && dealerList.size() != 0)
                adapterDealerList.refresh(filterDealers(etSearch.getText().toString().toLowerCase()));
        }
    }

    /**
     * The caller lowercases text, and a match on either code or first name is enough. Empty text
     * matches every dealer because contains("") is true. A new list is returned and dealerList is
     * left unchanged.
     */
    private ArrayList<UserMaster> filterDealers(String text) {
        ArrayList<UserMaster> filteredList = new ArrayList();

        for (int a = 0; a < dealerList.size(); a++) {
            String code = dealerList.get(a).getCode();
            String name = dealerList.get(a).getFirst_name();
            if (code.toLowerCase().contains(text) || name.toLowerCase().contains(text))
                filteredList.add(dealerList.get(a));
        }
        return filteredList;
    }


    public void setAdapter() {
        adapterDealerList = new AdapterDealerList(mContext, dealerList, auditMaster);
        if (dealerList != null) {
            rView.setAdapter(adapterDealerList);
            rView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) //check for scroll down
                    {
                        visibleItemCount = mLayoutManager.getChildCount();
                        totalItemCount = mLayoutManager.getItemCount();
                        firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                        // Example: loading starts true and previousTotal is 0. On the first
                        // downward scroll with 10 items, loading turns false and previousTotal
                        // becomes 10. With 6 items visible and the first visible at 0, 10 - 6 = 4
                        // <= 0 + 4, so the next load fires.
                        if (loading) {
                            if (totalItemCount > previousTotal) {
                                loading = false;
                                previousTotal = totalItemCount;
                            }
                        }
                        if (!loading && (totalItemCount - visibleItemCount)
                                <= (firstVisibleItem + visibleThreshold)) {
                            // End has been reached

                            Log.i("Yaeye!", "end called");

                            // The new limit is the visible count plus the rows already loaded, for
                            // example 6 + 10 = 16.
                            new refreshAuditList(visibleItemCount + dealerList.size()).execute();
                            // Blocks further loads until the item count grows past previousTotal.
                            loading = true;
                        }


                    }
                }
            });
        }
    }

    /**
     * Empties dealerList in place and redraws; does nothing if there is no adapter yet or the list
     * is already empty.
     */
    public void cleanUpAdapter() {
        if (adapterDealerList != null) {
            if (dealerList != null && dealerList.size() != 0) {
                dealerList.clear();
                adapterDealerList.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_dealer_listing;
    }
}
