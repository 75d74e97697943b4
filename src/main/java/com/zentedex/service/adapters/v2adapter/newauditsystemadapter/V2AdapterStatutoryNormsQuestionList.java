/*
 * Shows the statutory-norms audit questions as RecyclerView rows. Each row takes an answer as
 * Yes/No/NA radios, Yes/No radios or free text, depending on the question type. Every answer
 * change recomputes the achieved score through the callback and shows it, but nothing is written
 * until Save. Save validates the answer, writes the question and recomputes the category's
 * weighted score, marking the category and its parent submitted when the counts reach zero. Rows
 * are locked when the audit is complete or, for cross audits, outside the open date windows; those
 * windows come from date fields that getDates and getTemporaryMapDates fill just before they are
 * read.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.newauditsystem.V2StatutoryNormsAuditQuestionListActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2_new.Temporary_Map_User_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Cross_Audit_Status_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_Status_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.utlis.CallBackInterface;
import com.zentedex.service.utlis.FieldDisabled;
import com.zentedex.service.utlis.FormulaGetter;
import com.zentedex.service.utlis.NumberFormator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class V2AdapterStatutoryNormsQuestionList extends RecyclerView.Adapter<V2AdapterStatutoryNormsQuestionList.Holder>{
    private static final String TAG = "V2AdapterQuestionList";
    Context mContext;
    DBHelper db;
    RecordUser recordUser = new RecordUser();
    V2AdapterManpowerQuestionList.Holder myViewHolder;
    /**
     * Used to look up the temporary mapping row whose status and dates form the second cross-audit
     * window.
     */
    String audiee_server_id;
    /**
     * Only "Y" turns on the cross-audit window checks in onBindViewHolder.
     */
    String is_cros_audit;
    /**
     * Refreshed from the cross-audit status master on each bind when the cross-audit check runs.
     */
    private String cross_audit_satus = "";
    /**
     * Filled by getDates and read right after it; each one stays null if its string fails to
     * parse.
     */
    private Date newCurrentDate = null;
    private Date newstartDate = null;
    private Date newendDate = null;
    /**
     * Filled by getTemporaryMapDates the same way, from the temporary mapping row for
     * audiee_server_id.
     */
    private String temporary_cross_audit_status = "";
    private Date newTemporaryCurrentDate = null;
    private Date newTemporarystartDate = null;
    private Date newTemporaryendDate = null;

    CallBackInterface callBackInterface;
    /**
     * Row source; the adapter stores the reference passed in, and position indexes straight into
     * it.
     */
    ArrayList<V2_User_Audit_New_Question_Master> userAuditQuestionList;

    public V2AdapterStatutoryNormsQuestionList(Context context, ArrayList<V2_User_Audit_New_Question_Master> userAuditQuestionList, DBHelper db, CallBackInterface callBackInterface,String audiee_server_id, String is_cros_audit) {
        this.mContext = context;
        this.userAuditQuestionList = userAuditQuestionList;
        this.db = db;
        this.audiee_server_id = audiee_server_id;
        this.is_cros_audit = is_cros_audit;
        this.callBackInterface = callBackInterface;
    }

    @Override
    public V2AdapterStatutoryNormsQuestionList.Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View  view  = LayoutInflater.from(mContext).inflate(R.layout.v2_item_statutory_norms_questionlist, parent, false);
        V2AdapterStatutoryNormsQuestionList.Holder myViewHolder = new V2AdapterStatutoryNormsQuestionList.Holder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {

        // Starts from the unsaved style so a holder bound again does not keep "Saved" styling; it
        // is replaced below when isSaved is "Y".
        unSavedRecordButtonLayout(holder);
        // A holder bound again would otherwise keep its earlier watcher, so the setText below
        // would fire it and a second watcher would be stacked on.
        if (holder.availableWatcher != null) {
            holder.txtAvailable.removeTextChangedListener(holder.availableWatcher);
        }

        // One-element arrays let the anonymous listeners replace the record with the object
        // getFormula returns while the variable itself stays final.
        final V2_User_Audit_New_Question_Master record[] = {userAuditQuestionList.get(position)};
        final boolean isUpdate1[] = {false};

        // Expects at least one category-map row for this audit and category; get(0) on an empty
        // result throws.
        final V2_User_Audit_Category_Map v2_user_audit_category_map[] = {V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, record[0].getUser_audit_id(), record[0].getCategory_id()).get(0)};

        V2_User_Audit_New_Question_Master v2_user_audit_new_question_master = V2_User_Audit_New_Question_MasterDB.getAchievedScoreSum(db, record[0].getUser_audit_id(), record[0].getCategory_id());

        // Recomputes the category weighted score from stored values and pushes it to the activity
        // on every bind.
        getwtCal(holder,  position);

        String is_submitted_que = V2UserAuditMasterDB.getAuditCompleteFlag(db, record[0].getUser_audit_id());
        // For a cross audit that is not yet complete, the row stays editable ("N") only if the
        // cross-audit status is "Y", today is inside its window, and the temporary mapping is "Y"
        // with today inside its window; every other path forces "Y".
        if (is_cros_audit.equals("Y")){

            V2_Cross_Audit_Status_Master v2_cross_audit_statu_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
            cross_audit_satus = v2_cross_audit_statu_master.getStatus();

            if (!TextUtils.isEmpty(is_submitted_que) && is_submitted_que.equalsIgnoreCase("N")) {

                if (cross_audit_satus.equals("Y")) {
                    getDates();
                    // The sign product is at least 0 when today lies between the dates, ends
                    // included. For example start Jan 1, today Jan 5, end Jan 10 gives
                    // (-1)*(-1)=1; today Jan 12 gives (-1)*(1)=-1. A window whose start is after
                    // its end also passes when today falls between them.
                    if (newstartDate.compareTo(newCurrentDate) * newCurrentDate.compareTo(newendDate) >= 0) {

                        getTemporaryMapDates();


                        // Short-circuit evaluation means the temporary dates are only compared
                        // when the temporary status is "Y".
                        if (temporary_cross_audit_status.equals("Y") && newTemporarystartDate.compareTo(newTemporaryCurrentDate) * newTemporaryCurrentDate.compareTo(newTemporaryendDate) >= 0) {
                            is_submitted_que = "N";
                        } else {
                            is_submitted_que = "Y";
                        }
                    } else {
                        is_submitted_que = "Y";
                    }
                } else {
                    is_submitted_que = "Y";
                }
            }
        }

        // Only a result of "Y" (any case) locks the row below.
        String flag = FieldDisabled.compareComplitionDate(record[0].getUser_audit_id(), is_submitted_que, db);


        if(!TextUtils.isEmpty(flag) && flag.equalsIgnoreCase("Y")){

            // A locked row hides Save and disables the text field and all three radios.
            holder.btnSave.setVisibility(View.GONE);

            FieldDisabled.disableEditText(holder.txtAvailable);
            holder.availableRBNo.setEnabled(false);
            holder.availableRBYes.setEnabled(false);
            holder.availableRBNA.setEnabled(false);
        }else{

            holder.btnSave.setVisibility(View.VISIBLE);
        }

        holder.txtNorms.setText(record[0].getQuestion_desc());
        // The raw stored max-score string is shown without rounding, while the achieved score
        // below is rounded.
        holder.txtMaxScore.setText(record[0].getMax_score());

        holder.maxScore.setText("Max Score : "+record[0].getMax_score());


        holder.txtActaulScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));

        // Copies the already rounded text, so both score views show the same value.
        holder.dealerScore.setText("Dealer Score : "+holder.txtActaulScore.getText());

        final boolean isUpdate[] = {false};


        // The question type picks the input: "NA" shows three radios, "Y" shows Yes/No, and "NO"
        // shows only the free-text field; the type is matched ignoring case.
        if(record[0].getQuestion_type().equalsIgnoreCase("NA")) {

            holder.availableRBNA.setVisibility(View.VISIBLE);
            holder.availableRBYes.setVisibility(View.VISIBLE);
            holder.availableRBNo.setVisibility(View.VISIBLE);

            holder.lblAvailableDiv1.setVisibility(View.GONE);
            holder.txtAvailable.setVisibility(View.GONE);

            // An empty stored answer leaves the radios as they are; a stored answer checks the
            // radio whose label matches it, ignoring case.
            if (!record[0].getAvailable().isEmpty()) {
                if (record[0].getAvailable().equalsIgnoreCase("Yes")) {
                    holder.availableRBYes.setChecked(true);

                }
                if (record[0].getAvailable().equalsIgnoreCase("No")) {
                    holder.availableRBNo.setChecked(true);

                }

                if (record[0].getAvailable().equalsIgnoreCase("NA")) {
                    holder.availableRBNA.setChecked(true);

                }
            }
        }else if(record[0].getQuestion_type().equalsIgnoreCase("Y")) {

            holder.availableRBNA.setVisibility(View.GONE);
            holder.availableRBYes.setVisibility(View.VISIBLE);
            holder.availableRBNo.setVisibility(View.VISIBLE);

            holder.lblAvailableDiv1.setVisibility(View.GONE);
            holder.txtAvailable.setVisibility(View.GONE);

            if (!record[0].getAvailable().isEmpty()) {
                if (record[0].getAvailable().equalsIgnoreCase("Yes")) {
                    holder.availableRBYes.setChecked(true);

                }
                if (record[0].getAvailable().equalsIgnoreCase("No")) {
                    holder.availableRBNo.setChecked(true);

                }
            }
        }else if(record[0].getQuestion_type().equalsIgnoreCase("NO")) {

            holder.availableRBNA.setVisibility(View.GONE);
            holder.availableRBYes.setVisibility(View.GONE);
            holder.availableRBNo.setVisibility(View.GONE);

            holder.lblAvailableDiv1.setVisibility(View.VISIBLE);
            holder.txtAvailable.setVisibility(View.VISIBLE);

            if (!record[0].getAvailable().isEmpty()) {
                // Set while no watcher is attached, so filling in the stored text does not trigger
                // a recompute.
                holder.txtAvailable.setText(record[0].getAvailable());
            }
        }

        // The saved style reflects the stored isSaved flag, not whether the shown answer has been
        // saved since it last changed.
        if(record[0].getIsSaved().equalsIgnoreCase("Y")){
            savedRecordButtonLayout(holder);
        }else{
            unSavedRecordButtonLayout(holder);
        }

        // Each radio acts only when it becomes checked. It stores its label as the answer,
        // recomputes through getFormula with false, and shows the rounded score; the database is
        // untouched until Save.
        holder.availableRBYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(b){
                    record[0].setAvailable("Yes");

                    record[0] = callBackInterface.getFormula(record[0], db, false);


                    holder.txtActaulScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));

                    holder.dealerScore.setText("Dealer Score : "+holder.txtActaulScore.getText());

                }

            }
        });

        holder.availableRBNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(b){
                    record[0].setAvailable("No");
                    record[0] = callBackInterface.getFormula(record[0], db, false);
                    holder.txtActaulScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));

                    holder.dealerScore.setText("Dealer Score : "+holder.txtActaulScore.getText());

                }

            }
        });

        holder.availableRBNA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(b){
                    record[0].setAvailable("NA");
                    record[0] = callBackInterface.getFormula(record[0], db, false);
                    holder.txtActaulScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));

                    holder.dealerScore.setText("Dealer Score : "+holder.txtActaulScore.getText());

                }


            }
        });

        // Empty text is ignored, so clearing the field leaves the last typed answer in the record.
        holder.availableWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(!TextUtils.isEmpty(charSequence)) {

                    record[0].setAvailable(holder.txtAvailable.getText().toString());
                    record[0] = callBackInterface.getFormula(record[0], db, false);
                    holder.txtActaulScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));

                    holder.dealerScore.setText("Dealer Score : "+holder.txtActaulScore.getText());

                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // Attached only after the stored text is set, so it reacts to user edits from here on.
        holder.txtAvailable.addTextChangedListener(holder.availableWatcher);




        // Save writes the question, then the category totals, then the parent category, in that
        // order, because each later step reads the rows the earlier step wrote.
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(isValidate(holder, record)){

                    // The question row must be updated before getwtCal, which sums achieved scores
                    // from the database, so the new answer is included.
                    record[0].setIsSaved("Y");
                    isUpdate[0] = V2_User_Audit_New_Question_MasterDB.updateUserAuditNewQuestionMaster(record[0], db);
                    v2_user_audit_category_map[0] = getwtCal(holder, position);
                    isUpdate1[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);

                   // The rest of the cascade runs only when the question update reports success.
                   if(isUpdate[0] == true){

                       // When getIsSaveCount returns 0 for this category, the category is marked
                       // submitted; its parent is then marked too if checkIsSubmitSubCategory
                       // returns 0 for the parent.
                       int saveCount = V2_User_Audit_New_Question_MasterDB.getIsSaveCount(db, record[0].getCategory_id(), record[0].getUser_audit_id());
                       if(saveCount == 0){

                           isUpdate[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMapForIsSubmit(db, record[0].getCategory_id(), record[0].getUser_audit_id());

                           String cat_id = V2_User_Audit_Category_MapDB.getParentCategoryID( record[0].getCategory_id(), record[0].getUser_audit_id(), record[0].getStatus(), db);

                           if (!cat_id.equalsIgnoreCase("") && !cat_id.equalsIgnoreCase(null)) {

                               int count = V2_User_Audit_Category_MapDB.checkIsSubmitSubCategory(cat_id,  record[0].getUser_audit_id(), record[0].getStatus(), db);

                               if(count == 0){

                                   isUpdate[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMapForIsSubmit(db, cat_id, record[0].getUser_audit_id());

                               }
                           }

                       }

                       // Every question in the category is recomputed with getFormula(..., true)
                       // and written back, since stored answers can feed each other's scores.
                       ArrayList<V2_User_Audit_New_Question_Master> questionList = V2_User_Audit_New_Question_MasterDB.getALlNewQuestionByQuestionID(db, record[0].getUser_audit_id(), record[0].getCategory_id());

                       for (int i = 0; i < questionList.size(); i++) {

                           V2_User_Audit_New_Question_Master master = questionList.get(i);

                           FormulaGetter formulaGetter = new FormulaGetter();
                           V2_User_Audit_New_Question_Master new_question_master = formulaGetter.getFormula(master, db, true);

                           V2_User_Audit_New_Question_MasterDB.updateUserAuditNewQuestionMaster(new_question_master, db);
                       }

                       // The weighted score is computed again because the loop above may have
                       // changed the stored achieved scores.
                       v2_user_audit_category_map[0] = getwtCal(holder, position);
                       V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);

                       String cat_id = record[0].getCategory_id();

                       String parent_cat_id = V2_User_Audit_Category_MapDB.getParentCategoryId(db,cat_id, record[0].getUser_audit_id());

                       // A parent id of "0" is treated as having no parent; otherwise the parent's
                       // weighted score is set to the sum read back from the database.
                       if(!parent_cat_id.equalsIgnoreCase("0")){

                           float value = V2_User_Audit_Category_MapDB.getParentWeightedScoreSum(db, parent_cat_id, record[0].getUser_audit_id());

                           V2_User_Audit_Category_MapDB.updateCategoryMapWeightedScore(db, value, parent_cat_id, record[0].getUser_audit_id());
                       }
                       savedRecordButtonLayout(holder);

                   }
                }else{

                    // A failed check only clears the in-memory saved flag; free-text questions get
                    // an inline error, and radio types get a dialog.
                    record[0].setIsSaved("N");
                    unSavedRecordButtonLayout(holder);

                    if(record[0].getQuestion_type().equalsIgnoreCase("NO")){
                        holder.txtAvailable.setError("Field Required");
                    }
                    else
                        showWarningMessage();
                }

            }
        });

    }


    /**
     * Loads the temporary mapping status and window for the auditee. The three date fields are
     * reset to null first so an earlier bind's values cannot linger when a parse fails.
     */
    private void getTemporaryMapDates() {

        Temporary_Map_Users_Master temporary_map_users_master = Temporary_Map_User_MasterDB.getIsCrossAuditAvailable(db, audiee_server_id);

        temporary_cross_audit_status = temporary_map_users_master.getTemp_map_status();
        String getStartDate = temporary_map_users_master.getStart_date();
        String getEndDate = temporary_map_users_master.getEnd_date();

        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);


        // Formatting today as yyyy-MM-dd and parsing it back drops the time of day, so comparisons
        // with the stored dates work by whole days.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");


        newTemporaryCurrentDate = null;
        newTemporarystartDate = null;
        newTemporaryendDate = null;

        try {
            newTemporaryCurrentDate = sdf1.parse(currentDate);
            newTemporarystartDate = sdf1.parse(getStartDate);
            newTemporaryendDate = sdf1.parse(getEndDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as getTemporaryMapDates but reads the global cross-audit status master; start and end
     * must be yyyy-MM-dd strings to parse.
     */
    private void getDates() {

        V2_Cross_Audit_Status_Master v2_cross_audit_statu_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);

        String getStartDate = v2_cross_audit_statu_master.getStart_date();
        String getEndDate = v2_cross_audit_statu_master.getEnd_date();

        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);


        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");


        newCurrentDate = null;
        newstartDate = null;
        newendDate = null;
        try {
            newCurrentDate = sdf1.parse(currentDate);
            newstartDate = sdf1.parse(getStartDate);
            newendDate = sdf1.parse(getEndDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Warning dialog shown when a radio-type question is saved with no choice checked; OK only
     * dismisses it.
     */
    public void showWarningMessage(){
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Field Required")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }).show();
    }

    @Override
    public int getItemCount() {
        // One row per question in the list given to the constructor.
        return userAuditQuestionList.size();
    }

    @Override
    public long getItemId(int i) {
        // The item id is just the position.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Each position is its own view type, and RecyclerView recycles holders only within the
        // same type, so a holder is only reused for the position it was created for.
        return i;
    }

    /**
     * Caches the row's views; availableWatcher is kept here so the next bind can remove the
     * watcher it replaces.
     */
    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        TextView txtNorms, txtMaxScore, maxScore,  txtActaulScore, dealerScore, lblAvailableDiv1;
        EditText txtAvailable;
        LinearLayout statutory_que_linear;
        RadioGroup radioGroupAvailable;
        RadioButton availableRBYes, availableRBNo, availableRBNA;
        Button btnSave;
        TextWatcher availableWatcher;

        public Holder(View inflate) {
            super(inflate);
            this.itemView = inflate;

            txtNorms = itemView.findViewById(R.id.txtNorms);
            txtMaxScore = itemView.findViewById(R.id.txtMaxScore);
            maxScore = itemView.findViewById(R.id.maxScore);
            txtActaulScore = itemView.findViewById(R.id.txtActualScore);
            dealerScore = itemView.findViewById(R.id.dealerScore);
            lblAvailableDiv1 = itemView.findViewById(R.id.lblAvailableDiv1);
            txtAvailable = itemView.findViewById(R.id.txtAvailable);
            statutory_que_linear = itemView.findViewById(R.id.statutory_que_linear);
            radioGroupAvailable = itemView.findViewById(R.id.radioGroupAvailable);
            availableRBYes = itemView.findViewById(R.id.availableRBYes);
            availableRBNo = itemView.findViewById(R.id.availableRBNo);
            availableRBNA = itemView.findViewById(R.id.availableRBNA);
            btnSave = itemView.findViewById(R.id.btnSave);
        }
    }

    /**
     * Blue button labelled "Save" with the accent card border marks a row whose answer is not
     * stored as saved.
     */
    @SuppressLint("NewApi")
    private void unSavedRecordButtonLayout(Holder holder){

        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttonblue);
        holder.btnSave.setText("Save");
        holder.statutory_que_linear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.cardview_border_ascent));
    }

    /**
     * Green "Saved" button and green border mark a row whose answer has been stored.
     */
    @SuppressLint("NewApi")
    private void savedRecordButtonLayout(Holder holder){

        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnSave.setText("Saved");
        holder.statutory_que_linear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.cardview_border_green));

    }

    /*
    * Validations start
    * */

    private boolean isValidate(Holder holder, V2_User_Audit_New_Question_Master record[]) {
        // Returns true only if the input shown for the question type holds an answer; a type other
        // than "NA", "Y" or "NO" yields false. The types do not overlap, so at most one check
        // applies.
        boolean valid = false;

        if(record[0].getQuestion_type().equalsIgnoreCase("NA")) {

            if (holder.availableRBYes.isChecked() || holder.availableRBNo.isChecked() || holder.availableRBNA.isChecked())
                valid = true;
            else
                valid = false;

        } if(record[0].getQuestion_type().equalsIgnoreCase("Y")) {

            if (holder.availableRBYes.isChecked() || holder.availableRBNo.isChecked())
                valid = true;
            else
                valid = false;
        } if(record[0].getQuestion_type().equalsIgnoreCase("NO")) {

            if(!holder.txtAvailable.getText().toString().isEmpty())
                valid = true;
            else{

                valid = false;
            }
        }

        return valid;
    }

    /**
     * Weighted score is achieved/max times weightage. For example 15/20*10 gives "7.5"; a max of 0
     * gives "Infinity" or "NaN" from the double division rather than an exception.
     */
    public String getWeightagecal(double achieved_score, double maxscore, double weightage) {
        String weighted_score_result = "0";

        weighted_score_result = String.valueOf(((achieved_score) / (maxscore)) * weightage);
        return weighted_score_result;
    }

    /**
     * Drops the decimal part only for whole numbers: 5.0 gives "5", 5.25 gives "5.25".
     */
    private static String formatNum(double number) {
        long longVal = (long) number;

        if (number == longVal)
            return String.format("%d", longVal);
        else
            return String.format("%s", number);
    }


    /**
     * Reads the category-map row and the stored score sums for the row's audit and category, so it
     * reflects saved values, not unsaved edits. It sets the weighted score on the returned map
     * without writing it; callers persist it.
     */
    private V2_User_Audit_Category_Map getwtCal(Holder holder,  int position) {

        double achiScr = 0, maxScr = 0, weight = 0;

        final V2_User_Audit_New_Question_Master record[] = {userAuditQuestionList.get(position)};

        final V2_User_Audit_Category_Map v2_user_audit_category_map = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, record[0].getUser_audit_id(), record[0].getCategory_id()).get(0);

        V2_User_Audit_New_Question_Master v2_user_audit_new_question_master = V2_User_Audit_New_Question_MasterDB.getAchievedScoreSum(db, record[0].getUser_audit_id(), record[0].getCategory_id());

        // A null or "null" achieved sum counts as 0; max score and weightage must be numeric
        // strings or parseDouble throws.
        achiScr = achiScr + (v2_user_audit_new_question_master.getAchieved_score() != null && (!v2_user_audit_new_question_master.getAchieved_score().equalsIgnoreCase(null) && !v2_user_audit_new_question_master.getAchieved_score().equalsIgnoreCase("null")) ? Double.parseDouble(v2_user_audit_new_question_master.getAchieved_score()) : 0);

        maxScr = Double.parseDouble(v2_user_audit_new_question_master.getMax_score());

        weight = Double.parseDouble(v2_user_audit_category_map.getWeightage());

        String weightage_result = getWeightagecal(achiScr, maxScr, weight);

        v2_user_audit_category_map.setWeighted_score(weightage_result);
        // Passes the new weighted score to the activity through its static method.
        V2StatutoryNormsAuditQuestionListActivity.getWeightage(weightage_result);
        return v2_user_audit_category_map;
    }
}
