/*
 * Binds each special-tools audit question to a card row where the auditor records availability,
 * either with Yes/No/NA radio buttons or a typed quantity depending on the question type. Each
 * answer change runs the question through the callback's formula to refresh the dealer score. The
 * Save button persists the question, recomputes the category's weighted score and passes submit
 * flags and weighted scores up to the parent category. At bind time a completed audit locks the
 * row; for cross audits, a global window and the auditee's temporary mapping window decide whether
 * an incomplete audit still counts as open.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import com.zentedex.service.activities.v2audit.newauditsystem.V2SpToolsAuditQuestionActivity;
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

/**
 * Each row owns one question from userAuditQuestionList, and its Save button writes the answer and
 * the derived category scores straight to the database through the static DB helpers.
 */
public class V2AdapterSpToolsQuestionList extends RecyclerView.Adapter<V2AdapterSpToolsQuestionList.Holder> {
    ArrayList<V2_User_Audit_New_Question_Master> userAuditQuestionList;
    Context mContext;
    DBHelper db;
    RecordUser recordUser=new RecordUser();
    CallBackInterface callBackInterface;
    private static final String TAG = "V2AdapterQuestionList";
    /**
     * Server id of the auditee, used to look up the temporary cross-audit mapping, and the flag
     * that turns on the cross-audit window checks in onBindViewHolder only when it equals "Y".
     */
    String audiee_server_id, is_cros_audit;
    V2AdapterManpowerQuestionList.Holder myViewHolder;
    /**
     * Filled by getDates right before onBindViewHolder compares them; they are fields so one
     * helper call can supply all three dates.
     */
    private Date newCurrentDate  = null;
    private Date newstartDate = null;
    private Date newendDate = null;
    /**
     * Status of the global cross-audit master, read again on every bind when the adapter runs in
     * cross-audit mode.
     */
    private String cross_audit_satus = "";

    /**
     * Status and window of the auditee's temporary mapping, filled by getTemporaryMapDates in the
     * same way as the global dates above.
     */
    private String temporary_cross_audit_status = "";
    private Date newTemporaryCurrentDate  = null;
    private Date newTemporarystartDate = null;
    private Date newTemporaryendDate = null;
    /**
     * The callback supplies the scoring formula that each radio change and quantity edit runs on
     * the row's record.
     */
    public V2AdapterSpToolsQuestionList(Context mContext, ArrayList<V2_User_Audit_New_Question_Master> userAuditQuestionList, DBHelper db
    , CallBackInterface callBackInterface,String audiee_server_id,String is_cros_audit
                                       ) {
        this.mContext = mContext;
        this.userAuditQuestionList = userAuditQuestionList;
        this.db=db;
        this.audiee_server_id=audiee_server_id;
        this.is_cros_audit=is_cros_audit;
        this.callBackInterface = callBackInterface;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(mContext).inflate(R.layout.v2_item_sp_tools_question_list, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // Every bind starts from the unsaved look; the saved look is applied further down only
        // when the record's saved flag is Y.
        unSavedRecordButtonLayout(holder);
        // A recycled holder still carries the previous bind's watcher; removing it stops the
        // setText calls below from firing it and stops watchers from piling up on the same field.
        if (holder.qtyWatcher != null) {
            holder.txtAvailableQty.removeTextChangedListener(holder.qtyWatcher);
        }
        // Single-element arrays let the anonymous listeners below replace the record and the
        // update results while the locals stay final.
        final V2_User_Audit_New_Question_Master[] record = {userAuditQuestionList.get(position)};
        final boolean[] isUpdate = {false};
        final boolean[] isUpdate1 = {false};
        // Assumes at least one category map row exists for this audit and category, since the
        // first element is taken without a size check.
        final V2_User_Audit_Category_Map[] v2_user_audit_category_map = {V2_User_Audit_Category_MapDB.getUserAuditCatMap(db,record[0].getUser_audit_id(),record[0].getCategory_id()).get(0)};
        V2_User_Audit_New_Question_MasterDB.getAchievedScoreSum(db,record[0].getUser_audit_id(),record[0].getCategory_id());
        String is_complete = V2UserAuditMasterDB.getAuditCompleteFlag(db,record[0].getUser_audit_id());
        // In cross-audit mode an incomplete audit stays editable only if the global status is Y,
        // today lies in the global window, the temporary mapping status is Y and today lies in its
        // window; any failed check forces is_complete to Y, which locks the row below.
        if(is_cros_audit.equals("Y")){
            cross_audit_satus  = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db).getStatus();
            if(!TextUtils.isEmpty(is_complete)){
                if(is_complete.equalsIgnoreCase("N")){
                    if(cross_audit_satus.equals("Y")){

                        getDates();
                        // Date.compareTo gives -1, 0 or 1. With start before today and end after
                        // today the product is (-1)·(-1) = 1, so the row stays open; with today
                        // past the end it is (-1)·1 = -1; a start or end equal to today gives 0,
                        // which still counts as inside.
                        int cur_start = newstartDate.compareTo(newCurrentDate);
                        int end_cur = newCurrentDate.compareTo(newendDate);

                        // Current date within the cross audit window
                        if(cur_start * end_cur >= 0){
                            // The temporary mapping is consulted only inside the global window,
                            // and its own window is tested with the same sign-product rule.
                            getTemporaryMapDates();
                            if(temporary_cross_audit_status.equals("Y")){
                                int temp_cur_start = newTemporarystartDate.compareTo(newTemporaryCurrentDate);
                                int temo_end_cur = newTemporaryCurrentDate.compareTo(newTemporaryendDate);
                                if(temp_cur_start * temo_end_cur >= 0){
                                    is_complete = "N";
                                }else{
                                    is_complete = "Y";
                                }

                            }else{
                                is_complete = "Y";
                            }

                        }else{
                            is_complete = "Y";
                        }


                    }else{
                        is_complete = "Y";
                    }
                }
            }
        }

        // The completion flag, possibly forced to Y above, is passed to FieldDisabled with the
        // audit id, and only a returned Y locks the row.
        String is_complite_date = FieldDisabled.compareComplitionDate(record[0].getUser_audit_id(),is_complete,db);

        // A locked row hides Save and disables the quantity, remark and all three radio buttons so
        // the stored answer can be read but not changed.
        if(!TextUtils.isEmpty(is_complite_date) && is_complite_date.equalsIgnoreCase("Y")){
            holder.btnSave.setVisibility(View.GONE);
            disableEditText(holder.txtAvailableQty);
            disableEditText(holder.txtRemark);
            holder.AvailableQtyRBYes.setEnabled(false);
            holder.AvailableQtyRBNo.setEnabled(false);
            holder.AvailableQtyRBNA.setEnabled(false);
        }else{
            holder.btnSave.setVisibility(View.VISIBLE);
        }

        // Recomputes the weighted score of this row's category from stored answers and pushes it
        // to the activity, so its header reflects saved data as soon as rows bind.
        getwtCal(holder,position);
        holder.txtPartNo.setText(record[0].getPart_no());
        holder.txtSpToolName.setText(record[0].getQuestion_desc());
        holder.txtApplicableModel.setText(record[0].getApp_model());
        holder.txtQtyRequired.setText(NumberFormator.getRoundUp(record[0].getRequired()));
        // The stored answer is written before the new quantity watcher is attached, so displaying
        // it does not rerun the formula.
        holder.txtAvailableQty.setText(record[0].getAvailable());
        holder.txtMaxScore.setText(record[0].getMax_score());
        holder.txtRemark.setText(record[0].getRemark());
        holder.maxScore.setText("Max Score : "+record[0].getMax_score());
        holder.txtActaulScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));
        holder.dealerScore.setText("Dealer Score : "+NumberFormator.getRoundUp(record[0].getAchieved_score()));


        // Question type "NA" answers by radio buttons including the NA choice and hides the
        // quantity entry; the stored answer is matched case-insensitively to check the matching
        // button.
        if (record[0].getQuestion_type().equalsIgnoreCase("NA")) {
            holder.AvailableQtyRBNA.setVisibility(View.VISIBLE);
            holder.AvailableQtyRBYes.setVisibility(View.VISIBLE);
            holder.AvailableQtyRBYes.setVisibility(View.VISIBLE);
            holder.lblAvailableQtyDiv1.setVisibility(View.GONE);
            holder.txtAvailableQty.setVisibility(View.GONE);
            if (!record[0].getAvailable().isEmpty()) {
                if (record[0].getAvailable().equalsIgnoreCase("Yes")) {
                    holder.AvailableQtyRBYes.setChecked(true);
                }
                if (record[0].getAvailable().equalsIgnoreCase("No")) {
                    holder.AvailableQtyRBNo.setChecked(true);
                }
                if (record[0].getAvailable().equalsIgnoreCase("NA")) {
                    holder.AvailableQtyRBNA.setChecked(true);
                }
            }
        } else if (record[0].getQuestion_type().equalsIgnoreCase("Y")) {
            holder.AvailableQtyRBNA.setVisibility(View.GONE);
            holder.AvailableQtyRBYes.setVisibility(View.VISIBLE);
            holder.AvailableQtyRBNo.setVisibility(View.VISIBLE);
            holder.lblAvailableQtyDiv1.setVisibility(View.GONE);
            holder.txtAvailableQty.setVisibility(View.GONE);
            if (!record[0].getAvailable().isEmpty()) {
                if (record[0].getAvailable().equalsIgnoreCase("Yes")) {
                    holder.AvailableQtyRBYes.setChecked(true);
                }
                if (record[0].getAvailable().equalsIgnoreCase("No")) {
                    holder.AvailableQtyRBNo.setChecked(true);
                }
            }
        } else if (record[0].getQuestion_type().equalsIgnoreCase("NO")) {
            holder.AvailableQtyRBNA.setVisibility(View.GONE);
            holder.AvailableQtyRBYes.setVisibility(View.GONE);
            holder.AvailableQtyRBNo.setVisibility(View.GONE);
            holder.lblAvailableQtyDiv1.setVisibility(View.VISIBLE);
            holder.txtAvailableQty.setVisibility(View.VISIBLE);
            if (!record[0].getAvailable().isEmpty()) {
                holder.txtAvailableQty.setText(record[0].getAvailable());
            }
        }

        // The saved flag comes from the record, so a row saved earlier shows the green "Saved"
        // look again on every bind.
        if(record[0].getIsSaved().equalsIgnoreCase("Y")){
            savedRecordButtonLayout(holder);
        }else{
            unSavedRecordButtonLayout(holder);
        }


            // Each radio selection stores its label as the answer and reruns the formula with
            // false as the last argument; the returned record replaces the row's record, so later
            // edits and Save work on the rescored copy.
            holder.AvailableQtyRBYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        record[0].setAvailable("Yes");
                        record[0] = callBackInterface.getFormula(record[0], db, false);
                        holder.txtActaulScore.setText(record[0].getAchieved_score());
                        holder.dealerScore.setText("Dealer Score : "+holder.txtActaulScore.getText());
                    }
                }
            });

            holder.AvailableQtyRBNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        record[0].setAvailable("No");
                        record[0] = callBackInterface.getFormula(record[0], db, false);
                        holder.txtActaulScore.setText(record[0].getAchieved_score());
                        holder.dealerScore.setText("Dealer Score : "+holder.txtActaulScore.getText());
                    }
                }
            });

            holder.AvailableQtyRBNA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        record[0].setAvailable("NA");
                        record[0] = callBackInterface.getFormula(record[0], db, false);
                        holder.txtActaulScore.setText(record[0].getAchieved_score());
                        holder.dealerScore.setText("Dealer Score : "+holder.txtActaulScore.getText());
                    }
                }
            });

        // Empty text is ignored, so clearing the field keeps the last computed score; other text
        // is stored as typed and the recomputed score is shown rounded in both score views.
        holder.qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0){
                    record[0].setAvailable(holder.txtAvailableQty.getText().toString());
                    record[0] = callBackInterface.getFormula(record[0], db, false);
                    holder.txtActaulScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));
                    holder.dealerScore.setText("Dealer Score : "+NumberFormator.getRoundUp(record[0].getAchieved_score()));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.txtAvailableQty.addTextChangedListener(holder.qtyWatcher);

        // Save persists the answer, then refreshes this category, rescores its sibling questions
        // and finally updates the parent category's weighted score, in that order.
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isValidate only checks that an answer exists for the question type; the stored
                // score was already computed by the listeners above.
                if (isValidate(holder, record)) {
                    Float.parseFloat(holder.txtActaulScore.getText().toString());
                    Float.parseFloat(holder.txtMaxScore.getText().toString());
                    // The remark is read only here, so typing in it alone does nothing until Save
                    // is pressed.
                    record[0].setRemark(holder.txtRemark.getText().toString());
                    record[0].setIsSaved("Y");
                    isUpdate[0] = V2_User_Audit_New_Question_MasterDB.updateUserAuditNewQuestionMaster(record[0], db);
                    // The category weight is recomputed after the question update so the stored
                    // achieved-score sum includes this answer.
                    v2_user_audit_category_map[0] = getwtCal(holder,position);
                    isUpdate1[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);
                    if (isUpdate[0]) {
                        // When the count returned is zero, the category is flagged as submitted,
                        // and the parent is flagged too once its sub-category check also returns
                        // zero.
                        int isSaveCount = V2_User_Audit_New_Question_MasterDB.getIsSaveCount(db, record[0].getCategory_id(), record[0].getUser_audit_id());
                        if(isSaveCount == 0){
                            isUpdate[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMapForIsSubmit(db, record[0].getCategory_id(), record[0].getUser_audit_id());
                            String parentCategoryID = V2_User_Audit_Category_MapDB.getParentCategoryID(record[0].getCategory_id(),
                                    record[0].getUser_audit_id(),record[0].getStatus(),db);
                            if (!parentCategoryID.equalsIgnoreCase("") && !parentCategoryID.equalsIgnoreCase(null)) {
                                int count = V2_User_Audit_Category_MapDB.checkIsSubmitSubCategory(parentCategoryID,record[0].getUser_audit_id(),record[0].getStatus(),db);
                                if(count == 0){
                                    isUpdate[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMapForIsSubmit(db, parentCategoryID, record[0].getUser_audit_id());
                                }
                            }
                        }

                        // Every question of the category is rescored with true as the formula's
                        // last argument and written back, since one answer can change the scores
                        // of others in the same category.
                        ArrayList<V2_User_Audit_New_Question_Master> allNewQuestionList = V2_User_Audit_New_Question_MasterDB.getALlNewQuestionByQuestionID(db, record[0].getUser_audit_id(), record[0].getCategory_id());
                        for(int i = 0; i< allNewQuestionList.size(); i++){
                            V2_User_Audit_New_Question_Master rec = allNewQuestionList.get(i);
                            FormulaGetter formulaGetter = new FormulaGetter();
                            rec = formulaGetter.getFormula(rec, db, true);
                            V2_User_Audit_New_Question_MasterDB.updateUserAuditNewQuestionMaster(rec, db);
                        }
                        // The category weight is computed a second time because the rescoring loop
                        // may have changed the achieved-score sum.
                        v2_user_audit_category_map[0] = getwtCal(holder,position);
                        V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);

                        // A parent id of "0" marks a top-level category; otherwise the parent's
                        // weighted score is rebuilt as the sum over its children and stored.
                        String current_category_id = record[0].getCategory_id();
                        String parent_category_id = V2_User_Audit_Category_MapDB.getParentCategoryId(db, current_category_id, record[0].getUser_audit_id());
                        if(!parent_category_id.equalsIgnoreCase("0")){
                            float weightedScore = V2_User_Audit_Category_MapDB.getParentWeightedScoreSum(db, parent_category_id, record[0].getUser_audit_id());
                            V2_User_Audit_Category_MapDB.updateCategoryMapWeightedScore(db, weightedScore, parent_category_id, record[0].getUser_audit_id());
                        }
                        // The green look is applied only when the question update succeeded; a
                        // failed update leaves the row looking unsaved.
                        savedRecordButtonLayout(holder);
                    }
                } else {
                    // For quantity questions the error appears inline on the field; radio-type
                    // questions get a dialog because a radio group has no error text of its own.
                    unSavedRecordButtonLayout(holder);
                    if(record[0].getQuestion_type().equalsIgnoreCase("NO")){
                        holder.txtAvailableQty.setError("Field Required");
                    }else{
                        showWarningMessage();
                    }
                }
            }
        });

    }

    /**
     * Reads the temporary mapping for the auditee and parses its start and end dates along with
     * today's date; the three fields are reset first so no value from an earlier bind survives a
     * parse failure.
     */
    private void getTemporaryMapDates(){
        Temporary_Map_Users_Master is_map_master = Temporary_Map_User_MasterDB.getIsCrossAuditAvailable(db,audiee_server_id);
        temporary_cross_audit_status = is_map_master.getTemp_map_status();
        String startdate = is_map_master.getStart_date();
        String enddate = is_map_master.getEnd_date();
        Calendar.getInstance().get(Calendar.MONTH);
        // Formatting today as yyyy-MM-dd and parsing it back drops the time of day, so today
        // compares equal to a window start or end on the same day.
        String presentDateStr = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault()).format(new Date());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        newTemporaryCurrentDate = null;
        newTemporarystartDate = null;
        newTemporaryendDate = null;
        try {
            newTemporaryCurrentDate = format.parse(presentDateStr);
            newTemporarystartDate = format.parse(startdate);
            newTemporaryendDate = format.parse(enddate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as getTemporaryMapDates but for the global cross-audit master; the master is read again
     * here, separately from the status read in onBindViewHolder.
     */
    private void getDates(){
        V2_Cross_Audit_Status_Master is_cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
        String startdate = is_cross_audit_status_master.getStart_date();
        String enddate = is_cross_audit_status_master.getEnd_date();
        Calendar.getInstance().get(Calendar.MONTH);
        String presentDateStr = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault()).format(new Date());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        newCurrentDate = null;
        newstartDate = null;
        newendDate = null;
        try {
            newCurrentDate = format.parse(presentDateStr);
            newstartDate = format.parse(startdate);
            newendDate = format.parse(enddate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Modal warning for radio-type questions saved with no selection; OK only dismisses it.
     */
    public void showWarningMessage(){
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Field Required")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    @Override
    public int getItemCount() {
        return userAuditQuestionList.size();
    }

    /**
     * Blue "Save" button and accent border mark a row whose answer is not yet stored.
     */
    @SuppressLint("NewApi")
    private void unSavedRecordButtonLayout(Holder holder){
        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttonblue);
        holder.btnSave.setText("Save");
        holder.special_tools_que_linear.setBackground(ContextCompat.getDrawable(mContext,R.drawable.cardview_border_ascent));
    }

    @SuppressLint("NewApi")
    private void savedRecordButtonLayout(Holder holder){
        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnSave.setText("Saved");
        holder.special_tools_que_linear.setBackground(ContextCompat.getDrawable(mContext,R.drawable.cardview_border_green));
    }

    /**
     * The answer is valid when the control for the question type holds a value: any of three
     * radios for "NA", Yes or No for "Y", non-empty text for "NO"; every other type returns false,
     * so its rows can never be saved.
     */
    private boolean isValidate(final Holder holder, final V2_User_Audit_New_Question_Master[] record) {
        boolean isValidate = false;
        if (record[0].getQuestion_type().equalsIgnoreCase("NA")) {
            if (holder.AvailableQtyRBYes.isChecked() ||
                    holder.AvailableQtyRBNo.isChecked() ||
                    holder.AvailableQtyRBNA.isChecked()) {
                isValidate = true;
            }
        } else if (record[0].getQuestion_type().equalsIgnoreCase("Y")) {
            if (holder.AvailableQtyRBYes.isChecked() ||
                    holder.AvailableQtyRBNo.isChecked()) {
                isValidate = true;
            }
        } else if (record[0].getQuestion_type().equalsIgnoreCase("NO")) {
            if(!holder.txtAvailableQty.getText().toString().isEmpty()){
                isValidate = true;
            }
        }
        return isValidate;
    }

    /**
     * Scales the achieved-to-max ratio by the category weightage; for example 15 of 20 with
     * weightage 40 gives 0.75·40 = 30.0, returned as "30.0". A max of 0 yields Infinity or NaN
     * under double arithmetic.
     */
    public String getWeightagecal( double value, double max_Score, double weightage) {
        double weightedScore = ((value / max_Score) * weightage);
        return String.valueOf(weightedScore);
    }

    /**
     * Whole values drop the decimal part, so 3.0 becomes "3" while 2.5 stays "2.5".
     */
    public static String formatNum(double val){
        long lval = (long)val;
        if(val == lval){
            return String.format("%d", lval);
        }
        else{
            return String.format("%s", val);
        }
    }

    /**
     * Builds the category map row for the question at pos with its weighted score set from the
     * category's summed achieved and max scores; the returned object is not stored here, so
     * callers persist it when needed.
     */
    private V2_User_Audit_Category_Map getwtCal(final Holder holder,int pos){
        String category_weitage = null;
        double sub_catTotalAchievedScore = 0;
        double sub_catTotalmaxScore = 0;
        final V2_User_Audit_New_Question_Master[] record = {userAuditQuestionList.get(pos)};
        final V2_User_Audit_Category_Map v2_user_audit_category_map = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db,record[0].getUser_audit_id(),record[0].getCategory_id()).get(0);
        final V2_User_Audit_New_Question_Master achievedScore = V2_User_Audit_New_Question_MasterDB.getAchievedScoreSum(db,record[0].getUser_audit_id(),record[0].getCategory_id());
        // A missing achieved-score sum, whether null or the literal text "null", counts as 0 so a
        // category with no scored answers yields a weight of 0.
        sub_catTotalAchievedScore += ((achievedScore.getAchieved_score() != null && !achievedScore.getAchieved_score().equalsIgnoreCase(null) && !achievedScore.getAchieved_score().equalsIgnoreCase("null")) ? Double.parseDouble(achievedScore.getAchieved_score()) : 0);
        sub_catTotalmaxScore = Double.parseDouble(achievedScore.getMax_score());
        double sub_catWeitage = Double.parseDouble(v2_user_audit_category_map.getWeightage());
        category_weitage = getWeightagecal(sub_catTotalAchievedScore,sub_catTotalmaxScore,sub_catWeitage);
        v2_user_audit_category_map.setWeighted_score(category_weitage);
        // Hands the new weight to the activity through a static call so its display follows every
        // recalculation.
        V2SpToolsAuditQuestionActivity.getWeightage(category_weitage);
        return v2_user_audit_category_map;
    }
    /**
     * Holds the views of one question card plus the quantity watcher attached during the last
     * bind.
     */
    class Holder extends RecyclerView.ViewHolder{
        public View itemView;
        TextView txtPartNo,txtSpToolName,txtApplicableModel,txtQtyRequired;
        EditText txtAvailableQty;
        TextView txtMaxScore,txtActaulScore;
        TextView lblAvailableQtyDiv1;
        LinearLayout special_tools_que_linear;
        TextView maxScore,dealerScore;
        EditText txtRemark;
        RadioGroup radioGroupAvailableQty;
        RadioButton AvailableQtyRBYes,AvailableQtyRBNo,AvailableQtyRBNA;
        Button btnSave;
        /**
         * Kept on the holder so the next bind can detach it before setting new text.
         */
        TextWatcher qtyWatcher;
        public Holder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            txtPartNo=(TextView)itemView.findViewById(R.id.txtPartNo);
            txtSpToolName=(TextView)itemView.findViewById(R.id.txtSpToolName);
            txtApplicableModel=(TextView)itemView.findViewById(R.id.txtApplicableModel);
            txtQtyRequired=(TextView)itemView.findViewById(R.id.txtQtyRequired);
            txtAvailableQty=(EditText)itemView.findViewById(R.id.txtAvailableQty);
            txtMaxScore=(TextView)itemView.findViewById(R.id.txtMaxScore);
            txtActaulScore=(TextView)itemView.findViewById(R.id.txtActaulScore);
            lblAvailableQtyDiv1=(TextView)itemView.findViewById(R.id.lblAvailableQtyDiv1);
            special_tools_que_linear=(LinearLayout) itemView.findViewById(R.id.special_tools_que_linear);
            maxScore=(TextView)itemView.findViewById(R.id.maxScore);
            dealerScore=(TextView)itemView.findViewById(R.id.dealerScore);

            txtRemark=(EditText)itemView.findViewById(R.id.txtRemark);
            radioGroupAvailableQty=(RadioGroup)itemView.findViewById(R.id.radioGroupAvailableQty);
            AvailableQtyRBYes=(RadioButton)itemView.findViewById(R.id.AvailableQtyRBYes);
            AvailableQtyRBNo=(RadioButton)itemView.findViewById(R.id.AvailableQtyRBNo);
            AvailableQtyRBNA=(RadioButton)itemView.findViewById(R.id.AvailableQtyRBNA);
            btnSave=(Button)itemView.findViewById(R.id.btnSave);
        }
    }
    /**
     * The position doubles as the id, so ids follow list order rather than record identity.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Makes the field non-editable and unfocusable while keeping its text black so the stored
     * value stays readable.
     */
    private void disableEditText(EditText editText) {
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setTextColor(Color.BLACK);
    }
}
