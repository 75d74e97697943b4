/*
 * Stores and reads per-audit question rows in one SQLite table through static helpers, each of
 * which is given a DBHelper and opens the database itself. Whole rows are written by insert or
 * matched by row id. Partial updates match on question, category, user audit and sometimes topic
 * ids. Readers rebuild model objects field by field from cursors, sometimes joined with
 * per-question column values or formula mappings. Other queries sum achieved and max scores, count
 * rows whose isSaved is 'N', read one column chosen at run time, or combine category-map
 * weightages into an adherence percentage.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_New_Question_Master;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

/**
 * All members are static and the class keeps no fields beyond column-name constants. Callers pass
 * a DBHelper to every method, and calls share nothing except the rows already in the database.
 */
public class V2_User_Audit_New_Question_MasterDB {

    private static final String TAG = "V2UserAuditNewQuestionMaster";
    /**
     * Every query and update here targets this table. The other tables these queries read (column
     * values, category master, formula mapping, category map, audit master) are named as literals
     * inside the SQL strings, not as constants.
     */
    public static final String TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER = "v2_user_audit_new_question_master";
    /**
     * Each column constant serves both as the ContentValues key when writing and as the name
     * looked up with getColumnIndex when reading. Renaming one changes what is stored and what is
     * read back.
     */
    public static final String ID = "id";
    public static final String USER_AUDIT_ID = "user_audit_id";
    public static final String QUESTION_DESC = "question_desc";
    public static final String CATEGORY_ID = "category_id";
    public static final String TOPIC_ID = "topic_id";
    public static final String QUESTION_SCORE_FORMULA = "question_score_formula";
    public static final String REQUIRED_DEPENDANT = "required_dependant";
    public static final String REQUIRED_VALUE = "required_value";
    public static final String ACHIEVED_SCORE_FORMULA = "achieved_score_formula";
    public static final String MAX_SCORE = "max_score";
    public static final String REQUIRED = "required";
    public static final String AVAILABLE = "available";
    public static final String NO_OF_TRAINED = "no_of_trained";
    public static final String REMARK = "remark";
    /**
     * The count helpers compare this column with the literal 'N'. A row holding any other value,
     * including NULL (since NULL = 'N' is not true in SQL), is left out of those counts.
     */
    public static final String ISSAVED = "isSaved";
    /**
     * Holds the question's own id, which is distinct from ID (the row id). The partial updates and
     * the formula lookups match on this column, while updateUserAuditNewQuestionMaster matches on
     * ID.
     */
    public static final String V2QUESTION_ID = "question_id";
    public static final String CREATED_BY = "created_by";
    public static final String UPDATED_BY = "updated_by";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";
    public static final String V2QUESTION_TYPE = "question_type";
    /**
     * Only some readers keep rows whose status is 'ACTIVE'. The plain counts by topic or category,
     * the all-rows reader and the minimum-result reader include rows of any status.
     */
    public static final String STATUS = "status";
    /**
     * Lists are sorted with "qm.ORDER_BY". SQL identifiers are case-insensitive, so that sort key
     * resolves to this order_by column.
     */
    public static final String ORDER_BY = "order_by";
    public static final String QUES_GROUP_SEQ = "ques_group_seq";
    public static final String NO_OF_TRAINED_COMPULSORY = "no_of_trained_compulsory";
    public static final String ACHIEVED_SCORE = "achieved_score";


    /**
     * Inserts one full record and returns the new row id, or 0 when the insert fails. Every column
     * constant except the joined-only ones is copied from the record's getters.
     */
    @SuppressLint("LongLogTag")
    public static long addUserAuditNewQuestionMaster(V2_User_Audit_New_Question_Master record, DBHelper helper) {
        SQLiteDatabase database = helper.getWritableDatabase();
        long rowId = 0;
        // The insert runs in an explicit transaction. It is marked successful only after
        // insertOrThrow returns, so a failed insert leaves the table unchanged when endTransaction
        // runs.
        database.beginTransaction();
        try {

            System.out.println("record = [" + record + "], database = [" + helper + "]");

            ContentValues values = new ContentValues();
            // The caller's id is written as given rather than left to the database.
            // updateUserAuditNewQuestionMaster later finds the row again by this same value.
            values.put(ID, record.getId());
            values.put(V2QUESTION_ID, record.getQuestion_id());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(QUESTION_DESC, record.getQuestion_desc());
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(TOPIC_ID, record.getTopic_id());
            values.put(QUESTION_SCORE_FORMULA, record.getQuestion_score_formula());
            values.put(REQUIRED_DEPENDANT, record.getRequired_dependant());
            values.put(REQUIRED_VALUE, record.getRequired_value());
            values.put(ACHIEVED_SCORE_FORMULA, record.getAchieved_score_formula());
            values.put(MAX_SCORE, record.getMax_score());
            values.put(REQUIRED, record.getRequired());
            values.put(AVAILABLE, record.getAvailable());
            values.put(ACHIEVED_SCORE, record.getAchieved_score());
            values.put(NO_OF_TRAINED, record.getNo_of_trained());
            values.put(REMARK, record.getRemark());
            values.put(ISSAVED, record.getIsSaved());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(UPDATED_DATE, record.getUpdated_date());
            values.put(V2QUESTION_TYPE, record.getQuestion_type());
            values.put(STATUS, record.getStatus());
            values.put(ORDER_BY, record.getOrder_by());
            values.put(QUES_GROUP_SEQ, record.getQues_group_seq());
            values.put(NO_OF_TRAINED_COMPULSORY, record.getNo_of_trained_compulsory());

            // insertOrThrow raises an exception instead of returning -1. The catch therefore
            // leaves rowId at its initial 0. For example, an insert rejected by a constraint
            // returns 0, never -1.
            rowId = database.insertOrThrow(TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER, null, values);
            System.out.println("Audit ID = " + rowId);
            Log.d(TAG, "Rows Inserted -- " + rowId);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            // endTransaction commits only when setTransactionSuccessful was reached. After the
            // catch path it rolls back.
            database.endTransaction();
        }
        return rowId;
    }


    /**
     * Rewrites every column of the row whose ID equals record.getId(), including ID itself with
     * the same value. Returns true when at least one row changed. Returns false when no row
     * matched or an SQLiteException was raised.
     */
    @SuppressLint("LongLogTag")
    public static boolean updateUserAuditNewQuestionMaster(V2_User_Audit_New_Question_Master record, DBHelper helper) {
        SQLiteDatabase database = helper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(V2QUESTION_ID, record.getQuestion_id());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(QUESTION_DESC, record.getQuestion_desc());
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(TOPIC_ID, record.getTopic_id());
            values.put(QUESTION_SCORE_FORMULA, record.getQuestion_score_formula());
            values.put(REQUIRED_DEPENDANT, record.getRequired_dependant());
            values.put(REQUIRED_VALUE, record.getRequired_value());
            values.put(ACHIEVED_SCORE_FORMULA, record.getAchieved_score_formula());
            values.put(MAX_SCORE, record.getMax_score());
            values.put(REQUIRED, record.getRequired());
            values.put(AVAILABLE, record.getAvailable());
            values.put(ACHIEVED_SCORE, record.getAchieved_score());
            values.put(NO_OF_TRAINED, record.getNo_of_trained());
            values.put(REMARK, record.getRemark());
            values.put(ISSAVED, record.getIsSaved());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(UPDATED_DATE, record.getUpdated_date());
            values.put(V2QUESTION_TYPE, record.getQuestion_type());
            values.put(STATUS, record.getStatus());
            values.put(ORDER_BY, record.getOrder_by());
            values.put(QUES_GROUP_SEQ, record.getQues_group_seq());
            values.put(NO_OF_TRAINED_COMPULSORY, record.getNo_of_trained_compulsory());

            // Only ID is matched here, so the question, category, topic and audit columns are
            // overwritten with whatever the record holds. Unlike the insert, this runs without an
            // explicit transaction.
            int rowsUpdated = database.update(TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER, values, ID + "= ?", new String[]{record.getId()});

            // update returns the number of rows changed. A record whose id matches no row gives 0
            // and falls through to return false.
            if (rowsUpdated != 0) {
                Log.d(TAG, "Number of rows updated - " + rowsUpdated);

                return true;

            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    /**
     * Sums achieved_score and max_score over rows with the given category id and user audit, and
     * returns them in a new model object whose other fields are left at their defaults.
     */
    public static V2_User_Audit_New_Question_Master getCategorScore(DBHelper databaseHelper, String v2ServerID, String userAuditID) {
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        V2_User_Audit_New_Question_Master question = new V2_User_Audit_New_Question_Master();

        String selectQuery = "SELECT SUM(nqm." + ACHIEVED_SCORE + ") as " + ACHIEVED_SCORE +
                " , sum(nqm." + MAX_SCORE + ") as  " + MAX_SCORE +
                " from " + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER + " nqm" +
                " where nqm." + CATEGORY_ID + " = ?" +
                " and nqm." + USER_AUDIT_ID + " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("getV2NewCategorScore");
        System.out.println("userAuditID = [" + userAuditID + "], categoryServerID = [" + v2ServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        // The first argument binds to category_id and the second to user_audit_id, following the
        // placeholder order in the query.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(v2ServerID), String.valueOf(userAuditID)});

        // An aggregate query without GROUP BY always yields exactly one row, so this loop body
        // runs once. When no rows match, SUM gives NULL, and both scores are set to null rather
        // than "0".
        if (cursor.moveToFirst()) {
            do {
                question.setAchieved_score(cursor.getString(cursor.getColumnIndex(V2_User_Audit_New_Question_MasterDB.ACHIEVED_SCORE)));
                question.setMax_score(cursor.getString(cursor.getColumnIndex(V2_User_Audit_New_Question_MasterDB.MAX_SCORE)));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return question;
    }

    /**
     * Sums achieved_score and max_score over the audit's rows whose category is a direct child of
     * the given category. The parent's own rows and deeper descendants are not included.
     */
    public static V2_User_Audit_New_Question_Master getChildCategorScore(DBHelper databaseHelper, String v2ServerID, String userAuditID) {
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        V2_User_Audit_New_Question_Master question = new V2_User_Audit_New_Question_Master();

        // The sub-select reads v2_new_category_master. Only categories whose parent_category_id
        // equals the first bound value feed the IN list. If the parent has no children, the list
        // is empty and both sums come back NULL.
        String selectQuery = "SELECT SUM(nqm." + ACHIEVED_SCORE + ") as " + ACHIEVED_SCORE +
                " , sum(nqm." + MAX_SCORE + ") as  " + MAX_SCORE +
                " from " + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER + " nqm" +
                " where nqm." + CATEGORY_ID +
                " in(select c.category_id from v2_new_category_master c where c.parent_category_id = ? )" +
                " and nqm." + USER_AUDIT_ID + " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("getChildCategorScore");
        System.out.println("userAuditID = [" + userAuditID + "], categoryServerID = [" + v2ServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(v2ServerID), String.valueOf(userAuditID)});

        if (cursor.moveToFirst()) {
            do {
                question.setAchieved_score(cursor.getString(cursor.getColumnIndex(V2_User_Audit_New_Question_MasterDB.ACHIEVED_SCORE)));
                question.setMax_score(cursor.getString(cursor.getColumnIndex(V2_User_Audit_New_Question_MasterDB.MAX_SCORE)));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return question;
    }

    /**
     * Sums achieved_score and max_score for one topic within one category and audit. The result is
     * returned in a new model object, as in getCategorScore.
     */
    public static V2_User_Audit_New_Question_Master getNewTopicScore(DBHelper databaseHelper, String categoryID, String v2ServerID, String userAuditID) {
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        V2_User_Audit_New_Question_Master question = new V2_User_Audit_New_Question_Master();

        String selectQuery = "SELECT SUM(nqm." + ACHIEVED_SCORE + ") as " + ACHIEVED_SCORE +
                " , sum(nqm." + MAX_SCORE + ") as  " + MAX_SCORE +
                " from " + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER + " nqm" +
                " where nqm." + TOPIC_ID + " = ?" +
                " and nqm." + USER_AUDIT_ID + " = ?" +
                " and " + CATEGORY_ID + " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("getV2NewCategorScore");
        System.out.println("userAuditID = [" + userAuditID + "], categoryServerID = [" + v2ServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        // Bind order follows the placeholders. v2ServerID goes to topic_id, userAuditID to
        // user_audit_id, and categoryID to category_id, even though categoryID is the second
        // parameter of the method.
        Cursor cursor = database.rawQuery(selectQuery,
                new String[]{String.valueOf(v2ServerID), String.valueOf(userAuditID), String.valueOf(categoryID)});

        if (cursor.moveToFirst()) {
            do {
                question.setAchieved_score(cursor.getString(cursor.getColumnIndex(V2_User_Audit_New_Question_MasterDB.ACHIEVED_SCORE)));
                question.setMax_score(cursor.getString(cursor.getColumnIndex(V2_User_Audit_New_Question_MasterDB.MAX_SCORE)));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return question;
    }

    /**
     * Returns the active questions of one topic, category and audit, sorted by order_by. Each
     * question is extended with part_no and app_model from the matching column-value row.
     */
    public static ArrayList<V2_User_Audit_New_Question_Master> getALlNewQuestionByTopicID(DBHelper database, String userAuditID, String v2ServerID, String categoryID) {
        ArrayList<V2_User_Audit_New_Question_Master> question_topicArrayList = new ArrayList<>();

        // The LEFT JOIN keeps questions that have no column-value row. It also yields one output
        // row per matching column-value row, so a question with two such rows appears twice in the
        // list.
        String selectQuery = "SELECT  qm.*," +
                "qcv.part_no, " +
                "qcv. app_model " +
                " FROM " + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER + " qm" +
                " LEFT JOIN  v2_user_audit_question_column_value qcv" +
                " ON qcv.question_id = qm." + V2QUESTION_ID +
                " AND qcv.user_audit_id = qm." + USER_AUDIT_ID +
                " WHERE " + TOPIC_ID + " = ? AND qm." + USER_AUDIT_ID + " = ?" +
                " AND " + CATEGORY_ID + " = ?" + " AND " + STATUS + " = 'ACTIVE' ORDER BY qm.ORDER_BY ASC";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("getALlNewQuestionByTopicID");
        System.out.println("userAuditID = [" + userAuditID + "], topicServerID = [" + v2ServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        // v2ServerID binds to topic_id, userAuditID to the audit id, and categoryID to
        // category_id, matching the order of the WHERE clause.
        Cursor cursor = database.getReadableDatabase().rawQuery(selectQuery,
                new String[]{String.valueOf(v2ServerID), String.valueOf(userAuditID), String.valueOf(categoryID)});

        if (cursor.moveToFirst()) {

            do {
                V2_User_Audit_New_Question_Master question = new V2_User_Audit_New_Question_Master();
                question.setId(cursor.getString(cursor.getColumnIndex(ID)));
                question.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                question.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                question.setQuestion_id(cursor.getString(cursor.getColumnIndex(V2QUESTION_ID)));
                question.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                question.setQuestion_desc(cursor.getString(cursor.getColumnIndex(QUESTION_DESC)));
                question.setAchieved_score(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE)));
                question.setMax_score(cursor.getString(cursor.getColumnIndex(MAX_SCORE)));
                question.setRequired_value(cursor.getString(cursor.getColumnIndex(REQUIRED_VALUE)));
                question.setQuestion_score_formula(cursor.getString(cursor.getColumnIndex(QUESTION_SCORE_FORMULA)));
                question.setRequired_dependant(cursor.getString(cursor.getColumnIndex(REQUIRED_DEPENDANT)));
                question.setAchieved_score_formula(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE_FORMULA)));
                question.setAvailable(cursor.getString(cursor.getColumnIndex(AVAILABLE)));
                question.setQuestion_type(cursor.getString(cursor.getColumnIndex(V2QUESTION_TYPE)));
                question.setRemark(cursor.getString(cursor.getColumnIndex(REMARK)));
                question.setIsSaved(cursor.getString(cursor.getColumnIndex(ISSAVED)));
                question.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                question.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                question.setQues_group_seq(cursor.getString(cursor.getColumnIndex(QUES_GROUP_SEQ)));
                // These two values come from the joined table. They are null for questions that
                // have no column-value row.
                question.setPart_no(cursor.getString(cursor.getColumnIndex("part_no")));
                question.setApp_model(cursor.getString(cursor.getColumnIndex("app_model")));


                question.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                question.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                question.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                question.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                question.setRequired(cursor.getString(cursor.getColumnIndex(REQUIRED)));

                question.setNo_of_trained_compulsory(cursor.getString(cursor.getColumnIndex(NO_OF_TRAINED_COMPULSORY)));
                question_topicArrayList.add(question);
            } while (cursor.moveToNext());
        }


        cursor.close();
        return question_topicArrayList;
    }

    /**
     * Returns the active questions of one category and audit, sorted by order_by. Each is enriched
     * with norms, experience and qualification from the column-value table.
     */
    public static ArrayList<V2_User_Audit_New_Question_Master> getALlNewManpowerQuestion(DBHelper database, String userAuditID, String v2ServerID) {
        ArrayList<V2_User_Audit_New_Question_Master> question_topicArrayList = new ArrayList<>();

        // This is an INNER JOIN, unlike the topic and category readers. Questions with no
        // column-value row for the same question and audit are dropped from the result entirely.
        String selectQuery = "SELECT  qm.*," +
                "qcv.norms," +
                "qcv.experience, " +
                "qcv.qualification " +
                " FROM " + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER + " qm" +
                " INNER JOIN  v2_user_audit_question_column_value qcv" +
                " ON qcv.question_id = qm." + V2QUESTION_ID +
                " AND qcv.user_audit_id = qm." + USER_AUDIT_ID +
                " WHERE  qm." + USER_AUDIT_ID + " = ?" + " AND " + CATEGORY_ID + " = ?" + " AND " + STATUS + " = 'ACTIVE' ORDER BY qm.ORDER_BY ASC";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditID + "], categoryID = [" + v2ServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        // userAuditID binds to the audit id and v2ServerID to category_id. No topic filter
        // applies, so questions from every topic of the category are returned.
        Cursor cursor = database.getReadableDatabase().rawQuery(selectQuery,
                new String[]{String.valueOf(userAuditID), String.valueOf(v2ServerID)});

        if (cursor.moveToFirst()) {

            do {
                V2_User_Audit_New_Question_Master question = new V2_User_Audit_New_Question_Master();

                question.setId(cursor.getString(cursor.getColumnIndex(ID)));
                question.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                question.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                question.setQuestion_id(cursor.getString(cursor.getColumnIndex(V2QUESTION_ID)));
                question.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                question.setQuestion_desc(cursor.getString(cursor.getColumnIndex(QUESTION_DESC)));
                question.setAchieved_score(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE)));
                question.setMax_score(cursor.getString(cursor.getColumnIndex(MAX_SCORE)));
                question.setRequired_value(cursor.getString(cursor.getColumnIndex(REQUIRED_VALUE)));
                question.setQuestion_score_formula(cursor.getString(cursor.getColumnIndex(QUESTION_SCORE_FORMULA)));
                question.setRequired_dependant(cursor.getString(cursor.getColumnIndex(REQUIRED_DEPENDANT)));
                question.setAchieved_score_formula(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE_FORMULA)));
                question.setAvailable(cursor.getString(cursor.getColumnIndex(AVAILABLE)));
                question.setRemark(cursor.getString(cursor.getColumnIndex(REMARK)));
                question.setIsSaved(cursor.getString(cursor.getColumnIndex(ISSAVED)));
                question.setNo_of_trained(cursor.getString(cursor.getColumnIndex(NO_OF_TRAINED)));
                // Read by literal name because these columns belong to the joined table and have
                // no constants in this class.
                question.setNorms(cursor.getString(cursor.getColumnIndex("norms")));
                question.setQualification(cursor.getString(cursor.getColumnIndex("qualification")));
                question.setExperience(cursor.getString(cursor.getColumnIndex("experience")));
                question.setQuestion_type(cursor.getString(cursor.getColumnIndex(V2QUESTION_TYPE)));
                question.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                question.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                question.setQues_group_seq(cursor.getString(cursor.getColumnIndex(QUES_GROUP_SEQ)));
                question.setNo_of_trained_compulsory(cursor.getString(cursor.getColumnIndex(NO_OF_TRAINED_COMPULSORY)));

                question.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                question.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                question.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                question.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                question.setRequired(cursor.getString(cursor.getColumnIndex(REQUIRED)));

                question_topicArrayList.add(question);
            } while (cursor.moveToNext());
        }


        cursor.close();
        return question_topicArrayList;
    }

    /**
     * Writes only available, remark and no_of_trained from the record, leaving scores and the
     * other columns untouched. Returns the number of rows changed.
     */
    public static int updateNewQuestionMaster(DBHelper database, V2_User_Audit_New_Question_Master record) {
        SQLiteDatabase sqLiteDatabase = database.getWritableDatabase();
        int rowsUpdated = 0;

        try {
            ContentValues contentValues = new ContentValues();

            contentValues.put(V2_User_Audit_New_Question_MasterDB.AVAILABLE, record.getAvailable());
            contentValues.put(V2_User_Audit_New_Question_MasterDB.REMARK, record.getRemark());
            contentValues.put(V2_User_Audit_New_Question_MasterDB.NO_OF_TRAINED, record.getNo_of_trained());

            System.out.println("UserAuditQuestionFieldMapDB.updateUserField");
            System.out.println("userAuditID = [" + record.getUser_audit_id() + "], questionServerID = [" + record.getQuestion_id() + "], topicServerID = [" + record.getTopic_id() + "]");
            System.out.println("values = " + contentValues);

            // Rows are matched on all four of user audit, question, category and topic ids. A
            // record whose topic id differs from the stored one changes nothing and returns 0.
            rowsUpdated = sqLiteDatabase.update(TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER, contentValues, V2_User_Audit_New_Question_MasterDB.USER_AUDIT_ID + "=? and " +
                            V2_User_Audit_New_Question_MasterDB.V2QUESTION_ID + "=? and " +
                            V2_User_Audit_New_Question_MasterDB.CATEGORY_ID + "=? and " +
                            V2_User_Audit_New_Question_MasterDB.TOPIC_ID + "=? ",
                    new String[]{record.getUser_audit_id(), record.getQuestion_id(), record.getCategory_id(), record.getTopic_id()});

            if (rowsUpdated != 0) {
                System.out.print("Number of rows updated - " + rowsUpdated);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays 0 when no row matched, and also when any exception was caught and printed before
        // update returned.
        return rowsUpdated;
    }

    /**
     * Returns the active questions of one audit and category across all topics, sorted by
     * order_by.
     */
    public static ArrayList<V2_User_Audit_New_Question_Master> getALlNewQuestionByCateoryID(DBHelper database, String userAuditID, String v2ServerID) {
        ArrayList<V2_User_Audit_New_Question_Master> question_topicArrayList = new ArrayList<>();

        // The LEFT JOIN keeps questions without a column-value row. A question with several
        // column-value rows for the same audit appears once per such row.
        String selectQuery = "SELECT  qm.*," +
                "qcv.specification " +
                " FROM " + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER + " qm" +
                " LEFT JOIN  v2_user_audit_question_column_value qcv" +
                " ON qcv.question_id = qm." + V2QUESTION_ID +
                " AND qcv.user_audit_id = qm." + USER_AUDIT_ID +
                " WHERE  qm." + USER_AUDIT_ID + " = ? AND qm." + CATEGORY_ID + " = ? AND qm." + STATUS + " = 'ACTIVE' ORDER BY qm.ORDER_BY ASC";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditID + "], categoryServerID = [" + v2ServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        Cursor cursor = database.getReadableDatabase().rawQuery(selectQuery,
                new String[]{String.valueOf(userAuditID), String.valueOf(v2ServerID)});

        if (cursor.moveToFirst()) {

            do {
                V2_User_Audit_New_Question_Master question = new V2_User_Audit_New_Question_Master();

                question.setId(cursor.getString(cursor.getColumnIndex(ID)));
                question.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                question.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                question.setQuestion_id(cursor.getString(cursor.getColumnIndex(V2QUESTION_ID)));
                question.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                question.setQuestion_desc(cursor.getString(cursor.getColumnIndex(QUESTION_DESC)));
                question.setAchieved_score(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE)));
                question.setMax_score(cursor.getString(cursor.getColumnIndex(MAX_SCORE)));
                question.setRequired_value(cursor.getString(cursor.getColumnIndex(REQUIRED_VALUE)));
                question.setQuestion_score_formula(cursor.getString(cursor.getColumnIndex(QUESTION_SCORE_FORMULA)));
                question.setRequired_dependant(cursor.getString(cursor.getColumnIndex(REQUIRED_DEPENDANT)));
                question.setAchieved_score_formula(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE_FORMULA)));
                question.setAvailable(cursor.getString(cursor.getColumnIndex(AVAILABLE)));
                question.setRemark(cursor.getString(cursor.getColumnIndex(REMARK)));
                question.setIsSaved(cursor.getString(cursor.getColumnIndex(ISSAVED)));
                question.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                question.setQues_group_seq(cursor.getString(cursor.getColumnIndex(QUES_GROUP_SEQ)));

                question.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                question.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                question.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                question.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                question.setRequired(cursor.getString(cursor.getColumnIndex(REQUIRED)));
                question.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                question.setNo_of_trained(cursor.getString(cursor.getColumnIndex(NO_OF_TRAINED)));
                question.setQuestion_type(cursor.getString(cursor.getColumnIndex(V2QUESTION_TYPE)));
                question.setNo_of_trained_compulsory(cursor.getString(cursor.getColumnIndex(NO_OF_TRAINED_COMPULSORY)));
                question_topicArrayList.add(question);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return question_topicArrayList;
    }

    /**
     * Returns the active questions of one audit and category with no join. This is the same filter
     * as getALlNewQuestionByCateoryID, but without column values.
     */
    public static ArrayList<V2_User_Audit_New_Question_Master> getALlServiceProcessChecklistQuestionByCategoryID(DBHelper database, String userAuditID, String v2ServerID) {
        ArrayList<V2_User_Audit_New_Question_Master> question_topicArrayList = new ArrayList<>();

        // There is no ORDER BY clause, so the row order is whatever SQLite returns, not order_by.
        String selectQuery = "SELECT  * FROM  " + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER +
                " WHERE " + USER_AUDIT_ID + " = ? AND " + CATEGORY_ID + " = ? AND " + STATUS + " = 'ACTIVE'";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlServiceProcessChecklistQuestionByCategoryID");
        System.out.println("userAuditID = [" + userAuditID + "], categoryServerID = [" + v2ServerID + "]");

        Cursor cursor = database.getReadableDatabase().rawQuery(selectQuery,
                new String[]{String.valueOf(userAuditID), String.valueOf(v2ServerID)});

        if (cursor.moveToFirst()) {

            do {
                V2_User_Audit_New_Question_Master question = new V2_User_Audit_New_Question_Master();

                question.setId(cursor.getString(cursor.getColumnIndex(ID)));
                question.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                question.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                question.setQuestion_id(cursor.getString(cursor.getColumnIndex(V2QUESTION_ID)));
                question.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                question.setQuestion_desc(cursor.getString(cursor.getColumnIndex(QUESTION_DESC)));
                question.setAchieved_score(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE)));
                question.setMax_score(cursor.getString(cursor.getColumnIndex(MAX_SCORE)));
                question.setRequired_value(cursor.getString(cursor.getColumnIndex(REQUIRED_VALUE)));
                question.setQuestion_score_formula(cursor.getString(cursor.getColumnIndex(QUESTION_SCORE_FORMULA)));
                question.setRequired_dependant(cursor.getString(cursor.getColumnIndex(REQUIRED_DEPENDANT)));
                question.setAchieved_score_formula(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE_FORMULA)));
                question.setAvailable(cursor.getString(cursor.getColumnIndex(AVAILABLE)));
                question.setRemark(cursor.getString(cursor.getColumnIndex(REMARK)));
                question.setIsSaved(cursor.getString(cursor.getColumnIndex(ISSAVED)));
                question.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                question.setQues_group_seq(cursor.getString(cursor.getColumnIndex(QUES_GROUP_SEQ)));

                question.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                question.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                question.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                question.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                question.setRequired(cursor.getString(cursor.getColumnIndex(REQUIRED)));
                question.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                question.setNo_of_trained(cursor.getString(cursor.getColumnIndex(NO_OF_TRAINED)));
                question.setQuestion_type(cursor.getString(cursor.getColumnIndex(V2QUESTION_TYPE)));
                question.setNo_of_trained_compulsory(cursor.getString(cursor.getColumnIndex(NO_OF_TRAINED_COMPULSORY)));
                question_topicArrayList.add(question);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return question_topicArrayList;
    }

    /**
     * Finds this table's row for the question that a formula mapping names as the dependency of
     * the given question and category, within one audit. It returns that row as a model object.
     */
    public static V2_User_Audit_New_Question_Master getValueByColumnName(DBHelper helper, int categoryServerID, int questionServerID, int userAuditID) {
        SQLiteDatabase database = helper.getReadableDatabase();
        V2_User_Audit_New_Question_Master question_topic = new V2_User_Audit_New_Question_Master();

        // The mapping's dependent_question_id and dependent_category_id select the row here, while
        // its question_id and category_id are compared with the arguments. The three int arguments
        // are concatenated straight into the SQL, and no bind arguments are passed.
        String selectQuery = "select uaqm.*,uaqfm.dep_column" +
                " from " + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER + " uaqm" +
                " inner join v2_user_audit_question_formula_mapping uaqfm " +
                " on uaqm." + V2QUESTION_ID + " = uaqfm.dependent_question_id" +
                " and uaqm." + CATEGORY_ID + " = uaqfm.dependent_category_id" +
                " where uaqfm.question_id = " + questionServerID +
                " and uaqfm.category_id = " + categoryServerID +
                " and uaqm." + USER_AUDIT_ID + " = " + userAuditID;


        System.out.println("V2_New_Question_Formula_MappingDB.getValueByColumnName");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);

        Cursor cursor = database.rawQuery(selectQuery, null);

        // Each row overwrites the same object, so with several mappings the last row read wins.
        // With no match, the new object is returned with no fields set.
        if (cursor.moveToFirst()) {
            do {
                question_topic.setId(cursor.getString(cursor.getColumnIndex(ID)));
                question_topic.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                question_topic.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                question_topic.setQuestion_id(cursor.getString(cursor.getColumnIndex(V2QUESTION_ID)));
                question_topic.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                question_topic.setQuestion_desc(cursor.getString(cursor.getColumnIndex(QUESTION_DESC)));
                question_topic.setAchieved_score(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE)));
                question_topic.setMax_score(cursor.getString(cursor.getColumnIndex(MAX_SCORE)));
                question_topic.setRequired_value(cursor.getString(cursor.getColumnIndex(REQUIRED_VALUE)));
                question_topic.setQuestion_score_formula(cursor.getString(cursor.getColumnIndex(QUESTION_SCORE_FORMULA)));
                question_topic.setRequired_dependant(cursor.getString(cursor.getColumnIndex(REQUIRED_DEPENDANT)));
                question_topic.setAchieved_score_formula(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE_FORMULA)));
                question_topic.setAvailable(cursor.getString(cursor.getColumnIndex(AVAILABLE)));
                question_topic.setRemark(cursor.getString(cursor.getColumnIndex(REMARK)));
                question_topic.setIsSaved(cursor.getString(cursor.getColumnIndex(ISSAVED)));
                question_topic.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                question_topic.setQues_group_seq(cursor.getString(cursor.getColumnIndex(QUES_GROUP_SEQ)));

                question_topic.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                question_topic.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                question_topic.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                question_topic.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                question_topic.setRequired(cursor.getString(cursor.getColumnIndex(REQUIRED)));
                question_topic.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                question_topic.setNo_of_trained(cursor.getString(cursor.getColumnIndex(NO_OF_TRAINED)));
                question_topic.setQuestion_type(cursor.getString(cursor.getColumnIndex(V2QUESTION_TYPE)));
                question_topic.setNo_of_trained_compulsory(cursor.getString(cursor.getColumnIndex(NO_OF_TRAINED_COMPULSORY)));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return question_topic;
    }

    /**
     * Reports whether this table has a column with the given name, comparing names
     * case-insensitively.
     */
    public static boolean isColumn(DBHelper databaseHelper, String columnName) {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery("PRAGMA table_info(" + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER + ")", null);
        cursor.moveToFirst();
        do {
            // Both sides are lower-cased before comparing. For example, "AVAILABLE" matches the
            // stored "available" and returns true.
            if (cursor.getString(1).toLowerCase().equals(columnName.toLowerCase())) {
                cursor.close();
                return true;
            }

        } while (cursor.moveToNext());
        cursor.close();
        return false;
    }

    public static ArrayList<String> getAllColumnName(DBHelper databaseHelper) {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        ArrayList<String> arrayListName = new ArrayList<>();
        Cursor cursor = database.rawQuery("PRAGMA table_info(" + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER + ")", null);
        if (cursor.moveToFirst()) {
            do {
                arrayListName.add(cursor.getString(1));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayListName;

    }

    /**
     * Reads the value of a caller-named column for one question, category and audit. Returns ""
     * when no row matches or an exception occurs, and null when the matched cell is NULL.
     */
    public static String getvalueByColumn_Name(DBHelper databaseHelper, String columnName, String question_ID, String categoryServerID, String userAuditID) {
        String result = "";
        try {
            SQLiteDatabase database = databaseHelper.getReadableDatabase();
            // The column name is wrapped in double quotes, and any embedded double quote is
            // doubled. For example, my"col becomes "my""col", so the name stays a single quoted
            // identifier. The three ids are bound as arguments.
            String selectQuery = "select dam.\"" + columnName.replace("\"", "\"\"") + "\" as result_value from " + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER + " dam " +
                    " where dam." + V2QUESTION_ID + " = ? and " + CATEGORY_ID + " = ?"
                    + " AND " + USER_AUDIT_ID + "=?";

            Cursor cursor = database.rawQuery(selectQuery,
                    new String[]{String.valueOf(question_ID), String.valueOf(categoryServerID), String.valueOf(userAuditID)});


            // Only the first matching row is read. If several rows share question, category and
            // audit, the others are ignored.
            if (cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex("result_value"));
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sets only the available column for rows matching question, category, topic and audit ids,
     * and returns how many rows changed. There is no try block, so database exceptions reach the
     * caller.
     */
    public static int updateRecordQuestionMaster(DBHelper databaseHelper, String available, String category_ServerID, String questionServerID, String topic_serverID, String userAuditID) {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        int count = 0;

        ContentValues contentValues = new ContentValues();

        contentValues.put("available", available);

        // The literal column names here equal the QUESTION_ID, CATEGORY_ID, TOPIC_ID and
        // USER_AUDIT_ID constants. Renaming a constant would not change this clause.
        count = database.update(TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER, contentValues, "question_id=? and category_id = ? and topic_id = ?" +
                " and user_audit_id = ?",
                new String[]{String.valueOf(questionServerID), String.valueOf(category_ServerID), String.valueOf(topic_serverID), String.valueOf(userAuditID)});

        return count;
    }

    /**
     * Returns the achieved_score of the first row matching question, category, topic and audit
     * ids. Returns "" when none matches or on exception, and null when the stored score is NULL.
     */
    public static String getAllQuestionMaster(DBHelper databaseHelper, String category_ServerID, String questionServerID,
                                              String topic_serverID, String userAuditID) {
        String result = "";
        try {
            SQLiteDatabase database = databaseHelper.getReadableDatabase();
            String selectQuery = "select qm." + V2_User_Audit_New_Question_MasterDB.ACHIEVED_SCORE + " " +
                    "as result_value from " + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER + " qm " +
                    " where qm." + V2QUESTION_ID + " = ? and " + V2_User_Audit_New_Question_MasterDB.CATEGORY_ID + " = ?"
                    + " and " + V2_User_Audit_New_Question_MasterDB.TOPIC_ID + " = ?"
                    + " AND " + V2_User_Audit_New_Question_MasterDB.USER_AUDIT_ID + "=?";

            Cursor cursor = database.rawQuery(selectQuery,
                    new String[]{String.valueOf(questionServerID), String.valueOf(category_ServerID), String.valueOf(topic_serverID), String.valueOf(userAuditID)});


            if (cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex("result_value"));
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns active rows linked through the formula mapping to one category within one audit. It
     * covers both the mappings' question/category pairs and the questions they name as
     * dependencies.
     */
    public static ArrayList<V2_User_Audit_New_Question_Master> getALlNewQuestionByQuestionID(DBHelper databaseHelper, String userAuditID,
                                                                                             String dependant_global_categoery_ID) {

        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        ArrayList<V2_User_Audit_New_Question_Master> question_topic_list = new ArrayList<>();

        // The first branch keeps rows whose category_id and question_id each occur among the
        // mapping rows for this dependent category and audit; the two IN tests are checked
        // separately, not as a pair. The second branch keeps rows whose category equals the
        // argument and whose question_id appears as a dependent_question_id for it.
        String selectQuery = " Select * from " + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER + " qm where (( qm."
                + CATEGORY_ID + " in(select distinct(" + CATEGORY_ID + ") from v2_user_audit_question_formula_mapping"
                + " where dependent_category_id = ?"
                + " and " + USER_AUDIT_ID + " = ?) and qm."
                + V2QUESTION_ID + " in(select distinct(" + V2QUESTION_ID + ") from v2_user_audit_question_formula_mapping"
                + " where dependent_category_id = ?"
                + " and " + USER_AUDIT_ID + " = ?)) OR " +
                "( qm." + CATEGORY_ID + " in(select distinct(dependent_category_id) from v2_user_audit_question_formula_mapping"
                + " where dependent_category_id = ?"
                + " and " + USER_AUDIT_ID + " = ?) and qm."
                + V2QUESTION_ID + " in(select distinct(dependent_question_id) from v2_user_audit_question_formula_mapping"
                + " where dependent_category_id = ?"
                + " and " + USER_AUDIT_ID + " = ?)))"
                + " and qm." + STATUS + " = 'ACTIVE'";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlNewQuestionByQuestionID");
        System.out.println("userAuditID = [" + userAuditID + "], categoryServerID = [" + dependant_global_categoery_ID + "]");
        System.out.println("selectQuery = " + selectQuery);

        // The query has eight placeholders, each a category-then-audit pair, one pair per
        // sub-select. Both values are converted once and repeated in that order.
        String categoryArg = String.valueOf(dependant_global_categoery_ID);
        String userAuditArg = String.valueOf(userAuditID);
        Cursor cursor = database.rawQuery(selectQuery, new String[]{
                categoryArg, userAuditArg, categoryArg, userAuditArg,
                categoryArg, userAuditArg, categoryArg, userAuditArg});

        if (cursor.moveToFirst()) {

            do {
                V2_User_Audit_New_Question_Master question = new V2_User_Audit_New_Question_Master();

                question.setId(cursor.getString(cursor.getColumnIndex(ID)));
                question.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                question.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                question.setQuestion_id(cursor.getString(cursor.getColumnIndex(V2QUESTION_ID)));
                question.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                question.setQuestion_desc(cursor.getString(cursor.getColumnIndex(QUESTION_DESC)));
                question.setAchieved_score(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE)));
                question.setMax_score(cursor.getString(cursor.getColumnIndex(MAX_SCORE)));
                question.setRequired_value(cursor.getString(cursor.getColumnIndex(REQUIRED_VALUE)));
                question.setQuestion_score_formula(cursor.getString(cursor.getColumnIndex(QUESTION_SCORE_FORMULA)));
                question.setRequired_dependant(cursor.getString(cursor.getColumnIndex(REQUIRED_DEPENDANT)));
                question.setAchieved_score_formula(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE_FORMULA)));
                question.setAvailable(cursor.getString(cursor.getColumnIndex(AVAILABLE)));
                question.setRemark(cursor.getString(cursor.getColumnIndex(REMARK)));
                question.setIsSaved(cursor.getString(cursor.getColumnIndex(ISSAVED)));
                question.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                question.setQues_group_seq(cursor.getString(cursor.getColumnIndex(QUES_GROUP_SEQ)));

                question.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                question.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                question.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                question.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                question.setRequired(cursor.getString(cursor.getColumnIndex(REQUIRED)));
                question.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                question.setNo_of_trained(cursor.getString(cursor.getColumnIndex(NO_OF_TRAINED)));
                question.setQuestion_type(cursor.getString(cursor.getColumnIndex(V2QUESTION_TYPE)));
                question.setNo_of_trained_compulsory(cursor.getString(cursor.getColumnIndex(NO_OF_TRAINED_COMPULSORY)));

                question_topic_list.add(question);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return question_topic_list;
    }

    /**
     * Counts rows of one topic and category whose isSaved is exactly 'N'; rows of any status are
     * included.
     */
    public static int checkIsSavedCountForTopic(String userAuditID, String topicID, String categoryServerID, DBHelper databaseHelper) {
        int count = 0;
        String selectQuery = "SELECT * FROM " + V2_User_Audit_New_Question_MasterDB.TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER +
                " WHERE " + USER_AUDIT_ID + " = ?" + " AND " + TOPIC_ID + " = ?" +
                " AND " + CATEGORY_ID + " = ?" +
                " AND " + ISSAVED + " = 'N' ";
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery,
                new String[]{String.valueOf(userAuditID), String.valueOf(topicID), String.valueOf(categoryServerID)});
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Counts the audit's rows in one category whose isSaved is 'N', across every topic and every
     * status. The count comes from the cursor's row count, not from SQL COUNT.
     */
    public static int checkIsSavedCount(String userAuditID, String categoryServerID, DBHelper databaseHelper) {
        int count = 0;
        String selectQuery = "SELECT * FROM " + V2_User_Audit_New_Question_MasterDB.TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER +
                " WHERE " + USER_AUDIT_ID + " = ?" +
                " AND " + CATEGORY_ID + " = ?" +
                " AND " + ISSAVED + " = 'N' ";
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery,
                new String[]{String.valueOf(userAuditID), String.valueOf(categoryServerID)});
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Counts unsaved active rows in the direct child categories of the given category for one
     * audit. Unlike checkIsSavedCount, rows whose status is not 'ACTIVE' are excluded.
     */
    public static int checkIsSavedCountForCategory(String userAuditID, String categoryServerID, DBHelper databaseHelper) {
        int count = 0;
        String selectQuery = "SELECT * FROM " + V2_User_Audit_New_Question_MasterDB.TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER +
                " WHERE " + CATEGORY_ID + " IN" + "(SELECT category_id FROM v2_new_category_master" +
                " WHERE parent_category_id =" + "?)" + "  AND " + USER_AUDIT_ID + " = ?" +
                " AND " + ISSAVED + " = 'N'" +
                " AND " + STATUS + " = 'ACTIVE' ";
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        // The category id binds first, to the sub-select's parent_category_id, and the audit id
        // binds second.
        Cursor cursor = database.rawQuery(selectQuery,
                new String[]{String.valueOf(categoryServerID), String.valueOf(userAuditID)});
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Applies the same filter as checkIsSavedCount (category, audit and isSaved 'N', any status),
     * but takes its arguments in the order database, category, audit.
     */
    public static int getIsSaveCount(DBHelper database, String categoryServerID, String userAuditID) {
        int recordCount = 0;
        SQLiteDatabase db;
        Cursor cursor;
        String countQuery = "select * from " + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER +
                " where " + CATEGORY_ID + " = ? and " +
                ISSAVED + " = 'N' and " + USER_AUDIT_ID + " = ?";
        System.out.println("------------------------------------------");
        System.out.println("V2UserAuditCategoryMasterDB.isChildCategoryExists");
        System.out.println("categoryServerID = [" + categoryServerID + "]");
        System.out.println("countQuery = " + countQuery);
        System.out.println("------------------------------------------");

        db = database.getReadableDatabase();
        cursor = db.rawQuery(countQuery, new String[]{String.valueOf(categoryServerID), String.valueOf(userAuditID)});
        recordCount = cursor.getCount();
        cursor.close();

        return recordCount;
    }

    /**
     * Counts every row of one category and audit whatever its isSaved or status value, so the
     * result is at least what getIsSaveCount returns for the same ids.
     */
    public static int getIsSaveCount1(DBHelper database, String categoryServerID, String userAuditID) {
        int recordCount = 0;
        SQLiteDatabase db;
        Cursor cursor;
        String countQuery = "select * from " + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER +
                " where " + CATEGORY_ID + " = ? and " +
                USER_AUDIT_ID + " = ?";
        System.out.println("------------------------------------------");
        System.out.println("V2UserAuditCategoryMasterDB.isChildCategoryExists");
        System.out.println("categoryServerID = [" + categoryServerID + "]");
        System.out.println("countQuery = " + countQuery);
        System.out.println("------------------------------------------");

        db = database.getReadableDatabase();
        cursor = db.rawQuery(countQuery, new String[]{String.valueOf(categoryServerID), String.valueOf(userAuditID)});
        recordCount = cursor.getCount();
        cursor.close();

        return recordCount;
    }

    /**
     * Builds a summary for one audit from its category-map rows: total weightage, total weighted
     * score and adherence as a percentage. If no audit master row has that id, the empty
     * SavedAudit is returned unchanged.
     */
    public static SavedAudit getSummaryScore(DBHelper helper, String userAuditID) {
        SavedAudit summary = new SavedAudit();
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            // Weightage sums only top-level map rows (parent_category_id '0') whose
            // calculate_score_weightage is 'Y'. Weighted score sums rows at any level whose flag
            // is 'Y' or whose is_static is 'N'. IFNULL turns an empty sum into 0, so both parse as
            // numbers.
            String selectQuery = "select aum.id,auditedStartDate," +
                    "        (         IFNULL((select sum(weightage) " +
                    " from v2_user_audit_category_map cm " +
                    "where user_audit_id=aum.id and cm.calculate_score_weightage = 'Y' and cm.parent_category_id = '0'),0)         "
                    + ")         as weightage,         (         IFNULL((select sum(weighted_score) " +
                    " from v2_user_audit_category_map cm" +
                    " where user_audit_id=aum.id and (cm.calculate_score_weightage = 'Y' OR cm.is_static = 'N')),0)"
                    + "         )         as weighted_score" +

                    "         from         v2_dss_user_audit_master aum         where aum.id = ?";

            System.out.println("UserAuditMasterDB.getFieldsByQuestion");
            System.out.println("selectQuery = " + selectQuery);

            Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});
            // Both values are stored through String.valueOf(double). For example, a weightage sum
            // of 60 is stored as "60.0".
            if (cursor != null && cursor.moveToFirst()) {
                double weightage = Double.parseDouble(cursor.getString(cursor.getColumnIndex("weightage")));
                double score = Double.parseDouble(cursor.getString(cursor.getColumnIndex("weighted_score")));
                summary.setWeightage(String.valueOf(weightage));
                summary.setAuditedScore(String.valueOf(score));

                // percentage rounded to two decimals
                long percentge = Math.round((Double.valueOf((score / weightage) * 100) * 100));

                // The scaled value is divided back by 100. For example, score 2 and weightage 3
                // give 66.666… percent, which times 100 is 6666.67, rounds to 6667, and becomes
                // 66.67 here.
                double adherence = percentge / 100D;

                try {
                    summary.setAdherence(IOUtils.formatNum(adherence));
                } catch (SQLiteException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
            // The cursor is closed only on the normal path. An exception caught below skips this
            // close.
            if (cursor != null) {
                cursor.close();
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return summary;
    }

    /**
     * Returns every row of one audit regardless of status or isSaved, in no defined order. No join
     * is made.
     */
    public static ArrayList<V2_User_Audit_New_Question_Master> getAllUserAuditQuestionMaster(DBHelper database, String userAuditID) {
        ArrayList<V2_User_Audit_New_Question_Master> question_topicArrayList = new ArrayList<>();


        String selectQuery = "Select * from " + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER + " qm" +
                " where qm." + USER_AUDIT_ID + " = ?";


        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        Cursor cursor = database.getReadableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});

        if (cursor.moveToFirst()) {

            do {
                V2_User_Audit_New_Question_Master question = new V2_User_Audit_New_Question_Master();


                question.setId(cursor.getString(cursor.getColumnIndex(ID)));
                question.setQuestion_id(cursor.getString(cursor.getColumnIndex(V2QUESTION_ID)));
                question.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                question.setQuestion_desc(cursor.getString(cursor.getColumnIndex(QUESTION_DESC)));
                question.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                question.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                question.setQuestion_score_formula(cursor.getString(cursor.getColumnIndex(QUESTION_SCORE_FORMULA)));
                question.setRequired_dependant(cursor.getString(cursor.getColumnIndex(REQUIRED_DEPENDANT)));
                question.setRequired_value(cursor.getString(cursor.getColumnIndex(REQUIRED_VALUE)));
                question.setAchieved_score_formula(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE_FORMULA)));
                question.setMax_score(cursor.getString(cursor.getColumnIndex(MAX_SCORE)));
                question.setRequired(cursor.getString(cursor.getColumnIndex(REQUIRED)));
                question.setAvailable(cursor.getString(cursor.getColumnIndex(AVAILABLE)));
                question.setAchieved_score(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE)));
                question.setNo_of_trained(cursor.getString(cursor.getColumnIndex(NO_OF_TRAINED)));
                question.setRemark(cursor.getString(cursor.getColumnIndex(REMARK)));
                question.setIsSaved(cursor.getString(cursor.getColumnIndex(ISSAVED)));
                question.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                question.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                question.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                question.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                question.setQuestion_type(cursor.getString(cursor.getColumnIndex(V2QUESTION_TYPE)));
                question.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                question.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                question.setQues_group_seq(cursor.getString(cursor.getColumnIndex(QUES_GROUP_SEQ)));
                question.setNo_of_trained_compulsory(cursor.getString(cursor.getColumnIndex(NO_OF_TRAINED_COMPULSORY)));
                question_topicArrayList.add(question);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return question_topicArrayList;
    }

    /**
     * Sums achieved_score and max_score for one category of one audit. The arguments are bound in
     * audit-then-category order. With no matching rows, both sums are null, because the aggregate
     * still returns one row.
     */
    public static V2_User_Audit_New_Question_Master getAchievedScoreSum(DBHelper databaseHelper, String userAuditID, String v2CategoryID) {
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        V2_User_Audit_New_Question_Master question = new V2_User_Audit_New_Question_Master();

        String selectQuery = "SELECT SUM(" + V2_User_Audit_New_Question_MasterDB.ACHIEVED_SCORE + ")" + " as "
                + V2_User_Audit_New_Question_MasterDB.ACHIEVED_SCORE + ", "
                + "SUM(" + V2_User_Audit_New_Question_MasterDB.MAX_SCORE + ")" + " as "
                + V2_User_Audit_New_Question_MasterDB.MAX_SCORE +
                "  FROM " + V2_User_Audit_New_Question_MasterDB.TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER +
                "  WHERE " + V2_User_Audit_New_Question_MasterDB.USER_AUDIT_ID + " = ?" +
                " AND " + V2_User_Audit_New_Question_MasterDB.CATEGORY_ID + " =? ";

        System.out.println("----------------------------------------------------");
        System.out.println("V2UserAuditQuestionTopicMapDB.getChildCategoryScore");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------");

        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID), String.valueOf(v2CategoryID)});

        if (cursor.moveToFirst()) {
            do {
                question.setAchieved_score(cursor.getString(cursor.getColumnIndex(V2_User_Audit_New_Question_MasterDB.ACHIEVED_SCORE)));
                question.setMax_score(cursor.getString(cursor.getColumnIndex(V2_User_Audit_New_Question_MasterDB.MAX_SCORE)));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return question;
    }

    /**
     * Sets remark on rows matching question, category and audit ids and returns the count. No
     * topic id is matched, so the same question in several topics of that category is updated in
     * every one.
     */
    public static int updateOperationRemark(DBHelper databaseHelper, String category_ServerID, String questionServerID,
                                            String userAuditID, String remark) {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        int count = 0;

        ContentValues contentValues = new ContentValues();
        contentValues.put(REMARK, remark);

        count = database.update(TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER, contentValues, "question_id=?" +
                " and " + CATEGORY_ID + " = ?" +
                " and " + USER_AUDIT_ID + " = ?",
                new String[]{String.valueOf(questionServerID), String.valueOf(category_ServerID), String.valueOf(userAuditID)});

        return count;
    }

    /**
     * Copies a category-map record's weightage into max_score and its weighted score into
     * achieved_score. The target rows are matched by question, category and audit only, as in
     * updateOperationRemark, and the count of rows changed is returned.
     */
    public static int updateOperationMaxAndAchiev(DBHelper databaseHelper, String category_ServerID, String questionServerID,
                                                  String userAuditID, V2_User_Audit_Category_Map record) {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        int count = 0;

        ContentValues contentValues = new ContentValues();
        contentValues.put(MAX_SCORE, record.getWeightage());
        contentValues.put(ACHIEVED_SCORE, record.getWeighted_score());

        count = database.update(TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER, contentValues, "question_id=?" +
                " and " + CATEGORY_ID + " = ?" +
                " and " + USER_AUDIT_ID + " = ?",
                new String[]{String.valueOf(questionServerID), String.valueOf(category_ServerID), String.valueOf(userAuditID)});

        return count;
    }

    /**
     * Lists the audit's rows, of any status, whose achieved score as a percentage of max score is
     * below minimumResult, sorted by category id so that rows of one category stay together.
     */
    public static ArrayList<V2_User_Audit_New_Question_Master> getAllQuestionWithMinimumResult(DBHelper databaseHelper, String userAuditID, String minimumResult) {
        SQLiteDatabase database = databaseHelper.getReadableDatabase();
        ArrayList<V2_User_Audit_New_Question_Master> arrayList = new ArrayList<V2_User_Audit_New_Question_Master>();

        // CAST turns the bound text into a number so that the comparison is numeric. Without it,
        // SQLite ranks any number below any text and every row would pass. For example, achieved 7
        // and max 10 give 700/10 = 70, which is below "75". A max of 0 gives NULL, and that row is
        // left out.
        String selectQuery = "Select * from " + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER + " qm" +
                " where " + USER_AUDIT_ID + " = ?" +
                " AND  ((qm." + ACHIEVED_SCORE + " * 100)/ qm." + MAX_SCORE + ")" + " < CAST(? AS NUMERIC)" +
                " ORDER BY qm." + V2_User_Audit_New_Question_MasterDB.CATEGORY_ID;


        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID), String.valueOf(minimumResult)});

        if (cursor.moveToFirst()) {

            do {
                V2_User_Audit_New_Question_Master question = new V2_User_Audit_New_Question_Master();

                question.setId(cursor.getString(cursor.getColumnIndex(ID)));
                question.setQuestion_id(cursor.getString(cursor.getColumnIndex(V2QUESTION_ID)));
                question.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                question.setQuestion_desc(cursor.getString(cursor.getColumnIndex(QUESTION_DESC)));
                question.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                question.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                question.setQuestion_score_formula(cursor.getString(cursor.getColumnIndex(QUESTION_SCORE_FORMULA)));
                question.setRequired_dependant(cursor.getString(cursor.getColumnIndex(REQUIRED_DEPENDANT)));
                question.setRequired_value(cursor.getString(cursor.getColumnIndex(REQUIRED_VALUE)));
                question.setAchieved_score_formula(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE_FORMULA)));
                question.setMax_score(cursor.getString(cursor.getColumnIndex(MAX_SCORE)));
                question.setRequired(cursor.getString(cursor.getColumnIndex(REQUIRED)));
                question.setAvailable(cursor.getString(cursor.getColumnIndex(AVAILABLE)));
                question.setAchieved_score(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE)));
                question.setNo_of_trained(cursor.getString(cursor.getColumnIndex(NO_OF_TRAINED)));
                question.setRemark(cursor.getString(cursor.getColumnIndex(REMARK)));
                question.setIsSaved(cursor.getString(cursor.getColumnIndex(ISSAVED)));
                question.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                question.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                question.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                question.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                question.setQuestion_type(cursor.getString(cursor.getColumnIndex(V2QUESTION_TYPE)));
                question.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                question.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                question.setQues_group_seq(cursor.getString(cursor.getColumnIndex(QUES_GROUP_SEQ)));
                question.setNo_of_trained_compulsory(cursor.getString(cursor.getColumnIndex(NO_OF_TRAINED_COMPULSORY)));

                // Each row also gets isAdded false and empty responsibility and target date, so
                // every object in the list starts with these three fields cleared.
                question.setIsAdded(false);
                question.setResponsibilty("");
                question.setTarget_date("");

                arrayList.add(question);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arrayList;
    }
}
