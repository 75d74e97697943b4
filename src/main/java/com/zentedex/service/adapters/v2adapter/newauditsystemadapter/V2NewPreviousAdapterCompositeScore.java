/*
 * Shows past composite scores as a list, one row per category detail, all using the
 * item_composite_score_list layout. Binding fills the category name and max score as given. It
 * then runs weightage, actual score and score through NumberFormator, adding a percent sign after
 * weightage and after score. getAdherence and formatNum turn the ratio of two numbers into a
 * percentage string.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.modal.v2_new_service.PastCompositeCategoryDetail;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

public class V2NewPreviousAdapterCompositeScore extends RecyclerView.Adapter<V2NewPreviousAdapterCompositeScore.Holder> {
    ArrayList<PastCompositeCategoryDetail> pastCompositeCategoryDetailArrayList;

    Context mContext;


    /**
     * The list is kept by reference, so changes made to it later show only once RecyclerView is
     * told about them.
     */
    public V2NewPreviousAdapterCompositeScore(Context mContext, ArrayList<PastCompositeCategoryDetail> pastCompositeCategoryDetailArrayList) {
        this.mContext = mContext;
        this.pastCompositeCategoryDetailArrayList = pastCompositeCategoryDetailArrayList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_composite_score_list, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        PastCompositeCategoryDetail positionItem = pastCompositeCategoryDetailArrayList.get(position);
        // A null or non-numeric weightage, actual score or score throws from parseDouble. The
        // exception is caught and printed, and the fields after the failing one are left blank for
        // this row.
        holder.txtWeightage.setText("");
        holder.txtActualScore.setText("");
        holder.txtPerScore.setText("");
        try {

            // Name and max score are set before any parsing, so they still show when a later parse
            // fails.
            holder.lblCategoryName.setText(positionItem.getCategoryName());
            holder.txtMaxScore.setText(positionItem.getMaxScore());
            holder.txtWeightage.setText(NumberFormator.getRoundOff(Double.parseDouble(positionItem.getWeightage())) + " %");
            holder.txtActualScore.setText(NumberFormator.getRoundOff(Double.parseDouble(positionItem.getActualScore())));

            holder.txtPerScore.setText(NumberFormator.getRoundOff(Double.parseDouble(positionItem.getScore())) + " %");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return pastCompositeCategoryDetailArrayList.size();
    }

    /**
     * Turns a/b into a percent, rounds it to two decimals, then rounds again to a whole number.
     * Example: a = 1, b = 3 gives 33.333…, which times 100 and rounded gives 3333; divided by 100
     * that is 33.33, and Math.round gives 33, printed as "33". With a = b = 0 the ratio is NaN,
     * which Math.round turns into 0, so the result is "0".
     */
    public String getAdherence(double a, double b) {
        double percentvalue = Math.round(((a / b) * 100.0) * 100.0);
        return formatNum(Math.round(percentvalue / 100.0));
    }

    /**
     * Whole values print without a decimal part and others print as Double's default text, so 5.0
     * gives "5" and 2.5 gives "2.5".
     */
    public static String formatNum(double d) {
        if (d == (long) d)
            return String.format("%d", (long) d);
        else
            return String.format("%s", d);
    }

    /**
     * Looks up the five text views once per inflated row, so binding does not search the view tree
     * again; the itemView field points at the same view the superclass holds.
     */
    class Holder extends RecyclerView.ViewHolder {
        public View itemView;

        TextView lblCategoryName, txtMaxScore, txtWeightage, txtActualScore, txtPerScore;


        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            lblCategoryName = (TextView) itemView.findViewById(R.id.lblCategoryName);
            txtMaxScore = (TextView) itemView.findViewById(R.id.txtMaxScore);
            txtWeightage = (TextView) itemView.findViewById(R.id.txtWeightage);
            txtPerScore = (TextView) itemView.findViewById(R.id.txtPerScore);
            txtActualScore = (TextView) itemView.findViewById(R.id.txtActualScore);

        }
    }


}
