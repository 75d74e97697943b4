/*
 * Static helpers that store question master rows, built from QuestionMaster objects, in a single
 * SQLite table through a DBHelper. addQuestion and updateQuestion fill nearly the same columns
 * from the model and stamp both local date columns with DateTimeUtil.getCurrentDate(). Updates
 * find their row by the question server id. getAllQuestions turns matching rows with status
 * 'ACTIVE' back into QuestionMaster objects. Other helpers count rows, check whether a server id
 * exists, clear the table and return the largest stored server-side created and updated dates.
 * Each method opens its own database handle per call, and only the column-name constants are
 * shared.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.QuestionMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class QuestionMasterDB {

    private final static String TAG = "QuestionMasterDB";
    /**
     * Private, unlike the question field map table name, so other classes cannot build queries
     * against it through this constant.
     */
    private static final String TABLE_QUESTION_MASTER = "questionMasterTable";
    public static final String QUESTION__MASTER_ID = "id";
    /**
     * Key column: update matching, the existence check and the getAllQuestions filter all compare
     * against it.
     */
    public static final String QUESTION_SEVER_ID = "qserverid";
    public static final String QUESTION_TYPE = "qtype";
    public static final String QUESTION_WIEGHTAGE = "weightage";
    /**
     * getAllQuestions reads this column into setQuid, but neither addQuestion nor updateQuestion
     * ever writes it.
     */
    public static final String QUESTION_ID = "qid";
    public static final String SYNC_STATUS = "sync_status";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";


    // case table Columns names
    public static final String QUESTION_ORDER_BY = "orderBy";
    public static final String QUESTION_DESCENDING = "qdesc";
    public static final String QUESTION_IMAGE_MANDATORY = "image_mand";
    public static final String QUESTION_COMMENT_MANDATORY = "commentMand";
    public static final String QUESTION_HAS_TARGET_DATE = "hasTargetDate";
    public static final String QUESTION_STATUS = "status";
    public static final String QUESTION_HAS_ADHERENCE = "hasAdherence";
    public static final String CATEGORY_SEVER_ID = "category_server_id";
    public static final String IS_APPLICABLE = "is_applicable";
    public static final String QUESTION_IS_DELETE = "is_delete";
    public static final String HAS_IMAGE = "has_image";
    public static final String IMAGE_MAND_IN_CASE_YES = "image_mand_in_case_yes";
    public static final String IMAGE_MAND_IN_CASE_NO = "image_mand_in_case_no";
    public static final String COMMENT_MAND_IN_CASE_YES = "comment_mand_in_case_yes";
    public static final String COMMENT_MAND_IN_CASE_NO = "comment_mand_in_case_no";
    public static final String HAS_COMMENT = "has_comment";
    public static final String TOPIC_SEVER_ID = "topicServerID";

    // Adding new question
    public static long addQuestion(QuestionMaster question, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Left at 0 when insertOrThrow throws, so 0 tells the caller the question was not stored.
        long id = 0;
        try {
            ContentValues values = new ContentValues();

            values.put(QUESTION_SEVER_ID, question.getQuestionServerID());
            // "buid" is a literal column name that is repeated in updateQuestion and
            // getAllQuestions.
            values.put("buid", question.getBuID());
            values.put(QUESTION_TYPE, question.getqType());
            values.put(QUESTION_WIEGHTAGE, question.getWeightage());
            values.put(QUESTION_ORDER_BY, question.getOrderby());
            values.put(QUESTION_DESCENDING, question.getQ_desc());
            values.put(CATEGORY_SEVER_ID, question.getCatID());
            values.put(TOPIC_SEVER_ID, question.getTopicID());
            values.put(QUESTION_IS_DELETE, question.getIs_delete());
            values.put(IS_APPLICABLE, question.getIsApplicable());
            values.put(HAS_IMAGE, question.getHas_image());
            values.put(IMAGE_MAND_IN_CASE_YES, question.getImage_mand_in_case_yes());
            values.put(IMAGE_MAND_IN_CASE_NO, question.getImage_mand_in_case_no());
            values.put(QUESTION_IMAGE_MANDATORY, question.getIs_img_mandatory());
            values.put(QUESTION_COMMENT_MANDATORY, question.getIs_comment_mandatory());
            values.put(HAS_COMMENT, question.getHasComment());
            values.put(COMMENT_MAND_IN_CASE_YES, question.getComment_mand_in_case_yes());
            values.put(COMMENT_MAND_IN_CASE_NO, question.getComment_mand_in_case_no());

            values.put(QUESTION_HAS_TARGET_DATE, question.getHas_target_date());
            values.put(QUESTION_HAS_ADHERENCE, question.getHas_adherence());
            values.put(QUESTION_STATUS, question.getStatus());

            // The server-side creator, updater and dates are copied from the model unchanged and
            // kept apart from the local created_date and updated_date below.
            values.put(QuestionMasterDB.SERVER_CREATED_BY, question.getCreatedBy());
            values.put(QuestionMasterDB.SERVER_UPDATED_BY, question.getUpdatedBy());

            values.put(QuestionMasterDB.SERVER_CREATED_DATE, question.getCreatedDate());
            values.put(QuestionMasterDB.SERVER_UPDATED_DATE, question.getUpdatedDate());

            // Both local dates get the current time on insert. updateQuestion puts the current
            // time into both as well, so after an update created_date and updated_date both hold
            // that update's time.
            values.put(QuestionMasterDB.CREATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(QuestionMasterDB.UPDATED_DATE, DateTimeUtil.getCurrentDate());

            // insertOrThrow turns constraint failures into exceptions, so the catch below handles
            // every failed insert.
            id = db.insertOrThrow(TABLE_QUESTION_MASTER, null, values);

            Log.v(TAG, "Rows Inserted -- " + id);



        } catch (Exception ex) {
            // The exception is not logged, so the returned 0 is the only sign of the failure.
            Log.v(TAG, "Error while trying to add case to database");
        }

        return id;
    }

    // Updating question
    public static int updateQuestion(QuestionMaster questionMaster, DBHelper dbHelper) {
        // Unlike addQuestion, this never puts QUESTION_SEVER_ID, so the server id that finds the
        // row stays as it was. The return value is the number of rows changed.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int rowsUpdated = 0;

        try {
            ContentValues values = new ContentValues();
            values.put(QUESTION_TYPE, questionMaster.getqType());
            values.put("buid", questionMaster.getBuID());
            values.put(QUESTION_WIEGHTAGE, questionMaster.getWeightage());
            values.put(QUESTION_ORDER_BY, questionMaster.getOrderby());
            values.put(QUESTION_DESCENDING, questionMaster.getQ_desc());
            values.put(CATEGORY_SEVER_ID, questionMaster.getCatID());
            values.put(TOPIC_SEVER_ID, questionMaster.getTopicID());
            values.put(QUESTION_IS_DELETE, questionMaster.getIs_delete());
            values.put(IS_APPLICABLE, questionMaster.getIsApplicable());
            values.put(HAS_IMAGE, questionMaster.getHas_image());
            values.put(IMAGE_MAND_IN_CASE_YES, questionMaster.getImage_mand_in_case_yes());
            values.put(IMAGE_MAND_IN_CASE_NO, questionMaster.getImage_mand_in_case_no());
            values.put(QUESTION_IMAGE_MANDATORY, questionMaster.getIs_img_mandatory());
            values.put(QUESTION_COMMENT_MANDATORY, questionMaster.getIs_comment_mandatory());
            values.put(HAS_COMMENT, questionMaster.getHasComment());
            values.put(COMMENT_MAND_IN_CASE_YES, questionMaster.getComment_mand_in_case_yes());
            values.put(COMMENT_MAND_IN_CASE_NO, questionMaster.getComment_mand_in_case_no());

            values.put(QUESTION_HAS_TARGET_DATE, questionMaster.getHas_target_date());
            values.put(QUESTION_HAS_ADHERENCE, questionMaster.getHas_adherence());
            values.put(QUESTION_STATUS, questionMaster.getStatus());

            values.put(QuestionMasterDB.SERVER_CREATED_BY, questionMaster.getCreatedBy());
            values.put(QuestionMasterDB.SERVER_UPDATED_BY, questionMaster.getUpdatedBy());

            values.put(QuestionMasterDB.SERVER_CREATED_DATE, questionMaster.getCreatedDate());
            values.put(QuestionMasterDB.SERVER_UPDATED_DATE, questionMaster.getUpdatedDate());

            values.put(QuestionMasterDB.CREATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(QuestionMasterDB.UPDATED_DATE, DateTimeUtil.getCurrentDate());

            // updating row with given question server id
            if (db.isOpen()) {
                // When the handle reports closed, the update is skipped and rowsUpdated stays 0,
                // exactly as when no row matches.
                rowsUpdated = db.update(TABLE_QUESTION_MASTER, values, QUESTION_SEVER_ID + "= ?",
                        new String[]{questionMaster.getQuestionServerID()});
            }

            if (rowsUpdated != 0) {
                Log.d(TAG, "Number of rows updated - " + rowsUpdated);
            }

        } catch (SQLiteException sqlExp) {
            // Only SQLiteException is caught; other runtime exceptions propagate to the caller.
            Log.d(TAG, "Error while trying to update user");
        }

        // 0 covers three cases that callers cannot tell apart: no matching row, a closed database,
        // or an SQLite error.
        return rowsUpdated;
    }

    // Getting All Questions
    public static ArrayList<QuestionMaster> getAllQuestions(DBHelper dbHelper, String topicServerID) {
        // The topicServerID argument is bound against the qserverid column, not topicServerID, and
        // only rows whose status equals the literal 'ACTIVE' come back. The list is empty, never
        // null, when nothing matches.
        ArrayList<QuestionMaster> alQuestion = new ArrayList<QuestionMaster>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_QUESTION_MASTER + " WHERE " + QUESTION_SEVER_ID + " = ? AND " + QUESTION_STATUS + " = 'ACTIVE'";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("QuestionTopicMapDB.getAllQuestionTopicMap");
        System.out.println("topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // String.valueOf on a null String yields the text "null", which is bound as the parameter,
        // so a null argument matches only rows holding that text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(topicServerID)});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                QuestionMaster question = new QuestionMaster();
                // qid is never written by the methods above, so this value comes from whatever
                // else fills that column.
                question.setQuid(cursor.getString(cursor.getColumnIndex(QUESTION_ID)));
                question.setQuestionServerID(cursor.getString(cursor.getColumnIndex(QUESTION_SEVER_ID)));
                question.setqType(cursor.getString(cursor.getColumnIndex(QUESTION_TYPE)));
                question.setWeightage(cursor.getString(cursor.getColumnIndex(QUESTION_WIEGHTAGE)));
                question.setBuID(cursor.getString(cursor.getColumnIndex("buid")));
                question.setOrderby(cursor.getString(cursor.getColumnIndex(QUESTION_ORDER_BY)));
                question.setQ_desc(cursor.getString(cursor.getColumnIndex(QUESTION_DESCENDING)));
                question.setCatID(cursor.getString(cursor.getColumnIndex(CATEGORY_SEVER_ID)));
                question.setTopicID(cursor.getString(cursor.getColumnIndex(TOPIC_SEVER_ID)));

                question.setStatus(cursor.getString(cursor.getColumnIndex(QUESTION_STATUS)));
                question.setIs_delete(cursor.getString(cursor.getColumnIndex(QUESTION_IS_DELETE)));
                question.setIsApplicable(cursor.getString(cursor.getColumnIndex(IS_APPLICABLE)));
                question.setHas_image(cursor.getString(cursor.getColumnIndex(HAS_IMAGE)));
                question.setImage_mand_in_case_yes(cursor.getString(cursor.getColumnIndex(IMAGE_MAND_IN_CASE_YES)));
                question.setImage_mand_in_case_no(cursor.getString(cursor.getColumnIndex(IMAGE_MAND_IN_CASE_NO)));
                question.setIs_img_mandatory(cursor.getString(cursor.getColumnIndex(QUESTION_IMAGE_MANDATORY)));
                question.setIs_comment_mandatory(cursor.getString(cursor.getColumnIndex(QUESTION_COMMENT_MANDATORY)));
                question.setHasComment(cursor.getString(cursor.getColumnIndex(HAS_COMMENT)));
                question.setComment_mand_in_case_yes(cursor.getString(cursor.getColumnIndex(COMMENT_MAND_IN_CASE_YES)));
                question.setComment_mand_in_case_no(cursor.getString(cursor.getColumnIndex(COMMENT_MAND_IN_CASE_NO)));

                question.setHas_target_date(cursor.getString(cursor.getColumnIndex(QUESTION_HAS_TARGET_DATE)));
                question.setHas_adherence(cursor.getString(cursor.getColumnIndex(QUESTION_HAS_ADHERENCE)));

                // Only the server-side creator, updater and dates are mapped back; the local
                // created_date and updated_date are not read into the object.
                question.setCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
                question.setUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
                question.setCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
                question.setUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));

                alQuestion.add(question);
            } while (cursor.moveToNext());
        }
        // Closed after the loop, once every row has been copied into its own QuestionMaster.
        cursor.close();

        // return question list
        return alQuestion;
    }

    // Checking whether a question server id exists
    public static int checkQuestionServerIDExists(String questionServerID, DBHelper dbHelper) {
        int count = 0;
        // Counts the rows with this server id, whatever their status, so inactive questions are
        // counted too.
        String selectQuery = "SELECT  * FROM " + TABLE_QUESTION_MASTER + " WHERE " + QuestionMasterDB.QUESTION_SEVER_ID + " = ?";
        Log.d(TAG, selectQuery);
        // Open the Database
        SQLiteDatabase db = dbHelper.getReadableDatabase();


        // Getting total count
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(questionServerID)});

        // return count
        if (cursor != null) {

            // If the handle reports closed, count stays 0 and an existing row reads as absent.
            if (db.isOpen()) {
                count = cursor.getCount();
                cursor.close();
            }
        }
        return count;


    }


    // Getting question count
    public static int getQuestionMasterCount(DBHelper dbHelper) {
        // Counts by loading every row and reading the cursor size rather than using COUNT(*).
        String countQuery = "SELECT  * FROM " + TABLE_QUESTION_MASTER;

        Log.d(TAG, countQuery);
        int count = 0;

        try {
            // Open the Database
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);

            // return count
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getCount();
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            // Any failure is printed and the method still returns 0, the same as for an empty
            // table.
            e.printStackTrace();
        }

        return count;

    }

    // Deleting all rows
    public static void truncateQuestionMaster(DBHelper dbHelper) {
        String countQuery = "DELETE FROM " + TABLE_QUESTION_MASTER;
        Log.d(TAG, countQuery);
        // Open the Database
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Clears every question row; afterwards getAllQuestions returns empty lists and the
        // max-date queries find no dates.
        db.execSQL(countQuery);
    }

    // Latest server created date, or empty if none
    public static String getMaxCreatedDate(DBHelper dbHelper) {

        // max() compares the stored strings as text, so the result is the latest date only if
        // every date is stored in a form that sorts correctly as text. The WHERE clause drops rows
        // holding the text 'null', which would otherwise win max over any date that starts with a
        // digit.
        String select_query = "SELECT  max(serverCreated_date) as " + SERVER_CREATED_DATE + " FROM " + QuestionMasterDB.TABLE_QUESTION_MASTER + " WHERE " + QuestionMasterDB.SERVER_CREATED_DATE + " !='null'";
        Log.d(TAG, select_query);
        // An aggregate query always returns one row, so on an empty table that row holds SQL NULL
        // and getString gives null. The "" default survives only when the cursor is null, the row
        // is missing or an exception is caught.
        String maxDate = "";
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(select_query, null);
            if (cursor != null && cursor.moveToFirst()) {
                // The query's alias equals SERVER_CREATED_DATE, which is how getColumnIndex finds
                // the aggregate column.
                maxDate = cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE));
                Log.d(TAG, "MAX DATE --- " + maxDate);
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maxDate;
    }

    // Latest server updated date, or empty if none
    public static String getMaxUpdatedDate(DBHelper dbHelper) {

        // Same text-ordered max as getMaxCreatedDate, but for server-side updated dates and
        // without a try/catch, so SQLite exceptions reach the caller.
        String select_query = "SELECT  max(serverUpdated_date) as " + SERVER_UPDATED_DATE + " FROM " + QuestionMasterDB.TABLE_QUESTION_MASTER + " WHERE " + QuestionMasterDB.SERVER_UPDATED_DATE + " !='null'";
        Log.d(TAG, select_query);
        String maxDate = "";
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(select_query, null);
        if (cursor != null && cursor.moveToFirst()) {

            // A closed handle skips the read and leaves maxDate at "", so callers get the same
            // value as when no row is found.
            if (db.isOpen()) {
                maxDate = cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE));
                Log.d(TAG, "MAX DATE --- " + maxDate);
                cursor.close();
            }
        }
        return maxDate;
    }
}
