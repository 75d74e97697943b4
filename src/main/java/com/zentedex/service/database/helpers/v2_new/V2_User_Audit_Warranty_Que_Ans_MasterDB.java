/*
 * Stores and reads rows of the warranty answer table, each holding one answer for a question and
 * topic within a user audit, keyed by an id and an srno. An insert runs inside a transaction and
 * returns the new row id, or 0 when it fails. An update matches on the id column and rewrites
 * every column from the passed record. Both read methods filter by user audit id; one also filters
 * by srno and joins the question table from V2_User_Audit_Warranty_Question_MasterDB and the topic
 * table to add the question text, answer type and topic name.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Warranty_Que_Ans_Master;

import java.util.ArrayList;

public class V2_User_Audit_Warranty_Que_Ans_MasterDB {

    /**
     * At more than 23 characters this tag trips Android lint's log tag length check, which is why
     * the logging methods carry the LongLogTag suppression.
     */
    private static final String TAG = "V2UserAuditWarrantyQueAnsMaster";

    public static final String TABLE_V2_USER_AUDIT_WARRANTY_QUE_ANS_MASTER = "v2_user_audit_warranty_que_ans_master";

    /**
     * Each column constant is both a ContentValues key on write and the name given to
     * getColumnIndex on read, so it must equal the stored column name; a name absent from a
     * query's result gives index -1.
     */
    public static final String ID = "id";
    public static final String USER_AUDIT_ID = "user_audit_id";
    public static final String WARR_TOPIC_ID = "warr_topic_id";
    public static final String WARR_QUESTION_ID = "warr_question_id";
    public static final String SRNO = "srno";
    public static final String ANS = "ans";
    public static final String CREATED_BY = "created_by";
    public static final String UPDATED_BY = "updated_by";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";


    /**
     * Inserts every field of the record, including its own id, as one row and returns the row id
     * from insertOrThrow. Any exception, such as a constraint violation, is caught and logged, and
     * setTransactionSuccessful is skipped so endTransaction rolls the insert back. In that case 0
     * is returned, because insertOrThrow throws instead of returning -1.
     */
    @SuppressLint("LongLogTag")
    public static long addWarrantyQueAnsMaster(V2_User_Audit_Warranty_Que_Ans_Master record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();

        // The transaction wraps a single insert and is committed only if setTransactionSuccessful
        // runs before endTransaction in the finally block.
        db.beginTransaction();
        // Stays 0 when insertOrThrow throws, and that becomes the failure result.
        long id = 0;
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(SRNO, record.getSrno());
            values.put(WARR_QUESTION_ID, record.getWarr_question_id());
            values.put(WARR_TOPIC_ID, record.getWarr_topic_id());
            values.put(ANS, record.getAns());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(UPDATED_DATE, record.getUpdated_date());


            id = db.insertOrThrow(TABLE_V2_USER_AUDIT_WARRANTY_QUE_ANS_MASTER, null, values);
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
     * Writes every field of the record over the row whose id equals record.getId(), setting the id
     * column to its same value. Returns true when at least one row changed. Returns false when no
     * row has that id, or when an SQLiteException is caught and logged. Unlike the insert, it
     * opens no explicit transaction.
     */
    @SuppressLint("LongLogTag")
    public static boolean updateWarrantyQuestionMaster(V2_User_Audit_Warranty_Que_Ans_Master record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        int rows = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(SRNO, record.getSrno());
            values.put(WARR_QUESTION_ID, record.getWarr_question_id());
            values.put(WARR_TOPIC_ID, record.getWarr_topic_id());
            values.put(ANS, record.getAns());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(UPDATED_DATE, record.getUpdated_date());


            String selection = ID + "= ?";
            String[] selectionArgs = {record.getId()};

            rows = db.update(TABLE_V2_USER_AUDIT_WARRANTY_QUE_ANS_MASTER, values, selection, selectionArgs);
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
     * Returns the answers of one audit for one srno, each filled with the question description and
     * answer type from the question table and the topic name from the topic table. For example,
     * userAuditID "A1" with srno 2 yields only rows whose user_audit_id is A1 and srno is 2, and
     * an empty list when none match.
     */
    public static ArrayList<V2_User_Audit_Warranty_Que_Ans_Master> getAllV2UserAuditWarrantyQueAnsMaster(DBHelper DBHelper, String userAuditID, int srno) {
        ArrayList<V2_User_Audit_Warranty_Que_Ans_Master> userAuditWarrantyQuestionTopicMapModals = new ArrayList<>();
        // The inner join keeps only answers whose question exists for the same audit, matched on
        // both question id and audit id, so an answer without its question row is dropped. The
        // left join keeps answers whose topic row is absent, leaving warr_topic_name null. srno is
        // written into the SQL text as an int, while the audit id fills the single ? placeholder.
        String selectQuery = "select wqa.*,wt.warr_topic_name,wq.warr_question_desc,wq.answer_type from " + V2_User_Audit_Warranty_Que_Ans_MasterDB.TABLE_V2_USER_AUDIT_WARRANTY_QUE_ANS_MASTER + " wqa " +
        " inner join " + V2_User_Audit_Warranty_Question_MasterDB.TABLE_V2_USER_AUDIT_WARRANTY_QUESTION_MASTER
                + " wq on (wq."+V2_User_Audit_Warranty_Question_MasterDB.WARR_QUESTION_ID + " = wqa." + V2_User_Audit_Warranty_Que_Ans_MasterDB.WARR_QUESTION_ID + " and wq." + V2_User_Audit_Warranty_Question_MasterDB.USER_AUDIT_ID+ " = wqa."+ V2_User_Audit_Warranty_Que_Ans_MasterDB.USER_AUDIT_ID + ")" +
                        " left join v2_user_audit_warranty_topic_master wt on (wqa." + V2_User_Audit_Warranty_Que_Ans_MasterDB.WARR_TOPIC_ID + " = wt.warr_topic_id and wt.user_audit_id = wqa." + V2_User_Audit_Warranty_Que_Ans_MasterDB.USER_AUDIT_ID  + ")" +
                " where wqa." + V2_User_Audit_Warranty_Que_Ans_MasterDB.USER_AUDIT_ID + " = ? and wqa."+V2_User_Audit_Warranty_Que_Ans_MasterDB.SRNO+" = "+srno;
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getAllV2UserAuditWarrantyQuestionMaster");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        Cursor cursor = DBHelper.getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});
        if (cursor.moveToFirst()) {
            do {
                V2_User_Audit_Warranty_Que_Ans_Master modal = new V2_User_Audit_Warranty_Que_Ans_Master();
                // Unqualified names such as id resolve to the wqa columns, because the joined
                // tables add only warr_topic_name, warr_question_desc and answer_type to the
                // select list.
                modal.setId(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.ID)));
                modal.setWarr_question_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.WARR_QUESTION_ID)));
                modal.setUser_audit_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.USER_AUDIT_ID)));
                modal.setWarr_topic_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.WARR_TOPIC_ID)));
                modal.setSrno(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.SRNO)));
                modal.setAns(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.ANS)));
                modal.setCreated_by(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.CREATED_BY)));
                modal.setCreated_date(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.CREATED_DATE)));
                modal.setUpdated_by(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.UPDATED_BY)));
                modal.setUpdated_date(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.UPDATED_DATE)));
                // These three values come from the joins and are read by their selected names; the
                // answer type and description names come from the question helper's constants.
                modal.setAnswer_type(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.ANSWER_TYPE)));
                modal.setWarr_topic_name(cursor.getString(cursor.getColumnIndex("warr_topic_name")));
                modal.setWarr_question_desc(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Question_MasterDB.WARR_QUESTION_DESC)));
                userAuditWarrantyQuestionTopicMapModals.add(modal);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return userAuditWarrantyQuestionTopicMapModals;

    }

    /**
     * Returns every answer row stored for the audit across all srno values, with no joins, so the
     * topic name, question description and answer type are not set on these models.
     */
    public static ArrayList<V2_User_Audit_Warranty_Que_Ans_Master> getAllUserAuditWarrantyQueAnsMaster(DBHelper DBHelper, String userAuditID) {
        ArrayList<V2_User_Audit_Warranty_Que_Ans_Master> modals = new ArrayList<>();
        String selectQuery = "Select * from " + V2_User_Audit_Warranty_Que_Ans_MasterDB.TABLE_V2_USER_AUDIT_WARRANTY_QUE_ANS_MASTER + " wqam " +
                " where wqam."+V2_User_Audit_Warranty_Que_Ans_MasterDB.USER_AUDIT_ID + " = ?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        Cursor cursor = DBHelper.getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});
        if (cursor.moveToFirst()) {
            do {
                V2_User_Audit_Warranty_Que_Ans_Master modal = new V2_User_Audit_Warranty_Que_Ans_Master();
                modal.setId(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.ID)));
                modal.setWarr_question_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.WARR_QUESTION_ID)));
                modal.setUser_audit_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.USER_AUDIT_ID)));
                modal.setWarr_topic_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.WARR_TOPIC_ID)));
                modal.setSrno(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.SRNO)));
                modal.setAns(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.ANS)));
                modal.setCreated_by(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.CREATED_BY)));
                modal.setCreated_date(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.CREATED_DATE)));
                modal.setUpdated_by(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.UPDATED_BY)));
                modal.setUpdated_date(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Que_Ans_MasterDB.UPDATED_DATE)));
                modals.add(modal);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return modals;

    }
}
