/*
 * Stores and reads category mappings for user audits in one SQLite table through static helpers
 * that take a DBHelper on every call. A mapping is inserted from a UserAuditCategoryMap model and
 * updated by matching its server id. Reads copy each cursor row into a new model and collect them
 * in a list. One read returns top-level categories (parent id '0'), two return every row of an
 * audit, and one returns active children of a given parent. The count helpers step through the
 * matching rows and return how many there are. Column names are shared as constants or written as
 * literals, and no state is kept between calls.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserAuditCategoryMap;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

/**
 * Holds no instance state; each method opens the database itself through the DBHelper argument, so
 * calls can come in any order.
 */
public class UserAuditCategoryMapDB {
    private static final String TAG = "AuditCategoryMapDB";
    /**
     * Table that every query and write in this class targets; public so other code can refer to
     * the same name.
     */
    public static final String TABLE_USER_AUDIT_CATEGORY_MAP = "dss_user_audit_category_map";

    /**
     * Local row key: the list queries read it into the model's ID, but neither the insert nor the
     * update writes it, so its value comes from the table itself.
     */
    public static final String UACM_ID = "id";
    /**
     * Server-side key: the update matches rows on this column and the exists check counts by it,
     * so if two rows share a value, one update rewrites both.
     */
    public static final String UACM_SERVER_ID = "uacm_server_id";
    /**
     * Written only by the update below; the insert leaves this column out.
     */
    public static final String SYNC_STATUS = "sync_status";
    public static final String STATUS = "status";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";

    /**
     * Inserts one mapping row built from the model and returns the new row id, or 0 when the
     * insert throws; the caller can test for 0 to detect failure.
     */
    public static long addUserAuditCategoryMap(UserAuditCategoryMap aUserAuditCategoryMap, DBHelper dbHelper)
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long insertedRowId = 0;
        try
        {
            ContentValues cv = new ContentValues();

            cv.put(UACM_SERVER_ID, aUserAuditCategoryMap.getServerID());
            cv.put("buid", aUserAuditCategoryMap.getBuID());
            cv.put("user_audit_id", aUserAuditCategoryMap.getUserAuditID());
            cv.put("auditee__server_id", aUserAuditCategoryMap.getAuditeeID());
            cv.put("category_server_id", aUserAuditCategoryMap.getCategoryServerID());
            cv.put("category_name", aUserAuditCategoryMap.getCategoryName());
            cv.put("is_manpower_aduit", aUserAuditCategoryMap.getIsManpowerAudit());
            cv.put(STATUS, aUserAuditCategoryMap.getStatus());
            // The created date is taken from DateTimeUtil at call time, not from the model, so any
            // created date already on the passed object is ignored.
            cv.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
            cv.put("parent_category_id", aUserAuditCategoryMap.getCategoryParentID());

            // insertOrThrow raises an exception on a constraint failure instead of returning -1,
            // so a failed insert lands in a catch block and the method returns the initial 0.
            insertedRowId = db.insertOrThrow(TABLE_USER_AUDIT_CATEGORY_MAP, null, cv);

            System.out.println("UserAuditCategoryMapDB.addUserAuditCategoryMap");
            System.out.println("values = " + cv);
            System.out.println("Inserted Row ID  = " + insertedRowId);

        }
        catch (SQLiteException e)
        {
            // SQLiteException, including constraint failures, is only printed here; the caller
            // just receives 0.
            e.printStackTrace();
        }
        catch(Exception e)
        {
            Log.d(TAG, "Error while trying to add case to database : " + e.getMessage());
            e.printStackTrace();
        }
        return insertedRowId;
    }

    /**
     * Overwrites every row whose uacm_server_id equals the model's server id and returns how many
     * rows changed; 0 means no match or a SQLiteException. is_manpower_aduit and created_date are
     * not in the value set, so they keep their stored values.
     */
    public static int updateUserAuditCategoryMap(UserAuditCategoryMap aUserAuditCategoryMap, DBHelper dbHelper)
    {
        int affectedRows = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try
        {
            ContentValues cv = new ContentValues();

            cv.put(UACM_SERVER_ID, aUserAuditCategoryMap.getServerID());
            cv.put("buid", aUserAuditCategoryMap.getBuID());
            cv.put("user_audit_id", aUserAuditCategoryMap.getUserAuditID());
            cv.put("auditee__server_id", aUserAuditCategoryMap.getAuditeeID());
            cv.put("category_server_id", aUserAuditCategoryMap.getCategoryServerID());
            cv.put("category_name", aUserAuditCategoryMap.getCategoryName());
            cv.put(STATUS, aUserAuditCategoryMap.getStatus());
            cv.put("parent_category_id", aUserAuditCategoryMap.getCategoryParentID());
            // sync_status is written on update but never on insert, so it changes only through
            // this method.
            cv.put(SYNC_STATUS, aUserAuditCategoryMap.getSyncStatus());

            // The server id is both written and used in the WHERE clause, so the key itself stays
            // the same while the other listed columns are replaced.
            affectedRows = db.update(TABLE_USER_AUDIT_CATEGORY_MAP, cv, UACM_SERVER_ID + "= ?", new String[]{aUserAuditCategoryMap.getServerID()});

            // This early return and the final return both give affectedRows; the branch only adds
            // the console print.
            if(affectedRows != 0)
            {
                System.out.print("Number of rows updated - " + affectedRows);
                return affectedRows;
            }
        }
        catch (SQLiteException e)
        {
            Log.d(TAG, "Error while trying to update user");
        }
        return affectedRows;
    }

    /**
     * Returns the top-level categories of one user audit, copying each row into a new model that
     * includes both dates. An empty list means no match. Because the catch keeps rows already
     * added, a row that fails to map leaves a shorter list rather than an exception.
     */
    public static ArrayList<UserAuditCategoryMap> getAllUserAuditCategories(DBHelper dbHelper, String userAuditID)
    {
        ArrayList<UserAuditCategoryMap> lstUserAuditCategoriesMap = new ArrayList<UserAuditCategoryMap>();

        // Top-level categories only (parent id 0)
        String POSTS_SELECT_QUERY = "SELECT * FROM "+ TABLE_USER_AUDIT_CATEGORY_MAP+" WHERE user_audit_id = ? AND parent_category_id = '0'";


        Log.d(TAG, POSTS_SELECT_QUERY);
        System.out.println("UserAuditCategoryMapDB.getAllUserAuditCategories");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // String.valueOf on a null id binds the text "null", not SQL NULL. rawQuery runs before
        // the try, so an error there reaches the caller instead of being logged.
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{String.valueOf(userAuditID)});
        try
        {
            // moveToFirst is false on an empty result, so the do-while runs only when at least one
            // row exists; each column is looked up by name on every row.
            if (cursor.moveToFirst()) {
                do
                {
                    UserAuditCategoryMap aUserAuditCategoryMap = new UserAuditCategoryMap();
                    aUserAuditCategoryMap.setID(cursor.getString(cursor.getColumnIndex(UACM_ID)));
                    aUserAuditCategoryMap.setServerID(cursor.getString(cursor.getColumnIndex(UACM_SERVER_ID)));
                    aUserAuditCategoryMap.setBuID(cursor.getString(cursor.getColumnIndex("buid")));
                    aUserAuditCategoryMap.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    aUserAuditCategoryMap.setAuditeeID(cursor.getString(cursor.getColumnIndex("auditee__server_id")));
                    aUserAuditCategoryMap.setCategoryServerID(cursor.getString(cursor.getColumnIndex("category_server_id")));
                    aUserAuditCategoryMap.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                    aUserAuditCategoryMap.setIsManpowerAudit(cursor.getString(cursor.getColumnIndex("is_manpower_aduit")));
                    aUserAuditCategoryMap.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    aUserAuditCategoryMap.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                    aUserAuditCategoryMap.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                    aUserAuditCategoryMap.setCategoryParentID(cursor.getString(cursor.getColumnIndex("parent_category_id")));

                    lstUserAuditCategoriesMap.add(aUserAuditCategoryMap);
                }
                while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {
            Log.d(TAG, "Error while trying to get cases from database");
        }
        finally
        {
            // Closing in finally releases the cursor whether mapping finished or stopped partway
            // through.
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
        return lstUserAuditCategoriesMap;
    }

    /**
     * Uses the same mapping as getAllUserAuditCategories but has no parent filter, so top-level
     * and child rows of the audit come back together; for example, 2 parents with 5 children give
     * 7 entries.
     */
    public static ArrayList<UserAuditCategoryMap> getAllUserAuditCategoriesSync(DBHelper dbHelper, String userAuditID)
    {
        ArrayList<UserAuditCategoryMap> lstUserAuditCategoriesMap = new ArrayList<UserAuditCategoryMap>();

        String POSTS_SELECT_QUERY = "SELECT * FROM "+ TABLE_USER_AUDIT_CATEGORY_MAP+" WHERE user_audit_id = ?";


        Log.d(TAG, POSTS_SELECT_QUERY);
        System.out.println("UserAuditCategoryMapDB.getAllUserAuditCategories");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // As above, a null audit id is bound as the text "null", and a rawQuery failure is not
        // caught here.
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{String.valueOf(userAuditID)});
        try
        {
            if (cursor.moveToFirst()) {
                do
                {
                    UserAuditCategoryMap aUserAuditCategoryMap = new UserAuditCategoryMap();
                    aUserAuditCategoryMap.setID(cursor.getString(cursor.getColumnIndex(UACM_ID)));
                    aUserAuditCategoryMap.setServerID(cursor.getString(cursor.getColumnIndex(UACM_SERVER_ID)));
                    aUserAuditCategoryMap.setBuID(cursor.getString(cursor.getColumnIndex("buid")));
                    aUserAuditCategoryMap.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    aUserAuditCategoryMap.setAuditeeID(cursor.getString(cursor.getColumnIndex("auditee__server_id")));
                    aUserAuditCategoryMap.setCategoryServerID(cursor.getString(cursor.getColumnIndex("category_server_id")));
                    aUserAuditCategoryMap.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                    aUserAuditCategoryMap.setIsManpowerAudit(cursor.getString(cursor.getColumnIndex("is_manpower_aduit")));
                    aUserAuditCategoryMap.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    aUserAuditCategoryMap.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                    aUserAuditCategoryMap.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                    aUserAuditCategoryMap.setCategoryParentID(cursor.getString(cursor.getColumnIndex("parent_category_id")));

                    lstUserAuditCategoriesMap.add(aUserAuditCategoryMap);
                }
                while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {
            Log.d(TAG, "Error while trying to get cases from database");
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
        return lstUserAuditCategoriesMap;
    }

    /**
     * Runs the same query as getAllUserAuditCategoriesSync, but the created and updated dates are
     * not copied, so those fields stay unset on the returned models.
     */
    public static ArrayList<UserAuditCategoryMap> getAllCategories(DBHelper dbHelper, String userAuditID)
    {
        ArrayList<UserAuditCategoryMap> lstUserAuditCategoriesMap = new ArrayList<UserAuditCategoryMap>();

        String POSTS_SELECT_QUERY = "SELECT * FROM "+ TABLE_USER_AUDIT_CATEGORY_MAP+" WHERE user_audit_id = ?";


        Log.d(TAG, POSTS_SELECT_QUERY);
        System.out.println("UserAuditCategoryMapDB.getAllUserAuditCategories");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{String.valueOf(userAuditID)});
        try
        {
            // An empty result skips the loop and returns an empty list; an exception while mapping
            // returns the rows collected so far.
            if (cursor.moveToFirst()) {
                do
                {
                    UserAuditCategoryMap aUserAuditCategoryMap = new UserAuditCategoryMap();
                    aUserAuditCategoryMap.setID(cursor.getString(cursor.getColumnIndex(UACM_ID)));
                    aUserAuditCategoryMap.setServerID(cursor.getString(cursor.getColumnIndex(UACM_SERVER_ID)));
                    aUserAuditCategoryMap.setBuID(cursor.getString(cursor.getColumnIndex("buid")));
                    aUserAuditCategoryMap.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    aUserAuditCategoryMap.setAuditeeID(cursor.getString(cursor.getColumnIndex("auditee__server_id")));
                    aUserAuditCategoryMap.setCategoryServerID(cursor.getString(cursor.getColumnIndex("category_server_id")));
                    aUserAuditCategoryMap.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                    aUserAuditCategoryMap.setIsManpowerAudit(cursor.getString(cursor.getColumnIndex("is_manpower_aduit")));
                    aUserAuditCategoryMap.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    aUserAuditCategoryMap.setCategoryParentID(cursor.getString(cursor.getColumnIndex("parent_category_id")));
                    lstUserAuditCategoriesMap.add(aUserAuditCategoryMap);
                }
                while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {
            Log.d(TAG, "Error while trying to get cases from database");
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
        return lstUserAuditCategoriesMap;
    }

    /**
     * Finds children by comparing parent_category_id with the given category server id, so a child
     * stores its parent's category_server_id as its parent id. Status must equal 'ACTIVE' exactly,
     * because SQLite's default text comparison is case-sensitive.
     */
    public static ArrayList<UserAuditCategoryMap> getAllSubUserAuditCategories(DBHelper dbHelper, String userAuditID, String categoryServerID)
    {
        ArrayList<UserAuditCategoryMap> lstUserAuditCategoriesMap = new ArrayList<UserAuditCategoryMap>();

        // Active child categories of the given parent category
        String POSTS_SELECT_QUERY = "SELECT * FROM "+ TABLE_USER_AUDIT_CATEGORY_MAP+" WHERE user_audit_id = ? AND parent_category_id = ? AND " + STATUS + " = 'ACTIVE'";


        Log.d(TAG, POSTS_SELECT_QUERY);
        System.out.println("UserAuditCategoryMapDB.getAllSubUserAuditCategories");
        System.out.println("userAuditID = [" + userAuditID + "], categoryServerID = [" + categoryServerID +"]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Arguments bind in the order of the placeholders: audit id first, then the parent's
        // category server id.
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{String.valueOf(userAuditID), String.valueOf(categoryServerID)});
        try
        {
            if (cursor.moveToFirst()) {
                do
                {
                    UserAuditCategoryMap aUserAuditCategoryMap = new UserAuditCategoryMap();
                    aUserAuditCategoryMap.setID(cursor.getString(cursor.getColumnIndex(UACM_ID)));
                    aUserAuditCategoryMap.setServerID(cursor.getString(cursor.getColumnIndex(UACM_SERVER_ID)));
                    aUserAuditCategoryMap.setBuID(cursor.getString(cursor.getColumnIndex("buid")));
                    aUserAuditCategoryMap.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    aUserAuditCategoryMap.setAuditeeID(cursor.getString(cursor.getColumnIndex("auditee__server_id")));
                    aUserAuditCategoryMap.setCategoryServerID(cursor.getString(cursor.getColumnIndex("category_server_id")));
                    aUserAuditCategoryMap.setIsManpowerAudit(cursor.getString(cursor.getColumnIndex("is_manpower_aduit")));
                    aUserAuditCategoryMap.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                    aUserAuditCategoryMap.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    aUserAuditCategoryMap.setCategoryParentID(cursor.getString(cursor.getColumnIndex("parent_category_id")));
                    lstUserAuditCategoriesMap.add(aUserAuditCategoryMap);
                }
                while (cursor.moveToNext());
            }
        }
        catch (Exception e)
        {
            Log.d(TAG, "Error while trying to get cases from database");
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
        return lstUserAuditCategoriesMap;
    }

    /**
     * Returns the number of rows with the given server id, so 0 means absent and 1 or more means
     * present; getCount steps through the whole result to count it.
     */
    public static int checkUserAuditCategoryMapServerIDExists(String userAuditCategoryMapServerID, DBHelper dbHelper)
    {
        String userCaseCountQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_CATEGORY_MAP + " WHERE " + UACM_SERVER_ID + " = ?";

        Log.d(TAG, userCaseCountQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor  = db.rawQuery(userCaseCountQuery, new String[]{String.valueOf(userAuditCategoryMapServerID)});
        int count =  cursor.getCount();
        cursor.close();
        return count;
    }
    /**
     * Returns a count, not a boolean: the rows of the audit whose parent is categoryServerID and
     * whose status equals the given text. Called with status 'ACTIVE', it counts exactly the rows
     * getAllSubUserAuditCategories would return for the same audit and parent.
     */
    public static int isChildCategoryExists(String categoryServerID,String userAuditID, String status,DBHelper dbHelper)
    {
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_CATEGORY_MAP + " WHERE "
                + "parent_category_id = ? AND "
                + "user_audit_id = ? AND "
                + STATUS + " = ?";

        Log.d(TAG, countQuery);

        System.out.println("------------------------------------------");
        System.out.println("UserAuditCategoryMapDB.isChildCategoryExists");
        System.out.println("categoryServerID = [" + categoryServerID + "], userAuditID = [" + userAuditID + "], status = [" + status + "]");
        System.out.println("countQuery = " + countQuery);
        System.out.println("------------------------------------------");

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Arguments bind in placeholder order: parent id, audit id, status; a null in any of them
        // becomes the text "null".
        Cursor cursor  = db.rawQuery(countQuery, new String[]{String.valueOf(categoryServerID), String.valueOf(userAuditID), String.valueOf(status)});
        int count =  cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Counts every row in the table across all audits by selecting them all and reading the
     * cursor's row count.
     */
    public static int getUserAuditCategoryMapCount(DBHelper dbHelper)
    {
        int count = 0;
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_CATEGORY_MAP;

        Log.d(TAG, countQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor  = db.rawQuery(countQuery, null);
        // An empty table makes moveToFirst false and leaves count at 0, the same value getCount
        // would give; a null cursor also yields 0 and is not closed.
        if(cursor != null && cursor.moveToFirst())
        {
            count = cursor.getCount();
        }
        if (cursor != null)
        {
            cursor.close();
        }
        return count;
    }
}
