/*
 * Writes dependant-field rows using the same insert-in-transaction and update-by-id pattern as the
 * other category helpers. The table constant holds the string v2_new_category_column_mapping, the
 * same table as V2_New_Category_Column_MappingDB. These rows therefore land in that table, with
 * only id, category id, field name and status set by these methods.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_Category_Column_Mapping;
import com.zentedex.service.modal.v2_new_service.V2_New_Category_Dependant_Mapping;

public class V2_New_Category_Dependant_MappingDB {
    private static final String TAG = "V2NewCategoryDependantMapping";

    /**
     * Same string as the column mapping table, so truncateNewCategoryColumnMapping also deletes
     * any rows added through this class.
     */
    public static final String TABLE_V2_NEW_CATEGORY_DEPENDANT_MAPPING="v2_new_category_column_mapping";
    public static final String ID="id";
    public static final String CATEGORY_ID="category_id";
    public static final String FIELD_NAME="field_name";
    public static final String STATUS="status";

    @SuppressLint("LongLogTag")
    public static long addCategory_Dependant_Mapping(V2_New_Category_Dependant_Mapping record, DBHelper database) {
        // Remains 0 when insertOrThrow throws, for example on a row the table refuses. The
        // exception is logged, and the transaction ends without being marked successful, so
        // nothing is kept.
        long V2NEWCATEGORYDEPENDANTID = 0;
        SQLiteDatabase db = database.getWritableDatabase();

        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(FIELD_NAME, record.getField_name());
            values.put(STATUS, record.getStatus());

            V2NEWCATEGORYDEPENDANTID =  db.insertOrThrow(TABLE_V2_NEW_CATEGORY_DEPENDANT_MAPPING, null, values);
            System.out.println("Audit ID = " + V2NEWCATEGORYDEPENDANTID);
            Log.d(TAG, "Rows Inserted -- "+V2NEWCATEGORYDEPENDANTID);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }
        return V2NEWCATEGORYDEPENDANTID;
    }

    /**
     * Takes a V2_New_Category_Column_Mapping but writes only its id, category id, field name and
     * status, leaving the other columns of the matched row unchanged. Returns true only when
     * update reports at least one matched row.
     */
    @SuppressLint("LongLogTag")
    public static boolean updateCategory_Dependant_Mapping(V2_New_Category_Column_Mapping record, DBHelper database){

        SQLiteDatabase db = database.getWritableDatabase();
        int rowsAffected = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(CATEGORY_ID, record.getCategory_id());
            values.put(FIELD_NAME, record.getField_name());
            values.put(STATUS, record.getStatus());

            // The id is both written and used in the WHERE, so a matched row keeps its id; a
            // caught SQLiteException falls through to false.
            rowsAffected = db.update(TABLE_V2_NEW_CATEGORY_DEPENDANT_MAPPING, values, ID + "= ?", new String[]{record.getId()});
            if(rowsAffected != 0){
                Log.d(TAG,"Number of rows updated - "+rowsAffected);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG,"Error while trying to update user");

        }

        return false;
    }


}
