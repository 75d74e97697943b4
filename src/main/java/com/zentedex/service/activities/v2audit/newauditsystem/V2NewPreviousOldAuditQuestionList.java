/*
 * Shows a past audit's recorded answers for one topic within a category. onCreate binds the
 * toolbar, title and save button through ButterKnife, sets up the recycler, reads the saved audit,
 * category id and topic id from the intent, and calls getPastAuditOldQuestionListData. That method
 * posts the user, business unit, audit, category and topic ids as JSON to the past-topic endpoint.
 * listener_V2_OldAuditQuestionList_Data parses the reply with Gson and passes its question-topic
 * maps to setAdapter, which attaches an adapter built from them and the shared DBHelper. The save
 * button only closes the screen.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2NewPreviousAdapterOldAuditQuestionList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.modal.v2Service.newauditsystemmodel.V2UserOldAuditQuestionMasterDataHolder;
import com.zentedex.service.modal.v2_new_service.OldQuestionMasterDataForPastAuditMain;
import com.zentedex.service.modal.v2_new_service.OldV2UserAuditCategoryMap;
import com.zentedex.service.modal.v2_new_service.OldV2UserDefaultAuditMaster;
import com.zentedex.service.modal.v2_new_service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.V2_New_Field_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Audit_Question_Topic_Map;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class V2NewPreviousOldAuditQuestionList extends DssBaseActivity implements View.OnClickListener {
    LinearLayout llDynamic;
    /**
     * These three fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTopic)
    TextView txtTopic;
    @BindView(R.id.btnSave)
    Button btnSave;
    ArrayList<V2UserOldAuditQuestionMasterDataHolder> ud = new ArrayList<>();
    ArrayList<V2_New_Field_Master> fieldMastersList = new ArrayList<>();
    ArrayList<V2_New_User_Audit_Question_Topic_Map> questionList;
    boolean firstClick = true;
    ArrayList<ImageView> imgList = new ArrayList<>();
    boolean isValidation = true;
    boolean isDynamicFieldValidated = true;
    boolean isDynamicTopicValidated = true;
    boolean isNoQuestionAnswered = true;

    Context mContext;
    DBHelper db;
    RecyclerView rView;
    boolean isUpdated = false;
    ArrayList<DynamicField> dynamicFieldList;
    int pos = 0;
    private RecyclerView.LayoutManager mLayoutManager;
    RecordUser user;
    V2NewPreviousAdapterOldAuditQuestionList v2NewPreviousAdapterOldAuditQuestionList;
    V2SavedAudit savedAudit;
    V2UserAuditMaster v2UserAuditMasters;
    String dynamicText = "";
    /**
     * catId and topicID start empty and are replaced in onCreate from the 'catlist' and 'topicID'
     * extras. Bundle.getString yields null if a key is missing.
     */
    String catId = "";
    String topicID = "";


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_old_question_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must run before btnSave.setOnClickListener, because btnSave is null until the binding
        // assigns it.
        ButterKnife.bind(this);
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        llDynamic = findViewById(R.id.lldynamic);

        rView = findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows ready without rebinding them and turns on a high-quality
        // drawing cache for the list.
        rView.setItemViewCacheSize(20);
        rView.setDrawingCacheEnabled(true);
        rView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        btnSave.setOnClickListener(this);
        v2UserAuditMasters = getIntent().getParcelableExtra("v2UserAuditMaster");
        // getExtras() must not be null, and the 'audit' extra must be present, because the request
        // calls a method on savedAudit.
        catId = getIntent().getExtras().getString("catlist");
        topicID = getIntent().getExtras().getString("topicID");
        savedAudit = getIntent().getParcelableExtra("audit");

        // Runs after every intent value is read, because the request body uses savedAudit, catId
        // and topicID.
        getPastAuditOldQuestionListData();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Nothing is written on save; the tap only finishes the activity and returns to the
            // previous screen.
            case R.id.btnSave:
                finish();
                break;
        }

    }

    /**
     * Sends the same body as the category request plus topic_id. The dialog opened here is closed
     * in listener_V2_OldAuditQuestionList_Data, or by the catch if no request is sent.
     */
    public void getPastAuditOldQuestionListData() {
        IOUtils.startLoadingPleaseWait(mContext);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            jsonObject.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            jsonObject.put("user_audit_id", savedAudit.getUser_audit_id());
            jsonObject.put("category_id", catId);
            jsonObject.put("topic_id", topicID);

            new HttpVolleyRequest(mContext, jsonObject, "https://audit-service.example/dss_service/vtwowebservicenew/getVTwoPastAuditTopicDetails", this.listener_V2_OldAuditQuestionList_Data);

        } catch (JSONException e) {
            // No request went out, so the dialog is closed here rather than by the listener.
            IOUtils.stopLoading();
            e.printStackTrace();
        }
    }

    MyListener listener_V2_OldAuditQuestionList_Data = new MyListener() {
        @Override
        public void success(Object result, JSONObject request) throws JSONException {
            // Closed before parsing, so a Gson or getter error still leaves the dialog dismissed.
            IOUtils.stopLoading();
            if (result != null) {
                System.out.println(result.toString());
                String resultt = result.toString();
                Gson gson = new Gson();
                OldQuestionMasterDataForPastAuditMain m = gson.fromJson(resultt, OldQuestionMasterDataForPastAuditMain.class);
                //For V2UserDefaultAuditMaster
                ArrayList<OldV2UserDefaultAuditMaster> userDefaultlist = new ArrayList<>();
                for (int i = 0; i < m.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().size(); i++) {
                    userDefaultlist.add(m.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().get(i));
                }
                // The question-topic maps are copied in reply order, and the adapter builds its
                // rows from this list.
                ArrayList<V2_New_User_Audit_Question_Topic_Map> questionTopicMap = new ArrayList<>();
                for (int i = 0; i < m.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditQuestionTopicMap().size(); i++) {
                    questionTopicMap.add(m.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditQuestionTopicMap().get(i));
                }
                ArrayList<OldV2UserAuditCategoryMap> categoryMaps = new ArrayList<>();
                for (int i = 0; i < m.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().size(); i++) {
                    categoryMaps.add(m.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().get(i));
                }
                // Receives both lists, but setAdapter builds the adapter only from the
                // question-topic maps.
                setAdapter(questionTopicMap, categoryMaps);

            } else {
                IOUtils.stopLoading();
            }
        }

        @Override
        public void failure(Object errResult) {
            // A failed request only closes the dialog. No adapter is set, so the list stays empty.
            IOUtils.stopLoading();
        }

        // This overload does nothing. Replies arrive through the two-argument success.
        @Override
        public void success(Object result) throws JSONException {
        }
    };
    /**
     * Builds a new adapter over the question-topic maps and db and attaches it, replacing any
     * earlier adapter on rView.
     */
    public void setAdapter(ArrayList<V2_New_User_Audit_Question_Topic_Map> v2UserAuditQuestionsMaster, ArrayList<OldV2UserAuditCategoryMap> categorymap) {
        v2NewPreviousAdapterOldAuditQuestionList = new V2NewPreviousAdapterOldAuditQuestionList(mContext, v2UserAuditQuestionsMaster, db);
        if (v2NewPreviousAdapterOldAuditQuestionList != null) {
            rView.setAdapter(v2NewPreviousAdapterOldAuditQuestionList);
        }
    }
}
