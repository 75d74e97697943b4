/*
 * Renders warranty questions in groups: each row of userAuditQuestionList is one list of
 * questions, and binding builds one input view per question inside the row's container. The answer
 * type picks the view: a "Claim No" text field, a Yes/No/NA or Yes/No radio group, or a read-only
 * "Claim Date" field that opens a date picker. Each generated view is tagged by generateId from
 * the question text, row position and question index, so inputs can be told apart by tag.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Warranty_Que_Ans_Master;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class V2AdapterWarrantyQuestionList extends RecyclerView.Adapter<V2AdapterWarrantyQuestionList.Holder> {
    private static final String TAG = "V2AdapterQuestionList";
    Context mContext;
    /**
     * The outer list holds the rows, and each inner list holds the questions shown together in one
     * row.
     */
    ArrayList<ArrayList<V2_User_Audit_Warranty_Que_Ans_Master>> userAuditQuestionList;
    DBHelper db;
    Holder myViewHolder;


    public V2AdapterWarrantyQuestionList(Context mContext, ArrayList<ArrayList<V2_User_Audit_Warranty_Que_Ans_Master>> userAuditQuestionList, DBHelper db) {
        this.mContext = mContext;
        this.userAuditQuestionList = userAuditQuestionList;
        this.db = db;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.v2_item_warranty_question_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        View view = null;
        Calendar myCalendar = Calendar.getInstance();

        final ArrayList<V2_User_Audit_Warranty_Que_Ans_Master> audit_new_question_masterArrayList = userAuditQuestionList.get(position);
        // Holders are recycled, so the previous row's inputs are removed first; without this, each
        // rebind would append another set.
        holder.warrantyLinear.removeAllViews();

        for (int j = 0; j < audit_new_question_masterArrayList.size(); j++) {

            V2_User_Audit_Warranty_Que_Ans_Master audit_user_warranty_que_ans_master_que = audit_new_question_masterArrayList.get(j);

            int final_j = j;
            // Answer types are matched exactly and case-sensitively; any other value adds no view
            // for that question.
            if (audit_user_warranty_que_ans_master_que.getAnswer_type().equals("textfield")) {
                view = setEditText(final_j, position, audit_user_warranty_que_ans_master_que);
                holder.warrantyLinear.addView(view);

            } else if (audit_user_warranty_que_ans_master_que.getAnswer_type().equals("yes_no_na")) {
                view = setRadioBtnNA(final_j, position, audit_user_warranty_que_ans_master_que);
                holder.warrantyLinear.addView(view);
            } else if (audit_user_warranty_que_ans_master_que.getAnswer_type().equals("yes_no")) {
                view = setRadioBtnYesNo(final_j, position, audit_user_warranty_que_ans_master_que);
                holder.warrantyLinear.addView(view);
            } else if (audit_user_warranty_que_ans_master_que.getAnswer_type().equals("date")) {
                view = setDatePicker(final_j, position, audit_user_warranty_que_ans_master_que);
                holder.warrantyLinear.addView(view);
            }


        }

    }

    /**
     * Plain multi-line text input with black text and hint; it starts empty.
     */
    private View setEditText(int final_j,int position,V2_User_Audit_Warranty_Que_Ans_Master user_warranty_que_ans_master_que) {
        EditText editText = new EditText(mContext);
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        editText.setHint("Claim No");
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setTextColor(Color.BLACK);
        editText.setHintTextColor(Color.BLACK);
        editText.setTextSize(15);
        // The tag comes from generateId; for example, question "Claim number" at position 2, index
        // 0 gives "Claim_number20".
        editText.setTag(generateId(final_j, position,user_warranty_que_ans_master_que));
        return editText;
    }

    /**
     * Builds a horizontal group of three buttons labelled Yes, No and NA. The outer loop runs
     * once, and labels are read from lsSpinner by the index over textArray, so both lists must
     * keep the same length. Every button in the group gets the same tag.
     */
    private View setRadioBtnNA(int final_j, int position, V2_User_Audit_Warranty_Que_Ans_Master user_warranty_que_ans_master_que) {
        View view;
        final RadioGroup radioGroup = new RadioGroup(mContext);
        RadioButton radioButton = null;

        // add radio buttons
        ArrayList lsSpinner = new ArrayList();
        lsSpinner.add("Yes");
        lsSpinner.add("No");
        lsSpinner.add("NA");

        String textArray[] = {"Yes", "No", "NA"};

        for (int i = 0; i < 1; i++) {

            radioGroup.setOrientation(RadioGroup.HORIZONTAL);
            for (int k = 0; k < textArray.length; k++) {
                radioButton = new RadioButton(mContext);
                radioButton.setTag(generateId(final_j, position, user_warranty_que_ans_master_que));
                radioButton.setText((String) lsSpinner.get(k));
                radioGroup.addView(radioButton);
            }
        }

        view = radioGroup;
        return view;
    }

    /**
     * Same as setRadioBtnNA, but with only Yes and No.
     */
    private View setRadioBtnYesNo(int final_j, int position, V2_User_Audit_Warranty_Que_Ans_Master user_warranty_que_ans_master_que) {
        View view;
        final RadioGroup radioGroup = new RadioGroup(mContext);
        RadioButton radioButton = null;

        // add radio buttons
        ArrayList lsSpinner = new ArrayList();
        lsSpinner.add("Yes");
        lsSpinner.add("No");


        String textArray[] = {"Yes", "No"};

        for (int i = 0; i < 1; i++) {

            radioGroup.setOrientation(RadioGroup.HORIZONTAL);
            for (int k = 0; k < textArray.length; k++) {
                radioButton = new RadioButton(mContext);
                radioButton.setTag(generateId(final_j, position,user_warranty_que_ans_master_que));
                radioButton.setText((String) lsSpinner.get(k));
                radioGroup.addView(radioButton);
            }
        }

        view = radioGroup;
        return view;
    }

    /**
     * The field cannot take focus by touch, so a tap goes to the click listener and opens the
     * picker instead of the keyboard; the calendar icon sits at the start.
     */
    private View setDatePicker(int final_j, int position, V2_User_Audit_Warranty_Que_Ans_Master user_warranty_que_ans_master_que) {
        EditText editText = new EditText(mContext);
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        editText.setHint("Claim Date");
        editText.setHintTextColor(Color.BLACK);
        editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_note_black_24dp, 0, 0, 0);
        editText.setFocusableInTouchMode(false);
        editText.setTag(generateId(final_j, position, user_warranty_que_ans_master_que));
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDatePickerDate(view);
            }
        });

        return editText;
    }

    /**
     * Builds the tag from the question text with spaces turned to underscores, followed by col
     * (the row position) and then row (the question index), joined with no separator.
     */
    String generateId(int row, int col, V2_User_Audit_Warranty_Que_Ans_Master  audit_new_question_master_que) {

        String question_desc = audit_new_question_master_que.getWarr_question_desc().replace(" ", "_");
        String tag = question_desc + String.valueOf(col) + String.valueOf(row);

        return tag;
    }

    /**
     * Opens a picker that starts at today; the chosen date is written back into the tapped field.
     */
    private void getDatePickerDate(View view) {
        Calendar myCalendar = Calendar.getInstance();
        final EditText lblDate = ((EditText) view);

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based like Calendar.MONTH, so month is stored
                // unchanged.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DATE, dayOfMonth);

                // Locale.US keeps English month abbreviations, so day 5 of March shows as 05-Mar
                // followed by the four-digit year.
                String myFormat = "dd-MMM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                lblDate.setText(sdf.format(myCalendar.getTime()));
            }

        };

        DatePickerDialog dpDialog = new DatePickerDialog(mContext, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        SimpleDateFormat dfFormat = new SimpleDateFormat("dd/MM/yyyy");
        // The latest selectable moment is one second before now, so future dates cannot be picked.
        dpDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        dpDialog.show();
    }


    @Override
    public int getItemCount() {
        // One row per question group.
        return userAuditQuestionList.size();
    }

    /**
     * Holds the container into which onBindViewHolder adds the generated inputs.
     */
    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        LinearLayout warrantyLinear;
        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            warrantyLinear = itemView.findViewById(R.id.warrantyLinear);

        }
    }

}
