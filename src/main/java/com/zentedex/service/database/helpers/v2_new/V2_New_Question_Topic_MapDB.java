/*
 * Keeps the v2_new_question_topic_map table, which links a qid to a topic with a buid, a delete
 * flag and a weightage, in step with V2_New_Question_Topic_Map objects. Each method opens its own
 * handle from DBHelper. Insert runs in a transaction, and update matches rows by id. The read does
 * not return every row of a topic: it joins v2_new_old_question_master on qid and keeps only
 * mappings whose is_delete is 'N' and whose question's status is 'ACTIVE'.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Topic_Map;

import java.util.ArrayList;

public class V2_New_Question_Topic_MapDB {
    private static final String TAG = "V2NewQuestiontopicMap";
    public static final String TABLE_V2_NEW_QUESTION_TOPIC_MAP = "v2_new_question_topic_map";

    /**
     * This table keys the question by the column qid, not question_id as in the sibling tables.
     */
    public static final String ID = "id";
    public static final String QID = "qid";
    public static final String TOPIC_ID = "topic_id";
    public static final String BUID = "buid";
    public static final String IS_DELETE = "is_delete";
    public static final String WEIGHTAGE = "weightage";

    //TODO to add a new question_topic_map
    @SuppressLint("LongLogTag")
    public static long addQuestionTopicMap(V2_New_Question_Topic_Map record, DBHelper database) {
        // Stays 0 when the insert fails, because the exception is swallowed below.
        long rowId = 0;
        SQLiteDatabase db = database.getWritableDatabase();
        // Paired with endTransaction in the finally block, so an exception before
        // setTransactionSuccessful rolls the insert back.
        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            // The caller's id is stored as given rather than generated.
            values.put(ID, record.getId());
            values.put(QID, record.getQid());
            values.put(TOPIC_ID, record.getTopic_id());
            values.put(BUID, record.getBuid());
            values.put(IS_DELETE, record.getIs_delete());
            values.put(WEIGHTAGE, record.getWeightage());
            // A constraint violation throws here and lands in the catch, which leaves rowId at 0.
            rowId = db.insertOrThrow(TABLE_V2_NEW_QUESTION_TOPIC_MAP, null, values);
            System.out.println("Audit ID = " + rowId);
            Log.d(TAG, "Rows Inserted -- " + rowId);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    //TODO to update a question_topic_map
    @SuppressLint("LongLogTag")
    public static boolean updateQuestionTopicMap(V2_New_Question_Topic_Map request, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(ID, request.getId());
            values.put(QID, request.getQid());
            values.put(TOPIC_ID, request.getTopic_id());
            values.put(BUID, request.getBuid());
            values.put(IS_DELETE, request.getIs_delete());
            values.put(WEIGHTAGE, request.getWeightage());
            // Replaces all six columns on the row whose id equals request.getId(); if no row
            // matches, the count is 0 and false is returned.
            int rowsupdated = db.update(TABLE_V2_NEW_QUESTION_TOPIC_MAP, values, ID + "= ?",
                    new String[] { request.getId() });
            if (rowsupdated != 0) {
                Log.d(TAG, "Number of rows updated - " + rowsupdated);
                return true;
            }
        } catch (SQLiteException sqliteException) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    //TODO to remove all data from question_topic_map
    public static void truncateQuestionTopicMap(final DBHelper database) {
        // Unconditional DELETE that empties the whole table.
        String deleteQuery = "DELETE FROM " + TABLE_V2_NEW_QUESTION_TOPIC_MAP;
        Log.d(TAG, deleteQuery);
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL(deleteQuery);
    }

    //TODO to show all questions added in topic_map master
    public static ArrayList<V2_New_Question_Topic_Map> getAllQuestionTopicMap(DBHelper database,
                                                                     int topicServerID) {
        ArrayList<V2_New_Question_Topic_Map> record = new ArrayList<V2_New_Question_Topic_Map>();
        // Selecting qtm.* returns only the map's columns, so the name lookups below resolve
        // against this table. The topic id is quoted as a literal, so topic 42 becomes
        // "qtm.topic_id = '42'". A mapping is dropped if its qid has no row in the master table.
        String selectQuery = "SELECT  qtm.* FROM " + TABLE_V2_NEW_QUESTION_TOPIC_MAP + " qtm "
                + "INNER JOIN " + "v2_new_old_question_master"
                + " qm " + " ON qtm." + V2_New_Question_Topic_MapDB.QID + " = qm."
                + "qid" + " WHERE qtm." + V2_New_Question_Topic_MapDB.TOPIC_ID
                + " = '" + topicServerID + "' AND qtm." + V2_New_Question_Topic_MapDB.IS_DELETE
                + " = 'N' AND qm." + "status" + " = 'ACTIVE'";
        // Prints the topic id and the full join query to standard output.
        System.out.println(
                "----------------------------------------------------------------------");
        System.out.println("QuestionTopicMapDB.getAllQuestionTopicMap");
        System.out.println("topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println(
                "----------------------------------------------------------------------");
        SQLiteDatabase db = null;
        db = database.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        // An empty join result skips the loop and returns an empty list.
        if (c.moveToFirst()) {
            do {
                V2_New_Question_Topic_Map cat = new V2_New_Question_Topic_Map();
                // id is not read back, so the returned objects cannot be passed to
                // updateQuestionTopicMap without setting it first.
                cat.setQid(c.getString(c.getColumnIndex(V2_New_Question_Topic_MapDB.QID)));
                cat.setTopic_id(c.getString(c.getColumnIndex(V2_New_Question_Topic_MapDB.TOPIC_ID)));
                cat.setBuid(c.getString(c.getColumnIndex(V2_New_Question_Topic_MapDB.BUID)));
                cat.setIs_delete(c.getString(c.getColumnIndex(V2_New_Question_Topic_MapDB.IS_DELETE)));
                cat.setWeightage(c.getString(c.getColumnIndex(V2_New_Question_Topic_MapDB.WEIGHTAGE)));
                record.add(cat);
            } while (c.moveToNext());
        }
        c.close();
        return record;
    }
}
