/*
 * Displays a list of dealer records in a RecyclerView, one row per UserMaster, with the name and
 * code, address lines, email, landline and mobile number. Each row has a View Audit button that
 * opens DealerAuditListActivity with that row's dealer and the single AuditMaster shared by every
 * row. The caller supplies the list and the audit when it constructs the adapter, and can replace
 * the list later through refresh.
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
import com.zentedex.service.activities.DealerAuditListActivity;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.UserMaster;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class AdapterDealerList extends RecyclerView.Adapter<AdapterDealerList.Holder> {

    private final static String TAG = AdapterDealerList.class.getSimpleName();
    Context mContext;
    ArrayList<UserMaster> listDealers;
    AuditMaster auditMaster;

    /**
     * Keeps the caller's list reference as given, so the rows change only after a notify call such
     * as the one in refresh.
     */
    public AdapterDealerList(Context mContext, ArrayList<UserMaster> listDealers, AuditMaster auditMaster) {
        this.mContext = mContext;
        this.listDealers = listDealers;
        this.auditMaster = auditMaster;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is shared with other user lists; its Start Audit button is hidden in
        // Holder, so this adapter offers only viewing.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_user_list_edit, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final UserMaster record = listDealers.get(position);

        // Builds the heading as first name, last name and code in brackets, e.g. "A B (X1)"; a
        // null part prints as "null" through string concatenation.
        holder.txtDealerName.setText(record.getFirst_name() + " " + record.getLast_name() + " (" + record.getCode() + ")");
        holder.txtDealerAddress1.setText(record.getAddress1());
        // Optional fields set visibility in both branches, because a rebound holder may still
        // carry GONE or VISIBLE from an earlier record.
        if (!TextUtils.isEmpty(record.getAddress2())) {
            holder.txtDealerAddress2.setVisibility(View.VISIBLE);
            holder.txtDealerAddress2.setText(record.getAddress2());
        } else {
            holder.txtDealerAddress2.setVisibility(View.GONE);
        }
        holder.txtDealerEmailID.setText(record.getEmail());
        if (!TextUtils.isEmpty(record.getPhone())) {
            holder.txtPhoneNumber.setVisibility(View.VISIBLE);
            holder.txtPhoneNumber.setText(record.getPhone());
        } else {
            holder.txtPhoneNumber.setVisibility(View.GONE);
        }
        // The +91 prefix is added unconditionally, so a blank mobile shows as "+91" alone.
        holder.txtMobileNumber.setText("+91" + record.getMobile());

        holder.btnViewAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the dealer under "dealer" and the shared audit under "auditMaster"; both
                // model types must be storable as Intent extras for these calls to compile.
                mContext.startActivity(new Intent(mContext, DealerAuditListActivity.class).putExtra("dealer", record).putExtra("auditMaster", auditMaster));

            }
        });


    }

    @Override
    public int getItemCount() {
        return listDealers.size();
    }

    public void refresh(ArrayList<UserMaster> master) {
        this.listDealers = master;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position as the view type, so each row has its own type and holders are
        // pooled per position.
        return position;
    }

    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        TextView txtDealerName, txtDealerAddress1, txtDealerAddress2, txtDealerEmailID, txtMobileNumber, txtPhoneNumber;
        Button btnStartAudit, btnViewAudit;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            txtDealerName = (TextView) itemView.findViewById(R.id.lblDealerName);
            txtDealerAddress1 = (TextView) itemView.findViewById(R.id.lblAddress1);
            txtDealerAddress2 = (TextView) itemView.findViewById(R.id.lblAddress2);
            txtDealerEmailID = (TextView) itemView.findViewById(R.id.lblEmailID);
            txtMobileNumber = (TextView) itemView.findViewById(R.id.lblMobileNumber);
            txtPhoneNumber = (TextView) itemView.findViewById(R.id.lblPhoneNumber);

            btnStartAudit = (Button) itemView.findViewById(R.id.btnStartAudit);
            btnStartAudit.setVisibility(View.GONE);
            btnViewAudit = (Button) itemView.findViewById(R.id.btnViewAudit);


        }
    }

}
