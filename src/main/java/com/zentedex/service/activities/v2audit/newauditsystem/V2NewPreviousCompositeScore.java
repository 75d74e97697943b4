/*
 * Shows the composite score of a past audit. onCreate reads the saved audit, init binds the views
 * and the back button, and getCompositeScoreData posts the user and audit ids. The reply, parsed
 * as PastCompositeScore, fills the category list through setAdapter and the auditee header through
 * setData. The percentage shown in the header comes from getAdherence, which rounds achieved over
 * total and formats the result with formatNum.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2NewPreviousAdapterCompositeScore;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.modal.v2_new_service.PastCompositeCategoryDetail;
import com.zentedex.service.modal.v2_new_service.PastCompositeScore;
import com.zentedex.service.modal.v2_new_service.PastCompositeUserDetails;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.FieldDisabled;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.NumberFormator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class V2NewPreviousCompositeScore extends DssBaseActivity implements View.OnClickListener {
    Context mContext;
    LinearLayoutManager mLayoutManager;
    ArrayList<String> categoryList = new ArrayList<>();
    V2NewPreviousAdapterCompositeScore v2AdapterCompositeScore;
    RecyclerView rView;
    DBHelper db;
    private TextView txtDealerCode, txtDealerNameAndCity, txtRegion,
            txtASMName, txtAssessmentPeriod, txtMaxScore, txtWeightage,
            txtActualScore, txtPerScore;
    private Button btnBack;
    V2SavedAudit savedAudit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // savedAudit must be present, because getCompositeScoreData reads its user audit id.
        savedAudit = getIntent().getParcelableExtra("audit");
        // init runs before the request, so rView and the header TextViews exist when the reply
        // arrives.
        init();
        getCompositeScoreData();
    }

    public void getCompositeScoreData() {
        IOUtils.startLoadingPleaseWait(mContext);
        JSONObject sendparams = new JSONObject();
        try {
            sendparams.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            sendparams.put("user_audit_id", savedAudit.getUser_audit_id());
            new HttpVolleyRequest(mContext, sendparams, "https://apps.example/dss_service/vtwowebservicenew/getVTwoPastAuditCompositeScore", listener_V2_New_Composite_score);
        } catch (JSONException e) {
            e.printStackTrace();
            IOUtils.stopLoading();
        }
    }

    MyListener listener_V2_New_Composite_score = new MyListener() {
        @Override
        public void success(Object response, JSONObject json) throws JSONException {
            // The indicator is stopped as soon as any success reply arrives, before parsing, so a
            // parse failure below does not leave it showing.
            IOUtils.stopLoading();
            if (response != null) {
                System.out.println(response.toString());
                String json1 = response.toString();
                Gson gson = new Gson();
                PastCompositeScore obj = gson.fromJson(json1, PastCompositeScore.class);
                PastCompositeUserDetails auditUserData = new PastCompositeUserDetails();
                try {
                    auditUserData = obj.getResult().getPastCompositeUserDetails();
                    ArrayList<PastCompositeCategoryDetail> auditData = new ArrayList<>();
                    for (int i = 0; i < obj.getResult().getPastCompositeCategoryDetail().size(); i++) {
                        auditData.add(obj.getResult().getPastCompositeCategoryDetail().get(i));
                    }
                    // setAdapter runs before setData, so the category list still shows if a
                    // score field fails to parse.
                    setAdapter(auditData);
                    setData(auditUserData);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "Unable to load composite score", Toast.LENGTH_SHORT).show();
                }
            } else {
                IOUtils.stopLoading();
            }
        }

        @Override
        public void failure(Object response) {
            // A failed request only stops the loading indicator, leaving the list and header
            // empty.
            IOUtils.stopLoading();
        }

        @Override
        public void success(Object response) throws JSONException {
        }
    };

    /**
     * Each call replaces the adapter on rView with a new one over the given category details.
     */
    public void setAdapter(ArrayList<PastCompositeCategoryDetail> catArrayList) {
        v2AdapterCompositeScore = new V2NewPreviousAdapterCompositeScore(mContext, catArrayList);
        if (v2AdapterCompositeScore != null) {
            rView.setAdapter(v2AdapterCompositeScore);
        }
    }

    private void init() {
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);

        txtDealerCode = (TextView) findViewById(R.id.txtDealerCode);
        txtDealerNameAndCity = (TextView) findViewById(R.id.txtDealerNameAndCity);
        txtRegion = (TextView) findViewById(R.id.txtRegion);
        txtASMName = (TextView) findViewById(R.id.txtASMName);
        txtAssessmentPeriod = (TextView) findViewById(R.id.txtAssessmentPeriod);
        txtMaxScore = (TextView) findViewById(R.id.txtMaxScore);
        txtWeightage = (TextView) findViewById(R.id.txtWeightage);
        txtActualScore = (TextView) findViewById(R.id.txtActualScore);
        txtPerScore = (TextView) findViewById(R.id.txtPerScore);
        // The header fields are passed to FieldDisabled.disableTextView; txtWeightage is not among
        // them.
        FieldDisabled.disableTextView(txtDealerCode);
        FieldDisabled.disableTextView(txtDealerNameAndCity);
        FieldDisabled.disableTextView(txtRegion);
        FieldDisabled.disableTextView(txtASMName);
        FieldDisabled.disableTextView(txtAssessmentPeriod);
        FieldDisabled.disableTextView(txtMaxScore);
        FieldDisabled.disableTextView(txtActualScore);
        FieldDisabled.disableTextView(txtPerScore);
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
    }


    /**
     * The score and weightage strings must parse as doubles, because parseDouble throws otherwise,
     * and that exception is caught by the listener's catch.
     */
    private void setData(PastCompositeUserDetails auditUserData) {
        txtDealerCode.setText(auditUserData.getAuditeeCode());
        txtDealerNameAndCity.setText(auditUserData.getAuditeeName() + " " + auditUserData.getCityName());
        txtRegion.setText(auditUserData.getAuditeeRegionName());
        txtASMName.setText(auditUserData.getAuditorName());
        txtAssessmentPeriod.setText(auditUserData.getAssessmentPeriod());
        // txtMaxScore shows the audit weightage, which is also used as the total for the
        // percentage below.
        txtMaxScore.setText(auditUserData.getAuditWeightage());
        // Score "42.5" with weightage "50" gives 42.5 / 50 * 100 = 85.0, which rounds to 85 and is
        // shown as "85 %".
        txtPerScore.setText(getAdherence(Double.parseDouble(auditUserData.getAuditScore()), Double.parseDouble(auditUserData.getAuditWeightage())) + " " + "%");
        // The actual score is shown through NumberFormator.getRoundOff instead of formatNum.
        txtActualScore.setText(NumberFormator.getRoundOff(Double.parseDouble(auditUserData.getAuditScore())));
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnBack)
        {
            finish();
        }
    }

    /**
     * Returns the whole-number percentage of achieved over total. For example, 45 of 60 gives
     * 75.0, which rounds to 75 and prints as "75". A total of 0 gives 0.
     */
    public String getAdherence(double achieved, double total) {
        // Math.round returns a long, and both branches of the ternary are whole numbers, so
        // formatNum always takes its %d branch here; a zero total avoids dividing by zero.
        return formatNum(total == 0 ? 0 : Math.round((achieved / total) * 100));
    }

    /**
     * Prints whole values without a decimal point and other values in Double.toString form. For
     * example, 75.0 gives "75" and 7.5 gives "7.5"; values outside the long range fail the
     * equality test and use %s.
     */
    public static String formatNum(double v) {
        long lv = (long) v;
        if (lv == v) {
            return String.format("%d", lv);
        } else {
            return String.format("%s", v);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_v2_composite_score;
    }
}
