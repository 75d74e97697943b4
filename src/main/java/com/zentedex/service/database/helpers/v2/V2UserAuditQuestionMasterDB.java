/*
 * Stores and reads question rows of one SQLite table, one row per question inside a user audit,
 * through static methods that each take a DBHelper and open the database themselves. Rows are
 * written by an insert, which stamps both local dates, and by an update matched on the local id,
 * which refreshes only the updated date. Readers turn cursor rows back into
 * V2UserAuditQuestionMaster objects by column name, or return counts, sums, a filtered list below
 * a score threshold and the latest stored server dates. No state is kept between calls; the
 * column-name constants are the only thing shared, so writers, readers and raw SQL agree on names.
 */
package com.zentedex.service.database.helpers.v2;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class V2UserAuditQuestionMasterDB {

	private static final String TAG = "V2UserAuditQueObvMapDB";
	public static final String TABLE_V2_USER_AUDIT_QUESTION_MASTER = "v2_user_audit_question_master";
	
	/**
	 * Local row key; the update matches on it and the readers load it with getInt, while the
	 * inserts never set it, so its value comes from the database.
	 */
	public static final String UAQM_ID = "id";
	public static final String UAQM_SERVER_ID = "uaqm_server_id";
	public static final String USER_AUDIT_ID = "user_audit_id";
	public static final String QUESTION_ID = "qid";
	public static final String QUESTION_NAME = "question_name";
	public static final String GUIDLINE = "guidline";
	public static final String QUESTION_WIEGHTAGE = "weightage";
	public static final String SEQUENCE = "sequence";
	public static final String HAS_ACTION_PLAN = "has_action_plan";
	public static final String HAS_REMARK = "has_remark";
	public static final String HAS_OBSERVATION = "has_observation";
	/**
	 * QUESTION_STATUS and STATUS below both name the same "status" column, so the value written
	 * here is the one the 'ACTIVE' filters in the count queries test.
	 */
	public static final String QUESTION_STATUS = "status";
	public static final String ANSWER = "answer";
	public static final String SCORE = "score";
	public static final String REMARK = "remark";
	public static final String ACTION_PLAN = "action_plan";
	public static final String ACTION_PLAN_MAND = "action_plan_mand";
	public static final String REMARK_MAND = "remark_mand";
	public static final String HAS_IMAGE   = "has_image";
	public static final String CREATED_BY = "created_by";
	public static final String UPDATED_BY = "updated_by";	
	
	public static final String CREATED_DATE = "created_date";
	public static final String UPDATED_DATE = "updated_date";
	
	public static final String STATUS ="status";

	public static final String SERVER_CREATED_BY = "serverCreated_by";
	public static final String SERVER_UPDATED_BY = "serverUpdated_by";
	public static final String SERVER_CREATED_DATE = "serverCreated_date";
	public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
	public static final String SYNC_STATUS = "sync_status";
	/**
	 * Only the update writes this column and the add leaves it out, so after an insert its value
	 * comes from the table definition; checkIsSavedCountForServiceProcess counts rows where it is
	 * 'N'.
	 */
	public static final String IS_SAVED = "is_saved";

	public static final String IMAGE_MAND = "image_mand";
	public static final String SCORE_TYPE = "score_type";
	public static final String ATTACHMENT = "attachment";

	/**
	 * Inserts one row from the model's getters and returns the new row id, or 0 when any exception
	 * is thrown and logged; the local id and is_saved are not written here.
	 */
	@SuppressLint("LongLogTag")
	public static long addV2UserAuditQuestionMaster(V2UserAuditQuestionMaster uam, DBHelper dbhelper) {
		
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		long i=0;
		try{
			ContentValues values = new ContentValues();
			values.put(UAQM_SERVER_ID, uam.getUaqmServerId());
			values.put(USER_AUDIT_ID, uam.getUserAuditId());
			values.put(QUESTION_ID, uam.getqId());
			values.put(QUESTION_NAME, uam.getQuestionName());
			values.put(GUIDLINE, uam.getGuidline());
			values.put(QUESTION_WIEGHTAGE, uam.getWeightage());
			values.put(SEQUENCE, uam.getSequence());
			values.put(HAS_ACTION_PLAN, uam.getHasactionplan());
			values.put(ACTION_PLAN_MAND, uam.getActionplanmand());

			values.put(HAS_REMARK, uam.getHasremark());
			values.put(REMARK_MAND, uam.getRemarkmand());
			values.put(HAS_OBSERVATION, uam.getHasObservation());

			values.put(QUESTION_STATUS, uam.getQuestionStatus());
			values.put(ANSWER, uam.getAnswer());
			values.put(SCORE, uam.getScore());
			values.put(REMARK, uam.getRemark());
			values.put(ACTION_PLAN, uam.getActionPlan());
			values.put(HAS_IMAGE, uam.getHas_image());
			values.put(IMAGE_MAND, uam.getImage_mand());
			values.put(SCORE_TYPE, uam.getScore_type());
			values.put(ATTACHMENT, uam.getAttachment());

			values.put(SERVER_CREATED_BY, uam.getServerCreated_by());
			values.put(SERVER_UPDATED_BY, uam.getServerUpdated_by());
			values.put(SERVER_CREATED_DATE, uam.getServerCreatedDate());
			values.put(SERVER_UPDATED_DATE, uam.getServerUpdatedDate());

			// Both local dates get the current date at insert; afterwards only the update
			// refreshes the updated date, so the created date keeps the insert time.
			values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
			values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());

			values.put(SYNC_STATUS, uam.getSyncStatus());
			

			// insertOrThrow throws on a constraint or SQL error instead of returning -1, so a
			// failed insert reaches the catch and the caller sees 0.
			i = db.insertOrThrow(TABLE_V2_USER_AUDIT_QUESTION_MASTER, null, values);
			Log.v(TAG, "Rows Inserted -- " + i);
			
		}catch (Exception e) {
			Log.v(TAG, "Error while trying to add case to database");
		}
		return i;
	}
	
	/**
	 * Rewrites every field of the row whose local id equals uam.getUaqmID(), including is_saved,
	 * but never the created date; returns the affected row count, 0 when no id matches or an
	 * SQLiteException is caught, while other runtime exceptions still reach the caller.
	 */
	public static int updateV2UserAuditQuestionMaster(V2UserAuditQuestionMaster uam, DBHelper dbhelper)
	{

		SQLiteDatabase db = dbhelper.getWritableDatabase();
		int i=0;
		try
		{
			ContentValues values = new ContentValues();
			values.put(UAQM_SERVER_ID, uam.getUaqmServerId());
			values.put(USER_AUDIT_ID, uam.getUserAuditId());
			values.put(QUESTION_ID, uam.getqId());
			values.put(QUESTION_NAME, uam.getQuestionName());
			values.put(GUIDLINE, uam.getGuidline());
			values.put(QUESTION_WIEGHTAGE, uam.getWeightage());
			values.put(SEQUENCE, uam.getSequence());
			values.put(HAS_ACTION_PLAN, uam.getHasactionplan());
			values.put(ACTION_PLAN_MAND, uam.getActionplanmand());

			values.put(HAS_REMARK, uam.getHasremark());
			values.put(REMARK_MAND, uam.getRemarkmand());
			values.put(HAS_OBSERVATION, uam.getHasObservation());

			values.put(QUESTION_STATUS, uam.getQuestionStatus());
			values.put(ANSWER, uam.getAnswer());
			values.put(SCORE, uam.getScore());
			values.put(REMARK, uam.getRemark());
			values.put(ACTION_PLAN, uam.getActionPlan());
			values.put(HAS_IMAGE, uam.getHas_image());
			values.put(IMAGE_MAND, uam.getImage_mand());
			values.put(SCORE_TYPE, uam.getScore_type());
			values.put(ATTACHMENT, uam.getAttachment());

			values.put(SERVER_CREATED_BY, uam.getServerCreated_by());
			values.put(SERVER_UPDATED_BY, uam.getServerUpdated_by());
			values.put(SERVER_CREATED_DATE, uam.getServerCreatedDate());
			values.put(SERVER_UPDATED_DATE, uam.getServerUpdatedDate());

			values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());

			values.put(SYNC_STATUS, uam.getSyncStatus());
			values.put(IS_SAVED, uam.getIs_save());

			// updating row
			i = db.update(TABLE_V2_USER_AUDIT_QUESTION_MASTER, values, UAQM_ID+ "= ?", new String[] { String.valueOf(uam.getUaqmID())});
			// A zero count is not logged, so an update that matched no row leaves no trace in the
			// log.
			if(i!=0){
				Log.d(TAG, "Number of rows updated - " + i);
			}
		}catch (SQLiteException e) {
			Log.d(TAG, "Error while trying to update user");
		}
		return i;
	}
	
	
	/**
	 * Loads every row of one audit, binding the int id as its decimal text; status and is_saved
	 * are not read here, so those fields keep the model's defaults.
	 */
	public static ArrayList<V2UserAuditQuestionMaster> getAllV2UserAuditQuestionMaster(DBHelper dbhelper, int uamID)
	{
		ArrayList<V2UserAuditQuestionMaster> uamList = new ArrayList<V2UserAuditQuestionMaster>();
		String selectQuery = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_QUESTION_MASTER + " WHERE "+ USER_AUDIT_ID + " = ?";
		System.out.println("----------------------------------------------------------------------");
		System.out.println("uam ID = [" + uamID+"]");
		System.out.println("selectQuery = " + selectQuery);
		System.out.println("----------------------------------------------------------------------");
		
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(uamID) });
		// moveToFirst is false on an empty result, so the loop is skipped and an empty list, never
		// null, is returned.
		if (cursor.moveToFirst()) {
			do {
				V2UserAuditQuestionMaster uam = new V2UserAuditQuestionMaster();

				// Each value is looked up by column name, which works because the query selects *,
				// so the table's column order does not matter.
				uam.setUaqmID(cursor.getInt(cursor.getColumnIndex(UAQM_ID)));
				uam.setUaqmServerId(cursor.getInt(cursor.getColumnIndex(UAQM_SERVER_ID)));
				uam.setUserAuditId(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
				// The id and server-by columns are read with getInt and the rest with getString,
				// which for a numeric value returns its text form.
				uam.setqId(cursor.getInt(cursor.getColumnIndex(QUESTION_ID)));
				uam.setQuestionName(cursor.getString(cursor.getColumnIndex(QUESTION_NAME)));
				uam.setGuidline(cursor.getString(cursor.getColumnIndex(GUIDLINE)));
				uam.setWeightage(cursor.getString(cursor.getColumnIndex(QUESTION_WIEGHTAGE)));
				uam.setSequence(cursor.getString(cursor.getColumnIndex(SEQUENCE)));
				uam.setHasactionplan(cursor.getString(cursor.getColumnIndex(HAS_ACTION_PLAN)));
				uam.setActionplanmand(cursor.getString(cursor.getColumnIndex(ACTION_PLAN_MAND)));

				uam.setHasremark(cursor.getString(cursor.getColumnIndex(HAS_REMARK)));
				uam.setRemarkmand(cursor.getString(cursor.getColumnIndex(REMARK_MAND)));
				uam.setHasObservation(cursor.getString(cursor.getColumnIndex(HAS_OBSERVATION)));

				uam.setQuestionStatus(cursor.getString(cursor.getColumnIndex(QUESTION_STATUS)));
				uam.setAnswer(cursor.getString(cursor.getColumnIndex(ANSWER)));
				uam.setScore(cursor.getString(cursor.getColumnIndex(SCORE)));
				uam.setRemark(cursor.getString(cursor.getColumnIndex(REMARK)));
				uam.setActionPlan(cursor.getString(cursor.getColumnIndex(ACTION_PLAN)));
				uam.setImage_mand(cursor.getString(cursor.getColumnIndex(IMAGE_MAND)));
				uam.setHas_image(cursor.getString(cursor.getColumnIndex(HAS_IMAGE)));
				uam.setAttachment(cursor.getString(cursor.getColumnIndex(ATTACHMENT)));
				uam.setScore_type(cursor.getString(cursor.getColumnIndex(SCORE_TYPE)));

				uam.setServerCreated_by(cursor.getInt(cursor.getColumnIndex(SERVER_CREATED_BY)));
				uam.setServerUpdated_by(cursor.getInt(cursor.getColumnIndex(SERVER_UPDATED_BY)));
				uam.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
				uam.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));

				uam.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
				uam.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

				uam.setSyncStatus(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));

				
				
				uamList.add(uam);

			} while (cursor.moveToNext());
			
		}
		
		cursor.close();
		return uamList;
	}

	/**
	 * Same query as the int variant, but this one also fills status and is_saved. String.valueOf
	 * on a null id binds the text "null", which matches only rows whose audit id holds that text.
	 */
	public static ArrayList<V2UserAuditQuestionMaster> getAllV2UserAuditQuestionMasterByUserAuditId(DBHelper dbhelper, String uamID)
	{
		ArrayList<V2UserAuditQuestionMaster> uamList = new ArrayList<V2UserAuditQuestionMaster>();
		String selectQuery = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_QUESTION_MASTER + " WHERE "+ USER_AUDIT_ID + " = ?";
		System.out.println("----------------------------------------------------------------------");
		System.out.println("uam ID = [" + uamID+"]");
		System.out.println("selectQuery = " + selectQuery);
		System.out.println("----------------------------------------------------------------------");

		SQLiteDatabase db = dbhelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(uamID) });
		if (cursor.moveToFirst()) {
			do {
				V2UserAuditQuestionMaster uam = new V2UserAuditQuestionMaster();

				uam.setUaqmID(cursor.getInt(cursor.getColumnIndex(UAQM_ID)));
				uam.setUaqmServerId(cursor.getInt(cursor.getColumnIndex(UAQM_SERVER_ID)));
				uam.setUserAuditId(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
				uam.setqId(cursor.getInt(cursor.getColumnIndex(QUESTION_ID)));
				uam.setQuestionName(cursor.getString(cursor.getColumnIndex(QUESTION_NAME)));
				uam.setGuidline(cursor.getString(cursor.getColumnIndex(GUIDLINE)));
				uam.setWeightage(cursor.getString(cursor.getColumnIndex(QUESTION_WIEGHTAGE)));
				uam.setSequence(cursor.getString(cursor.getColumnIndex(SEQUENCE)));
				uam.setHasactionplan(cursor.getString(cursor.getColumnIndex(HAS_ACTION_PLAN)));
				uam.setActionplanmand(cursor.getString(cursor.getColumnIndex(ACTION_PLAN_MAND)));

				uam.setHasremark(cursor.getString(cursor.getColumnIndex(HAS_REMARK)));
				uam.setRemarkmand(cursor.getString(cursor.getColumnIndex(REMARK_MAND)));

				// STATUS is the same column as QUESTION_STATUS, so setStatus and setQuestionStatus
				// receive the same value.
				uam.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
				uam.setHasObservation(cursor.getString(cursor.getColumnIndex(HAS_OBSERVATION)));

				uam.setQuestionStatus(cursor.getString(cursor.getColumnIndex(QUESTION_STATUS)));
				uam.setAnswer(cursor.getString(cursor.getColumnIndex(ANSWER)));
				uam.setScore(cursor.getString(cursor.getColumnIndex(SCORE)));
				uam.setRemark(cursor.getString(cursor.getColumnIndex(REMARK)));
				uam.setActionPlan(cursor.getString(cursor.getColumnIndex(ACTION_PLAN)));

				uam.setImage_mand(cursor.getString(cursor.getColumnIndex(IMAGE_MAND)));
				uam.setHas_image(cursor.getString(cursor.getColumnIndex(HAS_IMAGE)));
				uam.setAttachment(cursor.getString(cursor.getColumnIndex(ATTACHMENT)));
				uam.setScore_type(cursor.getString(cursor.getColumnIndex(SCORE_TYPE)));

				uam.setServerCreated_by(cursor.getInt(cursor.getColumnIndex(SERVER_CREATED_BY)));
				uam.setServerUpdated_by(cursor.getInt(cursor.getColumnIndex(SERVER_UPDATED_BY)));
				uam.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
				uam.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));

				uam.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
				uam.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

				uam.setSyncStatus(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));
				uam.setIs_save(cursor.getString(cursor.getColumnIndex(IS_SAVED)));

				uamList.add(uam);

			} while (cursor.moveToNext());

		}

		cursor.close();
		return uamList;
	}

	/**
	 * Returns the audit's rows whose score, as a percentage of weightage, is below threshold,
	 * mapped as in the by-audit-id reader.
	 */
	public static ArrayList<V2UserAuditQuestionMaster> getAllV2UserAuditServiceProcessQuestionMasterByUserAuditId(DBHelper dbhelper, String uamID, String threshold)
	{
		ArrayList<V2UserAuditQuestionMaster> uamList = new ArrayList<V2UserAuditQuestionMaster>();
		// Example: score 3, weightage 5 gives 3*100/5 = 60, kept when threshold is "75". With
		// integer values the division drops the fraction (2*100/3 = 66). A weightage of 0 makes
		// SQLite's division yield NULL, so that row is never returned. The CAST makes "75" compare
		// as a number rather than as text.
		String selectQuery = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_QUESTION_MASTER + " WHERE "+ USER_AUDIT_ID + " = ?"+ " AND (("+SCORE+" * 100 )/"+QUESTION_WIEGHTAGE+") < CAST(? AS NUMERIC)";
		System.out.println("----------------------------------------------------------------------");
		System.out.println("uam ID = [" + uamID+"]");
		System.out.println("selectQuery = " + selectQuery);
		System.out.println("----------------------------------------------------------------------");

		SQLiteDatabase db = dbhelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(uamID), String.valueOf(threshold) });
		if (cursor.moveToFirst()) {
			do {
				V2UserAuditQuestionMaster uam = new V2UserAuditQuestionMaster();

				uam.setUaqmID(cursor.getInt(cursor.getColumnIndex(UAQM_ID)));
				uam.setUaqmServerId(cursor.getInt(cursor.getColumnIndex(UAQM_SERVER_ID)));
				uam.setUserAuditId(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
				uam.setqId(cursor.getInt(cursor.getColumnIndex(QUESTION_ID)));
				uam.setQuestionName(cursor.getString(cursor.getColumnIndex(QUESTION_NAME)));
				uam.setGuidline(cursor.getString(cursor.getColumnIndex(GUIDLINE)));
				uam.setWeightage(cursor.getString(cursor.getColumnIndex(QUESTION_WIEGHTAGE)));
				uam.setSequence(cursor.getString(cursor.getColumnIndex(SEQUENCE)));
				uam.setHasactionplan(cursor.getString(cursor.getColumnIndex(HAS_ACTION_PLAN)));
				uam.setActionplanmand(cursor.getString(cursor.getColumnIndex(ACTION_PLAN_MAND)));

				uam.setHasremark(cursor.getString(cursor.getColumnIndex(HAS_REMARK)));
				uam.setRemarkmand(cursor.getString(cursor.getColumnIndex(REMARK_MAND)));

				uam.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
				uam.setHasObservation(cursor.getString(cursor.getColumnIndex(HAS_OBSERVATION)));

				uam.setQuestionStatus(cursor.getString(cursor.getColumnIndex(QUESTION_STATUS)));
				uam.setAnswer(cursor.getString(cursor.getColumnIndex(ANSWER)));
				uam.setScore(cursor.getString(cursor.getColumnIndex(SCORE)));
				uam.setRemark(cursor.getString(cursor.getColumnIndex(REMARK)));
				uam.setActionPlan(cursor.getString(cursor.getColumnIndex(ACTION_PLAN)));

				uam.setImage_mand(cursor.getString(cursor.getColumnIndex(IMAGE_MAND)));
				uam.setHas_image(cursor.getString(cursor.getColumnIndex(HAS_IMAGE)));
				uam.setAttachment(cursor.getString(cursor.getColumnIndex(ATTACHMENT)));
				uam.setScore_type(cursor.getString(cursor.getColumnIndex(SCORE_TYPE)));

				uam.setServerCreated_by(cursor.getInt(cursor.getColumnIndex(SERVER_CREATED_BY)));
				uam.setServerUpdated_by(cursor.getInt(cursor.getColumnIndex(SERVER_UPDATED_BY)));
				uam.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
				uam.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));

				uam.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
				uam.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

				uam.setSyncStatus(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));
				uam.setIs_save(cursor.getString(cursor.getColumnIndex(IS_SAVED)));

				uamList.add(uam);

			} while (cursor.moveToNext());

		}

		cursor.close();
		return uamList;
	}

	/**
	 * Counts rows whose server id equals qid, so a result above 0 means that server row is already
	 * stored. Closes the cursor before returning.
	 */
	public static int checkV2UserAuditQuestionMaster(String qid, DBHelper dbhelper)
	{
		int result = 0;

		String selectQuery = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_QUESTION_MASTER + " WHERE "+ UAQM_SERVER_ID + " = ?";
		Log.d(TAG, selectQuery);

		SQLiteDatabase db = dbhelper.getReadableDatabase();
		// The argument is matched against uaqm_server_id, not against the qid column.
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(qid) });
		result = cursor.getCount();

		cursor.close();
		return result;
	}
	
	
	
	
	
	/**
	 * Returns the number of rows in the whole table by taking the cursor's row count of an
	 * unfiltered select; an empty table leaves the result at 0.
	 */
	public static int getV2UserAuditQuestionMaster(DBHelper dbhelper)
	{
		int result = 0;
		
		String selectQuery = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_QUESTION_MASTER;
		Log.d(TAG,selectQuery);
		
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		
		
		// Both branches close the cursor, so it is released whether or not the table has rows.
		if (cursor != null && cursor.moveToFirst()) {
			result = cursor.getCount();
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}
		return result;
	}	
	
	
	/**
	 * Deletes every row but keeps the table; nothing is returned, and an SQL error from execSQL
	 * reaches the caller.
	 */
	public static void truncateV2UserAuditQuestionMaster(DBHelper dbhelper)
	{
		String truncateQuery = "DELETE FROM " + TABLE_V2_USER_AUDIT_QUESTION_MASTER;

		Log.d(TAG, truncateQuery);

		SQLiteDatabase db = dbhelper.getReadableDatabase();
		
		db.execSQL(truncateQuery);
	}


	/**
	 * Returns the greatest server created date among the stored rows; max() compares the stored
	 * values, so for text dates the highest string wins.
	 */
	public static String getMaxCreatedDate(DBHelper dbhelper)
	{
		String maxDate = "";
		// The filter drops rows holding the text 'null', and SQL NULLs too, since NULL != 'null'
		// is not true.
		String query = "SELECT  max("+SERVER_CREATED_DATE+") as " +SERVER_CREATED_DATE+ " FROM " + TABLE_V2_USER_AUDIT_QUESTION_MASTER +" WHERE "+SERVER_CREATED_DATE + " !='null'";

		Log.d(TAG, query);

		SQLiteDatabase db = dbhelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);


		// The aggregate always yields one row, so this branch runs even on an empty table; max()
		// is then NULL and getString returns null, so the empty-string default is returned only
		// when the cursor itself is null.
		if (cursor != null && cursor.moveToFirst()) {
			maxDate =  cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE));
			Log.d(TAG,"MAX DATE --- "+maxDate);
			cursor.close();
		}
		return maxDate;
	}

	/**
	 * Same as getMaxCreatedDate, but for the server updated date column, with the same null result
	 * when no row qualifies.
	 */
	public static String getMaxUpdatedDate(DBHelper dbhelper)
	{
		String maxDate = "";
		String query = "SELECT  max("+SERVER_UPDATED_DATE+") as " +SERVER_UPDATED_DATE+ " FROM " + TABLE_V2_USER_AUDIT_QUESTION_MASTER +" WHERE "+SERVER_UPDATED_DATE + " !='null'";

		Log.d(TAG, query);

		SQLiteDatabase db = dbhelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);


		if (cursor != null && cursor.moveToFirst()) {
			maxDate =  cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE));
			Log.d(TAG,"MAX DATE --- "+maxDate);
			cursor.close();
		}
		return maxDate;
	}


	/**
	 * Counts the audit's ACTIVE rows whose has_observation is 'N' and whose answer is the empty
	 * string; rows whose answer is NULL are not counted, because NULL = '' is not true.
	 */
	public static int getSumbitAuditCount(String userAuditID , DBHelper dbhelper)
	{
		int rowCount = 0;

		String countQuery =

				"select count("+UAQM_ID+") as count " +
						"FROM "+ TABLE_V2_USER_AUDIT_QUESTION_MASTER+"   " +
						"WHERE "+USER_AUDIT_ID+" = ? AND "+ HAS_OBSERVATION + " = 'N' AND "+ "answer" + " = '' AND status = 'ACTIVE'";

		System.out.println("UserAuditQuestionTopicMapDB.getSumbitAuditCount");
		System.out.println("userAuditID = ["+userAuditID+"]");
		System.out.println("countQuery = "+countQuery);

		SQLiteDatabase db = dbhelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, new String[] { String.valueOf(userAuditID) });
		// count() always returns exactly one row, so this reads the count even when no rows match,
		// giving 0.
		if (cursor != null && cursor.moveToFirst()) {
			rowCount = cursor.getInt(0);
		}
		System.out.println("Count >>>>> = " + rowCount);
		cursor.close();
		return rowCount;
	}



	/**
	 * Builds a new model holding only the summed score and weightage of the audit's rows, both as
	 * strings; e.g. scores 3 and 4 with weightages 5 and 5 give score "7" and weightage "10".
	 */
	public static V2UserAuditQuestionMaster getServiceProcessScore(DBHelper dbhelper, String userAuditId)
	{
		V2UserAuditQuestionMaster categoryScore = new V2UserAuditQuestionMaster();

		// The aliases score and weightage match the SCORE and QUESTION_WIEGHTAGE constants, which
		// is what lets getColumnIndex find the summed values below.
		String selectquery = "SELECT SUM(nqm.score) as score , sum(nqm.weightage) as  weightage from " +
				TABLE_V2_USER_AUDIT_QUESTION_MASTER+ " nqm " +
				"where nqm.user_audit_id = ?";

		System.out.println("----------------------------------------------------------------------");
		System.out.println("getChildCategorScore");
		System.out.println("userAuditID = ["+userAuditId+"], categoryServerID = ["+userAuditId+"]");
		System.out.println("selectQuery = "+selectquery);
		System.out.println("----------------------------------------------------------------------");

		SQLiteDatabase db = dbhelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectquery, new String[] { String.valueOf(userAuditId) });
		// The aggregate yields a single row, so the loop body runs once; with no matching rows
		// both sums are NULL and the setters receive null.
		if (cursor.moveToFirst())
		{
			do
			{

				categoryScore.setWeightage(cursor.getString(cursor.getColumnIndex(QUESTION_WIEGHTAGE)));
				categoryScore.setScore(cursor.getString(cursor.getColumnIndex(SCORE)));


			}while(cursor.moveToNext());
		}
		cursor.close();
		return categoryScore;
	}

	/**
	 * Counts the audit's ACTIVE rows whose is_saved is exactly 'N'; rows with NULL or any other
	 * value there are not counted, and 0 means no active row of the audit is marked 'N'.
	 */
	public static int checkIsSavedCountForServiceProcess(String userAuditId ,  DBHelper dbhelper)
	{
		int result = 0;

		String selectQuery = "SELECT * FROM " +TABLE_V2_USER_AUDIT_QUESTION_MASTER+
				" WHERE " +USER_AUDIT_ID +" = ? AND is_saved = 'N'" +
				" AND status = 'ACTIVE' ";

		SQLiteDatabase db = dbhelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(userAuditId) });
		result = cursor.getCount();

		cursor.close();

		return result;
	}

	/**
	 * Sums the column named by colname over one audit's rows and returns the sum read with getInt;
	 * e.g. colname "score" with scores 3 and 4 gives 7.
	 */
	public static int getScoreSum(DBHelper dbhelper,String userAuditID , String colname)
	{
		int score = 0;

		// The column name cannot be bound as a parameter, so it goes into the SQL text through
		// quoteIdentifier, while the audit id is still bound as "?".
		String countQuery = "Select SUM("+quoteIdentifier(colname)+") from "+TABLE_V2_USER_AUDIT_QUESTION_MASTER +" where user_audit_id = ?";

		System.out.println("------------------------------------------");
		System.out.println("V2UserAuditQuestionMasterDB.getScoreSum");
		System.out.println("user_audit_id = ["+userAuditID+"]");
		System.out.println("countQuery = "+countQuery);
		System.out.println("------------------------------------------");

		SQLiteDatabase db = dbhelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, new String[] { String.valueOf(userAuditID) });
		if (cursor.moveToFirst()) {
			score = cursor.getInt(0);
		}
		cursor.close();

		return score;
	}

	/**
	 * Wraps the name in double quotes and doubles any quote inside it, so SQLite reads the whole
	 * value as one identifier: score becomes "score", and a"b becomes "a""b". A null name becomes
	 * "null" through String.valueOf.
	 */
	private static String quoteIdentifier(String name) {
		return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
	}
	
	/**
	 * Returns the plain SUM of score for one audit as a float; the query applies no weightage,
	 * e.g. scores 2.5 and 4 give 6.5.
	 */
	public static float getWeightedScoreSum(DBHelper dbhelper, String auditType) {

		float total = 0;

		String selectQuery = "SELECT SUM(score) from " + TABLE_V2_USER_AUDIT_QUESTION_MASTER
				+ " where user_audit_id = ?";

		System.out.println("----------------------------------------------------------------------");
		System.out.println("UserAuditQuestionTopicMapDB.getRecords");
		System.out.println(" userAuditID = [" + auditType);
		System.out.println("selectQuery = " + selectQuery);
		System.out.println("----------------------------------------------------------------------");

		SQLiteDatabase db = dbhelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(auditType) });
		if (cursor != null && cursor.moveToFirst()) {
			// getFloat keeps any fractional part of the sum. The auditType
			// argument is bound to user_audit_id.
			total = cursor.getFloat(0);
			System.out.println("Row Count = " + total);
		}

		cursor.close();
		return total;
	}
	
	
}
