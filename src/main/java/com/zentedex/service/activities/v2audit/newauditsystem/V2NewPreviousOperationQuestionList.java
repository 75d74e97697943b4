/*
 * Shows the questions of one category from a past audit, together with that category's weighted
 * score. onCreate reads the audit master, category id and saved audit from the launching intent,
 * wires the back button and then calls getPastOperationQuestionsData. That method opens a loading
 * dialog and posts the user id, buid, user audit id and category id to the past category details
 * service. The reply reaches listener_V2_OperationQuestionList_Data, which closes the dialog, maps
 * the JSON with Gson, fills the score and passes the questions to setAdapter. Pressing back
 * finishes the activity.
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
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2NewPreviousAdapterOperationQuestionList;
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

public class V2NewPreviousOperationQuestionList extends DssBaseActivity implements View.OnClickListener {


    Toolbar toolbar;
    TextView txtTopic;
    TextView txtwt;
    Context mContext;
    V2NewPreviousAdapterOperationQuestionList v2NewPreviousAdapterOperationQuestionList;
    private RecyclerView.LayoutManager mLayoutManager;

    Button btnBack;
    RecyclerView rView;
    V2UserAuditMaster v2UserAuditMasters;
    /**
     * Saved audit from the "audit" extra; its user audit id selects which past audit the service
     * returns. It must be present, because the request builder dereferences it without a check.
     */
    V2SavedAudit savedAudit;


    /**
     * Category id from the "catlist" extra, sent as category_id. If the extra is missing this is
     * null, and org.json's put then leaves the key out of the request.
     */
    String catId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as the Context for view setup, the loading dialog, the stored user record and the
        // request.
        mContext = this;


        // The lookups rely on the layout being attached by the time super.onCreate returns;
        // getLayoutResourceId names that layout.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTopic = (TextView) findViewById(R.id.txtTopic);
        btnBack = (Button) findViewById(R.id.btnBack);
        txtwt = (TextView) findViewById(R.id.txtwt);
        btnBack = (Button) findViewById(R.id.btnBack);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // A fixed size lets the RecyclerView skip measuring itself again when the adapter's
        // contents change.
        rView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        btnBack.setOnClickListener(this);
        v2UserAuditMasters = getIntent().getParcelableExtra("v2UserAuditMaster");
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle.
        catId = getIntent().getExtras().getString("catlist");
        savedAudit = getIntent().getParcelableExtra("audit");


        // This runs last because the request reads savedAudit and catId, which are set just above.
        getPastOperationQuestionsData();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_operation_question_list;
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener, so only its id is
        // checked.
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }


    /**
     * Callback for the request. As a field initializer it exists before onCreate sends the
     * request. The one-argument success is empty, and responses are handled in the two-argument
     * form, which also receives the request parameters.
     */
    MyListener listener_V2_OperationQuestionList_Data = new MyListener() {
        @Override
        public void success(Object result) throws JSONException {

        }

        @Override
        public void success(Object result, JSONObject request) throws JSONException {
            // The dialog is closed before parsing, so it does not stay open if Gson or a later
            // step throws.
            IOUtils.stopLoading();
            if (result != null) {

                System.out.println(result.toString());
                String strResponse = result.toString();

                // The whole response string is mapped into the model. The result object and its
                // three lists must all be present, because each loop below calls size() on them
                // without a null check.
                OldQuestionMasterDataForPastAuditMain questionDataForPastAudit = new Gson().fromJson(strResponse, OldQuestionMasterDataForPastAuditMain.class);


                ArrayList<OldV2UserDefaultAuditMaster> v2UserDefaultAuditMaster = new ArrayList<>();
                for (int x = 0; x < questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().size(); x++) {
                    v2UserDefaultAuditMaster.add(questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().get(x));
                }


                // The questions are copied into a new list in response order, and that order is
                // the order the RecyclerView shows.
                ArrayList<OldV2UserAuditNewQuestionMaster> v2UserAuditNewQuestionMasters = new ArrayList<>();
                for (int x = 0; x < questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditNewQuestionMaster().size(); x++) {
                    v2UserAuditNewQuestionMasters.add(questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditNewQuestionMaster().get(x));
                }

                ArrayList<OldV2UserAuditCategoryMap> v2UserAuditCategoryMaps = new ArrayList<>();
                for (int x = 0; x < questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().size(); x++) {
                    v2UserAuditCategoryMaps.add(questionDataForPastAudit.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().get(x));
                }
                // Only the first category map feeds the score. It arrives as a string, for example
                // "72.5" parses to 72.5 before getRoundOff. An empty list, or a score that is null
                // or not numeric, leaves the score blank.
                if (!v2UserAuditCategoryMaps.isEmpty() && v2UserAuditCategoryMaps.get(0).getWeightedScore() != null) {
                    try {
                        txtwt.setText(NumberFormator.getRoundOff(Double.parseDouble(v2UserAuditCategoryMaps.get(0).getWeightedScore())));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                // This runs whether or not a score was shown, so the questions still appear when
                // the score is missing.
                setAdapter(v2UserAuditNewQuestionMasters, v2UserAuditCategoryMaps);


            } else {
                IOUtils.stopLoading();
            }
        }

        @Override
        public void failure(Object result) {
            // A failed request only closes the dialog; the list stays empty and no message is
            // shown here.
            IOUtils.stopLoading();

        }
    };

    public void getPastOperationQuestionsData() {

        // The dialog opens before the parameters are built. The success, failure and JSONException
        // paths each close it.
        IOUtils.startLoadingPleaseWait(mContext);


        JSONObject requestParams = new JSONObject();
        try {
            // user_id and buid come from the stored user record, which is fetched separately for
            // each key.
            requestParams.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            requestParams.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            requestParams.put("user_audit_id", savedAudit.getUser_audit_id());
            requestParams.put("category_id", catId);


            // The request runs asynchronously, and its reply arrives later in
            // listener_V2_OperationQuestionList_Data, so no code after this call can use the data.
            new HttpVolleyRequest(
                    mContext,

                    requestParams,
                    "https://audit-service.example/dss_service/vtwowebservicenew/getVTwoPastAuditCategoryDetails",

                    listener_V2_OperationQuestionList_Data);
        } catch (JSONException e) {
            // If adding a parameter throws, no request is sent and no callback will follow, so the
            // dialog has to be closed here.
            e.printStackTrace();
            IOUtils.stopLoading();
        }

    }


    /**
     * Builds a fresh adapter from the question list on every response and attaches it, which
     * replaces any earlier one. On this screen the adapter receives only the questions and not the
     * category maps.
     */
    public void setAdapter(ArrayList<OldV2UserAuditNewQuestionMaster> v2UserAuditNewQuestionMasters, ArrayList<OldV2UserAuditCategoryMap> v2UserAuditCategoryMaps) {
        v2NewPreviousAdapterOperationQuestionList = new V2NewPreviousAdapterOperationQuestionList(mContext, v2UserAuditNewQuestionMasters);
        if (v2NewPreviousAdapterOperationQuestionList != null) {
            rView.setAdapter(v2NewPreviousAdapterOperationQuestionList);
        }
    }
}
