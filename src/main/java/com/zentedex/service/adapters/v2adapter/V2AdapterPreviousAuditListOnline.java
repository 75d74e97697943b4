/*
 * Shows audits already held online (V2SavedAudit records) as item_saved_audit_list rows with
 * auditee name and code, start date, weightage, score and an adherence percentage.
 * onBindViewHolder computes adherence from the score and weightage strings on each bind. View
 * Audit opens V2PreviousAuditQuestionOnline with the record as the "audit" extra. The list can be
 * swapped through refresh, and the location button is hidden in every row.
 */
package com.zentedex.service.adapters.v2adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.V2PreviousAuditQuestionOnline;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class V2AdapterPreviousAuditListOnline extends RecyclerView.Adapter<V2AdapterPreviousAuditListOnline.Holder> {

    Context mContext;
    ArrayList<V2SavedAudit> listSavedAudits;
    DBHelper dbHelper;

    private static final String TAG = "AdapterDealerList";

    public V2AdapterPreviousAuditListOnline(Context context, ArrayList<V2SavedAudit> listSavedAudits, DBHelper dbHelper) {
        this.mContext = context;
        this.listSavedAudits = listSavedAudits;
        this.dbHelper = dbHelper;
    }

    @Override
    public V2AdapterPreviousAuditListOnline.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_saved_audit_list, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final V2AdapterPreviousAuditListOnline.Holder holder, final int position) {
        final V2SavedAudit record = listSavedAudits.get(position);
        // capitalize runs over the whole string, so the code in brackets also gets its first
        // letter raised.
        holder.txtDealerName.setText(WordUtils.capitalize(record.getAuditee_name() + " (" + record.getAuditee_code() + ")"));
        // The start date is reformatted by DateTimeUtil.getStandardAppFormat; weightage and score
        // are shown as their raw strings.
        holder.txtAuditStarted.setText(DateTimeUtil.getStandardAppFormat(record.getAudit_start_date()));
        holder.txtAuditWeightage.setText(record.getAudit_weightage());
        holder.txtAuditedScore.setText(record.getAudit_score());
        // Adherence is computed only when both score and weightage are non-empty, otherwise it
        // shows "0.0". parseInt throws NumberFormatException on text such as "12.5". A zero
        // weightage gives 0.
        if (!TextUtils.isEmpty(record.getAudit_score()) && !TextUtils.isEmpty(record.getAudit_weightage())) {
            int score = Integer.parseInt(record.getAudit_score());
            int weightage = Integer.parseInt(record.getAudit_weightage());
            // The cast happens before the division so the result keeps its fraction; without it, 7
            // / 9 would give 0.
            double per = weightage == 0 ? 0 : (double) score / weightage;
            // Multiplying by 100 twice, rounding and dividing by 100 gives a percentage to two
            // decimals. Score 7 over weightage 9 is 0.7777…, times 10000 is 7777.7…, which rounds
            // to 7778 and prints as 77.78; 5 over 10 prints as 50.0.
            holder.txtAdherence.setText(String.valueOf((double) Math.round((per * 100 * 100)) / 100));
        } else {
            holder.txtAdherence.setText("0.0");
        }
        holder.btnViewAudit.setOnClickListener(view -> {
            // Any exception from building the intent or starting the activity is printed and
            // dropped, so a failed tap leaves the user on this list.
            try {
                mContext.startActivity(new Intent(mContext, V2PreviousAuditQuestionOnline.class).putExtra("audit", record));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listSavedAudits.size();
    }

    /**
     * Takes the new list by reference and rebinds every row.
     */
    public void refresh(ArrayList<V2SavedAudit> listSavedAudits) {
        this.listSavedAudits = listSavedAudits;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        TextView txtDealerName;
        TextView txtAuditStarted;
        TextView txtAuditWeightage;
        TextView txtAuditedScore;
        TextView txtAdherence;
        Button btnViewAudit;
        Button btnLocation;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            txtDealerName = (TextView) itemView.findViewById(R.id.lblDealerName);
            txtAuditStarted = (TextView) itemView.findViewById(R.id.txtAuditStarted);
            txtAuditWeightage = (TextView) itemView.findViewById(R.id.txtAuditWeightage);
            txtAuditedScore = (TextView) itemView.findViewById(R.id.txtAuditedScore);
            txtAdherence = (TextView) itemView.findViewById(R.id.txtAuditAdherence);
            btnViewAudit = (Button) itemView.findViewById(R.id.btnViewAudit);
            btnLocation = (Button) itemView.findViewById(R.id.btnViewLocation);
            // Location is not offered for these rows.
            btnLocation.setVisibility(View.GONE);
        }
    }
}
