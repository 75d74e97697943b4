/*
 * Shows one entity type's dealers in a scrolling list that loads more rows as the user nears the
 * end, and narrows the rows with a search box. onCreate reads the entity and audit from the
 * intent, and getAuditList then runs the first query off the main thread. If that query returns
 * rows, setAdapter attaches the adapter and a paging scroll listener. Scrolling down near the end
 * starts refreshAuditList, which queries again with a larger limit and passes the result, filtered
 * by the current search text, to the adapter. Both tasks replace the shared dealerList, which
 * filterDealers and the text listener read.
 */
package com.zentedex.service.activities.v2audit;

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
import com.zentedex.service.adapters.v2adapter.V2AdapterDealerList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

public class V2DealerListActivity extends DssBaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.search)
    EditText etSearch;



    Context mContext ;
    RecordUser user;
    DBHelper  db ;

    RecyclerView rView;
    LinearLayoutManager mLayoutManager;

    V2AuditMaster auditMaster;

    int pastVisiblesItems, visibleItemCount, totalItemCount,firstVisibleItem ;

    V2AdapterDealerList adapterDealerList ;

    /**
     * Null until the first query finishes, then replaced whole by each task's result.
     */
    ArrayList<UserMaster> dealerList;

    /**
     * Limit for the first query. Later limits grow from the number of rows already loaded.
     */
    int offset = 10;

    /**
     * Item count recorded when the last page arrived. A load counts as finished once the adapter
     * reports more items than this.
     */
    private int previousTotal = 0;

    /**
     * Starts true, so the first downward scroll only records the current count before any paging
     * can begin.
     */
    private boolean loading = true;
    private int visibleThreshold = 4;

    String entity = "";


    /**
     * The layout must hold toolbar, txtTitle, search and my_recycler_view, which onCreate binds or
     * looks up.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_dealer_listing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required views are looked up in the window and throw if absent, so the layout must
        // already be set when this runs.
        ButterKnife.bind(this);

        mContext = this;

        entity = getIntent().getStringExtra("entitiy");
        auditMaster  = getIntent().getParcelableExtra("auditMaster");
        etSearch.setHint("Dealer Code or Name");

        // Entity "2" gives the dealers title and any other non-empty value the authorized service
        // dealers title. A missing or empty entity keeps the layout's own title.
        if (entity != null & ! TextUtils.isEmpty(entity) ) {
            if (entity.equalsIgnoreCase("2")) {
                txtTitle.setText("Dealers List");
            }else{
                txtTitle.setText("Authorized Service Dealers");
            }

        }

        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        rView = findViewById(R.id.my_recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);

        new getAuditList(offset).execute();

        addTextListener();

    }

    /**
     * The query must already be lowercased. Each dealer's code and first name are lowercased and
     * matched on containment, so an empty query keeps every row. For example, "ab" keeps a dealer
     * coded "XAB7".
     */
    private ArrayList<UserMaster> filterDealers(String text1) {
        ArrayList<UserMaster> filterList = new ArrayList<UserMaster>();
        for (int i = 0; i < dealerList.size(); i++) {
            String code   =     dealerList.get(i).getCode();
            String name   =     dealerList.get(i).getFirst_name();

            if(code.toLowerCase().contains(text1) || name.toLowerCase().contains(text1)){
                filterList.add(dealerList.get(i));
            }
        }
        return filterList;
    }

    public void addTextListener(){


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // the list may not be loaded yet
                if (dealerList == null || adapterDealerList == null) {
                    return;
                }

                // filter your list from your input; when nothing matches, the list goes blank
                adapterDealerList.refresh(filterDealers(charSequence.toString().toLowerCase()));

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Called only once, after the first non-empty load, so only one scroll listener is added.
     */
    public void setAdapter() {

        adapterDealerList = new V2AdapterDealerList(mContext, dealerList ,auditMaster);

        if (dealerList != null ) {

            rView.setAdapter(adapterDealerList);


            rView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) //check for scroll down
                    {
                        visibleItemCount = mLayoutManager.getChildCount();
                        totalItemCount = mLayoutManager.getItemCount();
                        firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                        // The pending load ends once the adapter holds more items than before. If
                        // a fetch adds no rows, loading stays true and no further page is
                        // requested.
                        if (loading) {
                            if (totalItemCount > previousTotal) {
                                loading = false;
                                previousTotal = totalItemCount;
                            }
                        }

                        // Pages when the rows left beyond the visible ones are at most the first
                        // visible position plus the threshold. For example, 10 items, 6 visible,
                        // first at 0: 10 - 6 = 4 <= 0 + 4, so a page is requested.
                        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {

                            Log.i("Yaeye!", "end called");

                            // The new limit is the loaded size plus the visible count, so 10
                            // loaded and 6 visible asks for 16.
                            new refreshAuditList(visibleItemCount+dealerList.size()).execute();
                            loading = true;
                        }
                    }
                }
            });

        }



    }

    /**
     * Empties the shared list and notifies the adapter. Does nothing if either is missing or the
     * list is already empty.
     */
    public void cleanUpAdapter(){

        if (adapterDealerList  != null && dealerList != null){

            if(dealerList.size() !=0){
                dealerList.clear();
                adapterDealerList.notifyDataSetChanged();
            }
        }

    }

    public class getAuditList extends AsyncTask<Void, Void, Void> {

        int limit = 0 ;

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

            // Runs off the main thread. The list is read again in onPostExecute.
            dealerList =  UserMasterDB.getUserByEntity(db,entity,limit);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();

            // A null or empty result sets up no adapter, so search and paging stay idle.
            if (dealerList != null && dealerList.size() != 0){

                setAdapter();
            }

        }
    }

    public class refreshAuditList extends AsyncTask<Void, Void, Void> {

        int limit = 0 ;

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

            // The result replaces the whole list rather than being appended to it.
            dealerList =  UserMasterDB.getUserByEntity(db,entity,limit);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();

            // An empty result leaves the rows already shown unchanged; a search typed meanwhile stays applied.
            if (dealerList != null && dealerList.size() != 0){

                adapterDealerList.refresh(filterDealers(etSearch.getText().toString().toLowerCase()));

            }

        }



    }



}
