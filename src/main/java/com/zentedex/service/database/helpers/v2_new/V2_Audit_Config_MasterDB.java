/*
 * Stores and reads rows of the v2_audit_config_master table through the DBHelper passed to each
 * static method, which opens its own database handle, so no state is kept between calls. Inserts
 * run inside a transaction that commits only when insertOrThrow succeeds. Updates match a row on
 * its id column, and truncation deletes every row. The single reader picks out the row whose alias
 * is NEW_DSS_DEVIATION_PERCENTAGE and copies it into a model object column by column.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_Audit_Config_Master;

public class V2_Audit_Config_MasterDB {

    private static final String TAG = "V2AuditConfigMasterDB";

    /**
     * table name
     */
    public static final String TABLE_V2_AUDIT_CONFIG_MASTER = "v2_audit_config_master";

    /**
     * column names
     */
    public static final String ID = "id";
    /**
     * These constants are both the ContentValues keys used on writes and the names looked up with
     * getColumnIndex on reads, so each must match a table column exactly.
     */
    public static final String ALIAS = "alias";
    public static final String VALUE = "value";
    public static final String STATUS = "status";
    public static final String CREATED_BY = "created_by";
    public static final String CREATED_DATE = "created_date";

    /**
     * Inserts one row with all six columns, id included, and returns the SQLite row id; a failed
     * insert returns 0 because the catch leaves the initial value untouched.
     */
    @SuppressLint("LongLogTag")
    public static long addAuditConfigMaster(V2_Audit_Config_Master record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        long insertedRowId = 0;
        // The insert commits only if setTransactionSuccessful runs before endTransaction; an
        // exception skips that call, so endTransaction rolls back.
        db.beginTransaction();

        try {

            System.out.println("record = [" + record + "], database = [" + database + "]");

            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(ALIAS, record.getAlias());
            values.put(VALUE, record.getValue());
            values.put(STATUS, record.getStatus());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());

            // insertOrThrow throws on failure, such as a constraint violation, instead of
            // returning -1, which is what sends failures into the catch.
            insertedRowId = db.insertOrThrow(TABLE_V2_AUDIT_CONFIG_MASTER, null, values);

            System.out.println("Audit ID = " + insertedRowId);
            Log.d(TAG, "Rows Inserted -- " + insertedRowId);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            // Runs on success and on failure, so the transaction is closed on both paths.
            db.endTransaction();
        }
        return insertedRowId;
    }
////////////////////////////////////////////////////////////////////////////////////////////////////
////////////////////////////for updating v2_audit_config_master/////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////

    @SuppressLint("LongLogTag")
    public static boolean updateAuditConfigMaster(V2_Audit_Config_Master record, DBHelper database) {
        // Overwrites every column of the row whose id equals record.getId(), outside any
        // transaction. Returns true only when at least one row matched; no match or an
        // SQLiteException gives false. The id column is written back with the same value it was
        // matched on.
        SQLiteDatabase db = database.getWritableDatabase();
        int rowsUpdated = -1;
        try {
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(ALIAS, record.getAlias());
            values.put(VALUE, record.getValue());
            values.put(STATUS, record.getStatus());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());

            rowsUpdated = db.update(TABLE_V2_AUDIT_CONFIG_MASTER, values, ID + "= ?", new String[]{record.getId()});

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
     * Deletes every row with an unconditioned DELETE. execSQL is not inside a try, so an SQL
     * failure reaches the caller.
     */
    @SuppressLint("LongLogTag")
    public static void truncateAuditConfigMaster(DBHelper database) {
        Log.d(TAG, "DELETE FROM " + TABLE_V2_AUDIT_CONFIG_MASTER);
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL("DELETE FROM " + TABLE_V2_AUDIT_CONFIG_MASTER);
    }

    /**
     * Always returns a new model object, so when no row matches the caller gets unset fields
     * rather than null. Each loop pass overwrites the fields, so with several matching rows the
     * result holds whichever row the cursor yields last; for example, two rows with values 5 and
     * 10, read in that order, give 10.
     */
    public static V2_Audit_Config_Master getPercentageValue(DBHelper database) {
        V2_Audit_Config_Master auditConfigMaster = new V2_Audit_Config_Master();

        String selectQuery = "Select * from " +
                TABLE_V2_AUDIT_CONFIG_MASTER +
                " acm where acm.alias = 'NEW_DSS_DEVIATION_PERCENTAGE'";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        // Open the database for reading
        SQLiteDatabase db = database.getReadableDatabase();

        // Cursor is an object that allows for a set of records to be returned
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Move to the first record in the cursor
        if (cursor.moveToFirst()) {
            // Loop through the set of records; the last row wins
            do {
                auditConfigMaster.setId(cursor.getString(cursor.getColumnIndex(ID)));
                auditConfigMaster.setAlias(cursor.getString(cursor.getColumnIndex(ALIAS)));
                auditConfigMaster.setValue(cursor.getString(cursor.getColumnIndex(VALUE)));
                auditConfigMaster.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                auditConfigMaster.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                auditConfigMaster.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return auditConfigMaster;
    }

}
