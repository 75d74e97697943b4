/*
 * Writes and clears rows of the local dss_experience_master table from ExperienceMaster objects,
 * with each static method getting its own database from the given DBHelper. addExperienceMaster
 * inserts every column, including the local id, exactly as the object holds it, while updateAudit
 * rewrites those same columns on the row whose id matches. trucateExperienceMaster empties the
 * table, so calling it before a batch of inserts replaces the whole stored set.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ExperienceMaster;

/**
 * @Desc-Implementation of ExperienceMaster in the local device storage
 */
public class ExperienceMasterDB {
	/**
	 * Single log tag used by every Log.d call in this class.
	 */
	public static final String TAG = "ManpowerEmpTrainingMapDB";

	/**
	 * @param mExperienceMaster
	 *            -ExperienceMaster object
	 * @param dbHelper
	 *            -Database Helper object
	 * @return -inserted row id
	 * @desc-Add particular ExperienceMaster record
	 */
	public static long addExperienceMaster(ExperienceMaster mExperienceMaster,
			DBHelper dbHelper) {
		// Stays 0 when the insert throws, and every exception type is caught below, so 0 is the
		// failure result.
		long nExperienceMasterRowID = 0;

		// Open database connection
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			
			// The local id is taken from the object, and all date and by columns are copied as
			// given, with no device timestamp added.
			values.put("id",
					mExperienceMaster.getID());
			
			values.put("serverID",
					mExperienceMaster.getServerID());
			
			values.put("title",
					mExperienceMaster.getTitle());

			values.put("status",
					mExperienceMaster.getStatus());

			values.put("serverCreated_by",
					mExperienceMaster.getServerCreatedBy());

			values.put("serverCreated_date",
					mExperienceMaster.getServerCreatedDate());

			values.put("serverUpdated_by",
					mExperienceMaster.getServerUpdatedBy());

			values.put("serverUpdated_date",
					mExperienceMaster.getServerUpdatedDate());

			values.put("created_by",
					mExperienceMaster.getCreatedBy());

			values.put("created_date",
					mExperienceMaster.getCreatedDate());

			values.put("updated_by",
					mExperienceMaster.getUpdatedBy());

			values.put("updated_date",
					mExperienceMaster.getUpdatedDate());

			// insert row
			nExperienceMasterRowID = db.insertOrThrow(
					"dss_experience_master", null, values);

			Log.d(TAG, "Rows Inserted -- " + nExperienceMasterRowID);

		} catch (Exception e) {
			Log.d(TAG,
					"Error while trying to add case to database");
		}
		return nExperienceMasterRowID;
	}

	/**
	 * @param mExperienceMaster
	 *            -ExperienceMaster object
	 * @param dbHelper
	 *            -Database Helper object
	 * @return - true if a row was updated
	 * @desc - Updates ExperienceMaster record based on its id
	 *
	 */
	public static boolean updateAudit(ExperienceMaster mExperienceMaster, DBHelper dbHelper) {
		// Open database connection
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();

			// id is also the match key in the WHERE clause, so writing it back stores the same
			// value and the row keeps its identity.
			values.put("id",
					mExperienceMaster.getID());

			values.put("serverID",
					mExperienceMaster.getServerID());

			values.put("title",
					mExperienceMaster.getTitle());

			values.put("status",
					mExperienceMaster.getStatus());

			values.put("serverCreated_by",
					mExperienceMaster.getServerCreatedBy());

			values.put("serverCreated_date",
					mExperienceMaster.getServerCreatedDate());

			values.put("serverUpdated_by",
					mExperienceMaster.getServerUpdatedBy());

			values.put("serverUpdated_date",
					mExperienceMaster.getServerUpdatedDate());

			values.put("created_by",
					mExperienceMaster.getCreatedBy());

			values.put("created_date",
					mExperienceMaster.getCreatedDate());

			values.put("updated_by",
					mExperienceMaster.getUpdatedBy());

			values.put("updated_date",
					mExperienceMaster.getUpdatedDate());

			// updating row
			int row = db.update("dss_experience_master", values, "id" + "= ?",
					new String[] { mExperienceMaster.getID() });
			// update returns how many rows matched the id; any nonzero count gives true, while no
			// match or a caught SQLiteException gives false.
			if (row != 0) {
				Log.d(TAG, "Number of rows updated - " + row);
				return true;
			}

		} catch (SQLiteException exSLE) {
			Log.d(TAG, "Error while trying to update user");
		}

		return false;
	}

	/**
	 * Deletes every row, with no WHERE clause and no result returned; the connection it uses comes
	 * from getReadableDatabase.
	 */
	public static void trucateExperienceMaster(DBHelper dbHelper) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		db.execSQL("DELETE FROM " + "dss_experience_master");
	}
}
