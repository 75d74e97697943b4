/*
 * Stores and loads the experience master rows of an audit in a local SQLite table, optionally
 * narrowed to the experiences mapped to one job role. Inserts stamp the local creation date and
 * leave the local update fields empty, and updateAudit later fills updated_by and updated_date for
 * the row with the same id. Readers return only rows whose status is ACTIVE and copy every column
 * onto UserAuditManpowerExperienceMaster objects. Insert and read errors are logged and turned
 * into 0 or a possibly partial list, while truncation clears the table for all audits.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.UserAuditManpowerExperienceMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class UserAuditManpowerExperienceMasterDB {

    public static final String TAG = "ManpowerEmpTrainingMapDB";

    /**
     * Inserts one experience row, writing the id from the model instead of leaving it to the
     * table. created_date is stamped with DateTimeUtil.getCurrentDate() and the model's own
     * created date is ignored, while updated_by and updated_date start as empty strings. Any
     * exception is logged and 0 is returned.
     */
    public static long addExperienceMaster(UserAuditManpowerExperienceMaster experience, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long rowId = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("id", experience.getID());
            values.put("serverID", experience.getServerID());
            values.put("user_audit_id", experience.getUserAuditID());
            values.put("experience_id", experience.getExperienceID());
            values.put("title", experience.getTitle());
            values.put("status", experience.getStatus());
            values.put("serverCreated_by", experience.getServerCreatedBy());
            values.put("serverCreated_date", experience.getServerCreatedDate());
            values.put("serverUpdated_by", experience.getServerUpdatedBy());
            values.put("serverUpdated_date", experience.getServerUpdatedDate());
            values.put("created_by", experience.getCreatedBy());
            values.put("created_date", DateTimeUtil.getCurrentDate());
            values.put("updated_by", "");
            values.put("updated_date", "");
            rowId = db.insertOrThrow("dss_user_audit_experience_master", null, values);
            Log.d(TAG, "Rows Inserted -- " + rowId);
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return rowId;
    }

    /**
     * Rewrites the row whose id equals experience.getID() and returns true only when at least one
     * row changed. experience_id, created_by and created_date are not in the values, so they keep
     * what addExperienceMaster stored. Only SQLiteException is caught and gives false, as does an
     * id that matches no row; other exceptions reach the caller.
     */
    public static boolean updateAudit(UserAuditManpowerExperienceMaster experience, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();

            values.put("id", experience.getID());
            values.put("serverID", experience.getServerID());
            values.put("user_audit_id", experience.getUserAuditID());
            values.put("title", experience.getTitle());
            values.put("status", experience.getStatus());
            values.put("serverCreated_by", experience.getServerCreatedBy());
            values.put("serverCreated_date", experience.getServerCreatedDate());
            values.put("serverUpdated_by", experience.getServerUpdatedBy());
            values.put("serverUpdated_date", experience.getServerUpdatedDate());
            values.put("updated_by", experience.getUpdatedBy());
            // The update date always comes from the current date, not from the model.
            values.put("updated_date", DateTimeUtil.getCurrentDate());

            int updCount = db.update("dss_user_audit_experience_master",
                    values, "id" + "= ?",
                    new String[]{experience.getID()});
            if (updCount != 0) {
                Log.d(TAG,
                        "Number of rows updated - " + updCount);
                return true;
            } else {
                return false;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
            return false;
        }
    }

    //this will return the active experience masters of an audit
    public static ArrayList<UserAuditManpowerExperienceMaster> getUserAuditExpierence(DBHelper mDatabaseHelper, String auditID) {
        ArrayList<UserAuditManpowerExperienceMaster> experienceList = new ArrayList<UserAuditManpowerExperienceMaster>();
        // Status must equal 'ACTIVE' exactly, since SQLite compares text case-sensitively by
        // default, so a row stored as 'active' is left out.
        String query = "SELECT * FROM dss_user_audit_experience_master WHERE user_audit_id = ? AND status = 'ACTIVE'";
        Log.d(TAG, query);
        SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();

        // String.valueOf turns a null audit id into the text "null" instead of binding a null
        // argument.
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(auditID)});
        try {
            if (c.moveToFirst()) {
                do {
                    UserAuditManpowerExperienceMaster experience = new UserAuditManpowerExperienceMaster();

                    experience.setID(c.getString(c.getColumnIndex("id")));

                    experience.setServerID(c.getString(c.getColumnIndex("serverID")));

                    experience.setExperienceID(c.getString(c.getColumnIndex("experience_id")));

                    experience.setUserAuditID(c.getString(c.getColumnIndex("user_audit_id")));

                    experience.setTitle(c.getString(c.getColumnIndex("title")));

                    experience.setStatus(c.getString(c.getColumnIndex("status")));

                    experience.setServerCreatedBy(c.getString(c.getColumnIndex("serverCreated_by")));

                    experience.setServerCreatedDate(c.getString(c.getColumnIndex("serverCreated_date")));

                    experience.setServerUpdatedBy(c.getString(c.getColumnIndex("serverUpdated_by")));

                    experience.setServerUpdatedDate(c.getString(c.getColumnIndex("serverUpdated_date")));

                    experience.setCreatedBy(c.getString(c.getColumnIndex("created_by")));

                    experience.setCreatedDate(c.getString(c.getColumnIndex("created_date")));

                    experience.setUpdatedBy(c.getString(c.getColumnIndex("updated_by")));

                    experience.setUpdatedDate(c.getString(c.getColumnIndex("updated_date")));

                    experienceList.add(experience);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            // Any mapping error, such as a missing column giving index -1, ends the loop; the rows
            // gathered so far are still returned.
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return experienceList;
    }

    //this will return the active experience masters of an audit mapped to a job role
    public static ArrayList<UserAuditManpowerExperienceMaster> getUserAuditExpierence(DBHelper mDatabaseHelper, String auditID, String jobRoleID) {
        ArrayList<UserAuditManpowerExperienceMaster> experienceList = new ArrayList<UserAuditManpowerExperienceMaster>();
        // Joins the master with the job role experience map on experience id and audit id, so only
        // experiences mapped to the given role come back. Without DISTINCT, an experience mapped
        // to the role twice appears twice in the list.
        String query = "SELECT em.* FROM dss_user_audit_experience_master em" +
                " , dss_user_audit_job_role_experience_map jrem" +
                "  WHERE em.experience_id = jrem.experience_id" +
                "  AND em.user_audit_id = jrem.user_audit_id" +
                " AND jrem.job_role_id = ?" +
                " AND em.user_audit_id = ? " +
                " AND jrem.user_audit_id = ?" +
                " AND em.status = 'ACTIVE'";
        Log.d(TAG, query);
        SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();

        // Arguments follow the placeholders: role id, then the audit id for the master, then the
        // audit id for the map.
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(jobRoleID), String.valueOf(auditID),
                String.valueOf(auditID)});
        try {
            if (c.moveToFirst()) {
                do {
                    UserAuditManpowerExperienceMaster experience = new UserAuditManpowerExperienceMaster();

                    // Selecting em.* keeps the master's column names, so the same lookups as the
                    // single-audit reader work here.
                    experience.setID(c.getString(c.getColumnIndex("id")));

                    experience.setServerID(c.getString(c.getColumnIndex("serverID")));

                    experience.setExperienceID(c.getString(c.getColumnIndex("experience_id")));

                    experience.setUserAuditID(c.getString(c.getColumnIndex("user_audit_id")));

                    experience.setTitle(c.getString(c.getColumnIndex("title")));

                    experience.setStatus(c.getString(c.getColumnIndex("status")));

                    experience.setServerCreatedBy(c.getString(c.getColumnIndex("serverCreated_by")));

                    experience.setServerCreatedDate(c.getString(c.getColumnIndex("serverCreated_date")));

                    experience.setServerUpdatedBy(c.getString(c.getColumnIndex("serverUpdated_by")));

                    experience.setServerUpdatedDate(c.getString(c.getColumnIndex("serverUpdated_date")));

                    experience.setCreatedBy(c.getString(c.getColumnIndex("created_by")));

                    experience.setCreatedDate(c.getString(c.getColumnIndex("created_date")));

                    experience.setUpdatedBy(c.getString(c.getColumnIndex("updated_by")));

                    experience.setUpdatedDate(c.getString(c.getColumnIndex("updated_date")));

                    experienceList.add(experience);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            // Closing in finally releases the cursor whether mapping succeeded or threw.
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return experienceList;
    }

    /**
     * Deletes experience rows of every audit, not just one; SQL errors are not caught and reach
     * the caller.
     */
    public static void trucateExperienceMaster(DBHelper databaseHelper) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String truncateQuery = "DELETE FROM " + "dss_user_audit_experience_master";
        db.execSQL(truncateQuery);
    }
}
