/*
 * Stores audit answer options in a local SQLite table and counts them. The string constants name
 * the table and its columns. The insert method maps a UserAuditOptionMaster onto a new row. The
 * update method rewrites the option columns of every row that has the object's server ID. The two
 * count queries report the rows for one server ID or for the whole table. Each static method opens
 * the database through the DBHelper it is given, and the class keeps no state of its own.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserAuditOptionMaster;
import com.zentedex.service.utlis.DateTimeUtil;

public class UserAuditOptionMasterDB {

    public UserAuditOptionMasterDB() {
    }

    // Table Name
    public static final String TABLE_USER_AUDIT_OPTION_MASTER = "dss_user_audit_option_master";

    // Table Columns
    public static final String UAOM_ID = "id";
    public static final String UAOM_SERVER_ID = "uaom_server_id";
    public static final String OPTION_SERVER_ID = "opt_server_id";
    public static final String OPTION_NAME = "opt_name";
    public static final String OPTION_WEIGHTAGE = "opt_weightage";
    public static final String OPTION_ORDER_BY = "opt_order_by";
    public static final String IS_CORRECT = "is_correct";
    public static final String IS_ANSWER = "is_answer";
    public static final String OPTION_DESC = "opt_desc";
    public static final String STATUS = "status";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";
    public static final String SYNC_STATUS = "sync_status";

    /****************************************************************
     * Method for inserting a user audit option in database
     ***************************************************************/
    public static long addUserAuditOptionMaster(UserAuditOptionMaster userAuditOptionMaster, DBHelper dbHelper) {
        // The database is opened outside the try, so a failure to open it reaches the caller
        // rather than the catch below.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // This stays 0 when the insert throws, so a return of 0 means no row was added; otherwise
        // it holds the new row id.
        long resultValue = 0;
        try {
            ContentValues values = new ContentValues();

            values.put(UAOM_SERVER_ID, userAuditOptionMaster.getServerID());
            values.put(OPTION_SERVER_ID, userAuditOptionMaster.getServerID());
            values.put(OPTION_NAME, userAuditOptionMaster.getOptionName());
            values.put(OPTION_WEIGHTAGE, userAuditOptionMaster.getOptionWeightage());
            values.put(OPTION_ORDER_BY, userAuditOptionMaster.getOptionOrderBy());
            values.put(IS_CORRECT, userAuditOptionMaster.getIsCorrect());
            values.put(OPTION_DESC, userAuditOptionMaster.getOptionDesc());
            values.put(IS_ANSWER, userAuditOptionMaster.getIsAnswer());

            values.put(CREATED_DATE, DateTimeUtil.getDate());
            values.put(SERVER_CREATED_BY, userAuditOptionMaster.getServerCreatedBy());
            values.put(SERVER_CREATED_DATE, userAuditOptionMaster.getServerCreatedDate());
            values.put(SERVER_UPDATED_BY, userAuditOptionMaster.getServerUpdatedBy());
            values.put(SERVER_UPDATED_DATE, userAuditOptionMaster.getServerUpdatedDate());
            values.put("created_by", userAuditOptionMaster.getCreatedBy());
            values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
            values.put("updated_by", userAuditOptionMaster.getUpdatedBy());
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());

            // Every inserted option is marked with sync status "Y", whatever the object holds.
            values.put(SYNC_STATUS, "Y");

            // insertOrThrow throws on a failed insert instead of returning -1, and the catch below
            // turns that into a return of 0.
            resultValue = db.insertOrThrow(TABLE_USER_AUDIT_OPTION_MASTER, null, values);
            System.out.println("values = " + values);
            System.out.println("Rows Inserted -- " + resultValue);

        } catch (Exception e) {
            System.out.println("Error while trying to add case to database : " + e.getMessage());
        }
        return resultValue;
    }

    /****************************************************************
     * Method for updating a user audit option in database
     ***************************************************************/
    public static int updateUserOptionMaster(UserAuditOptionMaster userAuditOptionMaster, DBHelper dbHelper) {

        int numberOfRowsEffected = 0;
        // The database is opened before the try, so an error while opening it is not caught here.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();

            values.put(UAOM_SERVER_ID, userAuditOptionMaster.getServerID());
            values.put(OPTION_SERVER_ID, userAuditOptionMaster.getServerID());
            values.put(OPTION_NAME, userAuditOptionMaster.getOptionName());
            values.put(OPTION_WEIGHTAGE, userAuditOptionMaster.getOptionWeightage());
            values.put(OPTION_ORDER_BY, userAuditOptionMaster.getOptionOrderBy());
            values.put(IS_CORRECT, userAuditOptionMaster.getIsCorrect());
            values.put(OPTION_DESC, userAuditOptionMaster.getOptionDesc());
            values.put(IS_ANSWER, userAuditOptionMaster.getIsAnswer());

            // Every row whose uaom_server_id equals the object's server ID is rewritten, not just
            // the first. Only the eight option columns put above change, so the dates, creators
            // and sync status keep their inserted values. When no row matches, 0 is returned and
            // no row is inserted.
            numberOfRowsEffected = db.update(TABLE_USER_AUDIT_OPTION_MASTER, values, UAOM_SERVER_ID + "= ?", new String[]{userAuditOptionMaster.getServerID()});

            if (numberOfRowsEffected != 0) {
                System.out.print("Number of rows updated - " + numberOfRowsEffected);
            }
        } catch (SQLiteException e) {
            System.out.println("Error while trying to update user : " + e.getMessage());
        }
        return numberOfRowsEffected;
    }

    /* * Getting count of UserAuditOptionMaster rows with the given server ID */
    public static int checkUserAuditOptionMasterServerIDExists(String uaquServerID, DBHelper dbHelper) {
        // The query selects whole rows and then counts them, so the result is the number of
        // matching rows rather than a true/false answer. For example, it is 2 if the same server
        // ID was inserted twice.
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_OPTION_MASTER + " WHERE " + UAOM_SERVER_ID + " = ?";
        System.out.println("countQuery = " + countQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // String.valueOf turns a null ID into the text "null", which is then bound as an ordinary
        // string.
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(uaquServerID)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    /* * Getting UserAuditOptionMaster Count */
    public static int getUserAuditOptionMasterCount(DBHelper dbHelper) {
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_OPTION_MASTER;
        System.out.println("countQuery = " + countQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = 0;
        // On an empty table moveToFirst fails, so 0 is returned; otherwise the count is the
        // cursor's full row count, and the cursor is closed on both paths.
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return count;
    }


}
