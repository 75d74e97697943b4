/*
 * Stores and queries employee training records in dss_manpower_emp_training_map, where each row
 * links an employee id to a training id with a training value, a training date, a local id and a
 * server id. Every method is static and opens its database through the DBHelper on each call. The
 * insert and updateEmpTrainingMap share one rule: when the value is "untrained" or "notapplicable"
 * in any letter case, the date is stored as an empty string. The job-aware read joins
 * dss_manpower_job_role_training_map to attach each training's weightage for a role, while the
 * other reads return only the table's own columns. Depending on the method, rows are matched by
 * local id, by server id, or by the employee and training pair.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ManpowerEmpTrainingMap;
import com.zentedex.service.modal.service.ManpowerJob;

import java.util.ArrayList;
import java.util.Arrays;

public class ManpowerEmpTrainingMapDB {

    public static final String TAG = "ManpowerEmpTrainingMapDB";

    /**
     * Inserts one row with the caller's local id and server id. The date column is blanked for
     * untrained or not-applicable values; otherwise the model's date is kept. Any exception,
     * including a null training value reaching equalsIgnoreCase or a constraint failure from
     * insertOrThrow, is caught and the method returns 0. On success it returns the new SQLite row
     * id.
     */
    public static long addEmpTrainingMap(ManpowerEmpTrainingMap rModal, DBHelper dbHelper) {
        long iColumnId = 0;
        SQLiteDatabase wdb = dbHelper.getWritableDatabase();

        try {
            ContentValues objContentValues = new ContentValues();
            objContentValues.put("id", rModal.getID());
            objContentValues.put("serverID", rModal.getServerID());
            objContentValues.put("emp_id", rModal.getEmpID());
            objContentValues.put("training_id", rModal.getTrainingID());
            objContentValues.put("trainging_value", rModal.getTrainingValue());

            // For example, a value of "UnTrained" matches case-insensitively, so "" is stored even
            // if the model carries a date, while a value of "trained" keeps the model's date.
            if (rModal.getTrainingValue().equalsIgnoreCase("untrained") || rModal.getTrainingValue().equalsIgnoreCase("notapplicable")){
                objContentValues.put("trainging_date", "");
            }else{
                objContentValues.put("trainging_date", rModal.getTrainingDate());
            }

            iColumnId = wdb.insertOrThrow("dss_manpower_emp_training_map", null, objContentValues);
            Log.d(TAG, "Rows Inserted -- " + iColumnId);
        } catch (Exception nExcept) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return iColumnId;
    }

    /**
     * Updates the row found by server id, writing the employee, training, value and date exactly
     * as the model holds them, with no blank-date rule applied. It returns true only when at least
     * one row changed, and a caught SQLiteException yields false.
     */
    public static boolean updateTrainingMap(ManpowerEmpTrainingMap rModal, DBHelper dbHelper) {
        boolean bResult = false;
        SQLiteDatabase mDatabase = dbHelper.getWritableDatabase();
        int iRowCount = 0;
        try {
            ContentValues objContentValues = new ContentValues();
            objContentValues.put("emp_id", rModal.getEmpID());
            objContentValues.put("training_id", rModal.getTrainingID());
            objContentValues.put("trainging_value", rModal.getTrainingValue());
            objContentValues.put("trainging_date", rModal.getTrainingDate());

            String sWhereClause = "serverID= ?";

            iRowCount = mDatabase.update("dss_manpower_emp_training_map", objContentValues, sWhereClause, new String[]{rModal.getServerID()});

            if (iRowCount != 0) {
                bResult = true;
                Log.d(TAG, "Number of TrainingMap updated - " + iRowCount);
            }
        } catch (SQLiteException nExcept) {
            Log.d(TAG, "Error while trying to update TrainingMap");
        }
        return bResult;
    }


    /**
     * Returns the employee's trainings that are mapped to the job's role, each carrying that
     * role's weightage. The comma join on etm.training_id = jrtm.training_id acts as an inner
     * join: a training with no mapping for the role is left out, and a training mapped more than
     * once to the same role appears once per mapping. Because etm.* keeps the training table's
     * column names, the getColumnIndex lookups match the other overloads, plus the aliased
     * weightage column.
     */
    public static ArrayList<ManpowerEmpTrainingMap> getAllTraining(DBHelper dbHelper, String rEmpID, ManpowerJob job) {

        ArrayList<ManpowerEmpTrainingMap> trainingMapList = new ArrayList<>();

        String sSelectQuery = "SELECT etm.*,jrtm.weightage AS weightage FROM dss_manpower_emp_training_map etm , " +
                " dss_manpower_job_role_training_map jrtm WHERE etm.emp_id = ?  AND etm.training_id = jrtm.training_id AND jrtm.role_id = ?;" ;

        Log.d(TAG, sSelectQuery);

        SQLiteDatabase rdb = dbHelper.getReadableDatabase();
        // The job supplies the role id. A null job throws NullPointerException here, before the
        // try block, so the catch does not handle it.
        Cursor cur = rdb.rawQuery(sSelectQuery, new String[]{String.valueOf(rEmpID), String.valueOf(job.getJobRoleID())});
        try {
            if (cur.moveToFirst()) {
                do {
                    ManpowerEmpTrainingMap trainingMap = new ManpowerEmpTrainingMap();

                    trainingMap.setID(cur.getString(cur.getColumnIndex("id")));
                    trainingMap.setServerID(cur.getString(cur.getColumnIndex("serverID")));
                    trainingMap.setEmpID(cur.getString(cur.getColumnIndex("emp_id")));
                    trainingMap.setTrainingID(cur.getString(cur.getColumnIndex("training_id")));
                    trainingMap.setTrainingValue(cur.getString(cur.getColumnIndex("trainging_value")));
                    trainingMap.setTrainingDate(cur.getString(cur.getColumnIndex("trainging_date")));
                    trainingMap.setWeightage(cur.getString(cur.getColumnIndex("weightage")));

                    trainingMapList.add(trainingMap);
                } while (cur.moveToNext());

            }
        } catch (Exception nExcept) {

            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        return trainingMapList;
    }

    /**
     * Copies every row of the table into models with no join, so weightage is never set on these
     * results.
     */
    public static ArrayList<ManpowerEmpTrainingMap> getAllTraining(DBHelper dbHelper) {

        ArrayList<ManpowerEmpTrainingMap> trainingMapList = new ArrayList<>();

        String sSelectQuery = "SELECT *  FROM dss_manpower_emp_training_map";
        Log.d(TAG, sSelectQuery);

        SQLiteDatabase rdb = dbHelper.getReadableDatabase();
        Cursor cur = rdb.rawQuery(sSelectQuery, null);
        try {
            if (cur.moveToFirst()) {
                do {
                    ManpowerEmpTrainingMap trainingMap = new ManpowerEmpTrainingMap();

                    trainingMap.setID(cur.getString(cur.getColumnIndex("id")));
                    trainingMap.setServerID(cur.getString(cur.getColumnIndex("serverID")));
                    trainingMap.setEmpID(cur.getString(cur.getColumnIndex("emp_id")));
                    trainingMap.setTrainingID(cur.getString(cur.getColumnIndex("training_id")));
                    trainingMap.setTrainingValue(cur.getString(cur.getColumnIndex("trainging_value")));
                    trainingMap.setTrainingDate(cur.getString(cur.getColumnIndex("trainging_date")));

                    trainingMapList.add(trainingMap);
                } while (cur.moveToNext());

            }
        } catch (Exception nExcept) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        return trainingMapList;
    }

    /**
     * Returns all trainings of one employee regardless of role. An employee with no rows yields an
     * empty list, and a failure partway through returns the rows already built, with the cursor
     * closed in finally.
     */
    public static ArrayList<ManpowerEmpTrainingMap> getAllTraining(DBHelper dbHelper, String rEmpID) {

        ArrayList<ManpowerEmpTrainingMap> trainingMapList = new ArrayList<>();

        String sSelectQuery = "SELECT *  FROM dss_manpower_emp_training_map WHERE emp_id = ?" ;
        Log.d(TAG, sSelectQuery);

        SQLiteDatabase rdb = dbHelper.getReadableDatabase();
        Cursor cur = rdb.rawQuery(sSelectQuery, new String[]{String.valueOf(rEmpID)});
        try {
            if (cur.moveToFirst()) {
                do {
                    ManpowerEmpTrainingMap trainingMap = new ManpowerEmpTrainingMap();

                    trainingMap.setID(cur.getString(cur.getColumnIndex("id")));
                    trainingMap.setServerID(cur.getString(cur.getColumnIndex("serverID")));
                    trainingMap.setEmpID(cur.getString(cur.getColumnIndex("emp_id")));
                    trainingMap.setTrainingID(cur.getString(cur.getColumnIndex("training_id")));
                    trainingMap.setTrainingValue(cur.getString(cur.getColumnIndex("trainging_value")));
                    trainingMap.setTrainingDate(cur.getString(cur.getColumnIndex("trainging_date")));

                    trainingMapList.add(trainingMap);
                } while (cur.moveToNext());

            }
        } catch (Exception nExcept) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        return trainingMapList;
    }

    /**
     * Updates the value and date of every row matching the employee and training pair, applying
     * the same blank-date rule as the insert; training_id is written back with the same value it
     * is matched on. A null training value throws NullPointerException from equalsIgnoreCase,
     * which the SQLiteException-only catch does not handle. It returns true when at least one row
     * changed.
     */
    public static boolean updateEmpTrainingMap(ManpowerEmpTrainingMap rModal, DBHelper dbHelper) {
        boolean bResult = false;
        SQLiteDatabase mDatabase = dbHelper.getWritableDatabase();
        int iRowCount = 0;
        try {
            ContentValues objContentValues = new ContentValues();
            objContentValues.put("training_id", rModal.getTrainingID());
            objContentValues.put("trainging_value", rModal.getTrainingValue());
            if (rModal.getTrainingValue().equalsIgnoreCase("untrained") || rModal.getTrainingValue().equalsIgnoreCase("notapplicable")){
                objContentValues.put("trainging_date", "");
            }else {
                objContentValues.put("trainging_date", rModal.getTrainingDate());
            }

            System.out.println("Training Parameters -- "+objContentValues.toString());

            String sWhereClause = "emp_id=? and training_id=?";
            String[] rWhereArgs = new String[]{rModal.getEmpID(),rModal.getTrainingID()};

            System.out.println("Training Arguments  -- "+Arrays.toString(rWhereArgs));

            iRowCount = mDatabase.update("dss_manpower_emp_training_map", objContentValues, sWhereClause, rWhereArgs);

            if (iRowCount != 0) {
                bResult = true;
                Log.d(TAG, "Number of Training rows updated - " + iRowCount);
            }
        } catch (SQLiteException nExcept) {
            Log.d(TAG, "Error while trying to update user");
        }
        return bResult;
    }
    /**
     * Returns the training value text from the first row for the employee and training pair, or
     * "0" when no such row exists.
     */
    public static String getEmployeeTraining(String empID,String trainingID, DBHelper dbHelper) {

        String trainingValue = "0";
        SQLiteDatabase rdb = dbHelper.getWritableDatabase();
        String sqlQuery = "SELECT trainging_value FROM dss_manpower_emp_training_map where " +
                "  emp_id = ? AND training_id = ? ;";

        System.out.println("empID = [" + empID + "], parameterID = [" + trainingID + "]");
        System.out.println("query to Parameter Score Value = " + sqlQuery);

        Cursor cur = rdb.rawQuery(sqlQuery, new String[]{String.valueOf(empID), String.valueOf(trainingID)});

        if (cur != null && cur.moveToFirst()) {
            System.out.println("Score Value  = " + cur.getString(0));
            trainingValue = cur.getString(0);
        }

        cur.close();

        return trainingValue;
    }

    /**
     * Returns the stored date for the pair from the first row only, or an empty string when no row
     * exists. Because the insert stores "" for untrained or not-applicable records, an empty
     * result looks the same for those records and for a missing row.
     */
    public static String getEmployeeTrainingDate(String empID,String trainingID, DBHelper dbHelper) {

        String trainingDate = "";
        SQLiteDatabase rdb = dbHelper.getWritableDatabase();
        String sqlQuery = "SELECT trainging_date FROM dss_manpower_emp_training_map where " +
                "  emp_id = ? AND training_id = ? ;";

        System.out.println("empID = [" + empID + "], trainingID = [" + trainingID + "]");
        System.out.println("query to Training Date = " + sqlQuery);

        Cursor cur = rdb.rawQuery(sqlQuery, new String[]{String.valueOf(empID), String.valueOf(trainingID)});

        if (cur != null && cur.moveToFirst()) {
            System.out.println("Training Date  = " + cur.getString(0));
            trainingDate = cur.getString(0);
        }

        cur.close();

        return trainingDate;
    }
    /**
     * Reads the same date column with the same two bound values as the three-argument overload.
     * The difference is that it falls back to "0" instead of an empty string when no row matches.
     */
    public static String getEmployeeTrainingDate(String empID, String unusedID, String trainingID, DBHelper dbHelper) {

        String trainingValue = "0";
        SQLiteDatabase rdb = dbHelper.getWritableDatabase();
        String sqlQuery = "SELECT trainging_date FROM dss_manpower_emp_training_map where " +
                "  emp_id = ? AND training_id = ? ;";

        System.out.println("empID = [" + empID + "], TrainingID = [" + trainingID + "]");
        System.out.println("query to Parameter Score Value = " + sqlQuery);

        Cursor cur = rdb.rawQuery(sqlQuery, new String[]{String.valueOf(empID), String.valueOf(trainingID)});

        if (cur != null && cur.moveToFirst()) {
            System.out.println("Score Value  = " + cur.getString(0));
            trainingValue = cur.getString(0);
        }

        cur.close();

        return trainingValue;
    }

    /**
     * Rewrites every column except the local id for the row whose id matches, taking the date as
     * given with no blank-date rule. It returns true only when a row changed.
     */
    public static boolean updateAudit(ManpowerEmpTrainingMap rModal, DBHelper dbHelper) {
        boolean bResult = false;
        SQLiteDatabase mDatabase = dbHelper.getWritableDatabase();
        int iRowCount = 0;
        try {
            ContentValues objContentValues = new ContentValues();
            objContentValues.put("serverID", rModal.getServerID());
            objContentValues.put("emp_id", rModal.getEmpID());
            objContentValues.put("training_id", rModal.getTrainingID());
            objContentValues.put("trainging_value", rModal.getTrainingValue());
            objContentValues.put("trainging_date", rModal.getTrainingDate());

            String sWhereClause = "id= ?";

            iRowCount = mDatabase.update("dss_manpower_emp_training_map", objContentValues, sWhereClause, new String[]{rModal.getID()});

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
     * Deletes every row of the training map in one statement; any database error reaches the
     * caller.
     */
    public static void trucateEmpTraining(DBHelper dbHelper){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL("delete from dss_manpower_emp_training_map");
    }

    /**
     * Returns how many rows carry the given server id, or 0 when there are none. The cursor's
     * count replaces the -1 start value whenever the query runs.
     */
    public static int checkServerIDExists(String serverID, DBHelper dbHelper){
        int rows = -1;
        String sSelectQuery = "SELECT  * FROM dss_manpower_emp_training_map WHERE serverID = ?" ;

        Log.d(TAG, sSelectQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cur = db.rawQuery(sSelectQuery, new String[]{String.valueOf(serverID)});
        rows = cur.getCount();
        cur.close();
        return rows;

    }

    /**
     * Deletes the rows for the model's employee and training pair. String.valueOf binds a null id
     * as the text "null".
     */
    public static void deleteEmpTraining(DBHelper dbHelper, ManpowerEmpTrainingMap param){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL("DELETE from dss_manpower_emp_training_map WHERE  emp_id= ? and training_id= ?",
                new Object[]{String.valueOf(param.getEmpID()), String.valueOf(param.getTrainingID())});
    }

    /**
     * Deletes every training row of one employee, whatever the training.
     */
    public static void deleteEmpTraining(DBHelper dbHelper, String empID){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL("DELETE from dss_manpower_emp_training_map WHERE  emp_id= ?", new Object[]{String.valueOf(empID)});
    }
}
