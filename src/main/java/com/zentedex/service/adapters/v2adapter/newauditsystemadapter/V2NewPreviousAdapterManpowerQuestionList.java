/*
 * Shows a previously recorded manpower audit category as a read-only list: one row per question,
 * then one footer row with the category totals. getItemCount reports one more than the question
 * count, and getItemViewType marks the position equal to that count as the footer.
 * onCreateViewHolder inflates the matching layout into a single Holder class. onBindViewHolder
 * fills question rows from the question list and the footer from the first category map, disables
 * every input and styles both kinds of row as saved. Each bind also refreshes the caller's
 * weighted-score TextView.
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
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditCategoryMap;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditNewQuestionMaster;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditQuestionColumnValue;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.utlis.CallBackInterface;
import com.zentedex.service.utlis.FieldDisabled;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

public class V2NewPreviousAdapterManpowerQuestionList extends RecyclerView.Adapter<V2NewPreviousAdapterManpowerQuestionList.Holder> {

    private static final String TAG = "V2AdapterQuestionList";
    Context mContext;
    V2AdapterManpowerQuestionList.Holder myViewHolder;
    ArrayList<OldV2UserAuditNewQuestionMaster> userAuditQuestionList;
    /**
     * Only the element at index 0 is ever read, so the list must hold at least one entry before
     * any row is bound.
     */
    ArrayList<OldV2UserAuditCategoryMap> catMaparrayList;
    CallBackInterface callBackInterface;
    DBHelper db;
    RecordUser recordUser = new RecordUser();
    /**
     * A view owned by the caller, outside this list's rows; every bind of any position overwrites
     * its text with the category's weighted score.
     */
    TextView txtwt;

    public V2NewPreviousAdapterManpowerQuestionList(Context mContext, ArrayList<OldV2UserAuditNewQuestionMaster> userAuditQuestionList, ArrayList<OldV2UserAuditCategoryMap> categoryList, TextView txtwt) {
        this.mContext = mContext;
        this.userAuditQuestionList = userAuditQuestionList;
        this.catMaparrayList = categoryList;
        this.db = db;
        this.txtwt = txtwt;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // getItemViewType only yields Normal or Footer, so the final else is a fallback that
        // inflates the question layout for any other type.
        if (viewType == VIEW_TYPES.Normal) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_item_manpower_question_list, parent, false);
        } else if (viewType == VIEW_TYPES.Footer) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.manpower_footer, parent, false);
        } else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_item_manpower_question_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        getItemViewType(position);
        // Runs for every position, footer included; getWeightedScore must hold text that
        // Double.parseDouble accepts, or binding throws NumberFormatException.
        OldV2UserAuditCategoryMap[] categoryMaps = {catMaparrayList.get(0)};
        txtwt.setText(NumberFormator.getRoundOff(Double.parseDouble(categoryMaps[0].getWeightedScore())));

        // The extra last position holds the category footer
        if (userAuditQuestionList.size() == position) {
            savedRecordButtonLayout1(holder);
            OldV2UserAuditCategoryMap[] aa = {catMaparrayList.get(0)};
            // These four getters are converted with toString, so each must return a non-null
            // object.
            holder.txtNoOfEmpLeft.setText(aa[0].getNoOfEmployeeLeftCat1().toString());
            holder.txtNoOfEmpLeft2.setText(aa[0].getNoOfEmployeeLeftCat2().toString());
            holder.txtMarksDeducted.setText(aa[0].getMaxDeductedCategory1().toString());
            holder.txtMarksDeducted2.setText(aa[0].getMaxDeductedCategory2().toString());

            holder.txtSum.setText(aa[0].getTotalMarksDeducted());
            // Hiding the save button and disabling both employee-left fields leaves the footer
            // purely for display.
            holder.btnBottomSave1.setVisibility(View.GONE);
            FieldDisabled.disableEditText(holder.txtNoOfEmpLeft);
            FieldDisabled.disableEditText(holder.txtNoOfEmpLeft2);
        } else {
            savedRecordButtonLayout(holder);
            FieldDisabled.disableEditText(holder.txtAvailable);
            holder.btnSave.setVisibility(View.GONE);

            // Disabling a RadioGroup does not disable its child buttons, so each button is
            // disabled on its own as well.
            holder.radioGroupAvailable.setEnabled(false);
            holder.availableRBNA.setEnabled(false);
            holder.availableRBNo.setEnabled(false);
            holder.availableRBYes.setEnabled(false);

            OldV2UserAuditNewQuestionMaster userAuditNewQuestionMaster = this.userAuditQuestionList.get(position);
            // Only the first column value is shown, so every question needs at least one entry in
            // that list.
            OldV2UserAuditQuestionColumnValue rowA = userAuditNewQuestionMaster.getOldV2UserAuditQuestionColumnValue().get(0);

            holder.txtDesignation.setText(userAuditNewQuestionMaster.getQuestionDesc());
            holder.txtQualification.setText(rowA.getQualification());
            holder.txtNorms.setText(rowA.getNorms());
            holder.txtExperience.setText(rowA.getExperience());
            holder.txtAvailable.setText(userAuditNewQuestionMaster.getAvailable());
            // The comparison ignores case, so "y" also shows the trained count; any other value
            // hides the field with GONE, which is never undone elsewhere in this method.
            if(userAuditNewQuestionMaster.getNoOfTrainedCompulsory().equalsIgnoreCase("Y")){
                FieldDisabled.disableEditText(holder.txtTrained);
                holder.txtTrained.setText(userAuditNewQuestionMaster.getNoOfTrained().toString());
            }else{
                holder.txtTrained.setVisibility(View.GONE);
            }

            holder.txtMaxScore.setText(userAuditNewQuestionMaster.getMaxScore());
            // achievedScore and required are parsed as doubles before formatting, so non-numeric
            // values throw here.
            holder.txtAchievedScore.setText(NumberFormator.getRoundOff(Double.parseDouble(userAuditNewQuestionMaster.getAchievedScore())));
            holder.txtRequired.setText(NumberFormator.getRoundOff(Double.parseDouble(userAuditNewQuestionMaster.getRequired().toString())));

            holder.txtdMaxScore.setText("MaxScore : " + userAuditNewQuestionMaster.getMaxScore());
            holder.txtDealerScore.setText("Dealer Score : " +
                    NumberFormator.getRoundOff(Double.parseDouble(userAuditNewQuestionMaster.getAchievedScore())));
            // questionType picks how "available" is shown: "NA" shows Yes, No and NA radios; "Y"
            // shows only Yes and No; "NO" shows a text field instead. Any other type matches no
            // branch and leaves visibility as inflated.
            if (userAuditNewQuestionMaster.getQuestionType().equalsIgnoreCase("NA")) {
                holder.availableRBNA.setVisibility(View.VISIBLE);
                holder.availableRBYes.setVisibility(View.VISIBLE);
                holder.availableRBNo.setVisibility(View.VISIBLE);
                holder.lblAvailableDiv1.setVisibility(View.GONE);
                holder.txtAvailable.setVisibility(View.GONE);
                // An empty answer leaves every radio unchecked; matching ignores case, so "yes"
                // checks the Yes button.
                if (!userAuditNewQuestionMaster.getAvailable().isEmpty()) {
                    if (userAuditNewQuestionMaster.getAvailable().equalsIgnoreCase("Yes"))
                        holder.availableRBYes.setChecked(true);
                    if (userAuditNewQuestionMaster.getAvailable().equalsIgnoreCase("No"))
                        holder.availableRBNo.setChecked(true);
                    if (userAuditNewQuestionMaster.getAvailable().equalsIgnoreCase("NA"))
                        holder.availableRBNA.setChecked(true);
                }
            } else if (userAuditNewQuestionMaster.getQuestionType().equalsIgnoreCase("Y")) {
                holder.availableRBNA.setVisibility(View.GONE);
                holder.availableRBYes.setVisibility(View.VISIBLE);
                holder.availableRBNo.setVisibility(View.VISIBLE);
                holder.lblAvailableDiv1.setVisibility(View.GONE);
                holder.txtAvailable.setVisibility(View.GONE);
                if (!userAuditNewQuestionMaster.getAvailable().isEmpty()) {
                    if (userAuditNewQuestionMaster.getAvailable().equalsIgnoreCase("Yes"))
                        holder.availableRBYes.setChecked(true);
                    if (userAuditNewQuestionMaster.getAvailable().equalsIgnoreCase("No"))
                        holder.availableRBNo.setChecked(true);
                }
            } else if (userAuditNewQuestionMaster.getQuestionType().equalsIgnoreCase("NO")) {
                holder.availableRBNA.setVisibility(View.GONE);
                holder.availableRBYes.setVisibility(View.GONE);
                holder.availableRBNo.setVisibility(View.GONE);
                holder.lblAvailableDiv1.setVisibility(View.VISIBLE);
                holder.txtAvailable.setVisibility(View.VISIBLE);
                if (!userAuditNewQuestionMaster.getAvailable().isEmpty())
                    holder.txtAvailable.setText(userAuditNewQuestionMaster.getAvailable());
            }

        }

        // Binding hides views and checks radios without resetting them in every branch, so marking
        // the holder non-recyclable keeps one row's state from appearing on another.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer.
        return userAuditQuestionList.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Keeps RecyclerView's default id, which is NO_ID unless stable ids are set up.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position))
            return VIEW_TYPES.Footer;
        else
            return VIEW_TYPES.Normal;
    }

    private boolean isFooter(int position) {
        return userAuditQuestionList.size() == position;
    }

    /**
     * Codes returned by getItemViewType and read back by onCreateViewHolder to choose the layout.
     */
    private class VIEW_TYPES {
        public static final int Normal = 2;
        public static final int Header = 1;
        public static final int Footer = 3;
    }


    /**
     * One holder serves both layouts; findViewById returns null for ids absent from the inflated
     * layout, so a bind branch may only touch views that its own layout defines.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView txtDesignation, txtNorms, txtQualification,
                txtExperience, txtRequired,txtMaxScore, txtAchievedScore,
                lblAvailableDiv1;
        EditText txtTrained, txtAvailable;
        public View itemView;
        RadioGroup radioGroupAvailable;
        RadioButton availableRBYes, availableRBNo, availableRBNA;
        ImageView imgBorder;
        TextView  txtdMaxScore, txtDealerScore;
        Button btnSave;

        LinearLayout llbottom;
        ImageView imgBorder1;
        TextView
                txtSum,txtcalScore;
        EditText
                txtNoOfEmpLeft,
                txtNoOfEmpLeft2;

        TextView
                txtMarksDeducted,
                txtMarksDeducted2;
        LinearLayout llnooftrained;

        Button btnBottomSave1;

        public Holder(View itemView) {
            super(itemView);

            this.itemView = itemView;

            txtDesignation = (TextView) itemView.findViewById(R.id.txtDesignation);
            txtNorms = (TextView) itemView.findViewById(R.id.txtNorms);
            txtQualification = (TextView) itemView.findViewById(R.id.txtQualification);
            txtExperience = (TextView) itemView.findViewById(R.id.txtExperience);
            txtRequired = (TextView) itemView.findViewById(R.id.txtRequired);
            txtTrained = (EditText) itemView.findViewById(R.id.txtTrained);

            txtMaxScore = (TextView) itemView.findViewById(R.id.txtMaxScore);
            txtAchievedScore= (TextView) itemView.findViewById(R.id.txtAchievedScore);

            lblAvailableDiv1 = (TextView) itemView.findViewById(R.id.lblAvailableDiv1);
            txtAvailable = (EditText) itemView.findViewById(R.id.txtAvailable);
            radioGroupAvailable = (RadioGroup) itemView.findViewById(R.id.radioGroupAvailable);
            availableRBYes = (RadioButton) itemView.findViewById(R.id.availableRBYes);
            availableRBNo = (RadioButton) itemView.findViewById(R.id.availableRBNo);
            availableRBNA = (RadioButton) itemView.findViewById(R.id.availableRBNA);

            imgBorder = (ImageView) itemView.findViewById(R.id.imgBorder);

            txtdMaxScore = (TextView)itemView.findViewById(R.id.txtdMaxScore);
            txtDealerScore = (TextView) itemView.findViewById(R.id.txtDealerScore);

            btnSave = (Button) itemView.findViewById(R.id.btnSave);

            llbottom = (LinearLayout) itemView.findViewById(R.id.llbottom);
            imgBorder1 = (ImageView) itemView.findViewById(R.id.imgBorder1);

            txtSum = (TextView) itemView.findViewById(R.id.txtSum);
            txtNoOfEmpLeft = (EditText) itemView.findViewById(R.id.txtNoOfEmpLeft);
            txtMarksDeducted = (TextView) itemView.findViewById(R.id.txtMarksDeducted);
            txtNoOfEmpLeft2 = (EditText) itemView.findViewById(R.id.txtNoOfEmpLeft2);
            txtMarksDeducted2 = (TextView) itemView.findViewById(R.id.txtMarksDeducted2);
            txtcalScore = (TextView) itemView.findViewById(R.id.txtcalScore);
            btnBottomSave1 = (Button) itemView.findViewById(R.id.btnBottomSave1);
            llnooftrained = (LinearLayout) itemView.findViewById(R.id.llnooftrained);
        }
    }
    /**
     * Gives a question row the green saved border and button.
     */
    private void savedRecordButtonLayout(Holder holder) {
        holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_green);
        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnSave.setText("Saved");
    }

    /**
     * Footer counterpart of savedRecordButtonLayout: colors llbottom and btnBottomSave1 instead.
     */
    private void savedRecordButtonLayout1(Holder holder) {
        holder.llbottom.setBackgroundResource(R.drawable.cardview_border_green);
        holder.btnBottomSave1.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnBottomSave1.setText("Saved");
    }

}
