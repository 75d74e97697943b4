/*
 * Keeps the auditCategoryMap table, whose rows tie a server audit id and business unit to a
 * category server id with a status. addAudit inserts one row inside a transaction. updateAudit
 * rewrites the same columns on the row matching the server map id, which is also the key that
 * checkAuditServerIDExists counts. Both write methods set sync_status to "Y". AuditMasterDB joins
 * this table on category_server_id and reads only rows whose status is "Y", so the status stored
 * here decides which categories an audit returns.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.AuditCategoryMap;

public class AuditCategoryMapDB {


    /**
     * AuditMasterDB builds its join queries from TABLE_AUDIT_CATEGORY_MAP, AUDIT_SERVER_ID and
     * AUDIT_STATUS, so renaming these changes those queries too.
     */
    public static final String TABLE_AUDIT_CATEGORY_MAP = "auditCategoryMap";
    public static final String AUDIT_MAP_ID = "auditMapid";
    public static final String AUDIT_MAP_SERVER_ID = "auditMapserverID";
    public static final String AUDIT_SERVER_ID = "auditID";
    public static final String AUDIT_BUID = "buid";
    public static final String AUDIT_STATUS = "status";
    /**
     * Neither write method in this class puts a value in the server, created, updated or by
     * columns. The max-date readers below return whatever those columns already hold.
     */
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";
    public static final String SYNC_STATUS = "sync_status";


    private static final String TAG = "AuditCategoryMapDB";

    public static long addAudit(AuditCategoryMap record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        long rowId = 0;
        // The insert runs in a transaction. When insertOrThrow throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back. The method then returns 0 instead of a row id.
        db.beginTransaction();
        try {

            ContentValues values = new ContentValues();
            values.put(AUDIT_MAP_SERVER_ID, record.getServerID());
            values.put(AUDIT_SERVER_ID, record.getAudit_id());
            values.put(AUDIT_BUID, record.getBuid());
            // The category link column has no constant here. AuditMasterDB joins on the same
            // literal name, so the two must stay identical.
            values.put("category_server_id", record.getCategory_id());
            values.put(AUDIT_STATUS, record.getStatus());
            values.put(SYNC_STATUS, "Y");

            // Inserting Row
            rowId = db.insertOrThrow(TABLE_AUDIT_CATEGORY_MAP, null, values);
            Log.d(TAG, "Rows Inserted -- " + rowId);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    public static int updateAudit(AuditCategoryMap record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        int count = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(AUDIT_MAP_SERVER_ID, record.getServerID());
            values.put(AUDIT_SERVER_ID, record.getAudit_id());
            values.put(AUDIT_BUID, record.getBuid());
            values.put("category_server_id", record.getCategory_id());
            values.put(AUDIT_STATUS, record.getStatus());
            values.put(SYNC_STATUS, "Y");
            // No transaction is used; the single UPDATE changes every row with this server map id
            // or none. The result is the number of rows changed, so 0 means either no row matched
            // or a SQLiteException was caught. Other runtime exceptions pass to the caller.
            count = db.update(TABLE_AUDIT_CATEGORY_MAP,
                    values,
                    AUDIT_MAP_SERVER_ID + "= ?",
                    new String[]{record.getServerID()});
            if (count != 0) {
                Log.d(TAG, "Number of rows updated - " + count);
                return count;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return count;
    }

    /**
     * Returns how many rows carry this server map id, so a value above 1 means duplicates. A null
     * catID goes through String.valueOf as the text "null" and matches only rows holding that
     * text.
     */
    public static int checkAuditServerIDExists(String catID, DBHelper database) {
        String CHECK_CASE_LIST_SQL = "SELECT  * FROM " + TABLE_AUDIT_CATEGORY_MAP + " WHERE " + AUDIT_MAP_SERVER_ID + " = ?";
        Log.d(TAG, CHECK_CASE_LIST_SQL);
        int count = 0;
        Cursor cursor = null;
        SQLiteDatabase db = database.getReadableDatabase();
        // The query is not inside a try, so a SQLite failure reaches the caller rather than
        // returning 0.
        cursor = db.rawQuery(CHECK_CASE_LIST_SQL, new String[]{String.valueOf(catID)});
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    public static int getAuditMasterCount(DBHelper database) {
        int count = 0;
        // Counts by pulling every row into a cursor. An empty table fails moveToFirst and returns
        // 0.
        String CASE_COUNT_SQL = "SELECT  * FROM " + TABLE_AUDIT_CATEGORY_MAP;
        Log.d(TAG, CASE_COUNT_SQL);
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(CASE_COUNT_SQL, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getCount();
                cursor.close();
            }
        }
        return count;
    }

    public static String getMaxAuditDate(DBHelper database) {
        String auditDate = "";
        // Sorts the stored values and keeps the first row. Text timestamps order by time only when
        // they all share one fixed-width format. SQLite puts NULLs last in descending order, so
        // null comes back only when every row holds NULL. An empty table returns "".
        String AUDIT_DATE_SQL = "SELECT  " + SERVER_CREATED_DATE + " FROM " + TABLE_AUDIT_CATEGORY_MAP + " ORDER BY " + SERVER_CREATED_DATE + " DESC LIMIT 1";
        Log.d(TAG, AUDIT_DATE_SQL);
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(AUDIT_DATE_SQL, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                auditDate = cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE));
                Log.d(TAG, "MAX DATE --- " + auditDate);
                cursor.close();
            }
        }
        return auditDate;
    }

    /**
     * Same lookup for the server updated date, with the same empty-table and NULL results.
     */
    public static String getMaxUpdatedAuditDate(DBHelper database) {
        String auditDate = "";
        String AUDIT_DATE_SQL = "SELECT  " + SERVER_UPDATED_DATE + " FROM " + TABLE_AUDIT_CATEGORY_MAP + " ORDER BY " + SERVER_UPDATED_DATE + " DESC LIMIT 1";
        Log.d(TAG, AUDIT_DATE_SQL);
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(AUDIT_DATE_SQL, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                auditDate = cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE));
                Log.d(TAG, "MAX DATE --- " + auditDate);
                cursor.close();
            }
        }
        return auditDate;
    }

    public static void truncateAuditCategoryMap(DBHelper database) {
        // A DELETE without a WHERE clause removes every row and keeps the table itself. Rows in
        // auditMasterTable are not touched.
        String TRUNCATE_AUDIT_CATEGORY_MAP = "DELETE FROM " + TABLE_AUDIT_CATEGORY_MAP;
        Log.d(TAG, TRUNCATE_AUDIT_CATEGORY_MAP);
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL(TRUNCATE_AUDIT_CATEGORY_MAP);
    }

}
