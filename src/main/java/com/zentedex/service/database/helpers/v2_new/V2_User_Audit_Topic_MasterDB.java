/*
 * Reads and writes rows of the v2_user_audit_topic_master SQLite table, which pair a topic_id with
 * a user_audit_id and carry the topic's name, category, status, order and created/updated columns.
 * The methods are static, take a DBHelper on each call and hold no state. A row is inserted in a
 * transaction and later updated by its topic_id and user_audit_id pair rather than by id. Readers
 * return the active topics of one audit and category sorted by order_by, every topic row of an
 * audit, or the category of a single topic, so getCategoryId can feed getAllTopics to list the
 * topics sharing a topic's category.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Master;

import java.util.ArrayList;

public class V2_User_Audit_Topic_MasterDB {

    private static final String TAG = "V2UserAuditTopicMaster";
    public static final String TABLE_V2_USER_AUDIT_TOPIC_MASTER = "v2_user_audit_topic_master";

    public static final String ID ="id";
    public static final String USER_AUDIT_ID="user_audit_id";
    public static final String TOPIC_ID="topic_id";
    public static final String V2TOPIC_NAME ="topic_name";
    public static final String CATEGORY_ID ="category_id";
    /**
     * getAllTopics keeps only rows whose status equals the exact text 'ACTIVE'.
     */
    public static final String STATUS ="status";
    public static final String IS_STATIC ="is_static";
    public static final String CREATED_BY ="created_by";
    public static final String UPDATED_BY ="updated_by";
    public static final String CREATED_DATE ="created_date";
    public static final String UPDATED_DATE ="updated_date";
    /**
     * Read back as a string and used as the ascending sort key of getAllTopics.
     */
    public static final String ORDER_BY ="order_by";





    @SuppressLint("LongLogTag")
    public static long addUserAuditTopicMaster(V2_User_Audit_Topic_Master record, DBHelper database){
        // Create and/or open the database for writing
        SQLiteDatabase db = database.getWritableDatabase();

        long rowId = 0;

        // Commit happens only via setTransactionSuccessful; any exception in the try skips it, so
        // endTransaction in finally rolls the insert back and 0 is returned.
        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            // The id comes from the record, not from SQLite, and is written again by the update
            // below.
            values.put(ID, record.getId());
            values.put(TOPIC_ID, record.getTopic_id());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(V2TOPIC_NAME, record.getTopic_name());
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(STATUS, record.getStatus());
            values.put(IS_STATIC, record.getIs_static());
            values.put(ORDER_BY, record.getOrder_by());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_DATE, record.getUpdated_date());

            rowId = db.insertOrThrow(TABLE_V2_USER_AUDIT_TOPIC_MASTER, null, values);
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


    /**
     * Unlike the other update helpers in this package, this one matches on topic_id and user_audit_id, not id.
     */
    @SuppressLint("LongLogTag")
    public static boolean updateUserAuditTopicMaster(V2_User_Audit_Topic_Master record,  DBHelper database){

        // Runs as one statement with no explicit transaction; every row sharing the record's
        // topic_id and user_audit_id is overwritten with all twelve columns, id included.
        SQLiteDatabase db = database.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(TOPIC_ID, record.getTopic_id());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(V2TOPIC_NAME, record.getTopic_name());
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(STATUS, record.getStatus());
            values.put(IS_STATIC, record.getIs_static());
            values.put(ORDER_BY, record.getOrder_by());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_DATE, record.getUpdated_date());

            // Updating row
            int rows = db.update(TABLE_V2_USER_AUDIT_TOPIC_MASTER, values, TOPIC_ID+"= ? AND "+USER_AUDIT_ID+"= ?",
                    new String[] { record.getTopic_id(), record.getUser_audit_id()});
            // A count above zero, including several rows sharing the pair, gives true; no match
            // gives false with nothing logged.
            if (rows != 0) {
                // updated; we are good; return
                Log.d(TAG, "Number of rows updated - " + rows);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    /**
     * Returns the active topics of one user audit and category in ascending order_by; for
     * userAuditId "7" and categoryId "3" only rows with user_audit_id 7, category_id 3 and status
     * ACTIVE come back.
     */
    public static ArrayList<V2_User_Audit_Topic_Master> getAllTopics(DBHelper helper, String userAuditId, String categoryId) {
        ArrayList<V2_User_Audit_Topic_Master> topicList = new ArrayList<V2_User_Audit_Topic_Master>();

        String topicQuery = "SELECT  * FROM "+V2_User_Audit_Topic_MasterDB.TABLE_V2_USER_AUDIT_TOPIC_MASTER+
                " WHERE "+V2_User_Audit_Topic_MasterDB.USER_AUDIT_ID + " = ?"+
                " AND "+V2_User_Audit_Topic_MasterDB.CATEGORY_ID + " = ?"+
                " AND "+STATUS+" = 'ACTIVE'"+
                " ORDER BY "+ ORDER_BY+ " ASC";

        System.out.println("userAuditID = [" + userAuditId + "], categoryServerID = [" + categoryId + "]");
        System.out.println("selectQuery = " + topicQuery);

        SQLiteDatabase db = helper.getReadableDatabase();

        // Arguments follow the placeholders: user audit first, category second, the same order as
        // the parameters.
        Cursor cursor = db.rawQuery(topicQuery, new String[] { String.valueOf(userAuditId), String.valueOf(categoryId) });

        if (cursor.moveToFirst()) {
            do {

                V2_User_Audit_Topic_Master topic = new V2_User_Audit_Topic_Master();
                // The id column is not copied here, unlike getAllUserAuditTopicMaster, so the
                // returned topics carry no id read from this query.
                topic.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                topic.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                topic.setTopic_name(cursor.getString(cursor.getColumnIndex(V2TOPIC_NAME)));
                topic.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                topic.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                topic.setIs_static(cursor.getString(cursor.getColumnIndex(IS_STATIC)));
                topic.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                topic.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                topic.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                topic.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                topic.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));


                topicList.add(topic);
            } while (cursor.moveToNext());
        }

        // With no rows the loop is skipped and an empty list is returned after the cursor is
        // closed.
        cursor.close();
        return topicList;
    }


    /**
     * Returns every topic row of one user audit, whatever its status or category, with all twelve
     * columns copied and no ORDER BY, so the order is whatever SQLite yields.
     */
    public static ArrayList<V2_User_Audit_Topic_Master> getAllUserAuditTopicMaster(DBHelper helper, String userAuditId) {
        ArrayList<V2_User_Audit_Topic_Master> tMasterList = new ArrayList<V2_User_Audit_Topic_Master>();
        String selectQuery = "Select * from " + TABLE_V2_USER_AUDIT_TOPIC_MASTER + " tm where tm." + USER_AUDIT_ID +
                " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditId + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = helper.getReadableDatabase();
        // A null userAuditId becomes the text "null" through String.valueOf and so never matches
        // an SQL NULL value.
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(userAuditId) });
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                V2_User_Audit_Topic_Master tMaster = new V2_User_Audit_Topic_Master();

                tMaster.setId(cursor.getString(cursor.getColumnIndex(ID)));
                tMaster.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                tMaster.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                tMaster.setTopic_name(cursor.getString(cursor.getColumnIndex(V2TOPIC_NAME)));
                tMaster.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                tMaster.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                tMaster.setIs_static(cursor.getString(cursor.getColumnIndex(IS_STATIC)));
                tMaster.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                tMaster.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                tMaster.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                tMaster.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                tMaster.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));

                tMasterList.add(tMaster);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return tMasterList;
    }



    /**
     * Looks up the category_id of one topic within one user audit; the parameters come topicId
     * first but are bound userAuditId first to match the placeholders.
     */
    public static String getCategoryId(DBHelper helper, String topicId, String userAuditId) {


        // Returned unchanged when no row matches, so callers get an empty string, not null, for an
        // unknown topic; a matching row whose category_id is NULL gives null instead.
        String categoryId = "";

        String selectQuery = "Select category_id from " + V2_User_Audit_Topic_MasterDB.TABLE_V2_USER_AUDIT_TOPIC_MASTER + " tm where tm." + V2_User_Audit_Topic_MasterDB.USER_AUDIT_ID +
                " = ?"+
                " AND "+"tm."+V2_User_Audit_Topic_MasterDB.TOPIC_ID + " = ?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditId + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(userAuditId), String.valueOf(topicId) });
        // the first matching row gives the category
        if (cursor.moveToFirst()) {
            categoryId =  cursor.getString(cursor.getColumnIndex(V2_User_Audit_Topic_MasterDB.CATEGORY_ID));
        }
        while (cursor.moveToNext()) {
        }

        cursor.close();
        return categoryId;
    }
}
