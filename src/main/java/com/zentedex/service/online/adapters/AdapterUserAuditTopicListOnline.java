/*
 * Shows a list of audit topics as cards. Each card has an HTML-rendered title, weightage, score,
 * an adherence value and a button that opens the previous-audit question screen for that topic. On
 * the first bind of a holder, generateDynamicField fills its LinearLayout with read-only widgets
 * built from the topic's field list: text boxes and text areas wrapped in TextInputLayout, and
 * "MODEL" spinners backed by every ModalMaster row from the database. validateDynamicField walks
 * those same children, flags mandatory ones that are empty and collects their values into the
 * shared map hm. Since each position has its own view type, the generated widgets stay attached to
 * the topic they were built for.
 */
package com.zentedex.service.online.adapters;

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
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.FieldMaster;
import com.zentedex.service.modal.sales.ModalMaster;
import com.zentedex.service.modal.sales.UserAuditTopicMap;
import com.zentedex.service.online.activites.PreviousAuditQuestionOnline;
import com.zentedex.service.online.modal.AuditTopic;
import com.zentedex.service.utlis.IOUtils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;

public class AdapterUserAuditTopicListOnline extends RecyclerView.Adapter<AdapterUserAuditTopicListOnline.Holder> {
    ArrayList<AuditTopic> listTopic;
    Context mContext;
    DBHelper db;
    /**
     * Read only by getEditTextLayout, which returns null for an empty list or an index past its
     * end.
     */
    ArrayList<LinearLayout> llDynamicField = new ArrayList<LinearLayout>();
    ArrayList<DynamicField> dynamicFieldList;
    /**
     * Filled by validateDynamicField, keyed by each view's id as a string, with the entered text
     * or selected item as the value. It is shared across all rows, so views with the same id
     * overwrite each other's entries.
     */
    HashMap<String, String> hm = new HashMap<String, String>();
    private static final String TAG = "AdapterAuditList";

    public AdapterUserAuditTopicListOnline(Context mContext, ArrayList<AuditTopic> listTopic, DBHelper db) {
        this.mContext = mContext;
        this.listTopic = listTopic;
        this.db = db;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext) .inflate(R.layout.item_topic_content_new, parent, false);
        Holder holder=new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

      final AuditTopic model=listTopic.get(position);

        // Fields are generated only when the layout is still empty. A rebind of the same holder
        // therefore keeps the existing widgets instead of appending a second copy.
        if (holder.linearLayout.getChildCount() == 0)
        {
            generateDynamicField(model, holder);
        }
        // The topic name is parsed as HTML, so markup in it is rendered rather than shown as text.
        holder.txtTopicTitle.setText(Html.fromHtml(model.getTopicName()));

        // An empty or "0" weightage is shown as "00": "0" becomes "00", while "12" stays "12". The
        // score below follows the same rule.
        if(!TextUtils.isEmpty(model.getTopicWieghtage())&&!model.getTopicWieghtage().equalsIgnoreCase("0")){
            holder.txtWieghtage.setText(  model.getTopicWieghtage());
        }else {
            holder.txtWieghtage.setText("00");
        }

        if(!TextUtils.isEmpty(model.getTopicScore())&&!model.getTopicScore().equalsIgnoreCase("0")){
            holder.txtAduitedScore.setText(  model.getTopicScore());
        }else {
            holder.txtAduitedScore.setText("00");
        }

        // Adherence is computed from the raw score and weightage, not the "00" display values. A
        // "0" result is shown without a percent sign, and any other result with one.
        String adherance =IOUtils.getAdherence(model.getTopicScore(), model.getTopicWieghtage());
        if (!adherance.equalsIgnoreCase("0")){
            holder. txtAdherence. setText(adherance+"%");
        }else  holder. txtAdherence. setText(adherance);

        holder.txtUnaswered.setText("0");

    // The listener is set again on every bind and captures this row's model. Passing the model as
    // an Intent extra requires AuditTopic to be Serializable or Parcelable.
    holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mContext.startActivity(new Intent(mContext, PreviousAuditQuestionOnline.class)
                    .putExtra("topic",model));
        }
    });



    }
    /**
     * Returns true when the layout is null, empty or has no failing field, and false as soon as
     * one or more fields fail. Every text field and spinner it visits also writes its current
     * value into hm. A field fails when its tag is "Y" (the mandatory flag stored at generation)
     * and it has no text, or, for a spinner, when "Select Model" is still selected.
     */
    public  Boolean validateDynamicField(Holder holder){

        Boolean status=true;
        int count=0;
        if (holder.linearLayout !=null && holder.linearLayout.getChildCount() !=0)
        {
            for (int i = 0 ; i < holder.linearLayout.getChildCount() ; i++)
            {
                boolean tempStatus=true;
                View view = holder.linearLayout.getChildAt(i);
                // Generated text fields sit inside TextInputLayout wrappers, so the wrapper is
                // unwrapped to reach the edit text before the type checks.
                if (view instanceof TextInputLayout && ((TextInputLayout) view).getEditText() != null) {
                    view = ((TextInputLayout) view).getEditText();
                }

                if (view instanceof TextInputEditText)
                {
                    TextInputEditText edit_text = (TextInputEditText) view;
                    if (edit_text.getTag().toString().equalsIgnoreCase("Y") && TextUtils.isEmpty(edit_text.getText().toString())) {
                        edit_text.setError("Field Required");
                        tempStatus=false;
                    }
                    hm.put(String.valueOf(edit_text.getId()),edit_text.getText().toString());
                }
                else
                if (view instanceof MaterialSpinner) {
                    MaterialSpinner spinner = (MaterialSpinner) view;
                    // The error is shown on the spinner's selected item view, since the spinner
                    // itself has no error text.
                    if (spinner.getTag().toString().equalsIgnoreCase("Y") && spinner.getSelectedItem().toString().equalsIgnoreCase("Select Model")) {
                        TextView errorText = (TextView)spinner.getSelectedView();
                        errorText.setError("Field Required");
                        tempStatus=false;
                    }
                    hm.put(String.valueOf(spinner.getId()), spinner.getSelectedItem().toString());
                }
                // Counts failing fields rather than stopping early, so every mandatory field gets
                // its error marker in a single pass.
                if (tempStatus==false){
                    count++;
                }
            }

            if (count !=0){
                status=false;
            }
        }
        return status;

    }
    private void sendMessage(String msg) {
         Log.d("sender", "Broadcasting message");
        Intent intent = new Intent("custom-event-name");
        intent.putExtra("message", "This is my message!");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
    @Override
    public int getItemCount() {
        return listTopic.size();
    }



    class Holder extends RecyclerView.ViewHolder{
        public View itemView;
        TextView txtTopicTitle,txtWieghtage,txtAduitedScore,txtAdherence,txtUnaswered;
        LinearLayout linearLayout;
        Button btnSubmit;
        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            txtTopicTitle= (TextView)itemView.findViewById(R.id.lblTopic);
            txtWieghtage= (TextView)itemView.findViewById(R.id.txtWeightageValue);
            txtAduitedScore=(TextView)itemView.findViewById(R.id.txtTotalValue);
            txtAdherence=(TextView)itemView.findViewById(R.id.txtAdherence);
            txtUnaswered=(TextView)itemView.findViewById(R.id.txtUnanswered);
            linearLayout = (LinearLayout)itemView.findViewById(R.id.lldynamic);
            btnSubmit = (Button)itemView.findViewById(R.id.btnSubmitTopic);
        }
    }
    // Each position gets its own view type so the generated fields are not recycled across rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    /**
     * Does nothing when the topic ID is empty or the field list is null or empty. Otherwise it
     * adds one widget per field in list order, matching the type case-insensitively: "TEXTBOX"
     * gives a text box, "TEXTAREA" a multi-line area and "MODEL" a spinner. Null entries and other
     * types are skipped.
     */
    public void generateDynamicField(AuditTopic model,Holder holder) {

        if (!TextUtils.isEmpty(model.getTopicID())) {

            ArrayList<FieldMaster> massterList = model.getFieldList();
            if (massterList != null && massterList.size() != 0) {
                for (int i = 0; i < massterList.size(); i++) {
                    FieldMaster obj = massterList.get(i);
                    if (obj != null) {
                        if (obj.getType().equalsIgnoreCase("TEXTBOX")) {
                            TextInputLayout wrapper = generateDynamicEditextDisabled(obj);
                            // The inner edit text was already made unfocusable; this also disables
                            // the whole wrapper.
                            disableTextInputEditText(wrapper);
                            holder.linearLayout.addView(wrapper);
                        } else if (obj.getType().equalsIgnoreCase("TEXTAREA")) {
                            TextInputLayout wrapper = generateDynamicTextAreaDisabled(obj);
                            disableTextInputEditText(wrapper);
                            holder.linearLayout.addView(wrapper);
                        } else if (obj.getType().equalsIgnoreCase("MODEL")) {
                            MaterialSpinner spinner = generateDynamicSpinnerDisabled(obj);
                            holder.linearLayout.addView(spinner);
                        }
                    }
                }
            }
        }
    }
    public LinearLayout getEditTextLayout(int index){
        if(llDynamicField!=null&& llDynamicField.size()!=0 && index<llDynamicField.size() ){
            return llDynamicField.get(index);
        }else{
            return null;
        }
    }
    /**
     * The view id is parsed from the field's ID, so a non-numeric ID makes Integer.parseInt throw
     * NumberFormatException.
     */
    public TextInputEditText generateDynamicEditext(FieldMaster model){
        TextInputEditText editText = new TextInputEditText(mContext);
        editText.setId(Integer.parseInt(model.getID()));
        editText.setHint(model.getLabel());
        editText.setTextSize(15);
        editText.setText(model.getValue());
        editText.setSingleLine(false);
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return editText;
    }
    /**
     * The hint is set on the wrapper and the edit text only when the value is empty, so a filled
     * field shows just its value. The tag carries the mandatory flag that validateDynamicField
     * compares with "Y".
     */
    public  TextInputLayout generateDynamicEditextDisabled(FieldMaster model){
        TextInputLayout wrapper = new TextInputLayout(mContext);
        wrapper.setLayoutParams(getLayoutParams());

        if(TextUtils.isEmpty(model.getValue())){
            wrapper.setHint(model.getLabel());
        }
        TextInputEditText editText = new TextInputEditText(mContext);
        editText.setLayoutParams(getLayoutParams());
        editText.setTextSize(15);
        disableTextInputEditText(editText);
        editText.setTextColor(Color.BLACK);
        editText.setTag(model.getIsMandatory());
        if(TextUtils.isEmpty(model.getValue())){
            editText.setHint(model.getLabel());
        }
        editText.setText(model.getValue());
        editText.setSingleLine(false);
        wrapper.addView(editText);
        return wrapper;
    }
    /**
     * Builds an editable MaterialEditText whose label serves as both hint and floating label.
     */
    public MaterialEditText generateDynamicEditext1(FieldMaster model){
        MaterialEditText editText = new MaterialEditText(mContext);
        editText.setHint(model.getLabel());
        editText.setFloatingLabelText(model.getLabel());
        editText.setTextSize(15);
        editText.setText(model.getValue());
        editText.setSingleLine(false);
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return editText;
    }
    /**
     * The multi-line input type plus a scrolling movement method let long text scroll inside the
     * view. IME_FLAG_NO_ENTER_ACTION keeps the Enter key inserting a newline instead of triggering
     * an editor action.
     */
    public TextInputEditText generateDynamicTextArea(FieldMaster model){
        TextInputEditText editText = new TextInputEditText(mContext);

        editText.setHint(model.getLabel());
        editText.setText(model.getValue());
        // set textarea view
        editText.setSingleLine(false);
        editText.setTextSize(15);
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
        editText.setVerticalScrollBarEnabled(true);
        editText.setMovementMethod(ScrollingMovementMethod.getInstance());
        editText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        return editText;
    }
    public  TextInputLayout generateDynamicTextAreaDisabled(FieldMaster model){
        TextInputLayout wrapper = new TextInputLayout(mContext);
        wrapper.setLayoutParams(getLayoutParams());

        // Unlike the text-box variant, the hint is set whether or not a value exists.
        wrapper.setHint(model.getLabel());
        TextInputEditText editText = new TextInputEditText(mContext);
        editText.setLayoutParams(getLayoutParams());
        editText.setTextSize(15);
        disableTextInputEditText(editText);
        editText.setTextColor(Color.BLACK);
        editText.setTag(model.getIsMandatory());

        editText.setHint(model.getLabel());
        editText.setText(model.getValue());
        // set textarea view
        editText.setSingleLine(false);

        editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
        editText.setVerticalScrollBarEnabled(true);
        editText.setMovementMethod(ScrollingMovementMethod.getInstance());
        editText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);

        wrapper.addView(editText);
        // Writes the displayed text back into the model. Because TextView stores null text as
        // empty, a null value comes back as an empty string.
        model.setValue(editText.getText().toString());
        return wrapper;
    }
    /**
     * Loads every ModalMaster row through ModelMasterDB on each call and preselects the entry
     * whose text matches the field's value. The spinner is disabled, so it shows the value
     * read-only, and its floating label is set and then cleared to empty.
     */
    public MaterialSpinner generateDynamicSpinner(FieldMaster model) {


        final MaterialSpinner spinner=new MaterialSpinner(mContext);
        spinner.setFloatingLabelText(model.getLabel());
        spinner.setPadding(0,spinner.getPaddingTop(),spinner.getPaddingRight(),spinner.getPaddingBottom());

        int color = Color.parseColor("#000000");
        spinner.setEnabled(false);
        spinner.setFloatingLabelText("");
        spinner.setBaseColor(color);

        ArrayList<ModalMaster> listModel = ModelMasterDB.getAllModal(db);
        ArrayAdapter<ModalMaster> adapter = new ArrayAdapter<ModalMaster>(mContext, android.R.layout.simple_spinner_item, listModel);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        if (!TextUtils.isEmpty(model.getValue())) {
            spinner.setSelection(getSpinnerIndex(spinner, model.getValue()));
        }

        return spinner;
    }
    /**
     * Same as generateDynamicSpinner, but each item is drawn with the txtValue text view of the
     * custom spinner_row layout instead of the platform layouts.
     */
    public  MaterialSpinner generateDynamicSpinnerDisabled(FieldMaster model) {

        final MaterialSpinner spinner=new MaterialSpinner(mContext);

        spinner.setFloatingLabelText(model.getLabel());
        spinner.setPadding(0,spinner.getPaddingTop(),spinner.getPaddingRight(),spinner.getPaddingBottom());

        int color = Color.parseColor("#000000");
        spinner.setEnabled(false);
        spinner.setFloatingLabelText("");
        spinner.setBaseColor(color);

        ArrayList<ModalMaster> listModel = ModelMasterDB.getAllModal(db);
        ArrayAdapter<ModalMaster> adapter= new ArrayAdapter<ModalMaster>(mContext, R.layout.spinner_row, R.id.txtValue, listModel);
        spinner.setAdapter(adapter);

        if (!TextUtils.isEmpty(model.getValue())) {
            spinner.setSelection(getSpinnerIndex(spinner, model.getValue()));
        }

        return spinner;
    }

    /**
     * On confirm, dismisses the dialog and opens QuestionListActivityFinalOne with the topic's
     * server ID, the user audit ID and the whole map object as extras.
     */
    public void showSuccessMessage(final UserAuditTopicMap model) {

        new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Topic Saved Successfully")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        mContext.startActivity(new Intent(mContext, QuestionListActivityFinalOne.class)
                                .putExtra("topicID",model.getTopicSeverID())
                                .putExtra("userAuditID",model.getUserAuditID())
                                .putExtra("topicMaster",model));
                    }
                })
                .show();

    }

    /**
     * Shows a warning dialog asking for the required details; confirming only dismisses it.
     */
    public void showWarningMessage() {

        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Fill the Required Details.")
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
     * Returns the first item whose text matches the given value, ignoring case, and 0 when none
     * does. With items "A" and "B", "b" gives 1, and "C" falls back to 0, which selects the first
     * item.
     */
    private int getSpinnerIndex(MaterialSpinner spinner, String val) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(val)) {
                index = i;
                break; // terminate loop
            }
        }
        return index;
    }
    /**
     * Disables the field and drops its key listener, keeping the text black so it stays readable.
     */
    private void disableEditText(EditText editText) {
        editText.setEnabled(false);
        editText.setKeyListener(null);
        editText.setTextColor(Color.BLACK);
    }
    /**
     * Leaves the view enabled, so the text is not drawn greyed out, but removes focus, cursor and
     * key input so it cannot be edited.
     */
    private void disableTextInputEditText(TextInputEditText editText) {
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
        editText.setFocusableInTouchMode(false);
    }
    /**
     * Overload for the wrapper, which disables the whole layout.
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
     * Disables each child button; the group view itself is left enabled.
     */
    private void disableRadioGroup(RadioGroup rg) {
        for (int i = 0; i < rg.getChildCount(); i++) {
            rg.getChildAt(i).setEnabled(false);

        }
    }
    /**
     * Returns a new instance on every call, so generated views never share one LayoutParams
     * object.
     */
    public LinearLayout.LayoutParams getLayoutParams() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
