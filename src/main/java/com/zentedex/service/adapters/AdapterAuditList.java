/*
 * Shows AuditMaster entries as cards titled with the capitalised audit title, with colours cycling
 * blue, pink and orange by position. Tapping a card sends a local broadcast with the action
 * "custom-event-name" carrying that audit's server id. The choice reaches the rest of the app only
 * through that broadcast, not through a callback or return value.
 */
package com.zentedex.service.adapters;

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
import com.zentedex.service.modal.sales.AuditMaster;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class AdapterAuditList extends RecyclerView.Adapter<AdapterAuditList.Holder> {
    private static final String TAG = "AdapterAuditList";
    Context mContext;
    ArrayList<AuditMaster> listAduit;

    public AdapterAuditList(Context mContext, ArrayList<AuditMaster> listAduit) {
        this.mContext = mContext;
        this.listAduit = listAduit;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_audit_list, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        // Effectively final, so the click lambda below captures the audit bound at this position.
        AuditMaster aduitMaster = listAduit.get(position);
        int flag = position % 3;
        Log.e(TAG, String.valueOf(flag));

        // Position % 3 picks the colour: for example, position 4 gives 1, so the card is pink, and
        // position 5 gives 2, so it is orange.
        if (flag == 0) {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardBlue));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_save_audit);
        } else if (flag == 1) {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardPink));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_dealers);
        } else {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardOrange));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_submitted_audit);
        }

        holder.txtTittle.setText(WordUtils.capitalize(aduitMaster.getTitle()));
        // A tap tells the hosting DashBoardActivity which audit was picked (screens with their own
        // row listener intercept the tap first).
        holder.itemView.setOnClickListener(v -> sendMessage(aduitMaster.getAuditServerID()));
    }
    /**
     * LocalBroadcastManager delivers only inside this app's process, to receivers registered for
     * "custom-event-name", which must read the "auditID" extra.
     */
    private void sendMessage(String auditID) {
        Log.d("sender", "Broadcasting message");
        Intent intent = new Intent("custom-event-name");
        intent.putExtra("auditID", auditID);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public int getItemCount() {
        // listAduit must be non-null; an empty list simply shows no cards.
        return listAduit.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so every card is inflated for one position only
        // and its click listener is set afresh on each bind.
        return position;
    }

    /**
     * Finds the card's views once at creation; itemView is also the view that receives the click
     * listener.
     */
    class Holder extends RecyclerView.ViewHolder {

        public View itemView;
        CardView cardView;
        ImageView imgPic, imgBorder;
        TextView txtTittle;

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
