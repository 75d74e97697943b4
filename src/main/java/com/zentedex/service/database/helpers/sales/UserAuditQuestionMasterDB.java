/*
 * Stores and reads the per-audit question rows of the dss_user_audit_question_master SQLite table.
 * Every method is static, takes a DBHelper and opens the database itself, so nothing is shared
 * between calls except the column-name constants. One insert and two full updates write whole
 * UserAuditQuestionMaster objects. The first full update matches on the server ID; the second
 * matches on the user audit ID, topic server ID and question server ID. Two narrow updates use
 * that same key and change only the attachment, or the audited score with the answers. Two list
 * readers rebuild objects from cursors, one for a single topic through the question-topic map
 * table and one for a whole audit. Three counters report matching rows. Write methods print
 * database errors and return 0, so a zero means nothing was written.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.UserAuditQuestionMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

/**
 * Holds no instance state, so it serves only as a namespace for the column names and the table's
 * read and write calls.
 */
public class UserAuditQuestionMasterDB
{

    /**
     * Every query here reads or writes this table. The topic reader's join also names the table as
     * a literal, so renaming the table means changing that query string too.
     */
    public static final String TABLE_USER_AUDIT_QUESTION_MASTER = "dss_user_audit_question_master";

    /**
     * Column names used by the methods below. Several columns have no constant and are written as
     * literals in each method: user_audit_id, qserverid, qtype, category_server_id, topicServerID,
     * hasAdherence and hasTargetDate. A rename must find every copy.
     */
    public static final String UAQM_ID = "id";
    /**
     * updateUserOptionMaster matches on this column and checkUserAuditQuestionMasterServerIDExists
     * counts by it. No update writes it, so it is set only by the insert.
     */
    public static final String UAQM_SERVER_ID = "uaqm_server_id";
    public static final String UAQM_DEVICE = "device_type";
    public static final String UAQM_IP_ADDRESS = "ip_address";
    public static final String UAQM_USER_AGENT = "user_agent";
    public static final String UAQM_IMEI = "imei";
    /**
     * updateAuditScore also rewrites the audited score on its own, together with the answers. The
     * verified score and flag change only through the insert and the two full updates.
     */
    public static final String AUDITED_SCORE = "audited_score";
    public static final String VERIFIED_SCORE = "verified_score";
    public static final String IS_VERIFIED = "is_verified";

    /**
     * Weightage and display order are written and read back, but neither list reader sorts by
     * order_by. Rows come back in whatever order SQLite returns them.
     */
    public static final String UAQM_WIEGHTAGE = "weightage";
    public static final String UAQM_ORDER_BY = "order_by";
    public static final String UAQM_Q_DESC = "q_desc";


    public static final String STATUS = "status";
    public static final String UAQM_IS_DELETE = "is_delete";

    /**
     * has_image and image_mand are written by every full write. The two in-case image columns are
     * written only by the insert and read only by the audit-wide reader, so both full updates
     * leave them as stored.
     */
    public static final String HAS_IMAGE = "has_image";
    public static final String UAQM_IMAGE_MAND = "image_mand";
    public static final String IMAGE_MAND_IN_CASE_YES = "image_mand_in_case_yes";
    public static final String IMAGE_MAND_IN_CASE_NO = "image_mand_in_case_no";

    /**
     * comment_mand is in every full write. has_comment and the two in-case comment columns appear
     * only in the insert and in the audit-wide reader.
     */
    public static final String HAS_COMMENT = "has_comment";
    public static final String UAQM_COMMENT_MAND = "comment_mand";
    public static final String COMMENT_MAND_IN_CASE_YES = "comment_mand_in_case_yes";
    public static final String COMMENT_MAND_IN_CASE_NO = "comment_mand_in_case_no";

    /**
     * is_applicable is set by the insert and read only by the audit-wide reader. Neither full
     * update nor the topic reader touches it.
     */
    public static final String IS_APPLICABLE = "is_applicable";




    /**
     * remark, attachment, sync_date and answers are written by the insert and both full updates,
     * and neither list reader returns them from the table. The topic reader sets the first three
     * to empty strings instead.
     */
    public static final String UAQM_REMARK = "remark";
    public static final String UAQM_ATTACHMENT = "attachment";
    public static final String UAQM_SYNC_DATE = "sync_date";
    public static final String UAQM_TARGET_DATE = "target_date";
    public static final String UAQM_ANSWERS = "answers";

    /**
     * The full updates copy the object's server dates. The insert instead stamps both server dates
     * and created_date with the current date from DateTimeUtil.
     */
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";


    /**
     * Written as the literal "Y" by the insert and by updateUserOptionMaster. The other updates
     * leave the stored value alone.
     */
    public static final String SYNC_STATUS = "sync_status";

    /**
     * Inserts one row built from the object and returns its SQLite row ID. newRowId starts at 0,
     * and any exception is caught and printed, including the SQLException that insertOrThrow
     * raises on a constraint failure. A return of 0 is therefore the caller's only sign that
     * nothing was stored.
     */
    public static long addUserAuditQuestionMaster(UserAuditQuestionMaster userAuditQuestionMaster, DBHelper dbHelper)
    {
        // The database is opened before the try, so a failure to open it is not caught and reaches
        // the caller instead of returning 0.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long newRowId = 0;
        try
        {
            ContentValues values = new ContentValues();
            // Values are stored as the getters return them, so a null getter result stores SQL
            // NULL in that column.
            values.put(UAQM_SERVER_ID, userAuditQuestionMaster.getServerID());
            values.put("user_audit_id", userAuditQuestionMaster.getAuditID());
            values.put(UAQM_DEVICE, userAuditQuestionMaster.getDevice());
            values.put(UAQM_IP_ADDRESS, userAuditQuestionMaster.getIpAddress());
            values.put(UAQM_USER_AGENT, userAuditQuestionMaster.getUserAgent());
            values.put(UAQM_IMEI, userAuditQuestionMaster.getImei());
            values.put(AUDITED_SCORE, userAuditQuestionMaster.getAuditedScore());
            values.put(VERIFIED_SCORE, userAuditQuestionMaster.getVerifiedScore());
            values.put(IS_VERIFIED, userAuditQuestionMaster.getIsVerified());

            values.put("qserverid", userAuditQuestionMaster.getQuestionServerID());
            values.put("qtype", userAuditQuestionMaster.getQuestionType());
            values.put(UAQM_WIEGHTAGE, userAuditQuestionMaster.getWieghtage());
            values.put(UAQM_ORDER_BY, userAuditQuestionMaster.getOrderBy());
            values.put(UAQM_Q_DESC, userAuditQuestionMaster.getQdesc());


            values.put("category_server_id", userAuditQuestionMaster.getCategoryServerID());
            values.put("topicServerID", userAuditQuestionMaster.getTopicServerID());
            values.put(STATUS, userAuditQuestionMaster.getStatus());
            values.put(UAQM_IS_DELETE, userAuditQuestionMaster.getIsDelete());

            values.put(IS_APPLICABLE, userAuditQuestionMaster.getIsApplicable());

            values.put(HAS_IMAGE, userAuditQuestionMaster.getHasImage());
            values.put(UAQM_IMAGE_MAND, userAuditQuestionMaster.getIsImageMand());
            values.put(IMAGE_MAND_IN_CASE_YES, userAuditQuestionMaster.getImage_mand_in_case_yes());
            values.put(IMAGE_MAND_IN_CASE_NO, userAuditQuestionMaster.getImage_mand_in_case_no());


            values.put(HAS_COMMENT, userAuditQuestionMaster.getHasComment());
            values.put(UAQM_COMMENT_MAND, userAuditQuestionMaster.getIsCommandMand());
            values.put(COMMENT_MAND_IN_CASE_YES, userAuditQuestionMaster.getComment_mand_in_case_yes());
            values.put(COMMENT_MAND_IN_CASE_NO, userAuditQuestionMaster.getComment_mand_in_case_no());



            values.put("hasAdherence", userAuditQuestionMaster.getHasAdherence());
            values.put("hasTargetDate", userAuditQuestionMaster.getHasTargetDate());

            values.put(UAQM_REMARK, userAuditQuestionMaster.getRemark());
            values.put(UAQM_ATTACHMENT, userAuditQuestionMaster.getAttachment());
            values.put(UAQM_SYNC_DATE, userAuditQuestionMaster.getSyncDate());
            values.put(UAQM_ANSWERS, userAuditQuestionMaster.getAnswers());


            values.put(SERVER_CREATED_BY, userAuditQuestionMaster.getServerCreatedBy());
            values.put(SERVER_UPDATED_BY, userAuditQuestionMaster.getServerUpdatedBy());
            // DateTimeUtil.getCurrentDate() is called separately for each of the three date
            // columns. The object's getServerCreatedDate and getServerUpdatedDate are not used
            // here.
            values.put(SERVER_CREATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(SERVER_UPDATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
            // Set to "Y" whatever state the object is in.
            values.put(SYNC_STATUS, "Y");

            // Inserting Row
            newRowId = db.insertOrThrow(TABLE_USER_AUDIT_QUESTION_MASTER, null, values);

            System.out.println("values = " + values);
            System.out.println("Rows Inserted -- " + newRowId);
        }
        catch (Exception e)
        {
            // Catching Exception, not only SQLiteException, also swallows runtime errors from the
            // getters. For example, a null userAuditQuestionMaster throws a NullPointerException
            // at the first put and the method returns 0.
            System.out.println("Error while trying to add case to database : " + e.getMessage());
        }
        return newRowId;
    }

    /**
     * Rewrites the rows whose uaqm_server_id equals the object's server ID and returns how many
     * changed. It returns 0 when no row matches or SQLite throws, and more than 1 when several
     * rows share that server ID. Columns not put below keep their stored values: is_applicable,
     * has_comment, the in-case image and comment columns, created_date and updated_date.
     */
    public static int updateUserOptionMaster(UserAuditQuestionMaster userAuditQuestionMaster, DBHelper dbHelper)
    {

        // Opened outside the try, so an error opening the database reaches the caller.
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int rows = 0;
        try
        {
            ContentValues values = new ContentValues();
            values.put("user_audit_id", userAuditQuestionMaster.getAuditID());
            values.put(UAQM_DEVICE, userAuditQuestionMaster.getDevice());
            values.put(UAQM_IP_ADDRESS, userAuditQuestionMaster.getIpAddress());
            values.put(UAQM_USER_AGENT, userAuditQuestionMaster.getUserAgent());
            values.put(UAQM_IMEI, userAuditQuestionMaster.getImei());
            values.put(AUDITED_SCORE, userAuditQuestionMaster.getAuditedScore());
            values.put(VERIFIED_SCORE, userAuditQuestionMaster.getVerifiedScore());
            values.put(IS_VERIFIED, userAuditQuestionMaster.getIsVerified());

            values.put("qserverid", userAuditQuestionMaster.getQuestionServerID());
            values.put("qtype", userAuditQuestionMaster.getQuestionType());
            values.put(UAQM_WIEGHTAGE, userAuditQuestionMaster.getWieghtage());
            values.put(UAQM_ORDER_BY, userAuditQuestionMaster.getOrderBy());
            values.put(UAQM_Q_DESC, userAuditQuestionMaster.getQdesc());

            values.put("category_server_id", userAuditQuestionMaster.getCategoryServerID());
            values.put("topicServerID", userAuditQuestionMaster.getTopicServerID());
            values.put(STATUS, userAuditQuestionMaster.getStatus());
            values.put(UAQM_IS_DELETE, userAuditQuestionMaster.getIsDelete());

            values.put(HAS_IMAGE, userAuditQuestionMaster.getHasImage());
            values.put(UAQM_IMAGE_MAND, userAuditQuestionMaster.getIsImageMand());
            values.put(UAQM_COMMENT_MAND, userAuditQuestionMaster.getIsCommandMand());


            values.put("hasAdherence", userAuditQuestionMaster.getHasAdherence());
            values.put("hasTargetDate", userAuditQuestionMaster.getHasTargetDate());


            values.put(UAQM_REMARK, userAuditQuestionMaster.getRemark());
            values.put(UAQM_ATTACHMENT, userAuditQuestionMaster.getAttachment());
            values.put(UAQM_SYNC_DATE, userAuditQuestionMaster.getSyncDate());
            values.put(UAQM_ANSWERS, userAuditQuestionMaster.getAnswers());

            values.put(SERVER_CREATED_BY, userAuditQuestionMaster.getServerCreatedBy());
            values.put(SERVER_UPDATED_BY, userAuditQuestionMaster.getServerUpdatedBy());
            // Unlike the insert, server dates come from the object, so a null value there
            // overwrites the stored date with NULL.
            values.put(SERVER_CREATED_DATE, userAuditQuestionMaster.getServerCreatedDate());
            values.put(SERVER_UPDATED_DATE, userAuditQuestionMaster.getServerUpdatedDate());
            values.put(SYNC_STATUS, "Y");


            // The server ID is bound as a ? argument rather than concatenated into the SQL text.
            rows = database.update(TABLE_USER_AUDIT_QUESTION_MASTER, values, UserAuditQuestionMasterDB.UAQM_SERVER_ID + "= ?", new String[]{userAuditQuestionMaster.getServerID()});

            if (rows != 0)
            {
                System.out.print("Number of rows updated - " + rows);
            }
        }
        catch (SQLiteException e)
        {
            // Only SQLiteException is caught here. Other runtime exceptions reach the caller, such
            // as the NullPointerException from a null object at the first getter call.
            System.out.println("Error while trying to update user : " + e.getMessage());
        }
        return rows;
    }

    /**
     * Writes the same column set as updateUserOptionMaster but does not write sync_status, so the
     * stored value stays. It matches on the audit ID, topic server ID and question server ID, the
     * key also used by updateAttachment and updateAuditScore. Those three values are also put into
     * the row, so the key columns are rewritten with what they already hold.
     */
    public static int updateUserQuestionMaster(UserAuditQuestionMaster auditQuestionMaster, DBHelper dbHelper)
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int rows = 0;
        try
        {
            ContentValues values = new ContentValues();
            values.put("user_audit_id", auditQuestionMaster.getAuditID());
            values.put(UAQM_DEVICE, auditQuestionMaster.getDevice());
            values.put(UAQM_IP_ADDRESS, auditQuestionMaster.getIpAddress());
            values.put(UAQM_USER_AGENT, auditQuestionMaster.getUserAgent());
            values.put(UAQM_IMEI, auditQuestionMaster.getImei());
            values.put(AUDITED_SCORE, auditQuestionMaster.getAuditedScore());
            values.put(VERIFIED_SCORE, auditQuestionMaster.getVerifiedScore());
            values.put(IS_VERIFIED, auditQuestionMaster.getIsVerified());

            values.put("qserverid", auditQuestionMaster.getQuestionServerID());
            values.put("qtype", auditQuestionMaster.getQuestionType());
            values.put(UAQM_WIEGHTAGE, auditQuestionMaster.getWieghtage());
            values.put(UAQM_ORDER_BY, auditQuestionMaster.getOrderBy());
            values.put(UAQM_Q_DESC, auditQuestionMaster.getQdesc());

            values.put("category_server_id", auditQuestionMaster.getCategoryServerID());
            values.put("topicServerID", auditQuestionMaster.getTopicServerID());
            values.put(STATUS, auditQuestionMaster.getStatus());
            values.put(UAQM_IS_DELETE, auditQuestionMaster.getIsDelete());

            values.put(HAS_IMAGE, auditQuestionMaster.getHasImage());
            values.put(UAQM_IMAGE_MAND, auditQuestionMaster.getIsImageMand());
            values.put(UAQM_COMMENT_MAND, auditQuestionMaster.getIsCommandMand());


            values.put("hasAdherence", auditQuestionMaster.getHasAdherence());
            values.put("hasTargetDate", auditQuestionMaster.getHasTargetDate());


            values.put(UAQM_REMARK, auditQuestionMaster.getRemark());
            values.put(UAQM_ATTACHMENT, auditQuestionMaster.getAttachment());
            values.put(UAQM_SYNC_DATE, auditQuestionMaster.getSyncDate());
            values.put(UAQM_ANSWERS, auditQuestionMaster.getAnswers());

            values.put(SERVER_CREATED_BY, auditQuestionMaster.getServerCreatedBy());
            values.put(SERVER_UPDATED_BY, auditQuestionMaster.getServerUpdatedBy());
            values.put(SERVER_CREATED_DATE, auditQuestionMaster.getServerCreatedDate());
            values.put(SERVER_UPDATED_DATE, auditQuestionMaster.getServerUpdatedDate());

            // Arguments bind in the order of the ? marks: audit ID, then topic server ID, then
            // question server ID. For example, audit "7", topic "3" and question "12" update only
            // rows holding all three. A row of audit 7 under topic 4 is left unchanged.
            rows = database.update(TABLE_USER_AUDIT_QUESTION_MASTER, values,  "user_audit_id" + "=? and " + "topicServerID" + "=? and " + "qserverid" + "=? ", new String[]{auditQuestionMaster.getAuditID(),auditQuestionMaster.getTopicServerID(),auditQuestionMaster.getQuestionServerID()});

            if (rows != 0)
            {
                System.out.print("Number of rows updated - " + rows);
            }
        }
        catch (SQLiteException e)
        {
            // Returns 0 for a database error as well as for no matching row, so callers cannot
            // tell the two apart from the return value.
            System.out.println("Error while trying to update user : " + e.getMessage());
        }
        return rows;
    }


    /**
     * Sets only the attachment column on rows matching the audit, topic and question key. Score,
     * answers, flags and sync status stay as stored. It returns the number of rows changed, or 0
     * when none match or SQLite throws.
     */
    public static int updateAttachment(DBHelper dbHelper, String userAuditID, String topicServerID, String questionServerID, String imageName)
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int rows = 0;
        try
        {
            ContentValues values = new ContentValues();

            // A null imageName stores SQL NULL in the attachment column.
            values.put(UAQM_ATTACHMENT,imageName);

            System.out.println("UserAuditQuestionMasterDB.updateAttachment");
            System.out.println("userAuditID = [" + userAuditID + "], topicServerID = [" + topicServerID + "], questionServerID = [" + questionServerID + "], attachment = [" + imageName + "]");
            System.out.println("values = " + values);

            // Neither list reader returns the attachment from the table; the topic reader blanks
            // it. A value written here is therefore not seen through this class's readers.
            rows = database.update(TABLE_USER_AUDIT_QUESTION_MASTER, values,  "user_audit_id" + "=? and " + "topicServerID" + "=? and " + "qserverid" + "=? ", new String[]{userAuditID,topicServerID,questionServerID});

            if (rows != 0)
            {
                System.out.print("Number of rows updated - " + rows);
            }
        }
        catch (SQLiteException e)
        {
            System.out.println("Error while trying to update user : " + e.getMessage());
        }
        return rows;
    }




    /**
     * Stores a new audited score together with the answers for one question of one audit topic,
     * matched on the same three-column key. It returns the count of changed rows. Verified score,
     * attachment and sync status are untouched.
     */
    public static int updateAuditScore(DBHelper dbHelper, String userAuditID, String topicServerID, String questionServerID, String score, String answers)
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int rows = 0;
        try
        {
            ContentValues values = new ContentValues();

            // Both columns change in one statement. Passing null for either one clears that
            // column.
            values.put(AUDITED_SCORE,score);
            values.put(UAQM_ANSWERS,answers);

            System.out.println("UserAuditQuestionMasterDB.updateAuditScore");
            System.out.println("userAuditID = [" + userAuditID + "], topicServerID = [" + topicServerID + "], questionServerID = [" + questionServerID + "], score = [" + score + "]");
            System.out.println("values = " + values);

            // Both list readers return audited_score, but neither reads answers back.
            rows = database.update(TABLE_USER_AUDIT_QUESTION_MASTER, values,  "user_audit_id" + "=? and " + "topicServerID" + "=? and " + "qserverid" + "=? ", new String[]{userAuditID,topicServerID,questionServerID});

            if (rows != 0)
            {
                System.out.print("Number of rows updated - " + rows);
            }
        }
        catch (SQLiteException e)
        {
            System.out.println("Error while trying to update user : " + e.getMessage());
        }
        return rows;
    }

    /**
     * Builds one object per row of the join and returns an empty list when the topic map holds no
     * matching question. A question listed twice in the map for the same audit and topic appears
     * twice in the list. Device, server ID, answers, is_applicable, has_comment and the in-case
     * flags are left unset.
     */
    public static ArrayList<UserAuditQuestionMaster> getAllUserAuditQuestion(DBHelper dbHelper, String topicServerID, String userAuditID)
    {
        ArrayList<UserAuditQuestionMaster> userAuditQuestionMasterArrayList = new ArrayList<>();

        // The audit's question rows (qm.*, which hold every column read below) of the questions
        // its topic map puts in the topic.
        String selectQuery = "SELECT  qm.* FROM dss_user_audit_question_topic_map qtm INNER JOIN  dss_user_audit_question_master qm ON qm.qserverid = qtm.qserverid WHERE qtm.topicServerID = ? AND qtm.user_audit_id = ? AND qm.user_audit_id = qtm.user_audit_id";


        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionMasterDB.getAllUserAuditQuestion");
        System.out.println("topicServerID = [" + topicServerID + "], userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // String.valueOf turns a null argument into the text "null", so a null topic or audit ID
        // is compared as that text instead of throwing.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(topicServerID), String.valueOf(userAuditID)});
        // moveToFirst is false on an empty result, which skips the loop. Otherwise the do-while
        // reads the first row before moveToNext advances, so no row is skipped.
        if (cursor.moveToFirst())
        {
            do
            {

                UserAuditQuestionMaster userAuditQuestionMaster = new UserAuditQuestionMaster();

                // getColumnIndex returns -1 for a column absent from qm.*, and getString then
                // throws. Every name read here must exist in the question master table.
                userAuditQuestionMaster.setAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));
                userAuditQuestionMaster.setImei(cursor.getString(cursor.getColumnIndex(UAQM_IMEI)));
                userAuditQuestionMaster.setIpAddress(cursor.getString(cursor.getColumnIndex(UAQM_IP_ADDRESS)));
                userAuditQuestionMaster.setUserAgent(cursor.getString(cursor.getColumnIndex(UAQM_USER_AGENT)));
                userAuditQuestionMaster.setAuditedScore(cursor.getString(cursor.getColumnIndex(AUDITED_SCORE)));
                userAuditQuestionMaster.setVerifiedScore(cursor.getString(cursor.getColumnIndex(VERIFIED_SCORE)));
                userAuditQuestionMaster.setIsVerified(cursor.getString(cursor.getColumnIndex(IS_VERIFIED)));
                userAuditQuestionMaster.setCategoryServerID(cursor.getString(cursor.getColumnIndex("category_server_id")));
                userAuditQuestionMaster.setTopicServerID(cursor.getString(cursor.getColumnIndex("topicServerID")));
                userAuditQuestionMaster.setQuestionServerID(cursor.getString(cursor.getColumnIndex("qserverid")));
                userAuditQuestionMaster.setQuestionType(cursor.getString(cursor.getColumnIndex("qtype")));
                userAuditQuestionMaster.setWieghtage(cursor.getString(cursor.getColumnIndex(UAQM_WIEGHTAGE)));
                userAuditQuestionMaster.setOrderBy(cursor.getString(cursor.getColumnIndex(UAQM_ORDER_BY)));
                userAuditQuestionMaster.setQdesc(cursor.getString(cursor.getColumnIndex(UAQM_Q_DESC)));
                userAuditQuestionMaster.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                userAuditQuestionMaster.setIsDelete(cursor.getString(cursor.getColumnIndex(UAQM_IS_DELETE)));
                userAuditQuestionMaster.setHasImage(cursor.getString(cursor.getColumnIndex(HAS_IMAGE)));
                userAuditQuestionMaster.setIsImageMand(cursor.getString(cursor.getColumnIndex(UAQM_IMAGE_MAND)));
                userAuditQuestionMaster.setIsCommandMand(cursor.getString(cursor.getColumnIndex(UAQM_COMMENT_MAND)));

                userAuditQuestionMaster.setHasAdherence(cursor.getString(cursor.getColumnIndex("hasAdherence")));
                userAuditQuestionMaster.setHasTargetDate(cursor.getString(cursor.getColumnIndex("hasTargetDate")));

                // These fields are set to empty strings rather than read from the table. If these
                // objects are saved back through a full update, the stored remark, attachment,
                // sync date and server fields are overwritten with empty strings.
                userAuditQuestionMaster.setRemark("");
                userAuditQuestionMaster.setAttachment("");
                userAuditQuestionMaster.setSyncDate("");
                userAuditQuestionMaster.setServerCreatedBy("");
                userAuditQuestionMaster.setServerUpdatedBy("");
                userAuditQuestionMaster.setServerCreatedDate("");
                userAuditQuestionMaster.setServerUpdatedDate("");

                userAuditQuestionMasterArrayList.add(userAuditQuestionMaster);
            }
            while (cursor.moveToNext());
        }
        // Only the cursor is closed; the database stays open.
        cursor.close();

        return userAuditQuestionMasterArrayList;
    }

    /**
     * Returns every question row of one audit across all topics, without the topic-map join, so it
     * also returns rows that have no map entry. It copies more than the topic reader:
     * is_applicable, the in-case flags, has_comment and all server and local dates. It does not
     * copy device, server ID, remark, attachment, sync date or answers. It returns an empty list
     * when nothing matches.
     */
    public static ArrayList<UserAuditQuestionMaster> getAllUserAuditQuestion(DBHelper dbHelper, String userAuditID)
    {
        ArrayList<UserAuditQuestionMaster> userAuditQuestionMasterArrayList = new ArrayList<>();
        // SELECT * returns every column, so each getColumnIndex lookup below succeeds as long as
        // the table defines that column.
        String selectQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_QUESTION_MASTER + " WHERE user_audit_id = ?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionMasterDB.getAllUserAuditQuestion");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // As in the topic reader, a null userAuditID is bound as the text "null".
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});
        if (cursor.moveToFirst())
        {
            do
            {

                UserAuditQuestionMaster userAuditQuestionMaster = new UserAuditQuestionMaster();

                userAuditQuestionMaster.setAuditID(cursor.getString(cursor.getColumnIndex("user_audit_id")));

                userAuditQuestionMaster.setImei(cursor.getString(cursor.getColumnIndex(UAQM_IMEI)));
                userAuditQuestionMaster.setIpAddress(cursor.getString(cursor.getColumnIndex(UAQM_IP_ADDRESS)));
                userAuditQuestionMaster.setUserAgent(cursor.getString(cursor.getColumnIndex(UAQM_USER_AGENT)));
                userAuditQuestionMaster.setAuditedScore(cursor.getString(cursor.getColumnIndex(AUDITED_SCORE)));
                userAuditQuestionMaster.setVerifiedScore(cursor.getString(cursor.getColumnIndex(VERIFIED_SCORE)));
                userAuditQuestionMaster.setIsVerified(cursor.getString(cursor.getColumnIndex(IS_VERIFIED)));
                userAuditQuestionMaster.setCategoryServerID(cursor.getString(cursor.getColumnIndex("category_server_id")));
                userAuditQuestionMaster.setTopicServerID(cursor.getString(cursor.getColumnIndex("topicServerID")));
                userAuditQuestionMaster.setQuestionServerID(cursor.getString(cursor.getColumnIndex("qserverid")));
                userAuditQuestionMaster.setQuestionType(cursor.getString(cursor.getColumnIndex("qtype")));
                userAuditQuestionMaster.setWieghtage(cursor.getString(cursor.getColumnIndex(UAQM_WIEGHTAGE)));
                userAuditQuestionMaster.setOrderBy(cursor.getString(cursor.getColumnIndex(UAQM_ORDER_BY)));
                userAuditQuestionMaster.setQdesc(cursor.getString(cursor.getColumnIndex(UAQM_Q_DESC)));
                userAuditQuestionMaster.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                userAuditQuestionMaster.setIsDelete(cursor.getString(cursor.getColumnIndex(UAQM_IS_DELETE)));

                userAuditQuestionMaster.setIsApplicable(cursor.getString(cursor.getColumnIndex(IS_APPLICABLE)));

                userAuditQuestionMaster.setHasImage(cursor.getString(cursor.getColumnIndex(HAS_IMAGE)));
                userAuditQuestionMaster.setImage_mand_in_case_no(cursor.getString(cursor.getColumnIndex(IMAGE_MAND_IN_CASE_NO)));
                userAuditQuestionMaster.setImage_mand_in_case_yes(cursor.getString(cursor.getColumnIndex(IMAGE_MAND_IN_CASE_YES)));
                userAuditQuestionMaster.setIsImageMand(cursor.getString(cursor.getColumnIndex(UAQM_IMAGE_MAND)));

                userAuditQuestionMaster.setIsCommandMand(cursor.getString(cursor.getColumnIndex(UAQM_COMMENT_MAND)));
                userAuditQuestionMaster.setHasComment(cursor.getString(cursor.getColumnIndex(HAS_COMMENT)));
                userAuditQuestionMaster.setComment_mand_in_case_no(cursor.getString(cursor.getColumnIndex(COMMENT_MAND_IN_CASE_NO)));
                userAuditQuestionMaster.setComment_mand_in_case_yes(cursor.getString(cursor.getColumnIndex(COMMENT_MAND_IN_CASE_YES)));

                userAuditQuestionMaster.setHasAdherence(cursor.getString(cursor.getColumnIndex("hasAdherence")));
                userAuditQuestionMaster.setHasTargetDate(cursor.getString(cursor.getColumnIndex("hasTargetDate")));
                userAuditQuestionMaster.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));

                userAuditQuestionMaster.setServerCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
                userAuditQuestionMaster.setServerUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));

                userAuditQuestionMaster.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
                userAuditQuestionMaster.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));
                userAuditQuestionMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                userAuditQuestionMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

                userAuditQuestionMasterArrayList.add(userAuditQuestionMaster);
            }
            while (cursor.moveToNext());
        }
        // Closed after the loop finishes. The list is returned even when it is empty.
        cursor.close();
        return userAuditQuestionMasterArrayList;
    }

    /**
     * Count the rows that have the given server ID
     */
    public static int checkUserAuditQuestionMasterServerIDExists(String server_id, DBHelper dbHelper)
    {
        // Fetches every matching full row only to take the cursor's size. The result is 0 when
        // nothing matches and above 1 when several rows share the server ID.
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_QUESTION_MASTER + " WHERE " + UAQM_SERVER_ID + " = ?";
        System.out.println("countQuery = " + countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(server_id)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Counts rows of one audit whose qserverid equals server_id; this parameter is the question
     * server ID, not uaqm_server_id. Topic is not part of the filter, so a question stored under
     * two topics of the same audit counts as 2.
     */
    public static int checkQuestionIDExists(String server_id,String user_audit_id, DBHelper dbHelper)
    {
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_QUESTION_MASTER + " WHERE " + "qserverid" + " = ? AND " + "user_audit_id" + " = ?";
        System.out.println("countQuery = " + countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(server_id), String.valueOf(user_audit_id)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Counts every row in the table across all audits by fetching them all.
     */
    public static int getUserAuditQuestionMasterCount(DBHelper dbHelper)
    {
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_QUESTION_MASTER;
        System.out.println("countQuery = " + countQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = 0;
        // moveToFirst fails on an empty table, which leaves count at 0. Otherwise getCount gives
        // the full row count, so 40 stored rows return 40. Both branches close the cursor.
        if (cursor != null && cursor.moveToFirst())
        {
            count = cursor.getCount();
            cursor.close();

        } else if (cursor != null) {
            cursor.close();
        }
        return count;
    }
}
