/*
 * Persists per-audit observation rows in v2_user_audit_question_obervation_map. Each row copies a
 * question's observation fields and adds the answer (OBS_ANS), RC_NO and a sync status for one
 * user audit. Rows are inserted from a V2UserAuditQuestionObervationMap model and read back either
 * for a whole audit or for one question within an audit. They are updated by the local UAQOM_ID,
 * which only getAllObservationsByQuestion puts into the model. getSumbitAuditCount joins against
 * v2_user_audit_question_master to count mandatory observations whose answer is still empty for
 * ACTIVE questions of that audit. The remaining methods count rows, check a server ID, clear the
 * table and find the latest server dates.
 */
package com.zentedex.service.database.helpers.v2;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionObervationMap;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class V2UserAuditQuestionObervationMapDB {

	private static final String TAG = "V2UserAuditQueObvMapDB";

	/**
	 * Local row ID and the key used by the update. Neither the insert nor the update writes it.
	 */
	public static final String UAQOM_ID = "uaqom_id";
	/**
	 * Only read back into models. Neither the insert nor the update puts a value for it.
	 */
	public static final String UAQOM_SERVER_ID = "uaqom_server_id";
	public static final String USER_AUDIT_ID = "user_audit_id";
	public static final String QUESTION_ID = "qid";
	public static final String OBSERVATION_LABEL = "observation_label";
	public static final String IS_MANDATORY = "is_mandatory";
	public static final String HAS_VEHICLE_REGD_NO = "has_vehicle_regd_no";
	public static final String IS_VEHICLE_REGD_NO_MAND = "is_vehicle_regd_no_mand";
	public static final String OBS_ANS = "obs_ans";
	public static final String RC_NO = "rc_no";
	public static final String SYNC_STATUS = "sync_status";

	public static final String CREATED_BY = "created_by";
	public static final String UPDATED_BY = "updated_by";
	public static final String SERVER_CREATED_BY = "serverCreated_by";
	public static final String SERVER_UPDATED_BY = "serverUpdated_by";
	public static final String SERVER_CREATED_DATE = "serverCreated_date";
	public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
	public static final String CREATED_DATE = "created_date";
	public static final String UPDATED_DATE = "updated_date";

	public static final String TABLE_V2_USER_AUDIT_QUESTION_OBERVATION_MAP = "v2_user_audit_question_obervation_map";

	/**
	 * Inserts one observation row for an audit, copying the answer, RC number and sync status from
	 * the model and stamping CREATED_DATE and UPDATED_DATE with the current time. Returns the new
	 * row ID, or 0 when insertOrThrow fails, since every Exception is caught and only logged. The
	 * database is opened outside the try, so an open failure reaches the caller.
	 */
	@SuppressLint("LongLogTag")
	public static long addV2UserAuditQuestionObervationMap(V2UserAuditQuestionObervationMap observationMap, DBHelper dbHelper) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long insertID = 0;
		try {
			ContentValues values = new ContentValues();
			values.put(USER_AUDIT_ID, observationMap.getUserAuditId());
			values.put(QUESTION_ID, observationMap.getqId());
			values.put(OBSERVATION_LABEL, observationMap.getObservationLabel());
			values.put(IS_MANDATORY, observationMap.getIsMandatory());
			values.put(HAS_VEHICLE_REGD_NO, observationMap.getHasvehicleregdno());
			values.put(IS_VEHICLE_REGD_NO_MAND, observationMap.getIsvehicleregdnomand());
			values.put(OBS_ANS, observationMap.getObsAns());
			values.put(RC_NO, observationMap.getRcno());
			values.put(SERVER_CREATED_BY, observationMap.getCreatedBy());
			values.put(SERVER_UPDATED_BY, observationMap.getUpdatedBy());
			values.put(SERVER_CREATED_DATE, observationMap.getServerCreatedDate());
			values.put(SERVER_UPDATED_DATE, observationMap.getServerUpdatedDate());
			values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
			values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
			values.put(SYNC_STATUS, observationMap.getSyncStatus());
			insertID = db.insertOrThrow(TABLE_V2_USER_AUDIT_QUESTION_OBERVATION_MAP, null, values);
			Log.v(TAG, "Rows Inserted -- " + insertID);
		} catch (Exception e) {
			Log.v(TAG, "Error while trying to add case to database");
		}
		return insertID;
	}
	
	/**
	 * Unlike V2QuestionObservationMapDB, rows are matched on the local UAQOM_ID, so the model must
	 * carry that ID. getAllObservationsByQuestion fills it. CREATED_DATE keeps its value on an
	 * update. Returns the number of rows changed, where 0 means no row has that ID. Only
	 * SQLiteException is caught.
	 */
	public static int updateV2UserAuditQuestionObervationMap(V2UserAuditQuestionObervationMap observationMap, DBHelper dbHelper){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int numberOfRowsUpdated = 0;
		try {
			ContentValues values = new ContentValues();
			values.put(USER_AUDIT_ID, observationMap.getUserAuditId());
			values.put(QUESTION_ID, observationMap.getqId());
			values.put(OBSERVATION_LABEL, observationMap.getObservationLabel());
			values.put(IS_MANDATORY, observationMap.getIsMandatory());
			values.put(HAS_VEHICLE_REGD_NO, observationMap.getHasvehicleregdno());
			values.put(IS_VEHICLE_REGD_NO_MAND, observationMap.getIsvehicleregdnomand());
			values.put(OBS_ANS, observationMap.getObsAns());
			values.put(RC_NO, observationMap.getRcno());
			values.put(SERVER_CREATED_BY, observationMap.getCreatedBy());
			values.put(SERVER_UPDATED_BY, observationMap.getUpdatedBy());
			values.put(SERVER_CREATED_DATE, observationMap.getServerCreatedDate());
			values.put(SERVER_UPDATED_DATE, observationMap.getServerUpdatedDate());
			values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
			// SYNC_STATUS is stored exactly as the model holds it. A caller that changes the
			// answer must therefore set on the model the status it wants written.
			values.put(SYNC_STATUS, observationMap.getSyncStatus());
			// getUaqomID() is bound as text. A model whose UAQOM_ID was never set keeps the
			// model's default value, and the update then touches only a row with that ID.
			numberOfRowsUpdated = db.update(TABLE_V2_USER_AUDIT_QUESTION_OBERVATION_MAP, values, UAQOM_ID + "= ?", new String[] {String.valueOf(observationMap.getUaqomID())});
			if(numberOfRowsUpdated != 0) {
				Log.d(TAG, "Number of rows updated - " + numberOfRowsUpdated);
			}
		} catch (SQLiteException e) {
			Log.d(TAG, "Error while trying to update user");
		}
		return numberOfRowsUpdated;
	}

	/**
	 * Loads every observation row of one audit, returning an empty list when there are none. The
	 * int userAuditId is concatenated into the SQL rather than bound. This method never calls
	 * setUaqomID, so its models do not carry the key that updateV2UserAuditQuestionObervationMap
	 * needs.
	 */
	public static ArrayList<V2UserAuditQuestionObervationMap> getAllV2UserAuditQuestionObervationMap(DBHelper dbHelper, int userAuditId) {
		ArrayList<V2UserAuditQuestionObervationMap>  observationMapList = new ArrayList<V2UserAuditQuestionObervationMap>();
		String selectQuery = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_QUESTION_OBERVATION_MAP + " WHERE "+ USER_AUDIT_ID+" = " + userAuditId;
		System.out.println("----------------------------------------------------------------------");
		System.out.println("UAQOM ID = ["+userAuditId+"]");
		System.out.println("selectQuery = "+selectQuery);
		System.out.println("----------------------------------------------------------------------");
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);		
		if (cursor.moveToFirst()) {
			do {
				V2UserAuditQuestionObervationMap observationMap = new V2UserAuditQuestionObervationMap();
				observationMap.setUserAuditId(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
				// qid and the server creator are read with getInt, while the other columns are
				// read as strings, matching the setter parameter types.
				observationMap.setqId(cursor.getInt(cursor.getColumnIndex(QUESTION_ID)));
				observationMap.setObservationLabel(cursor.getString(cursor.getColumnIndex(OBSERVATION_LABEL)));
				observationMap.setIsMandatory(cursor.getString(cursor.getColumnIndex(IS_MANDATORY)));
				observationMap.setHasvehicleregdno(cursor.getString(cursor.getColumnIndex(HAS_VEHICLE_REGD_NO)));
				observationMap.setIsvehicleregdnomand(cursor.getString(cursor.getColumnIndex(IS_VEHICLE_REGD_NO_MAND)));
				observationMap.setObsAns(cursor.getString(cursor.getColumnIndex(OBS_ANS)));
				observationMap.setRcno(cursor.getString(cursor.getColumnIndex(RC_NO)));
				observationMap.setCreatedBy(cursor.getInt(cursor.getColumnIndex(SERVER_CREATED_BY)));
				observationMap.setUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
				observationMap.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
				observationMap.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));
				observationMap.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
				observationMap.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
				observationMap.setSyncStatus(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));
				observationMap.setUaqomServerId(cursor.getInt(cursor.getColumnIndex(UAQOM_SERVER_ID)));
				observationMapList.add(observationMap);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return observationMapList;

	}

	/**
	 * Returns one audit's observations for a single question, or an empty list. qID is an int
	 * placed straight into the SQL, while userAuditId is bound. Each model also receives its local
	 * UAQOM_ID, which makes these the models to pass to the update.
	 */
	public static ArrayList<V2UserAuditQuestionObervationMap> getAllObservationsByQuestion(DBHelper dbHelper, int qID, String userAuditId) {
		ArrayList<V2UserAuditQuestionObervationMap>  observationMapList = new ArrayList<V2UserAuditQuestionObervationMap>();
		String selectQuery = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_QUESTION_OBERVATION_MAP + 
				" WHERE "+ QUESTION_ID+" = " + qID + " AND "+USER_AUDIT_ID+ " = ?";
		System.out.println("----------------------------------------------------------------------");
		System.out.println("User AUdit ID = ["+userAuditId+"]");
		System.out.println("Question ID = ["+qID+"]");
		System.out.println("selectQuery = "+selectQuery);
		System.out.println("----------------------------------------------------------------------");
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// String.valueOf turns a null userAuditId into the text "null", which is then compared
		// with user_audit_id.
		Cursor cursor = db.rawQuery(selectQuery, new String[] {String.valueOf(userAuditId)});		
		if (cursor.moveToFirst()) {
			do {
				V2UserAuditQuestionObervationMap observationMap = new V2UserAuditQuestionObervationMap();
				observationMap.setUserAuditId(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
				observationMap.setqId(cursor.getInt(cursor.getColumnIndex(QUESTION_ID)));
				observationMap.setObservationLabel(cursor.getString(cursor.getColumnIndex(OBSERVATION_LABEL)));
				observationMap.setIsMandatory(cursor.getString(cursor.getColumnIndex(IS_MANDATORY)));
				observationMap.setHasvehicleregdno(cursor.getString(cursor.getColumnIndex(HAS_VEHICLE_REGD_NO)));
				observationMap.setIsvehicleregdnomand(cursor.getString(cursor.getColumnIndex(IS_VEHICLE_REGD_NO_MAND)));
				observationMap.setObsAns(cursor.getString(cursor.getColumnIndex(OBS_ANS)));
				observationMap.setRcno(cursor.getString(cursor.getColumnIndex(RC_NO)));
				observationMap.setCreatedBy(cursor.getInt(cursor.getColumnIndex(SERVER_CREATED_BY)));
				observationMap.setUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
				observationMap.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
				observationMap.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));
				observationMap.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
				observationMap.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
				observationMap.setSyncStatus(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));
				observationMap.setUaqomServerId(cursor.getInt(cursor.getColumnIndex(UAQOM_SERVER_ID)));
				observationMap.setUaqomID(cursor.getInt(cursor.getColumnIndex(UAQOM_ID)));
				observationMapList.add(observationMap);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return observationMapList;

	}

	/**
	 * Returns the number of rows with this server ID, not a boolean. Duplicate server IDs give
	 * counts above 1, and the cursor is closed before returning.
	 */
	public static int checkV2UserAuditQuestionObervationMapServerIDExists(String uaqom_server_id, DBHelper dbHelper) {
		String selectQuery="SELECT  * FROM " + TABLE_V2_USER_AUDIT_QUESTION_OBERVATION_MAP + " WHERE " + UAQOM_SERVER_ID + " = ?";
		Log.d(TAG, selectQuery);
		int questionCount = 0;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] {String.valueOf(uaqom_server_id)});
		questionCount = cursor.getCount();
		cursor.close();
		return questionCount;
	}

	/**
	 * Counts all rows of the table by selecting them and reading the cursor size. An empty table
	 * or a null cursor gives 0, and the cursor is closed in both branches.
	 */
	public static int getV2UserAuditQuestionObervationMapCount(DBHelper dbHelper) {
		String selectQuery="SELECT  * FROM " + TABLE_V2_USER_AUDIT_QUESTION_OBERVATION_MAP;
		Log.d(TAG, selectQuery);
		int rowCount = 0;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			rowCount=cursor.getCount();
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}
		return rowCount;
	}

	/**
	 * Deletes every row but keeps the table. No row count is returned.
	 */
	public static void truncateV2UserAuditQuestionObervationMap(DBHelper dbHelper) {
		String selectQuery="DELETE FROM "+ TABLE_V2_USER_AUDIT_QUESTION_OBERVATION_MAP;
		Log.d(TAG, selectQuery);
		SQLiteDatabase db= dbHelper.getReadableDatabase();
		db.execSQL(selectQuery);
	}

	public static String getMaxCreatedDate(DBHelper dbHelper) {
		// max compares text, so the result is the latest date only when the stored strings sort
		// chronologically. Rows holding the literal 'null' are excluded, and SQL NULLs fail the !=
		// test as well.
		String queryMaxDate="SELECT  max("+SERVER_CREATED_DATE+") as "+SERVER_CREATED_DATE+" FROM " + TABLE_V2_USER_AUDIT_QUESTION_OBERVATION_MAP + " WHERE "+SERVER_CREATED_DATE + " !='null'";
		Log.d(TAG, queryMaxDate);
		String createdDate="";
		SQLiteDatabase db= dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(queryMaxDate, null);
		// The aggregate always returns one row. If no row qualifies, getString gives null rather
		// than the "" default.
		if (cursor != null && cursor.moveToFirst()) {
			createdDate=cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE));
			Log.d(TAG, "MAX DATE --- "+createdDate);
			cursor.close();
		}
		return createdDate;
		
	}

	public static String getMaxUpdatedDate(DBHelper dbHelper) {
		// Works like getMaxCreatedDate but over SERVER_UPDATED_DATE, and it likewise returns null
		// when no row qualifies.
		String queryMaxDate="SELECT  max("+SERVER_UPDATED_DATE+") as "+SERVER_UPDATED_DATE+" FROM " + TABLE_V2_USER_AUDIT_QUESTION_OBERVATION_MAP + " WHERE "+SERVER_UPDATED_DATE + " !='null'";
		Log.d(TAG, queryMaxDate);
		String updatedDate="";
		SQLiteDatabase db= dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(queryMaxDate, null);
		if (cursor != null && cursor.moveToFirst()) {
			updatedDate=cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE));
			Log.d(TAG, "MAX DATE --- "+updatedDate);
			cursor.close();
		}
		return updatedDate;

	}

	/**
	 * Counts this audit's observations that are mandatory ('Y') but still hold OBS_ANS equal to
	 * the empty string. Only observations whose qid has an ACTIVE master row for the same audit
	 * are kept. A NULL answer is not equal to '' and is not counted. For example, three mandatory
	 * observations answered 'Yes', '' and NULL give 1. Two matching master rows for one qid would
	 * count that observation twice.
	 */
	public static int getSumbitAuditCount(String userAuditID, DBHelper dbHelper) {
		String countQuery = "select count(qtm." + UAQOM_ID+ ") as count FROM " +
				TABLE_V2_USER_AUDIT_QUESTION_OBERVATION_MAP + " qtm INNER JOIN v2_user_audit_question_master qm ON   qtm."+QUESTION_ID+" = qm.qid"+
				" WHERE qtm."+OBS_ANS+" = '' "+" AND qtm."+IS_MANDATORY+" = 'Y'"+" AND "+" qtm."+USER_AUDIT_ID+" = ?"+
				" AND qm.user_audit_id = ?"+" AND qm.status = 'ACTIVE'";
		System.out.println("UserAuditQuestionTopicMapDB.getSumbitAuditCount");
		System.out.println("userAuditID = ["+userAuditID+"]");
		System.out.println("countQuery = "+countQuery);
		int sumbitAudit = 0;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// The same audit ID fills both placeholders, one for each table's user_audit_id.
		Cursor cursor = db.rawQuery(countQuery, new String[] {String.valueOf(userAuditID), String.valueOf(userAuditID)});
		// count() always yields exactly one row, so moveToFirst succeeds whenever the cursor
		// exists. A result of 0 means no mandatory observation is left with an empty answer.
		if (cursor != null && cursor.moveToFirst()) {
			sumbitAudit=cursor.getInt(0);
		}
		System.out.println("Count >>>>> = "+sumbitAudit);
		cursor.close();
		return sumbitAudit;
	}
}
