/*
 * Shows a past equipment audit as a read-only list: one row per question, plus one extra last row
 * used as a footer for the category totals. getItemCount adds the footer position, getItemViewType
 * marks it, and onCreateViewHolder inflates a separate layout for it. Every bind reads the first
 * entry of the category list and writes its weighted score into a text view outside the list.
 * Question rows show their saved answer in a control picked by the question type, with all inputs
 * disabled. Rows are marked non-recyclable.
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
import android.widget.LinearLayout;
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

public class V2NewPreviousAdapterEquipmentQueList extends RecyclerView.Adapter<V2NewPreviousAdapterEquipmentQueList.Holder> {
    /**
     * Only Footer, for the extra last position, and Normal, for each question row, are returned by
     * getItemViewType.
     */
    private class VIEW_TYPES {
        public static final int Header = 1;
        public static final int Normal = 2;
        public static final int Footer = 3;
    }

    RecordUser recordUser = new RecordUser();

    private static final String TAG = "V2AdapterQuestionList";
    ArrayList<OldV2UserAuditCategoryMap> catMaparrayList;
    TextView txtwt;
    Holder myViewHolder;
    ArrayList<OldV2UserAuditNewQuestionMaster> userAuditQuestionList;

    Context mContext;


    /**
     * txtwt lives outside the list; each bind writes the category's weighted score into it.
     */
    public V2NewPreviousAdapterEquipmentQueList(Context mContext, ArrayList<OldV2UserAuditNewQuestionMaster> userAuditQuestionList, ArrayList<OldV2UserAuditCategoryMap> catMaparrayList, TextView txtwt) {
        this.mContext = mContext;
        this.userAuditQuestionList = userAuditQuestionList;
        this.catMaparrayList = catMaparrayList;
        this.txtwt = txtwt;


    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1;
        // The footer gets its own layout; any other type, Normal included, uses the question
        // layout.
        switch (viewType) {
            case VIEW_TYPES.Normal:
                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_item_equipment_question_list, parent, false);
                break;
            case VIEW_TYPES.Footer:
                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.equipment_footer, parent, false);

                break;
            default:
                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_item_equipment_question_list, parent, false);
                break;
        }
        Holder holder = new Holder(v1);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        int viewType = getItemViewType(position);

        // Only the first entry of the category list is ever read, so that list must hold at least
        // one item, or get(0) throws IndexOutOfBoundsException on every bind, footer included.
        final OldV2UserAuditCategoryMap[] positionItem = new OldV2UserAuditCategoryMap[1];

        positionItem[0] = catMaparrayList.get(0);
        // This runs for every row, so txtwt is set again with the same value on each bind. A null
        // or non-numeric weighted score throws here, and nothing in this method catches it.
        txtwt.setText(NumberFormator.getRoundOff(Double.parseDouble(positionItem[0].getWeightedScore())));


        // The extra last row is the footer with the category totals
        if (userAuditQuestionList.size() == position) {
            savedRecordButtonLayout1(holder);
            positionItem[0] = catMaparrayList.get(0);

            // The Saved styling is applied first and then the footer button is hidden, so only the
            // green border stays visible.
            holder.btnBottomSave1.setVisibility(View.GONE);


            // The not-in-use count field is made read-only before it is filled, as this list only
            // shows a past audit.
            FieldDisabled.disableEditText(holder.txtEquNotinUse);

            // toString() on the count throws NullPointerException if the count is null.
            holder.txtEquNotinUse.setText(positionItem[0].getNoOfEquipNotInUse().toString());
            holder.txtTotalMarksDeducted.setText(positionItem[0].getTotalMarksDeducted());


        } else {

            final OldV2UserAuditNewQuestionMaster[] positionQItem = new OldV2UserAuditNewQuestionMaster[1];
            positionQItem[0] = userAuditQuestionList.get(position);
            savedRecordButtonLayout(holder);

            // Every input on the row is disabled. The radio buttons are disabled one by one
            // because disabling the RadioGroup does not disable its children.
            FieldDisabled.disableEditText(holder.txtAvailable);
            FieldDisabled.disableEditText(holder.txtRemark);
            holder.btnSave.setVisibility(View.GONE);
            holder.radioGroupAvailable.setEnabled(false);
            holder.availableRBNA.setEnabled(false);
            holder.availableRBNo.setEnabled(false);
            holder.availableRBYes.setEnabled(false);

            holder.txtEquipmentDesc.setText(positionQItem[0].getQuestionDesc());
            // Required quantity, achieved score and remark go through toString() or parseDouble,
            // so a null or non-numeric value throws and stops this bind.
            holder.txtRequiredQty.setText(NumberFormator.getRoundOff(Double.parseDouble(positionQItem[0].getRequired().toString())));
            holder.txtMaxScore.setText(positionQItem[0].getMaxScore());

            holder.txtActaulScore.setText(NumberFormator.getRoundOff(Double.parseDouble(positionQItem[0].getAchievedScore())));
            holder.txtRemark.setText(positionQItem[0].getRemark().toString());
            holder.txtdMaxScore.setText("MaxScore : " + positionQItem[0].getMaxScore());
            holder.txtDealerScore.setText("Dealer Score : " + NumberFormator.getRoundOff(Double.parseDouble(positionQItem[0].getAchievedScore())));


            // The question type, compared case-insensitively, picks the control. "NA" shows the
            // Yes, No and NA radios, "Y" shows Yes and No, and "NO" hides the radios and shows the
            // answer as text. Any other type leaves visibilities as the layout inflated them.
            if (positionQItem[0].getQuestionType().equalsIgnoreCase("NA")) {
                holder.availableRBNA.setVisibility(View.VISIBLE);
                holder.availableRBYes.setVisibility(View.VISIBLE);
                holder.availableRBNo.setVisibility(View.VISIBLE);
                holder.lblAvailableDiv1.setVisibility(View.GONE);
                holder.txtAvailable.setVisibility(View.GONE);
                // An empty saved answer leaves every radio unchecked; a null one throws
                // NullPointerException on isEmpty().
                if (!positionQItem[0].getAvailable().isEmpty()) {


                    // The three checks are independent, but the values differ, so at most one
                    // radio gets checked.
                    if (positionQItem[0].getAvailable().equalsIgnoreCase("Yes")) {
                        holder.availableRBYes.setChecked(true);

                    }
                    if (positionQItem[0].getAvailable().equalsIgnoreCase("No")) {
                        holder.availableRBNo.setChecked(true);
                    }
                    if (positionQItem[0].getAvailable().equalsIgnoreCase("NA")) {
                        holder.availableRBNA.setChecked(true);
                    }
                }
            } else if (positionQItem[0].getQuestionType().equalsIgnoreCase("Y")) {
                holder.availableRBNA.setVisibility(View.GONE);
                holder.availableRBYes.setVisibility(View.VISIBLE);
                holder.availableRBNo.setVisibility(View.VISIBLE);
                holder.lblAvailableDiv1.setVisibility(View.GONE);
                holder.txtAvailable.setVisibility(View.GONE);
                // With only Yes and No shown, a saved answer of "NA" matches neither, so both stay
                // unchecked.
                if (!positionQItem[0].getAvailable().isEmpty()) {
                    if (positionQItem[0].getAvailable().equalsIgnoreCase("Yes")) {
                        holder.availableRBYes.setChecked(true);

                    }
                    if (positionQItem[0].getAvailable().equalsIgnoreCase("No")) {
                        holder.availableRBNo.setChecked(true);
                    }

                }
            } else if (positionQItem[0].getQuestionType().equalsIgnoreCase("NO")) {
                holder.availableRBNA.setVisibility(View.GONE);
                holder.availableRBYes.setVisibility(View.GONE);
                holder.availableRBNo.setVisibility(View.GONE);
                holder.lblAvailableDiv1.setVisibility(View.VISIBLE);
                holder.txtAvailable.setVisibility(View.VISIBLE);
                // The stored answer appears word for word in the disabled text field.
                if (!positionQItem[0].getAvailable().isEmpty()) {
                    holder.txtAvailable.setText(positionQItem[0].getAvailable());
                }

            }
        }
        // Clears the holder's recyclable flag, so while it is false RecyclerView does not hand
        // this holder to another position; each row keeps its own checked radios and visibilities.
        // This applies to the footer as well as to question rows.
        holder.setIsRecyclable(false);

    }

    @Override
    public int getItemCount() {

        // One more than the question count, for the footer. An empty question list still gives one
        // row: the footer at position 0.
        return userAuditQuestionList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return VIEW_TYPES.Footer;
        }
        return VIEW_TYPES.Normal;
    }

    private boolean isFooter(int position) {

        // The footer is the position just past the last question; with five questions at positions
        // 0–4, the footer is position 5.
        return position == userAuditQuestionList.size();
    }

    /**
     * Styles the footer as saved: a green border on the bottom layout and a green button labelled
     * "Saved".
     */
    private void savedRecordButtonLayout1(Holder holder) {
        holder.llbottom.setBackgroundResource(R.drawable.cardview_border_green);
        holder.btnBottomSave1.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnBottomSave1.setText("Saved");

    }

    /**
     * Applies the same Saved styling to a question card's border image and save button.
     */
    private void savedRecordButtonLayout(Holder holder) {
        holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_green);
        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnSave.setText("Saved");

    }


    @Override
    public long getItemId(int position) {
        // Item IDs equal adapter positions, so an ID follows the position, not the question shown
        // there.
        return position;
    }

    /**
     * One holder type serves both layouts. Any id missing from the inflated layout leaves its
     * field null, and each branch of onBindViewHolder touches its own separate set of fields.
     */
    class Holder extends RecyclerView.ViewHolder {
        public View itemView;

        TextView txtEquipmentDesc, txtSpecifications, txtRequiredQty, lblAvailableDiv1, txtMaxScore, txtActaulScore;
        EditText txtAvailable, txtRemark;
        Button btnSave, btnBottomSave1;
        RadioGroup radioGroupAvailable;
        RadioButton availableRBYes, availableRBNo, availableRBNA;
        ImageView imgBorder, imgBorder1;
        TextView txtdMaxScore, txtDealerScore;
        EditText txtEquNotinUse;
        TextView txtRemarks, txtTotalMarksDeducted, txtcalScore;
        LinearLayout llbottom;
        EditText txtAvailableQty;


        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            txtEquipmentDesc = (TextView) itemView.findViewById(R.id.txtEquipmentDesc);
            txtSpecifications = (TextView) itemView.findViewById(R.id.txtSpecifications);
            txtRequiredQty = (TextView) itemView.findViewById(R.id.txtRequiredQty);
            lblAvailableDiv1 = (TextView) itemView.findViewById(R.id.lblAvailableDiv1);
            txtAvailable = (EditText) itemView.findViewById(R.id.txtAvailable);
            txtMaxScore = (TextView) itemView.findViewById(R.id.txtMaxScore);
            txtActaulScore = (TextView) itemView.findViewById(R.id.txtActaulScore);
            txtRemark = (EditText) itemView.findViewById(R.id.txtRemark);
            btnSave = (Button) itemView.findViewById(R.id.btnSave);
            radioGroupAvailable = (RadioGroup) itemView.findViewById(R.id.radioGroupAvailable);
            availableRBYes = (RadioButton) itemView.findViewById(R.id.availableRBYes);
            availableRBNo = (RadioButton) itemView.findViewById(R.id.availableRBNo);
            availableRBNA = (RadioButton) itemView.findViewById(R.id.availableRBNA);
            imgBorder = (ImageView) itemView.findViewById(R.id.imgBorder);
            txtdMaxScore = (TextView) itemView.findViewById(R.id.txtdMaxScore);
            txtDealerScore = (TextView) itemView.findViewById(R.id.txtDealerScore);
            txtEquNotinUse = (EditText) itemView.findViewById(R.id.txtEquNotinUse);
            txtRemarks = (TextView) itemView.findViewById(R.id.txtRemarks);
            txtTotalMarksDeducted = (TextView) itemView.findViewById(R.id.txtTotalMarksDeducted);
            btnBottomSave1 = (Button) itemView.findViewById(R.id.btnBottomSave1);
            txtcalScore = (TextView) itemView.findViewById(R.id.txtcalScore);
            imgBorder1 = (ImageView) itemView.findViewById(R.id.imgBorder1);
            llbottom = (LinearLayout) itemView.findViewById(R.id.llbottom);


        }
    }
}
