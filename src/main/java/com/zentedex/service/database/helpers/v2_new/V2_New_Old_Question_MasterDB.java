/*
 * Stores rows of the local SQLite table v2_new_old_question_master, whose columns hold question
 * text, type, weightage, category, topic and image, comment, target-date and adherence flags, all
 * handled as strings. Insert and update copy every column from a V2_New_Old_Question_Master,
 * including id, so each row's id comes from the record rather than from SQLite. Update finds its
 * row by id, the read method filters by qid and active status, and truncate clears the table. The
 * methods share only the database reached through DBHelper, and no call order between them is
 * required.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_Old_Question_Master;

import java.util.ArrayList;

public class V2_New_Old_Question_MasterDB {

    private static final String TAG = "V2NewOldQuestionMaster";
    public static final String TABLE_V2_NEW_OLD_QUESTION_MASTER = "v2_new_old_question_master";

    /**
     * Column names used as ContentValues keys on write and as cursor lookups on read. Both sides
     * refer to the same constant, so a rename stays consistent across insert, update and read.
     */
    public static final String ID                           = "id";
    public static final String BUID                         = "buid";
    public static final String QID                          = "qid";
    public static final String QTYPE                        = "qtype";
    public static final String WEIGHTAGE                    = "weightage";
    public static final String ORDER_BY                     = "order_by";
    public static final String Q_DESC                       = "q_desc";
    public static final String CAT_ID                       = "cat_id";
    public static final String TOPIC_ID                     = "topic_id";
    public static final String STATUS                       = "status";
    public static final String IS_DELETE                    = "is_delete";
    public static final String IS_APPLICABLE                = "is_applicable";
    public static final String HAS_IMAGE                    = "has_image";
    public static final String IMAGE_MAND                   = "image_mand";
    public static final String IMAGE_MAND_IN_CASE_YES 	    = "image_mand_in_case_yes";
    public static final String IMAGE_MAND_IN_CASE_NO        = "image_mand_in_case_no";
    public static final String HAS_COMMENT                  = "has_comment";
    public static final String COMMENT_MAND                 = "comment_mand";
    public static final String COMMENT_MAND_IN_CASE_YES 	= "comment_mand_in_case_yes";
    public static final String COMMENT_MAND_IN_CASE_NO      = "comment_mand_in_case_no";
    public static final String HAS_TARGET_DATE              = "has_target_date";
    public static final String HAS_ADHERENCE                = "has_adherence";
    public static final String CREATED_BY                   = "created_by";
    public static final String UPDATED_BY                   = "updated_by";
    public static final String CREATED_DATE                 = "created_date";
    public static final String UPDATED_DATE                 = "updated_date";

    /**
     * Inserts one row inside a transaction and returns its SQLite row id. ID is copied from the
     * record, so if the id column is unique, reusing an existing id makes insertOrThrow throw. The
     * catch then leaves rowId at 0.
     */
    @SuppressLint("LongLogTag")
    public static long addOldQuestionMaster(V2_New_Old_Question_Master record, DBHelper database) {
        long rowId = 0;
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            values.put(ID,record.getId());
            values.put(BUID,record.getBuid());
            values.put(QID,record.getQid());
            values.put(QTYPE,record.getQtype());
            values.put(WEIGHTAGE,record.getWeightage());
            values.put(ORDER_BY,record.getOrder_by());
            values.put(Q_DESC,record.getQ_desc());
            values.put(CAT_ID,record.getCat_id());
            values.put(TOPIC_ID,record.getTopic_id());
            values.put(STATUS,record.getStatus());
            values.put(IS_DELETE,record.getIs_delete());
            values.put(IS_APPLICABLE,record.getIs_applicable());
            values.put(HAS_IMAGE,record.getHas_image());
            values.put(IMAGE_MAND,record.getImage_mand());
            values.put(IMAGE_MAND_IN_CASE_YES,record.getImage_mand_in_case_yes());
            values.put(IMAGE_MAND_IN_CASE_NO,record.getImage_mand_in_case_no());
            values.put(HAS_COMMENT,record.getHas_comment());
            values.put(COMMENT_MAND,record.getComment_mand());
            values.put(COMMENT_MAND_IN_CASE_YES,record.getComment_mand_in_case_yes());
            values.put(COMMENT_MAND_IN_CASE_NO,record.getComment_mand_in_case_no());
            values.put(HAS_TARGET_DATE,record.getHas_target_date());
            values.put(HAS_ADHERENCE,record.getHas_adherence());
            values.put(CREATED_BY,record.getCreated_by());
            values.put(UPDATED_BY,record.getUpdated_by());
            values.put(CREATED_DATE,record.getCreated_date());
            values.put(UPDATED_DATE,record.getUpdated_date());

            rowId = db.insertOrThrow(TABLE_V2_NEW_OLD_QUESTION_MASTER, null, values);
            System.out.println("Audit ID = " + rowId);
            Log.d(TAG, "Rows Inserted -- " + rowId);
            // Reached only after insertOrThrow has returned. If it threw, this step is skipped and
            // endTransaction in finally discards the work instead of committing it.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Any exception type is caught here, including one from a record getter. The caller
            // sees only the 0 return, with no reason attached.
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    /**
     * Matches by ID and overwrites every column, creation fields included. The ID written equals
     * the key, so the row keeps its id. Returns true when one or more rows changed, and false when
     * none matched or an SQLiteException occurred; other exceptions propagate.
     */
    @SuppressLint("LongLogTag")
    public static boolean updateOldQuestionMaster(V2_New_Old_Question_Master record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        int rows = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(ID,record.getId());
            values.put(BUID,record.getBuid());
            values.put(QID,record.getQid());
            values.put(QTYPE,record.getQtype());
            values.put(WEIGHTAGE,record.getWeightage());
            values.put(ORDER_BY,record.getOrder_by());
            values.put(Q_DESC,record.getQ_desc());
            values.put(CAT_ID,record.getCat_id());
            values.put(TOPIC_ID,record.getTopic_id());
            values.put(STATUS,record.getStatus());
            values.put(IS_DELETE,record.getIs_delete());
            values.put(IS_APPLICABLE,record.getIs_applicable());
            values.put(HAS_IMAGE,record.getHas_image());
            values.put(IMAGE_MAND,record.getImage_mand());
            values.put(IMAGE_MAND_IN_CASE_YES,record.getImage_mand_in_case_yes());
            values.put(IMAGE_MAND_IN_CASE_NO,record.getImage_mand_in_case_no());
            values.put(HAS_COMMENT,record.getHas_comment());
            values.put(COMMENT_MAND,record.getComment_mand());
            values.put(COMMENT_MAND_IN_CASE_YES,record.getComment_mand_in_case_yes());
            values.put(COMMENT_MAND_IN_CASE_NO,record.getComment_mand_in_case_no());
            values.put(HAS_TARGET_DATE,record.getHas_target_date());
            values.put(HAS_ADHERENCE,record.getHas_adherence());
            values.put(CREATED_BY,record.getCreated_by());
            values.put(UPDATED_BY,record.getUpdated_by());
            values.put(CREATED_DATE,record.getCreated_date());
            values.put(UPDATED_DATE,record.getUpdated_date());

            // record.getId() is the only bound argument. Android rejects a null bind value with
            // IllegalArgumentException, which is not an SQLiteException, so a record without an id
            // throws out of this method instead of returning false.
            rows = db.update(TABLE_V2_NEW_OLD_QUESTION_MASTER, values, ID +"= ?", new String[] {record.getId()});
            if (rows != 0) {
                Log.d(TAG, "Number of rows updated - " + rows);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
            return false;
        }
        return false;
    }

    /**
     * Removes every row in one statement and keeps the table and its columns. The deleted count is
     * not returned.
     */
    public static void truncateOldQuestionMaster(DBHelper database)
    {
        String deleteQuery = "DELETE FROM " + TABLE_V2_NEW_OLD_QUESTION_MASTER;
        Log.d(TAG, deleteQuery);
        SQLiteDatabase dbDelete = database.getReadableDatabase();
        dbDelete.execSQL(deleteQuery);
    }
    /**
     * Returns the rows whose qid equals the argument and whose status is 'ACTIVE'. The query has
     * no ORDER BY, so row order is not defined, and no match yields an empty list.
     */
    public static ArrayList<V2_New_Old_Question_Master> getAllOldQouestionMaster(DBHelper db,String qid) {
        ArrayList<V2_New_Old_Question_Master> questionList = new ArrayList<V2_New_Old_Question_Master>();

        // 'ACTIVE' is compared exactly, and under SQLite's default BINARY collation other casings
        // such as 'active' are excluded.
        String selectQuery = "SELECT  * FROM " + TABLE_V2_NEW_OLD_QUESTION_MASTER + " WHERE " + QID  + " = ? AND " + STATUS + " = 'ACTIVE'";

        SQLiteDatabase database = db.getReadableDatabase();
        // String.valueOf on a null qid yields the text "null". A null argument therefore matches
        // only rows whose qid is literally 'null', rather than failing the bind.
        Cursor cursor = database.rawQuery(selectQuery, new String[] {String.valueOf(qid)});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                V2_New_Old_Question_Master question = new V2_New_Old_Question_Master();

                // Each column is fetched by name and stored as a string, flags and weightage
                // included; no conversion to numbers or booleans happens here.
                question.setId(cursor.getString(cursor.getColumnIndex(ID)));
                question.setBuid(cursor.getString(cursor.getColumnIndex(BUID)));
                question.setQid(cursor.getString(cursor.getColumnIndex(QID)));
                question.setQtype(cursor.getString(cursor.getColumnIndex(QTYPE)));
                question.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));
                question.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                question.setQ_desc(cursor.getString(cursor.getColumnIndex(Q_DESC)));
                question.setCat_id(cursor.getString(cursor.getColumnIndex(CAT_ID)));
                question.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                question.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                question.setIs_delete(cursor.getString(cursor.getColumnIndex(IS_DELETE)));
                question.setIs_applicable(cursor.getString(cursor.getColumnIndex(IS_APPLICABLE)));
                question.setHas_image(cursor.getString(cursor.getColumnIndex(HAS_IMAGE)));
                question.setImage_mand(cursor.getString(cursor.getColumnIndex(IMAGE_MAND)));
                question.setImage_mand_in_case_yes(cursor.getString(cursor.getColumnIndex(IMAGE_MAND_IN_CASE_YES)));
                question.setImage_mand_in_case_no(cursor.getString(cursor.getColumnIndex(IMAGE_MAND_IN_CASE_NO)));
                question.setHas_comment(cursor.getString(cursor.getColumnIndex(HAS_COMMENT)));
                question.setComment_mand(cursor.getString(cursor.getColumnIndex(COMMENT_MAND)));
                question.setComment_mand_in_case_yes(cursor.getString(cursor.getColumnIndex(COMMENT_MAND_IN_CASE_YES)));
                question.setComment_mand_in_case_no(cursor.getString(cursor.getColumnIndex(COMMENT_MAND_IN_CASE_NO)));
                question.setHas_target_date(cursor.getString(cursor.getColumnIndex(HAS_TARGET_DATE)));
                question.setHas_adherence(cursor.getString(cursor.getColumnIndex(HAS_ADHERENCE)));
                question.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                question.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                question.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                question.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

                // Adding question to list
                questionList.add(question);
            } while (cursor.moveToNext());
        }
        // The cursor is closed after the last row has been copied. The returned list holds
        // independent objects and stays usable afterwards.
        cursor.close();
        return questionList;
    }
}
