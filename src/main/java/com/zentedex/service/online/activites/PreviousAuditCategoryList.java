/*
 * Shows the result of one saved audit. The audit in the intent fills the date, total score and
 * adherence header, then its categories are requested from the web service. The reply fills the
 * dealer name, address and a category list whose taps open a manpower, sub-category or topic
 * screen. A second path works from the local database: getAuditCategoryList loads category maps in
 * the background, setAdapter lists them, and onClick marks the audit submitted once the pending
 * count read from UserAuditQuestionTopicMapDB is zero. Both paths rely on db, mContext and rView,
 * which onCreate sets before anything else runs.
 */
package com.zentedex.service.online.activites;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.zentedex.service.R;
import com.zentedex.service.activities.AuditSubCategoryList;
import com.zentedex.service.activities.TopicListActivityNew;
import com.zentedex.service.adapters.AdapterUserAuditCategoryMapList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.UserAuditCategoryMapDB;
import com.zentedex.service.database.helpers.sales.UserAuditMasterDB;
import com.zentedex.service.database.helpers.sales.UserAuditQuestionTopicMapDB;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.online.adapters.AdapterUserAuditCategoryMapListOnline;
import com.zentedex.service.online.modal.AuditCategory;
import com.zentedex.service.online.modal.AuditSubCategory;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;
import com.zentedex.service.utlis.RecyclerItemClickListener;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PreviousAuditCategoryList extends DssBaseActivity implements View.OnClickListener {
    private static final String TAG = "Dss";
    Context mContext;
    TextView dealrCode;
    @BindView(R.id.lblAddress)
    TextView txtAddress;
    @BindView(R.id.lblDealerName)
    TextView txtDealerName;
    @BindView(R.id.lblDate)
    TextView txtDate;
    @BindView(R.id.txtTotalScore)
    TextView txtTotalScore;
    @BindView(R.id.txtAdherence)
    TextView txtAdherence;
    String auditID = "";
    String catServerID = "";
    DBHelper db;
    /**
     * Filled on a worker thread by getAuditCategoryList and read on the UI thread by setAdapter;
     * adapter positions index straight into it.
     */
    ArrayList<UserAuditCategoryMap> catList;
    AdapterUserAuditCategoryMapList adapterAuditCategoryList;
    AuditMaster auditMaster;
    UserMaster userMaster;
    /**
     * Its ID keys the pending-count check, the submit flag update and both local-database lookups,
     * so it must be set before onClick, setAdapter's taps or getAuditCategoryList run.
     */
    UserAuditMaster userAuditMaster;
    RecyclerView rView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Stays null when the intent has no "audit" extra; the header then stays blank and no
     * categories are requested.
     */
    SavedAudit audit;
    /**
     * Handles the getCategoryAudit reply; the two-argument success and failure both stop the
     * indicator that getCategoriesOnline started.
     */
    MyListener listernerGetCategory = new MyListener() {
        // Left empty; the category list is built only by the two-argument overload.
        @Override
        public void success(Object response) throws JSONException {

        }

        @Override
        public void success(Object response, JSONObject type)
                throws JSONException {
            IOUtils.stopLoading();
            if (response != null) {
                System.out.println(response.toString());

                // The reply is re-parsed from its string form; a null or empty result leaves the
                // screen as it was.
                final ArrayList<AuditCategory> categoryList = JsonParserUtil
                        .parseAuditCategory(new JSONObject(response
                                .toString()));
                if (categoryList != null && categoryList.size() != 0) {
                    // Dealer, date and address come from the first category alone, e.g. auditee
                    // name "Alpha" and code "D102" display as "Alpha(D102)".
                    txtDealerName.setText(categoryList.get(0).getAuditee_Name() + "("
                            + categoryList.get(0).getAuditee_Code() + ")");
                    txtDate.setText(DateTimeUtil.getStandardAppFormat(categoryList.get(0).getStart_Date()));

                    // WordUtils.capitalize upper-cases the first letter of each
                    // whitespace-separated word, so area "east zone" and region "west" show as
                    // "East Zone , West".
                    txtAddress.setText(WordUtils.capitalize(
                            categoryList.get(0).getArea_Name() + " , " +
                                    categoryList.get(0).getRegion_Name()));
                    // This local adapter shadows the adapterAuditCategoryList field, which has the
                    // offline adapter type and is left untouched here.
                    AdapterUserAuditCategoryMapListOnline adapterAuditCategoryList = new AdapterUserAuditCategoryMapListOnline(mContext, categoryList, db);
                    rView.setAdapter(adapterAuditCategoryList);
                    // A touch listener is added on each successful reply; the positions it reports
                    // index categoryList, the same list the adapter shows.
                    rView.addOnItemTouchListener(new RecyclerItemClickListener(
                            mContext, rView,
                            new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, final int position) {
                                    final AuditCategory category = categoryList.get(position);
                                    final ArrayList<AuditSubCategory> subCategoryList = category.getSubCategoryList();

                                    // The checks run in order, so a category flagged "Y" (any
                                    // case) for manpower opens the manpower screen even if it also
                                    // has sub-categories.
                                    if (!TextUtils.isEmpty(category.getIsManpowerAudit()) && category.getIsManpowerAudit().equalsIgnoreCase("Y")) {
                                        startActivity(new Intent(PreviousAuditCategoryList.this,
                                                PreviousManpowerHomeScreen.class)
                                                .putExtra("parentCategory", category)
                                        );
                                    } else if (subCategoryList != null && subCategoryList.size() != 0 &&
                                            !TextUtils.isEmpty(subCategoryList.get(0).getSubCategory_ID()) &&
                                            !subCategoryList.get(0).getSubCategory_ID().equalsIgnoreCase("null")) {

                                        // Reached only when the first sub-category has a real ID,
                                        // neither empty nor the literal text "null"; the date
                                        // passed is the first category's start date, the one shown
                                        // in the header.
                                        startActivity(new Intent(PreviousAuditCategoryList.this, PreviousAuditSubCategoryList.class)
                                                        .putParcelableArrayListExtra("record", subCategoryList)
                                                        .putExtra("date", categoryList.get(0).getStart_Date())
                                                        .putExtra("category", category)
                                        );
                                    } else {
                                        // Any other category, including one with no sub-category
                                        // list, opens its topic list directly.
                                        startActivity(new Intent(PreviousAuditCategoryList.this,
                                                PreviousAuditTopicList.class)
                                                .putExtra("parentCategory", category));
                                    }
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {
                                }
                            }));
                }

            } else {
                IOUtils.stopLoading();
            }

        }

        @Override
        public void failure(Object response) {
            IOUtils.stopLoading();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        db = DBHelper.getInstance(mContext);
        // Binding looks the views up in the window's decor view, so it must run after the layout
        // is in place; a missing bound id throws.
        ButterKnife.bind(this);
        audit = getIntent().getParcelableExtra("audit");
        dealrCode = (TextView) findViewById(R.id.txtDealerCode);
        if (audit != null) {
            // This date is later replaced by the first category's start date when the reply
            // arrives.
            txtDate.setText(DateTimeUtil.getStandardAppFormat(audit.getAuditStartedDate()));
            txtTotalScore.setText(audit.getAuditedScore());

            // An adherence of "85" shows as "85%", while "0" is shown bare; getAdherence() is
            // dereferenced, so the saved audit must carry a non-null value.
            if (!audit.getAdherence().equalsIgnoreCase("0")) {
                txtAdherence.setText(audit.getAdherence() + "%");
            } else {
                txtAdherence.setText(audit.getAdherence());
            }
        }

        rView = findViewById(R.id.my_recycler_view);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout.
        rView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);
        if (audit != null) {
            getCategoriesOnline(audit);
        }
    }


    /**
     * Posts user_id and buid from the stored user record plus the audit's ID as user_audit_id; the
     * indicator started here is closed by listernerGetCategory or, if the body cannot be built, in
     * the catch block.
     */
    public void getCategoriesOnline(SavedAudit audit) {
        IOUtils.startLoadingPleaseWait(mContext);
        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            jsonBody.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            jsonBody.put("user_audit_id", audit.getID());
            // The request object is not kept; its reply reaches this screen only through the
            // listener passed in.
            HttpVolleyRequest volObj = new HttpVolleyRequest(mContext,
                    jsonBody, "https://audit-portal.example/dss_service/webservice/getCategoryAudit",
                    listernerGetCategory);
        } catch (JSONException e) {
            e.printStackTrace();
            IOUtils.stopLoading();
        }
    }


    protected static final String REQUESTING_LOCATION_UPDATES_KEY = "requesting-location-updates-key";
    protected static final String LOCATION_KEY = "location-key";
    protected static final String LAST_UPDATED_TIME_STRING_KEY = "last-updated-time-string-key";


    protected GoogleApiClient mGoogleApiClient;
    protected LocationRequest mLocationRequest;
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
    protected Location mCurrentLocation;


    /**
     * Asks for location updates about every 10000 ms, accepts them no faster than every 5000 ms,
     * and uses the highest-accuracy priority.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();

        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Only the submit button is handled; a pending count of 0 submits, while any other value shows
     * the warning and writes nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmitAudit) {
            int pendCount = UserAuditQuestionTopicMapDB.getSumbitAuditCount(userAuditMaster.getID(), db);
            if (pendCount == 0) {
                sumbitAllAudit();
            } else {
                showWarningMessage();
            }
        }
    }

    /**
     * Sets the audit's flag to "Y" in the local database; a return of 0 shows nothing, and any
     * other value shows a success dialog whose OK closes this screen.
     */
    private void sumbitAllAudit() {

        int returnVal = UserAuditMasterDB.updateUserAuditFlag(db, userAuditMaster.getID(), "Y");
        if (returnVal != 0) {

            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setTitleText("Audit Submited Successfully")
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            finish();
                        }
                    })
                    .show();

        }
    }

    /**
     * OK only dismisses the dialog and leaves this screen open.
     */
    public void showWarningMessage() {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("Please Answer All Questions")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }


    /**
     * Offline list over catList; taps act only on rows whose parent ID is "0", and taps on any
     * other row do nothing.
     */
    public void setAdapter() {
        adapterAuditCategoryList = new AdapterUserAuditCategoryMapList(mContext, catList, db);
        if (adapterAuditCategoryList != null) {
            rView.setAdapter(adapterAuditCategoryList);
            rView.addOnItemTouchListener(new RecyclerItemClickListener(
                    mContext, rView,
                    new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            UserAuditCategoryMap map = catList.get(position);
                            if (map.getCategoryParentID().equalsIgnoreCase("0")) {
                                String statusFlag = map.getStatus();
                                // The child count is looked up by the category's server ID, the
                                // audit ID and the row's status; nonzero opens the sub-category
                                // screen, zero the topic list.
                                int subcount = UserAuditCategoryMapDB.isChildCategoryExists(map.getCategoryServerID(), userAuditMaster.getID(), statusFlag, db);

                                if (subcount != 0) {

                                    // The two target screens receive the audit master under
                                    // different extra keys, "userAuditMaster" here and "uam"
                                    // below, and each key must match what its screen reads.
                                    startActivity(new Intent(PreviousAuditCategoryList.this, AuditSubCategoryList.class)
                                                    .putExtra("audit", auditMaster)
                                                    .putExtra("userAuditMaster", userAuditMaster)
                                                    .putExtra("uacm", map)
                                                    .putExtra("user", userMaster)
                                    );

                                } else {
                                    Intent intent = new Intent(PreviousAuditCategoryList.this, TopicListActivityNew.class)
                                            .putExtra("uacm", map)
                                            .putExtra("uam", userAuditMaster)
                                            .putExtra("user", userMaster);
                                    startActivity(intent);
                                }
                            }

                        }

                        @Override
                        public void onItemLongClick(View view, int position) {
                        }
                    }));
        }
    }

    /**
     * The layout must hold every id bound for this screen plus txtDealerCode and my_recycler_view,
     * which onCreate looks up directly.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_audit_category_list_new;
    }

    /**
     * doInBackground reads catList off the UI thread; onPostExecute runs on the UI thread, where
     * setAdapter may touch views, and a null or empty list leaves the current adapter in place.
     */
    public class getAuditCategoryList extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            catList = UserAuditCategoryMapDB.getAllUserAuditCategories(db, userAuditMaster.getID());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (catList != null && catList.size() != 0) {
                setAdapter();
            }
        }
    }

}
