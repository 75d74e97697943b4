/*
 * Shows past audits passed in through the launching Intent. When only an ASM record arrives
 * instead, it fetches that ASM's audits from the server and opens V2NewPreviousAuditCategoryList
 * for the first one. onCreate reads the "roleID", "auditList" and "asm" extras, sets up the
 * RecyclerView, then takes one of two paths. The list path builds
 * V2AdapterNewPreviousAuditListOnline over savedAuditList and registers a listener on the hidden
 * search field. The server path runs getAuditList, which shows a loading dialog and hands the
 * reply to listernerGetASMAudit. With neither extra the screen stays empty.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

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
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2AdapterNewPreviousAuditListOnline;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.RecordASM;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class V2NewPreviousAuditListActivity extends DssBaseActivity {

    Context mContext;
    RecyclerView rView;
    ArrayList<V2SavedAudit> savedAuditList;
    LinearLayoutManager mLayoutManager;
    int firstVisibleItem;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    V2AdapterNewPreviousAuditListOnline adapterPreviousAuditList;
    @BindView(R.id.search)
    EditText etSearch;

    /**
     * AsyncTask whose visible effect is in onPostExecute, which runs on the UI thread and attaches
     * the adapter only when savedAuditList holds at least one audit; the limit given to the
     * constructor is kept in its field.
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
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (savedAuditList != null && savedAuditList.size() != 0) {
                setAdapter();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }

    int offset = 10;
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 4;
    DBHelper db;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    RecordUser user;
    RecordASM recordASM;
    String roleID = "";
    String entity = "";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_new_previous_audit_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new GoogleMaterial());
        Iconics.registerFont(new FontAwesome());
        mContext = this;

        // getStringExtra returns null when the Intent has no "roleID", so in that case the empty
        // default is replaced by null.
        roleID = getIntent().getStringExtra("roleID");
        txtTitle.setText("Past Audits");
        etSearch.setVisibility(View.GONE);
        // Both extras come back as null when absent. The branch at the end of onCreate relies on
        // that: a non-empty list takes the list path, otherwise a present "asm" takes the server
        // path, and with neither nothing is loaded.
        savedAuditList = getIntent().getParcelableArrayListExtra("auditList");
        recordASM = getIntent().getParcelableExtra("asm");
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // A RecyclerView lays out no rows without a layout manager, so one is set here before
        // setAdapter can attach an adapter; rows stack vertically.
        mLayoutManager = new LinearLayoutManager(this);
        rView.setLayoutManager(mLayoutManager);
        etSearch.setVisibility(View.GONE);
        // Use the passed list if present, otherwise fetch the audits of the ASM from the server
        if (savedAuditList != null && savedAuditList.size() != 0) {
            setAdapter();
            addTextListener();
        } else if (recordASM != null) {
            getAuditList();
        }
    }

    /**
     * Needs recordASM to be non-null, which onCreate checks before calling it. The body carries
     * the stored user's user_id and buid plus asm_id, and the reply goes to listernerGetASMAudit.
     */
    public void getAuditList() {
        IOUtils.startLoadingPleaseWait(mContext);
        JSONObject postData = new JSONObject();
        try {
            postData.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            postData.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            postData.put("asm_id", recordASM.getID());
            IOUtils.startLoadingPleaseWait(mContext);
            new HttpVolleyRequest(mContext, postData, "https://api.example/dss_service/webservice/getAsmAudit",
                    listernerGetASMAudit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every callback calls IOUtils.stopLoading first, so the dialog opened by getAuditList closes
     * whichever way the request ends.
     */
    MyListener listernerGetASMAudit = new MyListener() {
        @Override
        public void success(Object response) throws JSONException {
            // The reply is ignored on this path; only the two-argument success acts on it.
            IOUtils.stopLoading();
        }

        @Override
        public void success(Object response, JSONObject jobj) throws JSONException {
            IOUtils.stopLoading();
            if (response != null) {
                String res = response.toString();
                // The reply is parsed as SavedAudit and opens V2NewPreviousAuditCategoryList with
                // the first audit as the V2SavedAudit "audit" it reads. This screen never shows
                // the fetched list itself.
                ArrayList<SavedAudit> list = JsonParserUtil.parseAudit(new JSONObject(res));
                // Only the first parsed audit is used: with three audits in the reply, the second
                // and third are dropped. The V2SavedAudit gets empty strings where the reply
                // supplies nothing and recordASM.getID() as its sixth argument.
                if (list != null && list.size() != 0) {
                    SavedAudit first = list.get(0);
                    Intent in = new Intent(V2NewPreviousAuditListActivity.this, V2NewPreviousAuditCategoryList.class);
                    in.putExtra("audit", new V2SavedAudit(first.getID(), first.getAuditID(), first.getWeightage(), first.getAuditedScore(), "", recordASM.getID(),
                            first.getAuditStartedDate(), "", "", first.getDealerName(), "", first.getCode(), first.getLatitude(), first.getLongitude()));
                    startActivity(in);
                } else {
                    // A null or empty parse result leaves this screen open with no rows and shows
                    // "Audit Not Found".
                    IOUtils.stopLoading();
                    IOUtils.showErrorMessage(mContext, "Audit Not Found");
                }
            }
        }

        @Override
        public void failure(Object response) {
            // A failed request only closes the dialog; no message is shown and the list stays
            // empty.
            IOUtils.stopLoading();
        }
    };

    /**
     * Registered only on the list path, after setAdapter, so adapterPreviousAuditList exists by
     * the time onTextChanged calls refresh.
     */
    public void addTextListener() {

        etSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                String text = s.toString().toLowerCase();

                ArrayList<V2SavedAudit> audit_array = new ArrayList<V2SavedAudit>();

                // When savedAuditList is null or empty the adapter is left untouched.
                if (savedAuditList != null && savedAuditList.size() != 0) {
                    for (int i = 0; i < savedAuditList.size(); i++) {
                    }
                    adapterPreviousAuditList.refresh(audit_array);
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds a new adapter on each call from the current savedAuditList and db, replacing whatever
     * rView showed before.
     */
    public void setAdapter() {
        adapterPreviousAuditList = new V2AdapterNewPreviousAuditListOnline(mContext, savedAuditList, db);

        if (adapterPreviousAuditList != null) {
            rView.setAdapter(adapterPreviousAuditList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
