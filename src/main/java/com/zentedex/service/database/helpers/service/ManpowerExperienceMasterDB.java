/*
 * Stores and reads experience master records in the local SQLite table
 * dss_manpower_experience_master through a DBHelper connection. An insert copies the server-side
 * fields from the model and stamps local creation values. A read returns only rows whose status is
 * ACTIVE, an update matches a row by its id and stamps local update values, and truncation empties
 * the table. Each method gets its own database handle from the helper, so no state is kept between
 * calls.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ManpowerExperienceMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class ManpowerExperienceMasterDB
{

    public static final String TAG               = "ManpowerEmpTrainingMapDB";

    /**
     * Returns the row ID reported by insertOrThrow, or 0 when the insert fails, because any
     * exception is caught and logged and id keeps its starting value. The creation fields come
     * from the model's user ID and the current date, while updated_by and updated_date start as
     * empty strings until updateAudit fills them.
     */
    public static long addExperienceMaster(ManpowerExperienceMaster master, DBHelper helper)
    {
        long id = 0;
        SQLiteDatabase db = helper.getWritableDatabase();

        try
        {
            ContentValues values = new ContentValues();
            values.put("id", master.getID());
            values.put("serverID", master.getServerID());
            values.put("title", master.getTitle());
            values.put("status", master.getStatus());
            values.put("serverCreated_by", master.getServerCreatedBy());
            values.put("serverCreated_date", master.getServerCreatedDate());
            values.put("serverUpdated_by", master.getServerUpdatedBy());
            values.put("serverUpdated_date", master.getServerUpdatedDate());
            values.put("created_by", master.getUserID());
            values.put("created_date", DateTimeUtil.getCurrentDate());
            values.put("updated_by", "");
            values.put("updated_date", "");

            id = db.insertOrThrow("dss_manpower_experience_master", null, values);
            Log.d(TAG, "Rows Inserted -- " + id);
        }
        catch (Exception e)
        {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return id;
    }

    /**
     * Returns only rows whose status is exactly 'ACTIVE', in no set order because the query has no
     * ORDER BY; an empty table gives an empty list. Every column is read back as text into a new
     * model for each row.
     */
    public static ArrayList<ManpowerExperienceMaster> getAllExperience(DBHelper helper)
    {
        ArrayList<ManpowerExperienceMaster> list = new ArrayList<ManpowerExperienceMaster>();

        String query = "SELECT * FROM " + "dss_manpower_experience_master" + " WHERE "
                        + "status" + " = '" + "ACTIVE" + "'";
        Log.d(TAG, query);
        SQLiteDatabase db = helper.getReadableDatabase();
        // rawQuery runs before the try block, so a failure to open or run the query reaches the
        // caller instead of being logged.
        Cursor cursor = db.rawQuery(query, null);
        try
        {
            if (cursor.moveToFirst())
            {
                do
                {
                    ManpowerExperienceMaster model = new ManpowerExperienceMaster();
                    model.setID(cursor.getString(cursor.getColumnIndex("id")));
                    model.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    model.setTitle(cursor.getString(cursor.getColumnIndex("title")));

                    model.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    model.setServerCreatedBy(cursor
                                    .getString(cursor.getColumnIndex("serverCreated_by")));
                    model.setServerCreatedDate(cursor.getString(cursor
                                    .getColumnIndex("serverCreated_date")));
                    model.setServerUpdatedBy(cursor
                                    .getString(cursor.getColumnIndex("serverUpdated_by")));
                    model.setServerUpdatedDate(cursor.getString(cursor
                                    .getColumnIndex("serverUpdated_date")));
                    model.setCreatedBy(cursor.getString(cursor.getColumnIndex("created_by")));
                    model.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    model.setUpdatedBy(cursor.getString(cursor.getColumnIndex("updated_by")));
                    model.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));

                    list.add(model);
                }
                while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {
            // If a row fails partway through, for example because getColumnIndex returns -1 for a
            // missing column, the loop stops and the rows already added are still returned.
            Log.d(TAG, "Error while trying to get cases from database");
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return list;
    }

    /**
     * Overwrites the row whose id equals the model's ID with the model's title, status and server
     * fields, sets updated_by from the user ID and updated_date to now, and leaves created_by and
     * created_date as stored. Returns true when at least one row changed and false when no row
     * matched or a SQLiteException was caught; other exception types propagate.
     */
    public static boolean updateAudit(ManpowerExperienceMaster model, DBHelper helper)
    {
        SQLiteDatabase db = helper.getWritableDatabase();

        try
        {

            ContentValues values = new ContentValues();
            values.put("id", model.getID());
            values.put("serverID", model.getServerID());
            values.put("title", model.getTitle());
            values.put("status", model.getStatus());
            values.put("serverCreated_by", model.getServerCreatedBy());
            values.put("serverCreated_date", model.getServerCreatedDate());
            values.put("serverUpdated_by", model.getServerUpdatedBy());
            values.put("serverUpdated_date", model.getServerUpdatedDate());
            values.put("updated_by", model.getUserID());
            values.put("updated_date", DateTimeUtil.getCurrentDate());

            int rowsUpdated = db.update("dss_manpower_experience_master", values,
                            "id" + "= ?", new String[] { model.getID() });
            if (rowsUpdated != 0)
            {
                Log.d(TAG, "Number of rows updated - " + rowsUpdated);
                return true;
            }
        }
        catch (SQLiteException e)
        {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    /**
     * Deletes every row, inactive ones included, with no filter; SQL errors reach the caller.
     */
    public static void trucateExperienceMaster(DBHelper helper)
    {
        SQLiteDatabase db = helper.getReadableDatabase();
        String query = "DELETE FROM " + "dss_manpower_experience_master";
        db.execSQL(query);
    }
}
