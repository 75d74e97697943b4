/*
 * Manages the dss_manpower_emp_edu_quali_master table of education qualifications through static
 * methods that each open the database from a DBHelper. Rows are inserted with a local created
 * date, listed for selection behind a leading prompt entry, looked up by server id, updated by
 * local id, counted by server id and cleared. getQualification looks only at ACTIVE rows, but
 * checkServerIDExists counts every row, so a row can exist without being found. Errors in reads
 * and writes are logged under TAG and turned into 0, false or a partly filled result.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ManpowerQualificationMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class ManpowerQualificationMasterDB {

    public static final String TAG = "ManpowerQualificationDB";

    /**
     * Inserts one qualification row keyed by the object's id. created_date is the current date,
     * while updated_by and updated_date start as empty strings rather than null. Returns the new
     * row id, or 0 if insertOrThrow throws.
     */
    public static long addJobRoleMaster(ManpowerQualificationMaster qualificationMaster,
                                          DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long result = 0;
        try {
            ContentValues cv = new ContentValues();
            cv.put("id", qualificationMaster.getID());
            cv.put("serverID", qualificationMaster.getServerID() );
            cv.put("qualification", qualificationMaster.getQualification() );
            cv.put("status", qualificationMaster.getStatus());
            cv.put("serverCreated_by", qualificationMaster.getServerCreatedBy());
            cv.put("serverCreated_date", qualificationMaster.getServerCreatedDate());
            cv.put("serverUpdated_by", qualificationMaster.getServerUpdatedBy());
            cv.put("serverUpdated_date", qualificationMaster.getServerUpdatedDate());
            cv.put("created_by", qualificationMaster.getCreatedBy());
            cv.put("created_date", DateTimeUtil.getCurrentDate());
            cv.put("updated_by", "");
            cv.put("updated_date", "");
            result = db.insertOrThrow("dss_manpower_emp_edu_quali_master", null, cv);
            Log.d(TAG ,"Rows Inserted -- " + result);
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return result;
    }

    /**
     * Builds a list for a chooser: entry 0 is always the prompt item, followed by the ACTIVE rows
     * in cursor order. Its size is the row count plus one, so an empty table still gives one
     * entry.
     */
    public static ArrayList<ManpowerQualificationMaster> getAllQualification(DBHelper dbHelper) {
        ArrayList<ManpowerQualificationMaster> qualificationList = new ArrayList<>();
        String query = "SELECT * FROM " + "dss_manpower_emp_edu_quali_master" +
                " WHERE " + "status" + " = '" + "ACTIVE" +  "'";
        Log.d(TAG, query);

        // The prompt entry has id and serverID "0" and sets no status or audit fields. Callers
        // that want only real rows have to skip index 0 or any id of "0".
        ManpowerQualificationMaster masterSelect = new ManpowerQualificationMaster();
        masterSelect.setID("0");
        masterSelect.setServerID("0");
        masterSelect.setQualification("Select Qualification");
        qualificationList.add(masterSelect);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery(query, null);
        try {
            if (c.moveToFirst()) {
                do {
                    ManpowerQualificationMaster qualificationMaster = new ManpowerQualificationMaster();
                    qualificationMaster.setID(c.getString(c.getColumnIndex("id")));
                    qualificationMaster.setServerID(c.getString(c.getColumnIndex("serverID")));
                    qualificationMaster.setQualification(c.getString(c.getColumnIndex("qualification")));
                    qualificationMaster.setStatus(c.getString(c.getColumnIndex("status")));
                    qualificationMaster.setServerCreatedBy(c.getString(c.getColumnIndex("serverCreated_by")));
                    qualificationMaster.setServerCreatedDate(c.getString(c.getColumnIndex("serverCreated_date")));
                    qualificationMaster.setServerUpdatedBy(c.getString(c.getColumnIndex("serverUpdated_by")));
                    qualificationMaster.setServerUpdatedDate(c.getString(c.getColumnIndex("serverUpdated_date")));
                    qualificationMaster.setCreatedBy(c.getString(c.getColumnIndex("created_by")));
                    qualificationMaster.setCreatedDate(c.getString(c.getColumnIndex("created_date")));
                    qualificationMaster.setUpdatedBy(c.getString(c.getColumnIndex("updated_by")));
                    qualificationMaster.setUpdatedDate(c.getString(c.getColumnIndex("updated_date")));
                    qualificationList.add(qualificationMaster);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (c != null && !c.isClosed())
                c.close();
        }
        return qualificationList;
    }


    /**
     * Finds the first ACTIVE row whose serverID equals the argument and copies it into a new
     * object. When nothing matches, the object comes back with no fields set, never null.
     * String.valueOf turns a null argument into the text null before binding.
     */
    public static ManpowerQualificationMaster getQualification(DBHelper dbHelper, String qualificationId) {
        ManpowerQualificationMaster qualPojo = new ManpowerQualificationMaster();
        String query = "SELECT * FROM " + "dss_manpower_emp_edu_quali_master" +
                " WHERE " + "status" + " = '" + "ACTIVE" +  "'" +
                " AND " + "serverID" + " = ?";
        Log.d(TAG, query);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(qualificationId)});
        try {
            if (c != null && c.moveToFirst()) {
                qualPojo.setID(c.getString(c.getColumnIndex("id")));
                qualPojo.setServerID(c.getString(c.getColumnIndex("serverID")));
                qualPojo.setQualification(c.getString(c.getColumnIndex("qualification")));
                qualPojo.setStatus(c.getString(c.getColumnIndex("status")));
                qualPojo.setServerCreatedBy(c.getString(c.getColumnIndex("serverCreated_by")));
                qualPojo.setServerCreatedDate(c.getString(c.getColumnIndex("serverCreated_date")));
                qualPojo.setServerUpdatedBy(c.getString(c.getColumnIndex("serverUpdated_by")));
                qualPojo.setServerUpdatedDate(c.getString(c.getColumnIndex("serverUpdated_date")));
                qualPojo.setCreatedBy(c.getString(c.getColumnIndex("created_by")));
                qualPojo.setCreatedDate(c.getString(c.getColumnIndex("created_date")));
                qualPojo.setUpdatedBy(c.getString(c.getColumnIndex("updated_by")));
                qualPojo.setUpdatedDate(c.getString(c.getColumnIndex("updated_date")));
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (c != null && !c.isClosed())
                c.close();
        }
        return qualPojo;
    }

    /**
     * Updates the row with the given id and sets updated_date to the current date.
     *
     * @param qualificationMaster
     * @param dbHelper
     * @return boolean true if a row was updated else false
     */
    public static boolean updateQualification(ManpowerQualificationMaster qualificationMaster,
                                      DBHelper dbHelper) {
        // Matches on the local id and writes the same id back along with the other columns.
        // updated_date becomes the current date, while created_by and created_date are not among
        // the values and keep what insert stored. Returns true if at least one row changed, and
        // false for no match or a caught SQLiteException.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("id", qualificationMaster.getID());
            cv.put("serverID", qualificationMaster.getServerID() );
            cv.put("qualification", qualificationMaster.getQualification() );
            cv.put("status", qualificationMaster.getStatus());
            cv.put("serverCreated_by", qualificationMaster.getServerCreatedBy());
            cv.put("serverCreated_date", qualificationMaster.getServerCreatedDate());
            cv.put("serverUpdated_by", qualificationMaster.getServerUpdatedBy());
            cv.put("serverUpdated_date", qualificationMaster.getServerUpdatedDate());
            cv.put("updated_by", qualificationMaster.getUpdatedBy());
            cv.put("updated_date", DateTimeUtil.getCurrentDate());
            int row = db.update("dss_manpower_emp_edu_quali_master", cv, "id" + "= ?",
                    new String[]{qualificationMaster.getID()});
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
     * Deletes every row of the qualification table. truncateManpowerQualification runs the same
     * statement and also logs it.
     */
    public static void trucateJobRoleMaster(DBHelper dbHelper) {
        SQLiteDatabase qdb = dbHelper.getReadableDatabase();
        qdb.execSQL("delete from " + "dss_manpower_emp_edu_quali_master");
    }

    /**
     * Returns how many rows carry this serverID, whatever their status: 0 means absent and a value
     * above 1 means duplicates. The count comes from the cursor without reading any rows.
     */
    public static int checkServerIDExists (String serverID , DBHelper dbHelper) {
        String query = "SELECT  * FROM " + "dss_manpower_emp_edu_quali_master" + " WHERE " + "serverID" + " = ?";
        Log.d(TAG, query);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(serverID)});
        int count = c.getCount();
        c.close();
        return count;
    }

    /**
     * Has the same effect as trucateJobRoleMaster: it clears the whole qualification table,
     * logging the DELETE first.
     */
    public static void truncateManpowerQualification(DBHelper dbHelper) {
        String query = "DELETE FROM " + "dss_manpower_emp_edu_quali_master";
        Log.d(TAG, query);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL(query);
    }
}
