package com.zentedex.service.utlis;

import android.os.Environment;

import com.zentedex.service.modal.v2Service.V2CheckDirectory;

/**
 * Every request URL below is a compile-time constant built from BASE_UAT_URL. Javac inlines such
 * values into the classes that use them, so after changing the server those classes must be
 * recompiled too.
 */
public class Const {

    /**
     * This is not a compile-time constant. It is read once, when Const is first loaded, and later
     * changes to external storage are not reflected unless it is reassigned.
     */
    public static String ROOT_DIRECTORY = Environment.getExternalStorageDirectory().toString();
    public static final String APP_FOLDER = "DSS";
    /**
     * These paths are relative to ROOT_DIRECTORY and spell out "DSS" themselves. Renaming
     * APP_FOLDER does not move them.
     */
    public static final String APP_DATABASE_PATH = "DSS/Database";
    public static final String APP_IMAGE_PATH = "DSS/Images";
    public static final String APP_LOG_PATH = "DSS/Logs";
    public static final Long freeSpace = 200L;
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_ACTIVE = "ACTIVE";
    public static final String STATUS_FAILURE = "FAILURE";

    /*********************
     **** Audit Question Details
     ***************************/
    public static final int MAX_RANDOM_NUMBER_LENGHT = 3;
    /**
     * This holds 26 letters and 10 digits, so 36 symbols. A 3-character string drawn from it has
     * 36^3 = 46,656 possible values.
     */
    public static final char[] CHARSET_AZ_09 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
    //Number of warranty questions
    public static int warranty_Question_Count = 5;



    /************************************************
     * Application level Details
     ************************************************/

    public final static String PROJECT_DIR = "dss_service";
    /**
     * Both prefixes start and end with a slash, BASE_UAT_URL has no trailing slash and endpoint
     * names have none at the start. So concatenation gives single slashes, e.g.
     * ".../dss_service/vtwowebservicenew/getVTwoUserMaster". Keep that form when adding paths.
     */
    public static final String WEBSERVICE_V1 = "/webservice/";
    public static final String WEBSERVICE_V2 = "/vtwowebservicenew/";



    /************************************************
     * Server Details
     ************************************************/
    public static final String BASE_UAT_URL = "https://audit-server.example/dss_service";

    public static final String FIREBASE_URL = "https://your-project-id.firebaseio.com";

    /**
     * The image URLs near the end of this class write their host and path literally. They do not
     * follow changes to these IP constants, BASE_UAT_URL or PROJECT_DIR.
     */
    public static final String UAT_IP = "203.0.113.10";
    public static final String PRODUCTION_IP = "audit-server.example";

    public static final String LOCAL_IP = "192.168.115.25";

    /************************************************
     * V2 Request Include Blue Collar Jobs New Modules
     ************************************************/
    //Get DSS V2 cross audit status from Server
    public static final String REQUEST_V2_CROSSS_AUDIT_STATUS = BASE_UAT_URL + WEBSERVICE_V2 + "getVTwoCrossAuditStatus";
    //Get DSS V2 cross audit temporary mapping from Server
    public static final String REQUEST_V2_CROSSS_AUDIT_TEMPORARY_MAPPING = BASE_UAT_URL + WEBSERVICE_V2 + "getVTwoCrossAuditTemporaryMapping";
    //V2 User Master to download from Server
    public static final String REQUEST_V2_USER_MASTER = BASE_UAT_URL+WEBSERVICE_V2+"getVTwoUserMaster";
    //V2 Audit Master to download from Server
    public static final String REQUEST_GET_VTWOAUDITMASTER = BASE_UAT_URL + WEBSERVICE_V2 + "getVTwoAuditMaster";
    //V2 Question Master to download from Server
    public static final String REQUEST_GET_VTWOQUESTIONMASTER = BASE_UAT_URL + WEBSERVICE_V2 + "getVTwoQuestionMaster";
    //V2 Audit Question Map to download from Server
    public static final String REQUEST_GET_VTWOAUDITQUESTIONMAP = BASE_UAT_URL + WEBSERVICE_V2 + "getVTwoAuditQuestionMap";
    //V2 to get question observation map details from Server
    public static final String REQUEST_GET_VTWOQUESTIONOBSERVATIONMAP = BASE_UAT_URL + WEBSERVICE_V2 + "getVTwoQuestionObservationMap";
    //V2 - to get Audit Deviation Percentage details from server
    public static final String REQUEST_V2_NEW_DSS_AUDIT_DEVIATION_PERCENTAGE = BASE_UAT_URL + WEBSERVICE_V2 + "getVTwonNewDssAuditDeviationPercentage";
    //Sync V2 questions & Image Path
    public static final String REQUEST_V2_SYNC_FROM_MOBILE = BASE_UAT_URL + WEBSERVICE_V2 + "syncVTwoAppAuditData";
    //Get previous audit details V2
    public static final String REQUEST_V2_PREVIOUS_AUDIT = BASE_UAT_URL + WEBSERVICE_V2 + "getVTwoPastAuditList";
    /**
     * The past-audit requests share the "getVTwoPastAudit" stem and differ only in the suffix that
     * selects the detail level.
     */
    public static final String REQUEST_V2_PREVIOUS_AUDIT_COMPOSITE_SCORE = BASE_UAT_URL + WEBSERVICE_V2 + "getVTwoPastAuditCompositeScore";
    public static final String REQUEST_V2_PREVIOUS_AUDIT_CAT_DETAILS = BASE_UAT_URL + WEBSERVICE_V2 + "getVTwoPastAuditCategoryDetails";
    public static final String REQUEST_V2_PREVIOUS_AUDIT_TOPIC_DETAILS = BASE_UAT_URL + WEBSERVICE_V2 + "getVTwoPastAuditTopicDetails";
    public static final String REQUEST_V2_PREVIOUS_AUDIT_DETAILS = BASE_UAT_URL + WEBSERVICE_V2 + "getVTwoPastAuditDetails";
    public static final String REQUEST_V2_PREVIOUS_AUDIT_ACTION_PLAN = BASE_UAT_URL + WEBSERVICE_V2 + "getVTwoPastAuditActionPlan";
    //get new category column map
    public static final String REOUEST_V2_NEW_CATEGORY_COLUMN_MAP = BASE_UAT_URL + WEBSERVICE_V2 + "vtwocategoryColumnMap";
    //get new question master
    public static final String REOUEST_V2_NEW_NEW_QUESTION_MASTER = BASE_UAT_URL + WEBSERVICE_V2 + "newquestionMaster";
    //get new question field map
    public static final String REOUEST_V2_NEW_QUESTION_FIELD_MAP = BASE_UAT_URL + WEBSERVICE_V2 + "vtwoquestionFieldMap";
    //get new topic master
    public static final String REOUEST_V2_NEW_TOPIC_MASTER = BASE_UAT_URL + WEBSERVICE_V2 + "topicMaster";
    //get new question column
    public static final String REOUEST_V2_NEW_QUESTION_COLUMN_MAP = BASE_UAT_URL + WEBSERVICE_V2 + "questionColumnMap";

    //get  question formula mapping
    public static final String REOUEST_V2_NEW_QUESTION_FORMULA_MAPPING = BASE_UAT_URL + WEBSERVICE_V2 + "vtwoquestionformulamapping";

    //WARRANTY QUESTIONS and topics
    public static final String REOUEST_V2_NEW_WARRANTY_QUESTION_MASTER = BASE_UAT_URL + WEBSERVICE_V2 + "warrantyQuestionMaster";
    /**
     * Several V2 endpoint names also exist under V1, e.g. "topicMaster", "categoryMaster",
     * "auditCategoryMap" and "questionTopicMap". Only the WEBSERVICE prefix tells the two requests
     * apart.
     */
    public static final String REOUEST_V2_NEW_WARRANTY_TOPIC_MASTER = BASE_UAT_URL + WEBSERVICE_V2 + "warrantyTopicMaster";

    //audit category map, topic field map and old question master
    public static final String REOUEST_V2_NEW_AUDIT_CATEGORY_MAP = BASE_UAT_URL + WEBSERVICE_V2 + "auditCategoryMap";
    /**
     * Unlike the V1 "topicFieldMap", the V2 path carries a "vtwo" prefix in its endpoint name.
     */
    public static final String REOUEST_V2_NEW_TOPIC_FIELD_MAP = BASE_UAT_URL + WEBSERVICE_V2 + "vtwotopicFieldMap";
    public static final String REOUEST_V2_NEW_OLD_QUESTION_MASTER = BASE_UAT_URL + WEBSERVICE_V2 + "oldquestionMaster";
    //get field master
    public static final String REOUEST_V2_NEW_FIELD_MASTER = BASE_UAT_URL + WEBSERVICE_V2 + "vtwofieldMaster";
    public static final String REOUEST_V2_NEW_CATEGORY_MASTER = BASE_UAT_URL + WEBSERVICE_V2 + "categoryMaster";
    public static final String REOUEST_V2_NEW_QUESTION_TOPIC_MAP = BASE_UAT_URL + WEBSERVICE_V2 + "questionTopicMap";

    //****************************************************************************************//


    //Login
    public static final String REQUEST_LOGIN = BASE_UAT_URL + WEBSERVICE_V1 + "login";

    //SAML login
    public static final String REQUEST_SAML_LOGIN = BASE_UAT_URL + WEBSERVICE_V1 + "samlLogin";


    //Changepassword
    public static final String REQUEST_CHANGE_PASSWORD = BASE_UAT_URL + WEBSERVICE_V1 + "changePassword";
    //City Master
    public static final String REQUEST_CITY_MASTER = BASE_UAT_URL + WEBSERVICE_V1 + "cityMaster";
    //State Master
    public static final String REQUEST_STATE_MASTER = BASE_UAT_URL + WEBSERVICE_V1 + "stateMaster";
    //Role Master
    public static final String REQUEST_ROLE_MASTER = BASE_UAT_URL + WEBSERVICE_V1 + "roleMaster";
    //Previous Audit from Online
    public static final String REQUEST_PREVIOUS_AUDIT = BASE_UAT_URL + WEBSERVICE_V1 + "getOnlineAudit";
    //Asm List
    public static final String REQUEST_GET_ASM = BASE_UAT_URL + WEBSERVICE_V1 + "getAsmList";
    //Asm Audits from Online
    public static final String REQUEST_GET_ASM_AUDIT = BASE_UAT_URL + WEBSERVICE_V1 + "getAsmAudit";
    //Category audit from Online
    public static final String REQUEST_GET_CATEGORY = BASE_UAT_URL + WEBSERVICE_V1 + "getCategoryAudit";
    //Topic audit details from Online
    public static final String REQUEST_GET_TOPIC = BASE_UAT_URL + WEBSERVICE_V1 + "getTopicAudit";
    //Question audit details from Online
    public static final String REQUEST_GET_QUESTION = BASE_UAT_URL + WEBSERVICE_V1 + "getQuestionAudit";

    //User Master to download from Server
    public static final String REQUEST_USER_MASTER = BASE_UAT_URL + WEBSERVICE_V1 + "userMaster";

    //Audit Master to download from Server
    public static final String REQUEST_AUDIT_MASTER = BASE_UAT_URL + WEBSERVICE_V1 + "auditMaster";

    //Category Master to download from Server
    public static final String REQUEST_CATEGORY_MASTER = BASE_UAT_URL + WEBSERVICE_V1 + "categoryMaster";

    //Parameter Master to download from Server
    public static final String REQUEST_GET_PARAMETER_MASTER = BASE_UAT_URL + WEBSERVICE_V1 + "getParameterMaster";

    //Experience Master to download from Server
    public static final String REQUEST_GET_EXPERIENCE_MASTER = BASE_UAT_URL + WEBSERVICE_V1 + "getExperienceMaster";

    //Training Master to download from Server
    public static final String REQUEST_GET_TRAINING_MASTER = BASE_UAT_URL + WEBSERVICE_V1 + "getTrainingMaster";

    //Dealer Employee Master to download from Server
    public static final String REQUEST_GET_DEALER_EMPLOYEE_MASTER = BASE_UAT_URL + WEBSERVICE_V1 + "getDealerEmployeeMaster";

    //Employee parameter map to download from Server
    public static final String REQUEST_GET_EMPLOYEE_PARAMETER_MAP = BASE_UAT_URL + WEBSERVICE_V1 + "getDealerEmployeeParameter";

    //Job Role Master to download from Server
    public static final String REQUEST_GET_JOB_ROLE_MASTER = BASE_UAT_URL + WEBSERVICE_V1 + "getJobRoleMaster";

    //Job Role Parameter Map master from server
    public static final String REQUEST_GET_JOB_ROLE_PARAMETER_MAP = BASE_UAT_URL + WEBSERVICE_V1 + "getJobRoleParameterMap";

    //Employee Training map to download from Server
    public static final String REQUEST_GET_EMPLOYEE_TRAINING_MAP = BASE_UAT_URL + WEBSERVICE_V1 + "getDealerEmployeeTraining";

    //Job Role training map to download from Server
    public static final String REQUEST_GET_JOB_ROLE_TRAINING_MAP = BASE_UAT_URL + WEBSERVICE_V1 + "getJobRoleTrainingMap";

    //Job Role experience map to download from Server
    public static final String REQUEST_GET_JOB_ROLE_EXPIERENCE_MAP = BASE_UAT_URL + WEBSERVICE_V1 + "getJobRoleExpMap";

    //Audit Category Map to download from Server
    public static final String REQUEST_AUDIT_CATEGORY_MAP = BASE_UAT_URL + WEBSERVICE_V1 + "auditCategoryMap";

    //Topic Master to download from Server
    public static final String REQUEST_TOPIC_MASTER = BASE_UAT_URL + WEBSERVICE_V1 + "topicMaster";

    //Question Master to download from Server
    public static final String REQUEST_QUESTION_MASTER = BASE_UAT_URL + WEBSERVICE_V1 + "questionMaster";

    //Question Topic Map to download from Server
    public static final String REQUEST_QUESTION_TOPIC_MAP = BASE_UAT_URL + WEBSERVICE_V1 + "questionTopicMap";

    //Topic Field Map to download from Server
    public static final String REQUEST_TOPIC_FIELD_MAP = BASE_UAT_URL + WEBSERVICE_V1 + "topicFieldMap";

    //Question Field Map to download from Server
    public static final String REQUEST_QUESTION_FIELD_MAP = BASE_UAT_URL + WEBSERVICE_V1 + "questionFieldMap";

    //Option Master
    public static final String REQUEST_GET_OPTION_LIST_MASTER = BASE_UAT_URL + WEBSERVICE_V1 + "getOptionListMaster";

    //Option Question Map to download from Server
    public static final String REQUEST_GET_OPTION_QUESTION_TOPIC_MAP = BASE_UAT_URL + WEBSERVICE_V1 + "getOptionListQMap";

    //Qualification master from server
    public static final String REQUEST_GET_QUALIFICATION_MASTER = BASE_UAT_URL + WEBSERVICE_V1 + "qualificationMaster";

    //Sync Audit Data from Mobile
    public static final String REQUEST_SYNC_FROM_MOBILE = BASE_UAT_URL + WEBSERVICE_V1 + "SyncAppAuditData";

    //Sync Manpower Employee
    public static final String REQUEST_MANPOWER_EMPLOYEE_SYNC = BASE_UAT_URL + WEBSERVICE_V1 + "syncDealerEmpData";

    //Get Manpower Audit Summary From Server to sync audit
    public static final String REQUEST_GET_MANPOWER_AUDIT_SUMMARY = BASE_UAT_URL + WEBSERVICE_V1 + "getManpowerAuditSummary";

    //Get Manpower Audit Details From Server to sync audit
    public static final String REQUEST_GET_MANPOWER_AUDIT_DETAILS = BASE_UAT_URL + WEBSERVICE_V1 + "getManpowerAuditDetails";

    //Get Mandatory Job Role Employees of Dealer to download from Server
    public static final String REQUEST_GET_JOB_ROLE_EMPLOYEES = BASE_UAT_URL + WEBSERVICE_V1 + "getJobRoleEmployees";

    //UAT Image URL
    public static final String REQUEST_GET_V2_NEW_IMAGE_ONLINE_QA = "https://audit-server.example/dss_service/resources/upload/audit_files/";

    //UAT Image for V2
    public static final String REQUEST_GET_V2_IMAGE_ONLINE_UAT = "https://audit-server.example/dss_service/resources/upload/v2_audit_files/";

    //UAT Image
    public static final String REQUEST_GET_IMAGE_ONLINE_UAT = "http://203.0.113.10/dss_service/resources/upload/audit_files/";

    /**
     * Every branch and the fallback return "355", so the result is the same whatever PROJECT_DIR
     * holds. Giving one directory its own id means editing only that branch.
     */
    public static String getOperationExtraQueId() {

        String operationExtraQueId = "355";

        // PROJECT_DIR is a final constant set to "dss_service", so only that branch can match. The
        // comparison ignores case.
        if (PROJECT_DIR.equalsIgnoreCase("dss_service_dev")) {
            operationExtraQueId = "355";
        } else if (PROJECT_DIR.equalsIgnoreCase("dss_service_preprod_uat")) {
            operationExtraQueId = "355";
        } else if (PROJECT_DIR.equalsIgnoreCase("dss_service")) {
            operationExtraQueId = "355";
        } else if (PROJECT_DIR.equalsIgnoreCase("vtwo_dss_service_qa")) {
            operationExtraQueId = "355";
        } else if (PROJECT_DIR.equalsIgnoreCase("dss_service_cross_audit_uat")) {
            operationExtraQueId = "355";
        }

        return operationExtraQueId;
    }


    //Audit ids for the current project directory
    public static V2CheckDirectory checkDirectory() {
        // A new model is built on each call. A directory name not listed below, such as
        // "dss_service_cross_audit_uat", gets no setter call here, so both ids stay at the model's
        // defaults.
        V2CheckDirectory model = new V2CheckDirectory();
        if (PROJECT_DIR.equalsIgnoreCase("dss_service_dev")) {
            // The ASD id depends on the directory: "41" for the dev and qa directories, "26" for
            // preprod and "dss_service". With PROJECT_DIR as "dss_service" this returns "10" and
            // "26".
            model.setSERVICE_PROCESS_ADHERENCE_AUDIT_ID("10");
            model.setASD_SERVICE_PROCESS_ADHERENCE_AUDIT_ID("41");
        } else if (PROJECT_DIR.equalsIgnoreCase("dss_service_preprod_uat")) {
            model.setSERVICE_PROCESS_ADHERENCE_AUDIT_ID("10");
            model.setASD_SERVICE_PROCESS_ADHERENCE_AUDIT_ID("26");
        } else if(PROJECT_DIR.equalsIgnoreCase("dss_service")){
            model.setSERVICE_PROCESS_ADHERENCE_AUDIT_ID("10");
            model.setASD_SERVICE_PROCESS_ADHERENCE_AUDIT_ID("26");
        } else if(PROJECT_DIR.equalsIgnoreCase("vtwo_dss_service_qa")){
            model.setSERVICE_PROCESS_ADHERENCE_AUDIT_ID("10");
            model.setASD_SERVICE_PROCESS_ADHERENCE_AUDIT_ID("41");
        }

        return model;
    }


    //V2 USER MASTER JOB TYPE NAMES
    //SPARES RELATED EMPLOYEES
    public static final String SPARES_MANAGER = "Spares Manager/Incharge";
    /**
     * Job type names are exact text, including case, spacing and punctuation, e.g. lower-case
     * "picker" here and "Cust.Care.Exe" below. Code comparing against these values sees any
     * changed character as a different job type.
     */
    public static final String SPARES_PARTS_PICKER = "Spare parts picker";
    //CUSTOMER CARE EMPLOYEES
    public static final String CUSTOMER_CARE = "Cust.Care.Exe";
    public static final String WARRANTY_SUPERVISOR = "Warranty Supervisor";
    public static final String PRODUCT_SPECIALIST = "Product specialist";
    //SERVICE ADVISORS EMPLOYEES
    public static final String SERVICE_ADVISORS = "Service Advisors";
    public static final String COMMAND_AREA_MANAGER = "Command Area Manager";
    public static final String FINAL_INSPECTOR = "Final Inspector";
    public static final String WORKS_MANAGER = "Works Manager";
    public static final String PM_TECHNICIANS = "PM Technicians";
    public static final String EXPERT_TECHNICIANS = "Expert Technicians";
    //WASHING ROLE EMPLOYEES
    public static final String WASHING_MEMBERS = "Washing Members";
    public static final String WASHING_SUPERVISOR = "Washing Supervisor";
    //PDI ROLE EMPLOYEES
    public static final String PDI_SUPERVISOR = "PDI Supervisor";
    /**
     * The value is plural ("Floor Supervisors") although the constant name is singular. The value
     * is what gets used.
     */
    public static final String FLOOR_SUPERVISOR = "Floor Supervisors";
    /**
     * "technicians" is lower case here but capitalised in "PM Technicians" and "Expert
     * Technicians".
     */
    public static final String PDI_TECHNICIANS = "PDI technicians";
    //--------------------------------------//
}
