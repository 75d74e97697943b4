/*
 * Keeps option-list entries for user audits in one SQLite table through static helpers that each
 * take a DBHelper. Entries are inserted with the model's own id and updated by matching that id.
 * Three reads copy rows into new UserAuditOptionListMaster models. The first two filter by topic,
 * or by topic, audit and field, and keep only status 'Y'; the one filtered by topic, audit and
 * field also puts a "Select Option" entry first. The third returns every entry of an audit. A
 * separate helper counts rows by serverID in another option table.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserAuditOptionListMaster;

import java.util.ArrayList;

/**
 * Stateless; every static method opens the database through the DBHelper passed in.
 */
public class UserAuditOptionListMasterDB {
    public static final String TAG = "UserAuditOptionListMaster";

    /**
     * Inserts one option row and returns the row id from insertOrThrow, or 0 when any exception is
     * thrown, since the catch covers every Exception.
     */
    public static long addOptionListMaster(UserAuditOptionListMaster aOptionListMaster, DBHelper dbHelper) {


        SQLiteDatabase db = dbHelper.getWritableDatabase();

        long insertedRowId = 0;

        try {
            ContentValues cv = new ContentValues();
            // Unlike the update, the insert writes the id column straight from the model.
            cv.put("id", aOptionListMaster.getID());
            cv.put("serverID", aOptionListMaster.getServerID());
            cv.put("user_audit_id", aOptionListMaster.getUserAuditID());
            cv.put("field_id", aOptionListMaster.getFieldID());
            cv.put("option_id", aOptionListMaster.getOptionID());
            cv.put("option_value", aOptionListMaster.getOptionValue());
            cv.put("topic_id", aOptionListMaster.getTopicID());
            cv.put("status", aOptionListMaster.getStatus());
            insertedRowId = db.insertOrThrow("dss_user_audit_option_list_master", null, cv);

            Log.d(TAG, "Rows Inserted -- " + insertedRowId);
        }
        catch (Exception e)
        {
            Log.d(TAG, "Error while trying to add case to database");
        }

        return insertedRowId;
    }

    /**
     * Rewrites every column except id for the row whose id matches the model. Returns true when at
     * least one row changed, and false on no match or a SQLiteException.
     */
    public static boolean updateOptionListMaster(UserAuditOptionListMaster aOptionListMaster, DBHelper dbHelper) {
        int affectedRows = 0;
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("serverID", aOptionListMaster.getServerID());
            cv.put("user_audit_id", aOptionListMaster.getUserAuditID());
            cv.put("field_id", aOptionListMaster.getFieldID());
            cv.put("option_id", aOptionListMaster.getOptionID());
            cv.put("option_value", aOptionListMaster.getOptionValue());
            cv.put("topic_id", aOptionListMaster.getTopicID());
            cv.put("status", aOptionListMaster.getStatus());
            // The WHERE clause concatenates to "id= ?", bound to the model's id, so the id itself
            // is never changed by this method.
            affectedRows = database.update("dss_user_audit_option_list_master", cv, "id" + "= ?", new String[]{aOptionListMaster.getID()});
            if (affectedRows != 0) {
                Log.d(TAG, "Number of rows updated - " + affectedRows);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    /**
     * Returns every option of one topic whose status is 'Y', across all audits and fields; no
     * placeholder is added, so an empty result gives an empty list.
     */
    public static ArrayList<UserAuditOptionListMaster> getAllTopicUserOptionList(DBHelper dbHelper, String topicServerID) {
        ArrayList<UserAuditOptionListMaster> lstOptionListMaster = new ArrayList<>();

        String selectQuery = "SELECT  * FROM dss_user_audit_option_list_master WHERE topic_id = ? AND status = 'Y'";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("OptionListMasterDB.getAllOptionList");
        System.out.println("topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // A null topic id is bound as the text "null" through String.valueOf.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(topicServerID)});

        // The do-while runs only when moveToFirst finds a row; each row becomes a new model with
        // all eight columns copied.
        if (cursor.moveToFirst()) {
            do {
                UserAuditOptionListMaster aUserAuditOptionListMaster = new UserAuditOptionListMaster();
                aUserAuditOptionListMaster.setID(cursor.getString(cursor.getColumnIndex("id")));
                aUserAuditOptionListMaster.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                aUserAuditOptionListMaster.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                aUserAuditOptionListMaster.setTopicID(cursor.getString(cursor.getColumnIndex("topic_id")));
                aUserAuditOptionListMaster.setOptionID(cursor.getString(cursor.getColumnIndex("option_id")));
                aUserAuditOptionListMaster.setOptionValue(cursor.getString(cursor.getColumnIndex("option_value")));
                aUserAuditOptionListMaster.setFieldID(cursor.getString(cursor.getColumnIndex("field_id")));
                aUserAuditOptionListMaster.setStatus(cursor.getString(cursor.getColumnIndex("status")));

                lstOptionListMaster.add(aUserAuditOptionListMaster);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return lstOptionListMaster;
    }

    /**
     * Overload that narrows by topic, audit and field and always starts the list with a "Select
     * Option" entry. The list therefore has at least one element; for example, 3 matching rows
     * give a size of 4, with real options at indexes 1 to 3.
     */
    public static ArrayList<UserAuditOptionListMaster> getAllTopicUserOptionList(DBHelper dbHelper, String topicServerID, String UserAuditID, String FieldID) {
        ArrayList<UserAuditOptionListMaster> lstOptionListMaster = new ArrayList<UserAuditOptionListMaster>();

        // Placeholder entry shown first in the option picker
        UserAuditOptionListMaster aUserAuditOptionListMaster1 = new UserAuditOptionListMaster();
        // Only the three ids, all "0", and the label are set on the placeholder; its audit, topic,
        // field and status are left unset.
        aUserAuditOptionListMaster1.setID("0");
        aUserAuditOptionListMaster1.setServerID("0");
        aUserAuditOptionListMaster1.setOptionID("0");
        aUserAuditOptionListMaster1.setOptionValue("Select Option");
        lstOptionListMaster.add(aUserAuditOptionListMaster1);

        String selectQuery = "SELECT  * FROM dss_user_audit_option_list_master WHERE topic_id = ? AND user_audit_id = ? AND field_id = ? AND status = 'Y'";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("OptionListMasterDB.getAllOptionList");
        System.out.println("topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Arguments bind in placeholder order: topic, audit, then field.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(topicServerID), String.valueOf(UserAuditID), String.valueOf(FieldID)});

        if (cursor.moveToFirst()) {
            do {
                UserAuditOptionListMaster aUserAuditOptionListMaster = new UserAuditOptionListMaster();
                aUserAuditOptionListMaster.setID(cursor.getString(cursor.getColumnIndex("id")));
                aUserAuditOptionListMaster.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                aUserAuditOptionListMaster.setOptionID(cursor.getString(cursor.getColumnIndex("option_id")));
                aUserAuditOptionListMaster.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                aUserAuditOptionListMaster.setTopicID(cursor.getString(cursor.getColumnIndex("topic_id")));
                aUserAuditOptionListMaster.setOptionValue(cursor.getString(cursor.getColumnIndex("option_value")));
                aUserAuditOptionListMaster.setFieldID(cursor.getString(cursor.getColumnIndex("field_id")));
                aUserAuditOptionListMaster.setStatus(cursor.getString(cursor.getColumnIndex("status")));

                lstOptionListMaster.add(aUserAuditOptionListMaster);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return lstOptionListMaster;
    }
    /**
     * Returns all option rows of one audit with no status filter, so entries whose status is not
     * 'Y' are included, and no placeholder entry is added.
     */
    public static ArrayList<UserAuditOptionListMaster> getAllUserOptionList(DBHelper dbHelper, String UserAuditID) {
        ArrayList<UserAuditOptionListMaster> lstOptionListMaster = new ArrayList<UserAuditOptionListMaster>();

        String selectQuery = "SELECT  * FROM dss_user_audit_option_list_master WHERE  user_audit_id = ?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("OptionListMasterDB.getAllOptionList");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(UserAuditID)});

        if (cursor.moveToFirst()) {
            do {
                UserAuditOptionListMaster aUserAuditOptionListMaster = new UserAuditOptionListMaster();
                aUserAuditOptionListMaster.setID(cursor.getString(cursor.getColumnIndex("id")));
                aUserAuditOptionListMaster.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                aUserAuditOptionListMaster.setOptionID(cursor.getString(cursor.getColumnIndex("option_id")));
                aUserAuditOptionListMaster.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                aUserAuditOptionListMaster.setTopicID(cursor.getString(cursor.getColumnIndex("topic_id")));
                aUserAuditOptionListMaster.setOptionValue(cursor.getString(cursor.getColumnIndex("option_value")));
                aUserAuditOptionListMaster.setFieldID(cursor.getString(cursor.getColumnIndex("field_id")));
                aUserAuditOptionListMaster.setStatus(cursor.getString(cursor.getColumnIndex("status")));

                lstOptionListMaster.add(aUserAuditOptionListMaster);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return lstOptionListMaster;
    }

    /**
     * Counts rows whose serverID equals the argument in dss_option_list_master, not in the
     * user-audit option table the other methods use; 0 means none were found.
     */
    public static int checkServerIDExists(String ServerID,DBHelper dbHelper)
    {

        String userCaseCountQuery = "SELECT  * FROM dss_option_list_master WHERE serverID = ?";

        Log.d(TAG, userCaseCountQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // getCount steps through the full result to produce the count, and the cursor is closed
        // before returning.
        Cursor cursor  = db.rawQuery(userCaseCountQuery, new String[]{String.valueOf(ServerID)});
        int count =  cursor.getCount();
        cursor.close();
        return count;
    }
}
