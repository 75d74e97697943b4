/*
 * Shows one card per infrastructure audit question and lets the auditor answer it, either with
 * Yes/No/NA radio buttons or a typed value, depending on the question type. Each answer change
 * runs the record through the callback's getFormula and shows the new achieved score. Save
 * validates the answer, writes the question, recomputes the category's weighted score and rolls
 * submission flags and weighted scores up to the parent category. onBindViewHolder decides whether
 * a row is locked by reading the audit-complete flag and, for cross audits, two date windows
 * filled by getDates and getTemporaryMapDates into shared fields. getcatwt recomputes the category
 * weighting on every bind and on save, and pushes it to the activity.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.activities.v2audit.newauditsystem.V2InfrastructureAuditQuestionActivity;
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

public class V2AdapterInfrastructureQuestionList extends RecyclerView.Adapter<V2AdapterInfrastructureQuestionList.Holder> {

    private static final String TAG = "V2AdapterQuestionList";
    DBHelper db;
    CallBackInterface callBackInterface;
    /**
     * Key passed to Temporary_Map_User_MasterDB when loading the temporary mapping window in
     * getTemporaryMapDates.
     */
    String audiee_server_id;
    /**
     * Compared with "Y" using equals on every bind, so it must not be null; only "Y" turns on the
     * cross-audit window checks.
     */
    String is_cros_audit;
    Context mContext;
    ArrayList<V2_User_Audit_New_Question_Master> userAuditQuestionList;
    /**
     * Scratch dates that getDates resets and fills; onBindViewHolder reads them immediately
     * afterwards. A parse failure leaves them null.
     */
    private Date newCurrentDate = null;
    private Date newstartDate = null;
    private Date newendDate = null;
    /**
     * Global cross-audit status; it is overwritten on each bind of a cross-audit row before it is
     * read.
     */
    private String cross_audit_satus = "";
    private String temporary_cross_audit_status = "";
    /**
     * Same scratch role as the fields above, but for the temporary mapping window that
     * getTemporaryMapDates fills.
     */
    private Date newTemporaryCurrentDate = null;
    private Date newTemporarystartDate = null;
    private Date newTemporaryendDate = null;
    RecordUser recordUser = new RecordUser();

    /**
     * Keeps references to the list and database helper and does no work of its own. The list is
     * read by position in onBindViewHolder, getcatwt and getItemCount.
     */
    public V2AdapterInfrastructureQuestionList(Context mContext, ArrayList<V2_User_Audit_New_Question_Master> userAuditQuestionList, DBHelper db,
                                               CallBackInterface callBackInterface, String audiee_server_id, String is_cros_audit) {
        this.mContext = mContext;
        this.userAuditQuestionList = userAuditQuestionList;
        this.db = db;
        this.callBackInterface = callBackInterface;
        this.audiee_server_id = audiee_server_id;
        this.is_cros_audit = is_cros_audit;

    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the card without attaching it; RecyclerView attaches it to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.v2_item_infrastructure_question_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // Single-element arrays let the anonymous listeners below assign new values, which plain
        // captured locals would not allow.
        final boolean[] isUpdate = {false};
        final boolean[] isUpdate1 = {false};
        // Resets the card to the blue "Save" look first, so a reused holder does not keep the
        // green styling from an earlier bind.
        unSavedRecordButtonLayout(holder);
        // Detaches the watcher from the previous bind before setText below, so putting the stored
        // value into the field does not recompute and overwrite the record's score.
        holder.txtAvailable.removeTextChangedListener(holder.availableWatcher);
        // Held in an array because the listeners replace record[0] with the object that getFormula
        // returns.
        final V2_User_Audit_New_Question_Master[] record = {userAuditQuestionList.get(position)};
        // Takes the first category-map row for this audit and category; an empty result throws
        // IndexOutOfBoundsException from get(0).
        final V2_User_Audit_Category_Map[] v2_user_audit_category_map = {V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, record[0].getUser_audit_id(), record[0].getCategory_id()).get(0)};
        final V2_User_Audit_New_Question_Master[] newQuestion = {V2_User_Audit_New_Question_MasterDB.getAchievedScoreSum(db, record[0].getUser_audit_id(), record[0].getCategory_id())};
        String audit_complete_flag = V2UserAuditMasterDB.getAuditCompleteFlag(db, record[0].getUser_audit_id());

        // For cross audits an incomplete audit ("N") stays editable only while the global status
        // is "Y", today lies in the global window, the temporary mapping status is "Y" and today
        // lies in the temporary window. Failing any of these forces the flag to "Y", which locks
        // the row. Example: if today is one day before the global start date, one is positive and
        // two is negative, so the product is negative and the flag becomes "Y".
        if (is_cros_audit.equals("Y")) {
            V2_Cross_Audit_Status_Master v2_cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
            cross_audit_satus = v2_cross_audit_status_master.getStatus();
            if (!TextUtils.isEmpty(audit_complete_flag) && audit_complete_flag.equalsIgnoreCase("N")) {
                if (cross_audit_satus.equals("Y")) {
                    // Must run before the comparisons, because it refreshes the date fields they
                    // read.
                    getDates();
                    // A non-negative product means the current date lies within the start/end range
                    int one = newstartDate.compareTo(newCurrentDate);
                    int two = newCurrentDate.compareTo(newendDate);
                    if (one * two >= 0) {
                        getTemporaryMapDates();
                        if (temporary_cross_audit_status.equals("Y")) {
                            // Same sign-product test as above, applied to the temporary window. If
                            // today equals either boundary, one factor is 0 and the row stays
                            // open.
                            int four = newTemporarystartDate.compareTo(newTemporaryCurrentDate);
                            int five = newTemporaryCurrentDate.compareTo(newTemporaryendDate);
                            if (four * five >= 0) {
                                audit_complete_flag = "N";
                            } else {
                                audit_complete_flag = "Y";
                            }
                        } else {
                            audit_complete_flag = "Y";
                        }
                    } else {
                        audit_complete_flag = "Y";
                    }

                } else {
                    audit_complete_flag = "Y";
                }

            }
        }
        // The locking decision is delegated here. Only a result of "Y", compared
        // case-insensitively, hides Save and disables the inputs.
        String compareValue = FieldDisabled.compareComplitionDate(record[0].getUser_audit_id(), audit_complete_flag, db);

        if (!TextUtils.isEmpty(compareValue) && compareValue.equalsIgnoreCase("Y")) {
            holder.btnSave.setVisibility(View.GONE);
            disableEditText(holder.txtAvailable);
            disableEditText(holder.txtRemark);
            holder.availableRBYes.setEnabled(false);
            holder.availableRBNo.setEnabled(false);
            holder.availableRBNA.setEnabled(false);
        } else {
            holder.btnSave.setVisibility(View.VISIBLE);
        }
        // The returned map is discarded here. The call is made for its side effect of pushing the
        // category's current weighted score to the activity.
        getcatwt(holder, position);

        // Save's listener receives position through its closure, so this tag is not read by the
        // code shown here.
        holder.btnSave.setTag(position);
        holder.txtAuditPoints.setText(record[0].getQuestion_desc());
        holder.txtMaxScore.setText(record[0].getMax_score());
        holder.txtRequired.setText(NumberFormator.getRoundUp(record[0].getRequired()));
        // The literal "INVALID" is shown as it is, because rounding would require a number.
        if (!record[0].getAchieved_score().equalsIgnoreCase("INVALID"))
            holder.txtAchievedScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));
        else
            holder.txtAchievedScore.setText("INVALID");
        holder.txtdMaxScore.setText("MaxScore : " + record[0].getMax_score());
        holder.txtDealerScore.setText("Dealer Score : " + NumberFormator.getRoundUp(record[0].getAchieved_score()));
        holder.txtRemark.setText(record[0].getRemark());

        // Question types are matched case-insensitively. "NA" shows three radio buttons, "Y" shows
        // Yes/No, and "NO" shows a free-text field instead of radios. Any other type changes no
        // visibility.
        if (record[0].getQuestion_type().equalsIgnoreCase("NA")) {
            holder.availableRBNA.setVisibility(View.VISIBLE);
            holder.availableRBYes.setVisibility(View.VISIBLE);
            holder.availableRBNo.setVisibility(View.VISIBLE);
            holder.lblAvailableDiv1.setVisibility(View.GONE);
            holder.txtAvailable.setVisibility(View.GONE);

            // Restores the stored answer. Matching is case-insensitive, so a stored "yes" checks
            // the Yes button.
            if (!record[0].getAvailable().isEmpty()) {
                if (record[0].getAvailable().equalsIgnoreCase("Yes"))
                    holder.availableRBYes.setChecked(true);
                if (record[0].getAvailable().equalsIgnoreCase("No"))
                    holder.availableRBNo.setChecked(true);
                if (record[0].getAvailable().equalsIgnoreCase("NA"))
                    holder.availableRBNA.setChecked(true);
            }
        } else if (record[0].getQuestion_type().equalsIgnoreCase("Y")) {
            holder.availableRBNA.setVisibility(View.GONE);
            holder.availableRBYes.setVisibility(View.VISIBLE);
            holder.availableRBNo.setVisibility(View.VISIBLE);
            holder.lblAvailableDiv1.setVisibility(View.GONE);
            holder.txtAvailable.setVisibility(View.GONE);

            if (!record[0].getAvailable().isEmpty()) {
                if (record[0].getAvailable().equalsIgnoreCase("Yes"))
                    holder.availableRBYes.setChecked(true);
                if (record[0].getAvailable().equalsIgnoreCase("No"))
                    holder.availableRBNo.setChecked(true);
            }
        } else if (record[0].getQuestion_type().equalsIgnoreCase("NO")) {
            holder.availableRBNA.setVisibility(View.GONE);
            holder.availableRBYes.setVisibility(View.GONE);
            holder.availableRBNo.setVisibility(View.GONE);
            holder.lblAvailableDiv1.setVisibility(View.VISIBLE);
            holder.txtAvailable.setVisibility(View.VISIBLE);

            if (!record[0].getAvailable().isEmpty()) {
                // Runs while no watcher is attached, so restoring text causes no recomputation.
                holder.txtAvailable.setText(record[0].getAvailable());
            }
        }

        // A stored IsSaved of "Y" turns the card green with "Saved"; anything else keeps the blue
        // "Save" look.
        if (record[0].getIsSaved().equalsIgnoreCase("Y")) {
            savedRecordButtonLayout(holder);
        } else {
            unSavedRecordButtonLayout(holder);
        }

        holder.availableRBYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the button that becomes checked acts. The uncheck event on the button
                // losing its check is ignored, so each change is handled once.
                if (b) {
                    record[0].setAvailable("Yes");
                    holder.txtRemark.setError(null);
                    // Recomputes with the flag false and keeps the returned object, which later
                    // listeners and Save then read through record[0].
                    record[0] = callBackInterface.getFormula(record[0], db, false);
                    holder.txtAchievedScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));
                    holder.txtDealerScore.setText("Dealer Score : " + NumberFormator.getRoundUp(record[0].getAchieved_score()));
                }
            }
        });


        holder.availableRBNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    record[0].setAvailable("No");
                    holder.txtRemark.setError(null);
                    record[0] = callBackInterface.getFormula(record[0], db, false);
                    holder.txtAchievedScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));
                    holder.txtDealerScore.setText("Dealer Score : " + NumberFormator.getRoundUp(record[0].getAchieved_score()));
                }
            }
        });

        holder.availableRBNA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    record[0].setAvailable("NA");
                    holder.txtRemark.setError(null);
                    record[0] = callBackInterface.getFormula(record[0], db, false);
                    holder.txtAchievedScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));
                    holder.txtDealerScore.setText("Dealer Score : " + NumberFormator.getRoundUp(record[0].getAchieved_score()));
                }
            }
        });

        holder.availableWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is ignored, so clearing the field leaves the previous answer and
                // score on the record until new digits are typed.
                if (s.length() > 0) {
                    holder.txtRemark.setError(null);
                    // Reads the full field text rather than the s argument. Each keystroke
                    // therefore stores and recomputes the complete value.
                    record[0].setAvailable(holder.txtAvailable.getText().toString());
                    record[0] = callBackInterface.getFormula(record[0], db, false);

                    if (!record[0].getAchieved_score().equalsIgnoreCase("INVALID")) {
                        Double achieved_score = new Double(Math.round((Double.parseDouble(record[0].getAchieved_score())) * 100) / 100d);
                        holder.txtAchievedScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));
                    } else
                        holder.txtAchievedScore.setText("INVALID");
                    holder.txtDealerScore.setText("Dealer Score : " + NumberFormator.getRoundUp(record[0].getAchieved_score()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Attached only after all restored text is in place, so only user edits trigger
        // recomputation.
        holder.txtAvailable.addTextChangedListener(holder.availableWatcher);


        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is copied before validation, so it reaches the record even when
                // validation then fails.
                record[0].setRemark(holder.txtRemark.getText().toString());
                // Validation checks only that an answer was given for the question type. Failing
                // it resets the card to the unsaved look without touching the database.
                if (isValidate(holder, record)) {
                    record[0].setIsSaved("Y");
                    isUpdate[0] = V2_User_Audit_New_Question_MasterDB.updateUserAuditNewQuestionMaster(record[0], db);
                    // Weighted score is recomputed from the database sums after the question row
                    // has been written, so it includes this answer.
                    v2_user_audit_category_map[0] = getcatwt(holder, position);
                    isUpdate1[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);
                    if (isUpdate[0]) {
                        // When no unsaved questions remain in this category, the category is
                        // marked submitted.
                        int unSavedRecordCount = V2_User_Audit_New_Question_MasterDB.getIsSaveCount(db, record[0].getCategory_id(), record[0].getUser_audit_id());
                        if (unSavedRecordCount == 0) {
                            isUpdate[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMapForIsSubmit(db, record[0].getCategory_id(), record[0].getUser_audit_id());

                            String parentCategoryID = V2_User_Audit_Category_MapDB.getParentCategoryID(record[0].getCategory_id(), record[0].getUser_audit_id(), record[0].getStatus(), db);
                            // When the category has a parent and the parent has no unsubmitted
                            // subcategories left (count 0), the parent is marked submitted as
                            // well.
                            if (!parentCategoryID.equalsIgnoreCase("") && !parentCategoryID.equalsIgnoreCase(null)) {
                                int val = V2_User_Audit_Category_MapDB.checkIsSubmitSubCategory(parentCategoryID, record[0].getUser_audit_id(), record[0].getStatus(), db);
                                if (val == 0) {
                                    isUpdate[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMapForIsSubmit(db, parentCategoryID, record[0].getUser_audit_id());
                                }
                            }
                        }
                        // Every question in the category is re-run through FormulaGetter with the
                        // flag true and written back, before the category weighting is computed
                        // again below.
                        ArrayList<V2_User_Audit_New_Question_Master> questionNew = V2_User_Audit_New_Question_MasterDB.getALlNewQuestionByQuestionID(db, record[0].getUser_audit_id(), record[0].getCategory_id());
                        for (int i = 0; i < questionNew.size(); i++) {
                            V2_User_Audit_New_Question_Master v2_user_audit_new_question_master = questionNew.get(i);
                            v2_user_audit_new_question_master = new FormulaGetter().getFormula(v2_user_audit_new_question_master, db, true);
                            V2_User_Audit_New_Question_MasterDB.updateUserAuditNewQuestionMaster(v2_user_audit_new_question_master, db);
                        }
                        // Recomputed after the loop so the category's weighted score uses the
                        // question scores just rewritten.
                        v2_user_audit_category_map[0] = getcatwt(holder, position);
                        V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);
                        // The parent's weighted score is rolled up as the sibling adapters do.
                        String parentId = V2_User_Audit_Category_MapDB.getParentCategoryId(db, record[0].getCategory_id(), record[0].getUser_audit_id());
                        // A parent ID of "0" is treated as no parent; otherwise the parent's
                        // weighted score is set from getParentWeightedScoreSum over its children.
                        if (!parentId.equalsIgnoreCase("0")) {
                            V2_User_Audit_Category_MapDB.updateCategoryMapWeightedScore(db, V2_User_Audit_Category_MapDB.getParentWeightedScoreSum(db, parentId, record[0].getUser_audit_id()), parentId, record[0].getUser_audit_id());
                        }
                        // The green layout is applied only when the first question update reported
                        // success; a failed write leaves the card as it was.
                        savedRecordButtonLayout(holder);
                    }
                } else {
                    unSavedRecordButtonLayout(holder);
                }
            }
        });

    }

    /**
     * Loads the temporary mapping for the auditee and stores its status in a field, then parses
     * today, start and end. Today is formatted as yyyy-MM-dd and parsed back, which yields
     * midnight, so comparisons ignore the time of day.
     */
    private void getTemporaryMapDates(){
        Temporary_Map_Users_Master temporary_map_users_master = Temporary_Map_User_MasterDB.getIsCrossAuditAvailable(db,audiee_server_id);
        temporary_cross_audit_status = temporary_map_users_master.getTemp_map_status();
        String startDate = temporary_map_users_master.getStart_date();
        String endDate = temporary_map_users_master.getEnd_date();

        Calendar instance = Calendar.getInstance();//Get Calendar Instance
        int month = instance.get(Calendar.MONTH);//Get Month
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());//Formate Date
        String strDate = date.format(new Date()).toString();
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
        // Resetting first means a ParseException leaves every date not yet parsed null rather than
        // holding a value from an earlier bind.
        newTemporaryCurrentDate = null;
        newTemporarystartDate = null;
        newTemporaryendDate = null;
        try {

            newTemporaryCurrentDate = spf.parse(strDate);
            newTemporarystartDate = spf.parse(startDate);
            newTemporaryendDate = spf.parse(endDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parse as getTemporaryMapDates, but reads the global cross-audit window; the status
     * itself was already read by the caller.
     */
    private void getDates(){
        V2_Cross_Audit_Status_Master v2_cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
        String startDate = v2_cross_audit_status_master.getStart_date();
        String endDate = v2_cross_audit_status_master.getEnd_date();

        Calendar instance = Calendar.getInstance();//Get Calendar Instance
        int month = instance.get(Calendar.MONTH);//Get Month
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());//Formate Date
        String strDate = date.format(new Date()).toString();
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
        // Resetting first means a parse failure leaves the remaining dates null instead of holding
        // values from another row.
        newCurrentDate = null;
        newstartDate = null;
        newendDate = null;
        try {

            newCurrentDate = spf.parse(strDate);
            newstartDate = spf.parse(startDate);
            newendDate = spf.parse(endDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return userAuditQuestionList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void unSavedRecordButtonLayout(Holder holder) {
        holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_ascent);
        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttonblue);
        holder.btnSave.setText("Save");
    }

    private void savedRecordButtonLayout(Holder holder) {
        holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_green);
        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnSave.setText("Saved");
    }

    /**
     * Returns the achieved percentage rounded to two decimals. Example: achieved 3 of max 8 gives
     * 0.375 × 10000 = 3750, rounded then divided by 100 gives 37.5, returned as "37.5". If both
     * values are 0, the NaN rounds to 0 and gives "0".
     */
    private String getAdherence(double maxScore, double achievedScore) {
        Double adherence = new Double(Math.round((achievedScore / maxScore) * 100 * 100) / 100d);
        return formatNum(adherence);
    }

    /**
     * Whole values print without a fraction, so 50.0 becomes "50"; other values use
     * Double.toString, so 37.5 stays "37.5".
     */
    private static String formatNum(double d) {
        if (d == (long) d)
            return String.format("%d", (long) d);
        else
            return String.format("%s", d);
    }

    /**
     * Returns true when a remark is missing but required, which is when adherence is below 50.
     * Example: 3 of 8 gives 37.5, so an empty remark sets the error and returns true. An INVALID
     * score leaves adherence at 0, so a remark is always required then.
     */
    private boolean isManditoryFieldRemark(Holder holder, V2_User_Audit_New_Question_Master[] record) {
        boolean isTrue = false;
        double max_score = Double.parseDouble(record[0].getMax_score());
        double adherenceVal = 0.0;
        if (!record[0].getAchieved_score().equalsIgnoreCase("INVALID")) {
            double achieved_score = Double.parseDouble(record[0].getAchieved_score());
            String adherence = getAdherence(max_score, achieved_score);
            adherenceVal = Double.parseDouble(adherence);
        }
        String remarkVal = holder.txtRemark.getText().toString();
        if (adherenceVal < 50 && TextUtils.isEmpty(remarkVal)) {
            holder.txtRemark.requestFocus();
            holder.txtRemark.setError("Field Required");
            isTrue = true;
        }
        return isTrue;
    }

    /**
     * Shows a modal warning whose OK button only dismisses it; validation does not wait for the
     * dialog.
     */
    public void showWarningMessage() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Fill the Required Details.")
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
     * Radio question types pass when any of their visible buttons is checked, and "NO" passes with
     * any non-empty text. A "NO" failure marks the text field itself, other failures show the
     * dialog, and an unknown type always fails.
     */
    private boolean isValidate(Holder holder, V2_User_Audit_New_Question_Master[] record) {
        boolean isManditoryField = true;

        if (record[0].getQuestion_type().equalsIgnoreCase("NA")) {
            if (!holder.availableRBYes.isChecked() && !holder.availableRBNo.isChecked() && !holder.availableRBNA.isChecked()) {
                isManditoryField = false;
            }
        } else if (record[0].getQuestion_type().equalsIgnoreCase("Y")) {
            if (!holder.availableRBYes.isChecked() && !holder.availableRBNo.isChecked()) {
                isManditoryField = false;
            }
        } else if (record[0].getQuestion_type().equalsIgnoreCase("NO")) {
            if (holder.txtAvailable.getText().toString().isEmpty()) {
                isManditoryField = false;
            }
        } else {
            isManditoryField = false;
        }

        if (!isManditoryField) {
            if (record[0].getQuestion_type().equalsIgnoreCase("NO")) {
                holder.txtAvailable.setError("Field Required");
            } else
                showWarningMessage();
        }
        return isManditoryField;
    }


    /**
     * Scales the category weightage by the share achieved. Example: weightage 10, achieved 6 of
     * max 8 gives 7.5, returned as "7.5"; a whole result keeps ".0", such as "10.0".
     */
    public String getWeightagecal(double achievedScore, double maxScore, double weightage) {
        double weightedScore = weightage * achievedScore / maxScore;
        return String.valueOf(weightedScore);
    }

    private V2_User_Audit_Category_Map getcatwt(Holder holder, int position) {

        // Only ids are taken from the list item; the scores come from the database sums, so the
        // result reflects stored rows and not unsaved edits.
        V2_User_Audit_New_Question_Master[] record = {userAuditQuestionList.get(position)};
        V2_User_Audit_Category_Map v2_user_audit_category_map = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, record[0].getUser_audit_id(), record[0].getCategory_id()).get(0);
        double achievedScore = 0.0;
        V2_User_Audit_New_Question_Master newQuestion = V2_User_Audit_New_Question_MasterDB.getAchievedScoreSum(db, record[0].getUser_audit_id(), record[0].getCategory_id());
        // A null or "null" achieved sum counts as 0, as when no scores are stored yet. The
        // max-score sum on the next line has no such guard.
        achievedScore += (newQuestion.getAchieved_score() != null && !newQuestion.getAchieved_score().equalsIgnoreCase(null) && !newQuestion.getAchieved_score().equalsIgnoreCase("null")) ? Double.parseDouble(newQuestion.getAchieved_score()) : 0;
        double maxScore = Double.parseDouble(newQuestion.getMax_score());

        double categoryWeightage = Double.parseDouble(v2_user_audit_category_map.getWeightage());
        String weg = getWeightagecal(achievedScore, maxScore, categoryWeightage);
        // Sets the weighted score only on the returned object; callers that need it stored pass it
        // to updateUserAuditAuditCategoryMap.
        v2_user_audit_category_map.setWeighted_score(weg);

        // Passes the new weighted score to the activity through a static method, so the activity
        // receives the value on each bind and save.
        V2InfrastructureAuditQuestionActivity.getWeightage(weg);

        return v2_user_audit_category_map;

    }

    /**
     * Disables focus and input together and forces black text so a locked answer stays readable.
     */
    private void disableEditText(EditText editText) {
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setTextColor(Color.BLACK);
    }


    /**
     * Caches the card's views once per holder. availableWatcher is kept here so the next bind can
     * remove the listener it added.
     */
    class Holder extends RecyclerView.ViewHolder {
        public View itemView;
        TextView txtRequired, txtMaxScore, txtAuditPoints, txtAchievedScore, lblAvailableDiv1,txtdMaxScore,txtDealerScore;
        EditText txtRemark, txtAvailable;
        Button btnSave;
        RadioGroup radioGroupAvailable;
        RadioButton availableRBYes, availableRBNo, availableRBNA;
        ImageView imgBorder;
        TextWatcher availableWatcher;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            txtRequired = itemView.findViewById(R.id.txtRequired);
            txtMaxScore = itemView.findViewById(R.id.txtMaxScore);
            txtAuditPoints = itemView.findViewById(R.id.txtAuditPoints);
            txtAchievedScore = itemView.findViewById(R.id.txtAchievedScore);
            txtRemark = itemView.findViewById(R.id.txtRemark);
            lblAvailableDiv1 = itemView.findViewById(R.id.lblAvailableDiv1);
            txtAvailable = itemView.findViewById(R.id.txtAvailable);
            btnSave = itemView.findViewById(R.id.btnSave);
            radioGroupAvailable = itemView.findViewById(R.id.radioGroupAvailable);
            availableRBYes = itemView.findViewById(R.id.availableRBYes);
            availableRBNo = itemView.findViewById(R.id.availableRBNo);
            availableRBNA = itemView.findViewById(R.id.availableRBNA);
            imgBorder = itemView.findViewById(R.id.imgBorder);
            txtdMaxScore = itemView.findViewById(R.id.txtdMaxScore);
            txtDealerScore = itemView.findViewById(R.id.txtDealerScore);
        }
    }
}
