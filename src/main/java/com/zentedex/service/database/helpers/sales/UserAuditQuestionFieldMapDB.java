/*
 * Keeps per-audit values of dynamic fields in a local SQLite table, one row for each user audit,
 * topic, question and field. Rows are added by the insert method. They are changed in two ways:
 * all of their columns can be rewritten by server ID, or updateUserField can set just the value
 * through the four-part key. They are read back alone for a whole audit, or joined with the
 * fieldMaster table to add each field's label, name and type. Count helpers report the rows for
 * one server ID, one question in one audit, or the whole table. Every method is static and opens
 * the database through the DBHelper it is given; the only class state is the log tag.
 */
package com.zentedex.service.database.helpers.sales;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.sales.DynamicField;
import com.zentedex.service.modal.sales.FieldMaster;
import com.zentedex.service.modal.sales.UserAuditQuestionFieldMap;
import com.zentedex.service.utlis.DateTimeUtil;

import java.util.ArrayList;

public class UserAuditQuestionFieldMapDB {
    private static final String TAG = "UserAuditQuestionFieldMapDB";

    public UserAuditQuestionFieldMapDB() {
    }

    // Table Name
    public static final String TABLE_USER_AUDIT_QUESTION_FIELD_MAP = "dss_user_audit_question_field_map";

    // Table Columns
    public static final String UAQFM_ID = "id";
    /**
     * Several columns of this table, including qserverid, topicServerID, field_server_id, is_mand
     * and field_value, have no constant and are written as literals in each method, so renaming
     * one needs every literal changed.
     */
    public static final String UAQFM_SERVER_ID = "uaqfm_serverid";
    public static final String USER_AUDIT_ID = "user_audit_id";
    public static final String AUDITEE_SERVER_ID = "auditee__server_id";
    public static final String IS_MAND = "auditee_id";
    public static final String STATUS = "status";
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String CREATED_DATE = "created_date";
    public static final String UPDATED_DATE = "updated_date";
    public static final String SYNC_STATUS = "sync_status";

    /****************************************************************
     * Method for inserting a question field map in database
     ***************************************************************/
    public static long addUserAuditQuestionFieldMap(UserAuditQuestionFieldMap userAuditQuestionFieldMap, DBHelper dbHelper) {
        // The database is opened outside the try, so a failure to open it reaches the caller.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // This stays 0 if the insert throws, so 0 means no row was added; otherwise it is the new
        // row id.
        long resultValue = 0;
        try {
            ContentValues values = new ContentValues();

            values.put(UAQFM_SERVER_ID, userAuditQuestionFieldMap.getServerID());
            values.put(UserAuditQuestionFieldMapDB.USER_AUDIT_ID, userAuditQuestionFieldMap.getUserAuditID());
            // These literal column names must match the same literals used in the updates and in
            // the join queries below, or the rows written here will not be found.
            values.put("qserverid", userAuditQuestionFieldMap.getQueServerID());
            values.put("topicServerID", userAuditQuestionFieldMap.getTopicServerID());
            values.put("field_server_id", userAuditQuestionFieldMap.getFieldServerID());
            values.put("is_mand", userAuditQuestionFieldMap.getIsMand());
            values.put("field_value", userAuditQuestionFieldMap.getFieldValue());

            // Only the created date is set on insert. Within this class updated_date is written
            // only by updateUserField.
            values.put(CREATED_DATE, DateTimeUtil.getCurrentDate());
            // The sync status comes from the object as given, with no default here.
            values.put(SYNC_STATUS, userAuditQuestionFieldMap.getSyncStatus());

            // insertOrThrow throws instead of returning -1, and the catch logs a fixed message
            // without the exception, so the return is 0.
            resultValue = db.insertOrThrow(TABLE_USER_AUDIT_QUESTION_FIELD_MAP, null, values);
            System.out.println("values = " + values);
            System.out.println("Rows Inserted -- " + resultValue);

        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        }
        return resultValue;
    }

    /****************************************************************
     * Method for updating a question field map in database
     ***************************************************************/
    public static int updateUserAuditQuestionFieldMap(UserAuditQuestionFieldMap userAuditQuestionFieldMap, DBHelper dbHelper) {

        int numberOfRowsEffected = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            // The server ID and created date are not in these values, so they keep their inserted
            // contents while the other mapped columns are overwritten.
            values.put("qserverid", userAuditQuestionFieldMap.getQueServerID());
            values.put(UserAuditQuestionFieldMapDB.USER_AUDIT_ID, userAuditQuestionFieldMap.getUserAuditID());
            values.put("topicServerID", userAuditQuestionFieldMap.getTopicServerID());
            values.put("field_server_id", userAuditQuestionFieldMap.getFieldServerID());
            values.put("is_mand", userAuditQuestionFieldMap.getIsMand());
            values.put("field_value", userAuditQuestionFieldMap.getFieldValue());
            values.put(SYNC_STATUS, userAuditQuestionFieldMap.getSyncStatus());

            // Every row with the object's server ID is rewritten. When none match, 0 is returned
            // and no row is inserted.
            numberOfRowsEffected = db.update(TABLE_USER_AUDIT_QUESTION_FIELD_MAP, values, UAQFM_SERVER_ID + "= ?", new String[]{userAuditQuestionFieldMap.getServerID()});

            if (numberOfRowsEffected != 0) {
                System.out.print("Number of rows updated - " + numberOfRowsEffected);
            }
        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return numberOfRowsEffected;
    }

    /****************************************************************
     * Update User Audit User FIeld Value
     ***************************************************************/
    public static int updateUserField(DBHelper dbHelper,
                                      String userAuditID,
                                      String questionServerID,
                                      String topicServerID,
                                      String fieldServerID,
                                      String value) {

        int numberOfRowsEffected = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            // Only the value and the updated date change, so the row's key columns, mandatory flag
            // and sync status are left as they were.
            values.put("field_value", value);
            values.put(UPDATED_DATE, DateTimeUtil.getCurrentDate());

            System.out.println("UserAuditQuestionFieldMapDB.updateUserField");
            System.out.println("userAuditID = [" + userAuditID + "], questionServerID = [" + questionServerID + "], topicServerID = [" + topicServerID + "], fieldServerID = [" + fieldServerID + "], value = [" + value + "]");
            System.out.println("values = " + values);

            // The placeholders are in the order audit, topic, question, field. The argument array
            // below follows that order, which is why questionServerID, the second parameter, is
            // bound third.
            String whereClause = "" +
                    "" + USER_AUDIT_ID + "=? and " +
                    "" + "topicServerID" + "=? and " +
                    "" + "qserverid" + "=? and " +
                    "" + "field_server_id" + "=? " +
                    "";

            // All four key parts must match, so at most the rows for one field of one question in
            // one topic of one audit change. If that row was never inserted, nothing is created
            // and 0 is returned.
            numberOfRowsEffected = db.update(TABLE_USER_AUDIT_QUESTION_FIELD_MAP, values, whereClause, new String[]{
                    userAuditID,
                    topicServerID,
                    questionServerID,
                    fieldServerID
            });

            if (numberOfRowsEffected != 0) {
                System.out.print("Number of rows updated - " + numberOfRowsEffected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numberOfRowsEffected;
    }


    /****************************************************************
     * Get dynamic fields of a question in a user audit topic
     ***************************************************************/
    public static ArrayList<DynamicField> getFieldsByQuestion(DBHelper dbHelper,
                                                              String userAuditID,
                                                              String questionServerID,
                                                              String topicServerID) {

        ArrayList<DynamicField> dynamicFieldArrayList = new ArrayList<>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // The inner join drops map rows whose field_server_id has no fieldMaster row. If
        // fieldMaster held two rows with the same field_server_id, each map row would appear
        // twice. From fieldMaster only the label, name and type are selected; every other column
        // comes from the map row.
        String selectQuery = "SELECT fm." + "field_label" + "," +
                "fm." + "field_name" + "," +
                "fm." + "field_type" + "," +
                "qfm.*" +
                " " +
                "FROM " + "fieldMaster" + " fm " +

                "INNER JOIN " + TABLE_USER_AUDIT_QUESTION_FIELD_MAP + " qfm ON fm." + "field_server_id" + "=qfm." + "field_server_id" + " " +
                "where qfm." + "qserverid" + " = ? " +
                "AND qfm." + UserAuditQuestionFieldMapDB.USER_AUDIT_ID + " = ? " +
                "AND qfm." + "topicServerID" + " = ?";

        System.out.println("-------------------------");
        System.out.println("Dynamic Field Query");
        System.out.println("-------------------------");
        System.out.println("userAuditID = [" + userAuditID + "], questionServerID = [" + questionServerID + "], topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("-------------------------");

        // Bind order is question, audit, topic, which must follow the placeholder order in the
        // query rather than the parameter order.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{
                String.valueOf(questionServerID),
                String.valueOf(userAuditID),
                String.valueOf(topicServerID)
        });
        // With no matching rows the loop is skipped and an empty list is returned, never null.
        if (cursor.moveToFirst()) {
            do {
                // The id column read next can only come from the map row, because fm contributes
                // just label, name and type, so the ID set is the map row's local id.
                DynamicField dynamicField = new DynamicField();

                // Common columns
                dynamicField.setID(cursor.getString(cursor.getColumnIndex(UAQFM_ID)));
                dynamicField.setTopicServerID(cursor.getString(cursor.getColumnIndex("topicServerID")));
                dynamicField.setUserAuditID(cursor.getString(cursor.getColumnIndex(UserAuditQuestionFieldMapDB.USER_AUDIT_ID)));
                dynamicField.setqServerID(cursor.getString(cursor.getColumnIndex("qserverid")));

                // Specific columns
                dynamicField.setQueFieldMapServerID(cursor.getString(cursor.getColumnIndex("field_server_id")));
                // In this query field_server_id appears only once, through qfm.*, and the join
                // makes it equal to the fieldMaster value, so both setters get the same ID.
                dynamicField.setFieldServerID(cursor.getString(cursor.getColumnIndex("field_server_id")));
                dynamicField.setFieldValue(cursor.getString(cursor.getColumnIndex("field_value")));
                dynamicField.setFieldName(cursor.getString(cursor.getColumnIndex("field_name")));
                dynamicField.setFieldLabel(cursor.getString(cursor.getColumnIndex("field_label")));
                dynamicField.setFieldType(cursor.getString(cursor.getColumnIndex("field_type")));
                dynamicField.setFieldMand(cursor.getString(cursor.getColumnIndex("is_mand")));
                dynamicFieldArrayList.add(dynamicField);
            } while (cursor.moveToNext());
        }
        // The cursor is closed only after the loop, so an exception inside the loop leaves it
        // open.
        cursor.close();
        return dynamicFieldArrayList;
    }


    /****************************************************************
     * Get All Question Field Map
     ***************************************************************/
    public static ArrayList<UserAuditQuestionFieldMap> getAllQuestionFieldMap(DBHelper dbHelper, String userAuditID) {

        ArrayList<UserAuditQuestionFieldMap> userAuditQuestionFieldMapList = new ArrayList<>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // There is no join here, so every map row of the audit is returned, including fields with
        // no fieldMaster entry, across all topics and questions.
        String selectQuery = "SELECT * FROM " + TABLE_USER_AUDIT_QUESTION_FIELD_MAP + " WHERE " + USER_AUDIT_ID + " = ?";

        System.out.println("-------------------------");
        System.out.println("Dynamic Field Query");
        System.out.println("-------------------------");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("-------------------------");

        // String.valueOf turns a null audit ID into the text "null", which is bound as an ordinary
        // string.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});
        if (cursor.moveToFirst()) {
            do {
                UserAuditQuestionFieldMap userAuditQuestionFieldMap = new UserAuditQuestionFieldMap();

                // Common columns
                userAuditQuestionFieldMap.setID(cursor.getString(cursor.getColumnIndex(UAQFM_ID)));
                userAuditQuestionFieldMap.setTopicServerID(cursor.getString(cursor.getColumnIndex("topicServerID")));
                userAuditQuestionFieldMap.setQueServerID(cursor.getString(cursor.getColumnIndex("qserverid")));
                userAuditQuestionFieldMap.setUserAuditID(cursor.getString(cursor.getColumnIndex(UserAuditQuestionFieldMapDB.USER_AUDIT_ID)));
                userAuditQuestionFieldMap.setFieldServerID(cursor.getString(cursor.getColumnIndex("field_server_id")));
                userAuditQuestionFieldMap.setFieldValue(cursor.getString(cursor.getColumnIndex("field_value")));
                userAuditQuestionFieldMap.setIsMand(cursor.getString(cursor.getColumnIndex("is_mand")));
                userAuditQuestionFieldMap.setCreatedDate(cursor.getString(cursor.getColumnIndex(CREATED_DATE)));
                // This is null for rows that updateUserField has never touched, since the insert
                // and the full update do not set it.
                userAuditQuestionFieldMap.setUpdatedDate(cursor.getString(cursor.getColumnIndex(UPDATED_DATE)));

                userAuditQuestionFieldMapList.add(userAuditQuestionFieldMap);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return userAuditQuestionFieldMapList;
    }


    /****************************************************************
     * Get FieldMaster data
     ***************************************************************/
    public static ArrayList<FieldMaster> getFieldMasterData(DBHelper dbHelper,
                                                            String userAuditID,
                                                            String questionServerID,
                                                            String topicServerID) {

        ArrayList<FieldMaster> dynamicFieldArrayList = new ArrayList<>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Both fm.field_server_id and qfm.* are selected, so the result has two columns named
        // field_server_id. The join condition makes them equal, so whichever one getColumnIndex
        // finds gives the same value.
        String selectQuery = "SELECT fm." + "field_server_id" + "," +
                "fm." + "field_label" + "," +
                "fm." + "field_name" + "," +
                "fm." + "field_type" + "," +
                "qfm.*" +
                " " +
                "FROM " + "fieldMaster" + " fm " +

                "INNER JOIN " + TABLE_USER_AUDIT_QUESTION_FIELD_MAP + " qfm ON fm." + "field_server_id" + "=qfm." + "field_server_id" + " where " +
                "qfm." + "qserverid" + " = ? " +
                "AND qfm." + UserAuditQuestionFieldMapDB.USER_AUDIT_ID + " = ? " +
                "AND qfm." + "topicServerID" + " = ?";

        System.out.println("-------------------------");
        System.out.println("Dynamic Field Query");
        System.out.println("-------------------------");
        System.out.println("userAuditID = [" + userAuditID + "], questionServerID = [" + questionServerID + "], topicServerID = [" + topicServerID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("-------------------------");

        // As in getFieldsByQuestion, the bind order of question, audit, topic follows the
        // placeholders, not the parameter order.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{
                String.valueOf(questionServerID),
                String.valueOf(userAuditID),
                String.valueOf(topicServerID)
        });
        // An empty result gives an empty list; each row becomes one FieldMaster that carries both
        // the field definition and this audit's stored value.
        if (cursor.moveToFirst()) {
            do {
                FieldMaster dynamicField = new FieldMaster();

                // Specific columns
                dynamicField.setServerID(cursor.getString(cursor.getColumnIndex("field_server_id")));
                dynamicField.setLabel(cursor.getString(cursor.getColumnIndex("field_label")));
                dynamicField.setName(cursor.getString(cursor.getColumnIndex("field_name")));
                dynamicField.setType(cursor.getString(cursor.getColumnIndex("field_type")));
                dynamicField.setValue(cursor.getString(cursor.getColumnIndex("field_value")));
                dynamicField.setIsMandatory(cursor.getString(cursor.getColumnIndex("is_mand")));

                dynamicField.setTopicServerID(cursor.getString(cursor.getColumnIndex("topicServerID")));
                dynamicField.setQuestionServerID(cursor.getString(cursor.getColumnIndex("qserverid")));
                dynamicField.setUserAuditServerID(cursor.getString(cursor.getColumnIndex(UserAuditQuestionFieldMapDB.USER_AUDIT_ID)));

                dynamicFieldArrayList.add(dynamicField);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dynamicFieldArrayList;
    }

    /****************************************************************
     * Get count of records by server ID
     ***************************************************************/

    public static int checkUserQuestionMapServerIDExists(String uaquServerID, DBHelper dbHelper) {
        // Whole rows are selected and counted, so duplicates of a server ID give a count above 1.
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_QUESTION_FIELD_MAP + " WHERE " + UAQFM_SERVER_ID + " = ?";
        Log.d(TAG, countQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // A null server ID becomes the text "null" before binding.
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(uaquServerID)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /* * Getting UserAuditQuestionFieldMap Count */
    public static int getUserAuditQuestionFieldMap(DBHelper dbHelper) {
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_QUESTION_FIELD_MAP;
        Log.d(TAG, countQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = 0;
        // On an empty table moveToFirst fails and 0 is returned; otherwise the full row count is
        // returned, and the cursor is closed either way.
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getCount();
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    /**
     * Counts the rows of one question within one user audit. Every topic and field is counted, so
     * the result can exceed 1 even for a single question.
     */
    public static int checkQuestionFieldIDExists(String questionServerID, String userAuditId, DBHelper dbHelper) {
        String countQuery = "SELECT  * FROM " + TABLE_USER_AUDIT_QUESTION_FIELD_MAP + " WHERE " + "qserverid" + " = ?" +
                " AND " + USER_AUDIT_ID + " = ?";
        System.out.println("countQuery = " + countQuery);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The question ID is bound first and the audit ID second, matching the order of the two
        // placeholders.
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(questionServerID), String.valueOf(userAuditId)});
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
