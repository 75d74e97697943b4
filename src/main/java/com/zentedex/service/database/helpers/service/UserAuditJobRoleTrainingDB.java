/*
 * Stores and updates rows of dss_user_audit_job_role_training, copying each field of a
 * UserAuditJobRoleTraining into its own column. The insert writes the record's own id, and the
 * update later finds the row again by that id, so a record must keep its id between the two calls.
 * Both methods open the writable database from the given DBHelper and report failure through their
 * return value rather than by throwing SQLite errors.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.UserAuditJobRoleTraining;

public class UserAuditJobRoleTrainingDB {

    public static final String TAG = "UserAuditJobRoleTrainingDB";

    /**
     * Returns the row ID that insertOrThrow gives the new row, or 0 when the insert throws for any
     * reason, since every exception is caught and only logged.
     */
    public static long addUserAuditJobRoleTraining(UserAuditJobRoleTraining jobRoleTraining, DBHelper dbHelper) {

        // Obtain the writable database
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long inserted = 0;


        // Try to insert the new record
        try {

            // The id is put explicitly, so the stored row carries the same id that the update
            // method later matches on.
            ContentValues cf = new ContentValues();
            cf.put("id", jobRoleTraining.getID());
            cf.put("serverID", jobRoleTraining.getServerID());
            cf.put("employee_id", jobRoleTraining.getEmployeeID());
            cf.put("user_audit_id", jobRoleTraining.getUserAuditID());
            cf.put("training_id", jobRoleTraining.getTrainingID());
            cf.put("job_role_id", jobRoleTraining.getJobRoleID());
            cf.put("role_id", jobRoleTraining.getRoleID());
            cf.put("score_id", jobRoleTraining.getScoreID());
            cf.put("trainging_value", jobRoleTraining.getTrainingValue());

            inserted = db.insertOrThrow("dss_user_audit_job_role_training", null, cf);
            Log.d(TAG, "Rows Inserted -- " + inserted);

        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return inserted;
    }

    /**
     * Returns true only when at least one row with the record's id changed; no matching row, or a
     * caught SQLiteException, gives false, while other runtime exceptions are not caught here.
     */
    public static boolean updateUserAuditJobRoleTraining(UserAuditJobRoleTraining jobRoleTraining, DBHelper dbHelper) {

        // Obtain the writable database
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int noOfRowsUpdated;

        try {

            // The id is not written back; it only selects the row through the where clause below.
            ContentValues cf = new ContentValues();
            cf.put("serverID", jobRoleTraining.getServerID());
            cf.put("employee_id", jobRoleTraining.getEmployeeID());
            cf.put("user_audit_id", jobRoleTraining.getUserAuditID());
            cf.put("training_id", jobRoleTraining.getTrainingID());
            cf.put("job_role_id", jobRoleTraining.getJobRoleID());
            cf.put("role_id", jobRoleTraining.getRoleID());
            cf.put("score_id", jobRoleTraining.getScoreID());
            cf.put("trainging_value", jobRoleTraining.getTrainingValue());

                noOfRowsUpdated = db.update("dss_user_audit_job_role_training", cf, "id" + "= ?", new String[]{jobRoleTraining.getID()});
                if (noOfRowsUpdated != 0) {
                    Log.d(TAG, "Number of rows updated - " + noOfRowsUpdated);
                    return true;
                }

        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }

        return false;
    }
}
