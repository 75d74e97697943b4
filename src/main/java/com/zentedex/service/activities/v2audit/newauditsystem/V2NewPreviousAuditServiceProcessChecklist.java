/*
 * Shows the questions and answers of a past audit for one category as a read-only list. onCreate
 * binds the buttons and reads the saved audit, the category id and the audit master from the
 * launching Intent. It then sets up the RecyclerView, hides Save and calls getAuditQuestionOnline,
 * which posts the user, business unit, audit and category ids to the server. The reply reaches
 * listernerGetQuestion, which parses it into question rows and installs an adapter on the list.
 * The field-building helpers share generalTextWatcher, which writes every edit into dynamicText.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.V2AdapterUserAuditQuestionOnline;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.ModelMasterDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.ModalMaster;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;
import com.zentedex.service.modal.v2_new_service.V2UserAuditMaster;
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

public class V2NewPreviousAuditServiceProcessChecklist extends DssBaseActivity implements View.OnClickListener {
    Context mContext;

    DBHelper db;
    RecyclerView rvQuestionList;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnBack)
    Button btnBack;
    RecordUser user;
    String userAuditID = "";
    String topicID = "";
    /**
     * Holds the text of whichever dynamic field was edited last; each edit in any field replaces
     * it.
     */
    String dynamicText = "";
    private RecyclerView.LayoutManager mLayoutManager;

    V2UserAuditMaster v2UserAuditMasters;
    /**
     * Supplies user_audit_id for the request, so it must be set before getAuditQuestionOnline
     * runs.
     */
    V2SavedAudit savedAudit;
    /**
     * Category id sent to the server as category_id.
     */
    String catId;
    int pos = 0;
    V2AdapterUserAuditQuestionOnline adapterUserAuditQuestionOnline;
    /**
     * Receives the server reply for getAuditQuestionOnline; only the two-argument success fills
     * the list, while the other success overload and failure leave the screen unchanged.
     */
    MyListener listernerGetQuestion = new MyListener() {
        @Override
        public void success(Object result, JSONObject jObj) throws JSONException {
            if (result != null) {
                System.out.println(result.toString());

                // The result is re-read from its string form, so text that is not a JSON object
                // throws JSONException out of this callback.
                JSONObject jsonObject = new JSONObject(result.toString());

                ArrayList<V2UserAuditQuestionMaster> listQuestion = JsonParserUtil.parseV2QuestionListforPast(jsonObject);

                // A null or empty parse sets no adapter, so the list stays blank.
                if (listQuestion != null && listQuestion.size() != 0) {
                    // A new adapter is built on every reply, replacing any earlier one.
                    adapterUserAuditQuestionOnline = new V2AdapterUserAuditQuestionOnline(mContext, listQuestion, db);
                    rvQuestionList.setAdapter(adapterUserAuditQuestionOnline);
                }
            }
        }

        @Override
        public void success(Object result) throws JSONException {
        }

        @Override
        public void failure(Object object) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because db, user and the listener's adapter all need a Context.
        mContext = this;

        // Fills btnSave and btnBack by id; the layout must already be set for these lookups to
        // find the views.
        ButterKnife.bind(this);

        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);

        savedAudit = getIntent().getParcelableExtra("audit");
        rvQuestionList = findViewById(R.id.rvQuestionList);
        // Fixed size and a cache of 20 item views keep scrolling from rebinding rows that were
        // already laid out.
        rvQuestionList.setHasFixedSize(true);
        rvQuestionList.setItemViewCacheSize(20);
        rvQuestionList.setDrawingCacheEnabled(true);
        rvQuestionList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        mLayoutManager = new LinearLayoutManager(mContext);
        rvQuestionList.setLayoutManager(mLayoutManager);

        // The past audit is only viewed, so there is nothing to save.
        btnSave.setVisibility(View.GONE);
        btnBack = findViewById(R.id.btnBack);
        // onClick routes this button to finish.
        btnBack.setOnClickListener(this);

        v2UserAuditMasters = getIntent().getParcelableExtra("v2UserAuditMaster");

        // The Intent must carry extras; if getExtras() returns null this line throws.
        catId = getIntent().getExtras().getString("catlist");
        savedAudit = ( V2SavedAudit ) getIntent().getParcelableExtra("audit");

        // Runs last because the request body needs catId and savedAudit.
        getAuditQuestionOnline();

    }

    /**
     * Builds the JSON body from the stored user's id and business unit plus the audit and category
     * ids and sends it; the answer arrives later in listernerGetQuestion.
     */
    public void getAuditQuestionOnline() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            jsonObject.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            jsonObject.put("user_audit_id", savedAudit.getUser_audit_id());
            jsonObject.put("category_id", catId);

            new HttpVolleyRequest(mContext, jsonObject,
                    "https://audit-portal.example/dss_service/vtwowebservicenew/getVTwoPastAuditCategoryDetails",
                    listernerGetQuestion);
        } catch (JSONException e) {
            // If the body cannot be built no request is sent and any loading indicator is stopped.
            e.printStackTrace();
            IOUtils.stopLoading();
        }

    }




    @Override
    protected int getLayoutResourceId() {
        // Layout id returned to DssBaseActivity for this screen.
        return R.layout.activity_v2_question_list;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks from other ids are ignored.
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }

    /**
     * Builds a multi-line text field: the server id parsed as an integer becomes the view id, so a
     * non-numeric id throws NumberFormatException, and the mandatory flag is stored as the tag.
     */
    public TextInputEditText generateDynamicEditext( DynamicField field) {
        TextInputEditText editText = new TextInputEditText(mContext);
        editText.setId(Integer.parseInt(field.getFieldServerID()));
        editText.setTag(field.getFieldMand());
        editText.setHint(field.getFieldLabel());
        editText.setText(field.getFieldValue());
        editText.setSingleLine(false);
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        editText.setHint(field.getFieldLabel());
        editText.addTextChangedListener(generalTextWatcher);

        return editText;
    }

    /**
     * Like generateDynamicEditext, but with multi-line input, no enter action and scrolling inside
     * the field itself.
     */
    public TextInputEditText generateDynamicTextArea( DynamicField field) {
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
     * The options are every model row from ModelMasterDB, whatever the field; the left padding is
     * zeroed.
     */
    public MaterialSpinner generateDynamicSpinner( DynamicField field) {
        MaterialSpinner spinner = new MaterialSpinner(this);
        spinner.setFloatingLabelText(field.getFieldLabel());
        spinner.setId(Integer.parseInt(field.getFieldServerID()));
        spinner.setTag(field.getFieldMand());
        spinner.setPadding(0, spinner.getPaddingTop(), spinner.getPaddingRight(), spinner.getPaddingBottom());

        ArrayList<ModalMaster> list = ModelMasterDB.getAllModal(db);
        ArrayAdapter<ModalMaster> dataAdapter = new ArrayAdapter<ModalMaster>(mContext, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(dataAdapter);

        // Preselects only when the field already has a value; otherwise the spinner keeps its
        // default selection.
        if (!TextUtils.isEmpty(field.getFieldValue())) {
            spinner.setSelection(getSpinnerIndex(spinner, field.getFieldValue()));
        }

        return spinner;
    }



    /**
     * Confirming closes the activity.
     */
    public void showSuccessMessage() {
        new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Topic Saved Successfully")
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
     * The confirm listener is empty, so the activity stays open after OK.
     */
    public void showWarningMessage() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Fill the Required Details.")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                    }
                })
                .show();
    }

    /**
     * An empty iterable returns true; [null, null] gives true, [null, "a"] gives false at the
     * second element.
     */
    public boolean isAllNulls(Iterable<?> array) {
        for (Object element : array)
            if (element != null) return false;

        return true;
    }

    /**
     * For a list of size 3, indexes 0 to 2 give true and -1 or 3 give false.
     */
    public boolean indexExists(List<?> list, int i) {
        return !(i < 0 || i >= list.size());
    }

    /**
     * Only afterTextChanged acts, copying the final text into dynamicText.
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
            String text = editable.toString();
            dynamicText = text;
        }
    };

    /**
     * Compares each item's toString ignoring case and returns the first match; with items "A",
     * "b", the string "B" gives 1, and a string that matches nothing gives 0, selecting the first
     * item.
     */
    private int getSpinnerIndex(MaterialSpinner spinner, String myString) {
        int index = 0;
        for(int i = 0; i < spinner.getCount(); i++) {
            if(spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

}
