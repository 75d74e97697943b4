/*
 * Reads and writes the manpower training master table in the local SQLite database through static
 * helpers, each of which takes a DBHelper and opens the database from it. Inserts stamp the local
 * audit columns with the passed user id and the current date. Updates instead copy every audit
 * value from the caller's object. The two readers return only rows whose status is ACTIVE: either
 * all of them, or only those linked to one role through the job-role training map. The delete
 * helper empties the table, and no state is kept between calls, so they can run in any order.
 */
package com.zentedex.service.database.helpers.service;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.service.ManpowerTrainingMaster;
import com.zentedex.service.modal.service.TrainingMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class ManpowerTrainingMasterDB {
    /**
     * The tag string is the same as in TrainingMasterDB, so log lines from the two classes cannot
     * be told apart by tag.
     */
    public static final String TAG = "TrainingMasterDB   ";

    /**
     * Returns the new row id, or 0 when the insert throws. The exception is logged and not
     * rethrown, so callers must check for 0 to spot a failure.
     */
    public static long addTraining(ManpowerTrainingMaster trainingMaster, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        long row = 0;

        try {
            ContentValues values = new ContentValues();

            values.put("id", trainingMaster.getID());
            values.put("serverID", trainingMaster.getServerID());
            values.put("training_name", trainingMaster.getTrainingName());
            values.put("status", trainingMaster.getStatus());
            values.put("serverCreated_by", trainingMaster.getServerCreatedBy());
            values.put("serverCreated_date", trainingMaster.getServerCreatedDate());
            values.put("serverUpdated_by", trainingMaster.getServerUpdatedBy());
            values.put("serverUpdated_date", trainingMaster.getServerUpdatedDate());
            // Both the creator and updater columns take the caller's user id, so a new row starts
            // with the same creator and updater.
            values.put("created_by", trainingMaster.getUserID());
            values.put("created_date", DateTimeUtil.getCurrentDate());
            values.put("updated_by", trainingMaster.getUserID());
            values.put("updated_date", DateTimeUtil.getCurrentDate());

            row = db.insertOrThrow("dss_manpower_training_master", null, values);

            Log.d(TAG, "Rows Inserted -- " + row);
        }
        catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }

        return row;
    }

    /**
     * Returns ACTIVE trainings mapped to the role, matching the training's serverID, not its local
     * id, against the map's training_id. Only id, serverID, name and status are filled. With no
     * DISTINCT, a training mapped twice to the same role comes back twice, and an unknown role
     * gives an empty list.
     */
    public static ArrayList<ManpowerTrainingMaster> getJobRoleTraining(DBHelper dbHelper, String roleID) {
        Cursor cursor = null;

        ArrayList<ManpowerTrainingMaster> trainingMasters = new ArrayList<>();

        // The role id is bound as an argument instead of being concatenated into the query
        String query = "SELECT tm.* FROM dss_manpower_training_master tm , dss_manpower_job_role_training_map jrtm  WHERE tm.serverID = jrtm.training_id " +
                "AND jrtm.role_id = ? " +
                "AND tm.status = 'ACTIVE'";

        Log.d(TAG, query);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The query runs before the try block, so an error raised here reaches the caller instead
        // of being logged.
        cursor = db.rawQuery(query, new String[]{roleID});

        try {
            // moveToFirst is false on an empty result, which skips the loop and returns the empty
            // list.
            if(cursor.moveToFirst()) {
                do {
                    ManpowerTrainingMaster trainingMaster = new ManpowerTrainingMaster();

                    trainingMaster.setID(cursor.getString(cursor.getColumnIndex("id")));
                    trainingMaster.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    trainingMaster.setTrainingName(cursor.getString(cursor.getColumnIndex("training_name")));
                    trainingMaster.setStatus(cursor.getString(cursor.getColumnIndex("status")));

                    trainingMasters.add(trainingMaster);
                }while (cursor.moveToNext());
            }
        }
        catch (Exception e) {
            // A failure while reading rows is only logged, and the rows built so far are still
            // returned; for example, a missing column makes getColumnIndex return -1.
            Log.d(TAG, "Error while trying to get cases from database");
        }
        finally {
            // Closing in finally releases the cursor on both the normal path and the error path.
            if(cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return trainingMasters;
    }

    /**
     * Rewrites every column except id on the row whose id matches the object's id. Returns true
     * when at least one row changed. Returns false when no row has that id or when an
     * SQLiteException is logged; other runtime exceptions reach the caller.
     */
    public static boolean updateTraining(TrainingMaster trainingMaster, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("serverID", trainingMaster.getServerID());
            values.put("training_name", trainingMaster.getTrainingName());
            values.put("status", trainingMaster.getStatus());
            values.put("serverCreated_by", trainingMaster.getServerCreatedBy());
            values.put("serverCreated_date", trainingMaster.getServerCreatedDate());
            values.put("serverUpdated_by", trainingMaster.getServerUpdatedBy());
            values.put("serverUpdated_date", trainingMaster.getServerUpdatedDate());
            // Unlike addTraining, the audit columns come from the object, so each put writes
            // whatever its getter returns and the caller must set them first.
            values.put("created_by", trainingMaster.getCreatedBy());
            values.put("created_date", trainingMaster.getCreatedDate());
            values.put("updated_by", trainingMaster.getUpdatedBy());
            values.put("updated_date", trainingMaster.getUpdatedDate());

            String where = "id" + "= ?";

            int rowsUpdated = db.update("dss_manpower_training_master", values, where, new String[]{trainingMaster.getID()});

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

    /**
     * Returns every ACTIVE row with all twelve columns filled, where getJobRoleTraining fills only
     * four. Rows with any other status are left out.
     */
    public static ArrayList<ManpowerTrainingMaster> getAllTraining(DBHelper dbHelper) {
        Cursor cursor = null;

        ArrayList<ManpowerTrainingMaster> trainingMasters = new ArrayList<>();

        // The status filter is a fixed literal, so the query needs no bound arguments.
        String query = "SELECT * FROM " + "dss_manpower_training_master" + " WHERE " + "status" + " = '" + "ACTIVE" + "'";

        Log.d(TAG, query);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        cursor = db.rawQuery(query, null);

        try {
            if(cursor.moveToFirst()) {
                do {
                    ManpowerTrainingMaster trainingMaster = new ManpowerTrainingMaster();

                    trainingMaster.setID(cursor.getString(cursor.getColumnIndex("id")));
                    trainingMaster.setServerID(cursor.getString(cursor.getColumnIndex("serverID")));
                    trainingMaster.setTrainingName(cursor.getString(cursor.getColumnIndex("training_name")));
                    trainingMaster.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    trainingMaster.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
                    trainingMaster.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
                    trainingMaster.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
                    trainingMaster.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));
                    trainingMaster.setCreatedBy(cursor.getString(cursor.getColumnIndex("created_by")));
                    trainingMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                    trainingMaster.setUpdatedBy(cursor.getString(cursor.getColumnIndex("updated_by")));
                    trainingMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));

                    trainingMasters.add(trainingMaster);
                }while (cursor.moveToNext());
            }
        }
        catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        }
        finally {
            if(cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return trainingMasters;
    }

    /**
     * Deletes every row with no WHERE clause and returns nothing. An SQL error from execSQL
     * reaches the caller.
     */
    public static void trucateTrainingMaster(DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String query = "delete from " + "dss_manpower_training_master";
        db.execSQL(query);
    }
}
