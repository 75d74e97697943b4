/*
 * Keeps the app's local SQLite database in one SQLiteOpenHelper subclass. String constants name
 * every table and column, onCreate builds the full schema, and onUpgrade brings older files
 * forward. SQLiteOpenHelper sets the call order: onConfigure runs on each open and turns on
 * foreign-key enforcement, onCreate runs only for a new file, and onUpgrade runs when the stored
 * version is below DATABASE_VERSION. onUpgrade reruns onCreate, whose CREATE TABLE IF NOT EXISTS
 * statements add only absent tables, and then appends missing columns after asking isColumnExists.
 * getInstance shares one helper across the process, and dropDatabase and truncateDatabase remove
 * tables or rows through that helper.
 */
package com.zentedex.service.database;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

/**
 * Extends SQLiteOpenHelper, so the framework opens, creates and version-checks the file named
 * DATABASE_NAME. Everything else in the class is either a name constant or a schema step. Many
 * column constants hold the same string: ID, USER_ID, UAM_ID and MODEL_ID all resolve to "id", for
 * example, which makes them aliases. Changing one string renames that column in every table built
 * from any constant that carries it. Tables already on a device keep their old columns, because
 * onCreate only creates tables that do not exist.
 */
public class DBHelper extends SQLiteOpenHelper {
    public static final String TAG = "DBHelper";

    // Database Version
    public static final int DATABASE_VERSION = 8;

    // Database Name
    public static final String DATABASE_NAME = "db_dss_service";

    /**
     * checkDataBase passes this path straight to SQLiteDatabase.openDatabase. The helper's own
     * file is located from DATABASE_NAME and the Context given to the constructor, not from this
     * value.
     */
    public static final String DB_FULL_PATH = "";

    /**
     * Private, unlike the other names, so only this class refers to the has_category column
     * through it. onCreate declares the column in v2_dss_user_audit_master and
     * v2_auditMasterTable, and onUpgrade adds it to both when a file lacks it.
     */
    private static final String HAS_CATEGORY = "has_category";
    /**
     * Names of the first-generation master and mapping tables. onCreate, truncateDatabase and
     * onUpgrade reach these tables only through the constants, so each string is the table's name
     * on disk. Editing a value makes the code address a different table, which onCreate or
     * onUpgrade would create empty. The old table stays in the file with its rows.
     */
    public static final String TABLE_CATEGORY_MASTER = "categoryMasterTable";
    public static final String TABLE_TOPIC_MASTER = "topicMasterTable";
    public static final String TABLE_QUESTION_MASTER = "questionMasterTable";
    public static final String TABLE_AUDIT_MASTER = "auditMasterTable";
    public static final String TABLE_AUDIT_CATEGORY_MAP = "auditCategoryMap";
    public static final String TABLE_QUESTION_TOPIC_MAP = "questionTopicMap";
    public static final String TABLE_SYNC = "syncMasterTable";
    public static final String TABLE_USER_MASTER = "userMasterTable";
    public static final String TABLE_STATE_MASTER = "stateMaster";
    public static final String TABLE_CITY_MASTER = "cityMaster";
    public static final String TABLE_FIELD_MASTER = "fieldMaster";
    public static final String TABLE_TOPIC_FIELD_MAP = "topicFieldMap";
    public static final String TABLE_QUESTION_FIELD_MAP = "questionFieldMap";
    /**
     * Tables that onCreate builds with the dss_user_audit_ prefix, apart from
     * dss_user_audit_master itself, carry a user_audit_id column. Each pairs the columns of a
     * master table with that id, so every audit keeps its own set of rows.
     */
    public static final String TABLE_USER_AUDIT_MASTER = "dss_user_audit_master";
    public static final String TABLE_DSS_USER_AUDIT_JOB_ROLE_EMP_PARAMETER_MAPPING = "dss_user_audit_job_role_emp_parameter_mapping";
    public static final String TABLE_DSS_USER_AUDIT_JOB_ROLE_EMP_TRAINING_MAPPING = "dss_user_audit_job_role_emp_training_mapping";
    public static final String TABLE_USER_AUDIT_QUESTION_MASTER = "dss_user_audit_question_master";
    public static final String TABLE_USER_AUDIT_CATEGORY_MAP = "dss_user_audit_category_map";
    public static final String TABLE_USER_AUDIT_TOPIC_MAP = "dss_user_audit_Topic_map";
    public static final String TABLE_USER_AUDIT_QUESTION_FIELD_MAP = "dss_user_audit_question_field_map";
    public static final String TABLE_USER_AUDIT_TOPIC_FIELD_MAP = "dss_user_audit_topic_field_map";
    public static final String TABLE_USER_AUDIT_OPTION_MASTER = "dss_user_audit_option_master";
    public static final String TABLE_USER_AUDIT_QUESTION_TOPIC_MAP = "dss_user_audit_question_topic_map";
    public static final String TABLE_ROLE_MASTER = "dss_role_master";
    public static final String TABLE_DSS_JOB_ROLE_MASTER = "dss_job_role_master";
    public static final String TABLE_DSS_TRAINING_MASTER = "dss_training_master";
    public static final String TABLE_DSS_JOB_ROLE_TRAINING_MAP = "dss_job_role_training_map";
    public static final String TABLE_DSS_EXPERIENCE_MASTER = "dss_experience_master";
    public static final String TABLE_DSS_JOB_ROLE_EXPERINCE_MAP = "dss_job_role_experience_map";
    public static final String TABLE_DSS_OPTION_LIST_MASTER = "dss_option_list_master";
    public static final String TABLE_DSS_OPTION_LIST_QUESTION_MAPPING = "dss_option_list_question_mapping";
    public static final String TABLE_DSS_MANPOWER_JOB_ROLE_MASTER = "dss_manpower_job_role_master";
    public static final String TABLE_DSS_MANPOWER_EXPERIENCE_MASTER = "dss_manpower_experience_master";
    public static final String TABLE_DSS_MANPOWER_EMP_EDU_QUALIFICATION_MASTER = "dss_manpower_emp_edu_quali_master";
    public static final String TABLE_DSS_MANPOWER_PARAMETER_MASTER = "dss_manpower_parameter_master";
    public static final String TABLE_DSS_MANPOWER_TRAINING_MASTER = "dss_manpower_training_master";
    public static final String TABLE_DSS_MANPOWER_JOB_ROLE_EXPERINCE_MAP = "dss_manpower_job_role_experience_map";
    public static final String TABLE_DSS_MANPOWER_JOB_ROLE_TRAINING_MAP = "dss_manpower_job_role_training_map";
    public static final String TABLE_DSS_MANPOWER_EMP_PARAMETER_MAP = "dss_manpower_emp_parameter_map";
    public static final String TABLE_DSS_EMP_TRAINING_MAP = "dss_emp_training_map";
    public static final String TABLE_DSS_MANPOWER_EMP_TRAINING_MAP = "dss_manpower_emp_training_map";
    public static final String TABLE_DSS_USER_AUDIT_JOB_ROLE_AVAILABILITY = "dss_user_audit_job_role_availability";
    public static final String TABLE_DSS_USER_AUDIT_JOB_ROLE_TRAINING = "dss_user_audit_job_role_training";
    public static final String TABLE_DSS_USER_AUDIT_SALES_EXPERIENCE_MASTER = "dss_user_audit_sales_experience_master";
    public static final String TABLE_DSS_USER_AUDIT_PARAMETER_MASTER = "dss_user_audit_parameter_master";
    public static final String TABLE_DSS_USER_AUDIT_JOB_ROLE_PARAMETER_MAP = "dss_user_audit_job_role_parameter_map";
    public static final String TABLE_DSS_USER_AUDIT_JOB_ROLE_TRAINING_MAP = "dss_user_audit_job_role_training_map";
    public static final String TABLE_DSS_USER_AUDIT_EXPERIENCE_MASTER = "dss_user_audit_experience_master";
    public static final String TABLE_DSS_USER_AUDIT_JOB_ROLE_EXPERIENCE_MAP = "dss_user_audit_job_role_experience_map";
    public static final String TABLE_DSS_USER_AUDIT_TRAINING_MASTER = "dss_user_audit_training_master";
    public static final String TABLE_DSS_USER_AUDIT_MANPOWER_JOB_ROLE_MASTER = "dss_user_audit_manpower_job_role_master";
    public static final String TABLE_DSS_USER_AUDIT_OPTION_LIST_MASTER = "dss_user_audit_option_list_master";
    public static final String TABLE_DSS_USER_AUDIT_OPTION_QUESTION_TOPIC_MAP = "dss_user_audit_option_question_topic_map";
    /**
     * The manpower audit details and summary tables point at an audit through user_audit_id and
     * auditee__server_id. onUpgrade adds many of their columns when a file lacks them, so an
     * upgraded file can hold those columns in a different order than a fresh one.
     */
    public static final String TABLE_MANPOWER_AUDIT_DETAILS_TABLE = "dss_manpower_audit_details";
    public static final String TABLE_MANPOWER_DEALER_EMP_MASTER_TABLE = "dss_manpower_dealer_emp_master";
    public static final String TABLE_MANPOWER_AUDIT_SUMMARY_TABLE = "dss_manpower_audit_summary";
    public static final String TABLE_DSS_USER_AUDIT_EMP_JOB_ROLE_PARAMETER_MAP = "dss_user_audit_emp_job_role_parameter_map";
    public static final String TABLE_MODEL_MASTER = "dss_model_master";

    /**
     * The v2_ names form the second schema generation, and truncateDatabase clears none of them.
     * Several come in pairs: a v2_new_ master and a v2_user_audit_ table with the same columns
     * plus user_audit_id, such as v2_new_topic_master and v2_user_audit_topic_master.
     */
    public static final String TABLE_V2_AUDIT_QUESTION_MAP = "v2_audit_question_map";
    public static final String TABLE_V2_QUESTION_MASTER = "v2_questionMasterTable";
    public static final String TABLE_V2_AUDIT_MASTER = "v2_auditMasterTable";
    /**
     * A column name placed among the table names. auditMasterTable declares allow_auditee_respond
     * with default 'Y', so rows inserted without a value hold 'Y'.
     */
    public static final String ALLOW_AUDITEE_RESPOND = "allow_auditee_respond";
    public static final String TABLE_V2_QUESTION_OBSERVATION_MAP = "v2_question_obervation_map";
    public static final String TABLE_V2_USER_AUDIT_MASTER = "v2_dss_user_audit_master";
    public static final String TABLE_V2_USER_DEFAULT_AUDIT_MASTER = "v2_user_default_audit_master";
    /**
     * Holds "audit_id", which only v2_new_audit_category_map uses in this class. AUDIT_ID holds
     * "id", so the two constants address different columns.
     */
    public static final String V2AUDIT_ID = "audit_id";
    public static final String TABLE_V2_USER_AUDIT_OLD_QUESTION_MASTER = "v2_user_audit_old_question_master";
    public static final String TABLE_V2_USER_AUDIT_QUESTION_MASTER = "v2_user_audit_question_master";
    public static final String TABLE_V2_USER_AUDIT_QUESTION_OBERVATION_MAP = "v2_user_audit_question_obervation_map";
    public static final String TABLE_V2_USER_AUDIT_QUESTION_COLUMN_VALUE = "v2_user_audit_question_column_value";
    public static final String TABLE_V2_NEW_WARRANTY_QUESTION_MASTER = "v2_new_warranty_question_master";
    public static final String TABLE_V2_USER_AUDIT_WARRANTY_QUE_ANS_MASTER = "v2_user_audit_warranty_que_ans_master";
    public static final String TABLE_V2_USER_AUDIT_WARRANTY_ROW_DATA = "v2_user_audit_warranty_row_data";
    public static final String TABLE_V2_AUDIT_ACTION_PLAN = "v2_audit_action_plan";
    public static final String TABLE_V2_NEW_USER_AUDIT_QUESTION_TOPIC_MAP = "v2_new_user_audit_question_topic_map";
    /**
     * The v2_ question tables link questions through question_id (V2QUESTION_ID), while the
     * first-generation tables use qid (QUESTION_ID and QID). topic_name and question_type likewise
     * replace the older topicName and qtype columns.
     */
    public static final String V2QUESTION_ID = "question_id";
    public static final String V2TOPIC_NAME = "topic_name";
    public static final String V2QUESTION_TYPE = "question_type";
    /**
     * Names the dealer_remark column of v2_new_user_audit_question_topic_map. DEALER_REMARK,
     * despite its similar name, resolves to supervisor_comment, which is a different column of
     * that same table.
     */
    public static final String V2DEALER_REMARK = "dealer_remark";
    public static final String TABLE_V2_CROSS_AUDIT_STATUS_MASTER = "v2_cross_audit_status_master";
    public static final String TABLE_V2_CROSS_AUDIT_USER_ACCESS_TEMPORARY_MAP = "v2_cross_audit_user_access_temporary_map";

    /**
     * v2_audit_config_master stores alias/value rows whose status defaults to 'N'.
     */
    public static final String TABLE_V2_AUDIT_CONFIG_MASTER = "v2_audit_config_master";
    /**
     * temporaryMapUserMaster has every userMasterTable column plus start_date, end_date,
     * temp_map_status and dealer_type. Neither truncateDatabase nor the upgrade ALTERs touch it.
     */
    public static final String TABLE_TEMPORARY_MAP_USER_MASTER = "temporaryMapUserMaster";

    /**
     * This value spells column in full, while the value of
     * TABLE_V2_USER_AUDIT_CATEGORY_CLOUMN_MAPPING reads cloumn. Hand-written SQL must copy each
     * name exactly, so refer to both tables only through their constants.
     */
    public static final String TABLE_V2_NEW_CATEGORY_CLOUMN_MAPPING = "v2_new_category_column_mapping";
    public static final String TABLE_V2_NEW_CATEGORY_DEPENDANT_MAPPING = "v2_new_category_dependant_mapping";
    public static final String TABLE_V2_NEW_CATEGORY_MASTER = "v2_new_category_master";
    public static final String TABLE_V2_NEW_FIELD_MASTER = "v2_new_field_master";
    /**
     * v2_new_new_question_master is the question master of the v2_new_ set.
     * v2_user_audit_new_question_master holds the per-audit rows, which add required, available,
     * achieved_score, no_of_trained, remark and isSaved.
     */
    public static final String TABLE_V2_NEW_NEW_QUESTION_MASTER = "v2_new_new_question_master";
    public static final String TABLE_V2_NEW_QUESTION_COLUMN_VALUE = "v2_new_question_column_value";
    public static final String TABLE_V2_NEW_QUESTION_TOPIC_MAP = "v2_new_question_topic_map";
    public static final String TABLE_V2_NEW_TOPIC_FIELD_MAP = "v2_new_topic_field_map";
    public static final String TABLE_V2_NEW_TOPIC_MASTER = "v2_new_topic_master";
    public static final String TABLE_V2_NEW_USER_AUDIT_PARAMETER_MASTER = "v2_new_user_audit_parameter_master";
    public static final String TABLE_V2_NEW_AUDIT_CATEGORY_MAP = "v2_new_audit_category_map";
    public static final String TABLE_V2_NEW_QUESTION_FIELD_MAP = "v2_new_question_field_map";
    /**
     * The two old-question tables keep the qid, qtype and q_desc column layout of the
     * first-generation question tables, stored under v2_ names. The user-audit one adds
     * user_audit_id.
     */
    public static final String TABLE_V2_NEW_OLD_QUESTION_MASTER = "v2_new_old_question_master";
    public static final String TABLE_V2_USER_AUDIT_CATEGORY_MAP = "v2_user_audit_category_map";
    public static final String TABLE_V2_USER_AUDIT_FIELD_MASTER = "v2_user_audit_field_master";
    public static final String TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER = "v2_user_audit_new_question_master";
    public static final String TABLE_V2_USER_AUDIT_QUESTION_FIELD_MAP = "v2_user_audit_question_field_map";
    public static final String TABLE_V2_USER_AUDIT_TOPIC_FIELD_MAP = "v2_user_audit_topic_field_map";
    public static final String TABLE_V2_USER_AUDIT_TOPIC_MASTER = "v2_user_audit_topic_master";
    public static final String TABLE_V2_USER_AUDIT_CATEGORY_CLOUMN_MAPPING = "v2_user_audit_category_cloumn_mapping";
    public static final String TABLE_V2_NEW_QUESTION_FORMULA_MAPPING = "v2_new_question_formula_mapping";
    public static final String TABLE_V2_USER_AUDIT_QUESTION_FORMULA_MAPPING = "v2_user_audit_question_formula_mapping";
    public static final String TABLE_V2_NEW_WARRANTY_TOPIC_MASTER = "v2_new_warranty_topic_master";
    public static final String TABLE_V2_USER_AUDIT_WARRANTY_TOPIC_MASTER = "v2_user_audit_warranty_topic_master";
    public static final String TABLE_V2_USER_AUDIT_WARRANTY_QUESTION_MASTER = "v2_user_audit_warranty_question_master";
    public static final String TABLE_V2_AUDIT_ACTION_PLAN_REMARKS_HISTORY = "v2_audit_action_plan_remarks_history";
    public static final String TABLE_V2_USER_AUDIT_CATEGORY_MASTER = "v2_user_audit_category_master";

    /**
     * getInstance fills this lazily, and nothing in this class clears it. The field is public and
     * not final, so an assignment anywhere else changes which helper later getInstance calls
     * return.
     */
    public static DBHelper sInstance;

    /**
     * Shared column names. ID, like AUDIT_ID, USER_ID, ROLE_ID, MODEL_ID and UAM_ID further down,
     * holds "id", the autoincrement key of whichever table declares it. SERVER_ID holds serverID,
     * a separate column stored beside that key in the job-role, training, experience and manpower
     * tables.
     */
    public static final String ID = "id";
    public static final String SERVER_ID = "serverID";
    public static final String TITLE = "title";
    public static final String AUDITOR_ROLE = "auditor_role";
    public static final String AUDITEE_ROLE = "auditee_role";
    public static final String AUDITREVIEWER_ROLE = "reviewer_role";
    /**
     * BUID, BU_ID and AUDIT_BUID all hold "buid", so any of them addresses the same column.
     */
    public static final String BUID = "buid";
    public static final String BU_ID = "buid";
    public static final String STATUS = "status";
    /**
     * AUDIT_ID is "id", the local autoincrement key of auditMasterTable. AUDIT_SERVER_ID is
     * "auditID", the column that auditCategoryMap, dss_user_audit_master and the v2 audit tables
     * use to refer to an audit.
     */
    public static final String AUDIT_ID = "id";
    public static final String AUDIT_SERVER_ID = "auditID";
    /**
     * auditMapid is the autoincrement key of auditCategoryMap. auditMapserverID sits beside it as
     * TEXT.
     */
    public static final String AUDIT_MAP_ID = "auditMapid";
    public static final String AUDIT_MAP_SERVER_ID = "auditMapserverID";

    /**
     * category_id is the local key of categoryMasterTable and the category link in the v2_ tables.
     * category_server_id is what topicMasterTable, questionMasterTable and the dss_user_audit_
     * tables store to name a category.
     */
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_SEVER_ID = "category_server_id";
    public static final String CATEGORY_PARENT_ID = "parent_category_id";
    public static final String CATEGORY_NAME = "category_name";
    public static final String CATEGORY_STATUS = "status";
    public static final String CATEGORY_IS_DELETE = "is_delete";
    public static final String CATEGORY_ORDER_BY = "order_by";
    public static final String CATEGORY_WEIGHTAGE = "weightage";
    /**
     * The stored column name is is_manpower_aduit, spelled as shown. onUpgrade adds it to
     * dss_user_audit_category_map with default 'N' when an older file lacks it.
     */
    public static final String CATEGORY_IS_MANPOWER_AUDIT = "is_manpower_aduit";

    /**
     * topic_id keys topicMasterTable locally and links topics in the v2_ tables. topicServerID and
     * topicName are the camel-case names that the first-generation tables use.
     */
    public static final String TOPIC_ID = "topic_id";
    public static final String TOPIC_SEVER_ID = "topicServerID";
    public static final String TOPIC_NAME = "topicName";
    /**
     * WIEGHTAGE, WEIGHTAGE, CATEGORY_WEIGHTAGE, QUESTION_WIEGHTAGE, UAQM_WIEGHTAGE and
     * UAQTM_WIEGHTAGE all hold "weightage". UATM_WEIGHTAGE and QUESTION_TOPIC_MAP_WEIGHTAGE hold
     * "wieghtage" instead, the name used in dss_user_audit_Topic_map and questionTopicMap. The two
     * sets address different columns, and a query on those two tables must use the second set.
     */
    public static final String WIEGHTAGE = "weightage";
    public static final String ORDER_BY = "order_by";

    /**
     * questionMasterTable stores order as orderBy, while most other tables use order_by (ORDER_BY,
     * CATEGORY_ORDER_BY, UAQM_ORDER_BY). Choose the constant that matches the table being queried.
     */
    public static final String QUESTION_ORDER_BY = "orderBy";
    public static final String QUESTION_IS_DELETE = "is_delete";
    /**
     * These camel-case flags are questionMasterTable columns. The dss_user_audit_ and old-question
     * tables store the same kinds of flag as comment_mand, has_adherence and has_target_date.
     */
    public static final String QUESTION_COMMENT_MANDATORY = "commentMand";
    public static final String QUESTION_IMAGE_MANDATORY = "image_mand";
    public static final String QUESTION_HAS_ADHERENCE = "hasAdherence";
    public static final String QUESTION_HAS_TARGET_DATE = "hasTargetDate";
    public static final String QUESTION_NAME = "question_name";
    public static final String QUESTION_WIEGHTAGE = "weightage";
    public static final String QUESTION_DESC = "question_desc";


    /**
     * QUESTION_TYPE and QTYPE both hold "qtype". V2QUESTION_TYPE holds question_type for the v2
     * new-question tables.
     */
    public static final String QUESTION_TYPE = "qtype";
    public static final String QUESTION_STATUS = "status";
    public static final String QUESTION_DESCENDING = "qdesc";
    public static final String QUESTION_FIELD_MAP_SERVER_ID = "qfmSeverID";
    /**
     * QUESTION_ID and QID hold the same "qid". In v2_questionMasterTable that column is the
     * autoincrement key; in questionMasterTable it is an ordinary INTEGER beside the id key. Most
     * first-generation map tables link questions through qserverid (QUESTION_SEVER_ID) instead.
     */
    public static final String QUESTION_ID = "qid";
    public static final String QID = "qid";
    public static final String QUESTION_SEVER_ID = "qserverid";
    /**
     * USERS_ID is user_id, a column of v2_cross_audit_user_access_temporary_map. USER_ID is "id",
     * the key of userMasterTable, and SYNC_USER_ID is userID in syncMasterTable. These are three
     * separate column names.
     */
    public static final String USERS_ID = "user_id";
    public static final String AUDIT_STATUS = "status";
    /**
     * temp_map_status appears only in temporaryMapUserMaster.
     */
    public static final String TEMP_MAP_STATUS = "temp_map_status";

    /**
     * These constants all hold "id" and name the same key column of their table; none adds a
     * separate column.
     */
    public static final String QUESTION__MASTER_ID = "id";
    public static final String QUESTION_FIELD_MAP_ID = "id";
    public static final String TOPIC_FIELD_MAP_ID = "id";
    public static final String QUESTION_TOPIC_MAP_ID = "id";
    public static final String QUESTION_TOPIC_MAP_SERVER_ID = "serverID";
    public static final String QTYPE = "qtype";
    /**
     * IS_MANDATORY and IS_MENDATORY both hold is_mandatory. IS_MAND is the separate is_mand column
     * of the dss_user_audit_ field-map tables.
     */
    public static final String IS_MANDATORY = "is_mandatory";
    public static final String IS_MENDATORY = "is_mandatory";
    /**
     * state_id and city_id are the local keys of stateMaster and cityMaster. Through USER_STATE_ID
     * and USER_CITY_ID they are also plain TEXT columns of userMasterTable.
     */
    public static final String STATE_ID = "state_id";
    public static final String CITY_ID = "city_id";

    /**
     * syncID is the autoincrement key of syncMasterTable.
     */
    public static final String SYNC_TABLE_ID = "syncID";


    /**
     * Column names of userMasterTable and temporaryMapUserMaster. city_name, region_name and
     * role_id are also added by onUpgrade to older files, where they land after the other columns.
     */
    public static final String USER_ID = "id";
    public static final String USER_CODE = "code";
    public static final String USER_NAME = "username";
    public static final String USER_FIRST_NAME = "first_name";
    public static final String USER_MIDDLE_NAME = "middle_name";
    public static final String USER_LAST_NAME = "last_name";
    public static final String USER_CITY_NAME = "city_name";
    public static final String USER_REGION_NAME = "region_name";
    public static final String USER_EMAIL = "email";
    public static final String USER_ENTITY_ID = "entity_id";
    public static final String USER_MOBILE = "mobile";
    public static final String USER_ADDRESS1 = "address1";
    public static final String USER_ADDRESS2 = "address2";
    public static final String USER_LATITUDE = "latitude";
    public static final String USER_LONGTITUDE = "longitude";
    public static final String USER_CITY_ID = "city_id";
    public static final String USER_STATE_ID = "state_id";
    public static final String USER_PINCODE = "pincode";
    public static final String USER_PHONE = "phone";
    public static final String USER_STATUS = "status";
    /**
     * USER_SERVER_CREATED_BY and USER_SERVER_CREATED_DATE hold serverCreatedBy and
     * serverCreatedDate. These differ from the serverCreated_by and serverCreated_date names the
     * CREATE statements use. USER_SERVER_UPDATED_BY and USER_SERVER_UPDATED_DATE hold the same
     * strings as UPDATED_BY and UPDATED_DATE.
     */
    public static final String USER_SERVER_CREATED_BY = "serverCreatedBy";
    public static final String USER_SERVER_UPDATED_BY = "updated_by";
    public static final String USER_SERVER_CREATED_DATE = "serverCreatedDate";
    public static final String USER_SERVER_UPDATED_DATE = "updated_date";
    /**
     * USER_CREATED_DATE holds created_by and USER_UPDATED_DATE holds created_date. Each addresses
     * the column its value names, whatever the constant's name says.
     */
    public static final String USER_CREATED_DATE = "created_by";
    public static final String USER_UPDATED_DATE = "created_date";
    public static final String USER_AGENT = "user_agent";
    /**
     * UAQM_USER_AGENT equals USER_AGENT and UAQM_IP_ADDRESS equals IP_ADDRESS.
     * dss_user_audit_master stores the device as auditor_device (AUDITED_DEVICE), while
     * dss_user_audit_question_master uses device_type (UAQM_DEVICE).
     */
    public static final String UAQM_USER_AGENT = "user_agent";
    public static final String UAQM_DEVICE = "device_type";
    public static final String UAQM_IP_ADDRESS = "ip_address";
    public static final String AUDITED_DEVICE = "auditor_device";
    public static final String IP_ADDRESS = "ip_address";
    public static final String UAQM_IMEI = "imei";
    public static final String AUDITOR_SERVER_ID = "auditor_server_id";
    /**
     * auditee_id is used by v2_user_audit_category_map. The value of AUDITEE_SERVER_ID has a
     * double underscore, auditee__server_id, and literal SQL must match it exactly.
     */
    public static final String AUDITEE_ID="auditee_id";
    public static final String AUDITEE_SERVER_ID="auditee__server_id";
    /**
     * created_by, updated_date, updated_by and created_date are the local audit columns. Many
     * tables pair them with the serverCreated_by family, so both local and server values are kept
     * side by side.
     */
    public static final String CREATED_BY = "created_by";
    public static final String UPDATED_DATE = "updated_date";
    public static final String UPDATED_BY = "updated_by";
    public static final String CREATED_DATE = "created_date";
    /**
     * userServerID is the server-side id column of userMasterTable and temporaryMapUserMaster,
     * stored as TEXT.
     */
    public static final String USER_SEVER_ID = "userServerID";
    public static final String STATE_NAME = "state_name";
    public static final String CITY_NAME = "city_name";
    /**
     * data_updated_date appears only in v2_questionMasterTable and v2_auditMasterTable.
     */
    public static final String DATA_UPDATED_DATE = "data_updated_date";

    /**
     * field_id keys fieldMaster and links fields in the v2_ tables, while field_server_id is the
     * link in the first-generation maps. FILED_NAME and FIELD_NAME both hold field_name.
     */
    public static final String FIELD_ID = "field_id";
    public static final String FIELD_SERVER_ID = "field_server_id";
    public static final String FIELD_LABEL = "field_label";
    public static final String FILED_NAME = "field_name";
    public static final String FIELD_VALUE = "field_value";
    public static final String FIELD_TYPE = "field_type";
    /**
     * user_audit_id is TEXT in tables such as dss_user_audit_question_master and
     * dss_manpower_audit_summary. It is INTEGER in the v2_ tables and in
     * dss_manpower_audit_details. SQLite converts values by each column's own affinity, so the
     * same id may be stored as text in one table and as a number in another.
     */
    public static final String USER_AUDIT_ID = "user_audit_id";

    /**
     * country_server_id and country_name are both NOT NULL in stateMaster.
     */
    public static final String COUNTRY_SERVER_ID = "country_server_id";
    public static final String COUNTRY_NAME = "country_name";

    public static final String CITY_SERVER_ID = "city_server_id";
    /**
     * is_saved is a column of v2_user_audit_question_master, where it defaults to 'N', and of
     * v2_user_audit_warranty_row_data. ISSAVED holds the separate isSaved column of
     * v2_user_audit_new_question_master.
     */
    public static final String IS_SAVED = "is_saved";

    /**
     * state_server_id is stateMaster's server id, and cityMaster stores it to link each city to a
     * state.
     */
    public static final String STATE_SERVER_ID = "state_server_id";
    /**
     * auditedStartDate, auditedEndDate and auditCompleteFlag appear in both dss_user_audit_master
     * and v2_dss_user_audit_master. In the v2 table auditCompleteFlag defaults to NULL.
     */
    public static final String AUDITED_START_DATE = "auditedStartDate";
    public static final String AUDITED_END_DATE = "auditedEndDate";
    public static final String AUDIT_COMPLETE_FLAG = "auditCompleteFlag";


    /**
     * Columns of the dss_user_audit_ tables. The _ID constants here hold "id", and each _SERVER_ID
     * holds its own name. UAQFM_SERVER_ID and UATFM_SERVER_ID both hold uaqfm_serverid, so the
     * question-field and topic-field tables use the same server-id column name.
     */
    public static final String UAQFM_SERVER_ID = "uaqfm_serverid";
    public static final String UAQM_ID = "id";
    public static final String UAM_ID = "id";
    public static final String UAQOM_ID = "uaqom_id";
    public static final String UACM_ID = "id";
    public static final String UATM_ID = "id";
    public static final String UAQTM_ID = "id";
    public static final String UAQM_SERVER_ID = "uaqm_server_id";
    public static final String UAM_SERVER_ID = "uam_serverid";
    public static final String UAQOM_SERVER_ID = "uaqom_server_id";
    public static final String UACM_SERVER_ID = "uacm_server_id";
    public static final String UATM_SERVER_ID = "uatm_server_id";
    public static final String UAQTM_SERVER_ID = "uaqtm_server_id";
    /**
     * is_delete is the column in dss_user_audit_question_master. dss_user_audit_question_topic_map
     * stores its column as isDelete (UAQTM_IS_DELETE), so these constants cannot replace each
     * other.
     */
    public static final String UAQM_IS_DELETE = "is_delete";
    public static final String UAQM_REMARK = "remark";
    public static final String UAQM_ATTACHMENT = "attachment";
    public static final String UAQM_TARGET_DATE = "target_date";
    public static final String UAQM_ANSWERS = "answers";
    public static final String UAQTM_IS_VERIFIED = "is_verified";
    public static final String UAQM_WIEGHTAGE = "weightage";
    public static final String UAQM_COMMENT_MAND = "comment_mand";
    public static final String UAQM_IMAGE_MAND = "image_mand";
    public static final String UAQM_SYNC_DATE = "sync_date";
    public static final String UAQM_ORDER_BY = "order_by";
    public static final String UAQM_Q_DESC = "q_desc";
    /**
     * targetDate is the column in dss_user_audit_question_topic_map. target_date (TARGET_DATE,
     * UAQM_TARGET_DATE) is the name in v2_audit_action_plan and
     * v2_new_user_audit_question_topic_map.
     */
    public static final String TARGETED_DATE = "targetDate";
    public static final String UAQTM_IS_DELETE = "isDelete";
    public static final String UAQTM_WIEGHTAGE = "weightage";
    /**
     * audited_score and verified_score are REAL in the dss_user_audit_ question tables but TEXT in
     * v2_new_user_audit_question_topic_map. Sorting by them there compares text, so '10' orders
     * before '9'.
     */
    public static final String UAQTM_AUDITED_SCORE = "audited_score";
    public static final String UAQTM_VERIFIED_SCORE = "verified_score";
    public static final String UAQTM_ANSWER = "answer";
    public static final String UATM_WEIGHTAGE = "wieghtage";
    public static final String UATM_ORDER_BY = "orderBy";
    public static final String VERIFIED_SCORE = "verified_score";

    /**
     * These are the server-side audit columns the CREATE statements use. syncMasterTable has none
     * of them and instead records lastTimeSynced per tablename and userID.
     */
    public static final String SERVER_CREATED_BY = "serverCreated_by";
    public static final String SERVER_UPDATED_BY = "serverUpdated_by";
    public static final String SERVER_CREATED_DATE = "serverCreated_date";
    public static final String SERVER_UPDATED_DATE = "serverUpdated_date";
    public static final String SYNC_SERVER_CREATED_DATE = "serverCreatedDate";
    public static final String SYNC_LAST_TIME = "lastTimeSynced";
    public static final String SYNC_USER_ID = "userID";
    public static final String SYNC_TABLE_NAME = "tablename";
    /**
     * The default of sync_status depends on the table. It is 'N' in syncMasterTable and the
     * dss_user_audit_ tables, 'Y' in auditCategoryMap, questionTopicMap, stateMaster, cityMaster,
     * userMasterTable and dss_role_master, NULL in several v2_ tables, and '' wherever onUpgrade
     * adds it.
     */
    public static final String SYNC_STATUS = "sync_status";



    public static final String AUDIT_TITLE = "title";
    /**
     * audit_type defaults to NULL in both v2 audit tables when onCreate makes them, but to ''
     * where onUpgrade adds it. v2_cross_audit_user_access_temporary_map gives it its own default.
     */
    public static final String AUDIT_TYPE = "audit_type";

    /**
     * Columns of the two question formula-mapping tables, where each is TEXT. FORULA_DEPENDENT
     * holds formula_dependent. DEPENDENT_CATEGORY_IDS is a different column, used by the v2
     * category tables.
     */
    public static final String DEP_COLUMN = "dep_column";
    public static final String FORMULA = "formula";
    public static final String FORULA_DEPENDENT = "formula_dependent";
    public static final String DEPENDENT_CATEGORY_IDS = "dependent_category_ids";
    public static final String DEPENDENT_CATEGORY_ID = "dependent_category_id";
    public static final String DEPENDENT_QUESTION_ID = "dependent_question_id";

    public static final String ANS = "ans";
    /**
     * CATEGORY_PARENT_ID and PARENT_CATEGORY_ID hold the same string. categoryMasterTable and the
     * v2 category tables declare the column INTEGER, while dss_user_audit_category_map declares it
     * TEXT.
     */
    public static final String PARENT_CATEGORY_ID = "parent_category_id";
    public static final String PARENT_JOB_ROLE_ID = "parent_job_role_id";

    /**
     * name is the category-name column of v2_new_category_master; the other category tables use
     * category_name.
     */
    public static final String NAME = "name";
    public static final String FIELD_NAME = "field_name";

    /**
     * tfms_serverID is the server-id column of topicFieldMap.
     */
    public static final String TOPIC_FIELD_MAP_SERVER_ID = "tfms_serverID";

    public static final String QUESTION_TOPIC_MAP_IS_DELETE = "is_delete";
    public static final String QUESTION_TOPIC_MAP_WEIGHTAGE = "wieghtage";

    /**
     * ROLE_SERVER_ID holds role_id. In dss_role_master it is an INTEGER beside the id key.
     * userMasterTable, the job-role training maps and dss_manpower_audit_details store it as TEXT
     * to point at a role.
     */
    public static final String ROLE_SERVER_ID = "role_id";
    public static final String ROLE_ENTITY_ID = "entityID";
    public static final String ROLE_NAME = "roleName";

    /**
     * score_id appears in dss_user_audit_job_role_training as TEXT.
     */
    public static final String SCORE_ID = "score_id";
    public static final String REMARK = "remark";
    public static final String TYPE = "type";
    public static final String ACTION = "action";
    public static final String COMPLETION_DATE = "completion_date";
    public static final String AUDIT_BUID = "buid";

    /**
     * Image and comment flag columns, each with _IN_CASE_YES and _IN_CASE_NO variants. They are
     * TEXT wherever declared, and the two old-question tables default them to NULL.
     */
    public static final String HAS_IMAGE = "has_image";
    public static final String IMAGE_MAND = "image_mand";
    public static final String IMAGE_MAND_IN_CASE_YES = "image_mand_in_case_yes";
    public static final String IMAGE_MAND_IN_CASE_NO = "image_mand_in_case_no";
    public static final String HAS_COMMENT = "has_comment";
    public static final String COMMENT_MAND = "comment_mand";
    public static final String COMMENT_MAND_IN_CASE_YES = "comment_mand_in_case_yes";
    public static final String COMMENT_MAND_IN_CASE_NO = "comment_mand_in_case_no";

    /**
     * is_submit is a TEXT column of dss_manpower_audit_summary with no default.
     */
    public static final String IS_SUBMIT = "is_submit";

    /**
     * These service and PDI volume columns of dss_manpower_audit_summary are all TEXT. SQL
     * arithmetic on them relies on SQLite converting numeric-looking text.
     */
    public static final String AVG_MONTHLY_SERVICE_VOL = "avg_monthly_service_vol";
    public static final String AVG_DAILY_SERVICE_VOL = "avg_daily_service_vol";
    public static final String AVG_MONTHLY_PDI_VOL = "avg_monthly_pdi_vol";
    public static final String AVG_DAILY_PDI_VOL = "avg_daily_pdi_vol";
    /**
     * total_score is TEXT in dss_manpower_audit_summary but INTEGER in dss_manpower_audit_details.
     */
    public static final String TOTAL_SCORE = "total_score";

    public static final String OPTION_VALUE = "option_value";

    /**
     * has_vehicle_regd_no and is_vehicle_regd_no_mand default to NULL in
     * v2_question_obervation_map but to 'N' in v2_user_audit_question_obervation_map.
     */
    public static final String HAS_VEHICLE_REGD_NO = "has_vehicle_regd_no";
    public static final String IS_VEHICLE_REGD_NO_MAND = "is_vehicle_regd_no_mand";

    public static final String TARGET_DATE = "target_date";

    /**
     * A table name placed among the columns. Its table pairs job_role_id and parameter_id with the
     * three score columns below, all TEXT.
     */
    public static final String TABLE_DSS_MANPOWER_JOB_ROLE_PARAMETER_MAP = "dss_manpower_job_role_parameter_map";
    public static final String GOOD_SCORE = "good_score";
    public static final String CAN_BE_IMPROVED_SCORE = "can_be_improved_score";
    public static final String NOT_SATISFACTORY_SCORE = "not_satisfactory_score";

    public static final String DSS_TRAINING_MASTERCOL = "dss_training_mastercol";

    public static final String WEIGHTAGE = "weightage";

    /**
     * score is TEXT in every table that declares it here. The max_deducted columns are TEXT
     * columns of v2_user_audit_category_map that default to NULL.
     */
    public static final String SCORE = "score";
    public static final String MAX_DEDUCTED_CATEGORY1 = "max_deducted_category1";
    public static final String MAX_DEDUCTED_CATEGORY2 = "max_deducted_category2";
    public static final String TOTAL_MARKS_DEDUCTED = "total_marks_deducted ";

    /**
     * training_id and emp_id link training and employee rows. TRAINING_VALUE holds trainging_value
     * and TRAINING_DATE holds trainging_date, while TRAINING_VALUE1 and TRAINING_DATE1 further
     * down hold training_value and training_date. Each pair therefore addresses a different
     * column.
     */
    public static final String TRAINING_ID = "training_id";
    public static final String EMP_ID = "emp_id";
    public static final String TRAINING_VALUE = "trainging_value";
    public static final String TRAINING_DATE = "trainging_date";
    /**
     * training_weightage, parameter_weightage, experience_weightage and availability_weightage are
     * FLOAT columns of dss_manpower_audit_details, each next to a matching _score column.
     * onUpgrade adds each of these pairs to older files.
     */
    public static final String TRAINIG_WIEGHTAGE = "training_weightage";
    public static final String PARAMETER_ID = "parameter_id";
    public static final String SCORE_VALUE = "score_value";
    public static final String PARAMETER_WIEGHTAGE = "parameter_weightage";
    public static final String SCORE_TYPE = "score_type";
    public static final String PARAMETER_SCORE = "parameter_score";

    public static final String EXPERIENCE_WIEGHTAGE = "experience_weightage";
    public static final String EXPERIENCE_SCORE = "experience_score";
    /**
     * job_role_id is the job-role link in the user-audit and manpower map tables.
     * dss_job_role_experience_map uses job_id (JOB_ID) instead.
     */
    public static final String JOB_ROLE_ID = "job_role_id";
    public static final String EXPERIENCE_VALUE = "experience_value";

    public static final String AVAILABLITY_WIEGHTAGE= "availability_weightage";
    public static final String AVAILABLITY_SCORE="availability_score";
    /**
     * no_of_available is INTEGER in dss_manpower_audit_details. max_availability_score is TEXT in
     * dss_manpower_job_role_master but REAL in dss_user_audit_manpower_job_role_master.
     */
    public static final String NO_OF_AVAILABLE="no_of_available";
    public static final String MAX_AVAILABILITY_SCORE = "max_availability_score";
    /**
     * Employee columns of dss_manpower_dealer_emp_master. Each is TEXT, so dob is stored as text
     * and any date ordering depends on its text format.
     */
    public static final String EMP_NAME = "emp_name";
    public static final String EMP_DESIGNATION = "designation";
    public static final String EMP_QUALIFICATION = "qualification";
    public static final String DOB = "dob";
    public static final String WORKING_STATUS = "working_status";
    public static final String BASIC_TRAINING = "basic_training";
    public static final String ENGINE_EXPERT_TRAINING = "engine_expert_training";
    public static final String ELECTRICAL_EXPERT_TRAINING = "electrical_expert_training";
    public static final String REMARKS = "remarks";
    /**
     * experience_id links experience rows in several maps and in the dealer employee master.
     * EXPERIENCE, holding experience, is a separate text column of the two v2 question
     * column-value tables.
     */
    public static final String EXPERIENCE_ID="experience_id";
    public static final String EXPERIENCE="experience";
    public static final String JOB_ROLE_NAME = "job_role_name";
    public static final String DESCRIPTION = "description";
    /**
     * max_score is TEXT in dss_job_role_master, dss_training_master and
     * dss_manpower_job_role_master. It is REAL or FLOAT in the per-audit job-role master and in
     * both v2 new-question tables, and TEXT again in v2_user_audit_warranty_row_data.
     */
    public static final String MAX_SCORE = "max_score";
    /**
     * The score formula columns of both v2 new-question tables are stored as TEXT, next to a FLOAT
     * max_score.
     */
    public static final String QUESTION_SCORE_FORMULA = "question_score_formula";
    public static final String ACHIEVED_SCORE_FORMULA = "achieved_score_formula";
    /**
     * These volume columns of v2_user_default_audit_master are INTEGER and stay NULL unless
     * written.
     */
    public static final String MONTHLY_SALES_VOLUME = "monthly_sales_volume";
    public static final String NO_OF_VEH_ATTENDED = "no_of_veh_attended";
    public static final String AVERAGE_DAILY_PICKUP_DROPS = "average_daily_pickup_drops";
    public static final String MONTHLY_ACCIDENTAL = "monthly_accidental";

    /**
     * norms is a column of both v2 question column-value tables. observation_label and obs_ans
     * belong to the observation maps, and rc_no only to the per-audit map, where it defaults to
     * NULL.
     */
    public static final String NORMS = "norms";
    public static final String OBSERVATION_LABEL = "observation_label";
    public static final String OBS_ANS = "obs_ans";
    public static final String RC_NO = "rc_no";

    /**
     * alias pairs with value in v2_audit_config_master, and both default to NULL.
     */
    public static final String ALIAS = "alias";

    /**
     * Columns of the v2 warranty tables. warr_topic_id and warr_question_id link topics, questions
     * and answers, and srno appears in the answer and row-data tables.
     */
    public static final String WARR_QUESTION_ID = "warr_question_id";
    public static final String WARR_TOPIC_NAME = "warr_topic_name";
    public static final String WARR_TOPIC_ID = "warr_topic_id";
    public static final String WARR_QUESTION_DESC = "warr_question_desc";
    public static final String SRNO = "srno";
    /**
     * Holds supervisor_comment, the same string as SUPERVISOR_COMMENT. DEALER_SERVER_ID holds
     * dealer_id, the dealer link in dss_manpower_dealer_emp_master.
     */
    public static final String DEALER_REMARK = "supervisor_comment";
    public static final String DEALER_SERVER_ID = "dealer_id";
    /**
     * achieved_score is FLOAT in v2_user_audit_new_question_master and
     * v2_user_audit_warranty_row_data.
     */
    public static final String ACHIEVED_SCORE = "achieved_score";
    /**
     * An instance field rather than a static constant, so it can be read only through a DBHelper
     * object. onCreate reads it to name the server-id column of v2_audit_question_map.
     */
    private String AQM_SERVER_ID = "aqm_server_id";

    /**
     * financial_year and reporting_to are columns of v2_cross_audit_user_access_temporary_map.
     * is_applicable appears in the question tables, has_observation in the v2 question tables, and
     * working_days in v2_user_default_audit_master.
     */
    public static final String FINANCIAL_YEAR = "financial_year";
    public static final String REPORTING_TO = "reporting_to";
    public static final String IS_APPLICABLE = "is_applicable";
    public static final String HAS_OBSERVATION = "has_observation";
    public static final String WORKING_DAYS = "working_days";
    /**
     * answer is the column in the v2 tables and in dss_user_audit_question_topic_map (UAQTM_ANSWER
     * holds the same string). dss_user_audit_question_master uses answers (UAQM_ANSWERS).
     */
    public static final String ANSWER = "answer";

    /**
     * Action-plan and remark flag columns of the v2 question tables, each defaulting to NULL.
     */
    public static final String HAS_ACTION_PLAN = "has_action_plan";
    public static final String ACTION_PLAN_MAND = "action_plan_mand";
    public static final String HAS_REMARK = "has_remark";
    public static final String REMARK_MAND = "remark_mand";
    public static final String ACTION_PLAN = "action_plan";
    /**
     * is_static appears in the v2 topic and category tables. aqm is the autoincrement key of
     * v2_audit_question_map.
     */
    public static final String IS_STATIC = "is_static";
    public static final String AQM = "aqm";
    /**
     * ques_group_seq is INTEGER with default NULL in both v2 new-question tables.
     */
    public static final String QUES_GROUP_SEQ = "ques_group_seq";
    /**
     * available is NOT NULL in v2_user_audit_new_question_master, so every insert into that table
     * must supply it.
     */
    public static final String AVAILABLE = "available";
    /**
     * is_cross_audit and is_action_plan_submitted default to 'N' in v2_dss_user_audit_master.
     * onUpgrade adds them to older files with 'N' and '' respectively.
     */
    public static final String IS_CROSS_AUDIT = "is_cross_audit";
    public static final String IS_ACTION_PLAN_SUBMITTED = "is_action_plan_submitted";

    /**
     * is_answer is a TEXT column of dss_user_audit_option_master with no default.
     */
    public static final String IS_ANSWER= "is_answer";

    /**
     * Option columns of dss_user_audit_option_master. The opt_ prefix is part of each stored name.
     */
    public static final String IS_DELETE = "is_delete";
    public static final String OPTION_ID = "option_id";
    public static final String OPTION_NAME = "opt_name";
    public static final String OPTION_SERVER_ID = "opt_server_id";
    public static final String OPTION_WEIGHTAGE = "opt_weightage";
    public static final String OPTION_ORDER_BY = "opt_order_by";
    public static final String IS_CORRECT = "is_correct";
    public static final String OPTION_DESC = "opt_desc";

    /**
     * is_mail_send defaults to NULL in v2_dss_user_audit_master but to 'Y' in the two cross-audit
     * tables.
     */
    public static final String IS_MAIL_SEND = "is_mail_send";
    public static final String MAIL_SEND_DATE = "mail_send_date";
    public static final String OPTION_MASTER_TABLE = "dss_option_master";

    /**
     * ref_table_col_name appears in both category column-mapping tables. calculate_score_weightage
     * appears in the v2 category tables. manpower_required_remark defaults to '' when onCreate
     * makes dss_manpower_audit_details, and to NULL where onUpgrade adds it.
     */
    public static final String REF_TABLE_COLUMN_NAME= "ref_table_col_name";
    public static final String CALCULATE_SCORE_WEIGHTAGE = "calculate_score_weightage";
    public static final String MANPOWER_REQUIRED_REMARK = "manpower_required_remark";
    /**
     * employee_id is used by the dss_user_audit_job_role tables. The manpower maps use emp_id
     * (EMP_ID), and the dealer master uses emp_server_id.
     */
    public static final String EMPLOYEE_ID = "employee_id";

    /**
     * dealer_type appears only in temporaryMapUserMaster.
     */
    public static final String DEALER_TYPE = "dealer_type";

    /**
     * no_of_bays is INTEGER with default NULL in v2_user_default_audit_master. no_of_asd is
     * INTEGER there but TEXT in dss_manpower_audit_summary.
     */
    public static final String NO_OF_BAYS = "no_of_bays";
    public static final String NO_OF_ASD = "no_of_asd";

    /**
     * no_of_trained is INTEGER in v2_user_audit_new_question_master. no_of_trained_compulsory
     * defaults to 'Y' in both v2 new-question tables.
     */
    public static final String NO_OF_TRAINED = "no_of_trained";

    public static final String NO_OF_TRAINED_COMPULSORY = "no_of_trained_compulsory";
    /**
     * In v2_new_user_audit_question_topic_map, audited_score is TEXT, supervisor_score is FLOAT
     * and supervisor_comment is TEXT.
     */
    public static final String AUDITED_SCORE = "audited_score";
    public static final String SUPERVISOR_SCORE = "supervisor_score";
    public static final String SUPERVISOR_COMMENT = "supervisor_comment";

    /**
     * Counter columns of v2_user_audit_category_map. The two employee-left counts are TEXT and the
     * equipment count is INTEGER, and all default to NULL.
     */
    public static final String NO_OF_EMPLOYEE_LEFT_CAT2 = "no_of_employee_left_cat2";
    public static final String NO_OF_EMPLOYEE_LEFT_CAT1 = "no_of_employee_left_cat1";
    public static final String NO_OF_EQUIP_NOT_IN_USE = "no_of_equip_not_in_use";

    /**
     * is_verified is TEXT wherever declared, with no default or a NULL default.
     */
    public static final String IS_VERIFIED = "is_verified";

    /**
     * action_details sits with responsibility and target_date in v2_audit_action_plan.
     */
    public static final String ACTION_DETAILS = "action_details";
    public static final String ACTION_PLAN_ID = "action_plan_id";
    /**
     * answer_type appears in the warranty question tables as TEXT.
     */
    public static final String ANSWER_TYPE = "answer_type";
    public static final String APP_MODEL = "app_model";
    public static final String ATTACHMENT = "attachment";
    /**
     * cat_id is the category column of the two old-question tables, instead of category_id.
     */
    public static final String CAT_ID = "cat_id";
    public static final String CITY_STATUS = "status";
    /**
     * display_name appears only in v2_new_category_column_mapping.
     */
    public static final String DISPLAY_NAME = "display_name";
    /**
     * emp_server_id is the employee id column of dss_manpower_dealer_emp_master.
     */
    public static final String EMP_SERVER_ID = "emp_server_id";
    public static final String END_DATE = "end_date";
    public static final String GUIDLINE = "guidline";
    public static final String HAS_ADHERENCE = "has_adherence";
    public static final String HAS_TARGET_DATE = "has_target_date";
    public static final String IMEI = "imei";
    /**
     * isSaved and isSubmit are camel-case columns of the v2 user-audit question and category
     * tables. They are distinct from is_saved and is_submit.
     */
    public static final String ISSAVED = "isSaved";
    public static final String ISSUBMIT = "isSubmit";
    /**
     * is_close defaults to 'N' in v2_audit_action_plan.
     */
    public static final String IS_CLOSE = "is_close";
    public static final String IS_MAND = "is_mand";
    /**
     * job_id is the job-role link of dss_job_role_experience_map.
     */
    public static final String JOB_ID = "job_id";
    public static final String JOB_ROLE_SERVER_ID = "job_role_server_id";
    /**
     * MODEL_ID is "id", the local key of dss_model_master, while MODEL_SERVER_ID is model_id.
     */
    public static final String MODEL_ID = "id";
    public static final String MODEL_NAME = "model_name";
    public static final String MODEL_SERVER_ID = "model_id";
    public static final String PARAMETER_TITLE = "parameter_title";
    public static final String PART_NO = "part_no";
    public static final String QOM_ID = "qom_id";
    public static final String QOM_SERVER_ID = "qom_server_id";
    public static final String QUALIFICATION = "qualification";
    /**
     * Q_DESC holds the same q_desc string as UAQM_Q_DESC.
     */
    public static final String Q_DESC = "q_desc";
    /**
     * reason appears in both user audit master tables. Only the dss_ table gets it through
     * onUpgrade.
     */
    public static final String REASON = "reason";
    /**
     * required and required_value are conditions on the v2 new-question tables; required is NOT
     * NULL only in the per-audit table.
     */
    public static final String REQUIRED = "required";
    public static final String REQUIRED_DEPENDANT = "required_dependant";
    public static final String REQUIRED_VALUE = "required_value";
    public static final String RESPONSIBILITY = "responsibility";
    /**
     * ROLE_ID holds "id", the local key of dss_role_master, not role_id.
     */
    public static final String ROLE_ID = "id";
    /**
     * sequence is INTEGER in the v2 question tables and in v2_audit_question_map.
     */
    public static final String SEQUENCE = "sequence";
    public static final String SPECIFICATION = "specification";
    /**
     * start_date and end_date default to NULL in the cross-audit tables and in
     * temporaryMapUserMaster.
     */
    public static final String START_DATE = "start_date";
    public static final String STATE_STATUS = "status";
    /**
     * total_weightage is a FLOAT column of dss_manpower_audit_details, which onUpgrade adds to
     * older files.
     */
    public static final String TOTAL_WEIGHTAGE = "total_weightage";
    public static final String TRAINING_DATE1 = "training_date";
    public static final String TRAINING_NAME = "training_name";
    public static final String TRAINING_SCORE = "training_score";
    public static final String TRAINING_VALUE1 = "training_value";
    public static final String UAOM_ID = "id";
    public static final String UAOM_SERVER_ID = "uaom_server_id";
    public static final String UAQFM_ID = "id";
    public static final String UATFM_ID = "id";
    /**
     * Holds uaqfm_serverid, so dss_user_audit_topic_field_map gets a server-id column under that
     * name.
     */
    public static final String UATFM_SERVER_ID = "uaqfm_serverid";
    public static final String VALUE = "value";
    /**
     * weighted_score is FLOAT with default NULL in v2_user_audit_category_map.
     */
    public static final String WEIGHTED_SCORE = "weighted_score";

    /**
     * Builds the helper without opening the file. SQLiteOpenHelper opens it lazily on the first
     * getReadableDatabase or getWritableDatabase call, and that open is when onConfigure, onCreate
     * or onUpgrade run. Code that calls this constructor directly gets a helper separate from the
     * one getInstance shares.
     */
    public DBHelper(Context context) {
        // A null factory makes queries return default cursors. DATABASE_VERSION is the number the
        // stored file's version is compared with on open to choose between onCreate and onUpgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Synchronized on the class, so two threads calling at once cannot both see null and build two
     * helpers. For example, the first call from an Activity builds the helper from the application
     * context. A later call from a Service returns that same object and ignores its own context
     * argument.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (sInstance == null) {
            // The application context lets the shared helper outlive whichever component made the
            // first call without keeping that component referenced.
            sInstance = new DBHelper(context.getApplicationContext());
        }
        return sInstance;
    }



    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // SQLite keeps foreign-key enforcement off per connection unless it is switched on, so it
        // is set on each open. No CREATE statement in onCreate declares a REFERENCES or FOREIGN
        // KEY clause, so the setting has no constraint to enforce on these tables. It would take
        // effect for any such clause added later.
        db.setForeignKeyConstraintsEnabled(true);
    }

    /**
     * Runs when the file has no schema yet, and onUpgrade also calls it. Each statement is built
     * as a string and then executed in the order listed at the end. Every statement is CREATE
     * TABLE IF NOT EXISTS, so on an existing file a table already present keeps its rows and its
     * old column list, and only absent tables are added. New columns on existing tables therefore
     * come from onUpgrade, not from here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // v2_audit_question_map keys rows by aqm and stores auditID and qid as plain INTEGERs. The
        // server-id column name comes from the AQM_SERVER_ID instance field. auditID, qid,
        // weightage and sequence are written as literals rather than constants, so renaming
        // AUDIT_SERVER_ID or QID would not change them here. This string is built first but
        // executed near the end of the list.
        String CREATE_AQM_TABLE = "CREATE TABLE IF NOT EXISTS "
                + TABLE_V2_AUDIT_QUESTION_MAP + " (" + AQM + " INTEGER PRIMARY KEY AUTOINCREMENT, " + AQM_SERVER_ID + " INTEGER, auditID INTEGER, qid INTEGER, weightage TEXT, sequence INTEGER, "
                + SERVER_CREATED_BY + " INTEGER, " + SERVER_UPDATED_BY + " INTEGER, "
                + SERVER_CREATED_DATE + " TEXT, "
                + SERVER_UPDATED_DATE + " TEXT, "
                + CREATED_DATE + " TEXT ,"
                + UPDATED_DATE + " TEXT ,"
                + SYNC_STATUS + " TEXT DEFAULT NULL) ";



        // syncMasterTable records a lastTimeSynced value per tablename and userID. lastTimeSynced,
        // created_date and updated_date are NOT NULL, so an insert lacking any of them fails with
        // a constraint error. sync_status falls back to 'N'.
        String CREATE_SYNC_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_SYNC + "(" + SYNC_TABLE_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + SYNC_USER_ID
                + " INTEGER," + SYNC_TABLE_NAME  + " TEXT," + SYNC_LAST_TIME
                + " TEXT NOT NULL," + CREATED_DATE + " TEXT NOT NULL,"
                + UPDATED_DATE + " TEXT NOT NULL,"
                + SYNC_STATUS+ " TEXT DEFAULT 'N'"
                + ")";

        // In categoryMasterTable only category_id is constrained, as the autoincrement key; status
        // defaults to 'ACTIVE', and every other column accepts NULL. weightage is INTEGER, so
        // under SQLite's affinity rules a written "12.5" is kept as the REAL 12.5 rather than
        // truncated, while "12" becomes the integer 12.
        String CREATE_CATEGORY_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_CATEGORY_MASTER + "(" + CATEGORY_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + CATEGORY_SEVER_ID
                + " INTEGER," + BUID + " INTEGER " + "," + WIEGHTAGE + " INTEGER "
                + "," + CATEGORY_NAME + " TEXT," + CATEGORY_PARENT_ID
                + " INTEGER " + ","
                + STATUS + " TEXT DEFAULT 'ACTIVE',"
                + CATEGORY_ORDER_BY + " INTEGER " +  ","
                + CATEGORY_IS_DELETE + " TEXT " +  ","
                + CATEGORY_IS_MANPOWER_AUDIT + " TEXT " +  ","
                + SERVER_CREATED_BY + " INTEGER " + ","
                + SERVER_UPDATED_BY + " INTEGER " + ","
                + SERVER_CREATED_DATE + " TEXT ," + SERVER_UPDATED_DATE
                + " TEXT ," + CREATED_DATE + " TEXT ," + UPDATED_DATE
                + " TEXT ," + SYNC_STATUS + " TEXT"
                + ")";
        // topicMasterTable is the strictest first-generation table. buid, category_server_id,
        // weightage and all the server and local audit columns are NOT NULL, so an insert must
        // supply each one or it fails. order_by is TEXT with default 'N', and sorting by it
        // compares text, so '10' orders before '9' unless cast.
        String CREATE_TOPIC_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_TOPIC_MASTER + "(" + TOPIC_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + TOPIC_SEVER_ID
                + " INTEGER," + TOPIC_NAME + " TEXT," + BUID
                + " INTEGER NOT NULL," + CATEGORY_SEVER_ID + " INTEGER NOT NULL,"
                + STATUS + " TEXT DEFAULT 'ACTIVE',"
                + WIEGHTAGE + " INTEGER NOT NULL," + ORDER_BY + " TEXT DEFAULT 'N',"
                + SERVER_CREATED_BY + " INTEGER NOT NULL,"
                + SERVER_UPDATED_BY + " INTEGER NOT NULL,"
                + SERVER_CREATED_DATE + " TEXT NOT NULL,"
                + SERVER_UPDATED_DATE + " TEXT NOT NULL,"
                + CREATED_DATE + " TEXT NOT NULL," + UPDATED_DATE
                + " TEXT NOT NULL," + SYNC_STATUS + " TEXT DEFAULT 'N' "
                + ")";

        // questionMasterTable keys rows by id and also stores qid and qserverid as plain INTEGERs.
        // weightage is TEXT here, while orderBy and qdesc are INTEGER. The image, comment,
        // target-date and adherence flags are TEXT with no defaults, and sync_status defaults to
        // 'N'.
        String CREATE_QUESTION_MASTER_TABLE1 = "CREATE TABLE IF NOT EXISTS "
                + TABLE_QUESTION_MASTER + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + QUESTION_SEVER_ID + " INTEGER,"
                + BUID + " INTEGER " + "," + QUESTION_ID + " INTEGER "  + "," + QUESTION_TYPE + " TEXT," + QUESTION_WIEGHTAGE + " TEXT "
                + "," + QUESTION_ORDER_BY + " INTEGER," + QUESTION_DESCENDING + " INTEGER " + ","
                + CATEGORY_SEVER_ID + " INTEGER " + ","
                + TOPIC_SEVER_ID + " INTEGER " + ","
                + STATUS + " TEXT," + QUESTION_IS_DELETE + " TEXT," + IS_APPLICABLE + " TEXT,"
                + IMAGE_MAND + " TEXT,"
                + HAS_IMAGE + " TEXT,"
                + IMAGE_MAND_IN_CASE_YES + " TEXT,"
                + IMAGE_MAND_IN_CASE_NO + " TEXT,"
                + HAS_COMMENT + " TEXT,"
                + QUESTION_COMMENT_MANDATORY + " TEXT,"
                + COMMENT_MAND_IN_CASE_YES + " TEXT,"
                + COMMENT_MAND_IN_CASE_NO + " TEXT,"
                + QUESTION_HAS_TARGET_DATE + " TEXT,"
                + QUESTION_HAS_ADHERENCE + " TEXT,"
                + SERVER_CREATED_BY + " INTEGER " + ","
                + SERVER_UPDATED_BY + " INTEGER " + ","
                + SERVER_CREATED_DATE + " TEXT" + ","
                + SERVER_UPDATED_DATE + " TEXT" + ","
                + CREATED_DATE + " TEXT" + ","
                + UPDATED_DATE + " TEXT" + ","
                + SYNC_STATUS + " TEXT DEFAULT 'N' "
                + ")";


        // auditMasterTable declares title as INTEGER. Under SQLite affinity a numeric string such
        // as "42" is stored as 42, and a non-numeric title stays text. auditee_role is TEXT while
        // auditor_role and reviewer_role are INTEGER, and allow_auditee_respond defaults to 'Y'.
        String CREATE_AUDIT_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_AUDIT_MASTER + "(" + AUDIT_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + AUDIT_SERVER_ID
                + " INTEGER," + AUDIT_TITLE + " INTEGER "
                + "," + AUDITOR_ROLE + " INTEGER "
                + "," + AUDITEE_ROLE + " TEXT,"
                + AUDITREVIEWER_ROLE + " INTEGER " + "," + ALLOW_AUDITEE_RESPOND
                + " TEXT DEFAULT 'Y'," + BUID + " INTEGER " + "," + QUESTION_STATUS + " TEXT,"  + SERVER_CREATED_BY
                + " INTEGER " + ","
                + SERVER_UPDATED_BY + " INTEGER " + ","
                + SERVER_CREATED_DATE + " TEXT " + ","
                + SERVER_UPDATED_DATE + " TEXT " + ","
                + CREATED_DATE + " TEXT " + ","
                + UPDATED_DATE + " TEXT " + ","
                + SYNC_STATUS + " TEXT"
                + ")";

        // auditCategoryMap links auditID, buid and category_server_id, all TEXT and NOT NULL along
        // with status. sync_status defaults to 'Y' here, not 'N'.
        String CREATE_AUDIT_Map_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_AUDIT_CATEGORY_MAP + "(" + AUDIT_MAP_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + AUDIT_MAP_SERVER_ID
                + " TEXT," + AUDIT_SERVER_ID + " TEXT NOT NULL,"
                + BUID + " TEXT NOT NULL,"
                + CATEGORY_SEVER_ID + " TEXT NOT NULL,"
                + STATUS + " TEXT NOT NULL,"
                + SYNC_STATUS + " TEXT DEFAULT 'Y'"
                + ")";

        // questionTopicMap joins qserverid to topicServerID per buid. is_delete and the wieghtage
        // column are NOT NULL, and the weight is TEXT, so a SUM over it relies on SQLite
        // converting the text.
        String CREATE_QUESTION_TOPIC_MAP_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_QUESTION_TOPIC_MAP + "(" + QUESTION_TOPIC_MAP_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + QUESTION_TOPIC_MAP_SERVER_ID
                + " TEXT," + QUESTION_SEVER_ID + " TEXT NOT NULL,"
                + TOPIC_SEVER_ID + " TEXT NOT NULL,"
                + BUID + " TEXT NOT NULL,"
                + QUESTION_TOPIC_MAP_IS_DELETE + " TEXT NOT NULL,"
                + QUESTION_TOPIC_MAP_WEIGHTAGE + " TEXT NOT NULL,"
                + SYNC_STATUS + " TEXT DEFAULT 'Y' "
                + ")";



        // stateMaster stores states per country. country_server_id, country_name and status are
        // NOT NULL, and state_server_id is TEXT.
        String CREATE_STATE_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_STATE_MASTER + "(" + STATE_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + STATE_SERVER_ID
                + " TEXT," + STATE_NAME  + " TEXT," + COUNTRY_SERVER_ID + " TEXT NOT NULL,"
                + COUNTRY_NAME + " TEXT NOT NULL,"
                + STATE_STATUS + " TEXT NOT NULL,"
                + SYNC_STATUS + " TEXT DEFAULT 'Y' "
                + ")";

        // cityMaster links each city to a state_server_id, both TEXT. Only status must be
        // non-null, and sync_status defaults to 'Y'.
        String CREATE_CITY_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                    + TABLE_CITY_MASTER + "(" + CITY_ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT," + CITY_SERVER_ID
                    + " TEXT," + STATE_SERVER_ID + " TEXT," + CITY_NAME + " TEXT,"
                    + CITY_STATUS + " TEXT NOT NULL,"
                    + SYNC_STATUS + " TEXT DEFAULT 'Y'"
                + ")";

        // fieldMaster stores a label, name and type for each field. Only status must be non-null,
        // and sync_status defaults to 'N'.
        String CREATE_FIELD_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_FIELD_MASTER + "(" + FIELD_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + FIELD_SERVER_ID
                + " TEXT," + FIELD_LABEL + " TEXT," + FILED_NAME + " TEXT," + FIELD_TYPE + " TEXT,"
                + STATUS + " TEXT NOT NULL,"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_DATE + " TEXT ," + UPDATED_DATE
                + " TEXT ," + SYNC_STATUS + " TEXT DEFAULT 'N'"
                + ")";

        // topicFieldMap attaches field_server_id values to a topicServerID, with is_mandatory as
        // TEXT. Its key column comes from TOPIC_FIELD_MAP_ID, which is "id".
        String CREATE_TOPIC_FIELD_MAP_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_TOPIC_FIELD_MAP + "(" + TOPIC_FIELD_MAP_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + TOPIC_FIELD_MAP_SERVER_ID
                + " TEXT," + TOPIC_SEVER_ID + " TEXT,"
                + FIELD_SERVER_ID + " TEXT,"
                + IS_MANDATORY + " TEXT,"
                + SYNC_STATUS + " TEXT DEFAULT 'N'"
                + ")";

        // questionFieldMap is keyed the same way as topicFieldMap, but links qserverid to fields
        // and stores its server id in qfmSeverID.
        String CREATE_QUESTION_FIELD_MAP_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_QUESTION_FIELD_MAP + "(" + QUESTION_FIELD_MAP_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + QUESTION_FIELD_MAP_SERVER_ID
                + " TEXT," + QUESTION_SEVER_ID + " TEXT,"
                + FIELD_SERVER_ID + " TEXT,"
                + IS_MANDATORY + " TEXT,"
                + SYNC_STATUS + " TEXT DEFAULT 'N'"
                + ")";

        // On a fresh install userMasterTable places role_id between email and entity_id and ends
        // with city_name and region_name. onUpgrade appends any of these an older file lacked
        // after all existing columns, so column positions can differ between installs. Cursors
        // over this table must be read by name through getColumnIndex, not by position.
        String CREATE_USER_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_USER_MASTER + "(" + USER_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + USER_SEVER_ID
                + " TEXT,"
                + USER_CODE  + " TEXT,"
                + USER_NAME  + " TEXT,"
                + USER_FIRST_NAME  + " TEXT,"
                + USER_MIDDLE_NAME  + " TEXT,"
                + USER_LAST_NAME  + " TEXT,"
                + USER_EMAIL  + " TEXT,"
                + ROLE_SERVER_ID  + " TEXT,"
                + USER_ENTITY_ID  + " TEXT,"
                + USER_MOBILE + " TEXT,"
                + USER_ADDRESS1 + " TEXT,"
                + USER_ADDRESS2  + " TEXT,"
                + USER_LONGTITUDE + " TEXT,"
                + USER_LATITUDE + " TEXT,"
                + USER_STATE_ID + " TEXT,"
                + USER_CITY_ID + " TEXT,"
                + USER_PINCODE + " TEXT,"
                + USER_PHONE + " TEXT,"
                + USER_STATUS + " TEXT,"
                + SERVER_CREATED_BY + " TEXT,"
                + SERVER_UPDATED_BY + " TEXT,"
                + SERVER_CREATED_DATE +" TEXT,"
                + SERVER_UPDATED_DATE + " TEXT,"
                + CREATED_DATE +" TEXT,"
                + UPDATED_DATE +" TEXT,"
                + SYNC_STATUS + " TEXT DEFAULT 'Y',"
                + USER_CITY_NAME + " TEXT,"
                + USER_REGION_NAME + " TEXT"
                + ")";

        // temporaryMapUserMaster repeats the userMasterTable column list and adds start_date and
        // end_date, both defaulting to NULL, plus temp_map_status and dealer_type. A column added
        // to userMasterTable later does not appear here unless it is added to this statement as
        // well.
        String CREATE_TEMPORARY_MAP_USER_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_TEMPORARY_MAP_USER_MASTER + "(" + USER_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + USER_SEVER_ID
                + " TEXT,"
                + USER_CODE  + " TEXT,"
                + USER_NAME  + " TEXT,"
                + USER_FIRST_NAME  + " TEXT,"
                + USER_MIDDLE_NAME  + " TEXT,"
                + USER_LAST_NAME  + " TEXT,"
                + USER_EMAIL  + " TEXT,"
                + ROLE_SERVER_ID  + " TEXT,"
                + USER_ENTITY_ID  + " TEXT,"
                + USER_MOBILE + " TEXT,"
                + USER_ADDRESS1 + " TEXT,"
                + USER_ADDRESS2  + " TEXT,"
                + USER_LONGTITUDE + " TEXT,"
                + USER_LATITUDE + " TEXT,"
                + USER_STATE_ID + " TEXT,"
                + USER_CITY_ID + " TEXT,"
                + USER_PINCODE + " TEXT,"
                + USER_PHONE + " TEXT,"
                + USER_STATUS + " TEXT,"
                + SERVER_CREATED_BY + " TEXT,"
                + SERVER_UPDATED_BY + " TEXT,"
                + SERVER_CREATED_DATE +" TEXT,"
                + SERVER_UPDATED_DATE + " TEXT,"
                + CREATED_DATE +" TEXT,"
                + UPDATED_DATE +" TEXT,"
                + SYNC_STATUS + " TEXT DEFAULT 'Y',"
                + USER_CITY_NAME + " TEXT,"
                + USER_REGION_NAME + " TEXT,"
                + START_DATE + " TEXT DEFAULT NULL,"
                + END_DATE + " TEXT DEFAULT NULL,"
                + TEMP_MAP_STATUS + " TEXT,"
                + DEALER_TYPE + " TEXT"
                + ")";

        // dss_user_audit_question_field_map stores a field_value per audit, question, topic and
        // field, with is_mand as TEXT and sync_status defaulting to 'N'. Every id column here is
        // TEXT.
        String CREATE_USER_AUDIT_QUESTION_FIELD_MAP_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_USER_AUDIT_QUESTION_FIELD_MAP + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + UAQFM_SERVER_ID
                + " TEXT," + USER_AUDIT_ID + " TEXT,"
                + QUESTION_SEVER_ID + " TEXT,"
                + TOPIC_SEVER_ID + " TEXT,"
                + FIELD_SERVER_ID + " TEXT,"
                + IS_MAND + " TEXT ,"
                + FIELD_VALUE + " TEXT ,"
                + SYNC_STATUS + " TEXT DEFAULT 'N' ,"
                + SERVER_CREATED_BY + " INTEGER ,"
                + SERVER_UPDATED_BY + " INTEGER ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_DATE + " TEXT "
                + ")";



        // dss_user_audit_topic_field_map names its server-id column uaqfm_serverid because
        // UATFM_SERVER_ID holds that string, the same name the question-field map uses. It also
        // carries auditee__server_id, which the question-field map lacks.
        String CREATE_USER_AUDIT_TOPIC_FIELD_MAP_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_USER_AUDIT_TOPIC_FIELD_MAP + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + UATFM_SERVER_ID
                + " TEXT," + USER_AUDIT_ID + " TEXT,"
                + AUDITEE_SERVER_ID + " TEXT,"
                + FIELD_SERVER_ID + " TEXT,"
                + FIELD_VALUE + " TEXT,"
                + TOPIC_SEVER_ID+ " TEXT,"
                + IS_MAND + " TEXT ,"
                + SYNC_STATUS + " TEXT DEFAULT 'N' ,"
                + SERVER_CREATED_BY + " INTEGER ,"
                + SERVER_UPDATED_BY + " INTEGER ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_DATE + " TEXT "
                + ")";


        // auditCompleteFlag, sync_status and is_cross_audit (read by the dealer's saved-audit
        // lists) default to 'N'. reason defaults to NULL here, but rows that existed when onUpgrade
        // added it hold ''.
        String CREATE_USER_AUDIT_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_USER_AUDIT_MASTER + "(" + UAM_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + UAM_SERVER_ID
                + " TEXT,"+AUDIT_SERVER_ID+ " TEXT,"  + AUDITEE_SERVER_ID+ " TEXT,"
                + AUDITOR_SERVER_ID  + " TEXT,"
                + BUID + " TEXT,"
                + AUDITED_DEVICE + " TEXT ,"
                + IP_ADDRESS + " TEXT ,"
                + USER_AGENT + " TEXT ,"
                + UAQM_IMEI + " TEXT ,"
                + AUDITED_START_DATE + " TEXT ,"
                + AUDITED_END_DATE + " TEXT ,"
                + AUDIT_COMPLETE_FLAG + " TEXT DEFAULT 'N',"
                + USER_LATITUDE + " TEXT,"
                + USER_LONGTITUDE + " TEXT,"
                + SERVER_CREATED_BY + " INTEGER ,"
                + SERVER_UPDATED_BY + " INTEGER ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_DATE + " TEXT ,"
                + SYNC_STATUS + " TEXT DEFAULT 'N',"
                + IS_CROSS_AUDIT + " TEXT DEFAULT 'N',"
                + REASON + " TEXT DEFAULT NULL"
                + ")";

        // dss_user_audit_question_master holds per-audit question rows with answers, remark,
        // attachment and sync_date. audited_score and verified_score are REAL, while weightage and
        // order_by are TEXT, so ordering by order_by compares text.
        String CREATE_USER_AUDIT_QUESTION_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_USER_AUDIT_QUESTION_MASTER + "(" + UAQM_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + UAQM_SERVER_ID
                + " TEXT," + USER_AUDIT_ID + " TEXT" + ","
                + UAQM_DEVICE + " TEXT,"
                + UAQM_IP_ADDRESS + " TEXT,"
                + UAQM_USER_AGENT + " TEXT,"
                + UAQM_IMEI + " TEXT,"
                + UAQTM_AUDITED_SCORE + " REAL,"
                + UAQTM_VERIFIED_SCORE + " REAL,"
                + UAQTM_IS_VERIFIED + " TEXT,"
                + QUESTION_SEVER_ID + " TEXT ,"
                + QTYPE + " TEXT ,"
                + UAQM_WIEGHTAGE + " TEXT ,"
                + UAQM_ORDER_BY + " TEXT ,"
                + UAQM_Q_DESC + " TEXT ,"
                + CATEGORY_SEVER_ID + " TEXT,"
                + TOPIC_SEVER_ID + " TEXT,"
                + STATUS + " TEXT,"
                + UAQM_IS_DELETE + " TEXT ,"
                + IS_APPLICABLE + " TEXT ,"
                + HAS_IMAGE + " TEXT ,"
                + UAQM_IMAGE_MAND + " TEXT ,"
                + IMAGE_MAND_IN_CASE_YES + " TEXT ,"
                + IMAGE_MAND_IN_CASE_NO + " TEXT ,"
                + HAS_COMMENT + " TEXT ,"
                + UAQM_COMMENT_MAND + " TEXT ,"
                + COMMENT_MAND_IN_CASE_YES + " TEXT ,"
                + COMMENT_MAND_IN_CASE_NO + " TEXT ,"
                + QUESTION_HAS_ADHERENCE + " TEXT ,"
                + QUESTION_HAS_TARGET_DATE + " TEXT ,"
                + UAQM_REMARK + " TEXT ,"
                + UAQM_ATTACHMENT + " TEXT ,"
                + UAQM_SYNC_DATE + " TEXT ,"
                + UAQM_ANSWERS + " TEXT ,"
                + SERVER_CREATED_BY+ " TEXT ,"
                + SERVER_UPDATED_BY+ " TEXT ,"
                + SERVER_CREATED_DATE+ " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_DATE+ " TEXT ,"
                + UPDATED_DATE + " TEXT ,"
                + SYNC_STATUS+ " TEXT DEFAULT 'N'"
                + ")";

        // In dss_user_audit_category_map weightage is FLOAT, which gives it REAL affinity. On a
        // fresh file is_manpower_aduit has no default and reads NULL when unset; on an upgraded
        // file onUpgrade adds it with default 'N'.
        String CREATE_USER_CATEGORY_MAP_TABLE = "CREATE TABLE IF NOT EXISTS" + " " + TABLE_USER_AUDIT_CATEGORY_MAP + "(" + UACM_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + UACM_SERVER_ID+ " TEXT,"
                +BUID+ " TEXT,"
                +USER_AUDIT_ID + " TEXT,"
                + AUDITEE_SERVER_ID  + " TEXT,"
                + CATEGORY_SEVER_ID  + " TEXT,"
                + CATEGORY_NAME + " TEXT ,"
                + STATUS + " TEXT ,"
                + CATEGORY_WEIGHTAGE + " FLOAT NULL,"
                + CATEGORY_PARENT_ID + " TEXT ,"
                + CATEGORY_IS_MANPOWER_AUDIT + " TEXT ,"
                + SERVER_CREATED_BY + " INTEGER ,"
                + SERVER_UPDATED_BY + " INTEGER ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_DATE + " TEXT ,"
                + SYNC_STATUS + " TEXT DEFAULT 'N'"
                + ")";

        // dss_user_audit_Topic_map stores its weight under wieghtage and its order under orderBy,
        // both TEXT. Queries must use UATM_WEIGHTAGE and UATM_ORDER_BY, not WEIGHTAGE or ORDER_BY.
        // SQLite table names ignore case, so the capital T names the same table as an
        // all-lowercase spelling.
        String CREATE_USER_AUDIT_TOPIC_MAP_TABLE = "CREATE TABLE IF NOT EXISTS" + " " + TABLE_USER_AUDIT_TOPIC_MAP + "(" + UATM_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + UATM_SERVER_ID+ " TEXT,"
                +USER_AUDIT_ID + " TEXT,"
                +AUDITEE_SERVER_ID  + " TEXT,"
                +TOPIC_SEVER_ID  + " TEXT,"
                + TOPIC_NAME + " TEXT, "
                + CATEGORY_SEVER_ID + " TEXT,"
                + STATUS+ " TEXT ,"
                + UATM_WEIGHTAGE + " TEXT ,"
                + UATM_ORDER_BY + " TEXT ,"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_DATE + " TEXT ,"
                + SYNC_STATUS + " TEXT DEFAULT 'N'"
                + ")";

        // dss_user_audit_option_master lists the options of each audit question by opt_server_id
        // and qserverid. is_correct and is_answer are TEXT with no default. The table keeps both
        // the local created_by family and the server audit columns.
        String CREATE_USER_AUDIT_OPTION_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_USER_AUDIT_OPTION_MASTER + "(" + UAOM_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + UAOM_SERVER_ID + " TEXT,"
                + USER_AUDIT_ID + " TEXT,"
                + OPTION_SERVER_ID + " TEXT,"
                + OPTION_NAME + " TEXT,"
                + QUESTION_SEVER_ID + " TEXT ,"
                + OPTION_WEIGHTAGE + " TEXT ,"
                + OPTION_ORDER_BY + " TEXT ,"
                + IS_CORRECT + " TEXT ,"
                + OPTION_DESC + " TEXT ,"
                + IS_ANSWER + " TEXT ,"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT ,"
                + SYNC_STATUS + " TEXT DEFAULT 'N'"
                + ")";


        // dss_user_audit_question_topic_map holds per-audit answers, with weightage, audited_score
        // and verified_score as REAL. It uses the targetDate and isDelete names, which differ from
        // the columns of dss_user_audit_question_master.
        String CREATE_USER_AUDIT_QUESTION_TOPIC_MAP_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP + "(" + UAQTM_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + UAQTM_SERVER_ID + " TEXT,"
                + USER_AUDIT_ID + " TEXT,"
                + QUESTION_SEVER_ID  + " TEXT,"
                + TOPIC_SEVER_ID  + " TEXT,"
                + UAQTM_ANSWER  + " TEXT,"
                + BUID  + " TEXT,"
                + UAQTM_IS_DELETE + " TEXT ,"
                + UAQTM_WIEGHTAGE + " REAL ,"
                + UAQTM_AUDITED_SCORE + " REAL,"
                + UAQTM_IS_VERIFIED + " TEXT,"
                + VERIFIED_SCORE + " REAL,"
                + ATTACHMENT + " TEXT,"
                + TARGETED_DATE + " TEXT,"
                + REMARK + " TEXT,"
                + SERVER_CREATED_BY + " TEXT,"
                + SERVER_UPDATED_BY + " TEXT,"
                + SERVER_CREATED_DATE + " TEXT,"
                + SERVER_UPDATED_DATE + " TEXT,"
                + CREATED_DATE +" TEXT,"
                + UPDATED_DATE +" TEXT,"
                + SYNC_STATUS + " TEXT DEFAULT 'N'"
                + ")";






        // dss_role_master keeps role_id, buid and entityID as INTEGER and declares status INTEGER.
        // A text status such as 'ACTIVE' therefore stays text, while '1' is stored as 1.
        String CREATE_ROLE_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_ROLE_MASTER + "(" + ROLE_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + ROLE_SERVER_ID
                + " INTEGER," + BUID  + " INTEGER," + ROLE_ENTITY_ID
                + " INTEGER,"
                + ROLE_NAME  + " TEXT,"
                + STATUS+ " INTEGER,"
                + SERVER_CREATED_BY + " INTEGER ,"
                + SERVER_UPDATED_BY + " INTEGER ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_DATE + " TEXT ,"
                + SYNC_STATUS + " TEXT DEFAULT 'Y'"
                + ")";

        // In dss_job_role_master max_score is TEXT, and the table has no sync_status column.
        String CREATE_JOB_ROLE_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_JOB_ROLE_MASTER + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + SERVER_ID
                + " TEXT," + JOB_ROLE_NAME + " TEXT,"
                + FIELD_NAME  + " TEXT," + PARENT_JOB_ROLE_ID
                + " TEXT,"
                + DESCRIPTION + " TEXT,"
                + MAX_SCORE  + " TEXT,"
                + STATUS  + " TEXT,"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT "
                + ")";
        // In dss_training_master, dss_training_mastercol defaults to '' and status to 'ACTIVE'.
        String CREATE_TRAINING_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_TRAINING_MASTER + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + SERVER_ID
                + " TEXT," + TRAINING_NAME + " TEXT," + DSS_TRAINING_MASTERCOL + " TEXT DEFAULT '',"
                + STATUS  + " TEXT DEFAULT 'ACTIVE',"
                + MAX_SCORE  + " TEXT,"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT "
                + ")";

        // dss_job_role_training_map holds only role_id, training_id (default '') and a REAL
        // weightage defaulting to 0. It has no server id or audit columns, so rows can be found
        // only by those values.
        String CREATE_JOB_ROLE_TRAINING_MAP_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_JOB_ROLE_TRAINING_MAP + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ ROLE_SERVER_ID + " TEXT,"  + TRAINING_ID + " TEXT DEFAULT '',"
                + WEIGHTAGE  + " REAL DEFAULT 0"
                + ")";
        // In dss_experience_master, title defaults to '' and status to 'ACTIVE'.
        String CREATE_EXPERIENCE_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_EXPERIENCE_MASTER + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + SERVER_ID
                + " TEXT," + TITLE + " TEXT DEFAULT '',"
                + STATUS  + " TEXT DEFAULT 'ACTIVE',"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT "
                + ")";

        // dss_job_role_experience_map links job_id to experience_id, both defaulting to ''.
        String CREATE_JOB_ROLE_EXPERIENC_MAP_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_JOB_ROLE_EXPERINCE_MAP + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ SERVER_ID + " TEXT,"
                + JOB_ID  + " TEXT DEFAULT '',"
                + EXPERIENCE_ID  + " TEXT DEFAULT ''"
                + ")";

        //user audit related table

        String CREATE_USER_AUDIT_JOB_ROLE_AVAILABILITY_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_USER_AUDIT_JOB_ROLE_AVAILABILITY + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + SERVER_ID + " TEXT,"
                +USER_AUDIT_ID+ " TEXT ,"
                + JOB_ROLE_ID+ " TEXT ,"
                + EMPLOYEE_ID  + " TEXT ,"
                + EXPERIENCE_ID  + " TEXT ,"
                + EXPERIENCE_VALUE  + " TEXT"
                + ")";

        // In dss_user_audit_job_role_training the training value column is trainging_value, and it
        // defaults to the literal 'trained' when no value is written.
        String CREATE_USER_AUDIT_JOB_ROLE_TRAINING_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_USER_AUDIT_JOB_ROLE_TRAINING + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SERVER_ID  + " TEXT,"
                + EMPLOYEE_ID  + " TEXT ,"
                + USER_AUDIT_ID  + " TEXT ,"
                + TRAINING_ID  + " TEXT ,"
                + JOB_ROLE_ID  + " TEXT ,"
                + ROLE_SERVER_ID  + " TEXT ,"
                + SCORE_ID  + " TEXT ,"
                + TRAINING_VALUE  + " TEXT DEFAULT 'trained'"
                + ")";

        // In dss_user_audit_sales_experience_master, experience_value also defaults to 'trained',
        // and experience_score is TEXT.
        String CREATE_USER_AUDIT_SALES_EXPERRIENCE_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_USER_AUDIT_SALES_EXPERIENCE_MASTER + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SERVER_ID  + " TEXT,"
                + USER_AUDIT_ID  + " TEXT ,"
                + JOB_ROLE_ID  + " TEXT ,"
                + EMPLOYEE_ID  + " TEXT ,"
                + EXPERIENCE_ID  + " TEXT ,"
                + EXPERIENCE_VALUE + " TEXT DEFAULT 'trained',"
                + EXPERIENCE_SCORE  + " TEXT"
                + ")";
        // In dss_user_audit_parameter_master, status defaults to 'ACTIVE'.
        String CREATE_USER_AUDIT_PARAMETER_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_USER_AUDIT_PARAMETER_MASTER + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SERVER_ID  + " TEXT,"
                + USER_AUDIT_ID  + " TEXT , "
                + PARAMETER_ID  + " TEXT ,"
                + PARAMETER_TITLE  + " TEXT ,"
                + STATUS + " TEXT DEFAULT 'ACTIVE',"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT,"
                + SERVER_UPDATED_DATE + " TEXT , "
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT "
                +  ")";

        // dss_emp_training_map records a trainging_value per emp_id and training_id, defaulting to
        // 'trained'.
        String CREATE_EMP_TRAINING_MAP_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_EMP_TRAINING_MAP + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + SERVER_ID
                + " TEXT,"
                + EMP_ID + " TEXT,"
                + TRAINING_ID  + " TEXT ,"
                + TRAINING_VALUE  + " TEXT DEFAULT 'trained'"
                + ")";

        // In dss_manpower_job_role_master every audit and sync column defaults to '' rather than
        // NULL, so unset values read back as empty strings. max_availability_score and max_score
        // are TEXT, and status has no default.
        String CREATE_MANPOWER_JOB_ROLE_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_MANPOWER_JOB_ROLE_MASTER + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + SERVER_ID
                + " TEXT," + JOB_ROLE_NAME + " TEXT,"
                + FIELD_NAME  + " TEXT," + PARENT_JOB_ROLE_ID
                + " TEXT,"
                + DESCRIPTION + " TEXT,"
                + MAX_AVAILABILITY_SCORE  + " TEXT,"
                + MAX_SCORE  + " TEXT,"
                + STATUS  + " TEXT,"
                + SERVER_CREATED_BY + " TEXT DEFAULT '',"
                + SERVER_CREATED_DATE + " TEXT DEFAULT '',"
                + SERVER_UPDATED_BY + " TEXT DEFAULT '',"
                + SERVER_UPDATED_DATE + " TEXT DEFAULT '',"
                + CREATED_BY + " TEXT DEFAULT '',"
                + CREATED_DATE + " TEXT DEFAULT '',"
                + UPDATED_BY + " TEXT DEFAULT '',"
                + UPDATED_DATE + " TEXT DEFAULT '',"
                + SYNC_STATUS + " TEXT DEFAULT ''"
                + ")";

        // dss_model_master holds only id, model_id, model_name and sync_status. Every column
        // except id is TEXT.
        String CREATE_MODEL_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_MODEL_MASTER + "(" + MODEL_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + MODEL_SERVER_ID
                + " TEXT," + MODEL_NAME + " TEXT,"
                + SYNC_STATUS + " TEXT"
                + ")";


        // dss_manpower_experience_master has exactly the columns of dss_experience_master.
        String CREATE_MANPOWER_EXPERIENCE_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_MANPOWER_EXPERIENCE_MASTER + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + SERVER_ID
                + " TEXT," + TITLE + " TEXT DEFAULT '',"
                + STATUS  + " TEXT DEFAULT 'ACTIVE',"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT "
                + ")";


        // dss_manpower_emp_edu_quali_master lists qualification values, and its status has no
        // default.
        String CREATE_MANPOWER_EMP_EDU_QUALIFICATION_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_MANPOWER_EMP_EDU_QUALIFICATION_MASTER + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + SERVER_ID
                + " TEXT," + QUALIFICATION + " TEXT,"
                + STATUS  + " TEXT,"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT "
                + ")";
        // dss_manpower_parameter_master holds parameter titles. Its status has no default, unlike
        // the 'ACTIVE' default in dss_user_audit_parameter_master.
        String CREATE_MANPOWER_PARAMETER_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_MANPOWER_PARAMETER_MASTER + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + SERVER_ID
                + " TEXT,"
                + PARAMETER_TITLE  + " TEXT , "
                + STATUS  + " TEXT ,"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT,"
                + SERVER_UPDATED_DATE + " TEXT , "
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT "
                +  ")";


        // In dss_manpower_training_master, status defaults to 'ACTIVE'.
        String CREATE_MANPOWER_TRAINING_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_MANPOWER_TRAINING_MASTER + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + SERVER_ID
                + " TEXT ," + TRAINING_NAME  + " TEXT ,"
                + STATUS + " TEXT DEFAULT 'ACTIVE',"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT "
                + ")";

        // dss_manpower_job_role_training_map has the columns of dss_job_role_training_map plus
        // serverID.
        String CREATE_MANPOWER_JOB_ROLE_TRAINING_MAP = "CREATE TABLE IF NOT EXISTS" + " "
        + TABLE_DSS_MANPOWER_JOB_ROLE_TRAINING_MAP + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ SERVER_ID + " TEXT,"  + ROLE_SERVER_ID + " TEXT,"
                + TRAINING_ID + " TEXT DEFAULT '',"
                + WEIGHTAGE  + " REAL DEFAULT 0"
                + ")";

        // dss_manpower_job_role_experience_map links job_role_id to experience_id, both defaulting
        // to '', with a REAL weightage defaulting to 0.
        String CREATE_TABLE_DSS_MANPOWER_JOB_ROLE_EXPERIENCE_MAP = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_MANPOWER_JOB_ROLE_EXPERINCE_MAP + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SERVER_ID + " TEXT,"
                + JOB_ROLE_ID  + " TEXT DEFAULT '',"
                + EXPERIENCE_ID  + " TEXT DEFAULT '',"
                + WEIGHTAGE  + " REAL DEFAULT 0"
                + ")";


        // dss_manpower_job_role_parameter_map stores good, can-be-improved and not-satisfactory
        // scores per job role and parameter, all TEXT.
        String CREATE_TABLE_DSS_MANPOWER_JOB_ROLE_PERAMETER_MAP = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_MANPOWER_JOB_ROLE_PARAMETER_MAP + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SERVER_ID + " TEXT,"
                + JOB_ROLE_ID  + " TEXT ,"
                + PARAMETER_ID  + " TEXT ,"
                + GOOD_SCORE  + " TEXT ,"
                + CAN_BE_IMPROVED_SCORE  + " TEXT ,"
                + NOT_SATISFACTORY_SCORE  + " TEXT"
                + ")";

        // dss_manpower_emp_training_map stores trainging_value and trainging_date per employee and
        // training, both TEXT with no default.
        String CREATE_TABLE_DSS_MANPOWER_EMP_TRAINING_MAP = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_MANPOWER_EMP_TRAINING_MAP + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SERVER_ID + " TEXT,"
                + EMP_ID + " TEXT,"
                + TRAINING_ID  + " TEXT ,"
                + TRAINING_VALUE  + " TEXT ,"
                + TRAINING_DATE  + " TEXT"
                + ")";

        // dss_manpower_emp_parameter_map stores score_value and score per employee and parameter,
        // both TEXT.
        String CREATE_TABLE_DSS_MANPOWER_EMP_PARAMETER_MAP = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_MANPOWER_EMP_PARAMETER_MAP + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SERVER_ID + " TEXT,"
                + EMP_ID + " TEXT,"
                + PARAMETER_ID  + " TEXT,"
                + SCORE_VALUE  + " TEXT , "
                + SCORE  + " TEXT"
                + ")";

        // dss_user_audit_job_role_parameter_map has the columns of
        // dss_manpower_job_role_parameter_map plus user_audit_id.
        String CREATE_USER_JOB_ROLE_PARAMETER_MAP_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_USER_AUDIT_JOB_ROLE_PARAMETER_MAP + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SERVER_ID + " TEXT,"
                + USER_AUDIT_ID + " TEXT,"
                + PARAMETER_ID  + " TEXT ,"
                + JOB_ROLE_ID  + " TEXT ,"
                + GOOD_SCORE  + " TEXT ,"
                + CAN_BE_IMPROVED_SCORE  + " TEXT ,"
                + NOT_SATISFACTORY_SCORE  + " TEXT"
                + ")";

        // dss_user_audit_emp_job_role_parameter_map stores per-audit employee parameter scores and
        // has no job_role_id column.
        String CREATE_USER_EMP_JOB_ROLE_PARAMETER_MAP_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_USER_AUDIT_EMP_JOB_ROLE_PARAMETER_MAP + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SERVER_ID + " TEXT,"
                + USER_AUDIT_ID + " TEXT,"
                + EMP_ID + " TEXT,"
                + PARAMETER_ID + " TEXT,"
                + SCORE_VALUE + " TEXT,"
                + SCORE + " TEXT"
                + ")";

        // dss_user_audit_job_role_emp_parameter_mapping has the same columns as the previous table
        // plus job_role_id.
        String CREATE_USER_JOB_ROLE_EMP_PARAMETER_MAPPING_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_USER_AUDIT_JOB_ROLE_EMP_PARAMETER_MAPPING + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SERVER_ID + " TEXT,"
                + USER_AUDIT_ID + " TEXT,"
                + JOB_ROLE_ID + " TEXT,"
                + EMP_ID + " TEXT,"
                + PARAMETER_ID + " TEXT,"
                + SCORE_VALUE + " TEXT,"
                + SCORE + " TEXT"
                + ")";

        // dss_user_audit_job_role_emp_training_mapping stores per-audit training per job role and
        // employee, with a REAL weightage that has no default.
        String CREATE_USER_JOB_ROLE_EMP_TRAINING_MAPPING_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_USER_AUDIT_JOB_ROLE_EMP_TRAINING_MAPPING + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SERVER_ID + " TEXT,"
                + USER_AUDIT_ID + " TEXT,"
                + JOB_ROLE_ID + " TEXT,"
                + EMP_ID + " TEXT,"
                + TRAINING_ID + " TEXT,"
                + TRAINING_VALUE + " TEXT,"
                + TRAINING_DATE + " TEXT,"
                + WEIGHTAGE + " REAL"
                + ")";

        // dss_user_audit_training_master holds per-audit training names keyed by training_id, and
        // status has no default.
        String CREATE_USER_TRAINING_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_USER_AUDIT_TRAINING_MASTER + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + SERVER_ID
                + " TEXT,"+ USER_AUDIT_ID+" TEXT,"
                + TRAINING_ID + " TEXT,"
                + TRAINING_NAME + " TEXT,"
                + STATUS  + " TEXT,"
                + SERVER_CREATED_BY + " TEXT,"
                + SERVER_CREATED_DATE + " TEXT,"
                + SERVER_UPDATED_BY + " TEXT,"
                + SERVER_UPDATED_DATE + " TEXT , "
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT "
                +  ")";

        // dss_user_audit_experience_master holds per-audit experience titles. Its title and status
        // lack the '' and 'ACTIVE' defaults the master tables give them.
        String CREATE_USER_EXPERIENCE_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_USER_AUDIT_EXPERIENCE_MASTER + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + SERVER_ID
                + " TEXT," + USER_AUDIT_ID+ " TEXT," + EXPERIENCE_ID + " TEXT,"
                + TITLE + " TEXT,"
                + STATUS  + " TEXT,"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT,"
                + SERVER_UPDATED_DATE + " TEXT , "
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT "
                +  ")";

        // dss_user_audit_job_role_experience_map stores per-audit links from job roles to
        // experience, with a REAL weightage.
        String CREATE_USER_JOB_ROLE_EXPERIENC_MAP_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_USER_AUDIT_JOB_ROLE_EXPERIENCE_MAP + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ SERVER_ID + " TEXT,"
                + USER_AUDIT_ID + " TEXT,"
                + JOB_ROLE_ID  + " TEXT,"
                + EXPERIENCE_ID  + " TEXT,"
                + WEIGHTAGE  + " REAL,"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT,"
                + SERVER_UPDATED_DATE + " TEXT , "
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT "
                + ")";

        // dss_user_audit_job_role_training_map is the per-audit form of dss_job_role_training_map,
        // with role_id, training_id and a REAL weightage that has no default.
        String CREATE_JOB_ROLE_TRAINING_MAP_TABLE_new = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_USER_AUDIT_JOB_ROLE_TRAINING_MAP + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ SERVER_ID + " TEXT,"
                + USER_AUDIT_ID+" TEXT,"
                + ROLE_SERVER_ID + " TEXT,"
                + TRAINING_ID  + " TEXT,"
                + WEIGHTAGE  + " REAL,"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT,"
                + SERVER_UPDATED_DATE + " TEXT , "
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT "
                + ")";

        //manpower audit table

        String CREATE_TABLE_DSS_MANPOWER_AUDIT_SUMMARY = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_MANPOWER_AUDIT_SUMMARY_TABLE + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ SERVER_ID + " TEXT,"
                + USER_AUDIT_ID+ " TEXT,"
                + AUDITEE_SERVER_ID + " TEXT,"
                + AVG_MONTHLY_SERVICE_VOL  + " TEXT,"
                + AVG_DAILY_SERVICE_VOL  + " TEXT,"
                + AVG_MONTHLY_PDI_VOL  + " TEXT,"
                + AVG_DAILY_PDI_VOL  + " TEXT,"
                + TOTAL_SCORE  + " TEXT,"
                + WIEGHTAGE  + " TEXT,"
                + IS_SUBMIT  + " TEXT,"
                + NO_OF_ASD  + " TEXT,"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT , "
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT ,"  + SYNC_STATUS + " TEXT"
                + ")";

        // dss_manpower_audit_details stores user_audit_id, auditee__server_id and emp_id as
        // INTEGER and role_id as TEXT. On a fresh file manpower_required_remark defaults to '' and
        // sync_status to 'Y'. Many of its columns are also added by onUpgrade when a file lacks
        // them.
        String CREATE_TABLE_DSS_MANPOWER_AUDIT_DETAILS = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_MANPOWER_AUDIT_DETAILS_TABLE + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ SERVER_ID + " TEXT,"
                + USER_AUDIT_ID+ " INTEGER,"
                + AUDITEE_SERVER_ID + " INTEGER,"
                + EMP_ID  + " INTEGER,"
                + ROLE_SERVER_ID  + " TEXT,"
                + NO_OF_AVAILABLE  + " INTEGER,"
                + TOTAL_SCORE  + " INTEGER,"
                + TOTAL_WEIGHTAGE  + " FLOAT,"
                + AVAILABLITY_SCORE  + " FLOAT,"
                + AVAILABLITY_WIEGHTAGE  + " FLOAT,"
                + TRAINING_SCORE  + " FLOAT,"
                + TRAINIG_WIEGHTAGE  + " FLOAT,"
                + PARAMETER_SCORE  + " FLOAT,"
                + PARAMETER_WIEGHTAGE  + " FLOAT,"
                + EXPERIENCE_SCORE  + " FLOAT,"
                + EXPERIENCE_WIEGHTAGE  + " FLOAT,"
                + MANPOWER_REQUIRED_REMARK  + " TEXT DEFAULT '',"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT , "
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT ,"
                + SYNC_STATUS + " TEXT DEFAULT 'Y'"
                + ")";

        // dss_manpower_dealer_emp_master lists employees per dealer_id with training columns, and
        // every column is TEXT. It has no sync_status column.
        String CREATE_TABLE_DSS_MANPOWER_DEALER_EMP_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_MANPOWER_DEALER_EMP_MASTER_TABLE + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + EMP_SERVER_ID + " TEXT,"
                + DEALER_SERVER_ID + " TEXT,"
                + EXPERIENCE_ID  + " TEXT,"
                + EMP_NAME  + " TEXT,"
                + EMP_DESIGNATION  + " TEXT,"
                + EMP_QUALIFICATION  + " TEXT,"
                + DOB  + " TEXT,"
                + WORKING_STATUS  + " TEXT,"
                + BASIC_TRAINING  + " TEXT,"
                + ENGINE_EXPERT_TRAINING  + " TEXT,"
                + ELECTRICAL_EXPERT_TRAINING  + " TEXT,"
                + REMARKS  + " TEXT,"
                + STATUS  + " TEXT,"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_BY + " TEXT,"
                + CREATED_DATE + " TEXT , "
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT "
                +")";

        // dss_user_audit_manpower_job_role_master is the per-audit job-role table. Its serverID is
        // INTEGER and its max scores are REAL, where dss_manpower_job_role_master keeps all three
        // as TEXT.
        String CREATE_USER_MANPOWER_JOB_ROLE_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_DSS_USER_AUDIT_MANPOWER_JOB_ROLE_MASTER + "(" + ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + SERVER_ID + " INTEGER,"
                + USER_AUDIT_ID + " TEXT,"
                + JOB_ROLE_NAME + " TEXT,"
                + FIELD_NAME  + " TEXT,"
                + PARENT_JOB_ROLE_ID  + " TEXT,"
                + DESCRIPTION  + " TEXT,"
                + MAX_AVAILABILITY_SCORE  + " REAL,"
                + MAX_SCORE  + " REAL,"
                + STATUS  + " TEXT,"
                + SERVER_CREATED_BY + " TEXT ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_BY + " TEXT,"
                + SERVER_UPDATED_DATE + " TEXT , "
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT "
                + ")";


        // v2_question_obervation_map is keyed by qom_id and links to a question through qid. Both
        // has_vehicle_regd_no flags default to NULL.
        String CREATE_TABLE_QUESTION_OBERVATION_MAP = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_QUESTION_OBSERVATION_MAP + "(" + QOM_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + QOM_SERVER_ID + " INTEGER,"
                + QID + " INTEGER,"
                + OBSERVATION_LABEL + " TEXT ,"
                + IS_MANDATORY + " TEXT ,"
                + HAS_VEHICLE_REGD_NO + " TEXT DEFAULT NULL,"
                + IS_VEHICLE_REGD_NO_MAND + " TEXT DEFAULT NULL,"
                + SERVER_CREATED_BY + " INTEGER ,"
                + SERVER_UPDATED_BY + " INTEGER ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_DATE + " TEXT ,"
                + SYNC_STATUS + " TEXT DEFAULT NULL"
                + ")";

        // v2_user_audit_question_obervation_map adds user_audit_id, rc_no and obs_ans to the
        // observation columns. It defaults both has_vehicle_regd_no flags to 'N'.
        String CREATE_USER_AUDIT_QUESTION_OBERVATION_MAP = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_QUESTION_OBERVATION_MAP + "(" + UAQOM_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + UAQOM_SERVER_ID + " INTEGER,"
                + USER_AUDIT_ID + " INTEGER,"
                + QID + " INTEGER,"
                + OBSERVATION_LABEL + " TEXT,"
                + IS_MANDATORY + " TEXT,"
                + HAS_VEHICLE_REGD_NO + " TEXT DEFAULT 'N',"
                + IS_VEHICLE_REGD_NO_MAND + " TEXT DEFAULT 'N',"
                + RC_NO + " TEXT DEFAULT NULL,"
                + OBS_ANS + " TEXT, "
                + SERVER_CREATED_BY + " INTEGER ,"
                + SERVER_UPDATED_BY + " INTEGER ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT ,"
                + SYNC_STATUS + " TEXT DEFAULT NULL"
                + ")";

        // In v2_dss_user_audit_master, weightage and score are TEXT. On a fresh file sync_status,
        // has_category and is_action_plan_submitted default to 'N', but onUpgrade adds them with
        // ''. A row given no value therefore reads 'N' on fresh installs and '' on upgraded ones.
        // is_cross_audit reads 'N' in both cases.
        String CREATE_V2_TABLE_DSS_USER_AUDIT_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_MASTER + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + UAM_SERVER_ID + " INTEGER,"
                + WEIGHTAGE + " TEXT,"
                + SCORE + " TEXT,"
                + AUDIT_SERVER_ID+ " TEXT,"
                + AUDITEE_SERVER_ID + " TEXT,"
                + AUDITOR_SERVER_ID  + " TEXT,"
                + AUDITED_DEVICE + " TEXT ,"
                + IP_ADDRESS + " TEXT ,"
                + USER_AGENT + " TEXT ,"
                + UAQM_IMEI + " TEXT ,"
                + AUDITED_START_DATE + " TEXT ,"
                + AUDITED_END_DATE + " TEXT ,"
                + AUDIT_COMPLETE_FLAG + " TEXT DEFAULT NULL,"
                + IS_MAIL_SEND + " TEXT DEFAULT NULL,"
                + MAIL_SEND_DATE + " TEXT DEFAULT NULL,"
                + COMPLETION_DATE + " TEXT DEFAULT NULL,"
                + USER_LATITUDE + " TEXT,"
                + USER_LONGTITUDE + " TEXT,"
                + SERVER_CREATED_BY + " INTEGER ,"
                + SERVER_UPDATED_BY + " INTEGER ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT ,"
                + AUDIT_TYPE + " TEXT DEFAULT NULL,"
                + SYNC_STATUS + " TEXT DEFAULT 'N',"
                + HAS_CATEGORY + " TEXT DEFAULT 'N',"
                + REASON + " TEXT, "
                + IS_CROSS_AUDIT + " TEXT DEFAULT 'N', "
                + IS_ACTION_PLAN_SUBMITTED + " TEXT DEFAULT 'N' "
                + ")";

        // v2_user_audit_question_master holds per-audit question rows keyed by id, storing qid
        // alongside. is_saved and sync_status both default to 'N'.
        String CREATE_V2_USER_AUDIT_QUESTION_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_QUESTION_MASTER + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + UAQM_SERVER_ID + " INTEGER,"
                + USER_AUDIT_ID + " INTEGER,"
                + QID + " INTEGER,"
                + QUESTION_NAME + " TEXT,"
                + GUIDLINE + " TEXT,"
                + WEIGHTAGE + " TEXT,"
                + SEQUENCE + " INTEGER,"
                + HAS_OBSERVATION + " TEXT,"
                + HAS_ACTION_PLAN + " TEXT DEFAULT NULL,"
                + ACTION_PLAN_MAND + " TEXT DEFAULT NULL,"
                + HAS_REMARK + " TEXT DEFAULT NULL,"
                + REMARK_MAND + " TEXT DEFAULT NULL,"
                + STATUS + " TEXT,"
                + ANSWER + " TEXT,"
                + SCORE + " TEXT,"
                + REMARK + " TEXT DEFAULT NULL,"
                + ACTION_PLAN + " TEXT DEFAULT NULL,"
                + HAS_IMAGE + " TEXT,"
                + IMAGE_MAND + " TEXT,"
                + SCORE_TYPE + " TEXT,"
                + ATTACHMENT + " TEXT,"
                + SERVER_CREATED_BY + " INTEGER ,"
                + SERVER_UPDATED_BY + " INTEGER ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_BY + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_BY + " TEXT ,"
                + UPDATED_DATE + " TEXT ,"
                + SYNC_STATUS + " TEXT DEFAULT 'N',"
                + IS_SAVED + " TEXT DEFAULT 'N'"
                + ")";

        // v2_questionMasterTable uses qid itself as the autoincrement key and stores qserverid
        // separately. score_type defaults to 'NORMAL'.
        String CREATE_V2_QUESTION_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_QUESTION_MASTER + "(" + QID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + QUESTION_SEVER_ID + " INTEGER,"
                + QUESTION_NAME + " TEXT,"
                + GUIDLINE + " TEXT,"
                + WEIGHTAGE + " TEXT,"
                + SEQUENCE + " INTEGER,"
                + HAS_OBSERVATION + " TEXT,"
                + STATUS + " TEXT,"
                + HAS_IMAGE + " TEXT,"
                + IMAGE_MAND + " TEXT,"
                + HAS_ACTION_PLAN + " TEXT DEFAULT NULL,"
                + ACTION_PLAN_MAND + " TEXT DEFAULT NULL,"
                + HAS_REMARK + " TEXT DEFAULT NULL,"
                + REMARK_MAND + " TEXT DEFAULT NULL,"
                + SCORE + " TEXT,"
                + SCORE_TYPE + " TEXT DEFAULT 'NORMAL',"
                + SERVER_CREATED_BY + " INTEGER ,"
                + SERVER_UPDATED_BY + " INTEGER ,"
                + SERVER_CREATED_DATE + " TEXT ,"
                + SERVER_UPDATED_DATE + " TEXT ,"
                + CREATED_DATE + " TEXT ,"
                + UPDATED_DATE + " TEXT ,"
                + DATA_UPDATED_DATE + " TEXT,"
                + SYNC_STATUS + " TEXT DEFAULT NULL"
                + ")";


        // v2_user_default_audit_master stores per-audit counts such as no_of_bays and working_days
        // as INTEGER, and all of them are nullable.
        String CREATE_DEFAULT_AUDIT_MASTER_TABLE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_DEFAULT_AUDIT_MASTER + "(" + ID
                + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," + USER_AUDIT_ID
                + " INTEGER," + NO_OF_BAYS  + " INTEGER DEFAULT NULL,"
                + NO_OF_ASD  + " INTEGER,"
                + WORKING_DAYS  + " INTEGER,"
                + MONTHLY_SALES_VOLUME  + " INTEGER DEFAULT NULL,"
                + NO_OF_VEH_ATTENDED  + " INTEGER DEFAULT NULL,"
                + AVERAGE_DAILY_PICKUP_DROPS  + " INTEGER DEFAULT NULL,"
                + MONTHLY_ACCIDENTAL  + " INTEGER DEFAULT NULL,"
                + CREATED_BY + " TEXT, "
                + CREATED_DATE + " TEXT, "
                + UPDATED_BY + " TEXT, "
                + UPDATED_DATE + " TEXT "
                + ")";


        // This statement creates v2_auditMasterTable, whatever its variable name says.
        // has_category and audit_type default to NULL and sync_status has no default, while
        // onUpgrade adds those three columns with '' on older files.
        String CREATE_NON_SALES_TALLY_TABLE = "CREATE TABLE IF NOT EXISTS "
                + TABLE_V2_AUDIT_MASTER + "("
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + AUDIT_SERVER_ID
                + " INTEGER," + TITLE + " TEXT,"
                + WEIGHTAGE + " TEXT,"
                + AUDITOR_ROLE + " INTEGER "
                + "," + AUDITEE_ROLE + " TEXT,"
                + QUESTION_STATUS + " TEXT,"
                + HAS_CATEGORY + " TEXT DEFAULT NULL,"
                + AUDIT_TYPE + " TEXT DEFAULT NULL,"
                + SERVER_CREATED_BY + " INTEGER " + ","
                + SERVER_UPDATED_BY + " INTEGER " + ","
                + SERVER_CREATED_DATE + " TEXT " + ","
                + SERVER_UPDATED_DATE + " TEXT " + ","
                + CREATED_DATE + " TEXT " + ","
                + UPDATED_DATE + " TEXT " + ","
                + DATA_UPDATED_DATE + " TEXT" + ","
                + SYNC_STATUS + " TEXT"
                + ")";

        // In v2_audit_config_master, alias and value default to NULL and status to 'N'.
        String CREATE_TABLE_AUDIT_CONFIG_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_AUDIT_CONFIG_MASTER + "(" + ID
                + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + ALIAS + " TEXT DEFAULT NULL,"
                + VALUE + " TEXT DEFAULT NULL,"
            + STATUS + " TEXT DEFAULT 'N',"
            + CREATED_BY + " TEXT,"
            + CREATED_DATE + " TEXT "
            + ")";

        // In v2_audit_action_plan, action defaults to 'INCOMPLETE' and is_close to 'N'. type and
        // remark default to NULL here and also when onUpgrade adds them.
        String CREATE_TABLE_AUDIT_ACTION_PLAN = "CREATE TABLE IF NOT EXISTS "
                + TABLE_V2_AUDIT_ACTION_PLAN + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + USER_AUDIT_ID + " INTEGER NULL DEFAULT NULL,"
                + ACTION_DETAILS + " TEXT,"
                + RESPONSIBILITY + " TEXT,"
                + TARGET_DATE + " TEXT,"
                + ACTION + " TEXT DEFAULT 'INCOMPLETE',"
                + CREATED_BY + " TEXT, "
                + CREATED_DATE + " TEXT, "
                + UPDATED_BY + " TEXT, "
                + UPDATED_DATE + " TEXT, "
                + IS_CLOSE + " TEXT DEFAULT 'N', "
                + TYPE + " TEXT DEFAULT NULL, "
                + REMARK + " TEXT DEFAULT NULL "
                + ")";

        // v2_cross_audit_status_master holds a status with start and end dates. status defaults to
        // 'N' and is_mail_send to 'Y'.
        String CREATE_TABLE_CROSS_AUDIT_STATUS_MASTER = "CREATE TABLE IF NOT EXISTS "
                + TABLE_V2_CROSS_AUDIT_STATUS_MASTER + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + STATUS + " TEXT DEFAULT 'N',"
                + START_DATE + " TEXT DEFAULT NULL,"
                + END_DATE + " TEXT DEFAULT NULL,"
                + CREATED_BY + " TEXT DEFAULT NULL, "
                + CREATED_DATE + " TEXT DEFAULT NULL, "
                + UPDATED_BY + " TEXT DEFAULT NULL, "
                + UPDATED_DATE + " TEXT DEFAULT NULL, "
                + IS_MAIL_SEND + " TEXT DEFAULT 'Y', "
                + MAIL_SEND_DATE + " TEXT DEFAULT NULL "
                + ")";

        // v2_cross_audit_user_access_temporary_map links user_id and reporting_to for a date range
        // and financial_year. audit_type defaults to 'H11', status to 'N' and is_mail_send to 'Y'.
        String CREATE_TABLE_CROSS_AUDIT_USER_ACCESS_TEMPORARY_MAP = "CREATE TABLE IF NOT EXISTS "
                + TABLE_V2_CROSS_AUDIT_USER_ACCESS_TEMPORARY_MAP + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + USERS_ID + " INTEGER DEFAULT NULL,"
                + REPORTING_TO + " INTEGER DEFAULT NULL,"
                + START_DATE + " TEXT DEFAULT NULL,"
                + END_DATE + " TEXT DEFAULT NULL,"
                + FINANCIAL_YEAR + " TEXT DEFAULT NULL,"
                + AUDIT_TYPE + " TEXT DEFAULT 'H11',"
                + CREATED_BY + " TEXT DEFAULT NULL, "
                + CREATED_DATE + " TEXT DEFAULT NULL, "
                + IS_MAIL_SEND + " TEXT DEFAULT 'Y', "
                + MAIL_SEND_DATE + " TEXT DEFAULT NULL, "
                + STATUS + " TEXT DEFAULT 'N', "
                + UPDATED_DATE + " TEXT DEFAULT NULL, "
                + UPDATED_BY + " TEXT DEFAULT NULL "
                + ")";

        // Creates v2_new_question_column_value, keyed per question_id, with norms, experience,
        // qualification, part_no, app_model and specification all nullable TEXT.
        String CREATE_USER_AUDIT_NEW_QUESTION_VALUE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_QUESTION_COLUMN_VALUE + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + V2QUESTION_ID + " INTEGER ,"
                + NORMS + " TEXT DEFAULT NULL,"
                + EXPERIENCE + " TEXT DEFAULT NULL,"
                + QUALIFICATION + " TEXT DEFAULT NULL,"
                + PART_NO + " TEXT DEFAULT NULL,"
                + APP_MODEL + " TEXT DEFAULT NULL,"
                + SPECIFICATION + " TEXT DEFAULT NULL"
                + ")";

        // v2_new_topic_master requires topic_id and leaves every other column nullable.
        String CREATE_USER_AUDIT_NEW_TOPIC_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_TOPIC_MASTER + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + TOPIC_ID + " INTEGER NOT NULL ,"
                + V2TOPIC_NAME + " TEXT DEFAULT NULL,"
                + CATEGORY_ID + " INTEGER ,"
                + STATUS + " TEXT DEFAULT NULL,"
                + IS_STATIC + " TEXT DEFAULT NULL,"
                + ORDER_BY + " INTEGER DEFAULT NULL,"
                + CREATED_BY + " TEXT DEFAULT NULL,"
                + UPDATED_BY + " TEXT DEFAULT NULL,"
                + CREATED_DATE + " TEXT DEFAULT NULL,"
                + UPDATED_DATE + " TEXT DEFAULT NULL"
                + ")";

        // v2_new_field_master declares field_type with no type name, so SQLite gives that column
        // no affinity and stores values exactly as bound. The other columns convert by their TEXT
        // or INTEGER affinity. Every column except updated_by is NOT NULL.
        String CREATE_USER_AUDIT_NEW_FIELD_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_FIELD_MASTER + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + FIELD_ID + " INTEGER NOT NULL ,"
                + FIELD_LABEL + " TEXT NOT NULL,"
                + FIELD_NAME + " TEXT NOT NULL,"
                + FIELD_TYPE + " NOT NULL,"
                + STATUS + " TEXT NOT NULL,"
                + CREATED_BY + " INTEGER NOT NULL,"
                + UPDATED_BY + " INTEGER DEFAULT NULL,"
                + CREATED_DATE + " TEXT NOT NULL,"
                + UPDATED_DATE + " TEXT NOT NULL"
                + ")";

        // Creates v2_new_new_question_master. Its rows require question_id and carry score
        // formulas, the required_dependant and required_value columns, and
        // no_of_trained_compulsory, which defaults to 'Y'.
        String CREATE_USER_AUDIT_NEW_QUESTION_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_NEW_QUESTION_MASTER + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + V2QUESTION_ID + " INTEGER NOT NULL ,"
                + QUESTION_DESC + " TEXT DEFAULT NULL,"
                + CATEGORY_ID + " INTEGER ,"
                + TOPIC_ID + " INTEGER ,"
                + QUESTION_SCORE_FORMULA + " TEXT,"
                + REQUIRED_DEPENDANT + " TEXT DEFAULT NULL,"
                + REQUIRED_VALUE + " TEXT DEFAULT NULL,"
                + ACHIEVED_SCORE_FORMULA + " TEXT,"
                + MAX_SCORE + " FLOAT ,"
                + CREATED_BY + " TEXT DEFAULT NULL,"
                + UPDATED_BY + " TEXT DEFAULT NULL,"
                + CREATED_DATE + " TEXT DEFAULT NULL,"
                + UPDATED_DATE + " TEXT DEFAULT NULL,"
                + V2QUESTION_TYPE + " TEXT DEFAULT NULL,"
                + STATUS + " TEXT DEFAULT NULL,"
                + ORDER_BY + " INTEGER DEFAULT NULL,"
                + QUES_GROUP_SEQ + " INTEGER DEFAULT NULL,"
                + NO_OF_TRAINED_COMPULSORY + " TEXT DEFAULT 'Y'"
                + ")";

        // In v2_new_question_field_map every column is NOT NULL, so each link needs question_id,
        // field_id and is_mandatory.
        String CREATE_USER_AUDIT_NEW_QUESTION_FIELD_MAP = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_QUESTION_FIELD_MAP + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + V2QUESTION_ID + " INTEGER NOT NULL ,"
                + FIELD_ID + " INTEGER NOT NULL,"
                + IS_MANDATORY + " TEXT NOT NULL"
                + ")";

        // v2_new_topic_field_map declares field_value as INTEGER NOT NULL, alongside the required
        // topic_id, field_id and is_mandatory.
        String CREATE_USER_AUDIT_NEW_TOPIC_FIELD_MAP = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_TOPIC_FIELD_MAP + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + TOPIC_ID + " INTEGER NOT NULL ,"
                + FIELD_ID + " INTEGER NOT NULL,"
                + FIELD_VALUE + " INTEGER NOT NULL,"
                + IS_MANDATORY + " TEXT NOT NULL"
                + ")";

        // Creates v2_new_user_audit_question_topic_map. weightage and supervisor_score are FLOAT,
        // while audited_score and verified_score are TEXT with default NULL. dealer_remark and
        // supervisor_comment are separate columns.
        String CREATE_USER_AUDIT_NEW_QUESTION_TOPIC_MAP = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_USER_AUDIT_QUESTION_TOPIC_MAP + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + USER_AUDIT_ID + " INTEGER ,"
                + QID + " INTEGER ,"
                + TOPIC_ID + " INTEGER ,"
                + ANSWER + " TEXT,"
                + BUID + " INTEGER ,"
                + IS_DELETE + " TEXT DEFAULT NULL,"

                + WEIGHTAGE + " FLOAT ,"
                + AUDITED_SCORE + " TEXT DEFAULT NULL,"

                + IS_VERIFIED + " TEXT DEFAULT NULL,"
                + VERIFIED_SCORE + " TEXT DEFAULT NULL,"
                + CREATED_BY + " TEXT DEFAULT NULL,"
                + CREATED_DATE + " TEXT DEFAULT NULL,"
                + UPDATED_BY + " TEXT DEFAULT NULL,"
                + UPDATED_DATE + " TEXT DEFAULT NULL,"
                + ATTACHMENT + " TEXT,"
                + REMARK + " TEXT,"
                + V2DEALER_REMARK + " TEXT,"
                + TARGET_DATE + " TEXT DEFAULT NULL,"
                + SUPERVISOR_SCORE + " FLOAT ,"
                + SUPERVISOR_COMMENT + " TEXT"
                + ")";

        // v2_user_audit_question_formula_mapping has the columns of
        // v2_new_question_formula_mapping plus user_audit_id.
        String CREATE_USER_FORMULA_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_QUESTION_FORMULA_MAPPING + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + USER_AUDIT_ID + " INTEGER,"
                + V2QUESTION_ID + " INTEGER ,"
                + CATEGORY_ID + " INTEGER ,"
                + DEP_COLUMN + " TEXT ,"
                + FORMULA + " TEXT  ,"
                + DEPENDENT_CATEGORY_ID + " TEXT ,"
                + DEPENDENT_QUESTION_ID + " TEXT ,"
                + FORULA_DEPENDENT + " TEXT"
                + ")";


        // v2_new_question_formula_mapping stores formula, dep_column and the dependency ids as
        // TEXT per question and category.
        String CREATE_NEW_FORMULA_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_QUESTION_FORMULA_MAPPING + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + V2QUESTION_ID + " INTEGER ,"
                + CATEGORY_ID + " INTEGER ,"
                + DEP_COLUMN + " TEXT ,"
                + FORMULA + " TEXT,"
                + DEPENDENT_CATEGORY_ID + " TEXT ,"
                + DEPENDENT_QUESTION_ID + " TEXT ,"
                + FORULA_DEPENDENT + " TEXT"
                + " )";


        // v2_user_audit_category_cloumn_mapping is the per-audit form of the category column
        // mapping, without display_name.
        String CREATE_USER_AUDIT_CATEGORY_COLOUMN_MAPPING = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_CATEGORY_CLOUMN_MAPPING + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + USER_AUDIT_ID + " INTEGER ,"
                + CATEGORY_ID + " INTEGER ,"
                + FIELD_NAME + " TEXT DEFAULT NULL,"
                + REF_TABLE_COLUMN_NAME + " TEXT DEFAULT NULL,"
                + FIELD_TYPE + " TEXT DEFAULT NULL,"
                + STATUS + " TEXT DEFAULT NULL"
                + ")";

        // Creates v2_new_user_audit_parameter_master, which holds per-audit parameter titles.
        String CREATE_USER_AUDIT_NEW_PARAMETER_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_USER_AUDIT_PARAMETER_MASTER + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + USER_AUDIT_ID + " INTEGER ,"
                + PARAMETER_ID + " INTEGER ,"
                + PARAMETER_TITLE + " TEXT DEFAULT NULL,"
                + STATUS + " TEXT DEFAULT NULL,"
                + CREATED_BY + " TEXT DEFAULT NULL,"
                + UPDATED_BY + " TEXT DEFAULT NULL,"
                + CREATED_DATE + " TEXT DEFAULT NULL,"
                + UPDATED_DATE + " TEXT DEFAULT NULL"
                + ")";

        // In v2_new_audit_category_map, audit_id may be NULL, but category_id and status are
        // required.
        String CREATE_NEW_AUDIT_CATEGORY_MAP = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_AUDIT_CATEGORY_MAP + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + V2AUDIT_ID + " INTEGER ,"
                + CATEGORY_ID + " INTEGER NOT NULL,"
                + STATUS + " TEXT NOT NULL"
                + ")";

        // v2_new_category_column_mapping stores, per category, a field_name, display_name,
        // ref_table_col_name and field_type.
        String CREATE_NEW_CATEGORY_COLOUMN_MAPPING = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_CATEGORY_CLOUMN_MAPPING + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + CATEGORY_ID + " INTEGER  ,"
                + FIELD_NAME + " TEXT DEFAULT NULL,"
                + DISPLAY_NAME + " TEXT DEFAULT NULL,"
                + REF_TABLE_COLUMN_NAME + " TEXT DEFAULT NULL,"
                + FIELD_TYPE + " TEXT DEFAULT NULL,"
                + STATUS + " TEXT DEFAULT NULL "
                + ")";

        // v2_new_category_dependant_mapping lists field_name entries per category.
        String CREATE_NEW_CATEGORY_DEPENDANT_MAPPING = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_CATEGORY_DEPENDANT_MAPPING + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + CATEGORY_ID+ " INTEGER  ,"
                + FIELD_NAME + " TEXT DEFAULT NULL,"
                + STATUS + " TEXT DEFAULT NULL"
                + ")";

        // v2_new_category_master requires category_id. It stores dependent_category_ids as TEXT,
        // weightage as nullable FLOAT and parent_category_id as INTEGER.
        String CREATE_NEW_CATEGORY_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_CATEGORY_MASTER + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + CATEGORY_ID + " INTEGER NOT NULL ,"
                + DEPENDENT_CATEGORY_IDS + " TEXT,"
                + WEIGHTAGE + " FLOAT NULL ,"
                + NAME + " TEXT DEFAULT NULL,"
                + PARENT_CATEGORY_ID + " INTEGER  ,"
                + STATUS + " TEXT DEFAULT NULL,"
                + IS_STATIC + " TEXT DEFAULT NULL,"
                + ORDER_BY + " INTEGER DEFAULT NULL,"
                + CALCULATE_SCORE_WEIGHTAGE + " TEXT DEFAULT NULL,"
                + CREATED_BY + " TEXT DEFAULT NULL,"
                + UPDATED_BY + " TEXT DEFAULT NULL,"
                + CREATED_DATE + " TEXT DEFAULT NULL,"
                + UPDATED_DATE + " TEXT DEFAULT NULL"
                + ")";

        // v2_user_audit_category_map holds per-audit category rows. isSubmit defaults to 'N', the
        // deduction and counter columns are nullable, and weighted_score is FLOAT.
        String CREATE_USER_AUDIT_CATEGORY_MAP = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_CATEGORY_MAP + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + DEPENDENT_CATEGORY_IDS + " TEXT,"
                + BUID + " INTEGER  ,"
                + USER_AUDIT_ID + " INTEGER  ,"
                + AUDITEE_ID + " INTEGER  ,"
                + CATEGORY_ID + " INTEGER  ,"
                + CATEGORY_NAME + " TEXT DEFAULT NULL,"
                + STATUS + " TEXT DEFAULT NULL,"
                + WEIGHTAGE + " FLOAT DEFAULT NULL ,"
                + IS_STATIC + " TEXT DEFAULT NULL,"
                + PARENT_CATEGORY_ID + " INTEGER  ,"
                + ORDER_BY + " INTEGER DEFAULT NULL,"
                + CALCULATE_SCORE_WEIGHTAGE + " TEXT DEFAULT NULL,"
                + ISSUBMIT + " TEXT DEFAULT 'N',"
                + MAX_DEDUCTED_CATEGORY1 + " TEXT DEFAULT NULL,"
                + MAX_DEDUCTED_CATEGORY2 + " TEXT DEFAULT NULL,"
                + TOTAL_MARKS_DEDUCTED + " TEXT  DEFAULT NULL,"
                + WEIGHTED_SCORE + " FLOAT DEFAULT NULL,"
                + NO_OF_EMPLOYEE_LEFT_CAT1 + " TEXT DEFAULT NULL,"
                + NO_OF_EMPLOYEE_LEFT_CAT2 + " TEXT DEFAULT NULL,"
                + NO_OF_EQUIP_NOT_IN_USE + " INTEGER DEFAULT NULL"
                + ")";

        // v2_user_audit_field_master is the per-audit form of v2_new_field_master, with field_type
        // declared TEXT here.
        String CREATE_USER_AUDIT_FIELD_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_FIELD_MASTER + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + FIELD_ID + " INTEGER NOT NULL ,"
                + USER_AUDIT_ID + " INTEGER,"
                + FIELD_LABEL + " TEXT NOT NULL,"
                + FIELD_NAME + " TEXT NOT NULL,"
                + FIELD_TYPE + " TEXT NOT NULL,"
                + STATUS + " TEXT NOT NULL,"
                + CREATED_BY + " INTEGER NOT NULL,"
                + UPDATED_BY + " INTEGER ,"
                + CREATED_DATE + " TEXT NOT NULL,"
                + UPDATED_DATE + " TEXT NOT NULL"
                + ")";

        // v2_user_audit_new_question_master is the per-audit form of v2_new_new_question_master.
        // It adds required and available, both NOT NULL, so every insert must supply them, plus
        // achieved_score, no_of_trained, remark and isSaved.
        String CREATE_USER_AUDIT_NEW_QUESTION = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_NEW_QUESTION_MASTER + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + V2QUESTION_ID + " INTEGER NOT NULL ,"
                + USER_AUDIT_ID + " INTEGER,"
                + QUESTION_DESC + " TEXT DEFAULT NULL,"
                + CATEGORY_ID + " INTEGER ,"
                + TOPIC_ID + " INTEGER ,"
                + QUESTION_SCORE_FORMULA + " TEXT,"
                + REQUIRED_DEPENDANT + " TEXT DEFAULT NULL,"
                + REQUIRED_VALUE + " TEXT DEFAULT NULL,"
                + ACHIEVED_SCORE_FORMULA + " TEXT,"
                + MAX_SCORE + " FLOAT ,"
                + REQUIRED + " TEXT NOT NULL,"
                + AVAILABLE + " TEXT NOT NULL,"
                + ACHIEVED_SCORE + " FLOAT ,"
                + NO_OF_TRAINED + " INTEGER ,"
                + REMARK + " TEXT,"
                + ISSAVED + " TEXT,"
                + CREATED_BY + " TEXT DEFAULT NULL,"
                + UPDATED_BY + " TEXT DEFAULT NULL,"
                + CREATED_DATE + " TEXT DEFAULT NULL,"
                + UPDATED_DATE + " TEXT DEFAULT NULL,"
                + V2QUESTION_TYPE + " TEXT DEFAULT NULL,"
                + STATUS + " TEXT DEFAULT NULL,"
                + ORDER_BY + " INTEGER DEFAULT NULL,"
                + QUES_GROUP_SEQ + " INTEGER DEFAULT NULL,"
                + NO_OF_TRAINED_COMPULSORY + " TEXT DEFAULT 'Y'"
                + ")";

        // v2_new_old_question_master keeps the older question layout and names the category cat_id
        // rather than category_id.
        String CREATE_USER_AUDIT_NEW_OLD_QUESTION = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_OLD_QUESTION_MASTER + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + BUID + " INTEGER  ,"
                + QID + " INTEGER  ,"
                + QTYPE + " TEXT DEFAULT NULL,"
                + WEIGHTAGE + " FLOAT  ,"
                + ORDER_BY + " INTEGER ,"
                + Q_DESC + " TEXT,"
                + CAT_ID + " INTEGER  ,"
                + TOPIC_ID + " INTEGER  ,"
                + STATUS + " TEXT DEFAULT NULL,"
                + IS_DELETE + " TEXT DEFAULT NULL,"
                + IS_APPLICABLE + " TEXT DEFAULT NULL,"
                + HAS_IMAGE + " TEXT DEFAULT NULL,"
                + IMAGE_MAND + " TEXT DEFAULT NULL,"
                + IMAGE_MAND_IN_CASE_YES + " TEXT DEFAULT NULL,"
                + IMAGE_MAND_IN_CASE_NO + " TEXT DEFAULT NULL,"
                + HAS_COMMENT + " TEXT  DEFAULT NULL,"
                + COMMENT_MAND + " TEXT DEFAULT NULL,"
                + COMMENT_MAND_IN_CASE_YES + " TEXT DEFAULT NULL,"
                + COMMENT_MAND_IN_CASE_NO + " TEXT DEFAULT NULL,"
                + HAS_TARGET_DATE + " TEXT DEFAULT NULL,"
                + HAS_ADHERENCE + " TEXT DEFAULT NULL,"
                + CREATED_BY + " TEXT DEFAULT NULL,"
                + UPDATED_BY + " TEXT DEFAULT NULL,"
                + CREATED_DATE + " TEXT DEFAULT NULL,"
                + UPDATED_DATE + " TEXT DEFAULT NULL"
                + ")";

        // v2_user_audit_old_question_master has the same columns as v2_new_old_question_master
        // plus user_audit_id.
        String CREATE_USER_AUDIT_OLD_QUESTION = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_OLD_QUESTION_MASTER + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + USER_AUDIT_ID + " INTEGER ,"
                + BUID + " INTEGER  ,"
                + QID + " INTEGER  ,"
                + QTYPE + " TEXT DEFAULT NULL,"
                + WEIGHTAGE + " FLOAT  ,"
                + ORDER_BY + " INTEGER  ,"
                + Q_DESC + " TEXT,"
                + CAT_ID + " INTEGER  ,"
                + TOPIC_ID + " INTEGER  ,"
                + STATUS + " TEXT DEFAULT NULL,"
                + IS_DELETE + " TEXT DEFAULT NULL,"
                + IS_APPLICABLE + " TEXT DEFAULT NULL,"
                + HAS_IMAGE + " TEXT DEFAULT NULL,"
                + IMAGE_MAND + " TEXT DEFAULT NULL,"
                + IMAGE_MAND_IN_CASE_YES + " TEXT DEFAULT NULL,"
                + IMAGE_MAND_IN_CASE_NO + " TEXT DEFAULT NULL,"
                + HAS_COMMENT + " TEXT  DEFAULT NULL,"
                + COMMENT_MAND + " TEXT DEFAULT NULL,"
                + COMMENT_MAND_IN_CASE_YES + " TEXT DEFAULT NULL,"
                + COMMENT_MAND_IN_CASE_NO + " TEXT DEFAULT NULL,"
                + HAS_TARGET_DATE + " TEXT DEFAULT NULL,"
                + HAS_ADHERENCE + " TEXT DEFAULT NULL,"
                + CREATED_BY + " TEXT DEFAULT NULL,"
                + UPDATED_BY + " TEXT DEFAULT NULL,"
                + CREATED_DATE + " TEXT DEFAULT NULL,"
                + UPDATED_DATE + " TEXT DEFAULT NULL"
                + ")";

        // In v2_user_audit_question_field_map, field_value is INTEGER NOT NULL, while topic_id may
        // be NULL.
        String CREATE_USER_AUDIT_Q_F_MAP = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_QUESTION_FIELD_MAP + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + USER_AUDIT_ID + " INTEGER,"
                + V2QUESTION_ID + " INTEGER NOT NULL ,"
                + TOPIC_ID + " INTEGER DEFAULT NULL ,"
                + FIELD_ID + " INTEGER NOT NULL,"
                + FIELD_VALUE + " INTEGER NOT NULL,"
                + IS_MANDATORY + " TEXT NOT NULL"
                + ")";

        // v2_user_audit_topic_field_map requires topic_id, field_id, field_value and is_mandatory.
        String CREATE_USER_AUDIT_T_F_MAP = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_TOPIC_FIELD_MAP + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + USER_AUDIT_ID + " INTEGER,"
                + TOPIC_ID + " INTEGER NOT NULL ,"
                + FIELD_ID + " INTEGER NOT NULL,"
                + FIELD_VALUE + " INTEGER NOT NULL,"
                + IS_MANDATORY + " TEXT NOT NULL"
                + ")";

        // v2_user_audit_topic_master is the per-audit form of v2_new_topic_master.
        String CREATE_USER_AUDIT_TOPIC_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_TOPIC_MASTER + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + TOPIC_ID + " INTEGER NOT NULL ,"
                + USER_AUDIT_ID + " INTEGER,"
                + V2TOPIC_NAME + " TEXT DEFAULT NULL,"
                + CATEGORY_ID + " INTEGER ,"
                + STATUS + " TEXT DEFAULT NULL,"
                + IS_STATIC + " TEXT DEFAULT NULL,"
                + ORDER_BY + " INTEGER DEFAULT NULL,"
                + CREATED_BY + " TEXT DEFAULT NULL,"
                + UPDATED_BY + " TEXT DEFAULT NULL,"
                + CREATED_DATE + " TEXT DEFAULT NULL,"
                + UPDATED_DATE + " TEXT DEFAULT NULL"
                + ")";

        // v2_user_audit_question_column_value is the per-audit form of
        // v2_new_question_column_value.
        String CREATE_USER_AUDIT_NEW_QUESTION_COLUMN_VALUE = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_QUESTION_COLUMN_VALUE + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + USER_AUDIT_ID + " INTEGER  ,"
                + V2QUESTION_ID + " INTEGER ,"
                + NORMS + " TEXT DEFAULT NULL,"
                + EXPERIENCE + " TEXT DEFAULT NULL,"
                + QUALIFICATION + " TEXT DEFAULT NULL,"
                + PART_NO + " TEXT DEFAULT NULL,"
                + APP_MODEL + " TEXT DEFAULT NULL,"
                + SPECIFICATION + " TEXT DEFAULT NULL"
                + ")";

        // v2_new_question_topic_map links qid to topic_id per buid with a FLOAT weightage. Unlike
        // questionTopicMap, none of its columns is NOT NULL.
        String CREATE_NEW_QUESTION_TOPIC_MAP_MASTER = "CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_QUESTION_TOPIC_MAP + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + QID + " INTEGER  ,"
                + TOPIC_ID + " INTEGER  ,"
                + BUID + " INTEGER  ,"
                + IS_DELETE + " TEXT DEFAULT NULL,"
                + WEIGHTAGE + " FLOAT   "
                + ")";

        // v2_new_warranty_topic_master requires only warr_topic_id.
        String CREATE_DATABASE_TABLE_WARRANTY_MASTER="CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_WARRANTY_TOPIC_MASTER + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + WARR_TOPIC_ID + " INTEGER NOT NULL ,"
                + WARR_TOPIC_NAME + " TEXT NULL DEFAULT NULL,"
                + STATUS + " TEXT NULL DEFAULT NULL,"
                + CREATED_BY + " INTEGER NULL DEFAULT NULL,"
                + CREATED_DATE + " TEXT NULL DEFAULT NULL,"
                + UPDATED_BY + " INTEGER NULL DEFAULT NULL,"
                + UPDATED_DATE + " TEXT NULL DEFAULT NULL"
                + ")";

        // v2_new_warranty_question_master links warr_question_id to warr_topic_id and stores an
        // answer_type.
        String CREATE_DATABASE_TABLE_WARRANTY_QUESTION_MASTER="CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_NEW_WARRANTY_QUESTION_MASTER + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + WARR_QUESTION_ID + " INTEGER NOT NULL ,"
                + WARR_TOPIC_ID + " INTEGER NULL DEFAULT NULL,"
                + WARR_QUESTION_DESC + " TEXT NULL DEFAULT NULL,"
                + ANSWER_TYPE + " TEXT  NULL DEFAULT NULL,"
                + CREATED_BY + " INTEGER NULL DEFAULT NULL,"
                + CREATED_DATE + " TEXT NULL DEFAULT NULL,"
                + UPDATED_BY + " INTEGER NULL DEFAULT NULL,"
                + UPDATED_DATE + " TEXT NULL DEFAULT NULL"
                + ")";

        // v2_user_audit_warranty_topic_master is the per-audit form of the warranty topic table,
        // and here warr_topic_id is not required.
        String CREATE_USER_AUDIT_DATABASE_TABLE_WARRANTY_MASTER="CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_WARRANTY_TOPIC_MASTER + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + USER_AUDIT_ID + " INTEGER DEFAULT NULL,"
                + WARR_TOPIC_ID + " INTEGER  DEFAULT NULL ,"
                + WARR_TOPIC_NAME + " TEXT DEFAULT NULL,"
                + STATUS + " TEXT DEFAULT NULL,"
                + CREATED_BY+ " INTEGER DEFAULT NULL,"
                + CREATED_DATE + " TEXT DEFAULT NULL,"
                + UPDATED_BY + " INTEGER DEFAULT NULL,"
                + UPDATED_DATE + " TEXT DEFAULT NULL"
                + ")";

        // v2_user_audit_warranty_question_master is the per-audit form of the warranty question
        // table.
        String CREATE_USER_AUDIT_DATABASE_TABLE_WARRANTY_QUESTION_MASTER="CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_WARRANTY_QUESTION_MASTER + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + USER_AUDIT_ID + " INTEGER DEFAULT NULL,"
                + WARR_QUESTION_ID + " INTEGER DEFAULT NULL ,"
                + WARR_TOPIC_ID + " INTEGER DEFAULT NULL,"
                + WARR_QUESTION_DESC + " TEXT DEFAULT NULL,"
                + ANSWER_TYPE + " TEXT DEFAULT NULL,"
                + CREATED_BY+ " INTEGER DEFAULT NULL,"
                + CREATED_DATE + " TEXT DEFAULT NULL,"
                + UPDATED_BY + " INTEGER DEFAULT NULL,"
                + UPDATED_DATE + " TEXT DEFAULT NULL"
                + ")";

        // v2_user_audit_warranty_que_ans_master stores ans values by user_audit_id, srno,
        // warr_topic_id and warr_question_id. No constraint keeps those combinations unique.
        String CREATE_USER_AUDIT_DATABASE_TABLE_WARRANTY_QUE_ANS_MASTER="CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_WARRANTY_QUE_ANS_MASTER + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + USER_AUDIT_ID + " INTEGER DEFAULT NULL,"
                + SRNO + " INTEGER  DEFAULT NULL ,"
                + WARR_TOPIC_ID + " INTEGER DEFAULT NULL,"
                + WARR_QUESTION_ID + " INTEGER DEFAULT NULL,"
                + ANS + " TEXT DEFAULT NULL,"
                + CREATED_BY+ " INTEGER DEFAULT NULL,"
                + CREATED_DATE + " TEXT DEFAULT NULL,"
                + UPDATED_BY + " INTEGER DEFAULT NULL,"
                + UPDATED_DATE + " TEXT DEFAULT NULL"
                + ")";

        // v2_user_audit_warranty_row_data stores, per srno, a TEXT max_score, a FLOAT
        // achieved_score and an is_saved flag.
        String CREATE_USER_AUDIT_DATABASE_TABLE_WARRANTY_ROW_DATA="CREATE TABLE IF NOT EXISTS" + " "
                + TABLE_V2_USER_AUDIT_WARRANTY_ROW_DATA + "("
                + ID + " INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
                + USER_AUDIT_ID + " INTEGER NULL DEFAULT NULL,"
                + SRNO + " INTEGER NULL DEFAULT NULL ,"
                + MAX_SCORE + " TEXT NULL DEFAULT NULL,"
                + ACHIEVED_SCORE+ " FLOAT NULL DEFAULT NULL,"
                + IS_SAVED +" TEXT NULL DEFAULT NULL"
                + ")";

        // The statements run in this order, not the order they were built. No table declares a
        // foreign key, so the order only decides which table is created first. execSQL throws on
        // failure, which stops the statements after it, and SQLiteOpenHelper runs onCreate inside
        // a transaction, so a throw rolls back the tables created in this pass.
        db.execSQL(CREATE_SYNC_MASTER_TABLE);
        db.execSQL(CREATE_CATEGORY_MASTER_TABLE);
        db.execSQL(CREATE_TOPIC_MASTER_TABLE);
        db.execSQL(CREATE_QUESTION_MASTER_TABLE1);
        db.execSQL(CREATE_AUDIT_MASTER_TABLE);
        db.execSQL(CREATE_AUDIT_Map_TABLE);
        db.execSQL(CREATE_QUESTION_TOPIC_MAP_TABLE);
        db.execSQL(CREATE_STATE_MASTER_TABLE);
        db.execSQL(CREATE_CITY_MASTER_TABLE);
        db.execSQL(CREATE_FIELD_MASTER_TABLE);
        db.execSQL(CREATE_TOPIC_FIELD_MAP_TABLE);
        db.execSQL(CREATE_QUESTION_FIELD_MAP_TABLE);
        db.execSQL(CREATE_USER_MASTER_TABLE);
        db.execSQL(CREATE_USER_AUDIT_QUESTION_FIELD_MAP_TABLE);
        db.execSQL(CREATE_USER_AUDIT_TOPIC_FIELD_MAP_TABLE);
        db.execSQL(CREATE_USER_AUDIT_MASTER_TABLE);
        db.execSQL(CREATE_USER_AUDIT_TOPIC_MAP_TABLE);
        db.execSQL(CREATE_USER_CATEGORY_MAP_TABLE);
        db.execSQL(CREATE_USER_AUDIT_OPTION_MASTER_TABLE);
        db.execSQL(CREATE_USER_AUDIT_QUESTION_MASTER_TABLE);
        db.execSQL(CREATE_USER_AUDIT_QUESTION_TOPIC_MAP_TABLE);
        db.execSQL(CREATE_ROLE_MASTER_TABLE);
        db.execSQL(CREATE_TABLE_DSS_MANPOWER_AUDIT_DETAILS);
        db.execSQL(CREATE_TABLE_DSS_MANPOWER_AUDIT_SUMMARY);
        db.execSQL(CREATE_TABLE_DSS_MANPOWER_DEALER_EMP_MASTER);
        db.execSQL(CREATE_MANPOWER_JOB_ROLE_MASTER_TABLE);
        db.execSQL(CREATE_MODEL_MASTER_TABLE);
        db.execSQL(CREATE_JOB_ROLE_MASTER_TABLE);
        db.execSQL(CREATE_TRAINING_MASTER_TABLE);
        db.execSQL(CREATE_JOB_ROLE_TRAINING_MAP_TABLE);
        db.execSQL(CREATE_EXPERIENCE_MASTER_TABLE);
        db.execSQL(CREATE_JOB_ROLE_EXPERIENC_MAP_TABLE);
        db.execSQL(CREATE_USER_AUDIT_JOB_ROLE_AVAILABILITY_TABLE);
        db.execSQL(CREATE_USER_AUDIT_JOB_ROLE_TRAINING_TABLE);
        db.execSQL(CREATE_USER_AUDIT_SALES_EXPERRIENCE_MASTER_TABLE);
        db.execSQL(CREATE_USER_AUDIT_PARAMETER_MASTER_TABLE);
        db.execSQL(CREATE_EMP_TRAINING_MAP_TABLE);
        db.execSQL(CREATE_MANPOWER_EMP_EDU_QUALIFICATION_MASTER);
        db.execSQL(CREATE_MANPOWER_PARAMETER_MASTER);
        db.execSQL(CREATE_MANPOWER_TRAINING_MASTER);
        db.execSQL(CREATE_MANPOWER_JOB_ROLE_TRAINING_MAP);
        db.execSQL(CREATE_MANPOWER_EXPERIENCE_MASTER_TABLE);
        db.execSQL(CREATE_TABLE_DSS_MANPOWER_JOB_ROLE_EXPERIENCE_MAP);
        db.execSQL(CREATE_TABLE_DSS_MANPOWER_JOB_ROLE_PERAMETER_MAP);
        db.execSQL(CREATE_TABLE_DSS_MANPOWER_EMP_TRAINING_MAP);
        db.execSQL(CREATE_TABLE_DSS_MANPOWER_EMP_PARAMETER_MAP);
        db.execSQL(CREATE_USER_JOB_ROLE_PARAMETER_MAP_TABLE);
        db.execSQL(CREATE_USER_MANPOWER_JOB_ROLE_MASTER_TABLE);
        db.execSQL(CREATE_USER_EMP_JOB_ROLE_PARAMETER_MAP_TABLE);
        db.execSQL(CREATE_USER_JOB_ROLE_EMP_PARAMETER_MAPPING_TABLE);
        db.execSQL(CREATE_USER_JOB_ROLE_EMP_TRAINING_MAPPING_TABLE);
        db.execSQL(CREATE_USER_EXPERIENCE_MASTER_TABLE);
        db.execSQL(CREATE_USER_TRAINING_MASTER_TABLE);
        db.execSQL(CREATE_USER_JOB_ROLE_EXPERIENC_MAP_TABLE);
        db.execSQL(CREATE_JOB_ROLE_TRAINING_MAP_TABLE_new);
        // This call creates v2_auditMasterTable.
        db.execSQL(CREATE_NON_SALES_TALLY_TABLE);
        db.execSQL(CREATE_AQM_TABLE);
        db.execSQL(CREATE_V2_TABLE_DSS_USER_AUDIT_MASTER);
        db.execSQL(CREATE_V2_USER_AUDIT_QUESTION_MASTER);
        db.execSQL(CREATE_USER_AUDIT_QUESTION_OBERVATION_MAP);
        db.execSQL(CREATE_V2_QUESTION_MASTER);
        db.execSQL(CREATE_TABLE_QUESTION_OBERVATION_MAP);
        db.execSQL(CREATE_NEW_CATEGORY_COLOUMN_MAPPING);
        db.execSQL(CREATE_NEW_CATEGORY_DEPENDANT_MAPPING);
        db.execSQL(CREATE_NEW_CATEGORY_MASTER);
        db.execSQL(CREATE_USER_AUDIT_NEW_FIELD_MASTER);
        db.execSQL(CREATE_USER_AUDIT_NEW_QUESTION_MASTER);
        db.execSQL(CREATE_USER_AUDIT_NEW_QUESTION_VALUE);
        db.execSQL(CREATE_NEW_QUESTION_TOPIC_MAP_MASTER);
        db.execSQL(CREATE_USER_AUDIT_NEW_TOPIC_FIELD_MAP);
        db.execSQL(CREATE_USER_AUDIT_NEW_TOPIC_MASTER);
        db.execSQL(CREATE_USER_AUDIT_NEW_PARAMETER_MASTER);
        db.execSQL(CREATE_USER_AUDIT_NEW_QUESTION_TOPIC_MAP);
        db.execSQL(CREATE_NEW_AUDIT_CATEGORY_MAP);
        db.execSQL(CREATE_USER_AUDIT_NEW_QUESTION_FIELD_MAP);
        db.execSQL(CREATE_USER_AUDIT_NEW_OLD_QUESTION);
        db.execSQL(CREATE_USER_AUDIT_CATEGORY_MAP);
        db.execSQL(CREATE_USER_AUDIT_FIELD_MASTER);
        db.execSQL(CREATE_USER_AUDIT_NEW_QUESTION);
        db.execSQL(CREATE_USER_AUDIT_OLD_QUESTION);
        db.execSQL(CREATE_USER_AUDIT_Q_F_MAP);
        db.execSQL(CREATE_USER_AUDIT_T_F_MAP);
        db.execSQL(CREATE_USER_AUDIT_TOPIC_MASTER);
        db.execSQL(CREATE_USER_AUDIT_CATEGORY_COLOUMN_MAPPING);
        db.execSQL(CREATE_NEW_FORMULA_MASTER);
        db.execSQL(CREATE_USER_FORMULA_MASTER);
        db.execSQL(CREATE_USER_AUDIT_NEW_QUESTION_COLUMN_VALUE);
        db.execSQL(CREATE_DEFAULT_AUDIT_MASTER_TABLE);
        db.execSQL(CREATE_DATABASE_TABLE_WARRANTY_MASTER);
        db.execSQL(CREATE_DATABASE_TABLE_WARRANTY_QUESTION_MASTER);
        db.execSQL(CREATE_USER_AUDIT_DATABASE_TABLE_WARRANTY_MASTER);
        db.execSQL(CREATE_USER_AUDIT_DATABASE_TABLE_WARRANTY_QUESTION_MASTER);
        db.execSQL(CREATE_USER_AUDIT_DATABASE_TABLE_WARRANTY_QUE_ANS_MASTER);
        db.execSQL(CREATE_USER_AUDIT_DATABASE_TABLE_WARRANTY_ROW_DATA);
        db.execSQL(CREATE_TABLE_AUDIT_ACTION_PLAN);
        db.execSQL(CREATE_TABLE_CROSS_AUDIT_STATUS_MASTER);
        db.execSQL(CREATE_TABLE_CROSS_AUDIT_USER_ACCESS_TEMPORARY_MAP);
        db.execSQL(CREATE_TABLE_AUDIT_CONFIG_MASTER);
        // temporaryMapUserMaster is created last. On an upgraded file this is the step that adds
        // the table when it is missing.
        db.execSQL(CREATE_TEMPORARY_MAP_USER_MASTER_TABLE);
    }

    // Method is called during an upgrade of the database,
    // e.g. if you increase the database version

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // Runs first so that every table targeted by the ALTERs below exists. An existing table is
        // left untouched, and a missing one is created with today's full column list. The checks
        // that follow then find those columns already present and skip them. Without this call, an
        // ALTER on a table absent from an older file would throw "no such table" and end the try
        // block early.
        onCreate(db);

        // SQLiteOpenHelper calls onUpgrade only when the stored version is lower than
        // DATABASE_VERSION, so this test passes on every framework call. No step branches on which
        // version the file came from, so every column check runs each time.
        if (oldVersion != newVersion) {
            // All the ALTERs share one try block, so the first exception stops the rest of the
            // list for this upgrade. The exception is caught below, onUpgrade returns normally,
            // and the helper records the new version. The skipped statements next run only when
            // the version is raised again.
            try {
                // Each step asks isColumnExists first, because ALTER TABLE ... ADD fails with a
                // duplicate-column error when the column already exists, and that error would end
                // the block at the first column a file already has. SQLite appends the added
                // column after the table's existing columns.
                if (!isColumnExists(TABLE_USER_MASTER,CITY_NAME,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_USER_MASTER + " ADD "
                            + CITY_NAME + " TEXT DEFAULT ''");
                }

                // Example: a version-7 file whose userMasterTable lacks region_name.
                // isColumnExists returns false, the ALTER adds the column, and every existing user
                // row reads ''. Later inserts without a region_name also get '', while a fresh
                // install leaves it NULL.
                if (!isColumnExists(TABLE_USER_MASTER,USER_REGION_NAME,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_USER_MASTER + " ADD "
                            + USER_REGION_NAME + " TEXT DEFAULT ''");
                }
                // Adds audit_type to v2_auditMasterTable with default '', while onCreate declares
                // it DEFAULT NULL.
                if (!isColumnExists(TABLE_V2_AUDIT_MASTER,AUDIT_TYPE,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_V2_AUDIT_MASTER + " ADD "
                            + AUDIT_TYPE + " TEXT DEFAULT ''");
                }
                // sync_status here defaults to '', while onCreate gives this table's sync_status
                // no default, so unset rows read NULL.
                if (!isColumnExists(TABLE_V2_AUDIT_MASTER,SYNC_STATUS,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_V2_AUDIT_MASTER + " ADD "
                            + SYNC_STATUS + " TEXT DEFAULT ''");
                }
                // audit_type on v2_dss_user_audit_master defaults to '' here and to NULL when
                // onCreate makes the table.
                if (!isColumnExists(TABLE_V2_USER_AUDIT_MASTER,AUDIT_TYPE,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_V2_USER_AUDIT_MASTER + " ADD "
                            + AUDIT_TYPE + " TEXT DEFAULT ''");
                }
                  // has_category on v2_auditMasterTable defaults to '' here and to NULL from
                  // onCreate.
                  if (!isColumnExists(TABLE_V2_AUDIT_MASTER,HAS_CATEGORY,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_V2_AUDIT_MASTER + " ADD "
                            + HAS_CATEGORY + " TEXT DEFAULT ''");
                }
                // has_category on v2_dss_user_audit_master defaults to '' here but to 'N' from
                // onCreate. A comparison with 'N' therefore treats unset rows differently on fresh
                // and upgraded files.
                if (!isColumnExists(TABLE_V2_USER_AUDIT_MASTER,HAS_CATEGORY,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_V2_USER_AUDIT_MASTER + " ADD "
                            + HAS_CATEGORY + " TEXT DEFAULT ''");
                }
                // sync_status on v2_dss_user_audit_master likewise defaults to '' here but to 'N'
                // from onCreate.
                if (!isColumnExists(TABLE_V2_USER_AUDIT_MASTER, SYNC_STATUS, db)) {
                    db.execSQL("ALTER TABLE " + TABLE_V2_USER_AUDIT_MASTER + " ADD "
                            + SYNC_STATUS + " TEXT DEFAULT ''");
                }
                // is_action_plan_submitted defaults to '' here but to 'N' from onCreate.
                if (!isColumnExists(TABLE_V2_USER_AUDIT_MASTER,IS_ACTION_PLAN_SUBMITTED,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_V2_USER_AUDIT_MASTER + " ADD "
                            + IS_ACTION_PLAN_SUBMITTED + " TEXT DEFAULT ''");
                }
                // is_cross_audit gets 'N', the same default onCreate gives it.
                if (!isColumnExists(TABLE_V2_USER_AUDIT_MASTER,IS_CROSS_AUDIT,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_V2_USER_AUDIT_MASTER + " ADD "
                            + IS_CROSS_AUDIT + " TEXT DEFAULT 'N'");
                }
                // The type and remark columns of v2_audit_action_plan default to NULL both here
                // and in onCreate.
                if(!isColumnExists(TABLE_V2_AUDIT_ACTION_PLAN, TYPE, db)) {
                    db.execSQL("ALTER TABLE " + TABLE_V2_AUDIT_ACTION_PLAN + " ADD " + TYPE + " TEXT DEFAULT NULL");
                }
                if(!isColumnExists(TABLE_V2_AUDIT_ACTION_PLAN, REMARK, db)) {
                    db.execSQL("ALTER TABLE " + TABLE_V2_AUDIT_ACTION_PLAN + " ADD " + REMARK + " TEXT DEFAULT NULL");
                }

                // The '' default set by ADD also applies to rows inserted later on an upgraded
                // file, not only to the rows present when the column was added.
                if (!isColumnExists(TABLE_USER_AUDIT_MASTER,REASON,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_USER_AUDIT_MASTER + " ADD "
                            + REASON + " TEXT DEFAULT ''");
                }
                // role_id on userMasterTable reads '' for existing users here. On a fresh file an
                // unset role_id reads NULL.
                if (!isColumnExists(TABLE_USER_MASTER,ROLE_SERVER_ID,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_USER_MASTER + " ADD "
                            + ROLE_SERVER_ID + " TEXT DEFAULT ''");
                }
                // is_manpower_aduit gets default 'N' here, while onCreate declares it with no
                // default.
                if (!isColumnExists(TABLE_USER_AUDIT_CATEGORY_MAP,CATEGORY_IS_MANPOWER_AUDIT,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_USER_AUDIT_CATEGORY_MAP + " ADD "
                            + CATEGORY_IS_MANPOWER_AUDIT + " TEXT DEFAULT 'N'");
                }
                // Columns of dss_manpower_audit_details that older files may lack. Their types
                // match onCreate, and none is given a default, so existing rows read NULL in each.
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_DETAILS_TABLE,SERVER_ID,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_DETAILS_TABLE + " ADD "
                            + SERVER_ID + " TEXT ");
                }
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_DETAILS_TABLE,TOTAL_WEIGHTAGE,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_DETAILS_TABLE + " ADD "
                            + TOTAL_WEIGHTAGE + " FLOAT ");
                }
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_DETAILS_TABLE,AVAILABLITY_SCORE,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_DETAILS_TABLE + " ADD "
                            + AVAILABLITY_SCORE + " FLOAT ");
                }
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_DETAILS_TABLE,AVAILABLITY_WIEGHTAGE,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_DETAILS_TABLE + " ADD "
                            + AVAILABLITY_WIEGHTAGE + " FLOAT ");
                }
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_DETAILS_TABLE,TRAINING_SCORE,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_DETAILS_TABLE + " ADD "
                            + TRAINING_SCORE + " FLOAT ");
                }
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_DETAILS_TABLE,TRAINIG_WIEGHTAGE,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_DETAILS_TABLE + " ADD "
                            + TRAINIG_WIEGHTAGE + " FLOAT ");
                }
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_DETAILS_TABLE,PARAMETER_SCORE,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_DETAILS_TABLE + " ADD "
                            + PARAMETER_SCORE + " FLOAT ");
                }
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_DETAILS_TABLE,PARAMETER_WIEGHTAGE,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_DETAILS_TABLE + " ADD "
                            + PARAMETER_WIEGHTAGE + " FLOAT ");
                }
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_DETAILS_TABLE,EXPERIENCE_SCORE,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_DETAILS_TABLE + " ADD "
                            + EXPERIENCE_SCORE + " FLOAT ");
                }
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_DETAILS_TABLE,EXPERIENCE_WIEGHTAGE,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_DETAILS_TABLE + " ADD "
                            + EXPERIENCE_WIEGHTAGE + " FLOAT ");
                }
                // manpower_required_remark is added without a default, so upgraded files read NULL
                // where fresh ones read ''.
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_DETAILS_TABLE,MANPOWER_REQUIRED_REMARK,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_DETAILS_TABLE + " ADD "
                            + MANPOWER_REQUIRED_REMARK + " TEXT ");
                }
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_DETAILS_TABLE,SERVER_CREATED_BY,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_DETAILS_TABLE + " ADD "
                            + SERVER_CREATED_BY + " TEXT ");
                }
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_DETAILS_TABLE,CREATED_BY,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_DETAILS_TABLE + " ADD "
                            + CREATED_BY + " TEXT ");
                }
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_DETAILS_TABLE,UPDATED_BY,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_DETAILS_TABLE + " ADD "
                            + UPDATED_BY + " TEXT ");
                }
                // The same pattern for dss_manpower_audit_summary. The types match onCreate, and
                // existing rows read NULL in the new columns.
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_SUMMARY_TABLE,SERVER_ID,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_SUMMARY_TABLE + " ADD "
                            + SERVER_ID + " TEXT ");
                }
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_SUMMARY_TABLE,NO_OF_ASD,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_SUMMARY_TABLE + " ADD "
                            + NO_OF_ASD + " TEXT ");
                }
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_SUMMARY_TABLE,CREATED_BY,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_SUMMARY_TABLE + " ADD "
                            + CREATED_BY + " TEXT ");
                }
                if (!isColumnExists(TABLE_MANPOWER_AUDIT_SUMMARY_TABLE,UPDATED_BY,db)) {
                    db.execSQL("ALTER TABLE " + TABLE_MANPOWER_AUDIT_SUMMARY_TABLE + " ADD "
                            + UPDATED_BY + " TEXT ");
                }
            } catch (SQLiteException e) {
                // A caught error is only printed with its stack trace and is not rethrown, so the
                // code that opened the database is not told that a column was skipped.
                e.printStackTrace();
            }
            catch (Exception e) {
                // Any other exception type is handled the same way, so onUpgrade never throws out
                // of this block.
                e.printStackTrace();
            }
        }
    }

    // Method to check database exist or not
    public boolean checkDataBase() {
        // Stays null unless openDatabase returns, which makes it the success flag for the return
        // below.
        SQLiteDatabase checkDB = null;

        try {
            String myPath = DB_FULL_PATH;
            // Opens the file read-only, so the check cannot create or change it. openDatabase
            // throws SQLiteException when the file cannot be opened, and the catch below swallows
            // that case, leaving checkDB null.
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READONLY);

            // The handle is closed at once, so the method reports only whether opening worked and
            // the caller gets no open connection.
            checkDB.close();

        } catch (SQLiteException e) {
        }

        // true exactly when openDatabase returned a handle, even though that handle is already
        // closed.
        return checkDB != null ? true : false;
    }

    /**
     * Drops the manpower, job-role, training, experience, parameter and option-list tables listed
     * below, schema and rows, through the shared connection. DROP TABLE IF EXISTS keeps each
     * statement from failing when a table is already gone. Nothing here creates them again.
     * onCreate would, but the helper calls it only for a new file and from onUpgrade, so queries
     * on these tables fail with "no such table" until then.
     */
    public void dropDatabase() {
        // getWritableDatabase returns the helper's cached connection, opening and if needed
        // creating or upgrading the file first. The connection is not closed here, so other users
        // of the shared helper keep using it.
        SQLiteDatabase db = this.getWritableDatabase();
        String DROP_TABLE_MANPOWER_AUDIT_DETAILS = "DROP TABLE IF EXISTS "
                + TABLE_MANPOWER_AUDIT_DETAILS_TABLE;
        // No transaction wraps these drops. A failure partway leaves the earlier tables dropped
        // and the later ones still in place.
        db.execSQL(DROP_TABLE_MANPOWER_AUDIT_DETAILS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_MANPOWER_JOB_ROLE_MASTER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MANPOWER_DEALER_EMP_MASTER_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MANPOWER_AUDIT_SUMMARY_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_TRAINING_MASTER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_JOB_ROLE_TRAINING_MAP);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_EXPERIENCE_MASTER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_JOB_ROLE_EXPERINCE_MAP);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_USER_AUDIT_JOB_ROLE_AVAILABILITY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_USER_AUDIT_JOB_ROLE_TRAINING);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_USER_AUDIT_SALES_EXPERIENCE_MASTER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_MANPOWER_PARAMETER_MASTER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_USER_AUDIT_PARAMETER_MASTER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_USER_AUDIT_JOB_ROLE_PARAMETER_MAP);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_EMP_TRAINING_MAP);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_OPTION_LIST_MASTER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_OPTION_LIST_QUESTION_MAPPING);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_USER_AUDIT_EXPERIENCE_MASTER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_USER_AUDIT_TRAINING_MASTER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_USER_AUDIT_JOB_ROLE_EXPERIENCE_MAP);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_USER_AUDIT_JOB_ROLE_TRAINING_MAP);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DSS_MANPOWER_EMP_EDU_QUALIFICATION_MASTER);
    }

    /**
     * Empties the first-generation master and map tables, several dss_user_audit_ tables and
     * dss_role_master, keeping their schema. Tables not named here keep their rows, including
     * syncMasterTable, temporaryMapUserMaster, the manpower and job-role tables and every v2_
     * table.
     */
    public void truncateDatabase() {
        SQLiteDatabase db = this.getWritableDatabase();
        String DELETE_CATEGORY_MASTER = "DELETE FROM "
                + TABLE_CATEGORY_MASTER;
        // DELETE without WHERE removes every row but leaves the AUTOINCREMENT counter in
        // sqlite_sequence alone. If categoryMasterTable last issued category_id 40, the next
        // insert after this truncation gets 41, not 1.
        db.execSQL(DELETE_CATEGORY_MASTER);
        // Each table is cleared by its own statement with no transaction. An error stops the list,
        // leaving the earlier tables empty and the later ones untouched.
        db.execSQL("DELETE FROM " + TABLE_TOPIC_MASTER);
        db.execSQL("DELETE FROM " + TABLE_QUESTION_MASTER);
        db.execSQL("DELETE FROM " + TABLE_AUDIT_MASTER);
        db.execSQL("DELETE FROM " + TABLE_AUDIT_CATEGORY_MAP);
        db.execSQL("DELETE FROM " + TABLE_QUESTION_TOPIC_MAP);
        db.execSQL("DELETE FROM " + TABLE_USER_MASTER);
        db.execSQL("DELETE FROM " + TABLE_STATE_MASTER);
        db.execSQL("DELETE FROM " + TABLE_CITY_MASTER);
        db.execSQL("DELETE FROM " + TABLE_USER_AUDIT_QUESTION_FIELD_MAP);
        db.execSQL("DELETE FROM " + TABLE_USER_AUDIT_TOPIC_FIELD_MAP);
        db.execSQL("DELETE FROM " + TABLE_USER_AUDIT_MASTER);
        db.execSQL("DELETE FROM " + TABLE_USER_AUDIT_TOPIC_MAP);
        db.execSQL("DELETE FROM " + TABLE_USER_AUDIT_CATEGORY_MAP);
        db.execSQL("DELETE FROM " + TABLE_USER_AUDIT_OPTION_MASTER);
        db.execSQL("DELETE FROM " + TABLE_USER_AUDIT_QUESTION_MASTER);
        db.execSQL("DELETE FROM " + TABLE_FIELD_MASTER);
        db.execSQL("DELETE FROM " + TABLE_TOPIC_FIELD_MAP);
        db.execSQL("DELETE FROM " + TABLE_QUESTION_FIELD_MAP);
        db.execSQL("DELETE FROM " + TABLE_USER_AUDIT_QUESTION_TOPIC_MAP);
        db.execSQL("DELETE FROM " + TABLE_ROLE_MASTER);
    }

    public boolean isColumnExists(String tableName, String columnName,SQLiteDatabase dbNew){

        Cursor res = dbNew.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        if ( res!=null){
            while (res.moveToNext()) {
                // equalsIgnoreCase matches SQLite's case-insensitive column names, so asking for
                // "REGION_NAME" finds a stored region_name. The cursor is closed before this early
                // return as well as after the loop, so neither path leaves it open.
                if (columnName.equalsIgnoreCase(res.getString(res.getColumnIndex("name")))) {
                    res.close();
                    return true;
                }
            }
            res.close();
        }
        return false;

    }


}
