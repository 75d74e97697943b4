/*
 * Static helpers that read and write rows of the SQLite table
 * dss_user_audit_job_role_availability, where each row links a user audit, a job role and an
 * employee, along with experience fields. Each method gets its database from the DBHelper passed
 * in, so the class keeps no connection or other state between calls. The insert and update methods
 * map a UserAuditJobRoleAvailibility object onto column names. The read methods filter by
 * user_audit_id, and most also filter by job_role_id or employee_id, returning lists, strings,
 * counts, a filled object or a yes/no answer. Several methods catch database errors, log them and
 * return a default value instead of throwing.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.UserAuditJobRoleAvailibility;

import java.util.ArrayList;

public class UserAuditJobRoleAvailDB {

    public static final String TAG = "UserAuditJobRoleAvailDB";

    /**
     * Inserts one row, including the caller-supplied id column. insertOrThrow raises on a
     * constraint failure such as a duplicate id, and the catch turns that into a return value of
     * 0. On success the method returns the SQLite row id of the new row.
     */
    public static long addUserAuditJobRoleAvailability(UserAuditJobRoleAvailibility availibility, DBHelper mDbHelper) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        long id = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("id", availibility.getID());
            values.put("serverID", availibility.getServerID());
            values.put("user_audit_id", availibility.getUserAuditID());
            values.put("job_role_id", availibility.getJobRoleID());
            values.put("employee_id", availibility.getEmployeeID());
            values.put("experience_id", availibility.getExperienceID());
            values.put("experience_value", availibility.getExperienceValue());
            id = db.insertOrThrow("dss_user_audit_job_role_availability", null, values);
            Log.d(TAG, "Rows Inserted -- " + id);
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return id;
    }

    /**
     * Rewrites every column except id on the row whose id equals the object's id. It returns true
     * only when at least one row matched, so an unknown id gives false without any error.
     */
    public static boolean updateUserAuditJobRoleAvailability(UserAuditJobRoleAvailibility availibility, DBHelper mDbHelper) {

        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        try {
            // New values for the row
            ContentValues values = new ContentValues();
            // id is left out of the values because it is the match key in the selection below, not
            // a column to change.
            values.put("serverID", availibility.getServerID());
            values.put("user_audit_id", availibility.getUserAuditID());
            values.put("job_role_id", availibility.getJobRoleID());
            values.put("employee_id", availibility.getEmployeeID());
            values.put("experience_id", availibility.getExperienceID());
            values.put("experience_value", availibility.getExperienceValue());

            // Which row to update, based on the ID
            String selection = "id" + "= ?";
            String[] selectionArgs = {availibility.getID() };

            int rowsUpdated = db.update(
                    "dss_user_audit_job_role_availability",
                    values,
                    selection,
                    selectionArgs);
            // rowsUpdated is 0 when no row has that id. That case, and any SQLiteException, both
            // fall through to return false.
            if (rowsUpdated != 0) {
                Log.d(TAG, "Number of rows updated - " + rowsUpdated);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }


    /**
     * Returns every employee_id mapped to the given audit and job role, in cursor order, with
     * duplicates kept. The method takes job_role_id first, but the SQL binds user_audit_id first.
     */
    public static  ArrayList<String> getAllEmpolyeeIDs( DBHelper helper,String job_role_id, String user_audit_id){

        ArrayList<String> IDs = new ArrayList<>();

        String query = "SELECT employee_id FROM dss_user_audit_job_role_availability WHERE user_audit_id = ? AND job_role_id = ?";
        Log.d(TAG, query);
        SQLiteDatabase db = helper.getReadableDatabase();
        // The bind array must follow the placeholder order, user_audit_id and then job_role_id.
        // String.valueOf turns a null argument into the text "null", so a null id matches only
        // rows holding that text and never SQL NULL.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(user_audit_id), String.valueOf(job_role_id)});
        try {
            // moveToFirst returns false on an empty result, so the list stays empty and is
            // returned as is.
            if (cursor.moveToFirst()) {
                do {
                    IDs.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return IDs;
    }

    /**
     * Uses the same filter as getAllEmpolyeeIDs, but ORDER BY ROWID ASC LIMIT 1 keeps only the
     * matching row with the lowest ROWID. The returned list therefore holds zero or one element.
     */
    public static  ArrayList<String> getEmpolyeeID1( DBHelper helper,String job_role_id, String user_audit_id){

        ArrayList<String> IDs = new ArrayList<>();

        String query = "SELECT employee_id FROM dss_user_audit_job_role_availability WHERE user_audit_id = ? AND job_role_id = ? ORDER BY ROWID ASC LIMIT 1";
        Log.d(TAG, query);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(user_audit_id), String.valueOf(job_role_id)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    IDs.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return IDs;
    }

    /**
     * The query matches getAllEmpolyeeIDs apart from a trailing space, so this returns every
     * matching employee_id, duplicates included.
     */
    public static  ArrayList<String> getEmpolyeeID( DBHelper helper,String job_role_id, String user_audit_id){

        ArrayList<String> IDs = new ArrayList<>();

        String query = "SELECT employee_id FROM dss_user_audit_job_role_availability WHERE user_audit_id = ? AND job_role_id = ? ";
        Log.d(TAG, query);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(user_audit_id), String.valueOf(job_role_id)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    IDs.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return IDs;
    }



    /**
     * Walks all matching rows and overwrites experience_ID on each pass, so the value from the
     * last row the cursor returns wins. With no match, the method returns the initial empty
     * string.
     */
    public static String getExperienceID(DBHelper helper,String job_role_id, String user_audit_id){

        String experience_ID = "";

        String query = "SELECT experience_id FROM dss_user_audit_job_role_availability WHERE user_audit_id = ? AND job_role_id = ?";
        Log.d(TAG, query);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(user_audit_id), String.valueOf(job_role_id)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    experience_ID = cursor.getString(0);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return experience_ID;
    }

    /**
     * COUNT yields exactly one row even when nothing matches, so moveToFirst succeeds and the
     * count is read as text, for example "0" or "3". COUNT(employee_id) skips rows whose
     * employee_id is NULL.
     */
    public static String getAvaialablitiyCount(DBHelper mDBHelper, String user_audit_id, String job_role_id) {
        String count = "0";
        String sql = "SELECT  COUNT(employee_id) FROM dss_user_audit_job_role_availability WHERE user_audit_id = ? AND  job_role_id = ?";
        Log.d(TAG, sql);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(user_audit_id), String.valueOf(job_role_id)});
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getString(0);
            Log.d(TAG, "Count --- " + count);
            cursor.close();
        }
        return count;
    }

    /**
     * Counts rows by fetching every employee_id for the audit and reading cursor.getCount(),
     * across all job roles. For example, two rows under one role and one under another give 3.
     * Unlike COUNT(employee_id), this also counts rows whose employee_id is NULL.
     */
    public static int getEmployeeCount(DBHelper mDBHelper, String user_audit_id) {
        int count = 0;
        String sql = "SELECT  employee_id FROM dss_user_audit_job_role_availability WHERE user_audit_id = ?";
        Log.d(TAG, sql);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(user_audit_id)});
        // The cursor is closed on both branches, whether or not the result is empty.
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            Log.d(TAG, "Count --- " + count);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    /**
     * Uses the same row-counting approach as getEmployeeCount, restricted to one job role. It
     * returns an int, whereas getAvaialablitiyCount returns the count as a String.
     */
    public static int getAvaialablitiyCount1(DBHelper mDBHelper, String user_audit_id, String job_role_id) {
        int count = 0;
        String sql = "SELECT  employee_id FROM dss_user_audit_job_role_availability WHERE user_audit_id = ? AND  job_role_id = ?";
        Log.d(TAG, sql);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(user_audit_id), String.valueOf(job_role_id)});
        if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getCount();
                Log.d(TAG, "Count --- " + count);
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
        return count;
    }

    /**
     * Fills an object from the first row that links the employee to the audit under any job role.
     * When no row matches, it returns the object as built by its no-argument constructor, not
     * null. Callers therefore need to inspect its fields to tell whether a mapping exists.
     */
    public static UserAuditJobRoleAvailibility CheckIfEmployeeMapped1(DBHelper mDbHelper, String userAuditID, String employeeId) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        UserAuditJobRoleAvailibility availibility = new UserAuditJobRoleAvailibility();
        Cursor cursor = db.rawQuery("SELECT * FROM dss_user_audit_job_role_availability where user_audit_id = ? AND employee_id = ?",
                new String[]{String.valueOf(userAuditID), String.valueOf(employeeId)});
        if (cursor != null && cursor.moveToFirst()) {
            System.out.println("Available Record Found ---" + cursor.getCount());
            // Looking up each column by name keeps this mapping independent of the column order
            // that SELECT * returns.
            availibility.setID(cursor.getString(cursor.getColumnIndex("id")));
            availibility.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
            availibility.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
            availibility.setJobRoleID(cursor.getString(cursor.getColumnIndex("job_role_id")));
            availibility.setEmployeeID(cursor.getString(cursor.getColumnIndex("employee_id")));
            availibility.setExperienceID(cursor.getString(cursor.getColumnIndex("experience_id")));
            availibility.setExperienceValue(cursor.getString(cursor.getColumnIndex("experience_value")));
        }
        if (cursor != null) {
            cursor.close();
        }
        return availibility;
    }

    /**
     * Builds one object per row for the audit, across all job roles, in cursor order. The list is
     * empty when the audit has no rows.
     */
    public static ArrayList<UserAuditJobRoleAvailibility> getAllJobRoleAvailablitiy(DBHelper mDbHelper, String userAuditID) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        ArrayList<UserAuditJobRoleAvailibility> availibilityArrayList = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM dss_user_audit_job_role_availability where user_audit_id = ?",
                new String[]{String.valueOf(userAuditID)});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                UserAuditJobRoleAvailibility availibility = new UserAuditJobRoleAvailibility();
                availibility.setID(cursor.getString(cursor.getColumnIndex("id")));
                availibility.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                availibility.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                availibility.setJobRoleID(cursor.getString(cursor.getColumnIndex("job_role_id")));
                availibility.setEmployeeID(cursor.getString(cursor.getColumnIndex("employee_id")));
                availibility.setExperienceID(cursor.getString(cursor.getColumnIndex("experience_id")));
                availibility.setExperienceValue(cursor.getString(cursor.getColumnIndex("experience_value")));
                availibilityArrayList.add(availibility);
            } while (cursor.moveToNext());
            System.out.println("Available Record Found ---" + cursor.getCount());
        }
        if (cursor != null) {
            cursor.close();
        }
        return availibilityArrayList;
    }


    /**
     * Returns true when at least one row links the employee to the audit under any job role.
     * getCount runs the query and gives 0 when nothing matches.
     */
    public static boolean CheckIfEmployeeMapped(DBHelper mDbHelper, String userAuditID, String employeeId) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM dss_user_audit_job_role_availability where user_audit_id = ? AND employee_id = ?",
                new String[]{String.valueOf(userAuditID), String.valueOf(employeeId)});
        if(cursor.getCount()<=0){
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Same check as the two-key overload, but narrowed to one job role. The bind array lists
     * audit, employee and then role to match the placeholder order, not the parameter order.
     */
    public static boolean CheckIfEmployeeMapped(DBHelper mDbHelper, String userAuditID, String jobRoleID, String employeeId) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM dss_user_audit_job_role_availability where user_audit_id = ? AND employee_id = ? AND job_role_id = ?",
                new String[]{String.valueOf(userAuditID), String.valueOf(employeeId), String.valueOf(jobRoleID)});
        if(cursor.getCount()<=0){
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Deletes every row matching the audit, job role and employee, passing the three values as
     * bind arguments. Nothing here catches errors, so an SQLException from execSQL reaches the
     * caller, and the number of deleted rows is not reported.
     */
    public static void deleteEmployeeJobRoleAvailbility(DBHelper mDbHelper, String userAuditID, String jobRoleID, String employeeId) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.execSQL("DELETE FROM dss_user_audit_job_role_availability where user_audit_id = ? AND job_role_id = ? AND employee_id = ?",
                new Object[]{userAuditID, jobRoleID, employeeId});
    }


    /**
     * group_concat joins the matching employee ids into one comma-separated string; for example,
     * ids 5, 9 and 12 give "5,9,12". The aggregate always returns one row. With no matches its
     * value is SQL NULL, so getString returns null and the method returns null rather than the
     * initial empty string.
     */
    public static  String getEmployeeIDs(DBHelper helper ,String job_role_id, String user_audit_id){

        String ids = "";

        String query = "SELECT group_concat(employee_id, ',') FROM dss_user_audit_job_role_availability WHERE user_audit_id = ? AND job_role_id = ?";
        Log.d(TAG, query);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(user_audit_id), String.valueOf(job_role_id)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    ids = cursor.getString(0);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return ids;
    }



}
