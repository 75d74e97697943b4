/*
 * Shows a list of V2AuditMaster records as cards in a RecyclerView, one item_audit_list layout per
 * audit with its name in title case. onCreateViewHolder inflates the card and Holder looks its
 * views up once. onBindViewHolder then fills them, choosing one of three colour and border pairs
 * from the row position, so consecutive cards cycle blue, pink, orange. The adapter reads straight
 * from the list it was given, so the caller must notify it after changing that list.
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

public class AdapterAuditDashboardList extends RecyclerView.Adapter<AdapterAuditDashboardList.Holder> {

    Context mContext;
    /**
     * Holds the caller's own list, not a copy; getItemCount and onBindViewHolder both index into
     * it.
     */
    ArrayList<V2AuditMaster> listAduit;
    private static final String TAG = "AdapterAuditList";

    public AdapterAuditDashboardList(Context context, ArrayList<V2AuditMaster> listAudits) {
        mContext = context;
        listAduit = listAudits;
    }

    @Override
    public AdapterAuditDashboardList.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the item's layout params and
        // leaves it to the RecyclerView to attach the view.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_audit_list, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final AdapterAuditDashboardList.Holder holder, final int position) {
        final V2AuditMaster dtoObj = listAduit.get(position);
        // The remainder selects the style: positions 0, 3 and 6 are blue, 1, 4 and 7 pink, and 2,
        // 5 and 8 orange. For example, position 4 gives 1 and uses the dealers border.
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
        // WordUtils.capitalize upper-cases the first letter of each whitespace-separated word and
        // leaves the rest alone, so "store audit" shows as "Store Audit".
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
        return listAduit.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position; onCreateViewHolder inflates the same layout whatever the
        // type.
        return position;
    }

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
