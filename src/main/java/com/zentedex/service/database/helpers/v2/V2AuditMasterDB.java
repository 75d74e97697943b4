/*
 * Maintains a local copy of audit definitions in the v2_AuditMasterTable SQLite table, keyed for
 * lookups and updates by the server-side auditID rather than the local id. Inserts and updates
 * copy the server fields from a V2AuditMaster, stamp local dates with
 * DateTimeUtil.getCurrentDate() and set sync_status to "Y". Read methods return active audits for
 * a role pair, a single audit by auditID, row counts, and the greatest stored data_updated_date or
 * serverUpdated_date. truncateV2AuditMaster empties the table, and every method opens its database
 * through the DBHelper passed in.
 */
package com.zentedex.service.database.helpers.v2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class V2AuditMasterDB {

    // table name
    public static final String TABLE_AUDIT_MASTER = "v2_AuditMasterTable";
    private static final String TAG = "V2V2AuditMasterDB";

    // Table Columns names
    public static final String AUDIT_ID = "id";
    /**
     * Column holding the server-assigned audit id; updateAudit, checkAuditServerIDExists and
     * getAuditTypeByAuditId all match rows on it, and getAuditList sorts by it.
     */
    public static final String AUDIT_SERVER_ID = "auditID";


    public static final String AUDIT_TITLE = "title";
    public static final String AUDITOR_ROLE = "auditor_role";
    public static final String AUDITEE_ROLE = "auditee_role";
    public static final String WIEGHTAGE = "weightage";
    public static final String AUDIT_STATUS = "status";

    /**
     * Local dates, set from DateTimeUtil.getCurrentDate() when a row is written here, as opposed
     * to the server dates further down.
     */
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";

    /**
     * Written from the record on insert and update but not read back into V2AuditMaster by the
     * query methods; getMaxAuditDate is its only reader here.
     */
    public static final String DATA_UPDATED_DATE = "data_updated_date";

    public static final String HAS_CATEGORY = "has_category";
    public static final String AUDIT_TYPE = "audit_type";


    /**
     * Server-side audit trail, copied from the record's createdBy, updatedBy, createdDate and
     * updatedDate getters.
     */
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";


    /**
     * Set to "Y" by both addAudit and updateAudit.
     */
    public static final String SYNC_STATUS = "sync_status";


    /**
     * Inserts one audit inside a transaction and returns the new row id, or 0 if the insert threw.
     */
    public static long addAudit(V2AuditMaster record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        // The transaction commits only if setTransactionSuccessful is reached after the insert
        // succeeds; otherwise endTransaction in the finally rolls it back.
        db.beginTransaction();
        long id = 0;
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            // The local id column is left out of the values; the record's server id goes into
            // auditID.
            values.put(AUDIT_SERVER_ID, record.getAuditId());
            values.put(AUDIT_TITLE, record.getAuditName());
            values.put(AUDITOR_ROLE, record.getAuditorRoleId());
            values.put(AUDITEE_ROLE, record.getAuditeeRoleId());
            values.put(WIEGHTAGE, record.getWeightage());
            values.put(AUDIT_STATUS, record.getStatus());


            values.put(SERVER_CREATED_BY, record.getCreatedBy());
            values.put(SERVER_UPDATED_BY, record.getUpdatedBy());
            values.put(SERVER_CREATED_DATE, record.getCreatedDate());
            values.put(SERVER_UPDATED_DATE, record.getUpdatedDate());

            // Both local dates get the same current date on insert; updateAudit later refreshes
            // only UPDATED_DATE.
            values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());

            values.put(DATA_UPDATED_DATE, record.getDataupdateddate());

            values.put(HAS_CATEGORY, record.getHas_category());
            values.put(AUDIT_TYPE, record.getAudit_type());

            values.put(SYNC_STATUS, "Y");


            // insertOrThrow throws on failure, so setTransactionSuccessful below is skipped and id
            // stays 0.
            id = db.insertOrThrow(TABLE_AUDIT_MASTER, null, values);
            System.out.println("Audit ID = " + id);
            Log.d(TAG, "Rows Inserted -- " + id);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }
        return id;
    }


    /**
     * Overwrites the row whose auditID equals record.getAuditId() and returns true if any row
     * changed. CREATED_DATE is left alone so the insert date survives, while UPDATED_DATE is reset
     * to now.
     */
    public static boolean updateAudit(V2AuditMaster record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(AUDIT_SERVER_ID, record.getAuditId());
            values.put(AUDIT_TITLE, record.getAuditName());
            values.put(AUDITOR_ROLE, record.getAuditorRoleId());
            values.put(AUDITEE_ROLE, record.getAuditeeRoleId());
            values.put(WIEGHTAGE, record.getWeightage());
            values.put(AUDIT_STATUS, record.getStatus());


            values.put(SERVER_CREATED_BY, record.getCreatedBy());
            values.put(SERVER_UPDATED_BY, record.getUpdatedBy());
            values.put(SERVER_CREATED_DATE, record.getCreatedDate());
            values.put(SERVER_UPDATED_DATE, record.getUpdatedDate());

            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());

            values.put(DATA_UPDATED_DATE, record.getDataupdateddate());

            values.put(HAS_CATEGORY, record.getHas_category());
            values.put(AUDIT_TYPE, record.getAudit_type());

            values.put(SYNC_STATUS, "Y");

            // With several rows sharing one auditID, all of them are updated and the count logged;
            // a record with no stored match updates nothing, returns false and inserts no row.
            int updatedRows = db.update(TABLE_AUDIT_MASTER,
                    values,
                    AUDIT_SERVER_ID
                            + "= ?",
                    new String[]{record.getAuditId()});
            if (updatedRows != 0) {
                Log.d(TAG, "Number of rows updated - " + updatedRows);
                return true;
            }
        } catch (SQLiteException e) {
            // Only SQLiteException is caught; other runtime exceptions reach the caller.
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }


    /**
     * Lists ACTIVE audits whose has_category equals HasCategory and whose auditor or auditee role
     * equals either roleID or pass_role_id, highest auditID first. For roleID "5" and pass_role_id
     * "7", a row with auditor_role "3" and auditee_role "7" matches through the second pair.
     */
    public static ArrayList<V2AuditMaster> getAuditList(DBHelper database, String roleID, String buID, String pass_role_id, String HasCategory) {
        ArrayList<V2AuditMaster> results = new ArrayList<V2AuditMaster>();

        String casesSelectQuery = "SELECT * FROM " + TABLE_AUDIT_MASTER + " WHERE " +
                "  " + AUDIT_STATUS + " = 'ACTIVE' AND" + " " + HAS_CATEGORY + " = ?" +
                " AND ((" + AUDITOR_ROLE + " = ? OR " + AUDITEE_ROLE + " = ?) OR (" + AUDITOR_ROLE + " = ? OR " + AUDITEE_ROLE + " = ?)) "
                + " ORDER BY " + AUDIT_SERVER_ID + " DESC";
        Log.d(TAG, casesSelectQuery);

        System.out.println("roleID = [" + roleID + "], buID = [" + buID + "]");

        System.out.println("POSTS_SELECT_QUERY = " + casesSelectQuery);

        SQLiteDatabase db = database.getReadableDatabase();
        // Five placeholders bound in order: HasCategory, roleID twice, pass_role_id twice;
        // String.valueOf turns a null argument into the text "null".
        Cursor cursor = db.rawQuery(casesSelectQuery, new String[]{String.valueOf(HasCategory),
                String.valueOf(roleID), String.valueOf(roleID),
                String.valueOf(pass_role_id), String.valueOf(pass_role_id)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    V2AuditMaster c = new V2AuditMaster();

                    // A missing column makes getColumnIndex return -1 and getString throw, leaving
                    // a partial list returned from the catch.
                    c.setId(cursor.getString(cursor.getColumnIndex(AUDIT_ID)));
                    c.setAuditId(cursor.getString(cursor.getColumnIndex(AUDIT_SERVER_ID)));
                    c.setAuditName(cursor.getString(cursor.getColumnIndex(AUDIT_TITLE)));
                    c.setAuditorRoleId(cursor.getString(cursor.getColumnIndex(AUDITOR_ROLE)));
                    c.setAuditeeRoleId(cursor.getString(cursor.getColumnIndex(AUDITEE_ROLE)));
                    c.setStatus(cursor.getString(cursor.getColumnIndex(AUDIT_STATUS)));
                    c.setWeightage(cursor.getString(cursor.getColumnIndex(WIEGHTAGE)));


                    c.setCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
                    c.setUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
                    c.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
                    c.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));
                    c.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                    c.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

                    c.setSync_status(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));

                    c.setHas_category(cursor.getString(cursor.getColumnIndex(HAS_CATEGORY)));
                    c.setAudit_type(cursor.getString(cursor.getColumnIndex(AUDIT_TYPE)));

                    results.add(c);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            // Closed on both paths; rawQuery itself sits outside the try, so its exceptions reach
            // the caller.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return results;
    }


    /**
     * Returns how many rows carry the given auditID; 0 means none.
     */
    public static int checkAuditServerIDExists(String audit_id, DBHelper database) {
        // The count comes from materialising every matching row and taking cursor.getCount(), so
        // two rows with one auditID give 2.
        int return_value = 0;


        String casesSelectQuery = "SELECT  * FROM " + TABLE_AUDIT_MASTER + " WHERE " + AUDIT_SERVER_ID + " = ?";
        Log.d(TAG, casesSelectQuery);

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(casesSelectQuery, new String[]{String.valueOf(audit_id)});
        return_value = cursor.getCount();

        cursor.close();

        return return_value;
    }

    /**
     * Returns the number of rows in the table by reading all of them; 0 when the table is empty,
     * because moveToFirst then fails and the count is not taken.
     */
    public static int getV2AuditMasterCount(DBHelper database) {
        String countQuery = "SELECT  * FROM " + TABLE_AUDIT_MASTER;
        Log.d(TAG, countQuery);

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int return_value = 0;

        if (cursor != null && cursor.moveToFirst()) {
            return_value = cursor.getCount();

            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return return_value;
    }

    /**
     * Returns the greatest data_updated_date as SQLite max compares the stored values. Rows
     * holding the text 'null' are filtered out, and SQL NULLs drop out too since a comparison with
     * NULL is never true. An aggregate without GROUP BY still yields one row on an empty table, so
     * the result is then null rather than the initial empty string.
     */
    public static String getMaxAuditDate(DBHelper database) {
        String return_date = "";
        String countQuery = "SELECT  max(" + DATA_UPDATED_DATE + ") as " + DATA_UPDATED_DATE + " FROM " + TABLE_AUDIT_MASTER + " WHERE " + DATA_UPDATED_DATE + " !='null'";
        Log.d(TAG, countQuery);

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        if (cursor != null && cursor.moveToFirst()) {

            return_date = cursor.getString(cursor.getColumnIndex(DATA_UPDATED_DATE));
            Log.d(TAG, "MAX DATE --- " + return_date);
            cursor.close();
        }
        return return_date;
    }

    /**
     * Same as getMaxAuditDate but over serverUpdated_date, with the same filtering and empty-table
     * result.
     */
    public static String getMaxUpdatedAuditDate(DBHelper database) {
        String return_date = "";
        String countQuery = "SELECT  max(" + SERVER_UPDATED_DATE + ") as " + SERVER_UPDATED_DATE + " FROM " + TABLE_AUDIT_MASTER + " WHERE " + SERVER_UPDATED_DATE + " !='null'";
        Log.d(TAG, countQuery);

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        if (cursor != null && cursor.moveToFirst()) {

            return_date = cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE));
            Log.d(TAG, "MAX DATE --- " + return_date);
            cursor.close();
        }
        return return_date;
    }

    /**
     * Deletes every row with no transaction and no return value; execSQL throws on failure.
     */
    public static void truncateV2AuditMaster(DBHelper database) {
        String deleteQuery = "DELETE FROM " + TABLE_AUDIT_MASTER;
        Log.d(TAG, deleteQuery);
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL(deleteQuery);

    }

    /**
     * Returns the audit with the given auditID; when none matches, the freshly built V2AuditMaster
     * comes back with its fields unset rather than null, so callers must check a field such as the
     * id.
     */
    public static V2AuditMaster getAuditTypeByAuditId(DBHelper database, String audit_id) {

        V2AuditMaster c = new V2AuditMaster();
        String casesSelectQuery = "SELECT * FROM " + TABLE_AUDIT_MASTER + " WHERE " + AUDIT_SERVER_ID + " = ?";
        Log.d(TAG, casesSelectQuery);
        System.out.println("countQuery = " + casesSelectQuery);

        System.out.println("------------------------------------------");


        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(casesSelectQuery, new String[]{String.valueOf(audit_id)});
        try {
            // Every matching row is copied into the same object, so with duplicate auditIDs the
            // last row read wins.
            if (cursor.moveToFirst()) {
                do {

                    c.setId(cursor.getString(cursor.getColumnIndex(AUDIT_ID)));
                    c.setAuditId(cursor.getString(cursor.getColumnIndex(AUDIT_SERVER_ID)));
                    c.setAuditName(cursor.getString(cursor.getColumnIndex(AUDIT_TITLE)));
                    c.setAuditorRoleId(cursor.getString(cursor.getColumnIndex(AUDITOR_ROLE)));
                    c.setAuditeeRoleId(cursor.getString(cursor.getColumnIndex(AUDITEE_ROLE)));
                    c.setStatus(cursor.getString(cursor.getColumnIndex(AUDIT_STATUS)));
                    c.setWeightage(cursor.getString(cursor.getColumnIndex(WIEGHTAGE)));


                    c.setCreatedBy(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_BY)));
                    c.setUpdatedBy(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_BY)));
                    c.setServerCreatedDate(cursor.getString(cursor.getColumnIndex(SERVER_CREATED_DATE)));
                    c.setServerUpdatedDate(cursor.getString(cursor.getColumnIndex(SERVER_UPDATED_DATE)));
                    c.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                    c.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

                    c.setSync_status(cursor.getString(cursor.getColumnIndex(SYNC_STATUS)));

                    c.setHas_category(cursor.getString(cursor.getColumnIndex(HAS_CATEGORY)));
                    c.setAudit_type(cursor.getString(cursor.getColumnIndex(AUDIT_TYPE)));


                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A read error leaves c holding only the columns set before the failure.
            Log.d(TAG, "Error while trying to get cases from database");
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return c;
    }

}
