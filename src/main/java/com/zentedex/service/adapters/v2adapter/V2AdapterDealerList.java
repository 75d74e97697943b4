/*
 * Lists dealers (UserMaster records) for one audit, each in an item_user_list_edit row showing the
 * name with code, address lines, email and phone numbers. The single V2AuditMaster given to the
 * constructor is shared by every row. When View Audit is pressed, it is passed together with the
 * tapped dealer to V2DealerAuditListActivity. refresh swaps in a new list and redraws all rows,
 * and the holder hides the start-audit button in every row.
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
import com.zentedex.service.activities.v2audit.V2DealerAuditListActivity;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;

import java.util.ArrayList;

public class V2AdapterDealerList extends RecyclerView.Adapter<V2AdapterDealerList.Holder> {

    Context mContext;
    ArrayList<UserMaster> listDealers;
    /**
     * The same audit goes out with every row's click, whichever dealer is tapped.
     */
    V2AuditMaster auditMaster;
    private static final String TAG = "AdapterDealerList";

    public V2AdapterDealerList(Context context, ArrayList<UserMaster> listDealers, V2AuditMaster auditMaster) {
        this.mContext = context;
        this.listDealers = listDealers;
        this.auditMaster = auditMaster;
    }

    @Override
    public V2AdapterDealerList.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_user_list_edit, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final V2AdapterDealerList.Holder holder, final int position) {
        final UserMaster dtoObj = listDealers.get(position);
        // Joins first name, a space and last name, then the code in brackets: first name F, last
        // name L and code 12 show as "F L (12)".
        holder.txtDealerName.setText(dtoObj.getFirst_name() + " " + dtoObj.getLast_name() + " (" + dtoObj.getCode() + ")");

        holder.txtDealerAddress1.setText(dtoObj.getAddress1());
        // Optional lines are hidden with GONE rather than INVISIBLE so they take no space. Both
        // branches set visibility so a rebound holder never keeps the state of an earlier bind.
        if (!TextUtils.isEmpty(dtoObj.getAddress2())) {
            holder.txtDealerAddress2.setVisibility(View.VISIBLE);
            holder.txtDealerAddress2.setText(dtoObj.getAddress2());
        } else {
            holder.txtDealerAddress2.setVisibility(View.GONE);
        }
        holder.txtDealerEmailID.setText(dtoObj.getEmail());
        if (!TextUtils.isEmpty(dtoObj.getPhone())) {
            holder.txtPhoneNumber.setVisibility(View.VISIBLE);
            holder.txtPhoneNumber.setText(dtoObj.getPhone());
        } else {
            holder.txtPhoneNumber.setVisibility(View.GONE);
        }
        // The mobile number is always shown, prefixed with the literal "+91".
        holder.txtMobileNumber.setText("+91" + dtoObj.getMobile());
        // These putExtra overloads need UserMaster and V2AuditMaster to be Serializable or
        // Parcelable. The lambda captures dtoObj, so each row opens the dealer it was bound to.
        holder.btnViewAudit.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, V2DealerAuditListActivity.class).putExtra("dealer", dtoObj).putExtra("auditMaster", auditMaster)));

    }

    @Override
    public int getItemCount() {
        return listDealers.size();
    }

    /**
     * Replaces the list reference rather than copying into it, then notifyDataSetChanged rebinds
     * every visible row.
     */
    public void refresh(ArrayList<UserMaster> listUser) {
        this.listDealers = listUser;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        TextView txtDealerName;
        TextView txtDealerAddress1;
        TextView txtDealerAddress2;
        TextView txtDealerEmailID;
        TextView txtPhoneNumber;
        TextView txtMobileNumber;
        Button btnStartAudit;
        Button btnViewAudit;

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
            // Hidden at creation and never shown again, so rows offer only View Audit.
            btnStartAudit.setVisibility(View.GONE);
            btnViewAudit = (Button) itemView.findViewById(R.id.btnViewAudit);
        }
    }
}
