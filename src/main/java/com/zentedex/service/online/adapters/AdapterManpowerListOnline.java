/*
 * Shows one card per manpower job record, with the role name, counts and score-over-weightage
 * pairs for availability, training, compatibility and retention. Holder resolves the views once
 * and hides the compatibility section. onBindViewHolder fills the text and wires the button to
 * open PreviousEmployeeListActivity with that record. swap and getItem work on the same list the
 * constructor received, so swap also changes the caller's list.
 */
package com.zentedex.service.online.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.online.activites.PreviousEmployeeListActivity;
import com.zentedex.service.online.modal.ManpowerJobOnline;

import java.util.ArrayList;

public class AdapterManpowerListOnline extends RecyclerView.Adapter<AdapterManpowerListOnline.Holder> {


    private static final String TAG = "AdapterAuditList";
    Context mContext;
    ArrayList<ManpowerJobOnline> listJobs;
    DBHelper db;

    public AdapterManpowerListOnline(Context mContext, ArrayList<ManpowerJobOnline> listJobs) {
        this.mContext = mContext;
        this.listJobs = listJobs;

    }

    /**
     * Using the position as view type gives each position its own holder pool, so a card is only
     * ever rebound to its own position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_manpower_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final ManpowerJobOnline record = listJobs.get(position);
        // The button label is reset to "View" on every bind, overriding whatever the layout sets.
        holder.btnAdd.setText("View");
        // With a description, the role reads name(description): Technician with Senior gives
        // "Technician(Senior)". A null or empty description shows the name alone.
        if (!TextUtils.isEmpty(record.getDescription())) {
            holder.txtJobRole.setText(record.getJobRoleName()+"("+record.getDescription()+")");
        } else {
            holder.txtJobRole.setText(record.getJobRoleName());
        }

        holder.txtAvailable.setText(record.getEmpCount());
        holder.txtMaxScore.setText(record.getWeightage());
        holder.txtDealerScore.setText(record.getTotalScore());
        holder.txtManpowerRequired.setText(record.getManpowerRequired());
        // Each pair is joined as score/weightage, so a score of 4 against a weightage of 10 reads
        // "4/10".
        holder.txtAvailablity.setText(record.getAvailabilityScore()+"/"+record.getAvailabilityWeightage());
        holder.txtTraining.setText(record.getTrainingScore()+"/"+record.getTrainingWeightage());
        holder.txtCompatibility.setText(record.getParameterScore()+"/"+record.getParameterWeightage());
        holder.txtRetention.setText(record.getExperienceScore()+"/"+record.getExperienceWeightage());

        // The listener captures this bind's record, so a tap opens the employee list for the job
        // shown on that card.
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // The record travels as the "UserJobRoleMaster" extra, which needs
                    // ManpowerJobOnline to be Serializable or Parcelable for putExtra to accept
                    // it.
                    mContext.startActivity(new Intent(mContext, PreviousEmployeeListActivity.class).putExtra("UserJobRoleMaster", record));
            }
        });

    }



    public ManpowerJobOnline getItem(int position) {
        return listJobs.get(position);
    }




    @Override
    public int getItemCount() {
        return listJobs.size();
    }

    /**
     * Clears and refills the held list in place. datas must not be that same list object, or clear
     * would empty it before addAll copies anything.
     */
    public void swap(ArrayList<ManpowerJobOnline> datas) {
        listJobs.clear();
        listJobs.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Ids equal positions, so they shift when earlier items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    class Holder extends RecyclerView.ViewHolder {

        public View itemView;
        LinearLayout llCompatibility;
        TextView txtAvailable;
        TextView txtDealerScore,txtJobRole,txtAvailablity,txtRetention,txtTraining,txtCompatibility;
        TextView txtMaxScore, txtManpowerRequired;
        Button btnAdd;
        CardView cardView;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            cardView = (CardView) itemView.findViewById(R.id.userList);
            txtAvailable = (TextView) itemView.findViewById(R.id.txtNoOfAvailable);
            txtDealerScore = (TextView) itemView.findViewById(R.id.txtDealerScore);
            txtMaxScore = (TextView) itemView.findViewById(R.id.txtMaxScore);
            txtManpowerRequired = (TextView) itemView.findViewById(R.id.txtManpowerRequired);
            txtJobRole = (TextView) itemView.findViewById(R.id.txtJobRole);
            txtAvailablity = (TextView) itemView.findViewById(R.id.txtNoOfAvailibilty);
            txtTraining = (TextView) itemView.findViewById(R.id.txtTotalTraining);
            txtCompatibility = (TextView) itemView.findViewById(R.id.txtCompatibility);
            txtRetention = (TextView) itemView.findViewById(R.id.txtRetention);
            llCompatibility = (LinearLayout) itemView.findViewById(R.id.llCompatibility);
            // The compatibility row is hidden once per holder, although its text is still set on
            // each bind.
            llCompatibility.setVisibility(View.GONE);
            btnAdd = (Button) itemView.findViewById(R.id.btnAddResource);
        }


    }
}
