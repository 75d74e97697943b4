/*
 * Lists the audits available to the stored user. onCreateView reads the user record and prepares
 * the RecyclerView, then starts getAuditList. That task queries AuditMasterDB in the background by
 * the user's getRoleID and getBuID values, and its onPostExecute passes a non-empty result to
 * setAdapter. The list has no click handling here; the rows come from AdapterAuditList.
 */
package com.zentedex.service.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentedex.service.R;
import com.zentedex.service.adapters.AdapterAuditList;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.AuditMasterDB;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

public class FragmentAuditList  extends Fragment{
    public static final String FRAGMENT_TAG = "com.zentedex.service.FRAGMENT_AUDIT_LIST";

    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView rView;
    View view;
    AdapterAuditList adapterAuditList;
    DBHelper db;
    RecordUser user;
    ArrayList<AuditMaster> auditList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_audit_list, container, false);
        db = DBHelper.getInstance(getActivity());
        // The record must be present, because doInBackground calls getRoleID and getBuID on it.
        user = UserPreference.getUserRecord(getActivity());
        rView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rView.setLayoutManager(mLayoutManager);
        // Started last, after rView has its layout manager, so setAdapter finds the view ready.
        new getAuditList().execute();
        return view;
    }

    public void setAdapter() {

        adapterAuditList = new AdapterAuditList(getActivity(), auditList);

        if (adapterAuditList != null) {
            rView.setAdapter(adapterAuditList);

        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public class getAuditList extends AsyncTask<Void,Void,Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoadingPleaseWait(getActivity());
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Runs on a background thread and writes the auditList field that onPostExecute reads
            // on the main thread.
            auditList = AuditMasterDB.getAuditList(db, user.getRoleID(), user.getBuID());

        return null;
    }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();
            // A null or empty list leaves the RecyclerView without an adapter, so no rows are
            // shown.
            if (auditList != null && auditList.size() != 0) {
                setAdapter();
            }
        }
    }
}
