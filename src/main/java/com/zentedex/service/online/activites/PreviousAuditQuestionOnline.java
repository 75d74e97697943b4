/*
 * Shows the questions of one audit topic, which arrives in the intent under "topic". onCreate
 * binds the views, sets up the list and calls getAuditQuestionOnline. That method posts the user,
 * business unit, audit and topic IDs as JSON to a web service, and listernerGetQuestion parses the
 * reply into AuditQuestion objects and installs an adapter when any come back. The save button
 * only closes the screen. Helpers build input views from DynamicField records, copy tagged
 * attachment files to external storage and join their new names, and search spinners and lists;
 * one shared text watcher keeps the latest typed text in dynamicText.
 */
package com.zentedex.service.online.activites;

import android.content.Context;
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
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.ModelMasterDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.sales.UserAuditTopicMap;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.online.adapters.AdapterUserAuditQuestionOnline;
import com.zentedex.service.online.modal.AuditQuestion;
import com.zentedex.service.online.modal.AuditTopic;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PreviousAuditQuestionOnline extends DssBaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTopic)
    TextView txtTopic;
    @BindView(R.id.btnSave)
    Button btnSave;


    ArrayList<AuditQuestion> auditQuestionList = new ArrayList<>();
    RecyclerView rView;
    LinearLayout llDynamic;
    Context mContext;

    DBHelper db;
    UserAuditTopicMap topicMaster;
    String userAuditID = "";
    String topicID = "";
    AdapterUserAuditQuestionOnline adapterUserAuditQuestionOnline;
    private RecyclerView.LayoutManager mLayoutManager;
    AuditTopic topic;
    RecordUser user;
    UserAuditTopicMap userAuditTopicMap;

    int pos = 0;
    /**
     * Holds the latest text from whichever dynamic field changed last, since every generated field
     * shares generalTextWatcher.
     */
    String dynamicText = "";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_question_listing;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must run before btnSave and txtTopic are used below, because those fields are only
        // filled by binding.
        ButterKnife.bind(this);
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        llDynamic = (LinearLayout) findViewById(R.id.lldynamic);

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // Null when the intent has no "topic" extra, in which case the title text is not set.
        topic = getIntent().getParcelableExtra("topic");
        rView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows built so that scrolling back to them needs no rebinding.
        rView.setItemViewCacheSize(20);
        rView.setDrawingCacheEnabled(true);
        rView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        btnSave.setOnClickListener(this);
        if (topic != null) {
            txtTopic.setText(WordUtils.capitalize(topic.getTopicName()));
        }
        // The request is sent at the end of setup, so the list stays empty until the listener
        // receives a reply.
        getAuditQuestionOnline();
    }


    /**
     * Sends the current user's ID and business unit, read from preferences on each call, together
     * with the topic's audit and topic IDs. Creating the HttpVolleyRequest sends the request, and
     * the reply goes to listernerGetQuestion.
     */
    public void getAuditQuestionOnline() {
        JSONObject json= new JSONObject();
        try {
            json.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            json.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            json.put("user_audit_id", topic.getAuditID());
            json.put("topic_id", topic.getTopicID());
            new HttpVolleyRequest(mContext, json,
                    "https://audit-api.example/dss_service/webservice/getQuestionAudit", listernerGetQuestion);
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached only when building the JSON fails, so no request is sent and no reply will
            // come.
            IOUtils.stopLoading();
        }
    }

    /**
     * Only the two-argument success does any work; the one-argument success and failure leave the
     * screen as it is.
     */
    MyListener listernerGetQuestion = new MyListener() {
        @Override
        public void success(Object result, JSONObject json_result) throws JSONException {
            if (result != null) {
                System.out.println(result.toString());
                // Parses the string form of result again as a JSON object; a malformed reply
                // throws JSONException out of success.
                ArrayList<AuditQuestion> questionList = JsonParserUtil.parseQuestionList(new JSONObject(result.toString()));
                // A null or empty list leaves the recycler without a new adapter, so no questions
                // appear.
                if (questionList != null && questionList.size() != 0) {
                    adapterUserAuditQuestionOnline = new AdapterUserAuditQuestionOnline(mContext, questionList, db);
                    rView.setAdapter(adapterUserAuditQuestionOnline);
                }
            }
        }

        @Override
        public void success(Object result) throws JSONException {

        }

        @Override
        public void failure(Object error) {

        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                // Closes the screen without storing anything, whatever was entered.
                finish();
                break;
        }
    }

    /**
     * Builds a single-line-style text field from a DynamicField. The view ID is the server field
     * ID parsed as an int, so a non-numeric ID throws NumberFormatException. The tag carries the
     * mandatory flag, and the hint and starting text come from the field's label and value.
     */
    public TextInputEditText generateDynamicEditext(DynamicField field) {
        TextInputEditText editText = new TextInputEditText(mContext);
        editText.setId(Integer.parseInt(field.getFieldServerID()));
        editText.setTag(field.getFieldMand());
        editText.setHint(field.getFieldLabel());
        editText.setText(field.getFieldValue());
        editText.setSingleLine(false);
        editText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        editText.setHint(field.getFieldLabel());
        editText.addTextChangedListener(generalTextWatcher);
        return editText;
    }

    /**
     * Same ID, tag, hint and value rules as generateDynamicEditext, but multi-line text input with
     * no enter action, and the text scrolls inside the view with an inset scrollbar.
     */
    public TextInputEditText generateDynamicTextArea(DynamicField field) {
        TextInputEditText editText = new TextInputEditText(mContext);
        editText.setId(Integer.parseInt(field.getFieldServerID()));
        editText.setTag(field.getFieldMand());
        editText.setHint(field.getFieldLabel());
        editText.setText(field.getFieldValue());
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
     * Builds a spinner whose options are all models from ModelMasterDB, whatever the field is. A
     * stored value selects the first option matching it case-insensitively; an empty value leaves
     * the default selection.
     */
    public MaterialSpinner generateDynamicSpinner(DynamicField field) {
        MaterialSpinner spinner = new MaterialSpinner(this);
        spinner.setFloatingLabelText(field.getFieldLabel());
        spinner.setId(Integer.parseInt(field.getFieldServerID()));
        spinner.setTag(field.getFieldMand());
        // Zeroes only the left padding and keeps the spinner's current top, right and bottom
        // padding.
        spinner.setPadding(0, spinner.getPaddingTop(), spinner.getPaddingRight(), spinner.getPaddingBottom());
        ArrayList list_modl = ModelMasterDB.getAllModal(db);
        ArrayAdapter adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, list_modl);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        if (!TextUtils.isEmpty(field.getFieldValue())) {
            spinner.setSelection(getSpinnerIndex(spinner, field.getFieldValue()));
        }
        return spinner;
    }

    public void showSuccessMessage() {
        // Tapping OK closes the screen.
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

    public void showWarningMessage() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Fill the Required Details.")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                    }
                }).show();
    }

    public void setAdapter() {

    }


    /**
     * Returns true for an empty iterable as well, since the loop then never finds a non-null
     * element.
     */
    public boolean isAllNulls(Iterable<?> array) {
        for (Object element : array) if (element != null) return false;
        return true;
    }


    /**
     * Copies each child view's file, named by its tag, into DSS/Images on external storage under a
     * new name, and returns the new names joined by commas. Example: tag "/x/photo.jpg", qServerID
     * 12, topic 3, audit 7, tsLong 1000 and child 0 give "dss_123710000.jpg". A null layout or no
     * tagged children returns "".
     */
    public String getAttachmentString(LinearLayout mView, UserAuditQuestionTopicMap map) {
        String attchments = "";
        if (mView != null) {
            int ChildCount = mView.getChildCount();
            StringUtils utils = new StringUtils();
            List<String> list = new ArrayList<String>();
            for (int i = 0; i < ChildCount; i++) {
                View v = mView.getChildAt(i);
                Object value = v.getTag();
                if (value != null && !TextUtils.isEmpty(value.toString())) {
                    Calendar now = Calendar.getInstance();
                    String filepath = Environment.getExternalStorageDirectory().toString();
                    // Seconds since the epoch, so children handled within the same second share a
                    // value; the appended index i keeps their names apart.
                    long tsLong = now.getTimeInMillis() / 1000;
                    System.out.println(tsLong);
                    System.out.println("Img Path ---- " + value.toString());
                    String sourc = value.toString();
                    String destination = filepath + "/DSS/Images";
                    // keep only the file extension of the source image
                    String newFile = sourc.replaceAll("^.*\\.", "");
                    newFile = "dss_" + map.getqServerID() + map.getTopicServerID() + map.getUserAuditID() + tsLong + i + "." + newFile;

                    try {
                        // A copy that throws IOException is printed and left out of the list, so
                        // the result names only files that were copied.
                        FileUtils.copyFile(new File(sourc), new File(destination + "/" + newFile));
                        list.add(newFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (list.size() != 0) {
                // Joining one element would give the same string, so the size-one branch returns
                // that name directly.
                if (list.size() > 1) {
                    attchments = utils.join(list, ',');
                } else {
                    attchments = list.get(0);
                }
            }
        }
        return attchments;
    }


    public boolean indexExists(final List<?> list, final int index) {
        // Rejects negative indexes and any index at or past the end, so an empty list always gives
        // false.
        return index >= 0 && index < list.size();
    }

    private TextWatcher generalTextWatcher = new TextWatcher() {
        // Replaces dynamicText with the full current text, not just the changed part.
        public void afterTextChanged(Editable s) {
            String textvalue = s.toString();
            dynamicText = textvalue;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * Returns true at the first entry whose answer is not null; an empty-string answer counts as
     * answered.
     */
    boolean hasAnyAnswer(ArrayList<UserAuditQuestionTopicMap> array) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getAnswer() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares each item's toString with myString ignoring case. With no match it returns 0, so
     * the first item is selected.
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
}
