/*
 * Reads and writes job role parameter maps, each pairing a parameter with a job role and holding
 * three score values, in the SQLite table dss_manpower_job_role_parameter_map, and looks up one
 * score from the audit table dss_user_audit_job_role_parameter_map. Every method is static and
 * takes a DBHelper, opening a database handle per call, so the class keeps no state of its own.
 * Insert, update and read copy the same score columns between the model object and the row. The
 * score lookup joins the audit map with the audit job role master and picks one score column by
 * name. Failures inside each try block are logged and become 0, false or a shorter list instead of
 * being thrown.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ManpowerJobRoleParameterMap;
import com.zentedex.service.modal.service.UserAuditManpowerEmpParamterMap;

import java.util.ArrayList;

public class UserAuditManpowerJobRoleParamMapDB {
	// Logging
	public static final String TAG = "ManpowerJobRoleParamMapDB";	
	/**
	 * Adds a job role parameter map into SQLite DB 
	 * @param jobRoleParamMap
	 * @return row ID of the inserted row, or 0 on error
	 */
	public static long addJobRoleParamMap(ManpowerJobRoleParameterMap jobRoleParamMap,DBHelper dbHelper) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long rows = 0;
		try{
			// 1. create content values to add JobRoleParamMap 
			ContentValues values = new ContentValues(); 
			// The local id is taken from the object, and insertOrThrow throws on any insert
			// failure such as a constraint on a column; the catch below turns that into a logged
			// return of 0, while success returns the new row ID.
			values.put("id", jobRoleParamMap.getID());
			values.put("serverID", jobRoleParamMap.getServerID());
			values.put("parameter_id", jobRoleParamMap.getParameterID());
			values.put("job_role_id", jobRoleParamMap.getJobRoleID());
			values.put("good_score", jobRoleParamMap.getGoodScore());
			values.put("can_be_improved_score", jobRoleParamMap.getCanBeImprovedScore());
			values.put("not_satisfactory_score", jobRoleParamMap.getNotSatisfactoryScore());
			// 2. insert
			rows = db.insertOrThrow("dss_manpower_job_role_parameter_map", // table
					null, //nullColumnHack
					values); // key/value -> keys = column names/ values = column values

			Log.d(TAG, "Rows Inserted -- "+rows);
		}catch (Exception e) {
			Log.d(TAG, "Error while trying to add case to database");
		}

		return rows;

	}

	public static ArrayList<ManpowerJobRoleParameterMap> getAllJobParameterMap(DBHelper dbHelper){

		ArrayList<ManpowerJobRoleParameterMap> jobRoleParamMapList = new ArrayList<ManpowerJobRoleParameterMap>();
		String query = "SELECT * FROM "+"dss_manpower_job_role_parameter_map";

		Log.d(TAG, query);
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// Execute Statement
		Cursor cursor = db.rawQuery(query, null);
		// rawQuery runs before this try, so an SQL error in the query itself reaches the caller
		// instead of being logged.
		try{
			// Iterate through the result, create map object and add it to result
			if(cursor.moveToFirst()){
				do{
					ManpowerJobRoleParameterMap jobRoleParamMap = new ManpowerJobRoleParameterMap();
					// Columns are looked up by name, so SELECT * column order does not matter; a
					// missing column gives index -1, getString throws, and the catch returns the
					// list holding only the rows mapped before the failure.
					jobRoleParamMap.setID(cursor.getString(cursor.getColumnIndex("id")));
					jobRoleParamMap.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
					jobRoleParamMap.setParameterID(cursor.getString(cursor.getColumnIndex("parameter_id")));
					jobRoleParamMap.setJobRoleID(cursor.getString(cursor.getColumnIndex("job_role_id")));
					jobRoleParamMap.setGoodScore(cursor.getString(cursor.getColumnIndex("good_score")));
					jobRoleParamMap.setCanBeImprovedScore(cursor.getString(cursor.getColumnIndex("can_be_improved_score")));
					jobRoleParamMap.setNotSatisfactoryScore(cursor.getString(cursor.getColumnIndex("not_satisfactory_score")));					
					// Add to map list
					jobRoleParamMapList.add(jobRoleParamMap);
				} while(cursor.moveToNext());
			}
		}catch (Exception e) {
			Log.d(TAG, "Error while trying to get cases from database");
		}finally{
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}

		// Return
		return jobRoleParamMapList;
	}
	
	/**
	 * Returns one score for a job role and parameter within an audit, or 0 when no row matches or
	 * reading fails; empParamMap.getScoreValue() must be non-null because equalsIgnoreCase is
	 * called on it.
	 */
	public static Integer getParameterScore(DBHelper dbHelper,String userAuditID , String jobRoleID,UserAuditManpowerEmpParamterMap empParamMap){
		Integer parameterScore = 0; 
		
		// The column name is spliced into the SQL because ? placeholders carry only values;
		// matching ignores case, so "GOOD_SCORE" selects good_score, "can_be_improved_score"
		// selects can_be_improved_score, and any other text, for example "poor", falls through to
		// not_satisfactory_score.
		String query = "" +
				"SELECT " +(empParamMap.getScoreValue().equalsIgnoreCase("good_score")?"good_score":(empParamMap.getScoreValue().equalsIgnoreCase("can_be_improved_score")?"can_be_improved_score":"not_satisfactory_score")) +" " +
				"FROM " +"dss_user_audit_job_role_parameter_map"+" rpm " +
				", "+"dss_user_audit_manpower_job_role_master"+" jrm " +
				" WHERE rpm."+"job_role_id"+" = jrm."+"serverID"+" " +
				"AND rpm."+"job_role_id"+" = ? " +
				"AND rpm."+"user_audit_id"+"=? " +

				"AND rpm."+"parameter_id"+" = ?" +
				"";
		
		
		Log.d(TAG, query);
		System.out.println("getParameterScore = "+query);
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// Execute Statement
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(jobRoleID), String.valueOf(userAuditID), String.valueOf(empParamMap.getParameterID()) });
		// Placeholders bind in the order jobRoleID, userAuditID, parameter ID; String.valueOf
		// turns a null jobRoleID or userAuditID into the text "null".
		try{
			// Iterate through the result, keeping the score of the last row
			if(cursor.moveToFirst()){
				do{					
					System.out.println("Parameter Score = "+cursor.getInt(0));
					// When the join yields several rows, for example two master rows with the same
					// serverID, each overwrites the last, so the final row read decides the score.
					parameterScore = cursor.getInt(0);
				} while(cursor.moveToNext());
			}
		}catch (Exception e) {
			Log.d(TAG, "Error while trying to get cases from database");
		}finally{
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return parameterScore;
	}

	/**
	 * Updates the job role parameter map information
	 * @param jobRoleParamMap
	 */
	public static boolean updateAudit(ManpowerJobRoleParameterMap jobRoleParamMap,DBHelper dbHelper){
		// The row is found by getID(); id is not among the values, so it never changes, and when
		// no row has that id the update touches 0 rows and the method returns false.
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		

		// Updating row
		int rows = 0;
		// Only SQLiteException is caught, so any other runtime exception from the getters or the
		// update reaches the caller.
		try{
			// 1. create content values to update JobRoleParamMap 
			ContentValues values = new ContentValues(); 
			values.put("serverID", jobRoleParamMap.getServerID());
			values.put("parameter_id", jobRoleParamMap.getParameterID());
			values.put("job_role_id", jobRoleParamMap.getJobRoleID());
			values.put("parameter_id", jobRoleParamMap.getParameterID());
			values.put("good_score", jobRoleParamMap.getGoodScore());
			values.put("can_be_improved_score", jobRoleParamMap.getCanBeImprovedScore());
			values.put("not_satisfactory_score", jobRoleParamMap.getNotSatisfactoryScore());
			// 2. update
			rows = db.update("dss_manpower_job_role_parameter_map", 
					values, // column/value
					"id" + "= ?", // selections
					new String[] { jobRoleParamMap.getID() }); //selection args
			if(rows!=0){
				Log.d(TAG, "Number of rows updated - "+rows);
				return true;
			}else{
				return false;
			}
		}catch (SQLiteException e) {
			Log.d(TAG, "Error while trying to update user");
		}
		return false;
	}

	/**
	 * Used to delete all data from table.
	 */
	public static void trucateJobRoleParamMap(DBHelper dbHelper){
		// Removes every row while leaving the table in place; execSQL returns nothing, so callers
		// get no count of deleted rows.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String q="";
		q="delete from "+"dss_manpower_job_role_parameter_map";
		db.execSQL(q);
	}


}
