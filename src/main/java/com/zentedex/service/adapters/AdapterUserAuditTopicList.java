package com.zentedex.service.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserAuditTopicMap;

import java.util.ArrayList;

/**
 * The topic rows of TopicListActivity: the rows of AdapterUserAuditTopicListFinal (topic, weightage, score,
 * adherence, unanswered count), holding the field layouts the screen built (each topic's llList, entry i for the
 * topic at i). A tap on the row, handled by the screen, saves the fields and opens the questions, so the row has
 * no submit button.
 */
public class AdapterUserAuditTopicList extends AdapterUserAuditTopicListFinal {

    public AdapterUserAuditTopicList(Context mContext, ArrayList<UserAuditTopicMap> listTopic, DBHelper db) {
        super(mContext, listTopic, db);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.btnSubmit.setVisibility(View.GONE);
    }

    @Override
    public void generateDynamicField(UserAuditTopicMap topic, Holder holder) {
        AdapterUserAuditQuestionRows.place(holder.linearLayout, getEditTextLayout(listTopic.indexOf(topic)));
    }

    @Override
    public LinearLayout getEditTextLayout(int pos) {
        return AdapterUserAuditQuestionRows.entry(listTopic.get(pos).getLlList(), pos);
    }
}
