/*
 * Persists V2_New_Field_Master records in the v2_new_field_master SQLite table through a DBHelper.
 * It offers an insert, an update keyed on field_id, a delete-all and a full read. Each static
 * method gets its database from the helper on each call, and the column constants keep
 * ContentValues keys and cursor lookups matched to the schema. Insert and update follow the same
 * shape as the category master helper, returning 0 or false when the write fails.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_Field_Master;

import java.util.ArrayList;

public class V2_New_Field_MasterDB {

    private static final String TAG = "V2NewFieldMaster";

    public static final String TABLE_V2_NEW_FIELD_MASTER="v2_new_field_master";

    /**
     * Column names used both as ContentValues keys when writing and as cursor lookup names when
     * reading, so each must match the table schema.
     */
    public static final String ID="id";
    public static final String FIELD_ID="field_id";
    public static final String FIELD_LABEL="field_label";
    public static final String FIELD_NAME="field_name";
    public static final String FIELD_TYPE="field_type";
    public static final String STATUS="status";
    public static final String CREATED_BY="created_by";
    public static final String UPDATED_BY="updated_by";
    public static final String CREATED_DATE="created_date";
    public static final String UPDATED_DATE="updated_date";

    @SuppressLint("LongLogTag")
    public static long addField_Master(V2_New_Field_Master record, DBHelper database) {

        // Stays 0 if the insert throws. Otherwise it holds the rowid returned by insertOrThrow.
        long id = 0;
        SQLiteDatabase db = database.getWritableDatabase();
        // The insert runs in a transaction, so a thrown insert is rolled back by endTransaction in
        // the finally block.
        db.beginTransaction();
        try
        {

            System.out.println("record = [" + record + "], database = [" + database + "]");

            ContentValues values = new ContentValues();

            values.put(FIELD_ID,record.getField_id());
            values.put(FIELD_LABEL,record.getField_label());
            values.put(FIELD_NAME,record.getField_name());
            values.put(FIELD_TYPE,record.getField_type());
            values.put(STATUS,record.getStatus());
            values.put(CREATED_BY,record.getCreated_by());
            values.put(UPDATED_BY,record.getUpdated_by());
            values.put(CREATED_DATE,record.getCreated_date());
            values.put(UPDATED_DATE,record.getUpdated_date());

            // insert into the db
            id = db.insertOrThrow(TABLE_V2_NEW_FIELD_MASTER, null, values);
            System.out.println("Audit ID = " + id);
            Log.d(TAG,"Rows Inserted -- "+id);

            // Reached only after a successful insert. Without it, the finally block's
            // endTransaction discards the row.
            db.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            // Every exception is swallowed and logged here, and the method then returns 0.
            Log.d(TAG,"Error while trying to add case to database");
        }
        finally
        {
            db.endTransaction();
        }
        return id;
    }

    @SuppressLint("LongLogTag")
    public static boolean updateField_Master(V2_New_Field_Master record, DBHelper database)
    {
        SQLiteDatabase db = database.getWritableDatabase();

        try

        {
            // All nine mapped columns are written, so null fields on the record overwrite stored
            // values. The id column is never set.
            ContentValues values = new ContentValues();

            values.put(FIELD_ID,record.getField_id());
            values.put(FIELD_LABEL,record.getField_label());
            values.put(FIELD_NAME,record.getField_name());
            values.put(FIELD_TYPE,record.getField_type());
            values.put(STATUS,record.getStatus());
            values.put(CREATED_BY,record.getCreated_by());
            values.put(UPDATED_BY,record.getUpdated_by());
            values.put(CREATED_DATE,record.getCreated_date());
            values.put(UPDATED_DATE,record.getUpdated_date());

            // Matches on field_id, so every row sharing it changes. Zero matches returns false and
            // does not insert.
            int rows = db.update(TABLE_V2_NEW_FIELD_MASTER, values , FIELD_ID + "= ?", new String[] { record.getField_id() });
            if(rows != 0){
                Log.d(TAG,"Number of rows updated - "+rows);
                return true;
            }
        }
        catch(SQLiteException SQLException)
        {
            // Only an SQLiteException is caught here, ending in false. Other exceptions propagate.
            Log.d(TAG,"Error while trying to update user");
        }
        return false;
    }
    public static void truncateNewFieldMaster(DBHelper dbHelper) {
        // Deletes every row but leaves the table in place.
        String deleteNewFieldMasterQuery = "DELETE FROM " + TABLE_V2_NEW_FIELD_MASTER;
        Log.d(TAG, deleteNewFieldMasterQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL(deleteNewFieldMasterQuery);
    }

    /**
     * Every field row, for copying into a new audit's field master.
     */
    public static ArrayList<V2_New_Field_Master> getAllFieldMaster(DBHelper dbHelper) {
        ArrayList<V2_New_Field_Master> fields = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_V2_NEW_FIELD_MASTER, null);
        // A new cursor sits before the first row, so moveToNext both moves onto it and ends the
        // loop. An empty table gives an empty list. The id column is not copied into the records.
        while (cursor.moveToNext()) {
            V2_New_Field_Master record = new V2_New_Field_Master();
            record.setField_id(cursor.getString(cursor.getColumnIndex(FIELD_ID)));
            record.setField_label(cursor.getString(cursor.getColumnIndex(FIELD_LABEL)));
            record.setField_name(cursor.getString(cursor.getColumnIndex(FIELD_NAME)));
            record.setField_type(cursor.getString(cursor.getColumnIndex(FIELD_TYPE)));
            record.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
            record.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
            record.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
            record.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
            record.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
            fields.add(record);
        }
        cursor.close();
        return fields;
    }
}
