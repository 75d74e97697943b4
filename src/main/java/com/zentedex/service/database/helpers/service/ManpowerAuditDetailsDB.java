/*
 * Stores and reads manpower audit detail rows, each holding availability, parameter, training and
 * experience scores and weightages for one emp_id and role_id within a user audit. It also updates
 * the audit summary table, counts matching summary rows and clears the experience master table.
 * Each static method takes a handle from the DBHelper it is given and keeps no state between
 * calls. Inserts stamp created_date with the current date and blank the update fields; updates
 * stamp updated_date and leave the created fields untouched. Write failures are logged and
 * returned as 0 or false, while read failures return whatever was mapped so far.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ManpowerAuditDetails;
import com.zentedex.service.modal.service.ManpowerAuditSummary;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class ManpowerAuditDetailsDB {

    /**
     * Log tag shared by every message in this class.
     */
    public static final String TAG = "ManpowerAuditDetailsDB";

    /**
     * Inserts one detail row and returns its SQLite row ID, or 0 when insertOrThrow throws.
     * Server-side fields are copied from the object, but created_date is taken from
     * DateTimeUtil.getCurrentDate() at insert time, not from the object's own created date.
     */
    public static long addManpowerDetails(ManpowerAuditDetails manpowerAuditDetails, DBHelper databaseHandler) {
        SQLiteDatabase db = databaseHandler.getWritableDatabase();
        long numRowsAffected = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("serverID", manpowerAuditDetails.getServerID());
            values.put("user_audit_id", manpowerAuditDetails.getUserAuditID());
            values.put("auditee__server_id", manpowerAuditDetails.getAuditeeServerID());
            values.put("emp_id", manpowerAuditDetails.getEmpID());
            values.put("role_id", manpowerAuditDetails.getRoleID());
            values.put("no_of_available", manpowerAuditDetails.getNoOfAvailable());
            // Scores and weightages are stored exactly as the object holds them and nothing is
            // computed here, so total_score and total_weightage must already be filled in by the
            // caller.
            values.put("total_score", manpowerAuditDetails.getTotalScore());
            values.put("total_weightage", manpowerAuditDetails.getTotalWeightage());
            values.put("availability_score", manpowerAuditDetails.getAvailabilityScore());
            values.put("availability_weightage", manpowerAuditDetails.getAvailabilityWieghtage());
            values.put("parameter_score", manpowerAuditDetails.getParameterScore());
            values.put("parameter_weightage", manpowerAuditDetails.getParameterWieghtage());
            values.put("training_score", manpowerAuditDetails.getTrainingScore());
            values.put("training_weightage", manpowerAuditDetails.getTrainingWieghtage());
            values.put("experience_score", manpowerAuditDetails.getExperienceScore());
            values.put("experience_weightage", manpowerAuditDetails.getExperienceWieghtage());
            values.put("manpower_required_remark", manpowerAuditDetails.getManpowerRequiredRemark());
            values.put("serverCreated_by", manpowerAuditDetails.getServerCreatedBy());
            values.put("serverCreated_date", manpowerAuditDetails.getServerCreatedDate());
            values.put("serverUpdated_by", manpowerAuditDetails.getServerUpdatedBy());
            values.put("serverUpdated_date", manpowerAuditDetails.getServerUpdatedDate());
            values.put("created_by", manpowerAuditDetails.getCreatedBy());
            values.put("created_date", DateTimeUtil.getCurrentDate());
            // updated_by and updated_date start as empty strings rather than NULL, so a row that
            // was never updated reads back as empty text.
            values.put("updated_by", "");
            values.put("updated_date", "");
            // Any failure, including a constraint violation, throws here and lands in the catch,
            // so the method returns 0 instead of a row ID.
            numRowsAffected = db.insertOrThrow("dss_manpower_audit_details", null, values);
            Log.d(TAG, "Rows Inserted -- " + numRowsAffected);
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return numRowsAffected;
    }

    /**
     * Returns the first detail row for the given user audit ID. When no row matches, the result is
     * a new ManpowerAuditDetails on which no setter was called, never null. Callers must check a
     * field such as the ID to tell a miss from a hit. Further matching rows are ignored;
     * getAllManpowerDetails returns all of them.
     */
    public static ManpowerAuditDetails getManpowerDetails(DBHelper databaseHandler, String pUserAuditID) {
        ManpowerAuditDetails manpowerAuditDetails = new ManpowerAuditDetails();
        String query =  "SELECT * FROM " + "dss_manpower_audit_details"
                + " WHERE "
                + "user_audit_id" + " = ?";

        Log.d(TAG, query);
        SQLiteDatabase db = databaseHandler.getReadableDatabase();
        // String.valueOf turns a null ID into the text "null", so a null argument searches for
        // that literal text instead of SQL NULL.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(pUserAuditID)});
        try {
            // Only moveToFirst is used, so at most one row is read. The query has no ORDER BY, so
            // SQLite decides which of several matching rows comes first.
            if (cursor.moveToFirst()) {
                // Every column is found by name and read with getString, so numeric scores come
                // back as text and the column order in the table does not matter.
                manpowerAuditDetails.setID(cursor.getString(cursor.getColumnIndex("id")));
                manpowerAuditDetails.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                manpowerAuditDetails.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                manpowerAuditDetails.setAuditeeServerID(cursor.getString(cursor.getColumnIndex("auditee__server_id")));
                manpowerAuditDetails.setEmpID(cursor.getString(cursor.getColumnIndex("emp_id")));
                manpowerAuditDetails.setRoleID(cursor.getString(cursor.getColumnIndex("role_id")));
                manpowerAuditDetails.setNoOfAvailable(cursor.getString(cursor.getColumnIndex("no_of_available")));
                manpowerAuditDetails.setTotalScore(cursor.getString(cursor.getColumnIndex("total_score")));
                manpowerAuditDetails.setTotalWeightage(cursor.getString(cursor.getColumnIndex("total_weightage")));
                manpowerAuditDetails.setAvailabilityScore(cursor.getString(cursor.getColumnIndex("availability_score")));
                manpowerAuditDetails.setAvailabilityWieghtage(cursor.getString(cursor.getColumnIndex("availability_weightage")));
                manpowerAuditDetails.setParameterScore(cursor.getString(cursor.getColumnIndex("parameter_score")));
                manpowerAuditDetails.setParameterWieghtage(cursor.getString(cursor.getColumnIndex("parameter_weightage")));
                manpowerAuditDetails.setTrainingScore(cursor.getString(cursor.getColumnIndex("training_score")));
                manpowerAuditDetails.setTrainingWieghtage(cursor.getString(cursor.getColumnIndex("training_weightage")));
                manpowerAuditDetails.setExperienceScore(cursor.getString(cursor.getColumnIndex("experience_score")));
                manpowerAuditDetails.setExperienceWieghtage(cursor.getString(cursor.getColumnIndex("experience_weightage")));
                manpowerAuditDetails.setManpowerRequiredRemark(cursor.getString(cursor.getColumnIndex("manpower_required_remark")));
                manpowerAuditDetails.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
                manpowerAuditDetails.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
                manpowerAuditDetails.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
                manpowerAuditDetails.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));
                manpowerAuditDetails.setCreatedBy(cursor.getString(cursor.getColumnIndex("created_by")));
                manpowerAuditDetails.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                manpowerAuditDetails.setUpdatedBy(cursor.getString(cursor.getColumnIndex("updated_by")));
                manpowerAuditDetails.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));
            }
        } catch (Exception e) {
            // A mapping error leaves the returned object partly filled with the columns set before
            // the failure.
            Log.d(TAG, "Error while trying to get cases from database");
        }
        finally {
            // Closing the cursor in finally releases it whether mapping succeeded or threw.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return manpowerAuditDetails;
    }

    /**
     * Uses the same filter as getManpowerDetails, but every matching row becomes its own object in
     * the returned list. No match gives an empty list.
     */
    public static ArrayList<ManpowerAuditDetails> getAllManpowerDetails(DBHelper databaseHandler, String pUserAuditID) {
        ArrayList<ManpowerAuditDetails> manpowerAuditDetails = new ArrayList<>();
        String query =  "SELECT * FROM " + "dss_manpower_audit_details"
                + " WHERE "
                + "user_audit_id" + " = ?";

        Log.d(TAG, query);
        SQLiteDatabase db = databaseHandler.getReadableDatabase();
        // The cursor is opened outside the try, so a failing query reaches the caller instead of
        // giving an empty list.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(pUserAuditID)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    // A new object is needed for each row because the list keeps references;
                    // reusing one object would make every entry show the last row.
                    ManpowerAuditDetails manpowerAuditDetails2= new ManpowerAuditDetails();
                    manpowerAuditDetails2.setID(cursor.getString(cursor.getColumnIndex("id")));
                    manpowerAuditDetails2.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    manpowerAuditDetails2.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    manpowerAuditDetails2.setAuditeeServerID(cursor.getString(cursor.getColumnIndex("auditee__server_id")));
                    manpowerAuditDetails2.setEmpID(cursor.getString(cursor.getColumnIndex("emp_id")));
                    manpowerAuditDetails2.setRoleID(cursor.getString(cursor.getColumnIndex("role_id")));
                    manpowerAuditDetails2.setNoOfAvailable(cursor.getString(cursor.getColumnIndex("no_of_available")));
                    manpowerAuditDetails2.setTotalScore(cursor.getString(cursor.getColumnIndex("total_score")));
                    manpowerAuditDetails2.setTotalWeightage(cursor.getString(cursor.getColumnIndex("total_weightage")));
                    manpowerAuditDetails2.setAvailabilityScore(cursor.getString(cursor.getColumnIndex("availability_score")));
                    manpowerAuditDetails2.setAvailabilityWieghtage(cursor.getString(cursor.getColumnIndex("availability_weightage")));
                    manpowerAuditDetails2.setParameterScore(cursor.getString(cursor.getColumnIndex("parameter_score")));
                    manpowerAuditDetails2.setParameterWieghtage(cursor.getString(cursor.getColumnIndex("parameter_weightage")));
                    manpowerAuditDetails2.setTrainingScore(cursor.getString(cursor.getColumnIndex("training_score")));
                    manpowerAuditDetails2.setTrainingWieghtage(cursor.getString(cursor.getColumnIndex("training_weightage")));
                    manpowerAuditDetails2.setExperienceScore(cursor.getString(cursor.getColumnIndex("experience_score")));
                    manpowerAuditDetails2.setExperienceWieghtage(cursor.getString(cursor.getColumnIndex("experience_weightage")));
                    manpowerAuditDetails2.setManpowerRequiredRemark(cursor.getString(cursor.getColumnIndex("manpower_required_remark")));
                    manpowerAuditDetails2.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
                    manpowerAuditDetails2.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
                    manpowerAuditDetails2.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
                    manpowerAuditDetails2.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));
                    manpowerAuditDetails2.setCreatedBy(cursor.getString(cursor.getColumnIndex("created_by")));
                    manpowerAuditDetails2.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    manpowerAuditDetails2.setUpdatedBy(cursor.getString(cursor.getColumnIndex("updated_by")));
                    manpowerAuditDetails2.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));

                    manpowerAuditDetails.add(manpowerAuditDetails2);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure part way through returns the list with the rows mapped before it.
            Log.d(TAG, "Error while trying to get cases from database");
        }
        finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return manpowerAuditDetails;
    }

    /**
     * Rewrites every stored column of the detail row whose id equals the object's ID, and returns
     * true only if a row changed. created_by and created_date are not in the values, so they keep
     * their insert-time contents. updated_by takes the object's created-by value and updated_date
     * takes the current date.
     */
    public static boolean updateManpowerDetails(ManpowerAuditDetails manpowerAuditDetails, DBHelper databaseHandler) {
        SQLiteDatabase db = databaseHandler.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("serverID", manpowerAuditDetails.getServerID());
            values.put("serverID", manpowerAuditDetails.getServerID());
            values.put("user_audit_id", manpowerAuditDetails.getUserAuditID());
            values.put("auditee__server_id", manpowerAuditDetails.getAuditeeServerID());
            values.put("emp_id", manpowerAuditDetails.getEmpID());
            values.put("role_id", manpowerAuditDetails.getRoleID());
            values.put("no_of_available", manpowerAuditDetails.getNoOfAvailable());
            values.put("total_score", manpowerAuditDetails.getTotalScore());
            values.put("total_weightage", manpowerAuditDetails.getTotalWeightage());
            values.put("availability_score", manpowerAuditDetails.getAvailabilityScore());
            values.put("availability_weightage", manpowerAuditDetails.getAvailabilityWieghtage());
            values.put("parameter_score", manpowerAuditDetails.getParameterScore());
            values.put("parameter_weightage", manpowerAuditDetails.getParameterWieghtage());
            values.put("training_score", manpowerAuditDetails.getTrainingScore());
            values.put("training_weightage", manpowerAuditDetails.getTrainingWieghtage());
            values.put("experience_score", manpowerAuditDetails.getExperienceScore());
            values.put("experience_weightage", manpowerAuditDetails.getExperienceWieghtage());
            values.put("manpower_required_remark", manpowerAuditDetails.getManpowerRequiredRemark());
            values.put("serverCreated_by", manpowerAuditDetails.getServerCreatedBy());
            values.put("serverCreated_date", manpowerAuditDetails.getServerCreatedDate());
            values.put("serverUpdated_by", manpowerAuditDetails.getServerUpdatedBy());
            values.put("serverUpdated_date", manpowerAuditDetails.getServerUpdatedDate());
            // The object's getCreatedBy value is stored as updated_by; the object's own updated-by
            // field is not read.
            values.put("updated_by", manpowerAuditDetails.getCreatedBy());
            values.put("updated_date", DateTimeUtil.getCurrentDate());
            // Zero rows updated means no row has that id, and it returns false just like an SQLite
            // error. Exceptions other than SQLiteException are not caught.
            final int numRowsAffected =  db.update("dss_manpower_audit_details", values,
                    "id" + "= ?", new String[]{manpowerAuditDetails.getID()});
            if (numRowsAffected != 0) {
                Log.d(TAG, "Number of rows updated - " + numRowsAffected);
                return true;
            }
        }
        catch(SQLiteException se) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    /**
     * Updates the row in dss_manpower_audit_summary whose id equals the summary's ID, replacing
     * its volumes, score, weightage and submit flag. It returns true only when at least one row
     * changed. created_by and created_date are not written, so they keep their stored values.
     */
    public static boolean updateAudit(ManpowerAuditSummary manpowerAuditSummaries, DBHelper databaseHandler) {
        SQLiteDatabase db = databaseHandler.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("serverID", manpowerAuditSummaries.getServerID());
            values.put("user_audit_id", manpowerAuditSummaries.getUserAuditID());
            values.put("auditee__server_id", manpowerAuditSummaries.getAuditeeID());
            values.put("avg_monthly_service_vol", manpowerAuditSummaries.getAvgMonthlyServiceVolume());
            values.put("avg_daily_service_vol", manpowerAuditSummaries.getAvgDailyServiceVolume());
            values.put("avg_daily_pdi_vol", manpowerAuditSummaries.getAvgDailyPDIVolume());
            values.put("avg_monthly_pdi_vol", manpowerAuditSummaries.getAvgMonthlyPDIVolume());
            values.put("total_score", manpowerAuditSummaries.getTotalScore());
            values.put("weightage", manpowerAuditSummaries.getWeightage());
            // is_submit is written on every call, so the stored flag always becomes whatever the
            // object holds at that moment.
            values.put("is_submit", manpowerAuditSummaries.getIsSubmit());
            values.put("serverCreated_by", manpowerAuditSummaries.getServerCreatedBy());
            values.put("serverCreated_date", manpowerAuditSummaries.getServerCreatedDate());
            values.put("serverUpdated_by", manpowerAuditSummaries.getServerUpdatedBy());
            values.put("serverUpdated_date", manpowerAuditSummaries.getServerUpdatedDate());
            values.put("updated_by", manpowerAuditSummaries.getUpdatedBy());
            // updated_date comes from DateTimeUtil.getCurrentDate() at call time; any date already
            // in the object is ignored.
            values.put("updated_date", DateTimeUtil.getCurrentDate());

            // The row is matched on id alone; user_audit_id is overwritten from the object rather
            // than used as a filter.
            final int numRowsAffected =  db.update("dss_manpower_audit_summary", values,
                    "id" + "= ?", new String[]{manpowerAuditSummaries.getID()});
            if (numRowsAffected != 0) {
                Log.d(TAG, "Number of rows updated - " + numRowsAffected);
                return true;
            }
        }
        catch(SQLiteException se) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    /**
     * Deletes every row of the experience master table, which is a different table from the detail
     * and summary tables used elsewhere in this class. execSQL is not wrapped in a try, so a
     * failure reaches the caller.
     */
    public static void trucateExperienceMaster(DBHelper databaseHandler) {
        SQLiteDatabase db = databaseHandler.getReadableDatabase();
        db.execSQL("DELETE FROM "+ "dss_manpower_experience_master");
    }


    /**
     * Counts summary rows whose id and user_audit_id both match, so 0 means absent and a positive
     * count means present. A row with the right id but a different user audit is not counted. Both
     * arguments go through String.valueOf, so a null becomes the text "null".
     */
    public static int checkSummaryExists(String id, String pUserAuditID, DBHelper databaseHandler) {

        String projectQuery =  "SELECT  * FROM " + "dss_manpower_audit_summary"
                + " WHERE "
                + "id" + " = ?" +
                " AND " + "user_audit_id" + " = ?";
        Log.d(TAG, projectQuery);
        SQLiteDatabase db = databaseHandler.getReadableDatabase();
        Cursor cursor = db.rawQuery(projectQuery, new String[]{String.valueOf(id), String.valueOf(pUserAuditID)});

        // The count is taken before close because a closed cursor can no longer report it.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
