/*
 * Keeps a list of models in the dss_model_master table, writing only each model's id and name and
 * reading both back into ModalMaster objects. Every method is static and opens the database
 * through the DBHelper it is given, so the methods can be called in any order once the table
 * exists.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.ModalMaster;

import java.util.ArrayList;

public class ModelMasterDB {


    /**
     * Table name
     */
    public static final String TABLE_MODEL_MASTER = "dss_model_master";

    /**
     * Table name
     */
    public static final String TABLE_USER_AUDIT_QUESTION_TOPIC_MAP = "dss_user_audit_question_topic_map";


    /**
     * Table Fields
     */
    public static final String MODEL_ID = "id";
    /**
     * MODEL_ID names the local id column, which no method here sets or reads; model_id holds the
     * id that comes from the record.
     */
    public static final String MODEL_SERVER_ID = "model_id";
    public static final String MODEL_NAME = "model_name";
    public static final String STATUS = "status";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";
    public static final String SYNC_STATUS = "sync_status";



    /**
     * Writes only the record's model id and name; the status, server, date and sync columns are
     * not set by this insert. Returns the new rowid, or 0 when insertOrThrow throws and the catch
     * swallows it. No duplicate check is made, so a repeated model id adds another row unless the
     * table rejects it.
     */
    public static long addModel(ModalMaster record, DBHelper database)
    {
        long rowId = 0;
        SQLiteDatabase db = database.getWritableDatabase();

        try
        {
            ContentValues values = new ContentValues();
            values.put(MODEL_SERVER_ID, record.getModelID());
            values.put(MODEL_NAME, record.getModelName());

            rowId = db.insertOrThrow(TABLE_MODEL_MASTER, null, values);
            System.out.println("values = " + values);
            System.out.println("Rows Inserted -- " + rowId);

        }catch(Exception e) {
            System.out.println("Error while trying to add case to database : "+e.getMessage());
        }

        return rowId;
    }




    /**
     * Returns every row as a ModalMaster with only model id and name filled, in SQLite's row
     * order; an empty table gives an empty list. A failure while reading rows is logged, and the
     * rows read so far are returned.
     */
    public static ArrayList<ModalMaster> getAllModal(DBHelper database) {

        ArrayList<ModalMaster> modalList = new ArrayList<>();

        ModalMaster record = null;
        // Select All Query
        String SELECT_QUERY = "SELECT * FROM " + TABLE_MODEL_MASTER;

        Log.d("ContentValues", SELECT_QUERY);

        //create DB handler
        SQLiteDatabase db = database.getReadableDatabase();

        // cursor over all rows
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);

        try {
            // loop through all rows
            if (cursor.moveToFirst()) {
                do {
                    // fetch data from db and append in record
                    record = new ModalMaster();
                    record.setModelID(cursor.getString(cursor.getColumnIndex(MODEL_SERVER_ID)));
                    record.setModelName(cursor.getString(cursor.getColumnIndex(MODEL_NAME)));

                    // add to result list
                    modalList.add(record);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("ContentValues", "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return modalList;
    }


    /**
     * Counts rows by selecting them all; an empty table gives 0. The cursor is always closed;
     * the database only when at least one row exists.
     */
    public static int getModelMasterCount(DBHelper mydb)
    {
        String countQuery = "SELECT  * FROM " + TABLE_MODEL_MASTER ;
        System.out.println("countQuery = " + countQuery);
        SQLiteDatabase db = mydb.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null );

        // moveToFirst fails on an empty result, leaving cnt1 at 0; otherwise getCount gives the
        // number of rows selected.
        int cnt1=0;
        if (cursor != null && cursor.moveToFirst()) {
            cnt1 = cursor.getCount();
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return  cnt1;
    }


}
