/*
 * RecyclerView adapter that shows one card per audit topic, with the topic's weightage, audited
 * score, adherence and unanswered-question count, plus a form whose inputs are built at bind time
 * from field rows stored in the database. onBindViewHolder reads the audit's completion flag into
 * the shared completeFlag field, and generateDynamicField then fills the card's container with
 * text inputs and spinners. Read-only variants are used when that flag is "Y". Dropdown spinners
 * recompute the card totals as options are picked and store the picked option ID in the spinner's
 * labelFor. On submit, validateDynamicField gathers values into the adapter-wide maps hm and
 * selectedOptions, which are written through UserAuditTopicFieldMapDB before
 * QuestionListActivityFinalOne is started. Those maps, completeFlag and selectedTopicOption are
 * shared by every row, not kept per card.
 */
package com.zentedex.service.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import android.widget.AdapterView;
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
import com.zentedex.service.database.helpers.sales.UserAuditOptionListMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditOptionQuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditTopicFieldMapDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.FieldMaster;
import com.zentedex.service.modal.sales.ModalMaster;
import com.zentedex.service.modal.sales.UserAuditOptionListMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.sales.UserAuditTopicMap;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdapterUserAuditTopicListFinalChecklist extends RecyclerView.Adapter<AdapterUserAuditTopicListFinalChecklist.Holder> {

    Context mContext;
    ArrayList<UserAuditTopicMap> listTopic;
    DBHelper db;
    ArrayList<LinearLayout> llDynamicField = new ArrayList<>();
    /**
     * Maps a field's view ID (as a string) to its entered text or selected item text. It is
     * cleared and refilled by each validateDynamicField call, then read by the submit handler of
     * the same row.
     */
    HashMap<String, String> hm = new HashMap<String, String>();
    /**
     * Overwritten on each generateDynamicField call, so it holds the field rows of the last topic
     * whose fields were generated.
     */
    ArrayList<DynamicField> dynamicFieldList, dynamicOptionFieldList;
    /**
     * Reassigned on every bind, so it holds the flag of the most recently bound row. The submit
     * listener reads this field when clicked, not the value it had when that row was bound.
     */
    String completeFlag = "";
    int tempUnasweredCount = 0;

    /**
     * Spinner view ID to option ID (the spinner's labelFor value). It is filled by
     * validateDynamicField and cleared by every option spinner selection. It is also passed as the
     * Serializable "HashMap" extra.
     */
    HashMap<Integer, Integer> selectedOptions = new HashMap<Integer, Integer>();
    ArrayList<UserAuditOptionListMaster> optionListMasterArray;
    /**
     * Selected option records keyed by topic server ID concatenated with the spinner ID, for
     * example topic "12" and spinner 34 give "1234". A concurrent map is used because entries are
     * removed while its entrySet is being iterated, which a ConcurrentHashMap iterator tolerates
     * without ConcurrentModificationException.
     */
    ConcurrentHashMap<String, UserAuditOptionListMaster> selectedTopicOption = new ConcurrentHashMap<String, UserAuditOptionListMaster>();
    ArrayList<String> topicOptionIDList = new ArrayList<>();
    private static final String TAG = "AdapterAuditList";

    /**
     * The topic list is held by reference, so changes the caller makes to it are seen by
     * getItemCount and onBindViewHolder.
     */
    public AdapterUserAuditTopicListFinalChecklist(Context mContext, ArrayList<UserAuditTopicMap> listTopic, DBHelper db) {
        this.mContext = mContext;
        this.listTopic = listTopic;
        this.db = db;
        if (this.selectedOptions != null && !this.selectedOptions.isEmpty()) {
            this.selectedOptions.clear();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_topic_content_new, parent, false);
        return new Holder(v);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final Holder viewHolder, int position) {

        final UserAuditTopicMap record = this.listTopic.get(position);

        // Re-queried on every bind for this topic and audit.
        this.topicOptionIDList = UserAuditOptionQuestionTopicMapDB.getAllTopicOptionIDs(this.db, record.getTopicSeverID(), record.getUserAuditID());

        // Must run before generateDynamicField, which chooses between editable and read-only
        // widgets by this flag.
        this.completeFlag = UserAuditMasterDB.getAuditCompleteFlag(db, record.getUserAuditID());

        // Fields are generated only into an empty container, so rebinding the same holder does not
        // add a second set of inputs.
        if (viewHolder.linearLayout.getChildCount() == 0) {
            this.generateDynamicField(record, viewHolder);
        }

        // Html.fromHtml parses markup in the topic name, and toString keeps only the plain text.
        viewHolder.txtTopicTitle.setText(Html.fromHtml(record.getTopicName()).toString());
        UserAuditQuestionTopicMap topic = UserAuditQuestionTopicMapDB.getTopicScore(this.db, record.getUserAuditID(), record.getTopicSeverID());

        int unansweredQuestionCount = UserAuditQuestionTopicMapDB.getTopicUnansweredQuestions(this.db, record.getUserAuditID(), record.getTopicSeverID());

        // An empty value or "0" is shown as the two-character placeholder "00". The same rule is
        // applied to the score and adherence below.
        if (TextUtils.isEmpty(topic.getWieghtage()) || topic.getWieghtage().equalsIgnoreCase("0")) {
            viewHolder.txtWieghtage.setText("00");
        } else
            viewHolder.txtWieghtage.setText(topic.getWieghtage());


        if (TextUtils.isEmpty(topic.getAuditedScore()) || topic.getAuditedScore().equalsIgnoreCase("0")) {
            viewHolder.txtAduitedScore.setText("00");
        } else
            viewHolder.txtAduitedScore.setText(topic.getAuditedScore());

        if (TextUtils.isEmpty(topic.getAnswer()) || topic.getAnswer().equalsIgnoreCase("0")) {
            viewHolder.txtAdherence.setText("00");
        } else
            viewHolder.txtAdherence.setText(topic.getAnswer() + "%");
        if (unansweredQuestionCount == 0) {
            viewHolder.txtUnaswered.setText("00");
        } else
            viewHolder.txtUnaswered.setText(String.valueOf(unansweredQuestionCount).replaceAll("(?<!\\d)\\d(?!\\d)", "0$0"));

        viewHolder.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Completed audit: the widgets are read-only, so the options sent to the next
                // screen are loaded from the database instead of being validated.
                if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y")) {

                    HashMap<Integer, Integer> inputSummaryMap = UserAuditTopicFieldMapDB.getSubmittedOption(db, record.getUserAuditID(), record.getTopicSeverID());

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("HashMap", inputSummaryMap);
                    mContext.startActivity(new Intent(mContext, QuestionListActivityFinalOne.class).putExtra("topicID", record.getTopicSeverID()).putExtra("userAuditID", record.getUserAuditID()).putExtra("topicMaster", record).putExtras(bundle));

                } else {

                    // Validation also refills hm and selectedOptions as a side effect, so it must
                    // run before the loops below read them.
                    if (validateDynamicField(viewHolder)) {

                        // The reset comes before every update in this click, so the writes below
                        // are the last to touch this topic's option fields.
                        UserAuditTopicFieldMapDB.resetOptionField(db, record.getUserAuditID(), record.getTopicSeverID());

                        // With no fields, nothing is written, but the activity is still started
                        // with an empty selectedOptions map.
                        if (!hm.isEmpty()) {

                            for (Map.Entry<String, String> entry : hm.entrySet()) {
                                System.out.printf("%s -> %s%n", entry.getKey(), entry.getValue());
                                // A spinner left on the "Select Option" placeholder is not saved.
                                // Text values are saved even when empty.
                                if (!entry.getValue().equalsIgnoreCase("Select Option")) {

                                    UserAuditTopicFieldMapDB.updateTopicField(db, record.getUserAuditID(), record.getTopicSeverID(), entry.getKey(), entry.getValue());
                                }

                                // This loop sits inside the hm loop, so the same option pairs are
                                // written once for every hm entry.
                                if (selectedOptions != null && !selectedOptions.isEmpty()) {

                                    for (Map.Entry<Integer, Integer> entry1 : selectedOptions.entrySet()) {
                                        // A zero option ID, or View.NO_ID from a spinner with no stored option, is not saved.
                                        if (entry1.getValue() != 0 && entry1.getValue() != View.NO_ID) {

                                            UserAuditTopicFieldMapDB.updateTopicOptionField(db, record.getUserAuditID(), record.getTopicSeverID(), String.valueOf(entry1.getKey()), String.valueOf(entry1.getValue()));
                                        }


                                    }
                                }
                                // The record keeps a reference to the shared selectedOptions map
                                // and travels with it in the intent as "topicMaster".
                                record.setSelectedOptions(selectedOptions);


                            }

                        }
                        // Unlike the completed branch, this sends the option map just gathered
                        // from the widgets.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("HashMap", selectedOptions);


                        mContext.startActivity(new Intent(mContext, QuestionListActivityFinalOne.class).putExtra("topicID", record.getTopicSeverID()).putExtra("userAuditID", record.getUserAuditID()).putExtra("topicMaster", record).putExtras(bundle));

                    } else {
                        showWarningMessage();

                    }
                }


            }
        });


    }

    /**
     * Checks each direct child of the card's container and returns false if any mandatory input is
     * empty or still on a placeholder. Errors are set on the failing views. Read-only text inputs
     * are wrapped in a TextInputLayout, so they match neither instanceof test and are skipped. A
     * missing or empty container returns true.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Boolean validateDynamicField(final Holder viewHolder) {
        Boolean flag = true;
        // Clearing both shared maps leaves them holding only this card's values when the method
        // returns.
        this.hm.clear();
        this.selectedOptions.clear();
        int arraySize = 0;

        if (viewHolder.linearLayout != null && viewHolder.linearLayout.getChildCount() != 0) {
            for (int i = 0; i < viewHolder.linearLayout.getChildCount(); i++) {
                // The flag is reset for each child, so after the loop it reflects only the last
                // child. arraySize counts the failures; for example, three children with only the
                // second failing leave the flag true and arraySize 1, and the check below turns
                // the result to false.
                flag = true;
                View view = viewHolder.linearLayout.getChildAt(i);
                if (view instanceof TextInputEditText) {
                    TextInputEditText textInputEditText = (TextInputEditText) view;

                    // The tag holds the field's mandatory marker. "Y" makes an empty value an
                    // error.
                    if (textInputEditText.getTag().toString().equalsIgnoreCase("Y")) {

                        if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
                            textInputEditText.setError("Field Required");
                            flag = false;
                        }
                    }
                    // The key is the view ID, which the generators set from the field server ID.
                    this.hm.put(String.valueOf(textInputEditText.getId()), textInputEditText.getText().toString());
                } else if (view instanceof MaterialSpinner) {
                    MaterialSpinner spinner = (MaterialSpinner) view;

                    if (spinner.getTag().toString().equalsIgnoreCase("Y")) {
                        // A mandatory spinner is checked against both placeholder labels. The
                        // error is shown on the TextView of the current selection.
                        if (spinner.getSelectedItem().toString().equalsIgnoreCase("Select Model")) {
                            TextView spinnerUpdated = (TextView) spinner.getSelectedView();
                            spinnerUpdated.setError("Field Required");
                            flag = false;
                        }
                    }
                    if (spinner.getTag().toString().equalsIgnoreCase("Y")) {
                        if (spinner.getSelectedItem().toString().equalsIgnoreCase("Select Option")) {
                            TextView spinnerUpdated = (TextView) spinner.getSelectedView();
                            spinnerUpdated.setError("Field Required");
                            flag = false;
                        }
                    }
                    // getLabelFor returns the option ID set by an option spinner, or View.NO_ID if
                    // setLabelFor never ran for this spinner.
                    this.selectedOptions.put(spinner.getId(), spinner.getLabelFor());
                    this.hm.put(String.valueOf(spinner.getId()), spinner.getSelectedItem().toString());
                }
                if (!flag) {
                    arraySize++;
                }
            }
            if (arraySize != 0) {
                flag = false;
            }
        }
        return flag;
    }

    @Override
    public int getItemCount() {
        return listTopic.size();
    }

    /**
     * Builds one widget per stored field row for this audit and topic, appended in list order.
     * TEXTBOX and TEXTAREA become text inputs, MODEL becomes a spinner over all models, and
     * DROPDOWN becomes an option spinner. Null rows and other types are skipped. An empty topic
     * server ID adds nothing.
     */
    public void generateDynamicField(final UserAuditTopicMap record, final AdapterUserAuditTopicListFinalChecklist.Holder holder) {

        if (!TextUtils.isEmpty(record.getTopicSeverID())) {

            this.dynamicFieldList = UserAuditTopicFieldMapDB.getFieldsByTopic(this.db, record.getUserAuditID(), record.getTopicSeverID());

            ArrayList<String> optionListMaster = new ArrayList<String>();

            // Only the editable dropdown uses these IDs, to decide which entries in
            // selectedTopicOption count toward the totals.
            ArrayList<String> fieldIDs = UserAuditTopicFieldMapDB.getTopicFieldIDs(this.db, record.getUserAuditID(), record.getTopicSeverID());

            if (dynamicFieldList != null & (dynamicFieldList.size() != 0)) {


                for (int i = 0; i < this.dynamicFieldList.size(); i++) {
                    DynamicField dynamicField = this.dynamicFieldList.get(i);
                    if (dynamicField != null) {
                        if (dynamicField.getFieldType().equalsIgnoreCase("TEXTBOX")) {

                            if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y")) {
                                // The read-only variant returns a TextInputLayout wrapping the
                                // edit text, which is then disabled through the layout overload.
                                TextInputLayout text = this.generateDynamicEditextDisabled(dynamicField);
                                disableTextInputEditText(text);
                                holder.linearLayout.addView(text);
                            } else {
                                TextInputEditText text = this.generateDynamicEditext(dynamicField);
                                holder.linearLayout.addView(text);
                            }

                        } else if (dynamicField.getFieldType().equalsIgnoreCase("TEXTAREA")) {

                            if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y")) {
                                TextInputLayout text = this.generateDynamicTextAreaDisabled(dynamicField);
                                disableTextInputEditText(text);
                                holder.linearLayout.addView(text);
                            } else {
                                TextInputEditText text = this.generateDynamicTextArea(dynamicField);
                                holder.linearLayout.addView(text);
                            }

                        } else if (dynamicField.getFieldType().equalsIgnoreCase("MODEL")) {
                            if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y")) {
                                MaterialSpinner spinner = this.generateDynamicSpinnerDisabled(dynamicField);
                                holder.linearLayout.addView(spinner);
                            } else {
                                MaterialSpinner spinner = this.generateDynamicSpinner(dynamicField);
                                holder.linearLayout.addView(spinner);
                            }
                        } else if (dynamicField.getFieldType().equalsIgnoreCase("DROPDOWN")) {
                            if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y")) {

                                // The read-only option spinner keeps its own running totals and
                                // does not take fieldIDs.
                                MaterialSpinner spinner = this.generateOptionDynamicSpinnerDisabled(dynamicField, record, holder);
                                holder.linearLayout.addView(spinner);
                            } else {
                                MaterialSpinner spinner = this.generateOptionDynamicSpinner(dynamicField, record, holder, fieldIDs);
                                holder.linearLayout.addView(spinner);
                            }
                        }
                    }
                }
            }


        }


    }

    /**
     * Sends an app-local broadcast with action "custom-event-name" through LocalBroadcastManager,
     * so only receivers in this process registered for that action get it.
     */
    private void sendMessage(String msg) {
        Log.d("sender", "Broadcasting message");
        Intent intent = new Intent("custom-event-name");
        // You can also include some extra data.
        intent.putExtra("message", "This is my message!");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * After the dialog is dismissed, opens the question list for the topic without the option map
     * extra.
     */
    public void showSuccessMessage(final UserAuditTopicMap record) {
        new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Topic Saved Successfully").setConfirmText("OK").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();

                mContext.startActivity(new Intent(mContext, QuestionListActivityFinalOne.class).putExtra("topicID", record.getTopicSeverID()).putExtra("userAuditID", record.getUserAuditID()).putExtra("topicMaster", record));
            }
        }).show();
    }

    public void showWarningMessage() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE).setTitleText("Fill the Required Details.").setConfirmText("OK").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        }).show();
    }

    /**
     * The view ID is the parsed field server ID, so a non-numeric ID throws NumberFormatException.
     * The tag carries the mandatory marker read by validateDynamicField.
     */
    public TextInputEditText generateDynamicEditext(DynamicField dynamicField) {
        TextInputEditText editText = new TextInputEditText(mContext);
        editText.setId(Integer.parseInt(dynamicField.getFieldServerID()));
        editText.setTag(dynamicField.getFieldMand());
        editText.setHint(dynamicField.getFieldLabel());
        editText.setTextSize(15);
        editText.setText(dynamicField.getFieldValue());
        editText.setSingleLine(false);
        editText.setLayoutParams(getLayoutParams());
        return editText;
    }

    /**
     * The empty tag means validateDynamicField never treats this input as mandatory.
     */
    public TextInputEditText generateDynamicOptionEditext(FieldMaster field) {
        TextInputEditText editText = new TextInputEditText(mContext);
        editText.setId(Integer.parseInt(field.getServerID()));
        editText.setTag("");
        editText.setHint(field.getLabel());
        editText.setTextSize(15);
        editText.setText("");
        editText.setSingleLine(false);
        editText.setLayoutParams(getLayoutParams());
        return editText;
    }

    /**
     * The layout and the inner edit text get the same ID, so the stored value is shown under the
     * field's label and the user cannot change it.
     */
    public TextInputLayout generateDynamicEditextDisabled(DynamicField dynamicField) {
        TextInputLayout layout = new TextInputLayout(mContext);
        layout.setId(Integer.parseInt(dynamicField.getFieldServerID()));
        layout.setLayoutParams((ViewGroup.LayoutParams) getLayoutParams());

        TextInputEditText editText = new TextInputEditText(mContext);
        editText.setLayoutParams((ViewGroup.LayoutParams) getLayoutParams());

        editText.setTextSize(15);
        disableTextInputEditText(editText);
        editText.setTextColor(Color.BLACK);

        editText.setId(Integer.parseInt(dynamicField.getFieldServerID()));
        editText.setTag(dynamicField.getFieldMand());
        editText.setHint(dynamicField.getFieldLabel());
        layout.setHintAnimationEnabled(false);
        editText.setText(dynamicField.getFieldValue());
        layout.setHintAnimationEnabled(true);
        editText.setSingleLine(false);
        layout.addView(editText);
        return layout;
    }

    /**
     * Multi-line input with no enter action on the keyboard and a scrolling movement method, so
     * long text scrolls inside the view.
     */
    public TextInputEditText generateDynamicTextArea(DynamicField dynamicField) {
        TextInputEditText editText = new TextInputEditText(mContext);
        editText.setId(Integer.parseInt(dynamicField.getFieldServerID()));
        editText.setTag(dynamicField.getFieldMand());
        editText.setHint(dynamicField.getFieldLabel());
        editText.setText(dynamicField.getFieldValue());
        editText.setSingleLine(false);
        editText.setTextSize(15);
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setVerticalScrollBarEnabled(true);
        editText.setMovementMethod(ScrollingMovementMethod.getInstance());
        editText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        return editText;
    }

    /**
     * Read-only text area in which the label sits on the layout rather than on the edit text. The
     * final line writes the shown text back to the field row.
     */
    public TextInputLayout generateDynamicTextAreaDisabled(DynamicField dynamicField) {
        TextInputLayout layout = new TextInputLayout(mContext);
        layout.setId(Integer.parseInt(dynamicField
                .getFieldServerID()));
        layout.setLayoutParams((ViewGroup.LayoutParams) getLayoutParams());
        layout.setHint(dynamicField.getFieldLabel());
        TextInputEditText editText = new TextInputEditText(mContext);
        editText.setLayoutParams((ViewGroup.LayoutParams) getLayoutParams());
        editText.setTextSize(15);
        disableTextInputEditText(editText);
        editText.setTextColor(Color.BLACK);
        editText.setId(Integer.parseInt(dynamicField.getFieldServerID()));
        editText.setTag(dynamicField.getFieldMand());
        layout.setHintAnimationEnabled(false);
        editText.setText(dynamicField.getFieldValue());
        layout.setHintAnimationEnabled(true);
        editText.setSingleLine(false);

        editText.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setVerticalScrollBarEnabled(true);
        editText.setMovementMethod(ScrollingMovementMethod.getInstance());
        editText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        layout.addView(editText);
        dynamicField.setFieldValue(editText.getText().toString());
        return layout;
    }

    /**
     * Shows the model list with the stored value preselected and the spinner disabled. No
     * mandatory tag is set on this variant.
     */
    public MaterialSpinner generateDynamicSpinnerDisabled(DynamicField dynamicField) {
        MaterialSpinner spinner = new MaterialSpinner(mContext);
        spinner.setFloatingLabelText(dynamicField.getFieldLabel());
        spinner.setHint(dynamicField.getFieldLabel());
        spinner.setId(Integer.parseInt(dynamicField.getFieldServerID()));
        spinner.setPadding(0, spinner.getPaddingTop(), spinner.getPaddingRight(), spinner.getPaddingBottom());

        int color = Color.parseColor("#000000");
        spinner.setEnabled(false);
        spinner.setBaseColor(color);

        ArrayList<ModalMaster> modalArrayList = ModelMasterDB.getAllModal(this.db);

        ArrayAdapter<ModalMaster> modalAdapter = new ArrayAdapter<ModalMaster>(mContext, R.layout.spinner_row, R.id.txtValue, modalArrayList);
        spinner.setAdapter(modalAdapter);
        if (!TextUtils.isEmpty(dynamicField.getFieldValue())) {
            // getSpinnerIndex falls back to 0 when no item matches, so an unknown stored value
            // selects the first item.
            spinner.setSelection(getSpinnerIndex(spinner, dynamicField.getFieldValue()));
        }

        return spinner;
    }

    /**
     * Editable model spinner. Its tag carries the mandatory flag, and a stored value is matched
     * case-insensitively against each model's text.
     */
    public MaterialSpinner generateDynamicSpinner(DynamicField dynamicField) {
        MaterialSpinner spinner = new MaterialSpinner(mContext);
        spinner.setFloatingLabelText(dynamicField.getFieldLabel());
        spinner.setId(Integer.parseInt(dynamicField.getFieldServerID()));
        spinner.setTag(dynamicField.getFieldMand());
        spinner.setPadding(0, spinner.getPaddingTop(), spinner.getPaddingRight(), spinner.getPaddingBottom());


        ArrayList<ModalMaster> modalArrayList = ModelMasterDB.getAllModal(this.db);

        ArrayAdapter<ModalMaster> modalAdapter = new ArrayAdapter<ModalMaster>(mContext,
                android.R.layout.simple_spinner_item, modalArrayList);
        modalAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(modalAdapter);
        if (!TextUtils.isEmpty(dynamicField.getFieldValue())) {
            spinner.setSelection(getSpinnerIndex(spinner, dynamicField.getFieldValue()));
        }

        return spinner;
    }

    /**
     * Editable option spinner for one dropdown field. A stored value is preselected, the card's
     * unanswered count and the spinner's labelFor are updated for it, and the selection listener
     * recomputes the card totals from every option currently held in selectedTopicOption.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public MaterialSpinner generateOptionDynamicSpinner(final DynamicField dynamicField, final UserAuditTopicMap record, final AdapterUserAuditTopicListFinalChecklist.Holder holder, ArrayList<String> fieldIDs) {


        MaterialSpinner spinner = new MaterialSpinner(mContext);
        spinner.setFloatingLabelText(dynamicField.getFieldLabel());
        spinner.setId(Integer.parseInt(dynamicField.getFieldServerID()));
        spinner.setTag(dynamicField.getFieldMand());
        spinner.setPadding(0, spinner.getPaddingTop(), spinner.getPaddingRight(), spinner.getPaddingBottom());

        ArrayList<UserAuditOptionListMaster> optionList = UserAuditOptionListMasterDB.getAllTopicUserOptionList(this.db, dynamicField.getTopicServerID(), dynamicField.getUserAuditID(), dynamicField.getFieldServerID());


        final ArrayAdapter<UserAuditOptionListMaster> spinnerAdapter = new ArrayAdapter<UserAuditOptionListMaster>(mContext,
                android.R.layout.simple_spinner_item, optionList);
        spinnerAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        if (!TextUtils.isEmpty(dynamicField.getFieldValue())) {
            // When no option matches, the index is 0 and the counts and labelFor below use the
            // first option.
            int optionIndex = getSpinnerIndex(spinner, dynamicField.getFieldValue());
            spinner.setSelection(optionIndex);
            int optionTotalUnansweredQuestionCount = UserAuditOptionQuestionTopicMapDB.getOptionUnansweredQuestions(this.db, record.getUserAuditID(), record.getTopicSeverID(), optionList.get(optionIndex).getOptionID());
            int topicTotalUnansweredQuestionCount = UserAuditQuestionTopicMapDB.getTopicUnansweredQuestions(this.db, record.getUserAuditID(), record.getTopicSeverID());
            holder.txtUnaswered.setText(String.valueOf(optionTotalUnansweredQuestionCount + topicTotalUnansweredQuestionCount).replaceAll("(?<!\\d)\\d(?!\\d)", "0$0"));
            // labelFor stores the option ID as an int, so validateDynamicField can read it. A
            // non-numeric option ID throws NumberFormatException.
            spinner.setLabelFor(Integer.parseInt(optionList.get(optionIndex).getOptionID()));


        }

        // The listener also runs for the initial selection the spinner reports after layout, so
        // the card totals are recomputed from the preselected option.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes optionList directly, because the adapter was built from
                // that same list.
                UserAuditOptionListMaster recor = optionList.get(position);
                // Copies this option's stored scores and unanswered count onto the record, so each
                // entry in selectedTopicOption carries its own numbers for the sums below.
                UserAuditOptionListMaster option = UserAuditOptionQuestionTopicMapDB.getOptionTopicScore(db, record.getUserAuditID(), record.getTopicSeverID(), recor.getOptionID());
                UserAuditQuestionTopicMap topic = UserAuditQuestionTopicMapDB.getTopicScore(db, record.getUserAuditID(), record.getTopicSeverID());
                int unansweredQuestionCount = UserAuditQuestionTopicMapDB.getTopicUnansweredQuestions(db, record.getUserAuditID(), record.getTopicSeverID());
                topic.setUnAnswered(String.valueOf(unansweredQuestionCount));

                recor.setAnswer(option.getAnswer());
                recor.setAuditedScore(option.getAuditedScore());
                recor.setUnanswered(String.valueOf(UserAuditOptionQuestionTopicMapDB.getOptionUnansweredQuestions(db, record.getUserAuditID(), record.getTopicSeverID(), recor.getOptionID())));
                recor.setWieghtage(option.getWieghtage());
                recor.setSelected(false);

                int totalUnanswered = 0;
                double totalW = 0.0;
                double selectedOptionScore = 0.0;

                if (recor.getOptionValue().equalsIgnoreCase("Select Option")) {
                    // Choosing the placeholder drops this spinner's entry, so its option no longer
                    // adds to the totals.
                    selectedTopicOption.remove(record.getTopicSeverID() + String.valueOf(spinner.getId()));


                    if (selectedTopicOption != null && !selectedTopicOption.isEmpty()) {

                        for (Map.Entry<String, UserAuditOptionListMaster> entry : selectedTopicOption.entrySet()) {
                            // Only keys listed in fieldIDs are summed, and other keys are removed.
                            // For topic "5" and spinner 7, the entry "57" counts only if "57" is
                            // in fieldIDs. A parse failure stops that entry part way through, so
                            // its weightage may be added without its score.
                            if (fieldIDs.contains(entry.getKey())) {

                                try {
                                    totalW = totalW + Double.parseDouble(entry.getValue().getWieghtage());
                                    selectedOptionScore = selectedOptionScore + Double.parseDouble(entry.getValue().getAuditedScore());
                                    totalUnanswered = totalUnanswered + (Integer.parseInt(entry.getValue().getUnanswered()));
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                selectedTopicOption.remove(entry.getKey());
                            }
                        }

                    }
                } else {
                    recor.setSelected(true);
                    // Replaces any earlier choice of this same spinner, since the key does not
                    // depend on the option.
                    selectedTopicOption.put(record.getTopicSeverID() + String.valueOf(spinner.getId()), recor);

                    if (selectedTopicOption != null && !selectedTopicOption.isEmpty()) {
                        for (Map.Entry<String, UserAuditOptionListMaster> entry : selectedTopicOption.entrySet()) {
                            if (fieldIDs.contains(entry.getKey())) {

                                try {
                                    totalW = totalW + Double.parseDouble(entry.getValue().getWieghtage());
                                    selectedOptionScore = selectedOptionScore + Double.parseDouble(entry.getValue().getAuditedScore());
                                    totalUnanswered = totalUnanswered + (Integer.parseInt(entry.getValue().getUnanswered()));
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                selectedTopicOption.remove(entry.getKey());

                            }


                        }

                    }
                }

                double wieghtage = 0.0;
                if (!TextUtils.isEmpty(topic.getWieghtage()) && topic.getWieghtage() != null) {
                    wieghtage = Double.parseDouble(topic.getWieghtage());
                }
                // Example: topic weightage "10" plus one selected option with weightage "5" gives
                // 15.0, which getRoundOff shows as "15".
                totalW = totalW + wieghtage;


                String roundWt = String.valueOf(getRoundOff(totalW));
                if (TextUtils.isEmpty(roundWt) || roundWt.equalsIgnoreCase("0")) {
                    holder.txtWieghtage.setText("00");
                } else {
                    holder.txtWieghtage.setText(roundWt);
                }

                double answeredScore = 0.0;
                if (!TextUtils.isEmpty(topic.getAuditedScore()) && topic.getAuditedScore() != null) {
                    answeredScore = Double.parseDouble(topic.getAuditedScore());
                }

                // The audited score shown is the topic's stored score plus the sum of the selected
                // options' scores, rounded to two decimals.
                holder.txtAduitedScore.setText(String.valueOf(getRoundOff(answeredScore + selectedOptionScore)));

                int unAnsweredTopicCount = 0;

                if (!TextUtils.isEmpty(topic.getUnAnswered()) && topic.getUnAnswered() != null) {
                    unAnsweredTopicCount = Integer.parseInt(topic.getUnAnswered());
                }

                holder.txtUnaswered.setText(String.valueOf(unAnsweredTopicCount + totalUnanswered).replaceAll("(?<!\\d)\\d(?!\\d)", "0$0"));

                // The totals are read back from the displayed text, so a "00" placeholder parses
                // to 0.0 before adherence is computed.
                double totalWt = Double.parseDouble(holder.txtWieghtage.getText().toString().trim());
                double totalAdh = Double.parseDouble(holder.txtAduitedScore.getText().toString().trim());

                System.out.println("totalW = " + totalWt);
                System.out.println("totalAdh = " + totalAdh);
                holder.txtAdherence.setText(getAdherence(totalAdh, totalWt));

                spinner.setLabelFor(Integer.parseInt(recor.getOptionID()));
                // Every selection empties the shared map. It is refilled from the spinners'
                // labelFor values on the next validateDynamicField call.
                if (selectedOptions != null && !selectedOptions.isEmpty()) {
                    selectedOptions.clear();
                }
                System.out.println("Spinner Label Value --- " + spinner.getLabelFor());

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        return spinner;
    }

    /**
     * Linear scan returning true on the first option whose ID equals fieldID exactly
     * (case-sensitive).
     */
    public boolean contains(ArrayList<UserAuditOptionListMaster> list, String fieldID) {
        for (UserAuditOptionListMaster object : list) {
            if (object.getOptionID().equals(fieldID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Read-only option spinner that still updates the card totals when it reports a selection. Its
     * three maps are created per call and only ever keyed by this spinner's ID, so each holds at
     * most one entry and its sum is just this spinner's latest value.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public MaterialSpinner generateOptionDynamicSpinnerDisabled(final DynamicField dynamicField, final UserAuditTopicMap record, final AdapterUserAuditTopicListFinalChecklist.Holder holder) {
        MaterialSpinner floatingLabelMaterialSpinner = new MaterialSpinner(mContext);

        final HashMap<Integer, Integer> unAnsweredOptions = new HashMap<Integer, Integer>();

        final HashMap<Integer, Double> optionWt = new HashMap<Integer, Double>();
        final HashMap<Integer, Double> optionScore = new HashMap<Integer, Double>();

        floatingLabelMaterialSpinner.setFloatingLabelText(dynamicField.getFieldLabel());
        floatingLabelMaterialSpinner.setId(Integer.parseInt(dynamicField.getFieldServerID()));
        floatingLabelMaterialSpinner.setTag(dynamicField.getFieldMand());
        floatingLabelMaterialSpinner.setPadding(0, floatingLabelMaterialSpinner.getPaddingTop(), floatingLabelMaterialSpinner.getPaddingRight(), floatingLabelMaterialSpinner.getPaddingBottom());

        int color = Color.parseColor("#000000");
        floatingLabelMaterialSpinner.setEnabled(false);
        floatingLabelMaterialSpinner.setBaseColor(color);

        ArrayList<UserAuditOptionListMaster> optionList = UserAuditOptionListMasterDB.getAllTopicUserOptionList(this.db, dynamicField.getTopicServerID(), dynamicField.getUserAuditID(), dynamicField.getFieldServerID());

        ArrayAdapter<UserAuditOptionListMaster> modalAdapter = new ArrayAdapter<UserAuditOptionListMaster>(mContext,
                android.R.layout.simple_spinner_item, optionList);
        modalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        floatingLabelMaterialSpinner.setAdapter(modalAdapter);

        if (!TextUtils.isEmpty(dynamicField.getFieldValue())) {
            // Same preselection as the editable spinner: an unmatched stored value falls back to
            // index 0.
            int optionIndex = getSpinnerIndex(floatingLabelMaterialSpinner, dynamicField.getFieldValue());
            floatingLabelMaterialSpinner.setSelection(optionIndex);
            int optionTotalUnansweredQuestionCount = UserAuditOptionQuestionTopicMapDB.getOptionUnansweredQuestions(this.db, record.getUserAuditID(), record.getTopicSeverID(), optionList.get(optionIndex).getOptionID());
            int topicTotalUnansweredQuestionCount = UserAuditQuestionTopicMapDB.getTopicUnansweredQuestions(this.db, record.getUserAuditID(), record.getTopicSeverID());
            holder.txtUnaswered.setText(String.valueOf(optionTotalUnansweredQuestionCount + topicTotalUnansweredQuestionCount).replaceAll("(?<!\\d)\\d(?!\\d)", "0$0"));
            floatingLabelMaterialSpinner.setLabelFor(Integer.parseInt(optionList.get(optionIndex).getOptionID()));


        }

        floatingLabelMaterialSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                UserAuditOptionListMaster recor = optionList.get(position);
                UserAuditQuestionTopicMap option = UserAuditQuestionTopicMapDB.getOptionTopicScore(db, record.getUserAuditID(), record.getTopicSeverID(), recor.getOptionID());
                UserAuditQuestionTopicMap topic = UserAuditQuestionTopicMapDB.getTopicScore(db, record.getUserAuditID(), record.getTopicSeverID());
                int unansweredOptionQuestionCount = UserAuditOptionQuestionTopicMapDB.getOptionUnansweredQuestions(db, record.getUserAuditID(), record.getTopicSeverID(), recor.getOptionID());
                int unansweredTopicQuestionCount = UserAuditQuestionTopicMapDB.getTopicUnansweredQuestions(db, record.getUserAuditID(), record.getTopicSeverID());

                unAnsweredOptions.put(floatingLabelMaterialSpinner.getId(), unansweredOptionQuestionCount);

                // A placeholder selection drops the stored score first. The check below may then
                // put a score back if the option record has one.
                if (optionScore != null && !optionScore.isEmpty() && floatingLabelMaterialSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Option")) {
                    optionScore.remove(floatingLabelMaterialSpinner.getId());
                }

                if (option != null && option.getAuditedScore() != null && !TextUtils.isEmpty(option.getAuditedScore())) {
                    optionScore.put(floatingLabelMaterialSpinner.getId(), Double.parseDouble(option.getAuditedScore()));
                }

                // The option weightage comes from the database as a double and replaces this
                // spinner's previous entry.
                double optionWT = UserAuditOptionQuestionTopicMapDB.getWeightage(db, record.getUserAuditID(), record.getTopicSeverID(), recor.getOptionID());


                double answeredWeightage = 0.0;
                if (!TextUtils.isEmpty(topic.getWieghtage()) && topic.getWieghtage() != null) {
                    answeredWeightage = Double.parseDouble(topic.getWieghtage());
                }

                optionWt.put(floatingLabelMaterialSpinner.getId(), optionWT);
                double selectedOptionScore = 0.0;


                if (optionScore != null && !optionScore.isEmpty()) {
                    double total = 0.0;
                    for (Map.Entry<Integer, Double> entry1 : optionScore.entrySet()) {
                        total = total + entry1.getValue();
                    }
                    selectedOptionScore = total;
                }

                double finalScore = 0.0;
                if (topic.getAuditedScore() != null && !TextUtils.isEmpty(topic.getAuditedScore())) {
                    finalScore = Double.parseDouble(topic.getAuditedScore());
                }

                holder.txtAduitedScore.setText(String.valueOf(getRoundOff(selectedOptionScore + finalScore)));


                int totalUnAnsweredOptionCount = 0;

                if (unAnsweredOptions != null && !unAnsweredOptions.isEmpty()) {
                    int total = 0;
                    for (Map.Entry<Integer, Integer> entry1 : unAnsweredOptions.entrySet()) {
                        System.out.printf(" Unanswered Option Count --->  %s -> %s%n", entry1.getKey(), entry1.getValue());
                        total = total + entry1.getValue();
                    }
                    totalUnAnsweredOptionCount = total;
                }

                // Unanswered count is the option's unanswered questions plus the topic's own,
                // zero-padded as on bind.
                holder.txtUnaswered.setText(String.valueOf(totalUnAnsweredOptionCount + unansweredTopicQuestionCount).replaceAll("(?<!\\d)\\d(?!\\d)", "0$0"));


                double selectedOptionWt = 0.0;

                if (optionWt != null && !optionWt.isEmpty()) {
                    double total = 0.0;
                    for (Map.Entry<Integer, Double> entry1 : optionWt.entrySet()) {
                        System.out.printf(" Unanswered Option Wieghtage --->  %s -> %s%n", entry1.getKey(), entry1.getValue());
                        total = total + entry1.getValue();
                    }

                    selectedOptionWt = total;
                }

                // A rounded total of "0" is shown as "00" to match the bind-time placeholder.
                String roundWt = String.valueOf(getRoundOff(selectedOptionWt + answeredWeightage));
                if (TextUtils.isEmpty(roundWt) || roundWt.equalsIgnoreCase("0")) {
                    holder.txtWieghtage.setText("00");
                } else {
                    holder.txtWieghtage.setText(roundWt);
                }

                floatingLabelMaterialSpinner.setLabelFor(Integer.parseInt(recor.getOptionID()));
                if (selectedOptions != null && !selectedOptions.isEmpty()) {
                    selectedOptions.clear();
                }
                System.out.println("Spinner Label Value --- " + floatingLabelMaterialSpinner.getLabelFor());

                // Read back from the display, as in the editable spinner, so the adherence matches
                // the shown rounded values.
                double totalW = Double.parseDouble(holder.txtWieghtage.getText().toString().trim());
                double totalAdh = Double.parseDouble(holder.txtAduitedScore.getText().toString().trim());

                System.out.println("totalW = " + totalW);
                System.out.println("totalAdh = " + totalAdh);
                holder.txtAdherence.setText(getAdherence(totalAdh, totalW));

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        return floatingLabelMaterialSpinner;
    }

    /**
     * Returns a new instance on each call: full width, height wrapping the content.
     */
    public LinearLayout.LayoutParams getLayoutParams() {
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns null for a position outside the list or when the list is empty.
     */
    public LinearLayout getEditTextLayout(int position) {
        if (this.llDynamicField != null && (this.llDynamicField.size() != 0) && position < this.llDynamicField.size()) {
            return this.llDynamicField.get(position);
        }
        return null;
    }

    /**
     * Returns the first position whose item text equals str, ignoring case, or 0 when none does.
     */
    private int getSpinnerIndex(MaterialSpinner spinner, String str) {
        int itemIndex = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(str)) {
                itemIndex = i;
                break;
            }
        }
        return itemIndex;
    }

    /**
     * Holds the card's views. The public itemView field is set to the same view that the
     * superclass keeps.
     */
    class Holder extends RecyclerView.ViewHolder {
        public View itemView;

        TextView txtTopicTitle, txtWieghtage, txtAduitedScore, txtAdherence, txtUnaswered;
        LinearLayout linearLayout, llOptions;
        Button btnSubmit;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            txtTopicTitle = (TextView) itemView.findViewById(R.id.lblTopic);
            txtWieghtage = (TextView) itemView.findViewById(R.id.txtWeightageValue);
            txtAduitedScore = (TextView) itemView.findViewById(R.id.txtTotalValue);
            txtAdherence = (TextView) itemView.findViewById(R.id.txtAdherence);
            txtUnaswered = (TextView) itemView.findViewById(R.id.txtUnanswered);
            // Container that generateDynamicField fills and validateDynamicField walks.
            linearLayout = (LinearLayout) itemView.findViewById(R.id.lldynamic);
            llOptions = (LinearLayout) itemView.findViewById(R.id.llOption);
            btnSubmit = (Button) itemView.findViewById(R.id.btnSubmitTopic);


        }
    }

    /**
     * Disables the field and removes key input, keeping the text black.
     */
    private void disableEditText(EditText editText) {
        editText.setEnabled(false);
        editText.setKeyListener(null);
        editText.setTextColor(Color.BLACK);
    }

    /**
     * Blocks focus, cursor and key input while leaving the view enabled.
     */
    private void disableTextInputEditText(TextInputEditText editText) {
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
        editText.setFocusableInTouchMode(false);
    }

    /**
     * Overload for the wrapping layout used by the read-only text inputs.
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
     * Disables each direct child of the group, not the group itself.
     */
    private void disableRadioGroup(RadioGroup optionGroup) {
        for (int i = 0; i < optionGroup.getChildCount(); i++) {
            optionGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Score over weightage as a percentage, rounded to two decimals. For example, 12 over 15 gives
     * 80.0, so Math.round(8000.0) / 100 is 80.0, shown as "80". For 2 over 3, 66.666… rounds to
     * 66.67. For 0 over 0, the result is NaN, Math.round(NaN) is 0, and the output is "0".
     */
    public String getAdherence(double totalAdherence, double totalW) {
        double avgAdh = (totalAdherence / totalW) * 100;
        double avgAdh2 = Math.round(avgAdh * 100);
        return formatNum(new Double(avgAdh2 / 100));
    }

    /**
     * Rounds to two decimals with Math.round. For example, 12.346 gives 1234.6, which rounds to
     * 1235 and returns "12.35".
     */
    public String getRoundOff(double totalAdherence) {
        double avgAdh = totalAdherence;
        double avgAdh2 = Math.round(avgAdh * 100);
        return formatNum(new Double(avgAdh2 / 100));
    }

    /**
     * Whole values print without a decimal part, so 15.0 becomes "15". Other values use
     * Double.toString, for example "12.35", which switches to exponent form at a magnitude of 10^7
     * or more.
     */
    public static String formatNum(double avg) {
        long temp = (long) avg;
        if (avg == temp)
            return String.format("%d", temp);
        else
            return String.format("%s", avg);
    }


}
