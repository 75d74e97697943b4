/*
 * Persists and reads each question's column values for an audit (norms, experience, qualification,
 * part number, model and specification) in v2_user_audit_question_column_value, one row per
 * V2_User_Audit_Question_Column_Value. The insert copies the model into ContentValues keyed by the
 * column constants, including the record's own id, and the reader maps the same columns back for
 * rows filtered by user_audit_id.
 */
package com.zentedex.service.database.helpers.v2_new;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.modal.v2_new_service.V2_User_Audit_Question_Column_Value;

import java.util.ArrayList;

public class V2_User_Audit_Question_Column_ValueDB {
    private static final String TAG = "V2NewQuestionColumnValue";

    public static final String TABLE_V2_USER_AUDIT_QUESTION_COLUMN_VALUE = "v2_user_audit_question_column_value";

    /**
     * V2QUESTION_ID maps to the column question_id. Both the insert and the reader go through
     * these constants, so renaming a column means changing only its constant's value.
     */
    public static final String ID = "id";
    public static final String USER_AUDIT_ID = "user_audit_id";
    public static final String V2QUESTION_ID = "question_id";
    public static final String NORMS = "norms";
    public static final String EXPERIENCE = "experience";
    public static final String QUALIFICATION = "qualification";
    public static final String PART_NO = "part_no";
    public static final String APP_MODEL = "app_model";
    public static final String SPECIFICATION = "specification";


    @SuppressLint("LongLogTag")
    public static long addUserAuditQuestionColumnValue(V2_User_Audit_Question_Column_Value record, DBHelper db) {
        long id = 0;
        SQLiteDatabase database = db.getWritableDatabase();
        database.beginTransaction();
        try {
            System.out.println("record = [" + record + "], database = [" + db + "]");
            ContentValues values = new ContentValues();

            values.put(ID, record.getId());
            values.put(USER_AUDIT_ID, record.getUser_audit_id());
            values.put(V2QUESTION_ID, record.getQuestion_id());
            values.put(NORMS, record.getNorms());
            values.put(EXPERIENCE, record.getExperience());
            values.put(QUALIFICATION, record.getQualification());
            values.put(PART_NO, record.getPart_no());
            values.put(APP_MODEL, record.getApp_model());
            values.put(SPECIFICATION, record.getSpecification());

            id = database.insertOrThrow(TABLE_V2_USER_AUDIT_QUESTION_COLUMN_VALUE, null, values);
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

    /**
     * Returns every column-value row of one audit, with each column read as text. The list is
     * empty, never null, when the audit has no rows, and row order is whatever SQLite returns
     * because the query has no ORDER BY.
     */
    public static ArrayList<V2_User_Audit_Question_Column_Value> getAllUserAuditQuestionColumnValue(DBHelper db, String userAuditID) {
        ArrayList<V2_User_Audit_Question_Column_Value> questionList = new ArrayList<>();

        String selectQuery = "Select * from " + TABLE_V2_USER_AUDIT_QUESTION_COLUMN_VALUE + " qcv where qcv." + USER_AUDIT_ID + " = ?";
        System.out.println("----------------------------------------------------------------------");
        System.out.println("UserAuditQuestionTopicMapDB.getALlQuestion");
        System.out.println("userAuditID = [" + userAuditID + "]");
        System.out.println("selectQuery = " + selectQuery);
        System.out.println("----------------------------------------------------------------------");

        SQLiteDatabase database = db.getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(userAuditID)});

        if (cursor.moveToFirst()) {
            do {
                V2_User_Audit_Question_Column_Value record = new V2_User_Audit_Question_Column_Value();

                // A SQL NULL in any column becomes a null field on the model; no defaults are
                // filled in.
                record.setId(cursor.getString(cursor.getColumnIndex(ID)));
                record.setUser_audit_id(cursor.getString(cursor.getColumnIndex(USER_AUDIT_ID)));
                record.setQuestion_id(cursor.getString(cursor.getColumnIndex(V2QUESTION_ID)));
                record.setNorms(cursor.getString(cursor.getColumnIndex(NORMS)));
                record.setExperience(cursor.getString(cursor.getColumnIndex(EXPERIENCE)));
                record.setQualification(cursor.getString(cursor.getColumnIndex(QUALIFICATION)));
                record.setPart_no(cursor.getString(cursor.getColumnIndex(PART_NO)));
                record.setApp_model(cursor.getString(cursor.getColumnIndex(APP_MODEL)));
                record.setSpecification(cursor.getString(cursor.getColumnIndex(SPECIFICATION)));

                questionList.add(record);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return questionList;
    }
}
