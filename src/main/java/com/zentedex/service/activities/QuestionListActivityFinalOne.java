/*
 * Shows the audit questions of one topic, with helpers for topic input fields. onCreate reads the
 * audit ID, topic ID and topic object from the launching intent and starts getQuestionList, which
 * fills the questionList field on a worker thread. When that finishes, setAdapter runs on the UI
 * thread, attaches each question's field list and submit flag, and builds the adapter.
 * generateDynamicField appends one input view per topic field to llDynamic, and updateTopic checks
 * those views through the mandatory flag each generator stores as the view's tag. getQuestionData
 * reads answers back from the adapter, so setAdapter must have built one first.
 */
package com.zentedex.service.activities;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.adapters.AdapterUserAuditQuestionListFinalOne;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.ModelMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionFieldMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicFieldMapDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.FieldMaster;
import com.zentedex.service.modal.sales.ModalMaster;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionMasterDataHolder;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.sales.UserAuditTopicMap;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public class QuestionListActivityFinalOne extends DssBaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTopic)
    TextView txtTopic;
    @BindView(R.id.btnSave)
    Button btnSave;

    Context mContext;
    DBHelper db;
    RecordUser user;
    AdapterUserAuditQuestionListFinalOne adapterUserAuditQuestionList;

    RecyclerView rView;
    ArrayList<UserAuditQuestionMasterDataHolder> ud = new ArrayList<UserAuditQuestionMasterDataHolder>();
    ArrayList<FieldMaster> fieldMastersList = new ArrayList<FieldMaster>();
    private RecyclerView.LayoutManager mLayoutManager;
    boolean firstClick = true;

    UserAuditTopicMap topicMaster;
    UserAuditCategoryMap categoryMaster;

    String userAuditID = "", topicID = "";
    UserAuditMaster userAuditMaster;
    UserAuditTopicMap userAuditTopicMap;
    LinearLayout llDynamic;
    ArrayList<ImageView> imgList = new ArrayList<ImageView>();

    ArrayList<UserAuditQuestionTopicMap> questionList;
    boolean isValidation = true;
    boolean isDynamicFieldValidated = true;
    boolean isDynamicTopicValidated = true;
    boolean isNoQuestionAnswered = true;
    boolean isUpdated = false;
    int pos = 0;
    ArrayList<DynamicField> dynamicFieldList;

    /**
     * Holds the text of whichever dynamic field changed last, because every generated text input
     * shares generalTextWatcher.
     */
    String dynamicText = "";

    /**
     * One watcher instance is attached to each generated text input, so edits in any of them
     * overwrite the same dynamicText value.
     */
    private TextWatcher generalTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after each edit, so dynamicText always holds the complete current text of the
            // edited field, not the changed fragment.
            dynamicText = editable.toString();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ButterKnife.bind(this);
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);

        llDynamic = (LinearLayout) findViewById(R.id.lldynamic);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);

        // Both IDs key the database queries in getQuestionList and generateDynamicField;
        // getStringExtra returns null when an extra is absent, replacing the empty-string
        // defaults.
        userAuditID = getIntent().getStringExtra("userAuditID");
        topicID = getIntent().getStringExtra("topicID");
        // The topicMaster extra is required: without it the setText call below throws a
        // NullPointerException.
        topicMaster = getIntent().getParcelableExtra("topicMaster");

        txtTopic.setText(topicMaster.getTopicName());
        rView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows bound, so scrolling back to them does not rebind their
        // views.
        rView.setItemViewCacheSize(20);
        rView.setDrawingCacheEnabled(true);
        rView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        btnSave.setOnClickListener(this);

        // Questions are loaded off the UI thread; the list stays empty until setAdapter runs in
        // onPostExecute.
        new getQuestionList().execute();
    }

    @Override
    public void onClick(View view) {
        // The save button only closes the screen; nothing in this method writes the adapter's
        // answers anywhere.
        switch (view.getId()) {
            case R.id.btnSave:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the question query on a worker thread and then calls setAdapter on the UI thread, the
     * order the RecyclerView needs.
     */
    private class getQuestionList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Writes the activity's questionList field from the worker thread; it is read only
            // after onPostExecute has started.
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
     * Prepares each loaded question for display and then attaches a new adapter that holds the
     * same list objects.
     */
    public void setAdapter() {
        // With a null or empty list no adapter is created, so adapterUserAuditQuestionList stays
        // null and the list shows nothing.
        if (questionList != null && questionList.size() != 0) {

            for (int i = 0; i < questionList.size(); i++) {
                UserAuditQuestionTopicMap userAuditQuestionTopicMap = questionList.get(i);
                // Field definitions are looked up per question by its audit ID, question server ID
                // and topic server ID.
                ArrayList<FieldMaster> list = UserAuditQuestionFieldMapDB.getFieldMasterData(db, userAuditQuestionTopicMap.getUserAuditID(), userAuditQuestionTopicMap.getqServerID(), userAuditQuestionTopicMap.getTopicServerID());
                // An empty or null result leaves the question's field list as it was instead of
                // setting an empty one.
                if (list != null && list.size() != 0) {
                    userAuditQuestionTopicMap.setFieldMaster(list);
                }

                // A question counts as submitted exactly when it already has a non-empty answer,
                // e.g. "" gives false and "Yes" gives true.
                if (!TextUtils.isEmpty(userAuditQuestionTopicMap.getAnswer())) {
                    userAuditQuestionTopicMap.setSubmit(true);
                } else {
                    userAuditQuestionTopicMap.setSubmit(false);
                }
                // Any non-empty verification value, whatever its text, is normalised to "Y"; null
                // or empty stays unchanged.
                if (!TextUtils.isEmpty(userAuditQuestionTopicMap.getIsVerified())) {
                    userAuditQuestionTopicMap.setIsVerified("Y");
                }
                // Every question starts out validated, so no error is shown until the adapter
                // changes this flag.
                userAuditQuestionTopicMap.setValidated(true);
                userAuditQuestionTopicMap.setWieghtage(userAuditQuestionTopicMap.getWieghtage());
                userAuditQuestionTopicMap.setAnswer(userAuditQuestionTopicMap.getAnswer());
                userAuditQuestionTopicMap.setTargetDate(userAuditQuestionTopicMap.getTargetedDate());
                userAuditQuestionTopicMap.setAuditedScore(userAuditQuestionTopicMap.getAuditedScore());
                userAuditQuestionTopicMap.setAttachment(userAuditQuestionTopicMap.getAttachment());
                userAuditQuestionTopicMap.setComments(userAuditQuestionTopicMap.getComments());
            }

            adapterUserAuditQuestionList = new AdapterUserAuditQuestionListFinalOne(mContext, questionList, db);
            rView.setAdapter(adapterUserAuditQuestionList);
        }


    }

    /**
     * Builds one input view for each topic field stored for this audit and appends it to llDynamic
     * in query order; the layout is never cleared, so each call adds another full set.
     */
    public void generateDynamicField() {
        // With no topic ID nothing is queried and no views are added.
        if (!TextUtils.isEmpty(topicID)) {
            dynamicFieldList = UserAuditTopicFieldMapDB.getFieldsByTopic(db, userAuditID, topicID);
            if (dynamicFieldList != null && dynamicFieldList.size() != 0) {


                int size = dynamicFieldList.size();

                for (int i = 0; i < size; i++) {
                    DynamicField field = dynamicFieldList.get(i);

                    if (field != null) {
                        // Types match case-insensitively: TEXT gives a single text input, TEXTAREA
                        // a multi-line one, MODEL a spinner; any other type is skipped.
                        if (field.getFieldType().equalsIgnoreCase("TEXT")) {
                            TextInputEditText textInputEditText = generateDynamicEditext(field);
                            llDynamic.addView(textInputEditText);
                        } else if (field.getFieldType().equalsIgnoreCase("TEXTAREA")) {
                            TextInputEditText textInputEditText = generateDynamicTextArea(field);
                            llDynamic.addView(textInputEditText);
                        } else if (field.getFieldType().equalsIgnoreCase("MODEL")) {
                            MaterialSpinner spinner = generateDynamicSpinner(field);
                            llDynamic.addView(spinner);
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks every dynamic view and marks each mandatory one left blank, returning false if at
     * least one failed.
     */
    @Nullable
    public Boolean updateTopic() {
        // The flag is reset only when views exist; with an empty layout the previous result is
        // returned, true before any failed check.
        if (llDynamic != null && llDynamic.getChildCount() != 0) {
            isDynamicTopicValidated = true;

            for (int i = 0; i < llDynamic.getChildCount(); i++) {
                View view = llDynamic.getChildAt(i);
                if (view instanceof TextInputEditText) {
                    TextInputEditText edt = (TextInputEditText) view;
                    int id = edt.getId();
                    String value = edt.getText().toString();
                    // The tag is the mandatory flag set by the generate methods, so a view added
                    // without a tag would fail here.
                    String mand = edt.getTag().toString();

                    if (mand.equalsIgnoreCase("Y") && TextUtils.isEmpty(value)) {
                        edt.setError("Field Required");
                        isDynamicTopicValidated = false;
                    }
                } else if (view instanceof MaterialSpinner) {
                    MaterialSpinner spinner = (MaterialSpinner) view;
                    int id = spinner.getId();
                    String value = spinner.getSelectedItem().toString();
                    String mand = spinner.getTag().toString();

                    // A mandatory spinner counts as unfilled when its selected item's text equals
                    // "Select Modal", ignoring case; the error is shown on its first child view.
                    if (mand.equalsIgnoreCase("Y") && value.equalsIgnoreCase("Select Modal")) {
                        ((TextView) spinner.getChildAt(0)).setError("Field Required");
                        isDynamicTopicValidated = false;
                    }
                }
            }
        }

        return isDynamicTopicValidated;
    }

    /**
     * Copies the adapter's current list into questionList and marks every answered question as
     * submitted, pushing each change back to the adapter at the same index; it returns true in
     * every case.
     */
    public Boolean getQuestionData() {
        questionList = adapterUserAuditQuestionList.getListQuestion();

        if (questionList != null && questionList.size() != 0) {
            for (int i = 0; i < questionList.size(); i++) {
                Boolean check = true;
                UserAuditQuestionTopicMap q = questionList.get(i);
                String answer = q.getAnswer();
                String cmt = q.getComments();

                // Only non-empty answers change the flag; unanswered questions keep whatever
                // submit state they had.
                if (!TextUtils.isEmpty(answer)) {
                    q.setSubmit(true);
                    adapterUserAuditQuestionList.swapItem(q, i);
                }
            }
        }

        ArrayList<UserAuditQuestionTopicMap> list = adapterUserAuditQuestionList.getListQuestion();
        System.out.println(list.size());

        return true;
    }

    /**
     * Creates a text input for one dynamic field, prefilled with its saved value and hinted with
     * its label.
     */
    public TextInputEditText generateDynamicEditext(DynamicField field) {
        TextInputEditText textInput = new TextInputEditText(mContext);
        // The view ID is the field's server ID parsed as an int, e.g. "42" gives 42; a non-numeric
        // ID throws NumberFormatException.
        textInput.setId(Integer.parseInt(field.getFieldServerID()));
        // Stores the mandatory flag that updateTopic reads back; "Y" marks the field as required.
        textInput.setTag(field.getFieldMand());
        textInput.setHint(field.getFieldLabel());
        textInput.setText(field.getFieldValue());
        textInput.setSingleLine(false);
        LinearLayout.LayoutParams txtVariableParams;
        txtVariableParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textInput.setLayoutParams(txtVariableParams);
        textInput.setHint(field.getFieldLabel());
        // Shares the single watcher, so typing here updates dynamicText.
        textInput.addTextChangedListener(generalTextWatcher);
        return textInput;
    }

    /**
     * Creates a multi-line, scrollable text input for one dynamic field, with the same ID, tag and
     * watcher rules as generateDynamicEditext.
     */
    public TextInputEditText generateDynamicTextArea(DynamicField field) {
        TextInputEditText textInput = new TextInputEditText(mContext);
        textInput.setId(Integer.parseInt(field.getFieldServerID()));
        textInput.setTag(field.getFieldMand());
        textInput.setHint(field.getFieldLabel());
        textInput.setText(field.getFieldValue());
        textInput.setSingleLine(false);
        // Without an enter action and with the multi-line flag, the Enter key inserts a line break
        // instead of submitting.
        textInput.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        textInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        textInput.setVerticalScrollBarEnabled(true);
        textInput.setMovementMethod(ScrollingMovementMethod.getInstance());
        textInput.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        textInput.addTextChangedListener(generalTextWatcher);
        return textInput;
    }

    /**
     * Creates a spinner listing every modal stored in the database, labelled and tagged like the
     * text inputs.
     */
    public MaterialSpinner generateDynamicSpinner(DynamicField field) {
        MaterialSpinner spinner = new MaterialSpinner(QuestionListActivityFinalOne.this);
        spinner.setFloatingLabelText(field.getFieldLabel());
        spinner.setId(Integer.parseInt(field.getFieldServerID()));
        spinner.setTag(field.getFieldMand());

        // Drops only the left padding so the spinner lines up with the other fields; the other
        // sides keep their values.
        spinner.setPadding(0, spinner.getPaddingTop(), spinner.getPaddingRight(), spinner.getPaddingBottom());
        ArrayList<ModalMaster> modalList = ModelMasterDB.getAllModal(db);
        // ArrayAdapter shows each ModalMaster through its toString, which getSpinnerIndex also
        // compares against.
        ArrayAdapter<ModalMaster> dataAdapter = new ArrayAdapter<ModalMaster>(mContext, android.R.layout.simple_spinner_item, modalList);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

        // A saved value preselects the matching entry; a value with no match selects position 0.
        if (!TextUtils.isEmpty(field.getFieldValue())) {
            int index = getSpinnerIndex(spinner, field.getFieldValue());
            spinner.setSelection(index);
        }

        return spinner;
    }

    /**
     * Confirms a save and closes the screen when the user presses OK.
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
                })
                .show();
    }

    /**
     * Asks the user to fill required fields; its confirm listener takes no further action.
     */
    public void showWarningMessage() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Fill the Required Details.")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                    }
                })
                .show();
    }

    /**
     * Returns true for an empty iterable or one holding only nulls, e.g. [null, null] gives true
     * and [null, "a"] gives false.
     */
    public boolean isAllNulls(Iterable<?> array) {
        for (Object element : array)
            if (element != null) return false;
        return true;
    }

    /**
     * Copies every tagged image of the layout into the DSS images folder and
     * returns the new file names, comma separated.
     */
    public String getAttachmentString(LinearLayout llEvidence, UserAuditQuestionTopicMap map) {
        String attachment = "";
        if (llEvidence != null) {
            int tagCount = llEvidence.getChildCount();
            StringUtils utils = new StringUtils();
            List<String> strings = new ArrayList<>();

            for (int j = 0; j < tagCount; j++) {

                // Children whose tag is null or has empty text are skipped; any other tag is
                // treated as a source file path.
                Object obj = llEvidence.getChildAt(j).getTag();

                if (obj != null && !TextUtils.isEmpty(obj.toString())) {
                    Calendar cal = Calendar.getInstance();
                    String folder = Environment.getExternalStorageDirectory().toString();
                    System.out.println(cal.getTimeInMillis() / 1000);
                    System.out.println("Img Path ---- " + obj.toString());
                    String inputFile = obj.toString();
                    String filePath = folder + "/DSS/Images";
                    // The greedy pattern strips everything up to the last dot, so "/a/b.pic.jpg"
                    // gives "jpg"; a path with no dot stays whole.
                    String fileExtn = inputFile.replaceAll("^.*\\.", "");
                    // The name joins question, topic and audit IDs, the current time in seconds
                    // and the child index, e.g. IDs 12, 3, 7 at second 1000 for child 0 give
                    // "dss_123710000.jpg".
                    String outputFile = "dss_" + map.getqServerID() + map.getTopicServerID() + map.getUserAuditID() + ((cal.getTimeInMillis() / 1000)) + j + "." + fileExtn;

                    try {
                        File fi = new File(inputFile);
                        File fo = new File(filePath + "/" + outputFile);
                        // A failed copy is printed and that file left out, so the result can list
                        // fewer names than there are tagged children.
                        FileUtils.copyFile(fi, fo);
                        strings.add(outputFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            // No copied files, or a null layout, yield the empty string; one name is returned
            // alone.
            if (strings.size() != 0) {
                if (strings.size() > 1) {
                    attachment = utils.join(strings, ',');
                } else {
                    attachment = strings.get(0);
                }
            }

        }
        return attachment;
    }

    /**
     * True only for 0 <= index < size, e.g. size 3 accepts 2 but rejects 3 and -1.
     */
    public boolean indexExists(final List<?> list, final int index) {
        return index >= 0 && index < list.size();
    }


    /**
     * The views bound and looked up in onCreate, such as btnSave, lldynamic and my_recycler_view,
     * are found in this layout.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_question_listing;
    }

    /**
     * Stops at the first non-null answer; an empty string counts as an answer here, unlike the
     * isEmpty checks elsewhere, and an empty list gives false.
     */
    boolean hasAnyAnswer(ArrayList<UserAuditQuestionTopicMap> list) {
        String answer = null;
        for (int i = 0; i < list.size(); i++) {
            answer = list.get(i).getAnswer();
            if (answer != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the position of the first item whose text equals compareValue ignoring case, e.g.
     * items "A","b" with "B" give 1; no match gives 0.
     */
    private int getSpinnerIndex(MaterialSpinner spinner, String compareValue) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            String data = spinner.getItemAtPosition(i).toString();
            if (data.equalsIgnoreCase(compareValue)) {
                index = i;
                break;
            }
        }
        return index;
    }

}
