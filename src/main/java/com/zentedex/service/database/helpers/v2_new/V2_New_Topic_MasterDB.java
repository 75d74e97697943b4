/*
 * Static helpers that write and read topic rows in the local SQLite table. Each call takes the
 * DBHelper that supplies the database handle, and no state is kept between calls. Writes copy
 * every model field except id into ContentValues, and updates find rows by topic_id rather than by
 * the local id column. Reads either build a new V2_New_Topic_Master for each cursor row or reduce
 * the table to a row count or a max date string. getAllTopicMaster also reads
 * v2_new_audit_category_map and v2_new_category_master, so those tables must exist when it runs.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_Topic_Master;

import java.util.ArrayList;

public class V2_New_Topic_MasterDB {

    private static final String TAG = "V2NewTopicMaster";

    /**
     * Every query in this class is built on this table name. The column constants are public, so
     * other code can reuse them.
     */
    public static final String TABLE_V2_NEW_TOPIC_MASTER= "v2_new_topic_master";
    public static final String ID = "id";
    public static final String TOPIC_ID = "topic_id";
    public static final String V2TOPIC_NAME = "topic_name";
    public static final String CATEGORY_ID = "category_id";
    public static final String STATUS = "status";
    public static final String IS_STATIC ="is_static";
    public static final String ORDER_BY = "order_by";
    public static final String CREATED_BY = "created_by";
    public static final String UPDATED_BY = "updated_by";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";

    /**
     * Inserts one row inside a transaction and returns its rowid. Any exception is logged and
     * swallowed, and the method then returns 0, so callers must check for 0. The id column is
     * never put, so its value comes from the table definition.
     */
    @SuppressLint("LongLogTag")
    public static long addTopicMaster(V2_New_Topic_Master record, DBHelper database) {
        SQLiteDatabase objSQLiteDatabase = database.getWritableDatabase();
        objSQLiteDatabase.beginTransaction();
        long rowId = 0;

        try {

            System.out.println("record = [" + record + "], database = [" + database + "]");

            ContentValues object = new ContentValues();

            object.put(TOPIC_ID, (record.getTopic_id()));

            object.put(V2TOPIC_NAME, (record.getTopic_name()));

            object.put(CATEGORY_ID, (record.getCategory_id()));
            object.put(STATUS, (record.getStatus()));
            object.put(IS_STATIC, (record.getIs_static()));
            object.put(ORDER_BY, (record.getOrder_by()));
            object.put(CREATED_BY, (record.getCreated_by()));
            object.put(UPDATED_BY, (record.getUpdated_by()));
            object.put(CREATED_DATE, (record.getCreated_date()));
            object.put(UPDATED_DATE, (record.getUpdated_date()));

            // insertOrThrow throws on a constraint failure instead of returning -1 as insert does,
            // which sends control to the catch with rowId still 0.
            rowId = objSQLiteDatabase.insertOrThrow(TABLE_V2_NEW_TOPIC_MASTER, null, object);

            System.out.println("Audit ID = " + rowId);
            Log.d(TAG, "Rows Inserted -- " + rowId);

            // Reached only when insertOrThrow succeeds. Otherwise endTransaction in finally rolls
            // the insert back and rowId stays 0.
            objSQLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            objSQLiteDatabase.endTransaction();
        }
        return rowId;
    }

    /**
     * Overwrites every column of the rows whose topic_id equals the record's topic_id, and returns
     * true when at least one row matched. A SQLiteException is logged and gives false, the same
     * result as no match. No transaction is used here.
     */
    @SuppressLint("LongLogTag")
    public static boolean updateTopicMaster(V2_New_Topic_Master record, DBHelper database) {
        boolean result = false;
        SQLiteDatabase objSQLiteDatabase = database.getWritableDatabase();
        try
        {
            ContentValues initialValues = new ContentValues();

            initialValues.put(TOPIC_ID, (record.getTopic_id()));

            initialValues.put(V2TOPIC_NAME, (record.getTopic_name()));

            initialValues.put(CATEGORY_ID, (record.getCategory_id()));
            initialValues.put(STATUS, (record.getStatus()));
            initialValues.put(IS_STATIC, (record.getIs_static()));
            initialValues.put(ORDER_BY, (record.getOrder_by()));
            initialValues.put(CREATED_BY, (record.getCreated_by()));
            initialValues.put(UPDATED_BY, (record.getUpdated_by()));
            initialValues.put(CREATED_DATE, (record.getCreated_date()));
            initialValues.put(UPDATED_DATE, (record.getUpdated_date()));

            // This value is passed as a string bind argument, so it must be non-null, because
            // Android rejects a null string bind argument.
            String stringTopicServerID = record.getTopic_id();
            int rows = objSQLiteDatabase.update(TABLE_V2_NEW_TOPIC_MASTER, initialValues, TOPIC_ID +"= ?",
                    new String[]{stringTopicServerID});

            if (rows != 0) {
                Log.d(TAG, "Number of rows updated - " + rows);
                result = true;
            }
        }
        catch (SQLiteException e)
        {
            Log.d(TAG, "Error while trying to update user");
        }
        return result;
    }

    /**
     * Counts the rows by fetching the whole table and reading the cursor's row count instead of
     * running COUNT(*). For an empty table moveToFirst fails and the result stays 0.
     */
    public static  int getTopicMasterCountDB(DBHelper database)
    {
        int iCount = 0;
        String countQuery = "SELECT  * FROM " + TABLE_V2_NEW_TOPIC_MASTER;
        Log.d(TAG, countQuery);
        SQLiteDatabase objSQLiteDatabase = database.getReadableDatabase();
        Cursor cursor = objSQLiteDatabase.rawQuery(countQuery, null);

        if (cursor!= null && cursor.moveToFirst()) {
            iCount = cursor.getCount();
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return iCount;
    }

    /**
     * Returns the largest updated_date under SQLite's ordering, which is lexicographic for text
     * dates. The WHERE skips rows holding the literal text 'null', and SQL NULLs drop out too
     * because != against NULL is never true. With no matching rows MAX still yields one row
     * holding NULL, so the result is null, not the empty string.
     */
    public static String getMaxUpdatedTopicDate(DBHelper database) {

        String maxUpdatedDate = "";
        String query = "SELECT  max(" + UPDATED_DATE + ") as updated_date FROM " +
                TABLE_V2_NEW_TOPIC_MASTER + " WHERE " + UPDATED_DATE  +" !=" + "'null'";
        Log.d(TAG, query);

        SQLiteDatabase objSQLiteDatabase = database.getReadableDatabase();
        Cursor cursor = objSQLiteDatabase.rawQuery(query, null);

        if (cursor!= null && cursor.moveToFirst())
        {
            // The alias in the query is the same name as UPDATED_DATE, which is why getColumnIndex
            // can find the aggregate column.
            maxUpdatedDate = cursor.getString(cursor.getColumnIndex(UPDATED_DATE));
            Log.d(TAG, "MAX DATE --- " +maxUpdatedDate );
            cursor.close();
        }
        return maxUpdatedDate;
    }

    /**
     * Works the same way as getMaxUpdatedTopicDate, but on created_date. An empty match likewise
     * returns null.
     */
    public static String getMaxTopicDate(DBHelper database) {
        String maxDate = "";
        String query = "SELECT  max(" + CREATED_DATE + ") as created_date FROM " +
                TABLE_V2_NEW_TOPIC_MASTER + " WHERE " + CREATED_DATE  +" !=" + "'null'";
        Log.d(TAG, query);

        SQLiteDatabase objSQLiteDatabase = database.getReadableDatabase();
        Cursor cursor = objSQLiteDatabase.rawQuery(query, null);

        if (cursor!= null && cursor.moveToFirst()) {
            maxDate = cursor.getString(cursor.getColumnIndex(CREATED_DATE));
            Log.d(TAG, "MAX DATE --- " +maxDate );
            cursor.close();
        }
        return maxDate;
    }

    /**
     * Removes every row, since there is no WHERE clause. The table itself and its schema remain.
     */
    public static void truncateTopicMaster(DBHelper database) {
        String truncateQuery = "DELETE FROM " + TABLE_V2_NEW_TOPIC_MASTER;
        Log.d(TAG, truncateQuery);
        SQLiteDatabase objSQLiteDatabase = database.getReadableDatabase();
        objSQLiteDatabase.execSQL(truncateQuery);
    }

    /**
     * Returns ACTIVE topics whose category is mapped to the audit directly, or whose category's
     * parent is mapped to it. Example: audit A1 maps category 10, and category 11 has parent 10.
     * Topics in 10 and 11 are returned, but a topic in category 12 with parent 11 is not, because
     * only one parent level is checked.
     */
    public  static  ArrayList<V2_New_Topic_Master> getAllTopicMaster(DBHelper database,String audiID)
    {
        ArrayList<V2_New_Topic_Master> arrV2_new_topic_master = new ArrayList<V2_New_Topic_Master>();
        // A null audit id matches no category, so no topics
        if (audiID == null) {
            return arrV2_new_topic_master;
        }
        String selectQuery = "select * from "+TABLE_V2_NEW_TOPIC_MASTER+" t where (t."+CATEGORY_ID+" in(select distinct(category_id) from v2_new_audit_category_map cm where cm.audit_id = ? ) OR t."+CATEGORY_ID+" in(select distinct(category_id) from v2_new_category_master c where c.parent_category_id in" +
                "(select distinct(category_id) from v2_new_audit_category_map cm where cm.audit_id = ? ))) "+
                "and t."+STATUS+" = 'ACTIVE'";
        Log.d(TAG, "selectQuerygetAllTopicMaster: "+selectQuery);
        SQLiteDatabase  objSQLiteDatabase = database.getReadableDatabase();
        // The same audit id is bound twice, once for each ? placeholder, in order.
        Cursor cursor = objSQLiteDatabase.rawQuery(selectQuery, new String[]{audiID, audiID});

        if (cursor.moveToFirst()) {
            do {
                V2_New_Topic_Master oV2_new_topic_master = new V2_New_Topic_Master();
                // Every column is read as a string, whatever the type stored in the table.
                oV2_new_topic_master.setId(cursor.getString(cursor.getColumnIndex(ID)));
                oV2_new_topic_master.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                oV2_new_topic_master.setTopic_name(cursor.getString(cursor.getColumnIndex(V2TOPIC_NAME)));
                oV2_new_topic_master.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                oV2_new_topic_master.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                oV2_new_topic_master.setIs_static(cursor.getString(cursor.getColumnIndex(IS_STATIC)));
                oV2_new_topic_master.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                oV2_new_topic_master.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                oV2_new_topic_master.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                oV2_new_topic_master.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                oV2_new_topic_master.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                arrV2_new_topic_master.add(oV2_new_topic_master);

            } while (cursor.moveToNext());

        }
        cursor.close();
        return arrV2_new_topic_master;
    }

    //count active rows for the given topic; topic "0" always counts as one
    public static int getActiveTopic(String topicServerID, DBHelper database) {

        int count = 0;
        // topicServerID must be non-null, or equalsIgnoreCase throws. The check ignores case but
        // not surrounding whitespace.
        if(topicServerID.equalsIgnoreCase("0"))
        {
            return 1;
        }

        String countQuery = "SELECT * FROM " + TABLE_V2_NEW_TOPIC_MASTER + " WHERE " + TOPIC_ID + " = ?" +
                " AND " + STATUS +" = 'ACTIVE' ";
        Log.d(TAG, countQuery);
        System.out.println("------------------------------------------");
        System.out.println("V2UserAuditCategoryMasterDB.isChildCategoryExists");
        System.out.println("categoryServerID = [" + topicServerID + "]");
        System.out.println("countQuery = " + countQuery);
        System.out.println("------------------------------------------");
        SQLiteDatabase  objSQLiteDatabase = database.getReadableDatabase();
        Cursor cursor = objSQLiteDatabase.rawQuery(countQuery, new String[]{topicServerID});
        // The result is the number of matching rows. If several ACTIVE rows share the topic_id, it
        // can be greater than 1.
        count = cursor.getCount();
        cursor.close();

        return count;
    }


}
