/*
 * Shows each manpower job of one audit as a RecyclerView card with the job role and criteria, the
 * number available, four score-over-weightage pairs, the max, dealer and required figures, and a
 * button that opens EmployeeListActivity for that job. The context, the job list and the single
 * UserAuditMaster given to the constructor are shared by every row. The audit's complete flag
 * decides the button label, and both the job and the audit travel to the next screen as intent
 * extras. swap refills the same list in place and redraws all rows.
 */
package com.zentedex.service.adapters;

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
import com.zentedex.service.activities.EmployeeListActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.service.ManpowerJob;

import java.util.ArrayList;

public class AdapterManpowerList extends RecyclerView.Adapter<AdapterManpowerList.Holder> {

    private static final String TAG = "AdapterAuditList";

    Context mContext;
    /**
     * Held by reference: swap clears and refills this same list object, so the caller that passed
     * it in sees the change too.
     */
    ArrayList<ManpowerJob> listJobs;
    /**
     * One audit for all rows; its complete flag chooses the button label and it is passed on with
     * every job.
     */
    UserAuditMaster userAuditMaster;

    DBHelper db;

    public AdapterManpowerList(Context context,
                               ArrayList<ManpowerJob> listJobs, UserAuditMaster userAuditMaster,
                               DBHelper db) {
        this.mContext = context;
        this.listJobs = listJobs;
        this.userAuditMaster = userAuditMaster;
        this.db= db;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(mContext).
                inflate(R.layout.item_manpower_list, parent, false);

        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder viewHolder, int i) {
        final ManpowerJob record = listJobs.get(i);

        // Only a non-empty flag equal to Y, in any case, relabels the button as View; otherwise
        // its text is left as it was.
        if(!TextUtils.isEmpty(userAuditMaster.getAuditCompleteFlag())
                && userAuditMaster.getAuditCompleteFlag().equalsIgnoreCase("Y")){
            viewHolder.btnAdd.setText("View");
        }

        // A criteria, when present, follows the role in brackets, e.g. role Technician with
        // criteria A shows Technician(A).
        if(!TextUtils.isEmpty(record.getCriteria())){
            viewHolder.txtJobRole.setText(record.getJobRole()+"("+record.getCriteria()+")");
        }else {
            viewHolder.txtJobRole.setText(record.getJobRole());
        }
        viewHolder.txtAvailable.setText(String.valueOf(record.getActualNumberAvailable()));

        String availabilityScore;
        String trainingScore;
        String parameterScore;
        String attritionScore;

        // Each empty or null score is shown as 0, so an unscored job with a weightage of 20 reads
        // 0/20 instead of null/20.
        if(!TextUtils.isEmpty(record.getScore())){
            availabilityScore = record.getScore();
        }else{
            availabilityScore="0";
        }

        if(!TextUtils.isEmpty(record.getTrainingScore())){
            trainingScore = record.getTrainingScore();
        }else{
            trainingScore="0";
        }

        if(!TextUtils.isEmpty(record.getParamScore())){
            parameterScore = record.getParamScore();
        }else{
            parameterScore="0";
        }

        if(!TextUtils.isEmpty(record.getExpScore())){
            attritionScore = record.getExpScore();
        }else{
            attritionScore="0";
        }

        viewHolder.txtAvailablity.setText(String.valueOf(availabilityScore + "/" + record.getTotalAvailbilityWeightage()));

        viewHolder.txtTraining.setText(String.valueOf(trainingScore + "/" + record.getTotalTrainingWeightage()));

        viewHolder.txtCompatibility.setText(String.valueOf(parameterScore + "/" + record.getTotalParameterScore()));

        viewHolder.txtRetention.setText(String.valueOf(attritionScore + "/" + record.getTotalExperienceWeightage()));

        viewHolder.txtMaxScore.setText(record.getMaxScore());

        viewHolder.txtDealerScore.setText((record.getDealerScore()));

        viewHolder.txtManpowerRequired.setText((record.getServiceVolume()));

        viewHolder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The job and the audit go under the keys UserJobRoleMaster and UserAuditMaster;
                // putExtra only accepts them because both types are Serializable or Parcelable.
                mContext.startActivity(new Intent(mContext, EmployeeListActivity.class)
                        .putExtra("UserJobRoleMaster", record)
                        .putExtra("UserAuditMaster",userAuditMaster));
            }
        });
    }

    /**
     * Ids equal positions, so they only identify a row within the current list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return listJobs.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        public View itemView;

        CardView cardView;
        TextView txtAvailable,txtDealerScore,txtMaxScore,txtManpowerRequired,
                txtJobRole,txtAvailablity,txtTraining,txtCompatibility,txtRetention;
        LinearLayout llCompatibility;
        Button btnViewScore,btnAdd;

        public Holder(View view) {
            super(view);
            this.itemView = view;
            cardView = itemView.findViewById(R.id.userList);
            txtAvailable = itemView.findViewById(R.id.txtNoOfAvailable);
            txtDealerScore = itemView.findViewById(R.id.txtDealerScore);
            txtMaxScore = itemView.findViewById(R.id.txtMaxScore);
            txtManpowerRequired = itemView.findViewById(R.id.txtManpowerRequired);
            txtJobRole = itemView.findViewById(R.id.txtJobRole);
            txtAvailablity = itemView.findViewById(R.id.txtNoOfAvailibilty);
            txtTraining = itemView.findViewById(R.id.txtTotalTraining);
            txtCompatibility = itemView.findViewById(R.id.txtCompatibility);
            txtRetention = itemView.findViewById(R.id.txtRetention);
            llCompatibility = itemView.findViewById(R.id.llCompatibility);
            // The compatibility section is hidden in every row as soon as the holder is built.
            llCompatibility.setVisibility(View.GONE);
            btnAdd = itemView.findViewById(R.id.btnAddResource);
        }
    }

    /**
     * Empties and refills the list in place, then redraws every row.
     */
    public void swap(ArrayList<ManpowerJob> datas) {
        listJobs.clear();
        listJobs.addAll(datas);
        notifyDataSetChanged();
    }

    public ManpowerJob getItem(int position){
        // A position outside the list throws IndexOutOfBoundsException.
        return listJobs.get(position);
    }
}
