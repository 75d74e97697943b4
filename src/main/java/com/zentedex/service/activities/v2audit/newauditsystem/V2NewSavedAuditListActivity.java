/*
 * Shows a list of audits for one audit master. When the "isSavedAudit" extra is true, it is titled
 * and queried as saved audits; otherwise it shows audits for the user passed in the "user" extra.
 * onCreate only reads the extras and prepares the RecyclerView. onResume starts getAuditList,
 * whose background step fills the savedAuditList field and works out weightage, audited score and
 * adherence for every row. onPostExecute then runs on the main thread and calls setAdapter, which
 * wraps that same field, so the list is rebuilt each time the screen resumes.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterNewSavedAuditList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

public class V2NewSavedAuditListActivity extends DssBaseActivity {

    RecyclerView rView;
    Toolbar toolbar;
    EditText etSearch;
    TextView txtTitle;
    V2AdapterNewSavedAuditList adapterSavedAuditList;
    /**
     * Written by getAuditList on a background thread and read by setAdapter once onPostExecute
     * runs; it stays null until a task has run with a non-empty audit ID.
     */
    ArrayList<SavedAudit> savedAuditList;
    DBHelper db;
    Context mContext;

    V2AuditMaster auditMaster;
    UserMaster userMaster;
    RecordUser user;
    /**
     * Passed to each getAuditList as its limit.
     */
    int offset = 10;
    int visibleItemCount;
    int totalItemCount;
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 4;
    int pastVisiblesItems, firstVisibleItem;
    LinearLayoutManager mLayoutManager;
    String entity = "";
    boolean val;
    /**
     * Holds the rows that pass the dealer name, last name and code check. After filtering it
     * becomes the same object as savedAuditList, so the temp rows appended later land in it too.
     */
    private ArrayList<SavedAudit> newSavedAuditList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        txtTitle = findViewById(R.id.txtTitle);
        etSearch = findViewById(R.id.search);

        mContext = this;
        etSearch.setVisibility(View.GONE);
        auditMaster = getIntent().getParcelableExtra("auditMaster");
        // Bundle.getBoolean returns false when the key is absent, which selects the dealer query
        // and the "Audit List" title.
        val = getIntent().getExtras().getBoolean("isSavedAudit");

        // Read only in the else branches of the background queries, where its server ID narrows
        // the rows.
        userMaster = getIntent().getParcelableExtra("user");


        if (val) {
            txtTitle.setText("Saved Audit List");

        } else {
            txtTitle.setText("Audit List");
        }


        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);

        rView = findViewById(R.id.my_recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a fresh adapter over the current savedAuditList and the shared DBHelper on each call,
     * replacing any adapter already on the RecyclerView.
     */
    public void setAdapter() {
        adapterSavedAuditList = new V2AdapterNewSavedAuditList(mContext, savedAuditList, db);
        if (adapterSavedAuditList != null) rView.setAdapter(adapterSavedAuditList);
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void onResume() {
        super.onResume();
        // The task runs on every resume, so coming back to this screen reloads and rescores all
        // rows; with no audit master nothing is loaded and no adapter is set.
        if (auditMaster != null) {
            getAuditList getAuditList = new getAuditList(offset);
            getAuditList.execute();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Enter key presses are consumed here and never reach the default activity handling.
        if ((keyCode == KeyEvent.KEYCODE_ENTER)) return true;
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_new_dealer_list;
    }


    /**
     * Loads and scores audits off the main thread. doInBackground touches only the database and
     * activity fields, and the RecyclerView is touched only from onPostExecute.
     */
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
                if (val == true) {
                    // Both queries pass "N" as the last argument, where the submitted list passes
                    // "Y".
                    savedAuditList = V2UserAuditMasterDB.getAllNewSavedAudits(db, user.getUserID(), auditMaster.getAuditId(), "N");

                } else {
                    savedAuditList = V2UserAuditMasterDB.getNewAllDealerSavedAudits(db, user.getUserID(), auditMaster.getAuditId(), userMaster.getServerID(), "N");

                }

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
                // The filter covers only these first query results; the temp rows added next are
                // appended without the name and code check.
                savedAuditList=newSavedAuditList;

                //saved Audit List
                if (val == true) {
                    savedAuditList.addAll(V2UserAuditMasterDB.getAllNewTempSavedAudits(db, user.getUserID(), auditMaster.getAuditId(), "N"));

                } else {
                    savedAuditList.addAll(V2UserAuditMasterDB.getNewAllTempDealerSavedAudits(db, user.getUserID(), auditMaster.getAuditId(), userMaster.getServerID(), "N"));

                }

                // For each audit, sums weightage and weighted score over its category map rows. A
                // top-level row (parent "0") with no children adds its own values, and any other
                // row adds the sum of its children, so a row with no children and a non-zero
                // parent adds nothing.
                for (int i = 0; i < savedAuditList.size(); i++) {
                    ArrayList<V2_User_Audit_Category_Map> ListWeightageSum = V2_User_Audit_Category_MapDB.getWeightageSum(db, savedAuditList.get(i).getID());
                    float weightage = 0, auditedScore = 0;
                    for (int j = 0; j < ListWeightageSum.size(); j++) {
                        ArrayList<V2_User_Audit_Category_Map> listCategories = V2_User_Audit_Category_MapDB.CheckHasChild(ListWeightageSum.get(j).getCategory_id(), ListWeightageSum.get(j).getUser_audit_id(), db);
                        if (listCategories.size() == 0 && ListWeightageSum.get(j).getParent_category_id().equalsIgnoreCase("0")) {
                            weightage += Float.parseFloat(ListWeightageSum.get(j).getWeightage());
                            // A null or empty top-level score counts as 0 and is written back to
                            // the row before parsing, while in the child branch below only a null
                            // score is replaced.
                            if (ListWeightageSum.get(j).getWeighted_score() == null || ListWeightageSum.get(j).getWeighted_score().isEmpty())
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
                    // The float sums are stored as strings, for example "40.0", and parsed back to
                    // doubles below.
                    savedAuditList.get(i).setWeightage(String.valueOf(weightage));
                    savedAuditList.get(i).setAuditedScore(String.valueOf(auditedScore));
                    if (TextUtils.isEmpty(savedAuditList.get(i).getWeightage()) == false && TextUtils.isEmpty(savedAuditList.get(i).getAuditedScore()) == false) {
                        Double WEIGHTAGE = Double.parseDouble(savedAuditList.get(i).getWeightage());
                        Double AUDITED_SCORE = Double.parseDouble(savedAuditList.get(i).getAuditedScore());
                        // Adherence is score over weightage as a percentage. For example,
                        // weightage 3 and score 2 give 66.666..., which times 100 rounds to 6667
                        // and divided by 100.0 becomes 66.67 before IOUtils.formatNum.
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

            // Null when no audit ID was available. The adapter is set whenever a list came back,
            // even an empty one.
            if (savedAuditList != null) {
                setAdapter();
            }


        }
    }
}
