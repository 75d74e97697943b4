/*
 * Renders each topic row of a past audit from the server's datum, converting its score strings
 * with CategoryScore.number and formatting them with NumberFormator. Adherence is derived from
 * those two numbers, and every row shows 0 unanswered. A click starts the screen chosen by
 * questionScreen, passing the category id, topic id, saved audit and audit master as extras. The
 * adapter only reads its list and never changes it.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.newauditsystem.V2NewPreviousInfrastructureQuestionList;
import com.zentedex.service.activities.v2audit.newauditsystem.V2NewPreviousOldAuditQuestionList;
import com.zentedex.service.activities.v2audit.newauditsystem.V2NewPreviousSpToolsQuestionList;
import com.zentedex.service.activities.v2audit.newauditsystem.V2NewPreviousStatutoryQuestionList;
import com.zentedex.service.adapters.v2adapter.CategoryScore;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditCategoryTopicDatum;
import com.zentedex.service.modal.v2_new_service.V2UserAuditMaster;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

/**
 * The topics of a past audit's category with their max score, achieved score and adherence. A
 * row opens the topic's read-only questions by its category: 3 infrastructure, 7 special tools,
 * 11 statutory norms, any other the generic question list.
 */
public class V2NewPreviousAdapterUserAuditTopicList extends RecyclerView.Adapter<V2NewPreviousAdapterUserAuditTopicList.Holder> {

    Context mContext;
    ArrayList<OldV2UserAuditCategoryTopicDatum> topicList;
    /**
     * This field and the one below are handed unchanged to every screen a row opens; as putExtra
     * values they must be Serializable or Parcelable.
     */
    V2SavedAudit savedAudit;
    V2UserAuditMaster userAuditMaster;

    public V2NewPreviousAdapterUserAuditTopicList(Context context, ArrayList<OldV2UserAuditCategoryTopicDatum> topicList, V2SavedAudit savedAudit, V2UserAuditMaster userAuditMaster) {
        this.mContext = context;
        this.topicList = topicList;
        this.savedAudit = savedAudit;
        this.userAuditMaster = userAuditMaster;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_v2_topic_content, parent, false));
    }

    @Override
    public int getItemCount() {
        return topicList.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final OldV2UserAuditCategoryTopicDatum topic = topicList.get(position);
        // HTML in the topic name is reduced to plain text; a null or empty name shows "".
        holder.txtTopicTitle.setText(TextUtils.isEmpty(topic.getTopicName()) ? "" : Html.fromHtml(topic.getTopicName()).toString());
        double max = CategoryScore.number(topic.getMaxScore());
        double achieved = CategoryScore.number(topic.getAchievedScore());
        // The label bound as weightage shows the topic's max score.
        holder.txtWeightage.setText(NumberFormator.getRoundOff(max));
        holder.txtScore.setText(NumberFormator.getRoundOff(achieved));
        // A zero max shows "0" with no percent sign and avoids dividing by zero; for example
        // achieved 30 of max 40 gives 30 × 100 / 40 = 75, shown as "75 %".
        holder.txtAdherence.setText(max == 0 ? "0" : NumberFormator.getRoundOff(achieved * 100 / max) + " %");
        holder.txtUnanswered.setText("0");
        holder.btnOpen.setText("View Questions");
        holder.btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category id both picks the screen and goes along as "catlist".
                mContext.startActivity(new Intent(mContext, questionScreen(topic.getCategoryId()))
                        .putExtra("catlist", topic.getCategoryId())
                        .putExtra("topicID", topic.getTopicId())
                        .putExtra("audit", savedAudit)
                        .putExtra("v2UserAuditMaster", userAuditMaster));
            }
        });
    }

    static Class<?> questionScreen(String categoryId) {
        // String.valueOf turns a null id into "null", and ids are compared as exact strings, so
        // null, "03" or " 3" go to the default screen.
        switch (String.valueOf(categoryId)) {
            case "3":
                return V2NewPreviousInfrastructureQuestionList.class;
            case "7":
                return V2NewPreviousSpToolsQuestionList.class;
            case "11":
                return V2NewPreviousStatutoryQuestionList.class;
            default:
                return V2NewPreviousOldAuditQuestionList.class;
        }
    }

    /**
     * The open button is the layout's submit button, relabelled "View Questions" for every row.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView txtTopicTitle, txtWeightage, txtScore, txtAdherence, txtUnanswered;
        Button btnOpen;

        Holder(View itemView) {
            super(itemView);
            txtTopicTitle = itemView.findViewById(R.id.lblTopic);
            txtWeightage = itemView.findViewById(R.id.txtWeightageValue);
            txtScore = itemView.findViewById(R.id.txtTotalValue);
            txtAdherence = itemView.findViewById(R.id.txtAdherence);
            txtUnanswered = itemView.findViewById(R.id.txtUnanswered);
            btnOpen = itemView.findViewById(R.id.btnSubmitTopic);
        }
    }
}
