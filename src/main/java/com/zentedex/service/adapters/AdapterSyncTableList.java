/*
 * Binds a list of SyncMaster records to cards, one per synced table, each showing a readable table
 * label, the last sync time and a success or error icon. onCreateViewHolder inflates the card, and
 * Holder looks up its child views once. onBindViewHolder then fills those views from the record at
 * that position. It picks a colour scheme from the position and the icon from the sync status.
 */
package com.zentedex.service.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.SyncMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;

import java.util.ArrayList;

public class AdapterSyncTableList extends RecyclerView.Adapter<AdapterSyncTableList.Holder> {
    private static final String TAG = "AdapterSyncTable";
    Context mContext;
    ArrayList<SyncMaster> listSync;
    HttpVolleyRequest volleyRequest;
    RecordUser user;
    Activity activity;
    DBHelper db;
    String tableName = "";
    AdapterSyncTableList.Holder viewHolder;

    public AdapterSyncTableList(Context context, ArrayList<SyncMaster> listSync, DBHelper db) {
        this.mContext = context;
        this.listSync = listSync;
        this.db = db;
        volleyRequest = new HttpVolleyRequest();
        user = UserPreference.getUserRecord(mContext);
        // The cast requires the adapter to be built with an Activity context; any other Context
        // throws ClassCastException here.
        activity = (Activity) mContext;
    }

    @Override
    public AdapterSyncTableList.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent keeps the layout_* attributes set on the item layout's root
        // view.
        View actionView = LayoutInflater.from(mContext).inflate(R.layout.item_table_sync, parent, false);
        final AdapterSyncTableList.Holder holder = new AdapterSyncTableList.Holder(actionView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final AdapterSyncTableList.Holder holder, int position) {
        final SyncMaster item = listSync.get(position);
        // viewHolder keeps only the most recently bound holder. db is fetched from the DBHelper
        // singleton on every bind, replacing the instance passed to the constructor.
        viewHolder = holder;
        db = DBHelper.getInstance(mContext);
        // Cycles through four colour slots. For example, position 5 gives 5 % 4 = 1, the orange
        // button with the dealers border, and position 8 gives 0, blue with the save-audit border.
        // Only slot 0 uses that different border drawable.
        int colorFlag = (position % 4);
        Log.e(TAG, String.valueOf(colorFlag));
        // Maps internal table names to display labels. Any other name leaves the title text as it
        // was, and a null name makes the string switch throw NullPointerException.
        switch (item.getTableName()) {
            case "userMasterTable":
                holder.txtTittle.setText("Dealer");
                break;
            case "auditMasterTable":
                holder.txtTittle.setText("Audit");
                break;
            case "questionMasterTable":
                holder.txtTittle.setText("Question");
                break;
            case "topicMasterTable":
                holder.txtTittle.setText("Topic");
                break;
            case "categoryMasterTable":
                holder.txtTittle.setText("Category");
                break;

        }
        if (colorFlag == 0) {
            holder.imgSyncButton.setBackgroundColor(mContext.getResources().getColor(R.color.cardBlue));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_save_audit);
        } else if (colorFlag == 1) {
            holder.imgSyncButton.setBackgroundColor(mContext.getResources().getColor(R.color.cardOrange));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_dealers);
        } else if (colorFlag == 2) {
            holder.imgSyncButton.setBackgroundColor(mContext.getResources().getColor(R.color.cardGreen));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_dealers);
        } else if (colorFlag == 3) {
            holder.imgSyncButton.setBackgroundColor(mContext.getResources().getColor(R.color.cardPink));
            holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_dealers);
        }
        // The label is only written when a time is present, so an empty value leaves the existing
        // text in place.
        if (!TextUtils.isEmpty(item.getLastTimeSynced()))
            holder.txtLastSynced.setText("Last Time Synced : " + item.getLastTimeSynced());
        // The comparison ignores case, so "y" also counts as synced. Any other value, including an
        // empty one, shows the error icon.
        if (item.getSyncStatus().equalsIgnoreCase("Y")) {
            setStatusSuccess(holder.txtStatus);
        } else {
            setStatusError(holder.txtStatus);
        }

    }

    /**
     * Sends a local broadcast with action "custom-event-name" and a fixed "message" extra.
     * Receivers must register for that action with the same LocalBroadcastManager.
     */
    private void sendMessage(String msg) {
        Log.d("sender", "Broadcasting message");
        Intent intent = new Intent("custom-event-name");
        // You can also include some extra data.
        intent.putExtra("message", "This is my message!");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public int getItemCount() {
        return listSync.size();
    }

    /**
     * Puts a 32dp teal check-circle icon at the right end of the given TextView, replacing its
     * other compound drawables.
     */
    public void setStatusSuccess(TextView textView) {
        textView.setCompoundDrawables(null, null, new IconicsDrawable(mContext).icon(FontAwesome.Icon.faw_check_circle).color(mContext.getResources().getColor(R.color.Teal)).sizeDp(32), null);
    }

    /**
     * Uses the same placement as setStatusSuccess, with a red exclamation-circle icon.
     */
    public void setStatusError(TextView textView) {
        textView.setCompoundDrawables(null, null, new IconicsDrawable(mContext).icon(FontAwesome.Icon.faw_exclamation_circle).color(mContext.getResources().getColor(R.color.Red)).sizeDp(32), null);
    }


    /**
     * Returning the position makes every row its own view type. RecyclerView then reuses a holder
     * only at the position it was created for, and calls onCreateViewHolder for each position
     * shown.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }


    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        CardView cardView;
        ImageView imgBorder, imgSyncStatus, imgSyncButton;
        TextView txtTittle, txtLastSynced, txtStatus;

        /**
         * Each child view is found once by id. The layout must contain these ids with matching
         * view classes, or the casts fail.
         */
        public Holder(View view) {
            super(view);
            this.itemView = view;
            cardView = (CardView) view.findViewById(R.id.saveAuditCard);
            imgBorder = (ImageView) view.findViewById(R.id.imgBorder);
            imgSyncButton = (ImageView) view.findViewById(R.id.imgSync);
            txtTittle = (TextView) view.findViewById(R.id.lblTableName);
            txtLastSynced = (TextView) view.findViewById(R.id.lblLastSynced);
            txtStatus = (TextView) view.findViewById(R.id.txtStatus);
        }


    }


}
