/*
 * Fills a RecyclerView with one audit category card per V2_User_Audit_Category_Map in the list,
 * showing the category name, weightage, score, adherence percentage and unanswered-question count.
 * onBindViewHolder picks a data source from two facts: whether the category has child categories
 * in the given DBHelper, and its numeric category id (above 11, exactly 4 or 10, or any other id
 * up to 11). Each branch builds a V2_New_User_Audit_Question_Topic_Map holding weightage and score
 * strings and derives adherence through getAdherence. A shared block then writes those values into
 * the Holder's text views, card colours rotate by position, and refresh swaps in a new list.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditQuestionMasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_User_Audit_Question_Topic_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Warranty_Row_DataDB;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Audit_Question_Topic_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;
import java.util.List;

/**
 * Every database query runs inside onBindViewHolder, so each bind of a row performs several
 * lookups through the DBHelper held here.
 */
public class V2AdapterUserAuditCategoryMapList extends RecyclerView.Adapter<V2AdapterUserAuditCategoryMapList.Holder>  {

    private static final String TAG = "AdapterAuditList";
    /**
     * Backing list for the adapter. Its size is the item count, and refresh replaces it by
     * reference.
     */
    List<V2_User_Audit_Category_Map> listCategories;
    Context mContext;
    /**
     * Passed unchanged into every static lookup helper called from onBindViewHolder.
     */
    DBHelper db;

    public V2AdapterUserAuditCategoryMapList(Context mContext, List<V2_User_Audit_Category_Map> listCategories, DBHelper db) {
        this.mContext = mContext;
        this.listCategories = listCategories;
        this.db = db;
    }

    /**
     * Returning the position gives each row its own view type. RecyclerView therefore only reuses
     * a Holder for the same position and calls onCreateViewHolder once for each new position,
     * where the viewType is ignored.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflating against the parent applies the layout parameters on the item's root element
        // against the RecyclerView.
        view = LayoutInflater.from(mContext).inflate(R.layout.v2_item_category_list, parent, false);
        Holder viewHolder = new Holder(view);
        return viewHolder;
    }

    /**
     * Requires getCategory_id to be a decimal integer string, because Integer.parseInt throws
     * NumberFormatException otherwise. The same id is parsed again in each comparison below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(V2AdapterUserAuditCategoryMapList.Holder holder, int position) {

        V2_User_Audit_Category_Map mapAudit = listCategories.get(position);

        V2_New_User_Audit_Question_Topic_Map auditQuestionAnswerMaps = null;

        // A non-zero result from isChildCategoryExists selects the child-category branch, which
        // reads child scores and formats the weightage with getRoundUp. Zero selects the top-level
        // branch further down.
        if (V2_User_Audit_Category_MapDB.isChildCategoryExists(mapAudit.getCategory_id(), mapAudit.getUser_audit_id(), mapAudit.getStatus(), db) != 0) {

            if (Integer.parseInt(mapAudit.getCategory_id()) > 11) {
                // Ids above 11 read both weightage and audited score from the topic map table. The
                // setWeightage call writes the same value back.
                auditQuestionAnswerMaps = V2_New_User_Audit_Question_Topic_MapDB.getChildCategoryScore(db, mapAudit.getUser_audit_id(), mapAudit.getCategory_id());
                auditQuestionAnswerMaps.setWeightage(auditQuestionAnswerMaps.getWeightage());
                // A null score becomes "0", so both the parse below and the later display parse
                // get a number.
                if (auditQuestionAnswerMaps.getAudited_score() != null) {
                    auditQuestionAnswerMaps.setAudited_score(auditQuestionAnswerMaps.getAudited_score());
                } else {
                    auditQuestionAnswerMaps.setAudited_score("0");
                }

                // TextUtils.isEmpty treats null and "" alike, so a missing weightage counts as 0
                // and never reaches parseDouble.
                double weightage = 0;
                if (TextUtils.isEmpty(auditQuestionAnswerMaps.getWeightage())) {
                    weightage = 0;
                } else {
                    weightage = Double.parseDouble(auditQuestionAnswerMaps.getWeightage());
                }
                double score = 0;
                if (TextUtils.isEmpty(auditQuestionAnswerMaps.getAudited_score())) {
                    score = 0;
                } else {
                    score = Double.parseDouble(auditQuestionAnswerMaps.getAudited_score());
                }
                // For example, a score of 7.5 against a weightage of 10 gives adherence "75".
                String adherence = getAdherence(score, weightage);
                auditQuestionAnswerMaps.setAdherence(adherence);

                // Unanswered count for this child category from the topic map table. A count of
                // zero or less is shown as "0".
                int unansweredQCount = V2_New_User_Audit_Question_Topic_MapDB.getOldChildCatgeoryUnAnsweredQuestion(db, mapAudit.getUser_audit_id(), mapAudit.getCategory_id());
                if (unansweredQCount > 0) {
                    holder.txtUnAnswered.setText(String.valueOf(unansweredQCount));
                } else {
                    holder.txtUnAnswered.setText("0");
                }

            } else if (Integer.parseInt(mapAudit.getCategory_id()) <= 11) {

                // Category 4 in the child branch takes its weightage from getChildWeightage and
                // its score from getChildWeightedScore. Its unanswered figure adds counts from
                // three tables.
                if (Integer.parseInt(mapAudit.getCategory_id()) == 4) {
                    V2_User_Audit_Category_Map auditCategoryMap = V2_User_Audit_Category_MapDB.getChildWeightage(db, mapAudit.getUser_audit_id(), mapAudit.getCategory_id());
                    V2UserAuditQuestionMasterDB.getServiceProcessScore(db, mapAudit.getUser_audit_id());
                    auditQuestionAnswerMaps = new V2_New_User_Audit_Question_Topic_Map();
                    V2_User_Audit_Category_Map auditCateCat = V2_User_Audit_Category_MapDB.getChildWeightedScore(db, mapAudit.getUser_audit_id(), mapAudit.getCategory_id());
                    auditQuestionAnswerMaps.setWeightage(auditCategoryMap.getWeightage());

                    // A null weighted score is stored as "0" so the adherence and display parses
                    // below have a value.
                    if (auditCateCat.getWeighted_score() != null) {
                        auditQuestionAnswerMaps.setAudited_score(auditCateCat.getWeighted_score());
                    } else {
                        auditQuestionAnswerMaps.setAudited_score("0");
                    }
                    double weightage = 0;
                    if (TextUtils.isEmpty(auditQuestionAnswerMaps.getWeightage())) {
                        weightage = 0;
                    } else {
                        weightage = Double.parseDouble(auditQuestionAnswerMaps.getWeightage());
                    }
                    double aScore = 0;
                    if (TextUtils.isEmpty(auditQuestionAnswerMaps.getAudited_score())) {
                        aScore = 0;
                    } else {
                        aScore = Double.parseDouble(auditQuestionAnswerMaps.getAudited_score());
                    }
                    String adherence = getAdherence(aScore, weightage);
                    auditQuestionAnswerMaps.setAdherence(adherence);

                    int unansweredNew_User_Audit_Question_Topic_MapCount = V2_User_Audit_New_Question_MasterDB.checkIsSavedCountForCategory(mapAudit.getUser_audit_id(), mapAudit.getCategory_id(), db);
                    int unansweredQmasterCount = V2UserAuditQuestionMasterDB.checkIsSavedCountForServiceProcess(mapAudit.getUser_audit_id(), db);
                    int unansweredWarrentyCount = V2_User_Audit_Warranty_Row_DataDB.checkIsSavedCountForWarrantyAudit(mapAudit.getUser_audit_id(), db);

                    // For example, 2 unsaved category questions, 1 service-process question and 0
                    // warranty rows show "3".
                    if ((unansweredNew_User_Audit_Question_Topic_MapCount + unansweredQmasterCount + unansweredWarrentyCount) > 0) {
                        holder.txtUnAnswered.setText(String.valueOf((unansweredNew_User_Audit_Question_Topic_MapCount + unansweredQmasterCount + unansweredWarrentyCount)));
                    } else {
                        holder.txtUnAnswered.setText("0");
                    }

                } else {
                    // Any other child category up to 11 reads weightage and weighted score from
                    // the category map table, just as category 4 does, but counts unanswered
                    // questions from one table only.
                    V2_User_Audit_Category_Map auditCategoryMap = V2_User_Audit_Category_MapDB.getChildWeightage(db, mapAudit.getUser_audit_id(), mapAudit.getCategory_id());
                    V2_User_Audit_New_Question_MasterDB.getChildCategorScore(db, mapAudit.getCategory_id(), mapAudit.getUser_audit_id());
                    auditQuestionAnswerMaps = new V2_New_User_Audit_Question_Topic_Map();
                    auditQuestionAnswerMaps.setWeightage(auditCategoryMap.getWeightage());
                    V2_User_Audit_Category_Map auditCateCat = V2_User_Audit_Category_MapDB.getChildWeightedScore(db, mapAudit.getUser_audit_id(), mapAudit.getCategory_id());
                    // Besides a Java null, the literal text "null" in any letter case is also
                    // replaced by "0". This keeps parseDouble from throwing on it later.
                    if (auditCateCat.getWeighted_score() != null && !auditCateCat.getWeighted_score().equalsIgnoreCase(null) && !auditCateCat.getWeighted_score().equalsIgnoreCase("null")) {
                        auditQuestionAnswerMaps.setAudited_score(auditCateCat.getWeighted_score());
                    } else {
                        auditQuestionAnswerMaps.setAudited_score("0");
                    }
                    double psadWeightage = 0;
                    if (TextUtils.isEmpty(auditQuestionAnswerMaps.getWeightage())) {
                        psadWeightage = 0;
                    } else {
                        psadWeightage = Double.parseDouble(auditQuestionAnswerMaps.getWeightage());
                    }
                    double apsadScore = 0;
                    if (TextUtils.isEmpty(auditQuestionAnswerMaps.getAudited_score())) {
                        apsadScore = 0;
                    } else {
                        apsadScore = Double.parseDouble(auditQuestionAnswerMaps.getAudited_score());
                    }
                    String psdAdherence = getAdherence(apsadScore, psadWeightage);
                    auditQuestionAnswerMaps.setAdherence(psdAdherence);

                    int unansweredQCount = V2_User_Audit_New_Question_MasterDB.checkIsSavedCountForCategory(mapAudit.getUser_audit_id(), mapAudit.getCategory_id(), db);
                    if (unansweredQCount > 0) {
                        holder.txtUnAnswered.setText(String.valueOf(unansweredQCount));
                    } else {
                        holder.txtUnAnswered.setText("0");
                    }
                }
            }

            // getRoundUp formats the weightage string, while the score is parsed back to a double
            // and rounded by NumberFormator.getRoundOff. If any step throws, the exception is
            // printed and the views after it keep their earlier text.
            if (auditQuestionAnswerMaps != null) {
                try {
                    String nFT = NumberFormator.getRoundUp(auditQuestionAnswerMaps.getWeightage());
                    holder.txtWieghtage.setText(nFT);

                    String totalScore = NumberFormator.getRoundOff(Double.parseDouble(auditQuestionAnswerMaps.getAudited_score()));

                    holder.txtScore.setText(totalScore);

                    String adherence = auditQuestionAnswerMaps.getAdherence() + " %";
                    holder.txtAdherence.setText(adherence);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {

            // Top-level ids above 11 read weightage and score through getCategoryScore. The
            // unanswered count comes from getOldCatgeoryUnAnsweredQuestion rather than the child
            // variants.
            if (Integer.parseInt(mapAudit.getCategory_id()) > 11) {
                auditQuestionAnswerMaps = V2_New_User_Audit_Question_Topic_MapDB.getCategoryScore(db, mapAudit.getUser_audit_id(), mapAudit.getCategory_id());
                auditQuestionAnswerMaps.setWeightage(auditQuestionAnswerMaps.getWeightage());
                if (auditQuestionAnswerMaps.getAudited_score() != null) {
                    auditQuestionAnswerMaps.setAudited_score(auditQuestionAnswerMaps.getAudited_score());
                } else {
                    auditQuestionAnswerMaps.setAudited_score("0");
                }

                double weightage = 0;
                if (TextUtils.isEmpty(auditQuestionAnswerMaps.getWeightage())) {
                    weightage = 0;
                } else {
                    weightage = Double.parseDouble(auditQuestionAnswerMaps.getWeightage());
                }
                double score = 0;
                if (TextUtils.isEmpty(auditQuestionAnswerMaps.getAudited_score())) {
                    score = 0;
                } else {
                    score = Double.parseDouble(auditQuestionAnswerMaps.getAudited_score());
                }
                String adherence = getAdherence(score, weightage);
                auditQuestionAnswerMaps.setAdherence(adherence);

                int unansweredQCount = V2_New_User_Audit_Question_Topic_MapDB.getOldCatgeoryUnAnsweredQuestion(db, mapAudit.getUser_audit_id(), mapAudit.getCategory_id());
                if (unansweredQCount > 0) {
                    holder.txtUnAnswered.setText(String.valueOf(unansweredQCount));
                } else {
                    holder.txtUnAnswered.setText("0");
                }

            } else if (Integer.parseInt(mapAudit.getCategory_id()) <= 11) {

                // Category 10 takes both score and weightage from the service-process question
                // master record, not from the category map table.
                if (Integer.parseInt(mapAudit.getCategory_id()) == 10) {
                    V2UserAuditQuestionMaster v2UserAuditQuestionMaster = V2UserAuditQuestionMasterDB.getServiceProcessScore(db, mapAudit.getUser_audit_id());
                    v2UserAuditQuestionMaster.getScore();
                    auditQuestionAnswerMaps = new V2_New_User_Audit_Question_Topic_Map();
                    auditQuestionAnswerMaps.setAudited_score(v2UserAuditQuestionMaster.getScore());
                    auditQuestionAnswerMaps.setWeightage(v2UserAuditQuestionMaster.getWeightage());
                    double weightage = 0;
                    double aScore = 0;
                    double exScore = 0;
                    if (!TextUtils.isEmpty(auditQuestionAnswerMaps.getWeightage())) {
                        weightage = Double.parseDouble(auditQuestionAnswerMaps.getWeightage());
                    }

                    // An empty or null score leaves exScore equal to aScore, which is always 0
                    // here.
                    if (TextUtils.isEmpty(auditQuestionAnswerMaps.getAudited_score())) {
                        exScore = aScore;
                    } else {
                        exScore = Double.parseDouble(auditQuestionAnswerMaps.getAudited_score());
                    }
                    String adherence = getAdherence(exScore, weightage);
                    auditQuestionAnswerMaps.setAdherence(adherence);

                    // Unsaved service-process questions for this audit. A count of zero or less is
                    // shown as "0".
                    int unansweredCount = V2UserAuditQuestionMasterDB.checkIsSavedCountForServiceProcess(mapAudit.getUser_audit_id(), db);
                    if (unansweredCount > 0) {
                        holder.txtUnAnswered.setText(String.valueOf(unansweredCount));
                    } else {
                        holder.txtUnAnswered.setText("0");
                    }

                } else {
                    V2_User_Audit_New_Question_MasterDB.getCategorScore(db, mapAudit.getCategory_id(), mapAudit.getUser_audit_id());
                    auditQuestionAnswerMaps = new V2_New_User_Audit_Question_Topic_Map();
                    // Other top-level ids up to 11 take the weighted score from getWeightedScore.
                    // The weightage comes straight from the list item via mapAudit.getWeightage.
                    V2_User_Audit_Category_Map auditCateCat = V2_User_Audit_Category_MapDB.getWeightedScore(db, mapAudit.getUser_audit_id(), mapAudit.getCategory_id());
                    if (auditCateCat.getWeighted_score() != null && !auditCateCat.getWeighted_score().equalsIgnoreCase(null) && !auditCateCat.getWeighted_score().equalsIgnoreCase("null")) {
                        auditQuestionAnswerMaps.setAudited_score(auditCateCat.getWeighted_score());
                    } else {
                        auditQuestionAnswerMaps.setAudited_score("0");
                    }
                    auditQuestionAnswerMaps.setWeightage(mapAudit.getWeightage());

                    double psadWeightage = 0;
                    if (TextUtils.isEmpty(auditQuestionAnswerMaps.getWeightage())) {
                        psadWeightage = 0;
                    } else {
                        psadWeightage = Double.parseDouble(auditQuestionAnswerMaps.getWeightage());
                    }
                    double apsadScore = 0;
                    if (TextUtils.isEmpty(auditQuestionAnswerMaps.getAudited_score())) {
                        apsadScore = 0;
                    } else {
                        apsadScore = Double.parseDouble(auditQuestionAnswerMaps.getAudited_score());
                    }
                    String psdAdherence = getAdherence(apsadScore, psadWeightage);
                    auditQuestionAnswerMaps.setAdherence(psdAdherence);

                    // Count of unsaved questions for this audit and category, written to the view
                    // before the category 8 check below.
                    int unansweredCount = V2_User_Audit_New_Question_MasterDB.checkIsSavedCount(mapAudit.getUser_audit_id(), mapAudit.getCategory_id(), db);
                    if (unansweredCount > 0) {
                        holder.txtUnAnswered.setText(String.valueOf(unansweredCount));
                    } else {
                        holder.txtUnAnswered.setText("0");
                    }

                    // For category "8", this overwrites the count just written with the warranty
                    // row count. The view then shows the warranty count alone, not a sum of both.
                    if (mapAudit.getCategory_id().equalsIgnoreCase("8")) {
                        int unansweredWarMasterCount = V2_User_Audit_Warranty_Row_DataDB.checkIsSavedCountForWarrantyAudit(mapAudit.getUser_audit_id(), db);
                        if (unansweredWarMasterCount > 0) {
                            holder.txtUnAnswered.setText(String.valueOf(unansweredWarMasterCount));
                        } else {
                            holder.txtUnAnswered.setText("0");
                        }
                    }
                }

            }

            // Unlike the child branch, the weightage string is shown exactly as stored, without
            // getRoundUp. Score and adherence are formatted the same way, and exceptions are
            // handled the same way.
            if (auditQuestionAnswerMaps != null) {
                try {
                    holder.txtWieghtage.setText(auditQuestionAnswerMaps.getWeightage());

                    String totalScore = NumberFormator.getRoundOff(Double.parseDouble(auditQuestionAnswerMaps.getAudited_score()));

                    holder.txtScore.setText(totalScore);

                    String adherence = auditQuestionAnswerMaps.getAdherence() + " %";
                    holder.txtAdherence.setText(adherence);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Colours cycle every three rows: positions 0, 3 and 6 get the blue card colour, 1, 4 and
        // 7 pink, and 2, 5 and 8 orange. The title gets a fixed hex text colour for each slot.
        if (position % 3 == 0) {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardBlue));
            holder.txtTittle.setTextColor(Color.parseColor("#30A5FF"));
        } else if (position % 3 == 1) {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardPink));
            holder.txtTittle.setTextColor(Color.parseColor("#FF5C71"));
        } else {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardOrange));
            holder.txtTittle.setTextColor(Color.parseColor("#f57f17"));
        }
        // The title is set after all the score work, so it is written even when the display block
        // above caught an exception.
        holder.txtTittle.setText(mapAudit.getCategory_name());

    }

    private void sendMessage(String mString) {
        Log.d("sender", "Broadcasting message");
        Intent intent = new Intent("custom-event-name");
        intent.putExtra("message", "This is my message!");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public int getItemCount() {
        return listCategories.size();
    }

    /**
     * Replaces the list reference rather than copying its contents. notifyDataSetChanged then
     * makes RecyclerView rebind every row, which re-runs all the database lookups.
     */
    public void refresh(ArrayList<V2_User_Audit_Category_Map> data) {
        this.listCategories = data;
        notifyDataSetChanged();
    }

    /**
     * Returns score divided by weightage as a whole-number percentage string. For example, 2 and 3
     * give 66.67, which rounds to 67 and returns "67". With a weightage of 0, a positive score
     * gives Infinity, which Math.round turns into Long.MAX_VALUE. A score of 0 gives NaN, which
     * Math.round turns into 0, returned as "0".
     */
    public String getAdherence(double aduitscore, double categoryWeitage) {
        double num = (aduitscore / categoryWeitage) * 100.0;

        String adherence = formatNum((double) Math.round(num));
        return adherence;
    }
    /**
     * Prints a whole value without a decimal part, so 75.0 becomes "75". A fractional value uses
     * Double's string form, so 2.5 stays "2.5". Values coming from getAdherence are already
     * rounded, so they always take the %d path.
     */
    private static String formatNum(double val){
        long lng = (long)val;
        if(val == lng)
            return String.format("%d",lng);
        else
            return String.format("%s",val);
    }

    private String getRoundOff(double Rval){
        Double dblVal = Double.valueOf(Math.round(Rval * 100.0) / 100.0);
        Double aDouble = new Double(dblVal);
        String score = formatNum((double)Math.round(dblVal));
        return score;
    }

    /**
     * For positive input, adds 0.5 and truncates. When the shifted value is exactly whole, it
     * returns the truncated input instead, so halves round down. For example, 2.7 becomes 3.2,
     * giving 3. But 2.5 becomes 3.0, the remainder is 0, and the result is (int) 2.5 = 2.
     */
    public static int math(float a)
    {
        float shifted = 0.5f + a;
        int b = (int) shifted;
        return (shifted - b) % 2 == 0 ? (int) a : b;
    }

    /**
     * Looks up every row view once, when the Holder is created. onBindViewHolder only writes text
     * and colours into these references.
     */
    class Holder extends RecyclerView.ViewHolder {

        /**
         * This field hides RecyclerView.ViewHolder's own itemView field, and the constructor sets
         * both to the same view.
         */
        public View itemView;
        CardView cardView;
        ImageView imgBorder;
        TextView txtTittle, txtWieghtage, txtScore, txtAdherence, txtUnAnswered;
        ImageView imgPic;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            cardView = (CardView) itemView.findViewById(R.id.saveAuditCard);
            imgBorder = (ImageView) itemView.findViewById(R.id.imgBorder);
            imgPic = (ImageView) itemView.findViewById(R.id.person_photo);
            txtTittle = (TextView) itemView.findViewById(R.id.txtName);
            txtWieghtage = (TextView) itemView.findViewById(R.id.txtWeightage);
            txtAdherence = (TextView) itemView.findViewById(R.id.txtAdherence);
            txtScore = (TextView) itemView.findViewById(R.id.txtTotalScore);
            // txtUnAnswered is bound to the txtAnswered id, and onBindViewHolder writes the
            // unanswered-question count into it.
            txtUnAnswered = (TextView) itemView.findViewById(R.id.txtAnswered);
        }
    }

}
