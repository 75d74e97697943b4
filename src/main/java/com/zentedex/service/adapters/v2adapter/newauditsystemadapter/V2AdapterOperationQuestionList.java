/*
 * Binds a list of audit question rows to editable score cards, saves each edited score to the
 * local database and rolls the change up into category and parent-category weighted scores. During
 * binding, each row's score, max score and remark come from the question record, with questions 77
 * and 59 handled specially. Whether editing is locked is decided from the audit-complete flag, the
 * cross-audit date windows and FieldDisabled. A per-row TextWatcher copies typed scores into the
 * shared record, and the Save button validates, persists and then cascades submit flags, formula
 * recalculation and weighted-score updates. Fields holding the cross-audit dates and the adherence
 * percentage are shared by all rows and rewritten on each bind.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.newauditsystem.V2OperationAuditQuestionActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2.V2UserAuditQuestionMasterDB;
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
import com.zentedex.service.utlis.Const;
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
 * Adapter class will inflated UI view and respective event will be handled using
 * this class.
 *
 */

public class V2AdapterOperationQuestionList extends RecyclerView.Adapter<V2AdapterOperationQuestionList.Holder> {
    /**
     * Context used for inflation, drawables and dialogs; showWarningMessage casts it to Activity,
     * so it must be one when that method is called.
     */
    Context mContext;
    /**
     * Rows are read from this list reference directly, and the same objects are mutated by the
     * watcher and the Save handler.
     */
    ArrayList<V2_User_Audit_New_Question_Master> userAuditQuestionList;
    V2AdapterManpowerQuestionList.Holder myViewHolder;
    DBHelper db;
    RecordUser recordUser = new RecordUser();
    private static final String TAG = "V2AdapterQuestionList";

    /**
     * audiee_server_id selects the temporary map row read in getTemporaryMapDates; is_cros_audit
     * must equal "Y" exactly for the cross-audit window checks to run.
     */
    String audiee_server_id, is_cros_audit;
    CallBackInterface callBackInterface;
    /**
     * Adherence percentage computed when question 59 is bound and reused by its Save handler;
     * being a field, it holds the value from the most recent such bind.
     */
    float adherance = 0;

    /**
     * Global cross-audit window, filled by getDates; all three are reset to null before parsing.
     */
    private Date newCurrentDate = null;
    private Date newstartDate = null;
    private Date newendDate = null;
    /**
     * Status of the global cross-audit record, compared with "Y" before any date check.
     */
    private String cross_audit_satus = "";

    /**
     * Per-auditee temporary window and status, filled by getTemporaryMapDates and checked only
     * when the global window is open.
     */
    private String temporary_cross_audit_status = "";
    private Date newTemporaryCurrentDate = null;
    private Date newTemporarystartDate = null;
    private Date newTemporaryendDate = null;


    /**
     * This is class constructor.
     *
     * @param context
     */

    public V2AdapterOperationQuestionList(Context context,
                                          ArrayList<V2_User_Audit_New_Question_Master> userAuditQuestionList,
                                          DBHelper db, CallBackInterface callBackInterface,
                                          String audiee_server_id, String is_cros_audit) {
        // Only stores references; all database work happens at bind and save time.
        this.mContext = context;
        this.userAuditQuestionList = userAuditQuestionList;
        this.db = db;
        this.audiee_server_id = audiee_server_id;
        this.is_cros_audit = is_cros_audit;
        this.callBackInterface = callBackInterface;
    }

    /**
     * Holds the views of one question row.
     */
    class Holder extends RecyclerView.ViewHolder {
        /**
         * One question card; fields are looked up once per inflated view and reused on every bind
         * of that holder.
         */
        TextView txtParameter, txtMaxScore, txtActaulScore;
        EditText txtAchievedScore, txtRemark;
        Button btnSave;
        TextView maxScore, dealerScore;
        public View itemView;
        LinearLayout operation_que_linear;
        /**
         * Watcher attached during the last bind, kept so the next bind can detach it before
         * setting text.
         */
        TextWatcher scoreWatcher;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            txtParameter = (TextView) itemView.findViewById(R.id.txtParameter);
            txtMaxScore = (TextView) itemView.findViewById(R.id.txtMaxScore);
            txtAchievedScore = (EditText) itemView.findViewById(R.id.txtAchievedScore);
            txtRemark = (EditText) itemView.findViewById(R.id.txtRemark);


            txtMaxScore = (TextView) itemView.findViewById(R.id.txtMaxScore);
            btnSave = (Button) itemView.findViewById(R.id.btnSave);
            maxScore = (TextView) itemView.findViewById(R.id.maxScore);
            dealerScore = (TextView) itemView.findViewById(R.id.dealerScore);
            operation_que_linear = (LinearLayout) itemView.findViewById(R.id.operation_que_linear);
        }
    }

    /**
     * Called when RecyclerView needs a new {@link Holder} of the given type to represent
     * an item.
     */

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so that the layout params of the item's root view are applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.v2_item_operations_question_list, parent, false);
        // Each view type is a position (see getItemViewType), so a holder is created per position
        // and only reused for that same position.
        Holder holder = new Holder(view);
        return holder;
    }

    /**
     * Called by RecyclerView to display the data at the specified position
     */


    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // Starts from the unsaved style; the saved style is applied further down when the record's
        // isSaved is "Y".
        unSavedRecordButtonLayout(holder);
        // The previous watcher must be detached before the setText calls below, otherwise they
        // would fire it and write displayed values back into the record.
        if (holder.scoreWatcher != null) {
            holder.txtAchievedScore.removeTextChangedListener(holder.scoreWatcher);
        }
        // One-element arrays let the anonymous listeners below read and replace these captured
        // values while the variables stay final.
        final V2_User_Audit_New_Question_Master[] record = {userAuditQuestionList.get(position)};
        final boolean[] isUpdate = {false};
        final boolean[] isUpdate1 = {false};
        // Takes the first mapping for this audit and category, so at least one row must exist or
        // get(0) throws.
        final V2_User_Audit_Category_Map[] v2_user_audit_category_map = {V2_User_Audit_Category_MapDB.
                getUserAuditCatMap(db, record[0].getUser_audit_id(),
                        record[0].getCategory_id()).get(0)};


        V2_User_Audit_New_Question_MasterDB.getAchievedScoreSum(db,
                record[0].getUser_audit_id(), record[0].getCategory_id());
        // Recomputes the category weighted score and pushes it to
        // V2OperationAuditQuestionActivity.getWeightage; the returned map is not kept here.
        getwtCal(holder, position);
        holder.txtParameter.setText(record[0].getQuestion_desc());

        // Starting lock flag; for cross audits it may be rewritten below before FieldDisabled
        // makes the final decision.
        String auditCompleteFlag = V2UserAuditMasterDB.getAuditCompleteFlag(db, record[0].getUser_audit_id());
        // Question 77 is read-only: its max and achieved scores are the weightage and rounded
        // weighted score of category "8" for the same audit.
        if (record[0].getQuestion_id().equalsIgnoreCase("77")) {
            holder.txtAchievedScore.setEnabled(false);
            V2_User_Audit_Category_Map record2Audit = V2_User_Audit_Category_MapDB.getWeightageAndWeightedScore(db, record[0].getUser_audit_id(), "8");
            holder.txtMaxScore.setText(record2Audit.getWeightage());
            holder.txtAchievedScore.setText(NumberFormator.getRoundUp(record2Audit.getWeighted_score()));
            // Mirrors the displayed value into the record's available score; the watcher is not
            // attached yet, so this setText does not trigger it.
            record[0].setAvailable(holder.txtAchievedScore.getText().toString());
            holder.maxScore.setText("Max Score : " + record2Audit.getWeightage());
            holder.txtRemark.setText(record[0].getRemark());

        } else if (record[0].getQuestion_id().equalsIgnoreCase("59")) {

            // Ratio of summed score to summed weightage gives the percentage shown read-only in
            // the remark, e.g. 45 / 60 * 100 = 75, shown as "75 %".
            int adheranceCount = V2UserAuditQuestionMasterDB.getScoreSum(db, record[0].getUser_audit_id(), "score");
            int adheranceWaitage = V2UserAuditQuestionMasterDB.getScoreSum(db, record[0].getUser_audit_id(), "weightage");
            adherance = ((float) adheranceCount / adheranceWaitage) * 100;
            holder.txtRemark.setText(String.valueOf(Math.round(adherance)) + " %");
            holder.txtRemark.setEnabled(false);
            holder.maxScore.setText("Max Score : " + record[0].getMax_score());
            holder.txtMaxScore.setText(record[0].getMax_score());
            if (!record[0].getAchieved_score().isEmpty())
                holder.txtAchievedScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));
            holder.txtAchievedScore.setEnabled(true);
        } else {
            holder.txtAchievedScore.setEnabled(true);
            holder.maxScore.setText("Max Score : " + record[0].getMax_score());
            holder.txtMaxScore.setText(record[0].getMax_score());
            // A missing score, a null, the literal string "null" or an empty string all show an
            // empty field instead of a formatted number.
            if (record[0].getAchieved_score() == null || record[0].getAchieved_score().equalsIgnoreCase(null) ||
                    record[0].getAchieved_score().equalsIgnoreCase("null") || record[0].getAchieved_score().isEmpty())
                holder.txtAchievedScore.setText("");
            else
                holder.txtAchievedScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));
                // Not governed by the if/else above despite its indentation, so the remark is set
                // whether or not a score exists.
                holder.txtRemark.setText(record[0].getRemark());

        }

        // For a cross audit on an open audit, editing stays allowed only if the global status is
        // "Y", today lies in the global window, the temporary status is "Y" and today lies in the
        // temporary window; any failed step sets the flag to "Y".
        if (is_cros_audit.equals("Y")) {
            V2_Cross_Audit_Status_Master v2_cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
            cross_audit_satus = v2_cross_audit_status_master.getStatus();
            if (!TextUtils.isEmpty(auditCompleteFlag) && auditCompleteFlag.equalsIgnoreCase("N")) {
                if (cross_audit_satus.equals("Y")) {
                    getDates();
                    // The product is non-negative when start <= today <= end (with start not after
                    // end): today inside gives (-1) * (-1) = 1, a boundary day gives 0, and today
                    // before start gives 1 * (-1) = -1.
                    if ((newstartDate.compareTo(newCurrentDate) * newCurrentDate.compareTo(newendDate)) >= 0) {
                        // Call Temporary Map Table and Perform Check
                        getTemporaryMapDates();
                        // Same window test on the temporary dates, checked only after the status
                        // matches "Y".
                        if (temporary_cross_audit_status.equals("Y") && (newTemporarystartDate.compareTo(newTemporaryCurrentDate) * newTemporaryCurrentDate.compareTo(newTemporaryendDate)) >= 0) {
                            auditCompleteFlag = "N";
                        } else {
                            auditCompleteFlag = "Y";
                        }
                    } else {
                        auditCompleteFlag = "Y";
                    }
                } else {
                    auditCompleteFlag = "Y";
                }
            }
        }

        // FieldDisabled combines the audit id, the flag above and the database into the final lock
        // decision; "Y" hides Save and disables both inputs.
        String completionFlag = FieldDisabled.compareComplitionDate(record[0].getUser_audit_id(), auditCompleteFlag, db);
        if (!TextUtils.isEmpty(completionFlag) && (completionFlag.equalsIgnoreCase("Y"))) {
            //audit completed
            holder.btnSave.setVisibility(View.GONE);
            FieldDisabled.disableEditText(holder.txtAchievedScore);
            FieldDisabled.disableEditText(holder.txtRemark);
        } else {
            holder.btnSave.setVisibility(View.VISIBLE);
        }


        // Shows the stored achieved score; the watcher updates this label as the user types.
        holder.dealerScore.setText("Dealer Score : " + NumberFormator.getRoundUp(record[0].getAchieved_score()));
        if (record[0].getIsSaved().equalsIgnoreCase("Y")) {
            savedRecordButtonLayout(holder);
        } else {
            unSavedRecordButtonLayout(holder);
        }

        // Input type is chosen on focus: the extra question from Const accepts signed decimals so
        // "-100" can be typed, other questions accept unsigned digits only.
        holder.txtAchievedScore.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (record[0].getQuestion_id().equalsIgnoreCase(Const.getOperationExtraQueId())) {
                    holder.txtAchievedScore.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                            | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else {
                    holder.txtAchievedScore.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            }
        });

        // Keeps the record in step with the field while typing; the Save handler reads the
        // record's achieved score, not the field.
        holder.scoreWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is ignored; a lone "-" is treated as value "0" and resets the dealer
                // score label to 0.
                if (!s.toString().isEmpty()) {
                    String value = "0";
                    if (!holder.txtAchievedScore.getText().toString().isEmpty() && !holder.txtAchievedScore.getText().toString().equals("-"))
                        value = holder.txtAchievedScore.getText().toString();
                    else holder.dealerScore.setText("Dealer Score : 0");
                    // Any text other than a lone "-" is stored without a range check, e.g. "5"
                    // with max 10 sets achieved and available to "5"; the upper bound is enforced
                    // on Save. A lone "-" stores "0" only when the max score is at least 0.
                    if (!holder.txtAchievedScore.getText().toString().equals("-") || (Float.parseFloat(holder.txtMaxScore.getText().toString()) >= Float.parseFloat(value))) {
                        record[0].setAchieved_score(value);
                        record[0].setAvailable(value);
                        holder.dealerScore.setText("Dealer Score : " + holder.txtAchievedScore.getText());
                        Log.d(TAG, "record value set: ");
                    } else {
                        holder.txtAchievedScore.setError("Please enter value minimum than Max score");
                        Log.d(TAG, "gretter value: ");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Attached after all programmatic setText calls of this bind, so only user edits reach it.
        holder.txtAchievedScore.addTextChangedListener(holder.scoreWatcher);


        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save needs a non-empty entry that is not just a minus sign; otherwise the else
                // branch marks the row unsaved.
                if (!holder.txtAchievedScore.getText().toString().isEmpty() && !holder.txtAchievedScore.getText().toString().equals("-")) {
                    boolean isCheckScore = true;
                    // The extra question accepts only the exact strings "0" and "-100", so
                    // "-100.0" is rejected; other questions must not exceed max, e.g. 12 with max
                    // 10 fails.
                    if (record[0].getQuestion_id().equalsIgnoreCase(Const.getOperationExtraQueId())) {
                        if (!(holder.txtAchievedScore.getText().toString().equalsIgnoreCase("-100") || holder.txtAchievedScore.getText().toString().equalsIgnoreCase("0"))) {
                            isCheckScore = false;
                            holder.txtAchievedScore.setError("Only 0 or -100 should be allowed");
                        } else {
                            isCheckScore = true;
                        }

                    } else {
                        if (!(Float.parseFloat(holder.txtAchievedScore.getText().toString()) <= Float.parseFloat(holder.txtMaxScore.getText().toString()))) {
                            isCheckScore = false;
                            holder.txtAchievedScore.setError("Please enter value minimum than Max score");
                        }
                    }

                    if (isCheckScore) {
                        final float actualScore = Float.parseFloat(holder.txtAchievedScore.getText().toString());
                        final float weithtage = Float.parseFloat(holder.txtMaxScore.getText().toString());

                        // Question 59 saves the rounded adherence number, without the percent
                        // sign, as its remark.
                        if (record[0].getQuestion_id().equalsIgnoreCase("59")) {
                            record[0].setRemark(String.valueOf(Math.round(adherance)));
                        } else {
                            record[0].setRemark(holder.txtRemark.getText().toString());
                        }
                        record[0].setIsSaved("Y");

                        // Available score is taken from the achieved score the watcher stored, not
                        // re-read from the field.
                        record[0].setAvailable(record[0].getAchieved_score());
                        // The question row is written first so the category recomputation that
                        // follows sums the new score from the database.
                        isUpdate[0] = V2_User_Audit_New_Question_MasterDB.updateUserAuditNewQuestionMaster(record[0], db);
                        v2_user_audit_category_map[0] = getwtCal(holder, position);
                        isUpdate1[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);
                        // The submit cascade, formula recalculation and parent roll-up run only
                        // when the question update succeeded.
                        if (isUpdate[0]) {
                            //check if data is save for question or not to make category Save
                            if (V2_User_Audit_New_Question_MasterDB.getIsSaveCount(db, record[0].getCategory_id(), record[0].getUser_audit_id()) == 0) {
                                // A count of zero from getIsSaveCount marks this category as
                                // submitted.
                                isUpdate[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMapForIsSubmit(db, record[0].getCategory_id(), record[0].getUser_audit_id());
                                String parentID = V2_User_Audit_Category_MapDB.getParentCategoryID(record[0].getCategory_id(), record[0].getUser_audit_id(), record[0].getStatus(), db);
                                //check sub category is save or not
                                if (!parentID.equalsIgnoreCase("") && !parentID.equalsIgnoreCase(null)) {
                                    // A zero count from checkIsSubmitSubCategory for the parent
                                    // marks the parent submitted as well.
                                    if (V2_User_Audit_Category_MapDB.checkIsSubmitSubCategory(parentID, record[0].getUser_audit_id(), record[0].getStatus(), db) == 0) {
                                        //if not parent category also mark as save
                                        isUpdate[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMapForIsSubmit(db, parentID, record[0].getUser_audit_id());
                                    }
                                }
                            }
                            // Every question in the category is passed through FormulaGetter and
                            // written back, so rows derived from other scores pick up the new
                            // value.
                            ArrayList<V2_User_Audit_New_Question_Master> alldata = V2_User_Audit_New_Question_MasterDB.getALlNewQuestionByQuestionID(db, record[0].getUser_audit_id(), record[0].getCategory_id());
                            for (int i = 0; i < alldata.size(); i++) {
                                V2_User_Audit_New_Question_Master data = alldata.get(i);
                                FormulaGetter formulaGetter = new FormulaGetter();
                                V2_User_Audit_New_Question_Master newQuestionMaster = formulaGetter.getFormula(data, db, true);
                                V2_User_Audit_New_Question_MasterDB.updateUserAuditNewQuestionMaster(newQuestionMaster, db);
                            }
                            // Computed again because the formula pass may have changed scores that
                            // feed the category sum.
                            v2_user_audit_category_map[0] = getwtCal(holder, position);
                            V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);
                            String categoryId = record[0].getCategory_id();
                            String parentCategoryId = V2_User_Audit_Category_MapDB.getParentCategoryId(db, categoryId, record[0].getUser_audit_id());
                            // A parent id of "0" means a top-level category; otherwise the
                            // parent's weighted score is set to the sum returned by
                            // getParentWeightedScoreSum.
                            if (!parentCategoryId.equalsIgnoreCase("0")) {
                                float weightedScoreSum = V2_User_Audit_Category_MapDB.getParentWeightedScoreSum(db, parentCategoryId, record[0].getUser_audit_id());
                                V2_User_Audit_Category_MapDB.updateCategoryMapWeightedScore(db, weightedScoreSum, parentCategoryId, record[0].getUser_audit_id());
                            }
                            // Green "Saved" style is applied only after the full cascade completes
                            // on a successful update.
                            savedRecordButtonLayout(holder);
                        }

                    }
                } else {
                    // Empty or lone-minus input reverts the row to the blue unsaved style and
                    // flags the field as required.
                    unSavedRecordButtonLayout(holder);
                    holder.txtAchievedScore.setError("Field Required");
                }
            }
        });

    }

    /**
     * Loads the temporary cross-audit status and window for audiee_server_id into the shared
     * fields read by onBindViewHolder.
     */
    private void getTemporaryMapDates() {
        Temporary_Map_Users_Master temporary_map_users_master = Temporary_Map_User_MasterDB.getIsCrossAuditAvailable(db, audiee_server_id);
        temporary_cross_audit_status = temporary_map_users_master.getTemp_map_status();
        String start_date = temporary_map_users_master.getStart_date();
        String end_date = temporary_map_users_master.getEnd_date();

        // Today is formatted to a date string and parsed back, dropping the time of day so
        // comparisons with the stored dates work per day.
        String timeLog = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        Calendar cal = Calendar.getInstance();
        cal.get(Calendar.MONTH);
        String currentdate = timeLog;
        SimpleDateFormat deb = new SimpleDateFormat("yyyy-MM-dd");
        // Cleared before parsing so a parse failure leaves nulls instead of the previous row's
        // dates.
        newTemporaryCurrentDate = null;
        newTemporarystartDate = null;
        newTemporaryendDate = null;
        try {
            newTemporaryCurrentDate = deb.parse(currentdate);//Current Date
            newTemporarystartDate = deb.parse(start_date);
            newTemporaryendDate = deb.parse(end_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the global cross-audit window into newstartDate and newendDate, with today as
     * newCurrentDate at day precision.
     */
    private void getDates() {
        V2_Cross_Audit_Status_Master v2_cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
        String start_date = v2_cross_audit_status_master.getStart_date();
        String end_date = v2_cross_audit_status_master.getEnd_date();

        String timeLog = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        Calendar cal = Calendar.getInstance();
        cal.get(Calendar.MONTH);
        String currentdate = timeLog;
        SimpleDateFormat deb = new SimpleDateFormat("yyyy-MM-dd");
        // Reset for the same reason as the temporary dates: a failed parse must not keep stale
        // values.
        newCurrentDate = null;
        newstartDate = null;
        newendDate = null;
        try {
            newCurrentDate = deb.parse(currentdate);//Current Date
            newstartDate = deb.parse(start_date);
            newendDate = deb.parse(end_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a warning dialog with one OK button that dismisses it; nothing is shown once the
     * activity is finishing.
     */
    public void showWarningMessage(String errorMessage) {
        if (!((Activity) mContext).isFinishing()) {
            final SweetAlertDialog dialog = new SweetAlertDialog(this.mContext, SweetAlertDialog.WARNING_TYPE);
            dialog.setTitleText(errorMessage)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            dialog.dismissWithAnimation();
                        }
                    })
                    .show();
        }
    }


    @Override
    public int getItemCount() {
        // One row per question in the list.
        return userAuditQuestionList.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the row id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type keeps RecyclerView from reusing a holder bound
        // to one question for another.
        return position;
    }

    @SuppressLint("NewApi")
    private void unSavedRecordButtonLayout(Holder holder) {
        // Blue "Save" button and accent border mark a question not yet saved.
        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttonblue);
        holder.btnSave.setText("Save");
        holder.operation_que_linear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.cardview_border_ascent));
    }

    @SuppressLint("NewApi")
    private void savedRecordButtonLayout(Holder holder) {
        // Green "Saved" button and green border mark a question whose record has isSaved "Y".
        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnSave.setText("Saved");
        holder.operation_que_linear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.cardview_border_green));
    }

    /**
     * @description : Calculate the weightage of each question.
     */

    public String getWeightagecal(double actualScore, double maxScore, double weightage) {
        // Scales the achieved share of max onto the weightage, e.g. weightage 20, actual 30, max
        // 40 gives 20 * 30 / 40 = 15.0, returned as "15.0".
        double waitageScore = (weightage * actualScore) / maxScore;
        return String.valueOf(waitageScore);
    }

    /**
     * Whole values print without decimals, e.g. 3.0 gives "3", while 2.5 stays "2.5".
     */
    public static String formatNum(double d) {
        if (d == (long) d)
            return String.format("%d", (long) d);
        else
            return String.format("%s", d);
    }

    /**
     * Builds the category map with an updated weighted score from database sums for the row's
     * audit and category; callers persist it when needed.
     */
    private V2_User_Audit_Category_Map getwtCal(Holder holder, int position) {
        V2_User_Audit_New_Question_Master record = userAuditQuestionList.get(position);

        double maxscore = 0.0;
        String weightage = "0.0";
        double achieveScore = 0.0;
        String id = record.getUser_audit_id();
        String catID = record.getCategory_id();
        // Uses the first mapping row, as onBindViewHolder does, so an empty result throws.
        V2_User_Audit_Category_Map record1 = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, id, catID).get(0);
        V2_User_Audit_New_Question_Master record3 = V2_User_Audit_New_Question_MasterDB.getAchievedScoreSum(db, id, catID);
        // A null or literal "null" achieved sum counts as 0.0; the max sum is parsed directly and
        // must be numeric.
        achieveScore = achieveScore + (record3.getAchieved_score() != null && !record3.getAchieved_score().equalsIgnoreCase(null) && !record3.getAchieved_score().equalsIgnoreCase("null") ?
                Double.parseDouble(record3.getAchieved_score()) : 0.0);
        maxscore = maxscore + Double.parseDouble(record3.getMax_score());
        weightage = record1.getWeightage();
        double waitageNumber = Double.parseDouble(weightage);

        // E.g. category weightage 25, achieved sum 18 and max sum 30 give 25 * 18 / 30 = 15.0 as
        // the weighted score.
        String res = getWeightagecal(achieveScore, maxscore, waitageNumber);
        record1.setWeighted_score(res);
        //Set total audit weightage average score
        V2OperationAuditQuestionActivity.getWeightage(res);
        return record1;
    }
}
