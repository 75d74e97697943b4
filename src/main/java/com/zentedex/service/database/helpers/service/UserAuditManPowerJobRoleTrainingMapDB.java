/*
 * Keeps the per-audit copy of job-role-to-training weightages in
 * dss_user_audit_job_role_training_map: rows are inserted, updated by id, read back for one audit,
 * summed per role, or wiped. Lookups are keyed by user audit id and role id, and narrowed by
 * training id when a single weightage is wanted. One read instead loads the shared
 * dss_manpower_job_role_training_map table, which has no audit column. Queries pass their ids as
 * bound arguments, and each read closes its cursor before returning normally.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ManpowerJobRoleTrainingMap;
import com.zentedex.service.modal.service.UserAuditManpowerJobRoleTrainingMap;

import java.util.ArrayList;

public class UserAuditManPowerJobRoleTrainingMapDB {
    public static final String TAG = "JobRoleTrainingMapDB";

    /**
     * Unlike the other insert helpers, no id is put here, so the row's id comes from the table
     * itself; returns the new row ID from insertOrThrow, or 0 when any exception is caught and
     * logged.
     */
    public static long addJobRoleTrainingMap(UserAuditManpowerJobRoleTrainingMap jobRoleTrainingMap, DBHelper dbHelper) {

        // Obtain the writable database
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long inserted = 0;

        // Try to insert the new record
        try {

            ContentValues cf = new ContentValues();
            cf.put("serverID", jobRoleTrainingMap.getServerID());
            cf.put("user_audit_id", jobRoleTrainingMap.getUserAuditID());
            cf.put("role_id", jobRoleTrainingMap.getRoleID());
            cf.put("training_id", jobRoleTrainingMap.getTrainingID());
            cf.put("weightage", jobRoleTrainingMap.getWieghtage());

            inserted = db.insertOrThrow("dss_user_audit_job_role_training_map", null, cf);
            Log.d(TAG, "Rows Inserted -- " + inserted);

        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return inserted;
    }

    /**
     * this method will get the training weightage
     * from dss_user_audit_job_role_training_map table
     */
    public static String getTrainingWeightage(String userAuditID, String jobRoleID, String trainingID, DBHelper dbHelper) {

        // "0" is the result when no row matches; if several rows match, only the first one the
        // cursor yields is read.
        String weightage = "0";

        // Obtain the writable database
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String mRawQuery = "SELECT "
                + "weightage" + " FROM "
                + "dss_user_audit_job_role_training_map"
                + " where "
                + "user_audit_id" + " = ?  AND "
                + "role_id" + " = ? AND "
                + "training_id" + " = ? ;";

        System.out.println("userAuditID = [" + userAuditID + "], jobRoleID = [" + jobRoleID + "], trainingID = [" + trainingID + "]");
        System.out.println("query to Training Weightage = " + mRawQuery);

        // Each argument passes through String.valueOf, so a null id becomes the text "null" and
        // matches only a stored "null" value, leaving the default "0".
        Cursor cursor = db.rawQuery(mRawQuery, new String[]{
                String.valueOf(userAuditID), String.valueOf(jobRoleID), String.valueOf(trainingID)});
        if (cursor.moveToFirst()) {
            weightage = cursor.getString(0);
        }
        cursor.close();

        return weightage;
    }


    /**
     * Writes every mapped column except id, which selects the row; returns true when one or more
     * rows changed, and false when none has that id or a SQLiteException is caught.
     */
    public static boolean updateAudit(UserAuditManpowerJobRoleTrainingMap jobRoleTrainingMap, DBHelper dbHelper) {

        // Obtain the writable database
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int noOfRowsUpdated;

        try {

            ContentValues cf = new ContentValues();
            cf.put("serverID", jobRoleTrainingMap.getServerID());
            cf.put("user_audit_id", jobRoleTrainingMap.getUserAuditID());
            cf.put("role_id", jobRoleTrainingMap.getRoleID());
            cf.put("training_id", jobRoleTrainingMap.getTrainingID());
            cf.put("weightage", jobRoleTrainingMap.getWieghtage());

            // updating row with this id
            noOfRowsUpdated = db.update("dss_user_audit_job_role_training_map", cf, "id" + "= ?",
                    new String[]{jobRoleTrainingMap.getID()});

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
     * this method will get all the training IDs for a perticular job role from
     * db dss_user_audit_job_role_training_map
     */
    public static ArrayList<String> getAllTrainingIDs(DBHelper dbHelper, String roleID, String userAuditID) {
        // The parameters come as roleID then userAuditID, while the bound array lists userAuditID
        // first to follow the placeholder order in the query. Nothing matching gives an empty
        // list, a training id stored twice appears twice, and an exception inside the loop leaves
        // the ids read so far in the list.
        ArrayList<String> allAuditIDs = new ArrayList<String>();
        String query = "SELECT " +
                "training_id" +
                " FROM " +
                "dss_user_audit_job_role_training_map" +
                " WHERE " +
                "user_audit_id" +
                " = ? AND " +
                "role_id" +
                " = ?";
        Log.d(TAG, query);
        Cursor mCursor = dbHelper.getReadableDatabase().rawQuery(query, new String[]{
                String.valueOf(userAuditID), String.valueOf(roleID)});
        try {
            if (mCursor.moveToFirst()) {
                do {
                    allAuditIDs.add(mCursor.getString(0));
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }
        return allAuditIDs;
    }


    /**
     * Adds up the weightage of every training mapped to the role within the audit; for example
     * stored weightages 20 and 30 give 50. An aggregate query yields one row even when nothing
     * matches, and in that case SUM gives NULL rather than a number.
     */
    public static int getSumOfWeightage(String userAuditID, String jobRoleID, DBHelper dbHelper) {

        int weightage = 0;

        // Obtain the writable database
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sumOfWeightage = "SUM(" + "weightage" + ")";

        String mRawQuery = "SELECT "
                + sumOfWeightage + " FROM "
                + "dss_user_audit_job_role_training_map"
                + " where "
                + "user_audit_id" + " = ?  AND "
                + "role_id" + " = ?;";

        System.out.println("UserAuditJobRoleParamDB.getSumOfGoodScore");
        System.out.println("userAuditID = [" + userAuditID + "], jobRoleID = [" + jobRoleID + "]");
        System.out.println("query to get Good Score = " + mRawQuery);

        Cursor cursor = db.rawQuery(mRawQuery, new String[]{
                String.valueOf(userAuditID), String.valueOf(jobRoleID)});
        if (cursor.moveToFirst()) {
            weightage = cursor.getInt(0);
        }
        cursor.close();

        return weightage;
    }


    /**
     * Reads the shared dss_manpower_job_role_training_map table rather than the per-audit one,
     * with no filter, so the result holds every mapping and no user audit id. Columns are found by
     * name through getColumnIndex; if one is missing the read throws, is caught, and the list
     * keeps the rows built so far.
     */
    public static ArrayList<ManpowerJobRoleTrainingMap> getAllJobTrainingMap(DBHelper dbHelper) {
        ArrayList<ManpowerJobRoleTrainingMap> allJobRoleTrainingMap = new ArrayList<ManpowerJobRoleTrainingMap>();
        String query = "SELECT * FROM " + "dss_manpower_job_role_training_map";
        Log.d(TAG, query);
        Cursor mCursor = dbHelper.getReadableDatabase().rawQuery(query, null);
        try {
            if (mCursor.moveToFirst()) {

                do {
                    ManpowerJobRoleTrainingMap audit = new ManpowerJobRoleTrainingMap();
                    audit.setID(mCursor.getString(mCursor.getColumnIndex("id")));
                    audit.setServerID(mCursor.getString(mCursor.getColumnIndex("serverID")));
                    audit.setRoleID(mCursor.getString(mCursor.getColumnIndex("role_id")));
                    audit.setTrainingID(mCursor.getString(mCursor.getColumnIndex("training_id")));
                    audit.setWieghtage(mCursor.getString(mCursor.getColumnIndex("weightage")));
                    allJobRoleTrainingMap.add(audit);
                } while (mCursor.moveToNext());

            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }
        return allJobRoleTrainingMap;
    }

    // this method will get all the audit jon role training mapping of a perticular user audit
    public static ArrayList<UserAuditManpowerJobRoleTrainingMap> getAllJobTrainingMap(DBHelper dbHelper, String userAuditID) {
        ArrayList<UserAuditManpowerJobRoleTrainingMap> allJobRoleTrainingMap = new ArrayList<UserAuditManpowerJobRoleTrainingMap>();

        String query = "SELECT * FROM " + "dss_user_audit_job_role_training_map"
                + " WHERE " + "user_audit_id" + " = ?";
        Log.d(TAG, query);

        SQLiteDatabase mSQLiteDatabaseObj = dbHelper.getReadableDatabase();
        Cursor mCursor = mSQLiteDatabaseObj.rawQuery(query, new String[]{String.valueOf(userAuditID)});

        try {
            if (mCursor.moveToFirst()) {

                do {
                    UserAuditManpowerJobRoleTrainingMap audit = new UserAuditManpowerJobRoleTrainingMap();
                    audit.setID(mCursor.getString(mCursor.getColumnIndex("id")));
                    audit.setServerID(mCursor.getString(mCursor.getColumnIndex("serverID")));
                    audit.setUserAuditID(mCursor.getString(mCursor.getColumnIndex("user_audit_id")));
                    audit.setRoleID(mCursor.getString(mCursor.getColumnIndex("role_id")));
                    audit.setTrainingID(mCursor.getString(mCursor.getColumnIndex("training_id")));
                    audit.setWieghtage(mCursor.getString(mCursor.getColumnIndex("weightage")));
                    allJobRoleTrainingMap.add(audit);

                } while (mCursor.moveToNext());

            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
        }
        return allJobRoleTrainingMap;
    }

    /**
     * Deletes every row of the per-audit map table for all audits at once; until rows are inserted
     * again, getTrainingWeightage returns "0" for any lookup.
     */
    public static void trucateJobRoleTrainingMap(DBHelper dbHelper) {
        SQLiteDatabase mSQLiteDatabaseObj = dbHelper.getReadableDatabase();
        mSQLiteDatabaseObj.execSQL("delete from " + "dss_user_audit_job_role_training_map");
    }
}
