/*
 * Keeps the table that links an audit id to category ids, with each row carrying its own id,
 * audit, category and status. Rows are added or rewritten by id, and the whole table can be
 * emptied. V2_New_Category_Column_MappingDB reads the audit and category columns through these
 * constants to find an audit's categories.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_Audit_Category_Map;

public class V2_New_Audit_Category_MapDB {
    private static final String TAG = "V2NewAuditCategoryMap";

    public static final String TABLE_V2_NEW_AUDIT_CATEGORY_MAP="v2_new_audit_category_map";
    public static final String ID="id";
    public static final String AUDIT_ID="audit_id";
    public static final String CATEGORY_ID="category_id";
    public static final String STATUS="status";

    @SuppressLint("LongLogTag")
    public static long addAuditCategoryMap(V2_New_Audit_Category_Map record, DBHelper database) {
        // Stays 0 if insertOrThrow throws, for instance when the table rejects the row. The catch
        // logs it, and the transaction is rolled back because it was never marked successful.
        long V2AUDITCATEGORYMAPID = 0;
        SQLiteDatabase db = database.getWritableDatabase();

        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(AUDIT_ID, record.getAudit_id());
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(STATUS, record.getStatus());

            V2AUDITCATEGORYMAPID =  db.insertOrThrow(TABLE_V2_NEW_AUDIT_CATEGORY_MAP, null, values);
            System.out.println("Audit ID = " + V2AUDITCATEGORYMAPID);
            Log.d(TAG, "Rows Inserted -- "+V2AUDITCATEGORYMAPID);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }
        return V2AUDITCATEGORYMAPID;
    }

    /**
     * Matches the row by the record's id and also writes that id back, so the id itself cannot be
     * changed through this method; returns true only when at least one row matched.
     */
    @SuppressLint("LongLogTag")
    public static boolean updateUserAuditParameterMaster(V2_New_Audit_Category_Map record, DBHelper database){

        SQLiteDatabase db = database.getWritableDatabase();
        int rowsAffected = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(AUDIT_ID, record.getAudit_id());
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(STATUS, record.getStatus());

            rowsAffected = db.update(TABLE_V2_NEW_AUDIT_CATEGORY_MAP, values, ID + "= ?", new String[]{record.getId()});
            if(rowsAffected != 0){
                Log.d(TAG,"Number of rows updated - "+rowsAffected);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG,"Error while trying to update user");

        }

        return false;
    }

    /**
     * Deletes every row in one statement with no WHERE, outside any transaction. Unlike the add
     * and update methods it has no catch, so an SQL error from execSQL reaches the caller.
     */
    public static void truncateAuditCategoryMap(DBHelper database) {
        String deleteQuery = "DELETE FROM "+TABLE_V2_NEW_AUDIT_CATEGORY_MAP;
        Log.d(TAG,deleteQuery);
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL(deleteQuery);
    }

}
