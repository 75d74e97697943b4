/*
 * Shows each TopicMaster as a row labelled with the topic name. onCreateViewHolder inflates the
 * row layout, and onBindViewHolder copies the name of the item at that position into the Holder's
 * text view.
 */
package com.zentedex.service.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.modal.sales.TopicMaster;

import java.util.ArrayList;

public class AdapterTopicList extends RecyclerView.Adapter<AdapterTopicList.Holder> {
    private static final String TAG = "AdapterAuditList";
    Context mContext;
    ArrayList<TopicMaster> listTopic;

    /**
     * The list is kept by reference, so the caller's later changes to it appear after a notify
     * call.
     */
    public AdapterTopicList(Context context, ArrayList<TopicMaster> listTopic) {
        this.mContext = context;
        this.listTopic = listTopic;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent keeps the layout_* attributes set on the item layout's root
        // view.
        View actionView = LayoutInflater.from(mContext).inflate(R.layout.item_topic_content, parent, false);
        final Holder holder = new Holder(actionView);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TopicMaster item = listTopic.get(position);
        holder.txtTopicTitle.setText(item.getTopicName());
    }

    /**
     * Broadcasts action "custom-event-name" locally with a fixed "message" extra.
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
        return listTopic.size();
    }


    /**
     * Each position is its own view type, so a holder is only reused at the position it was
     * created for.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }


    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        LinearLayout linearLayout;
        TextView txtTopicTitle;

        /**
         * Looks up the topic label and the lldynamic container once; onBindViewHolder fills only
         * the label.
         */
        public Holder(View view) {
            super(view);
            this.itemView = view;
            txtTopicTitle = (TextView) view.findViewById(R.id.lblTopic);
            linearLayout = (LinearLayout) view.findViewById(R.id.lldynamic);
        }

    }


}
