/*
 * Shows a past audit's manpower answers for one category, without editing. onCreate finds the
 * views, reads the saved audit and category id from the launching intent, and calls
 * getPastManpowerQuestionsData. That method posts the user, business unit, audit and category ids
 * as JSON, and listener_V2_ManpowerQuestionList_Data receives the reply. On success the listener
 * parses the reply with Gson, fills the details panel from the first default master, and passes
 * the question and category-map lists to setAdapter, which attaches the recycler adapter. The
 * please-wait dialog opened before the request is closed on success, on a null reply, on failure,
 * and when building the request throws.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2NewPreviousAdapterManpowerQuestionList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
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

public class V2NewPreviousManpowerQuestionList extends DssBaseActivity implements View.OnClickListener {
    private static final String TAG = "";
    Context mContext;
    RecyclerView rView;
    /**
     * Supplies user_audit_id for the request. It must come in the intent's 'audit' extra, because
     * getPastManpowerQuestionsData calls a method on it directly.
     */
    V2SavedAudit savedAudit;
    Button btnBack;
    ImageButton btnMoreDetails;
    Toolbar toolbar;
    TextView txtTopic;
    DBHelper db;
    /**
     * The listener fills every figure here except txtwt from the default master. txtwt is handed
     * to the adapter instead.
     */
    TextView txtwt, txtVehAttended, txtNoofASDs, txtAccidentalVeh, txtDailyPickupDrop, txtBaysRequired, txtSalesVolume, txtWorkingDays;
    LinearLayout llDetails;
    /**
     * Category id read from the intent's 'catlist' extra and sent as category_id. getString
     * returns null if the key is absent.
     */
    String catId;
    V2UserAuditMaster v2UserAuditMasters;
    V2NewPreviousAdapterManpowerQuestionList v2NewPreviousAdapterManpowerQuestionList;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Layout id given to the base activity. Every id looked up in onCreate must exist in it, or
     * findViewById returns null and the later calls on that view fail.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_manpower_question_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        toolbar = findViewById(R.id.toolbar);
        txtTopic = findViewById(R.id.txtTopic);
        btnBack = findViewById(R.id.btnBack);
        btnMoreDetails = findViewById(R.id.btnMoreDetails);
        txtwt = findViewById(R.id.txtwt);
        db = DBHelper.getInstance(mContext);
        llDetails = findViewById(R.id.llDetails);
        btnMoreDetails.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        // Starts on the down arrow. onClick swaps it to the up arrow whenever it shows the panel.
        btnMoreDetails.setBackgroundResource(R.mipmap.baseline_keyboard_arrow_down_black_24);
        rView = findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        v2UserAuditMasters = getIntent().getParcelableExtra("v2UserAuditMaster");
        // getExtras() must not be null here, so the launching intent has to carry at least one
        // extra.
        catId = getIntent().getExtras().getString("catlist");
        savedAudit = getIntent().getParcelableExtra("audit");
        txtBaysRequired = findViewById(R.id.txtBaysRequired);
        txtAccidentalVeh = findViewById(R.id.txtAccidentalVeh);
        txtNoofASDs = findViewById(R.id.txtNoofASDs);
        txtDailyPickupDrop = findViewById(R.id.txtDailyPickupDrop);
        txtVehAttended = findViewById(R.id.txtVehAttended);
        txtWorkingDays = findViewById(R.id.txtWorkingDays);
        txtSalesVolume = findViewById(R.id.txtSalesVolume);
        // Called last, after every figure TextView is found, because the listener writes into
        // those fields.
        getPastManpowerQuestionsData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnMoreDetails:
                // Only VISIBLE counts as shown. GONE and INVISIBLE both lead to the else branch,
                // which shows the panel and flips the arrow up.
                if (llDetails.getVisibility() == View.VISIBLE) {
                    llDetails.setVisibility(View.GONE);
                    btnMoreDetails.setBackgroundResource(R.mipmap.baseline_keyboard_arrow_down_black_24);
                } else {
                    llDetails.setVisibility(View.VISIBLE);
                    btnMoreDetails.setBackgroundResource(R.mipmap.baseline_keyboard_arrow_up_black_24);
                }
                break;
        }
    }

    /**
     * Builds the body from the stored user record and the intent values, then sends it. The dialog
     * opened here is closed by the listener, or by the catch below if no request goes out.
     */
    public void getPastManpowerQuestionsData() {
        IOUtils.startLoadingPleaseWait(mContext);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            jsonObject.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            jsonObject.put("user_audit_id", savedAudit.getUser_audit_id());
            jsonObject.put("category_id", catId);
            new HttpVolleyRequest(mContext, jsonObject, "https://audit-service.example/dss_service/vtwowebservicenew/getVTwoPastAuditCategoryDetails", this.listener_V2_ManpowerQuestionList_Data);

        } catch (JSONException e) {
            // JSONObject.put throws only for a null key or a non-finite number. No request was
            // sent, so the dialog has to be closed here.
            IOUtils.stopLoading();
            e.printStackTrace();
        }
    }

    /**
     * Callback for the category-details request. Only the two-argument success and failure do any
     * work.
     */
    MyListener listener_V2_ManpowerQuestionList_Data = new MyListener() {
        @Override
        public void success(Object result, JSONObject request) throws JSONException {
            // Closed before parsing, so the dialog is gone even if Gson or a getter below throws.
            IOUtils.stopLoading();
            if (result != null) {
                System.out.println(result.toString());
                String resultt = result.toString();
                Gson gson = new Gson();
                // Gson maps the whole reply onto one wrapper. All three lists below come from its
                // getOLdv2_user_audit_new_question_masterResult().
                OldQuestionMasterDataForPastAuditMain m = gson.fromJson(resultt, OldQuestionMasterDataForPastAuditMain.class);
                //For V2UserDefaultAuditMaster
                ArrayList<OldV2UserDefaultAuditMaster> userDefaultlist = new ArrayList<>();
                // Copies each default master in server order. If the reply holds two, only index 0
                // reaches the panel and the other is ignored.
                for (int i = 0; i < m.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().size(); i++) {
                    userDefaultlist.add(m.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().get(i));
                }
                // Only the first default master is shown. An empty list leaves the figures unset.
                if (!userDefaultlist.isEmpty()) {
                    OldV2UserDefaultAuditMaster defaultAuditMaster = userDefaultlist.get(0);
                    // Every figure goes through the home screen's figureText(). A null value shows as
                    // empty.
                    txtVehAttended.setText(V2NewPreviousManpowerHomeScreen.figureText(defaultAuditMaster.getNoOfVehAttended()));
                    txtNoofASDs.setText(V2NewPreviousManpowerHomeScreen.figureText(defaultAuditMaster.getNoOfAsd()));
                    txtAccidentalVeh.setText(V2NewPreviousManpowerHomeScreen.figureText(defaultAuditMaster.getMonthlyAccidental()));
                    txtDailyPickupDrop.setText(V2NewPreviousManpowerHomeScreen.figureText(defaultAuditMaster.getAverageDailyPickupDrops()));
                    txtBaysRequired.setText(V2NewPreviousManpowerHomeScreen.figureText(defaultAuditMaster.getNoOfBays()));
                    txtSalesVolume.setText(V2NewPreviousManpowerHomeScreen.figureText(defaultAuditMaster.getMonthlySalesVolume()));
                    txtWorkingDays.setText(V2NewPreviousManpowerHomeScreen.figureText(defaultAuditMaster.getWorkingDays()));
                }


                // The question masters and category maps are copied the same way, in reply order,
                // and both go to setAdapter together.
                ArrayList<OldV2UserAuditNewQuestionMaster> v2UserAuditNewQuestionsMaster = new ArrayList<>();
                for (int i = 0; i < m.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditNewQuestionMaster().size(); i++) {
                    v2UserAuditNewQuestionsMaster.add(m.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditNewQuestionMaster().get(i));
                }
                ArrayList<OldV2UserAuditCategoryMap> categoryMaps = new ArrayList<>();
                for (int i = 0; i < m.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().size(); i++) {
                    categoryMaps.add(m.getOLdv2_user_audit_new_question_masterResult().getV2UserAuditCategoryMap().get(i));
                }
                setAdapter(v2UserAuditNewQuestionsMaster, categoryMaps);

            } else {
                IOUtils.stopLoading();
            }
        }

        @Override
        public void failure(Object errResult) {
            // A failed request only closes the dialog. No adapter is attached, so the list stays
            // empty and no message is shown.
            IOUtils.stopLoading();
        }

        // This single-argument overload does nothing. Replies are handled only by the two-argument
        // form above.
        @Override
        public void success(Object result) throws JSONException {
        }
    };

    /**
     * Each call builds a new adapter over the two lists plus txtwt and attaches it, replacing any
     * earlier adapter.
     */
    public void setAdapter(ArrayList<OldV2UserAuditNewQuestionMaster> v2UserAuditQuestionsMaster, ArrayList<OldV2UserAuditCategoryMap> categorymap) {
        v2NewPreviousAdapterManpowerQuestionList = new V2NewPreviousAdapterManpowerQuestionList(mContext, v2UserAuditQuestionsMaster, categorymap, txtwt);
        if (v2NewPreviousAdapterManpowerQuestionList != null) {
            rView.setAdapter(v2NewPreviousAdapterManpowerQuestionList);
        }
    }
}
