/*
 * Stores and reads audit header rows in the v2_dss_user_audit_master SQLite table through static
 * methods. Each method takes the app's DBHelper and opens its own database handle. A row is
 * created by addV2UserAuditMaster and then rewritten or stamped by the update methods as the audit
 * moves to completion. It is picked up while sync_status is 'N' and marked 'Y', with its server
 * id, by updateUserServerAuditID. Read methods map cursor rows onto V2UserAuditMaster or
 * SavedAudit, taking auditee code and names from userMasterTable when is_cross_audit is 'N' and
 * from temporaryMapUserMaster when it is 'Y'.
 */
package com.zentedex.service.database.helpers.v2;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.v2Service.V2UserAuditMaster;
import com.zentedex.service.utlis.DateTimeUtil;
import com.zentedex.service.utlis.IOUtils;

import java.util.ArrayList;

/**
 * Holds no instance state and is never instantiated by its own code. Every method is static and
 * fetches a database from the DBHelper argument on each call, so callers need no set-up order
 * beyond passing a helper whose database already holds the tables named here. Column names are
 * public so other code can build queries against the same table.
 */
public class V2UserAuditMasterDB {

    /**
     * Log tag for the android.util.Log calls. Many methods print to System.out instead, and those
     * lines carry no tag.
     */
    private static final String TAG = "V2UserAuditQueObvMapDB";

    /**
     * Used by the methods that build SQL by concatenation. The SavedAudit queries, the score
     * queries and truncateUserAuditData spell the table name v2_dss_user_audit_master as a literal
     * inside their SQL, so renaming the table means editing those strings as well as this
     * constant.
     */
    public static final String TABLE_V2_USER_AUDIT_MASTER = "v2_dss_user_audit_master";
    /**
     * Neither addV2UserAuditMaster nor updateV2UserAuditMaster writes this column. Only
     * updateActionPlanSubmitted sets it to 'Y', and getActionPlanFlag counts rows where it equals
     * 'Y'.
     */
    public static final String IS_ACTION_PLAN_SUBMITTED = "is_action_plan_submitted";

    /**
     * Local row key. Every update, the per-audit delete and the single-row lookups select by this
     * column. addV2UserAuditMaster does not put it, and the raw SQL queries read it back as
     * aum.id.
     */
    public static final String UAM_ID = "id";
    /**
     * Server-side id of the audit row. updateUserServerAuditID fills it in after upload, and
     * getV2PendingCount treats an empty string, NULL or '0' here as not yet uploaded.
     */
    public static final String UAM_SERVER_ID = "uam_serverid";
    /**
     * The constant's spelling differs from the column name "weightage" it holds. The raw SQL in
     * the SavedAudit queries uses the column name directly, both on this table and on
     * v2_user_audit_question_master.
     */
    public static final String WIEGHTAGE = "weightage";
    public static final String SCORE = "score";

    /**
     * Column "auditID" holds the audit's server id. Most list queries filter on it together with
     * auditCompleteFlag.
     */
    public static final String AUDIT_SERVER_ID = "auditID";
    /**
     * The column name contains a double underscore, and the raw SQL strings repeat it as
     * aum.auditee__server_id. Both places must change together.
     */
    public static final String AUDITEE_SERVER_ID = "auditee__server_id";
    public static final String AUDITOR_SERVER_ID = "auditor_server_id";
    public static final String AUDITED_DEVICE = "auditor_device";
    public static final String IP_ADDRESS = "ip_address";
    public static final String USER_AGENT = "user_agent";
    public static final String IMEI = "imei";
    public static final String USER_LATITUDE = "latitude";
    public static final String USER_LONGTITUDE = "longitude";
    public static final String USER_REGION_NAME = "region_name";
    public static final String USER_CITY_NAME = "city_name";

    public static final String AUDITED_START_DATE = "auditedStartDate";
    public static final String AUDITED_END_DATE = "auditedEndDate";


    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String CREATED_BY = "created_by";
    public static final String UPDATED_BY = "updated_by";

    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";

    /**
     * Read as 'N' for rows still waiting to be uploaded by getAllCompletedAudits and
     * getCompletedAuditCount. updateUserServerAuditID sets it to 'Y', which drops the row from
     * both.
     */
    public static final String SYNC_STATUS = "sync_status";
    /**
     * Compared against the caller-supplied status in most queries. updateAuditCompleteFlag always
     * writes "Y", while updateUserAuditFlag writes whatever status it is given.
     */
    public static final String AUDIT_COMPLETE_FLAG = "auditCompleteFlag";
    /**
     * Among these methods only updateUserServerAuditID writes this column. Several SavedAudit
     * queries read it into the remark.
     */
    public static final String REASON = "reason";
    public static final String IS_MAIL_SEND = "is_mail_send";
    public static final String MAIL_SEND_DATE = "mail_send_date";
    public static final String COMPLETION_DATE = "completion_date";
    public static final String AUDIT_TYPE = "audit_type";
    /**
     * Several SavedAudit queries split rows on this value. 'N' rows take auditee details from
     * userMasterTable, and 'Y' rows take them from temporaryMapUserMaster.
     */
    public static final String IS_CROSS_AUDIT = "is_cross_audit";

    /**
     * Converts each value with String.valueOf so it can be bound to a ? placeholder; for example
     * an int auditID of 7 becomes "7". A null element becomes the four-letter text "null", not an
     * SQL NULL, so it matches only a stored "null" string. Values must be passed in the same order
     * as the placeholders in the SQL.
     */
    private static String[] args(Object... values) {
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = String.valueOf(values[i]);
        }
        return result;
    }

    /**
     * Copies the model into a new row and returns the row id from insertOrThrow. The copy omits
     * the local id, reason, is_action_plan_submitted, created_by and updated_by, and it stamps
     * created_date and updated_date with DateTimeUtil.getCurrentDate(). Any exception is caught
     * and only logged, so a caller must treat a return of 0 as "nothing stored".
     */
    @SuppressLint("LongLogTag")
    public static long addV2UserAuditMaster(V2UserAuditMaster v2UserAuditMaster, DBHelper mDatabase) {

        SQLiteDatabase db = mDatabase.getWritableDatabase();
        // Stays 0 when the insert throws, because the assignment below never happens. That 0 is
        // the only failure signal the caller gets.
        long insertedID = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(UAM_SERVER_ID, v2UserAuditMaster.getUamServerId());
            values.put(WIEGHTAGE, v2UserAuditMaster.getWeightage());
            values.put(SCORE, v2UserAuditMaster.getScore());
            values.put(AUDIT_SERVER_ID, v2UserAuditMaster.getAuditID());
            values.put(AUDITEE_SERVER_ID, v2UserAuditMaster.getAuditeeServerId());
            values.put(AUDITOR_SERVER_ID, v2UserAuditMaster.getAuditor_server_id());
            values.put(AUDITED_DEVICE, v2UserAuditMaster.getAuditorDevice());
            values.put(IP_ADDRESS, v2UserAuditMaster.getIp_address());
            values.put(USER_AGENT, v2UserAuditMaster.getUserAgent());
            values.put(IMEI, v2UserAuditMaster.getImei());
            values.put(AUDITED_START_DATE, v2UserAuditMaster.getAuditedStartDate());
            values.put(AUDITED_END_DATE, v2UserAuditMaster.getAuditedEndDate());
            values.put(AUDIT_COMPLETE_FLAG, v2UserAuditMaster.getAuditCompleteFlag());
            values.put(IS_MAIL_SEND, v2UserAuditMaster.getIsmailsend());
            values.put(MAIL_SEND_DATE, v2UserAuditMaster.getMailsenddate());
            values.put(COMPLETION_DATE, v2UserAuditMaster.getCompletiondate());
            values.put(USER_LATITUDE, v2UserAuditMaster.getLatitude());
            values.put(USER_LONGTITUDE, v2UserAuditMaster.getLongitude());
            values.put(SERVER_CREATED_BY, v2UserAuditMaster.getServerCreated_by());
            values.put(SERVER_UPDATED_BY, v2UserAuditMaster.getServerUpdated_by());
            values.put(SERVER_CREATED_DATE, v2UserAuditMaster.getServerCreatedDate());
            values.put(SERVER_UPDATED_DATE, v2UserAuditMaster.getServerUpdatedDate());
            // Both stamps take the device's current time at insert. Later full updates refresh
            // only updated_date, so created_date keeps this first value.
            values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(SYNC_STATUS, v2UserAuditMaster.getSyncStatus());
            values.put(AUDIT_TYPE, v2UserAuditMaster.getAudit_type());
            values.put(IS_CROSS_AUDIT, v2UserAuditMaster.getIs_cross_audit());

            // insert row
            insertedID = db.insertOrThrow(TABLE_V2_USER_AUDIT_MASTER, null, values);
            Log.v(TAG, "Rows Inserted -- " + insertedID);
        } catch (Exception ex) {
            Log.v(TAG, "Error while trying to add case to database");
        }
        return insertedID;
    }

    /**
     * Rewrites every mapped column of the row whose local id equals getUamId(), and stamps
     * updated_date. created_date is left untouched. Returns the number of rows changed, or 0 when
     * no row has that id or an SQLiteException is caught. A null uamId becomes the text "null" and
     * matches no row.
     */
    public static int updateV2UserAuditMaster(V2UserAuditMaster v2UserAuditMaster, DBHelper mDatabase) {
        int rowsAffected = 0;
        SQLiteDatabase db = mDatabase.getWritableDatabase();
        try {
            ContentValues content = new ContentValues();
            content.put(UAM_SERVER_ID, v2UserAuditMaster.getUamServerId());
            content.put(WIEGHTAGE, v2UserAuditMaster.getWeightage());
            content.put(SCORE, v2UserAuditMaster.getScore());
            content.put(AUDIT_SERVER_ID, v2UserAuditMaster.getAuditID());
            content.put(AUDITEE_SERVER_ID, v2UserAuditMaster.getAuditeeServerId());
            content.put(AUDITOR_SERVER_ID, v2UserAuditMaster.getAuditor_server_id());
            content.put(AUDITED_DEVICE, v2UserAuditMaster.getAuditorDevice());
            content.put(IP_ADDRESS, v2UserAuditMaster.getIp_address());
            content.put(USER_AGENT, v2UserAuditMaster.getUserAgent());
            content.put(IMEI, v2UserAuditMaster.getImei());
            content.put(AUDITED_START_DATE, v2UserAuditMaster.getAuditedStartDate());
            content.put(AUDITED_END_DATE, v2UserAuditMaster.getAuditedEndDate());
            content.put(AUDIT_COMPLETE_FLAG, v2UserAuditMaster.getAuditCompleteFlag());
            content.put(IS_MAIL_SEND, v2UserAuditMaster.getIsmailsend());
            content.put(MAIL_SEND_DATE, v2UserAuditMaster.getMailsenddate());
            content.put(COMPLETION_DATE, v2UserAuditMaster.getCompletiondate());
            content.put(USER_LATITUDE, v2UserAuditMaster.getLatitude());
            content.put(USER_LONGTITUDE, v2UserAuditMaster.getLongitude());
            content.put(SERVER_CREATED_BY, v2UserAuditMaster.getServerCreated_by());
            content.put(SERVER_UPDATED_BY, v2UserAuditMaster.getServerUpdated_by());
            content.put(SERVER_CREATED_DATE, v2UserAuditMaster.getServerCreatedDate());
            content.put(SERVER_UPDATED_DATE, v2UserAuditMaster.getServerUpdatedDate());
            content.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
            content.put(SYNC_STATUS, v2UserAuditMaster.getSyncStatus());
            content.put(AUDIT_TYPE, v2UserAuditMaster.getAudit_type());
            content.put(IS_CROSS_AUDIT, v2UserAuditMaster.getIs_cross_audit());
            // The row to change is chosen by the local id, not by uam_serverid. Calling this
            // before the model's uamId is set therefore updates nothing.
            rowsAffected = db.update(TABLE_V2_USER_AUDIT_MASTER, content, UAM_ID + "= ?", new String[]{String.valueOf(v2UserAuditMaster.getUamId())});

            // Return number of rowsAffected updated (should be 1)
            if (rowsAffected != 0) {
                Log.d(TAG, "Number of rows updated - " + rowsAffected);
                return rowsAffected;
            }
        } catch (SQLiteException ex) {
            Log.d(TAG, "Error while trying to update user");
        }
        return rowsAffected;
    }

    /**
     * Returns every row whose auditID column equals the given audit server id, in cursor order,
     * and an empty list when none match. The local id column is not copied into the objects, so
     * they cannot go straight into the methods that update by getUamId().
     */
    public static ArrayList<V2UserAuditMaster> getAllV2UserAuditMaster(DBHelper mDatabase, int auditID) {
        ArrayList<V2UserAuditMaster> records = new ArrayList<V2UserAuditMaster>();

        String selectQuery = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_MASTER +" WHERE "+AUDIT_SERVER_ID + " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("uam ID = [" + auditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = mDatabase.getReadableDatabase();
        // args turns the int into its decimal text for binding, so an audit id of 12 binds as
        // "12".
        Cursor cursor = db.rawQuery(selectQuery, args(auditID));
        V2UserAuditMaster v2UserAuditMaster;

        // moveToFirst returns false on an empty result. The do/while then never runs and the empty
        // list is returned.
        if (cursor.moveToFirst()) {
            do {
                v2UserAuditMaster = new V2UserAuditMaster();
                v2UserAuditMaster.setUamServerId(cursor.getString(cursor.getColumnIndex(UAM_SERVER_ID)));
                v2UserAuditMaster.setWeightage(cursor.getString(cursor.getColumnIndex(WIEGHTAGE)));
                v2UserAuditMaster.setScore(cursor.getString(cursor.getColumnIndex(SCORE)));
                v2UserAuditMaster.setAuditID(cursor.getString(cursor.getColumnIndex(AUDIT_SERVER_ID)));
                v2UserAuditMaster.setAuditeeServerId(cursor.getString(cursor.getColumnIndex(AUDITEE_SERVER_ID)));
                v2UserAuditMaster.setAuditor_server_id(cursor.getInt(cursor.getColumnIndex(AUDITOR_SERVER_ID)));
                v2UserAuditMaster.setAuditorDevice(cursor.getString(cursor.getColumnIndex(AUDITED_DEVICE)));
                v2UserAuditMaster.setIp_address(cursor.getString(cursor.getColumnIndex(IP_ADDRESS)));
                v2UserAuditMaster.setUserAgent(cursor.getString(cursor.getColumnIndex(USER_AGENT)));
                v2UserAuditMaster.setImei(cursor.getString(cursor.getColumnIndex(IMEI)));
                v2UserAuditMaster.setAuditedStartDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                v2UserAuditMaster.setAuditedEndDate(cursor.getString(cursor.getColumnIndex(AUDITED_END_DATE)));
                v2UserAuditMaster.setAuditCompleteFlag(cursor.getString(cursor.getColumnIndex(AUDIT_COMPLETE_FLAG)));
                v2UserAuditMaster.setIsmailsend(cursor.getString(cursor.getColumnIndex(IS_MAIL_SEND)));
                v2UserAuditMaster.setMailsenddate(cursor.getString(cursor.getColumnIndex(MAIL_SEND_DATE)));
                v2UserAuditMaster.setCompletiondate(cursor.getString(cursor.getColumnIndex(COMPLETION_DATE)));
                v2UserAuditMaster.setLatitude(cursor.getString(cursor.getColumnIndex(USER_LATITUDE)));
                v2UserAuditMaster.setLongitude(cursor.getString(cursor.getColumnIndex(USER_LONGTITUDE)));
                v2UserAuditMaster.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
                v2UserAuditMaster.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));
                v2UserAuditMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                v2UserAuditMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                v2UserAuditMaster.setSyncStatus(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));
                // The created_by and updated_by values are read from the server_* columns as ints,
                // while created_date and updated_date come from the local stamp columns.
                v2UserAuditMaster.setServerCreated_by(cursor.getInt(cursor.getColumnIndex(SERVER_CREATED_BY)));
                v2UserAuditMaster.setServerUpdated_by(cursor.getInt(cursor.getColumnIndex(SERVER_UPDATED_BY)));
                v2UserAuditMaster.setAudit_type(cursor.getString(cursor.getColumnIndex(AUDIT_TYPE)));
                v2UserAuditMaster.setIs_cross_audit(cursor.getString(cursor.getColumnIndex(IS_CROSS_AUDIT)));

                records.add(v2UserAuditMaster);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return records;
    }

    /**
     * Returns how many rows have this local id; a caller can read 0 as absent.
     */
    public static int checkV2UserAuditMaster(String id, DBHelper mDatabase) {
        String selectQuery = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_MASTER + " WHERE " + UAM_ID + " = ?";
        Log.d(TAG, selectQuery);
        int rowCount = 0;
        SQLiteDatabase db = mDatabase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args(id));
        // getCount runs the query to the end so it can report how many rows matched; no row data
        // is read into objects.
        rowCount = cursor.getCount();
        cursor.close();
        return rowCount;
    }

    /**
     * Counts every row in the table, regardless of audit or status. An empty table fails
     * moveToFirst and leaves the count at 0, and both branches close the cursor.
     */
    public static int getV2UserAuditMaster(DBHelper mDatabase) {
        String selectQuery = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_MASTER + "";
        Log.d(TAG, selectQuery);
        int rowCount = 0;
        SQLiteDatabase db = mDatabase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            rowCount = cursor.getCount();
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return rowCount;
    }

    /**
     * Deletes every row of this table only. Child tables keyed by user_audit_id keep their rows,
     * unlike truncateUserAuditData, which clears one audit across many tables.
     */
    public static void truncateV2UserAuditMaster(DBHelper mDatabase) {
        String selectQuery = "DELETE FROM " + TABLE_V2_USER_AUDIT_MASTER + "";
        Log.d(TAG, selectQuery);
        SQLiteDatabase db = mDatabase.getReadableDatabase();
        db.execSQL(selectQuery);
    }

    /**
     * Returns the largest server_created_date among rows whose value is not the text 'null'.
     * SQLite compares stored text values character by character, so the largest value is the
     * latest date only if the stored format sorts that way.
     */
    public static String getMaxCreatedDate(DBHelper mDatabase) {
        // The != 'null' test excludes rows holding the literal string "null". Rows holding SQL
        // NULL are excluded as well, because comparing NULL gives NULL and the WHERE clause drops
        // them.
        String selectQuery = "SELECT  max(" + SERVER_CREATED_DATE + ") as " + SERVER_CREATED_DATE + " FROM " + TABLE_V2_USER_AUDIT_MASTER + " WHERE " + SERVER_CREATED_DATE + " !='null'";
        Log.d(TAG, selectQuery);
        String _createdDate = "";
        SQLiteDatabase db = mDatabase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            // An aggregate always yields one row. When no row qualifies, max is NULL, getString
            // returns null, and the method returns null rather than the "" it started with.
            _createdDate = cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE));
            Log.d(TAG, "MAX DATE --- " + _createdDate);
            cursor.close();
        }
        return _createdDate;
    }

    /**
     * Same logic as getMaxCreatedDate, applied to server_updated_date. With no qualifying row the
     * single aggregate row holds NULL, so the result is null, not "".
     */
    public static String getMaxUpdatedDate(DBHelper mDatabase) {
        String selectQuery = "SELECT  max(" + SERVER_UPDATED_DATE + ") as " + SERVER_UPDATED_DATE + " FROM " + TABLE_V2_USER_AUDIT_MASTER + " WHERE " + SERVER_UPDATED_DATE + " !='null'";
        Log.d(TAG, selectQuery);
        String _updatedDate = "";
        SQLiteDatabase db = mDatabase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            _updatedDate = cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE));
            Log.d(TAG, "MAX DATE --- " + _updatedDate);
            cursor.close();
        }
        return _updatedDate;
    }

    /**
     * Counts rows matching the given auditor, completion flag and audit id. The values passed to
     * args must stay in the order userID, status, auditId to line up with the three placeholders.
     */
    public static int getSavedAuditCount(DBHelper mDatabase, String userID, String auditId, String status) {

        String selectQuery = "SELECT  * FROM " +
                TABLE_V2_USER_AUDIT_MASTER +
                " WHERE " + AUDITOR_SERVER_ID + " = ?" +
                " AND " + AUDIT_COMPLETE_FLAG + " = ? AND " + AUDIT_SERVER_ID + " = ?";

        System.out.println(selectQuery);

        int rowCount = 0;

        SQLiteDatabase db = mDatabase.getReadableDatabase();
        // When the handle reports it is not open, the query is skipped and 0 is returned, which a
        // caller cannot tell apart from no matching rows.
        if (db.isOpen()){

            Cursor cursor = db.rawQuery(selectQuery, args(userID, status, auditId));
            if (cursor != null && cursor.moveToFirst()) {
                rowCount = cursor.getCount();
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
        }
        return rowCount;
    }

    /**
     * Lists audits with the given completion flag and audit id; the userId argument is not used in
     * the query. For each row it sums weightage and score over the v2_user_audit_question_master
     * rows whose user_audit_id is that row's local id. It then derives an adherence percentage
     * from the two sums. An SQLiteException or NullPointerException is printed, and the rows
     * gathered so far are returned.
     */
    public static ArrayList<SavedAudit> getAllSavedAudits1(DBHelper mDatabase, String userId, String auditId, String status) {
        ArrayList<SavedAudit> savedAuditArrayList = new ArrayList<SavedAudit>();
        try {

            // Each auditee field is its own correlated subquery against userMasterTable. When no
            // user matches, code and the names come back as NULL rather than dropping the audit
            // row. IFNULL makes both sums 0 when the audit has no question rows.
            String selectQuery = "select aum.id,aum.reason,auditedStartDate," +
                    "        (select code from userMasterTable where userServerID=aum.auditee__server_id) as code," +
                    "         (select umt.first_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as first_name," +
                    "         (select umt.last_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as last_name," +
                    "         (" +
                    "         IFNULL((select sum(weightage)  from v2_user_audit_question_master umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as weightage," +
                    "         (" +
                    "         IFNULL((select sum(score)  from v2_user_audit_question_master umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as audited_score" +
                    "         from" +
                    "         v2_dss_user_audit_master aum" +
                    "         where aum.auditCompleteFlag=? and aum.auditID = ?";
            System.out.println("selectQuery = " + selectQuery);

            SQLiteDatabase db = mDatabase.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, args(status, auditId));
            SavedAudit savedAudit;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        savedAudit = new SavedAudit();
                        // getColumnIndex("id") finds aum.id because SQLite names a qualified
                        // column by its bare name. auditedStartDate and reason are also found
                        // under their plain names.
                        savedAudit.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                        savedAudit.setAuditStartedDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                        savedAudit.setCode(cursor.getString(cursor.getColumnIndex("code")));
                        savedAudit.setDealerName(cursor.getString(cursor.getColumnIndex("first_name")));
                        savedAudit.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                        savedAudit.setWeightage(cursor.getString(cursor.getColumnIndex("weightage")));
                        savedAudit.setAuditedScore(cursor.getString(cursor.getColumnIndex("audited_score")));
                        savedAudit.setRemark(cursor.getString(cursor.getColumnIndex(REASON)));


                        //logic to count percentage
                        if (TextUtils.isEmpty(savedAudit.getWeightage()) || TextUtils.isEmpty(savedAudit.getAuditedScore())) {
                            savedAudit.setAdherence("0");
                        } else {
                            // Double.parseDouble throws NumberFormatException on non-numeric text.
                            // Neither catch clause below handles that exception, so it reaches the
                            // caller and the list built so far is lost.
                            Double weightage = Double.parseDouble(savedAudit.getWeightage());
                            Double aud_score = Double.parseDouble(savedAudit.getAuditedScore());
                            // The ratio of achieved score to total weightage; for example, a score
                            // of 30 against a weightage of 40 gives 0.75.
                            Double newResult = aud_score / weightage;
                            // Scaling by 10000 before rounding keeps two decimals of the
                            // percentage. For example, a score of 2 over a weightage of 3 gives
                            // 0.666… × 10000 = 6666.67, which rounds to 6667, and dividing by 100
                            // yields 66.67. Likewise, 0.75 becomes 7500 and then 75.0.
                            long adherenceBeforeDecimalPoint = Math.round(newResult * 100 * 100);
                            double adherence = adherenceBeforeDecimalPoint;
                            adherence = adherence / 100;
                            // IOUtils.formatNum decides the text shown. The number passed in
                            // already has at most two decimal places.
                            savedAudit.setAdherence(IOUtils.formatNum(adherence));
                        }

                        savedAuditArrayList.add(savedAudit);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }


        } catch (SQLiteException e) {
            // Only SQLite and null-pointer failures are caught here. Each prints its stack trace
            // and lets the method return whatever was added to the list before the failure.
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return savedAuditArrayList;
    }

    /**
     * Lists non-cross audits ('N') with the given flag and audit id, taking auditee code and names
     * from userMasterTable. No scores or adherence are computed, so those SavedAudit fields stay
     * unset. userId does not take part in the query.
     */
    public static ArrayList<SavedAudit> getAllNewSavedAudits(DBHelper mDatabase, String userId, String auditId, String status) {
        ArrayList<SavedAudit> savedAuditArrayList = new ArrayList<SavedAudit>();
        try {

            String selectQuery = "select aum.id,aum.reason,auditedStartDate,aum.is_cross_audit," +
                    "        (select code from userMasterTable where userServerID=aum.auditee__server_id) as code," +
                    "         (select umt.first_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as first_name," +
                    "         (select umt.last_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as last_name" +
                    "         from" +
                    "         v2_dss_user_audit_master aum" +
                    "         where aum.auditCompleteFlag=? and aum.auditID = ? and aum.is_cross_audit='N'";
            System.out.println("selectQuery = " + selectQuery);

            SQLiteDatabase db = mDatabase.getReadableDatabase();
            // The order of status and then auditId matches the auditCompleteFlag and auditID
            // placeholders.
            Cursor cursor = db.rawQuery(selectQuery, args(status, auditId));
            SavedAudit savedAudit;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        savedAudit = new SavedAudit();
                        savedAudit.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                        savedAudit.setAuditStartedDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                        savedAudit.setCode(cursor.getString(cursor.getColumnIndex("code")));
                        savedAudit.setDealerName(cursor.getString(cursor.getColumnIndex("first_name")));
                        savedAudit.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                        savedAudit.setIs_cross_audit(cursor.getString(cursor.getColumnIndex(IS_CROSS_AUDIT)));
                        savedAudit.setRemark(cursor.getString(cursor.getColumnIndex(REASON)));

                        savedAuditArrayList.add(savedAudit);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }


        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return savedAuditArrayList;
    }

    /**
     * Counterpart of getAllNewSavedAudits for cross audits ('Y'). The auditee details come from
     * temporaryMapUserMaster instead of userMasterTable, so an auditee missing from that table
     * yields null code and names.
     */
    public static ArrayList<SavedAudit> getAllNewTempSavedAudits(DBHelper mDatabase, String userId, String auditId, String status) {
        ArrayList<SavedAudit> savedAuditArrayList = new ArrayList<SavedAudit>();
        try {

            String selectQuery = "select aum.id,aum.reason,auditedStartDate,aum.is_cross_audit," +
                    "        (select code from temporaryMapUserMaster where userServerID=aum.auditee__server_id) as code," +
                    "         (select umt.first_name  from temporaryMapUserMaster umt where userServerID=aum.auditee__server_id) as first_name," +
                    "         (select umt.last_name  from temporaryMapUserMaster umt where userServerID=aum.auditee__server_id) as last_name" +
                    "         from" +
                    "         v2_dss_user_audit_master aum" +
                    "         where aum.auditCompleteFlag=? and aum.auditID = ? and aum.is_cross_audit='Y'";
            System.out.println("selectQuery = " + selectQuery);

            SQLiteDatabase db = mDatabase.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, args(status, auditId));
            SavedAudit savedAudit;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        savedAudit = new SavedAudit();
                        savedAudit.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                        savedAudit.setAuditStartedDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                        savedAudit.setCode(cursor.getString(cursor.getColumnIndex("code")));
                        savedAudit.setDealerName(cursor.getString(cursor.getColumnIndex("first_name")));
                        savedAudit.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                        savedAudit.setIs_cross_audit(cursor.getString(cursor.getColumnIndex(IS_CROSS_AUDIT)));
                        savedAudit.setRemark(cursor.getString(cursor.getColumnIndex(REASON)));

                        savedAuditArrayList.add(savedAudit);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }


        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return savedAuditArrayList;
    }

    /**
     * Lists non-cross audits with the given flag, adding completion date, stored flag, city and
     * region from userMasterTable. The auditortype argument is what gets bound to the auditID
     * placeholder, and user_id does not take part in the query.
     */
    public static ArrayList<SavedAudit> getNewSubmittedAudit(DBHelper mDatabase, String user_id, String auditortype, String status) {
        ArrayList<SavedAudit> submittedAuditList = new ArrayList<SavedAudit>();

        try {

            String selectQuery = "select aum.id,aum.reason,aum.auditedStartDate,aum.completion_date,aum.auditCompleteFlag,aum.is_cross_audit," +
                    "        (select code from userMasterTable where userServerID=aum.auditee__server_id) as code," +
                    "         (select umt.first_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as first_name," +
                    "         (select umt.last_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as last_name," +
                    "         (select umt.city_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as city_name," +
                    "         (select umt.region_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as region_name" +
                    "         from" +
                    "         v2_dss_user_audit_master aum" +
                    "         where aum.auditCompleteFlag=? and aum.auditID = ? and aum.is_cross_audit='N'";

            System.out.println("selectQuery = " + selectQuery);
            SavedAudit savedAudit;
            SQLiteDatabase db = mDatabase.getReadableDatabase();
            // Binds status first and then auditortype, matching "auditCompleteFlag=? and
            // aum.auditID = ?". Swapping the two would compare the flag against the audit id.
            Cursor cursor = db.rawQuery(selectQuery, args(status, auditortype));
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        savedAudit = new SavedAudit();
                        savedAudit.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                        savedAudit.setAuditStartedDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                        savedAudit.setCompletionDate(cursor.getString(cursor.getColumnIndex(COMPLETION_DATE)));
                        savedAudit.setCode(cursor.getString(cursor.getColumnIndex("code")));
                        savedAudit.setAuditCompleteFlag(cursor.getString(cursor.getColumnIndex(AUDIT_COMPLETE_FLAG)));
                        savedAudit.setDealerName(cursor.getString(cursor.getColumnIndex("first_name")));
                        savedAudit.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                        savedAudit.setRemark(cursor.getString(cursor.getColumnIndex(REASON)));
                        // city_name and region_name come from the user-table subqueries, not from
                        // this table. Their literal names are used because the aliases in the SQL
                        // have no constants.
                        savedAudit.setCity_name(cursor.getString(cursor.getColumnIndex("city_name")));
                        savedAudit.setRegion_name(cursor.getString(cursor.getColumnIndex("region_name")));
                        savedAudit.setIs_cross_audit(cursor.getString(cursor.getColumnIndex(IS_CROSS_AUDIT)));
                        submittedAuditList.add(savedAudit);
                    }
                    while (cursor.moveToNext());
                }
                cursor.close();
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return submittedAuditList;
    }

    /**
     * Returns at most the rows whose local id equals the userId argument, with the given flag and
     * is_cross_audit 'N'. Unlike getAllSavedAudits1, adherence here uses the weightage and score
     * stored on the audit row itself, as written by updateAuditCompleteFlag or the insert, rather
     * than per-question sums.
     */
    public static ArrayList<SavedAudit> getAllSavedAudits2(DBHelper mDatabase, String userId, String status) {
        ArrayList<SavedAudit> savedAuditArrayList = new ArrayList<SavedAudit>();
        try {

            String selectQuery = "select aum.id,aum.reason,aum.score,aum.weightage,aum.auditedStartDate,aum.is_cross_audit," +
                    "        (select code from userMasterTable where userServerID=aum.auditee__server_id) as code," +
                    "         (select umt.first_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as first_name," +
                    "         (select umt.last_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as last_name" +
                    "         from" +
                    "         v2_dss_user_audit_master aum" +
                    "         where aum.auditCompleteFlag=? and  aum.id = ? and aum.is_cross_audit='N'";
            System.out.println("selectQuery = " + selectQuery);

            SQLiteDatabase db = mDatabase.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, args(status, userId));
            SavedAudit savedAudit;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        savedAudit = new SavedAudit();
                        savedAudit.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                        savedAudit.setCode(cursor.getString(cursor.getColumnIndex("code")));
                        savedAudit.setAuditStartedDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                        savedAudit.setDealerName(cursor.getString(cursor.getColumnIndex("first_name")));
                        savedAudit.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                        savedAudit.setWeightage(cursor.getString(cursor.getColumnIndex(WIEGHTAGE)));
                        savedAudit.setAuditedScore(cursor.getString(cursor.getColumnIndex(SCORE)));
                        savedAudit.setRemark(cursor.getString(cursor.getColumnIndex(REASON)));
                        savedAudit.setIs_cross_audit(cursor.getString(cursor.getColumnIndex(IS_CROSS_AUDIT)));
                        //logic to count percentage
                        if (TextUtils.isEmpty(savedAudit.getWeightage()) || TextUtils.isEmpty(savedAudit.getAuditedScore())) {
                            savedAudit.setAdherence("0");
                        } else {
                            Double weightage = Double.parseDouble(savedAudit.getWeightage());
                            Double aud_score = Double.parseDouble(savedAudit.getAuditedScore());
                            // Same two-decimal scaling as getAllSavedAudits1. For example, a
                            // stored score of "45" over a weightage of "60" gives 0.75, then 7500,
                            // then an adherence of 75.0.
                            Double newResult = aud_score / weightage;
                            long adherenceBeforeDecimalPoint = Math.round(newResult * 100 * 100);
                            double adherence = adherenceBeforeDecimalPoint;
                            adherence = adherence / 100;
                            savedAudit.setAdherence(IOUtils.formatNum(adherence));
                        }

                        savedAuditArrayList.add(savedAudit);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }


        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return savedAuditArrayList;
    }

    /**
     * Cross-audit ('Y') twin of getAllSavedAudits2: it selects by local id and computes adherence
     * from the row's stored weightage and score. The auditee details come from
     * temporaryMapUserMaster.
     */
    public static ArrayList<SavedAudit> getAllTempSavedAudits2(DBHelper mDatabase, String userId, String status) {
        ArrayList<SavedAudit> savedAuditArrayList = new ArrayList<SavedAudit>();
        try {


            String selectQuery = "select aum.id,aum.reason,aum.score,aum.weightage,aum.auditedStartDate,aum.is_cross_audit," +
                    "        (select code from temporaryMapUserMaster where userServerID=aum.auditee__server_id) as code," +
                    "         (select umt.first_name  from temporaryMapUserMaster umt where userServerID=aum.auditee__server_id) as first_name," +
                    "         (select umt.last_name  from temporaryMapUserMaster umt where userServerID=aum.auditee__server_id) as last_name" +
                    "         from" +
                    "         v2_dss_user_audit_master aum" +
                    "         where aum.auditCompleteFlag=? and  aum.id = ? and aum.is_cross_audit='Y'";
            System.out.println("selectQuery = " + selectQuery);

            SQLiteDatabase db = mDatabase.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, args(status, userId));
            SavedAudit savedAudit;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        savedAudit = new SavedAudit();
                        savedAudit.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                        savedAudit.setCode(cursor.getString(cursor.getColumnIndex("code")));
                        savedAudit.setAuditStartedDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                        savedAudit.setDealerName(cursor.getString(cursor.getColumnIndex("first_name")));
                        savedAudit.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                        savedAudit.setWeightage(cursor.getString(cursor.getColumnIndex(WIEGHTAGE)));
                        savedAudit.setAuditedScore(cursor.getString(cursor.getColumnIndex(SCORE)));
                        savedAudit.setRemark(cursor.getString(cursor.getColumnIndex(REASON)));
                        savedAudit.setIs_cross_audit(cursor.getString(cursor.getColumnIndex(IS_CROSS_AUDIT)));
                        //logic to count percentage
                        if (TextUtils.isEmpty(savedAudit.getWeightage()) || TextUtils.isEmpty(savedAudit.getAuditedScore())) {
                            savedAudit.setAdherence("0");
                        } else {
                            Double weightage = Double.parseDouble(savedAudit.getWeightage());
                            Double aud_score = Double.parseDouble(savedAudit.getAuditedScore());
                            Double newResult = aud_score / weightage;
                            long adherenceBeforeDecimalPoint = Math.round(newResult * 100 * 100);
                            double adherence = adherenceBeforeDecimalPoint;
                            adherence = adherence / 100;
                            savedAudit.setAdherence(IOUtils.formatNum(adherence));
                        }

                        savedAuditArrayList.add(savedAudit);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }


        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return savedAuditArrayList;
    }

    /**
     * Loads the row with the given local id, or returns null when there is none. If several rows
     * matched, each pass of the loop replaces the object, so the last row read is returned. Only a
     * subset of columns is mapped; weightage, score and the created/updated stamps stay unset.
     */
    public static V2UserAuditMaster getV2Records(DBHelper mDatabase, String user_audit_id) {

        String selectQuery = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_MASTER + " WHERE " + UAM_ID + " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println("userAuditID = [" + user_audit_id + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = mDatabase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args(user_audit_id));
        V2UserAuditMaster v2UserAuditMaster = null;
        if (cursor.moveToFirst()) {
            do {
                v2UserAuditMaster = new V2UserAuditMaster();
                v2UserAuditMaster.setUamId(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                v2UserAuditMaster.setUamServerId(cursor.getString(cursor.getColumnIndex(UAM_SERVER_ID)));
                v2UserAuditMaster.setAuditID(cursor.getString(cursor.getColumnIndex(AUDIT_SERVER_ID)));
                v2UserAuditMaster.setAuditeeServerId(cursor.getString(cursor.getColumnIndex(AUDITEE_SERVER_ID)));
                // Integer.parseInt throws NumberFormatException when the column is NULL or not
                // numeric. That exception is not caught in this method.
                v2UserAuditMaster.setAuditor_server_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex(AUDITOR_SERVER_ID))));
                v2UserAuditMaster.setAuditorDevice(cursor.getString(cursor.getColumnIndex(AUDITED_DEVICE)));
                v2UserAuditMaster.setIp_address(cursor.getString(cursor.getColumnIndex(IP_ADDRESS)));
                v2UserAuditMaster.setUserAgent(cursor.getString(cursor.getColumnIndex(USER_AGENT)));
                v2UserAuditMaster.setLatitude(cursor.getString(cursor.getColumnIndex(USER_LATITUDE)));
                v2UserAuditMaster.setLongitude(cursor.getString(cursor.getColumnIndex(USER_LONGTITUDE)));
                v2UserAuditMaster.setAuditCompleteFlag(cursor.getString(cursor.getColumnIndex(AUDIT_COMPLETE_FLAG)));
                v2UserAuditMaster.setIsmailsend(cursor.getString(cursor.getColumnIndex(IS_MAIL_SEND)));
                v2UserAuditMaster.setMailsenddate(cursor.getString(cursor.getColumnIndex(MAIL_SEND_DATE)));
                v2UserAuditMaster.setCompletiondate(cursor.getString(cursor.getColumnIndex(COMPLETION_DATE)));
                v2UserAuditMaster.setImei(cursor.getString(cursor.getColumnIndex(IMEI)));
                v2UserAuditMaster.setAuditedStartDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                v2UserAuditMaster.setAuditedEndDate(cursor.getString(cursor.getColumnIndex(AUDITED_END_DATE)));
                v2UserAuditMaster.setAudit_type(cursor.getString(cursor.getColumnIndex(AUDIT_TYPE)));
                v2UserAuditMaster.setSyncStatus(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));
                v2UserAuditMaster.setIs_cross_audit(cursor.getString(cursor.getColumnIndex(IS_CROSS_AUDIT)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return v2UserAuditMaster;
    }

    /**
     * Like getAllSavedAudits1 with the scores summed from question rows, but additionally
     * restricted to one auditee through user_id. Neither reason nor is_cross_audit is selected, so
     * remarks stay unset. The arguments bind in the order status, auditId, user_id.
     */
    public static ArrayList<SavedAudit> getAllDealerSavedAudits1(DBHelper mDatabase, String userId, String auditId, String user_id, String status) {
        ArrayList<SavedAudit> savedAuditArrayList = new ArrayList<SavedAudit>();
        try {

            String selectQuery = "select aum.id,auditedStartDate," +
                    "        (select code from userMasterTable where userServerID=aum.auditee__server_id) as code," +
                    "         (select umt.first_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as first_name," +
                    "         (select umt.last_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as last_name," +
                    "         (" +
                    "         IFNULL((select sum(weightage)  from v2_user_audit_question_master umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as weightage," +
                    "         (" +
                    "         IFNULL((select sum(score)  from v2_user_audit_question_master umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as audited_score" +
                    "         from" +
                    "         v2_dss_user_audit_master aum" +
                    "         where aum.auditCompleteFlag=? and aum.auditID = ? AND aum.auditee__server_id = ?";
            System.out.println("UserAuditMasterDB.getFieldsByQuestion");
            System.out.println("userID = [" + userId + "], status = [" + status + "]");
            System.out.println("selectQuery = " + selectQuery);

            SQLiteDatabase db = mDatabase.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, args(status, auditId, user_id));
            SavedAudit savedAudit;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        savedAudit = new SavedAudit();
                        savedAudit.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                        savedAudit.setAuditStartedDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                        savedAudit.setCode(cursor.getString(cursor.getColumnIndex("code")));
                        savedAudit.setDealerName(cursor.getString(cursor.getColumnIndex("first_name")));
                        savedAudit.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                        savedAudit.setWeightage(cursor.getString(cursor.getColumnIndex("weightage")));
                        savedAudit.setAuditedScore(cursor.getString(cursor.getColumnIndex("audited_score")));
                        //logic to count percentage
                        if (TextUtils.isEmpty(savedAudit.getWeightage()) || TextUtils.isEmpty(savedAudit.getAuditedScore())) {
                            savedAudit.setAdherence("0");
                        } else {
                            Double weightage = Double.parseDouble(savedAudit.getWeightage());
                            Double aud_score = Double.parseDouble(savedAudit.getAuditedScore());
                            Double newResult = aud_score / weightage;
                            long adherenceBeforeDecimalPoint = Math.round(newResult * 100 * 100);
                            double adherence = adherenceBeforeDecimalPoint;
                            adherence = adherence / 100;
                            savedAudit.setAdherence(IOUtils.formatNum(adherence));
                        }

                        savedAuditArrayList.add(savedAudit);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }


        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return savedAuditArrayList;
    }

    /**
     * Returns auditCompleteFlag for the row with the given local id. The result is "" when no row
     * matches and null when the column holds NULL.
     */
    public static String getAuditCompleteFlag(DBHelper mDatabase, String user_audit_id) {

        String selectQuery = "SELECT  " + AUDIT_COMPLETE_FLAG + " FROM " + TABLE_V2_USER_AUDIT_MASTER + " WHERE " + UAM_ID + " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println("userAuditID = [" + user_audit_id + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = mDatabase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args(user_audit_id));
        String auditFlag = "";
        if (cursor != null && cursor.moveToFirst()) {
            auditFlag = cursor.getString(cursor.getColumnIndex(AUDIT_COMPLETE_FLAG));
        }
        cursor.close();
        return auditFlag;
    }

    /**
     * Returns completion_date for the row with the given local id. The result is "" when no row
     * matches and null when the column is NULL.
     */
    public static String getAuditCompletionDate(DBHelper mDatabase, String user_audit_id) {

        String selectQuery = "SELECT  " + COMPLETION_DATE + " FROM " + TABLE_V2_USER_AUDIT_MASTER + " WHERE " + UAM_ID + " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println("userAuditID = [" + user_audit_id + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = mDatabase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args(user_audit_id));
        String completionDate = "";
        if (cursor != null && cursor.moveToFirst()) {
            completionDate = cursor.getString(cursor.getColumnIndex(COMPLETION_DATE));
        }
        cursor.close();
        return completionDate;
    }

    /**
     * Removes one audit's data by deleting every row whose user_audit_id equals the model's local
     * id from the child tables listed, and the master row itself by its id. Each DELETE is a
     * separate execSQL with no surrounding transaction, so an exception part-way leaves the
     * earlier deletes applied.
     */
    public static void truncateUserAuditData(V2UserAuditMaster v2UserAuditMaster, DBHelper mDatabase) {
        SQLiteDatabase db = mDatabase.getWritableDatabase();
        // Typed as Object[] because it is passed to execSQL(String, Object[]). A null uamId binds
        // as the text "null" and so deletes nothing.
        Object[] bindArgs = args(v2UserAuditMaster.getUamId());

        String V2UserAuditQuestionMaster_trunc = "DELETE FROM " + "v2_user_audit_question_master" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(V2UserAuditQuestionMaster_trunc, bindArgs);

        String USER_AUDIT_QUESTION_OBVERVATION_MAP_trunc = "DELETE FROM " + "v2_user_audit_question_obervation_map" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(USER_AUDIT_QUESTION_OBVERVATION_MAP_trunc, bindArgs);

        // The master row is removed by its own id column, while all the other tables are matched
        // on user_audit_id.
        String USER_AUDIT_MASTER_trunc = "DELETE FROM " + V2UserAuditMasterDB.TABLE_V2_USER_AUDIT_MASTER + " WHERE " + V2UserAuditMasterDB.UAM_ID + " = ?";
        db.execSQL(USER_AUDIT_MASTER_trunc, bindArgs);

        String USER_AUDIT_CATEGORY_CLOUMN_MAPPING_trunc = "DELETE FROM " + "v2_user_audit_category_cloumn_mapping" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(USER_AUDIT_CATEGORY_CLOUMN_MAPPING_trunc, bindArgs);

        String USER_AUDIT_CATEGORY_MAP_trunc = "DELETE FROM " + "v2_user_audit_category_map" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(USER_AUDIT_CATEGORY_MAP_trunc, bindArgs);

        String USER_AUDIT_FIELD_MASTER_trunc = "DELETE FROM " + "v2_user_audit_field_master" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(USER_AUDIT_FIELD_MASTER_trunc, bindArgs);

        String USER_AUDIT_NEW_QUESTION_MASTER_trunc = "DELETE FROM " + "v2_user_audit_new_question_master" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(USER_AUDIT_NEW_QUESTION_MASTER_trunc, bindArgs);

        String USER_AUDIT_OLD_QUESTION_MASTER_trunc = "DELETE FROM " + "v2_user_audit_old_question_master" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(USER_AUDIT_OLD_QUESTION_MASTER_trunc, bindArgs);

        String USER_AUDIT_QUESTION_COLUMN_VALUE_trunc = "DELETE FROM " + "v2_user_audit_question_column_value" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(USER_AUDIT_QUESTION_COLUMN_VALUE_trunc, bindArgs);

        String USER_AUDIT_QUESTION_FIELD_MAP_trunc = "DELETE FROM " + "v2_user_audit_question_field_map" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(USER_AUDIT_QUESTION_FIELD_MAP_trunc, bindArgs);

        String USER_AUDIT_QUESTION_FORMULA_MAPPING_trunc = "DELETE FROM " + "v2_user_audit_question_formula_mapping" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(USER_AUDIT_QUESTION_FORMULA_MAPPING_trunc, bindArgs);

        String USER_AUDIT_QUESTION_MASTER_trunc = "DELETE FROM " + "v2_user_audit_question_master" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(USER_AUDIT_QUESTION_MASTER_trunc, bindArgs);

        String USER_AUDIT_QUESTION_OBSERVATION_MAP_trunc = "DELETE FROM " + "v2_user_audit_question_obervation_map" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(USER_AUDIT_QUESTION_OBSERVATION_MAP_trunc, bindArgs);

        String USER_AUDIT_TOPIC_FIELD_MAP_trunc = "DELETE FROM " + "v2_user_audit_topic_field_map" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(USER_AUDIT_TOPIC_FIELD_MAP_trunc, bindArgs);

        String USER_AUDIT_TOPIC_MASTER_trunc = "DELETE FROM " + "v2_user_audit_topic_master" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(USER_AUDIT_TOPIC_MASTER_trunc, bindArgs);

        String V2_USER_AUDIT_WARRANTY_QUE_ANS_MASTER_trunc = "DELETE FROM " + "v2_user_audit_warranty_que_ans_master" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(V2_USER_AUDIT_WARRANTY_QUE_ANS_MASTER_trunc, bindArgs);

        String V2_USER_AUDIT_WARRANTY_QUESTION_MASTER_trunc = "DELETE FROM " + "v2_user_audit_warranty_question_master" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(V2_USER_AUDIT_WARRANTY_QUESTION_MASTER_trunc, bindArgs);

        String USER_AUDIT_WARRANTY_ROW_DATA_trunc = "DELETE FROM " + "v2_user_audit_warranty_row_data" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(USER_AUDIT_WARRANTY_ROW_DATA_trunc, bindArgs);

        String USER_AUDIT_WARRANTY_TOPIC_MASTER_trunc = "DELETE FROM " + "v2_user_audit_warranty_topic_master" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(USER_AUDIT_WARRANTY_TOPIC_MASTER_trunc, bindArgs);

        String V2_USER_DEFAULT_AUDIT_MASTER_trunc = "DELETE FROM " + "v2_user_default_audit_master" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(V2_USER_DEFAULT_AUDIT_MASTER_trunc, bindArgs);

        String V2_NEW_USER_AUDIT_PARAMETER_MASTER_trunc = "DELETE FROM " + "v2_new_user_audit_parameter_master" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(V2_NEW_USER_AUDIT_PARAMETER_MASTER_trunc, bindArgs);

        String V2_NEW_USER_AUDIT_QUESTION_TOPIC_MAP_trunc = "DELETE FROM " + "v2_new_user_audit_question_topic_map" + " WHERE " + "user_audit_id" + " = ?";
        db.execSQL(V2_NEW_USER_AUDIT_QUESTION_TOPIC_MAP_trunc, bindArgs);
    }

    /**
     * Marks a row with the given completion status, stamps audited end date and updated date with
     * the current time, and copies the model's score. Weightage is not written here, unlike
     * updateAuditCompleteFlag. Returns the rows changed, or 0 when none match or an
     * SQLiteException is caught.
     */
    public static int updateUserAuditFlag(DBHelper mDatabase, V2UserAuditMaster v2UserAuditMaster, String status) {
        int rowsAffected = 0;
        SQLiteDatabase db = mDatabase.getWritableDatabase();
        try {
            ContentValues content = new ContentValues();
            content.put(AUDIT_COMPLETE_FLAG, status);
            content.put(AUDITED_END_DATE, DateTimeUtil.getCurrentDate());
            content.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
            content.put(SCORE, v2UserAuditMaster.getScore());

            // getUamId() is passed to the selection as-is, not through args, so the row is chosen
            // by its local id value exactly.
            rowsAffected = db.update(TABLE_V2_USER_AUDIT_MASTER, content, UAM_ID + "= ?", new String[]{v2UserAuditMaster.getUamId()});

            // Return number of rowsAffected updated (should be 1)
            if (rowsAffected != 0) {
                System.out.print("Number of rows updated - " + rowsAffected);
                return rowsAffected;
            }
        } catch (SQLiteException ex) {
            System.out.println("Error while trying to add case to database");
        }
        return rowsAffected;
    }

    /**
     * Upload queue: rows whose flag equals status and whose sync_status is still 'N'. Once
     * updateUserServerAuditID sets 'Y', a row no longer appears here. Each object carries its
     * local id so later updates can target it.
     */
    public static ArrayList<V2UserAuditMaster> getAllCompletedAudits(DBHelper mDatabase, String status) {
        ArrayList<V2UserAuditMaster> records = new ArrayList<V2UserAuditMaster>();

        String selectQuery = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_MASTER + " WHERE " + AUDIT_COMPLETE_FLAG + " = ?" + " AND " + SYNC_STATUS + " = '" + "N" + "'";
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = mDatabase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args(status));
        V2UserAuditMaster v2UserAuditMaster;

        if (cursor.moveToFirst()) {
            do {
                v2UserAuditMaster = new V2UserAuditMaster();
                v2UserAuditMaster.setUamId(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                v2UserAuditMaster.setAuditID(cursor.getString(cursor.getColumnIndex(AUDIT_SERVER_ID)));
                v2UserAuditMaster.setAuditeeServerId(cursor.getString(cursor.getColumnIndex(AUDITEE_SERVER_ID)));
                // As in getV2Records, a NULL or non-numeric auditor id makes Integer.parseInt
                // throw, and the exception leaves this method.
                v2UserAuditMaster.setAuditor_server_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex(AUDITOR_SERVER_ID))));
                v2UserAuditMaster.setAuditorDevice(cursor.getString(cursor.getColumnIndex(AUDITED_DEVICE)));
                v2UserAuditMaster.setIp_address(cursor.getString(cursor.getColumnIndex(IP_ADDRESS)));
                v2UserAuditMaster.setUserAgent(cursor.getString(cursor.getColumnIndex(USER_AGENT)));
                v2UserAuditMaster.setAuditCompleteFlag(cursor.getString(cursor.getColumnIndex(AUDIT_COMPLETE_FLAG)));
                v2UserAuditMaster.setIsmailsend(cursor.getString(cursor.getColumnIndex(IS_MAIL_SEND)));
                v2UserAuditMaster.setMailsenddate(cursor.getString(cursor.getColumnIndex(MAIL_SEND_DATE)));
                v2UserAuditMaster.setCompletiondate(cursor.getString(cursor.getColumnIndex(COMPLETION_DATE)));
                v2UserAuditMaster.setImei(cursor.getString(cursor.getColumnIndex(IMEI)));
                v2UserAuditMaster.setLatitude(cursor.getString(cursor.getColumnIndex(USER_LATITUDE)));
                v2UserAuditMaster.setLongitude(cursor.getString(cursor.getColumnIndex(USER_LONGTITUDE)));
                v2UserAuditMaster.setAuditedStartDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                v2UserAuditMaster.setAuditedEndDate(cursor.getString(cursor.getColumnIndex(AUDITED_END_DATE)));
                v2UserAuditMaster.setWeightage(cursor.getString(cursor.getColumnIndex(WIEGHTAGE)));
                v2UserAuditMaster.setScore(cursor.getString(cursor.getColumnIndex(SCORE)));
                // server_created_by is stored through setCreatedBy here, whereas
                // getAllV2UserAuditMaster passes the same column to setServerCreated_by.
                v2UserAuditMaster.setCreatedBy(cursor.getInt(cursor.getColumnIndex(SERVER_CREATED_BY)));
                v2UserAuditMaster.setServerUpdated_by(cursor.getInt(cursor.getColumnIndex(SERVER_UPDATED_BY)));
                v2UserAuditMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                v2UserAuditMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                v2UserAuditMaster.setAudit_type(cursor.getString(cursor.getColumnIndex(AUDIT_TYPE)));
                v2UserAuditMaster.setIs_cross_audit(cursor.getString(cursor.getColumnIndex(IS_CROSS_AUDIT)));
                records.add(v2UserAuditMaster);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return records;
    }

    /**
     * Counts the rows getAllCompletedAudits would return for the same status, using the identical
     * flag and sync_status 'N' filter.
     */
    public static int getCompletedAuditCount(DBHelper mDatabase, String status) {
        String selectQuery = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_MASTER + " WHERE " + AUDIT_COMPLETE_FLAG + " = ? AND " + SYNC_STATUS + " = '" + "N" + "' ";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        System.out.println("userAuditID = [" + status + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        int count = 0;
        SQLiteDatabase db = mDatabase.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, args(status));
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
        }
        cursor.close();
        return count;
    }

    /**
     * Records a successful upload. It sets the server id and reason for the row with local id
     * `id`, refreshes updated_date and sets sync_status to 'Y'. That removes the row from
     * getAllCompletedAudits and getCompletedAuditCount, and from getV2PendingCount when the server
     * id is not empty or '0'.
     */
    public static int updateUserServerAuditID(DBHelper mDatabase, String id, String serverAuditID, String reason) {
        int rowsAffected = 0;
        SQLiteDatabase db = mDatabase.getWritableDatabase();
        try {
            ContentValues content = new ContentValues();
            content.put(UAM_SERVER_ID, serverAuditID);
            content.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
            content.put(REASON, reason);
            content.put(SYNC_STATUS, "Y");
            rowsAffected = db.update(TABLE_V2_USER_AUDIT_MASTER, content, UAM_ID + "= ?", new String[]{id});

            // Return number of rowsAffected updated (should be 1)
            if (rowsAffected != 0) {
                System.out.print("Number of rows updated - " + rowsAffected);
                return rowsAffected;
            }
        } catch (SQLiteException ex) {
            System.out.println("Error while trying to add case to database");
        }
        return rowsAffected;
    }


    /**
     * Returns the summed score of the question rows belonging to the audit whose local id is
     * auditID, as text. For example, question scores of 10 and 20 give "30", and an audit without
     * question rows gives "0". The result is null when no audit row has that id or an exception is
     * caught. userID does not take part in the query.
     */
    public static String getSubmitAuditScore(DBHelper mDatabase, String auditID, String userID) {
        String score = null;
        try {

            String selectQuery = "select" +
                    "         (" +
                    "         IFNULL((select sum(score)  from v2_user_audit_question_master umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as audited_score" +
                    "         from" +
                    "         v2_dss_user_audit_master aum" +
                    "         where  aum.id = ?";
            System.out.println("selectQuery = " + selectQuery);
            SQLiteDatabase db = mDatabase.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, args(auditID));
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    score = cursor.getString(cursor.getColumnIndex("audited_score"));
                }
            }


        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return score;
    }

    /**
     * Returns how many rows are still waiting for a server id.
     */
    public static int getV2PendingCount(DBHelper mDatabase) {
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getRecords");
        // Counts rows that have no server id yet, meaning the empty string, NULL or zero.
        // updateUserServerAuditID fills that column in.
        String selectQuery = "SELECT  Count(" + UAM_ID + ") as " + UAM_ID + " FROM " + TABLE_V2_USER_AUDIT_MASTER + " WHERE " + UAM_SERVER_ID + " = '" + "" + "' OR  " + UAM_SERVER_ID + " IS NULL" + " OR " + UAM_SERVER_ID + " = '0' ";

        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        int count = 0;
        SQLiteDatabase db = mDatabase.getReadableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            // COUNT returns exactly one row even for an empty table, so moveToFirst succeeds and
            // the text parses, for example "0" to 0.
            String uamId = cursor.getString(0);
            count = Integer.parseInt(uamId);
        }
        cursor.close();
        return count;
    }

    /**
     * Counts rows for one audit, one auditee and one completion date. auditId is an int and is
     * concatenated straight into the SQL, while auditorRole is bound to the auditee placeholder
     * and completion_date to the completion-date placeholder.
     */
    public static int getCompletionDateCount(DBHelper mDatabase, int auditId, String auditorRole, String completion_date) {
        String selectQuery = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_MASTER +
                " WHERE " + AUDIT_SERVER_ID + " = " + auditId +
                " AND " + AUDITEE_SERVER_ID + " = ?" +
                " AND " + COMPLETION_DATE + " = ?" + " ";
        System.out.println(selectQuery);
        int rowCount = 0;

        SQLiteDatabase db = mDatabase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args(auditorRole, completion_date));
        if (cursor != null && cursor.moveToFirst()) {
            rowCount = cursor.getCount();
            cursor.close();
        }
        return rowCount;
    }

    /**
     * Returns auditCompleteFlag of the first row for the given audit and auditee. The result is ""
     * when none exists and null when the column is NULL; userServerId is bound to the auditee
     * placeholder.
     */
    public static String getCompletionFlag(DBHelper mDatabase, int auditId, String userServerId) {
        String completion_flag = "";
        String selectQuery = "SELECT  * FROM " + TABLE_V2_USER_AUDIT_MASTER +
                " WHERE " + AUDIT_SERVER_ID + " = " + auditId +
                " AND " + AUDITEE_SERVER_ID + " = ?" + " ";

        SQLiteDatabase db = mDatabase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args(userServerId));
        if (cursor != null && cursor.moveToFirst()) {
            completion_flag = cursor.getString(cursor.getColumnIndex(AUDIT_COMPLETE_FLAG));
            cursor.close();
        }
        return completion_flag;
    }

    /**
     * Returns the auditee server id of the first row with the given audit id and completion date,
     * or "" when no row matches.
     */
    public static String getAuditeeServerID(DBHelper mDatabase, int auditId, String completion_date) {
        String auditee_server_id = "";
        String selectQuery = "SELECT  " + AUDITEE_SERVER_ID + " FROM " + TABLE_V2_USER_AUDIT_MASTER +
                " WHERE " + AUDIT_SERVER_ID + " = " + auditId +
                " AND " + COMPLETION_DATE + " = ?" + " ";

        System.out.println(selectQuery);

        SQLiteDatabase db = mDatabase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args(completion_date));
        if (cursor != null && cursor.moveToFirst()) {
            auditee_server_id = cursor.getString(cursor.getColumnIndex(AUDITEE_SERVER_ID));
        }
        return auditee_server_id;
    }

    /**
     * Marks the row with local id aum_id as complete by writing "Y" whatever its current flag. It
     * also stamps audited end date and updated date, and stores the model's score and weightage,
     * which getAllSavedAudits2 later reads to compute adherence. The model's own uamId is ignored;
     * only aum_id chooses the row.
     */
    public static int updateAuditCompleteFlag(DBHelper mDatabase, String aum_id, V2UserAuditMaster v2UserAuditMaster) {
        SQLiteDatabase db = mDatabase.getWritableDatabase();
        ContentValues content = new ContentValues();
        content.put(AUDIT_COMPLETE_FLAG, "Y");
        content.put(AUDITED_END_DATE, DateTimeUtil.getCurrentDate());
        content.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());
        content.put(SCORE, v2UserAuditMaster.getScore());
        content.put(WIEGHTAGE, v2UserAuditMaster.getWeightage());

        int rowAffected = db.update(TABLE_V2_USER_AUDIT_MASTER, content, UAM_ID + " = ?", new String[]{aum_id});

        if (rowAffected != 0) {
            Log.d(TAG, "Number of rows updated - " + rowAffected);
            return rowAffected;
        } else {
            return rowAffected;
        }
    }

    /**
     * Adds the achieved_score sum from v2_user_audit_new_question_master to the score sum from
     * v2_user_audit_question_master for the audit with local id auditID. For example, sums of 12.5
     * and 30 give 42.5. IFNULL makes an empty table contribute 0, and a missing audit row or a
     * caught exception returns 0.0. userID does not take part in the query.
     */
    public static double getNewSubmitAuditScore(DBHelper mDatabase, String auditID, String userID) {
        double score = 0.0;
        try {

            String selectQuery = "select" +
                    "         (" +
                    "         IFNULL((select sum(achieved_score)  from v2_user_audit_new_question_master umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as audited_score," +
                    "         (" +
                    "         IFNULL((select sum(score)  from v2_user_audit_question_master umt where user_audit_id=aum.id),0)" +
                    "         )" +
                    "         as score" +
                    "         from" +
                    "         v2_dss_user_audit_master aum" +
                    "         where  aum.id = ?";
            System.out.println("selectQuery = " + selectQuery);
            SQLiteDatabase db = mDatabase.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, args(auditID));
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    double audited_score = Double.parseDouble(cursor.getString(cursor.getColumnIndex("audited_score")));
                    double old_score = Double.parseDouble(cursor.getString(cursor.getColumnIndex("score")));
                    score = audited_score + old_score;
                }
            }


        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return score;
    }

    /**
     * Despite its name, returns the full rows rather than a count. auditType is bound to the
     * auditID column and auditorRole to the auditee column, and complitionDate is only printed.
     * The list is empty when nothing matches.
     */
    public static ArrayList<V2UserAuditMaster> getCount(DBHelper mDatabase, String auditType, String auditorRole, String complitionDate) {

        ArrayList<V2UserAuditMaster> records = new ArrayList<V2UserAuditMaster>();

        String countQuery = "SELECT * FROM " + TABLE_V2_USER_AUDIT_MASTER + " WHERE " + AUDIT_SERVER_ID + " = ? AND " + AUDITEE_SERVER_ID + " = ? ";

        Log.d(TAG, countQuery);

        System.out.println("------------------------------------------");
        System.out.println("V2UserAuditMasterDB.getCount");
        System.out.println("auditId" + auditType);
        System.out.println("auditeeRoleId" + auditorRole);
        System.out.println("complitionDate" + complitionDate);
        System.out.println("countQuery = " + countQuery);
        System.out.println("------------------------------------------");

        SQLiteDatabase db = mDatabase.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, args(auditType, auditorRole));
        V2UserAuditMaster v2UserAuditMaster;
        if (cursor.moveToFirst()) {
            do {
                v2UserAuditMaster = new V2UserAuditMaster();
                v2UserAuditMaster.setUamId(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                v2UserAuditMaster.setAuditID(cursor.getString(cursor.getColumnIndex(AUDIT_SERVER_ID)));
                v2UserAuditMaster.setAuditeeServerId(cursor.getString(cursor.getColumnIndex(AUDITEE_SERVER_ID)));
                v2UserAuditMaster.setAuditor_server_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex(AUDITOR_SERVER_ID))));
                v2UserAuditMaster.setAuditorDevice(cursor.getString(cursor.getColumnIndex(AUDITED_DEVICE)));
                v2UserAuditMaster.setIp_address(cursor.getString(cursor.getColumnIndex(IP_ADDRESS)));
                v2UserAuditMaster.setUserAgent(cursor.getString(cursor.getColumnIndex(USER_AGENT)));
                v2UserAuditMaster.setAuditCompleteFlag(cursor.getString(cursor.getColumnIndex(AUDIT_COMPLETE_FLAG)));
                v2UserAuditMaster.setIsmailsend(cursor.getString(cursor.getColumnIndex(IS_MAIL_SEND)));
                v2UserAuditMaster.setMailsenddate(cursor.getString(cursor.getColumnIndex(MAIL_SEND_DATE)));
                v2UserAuditMaster.setCompletiondate(cursor.getString(cursor.getColumnIndex(COMPLETION_DATE)));
                v2UserAuditMaster.setImei(cursor.getString(cursor.getColumnIndex(IMEI)));
                v2UserAuditMaster.setLatitude(cursor.getString(cursor.getColumnIndex(USER_LATITUDE)));
                v2UserAuditMaster.setLongitude(cursor.getString(cursor.getColumnIndex(USER_LONGTITUDE)));
                v2UserAuditMaster.setAuditedStartDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                v2UserAuditMaster.setAuditedEndDate(cursor.getString(cursor.getColumnIndex(AUDITED_END_DATE)));
                v2UserAuditMaster.setWeightage(cursor.getString(cursor.getColumnIndex(WIEGHTAGE)));
                v2UserAuditMaster.setScore(cursor.getString(cursor.getColumnIndex(SCORE)));
                v2UserAuditMaster.setCreatedBy(cursor.getInt(cursor.getColumnIndex(SERVER_CREATED_BY)));
                v2UserAuditMaster.setServerUpdated_by(cursor.getInt(cursor.getColumnIndex(SERVER_UPDATED_BY)));
                v2UserAuditMaster.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                v2UserAuditMaster.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                v2UserAuditMaster.setAudit_type(cursor.getString(cursor.getColumnIndex(AUDIT_TYPE)));
                v2UserAuditMaster.setIs_cross_audit(cursor.getString(cursor.getColumnIndex(IS_CROSS_AUDIT)));

                records.add(v2UserAuditMaster);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return records;
    }

    /**
     * Lists non-cross audits with the given flag, audit id and auditee, with code and names from
     * userMasterTable. Scores, adherence and remarks are not selected. The arguments bind as
     * status, auditId, user_id, and userId is only printed.
     */
    public static ArrayList<SavedAudit> getNewAllDealerSavedAudits(DBHelper mDatabase, String userId, String auditId, String user_id, String status) {
        ArrayList<SavedAudit> savedAuditArrayList = new ArrayList<SavedAudit>();
        try {

            String selectQuery = "select aum.id,auditedStartDate,aum.is_cross_audit," +
                    "        (select code from userMasterTable where userServerID=aum.auditee__server_id) as code," +
                    "         (select umt.first_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as first_name," +
                    "         (select umt.last_name  from userMasterTable umt where userServerID=aum.auditee__server_id) as last_name" +
                    "                 from" +
                    "         v2_dss_user_audit_master aum" +
                    "         where aum.auditCompleteFlag=? and aum.auditID = ? AND aum.auditee__server_id = ? and aum.is_cross_audit='N'";
            System.out.println("UserAuditMasterDB.getFieldsByQuestion");
            System.out.println("userID = [" + userId + "], status = [" + status + "]");
            System.out.println("selectQuery = " + selectQuery);

            SQLiteDatabase db = mDatabase.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, args(status, auditId, user_id));
            SavedAudit savedAudit;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        savedAudit = new SavedAudit();
                        savedAudit.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                        savedAudit.setAuditStartedDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                        savedAudit.setCode(cursor.getString(cursor.getColumnIndex("code")));
                        savedAudit.setDealerName(cursor.getString(cursor.getColumnIndex("first_name")));
                        savedAudit.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                        savedAudit.setIs_cross_audit(cursor.getString(cursor.getColumnIndex(IS_CROSS_AUDIT)));


                        savedAuditArrayList.add(savedAudit);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }


        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return savedAuditArrayList;
    }

    /**
     * Returns completion_date for the given local id. The result is "" when no row matches and
     * null when the column is NULL. If several rows matched, the loop leaves the last one's value.
     */
    public static String getComplitionDate(DBHelper mDatabase, String user_audit_id) {
        String completion_date = "";
        try {

            String selectQuery = "Select " + COMPLETION_DATE + " from " + TABLE_V2_USER_AUDIT_MASTER + " where " + UAM_ID + " = ?";

            System.out.println("UserAuditMasterDB.getFieldsByQuestion");
            System.out.println("user_audit_id = [" + user_audit_id);
            System.out.println("selectQuery = " + selectQuery);

            SQLiteDatabase db = mDatabase.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, args(user_audit_id));

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        completion_date = cursor.getString(cursor.getColumnIndex(COMPLETION_DATE));

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return completion_date;
    }

    /**
     * Sets the action-plan flag to 'Y' on the row with local id aum_id. Returns true when at least
     * one row changed and false when the id matched nothing.
     */
    public static boolean updateActionPlanSubmitted(DBHelper mDatabase, String aum_id) {
        SQLiteDatabase db = mDatabase.getWritableDatabase();
        ContentValues content = new ContentValues();
        content.put(IS_ACTION_PLAN_SUBMITTED, "Y");
        int rowAffected = db.update(TABLE_V2_USER_AUDIT_MASTER, content, UAM_ID + " = ?", new String[]{aum_id});

        if (rowAffected != 0) {
            Log.d(TAG, "Number of rows updated - " + rowAffected);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns how many rows have this local id and an action-plan flag of 'Y'. Rows where the flag
     * is NULL fail the comparison, so the count is 0 until updateActionPlanSubmitted has run for
     * that id.
     */
    public static int getActionPlanFlag(DBHelper mDatabase, String aum_id) {

        String selectQuery = "SELECT * FROM " + TABLE_V2_USER_AUDIT_MASTER + " WHERE " + UAM_ID + " = ? AND " + IS_ACTION_PLAN_SUBMITTED + " = 'Y' ";
        System.out.println("user_audit_id = [" + aum_id + "]");
        SQLiteDatabase db = mDatabase.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args(aum_id));

        int row_count = cursor.getCount();
        cursor.close();
        return row_count;
    }

    /**
     * Cross-audit ('Y') twin of getNewAllDealerSavedAudits: it filters by flag, audit id and
     * auditee, with the auditee details taken from temporaryMapUserMaster.
     */
    public static ArrayList<SavedAudit> getNewAllTempDealerSavedAudits(DBHelper mDatabase, String userId, String auditId, String user_id, String status) {
        ArrayList<SavedAudit> savedAuditArrayList = new ArrayList<SavedAudit>();
        try {
            String selectQuery = "select aum.id,auditedStartDate,aum.is_cross_audit," +
                    "        (select code from temporaryMapUserMaster where userServerID=aum.auditee__server_id) as code," +
                    "         (select umt.first_name  from temporaryMapUserMaster umt where userServerID=aum.auditee__server_id) as first_name," +
                    "         (select umt.last_name  from temporaryMapUserMaster umt where userServerID=aum.auditee__server_id) as last_name" +
                    "                 from" +
                    "         v2_dss_user_audit_master aum" +
                    "         where aum.auditCompleteFlag=? and aum.auditID = ? AND aum.auditee__server_id = ? and aum.is_cross_audit='Y'";
            System.out.println("UserAuditMasterDB.getFieldsByQuestion");
            System.out.println("userID = [" + userId + "], status = [" + status + "]");
            System.out.println("selectQuery = " + selectQuery);
            SQLiteDatabase db = mDatabase.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, args(status, auditId, user_id));
            SavedAudit savedAudit;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        savedAudit = new SavedAudit();
                        savedAudit.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                        savedAudit.setAuditStartedDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                        savedAudit.setCode(cursor.getString(cursor.getColumnIndex("code")));
                        savedAudit.setDealerName(cursor.getString(cursor.getColumnIndex("first_name")));
                        savedAudit.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                        savedAudit.setIs_cross_audit(cursor.getString(cursor.getColumnIndex(IS_CROSS_AUDIT)));


                        savedAuditArrayList.add(savedAudit);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return savedAuditArrayList;
    }

    /**
     * Cross-audit ('Y') twin of getNewSubmittedAudit, with code, names, city and region from
     * temporaryMapUserMaster. As there, auditortype is bound to the auditID placeholder, and
     * user_id does not take part in the query.
     */
    public static ArrayList<SavedAudit> getNewTempSubmittedAudit(DBHelper mDatabase, String user_id, String auditortype, String status) {
        ArrayList<SavedAudit> submittedAuditList = new ArrayList<SavedAudit>();
        try {
            String selectQuery = "select aum.id,aum.reason,aum.auditedStartDate,aum.completion_date,aum.auditCompleteFlag,aum.is_cross_audit," +
                    "        (select code from temporaryMapUserMaster where userServerID=aum.auditee__server_id) as code," +
                    "         (select umt.first_name  from temporaryMapUserMaster umt where userServerID=aum.auditee__server_id) as first_name," +
                    "         (select umt.last_name  from temporaryMapUserMaster umt where userServerID=aum.auditee__server_id) as last_name," +
                    "         (select umt.city_name  from temporaryMapUserMaster umt where userServerID=aum.auditee__server_id) as city_name," +
                    "         (select umt.region_name  from temporaryMapUserMaster umt where userServerID=aum.auditee__server_id) as region_name" +
                    "         from" +
                    "         v2_dss_user_audit_master aum" +
                    "         where aum.auditCompleteFlag=? and aum.auditID = ? and aum.is_cross_audit='Y'";

            System.out.println("selectQuery = " + selectQuery);
            SavedAudit savedAudit;
            SQLiteDatabase db = mDatabase.getReadableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, args(status, auditortype));
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        savedAudit = new SavedAudit();
                        savedAudit.setID(cursor.getString(cursor.getColumnIndex(UAM_ID)));
                        savedAudit.setAuditStartedDate(cursor.getString(cursor.getColumnIndex(AUDITED_START_DATE)));
                        savedAudit.setCompletionDate(cursor.getString(cursor.getColumnIndex(COMPLETION_DATE)));
                        savedAudit.setCode(cursor.getString(cursor.getColumnIndex("code")));
                        savedAudit.setAuditCompleteFlag(cursor.getString(cursor.getColumnIndex(AUDIT_COMPLETE_FLAG)));
                        savedAudit.setDealerName(cursor.getString(cursor.getColumnIndex("first_name")));
                        savedAudit.setLastName(cursor.getString(cursor.getColumnIndex("last_name")));
                        savedAudit.setRemark(cursor.getString(cursor.getColumnIndex(REASON)));
                        savedAudit.setCity_name(cursor.getString(cursor.getColumnIndex("city_name")));
                        savedAudit.setRegion_name(cursor.getString(cursor.getColumnIndex("region_name")));
                        savedAudit.setIs_cross_audit(cursor.getString(cursor.getColumnIndex(IS_CROSS_AUDIT)));
                        submittedAuditList.add(savedAudit);
                    }
                    while (cursor.moveToNext());
                }
                cursor.close();
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return submittedAuditList;
    }

}
