/*
 * Static helpers that read and write the question field map table through the SQLite database a
 * DBHelper opens. Each row ties a question server id ("qserverid") to a field server id
 * ("field_server_id") and carries mandatory and sync flags. Insert and update build the same
 * five-column ContentValues from a QuestionFieldMap, and update finds its row by the map's own
 * server id. Reads rebuild QuestionFieldMap objects for one question server id. Count and
 * existence checks count the rows a full SELECT returns, and two methods empty the table. Every
 * method opens its own database handle, and the only shared state is the set of column-name
 * constants.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.QuestionFieldMap;

import java.util.ArrayList;

public class QuestionFieldMapDB {
    private final static String TAG = "QuestionFieldMapDB";
    /**
     * Table name that every query and write in this class targets.
     */
    public static final String TABLE_QUESTION_FIELD_MAP = "questionFieldMap";

    // Table Columns names
    public static final String QUESTION_FIELD_MAP_SERVER_ID = "qfmSeverID";
    /**
     * Local row id column: getAllQuestionFieldMap reads it back, but addQuestionFieldMap never
     * puts a value for it.
     */
    public static final String QUESTION_FIELD_MAP_ID = "id";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";
    public static final String IS_MANDATORY = "is_mandatory";
    public static final String SYNC_STATUS = "sync_status";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";


    // Adding new question field map
    public static long addQuestionFieldMap(QuestionFieldMap questionFieldMap, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Stays 0 when the insert throws, so a return of 0 means the row was not written and the
        // failure was only logged.
        long id = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(QuestionFieldMapDB.QUESTION_FIELD_MAP_SERVER_ID, questionFieldMap.getServerID());
            // "qserverid" and "field_server_id" are written as literals here, in updateTopic and
            // in getAllQuestionFieldMap, so renaming a column means changing every one of those
            // strings.
            values.put("qserverid", questionFieldMap.getqServerID());
            values.put("field_server_id", questionFieldMap.getfServerID());
            values.put(QuestionFieldMapDB.IS_MANDATORY, questionFieldMap.getIsMandatory());
            values.put(QuestionFieldMapDB.SYNC_STATUS, questionFieldMap.getSyncStatus());

            System.out.println("values = " + values);
            // insertOrThrow throws on a constraint violation instead of returning -1, so every
            // failure ends in the catch below.
            id = db.insertOrThrow(TABLE_QUESTION_FIELD_MAP, null, values);
            System.out.println("ID = " + id);
        } catch (Exception ex) {
            // The catch takes every exception, so a caller sees no exception, only the 0 return.
            Log.d(TAG, "Error while trying to add case to database : " + ex.getMessage());
        }

        return id;
    }

    // Updating question field map
    public static boolean updateTopic(QuestionFieldMap questionFieldMap, DBHelper dbHelper) {
        // Rewrites all five columns, the server id included, on rows whose server id equals the
        // map's own. It returns true only when at least one row changed.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int rowsUpdated = 0;

        try {
            ContentValues values = new ContentValues();
            values.put(QuestionFieldMapDB.QUESTION_FIELD_MAP_SERVER_ID, questionFieldMap.getServerID());
            values.put("qserverid", questionFieldMap.getqServerID());
            values.put("field_server_id", questionFieldMap.getfServerID());
            values.put(QuestionFieldMapDB.IS_MANDATORY, questionFieldMap.getIsMandatory());
            values.put(QuestionFieldMapDB.SYNC_STATUS, questionFieldMap.getSyncStatus());

            System.out.println("values = " + values);

            // updating row with given server id
            rowsUpdated = db.update(TABLE_QUESTION_FIELD_MAP, values, QUESTION_FIELD_MAP_SERVER_ID + "= ?",
                    new String[]{questionFieldMap.getServerID()});


            System.out.println("Rows Updated = " + rowsUpdated);
            // Zero rows means no stored row had that server id; the method then returns false, the
            // same as on an SQLite error.
            if (rowsUpdated != 0) {
                Log.d(TAG, "Number of rows updated - " + rowsUpdated);
                return true;
            }
        } catch (SQLiteException sqlExp) {
            // Only SQLiteException is caught; any other runtime exception reaches the caller.
            Log.d(TAG, "Error while trying to update user");
        }

        return false;
    }


    // Getting All Question  Map
    public static ArrayList<QuestionFieldMap> getAllQuestionFieldMap(DBHelper dbHelper, String questionServerID) {
        // Returned empty, never null, when no row matches.
        ArrayList<QuestionFieldMap> questionFieldMapList = new ArrayList<QuestionFieldMap>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + QuestionFieldMapDB.TABLE_QUESTION_FIELD_MAP + " WHERE qserverid = ?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("QuestionFieldMapDB.getAllQuestionTopicMap");
        System.out.println("dbHelper = questionServerID = [" + questionServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // String.valueOf on a null String gives the text "null", so a null id is bound as that
        // literal and matches only rows holding that text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(questionServerID)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // moveToFirst is false on an empty result, so the loop is skipped and the empty list
            // is returned.
            do {
                QuestionFieldMap questionFieldMap = new QuestionFieldMap();
                questionFieldMap.setID(cursor.getString(cursor.getColumnIndex(QUESTION_FIELD_MAP_ID)));
                questionFieldMap.setServerID(cursor.getString(cursor.getColumnIndex(QUESTION_FIELD_MAP_SERVER_ID)));
                questionFieldMap.setfServerID(cursor.getString(cursor.getColumnIndex("field_server_id")));
                questionFieldMap.setqServerID(cursor.getString(cursor.getColumnIndex("qserverid")));
                questionFieldMap.setIsMandatory(cursor.getString(cursor.getColumnIndex(IS_MANDATORY)));
                questionFieldMap.setSyncStatus(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));

                questionFieldMapList.add(questionFieldMap);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return questionFieldMapList;
    }

    // Checking whether a question field map server id exists
    public static int checkQuestionFieldMapServerIDExists(String questionFieldMapServerID, DBHelper dbHelper) {
        int count = 0;
        String selectQuery = "SELECT  * FROM " + QuestionFieldMapDB.TABLE_QUESTION_FIELD_MAP + " WHERE " + QUESTION_FIELD_MAP_SERVER_ID + " = ?";
        Log.d(TAG, selectQuery);
        // Open the Database
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Getting total count
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(questionFieldMapServerID)});
        // Gives the number of matching rows rather than a boolean: 0 means absent, and duplicates
        // of one server id give more than 1.
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    // Getting question field map count
    public static int getQuestionFieldMapCount(DBHelper dbHelper) {
        // Counts by fetching every row and reading the cursor size, not by COUNT(*).
        String countQuery = "SELECT  * FROM " + TABLE_QUESTION_FIELD_MAP;
        Log.d(TAG, countQuery);
        // Open the Database
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        // return count
        if (cursor != null && cursor.moveToFirst()) {
            int count = cursor.getCount();
            cursor.close();
            return count;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return 0;
        }
    }

    // Deleting all rows
    public static void trucate(DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Removes every row with no condition; afterwards the reads return empty lists and the
        // counts return 0.
        db.execSQL("delete from " + TABLE_QUESTION_FIELD_MAP);
    }



    // Deleting all rows
    public static void truncateQuestionFieldMap(DBHelper dbHelper) {
        // Same DELETE as trucate, except this one logs the statement first.
        String countQuery = "DELETE FROM " + TABLE_QUESTION_FIELD_MAP;
        Log.d(TAG, countQuery);
        // Open the Database
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL(countQuery);
    }


}
