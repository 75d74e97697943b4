/*
 * Static helpers for a SQLite table linking a topic server id to a field server id, with a
 * mandatory flag and a sync status. Updates and existence checks identify a row by its server id,
 * so checkTopicFieldMapServerIDExists can be paired with addTopic or updateTopic when storing
 * server data. getAllTopicFieldMap joins against dss_user_audit_Topic_map to list the mappings of
 * one topic within one user audit. Two methods delete every row, and all methods get a fresh
 * handle from the DBHelper passed in.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.TopicFieldMap;

import java.util.ArrayList;

public class TopicFieldMapDB {

    private static final String TAG = "TopicFieldMapDB";

    /**
     * Local row id, read back by getAllTopicFieldMap but never written by addTopic or updateTopic.
     */
    public static final String TOPIC_FIELD_MAP_ID = "id";

    public static final String TOPIC_FIELD_MAP_SERVER_ID = "tfms_serverID";

    public static final String IS_MANDATORY = "is_mandatory";

    public static final String SYNC_STATUS = "sync_status";

    public static final String SERVER_CREATED_BY = "serverCreated_by";

    public static final String SERVER_CREATED_DATE = "serverCreated_date";

    public static final String SERVER_UPDATED_BY = "serverUpdated_by";

    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";

    public static final String CREATED_DATE = "created_date";

    public static final String UPDATED_DATE = "updated_date";

    public static final String TABLE_TOPIC_FIELD_MAP = "topicFieldMap";


    /**
     * Inserts the server id, topic and field server ids, mandatory flag and status, and returns
     * the new row id, or 0 if insertOrThrow threw and the error was logged.
     */
    public static long addTopic(TopicFieldMap topic, DBHelper dbHelper) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        long id = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(TOPIC_FIELD_MAP_SERVER_ID, topic.getServerID());
            values.put("topicServerID", topic.getTopicServerID());
            values.put("field_server_id", topic.getFieldServerID());
            values.put(IS_MANDATORY, topic.getIsMandatory());
            values.put(SYNC_STATUS, topic.getSyncStatus());
            System.out.println("values = " + values);
            id = sqLiteDatabase.insertOrThrow(TABLE_TOPIC_FIELD_MAP, null, values);
            System.out.println("ID = " + id);
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return id;
    }

    public static ArrayList<TopicFieldMap> getAllTopicFieldMap(DBHelper dbHelper, String userAuditID, String topicID) {
        ArrayList<TopicFieldMap> topicFieldMapList = new ArrayList<>();
        // The inner join keeps only mappings whose topic also appears in the audit-topic map for
        // the given audit. If that map holds the same topic twice for one audit, each matching row
        // appears twice in the result.
        String selectQuery = "SELECT  tfm.* FROM " + TABLE_TOPIC_FIELD_MAP + " tfm "
                + " INNER JOIN dss_user_audit_Topic_map atfm ON "
                + " tfm.topicServerID = atfm.topicServerID "
                + "WHERE atfm.topicServerID = ? AND atfm.user_audit_id = ?";
        System.out.println("userAuditID = [" + userAuditID + "], topicID = [" + topicID + "]");
        System.out.println("selectQuery = " + selectQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Arguments are bound in placeholder order: topicID for topicServerID first, then
        // userAuditID.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{topicID, userAuditID});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                TopicFieldMap topics = new TopicFieldMap();
                // Because only tfm.* is selected, these column names resolve to topicFieldMap's
                // own columns and not the joined table's.
                topics.setID(cursor.getString(cursor.getColumnIndex(TOPIC_FIELD_MAP_ID)));
                topics.setServerID(cursor.getString(cursor.getColumnIndex(TOPIC_FIELD_MAP_SERVER_ID)));
                topics.setTopicServerID(cursor.getString(cursor.getColumnIndex("topicServerID")));
                topics.setFieldServerID(cursor.getString(cursor.getColumnIndex("field_server_id")));
                topics.setIsMandatory(cursor.getString(cursor.getColumnIndex(IS_MANDATORY)));
                topics.setSyncStatus(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));
                topicFieldMapList.add(topics);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return topicFieldMapList;
    }

    /**
     * Matches by server id and rewrites every mapped column, including the server id itself with
     * the same value. Returns true if at least one row changed; an unmatched server id gives
     * false.
     */
    public static boolean updateTopic(TopicFieldMap topic, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        boolean result = false;
        try {
            ContentValues values = new ContentValues();
            values.put(TOPIC_FIELD_MAP_SERVER_ID, topic.getServerID());
            values.put("topicServerID", topic.getTopicServerID());
            values.put("field_server_id", topic.getFieldServerID());
            values.put(IS_MANDATORY, topic.getIsMandatory());
            values.put(SYNC_STATUS, topic.getSyncStatus());
            System.out.println("values = " + values);
            int i = 0;
            // If the handle is not open, no update is attempted, i stays 0 and the method returns
            // false.
            if (db.isOpen()) {
                i = db.update(TABLE_TOPIC_FIELD_MAP, //table
                        values, // column/value
                        TOPIC_FIELD_MAP_SERVER_ID + "= ?", // selections
                        new String[]{
                                topic.getServerID()
                        }); //selection args
            }

            System.out.println("Rows Updated = " + i);
            if (i != 0) //if update is successful
            {
                Log.d(TAG, "Number of rows updated - " + i);
                result = true;
            }
        } catch (SQLiteException sce) {
            Log.d(TAG, "Error while trying to update user");
        }

        return result;
    }

    /**
     * Existence check by server id: 0 means absent. A null cursor or a closed handle also gives 0.
     */
    public static int checkTopicFieldMapServerIDExists(String serverID, DBHelper dbHelper) {
        int cnt = 0;
        String countQuery = "SELECT  * FROM " + TABLE_TOPIC_FIELD_MAP + " WHERE "
                + TOPIC_FIELD_MAP_SERVER_ID + " = ?";
        Log.d(TAG, countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{serverID});
        if (cursor != null && db.isOpen()) {
            cnt = cursor.getCount();
            cursor.close();
        }

        return cnt;
    }

    /**
     * Row total for the whole table: 0 when moveToFirst finds no row, otherwise getCount, e.g. 5
     * stored mappings give 5. The cursor is closed on both paths.
     */
    public static int getTopicFieldMapCount(DBHelper dbHelper) {
        String countQuery = "SELECT  * FROM " + TABLE_TOPIC_FIELD_MAP;
        Log.d(TAG, countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            int cnt = cursor.getCount();
            cursor.close();
            return cnt;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }
    }

    /**
     * A DELETE with no WHERE removes every row but keeps the table. truncateTopicFieldMap below
     * does the same and also logs the SQL.
     */
    public static void trucate(DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL("delete from " + TABLE_TOPIC_FIELD_MAP);
    }

    public static void truncateTopicFieldMap(DBHelper dbHelper) {
        String deleteSQL = "DELETE FROM " + TABLE_TOPIC_FIELD_MAP;
        Log.d(TAG, deleteSQL);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL(deleteSQL);
    }
}
