/*
 * Shows a screen that pulls seven master tables from a web service into the local database and
 * lets the user refresh each one on demand. Tapping a table's sync icon sets the shared field
 * tableName, spins that icon, marks its status with an error icon, and posts a JSON request
 * carrying the user's ids and, where local rows exist, the newest local created or updated date.
 * The reply goes through a per-table wrapper from syncListener that restores tableName, then to
 * listenerSync, which starts storeMaster to upsert the rows on a background thread; its
 * onPostExecute stops the spinner and shows a tick. Every UI helper switches on tableName, so it
 * must be set before startAnimation, setStatusError and the request builders run. When the stored
 * user still has a one-time password, onCreate also opens a dialog that cannot be cancelled until
 * the password is changed.
 */
package com.zentedex.service.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devspark.appmsg.AppMsg;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.zentedex.service.R;
import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.sales.AuditCategoryMapDB;
import com.zentedex.service.database.helpers.sales.AuditMasterDB;
import com.zentedex.service.database.helpers.sales.CategoryMasterDB;
import com.zentedex.service.database.helpers.sales.QuestionMasterDB;
import com.zentedex.service.database.helpers.sales.QuestionTopicMapDB;
import com.zentedex.service.database.helpers.sales.SyncMasterDB;
import com.zentedex.service.database.helpers.sales.TopicMasterDB;
import com.zentedex.service.database.helpers.sales.UserMasterDB;
import com.zentedex.service.modal.sales.AuditCategoryMap;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.CategoryMaster;
import com.zentedex.service.modal.sales.QuestionMaster;
import com.zentedex.service.modal.sales.QuestionTopicMap;
import com.zentedex.service.modal.sales.SyncMaster;
import com.zentedex.service.modal.sales.TopicMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.network.HttpVolleyRequest;
import com.zentedex.service.network.MyListener;
import com.zentedex.service.preferences.RecordUser;
import com.zentedex.service.preferences.UserPreference;
import com.zentedex.service.utlis.EncryptionUtils;
import com.zentedex.service.utlis.IOUtils;
import com.zentedex.service.utlis.JsonParserUtil;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncActivityNewOne extends AppCompatActivity implements View.OnClickListener
{

	/**
	 * Used as the log tag when audit category map rows are updated.
	 */
	private static final String TAG = "SyncActivity";



	@BindView(R.id.txtCategory) TextView txtCategory;
	@BindView(R.id.txtTopic) TextView txtTopic;
	@BindView(R.id.txtQuestion) TextView txtQuestion;
	@BindView(R.id.txtAuditMaster) TextView txtAuditMaster;
	@BindView(R.id.txtAuditCatMap) TextView txtAuditCategoryMap;
	@BindView(R.id.txtQuestionTopic) TextView txtQuestionTop;
	@BindView(R.id.txtDealer) TextView txtUser;


	/**
	 * Status views take a trailing icon: setStatusError puts a red exclamation when a sync starts,
	 * and setStatusSuccess replaces it with a teal tick once the rows are stored.
	 */
	@BindView(R.id.txtCatStatus) TextView txtCategoryStatus;
	@BindView(R.id.txtQuestionStatus) TextView txtQuestionStatus;
	@BindView(R.id.txtTopicStatus) TextView txtTopicStatus;
	@BindView(R.id.txtUserMasterSyncStatus) TextView txtUserMasterSyncStatus;
	@BindView(R.id.txtAuditCategoryMapStatus) TextView txtAuditCategoryMapStatus;
	@BindView(R.id.txtAuditMasterStatus) TextView txtAuditMasterStatus;
	@BindView(R.id.txtAuditQuestionTopicStatus) TextView txtAuditQuestionTopicStatus;

	

	/**
	 * Filled once in init from the last sync time kept in SyncMasterDB, and left as the layout
	 * text when none is stored.
	 */
	@BindView(R.id.lblLastCatSynced) TextView lblCatSync;
	@BindView(R.id.lblLastTopicSynced) TextView lbltopicSync;
	@BindView(R.id.lblLastQuestionSynced) TextView lblQuestionSync;
	@BindView(R.id.lblLastAuditSynced) TextView lblAuditSynced;
	@BindView(R.id.lblLastTopicMapSynced) TextView lblAuditTopiSynced;
	@BindView(R.id.lblLastAuditCatSynced) TextView lblAuditCatSynced;
	@BindView(R.id.lblLastDealerSynced) TextView lblDealerSync;

	@BindView(R.id.btnContinue) Button btnContinue;

	/**
	 * Each image is both the tap target that starts a sync and the view that spins while that sync
	 * runs.
	 */
	@BindView(R.id.imgCatSync) ImageView imgCatSync;
	@BindView(R.id.imgTopicSync) ImageView imgTopicSync;
	@BindView(R.id.imgQuestionSync) ImageView imgQuestionSync;
	@BindView(R.id.imgAuditMasterSync) ImageView imgAuditMasterSync;
	@BindView(R.id.imgAuditCategorySync) ImageView imgAuditCategoryMapSync;
	@BindView(R.id.imgAuditQuestionTopicSync) ImageView imgAuditQuestionTopicSync;
	@BindView(R.id.imgDealerSync) ImageView imgUserMasterSync;





	/**
	 * Loaded at the end of init; its user id and buid go into every sync request, and it stays
	 * null if reading the preference throws.
	 */
	RecordUser user;
	/**
	 * Read once in init only to fill the last-synced labels; they are not refreshed after a sync.
	 */
	SyncMaster catsync;
	SyncMaster topicSync;
	SyncMaster questionSync;
	SyncMaster auditSync;
	SyncMaster dealerSync;

	int countCategoryRecord = 0;

	Drawable imgError,imgTick;

	/**
	 * Set to true by setStatusSuccess when the matching table's rows have been stored.
	 */
	boolean isCatMasterSynced = false, isTopicMasterSynced = false,  isAuditMasterSynced = false,
			isQuestionMasterSynced = false,isAuditCatMasterSynced  = false,isQuestionTopicMasterSynced = false;

	Context mContext;
	DBHelper db;
	Dialog dialog;

	UserPreference userPreference;

	HttpVolleyRequest volleyRequest;

	/**
	 * Tells the helpers which table is being worked on; each one switches on it. An empty or
	 * unknown value matches no case, so those helpers then do nothing. onClick sets it, and the
	 * listener wrapper and storeMaster.onPostExecute set it back, because another tap can change
	 * it while a request is still in flight.
	 */
	String tableName = "";

	boolean isInsert = false;
	boolean isUpdate = false;
	boolean isFinished = false;
	/**
	 * Runs the database writes for one response off the UI thread, then updates that table's icons
	 * on the UI thread.
	 */
	private class storeMaster extends AsyncTask<Void,Void,Void> {
		JSONObject jsonObject;
		int count;
		/**
		 * Takes its value at construction, which happens right after the syncListener wrapper has
		 * restored tableName. The background work and onPostExecute therefore act on the table
		 * this response belongs to, even if the user taps another icon in the meantime.
		 */
		final String table = tableName;
		public storeMaster(JSONObject jsonObject,int count){
			this.jsonObject =jsonObject;
			this.count = count;
		}
		@Override
		protected Void doInBackground(Void... voids) {
			// Picks the process method for the captured table; the DBHelper passed is the
			// activity's shared instance. An unmatched name writes nothing, but onPostExecute
			// still shows the synced message.
			switch (table)
			{
				case "categoryMasterTable" :

					processCategoryMaster(jsonObject,db);

					break;

				case "topicMasterTable" :

					processTopicMaster(jsonObject,db);

					break;
				case "questionMasterTable" :

					processQuestionMaster(jsonObject,db);

					break;

				case "auditMasterTable" :


					processAuditMaster(jsonObject, db);


					break;
				case "auditCategoryMap" :

					processAuditCategoryMap(jsonObject,db);

					break;
				case "questionTopicMap" :

					processQuestionTopicMap(jsonObject,db);

					break;

				case "userMasterTable" :

					processUserMaster(jsonObject,db);

					break;




			}


			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			// stopAnimation and setStatusSuccess read the field, not the captured value, so it is
			// reset first; this runs on the UI thread.
			tableName = table;


			switch (tableName){
				case "categoryMasterTable" :

					stopAnimation();
					setStatusSuccess();
					break;

				case "topicMasterTable" :

					stopAnimation();
					setStatusSuccess();
					break;
				case "questionMasterTable" :
					stopAnimation();
					setStatusSuccess();

					break;

				case "auditMasterTable" :

					stopAnimation();
					setStatusSuccess();

					break;
				case "auditCategoryMap" :

					stopAnimation();
					setStatusSuccess();

				case "questionTopicMap" :

					stopAnimation();
					setStatusSuccess();

					break;

				case "userMasterTable" :

					stopAnimation();
					setStatusSuccess();

					break;

			}

			// Shown after every store, even when the response held no rows and nothing was
			// written.
			AppMsg.makeText(SyncActivityNewOne.this,"DATA SYNCED",AppMsg.STYLE_INFO).show();

		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind so the bound views exist, and init must
		// come after bind because it sets listeners on those views.
		setContentView(R.layout.activity_master_sync_new_one);
		mContext = this;
		db = DBHelper.getInstance(mContext);
		ButterKnife.bind(this);

		// One request helper is reused for every sync request.
		volleyRequest = new HttpVolleyRequest();

		init();

		// A positive OTP forces the change-password dialog. If loading the user failed, user is
		// null and the dialog is skipped.
		if(user != null && user.getOtp()>0)
			showDailogChangePassword();

	}




	/**
	 * Wires the click listeners, fills the last-synced labels and loads the user record. It must
	 * run before any tap, because the request builders read user.
	 */
	public void init()
	{

		/*Category*/
		imgCatSync.setOnClickListener(this);
		catsync = SyncMasterDB.getSyncMaster(db,"categoryMasterTable");
		// The label is only overwritten when a sync time is stored, so a table that was never
		// synced keeps its layout text.
		if(!TextUtils.isEmpty(catsync.getLastTimeSynced()))
			lblCatSync.setText("Last Synced : "+ catsync.getLastTimeSynced());

		imgTopicSync.setOnClickListener(this);
		topicSync = SyncMasterDB.getSyncMaster(db,"topicMasterTable");
		if(!TextUtils.isEmpty(topicSync.getLastTimeSynced()))
			lbltopicSync.setText("Last Synced  : "+topicSync.getLastTimeSynced());

		imgQuestionSync.setOnClickListener(this);
		questionSync = SyncMasterDB.getSyncMaster(db,"questionMasterTable");
		if(!TextUtils.isEmpty(questionSync.getLastTimeSynced()))
			lblQuestionSync.setText("Last Synced : "+questionSync.getLastTimeSynced());

		imgAuditMasterSync.setOnClickListener(this);
		auditSync = SyncMasterDB.getSyncMaster(db,"auditMasterTable");
		if(!TextUtils.isEmpty(auditSync.getLastTimeSynced()))
			lblAuditSynced.setText("Last Synced : "+auditSync.getLastTimeSynced());

		imgAuditCategoryMapSync.setOnClickListener(this);
		auditSync = SyncMasterDB.getSyncMaster(db,"auditMasterTable");
		if(!TextUtils.isEmpty(auditSync.getLastTimeSynced()))
			lblAuditCatSynced.setText("Last Synced : "+auditSync.getLastTimeSynced());

		imgAuditQuestionTopicSync.setOnClickListener(this);
		auditSync = SyncMasterDB.getSyncMaster(db,"auditMasterTable");
		if(!TextUtils.isEmpty(auditSync.getLastTimeSynced()))
			lblAuditTopiSynced.setText("Last Synced : "+auditSync.getLastTimeSynced());

		imgUserMasterSync.setOnClickListener(this);
		dealerSync = SyncMasterDB.getSyncMaster(db,"userMasterTable");
		if(!TextUtils.isEmpty(dealerSync.getLastTimeSynced()))
			lblDealerSync.setText("Last Synced : "+dealerSync.getLastTimeSynced());

		btnContinue.setOnClickListener(this);

		// Any failure while reading the preference is swallowed. With user null, the request
		// builders throw inside their own try, so no request is sent and the icon keeps spinning.
		try{
			user = UserPreference.getUserRecord(mContext);
		}catch (Exception e){
			user = null;
		}



	}

	@Override
	public void onClick(View view)
	{

		// Each sync case runs in the same order: check connectivity, set tableName, then call
		// startAnimation and setStatusError (which read it), then send the request.
		switch (view.getId())
		{
			case R.id.btnContinue:
				startActivity(new Intent(SyncActivityNewOne.this, DashBoardActivity.class));
				break;

			case R.id.imgCatSync:
				if (IOUtils.isInternetPresent(mContext))
				{
					tableName = "categoryMasterTable";
					startAnimation();
					// The error icon is shown up front and is replaced only when a store succeeds,
					// so a failed or unanswered request leaves it in place.
					setStatusError();

					startCreateDateSyncMaster();

					// When local rows exist, a second request asks for rows updated since the
					// newest local update date, while the first asks for rows created since the
					// newest created date. Both replies go through their own wrapper, and each one
					// starts its own storeMaster.
					if (CategoryMasterDB.getCategoryMasterCount(db) > 0)
					{
						startUpdateDateSyncMaster();

					}

				} else
				{
					AppMsg.makeText(SyncActivityNewOne.this, "Internt Connection not available!!", AppMsg.STYLE_ALERT).show();
				}
				break;

			case R.id.imgTopicSync:

				if (IOUtils.isInternetPresent(mContext))
				{
					tableName = "topicMasterTable";
					startAnimation();
					setStatusError();
					startCreateDateSyncMaster();

					if (TopicMasterDB.getTopicMasterCount(db) > 0)
					{
						startUpdateDateSyncMaster();
					}

				} else
				{
					AppMsg.makeText(SyncActivityNewOne.this, "Internt Connection not available!!", AppMsg.STYLE_ALERT).show();
				}
				break;
			case R.id.imgQuestionSync:

				if (IOUtils.isInternetPresent(mContext))
				{
					tableName = "questionMasterTable";
					startAnimation();
					setStatusError();
					startCreateDateSyncMaster();

					if (QuestionMasterDB.getQuestionMasterCount(db) > 0)
					{
						startUpdateDateSyncMaster();
					}

				} else
				{
					AppMsg.makeText(SyncActivityNewOne.this, "Internt Connection not available!!", AppMsg.STYLE_ALERT).show();
				}
				break;

			case R.id.imgAuditMasterSync:

				if (IOUtils.isInternetPresent(mContext))
				{
					tableName = "auditMasterTable";
					startAnimation();
					setStatusError();
					startCreateDateSyncMaster();

					if (AuditMasterDB.getAuditMasterCount(db) > 0)
					{
						startUpdateDateSyncMaster();
					}

				} else
				{
					AppMsg.makeText(SyncActivityNewOne.this, "Internt Connection not available!!", AppMsg.STYLE_ALERT).show();
				}
				break;

			case R.id.imgAuditCategorySync:

				// The map tables get only the create request, and it carries no date, so every
				// sync asks for the full list and relies on the upsert to avoid duplicates.
				if (IOUtils.isInternetPresent(mContext))
				{
					tableName = "auditCategoryMap";
					startAnimation();
					setStatusError();
					startCreateDateSyncMaster();

				} else
				{
					AppMsg.makeText(SyncActivityNewOne.this, "Internt Connection not available!!", AppMsg.STYLE_ALERT).show();
				}
				break;

			case R.id.imgAuditQuestionTopicSync:

				if (IOUtils.isInternetPresent(mContext))
				{
					tableName = "questionTopicMap";
					startAnimation();
					setStatusError();
					startCreateDateSyncMaster();

				} else
				{
					AppMsg.makeText(SyncActivityNewOne.this, "Internt Connection not available!!", AppMsg.STYLE_ALERT).show();
				}
				break;

			case R.id.imgDealerSync:

				if (IOUtils.isInternetPresent(mContext))
				{


					// The user table also sends only the create request without a date. The
					// userMasterTable case in startUpdateDateSyncMaster is not reached from this
					// screen.
					tableName = "userMasterTable";
					startAnimation();
					setStatusError();
					startCreateDateSyncMaster();


				} else
				{
					AppMsg.makeText(SyncActivityNewOne.this, "Internt Connection not available!!", AppMsg.STYLE_ALERT).show();
				}
				break;



		}

	}


	/**
	 * Builds a body of user_id and buid, plus created_date for the four tables that have local
	 * rows. For example, if the newest local category was created at time T, the body carries
	 * created_date T, so only rows newer than that are asked for. An empty table omits the date
	 * and asks for everything.
	 */
	public void startCreateDateSyncMaster()
	{
		JSONObject object = new JSONObject();

		String url = "";

		try
		{


			object.put("user_id", user.getUserID());
			object.put("buid",
					user.getBuID());

			switch (tableName)
			{

				case "categoryMasterTable":
					if (CategoryMasterDB.getCategoryMasterCount(db) > 0)
					{
						object.put("created_date", CategoryMasterDB.getMaxCategorDate(db));

					}
					url = "https://service.example/dss_service/webservice/categoryMaster";
					break;
				case "topicMasterTable":
					if (TopicMasterDB.getTopicMasterCount(db) > 0)
					{
						object.put("created_date", TopicMasterDB.getMaxTopicCreatedDate(db));

					}
					url = "https://service.example/dss_service/webservice/topicMaster";
					break;

				case "questionMasterTable":
					if (QuestionMasterDB.getQuestionMasterCount(db) > 0)
					{
						object.put("created_date", QuestionMasterDB.getMaxCreatedDate(db));

					}
					url = "https://service.example/dss_service/webservice/questionMaster";
					break;

				case "auditMasterTable":
					if (AuditMasterDB.getAuditMasterCount(db) > 0)
					{
						object.put("created_date", AuditMasterDB.getMaxAuditDate(db));

					}
					url = "https://service.example/dss_service/webservice/auditMaster";
					break;

				case "auditCategoryMap":
					url = "https://service.example/dss_service/webservice/auditCategoryMap";
					break;

				case "questionTopicMap":
					url = "https://service.example/dss_service/webservice/questionTopicMap";
					break;

				case "userMasterTable":
					url = "https://service.example/dss_service/webservice/userMaster";
					break;

			}


			// The wrapper fixes the current tableName for this request, so its reply is handled
			// for the right table even if tableName has changed by then.
			volleyRequest.JsonObjectRequest(mContext, object, url, syncListener(tableName));

		} catch (JSONException e)
		{
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Works like startCreateDateSyncMaster, but sends updated_date, the newest local update time,
	 * so the server returns rows changed since then.
	 */
	public void startUpdateDateSyncMaster()
	{
		JSONObject object = new JSONObject();

		String url = "";

		try
		{



			object.put("user_id", user.getUserID());
			object.put("buid", user.getBuID());

			switch (tableName)
			{

				case "categoryMasterTable":
					// onClick calls this only after the same count check has passed, so here the
					// guard repeats it.
					if (CategoryMasterDB.getCategoryMasterCount(db) > 0)
					{
						object.put("updated_date", CategoryMasterDB.getMaxUpdatedCategoryDate(db));

					}
					url = "https://service.example/dss_service/webservice/categoryMaster";
					break;
				case "topicMasterTable":
					if (TopicMasterDB.getTopicMasterCount(db) > 0)
					{
						object.put("updated_date", TopicMasterDB.getMaxTopicUpdatedDate(db));

					}
					url = "https://service.example/dss_service/webservice/topicMaster";
					break;

				case "questionMasterTable":
					if (QuestionMasterDB.getQuestionMasterCount(db) > 0)
					{
						object.put("updated_date", QuestionMasterDB.getMaxUpdatedDate(db));

					}
					url = "https://service.example/dss_service/webservice/questionMaster";
					break;

				case "auditMasterTable":
					if (AuditMasterDB.getAuditMasterCount(db) > 0)
					{
						object.put("updated_date", AuditMasterDB.getMaxUpdatedAuditDate(db));

					}
					url = "https://service.example/dss_service/webservice/auditMaster";
					break;

				case "userMasterTable":
					if (UserMasterDB.getAuditMasterCount(db) > 0)
					{
						object.put("updated_date", UserMasterDB.getMaxUpdatedAuditDate(db));

					}
					url = "https://service.example/dss_service/webservice/userMaster";
					break;

			}


			volleyRequest.JsonObjectRequest(mContext, object, url, syncListener(tableName));

		} catch (JSONException e)
		{
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Upserts each parsed category by server id: a nonzero result from the existence check means
	 * the row is already there and is updated, otherwise it is inserted. The table's last sync
	 * time is then recorded.
	 */
	public void processCategoryMaster(JSONObject object, DBHelper db)
	{
		ArrayList<CategoryMaster> categoryMastersList = JsonParserUtil.parseCategory(object);
		CategoryMasterDB.getCategoryMasterCount(db);

		// A null or empty list writes nothing and leaves the stored sync time unchanged.
		if (categoryMastersList != null && categoryMastersList.size() != 0)
		{


			for (int i = 0; i < categoryMastersList.size(); i++){

				CategoryMaster cat = categoryMastersList.get(i);

				if(CategoryMasterDB.checkCategoryServerIDExists(cat.getCatServerID(),db) !=0){
					CategoryMasterDB.updateCategory(cat,db);
				} else {

					CategoryMasterDB.addCategory(cat,db);
				}

			}

			// Records the sync time under the name currently held in the tableName field.
			SyncMasterDB.updateSyncTableByName(tableName,db);

		}
	}

	/**
	 * Upserts topics by server id in the same way, then records the sync time.
	 */
	public void processTopicMaster(JSONObject object, DBHelper db)
	{
		ArrayList<TopicMaster> topicMastersList = JsonParserUtil.parseTopic(object);

		if (topicMastersList != null && topicMastersList.size() != 0){
			for (int i = 0 ; i < topicMastersList.size() ; i++){

				TopicMaster temp = topicMastersList.get(i);

				if(TopicMasterDB.checkTopicServerIDExists(temp.getTopicServerID(),db) !=0){
					TopicMasterDB.updateTopic(temp,db);
				} else {
					TopicMasterDB.addTopic(temp,db);
				}
			}
			SyncMasterDB.updateSyncTableByName(tableName,db);
		}



	}

	/**
	 * Upserts questions by server id, logs each new row id, then records the sync time.
	 */
	public void processQuestionMaster(JSONObject object, DBHelper db)
	{
		ArrayList<QuestionMaster> questionMasters = JsonParserUtil.parseQuestion(object);

		if (questionMasters != null && questionMasters.size() != 0){
			for (int i = 0 ; i < questionMasters.size() ; i++){

				QuestionMaster temp = questionMasters.get(i);

				if(QuestionMasterDB.checkQuestionServerIDExists(temp.getQuestionServerID(),db) !=0){
					QuestionMasterDB.updateQuestion(temp,db);
				} else {
					long id = QuestionMasterDB.addQuestion(temp,db);

					Log.e("Insert ID --",String.valueOf(id));

				}
			}
			SyncMasterDB.updateSyncTableByName(tableName,db);
		}



	}

	/**
	 * Upserts audits by server id and logs insert ids; the sync time is recorded only when the
	 * list is non-empty.
	 */
	public void processAuditMaster(JSONObject object, DBHelper db) {

		ArrayList<AuditMaster> auditMasters = JsonParserUtil.parseAuditMaster(object);

		if (auditMasters != null && auditMasters.size() != 0){

			for(int i =0 ; i < auditMasters.size();i++)
			{
				AuditMaster temp = auditMasters.get(i);

				if(AuditMasterDB.checkAuditServerIDExists(temp.getAuditServerID(),db) !=0){
					AuditMasterDB.updateAudit(temp,db);
				} else {
					long id =  AuditMasterDB.addAudit(temp,db);

					Log.e("Insert ID --",String.valueOf(id));



				}
			}

			SyncMasterDB.updateSyncTableByName(tableName,db);
		}
	}
	/**
	 * Upserts audit category map rows by server id and logs how many rows were updated or the new
	 * id. No sync time is recorded for this table.
	 */
	public void processAuditCategoryMap(JSONObject object, DBHelper db)
	{

		ArrayList<AuditCategoryMap> auditCategoryMaps = JsonParserUtil.parseAuditCategoryMap(object);

		if (auditCategoryMaps != null && auditCategoryMaps.size() != 0){

			for(int i =0 ; i< auditCategoryMaps.size();i++){

				AuditCategoryMap temp = auditCategoryMaps.get(i);

				if(AuditCategoryMapDB.checkAuditServerIDExists(temp.getServerID(),db) !=0){
					int rowsUpdated =  AuditCategoryMapDB.updateAudit(temp,db);
					Log.e(TAG,"Rows Updated --> "+rowsUpdated);

				} else {
					long id =  AuditCategoryMapDB.addAudit(temp,db);
					Log.e("Insert ID --> ",String.valueOf(id));

				}

			}

		}
	}

	/**
	 * Upserts question topic map rows by server id. As with the other map table, no sync time is
	 * recorded.
	 */
	public void processQuestionTopicMap(JSONObject object, DBHelper db)
	{
		ArrayList<QuestionTopicMap> questionTopicMapArrayList = JsonParserUtil.parseQuestionTopicMap(object);

		if (questionTopicMapArrayList != null && questionTopicMapArrayList.size() != 0){
			for (int i = 0 ; i < questionTopicMapArrayList.size() ; i++){

				QuestionTopicMap temp = questionTopicMapArrayList.get(i);

				if(QuestionTopicMapDB.checkAuditServerIDExists(temp.getQtmServeriD(),db) !=0){
					QuestionTopicMapDB.updateAudit(temp,db);
				} else {
					long id =  QuestionTopicMapDB.addAudit(temp,db);

					Log.e("Insert ID --",String.valueOf(id));



				}
			}
		}
	}

	/**
	 * Upserts users by server id, then records the sync time when at least one row arrived.
	 */
	public void processUserMaster(JSONObject object, DBHelper db)
	{
		ArrayList<UserMaster> userMasterArrayList = JsonParserUtil.parseUserMaster(object);

		if (userMasterArrayList != null && userMasterArrayList.size() != 0){

			for(int i =0; i < userMasterArrayList.size() ;i++)
			{



				UserMaster userMaster =  userMasterArrayList.get(i);

				if(UserMasterDB.checkAuditServerIDExists(userMaster.getServerID(),db) !=0){
					UserMasterDB.updateUser(userMaster,db);
				} else {
					long id =  UserMasterDB.addUser(userMaster,db);

					Log.e("Insert ID --",String.valueOf(id));



				}
			}

			SyncMasterDB.updateSyncTableByName(tableName,db);
		}
	}

	/**
	 * The shared handler for every sync reply. It expects JSON with a string status and an int
	 * count. A missing count throws even for a FAILURE reply, which lands in the JSON catch and
	 * shows the parse message.
	 */
	MyListener listenerSync = new MyListener() {
		@Override
		public void success(Object result)
		{
			if(result != null){
				try {
					String responseString = result.toString();
					JSONObject jsonObject = new JSONObject(responseString);
					String status = jsonObject.getString("status");

					int count = jsonObject.getInt("count");
					switch (status){

						case "SUCCESS" :

							// The spinner keeps running here; it stops in
							// storeMaster.onPostExecute once the rows are written.
							new storeMaster(jsonObject,count).execute();
							break;

						case "FAILURE" :
							// For FAILURE the message shown is the status word itself.
							stopAnimation();
							AppMsg.makeText(SyncActivityNewOne.this,status,AppMsg.STYLE_ALERT).show();

							break;

						default:
							stopAnimation();
							AppMsg.makeText(SyncActivityNewOne.this,"UnExpected Response!!",AppMsg.STYLE_ALERT).show();
							break;

					}

				} catch (JSONException e)
				{
					e.printStackTrace();
					stopAnimation();
					AppMsg.makeText(SyncActivityNewOne.this,"Json Exception - "+e.getMessage(),AppMsg.STYLE_ALERT).show();

				} catch (Exception e) {
					stopAnimation();
					AppMsg.makeText(SyncActivityNewOne.this,"Exception - "+e.getMessage(),AppMsg.STYLE_ALERT).show();



				}

			}
		}

		// The wrapper forwards the two-argument callback here, and it does nothing.
		@Override
		public void success(Object result, JSONObject data) throws JSONException {

		}

		// Stops the spinner for the table the wrapper restored, and shows the server's error text
		// or a fixed message when there is none.
		@Override
		public void failure(Object result)
		{
			stopAnimation();
			if (result != null)
			{
				AppMsg.makeText(SyncActivityNewOne.this, result.toString(), AppMsg.STYLE_ALERT).show();

			} else
			{
				AppMsg.makeText(SyncActivityNewOne.this, "Server Erorr !!", AppMsg.STYLE_ALERT).show();

			}


		}
	};


	/**
	 * Wraps listenerSync for one table. The closure keeps the table name and writes it back to
	 * tableName before delegating. For example: tap category, then topic before the category reply
	 * arrives; tableName is now the topic table, and when the category reply comes in, the wrapper
	 * sets it back so the category icon stops and the right rows are parsed.
	 */
	private MyListener syncListener(final String table)
	{
		return new MyListener() {
			@Override
			public void success(Object result) throws JSONException
			{
				tableName = table;
				listenerSync.success(result);
			}

			@Override
			public void success(Object result, JSONObject data) throws JSONException {
				listenerSync.success(result, data);
			}

			@Override
			public void failure(Object result)
			{
				tableName = table;
				listenerSync.failure(result);
			}
		};
	}

	/**
	 * Builds a 32dp teal check icon, puts it on the current table's status view, and sets that
	 * table's synced flag. An unmatched tableName changes nothing.
	 */
	public void setStatusSuccess(){

		IconicsDrawable iconDrawable = new IconicsDrawable(this)
				.icon(FontAwesome.Icon.faw_check_circle).color(getResources().getColor(R.color.Teal)).sizeDp(32);

		switch (tableName){

			case "categoryMasterTable" :

				txtCategoryStatus.setCompoundDrawables(null, null, iconDrawable, null);
				isCatMasterSynced = true;
				break;

			case "topicMasterTable" :

				txtTopicStatus.setCompoundDrawables(null, null, iconDrawable, null);
				isTopicMasterSynced = true;
				break;
			case "questionMasterTable" :
				txtQuestionStatus.setCompoundDrawables(null, null, iconDrawable, null);
				isQuestionMasterSynced = true;
				break;

			case "auditMasterTable" :

				txtAuditMasterStatus.setCompoundDrawables(null, null, iconDrawable, null);

				break;
			case "auditCategoryMap" :
				txtAuditCategoryMapStatus.setCompoundDrawables(null, null, iconDrawable, null);
				isAuditCatMasterSynced = true;
				break;
			case "questionTopicMap" :
				txtAuditQuestionTopicStatus.setCompoundDrawables(null, null, iconDrawable, null);
				isQuestionTopicMasterSynced = true;
				break;

			case "userMasterTable" :
				txtUserMasterSyncStatus.setCompoundDrawables(null, null, iconDrawable, null);
				isQuestionTopicMasterSynced = true;
				break;

		}





	}

	/**
	 * Puts a 32dp red exclamation icon on the current table's status view; no flag is changed.
	 */
	public void setStatusError(){

		IconicsDrawable iconDrawable = new IconicsDrawable(this)
				.icon(FontAwesome.Icon.faw_exclamation_circle).color(getResources().getColor(R.color.red_800)).sizeDp(32);

		switch (tableName){

			case "categoryMasterTable" :
				txtCategoryStatus.setCompoundDrawables(null, null, iconDrawable, null);

				break;

			case "topicMasterTable" :
				txtTopicStatus.setCompoundDrawables(null, null, iconDrawable, null);

				break;
			case "questionMasterTable" :
				txtQuestionStatus.setCompoundDrawables(null, null, iconDrawable, null);

				break;

			case "auditMasterTable" :
				txtAuditMasterStatus.setCompoundDrawables(null, null, iconDrawable, null);
				break;

			case "auditCategoryMap" :
				txtAuditCategoryMapStatus.setCompoundDrawables(null, null, iconDrawable, null);
				break;
			case "questionTopicMap" :
				txtAuditQuestionTopicStatus.setCompoundDrawables(null, null, iconDrawable, null);
				break;

			case "userMasterTable" :
				txtUserMasterSyncStatus.setCompoundDrawables(null, null, iconDrawable, null);
				break;

		}





	}

	/**
	 * Loads a fresh rotation animation on each call and attaches it to the current table's sync
	 * icon; stopAnimation clears it from the same icon.
	 */
	public void startAnimation(){

		Animation an = AnimationUtils.loadAnimation(this,R.anim.rotate_around_center_point);

		switch (tableName){

			case "categoryMasterTable" :

				imgCatSync.setAnimation(an);

				break;

			case "topicMasterTable" :

				imgTopicSync.setAnimation(an);

				break;
			case "questionMasterTable" :

				imgQuestionSync.setAnimation(an);

				break;

			case "auditMasterTable" :

				imgAuditMasterSync.setAnimation(an);
				break;

			case "auditCategoryMap" :

				imgAuditCategoryMapSync.setAnimation(an);
				break;

			case "questionTopicMap" :

				imgAuditQuestionTopicSync.setAnimation(an);
				break;

			case "userMasterTable" :

				imgUserMasterSync.setAnimation(an);
				break;

		}




	}

	/**
	 * Must run while tableName still names the table that started the sync, otherwise another
	 * icon's animation is cleared.
	 */
	public void stopAnimation(){

		switch (tableName){

			case "categoryMasterTable" :
				imgCatSync.clearAnimation();

				break;


			case "topicMasterTable" :
				imgTopicSync.clearAnimation();

				break;

			case "questionMasterTable" :
				imgQuestionSync.clearAnimation();

				break;

			case "auditMasterTable" :
				imgAuditMasterSync.clearAnimation();

				break;

			case "auditCategoryMap" :
				imgAuditCategoryMapSync.clearAnimation();

				break;

			case "questionTopicMap" :
				imgAuditQuestionTopicSync.clearAnimation();

				break;

			case "userMasterTable" :
				imgUserMasterSync.clearAnimation();

				break;
		}




	}

	/**
	 * Opens a full-width dialog with no title that cannot be cancelled, so back or an outside tap
	 * cannot close it. It only closes through the success alert in listenerChangePassword.
	 */
	private void showDailogChangePassword()
	{
		dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dailog_forgot_password);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


		final EditText etPassword = (EditText) dialog.findViewById(R.id.input_password);

		final EditText etConfirmPassword = (EditText) dialog.findViewById(R.id.input_confirm_password);


		Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{

				// Connectivity is checked first. The fields are then validated in order: empty
				// password, empty confirmation, then a mismatch, and only the first problem found
				// is shown.
				if (IOUtils.isInternetPresent(mContext))
				{
					String strPassword = etPassword.getText().toString();
					String strConfirmPassword = etConfirmPassword.getText().toString();


					if (TextUtils.isEmpty(strPassword))
					{
						AppMsg.makeText(SyncActivityNewOne.this, "Password cannot be empty", AppMsg.STYLE_ALERT).show();


					} else if (TextUtils.isEmpty(strConfirmPassword))
					{

						AppMsg.makeText(SyncActivityNewOne.this, "Confirm Password cannot be empty", AppMsg.STYLE_ALERT).show();


					} else if (isPasswordMatching(strPassword, strConfirmPassword))
					{

						JSONObject changePasword = new JSONObject();
						try
						{
							// The user record is read again from preferences rather than from the
							// field, and its stored OTP goes with the request.
							changePasword.put("user_id",UserPreference.getUserRecord(mContext).getUserID());
							// The password is SHA-256 hashed and that result MD5 encoded, so the
							// plain text is never put in the body.
							changePasword.put("password", EncryptionUtils.getMD5EncodedString(EncryptionUtils.sha256(strPassword)));
							changePasword.put("otp",UserPreference.getUserRecord(mContext).getOtp());

						} catch (JSONException e)
						{
							e.printStackTrace();
						} catch (NoSuchAlgorithmException e) {
							e.printStackTrace();
						}


						// The reply is handled by listenerChangePassword.
						new HttpVolleyRequest(mContext,changePasword, "https://service.example/dss_service/webservice/changePassword",listenerChangePassword);



					} else
					{
						AppMsg.makeText(SyncActivityNewOne.this, "Password and Confirm password not matching", AppMsg.STYLE_ALERT).show();


					}

				} else
				{
					AppMsg.makeText(SyncActivityNewOne.this, "Internet Connection not available !!", AppMsg.STYLE_ALERT).show();

				}


			}
		});

		dialog.show();


	}

	/**
	 * A status of success, in any letter case, sets the stored OTP to 0, so the next onCreate does
	 * not show the dialog again; its OK button closes both the alert and the password dialog. Any
	 * other status shows an error alert and keeps the dialog open for another try.
	 */
	MyListener listenerChangePassword = new MyListener() {
		@Override
		public void success(Object result)
		{


			if(result != null){
				String responseString = result.toString();

				try
				{

					JSONObject jsonObject = new JSONObject(responseString);
					String status = jsonObject.getString("status");

					if (status.equalsIgnoreCase("success"))
					{

						UserPreference.updateOTP(mContext,0);

						new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
								.setTitleText("Password has been changed successfully")
								.setConfirmText("OK")
								.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
								{
									@Override
									public void onClick(SweetAlertDialog sDialog)
									{

										if (dialog != null)
										{
											dialog.dismiss();
										}
										sDialog.dismissWithAnimation();




									}
								})
								.show();


					} else
					{

						new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
								.setTitleText("Sorry , Unable to change password , Try Again")
								.setCancelText("OK")
								.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener()
								{
									@Override
									public void onClick(SweetAlertDialog sDialog)
									{
										sDialog.dismissWithAnimation();
									}
								})

								.show();

					}

				} catch (JSONException e)
				{
					e.printStackTrace();
				}



			}

		}

		@Override
		public void success(Object result, JSONObject data) throws JSONException {

		}

		// A failed request calls this empty method, so the user sees no message and the dialog
		// stays open.
		@Override
		public void failure(Object result)
		{

		}
	};

	/**
	 * With the quoted pattern, matches() must consume the whole confirmation, so the check is
	 * exact equality. For example, "abc" against "abcd" fails, and "a.b" against "axb" fails.
	 */
	public boolean isPasswordMatching(String strPasword, String strConfirmPassword)
	{

		// Quote the password so regex metacharacters are compared literally
		Pattern pattern = Pattern.compile(Pattern.quote(strPasword));
		Matcher matcher = pattern.matcher(strConfirmPassword);
		if (matcher.matches())
		{
			return true;
		} else
		{
			return false;
		}

	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
}
