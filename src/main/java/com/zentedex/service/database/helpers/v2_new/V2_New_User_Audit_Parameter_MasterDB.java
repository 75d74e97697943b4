/*
 * Static helpers that insert and update rows of the local user audit parameter table from a
 * V2_New_User_Audit_Parameter_Master model. Each call is given the DBHelper that supplies the
 * database handle. Unlike the topic helpers, both methods write the id column from the model, and
 * updates match rows on that id.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Audit_Parameter_Master;

public class V2_New_User_Audit_Parameter_MasterDB {

    private static final String TAG = "V2NewUserAuditParameterMaster";

    public static final String TABLE_V2_NEW_USER_AUDIT_PARAMETER_MASTER= "v2_new_user_audit_parameter_master";
    public static final String ID = "id";
    public static final String USER_AUDIT_ID = "user_audit_id";
    public static final String PARAMETER_ID = "parameter_id";
    public static final String PARAMETER_TITLE = "parameter_title";
    public static final String STATUS = "status";
    public static final String CREATED_BY = "created_by";
    public static final String UPDATED_BY = "updated_by";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";

    /**
     * Inserts one row in a transaction and returns its rowid. If the table rejects the row, for
     * example through a constraint on the supplied id, insertOrThrow throws and the insert is
     * rolled back. The exception is swallowed, and 0 is returned.
     */
    @SuppressLint("LongLogTag")
    public static long addUserAuditParameterMaster(V2_New_User_Audit_Parameter_Master record, DBHelper database) {
        SQLiteDatabase objSQLiteDatabase = database.getWritableDatabase();
        objSQLiteDatabase.beginTransaction();
        long rowId = 0;

        try {

            System.out.println("record = [" + record + "], database = [" + database + "]");

            ContentValues object = new ContentValues();
            // Here id is taken from the model rather than left to the database to assign.
            object.put(ID, (record.getId()));
            object.put(USER_AUDIT_ID, (record.getUser_audit_id()));
            object.put(PARAMETER_ID, (record.getParameter_id()));
            object.put(PARAMETER_TITLE, (record.getParameter_title()));
            object.put(STATUS, (record.getStatus()));
            object.put(CREATED_BY, (record.getCreated_by()));
            object.put(UPDATED_BY, (record.getUpdated_by()));
            object.put(CREATED_DATE, (record.getCreated_date()));
            object.put(UPDATED_DATE, (record.getUpdated_date()));

            rowId = objSQLiteDatabase.insertOrThrow(TABLE_V2_NEW_USER_AUDIT_PARAMETER_MASTER, null, object);

            System.out.println("Audit ID = " + rowId);
            Log.d(TAG, "Rows Inserted -- " + rowId);

            objSQLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            objSQLiteDatabase.endTransaction();
        }
        return rowId;
    }

    /**
     * Overwrites all columns of rows whose id equals the record's id, including id itself with the
     * same value. Returns true only when at least one row matched, and runs outside any
     * transaction.
     */
    @SuppressLint("LongLogTag")
    public static boolean updateUserAuditParameterMaster(V2_New_User_Audit_Parameter_Master record, DBHelper database) {
        boolean result = false;
        SQLiteDatabase objSQLiteDatabase = database.getWritableDatabase();
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put(ID, (record.getId()));
            initialValues.put(USER_AUDIT_ID, (record.getUser_audit_id()));
            initialValues.put(PARAMETER_ID, (record.getParameter_id()));
            initialValues.put(PARAMETER_TITLE, (record.getParameter_title()));
            initialValues.put(STATUS, (record.getStatus()));
            initialValues.put(CREATED_BY, (record.getCreated_by()));
            initialValues.put(UPDATED_BY, (record.getUpdated_by()));
            initialValues.put(CREATED_DATE, (record.getCreated_date()));
            initialValues.put(UPDATED_DATE, (record.getUpdated_date()));

            // The id is a string bind argument, so it must be non-null.
            String id =  record.getId();
            int rows = objSQLiteDatabase.update(TABLE_V2_NEW_USER_AUDIT_PARAMETER_MASTER, initialValues, ID +"= ?",
                    new String[]{id});

            // Zero rows means no row had this id. That gives false, the same result as a caught
            // SQLiteException, so callers cannot tell the two cases apart.
            if (rows != 0) {
                Log.d(TAG, "Number of rows updated - " + rows);
                result = true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return result;
    }


}
