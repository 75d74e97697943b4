/*
 * Persists question definitions in v2_questionMasterTable, keyed by the server question id held in
 * QUESTION_SEVER_ID, and reads them back either alone or joined with the audit-question map.
 * addQuestion and updateQuestion write the same set of columns from a V2QuestionMaster, and
 * checkQuestionServerIDExists tells whether a server id is already stored. getAllQuestions and
 * getAllAuditQuestionsMaster return only rows whose status is exactly 'ACTIVE'; the second joins
 * on v2_audit_question_map so an audit's questions come back in map sequence order. Every method
 * is static and goes through the DBHelper passed in, so no state is kept between calls.
 */
package com.zentedex.service.database.helpers.v2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2Service.V2QuestionMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class V2QuestionMasterDB
{

	private static final String TAG = "V2QuestionMasterDB";
	private static final String TABLE_QUESTION_MASTER = "v2_questionMasterTable";

	public static final String QUESTION__MASTER_ID = "id";
	/**
	 * Read back into the model's id by getAllQuestions; neither write method sets it, so its value
	 * comes from the table definition.
	 */
	public static final String QUESTION_ID = "qid";
	public static final String QUESTION_SEVER_ID = "qserverid";
	public static final String QUESTION_WIEGHTAGE = "weightage";
	public static final String QUESTION_NAME = "question_name";
	public static final String GUIDLINE = "guidline";
	public static final String QUESTION_STATUS = "status";
	public static final String HAS_OBSERVATION = "has_observation";
	public static final String HAS_IMAGE = "has_image";
	public static final String IMAGE_MAND = "image_mand";
	public static final String SCORE = "score";
	public static final String SCORE_TYPE = "score_type";
	public static final String SEQUENCE = "sequence";
	/**
	 * Alias given to the map table's sequence in getAllAuditQuestionsMaster, keeping that value
	 * apart from this table's own SEQUENCE column, which q.* also returns.
	 */
	public static final String QM_SEQUENCE = "qm_sequence";
	public static final String HAS_ACTION_PLAN = "has_action_plan";
	public static final String ACTION_PLAN_MAND = "action_plan_mand";
	public static final String HAS_REMARK = "has_remark";
	public static final String REMARK_MAND = "remark_mand";

	public static final String SERVER_CREATED_BY = "serverCreated_by";
	public static final String SERVER_UPDATED_BY = "serverUpdated_by";

	public static final String SERVER_CREATED_DATE = "serverCreated_date";
	public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
	/**
	 * Copied from the model on insert and update; getMaxCreatedDate takes its maximum.
	 */
	public static final String DATA_UPDATED_DATE = "data_updated_date";

	public static final String CREATED_DATE = "created_date";
	public static final String UPDATED_DATE = "updated_date";

	public static final String SYNC_STATUS = "sync_status";

	/**
	 * Inserts one question. The server id goes into QUESTION_SEVER_ID from getQid, the server
	 * dates and DATA_UPDATED_DATE are copied from the model, and CREATED_DATE and UPDATED_DATE get
	 * the current date. Returns the new row id, or 0 when any exception is caught, because
	 * insertOrThrow throws on failure instead of returning -1.
	 */
	public static long addQuestion(V2QuestionMaster v2QuestionMaster, DBHelper dBHelper)
	{

		SQLiteDatabase db = dBHelper.getWritableDatabase();

		long rowsAffected = 0;

		try
		{
			ContentValues values = new ContentValues();

			values.put(QUESTION_SEVER_ID, v2QuestionMaster.getQid());
			values.put(QUESTION_WIEGHTAGE, v2QuestionMaster.getWeightage());
			values.put(QUESTION_NAME, v2QuestionMaster.getQuestionName());
			values.put(GUIDLINE, v2QuestionMaster.getGuideline());
			values.put(HAS_OBSERVATION, v2QuestionMaster.getHasObervation());

			values.put(QUESTION_STATUS, v2QuestionMaster.getStatus());

			values.put(HAS_IMAGE, v2QuestionMaster.getHas_image());
			values.put(IMAGE_MAND, v2QuestionMaster.getImage_mand());
			values.put(SCORE, v2QuestionMaster.getScore());

			values.put(SCORE_TYPE, v2QuestionMaster.getScoretype());
			values.put(SEQUENCE, v2QuestionMaster.getSequence());
			values.put(HAS_ACTION_PLAN, v2QuestionMaster.getHasactionplan());

			values.put(ACTION_PLAN_MAND, v2QuestionMaster.getActionplanmand());
			values.put(HAS_REMARK, v2QuestionMaster.getHasremark());

			values.put(REMARK_MAND, v2QuestionMaster.getRemarkmand());
			values.put(SERVER_CREATED_BY, v2QuestionMaster.getCreatedBy());
			values.put(SERVER_UPDATED_BY, v2QuestionMaster.getUpdatedBy());

			values.put(SERVER_CREATED_DATE, v2QuestionMaster.getCreatedDate());
			values.put(SERVER_UPDATED_DATE, v2QuestionMaster.getUpdatedDate());
			values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());

			values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
			values.put(DATA_UPDATED_DATE, v2QuestionMaster.getDataupdateddate());
			rowsAffected = db.insertOrThrow(TABLE_QUESTION_MASTER, null, values);
			Log.v(TAG, "Rows Inserted -- " + rowsAffected);
		}
		catch (Exception e)
		{
			Log.v(TAG, "Error while trying to add case to database");
		}
		return rowsAffected;
	}

	/**
	 * Overwrites every column of the rows whose QUESTION_SEVER_ID equals getQid. Returns the count
	 * of changed rows, which is 0 when nothing matched or an SQLiteException was caught.
	 */
	public static int updateQuestion(V2QuestionMaster v2QuestionMaster, DBHelper dBHelper)
	{

		SQLiteDatabase db = dBHelper.getWritableDatabase();

		int uCount = 0;

		// Only SQLiteException is caught here, unlike the catch of Exception in addQuestion, so
		// any other runtime error reaches the caller.
		try
		{
			ContentValues values = new ContentValues();

			values.put(QUESTION_SEVER_ID, v2QuestionMaster.getQid());
			values.put(QUESTION_WIEGHTAGE, v2QuestionMaster.getWeightage());
			values.put(QUESTION_NAME, v2QuestionMaster.getQuestionName());
			values.put(GUIDLINE, v2QuestionMaster.getGuideline());
			values.put(HAS_OBSERVATION, v2QuestionMaster.getHasObervation());

			values.put(QUESTION_STATUS, v2QuestionMaster.getStatus());

			values.put(HAS_IMAGE, v2QuestionMaster.getHas_image());
			values.put(IMAGE_MAND, v2QuestionMaster.getImage_mand());
			values.put(SCORE, v2QuestionMaster.getScore());

			values.put(SCORE_TYPE, v2QuestionMaster.getScoretype());
			values.put(SEQUENCE, v2QuestionMaster.getSequence());
			values.put(HAS_ACTION_PLAN, v2QuestionMaster.getHasactionplan());

			values.put(ACTION_PLAN_MAND, v2QuestionMaster.getActionplanmand());
			values.put(HAS_REMARK, v2QuestionMaster.getHasremark());

			values.put(REMARK_MAND, v2QuestionMaster.getRemarkmand());
			values.put(SERVER_CREATED_BY, v2QuestionMaster.getCreatedBy());
			values.put(SERVER_UPDATED_BY, v2QuestionMaster.getUpdatedBy());

			values.put(SERVER_CREATED_DATE, v2QuestionMaster.getCreatedDate());
			values.put(SERVER_UPDATED_DATE, v2QuestionMaster.getUpdatedDate());

			values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
			values.put(DATA_UPDATED_DATE, v2QuestionMaster.getDataupdateddate());

			// The row is matched by the same getQid value that is written into the key column, so
			// the key is rewritten unchanged; CREATED_DATE is left out, so the insert-time date
			// survives.
			uCount = db.update(TABLE_QUESTION_MASTER, values, QUESTION_SEVER_ID + "= ?", new String[]
			{ v2QuestionMaster.getQid() });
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
	 * Returns the rows whose QUESTION_SEVER_ID equals serverID and whose status is exactly
	 * 'ACTIVE'; SQLite's default comparison is case-sensitive, so 'active' does not match. The
	 * list is empty, never null, when nothing matches, and holds more than one entry if the id was
	 * stored more than once.
	 */
	public static ArrayList<V2QuestionMaster> getAllQuestions(DBHelper dBHelper, String serverID)
	{
		ArrayList<V2QuestionMaster> questionCaseList = new ArrayList<V2QuestionMaster>();

		String selectQuery = "SELECT  * FROM " + TABLE_QUESTION_MASTER + " WHERE " + QUESTION_SEVER_ID + " = ? AND "
				+ QUESTION_STATUS + " = 'ACTIVE'";

		System.out.println("----------------------------------------------------------------------");
		System.out.println("QuestionTopicMapDB.getAllQuestionTopicMap");
		System.out.println("topicServerID = [" + serverID + "]");
		System.out.println("selectQuery = " + selectQuery);
		System.out.println("----------------------------------------------------------------------");

		SQLiteDatabase db = dBHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(serverID) });

		V2QuestionMaster questionMaster = null;
		if (cursor.moveToFirst())
		{
			do
			{
				// A fresh model for each row so every list entry keeps its own values.
				questionMaster = new V2QuestionMaster();

				// The model's id comes from QUESTION_ID, while its qid carries the server id that
				// the other methods match on.
				questionMaster.setId(cursor.getString(cursor.getColumnIndex(QUESTION_ID)));

				questionMaster.setQid(cursor.getString(cursor.getColumnIndex(QUESTION_SEVER_ID)));
				questionMaster.setQuestionName(cursor.getString(cursor.getColumnIndex(QUESTION_NAME)));

				questionMaster.setGuideline(cursor.getString(cursor.getColumnIndex(GUIDLINE)));
				questionMaster.setWeightage(cursor.getString(cursor.getColumnIndex(QUESTION_WIEGHTAGE)));
				questionMaster.setStatus(cursor.getString(cursor.getColumnIndex(QUESTION_STATUS)));

				questionMaster.setHasObervation(cursor.getString(cursor.getColumnIndex(HAS_OBSERVATION)));
				questionMaster.setImage_mand(cursor.getString(cursor.getColumnIndex(IMAGE_MAND)));
				questionMaster.setHas_image(cursor.getString(cursor.getColumnIndex(HAS_IMAGE)));

				questionMaster.setScore(cursor.getString(cursor.getColumnIndex(SCORE)));
				questionMaster.setScoretype(cursor.getString(cursor.getColumnIndex(SCORE_TYPE)));
				questionMaster.setSequence(cursor.getString(cursor.getColumnIndex(SEQUENCE)));

				questionMaster.setHasactionplan(cursor.getString(cursor.getColumnIndex(HAS_ACTION_PLAN)));
				questionMaster.setActionplanmand(cursor.getString(cursor.getColumnIndex(ACTION_PLAN_MAND)));
				questionMaster.setHasremark(cursor.getString(cursor.getColumnIndex(HAS_REMARK)));
				questionMaster.setRemarkmand(cursor.getString(cursor.getColumnIndex(REMARK_MAND)));

				questionMaster.setCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
				questionMaster.setUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));

				questionMaster.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
				questionMaster.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));

				questionMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
				questionMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
				questionCaseList.add(questionMaster);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return questionCaseList;
	}

	/**
	 * Returns how many rows carry the given server id. The cursor is closed only while the
	 * database is still open.
	 */
	public static int checkQuestionServerIDExists(String serverUserID, DBHelper dBHelper)
	{
		String query = null;
		query = "SELECT  * FROM " + TABLE_QUESTION_MASTER + " WHERE " + QUESTION_SEVER_ID + " = ?";
		Log.d(TAG, query);
		SQLiteDatabase db = dBHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(serverUserID) });
		int recordcount = 0;
		// When the database is closed the method returns 0 without reading the cursor, so a 0
		// alone does not prove the id is absent.
		if (cursor != null && db.isOpen())
		{
			recordcount = cursor.getCount();
			cursor.close();
		}
		return recordcount;
	}

	/**
	 * Counts by loading every row and reading the cursor's row count; an empty table leaves
	 * moveToFirst false and the result 0, while e.g. 40 stored questions give 40. The cursor is
	 * closed on both paths.
	 */
	public static int getQuestionMasterCount(DBHelper dBHelper)
	{

		String query = null;
		int recordcount = 0;

		query = "SELECT  * FROM " + TABLE_QUESTION_MASTER;

		Log.d(TAG, query);
		SQLiteDatabase db = dBHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor != null)
		{
			if (cursor.moveToFirst())
			{
				recordcount = cursor.getCount();
			}
			cursor.close();
		}
		return recordcount;
	}

	/**
	 * Deletes all question rows while leaving the table in place; execSQL returns nothing, so
	 * callers get no count of removed rows.
	 */
	public static void truncateV2QuestionMaster(DBHelper dBHelper)
	{
		String query = "DELETE FROM " + TABLE_QUESTION_MASTER;
		Log.d(TAG, query);
		SQLiteDatabase db = dBHelper.getReadableDatabase();
		db.execSQL(query);
	}

	/**
	 * Returns the greatest DATA_UPDATED_DATE, not a server creation date. Rows holding the text
	 * 'null' and SQL NULLs are both excluded by the WHERE. Because max() always yields one row, an
	 * empty or fully excluded table gives null rather than the empty default; the empty default
	 * comes back only when the database is closed.
	 */
	public static String getMaxCreatedDate(DBHelper dBHelper)
	{

		String query = null;
		String max_serverCreated_date = "";
		query = "SELECT  max(" + DATA_UPDATED_DATE + ") as " + DATA_UPDATED_DATE + " FROM " + TABLE_QUESTION_MASTER
				+ " WHERE " + DATA_UPDATED_DATE + " !='null'";
		Log.d(TAG, query);
		SQLiteDatabase db = dBHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(query, null);
		if (cursor != null && db.isOpen())
		{
			if (cursor.moveToFirst())
			{
				max_serverCreated_date = cursor.getString(cursor.getColumnIndex(DATA_UPDATED_DATE));
				Log.d(TAG, "MAX DATE --- " + max_serverCreated_date);
				cursor.close();
			}
		}
		return max_serverCreated_date;
	}

	/**
	 * Same pattern over SERVER_UPDATED_DATE; with no qualifying rows max() gives one NULL row, so
	 * the result is null.
	 */
	public static String getMaxUpdatedDate(DBHelper dBHelper)
	{
		String query = null;
		String max_date = "";

		query = "SELECT  max(" + SERVER_UPDATED_DATE + ") as " + SERVER_UPDATED_DATE + " FROM " + TABLE_QUESTION_MASTER
				+ " WHERE " + SERVER_UPDATED_DATE + " !='null'";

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

	/**
	 * Returns the active questions mapped to auditID, one object per map row, sorted by the map's
	 * sequence ascending. The inner join drops map rows whose qid has no question with that server
	 * id, and questions whose status is anything but 'ACTIVE'. A question linked to the audit
	 * twice appears twice.
	 */
	public static ArrayList<V2UserAuditQuestionMaster> getAllAuditQuestionsMaster(DBHelper dBHelper, String auditID)
	{
		ArrayList<V2UserAuditQuestionMaster> questionCaseList = new ArrayList<V2UserAuditQuestionMaster>();


		// q.* brings this table's own SEQUENCE column, so the map's sequence is aliased to
		// QM_SEQUENCE; without the alias the cursor would hold two columns named sequence and
		// getColumnIndex would return just one of them. The map table's name is written out
		// because its constant is private to V2AuditQuestionMapDB.
		String selectQuery = "select q.*,qm." + V2AuditQuestionMapDB.SEQUENCE + " as " + QM_SEQUENCE + " from "
				+ "v2_audit_question_map" + " qm inner join " + TABLE_QUESTION_MASTER
				+ " q on qm." + V2AuditQuestionMapDB.QUESTION_ID + "=q." + QUESTION_SEVER_ID + " where qm."
				+ V2AuditQuestionMapDB.AUDIT_ID + " = ? AND q." + QUESTION_STATUS +"= 'ACTIVE'"  + " ORDER BY qm."
				+ V2AuditQuestionMapDB.SEQUENCE + " ASC";

		SQLiteDatabase db = dBHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(auditID) });

		V2UserAuditQuestionMaster questionMaster = null;
		if (cursor.moveToFirst())
		{
			do
			{
				questionMaster = new V2UserAuditQuestionMaster();

				// getInt converts the stored server id to a number under SQLite's rules, so text
				// without a leading number gives 0.
				questionMaster.setqId(cursor.getInt(cursor.getColumnIndex(QUESTION_SEVER_ID)));

				questionMaster.setQuestionName(cursor.getString(cursor.getColumnIndex(QUESTION_NAME)));

				questionMaster.setGuidline(cursor.getString(cursor.getColumnIndex(GUIDLINE)));

				questionMaster.setWeightage(cursor.getString(cursor.getColumnIndex(QUESTION_WIEGHTAGE)));

				questionMaster.setHasObservation(cursor.getString(cursor.getColumnIndex(HAS_OBSERVATION)));

				questionMaster.setQuestionStatus(cursor.getString(cursor.getColumnIndex(QUESTION_STATUS)));

				questionMaster.setScore(cursor.getString(cursor.getColumnIndex(SCORE)));

				questionMaster.setScore_type(cursor.getString(cursor.getColumnIndex(SCORE_TYPE)));

				// The sequence comes from the map row, not the question, so the same question can
				// carry a different position in each audit.
				questionMaster.setSequence(cursor.getString(cursor.getColumnIndex(QM_SEQUENCE)));

				questionMaster.setHasactionplan(cursor.getString(cursor.getColumnIndex(HAS_ACTION_PLAN)));

				questionMaster.setActionplanmand(cursor.getString(cursor.getColumnIndex(ACTION_PLAN_MAND)));

				questionMaster.setHasremark(cursor.getString(cursor.getColumnIndex(HAS_REMARK)));

				questionMaster.setRemarkmand(cursor.getString(cursor.getColumnIndex(REMARK_MAND)));

				questionMaster.setHas_image(cursor.getString(cursor.getColumnIndex(HAS_IMAGE)));

				questionMaster.setImage_mand(cursor.getString(cursor.getColumnIndex(IMAGE_MAND)));

				// Creator and updater ids are read as integers here, while getAllQuestions reads
				// the same columns as strings.
				questionMaster.setServerCreated_by(cursor.getInt(cursor.getColumnIndex(SERVER_CREATED_BY)));

				questionMaster.setServerUpdated_by(cursor.getInt(cursor.getColumnIndex(SERVER_UPDATED_BY)));

				questionMaster.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));

				questionMaster.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));

				questionMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));

				questionMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

				questionCaseList.add(questionMaster);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return questionCaseList;
	}
}
