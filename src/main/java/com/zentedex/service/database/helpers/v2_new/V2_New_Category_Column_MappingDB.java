/*
 * Stores per-category field definitions (field name, display name, referenced column, field type,
 * status) and reads back the active ones for an audit. The writers follow the audit category map:
 * an insert in a transaction that returns the row id or 0, an update by id that returns true only
 * when a row matched, and a full-table delete. getAllCategoryColumnMap depends on
 * V2_New_Audit_Category_MapDB, so the category map for an audit has to be loaded before its column
 * mappings can be found.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_Category_Column_Mapping;

import java.util.ArrayList;

public class V2_New_Category_Column_MappingDB {
    private static final String TAG = "V2NewCategoryColumnMapping";

    public static final String TABLE_V2_NEW_CATEGORY_CLOUMN_MAPPING="v2_new_category_column_mapping";
    public static final String ID="id";
    public static final String CATEGORY_ID="category_id";
    public static final String FIELD_NAME="field_name";
    public static final String DISPLAY_NAME="display_name";
    public static final String REF_TABLE_COL_NAME="ref_table_col_name";
    public static final String FIELD_TYPE="field_type";
    public static final String STATUS="status";

    @SuppressLint("LongLogTag")
    public static long addCategory_Column_Mapping(V2_New_Category_Column_Mapping record, DBHelper database) {
        // Left at 0 when the insert throws; the caught exception is logged, and endTransaction
        // rolls the insert back since setTransactionSuccessful was never reached.
        long V2NEWCATEGORYCOLUMNID = 0;
        SQLiteDatabase db = database.getWritableDatabase();

        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(FIELD_NAME, record.getField_name());
            values.put(DISPLAY_NAME, record.getDisplay_name());
            values.put(REF_TABLE_COL_NAME, record.getRef_table_col_name());
            values.put(FIELD_TYPE, record.getField_type());
            values.put(STATUS, record.getStatus());

            V2NEWCATEGORYCOLUMNID =  db.insertOrThrow(TABLE_V2_NEW_CATEGORY_CLOUMN_MAPPING, null, values);
            System.out.println("Audit ID = " + V2NEWCATEGORYCOLUMNID);
            Log.d(TAG, "Rows Inserted -- "+V2NEWCATEGORYCOLUMNID);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }
        return V2NEWCATEGORYCOLUMNID;
    }

    /**
     * Writes the id column back with the same id used in the WHERE, so a row keeps its id. False
     * covers both no matching row and a caught SQLiteException.
     */
    @SuppressLint("LongLogTag")
    public static boolean updateCategory_Column_Mapping(V2_New_Category_Column_Mapping record, DBHelper database){

        SQLiteDatabase db = database.getWritableDatabase();
        int rowsAffected = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(FIELD_NAME, record.getField_name());
            values.put(DISPLAY_NAME, record.getDisplay_name());
            values.put(REF_TABLE_COL_NAME, record.getRef_table_col_name());
            values.put(FIELD_TYPE, record.getField_type());
            values.put(STATUS, record.getStatus());


            rowsAffected = db.update(TABLE_V2_NEW_CATEGORY_CLOUMN_MAPPING, values, ID + "= ?", new String[]{record.getId()});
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
     * Empties the table with a bare DELETE and no transaction; execSQL errors are not caught here
     * and propagate to the caller.
     */
    @SuppressLint("LongLogTag")
    public static void truncateNewCategoryColumnMapping(DBHelper database) {
        String deleteQuery = "DELETE FROM "+TABLE_V2_NEW_CATEGORY_CLOUMN_MAPPING;
        Log.d(TAG,deleteQuery);
        SQLiteDatabase db = database.getReadableDatabase();
        db.execSQL(deleteQuery);
    }

    /**
     * Returns the column mappings whose category is linked to the given audit in the audit
     * category map and whose own status is exactly 'ACTIVE'. For example, if audit A1 maps to
     * categories 5 and 7, an ACTIVE mapping for 7 is returned, an INACTIVE one for 5 is not, and
     * mappings for category 9 are left out. The map table's own status is not checked, so a
     * category linked with any status still counts.
     */
    public static ArrayList<V2_New_Category_Column_Mapping> getAllCategoryColumnMap(DBHelper database, String auditId){
        ArrayList<V2_New_Category_Column_Mapping> scf = new ArrayList<>();
                            // DISTINCT only removes repeated category ids inside the IN list,
                            // which does not change which rows match; the audit id is bound as the
                            // single parameter.
                            String	selectQuery=   "select * from  "+TABLE_V2_NEW_CATEGORY_CLOUMN_MAPPING +" ccm where ccm."+CATEGORY_ID+" in" +
                "(select distinct(cm."+V2_New_Audit_Category_MapDB.CATEGORY_ID+") from "+V2_New_Audit_Category_MapDB.TABLE_V2_NEW_AUDIT_CATEGORY_MAP+" cm where cm."+V2_New_Audit_Category_MapDB.AUDIT_ID+" = ?) and ccm."+STATUS+" = 'ACTIVE'";
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(auditId)});
        // An audit with no mapped categories, or with none active, gives an empty list rather than
        // null.
        if(cursor.moveToFirst()){
            do{
                V2_New_Category_Column_Mapping record = new V2_New_Category_Column_Mapping();
                record.setId(cursor.getString(cursor.getColumnIndex(ID)));
                record.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                record.setField_name(cursor.getString(cursor.getColumnIndex(FIELD_NAME)));
                record.setDisplay_name(cursor.getString(cursor.getColumnIndex(DISPLAY_NAME)));
                record.setRef_table_col_name(cursor.getString(cursor.getColumnIndex(REF_TABLE_COL_NAME)));
                record.setField_type(cursor.getString(cursor.getColumnIndex(FIELD_TYPE)));
                record.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));

                scf.add(record);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return scf;
    }



}
