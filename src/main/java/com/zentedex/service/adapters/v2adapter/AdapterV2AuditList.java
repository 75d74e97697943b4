/*
 * Binds V2AuditMaster entries to item_audit_list cards and titles each card with the audit name,
 * capitalised word by word. The RecyclerView calls onCreateViewHolder to inflate a card, whose
 * Holder caches the image and title views. It then calls onBindViewHolder to colour the card by
 * position modulo 3 and set the text. Rows are read live from the list passed to the constructor.
 */
package com.zentedex.service.adapters.v2adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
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

public class AdapterV2AuditList extends RecyclerView.Adapter<AdapterV2AuditList.Holder> {

    Context mContext;
    ArrayList<V2AuditMaster> listAduit;
    private static final String TAG = "AdapterAuditList";

    public AdapterV2AuditList(Context context, ArrayList<V2AuditMaster> listAudits) {
        mContext = context;
        listAduit = listAudits;
    }

    @Override
    public AdapterV2AuditList.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_audit_list, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final AdapterV2AuditList.Holder holder, final int position) {
        final V2AuditMaster dtoObj = listAduit.get(position);
        // Three styles rotate by index: remainder 0 is blue with the saved-audit border, 1 is pink
        // with the dealers border, and anything else is orange with the submitted-audit border.
        // Position 5 gives 2, so it is orange.
        int color = position % 3;
        Log.e(TAG,String.valueOf(color));
        if (color == 0) {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardBlue));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_save_audit);
        } else if (color == 1) {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardPink));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_dealers);
        } else {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardOrange));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_submitted_audit);
        }
        // Only first letters change, so "SAFETY check" becomes "SAFETY Check".
        holder.txtTittle.setText(WordUtils.capitalize(dtoObj.getAuditName()));

    }

    private void sendMessage(String msg) {
        Log.d("sender", "Broadcasting message");
        Intent intent = new Intent("custom-event-name");
        // You can also include some extra data.
        intent.putExtra("message", "This is my message!");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public int getItemCount() {
        // The count is the list's current size, so an empty list shows no cards.
        return listAduit.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is reported as a distinct view type, so holders are never shared between
        // positions and the viewType argument of onCreateViewHolder does not change the layout
        // chosen.
        return position;
    }

    /**
     * Looks up the card's views once at construction, so each bind only sets backgrounds and text.
     */
    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        TextView txtTittle;
        ImageView imgBorder;
        ImageView imgPic;
        CardView cardView;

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
