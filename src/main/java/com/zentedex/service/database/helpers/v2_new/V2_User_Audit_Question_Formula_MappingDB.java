/*
 * Reads and writes rows of the v2_user_audit_question_formula_mapping SQLite table through static
 * methods that take a DBHelper on each call and keep no state of their own. The string constants
 * name the table and its nine columns, and every writer and reader below goes through them. The
 * insert runs inside a transaction and returns the new row id. The update matches on the id column
 * and reports whether any row changed. The two readers turn cursor rows into
 * V2_User_Audit_Question_Formula_Mapping objects, one filtered by question and category, the other
 * by user audit.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Question_Formula_Mapping;

import java.util.ArrayList;

public class V2_User_Audit_Question_Formula_MappingDB {

    private static final String TAG = "V2UserAuditQuestionFormulaMappingDB";
    public static final String TABLE_V2_USER_AUDIT_QUESTION_FORMULA_MAPPING = "v2_user_audit_question_formula_mapping";

    public static final String ID ="id";
    public static final String USER_AUDIT_ID="user_audit_id";
    public static final String V2QUESTION_ID ="question_id";
    public static final String CATEGORY_ID ="category_id";
    public static final String DEP_COLUMN ="dep_column";
    public static final String FORMULA ="formula";
    public static final String DEPENDENT_CATEGORY_ID ="dependent_category_id";
    public static final String DEPENDENT_QUESTION_ID ="dependent_question_id";
    public static final String FORULA_DEPENDENT ="formula_dependent";


    /**
     * The tag "V2UserAuditQuestionFormulaMappingDB" is 35 characters, longer than the 23 that
     * Android lint allows for log tags, so this annotation silences that check; the update method
     * below carries it for the same reason.
     */
    @SuppressLint("LongLogTag")
    public static long addUserAuditQuestionFormulaMappingDB(V2_User_Audit_Question_Formula_Mapping record, DBHelper database){
        // Create and/or open the database for writing
        SQLiteDatabase db = database.getWritableDatabase();

        long rowId = 0;

        // The insert commits only if setTransactionSuccessful is reached; any exception thrown
        // inside the try skips it, and endTransaction in the finally block then rolls the insert
        // back.
        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            // The id comes from the record rather than from SQLite, so the caller chooses the key
            // that updateQuestionFormulaMapping later matches on.
            values.put(ID, record.getId());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(V2QUESTION_ID, record.getQuestion_id());
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(DEP_COLUMN, record.getDep_column());
            values.put(FORMULA, record.getFormula());
            values.put(DEPENDENT_CATEGORY_ID, record.getDependent_category_id());
            values.put(DEPENDENT_QUESTION_ID, record.getDependent_question_id());
            values.put(FORULA_DEPENDENT, record.getFormula_dependent());

            // insertOrThrow throws on a constraint violation instead of returning -1. Failures
            // therefore reach the catch below with rowId still 0.
            rowId = db.insertOrThrow(TABLE_V2_USER_AUDIT_QUESTION_FORMULA_MAPPING, null, values);
            System.out.println("Audit ID = " + rowId);
            Log.d(TAG, "Rows Inserted -- " + rowId);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }

        // Either the value insertOrThrow returned for the new row or 0 after a failure, so callers
        // must test for 0, not -1.
        return rowId;
    }


    @SuppressLint("LongLogTag")
    public static boolean updateQuestionFormulaMapping(V2_User_Audit_Question_Formula_Mapping record,  DBHelper database){

        SQLiteDatabase db = database.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            // All columns are rewritten, id included; since the WHERE clause matches that same id,
            // the key itself stays unchanged.
            values.put(ID, record.getId());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(V2QUESTION_ID, record.getQuestion_id());
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(DEP_COLUMN, record.getDep_column());
            values.put(FORMULA, record.getFormula());
            values.put(DEPENDENT_CATEGORY_ID, record.getDependent_category_id());
            values.put(DEPENDENT_QUESTION_ID, record.getDependent_question_id());
            values.put(FORULA_DEPENDENT, record.getFormula_dependent());

            // Updating row
            int rows = db.update(TABLE_V2_USER_AUDIT_QUESTION_FORMULA_MAPPING, values, ID+"= ?",
                    new String[] { record.getId()});
            // rows counts matched rows, so a record whose id is not in the table, say "42" with no
            // such row, yields 0 and the method returns false without any log.
            if (rows != 0) {
                // updated; we are good; return
                Log.d(TAG, "Number of rows updated - " + rows);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    /**
     * Returns the mappings whose question_id and category_id equal the two ints; the id column is
     * not copied into the objects it builds, unlike getAllUserAuditQuestionFormulaMapping.
     */
    public static ArrayList<V2_User_Audit_Question_Formula_Mapping> getAllUserAuditQuestionFormulaMap(DBHelper helper, int questionId, int categoryId) {
        ArrayList<V2_User_Audit_Question_Formula_Mapping> qFormulaMapList = new ArrayList<V2_User_Audit_Question_Formula_Mapping>();
        // The ints are written into the SQL text itself; for questionId 5 and categoryId 3 the
        // query ends "where question_id = 5 and category_id = 3", so rawQuery below is given no
        // bind arguments.
        String query =  "select * from "+TABLE_V2_USER_AUDIT_QUESTION_FORMULA_MAPPING+" where "+V2QUESTION_ID+" = "+questionId+" and "+
        CATEGORY_ID+" = "+categoryId;
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                V2_User_Audit_Question_Formula_Mapping fmMapping = new V2_User_Audit_Question_Formula_Mapping();

                fmMapping.setQuestion_id(cursor.getString(cursor.getColumnIndex(V2QUESTION_ID)));
                fmMapping.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                fmMapping.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                fmMapping.setFormula(cursor.getString(cursor.getColumnIndex(FORMULA)));
                fmMapping.setDep_column(cursor.getString(cursor.getColumnIndex(DEP_COLUMN)));
                fmMapping.setDependent_category_id(cursor.getString(cursor.getColumnIndex(DEPENDENT_CATEGORY_ID)));
                fmMapping.setDependent_question_id(cursor.getString(cursor.getColumnIndex(DEPENDENT_QUESTION_ID)));
                fmMapping.setFormula_dependent(cursor.getString(cursor.getColumnIndex(FORULA_DEPENDENT)));

                qFormulaMapList.add(fmMapping);
            } while (cursor.moveToNext());
        }
        // With no matching rows moveToFirst returns false, the loop is skipped and an empty list
        // is returned after the cursor is closed.
        cursor.close();

        return qFormulaMapList;
    }


    /**
     * Returns every mapping of one user audit, with all nine columns copied, in whatever order
     * SQLite yields since the query has no ORDER BY.
     */
    public static ArrayList<V2_User_Audit_Question_Formula_Mapping> getAllUserAuditQuestionFormulaMapping(DBHelper helper, String userAuditId) {
        ArrayList<V2_User_Audit_Question_Formula_Mapping> qFormulaMapList = new ArrayList<V2_User_Audit_Question_Formula_Mapping>();
        String selectQuery = "Select * from " + TABLE_V2_USER_AUDIT_QUESTION_FORMULA_MAPPING + " qfm where qfm." + USER_AUDIT_ID +
                " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditId + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = helper.getReadableDatabase();
        // String.valueOf of a null userAuditId gives the text "null", so a null argument matches
        // only rows whose user_audit_id is that string, never SQL NULL.
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(userAuditId) });
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                V2_User_Audit_Question_Formula_Mapping qFormulaMap = new V2_User_Audit_Question_Formula_Mapping();

                qFormulaMap.setId(cursor.getString(cursor.getColumnIndex(ID)));
                qFormulaMap.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                qFormulaMap.setQuestion_id(cursor.getString(cursor.getColumnIndex(V2QUESTION_ID)));
                qFormulaMap.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                qFormulaMap.setDep_column(cursor.getString(cursor.getColumnIndex(DEP_COLUMN)));
                qFormulaMap.setFormula(cursor.getString(cursor.getColumnIndex(FORMULA)));
                qFormulaMap.setDependent_category_id(cursor.getString(cursor.getColumnIndex(DEPENDENT_CATEGORY_ID)));
                qFormulaMap.setDependent_question_id(cursor.getString(cursor.getColumnIndex(DEPENDENT_QUESTION_ID)));
                qFormulaMap.setFormula_dependent(cursor.getString(cursor.getColumnIndex(FORULA_DEPENDENT)));

                qFormulaMapList.add(qFormulaMap);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return qFormulaMapList;
    }


}
