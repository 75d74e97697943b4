/*
 * Shows the statutory-norm questions of an earlier audit as read-only RecyclerView rows.
 * onBindViewHolder takes the question at the position, styles the card as saved, hides the save
 * button and disables the availability inputs. It then fills in the norm text and the scores, and
 * the question type chooses radio choices or a text field for the available value. Because
 * getItemViewType returns the position, each holder stays tied to one row.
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

import com.zentedex.service.R;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditCategoryMap;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditNewQuestionMaster;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.utlis.FieldDisabled;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

public class V2NewPreviousAdapterStatutoryQueList extends RecyclerView.Adapter<V2NewPreviousAdapterStatutoryQueList.Holder> {
    private static final String TAG = "V2AdapterQuestionList";
    Context mContext;
    ArrayList<OldV2UserAuditCategoryMap> catMaparrayList;
    /**
     * One row per element, in order; the constructor keeps the caller's reference.
     */
    ArrayList<OldV2UserAuditNewQuestionMaster> userAuditQuestionList;
    Holder myViewHolder;

    TextView txtwt;
    RecordUser recordUser = new RecordUser();

    public V2NewPreviousAdapterStatutoryQueList(Context mContext, ArrayList<OldV2UserAuditNewQuestionMaster> userAuditQuestionList, ArrayList<OldV2UserAuditCategoryMap> catMaparrayList) {
        this.mContext = mContext;
        this.userAuditQuestionList = userAuditQuestionList;
        this.catMaparrayList = catMaparrayList;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent, so the root's layout_ attributes are applied.
        View v = LayoutInflater.from(mContext).inflate(R.layout.v2_item_statutory_norms_questionlist, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Applied first on each bind, so every row has the green border and the "Saved" button
        // styling.
        savedRecordButtonLayout(holder);

        OldV2UserAuditNewQuestionMaster questionMaps[] = {userAuditQuestionList.get(position)};

        // Rows are display-only: the save button is hidden, and the available field and all three
        // radio buttons are disabled.
        holder.btnSave.setVisibility(View.GONE);
        FieldDisabled.disableEditText(holder.txtAvailable);
        holder.availableRBNo.setEnabled(false);
        holder.availableRBYes.setEnabled(false);
        holder.availableRBNA.setEnabled(false);

        holder.txtNorms.setText(questionMaps[0].getQuestionDesc());
        holder.txtMaxScore.setText(questionMaps[0].getMaxScore());

        holder.maxScore.setText("Max Score : " + questionMaps[0].getMaxScore());
        // The achieved score string goes to getRoundUp as it stands, with no parsing in this
        // adapter.
        holder.txtActaulScore.setText(NumberFormator.getRoundUp(questionMaps[0].getAchievedScore()));
        // The dealer label copies the text just set on the score field, so it must stay after that
        // line for the two labels to match.
        holder.dealerScore.setText("Dealer Score : " + holder.txtActaulScore.getText());


        // Types are matched case-insensitively: "NA" shows Yes, No and NA, "Y" hides NA, and "NO"
        // hides all three radios and shows the text field with its label. Any other type changes
        // no visibility.
        if (questionMaps[0].getQuestionType().equalsIgnoreCase("NA")) {
            holder.availableRBNA.setVisibility(View.VISIBLE);
            holder.availableRBYes.setVisibility(View.VISIBLE);
            holder.availableRBNo.setVisibility(View.VISIBLE);
            holder.lblAvailableDiv1.setVisibility(View.GONE);
            holder.txtAvailable.setVisibility(View.GONE);

            // With an empty available value no radio is checked; "yes", "no" or "na" in any case
            // checks the matching one.
            if (!questionMaps[0].getAvailable().isEmpty()) {

                if (questionMaps[0].getAvailable().equalsIgnoreCase("Yes")) {
                    holder.availableRBYes.setChecked(true);
                }
                if (questionMaps[0].getAvailable().equalsIgnoreCase("No")) {
                    holder.availableRBNo.setChecked(true);
                }
                if (questionMaps[0].getAvailable().equalsIgnoreCase("NA")) {
                    holder.availableRBNA.setChecked(true);
                }

            }
        } else if (questionMaps[0].getQuestionType().equalsIgnoreCase("Y")) {
            holder.availableRBNA.setVisibility(View.GONE);
            holder.availableRBYes.setVisibility(View.VISIBLE);
            holder.availableRBNo.setVisibility(View.VISIBLE);
            holder.lblAvailableDiv1.setVisibility(View.GONE);
            holder.txtAvailable.setVisibility(View.GONE);

            if (!questionMaps[0].getAvailable().isEmpty()) {

                // For "Y" questions only Yes and No are tested, so an "NA" value leaves both
                // unchecked.
                if (questionMaps[0].getAvailable().equalsIgnoreCase("Yes")) {
                    holder.availableRBYes.setChecked(true);
                }
                if (questionMaps[0].getAvailable().equalsIgnoreCase("No")) {
                    holder.availableRBNo.setChecked(true);
                }
            }
        } else if (questionMaps[0].getQuestionType().equalsIgnoreCase("NO")) {

            holder.availableRBNA.setVisibility(View.GONE);
            holder.availableRBYes.setVisibility(View.GONE);
            holder.availableRBNo.setVisibility(View.GONE);
            holder.lblAvailableDiv1.setVisibility(View.VISIBLE);
            holder.txtAvailable.setVisibility(View.VISIBLE);

            // The available text is set only when non-empty; otherwise the field keeps its current
            // text.
            if (!questionMaps[0].getAvailable().isEmpty()) {
                holder.txtAvailable.setText(questionMaps[0].getAvailable());
            }
        }
    }

    @Override
    public int getItemCount() {
        return userAuditQuestionList.size();
    }


    /**
     * Green border and "Saved" label, the only card style this adapter applies.
     */
    @SuppressLint("NewApi")
    private void savedRecordButtonLayout(Holder holder) {

        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnSave.setText("Saved");
        holder.statutory_que_linear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.cardview_border_green));
    }

    /**
     * The position serves as the id, so ids shift when rows before an item are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a recycled holder is reused only for the same row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the row's child views, looked up once at inflation, so each bind only sets values on
     * them.
     */
    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        TextView txtNorms, txtMaxScore, maxScore, txtActaulScore, dealerScore, lblAvailableDiv1;
        EditText txtAvailable;
        LinearLayout statutory_que_linear;
        RadioGroup radioGroupAvailable;
        RadioButton availableRBYes, availableRBNo, availableRBNA;
        Button btnSave;


        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            txtNorms = itemView.findViewById(R.id.txtNorms);
            txtMaxScore = itemView.findViewById(R.id.txtMaxScore);
            maxScore = itemView.findViewById(R.id.maxScore);
            txtActaulScore = itemView.findViewById(R.id.txtActualScore);
            dealerScore = itemView.findViewById(R.id.dealerScore);
            lblAvailableDiv1 = itemView.findViewById(R.id.lblAvailableDiv1);
            txtAvailable = itemView.findViewById(R.id.txtAvailable);
            statutory_que_linear = itemView.findViewById(R.id.statutory_que_linear);
            radioGroupAvailable = itemView.findViewById(R.id.radioGroupAvailable);
            availableRBYes = itemView.findViewById(R.id.availableRBYes);
            availableRBNo = itemView.findViewById(R.id.availableRBNo);
            availableRBNA = itemView.findViewById(R.id.availableRBNA);


            btnSave = itemView.findViewById(R.id.btnSave);

        }
    }
}
