/*
 * Stores and reads rows of the warranty question table, where each question belongs to a user
 * audit and a topic and carries a description and an answer type. An insert runs in a transaction
 * and returns the new row id, or 0 on failure. An update matches on id and rewrites every column.
 * The table and column constants are also used by V2_User_Audit_Warranty_Que_Ans_MasterDB, which
 * joins this table to attach question text and answer type to answers.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Warranty_Question_Master;

import java.util.ArrayList;

public class V2_User_Audit_Warranty_Question_MasterDB {

    private static final String TAG = "V2UserAuditWarrantyQuestionMaster";

    /**
     * The answer queries in V2_User_Audit_Warranty_Que_Ans_MasterDB join on this name, so renaming
     * it changes that SQL as well.
     */
    public static final String TABLE_V2_USER_AUDIT_WARRANTY_QUESTION_MASTER = "v2_user_audit_warranty_question_master";

    /**
     * These names serve as ContentValues keys, as cursor lookup names here, and in the answer
     * helper's join condition and column reads, so each must equal the stored column name.
     */
    public static final String ID = "id";
    public static final String USER_AUDIT_ID = "user_audit_id";
    public static final String WARR_QUESTION_ID = "warr_question_id";
    public static final String WARR_TOPIC_ID = "warr_topic_id";
    public static final String WARR_QUESTION_DESC = "warr_question_desc";
    public static final String ANSWER_TYPE = "answer_type";
    public static final String CREATED_BY = "created_by";
    public static final String UPDATED_BY = "updated_by";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";


    /**
     * Inserts every field of the record, including its id, and returns the row id from
     * insertOrThrow. If the insert throws, the error is logged and setTransactionSuccessful is
     * skipped, so endTransaction rolls the insert back. The method then returns 0, because id was
     * initialised to 0.
     */
    @SuppressLint("LongLogTag")
    public static long addWarrantyQuestionMaster(V2_User_Audit_Warranty_Question_Master record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();

        // The transaction covers one insert and commits only if setTransactionSuccessful runs
        // before endTransaction in the finally block.
        db.beginTransaction();
        long id = 0;
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(WARR_QUESTION_ID, record.getWarr_question_id());
            values.put(WARR_TOPIC_ID, record.getWarr_topic_id());
            values.put(WARR_QUESTION_DESC, record.getWarr_question_desc());
            values.put(ANSWER_TYPE, record.getAnswer_type());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(UPDATED_DATE, record.getUpdated_date());


            id = db.insertOrThrow(TABLE_V2_USER_AUDIT_WARRANTY_QUESTION_MASTER, null, values);
            System.out.println("Audit ID = " + id);
            Log.d(TAG, "Rows Inserted -- " + id);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }
        return id;
    }

    /**
     * Overwrites all columns of the row whose id matches record.getId() and returns true only when
     * at least one row changed. A missing id gives a zero row count and so returns false. A caught
     * SQLiteException is logged and also returns false. No transaction is opened here.
     */
    @SuppressLint("LongLogTag")
    public static boolean updateWarrantyQuestionMaster(V2_User_Audit_Warranty_Question_Master record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        int rows = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(WARR_QUESTION_ID, record.getWarr_question_id());
            values.put(WARR_TOPIC_ID, record.getWarr_topic_id());
            values.put(WARR_QUESTION_DESC, record.getWarr_question_desc());
            values.put(ANSWER_TYPE, record.getAnswer_type());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(UPDATED_DATE, record.getUpdated_date());


            String selection = ID + "= ?";
            String[] selectionArgs = {record.getId()};

            rows = db.update(TABLE_V2_USER_AUDIT_WARRANTY_QUESTION_MASTER, values, selection, selectionArgs);
            if (rows != 0) {
                Log.d(TAG, "Number of rows updated - " + rows);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }

        return false;
    }

    /**
     * Returns every question of one audit with its topic name attached, or an empty list when the
     * audit has none.
     */
    public static ArrayList<V2_User_Audit_Warranty_Question_Master> getAllV2UserAuditWarrantyQuestionMaster(DBHelper DBHelper, String userAuditID) {
        ArrayList<V2_User_Audit_Warranty_Question_Master> userAuditWarrantyQuestionTopicMapModals = new ArrayList<>();
        // The left join keeps questions whose topic row is absent, leaving the topic name null.
        // The topic is matched on warr_topic_id alone, not also on user audit id as the answer
        // query does. Each question is therefore returned once per topic row with that id: two
        // topic rows with id 5 give two models for a question on topic 5.
        String selectQuery = "Select wq.*,wt.warr_topic_name as topic_name from " + V2_User_Audit_Warranty_Question_MasterDB.TABLE_V2_USER_AUDIT_WARRANTY_QUESTION_MASTER + " wq left join " +
                "v2_user_audit_warranty_topic_master wt on wq." + V2_User_Audit_Warranty_Question_MasterDB.WARR_TOPIC_ID + " = wt." +
                "warr_topic_id where wq." +
                V2_User_Audit_Warranty_Question_MasterDB.USER_AUDIT_ID + " =  ?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getAllV2UserAuditWarrantyQuestionMaster");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        // The audit id is the only bound argument, filling the single ? at the end of the query.
        Cursor cursor = DBHelper.getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});
        if (cursor.moveToFirst()) {
            do {
                V2_User_Audit_Warranty_Question_Master modal = new V2_User_Audit_Warranty_Question_Master();
                // The wq columns keep their plain names in the result, since only the topic name
                // comes from the joined table.
                modal.setId(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.ID)));
                modal.setWarr_question_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.WARR_QUESTION_ID)));
                modal.setUser_audit_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.USER_AUDIT_ID)));
                modal.setWarr_topic_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.WARR_TOPIC_ID)));
                modal.setWarr_question_desc(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.WARR_QUESTION_DESC)));
                modal.setAnswer_type(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.ANSWER_TYPE)));
                modal.setCreated_by(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.CREATED_BY)));
                modal.setCreated_date(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.CREATED_DATE)));
                modal.setUpdated_by(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.UPDATED_BY)));
                modal.setUpdated_date(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.UPDATED_DATE)));
                // The topic name is selected under the alias used in the query above
                modal.setWarr_topic_name(cursor.getString(cursor.getColumnIndex("topic_name")));
                userAuditWarrantyQuestionTopicMapModals.add(modal);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return userAuditWarrantyQuestionTopicMapModals;

    }

    /**
     * Returns the plain question rows of the audit without the topic join, so warr_topic_name is
     * not set on any model; the same ten columns are copied as in the joined read.
     */
    public static ArrayList<V2_User_Audit_Warranty_Question_Master> getAllUserAuditWarrantyQuestionMaster(DBHelper DBHelper, String userAuditID) {
        ArrayList<V2_User_Audit_Warranty_Question_Master> modals = new ArrayList<>();
        String selectQuery = "Select * from " + V2_User_Audit_Warranty_Question_MasterDB.TABLE_V2_USER_AUDIT_WARRANTY_QUESTION_MASTER + " wqm " +
                " where wqm."+V2_User_Audit_Warranty_Question_MasterDB.USER_AUDIT_ID + " = ?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        Cursor cursor = DBHelper.getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});
        if (cursor.moveToFirst()) {
            do {
                V2_User_Audit_Warranty_Question_Master modal = new V2_User_Audit_Warranty_Question_Master();
                modal.setId(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.ID)));
                modal.setUser_audit_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.USER_AUDIT_ID)));
                modal.setWarr_question_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.WARR_QUESTION_ID)));
                modal.setWarr_topic_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.WARR_TOPIC_ID)));
                modal.setWarr_question_desc(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.WARR_QUESTION_DESC)));
                modal.setAnswer_type(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.ANSWER_TYPE)));
                modal.setCreated_by(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.CREATED_BY)));
                modal.setUpdated_by(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.UPDATED_BY)));
                modal.setCreated_date(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.CREATED_DATE)));
                modal.setUpdated_date(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.UPDATED_DATE)));
                modals.add(modal);
            } while (cursor.moveToNext());
        }

        // Closed after the loop, including when no row matched and the list is empty.
        cursor.close();
        return modals;

    }
}
