/*
 * Links options to questions, each link carrying a weightage, in the
 * dss_option_list_question_mapping table. Inserts write the server id, option, question and
 * weightage, updates find their row by the local id, and the exists check counts rows by serverID.
 * getOptionListQuestionMap returns every mapping for one option id, and
 * trucateOptionListQuestionMap clears them all. All methods are static and work through the
 * DBHelper they are given.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.OptionListQuestionMap;

import java.util.ArrayList;

public class OptionListQuestionMapDB {


    public static final String TAG = "OptionListQuestionMapDB";


    //inserting fields
    public static long addOptionQuestionTopicMap(OptionListQuestionMap record , DBHelper database)
    {
        // No id is put here, so any id the record holds is ignored on insert. Returns the new
        // rowid, or 0 when insertOrThrow throws and the catch swallows it.
        long rowId = 0;
        SQLiteDatabase db = database.getWritableDatabase();

        try
        {

            ContentValues values = new ContentValues();
            values.put("serverID", record.getServerID());
            values.put("option_id", record.getOptionID());
            values.put("qid", record.getQuestionID());
            // getOptionListQuestionMap reads this column back with getString, so callers get the
            // weightage as text whatever type it is stored with.
            values.put("weightage", record.getWieghtage());

            //insert row
            rowId = db.insertOrThrow("dss_option_list_question_mapping", null, values);
            Log.d(TAG, "Rows Inserted -- " + rowId);

        }catch(Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }

        return rowId;
    }


    /**
     * Update Option Question Map Data
     */
    public static boolean updateOptionQuestionTopicMap(OptionListQuestionMap record, DBHelper database) {

        // Matches on the local id from the record, so the record must carry the id the row has in
        // this table. Returns true when at least one row changed, and false when none matched or a
        // SQLiteException was caught.
        SQLiteDatabase db = database.getWritableDatabase();

        try {

            ContentValues values = new ContentValues();
            values.put("serverID", record.getServerID());
            values.put("option_id", record.getOptionID());
            values.put("qid", record.getQuestionID());
            values.put("weightage", record.getWieghtage());

            // updating row
            int affectedRow = db.update("dss_option_list_question_mapping", values, "id" + "= ?", new String[]{record.getID()});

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
     * Getting all question mappings of an option
     * */

    public static ArrayList<OptionListQuestionMap> getOptionListQuestionMap(DBHelper database, String optionServerID) {

        // Returns all mappings whose option_id equals the given value, with every column copied,
        // including the local id that updateOptionQuestionTopicMap needs. No status filter
        // applies, no match gives an empty list, and a null argument is bound as the text null.
        ArrayList<OptionListQuestionMap> mapList = new ArrayList<>();

        OptionListQuestionMap record = null;
        // Select mappings of the option
        String SELECT_QUERY = "SELECT  * FROM dss_option_list_question_mapping WHERE option_id = ?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("OptionListMasterDB.getAllOptionList");
        System.out.println("optionServerID = [" + optionServerID + "]");
        System.out.println("selectQuery = " + SELECT_QUERY);
        System.out.println("----------------------------------------------------------------------");

        //create DB handler
        SQLiteDatabase db = database.getReadableDatabase();

        // cursor over matching rows
        Cursor cursor = db.rawQuery(SELECT_QUERY, new String[]{String.valueOf(optionServerID)});

        // loop through all rows
        if (cursor.moveToFirst()) {
            do {
                // fetch data from db and append in record
                record = new OptionListQuestionMap();
                record.setID(cursor.getString(cursor.getColumnIndex("id")));
                record.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                record.setOptionID( cursor.getString(cursor.getColumnIndex("option_id")) );
                record.setQuestionID( cursor.getString(cursor.getColumnIndex("qid")) );
                record.setWieghtage( cursor.getString(cursor.getColumnIndex("weightage")) );

                // add to result list
                mapList.add(record);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return mapList;
    }



    /**
     * Returns how many mapping rows carry this serverID: 0 means absent, and more than 1 means it
     * is duplicated.
     */
    public static int checkServerIDExists(String sfid, DBHelper mydb)
    {
        int rowexists =0;
        String selectQuery = "SELECT  * FROM dss_option_list_question_mapping WHERE serverID = ?";
        Log.d(TAG, selectQuery);

        SQLiteDatabase db = mydb.getReadableDatabase();
        Cursor cursor  = db.rawQuery( selectQuery, new String[]{String.valueOf(sfid)} );
        rowexists = cursor.getCount();
        cursor.close();
        return  rowexists;
    }

    /**
     * Removes every mapping row but keeps the table; errors from execSQL are not caught and reach
     * the caller.
     */
    public static void trucateOptionListQuestionMap(DBHelper database) {
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL("delete from "+"dss_option_list_question_mapping");
    }
}
