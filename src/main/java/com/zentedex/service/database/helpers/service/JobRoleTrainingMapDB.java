package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.JobRoleTrainingMap;

/**
 * @Desc-Implementation of JobRoleTrainingMap in the local device storage
 */
public class JobRoleTrainingMapDB {

	/**
	 * Every Log.d call in this class is written under this tag.
	 */
	public static final String TAG = "JobRoleTrainingMapDB";
	
	/**
	 * @param mJobRoleTrainingMap
	 *            -JobRoleTrainingMap object
	 * @param dbHelper
	 *            -Database Helper object
	 * @return -inserted row id
	 * @desc-Add particular JobRoleTrainingMap record
	 */
	public static long addJobRoleTraining(JobRoleTrainingMap mJobRoleTrainingMap,
			DBHelper dbHelper) {
		// Stays 0 if the insert throws, because the exception is logged and swallowed.
		long nJobRoleTrainingMapRowID = 0;

		// Open database connection
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			
			// ID
			values.put("id",
					mJobRoleTrainingMap.getID());
			
			// Role ID
			values.put("role_id",
					mJobRoleTrainingMap.getRoleID());
			
			// Training ID
			values.put("training_id",
					mJobRoleTrainingMap.getTrainingID());
			
			// This table's column is 'weightage', while the user audit topic map table uses
			// 'wieghtage'. The two tables therefore cannot share a single column-name constant.
			values.put("weightage",
					mJobRoleTrainingMap.getWieghtage());
					

			// insert row
			nJobRoleTrainingMapRowID = db.insertOrThrow(
					"dss_job_role_training_map", null, values);

			Log.d(TAG, "Rows Inserted -- " + nJobRoleTrainingMapRowID);

		} catch (Exception e) {
			Log.d(TAG,
					"Error while trying to add case to database");
		}
		return nJobRoleTrainingMapRowID;
	}

	/**
	 * @param mJobRoleTrainingMap
	 *            -JobRoleTrainingMap object
	 * @param dbHelper
	 *            -Database Helper object
	 * @return - true if a row was updated
	 * @desc - Updates JobRoleTrainingMap record based on its id
	 * 
	 */
	public static boolean updateAudit(JobRoleTrainingMap mJobRoleTrainingMap, DBHelper dbHelper) {
		// Open database connection
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		// id is the match key and is not among the values, so it never changes. Only role,
		// training and weightage are overwritten.
		try {
			ContentValues values = new ContentValues();

			// Role ID
			values.put("role_id",
					mJobRoleTrainingMap.getRoleID());

			// Training ID
			values.put("training_id",
					mJobRoleTrainingMap.getTrainingID());

			values.put("weightage",
					mJobRoleTrainingMap.getWieghtage());

			// updating row
			int row = db.update("dss_job_role_training_map", values, "id" + "= ?",
					new String[] { mJobRoleTrainingMap.getID() });
			// Returns false when no row had this id or when a SQLiteException was caught.
			if (row != 0) {
				Log.d(TAG, "Number of rows updated - " + row);
				return true;
			}

		} catch (SQLiteException exSLE) {
			Log.d(TAG, "Error while trying to update user");
		}

		return false;
	}
	
	public static void trucateJobRoleTrainingMap(DBHelper dbHelper) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Removes every row of the job role training map table and leaves the table itself in
		// place.
		db.execSQL("delete from " + "dss_job_role_training_map");
	}
	
}
