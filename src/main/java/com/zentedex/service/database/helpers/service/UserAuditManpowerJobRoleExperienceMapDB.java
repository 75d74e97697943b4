/*
 * Static helpers that store, read and aggregate job-role experience weightages per user audit in
 * the dss_user_audit_job_role_experience_map table. Each method gets its database from the
 * DBHelper it is passed and keeps nothing between calls. Insert and update copy the same six
 * columns from a UserAuditManpowerJobRoleExperienceMap. The reads return lists, a single
 * weightage, or a max or sum over experiences marked ACTIVE in dss_manpower_experience_master.
 * Several methods catch errors, log them and return a default (0, false or the list built so far),
 * but the weightage lookups and the delete let exceptions reach the caller.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ManpowerJobRoleExperienceMap;
import com.zentedex.service.modal.service.UserAuditManpowerJobRoleExperienceMap;

import java.util.ArrayList;

public class UserAuditManpowerJobRoleExperienceMapDB {
    /**
     * Log tag shared by every Log.d call in this class; the System.out lines do not use it.
     */
    public static final String TAG = "JobRoleExperienceMapDB";

    /**
     * Returns the new row's rowid, or 0 when the insert throws, so callers can treat 0 as "nothing
     * stored".
     */
    public static long addJobRoleExperienceMap(UserAuditManpowerJobRoleExperienceMap object, DBHelper dbhelper) {
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        long rowsinserted = 0;
        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();

            // The id is copied from the object, so the stored row keeps the identifier the caller
            // chose instead of one generated during the insert.
            values.put("id", object.getID());
            values.put("serverID", object.getServerID());
            values.put("user_audit_id", object.getUserAuditID());
            values.put("job_role_id", object.getJobRoleID());
            values.put("experience_id", object.getExperienceID());
            values.put("weightage", object.getWeightage());


            // insertOrThrow throws instead of returning -1, which sends failures into the catch
            // below and leaves rowsinserted at 0.
            rowsinserted = db.insertOrThrow("dss_user_audit_job_role_experience_map", null, values);
            Log.d(TAG, "Rows Inserted -- " + rowsinserted);

        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return rowsinserted;

    }

    /**
     * Reads every row for every audit into ManpowerJobRoleExperienceMap objects, which never
     * receive user_audit_id; the overload below filters by audit and keeps that column.
     */
    public static ArrayList<ManpowerJobRoleExperienceMap> getAllJobRoleExpMap(DBHelper dbhelper) {
        ArrayList<ManpowerJobRoleExperienceMap> objectsList = new ArrayList<ManpowerJobRoleExperienceMap>();

        String selectQuery = "SELECT * FROM dss_user_audit_job_role_experience_map";
        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbhelper.getReadableDatabase();
        // The query runs before the try, so an exception here reaches the caller instead of being
        // logged.
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        try {
            // On an empty table moveToFirst returns false and an empty list is returned.
            if (cursor.moveToFirst()) {
                do {

                    ManpowerJobRoleExperienceMap object = new ManpowerJobRoleExperienceMap();
                    // Columns are looked up by name and read as strings, so numeric weightages
                    // come back as text such as "5".
                    object.setID(cursor.getString(cursor.getColumnIndex("id")));
                    object.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    object.setJobRoleID(cursor.getString(cursor.getColumnIndex("job_role_id")));
                    object.setExperienceID(cursor.getString(cursor.getColumnIndex("experience_id")));
                    object.setWeightage(cursor.getString(cursor.getColumnIndex("weightage")));

                    objectsList.add(object);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Rows added before the failure stay in the list, so a partial result can be returned.
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return objectsList;
    }

    //getAllJobRoleExpMap
    public static ArrayList<UserAuditManpowerJobRoleExperienceMap> getAllJobRoleExpMap(DBHelper dbhelper, String userAuditID) {
        // Same row-to-object copy as above, but limited to one audit and also filling
        // user_audit_id.
        ArrayList<UserAuditManpowerJobRoleExperienceMap> objectsList = new ArrayList<UserAuditManpowerJobRoleExperienceMap>();

        String selectQuery = "SELECT * FROM dss_user_audit_job_role_experience_map"
                + " WHERE user_audit_id = ?";
        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbhelper.getReadableDatabase();
        // String.valueOf on a null audit ID gives the text "null", so the query then matches only
        // rows holding that literal text, not rows where the column is NULL.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});
        // looping through all rows and adding to list
        try {
            if (cursor.moveToFirst()) {
                do {

                    UserAuditManpowerJobRoleExperienceMap object = new UserAuditManpowerJobRoleExperienceMap();
                    object.setID(cursor.getString(cursor.getColumnIndex("id")));
                    object.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    object.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    object.setJobRoleID(cursor.getString(cursor.getColumnIndex("job_role_id")));
                    object.setExperienceID(cursor.getString(cursor.getColumnIndex("experience_id")));
                    object.setWeightage(cursor.getString(cursor.getColumnIndex("weightage")));

                    objectsList.add(object);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return objectsList;
    }

    //getExperienceWeightage
    public static String getExperienceWeightage(String userAuditID, String employeeID, String jobRoleId, String employeeExperienceID, DBHelper dbhelper) {

        // Only a read is done here, even though the writable database is opened.
        SQLiteDatabase db = dbhelper.getWritableDatabase();

        // Joins one employee's availability rows to the experience map on experience_id, with both
        // sides limited to the same audit and the map side limited to one job role. The matching
        // map row's weightage is the employee's score for that experience.
        String query = "SELECT em.weightage"
                + " FROM dss_user_audit_job_role_availability jra"
                + " INNER JOIN dss_user_audit_job_role_experience_map em "
                + " ON jra.experience_id = em.experience_id"
                + " AND em.user_audit_id = ?"
                + " AND em.job_role_id = ? "
                + " AND jra.user_audit_id = ?"
                + " AND jra.employee_id = ?"
                + " AND jra.experience_id = ? "
                + ";";

        System.out.println("userAuditID = [" + userAuditID + "], jobRoleID = [" + jobRoleId + "]");
        System.out.println("query to Get Experience Wieghtage = " + query);

        // Bind order must follow the placeholders: audit, job role, audit again, then
        // employeeID as employee_id, then experience.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(userAuditID), String.valueOf(jobRoleId),
                String.valueOf(userAuditID), String.valueOf(employeeID), String.valueOf(employeeExperienceID)});

        // Returned as the text "0" when no map row matches the employee's experience.
        String weightage = "0";

        // Only the first row is read; with no ORDER BY, which row comes first among several
        // matches depends on SQLite.
        if (cursor != null && cursor.moveToFirst()) {
            weightage = cursor.getString(0);
        }

        cursor.close();

        return weightage;
    }

    /**
     * Overwrites all six columns of the row whose id equals the object's id, and returns true only
     * when at least one row changed.
     */
    public static boolean updateAudit(UserAuditManpowerJobRoleExperienceMap object, DBHelper dbhelper) {
        SQLiteDatabase db = dbhelper.getWritableDatabase();

        int rowcount = 0;

        try {
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();

            values.put("id", object.getID());
            values.put("serverID", object.getServerID());
            values.put("user_audit_id", object.getUserAuditID());
            values.put("job_role_id", object.getJobRoleID());
            values.put("experience_id", object.getExperienceID());
            values.put("weightage", object.getWeightage());


            // Which row to update, based on the ID
            String selection = "id" + "= ?";
            String[] args = {object.getID()};

            // When no row has that id, rowcount stays 0 and false is returned; no row is inserted.
            rowcount = db.update("dss_user_audit_job_role_experience_map", values, selection, args);

            if (rowcount != 0) {

                Log.d(TAG, "Number of rows updated - " + rowcount);
                return true;
            }

        } catch (SQLiteException e) {
            // Only SQLiteException is caught; any other runtime exception from the update reaches
            // the caller.
            Log.d(TAG, "Error while trying to update user");
            return false;
        }
        return false;
    }

    //getAllExperienceIDs
    public static ArrayList<String> getAllExperienceIDs(DBHelper dbhelper, String jobRoleID, String userAuditID) {
        // Returns the raw experience_id values for one audit and job role, in the order SQLite
        // yields them, keeping duplicates.
        ArrayList<String> objectsList = new ArrayList<String>();

        String selectQuery = "SELECT experience_id"
                + " FROM dss_user_audit_job_role_experience_map"
                + " WHERE user_audit_id = ?"
                + " AND job_role_id = ?"
                ;

        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbhelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID), String.valueOf(jobRoleID)});
        // looping through all rows and adding to list
        try {
            if (cursor.moveToFirst()) {
                do {

                    // Index 0 is safe because the query selects the single experience_id column.
                    String experinceId = cursor.getString(0);


                    objectsList.add(experinceId);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return objectsList;
    }

    //getMaxWeightage
    public static int getMaxWeightage(String userAuditID, String jobRoleID, DBHelper dbHelper) {

        // Stays 0 when no active experience matches, because MAX then gives NULL.
        int returnVal = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // The comma join with the master table keeps only map rows whose experience_id equals an
        // ACTIVE master row's serverID. For example, weightages 2 and 5 on active experiences and
        // 9 on an inactive one give 5.
        String query = "SELECT MAX(weightage) AS weightage"
                + " FROM dss_user_audit_job_role_experience_map jrem"
                + " , dss_manpower_experience_master mem"
                + "  where jrem.user_audit_id"
                + " = ? "
                + " AND jrem.job_role_id"
                + " = ?"
                + " AND jrem.experience_id"
                + " = mem.serverID"
                + " AND mem.status"
                + " = 'ACTIVE'"
                + " ;";

        System.out.println("UserAuditJobRoleParamDB.getSumOfGoodScore");
        System.out.println("userAuditID = [" + userAuditID + "], jobRoleID = [" + jobRoleID + "]");
        System.out.println("Query Expeirence Max Weigtage = " + query);

        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userAuditID), String.valueOf(jobRoleID)});
        if (c.moveToFirst()) {
            System.out.println("Expeirence Max Weigtage = " + c.getInt(0));
            String weightage = c.getString(0);
            // MAX yields NULL when no row matches
            if (weightage != null) {
                // parseInt needs the maximum to come back as integer text, such as "5", which
                // becomes 5.
                returnVal = Integer.parseInt(weightage);
            }
        }
        c.close();
        return returnVal;
    }

    //getTotalWeightage
    public static double getTotalWeightage(String userAuditID, String jobRoleID, DBHelper dbHelper) {

        // A double is returned so that a sum stored as a real value keeps its fraction.
        double returnVal = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Adds the weightages of this audit and job role that are linked to ACTIVE master
        // experiences. For example, 2, 3 and 5 give 10.0, which can serve as the denominator next
        // to the maximum above.
        String query = "SELECT SUM(weightage) AS weightage"
                + " FROM dss_user_audit_job_role_experience_map jrem"
                + " , dss_manpower_experience_master mem"
                + "  where jrem.user_audit_id"
                + " = ? "
                + " AND jrem.job_role_id"
                + " = ?"
                + " AND jrem.experience_id"
                + " = mem.serverID"
                + " AND mem.status"
                + " = 'ACTIVE'"
                + " ;";

        System.out.println("UserAuditJobRoleParamDB.getSumOfGoodScore");
        System.out.println("userAuditID = [" + userAuditID + "], jobRoleID = [" + jobRoleID + "]");
        System.out.println("Query Expeirence Total Weigtage = " + query);

        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userAuditID), String.valueOf(jobRoleID)});
        if (c.moveToFirst()) {
            System.out.println("Expeirence Max Weigtage = " + c.getInt(0));
            String weightage = c.getString(0);
            // SUM yields NULL when no row matches
            if (weightage != null) {
                // parseDouble accepts both "10" and "10.5", so integer and real sums both parse.
                returnVal = Double.parseDouble(weightage);
            }
        }
        c.close();
        return returnVal;
    }

    /**
     * Removes every row for all audits but keeps the table, since the DELETE has no WHERE clause.
     */
    public static void trucateJobRoleExpMap(DBHelper dbhelper) {
        String truncatequery = "delete from dss_user_audit_job_role_experience_map";
        SQLiteDatabase db = dbhelper.getReadableDatabase();
        db.execSQL(truncatequery);
    }


}
