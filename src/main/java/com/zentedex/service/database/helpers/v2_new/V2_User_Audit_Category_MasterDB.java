/*
 * Persists and queries user audit categories in v2_user_audit_category_master, where each category
 * belongs to a user audit and may point to a parent through parent_category_id. Insert and update
 * copy all ten columns from the model, and the update finds its row by category_id. Reads cover
 * the levels of that hierarchy. getAllUserAuditCategories returns the top-level categories, those
 * with parent '0', that v2_user_audit_category_map links to a user audit.
 * getAllSubUserAuditCategories returns the active children of one parent. isChildCategoryExists
 * counts the children that have a chosen status; a count above zero means that parent has such
 * children.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Master;

import java.util.ArrayList;

public class V2_User_Audit_Category_MasterDB{
    private static final String TAG = "V2UserAuditCategoryMaster";
    /**
     * Used by the read methods; the insert and update methods log under TAG.
     */
    private static final String TAG1 = "V2UserCategoryMaster";

//    Table name
    public static final String TABLE_V2_USER_AUDIT_CATEGORY_MASTER ="v2_user_audit_category_master";
//    Columns names
    public static final String CATEGORY_ID = "category_id";
    public static final String USER_AUDIT_ID = "user_audit_id";
    public static final String NAME = "name";
    public static final String PARENT_CATEGORY_ID = "parent_category_id";
    public static final String STATUS = "status";
    public static final String IS_STATIC = "is_static";
    public static final String CREATED_BY = "created_by";
    public static final String UPDATED_BY = "updated_by";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";

    /**
     *  Function to insert a user audit category master record
     */
    @SuppressLint("LongLogTag")
    public static long addUserAuditCategoryMaster(V2_User_Audit_Category_Master record, DBHelper database)
    {
        // Returns 0 if anything in the try block throws, else the new row id from insertOrThrow.
        long rows = 0;
        SQLiteDatabase db = database.getWritableDatabase();
        // endTransaction in the finally block commits only when setTransactionSuccessful was
        // reached, so a failed insert leaves no row behind.
        db.beginTransaction();
        try {
            System.out.println("record = ["+record+"], database = ["+database+"]");
            ContentValues valuesUserAudit = new ContentValues();

            valuesUserAudit.put(CATEGORY_ID, record.getCategory_id());
            valuesUserAudit.put(USER_AUDIT_ID, record.getUser_audit_id());
            valuesUserAudit.put(NAME, record.getName());
            valuesUserAudit.put(PARENT_CATEGORY_ID, record.getParent_category_id());
            valuesUserAudit.put(STATUS, record.getStatus());
            valuesUserAudit.put(IS_STATIC, record.getIs_static());
            valuesUserAudit.put(CREATED_BY, record.getCreated_by());
            valuesUserAudit.put(UPDATED_BY, record.getUpdated_by());
            valuesUserAudit.put(CREATED_DATE, record.getCreated_date());
            valuesUserAudit.put(UPDATED_DATE, record.getUpdated_date());
            rows =db.insertOrThrow(TABLE_V2_USER_AUDIT_CATEGORY_MASTER, null, valuesUserAudit);
            System.out.println("Audit ID = "+rows);
            Log.d(TAG, "Rows Inserted -- " + rows);


            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }
        return rows;
    }

    /**
     *  Function to update user audit category master record
     */
    @SuppressLint("LongLogTag")
    public static boolean updateUserAuditCategoryMaster(V2_User_Audit_Category_Master record,DBHelper database)  {
        // Becomes true once at least one row matched category_id.
        boolean result = false;
        SQLiteDatabase db = database.getWritableDatabase();
// preparing values to update
        try {
            ContentValues values = new ContentValues();
            // The where clause below uses category_id alone. Every row with this category_id is
            // therefore overwritten with this record's values, whatever its user_audit_id. The
            // category_id itself is written back unchanged.
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(NAME, record.getName());
            values.put(PARENT_CATEGORY_ID, record.getParent_category_id());
            values.put(STATUS, record.getStatus());
            values.put(IS_STATIC, record.getIs_static());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_DATE, record.getUpdated_date());
            // updating row
            int status = db.update(TABLE_V2_USER_AUDIT_CATEGORY_MASTER,
                    values, CATEGORY_ID + "= ?", new String[] { record.getCategory_id() });
            if (status != 0) {
                Log.d(TAG, "Number of rows updated - " + status);
                result = true;
            }
        } catch (SQLiteException e) {
            // Only SQLiteException is caught; other exceptions reach the caller.
            Log.d(TAG, "Error while trying to update user");
        }
        return result;
    }


    /**
     * Function to find all top level categories mapped to a user audit
     *
     * @param userAuditID id of the user audit whose categories are returned
     */

    public static ArrayList<V2_User_Audit_Category_Master> getAllUserAuditCategories(DBHelper db, String userAuditID) {
        ArrayList<V2_User_Audit_Category_Master> categoryLevels = new ArrayList<>();
        // Categories are reached through v2_user_audit_category_map. A master row is returned only
        // if the map links its category_id to the given user audit and its parent_category_id
        // equals the text '0'. The user_audit_id stored in the master row is not compared, and
        // status is not filtered. Because of the inner join, a category linked twice to the same
        // audit in the map appears twice.
        String SELECT_QUERY =  "SELECT  uac.* FROM v2_user_audit_category_map uacm INNER JOIN "
                + TABLE_V2_USER_AUDIT_CATEGORY_MASTER + " uac ON  uac." + CATEGORY_ID + " = uacm.category_id WHERE uacm.user_audit_id = ? AND uac."
                + PARENT_CATEGORY_ID + " = '0'";

        Log.d(TAG1, SELECT_QUERY);

        System.out.println("V2_User_Audit_Category_MapDB.getAllUserAuditCategories");
        System.out.println("userAuditID = [" + userAuditID +"]");
        System.out.println("POSTS_SELECT_QUERY = " + SELECT_QUERY);

        SQLiteDatabase database = db.getReadableDatabase();
        // A null userAuditID is bound as the text "null" through String.valueOf, so it matches
        // nothing unless a map row holds that text.
        Cursor cursor = database.rawQuery(SELECT_QUERY, new String[] { String.valueOf(userAuditID) });
        try {
            // An empty result skips the loop and returns an empty list.
            if (cursor.moveToFirst()) {
                do {
                    V2_User_Audit_Category_Master category = new V2_User_Audit_Category_Master();
                    category.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                    category.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                    category.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                    category.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    category.setIs_static(cursor.getString(cursor.getColumnIndex(IS_STATIC)));
                    category.setParent_category_id(cursor.getString(cursor.getColumnIndex(PARENT_CATEGORY_ID)));
                    category.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                    category.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                    category.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                    category.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                    categoryLevels.add(category);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A read error ends the loop early, and the categories collected before it are still
            // returned.
            Log.d(TAG1, "Error while trying to get cases from database");
        } finally {
            // Runs whether reading succeeded or failed, so the cursor is always released before
            // returning.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return categoryLevels;
    }

    /**
     * Function to count the child categories of a category with the given status in a user audit
     *
     * @param userAuditID id of the user audit
     */

    public static int isChildCategoryExists(String parentCategoryID, String userAuditID, String status, DBHelper database) {
        // Selects whole rows, but only their count is used. The three arguments are bound in the
        // order parent, user audit, status. For example, parent "12", audit "5" and status
        // "ACTIVE" with three such child rows returns 3; a result of 0 means none.
        String COUNT_QUERY = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_CATEGORY_MASTER + " WHERE " + PARENT_CATEGORY_ID + " = ? AND " + USER_AUDIT_ID + " = ? AND "
                + STATUS + " = ?";
        Log.d(TAG1, COUNT_QUERY);

        System.out.println("------------------------------------------");
        System.out.println("V2UserAuditCategoryMasterDB.isChildCategoryExists");
        System.out.println("categoryServerID = [" + parentCategoryID + "], userAuditID = [" + userAuditID + "], status = [" + status +  "]");
        System.out.println("countQuery = " + COUNT_QUERY);
        System.out.println("------------------------------------------");

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(COUNT_QUERY, new String[] { String.valueOf(parentCategoryID), String.valueOf(userAuditID), String.valueOf(status) });
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Function to find all active subcategories of a category in a user audit
     *
     * @param userAuditID id of the user audit whose subcategories are returned
     */
    public static ArrayList<V2_User_Audit_Category_Master> getAllSubUserAuditCategories(DBHelper database, String userAuditID, String parentCategoryID) {
        ArrayList<V2_User_Audit_Category_Master> categoryLevels = new ArrayList<>();
        // Unlike isChildCategoryExists, status is fixed to 'ACTIVE' here. Unlike
        // getAllUserAuditCategories, the audit is matched on the master row's own user_audit_id
        // rather than through the map table. The bind order is user audit first, then parent, the
        // reverse of isChildCategoryExists.
        String SELECT_QUERY = "SELECT * FROM " + TABLE_V2_USER_AUDIT_CATEGORY_MASTER + " WHERE " + USER_AUDIT_ID + " = ? AND " +
                PARENT_CATEGORY_ID + " = ? AND " + STATUS + " = 'ACTIVE'";
        Log.d(TAG1, SELECT_QUERY);

        System.out.println("UserAuditCategoryMapDB.getAllSubUserAuditCategories");
        System.out.println("userAuditID = [" + userAuditID + "], categoryServerID = [" + parentCategoryID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + SELECT_QUERY);

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, new String[] { String.valueOf(userAuditID), String.valueOf(parentCategoryID) });
        try {
            if (cursor.moveToFirst()) {
                do {
                    V2_User_Audit_Category_Master category = new V2_User_Audit_Category_Master();
                    category.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                    category.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                    category.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                    category.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    category.setIs_static(cursor.getString(cursor.getColumnIndex(IS_STATIC)));
                    category.setParent_category_id(cursor.getString(cursor.getColumnIndex(PARENT_CATEGORY_ID)));
                    category.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                    category.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                    category.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                    category.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                    categoryLevels.add(category);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // As in getAllUserAuditCategories, a read error returns the subcategories collected
            // before it.
            Log.d(TAG1, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return categoryLevels;
    }
}
