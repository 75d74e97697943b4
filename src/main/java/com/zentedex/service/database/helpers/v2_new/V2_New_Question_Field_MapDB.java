/*
 * Keeps the v2_new_question_field_map table, which links a question id to a field id with a
 * mandatory flag, in step with V2_New_Question_Field_Map objects. Each method opens its own handle
 * from DBHelper. Insert runs in a transaction and returns the row id, or 0 on failure; update
 * matches by id and reports whether any row changed. Two delete-all methods issue the same
 * statement. The read returns every mapping for one question id, with id populated.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Field_Map;

import java.util.ArrayList;

public class V2_New_Question_Field_MapDB {
    private static final String TAG = "V2NewQuestionFieldMap";
    public static final String TABLE_V2_NEW_QUESTION_FIELD_MAP = "v2_new_question_field_map";

    /**
     * Column names act both as ContentValues keys on write and as getColumnIndex lookups on read.
     */
    public static final String ID = "id";
    public static final String V2QUESTION_ID = "question_id";
    public static final String FIELD_ID = "field_id";
    public static final String IS_MANDATORY = "is_mandatory";

    //TODO to add a new question_field_map
    @SuppressLint("LongLogTag")
    public static long addQuestionFieldMap(V2_New_Question_Field_Map record, DBHelper database) {
        // Remains 0 if the insert throws, because the exception is caught and logged rather than
        // rethrown.
        long rowId = 0;
        SQLiteDatabase db = database.getWritableDatabase();
        // Without setTransactionSuccessful, endTransaction in the finally block rolls the insert
        // back, so a failed insert leaves no row.
        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            // Uses the record's own id rather than letting SQLite assign one.
            values.put(ID, record.getId());
            values.put(V2QUESTION_ID, record.getQuestion_id());
            values.put(FIELD_ID, record.getField_id());
            values.put(IS_MANDATORY, record.getIs_mandatory());
            // Throws on a constraint failure instead of returning -1, so control jumps to the
            // catch and rowId stays 0.
            rowId = db.insertOrThrow(TABLE_V2_NEW_QUESTION_FIELD_MAP, null, values);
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

    //TODO to update a question_field_map
    @SuppressLint("LongLogTag")
    public static boolean updateQuestionFieldMap(V2_New_Question_Field_Map request, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(ID, request.getId());
            values.put(V2QUESTION_ID, request.getQuestion_id());
            values.put(FIELD_ID, request.getField_id());
            values.put(IS_MANDATORY, request.getIs_mandatory());
            // Rewrites every column of the row whose id equals request.getId(); a missing id
            // changes zero rows and the method returns false.
            int rowsupdated = db.update(TABLE_V2_NEW_QUESTION_FIELD_MAP, values, ID + "= ?",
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

    //TODO to remove all data from question_field_map
    public static void truncateQuestionFieldMap(DBHelper database) {
        // Deletes every row in the table; it behaves the same as truncateNewQuestionFieldMap
        // below.
        String deleteQuery = "DELETE FROM " + TABLE_V2_NEW_QUESTION_FIELD_MAP;
        Log.d(TAG, deleteQuery);
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL(deleteQuery);
    }

    //TODO to remove all data from new_question_field_map
    public static void truncateNewQuestionFieldMap(final DBHelper database) {
        String deleteQuery = "DELETE FROM " + TABLE_V2_NEW_QUESTION_FIELD_MAP;
        Log.d(TAG, deleteQuery);
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL(deleteQuery);
    }

    /**
     * Returns all mappings for one question, or an empty list when none match.
     */
    public static ArrayList<V2_New_Question_Field_Map> getAllQuestionFieldMap(DBHelper database,
                                                                      int questionServerID) {
        ArrayList<V2_New_Question_Field_Map> record = new ArrayList<V2_New_Question_Field_Map>();
        // For questionServerID 7, this builds "select * from v2_new_question_field_map where
        // question_id = 7".
        String selectQuery = "select * from " + TABLE_V2_NEW_QUESTION_FIELD_MAP + " where "
                + V2QUESTION_ID + " = "   + questionServerID;
        // Prints the built query to standard output before running it.
        System.out.println(
                "----------------------------------------------------------------------");
        System.out.println("QuestionTopicMapDB.getAllQuestionFieldMap");
        System.out.println("topicServerID = [" + questionServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println(
                "----------------------------------------------------------------------");
        SQLiteDatabase db = null;
        db = database.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // moveToFirst is false when no rows match, so nothing is added.
        if (c.moveToFirst()) {
            do {
                V2_New_Question_Field_Map cat = new V2_New_Question_Field_Map();
                // Unlike the column-value reader, this one copies id back onto each object, so it
                // can be passed to updateQuestionFieldMap.
                cat.setId(c.getString(c.getColumnIndex(V2_New_Question_Field_MapDB.ID)));
                cat.setQuestion_id(c.getString(c.getColumnIndex(V2_New_Question_Field_MapDB.V2QUESTION_ID)));
                cat.setField_id(c.getString(c.getColumnIndex(V2_New_Question_Field_MapDB.FIELD_ID)));
                cat.setIs_mandatory(c.getString(c.getColumnIndex(V2_New_Question_Field_MapDB.IS_MANDATORY)));
                record.add(cat);
            } while (c.moveToNext());
        }
        c.close();
        return record;
    }

}
