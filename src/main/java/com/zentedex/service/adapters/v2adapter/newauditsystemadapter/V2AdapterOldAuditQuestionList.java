/*
 * Binds each question of a topic to one card and saves it. The constructor decides whether the
 * audit is read only and preloads the stored dynamic-field values, keyed by question and field.
 * `onBindViewHolder` fills a card, builds its dynamic fields once through the host activity, and
 * wires the No details, date picker, photo and Save actions. `save` checks the card and copies new
 * photos through the activity. It writes the question row and field values, then `saveCategory`
 * rolls the category score up through `CategoryScore`. Photos wait as tagged thumbnails in the app
 * cache until a successful save.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.newauditsystem.V2OldAuditQuestionListActivity;
import com.zentedex.service.adapters.v2adapter.CategoryScore;
import com.zentedex.service.adapters.v2adapter.PhotoCapture;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_User_Audit_Question_Topic_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Question_Field_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Topic_MasterDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.V2_New_Field_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Audit_Question_Topic_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Question_Field_Map;
import com.zentedex.service.utlis.AuditLock;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.NumberFormator;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The questions of one topic of a category above 11, one card each. A YNTYPE question is answered
 * Yes (its full weightage) or No (the adherence entered, as a percentage of its weightage, where
 * the question takes adherence; else 0); any other question is rated 1 to 5 (rating × weightage
 * / 5). Comments, target date (for a No), photos and the question's dynamic fields are offered as
 * its flags say, and required where its _mand / _mand_in_case_yes / _mand_in_case_no flags say.
 * Save stores the answer row (updateUserAuditQuestionMap) and the field values (updateUserField),
 * then the category's weighted score and submitted flag. A locked audit (AuditLock) is read only.
 */
public class V2AdapterOldAuditQuestionList extends RecyclerView.Adapter<V2AdapterOldAuditQuestionList.Holder> {

    /**
     * Dynamic fields and photo copying work only when this is a `V2OldAuditQuestionListActivity`.
     * `PhotoCapture` also casts it to `FragmentActivity`.
     */
    Context mContext;
    /**
     * Never null after construction.
     */
    ArrayList<V2_New_User_Audit_Question_Topic_Map> questionList;
    DBHelper db;
    /** A past audit read from the server: nothing of it is in the local tables. */
    final boolean pastAudit;
    /**
     * True for a past audit, or when `AuditLock` reports the live audit locked. Checked on every
     * bind.
     */
    boolean readOnly;
    /** Stored field values of the audit, by question id and field id. */
    final HashMap<String, String> fieldValues = new HashMap<>();

    /**
     * Used for audits stored on the device, which are checked against the lock.
     */
    public V2AdapterOldAuditQuestionList(Context context, ArrayList<V2_New_User_Audit_Question_Topic_Map> questionList, DBHelper db) {
        this(context, questionList, db, false);
    }

    /**
     * For subclasses showing a past audit, which skip the lock lookup and the field-value load.
     */
    protected V2AdapterOldAuditQuestionList(Context context, ArrayList<V2_New_User_Audit_Question_Topic_Map> questionList, DBHelper db, boolean pastAudit) {
        this.mContext = context;
        // A null list becomes empty, so the adapter shows no cards instead of failing.
        this.questionList = questionList == null ? new ArrayList<V2_New_User_Audit_Question_Topic_Map>() : questionList;
        this.db = db;
        this.pastAudit = pastAudit;
        this.readOnly = pastAudit;
        if (!pastAudit && this.questionList.size() != 0) {
            // The lock and the field values are loaded for the audit of the first question only.
            String userAuditId = this.questionList.get(0).getUser_audit_id();
            V2UserAuditMaster audit = V2UserAuditMasterDB.getV2Records(db, userAuditId);
            // An audit missing from the local table is left editable.
            readOnly = audit != null && AuditLock.isLocked(db, userAuditId, audit.getAuditeeServerId(), audit.getIs_cross_audit());
            for (V2_User_Audit_Question_Field_Map field : V2_User_Audit_Question_Field_MapDB.getAllUserAuditQuestionFieldMap(db, userAuditId)) {
                // The key joins the ids with "/". Question 7, field 3 gives "7/3", and a later row
                // with the same pair replaces the earlier one.
                fieldValues.put(field.getQuestion_id() + "/" + field.getField_id(), field.getField_value());
            }
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated once per position, since the view type is the position.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_v2_old_question, parent, false));
    }

    /**
     * Each row keeps its own holder, so its fields and photos stay with its question.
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
        final V2_New_User_Audit_Question_Topic_Map question = questionList.get(position);
        // YNTYPE questions show the Yes/No group. All others show the 1 to 5 rating bar.
        final boolean yesNo = isYesNo(question);
        holder.txtQuestion.setText((position + 1) + ". " + question.getQ_desc());
        showScore(holder, question);

        holder.rgAnswer.setVisibility(yesNo ? View.VISIBLE : View.GONE);
        holder.ratingAnswer.setVisibility(yesNo ? View.GONE : View.VISIBLE);
        // Yes/No answers are stored as "YES" and "NO", and matching ignores case.
        holder.rbYes.setChecked("YES".equalsIgnoreCase(question.getAnswer()));
        holder.rbNo.setChecked("NO".equalsIgnoreCase(question.getAnswer()));
        if (!yesNo && !TextUtils.isEmpty(question.getAnswer())) {
            // A rating answer is stored as a number string and read back through
            // `CategoryScore.number`.
            holder.ratingAnswer.setRating((float) CategoryScore.number(question.getAnswer()));
        }
        // Adherence is rebuilt from the stored score as a percentage of the weightage. For
        // example, score 6 of weightage 8 shows 75. A zero weightage skips this, avoiding a
        // division by zero.
        if (holder.rbNo.isChecked() && CategoryScore.number(question.getWeightage()) != 0) {
            holder.etAdherence.setText(NumberFormator.getRoundOff(CategoryScore.number(question.getAudited_score()) * 100 / CategoryScore.number(question.getWeightage())));
        }
        holder.etRemark.setText(question.getRemark());
        holder.etRemark.setVisibility(isY(question.getHas_comment()) || (readOnly && !TextUtils.isEmpty(question.getRemark())) ? View.VISIBLE : View.GONE);
        holder.txtTargetDate.setText(question.getTarget_date());
        holder.txtAttachment.setText(question.getAttachment());
        holder.llImages.setVisibility(isY(question.getHas_image()) || (readOnly && !TextUtils.isEmpty(question.getAttachment())) ? View.VISIBLE : View.GONE);
        // Sets the first visibility of adherence and target date. The listener below keeps them in
        // step when No is checked, or unchecked by choosing Yes.
        showNoDetails(holder, question);
        holder.rbNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                showNoDetails(holder, question);
            }
        });
        // Fields are built only while the holder has none. Rebinding the same holder keeps what
        // was typed, and a past audit gets no fields.
        if (!pastAudit && holder.llFields.getChildCount() == 0) {
            addFields(holder, question);
        }

        // Read-only cards get no Save, photo or date listeners, and their inputs and fields are
        // disabled.
        if (readOnly) {
            holder.btnSave.setVisibility(View.GONE);
            holder.btnAddPhoto.setVisibility(View.GONE);
            holder.txtTargetDate.setEnabled(false);
            for (View view : new View[]{holder.rbYes, holder.rbNo, holder.ratingAnswer, holder.etAdherence, holder.etRemark}) {
                view.setEnabled(false);
            }
            for (int i = 0; i < holder.llFields.getChildCount(); i++) {
                holder.llFields.getChildAt(i).setEnabled(false);
            }
            return;
        }
        // A card counts as saved once its question has any stored answer.
        savedLook(holder, !TextUtils.isEmpty(question.getAnswer()));
        holder.txtTargetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date.
                Calendar today = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        Calendar date = Calendar.getInstance();
                        date.set(year, month, day);
                        // Stored as a two-digit day, a three-letter English month and a four-digit
                        // year, separated by hyphens.
                        holder.txtTargetDate.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(date.getTime()));
                        // Clears the "Field Required" mark that `save` sets on an empty target
                        // date.
                        holder.txtTargetDate.setError(null);
                    }
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                // Subtracting one second keeps today itself selectable while blocking earlier
                // days.
                dialog.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
                dialog.show();
            }
        });
        holder.btnAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picture first goes to the app cache, named by the current time in
                // milliseconds.
                PhotoCapture.take(mContext, new File(mContext.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg"), new PhotoCapture.Callback() {
                    @Override
                    public void onPhoto(File photo) {
                        ImageView image = new ImageView(mContext);
                        image.setLayoutParams(new LinearLayout.LayoutParams(120, 120));
                        // The thumbnail is decoded from the full file and shown in a 120 by 120
                        // pixel view.
                        image.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
                        // The activity's getAttachmentString copies each tagged picture into
                        // DSS/Images when the question is saved.
                        image.setTag(photo.getPath());
                        holder.llAttachments.addView(image);
                        // A new photo is unsaved until Save copies it, so the card loses its green
                        // look.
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
     * Adherence and target date belong to a No answer of a YNTYPE question.
     */
    void showNoDetails(Holder holder, V2_New_User_Audit_Question_Topic_Map question) {
        // Both are hidden for rating questions and for Yes, and each also needs its own `has`
        // flag.
        boolean no = isYesNo(question) && holder.rbNo.isChecked();
        holder.etAdherence.setVisibility(no && isY(question.getHas_adherence()) ? View.VISIBLE : View.GONE);
        holder.txtTargetDate.setVisibility(no && isY(question.getHas_target_date()) ? View.VISIBLE : View.GONE);
    }

    /**
     * The question's dynamic fields, built by V2OldAuditQuestionListActivity by their type (TEXT or
     * TEXTBOX, TEXTAREA, MODEL) with their stored values.
     */
    void addFields(Holder holder, V2_New_User_Audit_Question_Topic_Map question) {
        // Without a field list, or outside the question-list activity, the card gets no dynamic
        // fields.
        if (question.getFieldMaster() == null || !(mContext instanceof V2OldAuditQuestionListActivity)) {
            return;
        }
        V2OldAuditQuestionListActivity activity = (V2OldAuditQuestionListActivity) mContext;
        for (V2_New_Field_Master field : question.getFieldMaster()) {
            DynamicField dynamicField = new DynamicField();
            dynamicField.setFieldServerID(field.getField_id());
            dynamicField.setFieldLabel(field.getField_label());
            dynamicField.setFieldName(field.getField_name());
            dynamicField.setFieldType(field.getField_type());
            // Dynamic fields are never mandatory on these cards.
            dynamicField.setFieldMand("N");
            dynamicField.setFieldValue(fieldValues.get(question.getQid() + "/" + field.getField_id()));
            // `String.valueOf` turns a null type into "null", which matches no branch. A field of
            // any unlisted type adds no view.
            String type = String.valueOf(field.getField_type());
            if (type.equalsIgnoreCase("TEXT") || type.equalsIgnoreCase("TEXTBOX")) {
                holder.llFields.addView(activity.generateDynamicEditext(dynamicField));
            } else if (type.equalsIgnoreCase("TEXTAREA")) {
                holder.llFields.addView(activity.generateDynamicTextArea(dynamicField));
            } else if (type.equalsIgnoreCase("MODEL")) {
                holder.llFields.addView(activity.generateDynamicSpinner(dynamicField));
            }
        }
    }

    /**
     * The answer, score and validity come from the card's controls. Every check runs so each
     * missing input gets marked before the one warning. Writing happens only after all checks
     * pass.
     */
    void save(Holder holder, V2_New_User_Audit_Question_Topic_Map question) {
        boolean yesNo = isYesNo(question);
        double weightage = CategoryScore.number(question.getWeightage());
        boolean yes = yesNo && holder.rbYes.isChecked();
        boolean no = yesNo && holder.rbNo.isChecked();
        // A Yes/No question needs one button checked, and a rating question needs a rating above
        // 0.
        boolean valid = yesNo ? yes || no : holder.ratingAnswer.getRating() > 0;
        String answer;
        double score;
        if (!yesNo) {
            answer = NumberFormator.getRoundOff(holder.ratingAnswer.getRating());
            // For example, rating 4 on weightage 10 scores 4 × 10 / 5 = 8.
            score = holder.ratingAnswer.getRating() * weightage / 5;
        } else if (yes) {
            answer = "YES";
            score = weightage;
        } else {
            answer = "NO";
            // Adherence counts only while its field is shown. A hidden or empty field makes a No
            // score 0.
            String adherence = holder.etAdherence.getVisibility() == View.VISIBLE ? holder.etAdherence.getText().toString() : "";
            try {
                // The percentage is clamped to 0–100 before scaling. On weightage 10, 40 gives 4,
                // and 150 is clamped to 100, giving 10.
                score = TextUtils.isEmpty(adherence) ? 0 : Math.max(0, Math.min(100, Double.parseDouble(adherence))) * weightage / 100;
            } catch (NumberFormatException e) {
                holder.etAdherence.setError("Invalid Value");
                valid = false;
                score = 0;
            }
        }
        // A comment is required if it is always mandatory, or mandatory for the answer given.
        boolean commentNeeded = isY(question.getComment_mand()) || (yes && isY(question.getComment_mand_in_case_yes())) || (no && isY(question.getComment_mand_in_case_no()));
        if (commentNeeded && TextUtils.isEmpty(holder.etRemark.getText().toString().trim())) {
            holder.etRemark.setError("Field Required");
            valid = false;
        }
        // A visible target date is always required, which happens only for a No on a question with
        // `has_target_date` "Y".
        if (holder.txtTargetDate.getVisibility() == View.VISIBLE && TextUtils.isEmpty(holder.txtTargetDate.getText())) {
            holder.txtTargetDate.setError("Field Required");
            valid = false;
        }
        boolean imageNeeded = isY(question.getImage_mand()) || (yes && isY(question.getImage_mand_in_case_yes())) || (no && isY(question.getImage_mand_in_case_no()));
        // Either an attachment stored earlier or a thumbnail taken on this card satisfies a
        // required photo.
        if (imageNeeded && TextUtils.isEmpty(question.getAttachment()) && holder.llAttachments.getChildCount() == 0) {
            valid = false;
        }
        if (!valid) {
            savedLook(holder, false);
            IOUtils.showWarningMessage(mContext, "Fill the Required Details.");
            return;
        }

        // The activity copies the tagged thumbnails and returns their names. These are appended to
        // the comma-separated attachment list.
        if (mContext instanceof V2OldAuditQuestionListActivity && holder.llAttachments.getChildCount() != 0) {
            String copied = ((V2OldAuditQuestionListActivity) mContext).getAttachmentString(holder.llAttachments, question);
            if (!TextUtils.isEmpty(copied)) {
                question.setAttachment(TextUtils.isEmpty(question.getAttachment()) ? copied : question.getAttachment() + "," + copied);
            }
            // Clearing the tags means a later save of this card copies only photos taken after
            // this one.
            for (int i = 0; i < holder.llAttachments.getChildCount(); i++) {
                holder.llAttachments.getChildAt(i).setTag(null);
            }
        }
        question.setAnswer(answer);
        question.setAudited_score(NumberFormator.getRoundOff(score));
        if (holder.etRemark.getVisibility() == View.VISIBLE) {
            question.setRemark(holder.etRemark.getText().toString());
        }
        // A hidden target date, for example after switching to Yes, is stored empty.
        question.setTarget_date(holder.txtTargetDate.getVisibility() == View.VISIBLE ? holder.txtTargetDate.getText().toString() : "");
        question.setUpdated_date(DateTimeUtil.getCurrentDate());
        // Marks the row submitted along with the current date before it is written.
        question.setSubmit(true);
        V2_New_User_Audit_Question_Topic_MapDB.updateUserAuditQuestionMap(question, db);
        for (int i = 0; i < holder.llFields.getChildCount(); i++) {
            View field = holder.llFields.getChildAt(i);
            // Text inputs give their text and spinners their selection. Any other view, or a
            // spinner with nothing selected, gives null and stores nothing.
            String value = field instanceof TextInputEditText ? ((TextInputEditText) field).getText().toString()
                    : field instanceof MaterialSpinner && ((MaterialSpinner) field).getSelectedItem() != null ? ((MaterialSpinner) field).getSelectedItem().toString() : null;
            if (value != null) {
                // The view's id is passed as the field id.
                V2_User_Audit_Question_Field_MapDB.updateUserField(db, question.getUser_audit_id(), question.getQid(), question.getTopic_id(), String.valueOf(field.getId()), value);
            }
        }
        // The category totals are read from the database, so the roll-up must follow the row
        // update.
        saveCategory(question);
        holder.txtAttachment.setText(question.getAttachment());
        showScore(holder, question);
        savedLook(holder, true);
    }

    /**
     * The category's weighted score is its weightage times the share of the question weightage
     * its answers scored; it is submitted once none of its questions is unanswered.
     */
    void saveCategory(V2_New_User_Audit_Question_Topic_Map question) {
        String userAuditId = question.getUser_audit_id();
        // The topic's category is found first. Without a category id or its map row for this
        // audit, nothing is rolled up.
        String categoryId = V2_User_Audit_Topic_MasterDB.getCategoryId(db, question.getTopic_id(), userAuditId);
        ArrayList<V2_User_Audit_Category_Map> categories = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, userAuditId, categoryId);
        if (TextUtils.isEmpty(categoryId) || categories.isEmpty()) {
            return;
        }
        V2_New_User_Audit_Question_Topic_Map total = V2_New_User_Audit_Question_Topic_MapDB.getCategoryScore(db, userAuditId, categoryId);
        // For example, audited 30 of a question weightage of 40, in a category weighted 20, gives
        // 20 × 30 / 40 = 15.
        float weighted = CategoryScore.weighted(total.getAudited_score(), total.getWeightage(), categories.get(0).getWeightage());
        // Zero unanswered questions in the category lets `CategoryScore.saved` mark it, and
        // possibly its parent, as submitted.
        boolean allSaved = V2_New_User_Audit_Question_Topic_MapDB.getOldCatgeoryUnAnsweredQuestion(db, userAuditId, categoryId) == 0;
        CategoryScore.saved(db, userAuditId, categoryId, weighted, allSaved);
    }

    static boolean isYesNo(V2_New_User_Audit_Question_Topic_Map question) {
        // Case is ignored, and a null `qtype` means a rating question.
        return "YNTYPE".equalsIgnoreCase(question.getQtype());
    }

    static boolean isY(String flag) {
        return "Y".equalsIgnoreCase(flag);
    }

    void showScore(Holder holder, V2_New_User_Audit_Question_Topic_Map question) {
        // A question with no score yet shows 0 against its weightage.
        String score = TextUtils.isEmpty(question.getAudited_score()) ? "0" : NumberFormator.getRoundUp(question.getAudited_score());
        holder.txtScore.setText("Score : " + score + " / " + NumberFormator.getRoundUp(question.getWeightage()));
    }

    @SuppressLint("NewApi")
    void savedLook(Holder holder, boolean saved) {
        // Green button and border for saved, blue button and accent border for unsaved.
        holder.btnSave.setBackgroundResource(saved ? R.drawable.roundedbuttongreen : R.drawable.roundedbuttonblue);
        holder.btnSave.setText(saved ? "Saved" : "Save");
        holder.llQuestion.setBackground(ContextCompat.getDrawable(mContext, saved ? R.drawable.cardview_border_green : R.drawable.cardview_border_ascent));
    }

    class Holder extends RecyclerView.ViewHolder {
        /**
         * `llAttachments` holds only thumbnails taken on this card. Stored attachment names appear
         * as text in `txtAttachment`.
         */
        LinearLayout llQuestion, llFields, llImages, llAttachments;
        TextView txtQuestion, txtScore, txtTargetDate, txtAttachment;
        RadioGroup rgAnswer;
        RadioButton rbYes, rbNo;
        RatingBar ratingAnswer;
        EditText etAdherence, etRemark;
        Button btnAddPhoto, btnSave;

        Holder(View itemView) {
            super(itemView);
            llQuestion = itemView.findViewById(R.id.llQuestion);
            llFields = itemView.findViewById(R.id.llFields);
            llImages = itemView.findViewById(R.id.llImages);
            llAttachments = itemView.findViewById(R.id.llAttachments);
            txtQuestion = itemView.findViewById(R.id.txtQuestion);
            txtScore = itemView.findViewById(R.id.txtScore);
            txtTargetDate = itemView.findViewById(R.id.txtTargetDate);
            txtAttachment = itemView.findViewById(R.id.txtAttachment);
            rgAnswer = itemView.findViewById(R.id.rgAnswer);
            rbYes = itemView.findViewById(R.id.rbYes);
            rbNo = itemView.findViewById(R.id.rbNo);
            ratingAnswer = itemView.findViewById(R.id.ratingAnswer);
            etAdherence = itemView.findViewById(R.id.etAdherence);
            etRemark = itemView.findViewById(R.id.etRemark);
            btnAddPhoto = itemView.findViewById(R.id.btnAddPhoto);
            btnSave = itemView.findViewById(R.id.btnSave);
        }
    }
}
