/*
 * Stores each audit's answers in a local SQLite table, one row per question in a topic, keyed by
 * the triple user_audit_id, topicServerID and qserverid. It also works out score totals and
 * unanswered counts at topic, category and child-category level. Every method is static and works
 * only through the DBHelper it is given, so the database is the only shared state. A row is
 * inserted once. Later calls find it by the same triple to rewrite answers, attachments or target
 * dates. Several methods have option twins that run the same logic on
 * dss_user_audit_option_question_topic_map, limited to option IDs listed in
 * dss_user_audit_topic_field_map for the audit.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserAuditQuestionTopicMap;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

/**
 * Has only static members. Callers pass a DBHelper to each call and get back
 * UserAuditQuestionTopicMap objects whose fields are strings read from the cursor with getString.
 */
public class UserAuditQuestionTopicMapDB {
    /**
     * Name of the question table. The option twin table and the topic, category, field and
     * question master tables appear as literals inside the queries below.
     */
    public final static String TABLE_USER_AUDIT_QUESTION_TOPIC_MAP = "dss_user_audit_question_topic_map";

    /**
     * Local row id. The record readers copy it into the record's ID, and the score queries count
     * it to get a question total.
     */
    public final static String UAQTM_ID = "id";
    public final static String UAQTM_SERVER_ID = "uaqtm_server_id";
    /**
     * Answer text. Every query treats an empty string as unanswered, but only some also treat NULL
     * as unanswered, so check the exact test in each query before relying on one rule.
     */
    public final static String UAQTM_ANSWER = "answer";

    public final static String UAQTM_IS_DELETE = "isDelete";
    /**
     * Per-question weight. The score queries sum it as the denominator of the percentage.
     */
    public final static String UAQTM_WIEGHTAGE = "weightage";
    /**
     * Score given to the question. The score queries sum it as the numerator of the percentage.
     */
    public final static String UAQTM_AUDITED_SCORE = "audited_score";
    public final static String UAQTM_IS_VERIFIED = "is_verified";
    public final static String UAQTM_VERIFIED_SCORE = "verified_score";


    /**
     * The score queries reuse this column name as the alias for count(uam.id). On those cursors
     * getColumnIndex(ATTACHMENT) therefore returns the question count, not an attachment.
     */
    private final static String ATTACHMENT = "attachment";
    /**
     * Target date column. Add and the full updates write it along with everything else, and
     * updateTargetedDate writes it alone.
     */
    private final static String TARGETED_DATE = "targetDate";
    /**
     * Holds what the record calls comments: getComments is written here and setComments is filled
     * from it.
     */
    private final static String REMARK = "remark";

    /**
     * Taken from the record, except the two server dates. Add and updateUserOptionMaster stamp
     * those with the current date, while updateUserAuditQuestion copies them from the record.
     */
    public final static String SERVER_CREATED_BY = "serverCreated_by";
    public final static String SERVER_UPDATED_BY = "serverUpdated_by";
    public final static String SERVER_CREATED_DATE = "serverCreated_date";
    public final static String SERVER_UPDATED_DATE = "serverUpdated_date";
    public final static String CREATED_DATE = "created_date";
    public final static String UPDATED_DATE = "updated_date";
    public final static String STATUS = "status";
    /**
     * The readers load sync_status into the record, but no method here writes it.
     */
    public final static String SYNC_STATUS = "sync_status";

    // Bind arguments for raw queries; a null value is bound as the text "null"
    private static String[] bindArgs(String... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // Converting each element means rawQuery never receives a null bind value, which
            // Android's argument binding rejects. A missing ID therefore just matches no rows.
            args[i] = String.valueOf(values[i]);
        }
        return args;
    }

    //Add
    public static long addUserAuditQuestionTopicMap(UserAuditQuestionTopicMap pojoClass, DBHelper db) {

        // Stays 0 when the insert throws. Otherwise it holds the row ID returned by insertOrThrow,
        // so a value above 0 means the row was written.
        long result = 0;
        // Opened before the try, so a failure to open the database is not caught here and reaches
        // the caller.
        SQLiteDatabase dbWrite = db.getWritableDatabase();

        try {

            //All values in text format
            ContentValues values = new ContentValues();
            // Writes the server ID and the three key columns qserverid, topicServerID and
            // user_audit_id. Every later update and lookup matches on those keys, which appear as
            // literal names rather than constants.
            values.put(UAQTM_SERVER_ID, pojoClass.getServerID());
            values.put("qserverid", pojoClass.getqServerID());
            values.put("topicServerID", pojoClass.getTopicServerID());
            values.put(UAQTM_ANSWER, pojoClass.getAnswer());
            values.put("buid", pojoClass.getBuid());

            values.put("user_audit_id", pojoClass.getUserAuditID());
            values.put(UAQTM_IS_DELETE, pojoClass.getIsDelete());
            values.put(UAQTM_WIEGHTAGE, pojoClass.getWieghtage());
            values.put(UAQTM_AUDITED_SCORE, pojoClass.getAuditedScore());
            values.put(UAQTM_IS_VERIFIED, pojoClass.getIsVerified());
            values.put(UAQTM_VERIFIED_SCORE, pojoClass.getVerifiedScore());
            values.put(ATTACHMENT, pojoClass.getAttachment());
            values.put(TARGETED_DATE, pojoClass.getTargetedDate());
            values.put(REMARK, pojoClass.getComments());
            values.put(SERVER_CREATED_BY, pojoClass.getServerCreatedBy());
            values.put(SERVER_UPDATED_BY, pojoClass.getServerUpdatedBy());
            // The two server dates and created_date are stamped with the current date from
            // DateTimeUtil, not taken from the record. updated_date and sync_status are not
            // written here.
            values.put(SERVER_CREATED_DATE,
                    DateTimeUtil.getCurrentDate());
            values.put(SERVER_UPDATED_DATE,
                    DateTimeUtil.getCurrentDate());
            values.put(CREATED_DATE,
                    DateTimeUtil.getCurrentDate());


            // insertOrThrow raises an SQLException on failure instead of returning -1. The catch
            // below is therefore the failure path, and it leaves result at 0.
            result = dbWrite.insertOrThrow(
                    TABLE_USER_AUDIT_QUESTION_TOPIC_MAP, null, values);

            System.out.println("values = " + values);
            System.out.println("Rows Inserted -- " + result);

        } catch (Exception ex) {
            System.out.println("Error while trying to add case to database : "
                    + ex.getMessage());
        }
        return result;

    }

    //Update
    public static int updateUserOptionMaster(UserAuditQuestionTopicMap record,
                                             DBHelper db) {

        // Returns how many rows matched the key triple. It is 0 when nothing matches or when an
        // SQLiteException is caught.
        int updateRowCount = 0;
        SQLiteDatabase dbWrite = db.getWritableDatabase();

        try {
            // Rewrites the answer, the scoring fields, attachment, target date and remark. It
            // leaves the key columns and buid untouched, and stamps updated_date plus both server
            // dates with the current date.
            ContentValues values = new ContentValues();
            values.put(UAQTM_ANSWER, record.getAnswer());
            values.put(UAQTM_IS_DELETE, record.getIsDelete());
            values.put(UAQTM_WIEGHTAGE, record.getWieghtage());
            values.put(UAQTM_AUDITED_SCORE, record.getAuditedScore());
            values.put(UAQTM_IS_VERIFIED, record.getIsVerified());
            values.put(UAQTM_VERIFIED_SCORE, record.getVerifiedScore());
            values.put(ATTACHMENT, record.getAttachment());
            values.put(TARGETED_DATE, record.getTargetedDate());
            values.put(REMARK, record.getComments());
            values.put(UPDATED_DATE,
                    DateTimeUtil.getCurrentDate());
            values.put(SERVER_CREATED_BY, record.getServerCreatedBy());
            values.put(SERVER_UPDATED_BY, record.getServerUpdatedBy());
            values.put(SERVER_CREATED_DATE,
                    DateTimeUtil.getCurrentDate());
            values.put(SERVER_UPDATED_DATE,
                    DateTimeUtil.getCurrentDate());
            // Matches the triple that addUserAuditQuestionTopicMap wrote. If the triple occurs on
            // several rows, all of them are updated.
            String whereClause = "user_audit_id=? and topicServerID=? and qserverid=? ";

            // These values go to update directly rather than through bindArgs, so a null key
            // reaches Android's binder as null. The binder throws IllegalArgumentException for
            // that, and this SQLiteException catch does not handle it.
            String[] whereArgs = new String[]{record.getUserAuditID(), record.getTopicServerID(),
                    record.getqServerID()};

            System.out.println("----------------------Update User Audit Topic Map -------------------------------");
            System.out.println("UserAuditQuestionTopicMapDB.updateUserOptionMaster");
            System.out.println("record = [" + record + "]");
            System.out.println("whereArgs = " + whereArgs);
            System.out.println("---------------------------------------------------------------------------------");

            updateRowCount = dbWrite
                    .update(TABLE_USER_AUDIT_QUESTION_TOPIC_MAP, values,
                            whereClause, whereArgs);

            // A zero count only skips the log line; the method still returns it.
            if (updateRowCount != 0) {
                System.out.print("Number of rows updated - " + updateRowCount);
            }

        } catch (SQLiteException ex) {
            System.out.println("Error while trying to update user : "
                    + ex.getMessage());
        }
        return updateRowCount;
    }

    //Update
    public static int updateUserAuditQuestion(UserAuditQuestionTopicMap record,
                                              DBHelper db) {

        int updateRowCount = 0;
        SQLiteDatabase dbWrite = db.getWritableDatabase();

        try {
            try {
                // Unlike updateUserOptionMaster, this writes every column, including buid and the
                // key columns. It takes the server dates from the record rather than the clock and
                // leaves updated_date as it was.
                ContentValues values = new ContentValues();
                // The key columns get the same values the WHERE clause matches on, so on matched
                // rows they stay as they were.
                values.put("qserverid", record.getqServerID());
                values.put("topicServerID", record.getTopicServerID());
                values.put(UAQTM_ANSWER, record.getAnswer());
                values.put("user_audit_id", record.getUserAuditID());
                values.put("buid", record.getBuid());
                values.put(UAQTM_IS_DELETE, record.getIsDelete());
                values.put(UAQTM_WIEGHTAGE, record.getWieghtage());
                values.put(UAQTM_AUDITED_SCORE, record.getAuditedScore());
                values.put(UAQTM_IS_VERIFIED, record.getIsVerified());
                values.put(UAQTM_VERIFIED_SCORE, record.getVerifiedScore());
                values.put(ATTACHMENT, record.getAttachment());
                values.put(TARGETED_DATE, record.getTargetedDate());
                values.put(REMARK, record.getComments());
                values.put(SERVER_CREATED_BY, record.getServerCreatedBy());
                values.put(SERVER_UPDATED_BY, record.getServerUpdatedBy());
                values.put(SERVER_CREATED_DATE,
                        record.getServerCreatedDate());
                values.put(SERVER_UPDATED_DATE,
                        record.getServerUpdatedDate());

                String whereClause = "user_audit_id=? and topicServerID=? and qserverid=? ";

                String[] whereArgs = new String[]{record.getUserAuditID(), record.getTopicServerID(),
                        record.getqServerID()};
                // Returns the rows changed. The result is 0 on no match or when an SQLiteException
                // is caught.
                updateRowCount = dbWrite
                        .update(TABLE_USER_AUDIT_QUESTION_TOPIC_MAP, values,
                                whereClause, whereArgs);

                if (updateRowCount != 0) {
                    System.out.print("Number of rows updated - "
                            + updateRowCount);
                }

            } catch (SQLiteException ex) {
                System.out.println("Error while trying to update user : "
                        + ex.getMessage());
            }
        } finally {
        }
        return updateRowCount;

    }


    /**
     * Computes one topic's score for an audit and returns it in a record. answer holds the
     * percentage, weightage and auditedScore hold the sums, and unAnswered holds the count of
     * question rows.
     */
    public static UserAuditQuestionTopicMap getTopicScore(DBHelper db, String userAuditServerID, String topicServerID) {

        UserAuditQuestionTopicMap auditQuestionTopicMap = null;

        // Percentage = round(SUM(audited_score)*100 / SUM(weightage), 2). Example: scores 3 and 4
        // against weights 5 and 5 give 700/10 = 70. The length(answer)>=0 test drops only rows
        // whose answer is NULL, because length(NULL) is NULL. Empty answers have length 0, so they
        // stay in the sums and the count.
        String USER_AUDIT_QUETTION = "SELECT SUM(audited_score) as audited_score, SUM(weightage) as weightage, round((SUM(audited_score)*100)/SUM(weightage),2) as answer , count(uam.id) as attachment " +
                " FROM dss_user_audit_question_topic_map uam where uam.topicServerID=? " +
                "AND uam.user_audit_id=? " +
                "AND length(uam.answer)>=0;";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println(" userAuditID = [" + userAuditServerID + "], topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + USER_AUDIT_QUETTION);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // Arguments follow the placeholder order: topic first, then audit. This is the reverse of
        // the method's parameter order.
        Cursor cursor = readableDatabase.rawQuery(USER_AUDIT_QUETTION, bindArgs(topicServerID, userAuditServerID));
        // An aggregate with no GROUP BY always returns exactly one row, so this loop runs once and
        // a record is built. With no matching rows, the sums and percentage are NULL and the count
        // is 0. A zero weight total also gives a NULL percentage, because SQLite returns NULL on
        // division by zero.
        if (cursor.moveToFirst()) {
            do {
                auditQuestionTopicMap = new UserAuditQuestionTopicMap();

                auditQuestionTopicMap.setAnswer(cursor.getString(cursor.getColumnIndex(
                        UAQTM_ANSWER)));
                auditQuestionTopicMap.setWieghtage(cursor.getString(cursor.getColumnIndex(
                        UAQTM_WIEGHTAGE)));
                auditQuestionTopicMap.setUnAnswered(cursor.getString(cursor.getColumnIndex(
                        ATTACHMENT))); //setUnAnswered assigning Total Questions in Topic
                auditQuestionTopicMap.setAuditedScore(cursor.getString(cursor.getColumnIndex(
                        UAQTM_AUDITED_SCORE)));

            } while (cursor.moveToNext());
        }
        cursor.close();

        return auditQuestionTopicMap;
    }

    /**
     * Counts active questions in the topic whose answer is exactly ''. NULL answers are not
     * counted, because NULL = '' is never true.
     */
    public static int getTopicUnansweredQuestions(DBHelper db, String userAuditServerID, String topicServerID) {


        // The master table is also filtered on this audit, so only the audit's own question
        // definitions are joined. UPPER makes the ACTIVE test ignore case. Each join match is one
        // result row, so a question joined to two master rows counts twice.
        String USER_AUDIT_QUETTION = "SELECT qtm.id FROM dss_user_audit_question_topic_map qtm INNER JOIN dss_user_audit_question_master qm " +
                "on qtm.qserverid = qm.qserverid where qtm.topicServerID=? " +
                "AND qtm.user_audit_id=? " +
                "AND answer = '' and UPPER(qm.status) = 'ACTIVE' AND qm.user_audit_id=?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println(" userAuditID = [" + userAuditServerID + "], topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + USER_AUDIT_QUETTION);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // Three arguments in placeholder order: the topic, then the audit for qtm, then the audit
        // for qm.
        Cursor cursor = readableDatabase.rawQuery(USER_AUDIT_QUETTION,
                bindArgs(topicServerID, userAuditServerID, userAuditServerID));
        int count = 0;
        // getCount gives the number of result rows; an empty result leaves count at 0.
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            System.out.println("Row Count = " + count);
        }
        return count;
    }

    public static UserAuditQuestionTopicMap getRecords(DBHelper db, String userAuditServerID, String questionServerID, String topicServerID) {

        // Stays null when the triple matches no row.
        UserAuditQuestionTopicMap record = null;

        String SELECT_QUETTION = "SELECT  * FROM " +
                TABLE_USER_AUDIT_QUESTION_TOPIC_MAP;

        String WHERE = "WHERE ";
        String selectQuery = SELECT_QUETTION + " "
                + WHERE + "topicServerID = ? AND " +
                "user_audit_id = ? AND " +
                "qserverid = ?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println("userAuditID = [" + userAuditServerID + "], " +
                "questionServerID = [" + questionServerID + "], topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // Bind order is topic, audit, question, which follows the WHERE text rather than the
        // parameter list.
        Cursor cursor = readableDatabase.rawQuery(selectQuery,
                bindArgs(topicServerID, userAuditServerID, questionServerID));
        // Each pass builds a new record, so if several rows share the triple, the last one read is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                record = new UserAuditQuestionTopicMap();
                record.setID(cursor.getString(cursor.getColumnIndex(
                        UAQTM_ID)));
                record.setServerID(cursor.getString(cursor.getColumnIndex(
                        UAQTM_SERVER_ID)));
                record.setUserAuditID(cursor.getString(cursor.getColumnIndex(
                        "user_audit_id")));
                record.setqServerID(cursor.getString(cursor.getColumnIndex(
                        "qserverid")));
                record.setTopicServerID(cursor.getString(cursor.getColumnIndex(
                        "topicServerID")));
                record.setAnswer(cursor.getString(cursor.getColumnIndex(
                        UAQTM_ANSWER)));
                record.setBuid(cursor.getString(cursor.getColumnIndex(
                        "buid")));
                record.setIsDelete(cursor.getString(cursor.getColumnIndex(
                        UAQTM_IS_DELETE)));
                record.setWieghtage(cursor.getString(cursor.getColumnIndex(
                        UAQTM_WIEGHTAGE)));
                record.setAuditedScore(cursor.getString(cursor.getColumnIndex(
                        UAQTM_AUDITED_SCORE)));
                record.setIsVerified(cursor.getString(cursor.getColumnIndex(
                        UAQTM_IS_VERIFIED)));
                record.setVerifiedScore(cursor.getString(cursor.getColumnIndex(
                        UAQTM_VERIFIED_SCORE)));
                record.setAttachment(cursor.getString(cursor.getColumnIndex(
                        ATTACHMENT)));
                record.setTargetedDate(cursor.getString(cursor.getColumnIndex(
                        TARGETED_DATE)));
                record.setComments(cursor.getString(cursor.getColumnIndex(
                        REMARK)));
                record.setServerCreatedBy(cursor.getString(cursor.getColumnIndex(
                        SERVER_CREATED_BY)));
                record.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex(
                        SERVER_UPDATED_BY)));
                record.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(
                        SERVER_CREATED_DATE)));
                record.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(
                        SERVER_UPDATED_DATE)));
                record.setSyncStatus(cursor.getString(cursor.getColumnIndex(
                        SYNC_STATUS)));


            } while (cursor.moveToNext());
        }
        cursor.close();

        return record;
    }

    /**
     * Lists every question row of one topic in an audit, sorted ascending by the question master's
     * ORDER_BY column. Each row carries the master's description, type, applicability and the
     * image, comment, adherence and target-date flags.
     */
    public static ArrayList<UserAuditQuestionTopicMap> getALlQuestion(DBHelper db, String userAuditServerID, String topicServerID) {

        // Starts empty and is returned empty when no rows match, so the result is never null.
        ArrayList<UserAuditQuestionTopicMap> recordList = new ArrayList<UserAuditQuestionTopicMap>();

        UserAuditQuestionTopicMap record;

        // qtm.* supplies every map column, including user_audit_id and qserverid. The chosen
        // master columns do not repeat those names, so getColumnIndex finds each name once.
        String SELECT_QUETTION = "SELECT  qtm.*,qm.q_desc,qm.qtype, " +
                "qm.image_mand , qm.comment_mand , qm.has_image , qm.hasAdherence , qm.hasTargetDate , qm.image_mand_in_case_yes , " +
                "qm.image_mand_in_case_no , qm.comment_mand_in_case_yes , qm.comment_mand_in_case_no , qm.is_applicable , qm.has_comment " +
                " FROM dss_user_audit_question_topic_map qtm " +
                "INNER JOIN " +
                " dss_user_audit_question_master qm ON qm.qserverid = qtm.qserverid ";

        String WHERE = "WHERE ";
        // qm.user_audit_id is bound as well, so each question joins only to its master row for
        // this audit.
        String selectQuery = SELECT_QUETTION
                + WHERE + "qtm.topicServerID = ? AND " +
                "qtm.user_audit_id = ? AND " + "qm.user_audit_id =? ORDER BY qm.ORDER_BY ASC ";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditServerID + "], topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // Bind order: topic, audit for qtm, audit for qm.
        Cursor cursor = readableDatabase.rawQuery(selectQuery,
                bindArgs(topicServerID, userAuditServerID, userAuditServerID));
        if (cursor.moveToFirst()) {
            do {
                record = new UserAuditQuestionTopicMap();
                record.setID(cursor.getString(cursor.getColumnIndex(
                        UAQTM_ID)));
                record.setServerID(cursor.getString(cursor.getColumnIndex(
                        UAQTM_SERVER_ID)));
                record.setUserAuditID(cursor.getString(cursor.getColumnIndex(
                        "user_audit_id")));
                record.setqServerID(cursor.getString(cursor.getColumnIndex(
                        "qserverid")));
                record.setTopicServerID(cursor.getString(cursor.getColumnIndex(
                        "topicServerID")));
                record.setAnswer(cursor.getString(cursor.getColumnIndex(
                        UAQTM_ANSWER)));
                record.setBuid(cursor.getString(cursor.getColumnIndex(
                        "buid")));

                record.setqDesc(cursor.getString(cursor.getColumnIndex(
                        "q_desc")));
                record.setQuestionType(cursor.getString(cursor.getColumnIndex(
                        "qtype")));
                record.setIsApplicable(cursor.getString(cursor.getColumnIndex(
                        "is_applicable")));
                record.setHasImage(cursor.getString(cursor.getColumnIndex(
                        "has_image")));
                record.setIsImageMand(cursor.getString(cursor.getColumnIndex(
                        "image_mand")));
                record.setImage_mand_in_case_no(cursor.getString(cursor.getColumnIndex(
                        "image_mand_in_case_no")));
                record.setImage_mand_in_case_yes(cursor.getString(cursor.getColumnIndex(
                        "image_mand_in_case_yes")));
                record.setHasComment(cursor.getString(cursor.getColumnIndex(
                        "has_comment")));
                record.setIsCommandMand(cursor.getString(cursor.getColumnIndex(
                        "comment_mand")));
                record.setComment_mand_in_case_yes(cursor.getString(cursor.getColumnIndex(
                        "comment_mand_in_case_yes")));
                record.setComment_mand_in_case_no(cursor.getString(cursor.getColumnIndex(
                        "comment_mand_in_case_no")));
                record.setHasAdherence(cursor.getString(cursor.getColumnIndex(
                        "hasAdherence")));
                record.setHasTargetDate(cursor.getString(cursor.getColumnIndex(
                        "hasTargetDate")));


                record.setIsDelete(cursor.getString(cursor.getColumnIndex(
                        UAQTM_IS_DELETE)));
                record.setWieghtage(cursor.getString(cursor.getColumnIndex(
                        UAQTM_WIEGHTAGE)));
                record.setAuditedScore(cursor.getString(cursor.getColumnIndex(
                        UAQTM_AUDITED_SCORE)));
                record.setIsVerified(cursor.getString(cursor.getColumnIndex(
                        UAQTM_IS_VERIFIED)));
                record.setVerifiedScore(cursor.getString(cursor.getColumnIndex(
                        UAQTM_VERIFIED_SCORE)));
                record.setAttachment(cursor.getString(cursor.getColumnIndex(
                        ATTACHMENT)));
                record.setTargetedDate(cursor.getString(cursor.getColumnIndex(
                        TARGETED_DATE)));
                record.setComments(cursor.getString(cursor.getColumnIndex(
                        REMARK)));
                record.setServerCreatedBy(cursor.getString(cursor.getColumnIndex(
                        SERVER_CREATED_BY)));
                record.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex(
                        SERVER_UPDATED_BY)));
                record.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(
                        SERVER_CREATED_DATE)));
                record.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(
                        SERVER_UPDATED_DATE)));
                record.setSyncStatus(cursor.getString(cursor.getColumnIndex(
                        SYNC_STATUS)));


                recordList.add(record);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return recordList;
    }

    /**
     * Returns every question row of the audit across all topics, with no master details and in no
     * set order. This overload reads created_date and updated_date but not the server ID.
     */
    public static ArrayList<UserAuditQuestionTopicMap> getALlQuestion(DBHelper db, String userAuditServerID) {

        ArrayList<UserAuditQuestionTopicMap> recordList = new ArrayList<UserAuditQuestionTopicMap>();

        UserAuditQuestionTopicMap record;

        String SELECT_QUETTION = "SELECT * FROM " +
                TABLE_USER_AUDIT_QUESTION_TOPIC_MAP;

        String WHERE = "WHERE  ";
        String selectQuery = SELECT_QUETTION + " "
                + WHERE + "user_audit_id =?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // The only placeholder takes the audit ID; an empty result gives an empty list.
        Cursor cursor = readableDatabase.rawQuery(selectQuery, bindArgs(userAuditServerID));
        if (cursor.moveToFirst()) {
            do {
                record = new UserAuditQuestionTopicMap();
                record.setID(cursor.getString(cursor.getColumnIndex(
                        UAQTM_ID)));
                record.setUserAuditID(cursor.getString(cursor.getColumnIndex(
                        "user_audit_id")));
                record.setqServerID(cursor.getString(cursor.getColumnIndex(
                        "qserverid")));
                record.setTopicServerID(cursor.getString(cursor.getColumnIndex(
                        "topicServerID")));
                record.setAnswer(cursor.getString(cursor.getColumnIndex(
                        UAQTM_ANSWER)));
                record.setBuid(cursor.getString(cursor.getColumnIndex(
                        "buid")));
                record.setIsDelete(cursor.getString(cursor.getColumnIndex(
                        UAQTM_IS_DELETE)));
                record.setWieghtage(cursor.getString(cursor.getColumnIndex(
                        UAQTM_WIEGHTAGE)));
                record.setAuditedScore(cursor.getString(cursor.getColumnIndex(
                        UAQTM_AUDITED_SCORE)));
                record.setIsVerified(cursor.getString(cursor.getColumnIndex(
                        UAQTM_IS_VERIFIED)));
                record.setVerifiedScore(cursor.getString(cursor.getColumnIndex(
                        UAQTM_VERIFIED_SCORE)));
                record.setAttachment(cursor.getString(cursor.getColumnIndex(
                        ATTACHMENT)));
                record.setTargetedDate(cursor.getString(cursor.getColumnIndex(
                        TARGETED_DATE)));
                record.setComments(cursor.getString(cursor.getColumnIndex(
                        REMARK)));
                record.setServerCreatedBy(cursor.getString(cursor.getColumnIndex(
                        SERVER_CREATED_BY)));
                record.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex(
                        SERVER_UPDATED_BY)));
                record.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(
                        SERVER_CREATED_DATE)));
                record.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(
                        SERVER_UPDATED_DATE)));
                record.setCreatedDate(cursor.getString(cursor.getColumnIndex(
                        CREATED_DATE)));
                record.setUpdatedDate(cursor.getString(cursor.getColumnIndex(
                        UPDATED_DATE)));

                record.setSyncStatus(cursor.getString(cursor.getColumnIndex(
                        SYNC_STATUS)));


                recordList.add(record);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return recordList;
    }

    /**
     * Adds up scores over every question row whose topic is linked to the category in
     * dss_user_audit_Topic_map for this audit.
     */
    public static UserAuditQuestionTopicMap getCategoryScore(DBHelper db, String userAuditServerID, String categoryServerID) {

        // Created before the query, so callers always get a record. With no matching rows its sums
        // come back NULL and its count as 0.
        UserAuditQuestionTopicMap record = new UserAuditQuestionTopicMap();

        // Here the percentage divides first and multiplies second,
        // round(SUM(score)/SUM(weight)*100, 2), the reverse of getTopicScore. Each question row
        // counts once for every topic-map row that shares its topicServerID and passes the
        // filters.
        String SELECT_QUETTION = "SELECT SUM(uam.audited_score) as audited_score , sum(uam.weightage) as  weightage , round((sum(uam.audited_score)/sum(uam.weightage))" +
                "* 100,2) as answer , count(uam.id) as attachment " +
                " FROM dss_user_audit_question_topic_map uam " +
                "INNER JOIN " +
                "dss_user_audit_Topic_map uatm ON uam.topicServerID = uatm.topicServerID ";

        String WHERE = "WHERE ";
        String selectQuery = SELECT_QUETTION
                + WHERE + "uatm.category_server_id = ? AND " +
                "uatm.user_audit_id = ? AND " +
                "uam.user_audit_id = ?";

        System.out.println("----------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getCategoryScore");
        System.out.println("userAuditID = [" + userAuditServerID + "], catgeoryServerID = [" + categoryServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------");

        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // Bind order: category, audit for the topic map, audit for the question map.
        Cursor cursor = readableDatabase.rawQuery(selectQuery,
                bindArgs(categoryServerID, userAuditServerID, userAuditServerID));
        if (cursor.moveToFirst()) {
            do {

                record.setAuditedScore(cursor.getString(cursor.getColumnIndex(
                        UAQTM_AUDITED_SCORE)));
                record.setWieghtage(cursor.getString(cursor.getColumnIndex(
                        UAQTM_WIEGHTAGE)));
                record.setUnAnswered(cursor.getString(cursor.getColumnIndex(
                        ATTACHMENT)));
                record.setAnswer(cursor.getString(cursor.getColumnIndex(
                        UAQTM_ANSWER)));

            } while (cursor.moveToNext());
        }
        cursor.close();

        return record;
    }

    /**
     * Option twin of getCategoryScore that returns only the two sums. answer and unAnswered stay
     * unset on the returned record.
     */
    public static UserAuditQuestionTopicMap getCategoryOptionScore(DBHelper db, String userAuditServerID, String categoryServerID) {

        UserAuditQuestionTopicMap record = new UserAuditQuestionTopicMap();

        String SELECT_QUETTION = "SELECT SUM(uam.audited_score) as audited_score , sum(uam.weightage) as  weightage " +
                "FROM dss_user_audit_option_question_topic_map uam " +
                "INNER JOIN " +
                "dss_user_audit_Topic_map uatm ON uam.topicServerID = uatm.topicServerID ";

        String WHERE = "WHERE ";
        // The option_id filter keeps only options that the field map lists for this audit.
        // opt_server_id != '' also drops NULL ids, because a comparison with NULL is never true.
        String selectQuery = SELECT_QUETTION
                + WHERE + "uatm.category_server_id = ? AND " +
                "uatm.user_audit_id = ? AND " +
                "uam.user_audit_id = ?"
                + " AND uam.option_id IN  (SELECT opt_server_id FROM dss_user_audit_topic_field_map WHERE user_audit_id = ? AND opt_server_id != '' )";

        System.out.println("----------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getCategoryScore");
        System.out.println("userAuditID = [" + userAuditServerID + "], catgeoryServerID = [" + categoryServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------");

        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // Four arguments: the category, then the audit ID three times, for the topic map, the
        // option map and the subquery.
        Cursor cursor = readableDatabase.rawQuery(selectQuery,
                bindArgs(categoryServerID, userAuditServerID, userAuditServerID, userAuditServerID));
        if (cursor.moveToFirst()) {
            do {

                record.setAuditedScore(cursor.getString(cursor.getColumnIndex(
                        UAQTM_AUDITED_SCORE)));
                record.setWieghtage(cursor.getString(cursor.getColumnIndex(
                        UAQTM_WIEGHTAGE)));

            } while (cursor.moveToNext());
        }

        return record;
    }

    /**
     * Counts unanswered active questions across the category's topics, treating both NULL and ''
     * as unanswered.
     */
    public static int getCatgeoryUnAnsweredQuestion(DBHelper db, String userAuditServerID, String categoryServerID) {
        // The category and audit filters sit in the JOIN ON clauses and the question map's audit
        // filter sits in WHERE. With inner joins the result is the same as putting them all in
        // WHERE. No DISTINCT is applied, so a question row counts once for each matching topic-map
        // and master row.
        String selectQuery = "SELECT * FROM " +
                "dss_user_audit_Topic_map tm " +
                "INNER JOIN " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP + " qtm  ON  tm.topicServerID = qtm.topicServerID AND tm.category_server_id" +
                " = ? AND tm.user_audit_id = ?  INNER JOIN dss_user_audit_question_master qm ON qtm.qserverid = qm.qserverid" +
                " AND qm.user_audit_id = ? AND UPPER(qm." + STATUS + ") = 'ACTIVE' " +
                "WHERE  qtm.user_audit_id = ? AND (qtm." + UAQTM_ANSWER + " IS NULL OR qtm." + UAQTM_ANSWER + " ='')";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("getCatgeoryUnAnsweredQuestion");
        System.out.println("userAuditID = [" + userAuditServerID + "], categoryServerID = [" + categoryServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // Placeholder order: category, topic-map audit, master audit, question-map audit.
        Cursor cursor = readableDatabase.rawQuery(selectQuery,
                bindArgs(categoryServerID, userAuditServerID, userAuditServerID, userAuditServerID));
        int count = 0;
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            System.out.println("Row Count = " + count);
        }
        cursor.close();
        return count;
    }

    /**
     * The same count for option questions, further limited to the option IDs the audit's field map
     * lists.
     */
    public static int getOptionCatgeoryUnAnsweredQuestion(DBHelper db, String userAuditServerID, String categoryServerID) {
        String selectQuery = "SELECT * FROM " +
                "dss_user_audit_Topic_map tm " +
                "INNER JOIN dss_user_audit_option_question_topic_map qtm  ON  tm.topicServerID = qtm.topicServerID AND tm.category_server_id" +
                " = ? AND tm.user_audit_id = ?  INNER JOIN dss_user_audit_question_master qm ON qtm.qserverid = qm.qserverid" +
                " AND qm.user_audit_id = ? AND UPPER(qm." + STATUS + ") = 'ACTIVE' " +
                "WHERE  qtm.user_audit_id = ? AND (qtm." + UAQTM_ANSWER + " IS NULL OR qtm." +
                UAQTM_ANSWER + " ='')  AND qtm.option_id IN  (SELECT opt_server_id FROM dss_user_audit_topic_field_map  WHERE user_audit_id = ? AND opt_server_id != '' )";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("getCatgeoryUnAnsweredQuestion");
        System.out.println("userAuditID = [" + userAuditServerID + "], categoryServerID = [" + categoryServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // Five arguments: the category, then the audit ID for each of the four remaining
        // placeholders, the last one being the subquery.
        Cursor cursor = readableDatabase.rawQuery(selectQuery,
                bindArgs(categoryServerID, userAuditServerID, userAuditServerID, userAuditServerID, userAuditServerID));
        int count = 0;
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            System.out.println("Row Count = " + count);
        }
        cursor.close();
        return count;
    }

    /**
     * Counts unanswered question rows in the topics of every category whose parent_category_id is
     * the given ID. Only direct children are covered, not the parent itself or deeper levels.
     */
    public static int getChildCatgeoryUnAnsweredQuestion(DBHelper db, String userAuditServerID, String categoryServerID) {
        // DISTINCT on qtm.id makes each question row count once, however many topic-map rows match
        // it. Unlike the single-category count, this query does not join the question master, so
        // inactive questions are counted too.
        String selectQuery = "SELECT DISTINCT(qtm.id) FROM " +
                "dss_user_audit_Topic_map tm " +
                "INNER JOIN " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP + " qtm  ON  tm.topicServerID = qtm.topicServerID" +
                " AND tm.category_server_id IN (select category_server_id from dss_user_audit_category_map"
                + " where parent_category_id = ?) AND tm.user_audit_id = ?  " +
                "WHERE  qtm.user_audit_id = ? AND (qtm." + UAQTM_ANSWER + " IS NULL OR qtm." + UAQTM_ANSWER + " ='')";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("getCatgeoryUnAnsweredQuestion");
        System.out.println("userAuditID = [" + userAuditServerID + "], categoryServerID = [" + categoryServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // Bind order: parent category, audit for the topic map, audit for the question map.
        Cursor cursor = readableDatabase.rawQuery(selectQuery,
                bindArgs(categoryServerID, userAuditServerID, userAuditServerID));
        int count = 0;
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            System.out.println("Row Count = " + count);
        }
        cursor.close();
        return count;
    }

    /**
     * Option version of the child count, with the same field-map option filter and DISTINCT ids.
     */
    public static int getChildOptionCatgeoryUnAnsweredQuestion(DBHelper db, String userAuditServerID, String categoryServerID) {
        String selectQuery = "SELECT DISTINCT(qtm.id) FROM " +
                "dss_user_audit_Topic_map tm " +
                "INNER JOIN dss_user_audit_option_question_topic_map qtm  ON  tm.topicServerID = qtm.topicServerID" +
                " AND tm.category_server_id IN (select category_server_id from dss_user_audit_category_map"
                + " where parent_category_id = ?) AND tm.user_audit_id = ?  " +
                "WHERE  qtm.user_audit_id = ? AND (qtm." + UAQTM_ANSWER + " IS NULL OR qtm." + UAQTM_ANSWER + " ='') AND " +
                "qtm.option_id IN  (SELECT opt_server_id FROM dss_user_audit_topic_field_map  WHERE user_audit_id = ? AND opt_server_id != '' )";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("getCatgeoryUnAnsweredQuestion");
        System.out.println("userAuditID = [" + userAuditServerID + "], categoryServerID = [" + categoryServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // Four arguments: the parent category, then the audit ID for the topic map, the option map
        // and the subquery.
        Cursor cursor = readableDatabase.rawQuery(selectQuery,
                bindArgs(categoryServerID, userAuditServerID, userAuditServerID, userAuditServerID));
        int count = 0;
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            System.out.println("Row Count = " + count);
        }
        cursor.close();
        return count;
    }

    /**
     * Score totals like getCategoryScore, but over all direct child categories of the given
     * parent.
     */
    public static UserAuditQuestionTopicMap getChildCategoryScore(DBHelper db, String userAuditServerID, String categoryServerID) {

        // Built before the query, so it is returned even when no child category has rows; its sums
        // are then NULL.
        UserAuditQuestionTopicMap record = new UserAuditQuestionTopicMap();

        String SELECT_QUETTION = "SELECT SUM(uam.audited_score) as audited_score , sum(uam.weightage) as  weightage , round((sum(uam.audited_score)/sum(uam.weightage)) * 100,2) as answer , count(uam.id) as attachment " +
                " FROM dss_user_audit_question_topic_map uam " +
                "INNER JOIN " +
                "dss_user_audit_Topic_map uatm ON uam.topicServerID = uatm.topicServerID ";

        String WHERE = "WHERE ";
        // The IN subquery widens the topic filter from one category to that category's children.
        // The percentage uses the same divide-then-multiply order as getCategoryScore.
        String selectQuery = SELECT_QUETTION
                + WHERE + "uatm.category_server_id IN (select category_server_id FROM dss_user_audit_category_map " +
                "where parent_category_id = ?) AND " +
                "uatm.user_audit_id = ? AND " +
                "uam.user_audit_id = ?";

        System.out.println("----------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getChildCategoryScore");
        System.out.println("userAuditID = [" + userAuditServerID + "], catgeoryServerID = [" + categoryServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------");

        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // Bind order: parent category, topic-map audit, question-map audit.
        Cursor cursor = readableDatabase.rawQuery(selectQuery,
                bindArgs(categoryServerID, userAuditServerID, userAuditServerID));
        if (cursor.moveToFirst()) {
            do {

                record.setAuditedScore(cursor.getString(cursor.getColumnIndex(
                        UAQTM_AUDITED_SCORE)));
                record.setWieghtage(cursor.getString(cursor.getColumnIndex(
                        UAQTM_WIEGHTAGE)));
                //Assigned total questions in Audit
                record.setUnAnswered(cursor.getString(cursor.getColumnIndex(
                        ATTACHMENT)));
                record.setAnswer(cursor.getString(cursor.getColumnIndex(
                        UAQTM_ANSWER)));

            } while (cursor.moveToNext());
        }

        return record;
    }

    /**
     * Option twin of getChildCategoryScore that returns only the summed score and weight.
     */
    public static UserAuditQuestionTopicMap getChildOptionCategoryScore(DBHelper db, String userAuditServerID, String categoryServerID) {

        UserAuditQuestionTopicMap record = new UserAuditQuestionTopicMap();

        String SELECT_QUETTION = "SELECT SUM(uam.audited_score) as audited_score , sum(uam.weightage) as  weightage " +
                "FROM dss_user_audit_option_question_topic_map uam " +
                "INNER JOIN " +
                "dss_user_audit_Topic_map uatm ON uam.topicServerID = uatm.topicServerID ";

        String WHERE = "WHERE ";
        String selectQuery = SELECT_QUETTION
                + WHERE + "uatm.category_server_id IN (select category_server_id FROM dss_user_audit_category_map " +
                "where parent_category_id = ?) AND " +
                "uatm.user_audit_id = ?  AND " +
                "uam.user_audit_id = ?"
                + " AND uam.option_id IN  (SELECT opt_server_id FROM dss_user_audit_topic_field_map WHERE user_audit_id = ? AND opt_server_id != '' )";

        System.out.println("----------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getChildCategoryScore");
        System.out.println("userAuditID = [" + userAuditServerID + "], catgeoryServerID = [" + categoryServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------");

        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // Four arguments: the parent category, then the audit ID for the topic map, the option map
        // and the subquery.
        Cursor cursor = readableDatabase.rawQuery(selectQuery,
                bindArgs(categoryServerID, userAuditServerID, userAuditServerID, userAuditServerID));
        if (cursor.moveToFirst()) {
            do {

                record.setAuditedScore(cursor.getString(cursor.getColumnIndex(
                        UAQTM_AUDITED_SCORE)));
                record.setWieghtage(cursor.getString(cursor.getColumnIndex(
                        UAQTM_WIEGHTAGE)));

            } while (cursor.moveToNext());
        }

        return record;
    }

    /**
     * Sets only the target date on rows matching the key triple. Returns how many rows changed: 0
     * when none match or an SQLiteException is caught.
     */
    public static int updateTargetedDate(DBHelper db, String userAuditServerID
            , String topicServerID, String questionServerID, String targetedDate) {

        int updateRowCount = 0;

        SQLiteDatabase dbWrite = db.getWritableDatabase();

        try {

            ContentValues values = new ContentValues();

            values.put(TARGETED_DATE, targetedDate);

            System.out.println("UserAuditQuestionMasterDB.updateAttachment");
            System.out.println("userAuditID = [" + userAuditServerID + "], topicServerID = [" + topicServerID +
                    "], questionServerID = [" + questionServerID + "], targetedDate = [" + targetedDate + "]");
            System.out.println("values = " + values);

            String whereClause = "user_audit_id=? and topicServerID=? and qserverid=? ";

            // Bound in WHERE order (audit, topic, question), which here is also the parameter
            // order.
            String[] whereArgs = new String[]{userAuditServerID, topicServerID, questionServerID};

            updateRowCount = dbWrite
                    .update(TABLE_USER_AUDIT_QUESTION_TOPIC_MAP, values,
                            whereClause, whereArgs);

            if (updateRowCount != 0) {
                System.out.print("Number of rows updated - " + updateRowCount);
            }

        } catch (SQLiteException ex) {
            System.out.println("Error while trying to update user : "
                    + ex.getMessage());
        }
        return updateRowCount;
    }


    /**
     * The same single-column update as updateTargetedDate, but for the attachment column. Every
     * other column, including updated_date, is left as it was.
     */
    public static int updateAttachment(DBHelper db, String userAuditServerID
            , String topicServerID, String questionServerID, String attachment) {

        int updateRowCount = 0;

        SQLiteDatabase dbWrite = db.getWritableDatabase();

        try {

            ContentValues values = new ContentValues();

            values.put(ATTACHMENT, attachment);

            System.out.println("UserAuditQuestionMasterDB.updateAttachment");
            System.out.println("userAuditID = [" + userAuditServerID + "], topicServerID = [" + topicServerID +
                    "], questionServerID = [" + questionServerID + "], attachment = [" + attachment + "]");
            System.out.println("values = " + values);

            String whereClause = "user_audit_id=? and topicServerID=? and qserverid=? ";

            String[] whereArgs = new String[]{userAuditServerID, topicServerID, questionServerID};

            updateRowCount = dbWrite
                    .update(TABLE_USER_AUDIT_QUESTION_TOPIC_MAP, values,
                            whereClause, whereArgs);

            if (updateRowCount != 0) {
                System.out.print("Number of rows updated - " + updateRowCount);
            }

        } catch (SQLiteException ex) {
            System.out.println("Error while trying to update user : "
                    + ex.getMessage());
        }
        return updateRowCount;
    }

    // Count of active questions in the audit whose answer is ''
    public static int getSumbitAuditCount(String auditServerID, DBHelper db) {

        // Unlike the other unanswered counts, this compares status with exactly 'ACTIVE', without
        // UPPER. Only = '' is tested, so NULL answers are not counted.
        String countQuery = "select count(qtm.id) as count FROM dss_user_audit_question_topic_map qtm " +
                "INNER JOIN dss_user_audit_question_master qm " +
                "ON   qtm.qserverid = qm.qserverid " +
                "WHERE qtm.answer = ''  AND  qtm.user_audit_id = ? AND qm.user_audit_id = ? AND qm.status = 'ACTIVE'";

        System.out.println("UserAuditQuestionTopicMapDB.getSumbitAuditCount");
        System.out.println("userAuditID = [" + auditServerID + "]");
        System.out.println("countQuery = " + countQuery);

        SQLiteDatabase db1 = db.getReadableDatabase();
        // Both placeholders take the audit ID, first for the map and then for the master.
        Cursor cursor = db1.rawQuery(countQuery, bindArgs(auditServerID, auditServerID));
        int count = 0;
        // count() always returns one row, so column 0 holds the total, which is 0 when nothing
        // matches.
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }

        System.out.println("Count >>>>> = " + count);

        // The cursor is closed before returning.
        cursor.close();

        return count;

    }

    /**
     * Returns how many rows carry this server ID; 0 means none. It fetches whole rows and uses
     * getCount rather than an aggregate.
     */
    public static int checkUserAuditQuestionTopicMapServerIDExists(String serverID, DBHelper db) {
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP + " " +
                "WHERE " + UAQTM_SERVER_ID + " = ?";

        System.out.println("countQuery = " + countQuery);

        SQLiteDatabase db1 = db.getReadableDatabase();
        Cursor cursor = db1.rawQuery(countQuery, bindArgs(serverID));
        // getCount works without moving the cursor, so an empty result gives 0 directly.
        int count = cursor.getCount();

        cursor.close();
        return count;
    }

    /**
     * Counts every row in the table, across all audits, by fetching them all and taking getCount.
     */
    public static int getUserAuditQuestionTopicMapMasterCount(DBHelper db) {
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP;
        System.out.println("countQuery = " + countQuery);

        SQLiteDatabase db1 = db.getReadableDatabase();
        Cursor cursor = db1.rawQuery(countQuery, null);
        int count = 0;
        // The cursor is closed in both branches; only a non-empty result sets count.
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();

            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }

        return count;
    }

    /**
     * Counts rows of one topic in an audit whose answer is neither NULL nor ''. No active-status
     * filter is applied.
     */
    public static int getAnswerCount(DBHelper db, String userAuditServerID, String topicServerID) {
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP + " " +
                "WHERE user_audit_id = ? AND topicServerID = ? AND "
                + UAQTM_ANSWER + " IS NOT NULL AND " + UAQTM_ANSWER + " != ''";

        System.out.println("countQuery = " + countQuery);

        SQLiteDatabase db1 = db.getReadableDatabase();
        // Bind order: audit, then topic, which is the reverse of getTopicScore.
        Cursor cursor = db1.rawQuery(countQuery, bindArgs(userAuditServerID, topicServerID));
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
     * Option version of getTopicScore, using the same percentage and count but limited to one
     * option_id.
     */
    public static UserAuditQuestionTopicMap getOptionTopicScore(DBHelper db, String userAuditServerID, String topicServerID, String optionServerID) {

        // The aggregate query always returns one row, so this is replaced by a record even when
        // nothing matches.
        UserAuditQuestionTopicMap auditQuestionTopicMap = null;

        String USER_AUDIT_QUETTION = "SELECT SUM(audited_score) as audited_score, SUM(weightage) as weightage, round((SUM(audited_score)*100)/SUM(weightage),2) as answer , count(uam.id) as attachment " +
                " FROM dss_user_audit_option_question_topic_map uam where uam.topicServerID=? " +
                " AND uam.user_audit_id=? " +
                "AND length(uam.answer)>=0 " +
                " AND option_id = ?;";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println(" userAuditID = [" + userAuditServerID + "], topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + USER_AUDIT_QUETTION);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // Bind order: topic, audit, option.
        Cursor cursor = readableDatabase.rawQuery(USER_AUDIT_QUETTION,
                bindArgs(topicServerID, userAuditServerID, optionServerID));
        if (cursor.moveToFirst()) {
            do {
                // The count of option question rows goes into unAnswered, as in getTopicScore.
                auditQuestionTopicMap = new UserAuditQuestionTopicMap();

                auditQuestionTopicMap.setAnswer(cursor.getString(cursor.getColumnIndex(
                        UAQTM_ANSWER)));
                auditQuestionTopicMap.setWieghtage(cursor.getString(cursor.getColumnIndex(
                        UAQTM_WIEGHTAGE)));
                auditQuestionTopicMap.setUnAnswered(cursor.getString(cursor.getColumnIndex(
                        ATTACHMENT)));
                auditQuestionTopicMap.setAuditedScore(cursor.getString(cursor.getColumnIndex(
                        UAQTM_AUDITED_SCORE)));

            } while (cursor.moveToNext());
        }

        return auditQuestionTopicMap;
    }


    /**
     * Appends the option questions for one topic and option to the list the caller passes, and
     * returns that same list. Repeated calls with one list therefore add to it. A null list makes
     * add throw as soon as a row is found.
     */
    public static ArrayList<UserAuditQuestionTopicMap> getALLOptionQuestions1(DBHelper db, String userAuditServerID, String topicServerID, String optionServerID, ArrayList<UserAuditQuestionTopicMap> recordList) {

        UserAuditQuestionTopicMap record;

        String SELECT_QUETTION = "SELECT  qtm.*,qm.q_desc,qm.qtype, " +
                "qm.image_mand , qm.comment_mand , qm.has_image , qm.hasAdherence , qm.hasTargetDate , qm.image_mand_in_case_yes , " +
                "qm.image_mand_in_case_no , qm.comment_mand_in_case_yes , qm.comment_mand_in_case_no , qm.is_applicable , qm.has_comment " +
                " FROM dss_user_audit_option_question_topic_map qtm " +
                "INNER JOIN " +
                " dss_user_audit_question_master qm ON qm.qserverid = qtm.qserverid ";

        String WHERE = "WHERE ";
        // No ORDER BY is given, so rows come in whatever order SQLite returns them.
        // getALlQuestion, by contrast, sorts by qm.ORDER_BY.
        String selectQuery = SELECT_QUETTION
                + WHERE + "qtm.topicServerID = ? AND " +
                "qtm.user_audit_id = ? AND "
                + "qm.user_audit_id =? "
                + "AND qtm.option_id = ?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditServerID + "], topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(selectQuery,
                bindArgs(topicServerID, userAuditServerID, userAuditServerID, optionServerID));
        if (cursor.moveToFirst()) {
            do {
                record = new UserAuditQuestionTopicMap();
                record.setID(cursor.getString(cursor.getColumnIndex(
                        UAQTM_ID)));
                // The server ID comes from the option table's serverID column. option_id fills the
                // record's option server ID, which the option update uses as its fourth key.
                record.setServerID(cursor.getString(cursor.getColumnIndex(
                        "serverID")));
                record.setOptionServerID(cursor.getString(cursor.getColumnIndex(
                        "option_id")));
                record.setUserAuditID(cursor.getString(cursor.getColumnIndex(
                        "user_audit_id")));
                record.setqServerID(cursor.getString(cursor.getColumnIndex(
                        "qserverid")));
                record.setTopicServerID(cursor.getString(cursor.getColumnIndex(
                        "topicServerID")));
                record.setAnswer(cursor.getString(cursor.getColumnIndex(
                        UAQTM_ANSWER)));
                record.setBuid(cursor.getString(cursor.getColumnIndex("buid")));

                record.setqDesc(cursor.getString(cursor.getColumnIndex(
                        "q_desc")));
                record.setQuestionType(cursor.getString(cursor.getColumnIndex(
                        "qtype")));
                record.setIsApplicable(cursor.getString(cursor.getColumnIndex(
                        "is_applicable")));
                record.setHasImage(cursor.getString(cursor.getColumnIndex(
                        "has_image")));
                record.setIsImageMand(cursor.getString(cursor.getColumnIndex(
                        "image_mand")));
                record.setImage_mand_in_case_no(cursor.getString(cursor.getColumnIndex(
                        "image_mand_in_case_no")));
                record.setImage_mand_in_case_yes(cursor.getString(cursor.getColumnIndex(
                        "image_mand_in_case_yes")));
                record.setHasComment(cursor.getString(cursor.getColumnIndex(
                        "has_comment")));
                record.setIsCommandMand(cursor.getString(cursor.getColumnIndex(
                        "comment_mand")));
                record.setComment_mand_in_case_yes(cursor.getString(cursor.getColumnIndex(
                        "comment_mand_in_case_yes")));
                record.setComment_mand_in_case_no(cursor.getString(cursor.getColumnIndex(
                        "comment_mand_in_case_no")));
                record.setHasAdherence(cursor.getString(cursor.getColumnIndex(
                        "hasAdherence")));
                record.setHasTargetDate(cursor.getString(cursor.getColumnIndex(
                        "hasTargetDate")));


                record.setIsDelete(cursor.getString(cursor.getColumnIndex(
                        UAQTM_IS_DELETE)));
                record.setWieghtage(cursor.getString(cursor.getColumnIndex(
                        UAQTM_WIEGHTAGE)));
                record.setAuditedScore(cursor.getString(cursor.getColumnIndex(
                        UAQTM_AUDITED_SCORE)));
                record.setIsVerified(cursor.getString(cursor.getColumnIndex(
                        UAQTM_IS_VERIFIED)));
                record.setVerifiedScore(cursor.getString(cursor.getColumnIndex(
                        UAQTM_VERIFIED_SCORE)));
                record.setAttachment(cursor.getString(cursor.getColumnIndex(
                        ATTACHMENT)));
                record.setTargetedDate(cursor.getString(cursor.getColumnIndex(
                        TARGETED_DATE)));
                record.setComments(cursor.getString(cursor.getColumnIndex(
                        REMARK)));
                record.setServerCreatedBy(cursor.getString(cursor.getColumnIndex(
                        SERVER_CREATED_BY)));
                record.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex(
                        SERVER_UPDATED_BY)));
                record.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(
                        SERVER_CREATED_DATE)));
                record.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(
                        SERVER_UPDATED_DATE)));
                record.setSyncStatus(cursor.getString(cursor.getColumnIndex(
                        SYNC_STATUS)));


                // Each new record is added to the caller's list, after any entries it already
                // held.
                recordList.add(record);
            } while (cursor.moveToNext());
        }

        return recordList;
    }

    /**
     * Uses the same columns and date stamping as updateUserOptionMaster, but on the option table,
     * with option_id added to the key. Only the row for that option of the question changes.
     */
    public static int updateUserAuditOptionQuestionTopicMap(UserAuditQuestionTopicMap record,
                                                            DBHelper db) {

        int updateRowCount = 0;
        SQLiteDatabase dbWrite = db.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(UAQTM_ANSWER, record.getAnswer());
            values.put(UAQTM_IS_DELETE, record.getIsDelete());
            values.put(UAQTM_WIEGHTAGE, record.getWieghtage());
            values.put(UAQTM_AUDITED_SCORE, record.getAuditedScore());
            values.put(UAQTM_IS_VERIFIED, record.getIsVerified());
            values.put(UAQTM_VERIFIED_SCORE, record.getVerifiedScore());
            values.put(ATTACHMENT, record.getAttachment());
            values.put(TARGETED_DATE, record.getTargetedDate());
            values.put(REMARK, record.getComments());
            values.put(UPDATED_DATE,
                    DateTimeUtil.getCurrentDate());
            values.put(SERVER_CREATED_BY, record.getServerCreatedBy());
            values.put(SERVER_UPDATED_BY, record.getServerUpdatedBy());
            values.put(SERVER_CREATED_DATE,
                    DateTimeUtil.getCurrentDate());
            values.put(SERVER_UPDATED_DATE,
                    DateTimeUtil.getCurrentDate());

            // The fourth placeholder takes record.getOptionServerID(). A record read by
            // getALLOptionQuestions1 already carries that value.
            String whereClause = "user_audit_id=? and topicServerID=? and qserverid=? and option_id=?";

            String[] whereArgs = new String[]{record.getUserAuditID(), record.getTopicServerID(),
                    record.getqServerID(), record.getOptionServerID()};

            System.out.println("----------------------Update User Audit Topic Map -------------------------------");
            System.out.println("UserAuditQuestionTopicMapDB.updateUserOptionMaster");
            System.out.println("record = [" + record + "]");
            System.out.println("whereArgs = " + whereArgs);
            System.out.println("---------------------------------------------------------------------------------");

            updateRowCount = dbWrite
                    .update("dss_user_audit_option_question_topic_map", values,
                            whereClause, whereArgs);

            if (updateRowCount != 0) {
                System.out.print("Number of rows updated - " + updateRowCount);
            }

        } catch (SQLiteException ex) {
            System.out.println("Error while trying to update user : "
                    + ex.getMessage());
        }
        return updateRowCount;
    }

    // Count of option questions in the audit whose answer is null or ''
    public static int getOptionAnsweredCount(String auditServerID, DBHelper db) {

        // Joins option rows to the field map through option_id = opt_server_id, then to the topic
        // map through topicServerID, filtering each of the three tables to the audit. SQLite
        // matches table names regardless of case, so dss_user_audit_topic_map is the same table
        // spelled dss_user_audit_Topic_map elsewhere. count(*) counts join rows, so an option row
        // matched by several field-map or topic-map rows adds once per match.
        String countQuery = "SELECT count(*) as unanswered FROM " +
                "dss_user_audit_option_question_topic_map uaqtm  inner join " +
                "dss_user_audit_topic_field_map uatfm  on uaqtm.option_id=uatfm.opt_server_id  inner join " +
                "dss_user_audit_topic_map uatm  on uatfm.topicServerID=uatm.topicServerID  where (uaqtm.answer is null OR uaqtm.answer ='') and  uatfm.user_audit_id = ? and uaqtm.user_audit_id = ? and uatm.user_audit_id = ?";

        System.out.println("UserAuditQuestionTopicMapDB.getSumbitAuditCount");
        System.out.println("userAuditID = [" + auditServerID + "]");
        System.out.println("countQuery = " + countQuery);

        SQLiteDatabase db1 = db.getReadableDatabase();
        // All three placeholders take the audit ID.
        Cursor cursor = db1.rawQuery(countQuery, bindArgs(auditServerID, auditServerID, auditServerID));
        int count = 0;
        if (cursor != null && cursor.moveToFirst()) {
            // The aggregate always returns one row; column 0 is the count, which is 0 when nothing
            // matches.
            count = cursor.getInt(0);
        }

        System.out.println("Count >>>>> = " + count);

        cursor.close();

        return count;

    }


}
