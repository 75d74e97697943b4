/*
 * Stores and reads per-audit question rows in the SQLite table v2_user_audit_old_question_master,
 * one row per V2_User_audit_Old_Question_Master. Each row holds a question's type, weightage,
 * order, description, category, topic and its image, comment, target-date and adherence flags.
 * Insert and update copy every model getter into a ContentValues keyed by the column constants
 * below, and the list reader sets each model setter from the same columns, so a new column must be
 * added in all three places. Rows are grouped by user_audit_id: the reader and the existence check
 * both filter on it, while the update finds its row by id alone. Every method takes its connection
 * from the DBHelper it is given and keeps no state between calls.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_User_audit_Old_Question_Master;

import java.util.ArrayList;

public class V2_User_Audit_Old_Question_MasterDB {

    private static final String TAG = "V2UserAuditOldQuestionMaster";
    /**
     * Table name, shared by the insert, the update and both raw SELECT strings.
     */
    public static final String TABLE_V2_USER_AUDIT_OLD_QUESTION_MASTER = "v2_user_audit_old_question_master";

    /**
     * Column names serve both as ContentValues keys and as cursor lookup names, so each must match
     * the schema exactly. The insert leaves ID out of its values, so a new row gets whatever id
     * the table definition assigns; the update and the reader do use it.
     */
    public static final String ID = "id";
    public static final String USER_AUDIT_ID = "user_audit_id";
    public static final String BUID = "buid";
    public static final String QID = "qid";
    public static final String QTYPE = "qtype";
    public static final String WEIGHTAGE = "weightage";
    public static final String ORDER_BY = "order_by";
    public static final String Q_DESC = "q_desc";
    public static final String CAT_ID = "cat_id";
    public static final String TOPIC_ID = "topic_id";
    public static final String STATUS = "status";
    public static final String IS_DELETE = "is_delete";
    public static final String IS_APPLICABLE = "is_applicable";
    public static final String HAS_IMAGE = "has_image";
    public static final String IMAGE_MAND = "image_mand";
    public static final String IMAGE_MAND_IN_CASE_YES = "image_mand_in_case_yes";
    public static final String IMAGE_MAND_IN_CASE_NO = "image_mand_in_case_no";
    public static final String HAS_COMMENT = "has_comment";
    public static final String COMMENT_MAND = "comment_mand";
    public static final String COMMENT_MAND_IN_CASE_YES = "comment_mand_in_case_yes";
    public static final String COMMENT_MAND_IN_CASE_NO = "comment_mand_in_case_no";
    public static final String HAS_TARGET_DATE = "has_target_date";
    public static final String HAS_ADHERENCE = "has_adherence";
    public static final String CREATED_BY = "created_by";
    public static final String UPDATED_BY = "updated_by";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";

    @SuppressLint("LongLogTag")
    public static long addUserAuditOldQuestionMaster(V2_User_audit_Old_Question_Master record, DBHelper db) {
        long id = 0;
        SQLiteDatabase database = db.getWritableDatabase();
        database.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + db + "]");
            ContentValues values = new ContentValues();
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(BUID, record.getBuid());
            values.put(QID, record.getQid());
            values.put(QTYPE, record.getQtype());
            values.put(WEIGHTAGE, record.getWeightage());
            values.put(ORDER_BY, record.getOrder_by());
            values.put(Q_DESC, record.getQ_desc());
            values.put(CAT_ID, record.getCat_id());
            values.put(TOPIC_ID, record.getTopic_id());
            values.put(STATUS, record.getStatus());
            values.put(IS_DELETE, record.getIs_delete());
            values.put(IS_APPLICABLE, record.getIs_applicable());
            values.put(HAS_IMAGE, record.getHas_image());
            values.put(IMAGE_MAND, record.getImage_mand());
            values.put(IMAGE_MAND_IN_CASE_YES, record.getImage_mand_in_case_yes());
            values.put(IMAGE_MAND_IN_CASE_NO, record.getImage_mand_in_case_no());
            values.put(HAS_COMMENT, record.getHas_comment());
            values.put(COMMENT_MAND, record.getComment_mand());
            values.put(COMMENT_MAND_IN_CASE_YES, record.getComment_mand_in_case_yes());
            values.put(COMMENT_MAND_IN_CASE_NO, record.getComment_mand_in_case_no());
            values.put(HAS_TARGET_DATE, record.getHas_target_date());
            values.put(HAS_ADHERENCE, record.getHas_adherence());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_DATE, record.getUpdated_date());

            // insertOrThrow throws on failure instead of returning -1, so the failure value a
            // caller sees from this method is 0 rather than -1.
            id = database.insertOrThrow(TABLE_V2_USER_AUDIT_OLD_QUESTION_MASTER, null, values);
            System.out.println("Audit ID = " + id);

            Log.d(TAG, "Rows Inserted -- " + id);

            // This is reached only after insertOrThrow has returned, so a failed insert skips it
            // and endTransaction in the finally block rolls back instead of committing.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            database.endTransaction();
        }

        return id;
    }


    @SuppressLint("LongLogTag")
    public static boolean updateOldQuestionMaster(V2_User_audit_Old_Question_Master record, DBHelper db) {

        SQLiteDatabase database = db.getWritableDatabase();
        int row = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(BUID, record.getBuid());
            values.put(QID, record.getQid());
            values.put(QTYPE, record.getQtype());
            values.put(WEIGHTAGE, record.getWeightage());
            values.put(ORDER_BY, record.getOrder_by());
            values.put(Q_DESC, record.getQ_desc());
            values.put(CAT_ID, record.getCat_id());
            values.put(TOPIC_ID, record.getTopic_id());
            values.put(STATUS, record.getStatus());
            values.put(IS_DELETE, record.getIs_delete());
            values.put(IS_APPLICABLE, record.getIs_applicable());
            values.put(HAS_IMAGE, record.getHas_image());
            values.put(IMAGE_MAND, record.getImage_mand());
            values.put(IMAGE_MAND_IN_CASE_YES, record.getImage_mand_in_case_yes());
            values.put(IMAGE_MAND_IN_CASE_NO, record.getImage_mand_in_case_no());
            values.put(HAS_COMMENT, record.getHas_comment());
            values.put(COMMENT_MAND, record.getComment_mand());
            values.put(COMMENT_MAND_IN_CASE_YES, record.getComment_mand_in_case_yes());
            values.put(COMMENT_MAND_IN_CASE_NO, record.getComment_mand_in_case_no());
            values.put(HAS_TARGET_DATE, record.getHas_target_date());
            values.put(HAS_ADHERENCE, record.getHas_adherence());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_DATE, record.getUpdated_date());

            row = database.update(TABLE_V2_USER_AUDIT_OLD_QUESTION_MASTER, values, ID + "= ?", new String[]{record.getId()});

            if (row != 0) {
                Log.d(TAG, "Number of rows updated - " + row);
                return true;
            }

        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    /**
     * Returns how many rows hold both the given qid and user_audit_id. A result of 0 means the
     * question is not stored for that audit, and a result of 2 or more means it is stored more
     * than once. The count is the cursor's row count, so every matching row is fetched in full.
     * String.valueOf turns a null argument into the text "null", which is then bound and compared
     * like any other value.
     */
    public static int checkQuestionIDExists(String questionID, String userAuditId, DBHelper db) {
        String countQuery = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_OLD_QUESTION_MASTER + " WHERE " + QID + " = ? AND " + USER_AUDIT_ID + " = ?";
        System.out.println("countQuery = " + countQuery);
        SQLiteDatabase database = db.getReadableDatabase();
        Cursor cursor = database.rawQuery(countQuery, new String[]{String.valueOf(questionID), String.valueOf(userAuditId)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Loads every row of one audit and builds one model per row, reading each column as a string.
     * The query has no ORDER BY, so rows come back in whatever order SQLite returns them. An audit
     * with no rows gives an empty list, not null, because moveToFirst returns false and the loop
     * never runs.
     */
    public static ArrayList<V2_User_audit_Old_Question_Master> getAllUserAuditOldQuestioMaster(DBHelper db, String userAuditId) {
        ArrayList<V2_User_audit_Old_Question_Master> questionList = new ArrayList<>();

        String selectQuery = "Select * from " + TABLE_V2_USER_AUDIT_OLD_QUESTION_MASTER + " oqm where oqm." + USER_AUDIT_ID + " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditId + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");


        SQLiteDatabase database = db.getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(userAuditId)});

        if (cursor.moveToFirst()) {
            do {
                V2_User_audit_Old_Question_Master record = new V2_User_audit_Old_Question_Master();

                // Each column is looked up by name on every row. getString returns null for a SQL
                // NULL and the text form for a stored number, so a weightage stored as 5 reaches
                // the model as "5".
                record.setId(cursor.getString(cursor.getColumnIndex(ID)));
                record.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                record.setBuid(cursor.getString(cursor.getColumnIndex(BUID)));
                record.setQid(cursor.getString(cursor.getColumnIndex(QID)));
                record.setQtype(cursor.getString(cursor.getColumnIndex(QTYPE)));
                record.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));
                record.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                record.setQ_desc(cursor.getString(cursor.getColumnIndex(Q_DESC)));
                record.setCat_id(cursor.getString(cursor.getColumnIndex(CAT_ID)));
                record.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID )));
                record.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                record.setIs_delete(cursor.getString(cursor.getColumnIndex(IS_DELETE)));
                record.setIs_applicable(cursor.getString(cursor.getColumnIndex(IS_APPLICABLE)));
                record.setHas_image(cursor.getString(cursor.getColumnIndex(HAS_IMAGE)));
                record.setImage_mand(cursor.getString(cursor.getColumnIndex(IMAGE_MAND)));
                record.setImage_mand_in_case_yes(cursor.getString(cursor.getColumnIndex(IMAGE_MAND_IN_CASE_YES)));
                record.setImage_mand_in_case_no(cursor.getString(cursor.getColumnIndex(IMAGE_MAND_IN_CASE_NO)));
                record.setHas_comment(cursor.getString(cursor.getColumnIndex(HAS_COMMENT)));
                record.setComment_mand(cursor.getString(cursor.getColumnIndex(COMMENT_MAND)));
                record.setComment_mand_in_case_yes(cursor.getString(cursor.getColumnIndex(COMMENT_MAND_IN_CASE_YES)));
                record.setComment_mand_in_case_no(cursor.getString(cursor.getColumnIndex(COMMENT_MAND_IN_CASE_NO)));
                record.setHas_target_date(cursor.getString(cursor.getColumnIndex(HAS_TARGET_DATE)));
                record.setHas_adherence(cursor.getString(cursor.getColumnIndex(HAS_ADHERENCE)));
                record.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                record.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                record.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                record.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

                questionList.add(record);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return questionList;
    }
}
