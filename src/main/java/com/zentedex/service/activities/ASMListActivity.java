/*
 * Lists ASM records fetched from the server and lets the user filter them and open one. When
 * online, getASM posts the stored user's ID and buid. listernerGetASM parses the reply into
 * asmList and calls setAdapter, which shows the list and wires row clicks. On each change, the
 * search field's watcher builds a filtered copy and stores it in shownList, the same list the
 * click handler indexes, so a tapped position maps to the row on screen. At start the screen may
 * also raise a non-cancelable database-update dialog, and it closes itself on a rooted device.
 */
package com.zentedex.service.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.appmsg.AppMsg;
import com.zentedex.service.R;
import com.zentedex.service.adapters.AdapterASMList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.online.activites.PreviousRMAuditListActivity;
import com.zentedex.service.preferences.RecordASM;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.SyncMasterPreference;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;
import com.zentedex.service.utlis.RecyclerItemClickListener;
import com.zentedex.service.utlis.RootUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ASMListActivity extends DssBaseActivity {
    Context mContext;
    DBHelper db;
    RecyclerView rView;
    RecordUser user;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Full server list; replaced on each successful fetch and not filtered in place.
     */
    ArrayList<RecordASM> asmList;
    /** The rows the list shows: asmList, or the search's matches. */
    ArrayList<RecordASM> shownList;
    AdapterASMList adapterASMList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.search)
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound before txtTitle and etSearch are touched on the next lines, which would otherwise
        // still be null.
        ButterKnife.bind(this);
        txtTitle.setText("ASM List");
        mContext = this;
        etSearch.setHint("ASM Username or Name");
        DateTimeUtil.demoCal();
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        // A pending database update only raises the dialog; loading the list below goes ahead
        // regardless.
        if (SyncMasterPreference.getUpdateStatus(mContext)) {
            showUpdateDialog();
        }

        // Offline, the list is not requested, so it stays empty and the search finds nothing.
        if (IOUtils.isInternetPresent(mContext)) {
            getASM();
        } else {
            Toast.makeText(mContext, "Internet Connection Required", Toast.LENGTH_SHORT).show();
        }

        // The watcher is attached whether or not a request went out; it does nothing until asmList
        // has rows.
        addTextListener();

        // The check runs after the request is sent; finishAffinity then closes this activity and
        // those beneath it in the task that share its affinity.
        if (RootUtil.isDeviceRooted()) {
            AppMsg.makeText(this, "Can not open app on rooted device!!!", AppMsg.STYLE_ALERT).show();
            finishAffinity();
        }


    }

    public void addTextListener() {
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lowercasing both the query and the fields makes the match case-insensitive:
                // query "ra" matches username "RAJ01".
                String query = s.toString().toLowerCase();

                final ArrayList<RecordASM> filteredList = new ArrayList<>();

                // Without rows nothing changes; with rows, setAdapter has already run, so
                // adapterASMList is set when refresh is called.
                if (asmList == null || asmList.size() == 0) {
                } else {
                    for (int i = 0; i < asmList.size(); i++) {
                        final String text = asmList.get(i).getUserName();
                        final String name = asmList.get(i).getFirstName();

                        // An empty query is contained in every string, so clearing the field puts
                        // every row back.
                        if (text.toLowerCase().contains(query) || name.toLowerCase().contains(query)) {
                            filteredList.add(asmList.get(i));
                        }
                    }
                    // Must be updated together with the adapter, or a tap would index the wrong
                    // list.
                    shownList = filteredList;
                    adapterASMList.refresh(filteredList);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
        });
    }

    /**
     * Posts the stored user's user_id and buid; the reply goes to listernerGetASM.
     */
    public void getASM() {
        IOUtils.startLoadingPleaseWait(mContext);
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            params.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            IOUtils.startLoadingPleaseWait(mContext);

            String url = "https://api.example/dss_service/webservice/getAsmList";
            new HttpVolleyRequest(mContext,params,url,listernerGetASM);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    MyListener listernerGetASM = new MyListener() {
        @Override
        public void success(Object response) throws JSONException {
            IOUtils.stopLoading();
        }

        @Override
        public void success(Object response, JSONObject params) throws JSONException {
            IOUtils.stopLoading();
            if (response != null) {
                asmList = JsonParserUtil.parseASM(response.toString());
                // A null or empty result returns before setAdapter, leaving no adapter and no
                // rows.
                if (asmList == null || asmList.size() == 0) return;
                else {
                    setAdapter();
                }
            }
        }

        @Override
        public void failure(Object response) {
            IOUtils.stopLoading();

        }
    };

    int update = 0;

    private void showUpdateDialog() {

        // Not cancelable and with only a positive button, so the dialog closes only through Update
        // Now.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setTitle("Update ");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder
                .setMessage("Database update required !!")
                .setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // reset sync state and open the sync screen in update mode
                        SyncMasterPreference.saveAuditSyncState(mContext, false);
                        SyncMasterPreference.saveDealerSyncState(mContext, false);
                        dialog.dismiss();
                        Intent inte = new Intent(ASMListActivity.this, SyncActivityFinal.class);
                        inte.putExtra("update", true);
                        startActivity(inte);
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts shownList as the full list so positions match before any search, then attaches the
     * row click handler.
     */
    public void setAdapter() {
        shownList = asmList;
        adapterASMList = new AdapterASMList(mContext, asmList);
        rView.setAdapter(adapterASMList);
        rView.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from shownList, so after a search position 0 is the first match, not the
                // first fetched record.
                RecordASM asm = shownList.get(position);
                // The record travels as an extra, which putExtra accepts only for Serializable or
                // Parcelable types.
                startActivity(new Intent(ASMListActivity.this, PreviousRMAuditListActivity.class)
                        .putExtra("asm", asm));
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_asm_listing;
    }
}
