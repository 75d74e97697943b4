/*
 * Shows the questions of a past audit for one category. onCreate binds the views, reads the audit
 * master, category id and saved audit from the launching Intent, and then calls
 * getPastEquipmentQuestionsData. That method posts the user, business-unit, audit and category ids
 * and hands the reply to listener_V2_EquipmentQuestionList_Data. The listener parses the JSON with
 * Gson, copies the default masters, questions and category maps into local lists, shows the first
 * master's bay count, and passes the questions and category maps to setAdapter. The weighted-score
 * view is handed to the adapter rather than filled here.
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
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2NewPreviousAdapterEquipmentQueList;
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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class V2NewPreviousEquipmentQuestionList extends DssBaseActivity implements View.OnClickListener {

    Toolbar toolbar;
    TextView txtTopic, txtwt, txtBaysRequired;
    Button btnBack;
    RecyclerView rView;
    Context mContext;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Created only in setAdapter, so it stays null until a reply has been parsed without an
     * exception.
     */
    V2NewPreviousAdapterEquipmentQueList v2NewPreviousAdapterEquipmentQueList;
    /**
     * Taken from the "catlist" extra and sent as category_id. A missing extra leaves it null, and
     * JSONObject.put with a null value then omits the key from the body.
     */
    String catId;
    V2SavedAudit savedAudit;
    V2UserAuditMaster v2UserAuditMasters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTopic = (TextView) findViewById(R.id.txtTopic);
        btnBack = (Button) findViewById(R.id.btnBack);
        txtwt = (TextView) findViewById(R.id.txtwt);
        txtBaysRequired = (TextView) findViewById(R.id.txtBaysRequired);
        btnBack.setOnClickListener(this);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // Fixed size tells RecyclerView that adapter changes won't resize the list view itself, so
        // it can skip a full layout pass when items change.
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        // These extras must be read before the request is built, because
        // getPastEquipmentQuestionsData uses savedAudit and catId. savedAudit must be present,
        // since the request reads its user audit id.
        v2UserAuditMasters = getIntent().getParcelableExtra("v2UserAuditMaster");
        catId = getIntent().getExtras().getString("catlist");
        savedAudit = getIntent().getParcelableExtra("audit");
        getPastEquipmentQuestionsData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            finish();

        }
    }

    MyListener listener_V2_EquipmentQuestionList_Data = new MyListener() {
        @Override
        public void success(Object response, JSONObject JObj) throws JSONException {
            // stopLoading runs before any parsing, so it has already run on every path through
            // this callback, including the swallowed exception below.
            IOUtils.stopLoading();

            if (response != null) {
                System.out.println(response.toString());
                String equipmentQuestionRes = response.toString();
                Gson gson = new Gson();
                OldQuestionMasterDataForPastAuditMain mQuestionMasterDataForPastAuditMain = gson.fromJson(equipmentQuestionRes, OldQuestionMasterDataForPastAuditMain.class);
                ArrayList<OldV2UserDefaultAuditMaster> oldV2UserDefaultAuditMasters = new ArrayList<>();
                ArrayList<OldV2UserAuditNewQuestionMaster> oldV2UserAuditNewQuestionMasters = new ArrayList<>();
                ArrayList<OldV2UserAuditCategoryMap> oldV2UserAuditCategoryMaps = new ArrayList<>();

                // Any exception in this block is printed and swallowed, and the list is then left
                // without an adapter. A missing default audit master or bay count only leaves the
                // bay count unset.
                try {
                    // Each loop copies the parsed list element by element into a fresh ArrayList.
                    // The adapter later gets these local lists, which hold the same element
                    // objects.
                    for (int i = 0; i <mQuestionMasterDataForPastAuditMain.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().size(); i++) {
                        oldV2UserDefaultAuditMasters.add(mQuestionMasterDataForPastAuditMain.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().get(i));
                    }

                    if (!oldV2UserDefaultAuditMasters.isEmpty()) {
                        // Only the first default master counts. For example, if the reply holds
                        // two masters with bay counts 4 and 6, the view shows "4".
                        OldV2UserDefaultAuditMaster oldV2UserDefaultAuditMaster = oldV2UserDefaultAuditMasters.get(0);
                        if (oldV2UserDefaultAuditMaster.getNoOfBays() != null) {
                            txtBaysRequired.setText(oldV2UserDefaultAuditMaster.getNoOfBays().toString());
                        }
                    }

                    for (int i = 0; i <mQuestionMasterDataForPastAuditMain.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditNewQuestionMaster().size(); i++) {
                        oldV2UserAuditNewQuestionMasters.add(mQuestionMasterDataForPastAuditMain.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditNewQuestionMaster().get(i));
                    }

                    for (int i = 0; i <mQuestionMasterDataForPastAuditMain.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().size(); i++) {
                        oldV2UserAuditCategoryMaps.add(mQuestionMasterDataForPastAuditMain.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().get(i));
                    }

                    setAdapter(oldV2UserAuditNewQuestionMasters, oldV2UserAuditCategoryMaps);

                } catch (Exception e) {
                    e.printStackTrace();
                }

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
        return R.layout.activity_v2_equipment_question_list;
    }


    public void getPastEquipmentQuestionsData() {
        // Balanced by stopLoading in the listener's two-argument success, in failure, and in the
        // JSONException branch below.
        IOUtils.startLoadingPleaseWait(mContext);
        JSONObject jObj = new JSONObject();

        try {
            // The body uses the same four keys and the same category-details service as
            // V2NewPreviousManpowerHomeScreen. This screen reads the questions, category maps and
            // bay count from the reply.
            jObj.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            jObj.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            jObj.put("user_audit_id", savedAudit.getUser_audit_id());
            jObj.put("category_id", catId);

            // No code follows the request in this method. Parsing and the adapter set-up happen
            // only in the listener passed here.
            new HttpVolleyRequest(mContext, jObj, "https://audit-portal.example/dss_service/vtwowebservicenew/getVTwoPastAuditCategoryDetails", listener_V2_EquipmentQuestionList_Data);

        } catch (JSONException e) {
            // A failed put means the request was never constructed, so only the loading started
            // above has to be undone.
            e.printStackTrace();
            IOUtils.stopLoading();
        }
    }


    public void setAdapter(ArrayList<OldV2UserAuditNewQuestionMaster> oldV2UserAuditNewQuestionMasters, ArrayList<OldV2UserAuditCategoryMap> oldV2UserAuditCategoryMaps) {
        // txtwt is handed to the adapter, and this activity never sets its text itself.
        v2NewPreviousAdapterEquipmentQueList = new V2NewPreviousAdapterEquipmentQueList(mContext, oldV2UserAuditNewQuestionMasters, oldV2UserAuditCategoryMaps, txtwt);

        if (v2NewPreviousAdapterEquipmentQueList != null) {
            rView.setAdapter(v2NewPreviousAdapterEquipmentQueList);
        }

    }

}
