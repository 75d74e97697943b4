/*
 * Keeps a local SQLite table of dealer employees in step with ManpowerDealerEmployeeMaster
 * objects, reached through a DBHelper on every call. Inserts stamp the current date as the local
 * creation date, and each update method stamps the current date as the local update date. Updates
 * find their row either by the employee's server key or by the local id column. The four list
 * methods run a query, walk the cursor from its first row, build one object per row and close the
 * cursor in a finally block, so a read that fails partway still returns the objects built so far.
 * Two of them join lookup tables to add qualification text, job role name and experience title;
 * one further limits employees to those mapped to a job role within an audit.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ManpowerDealerEmployeeMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

/**
 * Holds no instance state: every method is static and asks the DBHelper for a database handle
 * itself, so calls can be made in any order and nothing is cached between them.
 */
public class ManpowerDealerEmployeeMasterDB {

    // Table Name
    private static final String TABLE_NAME = "dss_manpower_dealer_emp_master";

    /**
     * Tag passed to Log.d in most methods; updateEmployeeServerAuditID and getEmployeeID print to
     * System.out instead, so their output does not carry this tag.
     */
    public static final String TAG = "ManpowerEmpTrainingDB";

    /**
     * Copies every mapped field of the object into a new row and returns the rowid SQLite assigns.
     * It returns 0 when anything in the try block throws, because rows_inserted keeps its starting
     * value. A caller can therefore treat any positive result as success and 0 as failure.
     */
    public static long addEmployee(ManpowerDealerEmployeeMaster manpowerDealerEmployeeMaster, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Starts at 0 so that a failed insert is reported as 0. SQLite rowids assigned by an
        // insert are positive in normal use, so 0 does not clash with a real row.
        long rows_inserted = 0;

        try {
            ContentValues values = new ContentValues();
            values.put("emp_server_id", manpowerDealerEmployeeMaster.getServerID());
            values.put("dealer_id", manpowerDealerEmployeeMaster.getDealerServerID());
            values.put("experience_id", manpowerDealerEmployeeMaster.getExperienceID());
            values.put("emp_name", manpowerDealerEmployeeMaster.getName());
            values.put("designation", manpowerDealerEmployeeMaster.getDesignation());
            values.put("qualification", manpowerDealerEmployeeMaster.getQualification());
            values.put("dob", manpowerDealerEmployeeMaster.getDateOfBirth());
            values.put("working_status", manpowerDealerEmployeeMaster.getWorkingStatus());
            values.put("basic_training", manpowerDealerEmployeeMaster.getBasicTraining());
            values.put("engine_expert_training", manpowerDealerEmployeeMaster.getEngineExpertTraining());
            values.put("electrical_expert_training", manpowerDealerEmployeeMaster.getElectricalExpertTraining());
            values.put("remarks", manpowerDealerEmployeeMaster.getRemarks());
            // The status text is stored exactly as given. The join queries below only return rows
            // whose status equals 'ACTIVE', so a row saved with any other value, or with different
            // letter case, drops out of those lists but still shows in the plain table reads.
            values.put("status", manpowerDealerEmployeeMaster.getStatus());

            //Server Created By
            values.put("serverCreated_by", manpowerDealerEmployeeMaster.getServerCreatedBy());
            //Server Created Date
            values.put("serverCreated_date", manpowerDealerEmployeeMaster.getServerCreatedDate());
            //Server Updated By
            values.put("serverUpdated_by", manpowerDealerEmployeeMaster.getServerUpdatedBy());
            //Server Updated Date
            values.put("serverUpdated_date", manpowerDealerEmployeeMaster.getServerUpdatedDate());

            //Created By
            values.put("created_by", manpowerDealerEmployeeMaster.getCreatedBy());
            //Created Date
            values.put("created_date", DateTimeUtil.getCurrentDate());
            //Updated By
            values.put("updated_by", "");
            //Updated Date
            values.put("updated_date", "");

            // insertOrThrow raises an exception on a constraint failure instead of returning -1.
            // That exception lands in the catch below, which is why failure reaches the caller as
            // 0 rather than -1.
            rows_inserted = db.insertOrThrow(TABLE_NAME, null, values);
            Log.d(TAG, "Rows Inserted -- " + rows_inserted);

        } catch (Exception e) {
            // Catches every exception type, including a NullPointerException raised while the
            // object's getters are called. Only this fixed message is logged, without the
            // exception itself, so the cause of the failure does not appear in the log.
            Log.d(TAG, "Error while trying to add case to database");
        }

        return rows_inserted;
    }

    /**
     * Rewrites all mapped columns, including emp_server_id, and stamps updated_by from the object
     * and updated_date with the current date. The target row is picked by the object's server id
     * when it has one, otherwise by its local id. It returns true when at least one row changed.
     */
    public static boolean updateEmployee(ManpowerDealerEmployeeMaster manpowerDealerEmployeeMaster, DBHelper dbHelper, String empID) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int update_cases_count;

        try {
            ContentValues values = new ContentValues();
            values.put("emp_server_id", manpowerDealerEmployeeMaster.getServerID());
            values.put("dealer_id", manpowerDealerEmployeeMaster.getDealerServerID());
            values.put("experience_id", manpowerDealerEmployeeMaster.getExperienceID());
            values.put("emp_name", manpowerDealerEmployeeMaster.getName());
            values.put("designation", manpowerDealerEmployeeMaster.getDesignation());
            values.put("qualification", manpowerDealerEmployeeMaster.getQualification());
            values.put("dob", manpowerDealerEmployeeMaster.getDateOfBirth());
            values.put("working_status", manpowerDealerEmployeeMaster.getWorkingStatus());
            values.put("basic_training", manpowerDealerEmployeeMaster.getBasicTraining());
            values.put("engine_expert_training", manpowerDealerEmployeeMaster.getEngineExpertTraining());
            values.put("electrical_expert_training", manpowerDealerEmployeeMaster.getElectricalExpertTraining());
            values.put("remarks", manpowerDealerEmployeeMaster.getRemarks());
            values.put("status", manpowerDealerEmployeeMaster.getStatus());

            //Server Created By
            values.put("serverCreated_by", manpowerDealerEmployeeMaster.getServerCreatedBy());
            //Server Created Date
            values.put("serverCreated_date", manpowerDealerEmployeeMaster.getServerCreatedDate());
            //Server Updated By
            values.put("serverUpdated_by", manpowerDealerEmployeeMaster.getServerUpdatedBy());
            //Server Updated Date
            values.put("serverUpdated_date", manpowerDealerEmployeeMaster.getServerUpdatedDate());

            //Updated By
            values.put("updated_by", manpowerDealerEmployeeMaster.getUpdatedBy());
            //Updated Date
            values.put("updated_date", DateTimeUtil.getCurrentDate());

            if (manpowerDealerEmployeeMaster != null) {
                // TextUtils.isEmpty is true for both null and "", so either value sends the update
                // to the local id branch. A non-empty server id matches on emp_server_id. If
                // several rows share that server id, all of them receive the same values.
                if (!TextUtils.isEmpty(manpowerDealerEmployeeMaster.getServerID())) {
                    String serverid = manpowerDealerEmployeeMaster.getServerID();
                    // Updating row
                    update_cases_count = db.update(TABLE_NAME, values, "emp_server_id" + "= ?", new String[]{serverid});
                } else {
                    // Example: server id is "" and getID() returns "12", so the statement runs
                    // with WHERE id = '12'. Only that local row changes, and its emp_server_id is
                    // overwritten with "", the value put above.
                    String id = manpowerDealerEmployeeMaster.getID();
                    // Updating row
                    update_cases_count = db.update(TABLE_NAME, values, "id" + "= ?", new String[]{id});
                }
            } else {
                update_cases_count = 0;
            }

            // A zero count means no row had the chosen key. That gives false, just like an
            // SQLiteException does. Exceptions of any other type are not caught here and reach the
            // caller.
            if (update_cases_count != 0) {
                Log.d(TAG, "Number of rows updated - " + update_cases_count);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }

        return false;
    }

    /**
     * Updates by server key only. Unlike the three-argument overload, it leaves emp_server_id
     * untouched and fills updated_by from the object's createdBy value. A record without a server
     * id cannot be reached through this method, because there is no local id branch.
     */
    public static boolean updateEmployee(ManpowerDealerEmployeeMaster manpowerDealerEmployeeMaster, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int update_cases_count;

        try {
            ContentValues values = new ContentValues();
            values.put("dealer_id", manpowerDealerEmployeeMaster.getDealerServerID());
            values.put("experience_id", manpowerDealerEmployeeMaster.getExperienceID());
            values.put("emp_name", manpowerDealerEmployeeMaster.getName());
            values.put("designation", manpowerDealerEmployeeMaster.getDesignation());
            values.put("qualification", manpowerDealerEmployeeMaster.getQualification());
            values.put("dob", manpowerDealerEmployeeMaster.getDateOfBirth());
            values.put("working_status", manpowerDealerEmployeeMaster.getWorkingStatus());
            values.put("basic_training", manpowerDealerEmployeeMaster.getBasicTraining());
            values.put("engine_expert_training", manpowerDealerEmployeeMaster.getEngineExpertTraining());
            values.put("electrical_expert_training", manpowerDealerEmployeeMaster.getElectricalExpertTraining());
            values.put("remarks", manpowerDealerEmployeeMaster.getRemarks());
            values.put("status", manpowerDealerEmployeeMaster.getStatus());

            //Server Created By
            values.put("serverCreated_by", manpowerDealerEmployeeMaster.getServerCreatedBy());
            //Server Created Date
            values.put("serverCreated_date", manpowerDealerEmployeeMaster.getServerCreatedDate());
            //Server Updated By
            values.put("serverUpdated_by", manpowerDealerEmployeeMaster.getServerUpdatedBy());
            //Server Updated Date
            values.put("serverUpdated_date", manpowerDealerEmployeeMaster.getServerUpdatedDate());

            //Updated By
            values.put("updated_by", manpowerDealerEmployeeMaster.getCreatedBy());
            //Updated Date
            values.put("updated_date", DateTimeUtil.getCurrentDate());

            // The server id is both the match key and the only way to select the row here. A row
            // whose server id has not been set yet is therefore never matched, and the method
            // returns false.
            String server_id = manpowerDealerEmployeeMaster.getServerID();
            // Updating row
            update_cases_count = db.update(TABLE_NAME, values, "emp_server_id" + "= ?", new String[]{server_id});

            // True means one or more rows matched the server id. False covers both a missing row
            // and an SQLiteException caught below.
            if (update_cases_count != 0) {
                Log.d(TAG, "Number of Employees updated - " + update_cases_count);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update Employee");
        }

        return false;
    }

    /**
     * Returns the ACTIVE employees of one dealer, newest local id first. Each object also gets
     * qualification text, job role name and experience title from the lookup tables. An employee
     * whose designation, experience_id or qualification has no matching serverID in its lookup
     * table is left out, because the comma join keeps only rows matched in every table.
     */
    public static ArrayList<ManpowerDealerEmployeeMaster> getAllDealerEmployee(DBHelper dbHelper, String dealerId) {
        ArrayList<ManpowerDealerEmployeeMaster> manpowerDealerEmployeeMasterArrayList = new ArrayList<ManpowerDealerEmployeeMaster>();

        // The lookup columns are given aliases (quali, job_role_name, title) so they do not
        // collide with emp's own columns. The employee's own qualification column therefore still
        // holds the lookup key, while quali holds the text.
        String selectQuery = "SELECT emp.* , qum.qualification AS quali , jrm.job_role_name AS job_role_name , mem.title AS title FROM dss_manpower_dealer_emp_master emp , dss_manpower_job_role_master jrm ,  dss_manpower_experience_master mem ,  dss_manpower_emp_edu_quali_master qum   WHERE emp.designation = jrm.serverID  AND emp.experience_id=mem.serverID  AND emp.status = 'ACTIVE'  AND emp.qualification = qum.'serverID'  AND emp.dealer_id = ? ORDER BY emp.id DESC";
        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // String.valueOf turns a null dealerId into the text "null". The query then looks for that
        // literal value instead of failing.
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(dealerId)});

        try {

            // On an empty result moveToFirst returns false, so the loop is skipped and an empty
            // list is returned, never null.
            if (c.moveToFirst()) {
                do {

                    ManpowerDealerEmployeeMaster manpowerDealerEmployeeMaster = new ManpowerDealerEmployeeMaster();
                    // Column 0 is the first column produced by emp.*. It is read as an int and
                    // converted back to text for the ID field, so a stored value like 15 comes out
                    // as "15".
                    manpowerDealerEmployeeMaster.setID(String.valueOf(c.getInt(0)));
                    manpowerDealerEmployeeMaster.setServerID(c.getString(c.getColumnIndex("emp_server_id")));
                    manpowerDealerEmployeeMaster.setDealerServerID(c.getString(c.getColumnIndex("dealer_id")));
                    manpowerDealerEmployeeMaster.setName(c.getString(c.getColumnIndex("emp_name")));
                    manpowerDealerEmployeeMaster.setDesignation(c.getString(c.getColumnIndex("designation")));
                    // Because qum.qualification is aliased to quali, this lookup by name finds
                    // emp's qualification column, which holds the lookup key rather than the text.
                    manpowerDealerEmployeeMaster.setQualification(c.getString(c.getColumnIndex("qualification")));
                    // Text of the qualification, taken from the joined lookup row through its
                    // alias.
                    manpowerDealerEmployeeMaster.setQuali(c.getString(c.getColumnIndex("quali")));
                    manpowerDealerEmployeeMaster.setExperienceID(c.getString(c.getColumnIndex("experience_id")));
                    manpowerDealerEmployeeMaster.setDateOfBirth(c.getString(c.getColumnIndex("dob")));
                    manpowerDealerEmployeeMaster.setWorkingStatus(c.getString(c.getColumnIndex("working_status")));
                    manpowerDealerEmployeeMaster.setBasicTraining(c.getString(c.getColumnIndex("basic_training")));
                    manpowerDealerEmployeeMaster.setEngineExpertTraining(c.getString(c.getColumnIndex("engine_expert_training")));
                    manpowerDealerEmployeeMaster.setElectricalExpertTraining(c.getString(c.getColumnIndex("electrical_expert_training")));
                    manpowerDealerEmployeeMaster.setRemarks(c.getString(c.getColumnIndex("remarks")));
                    manpowerDealerEmployeeMaster.setStatus(c.getString(c.getColumnIndex("status")));

//Server Created By
                    manpowerDealerEmployeeMaster.setServerCreatedBy(c.getString(
                            c.getColumnIndex("serverCreated_by")));
                    //Server Created Date
                    manpowerDealerEmployeeMaster.setServerCreatedDate(c.getString(
                            c.getColumnIndex("serverCreated_date")));
                    //Server Updated By
                    manpowerDealerEmployeeMaster.setServerUpdatedBy(c.getString(
                            c.getColumnIndex("serverUpdated_by")));
                    //Server Updated Date
                    manpowerDealerEmployeeMaster.setServerUpdatedDate(c.getString(
                            c.getColumnIndex("serverUpdated_date")));

                    //Created By
                    manpowerDealerEmployeeMaster.setCreatedBy(c.getString(
                            c.getColumnIndex("created_by")));
                    //Created Date
                    manpowerDealerEmployeeMaster.setCreatedDate(c.getString(
                            c.getColumnIndex("created_date")));
                    //Updated By
                    manpowerDealerEmployeeMaster.setUpdatedBy(c.getString(
                            c.getColumnIndex("updated_by")));
                    //Updated Date
                    manpowerDealerEmployeeMaster.setUpdatedDate(c.getString(
                            c.getColumnIndex("updated_date")));

                    // Experience title from the joined experience lookup, and below it the job
                    // role name from the job role lookup. Objects built by the plain table reads
                    // never have these two fields set.
                    manpowerDealerEmployeeMaster.setExperienceTitle(c.getString(
                            c.getColumnIndex("title")));
                    manpowerDealerEmployeeMaster.setJobRole(c.getString(
                            c.getColumnIndex("job_role_name")));

                    // Adding employee to list
                    manpowerDealerEmployeeMasterArrayList.add(manpowerDealerEmployeeMaster);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            // A failure in the middle of the loop keeps the objects already added. The caller
            // receives a partial list with no sign that an error occurred.
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            // The finally block closes the cursor whether the loop ends normally or through the
            // catch, so each call releases its cursor before returning.
            if (c != null && !c.isClosed())
                c.close();
        }

        return manpowerDealerEmployeeMasterArrayList;
    }

    /**
     * Returns every row for one dealer from this table alone. There is no status filter, no join
     * and no ORDER BY, so inactive employees are included and the row order is whatever SQLite
     * produces. The quali, experience title and job role fields stay unset on these objects.
     */
    public static ArrayList<ManpowerDealerEmployeeMaster> getUserAuditDealerEmployee(DBHelper dbHelper, String dealerId) {
        ArrayList<ManpowerDealerEmployeeMaster> manpowerDealerEmployeeMasterArrayList = new ArrayList<ManpowerDealerEmployeeMaster>();

        String selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " +
                "dealer_id" + " = ?";
        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The single bind value fills the only placeholder. As in the join query, a null dealerId
        // is sent as the text "null".
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(dealerId)});

        try {

            if (c.moveToFirst()) {
                do {

                    ManpowerDealerEmployeeMaster manpowerDealerEmployeeMaster = new ManpowerDealerEmployeeMaster();
                    // Here id is read by its column name as a string. The join queries read it
                    // from position 0 as an int instead.
                    manpowerDealerEmployeeMaster.setID(c.getString(c.getColumnIndex("id")));
                    manpowerDealerEmployeeMaster.setServerID(c.getString(c.getColumnIndex("emp_server_id")));
                    manpowerDealerEmployeeMaster.setDealerServerID(c.getString(c.getColumnIndex("dealer_id")));
                    manpowerDealerEmployeeMaster.setName(c.getString(c.getColumnIndex("emp_name")));
                    manpowerDealerEmployeeMaster.setDesignation(c.getString(c.getColumnIndex("designation")));
                    manpowerDealerEmployeeMaster.setQualification(c.getString(c.getColumnIndex("qualification")));
                    manpowerDealerEmployeeMaster.setExperienceID(c.getString(c.getColumnIndex("experience_id")));
                    manpowerDealerEmployeeMaster.setDateOfBirth(c.getString(c.getColumnIndex("dob")));
                    manpowerDealerEmployeeMaster.setWorkingStatus(c.getString(c.getColumnIndex("working_status")));
                    manpowerDealerEmployeeMaster.setBasicTraining(c.getString(c.getColumnIndex("basic_training")));
                    manpowerDealerEmployeeMaster.setEngineExpertTraining(c.getString(c.getColumnIndex("engine_expert_training")));
                    manpowerDealerEmployeeMaster.setElectricalExpertTraining(c.getString(c.getColumnIndex("electrical_expert_training")));
                    manpowerDealerEmployeeMaster.setRemarks(c.getString(c.getColumnIndex("remarks")));
                    manpowerDealerEmployeeMaster.setStatus(c.getString(c.getColumnIndex("status")));

//Server Created By
                    manpowerDealerEmployeeMaster.setServerCreatedBy(c.getString(
                            c.getColumnIndex("serverCreated_by")));
                    //Server Created Date
                    manpowerDealerEmployeeMaster.setServerCreatedDate(c.getString(
                            c.getColumnIndex("serverCreated_date")));
                    //Server Updated By
                    manpowerDealerEmployeeMaster.setServerUpdatedBy(c.getString(
                            c.getColumnIndex("serverUpdated_by")));
                    //Server Updated Date
                    manpowerDealerEmployeeMaster.setServerUpdatedDate(c.getString(
                            c.getColumnIndex("serverUpdated_date")));

                    //Created By
                    manpowerDealerEmployeeMaster.setCreatedBy(c.getString(
                            c.getColumnIndex("created_by")));
                    //Created Date
                    manpowerDealerEmployeeMaster.setCreatedDate(c.getString(
                            c.getColumnIndex("created_date")));
                    //Updated By
                    manpowerDealerEmployeeMaster.setUpdatedBy(c.getString(
                            c.getColumnIndex("updated_by")));
                    //Updated Date
                    manpowerDealerEmployeeMaster.setUpdatedDate(c.getString(
                            c.getColumnIndex("updated_date")));

                    // Adding employee to list
                    manpowerDealerEmployeeMasterArrayList.add(manpowerDealerEmployeeMaster);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            // Same partial-result behaviour as the join read: objects mapped before an exception
            // are still returned.
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (c != null && !c.isClosed())
                c.close();
        }

        return manpowerDealerEmployeeMasterArrayList;
    }

    /**
     * Returns every row in the table, for all dealers and with any status, because the query has
     * no WHERE clause. As in the other plain read, the lookup text fields are left unset.
     */
    public static ArrayList<ManpowerDealerEmployeeMaster> getAllOfflineDealers(DBHelper dbHelper) {
        ArrayList<ManpowerDealerEmployeeMaster> manpowerDealerEmployeeMasterArrayList = new ArrayList<ManpowerDealerEmployeeMaster>();

        String selectQuery = "SELECT * FROM " + TABLE_NAME;
        Log.d(TAG, selectQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The query has no placeholders, so null is passed as the selection arguments.
        Cursor c = db.rawQuery(selectQuery, null);

        try {

            if (c.moveToFirst()) {
                do {

                    ManpowerDealerEmployeeMaster manpowerDealerEmployeeMaster = new ManpowerDealerEmployeeMaster();
                    manpowerDealerEmployeeMaster.setID(c.getString(c.getColumnIndex("id")));
                    manpowerDealerEmployeeMaster.setServerID(c.getString(c.getColumnIndex("emp_server_id")));
                    manpowerDealerEmployeeMaster.setDealerServerID(c.getString(c.getColumnIndex("dealer_id")));
                    manpowerDealerEmployeeMaster.setName(c.getString(c.getColumnIndex("emp_name")));
                    manpowerDealerEmployeeMaster.setDesignation(c.getString(c.getColumnIndex("designation")));
                    manpowerDealerEmployeeMaster.setQualification(c.getString(c.getColumnIndex("qualification")));
                    manpowerDealerEmployeeMaster.setExperienceID(c.getString(c.getColumnIndex("experience_id")));
                    manpowerDealerEmployeeMaster.setDateOfBirth(c.getString(c.getColumnIndex("dob")));
                    manpowerDealerEmployeeMaster.setWorkingStatus(c.getString(c.getColumnIndex("working_status")));
                    manpowerDealerEmployeeMaster.setBasicTraining(c.getString(c.getColumnIndex("basic_training")));
                    manpowerDealerEmployeeMaster.setEngineExpertTraining(c.getString(c.getColumnIndex("engine_expert_training")));
                    manpowerDealerEmployeeMaster.setElectricalExpertTraining(c.getString(c.getColumnIndex("electrical_expert_training")));
                    manpowerDealerEmployeeMaster.setRemarks(c.getString(c.getColumnIndex("remarks")));
                    manpowerDealerEmployeeMaster.setStatus(c.getString(c.getColumnIndex("status")));

//Server Created By
                    manpowerDealerEmployeeMaster.setServerCreatedBy(c.getString(
                            c.getColumnIndex("serverCreated_by")));
                    //Server Created Date
                    manpowerDealerEmployeeMaster.setServerCreatedDate(c.getString(
                            c.getColumnIndex("serverCreated_date")));
                    //Server Updated By
                    manpowerDealerEmployeeMaster.setServerUpdatedBy(c.getString(
                            c.getColumnIndex("serverUpdated_by")));
                    //Server Updated Date
                    manpowerDealerEmployeeMaster.setServerUpdatedDate(c.getString(
                            c.getColumnIndex("serverUpdated_date")));

                    //Created By
                    manpowerDealerEmployeeMaster.setCreatedBy(c.getString(
                            c.getColumnIndex("created_by")));
                    //Created Date
                    manpowerDealerEmployeeMaster.setCreatedDate(c.getString(
                            c.getColumnIndex("created_date")));
                    //Updated By
                    manpowerDealerEmployeeMaster.setUpdatedBy(c.getString(
                            c.getColumnIndex("updated_by")));
                    //Updated Date
                    manpowerDealerEmployeeMaster.setUpdatedDate(c.getString(
                            c.getColumnIndex("updated_date")));

                    // Adding employee to list
                    manpowerDealerEmployeeMasterArrayList.add(manpowerDealerEmployeeMaster);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (c != null && !c.isClosed())
                c.close();
        }

        // On an empty table this is an empty list.
        return manpowerDealerEmployeeMasterArrayList;
    }

    /**
     * Returns ACTIVE employees that the audit availability table maps to a given job role within a
     * given audit, newest local id first. Each object is enriched with the same lookup text as in
     * getAllDealerEmployee.
     */
    public static ArrayList<ManpowerDealerEmployeeMaster> getMappedEmployee(DBHelper databaseHelper, String jobroleId, String auditId) {
        ArrayList<ManpowerDealerEmployeeMaster> manpowerDealerEmployeeMasterArrayList = new ArrayList<ManpowerDealerEmployeeMaster>();

        // The mapping row joins on emp.id, the local id, not on emp_server_id. A mapping therefore
        // keeps matching after updateEmployeeServerAuditID writes a server key onto the employee.
        // If the mapping table holds two rows for the same employee, role and audit, that employee
        // appears twice in the list.
        String selectQuery = "SELECT emp.*, qum.qualification AS quali ," +
                " jrm.job_role_name AS job_role_name ," +
                " mem.title AS title FROM " +
                " dss_manpower_dealer_emp_master emp , " +
                "dss_manpower_job_role_master jrm ,  dss_manpower_experience_master mem ,  dss_manpower_emp_edu_quali_master qum, " +
                "  dss_user_audit_job_role_availability jra " +
                "  WHERE " +
                " emp.designation = jrm.serverID AND " +
                "emp.experience_id=mem.serverID AND emp.qualification = qum.'serverID'  AND " +
                " jra.employee_id = emp.id AND " +
                "jra.job_role_id = ? AND " +
                " jra.user_audit_id = ? AND " +
                "emp.status = 'ACTIVE' ORDER BY emp.id DESC";
        Log.d(TAG, selectQuery);

        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        // The bind values are filled in placeholder order: jobroleId fills jra.job_role_id and
        // auditId fills jra.user_audit_id. Swapping the arguments would match the wrong columns.
        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(jobroleId), String.valueOf(auditId)});

        try {

            if (c.moveToFirst()) {
                do {

                    ManpowerDealerEmployeeMaster manpowerDealerEmployeeMaster = new ManpowerDealerEmployeeMaster();
                    // Position 0 is again the first column of emp.*, converted from int to text as
                    // in getAllDealerEmployee.
                    manpowerDealerEmployeeMaster.setID(String.valueOf(c.getInt(0)));
                    manpowerDealerEmployeeMaster.setServerID(c.getString(c.getColumnIndex("emp_server_id")));
                    manpowerDealerEmployeeMaster.setDealerServerID(c.getString(c.getColumnIndex("dealer_id")));
                    manpowerDealerEmployeeMaster.setName(c.getString(c.getColumnIndex("emp_name")));
                    manpowerDealerEmployeeMaster.setDesignation(c.getString(c.getColumnIndex("designation")));
                    manpowerDealerEmployeeMaster.setQualification(c.getString(c.getColumnIndex("qualification")));
                    manpowerDealerEmployeeMaster.setQuali(c.getString(c.getColumnIndex("quali")));
                    manpowerDealerEmployeeMaster.setExperienceID(c.getString(c.getColumnIndex("experience_id")));
                    manpowerDealerEmployeeMaster.setDateOfBirth(c.getString(c.getColumnIndex("dob")));
                    manpowerDealerEmployeeMaster.setWorkingStatus(c.getString(c.getColumnIndex("working_status")));
                    manpowerDealerEmployeeMaster.setBasicTraining(c.getString(c.getColumnIndex("basic_training")));
                    manpowerDealerEmployeeMaster.setEngineExpertTraining(c.getString(c.getColumnIndex("engine_expert_training")));
                    manpowerDealerEmployeeMaster.setElectricalExpertTraining(c.getString(c.getColumnIndex("electrical_expert_training")));
                    manpowerDealerEmployeeMaster.setRemarks(c.getString(c.getColumnIndex("remarks")));
                    manpowerDealerEmployeeMaster.setStatus(c.getString(c.getColumnIndex("status")));

//Server Created By
                    manpowerDealerEmployeeMaster.setServerCreatedBy(c.getString(
                            c.getColumnIndex("serverCreated_by")));
                    //Server Created Date
                    manpowerDealerEmployeeMaster.setServerCreatedDate(c.getString(
                            c.getColumnIndex("serverCreated_date")));
                    //Server Updated By
                    manpowerDealerEmployeeMaster.setServerUpdatedBy(c.getString(
                            c.getColumnIndex("serverUpdated_by")));
                    //Server Updated Date
                    manpowerDealerEmployeeMaster.setServerUpdatedDate(c.getString(
                            c.getColumnIndex("serverUpdated_date")));

                    //Created By
                    manpowerDealerEmployeeMaster.setCreatedBy(c.getString(
                            c.getColumnIndex("created_by")));
                    //Created Date
                    manpowerDealerEmployeeMaster.setCreatedDate(c.getString(
                            c.getColumnIndex("created_date")));
                    //Updated By
                    manpowerDealerEmployeeMaster.setUpdatedBy(c.getString(
                            c.getColumnIndex("updated_by")));
                    //Updated Date
                    manpowerDealerEmployeeMaster.setUpdatedDate(c.getString(
                            c.getColumnIndex("updated_date")));

                    manpowerDealerEmployeeMaster.setExperienceTitle(c.getString(
                            c.getColumnIndex("title")));
                    manpowerDealerEmployeeMaster.setJobRole(c.getString(
                            c.getColumnIndex("job_role_name")));

                    // Adding employee to list
                    manpowerDealerEmployeeMasterArrayList.add(manpowerDealerEmployeeMaster);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            // An exception here also leaves whatever was mapped so far in the returned list.
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (c != null && !c.isClosed())
                c.close();
        }

        return manpowerDealerEmployeeMasterArrayList;
    }

    /**
     * Writes a server key onto the row whose local id equals id and refreshes updated_date. Every
     * other column is left as it is. The method returns the number of changed rows: 0 when no row
     * has that id, and also 0 when an SQLiteException is caught.
     */
    public static int updateEmployeeServerAuditID(DBHelper db, String id, String parent_id) {
        SQLiteDatabase mDB = db.getWritableDatabase();

        int update_tools_count = 0;

        try {
            ContentValues values = new ContentValues();
            // updated id
            values.put("emp_server_id", parent_id);

            // updated time
            values.put("updated_date", DateTimeUtil.getCurrentDate());

            // Updating row
            update_tools_count = mDB.update(TABLE_NAME, values, "id"
                    + "= ?", new String[]{id});

            // The early return gives the same value as the final return would, so this branch only
            // adds the printed count.
            if (update_tools_count != 0) {
                // print adds no line break, so this message runs into whatever is printed next on
                // standard output.
                System.out.print("Number of rows updated - " + update_tools_count);
                return update_tools_count;
            }
        } catch (SQLiteException e) {
            System.out.println("Error while trying to add case to database");
        }

        return update_tools_count;
    }

    /**
     * Removes every row of the table with one DELETE and no WHERE clause. Any exception from
     * execSQL reaches the caller.
     */
    public static void trucateDealerEmployeeMaster(DBHelper dbHelper) {
        SQLiteDatabase mDB = dbHelper.getReadableDatabase();
        mDB.execSQL("DELETE FROM " + TABLE_NAME);
    }

    /**
     * Counts the rows that carry a given server key: 0 means no such row, and more than 1 means
     * the key is stored more than once. getCount has to step through the whole result to produce
     * the number.
     */
    public static int checkServerIDExists(String empID, DBHelper dbHelper) {
        String countQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE " + "emp_server_id" + " = ?";
        Log.d(TAG, countQuery);
        SQLiteDatabase mDB = dbHelper.getReadableDatabase();
        // As in the reads, a null empID is bound as the text "null". That normally finds nothing
        // and gives 0.
        Cursor cursor = mDB.rawQuery(countQuery, new String[]{String.valueOf(empID)});
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /**
     * Maps a server key to the local id as text. It returns "0" when no row has that key. When
     * several rows share the key, only the first row the cursor returns is used.
     */
    public static String getEmployeeID(String id, DBHelper db) {

        // "0" is the answer for "not found". Example: server key "E45" stored on local row 7
        // returns "7", while an unknown key returns "0".
        String ID = "0";

        SQLiteDatabase mDB = db.getWritableDatabase();

        String query = "SELECT id FROM " + TABLE_NAME + " WHERE " +
                "  emp_server_id = ?";

        System.out.println("empID = [" + id + "]");

        System.out.println("query to Parameter Score Value = " + query);

        Cursor cursor = mDB.rawQuery(query, new String[]{String.valueOf(id)});


        // moveToFirst is false for an empty result, which leaves the default "0" in place.
        if (cursor != null && cursor.moveToFirst()) {
            {
                System.out.println("Emp ID   = " + cursor.getInt(0));
                // id is read as an int and turned back into text, the same way the join reads
                // build their ID values.
                ID = String.valueOf(cursor.getInt(0));
            }
        }

        // The cursor is closed on both the found and the not-found paths before the value is
        // returned.
        cursor.close();
        return ID;
    }

    /**
     * Deletes every row of the table, just as trucateDealerEmployeeMaster does, and also logs the
     * statement. Any exception from execSQL reaches the caller.
     */
    public static void truncateManpowerEmployee(DBHelper db) {

        String selectQuery = "DELETE FROM " + TABLE_NAME;
        Log.d(TAG, selectQuery);

        SQLiteDatabase mDB = db.getReadableDatabase();

        mDB.execSQL(selectQuery);


    }

}
