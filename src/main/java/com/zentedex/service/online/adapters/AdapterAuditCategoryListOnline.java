/*
 * Shows audit categories as cards in a RecyclerView, one card per entry of the list passed to the
 * constructor. onCreateViewHolder inflates the item layout, and Holder looks up its views once.
 * onBindViewHolder then fills those views by position, tinting the picture and the border in a
 * repeating three-step pattern. The adapter reads the caller's list directly, so the caller owns
 * that list and must notify the adapter after changing it.
 */
package com.zentedex.service.online.adapters;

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
import com.zentedex.service.modal.sales.CategoryMaster;

import java.util.ArrayList;

public class AdapterAuditCategoryListOnline extends RecyclerView.Adapter<AdapterAuditCategoryListOnline.Holder> {


    private static final String TAG = "AdapterAuditList";
    Context mContext;
    ArrayList<CategoryMaster> listCategories;


    public AdapterAuditCategoryListOnline(Context mContext, ArrayList<CategoryMaster> listCategories) {
        this.mContext = mContext;
        this.listCategories = listCategories;

    }

    /**
     * Returning the position makes every position its own view type. RecyclerView only reuses a
     * holder for the same view type, so a holder is rebound only to its own position and
     * onCreateViewHolder runs once per position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed, so layout params on the item root are applied by the inflater.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_audit_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final CategoryMaster categoryMaster = listCategories.get(position);
        // The cycle index is 0, 1 or 2, so position 4 gives 1 (pink). For 2 neither branch runs,
        // and the layout's own backgrounds stay.
        int color = position % 3 ;
        Log.e(TAG, String.valueOf(color));
        if (color == 0){
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardBlue));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_save_audit);

        }else if (color == 1){
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardPink));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_dealers);
        }
        holder.txtTittle.setText(categoryMaster.getCategoryName());
    }

    /**
     * Sends an in-app local broadcast through the app-wide LocalBroadcastManager, with action
     * "custom-event-name" and a fixed "message" extra.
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




    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        TextView txtTittle;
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

        }
    }
}
