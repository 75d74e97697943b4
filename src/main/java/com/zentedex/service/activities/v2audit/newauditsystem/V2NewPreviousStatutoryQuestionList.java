/*
 * Shows the questions of one statutory norms topic from a past audit, with the first category
 * map's weighted score. onCreate reads the audit master, category id, topic id and saved audit
 * from the launching intent, then calls getPastStatutoryNormsQuestionsData. That method opens a
 * loading dialog and posts the user id, buid, user audit id, category id and topic id to the past
 * topic details service. The reply is handled in listener_V2_StatutoryNormsQuestionList_Data,
 * which closes the dialog, maps the JSON with Gson, sets the score and passes the questions and
 * category maps to setAdapter. The back button finishes the activity.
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
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2NewPreviousAdapterStatutoryQueList;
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

public class V2NewPreviousStatutoryQuestionList extends DssBaseActivity implements View.OnClickListener {

    Toolbar toolbar;
    TextView txtTopic;
    TextView txtwt;
    Context mContext;
    V2NewPreviousAdapterStatutoryQueList v2NewPreviousAdapterStatutoryQueList;
    private RecyclerView.LayoutManager mLayoutManager;

    Button btnBack;
    RecyclerView rView;
    V2UserAuditMaster v2UserAuditMasters;
    /**
     * Saved audit from the "audit" extra. The request builder reads its user audit id without a
     * null check, so the extra must be present.
     */
    V2SavedAudit savedAudit;
    /**
     * Both defaults are overwritten in onCreate; if an extra is missing the field becomes null,
     * and the matching key is then dropped from the request by org.json's put.
     */
    String catId = "",topicID ="";
    private static final String TAG = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Serves as the Context for view setup, the loading dialog, the stored user record and the
        // request.
        mContext = this;

        // These lookups rely on the layout being attached by the time super.onCreate returns;
        // getLayoutResourceId names that layout.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTopic = (TextView) findViewById(R.id.txtTopic);

        btnBack = (Button) findViewById(R.id.btnBack);

        txtwt = (TextView) findViewById(R.id.txtwt);

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // A fixed size lets the RecyclerView skip measuring itself again when its items change.
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        btnBack.setOnClickListener(this);
        v2UserAuditMasters = getIntent().getParcelableExtra("v2UserAuditMaster");
        // getExtras() is used without a null check, so the launching intent must carry an extras
        // bundle.
        catId = getIntent().getExtras().getString("catlist");
        topicID = getIntent().getExtras().getString("topicID");
        savedAudit = getIntent().getParcelableExtra("audit");


        // This is called after the intent fields are read, because the request depends on
        // savedAudit, catId and topicID.
        getPastStatutoryNormsQuestionsData();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_statutory_norms_questionlist;
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view wired to this listener, so only its id is handled.
        if (v.getId() == R.id.btnBack) {
            finish();
        }

    }


    /**
     * Callback for the statutory norms request, created as a field so it exists before the request
     * is sent. The one-argument success is empty, and replies are processed in the two-argument
     * form.
     */
    MyListener listener_V2_StatutoryNormsQuestionList_Data = new MyListener() {
        @Override
        public void success(Object result) throws JSONException {

        }

        @Override
        public void success(Object result, JSONObject request) throws JSONException {
            // The dialog is closed up front, so it does not stay open if parsing throws.
            IOUtils.stopLoading();
            if (result != null) {

                System.out.println(result.toString());
                String strResponse = result.toString();

                // The reply must hold the result object and all three lists, because each copy
                // loop calls size() on them without a null check.
                OldQuestionMasterDataForPastAuditMain questionDataForPastAudit = new Gson().fromJson(strResponse, OldQuestionMasterDataForPastAuditMain.class);


                ArrayList<OldV2UserDefaultAuditMaster> v2UserDefaultAuditMaster = new ArrayList<>();
                for (int x = 0; x < questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().size(); x++) {
                    v2UserDefaultAuditMaster.add(questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().get(x));
                }


                ArrayList<OldV2UserAuditNewQuestionMaster> v2UserAuditNewQuestionMasters = new ArrayList<>();
                // Questions keep the order of the response, and that order is the order of the
                // rows in the list.
                for (int x = 0; x < questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditNewQuestionMaster().size(); x++) {
                    v2UserAuditNewQuestionMasters.add(questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditNewQuestionMaster().get(x));
                }

                ArrayList<OldV2UserAuditCategoryMap> v2UserAuditCategoryMaps = new ArrayList<>();
                for (int x = 0; x < questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().size(); x++) {
                    v2UserAuditCategoryMaps.add(questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().get(x));
                }
                // Only the first category map supplies the score. For example "80.25" parses to
                // 80.25 before getRoundOff. An empty list, or a score that is null or not numeric,
                // leaves the score blank.
                if (!v2UserAuditCategoryMaps.isEmpty() && v2UserAuditCategoryMaps.get(0).getWeightedScore() != null) {
                    try {
                        txtwt.setText(NumberFormator.getRoundOff(Double.parseDouble(v2UserAuditCategoryMaps.get(0).getWeightedScore())));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                // This runs even when no score was set, so a missing or non-numeric score does not
                // stop the questions from appearing.
                setAdapter(v2UserAuditNewQuestionMasters, v2UserAuditCategoryMaps);


            } else {
                IOUtils.stopLoading();
            }
        }

        @Override
        public void failure(Object result) {
            // A failed request only closes the dialog, and the list stays empty.
            IOUtils.stopLoading();

        }
    };

    public void getPastStatutoryNormsQuestionsData() {

        // The dialog opens before the parameters are built. The success, failure and JSONException
        // paths each close it.
        IOUtils.startLoadingPleaseWait(mContext);


        JSONObject requestParams = new JSONObject();
        try {
            // user_id and buid come from the stored user record, which is fetched once for each
            // key.
            requestParams.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            requestParams.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            requestParams.put("user_audit_id", savedAudit.getUser_audit_id());
            requestParams.put("category_id", catId);
            // topic_id selects the statutory norms topic within the category, and the request goes
            // to the same topic details service that the tools screen uses.
            requestParams.put("topic_id", topicID);

            // The request runs asynchronously, and its reply arrives later in
            // listener_V2_StatutoryNormsQuestionList_Data.
            new HttpVolleyRequest(
                    mContext, requestParams,
                    "https://audit-service.example/dss_service/vtwowebservicenew/getVTwoPastAuditTopicDetails",
                    listener_V2_StatutoryNormsQuestionList_Data);
        } catch (JSONException e) {
            // If a parameter cannot be added, no request is made and no callback will come, so the
            // dialog is closed here.
            e.printStackTrace();
            IOUtils.stopLoading();
        }

    }

    /**
     * Creates a new adapter from both lists on every reply and attaches it, which replaces any
     * adapter set earlier.
     */
    public void setAdapter(ArrayList<OldV2UserAuditNewQuestionMaster> v2UserAuditNewQuestionMasters, ArrayList<OldV2UserAuditCategoryMap> v2UserAuditCategoryMaps) {
        v2NewPreviousAdapterStatutoryQueList = new V2NewPreviousAdapterStatutoryQueList(mContext, v2UserAuditNewQuestionMasters, v2UserAuditCategoryMaps);
        if (v2NewPreviousAdapterStatutoryQueList != null) {
            rView.setAdapter(v2NewPreviousAdapterStatutoryQueList);
        }
    }
}
