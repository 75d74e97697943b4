/*
 * Stores and reads question-to-topic mapping rows in the local SQLite table questionTopicMap
 * through static helpers. Each helper opens a database from the DBHelper it is given. Rows are
 * written from a QuestionTopicMap model, and updates are keyed by the serverID column, so a caller
 * can check with checkAuditServerIDExists and then choose add or update. Reads return the mappings
 * for one topic, limited to undeleted mappings whose question is active in questionMasterTable.
 * Other helpers count rows, fetch the latest server date string and empty the table.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.QuestionTopicMap;

import java.util.ArrayList;

public class QuestionTopicMapDB {

    private static final String TAG = "QuestionTopicMapDB";

    public static final String TABLE_QUESTION_TOPIC_MAP = "questionTopicMap";
    public static final String QUESTION_TOPIC_MAP_ID = "id";
    public static final String QUESTION_TOPIC_MAP_SERVER_ID = "serverID";
    public static final String QUESTION_TOPIC_MAP_WEIGHTAGE = "wieghtage";
    public static final String QUESTION_TOPIC_MAP_IS_DELETE = "is_delete";
    public static final String SYNC_STATUS = "sync_status";
    public static final String UPDATED_DATE = "updated_date";
    public static final String CREATED_DATE = "created_date";

    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";



    /* Adding */
    public static long addAudit(QuestionTopicMap auditMap, DBHelper dbHelper) {

        // Returns the new SQLite row id, or 0 when the insert throws, because every exception is
        // caught and only logged; a caller can test for 0 to detect failure. Every inserted row
        // gets sync_status "Y", and the server creator and server date columns are not written
        // here.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long rowId = 0;
        try {

            ContentValues values = new ContentValues();

            values.put(QUESTION_TOPIC_MAP_SERVER_ID, auditMap.getQtmServeriD());
            values.put("qserverid", auditMap.getQuid());
            values.put("topicServerID", auditMap.getTopicID());
            values.put("buid", auditMap.getBuid());
            values.put(QUESTION_TOPIC_MAP_IS_DELETE, auditMap.getIs_delete());
            values.put(QUESTION_TOPIC_MAP_WEIGHTAGE, auditMap.getWeightage());
            values.put(SYNC_STATUS, "Y");
            // insertOrThrow makes a constraint failure raise an exception, which lands in the
            // catch below, instead of returning -1 as a row id.
            rowId = db.insertOrThrow(TABLE_QUESTION_TOPIC_MAP, null, values);
            Log.d(TAG, "Rows Inserted -- " + rowId);

        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }

        return rowId;

    }

    /**
     * Rewrites the same column set as addAudit on every row whose serverID equals the model's
     * server id. Returns true only when at least one row matched. A missing row gives false and no
     * insert. Only SQLiteException is caught, so other runtime exceptions reach the caller.
     */
    public static boolean updateAudit(QuestionTopicMap auditMap, DBHelper dbHelper) {


        SQLiteDatabase db = dbHelper.getWritableDatabase();
        boolean success = false;
        try {
            ContentValues values = new ContentValues();
            values.put(QUESTION_TOPIC_MAP_SERVER_ID, auditMap.getQtmServeriD());
            values.put("qserverid", auditMap.getQuid());
            values.put("topicServerID", auditMap.getTopicID());
            values.put("buid", auditMap.getBuid());
            values.put(QUESTION_TOPIC_MAP_IS_DELETE, auditMap.getIs_delete());
            values.put(QUESTION_TOPIC_MAP_WEIGHTAGE, auditMap.getWeightage());
            values.put(SYNC_STATUS, "Y");

            int numOfRowsUpdated = db.update(TABLE_QUESTION_TOPIC_MAP,
                    values, QUESTION_TOPIC_MAP_SERVER_ID + "= ?",
                    new String[]{auditMap.getQtmServeriD()});

            if (numOfRowsUpdated != 0) {
                Log.d(TAG, "Number of rows updated - " + numOfRowsUpdated);
                success = true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return success;

    }



    /**
     * Builds one QuestionTopicMap per joined row. The inner join drops mappings whose qserverid
     * has no row in questionMasterTable, and a question id found in several master rows would
     * return that mapping several times. The auditServerId argument is matched against
     * topicServerID; String.valueOf turns a null argument into the text "null". The list is empty
     * when nothing matches, and serverID and the dates are not copied into the models.
     */
    public static ArrayList<QuestionTopicMap> getAllQuestionTopicMap(DBHelper dbHelper, String auditServerId) {

        ArrayList<QuestionTopicMap> questionTopicMapArrayList = new ArrayList<>();

        String selectQuery = "SELECT  qtm.* FROM " + TABLE_QUESTION_TOPIC_MAP + " qtm INNER JOIN questionMasterTable qm " +
                " ON qtm.qserverid = qm.qserverid" +
                " WHERE qtm.topicServerID = ?" +
                " AND "+"qtm."+ QUESTION_TOPIC_MAP_IS_DELETE + " = 'N' AND qm."
                +"status = 'ACTIVE'";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("QuestionTopicMapDB.getAllQuestionTopicMap");
        System.out.println("topicServerID = [" + auditServerId + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");


        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(auditServerId)});

        if (cursor.moveToFirst()) {
            do {

                QuestionTopicMap questionTopicMap = new QuestionTopicMap();

                questionTopicMap.setQuid(cursor.getString(cursor.getColumnIndex("qserverid")));
                questionTopicMap.setTopicID(cursor.getString(cursor.getColumnIndex("topicServerID")));
                questionTopicMap.setBuid(cursor.getString(cursor.getColumnIndex("buid")));
                questionTopicMap.setIs_delete(cursor.getString(cursor.getColumnIndex(QUESTION_TOPIC_MAP_IS_DELETE)));
                questionTopicMap.setWeightage(cursor.getString(cursor.getColumnIndex(QUESTION_TOPIC_MAP_WEIGHTAGE)));
                questionTopicMap.setSyncStatus(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));

                questionTopicMapArrayList.add(questionTopicMap);

            } while (cursor.moveToNext());
        }
        cursor.close();


        return questionTopicMapArrayList;

    }




    /**
     * Returns how many rows carry this serverID. 0 means absent, and duplicates give a count above
     * 1.
     */
    public static int checkAuditServerIDExists(String qtmServerId, DBHelper dbHelper) {
        String selectQuery = "SELECT  * FROM " + TABLE_QUESTION_TOPIC_MAP + " WHERE " + QUESTION_TOPIC_MAP_SERVER_ID + " = ?";
        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(qtmServerId)});
        int i = 0;
        i = cursor.getCount();
        cursor.close();
        return i;
    }

    /**
     * Counts by loading every row and reading getCount. moveToFirst fails only on an empty table,
     * so the result is 0 there and the full row count otherwise.
     */
    public static int getAuditMasterCount(DBHelper dbHelper) {

        int count = 0;
        String countQuery = "SELECT  * FROM " + TABLE_QUESTION_TOPIC_MAP;
        Log.d(TAG, countQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    /**
     * Returns the greatest serverCreated_date by SQLite ordering, or "" when the table is empty.
     * Text values compare character by character, so this is the latest date only if the stored
     * strings sort in date order. SQL NULLs sort lowest, so null comes back only when every row's
     * value is null.
     */
    public static String getMaxAuditDate(DBHelper dbHelper) {
        String maxDate = "";

        String countQuery = "SELECT  " + SERVER_CREATED_DATE + " FROM " + TABLE_QUESTION_TOPIC_MAP + " ORDER BY " + SERVER_CREATED_DATE + " DESC LIMIT 1";
        Log.d(TAG, countQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            maxDate = cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE));
            Log.d(TAG, "MAX DATE --- " + maxDate);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return maxDate;
    }

    /**
     * Same lookup as getMaxAuditDate, but over serverUpdated_date, with the same empty-table and
     * ordering rules.
     */
    public static String getMaxUpdatedAuditDate(DBHelper dbHelper) {
        String maxDate = "";

        String countQuery = "SELECT  " + SERVER_UPDATED_DATE + " FROM " + TABLE_QUESTION_TOPIC_MAP + " ORDER BY " + SERVER_UPDATED_DATE + " DESC LIMIT 1";
        Log.d(TAG, countQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        if (cursor != null && cursor.moveToFirst()) {
            maxDate = cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE));
            Log.d(TAG, "MAX DATE --- " + maxDate);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return maxDate;
    }

    /**
     * One DELETE with no WHERE clause removes every mapping row, while the table itself stays.
     */
    public static void truncateQuestionTopicMap(DBHelper dbHelper) {
        String countQuery = "DELETE FROM " + TABLE_QUESTION_TOPIC_MAP;
        Log.d(TAG, countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL(countQuery);
    }

}
