/*
 * Keeps, per audit, the link between a question, its topic and a field_id, together with an
 * is_mandatory flag and the entered field_value, in v2_user_audit_question_field_map. Rows are
 * added by addUserAuditQuestionFieldMap. They can be rewritten in full by id, or have only
 * field_value changed by audit, question and field through updateUserField, and
 * truncateQuestionFieldMap clears them for every audit at once. getFieldMasterData joins the map
 * to v2_user_audit_field_master to get the label, name and type of each field attached to a
 * question. getAllUserAuditQuestionFieldMap returns an audit's raw map rows, values included.
 * Every method takes the DBHelper as a parameter and holds no state of its own.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_New_Field_Master;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Question_Field_Map;

import java.util.ArrayList;

public class V2_User_Audit_Question_Field_MapDB {
    public static final String TABLE_V2_USER_AUDIT_QUESTION_FIELD_MAP = "v2_user_audit_question_field_map";
    private static final String TAG = "V2UserAuditQuestionFieldMap";
    /**
     * Column names used as ContentValues keys, in the WHERE clauses and as cursor lookup names.
     * V2QUESTION_ID maps to question_id, which the join in getFieldMasterData also relies on.
     */
    public static final String ID = "id";
    public static final String USER_AUDIT_ID = "user_audit_id";
    public static final String V2QUESTION_ID = "question_id";
    public static final String TOPIC_ID = "topic_id";
    public static final String FIELD_ID = "field_id";
    public static final String IS_MANDATORY = "is_mandatory";
    public static final String FIELD_VALUE = "field_value";

    @SuppressLint("LongLogTag")
    public static long addUserAuditQuestionFieldMap(V2_User_Audit_Question_Field_Map record, DBHelper db) {
        long id = 0;
        SQLiteDatabase database = db.getWritableDatabase();
        database.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + db + "]");
            ContentValues values = new ContentValues();

            values.put(ID, record.getId());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(V2QUESTION_ID, record.getQuestion_id());
            values.put(TOPIC_ID, record.getTopic_id());
            values.put(FIELD_ID, record.getField_id());
            values.put(IS_MANDATORY, record.getIs_mandatory());
            values.put(FIELD_VALUE, record.getField_value());

            id = database.insertOrThrow(TABLE_V2_USER_AUDIT_QUESTION_FIELD_MAP, null, values);
            System.out.println("Audit ID = " + id);

            Log.d(TAG, "Rows Inserted -- " + id);

            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.d(TAG, "Error while trying to add case to database");
        } finally {
            database.endTransaction();
        }

        return id;
    }

    @SuppressLint("LongLogTag")
    public static boolean updateUserAuditQuestionFieldMap(V2_User_Audit_Question_Field_Map record, DBHelper db) {

        SQLiteDatabase database = db.getWritableDatabase();
        int row = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(ID, record.getId());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(V2QUESTION_ID, record.getQuestion_id());
            values.put(TOPIC_ID, record.getTopic_id());
            values.put(FIELD_ID, record.getField_id());
            values.put(IS_MANDATORY, record.getIs_mandatory());
            values.put(FIELD_VALUE, record.getField_value());

            row = database.update(TABLE_V2_USER_AUDIT_QUESTION_FIELD_MAP, values, ID + "= ?", new String[]{record.getId()});

            if (row != 0) {
                Log.d(TAG, "Number of rows updated - " + row);
                return true;
            }

        } catch (SQLiteException e) {
            Log.d(TAG, "Error while trying to update user");
        }
        return false;
    }

    @SuppressLint("LongLogTag")
    public static void truncateQuestionFieldMap(DBHelper databaseHandler) {
        String query = "DELETE FROM " + TABLE_V2_USER_AUDIT_QUESTION_FIELD_MAP;
        Log.d(TAG, query);

        SQLiteDatabase database = databaseHandler.getReadableDatabase();
        database.execSQL(query);
    }


    /**
     * Returns the field master entries attached to one question of one audit, each carrying only
     * field_id, label, name and type. The map's own columns, such as field_value and is_mandatory,
     * are selected through qfm.* but not copied into the result.
     */
    public static ArrayList<V2_New_Field_Master> getFieldMasterData(DBHelper db, String userAuditID, String questionID, String topicID) {
        ArrayList<V2_New_Field_Master> fieldList = new ArrayList<>();

        // The inner join drops map rows that have no matching field master row of the same audit
        // (each audit holds its own copy of the field master). Both tables expose field_id, but
        // the join condition makes them equal, so reading either column gives the same value.
        String selectQuery = "SELECT fm.field_id,fm.field_label,fm.field_name,fm.field_type" +
                ",qfm.* FROM v2_user_audit_field_master fm " +
                "INNER JOIN " + TABLE_V2_USER_AUDIT_QUESTION_FIELD_MAP + " qfm " +
                "ON fm.field_id=qfm." + FIELD_ID + " AND fm.user_audit_id=qfm." + USER_AUDIT_ID +
                " where qfm." + V2QUESTION_ID + " = ?" +
                " AND qfm." + USER_AUDIT_ID + " = ? ";
        System.out.println("-------------------------");
        System.out.println("Dynamic Field Query");
        System.out.println("-------------------------");
        System.out.println("userAuditID = [" + userAuditID + "], questionServerID = [" + questionID + "], topicServerID = [" + topicID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("-------------------------");


        SQLiteDatabase database = db.getReadableDatabase();
        // Bind order follows the placeholders: question id first, then audit id.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(questionID), String.valueOf(userAuditID)});
        if (cursor.moveToFirst()) {
            do {
                V2_New_Field_Master record = new V2_New_Field_Master();
                record.setField_id(cursor.getString(cursor.getColumnIndex("field_id")));
                record.setField_label(cursor.getString(cursor.getColumnIndex("field_label")));
                record.setField_name(cursor.getString(cursor.getColumnIndex("field_name")));
                record.setField_type(cursor.getString(cursor.getColumnIndex("field_type")));
                fieldList.add(record);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return fieldList;
    }

    /**
     * Sets only field_value on rows matching the audit, question and field ids, leaves every other
     * column unchanged, and returns the number of rows changed. It returns 0 both when nothing
     * matches and when an exception is thrown, because the exception is printed and row keeps its
     * initial 0.
     */
    public static int updateUserField(DBHelper db, String userAuditID, String questionServerID, String topicServerID, String fieldID, String value) {
        SQLiteDatabase database = db.getWritableDatabase();

        int row = 0;
        try {
            ContentValues values = new ContentValues();
            values.put(FIELD_VALUE, value);

            System.out.println("UserAuditQuestionFieldMapDB.updateUserField");
            System.out.println("userAuditID = [" + userAuditID + "], questionServerID = [" + questionServerID + "], topicServerID = [" + topicServerID + "], fieldServerID = [" + fieldID + "], value = [" + value + "]");
            System.out.println("values = " + values);

            // If several rows share the same audit, question and field ids, every one of them gets
            // the same value, and the returned count shows how many, for example 2.
            row = database.update(
                    V2_User_Audit_Question_Field_MapDB.TABLE_V2_USER_AUDIT_QUESTION_FIELD_MAP, values,
                    V2_User_Audit_Question_Field_MapDB.USER_AUDIT_ID + "=? and " +
                            V2_User_Audit_Question_Field_MapDB.V2QUESTION_ID + "=? and " +
                            V2_User_Audit_Question_Field_MapDB.FIELD_ID + "=? ",
                    new String[]{userAuditID, questionServerID, fieldID});

            if (row != 0) {
                System.out.print("Number of rows updated - " + row);
                return row;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    /**
     * Returns every map row of an audit with all seven columns read as text, including the
     * field_value and is_mandatory that getFieldMasterData leaves out. The list is empty, never
     * null, when the audit has no rows.
     */
    public static ArrayList<V2_User_Audit_Question_Field_Map> getAllUserAuditQuestionFieldMap(DBHelper db, String userAuditID) {
        ArrayList<V2_User_Audit_Question_Field_Map> questionList = new ArrayList<>();

        String selectQuery = "Select * from " + TABLE_V2_USER_AUDIT_QUESTION_FIELD_MAP + " qfm where qfm." + USER_AUDIT_ID + " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase database = db.getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});

        if (cursor.moveToFirst()) {
            do {
                V2_User_Audit_Question_Field_Map record = new V2_User_Audit_Question_Field_Map();

                record.setId(cursor.getString(cursor.getColumnIndex(ID)));
                record.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                record.setQuestion_id(cursor.getString(cursor.getColumnIndex(V2QUESTION_ID)));
                record.setField_id(cursor.getString(cursor.getColumnIndex(FIELD_ID)));
                record.setIs_mandatory(cursor.getString(cursor.getColumnIndex(IS_MANDATORY)));
                record.setField_value(cursor.getString(cursor.getColumnIndex(FIELD_VALUE)));
                record.setTopic_id(cursor.getString(cursor.getColumnIndex(TOPIC_ID)));

                questionList.add(record);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return questionList;
    }
}
