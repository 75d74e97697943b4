/*
 * Keeps the links between job roles and experience entries, each with a weightage, in the local
 * table dss_manpower_job_role_experience_map. Rows are inserted and updated by id, read back all
 * at once or filtered by comma-separated lists of job role and experience IDs, and looked up one
 * pair at a time for a weightage. The filtered read turns each list into bound ? placeholders
 * through addInArgs, which appends to one shared argument list, so the calls must follow the order
 * of the placeholders in the query.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ManpowerJobRoleExperienceMap;

import java.util.ArrayList;

public class ManpowerJobRoleExperienceMapDB
{

    public static final String TAG = "JobRoleExperienceMapDB";

    /**
     * Writes only the five mapping columns, with no audit fields, and returns the new row ID from
     * insertOrThrow, or 0 when any exception is caught and logged.
     */
    public static long addJobRoleExperienceMap(ManpowerJobRoleExperienceMap map, DBHelper helper)
    {
        long id = 0;
        SQLiteDatabase db = helper.getWritableDatabase();

        try
        {

            ContentValues values = new ContentValues();
            values.put("id", map.getID());
            values.put("serverID", map.getServerID());
            values.put("job_role_id", map.getJobRoleID());
            values.put("experience_id", map.getExperienceID());
            values.put("weightage", map.getWeightage());

            id = db.insertOrThrow("dss_manpower_job_role_experience_map", null, values);
            Log.d(TAG, "Rows Inserted -- " + id);
        }
        catch (Exception e)
        {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return id;
    }

    /**
     * Returns every mapping row regardless of role or experience, in no set order. A read failure
     * returns the rows read so far.
     */
    public static ArrayList<ManpowerJobRoleExperienceMap> getAllJobRoleExpMap(DBHelper helper)
    {
        ArrayList<ManpowerJobRoleExperienceMap> list = new ArrayList<ManpowerJobRoleExperienceMap>();

        String query = "SELECT * FROM " + "dss_manpower_job_role_experience_map";
        Log.d(TAG, query);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        try
        {
            if (cursor.moveToFirst())
            {
                do
                {
                    ManpowerJobRoleExperienceMap model = new ManpowerJobRoleExperienceMap();
                    model.setID(cursor.getString(cursor.getColumnIndex("id")));
                    model.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    model.setJobRoleID(cursor.getString(cursor.getColumnIndex("job_role_id")));
                    model.setExperienceID(cursor.getString(cursor.getColumnIndex("experience_id")));
                    model.setWeightage(cursor.getString(cursor.getColumnIndex("weightage")));

                    list.add(model);
                }
                while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {
            Log.d(TAG, "Error while trying to get cases from database");
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return list;
    }
    
    /**
     * Both IN lists are built from comma-separated text. For example, selectedList "'3', '5'" and
     * experienceList "7" give job_role_id IN (?,?) AND experience_id IN (?) with arguments 3, 5,
     * 7. A null or blank list yields an empty IN (), which SQLite treats as matching nothing, so
     * the result is empty.
     */
    public static ArrayList<ManpowerJobRoleExperienceMap> getAllJobRoleExpMap(DBHelper helper, String selectedList, String experienceList)
    {
        ArrayList<ManpowerJobRoleExperienceMap> list = new ArrayList<ManpowerJobRoleExperienceMap>();

        ArrayList<String> args = new ArrayList<String>();
        // Job role values must be added before experience values because the arguments bind by
        // position, in the order the placeholders appear.
        String jobRolePlaceholders = addInArgs(selectedList, args);
        String experiencePlaceholders = addInArgs(experienceList, args);
        String query = "SELECT * FROM " + "dss_manpower_job_role_experience_map"
                        + " WHERE " + "job_role_id" + " IN (" + jobRolePlaceholders + ") "
                        + " AND " + "experience_id" + " IN (" + experiencePlaceholders + ")";
        Log.d(TAG, query);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, args.toArray(new String[args.size()]));
        try
        {
            if (cursor.moveToFirst())
            {
                do
                {
                    ManpowerJobRoleExperienceMap model = new ManpowerJobRoleExperienceMap();
                    model.setID(cursor.getString(cursor.getColumnIndex("id")));
                    model.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    model.setJobRoleID(cursor.getString(cursor.getColumnIndex("job_role_id")));
                    model.setExperienceID(cursor.getString(cursor.getColumnIndex("experience_id")));
                    model.setWeightage(cursor.getString(cursor.getColumnIndex("weightage")));

                    list.add(model);
                }
                while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {
            Log.d(TAG, "Error while trying to get cases from database");
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return list;
    }

    /**
     * Splits the text on commas, trims each piece, skips blank pieces, and strips one pair of
     * enclosing single or double quotes. Inside single quotes a doubled '' becomes one quote, so
     * 'O''Neil' binds as O'Neil. Returns one ? per kept value, joined by commas, and adds the
     * values to args. The split ignores quotes, so 'a,b' becomes 'a and b', and each piece keeps
     * its stray quote.
     */
    private static String addInArgs(String list, ArrayList<String> args)
    {
        StringBuilder placeholders = new StringBuilder();
        if (list == null)
            return "";
        for (String item : list.split(","))
        {
            String value = item.trim();
            if (value.length() == 0)
                continue;
            // The minimum length of 2 keeps a lone quote character, which both starts and ends
            // with a quote, away from substring(1, 0), which would throw.
            if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'"))
                value = value.substring(1, value.length() - 1).replace("''", "'");
            else if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\""))
                value = value.substring(1, value.length() - 1);
            if (placeholders.length() > 0)
                placeholders.append(",");
            placeholders.append("?");
            args.add(value);
        }
        return placeholders.toString();
    }

    /**
     * Rewrites only the mapping columns of the row whose id matches. Returns true if a row
     * changed, and false when none matched or a SQLiteException was caught.
     */
    public static boolean updateAudit(ManpowerJobRoleExperienceMap model, DBHelper helper)
    {
        SQLiteDatabase db = helper.getWritableDatabase();

        try
        {

            ContentValues values = new ContentValues();
            values.put("id", model.getID());
            values.put("serverID", model.getServerID());
            values.put("job_role_id", model.getJobRoleID());
            values.put("experience_id", model.getExperienceID());
            values.put("weightage", model.getWeightage());

            int rowsUpdated = db.update("dss_manpower_job_role_experience_map", values,
                            "id" + "= ?", new String[] { model.getID() });
            if (rowsUpdated != 0)
            {
                Log.d(TAG, "Number of rows updated - " + rowsUpdated);
                return true;
            }
        }
        catch (SQLiteException e)
        {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }
    
    /**
     * Returns the weightage text of the first row matching both IDs. It returns "0" when no row
     * matches or the read fails, and null when the stored weightage is NULL.
     */
    public static String getExperienceWieghtage(DBHelper helper, String jobroleID, String experienceID)
    {
        String weightage = "0";
        // The experience_id placeholder comes first, so the argument array lists experienceID
        // before jobroleID even though the method takes them in the opposite order.
        String query = "SELECT " + "weightage" + " FROM " + "dss_manpower_job_role_experience_map"
                        + " WHERE "
                        + "experience_id" + " = ?"
                        + " AND " + "job_role_id" + " = ?";
        Log.d(TAG, query);
        SQLiteDatabase db = helper.getReadableDatabase();
        // String.valueOf keeps null ids matching as the text "null" instead of failing the bind
        Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(experienceID), String.valueOf(jobroleID) });
        try
        {

            if (cursor.moveToFirst())
            {
                weightage = cursor.getString(0);
            }
        }
        catch (Exception e)
        {
            Log.d(TAG, "Error while trying to get cases from database");
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return weightage;
    }
    
    /**
     * Removes every mapping row; SQL errors reach the caller.
     */
    public static void trucateJobRoleExpMap(DBHelper helper)
    {
        SQLiteDatabase db = helper.getReadableDatabase();
        String query = "delete from " + "dss_manpower_job_role_experience_map";
        db.execSQL(query);
    }
}
