/*
 * Shows the special-tool questions of an earlier audit as read-only RecyclerView rows.
 * onBindViewHolder fills a Holder from the question at the position and from the first of its
 * column values. Each bind styles the card as saved, hides the save button and disables the
 * inputs. The question type then chooses radio buttons or a quantity field for the available
 * value. Because getItemViewType returns the position, RecyclerView reuses a holder only for the
 * same row.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditCategoryMap;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditNewQuestionMaster;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditQuestionColumnValue;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.utlis.FieldDisabled;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

public class V2NewPreviousAdapterSpToolsQueList extends RecyclerView.Adapter<V2NewPreviousAdapterSpToolsQueList.Holder> {
    private static final String TAG = "V2AdapterQuestionList";
    Context mContext;
    RecordUser recordUser = new RecordUser();
    TextView txtwt;
    ArrayList<OldV2UserAuditCategoryMap> catMaparrayList;
    /**
     * Rows come from this list in order, one per element; the constructor keeps the caller's
     * reference rather than a copy of its contents.
     */
    ArrayList<OldV2UserAuditNewQuestionMaster> userAuditQuestionList;
    Holder myViewHolder;


    public V2NewPreviousAdapterSpToolsQueList(Context mContext, ArrayList<OldV2UserAuditNewQuestionMaster> userAuditQuestionList, ArrayList<OldV2UserAuditCategoryMap> catMaparrayList) {
        this.mContext = mContext;
        this.userAuditQuestionList = userAuditQuestionList;
        this.catMaparrayList = catMaparrayList;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent, so the layout_ attributes on the item's root are applied.
        View v = LayoutInflater.from(mContext).inflate(R.layout.v2_item_sp_tools_question_list, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Runs first on every bind, so each card gets the green border and the "Saved" button look
        // whatever its data.
        savedRecordButtonLayout(holder);


        // Get map Question
        OldV2UserAuditNewQuestionMaster questionMaps[] = {userAuditQuestionList.get(position)};
        // Part number and applicable model come only from the first column value, so a question
        // with an empty column-value list throws IndexOutOfBoundsException here.
        OldV2UserAuditQuestionColumnValue v2UserAuditQuestionColumnValue = questionMaps[0].getOldV2UserAuditQuestionColumnValue().get(0);

        // The row is display-only: the button is hidden, and the quantity, the remark and all
        // three radio buttons are disabled before any value is filled in.
        holder.btnSave.setVisibility(View.GONE);
        FieldDisabled.disableEditText(holder.txtAvailableQty);
        FieldDisabled.disableEditText(holder.txtRemark);
        holder.AvailableQtyRBYes.setEnabled(false);
        holder.AvailableQtyRBNo.setEnabled(false);
        holder.AvailableQtyRBNA.setEnabled(false);

        holder.txtPartNo.setText(v2UserAuditQuestionColumnValue.getPartNo());
        holder.txtSpToolName.setText(questionMaps[0].getQuestionDesc());
        holder.txtApplicableModel.setText(v2UserAuditQuestionColumnValue.getAppModel());
        // The required value is turned into text and parsed as a double before rounding, so "2" or
        // "2.0" passes but a non-numeric value throws NumberFormatException.
        holder.txtQtyRequired.setText(NumberFormator.getRoundOff(Double.parseDouble(questionMaps[0].getRequired().toString())));
        holder.txtAvailableQty.setText(questionMaps[0].getAvailable());
        holder.txtMaxScore.setText(questionMaps[0].getMaxScore());
        holder.txtRemark.setText(questionMaps[0].getRemark().toString());

        holder.maxScore.setText("Max Score : " + questionMaps[0].getMaxScore());
        // The achieved score is parsed once for the score field and once for the "Dealer Score"
        // label, so both show the same rounded value; a null score throws NullPointerException and
        // a non-numeric one throws NumberFormatException.
        holder.txtActaulScore.setText(NumberFormator.getRoundOff(Double.parseDouble(questionMaps[0].getAchievedScore())));
        holder.dealerScore.setText("Dealer Score : " + NumberFormator.getRoundOff(Double.parseDouble(questionMaps[0].getAchievedScore())));


        // The type is matched without regard to case: "NA" offers the NA choice as well, "Y"
        // offers Yes and No, and "NO" replaces the radios with the quantity field. Any other type
        // changes no visibility.
        if (questionMaps[0].getQuestionType().equalsIgnoreCase("NA")) {
            holder.AvailableQtyRBNA.setVisibility(View.VISIBLE);
            holder.AvailableQtyRBYes.setVisibility(View.VISIBLE);
            holder.AvailableQtyRBYes.setVisibility(View.VISIBLE);
            holder.lblAvailableQtyDiv1.setVisibility(View.GONE);
            holder.txtAvailableQty.setVisibility(View.GONE);

            // An empty available value leaves every radio unchecked; otherwise the radio whose
            // label matches it case-insensitively, such as "yes" for Yes, is checked.
            if (!questionMaps[0].getAvailable().isEmpty()) {

                if (questionMaps[0].getAvailable().equalsIgnoreCase("Yes")) {
                    holder.AvailableQtyRBYes.setChecked(true);
                }
                if (questionMaps[0].getAvailable().equalsIgnoreCase("No")) {
                    holder.AvailableQtyRBNo.setChecked(true);
                }
                if (questionMaps[0].getAvailable().equalsIgnoreCase("NA")) {
                    holder.AvailableQtyRBNA.setChecked(true);
                }

            }
        } else if (questionMaps[0].getQuestionType().equalsIgnoreCase("Y")) {
            holder.AvailableQtyRBNA.setVisibility(View.GONE);
            holder.AvailableQtyRBYes.setVisibility(View.VISIBLE);
            holder.AvailableQtyRBNo.setVisibility(View.VISIBLE);
            holder.lblAvailableQtyDiv1.setVisibility(View.GONE);
            holder.txtAvailableQty.setVisibility(View.GONE);

            if (!questionMaps[0].getAvailable().isEmpty()) {

                if (questionMaps[0].getAvailable().equalsIgnoreCase("Yes")) {
                    holder.AvailableQtyRBYes.setChecked(true);
                }
                if (questionMaps[0].getAvailable().equalsIgnoreCase("No")) {
                    holder.AvailableQtyRBNo.setChecked(true);
                }
            }
        } else if (questionMaps[0].getQuestionType().equalsIgnoreCase("NO")) {

            holder.AvailableQtyRBNA.setVisibility(View.GONE);
            holder.AvailableQtyRBYes.setVisibility(View.GONE);
            holder.AvailableQtyRBNo.setVisibility(View.GONE);
            holder.lblAvailableQtyDiv1.setVisibility(View.VISIBLE);
            holder.txtAvailableQty.setVisibility(View.VISIBLE);

            // For quantity questions the available value is shown as written, for example "3",
            // instead of being mapped to a radio choice.
            if (!questionMaps[0].getAvailable().isEmpty()) {
                holder.txtAvailableQty.setText(questionMaps[0].getAvailable());
            }
        }
    }

    /**
     * Builds and shows a warning dialog titled "Field Required" whose OK button closes it with an
     * animation.
     */
    public void showWarningMessage() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Field Required")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    @Override
    public int getItemCount() {
        return userAuditQuestionList.size();
    }


    /**
     * Gives the button the blue "Save" look and the card the cardview_border_ascent border, the
     * counterpart of savedRecordButtonLayout.
     */
    @SuppressLint("NewApi")
    private void unSavedRecordButtonLayout(Holder holder) {


        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttonblue);
        holder.btnSave.setText("Save");
        holder.special_tools_que_linear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.cardview_border_ascent));


    }

    @SuppressLint("NewApi")
    private void savedRecordButtonLayout(Holder holder) {

        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnSave.setText("Saved");
        holder.special_tools_que_linear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.cardview_border_green));

    }

    /**
     * Divides available by max, scales by wt, and returns the plain double text; 3, 4 and 10 give
     * "7.5". A zero max gives "Infinity", or "NaN" when available is also zero.
     */
    public String getWeightagecal(double available, double max, double wt) {
        String wtagecal1 = String.valueOf(available / max * wt);
        return wtagecal1;
    }


    /**
     * Whole values print with no decimal part and other values print as Java's default double
     * text, so 5.0 gives "5" and 2.5 gives "2.5". The test compares d with its truncated long, so
     * NaN and values outside the long range take the second branch.
     */
    public static String formatNum(double d) {
        long l = (long) d;
        if (d == l) {
            return String.format("%d", l);
        } else {
            return String.format("%s", d);
        }
    }

    /**
     * The position serves as the id, so an item's id changes when rows are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a holder built for one row is recycled only for that
     * row and never for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up each child view once, when the row is inflated, so each bind only sets values on
     * the cached references.
     */
    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        TextView txtPartNo, txtSpToolName, txtApplicableModel, txtQtyRequired, txtMaxScore, txtActaulScore, lblAvailableQtyDiv1, maxScore, dealerScore;
        EditText txtAvailableQty, txtRemark;
        LinearLayout special_tools_que_linear;
        RadioGroup radioGroupAvailableQty;
        RadioButton AvailableQtyRBYes, AvailableQtyRBNo, AvailableQtyRBNA;
        Button btnSave;


        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            txtPartNo = itemView.findViewById(R.id.txtPartNo);
            txtSpToolName = itemView.findViewById(R.id.txtSpToolName);
            txtApplicableModel = itemView.findViewById(R.id.txtApplicableModel);
            txtQtyRequired = itemView.findViewById(R.id.txtQtyRequired);
            txtAvailableQty = itemView.findViewById(R.id.txtAvailableQty);
            txtMaxScore = itemView.findViewById(R.id.txtMaxScore);
            txtActaulScore = itemView.findViewById(R.id.txtActaulScore);
            lblAvailableQtyDiv1 = itemView.findViewById(R.id.lblAvailableQtyDiv1);
            special_tools_que_linear = itemView.findViewById(R.id.special_tools_que_linear);
            txtRemark = itemView.findViewById(R.id.txtRemark);

            maxScore = itemView.findViewById(R.id.maxScore);
            dealerScore = itemView.findViewById(R.id.dealerScore);

            radioGroupAvailableQty = itemView.findViewById(R.id.radioGroupAvailableQty);
            AvailableQtyRBYes = itemView.findViewById(R.id.AvailableQtyRBYes);
            AvailableQtyRBNo = itemView.findViewById(R.id.AvailableQtyRBNo);
            AvailableQtyRBNA = itemView.findViewById(R.id.AvailableQtyRBNA);


            btnSave = itemView.findViewById(R.id.btnSave);

        }
    }
}
