/*
 * Shows the questions and answers of one past audit. onCreate reads the "audit" extra, sets up the
 * question RecyclerView, hides Save, wires Back to finish and requests the audit details.
 * listernerGetQuestion parses the reply into questions and attaches an adapter. The rest of the
 * class builds input views from a DynamicField, shows SweetAlert dialogs, and tests lists and
 * spinner contents.
 */
package com.zentedex.service.activities.v2audit;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.V2AdapterUserAuditQuestionOnline;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.ModelMasterDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class V2PreviousAuditQuestionOnline extends DssBaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_question_list;
    }

    // Objects
    Context mContext;
    DBHelper db;
    RecordUser user;
    /**
     * Read from the "audit" extra; getAuditQuestionOnline takes its user audit id, so the screen
     * needs this extra to load anything.
     */
    V2SavedAudit savedAudit;

    // Adapters
    V2AdapterUserAuditQuestionOnline adapterUserAuditQuestionOnline;

    // Widget
    @BindView(R.id.btnSave)
    Button btnSave;

    @BindView(R.id.btnBack)
    Button btnBack;

    // RecyclerView
    RecyclerView rvQuestionList;
    private RecyclerView.LayoutManager mLayoutManager;

    String userAuditID = "";
    String topicID = "";
    int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ButterKnife.bind(this);
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        savedAudit = getIntent().getParcelableExtra("audit");

        // This list is looked up by hand instead of through ButterKnife, so the layout must
        // contain rvQuestionList or the calls below throw a NullPointerException.
        rvQuestionList = (RecyclerView) findViewById(R.id.rvQuestionList);

        // A fixed size lets the list skip re-measuring itself when its items change, and the cache
        // keeps up to 20 off-screen rows ready without binding them again.
        rvQuestionList.setHasFixedSize(true);
        rvQuestionList.setItemViewCacheSize(20);
        rvQuestionList.setDrawingCacheEnabled(true);
        rvQuestionList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mLayoutManager = new LinearLayoutManager(mContext);
        rvQuestionList.setLayoutManager(mLayoutManager);

        btnSave.setVisibility(View.GONE);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getAuditQuestionOnline();
    }

    /**
     * Posts the user id, business unit id and the audit's user_audit_id. The reply arrives in
     * listernerGetQuestion. A JSONException while building the body is printed and the loading
     * indicator is told to stop.
     */
    public void getAuditQuestionOnline() {
        JSONObject request = new JSONObject();
        try {
            request.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            request.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            request.put("user_audit_id", savedAudit.getUser_audit_id());
            new HttpVolleyRequest(mContext, request, "https://apps.example/dss_service/vtwowebservicenew/getVTwoPastAuditDetails", listernerGetQuestion);
        } catch (JSONException e) {
            e.printStackTrace();
            IOUtils.stopLoading();
        }
    }

    MyListener listernerGetQuestion = new MyListener() {
        @Override
        public void success(Object data) throws JSONException {

        }

        // Prints the raw body, parses it with parseV2QuestionList and attaches a new adapter only
        // for a non-empty list. An empty or null result leaves the list without an adapter.
        @Override
        public void success(Object data, JSONObject jsonObject) throws JSONException {
            if (data != null) {
                System.out.println(data.toString());
                JSONObject jObj = new JSONObject(data.toString());
                ArrayList<V2UserAuditQuestionMaster> questionList = JsonParserUtil.parseV2QuestionList(jObj);
                if ((questionList != null) && (questionList.size() != 0)) {
                    adapterUserAuditQuestionOnline = new V2AdapterUserAuditQuestionOnline(mContext, questionList, db);
                    rvQuestionList.setAdapter(adapterUserAuditQuestionOnline);
                }
            }
        }

        // A failed request shows a long toast asking the user to retry, and the list stays as it
        // was.
        @Override
        public void failure(Object data) {
            Toast.makeText(mContext, "Could not load audit details. Please try again.", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Finishes only when the clicked view has the btnSave id and ignores all other ids.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSave) {
            finish();
        }
    }

    /**
     * One watcher is shared by every field the generate methods build. dynamicText always holds
     * the text of whichever field changed last, so edits in different fields overwrite each other.
     */
    private TextWatcher generalTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            dynamicText = s.toString();
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    String dynamicText = "";

    /**
     * The view id is the field's server id parsed as an int, so a non-numeric id throws
     * NumberFormatException; for example "42" gives view id 42. The tag carries the field's
     * mandatory flag and the text starts at its stored value.
     */
    public TextInputEditText generateDynamicEditext(DynamicField field) {
        TextInputEditText dynamicEditText = new TextInputEditText(mContext);
        dynamicEditText.setId(Integer.parseInt(field.getFieldServerID()));
        dynamicEditText.setTag(field.getFieldMand());
        dynamicEditText.setHint(field.getFieldLabel());
        dynamicEditText.setText(field.getFieldValue());
        dynamicEditText.setSingleLine(false);
        dynamicEditText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dynamicEditText.setHint(field.getFieldLabel());
        dynamicEditText.addTextChangedListener(generalTextWatcher);
        return dynamicEditText;
    }

    /**
     * The multi-line input type allows line breaks, and IME_FLAG_NO_ENTER_ACTION keeps Enter
     * inserting a newline instead of acting. The scroll bar and movement method let long text
     * scroll inside the field.
     */
    public TextInputEditText generateDynamicTextArea(DynamicField field) {
        TextInputEditText dynamicTextArea = new TextInputEditText(mContext);
        dynamicTextArea.setId(Integer.parseInt(field.getFieldServerID()));
        dynamicTextArea.setTag(field.getFieldMand());
        dynamicTextArea.setHint(field.getFieldLabel());
        dynamicTextArea.setText(field.getFieldValue());
        dynamicTextArea.setSingleLine(false);
        dynamicTextArea.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        dynamicTextArea.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        dynamicTextArea.setVerticalScrollBarEnabled(true);
        dynamicTextArea.setMovementMethod(ScrollingMovementMethod.getInstance());
        dynamicTextArea.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        dynamicTextArea.addTextChangedListener(generalTextWatcher);
        return dynamicTextArea;
    }

    /**
     * Fills the spinner with every model row from ModelMasterDB and uses the same id and tag
     * scheme as the text fields. A stored value preselects the matching item.
     */
    public MaterialSpinner generateDynamicSpinner(DynamicField field) {
        MaterialSpinner gimmeMySpinnerPlease = new MaterialSpinner(this);
        gimmeMySpinnerPlease.setFloatingLabelText(field.getFieldLabel());
        gimmeMySpinnerPlease.setId(Integer.parseInt(field.getFieldServerID()));
        gimmeMySpinnerPlease.setTag(field.getFieldMand());
        // Only the left padding is set to zero; top, right and bottom keep their current values.
        gimmeMySpinnerPlease.setPadding(0, gimmeMySpinnerPlease.getPaddingTop(), gimmeMySpinnerPlease.getPaddingRight(), gimmeMySpinnerPlease.getPaddingBottom());
        ArrayList objects = ModelMasterDB.getAllModal(db);
        ArrayAdapter adapter = new ArrayAdapter(mContext, android.R.layout.simple_spinner_item, objects);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gimmeMySpinnerPlease.setAdapter(adapter);
        // An empty or null value skips selection, leaving the spinner at its initial state.
        if (!TextUtils.isEmpty(field.getFieldValue())) {
            gimmeMySpinnerPlease.setSelection(getSpinnerIndex(gimmeMySpinnerPlease, field.getFieldValue()));
        }
        return gimmeMySpinnerPlease;
    }

    /**
     * Pressing OK on this success dialog closes the activity.
     */
    public void showSuccessMessage() {
        SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitleText("Topic Saved Successfully")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * The OK handler here is empty, so confirming runs no code of this class.
     */
    public void showWarningMessage() {
        SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText("Fill the Required Details.")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                    }
                })
                .show();
    }

    /**
     * Returns true for an empty iterable too and stops at the first non-null element; for example
     * [null, "a"] returns false at the second element.
     */
    public boolean isAllNulls(Iterable<?> array) {
        for (Object element : array) {
            if (element != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Example: for a list of size 3, indexes 0 to 2 give true, while -1 and 3 give false.
     */
    public boolean indexExists(final List list, final int index) {
        return index >= 0 && index < list.size();
    }

    public void setAdapter() {

    }

    /**
     * Returns the first position whose item's text matches myString ignoring case, or 0 when
     * nothing matches. Example: items "Alpha" and "beta" with "BETA" give 1, while "gamma" falls
     * back to 0 and selects the first item.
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
