/*
 * Shows audit names as cards whose colours repeat in a cycle of three, with each name capitalised
 * word by word. The adapter only displays the list it is given; it has no click handling and no
 * refresh method, so a changed list needs notify calls from the caller.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.modal.v2Service.V2AuditMaster;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class V2AdapterNewAuditList extends RecyclerView.Adapter<V2AdapterNewAuditList.Holder> {

    private static final String TAG = "AdapterAuditList";
    Context mContext;
    ArrayList<V2AuditMaster> listAduit;

    public V2AdapterNewAuditList(Context mcontext, ArrayList<V2AuditMaster> listAduit) {
        this.mContext = mcontext;
        this.listAduit = listAduit;
    }

    @Override
    public V2AdapterNewAuditList.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_new_audit_list, parent, false);
        V2AdapterNewAuditList.Holder holder = new V2AdapterNewAuditList.Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final V2AdapterNewAuditList.Holder holder, int position) {

        final V2AuditMaster record = listAduit.get(position);

        // Cycle card colours every three items
        int modd = position % 3;
        // Logs the remainder at error level on every bind.
        Log.e(TAG, String.valueOf(modd));
        if (modd == 0) {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardBlue));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_save_audit);
        } else if (modd == 1) {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardPink));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_dealers);
        } else {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardOrange));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_submitted_audit);
        }

        // capitalize uppercases the first letter of each whitespace-separated word and leaves the
        // other letters as they are, so an all-lower-case name shows in title case.
        holder.txtTittle.setText(WordUtils.capitalize(record.getAuditName()));

    }


    @Override
    public int getItemCount() {
        return listAduit.size();
    }

    /**
     * Each position gets its own view type, so a holder is never recycled to another position and
     * one card's colours are never carried over to another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView txtTittle;
        public View itemView;
        CardView cardView;
        ImageView imgPic, imgBorder;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            cardView = (CardView) itemView.findViewById(R.id.saveAuditCard);
            imgBorder = (ImageView) itemView.findViewById(R.id.imgBorder);
            imgPic = (ImageView) itemView.findViewById(R.id.person_photo);
            txtTittle = (TextView) itemView.findViewById(R.id.txtName);


        }
    }
}
