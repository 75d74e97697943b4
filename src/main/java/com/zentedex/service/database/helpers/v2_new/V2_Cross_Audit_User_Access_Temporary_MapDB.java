/*
 * Manages the v2_cross_audit_user_access_temporary_map table, which ties a user_id to reporting,
 * date, year, audit-type and mail fields. Static helpers take the DBHelper and open their own
 * handle on each call. Rows are added by a transactional insert and rewritten either by id or by
 * user_id. They are read back as a full list or as the single row for one user, and cleared with a
 * delete of every row. Writes and reads share the same column constants, so the fourteen keys put
 * into ContentValues line up with the names read back through getColumnIndex.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_User_Access_Temporary_Map;

import java.util.ArrayList;

public class V2_Cross_Audit_User_Access_Temporary_MapDB {

    private static final String TAG = "V2CrossAuditUserAccessTemporaryMap";

    /**
     * table name
     */
    public static final String TABLE_V2_CROSS_AUDIT_USER_ACCESS_TEMPORARY_MAP = "v2_cross_audit_user_access_temporary_map";

    /**
     * column names
     */
    public static final String ID = "id";
    /**
     * Each name serves both as a ContentValues key on writes and as a getColumnIndex lookup on
     * reads; getColumnIndex returns -1 for a name the table lacks, so a mismatch breaks the reads.
     */
    public static final String USER_ID = "user_id";
    public static final String REPORTING_TO = "reporting_to";
    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";
    public static final String FINANCIAL_YEAR = "financial_year";
    public static final String AUDIT_TYPE = "audit_type";
    public static final String CREATED_BY = "created_by";
    public static final String CREATED_DATE = "created_date";
    public static final String IS_MAIL_SEND = "is_mail_send";
    public static final String MAIL_SEND_DATE = "mail_send_date";
    public static final String STATUS = "status";
    public static final String UPDATED_DATE = "updated_date";
    public static final String UPDATED_BY = "updated_by";

    /**
     * Inserts one row with all fourteen columns, id included, and returns the SQLite row id. Any
     * exception is logged and swallowed, and the method then returns 0, so callers can treat 0 as
     * failure.
     */
    @SuppressLint("LongLogTag")
    public static long addCrossAuditUserAccessTemporaryMap(V2_Cross_Audit_User_Access_Temporary_Map record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        long insertedAuditID = 0;
        // The insert commits only if setTransactionSuccessful is reached before endTransaction; a
        // thrown exception skips it, and the row is rolled back.
        db.beginTransaction();

        try {

            System.out.println("record = [" + record + "], database = [" + database + "]");

            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(USER_ID, record.getUser_id());
            values.put(REPORTING_TO, record.getReporting_to());
            values.put(START_DATE, record.getStart_date());
            values.put(END_DATE, record.getEnd_date());
            values.put(FINANCIAL_YEAR, record.getFinancial_year());
            values.put(AUDIT_TYPE, record.getAudit_type());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(IS_MAIL_SEND, record.getIs_mail_send());
            values.put(MAIL_SEND_DATE, record.getMail_send_date());
            values.put(STATUS, record.getStatus());
            values.put(UPDATED_DATE, record.getUpdated_date());
            values.put(UPDATED_BY, record.getUpdated_by());

            // insertOrThrow throws on errors such as a duplicate key rather than returning -1,
            // which is what sends a failed insert into the catch.
            insertedAuditID = db.insertOrThrow(TABLE_V2_CROSS_AUDIT_USER_ACCESS_TEMPORARY_MAP, null, values);

            System.out.println("Audit ID = " + insertedAuditID);
            Log.d(TAG, "Rows Inserted -- " + insertedAuditID);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            // Ends the transaction whether the insert succeeded or not.
            db.endTransaction();
        }
        return insertedAuditID;
    }
////////////////////////////////////////////////////////////////////////////////////////////////////
////////////////////////////for updating V2_Cross_Audit_User_Access_Temporary_Map/////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////

    @SuppressLint("LongLogTag")
    public static boolean updateCrossAuditUserAccessTemporaryMap(V2_Cross_Audit_User_Access_Temporary_Map record, DBHelper database) {
        // Rewrites all fourteen columns of the row whose id equals record.getId(), outside any
        // transaction. It returns true when at least one row changed, and false on zero matches or
        // an SQLiteException.
        SQLiteDatabase db = database.getWritableDatabase();
        int rowsUpdated = -1;
        try {
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(USER_ID, record.getUser_id());
            values.put(REPORTING_TO, record.getReporting_to());
            values.put(START_DATE, record.getStart_date());
            values.put(END_DATE, record.getEnd_date());
            values.put(FINANCIAL_YEAR, record.getFinancial_year());
            values.put(AUDIT_TYPE, record.getAudit_type());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(IS_MAIL_SEND, record.getIs_mail_send());
            values.put(MAIL_SEND_DATE, record.getMail_send_date());
            values.put(STATUS, record.getStatus());
            values.put(UPDATED_DATE, record.getUpdated_date());
            values.put(UPDATED_BY, record.getUpdated_by());

            rowsUpdated = db.update(TABLE_V2_CROSS_AUDIT_USER_ACCESS_TEMPORARY_MAP, values, ID + "= ?", new String[]{record.getId()});

            // rowsUpdated is always assigned by update before this test, so its -1 start value
            // never decides the result.
            if (rowsUpdated != 0) {
                Log.d(TAG, "Number of rows updated - " + rowsUpdated);
                return true;
            }

        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    /**
     * Removes every row with an unconditioned DELETE. An SQL error from execSQL is not caught
     * here.
     */
    @SuppressLint("LongLogTag")
    public static void truncateCrossAuditUserAccessTemporaryMap(DBHelper database) {
        Log.d(TAG, "DELETE FROM " + TABLE_V2_CROSS_AUDIT_USER_ACCESS_TEMPORARY_MAP);
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL("DELETE FROM " + TABLE_V2_CROSS_AUDIT_USER_ACCESS_TEMPORARY_MAP);
    }

    /**
     * Returns one model object per row in cursor order, and an empty list when the table is empty.
     * If a read throws partway, the catch logs it and the rows already added are still returned,
     * so a list of three rows might come back with only two.
     */
    @SuppressLint("LongLogTag")
    public static ArrayList<V2_Cross_Audit_User_Access_Temporary_Map> getAllUsers(DBHelper database) {

        // Initialize the list of records
        ArrayList<V2_Cross_Audit_User_Access_Temporary_Map> list = new ArrayList<V2_Cross_Audit_User_Access_Temporary_Map>();

        // Query for all records in the temporary access map table
        String queryAllUsers = "SELECT * FROM " + TABLE_V2_CROSS_AUDIT_USER_ACCESS_TEMPORARY_MAP;
        Log.d(TAG, queryAllUsers);

        // Open the database for reading
        SQLiteDatabase db = database.getReadableDatabase();

        // Cursor is an object that allows for a set of records to be returned
        Cursor cursor = db.rawQuery(queryAllUsers, null);

        // The try-finally is used so that the cursor will ALWAYS be closed
        try {

            // Move to the first record in the cursor
            if (cursor.moveToFirst()) {

                // Loop through the set of records to get the result
                do {

                    // A new object is needed on each pass because the list holds references;
                    // refilling one object would leave every element showing the last row.
                    V2_Cross_Audit_User_Access_Temporary_Map record = new V2_Cross_Audit_User_Access_Temporary_Map();
                    record.setId(cursor.getString(cursor.getColumnIndex(ID)));
                    record.setUser_id(cursor.getString(cursor.getColumnIndex(USER_ID)));
                    record.setReporting_to(cursor.getString(cursor.getColumnIndex(REPORTING_TO)));
                    record.setStart_date(cursor.getString(cursor.getColumnIndex(START_DATE)));
                    record.setEnd_date(cursor.getString(cursor.getColumnIndex(END_DATE)));
                    record.setFinancial_year(cursor.getString(cursor.getColumnIndex(FINANCIAL_YEAR)));
                    record.setAudit_type(cursor.getString(cursor.getColumnIndex(AUDIT_TYPE)));
                    record.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                    record.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                    record.setIs_mail_send(cursor.getString(cursor.getColumnIndex(IS_MAIL_SEND)));
                    record.setMail_send_date(cursor.getString(cursor.getColumnIndex(MAIL_SEND_DATE)));
                    record.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    record.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                    record.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));

                    // Add the record to the list
                    list.add(record);

                } while (cursor.moveToNext());

            }

        } catch (Exception e) {
            // Swallowing the exception here turns a read failure into a shorter or empty list
            // instead of an error for the caller.
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            // The null and isClosed checks let this cleanup run without a second close.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        // Return the list of all records
        return list;
    }

    /**
     * Looks up the rows for one user through a bound ? parameter. The result is an object with
     * unset fields when the user has no row, never null. With several rows it holds whichever row
     * the cursor yields last. String.valueOf on a null user_id produces the text "null", so a null
     * argument searches for that literal text instead of SQL NULL.
     */
    @SuppressLint("LongLogTag")
    public static V2_Cross_Audit_User_Access_Temporary_Map getIsCrossAuditAvailable(DBHelper database, String user_id) {

        // Initialize the record to fill
        V2_Cross_Audit_User_Access_Temporary_Map record = new V2_Cross_Audit_User_Access_Temporary_Map();

        // Query for the records of the given user
        String queryAllUsers = "SELECT * FROM " +
                TABLE_V2_CROSS_AUDIT_USER_ACCESS_TEMPORARY_MAP +
                " where user_id = ?";
        Log.d(TAG, queryAllUsers);

        // Open the database for reading
        SQLiteDatabase db = database.getReadableDatabase();

        // Cursor is an object that allows for a set of records to be returned
        Cursor cursor = db.rawQuery(queryAllUsers, new String[]{String.valueOf(user_id)});

        // The try-finally is used so that the cursor will ALWAYS be closed
        try {

            // Move to the first record in the cursor
            if (cursor.moveToFirst()) {

                // Loop through the set of records; the last row wins
                do {

                    // Each pass overwrites the same object, so the fields reflect only the final
                    // row read; for example, rows with end dates A then B return B.
                    record.setId(cursor.getString(cursor.getColumnIndex(ID)));
                    record.setUser_id(cursor.getString(cursor.getColumnIndex(USER_ID)));
                    record.setReporting_to(cursor.getString(cursor.getColumnIndex(REPORTING_TO)));
                    record.setStart_date(cursor.getString(cursor.getColumnIndex(START_DATE)));
                    record.setEnd_date(cursor.getString(cursor.getColumnIndex(END_DATE)));
                    record.setFinancial_year(cursor.getString(cursor.getColumnIndex(FINANCIAL_YEAR)));
                    record.setAudit_type(cursor.getString(cursor.getColumnIndex(AUDIT_TYPE)));
                    record.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                    record.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                    record.setIs_mail_send(cursor.getString(cursor.getColumnIndex(IS_MAIL_SEND)));
                    record.setMail_send_date(cursor.getString(cursor.getColumnIndex(MAIL_SEND_DATE)));
                    record.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    record.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                    record.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));

                } while (cursor.moveToNext());

            }

        } catch (Exception e) {
            // Any read error is logged and swallowed, so the caller receives the object as filled
            // up to that point.
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        // Callers must inspect the fields, since this method returns an object both when a row
        // matched and when none did.
        return record;
    }

    /**
     * Despite writing every column, this update matches on user_id rather than id. It returns true
     * when at least one row changed, and false on zero matches or an SQLiteException.
     */
    @SuppressLint("LongLogTag")
    public static boolean updateStatus(DBHelper database, V2_Cross_Audit_User_Access_Temporary_Map model) {
        SQLiteDatabase db = database.getWritableDatabase();
        int rowsUpdated = -1;
        try {
            ContentValues values = new ContentValues();
            values.put(ID, model.getId());
            values.put(USER_ID, model.getUser_id());
            values.put(REPORTING_TO, model.getReporting_to());
            values.put(START_DATE, model.getStart_date());
            values.put(END_DATE, model.getEnd_date());
            values.put(FINANCIAL_YEAR, model.getFinancial_year());
            values.put(AUDIT_TYPE, model.getAudit_type());
            values.put(CREATED_BY, model.getCreated_by());
            values.put(CREATED_DATE, model.getCreated_date());
            values.put(IS_MAIL_SEND, model.getIs_mail_send());
            values.put(MAIL_SEND_DATE, model.getMail_send_date());
            values.put(STATUS, model.getStatus());
            values.put(UPDATED_DATE, model.getUpdated_date());
            values.put(UPDATED_BY, model.getUpdated_by());

            // Every row with this user_id receives the same fourteen values, including the same
            // id. For example, a user with three rows gets all three rewritten, the log reports 3,
            // and the method returns true.
            rowsUpdated = db.update(TABLE_V2_CROSS_AUDIT_USER_ACCESS_TEMPORARY_MAP, values, USER_ID + "= ?", new String[]{model.getUser_id()});

            if (rowsUpdated != 0) {
                Log.d(TAG, "Number of rows updated - " + rowsUpdated);
                return true;
            }

        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }
}
