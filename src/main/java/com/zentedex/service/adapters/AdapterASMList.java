/*
 * Turns a list of RecordASM entries into cards in a RecyclerView, one card per entry. Each card
 * shows the capitalised first name followed by the user name in brackets. Card colours cycle
 * through blue, pink and orange by position. refresh swaps in a new list reference, with no copy,
 * and redraws every row.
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
import com.zentedex.service.preferences.RecordASM;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class AdapterASMList extends RecyclerView.Adapter<AdapterASMList.Holder> {
    private static final String TAG = "AdapterAuditList";
    Context mContext;
    ArrayList<RecordASM> listASM;

    public AdapterASMList(Context mContext, ArrayList<RecordASM> listASM) {
        this.mContext = mContext;
        this.listASM = listASM;
    }

    @Override
    public AdapterASMList.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_asm_list, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(AdapterASMList.Holder holder, int position) {

        RecordASM recordASM = listASM.get(position);
        // Colours follow position % 3: positions 0, 3, 6 are blue; 1, 4, 7 are pink; 2, 5, 8 are
        // orange. For example, position 7 gives 7 % 3 = 1, so it is pink.
        int flag = position % 3;
        Log.e(TAG, String.valueOf(flag));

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

        // WordUtils.capitalize upper-cases the first letter of each space-separated word, so
        // "north zone" with user "nz01" shows "North Zone(nz01)"; a null first name prints as
        // "null".
        holder.txtTittle.setText(WordUtils.capitalize(recordASM.getFirstName()) + "(" + recordASM.getUserName() + ")");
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
        // listASM must not be null here or when refresh is called.
        return listASM.size();
    }

    public void refresh(ArrayList<RecordASM> list) {
        listASM = list;
        // With no per-item change information, every visible row is rebound from the new list.
        notifyDataSetChanged();

    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder built for one row is only ever reused
        // for that same position and each position inflates its own card.
        return position;
    }

    /**
     * Looks the views up once when the card is created, so binding does not call findViewById
     * again; the ids must exist in item_asm_list.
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
