/*
 * Shows audit categories as cards with name, weightage, weighted score and an adherence
 * percentage. onBindViewHolder reads the category at the position and derives adherence through
 * getAdherence from the weighted score against the weightage. It colours the image and the title
 * by a three-way cycle over positions. The unanswered count and its label are hidden on every
 * card.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2UserAuditCategoryMapCategory;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.NumberFormator;

import java.util.List;

public class V2NewPreviousAdapterUserAuditCategoryMapList extends RecyclerView.Adapter<V2NewPreviousAdapterUserAuditCategoryMapList.Holder> {

    Context mContext;
    /**
     * One card per element, in order; the constructor keeps the caller's reference.
     */
    List<V2UserAuditCategoryMapCategory> listCategories;
    private static final String TAG = "AdapterAuditList";
    DBHelper db;
    public V2NewPreviousAdapterUserAuditCategoryMapList(Context context, List<V2UserAuditCategoryMapCategory> listCategories, DBHelper db) {
        this.mContext = context;
        this.listCategories = listCategories;
        this.db = db;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.v2_item_category_list, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        V2UserAuditCategoryMapCategory model = listCategories.get(position);

        boolean unAnswered[]={false};
        holder.txtTittle.setText(model.getCategoryName());
        // The weightage is shown as raw text, while the score below is parsed and rounded.
        holder.txtWieghtage.setText(model.getWeightage());

        // A null or empty score leaves txtScore untouched. A non-empty value must parse as a double.
        if(!TextUtils.isEmpty(model.getWeightedScore())) {
            holder.txtScore.setText(NumberFormator.getRoundOff(Double.parseDouble(model.getWeightedScore())));
        }

        // Hidden for every category in this list, whatever its data.
        holder.txtUnAnswered.setVisibility(View.GONE);
        holder.lblUnanswered.setVisibility(View.GONE);

        // Weightage goes first because getAdherence divides its second argument by its first. A
        // weighted score of "6" and a weightage of "8" round 6/8*100 to 75; that text is parsed
        // back, rounded by getRoundOff and shown with " %".
        if (!TextUtils.isEmpty(model.getWeightedScore()) && !TextUtils.isEmpty(model.getWeightage())) {

            double arg1 = Double.parseDouble(model.getWeightedScore());
            double arg2 = Double.parseDouble(model.getWeightage());

            holder.txtAdherence.setText(NumberFormator.getRoundOff(Double.parseDouble(getAdherence(arg2, arg1))) + " %");


        } else {
            // A null or empty value on either side shows "0 %" without calling getAdherence.
            holder.txtAdherence.setText("0" + " %");
        }


        // The colour cycles by position: 0, 3 and 6 get blue, 1 and 4 pink, 2 and 5 orange, each
        // with a matching title colour.
        int div = position % 3;
        if (div == 0) {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardBlue));
            holder.txtTittle.setTextColor(Color.parseColor("#30A5FF"));
        } else if (div == 1) {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardPink));
            holder.txtTittle.setTextColor(Color.parseColor("#FF5C71"));
        } else {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.cardOrange));
            holder.txtTittle.setTextColor(Color.parseColor("#f57f17"));
        }
    }

    @Override
    public int getItemCount() {
        return listCategories.size();
    }

    /**
     * Rounds to a whole percent before formatting, so formatNum always takes the integer branch; 2
     * of 3 gives 66.67, which becomes "67". A zero arg1 gives 0.
     */
    public String getAdherence(double arg1, double arg2){
        double d = arg1 == 0 ? 0 : Math.round(arg2/arg1*100);
    return IOUtils.formatNum(d);
    }


    /**
     * Holds the card's views, looked up once at inflation, so onBindViewHolder only sets text and
     * colours on them.
     */
    class Holder extends RecyclerView.ViewHolder {
        public View itemView;


        ImageView imgPic, imgBorder;
        TextView txtTittle, txtWieghtage, txtAdherence, txtScore, txtUnAnswered, lblUnanswered;
        CardView cardView;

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
            txtUnAnswered = itemView.findViewById(R.id.txtAnswered);
            lblUnanswered = itemView.findViewById(R.id.lblUnanswered);

        }

    }
}
