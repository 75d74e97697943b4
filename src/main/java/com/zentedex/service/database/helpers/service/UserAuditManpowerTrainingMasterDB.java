/*
 * Stores and reads audit training records in the SQLite table dss_user_audit_training_master, one
 * row per training within a user audit, and lists the active trainings linked to a job role
 * through dss_user_audit_job_role_training_map. Every method is static and opens a database handle
 * from the DBHelper it is given, so no state lives in the class. addTraining writes a full row,
 * updateTraining rewrites the same columns for the row with the matching id, and the read methods
 * map rows back into model objects column by column. Errors are logged and become 0, false or a
 * partial list, while truncation removes every row.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.UserAuditManpowerTrainingMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class UserAuditManpowerTrainingMasterDB {

	// Logging
	public static final String TAG = "TrainingMasterDB   ";	

	/**
	 * Returns the new row ID, or 0 when insertOrThrow throws and the catch below logs the failure.
	 */
	public static long addTraining(UserAuditManpowerTrainingMaster training, DBHelper dbHelper){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		long rows = 0;
		try{
			// 1. create content values to add training 
			ContentValues values = new ContentValues(); 
			values.put("id", training.getID());
			values.put("serverID", training.getServerID());
			values.put("user_audit_id", training.getUserAuditID());
			values.put("training_id", training.getTrainingID());
			values.put("training_name", training.getTrainingName());
			values.put("status", training.getStatus());
			values.put("serverCreated_by", training.getServerCreatedBy());
			values.put("serverCreated_date", training.getServerCreatedDate());
			values.put("serverUpdated_by", training.getServerUpdatedBy());
			values.put("serverUpdated_date", training.getServerUpdatedDate());
			values.put("created_by", training.getCreatedBy());
			// created_date ignores any date held by the object and is stamped with
			// DateTimeUtil.getCurrentDate(), so re-inserting a record gives it a new local
			// creation date.
			values.put("created_date", DateTimeUtil.getCurrentDate());
			// updated_by and updated_date start as empty strings, not NULL, so a fresh row reads
			// back with blank update fields.
			values.put("updated_by", "");
			values.put("updated_date", "");
			// 2. insert
			rows = db.insertOrThrow("dss_user_audit_training_master", // table
					null, //nullColumnHack
					values); // key/value -> keys = column names/ values = column values

			System.out.println(TAG +"   ---> Rows Inserted -- "+rows);
		}catch (Exception e) {
			System.out.println(TAG +"   ---> Error while trying to add case to database");
		}
		
		return rows;
	}


	/**
	 * Returns true only when a row with the training's id was changed. Each call rewrites
	 * created_by and resets updated_by and updated_date to empty strings.
	 */
	public static boolean updateTraining(UserAuditManpowerTrainingMaster training,DBHelper dbHelper){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Updating row
		int rows = 0;
		// Only SQLiteException is caught; other runtime exceptions reach the caller.
		try{
			// 1. create content values to update training 
			ContentValues values = new ContentValues(); 
			values.put("serverID", training.getServerID());
			values.put("user_audit_id", training.getUserAuditID());
			values.put("training_id", training.getTrainingID());
			values.put("training_name", training.getTrainingName());
			values.put("status", training.getStatus());
			values.put("serverCreated_by", training.getServerCreatedBy());
			values.put("serverCreated_date", training.getServerCreatedDate());
			values.put("serverUpdated_by", training.getServerUpdatedBy());
			values.put("serverUpdated_date", training.getServerUpdatedDate());
			// created_by takes getUserID(), not getCreatedBy() as in addTraining; created_date is
			// absent from the values, so it keeps the date stamped at insert.
			values.put("created_by", training.getUserID());
			values.put("updated_by", "");
			values.put("updated_date", "");
			// 2. update
			rows = db.update("dss_user_audit_training_master", 
					values, // column/value
					"id" + "= ?", // selections
					new String[] { training.getID() }); //selection args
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
	 * Returns every training row across all audits with no ORDER BY; a missing column makes
	 * getColumnIndex give -1 and getString throw, and the list comes back with only the rows read
	 * before that.
	 */
	public static ArrayList<UserAuditManpowerTrainingMaster> getAllTraining(DBHelper dbHelper){

		ArrayList<UserAuditManpowerTrainingMaster> trainingList = new ArrayList<UserAuditManpowerTrainingMaster>();
		String query = "SELECT * FROM "+"dss_user_audit_training_master";
		Log.d(TAG, query);
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// Execute Statement
		Cursor cursor = db.rawQuery(query, null);
		// rawQuery runs before this try, so a failing query reaches the caller instead of giving
		// an empty list.
		try{
			// Iterate through the result, create training object and add it to result
			if(cursor.moveToFirst()){
				do{
					UserAuditManpowerTrainingMaster training = new UserAuditManpowerTrainingMaster();
					training.setID(cursor.getString(cursor.getColumnIndex("id")));
					training.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
					training.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
					training.setTrainingID(cursor.getString(cursor.getColumnIndex("training_id")));
					training.setTrainingName(cursor.getString(cursor.getColumnIndex("training_name")));
					training.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					// The server created values are kept apart from the local created_by and
					// created_date values read below.
					training.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
					training.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
					training.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
					training.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));
					training.setCreatedBy(cursor.getString(cursor.getColumnIndex("created_by")));
					training.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
					training.setUpdatedBy(cursor.getString(cursor.getColumnIndex("updated_by")));
					training.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));
					// Add to training list
					trainingList.add(training);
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
		return trainingList;
	}
	
	/**
	 * Same mapping as the one-argument overload but limited to one audit by a bound parameter; a
	 * null userAuditId becomes the text "null" through String.valueOf.
	 */
	public static ArrayList<UserAuditManpowerTrainingMaster> getAllTraining(DBHelper dbHelper, String userAuditId){

		ArrayList<UserAuditManpowerTrainingMaster> trainingList = new ArrayList<UserAuditManpowerTrainingMaster>();
		String query = "SELECT * FROM "+"dss_user_audit_training_master"+" WHERE "+"user_audit_id"+" = ?";
		Log.d(TAG, query);
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// Execute Statement
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(userAuditId) });
		try{
			// Iterate through the result, create training object and add it to result
			if(cursor.moveToFirst()){
				do{
					UserAuditManpowerTrainingMaster training = new UserAuditManpowerTrainingMaster();
					training.setID(cursor.getString(cursor.getColumnIndex("id")));
					training.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
					training.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
					training.setTrainingID(cursor.getString(cursor.getColumnIndex("training_id")));
					training.setTrainingName(cursor.getString(cursor.getColumnIndex("training_name")));
					training.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					training.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
					training.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
					training.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
					training.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));
					training.setCreatedBy(cursor.getString(cursor.getColumnIndex("created_by")));
					training.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
					training.setUpdatedBy(cursor.getString(cursor.getColumnIndex("updated_by")));
					training.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));
					// Add to training list
					trainingList.add(training);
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
		return trainingList;
	}

	
	/**
	 * Returns ACTIVE trainings of one audit mapped to roleId in that same audit; joining on both
	 * training_id and user_audit_id keeps a map row from another audit from pulling in trainings.
	 */
	public static ArrayList<UserAuditManpowerTrainingMaster> getJobRoleTraining(DBHelper dbHelper ,String userAuditId, String roleId){
		
		ArrayList<UserAuditManpowerTrainingMaster> trainingList = new ArrayList<UserAuditManpowerTrainingMaster>();
		
		
		// Placeholders bind roleId first, then userAuditId; if the map holds the same training and
		// role twice, the training appears twice in the result.
		String query = "" +
				"SELECT tm.* FROM "+"dss_user_audit_training_master"+" tm ," +
				" "+"dss_user_audit_job_role_training_map"+" jrtm " +
				" WHERE tm."+"training_id"+" = jrtm."+"training_id"+" " +
				" AND tm."+"user_audit_id"+" = jrtm."+"user_audit_id"+" " +
				" AND jrtm."+"role_id"+" = ? " +
				" AND tm."+"user_audit_id"+" = ? AND tm.status = 'ACTIVE'" +
				"";
		
		
		Log.d(TAG, query);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		// Execute Statement
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(roleId), String.valueOf(userAuditId) });
		try{
			// Iterate through the result, create training object and add it to result
			if(cursor.moveToFirst()){
				do{
					UserAuditManpowerTrainingMaster training = new UserAuditManpowerTrainingMaster();
					training.setID(cursor.getString(cursor.getColumnIndex("id")));
					training.setTrainingID(cursor.getString(cursor.getColumnIndex("training_id")));
					training.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
					// serverID is filled from the training_id column, and the server and local
					// created and updated fields are not set, so each returned object carries only
					// these six values.
					training.setServerID(cursor.getString(cursor.getColumnIndex("training_id")));
					training.setTrainingName(cursor.getString(cursor.getColumnIndex("training_name")));
					training.setStatus(cursor.getString(cursor.getColumnIndex("status")));
					// Add to training list
					trainingList.add(training);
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
		return trainingList;
	}
	
	
	
	/**
	 * Deletes every row from the training master only; rows in
	 * dss_user_audit_job_role_training_map stay, and getJobRoleTraining returns nothing for them
	 * until trainings are added again.
	 */
	public static void trucateTrainingMaster(DBHelper dbHelper){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String q="";
		q="delete from "+"dss_user_audit_training_master";
		db.execSQL(q);
	}
	
	
	
	
}
