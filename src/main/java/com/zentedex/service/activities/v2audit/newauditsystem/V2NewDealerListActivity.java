/*
 * Shows a searchable, paged list of dealers for one entity, read from the local database. onCreate
 * reads the entity and audit master from the intent, sets the title and starts getDealerList. That
 * task's result creates the adapter and scroll listener. Scrolling near the end runs
 * refreshAuditList, which reloads a larger list. Typing in the search box filters whatever list is
 * loaded, and both tasks write the shared dealerList field.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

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
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterNewDealerList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

public class V2NewDealerListActivity extends DssBaseActivity {
    @BindView(R.id.search)
    EditText etSearch;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    RecordUser user;
    ArrayList<UserMaster> dealerList;
    DBHelper db;
    LinearLayoutManager mLayoutManager;
    V2AdapterNewDealerList adapterDealerList;
    /**
     * Row limit for the first load; later loads compute their own larger limit.
     */
    int offset = 10;
    /**
     * Item count seen at the last completed load, so a new load starts only after the count grows.
     */
    private int previousTotal = 0;
    private boolean loading = true;
    int pastVisiblesItems, visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * How many rows from the end may remain before the next page is requested.
     */
    private int visibleThreshold = 4;
    RecyclerView rView;
    String entity = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Context mContext;
    V2AuditMaster auditMaster;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_dealer_listing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;

        // The intent key is spelled "entitiy" and must match the sender exactly.
        entity = getIntent().getStringExtra("entitiy");
        auditMaster = getIntent().getParcelableExtra("auditMaster");
        etSearch.setHint("Dealer Code or Name");

        // An entity of "2" gives "Dealers List" and any other non-empty value gives "Authorized
        // Service Dealers". A null or empty entity leaves the layout's own title.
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

        // The listener is added after the task starts, but it ignores typing until the adapter
        // exists.
        new getDealerList(offset).execute();
        addTextListener();
    }

    public void addTextListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (adapterDealerList != null) {
                    // The search always runs against the full loaded list, so deleting characters
                    // brings back earlier matches.
                    adapterDealerList.refresh(filterDealers(s.toString().toLowerCase()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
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

    /**
     * Called only after a non-empty first load, so the scroll listener is attached once.
     */
    public void setAdapter() {
        adapterDealerList = new V2AdapterNewDealerList(mContext, dealerList, auditMaster);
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
                        // Example: previousTotal is 0 and 10 rows are shown, so loading turns
                        // false and previousTotal becomes 10. With 6 rows visible from position 0,
                        // 10 - 6 = 4 <= 0 + 4, so a load with limit 6 + 10 = 16 starts. No further
                        // load starts until the item count exceeds 10.
                        if (loading) {
                            if (totalItemCount > previousTotal) {
                                loading = false;
                                previousTotal = totalItemCount;
                            }
                        }
                        if (!loading && (totalItemCount - visibleItemCount)
                                <= (firstVisibleItem + visibleThreshold)) {
                            Log.i("Yaeye!", "end called");
                            int limit = visibleItemCount + dealerList.size();
                            new refreshAuditList(limit).execute();
                            loading = true;
                        }
                    }
                }
            });
        }
    }

    /**
     * Callers pass lowercase text. An empty string matches every dealer, since contains("") is
     * true.
     */
    private ArrayList<UserMaster> filterDealers(String text) {
        final ArrayList<UserMaster> searchMaster = new ArrayList<>();
        for (UserMaster dealer : dealerList) {
            if (dealer.getCode().toLowerCase().contains(text) || dealer.getFirst_name().toLowerCase().contains(text)) {
                searchMaster.add(dealer);
            }
        }
        return searchMaster;
    }

    public void cleanUpAdapter() {
        if (adapterDealerList != null && dealerList != null) {
            // Returns early when the list is already empty, skipping a needless adapter
            // notification.
            if (dealerList.size() == 0) return;
            dealerList.clear();
            adapterDealerList.notifyDataSetChanged();
        }
    }

    /**
     * Paging here re-queries the whole list with a larger limit instead of appending rows.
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
        protected Void doInBackground(Void... voids) {
            // Replaces the shared dealerList, which the search filter then reads.
            dealerList = UserMasterDB.getUserByEntity(db, entity, limit);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();
            if (dealerList != null) {
                // An empty result changes nothing on screen and leaves loading true, so no further
                // page is requested.
                if (dealerList.size() == 0) {
                    return;
                }
                // Reapplies the current search text so that paging keeps the filter.
                adapterDealerList.refresh(filterDealers(etSearch.getText().toString().toLowerCase()));
            }
        }

    }

    /**
     * Runs the first query. If it returns null or no rows, no adapter is created, so search and
     * paging stay inactive.
     */
    public class getDealerList extends AsyncTask<Void, Void, Void> {
        int limit;

        public getDealerList(int limit) {
            this.limit = limit;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoadingPleaseWait(mContext);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dealerList = UserMasterDB.getUserByEntity(db, entity, limit);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();
            if (dealerList != null) {
                if (dealerList.size() == 0) {
                    return;
                }
                setAdapter();
            }
        }

    }
}
