/*
 * Stores and reads user audit topic map rows in the local SQLite table named by
 * TABLE_USER_AUDIT_TOPIC_MAP, with every public method static and taking a DBHelper for its
 * connection. Writes go through addUserAuditTopicMap, which stamps a local created date, and
 * updateUserAuditTopicMap, which finds the row by its server ID rather than by the local id.
 * checkUserTopicMapServerIDExists counts rows on that same server ID column, so a positive result
 * tells a caller that an update will match. The two list readers rebuild UserAuditTopicMap objects
 * column by column, filtered by user audit ID and, in getAllTopics, also by category server ID. No
 * state is held between calls apart from the column name constants.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserAuditTopicMap;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

/**
 * @Desc-Implementation of UserAuditTopicMaps in the local device storage
 */
public class UserAuditTopicMapDB {

	/**
	 * Table name used by each insert, update and query in this class.
	 */
	public static final String TABLE_USER_AUDIT_TOPIC_MAP = "dss_user_audit_Topic_map";

	/**
	 * Local row id column; the insert never puts it, so whatever the table assigns is what both
	 * list readers hand to setID.
	 */
	public static final String UATM_ID = "id";
	/**
	 * Server-side key; updateUserAuditTopicMap and checkUserTopicMapServerIDExists both match on
	 * this column, so a server ID held by several rows makes the update change all of them.
	 */
	public static final String UATM_SERVER_ID = "uatm_server_id";
	/**
	 * The column name is used exactly as spelled here, and writes and reads both go through this
	 * constant, so it must match the table's schema letter for letter.
	 */
	public static final String UATM_WEIGHTAGE = "wieghtage";
	public static final String UATM_ORDER_BY = "orderBy";

	public static final String STATUS = "status";
	public static final String SERVER_CREATED_BY = "serverCreated_by";
	public static final String SERVER_CREATED_DATE = "serverCreated_date";
	public static final String SERVER_UPDATED_BY = "serverUpdated_by";
	public static final String SERVER_UPDATED_DATE = "serverUpdated_date";

	/**
	 * Written only by the insert, with the device's current date; the update leaves it as it is
	 * and only getAllTopicsByID reads it back.
	 */
	public static final String CREATED_DATE = "created_date";
	/**
	 * Never written by this class; only getAllTopicsByID reads it.
	 */
	public static final String UPDATED_DATE = "updated_date";
	public static final String SYNC_STATUS = "sync_status";

	/**
	 * @param mUserAuditTopicMap-UserAuditTopicMap object
	 * @param dbHelper                                       -Database Helper
	 *                                                       object
	 * @return -inserted row id
	 * @desc-Add particular User Audit Topic Map record
	 */
	public static long addUserAuditTopicMap(UserAuditTopicMap mUserAuditTopicMap,
			DBHelper dbHelper) {
		// Stays 0 when insertOrThrow throws, so callers see 0 as the failure result.
		long nUserAuditTopicMapRowID = 0;

		// Open database connection
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			// The insert puts the server ID but not the local id, sync status or updated date, so
			// those columns take whatever the table supplies.
			values.put(UATM_SERVER_ID,
					mUserAuditTopicMap.getServerID());

			values.put("user_audit_id",
					mUserAuditTopicMap.getUserAuditID());

			values.put("auditee__server_id",
					mUserAuditTopicMap.getAuditeeID());

			values.put("topicServerID",
					mUserAuditTopicMap.getTopicSeverID());

			values.put("topicName",
					mUserAuditTopicMap.getTopicName());

			values.put("category_server_id",
					mUserAuditTopicMap.getCategorySeverID());

			values.put(STATUS,
					mUserAuditTopicMap.getStatus());

			values.put(UATM_WEIGHTAGE,
					mUserAuditTopicMap.getWeightage());

			values.put(UATM_ORDER_BY,
					mUserAuditTopicMap.getOrderBy());

			values.put(SERVER_CREATED_BY,
					mUserAuditTopicMap.getServerCreatedBy());

			values.put(SERVER_UPDATED_BY,
					mUserAuditTopicMap.getServerUpdatedBy());

			// On insert, both server dates are copied from the object as given and the created
			// date is stamped with the device's current date. The update path copies the
			// server dates from the object.
			values.put(SERVER_CREATED_DATE,
					mUserAuditTopicMap.getServerCreatedDate());

			values.put(SERVER_UPDATED_DATE,
					mUserAuditTopicMap.getServerUpdatedDate());

			values.put(CREATED_DATE,
					DateTimeUtil.getCurrentDate());


			// insert row
			nUserAuditTopicMapRowID = db.insertOrThrow(
					TABLE_USER_AUDIT_TOPIC_MAP, null, values);
			// The whole ContentValues is printed, so every column value of the new row goes to
			// standard output.
			System.out.println("UserAuditTopicMapDB.addUserAuditTopicMap");
			System.out.println("values = " + values);
			System.out.println("Rows Inserted -- " + nUserAuditTopicMapRowID);

		} catch (Exception e) {
			// Any exception, not only SQLite ones, ends here and is printed instead of rethrown;
			// the method then returns the initial 0.
			System.out.println("-------------------------------------------");
			System.out.println("UserAuditTopicMapDB.addUserAuditTopicMap");
			System.out.println("Error while trying to add case to database : "
					+ e.getMessage());
			e.printStackTrace();
			System.out.println("-------------------------------------------");
		}
		return nUserAuditTopicMapRowID;
	}

	/**
	 * @param mUserAuditTopicMap-UserAuditTopicMap object
	 * @param dbHelper                                       -Database Helper
	 *                                                       object
	 * @return -Number of records updated
	 * @desc-Update particular User Audit Topic Map record
	 */
	public static int updateUserAuditTopicMap(UserAuditTopicMap mUserAuditTopicMap,
			DBHelper dbHelper) {
		// Open database connection
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		// Left at 0 if no row has this server ID or if an SQLiteException is caught, so a 0 result
		// cannot tell those two cases apart.
		int nUserAuditTopicMapID = 0;

		try {
			ContentValues values = new ContentValues();

			// The update omits the server ID, which is the match key, and the created date, so an
			// existing row keeps its local creation stamp.
			values.put("user_audit_id",
					mUserAuditTopicMap.getUserAuditID());

			values.put("auditee__server_id",
					mUserAuditTopicMap.getAuditeeID());

			values.put("topicServerID",
					mUserAuditTopicMap.getTopicSeverID());

			values.put("topicName",
					mUserAuditTopicMap.getTopicName());

			values.put("category_server_id",
					mUserAuditTopicMap.getCategorySeverID());

			values.put(STATUS,
					mUserAuditTopicMap.getStatus());

			values.put(UATM_WEIGHTAGE,
					mUserAuditTopicMap.getWeightage());

			values.put(UATM_ORDER_BY,
					mUserAuditTopicMap.getOrderBy());

			values.put(SERVER_CREATED_BY,
					mUserAuditTopicMap.getServerCreatedBy());

			values.put(SERVER_UPDATED_BY,
					mUserAuditTopicMap.getServerUpdatedBy());

			// Here the server dates are taken from the object and passed through
			// DateTimeUtil.getDefaultDateFormat. The insert path copies them as given.
			values.put(SERVER_CREATED_DATE,
					DateTimeUtil.getDefaultDateFormat(mUserAuditTopicMap.getServerCreatedDate()));

			values.put(SERVER_UPDATED_DATE,
					DateTimeUtil.getDefaultDateFormat(mUserAuditTopicMap.getServerUpdatedDate()));


			// updating row
			nUserAuditTopicMapID = db.update(TABLE_USER_AUDIT_TOPIC_MAP, values,
					UATM_SERVER_ID + "= ?",
					new String[] { mUserAuditTopicMap.getServerID() });
			if (nUserAuditTopicMapID != 0)
				System.out.print("Number of rows updated - " + nUserAuditTopicMapID);

		} catch (SQLiteException exSLE) {
			// Only SQLiteException is caught here; unlike the insert, any other exception, such as
			// a NullPointerException from a null map object, goes up to the caller.
			System.out.println("Error while trying to add case to database");
		}

		return nUserAuditTopicMapID;
	}

	/**
	 * @return- List of UserAuditTopicMap
	 * @desc-Get the User Audit Topic Maps of a user audit and category
	 */
	public static ArrayList<UserAuditTopicMap> getAllTopics(DBHelper dbHelper, String userAuditID, String categoryServerID) {
		// Returned empty, never null, when no row matches.
		ArrayList<UserAuditTopicMap> userAuditTopics = new ArrayList<UserAuditTopicMap>();

		// Get all rows
		String selectQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_TOPIC_MAP + " WHERE user_audit_id = ? " +
				"AND category_server_id = ?";

		System.out.println("userAuditID = [" + userAuditID + "], categoryServerID = [" + categoryServerID + "]");
		System.out.println("selectQuery = " + selectQuery);

		// String.valueOf turns a null argument into the text "null", so a null ID is bound as that
		// string instead of SQL NULL and does not match rows whose column is NULL.
		Cursor cursorAuditeeDetails = dbHelper.getReadableDatabase().rawQuery(
				selectQuery, new String[] { String.valueOf(userAuditID), String.valueOf(categoryServerID) });

		// moveToFirst is false on an empty result, which skips the loop; the do-while then reads
		// each row once, moving on until moveToNext returns false.
		if (cursorAuditeeDetails.moveToFirst()) {
			do {
				UserAuditTopicMap mUserAuditTopicMap = new UserAuditTopicMap();

				// Each getColumnIndex call looks the column up by name on every row; this reader
				// fills the same fields as getAllTopicsByID except the local created and updated
				// dates.
				mUserAuditTopicMap.setID(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(UATM_ID)));

				mUserAuditTopicMap.setServerID(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(UATM_SERVER_ID)));

				mUserAuditTopicMap.setUserAuditID(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex("user_audit_id")));

				mUserAuditTopicMap.setAuditeeID(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex("auditee__server_id")));

				mUserAuditTopicMap.setTopicSeverID(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex("topicServerID")));

				mUserAuditTopicMap.setTopicName(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex("topicName")));

				mUserAuditTopicMap.setCategorySeverID(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex("category_server_id")));

				mUserAuditTopicMap.setStatus(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(STATUS)));

				mUserAuditTopicMap.setWeightage(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(UATM_WEIGHTAGE)));

				mUserAuditTopicMap.setOrderBy(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(UATM_ORDER_BY)));

				mUserAuditTopicMap.setServerCreatedBy(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(SERVER_CREATED_BY)));

				mUserAuditTopicMap.setServerUpdatedBy(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(SERVER_UPDATED_BY)));

				mUserAuditTopicMap.setServerCreatedDate(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(SERVER_CREATED_DATE)));

				mUserAuditTopicMap.setServerUpdatedDate(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(SERVER_UPDATED_DATE)));

				// Adding topic map to list
				userAuditTopics.add(mUserAuditTopicMap);
			} while (cursorAuditeeDetails.moveToNext());
		}
		cursorAuditeeDetails.close();
		return userAuditTopics;
	}

	/**
	 * @return- List of UserAuditTopicMap
	 * @desc-Get the all the User Audit Topics Maps based on user audit ID
	 */
	public static ArrayList<UserAuditTopicMap> getAllTopicsByID(DBHelper dbHelper, String userAuditID) {
		// Same mapping as getAllTopics but filtered only by user audit ID, so it returns the
		// topics of every category in that audit.
		ArrayList<UserAuditTopicMap> userAuditTopics = new ArrayList<UserAuditTopicMap>();

		// Get all rows
		String selectQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_TOPIC_MAP + " WHERE user_audit_id = ?";

		System.out.println("userAuditID = [" + userAuditID + "]");
		System.out.println("selectQuery = " + selectQuery);

		Cursor cursorAuditeeDetails = dbHelper.getReadableDatabase().rawQuery(
				selectQuery, new String[] { String.valueOf(userAuditID) });

		if (cursorAuditeeDetails.moveToFirst()) {
			do {
				UserAuditTopicMap mUserAuditTopicMap = new UserAuditTopicMap();

				mUserAuditTopicMap.setID(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(UATM_ID)));

				mUserAuditTopicMap.setServerID(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(UATM_SERVER_ID)));

				mUserAuditTopicMap.setUserAuditID(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex("user_audit_id")));

				mUserAuditTopicMap.setAuditeeID(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex("auditee__server_id")));

				mUserAuditTopicMap.setTopicSeverID(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex("topicServerID")));

				mUserAuditTopicMap.setTopicName(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex("topicName")));

				mUserAuditTopicMap.setCategorySeverID(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex("category_server_id")));

				mUserAuditTopicMap.setStatus(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(STATUS)));

				mUserAuditTopicMap.setWeightage(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(UATM_WEIGHTAGE)));

				mUserAuditTopicMap.setOrderBy(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(UATM_ORDER_BY)));

				mUserAuditTopicMap.setServerCreatedBy(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(SERVER_CREATED_BY)));

				mUserAuditTopicMap.setServerUpdatedBy(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(SERVER_UPDATED_BY)));

				mUserAuditTopicMap.setServerCreatedDate(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(SERVER_CREATED_DATE)));

				mUserAuditTopicMap.setServerUpdatedDate(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(SERVER_UPDATED_DATE)));

				// Only this reader copies the local created and updated dates into the object.
				mUserAuditTopicMap.setCreatedDate(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(CREATED_DATE)));

				mUserAuditTopicMap.setUpdatedDate(cursorAuditeeDetails
						.getString(cursorAuditeeDetails
								.getColumnIndex(UPDATED_DATE)));


				// Adding topic map to list
				userAuditTopics.add(mUserAuditTopicMap);
			} while (cursorAuditeeDetails.moveToNext());
		}
		cursorAuditeeDetails.close();
		return userAuditTopics;
	}

	/**
	 * @return- number of User Audit Topic Map records with the given server ID
	 * @desc-Check whether a User Audit Topic Map exists for the server ID
	 */
	public static int checkUserTopicMapServerIDExists(String serverID,
			DBHelper dbHelper) {
		// Get all rows
		String selectQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_TOPIC_MAP + " WHERE "
				+ UATM_SERVER_ID + " = ?";

		System.out.println(selectQuery);

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursorUserAudit = db.rawQuery(selectQuery, new String[] { String.valueOf(serverID) });

		// getCount is the number of matching rows, so 0 means the server ID is absent and a value
		// above 1 means it is stored more than once.
		int checkFlag = cursorUserAudit.getCount();

		cursorUserAudit.close();

		return checkFlag;
	}

	/**
	 * @param dbHelper
	 *            -Database Helper object
	 * @return - Returns row count for User Audit Topic Map table
	 * @desc Get User Audit Topic Map record count from device DB
	 */
	public static int getUserAuditTopicMapCount(DBHelper dbHelper) {

		// Counts by selecting every row and asking the cursor for its size, not by using COUNT in
		// SQL.
		String selectQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_TOPIC_MAP;

		System.out.println(selectQuery);

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		int recordCount = 0;

		Cursor cursor = db.rawQuery(selectQuery, null);

		// An empty table makes moveToFirst false, which leaves recordCount at 0; both branches
		// close the cursor.
		if (cursor != null && cursor.moveToFirst()) {

			recordCount = cursor.getCount();
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}

		return recordCount;
	}

}
