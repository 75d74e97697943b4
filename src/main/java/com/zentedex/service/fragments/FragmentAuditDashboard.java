/*
 * Shows the top-level categories of the audit whose ID is stored in AuditPreference, and routes a
 * tapped category either to FragmentAuditSubCategory or to TopicListActivity. onCreateView takes
 * the dealer from the "user" argument, finds that dealer's open saved audit (status "N") and keeps
 * its UserAuditMaster. It then starts getAuditList, whose background query fills catList and whose
 * onPostExecute calls setAdapter. The open audit goes to subcategory screens as the "uam"
 * argument. openTopics, shared with FragmentAuditSubCategory, resolves a category to its map entry
 * within that audit.
 */
package com.zentedex.service.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zentedex.service.R;
import com.zentedex.service.activities.TopicListActivity;
import com.zentedex.service.adapters.AdapterAuditCategoryList;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.AuditMasterDB;
import com.zentedex.service.database.helpers.sales.CategoryMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditCategoryMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.modal.sales.CategoryMaster;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.preferences.AuditPreference;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.RecyclerItemClickListener;

import java.util.ArrayList;

public class FragmentAuditDashboard extends Fragment {
    private static final String TAG = "FragmentAuditDashboard";
    public static final String FRAGMENT_TAG = "com.zentedex.service.FragmentAuditDashboard";
    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView rView;

    TextView dealrCode;
    View view;
    AdapterAuditCategoryList adapterAuditCategoryList;
    DBHelper db;

    ArrayList<CategoryMaster> catList;
    UserMaster userMaster;
    UserAuditMaster userAuditMaster;
   /**
    * Read from AuditPreference in onCreateView; both the category query and the open-audit lookup
    * use it.
    */
   String auditID="";
    /**
     * Server ID of the last tapped category, passed on as "parentCategoryID" or to openTopics.
     */
    String catServerID="";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_audit_category_list, container, false);
        dealrCode = (TextView) view.findViewById(R.id.txtDealerCode);
        Bundle args = getArguments();
        // FragmentDashboard passes a bundle whose "user" is null when no dealer was picked in its
        // dialog.
        userMaster = args.getParcelable("user");
        auditID = AuditPreference.getAuditID(getActivity());
        Log.e("Audit ID", auditID);
        db = DBHelper.getInstance(getActivity());
        // The task's onPostExecute is delivered on the main thread only after this method returns,
        // so rView is set up before setAdapter uses it.
        new getAuditList().execute();
        rView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rView.setLayoutManager(mLayoutManager);

        // Without a dealer, userAuditMaster stays null, and a leaf tap only shows the toast in
        // openTopics.
        if (userMaster != null) {
            // The dealer's open audit of this audit: its categories and topics are what the
            // topic list works on.
            ArrayList<SavedAudit> open = UserAuditMasterDB.getAllDealerSavedAudits1(db,
                    UserPreference.getUserRecord(getActivity()).getUserID(), auditID, userMaster.getServerID(), "N");
            // Only the first open audit returned is used; when there is none, userAuditMaster
            // stays null.
            if (!open.isEmpty()) {
                userAuditMaster = UserAuditMasterDB.getRecords(db, open.get(0).getID());
            }
        }
        return view;
    }


    public void setAdapter() {

        // Reached only from onPostExecute, and only when catList has at least one row.
        adapterAuditCategoryList = new AdapterAuditCategoryList(getActivity(), catList);

        if (adapterAuditCategoryList != null) {
            rView.setAdapter(adapterAuditCategoryList);


            rView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), rView,
                    new RecyclerItemClickListener.OnItemClickListener() {
                        @Override public void onItemClick(View view, int position) {
                            // catList is read at tap time, so the position indexes the same list
                            // the adapter shows.
                            catServerID=catList.get(position).getCatServerID();
                            // A non-zero result means the category has children, so the tap drills
                            // down instead of opening topics.
                            int isChildAvailable = CategoryMasterDB.isChildCategoryExists(catServerID, db);
                            if (isChildAvailable != 0) {
                                FragmentTransaction ft = getFragmentManager().beginTransaction();
                                FragmentAuditSubCategory fragmentAuditSubCategory = new FragmentAuditSubCategory();
                                Bundle args = new Bundle();
                                args.putParcelable("user",userMaster);
                                args.putParcelable("uam", userAuditMaster);
                                args.putString("parentCategoryID",catServerID);
                                fragmentAuditSubCategory.setArguments(args);
                                // Added to the back stack so Back returns to this category list.
                                ft.addToBackStack(null);
                                ft.replace(R.id.fragment_container, fragmentAuditSubCategory,
                                        FragmentAuditSubCategory.FRAGMENT_TAG);
                                ft.commit();
                            } else {

                                // Leaf category: its topics in the dealer's open audit.
                                openTopics(FragmentAuditDashboard.this, userAuditMaster, catServerID);
                            }

                        }

                        @Override public void onItemLongClick(View view, int position) {

                        }
                    }));

        }

    }

    /** Opens TopicListActivity on the category of the dealer's open audit ("uacm", "uam"). */
    static void openTopics(Fragment from, UserAuditMaster userAuditMaster, String catServerID) {
        if (userAuditMaster == null) {
            Toast.makeText(from.getActivity(), "Start an audit for this dealer first", Toast.LENGTH_SHORT).show();
            return;
        }
        // Scans every category map of the open audit. Each entry whose category server ID equals
        // catServerID starts its own TopicListActivity, and no match opens nothing.
        for (UserAuditCategoryMap map : UserAuditCategoryMapDB.getAllCategories(DBHelper.getInstance(from.getActivity()), userAuditMaster.getID())) {
            if (map.getCategoryServerID().equals(catServerID)) {
                from.startActivity(new Intent(from.getActivity(), TopicListActivity.class).putExtra("uacm", map).putExtra("uam", userAuditMaster));
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public class getAuditList extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading indicator is shown on the main thread before the query; stopLoading in
            // onPostExecute hides it whatever the result.
            IOUtils.startLoadingPleaseWait(getActivity());
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Runs off the main thread and writes the catList field that onPostExecute reads
            // afterwards.
            catList = AuditMasterDB.getAuditCategory(db, auditID);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();
            // A null or empty result leaves the RecyclerView without an adapter, so nothing is
            // listed and taps do nothing.
            if (catList != null && catList.size() != 0) {
                setAdapter();
            }


        }
    }
}
