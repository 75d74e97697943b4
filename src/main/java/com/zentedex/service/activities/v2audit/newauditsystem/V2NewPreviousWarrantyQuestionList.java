/*
 * Shows the warranty questions of a previously saved audit as a read-only form, one question
 * position at a time, with Next and Prev stepping between positions. On creation and on every Next
 * or Prev click, the user, business unit, saved audit and category ids are posted to the
 * past-audit category details service. The response listener parses the reply with Gson, shows the
 * category's weighted score and passes the question list to addQuestions. addQuestions clears the
 * container and rebuilds the score header, the topic cards and one disabled input per question.
 * The field position decides which scores are shown and is built into every view tag, and
 * viewArrayList is a shared scratch list that findCustomValidateEdittexts fills and callers reset
 * before each search.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.gson.Gson;
import com.zentedex.service.R;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.modal.v2_new_service.OldQuestionMasterDataForPastAuditMain;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditCategoryMap;
import com.zentedex.service.modal.v2_new_service.OldV2UserDefaultAuditMaster;
import com.zentedex.service.modal.v2_new_service.QnsAn;
import com.zentedex.service.modal.v2_new_service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.V2UserAuditWarrantyQuestionDatum;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.Const;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.NumberFormator;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nothing is cached between steps: each navigation discards the drawn views and rebuilds them from
 * a fresh server response.
 */
public class  V2NewPreviousWarrantyQuestionList  extends DssBaseActivity {


    Button next , prev;
    Context mContext;
     Button btnBack,btnSave;
     /**
      * Starts as the root container from the layout, but addQuestions reassigns it to topic cards
      * while building, so after a rebuild it can point at the last topic card rather than the
      * root.
      */
     LinearLayout warrantyLinear;
    TextView txtDealerScore,txtMaxScore,txtwt;
    MaterialSpinner spinnerAchievedScore;

    ScrollView scroll;
    V2UserAuditMaster v2UserAuditMasters;
    String catId;
    V2SavedAudit savedAudit;
    /***
     *  Array for create radio buttons
     *  create temp storage
     */
    ArrayList<String> radioBtns = new ArrayList();
    /**
     * Scratch results for findCustomValidateEdittexts, which only appends to it; every caller
     * replaces it with a new list before searching so earlier matches do not leak into the next
     * lookup.
     */
    ArrayList<View> viewArrayList = new ArrayList();
    /**
     * Zero-based index of the question being viewed; the buttons show position+2 and position, so
     * at position 1 they read "Next 3" and "Prev 1".
     */
    private int position=0;
    /**
     * Moved in step with position by the Next and Prev handlers, so at position p, n equals p+1
     * and m equals 5-p.
     */
    int n=1;
    int m=5;



    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_warranty;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



         next = findViewById(R.id.next);
         prev = findViewById(R.id.prev);
         btnBack = findViewById(R.id.btnBack);
         btnSave = findViewById(R.id.btnSave);
         warrantyLinear = findViewById(R.id.warrantyLinear);
          txtDealerScore = findViewById(R.id.txtDealerScore);
          txtMaxScore = findViewById(R.id.txtMaxScore);
          txtwt = findViewById(R.id.txtwt);
          spinnerAchievedScore = findViewById(R.id.spinnerAchievedScore);
          scroll = findViewById(R.id.scroll);

         mContext = this;
         // The audit and category extras must be present before the first fetch, because
         // savedAudit and catId go straight into the request body.
         v2UserAuditMasters = getIntent().getParcelableExtra("v2UserAuditMaster");

         catId=getIntent().getExtras().getString("catlist");
        savedAudit = getIntent().getParcelableExtra("audit");

        // The save button stays hidden because every input on this screen is disabled and nothing
        // is sent back.
        btnSave.setVisibility(View.GONE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // position is 0 here, so the label reads "Next 2".
        next.setText("Next "+(position+2));

        // Order matters: index 0 maps to the "Y" answer, index 1 to "N" and index 2 to "NA", and
        // yes/no questions use only the first two entries.
        radioBtns.add("Yes");
        radioBtns.add("No");
        radioBtns.add("NA");


        // The first draw waits for this request; the question views appear only once the listener
        // gets a parseable response.
        getPastWarrantyQuestionsData();
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler has no bounds check of its own; addQuestions ignores out-of-range
                // positions, and it hides Next at position 4.
                n++;
                m--;
                position++;
                 getPastWarrantyQuestionsData();
                 next.setText(String.valueOf("Next "+ (position+2)));
                 prev.setText(String.valueOf("Prev "+ (position)));
                 // Returns the scroll view to the top so the user is not left at the previous
                 // page's scroll offset.
                 scroll.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                n--;
                m++;
                position--;
                getPastWarrantyQuestionsData();
                next.setText(String.valueOf("Next "+ (position+2)));
                prev.setText(String.valueOf("Prev "+ (position)));
                scroll.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }


    /**
     * Fetches the whole category for the saved audit again on each call; the listener later
     * decides which position to show.
     */
    public void getPastWarrantyQuestionsData() {
        // The loading indicator is dismissed in the listener's success and failure paths, or in
        // the catch below if building the body fails.
        IOUtils.startLoadingPleaseWait(mContext);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            jsonObject.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            jsonObject.put("user_audit_id", savedAudit.getUser_audit_id());
            jsonObject.put("category_id", catId);
            // The reply is delivered to listener_V2_WarrantyQuestionList_Data.
            new HttpVolleyRequest(mContext, jsonObject, "https://audit-api.example/dss_service/vtwowebservicenew/getVTwoPastAuditCategoryDetails", listener_V2_WarrantyQuestionList_Data);
        } catch (JSONException e) {
            e.printStackTrace();
            IOUtils.stopLoading();
        }
    }

    /**
     * Turns the service reply into screen content: it stops the loader, parses the JSON, sets the
     * weighted score and calls addQuestions.
     */
    MyListener listener_V2_WarrantyQuestionList_Data = new MyListener() {
        @Override
        public void success(Object result, JSONObject object) throws JSONException {
            // Stopped first, so the loader is dismissed even when parsing later throws.
            IOUtils.stopLoading();
            if (result != null) {

                System.out.println(result.toString());
                String response = result.toString();


                // Gson maps the raw JSON string onto the response model; the lists below are read
                // from its nested result object.
                OldQuestionMasterDataForPastAuditMain resp =new Gson().fromJson(response.toString(),OldQuestionMasterDataForPastAuditMain.class);

                ArrayList<OldV2UserDefaultAuditMaster> v2UserDefaultAuditMasterArrayList = new ArrayList<>();

                try {

                    for (int i=0;i<resp.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().size();i++)
                    {
                        v2UserDefaultAuditMasterArrayList.add(resp.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().get(i));
                    }



                    // Throws when the server sends an empty default-audit list; the catch below
                    // absorbs it, so nothing is drawn for that response.
                    OldV2UserDefaultAuditMaster oldV2UserDefaultAuditMaster = v2UserDefaultAuditMasterArrayList.get(0);


                    ArrayList<V2UserAuditWarrantyQuestionDatum> warrantyQuestionData = new ArrayList<>();
                    for (int i=0;i< resp.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditServicePerationsAssessmentWarrantyData().getV2UserAuditWarrantyQuestionData().size();i++)
                    {
                        warrantyQuestionData.add(resp.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditServicePerationsAssessmentWarrantyData().getV2UserAuditWarrantyQuestionData().get(i));
                    }


                    //  weighted score
                    ArrayList<OldV2UserAuditCategoryMap> oldV2UserAuditCategoryMapArrayList=new ArrayList<>();
                    for (int i=0;i< resp.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().size();i++)
                    {
                        oldV2UserAuditCategoryMapArrayList.add(resp.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().get(i));
                    }

                    // Only the first category map entry supplies the weighted score; a missing or
                    // non-numeric value makes parseDouble throw, and the rest of the rebuild is
                    // skipped.
                    txtwt.setText(NumberFormator.getRoundOff(Double.parseDouble(oldV2UserAuditCategoryMapArrayList.get(0).getWeightedScore())));

                    // Receives every question of the category, not just the current one, because
                    // the topic cards list all of them.
                    addQuestions(warrantyQuestionData);


                } catch (Exception e) {
                    e.printStackTrace();

                }
            }else{
                IOUtils.stopLoading();
            }
        }
        @Override
        public void success(Object result) throws JSONException {

        }
        @Override
        public void failure(Object result) {
            // A failed request only dismisses the loader, so the previous page stays on screen
            // while position has already changed.
            IOUtils.stopLoading();
        }
    };






    /***
     *  adds the question views of the current position
     * @param v2UserAuditWarrantyQuestionData
     */
    void addQuestions(ArrayList<V2UserAuditWarrantyQuestionDatum> v2UserAuditWarrantyQuestionData)
    {
        // Positions outside 0 to warranty_Question_Count-1 leave the screen untouched.
        int size=Const.warranty_Question_Count;
        if(position>=0 && position<size) {




            // Taken from the layout again because the field may still point at a topic card from
            // the last rebuild.
            warrantyLinear = findViewById(R.id.warrantyLinear);
            warrantyLinear.removeAllViews();
            warrantyLinear.invalidate();

            // Prev is hidden on the first position so position cannot go below zero from the UI.
            if(position==0)
            {prev.setVisibility(View.GONE);}
            else{prev.setVisibility(View.VISIBLE);}

            // Next is hidden at position 4, which caps navigation at five positions whatever the
            // count constant holds.
            if(position==4)
            {next.setVisibility(View.GONE);}
            else{next.setVisibility(View.VISIBLE);}

            List<QnsAn> qs = v2UserAuditWarrantyQuestionData.get(position).getQnsAns();


            // position indexes twice: the question at that index and then its answer entry at the
            // same index, so position 2 reads the third question's third entry and needs that
            // question to have at least three entries.
            QnsAn  qnsAn = v2UserAuditWarrantyQuestionData.get(position).getQnsAns().get(position);
            // setup spinner
            txtMaxScore.setText("Max Score : "+v2UserAuditWarrantyQuestionData.get(position).getQnsAns().get(position).getMaxScore());

            txtDealerScore.setText("Dealer Score : "+v2UserAuditWarrantyQuestionData.get(position).getQnsAns().get(position).getAchievedScore());


            // The spinner lists 1 up to the current entry's max score and is disabled, so it only
            // displays the stored score.
            ArrayList<Integer> achievedScoreList = getAchievedScore(v2UserAuditWarrantyQuestionData.get(position).getQnsAns().get(position).getMaxScore());
            ArrayAdapter<Integer> achievedScoreAdapter = new ArrayAdapter<>(mContext, R.layout.score_spinner_row, R.id.txtValue, achievedScoreList);
            spinnerAchievedScore.setAdapter(achievedScoreAdapter);
            spinnerAchievedScore.setEnabled(false);


            // A stored score replaces the header text; it is parsed as an int and passed to the
            // spinner as a selection index.
            if (qnsAn.getAchievedScore()!=null && !qnsAn.getAchievedScore().isEmpty())
            {
                spinnerAchievedScore.setSelection(Integer.parseInt(qnsAn.getAchievedScore()));
                txtDealerScore.setText("Dealer Score : "+qnsAn.getAchievedScore());
            }


            // Runs while warrantyLinear is the root, so the green saved-state border goes on the
            // whole container.
            savedRecordButtonLayout();

            for (int i = 0; i < v2UserAuditWarrantyQuestionData.size(); i++) {
                // Reset to the root on every pass so that the topic lookup and any new topic card
                // always start from the root, not from the previous question's card.
                warrantyLinear = findViewById(R.id.warrantyLinear);



                V2UserAuditWarrantyQuestionDatum data = v2UserAuditWarrantyQuestionData.get(i);
                if (data.getTopicId().getWarrTopicName() != null) {

                    // Fresh scratch list, because findCustomValidateEdittexts only appends.
                    viewArrayList = new ArrayList<>();
                    String liaearTagId =data.getTopicId().getWarrTopicName();
                    liaearTagId=liaearTagId.replace(" ","_");
                    // A topic "Claim Handling" is looked up with the tag "linear_Claim_Handling",
                    // the same tag addTopicName gives its card.
                    findCustomValidateEdittexts(warrantyLinear,"linear_"+liaearTagId);

                    // The first question of a topic creates its card; later questions with the
                    // same topic name are appended to that card.
                    if(viewArrayList.size()==0)
                    { warrantyLinear = addTopicName(i,position,data); }
                    else {
                        warrantyLinear=(LinearLayout) viewArrayList.get(0);
                    }

                }

                // Each answer type adds its own disabled widgets; a type not named here adds
                // nothing for that question.
                if (data.getAnswerType().equals("textfield")) {

                    View view= setEditText(i,position,data);
                    view.setEnabled(false);
                    warrantyLinear.addView(view);

                } else if (data.getAnswerType().equals("yes_no_na")) {
                    View view= setTextView(i,position,data);
                    view.setEnabled(false);
                    warrantyLinear.addView(view);

                    view= setRadioBtnNA(i,position,data);
                    view.setEnabled(false);
                    warrantyLinear.addView(view);

                } else if (data.getAnswerType().equals("yes_no")) {
                    View view= setTextView(i,position,data);
                    view.setEnabled(false);
                    warrantyLinear.addView(view);
                    view= setRadioBtnYesNo(i,position,data);
                    view.setEnabled(false);
                    warrantyLinear.addView(view);

                } else if (data.getAnswerType().equals("date")) {
                    View view = setDatePicker(i,position,data);
                    view.setEnabled(false);
                    warrantyLinear.addView(view);
                }
            }
        }
    }


    @SuppressLint("NewApi")
    private void savedRecordButtonLayout() {

        btnSave.setBackgroundResource(R.drawable.roundedbuttongreen);
        btnSave.setText("Saved");
        warrantyLinear.setBackground(ContextCompat.getDrawable(mContext,R.drawable.cardview_border_green));

    }

    /**
     * Builds the spinner values 1 through the max score, so "3" gives [1, 2, 3] and "0" gives an
     * empty list; a non-numeric string makes parseInt throw.
     */
    private ArrayList<Integer> getAchievedScore (String MaxScore){

        ArrayList<Integer> achievedScoreList = new ArrayList<>();

        int maxScore =Integer.parseInt(MaxScore);

        for (int n=1;n<=maxScore;n++)
        {
            achievedScoreList.add(n);
        }

        return achievedScoreList;
    }


    /***
     *
     * @return edit text holding the saved answer
     */
    private View setEditText(int questionPosition, int position, V2UserAuditWarrantyQuestionDatum rec) {
        // Free-text answer shown as an EditText whose hint is the question text.
        EditText editText = new EditText(mContext);
        editText.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        editText.setHint(rec.getWarrQuestionDesc());

        editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        editText.setTextColor(Color.BLACK);
        editText.setHintTextColor(Color.BLACK);
        // Reads the answer from the entry at the current position, unlike the radio and date
        // builders, which read entry 0.
        editText.setText(rec.getQnsAns().get(position).getAnswer().getAns());
        editText.setTextSize(15);
        // The tag is the lookup key findCustomValidateEdittexts matches against.
        editText.setTag(generateId(questionPosition, position, rec));
        return editText;

    }

    /**
     * Question text with spaces replaced, then position, then question index, so "Claim filed" at
     * position 2, index 3 gives "Claim_filed23".
     */
    String  generateId(int i,int position,V2UserAuditWarrantyQuestionDatum rec)
    {
        return rec.getWarrQuestionDesc().replace(" ", "_") + String.valueOf(position) + String.valueOf(i);
    }


    /***
     *
     * @param questionPosition
     * @param position
     * @param rec
     * @return view passed with questionPosition and position wise
     */
    private View setTextView(int questionPosition, int position, V2UserAuditWarrantyQuestionDatum rec) {
        // Plain label holding the question text, placed above the radio row for yes/no and
        // yes/no/NA questions.
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Uses the same tag format as the text-field builder; a question only ever gets one of the
        // two.
        textView.setTag(generateId(questionPosition, position, rec));
        textView.setText(rec.getWarrQuestionDesc());
        textView.setTextColor(Color.BLACK);

        return textView;
    }


    private View setRadioBtnYesNo(int questionPosition, int position, V2UserAuditWarrantyQuestionDatum rec) {
        // Horizontal row holding a radio group with Yes and No and a hidden "Field Required"
        // label.
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setPadding(10, 10, 10, 10);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RadioGroup radioGroup = new RadioGroup(mContext);

        // The outer loop runs exactly once.
        for (int iterator = 0; iterator < 1; iterator++) {
            radioGroup.setOrientation(RadioGroup.HORIZONTAL);

            // size()-1 stops before "NA", leaving only Yes and No.
            for (int j = 0; j < radioBtns.size()-1; j++) {

                final RadioButton rdbtn = new RadioButton(mContext);

                rdbtn.setTag(generateIdForRB(questionPosition, position, rec,radioBtns.get(j)));
                rdbtn.setText(radioBtns.get(j));
                // Answer entry 0 decides the check: "Y" checks Yes, "N" checks No, and any other
                // value leaves both unchecked.
                String ans = rec.getQnsAns().get(0).getAnswer().getAns();
                if (ans.equals("Y") && j == 0) {
                    rdbtn.setChecked(true);
                } else if (ans.equals("N") && j == 1) {
                    rdbtn.setChecked(true);
                }else
                {
                    rdbtn.setChecked(false);
                }


                // When a button turns on, every other option of the same question is found by its
                // tag and unchecked.
                rdbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                            rdbtn.setChecked(true);

                            String rdTag= rdbtn.getTag().toString();

                        for (int n = 0; n < radioBtns.size()-1; n++) {

                            /****
                             *  RDBT generate id
                             */
                            viewArrayList = new ArrayList<>();
                            // Builds the tag of option n for the same question so it can be
                            // compared with the tapped button's own tag.
                            String  m=generateIdForRB(questionPosition, position, rec,radioBtns.get(n));

                            if(!m.equalsIgnoreCase(rdTag))
                            {

                                // Searches only under the current value of warrantyLinear, which
                                // after a rebuild may be a topic card rather than the root.
                                findCustomValidateEdittexts(warrantyLinear,m);

                                if(viewArrayList.size()>0)
                                {
                                    RadioButton rdoBtn = (RadioButton) viewArrayList.get(0);
                                    rdoBtn.setChecked(false);
                                }

                            }

                        }


                        }


                    }
                });

                radioGroup.addView(rdbtn);
            }
        }

        // Error label created hidden; its tag uses the "RB_Error" option name so it can be found
        // the same way as the buttons.
        TextView textView3 = new TextView(mContext);
        textView3.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        textView3.setText("Field Required") ;
        textView3.setGravity(Gravity.RIGHT);
        textView3.setTextColor(getResources().getColor(R.color.colorAccent));
        textView3.setVisibility(View.GONE);
        textView3.setTag(generateIdForRB(questionPosition, position, rec,"RB_Error"));

        linearLayout.addView(radioGroup);
        linearLayout.addView(textView3);
        return linearLayout;
    }


    /***
     *
     * @param questionPosition question launched position
     * @param position current layout position
     * @return layout with three radio buttons
     */
    private View setRadioBtnNA(int questionPosition, int position, V2UserAuditWarrantyQuestionDatum rec) {
        // Same row layout as the yes/no builder, with all three options.
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setPadding(10, 10, 10, 10);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        RadioGroup radioGroup = new RadioGroup(mContext);

        radioGroup.setOrientation(RadioGroup.HORIZONTAL);

        // Iterates the full list, so "NA" is included here.
        for (int n = 0; n < radioBtns.size(); n++) {

            final RadioButton rdbtn = new RadioButton(mContext);
            rdbtn.setTag(generateIdForRB(questionPosition, position, rec, radioBtns.get(n)));
            rdbtn.setText(radioBtns.get(n));

            // "Y", "N" and "NA" in entry 0 check the first, second or third button; any other
            // value leaves all three unchecked.
            String ans = rec.getQnsAns().get(0).getAnswer().getAns();
            if (ans.equals("Y") && n == 0) {
                rdbtn.setChecked(true);
            } else if (ans.equals("N") && n == 1) {
                rdbtn.setChecked(true);
            } else if (ans.equals("NA") && n == 2) {
                rdbtn.setChecked(true);
            }


            // Same manual unchecking as in the yes/no builder, over all three options.
            rdbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {

                        rdbtn.setChecked(true);

                        String rdTag= rdbtn.getTag().toString();

                        for (int n = 0; n < radioBtns.size(); n++) {
                            viewArrayList = new ArrayList<>();
                            String  m=generateIdForRB(questionPosition, position, rec,radioBtns.get(n));

                            if(!m.equalsIgnoreCase(rdTag))
                            {

                                findCustomValidateEdittexts(warrantyLinear,m);

                                if(viewArrayList.size()>0)
                                {
                                    RadioButton rdoBtn = (RadioButton) viewArrayList.get(0);
                                    rdoBtn.setChecked(false);
                                }

                            }

                        }


                    }


                }
            });
            radioGroup.addView(rdbtn);

        }
        TextView textView3 = new TextView(mContext);
        textView3.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        textView3.setText("Field Required");
        textView3.setGravity(Gravity.RIGHT);
        textView3.setTextColor(getResources().getColor(R.color.colorAccent));
        textView3.setVisibility(View.GONE);
        textView3.setTag(generateIdForRB(questionPosition, position, rec,"RB_Error"));

        linearLayout.addView(radioGroup);
        linearLayout.addView(textView3);
        return linearLayout;
    }

    /**
     * The option name is prefixed before the spaces are replaced, so "Yes" for "Parts returned" at
     * position 1, question 4 gives "Yes_Parts_returned14".
     */
    String generateIdForRB(int questionPosition, int position, V2UserAuditWarrantyQuestionDatum rec,String option)
    {

       return (option+"_"+ rec.getWarrQuestionDesc()).replace(" ", "_") + String.valueOf(position) + String.valueOf(questionPosition);
    }
    private View setDatePicker(int questionPosition, int position, V2UserAuditWarrantyQuestionDatum rec) {
        // Date answer shown as an EditText with a calendar icon, filled from answer entry 0.
        EditText date = new EditText(mContext);
        date.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        date.setHint(rec.getWarrQuestionDesc());
        date.setHintTextColor(Color.BLACK);
        date.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_event_note_black_24dp, 0, 0, 0);

        // Not focusable in touch mode, so a tap goes to the click listener instead of opening the
        // keyboard.
        date.setFocusableInTouchMode(false);


        date.setText(rec.getQnsAns().get(0).getAnswer().getAns());
        date.setTag(generateId(questionPosition, position, rec));
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDatePickerDate(v);
            }
        });
        return date;

    }

    private void getDatePickerDate(View v) {
        // The calendar starts at the current time, so the dialog opens on today's date.
        final Calendar myCalendar = Calendar.getInstance();
        final EditText edt = (EditText) v;
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // The picked day is written back as day, abbreviated English month and four-digit
                // year, joined with hyphens.
                String myFormat = "dd-MMM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                edt.setText(sdf.format(myCalendar.getTime()));

            }
        };
        DatePickerDialog d = new DatePickerDialog(mContext, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // The upper limit is one second before now, which blocks future days.
        d.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        d.show();
    }


    @SuppressLint("NewApi")
    private LinearLayout addTopicName(final int questionPosition, final int position,V2UserAuditWarrantyQuestionDatum rec) {
        // Builds a bordered, vertical topic card with a bold title and adds it to the current
        // container.
        LinearLayout linearLayout = new LinearLayout(mContext);


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,10,0,0);


        linearLayout.setLayoutParams(params);
        linearLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.linear_layout_border));
        linearLayout.setPadding(10, 20, 10, 10);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        String liaearTagId =rec.getTopicId().getWarrTopicName();
        // Covers both a null name and the literal string "null"; either way the tag becomes just
        // "linear_".
        if (liaearTagId != null && !liaearTagId.equalsIgnoreCase(null) && !liaearTagId.equalsIgnoreCase("null")) {

            liaearTagId=liaearTagId.replace(" ","_");

        } else {
            liaearTagId="";
        }


        linearLayout.setTag("linear_"+liaearTagId);
        TextView textTile = new TextView(mContext);
        textTile.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        textTile.setText(rec.getTopicId().getWarrTopicName());
        Typeface tface = textTile.getTypeface();
        textTile.setTypeface(tface, Typeface.BOLD);
        textTile.setTextColor(Color.BLACK);


        linearLayout.addView(textTile);


        // Added to warrantyLinear, which addQuestions has just reset to the root, so topic cards
        // sit directly under the root.
        warrantyLinear.addView(linearLayout);
        return linearLayout;
    }


    /*****
     * Collects the views below grp whose tag matches id into viewArrayList.
     *
     * @param grp
     */
    public ArrayList<View> findCustomValidateEdittexts(ViewGroup grp, String id) {
        // Depth-first walk under grp that appends each view whose tag equals id, ignoring case, to
        // viewArrayList.
        try {
            int childcount = grp.getChildCount();
            for (int i = 0; i < childcount; i++) {
                View v1 = grp.getChildAt(i);
                // A matching ViewGroup is collected and not searched further; a non-matching or
                // untagged one is searched recursively.
                if (v1 instanceof ViewGroup) {

                    if (v1.getTag() != null) {

                        if(v1.getTag().toString().equalsIgnoreCase(id)||v1.getTag().toString().equalsIgnoreCase(id))
                        {
                            viewArrayList.add(v1);

                        }else
                        {
                            findCustomValidateEdittexts(((ViewGroup) v1),id);
                        }

                    } else {
                        findCustomValidateEdittexts(((ViewGroup) v1), id);
                    }


                } else if (v1 instanceof TextView) {


                    if (v1.getTag() != null) {
                        if(v1.getTag().toString().equalsIgnoreCase(id)||v1.getTag().toString().equalsIgnoreCase(id))
                        {
                            viewArrayList.add(v1);
                        }

                    }



                }

            }
        } catch (Exception e) {
            // An exception during the walk is only printed, and whatever was collected so far is
            // still returned.
            e.printStackTrace();

        }


        // Returns the shared field, so the result also includes anything the caller left in the
        // list before the search.
        return viewArrayList;
    }


}
