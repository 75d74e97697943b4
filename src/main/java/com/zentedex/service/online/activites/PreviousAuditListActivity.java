/*
 * Lists past audits. When the intent carries a non-empty "auditList", onCreate shows it at once
 * and attaches a filter on audit code and dealer name to the search box. Otherwise, given an "asm"
 * record, it asks the web service for that ASM's audits. A non-empty reply does not fill this
 * screen; it opens a new instance of this activity with the list as its "auditList" extra, and
 * that instance takes the first path. The search box is hidden in both cases.
 */
package com.zentedex.service.online.activites;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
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

public class PreviousAuditListActivity extends DssBaseActivity {

    Context mContext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.search)
    EditText etSearch;

    ArrayList<SavedAudit> savedAuditList;
    AdapterPreviousAuditListOnline adapterPreviousAuditList;
    DBHelper db;

    RecyclerView rView;
    LinearLayoutManager mLayoutManager;


    RecordUser user;
    RecordASM recordASM;
    int offset = 10;

    int visibleItemCount;
    int firstVisibleItem;
    int pastVisiblesItems;
    int totalItemCount;
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 4;
    String entity = "";


    /**
     * Reply handler for getAsmAudit; each callback stops the loading indicator first, whatever the
     * outcome.
     */
    MyListener listernerGetASMAudit = new MyListener() {
        @Override
        public void success(Object response, JSONObject object) throws JSONException {
            IOUtils.stopLoading();
            if (response != null) {
                String json = response.toString();
                ArrayList<SavedAudit> auditList = JsonParserUtil.parseAudit(new JSONObject(json));
                if (auditList != null && auditList.size() != 0) {
                    // The parsed list goes to a fresh copy of this screen rather than being shown
                    // here; an empty list raises the "Audit Not Found" error instead.
                    startActivity(new Intent(PreviousAuditListActivity.this, PreviousAuditListActivity.class)
                            .putParcelableArrayListExtra("auditList", auditList));
                } else {
                    IOUtils.stopLoading();
                    IOUtils.showErrorMessage(mContext, "Audit Not Found");
                }
            }
        }

        @Override
        public void success(Object response) throws JSONException {
            IOUtils.stopLoading();
        }

        @Override
        public void failure(Object response) {
            IOUtils.stopLoading();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new GoogleMaterial());
        Iconics.registerFont(new FontAwesome());
        mContext = this;
        txtTitle.setText("Past Audits");

        etSearch.setVisibility(View.GONE);

        savedAuditList = getIntent().getParcelableArrayListExtra("auditList");
        recordASM = getIntent().getParcelableExtra("asm");

        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);

        rView = findViewById(R.id.my_recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);
        etSearch.setVisibility(View.GONE);
        // The filter is attached only when a list is present, because it calls refresh on the
        // adapter that setAdapter creates; with neither a list nor an ASM record the screen stays
        // empty.
        if (savedAuditList != null && savedAuditList.size() != 0) {
            setAdapter();
            addTextListener();
        } else {
            if (recordASM != null)
                getAuditList();
        }

    }

    /**
     * Binds the adapter in onPostExecute when a list is loaded. The call in onCreate reaches the
     * method of the same name, not this class, which would need new.
     */
    public class getAuditList extends AsyncTask<Void, Void, Void> {
        int limit = 0;

        public getAuditList(int limit) {
            this.limit = limit;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (savedAuditList != null && savedAuditList.size() != 0) {
                setAdapter();
            }
        }
    }

    /**
     * Posts user_id and buid from the stored user record plus asm_id; recordASM must be non-null,
     * which onCreate checks before calling this.
     */
    public void getAuditList() {
        IOUtils.startLoadingPleaseWait(mContext);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            jsonBody.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            jsonBody.put("asm_id", recordASM.getID());
            IOUtils.startLoadingPleaseWait(mContext);
            HttpVolleyRequest volObj = new HttpVolleyRequest(mContext, jsonBody, "https://audit-portal.example/dss_service/webservice/getAsmAudit", listernerGetASMAudit);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }


    }

    public void addTextListener() {
        etSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // keep the saved audits whose code or dealer name contains the typed text
                String sequence = s.toString().toLowerCase();
                // Filtering always starts from the full savedAuditList, so deleting characters
                // widens the result again, and an empty query keeps every audit. E.g. typing "AB"
                // becomes "ab", which keeps code "XAB12" but drops "D102" unless its dealer name
                // contains "ab".
                ArrayList<SavedAudit> newList = new ArrayList<>();
                if (savedAuditList != null && savedAuditList.size() != 0) {
                    for (int i = 0; i < savedAuditList.size(); i++) {
                        String code = savedAuditList.get(i).getCode();
                        String name = savedAuditList.get(i).getDealerName();

                        // Both strings are lower-cased before the check, so matching ignores case;
                        // code and dealer name must be non-null.
                        if (code.toLowerCase().contains(sequence) || name.toLowerCase().contains(sequence)) {
                            newList.add(savedAuditList.get(i));
                        }
                    }
                    adapterPreviousAuditList.refresh(newList);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the online adapter over savedAuditList; later filter results are passed to this
     * instance through refresh.
     */
    public void setAdapter() {
        adapterPreviousAuditList = new AdapterPreviousAuditListOnline(mContext, savedAuditList, db);
        if (adapterPreviousAuditList != null) {
            rView.setAdapter(adapterPreviousAuditList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The layout must provide toolbar, txtTitle, search and my_recycler_view, which the binding
     * and onCreate look up.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_dealer_listing;
    }
}
