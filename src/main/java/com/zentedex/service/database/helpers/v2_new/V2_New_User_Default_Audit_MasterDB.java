package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_User_Default_Audit_Master;

import java.util.ArrayList;

public class V2_New_User_Default_Audit_MasterDB {

    /**
     * The same table name is also written out literally in the query strings of getvalueByColumn
     * and getAllUserDefaultAuditMaster, so renaming it means changing those strings as well.
     */
    public static final String TABLE_V2_USER_DEFAULT_AUDIT_MASTER = "v2_user_default_audit_master";
    public static final String USER_AUDIT_ID = "user_audit_id";
    /**
     * The insert and update methods never write id; its value comes from the table and is only
     * read back by getAllUserDefaultAuditMaster.
     */
    public static final String ID = "id";
    public static final String NO_OF_BAYS = "no_of_bays";
    public static final String NO_OF_ASD = "no_of_asd";
    public static final String WORKING_DAYS = "working_days";
    public static final String MONTHLY_SALES_VOLUME = "monthly_sales_volume";
    public static final String NO_OF_VEH_ATTENDED = "no_of_veh_attended";
    public static final String AVERAGE_DAILY_PICKUP_DROPS = "average_daily_pickup_drops";
    public static final String MONTHLY_ACCIDENTAL = "monthly_accidental";
    public static final String CREATED_BY = "created_by";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_BY = "updated_by";
    public static final String UPDATED_DATE = "updated_date";

    /**
     * Inserts one row and returns the new row id from insertOrThrow. If anything throws, the stack
     * trace is printed, the transaction ends without being marked successful so no row is kept,
     * and 0 is returned.
     */
    @SuppressLint("LongLogTag")
    public static long addUserAuditQuestionMap(V2_New_User_Default_Audit_Master record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        long id = 0;
        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");

            ContentValues values = new ContentValues();
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(NO_OF_BAYS, record.getNo_of_bays());
            values.put(NO_OF_ASD, record.getNo_of_asd());
            values.put(WORKING_DAYS, record.getWorking_days());
            values.put(MONTHLY_SALES_VOLUME, record.getMonthly_sales_volume());
            values.put(NO_OF_VEH_ATTENDED, record.getNo_of_veh_attended());
            values.put(AVERAGE_DAILY_PICKUP_DROPS, record.getAverage_daily_pickup_drops());
            values.put(MONTHLY_ACCIDENTAL, record.getMonthly_accidental());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(UPDATED_DATE, record.getUpdated_date());

             // insertOrThrow raises an exception when the insert fails, so a failure reaches the
             // catch and the method returns 0, not -1.
             id = db.insertOrThrow(TABLE_V2_USER_DEFAULT_AUDIT_MASTER, null, values);
            System.out.println("Audit ID = " + id);
            // This call must come after the insert, because endTransaction in the finally block
            // keeps the row only if this line was reached.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        return id;
    }

    /**
     * Writes all twelve value columns, the created fields included, onto every row whose
     * user_audit_id equals the record's. The record must therefore hold those fields, or whatever
     * it holds replaces them. Returns true when at least one row changed, and false when no row
     * matched or a SQLiteException was caught. No transaction is used here.
     */
    @SuppressLint("LongLogTag")
    public static boolean updateUserAuditQuestionMap(V2_New_User_Default_Audit_Master record, DBHelper database) {
        SQLiteDatabase db = database.getWritableDatabase();
        int rows = 0;

        try {
            ContentValues values = new ContentValues();
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(NO_OF_BAYS, record.getNo_of_bays());
            values.put(NO_OF_ASD, record.getNo_of_asd());
            values.put(WORKING_DAYS, record.getWorking_days());
            values.put(MONTHLY_SALES_VOLUME, record.getMonthly_sales_volume());
            values.put(NO_OF_VEH_ATTENDED, record.getNo_of_veh_attended());
            values.put(AVERAGE_DAILY_PICKUP_DROPS, record.getAverage_daily_pickup_drops());
            values.put(MONTHLY_ACCIDENTAL, record.getMonthly_accidental());
            values.put(CREATED_BY, record.getCreated_by());
            values.put(CREATED_DATE, record.getCreated_date());
            values.put(UPDATED_BY, record.getUpdated_by());
            values.put(UPDATED_DATE, record.getUpdated_date());

            // When no row has this user_audit_id, rows stays 0 and nothing is inserted in its
            // place.
            rows = db.update(TABLE_V2_USER_DEFAULT_AUDIT_MASTER, values, USER_AUDIT_ID + "= ?", new String[]{String.valueOf(record.getUser_audit_id())});
            if (rows != 0) {
                return true;
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns one cell as a string: the named column of the first row whose user_audit_id matches
     * auditid. It returns "" when the column is not in the table, when no row matches, or when any
     * exception occurs. A SQL NULL cell comes back as null.
     */
    public static String getvalueByColumn(DBHelper dbh, String coloum, String auditid) {

        String value = "";

        try {
            // The column name is placed straight into the SQL text, because a ? placeholder can
            // bind only values and not identifiers, so it is first checked against the table's
            // real columns.
            if (!isColumn(dbh, coloum)) {
                return value;
            }
            SQLiteDatabase sqLiteDatabase = dbh.getReadableDatabase();
            // The alias result_value lets the read below find the cell under one fixed name,
            // whichever column was asked for. The double quotes make the name an identifier.
            String selectQuery = "select dam.\"" + coloum + "\" as result_value" +
                    " from v2_user_default_audit_master dam " +
                    " where dam.user_audit_id = ?";

            Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(auditid)});

            // Only the first matching row is read, and any later rows are ignored.
            if (c.moveToFirst()) {
                {
                    value = c.getString(c.getColumnIndex("result_value"));
                }

            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean isColumn(DBHelper mydh,String column){
        SQLiteDatabase db = mydh.getWritableDatabase();
        Cursor c = db.rawQuery("PRAGMA table_info("+TABLE_V2_USER_DEFAULT_AUDIT_MASTER+")", null );
        c.moveToFirst();
        while (true){
            if(c.getString(1).toLowerCase().equals(column.toLowerCase())){
                c.close();
                return true;
            }
            if(!c.moveToNext()){
                c.close();
                return false;
            }

        }
    }

    public static ArrayList<String> getAllColumnName(DBHelper mydh) {
        ArrayList<String> listColumnName = new ArrayList<>();
        SQLiteDatabase db = mydh.getWritableDatabase();

        Cursor c = db.rawQuery("PRAGMA table_info("+TABLE_V2_USER_DEFAULT_AUDIT_MASTER+")", null );
        if (c.moveToFirst()) {
            do {
                listColumnName.add(c.getString(1));
            } while (c.moveToNext());
        }

        c.close();
        return listColumnName;
    }

    /**
     * Returns how many rows have this user_audit_id, or 0 when none do. Callers can test for a
     * count above 0 to learn whether the audit exists. The full rows are fetched only so the
     * cursor can count them.
     */
    public static int checkUserAuditIDExists(String userAuditId, DBHelper dbh) {
        String countQuery = "SELECT  * FROM " + TABLE_V2_USER_DEFAULT_AUDIT_MASTER + " WHERE " + USER_AUDIT_ID + " = ?";
        SQLiteDatabase db = dbh.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(userAuditId)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    /**
     * Builds one model per matching row, copying every column, id included. Returns an empty list,
     * not null, when the audit has no rows.
     */
    public static ArrayList<V2_New_User_Default_Audit_Master> getAllUserDefaultAuditMaster(DBHelper database,String userAuditID) {
        ArrayList<V2_New_User_Default_Audit_Master> defaultAuditList = new ArrayList<>();

        SQLiteDatabase db = database.getReadableDatabase();
        String selectQuery = "Select * from v2_user_default_audit_master dam where dam.user_audit_id = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});
        if (cursor.moveToFirst()) {
            do {
                V2_New_User_Default_Audit_Master defaultAudit = new V2_New_User_Default_Audit_Master();
                defaultAudit.setId(cursor.getString(cursor.getColumnIndex(ID)));
                defaultAudit.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                defaultAudit.setNo_of_bays(cursor.getString(cursor.getColumnIndex(NO_OF_BAYS)));
                defaultAudit.setWorking_days(cursor.getString(cursor.getColumnIndex(WORKING_DAYS)));
                defaultAudit.setMonthly_sales_volume(cursor.getString(cursor.getColumnIndex(MONTHLY_SALES_VOLUME)));
                defaultAudit.setNo_of_veh_attended(cursor.getString(cursor.getColumnIndex(NO_OF_VEH_ATTENDED)));
                defaultAudit.setAverage_daily_pickup_drops(cursor.getString(cursor.getColumnIndex(AVERAGE_DAILY_PICKUP_DROPS)));
                defaultAudit.setMonthly_accidental(cursor.getString(cursor.getColumnIndex(MONTHLY_ACCIDENTAL)));
                defaultAudit.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                defaultAudit.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                defaultAudit.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                defaultAudit.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));
                defaultAudit.setNo_of_asd(cursor.getString(cursor.getColumnIndex(NO_OF_ASD)));

                defaultAuditList.add(defaultAudit);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return defaultAuditList;
    }
    /**
     * Fills a single model from the rows for this audit. Always returns a new object, never null.
     * With no match its fields stay unset. With several matches each row overwrites the one
     * before, so the last row wins. id and user_audit_id are not copied.
     */
    public static V2_New_User_Default_Audit_Master getManpowerHomeScreenData(String userAuditID,DBHelper database) {
        V2_New_User_Default_Audit_Master defaultAudit = new V2_New_User_Default_Audit_Master();
        SQLiteDatabase db = database.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_V2_USER_DEFAULT_AUDIT_MASTER +
                " WHERE " +
                "" + USER_AUDIT_ID + " = ? ";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("getChildCategorScore");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});
        if (cursor.moveToFirst()) {
            do {
                defaultAudit.setNo_of_veh_attended(cursor.getString(cursor.getColumnIndex(NO_OF_VEH_ATTENDED)));
                defaultAudit.setNo_of_asd(cursor.getString(cursor.getColumnIndex(NO_OF_ASD)));
                defaultAudit.setWorking_days(cursor.getString(cursor.getColumnIndex(WORKING_DAYS)));
                defaultAudit.setMonthly_sales_volume(cursor.getString(cursor.getColumnIndex(MONTHLY_SALES_VOLUME)));
                defaultAudit.setNo_of_bays(cursor.getString(cursor.getColumnIndex(NO_OF_BAYS)));
                defaultAudit.setAverage_daily_pickup_drops(cursor.getString(cursor.getColumnIndex(AVERAGE_DAILY_PICKUP_DROPS)));
                defaultAudit.setMonthly_accidental(cursor.getString(cursor.getColumnIndex(MONTHLY_ACCIDENTAL)));
                defaultAudit.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                defaultAudit.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                defaultAudit.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                defaultAudit.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));


            } while (cursor.moveToNext());
        }
        cursor.close();
        return defaultAudit;
    }
}
