/*
 * Shows a read-only list of the sub-categories under one category of a past audit, with the
 * audit's dealer name, address, date, score and adherence in the header. onCreate reads the intent
 * extras and wires the views, then calls getSubCategoriesOnline. That method posts the user,
 * business unit, audit and category ids, and hands the reply to the listener. The listener parses
 * the reply, keeps the rows whose parent is the selected category, fills the header and calls
 * setAdapter. Tapping a row opens a screen chosen by that row's numeric category id and forwards
 * the audit extras to it.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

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

public class V2NewPreviousAuditSubCategoryList extends DssBaseActivity implements View.OnClickListener
{
	private static final String TAG = "V2AuditSubCategoryList";
	Context mContext;
	RecyclerView rView;
	String auditID = "";
	V2SavedAudit savedAudit;
	String catId;
	String catServerID = "";
	DBHelper db;
	V2_User_Audit_Category_Map uacm;
	UserMaster userMaster;
	private UserMaster user;
	TextView txtDealerName, txtAddress, dealrCode, txtDate, txtTotalScore, txtAdherence;
	V2AuditMaster auditMaster;
	V2_User_Audit_Category_Map v2_user_audit_category_master;
	Button btnSubmitAudit;
	private RecyclerView.LayoutManager mLayoutManager;
	V2NewPreviousAdapterUserAuditCategoryMapList adapterAuditCategoryList;
	com.zentedex.service.modal.v2_new_service.V2UserAuditMaster v2UserAuditMasters;
	V2UserAuditMaster userAuditMaster;
	@BindView(R.id.rlScore)
	RelativeLayout rlScore;
	ArrayList<V2_User_Audit_Category_Map> catList;
	String cat_static = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mContext = this;
		db = DBHelper.getInstance(mContext);

		txtDealerName = (TextView) findViewById(R.id.lblDealerName);
		txtAddress = (TextView) findViewById(R.id.lblAddress);
		dealrCode = (TextView) findViewById(R.id.txtDealerCode);
		txtDate = (TextView) findViewById(R.id.lblDate);
		txtTotalScore = (TextView) findViewById(R.id.txtTotalScore);
		btnSubmitAudit = (Button) findViewById(R.id.btnSubmitAudit);
		txtAdherence = (TextView) findViewById(R.id.txtAdherence);
		btnSubmitAudit = (Button) findViewById(R.id.btnSubmitAudit);
		// The layout's submit button is relabelled "Back", and onClick only finishes the activity
		// for it.
		btnSubmitAudit.setText("Back");
		btnSubmitAudit.setOnClickListener(this);
		// getExtras() must be non-null here. "catlist" is the id of the category whose children
		// are shown; it serves both as the request's category_id and as the parent-id filter on
		// the reply.
		cat_static = getIntent().getExtras().getString("cat_static");
		v2UserAuditMasters = getIntent().getParcelableExtra("v2UserAuditMaster");
		catId = getIntent().getExtras().getString("catlist");
		savedAudit = getIntent().getParcelableExtra("audit");
		rView = (RecyclerView) findViewById(R.id.my_recycler_view);

		rView.setHasFixedSize(true);

		mLayoutManager = new LinearLayoutManager(mContext);
		rView.setLayoutManager(mLayoutManager);
		// The list stays empty until the reply arrives, because the adapter is only set from the
		// listener.
		getSubCategoriesOnline();
	}

	/**
	 * Only the two-argument success does any work; the one-argument success is empty, and failure
	 * just hides the loading indicator.
	 */
	MyListener listener_V2_New_SubCategory_Master = new MyListener()
	{

		@Override
		public void success(Object response, JSONObject jsonObject) throws JSONException
		{
			// The loading indicator is dismissed first, so it closes even when parsing fails and
			// the catch below swallows the exception.
			IOUtils.stopLoading();
			if (response != null)
			{
				System.out.println(response.toString());
				PastCategory pastCategory;
				String responses = response.toString();
				Gson gson = new Gson();
				// Gson maps the raw response text onto PastCategory; a null result or category
				// list throws inside the try, leaving the header and list unfilled.
				pastCategory = gson.fromJson(responses, PastCategory.class);
				ArrayList<V2UserAuditCategoryMapCategory> catList = new ArrayList<>();
				try
				{
					// keep only the sub categories of the selected category
					for (int i = 0; i < pastCategory.getResult().getV2UserAuditCategoryMapCategory().size(); i++)
					{
						// A null parent id throws NullPointerException, which the catch swallows.
						// The comparison ignores case, so "12" matches "12" and letter ids match
						// regardless of case.
						if (pastCategory.getResult().getV2UserAuditCategoryMapCategory().get(i).getParentCategoryId().equalsIgnoreCase(catId))
						{
							catList.add(pastCategory.getResult().getV2UserAuditCategoryMapCategory().get(i));

						}
					}

					// The score text is only set when the score is non-empty; otherwise the
					// layout's default text stays. Non-numeric text makes parseDouble throw, and
					// the catch handles it.
					if (!TextUtils.isEmpty(v2UserAuditMasters.getAuditScore()))
						txtTotalScore.setText(NumberFormator.getRoundOff(Double.parseDouble(v2UserAuditMasters.getAuditScore())));
					txtDealerName.setText(v2UserAuditMasters.getAuditeeName());
					txtAddress.setText(v2UserAuditMasters.getAddress());
					txtDate.setText(DateTimeUtil.getStandardAppFormat(v2UserAuditMasters.getAuditStartDate()));
					// Adherence needs both values. For example, score "42" and weightage "60" give
					// 42 / 60 * 100 = 70, which is shown as "70 %".
					if (!TextUtils.isEmpty(v2UserAuditMasters.getAuditScore()) && !TextUtils.isEmpty(v2UserAuditMasters.getAuditWeightage()))
					{
						double auditScore = Double.parseDouble(v2UserAuditMasters.getAuditScore());
						double auditWeightage = Double.parseDouble(v2UserAuditMasters.getAuditWeightage());
						txtAdherence.setText(getAdherence(auditWeightage, auditScore) + " %");
					} else
					{
						txtAdherence.setText("0 %");
					}
					// The adapter is built only from the second argument, the filtered rows.
					setAdapter(pastCategory.getResult().getV2UserAuditCategoryMapCategory(), catList);
				} catch (Exception ex)
				{
					ex.printStackTrace();
				}

			} else
			{
				IOUtils.stopLoading();
			}
		}

		@Override
		public void failure(Object response)
		{
			IOUtils.stopLoading();
		}

		@Override
		public void success(Object response) throws JSONException
		{

		}
	};

	public void getSubCategoriesOnline()
	{
		// The indicator started here is stopped by the listener or by the catch below.
		IOUtils.startLoadingPleaseWait(mContext);
		JSONObject jsonBody = new JSONObject();
		try
		{
			jsonBody.put("user_id", UserPreference.getUserRecord(mContext).getUserID());
			jsonBody.put("buid", UserPreference.getUserRecord(mContext).getBuID());
			jsonBody.put("user_audit_id", savedAudit.getUser_audit_id());
			jsonBody.put("category_id", catId);
			// The reply, or a failure, reaches listener_V2_New_SubCategory_Master.
			new HttpVolleyRequest(mContext, jsonBody, "https://service.example/dss_service/vtwowebservicenew/getVTwoPastAuditCategoryDetails", listener_V2_New_SubCategory_Master);
		} catch (JSONException e)
		{
			// If building the body fails, no request is sent, so the loading indicator has to be
			// stopped here.
			e.printStackTrace();
			IOUtils.stopLoading();
		}

	}

	@Override
	protected int getLayoutResourceId()
	{
		return R.layout.activity_v2_audit_category_list_new;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btnSubmitAudit:
				finish();
				break;

			default:
				break;
		}
	}

	/**
	 * The adapter rows and the click positions both come from arrayList, so a position always
	 * indexes the same filtered list that the user sees.
	 */
	public void setAdapter(List<V2UserAuditCategoryMapCategory> list, ArrayList<V2UserAuditCategoryMapCategory> arrayList)
	{
		adapterAuditCategoryList = new V2NewPreviousAdapterUserAuditCategoryMapList(mContext, arrayList, db);
		if (adapterAuditCategoryList != null)
		{
			rView.setAdapter(adapterAuditCategoryList);
			// A new touch listener is added on each call; the listener calls this method once per
			// successful reply.
			rView.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rView, new RecyclerItemClickListener.OnItemClickListener()
			{

				@Override
				public void onItemClick(View view, int position)
				{
					V2UserAuditCategoryMapCategory catList = arrayList.get(position);
					Intent in = null;
					// The row's category id picks the target screen; a non-numeric id makes
					// parseInt throw. For example, id "2" opens this same activity again with "2"
					// as catlist, which lists one level deeper.
					switch (Integer.parseInt(catList.getCategoryId()))
					{
						case 1:
							Log.d(TAG, "onClick: " + "1");
							in = new Intent(V2NewPreviousAuditSubCategoryList.this, V2NewPreviousManpowerHomeScreen.class);
							in.putExtra("catlist", catList.getCategoryId());
							in.putExtra("audit", savedAudit);
							in.putExtra("v2UserAuditMaster", v2UserAuditMasters);
							break;

						case 2:
							Log.d(TAG, "onClick: " + "2");
							in = new Intent(V2NewPreviousAuditSubCategoryList.this, V2NewPreviousAuditSubCategoryList.class);
							in.putExtra("catlist", catList.getCategoryId());
							in.putExtra("audit", savedAudit);
							in.putExtra("v2UserAuditMaster", v2UserAuditMasters);
							break;
						// Cases 3, 7 and 11 and the default case all open the topic list and pass
						// the row's static flag. They differ only in how the intent is built.
						case 3:
							Log.d(TAG, "onClick: " + "3");
							in = new Intent(V2NewPreviousAuditSubCategoryList.this, V2NewPreviousAuditTopicListActivity.class);
							in.putExtra("catlist", catList.getCategoryId());
							in.putExtra("audit", savedAudit);
							in.putExtra("cat_static", catList.getIsStatic());
							in.putExtra("v2UserAuditMaster", v2UserAuditMasters);
							break;
						case 7:
							Log.d(TAG, "onClick: " + "7");
							in = new Intent(V2NewPreviousAuditSubCategoryList.this, V2NewPreviousAuditTopicListActivity.class);
							in.putExtra("catlist", catList.getCategoryId());
							in.putExtra("audit", savedAudit);
							// The topic list also gets the sub category's static flag as "cat_static".
							in.putExtra("cat_static", catList.getIsStatic());
							in.putExtra("v2UserAuditMaster", v2UserAuditMasters);
							break;
						case 6:
							Log.d(TAG, "onClick: " + "6");
							in = new Intent(V2NewPreviousAuditSubCategoryList.this, V2NewPreviousEquipmentQuestionList.class);
							in.putExtra("catlist", catList.getCategoryId());
							in.putExtra("audit", savedAudit);
							in.putExtra("v2UserAuditMaster", v2UserAuditMasters);
							break;

						case 8:
							Log.d(TAG, "onClick: " + "8");
							in = new Intent(mContext, V2NewPreviousWarrantyQuestionList.class);
							in.putExtra("catlist", catList.getCategoryId());
							in.putExtra("audit", savedAudit);
							in.putExtra("v2UserAuditMaster", v2UserAuditMasters);
							break;
						case 9:
							Log.d(TAG, "onClick: " + "9");
							in = new Intent(V2NewPreviousAuditSubCategoryList.this, V2NewPreviousOperationQuestionList.class);
							in.putExtra("catlist", catList.getCategoryId());
							in.putExtra("audit", savedAudit);
							in.putExtra("v2UserAuditMaster", v2UserAuditMasters);
							break;

						// Case 10 forwards only catlist and audit, without the audit master.
						case 10:
							Log.d(TAG, "onClick: " + "10 Service Process checklist");
							in = new Intent(mContext, V2NewPreviousAuditServiceProcessChecklist.class);
							in.putExtra("catlist", catList.getCategoryId());
							in.putExtra("audit", savedAudit);
							break;
						case 11:
							Log.d(TAG, "onClick: " + "11");
							in = new Intent(mContext, V2NewPreviousAuditTopicListActivity.class);
							in.putExtra("catlist", catList.getCategoryId());
							in.putExtra("audit", savedAudit);
							in.putExtra("v2UserAuditMaster", v2UserAuditMasters);
							in.putExtra("cat_static", catList.getIsStatic());
							break;

						default:
							Log.d(TAG, "default");

							in = new Intent(mContext, V2NewPreviousAuditTopicListActivity.class);
							in.putExtra("catlist", catList.getCategoryId());
							in.putExtra("audit", savedAudit);
							in.putExtra("v2UserAuditMaster", v2UserAuditMasters);
							in.putExtra("cat_static", catList.getIsStatic());
							break;

					}
					// This screen stays on the back stack, so leaving the opened screen returns
					// here.
					mContext.startActivity(in);

				}

				@Override
				public void onItemLongClick(View view, int position)
				{

				}
			}));
		}


	}

	/**
	 * A zero weightage gives 0 instead of dividing by zero. Otherwise the ratio is rounded to a
	 * whole percent: for example, 2 / 3 * 100 = 66.67 rounds to 67 and is shown as "67".
	 */
	public String getAdherence(double auditWeightage, double auditScore)
	{

		double adherence = auditWeightage == 0 ? 0 : auditScore / auditWeightage * 100;


		return formatNum(Math.round(adherence));
	}

	/**
	 * Prints whole values without a trailing ".0", for example 70.0 becomes "70". Values with a
	 * fraction use Double's string form, for example 66.5 stays "66.5".
	 */
	public static String formatNum(double d)
	{
		long longVal = (long) d;
		// The cast drops any fraction, so equality holds only for whole values that fit in a long.
		if (d == longVal)
			return String.format("%d", longVal);
		else
			return String.format("%s", d);
	}


}
