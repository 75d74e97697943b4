/*
 * Stores audit definitions in auditMasterTable and reads the categories each audit covers by
 * joining auditCategoryMap with categoryMasterTable. addAudit and updateAudit write the
 * server-supplied fields, stamping local dates from DateTimeUtil and sync_status "Y". updateAudit
 * matches on the server audit id, which is also what checkAuditServerIDExists counts. getAuditList
 * returns active audits of a business unit where a role is auditor or auditee, and the three
 * category readers use only map rows whose status is "Y". The max-date readers return the newest
 * server timestamps, skipping the text 'null'.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.CategoryMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class AuditMasterDB {


    public static final String TABLE_AUDIT_MASTER = "auditMasterTable";
    /**
     * Local row id column. getAuditList reads it into setAuditID, but neither write method puts a
     * value in it.
     */
    public static final String AUDIT_ID = "id";
    /**
     * This has the same column name as AuditCategoryMapDB.AUDIT_SERVER_ID. That is why
     * getAuditCategory can use this constant against the acm alias of the map table.
     */
    public static final String AUDIT_SERVER_ID = "auditID";
    public static final String AUDIT_TITLE = "title";
    public static final String AUDITOR_ROLE = "auditor_role";
    public static final String AUDITEE_ROLE = "auditee_role";
    public static final String AUDITREVIEWER_ROLE = "reviewer_role";
    public static final String ALLOW_AUDITEE_RESPOND = "allow_auditee_respond";
    public static final String AUDIT_BUID = "buid";
    public static final String AUDIT_STATUS = "status";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";
    public static final String SYNC_STATUS = "sync_status";


    private static final String TAG = "AuditMasterDB";

    public static long addAudit(AuditMaster record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        long auditID = 0;
        // Runs in a transaction so a failed insertOrThrow rolls back. Any exception is caught and
        // the method returns 0; otherwise it returns the new row id.
        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            values.put(AUDIT_SERVER_ID, record.getAuditServerID());
            values.put(AUDIT_TITLE, record.getTitle());
            values.put(AUDITOR_ROLE, record.getAuditorRole());
            values.put(AUDITEE_ROLE, record.getAuditeeRole());
            values.put(AUDITREVIEWER_ROLE, record.getReviewerRole());
            values.put(ALLOW_AUDITEE_RESPOND, record.getAllowAuditeeRespond());
            values.put(AUDIT_BUID, record.getBuid());
            values.put(AUDIT_STATUS, record.getStatus());
            values.put(SERVER_CREATED_BY, record.getServerCreatedBy());
            values.put(SERVER_UPDATED_BY, record.getServerUpdatedBy());
            // The record's createdDate and updatedDate go into the server date columns. The local
            // created and updated columns take DateTimeUtil's current date.
            values.put(SERVER_CREATED_DATE, record.getCreatedDate());
            values.put(SERVER_UPDATED_DATE, record.getUpdatedDate());
            values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(SYNC_STATUS, "Y");

            // Inserting Row
            auditID = db.insertOrThrow(TABLE_AUDIT_MASTER, null, values);
            System.out.println("Audit ID = " + auditID);
            Log.d(TAG, "Rows Inserted -- " + auditID);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }
        return auditID;
    }

    /**
     * Overwrites the row with the matching server audit id, updated_date included. Returns true
     * only when at least one row changed. False covers both "no match" and a SQLite error.
     */
    public static boolean updateAudit(AuditMaster record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        int count = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(AUDIT_SERVER_ID, record.getAuditServerID());
            values.put(AUDIT_TITLE, record.getTitle());
            values.put(AUDITOR_ROLE, record.getAuditorRole());
            values.put(AUDITEE_ROLE, record.getAuditeeRole());
            values.put(AUDITREVIEWER_ROLE, record.getReviewerRole());
            values.put(ALLOW_AUDITEE_RESPOND, record.getAllowAuditeeRespond());
            values.put(AUDIT_BUID, record.getBuid());
            values.put(AUDIT_STATUS, record.getStatus());
            values.put(SERVER_CREATED_BY, record.getServerCreatedBy());
            values.put(SERVER_UPDATED_BY, record.getServerUpdatedBy());
            values.put(SERVER_CREATED_DATE, record.getCreatedDate());
            values.put(SERVER_UPDATED_DATE, record.getUpdatedDate());
            // created_date is left out, so the local creation date set by addAudit survives; only
            // updated_date is refreshed.
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(SYNC_STATUS, "Y");
            // Matches on the server audit id, the same key checkAuditServerIDExists counts. If
            // that id is duplicated, every matching row is overwritten and the result is still
            // true.
            count = db.update(TABLE_AUDIT_MASTER,
                    values,
                    AUDIT_SERVER_ID + "= ?",
                    new String[]{record.getAuditServerID()});
            if (count != 0) {
                Log.d(TAG, "Number of rows updated - " + count);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }


    public static ArrayList<AuditMaster> getAuditList(DBHelper database, String roleID, String buID) {
        ArrayList<AuditMaster> auditList = new ArrayList<AuditMaster>();
        // Selects active audits of one business unit where roleID equals either the auditor or the
        // auditee role; the reviewer role is not matched. If auditID holds text, the DESC order
        // compares it character by character, so "9" comes before "10".
        String POSTS_SELECT_QUERY =
                "SELECT * FROM " + TABLE_AUDIT_MASTER + " WHERE (" + AUDITOR_ROLE + " = ?"
                        + " OR " + AUDITEE_ROLE + " = ?)"
                        + " AND " + AUDIT_BUID + " = ? AND " + AUDIT_STATUS + " = 'ACTIVE'"
                        + "  ORDER BY " + AUDIT_SERVER_ID + " DESC";
        Log.d(TAG, POSTS_SELECT_QUERY);
        System.out.println("roleID = [" + roleID + "], buID = [" + buID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);
        SQLiteDatabase db = database.getReadableDatabase();
        // roleID is bound twice, once per role column, then buID, following the placeholder order.
        // The query is outside the try, so a SQLite error here reaches the caller.
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{roleID, roleID, buID});
        try {
            // With no matching rows, moveToFirst is false and the empty list is returned.
            if (cursor.moveToFirst()) {
                do {
                    // Each row becomes one AuditMaster. The server date columns fill the server
                    // created and updated fields, and the local ones fill createdDate and
                    // updatedDate.
                    AuditMaster auditMaster = new AuditMaster();
                    auditMaster.setAuditID(cursor.getString(cursor.getColumnIndex(AUDIT_ID)));
                    auditMaster.setAuditServerID(cursor.getString(cursor.getColumnIndex(AUDIT_SERVER_ID)));
                    auditMaster.setTitle(cursor.getString(cursor.getColumnIndex(AUDIT_TITLE)));
                    auditMaster.setAuditorRole(cursor.getString(cursor.getColumnIndex(AUDITOR_ROLE)));
                    auditMaster.setAuditeeRole(cursor.getString(cursor.getColumnIndex(AUDITEE_ROLE)));
                    auditMaster.setReviewerRole(cursor.getString(cursor.getColumnIndex(AUDITREVIEWER_ROLE)));
                    auditMaster.setAllowAuditeeRespond(cursor.getString(cursor.getColumnIndex(ALLOW_AUDITEE_RESPOND)));
                    auditMaster.setBuid(cursor.getString(cursor.getColumnIndex(AUDIT_BUID)));
                    auditMaster.setStatus(cursor.getString(cursor.getColumnIndex(AUDIT_STATUS)));
                    auditMaster.setServerCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
                    auditMaster.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
                    auditMaster.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
                    auditMaster.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));
                    auditMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                    auditMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                    auditMaster.setSyncStatus(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));
                    auditList.add(auditMaster);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // The failure is only logged, so the caller gets the audits built before it rather
            // than an empty list.
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            // Only the cursor is released here. The database handle stays open.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return auditList;
    }

    public static ArrayList<CategoryMaster> getAuditCategory(DBHelper database, String auditID) {
        ArrayList<CategoryMaster> categoryList = new ArrayList<CategoryMaster>();
        // Active categories mapped to the audit, plus the children of any mapped category
        String POSTS_SELECT_QUERY =
                "select * from categoryMasterTable"
                        + " cm where cm.category_server_id in (SELECT cm.category_server_id"
                        + " FROM categoryMasterTable cm inner join " + AuditCategoryMapDB.TABLE_AUDIT_CATEGORY_MAP + " acm"
                        + " ON cm.category_server_id = acm.category_server_id WHERE acm."
                        + AUDIT_SERVER_ID + " = ?"
                        + " AND acm." + AuditCategoryMapDB.AUDIT_STATUS + " = 'Y'"
                        + " AND cm.status = 'ACTIVE') "
                        + "OR (cm.category_server_id IN ( SELECT category_server_id FROM categoryMasterTable scmt WHERE "
                        + "scmt.parent_category_id IN (SELECT cm.category_server_id FROM categoryMasterTable cm INNER JOIN "
                        + "auditCategoryMap acm ON cm.category_server_id = acm.category_server_id WHERE acm.auditID = ? "
                        + "AND acm.status = 'Y' "
                        + ")))"
                        + " GROUP BY cm.category_server_id";
        System.out.println("auditID = [" + auditID + "]");
        System.out.println("USER AUDIT CATEGORY MASTER getAuditCategory = " + POSTS_SELECT_QUERY);
        SQLiteDatabase db = database.getReadableDatabase();
        // Both placeholders take auditID. The first branch picks categories mapped to the audit
        // with map status "Y" and category status ACTIVE. The second branch picks categories whose
        // parent is any mapped category with map status "Y", whatever the status of parent or
        // child. GROUP BY keeps one row per category_server_id. Example: the audit maps category
        // 5, and categories 6 and 7 name 5 as parent. The result is 5, 6 and 7, but if 5 is not
        // ACTIVE only 6 and 7 come back.
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{auditID, auditID});
        try {
            if (cursor.moveToFirst()) {
                Log.d(TAG, "Record Count -- " + cursor.getCount());
                do {
                    CategoryMaster categoryMaster = new CategoryMaster();
                    categoryMaster.setCatServerID(cursor.getString(cursor.getColumnIndex("category_server_id")));
                    categoryMaster.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                    categoryMaster.setParentCatID(cursor.getString(cursor.getColumnIndex("parent_category_id")));
                    categoryMaster.setIsManpowerAudit(cursor.getString(cursor.getColumnIndex("is_manpower_aduit")));
                    // Status is copied without filtering, so an inactive child category still
                    // reaches the caller with its status set.
                    categoryMaster.setStatus(
                            cursor.getString(cursor.getColumnIndex("status")));
                    categoryList.add(categoryMaster);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Errors only print a stack trace. The list returned holds the categories built before
            // the failure.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return categoryList;
    }

    public static ArrayList<CategoryMaster> getParentChildCategory(DBHelper database, String auditID) {
        ArrayList<CategoryMaster> categoryList = new ArrayList<CategoryMaster>();
        // Returns only categories joined directly to the audit through map rows with status "Y".
        // No child categories are added and category status is not checked. Each result carries
        // id, name and parent id.
        String POSTS_SELECT_QUERY =
                "SELECT cm.* FROM categoryMasterTable cm inner join " + AuditCategoryMapDB.TABLE_AUDIT_CATEGORY_MAP
                        + " acm ON cm.category_server_id = acm.category_server_id WHERE acm.auditID = ?"
                        + " AND acm.status = 'Y'";
        Log.d(TAG, POSTS_SELECT_QUERY);
        System.out.println("auditID = [" + auditID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{auditID});
        try {
            if (cursor.moveToFirst()) {
                Log.d(TAG, "Record Count -- " + cursor.getCount());
                do {
                    CategoryMaster categoryMaster = new CategoryMaster();
                    categoryMaster.setCatServerID(
                            cursor.getString(cursor.getColumnIndex("category_server_id")));
                    categoryMaster.setCategoryName(
                            cursor.getString(cursor.getColumnIndex("category_name")));
                    categoryMaster.setParentCatID(
                            cursor.getString(cursor.getColumnIndex("parent_category_id")));
                    categoryList.add(categoryMaster);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return categoryList;
    }

    /**
     * Returns the mapped categories of the audit whose parent is parentCategoryID, with their
     * server id and name. Bind order is auditID, then parentCategoryID.
     */
    public static ArrayList<CategoryMaster> getAuditSubCategory(DBHelper database, String auditID, String parentCategoryID) {
        ArrayList<CategoryMaster> categoryList = new ArrayList<CategoryMaster>();
        String POSTS_SELECT_QUERY =
                "SELECT cm.* FROM categoryMasterTable cm inner join " + AuditCategoryMapDB.TABLE_AUDIT_CATEGORY_MAP
                        + " acm ON cm.category_server_id = acm.category_server_id WHERE acm."
                        + AuditCategoryMapDB.AUDIT_SERVER_ID + " = ?"
                        + " AND acm.status = 'Y' AND cm.parent_category_id = ?";
        Log.d(TAG, POSTS_SELECT_QUERY);
        System.out.println("auditID = [" + auditID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{auditID, parentCategoryID});
        try {
            if (cursor.moveToFirst()) {
                Log.d(TAG, "Record Count -- " + cursor.getCount());
                do {
                    CategoryMaster categoryMaster = new CategoryMaster();
                    // Only the id and name are set here; parent id, flag and status are not read.
                    categoryMaster.setCatServerID(cursor.getString(cursor.getColumnIndex("category_server_id")));
                    categoryMaster.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                    categoryList.add(categoryMaster);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // As in the other readers, a failure is logged and the partial list is returned.
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return categoryList;
    }

    /**
     * Returns how many rows carry this server audit id. 0 also means an error was caught. A null
     * auditID becomes the text "null".
     */
    public static int checkAuditServerIDExists(String auditID, DBHelper database) {
        String CHECK_CASE_LIST_SQL = "SELECT  * FROM " + TABLE_AUDIT_MASTER + " WHERE " + AUDIT_SERVER_ID + " = ?";
        Log.d(TAG, CHECK_CASE_LIST_SQL);
        int count = 0;
        try {
            SQLiteDatabase db = database.getReadableDatabase();
            Cursor cursor = db.rawQuery(CHECK_CASE_LIST_SQL, new String[]{String.valueOf(auditID)});
            // The cursor is not null-checked. Any failure here, including a null cursor, is caught
            // and leaves count at 0.
            count = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    public static int getAuditMasterCount(DBHelper database) {
        int count = 0;
        // Counts by loading every row. An empty table fails moveToFirst and gives 0.
        String CASE_COUNT_SQL = "SELECT  * FROM " + TABLE_AUDIT_MASTER;
        Log.d(TAG, CASE_COUNT_SQL);
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(CASE_COUNT_SQL, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // If the handle is closed, count stays 0. The cursor is closed again after this
                // block in every case where it is non-null.
                if (db.isOpen()) {
                    count = cursor.getCount();
                    cursor.close();
                }
            }
            cursor.close();
        }
        return count;
    }

    public static String getMaxAuditDate(DBHelper database) {
        String auditDate = "";

        // The MAX aggregate always yields one row. On an empty table, or when every value is NULL
        // or the text 'null', that row holds NULL and the method returns null instead of "". NULLs
        // also fail the != test, and MAX skips them anyway. The alias repeats the column name so
        // getColumnIndex finds it. MAX compares text, so times order correctly only in one
        // fixed-width format.
        String AUDIT_DATE_SQL = "SELECT  max(" + SERVER_CREATED_DATE + ") as serverCreated_date" +
                " FROM " + TABLE_AUDIT_MASTER + " WHERE serverCreated_date !='null'";

        Log.d(TAG, AUDIT_DATE_SQL);

        try {
            SQLiteDatabase db = database.getReadableDatabase();
            // Any exception while opening, querying or reading is printed, and auditDate keeps its
            // last value, "" if nothing was read.
            Cursor cursor = db.rawQuery(AUDIT_DATE_SQL, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    if (db.isOpen()) {
                        auditDate = cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE));
                        Log.d(TAG, "MAX DATE --- " + auditDate);
                        cursor.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return auditDate;
    }

    public static String getMaxUpdatedAuditDate(DBHelper database) {
        String auditDate = "";

        // Same MAX lookup on the server updated date, with the same null result on empty input.
        // Unlike getMaxAuditDate there is no try, so SQLite errors reach the caller.
        String AUDIT_DATE_SQL = "SELECT  max(" + SERVER_UPDATED_DATE + ") as serverUpdated_date" +
                " FROM " + TABLE_AUDIT_MASTER + " WHERE serverUpdated_date !='null'";

        Log.d(TAG, AUDIT_DATE_SQL);
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(AUDIT_DATE_SQL, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                auditDate = cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE));
                Log.d(TAG, "MAX DATE --- " + auditDate);
                cursor.close();
            }
        }
        return auditDate;
    }

    public static void truncateAuditMaster(DBHelper database) {
        // Deletes every audit row but not the rows in auditCategoryMap, which
        // truncateAuditCategoryMap clears separately.
        String TRUNCATE_AUDIT_MASTER = "DELETE FROM " + TABLE_AUDIT_MASTER;
        Log.d(TAG, TRUNCATE_AUDIT_MASTER);
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL(TRUNCATE_AUDIT_MASTER);
    }

}
