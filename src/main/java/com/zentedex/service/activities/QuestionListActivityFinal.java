/*
 * Lets a user answer the audit questions of one topic and stores the answers, scores, photos and
 * extra field values in the local database. onCreate reads the audit and topic IDs from the
 * launching intent and builds the topic-level fields into llDynamic. It then starts a background
 * task that loads the questions; back on the main thread, that task builds a photo row and a field
 * layout for each question and hands them to the list adapter. Pressing save runs getData, which
 * stores the topic fields through updateTopic, then scores, checks and writes each answered
 * question in list order. Several boolean fields carry check results between these steps, and
 * their final mix picks a success dialog, which closes the screen, or a warning dialog.
 */
package com.zentedex.service.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devspark.appmsg.AppMsg;
import com.zentedex.service.R;
import com.zentedex.service.adapters.AdapterUserAuditQuestionListFinal;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.ModelMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionFieldMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicFieldMapDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.ModalMaster;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionMasterDataHolder;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.sales.UserAuditTopicMap;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Shows the audit questions of a topic. The user answers them (YES/NO or a rating from 1-5),
 * can attach photos, give remarks and a target date, and saves the topic.
 */

public class QuestionListActivityFinal extends DssBaseActivity implements View.OnClickListener {

    /**
     * Views bound by ButterKnife in onCreate; they stay null until ButterKnife.bind has run, so
     * nothing may touch them before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.txtTopic)
    TextView txtTopic;

    /**
     * Looked up by id in onCreate rather than bound. It shows one row per question through
     * adapterUserAuditQuestionList once the background load finishes.
     */
    RecyclerView rView;

    /**
     * The activity itself, set first in onCreate; the database helper, the user record and every
     * generated view are created with it.
     */
    Context mContext;

    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * The audit record for userAuditID.
     */
    UserAuditMaster userAuditMaster;

    ArrayList<UserAuditQuestionMasterDataHolder> ud = new ArrayList<>();

    /**
     * Filled by the background task from the database for this audit and topic. setAdapter reads
     * it after the task completes and builds the adapter over it.
     */
    ArrayList<UserAuditQuestionTopicMap> questionList;

    /**
     * Logged-in user record loaded from preferences in onCreate.
     */
    RecordUser user;

    /**
     * Audit identifier from the launching intent; every database lookup and update on this screen
     * is scoped by it.
     */
    String userAuditID = "";

    /**
     * Topic identifier from the launching intent; an empty value means no topic-level fields are
     * built.
     */
    String topicID = "";

    ArrayList<ImageView> imgList = new ArrayList<>();

    /**
     * Result of the comment, target date and photo checks of the most recently processed answered
     * question in getData. It is not reset when a save starts, so its value comes from the last
     * answered question that reached those checks.
     */
    boolean isValidation = true;

    /**
     * Set true at the start of each question in getData and false when a mandatory question-level
     * field is empty. Together with isValidation it decides whether that question is written to
     * the database.
     */
    boolean isDynamicFieldValidated = true;

    /**
     * Result of the topic-level field checks; updateTopic ends by setting it to whether every
     * topic field passed, and getData reads it when picking the dialog.
     */
    boolean isDynamicTopicValidated = true;

    /**
     * Starts true and becomes false in getData once any question with a non-empty answer is
     * processed. No shown code sets it back to true.
     */
    boolean isNoQuestionAnswered = true;

    /**
     * Set false in updateTopic when the topic has at least one field view.
     */
    boolean isNoTopicAnswered = true;

    /**
     * Whether the most recent question write in getData reported a changed row. A non-zero result
     * from updateUserOptionMaster counts as success.
     */
    boolean isUpdated = false;

    int pos = 0;

    /**
     * Created in setAdapter once the questions load. getData reads the edited questions back from
     * it and redraws rows through it.
     */
    AdapterUserAuditQuestionListFinal adapterUserAuditQuestionList;

    DBHelper db;

    /**
     * Holds the topic-level field views built by generateDynamicField. updateTopic reads its
     * children back in the same order.
     */
    LinearLayout llDynamic;

    /**
     * Topic field definitions loaded by generateDynamicField. Entry j here is paired with child j
     * of llDynamic when values are saved.
     */
    ArrayList<DynamicField> dynamicFieldList;

    /**
     * Topic passed as a Parcelable extra; its name titles the screen.
     */
    UserAuditTopicMap topicMaster;

    UserAuditTopicMap userAuditTopicMap;

    UserAuditCategoryMap categoryMaster;

    /**
     * Last text typed into any topic-level text field, kept by generalTextWatcher; a single value
     * is shared across all such fields.
     */
    String dynamicText = "";


    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_question_listing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext must be set before anything else here, because the database helper, the user
        // record and every generated view depend on it.
        mContext = this;
        ButterKnife.bind(this);
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);

        llDynamic = (LinearLayout) findViewById(R.id.lldynamic);

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);

        // The intent must carry userAuditID, topicID and topicMaster. A missing topicMaster makes
        // getParcelableExtra return null, and the getTopicName call below then throws.
        final Intent extras = getIntent();
        userAuditID = extras.getStringExtra("userAuditID");
        topicID = extras.getStringExtra("topicID");
        topicMaster = getIntent().getParcelableExtra("topicMaster");
        txtTopic.setText(topicMaster.getTopicName());


        rView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        // A completed audit, flagged Y in any letter case, hides the save button so the topic can
        // only be viewed. An empty flag leaves the button shown.
        UserAuditMaster userAuditMaster = UserAuditMasterDB.getRecords(db, userAuditID);
        if (!TextUtils.isEmpty(userAuditMaster.getAuditCompleteFlag())) {
            if (userAuditMaster.getAuditCompleteFlag().equalsIgnoreCase("Y")) {
                btnSave.setVisibility(View.GONE);
            }
        }
        btnSave.setOnClickListener(this);
        // Topic fields are built right away on the main thread, while the questions load on a
        // background task. A save uses both.
        generateDynamicField();
        new getQuestionList().execute();
    }

    @Override
    public void onClick(View v) {
        // Only the save button is handled; any other view id falls through the switch and nothing
        // happens.
        switch (v.getId()) {
            case R.id.btnSave:
                getData();
                break;
        }
    }

    /**
     * Builds one input view per topic field from the database into llDynamic. The field type,
     * compared case-insensitively, picks the view: TEXT gives a single text input, TEXTAREA a
     * scrolling multi-line input and MODEL a model spinner. Other types and null entries add no
     * view. Nothing is built when topicID is empty.
     */
    public void generateDynamicField() {


        // get fields of the topic from db
        if (!TextUtils.isEmpty(topicID)) {

            // Fields are loaded for this audit and topic pair, so the same topic in another audit
            // keeps its own values.
            dynamicFieldList = UserAuditTopicFieldMapDB.getFieldsByTopic(db, userAuditID, topicID);

            if (dynamicFieldList != null & dynamicFieldList.size() != 0) {

                // generate the field
                // on the basis of its type
                // Text, TextArea, Model

                for (int i = 0; i < dynamicFieldList.size(); i++) {
                    DynamicField dynamicField = null;
                    dynamicField = dynamicFieldList.get(i);

                    if (dynamicField != null) {
                        if (dynamicField.getFieldType().equalsIgnoreCase("TEXT")) {
                            TextInputEditText tv = generateDynamicEditext(dynamicField);
                            llDynamic.addView(tv);
                        } else if (dynamicField.getFieldType().equalsIgnoreCase("TEXTAREA")) {
                            TextInputEditText multiText = generateDynamicTextArea(dynamicField);
                            llDynamic.addView(multiText);
                        } else if (dynamicField.getFieldType().equalsIgnoreCase("MODEL")) {
                            MaterialSpinner sp = generateDynamicSpinner(dynamicField);
                            llDynamic.addView(sp);
                        }
                    }


                }

            }
        }
    }

    /**
     * Builds a text input for a topic field. The view id is the field's server ID parsed as an
     * int, so that ID must be numeric text. The tag is the mandatory flag. updateTopic later reads
     * both back to check and store the value. The stored value is shown as the initial text.
     */
    public TextInputEditText generateDynamicEditext(DynamicField data) {
        TextInputEditText editText = new TextInputEditText(mContext);
        editText.setId(Integer.parseInt(data.getFieldServerID()));
        editText.setTag(data.getFieldMand());
        editText.setHint(data.getFieldLabel());
        editText.setText(data.getFieldValue());
        editText.setSingleLine(false);
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        editText.setHint(data.getFieldLabel());
        // The shared watcher records the latest text in dynamicText.
        editText.addTextChangedListener(generalTextWatcher);
        return editText;
    }


    /**
     * Same id, tag, hint and initial text as generateDynamicEditext. This input accepts several
     * lines, scrolls inside its own box and offers no enter action on the soft keyboard.
     */
    public TextInputEditText generateDynamicTextArea(DynamicField data) {
        TextInputEditText editText = new TextInputEditText(mContext);
        editText.setId(Integer.parseInt(data.getFieldServerID()));
        editText.setTag(data.getFieldMand());
        editText.setHint(data.getFieldLabel());
        editText.setText(data.getFieldValue());
        editText.setSingleLine(false);
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setVerticalScrollBarEnabled(true);
        editText.setMovementMethod(ScrollingMovementMethod.getInstance());
        editText.setScrollBarStyle(EditText.SCROLLBARS_INSIDE_INSET);
        editText.addTextChangedListener(generalTextWatcher);
        return editText;
    }

    /**
     * Builds a model picker for a topic field, listing every model from the database. When a value
     * is stored, the first item whose text matches it, ignoring case, is selected. Item 0 is
     * selected when no item matches.
     */
    public MaterialSpinner generateDynamicSpinner(DynamicField data) {

        MaterialSpinner spinner = new MaterialSpinner(QuestionListActivityFinal.this);
        spinner.setFloatingLabelText(data.getFieldLabel());
        spinner.setId(Integer.parseInt(data.getFieldServerID()));
        spinner.setTag(data.getFieldMand());
        // Removes the left padding and keeps the other three sides as the spinner set them.
        spinner.setPadding(0, spinner.getPaddingTop(), spinner.getPaddingRight(), spinner.getPaddingBottom());

        ArrayList<ModalMaster> modalList = ModelMasterDB.getAllModal(db);
        ArrayAdapter<ModalMaster> dataAdapter = new ArrayAdapter<ModalMaster>(mContext, android.R.layout.simple_spinner_item, modalList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        if (!TextUtils.isEmpty(data.getFieldValue())) {
            int spinnerIndex = 0;
            spinnerIndex = getSpinnerIndex(spinner, data.getFieldValue());
            spinner.setSelection(spinnerIndex);
        }
        return spinner;
    }

    // validate and save the values of the topic's dynamic fields

    @Nullable
    public Boolean updateTopic() {
        // Collects the AND of every field's result, because isDynamicTopicValidated is overwritten
        // per field and on its own would reflect only the last one.
        boolean isAllTopicValid = true;
        if (llDynamic != null) {
            // With no topic field views nothing is checked, nothing is written and the method
            // returns true.
            if (llDynamic.getChildCount() != 0) {
                isNoTopicAnswered = false;
                for (int j = 0; j < llDynamic.getChildCount(); j++) {
                    int id = 0;
                    String value = "";
                    View v = llDynamic.getChildAt(j);
                    // A text input's tag holds the field's mandatory flag. A flag of Y with empty
                    // text marks the input with an error and fails the field. Any other flag
                    // passes it.
                    if (v instanceof TextInputEditText) {
                        TextInputEditText et = (TextInputEditText) v;
                        id = et.getId();
                        value = et.getText().toString();

                        if (et.getTag().toString().equalsIgnoreCase("Y")) {
                            if (TextUtils.isEmpty(value)) {
                                et.setError("Field Required");
                                isDynamicTopicValidated = false;
                            } else {
                                isDynamicTopicValidated = true;
                            }
                        } else {
                            isDynamicTopicValidated = true;
                        }
                    } else if (v instanceof MaterialSpinner) {
                        MaterialSpinner sp = (MaterialSpinner) v;
                        id = sp.getId();
                        // The spinner's current item text is the value. For a mandatory field, an
                        // item reading Select Modal counts as no choice. The error then goes on
                        // the spinner's first child, cast to a TextView.
                        value = sp.getSelectedItem().toString();
                        if (sp.getTag().toString().equalsIgnoreCase("Y")) {
                            if (value.equalsIgnoreCase("Select Modal")) {
                                TextView errorText = (TextView) sp.getChildAt(0);
                                errorText.setError("Field Required");
                                isDynamicTopicValidated = false;
                            } else {
                                isDynamicTopicValidated = true;
                            }
                        } else {
                            isDynamicTopicValidated = true;
                        }

                    }

                    isAllTopicValid &= isDynamicTopicValidated;
                    // Only a passing field is written. The record is found by the audit and topic
                    // IDs of the field definition at the same position j, and by the view id,
                    // which is the field's server ID. A failing field keeps its earlier database
                    // value.
                    if (isDynamicTopicValidated) {

                        UserAuditTopicFieldMapDB.updateTopicField(db, dynamicFieldList.get(j).getUserAuditID(),
                                dynamicFieldList.get(j).getTopicServerID(), String.valueOf(id), value);
                    }
                }
            }
        }
        // The flag is false when any field failed. Each failure is also shown through setError.
        isDynamicTopicValidated = isAllTopicValid;
        return isDynamicTopicValidated;
    }

    /**
     * Saves the topic: topic fields first, then each question in list order, then one dialog. Any
     * exception that escapes the per-question handling ends the save with no dialog.
     */
    private void getData() {

        // The returned flag is not used here; the result is read later from
        // isDynamicTopicValidated.
        updateTopic();

        try {
            int validationCount = 0;
            // The adapter's list holds the answers, comments, dates, models and photos edited in
            // each row.
            ArrayList<UserAuditQuestionTopicMap> qList = adapterUserAuditQuestionList.getListQuestion();
            // With no questions the save stops without a dialog, after the topic fields have
            // already been stored.
            if (qList == null || qList.size() == 0)
                return;
            else {

                // hasAnyAnswer returns true when at least one answer is non-null, so this warning
                // appears only when no question has any answer at all.
                if (!hasAnyAnswer(qList)) {
                    AppMsg.makeText(QuestionListActivityFinal.this, "Atleast One question should be answered to submit the audit", AppMsg.STYLE_ALERT).show();
                } else {


                    for (int i = 0; i < qList.size(); i++) {

                        try {
                            UserAuditQuestionTopicMap audit = qList.get(i);

                            Boolean isQuestionValid = true;
                            // Reset for each question so that a field failure in one question does
                            // not block the write of the next.
                            isDynamicFieldValidated = true;

                            // An unanswered question gets no score and no write. It is still
                            // marked submitted and its row redrawn.
                            if (TextUtils.isEmpty(audit.getAnswer())) {
                                audit.setSubmit(true);
                                adapterUserAuditQuestionList.notifyItemChanged(i, audit);
                                continue;
                            }

                            isNoQuestionAnswered = false;
                            String answer = audit.getAnswer();

                            String attachment = "";

                            // parseDouble throws on a null or non-numeric weightage. The catch
                            // below then counts the question as failed and moves on to the next
                            // one.
                            double weightage = Double.parseDouble(audit.getWieghtage());

                            ArrayList<LinearLayout> dynamicLayout = audit.getDynamicFieldList();


                            // YNTYPE questions are scored from the YES or other answer. Any other
                            // question type is treated as a numeric rating in the last branch.
                            if (audit.getQuestionType().equalsIgnoreCase("YNTYPE")) {

                                // YES earns the full weightage as the audited score, with no
                                // rounding.
                                if (answer.equalsIgnoreCase("YES")) {

                                    audit.setAuditedScore(audit.getWieghtage());

                                    // get attachement
                                    LinearLayout aLayout = audit.getImageLayoutList().get(i);
                                    // The image layout list set in setAdapter holds one layout per
                                    // question in question order, so index i picks this question's
                                    // photo row. getAttachmentString copies its picked images and
                                    // returns their new names.
                                    if (aLayout != null) {
                                        attachment = getAttachmentString(aLayout, audit);
                                        audit.setAttachment(attachment);
                                    }


                                    // For YES, a comment is required only when the question flags
                                    // it, and a photo only when the question flags it. The first
                                    // missing one fails the question.
                                    if (audit.getIsCommandMand().equalsIgnoreCase("Y") && TextUtils.isEmpty(audit.getComments())) {
                                        isQuestionValid = false;
                                        isValidation = false;
                                    } else if (audit.getIsImageMand().equalsIgnoreCase("Y") && TextUtils.isEmpty(attachment)) {
                                        isQuestionValid = false;
                                        isValidation = false;
                                    } else {
                                        isValidation = true;
                                    }

                                    // get dynamic field
                                    if (dynamicLayout != null && dynamicLayout.size() != 0) {
                                        // The dynamic field list holds one layout per question,
                                        // empty for a question without fields, so it is indexed
                                        // by i.
                                        if (i < dynamicLayout.size()) {

                                            // This question's field layout. A question whose
                                            // fields are absent holds an empty layout, so the loop
                                            // below does nothing for it.
                                            LinearLayout liner = audit.getDynamicFieldList().get(i);
                                            if (liner != null) {
                                                if (liner.getChildCount() != 0) {
                                                    // Each child is one question-level field view. Its
                                                    // id is the field-map server ID and its tag the
                                                    // mandatory flag, both set in setAdapter.
                                                    for (int fieldPos = 0; fieldPos < liner.getChildCount(); fieldPos++) {

                                                        int id = 0;
                                                        String value = "";
                                                        View v = liner.getChildAt(fieldPos);
                                                        if (v instanceof TextInputEditText) {
                                                            TextInputEditText et = (TextInputEditText) v;
                                                            id = et.getId();
                                                            value = et.getText().toString();
                                                            // An input without a tag skips the mandatory check
                                                            // and its value is written.
                                                            Object slTag = et.getTag();
                                                            if (slTag != null) {
                                                                if (et.getTag().toString().equalsIgnoreCase("Y")) {
                                                                    if (TextUtils.isEmpty(value)) {
                                                                        isDynamicFieldValidated = false;
                                                                        isQuestionValid = false;
                                                                        // A missing mandatory value stops the walk of this
                                                                        // question's fields. Fields before it have already
                                                                        // been written; fields after it are not.
                                                                        break;
                                                                    } else {
                                                                        isDynamicFieldValidated = true;
                                                                    }
                                                                } else {
                                                                    isDynamicFieldValidated = true;
                                                                }
                                                            }

                                                            if (isDynamicFieldValidated) {


                                                                // The question object keeps only the last written
                                                                // field value. Each field is stored separately in
                                                                // the database under the audit, question, topic and
                                                                // field IDs.
                                                                audit.setFieldValue(value);
                                                                UserAuditQuestionFieldMapDB.updateUserField(db, audit.getUserAuditID(), audit.getqServerID(), audit.getTopicServerID(),
                                                                        String.valueOf(id), value);
                                                            }

                                                        } else if (v instanceof MaterialSpinner) {
                                                            MaterialSpinner sp = (MaterialSpinner) v;
                                                            id = sp.getId();
                                                            // The value checked and stored is the question's
                                                            // model value, not read from this spinner.
                                                            value = audit.getModal();
                                                            Object spTag = sp.getTag();
                                                            if (spTag != null) {
                                                                if (sp.getTag().toString().equalsIgnoreCase("Y")) {
                                                                    if (value.equalsIgnoreCase("Select Modal")) {
                                                                        isDynamicFieldValidated = false;
                                                                        isQuestionValid = false;
                                                                        break;
                                                                    } else {
                                                                        isDynamicFieldValidated = true;
                                                                    }
                                                                } else {
                                                                    isDynamicFieldValidated = true;
                                                                }
                                                            }
                                                            if (isDynamicFieldValidated) {
                                                                audit.setFieldValue(value);
                                                                UserAuditQuestionFieldMapDB.updateUserField(db, audit.getUserAuditID(), audit.getqServerID(), audit.getTopicServerID(),
                                                                        String.valueOf(id), value);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    }
                                    // Each failed question adds one to validationCount, which must
                                    // stay at zero for the success dialog.
                                    if (!isQuestionValid) {
                                        validationCount++;
                                    }

                                } else {
                                    // Any answer other than YES. Here the score comes from the
                                    // adherence percentage instead of the full weightage.
                                    Boolean isQuesValid = true;
                                    if (!TextUtils.isEmpty(audit.getAdherence())) {
                                        try {
                                            int ScorePercentage = Integer.parseInt(audit.getAdherence());
                                            // The score is the adherence percent of the weightage,
                                            // rounded to two decimals. For example, adherence 75
                                            // and weightage 7.5 give 75 * 7.5 / 100 = 5.625; times
                                            // 100 is 562.5, which rounds to 563 and is stored as
                                            // 5.63.
                                            double perResult = (ScorePercentage * weightage / 100) * 100;
                                            long round = Math.round(perResult);
                                            double roundOff = round;
                                            String RoundScore = String.valueOf(roundOff / 100);
                                            audit.setAuditedScore(RoundScore);
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    LinearLayout aLayout = audit.getImageLayoutList().get(i);
                                    if (aLayout != null) {
                                        attachment = getAttachmentString(aLayout, audit);
                                        audit.setAttachment(attachment);
                                    }
                                    // Here a comment is always required, a target date when the
                                    // question has one, and a photo when the question flags it.
                                    // Checks stop at the first failure.
                                    if (TextUtils.isEmpty(audit.getComments())) {
                                        isQuesValid = false;
                                        isValidation = false;
                                    } else if (audit.getHasTargetDate().equalsIgnoreCase("Y") && TextUtils.isEmpty(audit.getTargetedDate())) {
                                        isQuesValid = false;
                                        isValidation = false;
                                    } else if (audit.getIsImageMand().equalsIgnoreCase("Y") && TextUtils.isEmpty(attachment)) {
                                        isQuesValid = false;
                                        isValidation = false;
                                    } else {
                                        isValidation = true;
                                    }


                                    if (dynamicLayout != null && dynamicLayout.size() != 0) {

                                        if (i < dynamicLayout.size()) {

                                            LinearLayout liner = audit.getDynamicFieldList().get(i);
                                            if (liner != null) {
                                                if (liner.getChildCount() != 0) {
                                                    // Same field walk as the YES branch, except that a
                                                    // spinner's value is its current selection.
                                                    for (int pos = 0; pos < liner.getChildCount(); pos++) {

                                                        int id = 0;
                                                        String value = "";

                                                        View v = liner.getChildAt(pos);
                                                        if (v instanceof TextInputEditText) {
                                                            TextInputEditText et = (TextInputEditText) v;
                                                            id = et.getId();
                                                            value = et.getText().toString();
                                                            // A mandatory input that is empty stops the walk.
                                                            // Otherwise isDynamicFieldValidated keeps its value,
                                                            // which is true from the start of the question.
                                                            if (et.getTag() != null) {
                                                                if (et.getTag().toString().equalsIgnoreCase("Y")) {
                                                                    if (TextUtils.isEmpty(value)) {
                                                                        isDynamicFieldValidated = false;
                                                                        isQuesValid = false;
                                                                        break;
                                                                    }
                                                                }
                                                            }

                                                            if (isDynamicFieldValidated) {


                                                                audit.setFieldValue(value);
                                                                UserAuditQuestionFieldMapDB.updateUserField(db, audit.getUserAuditID(), audit.getqServerID(), audit.getTopicServerID(),
                                                                        String.valueOf(id), value);
                                                            }
                                                        } else if (v instanceof MaterialSpinner) {
                                                            MaterialSpinner sp = (MaterialSpinner) v;
                                                            id = sp.getId();
                                                            // This branch reads the spinner's current item text
                                                            // as the value, and a mandatory spinner showing
                                                            // Select Modal fails the question.
                                                            value = sp.getSelectedItem().toString();
                                                            if (sp.getTag() != null) {
                                                                if (sp.getTag().toString().equalsIgnoreCase("Y")) {
                                                                    if (value.equalsIgnoreCase("Select Modal")) {
                                                                        isDynamicFieldValidated = false;
                                                                        isQuesValid = false;
                                                                        break;
                                                                    } else {
                                                                        isDynamicFieldValidated = true;

                                                                    }
                                                                } else {
                                                                    isDynamicFieldValidated = true;
                                                                }
                                                            }


                                                            if (isDynamicFieldValidated) {
                                                                audit.setFieldValue(value);
                                                                UserAuditQuestionFieldMapDB.updateUserField(db, audit.getUserAuditID(), audit.getqServerID(), audit.getTopicServerID(),
                                                                        String.valueOf(id), value);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (!isQuesValid) {
                                        validationCount++;
                                    }

                                }

                            } else {
                                // get attachement
                                LinearLayout aLayout = audit.getImageLayoutList().get(i);
                                // Rating questions collect photos before scoring, the same way as
                                // the other types.
                                if (aLayout != null) {
                                    attachment = getAttachmentString(aLayout, audit);
                                    audit.setAttachment(attachment);
                                }
                                Boolean isQuesVald = true;

                                // The answer is parsed as a float, so a non-numeric answer throws,
                                // and the per-question catch counts the question as failed.
                                if (audit.getAnswer() != null) {
                                    float ratingValue = Float.parseFloat(audit.getAnswer());
                                    // The rating is rounded to two decimals, then scaled from the
                                    // five-point range to the weightage, again to two decimals.
                                    // For example, answer 4 with weightage 10 gives (4 * 10 / 5) *
                                    // 100 = 800, which is stored as 8.0.
                                    double roundOff = Math.round(ratingValue * 100.0);
                                    double rating = roundOff / 100;
                                    // The rounded rating replaces the answer, so the stored answer
                                    // matches the value that was scored.
                                    audit.setAnswer(String.valueOf(rating));
                                    System.out.println("rating = " + rating);
                                    double apercentage = (rating * weightage / 5) * 100;
                                    long standRating = Math.round(apercentage);
                                    double auditScore = standRating;
                                    String RoundScore = String.valueOf(auditScore / 100);
                                    audit.setAuditedScore(RoundScore);

                                    // Comment and photo are required only when flagged, the same
                                    // as for a YES answer. No target date is checked for ratings.
                                    if (audit.getIsCommandMand().equalsIgnoreCase("Y") && TextUtils.isEmpty(audit.getComments())) {
                                        isQuesVald = false;
                                        isValidation = false;
                                    } else if (audit.getIsImageMand().equalsIgnoreCase("Y") && TextUtils.isEmpty(attachment)) {
                                        isQuesVald = false;
                                        isValidation = false;
                                    } else {
                                        isValidation = true;
                                    }

                                    // get dynamic field
                                    if (dynamicLayout != null && dynamicLayout.size() != 0) {

                                        if (i < dynamicLayout.size()) {

                                            LinearLayout liner = audit.getDynamicFieldList().get(i);
                                            if (liner != null) {
                                                if (liner.getChildCount() != 0) {
                                                    for (int pos = 0; pos < liner.getChildCount(); pos++) {

                                                        int id = 0;
                                                        String value = "";

                                                        View v = liner.getChildAt(pos);
                                                        // Same field walk as the YES branch: mandatory empty
                                                        // text stops it, and each passing value is written
                                                        // under the field-map ID.
                                                        if (v instanceof TextInputEditText) {
                                                            TextInputEditText et = (TextInputEditText) v;
                                                            id = et.getId();
                                                            value = et.getText().toString();
                                                            Object slTag = et.getTag();
                                                            if (slTag != null) {
                                                                if (et.getTag().toString().equalsIgnoreCase("Y")) {
                                                                    if (TextUtils.isEmpty(value)) {
                                                                        isDynamicFieldValidated = false;
                                                                        isQuesVald = false;
                                                                        break;
                                                                    }
                                                                }
                                                            }

                                                            if (isDynamicFieldValidated) {

                                                                audit.setFieldValue(value);
                                                                UserAuditQuestionFieldMapDB.updateUserField(db, audit.getUserAuditID(), audit.getqServerID(), audit.getTopicServerID(),
                                                                        String.valueOf(id), value);
                                                            }

                                                        } else if (v instanceof MaterialSpinner) {
                                                            MaterialSpinner sp = (MaterialSpinner) v;
                                                            id = sp.getId();
                                                            value = audit.getModal();
                                                            Object spTag = sp.getTag();
                                                            if (spTag != null) {
                                                                if (sp.getTag().toString().equalsIgnoreCase("Y")) {

                                                                    if (value.equalsIgnoreCase("Select Modal")) {
                                                                        isDynamicFieldValidated = false;
                                                                        isQuesVald = false;
                                                                        break;
                                                                    } else {
                                                                        isDynamicFieldValidated = true;
                                                                        isQuesVald = true;
                                                                    }
                                                                } else {
                                                                    isDynamicFieldValidated = true;
                                                                    isQuesVald = true;
                                                                }

                                                            }

                                                            if (isDynamicFieldValidated) {


                                                                audit.setFieldValue(value);
                                                                UserAuditQuestionFieldMapDB.updateUserField(db, audit.getUserAuditID(), audit.getqServerID(), audit.getTopicServerID(),
                                                                        String.valueOf(id), value);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    if (!isQuesVald) {
                                        validationCount++;
                                    }
                                }
                            }
                            // A question is written only when its own checks passed. The write
                            // also stamps the current date into serverUpdatedBy.
                            if (isValidation && isDynamicFieldValidated) {
                                System.out.println("Valid");
                                audit.setServerUpdatedBy(DateTimeUtil.getDate());

                                // A non-zero update result counts as saved. isUpdated keeps only
                                // the result of the last question written.
                                long result = UserAuditQuestionTopicMapDB.updateUserOptionMaster(audit, db);
                                if (result != 0) {
                                    isUpdated = true;
                                } else {
                                    isUpdated = false;
                                }

                            }
                            // Every answered question is marked submitted and its row redrawn,
                            // whether or not it was written.
                            audit.setSubmit(true);
                            adapterUserAuditQuestionList.notifyItemChanged(i, audit);

                        } catch (Exception e) {
                            e.printStackTrace();
                            validationCount++;
                        }
                    }

                    // Success needs the last write to have succeeded, all topic fields valid, the
                    // last answered question's checks passed and no failed question. The following
                    // mixes of failure show the warning. Mixes not listed show no dialog.
                    if (isUpdated && isDynamicTopicValidated && isValidation && validationCount == 0) {
                        showSuccessMessage();
                    } else if (isUpdated && isDynamicTopicValidated && !isValidation && validationCount == 0) {
                        showWarningMessage();
                    } else if (!isUpdated && !isDynamicTopicValidated && !isValidation && validationCount != 0) {
                        showWarningMessage();

                    } else if (!isUpdated && isDynamicTopicValidated && isValidation && validationCount != 0) {
                        showWarningMessage();

                    } else if (isUpdated && isDynamicTopicValidated && isValidation && validationCount != 0) {
                        showWarningMessage();

                    } else if (!isUpdated && isDynamicTopicValidated && !isValidation && validationCount != 0) {
                        showWarningMessage();
                    } else if (isUpdated && isDynamicTopicValidated && !isValidation && validationCount != 0) {
                        showWarningMessage();
                    } else if (!isUpdated && isNoQuestionAnswered && isDynamicTopicValidated && llDynamic.getChildCount() == 0) {
                        showSuccessMessage();
                    } else if (isNoQuestionAnswered && isDynamicTopicValidated && llDynamic.getChildCount() == 0) {
                        showWarningMessage();
                    } else if (isNoQuestionAnswered && !isDynamicTopicValidated) {
                        showWarningMessage();
                    } else if (isNoQuestionAnswered && isDynamicTopicValidated) {
                        showSuccessMessage();
                    }
                }
            }
        } catch (Exception e) {
            // A failure outside the per-question catch, such as a null adapter before the
            // questions have loaded, ends the save with no message.
            e.printStackTrace();
            return;
        }
    }


    /**
     * Confirming closes the dialog and finishes the activity, returning to the previous screen.
     */
    public void showSuccessMessage() {
        new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Topic Saved Successfully")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        QuestionListActivityFinal.this.finish();
                    }
                })
                .show();
    }

    /**
     * Confirming only dismisses the dialog, so the user stays on the screen to correct the inputs.
     */
    public void showWarningMessage() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Fill Required Details")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * Runs on the main thread after the questions load. For each question it builds a horizontal
     * row of five camera images for photos and, when the question has fields in the database, a
     * vertical layout of their input views. It attaches both to the question, then creates the
     * adapter. A null or empty question list leaves the screen with no adapter.
     */
    public void setAdapter() {

        if (questionList != null && questionList.size() != 0) {

            // Each list grows by one layout per question, so position j in either list matches
            // question j; getData relies on this when it indexes by question position.
            ArrayList<LinearLayout> imagelayoutlist = new ArrayList<>();
            ArrayList<LinearLayout> fieldLayoutList = new ArrayList<>();


            for (int j = 0; j < questionList.size(); j++) {

                final UserAuditQuestionTopicMap audit = questionList.get(j);
                LinearLayout layout = new LinearLayout(mContext);
                // The id is built by joining the question, topic and audit server IDs and the row
                // index as text, then parsing the result. For example "12" + "3" + "45" + 0 gives
                // "123450", which becomes 123450. A joined string outside the int range, or one
                // holding a non-digit, uses its hash code instead.
                layout.setId(joinedViewId(audit.getqServerID() + audit.getTopicServerID() + audit.getUserAuditID() + j));
                layout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                layout.setOrientation(LinearLayout.HORIZONTAL);

                // Five image slots per question, each laid out at 130 by 150 pixels with a
                // 100-pixel maximum. Each slot gets the row's id.
                for (int i = 0; i < 5; i++) {
                    final ImageView img = new ImageView(mContext);
                    img.setId(joinedViewId(audit.getqServerID() + audit.getTopicServerID() + audit.getUserAuditID() + j));
                    img.setImageResource(R.drawable.ic_camera_alt_black_24dp);
                    img.setLayoutParams(new ViewGroup.LayoutParams(130, 150));
                    img.setMaxHeight(100);
                    img.setMaxWidth(100);
                    layout.addView(img);
                }
                imagelayoutlist.add(layout);
                audit.setImageLayoutList(imagelayoutlist);

                // field add
                ArrayList<DynamicField> fieldList = UserAuditQuestionFieldMapDB.getFieldsByQuestion(db,
                        audit.getUserAuditID(), audit.getqServerID(), audit.getTopicServerID());

                // Fields are loaded per audit, question and topic. A question with fields gets a
                // vertical layout holding one input view per field.
                if (fieldList != null & fieldList.size() != 0) {

                    LinearLayout linerlayout = new LinearLayout(mContext);
                    linerlayout.setId(joinedViewId(audit.getqServerID() + audit.getTopicServerID() + audit.getUserAuditID() + j));
                    linerlayout.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    linerlayout.setOrientation(LinearLayout.VERTICAL);
                    // One match-width, wrap-height parameter set, used by the TEXTBOX inputs in
                    // this layout.
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    for (int fieldPos = 0; fieldPos < fieldList.size(); fieldPos++) {

                        DynamicField dynamicField = null;
                        dynamicField = fieldList.get(fieldPos);

                        if (dynamicField != null) {
                            // Question fields use the type TEXTBOX where topic fields use TEXT.
                            // The view id is the field-map server ID parsed as an int, so it must
                            // be numeric text. Each field also overwrites the question's mandatory
                            // flag and value, so the last field wins.
                            if (dynamicField.getFieldType().equalsIgnoreCase("TEXTBOX")) {
                                audit.setIsFieldMandatory(dynamicField.getFieldMand());
                                audit.setFieldValue(dynamicField.getFieldValue());
                                TextInputEditText editText = new TextInputEditText(mContext);
                                editText.setId(Integer.parseInt(dynamicField.getQueFieldMapServerID()));
                                editText.setTag(dynamicField.getFieldMand());
                                editText.setText(dynamicField.getFieldValue());
                                editText.setSingleLine(false);
                                editText.setLayoutParams(params);
                                editText.setHint(dynamicField.getFieldLabel());
                                linerlayout.addView(editText);

                            } else if (dynamicField.getFieldType().equalsIgnoreCase("TEXTAREA")) {
                                // Multi-line variant, set up the same way as the topic TEXTAREA
                                // input but without a text watcher.
                                audit.setIsFieldMandatory(dynamicField.getFieldMand());
                                audit.setFieldValue(dynamicField.getFieldValue());

                                TextInputEditText multiText = new TextInputEditText(mContext);
                                multiText.setId(Integer.parseInt(dynamicField.getQueFieldMapServerID()));
                                multiText.setTag(dynamicField.getFieldMand());
                                multiText.setText(dynamicField.getFieldValue());
                                multiText.setHint(dynamicField.getFieldLabel());
                                multiText.setSingleLine(false);
                                multiText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                                multiText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                multiText.setVerticalScrollBarEnabled(true);
                                multiText.setMovementMethod(ScrollingMovementMethod.getInstance());
                                multiText.setScrollBarStyle(EditText.SCROLLBARS_INSIDE_INSET);
                                linerlayout.addView(multiText);
                            } else if (dynamicField.getFieldType().equalsIgnoreCase("MODEL")) {
                                // The saved value becomes the question's model, which getData
                                // checks in the YES and rating branches. The spinner lists every
                                // model from the database.
                                audit.setIsFieldMandatory(dynamicField.getFieldMand());
                                audit.setModal(dynamicField.getFieldValue());
                                MaterialSpinner spinner = new MaterialSpinner(QuestionListActivityFinal.this);
                                spinner.setFloatingLabelText(dynamicField.getFieldLabel());
                                spinner.setId(Integer.parseInt(dynamicField.getQueFieldMapServerID()));
                                spinner.setTag(dynamicField.getFieldMand());
                                spinner.setPadding(0, spinner.getPaddingTop(), spinner.getPaddingRight(), spinner.getPaddingBottom());

                                ArrayList<ModalMaster> modalList = ModelMasterDB.getAllModal(db);
                                ArrayAdapter<ModalMaster> dataAdapter = new ArrayAdapter<ModalMaster>(mContext, android.R.layout.simple_spinner_item, modalList);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner.setAdapter(dataAdapter);
                                linerlayout.addView(spinner);
                            }
                        }
                    }

                    // fieldLayoutList gets one entry per question, in question order. Questions
                    // without fields get an empty layout and are never given a dynamic field list.
                    fieldLayoutList.add(linerlayout);
                    audit.setDynamicFieldList(fieldLayoutList);
                } else {
                    fieldLayoutList.add(new LinearLayout(mContext));
                }
                // Every question starts as not submitted. getData sets the flag to true for each
                // question it processes and redraws that row.
                audit.setSubmit(false);

                audit.setWieghtage(audit.getWieghtage());
                audit.setAnswer(audit.getAnswer());
                audit.setTargetDate(audit.getTargetedDate());
                audit.setAuditedScore(audit.getAuditedScore());
                audit.setAttachment(audit.getAttachment());
                audit.setComments(audit.getComments());
            }

            // The adapter receives the same question list that getData later reads back through
            // getListQuestion.
            adapterUserAuditQuestionList = new AdapterUserAuditQuestionListFinal(mContext, questionList, db);
            rView.setAdapter(adapterUserAuditQuestionList);

        }
    }

    /**
     * Parses the joined IDs as a view id. It falls back to the string's hash code when the text is
     * not a valid int, such as more than ten digits or a letter. Different strings may share a
     * hash code.
     */
    private int joinedViewId(String joined) {
        try {
            return Integer.parseInt(joined);
        } catch (NumberFormatException e) {
            return joined.hashCode();
        }
    }

    /**
     * True when index is below the list size; a negative index also returns true.
     */
    public boolean hasIndex(int index, ArrayList<LinearLayout> layoutList) {
        return index < layoutList.size();
    }

    /**
     * Returns true when every element is null, and also for an empty iterable. The loop returns
     * false at the first non-null element.
     */
    public boolean isAllNulls(Iterable<?> array) {
        // suppose array is not null
        for (Object element : array) {
            if (element != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies each picked image in a question's photo row into DSS/Images on external storage. It
     * returns the new file names joined by commas, a single name on its own, or an empty string
     * when nothing was copied. A child's non-empty tag is read as the source file path.
     */
    public String getAttachmentString(LinearLayout liner, UserAuditQuestionTopicMap audit) {
        String attachmentPath = "";

        if (liner != null) {
            int childcount = liner.getChildCount();
            StringUtils stringUtils = null;
            List<String> list = new ArrayList<String>();
            for (int i = 0; i < childcount; i++) {
                View v = liner.getChildAt(i);
                Object tag = v.getTag();
                if (tag != null && !TextUtils.isEmpty(tag.toString())) {


                    Calendar c = Calendar.getInstance();
                    String extStorage = Environment.getExternalStorageDirectory().toString();
                    long timeMILLISECONDS = c.getTimeInMillis();
                    long timeSECONDS = timeMILLISECONDS / 1000;
                    System.out.println(timeSECONDS);

                    System.out.println("Img Path ---- " + tag.toString());
                    String chosenPath = tag.toString();
                    File chosenFile;
                    String imgStorage = extStorage + "/DSS/Images";
                    // The extension is everything after the last dot of the source path:
                    // /x/photo.jpg gives jpg.
                    String imgExt = chosenPath.replaceAll("^.*\\.", "");
                    // The name joins the question, topic and audit IDs, the current time in
                    // seconds and the child index. IDs 12, 3 and 45 at second 1000 for child 2
                    // give dss_1234510002.jpg.
                    String imgName = "dss_" + audit.getqServerID() + audit.getTopicServerID() + audit.getUserAuditID() + String.valueOf(timeSECONDS) + i + "." + imgExt;
                    try {
                        File destFile = new File(imgStorage + "/" + imgName);

                        // A file with the same name is deleted before the copy, so the copy
                        // replaces it.
                        if (destFile.exists()) {
                            destFile.delete();

                        }

                        chosenFile = new File(chosenPath);
                        FileUtils.copyFile(chosenFile, destFile);
                        list.add(imgName);
                    } catch (IOException e) {
                        e.printStackTrace();
                        AppMsg.makeText(QuestionListActivityFinal.this, "Photo could not be attached", AppMsg.STYLE_ALERT).show();
                    }


                }
            }

            if (list.size() != 0) {

                if (list.size() > 1) {
                    // Names keep slot order. For example, a.jpg and b.png give a.jpg,b.png.
                    attachmentPath = stringUtils.join(list, ',');
                } else {
                    attachmentPath = list.get(0);
                }
            }
        }
        return attachmentPath;
    }

    /**
     * Checks both bounds, so negative indexes return false.
     */
    public boolean indexExists(final List<?> list, final int index) {
        return index >= 0 && index < list.size();
    }

    /**
     * Stops at the first non-null answer. An empty string still counts here, although getData then
     * skips that question as unanswered.
     */
    boolean hasAnyAnswer(ArrayList<UserAuditQuestionTopicMap> list) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAnswer() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the position of the first item whose text matches value, ignoring case, or 0 when
     * none matches.
     */
    private int getSpinnerIndex(MaterialSpinner spinner, String value) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(value)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Loads this topic's questions off the main thread, then builds the list on the main thread.
     */
    private class getQuestionList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a worker thread. The field written here is read by setAdapter in
            // onPostExecute, which the task runs on the main thread after this method returns.
            questionList = UserAuditQuestionTopicMapDB.getALlQuestion(db, userAuditID, topicID);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            setAdapter();
        }
    }


    /**
     * Shared by every topic-level text input. Only afterTextChanged does any work.
     */
    private TextWatcher generalTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Overwrites the value on each edit, so the text of whichever field changed last is
            // kept.
            dynamicText = editable.toString();

        }
    };


}
