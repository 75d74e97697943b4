/*
 * Keeps the field definitions of each user audit in v2_user_audit_field_master: a field_id with
 * its name, label, type and status, plus created and updated by and date columns. Insert writes
 * every column except id from the model. Update finds its row by field_id and user_audit_id
 * together. getAllFieldMaster returns all fields of one audit, id included, reading each value as
 * a string.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Field_Master;

import java.util.ArrayList;

public class V2_User_Audit_Field_MasterDB{
    private static final String TAG = "V2UserAuditFieldMaster";

//    Table name
    public static final String TABLE_V2_USER_AUDIT_FIELD_MASTER ="v2_user_audit_field_master";
//    Columns names
    public static final String ID ="id";
    public static final String FIELD_ID ="field_id";
    public static final String FIELD_NAME = "field_name";
    public static final String FIELD_LABEL = "field_label";
    public static final String FIELD_TYPE = "field_type";
    public static final String STATUS = "status";
    public static final String USER_AUDIT_ID = "user_audit_id";
    public static final String CREATED_BY = "created_by";
    public static final String UPDATED_BY = "updated_by";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";


    /**
     *  Function to insert a user audit field master record
     */
    @SuppressLint("LongLogTag")
    public static long addUserAuditFieldMaster(V2_User_Audit_Field_Master record, DBHelper database)
    {
        // 0 if the insert fails; otherwise the row id returned by insertOrThrow.
        long rows = 0;
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            System.out.println("record = ["+record+"], database = ["+database+"]");
            ContentValues valuesUserAudit = new ContentValues();
            // id is not among the inserted columns, so whatever value the table gives it is what
            // getAllFieldMaster later reads back as id.
            valuesUserAudit.put(FIELD_ID, record.getField_id());
            valuesUserAudit.put(USER_AUDIT_ID, record.getUser_audit_id());
            valuesUserAudit.put(FIELD_LABEL, record.getField_label());
            valuesUserAudit.put(FIELD_NAME, record.getField_name());
            valuesUserAudit.put(FIELD_TYPE, record.getField_type());
            valuesUserAudit.put(STATUS, record.getStatus());
            valuesUserAudit.put(CREATED_BY, record.getCreated_by());
            valuesUserAudit.put(UPDATED_BY, record.getUpdated_by());
            valuesUserAudit.put(CREATED_DATE, record.getCreated_date());
            valuesUserAudit.put(UPDATED_DATE, record.getUpdated_date());

            // A constraint failure throws here and skips setTransactionSuccessful. endTransaction
            // then rolls back, and the method returns 0.
            rows =db.insertOrThrow(TABLE_V2_USER_AUDIT_FIELD_MASTER, null, valuesUserAudit);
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
     *  Function to update user audit field master record
     */
    @SuppressLint("LongLogTag")
    public static boolean updateUserAuditFieldMaster(V2_User_Audit_Field_Master record,DBHelper database)  {
        // Becomes true when at least one row matched field_id and user_audit_id.
        boolean result = false;
        SQLiteDatabase db = database.getWritableDatabase();
// preparing values to update
        try {
            ContentValues values = new ContentValues();
            // Rows are matched by field_id and user_audit_id, not id. Only the row of this audit
            // with that field_id is overwritten.
            values.put(FIELD_ID, record.getField_id());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(FIELD_LABEL, record.getField_label());
            values.put(FIELD_NAME, record.getField_name());
            values.put(FIELD_TYPE, record.getField_type());
            values.put(STATUS, record.getStatus());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_DATE, record.getUpdated_date());

            // updating row
            int status = db.update(TABLE_V2_USER_AUDIT_FIELD_MASTER,
                    values, FIELD_ID + "= ? AND " + USER_AUDIT_ID + "= ?", new String[] { record.getField_id(), record.getUser_audit_id() });
            if (status != 0) {
                Log.d(TAG, "Number of rows updated - " + status);
                result = true;
            }
        } catch (SQLiteException e) {
            // Only SQLiteException is caught; other exceptions propagate to the caller.
            Log.d(TAG, "Error while trying to update user");
        }
        return result;
    }

    /**
     * Function to find all field master records of a user audit
     *
     * @param userAuditID id of the user audit whose fields are returned
     */

    public static ArrayList<V2_User_Audit_Field_Master> getAllFieldMaster(DBHelper database, String userAuditID) {
        ArrayList<V2_User_Audit_Field_Master> userAuditRecords = new ArrayList<>();

        // No status filter and no ORDER BY are applied, so fields in every status come back in
        // whatever order SQLite returns them.
        String SELECT_QUERY = "Select * from "+ TABLE_V2_USER_AUDIT_FIELD_MASTER +" fm where fm."+ USER_AUDIT_ID+" = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + SELECT_QUERY);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = database.getReadableDatabase();
        // String.valueOf turns a null userAuditID into the text "null", which is then matched
        // literally.
        Cursor cursor = db.rawQuery(SELECT_QUERY, new String[] { String.valueOf(userAuditID) });

        // Unlike the category readers, this block has no catch: a read error reaches the caller,
        // while finally still closes the cursor.
        try {
        // An audit with no fields skips the loop and yields an empty list.
        if (cursor.moveToFirst()) {
            do {

                V2_User_Audit_Field_Master userAuditRecord = new V2_User_Audit_Field_Master();
                userAuditRecord.setId(cursor.getString(cursor.getColumnIndex(ID)));
                userAuditRecord.setField_id(cursor.getString(cursor.getColumnIndex(FIELD_ID)));
                userAuditRecord.setField_name(cursor.getString(cursor.getColumnIndex(FIELD_NAME)));
                userAuditRecord.setField_label(cursor.getString(cursor.getColumnIndex(FIELD_LABEL)));
                userAuditRecord.setField_type(cursor.getString(cursor.getColumnIndex(FIELD_TYPE)));
                userAuditRecord.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                userAuditRecord.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                userAuditRecord.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                userAuditRecord.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                userAuditRecord.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                userAuditRecord.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

                userAuditRecords.add(userAuditRecord);
            } while (cursor.moveToNext());
        }
        } finally {
            cursor.close();
        }

        return userAuditRecords;
    }
}
