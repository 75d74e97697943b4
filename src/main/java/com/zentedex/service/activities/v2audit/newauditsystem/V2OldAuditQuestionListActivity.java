/*
 * Shows the stored questions of one audit topic as a list of cards. onCreate takes the user audit
 * id and topic id from the topic parcel in the intent, prepares the RecyclerView and starts
 * getQuestionList, which queries the questions off the UI thread and then calls setAdapter.
 * setAdapter attaches each question's field masters, derives its submitted and verified flags, and
 * hands the list to V2AdapterOldAuditQuestionList. The save button only closes the screen. The
 * other helpers build dynamic inputs tagged with a mandatory flag, validate the inputs in
 * llDynamic through updateTopic, and copy attached images into the app folder, returning their new
 * names.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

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
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterOldAuditQuestionList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.ModelMasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_User_Audit_Question_Topic_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Question_Field_MapDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.ModalMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2Service.newauditsystemmodel.V2UserOldAuditQuestionMasterDataHolder;
import com.zentedex.service.modal.v2_new_service.V2_New_Field_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Audit_Question_Topic_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Master;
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

public class V2OldAuditQuestionListActivity extends DssBaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTopic)
    TextView txtTopic;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * Container checked by updateTopic; it is looked up by id in onCreate rather than bound with
     * the other views.
     */
    LinearLayout llDynamic;
    ArrayList<V2UserOldAuditQuestionMasterDataHolder> ud = new ArrayList<>();
    DBHelper db;
    UserMaster userMaster;
    V2UserAuditMaster v2UserAuditMaster;
    RecyclerView rView;
    RecordUser user;

    ArrayList<DynamicField> dynamicFieldList;

    Context mContext;
    V2AdapterOldAuditQuestionList adapterUserAuditQuestionList;
    V2_User_Audit_Topic_Master topicMaster;
    ArrayList<V2_New_Field_Master> fieldMastersList = new ArrayList<>();

    private RecyclerView.LayoutManager mLayoutManager;
    boolean firstClick = true;
    V2_User_Audit_Topic_Master v2_user_audit_topic_master;
    /**
     * Null until getQuestionList finishes; it is written on the background thread and read by
     * setAdapter only afterwards, on the UI thread.
     */
    ArrayList<V2_New_User_Audit_Question_Topic_Map> questionList;
    /**
     * Both ids come from the topic parcel in onCreate and key the question query; the empty
     * defaults are replaced before the query starts.
     */
    String userAuditID = "";
    String topicID = "";
    ArrayList<ImageView> imgList = new ArrayList<>();
    boolean isValidation = true;
    boolean isDynamicFieldValidated = true;
    /**
     * updateTopic resets this to true only when llDynamic has children, so with an empty container
     * it returns whatever the last call left, which is true at first.
     */
    boolean isDynamicTopicValidated = true;
    boolean isNoQuestionAnswered = true;
    boolean isUpdated = false;
    int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ButterKnife.bind(this);
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        llDynamic = (LinearLayout) findViewById(R.id.lldynamic);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);

        // The launching intent must carry "uatm"; without it the user audit id lookup below throws
        // a NullPointerException.
        v2_user_audit_topic_master = getIntent().getParcelableExtra("uatm");
        v2UserAuditMaster = getIntent().getParcelableExtra("uam");
        userAuditID = v2_user_audit_topic_master.getUser_audit_id();
        topicID = v2_user_audit_topic_master.getTopic_id();

        rView.setHasFixedSize(true);
        // Keeps up to 20 scrolled-off cards bound, so scrolling back reuses them without
        // rebinding.
        rView.setItemViewCacheSize(20);
        rView.setDrawingCacheEnabled(true);
        rView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        btnSave.setOnClickListener(this);
        // Started last so the RecyclerView already has its layout manager when setAdapter runs in
        // onPostExecute.
        new getQuestionList().execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                // Closing is all this button does; each question card saves its own answer.
                finish();
                break;
        }
    }

    public void setAdapter() {
        // The list is attached as loaded, even when null or empty; when it has rows, the loop
        // below updates each question and a new adapter replaces this one.
        adapterUserAuditQuestionList = new V2AdapterOldAuditQuestionList(V2OldAuditQuestionListActivity.this, questionList, db);
        if (adapterUserAuditQuestionList != null) {
            rView.setAdapter(adapterUserAuditQuestionList);
        }

        if ((questionList != null) && (questionList.size() != 0)) {
            for (int i = 0; i < questionList.size(); i++) {
                V2_New_User_Audit_Question_Topic_Map m = questionList.get(i);
                // Field masters are looked up by the question's own audit id, question id and
                // topic id; a null or empty result leaves the question's field master as it was.
                ArrayList<V2_New_Field_Master> fieldData = V2_User_Audit_Question_Field_MapDB.getFieldMasterData(db, m.getUser_audit_id(), m.getQid(), m.getTopic_id());
                ArrayList<V2_New_Field_Master> fieldList = null;
                if (fieldData != null) {
                    fieldList = new ArrayList<>();
                    fieldList = fieldData;
                }
                boolean isFieldMapAvaliable = (fieldList != null && fieldList.size() != 0) ? true : false;

                if (isFieldMapAvaliable) {
                    m.setFieldMaster(fieldList);
                }

                // Submitted state follows the stored answer: an answer such as "Yes" marks the
                // card submitted, while null or "" marks it not submitted.
                if (!TextUtils.isEmpty(m.getAnswer())) {
                    m.setSubmit(true);
                }else{
                    m.setSubmit(false);
                }

                // Any non-empty verification value is rewritten to "Y"; null or empty stays
                // unchanged.
                if(!TextUtils.isEmpty(m.getIs_verified())){
                    m.setIs_verified("Y");
                }

                // Every loaded question starts as validated.
                m.setValidated(true);

                m.setWeightage(m.getWeightage());
                m.setAnswer(m.getAnswer());
                m.setTarget_date(m.getTarget_date());
                m.setAudited_score(m.getAudited_score());
                m.setAttachment(m.getAttachment());
                m.setRemark(m.getRemark());
            }

            // A new adapter is built so the cards bind the questions as updated above.
            adapterUserAuditQuestionList = new V2AdapterOldAuditQuestionList(mContext, questionList, db);
            rView.setAdapter(adapterUserAuditQuestionList);
        }

    }

    /**
     * Checks the mandatory inputs in llDynamic and returns false if any is empty. Each child's tag
     * must be set, because it is read as the mandatory flag and a null tag throws; "Y" in any
     * letter case means mandatory. Text inputs fail on empty text, spinners fail while "Select
     * Modal" is selected, and each failing input gets a "Field Required" error. Children of other
     * types are ignored.
     */
    @Nullable
    public Boolean updateTopic() {

        if ((llDynamic != null) && (llDynamic.getChildCount() != 0)) {
            isDynamicTopicValidated = true;

            for (int i = 0; i < llDynamic.getChildCount(); i++) {
                View v = llDynamic.getChildAt(i);
                if (v instanceof TextInputEditText) {
                    TextInputEditText et = ((TextInputEditText) v);
                    if (et != null) {
                        int id = et.getId();
                        String val = et.getText().toString();
                        if ((et.getTag().toString().equalsIgnoreCase("Y")) && (TextUtils.isEmpty(val))) {
                            et.setError("Field Required");
                            isDynamicTopicValidated = false;
                        }
                    }
                } else if (v instanceof MaterialSpinner) {

                    MaterialSpinner spinner = ((MaterialSpinner) v);
                    if (spinner != null) {
                        int id = spinner.getId();
                        String val = spinner.getSelectedItem().toString();
                        if ((spinner.getTag().toString().equalsIgnoreCase("Y")) && (val.equalsIgnoreCase("Select Modal"))) {
                            // The error is set on the spinner's first child, which must be a
                            // TextView for the cast to hold.
                            TextView tv = ((TextView) spinner.getChildAt(0));
                            tv.setError("Field Required");
                            isDynamicTopicValidated = false;
                        }
                    }
                }
            }
        }
        return isDynamicTopicValidated;
    }

    /**
     * Builds a text input from a DynamicField. The server id is parsed into the view id, so a
     * non-numeric id throws NumberFormatException; the tag carries the mandatory flag that
     * updateTopic reads, and the shared watcher copies every edit into dynamicText.
     */
    public TextInputEditText generateDynamicEditext(DynamicField dynamicField) {
        TextInputEditText editText = new TextInputEditText(mContext);
        editText.setId(Integer.parseInt(dynamicField.getFieldServerID()));
        editText.setTag(dynamicField.getFieldMand());
        editText.setHint(dynamicField.getFieldLabel());
        editText.setText(dynamicField.getFieldValue());
        editText.setSingleLine(false);
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        editText.setHint(dynamicField.getFieldLabel());
        editText.addTextChangedListener(generalTextWatcher);
        return editText;
    }

    /**
     * Same id, tag, hint and watcher rules as generateDynamicEditext, but for multi-line text that
     * scrolls inside the field, with the keyboard told not to show an enter action.
     */
    public TextInputEditText generateDynamicTextArea(DynamicField dynamicField) {
        TextInputEditText editText = new TextInputEditText(mContext);
        editText.setId(Integer.parseInt(dynamicField.getFieldServerID()));
        editText.setTag(dynamicField.getFieldMand());
        editText.setHint(dynamicField.getFieldLabel());
        editText.setText(dynamicField.getFieldValue());
        editText.setSingleLine(false);
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setVerticalScrollBarEnabled(true);
        editText.setMovementMethod(ScrollingMovementMethod.getInstance());
        editText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        editText.addTextChangedListener(generalTextWatcher);
        return editText;
    }

    /**
     * Builds a spinner over every row from ModelMasterDB.getAllModal, with the same id and tag
     * rules as the text inputs. A stored value preselects the first row whose text matches it
     * ignoring case, otherwise row 0.
     */
    public MaterialSpinner generateDynamicSpinner(DynamicField dynamicField) {
        MaterialSpinner spinner = new MaterialSpinner(this);
        spinner.setFloatingLabelText(dynamicField.getFieldLabel());
        spinner.setId(Integer.parseInt(dynamicField.getFieldServerID()));
        spinner.setTag(dynamicField.getFieldMand());
        spinner.setPadding(0, spinner.getPaddingTop(), spinner.getPaddingRight(), spinner.getPaddingBottom());
        ArrayList<ModalMaster> spinnerData = ModelMasterDB.getAllModal(db);
        ArrayAdapter<ModalMaster> spinnerAdapter = new ArrayAdapter<ModalMaster>(mContext, android.R.layout.simple_spinner_item, spinnerData);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);

        if (!TextUtils.isEmpty(dynamicField.getFieldValue())) {
            int selID = getSpinnerIndex(spinner, dynamicField.getFieldValue());
            spinner.setSelection(selID);
        }

        return spinner;
    }

    /**
     * One watcher shared by every generated text input; only afterTextChanged acts, so dynamicText
     * holds the full text of whichever input changed last.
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
            String val = s.toString();
            dynamicText = val;
        }
    };

    String dynamicText = "";

    /**
     * Confirming this dialog closes the activity.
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
     * The confirm handler does nothing itself, so the activity stays open for the user to fill in
     * the fields.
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
     * Runs the database query in doInBackground, then setAdapter in onPostExecute on the UI
     * thread.
     */
    private class getQuestionList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            questionList = V2_New_User_Audit_Question_Topic_MapDB.getALlQuestion(db, userAuditID, topicID);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            setAdapter();
        }
    }

    /**
     * Copies each attachment path held in a child's tag into DSS/Images under external storage and
     * returns the new file names; children with a null or empty tag are skipped. A name is "dss_"
     * + question id + topic id + audit id + seconds since the epoch + child index + "." +
     * extension, so question "5", topic "2", audit "9", second 1000 and child 0 with "/x/a.jpg"
     * give "dss_52910000.jpg". The index keeps names from one call apart within the same second. A
     * failed copy is logged and left out; with no copies the result is "".
     */
    public String getAttachmentString(LinearLayout llAttachments, V2_New_User_Audit_Question_Topic_Map newQuestion) {
        String imgNames = "";
        if (llAttachments != null) {
            int count = llAttachments.getChildCount();
            StringUtils stringUtils = new StringUtils();
            List<String> list = new ArrayList<>();
            if (count != 0) {
                for (int j = 0; j < count; j++) {
                    View m = llAttachments.getChildAt(j);
                    String path = "";
                    if (m.getTag() != null) {
                        if (!TextUtils.isEmpty(m.getTag().toString())) {
                            path = m.getTag().toString();

                            // copy the attached image into the app's image folder under a unique name
                            Calendar calendar = Calendar.getInstance();
                            String sdCard = Environment.getExternalStorageDirectory().toString();
                            System.out.println(calendar.getTimeInMillis() / 1000);
                            System.out.println("Img Path ---- " + path);
                            String outputPath = sdCard + "/DSS/Images";
                            // The greedy match removes everything up to the last dot, so
                            // "/x/b.c.jpg" gives "jpg"; a path with no dot is kept whole.
                            String fileNm = path.replaceAll("^.*\\.", "");
                            String image = "dss_" + newQuestion.getQid() + newQuestion.getTopic_id() +
                                    newQuestion.getUser_audit_id() + String.valueOf(calendar.getTimeInMillis() / 1000) + j + "." + fileNm;
                            try {
                                FileUtils.copyFile(new File(path), new File(outputPath + "/" + image));
                                list.add(image);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }
            // Two or more names are joined with commas, e.g. "a.jpg,b.png"; a single name is
            // returned alone.
            if (list != null) {
                if (list.size() != 0) {

                    if (list.size() > 1) {
                        imgNames = stringUtils.join(list, ',');
                    } else {
                        imgNames = list.get(0);
                    }
                }
            }
        }
        return imgNames;
    }


    /**
     * True only for 0 ≤ index < size: with three items, 2 is true while 3 and -1 are false.
     */
    public boolean indexExists(List<String> list, int index) {
        return index >= 0 && index < list.size();
    }

    /**
     * Returns the position of the first item whose text equals myString ignoring case; no match
     * gives 0, the same result as a match on the first item.
     */
    private int getSpinnerIndex(MaterialSpinner spinner, String myString) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Layout id handed to DssBaseActivity for this screen.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_old_question_list;
    }

}
