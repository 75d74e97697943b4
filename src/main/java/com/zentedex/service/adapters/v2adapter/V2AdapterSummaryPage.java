/*
 * Fills read-only summary cards for saved audits with dealer, start date, weightage, audited
 * score, adherence, remark and a cross-audit label. Weightage and score are parsed the same way as
 * in the submitted-audit list, with empty strings counting as 0. Displayed numbers go through
 * NumberFormator.getRoundOff. Adherence is first built as a string by this class's getAdherence,
 * then parsed back and reformatted. Rows have no click handlers.
 */
package com.zentedex.service.adapters.v2adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

public class V2AdapterSummaryPage extends RecyclerView.Adapter<V2AdapterSummaryPage.Holder> {

    private static final String TAG = "AdapterDealerList";

    DBHelper dbHelper;
    Context mContext;
    ArrayList<SavedAudit> listSavedAudits;


    public V2AdapterSummaryPage(Context context, ArrayList<SavedAudit> listSavedAudits, DBHelper dbHelper) {
        mContext = context;
        this.listSavedAudits = listSavedAudits;
        this.dbHelper = dbHelper;
    }

    @Override
    public V2AdapterSummaryPage.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_summary_page, parent, false);
        return new V2AdapterSummaryPage.Holder(v);
    }

    @Override
    public void onBindViewHolder(final V2AdapterSummaryPage.Holder holder, int position) {

        SavedAudit savedAudit = listSavedAudits.get(position);


        double weightage = 0.0;
        // A null or empty string counts as 0. A non-numeric string makes Double.parseDouble throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(savedAudit.getWeightage())) {
            weightage = Double.parseDouble(savedAudit.getWeightage());
        }

        double auditScore = 0.0;
        if (!TextUtils.isEmpty(savedAudit.getAuditedScore())) {
            auditScore = Double.parseDouble(savedAudit.getAuditedScore());
        }


        holder.txtDealerName.setText(savedAudit.getDealerName() + " " + savedAudit.getLastName() + " (" + savedAudit.getCode() + ")");
        holder.txtAuditStarted.setText(DateTimeUtil.getStandardAppFormat(savedAudit.getAuditStartedDate()));
        holder.txtAuditWeightage.setText(NumberFormator.getRoundOff(weightage));
        holder.txtAuditedScore.setText(NumberFormator.getRoundOff(auditScore));


        // The score comes before the weightage. The string returned is either a plain number such
        // as "87.5" or "75", or E notation, and parseDouble accepts both before the value is
        // passed to NumberFormator.
        String adherence = getAdherence(auditScore, weightage);
        holder.txtAdherence.setText(NumberFormator.getRoundOff(Double.parseDouble(adherence)) + " %");
        holder.txtAuditRemark.setText(savedAudit.getRemark());



        // The match against "Y" is case-sensitive, so "y" or any other value is labelled "Normal
        // Audit".
        if(savedAudit.getIs_cross_audit().equals("Y")){
            holder.lblIsCrossAudit.setText("Cross Audit");
            // The colour distinguishes cross audits from normal audits.
            holder.lblIsCrossAudit.setTextColor(mContext.getResources().getColor(R.color.bootstrapbuttondanger));
        }else {
            holder.lblIsCrossAudit.setText("Normal Audit");
            holder.lblIsCrossAudit.setTextColor(mContext.getResources().getColor(R.color.bootstrapbuttonsuccess));
        }

    }


    @Override
    public int getItemCount() {
        return listSavedAudits.size();
    }


    /**
     * Looks up the card's views once, when the holder is created. No listeners are attached.
     */
    class Holder extends RecyclerView.ViewHolder {
        public View itemView;

        TextView txtDealerName;
        TextView txtAuditStarted;
        TextView txtAuditWeightage;
        TextView txtAuditedScore;
        TextView txtAdherence;
        TextView txtAuditRemark;
        TextView lblIsCrossAudit;

        CardView cardView;

        public Holder(View itemView) {
            super(itemView);

            this.itemView = itemView;

            txtDealerName = (TextView) itemView.findViewById(R.id.lblDealerName);
            txtAuditStarted = (TextView) itemView.findViewById(R.id.txtAuditStarted);
            txtAuditWeightage = (TextView) itemView.findViewById(R.id.txtAuditWeightage);
            txtAuditedScore = (TextView) itemView.findViewById(R.id.txtAuditedScore);
            txtAdherence = (TextView) itemView.findViewById(R.id.txtAuditAdherence);
            txtAuditRemark = (TextView) itemView.findViewById(R.id.txtAuditRemark);

            lblIsCrossAudit = (TextView) itemView.findViewById(R.id.lblIsCrossAudit);


            cardView = (CardView) itemView.findViewById(R.id.userList);
        }
    }


    /**
     * Same calculation as in the submitted-audit list, formatted with IOUtils.formatNum. For
     * example, 7 of 8 gives 87.5, then 8750 after rounding, then "87.5". A zero weightage gives
     * "0".
     */
    public String getAdherence(double originalScore, double totalObtainedScore) {
        double getVal = totalObtainedScore == 0 ? 0 : originalScore / totalObtainedScore;
        getVal = getVal * 100;

        getVal = Math.round(getVal * 100);
        return IOUtils.formatNum(Double.valueOf(String.valueOf(getVal / 100)));
    }


    /**
     * Rounds to two decimals and formats with IOUtils.formatNum. For example, 3.456 gives "3.46"
     * and 4.0 gives "4".
     */
    public String getRoundOff(double totalObtainedScore) {

        totalObtainedScore = Math.round(totalObtainedScore * 100);
        return IOUtils.formatNum(Double.valueOf(String.valueOf(totalObtainedScore / 100)));
    }
}
