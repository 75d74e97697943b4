/*
 * Reads and writes the dss_manpower_emp_parameter_map table, where each row ties an employee id to
 * a parameter id with a score and a score value, plus a local id and a server id. Every method is
 * static and opens its database through the DBHelper on each call. Rows are addressed three ways:
 * by local id (updateParamMap), by server id (checkServerIDExists), and by the employee and
 * parameter pair (getEmployeeParameter, the score lookup, updateParameterMap and the single-row
 * delete). The list reads copy each cursor row into a fresh model object. The insert and update
 * methods catch database errors, log them and report the outcome through a row id or a boolean,
 * while the delete and clear methods let errors reach the caller.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ManpowerEmpParameterMap;

import java.util.ArrayList;

public class ManpowerEmpParamMapDB {
    public static final String TAG = "ManpowerEmpParamMapDB";

    /**
     * Inserts one row holding all six model fields, including the caller-supplied local id.
     * insertOrThrow raises an exception instead of returning -1, and the catch turns any
     * exception, such as a constraint failure, into a return of 0, so 0 is the failure signal and
     * any other value is the new SQLite row id.
     */
    public static long addEmpParam(ManpowerEmpParameterMap rModal, DBHelper dbHelper) {
        long iColumnId = 0;
        SQLiteDatabase wdb = dbHelper.getWritableDatabase();

        try {
            ContentValues objContentValues = new ContentValues();
            objContentValues.put("id", rModal.getID());
            objContentValues.put("serverID", rModal.getServerID());
            objContentValues.put("emp_id", rModal.getEmpID());
            objContentValues.put("parameter_id", rModal.getParameterID());
            objContentValues.put("score_value", rModal.getScoreValue());
            objContentValues.put("score", rModal.getScore());

            iColumnId = wdb.insertOrThrow("dss_manpower_emp_parameter_map", null, objContentValues);
            Log.d(TAG, "Rows Inserted -- " + iColumnId);
        } catch (Exception nExcept) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return iColumnId;
    }
    /**
     * Returns every row for one employee as model objects, in cursor order. An employee with no
     * rows gives an empty list because moveToFirst is false. If reading a column throws partway
     * through, the rows built so far are still returned, and the finally block closes the cursor
     * on both paths.
     */
    public static ArrayList<ManpowerEmpParameterMap> getAllParameters(DBHelper dbHelper, String rEmpID) {

        ArrayList<ManpowerEmpParameterMap> paramMapList = new ArrayList<>();

        String sSelectQuery = "SELECT * FROM dss_manpower_emp_parameter_map WHERE emp_id = ?";
        Log.d(TAG, sSelectQuery);

        SQLiteDatabase rdb = dbHelper.getReadableDatabase();
        // String.valueOf turns a null employee id into the text "null", so the bound argument
        // itself is never null.
        Cursor cur = rdb.rawQuery(sSelectQuery, new String[]{String.valueOf(rEmpID)});
        try {
            if (cur.moveToFirst()) {
                do {
                    ManpowerEmpParameterMap paramMap = new ManpowerEmpParameterMap();

                    paramMap.setID(cur.getString(cur.getColumnIndex("id")));
                    paramMap.setServerID(cur.getString(cur.getColumnIndex("serverID")));
                    paramMap.setEmpID(cur.getString(cur.getColumnIndex("emp_id")));
                    paramMap.setParameterID(cur.getString(cur.getColumnIndex("parameter_id")));
                    paramMap.setScore(cur.getString(cur.getColumnIndex("score")));
                    paramMap.setScoreValue(cur.getString(cur.getColumnIndex("score_value")));

                    paramMapList.add(paramMap);
                } while (cur.moveToNext());

            }
        } catch (Exception nExcept) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        return paramMapList;
    }

    /**
     * Performs the same row-to-model copy as the per-employee overload, but over the whole table
     * with no bound arguments.
     */
    public static ArrayList<ManpowerEmpParameterMap> getAllParameters(DBHelper dbHelper) {

        ArrayList<ManpowerEmpParameterMap> paramMapList = new ArrayList<>();

        String sSelectQuery = "SELECT * FROM dss_manpower_emp_parameter_map";
        Log.d(TAG, sSelectQuery);

        SQLiteDatabase rdb = dbHelper.getReadableDatabase();
        Cursor cur = rdb.rawQuery(sSelectQuery, null);
        try {
            if (cur.moveToFirst()) {
                do {
                    ManpowerEmpParameterMap paramMap = new ManpowerEmpParameterMap();

                    paramMap.setID(cur.getString(cur.getColumnIndex("id")));
                    paramMap.setServerID(cur.getString(cur.getColumnIndex("serverID")));
                    paramMap.setEmpID(cur.getString(cur.getColumnIndex("emp_id")));
                    paramMap.setParameterID(cur.getString(cur.getColumnIndex("parameter_id")));
                    paramMap.setScore(cur.getString(cur.getColumnIndex("score")));
                    paramMap.setScoreValue(cur.getString(cur.getColumnIndex("score_value")));

                    paramMapList.add(paramMap);
                } while (cur.moveToNext());

            }
        } catch (Exception nExcept) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        return paramMapList;
    }


    /**
     * Looks up the row for one employee and parameter pair. The loop writes every match into the
     * same object, so if the pair has several rows, the last one the cursor yields wins. When
     * nothing matches, the caller still gets the object made by the default constructor rather
     * than null, so absence cannot be detected with a null check.
     */
    public static ManpowerEmpParameterMap getEmployeeParameter(DBHelper dbHelper, String rEmpID, String parameterID) {

        ManpowerEmpParameterMap paramMap = new ManpowerEmpParameterMap();

        String sSelectQuery = "SELECT * FROM dss_manpower_emp_parameter_map WHERE emp_id = ? AND parameter_id = ?";
        Log.d(TAG, sSelectQuery);

        SQLiteDatabase rdb = dbHelper.getReadableDatabase();

        Cursor cur = rdb.rawQuery(sSelectQuery, new String[]{String.valueOf(rEmpID), String.valueOf(parameterID)});
        try {
            if (cur.moveToFirst()) {
                do {

                    paramMap.setID(cur.getString(cur.getColumnIndex("id")));
                    paramMap.setServerID(cur.getString(cur.getColumnIndex("serverID")));
                    paramMap.setEmpID(cur.getString(cur.getColumnIndex("emp_id")));
                    paramMap.setParameterID(cur.getString(cur.getColumnIndex("parameter_id")));
                    paramMap.setScore(cur.getString(cur.getColumnIndex("score")));
                    paramMap.setScoreValue(cur.getString(cur.getColumnIndex("score_value")));

                } while (cur.moveToNext());

            }
        } catch (Exception nExcept) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        return paramMap;
    }

    /**
     * Changes only score and score_value for every row matching the employee and parameter pair,
     * and leaves the ids untouched. It returns true when at least one row changed, so false covers
     * both the no-match case and a caught SQLiteException. Other runtime exceptions, for example
     * from a null model, propagate to the caller.
     */
    public static boolean updateParameterMap(ManpowerEmpParameterMap rModal, DBHelper dbHelper) {
        boolean bResult = false;
        SQLiteDatabase mDatabase = dbHelper.getWritableDatabase();
        int iRowCount = 0;
        try {
            ContentValues objContentValues = new ContentValues();
            objContentValues.put("score_value", rModal.getScoreValue());
            objContentValues.put("score", rModal.getScore());

            String sWhereClause = "emp_id=? and parameter_id=?";
            String[] rWhereArgs = new String[]{rModal.getEmpID(), rModal.getParameterID()};

            iRowCount = mDatabase.update("dss_manpower_emp_parameter_map", objContentValues, sWhereClause, rWhereArgs);

            if (iRowCount != 0) {
                bResult = true;
                Log.d(TAG, "Number of rows updated - " + iRowCount);
            }
        } catch (SQLiteException nExcept) {
            Log.d(TAG, "Error while trying to update user");
        }
        return bResult;
    }

    /**
     * Rewrites the server id, employee, parameter and both score fields of the row whose local id
     * matches, so the local id is the only column kept. The result is true only when a row
     * changed, as in updateParameterMap.
     */
    public static boolean updateParamMap(ManpowerEmpParameterMap rModal, DBHelper dbHelper) {
        boolean bResult = false;
        SQLiteDatabase mDatabase = dbHelper.getWritableDatabase();
        int iRowCount = 0;
        try {
            ContentValues objContentValues = new ContentValues();

            objContentValues.put("serverID", rModal.getServerID());
            objContentValues.put("emp_id", rModal.getEmpID());
            objContentValues.put("parameter_id", rModal.getParameterID());
            objContentValues.put("score_value", rModal.getScoreValue());
            objContentValues.put("score", rModal.getScore());

            String sWhereClause = "id= ?";

            iRowCount = mDatabase.update("dss_manpower_emp_parameter_map", objContentValues, sWhereClause, new String[]{rModal.getID()});

            if (iRowCount != 0) {
                bResult = true;
                Log.d(TAG, "Number of ParameterMap updated - " + iRowCount);
            }
        } catch (SQLiteException nExcept) {
            Log.d(TAG, "Error while trying to update ParameterMap");
        }
        return bResult;
    }

    /**
     * Returns score_value as text for the employee and parameter pair, taking only the first row
     * if several exist. When no row matches, the method falls back to "0", so a missing mapping
     * reads the same as a stored zero.
     */
    public static String getEmployeeParamterScore(String empID,String parameterID, DBHelper dbHelper) {

        String scoreValue = "0";
        SQLiteDatabase rdb = dbHelper.getWritableDatabase();
        String sqlQuery = "SELECT score_value FROM dss_manpower_emp_parameter_map where " +
                "  emp_id = ? AND parameter_id = ? ;";

        System.out.println("empID = [" + empID + "], parameterID = [" + parameterID + "]");
        System.out.println("query to Parameter Score Value = " + sqlQuery);

        Cursor cur = rdb.rawQuery(sqlQuery, new String[]{String.valueOf(empID), String.valueOf(parameterID)});

        if (cur != null && cur.moveToFirst()) {
            System.out.println("Score Value  = " + cur.getString(0));
            scoreValue = cur.getString(0);
        }

        cur.close();

        return scoreValue;
    }

    /**
     * Deletes every row of the table in one statement and returns nothing; any database error
     * reaches the caller.
     */
    public static void trucateEmpParam(DBHelper dbHelper){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL("delete from dss_manpower_emp_parameter_map");
    }
    /**
     * Counts the rows that carry the given server id by running a full SELECT and reading the
     * cursor's row count. The result is 0 for none, 1 for a single match, and larger if the id
     * repeats. The -1 start value is replaced whenever the query runs.
     */
    public static int checkServerIDExists(String serverID, DBHelper dbHelper){
        int rows = -1;
        String sSelectQuery = "SELECT  * FROM dss_manpower_emp_parameter_map WHERE serverID = ?";

        Log.d(TAG, sSelectQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cur = db.rawQuery(sSelectQuery, new String[]{String.valueOf(serverID)});
        rows = cur.getCount();
        cur.close();
        return rows;

    }

    /**
     * Removes every row for the model's employee and parameter pair. Both ids pass through
     * String.valueOf, so a null id becomes the text "null" and matches only rows that hold that
     * literal.
     */
    public static void deleteEmpParam(DBHelper dbHelper, ManpowerEmpParameterMap param){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL("DELETE from dss_manpower_emp_parameter_map WHERE  emp_id= ? and parameter_id= ?",
                new Object[]{String.valueOf(param.getEmpID()), String.valueOf(param.getParameterID())});
    }
    /**
     * Removes all parameter rows for one employee, whatever the parameter.
     */
    public static void deleteEmpParam(DBHelper dbHelper, String empID){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL("DELETE from dss_manpower_emp_parameter_map WHERE  emp_id= ?", new Object[]{String.valueOf(empID)});
    }
}
