/*
 * Keeps the dss_manpower_parameter_master table of parameter titles, together with their status
 * and server-side and local audit columns, through static insert, read, update and delete-all
 * methods. Each method gets its database from the DBHelper passed in and moves values as strings
 * between the table and ManpowerParameterMaster. The local created and updated stamps are set to
 * the current date on insert but copied from the object on update. An object read by
 * getAllParameters therefore writes its stamps back unchanged unless the caller resets them.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ManpowerParameterMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class ManpowerParameterMasterDB {

    public static final String TAG = "ManpowerParameterMasterDB";

    /**
     * Inserts one row using the object's own id. Both created_by and updated_by take getUserID,
     * and both dates take DateTimeUtil.getCurrentDate, which is called once for each column.
     * Returns the new row id, or 0 if insertOrThrow fails and the exception is logged.
     */
    public static long addParameter(ManpowerParameterMaster manpowerParameterMaster,
                                          DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long result = 0;
        try {
            ContentValues cv = new ContentValues();
            cv.put("id", manpowerParameterMaster.getID());
            cv.put("serverID", manpowerParameterMaster.getServerID() );
            cv.put("parameter_title", manpowerParameterMaster.getParameterTitle() );
            cv.put("status", manpowerParameterMaster.getStatus());
            cv.put("serverCreated_by", manpowerParameterMaster.getServerCreatedBy());
            cv.put("serverCreated_date", manpowerParameterMaster.getServerCreatedDate());
            cv.put("serverUpdated_by", manpowerParameterMaster.getServerUpdatedBy());
            cv.put("serverUpdated_date", manpowerParameterMaster.getServerUpdatedDate());
            cv.put("created_by", manpowerParameterMaster.getUserID());
            cv.put("created_date", DateTimeUtil.getCurrentDate());
            cv.put("updated_by", manpowerParameterMaster.getUserID());
            cv.put("updated_date", DateTimeUtil.getCurrentDate());
            result = db.insertOrThrow("dss_manpower_parameter_master", null, cv);
            Log.d(TAG,"Rows Inserted -- " + result);
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return result;
    }

    /**
     * Returns only rows whose status is exactly ACTIVE, sorted by parameter_title; rows with any
     * other status text, or a null status, are left out. An exception mid-loop returns the rows
     * built so far.
     */
    public static ArrayList<ManpowerParameterMaster> getAllParameters(DBHelper dbHelper) {
        ArrayList<ManpowerParameterMaster> parameterList = new ArrayList<>();
        String query = "SELECT * FROM " + "dss_manpower_parameter_master" +
                " WHERE " + "status" + " = '" + "ACTIVE" + "'" +
                " ORDER BY parameter_title";
        Log.d(TAG, query);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery(query, null);
        try {
            if (c.moveToFirst()) {
                do {
                    ManpowerParameterMaster manpowerParameterMaster = new ManpowerParameterMaster();
                    manpowerParameterMaster.setID(c.getString(c.getColumnIndex("id")));
                    manpowerParameterMaster.setServerID(c.getString(c.getColumnIndex("serverID")));
                    // userID is filled from created_by, the same column insert wrote getUserID
                    // into. A read-back object can then be passed to addParameter and carry the
                    // same user.
                    manpowerParameterMaster.setUserID(c.getString(c.getColumnIndex("created_by")));
                    manpowerParameterMaster.setParameterTitle(c.getString(c.getColumnIndex("parameter_title")));
                    manpowerParameterMaster.setStatus(c.getString(c.getColumnIndex("status")));
                    manpowerParameterMaster.setServerCreatedBy(c.getString(c.getColumnIndex("serverCreated_by")));
                    manpowerParameterMaster.setServerCreatedDate(c.getString(c.getColumnIndex("serverCreated_date")));
                    manpowerParameterMaster.setServerUpdatedBy(c.getString(c.getColumnIndex("serverUpdated_by")));
                    manpowerParameterMaster.setServerUpdatedDate(c.getString(c.getColumnIndex("serverUpdated_date")));
                    manpowerParameterMaster.setCreatedBy(c.getString(c.getColumnIndex("created_by")));
                    manpowerParameterMaster.setCreatedDate(c.getString(c.getColumnIndex("created_date")));
                    manpowerParameterMaster.setUpdatedBy(c.getString(c.getColumnIndex("updated_by")));
                    manpowerParameterMaster.setUpdatedDate(c.getString(c.getColumnIndex("updated_date")));
                    parameterList.add(manpowerParameterMaster);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (c != null && !c.isClosed())
                c.close();
        }
        return parameterList;
    }

    /**
     * Updates the row with the given id.
     *
     * @param manpowerParameterMaster
     * @param dbHelper
     * @return boolean true if a row was updated else false
     */
    public static boolean updateAudit(ManpowerParameterMaster manpowerParameterMaster,
                                      DBHelper dbHelper) {
        // Every column except id is overwritten from the object, including created_by and
        // created_date, so those must be set on the object first or they are written exactly as it
        // holds them. Returns true when at least one row with that id changed, and false when none
        // matched or a SQLiteException was caught.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("serverID", manpowerParameterMaster.getServerID() );
            cv.put("parameter_title", manpowerParameterMaster.getParameterTitle() );
            cv.put("status", manpowerParameterMaster.getStatus());
            cv.put("serverCreated_by", manpowerParameterMaster.getServerCreatedBy());
            cv.put("serverCreated_date", manpowerParameterMaster.getServerCreatedDate());
            cv.put("serverUpdated_by", manpowerParameterMaster.getServerUpdatedBy());
            cv.put("serverUpdated_date", manpowerParameterMaster.getServerUpdatedDate());
            cv.put("created_date", manpowerParameterMaster.getCreatedDate());
            cv.put("created_by", manpowerParameterMaster.getCreatedBy());
            cv.put("updated_by", manpowerParameterMaster.getUpdatedBy());
            cv.put("updated_date", manpowerParameterMaster.getUpdatedDate());
            int row = db.update("dss_manpower_parameter_master", cv, "id" + "= ?",
                    new String[]{manpowerParameterMaster.getID()});
            if (row != 0) {
                Log.d(TAG, "Number of rows updated - " + row);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    /**
     * Removes all rows of the parameter table in one statement, with no filter and no count
     * returned.
     */
    public static void trucateParameterMaster(DBHelper dbHelper) {
        SQLiteDatabase qdb = dbHelper.getReadableDatabase();
        qdb.execSQL("delete from " + "dss_manpower_parameter_master");
    }

}
