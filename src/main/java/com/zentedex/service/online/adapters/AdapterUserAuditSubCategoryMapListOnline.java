/*
 * Binds a list of audit sub-category records to cards in a RecyclerView, one card per record.
 * onBindViewHolder picks one of three colour schemes from the row position, then fills the name,
 * weightage and score, plus an adherence figure that IOUtils derives from score and weightage.
 * refresh swaps in a new list and redraws every row. Because getItemViewType returns the position,
 * each row gets its own holder type, and the shared pool never hands one row's holder to another.
 */
package com.zentedex.service.online.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.online.modal.AuditSubCategory;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

public class AdapterUserAuditSubCategoryMapListOnline extends RecyclerView.Adapter<AdapterUserAuditSubCategoryMapListOnline.Holder> {
    /**
     * Held by reference, not copied. getItemCount reads its size directly, so it must be non-null
     * from the constructor and from every refresh call.
     */
    ArrayList<AuditSubCategory> listSubCategories;
    Context mContext;
    DBHelper db;
    private static final String TAG = "AdapterAuditList";

    public AdapterUserAuditSubCategoryMapListOnline(Context mContext, ArrayList<AuditSubCategory> listSubCategories, DBHelper db) {
        this.mContext = mContext;
        this.listSubCategories = listSubCategories;
        this.db = db;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext) .inflate(R.layout.item_category_list, parent, false);
        Holder holder=new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AuditSubCategory model=listSubCategories.get(position);
      // Picks the colour scheme by position modulo 3. For example, position 4 gives 1 and so the
      // pink card, and position 6 gives 0 and so the blue card.
      int pos=position%3;

    // Logs the chosen colour index at error level on every bind.
    Log.e(TAG, String.valueOf(pos));
        // Cycle through three card colours
        if(pos == 0) {

            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardBlue));
            // The card background comes from a colour resource, while the title colour is parsed
            // from a hex literal paired with that scheme.
            holder. txtTittle.setTextColor(Color.parseColor("#30A5FF"));

        }else if(pos == 1) {

            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardPink));
            holder. txtTittle.setTextColor(Color.parseColor("#FF5C71"));

        }else {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardOrange));
            holder. txtTittle.setTextColor(Color.parseColor("#f57f17"));

        }
        holder.txtTittle.setText(model.getSubCategory_Name());
        holder.txtWieghtage.setText(  model.getSubCategory_wieghtage());
        holder.txtScore.setText(  model.getSubCategory_Score());
        // The adherence string comes from IOUtils.getAdherence using the raw score and weightage
        // strings. A result of "0" is shown bare; any other result gets a percent sign, so "75"
        // shows as "75%".
        String adherance =IOUtils.getAdherence(model.getSubCategory_Score(), model.getSubCategory_wieghtage());
        if (!adherance.equalsIgnoreCase("0")){
            holder. txtAdherence. setText(adherance+"%");
        }else  holder. txtAdherence. setText(adherance);

        // The unanswered count is set to "0" for every row.
        holder.txtUnAnswered.setText("0");
    }
    /**
     * Sends a local broadcast with the action "custom-event-name" and a fixed "message" extra.
     * LocalBroadcastManager delivers it only to receivers registered inside this app's process.
     */
    private void sendMessage(String msg) {
         Log.d("sender", "Broadcasting message");
        Intent intent = new Intent("custom-event-name");
        intent.putExtra("message", "This is my message!");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
    @Override
    public int getItemCount() {
        return listSubCategories.size();
    }
    /**
     * Replaces the whole list and calls notifyDataSetChanged, which rebinds every visible row
     * instead of diffing the old and new lists.
     */
    public void refresh(ArrayList<AuditSubCategory> listSubCategories){
        this.listSubCategories=listSubCategories;
        notifyDataSetChanged();
    }
    /**
     * Looks up each child view once when a row is inflated, so binding only sets values on cached
     * references.
     */
    class Holder extends RecyclerView.ViewHolder{
        public View itemView;
        CardView cardView;
        ImageView imgPic,imgBorder;

        TextView txtTittle;
        TextView txtWieghtage;
        TextView txtAdherence;
        TextView txtScore;

        TextView txtUnAnswered;
        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            cardView=(CardView)itemView.findViewById(R.id.saveAuditCard);
            imgBorder=(ImageView)itemView.findViewById(R.id.imgBorder);
            imgPic=(ImageView) itemView.findViewById(R.id.person_photo);
            txtTittle=(TextView)itemView.findViewById(R.id.txtName);
            txtWieghtage=(TextView)itemView.findViewById(R.id.txtWeightage);
            txtAdherence=(TextView)itemView.findViewById(R.id.txtAdherence);
            txtScore=(TextView)itemView.findViewById(R.id.txtTotalScore);

            txtUnAnswered=(TextView)itemView.findViewById(R.id.txtAnswered);
        }
    }
    // Each position gets its own view type so holders are not recycled across rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
