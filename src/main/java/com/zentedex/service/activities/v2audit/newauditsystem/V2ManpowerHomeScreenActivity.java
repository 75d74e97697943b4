/*
 * Collects seven manpower figures for one audit category, fills the required-bays field from
 * vehicles attended and working days, and on save stores the figures and recomputes weighted
 * scores for several categories. onCreate reads the category map ("uacm") and audit master ("uam")
 * from the intent, decides read-only or editable mode from the completion flag and the cross-audit
 * date windows, then loads the saved figures with getManpowerHomeScreenData. Edits to working days
 * or vehicles attended go through onTextChanged to getNoOfBays. Save runs isValidate and
 * validateWorkingDays, then getAllNewQuestions. That task stores the figures, re-evaluates each
 * question through FormulaGetter, opens the question screen, and rescores the current category
 * plus categories "6", "7", "3", "8", "9" and "11", updating each one's parent.
 */
package com.zentedex.service.activities.v2audit.newauditsystem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zentedex.service.R;
import com.zentedex.service.base.DssBaseActivity;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.v2.V2UserAuditMasterDB;
import com.zentedex.service.database.helpers.v2_new.Temporary_Map_User_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Cross_Audit_Status_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_New_User_Default_Audit_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Category_MapDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_New_Question_MasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_User_Audit_Warranty_Row_DataDB;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_Status_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Default_Audit_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.utlis.FormulaGetter;
import com.zentedex.service.utlis.IOUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The activity registers itself as the click listener for both buttons and as one shared text
 * watcher on two fields. Because of that, onTextChanged cannot tell which field changed, so it
 * rereads both fields on every call.
 */
public class V2ManpowerHomeScreenActivity extends DssBaseActivity implements
		View.OnClickListener, TextWatcher {

	/**
	 * Seven input fields. txtrequired_no_bays is disabled in both modes of onCreate and gets its
	 * text only from onTextChanged or from the stored row.
	 */
	EditText txtmonthly_acc_vehicles_pased;
	EditText txtavg_daily_pickup_drop;
	EditText txtrequired_no_bays;
	EditText txtmonthly_sales_valume;
	EditText txtworking_days;
	EditText txtno_of_asd;
	EditText txtno_vehicles_attended_in_month;

	private Button btnSave, btnBack;

	/**
	 * Category row passed in as "uacm". It supplies userAuditID and categoryID and is forwarded
	 * unchanged to the question screen.
	 */
	V2_User_Audit_Category_Map v2_user_audit_category_map;

	UserMaster userMaster;

	/**
	 * Written on the background thread by getManpowerHomeScreenData and read in its onPostExecute.
	 * If the lookup gives null, the fields keep whatever text they already had.
	 */
	V2_New_User_Default_Audit_Master v2_new_user_default_audit_master;

	/**
	 * Both stay empty until onCreate copies them from the intent. Every database query in this
	 * class is keyed by them.
	 */
	String userAuditID = "";
	String categoryID = "";

	DBHelper db;

	Context mContext;

	/**
	 * Filled by getAllNewQuestions.doInBackground and consumed in its onPostExecute on the UI
	 * thread.
	 */
	ArrayList<V2_User_Audit_New_Question_Master> auditQuestionMasterList;
	ArrayList<V2_User_Audit_Category_Map> v2_user_audit_category_mapArrayList;
	V2UserAuditMaster v2UserAuditMaster;

	/**
	 * audiee_server_id keys the temporary-mapping lookup in getTemporaryMapDates. is_cros_audit
	 * equal to "Y" turns on the date-window checks in onCreate.
	 */
	String audiee_server_id = "",is_cros_audit = "";
	/**
	 * Hold the boolean results of the update calls in getAllNewQuestions. isUpdate1 is reused for
	 * several categories, so it keeps only the last result.
	 */
	private boolean isUpdate = false;
	final boolean isUpdate1[] = { false };
	final boolean isUpdate2[] = { false };

	/**
	 * cross_audit_satus comes from the cross-audit status master. temporary_cross_audit_status is
	 * set by getTemporaryMapDates from the auditee's temporary mapping.
	 */
	private String cross_audit_satus = "";
	private String temporary_cross_audit_status = "";

	/**
	 * Set by getTemporaryMapDates and getDates. Each method resets its three fields to null before
	 * parsing, so a ParseException leaves every field from the failing one onward as null.
	 */
	private Date newTemporaryCurrentDate = null;
	private Date newTemporarystartDate = null;
	private Date newTemporaryendDate = null;
	private Date newCurrentDate = null;
	private Date newstartDate = null;
	private Date newendDate = null;

	@Override
	protected int getLayoutResourceId() {
		return R.layout.activity_v2_manpower_home_screen;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		txtmonthly_acc_vehicles_pased = (EditText) findViewById(R.id.txtmonthly_acc_vehicles_pased);
		txtavg_daily_pickup_drop = (EditText) findViewById(R.id.txtavg_daily_pickup_drop);
		txtrequired_no_bays = (EditText) findViewById(R.id.txtrequired_no_bays);
		txtmonthly_sales_valume = (EditText) findViewById(R.id.txtmonthly_sales_valume);
		txtworking_days = (EditText) findViewById(R.id.txtworking_days);
		txtno_of_asd = (EditText) findViewById(R.id.txtno_of_asd);
		txtno_vehicles_attended_in_month = (EditText) findViewById(R.id.txtno_vehicles_attended_in_month);
		// Cleared before the text watcher is attached below, so this does not reach onTextChanged.
		// It also means working days is empty when the loaded values are applied later.
		txtworking_days.setText("");
		mContext = V2ManpowerHomeScreenActivity.this;

		// Shared database helper used by every static DB call in this class, including those in
		// both AsyncTasks.
		db = DBHelper.getInstance(mContext);

		v2_user_audit_category_map = getIntent().getParcelableExtra("uacm");
		v2UserAuditMaster = getIntent().getParcelableExtra("uam");
		userAuditID = v2_user_audit_category_map.getUser_audit_id();
		categoryID = v2_user_audit_category_map.getCategory_id();
		audiee_server_id = v2UserAuditMaster.getAuditeeServerId();
		is_cros_audit = v2UserAuditMaster.getIs_cross_audit();

		btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(this);
		btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(this);

		// Any edit in either field recalculates txtrequired_no_bays. This includes programmatic
		// setText calls, such as those in onPostExecute and onClick.
		txtworking_days.addTextChangedListener(this);
		txtno_vehicles_attended_in_month.addTextChangedListener(this);

		//we will disable edittexts and show data according to audit completion flag for edit mode
		String audit_complete_flag = V2UserAuditMasterDB.getAuditCompleteFlag(
				db, userAuditID);

		// Only a cross audit can turn a pending ("N") flag into read-only. For other audits the
		// stored flag decides the mode unchanged.
		if (is_cros_audit.equals("Y")) {

			// The status "Y" means cross-auditing is open. Any other value forces read-only below.
			cross_audit_satus = V2_Cross_Audit_Status_MasterDB
					.getAllCrossAuditStatusMaster(db).getStatus();
			// An empty flag skips the window checks, and the mode test after this block then
			// leaves the fields editable.
			if(!TextUtils.isEmpty(audit_complete_flag)){
				if (audit_complete_flag.equalsIgnoreCase("N")) {
					if (cross_audit_satus.equals("Y")) {
						// getDates fills newstartDate, newCurrentDate and newendDate for the test
						// below. The product of the two compareTo signs is zero or more when start
						// ≤ current ≤ end. Strictly inside, both factors are negative and the
						// product is positive. On either bound, one factor is zero. After the end,
						// the first factor is negative and the second positive, giving a negative
						// product and read-only mode.
						getDates();

						// current date lies within start and end date and the
						// temporary mapping is valid, so set audit_complete_flag
						// to 'N' for open to fill
						if ((newstartDate.compareTo(newCurrentDate))
								* (newCurrentDate.compareTo(newendDate)) >= 0) {

							// The audit stays open only if the auditee's temporary mapping also
							// has status "Y" and today lies inside that mapping's own window,
							// checked with the same sign-product test.
							getTemporaryMapDates();

							if (temporary_cross_audit_status
									.equals("Y")
									&& (newTemporarystartDate
											.compareTo(newTemporaryCurrentDate))
											* (newTemporaryCurrentDate
													.compareTo(newTemporaryendDate)) >= 0) {
								audit_complete_flag = "N";
							} else {
								audit_complete_flag = "Y";
							}

						} else {
							// if current date lies outside,so set
							// audit_complete_flag to 'Y'
							audit_complete_flag = "Y";
						}

					} else {
						// cross audit NO,so set audit_complete_flag to 'Y'
						audit_complete_flag = "Y";
					}

				}
			}
		}
		//check if audit_complete_flag is equal to 'Y' means it is completed so view data in readonly fields
		if (!TextUtils.isEmpty(audit_complete_flag)
				&& audit_complete_flag.equalsIgnoreCase("Y")) {
			// Completed, or closed by the cross-audit rules: all seven fields become read-only, so
			// only Back has a useful effect.
			disableEditText(txtmonthly_acc_vehicles_pased);
			disableEditText(txtno_vehicles_attended_in_month);
			disableEditText(txtno_of_asd);
			disableEditText(txtworking_days);
			disableEditText(txtmonthly_sales_valume);
			disableEditText(txtavg_daily_pickup_drop);
			disableEditText(txtrequired_no_bays);

		} else {
			// Editable mode enables six fields. The bays field stays disabled because it is
			// derived from vehicles attended and working days.
			enableEditText(txtmonthly_acc_vehicles_pased);
			enableEditText(txtno_vehicles_attended_in_month);
			enableEditText(txtno_of_asd);
			enableEditText(txtworking_days);
			enableEditText(txtmonthly_sales_valume);
			enableEditText(txtavg_daily_pickup_drop);
			disableEditText(txtrequired_no_bays);
		}
		// Loading starts only after editability is set. The stored values are applied in
		// onPostExecute whether the fields are enabled or not.
		new getManpowerHomeScreenData().execute();

	}

	/**
	 * Loads the temporary mapping for audiee_server_id and turns its start date, end date and
	 * today into Date values in the yyyy-MM-dd form.
	 */
	private void getTemporaryMapDates() {
		Temporary_Map_Users_Master temporary_map_users_master = Temporary_Map_User_MasterDB
				.getIsCrossAuditAvailable(db, audiee_server_id);
		temporary_cross_audit_status = temporary_map_users_master.getTemp_map_status();
		String start_date = temporary_map_users_master.getStart_date();
		String end_date = temporary_map_users_master.getEnd_date();
		Calendar.getInstance().get(Calendar.MONTH);
		// Today is formatted and parsed back with the same pattern, so newTemporaryCurrentDate is
		// midnight today. This lets it compare on calendar day alone with the stored dates, which
		// carry no time.
		String current_date = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault()).format(new Date());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Cleared before parsing so values from an earlier call are never reused. If parsing
		// fails, the fields not yet parsed stay null.
		newTemporaryCurrentDate = null;
		newTemporarystartDate = null;
		newTemporaryendDate = null;
		try {
			newTemporaryCurrentDate = format.parse(current_date);
			newTemporarystartDate = format.parse(start_date);
			newTemporaryendDate = format.parse(end_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same steps as getTemporaryMapDates, but the window comes from the cross-audit status master,
	 * and the results go to newCurrentDate, newstartDate and newendDate.
	 */
	private void getDates() {
		V2_Cross_Audit_Status_Master v2_cross_audit_status_master = V2_Cross_Audit_Status_MasterDB
				.getAllCrossAuditStatusMaster(db);
		String start_date = v2_cross_audit_status_master.getStart_date();
		String end_date = v2_cross_audit_status_master.getEnd_date();
		Calendar.getInstance().get(Calendar.MONTH);
		String current_date = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault()).format(new Date());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		newCurrentDate = null;
		newstartDate = null;
		newendDate = null;
		try {
			newCurrentDate = format.parse(current_date);
			newstartDate = format.parse(start_date);
			newendDate = format.parse(end_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the stored manpower row for userAuditID off the UI thread. onPreExecute shows the
	 * loading indicator, and onPostExecute hides it and copies each value into its field.
	 */
	public class getManpowerHomeScreenData extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			IOUtils.startLoadingPleaseWait(mContext);
		}

		@Override
		protected Void doInBackground(Void... params) {

			v2_new_user_default_audit_master = V2_New_User_Default_Audit_MasterDB
					.getManpowerHomeScreenData(userAuditID, db);

			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			IOUtils.stopLoading();
			// Each stored value goes into its field through String.valueOf, and a null value
			// becomes an empty field.
			if (v2_new_user_default_audit_master != null) {

				if (v2_new_user_default_audit_master.getNo_of_bays() == null) {
					txtrequired_no_bays.setText("");
				} else {
					txtrequired_no_bays
							.setText(String
									.valueOf(v2_new_user_default_audit_master
											.getNo_of_bays()));
				}

				// The next two setText calls fire onTextChanged. When vehicles attended is set,
				// working days is still empty, so bays is blanked. When working days is then set,
				// bays is recomputed from both. The bays shown is therefore the formula result, or
				// empty if either value is missing, not the stored no_of_bays.
				if (v2_new_user_default_audit_master.getNo_of_veh_attended() == null) {
					txtno_vehicles_attended_in_month.setText("");
				} else {
					txtno_vehicles_attended_in_month
							.setText(String
									.valueOf(v2_new_user_default_audit_master
											.getNo_of_veh_attended()));
				}

				if (v2_new_user_default_audit_master.getWorking_days() == null) {
					txtworking_days.setText("");
				} else {
					txtworking_days
							.setText(String
									.valueOf(v2_new_user_default_audit_master
											.getWorking_days()));
				}

				if (v2_new_user_default_audit_master.getMonthly_accidental() == null) {
					txtmonthly_acc_vehicles_pased.setText("");
				} else {
					txtmonthly_acc_vehicles_pased
							.setText(String
									.valueOf(v2_new_user_default_audit_master
											.getMonthly_accidental()));
				}

				if (v2_new_user_default_audit_master
						.getAverage_daily_pickup_drops() == null) {
					txtavg_daily_pickup_drop.setText("");
				} else {
					txtavg_daily_pickup_drop
							.setText(String
									.valueOf(v2_new_user_default_audit_master
											.getAverage_daily_pickup_drops()));
				}

				if (v2_new_user_default_audit_master.getMonthly_sales_volume() == null) {
					txtmonthly_sales_valume.setText("");
				} else {
					txtmonthly_sales_valume
							.setText(String
									.valueOf(v2_new_user_default_audit_master
											.getMonthly_sales_volume()));
				}

				if (v2_new_user_default_audit_master.getNo_of_asd() == null) {
					txtno_of_asd.setText("");
				} else {
					txtno_of_asd
							.setText(String
									.valueOf(v2_new_user_default_audit_master
											.getNo_of_asd()));
				}

			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btnSave:
			// isValidate marks every empty field. Only when all seven are filled does the
			// working-days range check run.
			if (isValidate()) {

				// validateWorkingDays returns true on error, meaning more than 31. For example, 32
				// clears the field and shows the warning with nothing saved, while 31 passes and
				// starts getAllNewQuestions.
				if (validateWorkingDays()) {
					txtworking_days.setFocusable(true);
					// Clearing working days fires onTextChanged, which also blanks the bays field.
					txtworking_days.setText("");
					showWarningMessage("Working days should be less than 31 days.");
				} else {
					new getAllNewQuestions().execute();
				}

			}
			break;
		case R.id.btnBack:
			finish();
			break;
		}
	}

	/**
	 * Builds a default-audit row from the current field text and writes it for the category's user
	 * audit id. getAllNewQuestions calls it before the per-question FormulaGetter updates.
	 */
	private void AddDatatoDefaultUserAudit() {

		String no_veh_attended = txtno_vehicles_attended_in_month.getText()
				.toString();
		String working_days = txtworking_days.getText().toString();
		String monthly_sales = txtmonthly_sales_valume.getText().toString();
		String no_bays = txtrequired_no_bays.getText().toString();
		// If either bays or working days is empty, both are stored as "0". On the Save path,
		// isValidate has already rejected both empty cases, so this branch is not reached from
		// there.
		if (no_bays.equalsIgnoreCase("") || working_days.equalsIgnoreCase("")) {
			no_bays = "0";
			working_days = "0";
		}
		String avg_daily_pick_up = txtavg_daily_pickup_drop.getText()
				.toString();
		String monthly_accedental = txtmonthly_acc_vehicles_pased.getText()
				.toString();
		String no_of_asd = txtno_of_asd.getText().toString();
		V2_New_User_Default_Audit_Master v2_new_user_default_audit_master = new V2_New_User_Default_Audit_Master();
		v2_new_user_default_audit_master
				.setUser_audit_id(v2_user_audit_category_map.getUser_audit_id());
		v2_new_user_default_audit_master.setNo_of_bays(no_bays);
		v2_new_user_default_audit_master.setNo_of_asd(no_of_asd);
		v2_new_user_default_audit_master.setWorking_days(working_days);
		v2_new_user_default_audit_master.setMonthly_sales_volume(monthly_sales);
		v2_new_user_default_audit_master.setNo_of_veh_attended(no_veh_attended);
		v2_new_user_default_audit_master
				.setAverage_daily_pickup_drops(avg_daily_pick_up);
		v2_new_user_default_audit_master.setMonthly_accidental(monthly_accedental);

		// Creation details are copied from the audit master passed in. updated_by is set to the
		// auditee server id, and updated_date is left empty.
		v2_new_user_default_audit_master.setCreated_by(String
				.valueOf(v2UserAuditMaster.getCreatedBy()));
		v2_new_user_default_audit_master.setCreated_date(v2UserAuditMaster
				.getCreatedDate());
		v2_new_user_default_audit_master
				.setUpdated_by(v2UserAuditMaster.getAuditeeServerId());

		v2_new_user_default_audit_master.setUpdated_date("");

		// A nonzero count means a row already exists for this user audit id, so repeated saves
		// update it. The insert path runs only when the count is zero.
		int count = V2_New_User_Default_Audit_MasterDB
				.checkUserAuditIDExists(String.valueOf(v2_new_user_default_audit_master.getUser_audit_id()), db);
		if (count != 0) {

			V2_New_User_Default_Audit_MasterDB.updateUserAuditQuestionMap(v2_new_user_default_audit_master, db);
		} else {
			V2_New_User_Default_Audit_MasterDB
					.addUserAuditQuestionMap(v2_new_user_default_audit_master, db);
		}

	}

	/**
	 * Bays = vehicles ÷ (working days × 5), rounded to two decimals, then to a whole number. For
	 * 440 vehicles and 22 days: 440/110 = 4.0, giving "4". For 500 and 26: 500/130 ≈ 3.846, which
	 * becomes 3.85, then "4". For 250 and 20: 2.5 rounds half up to "3".
	 */
	public String getNoOfBays(double no_of_veh_attended, double working_days) {
		long c = 0;
		try {
			// A zero in either input skips the division and returns "0", instead of the Infinity
			// or NaN that double division would give.
			if (working_days != 0 && no_of_veh_attended != 0) {
				// vehicles per working day divided by 5, rounded to two decimals before the final rounding
				long value = Math.round(no_of_veh_attended / (working_days * 5) * 100);
				double b = value / 100.0;

				c = Math.round(b);
			}
			Double curr = new Double(0);
			return formatNum(c);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The value comes back as its plain decimal digits, for example 4 gives "4". A long always
	 * equals itself, so the first branch is the one taken.
	 */
	public static String formatNum(long dbl) {
		if (dbl == dbl)
			return String.format("%d", dbl);
		else if (dbl == dbl)
			return String.format("%s", dbl);
		else
			return String.format("%s", dbl);
	}

	/**
	 * Returns true only for a parsed value above 31. An empty field gets an inline error and
	 * returns false, so the empty case is reported by isValidate and setError rather than by the
	 * warning dialog.
	 */
	private boolean validateWorkingDays() {
		boolean isError = false;
		String working_days = txtworking_days.getText().toString();
		if (!TextUtils.isEmpty(working_days)) {
			int mWorking_days = Integer.parseInt(working_days);
			if (txtworking_days != null && mWorking_days > 31) {
				isError = true;
				txtworking_days.requestFocus();
			}
		} else {
			txtworking_days.setError("Please enter working days.");
		}

		return isError;
	}

	/**
	 * Checks all seven fields without stopping at the first failure. Each empty field takes focus
	 * in turn, so focus ends on the last empty one in check order. For example, with monthly
	 * accidental and vehicles attended both empty, focus lands on vehicles attended. The bays
	 * field gets focus but no error text.
	 */
	private boolean isValidate() {

		String no_veh_attended = txtno_vehicles_attended_in_month.getText()
				.toString();
		String working_days = txtworking_days.getText().toString();
		String monthly_sales = txtmonthly_sales_valume.getText().toString();
		String no_bays = txtrequired_no_bays.getText().toString();
		String avg_daily_pick_up = txtavg_daily_pickup_drop.getText()
				.toString();
		String monthly_accedental = txtmonthly_acc_vehicles_pased.getText()
				.toString();
		String no_of_asd = txtno_of_asd.getText().toString();
		boolean result = true;

		if (TextUtils.isEmpty(monthly_accedental)) {

			txtmonthly_acc_vehicles_pased.requestFocus();
			txtmonthly_acc_vehicles_pased.setError("Field Required");
			result = false;
		}

		if (TextUtils.isEmpty(no_bays)) {
			txtrequired_no_bays.requestFocus();
			result = false;
		}

		if (TextUtils.isEmpty(avg_daily_pick_up)) {
			txtavg_daily_pickup_drop.requestFocus();
			txtavg_daily_pickup_drop.setError("Field Required");
			result = false;
		}

		if (TextUtils.isEmpty(monthly_sales)) {
			txtmonthly_sales_valume.requestFocus();
			txtmonthly_sales_valume.setError("Field Required");
			result = false;
		}

		if (TextUtils.isEmpty(working_days)) {
			txtworking_days.requestFocus();
			txtworking_days.setError("Field Required");
			result = false;
		}

		if (TextUtils.isEmpty(no_of_asd)) {
			txtno_of_asd.requestFocus();
			txtno_of_asd.setError("Field Required");
			result = false;
		}

		if (TextUtils.isEmpty(no_veh_attended)) {
			txtno_vehicles_attended_in_month.requestFocus();
			txtno_vehicles_attended_in_month.setError("Field Required");
			result = false;
		}

		return result;
	}

	/**
	 * Warning dialog with a fixed title. Its OK button only dismisses it.
	 */
	public void showWarningMessage() {
		new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
				.setTitleText("Fill the Required Details.")
				.setConfirmText("OK")
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
						sweetAlertDialog.dismissWithAnimation();
					}

				}).show();
	}

	/**
	 * Same dialog with a caller-supplied title. onClick uses it for the working-days limit.
	 */
	public void showWarningMessage(String message) {
		new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
				.setTitleText(message)
				.setConfirmText("OK")
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
						sweetAlertDialog.dismissWithAnimation();
					}

				}).show();
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		String no_vehicles_attended_in_month = txtno_vehicles_attended_in_month
				.getText().toString();
		String working_days = txtworking_days.getText().toString();

		if (no_vehicles_attended_in_month.equalsIgnoreCase("")
				|| working_days.equalsIgnoreCase("")) {
			txtrequired_no_bays.setText("");
		} else {
			double no_vehicles_attended_in_monthd = 0;
			double working_daysd = 0;
			if (!TextUtils.isEmpty(no_vehicles_attended_in_month)) {
				no_vehicles_attended_in_monthd = Double
						.parseDouble(no_vehicles_attended_in_month);
			}

			if (!TextUtils.isEmpty(working_days)) {
				working_daysd = Double.parseDouble(working_days);
			}

			txtrequired_no_bays.setText(getNoOfBays(
					no_vehicles_attended_in_monthd, working_daysd));
		}

	}

	@Override
	public void afterTextChanged(Editable editable) {

	}

	/**
	 * Loads this category's questions in the background. onPostExecute then saves the figures,
	 * re-evaluates the questions and rescores categories, all on the UI thread.
	 */
	public class getAllNewQuestions extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			IOUtils.startLoadingPleaseWait(V2ManpowerHomeScreenActivity.this);
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Result is null or a list. onPostExecute checks for null before the question loop.
			auditQuestionMasterList = V2_User_Audit_New_Question_MasterDB
					.getALlNewQuestionByQuestionID(db, userAuditID, categoryID);

			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);

			// The figures are stored before any question is re-evaluated, so the formula pass runs
			// after the default-audit row is written.
			AddDatatoDefaultUserAudit();

			// Each question is passed through getFormula with the flag true, and the returned
			// object is written back with updateUserAuditNewQuestionMaster.
			if (auditQuestionMasterList != null) {
				for (int i = 0; i < auditQuestionMasterList.size(); i++) {
					V2_User_Audit_New_Question_Master v2_user_audit_new_question_master = auditQuestionMasterList
							.get(i);
					FormulaGetter formulaGetter = new FormulaGetter();

					V2_User_Audit_New_Question_Master formulaGetterData = formulaGetter
							.getFormula(v2_user_audit_new_question_master,
									V2ManpowerHomeScreenActivity.this.db, true);

					isUpdate = V2_User_Audit_New_Question_MasterDB
							.updateUserAuditNewQuestionMaster(
									formulaGetterData,
									V2ManpowerHomeScreenActivity.this.db);

				}
				IOUtils.stopLoading();
				// Opens the question screen with the same two extras. This activity is not
				// finished, so the category rescoring below still runs after the call.
				startActivity(new Intent(V2ManpowerHomeScreenActivity.this,
						V2ManpowerAuditQuestionActivity.class).putExtra("uacm",
						v2_user_audit_category_map)
				.putExtra("uam", v2UserAuditMaster));
			}

			// Current category. Getcalscore re-reads the map itself, so the element fetched here
			// is replaced before use.
			v2_user_audit_category_mapArrayList = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db,
					userAuditID, categoryID);

			if (v2_user_audit_category_mapArrayList.size() > 0) {
				V2_User_Audit_Category_Map categoryMap = v2_user_audit_category_mapArrayList.get(0);

				categoryMap = Getcalscore();

				// A save count of zero marks the category submitted ("Y") before the update.
				// Otherwise the same update runs with the map's existing submit flag.
				int count = V2_User_Audit_New_Question_MasterDB.getIsSaveCount(db, categoryID, userAuditID);
				if (count == 0) {
					categoryMap.setIsSubmit("Y");
					isUpdate1[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(categoryMap, db);

				} else {

					isUpdate1[0] = V2_User_Audit_Category_MapDB.updateUserAuditAuditCategoryMap(categoryMap, db);

				}
				// The parent lookup here is keyed by "1". A result of "0" means no parent.
				// Otherwise the parent's weighted score is replaced by the value
				// getParentWeightedScoreSum returns for it.
				String pid = V2_User_Audit_Category_MapDB.getParentCategoryId(db, "1", categoryMap.getUser_audit_id());
				if (!pid.equalsIgnoreCase("0")) {
					float newWeightedScoreSum = V2_User_Audit_Category_MapDB.getParentWeightedScoreSum(db, pid,
							categoryMap.getUser_audit_id());
					V2_User_Audit_Category_MapDB.updateCategoryMapWeightedScore(db, newWeightedScoreSum, pid,
							categoryMap.getUser_audit_id());
				}
			}
			

			//equipment
			ArrayList<V2_User_Audit_Category_Map> equipmentMapList = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db,
					userAuditID, "6");

			// Equipment, category "6", scored by GetEquipmentCalScore. It follows the same
			// submit-flag and parent steps as the current category.
			if (equipmentMapList.size() > 0) {
				V2_User_Audit_Category_Map categoryMap = equipmentMapList.get(0);

				categoryMap = GetEquipmentCalScore( );

				int count = V2_User_Audit_New_Question_MasterDB.getIsSaveCount(db, "6", userAuditID);
				if (count == 0) {
					categoryMap.setIsSubmit("Y");
					isUpdate2[0] = V2_User_Audit_Category_MapDB
							.updateUserAuditAuditCategoryMap(
									categoryMap, db);
				} else {

					isUpdate2[0] = V2_User_Audit_Category_MapDB
							.updateUserAuditAuditCategoryMap(
									categoryMap, db);
				}

				String pid = V2_User_Audit_Category_MapDB.getParentCategoryId(
						db, "6", categoryMap.getUser_audit_id());

				if (!pid.equalsIgnoreCase("0")) {
					float newWeightedScoreSum = V2_User_Audit_Category_MapDB
							.getParentWeightedScoreSum(db, pid,
									categoryMap.getUser_audit_id());
					V2_User_Audit_Category_MapDB.updateCategoryMapWeightedScore(
							db, newWeightedScoreSum, pid,
							categoryMap.getUser_audit_id());
				}

			}

			ArrayList<V2_User_Audit_Category_Map> workMapList = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db,
					userAuditID, "7");

			// Category "7", scored by getwtCal, with the same submit-flag and parent-update steps.
			if (workMapList.size() > 0) {
				V2_User_Audit_Category_Map categoryMap = workMapList.get(0);

				categoryMap = getwtCal();

				int count = V2_User_Audit_New_Question_MasterDB.getIsSaveCount(db, "7", userAuditID);

				if (count == 0) {
					categoryMap.setIsSubmit("Y");
					isUpdate1[0] = V2_User_Audit_Category_MapDB
							.updateUserAuditAuditCategoryMap(
									categoryMap, db);
				} else {

					isUpdate1[0] = V2_User_Audit_Category_MapDB
							.updateUserAuditAuditCategoryMap(
									categoryMap, db);
				}

				String pid = V2_User_Audit_Category_MapDB.getParentCategoryId(
						db, "7", categoryMap.getUser_audit_id());
				if (!pid.equalsIgnoreCase("0")) {
					float newWeightedScoreSum = V2_User_Audit_Category_MapDB
							.getParentWeightedScoreSum(db, pid,
									categoryMap.getUser_audit_id());
					V2_User_Audit_Category_MapDB.updateCategoryMapWeightedScore(
							db, newWeightedScoreSum, pid,
							categoryMap.getUser_audit_id());
				}

			}
			
			//Infra
			ArrayList<V2_User_Audit_Category_Map> infraMapList = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db, 
					userAuditID, "3");

			// Infra, category "3", scored by getInfracalwt, with the same submit-flag and
			// parent-update steps.
			if (infraMapList.size() > 0) {
				V2_User_Audit_Category_Map categoryMap = infraMapList
						.get(0);

				categoryMap = getInfracalwt();

				int count = V2_User_Audit_New_Question_MasterDB
						.getIsSaveCount(db, "3", userAuditID);

				if (count == 0) {
					categoryMap.setIsSubmit("Y");
					isUpdate1[0] = V2_User_Audit_Category_MapDB
							.updateUserAuditAuditCategoryMap(
									categoryMap, db);
				} else {

					isUpdate1[0] = V2_User_Audit_Category_MapDB
							.updateUserAuditAuditCategoryMap(
									categoryMap, db);
				}
				String pid = V2_User_Audit_Category_MapDB.getParentCategoryId(
						db, "3", categoryMap.getUser_audit_id());
				if (!pid.equalsIgnoreCase("0")) {
					float newWeightedScoreSum = V2_User_Audit_Category_MapDB
							.getParentWeightedScoreSum(db, pid,
									categoryMap.getUser_audit_id());
					V2_User_Audit_Category_MapDB.updateCategoryMapWeightedScore(
							db, newWeightedScoreSum, pid,
							categoryMap.getUser_audit_id());
				}

			}

			//Warranty
			ArrayList<V2_User_Audit_Category_Map> warrantyMapList = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db,
					userAuditID, "8");

			// Warranty, category "8", is scored and counted from the warranty row table rather
			// than the question table. Its weighted score is the raw achieved sum, for example
			// "42" becomes "42.0", with no division by a max score or weightage.
			if (warrantyMapList.size() > 0) {

				V2_User_Audit_Category_Map v2_user_audit_category_map = warrantyMapList
						.get(0);

				Double auditcalc = Double
						.parseDouble(V2_User_Audit_Warranty_Row_DataDB
								.getAchievedScoreSum(db, userAuditID)
								.getAchieved_score());

				v2_user_audit_category_map.setWeighted_score(String
						.valueOf(auditcalc));

				int count = V2_User_Audit_Warranty_Row_DataDB
						.getIsSaveCount(db, userAuditID);
				if (count == 0) {
					v2_user_audit_category_map.setIsSubmit("Y");
					isUpdate1[0] = V2_User_Audit_Category_MapDB
							.updateUserAuditAuditCategoryMap(
									v2_user_audit_category_map, db);

				} else {
					isUpdate1[0] = V2_User_Audit_Category_MapDB
							.updateUserAuditAuditCategoryMap(
									v2_user_audit_category_map, db);

				}

				String pid = V2_User_Audit_Category_MapDB.getParentCategoryId(
						db, "8", v2_user_audit_category_map.getUser_audit_id());
				if (!pid.equalsIgnoreCase("0")) {
					float newWeightedScoreSum = V2_User_Audit_Category_MapDB
							.getParentWeightedScoreSum(db, pid,
									v2_user_audit_category_map.getUser_audit_id());
					V2_User_Audit_Category_MapDB.updateCategoryMapWeightedScore(
							db, newWeightedScoreSum, pid,
							v2_user_audit_category_map.getUser_audit_id());
				}

			}
			//Operation
			ArrayList<V2_User_Audit_Category_Map> operationMapList = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db,
					userAuditID, "9");

			// Operation, category "9", scored by getOprationwtCal, with the same submit-flag and
			// parent-update steps.
			if (operationMapList.size() > 0) {

				V2_User_Audit_Category_Map v2_user_audit_category_map = operationMapList
						.get(0);

				v2_user_audit_category_map = getOprationwtCal();

				int count = V2_User_Audit_New_Question_MasterDB
						.getIsSaveCount(db, "9", userAuditID);
				if (count == 0) {
					v2_user_audit_category_map.setIsSubmit("Y");
					isUpdate1[0] = V2_User_Audit_Category_MapDB
							.updateUserAuditAuditCategoryMap(
									v2_user_audit_category_map, db);
				} else {
					isUpdate1[0] = V2_User_Audit_Category_MapDB
							.updateUserAuditAuditCategoryMap(
									v2_user_audit_category_map, db);

				}
				String pid = V2_User_Audit_Category_MapDB.getParentCategoryId(
						db, "9", v2_user_audit_category_map.getUser_audit_id());

				if (!pid.equalsIgnoreCase("0")) {
					float newWeightedScoreSum = V2_User_Audit_Category_MapDB
							.getParentWeightedScoreSum(db, pid,
									v2_user_audit_category_map.getUser_audit_id());
					V2_User_Audit_Category_MapDB.updateCategoryMapWeightedScore(
							db, newWeightedScoreSum, pid,
							v2_user_audit_category_map.getUser_audit_id());
				}

			}
			//Statutory
			ArrayList<V2_User_Audit_Category_Map> statutoryMapList = V2_User_Audit_Category_MapDB.getUserAuditCatMap(db,
					userAuditID, "11");

			// Statutory, category "11", scored by getStatutorywtCal.
			if (statutoryMapList.size() > 0) {
				V2_User_Audit_Category_Map v2_user_audit_category_map = statutoryMapList
						.get(0);

				v2_user_audit_category_map = getStatutorywtCal();

				// Writes the new weighted score once before the save count is read. The branch
				// below then writes the map again, with or without the submit flag.
				isUpdate1[0] = V2_User_Audit_Category_MapDB
						.updateUserAuditAuditCategoryMap(
								v2_user_audit_category_map, db);

				int count = V2_User_Audit_New_Question_MasterDB
						.getIsSaveCount(db, "11", userAuditID);
				if (count == 0) {
					v2_user_audit_category_map.setIsSubmit("Y");
					isUpdate1[0] = V2_User_Audit_Category_MapDB
							.updateUserAuditAuditCategoryMap(
									v2_user_audit_category_map, db);
				} else {
					isUpdate1[0] = V2_User_Audit_Category_MapDB
							.updateUserAuditAuditCategoryMap(
									v2_user_audit_category_map, db);

				}
				String pid = V2_User_Audit_Category_MapDB.getParentCategoryId(
						db, "11", v2_user_audit_category_map.getUser_audit_id());

				if (!pid.equalsIgnoreCase("0")) {
					float newWeightedScoreSum = V2_User_Audit_Category_MapDB
							.getParentWeightedScoreSum(db, pid,
									v2_user_audit_category_map.getUser_audit_id());
					V2_User_Audit_Category_MapDB.updateCategoryMapWeightedScore(
							db, newWeightedScoreSum, pid,
							v2_user_audit_category_map.getUser_audit_id());
				}

			}
		}

		  /**
		   * Current-category score = achieved sum + the category's total marks deducted, with no
		   * scaling by weightage. For example, achieved "12" and deducted "3" give "15.0". A null
		   * or "null" achieved sum counts as 0, so only the deduction remains.
		   */
		  private V2_User_Audit_Category_Map Getcalscore() {
				ArrayList<V2_User_Audit_Category_Map> categoryMapList = V2_User_Audit_Category_MapDB
						.getUserAuditCatMap(db, userAuditID, categoryID);

				V2_User_Audit_New_Question_Master v2_user_audit_new_question_master=V2_User_Audit_New_Question_MasterDB.getAchievedScoreSum(db, userAuditID, categoryID);
				

				V2_User_Audit_Category_Map categoryMap = categoryMapList
						.get(0);
				Double auditcalc = 0.0;

				if (v2_user_audit_new_question_master.getAchieved_score() != null && !v2_user_audit_new_question_master.getAchieved_score().equalsIgnoreCase(null) && !v2_user_audit_new_question_master.getAchieved_score().equalsIgnoreCase("null")) {
					auditcalc = auditcalc + Double.parseDouble(v2_user_audit_new_question_master
							.getAchieved_score());
				}

				// deducted marks are added back to the achieved score
				if (categoryMap.getTotal_marks_deducted() != null) {
					double marks_deducted = Double.parseDouble(categoryMap
							.getTotal_marks_deducted());
					Double.parseDouble(categoryMap.getWeightage());
					auditcalc = auditcalc + marks_deducted;
				} else {
					Double.parseDouble(categoryMap.getWeightage());
				}

				categoryMap.setWeighted_score(String.valueOf(auditcalc));
				return categoryMap;
			}

		/**
		 * Equipment score for category "6", built from the achieved and max sums for that category
		 * and from the map's weightage and total marks deducted.
		 */
		private V2_User_Audit_Category_Map GetEquipmentCalScore() {
			V2_User_Audit_Category_Map categoryMap;
			ArrayList<V2_User_Audit_Category_Map> categoryMapList = V2_User_Audit_Category_MapDB
					.getUserAuditCatMap(db, userAuditID, "6");

			V2_User_Audit_New_Question_Master v2_user_audit_new_question_master = V2_User_Audit_New_Question_MasterDB
					.getAchievedScoreSum(db, userAuditID, "6");

			categoryMap = categoryMapList.get(0);
			String achievedScore = v2_user_audit_new_question_master.getAchieved_score();
			String maxScore = v2_user_audit_new_question_master.getMax_score();

			// Equipment score takes four forms. With weightage 10 and max 20: deduction 2 and no
			// achieved score gives (0-2)/20*10 = -1.0; achieved 15 with deduction 2 gives (15-2)/20*10
			// = 6.5; achieved 15 with no deduction gives 15/20*10 = 7.5; neither gives the full
			// weightage, 10.0. A max score of 0 gives Infinity or NaN in double arithmetic rather
			// than an exception.
			if (categoryMap.getTotal_marks_deducted() != null) {
				if (achievedScore == null || achievedScore.equalsIgnoreCase("null")) { //zero marks in equipment check condition
					Double equipmentScore = Double
							.parseDouble(maxScore);
					equipmentScore = ((0 - Double
							.parseDouble(categoryMap
									.getTotal_marks_deducted())) / equipmentScore)
							* Double.parseDouble(categoryMap.getWeightage());
					categoryMap.setWeighted_score(String
							.valueOf(equipmentScore));

				} else {
					Double equipmentScore = Double
							.parseDouble(achievedScore);
					equipmentScore = (equipmentScore - Double
							.parseDouble(categoryMap
									.getTotal_marks_deducted()));
					equipmentScore = equipmentScore
							/ Double.parseDouble(maxScore);
					equipmentScore = equipmentScore
							* Double.parseDouble(categoryMap.getWeightage());
					categoryMap.setWeighted_score(String
							.valueOf(equipmentScore));

				}

			} else {
				if(achievedScore!=null && !achievedScore.equalsIgnoreCase("null")){
					
					double equipmentScore = Double.parseDouble(achievedScore)/Double.parseDouble(maxScore);
					equipmentScore = equipmentScore * Double.parseDouble(categoryMap.getWeightage());
					categoryMap.setWeighted_score(String.valueOf(equipmentScore));
					
				}else{
					
					categoryMap.setWeighted_score(String
							.valueOf(Double
									.parseDouble(categoryMap.getWeightage())));
				}
			}
			return categoryMap;

		}

		/**
		 * Category "7" score = (achieved ÷ max) × weightage. For example, 30/40 × 15 gives
		 * "11.25". A null or "null" achieved sum counts as 0, giving "0.0" when max is nonzero,
		 * while a max of 0 gives NaN or Infinity in double arithmetic.
		 */
		private V2_User_Audit_Category_Map getwtCal() {

			V2_User_Audit_Category_Map categoryMap;
			ArrayList<V2_User_Audit_Category_Map> categoryMapList = V2_User_Audit_Category_MapDB
					.getUserAuditCatMap(db, userAuditID, "7");

			V2_User_Audit_New_Question_Master v2_user_audit_new_question_master = V2_User_Audit_New_Question_MasterDB
					.getAchievedScoreSum(db, userAuditID, "7");

			categoryMap = categoryMapList.get(0); 
			{
				
				Double auditcalcb = 0.0;

				if (v2_user_audit_new_question_master.getAchieved_score() != null && !v2_user_audit_new_question_master.getAchieved_score().equalsIgnoreCase(null) && !v2_user_audit_new_question_master.getAchieved_score().equalsIgnoreCase("null")) {
					double achieved_score = Double
							.parseDouble(v2_user_audit_new_question_master
									.getAchieved_score());
					auditcalcb = auditcalcb + achieved_score;
				}else{
					auditcalcb =auditcalcb + 0;
				}

				double max_score = Double
						.parseDouble(v2_user_audit_new_question_master
								.getMax_score());
				auditcalcb = (auditcalcb / max_score)
						* Double.parseDouble(categoryMap.getWeightage());

				categoryMap.setWeighted_score(String.valueOf(auditcalcb));
			}
			return categoryMap;
		}

		/**
		 * Infra score = (achieved × weightage) ÷ max, the same ratio as getwtCal with the
		 * multiplication done first. For example, 18 × 20 / 24 gives "15.0". A null or "null"
		 * achieved sum counts as 0.
		 */
		private V2_User_Audit_Category_Map getInfracalwt() {

			V2_User_Audit_Category_Map categoryMap = null;
			ArrayList<V2_User_Audit_Category_Map> categoryMapList = V2_User_Audit_Category_MapDB
					.getUserAuditCatMap(db, userAuditID, "3");

			V2_User_Audit_New_Question_Master v2_user_audit_new_question_master = V2_User_Audit_New_Question_MasterDB
					.getAchievedScoreSum(db, userAuditID, "3");

			categoryMap = categoryMapList.get(0); 
			{
				
				Double auditcalcb = 0.0;

				if (v2_user_audit_new_question_master.getAchieved_score() != null && !v2_user_audit_new_question_master.getAchieved_score().equalsIgnoreCase(null) && !v2_user_audit_new_question_master.getAchieved_score().equalsIgnoreCase("null")) {
					double achieved_score = Double
							.parseDouble(v2_user_audit_new_question_master
									.getAchieved_score());
					auditcalcb = auditcalcb + achieved_score;
				}else{
					auditcalcb = auditcalcb + 0;
				}

				double max_score = Double
						.parseDouble(v2_user_audit_new_question_master
								.getMax_score());
				auditcalcb = (auditcalcb * Double.parseDouble(categoryMap
						.getWeightage())) / max_score;

				categoryMap.setWeighted_score(String.valueOf(auditcalcb));
			}
			return categoryMap;
		}

		/**
		 * Operation score for category "9", using the same multiply-then-divide order as
		 * getInfracalwt. For example, 9 × 10 / 12 gives "7.5".
		 */
		private V2_User_Audit_Category_Map getOprationwtCal() {

			V2_User_Audit_Category_Map categoryMap = null;
			ArrayList<V2_User_Audit_Category_Map> categoryMapList = V2_User_Audit_Category_MapDB
					.getUserAuditCatMap(db, userAuditID, "9");

			V2_User_Audit_New_Question_Master v2_user_audit_new_question_master = V2_User_Audit_New_Question_MasterDB
					.getAchievedScoreSum(db, userAuditID, "9");

			categoryMap = categoryMapList.get(0); 
			{
				
				Double auditcalcb = 0.0;

				if (v2_user_audit_new_question_master.getAchieved_score() != null && !v2_user_audit_new_question_master.getAchieved_score().equalsIgnoreCase(null) && !v2_user_audit_new_question_master.getAchieved_score().equalsIgnoreCase("null")) {
					double achieved_score = Double
							.parseDouble(v2_user_audit_new_question_master
									.getAchieved_score());
					auditcalcb = auditcalcb + achieved_score;
				}else{
					auditcalcb = auditcalcb + 0;
				}

				double max_score = Double
						.parseDouble(v2_user_audit_new_question_master
								.getMax_score());
				auditcalcb = (auditcalcb * Double.parseDouble(categoryMap
						.getWeightage()))
						/ max_score;

				categoryMap.setWeighted_score(String.valueOf(auditcalcb));
			}
			return categoryMap;
		}

		/**
		 * Statutory score for category "11", using the divide-then-multiply order of getwtCal. For
		 * example, 5/10 × 8 gives "4.0".
		 */
		private V2_User_Audit_Category_Map getStatutorywtCal() {

			V2_User_Audit_Category_Map categoryMap = null;
			ArrayList<V2_User_Audit_Category_Map> categoryMapList = V2_User_Audit_Category_MapDB
					.getUserAuditCatMap(db, userAuditID, "11");

			V2_User_Audit_New_Question_Master v2_user_audit_new_question_master = V2_User_Audit_New_Question_MasterDB
					.getAchievedScoreSum(db, userAuditID, "11");

			categoryMap = categoryMapList.get(0); 
			{
				
				Double auditcalcb = 0.0;

				if (v2_user_audit_new_question_master.getAchieved_score() != null && !v2_user_audit_new_question_master.getAchieved_score().equalsIgnoreCase(null) && !v2_user_audit_new_question_master.getAchieved_score().equalsIgnoreCase("null")) {
					double achieved_score = Double
							.parseDouble(v2_user_audit_new_question_master
									.getAchieved_score());
					auditcalcb = auditcalcb + achieved_score;
				}else{
					auditcalcb = auditcalcb + 0;
				}

				double max_score = Double
						.parseDouble(v2_user_audit_new_question_master
								.getMax_score());
				auditcalcb = (auditcalcb / max_score)
						* Double.parseDouble(categoryMap.getWeightage());

				categoryMap.setWeighted_score(String.valueOf(auditcalcb));
			}
			return categoryMap;
		}

	}
	
	/**
	 * Makes a field non-focusable and disabled, with black text.
	 */
	private void disableEditText(EditText editText) {
		editText.setFocusable(false);
		editText.setEnabled(false);
		editText.setTextColor(Color.BLACK);

	}

	/**
	 * Restores focusability and the enabled state but leaves the text color as set, so a field
	 * that went through disableEditText keeps black text.
	 */
	private void enableEditText(EditText editText) {
		editText.setFocusable(true);
		editText.setEnabled(true);
	}
}
