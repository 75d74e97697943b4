/*
 * Keeps the v2_new_question_column_value table in step with V2_New_Question_Column_Value objects
 * through a DBHelper. Each method opens its own SQLiteDatabase handle from the helper, and the
 * class holds no state beyond the table and column name constants. Insert runs inside a
 * transaction, while update, delete-all and read do not. The insert and update write eight columns
 * from the record's getters, but the read maps only seven back and leaves id unset on the returned
 * objects.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Column_Value;

import java.util.ArrayList;

public class V2_New_Question_Column_ValueDB {
    private static final String TAG = "V2NewQuestionColumnValue";
    /**
     * Table name shared by the insert, update, delete and select statements in this class.
     */
    public static final String TABLE_V2_NEW_QUESTION_COLUMN_VALUE = "v2_new_question_column_value";

    /**
     * Column names used both as ContentValues keys and as cursor lookups, so renaming one changes
     * writes and reads together.
     */
    public static final String ID = "id";
    public static final String V2QUESTION_ID = "question_id";
    public static final String NORMS = "norms";
    public static final String EXPERIENCE = "experience";
    public static final String QUALIFICATION = "qualification";
    public static final String PART_NO = "part_no";
    public static final String APP_MODEL = "app_model";
    public static final String SPECIFICATION = "specification";

    //TODO to add a new question_column_value
    @SuppressLint("LongLogTag")
    public static long addQuestionColumnValue(V2_New_Question_Column_Value record, DBHelper database) {
        // Stays 0 when insertOrThrow fails, because the catch swallows the exception; callers see
        // 0 rather than an exception.
        long rowId = 0;
        SQLiteDatabase db = database.getWritableDatabase();
        // The row is committed only if setTransactionSuccessful is reached; on any exception,
        // endTransaction in the finally block rolls the insert back.
        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            // The id comes from the record, not from SQLite, so the stored row keeps the caller's
            // id; if the schema constrains id, a repeated id makes the insert throw and the method
            // returns 0.
            values.put(ID, record.getId());
            values.put(V2QUESTION_ID, record.getQuestion_id());
            values.put(NORMS, record.getNorms());
            values.put(EXPERIENCE, record.getExperience());
            values.put(QUALIFICATION, record.getQualification());
            values.put(PART_NO, record.getPart_no());
            values.put(APP_MODEL, record.getApp_model());
            values.put(SPECIFICATION, record.getSpecification());
            // insertOrThrow raises an SQLException on a constraint failure instead of returning
            // -1, which sends control to the catch below.
            rowId = db.insertOrThrow(TABLE_V2_NEW_QUESTION_COLUMN_VALUE, null, values);
            System.out.println("Audit ID = " + rowId);
            Log.d(TAG, "Rows Inserted -- " + rowId);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Catches any exception, including a NullPointerException from a null record's
            // getters, so the add never throws past this point.
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    //TODO to update a question_column_value
    @SuppressLint("LongLogTag")
    public static boolean updateQuestionColumnValue(V2_New_Question_Column_Value request, DBHelper database) {
        // Opened outside the try, so a failure to open the database propagates to the caller
        // instead of returning false.
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(ID, request.getId());
            values.put(V2QUESTION_ID, request.getQuestion_id());
            values.put(NORMS, request.getNorms());
            values.put(EXPERIENCE, request.getExperience());
            values.put(QUALIFICATION, request.getQualification());
            values.put(PART_NO, request.getPart_no());
            values.put(APP_MODEL, request.getApp_model());
            values.put(SPECIFICATION, request.getSpecification());
            // Matches the row by its id string and overwrites all eight columns, id included;
            // returns the number of rows changed.
            int rowsupdated = db.update(TABLE_V2_NEW_QUESTION_COLUMN_VALUE, values, ID + "= ?",
                    new String[] { request.getId() });
            // Zero rows means no row had that id; the method then returns false and does not
            // insert one.
            if (rowsupdated != 0) {
                Log.d(TAG, "Number of rows updated - " + rowsupdated);
                return true;
            }
        } catch (SQLiteException sqliteException) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    //TODO to remove all data from question_column_value
    @SuppressLint("LongLogTag")
    public static void truncateNewQuestionColumnValue(final DBHelper database) {
        // A DELETE with no WHERE clause removes every row but keeps the table and its schema.
        String deleteQuery = "DELETE FROM " + TABLE_V2_NEW_QUESTION_COLUMN_VALUE;
        Log.d(TAG, deleteQuery);
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL(deleteQuery);
    }

    /**
     * The int is concatenated into the SQL, so question 12 yields "select * from
     * v2_new_question_column_value where question_id = 12 ".
     */
    public static ArrayList<V2_New_Question_Column_Value>  getAllQuestionColumnValue(DBHelper dbHelper,int questionServerId){
        ArrayList<V2_New_Question_Column_Value> oqfMapArrayList = new ArrayList<V2_New_Question_Column_Value>();
        String selectQuery = "select * from " + TABLE_V2_NEW_QUESTION_COLUMN_VALUE + " where " + V2QUESTION_ID +
                " = " + questionServerId + " ";

        SQLiteDatabase db = null;
        try {
            // If opening fails with an SQLException (SQLiteException is a subclass), the method
            // logs it and returns the still-empty list.
            db = dbHelper.getReadableDatabase();
        } catch (SQLException sqliteException) {
            Exception e = new Exception("Error with DB Open");
            Log.d(TAG, "Error with DB Open", sqliteException);
            return oqfMapArrayList;
        }
        Cursor c = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                // A fresh object for each row; each column is looked up by name on every pass.
                V2_New_Question_Column_Value columnValue = new V2_New_Question_Column_Value();
                columnValue.setQuestion_id(c.getString(c.getColumnIndex(V2_New_Question_Column_ValueDB.V2QUESTION_ID)));
                columnValue.setNorms(c.getString(c.getColumnIndex(V2_New_Question_Column_ValueDB.NORMS)));
                columnValue.setExperience(c.getString(c.getColumnIndex(V2_New_Question_Column_ValueDB.EXPERIENCE)));
                columnValue.setQualification(c.getString(c.getColumnIndex(V2_New_Question_Column_ValueDB.QUALIFICATION)));
                columnValue.setPart_no(c.getString(c.getColumnIndex(V2_New_Question_Column_ValueDB.PART_NO)));
                columnValue.setApp_model(c.getString(c.getColumnIndex(V2_New_Question_Column_ValueDB.APP_MODEL)));
                columnValue.setSpecification(c.getString(c.getColumnIndex(V2_New_Question_Column_ValueDB.SPECIFICATION)));
                oqfMapArrayList.add(columnValue);
            } while (c.moveToNext());
        }
        c.close();
        return oqfMapArrayList;
    }
}
