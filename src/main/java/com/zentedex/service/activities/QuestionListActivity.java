/*
 * Shows the questions of one audit topic in a list and, on save, validates each answer and writes
 * its score and details back to the local database. onCreate reads the audit and topic ids from
 * the intent and starts a background task that loads the questions. When that task finishes,
 * setAdapter builds, for each question, a row of five image slots and, where the question has
 * dynamic fields, a column of text inputs, and passes both lists to the adapter. Tapping save runs
 * getData, which pairs the adapter's answer holders with questionList by position, scores each
 * answer from the question's weightage, checks the required comments, attachments and dates,
 * copies tagged images into a folder on external storage, and updates the stored record and field
 * values. getData depends on setAdapter having run, because it uses both the adapter and
 * questionList.
 */
package com.zentedex.service.activities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.appmsg.AppMsg;
import com.zentedex.service.R;
import com.zentedex.service.adapters.AdapterUserAuditQuestionList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionFieldMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionMasterDataHolder;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.sales.UserAuditTopicMap;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnClickListener so that the save button can send its taps to onClick.
 */
public class QuestionListActivity extends DssBaseActivity implements View.OnClickListener {

    Context mContext;
    DBHelper db;
    RecordUser user;
    RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    AdapterUserAuditQuestionList adapterUserAuditQuestionList;
    /**
     * Filled on the worker thread by getTopicList; getData matches its entries to the adapter's
     * answer holders by index.
     */
    ArrayList<UserAuditQuestionMaster> questionList;
    /**
     * Both ids start empty and are replaced in onCreate by the intent extras, which are null when
     * an extra is absent.
     */
    String userAuditID = "";
    String topicID = "";
    UserAuditMaster userAuditMaster;
    UserAuditTopicMap userAuditTopicMap;
    UserAuditCategoryMap categoryMaster;
    /**
     * Replaced by the adapter's list on each save; the initial empty list is not read before that.
     */
    ArrayList<UserAuditQuestionMasterDataHolder> userData = new ArrayList<>();
    ArrayList<ImageView> imgList = new ArrayList<>();

    /**
     * These views are injected by ButterKnife.bind in onCreate, so they stay null until that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTopic)
    TextView txtTopic;
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * The ids bound by ButterKnife and my_recycler_view must exist in this layout.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_question_listing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Binding must stay before setOnClickListener below, which needs btnSave injected.
        ButterKnife.bind(this);
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

        userAuditID = getIntent().getStringExtra("userAuditID");
        topicID = getIntent().getStringExtra("topicID");

        // use a linear layout manager
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        btnSave.setOnClickListener(QuestionListActivity.this);

        // The adapter is created only in onPostExecute, so until the task finishes
        // adapterUserAuditQuestionList stays null.
        new getTopicList().execute();
    }

    @Override
    public void onClick(View view) {
        // Only the save button is handled; any other id falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.btnSave:
                getData();
                break;
        }

    }

    /**
     * An empty answer marks that row and the loop moves on, but any other failed check returns and
     * stops the save at that question, leaving questions before it already written to the
     * database.
     */
    private void getData() {
        try {
            // The loop below assumes this list has the same length and order as questionList.
            userData = adapterUserAuditQuestionList.getUserData();

            // An empty list also counts as all nulls, so an empty answer set is reported here.
            if (isAllNulls(userData)) {
                AppMsg.makeText(QuestionListActivity.this, "Please answer atleast one question to save this Audit", AppMsg.STYLE_ALERT).show();
                return;
            }

            if (userData == null || userData.size() == 0) {
                AppMsg.makeText(QuestionListActivity.this, "Please answer atleast one question", AppMsg.STYLE_ALERT).show();
                return;
            }

            // Index i addresses both the answer holder and the question, so the two lists must
            // line up.
            for (int i = 0; i < userData.size(); i++) {
                UserAuditQuestionMasterDataHolder current = userData.get(i);
                UserAuditQuestionMaster currentMaster = questionList.get(i);
                String answer = current.getAnswer();
                double score = 0.0;
                String answerValue = null;
                String attachment = "";
                // Each question starts verified, with no attachment and a null answer; only a NO
                // answer that has a target date sets isVerified to N.
                String isVerified = "Y";

                // An unanswered question gets an inline error and is skipped; it does not abort
                // the remaining questions.
                if (TextUtils.isEmpty(answer)) {
                    currentMaster.setErrorMessage("Please answer atleast one question");
                    adapterUserAuditQuestionList.notifyItemChanged(i, currentMaster);
                    AppMsg.makeText(QuestionListActivity.this, "Please answer atleast one question", AppMsg.STYLE_ALERT).show();
                    continue;
                }
                // Weightage is the full score for the question; parseDouble throws on null or
                // non-numeric text, which ends the save through the outer catch.
                score = Double.parseDouble(currentMaster.getWieghtage());
                // Get the Current Record at index.
                UserAuditQuestionTopicMap recordAtIndex = UserAuditQuestionTopicMapDB.getRecords(db, currentMaster.getAuditID(), currentMaster.getQuestionServerID(), currentMaster.getTopicServerID());
                // A question with no stored question-topic record is skipped and nothing is saved
                // for it.
                if (recordAtIndex != null) {
                    // YNTYPE questions take a YES or NO answer; every other type is scored from a
                    // rating.
                    if (currentMaster.getQuestionType().equalsIgnoreCase("YNTYPE")) {
                        // A YES answer keeps the full weightage as its score.
                        if (current.getAnswer().equalsIgnoreCase("YES")) {
                            answerValue = "YES";
                            // When comments are mandatory only the comment is checked; an
                            // attachment is demanded only when comments are not mandatory and the
                            // image flag is Y.
                            if (currentMaster.getIsCommandMand().equalsIgnoreCase("YES")) {
                                // 1> Then Comment Box should have some data.
                                if (TextUtils.isEmpty(current.getComments())) {
                                    currentMaster.setErrorMessage("Please Provide comments.");
                                    adapterUserAuditQuestionList.notifyItemChanged(i, currentMaster);
                                    AppMsg.makeText(QuestionListActivity.this, "Please Provide comments.", AppMsg.STYLE_ALERT).show();
                                    return;
                                }
                            } else {
                                // 2> Image Mand.
                                if (currentMaster.getIsImageMand().equalsIgnoreCase("Y")) {
                                    // When no image row exists for this position, the attachment
                                    // stays empty and no error is raised.
                                    LinearLayout imgLL = adapterUserAuditQuestionList.getLayout(i);
                                    if (imgLL != null) {
                                        // Copies the tagged images now and returns their new file
                                        // names joined by commas.
                                        attachment = getAttachmentString(imgLL, currentMaster);
                                        if (TextUtils.isEmpty(attachment)) {
                                            currentMaster.setErrorMessage("Please Provide attachment");
                                            adapterUserAuditQuestionList.notifyItemChanged(i, currentMaster);
                                            AppMsg.makeText(QuestionListActivity.this, "Please Provide attachment", AppMsg.STYLE_ALERT).show();
                                            return;
                                        }
                                    }
                                }
                            }

                        } else {
                            // A NO answer scales the weightage by the adherence percentage and
                            // must also carry a target date.
                            answerValue = "NO";
                            if (TextUtils.isEmpty(current.getAdherence())) {
                                AppMsg.makeText(QuestionListActivity.this, "Please select the Wieghtage", AppMsg.STYLE_ALERT).show();
                                return;
                            }
                            try {
                                int adherence = Integer.parseInt(current.getAdherence());
                                // Rounds weightage times adherence percent to two decimals:
                                // weightage 3.33 and adherence 33 give 1.0989, times 100 is
                                // 109.89, which rounds to 110, divided by 100.0 gives 1.1.
                                score = (Math.round(adherence * score / 100 * 100)) / 100.0d;
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                score = 0.0;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                score = 0.0;
                            }
                            // A target date marks the answer unverified and, when the image flag
                            // is Y, requires an attachment; without a date the save stops here.
                            if (!TextUtils.isEmpty(current.getTargetedDate())) {
                                isVerified = "N";
                                if (currentMaster.getIsImageMand().equalsIgnoreCase("Y")) {
                                    LinearLayout imgLL = adapterUserAuditQuestionList.getLayout(i);
                                    if (imgLL != null) {
                                        attachment = getAttachmentString(imgLL, currentMaster);
                                        if (TextUtils.isEmpty(attachment)) {
                                            currentMaster.setErrorMessage("Please Provide attachment");
                                            adapterUserAuditQuestionList.notifyItemChanged(i, currentMaster);
                                            AppMsg.makeText(QuestionListActivity.this, "Please Provide attachment", AppMsg.STYLE_ALERT).show();
                                            return;
                                        }
                                    }
                                }
                            } else {
                                currentMaster.setErrorMessage("Please select the targetedDate");
                                adapterUserAuditQuestionList.notifyItemChanged(i, currentMaster);
                                AppMsg.makeText(QuestionListActivity.this, "Please select the targetedDate.", AppMsg.STYLE_ALERT).show();
                                return;
                            }
                        }

                    } else {
                        // For rating questions, a null rating saves a zero score and leaves the
                        // answer null.
                        if (current.getRating() != null) {
                            double rate = current.getRating();
                            // Rounds the rating to two decimals before storing it: 3.456 becomes
                            // 345.6, which rounds to 346, then 3.46.
                            rate = Math.round(rate * 100);
                            rate = rate / 100;
                            answerValue = String.valueOf(rate);
                            System.out.println("rating = " + rate);
                            // Get the Rate
                            rate = Math.round(((rate * score) / 5) * 100);
                            rate = rate / 100.0d;
                            score = rate;
                            // On this path an attachment is required whenever an image row exists
                            // and comments are not mandatory, without reading the image flag.
                            LinearLayout imgLL = adapterUserAuditQuestionList.getLayout(i);
                            if (currentMaster.getIsCommandMand().equalsIgnoreCase("YES")) {
                                // 1> Then Comment Box should have some data.
                                if (TextUtils.isEmpty(current.getComments())) {
                                    currentMaster.setErrorMessage("Please Provide comments.");
                                    adapterUserAuditQuestionList.notifyItemChanged(i, currentMaster);
                                    AppMsg.makeText(QuestionListActivity.this, "Please Provide comments.", AppMsg.STYLE_ALERT).show();
                                    return;
                                }
                            } else if (imgLL != null) {
                                attachment = getAttachmentString(imgLL, currentMaster);
                                if (TextUtils.isEmpty(attachment)) {
                                    currentMaster.setErrorMessage("Please Provide attachment");
                                    adapterUserAuditQuestionList.notifyItemChanged(i, currentMaster);
                                    AppMsg.makeText(QuestionListActivity.this, "Please Provide attachment", AppMsg.STYLE_ALERT).show();
                                    return;
                                }
                            }
                        } else {
                            score = 0.0;
                        }
                    }
                    // 2> Update Dynamic Feilds.
                    LinearLayout editTextLayout = adapterUserAuditQuestionList.getEditTextLayout(i);
                    // Each text input built in setAdapter carries its field-map server id as its
                    // tag, and that id selects the field row updated with the typed value.
                    if (editTextLayout != null)
                        if (editTextLayout.getChildCount() != 0) {
                            int count = editTextLayout.getChildCount();
                            for (int j = 0; j < count; j++) {
                                View view = editTextLayout.getChildAt(j);
                                if (view instanceof TextInputEditText) {
                                    TextInputEditText txt = (TextInputEditText) view;
                                    // Clears any error shown earlier on the input before its value
                                    // is saved.
                                    txt.setError(null);
                                    String val = txt.getText().toString();
                                    UserAuditQuestionFieldMapDB.updateUserField(db, currentMaster.getAuditID(), currentMaster.getQuestionServerID(), currentMaster.getTopicServerID(), txt.getTag().toString(), val);
                                }
                            }

                        }
                    // Copies the computed values onto the loaded record and persists it; the
                    // holder's targeted date is copied for every answer type, YES included.
                    recordAtIndex.setTargetedDate(current.getTargetedDate());
                    recordAtIndex.setIsVerified(isVerified);
                    recordAtIndex.setAttachment(attachment);
                    recordAtIndex.setAnswer(answerValue);
                    recordAtIndex.setAuditedScore(String.valueOf(score));
                    recordAtIndex.setServerUpdatedDate(DateTimeUtil.getCurrentDate());
                    // Reads the stored user record again for the updater id instead of using the
                    // user field loaded in onCreate.
                    recordAtIndex.setServerUpdatedBy(UserPreference.getUserRecord(mContext).getUserID());
                    UserAuditQuestionTopicMapDB.updateUserOptionMaster(recordAtIndex, db);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the topic's questions on a worker thread and builds the adapter back on the main
     * thread.
     */
    private class getTopicList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Writes the shared questionList field from the worker thread; it is read only after
            // onPostExecute, which runs on the main thread after this method returns.
            questionList = UserAuditQuestionMasterDB.getAllUserAuditQuestion(db, topicID, userAuditID);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // setAdapter creates views, so it has to run here on the main thread and not in
            // doInBackground.
            setAdapter();
        }

    }

    /**
     * Does nothing when no questions were loaded, leaving the list empty and the adapter null.
     */
    public void setAdapter() {
        if (questionList != null) {
            if (questionList.size() != 0) {
                ArrayList<LinearLayout> imgLL = new ArrayList<>();
                ArrayList<LinearLayout> llFIeldList = new ArrayList<>();
                for (int index = 0; index < questionList.size(); index++) {
                    UserAuditQuestionMaster current = questionList.get(index);
                    LinearLayout ll = new LinearLayout(mContext);
                    // The view id comes from the question, topic and audit ids plus the index: ids
                    // 12, 3 and 45 at index 0 give key 123450. The images and text boxes below
                    // reuse the same key, so these views share one id.
                    ll.setId(toViewId(current.getQuestionServerID() + current.getTopicServerID() + current.getAuditID() + index));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    ll.setLayoutParams(lp);
                    ll.setOrientation(LinearLayout.HORIZONTAL);

                    // Five image slots per question; getAttachmentString later treats any slot
                    // whose tag holds a non-empty path as a chosen photo.
                    for (int i = 0; i < 5; i++) {
                        ImageView img = new ImageView(mContext);
                        img.setId(toViewId(current.getQuestionServerID() + current.getTopicServerID() + current.getAuditID() + index));
                        img.setImageResource(R.drawable.ic_camera_alt_black_24dp);
                        img.setLayoutParams(new ViewGroup.LayoutParams(200, 150));
                        img.setMaxHeight(100);
                        img.setMaxWidth(100);
                        ll.addView(img);
                    }
                    // imgLL gets exactly one row per question, so its positions match
                    // questionList.
                    imgLL.add(ll);
                    // Dynamic Field View's Handling
                    ArrayList<DynamicField> dynamicQuestionList = UserAuditQuestionFieldMapDB.getFieldsByQuestion(db, current.getAuditID(), current.getQuestionServerID(), current.getTopicServerID());
                    if (dynamicQuestionList != null && dynamicQuestionList.size() != 0) {
                        LinearLayout flex = new LinearLayout(mContext);
                        flex.setId(toViewId(current.getQuestionServerID() + current.getTopicServerID() + current.getAuditID() + index));
                        LinearLayout.LayoutParams lpEX = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        flex.setLayoutParams(lpEX);
                        flex.setOrientation(LinearLayout.VERTICAL);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        for (int i = 0; i < dynamicQuestionList.size(); i++) {
                            DynamicField currentDF = dynamicQuestionList.get(i);
                            if (currentDF != null) {
                                // TEXTBOX fields become inputs with their label as hint, TEXTAREA
                                // fields become scrolling multi-line inputs without a hint, and
                                // other field types add nothing.
                                if (currentDF.getFieldType().equalsIgnoreCase("TEXTBOX")) {
                                    TextInputEditText textView = new TextInputEditText(mContext);
                                    textView.setId(toViewId(current.getQuestionServerID() + current.getTopicServerID() + current.getAuditID() + index));
                                    // The tag holds the field-map server id that getData uses to
                                    // save the value back.
                                    textView.setTag(currentDF.getQueFieldMapServerID());
                                    textView.setText(currentDF.getFieldValue());
                                    textView.setSingleLine(false);
                                    textView.setLayoutParams(params);
                                    textView.setHint(currentDF.getFieldLabel());
                                    flex.addView(textView);
                                } else if (currentDF.getFieldType().equalsIgnoreCase("TEXTAREA")) {
                                    TextInputEditText textView = new TextInputEditText(mContext);
                                    // Parsing the topic server id throws NumberFormatException on
                                    // non-numeric text, and nothing here catches it.
                                    textView.setId(Integer.parseInt(currentDF.getTopicServerID()));
                                    textView.setTag(currentDF.getQueFieldMapServerID());
                                    textView.setText(currentDF.getFieldValue());
                                    textView.setSingleLine(false);
                                    // With no enter action the enter key inserts new lines; the
                                    // input shows five lines at first and grows to ten before
                                    // scrolling inside itself.
                                    textView.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
                                    textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                    textView.setTextSize(20f);
                                    textView.setLines(5);
                                    textView.setMaxLines(10);
                                    textView.setVerticalScrollBarEnabled(true);
                                    textView.setMovementMethod(ScrollingMovementMethod.getInstance());
                                    textView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
                                    flex.addView(textView);
                                }
                            }
                        }
                        llFIeldList.add(flex);
                    }

                }
                // The adapter receives the image rows and field columns, and getData later asks it
                // for a row's layouts by position.
                adapterUserAuditQuestionList = new AdapterUserAuditQuestionList(mContext, questionList, db, imgLL, llFIeldList);
                recyclerView.setAdapter(adapterUserAuditQuestionList);
            }
        }
    }

    /**
     * Returns true for an empty iterable as well as for one that holds only nulls; a null argument
     * throws in the for-each loop.
     */
    public boolean isAllNulls(Iterable<?> array) {
        for (Object obj : array)
            if (obj != null) return false;
        return true;
    }


    /**
     * Copies each slot's tagged file into DSS/Images under external storage and returns the new
     * names joined by commas, or an empty string when no file was copied.
     */
    public String getAttachmentString(LinearLayout imgLL, UserAuditQuestionMaster currentMaster) {
        String attachment = "";
        if (imgLL != null) {
            int count = imgLL.getChildCount();
            StringUtils stringUtils = new StringUtils();
            List<String> imgToAppendList = new ArrayList<>();
            for (int j = 0; j < count; j++) {
                View imgView = imgLL.getChildAt(j);
                Object imgPath = imgView.getTag();
                if (imgPath != null) {
                    if (!TextUtils.isEmpty(imgPath.toString())) {
                        Calendar calendar = Calendar.getInstance();
                        String imagesFolder = Environment.getExternalStorageDirectory().toString();
                        System.out.println((calendar.getTimeInMillis() / 1000));
                        System.out.println("Img Path ---- " + imgPath.toString());
                        String finalPath = imgPath.toString();
                        File newFolder = new File(imagesFolder + "/DSS/Images");
                        // Strips everything up to the last dot, so a/b/photo.jpg gives jpg; a path
                        // with no dot is kept whole as the extension.
                        String extension = finalPath.replaceAll("^.*\\.", "");
                        // Ids 12, 3 and 45 at time 1000 seconds for slot 2 give dss_1234510002;
                        // the slot index keeps names distinct within the same second.
                        String fName = "dss_" + currentMaster.getQuestionServerID() + currentMaster.getTopicServerID() + currentMaster.getAuditID() + (calendar.getTimeInMillis() / 1000) + j;
                        String imgFullName = fName + "." + extension;
                        File sourceLocation = new File(finalPath);
                        File targetLocation = new File(newFolder + "/" + imgFullName);
                        // A failed copy only shows a message and leaves that image out, so the
                        // caller reports a missing attachment only when no image was copied.
                        try {
                            FileUtils.copyFile(sourceLocation, targetLocation);
                            imgToAppendList.add(imgFullName);
                        } catch (IOException e) {
                            e.printStackTrace();
                            AppMsg.makeText(QuestionListActivity.this, "Photo could not be attached", AppMsg.STYLE_ALERT).show();
                        }
                    }
                }

            }
            // Several names are joined with commas; a single name is returned as it is.
            if (imgToAppendList.size() != 0) {
                if (imgToAppendList.size() > 1) {
                    attachment = stringUtils.join(imgToAppendList, ',');
                } else {
                    attachment = imgToAppendList.get(0);
                }
            }
        }
        return attachment;
    }


    /**
     * True only for indexes 0 through size minus one; a null list throws.
     */
    public boolean indexExists(final List list, final int index) {
        return index >= 0 && index < list.size();
    }

    /**
     * Same test as isAllNulls but for lists: true for an empty list or one that holds only nulls.
     */
    boolean isListOfNulls(List list) {
        for (Object obj : list)
            if (obj != null) return false;
        return true;
    }

    /**
     * Uses the key itself when it parses as an int, such as 123450; longer or non-numeric keys
     * fall back to the string hash with the sign bit cleared, so that fallback is never negative.
     */
    private int toViewId(String key) {
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return key.hashCode() & Integer.MAX_VALUE;
        }
    }

}
