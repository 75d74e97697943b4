/*
 * Reads and writes rows of the manpower job-role training map table, each row pairing a role ID
 * with a training ID and a weightage, and moves them to and from ManpowerJobRoleTrainingMap
 * objects. Every method is static and takes its database from the DBHelper passed in, so no state
 * is kept between calls. Inserts and updates log their failures and return 0 or false instead of
 * throwing. Reads return whatever rows were mapped before any error. The filtered read turns
 * comma-separated ID strings into bound parameters through splitIDs and placeholders.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.JobRoleTrainingMap;
import com.zentedex.service.modal.service.ManpowerJobRoleTrainingMap;

import java.util.ArrayList;

public class ManPowerJobRoleTrainingMapDB {

    /**
     * Log tag for every message in this class; it differs from the class name, so log filters must
     * use this exact string.
     */
    public static final String TAG = "JobRoleTrainingMapDB";

    /**
     * Inserts one mapping row and returns the SQLite row ID of the new row. It returns 0 when the
     * insert fails, because the result is replaced only after insertOrThrow succeeds. The object's
     * own ID is not written.
     */
    public static long addJobRoleTrainingMap(ManpowerJobRoleTrainingMap jobRoleTrainingMap, DBHelper databaseHandler) {
        SQLiteDatabase db = databaseHandler.getWritableDatabase();
        long numRowsAffected = 0;

        try {

            ContentValues values = new ContentValues();
            values.put("serverID", jobRoleTrainingMap.getServerID());
            values.put("role_id", jobRoleTrainingMap.getRoleID());
            values.put("training_id", jobRoleTrainingMap.getTrainingID());
            values.put("weightage", jobRoleTrainingMap.getWieghtage());

            // insertOrThrow raises an exception on a constraint or other failure instead of
            // returning -1, so every failure reaches the catch below and the method returns 0.
            numRowsAffected = db.insertOrThrow("dss_manpower_job_role_training_map", null, values);
            Log.d(TAG, "Rows Inserted -- " + numRowsAffected);
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return numRowsAffected;
    }

    /**
     * Overwrites role_id, training_id and weightage of the row whose id equals the given object's
     * ID, leaving serverID as stored. It returns true only if at least one row changed. Only
     * SQLiteException is caught, so any other runtime exception reaches the caller.
     */
    public static boolean updateAudit(JobRoleTrainingMap jobRoleTrainingMap, DBHelper databaseHandler) {
        SQLiteDatabase db = databaseHandler.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("role_id", jobRoleTrainingMap.getRoleID());
            values.put("training_id", jobRoleTrainingMap.getTrainingID());
            values.put("weightage", jobRoleTrainingMap.getWieghtage());

            final int numRowsAffected =  db.update("dss_manpower_job_role_training_map", values,
                    "id" + "= ?", new String[]{jobRoleTrainingMap.getID()});
            // Zero rows updated means no row has that id, and this is reported as false, the same
            // as an SQLite error.
            if (numRowsAffected != 0) {
                Log.d(TAG, "Number of rows updated - " + numRowsAffected);
                return true;
            }
        }
        catch(SQLiteException se) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    /**
     * Loads every mapping row into a new list, one object per row, with all five columns read as
     * strings. An empty table gives an empty list, never null.
     */
    public static ArrayList<ManpowerJobRoleTrainingMap> getAllJobTrainingMap(DBHelper databaseHandler) {
        ArrayList<ManpowerJobRoleTrainingMap> jobRoleTrainingMaps = new ArrayList<>();
        String query =  "SELECT * FROM " + "dss_manpower_job_role_training_map";
        Log.d(TAG, query);
        SQLiteDatabase db = databaseHandler.getReadableDatabase();
        // The query runs outside the try, so an error while opening the cursor reaches the caller;
        // the try only guards the mapping of rows.
        Cursor cursor = db.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    ManpowerJobRoleTrainingMap jobRoleTrainingMap = new ManpowerJobRoleTrainingMap();
                    // Columns are found by name with getColumnIndex, so their order in the table
                    // does not matter, and getString returns numeric values as text.
                    jobRoleTrainingMap.setID(cursor.getString(cursor.getColumnIndex("id")));
                    jobRoleTrainingMap.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    jobRoleTrainingMap.setRoleID(cursor.getString(cursor.getColumnIndex("role_id")));
                    jobRoleTrainingMap.setTrainingID(cursor.getString(cursor.getColumnIndex("training_id")));
                    jobRoleTrainingMap.setWieghtage(cursor.getString(cursor.getColumnIndex("weightage")));
                    jobRoleTrainingMaps.add(jobRoleTrainingMap);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure part way through the loop returns the rows mapped so far.
            Log.d(TAG, "Error while trying to get cases from database");
        }
        finally {
            // Closing the cursor in finally releases it on both the normal path and the error
            // path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return jobRoleTrainingMaps;
    }

    /**
     * Returns rows whose role_id is in roleIDS and whose training_id is in trainingIDS, each given
     * as a comma-separated list that may be quoted. For example, roleIDS '4','9' and trainingIDS
     * 12 give role_id IN (?,?) AND training_id IN (?), bound to 4, 9 and 12.
     */
    public static ArrayList<ManpowerJobRoleTrainingMap> getAllJobTrainingMap(DBHelper databaseHandler,String roleIDS,String trainingIDS) {
        ArrayList<ManpowerJobRoleTrainingMap> jobRoleTrainingMaps = new ArrayList<>();
        String[] roleArgs = splitIDs(roleIDS);
        String[] trainingArgs = splitIDs(trainingIDS);
        // If either list is null or holds no IDs, placeholders returns an empty string and the
        // clause becomes IN (). SQLite accepts that and matches nothing, so the result is an empty
        // list.
        String query =  "SELECT * FROM " + "dss_manpower_job_role_training_map"
                + " WHERE "
                + "role_id" + " IN (" + placeholders(roleArgs.length) + ")"
                +"  AND "
                +  "training_id" +" IN (" + placeholders(trainingArgs.length) + ")";
        Log.d(TAG, query);
        // Role IDs are copied first and training IDs after them because placeholders are bound in
        // the order they appear in the query text.
        String[] args = new String[roleArgs.length + trainingArgs.length];
        System.arraycopy(roleArgs, 0, args, 0, roleArgs.length);
        System.arraycopy(trainingArgs, 0, args, roleArgs.length, trainingArgs.length);
        SQLiteDatabase db = databaseHandler.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, args);
        try {
            if (cursor.moveToFirst()) {
                do {
                    ManpowerJobRoleTrainingMap jobRoleTrainingMap = new ManpowerJobRoleTrainingMap();
                    jobRoleTrainingMap.setID(cursor.getString(cursor.getColumnIndex("id")));
                    jobRoleTrainingMap.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    jobRoleTrainingMap.setRoleID(cursor.getString(cursor.getColumnIndex("role_id")));
                    jobRoleTrainingMap.setTrainingID(cursor.getString(cursor.getColumnIndex("training_id")));
                    jobRoleTrainingMap.setWieghtage(cursor.getString(cursor.getColumnIndex("weightage")));
                    jobRoleTrainingMaps.add(jobRoleTrainingMap);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        }
        finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return jobRoleTrainingMaps;
    }

    /**
     * Splits a comma-separated ID string into values for binding. Each part is trimmed, one
     * matching pair of single or double quotes around it is removed, and empty results are
     * dropped. For example, the input  '3', "7" ,,5 yields 3, 7 and 5, and null yields an empty
     * array.
     */
    private static String[] splitIDs(String ids) {
        ArrayList<String> values = new ArrayList<>();
        if (ids != null) {
            for (String part : ids.split(",")) {
                String value = part.trim();
                // The length check keeps a lone quote character from counting as both the opening
                // and the closing quote, which would make substring(1, 0) throw; such a value is
                // kept as it is.
                if (value.length() >= 2
                        && ((value.startsWith("'") && value.endsWith("'"))
                        || (value.startsWith("\"") && value.endsWith("\"")))) {
                    value = value.substring(1, value.length() - 1);
                }
                // Dropping empty values covers doubled commas, blank input and a quoted empty
                // string such as ''.
                if (!value.isEmpty()) {
                    values.add(value);
                }
            }
        }
        return values.toArray(new String[0]);
    }

    /**
     * Builds count question marks separated by commas, so 3 gives ?,?,? and 0 gives an empty
     * string.
     */
    private static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append("?");
        }
        return builder.toString();
    }

    /**
     * Deletes every row of the mapping table. execSQL is not wrapped in a try, so a failure
     * reaches the caller.
     */
    public static void trucateJobRoleTrainingMap(DBHelper databaseHandler) {
        SQLiteDatabase db = databaseHandler.getReadableDatabase();
        db.execSQL("delete from "+ "dss_manpower_job_role_training_map");
    }
}
