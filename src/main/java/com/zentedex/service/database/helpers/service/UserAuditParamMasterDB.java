/*
 * Stores and reads audit parameter rows in the dss_user_audit_parameter_master SQLite table
 * through a DBHelper passed into each static method. A record is inserted whole, including its
 * local id, and is later updated by that same id, so the id written on insert is the key
 * updateAudit relies on. Reads return only rows whose status is the literal 'ACTIVE', either for
 * one user audit or narrowed further to the parameters mapped to a job role in
 * dss_user_audit_job_role_parameter_map. Most failures are logged and turned into empty, zero or
 * false results rather than thrown.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.UserAuditParameterMaster;

import java.util.ArrayList;

public class UserAuditParamMasterDB {

    /**
     * Log tag shared by every message the methods below write.
     */
    public static final String TAG = "UserAuditParamMasterDB";

    public UserAuditParamMasterDB() {
    }

    /**
     * Inserts one parameter row and returns its SQLite row id, or 0 when the insert fails; since 0
     * doubles as the failure value, callers can only tell success by a nonzero result.
     */
    public static long addUserAuditParamMasterDB(UserAuditParameterMaster record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();

        long id = 0;
        try {
            ContentValues values = new ContentValues();
            // The local id is written explicitly, so updateAudit can later find this row with the
            // same record.getID() value.
            values.put("id", record.getID());
            values.put("serverID", record.getServerID());
            values.put("user_audit_id", record.getUserAuditID());
            values.put("parameter_id", record.getParameterID());
            values.put("parameter_title", record.getParameterTitle());
            values.put("status", record.getStatus());

            values.put("serverCreated_by",record.getServerCreatedBy());
            values.put("serverCreated_date",record.getServerCreatedDate());
            values.put("serverUpdated_by",record.getServerUpdatedBy());
            values.put("serverUpdated_date",record.getServerUpdatedDate());

            values.put("created_by", record.getCreatedBy());
            values.put("created_date", record.getCreatedDate());
            values.put("updated_by", record.getUpdatedBy());
            values.put("updated_date", record.getUpdatedDate());


            // insertOrThrow raises on a failed insert, such as a constraint violation, instead of
            // returning -1, so control lands in the catch and id stays 0.
            id = db.insertOrThrow("dss_user_audit_parameter_master", null, values);
            Log.d(TAG, "Rows Inserted -- " + id);
        } catch (Exception e) {
            // Every exception is swallowed here; the only signal to the caller is the 0 return.
            Log.d(TAG, "Error while trying to add case to database");
        }
        return id;
    }

    /**
     * Returns the ACTIVE parameters of one user audit, sorted by parameter_title; an empty list
     * means no match or a read error.
     */
    public static ArrayList<UserAuditParameterMaster> getAllUserAuditParameters(DBHelper database, String userAuidtID) {
        ArrayList<UserAuditParameterMaster> results = new ArrayList<UserAuditParameterMaster>();

        String casesSelectQuery = "SELECT * FROM dss_user_audit_parameter_master WHERE " +
                "user_audit_id = ?" + " AND status = 'ACTIVE'" +
                " ORDER BY parameter_title";
        Log.d(TAG, casesSelectQuery);

        SQLiteDatabase db = database.getReadableDatabase();
        // String.valueOf on a null id yields the text "null", so a null argument matches only rows
        // storing that text rather than failing. rawQuery sits outside the try, so an error here
        // reaches the caller and no cursor exists to close.
        Cursor cursor = db.rawQuery(casesSelectQuery, new String[]{String.valueOf(userAuidtID)});
        try {
            // moveToFirst is false for an empty result, which skips the loop and returns the empty
            // list.
            if (cursor.moveToFirst()) {
                do {
                    UserAuditParameterMaster c = new UserAuditParameterMaster();

                    // getColumnIndex returns -1 for a column the result lacks, and getString(-1)
                    // throws, which ends the loop in the catch with only the rows read so far in
                    // the list.
                    c.setID(cursor.getString(cursor.getColumnIndex("id")));
                    c.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    c.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    c.setParameterID(cursor.getString(cursor.getColumnIndex("parameter_id")));
                    c.setParameterTitle(cursor.getString(cursor.getColumnIndex("parameter_title")));
                    c.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    c.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
                    c.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
                    c.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
                    c.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));

                    c.setCreatedBy(cursor.getString(cursor.getColumnIndex("created_by")));
                    c.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    c.setUpdatedBy(cursor.getString(cursor.getColumnIndex("updated_by")));
                    c.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));

                    results.add(c);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            // The cursor is closed on both the normal and the error path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return results;
    }

    /**
     * Returns the ACTIVE parameters of one user audit that are also mapped to the given job role;
     * no ORDER BY is set, so row order is whatever SQLite produces.
     */
    public static ArrayList<UserAuditParameterMaster> getAllUserAuditParameters(DBHelper database, String userAuidtID, String USER_JOB_ROLE_ID) {
        ArrayList<UserAuditParameterMaster> results = new ArrayList<UserAuditParameterMaster>();

        // The implicit join emits one row per matching map row, so a parameter mapped twice for
        // the same audit and role appears twice in the list. Selecting pm.* keeps the column names
        // those of the master table, so the mapping below resolves them.
        String casesSelectQuery = "SELECT pm.* FROM " +
                "dss_user_audit_parameter_master pm " +
                ", dss_user_audit_job_role_parameter_map jrpm " +
                " WHERE pm.parameter_id = jrpm.parameter_id" +
                " AND pm.user_audit_id = jrpm.user_audit_id" +
                " AND jrpm.job_role_id = ?" +
                " AND pm.user_audit_id = ?" +
                "  AND jrpm.user_audit_id = ?" +
                " AND pm.status = 'ACTIVE'";

        Log.d(TAG, casesSelectQuery);

        SQLiteDatabase db = database.getReadableDatabase();
        // Bind order must follow the placeholders: job role first, then the user audit id twice,
        // once for pm and once for jrpm.
        Cursor cursor = db.rawQuery(casesSelectQuery, new String[]{String.valueOf(USER_JOB_ROLE_ID),
                String.valueOf(userAuidtID), String.valueOf(userAuidtID)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    UserAuditParameterMaster c = new UserAuditParameterMaster();

                    c.setID(cursor.getString(cursor.getColumnIndex("id")));
                    c.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    c.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    c.setParameterID(cursor.getString(cursor.getColumnIndex("parameter_id")));
                    c.setParameterTitle(cursor.getString(cursor.getColumnIndex("parameter_title")));
                    c.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    c.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
                    c.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
                    c.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
                    c.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));

                    c.setCreatedBy(cursor.getString(cursor.getColumnIndex("created_by")));
                    c.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    c.setUpdatedBy(cursor.getString(cursor.getColumnIndex("updated_by")));
                    c.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));

                    results.add(c);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return results;
    }

    /**
     * Rewrites every column except id on the row whose id equals record.getID(); returns true when
     * at least one row changed, false when none matched or SQLite reported an error.
     */
    public static boolean updateAudit(UserAuditParameterMaster record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("serverID", record.getServerID());
            values.put("serverID", record.getServerID());
            values.put("user_audit_id", record.getUserAuditID());
            values.put("parameter_id", record.getParameterID());
            values.put("parameter_title", record.getParameterTitle());
            values.put("status", record.getStatus());

            values.put("serverCreated_by",record.getServerCreatedBy());
            values.put("serverCreated_date",record.getServerCreatedDate());
            values.put("serverUpdated_by",record.getServerUpdatedBy());
            values.put("serverUpdated_date",record.getServerUpdatedDate());

            values.put("created_by", record.getCreatedBy());
            values.put("created_date", record.getCreatedDate());
            values.put("updated_by", record.getUpdatedBy());
            values.put("updated_date", record.getUpdatedDate());

            // record.getID() is the match key, so a record read through getAllUserAuditParameters
            // carries the id needed here.
            int updatedRows = db.update("dss_user_audit_parameter_master",
                    values,
                    "id"
                            + "= ?",
                    new String[]{record.getID()});
            if (updatedRows != 0) {
                Log.d(TAG, "Number of rows updated - " + updatedRows);
                return true;
            }
        } catch (SQLiteException e) {
            // Only SQLiteException is caught; any other runtime exception from building or binding
            // the update reaches the caller.
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

}
