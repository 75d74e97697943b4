/*
 * Stores and reads rows of the v2_audit_question_map table, each linking a question id to an audit
 * id with a weightage and sequence, plus server-side author and date fields. Records come in
 * through addAuditQuestionMap or updateAuditQuestionMap, keyed by the server id in AQM_SERVER_ID,
 * and checkAuditQuestionServerIDExists tells which of the two applies. getAllAuditQuestions reads
 * back every mapping of one audit, while the count, truncate and max-date methods work on the
 * whole table. Every method is static and opens its database through the DBHelper it is given, so
 * the class holds no state of its own.
 */
package com.zentedex.service.database.helpers.v2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2Service.V2AuditQuestionMap;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class V2AuditQuestionMapDB
{
	private static final String TAG = "V2QuestionMasterDB";
	/**
	 * Name of the table every query here uses; V2QuestionMasterDB repeats it as a literal in its
	 * join, so a rename must change both places.
	 */
	private static final String TABLE_V2_AUDIT_QUESTION_MAP = "v2_audit_question_map";

	/**
	 * Read back by getAllAuditQuestions but never written by this class, so its value comes from
	 * the table definition.
	 */
	public static final String AQM = "aqm";
	public static final String AQM_SERVER_ID = "aqm_server_id";
	public static final String QUESTION_ID = "qid";

	public static final String AUDIT_ID = "auditID";
	public static final String WIEGHTAGE = "weightage";
	public static final String SEQUENCE = "sequence";

	public static final String SERVER_CREATED_BY = "serverCreated_by";
	public static final String SERVER_UPDATED_BY = "serverUpdated_by";

	public static final String SERVER_CREATED_DATE = "serverCreated_date";
	public static final String SERVER_UPDATED_DATE = "serverUpdated_date";

	public static final String CREATED_DATE = "created_date";
	public static final String UPDATED_DATE = "updated_date";

	public static final String SYNC_STATUS = "sync_status";

	/**
	 * Inserts one mapping. The two server date fields are copied from the model as given, while
	 * CREATED_DATE and UPDATED_DATE both get the device's current date. Returns the new row id, or
	 * 0 when any exception is caught, since insertOrThrow throws on failure instead of returning
	 * -1.
	 */
	public static long addAuditQuestionMap(V2AuditQuestionMap v2QuestionMaster, DBHelper dBHelper)
	{

		SQLiteDatabase db = dBHelper.getWritableDatabase();

		long rowsAffected = 0;

		try
		{
			ContentValues values = new ContentValues();

			values.put(AQM_SERVER_ID, v2QuestionMaster.getId());
			values.put(QUESTION_ID, v2QuestionMaster.getQid());

			values.put(AUDIT_ID, v2QuestionMaster.getAuditId());
			values.put(WIEGHTAGE, v2QuestionMaster.getAuditWeightage());
			values.put(SEQUENCE, v2QuestionMaster.getSequence());

			values.put(SERVER_CREATED_BY, v2QuestionMaster.getCreatedBy());
			values.put(SERVER_UPDATED_BY, v2QuestionMaster.getUpdatedBy());
			values.put(SERVER_CREATED_DATE, v2QuestionMaster.getCreatedDate());
			values.put(SERVER_UPDATED_DATE, v2QuestionMaster.getUpdatedDate());

			values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
			values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
			rowsAffected = db.insertOrThrow(TABLE_V2_AUDIT_QUESTION_MAP, null, values);
			Log.v(TAG, "Rows Inserted -- " + rowsAffected);
		}
		catch (Exception e)
		{
			Log.v(TAG, "Error while trying to add case to database");
		}
		return rowsAffected;
	}

	/**
	 * Overwrites every column of the rows whose AQM_SERVER_ID equals the model id. Returns the
	 * number of rows changed, so 0 means no matching row or an SQLiteException. UPDATED_DATE is
	 * set to now; CREATED_DATE keeps its value.
	 */
	public static int updateAuditQuestionMap(V2AuditQuestionMap v2QuestionMaster, DBHelper dBHelper)
	{
		SQLiteDatabase db = dBHelper.getWritableDatabase();
		int uCount = 0;
		try
		{
			ContentValues values = new ContentValues();

			values.put(AQM_SERVER_ID, v2QuestionMaster.getId());
			values.put(QUESTION_ID, v2QuestionMaster.getQid());

			values.put(AUDIT_ID, v2QuestionMaster.getAuditId());
			values.put(WIEGHTAGE, v2QuestionMaster.getAuditWeightage());
			values.put(SEQUENCE, v2QuestionMaster.getSequence());

			values.put(SERVER_CREATED_BY, v2QuestionMaster.getCreatedBy());
			values.put(SERVER_UPDATED_BY, v2QuestionMaster.getUpdatedBy());
			values.put(SERVER_CREATED_DATE, v2QuestionMaster.getCreatedDate());
			values.put(SERVER_UPDATED_DATE, v2QuestionMaster.getUpdatedDate());

			values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());

			uCount = db.update(TABLE_V2_AUDIT_QUESTION_MAP, values, AQM_SERVER_ID + "= ?", new String[]
			{ String.valueOf(v2QuestionMaster.getId()) });
			if (uCount != 0)
			{
				Log.d(TAG, "Number of rows updated - " + uCount);
			}
		}
		catch (SQLiteException e)
		{
			Log.d(TAG, "Error while trying to update user");
		}
		return uCount;
	}

	/**
	 * Returns every mapping whose AUDIT_ID equals auditID, in whatever order SQLite yields them
	 * because the query has no ORDER BY. An unmatched id gives an empty list, never null.
	 */
	public static ArrayList<V2AuditQuestionMap> getAllAuditQuestions(DBHelper dBHelper, String auditID)
	{
		ArrayList<V2AuditQuestionMap> questionCaseList = new ArrayList<V2AuditQuestionMap>();

		String selectQuery = "SELECT  * FROM "+TABLE_V2_AUDIT_QUESTION_MAP+" WHERE "+ AUDIT_ID+" = ?" ;

		SQLiteDatabase db = dBHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(auditID) });

		V2AuditQuestionMap v2QuestionMaster = null;
		// moveToFirst returns false on an empty result, which skips the do-while so no row is read
		// from an invalid cursor position.
		if (cursor.moveToFirst())
		{
			do
			{
				// A new model for each row; reusing one object would make every list entry point
				// to the values of the last row.
				v2QuestionMaster = new V2AuditQuestionMap();

				v2QuestionMaster.setId(cursor.getString(cursor.getColumnIndex(AQM_SERVER_ID)));

				v2QuestionMaster.setAqm_id(cursor.getString(cursor.getColumnIndex(AQM)));

				v2QuestionMaster.setQid(cursor.getString(cursor.getColumnIndex(QUESTION_ID)));

				v2QuestionMaster.setAuditWeightage(cursor.getString(cursor.getColumnIndex(WIEGHTAGE)));
				v2QuestionMaster.setSequence(cursor.getString(cursor.getColumnIndex(SEQUENCE)));

				v2QuestionMaster.setAuditId(cursor.getString(cursor.getColumnIndex(AUDIT_ID)));

				v2QuestionMaster.setCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
				v2QuestionMaster.setUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));

				v2QuestionMaster.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
				v2QuestionMaster.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));

				v2QuestionMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
				v2QuestionMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
				questionCaseList.add(v2QuestionMaster);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return questionCaseList;
	}

	/**
	 * Returns how many rows carry the given server id, so a result above 0 means the row already
	 * exists.
	 */
	public static int checkAuditQuestionServerIDExists(String serverUserID, DBHelper dBHelper)
	{
		String query = null;
		query = "SELECT  * FROM " + TABLE_V2_AUDIT_QUESTION_MAP + " WHERE " + AQM_SERVER_ID + " = ?";
		Log.d(TAG, query);
		SQLiteDatabase db = dBHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(serverUserID) });
		int recordcount = cursor.getCount();
		cursor.close();
		return recordcount;
	}

	/**
	 * Counts rows by fetching the whole table and reading the cursor's row count. An empty table
	 * makes moveToFirst false, so the result stays 0; otherwise it is the row total, e.g. 12
	 * stored mappings give 12.
	 */
	public static int getAuditQuestionMapCount(DBHelper dBHelper)
	{

		String query = null;
		int recordcount = 0;

		query = "SELECT  * FROM " + TABLE_V2_AUDIT_QUESTION_MAP;

		Log.d(TAG, query);
		SQLiteDatabase db = dBHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor != null)
		{
			if (cursor.moveToFirst())
			{
				recordcount = cursor.getCount();
				cursor.close();
			}
			else
			{
				cursor.close();
			}
		}
		return recordcount;
	}

	/**
	 * Deletes every row but keeps the table and its schema in place.
	 */
	public static void truncateAuditQuestionMap(DBHelper dBHelper)
	{
		String query = "DELETE FROM " + TABLE_V2_AUDIT_QUESTION_MAP;
		Log.d(TAG, query);
		SQLiteDatabase db = dBHelper.getReadableDatabase();
		db.execSQL(query);
	}

	/**
	 * Returns the greatest SERVER_CREATED_DATE. If the values are stored as text, max() compares
	 * them character by character, so the order follows time only when every value uses one
	 * fixed-width format. The WHERE drops rows holding the literal text 'null' and, since a
	 * comparison with SQL NULL is never true, rows with real NULLs too. An aggregate always yields
	 * one row, so with no qualifying rows moveToFirst still succeeds and the method returns null,
	 * not the empty default.
	 */
	public static String getMaxCreatedDate(DBHelper dBHelper)
	{

		String query = null;
		String max_serverCreated_date = "";
		query = "SELECT  max(" + SERVER_CREATED_DATE + ") as " + SERVER_CREATED_DATE + " FROM "
				+ TABLE_V2_AUDIT_QUESTION_MAP + " WHERE " + SERVER_CREATED_DATE + " !='null'";
		Log.d(TAG, query);
		SQLiteDatabase db = dBHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor != null)
		{
			if (cursor.moveToFirst())
			{
				max_serverCreated_date = cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE));
				Log.d(TAG, "MAX DATE --- " + max_serverCreated_date);
				cursor.close();
			}
		}
		return max_serverCreated_date;
	}

	/**
	 * Same pattern as getMaxCreatedDate but over SERVER_UPDATED_DATE, with the same null result
	 * when no row qualifies.
	 */
	public static String getMaxUpdatedDate(DBHelper dBHelper)
	{
		String query = null;
		String max_date = "";

		query = "SELECT  max(" + SERVER_UPDATED_DATE + ") as " + SERVER_UPDATED_DATE + " FROM "
				+ TABLE_V2_AUDIT_QUESTION_MAP + " WHERE " + SERVER_UPDATED_DATE + " !='null'";

		Log.d(TAG, query);
		SQLiteDatabase db = dBHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor != null)
		{
			if (cursor.moveToFirst())
			{
				max_date = cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE));
				Log.d(TAG, "MAX DATE --- " + max_date);
				cursor.close();
			}
		}
		return max_date;
	}
}
