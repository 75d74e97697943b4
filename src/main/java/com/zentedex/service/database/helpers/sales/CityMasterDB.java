/*
 * Keeps a local copy of cities in the cityMaster SQLite table, where updates match rows on
 * city_server_id and each city stores its state in state_server_id. addCity and updateCity write
 * only the server id, state id, name and status, with no transaction, sync flag or date stamps.
 * The read methods fill CityMaster objects with the local city_id, server id, name and status. A
 * nonzero count from checkCityServerIDExists shows that a server id is already stored.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.CityMaster;

import java.util.ArrayList;

public class CityMasterDB {

    public static final String TABLE_CITY_MASTER    = "cityMaster";
    public static final String CITY_ID              = "city_id";
    public static final String CITY_SERVER_ID       = "city_server_id";
    public static final String CITY_NAME            = "city_name";
    public static final String CITY_STATUS          = "status";
    public static final String SYNC_STATUS          = "sync_status";
    public static final String SERVER_UPDATED_BY    = "serverUpdated_by";
    public static final String SERVER_CREATED_BY    = "serverCreated_by";
    public static final String SERVER_CREATED_DATE  = "serverCreated_date";
    public static final String SERVER_UPDATED_DATE  = "serverUpdated_date";
    public static final String CREATED_DATE         = "created_date";
    public static final String UPDATED_DATE         = "updated_date";

    private static final String TAG = "AuditMasterDB";

    public static long addCity(CityMaster city, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Returns 0 instead of a row id when insertOrThrow fails, since the exception is logged
        // and dropped; no transaction wraps the insert.
        long rowId = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(CITY_SERVER_ID, city.getCityServerID());
            values.put("state_server_id", city.getStateID());
            values.put(CITY_NAME, city.getCityName());
            values.put(CITY_STATUS, city.getStatus());

            rowId = db.insertOrThrow(TABLE_CITY_MASTER, null, values);
            Log.d(TAG, "Rows Inserted -- "+rowId);
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return rowId;
    }

    public static boolean updateCity(CityMaster city, DBHelper dbHelper) {
        boolean result = false;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("state_server_id", city.getStateID());
            values.put(CITY_NAME, city.getCityName());
            values.put(CITY_STATUS, city.getStatus());

            // Rows are matched on city_server_id, and result turns true only when at least one row
            // changed, so an unknown server id and a caught SQLiteException both give false.
            int count = db.update(TABLE_CITY_MASTER, values, CITY_SERVER_ID+"= ?", new String[]{city.getCityServerID()});
            if (count != 0) {
                Log.d(TAG, "Number of rows updated - "+count);
                result = true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return result;
    }

    /**
     * Returns every stored city, in no set order, with four fields filled; a read error is logged
     * and the cities read before it are still returned.
     */
    public static ArrayList<CityMaster> getCityMaster(DBHelper dbHelper) {
        ArrayList<CityMaster> cityMasterList = new ArrayList<>();
        String query = "SELECT * FROM "+ TABLE_CITY_MASTER;
        Log.d(TAG, query);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    CityMaster cityMaster = new CityMaster();
                    cityMaster.setCityID(cursor.getString(cursor.getColumnIndex(CITY_ID)));
                    cityMaster.setCityServerID(cursor.getString(cursor.getColumnIndex(CITY_SERVER_ID)));
                    cityMaster.setCityName(cursor.getString(cursor.getColumnIndex(CITY_NAME)));
                    cityMaster.setStatus(cursor.getString(cursor.getColumnIndex(CITY_STATUS)));
                    cityMasterList.add(cityMaster);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return cityMasterList;
    }

    /**
     * An instance method, unlike the rest of the class, so it needs a CityMasterDB object. It
     * looks up by the local city_id, not the server id, and returns an empty CityMaster rather
     * than null when no row matches; String.valueOf turns a null id into the text "null".
     */
    public CityMaster getCity(String cityID, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String countQuery = "SELECT  * FROM " + TABLE_CITY_MASTER+ " WHERE "+ CITY_ID+" = ?";
        CityMaster cityMaster = new CityMaster();
        Cursor queryCursor = db.rawQuery(countQuery, new String[]{String.valueOf(cityID)});
        if (queryCursor != null && queryCursor.moveToFirst()) {
            cityMaster.setCityID(queryCursor.getString(queryCursor.getColumnIndex(CITY_ID)));
            cityMaster.setCityServerID(queryCursor.getString(queryCursor.getColumnIndex(CITY_SERVER_ID)));
            cityMaster.setCityName(queryCursor.getString(queryCursor.getColumnIndex(CITY_NAME)));
            cityMaster.setStatus(queryCursor.getString(queryCursor.getColumnIndex(CITY_STATUS)));
        }
        if (queryCursor != null) {
            queryCursor.close();
        }
        return cityMaster;
    }

    /**
     * Returns how many rows hold this server id: 0 means absent and a value above 1 means
     * duplicates.
     */
    public static int checkCityServerIDExists(String cityServerId, DBHelper dbHelper) {
        int count = 0;
        String _query = "SELECT  * FROM " + TABLE_CITY_MASTER+ " WHERE "+ CITY_SERVER_ID+" = ?";
        Log.d(TAG, _query);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(_query, new String[]{String.valueOf(cityServerId)});
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Counts the rows of the city table by loading them all; both branches close the cursor, and
     * an empty table gives 0.
     */
    public static int getStateMasterCount(DBHelper dbHelper) {
        int count = 0;
        String countQuery = "SELECT  * FROM " + TABLE_CITY_MASTER;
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
     * Deletes every city row while keeping the table, using the handle from getReadableDatabase.
     */
    public static void truncateCityMaster(DBHelper dbHelper) {
        String countQuery = "DELETE FROM " + TABLE_CITY_MASTER;
        Log.d(TAG, countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL(countQuery);
    }
}
