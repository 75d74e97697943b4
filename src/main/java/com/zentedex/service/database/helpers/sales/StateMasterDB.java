/*
 * Keeps state records, each with its country id and name, in the local SQLite table stateMaster
 * through static helpers that take a DBHelper. States are inserted or updated by state_server_id,
 * and checkStateServerIDExists lets a caller choose between addState and updateState. Other
 * helpers read the states back as a full list or a count, or clear the table with one delete. Only
 * the state, country and status columns are written, and the sync and date constants are not used
 * by any helper here.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.StateMaster;

import java.util.ArrayList;

public class StateMasterDB {

    private static final String TAG = "AuditMasterDB";

    public static final String TABLE_STATE_MASTER = "stateMaster";
    public static final String STATE_ID = "state_id";
    public static final String STATE_SERVER_ID = "state_server_id";
    public static final String STATE_NAME = "state_name";
    public static final String STATE_STATUS = "status";



    public static final String COUNTRY_SERVER_ID = "country_server_id";
    public static final String COUNTRY_NAME = "country_name";

    public static final String SYNC_STATUS = "sync_status";
    public static final String UPDATED_DATE = "updated_date";
    public static final String CREATED_DATE = "created_date";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";


    /**
     * Returns the new row id, or 0 if anything inside the try throws, because every exception is
     * caught and only logged.
     */
    public static long addState(StateMaster stateMaster, DBHelper dbHelper) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long rowId = 0;
        try {

            ContentValues values = new ContentValues();

            values.put(STATE_SERVER_ID, stateMaster.getStateServerID());
            values.put(STATE_NAME, stateMaster.getStateName());
            values.put(COUNTRY_SERVER_ID, stateMaster.getCountryServerID());
            values.put(COUNTRY_NAME, stateMaster.getCountryName());
            values.put(STATE_STATUS, stateMaster.getStatus());

            rowId = db.insertOrThrow(TABLE_STATE_MASTER, null, values);
            Log.d(TAG, "Rows Inserted -- " + rowId);

        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }

        return rowId;

    }

    /**
     * Rewrites the name, country and status on every row whose state_server_id matches, and leaves
     * the id itself unchanged. Returns true when at least one row changed and false when none
     * matched. Only SQLiteException is caught.
     */
    public static boolean updateState(StateMaster stateMaster, DBHelper dbHelper) {


        SQLiteDatabase db = dbHelper.getWritableDatabase();
        boolean success = false;
        try {
            ContentValues values = new ContentValues();
            values.put(STATE_NAME, stateMaster.getStateName());
            values.put(COUNTRY_SERVER_ID, stateMaster.getCountryServerID());
            values.put(COUNTRY_NAME, stateMaster.getCountryName());
            values.put(STATE_STATUS, stateMaster.getStatus());

            int numOfRowsUpdated = db.update(TABLE_STATE_MASTER,
                    values, STATE_SERVER_ID + "= ?",
                    new String[]{stateMaster.getStateServerID()});

            if (numOfRowsUpdated != 0) {
                Log.d(TAG, "Number of rows updated - " + numOfRowsUpdated);
                success = true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return success;

    }

    /**
     * Returns every row as a StateMaster, and an empty table gives an empty list. If an exception
     * occurs mid-read, the rows mapped so far are returned, and finally still closes the cursor.
     */
    public static ArrayList<StateMaster> getStateMaster(DBHelper dbHelper) {

        ArrayList<StateMaster> stateMasterArrayList = new ArrayList<StateMaster>();
        String selectQuery = "SELECT * FROM " + TABLE_STATE_MASTER;
        Log.d(TAG, selectQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    StateMaster stateMaster = new StateMaster();

                    stateMaster.setStateID(cursor.getString(cursor.getColumnIndex(STATE_ID)));
                    stateMaster.setStateServerID(cursor.getString(cursor.getColumnIndex(STATE_SERVER_ID)));
                    stateMaster.setStateName(cursor.getString(cursor.getColumnIndex(STATE_NAME)));
                    stateMaster.setCountryServerID(cursor.getString(cursor.getColumnIndex(COUNTRY_SERVER_ID)));
                    stateMaster.setCountryName(cursor.getString(cursor.getColumnIndex(COUNTRY_NAME)));
                    stateMaster.setStatus(cursor.getString(cursor.getColumnIndex(STATE_STATUS)));
                    stateMasterArrayList.add(stateMaster);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return stateMasterArrayList;

    }

    /**
     * Returns how many rows have the given state_server_id, so 0 means absent.
     */
    public static int checkStateServerIDExists(String auditServerID, DBHelper dbHelper) {
        String selectQuery = "SELECT  * FROM " + TABLE_STATE_MASTER + " WHERE " + STATE_SERVER_ID + " = ?";
        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(auditServerID)});
        int i = 0;
        i = cursor.getCount();
        cursor.close();
        return i;
    }

    /**
     * Closes the cursor in a separate check, so it is closed whether or not a row was found. The
     * result is 0 for an empty table and the full row count otherwise.
     */
    public static int getStateMasterCount(DBHelper dbHelper) {

        int count = 0;
        String countQuery = "SELECT  * FROM " + TABLE_STATE_MASTER;
        Log.d(TAG, countQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
        }
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    /**
     * Clears all state rows with one DELETE and no WHERE clause.
     */
    public static void truncateStateMaster(DBHelper dbHelper) {
        String countQuery = "DELETE FROM " + TABLE_STATE_MASTER;
        Log.d(TAG, countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL(countQuery);
    }

}
