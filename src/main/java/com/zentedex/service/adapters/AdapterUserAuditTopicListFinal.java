/*
 * Shows each audit topic as a card with its title, score figures read from the database, and form
 * fields built at runtime from the topic's field definitions. onBindViewHolder reads the audit's
 * completion flag, then generateDynamicField adds editable or read-only inputs to the card.
 * Tapping the card's button either opens the question list directly (completed audit) or runs
 * validateDynamicField, which fills the shared map hm with id-to-value pairs that are written back
 * through UserAuditTopicFieldMapDB before the question list opens. completeFlag and hm are
 * adapter-wide, so each bind and each click overwrites them.
 */
package com.zentedex.service.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zentedex.service.R;
import com.zentedex.service.activities.QuestionListActivityFinalOne;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.ModelMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicFieldMapDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.ModalMaster;
import com.zentedex.service.modal.sales.UserAuditOptionListMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.sales.UserAuditTopicMap;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter over a list of UserAuditTopicMap records. The list and DBHelper are supplied by the
 * caller and used directly; rows are never added or removed here.
 */
public class AdapterUserAuditTopicListFinal extends  RecyclerView.Adapter<AdapterUserAuditTopicListFinal.Holder>{

    private static final String TAG = "AdapterAuditList";

    /**
     * Used to inflate rows, to create the dynamic views and dialogs, and to start activities, so
     * it must be able to start activities.
     */
    Context mContext;
    ArrayList<UserAuditTopicMap> listTopic;

    ArrayList<UserAuditOptionListMaster> optionListMasterArray;
    DBHelper db;
    /**
     * Read only by getEditTextLayout, which returns null when this list is empty.
     */
    ArrayList<LinearLayout> llDynamicField = new ArrayList<LinearLayout>();
    /**
     * Overwritten by every generateDynamicField or generateDynamicOptions call, so it only holds
     * the fields of the most recently built topic.
     */
    ArrayList<DynamicField> dynamicFieldList;

    /**
     * Field id (as a decimal string) to entered value, filled by validateDynamicField and drained
     * into the database by the submit click.
     */
    HashMap<String,String> hm = new HashMap<>();

    /**
     * Set on every bind and read both while building fields and when the button is clicked, so at
     * click time it holds the flag of the row bound last.
     */
    String completeFlag = "";

    public AdapterUserAuditTopicListFinal(Context mContext, ArrayList<UserAuditTopicMap> listTopic, DBHelper db) {
        this.mContext = mContext;
        this.listTopic = listTopic;
        this.db = db;
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only ever reused
     * for the same position and the fields already added to its linearLayout still belong to that
     * topic.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent keeps the item root's layout_ attributes from XML.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_topic_content_new, parent, false);
        Holder mHolder = new Holder(v);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {

        // The whole record is later passed as an intent extra, which putExtra accepts only because
        // UserAuditTopicMap is Serializable or Parcelable.
        final UserAuditTopicMap record = listTopic.get(position);

        String compFlag = UserAuditMasterDB.getAuditCompleteFlag(db, record.getUserAuditID());

        // Must be assigned before generateDynamicField runs, because that method picks read-only
        // or editable widgets from this field.
        completeFlag = compFlag;

        // Fields are built only on the first bind of a holder; later binds reuse the views and
        // their typed text instead of appending duplicates.
        if (holder.linearLayout.getChildCount() == 0){
            generateDynamicField(record,holder);
        }

        // Html.fromHtml interprets markup in the stored topic name and toString drops the styling,
        // so the title shows plain text.
        holder.txtTopicTitle.setText(Html.fromHtml(record.getTopicName()).toString());

        // Both queries are keyed by the audit id and the topic's server id, the same pair used
        // when saving field values.
        UserAuditQuestionTopicMap topicScore = UserAuditQuestionTopicMapDB.getTopicScore(db, record.getUserAuditID(), record.getTopicSeverID());
        int unansweredQuestionCount = UserAuditQuestionTopicMapDB.getTopicUnansweredQuestions(db,record.getUserAuditID(),record.getTopicSeverID());

        // An empty value and the literal "0" both display as "00", matching the other three
        // counters.
        if (TextUtils.isEmpty(topicScore.getWieghtage()) || topicScore.getWieghtage().equalsIgnoreCase("0")){
            holder.txtWieghtage.setText("00");
        }else{
            holder.txtWieghtage.setText(topicScore.getWieghtage());
        }

        if (TextUtils.isEmpty(topicScore.getAuditedScore()) || topicScore.getAuditedScore().equalsIgnoreCase("0")){
            holder.txtAduitedScore.setText("00");
        }else{
            holder.txtAduitedScore.setText(topicScore.getAuditedScore());
        }

        if (TextUtils.isEmpty(topicScore.getAnswer()) || topicScore.getAnswer().equalsIgnoreCase("0")){
            holder.txtAdherence.setText("00");
        }else{
            // Only adherence gets a percent sign; a stored "85" shows as "85%".
            holder.txtAdherence.setText(topicScore.getAnswer() + "%");
        }

        // Zero shows as "00"; otherwise 7 becomes "07" while 12 stays "12", since the regex only
        // touches a digit with no digit beside it.
        if (unansweredQuestionCount == 0){
            holder.txtUnaswered.setText("00");
        }else{
            // Pads single digits with a leading zero
            holder.txtUnaswered.setText(String.valueOf(unansweredQuestionCount).replaceAll("(?<!\\d)\\d(?!\\d)", "0$0"));
        }

        holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A completed audit skips validation and saving because its fields were built
                // read-only.
                if ((!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y"))) {

                    mContext.startActivity(new Intent(mContext, QuestionListActivityFinalOne.class)
                            .putExtra("topicID", record.getTopicSeverID())
                            .putExtra("userAuditID", record.getUserAuditID())
                            .putExtra("topicMaster",record));

                }else{

                    // Cleared before validation so values collected for an earlier row are not
                    // saved under this row's ids.
                    hm.clear();
                    if (validateDynamicField(holder)){


                        // hm is shared by all rows and is cleared before validation, so only this
                        // row's fields are written under its audit and topic ids.
                        if (!hm.isEmpty()){
                            for (Map.Entry<String, String> entry : hm.entrySet()) {
                                // Echoes each id/value pair to standard output before it is
                                // written.
                                System.out.printf("%s -> %s%n", entry.getKey(), entry.getValue());
                                // The key is the field's server id, taken from the view id that
                                // generateDynamic* set from getFieldServerID.
                                UserAuditTopicFieldMapDB.updateTopicField(db,record.getUserAuditID(),record.getTopicSeverID(),entry.getKey(),entry.getValue());
                            }
                        }

                        mContext.startActivity(new Intent(mContext, QuestionListActivityFinalOne.class)
                                .putExtra("topicID", record.getTopicSeverID())
                                .putExtra("userAuditID", record.getUserAuditID())
                                .putExtra("topicMaster",record));

                    }else{

                        // Shown when any mandatory field is empty; no values are saved and the
                        // question list is not opened.
                        showWarningMessage();

                    }

                }

            }
        });

    }

    /**
     * Walks the direct children of the row's field container, marks empty mandatory inputs with an
     * error, and records every input's current value in hm. Returns true when there are no
     * children at all.
     */
    public Boolean validateDynamicField(Holder holder){

        // Once set to false it stays false, so k counts every child from the first failure onward;
        // for children [valid, empty mandatory, valid] k ends at 2 and the result is false.
        Boolean flag1 = true;
        Boolean flag = true;

        View dynamicView;

        TextInputEditText editText;
        MaterialSpinner dynamicSpinner;

        int k = 0;

        if (holder.linearLayout != null && holder.linearLayout.getChildCount() != 0) {

            for (int i = 0; i < holder.linearLayout.getChildCount(); i++) {
                dynamicView = holder.linearLayout.getChildAt(i);

                // Only bare TextInputEditText and MaterialSpinner children are checked; read-only
                // fields are wrapped in a TextInputLayout and fall through both branches.
                if (dynamicView instanceof TextInputEditText) {
                    editText = (TextInputEditText) dynamicView;
                    // The tag holds getFieldMand from the field definition; "Y" in any case marks
                    // the field mandatory.
                    if (editText.getTag().toString().equalsIgnoreCase("Y") && TextUtils.isEmpty(editText.getText().toString())) {
                        editText.setError("Field Required");
                        flag1 = false;
                    }
                    // Every field's value is recorded, empty or not, so a cleared optional field
                    // is saved as an empty string.
                    hm.put(String.valueOf(editText.getId()),editText.getText().toString());
                } else if (dynamicView instanceof MaterialSpinner) {
                    dynamicSpinner = (MaterialSpinner) dynamicView;
                    // A mandatory spinner counts as unanswered while its selection's text equals
                    // "Select Model".
                    if (dynamicSpinner.getTag().toString().equalsIgnoreCase("Y") && dynamicSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Model")) {
                        // The error is shown on the view that displays the current selection, cast
                        // to TextView.
                        TextView errorText = (TextView)dynamicSpinner.getSelectedView();
                        errorText.setError("Field Required");
                        flag1 = false;
                    }
                    hm.put(String.valueOf(dynamicSpinner.getId()),dynamicSpinner.getSelectedItem().toString());
                }
                if (!flag1) {
                    k++;
                }
            }

            if (k != 0) {
                flag = false;
            }

        }

        return flag;

    }

    /**
     * Sends a local broadcast with action "custom-event-name" and a fixed message extra;
     * LocalBroadcastManager delivers it only to receivers registered in this app's process.
     */
    private void sendMessage(String auditID) {
        Log.d("sender", "Broadcasting message");
        Intent intent = new Intent("custom-event-name");
        // You can also include some extra data.
        intent.putExtra("message", "This is my message!");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public int getItemCount() {
        return listTopic.size();
    }

    /**
     * Holds the views of one item_topic_content_new row; linearLayout (R.id.lldynamic) is the
     * container that receives the generated fields and that validation walks.
     */
    class Holder extends RecyclerView.ViewHolder{

        public View itemView;
        TextView txtTopicTitle;
        TextView txtWieghtage, txtAduitedScore, txtAdherence, txtUnaswered;
        LinearLayout linearLayout, llOptions;
        Button btnSubmit;

        public Holder(View v) {
            super(v);

            itemView = v;
            txtTopicTitle = v.findViewById(R.id.lblTopic);
            txtWieghtage = v.findViewById(R.id.txtWeightageValue);
            txtAduitedScore = v.findViewById(R.id.txtTotalValue);
            txtAdherence = v.findViewById(R.id.txtAdherence);
            txtUnaswered = v.findViewById(R.id.txtUnanswered);
            linearLayout = v.findViewById(R.id.lldynamic);
            llOptions    = v.findViewById(R.id.llOption);
            btnSubmit = v.findViewById(R.id.btnSubmitTopic);

        }
    }

    /**
     * Loads the field definitions for the record's audit and topic and appends one input per
     * definition to the holder's container, in list order. Types other than TEXTBOX, TEXTAREA and
     * MODEL, and null entries, add nothing; an empty topic server id adds nothing at all.
     */
    public void generateDynamicField(UserAuditTopicMap mUserAuditTopicMap, Holder holder){

        if (!TextUtils.isEmpty(mUserAuditTopicMap.getTopicSeverID())){

            dynamicFieldList = UserAuditTopicFieldMapDB.getFieldsByTopic(db,mUserAuditTopicMap.getUserAuditID(),mUserAuditTopicMap.getTopicSeverID());

            if (dynamicFieldList != null && dynamicFieldList.size() != 0){

                for (int i = 0; i < dynamicFieldList.size(); i ++){

                    DynamicField field = dynamicFieldList.get(i);

                    if (field != null){
                        if (field.getFieldType().equalsIgnoreCase("TEXTBOX")){
                            // Completed audits get a TextInputLayout wrapper that is then
                            // disabled; open audits get a bare TextInputEditText, the only form
                            // validateDynamicField reads.
                            if ((!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y"))){
                                TextInputLayout mTextInputLayout = generateDynamicEditextDisabled(field);
                                disableTextInputEditText(mTextInputLayout);
                                holder.linearLayout.addView(mTextInputLayout);
                            }else{
                                TextInputEditText editText = generateDynamicEditext(field);
                                holder.linearLayout.addView(editText);
                            }
                        }else  if (field.getFieldType().equalsIgnoreCase("TEXTAREA")){
                            if ((!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y"))){
                                TextInputLayout mTextInputLayout = generateDynamicTextAreaDisabled(field);
                                disableTextInputEditText(mTextInputLayout);
                                holder.linearLayout.addView(mTextInputLayout);
                            }else{
                                TextInputEditText editText = generateDynamicTextArea(field);
                                holder.linearLayout.addView(editText);
                            }
                        }else  if (field.getFieldType().equalsIgnoreCase("MODEL")){
                            if ((!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y"))){
                                MaterialSpinner editText = generateDynamicSpinnerDisabled(field);
                                holder.linearLayout.addView(editText);
                            }else {
                                MaterialSpinner spinner = generateDynamicSpinner(field);
                                holder.linearLayout.addView(spinner);
                            }
                        }
                    }

                }

            }

        }

    }

    /**
     * Builds exactly the same inputs as generateDynamicField into the holder's linearLayout, not
     * into llOptions, and likewise appends without clearing the container first.
     */
    public void generateDynamicOptions(UserAuditTopicMap mUserAuditTopicMap, Holder holder){

        if (!TextUtils.isEmpty(mUserAuditTopicMap.getTopicSeverID())){

            dynamicFieldList = UserAuditTopicFieldMapDB.getFieldsByTopic(db,mUserAuditTopicMap.getUserAuditID(),mUserAuditTopicMap.getTopicSeverID());

            if (dynamicFieldList != null && dynamicFieldList.size() != 0){

                for (int i = 0; i < dynamicFieldList.size(); i ++){

                    DynamicField field = dynamicFieldList.get(i);

                    if (field != null){
                        if (field.getFieldType().equalsIgnoreCase("TEXTBOX")){
                            if ((!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y"))){
                                TextInputLayout mTextInputLayout = generateDynamicEditextDisabled(field);
                                disableTextInputEditText(mTextInputLayout);
                                holder.linearLayout.addView(mTextInputLayout);
                            }else{
                                TextInputEditText editText = generateDynamicEditext(field);
                                holder.linearLayout.addView(editText);
                            }
                        }else  if (field.getFieldType().equalsIgnoreCase("TEXTAREA")){
                            if ((!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y"))){
                                TextInputLayout mTextInputLayout = generateDynamicTextAreaDisabled(field);
                                disableTextInputEditText(mTextInputLayout);
                                holder.linearLayout.addView(mTextInputLayout);
                            }else{
                                TextInputEditText editText = generateDynamicTextArea(field);
                                holder.linearLayout.addView(editText);
                            }
                        }else  if (field.getFieldType().equalsIgnoreCase("MODEL")){
                            if ((!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y"))){
                                MaterialSpinner editText = generateDynamicSpinnerDisabled(field);
                                holder.linearLayout.addView(editText);
                            }else {
                                MaterialSpinner spinner = generateDynamicSpinner(field);
                                holder.linearLayout.addView(spinner);
                            }
                        }
                    }

                }

            }

        }

    }

    /**
     * Returns the stored layout at pos, or null when the list is empty or pos is beyond its end.
     */
    public LinearLayout getEditTextLayout(int pos){

        LinearLayout ll = null;

        if (llDynamicField != null && llDynamicField.size() != 0){

            if (pos < llDynamicField.size()){
                ll = llDynamicField.get(pos);
            }

        }

        return ll;

    }

    /**
     * Editable single-field input. The field server id must parse as a decimal int or
     * Integer.parseInt throws; that id becomes the view id and so the key saved in hm.
     */
    public TextInputEditText generateDynamicEditext(DynamicField value){

        TextInputEditText mTextInputEditText = new TextInputEditText(mContext);
        mTextInputEditText.setId(Integer.parseInt(value.getFieldServerID()));
        // Stores the mandatory flag where validateDynamicField reads it.
        mTextInputEditText.setTag(value.getFieldMand());
        mTextInputEditText.setHint(value.getFieldLabel());
        mTextInputEditText.setTextSize(15);
        // Pre-fills the previously saved value so reopening a topic shows what was entered.
        mTextInputEditText.setText(value.getFieldValue());
        mTextInputEditText.setSingleLine(false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        mTextInputEditText.setLayoutParams(layoutParams);

        return mTextInputEditText;

    }

    /**
     * Read-only text field wrapped in a TextInputLayout; the layout and its inner edit text carry
     * the same id.
     */
    public TextInputLayout generateDynamicEditextDisabled(DynamicField value){

        TextInputLayout mTextInputLayout = new TextInputLayout(mContext);
        mTextInputLayout.setId(Integer.parseInt(value.getFieldServerID()));
        mTextInputLayout.setLayoutParams(getLayoutParams());

        TextInputEditText mTextInputEditText = new TextInputEditText(mContext);
        mTextInputEditText.setLayoutParams(getLayoutParams());
        mTextInputEditText.setTextSize(15);
        // Removes focus and key input while leaving the view enabled; the black text color keeps
        // the stored value readable.
        disableTextInputEditText(mTextInputEditText);
        mTextInputEditText.setTextColor(Color.BLACK);
        mTextInputEditText.setId(Integer.parseInt(value.getFieldServerID()));
        mTextInputEditText.setTag(value.getFieldMand());
        mTextInputEditText.setHint(value.getFieldLabel());
        mTextInputEditText.setText(value.getFieldValue());
        mTextInputEditText.setSingleLine(false);

        mTextInputLayout.addView(mTextInputEditText);

        return mTextInputLayout;

    }

    /**
     * Editable multi-line input; unlike the single-line variant it sets no layout params, so it
     * gets the container's defaults when added.
     */
    public TextInputEditText generateDynamicTextArea(DynamicField value){

        TextInputEditText mTextInputEditText = new TextInputEditText(mContext);
        mTextInputEditText.setId(Integer.parseInt(value.getFieldServerID()));
        mTextInputEditText.setTag(value.getFieldMand());
        mTextInputEditText.setHint(value.getFieldLabel());
        mTextInputEditText.setText(value.getFieldValue());
        mTextInputEditText.setSingleLine(false);
        mTextInputEditText.setTextSize(15);
        // IME_FLAG_NO_ENTER_ACTION together with TYPE_TEXT_FLAG_MULTI_LINE lets the Enter key
        // insert new lines instead of triggering an editor action.
        mTextInputEditText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        mTextInputEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
        mTextInputEditText.setVerticalScrollBarEnabled(true);
        // ScrollingMovementMethod lets long text scroll inside the box.
        mTextInputEditText.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTextInputEditText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);

        return mTextInputEditText;

    }

    /**
     * Read-only multi-line field; the label is set as the TextInputLayout hint rather than on the
     * inner edit text.
     */
    public TextInputLayout generateDynamicTextAreaDisabled(DynamicField value){

        TextInputLayout mTextInputLayout = new TextInputLayout(mContext);
        mTextInputLayout.setId(Integer.parseInt(value.getFieldServerID()));
        mTextInputLayout.setLayoutParams(getLayoutParams());
        mTextInputLayout.setHint(value.getFieldLabel());

        TextInputEditText mTextInputEditText = new TextInputEditText(mContext);
        mTextInputEditText.setLayoutParams(getLayoutParams());
        mTextInputEditText.setTextSize(15);
        disableTextInputEditText(mTextInputEditText);
        mTextInputEditText.setTextColor(Color.BLACK);
        mTextInputEditText.setId(Integer.parseInt(value.getFieldServerID()));
        mTextInputEditText.setTag(value.getFieldMand());
        mTextInputEditText.setText(value.getFieldValue());
        mTextInputEditText.setSingleLine(false);
        mTextInputEditText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        mTextInputEditText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
        mTextInputEditText.setVerticalScrollBarEnabled(true);
        mTextInputEditText.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTextInputEditText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);

        mTextInputLayout.addView(mTextInputEditText);

        // Copies the displayed text back into the definition, which holds the same text that was
        // just set from it.
        value.setFieldValue(mTextInputEditText.getText().toString());

        return mTextInputLayout;

    }

    /**
     * Read-only model picker: disabled, with its floating label cleared and a black base color,
     * and with no mandatory tag set.
     */
    public MaterialSpinner generateDynamicSpinnerDisabled(final DynamicField value){

        MaterialSpinner spinner = new MaterialSpinner(mContext);
        spinner.setFloatingLabelText(value.getFieldLabel());
        spinner.setId(Integer.parseInt(value.getFieldServerID()));
        // Zeroes only the left padding and keeps the other three sides.
        spinner.setPadding(0,spinner.getPaddingTop(),spinner.getPaddingRight(),spinner.getPaddingBottom());
        int floatingLabelColor = Color.parseColor("#000000");
        spinner.setEnabled(false);
        spinner.setFloatingLabelText("");
        spinner.setBaseColor(floatingLabelColor);

        ArrayList<ModalMaster> list = ModelMasterDB.getAllModal(db);
        ArrayAdapter<ModalMaster> adapter = new ArrayAdapter<ModalMaster>(mContext, R.layout.spinner_row,
                R.id.txtValue, list);

        spinner.setAdapter(adapter);

        // With no saved value the spinner keeps its default selection.
        if (!TextUtils.isEmpty(value.getFieldValue())){
            int index = getSpinnerIndex(spinner,value.getFieldValue());
            spinner.setSelection(index);
        }

        return spinner;
    }

    /**
     * Editable model picker; its tag carries the mandatory flag read by validateDynamicField.
     */
    public MaterialSpinner generateDynamicSpinner(DynamicField value){

        MaterialSpinner spinner = new MaterialSpinner(mContext);
        spinner.setFloatingLabelText(value.getFieldLabel());
        spinner.setId(Integer.parseInt(value.getFieldServerID()));
        spinner.setTag(value.getFieldMand());
        spinner.setPadding(0,spinner.getPaddingTop(),spinner.getPaddingRight(),spinner.getPaddingBottom());

        // Every spinner queries the full model list from the database, once per MODEL field.
        ArrayList<ModalMaster> list = ModelMasterDB.getAllModal(db);
        ArrayAdapter<ModalMaster> adapter = new ArrayAdapter<ModalMaster>(mContext, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(adapter);

        if (!TextUtils.isEmpty(value.getFieldValue())){
            int index = getSpinnerIndex(spinner,value.getFieldValue());
            spinner.setSelection(index);
        }

        return spinner;

    }

    /**
     * Returns a new MATCH_PARENT by WRAP_CONTENT params object on each call, so views never share
     * one instance.
     */
    public LinearLayout.LayoutParams getLayoutParams(){
        LinearLayout.LayoutParams mLayoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        return mLayoutParams;
    }

    /**
     * Success dialog whose OK button dismisses it and opens the question list with the same three
     * extras as the submit button.
     */
    public void showSuccessMessage(final UserAuditTopicMap record){

        SweetAlertDialog alertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE);
        alertDialog.setTitleText("Topic Saved Successfully")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        sweetAlertDialog.dismissWithAnimation();

                        mContext.startActivity(new Intent(mContext, QuestionListActivityFinalOne.class)
                                .putExtra("topicID", record.getTopicSeverID())
                                .putExtra("userAuditID", record.getUserAuditID())
                                .putExtra("topicMaster",record));

                    }
                })
                .show();

    }

    /**
     * Warning dialog with a single OK button that only dismisses it.
     */
    public void showWarningMessage(){

        SweetAlertDialog alertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        alertDialog.setTitleText("Fill the Required Details.")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        sweetAlertDialog.dismissWithAnimation();

                    }
                })
                .show();

    }

    /**
     * Finds the first item whose toString equals the value ignoring case; for items ["A", "B"] and
     * value "b" it returns 1. With no match it returns 0, so the first item gets selected.
     */
    private int getSpinnerIndex(MaterialSpinner spinner, String value){
        int index = 0;
        for (int i=0;i<spinner.getCount();i++){
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(value)){
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Disables the view and drops its key listener, then forces black text so the content stays
     * legible.
     */
    private void disableEditText(EditText editText) {
        editText.setEnabled(false);
        editText.setKeyListener(null);
        editText.setTextColor(Color.BLACK);
    }

    /**
     * Blocks focus, cursor and typing while leaving the view enabled. Which overload runs depends
     * on the argument's declared type.
     */
    private void disableTextInputEditText(TextInputEditText editText) {
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
        editText.setFocusableInTouchMode(false);
    }

    /**
     * Disabling the wrapper layout is what the read-only TEXTBOX and TEXTAREA paths in
     * generateDynamicField use.
     */
    private void disableTextInputEditText(TextInputLayout editText) {
        editText.setEnabled(false);
    }

    private void disableTextInputEditText(MaterialEditText editText) {
        editText.setEnabled(false);
        editText.setKeyListener(null);
        editText.setTextColor(Color.BLACK);
    }

    /**
     * Disables each direct child, so every radio button stops responding while the group itself
     * stays enabled.
     */
    private void disableRadioGroup(RadioGroup rg) {
        for (int i = 0; i < rg.getChildCount(); i++) {
            rg.getChildAt(i).setEnabled(false);
        }
    }

}
