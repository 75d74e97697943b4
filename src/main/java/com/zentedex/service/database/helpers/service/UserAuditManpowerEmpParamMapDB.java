/*
 * Records employee parameter scores per user audit in
 * dss_user_audit_job_role_emp_parameter_mapping, each row tying an audit, job role, employee and
 * parameter to a score and a score value. Rows are inserted with the caller's id and later updated
 * by that same id; they can be read singly by audit, employee and parameter, listed for one audit,
 * deleted for one employee and job role within an audit, or wiped entirely. Failures in the insert
 * and update are logged and turned into return values, while the single read and both deletes let
 * SQLite exceptions propagate.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.UserAuditManpowerEmpParamterMap;

import java.util.ArrayList;

public class UserAuditManpowerEmpParamMapDB {
    public static final String TAG = "ManpowerEmpParamMapDB";


    /**
     * Returns the new row ID, or 0 when insertOrThrow or any getter throws, since every exception
     * is caught and logged.
     */
    public static long addEmpParam(UserAuditManpowerEmpParamterMap paramMap, DBHelper dbHelper) {

        // Obtain the writable database
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long inserted = 0;


        // Try to insert the new record
        try {

            ContentValues cf = new ContentValues();
            cf.put("id", paramMap.getID());
            cf.put("serverID", paramMap.getServerID());
            cf.put("user_audit_id", paramMap.getUserAuditID());
            cf.put("job_role_id", paramMap.getJobRoleID());
            cf.put("emp_id", paramMap.getEmpID());
            cf.put("parameter_id", paramMap.getParameterID());
            cf.put("score_value", paramMap.getScoreValue());
            cf.put("score", paramMap.getScore());

            inserted = db.insertOrThrow("dss_user_audit_job_role_emp_parameter_mapping", null, cf);
            Log.d(TAG, "Rows Inserted -- " + inserted);

        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return inserted;
    }

    // This method will get the parameter score value from db particular user audit
    public static String getEmployeeParamterScore(String userAuditID, String empID, String paramterID, DBHelper dbHelper) {

        // "0" is returned when no row matches. The match does not include job_role_id, so if the
        // same employee and parameter were stored under two job roles in one audit, whichever row
        // the cursor yields first supplies the value.
        String scoreValue = "0";

        // Obtain the writable database
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String mRawQuery = "SELECT "
                + "score_value" + " FROM "
                + "dss_user_audit_job_role_emp_parameter_mapping"
                + " where "
                + "user_audit_id" + " = ?  AND "
                + "emp_id" + " = ? AND "
                + "parameter_id" + " = ? ;";


        System.out.println("userAuditID = [" + userAuditID + "], empID = [" + empID + "], parameterID = [" + paramterID + "]");
        System.out.println("query to Parameter Score Value = " + mRawQuery);

        // String.valueOf turns a null id into the text "null", so a missing id matches no row and
        // the default "0" comes back.
        Cursor cursor = db.rawQuery(mRawQuery, new String[]{
                String.valueOf(userAuditID), String.valueOf(empID), String.valueOf(paramterID)});

        if (cursor != null && cursor.moveToFirst()) {
            System.out.println("Score Value  = " + cursor.getString(0));
            scoreValue = cursor.getString(0);
        }

        cursor.close();

        return scoreValue;
    }

    // this method will return all the employee parameters of a particular user audit
    public static ArrayList<UserAuditManpowerEmpParamterMap> getAllEmpParameters(DBHelper dbHelper, String userAuditID) {
        // Returns every stored parameter row for the audit, across all employees and job roles;
        // columns are looked up by name, and an exception inside the loop is logged, leaving the
        // rows read so far in the list.
        ArrayList<UserAuditManpowerEmpParamterMap> allParams = new ArrayList<UserAuditManpowerEmpParamterMap>();

        String query = "SELECT * FROM " + "dss_user_audit_job_role_emp_parameter_mapping"
                + " WHERE " + "user_audit_id" + " = ?";
        Log.d(TAG, query);

        Cursor mCursor = dbHelper.getReadableDatabase().rawQuery(query, new String[]{String.valueOf(userAuditID)});
        try {
            if (mCursor.moveToFirst()) {
                do {
                    UserAuditManpowerEmpParamterMap empParamter = new UserAuditManpowerEmpParamterMap();
                    empParamter.setID(mCursor.getString(mCursor.getColumnIndex("id")));
                    empParamter.setServerID(mCursor.getString(mCursor.getColumnIndex("serverID")));
                    empParamter.setUserAuditID(mCursor.getString(mCursor.getColumnIndex("user_audit_id")));
                    empParamter.setEmpID(mCursor.getString(mCursor.getColumnIndex("emp_id")));
                    empParamter.setJobRoleID(mCursor.getString(mCursor.getColumnIndex("job_role_id")));
                    empParamter.setParameterID(mCursor.getString(mCursor.getColumnIndex("parameter_id")));
                    empParamter.setScore(mCursor.getString(mCursor.getColumnIndex("score")));
                    empParamter.setScoreValue(mCursor.getString(mCursor.getColumnIndex("score_value")));

                    allParams.add(empParamter);

                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }
        return allParams;
    }


    /**
     * Matches on id and rewrites the columns it sets, including id with its own value; job_role_id
     * is not among the values, so a row keeps the job role it was inserted with. Returns true when
     * at least one row changed, false when none matched or a SQLiteException was caught.
     */
    public static boolean updateAudit(UserAuditManpowerEmpParamterMap paramMap, DBHelper dbHelper) {

        // Obtain the writable database
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int noOfRowsUpdated;

        try {

            ContentValues cf = new ContentValues();
            cf.put("id", paramMap.getID());
            cf.put("serverID", paramMap.getServerID());
            cf.put("user_audit_id", paramMap.getUserAuditID());
            cf.put("emp_id", paramMap.getEmpID());
            cf.put("parameter_id", paramMap.getParameterID());
            cf.put("score_value", paramMap.getScoreValue());
            cf.put("score", paramMap.getScore());

            // updating row with this id
            noOfRowsUpdated = db.update("dss_user_audit_job_role_emp_parameter_mapping", cf, "id" + "= ?",
                    new String[]{paramMap.getID()});

            if (noOfRowsUpdated != 0) {
                Log.d(TAG, "Number of rows updated - " + noOfRowsUpdated);
                return true;
            }

        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }


    /**
     * Removes every row for every audit; afterwards getEmployeeParamterScore returns "0" for any
     * lookup until rows are inserted again.
     */
    public static void trucateEmpParam(DBHelper dbHelper) {
        SQLiteDatabase mSQLiteDatabaseObj = dbHelper.getReadableDatabase();
        mSQLiteDatabaseObj.execSQL("delete from " + "dss_user_audit_job_role_emp_parameter_mapping");
    }


    // delete the parameters of an employee for a job role in a particular user audit
    public static void deleteEmployeeParameter(DBHelper dbHelper, String userAuditID, String jobRoleID, String empID) {
        // Deletes all rows matching the three keys at once, so every parameter score of that
        // employee under that job role in that audit goes together; the values are bound through
        // execSQL's argument array in placeholder order, and no count of deleted rows is returned.
        SQLiteDatabase mSQLiteDatabaseObj = dbHelper.getWritableDatabase();
        String sqlQuery = "DELETE FROM " + "dss_user_audit_job_role_emp_parameter_mapping"
                + " where "
                + "user_audit_id" + " = ?"
                + " AND " + "job_role_id" + " = ?"
                + " AND " + "emp_id" + " = ?"
                + " ";
        mSQLiteDatabaseObj.execSQL(sqlQuery, new Object[]{userAuditID, jobRoleID, empID});
    }

}
