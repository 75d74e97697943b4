/*
 * Keeps role records in the local SQLite table dss_role_master through static helpers that each
 * take a DBHelper. addRole inserts a RoleMaster and sets its local created and updated dates to
 * the current date. updateRole rewrites the row matched by role_id and leaves role_id and
 * created_date untouched, so a caller can run checkRoleServerIDExists first to pick one of the
 * two. The read helpers return all roles, one role's entityID, the row count, and the largest
 * server created or updated date. trucateRoleMaster empties the table.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.RoleMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class RoleMasterDB {

    private static final String TAG = "RoleMasterDB";

    public static final String TABLE_ROLE_MASTER = "dss_role_master";
    public static final String ROLE_ID = "id";
    public static final String ROLE_SERVER_ID = "role_id";
    public static final String ROLE_ENTITY_ID = "entityID";
    public static final String ROLE_NAME = "roleName";
    public static final String STATUS = "status";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";
    public static final String SYNC_STATUS = "sync_status";


    /* Adding */
    public static long addRole(RoleMaster roleMaster, DBHelper dbHelper) {

        // Returns the SQLite row id of the new role, or 0 when anything inside the try throws,
        // because every exception is caught and only logged. sync_status is left out of this
        // insert.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long roleID = 0;

        try {
            ContentValues values = new ContentValues();
            values.put(ROLE_SERVER_ID, roleMaster.getRoleServerID());
            values.put("buid", roleMaster.getBuid());
            values.put(ROLE_ENTITY_ID, roleMaster.getEntitiyID());
            values.put(ROLE_NAME, roleMaster.getRoleName());
            values.put(STATUS, roleMaster.getStatus());
            values.put(SERVER_CREATED_BY, roleMaster.getServerCreatedBy());
            values.put(SERVER_UPDATED_BY, roleMaster.getServerUpdatedBy());
            values.put(SERVER_CREATED_DATE, roleMaster.getServerCreatedDate());
            values.put(SERVER_UPDATED_DATE, roleMaster.getServerIpdatedDate());
            // Both local dates get the current date on insert, and updateRole later refreshes only
            // updated_date, so created_date keeps the insert time.
            values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
            System.out.println("Role Data  = " + values);
            roleID = db.insertOrThrow(TABLE_ROLE_MASTER, null, values);
            System.out.println("Rows Inserted -- UserID = " + roleID + "");
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }

        return roleID;

    }

    /* updating */
    public static boolean updateRole(RoleMaster roleMaster, DBHelper dbHelper) {

        // Matches rows by role_id and returns true when at least one was changed. Zero matches
        // returns false and prints the count rather than inserting. role_id appears only in the
        // WHERE clause and is never rewritten. Only SQLiteException is caught, so other exceptions
        // reach the caller.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        boolean success = false;
        try {
            ContentValues values = new ContentValues();
            values.put("buid", roleMaster.getBuid());
            values.put(ROLE_ENTITY_ID, roleMaster.getEntitiyID());
            values.put(ROLE_NAME, roleMaster.getRoleName());
            values.put(STATUS, roleMaster.getStatus());
            values.put(SERVER_CREATED_BY, roleMaster.getServerCreatedBy());
            values.put(SERVER_UPDATED_BY, roleMaster.getServerUpdatedBy());
            values.put(SERVER_CREATED_DATE, roleMaster.getServerCreatedDate());
            values.put(SERVER_UPDATED_DATE, roleMaster.getServerIpdatedDate());
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
            System.out.println("Role Data  = " + values);
            System.out.println("Role Server ID = " + roleMaster.getRoleServerID());

            int numOfRowsUpdated = db.update(TABLE_ROLE_MASTER,
                    values, ROLE_SERVER_ID + "= ?",
                    new String[]{roleMaster.getRoleServerID()});

            if (numOfRowsUpdated != 0) {
                Log.d(TAG, "Number of rows updated - " + numOfRowsUpdated);
                success = true;
            } else {
                System.out.println("Rows Updated  = " + numOfRowsUpdated);
            }

        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return success;

    }

    /* Getting All Roles */
    public static ArrayList<RoleMaster> getRoleMaster(DBHelper dbHelper, String entityID, String serverId) {

        // Selects every row of the table, with no WHERE clause, and maps each column into a
        // RoleMaster, including the local id, dates and sync_status. If an exception occurs while
        // mapping, it is logged and the list built so far is returned, so a partial list is
        // possible. The finally block closes the cursor on both paths.
        ArrayList<RoleMaster> roleMasterArrayList = new ArrayList<RoleMaster>();
        String selectQuery = "SELECT * FROM " + TABLE_ROLE_MASTER;

        Log.d(TAG, selectQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    RoleMaster roleMaster = new RoleMaster();
                    roleMaster.setRoleID(cursor.getString(cursor.getColumnIndex(ROLE_ID)));
                    roleMaster.setRoleServerID(cursor.getString(cursor.getColumnIndex(ROLE_SERVER_ID)));
                    roleMaster.setBuid(cursor.getString(cursor.getColumnIndex("buid")));
                    roleMaster.setEntitiyID(cursor.getString(cursor.getColumnIndex(ROLE_ENTITY_ID)));
                    roleMaster.setRoleName(cursor.getString(cursor.getColumnIndex(ROLE_NAME)));
                    roleMaster.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    roleMaster.setServerCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
                    roleMaster.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
                    roleMaster.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
                    roleMaster.setServerIpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));
                    roleMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                    roleMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                    roleMaster.setSyncStatus(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));

                    roleMasterArrayList.add(roleMaster);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return roleMasterArrayList;

    }

    /**
     * Returns the entityID of the first row whose role_id equals serverId, or "" when no row
     * matches. If the stored value is SQL NULL, the result is null, not "". With no ORDER BY, the
     * row that comes first among duplicate role_ids is not fixed.
     */
    public static String getRoleEntityId(DBHelper dbHelper, String serverId) {
        String user_role_id = "";

        String selectQuery = "SELECT  " + ROLE_ENTITY_ID + " FROM " + TABLE_ROLE_MASTER + " WHERE " + ROLE_SERVER_ID + " = ?";

        Log.d(TAG, selectQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(serverId)});

        if (cursor != null && cursor.moveToFirst()) {
            user_role_id = cursor.getString(cursor.getColumnIndex(ROLE_ENTITY_ID));
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return user_role_id;
    }

    /**
     * Number of rows with this role_id. 0 means not present, and a value above 1 means duplicates.
     */
    public static int checkRoleServerIDExists(String roleServerID, DBHelper dbHelper) {

        int i = 0;
        String selectQuery = "SELECT  * FROM " + TABLE_ROLE_MASTER + " WHERE " + ROLE_SERVER_ID + " = ?";
        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(roleServerID)});

        i = cursor.getCount();
        cursor.close();
        return i;
    }

    /**
     * Loads every row and takes getCount. An empty table fails moveToFirst and returns 0.
     */
    public static int getRoleMasterCount(DBHelper dbHelper) {

        int count = 0;
        String countQuery = "SELECT  * FROM " + TABLE_ROLE_MASTER;
        Log.d(TAG, countQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    /**
     * Uses the max() aggregate, which compares the stored strings as text, so the result is the
     * latest date only when the stored values sort in date order. The WHERE clause drops rows
     * holding the text 'null' and also SQL NULL rows, because a comparison with NULL is never
     * true. An aggregate always yields one row, so an empty or fully filtered table returns null
     * rather than the initial "".
     */
    public static String getMaxCreatedRoleDate(DBHelper dbHelper) {
        String maxDate = "";

        String countQuery = "SELECT  max(" + SERVER_CREATED_DATE + ") as " + SERVER_CREATED_DATE + " FROM " + TABLE_ROLE_MASTER + " WHERE " + SERVER_CREATED_DATE + " !='null'";

        Log.d(TAG, countQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            maxDate = cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE));
            Log.d(TAG, "MAX DATE --- " + maxDate);
            cursor.close();
        }
        return maxDate;
    }

    /**
     * Same aggregate as getMaxCreatedRoleDate, but over serverUpdated_date, so it also returns
     * null when no row qualifies.
     */
    public static String getMaxUpdatedRoleDate(DBHelper dbHelper) {
        String maxDate = "";

        String countQuery = "SELECT  max(" + SERVER_UPDATED_DATE + ") as " + SERVER_UPDATED_DATE + " FROM " + TABLE_ROLE_MASTER + " WHERE " + SERVER_UPDATED_DATE + " !='null'";
        Log.d(TAG, countQuery);

        System.out.println("countQuery = " + countQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            maxDate = cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE));
            Log.d(TAG, "MAX DATE --- " + maxDate);
            cursor.close();
        }
        return maxDate;
    }

    /**
     * One DELETE with no WHERE clause removes every role row, and the table itself remains.
     */
    public static void trucateRoleMaster(DBHelper dbHelper) {
        String deleteQuery = "DELETE FROM " + TABLE_ROLE_MASTER;
        Log.d(TAG, deleteQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL(deleteQuery);
    }


}
