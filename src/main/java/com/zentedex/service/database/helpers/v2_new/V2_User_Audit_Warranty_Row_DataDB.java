/*
 * Stores and reads warranty score rows for audits in the SQLite table
 * v2_user_audit_warranty_row_data. Each row holds a serial number, a max score, an achieved score
 * and an is_saved flag. Rows are written by an insert inside a transaction or by an update matched
 * on id. Reads either rebuild rows into V2_User_Audit_Warranty_Row_Data objects, total the two
 * scores for one audit, or count the audit's rows whose is_saved is 'N'. Every method is static,
 * takes a DBHelper, gets the database for that call and binds user_audit_id as a query parameter,
 * so the only shared state is the column-name constants.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Warranty_Row_Data;

import java.util.ArrayList;

public class V2_User_Audit_Warranty_Row_DataDB {

    private static final String TAG = "V2UserAuditWarrantyRowData";
    /**
     * TAG1 is the log tag used only by getAllRowData; the insert and update methods log under TAG.
     */
    private static final String TAG1 = "";

    /**
     * Public table and column names, used here to build the SQL and ContentValues so the keys
     * match the schema.
     */
    public static final String TABLE_V2_USER_AUDIT_WARRANTY_ROW_DATA = "v2_user_audit_warranty_row_data";
    public static final String ID = "id";
    public static final String USER_AUDIT_ID = "user_audit_id";
    public static final String SRNO = "srno";
    public static final String MAX_SCORE = "max_score";
    public static final String ACHIEVED_SCORE = "achieved_score";
    public static final String IS_SAVED = "is_saved";

    @SuppressLint("LongLogTag")
    public static long addWarrantyRowData(V2_User_Audit_Warranty_Row_Data record, DBHelper database){
        long id = 0;
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();

            // The id comes from the record and is written as given, so the database does not
            // assign it.
            values.put(ID, record.getId());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(SRNO, record.getSrno());
            values.put(MAX_SCORE, record.getMax_score());
            values.put(ACHIEVED_SCORE, record.getAchieved_score());
            values.put(IS_SAVED,record.getIs_saved());

            // insertOrThrow throws on failure instead of returning -1. The catch then skips
            // setTransactionSuccessful, endTransaction rolls the insert back, and id stays 0.
            id = db.insertOrThrow(TABLE_V2_USER_AUDIT_WARRANTY_ROW_DATA, null, values);
            System.out.println("Audit ID = " + id);
            Log.d(TAG, "Rows Inserted -- " + id);
            // The transaction is marked successful only after the insert returns, so
            // endTransaction commits exactly then.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            // endTransaction runs in finally, so the transaction is closed on both the success
            // path and the failure path.
            db.endTransaction();
            // End the transaction.
        }
        return id;
    }


    @SuppressLint("LongLogTag")
    public static boolean updateWarrantyRowData(V2_User_Audit_Warranty_Row_Data record, DBHelper database){
        SQLiteDatabase db = database.getWritableDatabase();

        try {

            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(SRNO, record.getSrno());
            values.put(MAX_SCORE, record.getMax_score());
            values.put(ACHIEVED_SCORE, record.getAchieved_score());
            values.put(IS_SAVED,record.getIs_saved());
            // The id is passed as a bound argument. The ID column is also rewritten, with the same
            // value it was matched on.
            int i = db.update(TABLE_V2_USER_AUDIT_WARRANTY_ROW_DATA, values, ID + "= ?", new String[]{record.getId()});

            // update returns the number of matched rows. Zero means no row has that id, and that
            // case falls through to the same false result as an error.
            if (i!=0) {
                Log.d(TAG, "Number of rows updated - " + i);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }

        return false;
    }

    /*--------------------
    Getting Warranty Audit Score
      --------------------*/
    public static V2_User_Audit_Warranty_Row_Data getWarrantyAuditScore(DBHelper database, String userAuditID) {
        // Only max_score and achieved_score are filled in. The other fields of the returned object
        // stay unset.
        V2_User_Audit_Warranty_Row_Data rowData = new V2_User_Audit_Warranty_Row_Data();

        // An aggregate without GROUP BY always returns exactly one row. For example, rows with max
        // 10 and 5 and achieved 8 and 3 give "15" and "11". With no matching rows both sums are
        // NULL, and getString returns null.
        String POSTS_SELECT_QUERY = "SELECT SUM(wrd.max_score) as max_score , sum(wrd.achieved_score) as  achieved_score from v2_user_audit_warranty_row_data wrd where wrd.user_audit_id = ?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("getChildCategorScore");
        System.out.println("userAuditID = [" + userAuditID + "], categoryServerID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + POSTS_SELECT_QUERY);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{String.valueOf(userAuditID)});


            // Because the query is an aggregate, the loop body runs exactly once.
            if (cursor.moveToFirst()) {
                do {

                    rowData.setMax_score( cursor.getString(cursor.getColumnIndex(MAX_SCORE)));
                    rowData.setAchieved_score(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE)));


                } while (cursor.moveToNext());
            }
        cursor.close();

        return rowData;
    }

    /**
     * Counts this audit's rows still flagged 'N'. getIsSaveCount returns the same count with its
     * parameters in the other order.
     */
    public static int checkIsSavedCountForWarrantyAudit(String AuditID, DBHelper database) {

        // Rows whose is_saved is NULL or any value other than 'N' are not counted, because NULL =
        // 'N' is never true in SQL.
        String selectQuery = "SELECT * FROM " + V2_User_Audit_Warranty_Row_DataDB.TABLE_V2_USER_AUDIT_WARRANTY_ROW_DATA + " WHERE "
                + V2_User_Audit_Warranty_Row_DataDB.USER_AUDIT_ID + " = ? AND " + V2_User_Audit_Warranty_Row_DataDB.IS_SAVED  + " = 'N' " ;
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(AuditID)});
        // getCount returns the size of the whole result set, which is 0 when nothing matches.
        int cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    /*--------------------
    Getting Row Data for a serial number
      --------------------*/

    public static V2_User_Audit_Warranty_Row_Data getAllRowData(DBHelper database, int srno, String userAuditID) {
        // This object is returned even when no row matches, with all its fields unset.
        V2_User_Audit_Warranty_Row_Data rowData = new V2_User_Audit_Warranty_Row_Data();

        // srno is an int, so concatenating it puts only digits into the SQL. userAuditID is bound
        // through the ? placeholder.
        String POSTS_SELECT_QUERY = "Select * from "+TABLE_V2_USER_AUDIT_WARRANTY_ROW_DATA+" where "+SRNO+" = "+srno+" and "+USER_AUDIT_ID+" = ?";

        Log.d(TAG1, POSTS_SELECT_QUERY);

        System.out.println("V2_User_Audit_Category_MapDB.getAllUserAuditCategories");

        System.out.println("userAuditID = [" + userAuditID + "]");

        System.out.println("POSTS_SELECT_QUERY = " + POSTS_SELECT_QUERY);

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{String.valueOf(userAuditID)});

        try {

            // If several rows share this srno and audit, each pass overwrites the same object, so
            // the last row read is the one returned.
            if (cursor.moveToFirst()) {
                do {

                    rowData.setId(cursor.getString(cursor.getColumnIndex(ID)));
                    rowData.setSrno(cursor.getString(cursor.getColumnIndex(SRNO)));
                    rowData.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                    rowData.setMax_score(cursor.getString(cursor.getColumnIndex(MAX_SCORE)));
                    rowData.setAchieved_score(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE)));
                    rowData.setIs_saved(cursor.getString(cursor.getColumnIndex(IS_SAVED)));

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any exception while reading is logged, and the partly filled object is still
            // returned.
            Log.d(TAG1, "Error while trying to get cases from database");
        } finally {
            // The cursor is closed in finally, so it is released even after an exception.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return rowData;

    }

    /**
     * Same filter as checkIsSavedCountForWarrantyAudit: rows of this audit with is_saved = 'N',
     * counted through the cursor.
     */
    public static int getIsSaveCount(DBHelper database,String userAuditID) {
        String countQuery = "select * from "+V2_User_Audit_Warranty_Row_DataDB.TABLE_V2_USER_AUDIT_WARRANTY_ROW_DATA +
                " where "+V2_User_Audit_Warranty_Row_DataDB.IS_SAVED +" = 'N' and "+V2_User_Audit_Warranty_Row_DataDB.USER_AUDIT_ID+ " = ?";

        System.out.println("------------------------------------------");
        System.out.println("V2UserAuditCategoryMasterDB.isChildCategoryExists");
        System.out.println("countQuery = " + countQuery);
        System.out.println("------------------------------------------");

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(userAuditID)});
        int cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    /*--------------------
    getting achieved and max score sum for user audit id
      --------------------*/

    public static V2_User_Audit_Warranty_Row_Data getAchievedScoreSum(DBHelper database,String userAuditId) {
        // Produces the same two totals as getWarrantyAuditScore, with NULL totals when the audit
        // has no rows.
        V2_User_Audit_Warranty_Row_Data data = new V2_User_Audit_Warranty_Row_Data();

        // Each alias equals its column constant, which lets getColumnIndex find the summed values
        // by the usual names.
        String sumQuery = "SELECT SUM(" + V2_User_Audit_Warranty_Row_DataDB.ACHIEVED_SCORE + ") as "
                + V2_User_Audit_Warranty_Row_DataDB.ACHIEVED_SCORE + ", SUM(" + V2_User_Audit_Warranty_Row_DataDB.MAX_SCORE + ") as " + V2_User_Audit_Warranty_Row_DataDB.MAX_SCORE
                + "  FROM " + V2_User_Audit_Warranty_Row_DataDB.TABLE_V2_USER_AUDIT_WARRANTY_ROW_DATA + "  WHERE " + V2_User_Audit_Warranty_Row_DataDB.USER_AUDIT_ID + " = ? ";

        System.out.println("----------------------------------------------------");
        System.out.println("V2UserAuditQuestionTopicMapDB.getChildCategoryScore");
        System.out.println("userAuditID = [" + userAuditId + "]");
        System.out.println("selectQuery = " + sumQuery);
        System.out.println("----------------------------------------------------");

        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(sumQuery, new String[]{String.valueOf(userAuditId)});

        // The single aggregate row is read once. Achieved is set before max, but the order has no
        // effect.
        if (cursor.moveToFirst()) {
            do {

                data.setAchieved_score(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Row_DataDB.ACHIEVED_SCORE)));
                data.setMax_score(cursor.getString(cursor.getColumnIndex(V2_User_Audit_Warranty_Row_DataDB.MAX_SCORE)));

            } while (cursor.moveToNext());
        }
        cursor.close();


        return data;
    }


    /*--------------------
    Getting All Rows Data
      --------------------*/

    public static ArrayList<V2_User_Audit_Warranty_Row_Data> getAllUserAuditWarrantyRowData(DBHelper database, String userAuditId) {
        // One new object is built per matching row. The list is empty, never null, when the audit
        // has no rows.
        ArrayList<V2_User_Audit_Warranty_Row_Data> records = new ArrayList<V2_User_Audit_Warranty_Row_Data>();

        String POSTS_SELECT_QUERY = "Select * from "+TABLE_V2_USER_AUDIT_WARRANTY_ROW_DATA+" rd where rd."+USER_AUDIT_ID+" = ?";

        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditId + "]");
        System.out.println("selectQuery = " + POSTS_SELECT_QUERY);
        System.out.println("----------------------------------------------------------------------");


        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, new String[]{String.valueOf(userAuditId)});


        if (cursor.moveToFirst()) {
            do {
                V2_User_Audit_Warranty_Row_Data record = new V2_User_Audit_Warranty_Row_Data();

                record.setId(cursor.getString(cursor.getColumnIndex(ID)));
                record.setSrno(cursor.getString(cursor.getColumnIndex(SRNO)));
                record.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                record.setMax_score(cursor.getString(cursor.getColumnIndex(MAX_SCORE)));
                record.setAchieved_score(cursor.getString(cursor.getColumnIndex(ACHIEVED_SCORE)));
                record.setIs_saved(cursor.getString(cursor.getColumnIndex(IS_SAVED)));

                // A fresh record is created on every pass, so list entries do not share state.
                records.add(record);

            } while (cursor.moveToNext());
        }

        // The cursor is closed once all rows have been copied into plain objects.
        cursor.close();
        return records;


    }


}
