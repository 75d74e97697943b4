/*
 * Stores and reads audit action plan rows in SQLite through the shared DBHelper, with every method
 * static and the string constants naming the table's columns. addActionPlan inserts a record
 * inside a transaction and returns its new row id. updateActionPlan rewrites the row whose
 * DBHelper.ID matches the record's id. The two readers list the plans of one user audit, but only
 * getAllAuditActionPlan fills the id, so a record passed to updateActionPlan should come from it
 * or carry an id set elsewhere. Insert and update errors caught inside the writers are logged and
 * turned into 0 or false rather than thrown.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2AuditActionPlan;

import java.util.ArrayList;

public class V2_New_Audit_Action_PlanDB {
    private static final String TAG = "V2_New_Audit_Action_PlanDB";

    
    public static final String TABLE_V2_AUDIT_ACTION_PLAN="v2_audit_action_plan";
    public static final String ACTION_PLAN_ID="action_plan_id";
    public static final String USER_AUDIT_ID="user_audit_id";
    public static final String ACTION_DETAILS="action_details";
    public static final String RESPONSIBILITY="responsibility";
    public static final String TARGET_DATE="target_date";
    public static final String ACTION="action";
    public static final String TYPE="type";
    public static final String REMARK="remark";
    public static final String CREATED_BY="created_by";
    public static final String CREATED_DATE="created_date";
    public static final String UPDATED_BY="updated_by";
    public static final String UPDATED_DATE="updated_date";
    public static final String IS_CLOSE="is_close";
 @SuppressLint("LongLogTag")
    public static long addActionPlan(V2AuditActionPlan record, DBHelper database) {
        // Stays 0 when the insert fails, so callers see 0 rather than a row id. No id column is
        // put in the values, so what a new row holds there depends on how DBHelper defines the
        // table.
        long V2_ACTION_PLAN_ID = 0;
        SQLiteDatabase db = database.getWritableDatabase();

        // Begun before the try so the finally block can always end it; the transaction covers the
        // single insert.
        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(ACTION_DETAILS, record.getAction_details());
            values.put(RESPONSIBILITY, record.getResponsibility());
            values.put(TARGET_DATE, record.getTarget_date());
            values.put(ACTION, record.getAction());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(UPDATED_DATE, record.getUpdated_date());
            values.put(IS_CLOSE, record.getIs_close());
            values.put(TYPE, record.getType());
            values.put(REMARK, record.getRemark());


            // insertOrThrow throws on a rejected row instead of returning -1, so a failure skips
            // setTransactionSuccessful and lands in the catch, leaving the result at 0.
            V2_ACTION_PLAN_ID =  db.insertOrThrow(TABLE_V2_AUDIT_ACTION_PLAN, null, values);
            System.out.println("Audit ID = " + V2_ACTION_PLAN_ID);
            Log.d(TAG, "Rows Inserted -- "+V2_ACTION_PLAN_ID);

            // Must follow the insert: endTransaction commits only when the transaction was marked
            // successful, and otherwise rolls the insert back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            // Runs on success and failure alike, committing or rolling back; without it the
            // transaction would stay open on the connection.
            db.endTransaction();
        }
        return V2_ACTION_PLAN_ID;
    }


    /**
     * Writes every column from the record, including created_by and created_date, into the plan
     * row whose id the record carries. Runs without a transaction. Returns true only when at least
     * one row changed; false when nothing matched or an SQLiteException was caught.
     */
    @SuppressLint("LongLogTag")
    public static boolean updateActionPlan(V2AuditActionPlan record, DBHelper database){

        // Obtained outside the try, so an exception from opening the database reaches the caller
        // instead of becoming false.
        SQLiteDatabase db = database.getWritableDatabase();
        int rowsAffected = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(ACTION_DETAILS, record.getAction_details());
            values.put(RESPONSIBILITY, record.getResponsibility());
            values.put(TARGET_DATE, record.getTarget_date());
            values.put(ACTION, record.getAction());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(UPDATED_DATE, record.getUpdated_date());
            values.put(IS_CLOSE, record.getIs_close());
            values.put(TYPE, record.getType());
            values.put(REMARK, record.getRemark());

            // The WHERE matches the plan's own row id, so the other plans of that audit keep their
            // values.
            rowsAffected = db.update(TABLE_V2_AUDIT_ACTION_PLAN, values, DBHelper.ID + "= ?", new String[]{record.getId()});
            if(rowsAffected != 0){
                Log.d(TAG,"Number of rows updated - "+rowsAffected);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG,"Error while trying to update user");

        }

        return false;
    }


    /**
     * Lists the plans of one user audit but copies only user audit id, details, responsibility,
     * target date, action, type and remark. The id, is_close and the created and updated fields
     * are not read, so these records lack the id that updateActionPlan matches on.
     */
    public static ArrayList<V2AuditActionPlan> getSubmittedActionPlan(DBHelper database, String userAuditId){
        ArrayList<V2AuditActionPlan> scf = new ArrayList<>();
        String selectQuery = "Select * from "+TABLE_V2_AUDIT_ACTION_PLAN+"  where "+USER_AUDIT_ID+" = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("ActionPlan");
        System.out.println("userAuditID = [" + userAuditId + "]");
        SQLiteDatabase db = database.getReadableDatabase();
        // String.valueOf turns a null audit id into the text "null", so a null argument matches
        // only rows whose user_audit_id holds that text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userAuditId)});
        // moveToFirst is false on an empty result, so no match yields an empty list, never null;
        // the do-while then visits each row once.
        if(cursor.moveToFirst()){
            do{
                V2AuditActionPlan record = new V2AuditActionPlan();
                record.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                record.setAction_details(cursor.getString(cursor.getColumnIndex(ACTION_DETAILS)));
                record.setResponsibility(cursor.getString(cursor.getColumnIndex(RESPONSIBILITY)));
                record.setTarget_date(cursor.getString(cursor.getColumnIndex(TARGET_DATE)));
                record.setAction(cursor.getString(cursor.getColumnIndex(ACTION)));


                record.setType(cursor.getString(cursor.getColumnIndex(TYPE)));
                record.setRemark(cursor.getString(cursor.getColumnIndex(REMARK)));
                scf.add(record);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return scf;
    }

    /**
     * Same filter as getSubmittedActionPlan, but fills every column, the row id included.
     */
    public static ArrayList<V2AuditActionPlan> getAllAuditActionPlan(DBHelper database, String userAuditId){
        ArrayList<V2AuditActionPlan> scf = new ArrayList<>();
        // The alias ap changes nothing in the match, so the same rows as getSubmittedActionPlan
        // come back for the same audit id.
        String selectQuery = "Select * from "+TABLE_V2_AUDIT_ACTION_PLAN+" ap where ap."+USER_AUDIT_ID+" = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditId + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userAuditId)});
        if(cursor.moveToFirst()){
            do{
                V2AuditActionPlan record = new V2AuditActionPlan();
                // Reading DBHelper.ID here is what lets a returned record be edited and passed to
                // updateActionPlan, whose WHERE matches on that id.
                record.setId(cursor.getString(cursor.getColumnIndex(DBHelper.ID)));
                record.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                record.setAction(cursor.getString(cursor.getColumnIndex(ACTION)));
                record.setAction_details(cursor.getString(cursor.getColumnIndex(ACTION_DETAILS)));
                // Cursor.getString converts the stored value to text, so is_close and the date
                // columns come back as strings whatever type they were stored as.
                record.setIs_close(cursor.getString(cursor.getColumnIndex(IS_CLOSE)));
                record.setResponsibility(cursor.getString(cursor.getColumnIndex(RESPONSIBILITY)));
                record.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                record.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                record.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                record.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

                record.setTarget_date(cursor.getString(cursor.getColumnIndex(TARGET_DATE)));
                record.setType(cursor.getString(cursor.getColumnIndex(TYPE)));
                record.setRemark(cursor.getString(cursor.getColumnIndex(REMARK)));

                scf.add(record);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return scf;
    }


}
