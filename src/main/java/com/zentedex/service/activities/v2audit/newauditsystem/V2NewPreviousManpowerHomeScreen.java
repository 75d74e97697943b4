/*
 * Displays the first default audit master's figures for a past audit category in seven input
 * fields, and leads on to that category's question list. onCreate binds the fields and passes each
 * one to FieldDisabled.disableEditText. It then reads the audit master, category id and saved
 * audit from the Intent, wires the buttons, and calls getPastManpowerHomeScreenData. That method
 * posts the same body to the same category-details service as V2NewPreviousEquipmentQuestionList,
 * and listener_V2_ManpowerHome_Data fills the fields through figureText. The Save button only
 * starts V2NewPreviousManpowerQuestionList with the same three extras.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zentedex.service.R;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.modal.v2_new_service.OldQuestionMasterDataForPastAuditMain;
import com.zentedex.service.modal.v2_new_service.OldV2UserDefaultAuditMaster;
import com.zentedex.service.modal.v2_new_service.V2UserAuditMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.FieldDisabled;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class V2NewPreviousManpowerHomeScreen extends DssBaseActivity implements View.OnClickListener {

    Context mContext;
    private Button btnBack, btnSave;
    /**
     * Seven fields, one for each figure of the default master. Each is filled only by the listener
     * below.
     */
    EditText txtno_vehicles_attended_in_month, txtno_of_asd, txtmonthly_acc_vehicles_pased, txtavg_daily_pickup_drop, txtrequired_no_bays, txtmonthly_sales_valume, txtworking_days;
    V2SavedAudit savedAudit;
    V2UserAuditMaster v2UserAuditMasters;
    String catId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        txtno_vehicles_attended_in_month = (EditText) findViewById(R.id.txtno_vehicles_attended_in_month);
        txtno_of_asd = (EditText) findViewById(R.id.txtno_of_asd);
        txtmonthly_acc_vehicles_pased = (EditText) findViewById(R.id.txtmonthly_acc_vehicles_pased);
        txtavg_daily_pickup_drop = (EditText) findViewById(R.id.txtavg_daily_pickup_drop);
        txtrequired_no_bays = (EditText) findViewById(R.id.txtrequired_no_bays);
        txtmonthly_sales_valume = (EditText) findViewById(R.id.txtmonthly_sales_valume);
        txtworking_days = (EditText) findViewById(R.id.txtworking_days);
        // All seven fields are passed to FieldDisabled.disableEditText here, before the reply
        // fills them. The listener only sets their text.
        FieldDisabled.disableEditText(txtno_vehicles_attended_in_month);
        FieldDisabled.disableEditText(txtno_of_asd);
        FieldDisabled.disableEditText(txtmonthly_acc_vehicles_pased);
        FieldDisabled.disableEditText(txtavg_daily_pickup_drop);
        FieldDisabled.disableEditText(txtrequired_no_bays);
        FieldDisabled.disableEditText(txtmonthly_sales_valume);
        FieldDisabled.disableEditText(txtworking_days);
        // Stored so that both the request and the Save button can use them. savedAudit must be
        // present, because the request reads its user audit id.
        v2UserAuditMasters = getIntent().getParcelableExtra("v2UserAuditMaster");
        catId = getIntent().getExtras().getString("catlist");
        savedAudit = getIntent().getParcelableExtra("audit");
        btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
        btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        getPastManpowerHomeScreenData();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            finish();

        } else if (id == R.id.btnSave) {
            // Forwards the three values under the same keys this screen read them from: "catlist",
            // "audit" and "v2UserAuditMaster".
            startActivity(new Intent(mContext, V2NewPreviousManpowerQuestionList.class).putExtra("catlist", catId).putExtra("audit", savedAudit).putExtra("v2UserAuditMaster", v2UserAuditMasters));

        }
    }


    MyListener listener_V2_ManpowerHome_Data = new MyListener() {
        @Override
        public void success(Object response, JSONObject JObj) throws JSONException {
            // stopLoading is called before parsing, which is why the early return below needs no
            // cleanup of its own.
            IOUtils.stopLoading();

            if (response != null) {
                System.out.println(response.toString());
                String manpowerHomeRes = response.toString();
                Gson gson = new Gson();
                // Gson maps the whole reply, but this screen reads only the default-master list.
                // The question and category-map lists in the same reply go unused here.
                OldQuestionMasterDataForPastAuditMain mQuestionMasterDataForPastAuditMain = gson.fromJson(manpowerHomeRes, OldQuestionMasterDataForPastAuditMain.class);
                ArrayList<OldV2UserDefaultAuditMaster> oldV2UserDefaultAuditMasters = new ArrayList<>();

                // This callback has no try/catch. An empty default-master list leaves the fields
                // blank, and a null figure is shown as empty text.
                for (int i = 0; i <mQuestionMasterDataForPastAuditMain.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().size(); i++) {
                    oldV2UserDefaultAuditMasters.add(mQuestionMasterDataForPastAuditMain.getOLdv2_user_audit_new_question_masterResult().getV2UserDefaultAuditMaster().get(i));
                }

                // Only the first default audit master is displayed, and each figure is shown as
                // its toString() text, or empty when it is null.
                if (oldV2UserDefaultAuditMasters.isEmpty()) {
                    return;
                }
                OldV2UserDefaultAuditMaster oldV2UserDefaultAuditMaster = oldV2UserDefaultAuditMasters.get(0);
                // For example, a vehicles-attended figure of 120 shows as "120", and a null bay
                // count leaves txtrequired_no_bays empty. figureText relies on each value's own
                // toString, so a Double figure of 4.0 would show as "4.0".
                txtno_vehicles_attended_in_month.setText(figureText(oldV2UserDefaultAuditMaster.getNoOfVehAttended()));
                txtno_of_asd.setText(figureText(oldV2UserDefaultAuditMaster.getNoOfAsd()));
                txtmonthly_acc_vehicles_pased.setText(figureText(oldV2UserDefaultAuditMaster.getMonthlyAccidental()));
                txtavg_daily_pickup_drop.setText(figureText(oldV2UserDefaultAuditMaster.getAverageDailyPickupDrops()));
                txtrequired_no_bays.setText(figureText(oldV2UserDefaultAuditMaster.getNoOfBays()));
                txtmonthly_sales_valume.setText(figureText(oldV2UserDefaultAuditMaster.getMonthlySalesVolume()));
                txtworking_days.setText(figureText(oldV2UserDefaultAuditMaster.getWorkingDays()));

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
        return R.layout.activity_v2_manpower_home_screen;
    }

    /** A default-master figure as text; null gives "". Also used by V2NewPreviousManpowerQuestionList. */
    static String figureText(Object figure) {
        // Gives the empty string for null instead of the text "null", which String.valueOf would
        // produce.
        return figure == null ? "" : figure.toString();
    }


    public void getPastManpowerHomeScreenData() {
        // Balanced by stopLoading in the two-argument success, in failure, and in the catch below.
        IOUtils.startLoadingPleaseWait(mContext);
        JSONObject jObj = new JSONObject();

        try {
            jObj.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            jObj.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            jObj.put("user_audit_id", savedAudit.getUser_audit_id());
            // Same four keys as the equipment screen's request. That screen reads the bay count,
            // questions and category maps from its reply instead of these seven figures.
            jObj.put("category_id", catId);

            new HttpVolleyRequest(mContext, jObj, "https://audit-portal.example/dss_service/vtwowebservicenew/getVTwoPastAuditCategoryDetails", listener_V2_ManpowerHome_Data);

        } catch (JSONException e) {
            // A failed put means no request was built, so the loading is stopped here instead of
            // in the listener.
            e.printStackTrace();
            IOUtils.stopLoading();
        }
    }


}
