/*
 * Stores and queries rows of the v2_user_audit_topic_field_map SQLite table, each holding a user
 * audit id, topic id, field id, field value and is_mandatory flag, through static methods that
 * take a DBHelper on each call and hold no state. Inserts run in a transaction and return the new
 * row id, and updates match on the id column. getFieldsByTopic joins the table with
 * v2_new_field_master to add each field's label, name and type and returns DynamicField objects.
 * getAllUserAuditTopicFieldMap returns the plain rows of one user audit.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Topic_Field_Map;

import java.util.ArrayList;

public class V2_User_Audit_Topic_Field_MapDB {

    private static final String TAG = "V2UserAuditTopicFieldMap";
    public static final String TABLE_V2_USER_AUDIT_TOPIC_FIELD_MAP = "v2_user_audit_topic_field_map";

    public static final String ID ="id";
    public static final String USER_AUDIT_ID="user_audit_id";
    public static final String TOPIC_ID="topic_id";
    public static final String FIELD_ID ="field_id";
    public static final String FIELD_VALUE ="field_value";
    /**
     * Maps to the column is_mandatory, which both readers copy as a string into the flag of the
     * object they build.
     */
    public static final String IS_MENDATORY ="is_mandatory";


    /**
     * The tag "V2UserAuditTopicFieldMap" is 24 characters, one over the 23 that Android lint
     * allows for log tags, which this annotation silences; the update below carries it too.
     */
    @SuppressLint("LongLogTag")
    public static long addUserAuditTopicFieldMap(V2_User_Audit_Topic_Field_Map record, DBHelper database){
        // Create and/or open the database for writing
        SQLiteDatabase db = database.getWritableDatabase();

        long rowId = 0;

        // The insert is committed only when setTransactionSuccessful runs, and endTransaction in
        // the finally block rolls it back after any exception.
        db.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + database + "]");
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(TOPIC_ID, record.getTopic_id());
            values.put(FIELD_ID, record.getField_id());
            values.put(IS_MENDATORY, record.getIs_mendatory());
            values.put(FIELD_VALUE, record.getField_value());

            // A throw here leaves rowId at 0, which is the failure value callers must test.
            rowId = db.insertOrThrow(TABLE_V2_USER_AUDIT_TOPIC_FIELD_MAP, null, values);
            System.out.println("Audit ID = " + rowId);
            Log.d(TAG, "Rows Inserted -- " + rowId);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            db.endTransaction();
        }

        return rowId;
    }


    @SuppressLint("LongLogTag")
    public static boolean updateUserAuditTopicFieldMap(V2_User_Audit_Topic_Field_Map record,  DBHelper database){

        SQLiteDatabase db = database.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(TOPIC_ID, record.getTopic_id());
            values.put(FIELD_ID, record.getField_id());
            values.put(IS_MENDATORY, record.getIs_mendatory());
            values.put(FIELD_VALUE, record.getField_value());

            // Updating row
            int rows = db.update(TABLE_V2_USER_AUDIT_TOPIC_FIELD_MAP, values, ID+"= ?",
                    new String[] { record.getId()});
            if (rows != 0) {
                // updated; we are good; return
                Log.d(TAG, "Number of rows updated - " + rows);
                return true;
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }


    /**
     * Returns one DynamicField per map row of the given topic and user audit whose field_id has a
     * match in v2_new_field_master; the inner join drops map rows with no master entry.
     */
    public static ArrayList<DynamicField> getFieldsByTopic(DBHelper helper, String userAuditId,String topicId) {
        ArrayList<DynamicField> fieldList = new ArrayList<>();

        // Only three master columns are selected beside qfm.*, so names such as id and field_id in
        // the result refer to the map row when read by name below.
        String selectQuery="SELECT fm.field_label,fm.field_name,fm.field_type,qfm.* " +
                "FROM v2_new_field_master fm " +
                "INNER JOIN " + TABLE_V2_USER_AUDIT_TOPIC_FIELD_MAP +
                " qfm ON fm.field_id=qfm." + FIELD_ID +
                " where qfm." + TOPIC_ID + " = ?" +
                " AND qfm." + USER_AUDIT_ID + " = ?";


        System.out.println("-------------------------");
        System.out.println("Dynamic Field Query");
        System.out.println("-------------------------");
        System.out.println("userAuditID = [" + userAuditId + "], topicServerID = [" + topicId + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("-------------------------");


        SQLiteDatabase db = helper.getReadableDatabase();
        // Arguments are bound in placeholder order, topic first and user audit second, which is
        // the reverse of the method's parameter order; swapping them would match the wrong rows or
        // none.
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(topicId), String.valueOf(userAuditId) });

        // A null or empty cursor skips the loop and yields an empty list.
        if (cursor != null && cursor.moveToFirst()) {
            System.out.println("Row Count -----> = " + cursor.getCount());
            do {

                DynamicField dynamicField = new DynamicField();
                dynamicField.setID(cursor.getString(cursor.getColumnIndex(ID)));
                dynamicField.setTopicServerID(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                dynamicField.setUserAuditID(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                dynamicField.setFieldServerID(cursor.getString(cursor.getColumnIndex(FIELD_ID)));
                dynamicField.setFieldValue(cursor.getString(cursor.getColumnIndex(FIELD_VALUE)));
                dynamicField.setFieldMand(cursor.getString(cursor.getColumnIndex(IS_MENDATORY)));
                // These three come from the master table and are looked up by their literal column
                // names, since this class has no constants for them.
                dynamicField.setFieldName(cursor.getString(cursor.getColumnIndex("field_name")));
                dynamicField.setFieldLabel(cursor.getString(cursor.getColumnIndex("field_label")));
                dynamicField.setFieldType(cursor.getString(cursor.getColumnIndex("field_type")));

                fieldList.add(dynamicField);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return fieldList;
    }


    /**
     * Returns every map row of one user audit with all six columns and no ORDER BY; a null
     * userAuditId is bound as the text "null" by String.valueOf.
     */
    public static ArrayList<V2_User_Audit_Topic_Field_Map> getAllUserAuditTopicFieldMap(DBHelper helper, String userAuditId) {
        ArrayList<V2_User_Audit_Topic_Field_Map> tFieldMapList = new ArrayList<V2_User_Audit_Topic_Field_Map>();
        String selectQuery = "Select * from " + TABLE_V2_USER_AUDIT_TOPIC_FIELD_MAP + " tfm where tfm." + USER_AUDIT_ID +
                " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditId + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(userAuditId) });
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                V2_User_Audit_Topic_Field_Map tFieldMap = new V2_User_Audit_Topic_Field_Map();

                tFieldMap.setId(cursor.getString(cursor.getColumnIndex(ID)));
                tFieldMap.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                tFieldMap.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));
                tFieldMap.setField_id(cursor.getString(cursor.getColumnIndex(FIELD_ID)));
                tFieldMap.setIs_mendatory(cursor.getString(cursor.getColumnIndex(IS_MENDATORY)));
                tFieldMap.setField_value(cursor.getString(cursor.getColumnIndex(FIELD_VALUE)));
                tFieldMapList.add(tFieldMap);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return tFieldMapList;
    }

}
