/*
 * Lists one manager's past audits, fetched from the server. onCreate sets the title, hides the
 * search box, reads the RecordASM passed under "asm", gives the RecyclerView a LinearLayoutManager
 * and then calls getAuditList. That method posts the user ID, BU ID and ASM ID to the audit web
 * service, with listernerGetASMAudit as its callback. The callback parses the reply into
 * savedAuditList. If the list has entries, setAdapter shows them; otherwise the callback shows
 * "Audit Not Found".
 */
package com.zentedex.service.online.activites;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.Iconics;
import com.zentedex.service.R;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.online.adapters.AdapterPreviousAuditListOnline;
import com.zentedex.service.preferences.RecordASM;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviousRMAuditListActivity extends DssBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.search)
    EditText etSearch;

    int offset = 10;

    ArrayList<SavedAudit> savedAuditList;

    Context mContext;

    DBHelper db;
    RecyclerView rView;
    LinearLayoutManager mLayoutManager;

    int pastVisiblesItems, visibleItemCount, totalItemCount;
    int firstVisibleItem;
    AdapterPreviousAuditListOnline adapterPreviousAuditList;
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 4;
    String entity = "";
    RecordUser user;
    RecordASM recordASM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The Google Material and FontAwesome icon sets are registered before the list adapter is
        // created later on.
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new GoogleMaterial());
        Iconics.registerFont(new FontAwesome());
        mContext = this;

        txtTitle.setText("Past Audits");
        etSearch.setVisibility(View.GONE);

        // This list from the intent is replaced by the parsed list as soon as any non-null reply
        // arrives.
        savedAuditList = getIntent().getParcelableArrayListExtra("auditList");

        // getAuditList reads the ID from this record without a null check, so callers must pass an
        // "asm" extra.
        recordASM = getIntent().getParcelableExtra("asm");

        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // A LinearLayoutManager built with only a context lays the items out in one vertical list.
        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);

        etSearch.setVisibility(View.GONE);

        getAuditList();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_dealer_listing;
    }


    public void getAuditList() {
        // The wait indicator is stopped by each listener callback; the catch block below leaves it
        // running.
        IOUtils.startLoadingPleaseWait(mContext);

        JSONObject params = new JSONObject();

        try {
            params.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            params.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            params.put("asm_id", recordASM.getID());
            IOUtils.startLoadingPleaseWait(mContext);
            new HttpVolleyRequest(mContext, params, "https://apps.example/dss_service/webservice/getAsmAudit",
                    listernerGetASMAudit);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    MyListener listernerGetASMAudit = new MyListener() {

        @Override
        public void success(Object response) throws JSONException {
            IOUtils.stopLoading();
        }

        @Override
        public void success(Object response, JSONObject jsonObject) throws JSONException {
            IOUtils.stopLoading();
            String result = "";

            if (response != null) {
                result = response.toString();
                // The reply's string form is parsed again as JSON; the jsonObject argument is not
                // read.
                JSONObject jObject = new JSONObject(result);

                // The parsed result replaces any earlier list, including the one from the intent.
                savedAuditList = JsonParserUtil.parseAudit(jObject);

                // Both a null result and an empty list lead to the "Audit Not Found" message, and
                // the adapter is left unchanged.
                if (savedAuditList != null && savedAuditList.size() != 0) {

                    setAdapter();

                } else {
                    IOUtils.stopLoading();
                    IOUtils.showErrorMessage(mContext, "Audit Not Found");
                }

            }
        }

        @Override
        public void failure(Object response) {
            IOUtils.stopLoading();
        }
    };

    /**
     * Each call builds a new adapter over the current savedAuditList and the shared DBHelper,
     * replacing whatever the RecyclerView showed before.
     */
    public void setAdapter() {

        if (savedAuditList != null && savedAuditList.size() != 0) {
            adapterPreviousAuditList = new AdapterPreviousAuditListOnline(mContext, savedAuditList, db);
            rView.setAdapter(adapterPreviousAuditList);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
