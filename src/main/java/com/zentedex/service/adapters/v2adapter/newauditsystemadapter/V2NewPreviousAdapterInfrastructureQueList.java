/*
 * Shows a past infrastructure audit as a read-only list, one row per question and no footer. Each
 * bind styles the card as saved, hides its save button and disables the remark, the text answer
 * and the radio buttons. It then fills the description, required quantity, scores and remark. The
 * question type picks whether the saved answer shows as checked radios or as text. getItemViewType
 * returns the position, so each row has a view type of its own.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditCategoryMap;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditNewQuestionMaster;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.utlis.FieldDisabled;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

public class V2NewPreviousAdapterInfrastructureQueList extends RecyclerView.Adapter<V2NewPreviousAdapterInfrastructureQueList.Holder> {
    RecordUser recordUser = new RecordUser();

    private static final String TAG = "V2AdapterQuestionList";
    ArrayList<OldV2UserAuditCategoryMap> catMaparrayList;
    TextView txtwt;
    Holder myViewHolder;
    ArrayList<OldV2UserAuditNewQuestionMaster> userAuditQuestionList;

    Context mContext;


    /**
     * Unlike the equipment list, no outside score view is passed in and no footer row is added.
     */
    public V2NewPreviousAdapterInfrastructureQueList(Context mContext, ArrayList<OldV2UserAuditNewQuestionMaster> userAuditQuestionList, ArrayList<OldV2UserAuditCategoryMap> catMaparrayList) {
        this.mContext = mContext;
        this.userAuditQuestionList = userAuditQuestionList;
        this.catMaparrayList = catMaparrayList;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates the same layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.v2_item_infrastructure_question_list, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        final OldV2UserAuditNewQuestionMaster positionItem = userAuditQuestionList.get(position);

        // Styling the card as saved, hiding the button and disabling every input together make the
        // row read-only.
        savedRecordButtonLayout(holder);
        holder.btnSave.setVisibility(View.GONE);
        FieldDisabled.disableEditText(holder.txtAvailable);
        FieldDisabled.disableEditText(holder.txtRemark);

        // The radios are disabled one by one; disabling their RadioGroup would not reach them.
        holder.availableRBYes.setEnabled(false);
        holder.availableRBNo.setEnabled(false);
        holder.availableRBNA.setEnabled(false);


        holder.btnSave.setTag(position);


        holder.txtAuditPoints.setText(positionItem.getQuestionDesc());
        holder.txtMaxScore.setText(positionItem.getMaxScore());

        // Required goes to getRoundUp as a string, while achieved score is parsed with parseDouble
        // before getRoundOff. A null or non-numeric achieved score throws on the next line, and
        // nothing here catches it.
        holder.txtRequired.setText(NumberFormator.getRoundUp(positionItem.getRequired().toString()));

        holder.txtAchievedScore.setText(NumberFormator.getRoundOff(Double.parseDouble(positionItem.getAchievedScore())));
        holder.txtdMaxScore.setText("MaxScore : " + positionItem.getMaxScore());
        holder.txtDealerScore.setText("Dealer Score : " + NumberFormator.getRoundOff(Double.parseDouble(positionItem.getAchievedScore())));

        // toString() on the remark throws NullPointerException if the remark is null.
        holder.txtRemark.setText(positionItem.getRemark().toString());

        // A case-insensitive match on the question type picks the control. "NA" shows all three
        // radios, "Y" shows Yes and No, and "NO" shows the answer in the text field instead. Any
        // other type keeps the layout's default visibilities.
        if (positionItem.getQuestionType().equalsIgnoreCase("NA")) {
            holder.availableRBNA.setVisibility(View.VISIBLE);
            holder.availableRBYes.setVisibility(View.VISIBLE);
            holder.availableRBNo.setVisibility(View.VISIBLE);
            holder.lblAvailableDiv1.setVisibility(View.GONE);
            holder.txtAvailable.setVisibility(View.GONE);

            // An empty answer leaves every radio unchecked; a null answer throws
            // NullPointerException here.
            if (!positionItem.getAvailable().isEmpty()) {


                if (positionItem.getAvailable().equalsIgnoreCase("Yes")) {
                    holder.availableRBYes.setChecked(true);

                }
                if (positionItem.getAvailable().equalsIgnoreCase("No")) {
                    holder.availableRBNo.setChecked(true);
                }
                if (positionItem.getAvailable().equalsIgnoreCase("NA")) {
                    holder.availableRBNA.setChecked(true);
                }
            }
        } else if (positionItem.getQuestionType().equalsIgnoreCase("Y")) {
            holder.availableRBNA.setVisibility(View.GONE);
            holder.availableRBYes.setVisibility(View.VISIBLE);
            holder.availableRBNo.setVisibility(View.VISIBLE);
            holder.lblAvailableDiv1.setVisibility(View.GONE);
            holder.txtAvailable.setVisibility(View.GONE);

            // Only Yes and No exist here, so a saved "NA" answer checks nothing.
            if (!positionItem.getAvailable().isEmpty()) {
                if (positionItem.getAvailable().equalsIgnoreCase("Yes")) {
                    holder.availableRBYes.setChecked(true);

                }
                if (positionItem.getAvailable().equalsIgnoreCase("No")) {
                    holder.availableRBNo.setChecked(true);
                }

            }
        } else if (positionItem.getQuestionType().equalsIgnoreCase("NO")) {
            holder.availableRBNA.setVisibility(View.GONE);
            holder.availableRBYes.setVisibility(View.GONE);
            holder.availableRBNo.setVisibility(View.GONE);

            holder.lblAvailableDiv1.setVisibility(View.VISIBLE);
            holder.txtAvailable.setVisibility(View.VISIBLE);
            // An empty answer leaves the text field as the layout inflated it.
            if (!positionItem.getAvailable().isEmpty()) {
                holder.txtAvailable.setText(positionItem.getAvailable());
            }

        }
    }


    @Override
    public int getItemCount() {
        // No extra row is added, so the count equals the number of questions; an empty list shows
        // nothing.
        return userAuditQuestionList.size();
    }

    private void savedRecordButtonLayout(Holder holder) {
        holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_green);
        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnSave.setText("Saved");

    }

    /**
     * Whole values print without a decimal part, so 5.0 gives "5", while 2.5 keeps Double's
     * default text, "2.5".
     */
    public static String formatNum(double d) {
        if (d == (long) d)
            return String.format("%d", (long) d);
        else
            return String.format("%s", d);
    }


    @Override
    public long getItemId(int position) {

        // Item IDs are the adapter positions.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type. RecyclerView pools holders by type, so a holder
        // built for one position is never reused for a different one, even though all types share
        // one layout.
        return position;
    }

    /**
     * Finds each row view once at inflation; radioGroupAvailable is looked up with the rest,
     * though binding works on the radio buttons directly.
     */
    class Holder extends RecyclerView.ViewHolder {
        public View itemView;

        TextView txtRequired, txtMaxScore, txtAuditPoints, txtAchievedScore;
        EditText txtRemark;
        TextView lblAvailableDiv1;
        EditText txtAvailable;
        Button btnSave;
        RadioGroup radioGroupAvailable;
        RadioButton availableRBYes, availableRBNo, availableRBNA;
        ImageView imgBorder;
        TextView txtdMaxScore, txtDealerScore;


        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            txtRequired = (TextView) itemView.findViewById(R.id.txtRequired);
            txtMaxScore = (TextView) itemView.findViewById(R.id.txtMaxScore);
            txtAuditPoints = (TextView) itemView.findViewById(R.id.txtAuditPoints);
            txtAchievedScore = (TextView) itemView.findViewById(R.id.txtAchievedScore);
            txtRemark = (EditText) itemView.findViewById(R.id.txtRemark);
            lblAvailableDiv1 = (TextView) itemView.findViewById(R.id.lblAvailableDiv1);
            txtAvailable = (EditText) itemView.findViewById(R.id.txtAvailable);
            btnSave = (Button) itemView.findViewById(R.id.btnSave);
            radioGroupAvailable = (RadioGroup) itemView.findViewById(R.id.radioGroupAvailable);
            availableRBYes = (RadioButton) itemView.findViewById(R.id.availableRBYes);
            availableRBNo = (RadioButton) itemView.findViewById(R.id.availableRBNo);
            availableRBNA = (RadioButton) itemView.findViewById(R.id.availableRBNA);
            imgBorder = (ImageView) itemView.findViewById(R.id.imgBorder);
            txtdMaxScore = (TextView) itemView.findViewById(R.id.txtdMaxScore);
            txtDealerScore = (TextView) itemView.findViewById(R.id.txtDealerScore);


        }
    }


}
