/*
 * Shows audit questions as editable action-plan rows, each holding the question text, a
 * responsible person, a target date and the action to be taken. The adapter edits the caller's own
 * list in place. Add copies a row's fields into its record and marks it added. Delete clears them
 * and looks the question's stored remark up again from two database queries. Callers read the
 * edited records back through getQuestionList, and filter swaps the list contents. Target dates
 * come from a date picker that blocks past days and writes yyyy/MM/dd text into the field.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditQuestionMasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class V2AdapterMinimumResultQuestion extends RecyclerView.Adapter<V2AdapterMinimumResultQuestion.Holder> {

    Context mContext;
    /**
     * The list passed in by the caller is kept as is, not copied, so Add, Delete and filter all
     * change the same list the caller holds.
     */
    ArrayList<V2_User_Audit_New_Question_Master> questionList;
    DBHelper db;
    boolean isSubmitted;
    /**
     * Its getUamId value picks the user audit whose questions Delete reloads.
     */
    V2UserAuditMaster userAuditMaster;
    V2AuditMaster auditMaster;
    /**
     * Passed unchanged to both database queries run on Delete.
     */
    String percentage_value;

    public V2AdapterMinimumResultQuestion(Context mcontext,
                                          ArrayList<V2_User_Audit_New_Question_Master> questionList, DBHelper db,
                                          boolean isSubmitted, V2AuditMaster auditMaster, V2UserAuditMaster userAuditMaster, String percentage_value) {
        this.mContext = mcontext;
        this.questionList = questionList;
        this.db = db;
        this.isSubmitted = isSubmitted;
        this.userAuditMaster = userAuditMaster;
        this.auditMaster = auditMaster;
        this.percentage_value = percentage_value;
    }

    /**
     * Returns the live list, so the isAdded flags and fields set by Add and Delete can be read
     * here without any further call.
     */
    public ArrayList<V2_User_Audit_New_Question_Master> getQuestionList() {
        return questionList;
    }

    @Override
    public V2AdapterMinimumResultQuestion.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_v2_minimum_result_questin_list_item, parent, false);
        V2AdapterMinimumResultQuestion.Holder holder = new V2AdapterMinimumResultQuestion.Holder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        // A row's view type is its position, so this holder only ever shows this position. Its
        // fields are refilled from the model on every bind.
        final V2_User_Audit_New_Question_Master record = questionList.get(position);

        try {

            // The fields and buttons are filled from the model on every bind, so the row always
            // shows the record now at its position.
            holder.edtActionDetails.setText(record.getQuestion_desc());
            holder.edtResponsibilty.setText(record.getResponsibilty());
            holder.edtTargetDate.setText(record.getTarget_date());
            holder.edtactionToBeTaken.setText(record.getRemark());
            // Exactly one of Add and Delete is visible: Add while the record is not yet added,
            // Delete once it is.
            holder.btnAdd.setVisibility(record.getIsAdded() ? View.GONE : View.VISIBLE);
            holder.btnDelete.setVisibility(record.getIsAdded() ? View.VISIBLE : View.GONE);

            // Tapping the target date opens the picker instead of the keyboard; the chosen date is
            // written only into this field and reaches the record when Add is pressed.
            holder.edtTargetDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDatePickerDate(view);
                }
            });


            // Hide Show add and remove button on Conditions
            holder.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isValidate returns true when any required field is empty, so the record is
                    // updated only when all three have text. The question text is checked but not
                    // copied, because the record already holds it.
                    if (!isValidate(holder)) {
                        holder.btnAdd.setVisibility(View.GONE);
                        holder.btnDelete.setVisibility(View.VISIBLE);
                        questionList.get(position).setIsAdded(true);
                        questionList.get(position).setResponsibilty(holder.edtResponsibilty.getText().toString());
                        questionList.get(position).setTarget_date(holder.edtTargetDate.getText().toString());
                        questionList.get(position).setRemark(holder.edtactionToBeTaken.getText().toString());

                    }
                }
            });

            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the fields first and then reading them back stores empty strings as
                    // the record's responsibility and target date.
                    holder.btnDelete.setVisibility(View.GONE);
                    holder.btnAdd.setVisibility(View.VISIBLE);
                    questionList.get(position).setIsAdded(false);
                    holder.edtResponsibilty.setText("");
                    holder.edtTargetDate.setText("");
                    questionList.get(position).setResponsibilty(holder.edtResponsibilty.getText().toString());
                    questionList.get(position).setTarget_date(holder.edtTargetDate.getText().toString());

                    // The remark is reloaded from the database rather than kept from before, so
                    // after Delete the action field shows the stored remark, not the text typed
                    // before Add.
                    ArrayList<V2_User_Audit_New_Question_Master> tempList = V2_User_Audit_New_Question_MasterDB.getAllQuestionWithMinimumResult(db, userAuditMaster.getUamId(), percentage_value);


                    ArrayList<V2UserAuditQuestionMaster> listQuestionsDetails = V2UserAuditQuestionMasterDB.getAllV2UserAuditServiceProcessQuestionMasterByUserAuditId(db, userAuditMaster.getUamId(), percentage_value);


                    ArrayList<V2_User_Audit_New_Question_Master> subTempList = new ArrayList<>();

                    for (int i = 0; i < listQuestionsDetails.size(); i++) {

                        // Each user audit question is turned into the new model with a fixed
                        // category id, keeping only text, id and remark, so both query results can
                        // be searched the same way below.
                        V2_User_Audit_New_Question_Master masterNew = new V2_User_Audit_New_Question_Master();
                        masterNew.setQuestion_desc(listQuestionsDetails.get(i).getQuestionName());
                        masterNew.setCategory_id("10");
                        masterNew.setQuestion_id(String.valueOf(listQuestionsDetails.get(i).getqId()));
                        masterNew.setRemark(listQuestionsDetails.get(i).getRemark());
                        subTempList.add(masterNew);
                    }


                    tempList.addAll(subTempList);


                    // Restore the original remark for this question
                    for (int j = 0; j < tempList.size(); j++) {
                        // Every match overwrites the remark, so if the id appears in both lists
                        // the last match wins; with no match the record keeps the remark Add
                        // stored. The record's id must be non-null, since equals is called on it.
                        if (questionList.get(position).getQuestion_id().equals(tempList.get(j).getQuestion_id())) {
                            questionList.get(position).setRemark(tempList.get(j).getRemark());
                        }
                    }


                    holder.edtactionToBeTaken.setText(questionList.get(position).getRemark());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies newList into the existing list instead of replacing the reference. Because the list
     * is cleared first, newList must be a different list object, or both end up empty.
     */
    public void filter(ArrayList<V2_User_Audit_New_Question_Master> newList) {
        questionList.clear();
        questionList.addAll(newList);
        notifyDataSetChanged();
    }

    private void getDatePickerDate(View v) {

        // The calendar starts at the current moment, so the dialog opens on today's date.
        final Calendar myCalendar = Calendar.getInstance();
        // The only caller passes the target date field it was clicked on, so the cast holds.
        final EditText edt = (EditText) v;

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener()

        {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The picker's month is zero-based like Calendar.MONTH, so it is set without
                // adjustment; Locale.US keeps the formatted digits the same on every device
                // locale.
                String myFormat = "yyyy/MM/dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                edt.setText(sdf.format(myCalendar.getTime()));
                // Clears the Field Required error that isValidate may have set on this field.
                edt.setError(null);
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // The minimum date is one second before now, so days before today cannot be chosen.
        long dt = System.currentTimeMillis() - 1000;
        datePickerDialog.getDatePicker().setMinDate(dt);

        datePickerDialog.show();
    }

    /**
     * Looks up one row's four text fields and two buttons once, so binding and click code reuse
     * them.
     */
    class Holder extends RecyclerView.ViewHolder {
        EditText edtActionDetails,
                edtResponsibilty,
                edtTargetDate,
                edtactionToBeTaken;
        Button btnAdd, btnDelete;
        public View itemView;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            edtActionDetails = (EditText) itemView.findViewById(R.id.edtActionDetails);
            edtResponsibilty = (EditText) itemView.findViewById(R.id.edtResponsibilty);
            edtTargetDate = (EditText) itemView.findViewById(R.id.edtTargetDate);
            edtactionToBeTaken = (EditText) itemView.findViewById(R.id.edtactionToBeTaken);
            btnAdd = (Button) itemView.findViewById(R.id.btnAdd);
            btnDelete = (Button) itemView.findViewById(R.id.btnDelete);

        }
    }

    /**
     * Every field is checked, not just up to the first empty one, so each empty field gets its own
     * error. Returns true when there is an error and false when all three fields have text.
     */
    private boolean isValidate(Holder holder) {

        boolean isError = false;

        if (holder.edtActionDetails.getText().toString().isEmpty()) {
            isError = true;
            holder.edtActionDetails.setError("Field Required");

        }
        if (holder.edtResponsibilty.getText().toString().isEmpty()) {
            isError = true;
            holder.edtResponsibilty.setError("Field Required");

        }
        if (holder.edtTargetDate.getText().toString().isEmpty()) {
            isError = true;
            holder.edtTargetDate.setError("Field Required");

        }

        return isError;
    }


    @Override
    public int getItemCount() {
        return questionList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
