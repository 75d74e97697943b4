/*
 * Static helpers that read and write rows of a SQLite table recording, per user and table name,
 * when data was last synced and a status flag. Every method takes a DBHelper and gets its own
 * database handle from it, so the class keeps no state beyond its column-name constants. Inserts
 * stamp the created and updated dates from DateTimeUtil. The three update methods differ in which
 * key they match (sync id or table name) and in where the status comes from (the object or a fixed
 * "Y"). Reads map cursor columns back into SyncMaster objects, and two methods return row counts.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.SyncMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class SyncMasterDB {

    private static final String TAG = "SyncMasterDB";

    /**
     * Key column matched by updateSyncTable, updateSyncTableByID and checkSyncIDIDExists;
     * addSyncTable never sets it, and getSyncList and getSyncMaster read it back.
     */
    public static final String SYNC_TABLE_ID = "syncID";

    public static final String SYNC_USER_ID = "userID";

    public static final String SYNC_TABLE_NAME = "tablename";

    public static final String SYNC_LAST_TIME = "lastTimeSynced";

    public static final String SERVER_CREATED_BY = "serverCreated_by";

    public static final String SERVER_CREATED_DATE = "serverCreated_date";

    public static final String SERVER_UPDATED_BY = "serverUpdated_by";

    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";

    public static final String CREATED_DATE = "created_date";

    public static final String UPDATED_DATE = "updated_date";

    /**
     * Copied from the object by updateSyncTable but forced to "Y" by updateSyncTableByName and
     * updateSyncTableByID; addSyncTable leaves it unset.
     */
    public static final String SYNC_STATUS = "sync_status";

    private static final String TABLE_SYNC = "syncMasterTable";


    /**
     * Writes user id, table name and last-sync time from syncLog, plus the current date as both
     * created and updated date, and returns the new row id. insertOrThrow makes a failed insert
     * throw into the catch, so the caller gets 0 rather than the -1 that insert would return.
     */
    public static long addSyncTable(SyncMaster syncLog, DBHelper dbHelper) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        long id = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(SYNC_USER_ID, syncLog.getSyncUserID());
            values.put(SYNC_TABLE_NAME, syncLog.getTableName());
            values.put(SYNC_LAST_TIME, syncLog.getLastTimeSynced());
            values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());

            id = sqLiteDatabase.insertOrThrow(TABLE_SYNC, null, values);
            Log.d(TAG, "Rows Inserted -- " + id);
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return id;
    }

    /**
     * Matches rows by syncLog's sync id, sets last-sync and updated time to now and copies the
     * status from syncLog. It returns true only if at least one row changed, so an unknown id
     * gives false without any logged error. Unlike the two variants below, it opens no explicit
     * transaction.
     */
    public static boolean updateSyncTable(SyncMaster syncLog, DBHelper dbHelper)
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        boolean result = false;
        try {

            ContentValues values = new ContentValues();
            values.put(SYNC_LAST_TIME, DateTimeUtil.getCurrentDate());
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(SYNC_STATUS, syncLog.getSyncStatus());
            int i = db.update(TABLE_SYNC, //table
                    values, // column/value
                    SYNC_TABLE_ID + "= ?", // selections
                    new String[]{
                            syncLog.getSyncID()
                    }); //selection args

            if (i != 0) //if update is successful
            {
                Log.d(TAG, "Number of rows updated - " + i);
                result = true;
            }
        } catch (SQLiteException sce) {
            Log.d(TAG, "Error while trying to update user");
        }

        return result;
    }

    /**
     * Marks every row whose table name equals tableName as synced ("Y", now). Nothing here filters
     * by user, so if two users each have a row for the same table name, both are updated and i is
     * 2.
     */
    public static boolean updateSyncTableByName(String tableName, DBHelper dbHelper)
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        boolean result = false;
        try {

            ContentValues values = new ContentValues();
            values.put(SYNC_LAST_TIME, DateTimeUtil.getCurrentDate());
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(SYNC_STATUS, "Y");
            int i = db.update(TABLE_SYNC, //table
                    values, // column/value
                    SYNC_TABLE_NAME + "= ?", // selections
                    new String[]{
                            tableName
                    }); //selection args
            // Marked successful before i is checked, so a zero-row update still commits, with
            // nothing changed. If update throws, this line is skipped and the finally block rolls
            // the transaction back.
            db.setTransactionSuccessful();

            if (i != 0) //if update is successful
            {
                Log.d(TAG, "Number of rows updated - " + i);
                result = true;
            }
        } catch (SQLiteException sce) {
            Log.d(TAG, "Error while trying to update user");
        }
        finally {
            // Must run on every path to release the transaction; it commits only if
            // setTransactionSuccessful was reached.
            db.endTransaction();
        }

        return result;
    }

    /**
     * Same as updateSyncTableByName but keyed by sync id, and likewise returns true when one or
     * more rows changed.
     */
    public static boolean updateSyncTableByID(String syncID, DBHelper dbHelper)
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        boolean result = false;
        try {

            ContentValues values = new ContentValues();
            values.put(SYNC_LAST_TIME, DateTimeUtil.getCurrentDate());
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(SYNC_STATUS, "Y");
            int i = db.update(TABLE_SYNC, //table
                    values, // column/value
                    SYNC_TABLE_ID + "= ?", // selections
                    new String[]{
                            syncID
                    }); //selection args
            db.setTransactionSuccessful();

            if (i != 0) //if update is successful
            {
                Log.d(TAG, "Number of rows updated - " + i);
                result = true;
            }
        } catch (SQLiteException sce) {
            Log.d(TAG, "Error while trying to update user");
        }
        finally {
            db.endTransaction();
        }

        return result;
    }


    /**
     * Returns all sync rows for the syncLog. The list is empty when nothing matches, and partial if
     * reading fails midway.
     */
    public static ArrayList<SyncMaster> getSyncList(DBHelper dbHelper, String userID) {
        ArrayList<SyncMaster> syncList = new ArrayList<>();
        String selectQuery = "SELECT * FROM " + TABLE_SYNC + " WHERE "
                + SYNC_USER_ID + " = ?";
        Log.d(TAG, selectQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The user id is bound as a parameter rather than concatenated into the SQL, so its text
        // is never parsed as SQL.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{userID});
        try {
            if (cursor.moveToFirst()) {
                Log.d(TAG, "Number of Records Found ---->" + cursor.getCount());
                do {
                    SyncMaster syncLog = new SyncMaster();
                    syncLog.setSyncID(cursor.getString(cursor.getColumnIndex(SYNC_TABLE_ID)));
                    syncLog.setSyncUserID(cursor.getString(cursor.getColumnIndex(SYNC_USER_ID)));
                    syncLog.setTableName(cursor.getString(cursor.getColumnIndex(SYNC_TABLE_NAME)));
                    syncLog.setLastTimeSynced(cursor.getString(cursor.getColumnIndex(SYNC_LAST_TIME)));
                    syncLog.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                    syncLog.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                    syncLog.setSyncStatus(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));
                    syncList.add(syncLog);
                } while (cursor.moveToNext()); //move to next row
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            // Closing in finally releases the cursor even when reading a row throws partway
            // through the loop.
            if (cursor != null && !cursor.isClosed()) {

                cursor.close(); //close cursor
            }
        }
        return syncList;

    }

    /**
     * Reads only the first row whose table name matches, with no user filter. If nothing matches,
     * it returns the fresh SyncMaster with none of its fields set here, never null, so callers
     * must test a field such as the sync id instead of null-checking the result.
     */
    public static SyncMaster getSyncMaster(DBHelper dbHelper, String tableName) {
        SyncMaster syncLog = new SyncMaster();
        String selectQuery = "SELECT * FROM " + TABLE_SYNC + " WHERE "
                + SYNC_TABLE_NAME + " = ?";
        Log.d(TAG, selectQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{tableName});
        try {
            if (cursor.moveToFirst()) {
                Log.d(TAG, "Number of Records Found ---->" + cursor.getCount());

                syncLog.setSyncID(cursor.getString(cursor.getColumnIndex(SYNC_TABLE_ID)));
                syncLog.setSyncUserID(cursor.getString(cursor.getColumnIndex(SYNC_USER_ID)));
                syncLog.setTableName(cursor.getString(cursor.getColumnIndex(SYNC_TABLE_NAME)));
                syncLog.setLastTimeSynced(cursor.getString(cursor.getColumnIndex(SYNC_LAST_TIME)));
                syncLog.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                syncLog.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                syncLog.setSyncStatus(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));

            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {

                cursor.close(); //close cursor
            }
        }
        return syncLog;

    }

    /**
     * The argument is compared with the sync id column, not the user column. Returns the number of
     * matching rows, 0 meaning none.
     */
    public static int checkSyncIDIDExists(String userID, DBHelper dbHelper) {
        String countQuery = "SELECT  * FROM " + TABLE_SYNC + " WHERE "
                + SYNC_TABLE_ID + " = ?";
        Log.d(TAG, countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{userID});
        // The count comes from fetching all matching rows. There is no try block, so a query error
        // reaches the caller and the cursor is not closed on that path.
        int cnt = cursor.getCount();
        cursor.close();

        return cnt;
    }

    /**
     * Counts all rows in the table. If moveToFirst fails, the table is empty and 0 is returned;
     * for example, 3 rows give 3. Both branches close the cursor.
     */
    public static int getSyncMasterCount(DBHelper dbHelper) {
        String countQuery = "SELECT  * FROM " + TABLE_SYNC;
        Log.d(TAG, countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            int cnt = cursor.getCount();
            cursor.close();
            return cnt;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }
    }
}
