/*
 * Stores and rewrites rows of the training master table in the local SQLite database through two
 * static helpers that take a DBHelper. The insert writes fourteen columns, including
 * dss_training_mastercol and max_score, and the update writes the same columns minus id. Both copy
 * every audit value from the passed object rather than stamping the current date or user. The
 * update finds its row by the object's id.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.TrainingMaster;

public class TrainingMasterDB {
    /**
     * The tag string is the same as in ManpowerTrainingMasterDB.
     */
    public static final String TAG = "TrainingMasterDB   ";

    /**
     * Returns the new row id, or 0 when insertOrThrow throws. Errors from the insert are logged
     * rather than thrown, so callers must check for 0 to spot a failure.
     */
    public static long addTraining(TrainingMaster trainingMaster, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        long row = 0;

        try {
            ContentValues values = new ContentValues();

            values.put("id", trainingMaster.getID());
            values.put("serverID", trainingMaster.getServerID());
            values.put("training_name", trainingMaster.getTrainingName());
            values.put("dss_training_mastercol", trainingMaster.getTrainingMasterCol());
            values.put("status", trainingMaster.getStatus());
            values.put("max_score", trainingMaster.getMaxScore());
            values.put("serverCreated_by", trainingMaster.getServerCreatedBy());
            values.put("serverCreated_date", trainingMaster.getServerCreatedDate());
            values.put("serverUpdated_by", trainingMaster.getServerUpdatedBy());
            values.put("serverUpdated_date", trainingMaster.getServerUpdatedDate());
            // The audit columns are stored exactly as the caller set them; no current date or user
            // is filled in here.
            values.put("created_by", trainingMaster.getCreatedBy());
            values.put("created_date", trainingMaster.getCreatedDate());
            values.put("updated_by", trainingMaster.getUpdatedBy());
            values.put("updated_date", trainingMaster.getUpdatedDate());

            row = db.insertOrThrow("dss_training_master", null, values);

            Log.d(TAG, "Rows Inserted -- " + row);
        }
        catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }

        return row;
    }

    /**
     * Returns true only when the update by id touched a row. A missing id or a logged
     * SQLiteException gives false, and other runtime exceptions propagate.
     */
    public static boolean updateTraining(TrainingMaster trainingMaster, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("serverID", trainingMaster.getServerID());
            values.put("training_name", trainingMaster.getTrainingName());
            values.put("dss_training_mastercol", trainingMaster.getTrainingMasterCol());
            values.put("status", trainingMaster.getStatus());
            values.put("max_score", trainingMaster.getMaxScore());
            values.put("serverCreated_by", trainingMaster.getServerCreatedBy());
            values.put("serverCreated_date", trainingMaster.getServerCreatedDate());
            values.put("serverUpdated_by", trainingMaster.getServerUpdatedBy());
            values.put("serverUpdated_date", trainingMaster.getServerUpdatedDate());
            values.put("created_by", trainingMaster.getCreatedBy());
            values.put("created_date", trainingMaster.getCreatedDate());
            values.put("updated_by", trainingMaster.getUpdatedBy());
            values.put("updated_date", trainingMaster.getUpdatedDate());

            String where = "id" + "= ?";

            // The id is passed as a bound argument, and id itself is not in the values, so the key
            // is never changed by this update.
            int rowsUpdated = db.update("dss_training_master", values, where, new String[]{trainingMaster.getID()});

            if(rowsUpdated != 0) {
                Log.d(TAG, "Number of rows updated - " + rowsUpdated);
                return true;
            }
        }
        catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }

        return false;
    }
}
