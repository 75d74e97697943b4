/*
 * Shows saved audits as RecyclerView rows, one inflated item per SavedAudit. Each row shows the
 * dealer name and code, the start date, the weightage, the audited score and an adherence
 * percentage derived from the two scores. All numeric text goes through getAdherence, getRoundOff
 * and formatNum, which turn the parsed scores into whole-number strings. Tapping a row's view
 * button loads the matching V2UserAuditMaster and its user through dbHelper, then opens
 * V2AuditCategoryList with both as extras. refresh swaps in a new list and redraws every row.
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
import com.zentedex.service.activities.v2audit.newauditsystem.V2AuditCategoryList;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class V2AdapterNewSavedAuditList extends RecyclerView.Adapter<V2AdapterNewSavedAuditList.Holder> {

    private static final String TAG = "AdapterDealerList";
    Context mContext;
    /**
     * Held by reference, not copied, and read by getItemCount and onBindViewHolder, so any outside
     * change to it needs a notify call before the next layout.
     */
    ArrayList<SavedAudit> listSavedAudits;
    DBHelper dbHelper;

    public V2AdapterNewSavedAuditList(Context mContext, ArrayList<SavedAudit> listSavedAudits, DBHelper dbHelper) {
        this.mContext = mContext;
        this.listSavedAudits = listSavedAudits;
        this.dbHelper = dbHelper;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_new_saved_audit_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final SavedAudit record = listSavedAudits.get(position);
        // Blank weightage or score strings count as 0. A non-numeric one makes parseDouble throw
        // NumberFormatException while the row is being bound.
        double audited = 0.0;
        double weightage = 0.0;
        if (!TextUtils.isEmpty(record.getWeightage()))
            weightage = Double.parseDouble(record.getWeightage());
        if (!TextUtils.isEmpty(record.getAuditedScore()))
            audited = Double.parseDouble(record.getAuditedScore());
        holder.txtDealerName.setText(record.getDealerName() + " " + record.getLastName() + " (" + record.getCode() + ")");
        holder.txtAuditStarted.setText(DateTimeUtil.getStandardAppFormat(record.getAuditStartedDate()));
        // String.valueOf gives text such as "87.456", which getRoundOff turns into "87".
        holder.txtAuditWeightage.setText(getRoundOff(String.valueOf(weightage)));
        holder.txtAuditedScore.setText(getRoundOff(String.valueOf(audited)));
        // Example: audited 2, weightage 3 gives "66.67" from getAdherence, which getRoundOff
        // rounds to "67", shown as "67 %".
        holder.txtAdherence.setText(getRoundOff(getAdherence(audited, weightage)) + " %");
        holder.btnViewLocation.setVisibility(View.GONE);
        // Only the exact value "Y" marks a cross audit. Any other value shows Normal Audit, and a
        // null flag throws.
        if (record.getIs_cross_audit().equals("Y")){
            holder.lblIsCrossAudit.setText("Cross Audit");
            holder.lblIsCrossAudit.setTextColor(mContext.getResources().getColor(R.color.bootstrapbuttondanger));
        }else{
            holder.lblIsCrossAudit.setText("Normal Audit");
            holder.lblIsCrossAudit.setTextColor(mContext.getResources().getColor(R.color.bootstrapbuttonsuccess));
        }

        holder.btnViewAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lookup by the record's ID runs at tap time, so it reads the database as it
                // is at that moment, not at bind time.
                V2UserAuditMaster userAuditMaster = V2UserAuditMasterDB.getV2Records(dbHelper, record.getID());
                UserMaster user = UserMasterDB.getAuditUser(dbHelper, userAuditMaster);
                mContext.startActivity(new Intent(mContext, V2AuditCategoryList.class)
                        .putExtra("user",user)
                        .putExtra("userAuditMaster",userAuditMaster));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listSavedAudits.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a recycled holder is only reused for the same
        // position. onCreateViewHolder ignores the type, so the layout stays the same.
        return position;
    }

    /**
     * Replaces the list reference rather than copying into it, then rebinds all rows.
     */
    public void refresh(ArrayList<SavedAudit> listData) {
        this.listSavedAudits = listData;
        notifyDataSetChanged();
    }

    public String getAdherence(double audited, double weightage) {
        // A zero weightage gives 0. Otherwise the ratio is scaled by 10000 and rounded, then
        // divided by 100, keeping two decimals: 45 of 60 gives 7500, then 75.0, then "75".
        audited = weightage == 0 ? 0 : Math.round((audited / weightage) * 100 * 100);
        Double tt = new Double(audited / 100);
        return formatNum(tt);
    }

    /**
     * Rounds to a whole number in two steps, first to two decimals and then to an integer:
     * "87.456" becomes 8746, then 87.46, then 87, shown as "87". Null, empty or "null" input gives
     * "0".
     */
    public String getRoundOff(String roundof) {
        long a = 0;
        try {
            if (roundof != null && !roundof.equalsIgnoreCase("null") && !roundof.equalsIgnoreCase("") && !roundof.equalsIgnoreCase(null)) {
                a = Math.round(Double.parseDouble(roundof) * 100);
                double d = (double) a / 100;
                a = Math.round(d);
            }
            new Double("0");
            return formatNum(a);
        } catch (Exception e) {
            // Text that Double cannot parse is returned unchanged.
            return roundof;
        }
    }

    /**
     * Whole values print without a decimal point (75.0 prints as "75"). Other values use Double's
     * own text, so 66.67 stays "66.67".
     */
    public static String formatNum(double ddd) {
        if (ddd == (long) ddd)
            return String.format("%d", (long) ddd);
        else
            return String.format("%s", ddd);
    }

    /**
     * Looks up each child view once when the row is created, so binding only sets text, colours
     * and listeners.
     */
    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        TextView txtDealerName, txtAuditStarted, txtAuditWeightage, txtAuditedScore, txtAdherence,
                lblIsCrossAudit;
        Button btnViewAudit, btnViewLocation;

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
            btnViewLocation = (Button) itemView.findViewById(R.id.btnViewLocation);
        }
    }
}
