/*
 * Stores and reads question-to-observation rows in the v2_question_obervation_map SQLite table
 * through a DBHelper. Each static method performs one operation, and the class keeps no state
 * besides its column-name constants. Rows are written from a V2QuestionObservationMap model and
 * updated by matching its server ID. They are read back into models filtered by question ID. Other
 * methods count rows, check whether a server ID is present, clear the table and return the latest
 * stored server created and updated dates.
 */
package com.zentedex.service.database.helpers.v2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2Service.V2QuestionObservationMap;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class V2QuestionObservationMapDB {

	private static final String TAG = "V2QuestionMasterDB";

	/**
	 * Local row ID. Neither the insert nor the update writes it; only getAllQuestionsObservation
	 * reads it back into the model.
	 */
	public static final String QOM_ID = "qom_id";
	public static final String QOM_SERVER_ID = "qom_server_id";
	public static final String QUESTION_ID = "qid";
	public static final String OBSERVATION_LABEL = "observation_label";
	public static final String IS_MANDATORY = "is_mandatory";
	public static final String HAS_VEHICLE_REGD_NO = "has_vehicle_regd_no";
	public static final String IS_VEHICLE_REGD_NO_MAND = "is_vehicle_regd_no_mand";
	public static final String SERVER_CREATED_BY = "serverCreated_by";
	public static final String SERVER_UPDATED_BY = "serverUpdated_by";
	public static final String SERVER_CREATED_DATE = "serverCreated_date";
	public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
	public static final String CREATED_DATE = "created_date";
	public static final String UPDATED_DATE = "updated_date";
	public static final String SYNC_STATUS = "sync_status";

	private static final String TABLE_V2_QUESTION_OBSERVATION_MAP = "v2_question_obervation_map";

	/**
	 * Inserts one row from the model, putting getId() into QOM_SERVER_ID and giving no value for
	 * QOM_ID. Both local dates are stamped with the current time from DateTimeUtil. Returns the
	 * new row ID, or 0 if the insert threw. getWritableDatabase runs outside the try, so a failure
	 * to open the database reaches the caller.
	 */
	public static long addQuestionObservationMap(V2QuestionObservationMap observationMap, DBHelper dbHelper) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long insertID = 0;
		try {
			ContentValues values = new ContentValues();
			values.put(QOM_SERVER_ID, observationMap.getId());
			values.put(QUESTION_ID, observationMap.getQid());
			values.put(OBSERVATION_LABEL, observationMap.getObservationLabel());
			values.put(IS_MANDATORY, observationMap.getIsMandatory());
			values.put(HAS_VEHICLE_REGD_NO, observationMap.getHasvehicleregdno());
			values.put(IS_VEHICLE_REGD_NO_MAND, observationMap.getIsvehicleregdnomand());
			values.put(SERVER_CREATED_BY, observationMap.getCreatedBy());
			values.put(SERVER_UPDATED_BY, observationMap.getUpdatedBy());
			values.put(SERVER_CREATED_DATE, observationMap.getCreatedDate());
			values.put(SERVER_UPDATED_DATE, observationMap.getUpdatedDate());
			values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
			values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
			insertID = db.insertOrThrow(TABLE_V2_QUESTION_OBSERVATION_MAP, null, values);
			Log.v(TAG, "Rows Inserted -- " + insertID);
		} catch (Exception e) {
			// Every exception, including constraint failures from insertOrThrow, is logged without
			// its details and not rethrown, leaving insertID at 0.
			Log.v(TAG, "Error while trying to add case to database");
		}
		return insertID;
	}
	
	/**
	 * Matches rows on QOM_SERVER_ID equal to the model's id, not on the local QOM_ID. It rewrites
	 * every column but CREATED_DATE, which keeps its value. Returns the number of rows
	 * changed, where 0 means no row carried that server ID. Only SQLiteException is caught, so
	 * other runtime exceptions reach the caller.
	 */
	public static int updateQuestionObservation(V2QuestionObservationMap observationMap, DBHelper dbHelper){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int numberOfRowsUpdated = 0;
		try {
			ContentValues values = new ContentValues();
			values.put(QOM_SERVER_ID, observationMap.getId());
			values.put(QUESTION_ID, observationMap.getQid());
			values.put(OBSERVATION_LABEL, observationMap.getObservationLabel());
			values.put(IS_MANDATORY, observationMap.getIsMandatory());
			values.put(HAS_VEHICLE_REGD_NO, observationMap.getHasvehicleregdno());
			values.put(IS_VEHICLE_REGD_NO_MAND, observationMap.getIsvehicleregdnomand());
			values.put(SERVER_CREATED_BY, observationMap.getCreatedBy());
			values.put(SERVER_UPDATED_BY, observationMap.getUpdatedBy());
			values.put(SERVER_CREATED_DATE, observationMap.getCreatedDate());
			values.put(SERVER_UPDATED_DATE, observationMap.getUpdatedDate());
			values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
			// The server ID is bound as text through String.valueOf, so a null ID is sent as the
			// four-letter string "null" and is compared with the stored QOM_SERVER_ID as that
			// text.
			numberOfRowsUpdated = db.update(TABLE_V2_QUESTION_OBSERVATION_MAP, values, QOM_SERVER_ID + "= ?", new String[] {String.valueOf(observationMap.getId()) });
			if(numberOfRowsUpdated != 0) {
				Log.d(TAG, "Number of rows updated - " + numberOfRowsUpdated);
			}
		} catch (SQLiteException e) {
			Log.d(TAG, "Error while trying to update user");
		}
		return numberOfRowsUpdated;
	}

	/**
	 * Returns every row whose qid equals mqID as a list of fully filled models, including the
	 * local QOM_ID and both pairs of server and local dates. The list is empty when nothing
	 * matches and is never null. A null mqID is bound as the text "null".
	 */
	public static ArrayList<V2QuestionObservationMap> getAllQuestionsObservation(DBHelper dbHelper, String mqID) {
		ArrayList<V2QuestionObservationMap> observationMapList = new ArrayList<V2QuestionObservationMap>();
		String selectQuery = "SELECT  * FROM " + TABLE_V2_QUESTION_OBSERVATION_MAP + 
				           " WHERE "+QUESTION_ID+" = ?";
		System.out.println("----------------------------------------------------------------------");
		System.out.println("QuestionTopicMapDB.getAllQuestionTopicMap");
		System.out.println("topicServerID = [" + mqID + "]");
		System.out.println("selectQuery = " + selectQuery);
		System.out.println("----------------------------------------------------------------------");
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] {String.valueOf(mqID)});

		// moveToFirst is false on an empty result, so the do-while body runs only when at least
		// one row exists.
		if (cursor.moveToFirst()) {
			do {
				V2QuestionObservationMap observationMap = new V2QuestionObservationMap();
				// getColumnIndex returns -1 for a column the result lacks, and reading index -1
				// throws, so every constant used here must name a real column of the table.
				observationMap.setId(cursor.getString(cursor.getColumnIndex(QOM_SERVER_ID)));
				observationMap.setQom_id(cursor.getString(cursor.getColumnIndex(QOM_ID)));
				observationMap.setQid(cursor.getString(cursor.getColumnIndex(QUESTION_ID)));
				observationMap.setObservationLabel(cursor.getString(cursor.getColumnIndex(OBSERVATION_LABEL)));
				observationMap.setIsMandatory(cursor.getString(cursor.getColumnIndex(IS_MANDATORY)));
				observationMap.setHasvehicleregdno(cursor.getString(cursor.getColumnIndex(HAS_VEHICLE_REGD_NO)));
				observationMap.setIsvehicleregdnomand(cursor.getString(cursor.getColumnIndex(IS_VEHICLE_REGD_NO_MAND)));
				observationMap.setCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
				observationMap.setUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
				observationMap.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
				observationMap.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));
				observationMap.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
				observationMap.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
				observationMapList.add(observationMap);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return observationMapList;

	}

	/**
	 * Returns how many rows carry this server ID rather than a yes/no flag. 0 means
	 * updateQuestionObservation would change nothing for that ID, and duplicate server IDs give
	 * counts above 1.
	 */
	public static int checkQuestionObservationServerIDExists(String qom_server_id, DBHelper dbHelper) {
		String selectQuery = "SELECT  * FROM " + TABLE_V2_QUESTION_OBSERVATION_MAP + " WHERE " + QOM_SERVER_ID + " = ?";
		Log.d(TAG, selectQuery);
		int questionCount = 0;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] {String.valueOf(qom_server_id)});
		questionCount = cursor.getCount();
		cursor.close();
		return questionCount;
	}

	/**
	 * Counts all rows of v2_question_obervation_map by selecting them and reading the cursor size.
	 * An empty table or a null cursor gives 0, and the cursor is closed on both paths.
	 */
	public static int getQuestionMasterCount(DBHelper dbHelper) {
		String selectQuery = "SELECT  * FROM " + TABLE_V2_QUESTION_OBSERVATION_MAP;
		Log.d(TAG, selectQuery);
		int rowCount = 0;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor != null && cursor.moveToFirst()) {
			rowCount = cursor.getCount();
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}
		return rowCount;
	}

	/**
	 * Removes every row while keeping the table. Nothing is returned, so a failure shows up only
	 * as an exception from execSQL.
	 */
	public static void truncateQuestionObservationMap(DBHelper dbHelper) {
		String selectQuery = "DELETE FROM " + TABLE_V2_QUESTION_OBSERVATION_MAP;
		Log.d(TAG, selectQuery);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		db.execSQL(selectQuery);
	}

	public static String getMaxCreatedDate(DBHelper dbHelper) {
		// max compares the stored text, so it gives the latest date only if the strings sort in
		// date order. The WHERE drops rows holding the literal text 'null'. SQL NULLs drop out as
		// well, because a comparison with NULL is never true.
		String queryMaxDate = "SELECT  max(" + SERVER_CREATED_DATE + ") as " + SERVER_CREATED_DATE + " FROM "
				+ TABLE_V2_QUESTION_OBSERVATION_MAP + " WHERE " + SERVER_CREATED_DATE + " !='null'";
		Log.d(TAG, queryMaxDate);
		String createdDate = "";
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(queryMaxDate, null);
		// An aggregate query always returns one row. On an empty table, or when no row qualifies,
		// moveToFirst succeeds and getString returns null, so the "" default remains only when the
		// cursor itself is null.
		if (cursor != null && cursor.moveToFirst()) {
			createdDate = cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE));
			Log.d(TAG, "MAX DATE --- " + createdDate);
			cursor.close();
		}
		return createdDate;

	}

	/**
	 * Works like getMaxCreatedDate but over SERVER_UPDATED_DATE. It also returns null when no row
	 * has a usable date.
	 */
	public static String getMaxUpdatedDate(DBHelper dbHelper) {
		String queryMaxDate = "SELECT  max(" + SERVER_UPDATED_DATE + ") as " + SERVER_UPDATED_DATE + " FROM "
				+ TABLE_V2_QUESTION_OBSERVATION_MAP + " WHERE " + SERVER_UPDATED_DATE + " !='null'";
		Log.d(TAG, queryMaxDate);
		String updatedDate = "";
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(queryMaxDate, null);
		if (cursor != null && cursor.moveToFirst()) {
			updatedDate = cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE));
			Log.d(TAG, "MAX DATE --- " + updatedDate);
			cursor.close();
		}
		return updatedDate;

	}
}
