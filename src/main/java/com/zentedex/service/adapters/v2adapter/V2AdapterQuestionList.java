/*
 * Binds each question to one card and saves it. The constructor decides once, from the first
 * question's audit, whether the cards are read only. `onBindViewHolder` fills a card from its
 * question and rebuilds the card's observation rows. For an editable card it also wires the photo
 * and Save buttons. `save` reads the card back and checks it. It writes the question and each
 * observation row through the DB helpers, then rolls the score up into category 10 through
 * `CategoryScore`. Photos go through `PhotoCapture` and only change the question object in memory
 * until the card is saved.
 */
package com.zentedex.service.adapters.v2adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditQuestionMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditQuestionObervationMapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionObervationMap;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.utlis.AuditLock;
import com.zentedex.service.utlis.Const;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.NumberFormator;

import java.io.File;
import java.util.ArrayList;

/**
 * The service-process checklist: one card per question. A question without observations is
 * answered Yes (full weightage) or No (0); a question with observations is answered per
 * observation, scoring its weightage times the share of observations answered Yes, with the
 * vehicle registration number where the observation asks for it. Remark, action plan and photos
 * are offered as the question's flags say, and required where their _mand flag is "Y". Save
 * stores the question and its observations, then the checklist category's (10) weighted score and
 * submitted flag. For a locked audit (AuditLock) the cards are read only; opened for a category
 * (IsCategory) they are answered as in a service-process audit, only the screen's audit submit is
 * hidden.
 */
public class V2AdapterQuestionList extends RecyclerView.Adapter<V2AdapterQuestionList.Holder> {

    /**
     * Used to inflate cards, build observation views and show warnings. `PhotoCapture.take` casts
     * it to `FragmentActivity`, so adding a photo needs that kind of context.
     */
    Context mContext;
    /**
     * Card positions are list positions. `save` and the photo callback change these objects in
     * place before and while writing them to the database.
     */
    ArrayList<V2UserAuditQuestionMaster> questionList;
    DBHelper db;
    /**
     * Set once here. `V2AdapterUserAuditQuestionOnline` forces it to true after this constructor
     * runs, and every bind reads it again.
     */
    boolean readOnly;

    public V2AdapterQuestionList(Context context, ArrayList<V2UserAuditQuestionMaster> questionList, DBHelper db, boolean IsCategory, String auditeeServerId, String isCrossAudit) {
        this.mContext = context;
        this.questionList = questionList;
        this.db = db;
        // The lock is looked up only for the audit of the first question, and an empty list is
        // never read only.
        this.readOnly = questionList.size() != 0
                && AuditLock.isLocked(db, questionList.get(0).getUserAuditId(), auditeeServerId, isCrossAudit);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With one view type per position, each card gets its own holder.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_v2_service_question, parent, false));
    }

    /**
     * Each row keeps its own holder, so the observation views built for a question stay with it.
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
        final V2UserAuditQuestionMaster question = questionList.get(position);
        // Numbering is 1-based, so position 0 shows "1. " before the question name.
        holder.txtQuestion.setText((position + 1) + ". " + question.getQuestionName());
        holder.txtGuideline.setText(question.getGuidline());
        holder.txtGuideline.setVisibility(TextUtils.isEmpty(question.getGuidline()) ? View.GONE : View.VISIBLE);
        showScore(holder, question);

        // Picks the answer mode: per-observation radio rows, or the card's own Yes/No group.
        boolean observed = hasObservations(question);
        holder.rgAnswer.setVisibility(observed ? View.GONE : View.VISIBLE);
        // Matching ignores case, and a stored answer that is neither Yes nor No leaves both
        // buttons unchecked.
        holder.rbYes.setChecked("Yes".equalsIgnoreCase(question.getAnswer()));
        holder.rbNo.setChecked("No".equalsIgnoreCase(question.getAnswer()));
        // Clearing both the views and the list before rebuilding keeps a rebind from doubling the
        // rows. `save` also relies on `observations` matching the rows on screen.
        holder.llObservations.removeAllViews();
        holder.observations.clear();
        if (observed) {
            for (V2UserAuditQuestionObervationMap observation : question.getObservationList()) {
                // Each `ObservationRow` adds its own label, radio group and optional registration
                // field to `llObservations`.
                holder.observations.add(new ObservationRow(holder.llObservations, observation));
            }
        }
        // Remark and action plan show when their flag is "Y". In read-only mode they also show
        // when they hold a stored value, so past entries stay visible.
        showText(holder.etRemark, question.getHasremark(), question.getRemark());
        showText(holder.etActionPlan, question.getHasactionplan(), question.getActionPlan());
        // The photo area follows the same rule as the text fields: shown by the `has_image` flag,
        // or in read-only mode when names are stored.
        holder.llImages.setVisibility(isY(question.getHas_image()) || (readOnly && !TextUtils.isEmpty(question.getAttachment())) ? View.VISIBLE : View.GONE);
        holder.txtAttachment.setText(question.getAttachment());

        // Returning here leaves Save and Add photo with no listeners and skips the saved/unsaved
        // styling.
        if (readOnly) {
            holder.btnSave.setVisibility(View.GONE);
            holder.btnAddPhoto.setVisibility(View.GONE);
            holder.rbYes.setEnabled(false);
            holder.rbNo.setEnabled(false);
            holder.etRemark.setEnabled(false);
            holder.etActionPlan.setEnabled(false);
            for (ObservationRow row : holder.observations) {
                row.disable();
            }
            return;
        }
        // A question stored with `is_save` "Y" opens green; any other value opens in the unsaved
        // colours.
        savedLook(holder, "Y".equalsIgnoreCase(question.getIs_save()));
        holder.btnAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name joins the prefix, question id, audit id and the current time in whole
                // seconds, with no separators.
                String name = "dss_" + question.getqId() + question.getUserAuditId() + System.currentTimeMillis() / 1000 + ".jpg";
                // The picture is written under `Const.ROOT_DIRECTORY/DSS/Images`, and only its
                // file name is kept on the question.
                PhotoCapture.take(mContext, new File(Const.ROOT_DIRECTORY + "/DSS/Images", name), new PhotoCapture.Callback() {
                    @Override
                    public void onPhoto(File photo) {
                        // Attachments form a comma-separated list of names. A first photo "a.jpg"
                        // is stored alone, and a second makes it "a.jpg,b.jpg".
                        question.setAttachment(TextUtils.isEmpty(question.getAttachment()) ? photo.getName() : question.getAttachment() + "," + photo.getName());
                        holder.txtAttachment.setText(question.getAttachment());
                        // The new name is not stored until Save, so the card drops back to the
                        // unsaved look.
                        savedLook(holder, false);
                    }
                });
            }
        });
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save(holder, question);
            }
        });
    }

    /**
     * Checks are combined with `&=` so that every check runs. Each missing field gets its own
     * error mark before the one warning. Nothing is written unless all checks pass.
     */
    void save(Holder holder, V2UserAuditQuestionMaster question) {
        boolean valid = true;
        double weightage = CategoryScore.number(question.getWeightage());
        String answer;
        double score;
        if (holder.observations.isEmpty()) {
            // With neither button checked, `answer` still comes out "No", but `valid` is false, so
            // it is never stored.
            valid = holder.rbYes.isChecked() || holder.rbNo.isChecked();
            answer = holder.rbYes.isChecked() ? "Yes" : "No";
            score = holder.rbYes.isChecked() ? weightage : 0;
        } else {
            int yes = 0;
            for (ObservationRow row : holder.observations) {
                valid &= row.isValid();
                if (row.yes.isChecked()) {
                    yes++;
                }
            }
            // An observation left unanswered counts as not Yes. The answer is "Yes" only when
            // every observation is Yes. For example, weightage 10 with 2 of 3 observations Yes
            // scores 10 × 2 / 3, about 6.67, answered "No".
            answer = yes == holder.observations.size() ? "Yes" : "No";
            score = weightage * yes / holder.observations.size();
        }
        // A remark or action plan is required only when both its `has` flag and its `mand` flag
        // are "Y". Spaces alone count as empty.
        valid &= required(holder.etRemark, question.getHasremark(), question.getRemarkmand());
        valid &= required(holder.etActionPlan, question.getHasactionplan(), question.getActionplanmand());
        // A required photo is satisfied by any stored attachment name, including names from
        // earlier saves.
        if (isY(question.getHas_image()) && isY(question.getImage_mand()) && TextUtils.isEmpty(question.getAttachment())) {
            valid = false;
        }
        // On failure the card is marked unsaved, so a card saved earlier no longer shows green
        // after a failed retry.
        if (!valid) {
            savedLook(holder, false);
            IOUtils.showWarningMessage(mContext, "Fill the Required Details.");
            return;
        }

        question.setAnswer(answer);
        question.setScore(NumberFormator.getRoundOff(score));
        // Only visible fields are read back, so a hidden remark or action plan keeps its stored
        // value.
        if (holder.etRemark.getVisibility() == View.VISIBLE) {
            question.setRemark(holder.etRemark.getText().toString());
        }
        if (holder.etActionPlan.getVisibility() == View.VISIBLE) {
            question.setActionPlan(holder.etActionPlan.getText().toString());
        }
        question.setIs_save("Y");
        V2UserAuditQuestionMasterDB.updateV2UserAuditQuestionMaster(question, db);
        for (ObservationRow row : holder.observations) {
            // An observation with neither button checked is stored with an empty answer.
            row.observation.setObsAns(row.yes.isChecked() ? "Yes" : row.no.isChecked() ? "No" : "");
            // `rcNo` exists only for observations that ask for a registration number, so the
            // others keep their stored value.
            if (row.rcNo != null) {
                row.observation.setRcno(row.rcNo.getText().toString());
            }
            V2UserAuditQuestionObervationMapDB.updateV2UserAuditQuestionObervationMap(row.observation, db);
        }
        // The roll-up reads totals back from the database, so it must run after the question and
        // observation rows are written.
        saveChecklistCategory(question.getUserAuditId());
        showScore(holder, question);
        savedLook(holder, true);
    }

    /**
     * The checklist is category 10 of a category audit; an audit without that category has
     * nothing to roll up.
     */
    void saveChecklistCategory(String userAuditId) {
        // No map row for category 10 means this audit is not a category audit, and the roll-up
        // stops here.
        ArrayList<V2_User_Audit_Category_Map> categories = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, userAuditId, "10");
        if (categories.isEmpty()) {
            return;
        }
        // The returned object carries the audit's service-process totals. Its score and weightage
        // are used as the achieved and maximum values.
        V2UserAuditQuestionMaster total = V2UserAuditQuestionMasterDB.getServiceProcessScore(db, userAuditId);
        // For example, a total score of 45 out of a total weightage of 60, in a category weighted
        // 20, gives 20 × 45 / 60 = 15.
        float weighted = CategoryScore.weighted(total.getScore(), total.getWeightage(), categories.get(0).getWeightage());
        // A count of zero unsaved service-process questions lets `CategoryScore.saved` mark
        // category 10, and possibly its parent, as submitted.
        boolean allSaved = V2UserAuditQuestionMasterDB.checkIsSavedCountForServiceProcess(userAuditId, db) == 0;
        CategoryScore.saved(db, userAuditId, "10", weighted, allSaved);
    }

    static boolean hasObservations(V2UserAuditQuestionMaster question) {
        // A question flagged "Y" but with a null or empty observation list is answered Yes/No
        // instead.
        return isY(question.getHasObservation()) && question.getObservationList() != null && question.getObservationList().size() != 0;
    }

    static boolean isY(String flag) {
        // Case is ignored, and null or any other value counts as not "Y".
        return "Y".equalsIgnoreCase(flag);
    }

    void showScore(Holder holder, V2UserAuditQuestionMaster question) {
        // A question with no score yet shows 0 against its weightage, both formatted by
        // `NumberFormator.getRoundUp`.
        String score = TextUtils.isEmpty(question.getScore()) ? "0" : NumberFormator.getRoundUp(question.getScore());
        holder.txtScore.setText("Score : " + score + " / " + NumberFormator.getRoundUp(question.getWeightage()));
    }

    void showText(EditText editText, String flag, String value) {
        editText.setText(value);
        // The text is set even when the field is hidden, so the field always holds the question's
        // stored value.
        editText.setVisibility(isY(flag) || (readOnly && !TextUtils.isEmpty(value)) ? View.VISIBLE : View.GONE);
    }

    static boolean required(EditText editText, String flag, String mandatory) {
        // Marks the field with an error and returns false only when it is offered, mandatory and
        // blank after trimming.
        if (isY(flag) && isY(mandatory) && TextUtils.isEmpty(editText.getText().toString().trim())) {
            editText.setError("Field Required");
            return false;
        }
        return true;
    }

    @SuppressLint("NewApi")
    void savedLook(Holder holder, boolean saved) {
        // Green button and border for saved, blue button and accent border for unsaved. Both the
        // button and the card change together.
        holder.btnSave.setBackgroundResource(saved ? R.drawable.roundedbuttongreen : R.drawable.roundedbuttonblue);
        holder.btnSave.setText(saved ? "Saved" : "Save");
        holder.llQuestion.setBackground(ContextCompat.getDrawable(mContext, saved ? R.drawable.cardview_border_green : R.drawable.cardview_border_ascent));
    }

    /**
     * One observation of a question: its label, a Yes/No pair and, where asked, the vehicle
     * registration number.
     */
    class ObservationRow {
        /**
         * This is the stored observation object. `save` writes the chosen answer and registration
         * number into it and then updates its row.
         */
        final V2UserAuditQuestionObervationMap observation;
        final RadioButton yes, no;
        /**
         * Null when the observation does not ask for a registration number. Every use checks for
         * that.
         */
        EditText rcNo;

        ObservationRow(LinearLayout parent, V2UserAuditQuestionObervationMap observation) {
            this.observation = observation;
            TextView label = new TextView(mContext);
            // A trailing " *" marks an observation whose answer is mandatory.
            label.setText(observation.getObservationLabel() + (isY(observation.getIsMandatory()) ? " *" : ""));
            parent.addView(label);
            // Putting both buttons in one group makes Yes and No exclusive.
            RadioGroup group = new RadioGroup(mContext);
            group.setOrientation(RadioGroup.HORIZONTAL);
            yes = new RadioButton(mContext);
            yes.setText("Yes");
            no = new RadioButton(mContext);
            no.setText("No");
            group.addView(yes);
            group.addView(no);
            parent.addView(group);
            yes.setChecked("Yes".equalsIgnoreCase(observation.getObsAns()));
            no.setChecked("No".equalsIgnoreCase(observation.getObsAns()));
            if (isY(observation.getHasvehicleregdno())) {
                rcNo = new EditText(mContext);
                rcNo.setHint("Vehicle registration no." + (isY(observation.getIsvehicleregdnomand()) ? " *" : ""));
                rcNo.setText(observation.getRcno());
                parent.addView(rcNo);
            }
        }

        boolean isValid() {
            // An optional observation is valid unanswered. A mandatory one needs Yes or No.
            boolean valid = !isY(observation.getIsMandatory()) || yes.isChecked() || no.isChecked();
            // The registration number is checked only when its field exists and its own `mand`
            // flag is "Y". Its error mark is set even when the answer check already failed.
            if (rcNo != null && isY(observation.getIsvehicleregdnomand()) && TextUtils.isEmpty(rcNo.getText().toString().trim())) {
                rcNo.setError("Field Required");
                valid = false;
            }
            return valid;
        }

        void disable() {
            yes.setEnabled(false);
            no.setEnabled(false);
            if (rcNo != null) {
                rcNo.setEnabled(false);
            }
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        LinearLayout llQuestion, llObservations, llImages;
        TextView txtQuestion, txtGuideline, txtScore, txtAttachment;
        RadioGroup rgAnswer;
        RadioButton rbYes, rbNo;
        EditText etRemark, etActionPlan;
        Button btnAddPhoto, btnSave;
        /**
         * Rebuilt on every bind from the bound question's observations. `save` reads it to decide
         * between the two answer modes.
         */
        final ArrayList<ObservationRow> observations = new ArrayList<>();

        Holder(View itemView) {
            super(itemView);
            llQuestion = itemView.findViewById(R.id.llQuestion);
            llObservations = itemView.findViewById(R.id.llObservations);
            llImages = itemView.findViewById(R.id.llImages);
            txtQuestion = itemView.findViewById(R.id.txtQuestion);
            txtGuideline = itemView.findViewById(R.id.txtGuideline);
            txtScore = itemView.findViewById(R.id.txtScore);
            txtAttachment = itemView.findViewById(R.id.txtAttachment);
            rgAnswer = itemView.findViewById(R.id.rgAnswer);
            rbYes = itemView.findViewById(R.id.rbYes);
            rbNo = itemView.findViewById(R.id.rbNo);
            etRemark = itemView.findViewById(R.id.etRemark);
            etActionPlan = itemView.findViewById(R.id.etActionPlan);
            btnAddPhoto = itemView.findViewById(R.id.btnAddPhoto);
            btnSave = itemView.findViewById(R.id.btnSave);
        }
    }
}
