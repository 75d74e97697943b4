/*
 * Shows a past audit's questions for one topic within a category, along with the category's
 * weighted score. onCreate binds the views, tunes the RecyclerView cache, reads the audit master,
 * category id, topic id and saved audit from the Intent, and then calls
 * getPastInfrastructureQuestionsData. That method posts the user, business-unit, audit, category
 * and topic ids to the topic-details service and gives the reply to
 * listener_V2_InfrastructureQuestionList_Data. The listener parses the reply with Gson, copies the
 * three lists, writes the first category map's rounded weighted score into txtwt, and calls
 * setAdapter with the questions and category maps.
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
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2NewPreviousAdapterInfrastructureQueList;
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

public class V2NewPreviousInfrastructureQuestionList extends DssBaseActivity implements View.OnClickListener {

    private final static String TAG = "";

    Toolbar toolbar;
    TextView txtTopic;
    /**
     * Holds the weighted-score view bound by this screen.
     */
    TextView txtwt;
    Button btnBack;
    RecyclerView rView;
    Context mContext;
    private RecyclerView.LayoutManager mLayoutManager;
    V2NewPreviousAdapterInfrastructureQueList v2NewPreviousAdapterInfrastructureQueList;
    V2SavedAudit savedAudit;
    V2UserAuditMaster v2UserAuditMasters;
    /**
     * Both start as "", but onCreate overwrites them with the Intent values. These are null when
     * an extra is missing, and JSONObject.put then drops that key from the body.
     */
    String catId = "";
    String topicID = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTopic = (TextView) findViewById(R.id.txtTopic);
        btnBack = (Button) findViewById(R.id.btnBack);
        txtwt = (TextView) findViewById(R.id.txtwt);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views before they go to the shared recycled pool, so
        // scrolling back shows them again without rebinding.
        rView.setItemViewCacheSize(20);
        rView.setDrawingCacheEnabled(true);
        rView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        v2UserAuditMasters = getIntent().getParcelableExtra("v2UserAuditMaster");
        catId = getIntent().getExtras().getString("catlist");
        topicID = getIntent().getExtras().getString("topicID");
        savedAudit = getIntent().getParcelableExtra("audit");
        btnBack.setOnClickListener(this);
        // The request is started last, after every extra has been read, because it uses
        // savedAudit, catId and topicID.
        getPastInfrastructureQuestionsData();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            finish();
        }
    }


    MyListener listener_V2_InfrastructureQuestionList_Data = new MyListener() {
        @Override
        public void success(Object response, JSONObject JObj) throws JSONException {
            // stopLoading runs before any parsing, so it has already run if a later step throws.
            IOUtils.stopLoading();

            if (response != null) {
                System.out.println(response.toString());
                String infrastructureQuestionRes = response.toString();
                Gson gson = new Gson();
                OldQuestionMasterDataForPastAuditMain mQuestionMasterDataForPastAuditMain = gson.fromJson(infrastructureQuestionRes, OldQuestionMasterDataForPastAuditMain.class);
                ArrayList<OldV2UserDefaultAuditMaster> oldV2UserDefaultAuditMasters = new ArrayList<>();
                ArrayList<OldV2UserAuditNewQuestionMaster> oldV2UserAuditNewQuestionMasters = new ArrayList<>();
                ArrayList<OldV2UserAuditCategoryMap> oldV2UserAuditCategoryMaps = new ArrayList<>();

                // This callback has no try/catch, unlike the equipment screen. Empty lists and a
                // weighted score that is null or not numeric are skipped below.
                for (int i = 0; i <mQuestionMasterDataForPastAuditMain.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().size(); i++) {
                    oldV2UserDefaultAuditMasters.add(mQuestionMasterDataForPastAuditMain.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().get(i));
                }

                // Copies into fresh lists. The adapter gets these lists, which hold the same
                // element objects as the parsed model.
                for (int i = 0; i <mQuestionMasterDataForPastAuditMain.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditNewQuestionMaster().size(); i++) {
                    oldV2UserAuditNewQuestionMasters.add(mQuestionMasterDataForPastAuditMain.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditNewQuestionMaster().get(i));
                }

                for (int i = 0; i <mQuestionMasterDataForPastAuditMain.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().size(); i++) {
                    oldV2UserAuditCategoryMaps.add(mQuestionMasterDataForPastAuditMain.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().get(i));
                }

                // Only the first category map's score is shown. With an empty list, txtwt keeps
                // its current text and the adapter still receives the empty list.
                if (!oldV2UserAuditCategoryMaps.isEmpty()) {
                    OldV2UserAuditCategoryMap oldV2UserAuditCategoryMap = oldV2UserAuditCategoryMaps.get(0);
                    String weightedScore = oldV2UserAuditCategoryMap.getWeightedScore();
                    if (weightedScore != null) {
                        try {
                            // The score arrives as a String. For example, "72.5" parses to 72.5
                            // and is passed to NumberFormator.getRoundOff, whose result goes into
                            // txtwt. A value like "n/a" throws NumberFormatException, which is
                            // printed, and txtwt is left unchanged.
                            txtwt.setText(NumberFormator.getRoundOff(Double.parseDouble(weightedScore)));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // setAdapter runs whether or not the score was shown, so a bad score never keeps
                // the question list from being set.
                setAdapter(oldV2UserAuditNewQuestionMasters, oldV2UserAuditCategoryMaps);

            } else {
                IOUtils.stopLoading();
            }
        }

        @Override
        public void success(Object response) throws JSONException {
        }

        @Override
        public void failure(Object error) {
            IOUtils.stopLoading();
        }
    };


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_infrastructure_question_list;
    }


    public void getPastInfrastructureQuestionsData() {
        // Balanced by stopLoading in the two-argument success, in failure, and in the
        // JSONException branch below.
        IOUtils.startLoadingPleaseWait(mContext);
        JSONObject jObj = new JSONObject();

        try {
            jObj.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            jObj.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            jObj.put("user_audit_id", savedAudit.getUser_audit_id());
            jObj.put("category_id", catId);
            // topic_id is the only key this body adds over the category request used by the
            // equipment and manpower home screens. The request goes to the topic-details service
            // rather than the category-details one.
            jObj.put("topic_id", topicID);
            new HttpVolleyRequest(mContext, jObj, "https://audit-portal.example/dss_service/vtwowebservicenew/getVTwoPastAuditTopicDetails", listener_V2_InfrastructureQuestionList_Data);

        } catch (JSONException e) {
            // A failed put means the request was never constructed, so only the loading has to be
            // undone.
            e.printStackTrace();
            IOUtils.stopLoading();
        }
    }

    public void setAdapter(ArrayList<OldV2UserAuditNewQuestionMaster> oldV2UserAuditNewQuestionMasters, ArrayList<OldV2UserAuditCategoryMap> oldV2UserAuditCategoryMaps) {
        // Unlike the equipment adapter, this adapter is not given txtwt, because the listener
        // above writes the score instead.
        v2NewPreviousAdapterInfrastructureQueList = new V2NewPreviousAdapterInfrastructureQueList(mContext, oldV2UserAuditNewQuestionMasters, oldV2UserAuditCategoryMaps);

        if (v2NewPreviousAdapterInfrastructureQueList != null) {
            rView.setAdapter(v2NewPreviousAdapterInfrastructureQueList);
        }
    }


}
