/*
 * Stores and reads rows of the dss_manpower_job_role_parameter_map table, each linking a job role
 * id and a parameter id with three score values. Every public method is static, takes the DBHelper
 * and opens the database from it. Values move as strings between columns and the
 * ManpowerJobRoleParameterMap getters and setters. Failures are logged under TAG and come back as
 * 0, false or a possibly shorter list instead of being thrown. The filtered read builds its IN
 * lists with two private helpers, splitIdList and placeholders, whose outputs must stay in step
 * with each other.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ManpowerJobRoleParameterMap;

import java.util.ArrayList;

public class ManpowerJobRoleParamMapDB {

    public static final String TAG = "ManpowerJobRoleParamMapDB";

    /**
     * Copies every field, including the caller's own id, into one new row. It returns the row id
     * from insertOrThrow, or 0 when the insert throws (for example on a clashing key), because the
     * exception is caught and only logged.
     */
    public static long addJobRoleParamMap(ManpowerJobRoleParameterMap map,
                                          DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long result = 0;
        try {
            ContentValues cv = new ContentValues();
            cv.put("id", map.getID());
            cv.put("serverID", map.getServerID() );
            cv.put("parameter_id", map.getParameterID() );
            cv.put("job_role_id", map.getJobRoleID());
            cv.put("good_score", map.getGoodScore());
            cv.put("can_be_improved_score", map.getCanBeImprovedScore());
            cv.put("not_satisfactory_score", map.getNotSatisfactoryScore());
            result = db.insertOrThrow("dss_manpower_job_role_parameter_map", null, cv);
            Log.d(TAG ,"Rows Inserted -- " + result);
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return result;
    }

    /**
     * Reads the whole table with no filter or ordering and builds one object per row. An empty
     * table gives an empty list. An exception part way through returns the rows built so far, and
     * the cursor is closed in finally either way.
     */
    public static ArrayList<ManpowerJobRoleParameterMap> getAllJobParameterMap(DBHelper dbHelper) {
        ArrayList<ManpowerJobRoleParameterMap> paramMapList = new ArrayList<>();
        String query = "SELECT * FROM " + "dss_manpower_job_role_parameter_map" ;
        Log.d(TAG, query);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery(query, null);
        try {
            if (c.moveToFirst()) {
                do {
                    ManpowerJobRoleParameterMap map = new ManpowerJobRoleParameterMap();
                    map.setID(c.getString(c.getColumnIndex("id")));
                    map.setServerID(c.getString(c.getColumnIndex("serverID")));
                    map.setParameterID(c.getString(c.getColumnIndex("parameter_id")));
                    map.setJobRoleID(c.getString(c.getColumnIndex("job_role_id")));
                    map.setGoodScore(c.getString(c.getColumnIndex("good_score")));
                    map.setCanBeImprovedScore(c.getString(c.getColumnIndex("can_be_improved_score")));
                    map.setNotSatisfactoryScore(c.getString(c.getColumnIndex("not_satisfactory_score")));
                    paramMapList.add(map);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (c != null && !c.isClosed())
                c.close();
        }
        return paramMapList;
    }

    /**
     * Takes comma separated id strings and returns the rows whose job role is in the first set and
     * whose parameter is in the second. Example: jobRoleID "5,'6'" and parameterID "9" give
     * job_role_id IN (?,?) AND parameter_id IN (?), with args bound as 5, 6, 9.
     */
    public static ArrayList<ManpowerJobRoleParameterMap> getAllJobParameterMap(DBHelper dbHelper, String jobRoleID, String parameterID) {
        ArrayList<ManpowerJobRoleParameterMap> paramMapList = new ArrayList<>();
        ArrayList<String> jobRoleIDs = splitIdList(jobRoleID);
        ArrayList<String> parameterIDs = splitIdList(parameterID);
        String query = "SELECT * FROM " + "dss_manpower_job_role_parameter_map" +
                " WHERE job_role_id IN (" + placeholders(jobRoleIDs.size()) + ") " +
                " AND parameter_id IN (" + placeholders(parameterIDs.size()) + ")";
        Log.d(TAG, query);
        // Job role ids go first and parameter ids after them, matching the order of the ? marks in
        // the query. Reversing this order would bind ids against the wrong column.
        ArrayList<String> args = new ArrayList<>(jobRoleIDs);
        args.addAll(parameterIDs);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery(query, args.toArray(new String[0]));
        try {
            if (c.moveToFirst()) {
                do {
                    ManpowerJobRoleParameterMap map = new ManpowerJobRoleParameterMap();
                    map.setID(c.getString(c.getColumnIndex("id")));
                    map.setServerID(c.getString(c.getColumnIndex("serverID")));
                    map.setParameterID(c.getString(c.getColumnIndex("parameter_id")));
                    map.setJobRoleID(c.getString(c.getColumnIndex("job_role_id")));
                    map.setGoodScore(c.getString(c.getColumnIndex("good_score")));
                    map.setCanBeImprovedScore(c.getString(c.getColumnIndex("can_be_improved_score")));
                    map.setNotSatisfactoryScore(c.getString(c.getColumnIndex("not_satisfactory_score")));
                    paramMapList.add(map);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (c != null && !c.isClosed())
                c.close();
        }
        return paramMapList;
    }

    /**
     * Updates the row with the given id.
     *
     * @param manpowerJobRoleParameterMap
     * @param dbHelper
     * @return boolean true if a row was updated else false
     */
    public static boolean updateAudit(ManpowerJobRoleParameterMap manpowerJobRoleParameterMap,
                                      DBHelper dbHelper) {
        // The row is matched on getID only, and id is not among the written values, so the row
        // keeps its key. Zero matching rows yields false. Only SQLiteException is caught, so other
        // runtime errors reach the caller.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("serverID", manpowerJobRoleParameterMap.getServerID());
            cv.put("parameter_id", manpowerJobRoleParameterMap.getParameterID());
            cv.put("job_role_id", manpowerJobRoleParameterMap.getJobRoleID());
            cv.put("parameter_id", manpowerJobRoleParameterMap.getParameterID());
            cv.put("good_score", manpowerJobRoleParameterMap.getGoodScore());
            cv.put("can_be_improved_score", manpowerJobRoleParameterMap.getCanBeImprovedScore());
            cv.put("not_satisfactory_score", manpowerJobRoleParameterMap.getNotSatisfactoryScore());
            int row = db.update("dss_manpower_job_role_parameter_map", cv, "id" + "= ?",
                    new String[]{manpowerJobRoleParameterMap.getID()});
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
     * Splits on commas, trims each part, strips one pair of matching single or double quotes and
     * drops empty parts; null gives an empty list. Example: " '12', "7" ,,3" becomes 12, 7, 3. A
     * lone ' is kept as it is, since its length is under 2.
     */
    private static ArrayList<String> splitIdList(String ids) {
        ArrayList<String> values = new ArrayList<>();
        if (ids == null) {
            return values;
        }
        for (String part : ids.split(",")) {
            String value = part.trim();
            if (value.length() >= 2
                    && ((value.startsWith("'") && value.endsWith("'"))
                    || (value.startsWith("\"") && value.endsWith("\"")))) {
                value = value.substring(1, value.length() - 1);
            }
            if (!value.isEmpty()) {
                values.add(value);
            }
        }
        return values;
    }

    /**
     * Builds count question marks joined by commas: 3 gives ?,?,? and 0 gives an empty string.
     * When splitIdList parsed no ids, the IN list in the query is therefore empty.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }
        return sb.toString();
    }

    /**
     * Deletes every row in the table in one statement. The table itself stays, and no count of
     * removed rows is returned.
     */
    public static void trucateJobRoleParamMap(DBHelper dbHelper) {
        SQLiteDatabase qdb = dbHelper.getReadableDatabase();
        qdb.execSQL("delete from " + "dss_manpower_job_role_parameter_map");
    }
}
