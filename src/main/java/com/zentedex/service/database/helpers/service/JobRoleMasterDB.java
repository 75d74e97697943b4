package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.JobRoleMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

/**
 * @Desc-Implementation of JobRoleMaster in the local device storage
 */
public class JobRoleMasterDB {

	/**
	 * Every Log.d call in this class is written under this tag.
	 */
	public static final String TAG = "JobRoleMasterDB";

	/**
	 * @param mJobRoleMaster
	 *            -JobRoleMaster object
	 * @param dbHelper
	 *            -Database Helper object
	 * @return -inserted row id
	 * @desc-Add particular JobRoleMaster record
	 */
	public static long addJobRoleMaster(JobRoleMaster mJobRoleMaster,
			DBHelper dbHelper) {
		// Stays 0 if the insert throws, because the exception is logged and swallowed.
		long nJobRoleMasterRowID = 0;

		// Open database connection
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();

			values.put("id",
					mJobRoleMaster.getID());

			values.put("serverID",
					mJobRoleMaster.getServerID());

			values.put("job_role_name",
					mJobRoleMaster.getJobRoleName());

			values.put("field_name",
					mJobRoleMaster.getFieldName());

			values.put("parent_job_role_id",
					mJobRoleMaster.getParentJobRoleID());

			values.put("description",
					mJobRoleMaster.getDescription());


			values.put("max_score",
					mJobRoleMaster.getMaxScore());

			values.put("status",
					mJobRoleMaster.getStatus());

			values.put("serverCreated_by",
					mJobRoleMaster.getServerCreatedBy());

			values.put("serverCreated_date",
					mJobRoleMaster.getServerCreatedDate());

			values.put("serverUpdated_by",
					mJobRoleMaster.getServerUpdatedBy());

			values.put("serverUpdated_date",
					mJobRoleMaster.getServerUpdatedDate());

			// On insert, created_by and updated_by both come from the object's user ID, and both
			// local dates are set to the device's current date.
			values.put("created_by",
					mJobRoleMaster.getUserID());

			values.put("created_date",
					DateTimeUtil.getCurrentDate());

			values.put("updated_by",
					mJobRoleMaster.getUserID());

			values.put("updated_date",
					DateTimeUtil.getCurrentDate());

			// insert row
			nJobRoleMasterRowID = db.insertOrThrow(
					"dss_job_role_master", null, values);

			Log.d(TAG, "Rows Inserted -- " + nJobRoleMasterRowID);

		} catch (Exception e) {
			Log.d(TAG,
					"Error while trying to add case to database");
		}
		return nJobRoleMasterRowID;
	}

	/**
	 * @return- List of JobRoleMaster
	 * @desc-Get all the active JobRoleMaster records
	 */
	public static ArrayList<JobRoleMaster> getAllJobRoles(DBHelper dbHelper) {

		// List of job roles
		ArrayList<JobRoleMaster> listJobRoles = new ArrayList<JobRoleMaster>();

		// Select All Query
		String selectQuery = "SELECT * FROM " + "dss_job_role_master" + " WHERE " + "status" + " = '" + "ACTIVE" + "'";

		Log.d(TAG, selectQuery);

		// Returns only rows whose status is exactly 'ACTIVE'. With SQLite's default BINARY
		// collation, '=' is case-sensitive, so 'active' does not match.
		Cursor cursorAudit = dbHelper.getReadableDatabase().rawQuery(
				selectQuery, null);

		// If mapping a row throws, the exception is logged and the rows already read are still
		// returned. The finally block closes the cursor on both paths.
		try {
			if (cursorAudit.moveToFirst()) {
				do {
					JobRoleMaster mJobRoleMaster = new JobRoleMaster();

					mJobRoleMaster.setID(cursorAudit.getString(cursorAudit
							.getColumnIndex("id")));

					mJobRoleMaster.setServerID(cursorAudit.getString(cursorAudit
							.getColumnIndex("serverID")));

					mJobRoleMaster.setJobRoleName(cursorAudit.getString(cursorAudit
							.getColumnIndex("job_role_name")));

					mJobRoleMaster.setFieldName(cursorAudit.getString(cursorAudit
							.getColumnIndex("field_name")));

					mJobRoleMaster.setParentJobRoleID(cursorAudit.getString(cursorAudit
							.getColumnIndex("parent_job_role_id")));

					mJobRoleMaster.setDescription(cursorAudit.getString(cursorAudit
							.getColumnIndex("description")));

					mJobRoleMaster.setMaxScore(cursorAudit
							.getString(cursorAudit.getColumnIndex("max_score")));

					mJobRoleMaster.setStatus(cursorAudit
							.getString(cursorAudit
									.getColumnIndex("status")));

					// The server created values go to their own setters, so the local created_by
					// and created_date below do not overwrite them.
					mJobRoleMaster
							.setServerCreatedBy(cursorAudit.getString(cursorAudit
									.getColumnIndex("serverCreated_by")));

					mJobRoleMaster.setServerCreatedDate(cursorAudit.getString(cursorAudit
							.getColumnIndex("serverCreated_date")));

					// The server updated values go to their own setters, so the local updated_by
					// and updated_date below do not overwrite them.
					mJobRoleMaster
							.setServerUpdatedBy(cursorAudit.getString(cursorAudit
									.getColumnIndex("serverUpdated_by")));

					mJobRoleMaster.setServerUpdatedDate(cursorAudit.getString(cursorAudit
							.getColumnIndex("serverUpdated_date")));

					mJobRoleMaster.setCreatedBy(cursorAudit
							.getString(cursorAudit
									.getColumnIndex("created_by")));

					mJobRoleMaster.setCreatedDate(cursorAudit.getString(cursorAudit
							.getColumnIndex("created_date")));

					mJobRoleMaster
							.setUpdatedBy(cursorAudit.getString(cursorAudit
									.getColumnIndex("updated_by")));

					mJobRoleMaster.setUpdatedDate(cursorAudit.getString(cursorAudit
							.getColumnIndex("updated_date")));
					// Adding job role to list
					listJobRoles.add(mJobRoleMaster);
				} while (cursorAudit.moveToNext());
			}
		} catch (Exception e) {
			Log.d(TAG, "Error while trying to get cases from database");
		} finally {
			// Close cursor
			if (cursorAudit != null && !cursorAudit.isClosed()) {
				cursorAudit.close();
			}
		}

		return listJobRoles;
	}

	/**
	 * @param mJobRoleMaster
	 *            -JobRoleMaster object
	 * @param dbHelper
	 *            -Database Helper object
	 * @return - true if a row was updated
	 * @desc - Updates JobRoleMaster record based on its id
	 * 
	 */
	public static boolean updateAudit(JobRoleMaster mJobRoleMaster, DBHelper dbHelper) {
		// Open database connection
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		// job_role_name and status are not among the values, so this update never changes them.
		// created_date is not among the values either, so the original creation date is kept.
		try {
			ContentValues values = new ContentValues();

			// Server ID
			values.put("serverID",
					mJobRoleMaster.getServerID());

			//Field Name
			values.put("field_name", mJobRoleMaster.getFieldName());

			//Parent JobRole ID
			values.put("parent_job_role_id", mJobRoleMaster.getParentJobRoleID());

			//Description
			values.put("description", mJobRoleMaster
					.getDescription());
			//Max score
			values.put("max_score", mJobRoleMaster
					.getMaxScore());

			// Server Created BY
			values.put("serverCreated_by", mJobRoleMaster
					.getServerCreatedBy());

			// Server Created Date
			values.put("serverCreated_date", mJobRoleMaster
					.getServerCreatedDate());

			// Server Updated BY
			values.put("serverUpdated_by", mJobRoleMaster
					.getServerUpdatedBy());

			// Server Updated Date
			values.put("serverUpdated_date", mJobRoleMaster
					.getServerUpdatedDate());

			// Created BY
			values.put("created_by", mJobRoleMaster
					.getCreatedBy());

			// Updated BY
			values.put("updated_by", mJobRoleMaster
					.getUpdatedBy());

			// Updated Date
			values.put("updated_date", DateTimeUtil.getCurrentDate());

			// updating row
			int row = db.update("dss_job_role_master", values, "id" + "= ?",
					new String[] { mJobRoleMaster.getID() });
			// Returns false when no row had this id or when a SQLiteException was caught. Any
			// other exception type reaches the caller.
			if (row != 0) {
				Log.d(TAG, "Number of rows updated - " + row);
				return true;
			}

		} catch (SQLiteException exSLE) {
			Log.d(TAG, "Error while trying to update user");
		}

		return false;
	}

	public static void trucateJobRoleMaster(DBHelper dbHelper) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Removes every row of the job role master table and leaves the table itself in place.
		db.execSQL("delete from " + "dss_job_role_master");
	}


}
