/*
 * Shows one card per UserAuditCategoryMap with the category name, weightage, score, unanswered
 * count and adherence, all read from the database through db. For each row, onBindViewHolder picks
 * one of three score sources. It uses aggregated child-category scores when the category has
 * children, the manpower audit summary when the category is a manpower audit, and otherwise the
 * category's own score row. When the manpower summary lacks figures, getManpowerWieghtage builds
 * the maximum from per-job-role totals, and formatNum trims whole-number adherence values. refresh
 * swaps in a new list and rebinds every row.
 */
package com.zentedex.service.adapters;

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
import com.zentedex.service.database.helpers.sales.UserAuditCategoryMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.database.helpers.service.ManpowerAuditSummaryDB;
import com.zentedex.service.database.helpers.service.UserAuditJobRoleParamDB;
import com.zentedex.service.database.helpers.service.UserAuditManPowerJobRoleTrainingMapDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerJobRoleExperienceMapDB;
import com.zentedex.service.database.helpers.service.UserAuditManpowerJobRoleMasterDB;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.service.ManpowerAuditSummary;
import com.zentedex.service.modal.service.UserAuditManpowerJobRoleMaster;

import java.util.ArrayList;

public class AdapterUserAuditCategoryMapList extends RecyclerView.Adapter<AdapterUserAuditCategoryMapList.Holder> {
    private static final String TAG = "AdapterAuditList";
    Context mContext;
    ArrayList<UserAuditCategoryMap> listCategories;
    DBHelper db;

    public AdapterUserAuditCategoryMapList(Context context, ArrayList<UserAuditCategoryMap> listCategories, DBHelper db) {
        this.mContext = context;
        this.listCategories = listCategories;
        this.db = db;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View actionView = LayoutInflater.from(mContext).inflate(R.layout.item_category_list, parent, false);
        final Holder holder = new Holder(actionView);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        UserAuditCategoryMap item = listCategories.get(position);
        // A non-zero count means child categories exist for this category, audit and status. That
        // case is checked first, so it takes precedence over the manpower flag.
        int count = UserAuditCategoryMapDB.isChildCategoryExists(item.getCategoryServerID(), item.getUserAuditID(), item.getStatus(), db);
        // scores come from child categories, the manpower summary, or the category itself
        UserAuditQuestionTopicMap map;
        if (count != 0) {
            map = UserAuditQuestionTopicMapDB.getChildCategoryScore(db, item.getUserAuditID(), item.getCategoryServerID());
            // When no score row exists, the score fields are cleared.
            if (map != null) {
                holder.txtWieghtage.setText(map.getWieghtage());
                holder.txtScore.setText(map.getAuditedScore());
                int unAnswered = UserAuditQuestionTopicMapDB.getChildCatgeoryUnAnsweredQuestion(db, item.getUserAuditID(), item.getCategoryServerID());
                holder.txtUnAnswered.setText(String.valueOf(unAnswered));
                holder.txtAdherence.setText(map.getAnswer());
            } else {
                holder.txtWieghtage.setText("");
                holder.txtScore.setText("");
                holder.txtUnAnswered.setText("");
                holder.txtAdherence.setText("");
            }
        } else if (item.getIsManpowerAudit().equalsIgnoreCase("Y")) {
            ManpowerAuditSummary manpowerSummary = ManpowerAuditSummaryDB.getManpowerSummary(db, item.getUserAuditID());
            // When no summary row exists, this branch sets no text at all. txtUnAnswered is not
            // set anywhere in this branch.
            if (manpowerSummary != null) {
                if (!TextUtils.isEmpty(manpowerSummary.getWeightage()) && !TextUtils.isEmpty(manpowerSummary.getTotalScore())) {
                    // Computes adherence as a percentage rounded to two decimals. For example,
                    // weightage "45" and total "60" give 45 * 100 / 60 = 75.0; times 100 is 7500,
                    // which rounds and divides back to 75.0 and shows as "75". Weightage "1" and
                    // total "3" give 3333 / 100 = 33.33. Both strings must parse as numbers or
                    // parseDouble throws NumberFormatException.
                    double score = Math.round((Double.parseDouble(manpowerSummary.getWeightage()) * 100) / Double.parseDouble(manpowerSummary.getTotalScore()) * 100);
                    // Here the summary's total score fills the weightage field, and its weightage
                    // fills the score field.
                    holder.txtWieghtage.setText(manpowerSummary.getTotalScore());
                    holder.txtScore.setText(manpowerSummary.getWeightage());
                    holder.txtAdherence.setText(formatNum((score / 100)));
                } else {
                    // Without summary figures, the weightage shown is the maximum computed from
                    // the job roles, with score "0" and adherence "-".
                    holder.txtWieghtage.setText(getManpowerWieghtage(item));
                    holder.txtScore.setText("0");
                    holder.txtAdherence.setText("-");
                }
            }
        } else {
            // A category with no children and no manpower flag reads its own score row and
            // unanswered-question count.
            map = UserAuditQuestionTopicMapDB.getCategoryScore(db, item.getUserAuditID(), item.getCategoryServerID());
            if (map != null) {
                holder.txtWieghtage.setText(map.getWieghtage());
                holder.txtScore.setText(map.getAuditedScore());
                int unAnswered = UserAuditQuestionTopicMapDB.getCatgeoryUnAnsweredQuestion(db, item.getUserAuditID(), item.getCategoryServerID());
                holder.txtUnAnswered.setText(String.valueOf(unAnswered));
                holder.txtAdherence.setText(map.getAnswer());
            } else {
                holder.txtWieghtage.setText("");
                holder.txtScore.setText("");
                holder.txtUnAnswered.setText("");
                holder.txtAdherence.setText("");
            }
        }

        // Three colour slots repeat every three rows. Position 4 gives 1, the pink image
        // background with a #FF5C71 title; position 6 gives 0, blue.
        int colorFlag = (position % 3);
        Log.e(TAG, String.valueOf(colorFlag));
        if (colorFlag == 0) {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardBlue));
            holder.txtTittle.setTextColor(Color.parseColor("#30A5FF"));
        } else if (colorFlag == 1) {

            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardPink));
            holder.txtTittle.setTextColor(Color.parseColor("#FF5C71"));

        } else {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardOrange));
            holder.txtTittle.setTextColor(Color.parseColor("#f57f17"));

        }
        holder.txtTittle.setText(item.getCategoryName());
    }

    /**
     * For every job role of the audit, sums the good-score total, the training weightage sum, the
     * experience maximum weightage and the job role's maximum weightage. For example, roles with
     * (10, 5, 3, 2) and (8, 4, 2, 1) give 20 + 15 = "35". A null or empty role list returns "0".
     */
    public String getManpowerWieghtage(UserAuditCategoryMap categoryMap) {
        ArrayList<UserAuditManpowerJobRoleMaster> jobRoles = UserAuditManpowerJobRoleMasterDB.getUserAuditJobRoles(db, categoryMap.getUserAuditID());
        int manpowerCategoryMaxWeightageTemp = 0;
        if (jobRoles != null && jobRoles.size() != 0) {
            for (int j = 0; j < jobRoles.size(); j++) {
                try {
                    UserAuditManpowerJobRoleMaster item = jobRoles.get(j);
                    int goodScore = UserAuditJobRoleParamDB.getSumOfGoodScore(item.getUserAuditID(), item.getServerID(), db);
                    System.out.println("goodScore = " + goodScore);
                    int weigtage1 = UserAuditManPowerJobRoleTrainingMapDB.getSumOfWeightage(item.getUserAuditID(), item.getServerID(), db);
                    System.out.println("weigtage1 = " + weigtage1);
                    int weigtage2 = UserAuditManpowerJobRoleExperienceMapDB.getMaxWeightage(item.getUserAuditID(), item.getServerID(), db);
                    System.out.println("weigtage2 = " + weigtage2);
                    int weigtage3 = UserAuditManpowerJobRoleMasterDB.getMaxWeightage(item.getUserAuditID(), item.getServerID(), db);
                    System.out.println("weigtage3 = " + weigtage3);
                    // The total is only updated after all four lookups succeed. If any lookup
                    // throws, that role contributes nothing and the loop moves on to the next
                    // role.
                    manpowerCategoryMaxWeightageTemp = manpowerCategoryMaxWeightageTemp + goodScore + weigtage1 + weigtage2 + weigtage3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println("Manpower Category Max Score - " + manpowerCategoryMaxWeightageTemp);
            }
        }
        return String.valueOf(manpowerCategoryMaxWeightageTemp);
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
        return listCategories.size();
    }

    /**
     * Replaces the list reference rather than copying items, then notifyDataSetChanged rebinds
     * every visible row from the new list.
     */
    public void refresh(ArrayList<UserAuditCategoryMap> arrayList) {
        this.listCategories = arrayList;
        notifyDataSetChanged();
    }

    /**
     * Whole values drop the decimal part, so 75.0 gives "75". Other values such as 33.33 print in
     * Double's string form.
     */
    public static String formatNum(double value) {
        long longVal = (long) value;
        if (value == longVal)
            return String.format("%d", longVal);
        else
            return String.format("%s", value);
    }

    /**
     * Each position is its own view type, so holders are reused only at their original position.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }


    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        CardView cardView;
        ImageView imgBorder, imgPic;
        TextView txtTittle, txtScore, txtAdherence, txtWieghtage, txtUnAnswered;

        /**
         * Each view is looked up once by id. Note that txtUnAnswered is bound to the txtAnswered
         * view.
         */
        public Holder(View view) {
            super(view);
            this.itemView = view;
            cardView = (CardView) view.findViewById(R.id.saveAuditCard);
            imgBorder = (ImageView) view.findViewById(R.id.imgBorder);
            imgPic = (ImageView) view.findViewById(R.id.person_photo);
            txtTittle = (TextView) view.findViewById(R.id.txtName);
            txtWieghtage = (TextView) view.findViewById(R.id.txtWeightage);
            txtAdherence = (TextView) view.findViewById(R.id.txtAdherence);
            txtScore = (TextView) view.findViewById(R.id.txtTotalScore);
            txtUnAnswered = (TextView) view.findViewById(R.id.txtAnswered);
        }


    }


}
