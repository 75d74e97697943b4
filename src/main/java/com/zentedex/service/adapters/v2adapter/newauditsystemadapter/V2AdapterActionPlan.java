/*
 * Shows a list of audit action plan records as editable cards, each with a delete button. The
 * adapter keeps the caller's list by reference and removes rows from it in place, so the caller
 * sees every deletion. Records typed OLD are also passed back to the owning activity through
 * deleteFromAddedList. When the plan is already submitted, the delete button is hidden and all
 * four text fields are disabled.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.newauditsystem.V2NewActionPlanActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2AuditActionPlan;
import com.zentedex.service.utlis.FieldDisabled;

import java.util.ArrayList;

/**
 * V2AdapterActionPlan
 * it is for action plan
 */
public class V2AdapterActionPlan  extends RecyclerView.Adapter<V2AdapterActionPlan.Holder>{

    Context mContext;
    ArrayList<V2AuditActionPlan> v2AuditActionPlan;
    DBHelper db;
    /**
     * Set once in the constructor; when true, every bound row is made read-only.
     */
    boolean isSubmitted;
    /**
     * Receives each OLD record after it has been removed from the list, through
     * deleteFromAddedList.
     */
    V2NewActionPlanActivity actionPlanActivity;

    public V2AdapterActionPlan(Context mContext, ArrayList<V2AuditActionPlan> v2AuditActionPlan, DBHelper db, boolean isSubmitted, V2NewActionPlanActivity actionPlanActivity) {
        this.mContext = mContext;
        this.v2AuditActionPlan = v2AuditActionPlan;
        this.db = db;
        this.isSubmitted = isSubmitted;
        this.actionPlanActivity = actionPlanActivity;
    }



    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_v2_action_plan, parent, false);

        Holder holder = new Holder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {

        final V2AuditActionPlan record = v2AuditActionPlan.get(position);

        // Every row, active or not, gets the green border; the helper does nothing else.
        savedRecordButtonLayout(holder);

        // Fields are only disabled here and never re-enabled, which is consistent because this
        // class does not change isSubmitted after construction.
        if (isSubmitted){
            holder.btnDelete.setVisibility(View.GONE);
            FieldDisabled.disableEditText(holder.edtActionDetails);
            FieldDisabled.disableEditText(holder.edtResponsibilty);
            FieldDisabled.disableEditText(holder.edtTargetDate);
            FieldDisabled.disableEditText(holder.edtactionToBeTaken);
        }


        try {

            // Only active records get their text filled and a delete handler; inactive ones get
            // blank fields and no handler, so a recycled row keeps nothing of another record.
            if (record.getisIs_active()){

                holder.edtActionDetails.setText(record.getAction_details());
                holder.edtResponsibilty.setText(record.getResponsibility());
                holder.edtTargetDate.setText(record.getTarget_date());
                holder.edtactionToBeTaken.setText(record.getRemark());

                // The listener captures this row's record, so each rebind replaces it with a
                // handler for the newly bound record.
                holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // ArrayList.remove finds the record by equals, then the whole list is
                        // redrawn; a type other than NEW or OLD makes the click do nothing.
                        if (record.getType().equals("NEW")) {
                            v2AuditActionPlan.remove(record);
                            notifyDataSetChanged();
                        }
                        else if (record.getType().equals("OLD")){
                            v2AuditActionPlan.remove(record);
                            notifyDataSetChanged();
                            // Only OLD records are reported to the activity; NEW ones are just
                            // dropped from the list.
                            actionPlanActivity.deleteFromAddedList(record);
                        }


                    }
                });

            } else {

                holder.edtActionDetails.setText("");
                holder.edtResponsibilty.setText("");
                holder.edtTargetDate.setText("");
                holder.edtactionToBeTaken.setText("");
                holder.btnDelete.setOnClickListener(null);

            }

        } catch (Exception e) {
            // A failure while filling the row is printed, and the row keeps whatever was set
            // before the failure.
            e.printStackTrace();
        }

    }

    private void savedRecordButtonLayout(Holder holder) {

        holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_green);

    }

    @Override
    public int getItemCount() {
        return v2AuditActionPlan.size();
    }

    /**
     * Caches the row's views once per inflated layout so that binding does not look them up again.
     */
    class Holder extends RecyclerView.ViewHolder{

        EditText edtActionDetails, edtResponsibilty,edtTargetDate, edtactionToBeTaken;
        Button btnDelete;
        public View itemView;
        ImageView imgBorder;

        public Holder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            edtActionDetails = itemView.findViewById(R.id.edtActionDetails);
            edtResponsibilty = itemView.findViewById(R.id.edtResponsibilty);
            edtTargetDate = itemView.findViewById(R.id.edtTargetDate);
            edtactionToBeTaken = itemView.findViewById(R.id.edtactionToBeTaken);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            imgBorder = itemView.findViewById(R.id.imgBorder);
        }
    }
}
