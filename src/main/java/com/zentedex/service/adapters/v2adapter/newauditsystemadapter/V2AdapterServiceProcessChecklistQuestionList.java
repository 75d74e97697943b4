/*
 * Binds one card per checklist question, writing each radio-button or typed answer into the
 * question record and re-scoring it through FormulaGetter, so the score label updates as the user
 * answers. Each bind keeps the record in a one-element array so the listeners and the Save handler
 * share it, and can swap in the object FormulaGetter returns. Save checks the widgets for an
 * answer and writes the question with isSaved "Y". It then runs saveCategory, which rescores the
 * category's questions before CategoryScore stores the sums. The readOnly flag is set once in the
 * constructor and stops each bind before any listener is attached.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.CategoryScore;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.utlis.AuditLock;
import com.zentedex.service.utlis.FieldDisabled;
import com.zentedex.service.utlis.FormulaGetter;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

/**
 * The service-process checklist questions of a category, one card each, answered as the other
 * new-system question adapters answer theirs: "NA" questions Yes/No/NA, "Y" questions Yes/No,
 * "NO" questions a typed value; the achieved score comes from the question's formula. Save stores
 * the question, re-runs the formulas of the category's questions, then stores the category's
 * weighted score (achieved / max × weightage) and its submitted flag once all its questions are
 * saved. A locked audit (AuditLock) is read only.
 */
public class V2AdapterServiceProcessChecklistQuestionList extends RecyclerView.Adapter<V2AdapterServiceProcessChecklistQuestionList.Holder> {

    Context mContext;
    ArrayList<V2_User_Audit_New_Question_Master> questionList;
    DBHelper db;
    /**
     * Stays false when the list is empty or the audit record is not found; it is only set in the
     * constructor.
     */
    boolean readOnly;
    /**
     * Shared by every card's listeners and by saveCategory.
     */
    final FormulaGetter formulaGetter = new FormulaGetter();

    public V2AdapterServiceProcessChecklistQuestionList(Context context, ArrayList<V2_User_Audit_New_Question_Master> questionList, DBHelper db) {
        this.mContext = context;
        this.questionList = questionList;
        this.db = db;
        // The first question's user_audit_id stands for the whole list, so every question is
        // assumed to belong to one audit.
        if (questionList.size() != 0) {
            String userAuditId = questionList.get(0).getUser_audit_id();
            V2UserAuditMaster audit = V2UserAuditMasterDB.getV2Records(db, userAuditId);
            // A missing audit record leaves the cards editable.
            readOnly = audit != null && AuditLock.isLocked(db, userAuditId, audit.getAuditeeServerId(), audit.getIs_cross_audit());
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.v2_item_statutory_norms_questionlist, parent, false));
    }

    /**
     * Each position gets its own holder, so checked buttons never carry over to another question.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // Anonymous listeners can only capture effectively final variables, so the array lets them
        // replace the record with FormulaGetter's result while Save still sees the latest object.
        final V2_User_Audit_New_Question_Master[] record = {questionList.get(position)};
        // Removing the previous bind's watcher before setText keeps the restored answer from
        // firing onTextChanged and rescoring during the bind.
        holder.txtAvailable.removeTextChangedListener(holder.availableWatcher);
        // String.valueOf turns a null type into "null", which matches neither "NO" nor "NA", so
        // such a question gets the Yes/No buttons without NA.
        String type = String.valueOf(record[0].getQuestion_type());
        boolean typed = type.equalsIgnoreCase("NO");
        holder.txtNorms.setText(record[0].getQuestion_desc());
        holder.txtMaxScore.setText(record[0].getMax_score());
        holder.maxScore.setText("Max Score : " + record[0].getMax_score());
        showScore(holder, record[0]);

        holder.availableRBNA.setVisibility(type.equalsIgnoreCase("NA") ? View.VISIBLE : View.GONE);
        holder.availableRBYes.setVisibility(typed ? View.GONE : View.VISIBLE);
        holder.availableRBNo.setVisibility(typed ? View.GONE : View.VISIBLE);
        holder.lblAvailableDiv1.setVisibility(typed ? View.VISIBLE : View.GONE);
        holder.txtAvailable.setVisibility(typed ? View.VISIBLE : View.GONE);
        // A null answer counts as empty, so no button is checked and the text field is blank.
        String available = record[0].getAvailable() == null ? "" : record[0].getAvailable();
        if (typed) {
            holder.txtAvailable.setText(available);
        } else {
            holder.availableRBYes.setChecked(available.equalsIgnoreCase("Yes"));
            holder.availableRBNo.setChecked(available.equalsIgnoreCase("No"));
            holder.availableRBNA.setChecked(available.equalsIgnoreCase("NA"));
        }

        // The return skips attaching listeners and the Save handler, so a locked card can't change
        // its record.
        if (readOnly) {
            holder.btnSave.setVisibility(View.GONE);
            FieldDisabled.disableEditText(holder.txtAvailable);
            holder.availableRBYes.setEnabled(false);
            holder.availableRBNo.setEnabled(false);
            holder.availableRBNA.setEnabled(false);
            return;
        }
        // The card colour comes from the stored flag, compared to "Y" without regard to case.
        savedLook(holder, "Y".equalsIgnoreCase(record[0].getIsSaved()));

        // The answer stored is the button's displayed text, so for a card to show its answer again
        // the labels must read "Yes", "No" and "NA" (case ignored), the values checked against
        // above.
        for (final RadioButton button : new RadioButton[]{holder.availableRBYes, holder.availableRBNo, holder.availableRBNA}) {
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // Unchecking a button also fires this listener, so only the newly checked
                    // button writes the answer.
                    if (checked) {
                        record[0].setAvailable(button.getText().toString());
                        // The returned record replaces the array element, so later listeners and
                        // Save act on it.
                        record[0] = formulaGetter.getFormula(record[0], db, false);
                        showScore(holder, record[0]);
                    }
                }
            });
        }
        // The watcher is kept on the holder so the next bind can remove it before setting text.
        holder.availableWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Clearing the field stores nothing, so the record keeps its previous answer and
                // score.
                if (!TextUtils.isEmpty(text)) {
                    record[0].setAvailable(text.toString());
                    record[0] = formulaGetter.getFormula(record[0], db, false);
                    showScore(holder, record[0]);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        holder.txtAvailable.addTextChangedListener(holder.availableWatcher);
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check reads the widgets, not the record, so a card counts as answered only
                // by what is shown.
                if (!isAnswered(holder, record[0])) {
                    savedLook(holder, false);
                    // A typed question gets an inline error on its field; a radio question gets a
                    // warning message instead.
                    if (holder.txtAvailable.getVisibility() == View.VISIBLE) {
                        holder.txtAvailable.setError("Field Required");
                    } else {
                        IOUtils.showWarningMessage(mContext, "Field Required");
                    }
                    return;
                }
                record[0].setIsSaved("Y");
                // The category is rescored and the card turns green only when the update reports
                // success.
                if (V2_User_Audit_New_Question_MasterDB.updateUserAuditNewQuestionMaster(record[0], db)) {
                    saveCategory(record[0].getUser_audit_id(), record[0].getCategory_id());
                    savedLook(holder, true);
                }
            }
        });
    }

    /**
     * Questions whose score depends on others are recomputed first, so the category's sums see
     * current scores.
     */
    void saveCategory(String userAuditId, String categoryId) {
        // Each question is rescored with the flag true and written back, so the sums read below
        // include current scores.
        for (V2_User_Audit_New_Question_Master question : V2_User_Audit_New_Question_MasterDB.getALlNewQuestionByQuestionID(db, userAuditId, categoryId)) {
            V2_User_Audit_New_Question_MasterDB.updateUserAuditNewQuestionMaster(formulaGetter.getFormula(question, db, true), db);
        }
        ArrayList<V2_User_Audit_Category_Map> categories = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, userAuditId, categoryId);
        // The weightage comes from the category map row, so without one nothing is stored for the
        // category.
        if (categories.isEmpty()) {
            return;
        }
        // The returned record holds the category's summed achieved and max scores in its score
        // fields.
        V2_User_Audit_New_Question_Master total = V2_User_Audit_New_Question_MasterDB.getAchievedScoreSum(db, userAuditId, categoryId);
        float weighted = CategoryScore.weighted(total.getAchieved_score(), total.getMax_score(), categories.get(0).getWeightage());
        // A zero count of unsaved questions marks the category complete; this call takes category
        // id before audit id, unlike the calls above.
        boolean allSaved = V2_User_Audit_New_Question_MasterDB.getIsSaveCount(db, categoryId, userAuditId) == 0;
        CategoryScore.saved(db, userAuditId, categoryId, weighted, allSaved);
    }

    /**
     * A typed question needs non-blank text, so whitespace alone counts as unanswered; otherwise
     * any one of the three buttons must be checked.
     */
    boolean isAnswered(Holder holder, V2_User_Audit_New_Question_Master record) {
        if (holder.txtAvailable.getVisibility() == View.VISIBLE) {
            return !holder.txtAvailable.getText().toString().trim().isEmpty();
        }
        return holder.availableRBYes.isChecked() || holder.availableRBNo.isChecked() || holder.availableRBNA.isChecked();
    }

    void showScore(Holder holder, V2_User_Audit_New_Question_Master record) {
        holder.txtActualScore.setText(NumberFormator.getRoundUp(record.getAchieved_score()));
        // The dealer label copies the rounded text so the two labels always match.
        holder.dealerScore.setText("Dealer Score : " + holder.txtActualScore.getText());
    }

    /**
     * View.setBackground needs API 16; the annotation only silences lint.
     */
    @SuppressLint("NewApi")
    void savedLook(Holder holder, boolean saved) {
        holder.btnSave.setBackgroundResource(saved ? R.drawable.roundedbuttongreen : R.drawable.roundedbuttonblue);
        holder.btnSave.setText(saved ? "Saved" : "Save");
        holder.questionLayout.setBackground(ContextCompat.getDrawable(mContext, saved ? R.drawable.cardview_border_green : R.drawable.cardview_border_ascent));
    }

    /**
     * Holds a card's views plus the watcher from its latest bind, which the next bind removes.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView txtNorms, txtMaxScore, maxScore, txtActualScore, dealerScore, lblAvailableDiv1;
        EditText txtAvailable;
        LinearLayout questionLayout;
        RadioButton availableRBYes, availableRBNo, availableRBNA;
        Button btnSave;
        TextWatcher availableWatcher;

        Holder(View itemView) {
            super(itemView);
            txtNorms = itemView.findViewById(R.id.txtNorms);
            txtMaxScore = itemView.findViewById(R.id.txtMaxScore);
            maxScore = itemView.findViewById(R.id.maxScore);
            txtActualScore = itemView.findViewById(R.id.txtActualScore);
            dealerScore = itemView.findViewById(R.id.dealerScore);
            lblAvailableDiv1 = itemView.findViewById(R.id.lblAvailableDiv1);
            txtAvailable = itemView.findViewById(R.id.txtAvailable);
            questionLayout = itemView.findViewById(R.id.statutory_que_linear);
            availableRBYes = itemView.findViewById(R.id.availableRBYes);
            availableRBNo = itemView.findViewById(R.id.availableRBNo);
            availableRBNA = itemView.findViewById(R.id.availableRBNA);
            btnSave = itemView.findViewById(R.id.btnSave);
        }
    }
}
