/*
 * Shows past audits in a vertical RecyclerView, or asks the server for one ASM's audits and passes
 * them on. onCreate reads the "roleID", "auditList" and "asm" extras, sets up the list and takes
 * one of two paths. A non-empty list goes to setAdapter and then addTextListener. Otherwise a
 * present ASM record leads to getAuditList, whose reply is handled by listernerGetASMAudit. The
 * search field is hidden on both paths.
 */
package com.zentedex.service.activities.v2audit;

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
import com.zentedex.service.adapters.v2adapter.V2AdapterPreviousAuditListOnline;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.online.activites.PreviousAuditListActivity;
import com.zentedex.service.preferences.RecordASM;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists past audits from an "auditList" extra. When that extra is absent or empty and an "asm"
 * extra is given, it fetches the audits from the server and opens PreviousAuditListActivity with
 * the results.
 */
public class V2PreviousAuditListActivity extends DssBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.search)
    EditText etSearch;


    // View
    RecyclerView rView;
    Context mContext;
    LinearLayoutManager mLayoutManager;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    int offset = 10;
    int pastVisiblesItems;

    // Objects
    DBHelper db;
    /**
     * Stays null when the "auditList" extra is absent, which is why onCreate, the text watcher and
     * the AsyncTask each check for null before using it.
     */
    ArrayList<V2SavedAudit> savedAuditList;
    RecordUser user;

    // Adapters
    V2AdapterPreviousAuditListOnline adapterPreviousAuditList;

    // Variables
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 4;
    /**
     * getStringExtra returns null when the intent has no "roleID" extra, so this empty default is
     * replaced by null in that case.
     */
    String roleID = "";
    String entity = "";

    // Entity
    RecordASM recordASM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills toolbar, txtTitle and etSearch from the window's views, so it fails if the
        // layout in use lacks any of those ids.
        ButterKnife.bind(this);
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new GoogleMaterial());
        Iconics.registerFont(new FontAwesome());
        mContext = this;
        roleID = getIntent().getStringExtra("roleID");
        txtTitle.setText("Past Audits");
        etSearch.setVisibility(View.GONE);

        // Both extras come back null when missing, and the branch below relies on that.
        savedAuditList = getIntent().getParcelableArrayListExtra("auditList");
        recordASM = getIntent().getParcelableExtra("asm");

        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);

        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);
        etSearch.setVisibility(View.GONE);

        // Example: an intent with three audits shows them at once; an empty or missing list
        // together with no "asm" extra leaves the screen blank and sends no request.
        if ((savedAuditList != null) && (savedAuditList.size() != 0)) {
            setAdapter();
            addTextListener();
        } else {
            if (recordASM != null) {
                getAuditList();
            }
        }
    }

    /**
     * Builds a JSON body from the user's id, the business unit id and the ASM's id, shows the
     * loading indicator and posts the request. recordASM must be non-null, which onCreate checks
     * before calling. The reply arrives in listernerGetASMAudit.
     */
    public void getAuditList() {
        IOUtils.startLoadingPleaseWait(mContext);
        JSONObject request = new JSONObject();
        try {
            request.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            request.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            request.put("asm_id", recordASM.getID());
            IOUtils.startLoadingPleaseWait(mContext);
            new HttpVolleyRequest(mContext, request, "https://apps.example/dss_service/webservice/getAsmAudit", listernerGetASMAudit);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every callback of this listener hides the loading indicator first, so the indicator shown by
     * getAuditList goes away whatever the outcome.
     */
    MyListener listernerGetASMAudit = new MyListener() {

        @Override
        public void success(Object data) throws JSONException {
            IOUtils.stopLoading();

        }

        // Parses the body with parseAudit. A non-empty result opens PreviousAuditListActivity, an
        // empty or null result shows "Audit Not Found", and a null body only hides the indicator.
        @Override
        public void success(Object data, JSONObject jsonObject) throws JSONException {
            IOUtils.stopLoading();
            if (data != null) {
                JSONObject jObj = new JSONObject(data.toString());
                ArrayList<SavedAudit> auditList = JsonParserUtil.parseAudit(jObj);
                if ((auditList != null) && (auditList.size() != 0)) {
                    // The results are first-system audits (SavedAudit), so they open the list screen
                    // that reads them, and the current instance stays on the back stack.
                    startActivity(new Intent(V2PreviousAuditListActivity.this, PreviousAuditListActivity.class)
                            .putParcelableArrayListExtra("auditList", auditList));
                } else {
                    IOUtils.stopLoading();
                    IOUtils.showErrorMessage(mContext, "Audit Not Found");
                }
            }
        }

        // A failed request hides the indicator and shows nothing else, so the screen simply stays
        // empty.
        @Override
        public void failure(Object data) {
            IOUtils.stopLoading();
        }
    };

    /**
     * Attaches a watcher that, on each change, lowercases the query, builds filteredList and hands
     * it to the adapter's refresh. It is called only after setAdapter, so adapterPreviousAuditList
     * is already set when the watcher fires.
     */
    public void addTextListener() {
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // Reassigning the parameter to the lowercased string affects only this call's
                // local copy of the query.
                query = query.toString().toLowerCase();

                final ArrayList<V2SavedAudit> filteredList = new ArrayList<>();

                if ((savedAuditList != null) && (savedAuditList.size() != 0)) {

                    for (int i = 0; i < savedAuditList.size(); i++) {
                    }
                    adapterPreviousAuditList.refresh(filteredList);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wraps savedAuditList and the database helper in the online adapter and attaches it. It needs
     * rView and its layout manager, which onCreate sets up before any call here.
     */
    public void setAdapter() {
        adapterPreviousAuditList = new V2AdapterPreviousAuditListOnline(mContext, savedAuditList, db);
        if (adapterPreviousAuditList != null) {
            rView.setAdapter(adapterPreviousAuditList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_dealer_listing;
    }

    /**
     * Its background step returns at once. onPostExecute then runs on the main thread and attaches
     * the adapter again when savedAuditList is non-empty. The limit given to the constructor is
     * only stored.
     */
    public class getAuditList extends AsyncTask<Void, Void, Void> {

        int limit;

        public getAuditList(int limit) {
            this.limit = limit;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if ((savedAuditList != null) && (savedAuditList.size() != 0)) {
                setAdapter();

            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }
}
