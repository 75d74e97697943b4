/*
 * Stores and reads per-audit category rows in the SQLite table v2_user_audit_category_map through
 * the DBHelper that each public method receives. A row ties a user_audit_id to a category_id, and
 * parent_category_id ties it to a parent category. The list queries walk this tree one level at a
 * time, from rows whose parent is 0 down to the children of a given id. Reads build SQL from the
 * column constants, bind caller values to ? placeholders and copy cursor columns into
 * V2_User_Audit_Category_Map objects as strings. Counts use Cursor.getCount and sums read one
 * aggregate row. Writes insert a whole object inside a transaction, rewrite a row matched by id,
 * or update one column matched by category and audit.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * All members are static, so callers use the class as a set of table functions over whatever
 * DBHelper they pass in; no state lives between calls.
 */
public class V2_User_Audit_Category_MapDB {

    /**
     * Tag for every Log.d call in the class.
     */
    private static final String TAG = "V2UserAuditCategoryMap";
    /**
     * Table that almost every query reads or writes. The exceptions are isTopicExists, which
     * counts rows of v2_user_audit_topic_master, and getSubmitedCategory, which also joins
     * v2_user_audit_question_formula_mapping. Those two table names are literal strings, not
     * constants.
     */
    public static final String TABLE_V2_USER_AUDIT_CATEGORY_MAP = "v2_user_audit_category_map";

    /**
     * Column names of the table. The same constant serves as the ContentValues key on insert and
     * update, as column text inside built SQL, and as the name passed to getColumnIndex when
     * reading, which keeps the three in step. The SUM queries alias their results as weightage and
     * weighted_score in literal text. Those aliases must keep matching WEIGHTAGE and
     * WEIGHTED_SCORE, or getColumnIndex will not find them.
     */
    public static final String ID = "id";
    public static final String DEPENDENT_CATEGORY_IDS = "dependent_category_ids";
    public static final String BUID = "buid";
    public static final String USER_AUDIT_ID = "user_audit_id";
    public static final String AUDITEE_ID = "auditee_id";
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_NAME = "category_name";
    /**
     * Several queries compare this column with the literal 'ACTIVE', while the count methods take
     * the wanted status as a bound argument instead.
     */
    public static final String STATUS = "status";
    public static final String WEIGHTAGE = "weightage";
    public static final String IS_STATIC = "is_static";
    /**
     * Holds the category_id of the row's parent. The top-level list queries select rows where it
     * equals 0, and the child queries bind a parent id against it.
     */
    public static final String PARENT_CATEGORY_ID = "parent_category_id";
    public static final String ORDER_BY = "order_by";
    /**
     * Only children with 'Y' here are summed by getChildWeightage and getChildWeightedScore. The
     * filters in getWeightageSum, CheckHasChild and getParentWeightedScoreSum also accept rows
     * whose is_static is 'N'.
     */
    public static final String CALCULATE_SCORE_WEIGHTAGE = "calculate_score_weightage";
    /**
     * Submission flag. updateUserAuditAuditCategoryMapForIsSubmit writes 'Y', and the
     * unsubmitted-row queries look for 'N'. A row holding NULL or any other value matches neither
     * filter, so it is counted neither as submitted nor as pending.
     */
    public static final String ISSUBMIT = "isSubmit";
    public static final String MAX_DEDUCTED_CATEGORY1 = "max_deducted_category1";
    public static final String MAX_DEDUCTED_CATEGORY2 = "max_deducted_category2";
    public static final String TOTAL_MARKS_DEDUCTED = "total_marks_deducted";
    public static final String WEIGHTED_SCORE = "weighted_score";
    public static final String NO_OF_EMPLOYEE_LEFT_CAT1 = "no_of_employee_left_cat1";
    public static final String NO_OF_EMPLOYEE_LEFT_CAT2= "no_of_employee_left_cat2";
    public static final String NO_OF_EQUIP_NOT_IN_USE = "no_of_equip_not_in_use";

    /**
     * Inserts every column of record as a new row and returns the rowid SQLite assigns.
     * setTransactionSuccessful is reached only after insertOrThrow returns. When anything inside
     * the try throws, the catch logs it and the finally's endTransaction rolls the transaction
     * back. The method then returns the initial 0; this includes a null record, which fails at its
     * first getter. An exception from getWritableDatabase happens before the try and reaches the
     * caller.
     */
    @SuppressLint("LongLogTag")
    public static long addUserAuditAuditCategoryMap(V2_User_Audit_Category_Map record, DBHelper database) {

        long rowID = 0;
        SQLiteDatabase db = database.getWritableDatabase();
        // Begun before the try so that the finally always ends exactly the transaction opened
        // here, whether the insert succeeded or threw.
        db.beginTransaction();

        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            // The record's own id is written into the id column, and
            // updateUserAuditAuditCategoryMap later selects rows by this same column.
            values.put(V2_User_Audit_Category_MapDB.ID, record.getId());
            values.put(V2_User_Audit_Category_MapDB.DEPENDENT_CATEGORY_IDS, record.getDependent_category_ids());
            values.put(V2_User_Audit_Category_MapDB.BUID, record.getBuid());
            values.put(V2_User_Audit_Category_MapDB.USER_AUDIT_ID, record.getUser_audit_id());
            values.put(V2_User_Audit_Category_MapDB.AUDITEE_ID, record.getAuditee_id());
            values.put(V2_User_Audit_Category_MapDB.CATEGORY_ID, record.getCategory_id());
            values.put(V2_User_Audit_Category_MapDB.CATEGORY_NAME, record.getCategory_name());
            values.put(V2_User_Audit_Category_MapDB.STATUS, record.getStatus());
            values.put(V2_User_Audit_Category_MapDB.WEIGHTAGE, record.getWeightage());
            values.put(V2_User_Audit_Category_MapDB.IS_STATIC, record.getIs_static());
            values.put(V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID, record.getParent_category_id());
            values.put(V2_User_Audit_Category_MapDB.ORDER_BY, record.getOrder_by());
            values.put(V2_User_Audit_Category_MapDB.CALCULATE_SCORE_WEIGHTAGE, record.getCalculate_score_weightage());
            values.put(V2_User_Audit_Category_MapDB.ISSUBMIT, record.getIsSubmit());
            values.put(V2_User_Audit_Category_MapDB.MAX_DEDUCTED_CATEGORY1, record.getMax_deducted_category1());
            values.put(V2_User_Audit_Category_MapDB.MAX_DEDUCTED_CATEGORY2, record.getMax_deducted_category2());
            values.put(V2_User_Audit_Category_MapDB.TOTAL_MARKS_DEDUCTED, record.getTotal_marks_deducted());
            values.put(V2_User_Audit_Category_MapDB.WEIGHTED_SCORE, record.getWeighted_score());
            values.put(V2_User_Audit_Category_MapDB.NO_OF_EMPLOYEE_LEFT_CAT1, record.getNo_of_employee_left_cat1());
            values.put(V2_User_Audit_Category_MapDB.NO_OF_EMPLOYEE_LEFT_CAT2, record.getNo_of_employee_left_cat2());
            values.put(V2_User_Audit_Category_MapDB.NO_OF_EQUIP_NOT_IN_USE, record.getNo_of_equip_not_in_use());

            // insertOrThrow raises an exception on failure, such as a constraint violation,
            // instead of returning -1. Every failed insert therefore goes through the catch below.
            rowID = db.insertOrThrow(V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP, null, values);

            System.out.println("Audit ID = " + rowID);

            Log.d(TAG, "Rows Inserted -- " + rowID);
            // Must come after the insert and before endTransaction. Without it, endTransaction
            // rolls the insert back even though rowID already holds the new rowid.
            db.setTransactionSuccessful(); //commit your changes
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }

        return rowID;
    }

    /**
     * Overwrites every column of the row whose id equals categoryMap.getId(), including id itself. It
     * returns true only when at least one row matched. Only SQLiteException is caught; other
     * runtime exceptions reach the caller. No transaction is used, so this is a single statement.
     */
    @SuppressLint("LongLogTag")
    public static boolean updateUserAuditAuditCategoryMap(V2_User_Audit_Category_Map categoryMap, DBHelper database) {

        // getWritableDatabase sits outside the try, so an SQLiteException while opening the
        // database is not caught here and reaches the caller.
        SQLiteDatabase db = database.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(V2_User_Audit_Category_MapDB.ID, categoryMap.getId());
            values.put(V2_User_Audit_Category_MapDB.DEPENDENT_CATEGORY_IDS, categoryMap.getDependent_category_ids());
            values.put(V2_User_Audit_Category_MapDB.BUID, categoryMap.getBuid());
            values.put(V2_User_Audit_Category_MapDB.USER_AUDIT_ID, categoryMap.getUser_audit_id());
            values.put(V2_User_Audit_Category_MapDB.AUDITEE_ID, categoryMap.getAuditee_id());
            values.put(V2_User_Audit_Category_MapDB.CATEGORY_ID, categoryMap.getCategory_id());
            values.put(V2_User_Audit_Category_MapDB.CATEGORY_NAME, categoryMap.getCategory_name());
            values.put(V2_User_Audit_Category_MapDB.STATUS, categoryMap.getStatus());
            values.put(V2_User_Audit_Category_MapDB.WEIGHTAGE, categoryMap.getWeightage());
            values.put(V2_User_Audit_Category_MapDB.IS_STATIC, categoryMap.getIs_static());
            values.put(V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID, categoryMap.getParent_category_id());
            values.put(V2_User_Audit_Category_MapDB.ORDER_BY, categoryMap.getOrder_by());
            values.put(V2_User_Audit_Category_MapDB.CALCULATE_SCORE_WEIGHTAGE, categoryMap.getCalculate_score_weightage());
            values.put(V2_User_Audit_Category_MapDB.ISSUBMIT, categoryMap.getIsSubmit());
            values.put(V2_User_Audit_Category_MapDB.MAX_DEDUCTED_CATEGORY1, categoryMap.getMax_deducted_category1());
            values.put(V2_User_Audit_Category_MapDB.MAX_DEDUCTED_CATEGORY2, categoryMap.getMax_deducted_category2());
            values.put(V2_User_Audit_Category_MapDB.TOTAL_MARKS_DEDUCTED,categoryMap.getTotal_marks_deducted());
            values.put(V2_User_Audit_Category_MapDB.WEIGHTED_SCORE,categoryMap.getWeighted_score());
            values.put(V2_User_Audit_Category_MapDB.NO_OF_EMPLOYEE_LEFT_CAT1, categoryMap.getNo_of_employee_left_cat1());
            values.put(V2_User_Audit_Category_MapDB.NO_OF_EMPLOYEE_LEFT_CAT2, categoryMap.getNo_of_employee_left_cat2());
            values.put(V2_User_Audit_Category_MapDB.NO_OF_EQUIP_NOT_IN_USE, categoryMap.getNo_of_equip_not_in_use());


            // updating row
            int i = db.update(V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP, values, V2_User_Audit_Category_MapDB.ID + "= ?",
                    new String[]{categoryMap.getId()});
            // i is the number of rows whose id matched the bound value, but only zero versus
            // non-zero decides the result. A null getId() fails at binding with an
            // IllegalArgumentException, which the SQLiteException catch does not handle.
            if (i != 0) {

                Log.d(TAG, "Number of rows updated - " + i);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }

        return false;
    }

    /**
     * Returns the ACTIVE top-level rows of one audit, those with parent_category_id 0, sorted
     * ascending by order_by. ORDER BY ORDER_BY resolves to that column because SQLite identifiers
     * are case-insensitive. Only category, dependent ids, audit id, name, status, weightage,
     * is_static, parent, order_by, the calculate flag and isSubmit are copied. id, buid,
     * auditee_id and the score and deduction fields stay as a new object holds them, so these
     * objects lack the id that updateUserAuditAuditCategoryMap matches on.
     */
    public static ArrayList<V2_User_Audit_Category_Map> getAllUserAuditCategories(DBHelper database, String userAUDITID) {

        ArrayList<V2_User_Audit_Category_Map> records = new ArrayList<>();
        // The audit id is the only bound argument; the status and parent values are fixed inside
        // the text.
        String POSTS_SELECT_QUERY = "SELECT * " +
                "FROM " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " WHERE " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?" +
                " AND " + STATUS + " = 'ACTIVE' AND " + PARENT_CATEGORY_ID + " = " + 0 + " ORDER BY ORDER_BY ASC";

        Log.d(TAG, POSTS_SELECT_QUERY);

        System.out.println("V2_User_Audit_Category_MapDB.getAllUserAuditCategories");
        System.out.println("userAuditID = [" + userAUDITID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{userAUDITID});

        try {
            // moveToFirst is false on an empty result, so the body never runs and an empty list
            // comes back rather than null.
            if (cursor.moveToFirst()) {
                do {

                    V2_User_Audit_Category_Map categoryMap = new V2_User_Audit_Category_Map();
                    // getColumnIndex returns -1 for a column missing from the result, and
                    // getString(-1) then throws. The catch below ends the loop, keeping the rows
                    // already added.
                    categoryMap.setCategory_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CATEGORY_ID)));
                    categoryMap.setDependent_category_ids(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.DEPENDENT_CATEGORY_IDS)));
                    categoryMap.setUser_audit_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.USER_AUDIT_ID)));
                    categoryMap.setCategory_name(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CATEGORY_NAME)));
                    categoryMap.setStatus(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.STATUS)));
                    categoryMap.setWeightage(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.WEIGHTAGE)));
                    categoryMap.setIs_static(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.IS_STATIC)));
                    categoryMap.setParent_category_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID)));
                    categoryMap.setOrder_by(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.ORDER_BY)));
                    categoryMap.setCalculate_score_weightage(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CALCULATE_SCORE_WEIGHTAGE)));
                    categoryMap.setIsSubmit(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.ISSUBMIT)));

                    records.add(categoryMap);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any exception while mapping is logged here and not rethrown, so the caller receives
            // the list built so far with no sign that rows were skipped.
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            // Closed in finally so the cursor is released on the normal and the exception path
            // alike. rawQuery sits outside the try, so a failing query throws to the caller before
            // any cursor exists.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return records;
    }

    /**
     * Returns ACTIVE rows of the audit whose category_id never appears as any row's
     * parent_category_id, meaning categories with no children, sorted by order_by. The subquery
     * reads the whole table without an audit filter, so a category that is a parent in another
     * audit is excluded here too. By SQL rules, if the subquery yields any NULL
     * parent_category_id, NOT IN is never true and the list comes back empty. The same partial set
     * of columns as getAllUserAuditCategories is copied.
     */
    public static ArrayList<V2_User_Audit_Category_Map> getAllUserAuditCategoriesForActionPlan(DBHelper database, String userAUDITID) {

        ArrayList<V2_User_Audit_Category_Map> records = new ArrayList<>();
        // Example: with rows (category 5, parent 0) and (category 7, parent 5), the subquery
        // yields 0 and 5, so only the row for category 7 is returned.
        String POSTS_SELECT_QUERY = "SELECT * " +
                "FROM " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " WHERE " + V2_User_Audit_Category_MapDB.CATEGORY_ID + " NOT IN (SELECT " + V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID + " FROM "+ V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP + ")" +
                " AND " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?" +
                " AND " + STATUS + " = 'ACTIVE' ORDER BY ORDER_BY ASC";

        Log.d(TAG, POSTS_SELECT_QUERY);

        System.out.println("V2_User_Audit_Category_MapDB.getAllUserAuditCategories");
        System.out.println("userAuditID = [" + userAUDITID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);

        SQLiteDatabase db = database.getReadableDatabase();
        // One argument is enough because the single ? comes after the NOT IN subquery, which has
        // no placeholder of its own.
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{userAUDITID});

        try {
            if (cursor.moveToFirst()) {
                do {

                    V2_User_Audit_Category_Map categoryMap = new V2_User_Audit_Category_Map();
                    categoryMap.setCategory_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CATEGORY_ID)));
                    categoryMap.setDependent_category_ids(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.DEPENDENT_CATEGORY_IDS)));
                    categoryMap.setUser_audit_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.USER_AUDIT_ID)));
                    categoryMap.setCategory_name(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CATEGORY_NAME)));
                    categoryMap.setStatus(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.STATUS)));
                    categoryMap.setWeightage(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.WEIGHTAGE)));
                    categoryMap.setIs_static(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.IS_STATIC)));
                    categoryMap.setParent_category_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID)));
                    categoryMap.setOrder_by(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.ORDER_BY)));
                    categoryMap.setCalculate_score_weightage(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CALCULATE_SCORE_WEIGHTAGE)));
                    categoryMap.setIsSubmit(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.ISSUBMIT)));

                    records.add(categoryMap);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return records;
    }

    /**
     * Counts the direct children of categoryServerID in one audit that have the given status. The
     * count comes from getCount on a full SELECT *, so every matching row is read. The cursor is
     * closed before returning.
     */
    public static int isChildCategoryExists(String categoryServerID, String userAuditID, String status , DBHelper dataBase) {

        // Three ? placeholders bind in order: parent id, audit id, status. Status is passed in
        // rather than fixed to 'ACTIVE', so children in any status can be counted.
        String countQuery = "SELECT  * FROM " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " WHERE " + V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID + " = ?" +
                " AND " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?" +
                " AND " + STATUS + " = ?";

        Log.d(TAG, countQuery);

        System.out.println("------------------------------------------");
        System.out.println("V2UserAuditCategoryMasterDB.isChildCategoryExists");
        System.out.println("categoryServerID = [" + categoryServerID + "], userAuditID = [" + userAuditID + "], status = [" + status + "]");
        System.out.println("countQuery = " + countQuery);
        System.out.println("------------------------------------------");

        SQLiteDatabase db = dataBase.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{categoryServerID, userAuditID, status});
        int tot = cursor.getCount();
        cursor.close();

        return tot;
    }

    /**
     * Returns the ACTIVE direct children of parentCatId in one audit, sorted by order_by, with
     * every column copied, including id, buid, auditee_id and the score and deduction fields. The
     * bound arguments are the audit id and then the parent id, matching the order of the two ? in
     * the text. Swapping them would return rows of the wrong audit, or none, without any error.
     */
    public static ArrayList<V2_User_Audit_Category_Map> getAllUserAuditSubCategories(DBHelper dataBase ,
                                                                                     String userAUDITID, String parentCatId) {

        ArrayList<V2_User_Audit_Category_Map> records = new ArrayList<>();
        String POSTS_SELECT_QUERY = "SELECT * " +
                "FROM " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " WHERE " + USER_AUDIT_ID + " = ?" +
                " AND  " + STATUS + " = 'ACTIVE'" +
                " AND " + PARENT_CATEGORY_ID + " = ?" +
                " ORDER BY ORDER_BY ASC";

        Log.d(TAG, POSTS_SELECT_QUERY);

        System.out.println("V2_User_Audit_Category_MapDB.getAllUserAuditCategories");
        System.out.println("userAuditID = [" + userAUDITID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);

        SQLiteDatabase db = dataBase.getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{userAUDITID, parentCatId});

        try {
            if (cursor.moveToFirst()) {
                do {

                    V2_User_Audit_Category_Map categoryMap = new V2_User_Audit_Category_Map();
                    categoryMap.setId(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.ID)));
                    categoryMap.setDependent_category_ids(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.DEPENDENT_CATEGORY_IDS)));
                    categoryMap.setUser_audit_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.USER_AUDIT_ID)));
                    categoryMap.setCategory_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CATEGORY_ID)));
                    categoryMap.setCategory_name(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CATEGORY_NAME)));
                    categoryMap.setBuid(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.BUID)));
                    categoryMap.setWeightage(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.WEIGHTAGE)));
                    categoryMap.setParent_category_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID)));
                    categoryMap.setAuditee_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.AUDITEE_ID)));
                    categoryMap.setStatus(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.STATUS)));
                    categoryMap.setIs_static(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.IS_STATIC)));
                    categoryMap.setOrder_by(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.ORDER_BY)));
                    categoryMap.setCalculate_score_weightage(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CALCULATE_SCORE_WEIGHTAGE)));
                    categoryMap.setIsSubmit(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.ISSUBMIT)));
                    categoryMap.setMax_deducted_category1(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.MAX_DEDUCTED_CATEGORY1)));
                    categoryMap.setMax_deducted_category2(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.MAX_DEDUCTED_CATEGORY2)));
                    categoryMap.setTotal_marks_deducted(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.TOTAL_MARKS_DEDUCTED)));
                    categoryMap.setWeighted_score(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.WEIGHTED_SCORE)));
                    categoryMap.setNo_of_employee_left_cat1(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.NO_OF_EMPLOYEE_LEFT_CAT1)));
                    categoryMap.setNo_of_employee_left_cat2(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.NO_OF_EMPLOYEE_LEFT_CAT2)));
                    categoryMap.setNo_of_equip_not_in_use(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.NO_OF_EQUIP_NOT_IN_USE)));

                    records.add(categoryMap);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return records;
    }

    /**
     * Counts rows in the topic table v2_user_audit_topic_master, not the category map, that belong
     * to categoryServerID in the given audit and status. Its column names are literal text and
     * only STATUS comes from this class, so it relies on that table also naming its column status.
     * A count above zero means the category has at least one topic in that status.
     */
    public static int isTopicExists(String categoryServerID, String userAuditID, String status , DBHelper dataBase) {

        String countQuery = "SELECT  * FROM v2_user_audit_topic_master" +
                " WHERE category_id = ?" +
                " AND user_audit_id = ?" +
                " AND " + STATUS + " = ?";

        Log.d(TAG, countQuery);

        System.out.println("------------------------------------------");
        System.out.println("V2UserAuditCategoryMasterDB.isChildCategoryExists");
        System.out.println("categoryServerID = [" + categoryServerID + "], userAuditID = [" + userAuditID + "], status = [" + status + "]");
        System.out.println("countQuery = " + countQuery);
        System.out.println("------------------------------------------");

        SQLiteDatabase db = dataBase.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{categoryServerID, userAuditID, status});
        int tot = cursor.getCount();
        cursor.close();

        return tot;
    }

    /**
     * Counts rows whose parent_category_id equals categoryServerID across every audit and every
     * status, since the query has no other filter. For example, a category that is the parent of
     * three children in each of two audits gives 6, not 3.
     */
    public static int getCategoryCount(DBHelper dataBase , String categoryServerID) {

        String countQuery = "SELECT * FROM " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " WHERE " + V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID + " = ?";

        Log.d(TAG, countQuery);

        System.out.println("------------------------------------------");
        System.out.println("V2UserAuditCategoryMasterDB.isChildCategoryExists");
        System.out.println("categoryServerID = [" + categoryServerID + "]");
        System.out.println("countQuery = " + countQuery);
        System.out.println("------------------------------------------");

        SQLiteDatabase db = dataBase.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{categoryServerID});
        int tot = cursor.getCount();
        cursor.close();

        return tot;
    }

    /**
     * Sets isSubmit to 'Y' on the rows of categoryID in one audit and returns true when at least
     * one row matched. A row already at 'Y' still counts as updated because the WHERE clause does
     * not look at the old value. Nothing is caught, so database errors reach the caller.
     */
    public static boolean updateUserAuditAuditCategoryMapForIsSubmit(DBHelper database, String categoryID, String user_AuditId) {

        SQLiteDatabase db = database.getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put(V2_User_Audit_Category_MapDB.ISSUBMIT, "Y");


        // updating row
        int i = db.update(V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP, values, V2_User_Audit_Category_MapDB.CATEGORY_ID + " = ?" + " AND " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?",
                new String[]{categoryID, user_AuditId});
        if (i != 0) {

            Log.d(TAG, "Number of rows updated - " + i);
            return true;
        }

        return false;
    }

    /**
     * Lists the names of not yet submitted categories that the formula mapping table links to
     * categoryServerID in this audit. Each v2_user_audit_question_formula_mapping row with
     * category_id equal to categoryServerID names a dependent_category_id. The join keeps the
     * category-map row of that id in the same audit whose isSubmit is 'N', and the NOT IN drops a
     * link from the category to itself. Only category_name is set on the returned objects.
     */
    public static ArrayList<V2_User_Audit_Category_Map> getSubmitedCategory(DBHelper dataBase ,
                                                                            String categoryServerID,
                                                                            String user_audit_Id) {

        ArrayList<V2_User_Audit_Category_Map> records = new ArrayList<>();

        // The four ? bind in text order: aqfm.category_id, aqfm.user_audit_id, acm.user_audit_id
        // and the NOT IN value. That is why the argument array repeats both the category id and
        // the audit id. With no DISTINCT, two mapping rows pointing at the same dependent category
        // return its name twice.
        String POSTS_SELECT_QUERY = "Select acm."+V2_User_Audit_Category_MapDB.CATEGORY_NAME+" from " +V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP+ " acm inner join v2_user_audit_question_formula_mapping aqfm on "+
                "acm."+V2_User_Audit_Category_MapDB.CATEGORY_ID+" = aqfm.dependent_category_id"+
                " where "+"aqfm.category_id = ?"+
                " and "+"aqfm.user_audit_id = ?" +
                " and "+"acm."+V2_User_Audit_Category_MapDB.USER_AUDIT_ID+"=?" +
                " and "+"acm."+V2_User_Audit_Category_MapDB.ISSUBMIT+" = "+"'N'"+
                " and "+"aqfm.dependent_category_id NOT IN"+"(?)";

        Log.d(TAG, POSTS_SELECT_QUERY);


        System.out.println("V2_User_Audit_Category_MapDB.getSubmitedCategory");
        System.out.println("userAuditID = [" + user_audit_Id + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);

        SQLiteDatabase db = dataBase.getReadableDatabase();
        // Example: mapping rows link category 4 to dependents 2, 3 and 4, with category 2 at
        // isSubmit 'N' and category 3 at 'Y'. The result holds one name, that of category 2.
        // Category 3 fails the 'N' filter, and the link from 4 to 4 is removed by NOT IN.
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY,
                new String[]{categoryServerID, user_audit_Id, user_audit_Id, categoryServerID});

        try {
            if (cursor.moveToFirst()) {
                do {

                    V2_User_Audit_Category_Map categoryMap = new V2_User_Audit_Category_Map();
                     categoryMap.setCategory_name(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CATEGORY_NAME)));


                    records.add(categoryMap);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return records;
    }

    // CHECK UNSUBMIT CATEGORY

    public static int getUnSubmitCategory(DBHelper database, String user_audit_id) {
        // Counts ACTIVE rows of the audit still flagged 'N', at every level, parents and children
        // alike. Zero means no active row still holds 'N'; rows with any other flag value are not
        // counted either way.
        String countQuery = "select * from " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " where " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " "+" = ?" +
                " AND " + V2_User_Audit_Category_MapDB.STATUS + " ='ACTIVE'"+
                " AND " + V2_User_Audit_Category_MapDB.ISSUBMIT + " = 'N'";

        System.out.println("------------------------------------------");
        System.out.println("V2UserAuditCategoryMasterDB.isChildCategoryExists");
        System.out.println("user_audit_id = [" + user_audit_id + "]");
        System.out.println("countQuery = " + countQuery);
        System.out.println("------------------------------------------");

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{user_audit_id});
        int tot = cursor.getCount();
        cursor.close();

        return tot;
    }
    /**
     * Returns every row of the audit, of any status or level, in no particular order. There is no
     * catch block here, so an exception while mapping propagates to the caller.
     */
    public static ArrayList<V2_User_Audit_Category_Map> getAllCategoeyMap(DBHelper database, String user_AuditId) {
        ArrayList<V2_User_Audit_Category_Map> records = new ArrayList<>();
        String selectQuery = "Select * from " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " cm where cm." + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?";


        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + user_AuditId + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{user_AuditId});
        // The try has only a finally. It still closes the cursor when a column read throws, and
        // the exception then continues upward.
        try {


        if (cursor.moveToFirst()) {
            do {

                V2_User_Audit_Category_Map categoryMap = new V2_User_Audit_Category_Map();
                 // Every column is copied, id included, so each object carries the key that
                 // updateUserAuditAuditCategoryMap matches on.
                 categoryMap.setId(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.ID)));
                 categoryMap.setDependent_category_ids(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.DEPENDENT_CATEGORY_IDS)));
                 categoryMap.setUser_audit_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.USER_AUDIT_ID)));
                 categoryMap.setCategory_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CATEGORY_ID)));
                 categoryMap.setCategory_name(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CATEGORY_NAME)));
                 categoryMap.setBuid(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.BUID)));
                 categoryMap.setWeightage(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.WEIGHTAGE)));
                 categoryMap.setParent_category_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID)));

                 categoryMap.setAuditee_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.AUDITEE_ID)));
                 categoryMap.setStatus(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.STATUS)));
                 categoryMap.setIs_static(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.IS_STATIC)));
                 categoryMap.setOrder_by(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.ORDER_BY)));
                 categoryMap.setCalculate_score_weightage(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CALCULATE_SCORE_WEIGHTAGE)));
                 categoryMap.setIsSubmit(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.ISSUBMIT)));
                 categoryMap.setMax_deducted_category1(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.MAX_DEDUCTED_CATEGORY1)));
                 categoryMap.setMax_deducted_category2(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.MAX_DEDUCTED_CATEGORY2)));
                 categoryMap.setTotal_marks_deducted(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.TOTAL_MARKS_DEDUCTED)));
                 categoryMap.setWeighted_score(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.WEIGHTED_SCORE)));
                categoryMap.setNo_of_employee_left_cat1(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.NO_OF_EMPLOYEE_LEFT_CAT1)));
                categoryMap.setNo_of_employee_left_cat2(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.NO_OF_EMPLOYEE_LEFT_CAT2)));
                categoryMap.setNo_of_equip_not_in_use(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.NO_OF_EQUIP_NOT_IN_USE)));

                records.add(categoryMap);

            } while (cursor.moveToNext());
        }
        } finally {
            cursor.close();
        }

        return records;
    }


    /**
     * Returns parent_category_id for the category in the given audit and status, read from the
     * first matching row. getParentCategoryId further down does the same lookup without a status
     * filter and takes its arguments in a different order.
     */
    public static String getParentCategoryID(String categoryServerID, String userAuditID, String status , DBHelper dataBase) {



        // Returned unchanged when the query finds no row.
        String parentCatId = "";


        String countQuery = "SELECT  "+ PARENT_CATEGORY_ID +" FROM " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " WHERE " + V2_User_Audit_Category_MapDB.CATEGORY_ID + " = ?" +
                " AND " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?" +
                " AND " + STATUS + " = ?";

        Log.d(TAG, countQuery);

        System.out.println("------------------------------------------");
        System.out.println("V2UserAuditCategoryMasterDB.isChildCategoryExists");
        System.out.println("categoryServerID = [" + categoryServerID + "], userAuditID = [" + userAuditID + "], status = [" + status + "]");
        System.out.println("countQuery = " + countQuery);
        System.out.println("------------------------------------------");

        SQLiteDatabase db = dataBase.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{categoryServerID, userAuditID, status});


        // With several matching rows only the first is read. Since there is no ORDER BY, SQLite
        // does not define which row that is.
        if (cursor != null)
        {
            if (cursor.moveToFirst()){
                parentCatId = cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID));
                Log.d(TAG,"Parent Category ID --- "+parentCatId);
            }
            cursor.close();
        }

        return parentCatId;
    }

    /**
     * Counts the children of parentCategoryId in one audit and status whose isSubmit is still 'N';
     * the arguments bind as parent, audit, status. Zero means either every such child is submitted
     * or no child exists in that status. isChildCategoryExists with the same arguments gives the
     * total to compare against. For example, four active children with one unsubmitted give 1 here
     * and 4 there.
     */
    public static int checkIsSubmitSubCategory(String parentCategoryId, String user_audit_id, String status , DBHelper database ) {
        String countQuery = "select * from " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " where " + V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID + " =?" +
                " AND " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " "+" = ?" +
                " AND "+ V2_User_Audit_Category_MapDB.STATUS + "=?" +
                " AND " + V2_User_Audit_Category_MapDB.ISSUBMIT + " = 'N'";

        System.out.println("------------------------------------------");
        System.out.println("V2UserAuditCategoryMasterDB.isChildCategoryExists");
        System.out.println("user_audit_id = [" + user_audit_id + "]");
        System.out.println("countQuery = " + countQuery);
        System.out.println("------------------------------------------");

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{parentCategoryId, user_audit_id, status});
        int tot = cursor.getCount();
        cursor.close();

        return tot;
    }

    /**
     * Returns every row for one category in one audit, regardless of status or level, fully
     * populated. Nothing here limits the result to a single row, so a caller that reads only the
     * first element ignores any further matches.
     */
    public static ArrayList<V2_User_Audit_Category_Map> getUserAuditCatMap(DBHelper database, String userAuditId, String categoryServerId) {
        ArrayList<V2_User_Audit_Category_Map> records = new ArrayList<>();
        String selextHeaderQuery = "SELECT * FROM " + TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " WHERE " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?"+
                " AND "+V2_User_Audit_Category_MapDB.CATEGORY_ID +" = ?";


        Log.d(TAG,selextHeaderQuery);

        System.out.println("V2_User_Audit_Category_MapDB.getAllUserAuditCategories");
        System.out.println("userAuditID = [" + userAuditId + "]");
        System.out.println("POSTS_SELECT_QUERY = " + selextHeaderQuery);

        SQLiteDatabase db = database.getReadableDatabase();

        Cursor cursor = db.rawQuery(selextHeaderQuery, new String[]{userAuditId, categoryServerId});

        try {
            if (cursor.moveToFirst()) {
                do {

                    V2_User_Audit_Category_Map categoryMap = new V2_User_Audit_Category_Map();

                    categoryMap.setId(cursor.getString(cursor.getColumnIndex(ID)));
                    categoryMap.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                    categoryMap.setBuid(cursor.getString(cursor.getColumnIndex(BUID)));
                    categoryMap.setAuditee_id(cursor.getString(cursor.getColumnIndex(AUDITEE_ID)));
                    categoryMap.setDependent_category_ids(cursor.getString(cursor.getColumnIndex(DEPENDENT_CATEGORY_IDS)));
                    categoryMap.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                    categoryMap.setCategory_name(cursor.getString(cursor.getColumnIndex(CATEGORY_NAME)));
                    categoryMap.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    categoryMap.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));
                    categoryMap.setIs_static(cursor.getString(cursor.getColumnIndex(IS_STATIC)));
                    categoryMap.setParent_category_id(cursor.getString(cursor.getColumnIndex(PARENT_CATEGORY_ID)));
                    categoryMap.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                    categoryMap.setCalculate_score_weightage(cursor.getString(cursor.getColumnIndex(CALCULATE_SCORE_WEIGHTAGE)));
                    categoryMap.setIsSubmit(cursor.getString(cursor.getColumnIndex(ISSUBMIT)));
                    categoryMap.setMax_deducted_category1(cursor.getString(cursor.getColumnIndex(MAX_DEDUCTED_CATEGORY1)));
                    categoryMap.setMax_deducted_category2(cursor.getString(cursor.getColumnIndex(MAX_DEDUCTED_CATEGORY2)));
                    categoryMap.setTotal_marks_deducted(cursor.getString(cursor.getColumnIndex(TOTAL_MARKS_DEDUCTED)));
                    categoryMap.setWeighted_score(cursor.getString(cursor.getColumnIndex(WEIGHTED_SCORE)));
                    categoryMap.setNo_of_employee_left_cat1(cursor.getString(cursor.getColumnIndex(NO_OF_EMPLOYEE_LEFT_CAT1)));
                    categoryMap.setNo_of_employee_left_cat2(cursor.getString(cursor.getColumnIndex(NO_OF_EMPLOYEE_LEFT_CAT2)));
                    categoryMap.setNo_of_equip_not_in_use(cursor.getString(cursor.getColumnIndex(NO_OF_EQUIP_NOT_IN_USE)));

                    records.add(categoryMap);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return records;
    }

    /**
     * Sums weightage over the direct children of categoryServerId in one audit whose
     * calculate_score_weightage is 'Y', at any status, and returns it in an otherwise unset
     * object. An aggregate without GROUP BY yields exactly one row, so the loop runs once, and
     * with no matching child SUM gives NULL rather than 0. Example: children with weightage 20 and
     * 30 flagged 'Y' and 50 flagged 'N' sum to 50.
     */
    public static V2_User_Audit_Category_Map getChildWeightage(DBHelper dataBase, String userAuditId, String categoryServerId) {
        V2_User_Audit_Category_Map record = new V2_User_Audit_Category_Map();

        String selectQuery = "SELECT SUM("+ WEIGHTAGE +") as weightage " +
                " FROM " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                "  WHERE " + V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID + " = ?" +
                " AND "+ V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?" +
                " AND "+V2_User_Audit_Category_MapDB.CALCULATE_SCORE_WEIGHTAGE +"" + "  = " + "'Y' ";



        System.out.println("----------------------------------------------------");
        System.out.println("V2UserAuditQuestionTopicMapDB.getChildCategoryScore");
        System.out.println("userAuditID = ["+userAuditId+"], catgeoryServerID = ["+categoryServerId+"]");
        System.out.println("selectQuery = "+selectQuery);
        System.out.println("----------------------------------------------------");

        SQLiteDatabase db = dataBase.getReadableDatabase();
        // Binds the parent id first and the audit id second to match the placeholders, the reverse
        // of the order in the parameter list.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{categoryServerId, userAuditId});

        if (cursor.moveToFirst()) {
            do {
                record.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));

            } while (cursor.moveToNext());
        }

        cursor.close();
        return record;
    }

    /**
     * Reads total_marks_deducted from the row whose category_id is '1' in the audit; that category
     * id is fixed in the query text, not passed in. If several rows match, each pass overwrites
     * the field, so the last row read wins. If none match, the field is never set.
     */
    public static V2_User_Audit_Category_Map getMaxDeducted(DBHelper dataBase, String userAuditId) {
        V2_User_Audit_Category_Map record = new V2_User_Audit_Category_Map();

        String selectQuery = "SELECT " + V2_User_Audit_Category_MapDB.TOTAL_MARKS_DEDUCTED +
                " FROM " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                "  WHERE " + V2_User_Audit_Category_MapDB.CATEGORY_ID+ " = " +"'1'"+
                " AND "+ V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?  ";



        System.out.println("----------------------------------------------------");
        System.out.println("V2UserAuditQuestionTopicMapDB.getChildCategoryScore");
        System.out.println("userAuditID = ["+userAuditId+"]");
        System.out.println("selectQuery = "+selectQuery);
        System.out.println("----------------------------------------------------");

        SQLiteDatabase db = dataBase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{userAuditId});

        if (cursor.moveToFirst()) {
            do {
                record.setTotal_marks_deducted(cursor.getString(cursor.getColumnIndex(TOTAL_MARKS_DEDUCTED)));

            } while (cursor.moveToNext());
        }

        cursor.close();
        return record;
    }
    /**
     * Same lookup as getMaxDeducted, but for the row whose category_id is '6'. The last matching
     * row's value is kept, and an audit without that row leaves the field unset.
     */
    public static V2_User_Audit_Category_Map getTotalMaxDeducted(DBHelper dataBase, String userAuditId) {
        V2_User_Audit_Category_Map record = new V2_User_Audit_Category_Map();

        String selectQuery = "SELECT " + V2_User_Audit_Category_MapDB.TOTAL_MARKS_DEDUCTED +
                " FROM " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                "  WHERE " + V2_User_Audit_Category_MapDB.CATEGORY_ID+ "='6'" +
                " AND "+ V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?  ";



        System.out.println("----------------------------------------------------");
        System.out.println("V2UserAuditQuestionTopicMapDB.getChildCategoryScore");
        System.out.println("userAuditID = ["+userAuditId+"]");
        System.out.println("selectQuery = "+selectQuery);
        System.out.println("----------------------------------------------------");

        SQLiteDatabase db = dataBase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{userAuditId});

        if (cursor.moveToFirst()) {
            do {
                record.setTotal_marks_deducted(cursor.getString(cursor.getColumnIndex(TOTAL_MARKS_DEDUCTED)));

            } while (cursor.moveToNext());
        }

        cursor.close();
        return record;
    }

    /**
     * Reads weighted_score for one category in one audit into a new object. When the pair matches
     * several rows the last one read wins, and when it matches none the field stays unset. The
     * arguments bind category first and audit second, the reverse of the parameter list.
     */
    public static V2_User_Audit_Category_Map getWeightedScore(DBHelper dataBase, String userAuditId, String categoryId) {
        V2_User_Audit_Category_Map record = new V2_User_Audit_Category_Map();

        String selectQuery = "SELECT " + V2_User_Audit_Category_MapDB.WEIGHTED_SCORE +
                " FROM " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                "  WHERE " + V2_User_Audit_Category_MapDB.CATEGORY_ID+ "=?" +
                " AND "+ V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?  ";



        System.out.println("----------------------------------------------------");
        System.out.println("V2UserAuditQuestionTopicMapDB.getChildCategoryScore");
        System.out.println("userAuditID = ["+userAuditId+"]");
        System.out.println("selectQuery = "+selectQuery);
        System.out.println("----------------------------------------------------");

        SQLiteDatabase db = dataBase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{categoryId, userAuditId});

        if (cursor.moveToFirst()) {
            do {
                record.setWeighted_score(cursor.getString(cursor.getColumnIndex(WEIGHTED_SCORE)));

            } while (cursor.moveToNext());
        }

        cursor.close();
        return record;
    }

    /**
     * Sums weighted_score over the direct children of categoryServerId in one audit whose
     * calculate_score_weightage is 'Y', in the same shape as getChildWeightage. The query runs
     * inside try/finally, so the cursor is closed even when reading throws, and the exception then
     * reaches the caller. With no matching child the single aggregate row holds NULL. Example:
     * flagged children with 12.5 and 7.5 give 20.
     */
    public static V2_User_Audit_Category_Map getChildWeightedScore(DBHelper dataBase, String userAuditId, String categoryServerId) {
        V2_User_Audit_Category_Map record = new V2_User_Audit_Category_Map();

        String selectQuery = "SELECT SUM("+ WEIGHTED_SCORE +") as weighted_score " +
                " FROM " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                "  WHERE " + V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID + "=?" +
                " AND "+ V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ? AND "+V2_User_Audit_Category_MapDB.CALCULATE_SCORE_WEIGHTAGE +" = " +"'Y' "+" ";



        System.out.println("----------------------------------------------------");
        System.out.println("V2UserAuditQuestionTopicMapDB.getChildCategoryScore");
        System.out.println("userAuditID = ["+userAuditId+"]");
        System.out.println("selectQuery = "+selectQuery);
        System.out.println("----------------------------------------------------");

        SQLiteDatabase db = dataBase.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, new String[]{categoryServerId, userAuditId});

            if (cursor.moveToFirst()) {
                do {
                    record.setWeighted_score(cursor.getString(cursor.getColumnIndex(WEIGHTED_SCORE)));

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return record;
    }

    public static V2_User_Audit_Category_Map getSavedAuditWeightage(DBHelper dataBase, String userAuditId) {
        V2_User_Audit_Category_Map record = new V2_User_Audit_Category_Map();

        String selectQuery = "SELECT SUM("+ WEIGHTAGE +") as weightage " +
                " FROM " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                "  WHERE " + V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID + " = '0'" +
                " AND "+ V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?" +
                " AND "+V2_User_Audit_Category_MapDB.CATEGORY_ID +" IN " + "()" + " ";



        System.out.println("----------------------------------------------------");
        System.out.println("V2UserAuditQuestionTopicMapDB.getChildCategoryScore");
        System.out.println("userAuditID = ["+userAuditId+"]");
        System.out.println("selectQuery = "+selectQuery);
        System.out.println("----------------------------------------------------");

        SQLiteDatabase db = dataBase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{userAuditId});

        if (cursor.moveToFirst()) {
            do {
                record.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));

            } while (cursor.moveToNext());
        }

        cursor.close();
        return record;
    }

    /**
     * Returns full rows rather than a sum: every ACTIVE row of the audit, at any level, whose
     * calculate_score_weightage is 'Y' or whose is_static is 'N'. The parentheses around the OR
     * keep the audit and status filters on both branches. Without them, AND binding tighter would
     * admit any row with is_static 'N' from any audit or status. Example: an active row with flag
     * 'N' and is_static 'N' is included, while one with flag 'N' and is_static 'Y' is not.
     */
    public static ArrayList<V2_User_Audit_Category_Map> getWeightageSum(DBHelper dataBase ,
                                                                        String userAuditId) {

        ArrayList<V2_User_Audit_Category_Map> records = new ArrayList<>();
        String POSTS_SELECT_QUERY = "SELECT  * from " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " where " + USER_AUDIT_ID + " = ?" +
                " AND (" + CALCULATE_SCORE_WEIGHTAGE + " = 'Y' OR " + IS_STATIC + " = 'N' ) and " +
                STATUS + " = 'ACTIVE'" ;

        Log.d(TAG, POSTS_SELECT_QUERY);

        System.out.println("------------------------------------------");
        System.out.println("V2_User_Audit_Category_MapDB.getWeightageSum");
        System.out.println("countQuery = " + POSTS_SELECT_QUERY);
        System.out.println("------------------------------------------");

        SQLiteDatabase db = dataBase.getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{userAuditId});

        try {
            if (cursor.moveToFirst()) {
                do {

                    V2_User_Audit_Category_Map categoryMap = new V2_User_Audit_Category_Map();
                    categoryMap.setId(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.ID)));
                    categoryMap.setCategory_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CATEGORY_ID)));
                    categoryMap.setBuid(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.BUID)));
                    categoryMap.setAuditee_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.AUDITEE_ID)));
                    categoryMap.setDependent_category_ids(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.DEPENDENT_CATEGORY_IDS)));
                    categoryMap.setUser_audit_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.USER_AUDIT_ID)));
                    categoryMap.setCategory_name(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CATEGORY_NAME)));
                    categoryMap.setStatus(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.STATUS)));
                    categoryMap.setWeightage(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.WEIGHTAGE)));
                    categoryMap.setIs_static(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.IS_STATIC)));
                    categoryMap.setParent_category_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID)));
                    categoryMap.setOrder_by(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.ORDER_BY)));
                    categoryMap.setCalculate_score_weightage(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CALCULATE_SCORE_WEIGHTAGE)));
                    categoryMap.setIsSubmit(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.ISSUBMIT)));
                    categoryMap.setMax_deducted_category1(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.MAX_DEDUCTED_CATEGORY1)));
                    categoryMap.setMax_deducted_category2(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.MAX_DEDUCTED_CATEGORY2)));
                    categoryMap.setTotal_marks_deducted(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.TOTAL_MARKS_DEDUCTED)));
                    categoryMap.setWeighted_score(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.WEIGHTED_SCORE)));
                    categoryMap.setNo_of_employee_left_cat1(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.NO_OF_EMPLOYEE_LEFT_CAT1)));
                    categoryMap.setNo_of_employee_left_cat2(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.NO_OF_EMPLOYEE_LEFT_CAT2)));
                    categoryMap.setNo_of_equip_not_in_use(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.NO_OF_EQUIP_NOT_IN_USE)));

                    records.add(categoryMap);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return records;
    }

    /**
     * Returns the ACTIVE direct children of categoryID in one audit whose
     * calculate_score_weightage is 'Y' or whose is_static is 'N', fully populated. An empty list
     * means no child passes these filters, even if the category has children that fail them.
     */
    public static ArrayList<V2_User_Audit_Category_Map> CheckHasChild(String categoryID,
                                                                      String userAuditID,
                                                                      DBHelper dataBase) {

        ArrayList<V2_User_Audit_Category_Map> records = new ArrayList<>();

        String countQuery = "select * from " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " where " + V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID + " =?" +
                " AND " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " "+" = ?" +
                " AND "+ V2_User_Audit_Category_MapDB.STATUS + "='ACTIVE'"+" AND (" + CALCULATE_SCORE_WEIGHTAGE + " = 'Y' OR " + IS_STATIC + " = 'N' )";

        System.out.println("------------------------------------------");
        System.out.println("CheckHasChild.isChildCategoryExists");
        System.out.println("user_audit_id = [" + userAuditID + "]");
        System.out.println("countQuery = " + countQuery);
        System.out.println("------------------------------------------");
        SQLiteDatabase db = dataBase.getReadableDatabase();
        // Binds the parent id first and the audit id second, matching the two placeholders in the
        // text.
        Cursor cursor = db.rawQuery(countQuery, new String[]{categoryID, userAuditID});

        try {
            if (cursor.moveToFirst()) {
                do {

                    V2_User_Audit_Category_Map categoryMap = new V2_User_Audit_Category_Map();

                    categoryMap.setId(cursor.getString(cursor.getColumnIndex(ID)));
                    categoryMap.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                    categoryMap.setBuid(cursor.getString(cursor.getColumnIndex(BUID)));
                    categoryMap.setAuditee_id(cursor.getString(cursor.getColumnIndex(AUDITEE_ID)));
                    categoryMap.setDependent_category_ids(cursor.getString(cursor.getColumnIndex(DEPENDENT_CATEGORY_IDS)));
                    categoryMap.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                    categoryMap.setCategory_name(cursor.getString(cursor.getColumnIndex(CATEGORY_NAME)));
                    categoryMap.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    categoryMap.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));
                    categoryMap.setIs_static(cursor.getString(cursor.getColumnIndex(IS_STATIC)));
                    categoryMap.setParent_category_id(cursor.getString(cursor.getColumnIndex(PARENT_CATEGORY_ID)));
                    categoryMap.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                    categoryMap.setCalculate_score_weightage(cursor.getString(cursor.getColumnIndex(CALCULATE_SCORE_WEIGHTAGE)));
                    categoryMap.setIsSubmit(cursor.getString(cursor.getColumnIndex(ISSUBMIT)));
                    categoryMap.setMax_deducted_category1(cursor.getString(cursor.getColumnIndex(MAX_DEDUCTED_CATEGORY1)));
                    categoryMap.setMax_deducted_category2(cursor.getString(cursor.getColumnIndex(MAX_DEDUCTED_CATEGORY2)));
                    categoryMap.setTotal_marks_deducted(cursor.getString(cursor.getColumnIndex(TOTAL_MARKS_DEDUCTED)));
                    categoryMap.setWeighted_score(cursor.getString(cursor.getColumnIndex(WEIGHTED_SCORE)));
                    categoryMap.setNo_of_employee_left_cat1(cursor.getString(cursor.getColumnIndex(NO_OF_EMPLOYEE_LEFT_CAT1)));
                    categoryMap.setNo_of_employee_left_cat2(cursor.getString(cursor.getColumnIndex(NO_OF_EMPLOYEE_LEFT_CAT2)));
                    categoryMap.setNo_of_equip_not_in_use(cursor.getString(cursor.getColumnIndex(NO_OF_EQUIP_NOT_IN_USE)));

                    records.add(categoryMap);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return records;
    }

    /**
     * Fills one object from the rows matching category and audit, at any status, copying every
     * column and not only the two in the method name. Each pass writes into the same object, so
     * with several matches the last row read wins. With none, the new object is returned
     * untouched. If a read throws mid-row, the logged exception leaves that row's earlier columns
     * mixed with the previous row's later ones.
     */
    public static V2_User_Audit_Category_Map getWeightageAndWeightedScore(DBHelper dataBase,
                                                                      String userAuditID,
                                                                      String categoryID) {

        V2_User_Audit_Category_Map categoryMap = new V2_User_Audit_Category_Map();

        String countQuery = "select * from " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " where " + V2_User_Audit_Category_MapDB.CATEGORY_ID + " = ?" +
                " AND " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " "+" = ?" ;


        System.out.println("------------------------------------------");
        System.out.println("CheckHasChild.isChildCategoryExists");
        System.out.println("user_audit_id = [" + userAuditID + "]");
        System.out.println("countQuery = " + countQuery);
        System.out.println("------------------------------------------");
        SQLiteDatabase db = dataBase.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{categoryID, userAuditID});

        try {
            if (cursor.moveToFirst()) {
                do {

                    categoryMap.setId(cursor.getString(cursor.getColumnIndex(ID)));
                    categoryMap.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                    categoryMap.setBuid(cursor.getString(cursor.getColumnIndex(BUID)));
                    categoryMap.setAuditee_id(cursor.getString(cursor.getColumnIndex(AUDITEE_ID)));
                    categoryMap.setDependent_category_ids(cursor.getString(cursor.getColumnIndex(DEPENDENT_CATEGORY_IDS)));
                    categoryMap.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                    categoryMap.setCategory_name(cursor.getString(cursor.getColumnIndex(CATEGORY_NAME)));
                    categoryMap.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    categoryMap.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));
                    categoryMap.setIs_static(cursor.getString(cursor.getColumnIndex(IS_STATIC)));
                    categoryMap.setParent_category_id(cursor.getString(cursor.getColumnIndex(PARENT_CATEGORY_ID)));
                    categoryMap.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                    categoryMap.setCalculate_score_weightage(cursor.getString(cursor.getColumnIndex(CALCULATE_SCORE_WEIGHTAGE)));
                    categoryMap.setIsSubmit(cursor.getString(cursor.getColumnIndex(ISSUBMIT)));
                    categoryMap.setMax_deducted_category1(cursor.getString(cursor.getColumnIndex(MAX_DEDUCTED_CATEGORY1)));
                    categoryMap.setMax_deducted_category2(cursor.getString(cursor.getColumnIndex(MAX_DEDUCTED_CATEGORY2)));
                    categoryMap.setTotal_marks_deducted(cursor.getString(cursor.getColumnIndex(TOTAL_MARKS_DEDUCTED)));
                    categoryMap.setWeighted_score(cursor.getString(cursor.getColumnIndex(WEIGHTED_SCORE)));
                    categoryMap.setNo_of_employee_left_cat1(cursor.getString(cursor.getColumnIndex(NO_OF_EMPLOYEE_LEFT_CAT1)));
                    categoryMap.setNo_of_employee_left_cat2(cursor.getString(cursor.getColumnIndex(NO_OF_EMPLOYEE_LEFT_CAT2)));
                    categoryMap.setNo_of_equip_not_in_use(cursor.getString(cursor.getColumnIndex(NO_OF_EQUIP_NOT_IN_USE)));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return categoryMap;
    }

    /**
     * Returns the submitted rows (isSubmit 'Y') of the audit whose category_id is any id in the
     * comma-separated categoryID, at any status, fully populated. The IN list gets one ? per id,
     * so each id is bound separately rather than pasted into the text. A null categoryID throws
     * NullPointerException in splitIds while the text is built, before any database access.
     */
    public static ArrayList<V2_User_Audit_Category_Map> getWarrantyIsSubmit(DBHelper dataBase ,
                                                                             String userAuditID,
                                                                             String categoryID) {

        ArrayList<V2_User_Audit_Category_Map> records = new ArrayList<>();
        String countQuery = "select * from " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " where " + V2_User_Audit_Category_MapDB.CATEGORY_ID + " IN("+ placeholders(splitIds(categoryID).length) +")"+
                " AND " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " "+" = ?" +
                " AND "+V2_User_Audit_Category_MapDB.ISSUBMIT +" = 'Y'";
        // Example: categoryID "3, 5" splits to "3" and "5", the text reads IN(?,?) followed by the
        // audit placeholder, and queryArgs becomes "3", "5", userAuditID. splitIds runs once for
        // the text and once here, and both calls yield the same parts, so the placeholder count
        // and the argument count agree.
        String[] categoryIds = splitIds(categoryID);
        // copyOf returns a new array one slot longer; the extra slot stays null until the next
        // line puts the audit id there, last, because its placeholder follows the IN list.
        String[] queryArgs = Arrays.copyOf(categoryIds, categoryIds.length + 1);
        queryArgs[categoryIds.length] = userAuditID;


        System.out.println("------------------------------------------");
        System.out.println("CheckHasChild.isChildCategoryExists");
        System.out.println("user_audit_id = [" + userAuditID + "]");
        System.out.println("countQuery = " + countQuery);
        System.out.println("------------------------------------------");
        SQLiteDatabase db = dataBase.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, queryArgs);

        try {
            if (cursor.moveToFirst()) {
                do {

                    V2_User_Audit_Category_Map categoryMap = new V2_User_Audit_Category_Map();
                    categoryMap.setId(cursor.getString(cursor.getColumnIndex(ID)));
                    categoryMap.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                    categoryMap.setBuid(cursor.getString(cursor.getColumnIndex(BUID)));
                    categoryMap.setAuditee_id(cursor.getString(cursor.getColumnIndex(AUDITEE_ID)));
                    categoryMap.setDependent_category_ids(cursor.getString(cursor.getColumnIndex(DEPENDENT_CATEGORY_IDS)));
                    categoryMap.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                    categoryMap.setCategory_name(cursor.getString(cursor.getColumnIndex(CATEGORY_NAME)));
                    categoryMap.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    categoryMap.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));
                    categoryMap.setIs_static(cursor.getString(cursor.getColumnIndex(IS_STATIC)));
                    categoryMap.setParent_category_id(cursor.getString(cursor.getColumnIndex(PARENT_CATEGORY_ID)));
                    categoryMap.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                    categoryMap.setCalculate_score_weightage(cursor.getString(cursor.getColumnIndex(CALCULATE_SCORE_WEIGHTAGE)));
                    categoryMap.setIsSubmit(cursor.getString(cursor.getColumnIndex(ISSUBMIT)));
                    categoryMap.setMax_deducted_category1(cursor.getString(cursor.getColumnIndex(MAX_DEDUCTED_CATEGORY1)));
                    categoryMap.setMax_deducted_category2(cursor.getString(cursor.getColumnIndex(MAX_DEDUCTED_CATEGORY2)));
                    categoryMap.setTotal_marks_deducted(cursor.getString(cursor.getColumnIndex(TOTAL_MARKS_DEDUCTED)));
                    categoryMap.setWeighted_score(cursor.getString(cursor.getColumnIndex(WEIGHTED_SCORE)));
                    categoryMap.setNo_of_employee_left_cat1(cursor.getString(cursor.getColumnIndex(NO_OF_EMPLOYEE_LEFT_CAT1)));
                    categoryMap.setNo_of_employee_left_cat2(cursor.getString(cursor.getColumnIndex(NO_OF_EMPLOYEE_LEFT_CAT2)));
                    categoryMap.setNo_of_equip_not_in_use(cursor.getString(cursor.getColumnIndex(NO_OF_EQUIP_NOT_IN_USE)));

                    records.add(categoryMap);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return records;
    }

    /**
     * Writes a new weightage for one category in one audit and returns true when at least one row
     * matched. The value is stored as the string given, with no numeric check, and nothing is
     * caught. The where arguments bind category first, then audit.
     */
    public static boolean updateWeightage(DBHelper database, String userAuditID, String wightage, String categoryId) {
        SQLiteDatabase db = database.getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put(V2_User_Audit_Category_MapDB.WEIGHTAGE, wightage);

        // updating row
        int i = db.update(V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP, values, V2_User_Audit_Category_MapDB.CATEGORY_ID + " = ?" + " AND " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?",
                new String[]{categoryId, userAuditID});
        if (i != 0) {

            Log.d(TAG, "Number of rows updated - " + i);
            return true;
        }
        return false;
    }

    /**
     * Returns the parent_category_id of the category in the audit, ignoring status. Unlike
     * getParentCategoryID above, the database comes first and the ids follow in category, audit
     * order. The bound arguments run audit then category to match the query text.
     */
    public static String getParentCategoryId(DBHelper dataBase, String categoryId, String userAuditId) {
        // Returned unchanged when the category has no row in the audit.
        String parentCatId = "";


        String selectQuery = "Select "+ PARENT_CATEGORY_ID +" from " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " cm where cm." + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?"+
                " AND cm."+ CATEGORY_ID + " = ?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditId + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");


        SQLiteDatabase db = dataBase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{userAuditId, categoryId});

        // only the first row's value is kept
        if (cursor.moveToFirst()) {
            parentCatId = cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID));
        }
        while (cursor.moveToNext()) {
        }
        cursor.close();

        return parentCatId;
    }

    /**
     * Stores weightedScore as a float for one category in one audit and returns true if any row
     * matched; nothing is caught. updateCategoryMapWeightedScore runs the same update but takes
     * score, category, audit rather than audit, category, score, so moving a call between the two
     * means reordering its arguments.
     */
    public static boolean updateWeightedScore(DBHelper database, String userAuditID, String categoryServerID, float weightedScore) {
        SQLiteDatabase db = database.getWritableDatabase();


        ContentValues values = new ContentValues();
        // ContentValues keeps the value as a Float. The readers here get it back as text through
        // getString, or through SUM in getParentWeightedScoreSum and getSumOfAll.
        values.put(V2_User_Audit_Category_MapDB.WEIGHTED_SCORE, weightedScore);

        // updating row
        int i = db.update(V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP, values, V2_User_Audit_Category_MapDB.CATEGORY_ID + " = ?" + " AND " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?",
                new String[]{categoryServerID, userAuditID});
        if (i != 0) {

            Log.d(TAG, "Number of rows updated - " + i);
            return true;
        }

        return false;
    }

    /**
     * Returns every row of the audit at any level and status, fully populated, in no defined
     * order. It reads the same rows as getAllCategoeyMap. Here, though, a mapping error is logged
     * and the list built so far is returned, instead of the exception propagating.
     */
    public static ArrayList<V2_User_Audit_Category_Map> getAllCategoryMapRecord(DBHelper database, String userAuditId) {
        ArrayList<V2_User_Audit_Category_Map> records = new ArrayList<>();

        String selectQuery = "select * from " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " where " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " "+" = ?";

        System.out.println("------------------------------------------");
        System.out.println("CheckHasChild.isChildCategoryExists");
        System.out.println("user_audit_id = [" + userAuditId + "]");
        System.out.println("countQuery = " + selectQuery);
        System.out.println("------------------------------------------");
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{userAuditId});

        try {
            if (cursor.moveToFirst()) {
                do {

                    V2_User_Audit_Category_Map categoryMap = new V2_User_Audit_Category_Map();

                    categoryMap.setId(cursor.getString(cursor.getColumnIndex(ID)));
                    categoryMap.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                    categoryMap.setBuid(cursor.getString(cursor.getColumnIndex(BUID)));
                    categoryMap.setAuditee_id(cursor.getString(cursor.getColumnIndex(AUDITEE_ID)));
                    categoryMap.setDependent_category_ids(cursor.getString(cursor.getColumnIndex(DEPENDENT_CATEGORY_IDS)));
                    categoryMap.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                    categoryMap.setCategory_name(cursor.getString(cursor.getColumnIndex(CATEGORY_NAME)));
                    categoryMap.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                    categoryMap.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));
                    categoryMap.setIs_static(cursor.getString(cursor.getColumnIndex(IS_STATIC)));
                    categoryMap.setParent_category_id(cursor.getString(cursor.getColumnIndex(PARENT_CATEGORY_ID)));
                    categoryMap.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                    categoryMap.setCalculate_score_weightage(cursor.getString(cursor.getColumnIndex(CALCULATE_SCORE_WEIGHTAGE)));
                    categoryMap.setIsSubmit(cursor.getString(cursor.getColumnIndex(ISSUBMIT)));
                    categoryMap.setMax_deducted_category1(cursor.getString(cursor.getColumnIndex(MAX_DEDUCTED_CATEGORY1)));
                    categoryMap.setMax_deducted_category2(cursor.getString(cursor.getColumnIndex(MAX_DEDUCTED_CATEGORY2)));
                    categoryMap.setTotal_marks_deducted(cursor.getString(cursor.getColumnIndex(TOTAL_MARKS_DEDUCTED)));
                    categoryMap.setWeighted_score(cursor.getString(cursor.getColumnIndex(WEIGHTED_SCORE)));
                    categoryMap.setNo_of_employee_left_cat1(cursor.getString(cursor.getColumnIndex(NO_OF_EMPLOYEE_LEFT_CAT1)));
                    categoryMap.setNo_of_employee_left_cat2(cursor.getString(cursor.getColumnIndex(NO_OF_EMPLOYEE_LEFT_CAT2)));
                    categoryMap.setNo_of_equip_not_in_use(cursor.getString(cursor.getColumnIndex(NO_OF_EQUIP_NOT_IN_USE)));

                    records.add(categoryMap);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }


        return records;
    }

    /**
     * Sums weighted_score over the direct children of parentCatId in one audit whose
     * calculate_score_weightage is 'Y' or whose is_static is 'N', with no status filter. The SUM
     * has no alias, so its value is read by position from column 0 as a float. Example: children
     * with 12.5 (flag 'Y'), 7.5 (is_static 'N') and 5 (flag 'N', is_static 'Y') give 20.0.
     */
    public static float getParentWeightedScoreSum(DBHelper dataBase, String parentCatId, String userAuditID) {
        float weightedScoreSum = 0;
        String selectQuery = "SELECT SUM("+ WEIGHTED_SCORE +") from "+ TABLE_V2_USER_AUDIT_CATEGORY_MAP+
        " where " + PARENT_CATEGORY_ID + " = ?" +
        " AND " + USER_AUDIT_ID +" = ?" +
        " AND (" + CALCULATE_SCORE_WEIGHTAGE + " = 'Y' OR " + IS_STATIC + " = 'N')";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println(" userAuditID = ["+userAuditID);
        System.out.println("selectQuery = "+selectQuery);
        System.out.println("----------------------------------------------------------------------");


        SQLiteDatabase db = dataBase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{parentCatId, userAuditID});

        if (cursor != null && cursor.moveToFirst()) {
            weightedScoreSum = cursor.getFloat(0);
            System.out.println("Row Count = " + weightedScoreSum);
        }
        cursor.close();
        return weightedScoreSum;
    }

    /**
     * Same update as updateWeightedScore: sets weighted_score for a category and audit, returns
     * true when any row matched, and catches nothing. The where arguments bind category first,
     * then audit.
     */
    public static boolean updateCategoryMapWeightedScore(DBHelper database, float weightedScore, String categoryId, String userAuditID) {
        SQLiteDatabase db = database.getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put(V2_User_Audit_Category_MapDB.WEIGHTED_SCORE, weightedScore);

        // updating row
        int i = db.update(V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP, values, V2_User_Audit_Category_MapDB.CATEGORY_ID + " = ?" + " AND " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?",
                new String[]{categoryId, userAuditID});
        if (i != 0) {

            Log.d(TAG, "Number of rows updated - " + i);
            return true;
        }

        return false;
    }

    /**
     * Sets weighted_score on the row whose category_id is the fixed string "10" in the given
     * audit; the category is not a parameter. Returns true only if such a row exists in that
     * audit.
     */
    public static boolean updateServiceProcessChecklistWeightedScore(DBHelper database, String userAuditID, float weightedScore) {
        SQLiteDatabase db = database.getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put(V2_User_Audit_Category_MapDB.WEIGHTED_SCORE, weightedScore);

        // updating row
        int i = db.update(V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP, values, V2_User_Audit_Category_MapDB.CATEGORY_ID + " = ?" + " AND " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?",
                new String[]{"10", userAuditID});
        if (i != 0) {

            Log.d(TAG, "Number of rows updated - " + i);
            return true;
        }

        return false;
    }

    /**
     * Runs the same query as getAllUserAuditCategories, returning ACTIVE top-level rows of the
     * audit ordered by order_by. It copies the same columns plus weighted_score. id, buid,
     * auditee_id and the deduction counters remain unset.
     */
    public static ArrayList<V2_User_Audit_Category_Map> getAllCategoryByUAM(DBHelper database, String userAUDITID) {

        ArrayList<V2_User_Audit_Category_Map> records = new ArrayList<>();
        String POSTS_SELECT_QUERY = "SELECT * " +
                "FROM " + V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " WHERE " + V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ?" +
                " AND " + STATUS + " = 'ACTIVE' AND " + PARENT_CATEGORY_ID + " = " + 0 + " ORDER BY ORDER_BY ASC";

        Log.d(TAG, POSTS_SELECT_QUERY);

        System.out.println("V2_User_Audit_Category_MapDB.getAllUserAuditCategories");
        System.out.println("userAuditID = [" + userAUDITID + "]");
        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{userAUDITID});

        try {
            if (cursor.moveToFirst()) {
                do {

                    V2_User_Audit_Category_Map categoryMap = new V2_User_Audit_Category_Map();
                    categoryMap.setCategory_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CATEGORY_ID)));
                    categoryMap.setDependent_category_ids(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.DEPENDENT_CATEGORY_IDS)));
                    categoryMap.setUser_audit_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.USER_AUDIT_ID)));
                    categoryMap.setCategory_name(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CATEGORY_NAME)));
                    categoryMap.setStatus(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.STATUS)));
                    categoryMap.setWeightage(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.WEIGHTAGE)));
                    categoryMap.setWeighted_score(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.WEIGHTED_SCORE)));
                    categoryMap.setIs_static(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.IS_STATIC)));
                    categoryMap.setParent_category_id(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID)));
                    categoryMap.setOrder_by(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.ORDER_BY)));
                    categoryMap.setCalculate_score_weightage(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.CALCULATE_SCORE_WEIGHTAGE)));
                    categoryMap.setIsSubmit(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Category_MapDB.ISSUBMIT)));

                    records.add(categoryMap);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return records;
    }

    /**
     * Returns, in one object, the sums of weightage and weighted_score over the top-level rows
     * (parent_category_id '0') of the audit, at any status. Both aggregates come from one row and
     * are aliased to the column names so getColumnIndex finds them. With no top-level rows both
     * sums are NULL. Example: top-level weightages 40 and 60 with weighted scores 30 and 45 give
     * 100 and 75.
     */
    public static V2_User_Audit_Category_Map getSumOfAll(DBHelper database, String userAuditID) {
        V2_User_Audit_Category_Map record = new  V2_User_Audit_Category_Map();

        String selectQuery = "SELECT SUM("+ WEIGHTAGE +") AS "+WEIGHTAGE+","+"SUM("+WEIGHTED_SCORE+") AS weighted_score from "+ V2_User_Audit_Category_MapDB.TABLE_V2_USER_AUDIT_CATEGORY_MAP +
                " where " + V2_User_Audit_Category_MapDB.PARENT_CATEGORY_ID + " = " + "'0'"+
                " AND "+ V2_User_Audit_Category_MapDB.USER_AUDIT_ID + " = ? ";



        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println(" userAuditID = ["+userAuditID);
        System.out.println("selectQuery = "+selectQuery);
        System.out.println("----------------------------------------------------------------------");


        SQLiteDatabase db = database.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{userAuditID});

        if (cursor.moveToFirst()) {
            do {
                record.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));
                record.setWeighted_score(cursor.getString(cursor.getColumnIndex(WEIGHTED_SCORE)));


            } while (cursor.moveToNext());
        }

        cursor.close();
        return record;
    }

    /**
     * Splits a comma-separated id list and trims spaces around each part, so "3, 5 ,7" becomes
     * "3", "5" and "7". String.split drops trailing empty parts, so "3,5," gives two ids. An empty
     * part in the middle, as in "3,,5", stays as an element and is bound like any other. A null
     * argument throws NullPointerException.
     */
    private static String[] splitIds(String ids) {
        String[] parts = ids.split(",");
        for (int k = 0; k < parts.length; k++) {
            parts[k] = parts[k].trim();
        }
        return parts;
    }

    /**
     * Joins count question marks with commas; for example, 3 gives "?,?,?". A comma goes before
     * every mark after the first, so there is none at either end, and a count of 0 or less yields
     * no marks at all.
     */
    private static String placeholders(int count) {
        StringBuilder builder = new StringBuilder();
        for (int k = 0; k < count; k++) {
            if (k > 0) {
                builder.append(',');
            }
            builder.append('?');
        }
        return builder.toString();
    }
}
