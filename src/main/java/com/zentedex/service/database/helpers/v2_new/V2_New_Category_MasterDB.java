/*
 * Reads and writes the v2_new_category_master SQLite table through a DBHelper, using
 * V2_New_Category_Master objects for the rows. Every method is static and gets its database from
 * the helper on each call. The column-name constants keep ContentValues keys and cursor lookups in
 * step with the schema. Writes key on category_id rather than the id column: an insert adds a row,
 * and an update overwrites every mapped column of the rows sharing that category_id. The max-date
 * helpers return the newest created or updated timestamp, and the two audit queries select the
 * categories linked to an audit id through a map table.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_Category_Master;

import java.util.ArrayList;

public class V2_New_Category_MasterDB {

    private static final String TAG = "V2NewCategoryMaster";

    public static final String TABLE_V2_NEW_CATEGORY_MASTER="v2_new_category_master";

    /**
     * Column names shared by the insert, update and read methods. Each one is both the key written
     * into ContentValues and the name looked up on cursors, so it must match the table schema.
     */
    public static final String ID="id";
    public static final String CATEGORY_ID="category_id";
    public static final String DEPENDENT_CATEGORY_IDS="dependent_category_ids";
    public static final String WEIGHTAGE="weightage";
    public static final String NAME="name";
    public static final String PARENT_CATEGORY_ID="parent_category_id";
    public static final String STATUS="status";
    public static final String IS_STATIC="is_static";
    public static final String ORDER_BY="order_by";
    public static final String CALCULATE_SCORE_WEIGHTAGE="calculate_score_weightage";
    public static final String CREATED_BY="created_by";
    public static final String UPDATED_BY="updated_by";
    public static final String CREATED_DATE="created_date";
    public static final String UPDATED_DATE="updated_date";

    @SuppressLint("LongLogTag")
    public static long addCategoryMaster(V2_New_Category_Master record, DBHelper database)  {

        // Stays 0 when the insert throws, so callers get 0 instead of a row id on failure.
        // Otherwise insertOrThrow returns the new rowid.
        long id = 0;
        SQLiteDatabase db = database.getWritableDatabase();
        // The single insert runs inside a transaction so that a failed insert leaves nothing
        // committed.
        db.beginTransaction();
        try
        {

            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            values.put(CATEGORY_ID,record.getCategory_id());
            values.put(DEPENDENT_CATEGORY_IDS,record.getDependent_category_ids());
            values.put(WEIGHTAGE,record.getWeightage());
            values.put(NAME,record.getName());
            values.put(PARENT_CATEGORY_ID,record.getParent_category_id());
            values.put(STATUS,record.getStatus());
            values.put(IS_STATIC,record.getIs_static());
            values.put(ORDER_BY,record.getOrder_by());
            values.put(CALCULATE_SCORE_WEIGHTAGE,record.getCalculate_score_weightage());
            values.put(CREATED_BY,record.getCreated_by());
            values.put(UPDATED_BY,record.getUpdated_by());
            values.put(CREATED_DATE,record.getCreated_date());
            values.put(UPDATED_DATE,record.getUpdated_date());

            // insert into the db
            id = db.insertOrThrow(TABLE_V2_NEW_CATEGORY_MASTER, null, values);
            System.out.println("Audit ID = " + id);
            Log.d(TAG,"Rows Inserted -- "+id);

            // Reached only if insertOrThrow did not throw. Without this mark, endTransaction in
            // the finally block rolls the insert back.
            db.setTransactionSuccessful();
        }
        catch (Exception e)
        {
            // Any exception, including a constraint violation from insertOrThrow, is swallowed
            // here and only logged. The method then returns 0.
            Log.d(TAG,"Error while trying to add case to database");
        }
        finally
        {
            db.endTransaction();
        }
        return id;
    }

    @SuppressLint("LongLogTag")
    public static boolean updateCategoryMaster(V2_New_Category_Master record, DBHelper database)
    {
        SQLiteDatabase db = database.getWritableDatabase();

        try

        {
            // All thirteen mapped columns are written, so a null field on the record overwrites
            // the stored value with NULL. The id column is never set.
            ContentValues values = new ContentValues();

            values.put(CATEGORY_ID,record.getCategory_id());
            values.put(DEPENDENT_CATEGORY_IDS,record.getDependent_category_ids());
            values.put(WEIGHTAGE,record.getWeightage());
            values.put(NAME,record.getName());
            values.put(PARENT_CATEGORY_ID,record.getParent_category_id());
            values.put(STATUS,record.getStatus());
            values.put(IS_STATIC,record.getIs_static());
            values.put(ORDER_BY,record.getOrder_by());
            values.put(CALCULATE_SCORE_WEIGHTAGE,record.getCalculate_score_weightage());
            values.put(CREATED_BY,record.getCreated_by());
            values.put(UPDATED_BY,record.getUpdated_by());
            values.put(CREATED_DATE,record.getCreated_date());
            values.put(UPDATED_DATE,record.getUpdated_date());

            // Matches on category_id rather than id, so every row with that category_id is
            // updated. A category_id with no row updates zero rows and the method returns false;
            // it does not insert.
            int rows = db.update(TABLE_V2_NEW_CATEGORY_MASTER, values , CATEGORY_ID + "= ?", new String[] { record.getCategory_id() });

            if(rows != 0){
                Log.d(TAG,"Number of rows updated - "+rows);
                return true;
            }
        }
        catch(SQLiteException SQLException)
        {
            // Only an SQLiteException lands here. It is logged, and the method falls through to
            // return false, the same result as zero matched rows. Other runtime exceptions
            // propagate to the caller.
            Log.d(TAG,"Error while trying to update user");
        }
        return false;
    }

    public static String getMaxUpdatedCategoryDate(DBHelper dbHelper) {
        // max() skips SQL NULLs, and the WHERE clause also drops rows whose value is the text
        // 'null'. The alias keeps the result column named updated_date so the getColumnIndex
        // lookup below finds it. Comparison is textual, so the result is the latest time only if
        // all stored dates share one sortable format.
        String max_updated_date = "";
        /*Returns max(updated_date)date time from new category master*/
        String selectCategoryMasterQuery = "SELECT  max(updated_date) as updated_date FROM " + TABLE_V2_NEW_CATEGORY_MASTER+" WHERE "+UPDATED_DATE+" !="+"'null'";
        Log.d(TAG, selectCategoryMasterQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectCategoryMasterQuery, null);
        // An aggregate without GROUP BY always yields one row. On an empty table moveToFirst
        // therefore succeeds, and getString returns null rather than the initial empty string.
        if (cursor != null && cursor.moveToFirst()) {
            max_updated_date = cursor.getString(cursor.getColumnIndex(UPDATED_DATE));
            Log.d(TAG, "MAX DATE --- "+max_updated_date);
            cursor.close();
        }
        return max_updated_date;
    }
    public static String getMaxCategoryDate(DBHelper dbHelper) {
        // Same pattern as getMaxUpdatedCategoryDate, applied to created_date. An empty table gives
        // the same null result.
        String max_created_date_time = "";
        /*Returns max(created_date)date time from new category master*/
        String selectCategoryMasterQuery = "SELECT  max(created_date) as created_date FROM " + TABLE_V2_NEW_CATEGORY_MASTER+" WHERE "+CREATED_DATE+" !="+"'null'";
        Log.d(TAG, selectCategoryMasterQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectCategoryMasterQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            max_created_date_time = cursor.getString(cursor.getColumnIndex(CREATED_DATE));
            Log.d(TAG, "MAX DATE --- "+max_created_date_time);
            cursor.close();
        }
        return max_created_date_time;
    }


    public static int getCategoryMasterCountDB(DBHelper dbHelper) {
        int count_category_master = 0;
        // Counts by loading every row and reading getCount. An empty table leaves the count at 0,
        // and the else branch still closes the cursor.
        String selectCategoryMasterQuery = "SELECT  * FROM " + TABLE_V2_NEW_CATEGORY_MASTER;
        Log.d(TAG, selectCategoryMasterQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectCategoryMasterQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            count_category_master = cursor.getCount();
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return count_category_master;
    }
    public static void truncateCategoryMaster(DBHelper dbHelper) {
        // Removes all rows while keeping the table and its schema.
        String deleteCategoryMasterQuery = "DELETE FROM " + TABLE_V2_NEW_CATEGORY_MASTER;
        Log.d(TAG, deleteCategoryMasterQuery);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL(deleteCategoryMasterQuery);
    }

    public static ArrayList<V2_New_Category_Master> getAllAuditCategoryMaster(DBHelper dbHelper,String audit_id) {
        ArrayList<V2_New_Category_Master> auditCategoryArrayList = new ArrayList<V2_New_Category_Master>();
        // a null audit id never matches any row
        if (audit_id == null) {
            return auditCategoryArrayList;
        }
        // The inner join keeps only categories that have a row in auditCategoryMap for this audit.
        // A category mapped twice to the same audit appears twice, since there is no GROUP BY. The
        // id column is not read into the records.
        String selectCategoryMasterQuery = "select * from " + TABLE_V2_NEW_CATEGORY_MASTER + " as c " +
                " inner join auditCategoryMap as cm on c." + CATEGORY_ID + " = cm." + CATEGORY_ID
                + " where cm.audit_id = ?";
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectCategoryMasterQuery, new String[] { audit_id });
        if (cursor.moveToFirst()) {
            do {
                V2_New_Category_Master record = new V2_New_Category_Master();
                record.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                record.setDependent_category_ids(cursor.getString(cursor.getColumnIndex(DEPENDENT_CATEGORY_IDS)));
                record.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));
                record.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                record.setParent_category_id(cursor.getString(cursor.getColumnIndex(PARENT_CATEGORY_ID)));
                record.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                record.setIs_static(cursor.getString(cursor.getColumnIndex(IS_STATIC)));
                record.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                record.setCalculate_score_weightage(cursor.getString(cursor.getColumnIndex(CALCULATE_SCORE_WEIGHTAGE)));
                record.setCreated_by(cursor.getString(cursor.getColumnIndex(CREATED_BY)));
                record.setUpdated_by(cursor.getString(cursor.getColumnIndex(UPDATED_BY)));
                record.setCreated_date(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                record.setUpdated_date(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

                //Adding the data object to the arrayList
                auditCategoryArrayList.add(record);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return auditCategoryArrayList;
    }

    public static ArrayList<V2_New_Category_Master> getAllAuditCategoryMap(DBHelper dbHelper, String audit_id) {
        ArrayList<V2_New_Category_Master> selectedCategoryItems = new ArrayList<>();
        // a null audit id never matches any row
        if (audit_id == null) {
            return selectedCategoryItems;
        }

        // Returns categories mapped to the audit with map status 'Y' and category status 'ACTIVE',
        // plus ACTIVE categories whose parent is such a mapped category. Only one level of
        // children is pulled in: if category 10 is mapped and 11 has parent 10, both come back,
        // but 12 with parent 11 does not unless it is mapped itself. GROUP BY collapses rows that
        // qualify through both branches. The alias acm names the category table outside and the
        // map table inside the subqueries.
        String selectCategoryMasterQuery = "select * from v2_new_category_master acm where acm.category_id in " +
                "(SELECT cm.category_id FROM v2_new_category_master\n" +
                "                                    cm inner join v2_new_audit_category_map acm ON\n" +
                "                                   cm.category_id = acm.category_id\n" +
                "                                   WHERE acm.audit_id = ? AND acm.status = 'Y' AND cm.status = 'ACTIVE')\n" +
                "                                    OR (acm.category_id\n" +
                "                                   IN ( SELECT category_id FROM v2_new_category_master\n" +
                "                                    scmt WHERE scmt.parent_category_id IN (" +
                "SELECT cm.category_id FROM v2_new_category_master cm INNER JOIN \n" +
                "v2_new_audit_category_map acm ON cm.category_id = acm.category_id WHERE acm.audit_id = ? AND acm.status = 'Y' AND cm.status='ACTIVE' )" +
                "AND scmt.status='ACTIVE')) GROUP BY acm.category_id";

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The audit id is bound twice, once for each placeholder, in the order they appear in the
        // query.
        Cursor cursor = db.rawQuery(selectCategoryMasterQuery, new String[] { audit_id, audit_id });
        if(cursor.moveToFirst()){
            do {
                // Only a subset of columns is copied. The id is filled in, while the created and
                // updated by and date fields stay unset on the returned records.
                V2_New_Category_Master record = new V2_New_Category_Master();
                record.setId(cursor.getString(cursor.getColumnIndex(ID)));
                record.setCategory_id(cursor.getString(cursor.getColumnIndex(CATEGORY_ID)));
                record.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                record.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                record.setParent_category_id(cursor.getString(cursor.getColumnIndex(PARENT_CATEGORY_ID)));
                record.setIs_static(cursor.getString(cursor.getColumnIndex(IS_STATIC)));
                record.setWeightage(cursor.getString(cursor.getColumnIndex(WEIGHTAGE)));
                record.setOrder_by(cursor.getString(cursor.getColumnIndex(ORDER_BY)));
                record.setCalculate_score_weightage(cursor.getString(cursor.getColumnIndex(CALCULATE_SCORE_WEIGHTAGE)));
                record.setDependent_category_ids(cursor.getString(cursor.getColumnIndex(DEPENDENT_CATEGORY_IDS)));

                selectedCategoryItems.add(record);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return selectedCategoryItems;
    }
}
