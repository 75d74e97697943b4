/*
 * Static helpers for dss_user_audit_job_role_parameter_map, where each row ties a user audit, job
 * role and parameter to three scores: good, can be improved, and not satisfactory. The insert and
 * update methods map a UserAuditJobRoleParameterMap onto columns, with the update keyed by id. The
 * read methods filter by user_audit_id, and some also by job_role_id and parameter_id. They return
 * a summed good score, one score picked by a type label, the list of parameter ids, or whole row
 * objects. Each call gets its database from the DBHelper passed in, and the class keeps no state
 * of its own.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.UserAuditJobRoleParameterMap;

import java.util.ArrayList;

public class UserAuditJobRoleParamDB {

    public static final String TAG = "UserAuditJobRoleParamDB";

    /**
     * Inserts one row with the caller's id. If insertOrThrow fails, for example on a duplicate id,
     * the catch logs the error and the method returns 0; otherwise it returns the new row id.
     */
    public static long addUserAuditJobRoleParameter(UserAuditJobRoleParameterMap parameterMap, DBHelper mDbHelper) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        long id = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("id", parameterMap.getID());
            values.put("serverID", parameterMap.getServerID());
            values.put("user_audit_id", parameterMap.getUserAuditID());
            values.put("parameter_id", parameterMap.getParameterID());
            values.put("job_role_id", parameterMap.getJobRoleID());
            values.put("good_score", parameterMap.getGoodScore());
            values.put("can_be_improved_score", parameterMap.getCanBeImprovedScore());
            values.put("not_satisfactory_score", parameterMap.getNotSatisfactoryScore());
            id = db.insertOrThrow("dss_user_audit_job_role_parameter_map", null, values);
            Log.d(TAG, "Rows Inserted -- " + id);
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return id;
    }

    /**
     * Adds up good_score over all parameters for one audit and job role; for example, rows holding
     * 2, 3 and 5 give 10. SUM always returns one row, and when nothing matches its value is NULL,
     * which getInt reads as 0.
     */
    public static int getSumOfGoodScore(String userAuditID, String jobRoleID, DBHelper mDbHelper) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String sql = "SELECT SUM(good_score) FROM dss_user_audit_job_role_parameter_map"
                + " where user_audit_id = ? "
                + " AND job_role_id = ?;";
        System.out.println("UserAuditJobRoleParamDB.getSumOfGoodScore");
        System.out.println("userAuditID = [" + userAuditID + "], jobRoleID = [" + jobRoleID + "]");
        System.out.println("query to get Good Score = " + sql);
        Cursor  cursor = db.rawQuery(sql,new String[]{String.valueOf(userAuditID), String.valueOf(jobRoleID)});
        int sum = 0;
        if (cursor.moveToFirst()) {
            sum = cursor.getInt(0);
        }
        cursor.close();
        return sum;
    }

    /**
     * Chooses the column from a display label, ignoring case. "Good Score" selects good_score,
     * "Can be Improved Score" selects can_be_improved_score, and any other label selects
     * not_satisfactory_score. Only these fixed column names enter the SQL text; the ids are bound
     * as arguments.
     */
    public static String getParameterScore(String userAuditID, String jobRoleID, String parameterID, String typeofScore, DBHelper mDbHelper) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String sql = "SELECT "+(typeofScore.equalsIgnoreCase("Good Score") ? "good_score" : (typeofScore.equalsIgnoreCase("Can be Improved Score") ? "can_be_improved_score" : "not_satisfactory_score"))+" FROM dss_user_audit_job_role_parameter_map"
                + " where user_audit_id = ? "
                + " AND job_role_id = ? AND parameter_id = ? ;";
        System.out.println("UserAuditJobRoleParamDB.getSumOfGoodScore");
        System.out.println("userAuditID = [" + userAuditID + "], jobRoleID = [" + jobRoleID + "]");
        System.out.println("query to get Good Score = " + sql);
        Cursor  cursor = db.rawQuery(sql,new String[]{String.valueOf(userAuditID), String.valueOf(jobRoleID), String.valueOf(parameterID)});
        String score = "0";
        // The method returns "0" when no row matches, and returns the first row's value otherwise.
        // A NULL score column comes back as null from getString.
        if (cursor.moveToFirst()) {
            score = cursor.getString(0);
        }
        cursor.close();
        return score;
    }

    /**
     * Works like getParameterScore, but the labels are the column names themselves. For example,
     * "GOOD_SCORE" selects good_score, and an unmatched label still falls back to
     * not_satisfactory_score.
     */
    public static String getParameterWiseScore(String userAuditID, String jobRoleID, String parameterID, String typeofScore, DBHelper mDbHelper) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String sql = "SELECT "+(typeofScore.equalsIgnoreCase("good_score") ? "good_score" : (typeofScore.equalsIgnoreCase("can_be_improved_score") ? "can_be_improved_score" : "not_satisfactory_score"))
                +" FROM dss_user_audit_job_role_parameter_map"
                + " where user_audit_id = ? "
                + " AND job_role_id = ? AND parameter_id = ? ;";
        System.out.println("UserAuditJobRoleParamDB.getSumOfGoodScore");
        System.out.println("userAuditID = [" + userAuditID + "], jobRoleID = [" + jobRoleID + "]");
        System.out.println("query to get Good Score = " + sql);
        Cursor  cursor = db.rawQuery(sql,new String[]{String.valueOf(userAuditID), String.valueOf(jobRoleID), String.valueOf(parameterID)});
        String score = "0";
        if (cursor.moveToFirst()) {
            score = cursor.getString(0);
        }
        cursor.close();
        return score;
    }

    /**
     * Returns the parameter_id of every row for the audit and job role, in cursor order. The
     * method takes job_role_id first, while the bind array puts user_audit_id first to match the
     * SQL placeholders.
     */
    public static  ArrayList<String> getAllParameterIDs(DBHelper helper ,String job_role_id, String user_audit_id){

        ArrayList<String> IDs = new ArrayList<>();

        String query = "SELECT parameter_id FROM dss_user_audit_job_role_parameter_map WHERE user_audit_id = ? AND job_role_id = ?";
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
     * Builds one object per row for the audit, across every job role and parameter. Columns are
     * read by name, so the SELECT * column order does not matter. Errors are logged, and whatever
     * was collected before the error is returned.
     */
    public static ArrayList<UserAuditJobRoleParameterMap> getAllParameters(DBHelper helper,String user_audit_id){

        ArrayList<UserAuditJobRoleParameterMap> parameterMapList = new ArrayList<>();
        String query = "SELECT * FROM dss_user_audit_job_role_parameter_map WHERE user_audit_id = ?";
        Log.d(TAG, query);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(user_audit_id)});
        try {
            if (cursor.moveToFirst()) {
                do {

                    UserAuditJobRoleParameterMap parameterMap = new UserAuditJobRoleParameterMap();
                    parameterMap.setID(cursor.getString(cursor.getColumnIndex("id")));
                    parameterMap.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    parameterMap.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    parameterMap.setParameterID(cursor.getString(cursor.getColumnIndex("parameter_id")));
                    parameterMap.setJobRoleID(cursor.getString(cursor.getColumnIndex("job_role_id")));
                    parameterMap.setGoodScore(cursor.getString(cursor.getColumnIndex("good_score")));
                    parameterMap.setCanBeImprovedScore(cursor.getString(cursor.getColumnIndex("can_be_improved_score")));
                    parameterMap.setNotSatisfactoryScore(cursor.getString(cursor.getColumnIndex("not_satisfactory_score")));
                    parameterMapList.add(parameterMap);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return parameterMapList;

    }

    /**
     * Overwrites all columns of the row whose id equals the object's id. The id is also written
     * back, with the same value it was matched on. The method returns true only when a row
     * matched, and returns false for an unknown id or an SQLiteException.
     */
    public static boolean updateUserAuditJobRoleParameter(UserAuditJobRoleParameterMap parameterMap, DBHelper mDbHelper) {

        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        try {
            // New values for the row
            ContentValues values = new ContentValues();
            values.put("id", parameterMap.getID());
            values.put("serverID", parameterMap.getServerID());
            values.put("user_audit_id", parameterMap.getUserAuditID());
            values.put("parameter_id", parameterMap.getParameterID());
            values.put("job_role_id", parameterMap.getJobRoleID());
            values.put("good_score", parameterMap.getGoodScore());
            values.put("can_be_improved_score", parameterMap.getCanBeImprovedScore());
            values.put("not_satisfactory_score", parameterMap.getNotSatisfactoryScore());

            // Which row to update, based on the ID
            String selection = "id" + "= ?";
            String[] selectionArgs = {parameterMap.getID() };

            int rowsUpdated = db.update(
                    "dss_user_audit_job_role_parameter_map",
                    values,
                    selection,
                    selectionArgs);
            if (rowsUpdated != 0) {
                Log.d(TAG, "Number of rows updated - " + rowsUpdated);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

}
