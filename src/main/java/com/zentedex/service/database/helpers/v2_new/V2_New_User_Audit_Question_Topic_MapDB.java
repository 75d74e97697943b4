/*
 * Reads and writes rows of the v2_new_user_audit_question_topic_map SQLite table as
 * V2_New_User_Audit_Question_Topic_Map objects, and answers score and completeness queries over
 * those rows. Writes go through addUserAuditQuestionMap and updateUserAuditQuestionMap, which copy
 * every column from the model. Reads open a readable database from the passed DBHelper, bind the
 * audit, topic or category ids as query arguments, and close their cursor before returning. Score
 * methods join to v2_user_audit_topic_master to roll question scores up to topics, categories or
 * parent categories, and the unanswered-count methods treat a NULL or empty answer as unanswered.
 * The column-name constants are shared by the SQL text and the cursor lookups, so renaming one
 * changes both.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Audit_Question_Topic_Map;

import java.util.ArrayList;

public class V2_New_User_Audit_Question_Topic_MapDB {

    private static final String TAG = "V2NewUserAuditQuestionMap";

    /**
     * Column names of the question map table. Each constant is used both as a ContentValues key
     * when writing and as a cursor column name when reading, so it must match the schema exactly.
     * ID is the key that updateUserAuditQuestionMap matches on.
     */
    public static final String ID = "id";
    public static final String USER_AUDIT_ID = "user_audit_id";
    public static final String QID = "qid";
    public static final String TOPIC_ID = "topic_id";
    /**
     * ANSWER is also used as the alias of the computed adherence percentage in the score queries,
     * so those cursors read adherence back under this same name.
     */
    public static final String ANSWER = "answer";
    public static final String BUID = "buid";
    public static final String IS_DELETE = "is_delete";
    /**
     * Weightage and audited score are summed per topic or category in the score queries, where
     * adherence is derived from the ratio of the two sums.
     */
    public static final String WEIGHTAGE = "weightage";
    public static final String AUDITED_SCORE = "audited_score";
    public static final String IS_VERIFIED = "is_verified";
    public static final String VERIFIED_SCORE = "verified_score";
    public static final String CREATED_BY = "created_by";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_BY = "updated_by";
    public static final String UPDATED_DATE = "updated_date";
    public static final String ATTACHMENT = "attachment";
    public static final String REMARK = "remark";
    public static final String DEALER_REMARK = "dealer_remark";
    public static final String TARGET_DATE = "target_date";
    public static final String SUPERVISOR_SCORE = "supervisor_score";
    public static final String SUPERVISOR_COMMENT = "supervisor_comment";


    // V2UserAuditQuestionTopicMap table name
    public static final String TABLE_V2_NEW_USER_AUDIT_QUESTION_TOPIC_MAP = "v2_new_user_audit_question_topic_map";

    /**
     * Inserts one row built from every field of record inside its own transaction and returns the
     * row id reported by insertOrThrow. If the insert throws, for example on a duplicate key or a
     * constraint failure, the exception is caught and logged and setTransactionSuccessful is never
     * reached. endTransaction in the finally block then rolls the insert back, and the method
     * returns 0 instead of throwing, so callers must read 0 as a failed insert.
     */
    @SuppressLint("LongLogTag")
    public static long addUserAuditQuestionMap(V2_New_User_Audit_Question_Topic_Map record,DBHelper myDBHelper) {
        SQLiteDatabase database = myDBHelper.getWritableDatabase();
        long insertedRowId = 0;
        // The transaction begins before the try block, so the finally block always has a matching
        // endTransaction to call.
        database.beginTransaction();

        try {



            System.out.println("record = [" + record + "], database = [" + myDBHelper + "]");

            // The id from record is written explicitly rather than being left for the table to
            // fill in.
            ContentValues contentValues = new ContentValues();
            contentValues.put(ID, record.getId());
            contentValues.put(USER_AUDIT_ID, record.getUser_audit_id());
            contentValues.put(QID, record.getQid());
            contentValues.put(TOPIC_ID, record.getTopic_id());
            contentValues.put(ANSWER, record.getAnswer());
            contentValues.put(BUID, record.getBuid());
            contentValues.put(IS_DELETE, record.getIs_delete());
            contentValues.put(WEIGHTAGE, record.getWeightage());
            contentValues.put(AUDITED_SCORE, record.getAudited_score());
            contentValues.put(IS_VERIFIED, record.getIs_verified());
            contentValues.put(VERIFIED_SCORE, record.getVerified_score());
            contentValues.put(CREATED_BY, record.getCreated_by());
            contentValues.put(CREATED_DATE, record.getCreated_date());
            contentValues.put(UPDATED_BY, record.getUpdated_by());
            contentValues.put(UPDATED_DATE, record.getUpdated_date());
            contentValues.put(ATTACHMENT, record.getAttachment());
            contentValues.put(REMARK, record.getRemark());
            contentValues.put(DEALER_REMARK, record.getDealer_remark());
            contentValues.put(TARGET_DATE, record.getTarget_date());
            contentValues.put(SUPERVISOR_SCORE, record.getSupervisor_score());
            contentValues.put(SUPERVISOR_COMMENT, record.getSupervisor_comment());
            // insertOrThrow throws on failure instead of returning -1 as insert does, and this is
            // what sends a failed insert into the catch block with insertedRowId still 0.
            insertedRowId = database.insertOrThrow(TABLE_V2_NEW_USER_AUDIT_QUESTION_TOPIC_MAP, null, contentValues);
            System.out.println("Audit ID = " + insertedRowId);
            Log.d(TAG, "Rows Inserted -- " + insertedRowId);
            // Reached only after a successful insert. Without this call, endTransaction would
            // discard the row.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            // Commits if the transaction was marked successful and rolls back otherwise, on both
            // the normal path and the exception path.
            database.endTransaction();
        }

        return insertedRowId;
    }

    /**
     * Overwrites every column of the row whose id equals questionRecord.getId() with the model's
     * values, including the id itself, and returns how many rows changed. Because every column is
     * written, the caller must pass a fully populated model; fields left unset are written as they
     * stand. The update runs without a transaction. A missing id and a caught SQLiteException both
     * return 0.
     */
    @SuppressLint("LongLogTag")
    public static int updateUserAuditQuestionMap(V2_New_User_Audit_Question_Topic_Map questionRecord, DBHelper myDBHelper) {
        SQLiteDatabase database = myDBHelper.getWritableDatabase();
        int numUpdateRecords = 0;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ID, questionRecord.getId());
            contentValues.put(USER_AUDIT_ID, questionRecord.getUser_audit_id());
            contentValues.put(QID, questionRecord.getQid());
            contentValues.put(TOPIC_ID, questionRecord.getTopic_id());
            contentValues.put(ANSWER, questionRecord.getAnswer());
            contentValues.put(BUID, questionRecord.getBuid());
            contentValues.put(IS_DELETE, questionRecord.getIs_delete());
            contentValues.put(WEIGHTAGE, questionRecord.getWeightage());
            contentValues.put(AUDITED_SCORE, questionRecord.getAudited_score());
            contentValues.put(IS_VERIFIED, questionRecord.getIs_verified());
            contentValues.put(VERIFIED_SCORE, questionRecord.getVerified_score());
            contentValues.put(CREATED_BY, questionRecord.getCreated_by());
            contentValues.put(CREATED_DATE, questionRecord.getCreated_date());
            contentValues.put(UPDATED_BY, questionRecord.getUpdated_by());
            contentValues.put(UPDATED_DATE, questionRecord.getUpdated_date());
            contentValues.put(ATTACHMENT, questionRecord.getAttachment());
            contentValues.put(REMARK, questionRecord.getRemark());
            contentValues.put(DEALER_REMARK, questionRecord.getDealer_remark());
            contentValues.put(TARGET_DATE, questionRecord.getTarget_date());
            contentValues.put(SUPERVISOR_SCORE, questionRecord.getSupervisor_score());
            contentValues.put(SUPERVISOR_COMMENT, questionRecord.getSupervisor_comment());
            // The id is bound as a selection argument, so only rows with exactly that id are
            // changed.
            numUpdateRecords = database.update(TABLE_V2_NEW_USER_AUDIT_QUESTION_TOPIC_MAP, contentValues, ID + "= ?", new String[]{questionRecord.getId()});
            if (numUpdateRecords != 0) {
                Log.d(TAG, "Number of rows updated - " + numUpdateRecords);
            }
        } catch (SQLiteException sqLiteException) {
            Log.d(TAG, "Error while trying to update user");
        }
        return numUpdateRecords;
    }

    /**
     * Sums audited score and weightage over this audit's question rows whose topic belongs, in
     * v2_user_audit_topic_master, to any category whose parent_category_id is catgeoryServerID.
     * Adherence is derived as round(audited sum / weightage sum * 100, 2). An aggregate without
     * GROUP BY yields exactly one row, so the loop runs once. When nothing matches, the sums are
     * NULL and all three fields are set to null. A zero weightage sum makes SQLite return NULL for
     * the division, so adherence is null in that case as well.
     */
    public static V2_New_User_Audit_Question_Topic_Map getChildCategoryScore(DBHelper database, String userAuditID, String catgeoryServerID) {
        // Starts as an empty model, so the method never returns null even if the cursor has no
        // rows.
        V2_New_User_Audit_Question_Topic_Map record = new V2_New_User_Audit_Question_Topic_Map();
        // Totals and adherence percentage over all child categories of the given parent category
        String selectQuery = "SELECT SUM(" + "uam." + AUDITED_SCORE + ")" + " as " + AUDITED_SCORE+
                " , " + "SUM(" + "uam." + WEIGHTAGE + ")" +" as "+WEIGHTAGE+" , " + "round((sum(" + "uam." + AUDITED_SCORE + ")/sum(" + "uam." + WEIGHTAGE + "))" + " * 100,2)" +" as "+ ANSWER +
                // FROM Clause
                " FROM " + TABLE_V2_NEW_USER_AUDIT_QUESTION_TOPIC_MAP + " uam" +
                // INNER JOIN Clause
                " INNER JOIN " + "v2_user_audit_topic_master" + " uatm" +
                " ON " + "uam." + TOPIC_ID + " = " + "uatm.topic_id" +
                // Where Clause
                " WHERE " + "uatm.category_id" + " IN " +
                "(select category_id FROM v2_new_category_master where parent_category_id = ?) AND " +
                "uatm.user_audit_id" + " = ?" + " AND " +
                "uam." + USER_AUDIT_ID + " = ?";
        System.out.println("----------------------------------------------------");
        System.out.println("V2UserAuditQuestionTopicMapDB.getChildCategoryScore");
        System.out.println("userAuditID = [" + userAuditID + "], catgeoryServerID = [" + catgeoryServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------");

        SQLiteDatabase db = database.getReadableDatabase();
        // Arguments follow the order of the placeholders: the parent category id for the subquery,
        // then the audit id twice, first for the topic master and then for the question map.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{catgeoryServerID, userAuditID, userAuditID});
        if (cursor.moveToFirst()) {
            do {
                V2_New_User_Audit_Question_Topic_Map VQTM = new V2_New_User_Audit_Question_Topic_Map();
                VQTM.setAudited_score(cursor.getString(cursor.getColumnIndex(AUDITED_SCORE)));
                VQTM.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));
                // The percentage comes back under the ANSWER alias and is stored as adherence, not
                // as the answer.
                VQTM.setAdherence(cursor.getString(cursor.getColumnIndex(ANSWER)));
                record = VQTM;
            } while (cursor.moveToNext());
        }

        // Every read method here closes its cursor before returning, which releases the cursor's
        // window.
        cursor.close();
        return record;

    }

    // This function is used to get the number of unanswered question for a category when creating multiple audit
    public static int getChildCatgeoryUnAnsweredQuestion(DBHelper database, String userAuditID, String catgeoryServerID) {
        int numUnAnswerRecords = 0;
        Cursor cursor;

        String selectQuery = "SELECT DISTINCT" + "(qtm." + ID + ")" +
                // FROM clause
                " FROM " + "v2_user_audit_topic_master" + " tm" +
                // INNER JOIN
                " INNER JOIN " + TABLE_V2_NEW_USER_AUDIT_QUESTION_TOPIC_MAP + " qtm " +
                " ON " + " tm.topic_id" + " = " + "qtm." + TOPIC_ID +
                " AND " + "tm.category_id" + " IN " +
                "(select category_id from v2_new_category_master where parent_category_id = ?)" + " AND " +
                "tm.user_audit_id" + " = ? " +
                // WHERE
                " WHERE " + " qtm." + USER_AUDIT_ID + " = ?" + " AND " +
                "(qtm." + ANSWER + " IS NULL OR qtm." + ANSWER + " =" + "'')";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("getv2CatgeoryUnAnsweredQuestion");
        System.out.println("userAuditID = [" + userAuditID + "], " + "categoryServerID = [" + catgeoryServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = database.getReadableDatabase();
        cursor = db.rawQuery(selectQuery, new String[]{catgeoryServerID, userAuditID, userAuditID});
        if (cursor != null && cursor.moveToFirst()) {
            // getCount gives the full number of result rows. moveToFirst only guards against an
            // empty result, in which case the count stays 0.
            numUnAnswerRecords = cursor.getCount();
            System.out.println("Row Count = " + numUnAnswerRecords);
        }
        cursor.close();
        return numUnAnswerRecords;
    }


    /**
     * Computes the same totals and adherence as getChildCategoryScore, but for topics whose
     * category_id equals catgeoryServerID itself rather than its children. The aggregate yields
     * one row, so the loop runs once. The fields are null when no question matches, and adherence
     * is null when the weightage sum is zero.
     */
    public static V2_New_User_Audit_Question_Topic_Map getCategoryScore(DBHelper database, String userAuditID, String catgeoryServerID) {
        V2_New_User_Audit_Question_Topic_Map record = new V2_New_User_Audit_Question_Topic_Map();
        // Totals and adherence percentage for a single category
        String selectQuery = "SELECT SUM(" + "uam." + AUDITED_SCORE + ")" + " as " + AUDITED_SCORE+" , sum(" + "uam." + WEIGHTAGE + ") as "+ WEIGHTAGE +" , " + "round((sum(" + "uam." + AUDITED_SCORE + ")/sum(" + "uam." + WEIGHTAGE + "))* 100,2)" +" as "+ ANSWER+" , " + "count(uam.id) as id" +
                // FROM Clause
                " FROM " + TABLE_V2_NEW_USER_AUDIT_QUESTION_TOPIC_MAP + " uam" +
                // INNER JOIN Clause
                " INNER JOIN " + "v2_user_audit_topic_master" + " uatm" +
                " ON " + "uam." + TOPIC_ID + " = " + "uatm.topic_id" +
                // Where Clause
                " WHERE " + "uatm.category_id" + " = ? AND " + "uatm.user_audit_id" + " = ?" +
                " AND " + "uam." + USER_AUDIT_ID + " = ?";
        System.out.println("----------------------------------------------------");
        System.out.println("V2UserAuditQuestionTopicMapDB.getCategoryScore");
        System.out.println("userAuditID = [" + userAuditID + "], catgeoryServerID = [" + catgeoryServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------");

        SQLiteDatabase db = database.getReadableDatabase();
        // Binds the category id first, then the audit id for the topic master and again for the
        // question map, in placeholder order.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{catgeoryServerID, userAuditID, userAuditID});
        if (cursor.moveToFirst()) {
            do {
                V2_New_User_Audit_Question_Topic_Map VQTM = new V2_New_User_Audit_Question_Topic_Map();
                VQTM.setAudited_score(cursor.getString(cursor.getColumnIndex(AUDITED_SCORE)));
                VQTM.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));
                VQTM.setAdherence(cursor.getString(cursor.getColumnIndex(ANSWER)));
                record = VQTM;
            } while (cursor.moveToNext());
        }

        cursor.close();
        return record;
    }

    /**
     * Totals audited score and weightage of one topic in this audit straight from the question
     * map, without joining the topic master. Adherence is round(SUM(audited) * 100 /
     * SUM(weightage), 2), multiplying before dividing: audited 15 of weightage 20 gives 1500 / 20
     * = 75. The length(answer) >= 0 test is false for a NULL answer, since length(NULL) is NULL,
     * so only rows with a non-null answer are summed, including those with an empty answer.
     */
    public static V2_New_User_Audit_Question_Topic_Map getNewTopicScore(DBHelper database, String userAuditID, String topicServerID){
        String selectQuery = "SELECT SUM(audited_score) as audited_score, SUM(weightage) as weightage, round((SUM(audited_score)*100)/SUM(weightage),2) as answer  FROM v2_new_user_audit_question_topic_map uam where uam.topic_id=? AND uam.user_audit_id=? AND length(uam.answer)>=0;";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("V2UserAuditQuestionTopicMapDB.getRecords");
        System.out.println(" userAuditID = [" + userAuditID + "], " + "topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        // Left null until a row is read. The aggregate yields one row, so a model is normally
        // returned, with null fields when no row matched.
        V2_New_User_Audit_Question_Topic_Map record = null;
        SQLiteDatabase database1 = database.getReadableDatabase();
        // Binds the topic id first and the audit id second, in placeholder order.
        Cursor cursor = database1.rawQuery(selectQuery, new String[]{topicServerID, userAuditID});
        if (cursor.moveToFirst()){
            do {
                record = new V2_New_User_Audit_Question_Topic_Map();
                record.setAdherence(cursor.getString(cursor.getColumnIndex(ANSWER)));
                record.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));
                record.setAudited_score(cursor.getString(cursor.getColumnIndex(AUDITED_SCORE)));
            }while(cursor.moveToNext());
        }
        cursor.close();
        return record;
    }

    /**
     * Lists the question map rows of one topic in this audit. Each row is joined with its question
     * master row in v2_user_audit_old_question_master for the same audit. The map columns, plus
     * the question's text, type and its image, comment, adherence and target-date flags, are
     * copied into one model per row. A map row whose qid has no master row for this audit is
     * dropped by the inner join. Dealer remark and the supervisor fields are not read here. No
     * ORDER BY is given, so the list order is whatever SQLite returns.
     */
    public static ArrayList<V2_New_User_Audit_Question_Topic_Map> getALlQuestion(DBHelper database, String userAuditID, String topicServerID) {
        ArrayList<V2_New_User_Audit_Question_Topic_Map> list = new ArrayList<>();
        // Question map rows of a topic together with their question master settings
        String selectQuery = "SELECT  qtm.*," + "qm.q_desc" +
                "," + "qm.qtype" +
                "," + "qm.image_mand" +
                "," + "qm.comment_mand" +
                "," + "qm.has_image" +
                "," + "qm.has_adherence" +
                "," + "qm.has_target_date" +
                "," + "qm.image_mand_in_case_yes" +
                "," + "qm.image_mand_in_case_no" +
                "," + "qm.comment_mand_in_case_yes" +
                "," + "qm.comment_mand_in_case_no" +
                "," + "qm.is_applicable" +
                "," + "qm.has_comment" +
                // FROM Clause
                " FROM " + TABLE_V2_NEW_USER_AUDIT_QUESTION_TOPIC_MAP + " qtm " +
                // INNER JOIN Clause
                " INNER JOIN " + " " + "v2_user_audit_old_question_master" + " qm " +
                " ON " + "qm.qid" + " = " + "qtm." + QID +
                // Where Clause
                " WHERE " + "qtm." + TOPIC_ID + " = ?" + " AND " +
                "qtm." + USER_AUDIT_ID + " = ?" + " AND " +
                "qm.user_audit_id" + " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditID + "], " + "topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = database.getReadableDatabase();
        // Binds the topic id, then the audit id for the map rows, then the audit id for the
        // question master rows.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{topicServerID, userAuditID, userAuditID});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                V2_New_User_Audit_Question_Topic_Map VQTM = new V2_New_User_Audit_Question_Topic_Map();
                VQTM.setId(cursor.getString(cursor.getColumnIndex(ID)));
                VQTM.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                VQTM.setQid(cursor.getString(cursor.getColumnIndex(QID)));
                VQTM.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                VQTM.setAnswer(cursor.getString(cursor.getColumnIndex(ANSWER)));
                VQTM.setBuid(cursor.getString(cursor.getColumnIndex((BUID))));
                VQTM.setQ_desc(cursor.getString(cursor.getColumnIndex("q_desc")));
                VQTM.setQtype(cursor.getString(cursor.getColumnIndex("qtype")));
                VQTM.setIs_applicable(cursor.getString(cursor.getColumnIndex("is_applicable")));
                VQTM.setHas_image(cursor.getString(cursor.getColumnIndex("has_image")));
                VQTM.setImage_mand(cursor.getString(cursor.getColumnIndex("image_mand")));
                VQTM.setImage_mand_in_case_no(cursor.getString(cursor.getColumnIndex("image_mand_in_case_no")));
                VQTM.setImage_mand_in_case_yes(cursor.getString(cursor.getColumnIndex("image_mand_in_case_yes")));
                VQTM.setHas_comment(cursor.getString(cursor.getColumnIndex("has_comment")));
                VQTM.setComment_mand(cursor.getString(cursor.getColumnIndex("comment_mand")));
                VQTM.setComment_mand_in_case_yes(cursor.getString(cursor.getColumnIndex("comment_mand_in_case_yes")));
                VQTM.setComment_mand_in_case_no(cursor.getString(cursor.getColumnIndex("comment_mand_in_case_no")));
                VQTM.setHas_adherence(cursor.getString(cursor.getColumnIndex("has_adherence")));
                VQTM.setHas_target_date(cursor.getString(cursor.getColumnIndex("has_target_date")));
                VQTM.setIs_delete(cursor.getString(cursor.getColumnIndex(IS_DELETE)));
                VQTM.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));
                VQTM.setAudited_score(cursor.getString(cursor.getColumnIndex(AUDITED_SCORE)));
                VQTM.setIs_verified(cursor.getString(cursor.getColumnIndex(IS_VERIFIED)));
                VQTM.setAttachment(cursor.getString(cursor.getColumnIndex(ATTACHMENT)));
                VQTM.setTarget_date(cursor.getString(cursor.getColumnIndex(TARGET_DATE)));
                VQTM.setRemark(cursor.getString(cursor.getColumnIndex(REMARK)));
                VQTM.setCreated_by(cursor.getString(cursor.getColumnIndex((CREATED_BY))));
                VQTM.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                VQTM.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                VQTM.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                VQTM.setVerified_score(cursor.getString(cursor.getColumnIndex(VERIFIED_SCORE)));
                // One model is added per joined row, so several master rows with the same qid and
                // audit would add the same map row more than once.
                list.add(VQTM);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    /**
     * Reads every map row of the audit with no topic filter and no join. All stored columns,
     * including dealer remark, supervisor score and supervisor comment, are copied into the
     * models. Returns an empty list when the audit has no rows.
     */
    public static ArrayList<V2_New_User_Audit_Question_Topic_Map> getV2NewUserAuditQuestionTopicMap(DBHelper database, String userAuditID) {
        ArrayList<V2_New_User_Audit_Question_Topic_Map> list = new ArrayList<>();
        // All question map rows of an audit
        String selectQuery = "Select * from v2_new_user_audit_question_topic_map qtm where qtm."+USER_AUDIT_ID+" = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{userAuditID});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                V2_New_User_Audit_Question_Topic_Map VQTM = new V2_New_User_Audit_Question_Topic_Map();
                VQTM.setId(cursor.getString(cursor.getColumnIndex(ID)));
                VQTM.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                VQTM.setQid(cursor.getString(cursor.getColumnIndex(QID)));
                VQTM.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                VQTM.setAnswer(cursor.getString(cursor.getColumnIndex(ANSWER)));
                VQTM.setBuid(cursor.getString(cursor.getColumnIndex((BUID))));
                VQTM.setIs_delete(cursor.getString(cursor.getColumnIndex(IS_DELETE)));
                VQTM.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));
                VQTM.setAudited_score(cursor.getString(cursor.getColumnIndex(AUDITED_SCORE)));
                VQTM.setIs_verified(cursor.getString(cursor.getColumnIndex(IS_VERIFIED)));
                VQTM.setAttachment(cursor.getString(cursor.getColumnIndex(ATTACHMENT)));
                VQTM.setTarget_date(cursor.getString(cursor.getColumnIndex(TARGET_DATE)));
                VQTM.setRemark(cursor.getString(cursor.getColumnIndex(REMARK)));
                VQTM.setSupervisor_comment(cursor.getString(cursor.getColumnIndex(SUPERVISOR_COMMENT)));
                VQTM.setSupervisor_score(cursor.getString(cursor.getColumnIndex(SUPERVISOR_SCORE)));
                VQTM.setDealer_remark(cursor.getString(cursor.getColumnIndex(DEALER_REMARK)));
                VQTM.setCreated_by(cursor.getString(cursor.getColumnIndex((CREATED_BY))));
                VQTM.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                VQTM.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                VQTM.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                VQTM.setVerified_score(cursor.getString(cursor.getColumnIndex(VERIFIED_SCORE)));
                list.add(VQTM);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    /* This function is used to get the count of unanswered questions for a category -if any */
    public static int getOldCatgeoryUnAnsweredQuestion(DBHelper database, String userAuditID, String catgeoryServerID) {
        int numUnAnswerRecords = 0;
        Cursor cursor;

        String selectQuery =  "SELECT * FROM " + "v2_user_audit_topic_master" + " tm" +
                // INNER JOIN
                " INNER JOIN " + TABLE_V2_NEW_USER_AUDIT_QUESTION_TOPIC_MAP + " qtm " +
                " ON " + " tm.topic_id" + " = " + "qtm." + TOPIC_ID +
                " AND " + "tm.category_id" + " = ?" + " AND " +
                "tm.user_audit_id" + " = ? " +

                // INNER JOIN CLAUSE
                " INNER JOIN " + "v2_user_audit_old_question_master" + " qm " +
                " ON " + "qtm." + QID + " = " + "qm.qid" + " AND " +
                "qm.user_audit_id" + " = ? " +
                // GET THE ACTIVE QUESTIONS ONLY
                " AND UPPER(qm.status)" + " = " + "'ACTIVE' " +
                // WHERE
                " WHERE " + " qtm." + USER_AUDIT_ID + " = ?" + " AND " +
                "(qtm." + ANSWER + " IS NULL OR qtm." + ANSWER + " =" + "'')";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("getCatgeoryUnAnsweredQuestion");
        System.out.println("userAuditID = [" + userAuditID + "], " + "categoryServerID = [" + catgeoryServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        // Read SQLite database for UNANSWERED question
        SQLiteDatabase db = database.getReadableDatabase();
        // Four arguments in placeholder order: the category id, the audit id for the topic master,
        // the audit id for the question master, and the audit id for the question map.
        cursor = db.rawQuery(selectQuery, new String[]{catgeoryServerID, userAuditID, userAuditID, userAuditID});
        if (cursor != null && cursor.moveToFirst()) {
            numUnAnswerRecords = cursor.getCount();
            System.out.println("Row Count = " + numUnAnswerRecords);
        }
        cursor.close();
        return numUnAnswerRecords;
    }

    // This function is used to get the number of unanswered question for a category when creating multiple audit
    public static int getOldChildCatgeoryUnAnsweredQuestion(DBHelper database, String userAuditID, String catgeoryServerID) {
        int numUnAnswerRecords = 0;
        Cursor cursor;

        String selectQuery = "SELECT DISTINCT" + "(qtm." + ID + ")" +
                // FROM clause
                " FROM " + "v2_user_audit_topic_master" + " tm" +
                // INNER JOIN
                " INNER JOIN " + TABLE_V2_NEW_USER_AUDIT_QUESTION_TOPIC_MAP + " qtm " +
                " ON " + " tm.topic_id" + " = " + "qtm." + TOPIC_ID +
                " AND " + "tm.category_id" + " IN " +
                "(select category_id from v2_user_audit_category_map where parent_category_id = ?)" + " AND " +
                "tm.user_audit_id" + " = ? " +
                // WHERE
                " WHERE " + " qtm." + USER_AUDIT_ID + " = ?" + " AND " +
                "(qtm." + ANSWER + " IS NULL OR qtm." + ANSWER + " =" + "'')";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("getCatgeoryUnAnsweredQuestion");
        System.out.println("userAuditID = [" + userAuditID + "], " + "categoryServerID = [" + catgeoryServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        // Read SQLite database for UNANSWERED question
        SQLiteDatabase db = database.getReadableDatabase();
        cursor = db.rawQuery(selectQuery, new String[]{catgeoryServerID, userAuditID, userAuditID});
        if (cursor != null && cursor.moveToFirst()) {
            numUnAnswerRecords = cursor.getCount();
            System.out.println("Row Count = " + numUnAnswerRecords);
        }
        cursor.close();
        return numUnAnswerRecords;
    }

    /**
     * Counts map rows of one topic in this audit that have a NULL or empty answer and whose
     * question master row for the same audit is ACTIVE. The status is compared through UPPER, so
     * any letter case matches.
     */
    public static int getOldTopicUnansweredQuestions(DBHelper database, String userAuditID, String topicServerID) {
        int numUnAnswerRecords = 0;
        Cursor cursor;
        // Unanswered active questions of a topic
        String selectQuery = "SELECT qtm." + ID +
                // FROM Clause
                " FROM " + TABLE_V2_NEW_USER_AUDIT_QUESTION_TOPIC_MAP + " qtm " +
                // INNER JOIN Clause
                " INNER JOIN " + "v2_user_audit_old_question_master" + " qm " +
                " on " + "qtm." + QID + " = " + "qm.qid" +
                // Where Clause
                " where " + "qtm." + TOPIC_ID + " = ?" + " AND " +
                "qtm." + USER_AUDIT_ID + " = ?" + " AND " +
                "(qtm." + ANSWER + " IS NULL OR qtm." + ANSWER + " =" + "'')" +
                // GET THE ACTIVE QUESTIONS ONLY
                " and UPPER(qm.status)" + " = " + "'ACTIVE'" + " AND " +
                "qm.user_audit_id" + " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println(" userAuditID = [" + userAuditID + "], " + "topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase database1 = database.getReadableDatabase();
        // The third argument binds qm.user_audit_id, the last placeholder in the query.
        cursor = database1.rawQuery(selectQuery, new String[]{topicServerID, userAuditID, userAuditID});
        if (cursor != null && cursor.moveToFirst()) {
            numUnAnswerRecords = cursor.getCount();
            System.out.println("Row Count = " + numUnAnswerRecords);
        }
        cursor.close();
        return numUnAnswerRecords;
    }

    /**
     * Returns SUM(audited_score) over the topic's rows in this audit, read as a float. No join and
     * no answer filter are applied, so every row of the topic contributes its stored audited
     * score. When no row matches, SUM yields NULL.
     */
    public static float getWeightedScoreTotal(DBHelper database, String userAuditID, String topicId) {
        float weightedScoreSum = 0;
        Cursor cursor;
        // Sum of audited scores of a topic
        String selectQuery = "SELECT SUM(" + AUDITED_SCORE + ")" +
                // FROM Clause
                " from " + TABLE_V2_NEW_USER_AUDIT_QUESTION_TOPIC_MAP +
                // Where Clause
                " where " + TOPIC_ID + " = ?" +
                " AND " + USER_AUDIT_ID + " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println(" userAuditID = [" + userAuditID);
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase database1 = database.getReadableDatabase();
        cursor = database1.rawQuery(selectQuery, new String[]{topicId, userAuditID});
        if (cursor != null && cursor.moveToFirst()) {
            // The query has a single unnamed column, so it is read by index 0 rather than by name.
            weightedScoreSum = cursor.getFloat(0);
            System.out.println("Row Count = " + weightedScoreSum);
        }
        cursor.close();
        return weightedScoreSum;
    }
}
