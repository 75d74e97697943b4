/*
 * Shows audit categories as colour-coded cards with name, weightage, score and an adherence
 * percentage. onBindViewHolder picks one of three colour sets from the position and fills the
 * text. When both score and weightage are present, it derives adherence from them through
 * IOUtils.getAdherence. refresh swaps in a new list by reference and redraws, and Holder finds its
 * views once per card.
 */
package com.zentedex.service.online.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.online.modal.AuditCategory;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

public class AdapterUserAuditCategoryMapListOnline extends RecyclerView.Adapter<AdapterUserAuditCategoryMapListOnline.Holder> {


    private static final String TAG = "AdapterAuditList";
    Context mContext;
    ArrayList<AuditCategory> listCategories;
    DBHelper db;
    /**
     * Scratch value for the adherence text. Every bind assigns it in both branches before use, so
     * no value carries over between cards.
     */
    String adhr="0";

    public AdapterUserAuditCategoryMapListOnline(Context mContext, ArrayList<AuditCategory> listCategories, DBHelper db) {
        this.mContext = mContext;
        this.listCategories = listCategories;
        this.db=db;
    }

    /**
     * Using the position as view type means each position gets its own holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_category_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final AuditCategory categoryMaster = listCategories.get(position);
        // Three colour sets cycle with the position: 0 is blue, 1 pink and 2 orange. Position 5
        // gives 2, so it is orange.
        int color = position % 3 ;
        Log.e(TAG, String.valueOf(color));
        if (color == 0){
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardBlue));
            // Colours are parsed from literal hex strings, and Color.parseColor throws
            // IllegalArgumentException on a malformed string.
            holder.txtTittle.setTextColor(Color.parseColor("#30A5FF"));

        }else if (color == 1){
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardPink));
            holder.txtTittle.setTextColor(Color.parseColor("#FF5C71"));
        } else {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardOrange));
            holder.txtTittle.setTextColor(Color.parseColor("#f57f17"));
        }

        holder.txtTittle.setText(categoryMaster.getCategory_Name());
        holder.txtWieghtage.setText(categoryMaster.getCategory_wieghtage());
        holder.txtScore.setText(categoryMaster.getCategory_Score());
        // Adherence is computed only when both score and weightage are non-empty; otherwise it
        // falls back to "0", shown as "0%".
        if (!TextUtils.isEmpty(categoryMaster.getCategory_Score())&&!TextUtils.isEmpty(categoryMaster.getCategory_wieghtage())){
            adhr= IOUtils.getAdherence(categoryMaster.getCategory_Score(),categoryMaster.getCategory_wieghtage());
        } else {
            adhr="0";
        }
        // The percent sign is added here to whatever getAdherence returned.
        holder.txtAdherence.setText(adhr+"%");
        // The unanswered count is fixed at "0" for every card.
        holder.txtUnAnswered.setText("0");

    }

    /**
     * Sends an in-app local broadcast with action "custom-event-name" and a fixed "message" extra.
     */
    private void sendMessage(String message) {
        Log.d("sender", "Broadcasting message");
        Intent intent = new Intent("custom-event-name");
        // You can also include some extra data.
        intent.putExtra("message", "This is my message!");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public int getItemCount() {
        return listCategories.size();
    }

    /**
     * Keeps the caller's list object, not a copy, then redraws every card.
     */
    public void refresh(ArrayList<AuditCategory> list) {
        this.listCategories = list;
        notifyDataSetChanged();
    }



    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        TextView txtTittle;
        TextView txtScore, txtUnAnswered;
        TextView txtWieghtage, txtAdherence;
        ImageView imgPic;
        ImageView imgBorder;
        CardView cardView;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            cardView = (CardView) itemView.findViewById(R.id.saveAuditCard);
            imgBorder = (ImageView) itemView.findViewById(R.id.imgBorder);
            imgPic = (ImageView) itemView.findViewById(R.id.person_photo);
            txtTittle = (TextView) itemView.findViewById(R.id.txtName);
            txtWieghtage = (TextView) itemView.findViewById(R.id.txtWeightage);
            txtAdherence = (TextView) itemView.findViewById(R.id.txtAdherence);
            txtScore = (TextView) itemView.findViewById(R.id.txtTotalScore);
            txtUnAnswered = (TextView) itemView.findViewById(R.id.txtAnswered);
        }
    }
}
