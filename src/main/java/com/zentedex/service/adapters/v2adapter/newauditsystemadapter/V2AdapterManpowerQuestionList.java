/*
 * Drives a RecyclerView that shows one card per manpower audit question, then a single footer card
 * for employee-left deductions, and writes each edit back to the local database. Each bind loads
 * the category map for the question's audit and category. It then decides from the cross-audit
 * dates and FieldDisabled whether the card is locked, and wires listeners that recompute scores
 * through CallBackInterface as the user types or picks an answer. Saving a question stores it,
 * re-runs FormulaGetter over the category's questions, recalculates the category score in
 * Getcalscore and rolls it into a parent category when one exists. The footer turns two employee
 * counts into deductions that Getcalscore adds to the summed achieved score shown in txtwt.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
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
 * Item positions 0 to size-1 are question cards and position size is the footer, so the list
 * passed in must hold at least one question: the footer and Getcalscore both read element 0.
 */
public class V2AdapterManpowerQuestionList extends RecyclerView.Adapter<V2AdapterManpowerQuestionList.Holder> {
    private static final String TAG = "V2AdapterQuestionList";
    /**
     * Context used to build the warning dialog shown when a required answer is missing.
     */
    Context mContext;
    /**
     * Questions backing the cards, in display order; the footer reads its audit and category ids
     * from the first entry.
     */
    ArrayList<V2_User_Audit_New_Question_Master> userAuditQuestionList;
    /**
     * Reassigned by every bind and by each Getcalscore call with a fresh database read, so callers
     * take element 0 right after loading rather than relying on an earlier value.
     */
    ArrayList<V2_User_Audit_Category_Map> v2_user_audit_category_mapArrayList;
    DBHelper db;
    /**
     * Supplies getFormula, which returns the question record with its achieved score recomputed
     * for the current answer.
     */
    CallBackInterface callBackInterface;
    RecordUser recordUser = new RecordUser();
    /**
     * Label outside the list; Getcalscore writes the rounded category weighted score into it on
     * every call.
     */
    TextView txtwt;
    /**
     * Key used by getTemporaryMapDates to look up the temporary user mapping for this auditee.
     */
    String audiee_server_id;
    Holder myViewHolder;
    /**
     * Filled by getDates, inclusive window checked against today during cross audits; stays null
     * when a date fails to parse.
     */
    private Date newCurrentDate = null;
    private Date newstartDate = null;
    private Date newendDate = null;
    /**
     * cross_audit_satus holds the status read from the cross-audit master during a bind;
     * is_cros_audit is the constructor flag, and only "Y" turns on the cross-audit checks.
     */
    private String cross_audit_satus = "", is_cros_audit = "";
    /**
     * Status of the temporary mapping, set by getTemporaryMapDates; only "Y" keeps a cross-audit
     * card editable.
     */
    private String temporary_cross_audit_status = "";
    /**
     * Filled by getTemporaryMapDates, same date-only treatment as the cross-audit window fields
     * above.
     */
    private Date newTemporaryCurrentDate = null;
    private Date newTemporarystartDate = null;
    private Date newTemporaryendDate = null;

    /**
     * Only stores its arguments; nothing is read from the database until the first bind.
     */
    public V2AdapterManpowerQuestionList(Context mContext, ArrayList<V2_User_Audit_New_Question_Master> userAuditQuestionList, ArrayList<V2_User_Audit_Category_Map> v2_user_audit_category_mapArrayList, DBHelper db, CallBackInterface callBackInterface, TextView txtwt, String audiee_server_id, String is_cros_audit) {
        this.mContext = mContext;
        this.userAuditQuestionList = userAuditQuestionList;
        this.v2_user_audit_category_mapArrayList = v2_user_audit_category_mapArrayList;
        this.db = db;
        this.callBackInterface = callBackInterface;
        this.txtwt = txtwt;
        this.audiee_server_id = audiee_server_id;
        this.is_cros_audit = is_cros_audit;
    }

    /**
     * Inflates the footer layout for the Footer view type and the question layout for any other
     * type, and both go into the same Holder class.
     */
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // viewType comes from getItemViewType, which only returns Normal or Footer, so the default
        // branch mirrors Normal for any other value.
        switch (viewType) {

            case VIEW_TYPES.Normal:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_item_manpower_question_list, parent, false);
                break;


            // Footer rows get the employee-left deduction layout instead of a question card.
            case VIEW_TYPES.Footer:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.manpower_footer, parent, false);
                break;

            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_item_manpower_question_list, parent, false);
                break;

        }

        // Holder looks up every view id, so fields whose id the inflated layout lacks stay null;
        // each bind branch only touches the fields of its own layout.
        return new Holder(view);
    }

    /**
     * Binds either the footer (position equals the question count) or a question card. Both
     * branches follow the same order: load the category map, work out whether the audit is locked,
     * fill the views, then attach listeners that write straight to the database on save.
     */
    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // One-element arrays let the anonymous listeners below assign these flags, because Java
        // only lets inner classes capture effectively final locals.
        boolean[] isUpdate = {false};
        // Result of the last category map update, read after saving to pick the saved or unsaved
        // look.
        final boolean[] isUpdate1 = {false};
        String completionResult = "";
        getItemViewType(position);
        // Recomputes the category weighted score on every bind, for question rows too, so txtwt is
        // refreshed whenever a card appears.
        final V2_User_Audit_Category_Map[] v2_user_audit_category_map = {Getcalscore(holder, position)};

        // The footer row holds the employees-left deduction section
        if (userAuditQuestionList.size() == position) {

            // The footer has no question of its own, so it borrows the first question's audit and
            // category ids.
            final V2_User_Audit_New_Question_Master[] record = {userAuditQuestionList.get(0)};
            // Reloads the category map so the footer shows what is stored now, not a copy captured
            // earlier.
            v2_user_audit_category_mapArrayList = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db
                    , record[0].getUser_audit_id(), record[0].getCategory_id());
            V2_User_Audit_New_Question_MasterDB.getAchievedScoreSum(db, record[0].getUser_audit_id(), record[0].getCategory_id());

            // Assumes the query returns at least one map row for this audit and category.
            v2_user_audit_category_map[0] = v2_user_audit_category_mapArrayList.get(0);
            // The footer looks saved only when both employee-left counts are already stored.
            if (v2_user_audit_category_map[0].getNo_of_employee_left_cat1() != null && v2_user_audit_category_map[0].getNo_of_employee_left_cat2() != null && !v2_user_audit_category_map[0].getNo_of_employee_left_cat1().equalsIgnoreCase(null) && !v2_user_audit_category_map[0].getNo_of_employee_left_cat2().equalsIgnoreCase(null)) {
                savedRecordButtonLayout1(holder);
            } else {

                unSavedRecordButtonLayout1(holder);

            }

            // The stored completion flag; during a cross audit it may be overridden below before
            // the lock check.
            String auditCompleteFlag = V2UserAuditMasterDB.getAuditCompleteFlag(db, record[0].getUser_audit_id());
            // For a cross audit, an incomplete audit stays editable only when the cross-audit
            // status is "Y", today lies in its window, the temporary mapping status is "Y" and
            // today lies in that window too; any failure forces the flag to "Y" so the card is
            // treated as complete.
            if (is_cros_audit.equals("Y")) {
                V2_Cross_Audit_Status_Master v2_cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
                cross_audit_satus = v2_cross_audit_status_master.getStatus();
                // A flag that is already "Y" or empty is left as it is.
                if (!TextUtils.isEmpty(auditCompleteFlag) && auditCompleteFlag.equalsIgnoreCase("N")) {
                    if (cross_audit_satus.equals("Y")) {
                        getDates();
                        // Date.compareTo returns -1, 0 or 1, so the product is at least 0 when
                        // today is inside the inclusive window; with start 1 Mar, end 31 Mar and
                        // today 10 Mar it is (-1)*(-1)=1, while today 5 Apr gives (-1)*(1)=-1.
                        // getDates must run first to fill these fields.
                        if (newstartDate.compareTo(newCurrentDate) * newCurrentDate.compareTo(newendDate) >= 0) {
                            getTemporaryMapDates();
                            // getTemporaryMapDates must run before this check to fill the
                            // temporary window and status.
                            if (temporary_cross_audit_status.equals("Y") && newTemporarystartDate.compareTo(newTemporaryCurrentDate) * newTemporaryCurrentDate.compareTo(newTemporaryendDate) >= 0)
                                auditCompleteFlag = "N";
                            else
                                auditCompleteFlag = "Y";
                        } else {
                            auditCompleteFlag = "Y";
                        }

                    } else {
                        auditCompleteFlag = "Y";
                    }
                }

            }
            // A "Y" result locks the footer: the save button is hidden and both count boxes become
            // read-only.
            completionResult = FieldDisabled.compareComplitionDate(record[0].getUser_audit_id(), auditCompleteFlag, db);
            if (!TextUtils.isEmpty(completionResult) && completionResult.equalsIgnoreCase("Y")) {
                holder.btnBottomSave1.setVisibility(View.GONE);
                disableEditText(holder.txtNoOfEmpLeft);
                disableEditText(holder.txtNoOfEmpLeft2);


            } else {
                holder.btnBottomSave1.setVisibility(View.VISIBLE);
            }

            // Fills the footer from stored values when any of the four fields is present.
            if (
                    v2_user_audit_category_map[0].getMax_deducted_category1() != null ||
                            v2_user_audit_category_map[0].getMax_deducted_category2() != null ||
                            v2_user_audit_category_map[0].getNo_of_employee_left_cat1() != null ||
                            v2_user_audit_category_map[0].getNo_of_employee_left_cat2() != null) {
                holder.txtNoOfEmpLeft.setText(v2_user_audit_category_map[0].getNo_of_employee_left_cat1());
                holder.txtNoOfEmpLeft2.setText(v2_user_audit_category_map[0].getNo_of_employee_left_cat2());
                holder.txtMarksDeducted.setText(v2_user_audit_category_map[0].getMax_deducted_category1());
                holder.txtMarksDeducted2.setText(v2_user_audit_category_map[0].getMax_deducted_category2());
                int EmpLeft = Integer.parseInt(v2_user_audit_category_map[0].getNo_of_employee_left_cat1());
                int EmpLeft2 = Integer.parseInt(v2_user_audit_category_map[0].getNo_of_employee_left_cat2());
                // txtSum shows the stored total_marks_deducted, which the save handler copies from
                // txtSum itself.
                holder.txtSum.setText(v2_user_audit_category_map[0].getTotal_marks_deducted());


            }

            // Each keystroke in the first count recomputes both deductions and the remaining total
            // from the values on the category map, which the watchers keep in step with the boxes.
            holder.txtNoOfEmpLeft.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // charSequence is compared with a String; the null and blank checks below
                    // still map an empty count to "0".
                    if (!charSequence.equals("")) {

                        // Stores the typed value on the shared map object so the second watcher
                        // reads the latest first count.
                        v2_user_audit_category_map[0].setNo_of_employee_left_cat1(holder.txtNoOfEmpLeft.getText().toString().trim());

                        String txtNoOfEmpLeft1 = v2_user_audit_category_map[0].getNo_of_employee_left_cat1();
                        String txtNoOfEmpLeft2 = v2_user_audit_category_map[0].getNo_of_employee_left_cat2();

                        // A null or blank count counts as "0" so parseInt gets a number.
                        if (txtNoOfEmpLeft1 == null) {
                            txtNoOfEmpLeft1 = "0";
                        }
                        if (txtNoOfEmpLeft1 != null) {
                            if (txtNoOfEmpLeft1.equalsIgnoreCase(""))
                                txtNoOfEmpLeft1 = "0";
                        }
                        if (txtNoOfEmpLeft2 == null) {
                            txtNoOfEmpLeft2 = "0";
                        }
                        if (txtNoOfEmpLeft2 != null) {
                            if (txtNoOfEmpLeft2.equalsIgnoreCase(""))
                                txtNoOfEmpLeft2 = "0";
                        }
                        // Worked example: 2 in the first box and 4 in the second give 2*5=10 and
                        // 4*3=12, so txtMarksDeducted shows 10 and txtSum shows 50-22=28.
                        int empLeft1 = Integer.parseInt(txtNoOfEmpLeft1) * 5;
                        int empLeft2 = Integer.parseInt(txtNoOfEmpLeft2) * 3;
                        int Sum = empLeft1 + empLeft2;
                        holder.txtMarksDeducted.setText(String.valueOf(empLeft1));

                        // txtSum shows 50 minus both deductions, not the sum of the deductions.
                        holder.txtSum.setText(String.valueOf(50 - Sum));
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Mirror of the first watcher for the second count; it updates txtMarksDeducted2 and
            // the same txtSum.
            holder.txtNoOfEmpLeft2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (!charSequence.equals("")) {
                        // Stores the second count on the shared map object before both counts are
                        // read back.
                        v2_user_audit_category_map[0].setNo_of_employee_left_cat2(holder.txtNoOfEmpLeft2.getText().toString().trim());
                        String txtNoOfEmpLeft1 = v2_user_audit_category_map[0].getNo_of_employee_left_cat1();
                        String txtNoOfEmpLeft2 = v2_user_audit_category_map[0].getNo_of_employee_left_cat2();

                        if (txtNoOfEmpLeft1 == null) {
                            txtNoOfEmpLeft1 = "0";
                        }
                        if (txtNoOfEmpLeft1 != null) {
                            if (txtNoOfEmpLeft1.equalsIgnoreCase(""))
                                txtNoOfEmpLeft1 = "0";
                        }
                        if (txtNoOfEmpLeft2 == null) {
                            txtNoOfEmpLeft2 = "0";
                        }
                        if (txtNoOfEmpLeft2 != null) {
                            if (txtNoOfEmpLeft2.equalsIgnoreCase(""))
                                txtNoOfEmpLeft2 = "0";
                        }

                        int empLeft1 = Integer.parseInt(txtNoOfEmpLeft1) * 5;
                        int empLeft2 = Integer.parseInt(txtNoOfEmpLeft2) * 3;
                        int Sum = empLeft1 + empLeft2;
                        // With counts 2 and 4 this shows 12, and txtSum again shows 28.
                        holder.txtMarksDeducted2.setText(String.valueOf(empLeft2));
                        holder.txtSum.setText(String.valueOf(50 - Sum));

                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            //on Details Save button click
            holder.btnBottomSave1.setOnClickListener(new View.OnClickListener() {
                // Saves the footer only when both count boxes are filled; the stored deductions
                // are rebuilt from the box text, not from the labels.
                @Override
                public void onClick(View view) {
                    // Verify whether all edit text boxes are filled via user
                    if (isvalidBottom(holder)) {


                        // Copies the current box text onto the map, then replaces a null or blank
                        // value with "0".
                        v2_user_audit_category_map[0].setNo_of_employee_left_cat1(holder.txtNoOfEmpLeft.getText().toString().trim());
                        v2_user_audit_category_map[0].setNo_of_employee_left_cat2(holder.txtNoOfEmpLeft2.getText().toString().trim());
                        if (v2_user_audit_category_map[0].getNo_of_employee_left_cat1() == null) {
                            v2_user_audit_category_map[0].setNo_of_employee_left_cat1("0");
                        } else if (v2_user_audit_category_map[0].getNo_of_employee_left_cat1().equalsIgnoreCase(""))
                            v2_user_audit_category_map[0].setNo_of_employee_left_cat1("0");

                        if (v2_user_audit_category_map[0].getNo_of_employee_left_cat2() == null) {
                            v2_user_audit_category_map[0].setNo_of_employee_left_cat2("0");
                        } else if (v2_user_audit_category_map[0].getNo_of_employee_left_cat2().equalsIgnoreCase(""))
                            v2_user_audit_category_map[0].setNo_of_employee_left_cat2("0");

                        // Same factors as the watchers: counts 2 and 4 store "10" and "12".
                        int nocat1 = Integer.parseInt(v2_user_audit_category_map[0].getNo_of_employee_left_cat1()) * 5;
                        int nocat2 = Integer.parseInt(v2_user_audit_category_map[0].getNo_of_employee_left_cat2()) * 3;
                        v2_user_audit_category_map[0].setMax_deducted_category1(String.valueOf(nocat1));
                        v2_user_audit_category_map[0].setMax_deducted_category2(String.valueOf(nocat2));
                        // The total stored is the 50-minus value from txtSum, which Getcalscore
                        // later adds to the achieved score sum.
                        v2_user_audit_category_map[0].setTotal_marks_deducted(holder.txtSum.getText().toString().trim());

                        // When getIsSaveCount returns 0 the category is also marked submitted;
                        // otherwise only the map fields are updated.
                        int isSaveCount = V2_User_Audit_New_Question_MasterDB.getIsSaveCount(db
                                , record[0].getCategory_id(), record[0].getUser_audit_id());
                        // The first update writes the counts and total so that Getcalscore below
                        // reads them back from the database.
                        if (isSaveCount == 0) {
                            v2_user_audit_category_map[0].setIsSubmit("Y");
                            isUpdate1[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);
                        } else {
                            isUpdate1[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);

                        }

                        // Getcalscore reloads the map with the just-saved total and sets its
                        // weighted score, so it has to run after the first update.
                        v2_user_audit_category_map[0] = Getcalscore(holder, position);

                        // The second pass writes the recomputed weighted score; its result decides
                        // the saved or unsaved look.
                        isSaveCount = V2_User_Audit_New_Question_MasterDB.getIsSaveCount(db
                                , record[0].getCategory_id(), record[0].getUser_audit_id());
                        if (isSaveCount == 0) {
                            v2_user_audit_category_map[0].setIsSubmit("Y");
                            isUpdate1[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);
                        } else {
                            isUpdate1[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);

                        }


                        // Only the second update's outcome sets the badge.
                        if (isUpdate1[0]) {
                            savedRecordButtonLayout1(holder);
                        } else {
                            unSavedRecordButtonLayout1(holder);
                        }
                    } else {
                        unSavedRecordButtonLayout1(holder);
                    }

                }
            });

        } else {
            // Starts each question card in the unsaved look; the stored IsSaved flag is applied
            // further down.
            unSavedRecordButtonLayout(holder);
            // record is an array so the listeners can swap in the updated record that getFormula
            // returns.
            final V2_User_Audit_New_Question_Master[] record = {userAuditQuestionList.get(position)};

            // Loads the category map for this question's audit and category before any listener
            // can use it.
            v2_user_audit_category_mapArrayList = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db
                    , record[0].getUser_audit_id(), record[0].getCategory_id());
            v2_user_audit_category_map[0] = v2_user_audit_category_mapArrayList.get(0);
            // Same completion and cross-audit decision as in the footer branch, applied to this
            // question's audit.
            String auditCompleteFlag = V2UserAuditMasterDB.getAuditCompleteFlag(db, record[0].getUser_audit_id());
            if (is_cros_audit.equals("Y")) {
                V2_Cross_Audit_Status_Master v2_cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
                cross_audit_satus = v2_cross_audit_status_master.getStatus();
                if (!TextUtils.isEmpty(auditCompleteFlag) && auditCompleteFlag.equalsIgnoreCase("N")) {
                    if (cross_audit_satus.equals("Y")) {
                        getDates();
                        if (newstartDate.compareTo(newCurrentDate) * newCurrentDate.compareTo(newendDate) >= 0) {
                            getTemporaryMapDates();
                            if (temporary_cross_audit_status.equals("Y") && newTemporarystartDate.compareTo(newTemporaryCurrentDate) * newTemporaryCurrentDate.compareTo(newTemporaryendDate) >= 0)
                                auditCompleteFlag = "N";
                            else
                                auditCompleteFlag = "Y";
                        } else {
                            auditCompleteFlag = "Y";
                        }

                    } else {
                        auditCompleteFlag = "Y";
                    }
                }

            }
            // A "Y" result locks the card: the save button is hidden, both number boxes become
            // read-only and the three radio buttons are disabled.
            completionResult = FieldDisabled.compareComplitionDate(record[0].getUser_audit_id(), auditCompleteFlag, db);
            if (!TextUtils.isEmpty(completionResult) && completionResult.equalsIgnoreCase("Y")) {
                holder.btnSave.setVisibility(View.GONE);
                disableEditText(holder.txtAvailable);
                disableEditText(holder.txtTrained);
                holder.availableRBYes.setEnabled(false);
                holder.availableRBNo.setEnabled(false);
                holder.availableRBNA.setEnabled(false);

            } else {
                holder.btnSave.setVisibility(View.VISIBLE);
            }
            // The trained count row is hidden when trained counts are not compulsory for this
            // question.
            if (record[0].getNo_of_trained_compulsory().equalsIgnoreCase("N"))
                holder.llnooftrained.setVisibility(View.GONE);
            else
                holder.llnooftrained.setVisibility(View.VISIBLE);
            holder.txtDesignation.setText(record[0].getQuestion_desc());
            holder.txtQualification.setText(record[0].getQualification());
            holder.txtNorms.setText(record[0].getNorms());
            holder.txtExperience.setText(record[0].getExperience());
            holder.txtAvailable.setText(record[0].getAvailable());
            holder.txtTrained.setText(record[0].getNo_of_trained());
            holder.txtMaxScore.setText(record[0].getMax_score());
            // Scores are shown through NumberFormator.getRoundUp; max score is shown as stored.
            holder.txtAchievedScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));
            holder.txtRequired.setText(NumberFormator.getRoundUp(record[0].getRequired()));
            holder.txtdMaxScore.setText("MaxScore : " + record[0].getMax_score());
            holder.txtDealerScore.setText("Dealer Score : " + NumberFormator.getRoundUp(record[0].getAchieved_score()));

            // The question type picks the input: "NA" shows Yes, No and NA radios, "Y" shows Yes
            // and No, "NO" shows a number box for the available count. Any other type keeps the
            // layout defaults and can never pass isValidate.
            if (record[0].getQuestion_type().equalsIgnoreCase("NA")) {
                holder.availableRBNA.setVisibility(View.VISIBLE);
                holder.availableRBYes.setVisibility(View.VISIBLE);
                holder.availableRBNo.setVisibility(View.VISIBLE);
                holder.lblAvailableDiv1.setVisibility(View.GONE);
                holder.txtAvailable.setVisibility(View.GONE);

                if (!record[0].getAvailable().isEmpty()) {
                    if (record[0].getAvailable().equalsIgnoreCase("Yes"))
                        holder.availableRBYes.setChecked(true);

                    if (record[0].getAvailable().equalsIgnoreCase("No"))
                        holder.availableRBNo.setChecked(true);

                    if (record[0].getAvailable().equalsIgnoreCase("NA"))
                        holder.availableRBNA.setChecked(true);


                }
            } else if (record[0].getQuestion_type().equalsIgnoreCase("Y")) {
                // Yes/No questions: the NA radio is hidden, so a stored "NA" answer checks
                // nothing.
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
                // Numeric questions: the radios are hidden and the available count is typed in.
                holder.availableRBNA.setVisibility(View.GONE);
                holder.availableRBYes.setVisibility(View.GONE);
                holder.availableRBNo.setVisibility(View.GONE);
                holder.lblAvailableDiv1.setVisibility(View.VISIBLE);
                holder.txtAvailable.setVisibility(View.VISIBLE);

                if (!record[0].getAvailable().isEmpty()) {

                    holder.txtAvailable.setText(record[0].getAvailable());

                }


            }

            // The stored IsSaved flag decides the final look, overriding the reset at the top of
            // this branch.
            if (record[0].getIsSaved().equalsIgnoreCase("Y")) {
                savedRecordButtonLayout(holder);
            } else {
                unSavedRecordButtonLayout(holder);
            }


            // Checking a radio stores the answer, recomputes the score through getFormula and
            // updates both score labels; the matching uncheck event is ignored.
            holder.availableRBYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        record[0].setAvailable("Yes");
                        // getFormula returns the record with its new achieved score, so record[0]
                        // is replaced, not just read.
                        record[0] = callBackInterface.getFormula(record[0], db, false);

                        holder.txtAchievedScore.setText(record[0].getAchieved_score());
                        holder.txtDealerScore.setText("Dealer Score : " + NumberFormator.getRoundUp(record[0].getAchieved_score()));

                    }
                }
            });
            holder.availableRBNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        record[0].setAvailable("No");
                        record[0] = callBackInterface.getFormula(record[0], db, false);
                        holder.txtAchievedScore.setText(record[0].getAchieved_score());
                        holder.txtDealerScore.setText("Dealer Score : " + NumberFormator.getRoundUp(record[0].getAchieved_score()));
                    }
                }
            });
            holder.availableRBNA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        record[0].setAvailable("NA");
                        record[0] = callBackInterface.getFormula(record[0], db, false);
                        holder.txtAchievedScore.setText(record[0].getAchieved_score());
                        holder.txtDealerScore.setText("Dealer Score : " + NumberFormator.getRoundUp(record[0].getAchieved_score()));
                    }
                }
            });
            // Recomputes the score as the available count is typed, clearing the trained count
            // when it now exceeds the available count.
            holder.txtAvailable.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // An emptied box does nothing, so the record keeps its last non-empty
                    // available count.
                    if (charSequence.length() > 0) {
                        // With no trained count there is nothing to compare, so the score is
                        // recomputed straight away.
                        if (holder.txtTrained.getText().toString().isEmpty()) {
                            record[0].setAvailable(holder.txtAvailable.getText().toString());
                            record[0] = callBackInterface.getFormula(record[0], db, false);
                            // The parse and re-store normalize the score text, for example "7"
                            // becomes "7.0", before it is rounded for display.
                            double ac = Double.parseDouble(record[0].getAchieved_score());
                            record[0].setAchieved_score(String.valueOf(ac));
                            holder.txtAchievedScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));
                            holder.txtDealerScore.setText("Dealer Score : " + NumberFormator.getRoundUp(record[0].getAchieved_score()));
                        } else {
                            // A trained count is present, so it is checked against the new
                            // available count first.
                            if (!holder.txtAvailable.getText().toString().isEmpty()) {
                                int trained = Integer.parseInt(holder.txtTrained.getText().toString());
                                int availables = Integer.parseInt(holder.txtAvailable.getText().toString());
                                // Example: trained 7 with available 5 clears the trained box and
                                // the record's trained count, and the score is then recomputed
                                // without it.
                                if (trained > availables) {
                                    holder.txtTrained.setError("Value cannot be greater than available.");
                                    holder.txtTrained.setText("");
                                    record[0].setNo_of_trained(holder.txtTrained.getText().toString());
                                }
                                // The new available count is stored and scored whether or not the
                                // trained count was cleared.
                                record[0].setAvailable(holder.txtAvailable.getText().toString());
                                record[0] = callBackInterface.getFormula(record[0], db, false);
                                double ac = Double.parseDouble(record[0].getAchieved_score());
                                record[0].setAchieved_score(String.valueOf(ac));
                                holder.txtAchievedScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));
                                holder.txtDealerScore.setText("Dealer Score : " + NumberFormator.getRoundUp(record[0].getAchieved_score()));
                            } else {
                                holder.txtTrained.setError("Value cannot be greater than available.");
                                holder.txtTrained.setText("");
                                record[0].setNo_of_trained(holder.txtTrained.getText().toString());
                            }

                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Accepts a trained count only when it does not exceed the available count; otherwise
            // it marks the box in error and clears it, which fires this watcher again with empty
            // text that the first check ignores.
            holder.txtTrained.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Clearing the box leaves the record's trained count unchanged here; only
                    // rejected values clear the record.
                    if (!charSequence.toString().isEmpty()) {
                        if (!holder.txtAvailable.getText().toString().isEmpty()) {
                            if (!holder.txtTrained.getText().toString().isEmpty()) {
                                int trained = Integer.parseInt(holder.txtTrained.getText().toString());
                                int availables = Integer.parseInt(holder.txtAvailable.getText().toString());
                                // Example: available 5 and trained 3 is stored and scored, while
                                // trained 6 is rejected.
                                if (trained <= availables) {
                                    record[0].setNo_of_trained(holder.txtTrained.getText().toString());
                                    record[0] = callBackInterface.getFormula(record[0], db, false);
                                    double ac = Double.parseDouble(record[0].getAchieved_score());
                                    record[0].setAchieved_score(String.valueOf(ac));
                                    holder.txtAchievedScore.setText(NumberFormator.getRoundUp(record[0].getAchieved_score()));
                                    holder.txtDealerScore.setText("Dealer Score : " + NumberFormator.getRoundUp(record[0].getAchieved_score()));
                                } else {
                                    // The record's trained count is set from the cleared box, so
                                    // it becomes empty.
                                    holder.txtTrained.setError("Value cannot be greater than available.");
                                    holder.txtTrained.setText("");
                                    record[0].setNo_of_trained(holder.txtTrained.getText().toString());
                                }
                            }
                        } else {
                            // No available count yet, so any trained count is rejected and
                            // cleared.
                            holder.txtTrained.setError("Value cannot be greater than available.");
                            holder.txtTrained.setText("");
                            record[0].setNo_of_trained(holder.txtTrained.getText().toString());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Saving a question persists it and then refreshes every score that depends on it.
            holder.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Validation failure only resets the look; nothing is written.
                    if (isValidate(holder, record)) {
                        // The record is marked saved before it is written, so the stored row
                        // carries IsSaved "Y".
                        record[0].setIsSaved("Y");
                        // Written first so that the sums and formula runs below read this answer
                        // from the database.
                        isUpdate[0] = V2_User_Audit_New_Question_MasterDB.updateUserAuditNewQuestionMaster(record[0], db);

                        // Recomputes the category weighted score now that the question's score is
                        // stored.
                        v2_user_audit_category_map[0] = Getcalscore(holder, position);
                        // If the question update failed, no category or parent updates run and the
                        // card keeps its current look.
                        if (isUpdate[0]) {
                            // A getIsSaveCount of 0 marks the category as submitted along with the
                            // score update.
                            int isSaveCount = V2_User_Audit_New_Question_MasterDB.getIsSaveCount(db
                                    , record[0].getCategory_id(), record[0].getUser_audit_id());
                            if (isSaveCount == 0) {
                                v2_user_audit_category_map[0].setIsSubmit("Y");
                                isUpdate1[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);
                            } else {
                                isUpdate1[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);

                            }
                            // Reloads all questions of this audit and category so the formula pass
                            // sees the saved answer.
                            ArrayList<V2_User_Audit_New_Question_Master> newQuestionMastersListFrerFormula = V2_User_Audit_New_Question_MasterDB.getALlNewQuestionByQuestionID(db, record[0].getUser_audit_id(), record[0].getCategory_id());
                            for (int j = 0; j < newQuestionMastersListFrerFormula.size(); j++) {
                                V2_User_Audit_New_Question_Master user_audit_new_question_master_free_fomula = newQuestionMastersListFrerFormula.get(j);
                                // Each question is recomputed with FormulaGetter, passing true,
                                // and written back; this runs after the save so formulas that read
                                // other questions use the new value.
                                V2_User_Audit_New_Question_MasterDB.updateUserAuditNewQuestionMaster(new FormulaGetter().getFormula(user_audit_new_question_master_free_fomula, db, true), db);
                            }
                            // Runs after the formula pass so the category sum includes every
                            // recomputed score, then stores it.
                            v2_user_audit_category_map[0] = Getcalscore(holder, position);
                            V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);

                            // The question's category id is used to look up its parent category.
                            String parent_id = record[0].getCategory_id();
                            String curr_parent_id = V2_User_Audit_Category_MapDB.getParentCategoryId(db, parent_id, record[0].getUser_audit_id());
                            // A parent id of "0" means a top-level category, so there is nothing
                            // to roll up.
                            if (!curr_parent_id.equalsIgnoreCase("0")) {
                                // The parent's weighted score is read from the database and stored
                                // on the parent, after this category's score has been updated.
                                float achievedWeightedAverage = V2_User_Audit_Category_MapDB.getParentWeightedScoreSum(db, curr_parent_id, record[0].getUser_audit_id());
                                V2_User_Audit_Category_MapDB.updateCategoryMapWeightedScore(db, achievedWeightedAverage, curr_parent_id, record[0].getUser_audit_id());

                            }
                            // Only reached after a successful question update.
                            savedRecordButtonLayout(holder);
                        }
                    } else {
                        unSavedRecordButtonLayout(holder);
                    }

                }
            });
        }


        // Each bind adds new watchers and listeners without removing earlier ones; a
        // non-recyclable holder is not reused for another position, so one row's listeners never
        // drive a different row's record.
        holder.setIsRecyclable(false);

    }

    /**
     * Loads the temporary mapping for the auditee and parses its window and today as date-only
     * values for the window check in onBindViewHolder.
     */
    private void getTemporaryMapDates() {

        // The status is read before the dates are parsed, so it is set even when parsing fails.
        Temporary_Map_Users_Master isCrossAudit = Temporary_Map_User_MasterDB.getIsCrossAuditAvailable(db, audiee_server_id);
        String start_date, end_date;
        temporary_cross_audit_status = isCrossAudit.getTemp_map_status();
        start_date = isCrossAudit.getStart_date();
        end_date = isCrossAudit.getEnd_date();
        int month = Calendar.getInstance().get(Calendar.MONTH);

        // Formatting today as yyyy-MM-dd and parsing it back drops the time of day, so today
        // equals the start or end date on those days and the inclusive check holds.
        String newDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Resetting first means a failed parse leaves the unparsed fields null instead of holding
        // values from an earlier call.
        newTemporaryCurrentDate = null;
        newTemporarystartDate = null;
        newTemporaryendDate = null;
        // The three parses run in order; when one throws, the fields before it keep their parsed
        // value and the rest stay null.
        try {
            newTemporaryCurrentDate = sdf.parse(newDate);
            newTemporarystartDate = sdf.parse(start_date);
            newTemporaryendDate = sdf.parse(end_date);


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as getTemporaryMapDates but for the cross-audit status master window, filling
     * newCurrentDate, newstartDate and newendDate.
     */
    private void getDates() {
        // Reads the status master again for the dates, separately from the status read in
        // onBindViewHolder.
        V2_Cross_Audit_Status_Master v2_cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
        String start_date, end_date;
        start_date = v2_cross_audit_status_master.getStart_date();
        end_date = v2_cross_audit_status_master.getEnd_date();
        int month = Calendar.getInstance().get(Calendar.MONTH);

        // Today is parsed at midnight so a same-day start or end date compares as equal.
        String newDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        newCurrentDate = null;
        newstartDate = null;
        newendDate = null;
        try {
            newCurrentDate = sdf.parse(newDate);
            newstartDate = sdf.parse(start_date);
            newendDate = sdf.parse(end_date);


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * One extra row for the footer: 5 questions give 6 items, the footer at position 5.
     */
    @Override
    public int getItemCount() {
        return userAuditQuestionList.size() + 1;
    }

    @Override
    public long getItemId(int position) {

        return super.getItemId(position);
    }

    /**
     * Unsaved question card: accent border and a blue "Save" button.
     */
    private void unSavedRecordButtonLayout(Holder holder) {
        holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_ascent);
        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttonblue);
        holder.btnSave.setText("Save");
    }

    /**
     * Saved question card: green border and a green "Saved" button.
     */
    private void savedRecordButtonLayout(Holder holder) {

        holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_green);
        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnSave.setText("Saved");
    }

    /**
     * Unsaved footer: accent background on the bottom layout and a blue "Save" button.
     */
    private void unSavedRecordButtonLayout1(Holder holder) {

        holder.llbottom.setBackgroundResource(R.drawable.cardview_border_ascent);
        holder.btnBottomSave1.setBackgroundResource(R.drawable.roundedbuttonblue);
        holder.btnBottomSave1.setText("Save");
    }

    /**
     * Saved footer: green background and a green "Saved" button.
     */
    private void savedRecordButtonLayout1(Holder holder) {
        holder.llbottom.setBackgroundResource(R.drawable.cardview_border_green);
        holder.btnBottomSave1.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnBottomSave1.setText("Saved");
    }

    /**
     * Holds views for both the question layout and the footer layout; only the ids present in the
     * inflated layout resolve, so each bind branch uses its own subset.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView txtDesignation;
        TextView txtNorms;
        TextView txtQualification;
        TextView txtExperience;
        TextView txtRequired;
        EditText txtTrained;
        TextView txtMaxScore;
        TextView txtAchievedScore;
        TextView lblAvailableDiv1;
        EditText txtAvailable;
        RadioGroup radioGroupAvailable;
        RadioButton availableRBYes;
        RadioButton availableRBNo;
        RadioButton availableRBNA;
        ImageView imgBorder;
        TextView txtdMaxScore;
        TextView txtDealerScore;
        Button btnSave;
        LinearLayout llbottom;
        ImageView imgBorder1;
        TextView txtSum;
        EditText txtNoOfEmpLeft;
        TextView txtMarksDeducted;
        EditText txtNoOfEmpLeft2;
        TextView txtMarksDeducted2;
        TextView txtcalScore;
        Button btnBottomSave1;
        LinearLayout llnooftrained;
        public View itemView;

        /**
         * Looks up every id once per holder so binds do not search the view tree again.
         */
        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            txtDesignation = (TextView) itemView.findViewById(R.id.txtDesignation);
            txtNorms = (TextView) itemView.findViewById(R.id.txtNorms);
            txtQualification = (TextView) itemView.findViewById(R.id.txtQualification);
            txtExperience = (TextView) itemView.findViewById(R.id.txtExperience);
            txtRequired = (TextView) itemView.findViewById(R.id.txtRequired);
            txtTrained = (EditText) itemView.findViewById(R.id.txtTrained);
            txtMaxScore = (TextView) itemView.findViewById(R.id.txtMaxScore);
            txtAchievedScore = (TextView) itemView.findViewById(R.id.txtAchievedScore);
            lblAvailableDiv1 = (TextView) itemView.findViewById(R.id.lblAvailableDiv1);
            txtAvailable = (EditText) itemView.findViewById(R.id.txtAvailable);
            radioGroupAvailable = (RadioGroup) itemView.findViewById(R.id.radioGroupAvailable);
            availableRBYes = (RadioButton) itemView.findViewById(R.id.availableRBYes);
            availableRBNo = (RadioButton) itemView.findViewById(R.id.availableRBNo);
            availableRBNA = (RadioButton) itemView.findViewById(R.id.availableRBNA);
            imgBorder = (ImageView) itemView.findViewById(R.id.imgBorder);
            txtdMaxScore = (TextView) itemView.findViewById(R.id.txtdMaxScore);
            txtDealerScore = (TextView) itemView.findViewById(R.id.txtDealerScore);
            btnSave = (Button) itemView.findViewById(R.id.btnSave);
            llbottom = (LinearLayout) itemView.findViewById(R.id.llbottom);
            imgBorder1 = (ImageView) itemView.findViewById(R.id.imgBorder1);
            txtSum = (TextView) itemView.findViewById(R.id.txtSum);
            txtNoOfEmpLeft = (EditText) itemView.findViewById(R.id.txtNoOfEmpLeft);
            txtMarksDeducted = (TextView) itemView.findViewById(R.id.txtMarksDeducted);
            txtNoOfEmpLeft2 = (EditText) itemView.findViewById(R.id.txtNoOfEmpLeft2);
            txtMarksDeducted2 = (TextView) itemView.findViewById(R.id.txtMarksDeducted2);
            txtcalScore = (TextView) itemView.findViewById(R.id.txtcalScore);
            btnBottomSave1 = (Button) itemView.findViewById(R.id.btnBottomSave1);
            llnooftrained = (LinearLayout) itemView.findViewById(R.id.llnooftrained);

        }
    }

    /*
     * Formats a whole number without a fractional part, any other number as is.
     */
    public static String formatNum(double a) {
        // Casting to long drops the fraction, so equality means a whole number: 3.0 gives "3" and
        // 2.5 gives "2.5". Values beyond the long range do not survive the cast and print as "%s",
        // for example 1e20 gives "1.0E20".
        long aL = (long) a;

        if (a == aL)
            return String.format("%d", aL);
        else
            return String.format("%s", a);
    }

    /*
     * Validate the editText boxes.
     * Conditions are :
     * 1. The available count is required, the trained count when marked compulsory.
     * 2. Anyone from RadioButton needs to be checked.
     */


    private boolean isValidate(final Holder holder, V2_User_Audit_New_Question_Master[] record
    ) {
        // The question type picks the rule: radio types need a checked button and numeric types
        // need filled boxes.
        boolean isValid = true;
        // "NA" questions accept any of the three radios; a missing choice shows the warning
        // dialog.
        if (record[0].getQuestion_type().equalsIgnoreCase("NA")) {
            if (holder.availableRBYes.isChecked() || holder.availableRBNo.isChecked() || holder.availableRBNA.isChecked()) {

            } else {
                isValid = false;
                showWarningMessage();
            }
        } else if (record[0].getQuestion_type().equalsIgnoreCase("Y")) {
            if (holder.availableRBYes.isChecked() || holder.availableRBNo.isChecked()) {

            } else {
                isValid = false;
                showWarningMessage();
            }
        } else if (record[0].getQuestion_type().equalsIgnoreCase("NO")) {

            // Reads the record's trained count, which the trained watcher only sets for accepted
            // values; && binds tighter than ||, so this fails when the available box is empty or
            // when a compulsory trained count is blank.
            if (holder.txtAvailable.getText().toString().isEmpty() || record[0].getNo_of_trained().equalsIgnoreCase("") && record[0].getNo_of_trained_compulsory().equalsIgnoreCase("Y")) {
                // Both an empty available count and a missing compulsory trained count can fail at
                // once, so the errors shown depend on which one caused it.
                if (holder.txtAvailable.getText().toString().isEmpty()) {
                    // If the trained count is stored and compulsory, only the available box is
                    // flagged; otherwise both boxes are flagged, including when the trained count
                    // is not compulsory.
                    if (!record[0].getNo_of_trained().equalsIgnoreCase("") && record[0].getNo_of_trained_compulsory().equalsIgnoreCase("Y")) {
                        holder.txtAvailable.setError("Field Required");
                        isValid = false;
                    } else {
                        holder.txtAvailable.setError("Field Required");
                        holder.txtTrained.setError("Field Required");
                        isValid = false;
                    }
                } else {
                    holder.txtTrained.setError("Field Required");
                    isValid = false;
                }
            } else {

            }

        } else {
            // Unknown question types are rejected with no message or field error.
            isValid = false;

        }

        return isValid;

    }

    /*
      * Validate the editText boxes.
      * This condition is use when there is TextBox for maximum leave employee and
      * It's marks to deduct.
      */

    private boolean isvalidBottom(final Holder holder) {
        // Both boxes are checked without stopping at the first, so every empty box gets its own
        // error.
        boolean isValid = true;
        // An empty count also resets the footer to the unsaved look.
        if (holder.txtNoOfEmpLeft.getText().toString().isEmpty()) {

            holder.txtNoOfEmpLeft.setError("Field Required");
            isValid = false;
            unSavedRecordButtonLayout1(holder);
        }
        if (holder.txtNoOfEmpLeft2.getText().toString().isEmpty()) {
            holder.txtNoOfEmpLeft2.setError("Field Required");
            isValid = false;
            unSavedRecordButtonLayout1(holder);
        }

        return isValid;
    }

    /**
     * Item view type ids; getItemViewType only ever returns Normal or Footer.
     */
    private class VIEW_TYPES {
        public static final int Header = 1;
        public static final int Normal = 2;
        public static final int Footer = 3;

    }

    /**
     * The last position, equal to the question count, is the footer and every other position is a
     * question card.
     */
    @Override
    public int getItemViewType(int position) {

        if (isFooter(position))
            return VIEW_TYPES.Footer;

        return VIEW_TYPES.Normal;
    }

    private boolean isHeader(int position) {
        return position == 0;
    }


    /**
     * Matches the extra position that getItemCount adds.
     */
    private boolean isFooter(int position) {
        return position == userAuditQuestionList.size();
    }

    /**
     * Sums the category's achieved scores, adds the stored total_marks_deducted when present,
     * stores the result as the map's weighted score, shows it rounded in txtwt and returns the map
     * for the caller to save.
     */
    private V2_User_Audit_Category_Map Getcalscore(Holder holder, int position) {
        double Sum1 = 0;
        // The audit and category ids always come from the first question, so every question in the
        // list is treated as one category.
        V2_User_Audit_New_Question_Master[] record = {userAuditQuestionList.get(0)};
        v2_user_audit_category_mapArrayList = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db
                , record[0].getUser_audit_id(), record[0].getCategory_id());
        // Also overwrites the shared map list field with a fresh read.
        V2_User_Audit_New_Question_Master newQuestionMasterSum = V2_User_Audit_New_Question_MasterDB.getAchievedScoreSum(db, record[0].getUser_audit_id(), record[0].getCategory_id());

        V2_User_Audit_Category_Map v2_user_audit_category_map = v2_user_audit_category_mapArrayList.get(0);

        // A null or "null" sum counts as 0, so a category with no scored questions still gets a
        // weighted score.
        double Sum = (newQuestionMasterSum.getAchieved_score() == null || newQuestionMasterSum.getAchieved_score().equalsIgnoreCase(null) || newQuestionMasterSum.getAchieved_score().equalsIgnoreCase("null")) ? 0 : Double.parseDouble(newQuestionMasterSum.getAchieved_score());


        Sum += Sum1;
        // With no stored deduction total the weighted score is just the achieved sum.
        if (v2_user_audit_category_map.getTotal_marks_deducted() == null) {
            double DedSum = 0;
            double Wt = Double.parseDouble(v2_user_audit_category_map.getWeightage());
            DedSum += Sum;
            v2_user_audit_category_map.setWeighted_score(String.valueOf(DedSum));
            // txtwt shows the rounded value while the map stores the unrounded one.
            txtwt.setText(NumberFormator.getRoundUp(String.valueOf(DedSum)));
        } else {
            // Example: an achieved sum of 42.5 and a stored total of "28" give a weighted score of
            // 70.5.
            double DedSum = Double.parseDouble(v2_user_audit_category_map.getTotal_marks_deducted());
            double Wt = Double.parseDouble(v2_user_audit_category_map.getWeightage());
            DedSum += Sum;
            v2_user_audit_category_map.setWeighted_score(String.valueOf(DedSum));
            txtwt.setText(NumberFormator.getRoundUp(String.valueOf(DedSum)));

        }

        return v2_user_audit_category_map;

    }

    /**
     * Shows a warning titled "Field Required" whose OK button dismisses it; used when a radio
     * question has no choice.
     */
    public void showWarningMessage() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Field Required")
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
     * Makes a box read-only for a locked audit: it can no longer take focus or input, and its text
     * is set to black.
     */
    private void disableEditText(EditText editText) {
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setTextColor(Color.BLACK);
    }
}
