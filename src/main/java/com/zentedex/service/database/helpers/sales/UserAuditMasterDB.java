/*
 * Stores audit header rows in the dss_user_audit_master SQLite table, reads them back, and derives
 * per-audit score summaries from them. A row is inserted with device and location details and
 * current-date timestamps. It later has its completion flag and end date set, and finally receives
 * a server id with sync_status 'Y' through updateUserServerAuditID. The count and list queries
 * pick rows by those same flag, server id and sync_status columns. The saved-audit queries join
 * each header to the auditee's code and names and to summed weightage and audited_score from topic
 * and manpower summary tables, then express adherence as a percentage rounded to two decimals.
 * Every method is static, takes a DBHelper and asks it for a database inside that call, so nothing
 * is kept between calls.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.UserAuditMaster;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

/**
 * Holds only static constants and static methods, so it is used without an instance. Several
 * column names from the constants below are also spelled out as literals inside the SQL strings
 * further down, for example auditee__server_id, auditCompleteFlag and auditor_server_id. Renaming
 * a column therefore means editing both the constant and those literals, or the string-built
 * queries will fail at run time.
 */
public class UserAuditMasterDB {

    /**
     * Name of the header table used by the simpler queries. The saved-audit queries and
     * getUserAuditMasterCount write it out literally as dss_user_audit_master, so they do not
     * follow a change to this constant.
     */
    public static final String TABLE_USER_AUDIT_MASTER = "dss_user_audit_master";

    /**
     * Local key of each header row. getRecords, getAuditCompleteFlag, the flag update, the summary
     * queries and the delete all match on it, and the child tables queried below point back to it
     * through their user_audit_id column.
     */
    public static final String UAM_ID = "id";
    /**
     * Id given by the server. Until updateUserServerAuditID writes a value, getPendingCount and
     * getAllCompletedAuditCount count the row, because they treat an empty string or NULL here as
     * not yet sent. updateUserAuditTopicFieldMap and checkUserAuditMasterServerIDExists match on
     * this column instead of the local id.
     */
    public static final String UAM_SERVER_ID = "uam_serverid";
    public static final String AUDITOR_SERVER_ID = "auditor_server_id";
    /**
     * The double underscore is part of the real column name, and the SQL strings below repeat it
     * as aum.auditee__server_id when looking up the auditee in the user tables.
     */
    public static final String AUDITEE_SERVER_ID = "auditee__server_id";
    /**
     * The constant is called AUDITED_DEVICE, but the column it writes and reads is auditor_device.
     */
    public static final String AUDITED_DEVICE = "auditor_device";
    public static final String STATUS = "status";
    public static final String AUDITED_START_DATE = "auditedStartDate";
    public static final String AUDITED_END_DATE = "auditedEndDate";
    /**
     * Completion flag. The count and list queries compare it for equality with a status string
     * supplied by the caller. updateUserAuditFlag sets it on its own, and
     * updateUserAuditTopicFieldMap copies it from the object.
     */
    public static final String AUDIT_COMPLETE_FLAG = "auditCompleteFlag";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String IP_ADDRESS = "ip_address";
    public static final String USER_AGENT = "user_agent";
    public static final String IMEI = "imei";
    public static final String REASON = "reason";
    /**
     * Upload marker. updateUserServerAuditID sets it to 'Y'. getAllCompletedAudits and
     * getCompletedAuditCount return a row only while it holds exactly 'N'.
     */
    public static final String SYNC_STATUS = "sync_status";

    /**
     * Add new table entry to the DB
     *
     * @param userAuditMaster - Data to add (Object is converted)
     */
    public static long addUserAuditMaster(UserAuditMaster userAuditMaster, DBHelper dbHelper) {
        // Stays 0 when insertOrThrow throws, so a return of 0 signals a failed insert. A
        // successful insert replaces it with the positive row id that SQLite reports.
        long rowIID = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {
            // auditID, buid, latitude and longitude have no constants and are written as literal
            // column names. Any getter that returns null stores NULL in its column. sync_status,
            // the completion flag and reason are not put here, so a new row gets whatever the
            // table supplies for them.
            ContentValues values = new ContentValues();
            values.put(UAM_SERVER_ID, userAuditMaster.getServerID());
            values.put("auditID", userAuditMaster.getAuditServerID());
            values.put(AUDITEE_SERVER_ID, userAuditMaster.getAuditeeServerID());
            values.put(AUDITOR_SERVER_ID, userAuditMaster.getAuditorServerID());
            values.put("buid", userAuditMaster.getBuID());
            values.put(AUDITED_DEVICE, userAuditMaster.getAuditedDevice());
            values.put(IP_ADDRESS, userAuditMaster.getIpAddress());
            values.put(USER_AGENT, userAuditMaster.getUserAgent());
            values.put(IMEI, userAuditMaster.getImei());
            values.put("latitude", userAuditMaster.getLatitude());
            values.put("longitude", userAuditMaster.getLongitude());
            // Start date, end date and created date all get the same current date from
            // DateTimeUtil. updateUserAuditFlag later moves the end date forward when it sets the
            // flag.
            values.put(AUDITED_START_DATE, DateTimeUtil.getCurrentDate());
            values.put(AUDITED_END_DATE, DateTimeUtil.getCurrentDate());
            values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());

            // insertOrThrow raises an SQLException instead of returning -1. A constraint failure
            // therefore reaches the catch block below, and the method returns 0.
            rowIID = db.insertOrThrow(TABLE_USER_AUDIT_MASTER, null, values);
            System.out.println("values = " + values);
            System.out.println("Rows Inserted -- " + rowIID);

        } catch (Exception e) {
            e.getMessage();
            // The exception is only printed and not rethrown, so a caller learns of the failure
            // only through the 0 return.
            e.printStackTrace();
        }


        return rowIID;
    }

    /**
     * Loads the header row whose local id equals userAuditID into a new UserAuditMaster. It
     * returns null when no row matches. If more than one row matched, each pass of the loop builds
     * a fresh object, so the last row's values win. sync_status and the completion flag are
     * copied, while the created and updated dates and reason are not.
     */
    public static UserAuditMaster getRecords(DBHelper dbHelper, String userAuditID) {
        UserAuditMaster userAuditMaster = null;
        final String selectQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_MASTER + " WHERE " + UAM_ID + " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // String.valueOf turns a null userAuditID into the text "null", so rawQuery never receives
        // a null bind value. The query then looks for that literal text and normally finds
        // nothing.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});
        if (cursor.moveToFirst()) {
            do {
                userAuditMaster = new UserAuditMaster();

                // Columns are located by name through getColumnIndex here, so the physical column
                // order of the table does not affect these reads.
                userAuditMaster.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                userAuditMaster.setServerID(cursor.getString(cursor.getColumnIndex(UAM_SERVER_ID)));
                userAuditMaster.setAuditServerID(cursor.getString(cursor.getColumnIndex("auditID")));
                userAuditMaster.setAuditeeServerID(cursor.getString(cursor.getColumnIndex(AUDITEE_SERVER_ID)));
                userAuditMaster.setAuditorServerID(cursor.getString(cursor.getColumnIndex(AUDITOR_SERVER_ID)));
                userAuditMaster.setBuID(cursor.getString(cursor.getColumnIndex("buid")));
                userAuditMaster.setAuditedDevice(cursor.getString(cursor.getColumnIndex(AUDITED_DEVICE)));
                userAuditMaster.setIpAddress(cursor.getString(cursor.getColumnIndex(IP_ADDRESS)));
                userAuditMaster.setUserAgent(cursor.getString(cursor.getColumnIndex(USER_AGENT)));
                userAuditMaster.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                userAuditMaster.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                userAuditMaster.setAuditCompleteFlag(cursor.getString(cursor.getColumnIndex(AUDIT_COMPLETE_FLAG)));
                userAuditMaster.setImei(cursor.getString(cursor.getColumnIndex(IMEI)));
                userAuditMaster.setAuditedStartDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                userAuditMaster.setAuditedEndDate(cursor.getString(cursor.getColumnIndex(AUDITED_END_DATE)));
                userAuditMaster.setSyncStatus(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return userAuditMaster;
    }

    /**
     * Lists every header row whose flag equals status and whose sync_status is 'N'. The list is
     * empty, not null, when nothing matches. Unlike getRecords, it fills the created and updated
     * dates, and it does not copy sync_status.
     */
    public static ArrayList<UserAuditMaster> getAllCompletedAudits(DBHelper dbHelper, String status) {

        ArrayList<UserAuditMaster> userAuditMasterList = new ArrayList<UserAuditMaster>();
        // The 'N' is a literal inside the SQL, so only status is bound. A row whose sync_status is
        // NULL does not match, because NULL = 'N' is not true in SQL.
        final String selectQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_MASTER + " WHERE " + AUDIT_COMPLETE_FLAG + " = ?" +" AND " + SYNC_STATUS + " = 'N'";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println("userAuditID = [" + status + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(status)});
        if (cursor.moveToFirst()) {
            do {
                UserAuditMaster userAuditMaster = new UserAuditMaster();
                userAuditMaster.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                userAuditMaster.setServerID(cursor.getString(cursor.getColumnIndex("auditID")));
                userAuditMaster.setAuditeeServerID(cursor.getString(cursor.getColumnIndex(AUDITEE_SERVER_ID)));
                userAuditMaster.setAuditorServerID(cursor.getString(cursor.getColumnIndex(AUDITOR_SERVER_ID)));
                userAuditMaster.setBuID(cursor.getString(cursor.getColumnIndex("buid")));
                userAuditMaster.setAuditedDevice(cursor.getString(cursor.getColumnIndex(AUDITED_DEVICE)));
                userAuditMaster.setIpAddress(cursor.getString(cursor.getColumnIndex(IP_ADDRESS)));
                userAuditMaster.setUserAgent(cursor.getString(cursor.getColumnIndex(USER_AGENT)));
                userAuditMaster.setAuditCompleteFlag(cursor.getString(cursor.getColumnIndex(AUDIT_COMPLETE_FLAG)));
                userAuditMaster.setImei(cursor.getString(cursor.getColumnIndex(IMEI)));
                userAuditMaster.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
                userAuditMaster.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                userAuditMaster.setAuditedStartDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                userAuditMaster.setAuditedEndDate(cursor.getString(cursor.getColumnIndex(AUDITED_END_DATE)));
                userAuditMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                userAuditMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                userAuditMasterList.add(userAuditMaster);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return userAuditMasterList;
    }


    /**
     * Counts rows that match the same filter as getAllCompletedAudits. It fetches every matching
     * row and reads the cursor's row count, and it leaves the result at 0 when moveToFirst finds
     * no row.
     */
    public static int getCompletedAuditCount(DBHelper dbHelper, String status) {
        int result = 0;
        // Select audit records
        final String selectQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_MASTER + " WHERE " + AUDIT_COMPLETE_FLAG + " = ? AND " + SYNC_STATUS + " = 'N' ";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println("userAuditID = [" + status + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        // 2. get reference to readable DB
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(status)});

        // 3. count the matching rows
        if (cursor != null && cursor.moveToFirst()) {
            // getCount reports how many rows the query produced, not a column value. Three
            // matching headers therefore give 3, whichever row the cursor is on.
            result = cursor.getCount();
        }
        cursor.close();

        return result;
    }

    /**
     * Counts rows whose flag equals status and that have no server id yet, meaning an empty string
     * or NULL in uam_serverid. The parentheses around the OR keep the flag test applied to both
     * server-id cases. Without them, a row with a NULL server id would be counted whatever its
     * flag.
     */
    public static int getAllCompletedAuditCount(DBHelper dbHelper, String status) {
        int result = 0;
        // Select audit records
        final String selectQuery = "SELECT  Count(" + UAM_ID + ") as id" + " FROM " + TABLE_USER_AUDIT_MASTER + " WHERE " + AUDIT_COMPLETE_FLAG + " = ?" + " AND (" + UAM_SERVER_ID + " = ''" + " OR  " + UAM_SERVER_ID + " IS NULL)";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println("userAuditID = [" + status + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        // 2. get reference to readable DB
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(status)});

        // 3. read the count
        if (cursor != null && cursor.moveToFirst()) {
            // COUNT returns exactly one row even when nothing matches. The single value is read as
            // text and parsed, so no matches gives 0 rather than an empty cursor.
            result = Integer.parseInt(cursor.getString(0));
        }
        cursor.close();

        return result;
    }

    /**
     * Counts every header row that has no server id yet, whatever its flag or sync_status. Writing
     * a non-empty id through updateUserServerAuditID is what takes a row out of this count.
     */
    public static int getPendingCount(DBHelper dbHelper) {
        int result = 0;
        // Select audit records
        final String selectQuery = "SELECT  Count(" + UAM_ID + ") as id" + " FROM " + TABLE_USER_AUDIT_MASTER + " WHERE " + UAM_SERVER_ID + " = ''" + " OR  " + UAM_SERVER_ID + " IS NULL";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        // 2. get reference to readable DB
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The selection arguments are null because this query has no placeholders.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // 3. read the count
        if (cursor != null && cursor.moveToFirst()) {
            result = Integer.parseInt(cursor.getString(0));
        }
        cursor.close();

        return result;
    }

    /**
     * Returns the completion flag of the row with this local id. It returns an empty string when
     * no row matches, and null when the row exists but its flag column is NULL, since
     * Cursor.getString returns null for a NULL value. Callers comparing the result must therefore
     * handle both "" and null.
     */
    public static String getAuditCompleteFlag(DBHelper dbHelper, String userAuditID) {

        // 1. Select audit record
        final String selectQuery = "SELECT  " + AUDIT_COMPLETE_FLAG + " FROM " + TABLE_USER_AUDIT_MASTER + " WHERE " + UAM_ID + " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        // 2. get reference to readable DB
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});

        // 3. read the flag of the first row
        if (cursor != null && cursor.moveToFirst()) {
            String flag = cursor.getString(cursor.getColumnIndex(AUDIT_COMPLETE_FLAG));
            // This path closes the cursor before returning the flag. The lines after the if close
            // it for the case where no row was found.
            cursor.close();
            return flag;
        }

        cursor.close();
        return "";
    }

    /**
     * Sets the completion flag of the row with this local id and stamps both the end date and the
     * updated date with the current date. It returns the number of rows changed, which is 0 when
     * the id matches nothing or when an SQLiteException is caught.
     */
    public static int updateUserAuditFlag(DBHelper dbHelper, String userAuditID, String Flag) {
        // 1. get reference to writable DB
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int i = 0;
        try {
            // 2. create ContentValues to add key "column"/value
            ContentValues values = new ContentValues();
            values.put(AUDIT_COMPLETE_FLAG, Flag);
            // The end date is overwritten on every call, so setting the flag a second time moves
            // the end date to the time of the later call.
            values.put(AUDITED_END_DATE, DateTimeUtil.getCurrentDate());
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());


            // 3. updating row
            i = db.update(TABLE_USER_AUDIT_MASTER, //table
                    values, // column/value
                    UAM_ID + "= ?", // selections
                    new String[]{userAuditID}); //selection args
            // Returning here gives the same value as the return at the end of the method; the
            // branch only adds the log line when at least one row changed.
            if (i != 0) {
                System.out.print("Number of rows updated - " + i);
                return i;
            }
        } catch (SQLiteException e) {
            System.out.println("Error while trying to add case to database");
        }
        return i;

    }

    /**
     * Marks one row, chosen by local id, as uploaded. It writes the server id, sets reason to
     * SUCCESS and sync_status to 'Y', and stamps the updated date. The row then drops out of
     * getAllCompletedAudits and getCompletedAuditCount, which need 'N', and, if the id is
     * non-empty, out of getPendingCount and getAllCompletedAuditCount. It returns the rows
     * changed, 0 on no match or on a caught SQLiteException.
     */
    public static int updateUserServerAuditID(DBHelper dbHelper, String userAuditID, String auditServerID) {
        // 1. get reference to writable DB
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int i = 0;
        try {
            // 2. create ContentValues to add key "column"/value
            ContentValues values = new ContentValues();
            values.put(UAM_SERVER_ID, auditServerID);
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(REASON, "SUCCESS");
            values.put(SYNC_STATUS, "Y");


            // 3. updating row
            i = db.update(TABLE_USER_AUDIT_MASTER, //table
                    values, // column/value
                    UAM_ID + "= ?", // selections
                    new String[]{userAuditID}); //selection args
            if (i != 0) {
                System.out.print("Number of rows updated - " + i);
                return i;
            }
        } catch (SQLiteException e) {
            System.out.println("Error while trying to add case to database");
        }
        return i;

    }

    /**
     * Overwrites the device, id, date, flag and sync columns of every row whose uam_serverid
     * equals the object's server id, and returns how many rows changed. Matching is on the server
     * id, not the local id, so checkUserAuditMasterServerIDExists, which tests the same column,
     * tells in advance whether this update will find a row. Latitude, longitude, reason and the
     * created and updated dates are left untouched.
     */
    public static int updateUserAuditTopicFieldMap(UserAuditMaster userAuditMaster, DBHelper dbHelper) {// 1. get reference to writable DB
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int i = 0;
        // 2 Start a transaction
        db.beginTransaction();
        try {
            // 3. create ContentValues to add key "column"/value
            ContentValues values = new ContentValues();
            values.put(AUDITED_DEVICE, userAuditMaster.getAuditedDevice());
            values.put(IP_ADDRESS, userAuditMaster.getIpAddress());
            values.put(USER_AGENT, userAuditMaster.getUserAgent());
            values.put(IMEI, userAuditMaster.getImei());
            values.put("auditID", userAuditMaster.getAuditServerID());
            values.put(AUDITEE_SERVER_ID, userAuditMaster.getAuditeeServerID());
            values.put(AUDITOR_SERVER_ID, userAuditMaster.getAuditorServerID());
            values.put("buid", userAuditMaster.getBuID());
            // Dates, flag and sync_status are taken from the object as given. A null getter result
            // stores NULL and clears that column rather than keeping its earlier value.
            values.put(AUDITED_START_DATE, userAuditMaster.getAuditedStartDate());
            values.put(AUDITED_END_DATE, userAuditMaster.getAuditedEndDate());
            values.put(AUDIT_COMPLETE_FLAG, userAuditMaster.getAuditCompleteFlag());
            values.put(SYNC_STATUS, userAuditMaster.getSyncStatus());


            // 4. updating row
            i = db.update(TABLE_USER_AUDIT_MASTER, //table
                    values, // column/value
                    UAM_SERVER_ID + "= ?", // selections
                    new String[]{userAuditMaster.getServerID()}); //selection args
            // The return below sits inside try, so the finally block still runs endTransaction
            // before the count leaves the method.
            db.setTransactionSuccessful();

            if (i != 0) {
                System.out.print("Number of rows updated - " + i);
                return i;
            }
        } catch (SQLiteException e) {
            System.out.println("Error while trying to add case to database");


        } finally {
            db.endTransaction();

        }

        return i;

    }

    /**
     * Returns how many header rows carry this server id, with 0 meaning none. getCount is read
     * without moving the cursor first, which works because it reports the full result size from
     * any position.
     */
    public static int checkUserAuditMasterServerIDExists(String serverID, DBHelper dbHelper) {

        String selectQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_MASTER + " WHERE " + UAM_SERVER_ID + " = ?";
        System.out.println(selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(serverID)});
        int count = cursor.getCount();
        cursor.close();

        return count;

    }

    /**
     * Counts all rows in the header table by selecting every row and taking the cursor's row
     * count. An empty table gives 0 because moveToFirst fails and the initial value stays.
     */
    public static int getUserAuditMasterCount(DBHelper dbHelper) {
        int count = 0;
        String countQuery = "SELECT  * FROM dss_user_audit_master";
        System.out.println(countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        // count the rows
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
        }
        cursor.close();


        return count;
    }


    // get saved audit count

    public static int getSavedAuditCount(DBHelper dbHelper, String auditorServerID, String status) {
        // Counts rows for one auditor whose flag equals status. Every matching row is fetched and
        // only the cursor's row count is kept.
        int count = 0;
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_MASTER + " WHERE " + AUDITOR_SERVER_ID + " = ? AND " + AUDIT_COMPLETE_FLAG + " = ?";
        System.out.println(countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The bind array lists auditorServerID and then status, matching the order of the two
        // placeholders in the WHERE clause.
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(auditorServerID), String.valueOf(status)});

        // count the rows
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
        }
        cursor.close();


        return count;
    }
    // get saved audit count

    public static int getSavedAuditCount(DBHelper dbHelper, String auditorServerID, String auditID, String status) {
        int count = 0;
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_MASTER + " WHERE " + AUDITOR_SERVER_ID + " = ? AND " + AUDIT_COMPLETE_FLAG + " = ? AND auditID = ?";
        System.out.println(countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The placeholders run auditor, flag, auditID. The arguments are therefore bound as
        // auditorServerID, status, auditID, even though the method takes auditID before status.
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(auditorServerID), String.valueOf(status), String.valueOf(auditID)});

        // count the rows
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
        }
        cursor.close();


        return count;
    }


    // Getting All Audit
    public static ArrayList<SavedAudit> getAllSavedAudits(DBHelper dbHelper, String auditorServerID, String status) {
        // Returns one SavedAudit per header row whose flag equals status and whose auditor is
        // auditorServerID. Each result carries the auditee's code and first name and the summed
        // topic weightage and score. An SQLiteException or NullPointerException is printed, and
        // the items collected before it are returned.
        ArrayList<SavedAudit> savedAuditList = new ArrayList<SavedAudit>();
        Cursor cursor = null;
        try {
            // 1. build the query
            String selectQuery = "select aum.id,auditedStartDate," +
                    "  (select code from userMasterTable where userServerID=aum.auditee__server_id) as code," +
                    "  (select umt.first_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as first_name," +
                    "  (select umt.last_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as last_name," +
                    "  (select sum(weightage)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id) as wieghtage," +
                    "  (select sum(audited_score)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id) as audited_score," +
                    "  (select (sum(audited_score)/sum(weightage))*100  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id) as adherence" +
                    "  from  dss_user_audit_master aum " +
                    " where aum.auditCompleteFlag=? and aum.auditor_server_id=?";

            System.out.println("UserAuditMasterDB.getFieldsByQuestion");
            System.out.println("userID = [" + auditorServerID + "], status = [" + status + "]");
            System.out.println("selectQuery = " + selectQuery);
            // 2. get reference to readable DB
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // The bind order is status and then auditorServerID, following auditCompleteFlag=? and
            // then auditor_server_id=? in the WHERE clause.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(status), String.valueOf(auditorServerID)});


            // 3. go over each row, build saved audit and add it to list
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    SavedAudit savedAudit = new SavedAudit();
                    // Columns are read by position, so these indexes depend on the SELECT order: 0
                    // id, 1 start date, 2 code, 3 first name, 5 weightage, 6 score and 7
                    // adherence. Adding a column early in the SELECT shifts every later index.
                    savedAudit.setID(cursor.getString(0));
                    savedAudit.setAuditStartedDate(cursor.getString(1));
                    savedAudit.setCode(cursor.getString(2));
                    savedAudit.setDealerName(cursor.getString(3));
                    savedAudit.setWeightage(cursor.getString(5));
                    savedAudit.setAuditedScore(cursor.getString(6));
                    // The SQL already multiplies by 100, so this step only rounds to two decimals.
                    // For example, 66.666 becomes 6666.6, rounds to 6667, and becomes 66.67. A
                    // NULL adherence, which happens when the audit has no topic rows, is reported
                    // as "0".
                    if (TextUtils.isEmpty(cursor.getString(7))) {
                        savedAudit.setAdherence("0");
                    } else {
                        Double dAdherance = Double.parseDouble(cursor.getString(7));
                        long roundoff = Math.round(dAdherance * 100);
                        double adheranceret = (double) roundoff / 100;
                        savedAudit.setAdherence(String.valueOf(adheranceret));
                    }

                    // Adding audit to list
                    savedAuditList.add(savedAudit);

                } while (cursor.moveToNext());
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, so it is released on the normal path and after
            // either caught exception.
            if (cursor != null) {
                cursor.close();
            }
        }

        return savedAuditList;
    }

    // Getting All Audit
    public static ArrayList<SavedAudit> getAllSavedAudits(DBHelper dbHelper, String auditorServerID, String auditServerID, String status) {
        // Works like the three-argument version, but also requires aum.auditID to equal
        // auditServerID, and it copies the last name from position 4 as well.
        ArrayList<SavedAudit> savedAuditList = new ArrayList<SavedAudit>();
        Cursor cursor = null;
        try {
            // 1. build the query
            String selectQuery = "select aum.id,auditedStartDate," +
                    "  (select code from userMasterTable where userServerID=aum.auditee__server_id) as code," +
                    "  (select umt.first_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as first_name," +
                    "  (select umt.last_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as last_name," +
                    "  (select sum(weightage)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id) as wieghtage," +
                    "  (select sum(audited_score)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id) as audited_score," +
                    "  (select (sum(audited_score)/sum(weightage))*100  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id) as adherence" +
                    "  from  dss_user_audit_master aum " +
                    " where aum.auditCompleteFlag=? AND aum.auditor_server_id=? AND aum.auditID = ?";

            System.out.println("UserAuditMasterDB.getFieldsByQuestion");
            System.out.println("userID = [" + auditorServerID + "], status = [" + status + "]");
            System.out.println("selectQuery = " + selectQuery);
            // 2. get reference to readable DB
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // The bind order is status, auditorServerID, auditServerID, matching the flag, auditor
            // and auditID placeholders in that order.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(status), String.valueOf(auditorServerID), String.valueOf(auditServerID)});


            // 3. go over each row, build saved audit and add it to list
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    SavedAudit savedAudit = new SavedAudit();
                    savedAudit.setID(cursor.getString(0));
                    savedAudit.setAuditStartedDate(cursor.getString(1));
                    savedAudit.setCode(cursor.getString(2));
                    savedAudit.setDealerName(cursor.getString(3));
                    savedAudit.setLastName(cursor.getString(4));
                    savedAudit.setWeightage(cursor.getString(5));
                    savedAudit.setAuditedScore(cursor.getString(6));
                    // A NULL adherence, from an audit without topic rows, becomes "0". Otherwise
                    // the value is already a percentage and is only rounded to two decimals:
                    // 42.857 becomes 4285.7, rounds to 4286 and ends as 42.86.
                    if (TextUtils.isEmpty(cursor.getString(7))) {
                        savedAudit.setAdherence("0");
                    } else {
                        Double dAdherance =
                                Double.parseDouble(cursor.getString(7));
                        long roundoff = Math.round(dAdherance * 100);
                        double adheranceret = (double) roundoff / 100;
                        savedAudit.setAdherence(String.valueOf(adheranceret));
                    }


                    // Adding audit to list
                    savedAuditList.add(savedAudit);

                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return savedAuditList;
    }

    /**
     * Lists the headers whose flag equals status and whose auditID equals auditServerID, for any
     * auditor. The totals combine the manpower summary with the topic map, and adherence is
     * computed in Java from those totals rather than in SQL. The reason column is copied into the
     * remark.
     */
    public static ArrayList<SavedAudit> getAllSavedAudits1(DBHelper dbHelper, String auditorServerID, String auditServerID, String status) {
        ArrayList<SavedAudit> savedAuditList = new ArrayList<SavedAudit>();
        Cursor cursor = null;
        try {
            // 1. build the query
            String selectQuery = "select aum.id,aum.reason,auditedStartDate," +
                    "        (select code from userMasterTable where userServerID=aum.auditee__server_id) as code," +
                    "         (select umt.first_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as first_name," +
                    "         (select umt.last_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as last_name," +
                    "         (" +
                    "         IFNULL((select total_score from dss_manpower_audit_summary mas where mas.user_audit_id=aum.id),0)+" +
                    "         IFNULL((select sum(weightage)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as weightage," +
                    "         (" +
                    "         IFNULL((select weightage from dss_manpower_audit_summary mas where mas.user_audit_id=aum.id),0)+" +
                    "         IFNULL((select sum(audited_score)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as audited_score" +
                    "         from" +
                    "         dss_user_audit_master aum" +
                    "         where aum.auditCompleteFlag=? and aum.auditID = ?";

            System.out.println("UserAuditMasterDB.getFieldsByQuestion");
            System.out.println("userID = [" + auditorServerID + "], status = [" + status + "]");
            System.out.println("selectQuery = " + selectQuery);
            // 2. get reference to readable DB
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // Only status and auditServerID are bound, in the order of the two placeholders.
            // auditorServerID appears only in the log line.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(status), String.valueOf(auditServerID)});

            // 3. go over each row, build saved audit and add it to list
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    SavedAudit savedAudit = new SavedAudit();
                    // Columns are found by name here, so the extra reason column at position 1
                    // does not shift these reads as it would with positional access.
                    savedAudit.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                    savedAudit.setAuditStartedDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                    savedAudit.setCode(cursor.getString(cursor.getColumnIndex("code")));
                    savedAudit.setDealerName(cursor.getString(cursor.getColumnIndex("first_name")));
                    savedAudit.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                    savedAudit.setWeightage(cursor.getString(cursor.getColumnIndex("weightage")));
                    savedAudit.setAuditedScore(cursor.getString(cursor.getColumnIndex("audited_score")));
                    savedAudit.setRemark(cursor.getString(cursor.getColumnIndex(REASON)));
                    if (TextUtils.isEmpty(savedAudit.getWeightage()) || TextUtils.isEmpty(savedAudit.getAuditedScore())) {
                        savedAudit.setAdherence("0");
                    } else {
                        // Adherence is the score divided by the total, scaled to a percentage with
                        // two decimals. With weightage 30 and audited_score 20, 20/30 = 0.6667,
                        // times 10000 gives 6666.67, which rounds to 6667 and divides back to
                        // 66.67.
                        Double rating = Double.parseDouble(savedAudit.getWeightage());
                        Double audited_score = Double.parseDouble(savedAudit.getAuditedScore());

                        // When both totals are 0, the double division yields NaN instead of
                        // throwing. Math.round maps NaN to 0, so the adherence becomes 0 before
                        // formatting.
                        Double dAdherance = audited_score / rating;
                        long roundoff = Math.round(dAdherance * 100 * 100);
                        double adheranceret = (double) roundoff / 100;
                        // IOUtils.formatNum produces the text stored as adherence here. The paths
                        // that take adherence straight from SQL use String.valueOf instead.
                        savedAudit.setAdherence(IOUtils.formatNum(adheranceret));
                    }

                    // Adding audit to list
                    savedAuditList.add(savedAudit);

                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return savedAuditList;
    }

    /**
     * Uses the same totals and adherence as getAllSavedAudits1, narrowed to one auditee and to
     * rows whose is_cross_audit is 'N', and also copies is_cross_audit into the result. reason is
     * not selected, so no remark is set.
     */
    public static ArrayList<SavedAudit> getAllDealerSavedAudits1(DBHelper dbHelper, String auditorServerID, String auditServerID, String auditeeServerID, String status) {
        ArrayList<SavedAudit> savedAuditList = new ArrayList<SavedAudit>();
        Cursor cursor = null;
        try {
            // 1. build the query
            String selectQuery = "select aum.id,auditedStartDate,aum.is_cross_audit," +
                    "        (select code from userMasterTable where userServerID=aum.auditee__server_id) as code," +
                    "         (select umt.first_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as first_name," +
                    "         (select umt.last_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as last_name," +
                    "         (" +
                    "         IFNULL((select total_score from dss_manpower_audit_summary mas where mas.user_audit_id=aum.id),0)+" +
                    "         IFNULL((select sum(weightage)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as weightage," +
                    "         (" +
                    "         IFNULL((select weightage from dss_manpower_audit_summary mas where mas.user_audit_id=aum.id),0)+" +
                    "         IFNULL((select sum(audited_score)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as audited_score" +
                    "         from" +
                    "         dss_user_audit_master aum" +
                    "         where aum.auditCompleteFlag=? and aum.auditID = ? AND aum.auditee__server_id = ? and aum.is_cross_audit='N'";

            System.out.println("UserAuditMasterDB.getFieldsByQuestion");
            System.out.println("userID = [" + auditorServerID + "], status = [" + status + "]");
            System.out.println("selectQuery = " + selectQuery);
            // 2. get reference to readable DB
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // The bind order is status, auditServerID, auditeeServerID, following the flag,
            // auditID and auditee placeholders. The 'N' for is_cross_audit is a literal in the
            // SQL.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(status), String.valueOf(auditServerID), String.valueOf(auditeeServerID)});

            // 3. go over each row, build saved audit and add it to list
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    SavedAudit savedAudit = new SavedAudit();
                    savedAudit.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                    savedAudit.setAuditStartedDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                    savedAudit.setCode(cursor.getString(cursor.getColumnIndex("code")));
                    savedAudit.setDealerName(cursor.getString(cursor.getColumnIndex("first_name")));
                    savedAudit.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                    savedAudit.setWeightage(cursor.getString(cursor.getColumnIndex("weightage")));
                    savedAudit.setAuditedScore(cursor.getString(cursor.getColumnIndex("audited_score")));
                    savedAudit.setIs_cross_audit(cursor.getString(cursor.getColumnIndex("is_cross_audit")));
                    if (TextUtils.isEmpty(savedAudit.getWeightage()) || TextUtils.isEmpty(savedAudit.getAuditedScore())) {
                        savedAudit.setAdherence("0");
                    } else {
                        // With weightage 40 and audited_score 30, 30/40 = 0.75, times 10000 gives
                        // 7500, and dividing by 100 gives 75.0 before formatNum renders it.
                        Double rating = Double.parseDouble(savedAudit.getWeightage());
                        Double audited_score = Double.parseDouble(savedAudit.getAuditedScore());

                        Double dAdherance = audited_score / rating;
                        long roundoff = Math.round(dAdherance * 100 * 100);
                        double adheranceret = (double) roundoff / 100;
                        savedAudit.setAdherence(IOUtils.formatNum(adheranceret));
                    }

                    // Adding audit to list
                    savedAuditList.add(savedAudit);

                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return savedAuditList;
    }

    /**
     * Returns a single SavedAudit holding the combined weightage, audited_score and adherence of
     * the header with the given local id. When no row matches, or when an exception is caught, the
     * returned object is still non-null but its score fields stay unset.
     */
    public static SavedAudit getSummaryScore(DBHelper dbHelper, String auditServerID) {

        SavedAudit savedAudit = new SavedAudit();
        Cursor cursor = null;
        try {
            // 1. build the query
            String selectQuery = "select aum.id,auditedStartDate," +
                    "        (select code from userMasterTable where userServerID=aum.auditee__server_id) as code," +
                    "         (select umt.first_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as first_name," +
                    "         (select umt.last_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as last_name," +
                    "         (" +
                    "         IFNULL((select total_score from dss_manpower_audit_summary mas where mas.user_audit_id=aum.id),0)+" +
                    "         IFNULL((select sum(weightage)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as weightage," +
                    "         (" +
                    "         IFNULL((select weightage from dss_manpower_audit_summary mas where mas.user_audit_id=aum.id),0)+" +
                    "         IFNULL((select sum(audited_score)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as audited_score" +
                    "         from" +
                    "         dss_user_audit_master aum" +
                    "         where aum.id = ?";

            System.out.println("UserAuditMasterDB.getFieldsByQuestion");
            System.out.println("selectQuery = " + selectQuery);
            // 2. get reference to readable DB
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // auditServerID is compared with aum.id, the local key column, not with uam_serverid
            // or auditID.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(auditServerID)});

            // 3. read the scores of the first row
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first result row is read, and only the scores and adherence are set.
                // Id, date and names are selected but not copied.
                savedAudit.setWeightage(cursor.getString(cursor.getColumnIndex("weightage")));
                savedAudit.setAuditedScore(cursor.getString(cursor.getColumnIndex("audited_score")));
                if (TextUtils.isEmpty(savedAudit.getWeightage()) || TextUtils.isEmpty(savedAudit.getAuditedScore())) {
                    savedAudit.setAdherence("0");
                } else {
                    Double rating = Double.parseDouble(savedAudit.getWeightage());
                    Double audited_score = Double.parseDouble(savedAudit.getAuditedScore());

                    // The two totals are divided and scaled the same way as in the list methods.
                    // For example, 18 out of 24 gives 0.75 and ends as 75.0.
                    Double dAdherance = audited_score / rating;
                    long roundoff = Math.round(dAdherance * 100 * 100);
                    double adheranceret = (double) roundoff / 100;
                    savedAudit.setAdherence(IOUtils.formatNum(adheranceret));
                }
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return savedAudit;
    }

    public static ArrayList<SavedAudit> getAllSavedAudits(DBHelper dbHelper, String auditorServerID, String auditServerID, String auditeeServerID, String status) {
        // Lists the headers matching one auditee, one auditor and one auditID, using the adherence
        // percentage computed in SQL, and also copies the last name.
        ArrayList<SavedAudit> savedAuditList = new ArrayList<SavedAudit>();
        Cursor cursor = null;
        try {
            // 1. build the query
            String selectQuery = "select aum.id,auditedStartDate," +
                    "  (select code from userMasterTable where userServerID=aum.auditee__server_id) as code," +
                    "  (select umt.first_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as first_name," +
                    "  (select umt.last_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as last_name," +
                    "  (select sum(weightage)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id) as wieghtage," +
                    "  (select sum(audited_score)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id) as audited_score," +
                    "  (select (sum(audited_score)/sum(weightage))*100  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id) as adherence" +
                    "  from  dss_user_audit_master aum " +
                    " where aum.auditee__server_id=? AND aum.auditor_server_id=? AND aum.auditID = ?";

            System.out.println("UserAuditMasterDB.getFieldsByQuestion");
            System.out.println("userID = [" + auditorServerID + "], status = [" + status + "]");
            System.out.println("selectQuery = " + selectQuery);
            // 2. get reference to readable DB
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // The bind order is auditeeServerID, auditorServerID, auditServerID, matching the
            // WHERE clause from left to right.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(auditeeServerID), String.valueOf(auditorServerID), String.valueOf(auditServerID)});


            // 3. go over each row, build saved audit and add it to list
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    SavedAudit savedAudit = new SavedAudit();
                    savedAudit.setID(cursor.getString(0));
                    savedAudit.setAuditStartedDate(cursor.getString(1));
                    savedAudit.setCode(cursor.getString(2));
                    savedAudit.setDealerName(cursor.getString(3));
                    savedAudit.setLastName(cursor.getString(4));
                    savedAudit.setWeightage(cursor.getString(5));
                    savedAudit.setAuditedScore(cursor.getString(6));
                    // A NULL adherence is reported as "0" instead of reaching parseDouble.
                    if (TextUtils.isEmpty(cursor.getString(7))) {
                        savedAudit.setAdherence("0");
                    } else {
                        Double dAdherance = Double.parseDouble(cursor.getString(7));
                        // Multiplying by 100, rounding and dividing by 100 keeps two decimals:
                        // 33.3333 becomes 3333.33, rounds to 3333 and ends as 33.33, while 75.0
                        // stays 75.0.
                        long roundoff = Math.round(dAdherance * 100);
                        double adheranceret = (double) roundoff / 100;
                        savedAudit.setAdherence(String.valueOf(adheranceret));
                    }

                    // Adding audit to list
                    savedAuditList.add(savedAudit);

                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return savedAuditList;
    }


    /**
     * Sums weightage and audited_score from the option map rows of this audit whose option_id is
     * among the opt_server_id values of the same audit's topic field rows. SUM over no rows gives
     * NULL, so both fields are null when nothing matches. No adherence is computed here.
     */
    public static SavedAudit getOptionScore(DBHelper dbHelper, String auditServerID) {
        SavedAudit savedAudit = new SavedAudit();
        Cursor cursor;
        try {
            // 1. build the query
            String selectQuery = "SELECT SUM(weightage) as weightage, " +
                    " SUM(audited_score) as audited_score FROM " +
                    "dss_user_audit_option_question_topic_map" +
                    " WHERE option_id IN ( " +
                    "SELECT opt_server_id" +
                    " FROM dss_user_audit_topic_field_map" +
                    " WHERE user_audit_id = ?) AND user_audit_id = ?";

            // 2. get reference to readable DB
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // The same id is bound twice, once for the inner topic field lookup and once for the
            // option map's own user_audit_id filter.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(auditServerID), String.valueOf(auditServerID)});


            // 3. read the summed scores
            if (cursor != null && cursor.moveToFirst()) {

                savedAudit.setWeightage(cursor.getString(cursor.getColumnIndex("weightage")));
                savedAudit.setAuditedScore(cursor.getString(cursor.getColumnIndex("audited_score")));

            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return savedAudit;
    }


    /**
     * Removes an audit and its dependent rows. It clears five child tables keyed by user_audit_id
     * and then the header row keyed by id, all using the object's local id. Each execSQL runs as a
     * separate statement with no surrounding transaction, so each delete takes effect as it runs.
     */
    public static void truncateUserAuditData(UserAuditMaster userAuditMaster, DBHelper dbHelper) {
        String deleteQuery;
        // One argument array is shared by all six statements, since each has a single placeholder
        // for the same id.
        Object[] args = new Object[]{String.valueOf(userAuditMaster.getID())};
        // 1. get reference to writable DB
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // The child tables are cleared before the header row, which is deleted last.
        deleteQuery = "DELETE FROM dss_user_audit_topic_field_map WHERE user_audit_id = ?";
        db.execSQL(deleteQuery, args);

        deleteQuery = "DELETE FROM dss_user_audit_Topic_map WHERE user_audit_id = ?";
        db.execSQL(deleteQuery, args);

        deleteQuery = "DELETE FROM dss_user_audit_category_map WHERE user_audit_id = ?";
        db.execSQL(deleteQuery, args);

        deleteQuery = "DELETE FROM dss_user_audit_question_master WHERE user_audit_id = ?";
        db.execSQL(deleteQuery, args);

        deleteQuery = "DELETE FROM dss_user_audit_question_topic_map WHERE user_audit_id = ?";
        db.execSQL(deleteQuery, args);

        deleteQuery = "DELETE FROM " + TABLE_USER_AUDIT_MASTER + " WHERE " + UAM_ID + " = ?";
        db.execSQL(deleteQuery, args);

    }


    /**
     * Counts category map rows flagged is_manpower_aduit = 'Y' for this audit by joining them to
     * its header row. It returns 0 when the audit has no such category or when the header does not
     * exist.
     */
    public static int getManpowerCategoryCount(String userAuditId, DBHelper dbHelper) {
        int cnt = 0;
        // The 'Y' is concatenated into the SQL as a quoted literal, so only the audit id is bound.
        // The trailing semicolon inside the string is accepted by SQLite.
        String countQuery = "SELECT * FROM " + TABLE_USER_AUDIT_MASTER + " uam, dss_user_audit_category_map uacm " +
                "WHERE uam." + UAM_ID + " = uacm.user_audit_id AND uacm.is_manpower_aduit=" + "'" + "Y" + "'" + " AND uam.id = ?;";
        System.out.println("UserAuditQuestionTopicMapDB.getSumbitAuditCount");
        System.out.println("userAuditID = [" + userAuditId + "]");
        System.out.println("countQuery = " + countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(userAuditId)});

        // count the matching rows
        if (cursor != null && cursor.moveToFirst()) {
            cnt = cursor.getCount();
        }
        System.out.println("Count >>>>> = " + cnt);
        cursor.close();
        return cnt;
    }


    /**
     * Returns the combined-score summary for one header chosen by local id, only when its
     * is_cross_audit is 'N'. Names come from userMasterTable and reason becomes the remark. The
     * list is empty when the id matches nothing or names a cross audit.
     */
    public static ArrayList<SavedAudit> getAllSavedAudits2(DBHelper dbHelper, String auditID, String auditorServerID) {
        ArrayList<SavedAudit> savedAuditList = new ArrayList<SavedAudit>();
        Cursor cursor = null;
        try {
            // 1. build the query
            String selectQuery = "select aum.id,aum.auditedStartDate,reason," +
                    "        (select code from userMasterTable where userServerID=aum.auditee__server_id) as code," +
                    "         (select umt.first_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as first_name," +
                    "         (select umt.last_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as last_name," +
                    "         (" +
                    "         IFNULL((select total_score from dss_manpower_audit_summary mas where mas.user_audit_id=aum.id),0)+" +
                    "         IFNULL((select sum(weightage)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as weightage," +
                    "         (" +
                    "         IFNULL((select weightage from dss_manpower_audit_summary mas where mas.user_audit_id=aum.id),0)+" +
                    "         IFNULL((select sum(audited_score)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as audited_score" +
                    "         from" +
                    "         dss_user_audit_master aum" +
                    "         where aum.id = ? and aum.is_cross_audit='N'";


            System.out.println("selectQuery = " + selectQuery);
            // The database is fetched and queried in one expression. The cursor is still assigned
            // before anything can fail later, so finally closes it.
            cursor = dbHelper.getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(auditID)});

            // 3. go over each row, build saved audit and add it to list
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    SavedAudit savedAudit = new SavedAudit();
                    savedAudit.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                    savedAudit.setCode(cursor.getString(cursor.getColumnIndex("code")));
                    savedAudit.setAuditStartedDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                    savedAudit.setRemark(cursor.getString(cursor.getColumnIndex(REASON)));
                    savedAudit.setDealerName(cursor.getString(cursor.getColumnIndex("first_name")));
                    savedAudit.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                    savedAudit.setWeightage(cursor.getString(cursor.getColumnIndex("weightage")));
                    savedAudit.setAuditedScore(cursor.getString(cursor.getColumnIndex("audited_score")));
                    // Example: weightage 50 and audited_score 45 give 0.9, which scales to 9000,
                    // rounds to 9000 and divides back to 90.0 before formatNum renders it.
                    if (TextUtils.isEmpty(savedAudit.getWeightage()) || TextUtils.isEmpty(savedAudit.getAuditedScore())) {
                        savedAudit.setAdherence("0");
                    } else {
                        Double rating = Double.parseDouble(savedAudit.getWeightage());
                        Double audited_score = Double.parseDouble(savedAudit.getAuditedScore());

                        Double dAdherance = audited_score / rating;
                        long roundoff = Math.round(dAdherance * 100 * 100);
                        double adheranceret = (double) roundoff / 100;
                        savedAudit.setAdherence(IOUtils.formatNum(adheranceret));
                    }


                    // Adding audit to list
                    savedAuditList.add(savedAudit);

                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return savedAuditList;
    }
    /**
     * Counterpart of getAllSavedAudits2 for headers whose is_cross_audit is 'Y'. The auditee's
     * code and names come from temporaryMapUserMaster instead of userMasterTable, so they resolve
     * only for users present in that table and are NULL otherwise.
     */
    public static ArrayList<SavedAudit> getAllTempSavedAudits2(DBHelper dbHelper, String auditID, String auditorServerID) {
        ArrayList<SavedAudit> savedAuditList = new ArrayList<SavedAudit>();
        Cursor cursor = null;
        try {
            // 1. build the query
            String selectQuery = "select aum.id,aum.auditedStartDate,reason," +
                    "        (select code from temporaryMapUserMaster where userServerID=aum.auditee__server_id) as code," +
                    "         (select umt.first_name  from temporaryMapUserMaster umt where userServerID=aum.auditee__server_id) as first_name," +
                    "         (select umt.last_name  from temporaryMapUserMaster umt where userServerID=aum.auditee__server_id) as last_name," +
                    "         (" +
                    "         IFNULL((select total_score from dss_manpower_audit_summary mas where mas.user_audit_id=aum.id),0)+" +
                    "         IFNULL((select sum(weightage)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as weightage," +
                    "         (" +
                    "         IFNULL((select weightage from dss_manpower_audit_summary mas where mas.user_audit_id=aum.id),0)+" +
                    "         IFNULL((select sum(audited_score)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as audited_score" +
                    "         from" +
                    "         dss_user_audit_master aum" +
                    "         where aum.id = ? and aum.is_cross_audit='Y'";


            System.out.println("selectQuery = " + selectQuery);
            // Only auditID is bound. auditorServerID does not take part in the query.
            cursor = dbHelper.getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(auditID)});

            // 3. go over each row, build saved audit and add it to list
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    SavedAudit savedAudit = new SavedAudit();
                    savedAudit.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                    savedAudit.setCode(cursor.getString(cursor.getColumnIndex("code")));
                    savedAudit.setAuditStartedDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                    savedAudit.setRemark(cursor.getString(cursor.getColumnIndex(REASON)));
                    savedAudit.setDealerName(cursor.getString(cursor.getColumnIndex("first_name")));
                    savedAudit.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                    savedAudit.setWeightage(cursor.getString(cursor.getColumnIndex("weightage")));
                    savedAudit.setAuditedScore(cursor.getString(cursor.getColumnIndex("audited_score")));
                    if (TextUtils.isEmpty(savedAudit.getWeightage()) || TextUtils.isEmpty(savedAudit.getAuditedScore())) {
                        savedAudit.setAdherence("0");
                    } else {
                        // parseDouble accepts the integer or real text that SQLite returns for the
                        // summed columns, such as 12 or 12.5.
                        Double rating = Double.parseDouble(savedAudit.getWeightage());
                        Double audited_score = Double.parseDouble(savedAudit.getAuditedScore());

                        Double dAdherance = audited_score / rating;
                        long roundoff = Math.round(dAdherance * 100 * 100);
                        double adheranceret = (double) roundoff / 100;
                        savedAudit.setAdherence(IOUtils.formatNum(adheranceret));
                    }


                    // Adding audit to list
                    savedAuditList.add(savedAudit);

                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return savedAuditList;
    }

    /**
     * Same as getAllDealerSavedAudits1, except that it keeps only rows whose is_cross_audit is
     * 'Y'. The auditee's code and names still come from userMasterTable.
     */
    public static ArrayList<SavedAudit> getAllDealerTempSavedAudits1(DBHelper dbHelper, String auditorServerID, String auditServerID, String auditeeServerID, String status) {
        ArrayList<SavedAudit> savedAuditList = new ArrayList<SavedAudit>();
        Cursor cursor = null;
        try {
            // 1. build the query
            String selectQuery = "select aum.id,auditedStartDate,aum.is_cross_audit," +
                    "        (select code from userMasterTable where userServerID=aum.auditee__server_id) as code," +
                    "         (select umt.first_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as first_name," +
                    "         (select umt.last_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as last_name," +
                    "         (" +
                    "         IFNULL((select total_score from dss_manpower_audit_summary mas where mas.user_audit_id=aum.id),0)+" +
                    "         IFNULL((select sum(weightage)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as weightage," +
                    "         (" +
                    "         IFNULL((select weightage from dss_manpower_audit_summary mas where mas.user_audit_id=aum.id),0)+" +
                    "         IFNULL((select sum(audited_score)  from dss_user_audit_question_topic_map umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as audited_score" +
                    "         from" +
                    "         dss_user_audit_master aum" +
                    "         where aum.auditCompleteFlag=? and aum.auditID = ? AND aum.auditee__server_id = ? and aum.is_cross_audit='Y'";

            System.out.println("UserAuditMasterDB.getFieldsByQuestion");
            System.out.println("userID = [" + auditorServerID + "], status = [" + status + "]");
            System.out.println("selectQuery = " + selectQuery);
            // 2. get reference to readable DB
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // The bind order is status, auditServerID, auditeeServerID, matching the flag, auditID
            // and auditee placeholders. The 'Y' is a literal in the SQL.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(status), String.valueOf(auditServerID), String.valueOf(auditeeServerID)});

            // 3. go over each row, build saved audit and add it to list
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    SavedAudit savedAudit = new SavedAudit();
                    savedAudit.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                    savedAudit.setAuditStartedDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                    savedAudit.setCode(cursor.getString(cursor.getColumnIndex("code")));
                    savedAudit.setDealerName(cursor.getString(cursor.getColumnIndex("first_name")));
                    savedAudit.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                    savedAudit.setWeightage(cursor.getString(cursor.getColumnIndex("weightage")));
                    savedAudit.setAuditedScore(cursor.getString(cursor.getColumnIndex("audited_score")));
                    savedAudit.setIs_cross_audit(cursor.getString(cursor.getColumnIndex("is_cross_audit")));
                    if (TextUtils.isEmpty(savedAudit.getWeightage()) || TextUtils.isEmpty(savedAudit.getAuditedScore())) {
                        savedAudit.setAdherence("0");
                    } else {
                        Double rating = Double.parseDouble(savedAudit.getWeightage());
                        Double audited_score = Double.parseDouble(savedAudit.getAuditedScore());

                        Double dAdherance = audited_score / rating;
                        // Rounding keeps two decimals of the percentage: 7 out of 9 gives 0.77778,
                        // which scales to 7777.8, rounds to 7778 and ends as 77.78.
                        long roundoff = Math.round(dAdherance * 100 * 100);
                        double adheranceret = (double) roundoff / 100;
                        savedAudit.setAdherence(IOUtils.formatNum(adheranceret));
                    }

                    // Adding audit to list
                    savedAuditList.add(savedAudit);

                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return savedAuditList;
    }

}
