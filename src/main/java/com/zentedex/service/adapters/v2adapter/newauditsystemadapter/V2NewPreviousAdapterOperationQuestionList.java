/*
 * Shows a previously recorded operations audit as a read-only list with one row per question, all
 * built from the same layout. onBindViewHolder styles each row as saved, hides its save button,
 * disables the score and remark fields and fills in the question text, maximum score, achieved
 * score and remark. Every position gets its own view type.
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
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditCategoryMap;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditNewQuestionMaster;
import com.zentedex.service.utlis.FieldDisabled;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

public class V2NewPreviousAdapterOperationQuestionList extends RecyclerView.Adapter<V2NewPreviousAdapterOperationQuestionList.Holder> {

    private static final String TAG = "V2AdapterQuestionList";
    Context mContext;
    V2NewPreviousAdapterOperationQuestionList.Holder myViewHolder;
    ArrayList<OldV2UserAuditNewQuestionMaster> userAuditQuestionList;
    ArrayList<OldV2UserAuditCategoryMap> catMaparrayList;


    public V2NewPreviousAdapterOperationQuestionList(Context mContext, ArrayList<OldV2UserAuditNewQuestionMaster> userAuditQuestionList) {
        this.mContext = mContext;
        this.userAuditQuestionList = userAuditQuestionList;
    }

    @Override
    public V2NewPreviousAdapterOperationQuestionList.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType is ignored; every position uses the operations question layout.
        view = LayoutInflater.from(mContext).inflate(R.layout.v2_item_operations_question_list, parent, false);
        return new V2NewPreviousAdapterOperationQuestionList.Holder(view);
    }

    @Override
    public void onBindViewHolder(V2NewPreviousAdapterOperationQuestionList.Holder holder, int position) {
        // Styling runs before the question is read, so every row looks saved whatever its data.
        savedRecordButtonLayout(holder);

        OldV2UserAuditNewQuestionMaster userAuditNewQuestionMaster = this.userAuditQuestionList.get(position);
        holder.btnSave.setVisibility(View.GONE);

        holder.txtParameter.setText(userAuditNewQuestionMaster.getQuestionDesc());
        // Score and remark fields are made non-editable because this list only displays recorded
        // answers.
        FieldDisabled.disableEditText(holder.txtAchievedScore);
        FieldDisabled.disableEditText(holder.txtRemark);
        holder.txtMaxScore.setText(userAuditNewQuestionMaster.getMaxScore());
        // The achieved score goes to NumberFormator.getRoundUp unparsed, and the same result is
        // repeated in the dealer score label below.
        holder.txtAchievedScore.setText(NumberFormator.getRoundUp(userAuditNewQuestionMaster.getAchievedScore()));
        // getRemark is converted with toString, so each question needs a non-null remark.
        holder.txtRemark.setText(userAuditNewQuestionMaster.getRemark().toString());
        holder.maxScore.setText("Max Score : "+userAuditNewQuestionMaster.getMaxScore());
        holder.dealerScore.setText("Dealer Score : "+NumberFormator.getRoundUp(userAuditNewQuestionMaster.getAchievedScore()));
    }



    @Override
    public int getItemCount() {
        return userAuditQuestionList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow row order rather than question identity.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for the same position it was created for.
        return position;
    }




    class Holder extends RecyclerView.ViewHolder {
        TextView txtParameter,txtMaxScore,txtActaulScore;
        EditText txtAchievedScore,txtRemark;
         public View itemView;
        Button btnSave;
        TextView maxScore,dealerScore;
        LinearLayout operation_que_linear;


        public Holder(View itemView) {
            super(itemView);

            this.itemView = itemView;

            txtParameter =itemView.findViewById(R.id.txtParameter);
            txtMaxScore = itemView.findViewById(R.id.txtMaxScore);
            txtAchievedScore = itemView.findViewById(R.id.txtAchievedScore);
            txtRemark = itemView.findViewById(R.id.txtRemark);

            txtMaxScore = itemView.findViewById(R.id.txtMaxScore);
            btnSave = itemView.findViewById(R.id.btnSave);
            maxScore = itemView.findViewById(R.id.maxScore);
            dealerScore= itemView.findViewById(R.id.dealerScore);
            operation_que_linear =  itemView.findViewById(R.id.operation_que_linear);
        }

    }

    /**
     * View.setBackground needs API 16, so the lint warning about newer APIs is suppressed here.
     */
    @SuppressLint("NewApi")
    private void savedRecordButtonLayout(Holder holder) {
        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnSave.setText("Saved");
        // The border drawable is resolved through ContextCompat with the adapter's context instead
        // of being set as a resource id.
        holder.operation_que_linear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.cardview_border_green));

    }

}
