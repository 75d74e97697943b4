/*
 * Lists previously saved audits, each showing the auditee name and code, start date, weightage,
 * score, an adherence percentage and whether it was a cross audit. Adherence is worked out on bind
 * from the score and weightage strings through getAdherence, then rounded again for display. Three
 * buttons on each row open the category list, composite score and action plan screens. Each one
 * passes the row's V2SavedAudit under the key audit. refresh swaps in a new list and redraws every
 * row.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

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
import com.zentedex.service.activities.v2audit.newauditsystem.V2NewPreviousActionPlan;
import com.zentedex.service.activities.v2audit.newauditsystem.V2NewPreviousAuditCategoryList;
import com.zentedex.service.activities.v2audit.newauditsystem.V2NewPreviousCompositeScore;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class V2AdapterNewPreviousAuditListOnline extends RecyclerView.Adapter<V2AdapterNewPreviousAuditListOnline.Holder> {

    private static final String TAG = "AdapterDealerList";
    Context mContext;
    ArrayList<V2SavedAudit> listSavedAudits;
    DBHelper dbHelper;

    public V2AdapterNewPreviousAuditListOnline(Context mcontext, ArrayList<V2SavedAudit> listSavedAudits, DBHelper dbHelper) {
        this.mContext = mcontext;
        this.listSavedAudits = listSavedAudits;
        this.dbHelper = dbHelper;
    }

    @Override
    public V2AdapterNewPreviousAuditListOnline.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_saved_audit_list, parent, false);
        V2AdapterNewPreviousAuditListOnline.Holder holder = new V2AdapterNewPreviousAuditListOnline.Holder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(final V2AdapterNewPreviousAuditListOnline.Holder holder, int position) {

        final V2SavedAudit record = listSavedAudits.get(position);
        // Both past-result buttons are shown on every bind, while the location button is hidden
        // once in the holder.
        holder.btnPastComposite.setVisibility(View.VISIBLE);
        holder.btnPastActionPlan.setVisibility(View.VISIBLE);
        // Each word of the combined name and code text is capitalised; digits in the code are left
        // as they are.
        holder.txtDealerName.setText(WordUtils.capitalize(record.getAuditee_name() + " (" + record.getAuditee_code() + ")"));
        holder.txtAuditStarted.setText(DateTimeUtil.getStandardAppFormat(record.getAudit_start_date()));
        holder.txtAuditWeightage.setText(record.getAudit_weightage());
        // The score is parsed only when present. An empty score leaves the score text blank.
        if (!TextUtils.isEmpty(record.getAudit_score())) {
            // A non-empty score must be numeric text, since Double.parseDouble throws
            // NumberFormatException on anything else.
            holder.txtAuditedScore.setText(NumberFormator.getRoundOff(Double.parseDouble(record.getAudit_score())));
        } else {
            holder.txtAuditedScore.setText("");
        }
        // Adherence needs both values; if either is missing, the text is the literal 0.0 with no
        // per cent sign.
        if (!TextUtils.isEmpty(record.getAudit_score()) && !TextUtils.isEmpty(record.getAudit_weightage())) {
            double score = Double.parseDouble(record.getAudit_score());
            double weightage = Double.parseDouble(record.getAudit_weightage());
            // Example: score 45 and weightage 60 give 75 per cent, so adherence is built from
            // "75". A weightage of 0 gives 0.
            holder.txtAdherence.setText(NumberFormator.getRoundOff(Double.parseDouble(getAdherence(weightage, score))) + " %");
        } else {
            holder.txtAdherence.setText("0.0");
        }
        // Only the exact string Y marks a cross audit; any other value, including lower-case y,
        // shows Normal Audit. The flag must be non-null, since equals is called on it.
        if (record.getIs_cross_audit().equals("Y")) {
            holder.lblIsCrossAudit.setText("Cross Audit");
            holder.lblIsCrossAudit.setTextColor(mContext.getResources().getColor(R.color.bootstrapbuttondanger));
        } else {
            holder.lblIsCrossAudit.setText("Normal Audit");
            holder.lblIsCrossAudit.setTextColor(mContext.getResources().getColor(R.color.bootstrapbuttonsuccess));
        }

        holder.btnViewAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // The saved audit travels as an Intent extra, so V2SavedAudit must be
                    // Serializable or Parcelable. Any exception from starting the screen is
                    // printed and the list stays open.
                    mContext.startActivity(new Intent(mContext, V2NewPreviousAuditCategoryList.class).putExtra("audit", record));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        holder.btnPastComposite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    mContext.startActivity(new Intent(mContext, V2NewPreviousCompositeScore.class).putExtra("audit", record));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

        holder.btnPastActionPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    mContext.startActivity(new Intent(mContext, V2NewPreviousActionPlan.class).putExtra("audit", record));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return listSavedAudits.size();
    }


    /**
     * Replaces the list reference and redraws all rows; the old list itself is not changed.
     */
    public void refresh(ArrayList<V2SavedAudit> listSavedAudits) {
        this.listSavedAudits = listSavedAudits;
        notifyDataSetChanged();
    }

    // Score as a rounded percentage of the weightage
    private String getAdherence(double weightage, double score) {
        return IOUtils.formatNum(weightage == 0 ? 0 : Math.round(((score / weightage) * 100)));
    }

    /**
     * Each position has its own view type, so holders are never shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds one row's six text views and four buttons; btnLocation is looked up only so it can be
     * hidden.
     */
    class Holder extends RecyclerView.ViewHolder {

        TextView txtDealerName, txtAuditStarted, txtAuditWeightage, txtAuditedScore, txtAdherence, lblIsCrossAudit;
        public View itemView;
        Button btnViewAudit, btnLocation, btnPastComposite, btnPastActionPlan;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            txtDealerName = (TextView) itemView.findViewById(R.id.lblDealerName);
            txtAuditStarted = (TextView) itemView.findViewById(R.id.txtAuditStarted);
            txtAuditWeightage = (TextView) itemView.findViewById(R.id.txtAuditWeightage);
            txtAuditedScore = (TextView) itemView.findViewById(R.id.txtAuditedScore);
            txtAdherence = (TextView) itemView.findViewById(R.id.txtAuditAdherence);
            lblIsCrossAudit = (TextView) itemView.findViewById(R.id.lblIsCrossAudit);

            btnViewAudit = (Button) itemView.findViewById(R.id.btnViewAudit);

            btnLocation = (Button) itemView.findViewById(R.id.btnViewLocation);
            // Hidden once when the holder is built; bind never shows it again.
            btnLocation.setVisibility(View.GONE);

            btnPastComposite = (Button) itemView.findViewById(R.id.btnPastComposite);
            btnPastActionPlan = (Button) itemView.findViewById(R.id.btnPastActionPlan);
        }
    }
}
