/*
 * Keeps the warranty topics assigned to each audit in the SQLite table
 * v2_user_audit_warranty_topic_master, with a topic id, a name, a status and created/updated
 * stamps. A row is inserted inside a transaction and later rewritten by topic id plus audit id.
 * Topics are read back per audit as a list of V2_User_Audit_Warranty_Topic_Master objects. A
 * separate call clears the whole table, so a caller refilling the table runs the delete before the
 * inserts. The methods are static and share only the column-name constants.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Warranty_Topic_Master;

import java.util.ArrayList;

public class  V2_User_Audit_Warranty_Topic_MasterDB {
    private static final String TAG = "V2UserAuditWarrantyTopicMaster";
    /**
     * Public table and column names, used for the SQL text and as the ContentValues keys.
     */
    public static final String TABLE_V2_USER_AUDIT_WARRANTY_TOPIC_MASTER = "v2_user_audit_warranty_topic_master";
    public static final String ID = "id";
    public static final String USER_AUDIT_ID = "user_audit_id";
    public static final String WARR_TOPIC_ID = "warr_topic_id";
    public static final String WARR_TOPIC_NAME = "warr_topic_name";
    public static final String STATUS = "status";
    public static final String CREATED_BY = "created_by";
    public static final String UPDATED_BY = "updated_by";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";


    @SuppressLint("LongLogTag")
    public static long addUserAuditWarrantyTopicMaster(V2_User_Audit_Warranty_Topic_Master record, DBHelper database){
        long id = 0;
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();

                // The id comes from the record and is written as given, along with all nine
                // columns.
                values.put(ID, record.getId());
                values.put(USER_AUDIT_ID, record.getUser_audit_id());
                values.put(WARR_TOPIC_ID, record.getWarr_topic_id());
                values.put(WARR_TOPIC_NAME, record.getWarr_topic_name());
                values.put(STATUS, record.getStatus());
                values.put(CREATED_BY, record.getCreated_by());
                values.put(CREATED_DATE, record.getCreated_date());
                values.put(UPDATED_BY,record.getUpdated_by());
                values.put(UPDATED_DATE, record.getUpdated_date());

                // A failed insert throws, which skips setTransactionSuccessful, so endTransaction
                // in finally rolls it back.
                id = db.insertOrThrow(TABLE_V2_USER_AUDIT_WARRANTY_TOPIC_MASTER, null, values);
                System.out.println("Audit ID = " + id);
                Log.d(TAG, "Rows Inserted -- " + id);
                db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
            // End the transaction.
        }
        return id;
    }


    @SuppressLint("LongLogTag")
    public static boolean updateUserAuditWarrantyTopicMaster(V2_User_Audit_Warranty_Topic_Master record, DBHelper database){
        SQLiteDatabase db = database.getWritableDatabase();

        try {

            ContentValues values = new ContentValues();
            // ID is part of the values, so the matched row takes the record's id even though id is
            // not used for matching.
            values.put(ID, record.getId());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(WARR_TOPIC_ID, record.getWarr_topic_id());
            values.put(WARR_TOPIC_NAME, record.getWarr_topic_name());
            values.put(STATUS, record.getStatus());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_BY,record.getUpdated_by());
            values.put(UPDATED_DATE, record.getUpdated_date());

            // Rows are matched on warr_topic_id and user_audit_id, not id. Only the row of this
            // audit with that topic id is overwritten.
            int i = db.update(TABLE_V2_USER_AUDIT_WARRANTY_TOPIC_MASTER, values, WARR_TOPIC_ID+ "= ? AND " + USER_AUDIT_ID + "= ?", new String[]{record.getWarr_topic_id(), String.valueOf(record.getUser_audit_id())});

            // Zero updated rows means no row for this topic and audit exists, and that returns
            // false just as an error does.
            if (i!=0) {
                Log.d(TAG, "Number of rows updated - " + i);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }

        return false;
    }

    /*--------------------
    Truncate table
      --------------------*/

    @SuppressLint("LongLogTag")
    public static void truncateUserAuditWarrantyTopicMaster(DBHelper database) {

        // The statement is logged under TAG before it runs.
        Log.d(TAG, "DELETE FROM " + V2_User_Audit_Warranty_Topic_MasterDB.TABLE_V2_USER_AUDIT_WARRANTY_TOPIC_MASTER);

        SQLiteDatabase db = database.getReadableDatabase();
        // DELETE with no WHERE clause removes every topic row of every audit. It runs outside a
        // transaction, and any exception goes to the caller.
        db.execSQL("DELETE FROM " + V2_User_Audit_Warranty_Topic_MasterDB.TABLE_V2_USER_AUDIT_WARRANTY_TOPIC_MASTER);


    }

    /*--------------------
    getAllUserAuditWarrantyTopicMaster
      --------------------*/

    public static ArrayList<V2_User_Audit_Warranty_Topic_Master> getAllUserAuditWarrantyTopicMaster(DBHelper database,String userAuditId) {
        // The list is empty, never null, when the audit has no topics.
        ArrayList<V2_User_Audit_Warranty_Topic_Master> records = new ArrayList<V2_User_Audit_Warranty_Topic_Master>();

        // The wtm alias only qualifies the column name; the audit id is bound through ?.
        String SELECT_QUERY = "Select * from "+TABLE_V2_USER_AUDIT_WARRANTY_TOPIC_MASTER+" wtm where wtm."+USER_AUDIT_ID+" = ?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditId + "]");
        System.out.println("selectQuery = " + SELECT_QUERY);
        System.out.println("----------------------------------------------------------------------");


        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, new String[]{String.valueOf(userAuditId)});


            // One object is created per row, with all nine columns read through getString.
            if (cursor.moveToFirst()) {
                do {
                    V2_User_Audit_Warranty_Topic_Master record = new V2_User_Audit_Warranty_Topic_Master();

                    record.setId(cursor.getString(cursor.getColumnIndex(ID)));
                    record.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                    record.setWarr_topic_id(cursor.getString(cursor.getColumnIndex(WARR_TOPIC_ID)));
                    record.setWarr_topic_name(cursor.getString(cursor.getColumnIndex(WARR_TOPIC_NAME)));
                    record.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    record.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                    record.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                    record.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                    record.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

                    records.add(record);

                } while (cursor.moveToNext());
            }
            // The cursor is closed after every row has been copied into the list.
            cursor.close();

        return records;

    }




}
