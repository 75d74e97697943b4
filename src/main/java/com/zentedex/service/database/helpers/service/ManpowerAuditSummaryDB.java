/*
 * Stores, reads and checks manpower audit summary rows in the dss_manpower_audit_summary SQLite
 * table through static methods that each take a DBHelper and open their own database handle, so
 * the class holds no state beyond its log tag. Inserts stamp the creation date and leave the
 * update fields blank, while updates stamp the update date and find the row by its local id. A
 * summary loaded with getManpowerSummary therefore carries the id that updateAudit later needs.
 * Most failures are logged and turned into 0, false or a default object instead of being thrown,
 * and one method clears a different table altogether.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ManpowerAuditSummary;
import com.zentedex.service.utlis.DateTimeUtil;

public class ManpowerAuditSummaryDB {

    /**
     * Shared log tag for every message this class writes.
     */
    public static final String TAG = "ManpowerEmpTrainingMapDB";

    /**
     * Returns the new row id from insertOrThrow, or 0 when anything in the try block throws, since
     * the exception is only logged; callers cannot tell a failed insert from its message alone.
     */
    public static long addManpowerSummary(ManpowerAuditSummary auditSummary, DBHelper dbHelper) {

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        long inserted = 0;

        try {
            ContentValues values = new ContentValues();
            values.put("serverID", auditSummary.getServerID());
            values.put("user_audit_id", auditSummary.getUserAuditID());
            values.put("auditee__server_id", auditSummary.getAuditeeID());
            values.put("avg_monthly_service_vol", auditSummary.getAvgMonthlyServiceVolume());
            values.put("avg_daily_service_vol", auditSummary.getAvgDailyServiceVolume());
            values.put("avg_daily_pdi_vol", auditSummary.getAvgDailyPDIVolume());
            values.put("avg_monthly_pdi_vol", auditSummary.getAvgMonthlyPDIVolume());
            values.put("total_score", auditSummary.getTotalScore());
            values.put("weightage", auditSummary.getWeightage());
            values.put("is_submit", auditSummary.getIsSubmit());
            values.put("no_of_asd", auditSummary.getNoOfAsd());
            values.put("serverCreated_by", auditSummary.getServerCreatedBy());
            values.put("serverCreated_date", auditSummary.getServerCreatedDate());
            values.put("serverUpdated_by", auditSummary.getServerUpdatedBy());
            values.put("serverUpdated_date", auditSummary.getServerUpdatedDate());
            values.put("created_by", auditSummary.getCreatedBy());
            // created_date comes from the device clock at insert time, not from the model, and the
            // local id column is never set here.
            values.put("created_date", DateTimeUtil.getCurrentDate());
            // Update fields start as empty strings, which updateAudit later overwrites.
            values.put("updated_by", "");
            values.put("updated_date", "");

            inserted = database.insertOrThrow("dss_manpower_audit_summary", null, values);

            Log.d(TAG, "Rows Inserted -- " + inserted);
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return inserted;
    }

    /**
     * Always returns a non-null object; with no matching row, or when reading fails, the caller
     * gets a default or partly filled summary.
     */
    public static ManpowerAuditSummary getManpowerSummary(DBHelper helper, String userAuditID) {

        ManpowerAuditSummary summary = new ManpowerAuditSummary();
        String query = "SELECT * FROM dss_manpower_audit_summary WHERE user_audit_id = ?";

        Log.d(TAG, query);

        SQLiteDatabase db = helper.getReadableDatabase();
        // The audit id is bound as a parameter rather than concatenated into the SQL.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(userAuditID)});

        try {
            // Only the first matching row is read, so any further rows for the same audit id are
            // ignored.
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 for an absent column, and reading that index throws;
                // the catch below then leaves the remaining fields unset.
                summary.setID(cursor.getString(cursor.getColumnIndex("id")));
                summary.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                summary.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                summary.setAuditeeID(cursor.getString(cursor.getColumnIndex("auditee__server_id")));
                summary.setAvgMonthlyServiceVolume(cursor.getString(cursor.getColumnIndex("avg_monthly_service_vol")));
                summary.setAvgDailyServiceVolume(cursor.getString(cursor.getColumnIndex("avg_daily_service_vol")));
                summary.setAvgDailyPDIVolume(cursor.getString(cursor.getColumnIndex("avg_daily_pdi_vol")));
                summary.setAvgMonthlyPDIVolume(cursor.getString(cursor.getColumnIndex("avg_monthly_pdi_vol")));
                summary.setTotalScore(cursor.getString(cursor.getColumnIndex("total_score")));
                summary.setWeightage(cursor.getString(cursor.getColumnIndex("weightage")));
                summary.setIsSubmit(cursor.getString(cursor.getColumnIndex("is_submit")));
                summary.setNoOfAsd(cursor.getString(cursor.getColumnIndex("no_of_asd")));
                summary.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
                summary.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
                summary.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
                summary.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));
                summary.setCreatedBy(cursor.getString(cursor.getColumnIndex("created_by")));
                summary.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                summary.setUpdatedBy(cursor.getString(cursor.getColumnIndex("updated_by")));
                summary.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            // The cursor is closed on every path, including after a caught exception.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return summary;
    }

    /**
     * Returns true only when at least one row with the model's local id was changed; zero matching
     * rows gives false.
     */
    public static boolean updateAudit(ManpowerAuditSummary auditSummary, DBHelper dbHelper) {

        boolean updated = false;
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("serverID", auditSummary.getServerID());
            values.put("user_audit_id", auditSummary.getUserAuditID());
            values.put("auditee__server_id", auditSummary.getAuditeeID());
            values.put("avg_monthly_service_vol", auditSummary.getAvgMonthlyServiceVolume());
            values.put("avg_daily_service_vol", auditSummary.getAvgDailyServiceVolume());
            values.put("avg_daily_pdi_vol", auditSummary.getAvgDailyPDIVolume());
            values.put("avg_monthly_pdi_vol", auditSummary.getAvgMonthlyPDIVolume());
            values.put("total_score", auditSummary.getTotalScore());
            values.put("weightage", auditSummary.getWeightage());
            values.put("is_submit", auditSummary.getIsSubmit());
            values.put("no_of_asd", auditSummary.getNoOfAsd());
            values.put("serverCreated_by", auditSummary.getServerCreatedBy());
            values.put("serverCreated_date", auditSummary.getServerCreatedDate());
            values.put("serverUpdated_by", auditSummary.getServerUpdatedBy());
            values.put("serverUpdated_date", auditSummary.getServerUpdatedDate());
            // created_by and created_date are not in the values, so an update keeps the original
            // creation stamp.
            values.put("updated_by", auditSummary.getUpdatedBy());
            values.put("updated_date", DateTimeUtil.getCurrentDate());


            // The WHERE clause matches the local id column, so the model must hold the id read
            // from the table, not only serverID.
            int rows = database.update("dss_manpower_audit_summary", values, "id" + "= ?", new String[]{auditSummary.getID()});
            if (rows != 0) {
                updated = true;
                Log.d(TAG, "Number of rows updated - " + rows);
            }

        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return updated;
    }


    /**
     * Deletes every row of dss_manpower_experience_master with no condition and no error handling,
     * so a database failure propagates to the caller.
     */
    public static void trucateExperienceMaster(DBHelper dbHelper) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        database.execSQL("DELETE FROM " + "dss_manpower_experience_master");
    }

    /**
     * The first argument is bound to the local id column, not to serverID, and the result is the
     * number of rows matching both values, normally 0 or 1.
     */
    public static int checkSummaryExists(String serverID,String userAuditID, DBHelper dbHelper) {
        int iCount =0;

        String countQuery ="SELECT  * FROM dss_manpower_audit_summary WHERE id = ? AND user_audit_id = ?";
        Log.d(TAG,countQuery);
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery(countQuery,
                new String[]{String.valueOf(serverID), String.valueOf(userAuditID)});
        // getCount runs the query to its end; for example, two rows with id 5 and audit 12 would
        // give 2.
        iCount = cursor.getCount();
        cursor.close();

        return   iCount;
    }

    /**
     * Selects rows for the audit whose monthly service volume is still an empty string, as
     * addManpowerSummary-style inserts leave it when the model holds "".
     */
    public static int checkManpowerSummaryDetailsExsist(String user_audit_id, DBHelper dbHelper) {
        int iCount =0;

        String countQuery = "SELECT  * FROM dss_manpower_audit_summary WHERE  user_audit_id = ? AND avg_monthly_service_vol = ''";
        System.out.println("userAuditID = [" + user_audit_id + "]");
        System.out.println("countQuery = " + countQuery);
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery(countQuery, new String[]{String.valueOf(user_audit_id)});

        // Reads the first column of the first matching row
        if (cursor != null && cursor.moveToFirst()) {
            // The result is that column's integer value, not a row count, so 0 arises both when no
            // row matches and when that column holds zero.
            iCount = cursor.getInt(0);
        }
        System.out.println(" Manpower Audit Summary Count >>>>> = " + iCount);
        // The cursor is closed without a finally block, so an exception while reading would leave
        // it open.
        cursor.close();

        return   iCount;
    }
}
