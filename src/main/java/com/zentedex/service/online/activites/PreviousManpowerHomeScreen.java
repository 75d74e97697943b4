/*
 * Shows the manpower figures from an earlier audit and lets the user move on to that audit's job
 * list. onCreate binds the views, reads the AuditCategory passed under "parentCategory" and, if
 * there is one, calls getPreviousManpowerData. That method posts the user ID, BU ID and audit ID
 * to the manpower summary web service, and listernerManpower handles the reply. On a SUCCESS
 * status the listener parses the reply into averageIncomeValuesOnline and copies five of its
 * values into the text fields. The Next button passes that same object to
 * PreviousAuditManpowerJobList, so Next does nothing until a reply has been parsed.
 */
package com.zentedex.service.online.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentedex.service.R;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.service.ManpowerAuditSummary;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.online.modal.AuditCategory;
import com.zentedex.service.online.modal.AverageIncomeValuesOnline;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviousManpowerHomeScreen extends DssBaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.etServiceVolume)
    EditText etServiceVolume;

    @BindView(R.id.etDailyService)
    EditText etDailyService;

    @BindView(R.id.etPDIVolumne)
    EditText etPDIVolume;

    @BindView(R.id.etDailyPDI)
    EditText etDailyPDI;

    @BindView(R.id.etAsd)
    EditText etAsd;
    /**
     * These two buttons have no BindView annotation, so onCreate looks them up with findViewById.
     */
    Button btnNext;
    Button btnSave;


    UserMaster userMaster;


    Context mContext;
    DBHelper dbHelper;
    RecordUser recordUser;
    UserAuditMaster userAuditMaster;
    AuditCategory auditCategory;

    String totalScore = "0";
    String totalDealerScore = "0";
    String totalAvailable = "0";
    ManpowerAuditSummary manpowerAuditSummary;
    /**
     * Stays null until a SUCCESS reply is parsed; validate checks it before starting the next
     * screen.
     */
    AverageIncomeValuesOnline averageIncomeValuesOnline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with BindView are null until this call, and every use of them later in
        // onCreate depends on it.
        ButterKnife.bind(this);
        mContext = this;

        // If the caller passes no category under this key, no request is made and the fields stay
        // empty.
        auditCategory = getIntent().getParcelableExtra("parentCategory");

        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);

        btnSave = findViewById(R.id.btnSave);
        // Save is hidden but still wired: a click on it only closes this screen.
        btnSave.setVisibility(View.GONE);
        btnSave.setOnClickListener(this);

        // Service volume, PDI volume and ASD count are shown read-only, while the two daily fields
        // stay enabled for input.
        etServiceVolume.setEnabled(false);
        etPDIVolume.setEnabled(false);
        etAsd.setEnabled(false);

        recordUser = UserPreference.getUserRecord(mContext);

        if (auditCategory != null) {
            getPreviousManpowerData(auditCategory);
        }

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_manpower_home_screen;
    }


    public void getPreviousManpowerData(AuditCategory category) {

        // The wait indicator started here is stopped by each listener callback, or by the catch
        // block if building the parameters fails.
        IOUtils.startLoadingPleaseWait(mContext);

        JSONObject params = new JSONObject();

        try {

            params.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            params.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            params.put("user_audit_id", category.getAudit_ID());

            // No reply is handled here; the server's answer arrives later through
            // listernerManpower.
            new HttpVolleyRequest(mContext, params,
                    "https://apps.example/dss_service/webservice/getManpowerAuditSummary", listernerManpower);
        } catch (JSONException e) {
            e.printStackTrace();
            IOUtils.stopLoading();
        }

    }

    MyListener listernerManpower = new MyListener() {

        @Override
        public void success(Object response) throws JSONException {
            IOUtils.stopLoading();
        }

        @Override
        public void success(Object response, JSONObject jsonObject) throws JSONException {
            IOUtils.stopLoading();
            // The reply's string form is parsed again as JSON; the jsonObject argument is not
            // read.
            String result = "";

            if (response != null) {
                result = response.toString();
                JSONObject object = new JSONObject(result);

                // getString throws JSONException when the reply has no "status" key, and that
                // exception leaves this method.
                String status = object.getString("status");

                // The status is compared without regard to case, so "success" also passes; any
                // other status leaves the fields and averageIncomeValuesOnline as they were.
                if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("SUCCESS")) {

                    // The parsed object is kept on the activity because validate later sends it to
                    // the next screen.
                    averageIncomeValuesOnline = JsonParserUtil.parseManpowerData(object);

                    if (averageIncomeValuesOnline != null) {
                        etServiceVolume.setText(averageIncomeValuesOnline.getMonthlyServiceVolume());
                        etDailyService.setText(averageIncomeValuesOnline.getDailyService());
                        etPDIVolume.setText(averageIncomeValuesOnline.getPdiVolume());
                        etDailyPDI.setText(averageIncomeValuesOnline.getDailyPDI());
                        etAsd.setText(averageIncomeValuesOnline.getNoOfAsd());
                    }
                }
            }
        }

        @Override
        public void failure(Object response) {
            IOUtils.stopLoading();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by view ID; both buttons send their clicks here.
        switch (view.getId()) {
            case R.id.btnNext:
                validate();
                break;
            case R.id.btnSave:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * No field values are checked here: the next screen opens only when server data has been
     * loaded, with that data under the key "average".
     */
    public void validate() {
        if (averageIncomeValuesOnline != null) {
            startActivity(new Intent(this, PreviousAuditManpowerJobList.class)
                    .putExtra("average", averageIncomeValuesOnline));
        }
    }

    /**
     * Whole numbers are printed with no decimal part, for example 12.0 gives "12" and 12.5 gives
     * "12.5"; the long cast drops the fraction, so d equals dl only when there is none.
     */
    public static String formatNum(double d) {
        long dl = (long) d;
        if (d == dl) return String.format("%d", dl);
        else return String.format("%s", d);
    }


}
