/*
 * Shows the submitted audits for the audit master passed in the "auditMaster" extra. onCreate
 * binds the toolbar, title and search views through ButterKnife, sets up the RecyclerView and
 * starts getAuditList once, so the list is loaded only when the activity is created. The
 * background step queries submitted rows with flag "Y", keeps those with dealer name, last name
 * and code, appends temp rows, and computes weightage, audited score and adherence per row from
 * the category map. onPostExecute then calls setAdapter, which wraps the savedAuditList field.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.Iconics;
import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterNewSubmittedAuditList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

public class V2NewSubmittedAuditListActivity extends DssBaseActivity {

    RecyclerView rView;


    /**
     * Filled by ButterKnife.bind in onCreate, so these views are null until that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.search)
    EditText etSearch;

    V2AdapterNewSubmittedAuditList adapterSubmittedAuditList;
    /**
     * Written by the background task and read by setAdapter from onPostExecute; it stays null when
     * the audit master or its ID is missing.
     */
    ArrayList<SavedAudit> savedAuditList;
    DBHelper db;
    Context mContext;

    V2AuditMaster auditMaster;
    RecordUser user;
    int offset = 10;
    int visibleItemCount;
    int totalItemCount;
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 4;
    int pastVisiblesItems, firstVisibleItem;
    LinearLayoutManager mLayoutManager;
    String entity = "";
    private ArrayList<SavedAudit> newSavedAuditList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before etSearch is used below, since it fills that field.
        ButterKnife.bind(this);
        // Iconics is initialised with the application context before both icon fonts are
        // registered with it.
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new GoogleMaterial());
        Iconics.registerFont(new FontAwesome());

        etSearch.setVisibility(View.GONE);

        mContext = this;
        auditMaster = getIntent().getParcelableExtra("auditMaster");

        txtTitle.setText("Submitted Audit List");

        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);

        // Not bound through ButterKnife, so it is looked up directly.
        rView = findViewById(R.id.my_recycler_view);
        // A fixed size lets RecyclerView skip relayout of itself when items change, and caching 20
        // off-screen item views lets scrolling back reuse them without rebinding.
        rView.setHasFixedSize(true);

        rView.setItemViewCacheSize(20);
        rView.setDrawingCacheEnabled(true);
        rView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);

        // Started once from onCreate; unlike the saved list, this screen does not reload on
        // resume.
        getAuditList getAuditList = new getAuditList(offset);
        getAuditList.execute();
    }


    /**
     * Builds a new adapter over the current list, the audit master and the DBHelper.
     */
    public void setAdapter() {
        adapterSubmittedAuditList = new V2AdapterNewSubmittedAuditList(mContext, savedAuditList, auditMaster, db);
        if (adapterSubmittedAuditList != null) rView.setAdapter(adapterSubmittedAuditList);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_new_dealer_listing;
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

            if (auditMaster != null && !TextUtils.isEmpty(auditMaster.getAuditId())) {
                // Only this query's results are filtered for dealer name, last name and code; the
                // temp submitted rows appended after the filter skip that check.
                savedAuditList = V2UserAuditMasterDB.getNewSubmittedAudit(db, user.getUserID(), auditMaster.getAuditId(), "Y");

                // keep only audits with dealer name, last name and code present
                newSavedAuditList=new ArrayList<>();
                for (int i=0;i<savedAuditList.size();i++)
                {
                    SavedAudit savedAudit=savedAuditList.get(i);

                    if ((savedAudit.getDealerName()!=null)&&(savedAudit.getLastName()!=null)&&(savedAudit.getCode()!=null))
                    {
                        newSavedAuditList.add(savedAudit);

                    }
                }
                // From here on, savedAuditList and newSavedAuditList are the same list object, so
                // addAll below extends both.
                savedAuditList=newSavedAuditList;

                savedAuditList.addAll(V2UserAuditMasterDB.getNewTempSubmittedAudit(db, user.getUserID(), auditMaster.getAuditId(), "Y"));

                for (int i = 0; i < savedAuditList.size(); i++) {

                    // Same scoring as the saved list. A top-level category (parent "0") with no
                    // children adds its own weightage and weighted score, other rows add those of
                    // their children, and a null score counts as 0.
                    ArrayList<V2_User_Audit_Category_Map> ListWeightageSum = V2_User_Audit_Category_MapDB.getWeightageSum(db, savedAuditList.get(i).getID());
                    float weightage = 0, auditedScore = 0;
                    for (int j = 0; j < ListWeightageSum.size(); j++) {
                        ArrayList<V2_User_Audit_Category_Map> listCategories = V2_User_Audit_Category_MapDB.CheckHasChild(ListWeightageSum.get(j).getCategory_id(), ListWeightageSum.get(j).getUser_audit_id(), db);
                        if (listCategories.size() == 0 && ListWeightageSum.get(j).getParent_category_id().equalsIgnoreCase("0")) {
                            weightage += Float.parseFloat(ListWeightageSum.get(j).getWeightage());
                            if (ListWeightageSum.get(j).getWeighted_score() == null)
                                ListWeightageSum.get(j).setWeighted_score("0");

                            auditedScore += Float.parseFloat(ListWeightageSum.get(j).getWeighted_score());

                        } else {
                            for (int k = 0; k < listCategories.size(); k++) {
                                weightage += Float.parseFloat(listCategories.get(k).getWeightage());
                                if (listCategories.get(k).getWeighted_score() == null)
                                    listCategories.get(k).setWeighted_score("0");
                                auditedScore += Float.parseFloat(listCategories.get(k).getWeighted_score());
                            }
                        }
                    }
                    savedAuditList.get(i).setWeightage(String.valueOf(weightage));
                    savedAuditList.get(i).setAuditedScore(String.valueOf(auditedScore));
                    if (TextUtils.isEmpty(savedAuditList.get(i).getWeightage()) == false && TextUtils.isEmpty(savedAuditList.get(i).getAuditedScore()) == false) {
                        Double WEIGHTAGE = Double.parseDouble(savedAuditList.get(i).getWeightage());
                        Double AUDITED_SCORE = Double.parseDouble(savedAuditList.get(i).getAuditedScore());
                        // For example, weightage 40 and score 30 give 75.0, and Math.round(7500.0)
                        // / 100.0 keeps 75.0, so adherence is held to two decimal places.
                        Double ADHERENCE = (AUDITED_SCORE / WEIGHTAGE) * 100;
                        savedAuditList.get(i).setAdherence(IOUtils.formatNum(Math.round(ADHERENCE * 100) / 100.0));
                    } else {
                        savedAuditList.get(i).setAdherence("0");
                    }
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // An empty result sets no adapter, so the RecyclerView stays without one rather than
            // showing an empty adapter.
            if (savedAuditList != null && savedAuditList.size() != 0) {
                setAdapter();
            }


        }
    }
}
