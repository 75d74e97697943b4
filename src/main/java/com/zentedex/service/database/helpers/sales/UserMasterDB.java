/*
 * Stores and reads users in the local SQLite table userMasterTable, mapping each row to and from a
 * UserMaster object, with a few extra queries that read audit tables. Every method is static,
 * takes a DBHelper and opens the database on each call, so the class keeps no state apart from its
 * column-name constants. addUser inserts a row stamped with the local current date, and updateUser
 * rewrites the row that has the same server ID. The readers filter by role, entity or server ID
 * and copy columns by name, so these constants must match the columns of the table that DBHelper
 * creates. The max-date helpers return the newest server created or updated timestamp, across all
 * rows or for one role.
 */
package com.zentedex.service.database.helpers.sales;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

/**
 * Has no instance members; callers use the static methods and the column constants directly.
 */
public class UserMasterDB {

    /**
     * Most queries here are built from this constant, but getAuditeeRoleId writes the table name
     * out literally, so renaming this constant does not change that query.
     */
    public static final String TABLE_USER_MASTER = "userMasterTable";
     // User Master columns
    public static final String USER_ID = "id";
    /**
     * Key that updateUser, both getAuditUser overloads, getUserByAuditeeID,
     * checkAuditServerIDExists and the join in getAuditeeRoleId match on; addUser writes it, but
     * updateUser never changes it because it is the lookup key.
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
    /**
     * getAuditList, getAllUsers and both getAuditUser overloads read city_name and region_name,
     * while getUserByAuditeeID and getUserByEntity leave those fields unset on the objects they
     * return.
     */
    public static final String USER_CITY_NAME = "city_name";
    public static final String USER_REGION_NAME = "region_name";
    public static final String USER_CITY_ID = "city_id";
    public static final String USER_PINCODE = "pincode";

    /**
     * Names the same "status" column as USER_STATUS; addUser and getAllUsers use USER_STATUS, and
     * updateUser and the readers use STATUS, so the two constants must be changed together.
     */
    public static final String STATUS = "status";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";

    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";
    /**
     * Same column as STATUS. getAllUsers keeps only rows whose value is exactly 'ACTIVE'.
     */
    public static final String USER_STATUS = "status";

    public static final String SYNC_STATUS = "sync_status";

    /**
     * Only updateStatus writes or filters on this column; addUser and updateUser never set it.
     */
    public static final String USER_AUDIT_STATUS = "user_audit_status";

    /**
     * Log tag for every Log.d call in this class.
     */
    private static final String TAG = "UserMasterDB";


    /* Add user to database
    @user - User object to be added to database
    param -> DBHelper Reference
     */
    public static long addUser(UserMaster user, DBHelper dbHelper) {

        // Get writable database
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Stays 0 if the insert throws, so a caller gets 0 on failure and otherwise the row ID
        // returned by insertOrThrow.
        long rowsInsertedUserID = 0l;

        try {
            // Create content values to insert
            ContentValues values = new ContentValues();
            // The server ID is stored as given, and no check is made for an existing row with the
            // same value, so calling addUser twice with one user leaves two rows that share a
            // server ID; checkAuditServerIDExists can count them.
            values.put(USER_SEVER_ID, user.getServerID());
            values.put(USER_CODE, user.getCode());
            values.put(USER_NAME, user.getUserName());
            values.put(USER_FIRST_NAME, user.getFirst_name());
            values.put(USER_MIDDLE_NAME, user.getMiddle_name());
            values.put(USER_LAST_NAME, user.getLast_name());
            values.put(USER_EMAIL, user.getEmail());
            values.put(USER_ROLE_ID, (user.getRoleID()));
            values.put(USER_ENTITY_ID, (user.getEntityID()));
            values.put(USER_MOBILE, user.getMobile());
            values.put(USER_PHONE, user.getPhone());
            values.put(USER_ADDRESS1, user.getAddress1());
            values.put(USER_ADDRESS2, user.getAddress2());
            values.put(USER_LONGTITUDE, user.getLongtitude());
            values.put(USER_LATITUDE, user.getLatitude());
            values.put(USER_STATE_ID, (user.getStateID()));
            values.put(USER_CITY_ID, (user.getCityID()));
            values.put(USER_PINCODE, user.getPincode());
            values.put(USER_STATUS, user.getStatus());
            values.put(SERVER_CREATED_BY, user.getServerCreatedBy());
            values.put(SERVER_UPDATED_BY, user.getServerUpdatedBy());
            values.put(SERVER_CREATED_DATE, user.getServerCreatedDate());
            values.put(SERVER_UPDATED_DATE, user.getServerUpdatedDate());
            // created_date is the device's current date from DateTimeUtil, not a server value, and
            // only addUser sets it.
            values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
            // updated_date starts as an empty string rather than NULL; updateUser later replaces
            // it with the current date.
            values.put(UPDATED_DATE,"");
            values.put(USER_CITY_NAME,user.getCity_name());
            values.put(USER_REGION_NAME,user.getRegion_name());

            // Prints every column value of the new row to standard output.
            System.out.println("User Data  = " + values);

            // Insert row
            rowsInsertedUserID = db.insertOrThrow(TABLE_USER_MASTER, null, values);
            System.out.println("Rows Inserted -- UserID = " + rowsInsertedUserID);

        } catch (Exception e) {
            // insertOrThrow raises an exception instead of returning -1 on a constraint or SQL
            // error; the exception is logged and swallowed here, so the method returns 0.
            Log.d(TAG, "Error while trying to add case to database");
        }
        // Returns the row ID on success and 0 on failure.
        return rowsInsertedUserID;
    }


    /* Update user in database by server ID
        @user - User object to be updated in database
        param -> DBHelper Reference
         */
    public static boolean updateUser(UserMaster user, DBHelper dbHelper) {

        // Get writable database
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {
            int rows;
            // Create content values to update
            ContentValues cv = new ContentValues();
            cv.put(USER_CODE, user.getCode());
            cv.put(USER_NAME, user.getUserName());
            // The first name is trimmed before it is stored, so padding around it is lost on
            // update but kept by addUser; the other fields are stored exactly as given.
            cv.put(USER_FIRST_NAME, (user.getFirst_name()).trim());
            cv.put(USER_MIDDLE_NAME, user.getMiddle_name());
            cv.put(USER_LAST_NAME, user.getLast_name());
            cv.put(USER_EMAIL, user.getEmail());
            cv.put(USER_ENTITY_ID, (user.getEntityID()));
            cv.put(USER_ROLE_ID, (user.getRoleID()));
            cv.put(USER_MOBILE, user.getMobile());
            cv.put(USER_PHONE, user.getPhone());
            cv.put(USER_ADDRESS1, user.getAddress1());
            cv.put(USER_ADDRESS2, user.getAddress2());
            cv.put(USER_LONGTITUDE, user.getLongtitude());
            cv.put(USER_LATITUDE, user.getLatitude());
            cv.put(USER_STATE_ID, (user.getStateID()));
            cv.put(USER_CITY_ID, (user.getCityID()));
            cv.put(USER_PINCODE, user.getPincode());
            // Written through STATUS, which is the same column that addUser fills through
            // USER_STATUS.
            cv.put(STATUS, user.getStatus());
            cv.put(SERVER_CREATED_BY, user.getServerCreatedBy());
            cv.put(SERVER_UPDATED_BY, user.getServerUpdatedBy());
            cv.put(SERVER_CREATED_DATE, user.getServerCreatedDate());
            cv.put(SERVER_UPDATED_DATE, user.getServerUpdatedDate());
            // Only updated_date is refreshed with the local date; created_date and
            // user_audit_status keep their stored values.
            cv.put(UPDATED_DATE,DateTimeUtil.getCurrentDate());
            cv.put(USER_CITY_NAME,user.getCity_name());
            cv.put(USER_REGION_NAME,user.getRegion_name());

            System.out.println("User Data  = " + cv);
            System.out.println("User Server ID = " + user.getServerID());
            // Update row
            String whereClause = UserMasterDB.USER_SEVER_ID + "= ?";

            // The server ID is bound as a parameter, so its text is never parsed as SQL.
            String[] whereArgs = {user.getServerID()};
            // Every row whose server ID matches is rewritten, so duplicate rows from repeated
            // addUser calls all receive the same values.
            rows = db.update(UserMasterDB.TABLE_USER_MASTER, cv, whereClause, whereArgs);
            // Any count of one or more counts as success; for example, two duplicate rows give
            // rows = 2 and the method returns true.
            if (rows != 0) {
                Log.d(TAG, "Number of rows updated - " + rows);
                return true;
            }
            // Reached only when no row matched the server ID; the method then returns false, and
            // no insert is attempted.
            System.out.println("Rows Updated  = " + rows);
        } catch (SQLiteException e) {
            // Only SQLiteException is caught here; any other runtime exception thrown while the
            // values are built reaches the caller.
            Log.d(TAG, "Error while trying to update user");
        }
        // Returns false both when nothing matched and when the update threw an SQLiteException.
        return false;
    }

    /**
     * Returns every row of the table as a UserMaster. The query uses no WHERE clause, so the
     * result does not depend on the entityId or entityValue arguments.
     */
    public static ArrayList<UserMaster> getAuditList(DBHelper dbHelper, String entityId, String entityValue) {
        ArrayList<UserMaster> userMasterList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_USER_MASTER;
        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // rawQuery runs the query and returns a cursor positioned before the first row; the cursor
        // is closed in the finally block.
        Cursor cursor = db.rawQuery(selectQuery, null);
        try {
            // moveToFirst returns false on an empty table, so the loop is skipped and an empty
            // list is returned, never null.
            if (cursor.moveToFirst()) {
                do {
                    UserMaster userMaster = new UserMaster();

                    // getColumnIndex returns -1 for a column name the table lacks, and
                    // getString(-1) then throws; the catch below ends the loop, and the rows read
                    // up to that point are returned.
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
                    // A new UserMaster is created for each cursor row, so the list entries do not
                    // share state.
                    userMasterList.add(userMaster);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            // Any read error is logged and swallowed, so callers cannot tell a partial list from a
            // complete one.
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            // The cursor is closed whether the loop finishes or throws.
            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }
        return userMasterList;
    }

    /**
     * Returns the active users of one role, one entry per user code.
     */
    public static ArrayList<UserMaster> getAllUsers(DBHelper dbHelper, String roleID) {
        ArrayList<UserMaster> userMasterList = new ArrayList<>();
        // GROUP BY code merges rows that share a user code into one result; for the non-aggregated
        // columns, SQLite takes values from one of the rows in each group. For example, two active
        // rows with code "A1" and role "3" give one UserMaster.
        String selectQuery = "SELECT * FROM " + TABLE_USER_MASTER + " WHERE " + USER_ROLE_ID + " = ? AND "
                + USER_STATUS + " = 'ACTIVE' GROUP BY " + USER_CODE;

        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // String.valueOf on a null roleID yields the text "null", so the query then matches only
        // rows whose role_id is that literal text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(roleID)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    UserMaster userMaster = new UserMaster();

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
                    userMasterList.add(userMaster);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }
        return userMasterList;
    }

    /**
     * Reads the user_id column from the cross-audit access map rather than from the user table,
     * and returns those IDs as strings. The roleID argument is bound to reporting_to, fyYear to
     * financial_year, and the zoneId argument is not used in the query.
     */
    public static ArrayList<String> getAllUsersWithCrossAudit(DBHelper dbHelper, String roleID,String zoneId, String fyYear, String today) {
        ArrayList<String> userMasterList = new ArrayList<>();
        // Both date comparisons are strict, so a row is returned only when today falls after
        // start_date and before end_date; a row whose start_date or end_date is today is excluded.
        // If today is not in a form SQLite's DATE() accepts, DATE(?) is NULL and no row matches.
        String selectQuery = "SELECT * FROM "
                + "v2_cross_audit_user_access_temporary_map "
                + " WHERE reporting_to = ? AND "
                + "financial_year = ? AND status = 'Y'"
                + " AND DATE(?)> DATE(start_date)"
                + " and DATE(?)< DATE(end_date)";

        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // today is bound twice because the SQL has two placeholders for it, one in each date
        // comparison; the order of the four arguments must match the placeholders.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(roleID), String.valueOf(fyYear),
                String.valueOf(today), String.valueOf(today)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    // Returns only the user_id column for each matching row, in the order SQLite
                    // returns them.
                    userMasterList.add(cursor.getString(cursor.getColumnIndex("user_id")));
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return userMasterList;
    }
    /*
      Get the auditee user (entity 2) of an audit, or null if none
       */
    public static UserMaster getAuditUser(DBHelper dbHelper, UserAuditMaster userAudit) {
        // Stays null when no row matches, and the method then returns null.
        UserMaster userMaster = null;
        // The literal 2 restricts the lookup to rows whose entity_id is 2; a user with the same
        // server ID but another entity ID gives null.
        String selectQuery = "SELECT * FROM " + TABLE_USER_MASTER + " WHERE " + USER_ENTITY_ID
                + " = 2 AND "+USER_SEVER_ID+" = ?";

        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // getAuditeeServerID supplies the server ID; the V2 overload below differs only in reading
        // it through getAuditeeServerId.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userAudit.getAuditeeServerID())});
        try {
            if (cursor.moveToFirst()) {
                do {
                    // A new object is built for each matching row and replaces the previous one,
                    // so when several rows match, the last row the cursor returns is the one
                    // returned.
                    userMaster = new UserMaster();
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


                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {

                cursor.close();
            }
        }
        // Returns null both when no row matches and when an exception is thrown before the first
        // object is built.
        return userMaster;
    }
    /*
    Get the auditee user (entity 2) of an audit, or null if none
     */
    public static UserMaster getAuditUser(DBHelper dbHelper, V2UserAuditMaster userAudit) {
        // Same lookup and same result as the overload above, but for a V2UserAuditMaster; a change
        // to one overload's query or mapping has to be repeated in the other.
        UserMaster userMaster = null;
        String selectQuery = "SELECT * FROM " + TABLE_USER_MASTER + " WHERE " + USER_ENTITY_ID
                + " = 2 AND "+USER_SEVER_ID+" = ?";

        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The server ID comes from getAuditeeServerId, the only line that differs from the
        // UserAuditMaster overload.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userAudit.getAuditeeServerId())});
        try {
            if (cursor.moveToFirst()) {
                do {
                    userMaster = new UserMaster();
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

    public static UserMaster getUserByAuditeeID(DBHelper dbHelper, String auditeeID) {
        // Created before the query runs, so the method never returns null: when no row matches,
        // the caller receives a UserMaster whose fields were never set.
        UserMaster user = new UserMaster();
        String selectQuery = "SELECT * FROM " + TABLE_USER_MASTER + " WHERE "
                + USER_SEVER_ID + " = ?";

        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The match is on server ID only, with no entity filter, unlike getAuditUser.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(auditeeID)});
        try {
            // Only the first matching row is read; any further rows with the same server ID are
            // ignored.
            if (cursor != null && cursor.moveToFirst()) {
                user.setId(cursor.getString(cursor.getColumnIndex(USER_ID)));
                user.setServerID(cursor.getString(cursor.getColumnIndex(USER_SEVER_ID)));
                user.setCode(cursor.getString(cursor.getColumnIndex(USER_CODE)));
                user.setUserName(cursor.getString(cursor.getColumnIndex(USER_NAME)));
                user.setFirst_name(cursor.getString(cursor.getColumnIndex(USER_FIRST_NAME)));
                user.setMiddle_name(cursor.getString(cursor.getColumnIndex(USER_MIDDLE_NAME)));
                user.setLast_name(cursor.getString(cursor.getColumnIndex(USER_LAST_NAME)));
                user.setEmail(cursor.getString(cursor.getColumnIndex(USER_EMAIL)));
                user.setRoleID(cursor.getString(cursor.getColumnIndex(USER_ROLE_ID)));
                user.setEntityID(cursor.getString(cursor.getColumnIndex(USER_ENTITY_ID)));
                user.setMobile(cursor.getString(cursor.getColumnIndex(USER_MOBILE)));
                user.setAddress1(cursor.getString(cursor.getColumnIndex(USER_ADDRESS1)));
                user.setAddress2(cursor.getString(cursor.getColumnIndex(USER_ADDRESS2)));
                user.setLongtitude(cursor.getString(cursor.getColumnIndex(USER_LONGTITUDE)));
                user.setLatitude(cursor.getString(cursor.getColumnIndex(USER_LATITUDE)));
                user.setStateID(cursor.getString(cursor.getColumnIndex(USER_STATE_ID)));
                user.setCityID(cursor.getString(cursor.getColumnIndex(USER_CITY_ID)));
                user.setPincode(cursor.getString(cursor.getColumnIndex(USER_PINCODE)));
                user.setPhone(cursor.getString(cursor.getColumnIndex(USER_PHONE)));
                user.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                user.setServerCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
                user.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
                user.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
                user.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));
                user.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                user.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
            }

        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // Callers have to inspect the fields to tell a found user from the empty default object.
        return user;
    }

    /**
     * Returns one object holding the audit's total scored value and total weightage, read as
     * strings.
     */
    public static UserAuditQuestionTopicMap getAduitScore(DBHelper dbHelper, String userAuditID) {
        UserAuditQuestionTopicMap userAuditQuestionTopicMap = null;
        // Sums audited_score and weightage over the audit's topic rows and adds values from the
        // summary row with the same user_audit_id, crossed as written: audited_score adds the
        // summary's weightage column, and weightage adds its total_score column. For example,
        // topic sums of 40 and 50 with summary weightage 10 and total_score 20 give audited_score
        // 50 and weightage 70. In SQL, adding NULL gives NULL, so a missing summary row or missing
        // topic rows make that result null.
        String selectQuery = "SELECT " +
                "        SUM(audited_score)+(SELECT weightage from dss_manpower_audit_summary where user_audit_id=uaqtm.user_audit_id) as audited_score, " +
                "        SUM(weightage)+(SELECT total_score from dss_manpower_audit_summary where user_audit_id=uaqtm.user_audit_id) as weightage " +
                "        FROM " +
                "        dss_user_audit_question_topic_map uaqtm " +
                "        WHERE " +
                "        uaqtm.user_audit_id=?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserMasterDB.getAduitScore");
        System.out.println(" userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");


        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The audit ID is bound as a parameter; the subqueries reuse it through the outer table's
        // user_audit_id.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});
        // An aggregate query with no GROUP BY always returns exactly one row, so this branch
        // always runs and the object is created even when no topic rows match; its fields are then
        // null.
        if (cursor.moveToFirst()) {
            do {
                userAuditQuestionTopicMap = new UserAuditQuestionTopicMap();
                userAuditQuestionTopicMap.setWieghtage(cursor.getString(cursor.getColumnIndex("weightage")));
                userAuditQuestionTopicMap.setAuditedScore(cursor.getString(cursor.getColumnIndex("audited_score")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Returns null only if the cursor has no row.
        return userAuditQuestionTopicMap;
    }
    /*
     Get users of an entity, newest server IDs first, up to the given limit
     */
    public static ArrayList<UserMaster> getUserByEntity(DBHelper dbHelper, String entityID, int limit) {
        ArrayList<UserMaster> userMasterList = new ArrayList<>();
        // limit is an int placed directly into the SQL. Rows are ordered by server ID descending,
        // following the stored type of that column: if the values are stored as text, "9" sorts
        // before "10".
        String selectQuery = "SELECT * FROM " + TABLE_USER_MASTER + " WHERE " +
                USER_ENTITY_ID + " = ? ORDER BY "+USER_SEVER_ID+" DESC LIMIT "+ limit;

        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Only the entity ID is bound as a parameter; the LIMIT value is already part of the SQL
        // text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(entityID)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    UserMaster userMaster = new UserMaster();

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
                    // city_name and region_name are not read here, so they stay unset on these
                    // objects.
                    userMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                    userMasterList.add(userMaster);

                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return userMasterList;
    }

    /*
    Count users stored with the given server ID
     */
    public static int checkAuditServerIDExists(String auditServerID, DBHelper dbHelper) {
        // Returns the number of matching rows, not a flag: 0 means absent and more than 1 means
        // duplicates.
        String countQuery = "SELECT  * FROM " + TABLE_USER_MASTER + " WHERE "
                + USER_SEVER_ID + " = ?";
        Log.d(TAG, countQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(auditServerID)});
        // getCount walks the whole result to count it, which is why the query can select all
        // columns and no COUNT(*) is needed.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /*
   Return User Master count
    */
    public static int getAuditMasterCount(DBHelper dbHelper) {
        // Initialize count variable
        int count = 0;

        // Counts rows by loading every row of the table into the cursor and reading getCount,
        // instead of using a COUNT query.
        String countQuery = "SELECT  * FROM " + TABLE_USER_MASTER;
        Log.d(TAG, countQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // An empty table makes moveToFirst return false, and 0 is returned after the cursor is
        // closed.
        if (null == cursor || !cursor.moveToFirst()) {
            // Return 0
            if (cursor != null) {
                cursor.close();
            }
            return count;
        } else {
            // getCount gives the full number of rows, not just the row the cursor is on; for
            // example, a table with 5 rows returns 5.
            count = cursor.getCount();

            cursor.close();

            // Return count
            return count;
        }
    }

    /*
    Get MAX server created date from database
     */
    public static String getMaxAuditDate(DBHelper dbHelper) {
        // Initialize to empty
        String MAX_DATE = "";
        // The WHERE clause excludes rows holding the text 'null', and SQL NULLs fail the != test
        // as well. max() compares the values as text, so the result is the latest date only if
        // every stored date uses a format that sorts in time order, with the year first.
        String selectQuery = "SELECT  max("+SERVER_CREATED_DATE+") as "+SERVER_CREATED_DATE+" FROM "
                + TABLE_USER_MASTER + " WHERE "+ SERVER_CREATED_DATE +" !="+"'null'";
        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // max() always yields one row, even on an empty table, so this branch is taken only if the
        // cursor itself is missing; the empty-string default is therefore rare.
        if (null == cursor || !cursor.moveToFirst()) {
            // Return empty
            return MAX_DATE;
        } else
        {
            // When no row passes the filter, max() is SQL NULL and getString returns null, so
            // callers can receive null instead of "".
            MAX_DATE = cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE));
            Log.d(TAG, "MAX DATE --- "+MAX_DATE);
            cursor.close();
        }
        // Return max date
        return MAX_DATE;
    }

    /*
    Get MAX server created date for a role from database
     */
    public static String getMaxAuditDateForUserMaster(DBHelper dbHelper, int roleID) {
        // Initialize to empty
        String MAX_DATE = "";
        // Same as getMaxAuditDate but limited to one role; roleID is an int placed directly into
        // the SQL text, so no binding is needed.
        String selectQuery = "SELECT  max("+SERVER_CREATED_DATE+") as "+SERVER_CREATED_DATE+" FROM "
                + TABLE_USER_MASTER + " WHERE "+ SERVER_CREATED_DATE +" !="+"'null' AND "+USER_ROLE_ID+" = "+roleID;
        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (null == cursor || !cursor.moveToFirst()) {
            // Return empty
            return MAX_DATE;
        } else
        {
            MAX_DATE = cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE));
            Log.d(TAG, "MAX DATE --- "+MAX_DATE);
            cursor.close();
        }
        // Return max date
        return MAX_DATE;
    }

    /*
   Get MAX server updated date from database
    */
    public static String getMaxUpdatedAuditDate(DBHelper dbHelper) {
        // Initialize to empty
        String MAX_DATE = "";
        // Same scheme as getMaxAuditDate but over serverUpdated_date: rows holding 'null' text or
        // SQL NULL are skipped, values are compared as text, and the result is null when no row
        // qualifies.
        String selectQuery = "SELECT  max("+SERVER_UPDATED_DATE+") as "+SERVER_UPDATED_DATE+" FROM "
                + TABLE_USER_MASTER + " WHERE "+ SERVER_UPDATED_DATE +" !="+"'null'";
        Log.d(TAG, selectQuery);
        System.out.println("countQuery = " + selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (null == cursor || !cursor.moveToFirst()) {
            // Return empty
            return MAX_DATE;
        } else
        {
            MAX_DATE = cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE));
            Log.d(TAG, "MAX DATE --- "+MAX_DATE);
            cursor.close();
        }
        // Return max date
        return MAX_DATE;
    }

    /*
   Get MAX server updated date for a role from database
    */
    public static String getMaxUpdatedAuditDateForUserMaster(DBHelper dbHelper, int roleID) {
        // Initialize to empty
        String MAX_DATE = "";
        // Role-limited form of getMaxUpdatedAuditDate; the mixed-case "ANd" is accepted because
        // SQL keywords are case-insensitive.
        String selectQuery = "SELECT  max("+SERVER_UPDATED_DATE+") as "+SERVER_UPDATED_DATE+" FROM "
                + TABLE_USER_MASTER + " WHERE "+ SERVER_UPDATED_DATE +" !="+"'null' ANd "+USER_ROLE_ID+" = "+roleID;
        Log.d(TAG, selectQuery);
        System.out.println("countQuery = " + selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (null == cursor || !cursor.moveToFirst()) {
            // Return empty
            return MAX_DATE;
        } else
        {
            MAX_DATE = cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE));
            Log.d(TAG, "MAX DATE --- "+MAX_DATE);
            cursor.close();
        }
        // Return max date
        return MAX_DATE;
    }

    /*
Delete all users
*/
    public static void truncateUserMaster(DBHelper dbHelper) {
        // DELETE without a WHERE clause removes every row but keeps the table and its schema, so
        // addUser can insert again straight away.
        String deleteQuery =  "DELETE FROM "+
                TABLE_USER_MASTER;
        Log.d(TAG, deleteQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // execSQL runs the statement directly and returns nothing, so the caller is not told how
        // many rows were removed.
        db.execSQL(deleteQuery);
    }

    /*
Get the role ID of the auditee of an audit
*/
    public static String getAuditeeRoleId(DBHelper dbHelper, String auditID) {
        // Initialize to empty
        String ROLE_ID = "";
        // Joins the user table to v2_dss_user_audit_master on the user's server ID equal to the
        // audit's auditee__server_id (column name as it stands), then keeps the audit whose local
        // id is the given auditID.
        String selectQuery = "Select um.role_id from userMasterTable um "
                + "INNER JOIN v2_dss_user_audit_master uam "
                + "on um."+USER_SEVER_ID + " = uam.auditee__server_id where uam."
                + "id = ?";
        Log.d(TAG, selectQuery);
        System.out.println("countQuery = " + selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(auditID)});
        // "" is returned when the audit does not exist or its auditee has no user row.
        if (null == cursor || !cursor.moveToFirst()) {
            // Return empty
            if (cursor != null) {
                cursor.close();
            }
            return ROLE_ID;
        } else
        {
            // Reads only the first joined row, and a NULL role_id comes back as null rather than
            // "".
            ROLE_ID = cursor.getString(cursor.getColumnIndex(USER_ROLE_ID));
            Log.d(TAG, "role_id --- "+ROLE_ID);
            cursor.close();
        }
        // Return role id
        return ROLE_ID;
    }
    /* Set the audit status of all users whose audit status is 'Y'
               @status - new audit status
               param -> DBHelper Reference
                */
    @SuppressLint("LongLogTag")
    public static boolean updateStatus (DBHelper dbHelper,  String status) {
        // Get writable database
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Changes user_audit_status on every row where it is currently 'Y'; no user is singled
        // out.
        try {
            int rows;
            // Create content values to update
            ContentValues cv = new ContentValues();
            // Only user_audit_status is written; every other column of the matched rows is left
            // unchanged.
            cv.put(USER_AUDIT_STATUS, status);

            // Update rows
            String whereClause = USER_AUDIT_STATUS + "= ?";

            // Only the value 'Y' is matched, so rows holding any other value, including NULL, are
            // untouched; called with "N", every 'Y' row becomes 'N'.
            String[] whereArgs = {"Y"};
            rows = db.update(TABLE_USER_MASTER, cv, whereClause, whereArgs);
            // Returns true when at least one row changed; a second call finds no 'Y' rows left
            // unless status was "Y", and then returns false.
            if (rows != 0) {
                Log.d(TAG, "Number of rows updated - " + rows);
                return true;
            }

        } catch (SQLiteException e) {

            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

}
