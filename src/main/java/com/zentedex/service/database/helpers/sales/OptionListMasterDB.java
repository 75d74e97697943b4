/*
 * Stores options in the dss_option_list_master table, each linked to a field and a topic and
 * carrying a status. Inserts take the row id from the record itself, updates find the row by that
 * same id, and the exists check counts rows by serverID instead. getAllOptionList returns only the
 * options of one topic whose status is Y, and trucateOptionListMaster empties the table. Every
 * method works on the DBHelper passed in, and the class keeps no state beyond its log tag.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.OptionListMaster;

import java.util.ArrayList;

public class OptionListMasterDB {


    public static final String TAG = "OptionListMasterDB";


    //inserting fields
    public static long addOptionListMaster(OptionListMaster record , DBHelper database)
    {
        // The id is taken from the record rather than generated here, so the caller decides each
        // row's local id. Returns the new rowid, or 0 when insertOrThrow throws and the catch
        // swallows it, for example if the table rejects a repeated id.
        long rowId = 0;

        SQLiteDatabase db = database.getWritableDatabase();

        try
        {

            ContentValues values = new ContentValues();
            values.put("id", record.getID());
            values.put("serverID", record.getServerID());
            values.put("field_id", record.getFieldID());
            values.put("option_value", record.getOptionValue());
            values.put("topic_id", record.getTopicID());
            values.put("status", record.getStatus());

            //insert row
            rowId = db.insertOrThrow("dss_option_list_master", null, values);
            Log.d(TAG, "Rows Inserted -- " + rowId);

        }catch(Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }

        return rowId;
    }


    /**
     * Update Option List Data
     */
    public static boolean updateOptionListMaster(OptionListMaster record, DBHelper database) {

        SQLiteDatabase db = database.getWritableDatabase();

        try {

            // id is left out of the values, so an update never moves a row to another id, while
            // serverID can be changed like any other column.
            ContentValues values = new ContentValues();
            values.put("serverID", record.getServerID());
            values.put("field_id", record.getFieldID());
            values.put("option_value", record.getOptionValue());
            values.put("topic_id", record.getTopicID());
            values.put("status", record.getStatus());


            // updating row
            int affectedRow = db.update("dss_option_list_master", values, "id" + "= ?", new String[]{record.getID()});

            // Rows are matched on the local id, not on serverID, so the record must carry the id
            // the row got at insert; an unknown id matches nothing and gives false, as does a
            // caught SQLiteException.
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
     * Returns the options of one topic whose status is exactly Y, in SQLite's row order; rows with
     * any other status, including SQL NULL, are left out, and no match gives an empty list.
     * topicIDs is bound as one value and compared with equals, so it must hold one topic id
     * exactly as stored, and a null is sent as the text null.
     */
    public static ArrayList<OptionListMaster> getAllOptionList(DBHelper database, String topicIDs) {

        ArrayList<OptionListMaster> optionArrayList = new ArrayList<>();

        OptionListMaster record = null;
        // Select active options of the topic
        String SELECT_QUERY = "SELECT  * FROM dss_option_list_master WHERE topic_id = ? AND status = 'Y'";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("OptionListMasterDB.getAllOptionList");
        System.out.println("topicServerID = [" + topicIDs + "]");
        System.out.println("selectQuery = " + SELECT_QUERY);
        System.out.println("----------------------------------------------------------------------");

        //create DB handler
        SQLiteDatabase db = database.getReadableDatabase();

        // cursor over matching rows
        Cursor cursor = db.rawQuery(SELECT_QUERY, new String[]{String.valueOf(topicIDs)});

        // loop through all rows
        if (cursor.moveToFirst()) {
            do {
                // fetch data from db and append in record
                record = new OptionListMaster();
                record.setID(cursor.getString(cursor.getColumnIndex("id")));
                record.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                record.setTopicID(cursor.getString(cursor.getColumnIndex("topic_id")));
                record.setOptionValue(cursor.getString(cursor.getColumnIndex("option_value")));
                record.setFieldID(cursor.getString(cursor.getColumnIndex("field_id")));
                record.setStatus(cursor.getString(cursor.getColumnIndex("status")));

                // add to result list
                optionArrayList.add(record);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return optionArrayList;
    }

    /**
     * Returns how many rows carry this serverID: 0 means absent, and more than 1 means it is
     * duplicated.
     */
    public static int checkServerIDExists(String sfid, DBHelper mydb)
    {
        int rowexists =0;
        String selectQuery = "SELECT  * FROM dss_option_list_master WHERE serverID = ?";
        Log.d(TAG, selectQuery);

        SQLiteDatabase db = mydb.getReadableDatabase();
        Cursor cursor  = db.rawQuery( selectQuery, new String[]{String.valueOf(sfid)} );
        rowexists = cursor.getCount();
        cursor.close();
        return  rowexists;
    }


    /**
     * Deletes every option row and keeps the table; execSQL failures are not caught and reach the
     * caller.
     */
    public static void trucateOptionListMaster(DBHelper database) {
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL("delete from "+"dss_option_list_master");
    }
}
