/*
 * Stores and reads topic records in a local SQLite table reached through a DBHelper, turning
 * TopicMaster objects into rows and rows back into objects. Inserts stamp local created and
 * updated dates and set sync status "Y", while updates find the row by the server topic id and
 * keep the local created date. Reads select by business unit and category, or by category and
 * ACTIVE status. Helper queries return the latest server created or updated date, a row count, a
 * per-server-id count, and a delete of every row; no state is kept between calls other than the
 * table.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.TopicMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class TopicMasterDB {

    /**
     * Log tag; messages from this class appear under this category-named string, not under a topic
     * name.
     */
    private static final String TAG = "CategoryMasterDB";

    private static final String TABLE_TOPIC_MASTER = "topicMasterTable";

    /**
     * Not written by addTopic or updateTopic; the reads take its value from whatever the table
     * holds for each row.
     */
    public static final String TOPIC_ID = "topic_id";
    public static final String TOPIC_NAME = "topicName";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";
    public static final String SYNC_STATUS = "sync_status";
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_NAME = "category_name";
    public static final String CATEGORY_PARENT_ID = "parent_category_id";
    /**
     * Shared status column; getTopicListByCategory only returns rows whose value here is exactly
     * ACTIVE.
     */
    public static final String CATEGORY_STATUS = "status";
    public static final String CATEGORY_ORDER_BY = "order_by";
    public static final String CATEGORY_IS_DELETE = "is_delete";


    /**
     * Match key for updateTopic and checkTopicServerIDExists, so the update never changes it.
     */
    public static final String TOPIC_SEVER_ID = "topicServerID";
    public static final String CATEGORY_SEVER_ID = "category_server_id";
    public static final String CATEGORY_WEIGHTAGE = "weightage";

    /**
     * Returns the new row id, or 0 when anything fails: insertOrThrow throws instead of returning
     * -1, the catch swallows it, and rowId keeps its starting value of 0.
     */
    public static long addTopic(TopicMaster topicMaster,DBHelper dbHelper) {


        SQLiteDatabase database = dbHelper.getWritableDatabase();

        // Contains the new row id
        long rowId = 0;

        try {
            ContentValues values = new ContentValues();

            values.put(TOPIC_SEVER_ID, topicMaster.getTopicServerID());
            values.put(TOPIC_NAME, topicMaster.getTopicName());
            // The business-unit column is named by this literal here and in every query and update
            // below, so a rename has to change each use.
            values.put("buid", topicMaster.getBuID());
            // The object's category id is stored in the category server id column, which is the
            // column the category filters compare against.
            values.put(CATEGORY_SEVER_ID, topicMaster.getCategoryID());
            values.put(CATEGORY_WEIGHTAGE, topicMaster.getWeightage());
            values.put(CATEGORY_STATUS, topicMaster.getStatus());
            values.put(CATEGORY_ORDER_BY, topicMaster.getOrderBy());
            values.put(SERVER_CREATED_BY, topicMaster.getCreatedBy());
            values.put(SERVER_UPDATED_BY, topicMaster.getUpdatedBy());
            values.put(SERVER_CREATED_DATE, topicMaster.getCreatedDate());
            values.put(SERVER_UPDATED_DATE, topicMaster.getUpdatedDate());
            // Local created and updated dates are both set to now, separate from the server dates
            // copied just above.
            values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
            // New rows start with sync status "Y"; updateTopic instead copies whatever sync status
            // the object carries.
            values.put(SYNC_STATUS, "Y");


            rowId = database.insertOrThrow(TABLE_TOPIC_MASTER, null, values);

            Log.d(TAG, "Rows Inserted -- " + rowId);

        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }


        return rowId;
    }

    /**
     * Returns the topics whose business unit and category both match; no match gives an empty
     * list, not null.
     */
    public static ArrayList<TopicMaster> getTopicList(DBHelper dbHelper, String catgeoryID, String buID) {
        ArrayList<TopicMaster> topicList = new ArrayList<>();
        String POSTS_SELECT_QUERY = "SELECT * FROM " + TABLE_TOPIC_MASTER+" WHERE "+"buid"+" = ? AND "+CATEGORY_SEVER_ID+" = ?";
        Log.d(TAG, POSTS_SELECT_QUERY);

        System.out.println("catgeoryID = [" + catgeoryID + "], buID = [" + buID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);


        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // Arguments follow placeholder order, business unit first and category second;
        // String.valueOf turns a null id into the text "null", which only matches rows that store
        // that text.
        Cursor cursor = database.rawQuery(POSTS_SELECT_QUERY, new String[]{String.valueOf(buID), String.valueOf(catgeoryID)});
        try {
            // moveToFirst is false for an empty result, so the loop is skipped and the empty list
            // is returned.
            if (cursor.moveToFirst()) {
                do {
                    TopicMaster topicMaster = new TopicMaster();

                    // Every column is looked up by name, so the reads do not depend on the table's
                    // column order.
                    topicMaster.setTopicID(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                    topicMaster.setTopicServerID(cursor.getString(cursor.getColumnIndex(TOPIC_SEVER_ID)));
                    topicMaster.setTopicName(cursor.getString(cursor.getColumnIndex(TOPIC_NAME)));
                    topicMaster.setBuID(cursor.getString(cursor.getColumnIndex("buid")));
                    topicMaster.setCategoryID(cursor.getString(cursor.getColumnIndex(CATEGORY_SEVER_ID)));
                    topicMaster.setWeightage(cursor.getString(cursor.getColumnIndex(CATEGORY_WEIGHTAGE)));
                    topicMaster.setStatus(cursor.getString(cursor.getColumnIndex(CATEGORY_STATUS)));
                    topicMaster.setOrderBy(cursor.getString(cursor.getColumnIndex(CATEGORY_ORDER_BY)));
                    topicMaster.setCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
                    topicMaster.setUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
                    topicMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
                    topicMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));

                    topicList.add(topicMaster);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure part way through leaves the rows already added in the list, so callers may
            // get a partial list.
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                // The finally block closes the cursor on both the normal and the failure paths.
                cursor.close();
            }
        }
        return topicList;
    }

    /**
     * Same row mapping as getTopicList, but filtered by category alone and by status equal to the
     * exact text ACTIVE; the business unit is ignored.
     */
    public static ArrayList<TopicMaster> getTopicListByCategory(DBHelper dbHelper, String catgeoryID) {
        ArrayList<TopicMaster> topicList = new ArrayList<>();
        String POSTS_SELECT_QUERY = "SELECT * FROM " + TABLE_TOPIC_MASTER+" WHERE "+CATEGORY_SEVER_ID+" = ? AND " + CATEGORY_STATUS + " = 'ACTIVE'";
        Log.d(TAG, POSTS_SELECT_QUERY);

        System.out.println("TopicMasterDB.getTopicListByCategory");

        System.out.println("catgeoryID = [" + catgeoryID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);


        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // Only one placeholder here, so only the category id is bound.
        Cursor cursor = database.rawQuery(POSTS_SELECT_QUERY, new String[]{String.valueOf(catgeoryID)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    TopicMaster topicMaster = new TopicMaster();

                    topicMaster.setTopicID(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                    topicMaster.setTopicServerID(cursor.getString(cursor.getColumnIndex(TOPIC_SEVER_ID)));
                    topicMaster.setTopicName(cursor.getString(cursor.getColumnIndex(TOPIC_NAME)));
                    topicMaster.setBuID(cursor.getString(cursor.getColumnIndex("buid")));
                    topicMaster.setCategoryID(cursor.getString(cursor.getColumnIndex(CATEGORY_SEVER_ID)));
                    topicMaster.setWeightage(cursor.getString(cursor.getColumnIndex(CATEGORY_WEIGHTAGE)));
                    topicMaster.setStatus(cursor.getString(cursor.getColumnIndex(CATEGORY_STATUS)));
                    topicMaster.setOrderBy(cursor.getString(cursor.getColumnIndex(CATEGORY_ORDER_BY)));
                    topicMaster.setCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
                    topicMaster.setUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
                    topicMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
                    topicMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));

                    topicList.add(topicMaster);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return topicList;
    }


    /**
     * Overwrites the row whose server topic id equals the object's and returns how many rows
     * changed: 0 when none match or a SQLiteException is caught, and more than 1 if duplicates
     * share the server id. Other exception types are not caught and reach the caller.
     */
    public static int updateTopic(TopicMaster topicMaster, DBHelper dbHelper) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // Contains the number of rows updated
        int rowsUpdated = 0;
        // Holds the updated values
        ContentValues values = new ContentValues();


        try {

            // Every listed column is overwritten, and updated_date is set to now.
            values.put(TOPIC_NAME, topicMaster.getTopicName());
            // Unlike addTopic, the local created date is not set, so it keeps its insert-time
            // value.
            values.put("buid", topicMaster.getBuID());
            values.put(CATEGORY_SEVER_ID, topicMaster.getCategoryID());
            values.put(CATEGORY_WEIGHTAGE, topicMaster.getWeightage());
            values.put(CATEGORY_STATUS, topicMaster.getStatus());
            values.put(CATEGORY_ORDER_BY, topicMaster.getOrderBy());
            values.put(SERVER_CREATED_BY, topicMaster.getCreatedBy());
            values.put(SERVER_UPDATED_BY, topicMaster.getUpdatedBy());
            values.put(SERVER_CREATED_DATE, topicMaster.getCreatedDate());
            values.put(SERVER_UPDATED_DATE, topicMaster.getUpdatedDate());
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
            // The object's sync status is written as given, so the "Y" set at insert can be
            // replaced, including by null.
            values.put(SYNC_STATUS, topicMaster.getSyncStatus());


            // Update table and return the number of rows updated (should be 1)
            rowsUpdated = database.update(TABLE_TOPIC_MASTER, values, TOPIC_SEVER_ID + "= ?",
                    new String[]{topicMaster.getTopicServerID()});


            // Zero rows updated is not treated as an error here; the caller has to check the
            // return value.
            if (rowsUpdated != 0) {
                Log.d(TAG, "Number of rows updated - " + rowsUpdated);
            }
        } catch (SQLiteException e) {

            Log.d(TAG, "Error while trying to update user");
        }

        return rowsUpdated;
    }

    /**
     * Counts rows by loading every row and reading the cursor count, so the cost grows with table
     * size; an empty table gives 0 because moveToFirst fails.
     */
    public static int getTopicMasterCount(DBHelper dbHelper) {
        int count = 0;
        Cursor cursor = null;
        String selectQuery = "SELECT  * FROM " + TABLE_TOPIC_MASTER;
        Log.d(TAG, selectQuery);
        try {
            SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
            cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    count = cursor.getCount();
                    // The cursor is closed here on success, and the isClosed check in finally
                    // stops a second close.
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return count;
    }


    /**
     * max works on the stored text, so it gives the newest date only when the format sorts the
     * same way as time, such as year-month-day then time of day.
     */
    public static String getMaxTopicCreatedDate(DBHelper dbHelper) {
        String serverCreatedDate = "";

        // The alias keeps the column name, so getColumnIndex below finds the result. Rows holding
        // the text "null" are excluded, and SQL NULLs are already ignored by max.
        String selectQuery = "SELECT  max(" + SERVER_CREATED_DATE + ") as " + SERVER_CREATED_DATE + " FROM " + TABLE_TOPIC_MASTER + " WHERE " + SERVER_CREATED_DATE + " !='null'";
        Log.d(TAG, selectQuery);

        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        // There is no try block here, so a query failure reaches the caller, unlike
        // getMaxTopicUpdatedDate.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        if (cursor != null) {
            // An aggregate without GROUP BY still returns one row, so with no qualifying rows this
            // reads null rather than keeping the "" default.
            if (cursor.moveToFirst()) {
                serverCreatedDate = cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE));
                Log.d(TAG, "MAX DATE --- " + serverCreatedDate);

                cursor.close();
            }
        }
        return serverCreatedDate;
    }

    /**
     * Same query and null result on an empty table as getMaxTopicCreatedDate, but for the server
     * updated date, and errors are printed and "" is returned.
     */
    public static String getMaxTopicUpdatedDate(DBHelper dbHelper) {
        String serverUpdatedDate = "";

        String selectQuery = "SELECT  max(" + SERVER_UPDATED_DATE + ") as " + SERVER_UPDATED_DATE + " FROM " + TABLE_TOPIC_MASTER + " WHERE " + SERVER_UPDATED_DATE + " !='null'";
        System.out.println(selectQuery);
        try {
            SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    serverUpdatedDate = cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE));
                    Log.d(TAG, "MAX DATE --- " + serverUpdatedDate);
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverUpdatedDate;
    }

    /**
     * Returns how many rows carry the given server topic id; addTopic does not check for
     * duplicates, so the count can be above 1.
     */
    public static int checkTopicServerIDExists(String postServerID, DBHelper dbHelper) {


        int count = 0;
        String POSTS_SELECT_QUERY = "SELECT  * FROM " + TABLE_TOPIC_MASTER + " WHERE " + TOPIC_SEVER_ID + " = ?";
        Log.d(TAG, POSTS_SELECT_QUERY);


        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{String.valueOf(postServerID)});
        // getCount runs the query, so the result is known without moving the cursor.
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Deletes every row but keeps the table, so later inserts go into the same schema.
     */
    public static void truncateTopicMaster(DBHelper dbHelper) {


        String POSTS_SELECT_QUERY = "DELETE FROM " + TABLE_TOPIC_MASTER;
        Log.d(TAG, POSTS_SELECT_QUERY);


        SQLiteDatabase db = dbHelper.getReadableDatabase();

        db.execSQL(POSTS_SELECT_QUERY);
    }
}
