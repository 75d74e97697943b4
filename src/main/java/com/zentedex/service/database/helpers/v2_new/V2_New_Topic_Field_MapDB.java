/*
 * Keeps the v2_new_topic_field_map table, which links a topic to a field with a mandatory flag, in
 * step with V2_New_Topic_Field_Map objects. Each method opens its own handle from DBHelper. Insert
 * runs in a transaction, also writes an empty field value, and returns 0 on failure. Update
 * rewrites the four mapped columns by id and leaves the field value as stored. The read returns
 * every mapping for one topic, with id populated.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_Topic_Field_Map;

import java.util.ArrayList;

public class V2_New_Topic_Field_MapDB {
    private static final String TAG = "V2NewTopicFieldMap";
    public static final String TABLE_V2_NEW_TOPIC_FIELD_MAP = "v2_new_topic_field_map";

    /**
     * Column names used as ContentValues keys and cursor lookups; the field value column comes
     * from DBHelper.FIELD_VALUE instead.
     */
    public static final String ID = "id";
    public static final String TOPIC_ID = "topic_id";
    public static final String FIELD_ID = "field_id";
    public static final String IS_MANDATORY = "is_mandatory";

    //TODO to add a new topic_field_map
    @SuppressLint("LongLogTag")
    public static long addTopicFieldMap(V2_New_Topic_Field_Map record, DBHelper database) {
        // Stays 0 if the insert throws, since the catch below does not rethrow.
        long rowId = 0;
        SQLiteDatabase db = database.getWritableDatabase();
        // The insert commits only when setTransactionSuccessful runs; otherwise endTransaction in
        // the finally block rolls it back.
        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            // Stores the record's id as given rather than letting SQLite assign one.
            values.put(ID, record.getId());
            values.put(TOPIC_ID, record.getTopic_id());
            values.put(FIELD_ID, record.getField_id());
            values.put(IS_MANDATORY, record.getIs_mandatory());
            // The master table's field_value is NOT NULL; a synced mapping has no value yet.
            values.put(DBHelper.FIELD_VALUE, "");
            // Throws on a constraint violation, for example if the empty field value were omitted,
            // so control goes to the catch and 0 is returned.
            rowId = db.insertOrThrow(TABLE_V2_NEW_TOPIC_FIELD_MAP, null, values);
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

    //TODO to update a topic_field_map
    @SuppressLint("LongLogTag")
    public static boolean updateTopic_Field_Map(V2_New_Topic_Field_Map request, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(ID, request.getId());
            values.put(TOPIC_ID, request.getTopic_id());
            values.put(FIELD_ID, request.getField_id());
            values.put(IS_MANDATORY, request.getIs_mandatory());
            // Matches the row by id; field value is not among the values, so whatever it holds is
            // kept.
            int rowsupdated = db.update(TABLE_V2_NEW_TOPIC_FIELD_MAP, values, ID + "= ?", new String[] { request.getId() });
            // Zero rows changed means the id was not found; the method then returns false and does
            // not insert.
            if (rowsupdated != 0) {
                Log.d(TAG, "Number of rows updated - " + rowsupdated);
                return true;
            }
        } catch (SQLiteException sqliteException) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    //TODO to remove all data from new_topic_field_map
    public static void truncateNewTopicFieldMap(DBHelper database) {
        // Removes every row of the table, keeping the table itself.
        String deleteQuery = "DELETE FROM " + TABLE_V2_NEW_TOPIC_FIELD_MAP;
        Log.d(TAG, deleteQuery);
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL(deleteQuery);
    }

    /**
     * For topic 9, the query is "select * from v2_new_topic_field_map where topic_id = 9"; no
     * match gives an empty list.
     */
    public static ArrayList<V2_New_Topic_Field_Map> getAllTopicFieldMap(DBHelper database,
                                                                      int topicServerID) {
        ArrayList<V2_New_Topic_Field_Map> topicListResultSet = new ArrayList<V2_New_Topic_Field_Map>();
        String selectQuery = "select * from " + TABLE_V2_NEW_TOPIC_FIELD_MAP + " where "
                + TOPIC_ID + " = "   + topicServerID;
        SQLiteDatabase db = null;
        db = database.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // moveToFirst returns false on an empty cursor, so the loop body never runs.
        if (c.moveToFirst()) {
            do {
                V2_New_Topic_Field_Map cat = new V2_New_Topic_Field_Map();
                // id is copied back, so each result can be handed straight to
                // updateTopic_Field_Map; the field value column is not read.
                cat.setId(c.getString(c.getColumnIndex(V2_New_Topic_Field_MapDB.ID)));
                cat.setTopic_id(c.getString(c.getColumnIndex(V2_New_Topic_Field_MapDB.TOPIC_ID)));
                cat.setField_id(c.getString(c.getColumnIndex(V2_New_Topic_Field_MapDB.FIELD_ID)));
                cat.setIs_mandatory(c.getString(c.getColumnIndex(V2_New_Topic_Field_MapDB.IS_MANDATORY)));
                topicListResultSet.add(cat);
            } while (c.moveToNext());
        }
        c.close();
        return topicListResultSet;
    }

}
