/*
 * Collects the corrective action plan for a user audit and then marks the audit complete, or shows
 * a plan that was already saved. onCreate reads the intent extras, and the isSubmitted flag picks
 * the mode. In edit mode, questions flagged as added become "OLD" entries and the Add button
 * appends "NEW" entries; both go into the static v2AuditActionPlanArrayList that the RecyclerView
 * adapter displays. Submit inserts each active entry through V2_New_Audit_Action_PlanDB, flags the
 * audit, totals weightage and score, and opens the dashboard. In submitted mode an AsyncTask loads
 * the saved plans by record ID and shows them with the adapter's submitted flag set.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterActionPlan;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_Audit_Action_PlanDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.V2AuditActionPlan;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Handles its own clicks through View.OnClickListener. The shared lists and the pos counter link
 * the dynamic card layout to the button handlers.
 */
public class V2NewActionPlanActivity extends DssBaseActivity implements View.OnClickListener {
    private Button btnActionPlanSubmit, btnAdd;
    private Button btnActionPlanBack;
    private EditText edtResponsibilty, edtTargetDate, edtActionDetails, edtactionToBeTaken;
    Toolbar toolbar;
    private LinearLayout llContainer, llMain;
    private ScrollView scrollView;
    V2AdapterActionPlan v2AdapterActionPlan;
    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView rView;
    private Context mContext;
    /**
     * Holds the EditTexts of the newest card built by createLayout. findEditText also appends its
     * matches here.
     */
    ArrayList<View> viewArrayList;
    /**
     * Collects the ViewGroups that findLinearLayout matches. Only createLayout resets it, so
     * earlier matches stay in the list until the next card is built.
     */
    ArrayList<View> viewLLArrayList;
    /**
     * Static, so code outside this instance can reach the list. onCreate replaces it with a new
     * empty list, so entries from an earlier instance are dropped.
     */
    public static ArrayList<V2AuditActionPlan> v2AuditActionPlanArrayList;
    V2AuditMaster auditMaster;
    V2UserAuditMaster userAuditMaster;
    RecordUser user;
    String curDate;
    SavedAudit record;
    DBHelper db;
    /**
     * Position of the card being handled, parsed back from the numeric suffix of a button tag such
     * as "add_3".
     */
    int pos = 0;
    ArrayList<V2_User_Audit_New_Question_Master> addedQuestionList;
    boolean removeFlag = false;
    /**
     * Written by getActionPlan.doInBackground and read in its onPostExecute.
     */
    ArrayList<V2AuditActionPlan> getSubmittedActionPlan;
    /**
     * When true the screen is read-only: the input area and Submit are hidden, and saved plans are
     * loaded instead of built.
     */
    boolean isSubmitted;


    /**
     * The findViewById calls in onCreate run after super.onCreate and expect this layout's ids to
     * be present.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_action_plan_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, so the views looked up below exist.
        super.onCreate(savedInstanceState);
        mContext = this;
        db = DBHelper.getInstance(mContext);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        rView.setItemViewCacheSize(20);
        rView.setDrawingCacheEnabled(true);
        rView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        llContainer = (LinearLayout) findViewById(R.id.llContainer);
        llMain = (LinearLayout) findViewById(R.id.llMain);
        edtActionDetails = (EditText) findViewById(R.id.edtActionDetails);
        edtResponsibilty = (EditText) findViewById(R.id.edtResponsibilty);
        edtTargetDate = (EditText) findViewById(R.id.edtTargetDate);
        edtactionToBeTaken = (EditText) findViewById(R.id.edtactionToBeTaken);
        edtTargetDate.setOnClickListener(this);
        btnActionPlanSubmit = (Button) findViewById(R.id.btnActionPlanSubmit);
        btnActionPlanSubmit.setOnClickListener(this);
        btnAdd = (Button) findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(this);
        btnActionPlanBack = (Button) findViewById(R.id.btnBack);
        btnActionPlanBack.setOnClickListener(this);
        v2AuditActionPlanArrayList = new ArrayList<>();
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setStroke(1, Color.BLACK);
        // May be null when the extra is absent; the seeding block below checks for that.
        addedQuestionList = getIntent().getParcelableArrayListExtra("QuestionList");
        // A missing extra counts as false, which selects edit mode.
        isSubmitted = getIntent().getExtras().getBoolean("isSubmitted", false);
        // Submitted mode needs the "record" extra, whose ID keys the background query. The entry
        // form and Submit button are hidden, and Back is shown.
        if (isSubmitted) {
            btnActionPlanBack.setVisibility(View.VISIBLE);
            btnActionPlanSubmit.setVisibility(View.GONE);
            record = getIntent().getParcelableExtra("record");
            llMain.setVisibility(View.GONE);
            new getActionPlan().execute();
        } else {
            btnActionPlanBack.setVisibility(View.GONE);
            btnActionPlanSubmit.setVisibility(View.VISIBLE);
            // Edit mode reads the audit objects that later steps dereference: the seeding loop,
            // btnAdd, Submit and sumbitAudit all call userAuditMaster.getUamId().
            auditMaster = getIntent().getParcelableExtra("auditMaster");
            userAuditMaster = getIntent().getParcelableExtra("userAuditMaster");
        }
        user = UserPreference.getUserRecord(mContext);
        // The timestamp is taken once, so every entry created in this session shares the same
        // created date. The pattern yyyy/MM/dd HH:mm:ss uses Locale.US so the digits stay ASCII.
        curDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date());
        // Each question whose isAdded flag is set becomes one "OLD" entry. The question text
        // becomes the action details, and the responsibility, target date and remark are copied
        // over. For example, five questions with two flagged give two entries. The adapter is
        // built once, after the loop.
        if (addedQuestionList != null && addedQuestionList.size() != 0) {
            for (int i = 0; i < addedQuestionList.size(); i++) {
                if (addedQuestionList.get(i).getIsAdded()) {
                    V2AuditActionPlan v2AuditActionPlan = new V2AuditActionPlan();
                    v2AuditActionPlan.setAction_details(addedQuestionList.get(i).getQuestion_desc());
                    v2AuditActionPlan.setResponsibility(addedQuestionList.get(i).getResponsibilty());
                    v2AuditActionPlan.setTarget_date(addedQuestionList.get(i).getTarget_date());
                    v2AuditActionPlan.setUser_audit_id(userAuditMaster.getUamId());
                    v2AuditActionPlan.setCreated_by(user.getUserID());
                    v2AuditActionPlan.setCreated_date(curDate);
                    v2AuditActionPlan.setIs_active(true);
                    v2AuditActionPlan.setType("OLD");
                    v2AuditActionPlan.setRemark(addedQuestionList.get(i).getRemark());
                    v2AuditActionPlanArrayList.add(v2AuditActionPlan);
                }
            }
            // Only reached with a non-empty question list, so an empty or missing list leaves the
            // RecyclerView without an adapter until the first Add.
            setAdapter();
        }
    }

    /**
     * Returns the question list to the caller with RESULT_OK. Its isAdded flags may have been
     * cleared by deleteFromAddedList. The mode and audit objects are returned too, so the caller
     * can restore its state.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("QuestionListReturn", addedQuestionList);
        intent.putExtra("isSubmitted", isSubmitted);
        intent.putExtra("userAuditMaster", userAuditMaster);
        intent.putExtra("auditMaster", auditMaster);
        setResult(Activity.RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each entry with is_active true is copied into a new object with action "INCOMPLETE"
            // and is_close "N", then inserted. For example, three entries with the second inactive
            // give two inserts. actionId keeps the id of the last insert made and stays 0 when
            // nothing is inserted.
            case R.id.btnActionPlanSubmit:
                long actionId = 0;
                if (v2AuditActionPlanArrayList.size() > 0) {
                    for (int i = 0; i < v2AuditActionPlanArrayList.size(); i++) {
                        V2AuditActionPlan v2AuditActionPlan = new V2AuditActionPlan();
                        if (v2AuditActionPlanArrayList.get(i).getisIs_active()) {
                            v2AuditActionPlan.setUser_audit_id(v2AuditActionPlanArrayList.get(i).getUser_audit_id());
                            v2AuditActionPlan.setAction_details(v2AuditActionPlanArrayList.get(i).getAction_details());
                            v2AuditActionPlan.setResponsibility(v2AuditActionPlanArrayList.get(i).getResponsibility());
                            v2AuditActionPlan.setTarget_date(v2AuditActionPlanArrayList.get(i).getTarget_date());
                            v2AuditActionPlan.setAction("INCOMPLETE");
                            v2AuditActionPlan.setIs_close("N");
                            v2AuditActionPlan.setCreated_by(v2AuditActionPlanArrayList.get(i).getCreated_by());
                            v2AuditActionPlan.setCreated_date(v2AuditActionPlanArrayList.get(i).getCreated_date());
                            v2AuditActionPlan.setType(v2AuditActionPlanArrayList.get(i).getType());
                            v2AuditActionPlan.setRemark(v2AuditActionPlanArrayList.get(i).getRemark());
                            actionId = V2_New_Audit_Action_PlanDB.addActionPlan(v2AuditActionPlan, db);
                        }
                    }
                }
                // A positive id marks the audit's action plan as submitted in the database.
                if (actionId > 0) {
                    V2UserAuditMasterDB.updateActionPlanSubmitted(db, userAuditMaster.getUamId());
                }
                // The flag is read back from the database, so a plan saved in an earlier session
                // also allows completion. With an empty list and no earlier flag, the warning is
                // shown instead.
                if (V2UserAuditMasterDB.getActionPlanFlag(db, userAuditMaster.getUamId()) > 0) {
                    sumbitAudit();
                } else {
                    showWarningMessage("Please submit action plan first");
                }
                break;
            case R.id.btnAdd:
                // isValidate returns true when a required field is blank, so the entry is added
                // only when all three fields are filled. The remark field is not checked and may
                // be empty.
                if (!isValidate()) {
                    V2AuditActionPlan v2AuditActionPlan = new V2AuditActionPlan();
                    v2AuditActionPlan.setAction_details(edtActionDetails.getText().toString());
                    v2AuditActionPlan.setResponsibility(edtResponsibilty.getText().toString());
                    v2AuditActionPlan.setTarget_date(edtTargetDate.getText().toString());
                    v2AuditActionPlan.setUser_audit_id(userAuditMaster.getUamId());
                    v2AuditActionPlan.setCreated_by(user.getUserID());
                    v2AuditActionPlan.setCreated_date(curDate);
                    v2AuditActionPlan.setIs_active(true);
                    v2AuditActionPlan.setType("NEW");
                    v2AuditActionPlan.setRemark(edtactionToBeTaken.getText().toString());
                    v2AuditActionPlanArrayList.add(v2AuditActionPlan);
                    // The adapter is rebuilt, then the form is cleared and focus returns to the
                    // first field for the next entry.
                    setAdapter();
                    edtActionDetails.setText("");
                    edtResponsibilty.setText("");
                    edtTargetDate.setText("");
                    edtactionToBeTaken.setText("");
                    edtActionDetails.requestFocus();
                }
                break;
            case R.id.btnBack:
                // Finishes without calling setResult, so unlike onBackPressed the caller gets
                // RESULT_CANCELED and no returned list.
                finish();
                break;
            case R.id.edtTargetDate:
                getDatePickerDate(v);
                break;
        }
    }

    /**
     * Builds one bordered card holding action plan, responsibility and target date fields and
     * add/remove buttons. Every tag ends in "_" plus pos so the handlers can find the card later.
     * viewArrayList is reset, so it holds only this card's fields.
     */
    private void createLayout(int pos) {
        llMain.setTag(generateId("llmain", pos));
        // Scrolls to the bottom so the new card, appended at the end of llMain, comes into view.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        viewArrayList = new ArrayList<>();
        viewLLArrayList = new ArrayList<>();
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setStroke(1, Color.BLACK);

        LinearLayout llsubMain = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        llsubMain.setLayoutParams(layoutParams);
        llsubMain.setOrientation(LinearLayout.VERTICAL);
        llsubMain.setBackgroundDrawable(gd);
        llsubMain.setTag(generateId("llSubMain", pos));
        llsubMain.setPadding(0, 4, 0, 0);


        EditText edtActionPlan = new EditText(mContext);
        edtActionPlan.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        edtActionPlan.setHint("Action Plan");
        edtActionPlan.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        edtActionPlan.setTextColor(Color.BLACK);
        edtActionPlan.setSingleLine(false);
        edtActionPlan.setHintTextColor(Color.BLACK);
        edtActionPlan.setText("");
        edtActionPlan.setTextSize(15);
        edtActionPlan.setTag(generateId("actionPlan", pos));
        llsubMain.addView(edtActionPlan);
        viewArrayList.add(edtActionPlan);

        EditText edtResponsibilty = new EditText(mContext);
        edtResponsibilty.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        edtResponsibilty.setHint("Responsibilty");
        edtResponsibilty.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        edtResponsibilty.setTextColor(Color.BLACK);
        edtResponsibilty.setSingleLine(false);
        edtResponsibilty.setHintTextColor(Color.BLACK);
        edtResponsibilty.setText("");
        edtResponsibilty.setTextSize(15);
        edtResponsibilty.setTag(generateId("responsibilty", pos));
        llsubMain.addView(edtResponsibilty);
        viewArrayList.add(edtResponsibilty);


        EditText edtTargetDate = new EditText(mContext);
        edtTargetDate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        edtTargetDate.setHint("Target Date");
        edtTargetDate.setHintTextColor(Color.BLACK);
        edtTargetDate.setTextColor(Color.BLACK);
        edtTargetDate.setTextSize(15);
        edtTargetDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_note_black_24dp, 0, 0, 0);
        // Turning off touch focus keeps the keyboard from opening, so a tap goes to the click
        // listener and the date picker.
        edtTargetDate.setFocusableInTouchMode(false);
        edtTargetDate.setText("");
        edtTargetDate.setTag(generateId("targetDate", pos));
        llsubMain.addView(edtTargetDate);
        viewArrayList.add(edtTargetDate);
        edtTargetDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDatePickerDate(v);
            }
        });

        final LinearLayout ll = new LinearLayout(mContext);
        ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ll.setGravity(Gravity.RIGHT);
        ll.setTag(generateId("ll", pos));
        ll.setPadding(0, 2, 0, 0);


        final Button btnAddActionPlan = new Button(mContext);
        // Size is in raw pixels, not dp, so the icon buttons look smaller on denser screens.
        btnAddActionPlan.setLayoutParams(new LinearLayout.LayoutParams(80, 80));
        btnAddActionPlan.setGravity(Gravity.CENTER);
        btnAddActionPlan.setBackgroundResource(R.mipmap.outline_control_point_black_24);
        btnAddActionPlan.setTag(generateId("add", pos));
        ll.addView(btnAddActionPlan);
        btnAddActionPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a tag such as "add_2", split gives "2", which becomes pos. findEditText then
                // searches llMain for ViewGroups with the same tag and adds them to viewArrayList.
                String tag = btnAddActionPlan.getTag().toString();
                if (tag != null && tag.contains("_")) {
                    String strPos[] = tag.split("_");
                    V2NewActionPlanActivity.this.pos = Integer.parseInt(strPos[1]);
                    findEditText(llMain, tag);
                    boolean flag = true;
                    // Every collected field must be non-empty. Each blank field gets its own
                    // error, and any filled field has its error cleared.
                    if (viewArrayList.size() > 0) {
                        for (int i = 0; i < viewArrayList.size(); i++) {
                            EditText edt = (EditText) viewArrayList.get(i);
                            String value = edt.getText().toString();
                            if (!value.isEmpty()) {
                                value = edt.getText().toString();
                                edt.setError(null);
                            } else {
                                flag = false;
                                edt.setError("Field Required");
                            }
                        }
                    }

                    // Fields are told apart by tag prefix. The entry is stamped and appended on
                    // the last iteration, so it is added once, after all three fields are read.
                    // Each field is disabled so the saved card can't be edited.
                    if (flag) {
                        V2AuditActionPlan v2AuditActionPlan = new V2AuditActionPlan();
                        if (viewArrayList.size() > 0) {
                            for (int i = 0; i < viewArrayList.size(); i++) {
                                EditText edt = (EditText) viewArrayList.get(i);
                                if (edt.getTag().toString().contains("actionPlan_")) {
                                    v2AuditActionPlan.setAction_details(edt.getText().toString());
                                } else if (edt.getTag().toString().contains("responsibilty_")) {
                                    v2AuditActionPlan.setResponsibility(edt.getText().toString());
                                } else if (edt.getTag().toString().contains("targetDate")) {
                                    v2AuditActionPlan.setTarget_date(edt.getText().toString());
                                }
                                if (i == viewArrayList.size() - 1) {
                                    v2AuditActionPlan.setUser_audit_id(userAuditMaster.getUamId());
                                    v2AuditActionPlan.setCreated_by(user.getUserID());
                                    v2AuditActionPlan.setCreated_date(curDate);
                                    v2AuditActionPlan.setIs_active(true);
                                    v2AuditActionPlanArrayList.add(v2AuditActionPlan);
                                }
                                edt.setEnabled(false);
                            }
                        }
                        // Hides this card's add button and builds the next card. For example, card
                        // 0 filled gives a new card tagged with "_1".
                        V2NewActionPlanActivity.this.pos++;
                        btnAddActionPlan.setVisibility(View.GONE);
                        createLayout(V2NewActionPlanActivity.this.pos);
                    }
                }
            }
        });

        final Button btnRemoveActionPlan = new Button(mContext);
        btnRemoveActionPlan.setLayoutParams(new LinearLayout.LayoutParams(80, 80));
        btnRemoveActionPlan.setGravity(Gravity.CENTER);
        btnRemoveActionPlan.setBackgroundResource(R.mipmap.outline_remove_circle_outline_black_24);
        btnRemoveActionPlan.setTag(generateId("remove", pos));
        ll.addView(btnRemoveActionPlan);
        btnRemoveActionPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a tag such as "remove_1", pos becomes 1 and the list entry at index 1 is
                // marked inactive. Submit then skips it, but it stays in the list. The toast shows
                // the parsed position.
                String tag = btnRemoveActionPlan.getTag().toString();
                if (tag != null && tag.contains("_")) {
                    String strPos[] = tag.split("_");
                    V2NewActionPlanActivity.this.pos = Integer.parseInt(strPos[1]);
                    Toast.makeText(V2NewActionPlanActivity.this, String.valueOf(V2NewActionPlanActivity.this.pos), Toast.LENGTH_SHORT).show();
                    for (int i = 0; i < v2AuditActionPlanArrayList.size(); i++) {
                        if (V2NewActionPlanActivity.this.pos == i) {
                            v2AuditActionPlanArrayList.get(i).setIs_active(false);
                        }
                    }

                    // Finds the ViewGroups tagged like this card under llMain and hides them,
                    // together with any matches already in viewLLArrayList.
                    String strlltag = llsubMain.getTag().toString();
                    findLinearLayout(llMain, strlltag);
                    if (viewLLArrayList.size() > 0) {
                        for (int i = 0; i < viewLLArrayList.size(); i++) {
                            viewLLArrayList.get(i).setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        llsubMain.addView(ll);
        llMain.addView(llsubMain);
    }

    /**
     * For example, ("targetDate", 4) gives "targetDate_4". The click handlers read split("_")[1],
     * so a prefix must not contain an underscore.
     */
    String generateId(String id, int pos) {
        return id + "_" + String.valueOf(pos);
    }

    /**
     * v must be an EditText, since it receives the chosen date. The dialog opens on today's date.
     * The minimum date is the current time minus one second, so today can be picked but earlier
     * days cannot.
     */
    private void getDatePickerDate(View v) {
        final EditText edt = (EditText) v;
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "yyyy/MM/dd";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                edt.setText(sdf.format(myCalendar.getTime()));
                edt.setError(null);
            }
        };
        DatePickerDialog d = new DatePickerDialog(mContext, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        d.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        d.show();
    }

    /**
     * Stores the totals on userAuditMaster, then writes the completion flag. A zero result shows
     * nothing; a non-zero result shows a success dialog. Pressing OK opens the dashboard with
     * CLEAR_TOP and NEW_TASK and passes auditMaster.
     */
    private void sumbitAudit() {
        SavedAudit scoreAndWeightage = getWeightageAndScore();
        userAuditMaster.setScore(scoreAndWeightage.getAuditedScore());
        userAuditMaster.setWeightage(scoreAndWeightage.getWeightage());
        long id = V2UserAuditMasterDB.updateAuditCompleteFlag(db, userAuditMaster.getUamId(), userAuditMaster);
        if (id != 0) {
            // The dialog is only shown while the activity is not finishing, because showing a
            // dialog on a finishing activity can fail.
            if (!((Activity) mContext).isFinishing()) {
                final SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Audit Submitted Successfully")
                        .setConfirmText("OK")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                Intent intent = new Intent(V2NewActionPlanActivity.this, V2DashboardActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("auditMaster", auditMaster);
                                startActivity(intent);
                            }
                        });
                pDialog.show();
            }
        }
    }

    /**
     * Sums weightage and weighted score over the audit's categories. A category with no children
     * and parent id "0" counts its own values; otherwise its children's values are counted. A null
     * or empty score counts as "0". Example: leaf A with weightage 20 and score 15, plus B with
     * children 30/24 and 50/40, gives weightage 100, score 79 and adherence 79.0.
     */
    private SavedAudit getWeightageAndScore() {
        SavedAudit savedAudit = new SavedAudit();
        ArrayList<V2_User_Audit_Category_Map> weightageList = V2_User_Audit_Category_MapDB.getWeightageSum(db, userAuditMaster.getUamId());
        float weightage = 0.0f;
        float audittedScore = 0.0f;
        for (int i = 0; i < weightageList.size(); i++) {
            ArrayList<V2_User_Audit_Category_Map> childList = V2_User_Audit_Category_MapDB.CheckHasChild(weightageList.get(i).getCategory_id(), weightageList.get(i).getUser_audit_id(), db);
            // A childless row whose parent id is not "0" falls into the else branch with an empty
            // child list and adds nothing, so sub-categories count only through their parent. A
            // non-numeric weightage makes Float.parseFloat throw NumberFormatException.
            if (childList.size() == 0 && weightageList.get(i).getParent_category_id().equalsIgnoreCase("0")) {
                weightage += Float.parseFloat(weightageList.get(i).getWeightage());
                if (weightageList.get(i).getWeighted_score() == null || weightageList.get(i).getWeighted_score().isEmpty())
                    weightageList.get(i).setWeighted_score("0");
                audittedScore += Float.parseFloat(weightageList.get(i).getWeighted_score());
            } else {
                for (int j = 0; j < childList.size(); j++) {
                    weightage += Float.parseFloat(childList.get(j).getWeightage());
                    if (childList.get(j).getWeighted_score() == null || childList.get(j).getWeighted_score().isEmpty())
                        childList.get(j).setWeighted_score("0");
                    audittedScore += Float.parseFloat(childList.get(j).getWeighted_score());
                }
            }
        }
        savedAudit.setWeightage(String.valueOf(weightage));
        savedAudit.setAuditedScore(String.valueOf(audittedScore));
        if (!TextUtils.isEmpty(savedAudit.getWeightage()) && !TextUtils.isEmpty(savedAudit.getAuditedScore())) {
            Double weightageDou = Double.parseDouble(savedAudit.getWeightage());
            // Adherence is score / weightage × 100, rounded to two decimals by rounding the value
            // times 100 and dividing by 100.0. With weightage and score both 0 the division gives
            // NaN, which Math.round turns into 0. sumbitAudit stores only the score and weightage
            // from this result.
            savedAudit.setAdherence(IOUtils.formatNum(Math.round(Double.valueOf(Double.parseDouble(savedAudit.getAuditedScore()) / weightageDou * 100) * 100) / 100.0));
        } else {
            savedAudit.setAdherence("" + "0");
        }
        return savedAudit;
    }

    /**
     * Uses the same isFinishing guard as sumbitAudit. The dialog only tells the user; no other
     * action follows.
     */
    public void showWarningMessage(String message) {
        if (!((Activity) mContext).isFinishing()) {
            final SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(message)
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                        }
                    });
            pDialog.show();
        }
    }

    /**
     * Depth-first search of the ViewGroups under viewTree. A child whose tag matches edtId,
     * ignoring case, is appended to the shared viewArrayList and not searched further. Children
     * that are not ViewGroups are skipped. Any exception is printed and swallowed, and the list
     * found so far is returned.
     */
    public ArrayList<View> findEditText(ViewGroup viewTree, String edtId) {
        try {
            for (int i = 0, childCount = viewTree.getChildCount(); i < childCount; i++) {
                View child = viewTree.getChildAt(i);
                {
                    if (child instanceof ViewGroup) {
                        if (child.getTag() != null) {
                            if (child.getTag().toString().equalsIgnoreCase(edtId)) {
                                viewArrayList.add(child);
                            } else {
                                findEditText((ViewGroup) child, edtId);
                            }
                        } else {
                            findEditText((ViewGroup) child, edtId);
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
     * Same search as findEditText, but it appends matches to viewLLArrayList. The remove handler
     * uses it to find a card's container by its "llSubMain_" tag.
     */
    public ArrayList<View> findLinearLayout(ViewGroup viewTree, String llId) {
        try {
            for (int i = 0, childCount = viewTree.getChildCount(); i < childCount; i++) {
                View child = viewTree.getChildAt(i);
                {
                    if (child instanceof ViewGroup) {
                        if (child.getTag() != null) {
                            if (child.getTag().toString().equalsIgnoreCase(llId)) {
                                viewLLArrayList.add(child);
                            } else {
                                findLinearLayout((ViewGroup) child, llId);
                            }
                        } else {
                            findLinearLayout((ViewGroup) child, llId);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewLLArrayList;
    }

    /**
     * Returns true when at least one field is blank, so true means invalid. All three fields are
     * checked without stopping early, so every blank field shows its own error.
     */
    private boolean isValidate() {
        boolean flag = false;
        if (edtActionDetails.getText().toString().isEmpty()) {
            edtActionDetails.setError("Field Required");
            flag = true;
        }
        if (edtResponsibilty.getText().toString().isEmpty()) {
            edtResponsibilty.setError("Field Required");
            flag = true;
        }
        if (edtTargetDate.getText().toString().isEmpty()) {
            edtTargetDate.setError("Field Required");
            flag = true;
        }
        return flag;
    }

    /**
     * A new adapter is built on each call over the live list, with the submitted flag false and
     * this activity passed in. Later changes to the list show up in it after the next rebuild.
     */
    public void setAdapter() {
        v2AdapterActionPlan = new V2AdapterActionPlan(V2NewActionPlanActivity.this, v2AuditActionPlanArrayList, db, false, this);
        rView.setAdapter(v2AdapterActionPlan);
        if (v2AdapterActionPlan != null) {
            rView.setAdapter(v2AdapterActionPlan);
        }
    }

    /**
     * Matches questions to the entry by exact text: question description against action details.
     * Each match, including duplicates with the same text, loses its isAdded flag, responsibility
     * and target date. onBackPressed then returns the questions in that state.
     */
    public void deleteFromAddedList(V2AuditActionPlan actionPlan) {
        for (int i = 0; i < addedQuestionList.size(); i++) {
            if (addedQuestionList.get(i).getQuestion_desc().equals(actionPlan.getAction_details())) {
                V2_User_Audit_New_Question_Master master = addedQuestionList.get(i);
                master.setIsAdded(false);
                master.setResponsibilty("");
                master.setTarget_date("");
            }
        }
    }

    /**
     * Same as setAdapter, but over the list loaded from the database and with the submitted flag
     * true.
     */
    public void setAdapterforSubmit(ArrayList<V2AuditActionPlan> v2AuditActionPlan) {
        v2AdapterActionPlan = new V2AdapterActionPlan(V2NewActionPlanActivity.this, v2AuditActionPlan, db, true, this);
        rView.setAdapter(v2AdapterActionPlan);
        if (v2AdapterActionPlan != null) {
            rView.setAdapter(v2AdapterActionPlan);
        }
    }

    /**
     * Runs the database read in doInBackground, away from the UI thread, and updates the
     * RecyclerView in onPostExecute, which runs on it. execute is called from onCreate only in
     * submitted mode, where record is set.
     */
    public class getActionPlan extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            getSubmittedActionPlan = V2_New_Audit_Action_PlanDB.getSubmittedActionPlan(db, record.getID());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {
                // Each loaded entry is marked active. The adapter is rebuilt on every pass with
                // the whole list, and the build from the last pass stays. A null or empty result
                // leaves the list without an adapter; exceptions are printed and swallowed.
                if (getSubmittedActionPlan != null && getSubmittedActionPlan.size() != 0) {
                    for (int i = 0; i < getSubmittedActionPlan.size(); i++) {
                        getSubmittedActionPlan.get(i).setIs_active(true);
                        setAdapterforSubmit(getSubmittedActionPlan);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
