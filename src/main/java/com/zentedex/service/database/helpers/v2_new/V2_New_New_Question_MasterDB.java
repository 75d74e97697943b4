/*
 * Stores question master rows in the local SQLite table v2_new_new_question_master, using a
 * DBHelper for readable and writable handles. Rows are added one at a time, or rewritten in place
 * by matching on question_id. The count and the two max-date lookups read the table back, and
 * truncate empties it. The audit lookup picks active questions whose category is tied to an audit
 * through v2_new_audit_category_map, either directly or through a parent category in
 * v2_new_category_master. The methods keep no state of their own between calls besides the
 * database.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_New_Question_Master;

import java.util.ArrayList;

public class V2_New_New_Question_MasterDB {

    private static final String TAG = "V2NewNewQuestionMaster";

    /**
     * Table and column names. Insert, update and read all key their ContentValues and cursor
     * lookups by these constants, so renaming one changes every statement and mapping that uses it
     * together.
     */
    public static final String TABLE_V2_NEW_NEW_QUESTION_MASTER = "v2_new_new_question_master";
    public static final String ID = "id";
    public static final String V2QUESTION_ID = "question_id";
    public static final String QUESTION_DESC = "question_desc";
    public static final String CATEGORY_ID = "category_id";
    public static final String TOPIC_ID = "topic_id";
    public static final String QUESTION_SCORE_FORMULA = "question_score_formula";
    public static final String REQUIRED_DEPENDANT = "required_dependant";
    public static final String REQUIRED_VALUE = "required_value";
    public static final String ACHIEVED_SCORE_FORMULA = "achieved_score_formula";
    public static final String MAX_SCORE = "max_score";
    public static final String V2QUESTION_TYPE = "question_type";
    public static final String STATUS = "status";
    public static final String CREATED_BY = "created_by";
    public static final String UPDATED_BY = "updated_by";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";
    public static final String ORDER_BY = "order_by";
    public static final String QUES_GROUP_SEQ = "ques_group_seq";
    public static final String NO_OF_TRAINED_COMPULSORY = "no_of_trained_compulsory";

    /**
     * Copies every column except ID from the record, so ID is left for the table to fill or
     * default. Returns the new SQLite row id, or 0 when anything inside the try throws.
     */
    @SuppressLint("LongLogTag")
    public static long addNewQuestionMaster(V2_New_New_Question_Master record, DBHelper database) {
        // Holds the row id returned by the insert.
        long rowId = 0;
        SQLiteDatabase db = database.getWritableDatabase();
        // The single insert runs inside a transaction. setTransactionSuccessful is reached only
        // after insertOrThrow returns, so on any exception endTransaction rolls the work back and
        // rowId stays 0.
        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            values.put(V2QUESTION_ID, record.getQuestion_id());
            values.put(QUESTION_DESC, record.getQuestion_desc());
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(TOPIC_ID, record.getTopic_id());
            values.put(QUESTION_SCORE_FORMULA, record.getQuestion_score_formula());
            values.put(REQUIRED_DEPENDANT, record.getRequired_dependant());
            values.put(REQUIRED_VALUE, record.getRequired_value());
            values.put(ACHIEVED_SCORE_FORMULA, record.getAchieved_score_formula());
            values.put(MAX_SCORE, record.getMax_score());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(UPDATED_DATE, record.getUpdated_date());
            values.put(V2QUESTION_TYPE, record.getQuestion_type());
            values.put(STATUS, record.getStatus());
            values.put(ORDER_BY, record.getOrder_by());
            values.put(QUES_GROUP_SEQ, record.getQues_group_seq());
            values.put(NO_OF_TRAINED_COMPULSORY, record.getNo_of_trained_compulsory());

            rowId = db.insertOrThrow(TABLE_V2_NEW_NEW_QUESTION_MASTER, null, values);
            System.out.println("Audit ID = " + rowId);
            Log.d(TAG, "Rows Inserted -- " + rowId);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Catching Exception also covers failures from the record's getters. The caller can
            // detect any of these only through the 0 return value.
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    /**
     * Rewrites every column of rows whose question_id equals the record's, created_by and
     * created_date included. Returns true when at least one row changed, and false when no row
     * matched or an SQLiteException was thrown; other exceptions reach the caller.
     */
    @SuppressLint("LongLogTag")
    public static boolean updateNew_Question_Master(V2_New_New_Question_Master record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        int rows = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(V2QUESTION_ID, record.getQuestion_id());
            values.put(QUESTION_DESC, record.getQuestion_desc());
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(TOPIC_ID, record.getTopic_id());
            values.put(QUESTION_SCORE_FORMULA, record.getQuestion_score_formula());
            values.put(REQUIRED_DEPENDANT, record.getRequired_dependant());
            values.put(REQUIRED_VALUE, record.getRequired_value());
            values.put(ACHIEVED_SCORE_FORMULA, record.getAchieved_score_formula());
            values.put(MAX_SCORE, record.getMax_score());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(UPDATED_DATE, record.getUpdated_date());
            values.put(V2QUESTION_TYPE, record.getQuestion_type());
            values.put(STATUS, record.getStatus());
            values.put(ORDER_BY, record.getOrder_by());
            values.put(QUES_GROUP_SEQ, record.getQues_group_seq());
            values.put(NO_OF_TRAINED_COMPULSORY, record.getNo_of_trained_compulsory());

            // question_id is both the match key and one of the written values, so the key keeps
            // its value. If several rows share a question_id, all of them are overwritten and rows
            // counts every one.
            rows = db.update(TABLE_V2_NEW_NEW_QUESTION_MASTER, values, V2QUESTION_ID + "= ?", new String[]{record.getQuestion_id()});
            if (rows != 0) {
                Log.d(TAG, "Number of rows updated - " + rows);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
            return false;
        }
        return false;
    }

    /**
     * Counts by fetching every row and taking the cursor size. On an empty table moveToFirst
     * fails, so count stays 0, and the cursor is closed on both branches.
     */
    public static int getNewQuestionMasterCountDB(DBHelper database) {
        String countQuery = "SELECT  * FROM " + TABLE_V2_NEW_NEW_QUESTION_MASTER;
        Log.d(TAG, countQuery);
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = 0;
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    /**
     * Returns the greatest updated_date among rows whose value is not the text 'null'. SQL NULLs
     * drop out too, because NULL != 'null' is never true. An aggregate without GROUP BY always
     * yields one row, so when nothing matches the cursor still moves to first and the result is
     * null, not the empty default.
     */
    public static String getMaxUpdatedNewQuestionMasterDate(DBHelper database) {
        String maxDate = "";
        // max() compares the stored values as they are, so text dates give the lexically greatest.
        // That equals the latest date only when every value uses the same most-significant-first
        // format.
        String countQuery = "SELECT  max(" + UPDATED_DATE + ") as " + UPDATED_DATE + " FROM " + TABLE_V2_NEW_NEW_QUESTION_MASTER + " WHERE " + UPDATED_DATE + " !='null'";
        Log.d(TAG, countQuery);
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            maxDate = cursor.getString(cursor.getColumnIndex(UPDATED_DATE));
            Log.d(TAG, "MAX DATE --- " + maxDate);
            cursor.close();
        }
        return maxDate;
    }

    /**
     * Same lookup as the updated-date method, but on created_date, with the same exclusion of
     * 'null' text and SQL NULL, and the same null result when no row qualifies.
     */
    public static String getMaxNewQuestionMasterDate(DBHelper database) {
        String maxDate = "";
        String countQuery = "SELECT  max(" + CREATED_DATE + ") as " + CREATED_DATE + " FROM " + TABLE_V2_NEW_NEW_QUESTION_MASTER + " WHERE " + CREATED_DATE + " !='null'";
        Log.d(TAG, countQuery);
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            maxDate = cursor.getString(cursor.getColumnIndex(CREATED_DATE));
            Log.d(TAG, "MAX DATE --- " + maxDate);
            cursor.close();
        }
        return maxDate;
    }

    /**
     * Deletes every row in one statement and keeps the table definition. The number of deleted
     * rows is not reported back.
     */
    public static void truncateNewQuestionMaster(DBHelper database) {
        String deleteQuery = "DELETE FROM " + TABLE_V2_NEW_NEW_QUESTION_MASTER;
        Log.d(TAG, deleteQuery);
        SQLiteDatabase dbDelete = database.getReadableDatabase();
        dbDelete.execSQL(deleteQuery);
    }

    /**
     * A question qualifies when its category is mapped to the audit directly, or when its
     * category's parent is; only one parent level is followed. The query has no ORDER BY, so row
     * order is not defined, and no match gives an empty list.
     */
    public static ArrayList<V2_New_New_Question_Master> getAllNewQuestionMaster(DBHelper db, String auditId) {
        ArrayList<V2_New_New_Question_Master> questionList = new ArrayList<V2_New_New_Question_Master>();

        // The audit id fills two placeholders, one for each audit_category_map subquery, which is
        // why it is bound twice below. Status must equal 'ACTIVE' exactly, since SQLite's default
        // comparison is case-sensitive.
        String selectQuery = "select * from " + TABLE_V2_NEW_NEW_QUESTION_MASTER + " q where (q." + CATEGORY_ID + " in(select distinct(" + CATEGORY_ID + ") from v2_new_audit_category_map cm where cm.audit_id = ? ) " +
                "OR q." + CATEGORY_ID + " in(select c." + CATEGORY_ID + " from v2_new_category_master c where parent_category_id in(select distinct(" + CATEGORY_ID + ") from v2_new_audit_category_map cm where cm.audit_id = ?)))" +
                " and q." + STATUS + " = 'ACTIVE'";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("QuestionTopicMapDB.getAllNewQuestionMaster");
        System.out.println("topicServerID = [" + auditId + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase database = db.getReadableDatabase();
        // Arguments bind in placeholder order. Both are the same value, but adding a third
        // placeholder to the query would need a third entry here.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{auditId, auditId});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                V2_New_New_Question_Master questionMaster = new V2_New_New_Question_Master();

                // Columns are looked up by name for each row. select * over the aliased table
                // returns only q's columns, so the names match these constants. Every field, ids
                // and scores included, is read as text.
                questionMaster.setId(cursor.getString(cursor.getColumnIndex(ID)));
                questionMaster.setQuestion_id(cursor.getString(cursor.getColumnIndex(V2QUESTION_ID)));
                questionMaster.setQuestion_desc(cursor.getString(cursor.getColumnIndex(QUESTION_DESC)));
                questionMaster.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                questionMaster.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                questionMaster.setQuestion_score_formula(cursor.getString(cursor.getColumnIndex(QUESTION_SCORE_FORMULA)));
                questionMaster.setRequired_dependant(cursor.getString(cursor.getColumnIndex(REQUIRED_DEPENDANT)));
                questionMaster.setRequired_value(cursor.getString(cursor.getColumnIndex(REQUIRED_VALUE)));
                questionMaster.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                questionMaster.setQuestion_type(cursor.getString(cursor.getColumnIndex(V2QUESTION_TYPE)));
                questionMaster.setMax_score(cursor.getString(cursor.getColumnIndex(MAX_SCORE)));
                questionMaster.setAchieved_score_formula(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE_FORMULA)));
                questionMaster.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                questionMaster.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                questionMaster.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                questionMaster.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                questionMaster.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                questionMaster.setQues_group_seq(cursor.getString(cursor.getColumnIndex(QUES_GROUP_SEQ)));
                questionMaster.setNo_of_trained_compulsory(cursor.getString(cursor.getColumnIndex(NO_OF_TRAINED_COMPULSORY)));

                // Adding question to list
                questionList.add(questionMaster);
            } while (cursor.moveToNext());
        }
        // The cursor is released before the list is returned. The list holds plain objects that do
        // not depend on the cursor.
        cursor.close();
        return questionList;
    }

}
