/*
 * Keeps the v2_new_question_formula_mapping table, which stores a formula per question and
 * category with its dependent column, category, question and formula_dependent value, in step with
 * V2_New_Question_Formula_Mapping objects. Each method opens its own handle from DBHelper. Insert
 * runs in one transaction and returns 0 on failure, and update matches by id and returns false
 * when no row matches. Delete-all clears the table without logging. The read returns the mappings
 * for one question and category pair, leaving id unset on each result.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Formula_Mapping;

import java.util.ArrayList;

public class V2_New_Question_Formula_MappingDB {
    private static final String TAG = "V2NewQuestionFormulaMapping";
    public static final String TABLE_V2_NEW_QUESTION_FORMULA_MAPPING = "v2_new_question_formula_mapping";

    /**
     * Column names shared by the writers and by the cursor lookups in the reader; FORULA_DEPENDENT
     * holds the column name "formula_dependent".
     */
    public static final String ID = "id";
    public static final String V2QUESTION_ID = "question_id";
    public static final String CATEGORY_ID = "category_id";
    public static final String DEP_COLUMN = "dep_column";
    public static final String FORMULA = "formula" ;
    public static final String DEPENDENT_CATEGORY_ID = "dependent_category_id";
    public static final String DEPENDENT_QUESTION_ID = "dependent_question_id";
    public static final String FORULA_DEPENDENT = "formula_dependent";

    //TODO to add a new question_formula_mapping
    @SuppressLint("LongLogTag")
    public static long addQuestionFormulaMapping(V2_New_Question_Formula_Mapping record, DBHelper database) {
        // Returned as 0 when the insert throws, since the catch logs the error and does not
        // rethrow.
        long rowId = 0;
        SQLiteDatabase db = database.getWritableDatabase();
        // The insert is committed only after setTransactionSuccessful; any exception leaves the
        // transaction unmarked, so endTransaction rolls it back.
        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            // The stored id is the record's id, not one generated by SQLite.
            values.put(ID, record.getId());
            values.put(V2QUESTION_ID, record.getQuestion_id());
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(DEP_COLUMN, record.getDep_column());
            values.put(FORMULA, record.getFormula());
            values.put(DEPENDENT_CATEGORY_ID, record.getDependent_category_id());
            values.put(DEPENDENT_QUESTION_ID, record.getDependent_question_id());
            values.put(FORULA_DEPENDENT, record.getFormula_dependent());
            // insertOrThrow signals constraint failures by throwing, not by returning -1, so the
            // catch is the only failure path.
            rowId = db.insertOrThrow(TABLE_V2_NEW_QUESTION_FORMULA_MAPPING, null, values);
            System.out.println("Audit ID = " + rowId);
            Log.d(TAG, "Rows Inserted -- " + rowId);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    //TODO to update a question_formula_mapping
    @SuppressLint("LongLogTag")
    public static boolean updateQuestionFormulaMapping(V2_New_Question_Formula_Mapping request, DBHelper database) {
        // Obtained before the try, so an open failure is not turned into a false return.
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(ID, request.getId());
            values.put(V2QUESTION_ID, request.getQuestion_id());
            values.put(CATEGORY_ID, request.getCategory_id());
            values.put(DEP_COLUMN, request.getDep_column());
            values.put(FORMULA, request.getFormula());
            values.put(DEPENDENT_CATEGORY_ID, request.getDependent_category_id());
            values.put(DEPENDENT_QUESTION_ID, request.getDependent_question_id());
            values.put(FORULA_DEPENDENT, request.getFormula_dependent());
            // Overwrites all eight columns, id included, on the row whose id matches
            // request.getId().
            int rowsupdated = db.update(TABLE_V2_NEW_QUESTION_FORMULA_MAPPING, values, ID + "= ?",
                    new String[] { request.getId() });
            // A count of 0 means no row had that id; nothing is inserted and false is returned.
            if (rowsupdated != 0) {
                Log.d(TAG, "Number of rows updated - " + rowsupdated);
                return true;
            }
        } catch (SQLiteException sqliteException) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    public static void truncateNewQuestionFormulaMapping(DBHelper database) {
        // Removes every row without a WHERE clause; unlike the other delete-all methods, it logs
        // nothing.
        String deleteQuery = "DELETE FROM " + TABLE_V2_NEW_QUESTION_FORMULA_MAPPING;
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL(deleteQuery);
    }
    /**
     * Both ids must match, so question 5 and category 3 produce "... where question_id = 5 and
     * category_id = 3".
     */
    public static ArrayList<V2_New_Question_Formula_Mapping> getAllQuestionFormulaMap(DBHelper database,
                                                                                            int questionServerID, int categoryServerID) {
        ArrayList<V2_New_Question_Formula_Mapping> record = new ArrayList<V2_New_Question_Formula_Mapping>();
        String selectQuery = "select * from " + TABLE_V2_NEW_QUESTION_FORMULA_MAPPING + " where "
                + V2QUESTION_ID + " = "   + questionServerID + " and " + CATEGORY_ID + " = " + categoryServerID;
        // Debug output to standard output of the question id and the final query.
        System.out.println(
                "----------------------------------------------------------------------");
        System.out.println("QuestionTopicMapDB.getAllQuestionFormulaMap");
        System.out.println("topicServerID = [" + questionServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println(
                "----------------------------------------------------------------------");
        SQLiteDatabase db = null;
        db = database.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        // With no matching rows, moveToFirst is false and the returned list stays empty.
        if (c.moveToFirst()) {
            do {
                // Seven columns are copied back per row, but id is not, so these objects lack the
                // key that updateQuestionFormulaMapping uses.
                V2_New_Question_Formula_Mapping cat = new V2_New_Question_Formula_Mapping();
                cat.setQuestion_id(c.getString(c.getColumnIndex(V2_New_Question_Formula_MappingDB.V2QUESTION_ID)));
                cat.setCategory_id(c.getString(c.getColumnIndex(V2_New_Question_Formula_MappingDB.CATEGORY_ID)));
                cat.setFormula(c.getString(c.getColumnIndex(V2_New_Question_Formula_MappingDB.FORMULA)));
                cat.setDep_column(c.getString(c.getColumnIndex(V2_New_Question_Formula_MappingDB.DEP_COLUMN)));
                cat.setDependent_category_id(c.getString(c.getColumnIndex(V2_New_Question_Formula_MappingDB.DEPENDENT_CATEGORY_ID)));
                cat.setDependent_question_id(c.getString(c.getColumnIndex(V2_New_Question_Formula_MappingDB.DEPENDENT_QUESTION_ID)));
                cat.setFormula_dependent(c.getString(c.getColumnIndex(V2_New_Question_Formula_MappingDB.FORULA_DEPENDENT)));
                record.add(cat);
            } while (c.moveToNext());
        }
        c.close();
        return record;
    }
}
