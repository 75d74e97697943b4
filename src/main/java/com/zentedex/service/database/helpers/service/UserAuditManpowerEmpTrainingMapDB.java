/*
 * Reads and writes the SQLite tables that tie audit job roles to trainings and employees to
 * trainings, and turns them into weightage scores. Each method gets the database from the passed
 * DBHelper, runs one statement and returns a value or a model list, so no state is kept between
 * calls. The job role training map holds a weightage per audit, role and training, while the
 * employee mapping holds each employee's recorded training value. The five-argument
 * getTrainingWeightage joins the two to decide whether a weightage counts. Lookups that find
 * nothing give "0", 0 or an empty list.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ManpowerJobRoleTrainingMap;
import com.zentedex.service.modal.service.UserAuditManpowerEmpTrainingMap;

import java.util.ArrayList;

public class UserAuditManpowerEmpTrainingMapDB {

    public static final String TAG = "UserAuditManpowerEmpTrainingMapDB";

    /**
     * Inserts one employee training row and returns its new row id; the id column is not written
     * here. Any exception, including a constraint failure from insertOrThrow, is caught and
     * logged, and the method then returns 0, so callers should read 0 as not inserted.
     */
    public static long addJobRoleTrainingMap(UserAuditManpowerEmpTrainingMap trainingMap, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long rowId = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("serverID", trainingMap.getServerID());
            values.put("user_audit_id", trainingMap.getUserAuditID());
            values.put("job_role_id", trainingMap.getJobRoleID());
            values.put("emp_id", trainingMap.getEmpID());
            values.put("training_id", trainingMap.getTrainingID());
            // Column names must match the table exactly as spelled here; getAllJobTrainingMap
            // reads the same names back.
            values.put("trainging_value", trainingMap.getTrainingValue());
            values.put("trainging_date", trainingMap.getTrainingDate());
            values.put("weightage", trainingMap.getWeightage());
            rowId = db.insertOrThrow("dss_user_audit_job_role_emp_training_mapping", null, values);
            Log.d(TAG, "Training Rows Inserted -- " + rowId);
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return rowId;
    }

    /**
     * Returns one training's weightage for an audit and job role as text, reading only the first
     * matching row, or "0" when none matches. Both overloads take only Strings, so an extra
     * employee id silently selects the joined version below.
     */
    public static String getTrainingWeightage(String userAuditID, String jobRoleID, String trainingID, DBHelper mDatabaseHelper) {

        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();

        String query = "" +
                "SELECT weightage FROM dss_user_audit_job_role_training_map " +
                "where user_audit_id = ?  " +
                "AND role_id = ? " +
                "AND training_id = ? ;";
        System.out.println("userAuditID = [" + userAuditID + "], jobRoleID = [" + jobRoleID + "], trainingID = [" + trainingID + "]");
        System.out.println("query to Training Weightage = " + query);

        // String.valueOf turns a null id into the text "null", so every bound argument is
        // non-null.
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userAuditID), String.valueOf(jobRoleID),
                String.valueOf(trainingID)});
        String trainingWiteage = "0";

        if (c.moveToFirst()) {
            trainingWiteage = c.getString(0);
        }
        c.close();
        return trainingWiteage;
    }

    /**
     * Returns the role weightage only when the employee's recorded value, trimmed and compared
     * ignoring case, is "trained" or "notapplicable". Example: " Trained " with weightage "5"
     * gives "5", while "untrained" or no employee row gives "0".
     */
    public static String getTrainingWeightage(String userAuditID, String empID, String jobRoleID, String trainingID, DBHelper mDatabaseHelper) {

        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();

        String query = "" +
                "SELECT epm.trainging_value , jrtm.weightage  FROM dss_user_audit_job_role_emp_training_mapping epm , dss_user_audit_job_role_training_map jrtm " +
                " WHERE epm.training_id = jrtm.training_id " +
                "AND epm.training_id = ? " +
                "AND epm.user_audit_id = ?  " +
                "AND epm.emp_id = ? " +
                "AND jrtm.role_id = ? " +
                "AND jrtm.user_audit_id = ? ;";
        System.out.println("userAuditID = [" + userAuditID + "], jobRoleID = [" + jobRoleID + "], trainingID = [" + trainingID + "]");
        System.out.println("query to Training Weightage = " + query);

        // Arguments follow the placeholders in order: training id, audit id for the employee
        // table, employee id, role id, then the audit id again for the role table.
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(trainingID), String.valueOf(userAuditID),
                String.valueOf(empID), String.valueOf(jobRoleID), String.valueOf(userAuditID)});
        String trainingWiteage = "0";

        if (c != null && c.moveToFirst()) {
            String trainingValue = c.getString(0);
            // The null check comes first because a NULL value column is read back as null.
            if (trainingValue != null && (trainingValue.trim().equalsIgnoreCase("trained") ||
                    trainingValue.trim().equalsIgnoreCase("notapplicable"))) {
                trainingWiteage = c.getString(1);
            } else {
                trainingWiteage = "0";
            }
        }
        c.close();
        return trainingWiteage;
    }

    /**
     * Looks up a weightage by audit, employee and parameter id, returning the first match as text
     * or "0" when nothing matches.
     */
    public static String getEmployeeTrainingWieghtage(String userAuditID, String empID, String parameterID, DBHelper mDatabaseHelper) {
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        String trainingWeightage = "0";
        String query = "" +
                "SELECT weightage FROM dss_user_audit_job_role_training_map " +
                "where user_audit_id = ?  " +
                "AND emp_id = ? " +
                "AND parameter_id = ? ;";
        System.out.println("userAuditID = [" + userAuditID + "], empID = [" + empID + "], parameterID = [" + parameterID + "]");
        System.out.println("query to training wieghtage = " + query);
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userAuditID), String.valueOf(empID),
                String.valueOf(parameterID)});
        if (c != null && c.moveToFirst()) {
            System.out.println("Training Weightage  = " + c.getString(0));
            trainingWeightage = c.getString(0);
        }
        c.close();
        return trainingWeightage;
    }

    /**
     * Adds up every weightage of an audit and job role. Example: weightages 3, 4 and 5 give 12.
     * With no matching rows SUM yields NULL, which getInt reads as 0.
     */
    public static int getMaxWeightage(String userAuditID, String jobRoleID, DBHelper mDatabaseHelper) {
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();

        String query = "" +
                "SELECT SUM(weightage) FROM dss_user_audit_job_role_training_map " +
                "where user_audit_id = ?  " +
                "AND role_id = ?;";

        System.out.println("UserAuditJobRoleParamDB.getSumOfGoodScore");
        System.out.println("userAuditID = [" + userAuditID + "], jobRoleID = [" + jobRoleID + "]");
        System.out.println("query to get Good Score = " + query);
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userAuditID), String.valueOf(jobRoleID)});

        int goodScore = 0;
        if (c.moveToFirst()) {
            // getInt truncates a fractional sum, so 2.5 and 3 would come back as 5.
            goodScore = c.getInt(0);
        }

        c.close();

        return goodScore;
    }

    //this will return all employee training mappings of an audit
    public static ArrayList<UserAuditManpowerEmpTrainingMap> getAllJobTrainingMap(DBHelper mDatabaseHelper, String auditID) {
        // A column missing from the result gives index -1 and an exception, which the catch below
        // logs; rows mapped before the failure are still returned.
        ArrayList<UserAuditManpowerEmpTrainingMap> trainingMapList = new ArrayList<UserAuditManpowerEmpTrainingMap>();
        String query = "SELECT * FROM " + "dss_user_audit_job_role_emp_training_mapping" + " WHERE " + "user_audit_id = ?";
        Log.d(TAG, query);
        SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();

        Cursor c = db.rawQuery(query, new String[]{String.valueOf(auditID)});
        try {
            if (c.moveToFirst()) {
                do {
                    UserAuditManpowerEmpTrainingMap trainingMap = new UserAuditManpowerEmpTrainingMap();

                    trainingMap.setID(c.getString(c.getColumnIndex("id")));

                    trainingMap.setServerID(c.getString(c.getColumnIndex("serverID")));

                    trainingMap.setUserAuditID(c.getString(c.getColumnIndex("user_audit_id")));

                    trainingMap.setJobRoleID(c.getString(c.getColumnIndex("job_role_id")));

                    trainingMap.setEmpID(c.getString(c.getColumnIndex("emp_id")));

                    trainingMap.setTrainingID(c.getString(c.getColumnIndex("training_id")));

                    trainingMap.setTrainingValue(c.getString(c.getColumnIndex("trainging_value")));

                    trainingMap.setTrainingDate(c.getString(c.getColumnIndex("trainging_date")));

                    trainingMap.setWeightage(c.getString(c.getColumnIndex("weightage")));

                    trainingMapList.add(trainingMap);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            // Closing in finally releases the cursor on both the normal and the error path.
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return trainingMapList;
    }

    //this will return all rows of the job role training map table
    public static ArrayList<ManpowerJobRoleTrainingMap> getAllJobTrainingMap(DBHelper mDatabaseHelper) {
        // Reads the role map across every audit; user_audit_id is not copied into the model, so
        // rows of different audits cannot be told apart in the result.
        ArrayList<ManpowerJobRoleTrainingMap> jobRoleTrainingMapList = new ArrayList<ManpowerJobRoleTrainingMap>();
        String query = "SELECT * FROM " + "dss_user_audit_job_role_training_map";
        Log.d(TAG, query);
        SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();

        Cursor c = db.rawQuery(query, null);
        try {
            if (c.moveToFirst()) {
                do {
                    ManpowerJobRoleTrainingMap jobRoleTrainingMap = new ManpowerJobRoleTrainingMap();

                    jobRoleTrainingMap.setID(c.getString(c.getColumnIndex("id")));

                    jobRoleTrainingMap.setServerID(c.getString(c.getColumnIndex("serverID")));

                    jobRoleTrainingMap.setRoleID(c.getString(c.getColumnIndex("role_id")));

                    jobRoleTrainingMap.setTrainingID(c.getString(c.getColumnIndex("training_id")));

                    jobRoleTrainingMap.setWieghtage(c.getString(c.getColumnIndex("weightage")));

                    jobRoleTrainingMapList.add(jobRoleTrainingMap);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return jobRoleTrainingMapList;
    }

    /**
     * Deletes every row of the role training map for all audits; SQL errors are not caught and
     * reach the caller.
     */
    public static void trucateJobRoleTrainingMap(DBHelper databaseHelper) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String truncateQuery = "delete from " + "dss_user_audit_job_role_training_map";
        db.execSQL(truncateQuery);
    }

    /**
     * Removes all training rows of one employee within one audit and job role, matching all three
     * ids as bound parameters.
     */
    public static void deleteEmployeeTraining(DBHelper mDatabaseHelper, String userAuditID, String jobRoleID, String empID) {
        SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
        String deleteQuery = "DELETE FROM dss_user_audit_job_role_emp_training_mapping where user_audit_id = ?" +
                " AND job_role_id = ? AND emp_id = ?";

        db.execSQL(deleteQuery, new Object[]{userAuditID, jobRoleID, empID});
    }
}
