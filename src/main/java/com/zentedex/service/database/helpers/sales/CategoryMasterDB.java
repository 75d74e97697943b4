/*
 * Stores server-supplied categories in the categoryMasterTable SQLite table and reads them back,
 * each static method opening its database through the DBHelper it is given. addCategory inserts a
 * row and updateCategory rewrites the row matched by category_server_id; both mark it synced with
 * "Y" and stamp local dates, and a nonzero count from checkCategoryServerIDExists shows that the
 * id is already stored. The parent-id lookups return only the server id, name and parent id of
 * each row. The two max-date queries report the newest server timestamps held, and
 * truncateCategoryMaster empties the table.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.CategoryMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class CategoryMasterDB {

    /**
     * Column names of the category table; category_server_id is the key that updateCategory
     * matches, and getChildCategory looks up children by placing a server id in
     * parent_category_id.
     */
    public static final String CATEGORY_ID          = "category_id";
    public static final String CATEGORY_SEVER_ID    = "category_server_id";
    public static final String CATEGORY_NAME        = "category_name";
    public static final String CATEGORY_PARENT_ID   = "parent_category_id";
    public static final String CATEGORY_STATUS      = "status";
    public static final String CATEGORY_ORDER_BY    = "order_by";
    public static final String CATEGORY_IS_DELETE   = "is_delete";
    public static final String CATEGORY_IS_MANPOWER_AUDIT   = "is_manpower_aduit";
    public static final String CATEGORY_WEIGHTAGE   = "weightage";
    public static final String SYNC_STATUS          = "sync_status";
    /**
     * Columns prefixed with server take their values from the model as received, while
     * created_date and updated_date are stamped on this device from DateTimeUtil.getCurrentDate().
     */
    public static final String SERVER_UPDATED_BY    = "serverUpdated_by";
    public static final String SERVER_CREATED_BY    = "serverCreated_by";
    public static final String SERVER_CREATED_DATE  = "serverCreated_date";
    public static final String SERVER_UPDATED_DATE  = "serverUpdated_date";
    public static final String CREATED_DATE         = "created_date";
    public static final String UPDATED_DATE         = "updated_date";

    private static final String TAG = "CategoryMasterDB";
    private static final String TABLE_CATEGORY_MASTER = "categoryMasterTable";

    /**
     * Inserts a category record.
     */
    public static long addCategory(CategoryMaster category, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Stays 0 when the insert throws, so a failed insert shows up to the caller only as a 0
        // return instead of a row id.
        long rowId = 0;
        // The insert runs inside a transaction, so a failure before setTransactionSuccessful
        // leaves endTransaction to roll it back.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(CATEGORY_SEVER_ID, category.getCatServerID());
            values.put("buid", category.getBuID());
            values.put(CATEGORY_WEIGHTAGE   , category.getWeightage());
            values.put(CATEGORY_NAME        , category.getCategoryName());
            values.put(CATEGORY_PARENT_ID   , category.getParentCatID());
            values.put(CATEGORY_STATUS      , category.getStatus());
            values.put(CATEGORY_ORDER_BY    , category.getOrderBy());
            values.put(CATEGORY_IS_DELETE   , category.getIsDelete());
            values.put(CATEGORY_IS_MANPOWER_AUDIT, category.getIsManpowerAudit());
            values.put(SERVER_CREATED_BY    , category.getCreatedBy());
            values.put(SERVER_UPDATED_BY    , category.getUpdatedBy());
            values.put(SERVER_CREATED_DATE  , category.getCreatedDate());
            values.put(SERVER_UPDATED_DATE  , category.getUpdatedDate());
            values.put(CREATED_DATE         , DateTimeUtil.getCurrentDate());
            values.put(UPDATED_DATE         , DateTimeUtil.getCurrentDate());
            // Inserted rows are marked synced with "Y", the same value updateCategory writes.
            values.put(SYNC_STATUS, "Y");

            // insertOrThrow raises on a constraint or SQLite error; the catch below logs it and
            // drops it, and the transaction then ends unsuccessful.
            rowId = db.insertOrThrow(TABLE_CATEGORY_MASTER, null, values);

            Log.d(TAG, "Rows Inserted -- "+rowId);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }
        return rowId;
    }
    /**
     * Updates the category record matching the category's server id.
     */
    public static boolean updateCategory(CategoryMaster category, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("buid", category.getBuID());
            values.put(CATEGORY_WEIGHTAGE   , category.getWeightage());
            values.put(CATEGORY_NAME        , category.getCategoryName());
            values.put(CATEGORY_PARENT_ID   , category.getParentCatID());
            values.put(CATEGORY_STATUS      , category.getStatus());
            values.put(CATEGORY_ORDER_BY    , category.getOrderBy());
            values.put(CATEGORY_IS_DELETE   , category.getIsDelete());
            values.put(CATEGORY_IS_MANPOWER_AUDIT, category.getIsManpowerAudit());
            values.put(SERVER_CREATED_BY    , category.getCreatedBy());
            values.put(SERVER_UPDATED_BY    , category.getUpdatedBy());
            values.put(SERVER_CREATED_DATE  , category.getCreatedDate());
            values.put(SERVER_UPDATED_DATE  , category.getUpdatedDate());
            // created_date keeps the value set at insert; only updated_date is stamped again. The
            // server id is not written because it is the match key.
            values.put(UPDATED_DATE         , DateTimeUtil.getCurrentDate());
            values.put(SYNC_STATUS, "Y");

            // Every row whose category_server_id equals the model's server id is overwritten, so
            // duplicate server ids are all updated alike; count is the number of rows changed.
            int count = db.update(TABLE_CATEGORY_MASTER, values, CATEGORY_SEVER_ID+"= ?", new String[]{category.getCatServerID()});
            if (count != 0) {
                Log.d(TAG, "Number of rows updated - "+count);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    /**
     * Returns categories whose parent id and status both equal the arguments as text. Each entry
     * carries only server id, name and parent id, with every other field left at the
     * CategoryMaster default; an empty list means no match.
     */
    public static ArrayList<CategoryMaster> getSubCategory(DBHelper dbHelper, String parentCategoryID, String status) {
        ArrayList<CategoryMaster> catMasterList = new ArrayList<>();
        String POSTS_SELECT_QUERY = "SELECT * FROM "+ TABLE_CATEGORY_MASTER + " " +
                "WHERE "+CATEGORY_PARENT_ID+" = ? AND "+ CATEGORY_STATUS +" = ?";

        System.out.println("parentCategoryID = [" + parentCategoryID + "], status = [" + status + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // String.valueOf turns a null argument into the text "null", so a null parent id matches
        // only rows storing that literal text, never SQL NULL.
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{String.valueOf(parentCategoryID), String.valueOf(status)});
        try {
            if (cursor.moveToFirst()) {
                Log.d(TAG, "Record Count -- "+cursor.getCount());
                do {
                    CategoryMaster category = new CategoryMaster();
                    category.setCatServerID(cursor.getString(cursor.getColumnIndex(CATEGORY_SEVER_ID)));
                    category.setCategoryName(cursor.getString(cursor.getColumnIndex(CATEGORY_NAME)));
                    category.setParentCatID(cursor.getString(cursor.getColumnIndex(CATEGORY_PARENT_ID)));

                    catMasterList.add(category);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return catMasterList;
    }

    /**
     * Runs the same query as getSubCategory, putting the given server id in the parent_category_id
     * test, so it returns that category's direct children with the given status.
     */
    public static ArrayList<CategoryMaster> getChildCategory(DBHelper dbHelper, String categoryServerID, String status) {
        ArrayList<CategoryMaster> catMasterList = new ArrayList<>();
        String POSTS_SELECT_QUERY = "SELECT * FROM "+ TABLE_CATEGORY_MASTER + " " +
                "WHERE "+CATEGORY_PARENT_ID+" = ? AND "+ CATEGORY_STATUS +" = ?";

        System.out.println("dbHelper = [" + dbHelper + "], categoryServerID = [" + categoryServerID + "], status = [" + status + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{String.valueOf(categoryServerID), String.valueOf(status)});
        try {
            if (cursor.moveToFirst()) {
                Log.d(TAG, "Record Count -- "+cursor.getCount());
                do {
                    CategoryMaster category = new CategoryMaster();
                    category.setCatServerID(cursor.getString(cursor.getColumnIndex(CATEGORY_SEVER_ID)));
                    category.setCategoryName(cursor.getString(cursor.getColumnIndex(CATEGORY_NAME)));
                    category.setParentCatID(cursor.getString(cursor.getColumnIndex(CATEGORY_PARENT_ID)));

                    catMasterList.add(category);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return catMasterList;
    }

    /**
     * Returns how many rows hold this server id rather than a boolean: 0 means absent and a value
     * above 1 means the id is stored more than once.
     */
    public static int checkCategoryServerIDExists(String categoryServerID, DBHelper dbHelper) {
        int count = 0;
        String _query = "SELECT  * FROM " + TABLE_CATEGORY_MASTER+ " WHERE "+ CATEGORY_SEVER_ID+" = ?";
        Log.d(TAG, _query);
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(_query, new String[]{String.valueOf(categoryServerID)});

        // The count is taken only while the database is open; otherwise 0 is returned.
        if(cursor!=null && sqLiteDatabase.isOpen())
        {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * Counts a category's children whatever their status, whereas getChildCategory also filters on
     * status.
     */
    public static int isChildCategoryExists(String categoryServerID, DBHelper dbHelper) {
        int count = 0;
        String countQuery = "SELECT  * FROM " + TABLE_CATEGORY_MASTER+ " WHERE "+ CATEGORY_PARENT_ID+" = ?";
        Log.d(TAG, countQuery);

        System.out.println("categoryServerID = [" + categoryServerID + "]");
        System.out.println("countQuery = " + countQuery);

        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, new String[]{String.valueOf(categoryServerID)});
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Counts rows by loading every one into a cursor; an empty table makes moveToFirst false,
     * giving 0, and a thrown exception is printed and also gives 0.
     */
    public static int getCategoryMasterCount(DBHelper dbHelper) {
        int count = 0;
        String countQuery = "SELECT  * FROM " + TABLE_CATEGORY_MASTER;
        Log.d(TAG, countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if(db.isOpen()) {
            try {
                Cursor cursor = db.rawQuery(countQuery, null);
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getCount();
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * Returns the largest serverCreated_date as stored; text values compare character by
     * character. An aggregate without GROUP BY always yields one row, so on an empty table, or one
     * holding only NULL or 'null', the result is null. "" comes back only when the database is
     * closed or the query throws.
     */
    public static String getMaxCategorDate(DBHelper dbHelper) {
        // The filter drops rows holding the text 'null'; rows with SQL NULL also fail the
        // comparison, and max ignores NULL in any case.
        String countQuery = "SELECT  max("+SERVER_CREATED_DATE+") as "+SERVER_CREATED_DATE+" FROM " + TABLE_CATEGORY_MASTER+ " WHERE "+SERVER_CREATED_DATE+" !='null'";
        Log.d(TAG, countQuery);
        String values      = "";
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if(db.isOpen()) {
            try {
                Cursor cursor = db.rawQuery(countQuery, null);
                if (cursor != null && cursor.moveToFirst()) {
                    values = cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE));
                    Log.d(TAG, "MAX DATE --- " + values);
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return values;
    }

    /**
     * Same query on serverUpdated_date, but with no open check and no try block, so a query error
     * reaches the caller instead of giving "".
     */
    public static String getMaxUpdatedCategoryDate(DBHelper dbHelper) {
        String countQuery = "SELECT  max("+SERVER_UPDATED_DATE+") as "+SERVER_UPDATED_DATE+" FROM " + TABLE_CATEGORY_MASTER+ " WHERE "+SERVER_UPDATED_DATE+" !='null'";
        Log.d(TAG, countQuery);
        String values      = "";
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            values = cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE));
            Log.d(TAG, "MAX DATE --- " + values);
            cursor.close();
        }
        return values;
    }

    /**
     * Removes every row but keeps the table, so addCategory can insert again straight after; the
     * statement runs on the handle from getReadableDatabase.
     */
    public static void truncateCategoryMaster(DBHelper dbHelper) {
        String countQuery = "DELETE FROM " + TABLE_CATEGORY_MASTER;
        Log.d(TAG, countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL(countQuery);
    }
}
