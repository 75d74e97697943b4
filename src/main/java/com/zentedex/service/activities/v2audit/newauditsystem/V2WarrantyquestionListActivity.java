/*
 * Runs one page of a warranty audit at a time. The pages are loaded from the local database, built
 * as views at run time, and checked and saved back to the database. A background task fills
 * questionList with one list of questions per page, and addQuestions then draws the page at the
 * current position into warrantyLinear. Every input gets a text tag from generateId or
 * generateIdForRB, and the save and radio handlers find it again through
 * findCustomValidateEdittexts. That search adds its matches to the shared viewArrayList field, so
 * each caller resets the list first. Whether anything can be edited depends on completeFlag, which
 * comes from the audit's completion flag, the cross-audit date windows and FieldDisabled. Saving
 * writes the answers and the row score, then updates the weighted score sums.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterWarrantyQuestionList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2_new.Temporary_Map_User_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Cross_Audit_Status_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Warranty_Que_Ans_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Warranty_Row_DataDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2Service.newauditsystemmodel.V2UserWarrantyQuestionMaster;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_Status_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Warranty_Que_Ans_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Warranty_Row_Data;
import com.zentedex.service.utlis.Const;
import com.zentedex.service.utlis.FieldDisabled;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.NumberFormator;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Implements View.OnClickListener, but its own onClick is empty. btnSave's click listener is set
 * to this activity in onCreate and then replaced by the anonymous save listener added later in the
 * same method.
 */
public class V2WarrantyquestionListActivity extends  DssBaseActivity implements View.OnClickListener{
    Context mContext;
    DBHelper db;
    /**
     * This is static so the static getWeightage can write the weighted score. It holds the view
     * of the most recently created instance, until that instance is destroyed.
     */
    static TextView txtwt;
    /**
     * txtMaxScore and txtDealerScore show the maximum score and the achieved score of the row for
     * the current page.
     */
    TextView txtDealerScore, txtMaxScore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTopic)
    TextView txtTopic;
    /**
     * Next and Prev move between pages, Back finishes the activity, and Save runs validation and
     * persistence for the current page only.
     */
    Button btnBack, next, prev, btnSave;
    /**
     * Holds the integers 1 to the page row's max score, as built by getAchievedScore. The chosen
     * item is copied into the row data's achieved score.
     */
    MaterialSpinner spinnerAchievedScore;
    V2AdapterWarrantyQuestionList v2AdapterWarrantyQuestionList;
    /**
     * Filled from the "uacm" intent extra and used for its audit and category ids. onCreate
     * declares a local variable with the same name loaded from the database, and the save listener
     * works on that local copy, not on this field.
     */
    V2_User_Audit_Category_Map v2_user_audit_category_map;
    LinearLayout warrantyLinear;
    /**
     * All four ids come from the intent extras in onCreate. is_cros_audit equal to "Y" turns on
     * the cross-audit window checks that can make the screen read-only.
     */
    String userAuditID = "", categoryID = "", audiee_server_id = "", is_cros_audit = "";
    V2UserAuditMaster v2UserAuditMaster;
    UserMaster userMaster;
    /**
     * "Y" means read-only: Save is hidden and each new input is disabled. Once it is "Y", the
     * cross-audit block no longer runs (it needs "N"), so only FieldDisabled can change it back.
     */
    String completeFlag = "N";
    /**
     * Score row for the page being shown. addQuestions replaces it on each page load, the spinner
     * listener writes the achieved score into it, and Save stores it with is_saved set to "Y".
     */
    V2_User_Audit_Warranty_Row_Data v2_user_audit_warranty_row_data = new V2_User_Audit_Warranty_Row_Data();
    /**
     * One inner list per page: index 0 holds page 1 and so on, up to Const.warranty_Question_Count
     * pages. The load task builds a new one each time it runs, which is once per page change.
     */
    ArrayList<ArrayList<V2_User_Audit_Warranty_Que_Ans_Master>> questionList;
    /**
     * Shared result list for findCustomValidateEdittexts. Each lookup first assigns a new empty
     * list, so that get(0) is the match for that lookup and not a match from an earlier search.
     */
    ArrayList<View> viewArrayList = new ArrayList<>();
    /**
     * Labels "Yes", "No", "NA" in that order. Index 0 maps to answer "Y", 1 to "N" and 2 to "NA".
     * yes_no questions use only the first two. The labels also prefix each radio button's tag.
     */
    ArrayList<String> radioBtns = new ArrayList<>();
    int count = 5;
    /**
     * Next raises n and lowers m, Prev does the opposite. Starting at 1 and 5 with position 0, n
     * stays equal to position + 1 and m to 5 - position.
     */
    int n = 1, m = 5;
    ScrollView scroll;
    /**
     * Zero-based page index. The button labels show one-based numbers, so at position 0 Next reads
     * "Next 2". The database row for the page is fetched with position + 1.
     */
    private int position = 0;

    /**
     * Status and parsed window dates from the cross-audit status master, refreshed by getDates. A
     * date stays null if its parse fails.
     */
    private String cross_audit_satus = "";
    private Date newCurrentDate = null, newstartDate = null, newendDate = null;
    /**
     * Status and window for this auditee's temporary mapping, refreshed by getTemporaryMapDates
     * before the nested window check.
     */
    private String temporary_cross_audit_status = "";
    private Date newTemporaryCurrentDate = null, newTemporarystartDate = null, newTemporaryendDate = null;

    /**
     * Supplies this screen's layout resource through the base-class hook.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_warranty;
    }

    /**
     * Reads the audit and category from the intent and shows the current weighted score. It then
     * decides whether the screen is read-only, starts loading the questions, and wires the
     * navigation, score spinner and save handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        ButterKnife.bind(this);

        db = DBHelper.getInstance(mContext);

        // Must be assigned before getWeightage runs a few lines below, because that static method
        // writes to this view.
        txtwt=findViewById(R.id.txtwt);



        // Both extras must be present. Otherwise the getters on the following lines throw a
        // NullPointerException.
        v2_user_audit_category_map = getIntent().getParcelableExtra("uacm");
        v2UserAuditMaster = getIntent().getParcelableExtra("userAuditMaster");
        userAuditID = v2_user_audit_category_map.getUser_audit_id();
        categoryID = v2_user_audit_category_map.getCategory_id();
        audiee_server_id = v2UserAuditMaster.getAuditeeServerId();
        is_cros_audit = v2UserAuditMaster.getIs_cross_audit();

        next = findViewById(R.id.next);
        prev = findViewById(R.id.prev);
        btnBack = findViewById(R.id.btnBack);
        btnSave = findViewById(R.id.btnSave);

        warrantyLinear = findViewById(R.id.warrantyLinear);
        txtDealerScore = findViewById(R.id.txtDealerScore);
        txtMaxScore = findViewById(R.id.txtMaxScore);
        spinnerAchievedScore = findViewById(R.id.spinnerAchievedScore);
        scroll = findViewById(R.id.scroll);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // At position 0 the label reads "Next 2", the one-based number of the page that Next
        // opens.
        next.setText("Next " + (position + 2));
        // The order matters: the save handler and the radio builders map button index 0, 1, 2 to
        // the stored answers "Y", "N", "NA".
        radioBtns.add("Yes");
        radioBtns.add("No");
        radioBtns.add("NA");

        // A one-element array so the anonymous save listener can assign the result of the category
        // map update. The value is only stored.
        final boolean[] isUpdated = {false};

        // Loads a fresh copy of the category map for this audit and category and takes the first
        // row, which throws if the query returns no rows. The save listener captures this local
        // variable, not the field.
        V2_User_Audit_Category_Map v2_user_audit_category_map =
                V2_User_Audit_Category_MapDB.getUserAuditCatMap(db,
                        userAuditID, categoryID).get(0);


        // Sums the achieved scores of all warranty rows for the audit and turns the sum into a
        // string. For example, rows scoring 3 and 4 give 7.0 and then "7.0".
        String twDatastring=getWeightagecal(Double.parseDouble(V2_User_Audit_Warranty_Row_DataDB.getAchievedScoreSum(db, userAuditID).getAchieved_score()));


        getWeightage(twDatastring);
        // The audit master's completion flag is the starting point. The checks below can only
        // change "N" to "Y", apart from the final FieldDisabled call.
        completeFlag = V2UserAuditMasterDB.getAuditCompleteFlag(db, userAuditID);



        // In a cross audit, an incomplete audit stays editable only if the cross-audit status is
        // "Y" and today falls in its window, and the temporary mapping is also "Y" with today in
        // its window. Every other branch sets "Y".
        if (is_cros_audit.equals("Y")) {
            V2_Cross_Audit_Status_Master cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
            cross_audit_satus = cross_audit_status_master.getStatus();
            if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("N")) {
                if (cross_audit_satus.equals("Y")) {
                    getDates();
                    // Date.compareTo returns -1, 0 or 1, so the product is at least 0 when today
                    // lies between start and end, ends included. Start before today gives -1 and
                    // today before end gives -1, so the product is 1 and today is inside. If today
                    // is after end, the second factor is 1, the product is -1 and the screen
                    // becomes read-only. All three dates must have parsed, because compareTo on a
                    // null field throws.
                    if ((newstartDate.compareTo(newCurrentDate) * newCurrentDate.compareTo(newendDate)) >= 0) {
                        getTemporaryMapDates();
                        if (temporary_cross_audit_status.equals("Y")) {
                            if ((newTemporarystartDate.compareTo(newTemporaryCurrentDate) * newTemporaryCurrentDate.compareTo(newTemporaryendDate)) >= 0) {
                                completeFlag = "N";
                            } else {
                                completeFlag = "Y";
                            }
                        } else {
                            completeFlag = "Y";
                        }
                    } else {
                        completeFlag = "Y";
                    }
                } else {
                    completeFlag = "Y";
                }
            }
        }
        // FieldDisabled has the final say: the flag computed so far goes in and its result
        // replaces completeFlag.
        completeFlag=FieldDisabled.compareComplitionDate(userAuditID,completeFlag,db);
        // A read-only audit gets no Save button. The inputs are disabled separately as
        // addQuestions builds each view.
        if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y")) {//after complition date
            btnSave.setVisibility(View.GONE);
        } else {
            btnSave.setVisibility(View.VISIBLE);
        }

        btnSave.setOnClickListener(this);

        // Loads every page's questions off the UI thread, then draws the page at position 0 when
        // the task finishes.
        new getWarrantyQuestionMasterList().execute();

        // Copies the chosen score into the current page's row data. The item text "Achieved Score"
        // is treated as no choice and clears the row's score, so Save's spinner check then fails.
        spinnerAchievedScore.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinnerAchievedScore.getSelectedItem() != null && !spinnerAchievedScore.getSelectedItem().toString().equalsIgnoreCase("Achieved Score")) {
                    v2_user_audit_warranty_row_data.setAchieved_score(spinnerAchievedScore.getSelectedItem().toString());
                    txtDealerScore.setText("Dealer Score : " + spinnerAchievedScore.getSelectedItem().toString());
                } else {
                    v2_user_audit_warranty_row_data.setAchieved_score("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // On the last page (position 4) Next only hides itself. Otherwise it moves one page on,
        // reloads every page from the database, and relabels the buttons. For example, going from
        // 0 to 1 gives "Next 3" and "Prev 1".
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 4) {
                    next.setVisibility(View.GONE);
                } else {
                    next.setVisibility(View.VISIBLE);
                    n++;
                    m--;
                    position++;
                    // The reload rebuilds questionList from the database, so the new page shows
                    // saved answers. The old page's views are removed, and edits made there
                    // without saving are not carried over.
                    new getWarrantyQuestionMasterList().execute();
                    // On arrival at page index 4 the Next label is left unchanged, because
                    // addQuestions hides the button there.
                    if (position != 4)
                        next.setText(String.valueOf("Next "+(position+2)));
                    prev.setText(String.valueOf("Prev "+position));
                    // Returns the scroll view to the top so the new page starts at its first
                    // question.
                    scroll.fullScroll(ScrollView.FOCUS_UP);
                }
            }
        });

        // Mirrors Next. On page 0 it only hides itself. Otherwise it steps back, reloads, and
        // relabels: going from 2 to 1 gives "Next 3" and "Prev 1". When it reaches 0 the Prev
        // label is not changed, since the button is hidden.
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    prev.setVisibility(View.GONE);
                } else {
                    prev.setVisibility(View.VISIBLE);
                    n--;
                    m++;
                    position--;
                    new getWarrantyQuestionMasterList().execute();
                    next.setText(String.valueOf("Next "+(position+2)));
                    if (position != 0)
                        prev.setText(String.valueOf("Prev "+position));
                    scroll.fullScroll(ScrollView.FOCUS_UP);
                }
            }
        });

        // Validates every question on the current page by finding its input through its tag. If
        // all answers and the score are present, it saves the page and updates the weighted
        // scores. The parent category step at the end runs whether validation passed or not.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite its name, this stays true only when every check passes. Any missing
                // answer or score sets it to false, and the data is then not written.
                boolean cancel = true;
                warrantyLinear = findViewById(R.id.warrantyLinear);
                // The answer objects of the current page are changed in place with setAns, so the
                // write loop below stores the values read from the views.
                ArrayList<V2_User_Audit_Warranty_Que_Ans_Master> masterArrayList = questionList.get(position);
                for (int i = 0; i < masterArrayList.size(); i++) {
                    V2_User_Audit_Warranty_Que_Ans_Master warranty_que_ans_master = masterArrayList.get(i);
                    if (warranty_que_ans_master.getAnswer_type().equals("textfield")) {
                        // Rebuilds the same tag setEditText gave this question, so the lookup
                        // finds the EditText drawn for it.
                        String findViewById = generateId(i, position, warranty_que_ans_master);
                        viewArrayList = new ArrayList<>();
                        findCustomValidateEdittexts(warrantyLinear, findViewById);
                        if (viewArrayList.size() > 0) {
                            EditText ans_Edit = (EditText) viewArrayList.get(0);
                            String answerBox = ans_Edit.getText().toString();
                            if (!answerBox.isEmpty()) {
                                warranty_que_ans_master.setAns(answerBox);
                            } else {
                                // An empty text answer blocks the save and shows an inline error.
                                // A non-empty one is copied into the answer object.
                                cancel = false;
                                ans_Edit.setError("Field Required");
                            }
                        }
                    } else if (warranty_que_ans_master.getAnswer_type().equals("date")) {
                        String findViewById = generateId(i, position, warranty_que_ans_master);
                        viewArrayList = new ArrayList<>();
                        findCustomValidateEdittexts(warrantyLinear, findViewById);
                        if (viewArrayList.size() > 0) {
                            EditText ans_Edit = (EditText) viewArrayList.get(0);
                            String dateValue = ans_Edit.getText().toString();
                            if (!dateValue.isEmpty()) {
                                warranty_que_ans_master.setAns(dateValue);
                                // Unlike the text branch, a filled date clears any earlier error
                                // shown on the field.
                                ans_Edit.setError(null);
                            } else {
                                ans_Edit.setError("Field Required");
                                cancel = false;
                            }
                        }
                    } else if (warranty_que_ans_master.getAnswer_type().equals("yes_no_na")) {
                        // Checks the Yes, No and NA buttons in turn by tag and records the answer
                        // of a checked one. rbChecked records whether any button of the question
                        // is checked.
                        boolean rbChecked = false;
                        for (int j = 0; j < radioBtns.size(); j++) {
                            String findViewById = generateIdForRB(i, position, warranty_que_ans_master, radioBtns.get(j));
                            viewArrayList = new ArrayList<>();
                            findCustomValidateEdittexts(warrantyLinear, findViewById);
                            if (viewArrayList.size() > 0) {
                                RadioButton rb_yes = (RadioButton) viewArrayList.get(0);
                                if (rb_yes.isChecked() && j == 0) {
                                    warranty_que_ans_master.setAns("Y");
                                    rbChecked = true;
                                } else if (rb_yes.isChecked() && j == 1) {
                                    warranty_que_ans_master.setAns("N");
                                    rbChecked = true;
                                } else if (rb_yes.isChecked() && j == 2) {
                                    warranty_que_ans_master.setAns("NA");
                                    rbChecked = true;
                                }
                            }
                        }
                        // Hides the question's "Field Required" label first, so an error from an
                        // earlier attempt disappears once an answer is chosen.
                        for (int j = 0; j < radioBtns.size() - 1; j++) {
                            String findViewById = generateIdForRB(i, position, warranty_que_ans_master, "RB_Error");
                            viewArrayList = new ArrayList<>();
                            findCustomValidateEdittexts(warrantyLinear, findViewById);
                            if (viewArrayList.size() > 0) {
                                TextView textError = (TextView) viewArrayList.get(0);
                                textError.setVisibility(View.GONE);
                            }
                        }
                        // If no button is checked, the save is blocked and the error label under
                        // the radio row is shown.
                        if (!rbChecked) {
                            cancel = false;
                            for (int j = 0; j < radioBtns.size() - 1; j++) {
                                String findViewById = generateIdForRB(i, position, warranty_que_ans_master, "RB_Error");
                                viewArrayList = new ArrayList<>();
                                findCustomValidateEdittexts(warrantyLinear, findViewById);
                                if (viewArrayList.size() > 0) {
                                    TextView textError = (TextView) viewArrayList.get(0);
                                    textError.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else if (warranty_que_ans_master.getAnswer_type().equals("yes_no")) {
                        boolean rbChecked = false;
                        // yes_no questions only have Yes and No buttons, so the loop stops before
                        // the "NA" label.
                        for (int j = 0; j < radioBtns.size() - 1; j++) {
                            String findViewById = generateIdForRB(i, position, warranty_que_ans_master, radioBtns.get(j));
                            viewArrayList = new ArrayList<>();
                            findCustomValidateEdittexts(warrantyLinear, findViewById);
                            if (viewArrayList.size() > 0) {
                                RadioButton rb_yes = (RadioButton) viewArrayList.get(0);
                                if (rb_yes.isChecked() && j == 0) {
                                    warranty_que_ans_master.setAns("Y");
                                    rbChecked = true;
                                } else if (rb_yes.isChecked() && j == 1) {
                                    warranty_que_ans_master.setAns("N");
                                    rbChecked = true;
                                }
                            }
                        }
                        for (int j = 0; j < radioBtns.size() - 1; j++) {
                            String findViewById = generateIdForRB(i, position, warranty_que_ans_master, "RB_Error");
                            viewArrayList = new ArrayList<>();
                            findCustomValidateEdittexts(warrantyLinear, findViewById);
                            if (viewArrayList.size() > 0) {
                                TextView textError = (TextView) viewArrayList.get(0);
                                textError.setVisibility(View.GONE);
                            }
                        }
                        if (!rbChecked) {
                            cancel = false;
                            for (int j = 0; j < radioBtns.size() - 1; j++) {
                                String findViewById = generateIdForRB(i, position, warranty_que_ans_master, "RB_Error");
                                viewArrayList = new ArrayList<>();
                                findCustomValidateEdittexts(warrantyLinear, findViewById);
                                if (viewArrayList.size() > 0) {
                                    TextView textError = (TextView) viewArrayList.get(0);
                                    textError.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                }

                // A missing score, the "Achieved Score" item or empty text all block the save. The
                // error is set on the spinner's selected row view, which is cast to TextView.
                if (spinnerAchievedScore.getSelectedItem() == null || spinnerAchievedScore.getSelectedItem().toString().equalsIgnoreCase("Achieved Score") || spinnerAchievedScore.getSelectedItem().toString().isEmpty()) {
                    cancel = false;
                    TextView errorText = (TextView) spinnerAchievedScore.getSelectedView();
                    errorText.setError("Field Required");
                }

                if (cancel) {
                    // Writes each answer of the page. The row data is marked saved and written
                    // inside the same loop, so the same row update runs once per question.
                    for (int i = 0; i < masterArrayList.size(); i++) {
                        V2_User_Audit_Warranty_Que_Ans_MasterDB.updateWarrantyQuestionMaster(masterArrayList.get(i), db);
                        v2_user_audit_warranty_row_data.setIs_saved("Y");
                        V2_User_Audit_Warranty_Row_DataDB.updateWarrantyRowData(v2_user_audit_warranty_row_data, db);
                    }

                    // The sum is read again after the writes above, so it includes the score just
                    // saved for this page.
                    double achievedScoreSum = Double.parseDouble(V2_User_Audit_Warranty_Row_DataDB.getAchievedScoreSum(db, userAuditID).getAchieved_score());
                    String Weightscore = getWeightagecal(achievedScoreSum);

                    // The category map's weighted score is simply the achieved-score sum as a
                    // string, for example "7.0".
                    v2_user_audit_category_map.setWeighted_score(Weightscore);

                    getWeightage(Weightscore);

                    // The category is marked submitted only when the database's is-saved count for
                    // this audit is zero.
                    if (V2_User_Audit_Warranty_Row_DataDB.getIsSaveCount(db, userAuditID) == 0) {

                        v2_user_audit_category_map.setIsSubmit("Y");
                    }

                    isUpdated[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(v2_user_audit_category_map, db);
                    // Pushes category "8" totals into the question master before the button turns
                    // green.
                    updateOperationMaxAndAchieveScore(userAuditID);
                    savedRecordButtonLayout();
                }

                // Looks up the parent of category "8" for this audit. A result of "0" skips the
                // parent update. Otherwise the parent's weighted score becomes the summed weighted
                // scores returned for it.
                String tableParentCategoryId = V2_User_Audit_Category_MapDB.getParentCategoryId(db, "8", v2_user_audit_category_map.getUser_audit_id());
                if (!tableParentCategoryId.equalsIgnoreCase("0")) {
                    float parentWeightedScoreSum = V2_User_Audit_Category_MapDB.getParentWeightedScoreSum(db, tableParentCategoryId, v2_user_audit_category_map.getUser_audit_id());
                    V2_User_Audit_Category_MapDB.updateCategoryMapWeightedScore(db, parentWeightedScoreSum,
                            tableParentCategoryId, v2_user_audit_category_map.getUser_audit_id());
                }

            }
        });
    }

    /**
     * The identity check clears the static view only when it still belongs to this instance, so a
     * newer instance's view is left in place.
     */
    @Override
    protected void onDestroy() {
        if (txtwt == findViewById(R.id.txtwt))
            txtwt = null;
        super.onDestroy();
    }

    /**
     * Loads the cross-audit window and parses start, end and today with the "yyyy-MM-dd" pattern.
     * Today is formatted and then parsed again, which drops the time of day, so the window checks
     * compare whole days.
     */
    private void getDates() {
        V2_Cross_Audit_Status_Master cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
        String start_date = cross_audit_status_master.getStart_date();
        String end_date = cross_audit_status_master.getEnd_date();

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");

        // The dates are reset before parsing, so a failed parse leaves null rather than an earlier
        // value. Dates parsed before the failing one keep their new values.
        newCurrentDate = null;
        newstartDate = null;
        newendDate = null;
        try {
            newCurrentDate = inputFormat.parse(currentDate);
            newstartDate = inputFormat.parse(start_date);
            newendDate = inputFormat.parse(end_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the weightage and weighted score of category "8" for the audit and passes them, with
     * the constants "9" and "77", to the question master update.
     */
    private void updateOperationMaxAndAchieveScore(String user_audit_id) {
        V2_User_Audit_Category_Map user_audit_category_map = V2_User_Audit_Category_MapDB.getWeightageAndWeightedScore(db, user_audit_id, "8");
        V2_User_Audit_New_Question_MasterDB.updateOperationMaxAndAchiev(db, "9",  "77", user_audit_id, user_audit_category_map);
    }

    /**
     * Builds the spinner choices 1 to maxScore inclusive. "5" gives [1, 2, 3, 4, 5] and "0" gives
     * an empty list. A non-numeric value throws NumberFormatException.
     */
    private ArrayList<Integer> getAchievedScore(String maxScore) {
        ArrayList<Integer> maxArray = new ArrayList<>();

        for (int i = 1; i <= Integer.parseInt(maxScore); i++) {
            maxArray.add(i);
        }

        return maxArray;
    }

    /**
     * Redraws the page at position from questionList. It sets the Prev and Next visibility, loads
     * the page's score row into the spinner and labels, picks the saved or unsaved styling, then
     * adds one group of views per question.
     */
    void addQuestions() {

        // Positions outside 0 to Const.warranty_Question_Count - 1 draw nothing and leave the old
        // views in place.
        if (position >= 0 && position < Const.warranty_Question_Count) {
            warrantyLinear = findViewById(R.id.warrantyLinear);
            // Clears the previous page so the page's views are not added twice.
            warrantyLinear.removeAllViews();
            warrantyLinear.invalidate();
            if (position == 0) {
                prev.setVisibility(View.GONE);
            } else {
                prev.setVisibility(View.VISIBLE);
            }
            if (position == 4) {
                next.setVisibility(View.GONE);
            } else {
                next.setVisibility(View.VISIBLE);
            }
            final ArrayList<V2_User_Audit_Warranty_Que_Ans_Master> masterArrayList = questionList.get(position);
            // Rows are stored by one-based page number, so position 2 reads row 3.
            v2_user_audit_warranty_row_data = V2_User_Audit_Warranty_Row_DataDB.getAllRowData(db, position + 1, userAuditID);

            txtMaxScore.setText("Max Score : " + v2_user_audit_warranty_row_data.getMax_score());

            txtDealerScore.setText("Dealer Score : " + v2_user_audit_warranty_row_data.getAchieved_score());
            ArrayList<Integer> achievedScoreArray = getAchievedScore(v2_user_audit_warranty_row_data.getMax_score());
            ArrayAdapter<Integer> achievedScoreAdapter = new ArrayAdapter<Integer>(mContext, R.layout.score_spinner_row, R.id.txtValue, achievedScoreArray);
            spinnerAchievedScore.setAdapter(achievedScoreAdapter);
            if (v2_user_audit_warranty_row_data.getAchieved_score() != null && !v2_user_audit_warranty_row_data.getAchieved_score().isEmpty()) {
                // The stored score is passed directly as the spinner position. For example, "3"
                // calls setSelection(3).
                spinnerAchievedScore.setSelection(Integer.parseInt(v2_user_audit_warranty_row_data.getAchieved_score()));
                txtDealerScore.setText("Dealer Score : " + v2_user_audit_warranty_row_data.getAchieved_score());
            }

            // The row's is_saved value must be non-null, since equals is called on it. "Y" gives
            // the green "Saved" look and any other value the blue "Save" look.
            if (v2_user_audit_warranty_row_data.getIs_saved().equals("Y")) {
                savedRecordButtonLayout();
            } else {
                unSavedRecordButtonLayout();
            }

            for (int i = 0; i < masterArrayList.size(); i++) {
                // Resets the target to the page root on each pass, because the topic step below
                // can point warrantyLinear at a topic container.
                warrantyLinear = findViewById(R.id.warrantyLinear);
                V2_User_Audit_Warranty_Que_Ans_Master v2_user_audit_warranty_que_ans_master = masterArrayList.get(i);

                // Questions with a topic are grouped into a bordered container tagged "linear_"
                // plus the topic name with spaces replaced by underscores. The container is
                // created the first time the topic appears and reused after that. Questions
                // without a topic go straight into the page root.
                if (v2_user_audit_warranty_que_ans_master.getWarr_topic_name() != null) {
                    viewArrayList = new ArrayList<>();
                    String tagName = v2_user_audit_warranty_que_ans_master.getWarr_topic_name().replace(" ", "_");
                    findCustomValidateEdittexts(warrantyLinear, "linear_" + tagName);
                    if (viewArrayList.size() == 0) {
                        // addTopicName attaches the new container to warrantyLinear, which at this
                        // point is still the page root.
                        warrantyLinear = addTopicName(i, position, v2_user_audit_warranty_que_ans_master);
                    } else {
                        warrantyLinear = (LinearLayout) viewArrayList.get(0);
                    }
                }
                if (v2_user_audit_warranty_que_ans_master.getAnswer_type().equals("textfield")) {


                    View view = setEditText(i, position, v2_user_audit_warranty_que_ans_master);
                    // The cross-audit window check is repeated for each view and reads the
                    // database again each time. It can only turn "N" into "Y".
                    if (is_cros_audit.equals("Y")) {
                        V2_Cross_Audit_Status_Master cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
                        cross_audit_satus = cross_audit_status_master.getStatus();
                        if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("N")) {
                            if (cross_audit_satus.equals("Y")) {
                                getDates();
                                if ((newstartDate.compareTo(newCurrentDate) * newCurrentDate.compareTo(newendDate)) >= 0) {
                                    getTemporaryMapDates();
                                    if (temporary_cross_audit_status.equals("Y")) {
                                        if ((newTemporarystartDate.compareTo(newTemporaryCurrentDate) * newTemporaryCurrentDate.compareTo(newTemporaryendDate)) >= 0) {
                                            completeFlag = "N";
                                        } else {
                                            completeFlag = "Y";
                                        }
                                    } else {
                                        completeFlag = "Y";
                                    }
                                } else {
                                    completeFlag = "Y";
                                }
                            } else {
                                completeFlag = "Y";
                            }
                        }
                    }
                    completeFlag=FieldDisabled.compareComplitionDate(userAuditID,completeFlag,db);
                    if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y")) {//after complition date
                        // A read-only audit gets disabled inputs, so answers stay visible but
                        // cannot be changed.
                        view.setEnabled(false);
                    } else {
                        view.setEnabled(true);
                    }

                    warrantyLinear.addView(view);
                } else if (v2_user_audit_warranty_que_ans_master.getAnswer_type().equals("yes_no_na")) {
                    // Three-way questions are drawn as a label followed by a row of Yes, No and NA
                    // buttons with a hidden error label.
                    View view = setTextView(i, position, v2_user_audit_warranty_que_ans_master);
                    if (is_cros_audit.equals("Y")) {
                        V2_Cross_Audit_Status_Master cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
                        cross_audit_satus = cross_audit_status_master.getStatus();
                        if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("N")) {
                            if (cross_audit_satus.equals("Y")) {
                                getDates();
                                if ((newstartDate.compareTo(newCurrentDate) * newCurrentDate.compareTo(newendDate)) >= 0) {
                                    getTemporaryMapDates();
                                    if (temporary_cross_audit_status.equals("Y")) {
                                        if ((newTemporarystartDate.compareTo(newTemporaryCurrentDate) * newTemporaryCurrentDate.compareTo(newTemporaryendDate)) >= 0) {
                                            completeFlag = "N";
                                        } else {
                                            completeFlag = "Y";
                                        }
                                    } else {
                                        completeFlag = "Y";
                                    }
                                } else {
                                    completeFlag = "Y";
                                }
                            } else {
                                completeFlag = "Y";
                            }
                        }
                    }
                    completeFlag=FieldDisabled.compareComplitionDate(userAuditID,completeFlag,db);
                    if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y")) {//after complition date
                        view.setEnabled(false);
                    } else {
                        view.setEnabled(true);
                    }
                    warrantyLinear.addView(view);
                    // The radio row is built after its label has been added, so it appears below
                    // the question text.
                    View view2 = setRadioBtnNA(i, position, v2_user_audit_warranty_que_ans_master);
                    if (is_cros_audit.equals("Y")) {
                        V2_Cross_Audit_Status_Master cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
                        cross_audit_satus = cross_audit_status_master.getStatus();
                        if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("N")) {
                            if (cross_audit_satus.equals("Y")) {
                                getDates();
                                if ((newstartDate.compareTo(newCurrentDate) * newCurrentDate.compareTo(newendDate)) >= 0) {
                                    getTemporaryMapDates();
                                    if (temporary_cross_audit_status.equals("Y")) {
                                        if ((newTemporarystartDate.compareTo(newTemporaryCurrentDate) * newTemporaryCurrentDate.compareTo(newTemporaryendDate)) >= 0) {
                                            completeFlag = "N";
                                        } else {
                                            completeFlag = "Y";
                                        }
                                    } else {
                                        completeFlag = "Y";
                                    }
                                } else {
                                    completeFlag = "Y";
                                }
                            } else {
                                completeFlag = "Y";
                            }
                        }
                    }
                    completeFlag=FieldDisabled.compareComplitionDate(userAuditID,completeFlag,db);
                    if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y")) {//after complition date
                        view.setEnabled(false);
                    } else {
                        view.setEnabled(true);
                    }
                    warrantyLinear.addView(view2);
                } else if (v2_user_audit_warranty_que_ans_master.getAnswer_type().equals("yes_no")) {
                    View view = setTextView(i, position, v2_user_audit_warranty_que_ans_master);
                    if (is_cros_audit.equals("Y")) {
                        V2_Cross_Audit_Status_Master cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
                        cross_audit_satus = cross_audit_status_master.getStatus();
                        if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("N")) {
                            if (cross_audit_satus.equals("Y")) {
                                getDates();
                                if ((newstartDate.compareTo(newCurrentDate) * newCurrentDate.compareTo(newendDate)) >= 0) {
                                    getTemporaryMapDates();
                                    if (temporary_cross_audit_status.equals("Y")) {
                                        if ((newTemporarystartDate.compareTo(newTemporaryCurrentDate) * newTemporaryCurrentDate.compareTo(newTemporaryendDate)) >= 0) {
                                            completeFlag = "N";
                                        } else {
                                            completeFlag = "Y";
                                        }
                                    } else {
                                        completeFlag = "Y";
                                    }
                                } else {
                                    completeFlag = "Y";
                                }
                            } else {
                                completeFlag = "Y";
                            }
                        }
                    }
                    completeFlag=FieldDisabled.compareComplitionDate(userAuditID,completeFlag,db);
                    if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y")) {//after complition date
                        view.setEnabled(false);
                    } else {
                        view.setEnabled(true);
                    }
                    warrantyLinear.addView(view);
                    View view2 = setRadioBtnYesNo(i, position, v2_user_audit_warranty_que_ans_master);
                    if (is_cros_audit.equals("Y")) {
                        V2_Cross_Audit_Status_Master cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
                        cross_audit_satus = cross_audit_status_master.getStatus();
                        if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("N")) {
                            if (cross_audit_satus.equals("Y")) {
                                getDates();
                                if ((newstartDate.compareTo(newCurrentDate) * newCurrentDate.compareTo(newendDate)) >= 0) {
                                    getTemporaryMapDates();
                                    if (temporary_cross_audit_status.equals("Y")) {
                                        if ((newTemporarystartDate.compareTo(newTemporaryCurrentDate) * newTemporaryCurrentDate.compareTo(newTemporaryendDate)) >= 0) {
                                            completeFlag = "N";
                                        } else {
                                            completeFlag = "Y";
                                        }
                                    } else {
                                        completeFlag = "Y";
                                    }
                                } else {
                                    completeFlag = "Y";
                                }
                            } else {
                                completeFlag = "Y";
                            }
                        }
                    }
                    completeFlag=FieldDisabled.compareComplitionDate(userAuditID,completeFlag,db);
                    if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y")) {//after complition date
                        view.setEnabled(false);
                    } else {
                        view.setEnabled(true);
                    }
                    warrantyLinear.addView(view2);
                } else if (v2_user_audit_warranty_que_ans_master.getAnswer_type().equals("date")) {
                    // Date questions use a read-only text field that opens a date picker when
                    // tapped.
                    View view = setDatePicker(i, position, v2_user_audit_warranty_que_ans_master);
                    if (is_cros_audit.equals("Y")) {
                        V2_Cross_Audit_Status_Master cross_audit_status_master = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(db);
                        cross_audit_satus = cross_audit_status_master.getStatus();
                        if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("N")) {
                            if (cross_audit_satus.equals("Y")) {
                                getDates();
                                if ((newstartDate.compareTo(newCurrentDate) * newCurrentDate.compareTo(newendDate)) >= 0) {
                                    getTemporaryMapDates();
                                    if (temporary_cross_audit_status.equals("Y")) {
                                        if ((newTemporarystartDate.compareTo(newTemporaryCurrentDate) * newTemporaryCurrentDate.compareTo(newTemporaryendDate)) >= 0) {
                                            completeFlag = "N";
                                        } else {
                                            completeFlag = "Y";
                                        }
                                    } else {
                                        completeFlag = "Y";
                                    }
                                } else {
                                    completeFlag = "Y";
                                }
                            } else {
                                completeFlag = "Y";
                            }
                        }
                    }
                    completeFlag=FieldDisabled.compareComplitionDate(userAuditID,completeFlag,db);
                    if (!TextUtils.isEmpty(completeFlag) && completeFlag.equalsIgnoreCase("Y")) {//after complition date
                        view.setEnabled(false);
                    } else {
                        view.setEnabled(true);
                    }
                    warrantyLinear.addView(view);
                }
            }
        }
    }

    /**
     * Loads this auditee's temporary mapping by server id and parses its window the same way as
     * getDates. The status is read before the dates, so it is set even if parsing fails.
     */
    private void getTemporaryMapDates() {
        Temporary_Map_Users_Master temporary_map_users_master = Temporary_Map_User_MasterDB.getIsCrossAuditAvailable(db, audiee_server_id);
        temporary_cross_audit_status = temporary_map_users_master.getTemp_map_status();
        String temp_start_date = temporary_map_users_master.getStart_date();
        String temp_end_date = temporary_map_users_master.getEnd_date();

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");

        newTemporaryCurrentDate = null;
        newTemporarystartDate = null;
        newTemporaryendDate = null;
        try {
            newTemporaryCurrentDate = inputFormat.parse(currentDate);
            newTemporarystartDate = inputFormat.parse(temp_start_date);
            newTemporaryendDate = inputFormat.parse(temp_end_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Creates a bordered vertical container with the topic name in bold at the top. It tags the
     * container so later questions of the same topic can find it, adds it to the current
     * warrantyLinear and returns it.
     */
    @SuppressLint("NewApi")
    private LinearLayout addTopicName(int i, int position, V2_User_Audit_Warranty_Que_Ans_Master warrantyQue_ans_master) {
        LinearLayout linear = new LinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,10,0,0);
        linear.setLayoutParams(params);
        linear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.linear_layout_border));
        linear.setPadding(10,20,10,10);
        linear.setGravity(Gravity.CENTER);
        linear.setOrientation(LinearLayout.VERTICAL);
        String tagName = warrantyQue_ans_master.getWarr_topic_name().replace(" ","_");
        linear.setTag("linear_" + tagName);
        TextView txtTopicName = new TextView(mContext);
        txtTopicName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        txtTopicName.setText(warrantyQue_ans_master.getWarr_topic_name());
        txtTopicName.setTypeface(txtTopicName.getTypeface(), Typeface.BOLD);
        txtTopicName.setTextColor(Color.BLACK);
        linear.addView(txtTopicName);
        warrantyLinear.addView(linear);

        return linear;
    }

    /**
     * Depth-first search under v for views whose tag matches, ignoring case. A matching ViewGroup
     * is collected and not searched further, a non-matching one is searched. Leaf views count only
     * if they are TextViews, which includes EditText and RadioButton. Matches are added to the
     * shared viewArrayList, which is also returned. On an exception the stack trace is printed and
     * the matches found so far remain.
     */
    public ArrayList<View> findCustomValidateEdittexts(ViewGroup v, String tag) {
        try {
            int childs = v.getChildCount();

            for (int i = 0; i < childs; i++) {
                View view = v.getChildAt(i);
                if (view instanceof ViewGroup) { //It's a ViewGroup
                    if (view.getTag() != null) {
                        if (view.getTag().toString().equalsIgnoreCase(tag) || view.getTag().toString().equalsIgnoreCase(tag)) {
                            viewArrayList.add(view); //found it, it's a ViewGroup
                        } else {
                            findCustomValidateEdittexts((ViewGroup) view, tag); //find nested views
                        }
                    } else {
                        findCustomValidateEdittexts((ViewGroup) view, tag); //find nested viewgroup
                    }
                } else if (view instanceof TextView) { //not a ViewGroup
                    if (view.getTag() != null) {
                        TextView child = (TextView) view;
                        if (child.getTag().toString().equalsIgnoreCase(tag) || child.getTag().toString().equalsIgnoreCase(tag)) {
                            viewArrayList.add(child);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewArrayList;
    }

    /**
     * Builds the question label for radio questions. Its tag uses the same scheme as the text and
     * date inputs.
     */
    private View setTextView(int i, int position, V2_User_Audit_Warranty_Que_Ans_Master warrantyQue_ans_master) {

        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setTag(generateId(i, position, warrantyQue_ans_master));
        textView.setText(warrantyQue_ans_master.getWarr_question_desc());
        textView.setTextColor(Color.BLACK);
        return textView;
    }

    /**
     * Builds a multi-line text input prefilled with the stored answer, with the question text as
     * its hint. The save handler finds it again by its tag.
     */
    private View setEditText(final int i, final int position, V2_User_Audit_Warranty_Que_Ans_Master warrantyQue_ans_master) {
        EditText editText = new EditText(mContext);
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        editText.setHint(warrantyQue_ans_master.getWarr_question_desc());
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setTextColor(Color.BLACK);
        editText.setHintTextColor(Color.BLACK);
        editText.setText(warrantyQue_ans_master.getAns());
        editText.setTextSize(15f);
        editText.setTag(generateId(i, position, warrantyQue_ans_master));
        return editText;
    }

    /**
     * Builds the Yes, No and NA buttons for a question and checks the one matching the stored
     * answer. The answer must be non-null because equals is called on it. A hidden "Field
     * Required" label is added after them.
     */
    private View setRadioBtnNA(final int i, final int position, V2_User_Audit_Warranty_Que_Ans_Master warrantyQue_ans_master) {

        LinearLayout linear = new LinearLayout(mContext);
        linear.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linear.setPadding(10, 10, 10, 10);
        linear.setGravity(Gravity.CENTER_VERTICAL);
        linear.setOrientation(LinearLayout.HORIZONTAL);

        RadioGroup radioGroup = new RadioGroup(mContext);
        radioGroup.setOrientation(LinearLayout.HORIZONTAL);
        for (int i2 = 0; i2 < radioBtns.size(); i2++) {
            final RadioButton rdbtn = new RadioButton(mContext);

            rdbtn.setTag(generateIdForRB(i, position, warrantyQue_ans_master, radioBtns.get(i2)));
            rdbtn.setText(radioBtns.get(i2));
            final String answer = warrantyQue_ans_master.getAns();
            if (answer.equals("Y") && i2 == 0) {
                rdbtn.setChecked(true);
            } else if (answer.equals("N") && i2 == 1) {
                rdbtn.setChecked(true);
            } else if (answer.equals("NA") && i2 == 2) {
                rdbtn.setChecked(true);
            }
            // When a button becomes checked, it unchecks the question's other buttons. It finds
            // each one by its tag with a search under warrantyLinear, and skips the button that
            // was just checked.
            rdbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        rdbtn.setChecked(true);

                        String rdbtn_checked = rdbtn.getTag().toString();

                        for (int k = 0; k < radioBtns.size(); k++) {
                            viewArrayList = new ArrayList<>();
                            String id_generate = generateIdForRB(i, position, warrantyQue_ans_master, radioBtns.get(k));
                            if (!id_generate.equalsIgnoreCase(rdbtn_checked)) {
                                findCustomValidateEdittexts(warrantyLinear, id_generate);
                                if (viewArrayList.size() > 0) {
                                    RadioButton rdbtn = (RadioButton) viewArrayList.get(0);
                                    rdbtn.setChecked(false);
                                }
                            }
                        }

                    }
                }
            });
            radioGroup.addView(rdbtn);
        }

        // Hidden at first. The save handler shows it when none of the question's buttons is
        // checked and hides it once one is.
        final TextView txtError = new TextView(mContext);
        txtError.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        txtError.setText("Field Required");
        txtError.setGravity(Gravity.RIGHT);
        txtError.setTextColor(getResources().getColor(R.color.colorAccent));
        txtError.setVisibility(View.GONE);
        txtError.setTag(generateIdForRB(i, position, warrantyQue_ans_master, "RB_Error"));


        linear.addView(radioGroup);
        linear.addView(txtError);


        return linear;
    }

    /**
     * Same as setRadioBtnNA but with only Yes and No. The outer loop runs exactly once.
     */
    private View setRadioBtnYesNo(final int i, final int position, V2_User_Audit_Warranty_Que_Ans_Master warrantyQue_ans_master) {

        LinearLayout linear = new LinearLayout(mContext);
        linear.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linear.setPadding(10, 10, 10, 10);
        linear.setGravity(Gravity.CENTER_VERTICAL);
        linear.setOrientation(LinearLayout.HORIZONTAL);

        RadioGroup radioGroup = new RadioGroup(mContext);

        for (int i1 = 0; i1 < 1; i1++) {
            radioGroup.setOrientation(LinearLayout.HORIZONTAL);
            for (int i2 = 0; i2 < radioBtns.size() - 1; i2++) {
                final RadioButton rdbtn = new RadioButton(mContext);

                rdbtn.setTag(generateIdForRB(i, position, warrantyQue_ans_master, radioBtns.get(i2)));
                rdbtn.setText(radioBtns.get(i2));
                final String answer = warrantyQue_ans_master.getAns();
                if (answer.equals("Y") && i2 == 0) {
                    rdbtn.setChecked(true);
                } else if (answer.equals("N") && i2 == 1) {
                    rdbtn.setChecked(true);
                } else {
                    rdbtn.setChecked(false);
                }
                rdbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            rdbtn.setChecked(true);
                            String rdbtn_checked = rdbtn.getTag().toString();

                            for (int k = 0; k < radioBtns.size() - 1; k++) {
                                viewArrayList = new ArrayList<>();
                                String id_generate = generateIdForRB(i, position, warrantyQue_ans_master, radioBtns.get(k));
                                if (!id_generate.equalsIgnoreCase(rdbtn_checked)) {
                                    findCustomValidateEdittexts(warrantyLinear, id_generate);
                                    if (viewArrayList.size() > 0) {
                                        RadioButton rdbtn = (RadioButton) viewArrayList.get(0);
                                        rdbtn.setChecked(false);
                                    }
                                }
                            }

                        }
                    }
                });
                radioGroup.addView(rdbtn);
            }
        }

        final TextView txtError = new TextView(mContext);
        txtError.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        txtError.setText("Field Required");
        txtError.setGravity(Gravity.RIGHT);
        txtError.setTextColor(getResources().getColor(R.color.colorAccent));
        txtError.setVisibility(View.GONE);
        txtError.setTag(generateIdForRB(i, position, warrantyQue_ans_master, "RB_Error"));

        linear.addView(radioGroup);
        linear.addView(txtError);

        return linear;
    }


    /**
     * Builds a text field that shows the stored date and cannot be edited by typing. Its tag uses
     * the same scheme as text inputs so the save handler can read it.
     */
    private View setDatePicker(final int i, final int position, final V2_User_Audit_Warranty_Que_Ans_Master warrantyQue_ans_master) {
        EditText editText = new EditText(mContext);
        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        editText.setHint(warrantyQue_ans_master.getWarr_question_desc());
        editText.setHintTextColor(Color.BLACK);
        editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_note_black_24dp, 0, 0, 0);
        // Turning off focus-in-touch means a tap goes to the click listener instead of giving the
        // field focus for typing.
        editText.setFocusableInTouchMode(false);
        editText.setText(warrantyQue_ans_master.getAns());
        editText.setTag(generateId(i, position, warrantyQue_ans_master));

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDatePickerDate(v);
            }
        });
        return editText;
    }

    /**
     * Tag for a question's input: the description with spaces replaced by underscores, then the
     * page index and the question index. For example, "Job card" on page 2, question 3 gives
     * "Job_card23".
     */
    String generateId(int i, int position, V2_User_Audit_Warranty_Que_Ans_Master warranty_que_ans_master) {
        return warranty_que_ans_master.getWarr_question_desc().replace(" ", "_") + String.valueOf(position) + String.valueOf(i);
    }

    /**
     * Radio-button tag: the label, an underscore and the description, with spaces replaced and the
     * page and question indexes added. For example, "Yes", "Job card", 2, 3 gives
     * "Yes_Job_card23", and the error label gets "RB_Error_Job_card23".
     */
    String generateIdForRB(int i, int position, V2_User_Audit_Warranty_Que_Ans_Master warranty_que_ans_master, String radioBtn) {
        String tagName = radioBtn + "_" + warranty_que_ans_master.getWarr_question_desc();
        tagName = tagName.replace(" ", "_") + String.valueOf(position) + String.valueOf(i);
        return tagName;
    }

    /**
     * Opens a date picker that starts on today. The maximum date is one second before now, so
     * today and earlier days can be picked but future days cannot. The chosen date is written into
     * the field as "dd-MMM-yyyy" with US month names, for example "05-Mar-" followed by the year.
     */
    private void getDatePickerDate(final View v) {
        final Calendar myCalendar = Calendar.getInstance();
        final EditText edt = (EditText) v;
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd-MMM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                edt.setText(sdf.format(myCalendar.getTime()));
            }

        };

        DatePickerDialog dp = new DatePickerDialog(mContext, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        dp.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        dp.show();
    }

    /**
     * Empty. The save button's working listener is the anonymous one set in onCreate.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Wraps the current questionList and db in a V2AdapterWarrantyQuestionList and stores it in a
     * field.
     */
    public void setAdapter() {
        v2AdapterWarrantyQuestionList = new V2AdapterWarrantyQuestionList(this, questionList, db);
    }

    /**
     * Shows a loading dialog, reads each page's questions from the database in the background,
     * then stops the dialog and draws the current page on the UI thread.
     */
    public class getWarrantyQuestionMasterList extends AsyncTask<Void, Void, Void> {
        V2UserWarrantyQuestionMaster warranty_question_master;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            IOUtils.startLoadingPleaseWait(mContext);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            questionList = new ArrayList<>();
            // Page numbers run from 1 to Const.warranty_Question_Count, and page k is stored at
            // index k - 1 to match position.
            for (int i = 1; i <= Const.warranty_Question_Count; i++) {
                ArrayList<V2_User_Audit_Warranty_Que_Ans_Master> arrayListQuestion = new ArrayList<>();
                arrayListQuestion = V2_User_Audit_Warranty_Que_Ans_MasterDB.getAllV2UserAuditWarrantyQueAnsMaster(db, userAuditID, i);
                questionList.add(arrayListQuestion);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            IOUtils.stopLoading();
            // With no pages loaded, the dialog is still dismissed but no page is drawn.
            if (questionList != null && questionList.size() != 0) {
                addQuestions();
            }
        }
    }


    /**
     * Unsaved look: a blue "Save" button and an accent border around the page.
     */
    @SuppressLint("NewApi")
    private void unSavedRecordButtonLayout() {
        btnSave.setBackgroundResource(R.drawable.roundedbuttonblue);
        btnSave.setText("Save");
        warrantyLinear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.cardview_border_ascent));
    }

    /**
     * Saved look: a green "Saved" button and a green border. It is also applied right after a
     * successful save.
     */
    @SuppressLint("NewApi")
    private void savedRecordButtonLayout() {
        btnSave.setBackgroundResource(R.drawable.roundedbuttongreen);
        btnSave.setText("Saved");
        warrantyLinear.setBackground(ContextCompat.getDrawable(mContext, R.drawable.cardview_border_green));
    }

    /**
     * Returns the score unchanged as text, for example 7 becomes "7.0". It performs no weighting
     * of its own.
     */
    public String getWeightagecal(double achieved_score) {

        return String.valueOf(achieved_score);
    }

    /**
     * Parses the text, rounds it with NumberFormator and writes it to the static txtwt. txtwt must
     * already be set, so this only works while an instance is alive after its onCreate assignment.
     */
    public static void getWeightage(String weightagecal) {
        double per = Double.parseDouble(weightagecal);
        String formated = NumberFormator.getRoundOff( per );

        txtwt.setText(formated);
    }
}
