/*
 * Shows the topics of a past audit, loaded from a web service, in a list under a header with the
 * auditee name, date and address. onCreate binds views, hides the save button, reads the category
 * or sub-category passed in the intent, sets up the list and sends the request. The response
 * listener fills the header from the first topic and installs a new adapter, which onResume
 * refreshes later. A separate background task reads topics from the local database using
 * userAuditMaster and categoryMaster.
 */
package com.zentedex.service.online.activites;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentedex.service.R;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditTopicMapDB;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditTopicMap;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.online.adapters.AdapterUserAuditTopicListOnline;
import com.zentedex.service.online.modal.AuditCategory;
import com.zentedex.service.online.modal.AuditSubCategory;
import com.zentedex.service.online.modal.AuditTopic;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PreviousAuditTopicList extends DssBaseActivity {


    AdapterUserAuditTopicListOnline adapterTopicList;
    UserMaster userMaster;
    UserAuditMaster userAuditMaster;
    UserAuditCategoryMap categoryMaster;
    ArrayList<UserAuditTopicMap> topicList;
    DBHelper db;
    Context mContext;
    RecordUser user;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    RecyclerView rView;
    ArrayList<LinearLayout> llDynamicField;
    ArrayList<DynamicField> dynamicFieldList;

    private RecyclerView.LayoutManager mLayoutManager;


    @BindView(R.id.lblDate)
    TextView txtDate;
    @BindView(R.id.lblDealerName)
    TextView txtDealerName;
    @BindView(R.id.lblAddress)
    TextView txtAddress;
    AuditCategory auditCategory;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_topic_listing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        // Views must be bound before btnSave is touched below, or the field would still be null.
        ButterKnife.bind(this);
        db = DBHelper.getInstance(mContext);
        user = UserPreference.getUserRecord(mContext);
        btnSave.setVisibility(View.GONE);
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // At least one of these two extras must be present: getTopicListOnline uses parentCategory
        // when it is set and otherwise reads from subCategory.
        auditCategory = getIntent().getParcelableExtra("parentCategory");
        auditSubCategory = getIntent().getParcelableExtra("subCategory");

        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        // The layout manager is set before the request goes out, so the adapter installed in the
        // listener has it ready.
        getTopicListOnline();
    }


    public void setAdapter() {

    }

    private class getTopicList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the UI thread; userAuditMaster and categoryMaster must be set before the
            // task executes, because both ids come from them.
            topicList = UserAuditTopicMapDB.getAllTopics(db, userAuditMaster.getID(), categoryMaster.getCategoryServerID());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // A null or empty result leaves the screen as it is.
            if (topicList == null || topicList.size() == 0) {
                return;
            }
            setAdapter();
        }
    }
    MyListener listernerGetTopic = new MyListener() {
        @Override
        public void success(Object results, JSONObject jsonObject) throws JSONException {
            if (results != null) {
                System.out.println(results.toString());
                // The raw result is printed, then parsed again from its string form into topics.
                ArrayList<AuditTopic> responseList = JsonParserUtil.parseTopicList(new JSONObject(results.toString()));
                if (responseList != null && responseList.size()!=0) {
                    // Header values come only from the first topic; for name ABC and code 42 the
                    // label reads ABC(42).
                    txtDealerName.setText(responseList.get(0).getAuditeeName()+"("+responseList.get(0).getAuditeeCode()+")");
                    txtDate.setText(DateTimeUtil.getStandardAppFormat(responseList.get(0).getAuditStartDate()));
                    // capitalize uppercases the first letter of each word, so area north zone and
                    // region west become North Zone,West.
                    txtAddress.setText(WordUtils.capitalize(responseList.get(0).getAreaName())+","+WordUtils.capitalize(responseList.get(0).getRegionName()));
                    // Each successful response builds a new adapter, replacing any earlier one.
                    adapterTopicList = new AdapterUserAuditTopicListOnline(mContext, responseList, db);
                    rView.setAdapter(adapterTopicList);
                }
            }

        }

        @Override
        public void success(Object results) throws JSONException {

        }

        @Override
        public void failure(Object response) {
            // On failure the list and header keep their previous contents; only the toast tells
            // the user.
            IOUtils.stopLoading();
            Toast.makeText(mContext, "Unable to load topics", Toast.LENGTH_SHORT).show();
        }
    };

    AuditSubCategory auditSubCategory;
    public void getTopicListOnline() {

        JSONObject jObject = new JSONObject();

        try {
            jObject.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            jObject.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            // Both branches send the same keys; with a sub-category, its own id goes under
            // category_id.
            if(auditCategory!=null){
                jObject.put("user_audit_id", auditCategory.getAudit_ID());
                jObject.put("category_id", auditCategory.getCategory_ID());
            }else{
                jObject.put("user_audit_id", auditSubCategory.getAuditID());
                jObject.put("category_id", auditSubCategory.getSubCategory_ID());
            }

            // The result arrives in listernerGetTopic. A failure callback stops the loading
            // indicator and shows a message.
            new HttpVolleyRequest(mContext, jObject,
                    "https://api.example/dss_service/webservice/getTopicAudit", listernerGetTopic);

        } catch (JSONException e) {
            // A failed put means no request is sent, so only the loading indicator is closed.
            e.printStackTrace();
            IOUtils.stopLoading();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The adapter exists only after a successful response, so the refresh is skipped until
        // then.
        if (adapterTopicList != null) {
            adapterTopicList.notifyDataSetChanged();
        }
    }

}
