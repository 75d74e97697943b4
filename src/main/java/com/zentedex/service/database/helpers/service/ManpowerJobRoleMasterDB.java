/*
 * Manages job role master records in the local table dss_manpower_job_role_master. An insert
 * stores the server fields from a ManpowerJobRoleMaster and stamps both the creation and update
 * fields with the model's user ID and the current date. A read returns ACTIVE roles sorted by
 * job_role_name, an update takes a JobRoleMaster model, matches on its id and overwrites a fixed
 * subset of columns, and truncation empties the table. Each call gets its own database handle from
 * DBHelper, and no state is shared between calls.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.JobRoleMaster;
import com.zentedex.service.modal.service.ManpowerJobRoleMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class ManpowerJobRoleMasterDB
{

    public static final String TAG = "JobRoleMasterDB";

    /**
     * Returns the row ID from insertOrThrow, or 0 if any exception is caught and logged. The
     * created and updated columns start with the same user and date, so a new row reads as last
     * updated at the moment it was created.
     */
    public static long addJobRoleMaster(ManpowerJobRoleMaster master, DBHelper helper)
    {
        long id = 0;
        SQLiteDatabase db = helper.getWritableDatabase();

        try
        {
             ContentValues m_Values = new ContentValues();
             m_Values.put("id", master.getID());
            m_Values.put("serverID", master.getServerID());
            m_Values.put("job_role_name", master.getJobRoleName());
            m_Values.put("field_name", master.getFieldName());
            m_Values.put("parent_job_role_id", master.getParentJobRoleID());
            m_Values.put("description", master.getDescription());
            m_Values.put("max_availability_score", master.getMaxAvailabilityScore());
            m_Values.put("max_score" , master.getMaxScore());
            m_Values.put("status" , master.getStatus()); 
            m_Values.put("serverCreated_by" , master.getServerCreatedBy());
            m_Values.put("serverCreated_date", master.getServerCreatedDate());
            m_Values.put("serverUpdated_by", master.getServerUpdatedBy());
            m_Values.put("serverUpdated_date", master.getServerUpdatedDate());
             m_Values.put("created_by", master.getUserID()); 
             m_Values.put("created_date", DateTimeUtil.getCurrentDate());
             m_Values.put("updated_by", master.getUserID()); 
             m_Values.put("updated_date", DateTimeUtil.getCurrentDate());
            id = db.insertOrThrow("dss_manpower_job_role_master", null, m_Values);

            Log.d(TAG, "Rows Inserted -- " + id);
        }
        catch (Exception e)
        {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return id;
    }
    
    /**
     * Returns only rows whose status is exactly 'ACTIVE', sorted by job_role_name with SQLite's
     * default binary collation. Uppercase names therefore come before lowercase ones, for example
     * "Welder" before "electrician". A read failure ends the loop and returns the rows gathered so
     * far.
     */
    public static ArrayList<ManpowerJobRoleMaster> getAllJobRoles(DBHelper helper)
    {
        ArrayList<ManpowerJobRoleMaster> list = new ArrayList<ManpowerJobRoleMaster>();

        String query = "SELECT * FROM " + "dss_manpower_job_role_master" + " WHERE "+"status"+" = '"+"ACTIVE"+"' ORDER BY " + "job_role_name";
        Log.d(TAG, query);
        SQLiteDatabase db = helper.getReadableDatabase();
        // rawQuery runs before the try block, so query errors reach the caller instead of being
        // logged.
        Cursor cursor = db.rawQuery(query, null);
        try
        {
            if (cursor.moveToFirst())
            {
                do
                {
                    ManpowerJobRoleMaster model = new ManpowerJobRoleMaster();
                    model.setID(cursor.getString(cursor.getColumnIndex("id")));
                    model.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    model.setJobRoleName(cursor.getString(cursor.getColumnIndex("job_role_name")));
                    model.setFieldName(cursor.getString(cursor.getColumnIndex("field_name")));
                    model.setParentJobRoleID(cursor.getString(cursor.getColumnIndex("parent_job_role_id")));
                    model.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                    model.setMaxAvailabilityScore(cursor.getString(cursor.getColumnIndex("max_availability_score")));
                    model.setMaxScore(cursor.getString(cursor.getColumnIndex("max_score")));
                    model.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    model.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
                    model.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
                    model.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
                    model.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));
                    model.setCreatedBy(cursor.getString(cursor.getColumnIndex("created_by")));
                    model.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    model.setUpdatedBy(cursor.getString(cursor.getColumnIndex("updated_by")));
                    model.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));
                    list.add(model);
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
                cursor.close();
        }
        return list;
    }

    /**
     * Writes the server fields, scores, description and parent role of the row whose id matches
     * model.getID(). It leaves job_role_name, status and created_date as stored. created_by and
     * updated_by are copied from the model itself rather than from a user ID, so an update can
     * replace the stored creator, and updated_date is set to now. Returns true if any row changed,
     * false if none matched or a SQLiteException was caught; other exceptions propagate.
     */
    public static boolean updateAudit(JobRoleMaster model, DBHelper helper)
    {
        SQLiteDatabase db = helper.getWritableDatabase();

        try
        {

            ContentValues m_Values = new ContentValues();
            m_Values.put("serverID", model.getServerID());
            m_Values.put("field_name", model.getFieldName());
            m_Values.put("parent_job_role_id", model.getParentJobRoleID());
            m_Values.put("description", model.getDescription());
            m_Values.put("max_availability_score", model.getMaxAvailabilityScore());
            m_Values.put("max_score" , model.getMaxScore());
            m_Values.put("serverCreated_by" , model.getServerCreatedBy());
            m_Values.put("serverCreated_date", model.getServerCreatedDate());
            m_Values.put("serverUpdated_by", model.getServerUpdatedBy());
            m_Values.put("serverUpdated_date", model.getServerUpdatedDate());
            
            m_Values.put("created_by", model.getCreatedBy()); 
            m_Values.put("updated_by", model.getUpdatedBy()); 
            m_Values.put("updated_date", DateTimeUtil.getCurrentDate());
            int rowsUpdated = db.update("dss_manpower_job_role_master", m_Values, "id" + "= ?",new String[] { model.getID()});
            if (rowsUpdated != 0)
            {
                Log.d(TAG, "Number of rows updated - " + rowsUpdated);
                return true;
            }
        }
        catch (SQLiteException e)
        {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }
    
    /**
     * Deletes every job role row, inactive ones included; SQL errors reach the caller.
     */
    public static void trucateJobRoleMaster(DBHelper helper)
    {
        SQLiteDatabase db = helper.getReadableDatabase();
        String query = "delete from " + "dss_manpower_job_role_master";
        db.execSQL(query);
    }
}
