/*
 * Shows one row per audit category with its maximum score, its share of a reference weightage, its
 * weighted score, and that score as a percentage of the maximum. The reference is the single
 * category map given to the constructor, and its weightage divides every row's weightage. Each
 * percentage comes from getAdherence, which rounds to a whole number and formats it with
 * formatNum.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

/*
* V2AdapterCompositeScore
* shows category-wise composite score data
* */

public class V2AdapterCompositeScore extends RecyclerView.Adapter<V2AdapterCompositeScore.Holder> {

    Context mContext;
    ArrayList<V2_User_Audit_Category_Map> categoryList;
    /**
     * Its weightage is the denominator for each row's txtWeightage; the local variable in
     * onBindViewHolder shadows this field, so that code reaches it through this.
     */
    V2_User_Audit_Category_Map v2_user_audit_category_map;

    DBHelper db;

    public V2AdapterCompositeScore(Context mContext, ArrayList<V2_User_Audit_Category_Map> categoryList, V2_User_Audit_Category_Map v2_user_audit_category_map, DBHelper db) {
        this.mContext = mContext;
        this.categoryList = categoryList;
        this.v2_user_audit_category_map = v2_user_audit_category_map;
        this.db = db;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_composite_score_list, parent, false);

        Holder viewHolder = new Holder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        V2_User_Audit_Category_Map v2_user_audit_category_map = categoryList.get(position);

        // Weightages and scores are strings parsed as doubles. A null or non-numeric value stops
        // the bind at that field, and the remaining fields stay blank.
        holder.txtWeightage.setText("");
        holder.txtActualScore.setText("");
        holder.txtPerScore.setText("");
        try {

            // Name and max score are set before any parsing, so they still show when a later parse
            // fails.
            holder.lblCategoryName.setText(v2_user_audit_category_map.getCategory_name());
            holder.txtMaxScore.setText(v2_user_audit_category_map.getWeightage());
            // Example: a row weightage of 20 against a reference weightage of 80 gives 20/80*100 =
            // 25, shown as "25 %".
            holder.txtWeightage.setText(getAdherence(Double.parseDouble(v2_user_audit_category_map.getWeightage()), Double.parseDouble(this.v2_user_audit_category_map.getWeightage()))+" %");
            holder.txtActualScore.setText(NumberFormator.getRoundOff(Double.parseDouble(v2_user_audit_category_map.getWeighted_score())));
            // Example: a weighted score of 7 against a weightage of 9 gives 77.78, which is
            // rounded and shown as "78 %".
            holder.txtPerScore.setText(getAdherence(Double.parseDouble(v2_user_audit_category_map.getWeighted_score()), Double.parseDouble(v2_user_audit_category_map.getWeightage()))+" %");

        }
        catch(Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    class Holder extends RecyclerView.ViewHolder{

        public View itemView;
        TextView lblCategoryName, txtMaxScore, txtWeightage, txtPerScore, txtActualScore;

        public Holder(View itemView) {
            super(itemView);

            this.itemView = itemView;

            lblCategoryName = itemView.findViewById(R.id.lblCategoryName);
            txtMaxScore = itemView.findViewById(R.id.txtMaxScore);
            txtWeightage = itemView.findViewById(R.id.txtWeightage);
            txtPerScore = itemView.findViewById(R.id.txtPerScore);
            txtActualScore = itemView.findViewById(R.id.txtActualScore);

        }
    }

    /**
     * Scales the ratio to a percentage times 100, rounds it to keep two decimals, then rounds
     * again to a whole number; 7/9 gives 7778, then 77.78, then 78.0, then "78".
     */
    public String getAdherence(double actulaScore, double maxScore) {
        double d =  Math.round((actulaScore/maxScore) *100*100);
        d = d/100;
        d = (double)Math.round( d );
        return formatNum(d);
    }

    /**
     * Drops the fraction from the text only when x is already whole: 78.0 gives "78", while 77.5
     * stays "77.5" through its default string form.
     */
    public static String formatNum(double x) {
        long y = (long)x;
        if (x == y)
            return String.format("%d", y);
        else
            return String.format("%s", x);
    }
}
