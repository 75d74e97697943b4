/*
 * Lists the sub-categories of one audit passed in the intent, under a header built from the
 * "category" extra: auditee name and code, start date, and area and region. onCreate reads the
 * "record" list, fills the header (showing "NA" if that fails), sets up the recycler and calls
 * setAdapter. Tapping a row opens PreviousAuditTopicList for that sub-category. onClick handles a
 * submit button by asking UserAuditQuestionTopicMapDB for a count and then either warning or
 * flagging the audit "Y". That path and the getAuditCategoryList task both read userAuditMaster,
 * and createLocationRequest builds the location update settings.
 */
package com.zentedex.service.online.activites;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.zentedex.service.R;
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
import com.zentedex.service.online.adapters.AdapterUserAuditSubCategoryMapListOnline;
import com.zentedex.service.online.modal.AuditCategory;
import com.zentedex.service.online.modal.AuditSubCategory;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.RecyclerItemClickListener;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class PreviousAuditSubCategoryList extends DssBaseActivity implements View.OnClickListener {

    ArrayList<UserAuditCategoryMap> catList;
    RecyclerView rView;
    Context mContext;
    String auditID = "";
    String catServerID = "";
    DBHelper db;
    TextView dealrCode;

    private RecyclerView.LayoutManager mLayoutManager;
    AdapterUserAuditSubCategoryMapListOnline adapterAuditCategoryList;
    UserAuditMaster userAuditMaster;
    private static final String TAG = "Dss";
    @BindView(R.id.lblDealerName)
    TextView txtDealerName;
    @BindView(R.id.txtTotalScore)
    TextView txtTotalScore;
    @BindView(R.id.txtAdherence)
    TextView txtAdherence;
    @BindView(R.id.lblDate)
    TextView txtDate;
    @BindView(R.id.lblAddress)
    TextView txtAddress;

    UserMaster userMaster;
    SavedAudit audit;
    protected GoogleApiClient mGoogleApiClient;
    protected LocationRequest mLocationRequest;
    protected Location mCurrentLocation;
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * Half of the 10000 ms update interval, so 5000 ms.
     */
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    protected static final String REQUESTING_LOCATION_UPDATES_KEY = "requesting-location-updates-key";
    protected static final String LOCATION_KEY = "location-key";
    protected static final String LAST_UPDATED_TIME_STRING_KEY = "last-updated-time-string-key";
    AuditMaster auditMaster;
    ArrayList<AuditSubCategory>subCategoryList=new ArrayList<>();
    AuditCategory auditCategory;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        db = DBHelper.getInstance(mContext);
        ButterKnife.bind(this);
        // Replaces the empty list created at declaration; the adapter and the row click handler
        // both read this same list, so positions line up.
        subCategoryList = getIntent().getExtras().getParcelableArrayList("record");
        dealrCode = (TextView) findViewById(R.id.txtDealerCode);

        try {
            auditCategory =  getIntent().getParcelableExtra("category");
            // The header shows the auditee name with its code in parentheses.
            txtDealerName.setText(auditCategory.getAuditee_Name()+"("+auditCategory.getAuditee_Code()+")");
            txtDate.setText( DateTimeUtil.getStandardAppFormat(auditCategory.getStart_Date()));
            txtAddress.setText(WordUtils.capitalize(auditCategory.getArea_Name())+","+WordUtils.capitalize(auditCategory.getRegion_Name()));
        } catch (NullPointerException e) {
            txtDealerName.setText("NA");
            txtDate.setText("NA");
        } catch (Exception e) {
            txtDealerName.setText("NA");
            txtDate.setText("NA");
        }
        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        setAdapter();
    }

    /**
     * Asks for high-accuracy updates every 10 seconds, accepting them at most every 5 seconds.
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



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmitAudit) {
            // A non-zero count from getSumbitAuditCount shows the answer-all warning; only zero
            // leads to submission.
            int count = UserAuditQuestionTopicMapDB.getSumbitAuditCount(userAuditMaster.getID(), db);
            if (count != 0) {
                showWarningMessage();
            } else {
                sumbitAllAudit();
            }
        }
    }



    private void sumbitAllAudit() {
        // Sets the audit's flag to "Y". The success dialog appears only when the returned result
        // is non-zero; otherwise nothing is shown.
        int res = UserAuditMasterDB.updateUserAuditFlag(db, userAuditMaster.getID(), "Y");
        if (res != 0) {
            new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Audit Submited Successfully")
                    .setConfirmText("OK")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            finish();
                        }
                    }).show();
        }
    }

    public void showWarningMessage() {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Please Answer All Questions")
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // OK only dismisses the dialog and leaves the screen open.
                        sDialog.dismissWithAnimation();
                    }
                }).show();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_audit_category_list_new;
    }

    /**
     * The position passed to onItemClick indexes subCategoryList, the list the adapter was built
     * from, so that list must not be replaced without building a new adapter.
     */
    public void setAdapter() {

        adapterAuditCategoryList = new AdapterUserAuditSubCategoryMapListOnline(mContext, subCategoryList, db);
        if (adapterAuditCategoryList != null) {
            rView.setAdapter(adapterAuditCategoryList);
            rView.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    AuditSubCategory subCategory = subCategoryList.get(position);
                    // Hands the tapped sub-category to PreviousAuditTopicList under the key
                    // "subCategory".
                    startActivity(new Intent(PreviousAuditSubCategoryList.this, PreviousAuditTopicList.class).putExtra("subCategory", subCategory));

                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            }));
        }
    }

    /**
     * Loads the audit's category map off the main thread into catList, then calls setAdapter only
     * when that list is not empty. setAdapter builds its rows from subCategoryList, so catList
     * only decides whether it runs.
     */
    public class getAuditCategoryList extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a background thread; AsyncTask calls onPostExecute on the main thread after
            // this returns, so catList is set by the time it is read there.
            catList = UserAuditCategoryMapDB.getAllUserAuditCategories(db, userAuditMaster.getID());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (catList != null && catList.size() != 0) {
                setAdapter();
            }
        }
    }
}
