/*
 * Shows the topics of one category of a past audit, with each topic's maximum and achieved score
 * when the category is static. onCreate reads the intent extras and calls getTopicListOnline,
 * whose reply listener_V2_New_Topic_Master parses into topicArrayList and fills the header from
 * v2UserAuditMasters. If cat_static is "Y", topics are fetched one after another through
 * getPastTopicQuestionsData and listener_V2_TopicQuestionList_Data, with count as the shared
 * cursor. Each reply writes score totals into topicArrayList and then requests the next topic.
 * setAdapter1 runs once after the last reply, or at once on the non-static path, and the loading
 * indicator shown at the start stays up until then or until a request fails.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2NewPreviousAdapterUserAuditTopicList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.modal.v2_new_service.OldQuestionMasterDataForPastAuditMain;
import com.zentedex.service.modal.v2_new_service.OldTopicMain;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditCategoryTopicDatum;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditNewQuestionMaster;
import com.zentedex.service.modal.v2_new_service.OldV2UserDefaultAuditMaster;
import com.zentedex.service.modal.v2_new_service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Master;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class V2NewPreviousAuditTopicListActivity extends DssBaseActivity implements View.OnClickListener {
    private static final String TAG = "TopicListActivity";
    Context mContext;
    /**
     * catId starts as the category from the intent and is then overwritten with each topic's
     * category during the score chain; topicID holds the topic currently being requested.
     */
    String catId = "",topicID="";
    Button btnSave;
    RecordUser user;
    UserMaster userMaster;
    DBHelper db;
    /**
     * Shared by both listeners: the topic list reply builds it, and each topic reply writes scores
     * into its matching entries, so it must exist before the first topic request.
     */
    ArrayList<OldV2UserAuditCategoryTopicDatum> topicArrayList;
    private OldTopicMain topicData;
    ArrayList<V2_User_Audit_Topic_Master> topicList;
    V2NewPreviousAdapterUserAuditTopicList v2NewPreviousAdapterUserAuditTopicList;
    TextView txtDate,txtAddress,txtDealerName;
    RecyclerView rView;
    private RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Index of the topic whose scores are being fetched; it starts at 0 and reaching
     * topicArrayList.size() marks the end of the chain.
     */
    int count = 0;
    ArrayList<OldV2UserAuditCategoryTopicDatum> rec;
    /**
     * A value of "Y", compared case-insensitively, selects the path that loads per-topic scores
     * before the list is shown.
     */
    String cat_static="";
    V2UserAuditMaster v2UserAuditMasters;
    V2SavedAudit savedAudit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
        txtDate = findViewById(R.id.lblDate);
        txtDealerName = findViewById(R.id.lblDealerName);
        txtAddress = findViewById(R.id.lblAddress);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        // The intent must carry extras, because getExtras() is dereferenced directly and would
        // throw if there were none.
        cat_static = getIntent().getExtras().getString("cat_static");
        v2UserAuditMasters = getIntent().getParcelableExtra("v2UserAuditMaster");
        catId = getIntent().getExtras().getString("catlist");
        // savedAudit must be present, since both request methods read its user audit id.
        savedAudit = getIntent().getParcelableExtra("audit");
        // Called only after every view and extra is assigned, because the reply listeners read
        // rView, the header TextViews, catId and cat_static.
        getTopicListOnline();
    }


    @Override
    public void onClick(View v) {
        // btnSave is the only view given this listener, and pressing it just closes the screen
        // without writing anything.
        if (v.getId() == R.id.btnSave) {
            finish();
        }
    }



    /**
     * Handles the category topic list reply by parsing it with Gson, then either starting the
     * score chain or showing the list directly.
     */
    MyListener listener_V2_New_Topic_Master = new MyListener() {
        @Override
        public void success(Object response, JSONObject json) throws JSONException {
            if (response != null) {
                System.out.println(response.toString());
                 String json1 = response.toString();
                Gson gson = new Gson();
                topicData = gson.fromJson(json1, OldTopicMain.class);
                // A fresh list is built from the parsed topic data, so the score listener later
                // updates these copies of the references rather than a list inside topicData.
                topicArrayList = new ArrayList<>();
                try {
                    for (int i = 0; i < topicData.getOldTopicData().getV2UserAuditCategoryTopicData().size(); i++)
                    {
                        topicArrayList.add(topicData.getOldTopicData().getV2UserAuditCategoryTopicData().get(i));
                    }

                        // Static categories: fetch scores topic by topic before showing the list
                        if(cat_static.equalsIgnoreCase("Y") && !topicArrayList.isEmpty())
                        {
                                // count is still 0 at this point, so the chain begins with the
                                // first topic and its own category id.
                                topicID = topicData.getOldTopicData().getV2UserAuditCategoryTopicData().get(count).getTopicId();
                                catId = topicData.getOldTopicData().getV2UserAuditCategoryTopicData().get(count).getCategoryId();
                                getPastTopicQuestionsData(catId,topicID);
                        }
                        else
                        {
                            // The indicator is stopped before the adapter is set, because no
                            // further requests follow on this path.
                            IOUtils.stopLoading();
                            setAdapter1(topicArrayList);
                        }

                    // The header is filled on both paths, so on the static path it appears while
                    // topic requests are still running.
                    txtDealerName.setText(v2UserAuditMasters.getAuditeeName());
                    txtAddress.setText(v2UserAuditMasters.getAddress());
                    txtDate.setText(DateTimeUtil.getStandardAppFormat(v2UserAuditMasters.getAuditStartDate()));
                } catch (Exception e) {
                    e.printStackTrace();
                    IOUtils.stopLoading();
                }
            } else
            {
                IOUtils.stopLoading();
            }
        }

        @Override
        public void failure(Object response) {
            // A failed topic list request only stops the loading indicator, so the screen shows no
            // topics.
            IOUtils.stopLoading();
        }

        @Override
        public void success(Object response) throws JSONException {
        }
    };

    /**
     * Starts the loading indicator and posts the user id, business unit id, audit id and catId;
     * the reply goes to listener_V2_New_Topic_Master.
     */
    public void getTopicListOnline() {
        IOUtils.startLoadingPleaseWait(mContext);
        JSONObject sendparams = new JSONObject();
        try
        {
            sendparams.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            sendparams.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            sendparams.put("user_audit_id", savedAudit.getUser_audit_id());
            sendparams.put("category_id", catId);
            new HttpVolleyRequest(mContext, sendparams, "https://apps.example/dss_service/vtwowebservicenew/getVTwoPastAuditCategoryDetails", listener_V2_New_Topic_Master);
        } catch (JSONException e) {
            e.printStackTrace();
            IOUtils.stopLoading();
        }
    }

    /**
     * Creates a new adapter over the given list together with savedAudit and v2UserAuditMasters,
     * replacing any adapter already on rView.
     */
    public void setAdapter1(ArrayList<OldV2UserAuditCategoryTopicDatum> topicArrayList1) {
        v2NewPreviousAdapterUserAuditTopicList = new V2NewPreviousAdapterUserAuditTopicList(mContext,topicArrayList1,savedAudit,v2UserAuditMasters);
        if (v2NewPreviousAdapterUserAuditTopicList != null) {
            rView.setAdapter(v2NewPreviousAdapterUserAuditTopicList);
        }
    }

    /**
     * Handles one topic's question details, sums that topic's scores into topicArrayList, and then
     * either requests the next topic or shows the list.
     */
    MyListener listener_V2_TopicQuestionList_Data = new MyListener() {
        @Override
        public void success(Object response, JSONObject json) throws JSONException {
            if (response != null) {
                System.out.println(response.toString());
                // json must contain topic_id and category_id, because they decide which questions
                // and which list entry this reply belongs to.
                String topicId = json.getString("topic_id");
                String categoryId = json.getString("category_id");
                String json1 = response.toString();
                Gson gson = new Gson();
                OldQuestionMasterDataForPastAuditMain obj = gson.fromJson(json1, OldQuestionMasterDataForPastAuditMain.class);
                ArrayList<OldV2UserDefaultAuditMaster> topics = new ArrayList<>();
                double maximumScore = 0;
                double achievedScore = 0;
                for (int i = 0; i < obj.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().size(); i++)
                {
                    topics.add(obj.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().get(i));
                }
                ArrayList<OldV2UserAuditNewQuestionMaster> questionData = new ArrayList<>();
                for(int j =0;j<obj.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditNewQuestionMaster().size();j++)
                {
                    questionData.add(obj.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditNewQuestionMaster().get(j));
                    // Only questions that match both the topic and the category are summed. For
                    // example, matching questions with max "10" and "5" and achieved "8" and "3"
                    // give 15.0 and 11.0, which are stored as "15.0" and "11.0"; a non-numeric
                    // score makes parseDouble throw out of this method.
                    if(questionData.get(j).getTopicId().equalsIgnoreCase(topicId) && questionData.get(j).getCategoryId().equalsIgnoreCase(categoryId))
                    {
                        maximumScore +=  Double.parseDouble(questionData.get(j).getMaxScore());
                        achievedScore += Double.parseDouble(questionData.get(j).getAchievedScore());
                    }

                }

                // Every entry that matches both ids gets the same totals, so duplicate entries of
                // a topic all show the same scores.
                for (int k = 0;k<topicArrayList.size();k++)
                {
                    if(topicArrayList.get(k).getTopicId().equalsIgnoreCase(topicId) && topicArrayList.get(k).getCategoryId().equalsIgnoreCase(categoryId))
                    {
                        topicArrayList.get(k).setMaxScore(String.valueOf(maximumScore));
                        topicArrayList.get(k).setAchievedScore(String.valueOf(achievedScore));
                    }
                }

                ArrayList<Object> topicMapArray = new ArrayList<>();
                for (int p = 0; p < obj.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().size(); p++)
                {
                    topicMapArray.add(obj.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().get(p));
                }
                // Request the next topic's scores until every topic has been loaded
                count++;
                // With 3 topics, replies one and two raise count to 1 and 2 and request topics 1
                // and 2, and reply three raises it to 3, which takes the branch below instead.
                if (count < topicArrayList.size()) {
                        topicID = topicData.getOldTopicData().getV2UserAuditCategoryTopicData().get(count).getTopicId();
                        catId = topicData.getOldTopicData().getV2UserAuditCategoryTopicData().get(count).getCategoryId();
                        getPastTopicQuestionsData(catId,topicID);
                }

                // Equality holds only after the reply for the last topic, so the adapter is set
                // once, with all scores filled in.
                if (count == topicArrayList.size())
                {
                    IOUtils.stopLoading();
                    setAdapter1(topicArrayList);
                }
            }

        }

        @Override
        public void failure(Object response) {
            // A failed topic request ends the chain, so loading stops, no later topics are
            // requested, and the list is not set from this path.
            IOUtils.stopLoading();
        }

        @Override
        public void success(Object response) throws JSONException {

        }
    };
    /**
     * Does not start the loading indicator, because the chain relies on the one started in
     * getTopicListOnline staying up until the last reply.
     */
    public void getPastTopicQuestionsData(String category_id,String topicID) {
        JSONObject sendparams = new JSONObject();
        try
        {
            sendparams.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            sendparams.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            sendparams.put("user_audit_id", savedAudit.getUser_audit_id());
            sendparams.put("category_id", category_id);
            sendparams.put("topic_id", topicID);
            new HttpVolleyRequest(mContext, sendparams, "https://apps.example/dss_service/vtwowebservicenew/getVTwoPastAuditTopicDetails", listener_V2_TopicQuestionList_Data);
        } catch (JSONException e) {
            e.printStackTrace();
            IOUtils.stopLoading();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_topic_listing;
    }
}
