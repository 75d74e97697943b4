/*
 * Stores and reads rows of the temporaryMapUserMaster SQLite table through a DBHelper passed into
 * each static call, so the database is the only state the methods share. Inserts copy the model's
 * fields into ContentValues and stamp a local creation date, while the two update methods match
 * rows on the server ID column, overwrite the same field set and stamp the updated date. Reads
 * build Temporary_Map_Users_Master objects column by column from a cursor: every row, rows flagged
 * 'Y' whose date window contains a given date, or the row for one server ID. Errors raised inside
 * each method's try block are logged and turned into 0, false, an empty list or an unfilled model,
 * but opening the database and running rawQuery happen before those blocks.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

/**
 * Has no instance state; every member is static, so callers hand in the DBHelper on each call and
 * can use the column constants to build their own queries.
 */
public class Temporary_Map_User_MasterDB
{

	private static final String TAG = "UserMasterDB";

	/**
	 * Table name shared by every insert, update and query below.
	 */
	public static final String TABLE_TEMPORARY_MAP_USER_MASTER = "temporaryMapUserMaster";
	/**
	 * Read back into the model by the query methods, but neither the insert nor the updates put a
	 * value in it, so its contents come from the table itself.
	 */
	public static final String USER_ID = "id";
	/**
	 * Key column: the updates and the single-user lookups match on it, the insert writes it, and
	 * no update ever changes it.
	 */
	public static final String USER_SEVER_ID = "userServerID";
	public static final String USER_CODE = "code";
	public static final String USER_NAME = "username";
	public static final String USER_FIRST_NAME = "first_name";
	public static final String USER_MIDDLE_NAME = "middle_name";
	public static final String USER_LAST_NAME = "last_name";
	public static final String USER_EMAIL = "email";

	public static final String USER_ROLE_ID = "role_id";
	public static final String USER_ENTITY_ID = "entity_id";

	public static final String USER_MOBILE = "mobile";
	public static final String USER_PHONE = "phone";
	public static final String USER_ADDRESS1 = "address1";
	public static final String USER_ADDRESS2 = "address2";
	public static final String USER_LONGTITUDE = "longitude";
	public static final String USER_LATITUDE = "latitude";
	public static final String USER_STATE_ID = "state_id";
	public static final String USER_CITY_ID = "city_id";
	public static final String USER_PINCODE = "pincode";
	/**
	 * Holds the same column name as STATUS, so either constant refers to the same column; the
	 * methods here write and read it through STATUS.
	 */
	public static final String USER_STATUS = "status";
	public static final String SERVER_CREATED_BY = "serverCreated_by";
	public static final String SERVER_UPDATED_BY = "serverUpdated_by";
	public static final String SERVER_CREATED_DATE = "serverCreated_date";
	public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
	/**
	 * Set to the device's current date by the insert and never included in an update, so it keeps
	 * its first value.
	 */
	public static final String CREATED_DATE = "created_date";
	/**
	 * The insert stores an empty string rather than NULL here, and each update replaces it with
	 * the current date.
	 */
	public static final String UPDATED_DATE = "updated_date";
	public static final String STATUS = "status";
	public static final String SYNC_STATUS="sync_status";
	public static final String USER_CITY_NAME = "city_name";
	public static final String USER_REGION_NAME = "region_name";
	/**
	 * Compared through SQLite DATE() in getAllUsersWithCrossAudit, so the stored text must be in a
	 * form DATE() parses, such as YYYY-MM-DD; otherwise DATE() yields NULL and the row never
	 * matches the window.
	 */
	public static final String START_DATE = "start_date";
	public static final String END_DATE = "end_date";
	/**
	 * Rows count as active for the cross-audit query only when this column holds exactly 'Y'.
	 */
	public static final String TEMP_MAP_STATUS = "temp_map_status";
	public static final String DEALER_TYPE = "dealer_type";


	/**
	 * Inserts one row and returns its new row ID from insertOrThrow. Any exception, such as a
	 * constraint violation or a null model, is caught and logged, and 0 comes back; SQLite row IDs
	 * normally start at 1, so 0 signals that nothing was inserted.
	 */
	public static long addTemporaryMapUser(Temporary_Map_Users_Master userMaster, DBHelper dbHelper) {
		// Obtained before the try block, so a failure to open the database propagates to the
		// caller instead of returning 0.
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		long user_id = 0;
		try {
			ContentValues values = new ContentValues();

			// Written exactly as given; this is the value the update and lookup methods later
			// match on, so it must be set for the row to be found again.
			values.put(USER_SEVER_ID, userMaster.getServerID());
			values.put(USER_CODE, userMaster.getCode());
			values.put(USER_NAME, userMaster.getUserName());
			values.put(USER_FIRST_NAME, userMaster.getFirst_name());
			values.put(USER_MIDDLE_NAME, userMaster.getMiddle_name());
			values.put(USER_LAST_NAME, userMaster.getLast_name());
			values.put(USER_EMAIL, userMaster.getEmail());
			values.put(USER_ROLE_ID, userMaster.getRoleID());
			values.put(USER_ENTITY_ID, userMaster.getEntityID());
			values.put(USER_MOBILE, userMaster.getMobile());
			values.put(USER_PHONE, userMaster.getPhone());
			values.put(USER_ADDRESS1, userMaster.getAddress1());
			values.put(USER_ADDRESS2, userMaster.getAddress2());
			values.put(USER_LONGTITUDE, userMaster.getLongtitude());
			values.put(USER_LATITUDE, userMaster.getLatitude());
			values.put(USER_STATE_ID, userMaster.getStateID());
			values.put(USER_CITY_ID, userMaster.getCityID());
			values.put(USER_PINCODE, userMaster.getPincode());
			values.put(STATUS, userMaster.getStatus());
			values.put(SERVER_CREATED_BY, userMaster.getServerCreatedBy());
			values.put(SERVER_UPDATED_BY, userMaster.getServerUpdatedBy());
			values.put(SERVER_CREATED_DATE, userMaster.getServerCreatedDate());
			values.put(SERVER_UPDATED_DATE, userMaster.getServerUpdatedDate());
			// Creation date comes from the device clock at insert time, not from the server dates
			// stored alongside it.
			values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
			// Left as an empty string until the first update writes the current date here.
			values.put(UPDATED_DATE, "");
			values.put(USER_CITY_NAME, userMaster.getCity_name());
			values.put(USER_REGION_NAME, userMaster.getRegion_name());
			values.put(START_DATE, userMaster.getStart_date());
			values.put(END_DATE, userMaster.getEnd_date());
			values.put(TEMP_MAP_STATUS, userMaster.getTemp_map_status());
			values.put(DEALER_TYPE, userMaster.getDealer_type());

			System.out.println("User Data  = "+values);
			// Inserting Row
			user_id = db.insertOrThrow(TABLE_TEMPORARY_MAP_USER_MASTER, null, values);

			System.out.println("Rows Inserted -- UserID = "+user_id);
		} catch (Exception e) {
			Log.d(TAG, "Error while trying to add case to database");
		}
		return user_id;
	}


	/**
	 * Overwrites every column except id, server ID and created date on rows whose server ID equals
	 * the model's, and returns true when at least one row changed. If two rows share the server
	 * ID, both are rewritten and the count is 2, still true. No matching row gives 0 and false;
	 * nothing is inserted. Only SQLiteException is caught, so getFirst_name() must not return null
	 * or the trim call throws out of the method.
	 */
	public static boolean updateTemporaryMapUser(Temporary_Map_Users_Master userMaster, DBHelper dbHelper) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		boolean isUpdated;
		try {
			ContentValues values = new ContentValues();
			values.put(USER_CODE, userMaster.getCode());
			values.put(USER_NAME, userMaster.getUserName());
			// First name is trimmed here but stored untrimmed by the insert, so a value entered as
			// " Ann " is saved with its spaces until the row is updated.
			values.put(USER_FIRST_NAME, userMaster.getFirst_name().trim());
			values.put(USER_MIDDLE_NAME, userMaster.getMiddle_name());
			values.put(USER_LAST_NAME, userMaster.getLast_name());
			values.put(USER_EMAIL, userMaster.getEmail());
			values.put(USER_ENTITY_ID, userMaster.getEntityID());
			values.put(USER_ROLE_ID, userMaster.getRoleID());
			values.put(USER_MOBILE, userMaster.getMobile());
			values.put(USER_PHONE, userMaster.getPhone());
			values.put(USER_ADDRESS1, userMaster.getAddress1());
			values.put(USER_ADDRESS2, userMaster.getAddress2());
			values.put(USER_LONGTITUDE, userMaster.getLongtitude());
			values.put(USER_LATITUDE, userMaster.getLatitude());
			values.put(USER_STATE_ID, userMaster.getStateID());
			values.put(USER_CITY_ID, userMaster.getCityID());
			values.put(USER_PINCODE, userMaster.getPincode());
			values.put(STATUS, userMaster.getStatus());
			values.put(SERVER_CREATED_BY, userMaster.getServerCreatedBy());
			values.put(SERVER_UPDATED_BY, userMaster.getServerUpdatedBy());
			values.put(SERVER_CREATED_DATE, userMaster.getServerCreatedDate());
			values.put(SERVER_UPDATED_DATE, userMaster.getServerUpdatedDate());
			// Only the updated date is stamped; created date is absent from the values, so the row
			// keeps its original one.
			values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
			values.put(USER_CITY_NAME, userMaster.getCity_name());
			values.put(USER_REGION_NAME, userMaster.getRegion_name());
			values.put(START_DATE, userMaster.getStart_date());
			values.put(END_DATE, userMaster.getEnd_date());
			values.put(TEMP_MAP_STATUS, userMaster.getTemp_map_status());
			values.put(DEALER_TYPE, userMaster.getDealer_type());

			System.out.println("User Data  = "+values);
			System.out.println("User Server ID = "+userMaster.getServerID());
			// The server ID is bound as a selection argument rather than concatenated into the
			// clause, so its text is compared as a value.
			int rowsAffected = db.update(TABLE_TEMPORARY_MAP_USER_MASTER, values,
					USER_SEVER_ID
							+ "= ?", new String[]{ userMaster.getServerID() });

			// Any positive count counts as success; the caller cannot tell from the boolean how
			// many rows changed.
			if (rowsAffected != 0) {
				isUpdated = true;
				Log.d(TAG, "Number of rows updated - " + rowsAffected);
			} else {
				System.out.println("Rows Updated  = "+rowsAffected);
				isUpdated = false;
			}

		} catch (SQLiteException e) {
			isUpdated = false;
			Log.d(TAG, "Error while trying to update user");
		}
		return isUpdated;
	}

	/**
	 * Writes the same columns as updateTemporaryMapUser, not only the status, with the same
	 * server-ID match and the same true-when-rows-changed result; it differs only in taking the
	 * DBHelper first and printing nothing to standard output. The annotation silences the lint
	 * check on log tag length.
	 */
	@SuppressLint("LongLogTag")
	public static boolean updateStatus(DBHelper dbHelper, Temporary_Map_Users_Master userMaster) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		boolean isUpdated;
		try {
			ContentValues values = new ContentValues();
			values.put(USER_CODE, userMaster.getCode());
			values.put(USER_NAME, userMaster.getUserName());
			values.put(USER_FIRST_NAME, userMaster.getFirst_name().trim());
			values.put(USER_MIDDLE_NAME, userMaster.getMiddle_name());
			values.put(USER_LAST_NAME, userMaster.getLast_name());
			values.put(USER_EMAIL, userMaster.getEmail());
			values.put(USER_ENTITY_ID, userMaster.getEntityID());
			values.put(USER_ROLE_ID, userMaster.getRoleID());
			values.put(USER_MOBILE, userMaster.getMobile());
			values.put(USER_PHONE, userMaster.getPhone());
			values.put(USER_ADDRESS1, userMaster.getAddress1());
			values.put(USER_ADDRESS2, userMaster.getAddress2());
			values.put(USER_LONGTITUDE, userMaster.getLongtitude());
			values.put(USER_LATITUDE, userMaster.getLatitude());
			values.put(USER_STATE_ID, userMaster.getStateID());
			values.put(USER_CITY_ID, userMaster.getCityID());
			values.put(USER_PINCODE, userMaster.getPincode());
			values.put(STATUS, userMaster.getStatus());
			values.put(SERVER_CREATED_BY, userMaster.getServerCreatedBy());
			values.put(SERVER_UPDATED_BY, userMaster.getServerUpdatedBy());
			values.put(SERVER_CREATED_DATE, userMaster.getServerCreatedDate());
			values.put(SERVER_UPDATED_DATE, userMaster.getServerUpdatedDate());
			values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
			values.put(USER_CITY_NAME, userMaster.getCity_name());
			values.put(USER_REGION_NAME, userMaster.getRegion_name());
			values.put(START_DATE, userMaster.getStart_date());
			values.put(END_DATE, userMaster.getEnd_date());
			values.put(TEMP_MAP_STATUS, userMaster.getTemp_map_status());
			values.put(DEALER_TYPE, userMaster.getDealer_type());

			// Same match as the other update: rows whose server ID equals the model's, with zero
			// matches giving false.
			int rowsAffected = db.update(TABLE_TEMPORARY_MAP_USER_MASTER, values,
					USER_SEVER_ID
							+ "= ?", new String[]{ userMaster.getServerID() });

			if (rowsAffected != 0) {
				isUpdated = true;
				Log.d(TAG, "Number of rows updated - " + rowsAffected);
			} else {
				isUpdated = false;
			}
		} catch (SQLiteException e) {
			isUpdated = false;
			Log.d(TAG, "Error while trying to update user");
		}
		return isUpdated;
	}


	/**
	 * Returns one new model per row of the whole table, in the order SQLite returns them, with an
	 * empty table giving an empty list. An exception while reading stops the loop and returns the
	 * rows already added, for example two models if the third row fails.
	 */
	public static ArrayList<Temporary_Map_Users_Master> getAllRecords(DBHelper dbHelper) {

		ArrayList<Temporary_Map_Users_Master> tempMapUsersList = new ArrayList<>();
		String query = "SELECT * FROM "+ TABLE_TEMPORARY_MAP_USER_MASTER;
		Log.d(TAG, query);
		// The database and the cursor are opened outside the try block, so a failure there
		// propagates rather than yielding an empty list.
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		Cursor cursor = db.rawQuery(query, null);
		try {
			// moveToFirst returns false on an empty result, which keeps the do-while body from
			// running on a cursor with no rows.
			if (cursor.moveToFirst()) {
				do {
					Temporary_Map_Users_Master userMaster = new Temporary_Map_Users_Master();

					// getColumnIndex returns -1 for a missing column and getString(-1) then
					// throws, which ends the loop through the catch below; getString also returns
					// numeric values as text, so the ID arrives as a string.
					userMaster.setId(cursor.getString(cursor.getColumnIndex(USER_ID)));
					userMaster.setServerID(cursor.getString(cursor.getColumnIndex(USER_SEVER_ID)));
					userMaster.setCode(cursor.getString(cursor.getColumnIndex(USER_CODE)));
					userMaster.setUserName(cursor.getString(cursor.getColumnIndex(USER_NAME)));
					userMaster.setFirst_name(cursor.getString(cursor.getColumnIndex(USER_FIRST_NAME)));
					userMaster.setMiddle_name(cursor.getString(cursor.getColumnIndex(USER_MIDDLE_NAME)));
					userMaster.setLast_name(cursor.getString(cursor.getColumnIndex(USER_LAST_NAME)));
					userMaster.setEmail(cursor.getString(cursor.getColumnIndex(USER_EMAIL)));
					userMaster.setRoleID(cursor.getString(cursor.getColumnIndex(USER_ROLE_ID)));
					userMaster.setEntityID(cursor.getString(cursor.getColumnIndex(USER_ENTITY_ID)));

					userMaster.setMobile(cursor.getString(cursor.getColumnIndex(USER_MOBILE)));
					userMaster.setAddress1(cursor.getString(cursor.getColumnIndex(USER_ADDRESS1)));
					userMaster.setAddress2(cursor.getString(cursor.getColumnIndex(USER_ADDRESS2)));
					userMaster.setLongtitude(cursor.getString(cursor.getColumnIndex(USER_LONGTITUDE)));
					userMaster.setLatitude(cursor.getString(cursor.getColumnIndex(USER_LATITUDE)));
					userMaster.setStateID(cursor.getString(cursor.getColumnIndex(USER_STATE_ID)));
					userMaster.setCityID(cursor.getString(cursor.getColumnIndex(USER_CITY_ID)));
					userMaster.setPincode(cursor.getString(cursor.getColumnIndex(USER_PINCODE)));

					userMaster.setPhone(cursor.getString(cursor.getColumnIndex(USER_PHONE)));

					userMaster.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
					userMaster.setServerCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
					userMaster.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
					userMaster.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
					userMaster.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));
					userMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
					userMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

					userMaster.setCity_name(cursor.getString(cursor.getColumnIndex(USER_CITY_NAME)));
					userMaster.setRegion_name(cursor.getString(cursor.getColumnIndex(USER_REGION_NAME)));
					userMaster.setStart_date(cursor.getString(cursor.getColumnIndex(START_DATE)));
					userMaster.setEnd_date(cursor.getString(cursor.getColumnIndex(END_DATE)));
					userMaster.setTemp_map_status(cursor.getString(cursor.getColumnIndex(TEMP_MAP_STATUS)));
					userMaster.setDealer_type(cursor.getString(cursor.getColumnIndex(DEALER_TYPE)));
					tempMapUsersList.add(userMaster);
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			Log.d(TAG, "Error while trying to get cases from database");
		} finally {
			// Closing in finally releases the cursor on both the normal and the exception path.
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return tempMapUsersList;
	}


    /**
     * Returns rows flagged 'Y' whose start date is strictly before and whose end date is strictly
     * after the given date. With a window starting on the 1st and ending on the 10th, a date on
     * the 5th matches, while the 1st and the 10th themselves do not because both comparisons are
     * strict. Rows are mapped the same way as in getAllRecords, and errors inside the loop return
     * the rows read so far.
     */
    public static ArrayList<Temporary_Map_Users_Master> getAllUsersWithCrossAudit(DBHelper dbHelper,String orgID, String auditorID, String date) {
        ArrayList<Temporary_Map_Users_Master> tempMapUsersList = new ArrayList<>();
        // The 'Y' literal is compared with SQLite's default case-sensitive collation, so a
        // lowercase 'y' is not selected.
        String query = "SELECT * FROM "+ TABLE_TEMPORARY_MAP_USER_MASTER +" WHERE "
                + TEMP_MAP_STATUS
                + " = 'Y' "
                + "AND DATE(?)> DATE("+START_DATE+") and DATE(?)< DATE("+END_DATE+") ";
        Log.d(TAG, query);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The same date is bound twice, once per placeholder. String.valueOf turns a null date
        // into the text "null", which DATE() cannot parse, so the comparisons yield NULL and the
        // list comes back empty.
        Cursor cursor = db.rawQuery(query, new String[]{ String.valueOf(date), String.valueOf(date) });
        try {
            // Empty results skip the loop and return an empty list; each matching row becomes its
            // own model object.
            if (cursor.moveToFirst()) {
                do {
                    Temporary_Map_Users_Master userMaster = new Temporary_Map_Users_Master();

                    userMaster.setId(cursor.getString(cursor.getColumnIndex(USER_ID)));
                    userMaster.setServerID(cursor.getString(cursor.getColumnIndex(USER_SEVER_ID)));
                    userMaster.setCode(cursor.getString(cursor.getColumnIndex(USER_CODE)));
                    userMaster.setUserName(cursor.getString(cursor.getColumnIndex(USER_NAME)));
                    userMaster.setFirst_name(cursor.getString(cursor.getColumnIndex(USER_FIRST_NAME)));
                    userMaster.setMiddle_name(cursor.getString(cursor.getColumnIndex(USER_MIDDLE_NAME)));
                    userMaster.setLast_name(cursor.getString(cursor.getColumnIndex(USER_LAST_NAME)));
                    userMaster.setEmail(cursor.getString(cursor.getColumnIndex(USER_EMAIL)));
                    userMaster.setRoleID(cursor.getString(cursor.getColumnIndex(USER_ROLE_ID)));
                    userMaster.setEntityID(cursor.getString(cursor.getColumnIndex(USER_ENTITY_ID)));

                    userMaster.setMobile(cursor.getString(cursor.getColumnIndex(USER_MOBILE)));
                    userMaster.setAddress1(cursor.getString(cursor.getColumnIndex(USER_ADDRESS1)));
                    userMaster.setAddress2(cursor.getString(cursor.getColumnIndex(USER_ADDRESS2)));
                    userMaster.setLongtitude(cursor.getString(cursor.getColumnIndex(USER_LONGTITUDE)));
                    userMaster.setLatitude(cursor.getString(cursor.getColumnIndex(USER_LATITUDE)));
                    userMaster.setStateID(cursor.getString(cursor.getColumnIndex(USER_STATE_ID)));
                    userMaster.setCityID(cursor.getString(cursor.getColumnIndex(USER_CITY_ID)));
                    userMaster.setPincode(cursor.getString(cursor.getColumnIndex(USER_PINCODE)));

                    userMaster.setPhone(cursor.getString(cursor.getColumnIndex(USER_PHONE)));

                    userMaster.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    userMaster.setServerCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
                    userMaster.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
                    userMaster.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
                    userMaster.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));
                    userMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                    userMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

					userMaster.setCity_name(cursor.getString(cursor.getColumnIndex(USER_CITY_NAME)));
					userMaster.setRegion_name(cursor.getString(cursor.getColumnIndex(USER_REGION_NAME)));
					userMaster.setStart_date(cursor.getString(cursor.getColumnIndex(START_DATE)));
					userMaster.setEnd_date(cursor.getString(cursor.getColumnIndex(END_DATE)));
                    userMaster.setTemp_map_status(cursor.getString(cursor.getColumnIndex(TEMP_MAP_STATUS)));
                    userMaster.setDealer_type(cursor.getString(cursor.getColumnIndex(DEALER_TYPE)));


                    tempMapUsersList.add(userMaster);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return tempMapUsersList;
    }

	/**
	 * Fills one model from the rows whose server ID matches and returns it, never null once the
	 * query runs. Because the same object is reused on each pass, the last matching row wins when
	 * several share the ID. With no match, the new model is returned with no setter called, so its
	 * fields keep the model's defaults and callers must inspect them to tell that nothing was
	 * found.
	 */
	public static Temporary_Map_Users_Master getIsCrossAuditAvailable(DBHelper dbHelper,String users_server_id) {

		Temporary_Map_Users_Master userMaster = new Temporary_Map_Users_Master();
		String query = "SELECT * FROM "+ TABLE_TEMPORARY_MAP_USER_MASTER +" where "+USER_SEVER_ID+" = ?";
		Log.d(TAG, query);
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// A null ID becomes the text "null" through String.valueOf, so it matches only a row whose
		// server ID holds that literal text.
		Cursor cursor = db.rawQuery(query, new String[]{ String.valueOf(users_server_id) });
		try {
			if (cursor.moveToFirst()) {
				// Every pass overwrites the fields set by the previous one, so only the final
				// matching row's values survive.
				do {

					userMaster.setId(cursor.getString(cursor.getColumnIndex(USER_ID)));
					userMaster.setServerID(cursor.getString(cursor.getColumnIndex(USER_SEVER_ID)));
					userMaster.setCode(cursor.getString(cursor.getColumnIndex(USER_CODE)));
					userMaster.setUserName(cursor.getString(cursor.getColumnIndex(USER_NAME)));
					userMaster.setFirst_name(cursor.getString(cursor.getColumnIndex(USER_FIRST_NAME)));
					userMaster.setMiddle_name(cursor.getString(cursor.getColumnIndex(USER_MIDDLE_NAME)));
					userMaster.setLast_name(cursor.getString(cursor.getColumnIndex(USER_LAST_NAME)));
					userMaster.setEmail(cursor.getString(cursor.getColumnIndex(USER_EMAIL)));
					userMaster.setRoleID(cursor.getString(cursor.getColumnIndex(USER_ROLE_ID)));
					userMaster.setEntityID(cursor.getString(cursor.getColumnIndex(USER_ENTITY_ID)));

					userMaster.setMobile(cursor.getString(cursor.getColumnIndex(USER_MOBILE)));
					userMaster.setAddress1(cursor.getString(cursor.getColumnIndex(USER_ADDRESS1)));
					userMaster.setAddress2(cursor.getString(cursor.getColumnIndex(USER_ADDRESS2)));
					userMaster.setLongtitude(cursor.getString(cursor.getColumnIndex(USER_LONGTITUDE)));
					userMaster.setLatitude(cursor.getString(cursor.getColumnIndex(USER_LATITUDE)));
					userMaster.setStateID(cursor.getString(cursor.getColumnIndex(USER_STATE_ID)));
					userMaster.setCityID(cursor.getString(cursor.getColumnIndex(USER_CITY_ID)));
					userMaster.setPincode(cursor.getString(cursor.getColumnIndex(USER_PINCODE)));

					userMaster.setPhone(cursor.getString(cursor.getColumnIndex(USER_PHONE)));

					userMaster.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
					userMaster.setServerCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
					userMaster.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
					userMaster.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
					userMaster.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));
					userMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
					userMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

					userMaster.setCity_name(cursor.getString(cursor.getColumnIndex(USER_CITY_NAME)));
					userMaster.setRegion_name(cursor.getString(cursor.getColumnIndex(USER_REGION_NAME)));
					userMaster.setStart_date(cursor.getString(cursor.getColumnIndex(START_DATE)));
					userMaster.setEnd_date(cursor.getString(cursor.getColumnIndex(END_DATE)));
					userMaster.setTemp_map_status(cursor.getString(cursor.getColumnIndex(TEMP_MAP_STATUS)));
					userMaster.setDealer_type(cursor.getString(cursor.getColumnIndex(DEALER_TYPE)));

				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
			Log.d(TAG, "Error while trying to get cases from database");
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return userMaster;
	}

	/**
	 * Runs the same server-ID query as getIsCrossAuditAvailable but reads only the first row, so
	 * when the ID is duplicated the two methods can return different rows, since without ORDER BY
	 * SQLite does not fix the row order. No match or an error gives back a model whose setters
	 * were never called.
	 */
	public static Temporary_Map_Users_Master getUserByAuditeeID(DBHelper dbHelper,String users_server_id) {

		Temporary_Map_Users_Master auditeUserMaster = new Temporary_Map_Users_Master();
		String query = "SELECT * FROM "+ TABLE_TEMPORARY_MAP_USER_MASTER +" WHERE "+USER_SEVER_ID+" = ?";
		Log.d(TAG, query);
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		Cursor cursor = db.rawQuery(query, new String[]{ String.valueOf(users_server_id) });
		try {
			// only the first matching row is read
			if (cursor!=null && cursor.moveToFirst()) {

				auditeUserMaster.setId(cursor.getString(cursor.getColumnIndex(USER_ID)));
				auditeUserMaster.setServerID(cursor.getString(cursor.getColumnIndex(USER_SEVER_ID)));
				auditeUserMaster.setCode(cursor.getString(cursor.getColumnIndex(USER_CODE)));
				auditeUserMaster.setUserName(cursor.getString(cursor.getColumnIndex(USER_NAME)));
				auditeUserMaster.setFirst_name(cursor.getString(cursor.getColumnIndex(USER_FIRST_NAME)));
				auditeUserMaster.setMiddle_name(cursor.getString(cursor.getColumnIndex(USER_MIDDLE_NAME)));
				auditeUserMaster.setLast_name(cursor.getString(cursor.getColumnIndex(USER_LAST_NAME)));
				auditeUserMaster.setEmail(cursor.getString(cursor.getColumnIndex(USER_EMAIL)));
				auditeUserMaster.setRoleID(cursor.getString(cursor.getColumnIndex(USER_ROLE_ID)));
				auditeUserMaster.setEntityID(cursor.getString(cursor.getColumnIndex(USER_ENTITY_ID)));

				auditeUserMaster.setMobile(cursor.getString(cursor.getColumnIndex(USER_MOBILE)));
				auditeUserMaster.setAddress1(cursor.getString(cursor.getColumnIndex(USER_ADDRESS1)));
				auditeUserMaster.setAddress2(cursor.getString(cursor.getColumnIndex(USER_ADDRESS2)));
				auditeUserMaster.setLongtitude(cursor.getString(cursor.getColumnIndex(USER_LONGTITUDE)));
				auditeUserMaster.setLatitude(cursor.getString(cursor.getColumnIndex(USER_LATITUDE)));
				auditeUserMaster.setStateID(cursor.getString(cursor.getColumnIndex(USER_STATE_ID)));
				auditeUserMaster.setCityID(cursor.getString(cursor.getColumnIndex(USER_CITY_ID)));
				auditeUserMaster.setPincode(cursor.getString(cursor.getColumnIndex(USER_PINCODE)));

				auditeUserMaster.setPhone(cursor.getString(cursor.getColumnIndex(USER_PHONE)));

				auditeUserMaster.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
				auditeUserMaster.setServerCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
				auditeUserMaster.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
				auditeUserMaster.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
				auditeUserMaster.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));
				auditeUserMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
				auditeUserMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

				auditeUserMaster.setCity_name(cursor.getString(cursor.getColumnIndex(USER_CITY_NAME)));
				auditeUserMaster.setRegion_name(cursor.getString(cursor.getColumnIndex(USER_REGION_NAME)));
				auditeUserMaster.setStart_date(cursor.getString(cursor.getColumnIndex(START_DATE)));
				auditeUserMaster.setEnd_date(cursor.getString(cursor.getColumnIndex(END_DATE)));
				auditeUserMaster.setTemp_map_status(cursor.getString(cursor.getColumnIndex(TEMP_MAP_STATUS)));
				auditeUserMaster.setDealer_type(cursor.getString(cursor.getColumnIndex(DEALER_TYPE)));

			}

		} catch (Exception e) {
			Log.d(TAG, "Error while trying to get cases from database");
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		// Always returns the object created at the top, filled or not, so callers never receive
		// null from this method once the query runs.
		return auditeUserMaster;
	}

}
