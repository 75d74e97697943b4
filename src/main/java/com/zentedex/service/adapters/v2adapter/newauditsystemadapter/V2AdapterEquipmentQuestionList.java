/*
 * Shows one audit category's equipment questions as a RecyclerView list, one row per question plus
 * a last footer row for the category's count of equipment not in use. Each bind reloads the
 * question and its category map from the database. It then decides from the audit complete flag
 * whether the row may still be edited; for cross audits it also checks the cross audit and
 * temporary map date windows. It then attaches listeners that rescore answers through the
 * callback's getFormula. Saving a row or the footer writes to the database and may flag the
 * category and its parent as submitted. It then recomputes the category's weighted score in
 * getCalScore, which also writes that score into the shared txtwt view. The date fields are shared
 * scratch state that getDates and getTemporaryMapDates fill just before onBindViewHolder compares
 * them.
 */
package com.zentedex.service.adapters.v2adapter.newauditsystemadapter;

import android.content.Context;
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
 * Rows keep no state in the adapter between binds: each bind reads its data from the database
 * again. The fields below are shared by all rows and overwritten while binding.
 */
public class V2AdapterEquipmentQuestionList extends RecyclerView.Adapter<V2AdapterEquipmentQuestionList.Holder> {
    private static final String TAG = "V2AdapterQuestionList";
    Context mContext;
    /**
     * Questions of one category in row order. Its size also marks the footer position, and item 0
     * supplies the audit and category ids used by the footer and by getCalScore, so it must hold
     * at least one question.
     */
    ArrayList<V2_User_Audit_New_Question_Master> userAuditQuestionList;
    /**
     * Replaced from the database on every bind and every getCalScore call, so the list given to
     * the constructor is only a starting value.
     */
    ArrayList<V2_User_Audit_Category_Map> v2_user_audit_category_mapArrayList;
    DBHelper db;
    V2AdapterManpowerQuestionList.Holder myViewHolder;
    CallBackInterface callBackInterface;
    RecordUser recordUser = new RecordUser();
    double final_achieved_score = 0;
    double final_max_score = 0;

    /**
     * View outside the list that getCalScore writes the category's rounded weighted score into
     * after each bind and save.
     */
    TextView txtwt;
    /**
     * Key that getTemporaryMapDates uses to look up the temporary map record.
     */
    String audiee_server_id;
    /**
     * Only the exact text "Y" turns on the cross audit date window checks in onBindViewHolder.
     */
    String is_cros_audit;

    /**
     * Day-level dates filled by getDates just before the cross audit window comparison, and reset
     * to null at the start of each getDates call.
     */
    private Date newCurrentDate = null;
    private Date newstartDate = null;
    private Date newendDate = null;
    /**
     * Status read from the cross audit status master on each cross audit bind.
     */
    private String cross_audit_satus = "";


    /**
     * Filled by getTemporaryMapDates; only "Y" lets a row inside the cross audit window stay
     * editable.
     */
    private String temporary_cross_audit_status = "";
    private Date newTemporaryCurrentDate = null;
    private Date newTemporarystartDate = null;
    private Date newTemporaryendDate = null;

    /**
     * Stores references only; nothing is read from the database until rows are bound.
     */
    public V2AdapterEquipmentQuestionList(Context mContext, ArrayList<V2_User_Audit_New_Question_Master> userAuditQuestionList,
                                          ArrayList<V2_User_Audit_Category_Map> v2_user_audit_category_mapArrayList, DBHelper db, CallBackInterface callBackInterface,
                                          TextView txtwt, String audiee_server_id, String is_cros_audit) {

        this.mContext = mContext;
        this.userAuditQuestionList = userAuditQuestionList;
        this.v2_user_audit_category_mapArrayList = v2_user_audit_category_mapArrayList;
        this.db = db;
        this.callBackInterface = callBackInterface;
        this.txtwt = txtwt;
        this.audiee_server_id = audiee_server_id;
        this.is_cros_audit = is_cros_audit;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_TYPES.Normal:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.v2_item_equipment_question_list, viewGroup, false);


                break;

            case VIEW_TYPES.Footer:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.equipment_footer, viewGroup, false);
                break;
            default:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.v2_item_equipment_question_list, viewGroup, false);

                break;
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // One-element arrays let the anonymous listeners below record results after this method
        // returns, since anonymous classes can only capture effectively final locals.
        final boolean[] isUpdate = {false};
        final boolean[] isUpdate1 = {false};
        getItemViewType(position);

        // Footer row: number of equipment not in use for the whole category
        if (userAuditQuestionList.size() == position) {
            // The footer has no question of its own, so it takes the audit and category ids from
            // the first question.
            final V2_User_Audit_New_Question_Master[] v2_user_audit_new_question_masters = {userAuditQuestionList.get(0)};
            v2_user_audit_category_mapArrayList = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, v2_user_audit_new_question_masters[0].getUser_audit_id(), v2_user_audit_new_question_masters[0].getCategory_id());
            final V2_User_Audit_Category_Map[] v2_user_audit_category_map = {v2_user_audit_category_mapArrayList.get(0)};
            String category_id_fk = v2_user_audit_new_question_masters[0].getCategory_id();
            String user_audit_id_fk = v2_user_audit_new_question_masters[0].getUser_audit_id();
            V2_User_Audit_New_Question_MasterDB.getAchievedScoreSum(db,user_audit_id_fk,category_id_fk);
            // A stored count shows the footer in its green saved look as soon as it is bound.
            if (v2_user_audit_category_map[0].getNo_of_equip_not_in_use() != null && !v2_user_audit_category_map[0].getNo_of_equip_not_in_use().equalsIgnoreCase(null)) {
                savedRecordButtonLayout1(holder);
            } else {
                unSavedRecordButtonLayout1(holder);
            }

            // A cross audit stays editable only inside both the cross audit and the temporary map date windows
            String audit_status;
            String isFinalSubmited_flag = V2UserAuditMasterDB.getAuditCompleteFlag(db, v2_user_audit_new_question_masters[0].getUser_audit_id());
            if (is_cros_audit.equals("Y")) {
                cross_audit_satus = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db).getStatus();
                // Only an audit whose complete flag is "N" can be reopened by the windows. Any
                // other flag, including an empty one, is passed on unchanged as the status.
                if (!TextUtils.isEmpty(isFinalSubmited_flag) && isFinalSubmited_flag.equalsIgnoreCase("N")) {
                    if (cross_audit_satus.equals("Y")) {
                        getDates();
                        // Date.compareTo yields -1, 0 or 1, so the product is not negative when
                        // today lies between start and end inclusive. With start before today and
                        // today before end, both signs are -1 and the product is 1; today equal to
                        // either bound gives 0.
                        int intialToCurrent = newstartDate.compareTo(newCurrentDate);
                        int currentToEnd = newCurrentDate.compareTo(newendDate);
                        if (intialToCurrent * currentToEnd >= 0) {

                            getTemporaryMapDates();
                            // The status check runs first, so the temporary map dates are compared
                            // only when that status is "Y". The same sign-product test is then
                            // applied to the temporary window.
                            if(temporary_cross_audit_status.equals("Y") && (newTemporarystartDate.compareTo(newTemporaryCurrentDate) * newTemporaryCurrentDate.compareTo(newTemporaryendDate) >= 0)){
                                audit_status = "N";
                            }else{
                                audit_status = "Y";
                            }



                        } else {
                            audit_status = "Y";
                        }
                    } else {
                        audit_status = "Y";
                    }

                } else {
                    audit_status = isFinalSubmited_flag;


                }
            } else {
                audit_status = isFinalSubmited_flag;

            }

            // The status chosen above goes with the audit id to
            // FieldDisabled.compareComplitionDate. A "Y" answer hides the footer save button and
            // disables the count field; any other answer leaves them usable.
            String completion_flag_status = FieldDisabled.compareComplitionDate(v2_user_audit_new_question_masters[0].getUser_audit_id(),audit_status, db);
            if (!TextUtils.isEmpty(completion_flag_status) && completion_flag_status.equalsIgnoreCase("Y")) {
                holder.btnBottomSave1.setVisibility(View.GONE);
                FieldDisabled.disableEditText(holder.txtEquNotinUse);
            } else {
                holder.btnBottomSave1.setVisibility(View.VISIBLE);
            }




            // Restores the saved count and its deduction at ten marks per unit, so a stored "3"
            // shows 30. The text is set before the watcher below is added, so restoring it does
            // not pass through the watcher.
            if (v2_user_audit_category_map[0].getNo_of_equip_not_in_use() != null) {

                holder.txtEquNotinUse.setText(v2_user_audit_category_map[0].getNo_of_equip_not_in_use());
                savedRecordButtonLayout1(holder);
                int total_marks_deducted = Integer.parseInt(v2_user_audit_category_map[0].getNo_of_equip_not_in_use()) * 10;

                holder.txtTotalMarksDeducted.setText("" + total_marks_deducted);
            }


            // On every keystroke the trimmed text goes into the in-memory category map and the
            // deduction is shown again. Nothing reaches the database until the footer save button
            // is pressed.
            holder.txtEquNotinUse.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    v2_user_audit_category_map[0].setNo_of_equip_not_in_use(holder.txtEquNotinUse.getText().toString().trim());
                    String no_of_equip_not_in_use = v2_user_audit_category_map[0].getNo_of_equip_not_in_use();
                    // An empty field counts as zero, so the deduction shows 0 instead of failing
                    // to parse an empty string.
                    if (no_of_equip_not_in_use == null || no_of_equip_not_in_use.equalsIgnoreCase("")) {
                        no_of_equip_not_in_use = "0";
                    }
                    int total_marks_deducted = Integer.parseInt(no_of_equip_not_in_use) * 10;

                    holder.txtTotalMarksDeducted.setText(String.valueOf(total_marks_deducted));

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            holder.btnBottomSave1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field is rejected with an error and the footer goes back to its
                    // unsaved look; nothing is written.
                    if (holder.txtEquNotinUse.getText().toString().isEmpty()) {
                        holder.txtEquNotinUse.setError("Field Required");
                        unSavedRecordButtonLayout1(holder);
                    } else {
                        v2_user_audit_category_map[0].setNo_of_equip_not_in_use(holder.txtEquNotinUse.getText().toString().trim());
                        // Text made only of spaces trims to empty and is stored as "0".
                        if (v2_user_audit_category_map[0].getNo_of_equip_not_in_use() == null || v2_user_audit_category_map[0].getNo_of_equip_not_in_use().equalsIgnoreCase("")) {
                            v2_user_audit_category_map[0].setNo_of_equip_not_in_use("0");
                        }
                        int total_marks_deducted = Integer.parseInt(v2_user_audit_category_map[0].getNo_of_equip_not_in_use()) * 10;
                        v2_user_audit_category_map[0].setTotal_marks_deducted(String.valueOf(total_marks_deducted));
                        // The deduction must reach the database before getCalScore, which reads
                        // the category map again from it. Writing it later would leave the
                        // deducted marks out of the weighted score.
                        isUpdate1[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);
                        // When getIsSaveCount reports zero for this category, the category is
                        // flagged submitted. Its parent is flagged too once
                        // checkIsSubmitSubCategory reports zero for the parent.
                        int iscatSubmitedCount = V2_User_Audit_New_Question_MasterDB.getIsSaveCount(db, v2_user_audit_new_question_masters[0].getCategory_id(), v2_user_audit_new_question_masters[0].getUser_audit_id());
                        if (iscatSubmitedCount == 0) {

                            isUpdate[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMapForIsSubmit(db, v2_user_audit_new_question_masters[0].getCategory_id(), v2_user_audit_new_question_masters[0].getUser_audit_id());
                            String parent_id_fk = V2_User_Audit_Category_MapDB.getParentCategoryID(v2_user_audit_new_question_masters[0].getCategory_id()
                                    , v2_user_audit_new_question_masters[0].getUser_audit_id(), v2_user_audit_new_question_masters[0].getStatus(), db);
                            if (!parent_id_fk.equalsIgnoreCase("") && !parent_id_fk.equalsIgnoreCase(null)) {
                                int parent_iscatSubmitedCount = V2_User_Audit_Category_MapDB.checkIsSubmitSubCategory(parent_id_fk
                                        , v2_user_audit_new_question_masters[0].getUser_audit_id(), v2_user_audit_new_question_masters[0].getStatus(), db);
                                if (parent_iscatSubmitedCount == 0) {
                                    isUpdate[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMapForIsSubmit(db, parent_id_fk, v2_user_audit_new_question_masters[0].getUser_audit_id());
                                }
                            }
                        }

                        // Swaps in the reloaded map that carries the new weighted score, then
                        // saves it. The button colour follows the result of this second write.
                        v2_user_audit_category_map[0] = getCalScore(holder, position);

                        isUpdate1[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);

                        if (isUpdate1[0]) {
                            savedRecordButtonLayout1(holder);
                        } else {
                            unSavedRecordButtonLayout1(holder);
                        }
                    }
                }
            });


        } else {
            // Every question row starts in the unsaved look; the saved look is applied further
            // down only when the stored question is marked saved.
            unSavedRecordButtonLayout(holder);

            // Each row wraps its own question in a one-element array so the listeners can swap in
            // the rescored object that getFormula returns.
            final V2_User_Audit_New_Question_Master[] v2_user_audit_new_question_masters = {userAuditQuestionList.get(position)};
            v2_user_audit_category_mapArrayList = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, v2_user_audit_new_question_masters[0].getUser_audit_id(), v2_user_audit_new_question_masters[0].getCategory_id());
            final V2_User_Audit_Category_Map[] v2_user_audit_category_map = {v2_user_audit_category_mapArrayList.get(0)};

            // A cross audit stays editable only inside both the cross audit and the temporary map date windows
            String audit_status;
            String isFinalSubmited_flag = V2UserAuditMasterDB.getAuditCompleteFlag(db, v2_user_audit_new_question_masters[0].getUser_audit_id());
            if (is_cros_audit.equals("Y")) {
                cross_audit_satus = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db).getStatus();
                if (!TextUtils.isEmpty(isFinalSubmited_flag) && isFinalSubmited_flag.equalsIgnoreCase("N")) {
                    if (cross_audit_satus.equals("Y")) {
                        getDates();
                        int intialToCurrent = newstartDate.compareTo(newCurrentDate);
                        int currentToEnd = newCurrentDate.compareTo(newendDate);
                        if (intialToCurrent * currentToEnd >= 0) {

                            getTemporaryMapDates();
                            if(temporary_cross_audit_status.equals("Y") && (newTemporarystartDate.compareTo(newTemporaryCurrentDate) * newTemporaryCurrentDate.compareTo(newTemporaryendDate) >= 0)){
                                audit_status = "N";
                            }else{
                                audit_status = "Y";
                            }



                        } else {
                            audit_status = "Y";
                        }
                    } else {
                        audit_status = "Y";
                    }

                } else {
                    audit_status = isFinalSubmited_flag;


                }
            } else {
                audit_status = isFinalSubmited_flag;

            }

            // Locking a question row hides its save button and disables the remark field, the
            // free-text availability field and all three radio buttons.
            String completion_flag_status = FieldDisabled.compareComplitionDate(v2_user_audit_new_question_masters[0].getUser_audit_id(),audit_status, db);
            if (!TextUtils.isEmpty(completion_flag_status) && completion_flag_status.equalsIgnoreCase("Y")) {
                holder.btnSave.setVisibility(View.GONE);
                FieldDisabled.disableEditText(holder.txtAvailable);
                FieldDisabled.disableEditText(holder.txtRemark);
                holder.availableRBYes.setEnabled(false);
                holder.availableRBNo.setEnabled(false);
                holder.availableRBNA.setEnabled(false);
            } else {
                holder.btnSave.setVisibility(View.VISIBLE);
            }

            holder.txtEquipmentDesc.setText(v2_user_audit_new_question_masters[0].getQuestion_desc());
            holder.txtSpecifications.setText(v2_user_audit_new_question_masters[0].getSpecification());
            // Required quantity and achieved score go through NumberFormator.getRoundUp, while the
            // max score is shown as stored.
            holder.txtRequiredQty.setText(NumberFormator.getRoundUp(v2_user_audit_new_question_masters[0].getRequired()));
            holder.txtMaxScore.setText(v2_user_audit_new_question_masters[0].getMax_score());

            holder.txtActaulScore.setText(NumberFormator.getRoundUp(v2_user_audit_new_question_masters[0].getAchieved_score()));
            holder.txtRemark.setText(v2_user_audit_new_question_masters[0].getRemark());
            holder.txtdMaxScore.setText("MaxScore : "+v2_user_audit_new_question_masters[0].getMax_score());
            holder.txtDealerScore.setText("Dealer Score : "+NumberFormator.getRoundUp(v2_user_audit_new_question_masters[0].getAchieved_score()));




            // The question type, matched without regard to case, picks the input. "NA" offers Yes,
            // No and NA radios, "Y" offers Yes and No, and "NO" offers a free-text availability
            // field; any other type leaves the layout's default visibility.
            if (v2_user_audit_new_question_masters[0].getQuestion_type().equalsIgnoreCase("NA")) {

                holder.availableRBNA.setVisibility(View.VISIBLE);
                holder.availableRBYes.setVisibility(View.VISIBLE);
                holder.availableRBNo.setVisibility(View.VISIBLE);
                holder.lblAvailableDiv1.setVisibility(View.GONE);
                holder.txtAvailable.setVisibility(View.GONE);

                // A stored answer is restored before the listeners are attached below, so checking
                // the radio here does not trigger a rescore.
                if (!v2_user_audit_new_question_masters[0].getAvailable().isEmpty()) {

                    if (v2_user_audit_new_question_masters[0].getAvailable().equalsIgnoreCase("Yes")) {
                        holder.availableRBYes.setChecked(true);
                    }
                    if (v2_user_audit_new_question_masters[0].getAvailable().equalsIgnoreCase("No")) {
                        holder.availableRBNo.setChecked(true);
                    }
                    if (v2_user_audit_new_question_masters[0].getAvailable().equalsIgnoreCase("NA")) {
                        holder.availableRBNA.setChecked(true);
                    }
                }


            } else if (v2_user_audit_new_question_masters[0].getQuestion_type().equalsIgnoreCase("Y")) {

                holder.availableRBNA.setVisibility(View.GONE);
                holder.availableRBYes.setVisibility(View.VISIBLE);
                holder.availableRBNo.setVisibility(View.VISIBLE);
                holder.lblAvailableDiv1.setVisibility(View.GONE);

                holder.txtAvailable.setVisibility(View.GONE);
                if (!v2_user_audit_new_question_masters[0].getAvailable().isEmpty()) {

                    if (v2_user_audit_new_question_masters[0].getAvailable().equalsIgnoreCase("Yes")) {
                        holder.availableRBYes.setChecked(true);
                    }
                    if (v2_user_audit_new_question_masters[0].getAvailable().equalsIgnoreCase("No")) {
                        holder.availableRBNo.setChecked(true);
                    }
                }
            } else if (v2_user_audit_new_question_masters[0].getQuestion_type().equalsIgnoreCase("NO")) {
                holder.availableRBNA.setVisibility(View.GONE);
                holder.availableRBYes.setVisibility(View.GONE);
                holder.availableRBNo.setVisibility(View.GONE);
                holder.lblAvailableDiv1.setVisibility(View.VISIBLE);
                holder.txtAvailable.setVisibility(View.VISIBLE);

                if (!v2_user_audit_new_question_masters[0].getAvailable().isEmpty()) {
                    holder.txtAvailable.setText(v2_user_audit_new_question_masters[0].getAvailable());
                }

            }
            // The saved look depends only on the stored isSaved flag, not on whether the current
            // answer is complete.
            if (v2_user_audit_new_question_masters[0].getIsSaved().equalsIgnoreCase("Y")) {
                savedRecordButtonLayout(holder);
            } else {
                unSavedRecordButtonLayout(holder);
            }


                /*updating the Available value on change*/
            holder.availableRBYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the newly checked button acts; the sibling's unchecked event is
                    // ignored, so each switch rescores once. The answer is kept in memory and
                    // shown, and written only by Save.
                    if(isChecked){
                        v2_user_audit_new_question_masters[0].setAvailable("Yes");
                        // getFormula returns the rescored question, which replaces the array
                        // element, so a later Save persists this score.
                        v2_user_audit_new_question_masters[0] = callBackInterface.getFormula(v2_user_audit_new_question_masters[0], db,false);
                        holder.txtActaulScore.setText(v2_user_audit_new_question_masters[0].getAchieved_score());
                        holder.txtDealerScore.setText("Dealer Score : "+NumberFormator.getRoundUp(v2_user_audit_new_question_masters[0].getAchieved_score()));

                    }

                }
            });
            holder.availableRBNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        v2_user_audit_new_question_masters[0].setAvailable("No");
                        v2_user_audit_new_question_masters[0] = callBackInterface.getFormula(v2_user_audit_new_question_masters[0], db,false);
                        holder.txtActaulScore.setText(v2_user_audit_new_question_masters[0].getAchieved_score());
                        holder.txtDealerScore.setText("Dealer Score : "+NumberFormator.getRoundUp(v2_user_audit_new_question_masters[0].getAchieved_score()));

                    }

                }
            });
            holder.availableRBNA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        v2_user_audit_new_question_masters[0].setAvailable("NA");
                        v2_user_audit_new_question_masters[0] = callBackInterface.getFormula(v2_user_audit_new_question_masters[0], db,false);
                        holder.txtActaulScore.setText(v2_user_audit_new_question_masters[0].getAchieved_score());
                        holder.txtDealerScore.setText("Dealer Score : "+NumberFormator.getRoundUp(v2_user_audit_new_question_masters[0].getAchieved_score()));

                    }

                }
            });
            holder.txtAvailable.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Rescoring happens only for non-empty text, so clearing the field keeps the
                    // last answer and score in memory. The error cleared on the next line is the
                    // remark field's.
                    if (s.length() > 0) {
                        holder.txtRemark.setError(null);
                        v2_user_audit_new_question_masters[0].setAvailable(holder.txtAvailable.getText().toString());
                        v2_user_audit_new_question_masters[0] = callBackInterface.getFormula(v2_user_audit_new_question_masters[0], db,false);
                        double achivedScore = Double.parseDouble(v2_user_audit_new_question_masters[0].getAchieved_score());
                        achivedScore = (double) Math.round(achivedScore * 100) / 100;
                        Double res = new Double(achivedScore);
                        holder.txtActaulScore.setText(NumberFormator.getRoundUp(v2_user_audit_new_question_masters[0].getAchieved_score()));
                        holder.txtDealerScore.setText("Dealer Score : "+NumberFormator.getRoundUp(v2_user_audit_new_question_masters[0].getAchieved_score()));

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            holder.btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // isValidate requires an answer that matches the question type. Failing it
                    // reverts the row to the unsaved look and writes nothing.
                    if (isValidate(holder, v2_user_audit_new_question_masters)) {
                        // The saved flag and the trimmed remark are set before the write, so both
                        // go into the same update.
                        v2_user_audit_new_question_masters[0].setIsSaved("Y");
                        v2_user_audit_new_question_masters[0].setRemark(holder.txtRemark.getText().toString().trim());
                        isUpdate[0] = V2_User_Audit_New_Question_MasterDB.updateUserAuditNewQuestionMaster(v2_user_audit_new_question_masters[0], db);

                        // The category score is recomputed and stored even when the question write
                        // failed; the steps inside the next check run only after a successful
                        // write.
                        v2_user_audit_category_map[0] = getCalScore(holder, position);

                        isUpdate1[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);

                        if (isUpdate[0]) {
                            int isQuestionSaved = V2_User_Audit_New_Question_MasterDB.getIsSaveCount(db, v2_user_audit_new_question_masters[0].getCategory_id(), v2_user_audit_new_question_masters[0].getUser_audit_id());

                            // Same submit chain as the footer: zero from getIsSaveCount flags the
                            // category, and zero from checkIsSubmitSubCategory for the parent
                            // flags the parent.
                            if (isQuestionSaved == 0) {
                                isUpdate[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMapForIsSubmit(db, v2_user_audit_new_question_masters[0].getCategory_id(), v2_user_audit_new_question_masters[0].getUser_audit_id());
                                String parent_id_fk = V2_User_Audit_Category_MapDB.getParentCategoryID(v2_user_audit_new_question_masters[0].getCategory_id()
                                        , v2_user_audit_new_question_masters[0].getUser_audit_id(), v2_user_audit_new_question_masters[0].getStatus(), db);
                                if (!parent_id_fk.equalsIgnoreCase("") && !parent_id_fk.equalsIgnoreCase(null)) {
                                    int parent_iscatSubmitedCount = V2_User_Audit_Category_MapDB.checkIsSubmitSubCategory(parent_id_fk
                                            , v2_user_audit_new_question_masters[0].getUser_audit_id(), v2_user_audit_new_question_masters[0].getStatus(), db);
                                    if (parent_iscatSubmitedCount == 0) {
                                        isUpdate[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMapForIsSubmit(db, parent_id_fk, v2_user_audit_new_question_masters[0].getUser_audit_id());
                                    }
                                }

                            }

                            // Each question of this audit and category is rescored with
                            // FormulaGetter using the true flag and written back. Stored scores
                            // then come from that mode rather than the false mode used while
                            // editing.
                            ArrayList<V2_User_Audit_New_Question_Master> aLlNewQuestionByQuestionID = V2_User_Audit_New_Question_MasterDB.getALlNewQuestionByQuestionID(db, v2_user_audit_new_question_masters[0].getUser_audit_id(), v2_user_audit_new_question_masters[0].getCategory_id());
                            for (int i = 0; i < aLlNewQuestionByQuestionID.size(); i++) {
                                V2_User_Audit_New_Question_Master v2_user_audit_new_question_master = aLlNewQuestionByQuestionID.get(i);
                                FormulaGetter formulaGetter = new FormulaGetter();
                                V2_User_Audit_New_Question_Master formulaWiseResult = formulaGetter.getFormula(v2_user_audit_new_question_master, db, true);
                                V2_User_Audit_New_Question_MasterDB.updateUserAuditNewQuestionMaster(formulaWiseResult, db);
                            }
                            // Recomputed after the loop because the loop can change the achieved
                            // scores that getCalScore sums.
                            v2_user_audit_category_map[0] = getCalScore(holder, position);
                            V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map[0], db);


                            String category_id = v2_user_audit_new_question_masters[0].getCategory_id();
                            // A parent id of "0" skips the roll-up; otherwise the parent's
                            // weighted score is replaced by the sum from
                            // getParentWeightedScoreSum.
                            String parentCategoryId = V2_User_Audit_Category_MapDB.getParentCategoryId(db, category_id, v2_user_audit_new_question_masters[0].getUser_audit_id());
                            if (!parentCategoryId.equalsIgnoreCase("0")) {

                                float sum = V2_User_Audit_Category_MapDB.getParentWeightedScoreSum(db, parentCategoryId, v2_user_audit_new_question_masters[0].getUser_audit_id());

                                V2_User_Audit_Category_MapDB.updateCategoryMapWeightedScore(db, sum, parentCategoryId, v2_user_audit_new_question_masters[0].getUser_audit_id());




                            }
                            // Reached only after a successful question write; a failed write
                            // leaves the button as it was.
                            savedRecordButtonLayout(holder);

                        }

                    } else {
                        unSavedRecordButtonLayout(holder);

                    }
                }
            });

        }


        // Runs for every row, footer included, to refresh txtwt; the map it returns is not kept
        // here.
        getCalScore(holder, position);
        // Keeps the holder out of the recycled view pool, so it is not reused for another row's
        // data. The listeners and watchers bound above therefore stay tied to this row.
        holder.setIsRecyclable(false);

    }

    /**
     * Looks up the temporary map record for audiee_server_id and turns its start and end text,
     * plus today, into Date values for a day-level comparison.
     */
    private void getTemporaryMapDates() {
        Temporary_Map_Users_Master tempMapDetails = Temporary_Map_User_MasterDB.getIsCrossAuditAvailable(db,audiee_server_id);
        temporary_cross_audit_status = tempMapDetails.getTemp_map_status();
        String temp_map_start_date = tempMapDetails.getStart_date();
        String temp_map_end_date = tempMapDetails.getEnd_date();

        Calendar.getInstance().get(Calendar.MONTH);
        String dateformat = "yyyy-MM-dd";
        SimpleDateFormat formatter = new SimpleDateFormat(dateformat, Locale.getDefault());
        // Today is formatted as yyyy-MM-dd and parsed back, which drops the time of day so today
        // compares equal to a start or end date on the same day.
        Date resultdate = new Date();
        String currentDate = formatter.format(resultdate);

        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
        // Reset before parsing so a failed parse leaves null rather than values from an earlier
        // bind. Parsing stops at the first string that fails, leaving later fields null.
        newTemporaryCurrentDate = null;
        newTemporarystartDate = null;
        newTemporaryendDate = null;
        try {
            newTemporaryCurrentDate = sdformat.parse(currentDate);
            newTemporarystartDate = sdformat.parse(temp_map_start_date);
            newTemporaryendDate = sdformat.parse(temp_map_end_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same conversion as getTemporaryMapDates, applied to the start and end dates of the cross
     * audit status master.
     */
    private void getDates() {
        V2_Cross_Audit_Status_Master allCrossAuditStatusMaster = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
        String start_date = allCrossAuditStatusMaster.getStart_date();
        String end_date = allCrossAuditStatusMaster.getEnd_date();
        Calendar.getInstance().get(Calendar.MONTH);
        String dateformat = "yyyy-MM-dd";
        SimpleDateFormat formatter = new SimpleDateFormat(dateformat, Locale.getDefault());
        Date resultdate = new Date();
        String currentDate = formatter.format(resultdate);

        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
        newCurrentDate = null;
        newstartDate = null;
        newendDate = null;
        try {
            newCurrentDate = sdformat.parse(currentDate);
            newstartDate = sdformat.parse(start_date);
            newendDate = sdformat.parse(end_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty question list still yields a row count of one.
        return userAuditQuestionList.size() + 1;
    }

    /**
     * getItemViewType returns only Normal and Footer.
     */
    private class VIEW_TYPES {
        public static final int Header = 1;
        public static final int Normal = 2;
        public static final int Footer = 3;
    }

    /**
     * Serves both layouts. Each field is looked up in whichever layout was inflated, so views
     * absent from it stay null and are used only by the row kind that owns them.
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView txtRemarks, txtcalScore;
        EditText txtEquNotinUse, txtAvailableQty, txtRemark;
        TextView txtEquipmentDesc, txtSpecifications, txtRequiredQty, lblAvailableDiv1;
        EditText txtAvailable;
        TextView txtMaxScore, txtActaulScore, txtDealerScore, txtTotalMarksDeducted, txtdMaxScore;
        Button btnBottomSave1, btnSave;
        RadioGroup radioGroupAvailable;
        ImageView imgBorder, imgBorder1;
        RadioButton availableRBYes;
        public View itemView;
        RadioButton availableRBNo;
        RadioButton availableRBNA;
        LinearLayout llbottom;

        public Holder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            txtEquipmentDesc = (TextView) itemView.findViewById(R.id.txtEquipmentDesc);
            txtSpecifications = (TextView) itemView.findViewById(R.id.txtSpecifications);
            txtRequiredQty = (TextView) itemView.findViewById(R.id.txtRequiredQty);
            lblAvailableDiv1 = (TextView) itemView.findViewById(R.id.lblAvailableDiv1);
            txtAvailable = (EditText) itemView.findViewById(R.id.txtAvailable);
            txtMaxScore = (TextView) itemView.findViewById(R.id.txtMaxScore);
            txtActaulScore = (TextView) itemView.findViewById(R.id.txtActaulScore);
            txtRemark = (EditText) itemView.findViewById(R.id.txtRemark);
            btnSave = (Button) itemView.findViewById(R.id.btnSave);
            radioGroupAvailable = (RadioGroup) itemView.findViewById(R.id.radioGroupAvailable);
            availableRBYes = (RadioButton) itemView.findViewById(R.id.availableRBYes);
            availableRBNo = (RadioButton) itemView.findViewById(R.id.availableRBNo);
            availableRBNA = (RadioButton) itemView.findViewById(R.id.availableRBNA);
            imgBorder = (ImageView) itemView.findViewById(R.id.imgBorder);
            txtdMaxScore = (TextView) itemView.findViewById(R.id.txtdMaxScore);
            txtDealerScore = (TextView) itemView.findViewById(R.id.txtDealerScore);
            txtEquNotinUse = (EditText) itemView.findViewById(R.id.txtEquNotinUse);
            txtRemarks = (TextView) itemView.findViewById(R.id.txtRemarks);
            txtTotalMarksDeducted = (TextView) itemView.findViewById(R.id.txtTotalMarksDeducted);
            btnBottomSave1 = (Button) itemView.findViewById(R.id.btnBottomSave1);
            txtcalScore = (TextView) itemView.findViewById(R.id.txtcalScore);
            imgBorder1 = (ImageView) itemView.findViewById(R.id.imgBorder1);
            llbottom = (LinearLayout) itemView.findViewById(R.id.llbottom);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return VIEW_TYPES.Footer;
        } else {
            return VIEW_TYPES.Normal;
        }

    }

    private boolean isHeader(int position) {
        return position == 0;
    }

    private boolean isFooter(int position) {
        return position == userAuditQuestionList.size();
    }

    /**
     * Accent border and a blue "Save" button mark a question row as not yet saved.
     */
    private void unSavedRecordButtonLayout(Holder holder) {
        holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_ascent);
        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttonblue);
        holder.btnSave.setText("Save");
    }

    /**
     * Footer counterparts of the question row looks, acting on llbottom and btnBottomSave1 instead
     * of imgBorder and btnSave.
     */
    private void unSavedRecordButtonLayout1(Holder holder) {
        holder.llbottom.setBackgroundResource(R.drawable.cardview_border_ascent);
        holder.btnBottomSave1.setBackgroundResource(R.drawable.roundedbuttonblue);
        holder.btnBottomSave1.setText("Save");
    }

    private void savedRecordButtonLayout1(Holder holder) {
        holder.llbottom.setBackgroundResource(R.drawable.cardview_border_green);
        holder.btnBottomSave1.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnBottomSave1.setText("Saved");
    }

    /**
     * Green border and a green "Saved" button mark a question row as stored.
     */
    private void savedRecordButtonLayout(Holder holder) {
        holder.imgBorder.setBackgroundResource(R.drawable.cardview_border_green);
        holder.btnSave.setBackgroundResource(R.drawable.roundedbuttongreen);
        holder.btnSave.setText("Saved");
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    /**
     * Returns the percentage of the max score achieved, rounded to two decimals. For 1 of 3, the
     * ratio times 100 is 33.333…, times 100 again is 3333.33, which rounds to 3333 and divides
     * back to 33.33. With both scores zero the ratio is NaN, Math.round returns 0, and the result
     * is "0".
     */
    public String getAdherence(double max_score, double achieved_score) {
        Double adhesion = 0.0;
        double res = (double) Math.round((achieved_score / max_score) * 100 * 100);
        adhesion = res / 100;
        return formatNum(new Double(adhesion));
    }

    /*
     * For Example
     *
     * 10.0 = 10
     * 10.24 = 10.24
     * */
    private static String formatNum(double num) {
        // Whole values print without a decimal part. Others use Double's own text, which switches
        // to exponent form for very small or large values; 0.0001, for example, prints as 1.0E-4.
        long longVal = (long) num;
        if (num == longVal)
            return String.format("%d", longVal);
        else
            return String.format("%s", num);

    }

    /**
     * Returns true when adherence is below 50 percent and no remark is entered, after focusing the
     * remark field and showing an error. At 50 or above, or with any remark text, it returns
     * false.
     */
    private boolean isManditoryFieldRemark(Holder holder, V2_User_Audit_New_Question_Master[] v2_user_audit_new_question_masters) {
        double max_score = Double.parseDouble(v2_user_audit_new_question_masters[0].getMax_score());
        double achieved_score = Double.parseDouble(v2_user_audit_new_question_masters[0].getAchieved_score());
        double adherence = Double.parseDouble(getAdherence(max_score, achieved_score));
        String remarkValue = holder.txtRemark.getText().toString();

        boolean isValid = false;

        // Achieved 20 of 50 is 40 percent, below the threshold, so an empty remark is flagged; 25
        // of 50 is exactly 50 and passes.
        if (adherence < 50) {
            if (TextUtils.isEmpty(remarkValue)) {
                isValid = true;
                holder.txtRemark.requestFocus();
                holder.txtRemark.setError("Field Required");
            }
        }
        return isValid;


    }

    /**
     * Shows a warning dialog whose OK button only dismisses it.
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
     * Checks only that an answer exists for the question type: a checked radio for "NA" and "Y"
     * types, non-empty text for "NO". Only the free-text case sets a field error, and any other
     * type fails.
     */
    private boolean isValidate(Holder holder, V2_User_Audit_New_Question_Master[] v2_user_audit_new_question_masters) {

        boolean result = true;

        if (v2_user_audit_new_question_masters[0].getQuestion_type().equalsIgnoreCase("NA")) {
            if (holder.availableRBYes.isChecked() || holder.availableRBNo.isChecked() || holder.availableRBNA.isChecked()) {

            } else {

                result = false;
            }
        } else if (v2_user_audit_new_question_masters[0].getQuestion_type().equalsIgnoreCase("Y")) {
            if (!holder.availableRBYes.isChecked() && !holder.availableRBNo.isChecked()) {
                result = false;
            }
        } else if (v2_user_audit_new_question_masters[0].getQuestion_type().equalsIgnoreCase("NO")) {
            if (holder.txtAvailable.getText().toString().isEmpty()) {
                result = false;
                holder.txtAvailable.setError("Field Required");
            }

        } else {
            result = false;
        }

        return result;

    }

    /**
     * Computes the category's weighted score from the sums returned by getAchievedScoreSum, the
     * stored marks deducted and the weightage. It shows the score in txtwt and returns the map
     * with weighted_score set but not saved. Holder and position do not change the result, which
     * depends only on the first question's ids.
     */
    private V2_User_Audit_Category_Map getCalScore(Holder holder, int position) {
        final V2_User_Audit_New_Question_Master[] v2_user_audit_new_question_masters = {userAuditQuestionList.get(0)};
        v2_user_audit_category_mapArrayList = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, v2_user_audit_new_question_masters[0].getUser_audit_id(), v2_user_audit_new_question_masters[0].getCategory_id());
        final V2_User_Audit_Category_Map[] v2_user_audit_category_map = {v2_user_audit_category_mapArrayList.get(0)};
        V2_User_Audit_New_Question_Master achievedScoreSum = V2_User_Audit_New_Question_MasterDB.getAchievedScoreSum(db, v2_user_audit_new_question_masters[0].getUser_audit_id(), v2_user_audit_new_question_masters[0].getCategory_id());
        // A sum that is null or the text "null" counts as no achieved score yet.
        String achieved_score = achievedScoreSum.getAchieved_score();
        String max_score = achievedScoreSum.getMax_score();
        // With achieved 40, max 50, deduction 10 and weightage 20, the score is (40 - 10) / 50 *
        // 20 = 12. With no achieved score it is (0 - 10) / 50 * 20 = -4, so a deduction can push
        // the score below zero.
        if (v2_user_audit_category_map[0].getTotal_marks_deducted() != null) {
            if (achieved_score == null || achieved_score.equalsIgnoreCase("null")) {
                double max_score1 = Double.parseDouble(max_score);
                double totalMarkingDeducted = Double.parseDouble(v2_user_audit_category_map[0].getTotal_marks_deducted());
                double weightage = Double.parseDouble(v2_user_audit_category_map[0].getWeightage());
                double minusedMarks = ((0 - totalMarkingDeducted) / max_score1);
                double resultWeighted_score = (minusedMarks * weightage);
                v2_user_audit_category_map[0].setWeighted_score(String.valueOf(resultWeighted_score));
                txtwt.setText(NumberFormator.getRoundUp(String.valueOf(resultWeighted_score)));
            } else {
                double achived_score1 = Double.parseDouble(achieved_score);
                double max_score1 = Double.parseDouble(max_score);
                double totalMarkingDeducted = Double.parseDouble(v2_user_audit_category_map[0].getTotal_marks_deducted());
                double weightage = Double.parseDouble(v2_user_audit_category_map[0].getWeightage());
                double minusedAchived_score = (achived_score1 - totalMarkingDeducted);
                double me = (minusedAchived_score / max_score1);
                double resultWeighted_score = (me * weightage);
                v2_user_audit_category_map[0].setWeighted_score(String.valueOf(resultWeighted_score));
                txtwt.setText(NumberFormator.getRoundUp(String.valueOf(resultWeighted_score)));
            }
        } else {
            // Without a deduction, achieved 40 of 50 at weightage 20 gives 16, and with no
            // achieved score yet the full weightage of 20 is used as the score.
            if (achieved_score == null || achieved_score.equalsIgnoreCase("null")) {

                double weightage = Double.parseDouble(v2_user_audit_category_map[0].getWeightage());
                String resultWeighted_score = String.valueOf(weightage);
                v2_user_audit_category_map[0].setWeighted_score(resultWeighted_score);
                txtwt.setText(NumberFormator.getRoundUp(resultWeighted_score));
            } else {
                double achived_score1 = Double.parseDouble(achieved_score);
                double max_score1 = Double.parseDouble(max_score);
                double weightage = Double.parseDouble(v2_user_audit_category_map[0].getWeightage());
                double me = (achived_score1 / max_score1);
                double resultWeighted_score = (me * weightage);
                v2_user_audit_category_map[0].setWeighted_score(String.valueOf(resultWeighted_score));
                txtwt.setText(NumberFormator.getRoundUp(String.valueOf(resultWeighted_score)));
            }
        }


        return v2_user_audit_category_map[0];

    }
}
