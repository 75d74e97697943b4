/*
 * Binds each audit topic to a card that shows its weightage, audited score, adherence percentage
 * and unanswered-question count, and sends a tap on the card's button to the question screen for
 * the topic's category. Scores come from one of two database helpers, chosen by category id. Ids
 * above 11 read the stored per-topic map, and ids up to 11 read the question master. Both paths
 * fill the same V2_New_User_Audit_Question_Topic_Map, which the display code then reads.
 * getAdherence and formatNum turn score and weightage into a whole-percent string.
 * validateDynamicField checks the inputs placed in a holder's dynamic layout and records their
 * values in the shared map.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.V2QuestionList;
import com.zentedex.service.activities.v2audit.newauditsystem.V2AuditSubCategoryList;
import com.zentedex.service.activities.v2audit.newauditsystem.V2EquipmentAuditQuestionActivity;
import com.zentedex.service.activities.v2audit.newauditsystem.V2InfrastructureAuditQuestionActivity;
import com.zentedex.service.activities.v2audit.newauditsystem.V2ManpowerAuditQuestionActivity;
import com.zentedex.service.activities.v2audit.newauditsystem.V2OldAuditQuestionListActivity;
import com.zentedex.service.activities.v2audit.newauditsystem.V2OperationAuditQuestionActivity;
import com.zentedex.service.activities.v2audit.newauditsystem.V2SpToolsAuditQuestionActivity;
import com.zentedex.service.activities.v2audit.newauditsystem.V2StatutoryNormsAuditQuestionListActivity;
import com.zentedex.service.activities.v2audit.newauditsystem.V2WarrantyquestionListActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2_new.V2_New_User_Audit_Question_Topic_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Audit_Question_Topic_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Master;
import com.zentedex.service.utlis.NumberFormator;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;

public class V2AdapterUserAuditTopicList extends RecyclerView.Adapter<V2AdapterUserAuditTopicList.Holder> {
    private static final String TAG = "AdapterAuditList";
    Context mContext;
    /**
     * Backing list with one row per entry; each entry's category id decides both where its score
     * is read from and which screen it opens.
     */
    ArrayList<V2_User_Audit_Topic_Master> listTopic;
    /**
     * Database handle passed to every score, unanswered-count and category lookup.
     */
    DBHelper db;

    ArrayList<DynamicField> dynamicFieldList;
    /**
     * Read by getEditTextLayout, which returns null while this list is empty.
     */
    ArrayList<LinearLayout> llDynamicField = new ArrayList<>();
    /**
     * Collects input values keyed by view id as text. validateDynamicField writes into it on every
     * call and never clears it, so a later call overwrites equal ids and keeps all other entries.
     */
    HashMap<String, String> hashMap = new HashMap<>();

    String completeFlag = "";
    /**
     * Scratch value rewritten by every bind; after onBindViewHolder it holds the count for the
     * last bound row only.
     */
    int isSavedCount = 0;

    /**
     * Audit header handed on to every question screen.
     */
    V2UserAuditMaster userAuditMaster;

    public V2AdapterUserAuditTopicList(Context mContext, ArrayList<V2_User_Audit_Topic_Master> listTopic, DBHelper db, V2UserAuditMaster user_audit_master) {
        this.mContext = mContext;
        this.listTopic = listTopic;
        this.db = db;
        this.userAuditMaster = user_audit_master;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_v2_topic_content, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final V2_User_Audit_Topic_Master topicMaster = listTopic.get(position);

        // The title is written only while the dynamic layout has no children; a holder whose
        // layout already holds inputs keeps the title it shows.
        if (holder.linearLayout.getChildCount() == 0) {
            String title = String.valueOf(Html.fromHtml(topicMaster.getTopic_name()));
            holder.txtTopicTitle.setText(title);
        }

        // Both stay 0.0 when the stored text is empty, so an empty score with an empty weightage
        // gives adherence "0" (see getAdherence).
        double score = 0.0, weightage = 0.0;
        V2_New_User_Audit_Question_Topic_Map audit_question_topic_map = null;

        // Integer.parseInt throws NumberFormatException on a non-numeric category id. Ids above 11
        // take the score and weightage straight from the stored topic map row, and the unanswered
        // count comes from the same table's helper.
        if (Integer.parseInt(topicMaster.getCategory_id()) > 11) {
            audit_question_topic_map = V2_New_User_Audit_Question_Topic_MapDB.getNewTopicScore(db,
                    topicMaster.getUser_audit_id(), topicMaster.getTopic_id());

            if (!TextUtils.isEmpty(audit_question_topic_map.getWeightage()))
                weightage = Double.parseDouble(audit_question_topic_map.getWeightage());

            if (!TextUtils.isEmpty(audit_question_topic_map.getAudited_score()))
                score = Double.parseDouble(audit_question_topic_map.getAudited_score());

            // Adherence is computed here rather than read from the row, so the value shown always
            // matches the score and weightage just parsed.
            audit_question_topic_map.setAdherence(getAdherence(score, weightage));
            isSavedCount = V2_New_User_Audit_Question_Topic_MapDB.getOldTopicUnansweredQuestions(db, topicMaster.getUser_audit_id(), topicMaster.getTopic_id());

        } else if (Integer.parseInt(topicMaster.getCategory_id()) <= 11) {

            V2_User_Audit_New_Question_Master audit_new_masters = V2_User_Audit_New_Question_MasterDB.getNewTopicScore(db, topicMaster.getCategory_id(), topicMaster.getTopic_id(), topicMaster.getUser_audit_id());
            isSavedCount = V2_User_Audit_New_Question_MasterDB.checkIsSavedCountForTopic(topicMaster.getUser_audit_id(),topicMaster.getTopic_id(),topicMaster.getCategory_id(),db);

            audit_question_topic_map = new V2_New_User_Audit_Question_Topic_Map();

            // Achieved score becomes the audited score and maximum score becomes the weightage,
            // e.g. 6 of 8 gives adherence "75".
            audit_question_topic_map.setAudited_score(audit_new_masters.getAchieved_score());
            audit_question_topic_map.setWeightage(audit_new_masters.getMax_score());

            if (!TextUtils.isEmpty(audit_question_topic_map.getWeightage()))
                weightage = Double.parseDouble(audit_question_topic_map.getWeightage());

            if (!TextUtils.isEmpty(audit_question_topic_map.getAudited_score()))
                score = Double.parseDouble(audit_question_topic_map.getAudited_score());

            audit_question_topic_map.setAdherence(getAdherence(score, weightage));
        }

        // Zero and negative counts both show as "0".
        if(isSavedCount>0){
            String count = String.valueOf(isSavedCount);
            holder.txtUnaswered.setText(count);
        }else{
            holder.txtUnaswered.setText("0");
        }

        // An empty value and a stored "0" both show as "0"; any other text, including "0.0", is
        // shown as stored.
        if (!TextUtils.isEmpty(audit_question_topic_map.getWeightage()) && !audit_question_topic_map.getWeightage().equalsIgnoreCase("0"))
            holder.txtWieghtage.setText(audit_question_topic_map.getWeightage());
        else
            holder.txtWieghtage.setText("0");

        // Non-zero scores are parsed and passed through NumberFormator.getRoundOff before display;
        // the parse throws on non-numeric text.
        if(!TextUtils.isEmpty(audit_question_topic_map.getAudited_score()) && !audit_question_topic_map.getAudited_score().equalsIgnoreCase("0"))
            holder.txtAduitedScore.setText(NumberFormator.getRoundOff(Double.parseDouble(audit_question_topic_map.getAudited_score())));
        else
            holder.txtAduitedScore.setText("0");

        // Adherence from getAdherence is a whole number, so "0" here covers a zero ratio and the
        // 0-of-0 case; any other value is shown with a percent sign, e.g. "75 %".
        if (!TextUtils.isEmpty(audit_question_topic_map.getAdherence()) && !audit_question_topic_map.getAdherence().equalsIgnoreCase("0"))
            holder.txtAdherence.setText(audit_question_topic_map.getAdherence() + " %");
        else
            holder.txtAdherence.setText("0");

        // The listener is replaced on every bind, so it always uses the topic bound at this
        // position. Every target gets the topic as "uatm" and the audit master under the key it
        // reads; the category screens also get the topic's category ("uacm"). Categories 2, 4
        // and 5 share the sub-category list.
        holder.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is parsed again at click time from the same topic object. Cases 1, 3, 7,
                // 9, 11 and the default pass the audit as "uam", cases 2, 4, 5, 6 and 8 pass it as
                // "userAuditMaster", and cases 3, 7 and 11 send no category row.
                switch (Integer.parseInt(topicMaster.getCategory_id())) {
                    case 1:
                        Log.d(TAG, "onClick: 1");
                        mContext.startActivity(new Intent(mContext, V2ManpowerAuditQuestionActivity.class).putExtra("uatm", topicMaster).putExtra("uacm", categoryMap(topicMaster)).putExtra("uam", userAuditMaster));
                        break;
                    case 2:
                        Log.d(TAG, "onClick: 2");
                        mContext.startActivity(new Intent(mContext, V2AuditSubCategoryList.class).putExtra("uatm", topicMaster).putExtra("uacm", categoryMap(topicMaster)).putExtra("userAuditMaster", userAuditMaster));
                        break;
                    case 3:
                        Log.d(TAG, "onClick: 3");
                        mContext.startActivity(new Intent(mContext, V2InfrastructureAuditQuestionActivity.class).putExtra("uatm", topicMaster).putExtra("uam", userAuditMaster));
                        break;
                    case 4:
                        Log.d(TAG, "onClick: 4");
                        mContext.startActivity(new Intent(mContext, V2AuditSubCategoryList.class).putExtra("uatm", topicMaster).putExtra("uacm", categoryMap(topicMaster)).putExtra("userAuditMaster", userAuditMaster));
                        break;
                    case 5:
                        Log.d(TAG, "onClick: 5");
                        mContext.startActivity(new Intent(mContext, V2AuditSubCategoryList.class).putExtra("uatm", topicMaster).putExtra("uacm", categoryMap(topicMaster)).putExtra("userAuditMaster", userAuditMaster));
                        break;
                    case 6:
                        Log.d(TAG, "onClick: 6");
                        mContext.startActivity(new Intent(mContext, V2EquipmentAuditQuestionActivity.class).putExtra("uatm", topicMaster).putExtra("uacm", categoryMap(topicMaster)).putExtra("userAuditMaster", userAuditMaster));
                        break;
                    case 7:
                        Log.d(TAG, "onClick: 7");
                        mContext.startActivity(new Intent(mContext, V2SpToolsAuditQuestionActivity.class).putExtra("uatm", topicMaster).putExtra("uam", userAuditMaster));
                        break;
                    case 8:
                        Log.d(TAG, "onClick: 8");
                        mContext.startActivity(new Intent(mContext, V2WarrantyquestionListActivity.class).putExtra("uatm", topicMaster).putExtra("uacm", categoryMap(topicMaster)).putExtra("userAuditMaster", userAuditMaster));
                        break;
                    case 9:
                        Log.d(TAG, "onClick: 9");
                        mContext.startActivity(new Intent(mContext, V2OperationAuditQuestionActivity.class).putExtra("uatm", topicMaster).putExtra("uacm", categoryMap(topicMaster)).putExtra("uam", userAuditMaster));
                        break;
                    case 10:
                        // Category 10 opens the generic question list with the audit under "audit"
                        // and IsCategory set to true.
                        Log.d(TAG, "onClick: 10 : Service Process checklist");
                        mContext.startActivity(new Intent(mContext, V2QuestionList.class).putExtra("uatm", topicMaster).putExtra("audit", userAuditMaster).putExtra("IsCategory", true));
                        break;
                    case 11:
                        Log.d(TAG, "onClick: 11");
                        mContext.startActivity(new Intent(mContext,V2StatutoryNormsAuditQuestionListActivity.class).putExtra("uatm",topicMaster).putExtra("uam",userAuditMaster));
                        break;
                    // Every id above 11, and any id below 1, lands here; the ids above 11 are the
                    // topics scored from the stored topic map during binding.
                    default:
                        Log.d(TAG, "default");
                        mContext.startActivity(new Intent(mContext, V2OldAuditQuestionListActivity.class).putExtra("uatm", topicMaster).putExtra("uam", userAuditMaster));
                        break;

                }
            }
        });

    }

    /**
     * Walks the children of the holder's dynamic layout and returns false if any required input is
     * blank. A text field or spinner is required when its tag is "Y" in any case, so each such
     * child must carry a tag. A spinner still showing "Select Model" counts as blank. Every value,
     * valid or not, is stored in hashMap under its view id. Children of other types are skipped,
     * and an empty or null layout returns true.
     */
    public Boolean validateDynamicField(Holder holder) {
        boolean validFirstName = true;
        boolean bSaveRecord = true;
        int isInValidCount = 0;
        if (holder.linearLayout != null && holder.linearLayout.getChildCount() != 0) {
            for (int index = 0; index < holder.linearLayout.getChildCount(); index++) {

                // Reset for each child, so isInValidCount counts failing children; for example,
                // two blank required fields among five children give 2.
                bSaveRecord = true;
                View childView = null;
                childView = holder.linearLayout.getChildAt(index);

                if (childView instanceof TextInputEditText) {
                    TextInputEditText editText = (TextInputEditText) childView;
                    if (editText.getTag().toString().equalsIgnoreCase("Y") && TextUtils.isEmpty(editText.getText().toString())) {
                        bSaveRecord = false;
                        editText.setError("Field Required");
                    }
                    hashMap.put(String.valueOf(editText.getId()), editText.getText().toString());
                } else if (childView instanceof MaterialSpinner) {
                    MaterialSpinner materialSpinner = (MaterialSpinner) childView;
                    if (materialSpinner.getTag().toString().equalsIgnoreCase("Y") && materialSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Model")) {
                        bSaveRecord = false;
                        // The error is shown on the spinner's currently selected view, cast to
                        // TextView.
                        TextView tv = (TextView) materialSpinner.getSelectedView();
                        tv.setError("Field Required");
                    }
                    hashMap.put(String.valueOf(materialSpinner.getId()), materialSpinner.getSelectedItem().toString());
                }

                if (bSaveRecord == false)
                    isInValidCount++;

            }

        }

        if (isInValidCount != 0)
            validFirstName = false;

        return validFirstName;
    }

    /**
     * Posts an intent with action "custom-event-name" through LocalBroadcastManager, so only
     * receivers registered with that manager in this process get it.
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
        return listTopic.size();
    }

    /**
     * Looks up the card's views once per inflated layout, so each bind only sets text and
     * listeners.
     */
    class Holder extends RecyclerView.ViewHolder {
        public View itemView;

        TextView txtTopicTitle;
        TextView txtWieghtage;
        TextView txtAduitedScore;
        TextView txtAdherence;
        Button btnNext;

        TextView txtUnaswered;
        /**
         * linearLayout (R.id.lldynamic) is the container that onBindViewHolder and
         * validateDynamicField inspect.
         */
        LinearLayout llOptions,linearLayout;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            txtTopicTitle = (TextView) itemView.findViewById(R.id.lblTopic);
            txtWieghtage = (TextView) itemView.findViewById(R.id.txtWeightageValue);
            txtAduitedScore = (TextView) itemView.findViewById(R.id.txtTotalValue);
            txtAdherence = (TextView) itemView.findViewById(R.id.txtAdherence);
            txtUnaswered = (TextView) itemView.findViewById(R.id.txtUnanswered);
            linearLayout = itemView.findViewById(R.id.lldynamic);
            llOptions = itemView.findViewById(R.id.llOption);
            btnNext = itemView.findViewById(R.id.btnSubmitTopic);
        }
    }

   
    /**
     * Returns the stored layout at index, or null when the list is empty or index is at or past
     * its end.
     */
    public LinearLayout getEditTextLayout(int index) {
        if (llDynamicField != null && llDynamicField.size() != 0) {
            if (index < llDynamicField.size()) {
                return llDynamicField.get(index);
            }
        }
        return null;
    }

    /**
     * Builds a new params object on every call, full parent width with height wrapped to content,
     * so each added view can get its own.
     */
    public LinearLayout.LayoutParams getLayoutParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The audit's row of the topic's category, which the category screens read as "uacm".
     */
    V2_User_Audit_Category_Map categoryMap(V2_User_Audit_Topic_Master topic) {
        ArrayList<V2_User_Audit_Category_Map> maps = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, topic.getUser_audit_id(), topic.getCategory_id());
        // An audit with no row for this category gives null, and that null is what the screen
        // receives as "uacm".
        return maps.isEmpty() ? null : maps.get(0);
    }

    /**
     * Rounds score/weightage to a whole percent, so 7.5 of 10 gives 75. When both are 0 the ratio
     * is NaN and Math.round returns 0, giving "0". Math.round yields a long, so formatNum always
     * takes its integer branch here.
     */
    private String getAdherence(double score, double weightage) {
        return formatNum(Math.round((score / weightage) * 100));
    }

    /**
     * Prints integral values without a decimal part (75.0 gives "75") and all others with Double's
     * own text (75.5 gives "75.5").
     */
    private static String formatNum(double num) {
        long value = (long) num;
        String answer = "";

        if (num == value)
            answer = String.format("%d", value);
        else
            answer = String.format("%s", num);

        return answer;
    }

}
