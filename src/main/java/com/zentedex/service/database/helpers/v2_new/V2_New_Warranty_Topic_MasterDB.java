/*
 * Keeps warranty topics in one SQLite table. addWarrantyTopicMaster inserts a model inside a
 * transaction, and updateWarrantyTopicMaster rewrites the rows that match its warr_topic_id.
 * truncateNewWarrantyTopicMaster deletes every row, and getAllQuestionWarrantyTopicMaster reads
 * all rows back as models. Writes and reads share the column-name constants, and each call gets
 * its database from the DBHelper passed in.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_Warranty_Topic_Master;

import java.util.ArrayList;

public class V2_New_Warranty_Topic_MasterDB {

    private static final String TAG = "V2NewWarrantyTopicMaster";

    public static final String TABLE_V2_NEW_WARRANTY_TOPIC_MASTER = "v2_new_warranty_topic_master";

    public static final String WARR_TOPIC_ID = "warr_topic_id";
    public static final String ID = "id";
    public static final String WARR_TOPIC_NAME = "warr_topic_name";
    public static final String STATUS = "status";
    public static final String CREATED_BY = "created_by";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_BY = "updated_by";
    public static final String UPDATED_DATE = "updated_date";

    /**
     * Inserts one topic and returns the new row id, or 0 when anything throws. In that case the
     * error is logged at debug level, and the transaction ends without being marked successful, so
     * the row is not kept. The id column is not written.
     */
    @SuppressLint("LongLogTag")
    public static long addWarrantyTopicMaster(V2_New_Warranty_Topic_Master record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        long id = 0;
        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");

            ContentValues values = new ContentValues();

            values.put(WARR_TOPIC_ID, record.getWarr_topic_id());
            values.put(WARR_TOPIC_NAME, record.getWarr_topic_name());
            values.put(STATUS, record.getStatus());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(UPDATED_DATE, record.getUpdated_date());

            id = db.insertOrThrow(TABLE_V2_NEW_WARRANTY_TOPIC_MASTER, null, values);
            System.out.println("Audit ID = " + id);
            Log.d(TAG, "Rows Inserted -- " + id);
            // Marking the transaction successful only after the insert means the endTransaction in
            // the finally block commits only a completed row.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database", e);

        } finally {
            db.endTransaction();
        }

        return id;
    }

    /**
     * Writes all seven columns, created fields included, onto every row whose warr_topic_id equals
     * the model's. Returns true when at least one row changed, and false when none matched or a
     * SQLiteException was caught. No transaction is used here.
     */
    @SuppressLint("LongLogTag")
    public static boolean updateWarrantyTopicMaster(V2_New_Warranty_Topic_Master model, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        int rows = 0;

        try {
            ContentValues values = new ContentValues();

            values.put(WARR_TOPIC_ID, model.getWarr_topic_id());
            values.put(WARR_TOPIC_NAME, model.getWarr_topic_name());
            values.put(STATUS, model.getStatus());
            values.put(CREATED_BY, model.getCreated_by());
            values.put(CREATED_DATE, model.getCreated_date());
            values.put(UPDATED_BY, model.getUpdated_by());
            values.put(UPDATED_DATE, model.getUpdated_date());

            // When no row has this warr_topic_id, rows is 0, false is returned and nothing is
            // inserted.
            rows = db.update(TABLE_V2_NEW_WARRANTY_TOPIC_MASTER, values, WARR_TOPIC_ID + "= ?", new String[]{model.getWarr_topic_id()});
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
     * Removes every topic row with a DELETE that has no WHERE clause, leaving the table itself in
     * place. Exceptions are not caught here, so they reach the caller.
     */
    @SuppressLint("LongLogTag")
    public static void truncateNewWarrantyTopicMaster(DBHelper database) {
        SQLiteDatabase db = database.getReadableDatabase();
        String truncateQuery = "DELETE FROM " + TABLE_V2_NEW_WARRANTY_TOPIC_MASTER;
        Log.d(TAG, truncateQuery);
        db.execSQL(truncateQuery);
    }

    /**
     * Returns every topic row as a model, in cursor order, and an empty list when the table has no
     * rows. The id column is not copied, so each model is identified by warr_topic_id, the same
     * key that updateWarrantyTopicMaster matches on.
     */
    public static ArrayList<V2_New_Warranty_Topic_Master> getAllQuestionWarrantyTopicMaster(DBHelper database) {
        ArrayList<V2_New_Warranty_Topic_Master> topicList = new ArrayList<>();

        SQLiteDatabase db = database.getReadableDatabase();
        String selectQuery = "select * from "+TABLE_V2_NEW_WARRANTY_TOPIC_MASTER;
        System.out.println("----------------------------------------------------------------------");
        System.out.println("QuestionTopicMapDB.getAllNewQuestionMaster");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                V2_New_Warranty_Topic_Master topic = new V2_New_Warranty_Topic_Master();
                topic.setWarr_topic_id(cursor.getString(cursor.getColumnIndex(WARR_TOPIC_ID)));
                topic.setWarr_topic_name(cursor.getString(cursor.getColumnIndex(WARR_TOPIC_NAME)));
                topic.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                topic.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                topic.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                topic.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                topic.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

                topicList.add(topic);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return topicList;
    }

}
