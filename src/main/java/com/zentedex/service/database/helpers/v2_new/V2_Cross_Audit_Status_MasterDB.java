/*
 * Persists rows of the v2_cross_audit_status_master table with static helpers that each take a
 * DBHelper and open their own database handle. The helpers cover a transactional insert of all ten
 * columns, an update matched on id, a read that collapses the table into one model object, and a
 * delete of every row. Reads and writes use the same column-name constants, so a column rename
 * must change only the constant. No state is shared between calls, and none of them must come
 * before another.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_Status_Master;

public class V2_Cross_Audit_Status_MasterDB {

    private static final String TAG = "V2CrossAuditStatusMaster";

    /**
     * table name
     */
    public static final String TABLE_V2_CROSS_AUDIT_STATUS_MASTER = "v2_cross_audit_status_master";

    /**
     * column names
     */
    public static final String ID = "id";
    /**
     * Each constant is used both as a ContentValues key when writing and as the getColumnIndex
     * name when reading, so it must match the table column exactly.
     */
    public static final String STATUS = "status";
    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";
    public static final String CREATED_BY = "created_by";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_BY = "updated_by";
    public static final String UPDATED_DATE = "updated_date";
    public static final String IS_MAIL_SEND = "is_mail_send";
    public static final String MAIL_SEND_DATE = "mail_send_date";

    /**
     * Inserts one row carrying every column, id included, and returns the SQLite row id. Any
     * exception is caught and logged, and the method then returns 0.
     */
    @SuppressLint("LongLogTag")
    public static long addCrossAuditStatusMaster(V2_Cross_Audit_Status_Master record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        long insertedAuditID = 0;
        // Without setTransactionSuccessful before endTransaction the insert is rolled back; the
        // catch path skips that call on purpose of the try structure, so a failed insert leaves no
        // partial row.
        db.beginTransaction();

        try {

            System.out.println("record = [" + record + "], database = [" + database + "]");

            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(STATUS, record.getStatus());
            values.put(START_DATE, record.getStart_date());
            values.put(END_DATE, record.getEnd_date());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(UPDATED_DATE, record.getUpdated_date());
            values.put(IS_MAIL_SEND, record.getIs_mail_send());
            values.put(MAIL_SEND_DATE, record.getMail_send_date());

            // insertOrThrow raises an exception on a constraint violation, such as an existing id,
            // instead of returning -1, and that exception is what reaches the catch.
            insertedAuditID = db.insertOrThrow(TABLE_V2_CROSS_AUDIT_STATUS_MASTER, null, values);

            System.out.println("Audit ID = " + insertedAuditID);
            Log.d(TAG, "Rows Inserted -- " + insertedAuditID);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            // Closes the transaction on both the success and the failure path.
            db.endTransaction();
        }
        return insertedAuditID;
    }
////////////////////////////////////////////////////////////////////////////////////////////////////
////////////////////////////for updating V2_Cross_Audit_Status_Master/////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////

    @SuppressLint("LongLogTag")
    public static boolean updateCrossAuditStatusMaster(V2_Cross_Audit_Status_Master record, DBHelper database) {
        // Rewrites all ten columns of the row whose id equals record.getId(), with no transaction.
        // It returns true when one or more rows changed, and false on zero matches or an
        // SQLiteException.
        SQLiteDatabase db = database.getWritableDatabase();
        int rowsUpdated = -1;
        try {
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(STATUS, record.getStatus());
            values.put(START_DATE, record.getStart_date());
            values.put(END_DATE, record.getEnd_date());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(UPDATED_DATE, record.getUpdated_date());
            values.put(IS_MAIL_SEND, record.getIs_mail_send());
            values.put(MAIL_SEND_DATE, record.getMail_send_date());

            rowsUpdated = db.update(TABLE_V2_CROSS_AUDIT_STATUS_MASTER, values, ID + "= ?", new String[]{record.getId()});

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
     * Reads every row but returns a single object: each loop pass overwrites the same fields, so
     * the result is whichever row the cursor yields last, and an empty table gives an object with
     * unset fields. SQLite matches table names without regard to case, so the mixed-case name in
     * the query reaches the same table as the constant.
     */
    public static V2_Cross_Audit_Status_Master getAllCrossAuditStatusMaster(DBHelper database) {
        V2_Cross_Audit_Status_Master cross_audit_status_master = new V2_Cross_Audit_Status_Master();
        // Select All Query
        String selectQuery = "select * from V2_Cross_Audit_Status_Master";

        // Open the database for reading
        SQLiteDatabase db = database.getReadableDatabase();

        // Cursor is an object that allows for a set of records to be returned
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Filled in place on every loop pass and returned at the end.
        V2_Cross_Audit_Status_Master record = new V2_Cross_Audit_Status_Master();
        try {
        // Move to the first record in the cursor
        if (cursor.moveToFirst()) {
            // Loop through the set of records; the last row wins
            do {
                record.setId(cursor.getString(cursor.getColumnIndex(ID)));
                record.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                record.setStart_date(cursor.getString(cursor.getColumnIndex(START_DATE)));
                record.setEnd_date(cursor.getString(cursor.getColumnIndex(END_DATE)));
                record.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                record.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                record.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                record.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                record.setIs_mail_send(cursor.getString(cursor.getColumnIndex(IS_MAIL_SEND)));
                record.setMail_send_date(cursor.getString(cursor.getColumnIndex(MAIL_SEND_DATE)));

            } while (cursor.moveToNext());
        }
        } finally {
            // Closing in finally releases the cursor even if a read throws; there is no catch, so
            // that exception still reaches the caller.
            cursor.close();
        }
        return record;
    }

    /**
     * Deletes every row with no WHERE clause. execSQL is not wrapped, so an SQL error propagates
     * to the caller.
     */
    @SuppressLint("LongLogTag")
    public static void truncateCrossAuditStatusMaster(DBHelper database) {
        Log.d(TAG, "DELETE FROM " + TABLE_V2_CROSS_AUDIT_STATUS_MASTER);
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL("DELETE FROM " + TABLE_V2_CROSS_AUDIT_STATUS_MASTER);
    }

}
