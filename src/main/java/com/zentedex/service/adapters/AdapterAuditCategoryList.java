/*
 * Turns a list of CategoryMaster entries into cards in a RecyclerView, each showing the
 * capitalised category name, using the item_audit_list layout. Only the first two of every three
 * positions get a colour set in code. The list reference passed to the constructor is kept as is
 * for the adapter's life.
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
import com.zentedex.service.modal.sales.CategoryMaster;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class AdapterAuditCategoryList extends RecyclerView.Adapter<AdapterAuditCategoryList.Holder> {
    private static final String TAG = "AdapterAuditList";
    Context mContext;
    ArrayList<CategoryMaster> listCategories;

    public AdapterAuditCategoryList(Context mContext, ArrayList<CategoryMaster> listCategories) {
        this.mContext = mContext;
        this.listCategories = listCategories;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_audit_list, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        CategoryMaster categoryMaster = listCategories.get(position);
        // Position 0 or 3 gives blue and 1 or 4 gives pink. For remainder 2, such as position 5,
        // neither branch runs, so the card keeps the colours from item_audit_list. Since each
        // position has its own view type, that card never carries over another row's colour.
        int flag = position % 3;
        Log.e(TAG, String.valueOf(flag));

        if (flag == 0) {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardBlue));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_save_audit);
        } else if (flag == 1) {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardPink));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_dealers);
        }
        // For example, "engine parts" becomes "Engine Parts"; only first letters change, and the
        // rest of each word is left as it was.
        holder.txtTittle.setText(WordUtils.capitalize(categoryMaster.getCategoryName()));

    }
    private void sendMessage(String getDate) {
        Log.d("sender", "Broadcasting message");
        Intent intent = new Intent("custom-event-name");
        // You can also include some extra data.
        intent.putExtra("message", "This is my message!");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public int getItemCount() {
        // listCategories must not be null, since it is only set in the constructor.
        return listCategories.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions and no
        // stale colour moves from row to row.
        return position;
    }

    /**
     * Caches the card's views once at creation; the ids must exist in item_audit_list.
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
