/*
 * Stores and reads rows of v2_user_audit_category_cloumn_mapping, each tying a user audit and a
 * category to a field name, a reference table column name, a field type and a status. Callers pass
 * a DBHelper. Insert and update copy every column from the model's getters. The insert writes the
 * id taken from the record, and the update finds its row by that same id. The read method rebuilds
 * one model per row of a single user audit, reading every column as a string.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Column_Mapping;

import java.util.ArrayList;

public class V2_User_Audit_Category_Column_MappingDB{
    private static final String TAG = "V2UserAuditCategoryColumnMapping";

    //    Table name
    public static final String TABLE_V2_USER_AUDIT_CATEGORY_CLOUMN_MAPPING ="v2_user_audit_category_cloumn_mapping";
    //    Columns names
    public static final String ID = "id";
    public static final String USER_AUDIT_ID ="user_audit_id";
    public static final String CATEGORY_ID ="category_id";
    public static final String FIELD_NAME="field_name";
    public static final String REF_TABLE_COL_NAME = "ref_table_col_name";
    public static final String FIELD_TYPE = "field_type";
    public static final String STATUS = "status";


    /**
     *  Function to insert a user audit category column mapping record
     */
    @SuppressLint("LongLogTag")
    public static long addCategory_Column_Mapping(V2_User_Audit_Category_Column_Mapping record,DBHelper database)
    {
        // Stays 0 when anything in the try block throws, so callers get 0 on failure. Otherwise it
        // holds the row id returned by insertOrThrow.
        long rows = 0;
        SQLiteDatabase db = database.getWritableDatabase();
        // The single insert runs inside a transaction. endTransaction in the finally block commits
        // only if setTransactionSuccessful was reached; otherwise it rolls back.
        db.beginTransaction();
        try {
            System.out.println("record = ["+record+"], database = ["+database+"]");
            ContentValues valuesUserAudit = new ContentValues();

            valuesUserAudit.put(ID, record.getId());
            valuesUserAudit.put(USER_AUDIT_ID, record.getUser_audit_id());
            valuesUserAudit.put(CATEGORY_ID, record.getCategory_id());
            valuesUserAudit.put(FIELD_NAME, record.getField_name());
            valuesUserAudit.put(REF_TABLE_COL_NAME, record.getRef_table_col_name());
            valuesUserAudit.put(FIELD_TYPE, record.getField_type());
            valuesUserAudit.put(STATUS, record.getStatus());
            // insertOrThrow raises an SQLException on a constraint failure, such as a duplicate
            // id, instead of returning -1. The catch below logs it and the method returns 0.
            rows =db.insertOrThrow(TABLE_V2_USER_AUDIT_CATEGORY_CLOUMN_MAPPING, null, valuesUserAudit);
            System.out.println("Audit ID = "+rows);
            Log.d(TAG, "Rows Inserted -- " + rows);


            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }
        return rows;
    }

    /**
     *  Function to update user audit category col mapping record
     */
    @SuppressLint("LongLogTag")
    public static boolean updateCategory_Column_Mapping(V2_User_Audit_Category_Column_Mapping record,DBHelper database)  {
        // Stays false unless the update touched at least one row, so an id that matches nothing
        // returns false without any error.
        boolean result = false;
        SQLiteDatabase db = database.getWritableDatabase();
// preparing values to update
        try {
            ContentValues values = new ContentValues();
            // The id is written back unchanged, since it is the same value bound in the where
            // clause below.
            values.put(ID, record.getId());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(FIELD_NAME, record.getField_name());
            values.put(REF_TABLE_COL_NAME, record.getRef_table_col_name());
            values.put(FIELD_TYPE, record.getField_type());
            values.put(STATUS, record.getStatus());
            // updating row
            int status = db.update(TABLE_V2_USER_AUDIT_CATEGORY_CLOUMN_MAPPING,
                    values, ID + "= ?", new String[] { record.getId() });
            if (status != 0) {
                Log.d(TAG, "Number of rows updated - " + status);
                result = true;
            }
        } catch (SQLiteException e) {
            // Only SQLiteException is caught here; other exceptions, such as one from a null
            // record, reach the caller.
            Log.d(TAG, "Error while trying to update user");
        }
        return result;
    }


    /**
     * Function to find all audit category column mappings of a user audit
     *
     * @param userAuditID id of the user audit whose mappings are returned
     */

    public static ArrayList<V2_User_Audit_Category_Column_Mapping> getAllCategoryColumnMapping(DBHelper database, String userAuditID) {
        ArrayList<V2_User_Audit_Category_Column_Mapping> userAuditRecords = new ArrayList<>();
        String SELECT_QUERY = "Select * from "+TABLE_V2_USER_AUDIT_CATEGORY_CLOUMN_MAPPING+" ccm where ccm."+USER_AUDIT_ID+" = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + SELECT_QUERY);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase db = database.getReadableDatabase();
        // String.valueOf turns a null userAuditID into the text "null", so the query then matches
        // that literal value rather than failing on a null bind argument.
        Cursor cursor = db.rawQuery(SELECT_QUERY, new String[] { String.valueOf(userAuditID) });
        // moveToFirst is false on an empty result, so an audit with no mappings yields an empty
        // list, never null.
        if (cursor.moveToFirst()) {
            do {

                V2_User_Audit_Category_Column_Mapping userAuditRecord = new V2_User_Audit_Category_Column_Mapping();
                userAuditRecord.setId(cursor.getString(cursor.getColumnIndex(ID)));
                userAuditRecord.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                userAuditRecord.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                userAuditRecord.setRef_table_col_name(cursor.getString(cursor.getColumnIndex(REF_TABLE_COL_NAME)));
                userAuditRecord.setField_type(cursor.getString(cursor.getColumnIndex(FIELD_TYPE)));
                userAuditRecord.setField_name(cursor.getString(cursor.getColumnIndex(FIELD_NAME)));
                userAuditRecord.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                userAuditRecords.add(userAuditRecord);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return userAuditRecords;
    }
}
