/*
 * Stores and reads rows of the dss_user_audit_category_map table and converts between those rows
 * and V2UserAuditCategoryMap objects. It works through the SQLiteDatabase handles that a DBHelper
 * supplies. Rows are inserted with a creation date and later updated by matching uacm_server_id,
 * so that column is the key for later writes and for existence checks. Categories form a tree
 * through parent_category_id: reads select rows whose parent is '0', rows under a given parent, or
 * every row of one user audit. Each method asks the DBHelper for a database on every call and
 * closes any cursor it opens before returning normally.
 */
package com.zentedex.service.database.helpers.v2.newauditsystemdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2Service.newauditsystemmodel.V2UserAuditCategoryMap;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

/**
 * Has no instance state; every method is static and takes the DBHelper as an argument.
 */
public class V2UserAuditCategoryMapDB {
    private static final String TAG = "AuditCategoryMapDB";

    // USER AUDIT CATEGORY MAPPING TABLE
    public static final String TABLE_USER_AUDIT_CATEGORY_MAP = "dss_user_audit_category_map";
    /**
     * Column names shared by the methods below. The other columns (buid, user_audit_id,
     * auditee__server_id, category_server_id, category_name, is_manpower_aduit,
     * parent_category_id) are spelled as string literals inside each method, so renaming a column
     * means editing every method that uses it.
     */
    public static final String UACM_ID = "id";
    /**
     * Used as the WHERE key by updateUserAuditCategoryMap and
     * checkUserAuditCategoryMapServerIDExists.
     */
    public static final String UACM_SERVER_ID = "uacm_server_id";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String STATUS = "status";
    public static final String CREATED_DATE = "created_date";
    /**
     * Read back by getAllUserAuditCategories and getAllUserAuditCategoriesSync, but neither the
     * insert nor the update in this class writes updated_date.
     */
    public static final String UPDATED_DATE = "updated_date";
    /**
     * Written only by updateUserAuditCategoryMap; the insert leaves this column to its table
     * default, and no read method here maps it.
     */
    public static final String SYNC_STATUS = "sync_status";

    /**
     * Inserts one row built from the model and stamps created_date with the current date rather
     * than any date the model holds. Returns the new row id, or 0 when the insert fails, because
     * the exception is caught and the initial value is kept; automatically assigned row ids start
     * at 1, so 0 marks a failed insert.
     */
    public static long addUserAuditCategoryMap(V2UserAuditCategoryMap auditCategoryMap, DBHelper mDBHelper) {

        long UserauditcategoryMapID = 0;
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(UACM_SERVER_ID, auditCategoryMap.getServerID());
            values.put("buid", auditCategoryMap.getBuID());
            values.put("user_audit_id", auditCategoryMap.getUserAuditID());
            values.put("auditee__server_id", auditCategoryMap.getAuditeeID());
            values.put("category_server_id", auditCategoryMap.getCategoryServerID());
            values.put("category_name", auditCategoryMap.getCategoryName());
            values.put("is_manpower_aduit", auditCategoryMap.getIsManpowerAudit());
            values.put(STATUS, auditCategoryMap.getStatus());
            values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
            values.put("parent_category_id", auditCategoryMap.getCategoryParentID());
            // insertOrThrow raises an exception on a constraint violation instead of returning -1
            // as insert would, so a duplicate or rejected value ends in one of the catch blocks
            // below.
            UserauditcategoryMapID = db.insertOrThrow(TABLE_USER_AUDIT_CATEGORY_MAP, null, values);
            System.out.println("UserAuditCategoryMapDB.addUserAuditCategoryMap");
            System.out.println("values = " + values);
            System.out.println("Inserted Row ID  = " + UserauditcategoryMapID);

        } catch (SQLiteException e) {
            // Constraint failures arrive here as SQLiteException subclasses; only the stack trace
            // is printed, and 0 is returned.
            e.printStackTrace();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database : " + e.getMessage());
            e.printStackTrace();
        }
        return UserauditcategoryMapID;
    }

    /**
     * Overwrites every row whose uacm_server_id equals the model's server id, writing the model's
     * values including sync_status, while is_manpower_aduit, created_date and updated_date keep
     * their stored values. Duplicated server ids all receive the same values. The return is the
     * number of rows changed, which is 0 when none matched or when an SQLiteException was caught.
     */
    public static int updateUserAuditCategoryMap(V2UserAuditCategoryMap v2UserAuditCategoryMap, DBHelper mDBHelper) {

        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        int rowsupdated = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(UACM_SERVER_ID, v2UserAuditCategoryMap.getServerID());
            values.put("buid", v2UserAuditCategoryMap.getBuID());
            values.put("user_audit_id", v2UserAuditCategoryMap.getUserAuditID());
            values.put("auditee__server_id", v2UserAuditCategoryMap.getAuditeeID());
            values.put("category_server_id", v2UserAuditCategoryMap.getCategoryServerID());
            values.put("category_name", v2UserAuditCategoryMap.getCategoryName());
            values.put(STATUS, v2UserAuditCategoryMap.getStatus());
            values.put("parent_category_id", v2UserAuditCategoryMap.getCategoryParentID());
            values.put(SYNC_STATUS, v2UserAuditCategoryMap.getSyncStatus());
            // The server id is both written and used in the WHERE clause, so this update never
            // moves a row to a different server id.
            rowsupdated = db.update(TABLE_USER_AUDIT_CATEGORY_MAP, values, UACM_SERVER_ID + "= ?",
                    new String[]{v2UserAuditCategoryMap.getServerID()});
            if (rowsupdated != 0) {
                System.out.print("Number of rows updated - " + rowsupdated);
                return rowsupdated;
            }

        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return rowsupdated;
    }

    /**
     * Returns the top-level categories of one user audit, meaning rows whose parent_category_id is
     * the text '0', in any status. The '0' is concatenated into the SQL as a quoted literal while
     * the audit id is bound, so only the audit id changes between calls.
     */
    public static ArrayList<V2UserAuditCategoryMap> getAllUserAuditCategories(DBHelper mDBHelper, String userAuditID) {
        ArrayList<V2UserAuditCategoryMap> auditCategoryArrayList = new ArrayList();
        // SELECT * FROM dss_user_audit_category_map WHERE user_audit_id = '1' AND parent_category_id = '0';
        String POSTS_SELECT_QUERY = "SELECT * FROM " + TABLE_USER_AUDIT_CATEGORY_MAP + " WHERE user_audit_id = ? AND parent_category_id = '" + 0 + "'";
        Log.d(TAG, POSTS_SELECT_QUERY);
        System.out.println("UserAuditCategoryMapDB.getAllUserAuditCategories");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        // rawQuery runs before the try, so a failure here reaches the caller instead of being
        // logged. String.valueOf turns a null audit id into the text "null", which matches only
        // rows holding that literal.
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{String.valueOf(userAuditID)});
        try {
            // moveToFirst returns false on an empty result, so an empty list is returned rather
            // than null.
            if (cursor.moveToFirst()) {
                do {
                    V2UserAuditCategoryMap auditCategoryMap = new V2UserAuditCategoryMap();
                    // getColumnIndex gives -1 for a name the result lacks, and the read that
                    // follows then throws. The catch below logs it, and the caller receives only
                    // the rows mapped before that point.
                    auditCategoryMap.setID(cursor.getString(cursor.getColumnIndex(UACM_ID)));
                    auditCategoryMap.setServerID(cursor.getString(cursor.getColumnIndex(UACM_SERVER_ID)));
                    auditCategoryMap.setBuID(cursor.getString(cursor.getColumnIndex("buid")));
                    auditCategoryMap.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    auditCategoryMap.setAuditeeID(cursor.getString(cursor.getColumnIndex("auditee__server_id")));
                    auditCategoryMap.setCategoryServerID(cursor.getString(cursor.getColumnIndex("category_server_id")));
                    auditCategoryMap.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                    auditCategoryMap.setIsManpowerAudit(cursor.getString(cursor.getColumnIndex("is_manpower_aduit")));
                    auditCategoryMap.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    auditCategoryMap.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                    auditCategoryMap.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                    auditCategoryMap.setCategoryParentID(cursor.getString(cursor.getColumnIndex("parent_category_id")));
                    // Adding category maps to list
                    auditCategoryArrayList.add(auditCategoryMap);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            // Closing in finally releases the cursor whether mapping finished or stopped on an
            // exception.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return auditCategoryArrayList;
    }


    /**
     * Returns every row of one user audit regardless of parent or status, mapping both dates. For
     * example, userAuditID "5" with rows whose parents are '0' and '12' yields both rows, whereas
     * getAllUserAuditCategories would keep only the '0' row.
     */
    public static ArrayList<V2UserAuditCategoryMap> getAllUserAuditCategoriesSync(DBHelper mDBHelper, String userAuditID) {
        ArrayList<V2UserAuditCategoryMap> auditCategoryArrayList = new ArrayList();
        String POSTS_SELECT_QUERY = "SELECT * FROM " + TABLE_USER_AUDIT_CATEGORY_MAP + " WHERE user_audit_id = ?";
        Log.d(TAG, POSTS_SELECT_QUERY);
        System.out.println("UserAuditCategoryMapDB.getAllUserAuditCategories");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{String.valueOf(userAuditID)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    V2UserAuditCategoryMap auditCategoryMap = new V2UserAuditCategoryMap();
                    auditCategoryMap.setID(cursor.getString(cursor.getColumnIndex(UACM_ID)));
                    auditCategoryMap.setServerID(cursor.getString(cursor.getColumnIndex(UACM_SERVER_ID)));
                    auditCategoryMap.setBuID(cursor.getString(cursor.getColumnIndex("buid")));
                    auditCategoryMap.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    auditCategoryMap.setAuditeeID(cursor.getString(cursor.getColumnIndex("auditee__server_id")));
                    auditCategoryMap.setCategoryServerID(cursor.getString(cursor.getColumnIndex("category_server_id")));
                    auditCategoryMap.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                    auditCategoryMap.setIsManpowerAudit(cursor.getString(cursor.getColumnIndex("is_manpower_aduit")));
                    auditCategoryMap.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    auditCategoryMap.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                    auditCategoryMap.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                    auditCategoryMap.setCategoryParentID(cursor.getString(cursor.getColumnIndex("parent_category_id")));
                    // Adding category maps to list
                    auditCategoryArrayList.add(auditCategoryMap);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return auditCategoryArrayList;
    }

    /**
     * Selects the same rows as getAllUserAuditCategoriesSync but leaves the created and updated
     * dates unset on each returned object, so callers that need the dates get them only from that
     * method.
     */
    public static ArrayList<V2UserAuditCategoryMap> getAllCategories(DBHelper mDBHelper, String userAuditID) {
        ArrayList<V2UserAuditCategoryMap> auditCategoryArrayList = new ArrayList();
        String POSTS_SELECT_QUERY = "SELECT * FROM " + TABLE_USER_AUDIT_CATEGORY_MAP + " WHERE user_audit_id = ?";
        Log.d(TAG, POSTS_SELECT_QUERY);
        System.out.println("UserAuditCategoryMapDB.getAllUserAuditCategories");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{String.valueOf(userAuditID)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    V2UserAuditCategoryMap auditCategoryMap = new V2UserAuditCategoryMap();
                    auditCategoryMap.setID(cursor.getString(cursor.getColumnIndex(UACM_ID)));
                    auditCategoryMap.setServerID(cursor.getString(cursor.getColumnIndex(UACM_SERVER_ID)));
                    auditCategoryMap.setBuID(cursor.getString(cursor.getColumnIndex("buid")));
                    auditCategoryMap.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    auditCategoryMap.setAuditeeID(cursor.getString(cursor.getColumnIndex("auditee__server_id")));
                    auditCategoryMap.setCategoryServerID(cursor.getString(cursor.getColumnIndex("category_server_id")));
                    auditCategoryMap.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                    auditCategoryMap.setIsManpowerAudit(cursor.getString(cursor.getColumnIndex("is_manpower_aduit")));
                    auditCategoryMap.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    auditCategoryMap.setCategoryParentID(cursor.getString(cursor.getColumnIndex("parent_category_id")));
                    // Adding category maps to list
                    auditCategoryArrayList.add(auditCategoryMap);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return auditCategoryArrayList;
    }

    /**
     * Returns the children of one parent within one user audit. It binds categoryServerID as
     * parent_category_id and keeps only rows whose status equals 'ACTIVE'. Created and updated
     * dates are not mapped.
     */
    public static ArrayList<V2UserAuditCategoryMap> getAllSubUserAuditCategories(DBHelper mDBHelper, String userAuditID, String categoryServerID) {
        ArrayList<V2UserAuditCategoryMap> auditTopicMapArrayList = new ArrayList();
        String POSTS_SELECT_QUERY = "SELECT * FROM " + TABLE_USER_AUDIT_CATEGORY_MAP + " WHERE user_audit_id = ? AND parent_category_id = ?" + " AND " + STATUS + " = 'ACTIVE'";
        Log.d(TAG, POSTS_SELECT_QUERY);
        System.out.println("UserAuditCategoryMapDB.getAllSubUserAuditCategories");
        System.out.println("userAuditID = [" + userAuditID + "], categoryServerID = [" + categoryServerID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY,
                new String[]{String.valueOf(userAuditID), String.valueOf(categoryServerID)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    V2UserAuditCategoryMap auditCategoryMap = new V2UserAuditCategoryMap();
                    auditCategoryMap.setID(cursor.getString(cursor.getColumnIndex(UACM_ID)));
                    auditCategoryMap.setServerID(cursor.getString(cursor.getColumnIndex(UACM_SERVER_ID)));
                    auditCategoryMap.setBuID(cursor.getString(cursor.getColumnIndex("buid")));
                    auditCategoryMap.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    auditCategoryMap.setAuditeeID(cursor.getString(cursor.getColumnIndex("auditee__server_id")));
                    auditCategoryMap.setCategoryServerID(cursor.getString(cursor.getColumnIndex("category_server_id")));
                    auditCategoryMap.setIsManpowerAudit(cursor.getString(cursor.getColumnIndex("is_manpower_aduit")));
                    auditCategoryMap.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                    auditCategoryMap.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    auditCategoryMap.setCategoryParentID(cursor.getString(cursor.getColumnIndex("parent_category_id")));
                    // Adding category maps to list
                    auditTopicMapArrayList.add(auditCategoryMap);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return auditTopicMapArrayList;
    }

    /**
     * Returns how many rows carry this server id; 0 means absent. It can exceed 1 if the same
     * server id was inserted twice.
     */
    public static int checkUserAuditCategoryMapServerIDExists(String UACM_Srv_ID, DBHelper mDBHelper) {
        int qtscount = 0;
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_CATEGORY_MAP + " WHERE " + UACM_SERVER_ID + " = ?";
        Log.d(TAG, countQuery);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(UACM_Srv_ID)});
        // getCount makes SQLite step through every matching row to learn the total; the cursor is
        // then closed without reading any column.
        qtscount = cursor.getCount();
        cursor.close();
        return qtscount;
    }

    /**
     * Counts rows whose parent_category_id is the given category id within the given user audit
     * and whose status equals the given status, so a result above 0 means such children exist. For
     * example, "12", "5" and "ACTIVE" counts the active children of 12 in audit 5, the same rows
     * getAllSubUserAuditCategories returns for those ids.
     */
    public static int isChildCategoryExists(String categoryServerID, String userAuditID, String status, DBHelper mDBHelper) {
        int qtscount = 0;
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_CATEGORY_MAP + " WHERE parent_category_id = ? AND user_audit_id = ?"
                + " AND " + STATUS + " = ?";
        Log.d(TAG, countQuery);
        System.out.println("------------------------------------------");
        System.out.println("UserAuditCategoryMapDB.isChildCategoryExists");
        System.out.println("categoryServerID = [" + categoryServerID + "], userAuditID = [" + userAuditID + "], status = [" + status + "]");
        System.out.println("countQuery = " + countQuery);
        System.out.println("------------------------------------------");
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(categoryServerID),
                String.valueOf(userAuditID), String.valueOf(status)});
        qtscount = cursor.getCount();
        cursor.close();
        return qtscount;
    }

    /**
     * Returns the number of rows in the whole table. On an empty table moveToFirst is false, so
     * count stays 0. Both branches close the cursor, and the null checks only guard against
     * rawQuery returning no cursor.
     */
    public static int getUserAuditCategoryMapCount(DBHelper mDBHelper) {
        int count = 0;
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_CATEGORY_MAP;
        Log.d(TAG, countQuery);
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return count;
    }

}
