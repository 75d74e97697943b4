/*
 * Lists employees in a RecyclerView, one card per JobRoleEmployeeOnline record, showing name,
 * role, qualification, a date, remarks and experience text. Holder looks up the views and hides
 * the status button once per card. Each bind hides the add and edit buttons and then fills the
 * text. refresh swaps in the caller's list by reference, while setFilter copies the given list;
 * both trigger a full redraw through notifyDataSetChanged.
 */
package com.zentedex.service.online.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.service.ManpowerJob;
import com.zentedex.service.online.modal.JobRoleEmployeeOnline;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class AdapterEmployeeListOnline extends RecyclerView.Adapter<AdapterEmployeeListOnline.Holder> {


    private static final String TAG = "AdapterDealerList";
    Context mContext;
    ArrayList<JobRoleEmployeeOnline> listEmployees;
    UserAuditMaster userAuditMaster;
    ManpowerJob manpowerJob;
    DBHelper db;

    public AdapterEmployeeListOnline(Context mContext, ArrayList<JobRoleEmployeeOnline> listEmployees) {
        this.mContext = mContext;
        this.listEmployees = listEmployees;

    }



    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_employee_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final JobRoleEmployeeOnline record = listEmployees.get(position);
        // Both buttons are hidden before any text is set, so a card whose fields all bind without
        // an exception shows neither button.
        holder.btnAdd.setVisibility(View.GONE);
        holder.btnEdit.setVisibility(View.GONE);
        // Any exception while filling skips the remaining setText calls and leaves the add button
        // visible. One example is a null value from getDob, which throws on equalsIgnoreCase.
        try {
            holder.txtEmpName.setText(record.getEmpName());
            holder.txtDesignation.setText(record.getJobRoleName());
            holder.txtQualification.setText(record.getQualification());

            // The all-zero date string is shown as a dash instead of being passed to the
            // formatter.
            if (record.getDob().equalsIgnoreCase("0000-00-00")) {
                holder.txtDOJ.setText("-");

            } else {
                // changeDateFormat is given yyyy-MM-dd as the input pattern and dd-MMM-yyyy as the
                // output pattern.
                holder.txtDOJ.setText(DateTimeUtil.changeDateFormat("yyyy-MM-dd", "dd-MMM-yyyy", record.getDob()));
            }
            holder.txtRemarks.setText(record.getRemarks());
            holder.txtExperience.setText(record.getExpName());
        } catch (Exception e) {
            holder.btnAdd.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }


    }


    @Override
    public int getItemCount() {
        return listEmployees.size();
    }


    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show up after
     * the next notify.
     */
    public void refresh(ArrayList<JobRoleEmployeeOnline> listEmployees) {
        this.listEmployees = listEmployees;
        notifyDataSetChanged();
    }

    /**
     * Copies the entries into a fresh list, so the adapter no longer shares storage with
     * filteredList or with the list it held before. An empty filteredList shows no cards.
     */
    public void setFilter(ArrayList<JobRoleEmployeeOnline> filteredList) {
        listEmployees = new ArrayList<>();
        listEmployees.addAll(filteredList);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is only rebound to the position it was created
        // for.
        return position;
    }

    class Holder extends RecyclerView.ViewHolder {

        public View itemView;
        TextView txtEmpName;
        TextView txtDesignation;
        TextView txtQualification;
        TextView txtDOJ;
        TextView txtExperience;
        TextView txtRemarks;
        Button btnAdd, btnEdit, btnStatus;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            txtEmpName = (TextView) itemView.findViewById(R.id.txtEmpName);
            txtDesignation = (TextView) itemView.findViewById(R.id.txtDesignation);
            txtQualification = (TextView) itemView.findViewById(R.id.txtQualification);
            txtDOJ = (TextView) itemView.findViewById(R.id.txtDateOfJoining);
            txtExperience = (TextView) itemView.findViewById(R.id.txtExperience);
            txtRemarks = (TextView) itemView.findViewById(R.id.txtRemark);
            btnAdd = (Button) itemView.findViewById(R.id.btnAddResource);
            // The add button reads "Map" on every card; bind only toggles its visibility.
            btnAdd.setText("Map");
            btnEdit = (Button) itemView.findViewById(R.id.btnEdit);
            btnStatus = (Button) itemView.findViewById(R.id.btnStatus);
            btnStatus.setVisibility(View.GONE);
        }


    }
}
