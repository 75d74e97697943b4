package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ManpowerJobRoleExperienceMap;

/**
 * @Desc-Implementation of ManpowerJobRoleExperienceMap in the local device storage
 */
public class JobRoleExperienceMapDB {
	/**
	 * Every Log.d call in this class is written under this tag.
	 */
	public static final String TAG = "JobRoleExperienceMapDB";

	/**
	 * @param mManpowerJobRoleExperienceMap
	 *            -ManpowerJobRoleExperienceMap object
	 * @param dbHelper
	 *            -Database Helper object
	 * @return -inserted row id
	 * @desc-Add particular ManpowerJobRoleExperienceMap record
	 */
	public static long addJobRoleExperienceMap(ManpowerJobRoleExperienceMap mManpowerJobRoleExperienceMap,
											   DBHelper dbHelper) {
		// Stays 0 if the insert throws, because the exception is logged and swallowed.
		long nJobRoleExperienceMapRowID = 0;

		// Open database connection
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			
			// Only id, serverID, job_id and experience_id are written. This class stores no status
			// or date columns.
			values.put("id",
					mManpowerJobRoleExperienceMap.getID());
			
			values.put("serverID",
					mManpowerJobRoleExperienceMap.getServerID());
			
			values.put("job_id",
					mManpowerJobRoleExperienceMap.getJobRoleID());
			
			values.put("experience_id",
					mManpowerJobRoleExperienceMap.getExperienceID());

			// insert row
			nJobRoleExperienceMapRowID = db.insertOrThrow(
					"dss_job_role_experience_map", null, values);

			Log.d(TAG, "Rows Inserted -- " + nJobRoleExperienceMapRowID);

		} catch (Exception e) {
			Log.d(TAG,
					"Error while trying to add case to database");
		}
		return nJobRoleExperienceMapRowID;
	}

	/**
	 * @param mManpowerJobRoleExperienceMap
	 *            -ManpowerJobRoleExperienceMap object
	 * @param dbHelper
	 *            -Database Helper object
	 * @return - true if a row was updated
	 * @desc - Updates ManpowerJobRoleExperienceMap record based on its id
	 * 
	 */
	public static boolean updateAudit(ManpowerJobRoleExperienceMap mManpowerJobRoleExperienceMap, DBHelper dbHelper) {
		// Open database connection
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		// The row is matched on its local id. id is also among the values, so the matched row
		// keeps the same id. Only SQLiteException is caught, and any other exception reaches the
		// caller.
		try {
			ContentValues values = new ContentValues();

			values.put("id",
					mManpowerJobRoleExperienceMap.getID());

			// Server ID
			values.put("serverID",
					mManpowerJobRoleExperienceMap.getServerID());

			values.put("job_id",
					mManpowerJobRoleExperienceMap.getJobRoleID());

			values.put("experience_id",
					mManpowerJobRoleExperienceMap.getExperienceID());

			// updating row
			int row = db.update("dss_job_role_experience_map", values, "id" + "= ?",
					new String[] { mManpowerJobRoleExperienceMap.getID() });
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
}
