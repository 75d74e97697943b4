/*
 * Lists audits saved on the device (SavedAudit records) as item_saved_audit_list rows with dealer
 * name and code, start date, weightage, score and adherence. Each bind parses weightage and score
 * as doubles and formats them through getRoundOff, and formats adherence through getAdherence.
 * Both round to two decimals and let formatNum drop a trailing ".0". Tapping View Audit loads the
 * matching V2UserAuditMaster and audit user from the database through dbHelper, then opens
 * V2QuestionList with both.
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
import com.zentedex.service.activities.v2audit.V2QuestionList;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class V2AdapterSavedAuditList extends RecyclerView.Adapter<V2AdapterSavedAuditList.Holder> {

    Context mContext;
    ArrayList<SavedAudit> listSavedAudits;
    DBHelper dbHelper;

    private static final String TAG = "AdapterDealerList";

    public V2AdapterSavedAuditList(Context context, ArrayList<SavedAudit> listSavedAudits, DBHelper dbHelper) {
        this.mContext = context;
        this.listSavedAudits = listSavedAudits;
        this.dbHelper = dbHelper;
    }

    @Override
    public V2AdapterSavedAuditList.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_saved_audit_list, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final V2AdapterSavedAuditList.Holder holder, final int position) {
        final SavedAudit record = listSavedAudits.get(position);
        // Empty or null strings leave the value at 0.0; a non-numeric string makes
        // Double.parseDouble throw NumberFormatException.
        double weightage = 0.0, score = 0.0;
        if (!TextUtils.isEmpty(record.getWeightage())) {
            weightage = Double.parseDouble(record.getWeightage());
        }
        if (!TextUtils.isEmpty(record.getAuditedScore())) {
            score = Double.parseDouble(record.getAuditedScore());
        }
        // Joins dealer name and last name with a space and puts the code in brackets.
        holder.txtDealerName.setText(record.getDealerName() + " " + record.getLastName() + " (" + record.getCode() + ")");
        holder.txtAuditStarted.setText(DateTimeUtil.getStandardAppFormat(record.getAuditStartedDate()));
        holder.txtAuditWeightage.setText(getRoundOff(weightage));
        holder.txtAuditedScore.setText(getRoundOff(score));
        holder.txtAdherence.setText(getAdherence(score, weightage));
        // Hidden on every bind, so no row offers the location button.
        holder.btnViewLocation.setVisibility(View.GONE);
        holder.btnViewAudit.setOnClickListener(view -> {
            // Both lookups run when the button is tapped, not at bind time, keyed by the saved
            // record's ID; IsCategory is passed as false.
            V2UserAuditMaster v2Records = V2UserAuditMasterDB.getV2Records(dbHelper, record.getID());
            UserMaster auditUser = UserMasterDB.getAuditUser(dbHelper, v2Records);
            mContext.startActivity(new Intent(mContext, V2QuestionList.class).putExtra("user", auditUser).putExtra("audit", v2Records).putExtra("IsCategory",false));


        });
    }

    @Override
    public int getItemCount() {
        return listSavedAudits.size();
    }

    /**
     * Replaces the stored list and redraws all rows; the new list is used as given.
     */
    public void refresh(ArrayList<SavedAudit> listSavedAudits) {
        this.listSavedAudits = listSavedAudits;
        notifyDataSetChanged();
    }

    public String getAdherence(double score, double weightage) {
        // A zero weightage yields 0 instead of dividing by zero. Otherwise, score 45 over
        // weightage 60 is 0.75, times 10000 is 7500, and dividing by 100 gives 75.0, which
        // formatNum prints as "75".
        double per = weightage == 0 ? 0 : score / weightage;
        Double iAdherence = (double) Math.round((per * 100 * 100)) / 100;
        return formatNum(iAdherence);
    }

    public String getRoundOff(double sco) {
        // Rounds to two decimals: 3.456 becomes 345.6, rounds to 346 and returns "3.46", while 4.0
        // returns "4".
        Double iOut = (double) Math.round((sco * 100)) / 100;
        return formatNum(iOut);
    }

    /**
     * A value equal to its long cast has no fractional part and is printed without decimals, so
     * 80.0 gives "80". Anything else goes through Double's own toString, so 77.5 gives "77.5".
     */
    public static String formatNum(double d) {
        if (d == (long) d)
            return String.format("%d", (long) d);
        else
            return String.format("%s", d);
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
        Button btnViewLocation;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            txtDealerName = (TextView) itemView.findViewById(R.id.lblDealerName);
            txtAuditStarted = (TextView) itemView.findViewById(R.id.txtAuditStarted);
            txtAuditWeightage = (TextView) itemView.findViewById(R.id.txtAuditWeightage);
            txtAuditedScore = (TextView) itemView.findViewById(R.id.txtAuditedScore);
            txtAdherence = (TextView) itemView.findViewById(R.id.txtAuditAdherence);
            btnViewAudit = (Button) itemView.findViewById(R.id.btnViewAudit);
            btnViewLocation = (Button) itemView.findViewById(R.id.btnViewLocation);
        }
    }
}
