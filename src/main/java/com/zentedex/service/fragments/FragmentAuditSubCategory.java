/*
 * Shows the child categories of the category given as "parentCategoryID", within the audit stored
 * in AuditPreference, and sends a tapped child to its topics. The flow mirrors
 * FragmentAuditDashboard: onCreateView reads the arguments and starts getAuditList, whose
 * background query fills catList. Its onPostExecute then calls setAdapter for a non-empty list.
 * There is no further drill-down here. Every tap goes to FragmentAuditDashboard.openTopics with
 * the open audit that the parent screen passed as "uam".
 */
package com.zentedex.service.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.activities.TopicListActivity;
import com.zentedex.service.adapters.AdapterAuditCategoryList;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.AuditMasterDB;
import com.zentedex.service.modal.sales.CategoryMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.preferences.AuditPreference;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.RecyclerItemClickListener;

import java.util.ArrayList;

public class FragmentAuditSubCategory extends Fragment {
    private static final String TAG = "FragmentAuditSubCategory";
    public static final String FRAGMENT_TAG = "com.zentedex.service.FragmentAuditSubCategory";
    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView rView;

    TextView dealrCode;
    View view;
    AdapterAuditCategoryList adapterAuditCategoryList;
    DBHelper db;

    ArrayList<CategoryMaster> catList;
    UserMaster userMaster;
    String auditID = "";
    /**
     * Server ID of the parent category, set by FragmentAuditDashboard when a category with
     * children is tapped.
     */
    String parentCategoryID="";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_audit_category_list, container, false);
        dealrCode = (TextView) view.findViewById(R.id.txtDealerCode);
        Bundle args = getArguments();
        // The open audit is not looked up again here; each tap reads it from the "uam" argument
        // instead.
        userMaster = args.getParcelable("user");
        parentCategoryID = args.getString("parentCategoryID");
        auditID = AuditPreference.getAuditID(getActivity());
        Log.e("Audit ID", auditID);
        db = DBHelper.getInstance(getActivity());
        // The query starts before rView is set up, but onPostExecute runs on the main thread only
        // after onCreateView returns, so rView is ready by then.
        new getAuditList().execute();
        rView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rView.setLayoutManager(mLayoutManager);

        if (userMaster != null) {
        }
        return view;
    }


    public void setAdapter() {

        adapterAuditCategoryList = new AdapterAuditCategoryList(getActivity(), catList);

        if (adapterAuditCategoryList != null) {
            rView.setAdapter(adapterAuditCategoryList);

            rView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), rView,
                    new RecyclerItemClickListener.OnItemClickListener() {
                        // If "uam" is null, openTopics shows a toast instead of opening topics.
                        @Override public void onItemClick(View view, int position) {
                            // The tapped subcategory's topics in the dealer's open audit.
                            FragmentAuditDashboard.openTopics(FragmentAuditSubCategory.this,
                                    getArguments().getParcelable("uam"), catList.get(position).getCatServerID());
                        }

                        @Override public void onItemLongClick(View view, int position) {

                        }
                    }));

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
            IOUtils.startLoadingPleaseWait(getActivity());
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Returns only the children of parentCategoryID in this audit; runs off the main
            // thread.
            catList = AuditMasterDB.getAuditSubCategory(db, auditID,parentCategoryID);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();
            // When no children are found, no adapter is set and the list stays empty.
            if (catList != null && catList.size() != 0) {
                setAdapter();
            }


        }
    }
}
