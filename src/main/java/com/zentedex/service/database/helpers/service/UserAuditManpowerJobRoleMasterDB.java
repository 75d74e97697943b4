/*
 * Stores and reads audit job-role rows in the local SQLite table
 * dss_user_audit_manpower_job_role_master, mapping each row to and from a
 * UserAuditManpowerJobRoleMaster by column name. Callers pass in a DBHelper, which supplies the
 * database on every call, so the static methods share no state. It also reads scores from the
 * employee parameter and training mapping tables for one job role, by resolving the role's
 * parameter through the job-role parameter map. Most read methods log and swallow exceptions
 * thrown while walking the cursor and return whatever they collected. The query itself runs
 * outside each try block, so SQL errors reach the caller.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.JobRoleMaster;
import com.zentedex.service.modal.service.UserAuditManpowerEmpParamterMap;
import com.zentedex.service.modal.service.UserAuditManpowerJobRoleMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

/**
 * Every method is static and takes its DBHelper as an argument, so the class is never instantiated
 * and keeps no connection or cache between calls.
 */
public class UserAuditManpowerJobRoleMasterDB {

    /**
     * Log tag used by every Log.d call here except the two score-query logs, which pass their own
     * tag.
     */
    public static final String TAG = "UserAuditManpowerJobRoleMasterDB";

    /**
     * Writes every model field, including the local id, into one new row and returns the SQLite
     * row id, or 0 if the insert failed; no existing row is replaced.
     */
    public static long addJobRoleMaster(UserAuditManpowerJobRoleMaster jobRoleMaster, DBHelper patsDBHelper) {
        SQLiteDatabase db = patsDBHelper.getWritableDatabase();
        // Stays 0 unless insertOrThrow returns, so callers can treat 0 as "nothing inserted".
        long result = 0;

        try {
            ContentValues values = new ContentValues();

            // The primary id is taken from the model rather than left to SQLite, so inserting a
            // model whose id already exists makes insertOrThrow fail.
            values.put("id", jobRoleMaster.getID());
            values.put("serverID", jobRoleMaster.getServerID());
            values.put("user_audit_id", jobRoleMaster.getUserAuditID());
            values.put("job_role_name", jobRoleMaster.getJobRoleName());
            values.put("field_name", jobRoleMaster.getFieldName());
            values.put("parent_job_role_id", jobRoleMaster.getParentJobRoleID());
            values.put("description", jobRoleMaster.getDescription());
            values.put("max_availability_score", jobRoleMaster.getMaxAvailablitiyScore());
            values.put("max_score", jobRoleMaster.getMaxScore());
            values.put("status", jobRoleMaster.getStatus());
            values.put("serverCreated_by", jobRoleMaster.getServerCreatedBy());
            values.put("serverCreated_date", jobRoleMaster.getServerCreatedDate());
            values.put("serverUpdated_by", jobRoleMaster.getServerUpdatedBy());
            values.put("serverUpdated_date", jobRoleMaster.getServerUpdatedDate());
            values.put("created_by", jobRoleMaster.getCreatedBy());
            values.put("created_date", jobRoleMaster.getCreatedDate());
            // insertOrThrow throws on a constraint violation instead of returning -1 as insert
            // does; the catch below turns that into the 0 result.
            result = db.insertOrThrow("dss_user_audit_manpower_job_role_master", null, values);

            Log.d(TAG, "Rows Inserted -- " + result);
        }

        catch (Exception exception){
            // Any exception, including a NullPointerException from a null helper or model getter,
            // ends here and is only logged.
            Log.d(TAG, "Error while trying to add case to database");
        }

        // Either the new row id or 0; a negative value does not occur because insertOrThrow throws
        // rather than returning -1.
        return result;
    }

    /**
     * Returns every row in the table as models, in the order SQLite yields them, since the query
     * has no ORDER BY; an empty table gives an empty list.
     */
    public static ArrayList<UserAuditManpowerJobRoleMaster> getAllJobRoles(DBHelper patsDBHelper) {
        ArrayList<UserAuditManpowerJobRoleMaster> userAuditManpowerJobRoleMasters = new ArrayList<UserAuditManpowerJobRoleMaster>();

        // No WHERE clause, so rows from all user audits are mixed together in the result.
        String allUserAuditJobRoles = "SELECT * FROM " + "dss_user_audit_manpower_job_role_master";


        Log.d(TAG, allUserAuditJobRoles);

        SQLiteDatabase db = patsDBHelper.getReadableDatabase();

        // The query runs before the try, so a failure here propagates and no cursor exists to
        // close.
        Cursor cursor = db.rawQuery(allUserAuditJobRoles, null);

        try {
            // moveToFirst is false for an empty result, which skips the do-while; without this
            // guard the loop body would read from an invalid position.
            if (cursor.moveToFirst()) {
                do {
                    UserAuditManpowerJobRoleMaster jobRole = new UserAuditManpowerJobRoleMaster();

                    // getColumnIndex returns -1 for a column the table lacks, and getString(-1)
                    // then throws, which jumps to the catch and leaves the list holding only
                    // earlier rows.
                    jobRole.setID(cursor.getString(cursor.getColumnIndex("id")));
                    jobRole.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    jobRole.setJobRoleName(cursor.getString(cursor.getColumnIndex("job_role_name")));
                    jobRole.setFieldName(cursor.getString(cursor.getColumnIndex("field_name")));
                    jobRole.setParentJobRoleID(cursor.getString(cursor.getColumnIndex("parent_job_role_id")));
                    jobRole.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    jobRole.setMaxAvailablitiyScore(cursor.getString(cursor.getColumnIndex("max_availability_score")));
                    jobRole.setMaxScore(cursor.getString(cursor.getColumnIndex("max_score")));
                    // The server creator values go to their own setters; the later created_by and
                    // created_date calls fill the local ones.
                    jobRole.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
                    jobRole.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
                    jobRole.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
                    jobRole.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));
                    jobRole.setCreatedBy(cursor.getString(cursor.getColumnIndex("created_by")));
                    jobRole.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    jobRole.setUpdatedBy(cursor.getString(cursor.getColumnIndex("updated_by")));
                    jobRole.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));

                    // Added only after all setters succeed, so a row that fails part-way is never
                    // in the list.
                    userAuditManpowerJobRoleMasters.add(jobRole);

                } while (cursor.moveToNext());
            }
        }

        catch (Exception exception){
            // The partially filled list is still returned after this, so callers cannot tell an
            // error from a shorter result.
            Log.d(TAG, "Error while trying to get cases from database");
        }

        finally {
            // The finally runs on success and on a caught error alike, so the cursor is released
            // in both cases.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return userAuditManpowerJobRoleMasters;
    }

    /**
     * Looks up one role by audit id and role serverID; the third parameter is not read here, and
     * only the first matching row is used.
     */
    public static UserAuditManpowerJobRoleMaster getJobRoleByParentID(DBHelper patsDBHelper, String useraudit_parent_id, String id, String jobRoleID) {


        String allUserAuditJobRole = "SELECT * FROM dss_user_audit_manpower_job_role_master WHERE user_audit_id = ? AND serverID = ?";

        // Created before the query, so when no row matches the caller receives this empty model
        // rather than null.
        UserAuditManpowerJobRoleMaster jobRole = new UserAuditManpowerJobRoleMaster();

        Log.d(TAG, allUserAuditJobRole);

        SQLiteDatabase db = patsDBHelper.getReadableDatabase();

        // The two values bind in order to user_audit_id and serverID; String.valueOf on a null
        // String yields the text "null", which is then bound as the search value.
        Cursor cursor = db.rawQuery(allUserAuditJobRole, new String[]{String.valueOf(useraudit_parent_id), String.valueOf(id)});

        try {
            // No loop: with several rows for the same audit and serverID, only the first one
            // SQLite returns is copied.
            if (cursor.moveToFirst()) {
                    jobRole.setID(cursor.getString(cursor.getColumnIndex("id")));
                    jobRole.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    jobRole.setJobRoleName(cursor.getString(cursor.getColumnIndex("job_role_name")));
                    jobRole.setFieldName(cursor.getString(cursor.getColumnIndex("field_name")));
                    jobRole.setParentJobRoleID(cursor.getString(cursor.getColumnIndex("parent_job_role_id")));
                    jobRole.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    jobRole.setMaxAvailablitiyScore(cursor.getString(cursor.getColumnIndex("max_availability_score")));
                    jobRole.setMaxScore(cursor.getString(cursor.getColumnIndex("max_score")));
                    // As in getAllJobRoles, the server creator values are kept apart from the
                    // local created_by and created_date below.
                    jobRole.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
                    jobRole.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
                    jobRole.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
                    jobRole.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));
                    jobRole.setCreatedBy(cursor.getString(cursor.getColumnIndex("created_by")));
                    jobRole.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    jobRole.setUpdatedBy(cursor.getString(cursor.getColumnIndex("updated_by")));
                    jobRole.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));
            }
        }

        catch (Exception exception){
            Log.d(TAG, "Error while trying to get cases from database");
        }

        finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        // Never null; check a field such as the id to tell a found row from an empty model.
        return jobRole;
    }

    /**
     * Returns all roles of one audit, each with every column the table has copied, including
     * user_audit_id and status.
     */
    public static ArrayList<UserAuditManpowerJobRoleMaster> getUserAuditJobRoles(DBHelper patsDBHelper, String useraudit_parent_id) {
        ArrayList<UserAuditManpowerJobRoleMaster> userAuditManpowerJobRoleMasters = new ArrayList<UserAuditManpowerJobRoleMaster>();

        // Sorts by serverID as SQLite compares the stored values; if they are stored as text, "10"
        // sorts before "9".
        String allUserAuditJobRole = "SELECT * FROM dss_user_audit_manpower_job_role_master WHERE user_audit_id = ?  ORDER BY serverID";

        Log.d(TAG, allUserAuditJobRole);

        SQLiteDatabase db = patsDBHelper.getReadableDatabase();

        // A single bound argument, matched against user_audit_id.
        Cursor cursor = db.rawQuery(allUserAuditJobRole, new String[]{String.valueOf(useraudit_parent_id)});

        try {
            if (cursor.moveToFirst()) {
                do {
                    UserAuditManpowerJobRoleMaster jobRole = new UserAuditManpowerJobRoleMaster();

                    jobRole.setID(cursor.getString(cursor.getColumnIndex("id")));
                    jobRole.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    jobRole.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    jobRole.setJobRoleName(cursor.getString(cursor.getColumnIndex("job_role_name")));
                    jobRole.setFieldName(cursor.getString(cursor.getColumnIndex("field_name")));
                    jobRole.setParentJobRoleID(cursor.getString(cursor.getColumnIndex("parent_job_role_id")));
                    jobRole.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    jobRole.setMaxAvailablitiyScore(cursor.getString(cursor.getColumnIndex("max_availability_score")));
                    jobRole.setMaxScore(cursor.getString(cursor.getColumnIndex("max_score")));
                    jobRole.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    // The server creator values are kept apart from the local created_by and
                    // created_date below.
                    jobRole.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
                    jobRole.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
                    jobRole.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
                    jobRole.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));
                    jobRole.setCreatedBy(cursor.getString(cursor.getColumnIndex("created_by")));
                    jobRole.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    jobRole.setUpdatedBy(cursor.getString(cursor.getColumnIndex("updated_by")));
                    jobRole.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));

                    userAuditManpowerJobRoleMasters.add(jobRole);

                } while (cursor.moveToNext());
            }
        }

        catch (Exception exception){
            Log.d(TAG, "Error while trying to get cases from database");
        }

        finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return userAuditManpowerJobRoleMasters;
    }

    /**
     * Reads the same rows as getUserAuditJobRoles, then reorders them into two groups while
     * keeping serverID order inside each group.
     */
    public static ArrayList<UserAuditManpowerJobRoleMaster> getUserAuditJobRoles1(DBHelper patsDBHelper, String useraudit_parent_id) {
        ArrayList<UserAuditManpowerJobRoleMaster> userAuditManpowerJobRoleMasters = new ArrayList<UserAuditManpowerJobRoleMaster>();
        // Holds rows whose name is one of the seven listed role names; the list after it holds all
        // other rows; both are merged into the first list only after the loop ends.
        ArrayList<UserAuditManpowerJobRoleMaster> userAuditManpowerJobRoleMasters1 = new ArrayList<UserAuditManpowerJobRoleMaster>();
        ArrayList<UserAuditManpowerJobRoleMaster> userAuditManpowerJobRoleMasters2 = new ArrayList<UserAuditManpowerJobRoleMaster>();
        String allUserAuditJobRole = "SELECT * FROM dss_user_audit_manpower_job_role_master WHERE user_audit_id = ?  ORDER BY serverID";

        Log.d(TAG, allUserAuditJobRole);

        SQLiteDatabase db = patsDBHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(allUserAuditJobRole, new String[]{String.valueOf(useraudit_parent_id)});

        try {
            if (cursor.moveToFirst()) {
                do {
                    // Read separately because the grouping test below needs it; a null name throws
                    // at equalsIgnoreCase, and since the merge is inside the same try, the method
                    // then returns an empty list.
                    String jobRoleName = cursor.getString(cursor.getColumnIndex("job_role_name"));
                    UserAuditManpowerJobRoleMaster jobRole = new UserAuditManpowerJobRoleMaster();
                    jobRole.setID(cursor.getString(cursor.getColumnIndex("id")));
                    jobRole.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    jobRole.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    jobRole.setJobRoleName(cursor.getString(cursor.getColumnIndex("job_role_name")));
                    jobRole.setFieldName(cursor.getString(cursor.getColumnIndex("field_name")));
                    jobRole.setParentJobRoleID(cursor.getString(cursor.getColumnIndex("parent_job_role_id")));
                    jobRole.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    jobRole.setMaxAvailablitiyScore(cursor.getString(cursor.getColumnIndex("max_availability_score")));
                    jobRole.setMaxScore(cursor.getString(cursor.getColumnIndex("max_score")));
                    jobRole.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    jobRole.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
                    jobRole.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
                    jobRole.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
                    jobRole.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));
                    jobRole.setCreatedBy(cursor.getString(cursor.getColumnIndex("created_by")));
                    jobRole.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    jobRole.setUpdatedBy(cursor.getString(cursor.getColumnIndex("updated_by")));
                    jobRole.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));

                    // Matching ignores case but not spacing or punctuation, so "final inspector"
                    // joins this group while "Final  Inspector" with two spaces does not.
                    if ((jobRoleName.equalsIgnoreCase("Floor Supervisors") || jobRoleName.equalsIgnoreCase("Warranty Supervisor") ||
                            jobRoleName.equalsIgnoreCase("PDI Supervisor") || jobRoleName.equalsIgnoreCase("Spare parts picker")  ||
                            jobRoleName.equalsIgnoreCase("Cust.Care.Exe") || jobRoleName.equalsIgnoreCase("Expert Technicians")  ||
                            jobRoleName.equalsIgnoreCase("Final Inspector"))) {
                        userAuditManpowerJobRoleMasters1.add(jobRole);

                    } else {
                        userAuditManpowerJobRoleMasters2.add(jobRole);

                    }

                } while (cursor.moveToNext());

                // Other roles come first, then the listed ones
                if (userAuditManpowerJobRoleMasters2.size() != 0) {
                    // Example: rows in serverID order A Final Inspector, B Driver, C Floor
                    // Supervisors, D Washer give B, D, A, C.
                    userAuditManpowerJobRoleMasters.addAll(userAuditManpowerJobRoleMasters2);
                }
                if (userAuditManpowerJobRoleMasters1.size() != 0) {
                    userAuditManpowerJobRoleMasters.addAll(userAuditManpowerJobRoleMasters1);
                }
            }
        }

        catch (Exception exception){
            Log.d(TAG, "Error while trying to get cases from database");
        }

        finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return userAuditManpowerJobRoleMasters;
    }

    /**
     * Returns the employee parameter mapping rows of one audit whose parameter_id equals the
     * parameter mapped to job role id in the same audit.
     */
    public static ArrayList<UserAuditManpowerEmpParamterMap> getAllParameterID(DBHelper patsDBHelper, String useraudit_parent_id, String id) {
        ArrayList<UserAuditManpowerEmpParamterMap> userAuditManpowerEmpParamterMaps = new ArrayList<UserAuditManpowerEmpParamterMap>();

        // The subquery joins the role master to the role parameter map on serverID equal to
        // job_role_id; used with "=", SQLite takes only its first row, and an empty subquery gives
        // NULL, so no outer row matches.
        String allParameterID = " SELECT * FROM dss_user_audit_job_role_emp_parameter_mapping WHERE  user_audit_id = ? AND parameter_id = " + " (SELECT rpm.parameter_id FROM dss_user_audit_job_role_parameter_map rpm , dss_user_audit_manpower_job_role_master jrm " +
                "WHERE jrm.serverID = ? AND jrm.user_audit_id = ? AND jrm.serverID = rpm.job_role_id" +
                ") ";


        Log.d("Query To get Score ----- ", allParameterID);
        System.out.println("POSTS_SELECT_QUERY = " + allParameterID);


        SQLiteDatabase db = patsDBHelper.getReadableDatabase();

        // Three placeholders bind in text order: outer user_audit_id, then the role serverID, then
        // the role's user_audit_id inside the subquery, so the audit id is passed twice.
        Cursor cursor = db.rawQuery(allParameterID, new String[]{String.valueOf(useraudit_parent_id), String.valueOf(id), String.valueOf(useraudit_parent_id)});

        try {
            if (cursor.moveToFirst()) {
                do {
                    UserAuditManpowerEmpParamterMap manpowerEmpParamterMap = new UserAuditManpowerEmpParamterMap();
                    // Each mapping row is copied column by column; a missing column makes
                    // getString throw and stops the list at the rows already read.
                    manpowerEmpParamterMap.setID(cursor.getString(cursor.getColumnIndex("id")));
                    manpowerEmpParamterMap.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    manpowerEmpParamterMap.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    manpowerEmpParamterMap.setEmpID(cursor.getString(cursor.getColumnIndex("emp_id")));
                    manpowerEmpParamterMap.setParameterID(cursor.getString(cursor.getColumnIndex("parameter_id")));
                    manpowerEmpParamterMap.setScore(cursor.getString(cursor.getColumnIndex("score")));
                    manpowerEmpParamterMap.setScoreValue(cursor.getString(cursor.getColumnIndex("score_value")));
                    userAuditManpowerEmpParamterMaps.add(manpowerEmpParamterMap);

                } while (cursor.moveToNext());
            }
        }

        catch (Exception exception){
            Log.d(TAG, "Error while trying to get cases from database");
        }

        finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return userAuditManpowerEmpParamterMaps;
    }

    /**
     * Same lookup as getAllParameterID, but the outer rows come from the employee training mapping
     * table for one audit and one job role.
     */
    public static ArrayList<UserAuditManpowerEmpParamterMap> getAllTrainingID(DBHelper patsDBHelper, String useraudit_parent_id, String id) {
        ArrayList<UserAuditManpowerEmpParamterMap> userAuditManpowerEmpParamterMaps = new ArrayList<UserAuditManpowerEmpParamterMap>();

        // Only the outer table differs from getAllParameterID; the subquery still resolves the
        // parameter through the role parameter map and uses only its first row.
        String allParametertrainingID = " SELECT * FROM dss_user_audit_job_role_emp_training_mapping WHERE  user_audit_id = ? AND parameter_id = " + " (SELECT rpm.parameter_id FROM dss_user_audit_job_role_parameter_map rpm , dss_user_audit_manpower_job_role_master jrm " +
                "WHERE jrm.serverID = ? AND jrm.user_audit_id = ? AND jrm.serverID = rpm.job_role_id" +
                ") ";


        Log.d("Query To get Score ----- ", allParametertrainingID);
        System.out.println("POSTS_SELECT_QUERY = " + allParametertrainingID);


        SQLiteDatabase db = patsDBHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(allParametertrainingID, new String[]{String.valueOf(useraudit_parent_id), String.valueOf(id), String.valueOf(useraudit_parent_id)});

        try {
            if (cursor.moveToFirst()) {
                do {
                    UserAuditManpowerEmpParamterMap manpowerEmpParamterMap = new UserAuditManpowerEmpParamterMap();
                    manpowerEmpParamterMap.setID(cursor.getString(cursor.getColumnIndex("id")));
                    manpowerEmpParamterMap.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    manpowerEmpParamterMap.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                    // Training rows are read into the parameter mapping model, so the training
                    // table must have emp_id, parameter_id, score and score_value columns for rows
                    // to be returned.
                    manpowerEmpParamterMap.setEmpID(cursor.getString(cursor.getColumnIndex("emp_id")));
                    manpowerEmpParamterMap.setParameterID(cursor.getString(cursor.getColumnIndex("parameter_id")));
                    manpowerEmpParamterMap.setScore(cursor.getString(cursor.getColumnIndex("score")));
                    manpowerEmpParamterMap.setScoreValue(cursor.getString(cursor.getColumnIndex("score_value")));
                    userAuditManpowerEmpParamterMaps.add(manpowerEmpParamterMap);

                } while (cursor.moveToNext());
            }
        }

        catch (Exception exception){
            Log.d(TAG, "Error while trying to get cases from database");
        }

        finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return userAuditManpowerEmpParamterMaps;
    }

    /**
     * Returns the largest max_availability_score among rows for one audit and role serverID; for
     * example, rows holding 5 and 8 give 8.
     */
    public static int getMaxWeightage( String userAuditID,String jobRoleID, DBHelper
            patsDBHelper) {

        // A writable handle is opened even though the method only reads.
        SQLiteDatabase db = patsDBHelper.getWritableDatabase();


        // An aggregate with no GROUP BY always yields exactly one row, whose value is NULL when no
        // row matches.
        String POSTS_SELECT_QUERY = "SELECT MAX(max_availability_score) FROM dss_user_audit_manpower_job_role_master where user_audit_id = ?  AND serverID = ?;";
        System.out.println("UserAuditJobRoleParamDB.getSumOfGoodScore");
        System.out.println("userAuditID = [" + userAuditID + "], jobRoleID = [" + jobRoleID + "]");

        System.out.println("MAX Weigtage  = " + POSTS_SELECT_QUERY);
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{String.valueOf(userAuditID), String.valueOf(jobRoleID)});
        int score =0;
        // score keeps its initial 0 unless the aggregate row is read.
        if (cursor.moveToFirst()) {
            score = cursor.getInt(0);
        }
        // Not in a finally block and there is no catch here, so a query or read exception
        // propagates to the caller.
        cursor.close();

        return score;
    }

    /**
     * Overwrites the row whose id equals the model's id and returns true only when at least one
     * row changed, so an unknown id gives false.
     */
    public static boolean updateAudit(JobRoleMaster jobRoleMaster, DBHelper patsDBHelper) {
        SQLiteDatabase db = patsDBHelper.getWritableDatabase();

        int result = 0;

        try {
            ContentValues values = new ContentValues();
            // user_audit_id, job_role_name, status and created_date are not put, so the update
            // leaves those columns as they are.
            values.put("serverID", jobRoleMaster.getServerID());
            values.put("field_name", jobRoleMaster.getFieldName());
            values.put("parent_job_role_id", jobRoleMaster.getParentJobRoleID());
            values.put("description", jobRoleMaster.getDescription());
            values.put("max_availability_score", jobRoleMaster.getMaxAvailabilityScore());
            values.put("max_score", jobRoleMaster.getMaxScore());
            values.put("serverCreated_by", jobRoleMaster.getServerCreatedBy());
            values.put("serverCreated_date", jobRoleMaster.getServerCreatedDate());
            values.put("serverUpdated_by", jobRoleMaster.getServerUpdatedBy());
            values.put("serverUpdated_date", jobRoleMaster.getServerUpdatedDate());
            values.put("created_by", jobRoleMaster.getCreatedBy());
            values.put("updated_by", jobRoleMaster.getUpdatedBy());
            // updated_date is stamped with the current date here, not taken from the model.
            values.put("updated_date", DateTimeUtil.getCurrentDate());

            // The id is bound as a selection argument.
            result = db.update("dss_user_audit_manpower_job_role_master", values, "id" + "= ?", new String[]{jobRoleMaster.getID()});

            // db.update returns the number of affected rows; 0 means no row has that id.
            if (result != 0) {
                Log.d(TAG, "Number of rows updated - " + result);
                return true;
            }
        } catch (SQLiteException exception){
            // Only SQLiteException is caught, so other runtime exceptions from the model or helper
            // propagate.
            Log.d(TAG, "Error while trying to update user");
        }

        return false;
    }


    /**
     * Removes every row of the job-role table for all audits; nothing is returned and failures are
     * not caught.
     */
    public static void trucateJobRoleMaster(DBHelper patsDBHelper) {
        SQLiteDatabase database = patsDBHelper.getReadableDatabase();
        // A DELETE with no WHERE clause removes every row but keeps the table and its schema, so
        // later inserts still work.
        database.execSQL("delete from " + "dss_user_audit_manpower_job_role_master");
    }
}
