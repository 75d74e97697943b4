/*
 * Lists saved audits as RecyclerView cards showing the dealer, the start date, the total
 * weightage, the audited score and the adherence percentage. For each row, the record's own
 * weightage and score are added to those of the option score that UserAuditMasterDB.getOptionScore
 * returns for the same audit id. The sums are then rounded to two decimals through getRoundOff,
 * getAdherence and formatNum. The View Audit button reloads the audit and its user from the
 * database and opens AuditCategoryList with both. refresh swaps in a new list and redraws.
 */
package com.zentedex.service.adapters;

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
import com.zentedex.service.activities.AuditCategoryList;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class AdapterSavedAuditList extends RecyclerView.Adapter<AdapterSavedAuditList.Holder> {

    private static final String TAG = "AdapterDealerList";

    Context mContext;
    ArrayList<SavedAudit> listSavedAudits;
    DBHelper dbHelper;

    public AdapterSavedAuditList(Context context,
                                 ArrayList<SavedAudit> listSavedAudits, DBHelper dbHelper) {
        this.mContext = context;
        this.listSavedAudits = listSavedAudits;
        this.dbHelper = dbHelper;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(mContext).
                inflate(R.layout.item_saved_audit_list, parent, false);

        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder viewHolder, int i) {
        final SavedAudit record = listSavedAudits.get(i);

        // Looked up on every bind; a null result leaves the record's own figures as the totals.
        SavedAudit parentAudit = UserAuditMasterDB.getOptionScore(dbHelper,record.getID());

        double weightage=0;
        double auditedWeightage=0;

        // An empty or null string counts as 0; a non-numeric one makes parseDouble throw
        // NumberFormatException.
        if(!TextUtils.isEmpty(record.getWeightage())){
            weightage = Double.parseDouble(record.getWeightage());
        }
        if(!TextUtils.isEmpty(record.getAuditedScore())){
            auditedWeightage = Double.parseDouble(record.getAuditedScore());
        }

        // For example, a record with weightage 40 and score 30 plus an option score with 20 and 15
        // gives totals of 60 and 45.
        if(parentAudit!= null){
            if(!TextUtils.isEmpty(parentAudit.getWeightage())){
                weightage = weightage + Double.parseDouble(parentAudit.getWeightage());
            }
            if(!TextUtils.isEmpty(parentAudit.getAuditedScore())){
                auditedWeightage = auditedWeightage + Double.parseDouble(parentAudit.getAuditedScore());
            }
        }
        viewHolder.txtDealerName.setText(record.getDealerName()
                   +" "+record.getLastName()+ " (" +record.getCode()+")");

        viewHolder.txtAuditStarted
                .setText(DateTimeUtil.getStandardAppFormat
                        (record.getAuditStartedDate()));

        viewHolder.txtAuditWeightage.setText(getRoundOff(weightage));
        viewHolder.txtAuditedScore.setText(getRoundOff(auditedWeightage));

        // The score goes first and the weightage second, so 45 and 60 give 75.
        String adh = getAdherence(auditedWeightage,weightage);
        viewHolder.txtAdherence.setText(adh);

        // The location button is hidden on every saved-audit row.
        viewHolder.btnViewLocation.setVisibility(View.GONE);

        viewHolder.btnViewAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The audit and its user are read at click time, so the current stored state is
                // what AuditCategoryList receives.
                UserAuditMaster userAuditMaster = UserAuditMasterDB.getRecords(dbHelper, record.getID());

                UserMaster userMaster= UserMasterDB.getAuditUser(dbHelper,userAuditMaster);

                mContext.startActivity(
                        new Intent(mContext, AuditCategoryList.class)
                               .putExtra("user",userMaster)
                               .putExtra("userAuditMaster",userAuditMaster));
            }
        });
    }

    /**
     * Every position is its own view type, so a holder is only reused for the same row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return listSavedAudits.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        public View itemView;

        TextView txtDealerName,txtAuditStarted,txtAuditWeightage,txtAuditedScore,txtAdherence;
        Button btnViewAudit,btnViewLocation;

        public Holder(View view) {
            super(view);
            this.itemView = view;
            txtDealerName = itemView.findViewById(R.id.lblDealerName);
            txtAuditStarted = itemView.findViewById(R.id.txtAuditStarted);
            txtAuditWeightage = itemView.findViewById(R.id.txtAuditWeightage);
            txtAuditedScore = itemView.findViewById(R.id.txtAuditedScore);
            txtAdherence = itemView.findViewById(R.id.txtAuditAdherence);
            btnViewAudit = itemView.findViewById(R.id.btnViewAudit);
            btnViewLocation = itemView.findViewById(R.id.btnViewLocation);
        }
    }

    public void refresh(ArrayList<SavedAudit> listSavedAudits) {
        // Keeps the caller's list itself instead of copying it, so later changes to that list
        // appear on the next redraw.
        this.listSavedAudits = listSavedAudits;
        notifyDataSetChanged();
    }

    /**
     * Returns the first argument as a percentage of the second, rounded to two decimals; a second
     * argument of 0 gives 0 instead of dividing. E.g. 2 and 3 give 66.666…, which scales to
     * 6666.67, rounds to 6667 and divides back to 66.67.
     */
    public  String getAdherence(double weightage, double auditedWeightage) {
        double myadh;
        String adh;
        myadh=auditedWeightage == 0 ? 0 : (weightage/auditedWeightage)*100;
        myadh=Math.round(( myadh * 100.0 )); // round off to 2 decimal
        myadh=((myadh/100));
        adh=formatNum(new Double(myadh));

        return adh;
    }

    /**
     * Rounds to two decimals by scaling by 100, e.g. 3.14159 becomes 314.159, rounds to 314 and
     * prints as 3.14.
     */
    public  String getRoundOff(double value) {
        double myadh;
        String adh;
        myadh= value;
        myadh=Math.round(( myadh * 100.0 )); // round off to 2 decimal
        myadh=((myadh/100));
        adh=formatNum(new Double(myadh));

        return adh;
    }

    /**
     * A whole value prints without a fraction, e.g. 75.0 as 75; any other value prints through
     * Double's own text form, e.g. 66.67.
     */
    public static String formatNum(double value) {
        long longValue = (long) value;
        if(value == longValue) {
            // integral value
            return String.format("%d",longValue);
        } else {
            return String.format("%s",value);
        }
    }
}
