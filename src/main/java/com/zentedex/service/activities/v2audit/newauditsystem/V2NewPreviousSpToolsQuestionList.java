/*
 * Shows the questions of one topic within a category of a past audit, along with the first
 * category map's weighted score and the number of bays from the default audit master. onCreate
 * configures the list, reads the audit master, category id, topic id and saved audit from the
 * intent, and calls getPastSpToolsQuestionsData. That method opens a loading dialog and posts the
 * user id, buid, user audit id, category id and topic id to the past topic details service.
 * listener_V2_SpToolsQuestionList_Data closes the dialog, parses the reply with Gson, fills the
 * bay count and score, and passes both the questions and the category maps to setAdapter. The
 * back-to-topic button finishes the activity.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2NewPreviousAdapterSpToolsQueList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.modal.v2_new_service.OldQuestionMasterDataForPastAuditMain;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditCategoryMap;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditNewQuestionMaster;
import com.zentedex.service.modal.v2_new_service.OldV2UserDefaultAuditMaster;
import com.zentedex.service.modal.v2_new_service.V2UserAuditMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class V2NewPreviousSpToolsQuestionList extends DssBaseActivity implements View.OnClickListener {

    Toolbar toolbar;
    TextView txtTopic, txtBaysRequired;
    TextView txtwt;
    Context mContext;
    V2NewPreviousAdapterSpToolsQueList v2NewPreviousAdapterSpToolsQueList;
    private RecyclerView.LayoutManager mLayoutManager;

    Button btnBackToTopic;
    RecyclerView rView;
    V2UserAuditMaster v2UserAuditMasters;

    /**
     * Saved audit from the "audit" extra. It must be present, because its user audit id is read
     * when the request is built.
     */
    V2SavedAudit savedAudit;
    /**
     * The "" defaults are replaced in onCreate by the intent extras. A missing extra leaves the
     * field null, and org.json's put then drops that key from the request.
     */
    String catId = "";
    String topicID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used as the Context for view setup, the loading dialog, the stored user record and the
        // request.
        mContext = this;

        // The lookups rely on the layout being attached by the time super.onCreate returns;
        // getLayoutResourceId names that layout.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTopic = (TextView) findViewById(R.id.txtTopic);

        btnBackToTopic = (Button) findViewById(R.id.btnBackToTopic);


        txtwt = (TextView) findViewById(R.id.txtwt);
        txtBaysRequired = (TextView) findViewById(R.id.txtBaysRequired);


        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // The RecyclerView's own size does not depend on its items, so it skips measuring itself
        // again when they change.
        rView.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views ready, so that scrolling back to them does not
        // rebind them through the adapter.
        rView.setItemViewCacheSize(20);
        rView.setDrawingCacheEnabled(true);
        rView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);


        v2UserAuditMasters = getIntent().getParcelableExtra("v2UserAuditMaster");
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle holding "catlist" and "topicID".
        catId = getIntent().getExtras().getString("catlist");
        topicID = getIntent().getExtras().getString("topicID");
        savedAudit = getIntent().getParcelableExtra("audit");


        btnBackToTopic.setOnClickListener(this);


        // This is called last, after savedAudit, catId and topicID are set, because the request
        // reads all three.
        getPastSpToolsQuestionsData();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_sp_tools_question_list;
    }

    @Override
    public void onClick(View v) {
        // Only the back-to-topic button is registered with this listener.
        if (v.getId() == R.id.btnBackToTopic) {
            finish();
        }

    }

    /**
     * Callback for the topic request, created as a field so it exists before onCreate sends the
     * request. The one-argument success is empty, and all reply handling is in the two-argument
     * form.
     */
    MyListener listener_V2_SpToolsQuestionList_Data = new MyListener() {
        @Override
        public void success(Object result) throws JSONException {

        }

        @Override
        public void success(Object result, JSONObject request) throws JSONException {
            // Closing the dialog first keeps it from staying open if parsing or a later step
            // throws.
            IOUtils.stopLoading();
            if (result != null) {

                System.out.println(result.toString());
                String strResponse = result.toString();

                // The result object and its three lists must all be in the reply, because each
                // copy loop below calls size() on them without a null check.
                OldQuestionMasterDataForPastAuditMain questionDataForPastAudit = new Gson().fromJson(strResponse, OldQuestionMasterDataForPastAuditMain.class);


                ArrayList<OldV2UserDefaultAuditMaster> v2UserDefaultAuditMaster = new ArrayList<>();
                // The default audit master list is copied only so that its first entry can supply
                // the bay count.
                for (int x = 0; x < questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().size(); x++) {
                    v2UserDefaultAuditMaster.add(questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().get(x));
                }
                // An empty default audit master list or a null bay count leaves the bay count unset.
                if (!v2UserDefaultAuditMaster.isEmpty() && v2UserDefaultAuditMaster.get(0).getNoOfBays() != null) {
                    // The bay count is shown with its toString() form, whatever its numeric type
                    // is, so a value of 4 appears as "4".
                    txtBaysRequired.setText(v2UserDefaultAuditMaster.get(0).getNoOfBays().toString());
                }


                ArrayList<OldV2UserAuditNewQuestionMaster> v2UserAuditNewQuestionMasters = new ArrayList<>();
                // The questions are copied in response order, and that order is the order of the
                // rows.
                for (int x = 0; x < questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditNewQuestionMaster().size(); x++) {
                    v2UserAuditNewQuestionMasters.add(questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditNewQuestionMaster().get(x));
                }

                ArrayList<OldV2UserAuditCategoryMap> v2UserAuditCategoryMaps = new ArrayList<>();
                for (int x = 0; x < questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().size(); x++) {
                    v2UserAuditCategoryMaps.add(questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().get(x));
                }
                // The score comes from the first category map only. It is a numeric string, for
                // example "68" becomes 68.0 before getRoundOff. An empty list, or a score that is
                // null or not numeric, leaves the score blank.
                if (!v2UserAuditCategoryMaps.isEmpty() && v2UserAuditCategoryMaps.get(0).getWeightedScore() != null) {
                    try {
                        txtwt.setText(NumberFormator.getRoundOff(Double.parseDouble(v2UserAuditCategoryMaps.get(0).getWeightedScore())));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                // This runs even when the bay count or score was left blank, so the questions
                // still appear.
                setAdapter(v2UserAuditNewQuestionMasters, v2UserAuditCategoryMaps);

            } else {
                IOUtils.stopLoading();
            }
        }

        @Override
        public void failure(Object result) {
            // A failed request only closes the dialog and leaves the list empty.
            IOUtils.stopLoading();

        }
    };

    public void getPastSpToolsQuestionsData() {

        // The dialog opens before the parameters are built. The success, failure and JSONException
        // paths each close it.
        IOUtils.startLoadingPleaseWait(mContext);


        JSONObject requestParams = new JSONObject();
        try {
            // user_id and buid are read from the stored user record, which is fetched once for
            // each key.
            requestParams.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            requestParams.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            requestParams.put("user_audit_id", savedAudit.getUser_audit_id());
            requestParams.put("category_id", catId);
            // topic_id narrows the reply to one topic within the category; without it the reply is
            // not limited to this topic.
            requestParams.put("topic_id", topicID);


            // The request is asynchronous, and its reply is delivered to
            // listener_V2_SpToolsQuestionList_Data after this method returns.
            new HttpVolleyRequest(
                    mContext,

                    requestParams,
                    "https://audit-service.example/dss_service/vtwowebservicenew/getVTwoPastAuditTopicDetails",

                    listener_V2_SpToolsQuestionList_Data);
        } catch (JSONException e) {
            // When a parameter cannot be added, nothing is sent and no callback will run, so the
            // dialog has to be closed here.
            e.printStackTrace();
            IOUtils.stopLoading();
        }

    }


    /**
     * Builds a new adapter on each reply and attaches it in place of any earlier one. The adapter
     * is given both the questions and the category maps.
     */
    public void setAdapter(ArrayList<OldV2UserAuditNewQuestionMaster> v2UserAuditNewQuestionMasters, ArrayList<OldV2UserAuditCategoryMap> v2UserAuditCategoryMaps) {
        v2NewPreviousAdapterSpToolsQueList = new V2NewPreviousAdapterSpToolsQueList(mContext, v2UserAuditNewQuestionMasters, v2UserAuditCategoryMaps);
        if (v2NewPreviousAdapterSpToolsQueList != null) {
            rView.setAdapter(v2NewPreviousAdapterSpToolsQueList);
        }
    }
}
