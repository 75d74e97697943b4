/*
 * Lists dealers for one audit, showing name with code, addresses, e-mail and phone numbers, and
 * hides the optional lines when they are empty. Each row's View Audit button opens the saved audit
 * list screen. It passes the audit given to the constructor, the row's dealer and isSavedAudit set
 * to false. The Start Audit button is hidden for every row when its holder is built. refresh swaps
 * in a new list and redraws all rows.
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
import com.zentedex.service.activities.v2audit.newauditsystem.V2NewSavedAuditListActivity;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;

import java.util.ArrayList;

public class V2AdapterNewDealerList extends RecyclerView.Adapter<V2AdapterNewDealerList.Holder> {

    private static final String TAG = "V2AdapterNewDealerList";
    Context mContext;
    ArrayList<UserMaster> listDealers;
    /**
     * Shared by all rows, so every View Audit click sends this same audit.
     */
    V2AuditMaster auditMaster;


    public V2AdapterNewDealerList(Context mcontext, ArrayList<UserMaster> listDealers, V2AuditMaster auditMaster) {
        this.mContext = mcontext;
        this.listDealers = listDealers;
        this.auditMaster = auditMaster;
    }

    @Override
    public V2AdapterNewDealerList.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_user_list_edit, parent, false);
        V2AdapterNewDealerList.Holder holder = new V2AdapterNewDealerList.Holder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(final V2AdapterNewDealerList.Holder holder, int position) {

        final UserMaster record = listDealers.get(position);
        // Joined as first name, last name and the code in brackets; a null part shows as the text
        // null through string concatenation.
        holder.txtDealerName.setText(record.getFirst_name() + " " + record.getLast_name() + " (" + record.getCode() + ")");
        holder.txtDealerAddress1.setText(record.getAddress1());

        // TextUtils.isEmpty is true for null or zero-length text, so a blank second address line
        // is hidden instead of leaving a gap. Visibility is set on both branches, so it always
        // matches the current record.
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
        // The +91 prefix is added to whatever mobile value the record holds; for example
        // 9876543210 shows as +919876543210.
        holder.txtMobileNumber.setText("+91" + record.getMobile());

        holder.btnViewAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The audit and the dealer travel as Intent extras, so both types must be
                // Serializable or Parcelable for putExtra to accept them.
                mContext.startActivity(new Intent(mContext, V2NewSavedAuditListActivity.class)
                        .putExtra("auditMaster", auditMaster).putExtra("user", record).putExtra("isSavedAudit", false));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listDealers.size();
    }


    /**
     * Replaces the list reference instead of copying it, then redraws every row.
     */
    public void refresh(ArrayList<UserMaster> listDealers) {
        this.listDealers = listDealers;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView txtDealerName, txtDealerAddress1, txtDealerAddress2, txtDealerEmailID, txtMobileNumber, txtPhoneNumber;
        Button btnStartAudit, btnViewAudit;
        public View itemView;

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
            // Hidden here once per holder; nothing in bind shows it again.
            btnStartAudit.setVisibility(View.GONE);
            btnViewAudit = (Button) itemView.findViewById(R.id.btnViewAudit);

        }
    }
}
