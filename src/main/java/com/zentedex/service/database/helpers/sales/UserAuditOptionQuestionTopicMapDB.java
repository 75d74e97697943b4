/*
 * Reads and writes per-question audit answers in two SQLite tables reached through a DBHelper: the
 * topic map table named by the table constant and the option-scoped table
 * "dss_user_audit_option_question_topic_map". Writes copy a model object into ContentValues and
 * match existing rows on the triple of audit id, topic server id and question server id. Reads run
 * raw SQL and copy cursor columns into UserAuditQuestionTopicMap, UserAuditOptionQuestionTopicMap
 * or UserAuditOptionListMaster. Score queries sum audited_score and weightage and derive a
 * percentage in SQL. Count queries count empty answers, mostly joined to the question master and
 * limited to ACTIVE questions. Every method is static and keeps no state between calls; each one
 * opens the database from the DBHelper it is given.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserAuditOptionListMaster;
import com.zentedex.service.modal.sales.UserAuditOptionQuestionTopicMap;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

/**
 * Static helpers only; there are no instance fields, so callers never construct this class and
 * share nothing but the database behind the DBHelper.
 */
public class UserAuditOptionQuestionTopicMapDB {

    /**
     * Most topic-map methods build their SQL from this constant. The insert, the option update and
     * the option reads spell "dss_user_audit_option_question_topic_map" inline, so changing this
     * value does not move those statements.
     */
    public static final String TABLE_USER_AUDIT_QUESTION_TOPIC_MAP = "dss_user_audit_question_topic_map";

    /**
     * Column names for the topic map table. Only some queries build SQL from them; the writes and
     * most reads spell the same names as string literals, so renaming a column means changing both
     * the constant and every literal.
     */
    public static final String UAQTM_ID = "id";
    /**
     * Server id column of the topic map table, used by the existence check. The option table's
     * insert and update write a column spelled "serverID" instead.
     */
    public static final String UAQTM_SERVER_ID = "uaqtm_server_id";
    /**
     * Also the alias of the computed percentage in the score queries, so reading this name from
     * those cursors returns the rounded percentage rather than a stored answer.
     */
    public static final String UAQTM_ANSWER = "answer";
    public static final String UAQTM_IS_DELETE = "isDelete";
    /**
     * The value "weightage" is the real column name summed by the score queries and by
     * getWeightage.
     */
    public static final String UAQTM_WIEGHTAGE = "weightage";
    public static final String UAQTM_AUDITED_SCORE = "audited_score";
    public static final String UAQTM_IS_VERIFIED = "is_verified";
    public static final String UAQTM_VERIFIED_SCORE = "verified_score";
    /**
     * The score queries also reuse this name as the alias for count(uam.id), so reading it there
     * gives a row count and not a stored attachment.
     */
    private static final String ATTACHMENT = "attachment";
    /**
     * Written alone by updateTargetedDate; other writes and reads use the literal "targetDate".
     */
    private static final String TARGETED_DATE = "targetDate";
    /**
     * The column holds what the models expose as comments; writes and reads map
     * setComments/getComments to the literal "remark".
     */
    private static final String REMARK = "remark";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";
    public static final String STATUS = "status";
    public static final String SYNC_STATUS = "sync_status";


    /**
     * Inserts one row into the option-scoped table from an option record. The server
     * created/updated dates and created_date are stamped with the current date rather than taken
     * from the record, and updated_date stays unset until updateUserOptionMaster runs. Returns the
     * new row id from insertOrThrow, or 0 when anything in the block throws.
     */
    public static long addUserAuditQuestionTopicMap(UserAuditOptionQuestionTopicMap record, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Stays 0 when the insert throws, so callers can test for 0 to spot a failed insert.
        long count = 0l;
        try {
            ContentValues values = new ContentValues();
            // The option table's server id column is "serverID", not the uaqtm_server_id column of
            // the topic map table.
            values.put("serverID", record.getServerID());
            values.put("user_audit_id", record.getUserAuditID());
            values.put("option_id", record.getOptionID());
            values.put("qserverid", record.getqServerID());
            values.put("topicServerID", record.getTopicServerID());
            values.put("answer", record.getAnswer());
            values.put("buid", record.getBuid());
            values.put("isDelete", record.getIsDelete());
            values.put("weightage", record.getWieghtage());
            values.put("audited_score", record.getAuditedScore());
            values.put("is_verified", record.getIsVerified());
            values.put("verified_score", record.getVerifiedScore());
            values.put("attachment", record.getAttachment());
            values.put("targetDate", record.getTargetedDate());
            values.put("remark", record.getComments());
            values.put("serverCreated_by", record.getServerCreatedBy());
            values.put("serverUpdated_by", record.getServerUpdatedBy());
            // The two server dates and created_date each call getCurrentDate separately, so they
            // hold whatever each call returns at insert time.
            values.put("serverCreated_date", DateTimeUtil.getCurrentDate());
            values.put("serverUpdated_date", DateTimeUtil.getCurrentDate());
            values.put("created_date", DateTimeUtil.getCurrentDate());
            values.put("created_by", record.getCreatedBy());


            // insertOrThrow throws on a constraint or schema failure instead of returning -1; the
            // catch below turns that into a printed message and a return value of 0.
            count = db.insertOrThrow("dss_user_audit_option_question_topic_map", null, values);
            System.out.println("values = " + values);
            System.out.println("Rows Inserted -- " + count);
        } catch (Exception e) {
            System.out.println("Error while trying to add case to database : " + e.getMessage());
        }
        return count;
    }

    /**
     * Overwrites rows in the option-scoped table that match the record's audit, topic and question
     * ids with the record's fields, and stamps updated_date. option_id is written but is not part
     * of the match, so every option row sharing the triple receives the same values, including the
     * same option_id. Returns the number of rows changed; it is 0 when nothing matched and when a
     * SQLiteException was caught.
     */
    public static int updateUserOptionMaster(UserAuditOptionQuestionTopicMap record, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("serverID", record.getServerID());
            values.put("user_audit_id", record.getUserAuditID());
            values.put("option_id", record.getOptionID());
            values.put("qserverid", record.getqServerID());
            values.put("topicServerID", record.getTopicServerID());
            values.put("answer", record.getAnswer());
            values.put("buid", record.getBuid());
            values.put("isDelete", record.getIsDelete());
            values.put("weightage", record.getWieghtage());
            values.put("audited_score", record.getAuditedScore());
            values.put("is_verified", record.getIsVerified());
            values.put("verified_score", record.getVerifiedScore());
            values.put("attachment", record.getAttachment());
            values.put("targetDate", record.getTargetedDate());
            values.put("remark", record.getComments());
            // Only the updated_by and updated_date audit columns are set, so created_by,
            // created_date and the server dates keep the values the insert gave them.
            values.put("updated_by", record.getUpdatedBy());
            values.put("updated_date", DateTimeUtil.getCurrentDate());

            // The three placeholders bind by position, so the order here must match the whereArgs
            // array below: audit id, then topic id, then question id.
            String whereClause = "";
            whereClause += "user_audit_id" + "=? and ";
            whereClause += "topicServerID" + "=? and ";
            whereClause += "qserverid" + "=? ";


            String[] whereArgs = {
                    record.getUserAuditID(),
                    record.getTopicServerID(),
                    record.getqServerID()
            };

            System.out.println("----------------------Update User Audit Topic Map -------------------------------");
            System.out.println("UserAuditQuestionTopicMapDB.updateUserOptionMaster");
            System.out.println("record = [" + record + "]");
            // Printing a String array this way shows its reference, not the three ids.
            System.out.println("whereArgs = " + whereArgs);
            System.out.println("---------------------------------------------------------------------------------");


            // update returns the number of rows affected, which is 0 when no row has this triple.
            count = db.update(
                    "dss_user_audit_option_question_topic_map",
                    values,
                    whereClause,
                    whereArgs);
            if (count != 0) {
                System.out.print("Number of rows updated - " + count);
            }
        } catch (SQLiteException e) {
            System.out.println("Error while trying to update user : " + e.getMessage());
        }
        return count;

    }


    /**
     * Writes the topic map table (not the option table) from a UserAuditQuestionTopicMap record,
     * matching on the same audit, topic and question triple. Unlike the option update, the server
     * created/updated fields come from the record rather than the clock, and no local updated_date
     * or updated_by is set. Returns the affected row count, or 0 when nothing matched or a
     * SQLiteException was caught.
     */
    public static int updateUserAuditQuestion(UserAuditQuestionTopicMap record, DBHelper dbHelper) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        try {

            ContentValues values = new ContentValues();
            values.put("qserverid", record.getqServerID());
            values.put("topicServerID", record.getTopicServerID());
            values.put("answer", record.getAnswer());
            values.put("user_audit_id", record.getUserAuditID());
            values.put("buid", record.getBuid());
            values.put("isDelete", record.getIsDelete());
            values.put("weightage", record.getWieghtage());
            values.put("audited_score", record.getAuditedScore());
            values.put("is_verified", record.getIsVerified());
            values.put("verified_score", record.getVerifiedScore());
            values.put("attachment", record.getAttachment());
            values.put("targetDate", record.getTargetedDate());
            values.put("remark", record.getComments());
            values.put("serverCreated_by", record.getServerCreatedBy());
            values.put("serverUpdated_by", record.getServerUpdatedBy());
            values.put("serverCreated_date", record.getServerCreatedDate());
            values.put("serverUpdated_date", record.getServerUpdatedDate());

            // Placeholder order audit, topic, question matches the whereArgs array; keep both in
            // step if either changes.
            String whereClause = "";
            whereClause += "user_audit_id" + "=? and ";
            whereClause += "topicServerID" + "=? and ";
            whereClause += "qserverid" + "=? ";


            String[] whereArgs = {
                    record.getUserAuditID(),
                    record.getTopicServerID(),
                    record.getqServerID()
            };


            // Every row with this triple is overwritten, so duplicate rows for one question all
            // end up with the same values.
            count = db.update(
                    TABLE_USER_AUDIT_QUESTION_TOPIC_MAP,
                    values,
                    whereClause,
                    whereArgs);
            if (count != 0) {
                System.out.print("Number of rows updated - " + count);
            }
        } catch (SQLiteException e) {
            System.out.println("Error while trying to update user : " + e.getMessage());
        }
        return count;

    }

    /**
     * Computes the score of one topic within one audit from the topic map rows. Because the SELECT
     * is a plain aggregate with no GROUP BY, SQLite returns exactly one row even when nothing
     * matches, so the result is a non-null record whose fields are null when there are no rows.
     * The percentage lands in answer, the weightage sum in weightage, the audited sum in audited
     * score, and the matched-row count in the unanswered field.
     */
    public static UserAuditQuestionTopicMap getTopicScore(DBHelper db, String userAuditID, String topicServerID) {
        UserAuditQuestionTopicMap record = null;

        // Percentage is SUM(audited_score)*100 divided by SUM(weightage), rounded to two places.
        // For example, audited 6 and 4 over weightage 10 and 10 gives 1000/20 = 50.0. SQLite
        // returns NULL when dividing by zero, so a zero weightage sum leaves answer null.
        // length(answer)>=0 holds for any non-null answer, empty text included, and is NULL for a
        // NULL answer, so only rows with a NULL answer are left out.
        String selectQuery = "SELECT SUM(audited_score) as audited_score, SUM(weightage) as weightage, round((SUM(audited_score)*100)/SUM(weightage),2) as answer , count(uam.id) as attachment  FROM " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP + " uam where uam.topicServerID=? AND uam.user_audit_id=? AND length(uam.answer)>=0;";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println(" userAuditID = [" + userAuditID + "], topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase database = db.getReadableDatabase();
        // Bind order is topic id first, then audit id, matching the placeholders in the WHERE
        // clause rather than the method's parameter order.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(topicServerID), String.valueOf(userAuditID)});
        // The aggregate yields a single row, so this loop body runs once whenever the query
        // succeeds.
        if (cursor.moveToFirst()) {
            do {
                record = new UserAuditQuestionTopicMap();
                record.setAnswer(cursor.getString(cursor.getColumnIndex(UAQTM_ANSWER)));
                record.setWieghtage(cursor.getString(cursor.getColumnIndex(UAQTM_WIEGHTAGE)));
                // The attachment column here is the count(uam.id) alias, so this stores the number
                // of matched rows, answered or not.
                record.setUnAnswered(cursor.getString(cursor.getColumnIndex(ATTACHMENT)));
                record.setAuditedScore(cursor.getString(cursor.getColumnIndex(UAQTM_AUDITED_SCORE)));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return record;
    }

    /**
     * Counts rows of one topic in one audit whose answer is exactly empty text, joined to the
     * question master for the same audit and limited to questions whose status is ACTIVE in any
     * letter case. Rows with a NULL answer do not match answer = '' and are not counted. The count
     * is the cursor's row count, so a question that appears more than once in the master for the
     * audit is counted once per matching master row.
     */
    public static int getTopicUnansweredQuestions(DBHelper db, String userAuditID, String topicServerID) {
        int count = 0;
        // qm.user_audit_id keeps the join from picking up question master rows that belong to
        // other audits with the same question server id.
        String query = "SELECT qtm.id FROM " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP + " qtm INNER JOIN dss_user_audit_question_master"
                + " qm on qtm.qserverid = qm.qserverid where qtm.topicServerID=?"
                + " AND qtm.user_audit_id=?"
                + " AND answer = ''" + " and UPPER(qm.status) = 'ACTIVE' AND qm.user_audit_id=?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println(" userAuditID = [" + userAuditID + "], topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + query);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase database = db.getReadableDatabase();
        // Three bound values in placeholder order: topic id, audit id for the topic map row, and
        // audit id again for the question master row.
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(topicServerID), String.valueOf(userAuditID), String.valueOf(userAuditID)});

        // With no matching rows moveToFirst is false and the count stays 0.
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            System.out.println("Row Count = " + count);
        }
        cursor.close();
        return count;
    }


    /**
     * Looks up the topic map row for one question of one topic in one audit. Returns null when no
     * row matches; if several rows match, each iteration replaces the record, so the last row read
     * is returned. Only the map's own columns are copied, none from the question master.
     */
    public static UserAuditQuestionTopicMap getRecords(DBHelper db, String userAuditID, String questionServerID, String topicServerID) {
        UserAuditQuestionTopicMap record = null;
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP + " WHERE topicServerID = ? AND user_audit_id = ? AND qserverid = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println("userAuditID = [" + userAuditID + "], questionServerID = [" + questionServerID + "], topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase database = db.getReadableDatabase();
        // Bind order topic, audit, question follows the WHERE clause, which differs from the
        // method's parameter order (audit, question, topic).
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(topicServerID), String.valueOf(userAuditID), String.valueOf(questionServerID)});
        if (cursor.moveToFirst()) {
            do {
                record = new UserAuditQuestionTopicMap();
                record.setID(cursor.getString(cursor.getColumnIndex("id")));
                // The topic map table keeps its server id in uaqtm_server_id; the option table
                // uses serverID.
                record.setServerID(cursor.getString(cursor.getColumnIndex("uaqtm_server_id")));
                record.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                record.setqServerID(cursor.getString(cursor.getColumnIndex("qserverid")));
                record.setTopicServerID(cursor.getString(cursor.getColumnIndex("topicServerID")));
                record.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                record.setBuid(cursor.getString(cursor.getColumnIndex("buid")));
                record.setIsDelete(cursor.getString(cursor.getColumnIndex("isDelete")));
                record.setWieghtage(cursor.getString(cursor.getColumnIndex("weightage")));
                record.setAuditedScore(cursor.getString(cursor.getColumnIndex("audited_score")));
                record.setIsVerified(cursor.getString(cursor.getColumnIndex("is_verified")));
                record.setVerifiedScore(cursor.getString(cursor.getColumnIndex("verified_score")));
                record.setAttachment(cursor.getString(cursor.getColumnIndex("attachment")));
                record.setTargetedDate(cursor.getString(cursor.getColumnIndex("targetDate")));
                record.setComments(cursor.getString(cursor.getColumnIndex("remark")));
                record.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
                record.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
                record.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
                record.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));
                record.setSyncStatus(cursor.getString(cursor.getColumnIndex("sync_status")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return record;
    }


    /**
     * Lists every topic map row of one topic in one audit, each joined to its question master row
     * to add the question text, type and the image, comment, adherence, target-date and
     * applicability flags. There is no status filter, so inactive questions are included, unlike
     * the unanswered counts. Returns an empty list when nothing matches, never null.
     */
    public static ArrayList<UserAuditQuestionTopicMap> getALlQuestion(DBHelper db, String userAuditID, String topicServerID) {
        ArrayList<UserAuditQuestionTopicMap> mArrayList = new ArrayList<UserAuditQuestionTopicMap>();

        // Only named qm columns are selected next to qtm.*, so names such as id, user_audit_id and
        // qserverid in the cursor come from the topic map table alone; selecting qm.* as well
        // would give those names twice.
        String selectQuery = "SELECT  qtm.*,qm.q_desc,qm.qtype"
                + ", qm.image_mand"
                + " , qm.comment_mand"
                + " , qm.has_image"
                + " , qm.hasAdherence"
                + " , qm.hasTargetDate"
                + " , qm.image_mand_in_case_yes"
                + " , qm.image_mand_in_case_no"
                + " , qm.comment_mand_in_case_yes"
                + " , qm.comment_mand_in_case_no"
                + " , qm.is_applicable"
                + " , qm.has_comment"
                + "  FROM " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP + " qtm INNER JOIN "
                + " dss_user_audit_question_master qm ON "
                + "qm.qserverid = qtm.qserverid WHERE qtm.topicServerID = ? AND qtm.user_audit_id = ? AND qm.user_audit_id =?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditID + "], topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase database = db.getReadableDatabase();
        // Three bound values in placeholder order: topic id, then audit id for the map row, then
        // audit id for the master row.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(topicServerID), String.valueOf(userAuditID), String.valueOf(userAuditID)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                UserAuditQuestionTopicMap record = new UserAuditQuestionTopicMap();
                // id here is the topic map row's id, because the qm columns selected above do not
                // include one.
                record.setID(cursor.getString(cursor.getColumnIndex("id")));
                record.setServerID(cursor.getString(cursor.getColumnIndex("uaqtm_server_id")));
                record.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                record.setqServerID(cursor.getString(cursor.getColumnIndex("qserverid")));
                record.setTopicServerID(cursor.getString(cursor.getColumnIndex("topicServerID")));
                record.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                record.setBuid(cursor.getString(cursor.getColumnIndex("buid")));
                record.setqDesc(cursor.getString(cursor.getColumnIndex("q_desc")));
                record.setQuestionType(cursor.getString(cursor.getColumnIndex("qtype")));
                record.setIsApplicable(cursor.getString(cursor.getColumnIndex("is_applicable")));
                record.setHasImage(cursor.getString(cursor.getColumnIndex("has_image")));
                record.setIsImageMand(cursor.getString(cursor.getColumnIndex("image_mand")));
                record.setImage_mand_in_case_no(cursor.getString(cursor.getColumnIndex("image_mand_in_case_no")));
                record.setImage_mand_in_case_yes(cursor.getString(cursor.getColumnIndex("image_mand_in_case_yes")));
                record.setHasComment(cursor.getString(cursor.getColumnIndex("has_comment")));
                record.setIsCommandMand(cursor.getString(cursor.getColumnIndex("comment_mand")));
                record.setComment_mand_in_case_yes(cursor.getString(cursor.getColumnIndex("comment_mand_in_case_yes")));
                record.setComment_mand_in_case_no(cursor.getString(cursor.getColumnIndex("comment_mand_in_case_no")));
                record.setHasAdherence(cursor.getString(cursor.getColumnIndex("hasAdherence")));
                record.setHasTargetDate(cursor.getString(cursor.getColumnIndex("hasTargetDate")));

                record.setIsDelete(cursor.getString(cursor.getColumnIndex("isDelete")));
                record.setWieghtage(cursor.getString(cursor.getColumnIndex("weightage")));
                record.setAuditedScore(cursor.getString(cursor.getColumnIndex("audited_score")));
                record.setIsVerified(cursor.getString(cursor.getColumnIndex("is_verified")));
                record.setVerifiedScore(cursor.getString(cursor.getColumnIndex("verified_score")));
                record.setAttachment(cursor.getString(cursor.getColumnIndex("attachment")));
                record.setTargetedDate(cursor.getString(cursor.getColumnIndex("targetDate")));
                record.setComments(cursor.getString(cursor.getColumnIndex("remark")));
                record.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
                record.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
                record.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
                record.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));
                record.setSyncStatus(cursor.getString(cursor.getColumnIndex("sync_status")));
                mArrayList.add(record);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Return Record list
        return mArrayList;
    }


    /**
     * Lists every topic map row of one audit across all topics, with no join, so no question text
     * or flags are filled in. Unlike the three-argument overload, it copies created_date and
     * updated_date and does not read the uaqtm_server_id column. Returns an empty list when the
     * audit has no rows.
     */
    public static ArrayList<UserAuditQuestionTopicMap> getALlQuestion(DBHelper db, String userAuditID) {
        ArrayList<UserAuditQuestionTopicMap> mArrayList = new ArrayList<UserAuditQuestionTopicMap>();

        // Select All Query
        String selectQuery = "SELECT * FROM "
                + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP
                + " WHERE  user_audit_id =?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase database = db.getReadableDatabase();
        // One bound value, the audit id, for the single placeholder.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                UserAuditQuestionTopicMap record = new UserAuditQuestionTopicMap();
                record.setID(cursor.getString(cursor.getColumnIndex("id")));
                record.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                record.setqServerID(cursor.getString(cursor.getColumnIndex("qserverid")));
                record.setTopicServerID(cursor.getString(cursor.getColumnIndex("topicServerID")));
                record.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                record.setBuid(cursor.getString(cursor.getColumnIndex("buid")));

                record.setIsDelete(cursor.getString(cursor.getColumnIndex("isDelete")));
                record.setWieghtage(cursor.getString(cursor.getColumnIndex("weightage")));
                record.setAuditedScore(cursor.getString(cursor.getColumnIndex("audited_score")));
                record.setIsVerified(cursor.getString(cursor.getColumnIndex("is_verified")));
                record.setVerifiedScore(cursor.getString(cursor.getColumnIndex("verified_score")));
                record.setAttachment(cursor.getString(cursor.getColumnIndex("attachment")));
                record.setTargetedDate(cursor.getString(cursor.getColumnIndex("targetDate")));
                record.setComments(cursor.getString(cursor.getColumnIndex("remark")));
                record.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
                record.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
                record.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
                record.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));
                record.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                record.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));
                record.setSyncStatus(cursor.getString(cursor.getColumnIndex("sync_status")));
                mArrayList.add(record);
            } while (cursor.moveToNext());
        }
        // Return Record list
        return mArrayList;
    }

    /**
     * Computes the score of one category within one audit by joining the topic map rows to the
     * topic table "dss_user_audit_Topic_map" on topicServerID and keeping topics of that category.
     * The record is created before the query and the aggregate returns one row, so the result is
     * never null; its fields are null when nothing matches. The percentage goes to answer, the
     * sums to audited score and weightage, and the joined-row count to the unanswered field.
     */
    public static UserAuditQuestionTopicMap getCategoryScore(DBHelper db, String userAuditID, String categoryServerID) {
        UserAuditQuestionTopicMap record = new UserAuditQuestionTopicMap();

        // The percentage is (SUM(audited_score) / SUM(weightage)) * 100 rounded to two places; for
        // example, real-valued sums 15.0 and 20.0 give 75.0. Only the category id is a bound
        // parameter; the audit id is written into the SQL text for both tables, so the args array
        // below holds a single value.
        String selectQuery = "SELECT SUM(uam." + UAQTM_AUDITED_SCORE + ") as audited_score , sum(uam." + UAQTM_WIEGHTAGE + ") as  weightage , round((sum(uam." + UAQTM_AUDITED_SCORE + ")/sum(uam." + UAQTM_WIEGHTAGE + "))* 100,2) as answer , count(uam.id) as attachment  FROM " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP + " uam INNER JOIN dss_user_audit_Topic_map uatm ON uam.topicServerID = uatm.topicServerID WHERE "
                + "uatm.category_server_id = ? AND uatm.user_audit_id = " + userAuditID + " AND uam.user_audit_id = " + userAuditID;

        System.out.println("----------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getCategoryScore");
        System.out.println("userAuditID = [" + userAuditID + "], catgeoryServerID = [" + categoryServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------");

        SQLiteDatabase database = db.getReadableDatabase();
        // One bound value for the one placeholder, the category id.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(categoryServerID)});
        if (cursor.moveToFirst()) {
            do {

                record.setAuditedScore(cursor.getString(cursor.getColumnIndex(UAQTM_AUDITED_SCORE)));
                record.setWieghtage(cursor.getString(cursor.getColumnIndex(UAQTM_WIEGHTAGE)));
                // This is the count(uam.id) alias, so the unanswered field receives the number of
                // joined rows, answered or not.
                record.setUnAnswered(cursor.getString(cursor.getColumnIndex(ATTACHMENT)));
                record.setAnswer(cursor.getString(cursor.getColumnIndex(UAQTM_ANSWER)));

            } while (cursor.moveToNext());
        }
        return record;
    }

    /**
     * Counts unanswered questions in one category of one audit by joining the topic table to the
     * topic map and then to ACTIVE question master rows of the same audit. Here an answer counts
     * as missing when it is NULL or empty text, whereas the topic-level count matches only empty
     * text. The result is the cursor's row count, so extra join matches add to it.
     */
    public static int getCatgeoryUnAnsweredQuestion(DBHelper db, String userAuditID, String categoryServerID) {
        int count = 0;
        // Join conditions placed in ON clauses of inner joins filter the same way as WHERE
        // conditions. The four placeholders are, in order: category id, audit id on the topic
        // table, audit id on the question master, and audit id on the map row.
        String query = "SELECT * FROM dss_user_audit_Topic_map tm INNER JOIN " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP + " qtm " + " ON " + " tm.topicServerID = qtm.topicServerID AND "
                + "tm.category_server_id = ? AND " + "tm.user_audit_id = ? "
                + " INNER JOIN dss_user_audit_question_master qm ON qtm.qserverid = qm.qserverid AND qm.user_audit_id = ? AND UPPER(qm.status) = 'ACTIVE'" + " WHERE "
                + " qtm.user_audit_id = ?" + " AND " + "(qtm.answer IS NULL OR qtm.answer ='')";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("getCatgeoryUnAnsweredQuestion");
        System.out.println("userAuditID = [" + userAuditID + "], categoryServerID = [" + categoryServerID + "]");
        System.out.println("selectQuery = " + query);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase database = db.getReadableDatabase();
        // Argument order must follow the four placeholders: category, then the audit id three
        // times.
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(categoryServerID), String.valueOf(userAuditID), String.valueOf(userAuditID), String.valueOf(userAuditID)});

        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            System.out.println("Row Count = " + count);
        }
        return count;
    }

    /**
     * Counts unanswered map rows, with a NULL or empty answer, across every child category whose
     * parent_category_id in "dss_user_audit_category_map" equals the given id. DISTINCT qtm.id
     * makes each map row count once even if it is reached through several topic rows. There is no
     * question master join, so question status is not checked here.
     */
    public static int getChildCatgeoryUnAnsweredQuestion(DBHelper db, String userAuditID, String categoryServerID) {
        int count = 0;
        // The IN subquery selects the child category ids; it does not filter the category map by
        // audit. The three placeholders are the parent category id, the audit id on the topic
        // table, and the audit id on the map row.
        String query = "SELECT DISTINCT(qtm.id) FROM dss_user_audit_Topic_map tm INNER JOIN " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP + " qtm " + " ON " + " tm.topicServerID = qtm.topicServerID AND "
                + "tm.category_server_id IN (select category_server_id from dss_user_audit_category_map where parent_category_id = ?" + ") AND " + "tm.user_audit_id = ? "
                + " WHERE "
                + " qtm.user_audit_id = ?" + " AND " + "(qtm.answer IS NULL OR qtm.answer ='')";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("getCatgeoryUnAnsweredQuestion");
        System.out.println("userAuditID = [" + userAuditID + "], categoryServerID = [" + categoryServerID + "]");
        System.out.println("selectQuery = " + query);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase database = db.getReadableDatabase();
        // Three bound values in placeholder order: parent category id, then the audit id twice.
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(categoryServerID), String.valueOf(userAuditID), String.valueOf(userAuditID)});

        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            System.out.println("Row Count = " + count);
        }
        return count;
    }

    /**
     * Same score aggregate as getCategoryScore, but over topics whose category is a child of the
     * given parent category in "dss_user_audit_category_map". The record is created up front and
     * the aggregate returns one row, so the result is non-null with null fields when nothing
     * matches. Without DISTINCT, a map row joined through several topic rows adds to the sums and
     * count each time.
     */
    public static UserAuditQuestionTopicMap getChildCategoryScore(DBHelper db, String userAuditID, String categoryServerID) {
        UserAuditQuestionTopicMap record = new UserAuditQuestionTopicMap();
        // As in the category score, only the parent category id is bound; the audit id is part of
        // the SQL text, which is why the args array has one element.
        String selectQuery = "SELECT SUM(uam." + UAQTM_AUDITED_SCORE + ") as audited_score , sum(uam." + UAQTM_WIEGHTAGE + ") as  weightage , round((sum(uam." + UAQTM_AUDITED_SCORE + ")/sum(uam." + UAQTM_WIEGHTAGE + ")) * 100,2) as answer , count(uam.id) as attachment  FROM " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP + " uam INNER JOIN dss_user_audit_Topic_map uatm ON uam.topicServerID = uatm.topicServerID WHERE "
                + "uatm.category_server_id IN (select category_server_id FROM dss_user_audit_category_map where parent_category_id = ?" + ") AND uatm.user_audit_id = " + userAuditID + " AND uam.user_audit_id = " + userAuditID;

        System.out.println("----------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getChildCategoryScore");
        System.out.println("userAuditID = [" + userAuditID + "], catgeoryServerID = [" + categoryServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------");


        SQLiteDatabase database = db.getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(categoryServerID)});
        if (cursor.moveToFirst()) {
            do {
                record.setAuditedScore(cursor.getString(cursor.getColumnIndex(UAQTM_AUDITED_SCORE)));
                record.setWieghtage(cursor.getString(cursor.getColumnIndex(UAQTM_WIEGHTAGE)));
                record.setUnAnswered(cursor.getString(cursor.getColumnIndex(ATTACHMENT)));
                record.setAnswer(cursor.getString(cursor.getColumnIndex(UAQTM_ANSWER)));
            } while (cursor.moveToNext());
        }
        return record;
    }

    /**
     * Sets only the targetDate column on the topic map rows for one audit, topic and question,
     * leaving every other column unchanged. Returns the number of rows updated; it is 0 when
     * nothing matched or a SQLiteException was caught.
     */
    public static int updateTargetedDate(DBHelper db, String userAuditID, String topicServerID, String questionServerID, String targetedDate) {
        SQLiteDatabase database = db.getWritableDatabase();

        int count = 0;
        try {

            ContentValues values = new ContentValues();
            values.put(TARGETED_DATE, targetedDate);
            System.out.println("UserAuditQuestionMasterDB.updateAttachment");
            System.out.println("userAuditID = [" + userAuditID + "], topicServerID = [" + topicServerID + "], questionServerID = [" + questionServerID + "], targetedDate = [" + targetedDate + "]");
            System.out.println("values = " + values);
            String whereClause = "";
            whereClause += "user_audit_id" + "=? and ";
            whereClause += "topicServerID" + "=? and ";
            // The placeholder order audit, topic, question matches the whereArgs array built from
            // the parameters below.
            whereClause += "qserverid" + "=? ";


            String[] whereArgs = {
                    userAuditID,
                    topicServerID,
                    questionServerID
            };


            // Every row with the triple gets the new date; no sync or updated_date column is
            // touched.
            count = database.update(
                    TABLE_USER_AUDIT_QUESTION_TOPIC_MAP,
                    values,
                    whereClause,
                    whereArgs);
            if (count != 0) {
                System.out.print("Number of rows updated - " + count);
            }
        } catch (SQLiteException e) {
            System.out.println("Error while trying to update user : " + e.getMessage());
        }
        return count;

    }

    /**
     * Sets only the attachment column on the topic map rows for one audit, topic and question.
     * Returns the number of rows updated; it is 0 when nothing matched or a SQLiteException was
     * caught.
     */
    public static int updateAttachment(DBHelper db, String userAuditID, String topicServerID, String questionServerID, String attachment) {
        SQLiteDatabase database = db.getWritableDatabase();

        int count = 0;
        try {

            ContentValues values = new ContentValues();
            values.put(ATTACHMENT, attachment);
            System.out.println("UserAuditQuestionMasterDB.updateAttachment");
            System.out.println("userAuditID = [" + userAuditID + "], topicServerID = [" + topicServerID + "], questionServerID = [" + questionServerID + "], attachment = [" + attachment + "]");
            System.out.println("values = " + values);
            String whereClause = "";
            whereClause += "user_audit_id" + "=? and ";
            whereClause += "topicServerID" + "=? and ";
            whereClause += "qserverid" + "=? ";


            // Values bind in the order of the placeholders: audit id, topic id, question id.
            String[] whereArgs = {
                    userAuditID,
                    topicServerID,
                    questionServerID
            };


            count = database.update(
                    TABLE_USER_AUDIT_QUESTION_TOPIC_MAP,
                    values,
                    whereClause,
                    whereArgs);
            if (count != 0) {
                System.out.print("Number of rows updated - " + count);
            }
        } catch (SQLiteException e) {
            System.out.println("Error while trying to update user : " + e.getMessage());
        }
        return count;

    }


    /**
     * Counts topic map rows of an audit, across all topics, whose answer is empty text and whose
     * question master row for the same audit has status exactly 'ACTIVE'. The count is done in SQL
     * and read from the single result column. NULL answers are not counted, and the status
     * comparison is case-sensitive here, unlike the UPPER comparison in the topic and option
     * counts.
     */
    public static int getSumbitAuditCount(String userAuditID, DBHelper dbHelper) {
        String countQuery = "select count(qtm.id) as count FROM " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP + " qtm INNER JOIN dss_user_audit_question_master qm ON   qtm.qserverid = qm.qserverid WHERE qtm.answer = ''  AND  qtm.user_audit_id = ? AND qm.user_audit_id = ? AND qm.status = 'ACTIVE'";
        System.out.println("UserAuditQuestionTopicMapDB.getSumbitAuditCount");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("countQuery = " + countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Both placeholders take the audit id: one for the map row and one for the master row.
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(userAuditID), String.valueOf(userAuditID)});
        int count = 0;
        if (cursor != null && cursor.moveToFirst()) {
            // count() yields one row even when nothing matches, so this reads 0 rather than
            // falling back to the initial value.
            count = cursor.getInt(0);
        }
        System.out.println("Count >>>>> = " + count);
        // The cursor is closed after reading.
        cursor.close();

        return count;
    }

    /**
     * Returns how many topic map rows carry the given server id: 0 when it is absent, 1 when it is
     * present once, and more if it is stored more than once. It counts with getCount on a SELECT
     * *, so the matching rows are queried in full.
     */
    public static int checkUserAuditQuestionTopicMapServerIDExists(String server_id, DBHelper dbHelper) {
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP + " WHERE " + UAQTM_SERVER_ID + " = ?";
        System.out.println("countQuery = " + countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(server_id)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Returns the total number of rows in the topic map table by running SELECT * and taking the
     * cursor's row count. The cursor is closed on both branches, and the result is 0 for an empty
     * table.
     */
    public static int getUserAuditQuestionTopicMapMasterCount(DBHelper dbHelper) {
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP;
        System.out.println("countQuery = " + countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = 0;
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    /**
     * Counts topic map rows of one topic in one audit whose answer is neither NULL nor empty text.
     * For example, answers 'Yes', '' and NULL give 1. The result is the cursor's row count, and
     * the cursor is closed on both branches.
     */
    public static int getAnswerCount(DBHelper db, String userAuditID, String topicServerID) {
        int count = 0;
        String countQuery = "SELECT  * FROM "
                + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP
                + " WHERE user_audit_id = ? AND topicServerID = ? AND " + UAQTM_ANSWER +
                " IS NOT NULL" + " AND " + UAQTM_ANSWER + " != ''";
        System.out.println("countQuery = " + countQuery);
        SQLiteDatabase database = db.getReadableDatabase();
        // Bind order audit, topic matches this query's placeholders; several sibling queries bind
        // topic first.
        Cursor cursor = database.rawQuery(countQuery, new String[]{String.valueOf(userAuditID), String.valueOf(topicServerID)});
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            cursor.close();

        } else if (cursor != null) {
            cursor.close();
        }
        return count;
    }


    /**
     * Returns one string per option-table row of one topic in one audit, formed by appending
     * option_id directly to topicServerID with no separator; topic "12" and option "3" give "123".
     * Returns an empty list when nothing matches.
     */
    public static ArrayList<String> getAllTopicOptionIDs(DBHelper db, String topicServerID, String userAuditID) {
        ArrayList<String> mArrayList = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT * FROM "
                + "dss_user_audit_option_question_topic_map "
                + " WHERE  user_audit_id =?" + " AND " +
                "topicServerID = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase database = db.getReadableDatabase();
        // Placeholders expect the audit id first, although the method takes the topic id as its
        // first string parameter.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID), String.valueOf(topicServerID)});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // String concatenation turns a NULL column into the text "null", so a NULL
                // option_id gives "12null" for topic "12".
                String optionID = cursor.getString(cursor.getColumnIndex("topicServerID")) + cursor.getString(cursor.getColumnIndex("option_id"));
                mArrayList.add(optionID);
            } while (cursor.moveToNext());
        }
        // Return Record list
        return mArrayList;
    }

    /**
     * Counts option-table rows of one topic, audit and option whose answer is exactly empty text
     * and whose question master row for the same audit is ACTIVE in any letter case. NULL answers
     * are not counted. The result is the cursor's row count, so duplicate master rows for one
     * question add to it.
     */
    public static int getOptionUnansweredQuestions(DBHelper db, String userAuditID, String topicServerID, String optionID) {
        int count = 0;
        String query = " SELECT qtm.id FROM dss_user_audit_option_question_topic_map qtm  INNER JOIN "
                + "dss_user_audit_question_master"
                + " qm ON  qtm.qserverid"
                + " = qm.qserverid"
                + " where qtm.topicServerID=? "
                + " AND qtm.user_audit_id=? "
                + " AND answer = ''" + " and UPPER(qm.status) = 'ACTIVE' AND qm.user_audit_id=?"
                + " AND option_id = ?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("getOptionUnansweredQuestions");
        System.out.println(" userAuditID = [" + userAuditID + "], topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + query);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase database = db.getReadableDatabase();
        // Four bound values in placeholder order: topic id, audit id for the map row, audit id for
        // the master row, and option id.
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(topicServerID), String.valueOf(userAuditID), String.valueOf(userAuditID), String.valueOf(optionID)});

        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            System.out.println("Row Count = " + count);
        }
        return count;
    }

    /**
     * Computes the score of one option within one topic and audit from the option-scoped table,
     * using the same formula and NULL handling as getTopicScore. The record is created first and
     * the aggregate returns one row, so the result is non-null with null fields when nothing
     * matches. The option_id and topicServerID columns in the select are not read back.
     */
    public static UserAuditOptionListMaster getOptionTopicScore(DBHelper db, String userAuditID, String topicServerID, String optionID) {
        UserAuditOptionListMaster record = new UserAuditOptionListMaster();
        // SUM(audited_score)*100 / SUM(weightage), rounded to two places; for example, audited 3
        // over weightage 4 gives 300/4 = 75.0. length(answer)>=0 leaves out only rows whose answer
        // is NULL.
        String selectQuery = " SELECT SUM(audited_score) as audited_score, SUM(weightage) as weightage, round((SUM(audited_score)*100)/SUM(weightage),2) as answer , count(uam.id) as attachment , option_id,topicServerID  FROM dss_user_audit_option_question_topic_map uam WHERE uam.topicServerID=? "
                + " AND uam.user_audit_id=? "
                + "AND length(uam.answer)>=0  AND uam.option_id = ?;";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("getOptionUnansweredQuestions");
        System.out.println(" userAuditID = [" + userAuditID + "], topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase database = db.getReadableDatabase();
        // Bound values follow the placeholders: topic id, audit id, then option id.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(topicServerID), String.valueOf(userAuditID), String.valueOf(optionID)});
        if (cursor.moveToFirst()) {
            do {
                record.setAnswer(cursor.getString(cursor.getColumnIndex(UAQTM_ANSWER)));
                record.setWieghtage(cursor.getString(cursor.getColumnIndex(UAQTM_WIEGHTAGE)));
                // This receives the count(uam.id) alias, so the unanswered field holds the number
                // of matched option rows.
                record.setUnanswered(cursor.getString(cursor.getColumnIndex(ATTACHMENT)));
                record.setAuditedScore(cursor.getString(cursor.getColumnIndex(UAQTM_AUDITED_SCORE)));
            } while (cursor.moveToNext());
        }
        return record;
    }

    /**
     * Returns the total weightage of one option within one topic and audit. The SUM aggregate
     * yields one row even with no matches, in which case the value is NULL and is read through
     * getDouble on that null column.
     */
    public static Double getWeightage(DBHelper db, String userAuditID, String topicServerID, String optionID) {
        Double count = 0.0;
        String query = " SELECT SUM(weightage) FROM dss_user_audit_option_question_topic_map "
                + " WHERE topicServerID"
                + " = ? " + " AND user_audit_id"
                + " = ? AND option_id = ?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println(" userAuditID = [" + userAuditID + "], topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + query);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase database = db.getReadableDatabase();

        // Bound in placeholder order: topic id, audit id, option id.
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(topicServerID), String.valueOf(userAuditID), String.valueOf(optionID)});
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getDouble(0);
            System.out.println("Row Count = " + count);
        }
        return count;
    }

    /**
     * Lists every option-table row of one audit, across all topics and options, copying every
     * column, including option_id, created_by, updated_by and the local dates. Returns an empty
     * list, not null, when the audit has no rows.
     */
    public static ArrayList<UserAuditOptionQuestionTopicMap> getAllOptions(DBHelper db, String userAuditID) {
        ArrayList<UserAuditOptionQuestionTopicMap> mArrayList = new ArrayList<UserAuditOptionQuestionTopicMap>();

        // Select All Query
        String selectQuery = "SELECT * FROM "
                + "dss_user_audit_option_question_topic_map"
                + " WHERE  user_audit_id =?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase database = db.getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                UserAuditOptionQuestionTopicMap record = new UserAuditOptionQuestionTopicMap();
                // UAQTM_ID is "id", the same name both tables use for their row id.
                record.setID(cursor.getString(cursor.getColumnIndex(UAQTM_ID)));
                record.setUserAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                record.setqServerID(cursor.getString(cursor.getColumnIndex("qserverid")));
                record.setTopicServerID(cursor.getString(cursor.getColumnIndex("topicServerID")));
                // option_id is read here because this table keeps one row per option for each
                // question.
                record.setOptionID(cursor.getString(cursor.getColumnIndex("option_id")));
                record.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                record.setBuid(cursor.getString(cursor.getColumnIndex("buid")));
                record.setIsDelete(cursor.getString(cursor.getColumnIndex("isDelete")));
                record.setWieghtage(cursor.getString(cursor.getColumnIndex("weightage")));
                record.setAuditedScore(cursor.getString(cursor.getColumnIndex("audited_score")));
                record.setIsVerified(cursor.getString(cursor.getColumnIndex("is_verified")));
                record.setVerifiedScore(cursor.getString(cursor.getColumnIndex("verified_score")));
                record.setAttachment(cursor.getString(cursor.getColumnIndex("attachment")));
                record.setTargetedDate(cursor.getString(cursor.getColumnIndex("targetDate")));
                record.setComments(cursor.getString(cursor.getColumnIndex("remark")));
                record.setServerCreatedBy(cursor.getString(cursor.getColumnIndex("serverCreated_by")));
                record.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex("serverUpdated_by")));
                record.setServerCreatedDate(cursor.getString(cursor.getColumnIndex("serverCreated_date")));
                record.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex("serverUpdated_date")));
                record.setCreatedBy(cursor.getString(cursor.getColumnIndex("created_by")));
                record.setUpdatedBy(cursor.getString(cursor.getColumnIndex("updated_by")));
                record.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                record.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));
                record.setSyncStatus(cursor.getString(cursor.getColumnIndex("sync_status")));
                mArrayList.add(record);
            } while (cursor.moveToNext());
        }
        // Return Record list
        return mArrayList;
    }


}
