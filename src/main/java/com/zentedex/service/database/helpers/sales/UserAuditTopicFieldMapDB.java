/*
 * Stores and reads the per-audit answers to topic fields in one SQLite table, where each row links
 * an audit, a topic and a field and holds the entered value, an option ID and a mandatory flag.
 * Rows are inserted once with a creation date. They are then changed in place, matched either by
 * server ID or by the audit, topic and field triple, and read back as model objects, as a
 * field-to-option map, or joined with fieldMaster to gain the label, name and type that a form
 * needs. Every method takes its database from the DBHelper passed in and holds no state between
 * calls. Insert and update methods catch their errors and return 0, while read methods let errors
 * reach the caller.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.UserAuditTopicFieldMap;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static-only helper: nothing is cached between calls, so a caller must pass the same DBHelper to
 * each method to reach the same table.
 */
public class UserAuditTopicFieldMapDB {
	/**
	 * Every query in this class targets this table. Besides the constants below, its other column
	 * names (user_audit_id, topicServerID, field_server_id, field_value, opt_server_id, is_mand)
	 * appear as literals inside the methods.
	 */
	public static final String TABLE_USER_AUDIT_TOPIC_FIELD_MAP = "dss_user_audit_topic_field_map";
	/**
	 * Column holding the server-assigned row ID. updateUserAuditTopicFieldMap and
	 * checkUserQuestionMapServerIDExists match rows on it, while the local primary key is the id
	 * column.
	 */
	public static final String UATFM_SERVER_ID = "uaqfm_serverid";
	public static final String UATFM_ID = "id";
	public static final String CREATED_DATE = "created_date";
	public static final String UPDATED_DATE = "updated_date";
	public static final String SYNC_STATUS = "sync_status";
	public static final String SERVER_CREATED_BY = "serverCreated_by";
	public static final String SERVER_CREATED_DATE = "serverCreated_date";
	public static final String SERVER_UPDATED_BY = "serverUpdated_by";
	public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
	public static final String STATUS = "status";

	// ------------- add UserAuditTopicFieldMap -----------------

	public static long addUserAuditTopicFieldMap(UserAuditTopicFieldMap uaqfm,
			DBHelper db) {
		// Starts at 0 so that a failed insert returns 0 rather than a row ID. insertOrThrow gives
		// back the new rowid.
		long id = 0;
		SQLiteDatabase dbWritable = db.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put(UserAuditTopicFieldMapDB.UATFM_SERVER_ID,
					uaqfm.getServerID());
			values.put("user_audit_id", uaqfm.getUserAuditID());
			values.put("auditee__server_id", uaqfm.getAuditeeServerID());
			values.put("field_server_id",
					uaqfm.getFieldServerID());
			values.put("field_value",
					uaqfm.getFieldValue());
			values.put("topicServerID",
					uaqfm.getTopicSeverID());
			// The creation date is set only here. No update method in this class writes
			// CREATED_DATE, and none sets sync_status on insert.
			values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
			values.put("is_mand",
					uaqfm.getIsMandatory());
			
			// insertOrThrow raises an exception on a constraint or SQL error instead of returning
			// -1. The catch below swallows it, so the caller sees only the 0 left in id.
			id = dbWritable.insertOrThrow(TABLE_USER_AUDIT_TOPIC_FIELD_MAP,
					null, values);
			System.out.println("values = " + values);
			System.out.println("Rows Inserted -- " + id);
		} catch (Exception e) {
			System.out.println("Error while trying to add case to database");

		} // end of catch
		return id;
	}

	/**
	 * Rewrites every mapped column except the server ID and creation date, for the rows whose
	 * server ID equals the model's. It is also the only method here that writes sync_status.
	 */
	public static int updateUserAuditTopicFieldMap(
			UserAuditTopicFieldMap userAuditQuestionFieldMap, DBHelper db) {
		int rowsUpdated = 0;
		SQLiteDatabase dbWritable = db.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();

			values.put("auditee__server_id",
					userAuditQuestionFieldMap.getAuditeeServerID());
			values.put("user_audit_id", userAuditQuestionFieldMap.getUserAuditID());
			values.put("field_server_id",
					userAuditQuestionFieldMap.getFieldServerID());
			values.put("field_value",
					userAuditQuestionFieldMap.getFieldValue());
			values.put("topicServerID",
					userAuditQuestionFieldMap.getTopicSeverID());
			values.put("is_mand",
					userAuditQuestionFieldMap.getIsMandatory());
			values.put(SYNC_STATUS,
					userAuditQuestionFieldMap.getSyncStatus());

			// If several rows share the server ID, all of them get the same values. If none match,
			// rowsUpdated stays 0, which the caller gets back unchanged.
			rowsUpdated = dbWritable.update(TABLE_USER_AUDIT_TOPIC_FIELD_MAP,
					values, UATFM_SERVER_ID + "= ?",
					new String[] { userAuditQuestionFieldMap.getServerID() });
			if (rowsUpdated != 0) {
				System.out.print("Number of rows updated - " + rowsUpdated);
			}
		} catch (SQLiteException ex) {
			System.out.println("Error while trying to add case to database");
		}
		return rowsUpdated;
	}

	/**
	 * Replaces only field_value on the rows that the model's audit, topic and field IDs identify.
	 * Unlike updateTopicField, it leaves UPDATED_DATE untouched.
	 */
	public static int updateFieldValue(
			UserAuditTopicFieldMap userAuditQuestionFieldMap, DBHelper db) {
		int rowsUpdated = 0;
		SQLiteDatabase dbWritable = db.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("field_value",
					userAuditQuestionFieldMap.getFieldValue());

			String whereClause = "" + "user_audit_id" + "=? and "
					+ "topicServerID" + "=? and "
					+ "field_server_id" + "=? ";

			// The array order must follow the placeholders in whereClause: audit ID, then topic
			// ID, then field ID.
			String whereClauseValues[] = { userAuditQuestionFieldMap
					.getUserAuditID(), userAuditQuestionFieldMap
					.getTopicSeverID(),
					userAuditQuestionFieldMap.getFieldServerID() };

			rowsUpdated = dbWritable.update(TABLE_USER_AUDIT_TOPIC_FIELD_MAP,
					values, whereClause, whereClauseValues);

			if (rowsUpdated != 0) {
				System.out.print("Number of rows updated - " + rowsUpdated);
			}
		} catch (SQLiteException ex) {

			System.out.println("Error while trying to add case to database");
		}

		return rowsUpdated;
	}

	// ----------------------- UPDATE USER ANSWER -----------------------------------

	public static int updateTopicField(DBHelper db, String userAuditID,
			String topicServerID, String fieldServerID, String value) {
		// Sets a field's answer for one audit and topic. It differs from updateDynamicField only
		// in also stamping UPDATED_DATE.
		int rowsUpdated = 0;
		SQLiteDatabase dbWritable = db.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("field_value", value);
			// The update time is stored as whatever DateTimeUtil.getCurrentDate returns, in the
			// same form the insert uses for CREATED_DATE.
			values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());

			String whereClause = "" + "user_audit_id" + "=? and "
					+  "topicServerID" + "=?  and "
					+  "field_server_id" + "=? ";

			String whereClauseValues[] = { userAuditID, topicServerID,
					fieldServerID };
			System.out.println("UserAuditTopicFieldMapDB.updateTopicField");
			System.out
					.println("userAuditID = [" + userAuditID
							+ "], topicServerID = [" + topicServerID
							+ "], fieldServerID = [" + fieldServerID
							+ "], value = [" + value + "]");
			System.out.println("values = " + values);

			// Returns the number of rows that matched all three IDs. It is 0 both when no row
			// matched and when the exception below was caught.
			rowsUpdated = dbWritable.update(TABLE_USER_AUDIT_TOPIC_FIELD_MAP,
					values, whereClause, whereClauseValues);

			if (rowsUpdated != 0) {
				System.out.print("Number of rows updated - " + rowsUpdated);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return rowsUpdated;
	}

	// --------------------- GET ALL TOPIC FIELD MAPS -----------------------------------------

	public static ArrayList<UserAuditTopicFieldMap> getAllTopicFieldMap(
			DBHelper db, String userAuditID, String topicServerID) {

		// Fills this list with one model object per row that matches both the audit and the topic.
		// With no match it comes back empty, not null.
		ArrayList<UserAuditTopicFieldMap> userAuditQuestionFieldMapsList = new ArrayList<UserAuditTopicFieldMap>();

		String selectQuery = "SELECT  * FROM "
				+ TABLE_USER_AUDIT_TOPIC_FIELD_MAP + " WHERE "
				+  "topicServerID" + " = ? AND " + "user_audit_id" + " = ?";

		System.out.println("userAuditID = [" + userAuditID
				+ "], topicServerID = [" + topicServerID + "]");
		System.out.println("selectQuery = " + selectQuery);

		SQLiteDatabase dbWritable = db.getReadableDatabase();
		// Bind arguments are positional, so topicServerID comes first to fit the WHERE clause
		// above, even though the method receives userAuditID first.
		Cursor cursor = dbWritable.rawQuery(selectQuery, new String[] {
				String.valueOf(topicServerID), String.valueOf(userAuditID) });

		// On an empty result moveToFirst returns false, so the loop is skipped and the cursor is
		// still closed below.
		if (cursor.moveToFirst()) {
			do {
				UserAuditTopicFieldMap uaqfm = new UserAuditTopicFieldMap();
				uaqfm.setID(cursor.getString(cursor.getColumnIndex(UATFM_ID)));
				uaqfm.setServerID(cursor.getString(cursor
						.getColumnIndex(UserAuditTopicFieldMapDB.UATFM_SERVER_ID)));
				uaqfm.setUserAuditID(cursor.getString(cursor
						.getColumnIndex("user_audit_id")));
				uaqfm.setAuditeeServerID(cursor.getString(cursor
						.getColumnIndex("auditee__server_id")));
				uaqfm.setFieldServerID(cursor.getString(cursor
						.getColumnIndex("field_server_id")));
				uaqfm.setTopicSeverID(cursor.getString(cursor
						.getColumnIndex("topicServerID")));
				// This overload never reads field_value, so the returned objects carry no answer.
				// Use the two-argument overload when the value is needed.
				uaqfm.setIsMandatory(cursor.getString(cursor
						.getColumnIndex("is_mand")));

				userAuditQuestionFieldMapsList.add(uaqfm);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return userAuditQuestionFieldMapsList;

	}

	public static ArrayList<UserAuditTopicFieldMap> getAllTopicFieldMap(
			DBHelper db, String userAuditID) {

		// Same mapping as the overload above, but for every topic of the audit, and it also copies
		// field_value.
		ArrayList<UserAuditTopicFieldMap> userAuditQuestionFieldMapsList = new ArrayList<UserAuditTopicFieldMap>();

		String selectQuery = "SELECT  * FROM "
				+ TABLE_USER_AUDIT_TOPIC_FIELD_MAP + " WHERE "
				+ "user_audit_id" + " = ?";

		System.out.println("selectQuery = " + selectQuery);

		SQLiteDatabase dbWritable = db.getReadableDatabase();
		Cursor cursor = dbWritable.rawQuery(selectQuery,
				new String[] { String.valueOf(userAuditID) });

		if (cursor.moveToFirst()) {
			do {
				UserAuditTopicFieldMap uaqfm = new UserAuditTopicFieldMap();
				uaqfm.setID(cursor.getString(cursor.getColumnIndex(UATFM_ID)));
				uaqfm.setServerID(cursor.getString(cursor
						.getColumnIndex(UserAuditTopicFieldMapDB.UATFM_SERVER_ID)));
				uaqfm.setUserAuditID(cursor.getString(cursor
						.getColumnIndex("user_audit_id")));
				uaqfm.setAuditeeServerID(cursor.getString(cursor
						.getColumnIndex("auditee__server_id")));
				uaqfm.setFieldServerID(cursor.getString(cursor
						.getColumnIndex("field_server_id")));
				// This read of the stored answer is the only difference from the topic-filtered
				// mapping above.
				uaqfm.setFieldValue(cursor.getString(cursor
						.getColumnIndex("field_value")));
				uaqfm.setTopicSeverID(cursor.getString(cursor
						.getColumnIndex("topicServerID")));
				uaqfm.setIsMandatory(cursor.getString(cursor
						.getColumnIndex("is_mand")));

				userAuditQuestionFieldMapsList.add(uaqfm);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return userAuditQuestionFieldMapsList;

	}

	// //------------------------GET ALL FIELDS ---------------------------------------------------

	public static ArrayList<DynamicField> getFieldsByTopic(
			DBHelper db, String userAuditID, String topicServerID) {
		// The inner join keeps only map rows whose field_server_id also exists in fieldMaster. A
		// mapped field with no master entry does not appear in this list.
		ArrayList<DynamicField> fieldsList = new ArrayList<DynamicField>();

		// Only three columns are taken from fieldMaster. Every other name read below, such as id
		// and field_server_id, therefore comes from the map table through qfm.*.
		String selectQuery = "SELECT fm."
				+ "field_label" + "," + "fm."
				+ "field_name" + "," + "fm."
				+ "field_type" + "," + "qfm.* FROM "
				+ "fieldMaster" + " fm INNER JOIN "
				+ TABLE_USER_AUDIT_TOPIC_FIELD_MAP + " qfm ON " + "fm."
				+ "field_server_id" + "="
				+ "qfm." + "field_server_id" + 
				" where "
				+ "qfm." + "topicServerID" + " = ? AND " + "qfm."
				+  "user_audit_id" + " = ?";
				

		System.out.println("-------------------------");
		System.out.println("Dynamic Field Query");
		System.out.println("-------------------------");
		System.out.println("userAuditID = [" + userAuditID
				+ "], topicServerID = [" + topicServerID + "]");
		System.out.println("selectQuery = " + selectQuery);
		System.out.println("-------------------------");

		SQLiteDatabase dbWritable = db.getReadableDatabase();
		Cursor cursor = dbWritable.rawQuery(selectQuery, new String[] {
				String.valueOf(topicServerID), String.valueOf(userAuditID) });

		// The cursor is used only when non-null and non-empty. With no joined rows, the list is
		// returned empty.
		if (cursor != null && cursor.moveToFirst()) {
			System.out.println("Row Count -----> = " + cursor.getCount());
			do {
				DynamicField dynamicField = new DynamicField();
				dynamicField.setID(cursor.getString(cursor
						.getColumnIndex("id")));
				dynamicField.setTopicServerID(cursor.getString(cursor
						.getColumnIndex("topicServerID")));
				dynamicField.setUserAuditID(cursor.getString(cursor
						.getColumnIndex("user_audit_id")));
				dynamicField.setFieldServerID(cursor.getString(cursor
						.getColumnIndex("field_server_id")));
				dynamicField.setFieldValue(cursor.getString(cursor
						.getColumnIndex("field_value")));
				// The map table's is_mand column supplies the field's mandatory flag, while label,
				// name and type come from fieldMaster.
				dynamicField.setFieldMand(cursor.getString(cursor
						.getColumnIndex("is_mand")));
				dynamicField.setFieldName(cursor.getString(cursor
						.getColumnIndex("field_name")));
				dynamicField.setFieldLabel(cursor.getString(cursor
						.getColumnIndex("field_label")));
				dynamicField.setFieldType(cursor.getString(cursor
						.getColumnIndex("field_type")));
				fieldsList.add(dynamicField);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return fieldsList;
	}

	// //------------------------GET DYNAMIC FIELD OF A PARTICULAR TOPIC
	// (the last matching row is returned)
	// ---------------------------------------------------

	public static DynamicField getDynamicFieldsByTopic(DBHelper db, String userAuditID, String topicServerID) {

		// Stays null when the join yields no rows, so callers must check for null before use.
		DynamicField dynamicField = null;

		String selectQuery = "SELECT fm."
				+ "field_label" + "," + "fm."
				+ "field_name" + "," + "fm."
				+ "field_type" + "," + "qfm.* FROM "
				+ "fieldMaster" + " fm INNER JOIN "
				+ TABLE_USER_AUDIT_TOPIC_FIELD_MAP + " qfm ON " + "fm."
				+ "field_server_id" + "="
				+ "qfm." + "field_server_id" + " where "
				+ "qfm." + "topicServerID" + " = ? AND " + "qfm."
				+ "user_audit_id" + 
				" = ?";

		System.out.println("-------------------------");
		System.out.println("Dynamic Field Query");
		System.out.println("-------------------------");
		System.out.println("userAuditID = [" + userAuditID
				+ "], topicServerID = [" + topicServerID + "]");
		System.out.println("selectQuery = " + selectQuery);
		System.out.println("-------------------------");

		SQLiteDatabase dbWritable = db.getReadableDatabase();
		Cursor cursor = dbWritable.rawQuery(selectQuery, new String[] {
				String.valueOf(topicServerID), String.valueOf(userAuditID) });

		if (cursor != null && cursor.moveToFirst()) {
			System.out.println("Row Count -----> = " + cursor.getCount());
			do {
				// Each pass builds a new object and drops the previous one. With three joined
				// rows, for example, the first two are built and discarded, and only the third is
				// returned.
				dynamicField = new DynamicField();
				dynamicField.setID(cursor.getString(cursor
						.getColumnIndex("id")));
				dynamicField.setTopicServerID(cursor.getString(cursor
						.getColumnIndex("topicServerID")));
				dynamicField.setUserAuditID(cursor.getString(cursor
						.getColumnIndex("user_audit_id")));
				dynamicField.setFieldServerID(cursor.getString(cursor
						.getColumnIndex("field_server_id")));
				dynamicField.setFieldValue(cursor.getString(cursor
						.getColumnIndex("field_value")));
				dynamicField.setFieldMand(cursor.getString(cursor
						.getColumnIndex("is_mand")));
				dynamicField.setFieldName(cursor.getString(cursor
						.getColumnIndex("field_name")));
				dynamicField.setFieldLabel(cursor.getString(cursor
						.getColumnIndex("field_label")));
				dynamicField.setFieldType(cursor.getString(cursor
						.getColumnIndex("field_type")));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return dynamicField;
	}

	// ----------------------- UPDATE USER ANSWER -----------------------------------

	public static int updateDynamicField(DBHelper db, String userAuditID,
			String topicServerID, String fieldServerID, String value) {
		// Writes only field_value for the audit, topic and field triple. It never stamps
		// UPDATED_DATE, unlike updateTopicField, which otherwise does the same.
		int rowsUpdated = 0;
		SQLiteDatabase dbWritable = db.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("field_value", value);

			String whereClause = "" + "user_audit_id" + "=? and "
					+  "topicServerID" + "=? and "
					+  "field_server_id" + "=? ";

			String whereClauseValues[] = { userAuditID, topicServerID,
					fieldServerID };
			System.out.println("UserAuditQuestionFieldMapDB.updateUserField");
			System.out
					.println("userAuditID = [" + userAuditID
							+ "], topicServerID = [" + topicServerID
							+ "], fieldServerID = [" + fieldServerID
							+ "], value = [" + value + "]");
			System.out.println("values = " + values);

			rowsUpdated = dbWritable.update(TABLE_USER_AUDIT_TOPIC_FIELD_MAP,
					values, whereClause, whereClauseValues);

			if (rowsUpdated != 0) {
				System.out.print("Number of rows updated - " + rowsUpdated);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return rowsUpdated;
	}

	// ---------------- USER AUDIT Topic FieldMap --------------------------

	public static int checkUserQuestionMapServerIDExists(String serverID,
			DBHelper db) {
		// A cursor is built only to count rows. getCount walks the full result, so every matching
		// row is counted.
		int count = 0;
		String selectQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_TOPIC_FIELD_MAP
				+ " WHERE " + UATFM_SERVER_ID + " = ?";
		System.out.println(selectQuery);
		SQLiteDatabase dbWritable = db.getReadableDatabase();
		Cursor cursor = dbWritable.rawQuery(selectQuery,
				new String[] { String.valueOf(serverID) });
		// Returns the number of rows carrying this server ID, not a flag. Callers test for greater
		// than 0. The cursor is closed before returning.
		count = cursor.getCount();
		cursor.close();
		return count;

	}

	/**
	 * Counts every row in the table, with no filter by audit or topic.
	 */
	public static int getUserAuditQuestionFieldMap(DBHelper db) {
		String SELECT_QUERY = "SELECT  * FROM "
				+ TABLE_USER_AUDIT_TOPIC_FIELD_MAP;
		System.out.println(SELECT_QUERY);
		int count = 0;

		SQLiteDatabase dbWritable = db.getReadableDatabase();
		Cursor cursor = dbWritable.rawQuery(SELECT_QUERY, null);

		// On an empty table count keeps its initial 0. The cursor is closed on both branches.
		if (cursor != null && cursor.moveToFirst()) {
			count = cursor.getCount();
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}

		return count;

	}

	public static HashMap<Integer, Integer> getSubmittedOption(
			DBHelper db, String userAuditID, String topicServerID) {

		// Maps each field server ID to its chosen option ID for one audit and topic.
		HashMap<Integer, Integer> userAuditQuestionFieldMapsList = new HashMap<Integer, Integer>();

		String selectQuery = "SELECT  * FROM "
				+ TABLE_USER_AUDIT_TOPIC_FIELD_MAP + " WHERE "
				+  "topicServerID" + " = ? AND " + "user_audit_id" + " = ?";

		System.out.println("userAuditID = [" + userAuditID
				+ "], topicServerID = [" + topicServerID + "]");
		System.out.println("selectQuery = " + selectQuery);

		SQLiteDatabase dbWritable = db.getReadableDatabase();
		Cursor cursor = dbWritable.rawQuery(selectQuery, new String[] {
				String.valueOf(topicServerID), String.valueOf(userAuditID) });

		if (cursor.moveToFirst()) {
			do {
				// Both IDs are read with getInt, so they are stored as integers whatever text form
				// they have in the table.
				int fieldServerID = cursor.getInt(cursor
						.getColumnIndex("field_server_id"));
				int optionServerID = cursor.getInt(cursor
						.getColumnIndex("opt_server_id"));

				// If two rows share a field server ID, the later row in cursor order replaces the
				// earlier entry. The map then holds one option per field.
				userAuditQuestionFieldMapsList.put(fieldServerID,
						optionServerID);

			} while (cursor.moveToNext());
		}
		cursor.close();

		return userAuditQuestionFieldMapsList;

	}

	// ----------------------- UPDATE USER OPTION -----------------------------------

	public static int updateTopicOptionField(DBHelper db, String userAuditID,
			String topicServerID, String fieldServerID, String value) {
		// Writes the chosen option into opt_server_id, the column getSubmittedOption reads back,
		// and stamps UPDATED_DATE. field_value is left as it is.
		int rowsUpdated = 0;
		SQLiteDatabase dbWritable = db.getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put("opt_server_id", value);
			values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());

			String whereClause = "" + "user_audit_id" + "=? and "
					+  "topicServerID" + "=?  and "
					+ "field_server_id" + "=? ";

			String whereClauseValues[] = { userAuditID, topicServerID,
					fieldServerID };
			System.out.println("UserAuditTopicFieldMapDB.updateTopicField");
			System.out
					.println("userAuditID = [" + userAuditID
							+ "], topicServerID = [" + topicServerID
							+ "], fieldServerID = [" + fieldServerID
							+ "], value = [" + value + "]");
			System.out.println("values = " + values);

			rowsUpdated = dbWritable.update(TABLE_USER_AUDIT_TOPIC_FIELD_MAP,
					values, whereClause, whereClauseValues);

			if (rowsUpdated != 0) {
				System.out.print("Number of rows updated - " + rowsUpdated);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return rowsUpdated;
	}
	
	// Keys are the topic server ID directly followed by the field server ID
	public static ArrayList<String> getTopicFieldIDs(DBHelper db, String userAuditID,
			String topicServerID) {
		// Builds the list from the same join that getFieldsByTopic uses, so fields without a
		// fieldMaster row are left out here too.
		ArrayList<String> fieldsList = new ArrayList<String>();

		String selectQuery = "SELECT fm."
				+ "field_label" + "," + "fm."
				+ "field_name" + "," + "fm."
				+ "field_type" + "," + "qfm.* FROM "
				+ "fieldMaster" + " fm INNER JOIN "
				+ TABLE_USER_AUDIT_TOPIC_FIELD_MAP + " qfm ON " + "fm."
				+ "field_server_id" + "="
				+ "qfm." + "field_server_id" + 
				" where "
				+ "qfm." + "topicServerID" + " = ? AND " + "qfm."
				+  "user_audit_id" + " = ?";
				

		System.out.println("-------------------------");
		System.out.println("Dynamic Field Query");
		System.out.println("-------------------------");
		System.out.println("userAuditID = [" + userAuditID
				+ "], topicServerID = [" + topicServerID + "]");
		System.out.println("selectQuery = " + selectQuery);
		System.out.println("-------------------------");

		SQLiteDatabase dbWritable = db.getReadableDatabase();
		Cursor cursor = dbWritable.rawQuery(selectQuery, new String[] {
				String.valueOf(topicServerID), String.valueOf(userAuditID) });

		if (cursor != null && cursor.moveToFirst()) {
			System.out.println("Row Count -----> = " + cursor.getCount());
			do {

				// Plain string concatenation with no separator. For example, topic "12" and field
				// "7" give "127".
				fieldsList.add(cursor.getString(cursor
						.getColumnIndex("topicServerID"))+cursor.getString(cursor
								.getColumnIndex("field_server_id")));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return fieldsList;
	}
	
	
	// ----------------------- RESET USER ANSWER -----------------------------------

		public static int resetOptionField(DBHelper db, String userAuditID,
				String topicServerID) {
			// Clears both the option and the value of the matched rows and stamps UPDATED_DATE. It
			// returns how many rows were cleared, or 0 after a caught error.
			int rowsUpdated = 0;
			SQLiteDatabase dbWritable = db.getWritableDatabase();
			try {
				ContentValues values = new ContentValues();
				values.put("opt_server_id", "");
				 values.put("field_value", "");
				values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());

				// There is no field ID in the clause, so one call resets every field of the given
				// topic within that audit.
				String whereClause = "" + "user_audit_id" + "=? and "
						+  "topicServerID" + "=? ";
						

				String whereClauseValues[] = { userAuditID, topicServerID
						};
				System.out.println("UserAuditTopicFieldMapDB.updateTopicField");
				System.out
						.println("userAuditID = [" + userAuditID
								+ "], topicServerID = [" + topicServerID
								+ "]");
				System.out.println("values = " + values);

				rowsUpdated = dbWritable.update(TABLE_USER_AUDIT_TOPIC_FIELD_MAP,
						values, whereClause, whereClauseValues);

				if (rowsUpdated != 0) {
					System.out.print("Number of rows updated - " + rowsUpdated);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			return rowsUpdated;
		}

}
