/*
 * Stores field definitions in the fieldMaster SQLite table, and holds no state of its own: every
 * static method works through the DBHelper it is given. Records arrive as FieldMaster objects and
 * are inserted with addField or rewritten with updateField, which finds its rows by
 * field_server_id. Both writes stamp the device's current time into the local date columns and set
 * sync_status to Y. The read methods turn rows back into FieldMaster objects, count rows or report
 * the newest server dates held, and truncateFieldMaster empties the table.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.FieldMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class FieldMasterDB {


    /**
     * Table name
     */
    public static final String TABLE_FIELD_MASTER = "fieldMaster";

    /**
     * Table Fields
     */
    public static final String FIELD_ID = "field_id";
    /**
     * Key that updateField, getField and checkAuditServerIDExists match on; FIELD_ID itself is
     * never written or read by this class's methods.
     */
    public static final String FIELD_SERVER_ID = "field_server_id";
    public static final String FIELD_LABEL = "field_label";
    public static final String FIELD_NAME = "field_name";
    public static final String FIELD_TYPE = "field_type";
    public static final String STATUS = "status";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    /**
     * The record's created and updated dates go into these serverCreated and serverUpdated
     * columns, while created_date and updated_date below hold the device time of each write.
     */
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";
    /**
     * addField and updateField both write Y here; no method in this class reads or filters on this
     * column.
     */
    public static final String SYNC_STATUS = "sync_status";

    private static final String TAG = "FieldMasterDB";



    /**
     * Inserts one row from the record and returns its new rowid, or 0 when the insert fails:
     * insertOrThrow throws instead of returning -1, the catch swallows it, and rowId keeps its
     * starting value. Nothing checks for an existing row with the same server id first, so calling
     * this twice for one id stores two rows unless the table itself rejects the second.
     */
    public static long addField(FieldMaster record, DBHelper database)
    {
        long rowId = 0;
        SQLiteDatabase db = database.getWritableDatabase();

        try
        {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            values.put(FIELD_SERVER_ID, record.getServerID());
            values.put(FIELD_LABEL, record.getLabel());
            values.put(FIELD_NAME, record.getName());
            values.put(FIELD_TYPE, record.getType());
            values.put(STATUS, record.getStatus());
            values.put(SERVER_CREATED_BY, record.getServerCreatedBy());
            values.put(SERVER_UPDATED_BY, record.getServerUpdatedBy());
            values.put(SERVER_CREATED_DATE, record.getCreatedDate());
            values.put(SERVER_UPDATED_DATE, record.getUpdatedDate());
            // Both local dates get the same current time on insert; updateField later refreshes
            // only updated_date.
            values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(SYNC_STATUS, "Y");

            rowId = db.insertOrThrow(TABLE_FIELD_MASTER, null, values);
            System.out.println("Audit ID = " + rowId);
            Log.d(TAG, "Rows Inserted -- " + rowId);

        }catch(Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }

        return rowId;
    }


    /**
     * Update Field Data
     */
    public static boolean updateField(FieldMaster record, DBHelper database) {

        // Rewrites every column but created_date of the rows whose field_server_id equals the
        // record's server id.
        SQLiteDatabase db = database.getWritableDatabase();

        // Only SQLiteException is caught here, so any other runtime error from building or running
        // the update reaches the caller.
        try {

            ContentValues values = new ContentValues();
            values.put(FIELD_SERVER_ID, record.getServerID());
            values.put(FIELD_LABEL, record.getLabel());
            values.put(FIELD_NAME, record.getName());
            values.put(FIELD_TYPE, record.getType());
            values.put(STATUS, record.getStatus());
            values.put(SERVER_CREATED_BY, record.getServerCreatedBy());
            values.put(SERVER_UPDATED_BY, record.getServerUpdatedBy());
            values.put(SERVER_CREATED_DATE, record.getCreatedDate());
            values.put(SERVER_UPDATED_DATE, record.getUpdatedDate());
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(SYNC_STATUS, "Y");


            // updating row
            int affectedRow = db.update(TABLE_FIELD_MASTER, values, FIELD_SERVER_ID + "= ?", new String[]{record.getServerID()});

            // update returns the number of matched rows, so every duplicate of one server id is
            // rewritten and true is returned; zero matches, such as an id never inserted, gives
            // false.
            if (affectedRow != 0) {
                Log.d(TAG, "Number of rows updated - " + affectedRow);
                return true;
            }

        } catch(SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }

        return false;
    }


    /**
     * Returns the first row whose field_server_id matches, or null when none does. Only the
     * server-side columns are copied back, so the returned object has no local dates, sync_status
     * or field_id.
     */
    public static FieldMaster getField(DBHelper database, String fieldServerID) {
        SQLiteDatabase db = database.getReadableDatabase();

        FieldMaster record = null;
        String selectQuery = "SELECT  * FROM " + TABLE_FIELD_MASTER+ " WHERE " + FIELD_SERVER_ID + " = ?";
        System.out.println("FieldMasterDB.getField");
        System.out.println("fieldServerID = [" + fieldServerID + "]");
        System.out.println("selectQuery = " + selectQuery);

        // String.valueOf turns a null id into the text null, so a null argument searches for rows
        // holding that four-letter string instead of failing.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(fieldServerID)});
        if(cursor != null && cursor.moveToFirst()) {
            record = new FieldMaster();
            record.setServerID(cursor.getString(cursor.getColumnIndex(FIELD_SERVER_ID)));
            record.setLabel(cursor.getString(cursor.getColumnIndex(FIELD_LABEL)));
            record.setName(cursor.getString(cursor.getColumnIndex(FIELD_NAME)));
            record.setType(cursor.getString(cursor.getColumnIndex(FIELD_TYPE)));
            record.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
            record.setServerCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
            record.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
            // serverCreated_date fills the record's created date, mirroring how addField stored
            // it, so reading a record and passing it to updateField keeps the server dates in
            // their own columns.
            record.setCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
            record.setUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));

        }

        if (cursor != null) {
            cursor.close();
        }

        return record;
    }


    /**
     * Builds one FieldMaster per row in the order SQLite returns them; an empty table gives an
     * empty list, never null. If reading a row throws, the error is logged and the rows gathered
     * so far are returned.
     */
    public static ArrayList<FieldMaster> getFieldList(DBHelper database) {

        ArrayList<FieldMaster> fieldList = new ArrayList<>();

        FieldMaster record = null;
        // Select All Query
        String POSTS_SELECT_QUERY = "SELECT * FROM " + TABLE_FIELD_MASTER;

        Log.d(TAG, POSTS_SELECT_QUERY);
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);

        //create DB handler
        SQLiteDatabase db = database.getReadableDatabase();

        // cursor over all rows
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, null);

        try {
            // loop through all rows
            if (cursor.moveToFirst()) {
                do {
                    // fetch data from db and append in record
                    record = new FieldMaster();
                    record.setServerID(cursor.getString(cursor.getColumnIndex(FIELD_SERVER_ID)));
                    record.setLabel(cursor.getString(cursor.getColumnIndex(FIELD_LABEL)));
                    record.setName(cursor.getString(cursor.getColumnIndex(FIELD_NAME)));
                    record.setType(cursor.getString(cursor.getColumnIndex(FIELD_TYPE)));
                    record.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    record.setServerCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
                    record.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
                    record.setCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
                    record.setUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));

                    // add to result list
                    fieldList.add(record);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return fieldList;
    }

    /**
     * Returns how many rows have this server id, so 0 means absent and more than 1 means the id is
     * duplicated.
     */
    public static int checkAuditServerIDExists(String sfid, DBHelper mydb)
    {
        int rowexists =0;
        String selectQuery = "SELECT  * FROM " + TABLE_FIELD_MASTER+ " WHERE " + FIELD_SERVER_ID + " = ?";
        Log.d(TAG, selectQuery);

        SQLiteDatabase db = mydb.getReadableDatabase();
        Cursor cursor  = db.rawQuery( selectQuery, new String[]{String.valueOf(sfid)} );
        rowexists = cursor.getCount();
        cursor.close();
        return  rowexists;
    }


    /**
     * Counts by selecting every row and reading the cursor's size; an empty table and any
     * exception both give 0, so 0 alone cannot tell the two apart.
     */
    public static int getFieldMasterCount(DBHelper mydb)
    {
        //Select All Query
        String countQuery = "SELECT  * FROM " + TABLE_FIELD_MASTER ;
        Log.d(TAG, countQuery);

        int cnt = 0;
        try{
            SQLiteDatabase db = mydb.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);
            if (cursor != null && cursor.moveToFirst()) {
                cnt = cursor.getCount();
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }

        return  cnt;
    }

    /**
     * Returns the largest serverCreated_date as text. max compares the stored strings, so the
     * result is the newest date only when dates are kept in a form that sorts as text, such as
     * year first. An aggregate without GROUP BY yields one row even on an empty table, so that
     * case returns null; the starting empty string is returned only when the query throws.
     */
    public static String getMaxAuditDate(DBHelper mydb) {
        String cnt = "";
        // The filter drops rows whose date is the four-letter text null; rows holding SQL NULL are
        // skipped by max anyway.
        String countQuery = "SELECT  max("+SERVER_CREATED_DATE+") as "+SERVER_CREATED_DATE+" FROM " + TABLE_FIELD_MASTER+ " WHERE "+SERVER_CREATED_DATE+" !='null'";
        Log.d(TAG, countQuery);

        try{
            SQLiteDatabase db = mydb.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);


            if (cursor != null && cursor.moveToFirst()) {
                cnt = cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE));
                Log.d(TAG, "MAX DATE --- "+cnt);
                cursor.close();
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }

        return  cnt;
    }


    /**
     * Same query and result rules as getMaxAuditDate, applied to serverUpdated_date, but with no
     * try block, so a query failure reaches the caller.
     */
    public static String getMaxUpdatedAuditDate(DBHelper mydb) {
        String cnt = "";
        String countQuery = "SELECT  max("+SERVER_UPDATED_DATE+") as "+SERVER_UPDATED_DATE+" FROM " + TABLE_FIELD_MASTER+ " WHERE "+SERVER_UPDATED_DATE+" !='null'";
        Log.d(TAG, countQuery);

        SQLiteDatabase db = mydb.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            cnt = cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE));
            Log.d(TAG, "MAX DATE --- "+cnt);
            cursor.close();
        }

        return  cnt;
    }

    /**
     * Deletes every row but keeps the table and its schema, so later inserts work at once; errors
     * from execSQL are not caught and go to the caller.
     */
    public static void truncateFieldMaster(DBHelper database) {

        String countQuery = "DELETE FROM " + TABLE_FIELD_MASTER ;
        Log.d(TAG, countQuery);
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL(countQuery);

    }

}
