/*
 * Fetches one past audit's details from a web service and shows its dealer header, total score,
 * adherence percentage and a list of its top-level categories, each of which opens a detail screen
 * when tapped. onCreate binds the views, reads the audit from the launching intent and calls
 * getCategoriesOnline. That method posts the user, business-unit and audit ids, and the reply
 * arrives in the listener. The listener parses the reply with Gson, replaces each top-level
 * category's weighted score with the sum of its direct children's scores, fills the header and
 * hands both lists to setAdapter. The tap handler picks the next screen from the category id, and
 * every intent it builds forwards savedAudit.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.zentedex.service.R;
import com.zentedex.service.adapters.v2adapter.newauditsystemadapter.V2NewPreviousAdapterUserAuditCategoryMapList;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.PastCategory;
import com.zentedex.service.modal.v2_new_service.V2UserAuditCategoryMapCategory;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.NumberFormator;
import com.zentedex.service.utlis.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class V2NewPreviousAuditCategoryList extends DssBaseActivity implements View.OnClickListener {
    private static final String TAG = "Dss";

    ArrayList<V2_User_Audit_Category_Map> catList;
    Button btnSubmitAudit;
    private android.support.v7.widget.RecyclerView.LayoutManager mLayoutManager;
    V2NewPreviousAdapterUserAuditCategoryMapList adapterAuditCategoryList;
    RecyclerView rView;
    V2AuditMaster auditMaster;
    V2SavedAudit savedAudit;
    V2UserAuditMaster userAuditMaster;
    V2_User_Audit_Category_Map uacm;
    DBHelper db;
    boolean isUpdate = false;
    /**
     * Set to this in onCreate, so the cast to Activity in showWarningMessage always holds.
     */
    Context mContext;
    String auditID="", catServerID = "";

    TextView txtDealerName,txtAddress,txtDate,txtTotalScore,dealrCode;
    double weightage = 0 ,auditedScore = 0;
    TextView txtAdherence;
    UserMaster userMaster;


    /**
     * Handles the past-audit reply. Only the two-argument success and failure have bodies.
     */
    MyListener listener_V2_New_Category_MAster =
            new MyListener() {

                @Override
                public void success(Object jsonResponse, JSONObject jsonObject) throws JSONException {
                    // Stops the indicator before parsing, so it is dismissed even when parsing
                    // throws below.
                    IOUtils.stopLoading();

                    if (jsonResponse != null) {
                        System.out.println(jsonResponse.toString());
                        String json = jsonResponse.toString();
                        // Gson maps the whole reply into PastCategory by default, ignoring JSON
                        // fields the model does not declare.
                        PastCategory v2_new_category_master = new Gson().fromJson(json, PastCategory.class);

                        ArrayList<com.zentedex.service.modal.v2_new_service.V2UserAuditCategoryMapCategory> traversedList = new ArrayList<>();
                        ArrayList<com.zentedex.service.modal.v2_new_service.V2UserAuditCategoryMapCategory> traversedListForAllCat = new ArrayList<>();

                        // Any exception in this block is printed and swallowed, such as a null
                        // result, a null id or a non-numeric score. The rest of the screen update
                        // is then skipped, so the header or list can stay partly empty with no
                        // message.
                        try {
                            for (int j = 0; j < v2_new_category_master.getResult().getV2UserAuditCategoryMapCategory().size(); j++) {

                                // A parent id of "0" marks a top-level category. Only these rows
                                // reach the list shown on screen.
                                if (v2_new_category_master.getResult().getV2UserAuditCategoryMapCategory().get(j).getParentCategoryId().equalsIgnoreCase("0")) {
                                    com.zentedex.service.modal.v2_new_service.V2UserAuditCategoryMapCategory parent = v2_new_category_master.getResult().getV2UserAuditCategoryMapCategory().get(j);
                                    // The parent is scored against the full reply list, not
                                    // against traversedList, so its children are found wherever
                                    // they appear in the response order.
                                    traversedList.add(calculateWeightedScoreOfChild(parent, v2_new_category_master.getResult().getV2UserAuditCategoryMapCategory()));

                                }
                                // Every entry, parents included, goes here. A parent is the same
                                // object just updated above, so both lists see its summed score.
                                // The click handler searches this list for sub-categories.
                                traversedListForAllCat.add(v2_new_category_master.getResult().getV2UserAuditCategoryMapCategory().get(j));
                            }

                            // An empty score leaves txtTotalScore as the layout set it. A
                            // non-numeric score throws and lands in the catch below.
                            if (!TextUtils.isEmpty(v2_new_category_master.getResult().getV2UserAuditMaster().getAuditScore())) {
                                txtTotalScore.setText(NumberFormator.getRoundOff(Double.parseDouble(v2_new_category_master.getResult().getV2UserAuditMaster().getAuditScore())));
                            }
                            txtDealerName.setText(v2_new_category_master.getResult().getV2UserAuditMaster().getAuditeeName());
                            txtAddress.setText(v2_new_category_master.getResult().getV2UserAuditMaster().getAddress());
                            txtDate.setText(DateTimeUtil.getStandardAppFormat(v2_new_category_master.getResult().getV2UserAuditMaster().getAuditStartDate()));

                            // Both strings must be non-empty before parsing. For example, score ""
                            // with weightage "60" shows "0 %" without calling getAdherence.
                            if (TextUtils.isEmpty(v2_new_category_master.getResult().getV2UserAuditMaster().getAuditScore()) || TextUtils.isEmpty(v2_new_category_master.getResult().getV2UserAuditMaster().getAuditWeightage())) {
                                txtAdherence.setText("0 %");
                            } else {
                                // These locals hide the fields of the same names. Only the values
                                // parsed here feed getAdherence.
                                double auditedScore = Double.parseDouble(v2_new_category_master.getResult().getV2UserAuditMaster().getAuditScore());
                                double weightage = Double.parseDouble(v2_new_category_master.getResult().getV2UserAuditMaster().getAuditWeightage());
                                txtAdherence.setText(getAdherence(weightage, auditedScore) + " %");
                            }
                            // The adapter gets only the top-level list. The full list is kept for
                            // the tap handler's sub-category lookup.
                            setAdapter(v2_new_category_master.getResult().getV2UserAuditMaster(), traversedList,traversedListForAllCat);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        IOUtils.stopLoading();
                    }
                }

                @Override
                public void failure(Object jsonObject) {
                    IOUtils.stopLoading();
                }

                @Override
                public void success(Object response) throws JSONException {
                }
            };

    @Override
    protected int getLayoutResourceId() {
        // The views found by id in onCreate must exist in this layout.
        return R.layout.activity_v2_audit_category_list_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        db = DBHelper.getInstance(mContext);

         /*
         * Set-up Activity
         */

        txtDealerName = (TextView) findViewById(R.id.lblDealerName);
        txtAddress = (TextView) findViewById(R.id.lblAddress);
        dealrCode = (TextView) findViewById(R.id.txtDealerCode);
        txtDate =  ( TextView )findViewById(R.id.lblDate);
        txtTotalScore = (TextView) findViewById(R.id.txtTotalScore);
        btnSubmitAudit = (Button) findViewById(R.id.btnSubmitAudit);
        txtAdherence = (TextView) findViewById(R.id.txtAdherence);

        // The audit must be in the "audit" extra. getCategoriesOnline dereferences it, and a null
        // here throws outside that method's JSONException catch. It is also forwarded unchanged in
        // every intent the tap handler builds.
        savedAudit = getIntent().getParcelableExtra("audit");

        btnSubmitAudit.setVisibility(View.GONE);
        btnSubmitAudit.setText("Submit Audit");

        btnSubmitAudit.setOnClickListener(this);

        rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        rView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(mContext);
        rView.setLayoutManager(mLayoutManager);

        // Runs on every onCreate, including a recreated activity, so the request is sent again
        // each time. The views must be bound first, since the reply callback writes into them.
        getCategoriesOnline(userAuditMaster);

    }


    /**
     * Shows a loading indicator, then builds the JSON body from the stored user record and the
     * intent's audit id. It passes the body and the endpoint to HttpVolleyRequest along with the
     * listener that handles the reply.
     */
    public void getCategoriesOnline(V2UserAuditMaster user_audit_id) {
        IOUtils.startLoadingPleaseWait(mContext);
        String url;
        JSONObject obj_request_parameter = new JSONObject();
        try {
            // The user record is read from preferences twice, once for the user id and once for
            // the business-unit id.
            obj_request_parameter.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
            obj_request_parameter.put("buid", UserPreference.getUserRecord(mContext).getBuID());
            obj_request_parameter.put("user_audit_id", savedAudit.getUser_audit_id());
            url = "https://dss-service.example/dss_service/vtwowebservicenew/getVTwoPastAuditDetails";
            HttpVolleyRequest reqCat_Master = new HttpVolleyRequest(mContext, obj_request_parameter, url, listener_V2_New_Category_MAster);
        } catch (JSONException ex) {
            // Stopping the indicator here keeps it from staying up when the body cannot be built,
            // since no listener callback will run.
            ex.printStackTrace();
            IOUtils.stopLoading();
        }
    }

    /**
     * Scans the whole list for entries whose parent id equals this category's id,
     * case-insensitively, and sums their weighted scores as floats. Only direct children count,
     * not grandchildren. The parent is changed in place and also returned. A null or non-numeric
     * child score throws, and the listener's catch swallows it.
     */
    private com.zentedex.service.modal.v2_new_service.V2UserAuditCategoryMapCategory calculateWeightedScoreOfChild(com.zentedex.service.modal.v2_new_service.V2UserAuditCategoryMapCategory parentCategory, List<V2UserAuditCategoryMapCategory> list) {
        boolean isChildFound = false;
            float score = 0;
            for (int i = 0; i < list.size(); i++) {
                if (parentCategory.getCategoryId().equalsIgnoreCase(list.get(i).getParentCategoryId())) {
                    isChildFound = true;
                    // Children with ids "8" and "10" still mark a child as found but add nothing.
                    // For example, children 12 (score "12.5"), 13 ("7.5") and 8 ("30") give
                    // "20.0".
                    if (!list.get(i).getCategoryId().equalsIgnoreCase("8") && !list.get(i).getCategoryId().equalsIgnoreCase("10")) {
                        score = score + Float.parseFloat(list.get(i).getWeightedScore());
                    }
                }
            }

            // The score is replaced only when at least one child matched. A parent whose only
            // children are 8 or 10 becomes "0.0", while a parent with no children keeps its own
            // value.
            if (isChildFound) {
                parentCategory.setWeightedScore(String.valueOf(score));
            }
            return parentCategory;
    }

    /**
     * Builds the adapter over the top-level list and attaches the tap routing. The master, the
     * top-level list and the full list are captured by the click handler for the life of the
     * screen.
     */
    public void setAdapter(final com.zentedex.service.modal.v2_new_service.V2UserAuditMaster v2UserAuditMaster, final ArrayList<com.zentedex.service.modal.v2_new_service.V2UserAuditCategoryMapCategory> listCategoryMapCategories, final ArrayList<com.zentedex.service.modal.v2_new_service.V2UserAuditCategoryMapCategory> listCategoryMapCategoriesForFilterAllCategory) {
            adapterAuditCategoryList = new V2NewPreviousAdapterUserAuditCategoryMapList(mContext, listCategoryMapCategories, db);

            if (adapterAuditCategoryList != null) {

            rView.setAdapter(adapterAuditCategoryList);

            // Each call adds another touch listener to the same RecyclerView. The success callback
            // is the only caller shown, once per reply.
            rView.addOnItemTouchListener(
                    new RecyclerItemClickListener(mContext, rView, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            // The position indexes the same top-level list the adapter displays,
                            // so rows and categories line up. This local hides the field of the
                            // same name.
                            com.zentedex.service.modal.v2_new_service.V2UserAuditCategoryMapCategory catList=listCategoryMapCategories.get(position);

                            // Category ids must be numeric strings, since a parse failure here is
                            // not caught. Ids 1 to 11 open fixed screens with different extras. 6,
                            // 8, 9 and 10 get only catlist and audit.
                            switch (Integer.parseInt(catList.getCategoryId())) {

                                // Ids 2, 4 and 5 open the sub-category list, and 3, 7 and 11 open
                                // the topic list. Those six also pass the master and the
                                // category's static flag.
                                case 1:
                                    Log.d(TAG, "onClick: 1");
                                    startActivity(new Intent(V2NewPreviousAuditCategoryList.this, V2NewPreviousManpowerHomeScreen.class)
                                            .putExtra("catlist", catList.getCategoryId())
                                            .putExtra("audit", savedAudit)
                                            .putExtra("v2UserAuditMaster", v2UserAuditMaster));
                                    break;

                                case 2:
                                    Log.d(TAG, "onClick: 2");
                                    startActivity(new Intent(V2NewPreviousAuditCategoryList.this, V2NewPreviousAuditSubCategoryList.class)
                                            .putExtra("catlist", catList.getCategoryId())
                                            .putExtra("audit", savedAudit)
                                            .putExtra("v2UserAuditMaster", v2UserAuditMaster)
                                            .putExtra("cat_static", catList.getIsStatic()));
                                    break;

                                case 3:
                                    Log.d(TAG, "onClick: 3");
                                    startActivity(new Intent(V2NewPreviousAuditCategoryList.this, V2NewPreviousAuditTopicListActivity.class)
                                            .putExtra("catlist", catList.getCategoryId())
                                            .putExtra("audit", savedAudit)
                                            .putExtra("v2UserAuditMaster", v2UserAuditMaster)
                                            .putExtra("cat_static", catList.getIsStatic()));
                                    break;

                                case 4:
                                    Log.d(TAG, "onClick: 4");
                                    startActivity(new Intent(V2NewPreviousAuditCategoryList.this, V2NewPreviousAuditSubCategoryList.class)
                                            .putExtra("catlist", catList.getCategoryId())
                                            .putExtra("audit", savedAudit)
                                            .putExtra("v2UserAuditMaster", v2UserAuditMaster)
                                            .putExtra("cat_static", catList.getIsStatic()));

                                    break;

                                case 5:
                                    Log.d(TAG, "onClick: 5");
                                    startActivity(new Intent(V2NewPreviousAuditCategoryList.this, V2NewPreviousAuditSubCategoryList.class)
                                            .putExtra("catlist", catList.getCategoryId())
                                            .putExtra("audit", savedAudit)
                                            .putExtra("v2UserAuditMaster", v2UserAuditMaster)
                                            .putExtra("cat_static", catList.getIsStatic()));
                                    break;

                                case 6:
                                    Log.d(TAG, "onClick: 6");
                                    startActivity(new Intent(V2NewPreviousAuditCategoryList.this, V2NewPreviousEquipmentQuestionList.class)
                                            .putExtra("catlist", catList.getCategoryId())
                                            .putExtra("audit", savedAudit));
                                    break;

                                case 7:
                                    Log.d(TAG, "onClick: 7");
                                    startActivity(new Intent(V2NewPreviousAuditCategoryList.this, V2NewPreviousAuditTopicListActivity.class)
                                            .putExtra("catlist", catList.getCategoryId())
                                            .putExtra("audit", savedAudit)
                                            .putExtra("v2UserAuditMaster", v2UserAuditMaster)
                                            .putExtra("cat_static", catList.getIsStatic()));
                                    break;

                                case 8:
                                    Log.d(TAG, "onClick: 8");
                                    startActivity(new Intent(V2NewPreviousAuditCategoryList.this, V2NewPreviousWarrantyQuestionList.class)
                                            .putExtra("catlist", catList.getCategoryId())
                                            .putExtra("audit", savedAudit));
                                    break;

                                case 9:
                                    Log.d(TAG, "onClick: 9");
                                    startActivity(new Intent(V2NewPreviousAuditCategoryList.this, V2NewPreviousOperationQuestionList.class)
                                            .putExtra("catlist", catList.getCategoryId())
                                            .putExtra("audit", savedAudit));
                                    break;
                                case 10:
                                    Log.d(TAG, "onClick: 10 Service Process checklist");
                                    startActivity(new Intent(V2NewPreviousAuditCategoryList.this, V2NewPreviousAuditQuestionOnline.class)
                                            .putExtra("catlist", catList.getCategoryId())
                                            .putExtra("audit", savedAudit));
                                    break;

                                case 11:
                                    Log.d(TAG, "onClick: 11");
                                    startActivity(new Intent(V2NewPreviousAuditCategoryList.this, V2NewPreviousAuditTopicListActivity.class)
                                            .putExtra("catlist", catList.getCategoryId())
                                            .putExtra("audit", savedAudit)
                                            .putExtra("v2UserAuditMaster", v2UserAuditMaster)
                                            .putExtra("cat_static", catList.getIsStatic()));
                                    break;

                                // Any id outside 1 to 11, including zero and negatives, comes
                                // here.
                                default:
                                    Log.d(TAG, "default");
                                    // Every row in the displayed list has parent id "0", so this
                                    // holds for taps on this screen. Any other row would do
                                    // nothing.
                                    if (catList.getParentCategoryId().equalsIgnoreCase("0")) {
                                        //find if any subcategory exists
                                        boolean isSubCategoryExsists = false;
                                        for (int i = 0; i < listCategoryMapCategoriesForFilterAllCategory.size(); i++) {
                                            com.zentedex.service.modal.v2_new_service.V2UserAuditCategoryMapCategory child =listCategoryMapCategoriesForFilterAllCategory.get(i);
                                            // Every entry in the full list must have numeric ids,
                                            // since a parse failure here is not caught and ends
                                            // the tap handler.
                                            int childcategoryId = Integer.parseInt(child.getCategoryId());
                                            int childParentCategoryId = Integer.parseInt(child.getParentCategoryId());
                                            int parentCategoryId = Integer.parseInt(catList.getCategoryId());
                                            // Only children with ids above 11 count as
                                            // sub-categories. For example, tapping category 14
                                            // with an entry 15 whose parent is 14 opens the
                                            // sub-category list. If its only child were 9, it
                                            // would open the topic list.
                                            if (childcategoryId > 11 && childParentCategoryId == parentCategoryId) {
                                                isSubCategoryExsists = true;
                                                break;
                                            }
                                        }
                                        if (isSubCategoryExsists == true) {
                                            //subcategories exist, so redirect to the sub category list
                                            startActivity(new Intent(V2NewPreviousAuditCategoryList.this, V2NewPreviousAuditSubCategoryList.class)
                                                    .putExtra("catlist", catList.getCategoryId())
                                                    .putExtra("audit", savedAudit)
                                                    .putExtra("v2UserAuditMaster", v2UserAuditMaster)
                                                    .putExtra("cat_static", catList.getIsStatic()));
                                        } else {
                                            //no subcategories, so redirect to the topic list
                                            startActivity(new Intent(V2NewPreviousAuditCategoryList.this, V2NewPreviousAuditTopicListActivity.class)
                                                    .putExtra("catlist", catList.getCategoryId())
                                                    .putExtra("audit", savedAudit)
                                                    .putExtra("v2UserAuditMaster", v2UserAuditMaster)
                                                    .putExtra("cat_static", catList.getIsStatic()));
                                        }
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {


                        }
                    }

            ));
        }
    }



    @Override
    public void onClick(View v) {
    }


    /*
     * Display Warning message to user
     */
    public void showWarningMessage(String message) {
        // Skips the dialog when the activity is finishing, since its window may be going away. The
        // confirm button only dismisses the dialog.
        if (!((Activity) mContext).isFinishing()) {
            final SweetAlertDialog successAlert = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
            successAlert.setTitleText(message);
            successAlert.setConfirmText("OK");
            successAlert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    successAlert.dismissWithAnimation();
                }
            }).show();
        }
    }

    /**
     * Rounds to a whole percent. Example: score 45 and weightage 60 give 75.0, shown as "75". With
     * weightage 0 it gives 0.
     */
    public  String getAdherence(double weightage, double auditScore) {
        // Math.round returns a whole number, so the result never has a fraction. For example,
        // score 2 with weightage 3 gives 66.67, rounded to 67.
        double adherence = weightage == 0 ? 0 : Math.round((auditScore / weightage) * 100);
        return formatNum(adherence);
    }

    public static String formatNum(double d) {
        // A value equal to its long truncation prints without decimals, so 75.0 gives "75". Any
        // other value uses Double's string form, so 12.5 gives "12.5".
        if (d == (long) d)
            return String.format("%d", (long) d);
        else
            return String.format("%s", d);
    }

}
