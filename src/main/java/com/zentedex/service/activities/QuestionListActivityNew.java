/*
 * Shows one audit topic on a single screen. The top part holds topic-level input fields built from
 * stored field definitions. Below them is a list of the topic's questions, each with a row of five
 * camera icons and its own optional input fields. onCreate reads the audit and topic IDs from the
 * intent, builds the topic fields at once, then loads the questions on a background task whose
 * completion builds the per-question views and the list adapter. Pressing Save validates and
 * writes the topic fields first, then walks the adapter's questions: each answered one gets a
 * score from its type and weightage, has its photos copied and renamed, has its fields checked and
 * saved, and has its answer record updated. Several boolean fields carry results between these
 * steps in order, and a success dialog that closes the screen appears only when the saves succeed.
 */
package com.zentedex.service.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devspark.appmsg.AppMsg;
import com.zentedex.service.R;
import com.zentedex.service.adapters.AdapterUserAuditQuestionListCheck;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.ModelMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionFieldMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicFieldMapDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.ModalMaster;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionMaster;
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

public class QuestionListActivityNew extends DssBaseActivity implements View.OnClickListener {
    DBHelper db;
    Context mContext;
    /**
     * Logged-in user record; its user ID is written as the updater of each answer record that
     * getData saves.
     */
    RecordUser user;
    ArrayList<UserAuditQuestionMasterDataHolder> userAuditQuestionDataHolders = new ArrayList<>();
    AdapterUserAuditQuestionListCheck adapterUserAuditQuestionList;
    RecyclerView rView;
    private RecyclerView.LayoutManager mLayoutManager;
    UserAuditMaster userAuditMaster;
    String userAuditID = "";
    String topicID = "";
    UserAuditCategoryMap categoryMaster;
    UserAuditTopicMap userAuditTopicMap;
    UserAuditTopicMap topicMaster;
    /**
     * Questions for this topic and audit. The background task fills this field and setAdapter
     * reads it on the main thread; it stays null until the task finishes.
     */
    ArrayList<UserAuditQuestionMaster> questionList;
    /**
     * Container for the topic-level fields. updateTopicField walks its children and acts only on
     * text inputs and spinners.
     */
    LinearLayout llDynamic;
    /**
     * Topic field definitions from the database. The MODEL entries also hold the model chosen in
     * their spinner, which the selection listener writes and getTopicModelValue reads back.
     */
    ArrayList<DynamicField> dynamicFieldList;
    ArrayList<ImageView> imgList = new ArrayList<>();
    /**
     * Result of the answer-level checks (remark, target date, image) for the question getData is
     * currently saving; each answered question sets it again.
     */
    boolean isValidation = true;
    /**
     * Result of the per-question field checks; getData resets it to true for each answered
     * question before checking that question's fields.
     */
    boolean isDynamicFieldValidated = true;
    /**
     * Result of updateTopicField, which resets it to true at its start; getData also reads it
     * before showing success for an all-unanswered list.
     */
    boolean isDynamicTopicValidated = true;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.txtTopic)
    TextView txtTopic;
    /**
     * Starts true and turns false at the first answered question getData meets. Nothing in this
     * class sets it back to true, so it keeps its value between Save presses.
     */
    boolean isNoQuestionAnswered = true;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Outcome of the latest save attempt for an answered question: true only when the database
     * update returned a nonzero id. Like the other flags, it keeps its value between Save presses.
     */
    boolean isUpdated = false;
    /**
     * Shared by every topic MODEL spinner built in generateDynamicField. It is reset for each
     * spinner and set when a stored model name matches.
     */
    int pos = 0;

    /**
     * Layout that holds the topic title, the topic field container, the question list and the Save
     * button that onCreate looks up.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_question_listing;
    }

    /**
     * Order matters here: the database, the intent IDs and llDynamic must be set before
     * generateDynamicField reads them. The question task is started last, so setAdapter runs only
     * after all views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        // Binding must come before txtTopic and btnSave are used below.
        ButterKnife.bind(this);
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        llDynamic = (LinearLayout) findViewById(R.id.lldynamic);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);

        // The audit and topic IDs select both the topic field definitions and the questions. With
        // a null or empty topic ID, no topic fields are built.
        userAuditID = getIntent().getStringExtra("userAuditID");
        topicID = getIntent().getStringExtra("topicID");
        // topicMaster arrives as a Parcelable extra, and only its name is used here.
        topicMaster = getIntent().getParcelableExtra("topicMaster");
        txtTopic.setText(topicMaster.getTopicName());
        // Fixed size lets the list skip re-measuring itself when its items change.
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        btnSave.setOnClickListener(this);
        generateDynamicField();
        // Loads the question list off the main thread; setAdapter then runs from onPostExecute.
        new getTopicList().execute();
    }

    /**
     * Builds the views each question needs, copies its stored answer data onto it, and then
     * installs the adapter. A null or empty question list does nothing and leaves the adapter
     * null.
     */
    public void setAdapter() {
        if ((questionList != null) && (questionList.size() != 0)) {
            UserAuditQuestionMaster questionMaster;
            UserAuditQuestionTopicMap questionTopicMap;
            // Both lists gain exactly one entry per question, so entry k belongs to question k.
            // getData relies on this when it indexes them with the question's position.
            ArrayList<LinearLayout> imgLayoutList = new ArrayList<>();
            ArrayList<LinearLayout> dynamicFieldLists = new ArrayList<>();

            for (int k = 0; k < questionList.size(); k++) {

                questionMaster = questionList.get(k);

                // The question–topic map row holds the stored weightage, answer, target date,
                // score and attachment, which are copied onto the question at the end of this
                // loop.
                questionTopicMap = UserAuditQuestionTopicMapDB.getRecords(db, questionMaster.getAuditID(), questionMaster.getQuestionServerID(), questionMaster.getTopicServerID());

                LinearLayout ll = new LinearLayout(mContext);
                // The id is the question server ID, topic server ID, audit ID and loop index
                // joined as text, then parsed. Question "12", topic "3", audit "7" at k = 0 gives
                // "12370", so the id is 12370. If any part is not digits or the joined number
                // passes 2147483647, its hash code is used instead.
                ll.setId(joinedViewId(questionMaster.getQuestionServerID() + questionMaster.getTopicServerID() + questionMaster.getAuditID() + k));
                ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ll.setOrientation(LinearLayout.HORIZONTAL);

                ImageView imageView;
                // Five camera icons per question. getAttachmentString later reads each icon's tag
                // as a photo path.
                for (int a = 0; a < 5; a++) {
                    imageView = new ImageView(mContext);
                    // All five icons receive the same id as their row layout, because they use the
                    // same joined string.
                    imageView.setId(joinedViewId(questionMaster.getQuestionServerID() + questionMaster.getTopicServerID() + questionMaster.getAuditID() + k));
                    imageView.setImageResource(R.drawable.ic_camera_alt_black_24dp);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(200, 150));
                    imageView.setMaxHeight(100);
                    imageView.setMaxWidth(100);

                    ll.addView(imageView);

                }
                // When question k receives the list, it already holds k+1 rows, so entry k is the
                // row just built. getData reads that row back with its loop index.
                imgLayoutList.add(ll);
                questionMaster.setImageLayoutList(imgLayoutList);
                // Field definitions for this question. With none, a null entry is added below so
                // positions stay aligned with the question index.
                ArrayList<DynamicField> questionFieldList = UserAuditQuestionFieldMapDB.getFieldsByQuestion(db, questionMaster.getAuditID(), questionMaster.getQuestionServerID(), questionMaster.getTopicServerID());
                if ((questionFieldList != null & questionFieldList.size() != 0)) {
                    LinearLayout llq = new LinearLayout(mContext);
                    llq.setId(joinedViewId(questionMaster.getQuestionServerID() + questionMaster.getTopicServerID() + questionMaster.getAuditID() + k));
                    llq.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    llq.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    DynamicField dynamicField;
                    for (int l = 0; l < questionFieldList.size(); l++) {

                        dynamicField = questionFieldList.get(l);
                        if (dynamicField != null) {
                            // The question keeps only one mandatory flag and one field value, so
                            // when it has several fields, the last one handled wins.
                            if (dynamicField.getFieldType().equalsIgnoreCase("TEXTBOX")) {

                                questionMaster.setIsFieldMandatory(dynamicField.getFieldMand());
                                questionMaster.setFieldValue(dynamicField.getFieldValue());

                                TextInputEditText textView = new TextInputEditText(mContext);
                                // The view id carries the field map server ID, which getData
                                // passes back as the key when it writes the typed value.
                                textView.setId(Integer.parseInt(dynamicField.getQueFieldMapServerID()));
                                // The tag holds the mandatory flag; getData treats "Y" as
                                // required.
                                textView.setTag(dynamicField.getFieldMand());
                                textView.setText(dynamicField.getFieldValue());
                                textView.setSingleLine(false);
                                textView.setLayoutParams(lparams);
                                textView.setHint(dynamicField.getFieldLabel());
                                llq.addView(textView);
                            } else if (dynamicField.getFieldType().equalsIgnoreCase("TEXTAREA")) {

                                questionMaster.setIsFieldMandatory(dynamicField.getFieldMand());
                                questionMaster.setFieldValue(dynamicField.getFieldValue());
                                TextInputEditText textView = new TextInputEditText(mContext);
                                textView.setId(Integer.parseInt(dynamicField.getQueFieldMapServerID()));
                                textView.setTag(dynamicField.getFieldMand());
                                textView.setText(dynamicField.getFieldValue());
                                textView.setHint(dynamicField.getFieldLabel());
                                textView.setSingleLine(false);
                                // Multi-line input with no enter action, so the return key adds
                                // lines instead of submitting.
                                textView.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                                textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                // show a vertical scrollbar
                                textView.setVerticalScrollBarEnabled(true);
                                // let the text view be scrolled
                                textView.setMovementMethod(ScrollingMovementMethod.getInstance());
                                // draw the scrollbar inside the padding
                                textView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
                                llq.addView(textView);
                            } else if (dynamicField.getFieldType().equalsIgnoreCase("MODEL")) {
                                questionMaster.setIsFieldMandatory(dynamicField.getFieldMand());
                                questionMaster.setFieldValue(dynamicField.getFieldValue());
                                MaterialSpinner spinner = new MaterialSpinner(this);
                                spinner.setFloatingLabelText(dynamicField.getFieldLabel());
                                spinner.setId(Integer.parseInt(dynamicField.getQueFieldMapServerID()));
                                spinner.setTag(dynamicField.getFieldMand());
                                // Zeroes the left padding and keeps the other three sides as they
                                // are.
                                spinner.setPadding(0, spinner.getPaddingTop(), spinner.getPaddingRight(), spinner.getPaddingBottom());

                                ArrayList<ModalMaster> modalList = ModelMasterDB.getAllModal(db);
                                ArrayAdapter<ModalMaster> dataAdapter = new ArrayAdapter<ModalMaster>(mContext,
                                        android.R.layout.simple_spinner_item, modalList);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner.setAdapter(dataAdapter);
                                llq.addView(spinner);
                            }

                        }
                    }
                    // The layout is added even when every definition was null or of an unknown
                    // type. It then has no children, and getData skips it.
                    dynamicFieldLists.add(llq);
                    questionMaster.setDynamicFieldList(dynamicFieldLists);

                } else {
                    dynamicFieldLists.add(null);
                }
                // Clears the submitted mark so rows start unflagged; getData sets it to true on
                // Save.
                questionMaster.setSubmit(false);

                // Copies the stored values so a reopened topic shows earlier answers. getData
                // later parses the weightage as a double, so for answered questions it must be
                // numeric, or the save ends in getData's catch.
                questionMaster.setWieghtage(questionTopicMap.getWieghtage());
                questionMaster.setAnswers(questionTopicMap.getAnswer());
                questionMaster.setTargetDate(questionTopicMap.getTargetedDate());
                questionMaster.setAuditedScore(questionTopicMap.getAuditedScore());
                questionMaster.setAttachment(questionTopicMap.getAttachment());
            }
            // The adapter works on these same question objects, and getData reads them back
            // through getListQuestion.
            adapterUserAuditQuestionList = new AdapterUserAuditQuestionListCheck(mContext, questionList, db);
            rView.setAdapter(adapterUserAuditQuestionList);
        }

    }

    /**
     * Only the Save button is registered with this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                getData();

                break;
        }
    }

    /**
     * Builds the topic-level inputs into llDynamic, one view per stored definition of type
     * TEXTBOX, TEXTAREA or MODEL, with the type matched ignoring case. Null entries and other
     * types are skipped. Each view's id is the field server ID parsed as an int, and its tag is
     * the mandatory flag; updateTopicField uses the id to key the write and the tag to decide what
     * is required.
     */
    public void generateDynamicField() {
        if (!TextUtils.isEmpty(topicID)) {
            dynamicFieldList = UserAuditTopicFieldMapDB.getFieldsByTopic(db, userAuditID, topicID);

            if ((dynamicFieldList != null & dynamicFieldList.size() != 0)) {
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                for (int l = 0; l < dynamicFieldList.size(); l++) {
                    // final so the spinner listener below can write the chosen model back into
                    // this same definition.
                    final DynamicField dynamicField = dynamicFieldList.get(l);
                    if (dynamicField != null) {
                        if (dynamicField.getFieldType().equalsIgnoreCase("TEXTBOX")) {

                            TextInputEditText textView = new TextInputEditText(mContext);
                            textView.setId(Integer.parseInt(dynamicField.getFieldServerID()));
                            textView.setTag(dynamicField.getFieldMand());
                            textView.setHint(dynamicField.getFieldLabel());
                            // The stored value is shown before the watcher is attached, so setting
                            // it does not fire afterTextChanged.
                            textView.setText(dynamicField.getFieldValue());
                            textView.setSingleLine(false);
                            textView.setLayoutParams(lparams);
                            textView.setHint(dynamicField.getFieldLabel());
                            // All text fields share one watcher, which keeps only the latest
                            // edited text in dynamicText. The definition's value is then set to
                            // whatever dynamicText holds at build time; the text actually saved is
                            // read from the view in updateTopicField.
                            textView.addTextChangedListener(generalTextWatcher);
                            dynamicField.setFieldValue(dynamicText);
                            llDynamic.addView(textView);
                        } else if (dynamicField.getFieldType().equalsIgnoreCase("TEXTAREA")) {

                            TextInputEditText textView = new TextInputEditText(mContext);
                            textView.setId(Integer.parseInt(dynamicField.getFieldServerID()));
                            textView.setTag(dynamicField.getFieldMand());
                            textView.setHint(dynamicField.getFieldLabel());
                            textView.setText(dynamicField.getFieldValue());
                            textView.setSingleLine(false);
                            textView.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                            textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                            // show a vertical scrollbar
                            textView.setVerticalScrollBarEnabled(true);
                            // let the text view be scrolled
                            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
                            // draw the scrollbar inside the padding
                            textView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
                            textView.addTextChangedListener(generalTextWatcher);
                            dynamicField.setFieldValue(dynamicText);
                            llDynamic.addView(textView);
                        } else if (dynamicField.getFieldType().equalsIgnoreCase("MODEL")) {

                            MaterialSpinner spinner = new MaterialSpinner(this);
                            spinner.setFloatingLabelText(dynamicField.getFieldLabel());
                            spinner.setId(Integer.parseInt(dynamicField.getFieldServerID()));
                            spinner.setTag(dynamicField.getFieldMand());
                            spinner.setPadding(0, spinner.getPaddingTop(), spinner.getPaddingRight(), spinner.getPaddingBottom());

                            ArrayList<ModalMaster> modalList = ModelMasterDB.getAllModal(db);
                            ArrayAdapter<ModalMaster> dataAdapter = new ArrayAdapter<ModalMaster>(mContext,
                                    android.R.layout.simple_spinner_item, modalList);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner.setAdapter(dataAdapter);

                            // Selecting a model stores the selected item's toString text as this
                            // definition's value; getTopicModelValue later finds it through the
                            // spinner's id.
                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    Object item = adapterView.getSelectedItem();

                                    String itemDescription = null;
                                    if (item != null) {
                                        itemDescription = adapterView.getSelectedItem().toString();
                                        dynamicField.setFieldValue(itemDescription);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                    Object item = adapterView.getSelectedItem();
                                    String itemDescription = null;
                                    if (item != null) {
                                        itemDescription = adapterView.getSelectedItem().toString();
                                        dynamicField.setFieldValue(itemDescription);
                                    }

                                }
                            });

                            // preselect the model stored for this field
                            ArrayList<ModalMaster> arrayList = ModelMasterDB.getAllModal(db);
                            // Reset for each spinner, so a stored value with no match falls back
                            // to the first entry. For a stored value "x1" and models [A, X1, B],
                            // the case-insensitive loop stops at index 1.
                            pos = 0;
                            String modal = dynamicField.getFieldValue();
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (modal.equalsIgnoreCase(arrayList.get(i).getModelName())) {
                                    pos = i;
                                    break;
                                }
                            }

                            // Applying the selection can fire the listener above, which then
                            // overwrites the value with the selected item's text.
                            spinner.setSelection(pos);
                            llDynamic.addView(spinner);
                        }

                    }

                }

            }

        }
    }


    /**
     * Text from the most recent edit in any topic text field; all of those fields share this one
     * value.
     */
    String dynamicText = "";
    /**
     * Only afterTextChanged does any work.
     */
    private TextWatcher generalTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            dynamicText = s.toString();


        }
    };

    /**
     * Validates and saves the topic fields by reading values from the views rather than from the
     * definitions. The outer loop over definitions only supplies the audit and topic IDs for each
     * write. Each pass walks every child of llDynamic, so a valid view is written once per
     * definition, and the view's id picks the field record.
     */
    public Boolean updateTopicField() {
        // Starts true on each call; an empty required field turns it false.
        isDynamicTopicValidated = true;
        if ((dynamicFieldList != null && dynamicFieldList.size() != 0)) {
            for (int m = 0; m < dynamicFieldList.size(); m++) {
                DynamicField dynamicField = dynamicFieldList.get(m);
                int count = llDynamic.getChildCount();

                for (int j = 0; j < count; j++) {
                    View view = llDynamic.getChildAt(j);
                    if (view instanceof TextInputEditText) {

                        TextInputEditText tedt = (TextInputEditText) view;

                        String dynamicValue = tedt.getText().toString();
                        Object val = tedt.getTag();
                        // A required text view (tag "Y") left empty gets an error and stops the
                        // walk of the remaining children in this pass.
                        if (val != null && (val.toString().equalsIgnoreCase("Y")) && TextUtils.isEmpty(dynamicValue)) {
                            isDynamicTopicValidated = false;
                            tedt.setError("Field Required");
                            break;
                        }
                        // While the flag is false, text views are still checked but not written.
                        if (isDynamicTopicValidated) {
                            int id = tedt.getId();
                            UserAuditTopicFieldMapDB.updateTopicField(db, dynamicField.getUserAuditID(), dynamicField.getTopicServerID(), String.valueOf(id), dynamicValue);
                            isDynamicTopicValidated = true;
                        }
                    } else if (view instanceof MaterialSpinner) {
                        MaterialSpinner reportField = (MaterialSpinner) view;
                        // The spinner's value comes from the definition whose server ID matches
                        // this view's id, which the selection listener keeps current.
                        String dynamicValue = getTopicModelValue(reportField.getId(), dynamicField);
                        Object val = reportField.getTag();
                        if (val != null) {
                            // "Select Modal" as the chosen text counts as no choice: it fails a
                            // required spinner and is never written. A spinner with a tag whose
                            // check passes sets the flag back to true.
                            if ((val.toString().equalsIgnoreCase("Y")) && dynamicValue.equalsIgnoreCase("Select Modal")) {
                                isDynamicTopicValidated = false;
                                reportField.setError("Field Required");
                                break;
                            } else {
                                isDynamicTopicValidated = true;

                            }
                        }
                        if (isDynamicTopicValidated) {
                            if (!dynamicValue.equalsIgnoreCase("Select Modal")) {

                                int id = reportField.getId();
                                UserAuditTopicFieldMapDB.updateTopicField(db, dynamicField.getUserAuditID(), dynamicField.getTopicServerID(), String.valueOf(id), dynamicValue);
                                isDynamicFieldValidated = true;
                            }
                        }
                    }
                }
            }

        }

        // getData goes on to the questions only when this is true.
        return isDynamicTopicValidated;
    }

    /**
     * Strings that Integer.parseInt rejects fall back to String.hashCode, which may be negative
     * and may equal another string's result. Equal inputs always give equal ids.
     */
    private int joinedViewId(String joined) {
        try {
            return Integer.parseInt(joined);
        } catch (NumberFormatException e) {
            return joined.hashCode();
        }
    }

    /**
     * Finds the MODEL definition whose field server ID, parsed as an int, equals the spinner's id,
     * and returns its current value. With no match, it returns the value of the definition passed
     * in from the caller's outer loop.
     */
    private String getTopicModelValue(int viewId, DynamicField fallback) {
        for (DynamicField field : dynamicFieldList) {
            if (field != null && field.getFieldType().equalsIgnoreCase("MODEL") && Integer.parseInt(field.getFieldServerID()) == viewId) {
                return field.getFieldValue();
            }
        }
        return fallback.getFieldValue();
    }

    /**
     * Runs on Save. Topic fields are saved first, and if they fail, the questions are not touched.
     * Each answered question is then scored, has its photos copied, has its own fields checked and
     * written, and has its answer record updated when every check passes. If no question list was
     * loaded, the adapter is still null, and the resulting exception ends in the alert at the
     * bottom.
     */
    private void getData() {

        if (updateTopicField()) {
            try {
                ArrayList<UserAuditQuestionMaster> questionsList = adapterUserAuditQuestionList.getListQuestion();
                // A null or empty list from the adapter leads to no action and no message.
                if (questionsList != null && questionsList.size() != 0) {
                    // hasAnyAnswer returns true when at least one answer is non-null, so this
                    // branch runs unless every answer is null.
                    if (hasAnyAnswer(questionsList)) {

                        // Stays true only while every answered question so far has been written to
                        // the database.
                        boolean allAnsweredSaved = true;
                        for (int i = 0; i < questionsList.size(); i++) {
                            UserAuditQuestionMaster questionMaster = questionsList.get(i);


                            // Unanswered questions (null or empty answer) are only marked
                            // submitted and redrawn; they are not scored or saved.
                            if (TextUtils.isEmpty(questionMaster.getAnswers())) {
                                questionMaster.setSubmit(true);

                                adapterUserAuditQuestionList.notifyItemChanged(i, questionMaster);

                                // This runs only at the last question and only when no question
                                // has been answered, because isNoQuestionAnswered only turns false
                                // at an answered question.
                                if (isDynamicTopicValidated && isNoQuestionAnswered && i == questionsList.size() - 1) {
                                    showSuccessMessage();
                                }
                                continue;
                            } else {
                                isNoQuestionAnswered = false;
                            }
                            // Each answered question starts its field checks afresh.
                            isDynamicFieldValidated = true;

                            String newAnswer = questionMaster.getAnswers();
                            // The weightage must parse as a double. Otherwise the exception is
                            // caught at the bottom, and the remaining questions are not processed.
                            double wieghtage = Double.parseDouble(questionMaster.getWieghtage());
                            String attachment = "";
                            ArrayList<LinearLayout> dynamicFieldList = questionMaster.getDynamicFieldList();
                            // YNTYPE questions split into a full score for YES and an
                            // adherence-based score for any other answer. Every other question
                            // type is treated as a numeric rating.
                            if (questionMaster.getQuestionType().equalsIgnoreCase("YNTYPE")) {
                                if (newAnswer.equalsIgnoreCase("YES")) {
                                    // YES earns the full weightage as its score.
                                    questionMaster.setAuditedScore(questionMaster.getWieghtage());
                                    // Entry i of the image row list is this question's camera row,
                                    // built at the same position in setAdapter.
                                    LinearLayout imgLayout = questionMaster.getImageLayoutList().get(i);

                                    if (imgLayout != null) {
                                        // Photos are copied before the checks below, whether or
                                        // not those checks pass.
                                        attachment = getAttachmentString(imgLayout, questionMaster);

                                        questionMaster.setAttachment(attachment);
                                    }
                                    // Checks stop at the first failure: a required remark is
                                    // checked before a required image. A YES answer needs no
                                    // target date.
                                    if ((questionMaster.getIsCommandMand().equalsIgnoreCase("Y")) && TextUtils.isEmpty(questionMaster.getRemark())) {
                                        isValidation = false;
                                    } else if ((questionMaster.getIsImageMand().equalsIgnoreCase("Y")) && TextUtils.isEmpty(attachment)) {
                                        isValidation = false;
                                    } else {
                                        isValidation = true;
                                    }


                                    if (dynamicFieldList != null && dynamicFieldList.size() != 0) {


                                        // Entry i is this question's field layout, or null when it
                                        // had no definitions.
                                        LinearLayout dynamicField = questionMaster.getDynamicFieldList().get(i);

                                        if (dynamicField != null && dynamicField.getChildCount() != 0) {
                                            int count = dynamicField.getChildCount();
                                            for (int j = 0; j < count; j++) {
                                                View view = dynamicField.getChildAt(j);
                                                if (view instanceof TextInputEditText) {

                                                    TextInputEditText tedt = (TextInputEditText) view;

                                                    String dynamicValue = tedt.getText().toString();
                                                    Object val = tedt.getTag();
                                                    if (val != null) {
                                                        // A required text field left empty fails the
                                                        // question and stops checking its other fields.
                                                        // Fields handled before it have already been
                                                        // written.
                                                        if ((val.toString().equalsIgnoreCase("Y")) && TextUtils.isEmpty(dynamicValue)) {
                                                            isDynamicFieldValidated = false;
                                                            break;
                                                        } else {
                                                            isDynamicFieldValidated = true;
                                                        }
                                                    }
                                                    if (isDynamicFieldValidated) {
                                                        questionMaster.setFieldValue(dynamicValue);
                                                        int id = tedt.getId();
                                                        UserAuditQuestionFieldMapDB.updateUserField(db, questionMaster.getAuditID(), questionMaster.getQuestionServerID(), questionMaster.getTopicServerID(), String.valueOf(id), dynamicValue);
                                                        isDynamicFieldValidated = true;
                                                    }
                                                } else if (view instanceof MaterialSpinner) {
                                                    MaterialSpinner reportField = (MaterialSpinner) view;
                                                    // Spinners in question layouts are not read
                                                    // directly. The value comes from the question's
                                                    // single field value, which each text field before
                                                    // it in this loop has just overwritten.
                                                    String dynamicValue = questionMaster.getFieldValue();
                                                    Object val = reportField.getTag();
                                                    if (val != null) {
                                                        if ((val.toString().equalsIgnoreCase("Y")) && TextUtils.isEmpty(dynamicValue)) {
                                                            isDynamicFieldValidated = false;
                                                            break;
                                                        } else {
                                                            isDynamicFieldValidated = true;
                                                        }
                                                    }
                                                    if (isDynamicFieldValidated) {
                                                        questionMaster.setFieldValue(dynamicValue);
                                                        int id = reportField.getId();
                                                        UserAuditQuestionFieldMapDB.updateUserField(db, questionMaster.getAuditID(), questionMaster.getQuestionServerID(), questionMaster.getTopicServerID(), String.valueOf(id), dynamicValue);
                                                        isDynamicFieldValidated = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // adherence is a percentage of the weightage
                                    if (!TextUtils.isEmpty(questionMaster.getAdherence())) {
                                        try {
                                            // Adherence must be a whole number; "62.5" throws, is
                                            // caught, and leaves the score loaded in setAdapter.
                                            // For adherence 25 and weightage 10, the score is 25 *
                                            // 10 / 100 = 2.5.
                                            double adherence = Integer.parseInt(questionMaster.getAdherence());
                                            // Multiplying by 100, rounding and dividing by 100
                                            // keeps two decimals: 1.23456 becomes 123.456, then
                                            // 123, then 1.23.
                                            double auditedScore = ((double) Math.round((adherence * wieghtage / 100) * 100)) / 100;
                                            questionMaster.setAuditedScore(String.valueOf(auditedScore));
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    LinearLayout imgLayout = questionMaster.getImageLayoutList().get(i);
                                    if (imgLayout != null) {
                                        attachment = getAttachmentString(imgLayout, questionMaster);
                                        questionMaster.setAttachment(attachment);
                                    }
                                    // Answers other than YES always need a remark and a target
                                    // date, and also an image when the question requires one.
                                    if (TextUtils.isEmpty(questionMaster.getRemark())) {
                                        isValidation = false;
                                    } else if (TextUtils.isEmpty(questionMaster.getTargetDate())) {
                                        isValidation = false;
                                    } else if ((questionMaster.getIsImageMand().equalsIgnoreCase("Y")) && TextUtils.isEmpty(attachment)) {
                                        isValidation = false;
                                    } else {
                                        isValidation = true;
                                    }


                                    if (dynamicFieldList != null && dynamicFieldList.size() != 0) {

                                        LinearLayout dynamicField = questionMaster.getDynamicFieldList().get(i);
                                        if (dynamicField != null && dynamicField.getChildCount() != 0) {
                                            int count = dynamicField.getChildCount();
                                            for (int j = 0; j < count; j++) {
                                                View view = dynamicField.getChildAt(j);
                                                if (view instanceof TextInputEditText) {

                                                    TextInputEditText tedt = (TextInputEditText) view;

                                                    String dynamicValue = tedt.getText().toString();
                                                    Object val = tedt.getTag();
                                                    if (val != null && (val.toString().equalsIgnoreCase("Y")) && TextUtils.isEmpty(dynamicValue)) {
                                                        isDynamicFieldValidated = false;
                                                        break;
                                                    }
                                                    if (isDynamicFieldValidated) {
                                                        questionMaster.setFieldValue(dynamicValue);
                                                        int id = tedt.getId();
                                                        UserAuditQuestionFieldMapDB.updateUserField(db, questionMaster.getAuditID(), questionMaster.getQuestionServerID(), questionMaster.getTopicServerID(), String.valueOf(id), dynamicValue);
                                                        isDynamicFieldValidated = true;
                                                    }
                                                } else if (view instanceof MaterialSpinner) {
                                                    MaterialSpinner reportField = (MaterialSpinner) view;
                                                    String dynamicValue = questionMaster.getFieldValue();
                                                    Object val = reportField.getTag();
                                                    if (val != null) {
                                                        if ((val.toString().equalsIgnoreCase("Y")) && TextUtils.isEmpty(dynamicValue)) {
                                                            isDynamicFieldValidated = false;
                                                            break;
                                                        } else {
                                                            isDynamicFieldValidated = true;
                                                        }
                                                    }
                                                    if (isDynamicFieldValidated) {
                                                        questionMaster.setFieldValue(dynamicValue);
                                                        int id = reportField.getId();
                                                        UserAuditQuestionFieldMapDB.updateUserField(db, questionMaster.getAuditID(), questionMaster.getQuestionServerID(), questionMaster.getTopicServerID(), String.valueOf(id), dynamicValue);
                                                        isDynamicFieldValidated = true;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            } else {
                                // All other question types treat the answer as a rating out of 5.
                                LinearLayout imgLayout = questionMaster.getImageLayoutList().get(i);
                                if (imgLayout != null) {
                                    attachment = getAttachmentString(imgLayout, questionMaster);
                                    questionMaster.setAttachment(attachment);
                                }
                                // rating out of 5, scaled to the weightage
                                if (questionMaster.getAnswers() != null) {
                                    // The rating is rounded to two places and written back, so
                                    // "4.567" becomes 4.57. The score scales the rating to the
                                    // weightage: 4.5 with weightage 10 gives 4.5 * 10 / 5 = 9.0. A
                                    // non-numeric answer throws and ends the save in the catch at
                                    // the bottom.
                                    double rating = ((double) Math.round(Float.parseFloat(questionMaster.getAnswers()) * 100.0)) / 100;
                                    questionMaster.setAnswers(String.valueOf(rating));
                                    System.out.println("rating = " + rating);
                                    double auditedScore = ((double) Math.round((rating * wieghtage / 5) * 100)) / 100;
                                    questionMaster.setAuditedScore(String.valueOf(auditedScore));
                                }
                                // The remark and image rules match the YES branch; no target date
                                // is needed.
                                if ((questionMaster.getIsCommandMand().equalsIgnoreCase("Y")) && TextUtils.isEmpty(questionMaster.getRemark())) {
                                    isValidation = false;
                                } else if ((questionMaster.getIsImageMand().equalsIgnoreCase("Y")) && TextUtils.isEmpty(attachment)) {
                                    isValidation = false;
                                } else {
                                    isValidation = true;
                                }

                                if (dynamicFieldList != null && dynamicFieldList.size() != 0) {

                                    LinearLayout dynamicField = questionMaster.getDynamicFieldList().get(i);
                                    if (dynamicField != null && dynamicField.getChildCount() != 0) {
                                        int count = dynamicField.getChildCount();
                                        for (int j = 0; j < count; j++) {
                                            View view = dynamicField.getChildAt(j);
                                            if (view instanceof TextInputEditText) {

                                                TextInputEditText tedt = (TextInputEditText) view;

                                                String dynamicValue = tedt.getText().toString();
                                                Object val = tedt.getTag();
                                                if (val != null && (val.toString().equalsIgnoreCase("Y")) && TextUtils.isEmpty(dynamicValue)) {
                                                    isDynamicFieldValidated = false;
                                                    break;
                                                }
                                                if (isDynamicFieldValidated) {
                                                    questionMaster.setFieldValue(dynamicValue);
                                                    int id = tedt.getId();
                                                    UserAuditQuestionFieldMapDB.updateUserField(db, questionMaster.getAuditID(), questionMaster.getQuestionServerID(), questionMaster.getTopicServerID(), String.valueOf(id), dynamicValue);
                                                    isDynamicFieldValidated = true;
                                                }
                                            } else if (view instanceof MaterialSpinner) {
                                                MaterialSpinner reportField = (MaterialSpinner) view;
                                                String dynamicValue = questionMaster.getFieldValue();
                                                Object val = reportField.getTag();
                                                if (val != null) {
                                                    if ((val.toString().equalsIgnoreCase("Y")) && TextUtils.isEmpty(dynamicValue)) {
                                                        isDynamicFieldValidated = false;
                                                        break;
                                                    } else {
                                                        isDynamicFieldValidated = true;
                                                    }
                                                }
                                                if (isDynamicFieldValidated) {
                                                    questionMaster.setFieldValue(dynamicValue);
                                                    int id = reportField.getId();
                                                    UserAuditQuestionFieldMapDB.updateUserField(db, questionMaster.getAuditID(), questionMaster.getQuestionServerID(), questionMaster.getTopicServerID(), String.valueOf(id), dynamicValue);
                                                    isDynamicFieldValidated = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The stored record is updated only when both the answer checks and
                            // the field checks passed; otherwise the question counts as not saved.
                            if ((isValidation) && isDynamicFieldValidated) {

                                System.out.println("Valid");

                                // The record is read again, and only its answer, target date,
                                // score, attachment, verified flag and updater are changed before
                                // it is written back.
                                UserAuditQuestionTopicMap questionTopicMaps = UserAuditQuestionTopicMapDB.getRecords(db, questionMaster.getAuditID(), questionMaster.getQuestionServerID(), questionMaster.getTopicServerID());
                                questionTopicMaps.setAnswer(questionMaster.getAnswers());
                                questionTopicMaps.setTargetedDate(questionMaster.getTargetDate());
                                questionTopicMaps.setAuditedScore(questionMaster.getAuditedScore());
                                questionTopicMaps.setAttachment(questionMaster.getAttachment());
                                // "Y" marks the answer as verified.
                                questionTopicMaps.setIsVerified("Y");
                                questionTopicMaps.setServerUpdatedBy(user.getUserID());
                                questionMaster.setServerUpdatedBy(DateTimeUtil.getCurrentDate());
                                // A return value of 0 counts as a failed write.
                                long questionTopicMapsId = UserAuditQuestionTopicMapDB.updateUserOptionMaster(questionTopicMaps, db);
                                if (questionTopicMapsId != 0) {
                                    isUpdated = true;
                                } else {
                                    isUpdated = false;
                                }

                            } else {

                                System.out.println("Not Valid");
                                isUpdated = false;
                            }
                            // Answered questions are marked submitted whether or not they saved,
                            // so their rows are redrawn either way.
                            questionMaster.setSubmit(true);
                            adapterUserAuditQuestionList.notifyItemChanged(i, questionMaster);
                            allAnsweredSaved = allAnsweredSaved && isUpdated;
                        }
                        // The success dialog, which closes the screen, shows only if every
                        // answered question was saved.
                        if (isUpdated && allAnsweredSaved) {
                            showSuccessMessage();
                        }

                    } else {
                        // Reached only when every answer in the list is null.
                        AppMsg.makeText(this, "Atleast One question should be answered to submit the audit", AppMsg.STYLE_ALERT).show();
                    }
                }


            } catch (Exception e) {
                // Any exception from parsing, a missing list entry or a null value stops the loop.
                // Questions already processed stay saved.
                e.printStackTrace();
                AppMsg.makeText(this, "Topic could not be saved completely", AppMsg.STYLE_ALERT).show();
            }

        }
    }


    /**
     * On OK, the dialog's listener finishes the activity and so closes this screen.
     */
    public void showSuccessMessage() {
        new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Topic Saved Successfully")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        finish();
                    }
                }).show();
    }

    public boolean isAllNulls(Iterable<?> array) {
        for (Object element : array) {
            if (element != null)
                return false;
        }
        return true;
    }

    /**
     * Copies each photo whose path is stored as a child view's tag into a DSS/Images folder on
     * external storage under a new name. Children with a null or empty tag are skipped. Returns
     * the new names joined with commas, or an empty string when none were copied.
     */
    public String getAttachmentString(LinearLayout imgLayout, UserAuditQuestionMaster questionMaster) {

        String attachment = "";
        if (imgLayout != null) {
            int count = imgLayout.getChildCount();
            StringUtils str = new StringUtils();
            List<String> attachmentList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                try {
                    View child = imgLayout.getChildAt(i);
                    Object path = child.getTag();
                    if (path != null) {
                        if (!TextUtils.isEmpty(path.toString())) {
                            Calendar calendar = Calendar.getInstance();
                            String folder = Environment.getExternalStorageDirectory().toString();
                            // The name gets a time part in whole seconds, and the child index is
                            // appended after it.
                            long seconds = calendar.getTimeInMillis() / 1000;
                            System.out.println(seconds);
                            System.out.println("Img Path ---- " + path.toString());
                            String oldName = path.toString();
                            String newName = folder + "/" + "DSS" + "/" + "Images";
                            // The greedy pattern removes everything up to the last dot and leaves
                            // the extension, so "/sdcard/a.b/p.jpg" gives "jpg". A path with no
                            // dot is left whole.
                            String fileName = oldName.replaceAll("^.*\\.", "");
                            File oldFile = new File(oldName);
                            // For question 12, topic 3, audit 7, second 1000 and child 2 with a
                            // .jpg source, the new file is dss_123710002.jpg.
                            File newFile = new File(newName + "/" + "dss_" + questionMaster.getQuestionServerID() + questionMaster.getTopicServerID() + questionMaster.getAuditID() + seconds + i + "." + fileName);
                            // Commons IO creates the target folder if needed and overwrites an
                            // existing file. A failed copy is caught below, so that image is left
                            // out with a notice and the rest are still copied.
                            FileUtils.copyFile(oldFile, newFile);

                            // Only the file name, without the folder, goes into the attachment
                            // string, and only after the copy succeeded.
                            attachmentList.add("dss_" + questionMaster.getQuestionServerID() + questionMaster.getTopicServerID() + questionMaster.getAuditID() + seconds + i + "." + fileName);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    AppMsg.makeText(QuestionListActivityNew.this, "Photo could not be attached", AppMsg.STYLE_ALERT).show();
                }
            }
            // With two names, StringUtils.join with a comma gives "a.jpg,b.jpg"; a single name is
            // returned as it is.
            if (attachmentList.size() != 0) {
                if (attachmentList.size() > 1) {
                    attachment = str.join(attachmentList, ',');
                } else {
                    attachment = attachmentList.get(0);
                }
            }
        }
        return attachment;
    }

    public boolean indexExists(List list, int index) {
        return index >= 0 && index < list.size();
    }

    /**
     * Only a null answer counts as missing here, while getData's loop also treats an empty string
     * as unanswered. A list whose answers are all empty strings therefore passes this check.
     */
    boolean hasAnyAnswer(ArrayList<UserAuditQuestionMaster> questionList) {
        for (int i = 0; i < questionList.size(); i++) {
            if (questionList.get(i).getAnswers() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the questions for the topic and audit off the main thread, then hands over to
     * setAdapter on the main thread, where views must be built.
     */
    private class getTopicList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Writes the shared field. setAdapter reads it only afterwards, because onPostExecute
            // runs after doInBackground returns.
            questionList = UserAuditQuestionMasterDB.getAllUserAuditQuestion(db, topicID, userAuditID);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            setAdapter();
        }
    }

}
