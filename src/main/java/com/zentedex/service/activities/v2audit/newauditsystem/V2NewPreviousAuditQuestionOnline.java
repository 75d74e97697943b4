/*
 * Shows the recorded questions and answers of one past audit, read-only. onCreate reads the
 * V2SavedAudit "audit" extra, sets up rvQuestionList, hides the save button, wires the back button
 * and asks the server for that audit's details. listernerGetQuestion parses the reply into
 * V2UserAuditQuestionMaster rows and attaches V2AdapterNewUserAuditQuestionOnline over them.
 * Pressing back finishes the activity.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterNewUserAuditQuestionOnline;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class V2NewPreviousAuditQuestionOnline extends DssBaseActivity implements View.OnClickListener {

    RecyclerView rvQuestionList;
    private RecyclerView.LayoutManager mLayoutManager;
    V2AdapterNewUserAuditQuestionOnline adapterUserAuditQuestionOnline;
    Context mContext;
    DBHelper db;
    @BindView(R.id.btnSave)
    Button btnSave;
    V2SavedAudit savedAudit;
    RecordUser user;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_question_list;
    }

    String userAuditID = "";
    String topicID = "";
    int pos = 0;
    String dynamicText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ButterKnife.bind(this);
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);

        // The launching Intent must carry "audit": getAuditQuestionOnline calls getUser_audit_id
        // on it with no null check.
        savedAudit = getIntent().getParcelableExtra("audit");

        rvQuestionList = (RecyclerView) findViewById(R.id.rvQuestionList);
        // setHasFixedSize(true) declares that adapter changes do not resize the RecyclerView, and
        // the view cache keeps up to 20 off-screen rows ready without rebinding.
        rvQuestionList.setHasFixedSize(true);
        rvQuestionList.setItemViewCacheSize(20);
        rvQuestionList.setDrawingCacheEnabled(true);
        rvQuestionList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mLayoutManager = new LinearLayoutManager(mContext);
        rvQuestionList.setLayoutManager(mLayoutManager);

        // Past audits are read-only
        btnSave.setVisibility(View.GONE);
        // btnBack is looked up directly rather than bound, and onClick handles it; btnSave gets no
        // listener here.
        findViewById(R.id.btnBack).setOnClickListener(this);

        getAuditQuestionOnline();

    }

    /**
     * Posts the stored user's user_id and buid with the audit's user_audit_id; rows appear only
     * once listernerGetQuestion receives a reply.
     */
    public void getAuditQuestionOnline() {
        JSONObject postData = new JSONObject();
        try {
            postData.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            postData.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            postData.put("user_audit_id", savedAudit.getUser_audit_id());
            new HttpVolleyRequest(mContext, postData,
                    "https://api.example/dss_service/vtwowebservicenew/getVTwoPastAuditDetails",
                    listernerGetQuestion);
        } catch (JSONException e) {
            e.printStackTrace();
            IOUtils.stopLoading();
        }
    }

    /**
     * Only the two-argument success builds the list. The other success leaves the screen empty,
     * and failure shows a message.
     */
    MyListener listernerGetQuestion = new MyListener() {
        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void success(Object response, JSONObject jobj) throws JSONException {
            if (response != null) {
                System.out.println(response.toString());
                String res = response.toString();
                ArrayList<V2UserAuditQuestionMaster> list = JsonParserUtil.parseV2QuestionList(new JSONObject(res));
                // A null or empty parse leaves rvQuestionList without an adapter, so the screen
                // stays blank and no message is shown.
                if (list != null && list.size() != 0) {
                    // Each successful reply builds a fresh adapter, replacing any earlier one.
                    adapterUserAuditQuestionOnline = new V2AdapterNewUserAuditQuestionOnline(mContext, list, db);
                    rvQuestionList.setAdapter(adapterUserAuditQuestionOnline);
                }
            }
        }

        @Override
        public void failure(Object response) {
            Toast.makeText(mContext, "Could not load audit details. Please try again.", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // btnBack and btnSave close the screen.
            case R.id.btnBack:
            case R.id.btnSave:
                finish();
                break;

        }
    }
}
