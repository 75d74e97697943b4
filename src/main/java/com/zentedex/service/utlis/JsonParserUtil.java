/*
 * Turns server JSON into the app's model objects. Each static method handles one table or response
 * shape, and the class keeps no fields or state between calls. Most methods read the array under
 * "result", build one model per element by copying named keys through setters, and return the
 * list. Others read "data", "record", "topiclist", "questionlist" or a nested object instead. A
 * JSONException is printed and swallowed, so callers get only what was built before the failing
 * key. Three methods also query the local database through DBHelper-backed helpers, so the rows
 * those helpers look up must be stored first.
 */
package com.zentedex.service.utlis;

import com.zentedex.service.database.DBHelper;
import com.zentedex.service.database.helpers.service.ManpowerDealerEmployeeMasterDB;
import com.zentedex.service.database.helpers.v2_new.V2_Cross_Audit_Status_MasterDB;
import com.zentedex.service.modal.sales.AuditCategoryMap;
import com.zentedex.service.modal.sales.AuditMaster;
import com.zentedex.service.modal.sales.CityMaster;
import com.zentedex.service.modal.sales.FieldMaster;
import com.zentedex.service.modal.sales.OptionListMaster;
import com.zentedex.service.modal.sales.OptionListQuestionMap;
import com.zentedex.service.modal.sales.QuestionFieldMap;
import com.zentedex.service.modal.sales.QuestionMaster;
import com.zentedex.service.modal.sales.QuestionTopicMap;
import com.zentedex.service.modal.sales.RoleMaster;
import com.zentedex.service.modal.sales.SavedAudit;
import com.zentedex.service.modal.sales.StateMaster;
import com.zentedex.service.modal.sales.TopicFieldMap;
import com.zentedex.service.modal.sales.TopicMaster;
import com.zentedex.service.modal.sales.UserMaster;
import com.zentedex.service.modal.service.ManpowerDealerEmployeeMaster;
import com.zentedex.service.modal.service.ManpowerEmpParameterMap;
import com.zentedex.service.modal.service.ManpowerEmpTrainingMap;
import com.zentedex.service.modal.service.ManpowerExperienceMaster;
import com.zentedex.service.modal.service.ManpowerJobRoleExperienceMap;
import com.zentedex.service.modal.service.ManpowerJobRoleMaster;
import com.zentedex.service.modal.service.ManpowerJobRoleParameterMap;
import com.zentedex.service.modal.service.ManpowerJobRoleTrainingMap;
import com.zentedex.service.modal.service.ManpowerParameterMaster;
import com.zentedex.service.modal.service.ManpowerQualificationMaster;
import com.zentedex.service.modal.service.ManpowerTrainingMaster;
import com.zentedex.service.modal.v2Service.V2AuditMaster;
import com.zentedex.service.modal.v2Service.V2AuditQuestionMap;
import com.zentedex.service.modal.v2Service.V2QuestionMaster;
import com.zentedex.service.modal.v2Service.V2QuestionObservationMap;
import com.zentedex.service.modal.v2Service.V2SavedAudit;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionMaster;
import com.zentedex.service.modal.v2Service.V2UserAuditQuestionObervationMap;
import com.zentedex.service.modal.v2_new_service.SAMLWebviewLoginModel;
import com.zentedex.service.modal.v2_new_service.Temporary_Map_Users_Master;
import com.zentedex.service.modal.v2_new_service.V2_Audit_Config_Master;
import com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_Status_Master;
import com.zentedex.service.modal.v2_new_service.V2_Cross_Audit_User_Access_Temporary_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Audit_Category_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Category_Column_Mapping;
import com.zentedex.service.modal.v2_new_service.V2_New_Category_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Field_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_New_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Old_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Column_Value;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Field_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Formula_Mapping;
import com.zentedex.service.modal.v2_new_service.V2_New_Question_Topic_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Topic_Field_Map;
import com.zentedex.service.modal.v2_new_service.V2_New_Topic_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Warranty_Question_Master;
import com.zentedex.service.modal.v2_new_service.V2_New_Warranty_Topic_Master;
import com.zentedex.service.online.modal.AuditCategory;
import com.zentedex.service.online.modal.AuditQuestion;
import com.zentedex.service.online.modal.AuditSubCategory;
import com.zentedex.service.online.modal.AuditTopic;
import com.zentedex.service.online.modal.AverageIncomeValuesOnline;
import com.zentedex.service.online.modal.JobRoleEmployeeOnline;
import com.zentedex.service.online.modal.ManpowerJobOnline;
import com.zentedex.service.preferences.RecordASM;
import com.zentedex.service.preferences.RecordUser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParserUtil {

    /**
     * Parses the raw response text itself, so malformed text fails in the JSONObject constructor
     * and is swallowed just like a missing key. The RecordUser is created before the try block, so
     * whenever the method returns, it returns a non-null object. Fields after a failing key keep
     * the model's own defaults. A caller that needs to know whether the parse worked must inspect
     * the fields, not test for null.
     */
    public static RecordUser getUserDetails(String jsonResponse) {
        RecordUser user = new RecordUser();
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);

            user.setUserID(jsonObject.getString("user_id"));
            user.setFname(jsonObject.getString("fname"));
            user.setLname(jsonObject.getString("lname"));
            user.setBuID(jsonObject.getString("bu_id"));
            user.setRoleID(jsonObject.getString("role_id"));
            user.setReportingTo(jsonObject.getString("reporting_to"));
            user.setStatus(jsonObject.getString("status"));
            // Unlike the other fields, otp is read with getInt. That throws JSONException when the
            // value cannot be turned into an int, so a non-numeric code stops parsing here after
            // the status has already been set.
            user.setOtp(jsonObject.getInt("otp"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Builds sales-package category models from the "result" array, one per element, in array
     * order. Every element must carry all thirteen keys read below. getString throws JSONException
     * on the first absent key, and the catch sits outside the loop. The list therefore holds only
     * the elements before the broken one. A missing "result" key, an empty array, or a broken
     * first element all yield an empty list.
     */
    public static ArrayList<com.zentedex.service.modal.sales.CategoryMaster> parseCategory(JSONObject object) {
        ArrayList<com.zentedex.service.modal.sales.CategoryMaster> masterArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                com.zentedex.service.modal.sales.CategoryMaster categoryMaster = new com.zentedex.service.modal.sales.CategoryMaster();
                categoryMaster.setCatServerID(jsonObject.getString("category_id"));
                categoryMaster.setBuID(jsonObject.getString("buid"));
                categoryMaster.setWeightage(jsonObject.getString("weightage"));
                categoryMaster.setCategoryName(jsonObject.getString("category_name"));
                categoryMaster.setParentCatID(jsonObject.getString("parent_category_id"));
                categoryMaster.setStatus(jsonObject.getString("status"));
                categoryMaster.setOrderBy(jsonObject.getString("order_by"));
                categoryMaster.setIsDelete(jsonObject.getString("is_delete"));
                categoryMaster.setIsManpowerAudit(jsonObject.getString("is_manpower"));
                categoryMaster.setCreatedBy(jsonObject.getString("created_by"));
                categoryMaster.setCreatedDate(jsonObject.getString("created_date"));
                categoryMaster.setUpdatedBy(jsonObject.getString("updated_by"));
                categoryMaster.setUpdatedDate(jsonObject.getString("updated_date"));
                // The add comes only after every setter has run, so half-filled models never enter
                // the list. When any getString above throws, the current object is simply dropped.
                masterArrayList.add(categoryMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return masterArrayList;
    }

    /**
     * Follows the same array walk as parseCategory, using eleven topic keys. topic_id becomes the
     * server ID, and category_id is copied as a plain string without checking it against any
     * parsed category. For example, a "result" of three topics whose second element lacks
     * "weightage" returns a list of size one.
     */
    public static ArrayList<TopicMaster> parseTopic(JSONObject object) {
        ArrayList<TopicMaster> topicMasterArrayList = new ArrayList<TopicMaster>();
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TopicMaster topicMaster = new TopicMaster();
                topicMaster.setTopicServerID(jsonObject.getString("topic_id"));
                topicMaster.setTopicName(jsonObject.getString("topic_name"));
                topicMaster.setBuID(jsonObject.getString("buid"));
                topicMaster.setCategoryID(jsonObject.getString("category_id"));
                topicMaster.setStatus(jsonObject.getString("status"));
                topicMaster.setWeightage(jsonObject.getString("weightage"));
                topicMaster.setOrderBy(jsonObject.getString("order_by"));
                topicMaster.setCreatedBy(jsonObject.getString("created_by"));
                topicMaster.setUpdatedBy(jsonObject.getString("updated_by"));
                topicMaster.setCreatedDate(jsonObject.getString("created_date"));
                topicMaster.setUpdatedDate(jsonObject.getString("updated_date"));
                topicMasterArrayList.add(topicMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return topicMasterArrayList;
    }

    /**
     * Reads both "id" and "qid": "id" fills the question's server ID, while "qid" goes into the
     * separate quid value. Swapping them would silently mix two identifiers. Each element needs
     * all twenty-six keys below; a single missing flag such as "has_adherence" drops that question
     * and every later one.
     */
    public static ArrayList<QuestionMaster> parseQuestion(JSONObject object) {
        ArrayList<QuestionMaster> questionMasterArrayList = new ArrayList<QuestionMaster>();
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                QuestionMaster questionMaster = new QuestionMaster();
                questionMaster.setQuestionServerID(jsonObject.getString("id"));
                questionMaster.setBuID(jsonObject.getString("buid"));
                questionMaster.setQuid(jsonObject.getString("qid"));
                questionMaster.setqType(jsonObject.getString("qtype"));
                questionMaster.setWeightage(jsonObject.getString("weightage"));
                questionMaster.setOrderby(jsonObject.getString("order_by"));
                questionMaster.setQ_desc(jsonObject.getString("q_desc"));
                questionMaster.setCatID(jsonObject.getString("cat_id"));
                questionMaster.setTopicID(jsonObject.getString("topic_id"));
                questionMaster.setStatus(jsonObject.getString("status"));
                questionMaster.setIs_delete(jsonObject.getString("is_delete"));
                questionMaster.setHas_image(jsonObject.getString("has_image"));
                // The JSON key "image_mand" feeds setIs_img_mandatory, and further down
                // "comment_mand" feeds setIs_comment_mandatory. Key and setter names differ here,
                // so trace a server field by its JSON key rather than by the setter name.
                questionMaster.setIs_img_mandatory(jsonObject.getString("image_mand"));
                questionMaster.setImage_mand_in_case_yes(jsonObject.getString("image_mand_in_case_yes"));
                questionMaster.setImage_mand_in_case_no(jsonObject.getString("image_mand_in_case_no"));
                questionMaster.setIsApplicable(jsonObject.getString("is_applicable"));
                questionMaster.setHasComment(jsonObject.getString("has_comment"));
                questionMaster.setIs_comment_mandatory(jsonObject.getString("comment_mand"));
                questionMaster.setComment_mand_in_case_yes(jsonObject.getString("comment_mand_in_case_yes"));
                questionMaster.setComment_mand_in_case_no(jsonObject.getString("comment_mand_in_case_no"));
                questionMaster.setHas_target_date(jsonObject.getString("has_target_date"));
                questionMaster.setHas_adherence(jsonObject.getString("has_adherence"));
                questionMaster.setCreatedBy(jsonObject.getString("created_by"));
                questionMaster.setUpdatedBy(jsonObject.getString("updated_by"));
                questionMaster.setCreatedDate(jsonObject.getString("created_date"));
                questionMaster.setUpdatedDate(jsonObject.getString("updated_date"));
                questionMasterArrayList.add(questionMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return questionMasterArrayList;
    }

    /**
     * Builds audit definitions from twelve keys. auditor_role, auditee_role and reviewer_role are
     * copied as raw strings, with no lookup against the roles returned by parseRoleMaster.
     * created_by and updated_by go through the server-prefixed setters, while the two dates use
     * plain setters; keep that pairing when adding fields.
     */
    public static ArrayList<AuditMaster> parseAuditMaster(JSONObject object) {
        ArrayList<AuditMaster> auditMasterArrayList = new ArrayList<AuditMaster>();
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AuditMaster auditMaster = new AuditMaster();
                auditMaster.setAuditServerID(jsonObject.getString("id"));
                auditMaster.setTitle(jsonObject.getString("title"));
                auditMaster.setAuditorRole(jsonObject.getString("auditor_role"));
                auditMaster.setAuditeeRole(jsonObject.getString("auditee_role"));
                auditMaster.setReviewerRole(jsonObject.getString("reviewer_role"));
                auditMaster.setAllowAuditeeRespond(jsonObject.getString("allow_auditee_respond"));
                auditMaster.setBuid(jsonObject.getString("buid"));
                auditMaster.setStatus(jsonObject.getString("status"));
                auditMaster.setServerCreatedBy(jsonObject.getString("created_by"));
                auditMaster.setServerUpdatedBy(jsonObject.getString("updated_by"));
                auditMaster.setCreatedDate(jsonObject.getString("created_date"));
                auditMaster.setUpdatedDate(jsonObject.getString("updated_date"));
                auditMasterArrayList.add(auditMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return auditMasterArrayList;
    }

    /**
     * Here field_id goes into setServerID only. parseTopicList puts field_id into setID, and
     * parseQuestionList fills both setters. FieldMaster objects from these three parsers therefore
     * carry their identifier in different places, depending on which parser built them.
     */
    public static ArrayList<FieldMaster> parseFieldMaster(JSONObject object) {
        ArrayList<FieldMaster> fieldMasterArrayList = new ArrayList<FieldMaster>();
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                FieldMaster fieldMaster = new FieldMaster();
                fieldMaster.setServerID(jsonObject.getString("field_id"));
                fieldMaster.setLabel(jsonObject.getString("field_label"));
                fieldMaster.setName(jsonObject.getString("field_name"));
                fieldMaster.setType(jsonObject.getString("field_type"));
                fieldMaster.setStatus(jsonObject.getString("status"));
                fieldMaster.setServerCreatedBy(jsonObject.getString("created_by"));
                fieldMaster.setServerUpdatedBy(jsonObject.getString("updated_by"));
                fieldMaster.setServerCreatedDate(jsonObject.getString("created_date"));
                fieldMaster.setServerUpdatedDate(jsonObject.getString("updated_date"));
                fieldMasterArrayList.add(fieldMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fieldMasterArrayList;
    }

    /**
     * Each element links one audit to one category through audit_id and category_id, both kept as
     * strings. The link row's own "id" becomes its server ID. All five keys are required, and
     * nothing checks that the referenced audit or category exists.
     */
    public static ArrayList<AuditCategoryMap> parseAuditCategoryMap(JSONObject object) {
        ArrayList<AuditCategoryMap> auditCategoryMapArrayList = new ArrayList<AuditCategoryMap>();
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AuditCategoryMap categoryMap = new AuditCategoryMap();
                categoryMap.setServerID(jsonObject.getString("id"));
                categoryMap.setAudit_id(jsonObject.getString("audit_id"));
                categoryMap.setBuid(jsonObject.getString("buid"));
                categoryMap.setCategory_id(jsonObject.getString("category_id"));
                categoryMap.setStatus(jsonObject.getString("status"));
                auditCategoryMapArrayList.add(categoryMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return auditCategoryMapArrayList;
    }

    /**
     * Weightage is read from the key spelled "wieghtage", which must match the server exactly. If
     * that key is renamed here without a matching server change, getString throws on the first
     * element and the method returns an empty list for every response.
     */
    public static ArrayList<QuestionTopicMap> parseQuestionTopicMap(JSONObject object) {
        ArrayList<QuestionTopicMap> qtmArrayList = new ArrayList<QuestionTopicMap>();
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                QuestionTopicMap qtm = new QuestionTopicMap();
                qtm.setQtmServeriD(jsonObject.getString("id"));
                qtm.setQuid(jsonObject.getString("qid"));
                qtm.setTopicID(jsonObject.getString("topic_id"));
                qtm.setBuid(jsonObject.getString("buid"));
                qtm.setIs_delete(jsonObject.getString("is_delete"));
                qtm.setWeightage(jsonObject.getString("wieghtage"));
                qtmArrayList.add(qtm);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return qtmArrayList;
    }

    /**
     * Copies a question-to-field link. question_id and field_id go into setqServerID and
     * setfServerID as given. is_mandatory stays the raw string the server sent; it is not
     * converted to a boolean, so callers compare strings.
     */
    public static ArrayList<QuestionFieldMap> parseQuestionFieldMap(JSONObject object) {
        ArrayList<QuestionFieldMap> qfmArrayList = new ArrayList<QuestionFieldMap>();
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                QuestionFieldMap qfm = new QuestionFieldMap();
                qfm.setServerID(jsonObject.getString("id"));
                qfm.setqServerID(jsonObject.getString("question_id"));
                qfm.setfServerID(jsonObject.getString("field_id"));
                qfm.setIsMandatory(jsonObject.getString("is_mandatory"));
                qfmArrayList.add(qfm);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return qfmArrayList;
    }

    /**
     * Topic-side counterpart of parseQuestionFieldMap, reading the same four keys with topic_id in
     * place of question_id. A missing "is_mandatory" in any element ends parsing there, like a
     * missing link id.
     */
    public static ArrayList<TopicFieldMap> parseTopicFieldMap(JSONObject object) {
        ArrayList<TopicFieldMap> tfmArrayList = new ArrayList<TopicFieldMap>();
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TopicFieldMap tfm = new TopicFieldMap();
                tfm.setServerID(jsonObject.getString("id"));
                tfm.setTopicServerID(jsonObject.getString("topic_id"));
                tfm.setFieldServerID(jsonObject.getString("field_id"));
                tfm.setIsMandatory(jsonObject.getString("is_mandatory"));
                tfmArrayList.add(tfm);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tfmArrayList;
    }

    /**
     * V2 questions have no separate row id here: qid is the only identifier read. The observation
     * flag comes from the key spelled "has_obervation". data_updated_date is read in addition to
     * updated_date, so all nineteen keys must be present in each element.
     */
    public static ArrayList<V2QuestionMaster> parseV2QuestionMaster(JSONObject object) {
        ArrayList<V2QuestionMaster> v2QuestionMasterArrayList = new ArrayList<V2QuestionMaster>();
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2QuestionMaster qmaster = new V2QuestionMaster();
                qmaster.setQid(jsonObject.getString("qid"));
                qmaster.setQuestionName(jsonObject.getString("question_name"));
                qmaster.setGuideline(jsonObject.getString("guideline"));
                qmaster.setWeightage(jsonObject.getString("weightage"));
                qmaster.setHasObervation(jsonObject.getString("has_obervation"));
                qmaster.setHas_image(jsonObject.getString("has_image"));
                qmaster.setImage_mand(jsonObject.getString("image_mand"));
                qmaster.setSequence(jsonObject.getString("sequence"));
                qmaster.setHasactionplan(jsonObject.getString("has_action_plan"));
                qmaster.setActionplanmand(jsonObject.getString("action_plan_mand"));
                qmaster.setHasremark(jsonObject.getString("has_remark"));
                qmaster.setRemarkmand(jsonObject.getString("remark_mand"));
                qmaster.setScoretype(jsonObject.getString("score_type"));
                qmaster.setStatus(jsonObject.getString("status"));
                qmaster.setCreatedBy(jsonObject.getString("created_by"));
                qmaster.setUpdatedBy(jsonObject.getString("updated_by"));
                qmaster.setCreatedDate(jsonObject.getString("created_date"));
                qmaster.setUpdatedDate(jsonObject.getString("updated_date"));
                qmaster.setDataupdateddate(jsonObject.getString("data_updated_date"));
                v2QuestionMasterArrayList.add(qmaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return v2QuestionMasterArrayList;
    }

    /**
     * Unlike the neighbouring parsers, each element is wrapped in its own try, so a bad element is
     * skipped and the loop carries on. For example, with five users where the third lacks
     * "middle_name", the list holds users 1, 2, 4 and 5 in that order. getJSONObject(i) sits
     * outside the inner try, so a non-object element still ends the whole loop.
     */
    public static ArrayList<UserMaster> parseUserMaster(JSONObject object) {
        ArrayList<UserMaster> userMasterArrayList = new ArrayList<UserMaster>();
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                UserMaster userMaster = new UserMaster();
                // The inner block catches Exception, not just JSONException, so an exception
                // thrown inside any setter also drops that element quietly. Because add is the
                // last statement, a dropped element never appears half-filled in the list.
                try {
                    userMaster.setServerID(jsonObject.getString("id"));
                    userMaster.setCode(jsonObject.getString("code"));
                    userMaster.setUserName(jsonObject.getString("username"));
                    userMaster.setFirst_name(jsonObject.getString("first_name"));
                    userMaster.setMiddle_name(jsonObject.getString("middle_name"));
                    userMaster.setLast_name(jsonObject.getString("last_name"));
                    userMaster.setEmail(jsonObject.getString("email"));
                    userMaster.setRoleID(jsonObject.getString("role_id"));
                    userMaster.setEntityID(jsonObject.getString("entity_id"));
                    userMaster.setMobile(jsonObject.getString("mobile"));
                    userMaster.setAddress1(jsonObject.getString("address1"));
                    userMaster.setAddress2(jsonObject.getString("address2"));
                    // The "longitude" key feeds setLongtitude, spelled that way on the model. Any
                    // search for the coordinate setter has to use that spelling.
                    userMaster.setLongtitude(jsonObject.getString("longitude"));
                    userMaster.setLatitude(jsonObject.getString("latitude"));
                    userMaster.setStateID(jsonObject.getString("state_id"));
                    userMaster.setCityID(jsonObject.getString("city_id"));
                    userMaster.setPincode(jsonObject.getString("pincode"));
                    userMaster.setPhone(jsonObject.getString("phone"));
                    userMaster.setStatus(jsonObject.getString("status"));
                    userMaster.setServerCreatedBy(jsonObject.getString("created_by"));
                    userMaster.setServerCreatedDate(jsonObject.getString("created_date"));
                    userMaster.setServerUpdatedDate(jsonObject.getString("updated_date"));
                    userMaster.setServerUpdatedBy(jsonObject.getString("updated_by"));
                    userMaster.setCity_name(jsonObject.getString("city_name"));
                    userMaster.setRegion_name(jsonObject.getString("region_name"));
                    userMasterArrayList.add(userMaster);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userMasterArrayList;
    }

    /**
     * Each state row carries its country's id and name alongside its own, so country data is
     * copied onto every state rather than parsed separately. All five keys are required.
     */
    public static ArrayList<StateMaster> parseState(JSONObject object) {
        ArrayList<StateMaster> stateMasterArrayList = new ArrayList<StateMaster>();
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                StateMaster stateMaster = new StateMaster();
                stateMaster.setStateServerID(jsonObject.getString("state_id"));
                stateMaster.setStateName(jsonObject.getString("state_name"));
                stateMaster.setCountryServerID(jsonObject.getString("country_id"));
                stateMaster.setCountryName(jsonObject.getString("country_name"));
                stateMaster.setStatus(jsonObject.getString("status"));
                stateMasterArrayList.add(stateMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stateMasterArrayList;
    }

    /**
     * City rows keep state_id as a string copied from the server. It is meant to match the
     * state_id values read by parseState, but nothing here verifies that the state exists.
     */
    public static ArrayList<CityMaster> parseCity(JSONObject object) {
        ArrayList<CityMaster> cityMasterArrayList = new ArrayList<CityMaster>();
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CityMaster cityMaster = new CityMaster();
                cityMaster.setCityServerID(jsonObject.getString("city_id"));
                cityMaster.setStateID(jsonObject.getString("state_id"));
                cityMaster.setCityName(jsonObject.getString("city_name"));
                cityMaster.setStatus(jsonObject.getString("status"));
                cityMasterArrayList.add(cityMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cityMasterArrayList;
    }

    /**
     * job_role_id becomes the server ID, and parent_job_role_id may name another row in the same
     * array. The hierarchy is not resolved here, so a flat list comes back in server order.
     * max_availability_score and max_score remain strings, and any arithmetic on them happens
     * after conversion by the caller.
     */
    public static ArrayList<ManpowerJobRoleMaster> parseJobRoleMaster(JSONObject object) {
        ArrayList<ManpowerJobRoleMaster> jobRoleArrayList = new ArrayList<ManpowerJobRoleMaster>();
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ManpowerJobRoleMaster manpowerJobRoleMaster = new ManpowerJobRoleMaster();
                manpowerJobRoleMaster.setServerID(jsonObject.getString("job_role_id"));
                manpowerJobRoleMaster.setJobRoleName(jsonObject.getString("job_role_name"));
                manpowerJobRoleMaster.setFieldName(jsonObject.getString("field_name"));
                manpowerJobRoleMaster.setParentJobRoleID(jsonObject.getString("parent_job_role_id"));
                manpowerJobRoleMaster.setDescription(jsonObject.getString("description"));
                manpowerJobRoleMaster.setMaxAvailabilityScore(jsonObject.getString("max_availability_score"));
                manpowerJobRoleMaster.setMaxScore(jsonObject.getString("max_score"));
                manpowerJobRoleMaster.setStatus(jsonObject.getString("status"));
                manpowerJobRoleMaster.setServerCreatedBy(jsonObject.getString("created_by"));
                manpowerJobRoleMaster.setServerCreatedDate(jsonObject.getString("created_date"));
                manpowerJobRoleMaster.setServerUpdatedBy(jsonObject.getString("updated_by"));
                manpowerJobRoleMaster.setServerUpdatedDate(jsonObject.getString("updated_date"));
                jobRoleArrayList.add(manpowerJobRoleMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobRoleArrayList;
    }

    /**
     * Nine keys per role. updated_date is stored through setServerIpdatedDate and entity_id
     * through setEntitiyID, both spelled as on the model. A missing "entity_id" ends the loop like
     * any other absent key.
     */
    public static ArrayList<RoleMaster> parseRoleMaster(JSONObject object) {
        ArrayList<RoleMaster> roleMasterArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = object.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                RoleMaster roleMaster = new RoleMaster();
                roleMaster.setRoleServerID(jsonObject.getString("role_id"));
                roleMaster.setBuid(jsonObject.getString("buid"));
                roleMaster.setEntitiyID(jsonObject.getString("entity_id"));
                roleMaster.setRoleName(jsonObject.getString("role_name"));
                roleMaster.setStatus(jsonObject.getString("status"));
                roleMaster.setServerCreatedBy(jsonObject.getString("created_by"));
                roleMaster.setServerCreatedDate(jsonObject.getString("created_date"));
                roleMaster.setServerIpdatedDate(jsonObject.getString("updated_date"));
                roleMaster.setServerUpdatedBy(jsonObject.getString("updated_by"));
                roleMasterArrayList.add(roleMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return roleMasterArrayList;
    }

    /**
     * Reads the "data" array, not "result". The caller's auditID is stamped onto every row because
     * the elements are not read for it. Latitude and longitude are optional here, while the
     * dealer, score and start-date keys are required.
     */
    public static ArrayList<SavedAudit> parseAudit(JSONObject object, String auditID) {
        ArrayList<SavedAudit> savedAuditArrayList = new ArrayList<SavedAudit>();
        try {
            JSONArray jsonArray = object.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SavedAudit audit = new SavedAudit();
                audit.setID(jsonObject.getString("id"));
                audit.setAuditID(auditID);
                audit.setCode(jsonObject.getString("dealer_code"));
                audit.setDealerName(jsonObject.getString("dealer_name"));
                audit.setWeightage(jsonObject.getString("weightage"));
                audit.setAuditedScore(jsonObject.getString("total_score"));
                audit.setAdherence(jsonObject.getString("adherence"));
                // has() guards the coordinates. When a key is absent, its setter is skipped and
                // the model keeps whatever its constructor set, with no exception thrown. For
                // example, an element with neither coordinate is still added with the other eight
                // fields filled.
                if (jsonObject.has("latitude")) {
                    audit.setLatitude(jsonObject.getString("latitude"));
                }
                if (jsonObject.has("longitude")) {
                    audit.setLongitude(jsonObject.getString("longitude"));
                }
                audit.setAuditStartedDate(jsonObject.getString("audited_start_date"));
                savedAuditArrayList.add(audit);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return savedAuditArrayList;
    }

    /**
     * This overload reads the "record" array instead of "data" and takes no audit id argument.
     * Latitude and longitude are read with getString unconditionally, so an element without
     * coordinates ends parsing here, whereas the two-argument version keeps it.
     */
    public static ArrayList<SavedAudit> parseAudit(JSONObject object) {

        ArrayList<SavedAudit> savedAuditArrayList = new ArrayList<SavedAudit>();
        try {
            JSONArray jsonArray = object.getJSONArray("record");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SavedAudit audit = new SavedAudit();
                audit.setID(jsonObject.getString("id"));
                audit.setAuditID("id");
                audit.setCode(jsonObject.getString("dealer_code"));
                audit.setDealerName(jsonObject.getString("dealer_name"));
                audit.setWeightage(jsonObject.getString("weightage"));
                audit.setAuditedScore(jsonObject.getString("total_score"));
                audit.setAdherence(jsonObject.getString("adherence"));
                audit.setLatitude(jsonObject.getString("latitude"));
                audit.setLongitude(jsonObject.getString("longitude"));
                audit.setAuditStartedDate(jsonObject.getString("audited_start_date"));
                savedAuditArrayList.add(audit);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return savedAuditArrayList;
    }

    /**
     * Reads the "data" array. Each element is a flat row that combines audit, auditee, auditor,
     * area, region, category and topic details, with an optional nested "subcategory" array.
     * Auditee keys are spelled "audity_code" and "audity_name", and those spellings must match the
     * server.
     */
    public static ArrayList<AuditCategory> parseAuditCategory(JSONObject object) {
        ArrayList<AuditCategory> auditCategoryArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = object.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AuditCategory auditCategory = new AuditCategory();
                ArrayList<AuditSubCategory> auditSubCategories = new ArrayList<>();
                auditCategory.setID(jsonObject.getString("id"));
                auditCategory.setAudit_ID(jsonObject.getString("audit_id"));
                auditCategory.setAuditee_Code(jsonObject.getString("audity_code"));
                auditCategory.setAuditee_Name(jsonObject.getString("audity_name"));
                auditCategory.setAuditor_ID(jsonObject.getString("auditor_id"));
                auditCategory.setAuditor_Name(jsonObject.getString("auditor_name"));
                auditCategory.setArea_ID(jsonObject.getString("area_id"));
                auditCategory.setArea_Name(jsonObject.getString("area_name"));
                auditCategory.setRegion_ID(jsonObject.getString("region_id"));
                auditCategory.setRegion_Name(jsonObject.getString("region_name"));
                auditCategory.setCategory_ID(jsonObject.getString("category_id"));
                auditCategory.setCategory_Name(jsonObject.getString("category_name"));
                auditCategory.setCategory_Score(jsonObject.getString("category_score"));
                auditCategory.setCategory_wieghtage(jsonObject.getString("category_weightage"));
                auditCategory.setTopic_ID(jsonObject.getString("topic_id"));
                auditCategory.setTopic_Name(jsonObject.getString("topic_name"));
                auditCategory.setTopic_Score(jsonObject.getString("topic_score"));
                auditCategory.setTopic_weightage(jsonObject.getString("topic_weightage"));
                auditCategory.setIsManpowerAudit(jsonObject.getString("is_manpower"));
                // Both checks are needed because has() is true for an explicit JSON null, and
                // getJSONArray on that value would throw and drop the whole row. When the block is
                // skipped, setSubCategoryList is never called and the category keeps its default
                // list.
                if (jsonObject.has("subcategory") && !jsonObject.isNull("subcategory")) {
                    JSONArray subCategoryJsonArray = jsonObject.getJSONArray("subcategory");
                    for (int j = 0; j < subCategoryJsonArray.length(); j++) {
                        JSONObject subCategoryObject = subCategoryJsonArray.getJSONObject(j);
                        AuditSubCategory subCategory = new AuditSubCategory();
                        subCategory.setSubCategory_ID(subCategoryObject.getString("subcategory_id"));
                        // audit_id is read from the parent category row, not from the subcategory
                        // object, so every subcategory is tagged with its category's audit even
                        // though the nested objects carry no audit id.
                        subCategory.setAuditID(jsonObject.getString("audit_id"));
                        subCategory.setSubCategory_Name(subCategoryObject.getString("subcategory_name"));
                        subCategory.setSubCategory_Score(subCategoryObject.getString("subcategory_score"));
                        subCategory.setSubCategory_wieghtage(subCategoryObject.getString("subcategory_weightage"));
                        auditSubCategories.add(subCategory);
                    }
                    auditCategory.setSubCategoryList(auditSubCategories);
                }
                // The audit-level keys are read after the subcategory loop. A malformed
                // subcategory therefore throws before these run, and the catch outside the loop
                // drops this category row and every later one.
                auditCategory.setAudit_score(jsonObject.getString("audit_score"));
                auditCategory.setAudit_wieghtage(jsonObject.getString("audit_weightage"));
                auditCategory.setBuid(jsonObject.getString("buid"));
                auditCategory.setBui_name(jsonObject.getString("bui_name"));
                auditCategory.setStart_Date(jsonObject.getString("start_date"));
                auditCategory.setEnd_Date(jsonObject.getString("end_date"));
                auditCategory.setCreated_By(jsonObject.getString("created_by"));
                auditCategory.setCreated_Date(jsonObject.getString("created_date"));
                auditCategoryArrayList.add(auditCategory);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return auditCategoryArrayList;
    }

    /**
     * Reads the "topiclist" array. Every topic must contain a "fieldlist" array: getJSONArray
     * throws when the key is absent, so a topic with no fields needs an empty array to survive.
     * Each field's field_id goes into setID only.
     */
    public static ArrayList<AuditTopic> parseTopicList(JSONObject object) {
        ArrayList<AuditTopic> topicArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = object.getJSONArray("topiclist");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AuditTopic auditTopic = new AuditTopic();
                auditTopic.setAuditID(jsonObject.getString("audit_id"));
                auditTopic.setAuditStartDate(jsonObject.getString("start_date"));
                auditTopic.setAuditeeCode(jsonObject.getString("audity_code"));
                auditTopic.setAuditeeName(jsonObject.getString("audity_name"));
                auditTopic.setAreaName(jsonObject.getString("area_name"));
                auditTopic.setRegionName(jsonObject.getString("region_name"));
                auditTopic.setTopicID(jsonObject.getString("topic_id"));
                auditTopic.setTopicName(jsonObject.getString("topic_name"));
                auditTopic.setTopicScore(jsonObject.getString("topic_score"));
                auditTopic.setTopicWieghtage(jsonObject.getString("topic_weightage"));
                JSONArray fieldArray = jsonObject.getJSONArray("fieldlist");
                ArrayList<FieldMaster> fieldMasters = new ArrayList<>();
                for (int j = 0; j < fieldArray.length(); j++) {
                    JSONObject fieldObject = fieldArray.getJSONObject(j);
                    FieldMaster field = new FieldMaster();
                    field.setID(fieldObject.getString("field_id"));
                    field.setValue(fieldObject.getString("field_value"));
                    field.setLabel(fieldObject.getString("field_label"));
                    field.setName(fieldObject.getString("field_name"));
                    field.setType(fieldObject.getString("field_type"));
                    fieldMasters.add(field);
                }
                auditTopic.setFieldList(fieldMasters);
                topicArrayList.add(auditTopic);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return topicArrayList;
    }

    /**
     * Reads the "questionlist" array, with j as the outer index and i for the nested fields. Every
     * question needs thirty-one scalar keys plus a "fieldlist" array, even if it is empty. Answer,
     * remark, attachment and target_date are kept as the strings the server sent.
     */
    public static ArrayList<AuditQuestion> parseQuestionList(JSONObject object) {
        ArrayList<AuditQuestion> auditQuestionArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = object.getJSONArray("questionlist");
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                AuditQuestion question = new AuditQuestion();
                question.setqID(jsonObject.getString("qid"));
                question.setqDesc(jsonObject.getString("q_desc"));
                question.setqType(jsonObject.getString("qtype"));
                question.setAnswer(jsonObject.getString("answer"));
                question.setId(jsonObject.getString("id"));
                question.setUserAuditID(jsonObject.getString("user_audit_id"));
                question.setTopicID(jsonObject.getString("topic_id"));
                question.setBuID(jsonObject.getString("buid"));
                question.setIsDelete(jsonObject.getString("is_delete"));
                question.setWieghtage(jsonObject.getString("weightage"));
                question.setAuditedScore(jsonObject.getString("audited_score"));
                question.setIsVerified(jsonObject.getString("is_verified"));
                question.setVerifiedScore(jsonObject.getString("verified_score"));
                question.setCreatedBy(jsonObject.getString("created_by"));
                question.setCreatedDate(jsonObject.getString("created_date"));
                question.setUpdatedDate(jsonObject.getString("updated_date"));
                question.setUpdatedBy(jsonObject.getString("updated_by"));
                question.setAttachment(jsonObject.getString("attachment"));
                question.setRemarks(jsonObject.getString("remark"));
                question.setTargetDate(jsonObject.getString("target_date"));
                question.setIs_applicable(jsonObject.getString("is_applicable"));
                question.setHasImage(jsonObject.getString("has_image"));
                question.setImage_mand(jsonObject.getString("image_mand"));
                question.setImage_mand_in_case_yes(jsonObject.getString("image_mand_in_case_yes"));
                question.setImage_mand_in_case_no(jsonObject.getString("image_mand_in_case_no"));
                question.setHasComment(jsonObject.getString("has_comment"));
                question.setComment_mand(jsonObject.getString("comment_mand"));
                question.setComment_mand_in_case_no(jsonObject.getString("comment_mand_in_case_no"));
                question.setComment_mand_in_case_yes(jsonObject.getString("comment_mand_in_case_yes"));
                question.setHas_target_date(jsonObject.getString("has_target_date"));
                question.setHas_adherence(jsonObject.getString("has_adherence"));
                JSONArray fieldArray = jsonObject.getJSONArray("fieldlist");
                ArrayList<FieldMaster> fieldMasters = new ArrayList<>();
                for (int i = 0; i < fieldArray.length(); i++) {
                    JSONObject fieldObject = fieldArray.getJSONObject(i);
                    FieldMaster field = new FieldMaster();
                    // field_id is written to both setID and setServerID, so code that reads either
                    // identifier on these FieldMaster objects gets the same value. parseTopicList
                    // sets only the first.
                    field.setID(fieldObject.getString("field_id"));
                    field.setServerID(fieldObject.getString("field_id"));
                    field.setValue(fieldObject.getString("field_value"));
                    field.setLabel(fieldObject.getString("field_label"));
                    field.setName(fieldObject.getString("field_name"));
                    field.setType(fieldObject.getString("field_type"));
                    fieldMasters.add(field);
                }
                question.setFieldList(fieldMasters);
                auditQuestionArrayList.add(question);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return auditQuestionArrayList;
    }

    /**
     * The updater key here is spelled "update_by", but the date key is "updated_date". Both
     * spellings are required exactly, and "updated_by" would not be found.
     */
    public static ArrayList<ManpowerParameterMaster> parseParameterMaster(JSONObject result) {
        ArrayList<ManpowerParameterMaster> parameterMasterArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ManpowerParameterMaster manpowerParameterMaster = new ManpowerParameterMaster();
                manpowerParameterMaster.setServerID(jsonObject.getString("id"));
                manpowerParameterMaster.setParameterTitle(jsonObject.getString("parameter_title"));
                manpowerParameterMaster.setStatus(jsonObject.getString("status"));
                manpowerParameterMaster.setServerCreatedBy(jsonObject.getString("created_by"));
                manpowerParameterMaster.setServerCreatedDate(jsonObject.getString("created_date"));
                manpowerParameterMaster.setServerUpdatedBy(jsonObject.getString("update_by"));
                manpowerParameterMaster.setServerUpdatedDate(jsonObject.getString("updated_date"));
                parameterMasterArrayList.add(manpowerParameterMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parameterMasterArrayList;
    }

    /**
     * Both audit keys here use the short form, "update_by" and "update_date", which differs from
     * the parameter and experience masters. Copying key names between these parsers without
     * checking would break parsing.
     */
    public static ArrayList<ManpowerTrainingMaster> parseTrainingMaster(JSONObject result) {
        ArrayList<ManpowerTrainingMaster> trainingMasterArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ManpowerTrainingMaster trainingMaster = new ManpowerTrainingMaster();
                trainingMaster.setServerID(jsonObject.getString("id"));
                trainingMaster.setTrainingName(jsonObject.getString("training_name"));
                trainingMaster.setStatus(jsonObject.getString("status"));
                trainingMaster.setServerCreatedBy(jsonObject.getString("created_by"));
                trainingMaster.setServerCreatedDate(jsonObject.getString("created_date"));
                trainingMaster.setServerUpdatedBy(jsonObject.getString("update_by"));
                trainingMaster.setServerUpdatedDate(jsonObject.getString("update_date"));
                trainingMasterArrayList.add(trainingMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return trainingMasterArrayList;
    }

    /**
     * One row per job role and parameter pair. It carries three score tiers, good, can_be_improved
     * and not_satisfactory, all kept as strings. The tiers are not ordered or validated here.
     */
    public static ArrayList<ManpowerJobRoleParameterMap> parseManpowerJobRoleParameterMap(JSONObject result) {
        ArrayList<ManpowerJobRoleParameterMap> roleParameterMapsArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ManpowerJobRoleParameterMap roleParameterMap = new ManpowerJobRoleParameterMap();
                roleParameterMap.setServerID(jsonObject.getString("id"));
                roleParameterMap.setJobRoleID(jsonObject.getString("job_role_id"));
                roleParameterMap.setParameterID(jsonObject.getString("parameter_id"));
                roleParameterMap.setGoodScore(jsonObject.getString("good_score"));
                roleParameterMap.setCanBeImprovedScore(jsonObject.getString("can_be_improved_score"));
                roleParameterMap.setNotSatisfactoryScore(jsonObject.getString("not_satisfactory_score"));
                roleParameterMapsArrayList.add(roleParameterMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return roleParameterMapsArrayList;
    }

    /**
     * Holds one weightage per job role and experience pair. The experience_id values are meant to
     * match the ids read by parseExperienceMaster, but they are copied without any check.
     */
    public static ArrayList<ManpowerJobRoleExperienceMap> parseManpowerJobRoleExperienceMap(JSONObject result) {
        ArrayList<ManpowerJobRoleExperienceMap> experienceMapArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ManpowerJobRoleExperienceMap experienceMap = new ManpowerJobRoleExperienceMap();
                experienceMap.setServerID(jsonObject.getString("id"));
                experienceMap.setJobRoleID(jsonObject.getString("job_role_id"));
                experienceMap.setExperienceID(jsonObject.getString("experience_id"));
                experienceMap.setWeightage(jsonObject.getString("weightage"));
                experienceMapArrayList.add(experienceMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return experienceMapArrayList;
    }

    /**
     * Reads "role_id", not the "job_role_id" used by the other job-role maps, and stores weightage
     * through setWieghtage. Both names must stay as the server and model spell them.
     */
    public static ArrayList<ManpowerJobRoleTrainingMap> parseJobRoleTrainingMap(JSONObject result) {
        ArrayList<ManpowerJobRoleTrainingMap> trainingMapArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ManpowerJobRoleTrainingMap trainingMap = new ManpowerJobRoleTrainingMap();
                trainingMap.setServerID(jsonObject.getString("id"));
                trainingMap.setRoleID(jsonObject.getString("role_id"));
                trainingMap.setTrainingID(jsonObject.getString("training_id"));
                trainingMap.setWieghtage(jsonObject.getString("weightage"));
                trainingMapArrayList.add(trainingMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return trainingMapArrayList;
    }

    /**
     * Uses the same mixed key spelling as parseParameterMaster: "update_by" for the updater and
     * "updated_date" for the date.
     */
    public static ArrayList<ManpowerExperienceMaster> parseExperienceMaster(JSONObject result) {
        ArrayList<ManpowerExperienceMaster> experienceMastersArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ManpowerExperienceMaster experienceMaster = new ManpowerExperienceMaster();
                experienceMaster.setServerID(jsonObject.getString("id"));
                experienceMaster.setTitle(jsonObject.getString("title"));
                experienceMaster.setStatus(jsonObject.getString("status"));
                experienceMaster.setServerCreatedBy(jsonObject.getString("created_by"));
                experienceMaster.setServerCreatedDate(jsonObject.getString("created_date"));
                experienceMaster.setServerUpdatedBy(jsonObject.getString("update_by"));
                experienceMaster.setServerUpdatedDate(jsonObject.getString("updated_date"));
                experienceMastersArrayList.add(experienceMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return experienceMastersArrayList;
    }

    /**
     * Parses employees together with their nested parameter and training entries. emp_id is read
     * first and held in empID, because the child objects are not read for an employee id. The
     * parent's server id is copied onto each child instead.
     */
    public static ArrayList<ManpowerDealerEmployeeMaster> parseDealerEmployeeMaster(JSONObject result) {
        ArrayList<ManpowerDealerEmployeeMaster> employeeMasterArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String empID = jsonObject.getString("emp_id");
                ManpowerDealerEmployeeMaster employeeMaster = new ManpowerDealerEmployeeMaster();
                employeeMaster.setServerID(empID);
                employeeMaster.setDealerServerID(jsonObject.getString("dealer_id"));
                employeeMaster.setName(jsonObject.getString("emp_name"));
                employeeMaster.setDesignation(jsonObject.getString("designation"));
                employeeMaster.setExperienceID(jsonObject.getString("experience_id"));
                employeeMaster.setQualification(jsonObject.getString("qualification"));
                employeeMaster.setDateOfBirth(jsonObject.getString("dob"));
                employeeMaster.setWorkingStatus(jsonObject.getString("working_status"));
                employeeMaster.setRemarks(jsonObject.getString("remarks"));
                employeeMaster.setStatus(jsonObject.getString("status"));
                employeeMaster.setServerCreatedBy(jsonObject.getString("created_by"));
                employeeMaster.setServerCreatedDate(jsonObject.getString("created_date"));
                employeeMaster.setServerUpdatedBy(jsonObject.getString("updated_by"));
                employeeMaster.setServerUpdatedDate(jsonObject.getString("updated_date"));
                // getJSONArray throws when the key is absent. Each employee element therefore
                // needs both "dss_manpower_emp_parameter_map" and "dss_manpower_emp_training_map",
                // even as empty arrays, or the whole remaining list is lost.
                JSONArray empParamJSONArray = jsonObject.getJSONArray("dss_manpower_emp_parameter_map");
                ArrayList<ManpowerEmpParameterMap> empParamList = new ArrayList<>();
                if (empParamJSONArray != null && empParamJSONArray.length() != 0) {
                    for (int j = 0; j < empParamJSONArray.length(); j++) {
                        // Each parameter entry has its own try that catches Exception, so a bad
                        // entry is skipped and the others are kept. For example, three entries
                        // where the second lacks "score" give a list of two.
                        try {
                            JSONObject empMapJsonObject = empParamJSONArray.getJSONObject(j);
                            ManpowerEmpParameterMap empParameterMap = new ManpowerEmpParameterMap();
                            empParameterMap.setServerID(empMapJsonObject.getString("id"));
                            empParameterMap.setEmpID(empID);
                            empParameterMap.setParameterID(empMapJsonObject.getString("parameter_id"));
                            empParameterMap.setScoreValue(empMapJsonObject.getString("score_value"));
                            empParameterMap.setScore(empMapJsonObject.getString("score"));
                            empParamList.add(empParameterMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                ArrayList<ManpowerEmpTrainingMap> empTrainingMaps = new ArrayList<>();
                JSONArray empTrainingJsonArray = jsonObject.getJSONArray("dss_manpower_emp_training_map");
                if (empTrainingJsonArray != null && empTrainingJsonArray.length() != 0) {
                    // Training entries have no inner try. A malformed entry throws to the outer
                    // catch, which drops this employee and every later employee, while earlier
                    // employees stay in the result.
                    for (int j = 0; j < empTrainingJsonArray.length(); j++) {
                        JSONObject empTrainingJsonObject = empTrainingJsonArray.getJSONObject(j);
                        ManpowerEmpTrainingMap empTrainingMap = new ManpowerEmpTrainingMap();
                        empTrainingMap.setServerID(empTrainingJsonObject.getString("id"));
                        empTrainingMap.setEmpID(empID);
                        empTrainingMap.setTrainingID(empTrainingJsonObject.getString("training_id"));
                        empTrainingMap.setTrainingValue(empTrainingJsonObject.getString("training_value"));
                        empTrainingMap.setTrainingDate(empTrainingJsonObject.getString("training_date"));
                        empTrainingMaps.add(empTrainingMap);
                    }
                }
                // Both child lists are attached even when they are empty, so every employee
                // returned by this parser holds non-null parameter and training lists.
                employeeMaster.setEmpParamList(empParamList);
                employeeMaster.setEmpTrainigList(empTrainingMaps);
                employeeMasterArrayList.add(employeeMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return employeeMasterArrayList;
    }

    /**
     * Flat version of the nested parameter entries. Rather than storing the server emp_id, it
     * stores whatever ManpowerDealerEmployeeMasterDB.getEmployeeID returns for it, which means one
     * database lookup per element. The employee master must be stored before this runs. What a
     * miss yields is decided by that helper.
     */
    public static ArrayList<ManpowerEmpParameterMap> parseEmployeeParamMap(JSONObject result, DBHelper helper) {
        ArrayList<ManpowerEmpParameterMap> empParamList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ManpowerEmpParameterMap empParameterMap = new ManpowerEmpParameterMap();
                empParameterMap.setServerID(jsonObject.getString("id"));
                empParameterMap.setEmpID(ManpowerDealerEmployeeMasterDB.getEmployeeID(jsonObject.getString("emp_id"), helper));
                empParameterMap.setParameterID(jsonObject.getString("parameter_id"));
                empParameterMap.setScoreValue(jsonObject.getString("score_value"));
                empParameterMap.setScore(jsonObject.getString("score"));
                empParamList.add(empParameterMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return empParamList;
    }

    /**
     * Training counterpart of parseEmployeeParamMap, with the same per-element getEmployeeID
     * lookup through the helper. The same ordering applies: store the employees first, then parse
     * these maps.
     */
    public static ArrayList<ManpowerEmpTrainingMap> parseEmployeeTrainingMap(JSONObject result, DBHelper helper) {
        ArrayList<ManpowerEmpTrainingMap> trainingMapArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ManpowerEmpTrainingMap trainingMap = new ManpowerEmpTrainingMap();
                trainingMap.setServerID(jsonObject.getString("id"));
                trainingMap.setEmpID(ManpowerDealerEmployeeMasterDB.getEmployeeID(jsonObject.getString("emp_id"), helper));
                trainingMap.setTrainingID(jsonObject.getString("training_id"));
                trainingMap.setTrainingValue(jsonObject.getString("training_value"));
                trainingMap.setTrainingDate(jsonObject.getString("training_date"));
                trainingMapArrayList.add(trainingMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return trainingMapArrayList;
    }

    /**
     * Builds the job-role summary for one audit. The weightage key is spelled "total_wightage",
     * and the keys "empCount" and "empIds" are camel case. empIds is stored whole through
     * setEmpID; any splitting into separate ids is left to the caller.
     */
    public static ArrayList<ManpowerJobOnline> parseManpowerDetails(JSONObject result) {
        ArrayList<ManpowerJobOnline> jobOnlineArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ManpowerJobOnline jobOnline = new ManpowerJobOnline();
                jobOnline.setID(jsonObject.getString("id"));
                jobOnline.setUserAuditID(jsonObject.getString("user_audit_id"));
                jobOnline.setJobRoleID(jsonObject.getString("job_role_id"));
                jobOnline.setJobRoleName(jsonObject.getString("job_role_name"));
                jobOnline.setParentJobRoleID(jsonObject.getString("parent_job_role_id"));
                jobOnline.setDescription(jsonObject.getString("description"));
                jobOnline.setMaxAvailabilityScore(jsonObject.getString("max_availability_score"));
                jobOnline.setMaxScore(jsonObject.getString("max_score"));
                jobOnline.setStatus(jsonObject.getString("status"));
                jobOnline.setWeightage(jsonObject.getString("total_wightage"));
                jobOnline.setEmpCount(jsonObject.getString("empCount"));
                jobOnline.setEmpID(jsonObject.getString("empIds"));
                jobOnline.setTotalScore(jsonObject.getString("total_score"));
                jobOnline.setAvailabilityScore(jsonObject.getString("availability_score"));
                jobOnline.setAvailabilityWeightage(jsonObject.getString("availability_weightage"));
                jobOnline.setTrainingScore(jsonObject.getString("training_score"));
                jobOnline.setTrainingWeightage(jsonObject.getString("training_weightage"));
                jobOnline.setParameterScore(jsonObject.getString("parameter_score"));
                jobOnline.setParameterWeightage(jsonObject.getString("parameter_weightage"));
                jobOnline.setExperienceScore(jsonObject.getString("experience_score"));
                jobOnline.setExperienceWeightage(jsonObject.getString("experience_weightage"));
                // isNull is true both when the key is missing and when its value is JSON null, and
                // both cases store "0". Unlike every other field in this loop,
                // manpower_required_remark therefore never ends parsing.
                if (jsonObject.isNull("manpower_required_remark")) {
                    jobOnline.setManpowerRequired("0");
                } else {
                    jobOnline.setManpowerRequired(jsonObject.getString("manpower_required_remark"));
                }
                jobOnlineArrayList.add(jobOnline);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobOnlineArrayList;
    }

    /**
     * Builds display rows for employees: six strings, with no id or foreign key. The list follows
     * the server's array order, and any missing key ends it at that element.
     */
    public static ArrayList<JobRoleEmployeeOnline> parseEmployee(JSONObject result) {
        ArrayList<JobRoleEmployeeOnline> employeeOnlineArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JobRoleEmployeeOnline jobRoleEmployeeOnline = new JobRoleEmployeeOnline();
                jobRoleEmployeeOnline.setEmpName(jsonObject.getString("emp_name"));
                jobRoleEmployeeOnline.setDob(jsonObject.getString("dob"));
                jobRoleEmployeeOnline.setRemarks(jsonObject.getString("remarks"));
                jobRoleEmployeeOnline.setQualification(jsonObject.getString("qualification"));
                jobRoleEmployeeOnline.setJobRoleName(jsonObject.getString("job_role_name"));
                jobRoleEmployeeOnline.setExpName(jsonObject.getString("exp_name"));
                employeeOnlineArrayList.add(jobRoleEmployeeOnline);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return employeeOnlineArrayList;
    }

    /**
     * Uses the short updater and date keys "update_by" and "update_date", like
     * parseTrainingMaster.
     */
    public static ArrayList<ManpowerQualificationMaster> parseQualificationMaster(JSONObject result) {
        ArrayList<ManpowerQualificationMaster> qualificationMastersArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ManpowerQualificationMaster manpowerQualificationMaster = new ManpowerQualificationMaster();
                manpowerQualificationMaster.setServerID(jsonObject.getString("id"));
                manpowerQualificationMaster.setQualification(jsonObject.getString("qualification"));
                manpowerQualificationMaster.setStatus(jsonObject.getString("status"));
                manpowerQualificationMaster.setServerCreatedBy(jsonObject.getString("created_by"));
                manpowerQualificationMaster.setServerCreatedDate(jsonObject.getString("created_date"));
                manpowerQualificationMaster.setServerUpdatedBy(jsonObject.getString("update_by"));
                manpowerQualificationMaster.setServerUpdatedDate(jsonObject.getString("update_date"));
                qualificationMastersArrayList.add(manpowerQualificationMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return qualificationMastersArrayList;
    }

    /**
     * Each option belongs to both a field and a topic, through field_id and topic_id. option_value
     * is the text kept for display or matching, and all five keys are required.
     */
    public static ArrayList<OptionListMaster> parseOptionListMaster(JSONObject object) {
        ArrayList<OptionListMaster> optionArrayList = new ArrayList<OptionListMaster>();
        try {
            JSONArray array = object.getJSONArray("result");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                OptionListMaster optionMaster = new OptionListMaster();
                optionMaster.setServerID(jsonObject.getString("id"));
                optionMaster.setFieldID(jsonObject.getString("field_id"));
                optionMaster.setOptionValue(jsonObject.getString("option_value"));
                optionMaster.setTopicID(jsonObject.getString("topic_id"));
                optionMaster.setStatus(jsonObject.getString("status"));
                optionArrayList.add(optionMaster);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return optionArrayList;
    }


    /**
     * Despite the method name, no topic key is read. Each element links one option to one question
     * through option_id and question_id, and carries a weightage read as a string.
     */
    public static ArrayList<OptionListQuestionMap> parseOptionListQuestionTopicMap(JSONObject object) {
        ArrayList<OptionListQuestionMap> optionListQuestionMaps = new ArrayList<>();
        try {
            JSONArray array = object.getJSONArray("result");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                OptionListQuestionMap optionListQuestionMap = new OptionListQuestionMap();
                optionListQuestionMap.setServerID(jsonObject.getString("id"));
                optionListQuestionMap.setOptionID(jsonObject.getString("option_id"));
                optionListQuestionMap.setQuestionID(jsonObject.getString("question_id"));
                optionListQuestionMap.setWieghtage(jsonObject.getString("weightage"));
                optionListQuestionMaps.add(optionListQuestionMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return optionListQuestionMaps;
    }

    /**
     * Takes raw text like getUserDetails and reads its "record" array. Only four keys are required
     * per element, so the server may send extra fields without harm.
     */
    public static ArrayList<RecordASM> parseASM(String jsonResponse) {
        ArrayList<RecordASM> arrayList = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(jsonResponse);
            JSONArray jsonArray = object.getJSONArray("record");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                RecordASM recordASM = new RecordASM();
                recordASM.setID(jsonObject.getString("id"));
                recordASM.setCode(jsonObject.getString("code"));
                recordASM.setUserName(jsonObject.getString("username"));
                recordASM.setFirstName(jsonObject.getString("first_name"));
                arrayList.add(recordASM);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * "result" here is a single object, not an array, so getJSONObject fails if the server sends a
     * list. The model is created before the try, so a partially filled, non-null object comes back
     * when a key is missing.
     */
    public static AverageIncomeValuesOnline parseManpowerData(JSONObject result) {
        AverageIncomeValuesOnline averageIncomeValuesOnline = new AverageIncomeValuesOnline();
        try {
            JSONObject jsonObject = result.getJSONObject("result");
            averageIncomeValuesOnline.setID(jsonObject.getString("id"));
            averageIncomeValuesOnline.setUserAuditID(jsonObject.getString("user_audit_id"));
            averageIncomeValuesOnline.setAuditeeID(jsonObject.getString("auditee_id"));
            averageIncomeValuesOnline.setMonthlyServiceVolume(jsonObject.getString("avg_monthly_service_vol"));
            averageIncomeValuesOnline.setDailyService(jsonObject.getString("avg_daily_service_vol"));
            averageIncomeValuesOnline.setPdiVolume(jsonObject.getString("avg_monthly_pdi_vol"));
            averageIncomeValuesOnline.setDailyPDI(jsonObject.getString("avg_daily_pdi_vol"));
            averageIncomeValuesOnline.setTotalScore(jsonObject.getString("total_score"));
            averageIncomeValuesOnline.setWieghtage(jsonObject.getString("weightage"));
            averageIncomeValuesOnline.setIsSubmit(jsonObject.getString("is_submit"));
            averageIncomeValuesOnline.setNoOfAsd(jsonObject.getString("no_of_asd"));
            averageIncomeValuesOnline.setCreatedBy(jsonObject.getString("created_by"));
            averageIncomeValuesOnline.setCreatedDate(jsonObject.getString("created_date"));
            averageIncomeValuesOnline.setUpdatedBy(jsonObject.getString("updated_by"));
            averageIncomeValuesOnline.setUpdatedDate(jsonObject.getString("updated_date"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return averageIncomeValuesOnline;
    }


    /**
     * audit_weightage is stored through setWeightage, and data_updated_date separately from
     * updated_date. has_category and audit_type are read last, so their absence still drops the
     * row after all the other setters have run.
     */
    public static ArrayList<V2AuditMaster> parseV2AuditMaster(JSONObject result) {

        ArrayList<V2AuditMaster> v2AuditMasterArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2AuditMaster auditMaster = new V2AuditMaster();

                auditMaster.setAuditId(jsonObject.getString("audit_id"));
                auditMaster.setAuditName(jsonObject.getString("audit_name"));
                auditMaster.setWeightage(jsonObject.getString("audit_weightage"));
                auditMaster.setAuditorRoleId(jsonObject.getString("auditor_role_id"));
                auditMaster.setAuditeeRoleId(jsonObject.getString("auditee_role_id"));

                auditMaster.setStatus(jsonObject.getString("status"));
                auditMaster.setCreatedBy(jsonObject.getString("created_by"));
                auditMaster.setUpdatedBy(jsonObject.getString("updated_by"));
                auditMaster.setCreatedDate(jsonObject.getString("created_date"));
                auditMaster.setUpdatedDate(jsonObject.getString("updated_date"));
                auditMaster.setDataupdateddate(jsonObject.getString("data_updated_date"));
                auditMaster.setHas_category(jsonObject.getString("has_category"));
                auditMaster.setAudit_type(jsonObject.getString("audit_type"));

                v2AuditMasterArrayList.add(auditMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return v2AuditMasterArrayList;
    }


    /**
     * Holds observation definitions per V2 question, keyed by qid. Each one has its own mandatory
     * flag and a pair of flags for vehicle registration numbers, all kept as strings.
     */
    public static ArrayList<V2QuestionObservationMap> parseV2QuestionObservationMap(JSONObject result) {

        ArrayList<V2QuestionObservationMap> v2QuestionObservationMapArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2QuestionObservationMap map = new V2QuestionObservationMap();
                map.setId(jsonObject.getString("id"));
                map.setQid(jsonObject.getString("qid"));

                map.setObservationLabel(jsonObject.getString("observation_label"));
                map.setIsMandatory(jsonObject.getString("is_mandatory"));
                map.setHasvehicleregdno(jsonObject.getString("has_vehicle_regd_no"));
                map.setIsvehicleregdnomand(jsonObject.getString("is_vehicle_regd_no_mand"));
                map.setCreatedBy(jsonObject.getString("created_by"));
                map.setUpdatedBy(jsonObject.getString("updated_by"));
                map.setCreatedDate(jsonObject.getString("created_date"));
                map.setUpdatedDate(jsonObject.getString("updated_date"));

                v2QuestionObservationMapArrayList.add(map);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return v2QuestionObservationMapArrayList;
    }


    /**
     * The server's question_weightage is stored through setAuditWeightage, so the weight belongs
     * to the question within this audit. sequence gives the ordering but is stored as a string and
     * not sorted here.
     */
    public static ArrayList<V2AuditQuestionMap> parseV2AuditQuestionMap(JSONObject result) {

        ArrayList<V2AuditQuestionMap> v2AuditQuestionMapArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2AuditQuestionMap map = new V2AuditQuestionMap();
                map.setId(jsonObject.getString("id"));
                map.setQid(jsonObject.getString("qid"));

                map.setAuditId(jsonObject.getString("audit_id"));
                map.setAuditWeightage(jsonObject.getString("question_weightage"));
                map.setSequence(jsonObject.getString("sequence"));
                map.setCreatedBy(jsonObject.getString("created_by"));
                map.setUpdatedBy(jsonObject.getString("updated_by"));
                map.setCreatedDate(jsonObject.getString("created_date"));
                map.setUpdatedDate(jsonObject.getString("updated_date"));

                v2AuditQuestionMapArrayList.add(map);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return v2AuditQuestionMapArrayList;
    }


    /**
     * Reads twelve keys from each element of "result", including the audit, auditee and score
     * fields. latitude and longitude are read unconditionally, unlike the has() guards in the
     * two-argument parseAudit, so an element without coordinates ends the list there.
     */
    public static ArrayList<V2SavedAudit> parseV2Audit(JSONObject result, String auditID) {
        ArrayList<V2SavedAudit> savedAuditArrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2SavedAudit audit = new V2SavedAudit();
                audit.setLatitude(jsonObject.getString("latitude"));
                audit.setLongitude(jsonObject.getString("longitude"));
                audit.setUser_audit_id(jsonObject.getString("user_audit_id"));
                audit.setAudit_id(jsonObject.getString("audit_id"));
                audit.setAudit_name(jsonObject.getString("audit_name"));
                audit.setAuditee_id(jsonObject.getString("auditee_id"));
                audit.setAuditee_name(jsonObject.getString("auditee_name"));

                audit.setAuditee_code(jsonObject.getString("auditee_code"));
                audit.setAudit_weightage(jsonObject.getString("audit_weightage"));
                audit.setAudit_score(jsonObject.getString("audit_score"));
                audit.setAudit_start_date(jsonObject.getString("audit_start_date"));
                audit.setAudit_end_date(jsonObject.getString("audit_end_date"));
                audit.setIs_cross_audit(jsonObject.getString("is_cross_audit"));
                savedAuditArrayList.add(audit);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return savedAuditArrayList;

    }


    /**
     * Reads two arrays from the "result" object, questions and observations, then attaches each
     * question's observations to it. Only questions that reach the final grouping loop are
     * returned.
     */
    public static ArrayList<V2UserAuditQuestionMaster> parseV2QuestionList(JSONObject result) {
        ArrayList<V2UserAuditQuestionMaster> v2UserAuditQuestionMasterArrayList = new ArrayList<>();
        ArrayList<V2UserAuditQuestionMaster> umaster = new ArrayList<>();
        ArrayList<V2UserAuditQuestionObervationMap> ObservationList = new ArrayList<>();
        try {
            JSONObject jsonObjectResult = result.getJSONObject("result");
            JSONArray jsonArray = jsonObjectResult.getJSONArray("v2_user_audit_question_master");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2UserAuditQuestionMaster qmaster = new V2UserAuditQuestionMaster();
                // id, qid and created_by go through Integer.parseInt. A non-numeric value throws
                // NumberFormatException, which is not a JSONException, so it escapes this method
                // and reaches the caller.
                qmaster.setUaqmID(Integer.parseInt(jsonObject.getString("id")));
                qmaster.setUserAuditId(jsonObject.getString("user_audit_id"));
                qmaster.setqId(Integer.parseInt(jsonObject.getString("qid")));
                qmaster.setQuestionName(jsonObject.getString("question_name"));
                qmaster.setGuidline(jsonObject.getString("guideline"));
                qmaster.setWeightage(jsonObject.getString("weightage"));
                qmaster.setSequence(jsonObject.getString("sequence"));
                qmaster.setHasObservation(jsonObject.getString("has_obervation"));
                qmaster.setHas_image(jsonObject.getString("has_image"));
                qmaster.setImage_mand(jsonObject.getString("image_mand"));
                qmaster.setHasactionplan(jsonObject.getString("has_action_plan"));
                qmaster.setActionplanmand(jsonObject.getString("action_plan_mand"));
                qmaster.setHasremark(jsonObject.getString("has_remark"));
                qmaster.setRemarkmand(jsonObject.getString("remark_mand"));
                qmaster.setScore_type(jsonObject.getString("score_type"));
                qmaster.setQuestionStatus(jsonObject.getString("status"));
                qmaster.setAnswer(jsonObject.getString("answer"));

                qmaster.setScore(jsonObject.getString("score"));
                qmaster.setRemark(jsonObject.getString("remark"));
                qmaster.setActionPlan(jsonObject.getString("action_plan"));
                qmaster.setAttachment(jsonObject.getString("attachment"));
                qmaster.setCreatedDate(jsonObject.getString("created_date"));
                qmaster.setServerCreated_by(Integer.parseInt(jsonObject.getString("created_by")));
                v2UserAuditQuestionMasterArrayList.add(qmaster);
            }

            // The observation array is read only after all questions are built, and the result
            // list is filled only in the last loop. If this key is missing, the method returns an
            // empty list even though every question parsed.
            JSONArray jsonArray1 = jsonObjectResult.getJSONArray("v2_user_audit_question_obervation_map");
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject jsonObject = jsonArray1.getJSONObject(i);
                V2UserAuditQuestionObervationMap observationMap = new V2UserAuditQuestionObervationMap();
                observationMap.setUaqomID(Integer.parseInt(jsonObject.getString("id")));
                observationMap.setUserAuditId(jsonObject.getString("user_audit_id"));
                observationMap.setqId(Integer.parseInt(jsonObject.getString("qid")));
                observationMap.setObservationLabel(jsonObject.getString("observation_label"));
                observationMap.setIsMandatory(jsonObject.getString("is_mandatory"));
                observationMap.setHasvehicleregdno(jsonObject.getString("has_vehicle_regd_no"));
                observationMap.setIsvehicleregdnomand(jsonObject.getString("is_vehicle_regd_no_mand"));
                observationMap.setObsAns(jsonObject.getString("obs_ans"));
                observationMap.setRcno(jsonObject.getString("rc_no"));
                ObservationList.add(observationMap);
            }

            // For each question, every observation is scanned and those with an equal qId are
            // collected. That costs questions times observations comparisons. For example,
            // questions 7 and 9 with observations for qid 7, 7 and 12 give question 7 two
            // observations and question 9 an empty list; the qid-12 observation is discarded.
            for (int i = 0; i < v2UserAuditQuestionMasterArrayList.size(); i++) {
                ArrayList<V2UserAuditQuestionObervationMap> QuestionObservationMap = new ArrayList<>();
                V2UserAuditQuestionMaster question;
                question = new V2UserAuditQuestionMaster();


                for (int j = 0; j < ObservationList.size(); j++) {
                    if (v2UserAuditQuestionMasterArrayList.get(i).getqId() == ObservationList.get(j).getqId()) {
                        QuestionObservationMap.add(ObservationList.get(j));
                    }
                }
                // The question taken from the parsed list is the same object, not a copy. The
                // observation list is attached to it in place, and umaster ends up holding the
                // parsed questions in their original order.
                question = v2UserAuditQuestionMasterArrayList.get(i);
                question.setObservationList(QuestionObservationMap);
                umaster.add(question);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return umaster;
    }


    /**
     * Ten keys per topic. is_static and order_by are kept as strings, and nothing here sorts by
     * order_by, so the list follows the server's array order.
     */
    public static ArrayList<V2_New_Topic_Master> parseV2NewTopicMaster(JSONObject result) {
        ArrayList<V2_New_Topic_Master> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_New_Topic_Master v2NewTopicMaster = new V2_New_Topic_Master();
                v2NewTopicMaster.setTopic_id(jsonObject.getString("topic_id"));
                v2NewTopicMaster.setTopic_name(jsonObject.getString("topic_name"));
                v2NewTopicMaster.setCategory_id(jsonObject.getString("category_id"));
                v2NewTopicMaster.setStatus(jsonObject.getString("status"));
                v2NewTopicMaster.setIs_static(jsonObject.getString("is_static"));
                v2NewTopicMaster.setOrder_by(jsonObject.getString("order_by"));

                v2NewTopicMaster.setCreated_by(jsonObject.getString("created_by"));
                v2NewTopicMaster.setUpdated_by(jsonObject.getString("updated_by"));
                v2NewTopicMaster.setCreated_date(jsonObject.getString("created_date"));
                v2NewTopicMaster.setUpdated_date(jsonObject.getString("updated_date"));
                arrayList.add(v2NewTopicMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }


    /**
     * dependent_category_ids is stored as one string and not split here. calculate_score_weightage
     * and weightage stay strings as well, leaving any parsing or scoring to the caller.
     */
    public static ArrayList<V2_New_Category_Master> parseV2NewCategoryMaster(JSONObject result) {
        ArrayList<V2_New_Category_Master> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_New_Category_Master categoryMaster = new V2_New_Category_Master();

                categoryMaster.setCategory_id(jsonObject.getString("category_id"));
                categoryMaster.setDependent_category_ids(jsonObject.getString("dependent_category_ids"));
                categoryMaster.setWeightage(jsonObject.getString("weightage"));
                categoryMaster.setName(jsonObject.getString("name"));
                categoryMaster.setParent_category_id(jsonObject.getString("parent_category_id"));
                categoryMaster.setStatus(jsonObject.getString("status"));
                categoryMaster.setIs_static(jsonObject.getString("is_static"));
                categoryMaster.setOrder_by(jsonObject.getString("order_by"));
                categoryMaster.setCalculate_score_weightage(jsonObject.getString("calculate_score_weightage"));
                categoryMaster.setCreated_by(jsonObject.getString("created_by"));
                categoryMaster.setUpdated_by(jsonObject.getString("updated_by"));
                categoryMaster.setCreated_date(jsonObject.getString("created_date"));
                categoryMaster.setUpdated_date(jsonObject.getString("updated_date"));
                arrayList.add(categoryMaster);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return arrayList;
    }

    /**
     * Reads weightage from "weightage", whereas the older parseQuestionTopicMap reads "wieghtage".
     * The two parsers are not interchangeable for the same response.
     */
    public static ArrayList<V2_New_Question_Topic_Map> parseV2NewQuestionTopicMap(JSONObject result) {
        ArrayList<V2_New_Question_Topic_Map> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_New_Question_Topic_Map questionTopicMap = new V2_New_Question_Topic_Map();
                questionTopicMap.setId(jsonObject.getString("id"));
                questionTopicMap.setQid(jsonObject.getString("qid"));
                questionTopicMap.setTopic_id(jsonObject.getString("topic_id"));
                questionTopicMap.setBuid(jsonObject.getString("buid"));
                questionTopicMap.setIs_delete(jsonObject.getString("is_delete"));
                questionTopicMap.setWeightage(jsonObject.getString("weightage"));
                arrayList.add(questionTopicMap);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Four keys per element link an audit to a category. status is copied so the caller can filter
     * inactive links; no filtering happens here.
     */
    public static ArrayList<V2_New_Audit_Category_Map> parseV2NewAuditCategoryMap(JSONObject result) {
        ArrayList<V2_New_Audit_Category_Map> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_New_Audit_Category_Map auditCategoryMap = new V2_New_Audit_Category_Map();
                auditCategoryMap.setId(jsonObject.getString("id"));
                auditCategoryMap.setAudit_id(jsonObject.getString("audit_id"));
                auditCategoryMap.setCategory_id(jsonObject.getString("category_id"));
                auditCategoryMap.setStatus(jsonObject.getString("status"));
                arrayList.add(auditCategoryMap);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Score formulas and required values are stored as text and not evaluated here. Each element
     * must carry all eighteen keys, including "ques_group_seq" and "no_of_trained_compulsory", or
     * the list stops at that element.
     */
    public static ArrayList<V2_New_New_Question_Master> parseV2NewNewQuestionMaster(JSONObject result) {
        ArrayList<V2_New_New_Question_Master> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_New_New_Question_Master newNewQuestionMaster = new V2_New_New_Question_Master();

                newNewQuestionMaster.setQuestion_id(jsonObject.getString("question_id"));
                newNewQuestionMaster.setQuestion_desc(jsonObject.getString("question_desc"));

                newNewQuestionMaster.setCategory_id(jsonObject.getString("category_id"));
                newNewQuestionMaster.setTopic_id(jsonObject.getString("topic_id"));
                newNewQuestionMaster.setQuestion_score_formula(jsonObject.getString("question_score_formula"));
                newNewQuestionMaster.setRequired_dependant(jsonObject.getString("required_dependant"));
                newNewQuestionMaster.setRequired_value(jsonObject.getString("required_value"));
                newNewQuestionMaster.setAchieved_score_formula(jsonObject.getString("achieved_score_formula"));
                newNewQuestionMaster.setMax_score(jsonObject.getString("max_score"));
                newNewQuestionMaster.setCreated_by(jsonObject.getString("created_by"));
                newNewQuestionMaster.setUpdated_by(jsonObject.getString("updated_by"));
                newNewQuestionMaster.setCreated_date(jsonObject.getString("created_date"));
                newNewQuestionMaster.setUpdated_date(jsonObject.getString("updated_date"));
                newNewQuestionMaster.setQuestion_type(jsonObject.getString("question_type"));
                newNewQuestionMaster.setStatus(jsonObject.getString("status"));
                newNewQuestionMaster.setOrder_by(jsonObject.getString("order_by"));
                newNewQuestionMaster.setQues_group_seq(jsonObject.getString("ques_group_seq"));
                newNewQuestionMaster.setNo_of_trained_compulsory(jsonObject.getString("no_of_trained_compulsory"));
                arrayList.add(newNewQuestionMaster);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Holds per-question column values: norms, experience, qualification, part number, model and
     * specification. All are strings keyed back to the question through question_id.
     */
    public static ArrayList<V2_New_Question_Column_Value> parseV2NewQuestionColumnValue(JSONObject result) {
        ArrayList<V2_New_Question_Column_Value> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_New_Question_Column_Value questionColumnValue = new V2_New_Question_Column_Value();
                questionColumnValue.setId(jsonObject.getString("id"));
                questionColumnValue.setQuestion_id(jsonObject.getString("question_id"));
                questionColumnValue.setNorms(jsonObject.getString("norms"));
                questionColumnValue.setExperience(jsonObject.getString("experience"));
                questionColumnValue.setQualification(jsonObject.getString("qualification"));
                questionColumnValue.setPart_no(jsonObject.getString("part_no"));
                questionColumnValue.setApp_model(jsonObject.getString("app_model"));
                questionColumnValue.setSpecification(jsonObject.getString("specification"));
                arrayList.add(questionColumnValue);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * The question id is taken from the server key "id" and stored through setQid; no "qid" key is
     * read, unlike parseQuestion, which reads both. Twenty-four keys are needed per element.
     */
    public static ArrayList<V2_New_Old_Question_Master> parseV2NewOldQuestionMaster(JSONObject result) {
        ArrayList<V2_New_Old_Question_Master> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_New_Old_Question_Master oldQuestionMaster = new V2_New_Old_Question_Master();

                oldQuestionMaster.setBuid(jsonObject.getString("buid"));
                oldQuestionMaster.setQid(jsonObject.getString("id"));
                oldQuestionMaster.setQtype(jsonObject.getString("qtype"));
                oldQuestionMaster.setWeightage(jsonObject.getString("weightage"));

                oldQuestionMaster.setOrder_by(jsonObject.getString("order_by"));
                oldQuestionMaster.setQ_desc(jsonObject.getString("q_desc"));
                oldQuestionMaster.setCat_id(jsonObject.getString("cat_id"));
                oldQuestionMaster.setTopic_id(jsonObject.getString("topic_id"));

                oldQuestionMaster.setStatus(jsonObject.getString("status"));
                oldQuestionMaster.setIs_delete(jsonObject.getString("is_delete"));
                oldQuestionMaster.setIs_applicable(jsonObject.getString("is_applicable"));
                oldQuestionMaster.setHas_image(jsonObject.getString("has_image"));

                oldQuestionMaster.setImage_mand(jsonObject.getString("image_mand"));
                oldQuestionMaster.setImage_mand_in_case_yes(jsonObject.getString("image_mand_in_case_yes"));
                oldQuestionMaster.setImage_mand_in_case_no(jsonObject.getString("image_mand_in_case_no"));
                oldQuestionMaster.setHas_comment(jsonObject.getString("has_comment"));

                oldQuestionMaster.setComment_mand(jsonObject.getString("comment_mand"));
                oldQuestionMaster.setComment_mand_in_case_yes(jsonObject.getString("comment_mand_in_case_yes"));
                oldQuestionMaster.setComment_mand_in_case_no(jsonObject.getString("comment_mand_in_case_no"));
                oldQuestionMaster.setHas_target_date(jsonObject.getString("has_target_date"));

                oldQuestionMaster.setHas_adherence(jsonObject.getString("has_adherence"));
                oldQuestionMaster.setCreated_by(jsonObject.getString("created_by"));
                oldQuestionMaster.setUpdated_by(jsonObject.getString("updated_by"));
                oldQuestionMaster.setCreated_date(jsonObject.getString("created_date"));
                oldQuestionMaster.setUpdated_date(jsonObject.getString("updated_date"));
                arrayList.add(oldQuestionMaster);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Four keys link a topic to a field. is_mandatory stays a string, and a missing key in any
     * element ends the list there.
     */
    public static ArrayList<V2_New_Topic_Field_Map> parseV2NewTopicFieldMap(JSONObject result) {
        ArrayList<V2_New_Topic_Field_Map> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_New_Topic_Field_Map topicFieldMap = new V2_New_Topic_Field_Map();
                topicFieldMap.setId(jsonObject.getString("id"));
                topicFieldMap.setTopic_id(jsonObject.getString("topic_id"));
                topicFieldMap.setField_id(jsonObject.getString("field_id"));
                topicFieldMap.setIs_mandatory(jsonObject.getString("is_mandatory"));

                arrayList.add(topicFieldMap);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Question-side counterpart of parseV2NewTopicFieldMap, with question_id in place of topic_id.
     */
    public static ArrayList<V2_New_Question_Field_Map> parseV2NewQuestionFieldMap(JSONObject result) {
        ArrayList<V2_New_Question_Field_Map> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_New_Question_Field_Map questionFieldMap = new V2_New_Question_Field_Map();
                questionFieldMap.setId(jsonObject.getString("id"));
                questionFieldMap.setQuestion_id(jsonObject.getString("question_id"));
                questionFieldMap.setField_id(jsonObject.getString("field_id"));
                questionFieldMap.setIs_mandatory(jsonObject.getString("is_mandatory"));

                arrayList.add(questionFieldMap);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Each element of "result" needs the nine keys below.
     */
    public static ArrayList<V2_New_Field_Master> parseV2NewFieldMap(JSONObject result) {
        // Builds field definitions rather than link rows, despite the word Map in the name. The V2
        // topic and question field maps above carry field_id values in the same key space.
        ArrayList<V2_New_Field_Master> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_New_Field_Master fieldMaster = new V2_New_Field_Master();
                fieldMaster.setField_id(jsonObject.getString("field_id"));
                fieldMaster.setField_label(jsonObject.getString("field_label"));
                fieldMaster.setField_name(jsonObject.getString("field_name"));
                fieldMaster.setField_type(jsonObject.getString("field_type"));
                fieldMaster.setStatus(jsonObject.getString("status"));
                fieldMaster.setCreated_by(jsonObject.getString("created_by"));
                fieldMaster.setUpdated_by(jsonObject.getString("updated_by"));
                fieldMaster.setCreated_date(jsonObject.getString("created_date"));
                fieldMaster.setUpdated_date(jsonObject.getString("updated_date"));

                arrayList.add(fieldMaster);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Each row ties a column definition to a category. ref_table_col_name is kept as a plain
     * string alongside the display name and field type.
     */
    public static ArrayList<V2_New_Category_Column_Mapping> parseV2NewCategoryColumnMapping(JSONObject result) {
        ArrayList<V2_New_Category_Column_Mapping> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_New_Category_Column_Mapping categoryColumnMapping = new V2_New_Category_Column_Mapping();
                categoryColumnMapping.setId(jsonObject.getString("id"));
                categoryColumnMapping.setField_name(jsonObject.getString("field_name"));
                categoryColumnMapping.setDisplay_name(jsonObject.getString("display_name"));
                categoryColumnMapping.setField_type(jsonObject.getString("field_type"));
                categoryColumnMapping.setStatus(jsonObject.getString("status"));
                categoryColumnMapping.setCategory_id(jsonObject.getString("category_id"));
                categoryColumnMapping.setRef_table_col_name(jsonObject.getString("ref_table_col_name"));

                arrayList.add(categoryColumnMapping);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }


    /**
     * Formula text and its dependency ids, dep_column, dependent_category_id,
     * dependent_question_id and formula_dependent, are copied verbatim. Nothing here parses the
     * formula or checks that the dependencies exist.
     */
    public static ArrayList<V2_New_Question_Formula_Mapping> parseV2NewQuestionFormulaMapping(JSONObject result) {
        ArrayList<V2_New_Question_Formula_Mapping> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_New_Question_Formula_Mapping formulaMapping = new V2_New_Question_Formula_Mapping();
                formulaMapping.setId(jsonObject.getString("id"));
                formulaMapping.setQuestion_id(jsonObject.getString("question_id"));
                formulaMapping.setCategory_id(jsonObject.getString("category_id"));
                formulaMapping.setDep_column(jsonObject.getString("dep_column"));
                formulaMapping.setFormula(jsonObject.getString("formula"));

                formulaMapping.setDependent_category_id(jsonObject.getString("dependent_category_id"));
                formulaMapping.setDependent_question_id(jsonObject.getString("dependent_question_id"));
                formulaMapping.setFormula_dependent(jsonObject.getString("formula_dependent"));

                arrayList.add(formulaMapping);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Seven keys per warranty topic, with warr_topic_id as the row identifier. A missing audit key
     * ends the list like any other absent key.
     */
    public static ArrayList<V2_New_Warranty_Topic_Master> parseV2NewWarrantyTopicMaster(JSONObject result) {
        ArrayList<V2_New_Warranty_Topic_Master> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_New_Warranty_Topic_Master warrantyTopicMaster = new V2_New_Warranty_Topic_Master();
                warrantyTopicMaster.setWarr_topic_id(jsonObject.getString("warr_topic_id"));
                warrantyTopicMaster.setWarr_topic_name(jsonObject.getString("warr_topic_name"));
                warrantyTopicMaster.setStatus(jsonObject.getString("status"));
                warrantyTopicMaster.setCreated_by(jsonObject.getString("created_by"));
                warrantyTopicMaster.setCreated_date(jsonObject.getString("created_date"));
                warrantyTopicMaster.setUpdated_by(jsonObject.getString("updated_by"));
                warrantyTopicMaster.setUpdated_date(jsonObject.getString("updated_date"));

                arrayList.add(warrantyTopicMaster);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * warr_topic_id ties each warranty question to a topic from parseV2NewWarrantyTopicMaster.
     * answer_type is stored as the raw string the server sent.
     */
    public static ArrayList<V2_New_Warranty_Question_Master> parseV2NewWarrantyQuestionMaster(JSONObject result) {
        ArrayList<V2_New_Warranty_Question_Master> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_New_Warranty_Question_Master warrantyQuestionMaster = new V2_New_Warranty_Question_Master();
                warrantyQuestionMaster.setWarr_question_id(jsonObject.getString("warr_question_id"));
                warrantyQuestionMaster.setWarr_topic_id(jsonObject.getString("warr_topic_id"));
                warrantyQuestionMaster.setWarr_question_desc(jsonObject.getString("warr_question_desc"));
                warrantyQuestionMaster.setAnswer_type(jsonObject.getString("answer_type"));
                warrantyQuestionMaster.setCreated_by(jsonObject.getString("created_by"));
                warrantyQuestionMaster.setCreated_date(jsonObject.getString("created_date"));
                warrantyQuestionMaster.setUpdated_by(jsonObject.getString("updated_by"));
                warrantyQuestionMaster.setUpdated_date(jsonObject.getString("updated_date"));


                arrayList.add(warrantyQuestionMaster);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Returns the status rows as a plain list. The cross-audit access parser below does not use
     * this list; it reads its status through V2_Cross_Audit_Status_MasterDB instead.
     */
    public static ArrayList<V2_Cross_Audit_Status_Master> parseV2CrossAuditStatusMaster(JSONObject result) {
        ArrayList<V2_Cross_Audit_Status_Master> Temp = new ArrayList<>();

        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_Cross_Audit_Status_Master crossAuditStatusMaster = new V2_Cross_Audit_Status_Master();
                crossAuditStatusMaster.setId(jsonObject.getString("id"));
                crossAuditStatusMaster.setStatus(jsonObject.getString("status"));
                crossAuditStatusMaster.setStart_date(jsonObject.getString("start_date"));
                crossAuditStatusMaster.setEnd_date(jsonObject.getString("end_date"));
                crossAuditStatusMaster.setCreated_by(jsonObject.getString("created_by"));
                crossAuditStatusMaster.setCreated_date(jsonObject.getString("created_date"));
                crossAuditStatusMaster.setUpdated_by(jsonObject.getString("updated_by"));

                crossAuditStatusMaster.setUpdated_date(jsonObject.getString("updated_date"));
                crossAuditStatusMaster.setIs_mail_send(jsonObject.getString("is_mail_send"));
                crossAuditStatusMaster.setMail_send_date(jsonObject.getString("mail_send_date"));

                Temp.add(crossAuditStatusMaster);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Temp;
    }


    /**
     * Returns a map with two lists under the keys "TempororyMap" and "TemporaryMapUserMasterList",
     * spelled exactly so. Entries are added to both lists together, so index i in one matches
     * index i in the other. An entry is kept only when the stored cross-audit status and dates
     * allow it.
     */
    public static HashMap<String, Object> parseV2CrossAuditUserAccessTemporaryMap(JSONObject result, DBHelper dbHelper) {
        HashMap<String, Object> resonse = new HashMap<>();
        ArrayList<V2_Cross_Audit_User_Access_Temporary_Map> Temp = new ArrayList<>();
        ArrayList<Temporary_Map_Users_Master> UserMaster = new ArrayList<>();

        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_Cross_Audit_User_Access_Temporary_Map access_temporary_map = new V2_Cross_Audit_User_Access_Temporary_Map();
                Temporary_Map_Users_Master templaryMap;

                access_temporary_map.setId(jsonObject.getString("id"));
                access_temporary_map.setUser_id(jsonObject.getString("user_id"));
                access_temporary_map.setReporting_to(jsonObject.getString("reporting_to"));
                access_temporary_map.setStart_date(jsonObject.getString("start_date"));
                access_temporary_map.setEnd_date(jsonObject.getString("end_date"));
                access_temporary_map.setFinancial_year(jsonObject.getString("financial_year"));
                access_temporary_map.setAudit_type(jsonObject.getString("audit_type"));
                access_temporary_map.setCreated_by(jsonObject.getString("created_by"));
                access_temporary_map.setCreated_date(jsonObject.getString("created_date"));

                access_temporary_map.setIs_mail_send(jsonObject.getString("is_mail_send"));
                access_temporary_map.setMail_send_date(jsonObject.getString("mail_send_date"));
                access_temporary_map.setStatus(jsonObject.getString("status"));
                access_temporary_map.setUpdated_date(jsonObject.getString("updated_date"));

                access_temporary_map.setUpdated_by(jsonObject.getString("updated_by"));
                // The status row is read from the database once per array element, not once per
                // call. The decision therefore depends on what that helper returns at parse time,
                // and the status master must already be stored.
                V2_Cross_Audit_Status_Master crossAuditStatusMaster = V2_Cross_Audit_Status_MasterDB.getAllCrossAuditStatusMaster(dbHelper);
                String status = crossAuditStatusMaster.getStatus();
                String crossStartDate = crossAuditStatusMaster.getStart_date();
                String crossEndDate = crossAuditStatusMaster.getEnd_date();
                // Today's date is formatted to yyyy-MM-dd and parsed back with the same pattern.
                // This drops the time of day, so it compares cleanly with the day-only start and
                // end dates.
                String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                Date sDate = null;
                Date eDate = null;
                try {
                    date = simpleDateFormat.parse(currentDate);
                    sDate = simpleDateFormat.parse(crossStartDate);
                    eDate = simpleDateFormat.parse(crossEndDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Keep the entry only while cross audit is active and today lies between its start and end dates
                boolean b = status.equals("Y") && sDate.compareTo(date) * date.compareTo(eDate) >= 0;
                // Worked signs for the check above: with the start before today and the end after,
                // both compareTo calls are negative and the product is positive, so the entry is
                // kept. On the start day or the end day one factor is 0, the product is 0, and the
                // entry is kept as well, so both boundary days count.
                if (b) {
                    // Only kept entries need a "dealer_details" object. If it is missing,
                    // getJSONObject throws and ends the whole loop, dropping this entry and all
                    // later ones. Entries rejected by the date check are never asked for it.
                    templaryMap = parseUserMasterNormalCross(jsonObject.getJSONObject("dealer_details"), jsonObject);
                    UserMaster.add(templaryMap);
                    Temp.add(access_temporary_map);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both keys are put even after a caught JSONException, so the map always contains both
        // lists, possibly empty.
        resonse.put("TempororyMap", Temp);
        resonse.put("TemporaryMapUserMasterList", UserMaster);
        return resonse;
    }

    /**
     * Stores alias and value pairs as a plain list with no lookup map built. Callers search by
     * alias themselves, and duplicate aliases are kept in array order.
     */
    public static ArrayList<V2_Audit_Config_Master> parseV2AuditConfigMaster(JSONObject result) {
        ArrayList<V2_Audit_Config_Master> Temp = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2_Audit_Config_Master audit_config_master = new V2_Audit_Config_Master();
                audit_config_master.setId(jsonObject.getString("id"));
                audit_config_master.setAlias(jsonObject.getString("alias"));
                audit_config_master.setValue(jsonObject.getString("value"));
                audit_config_master.setStatus(jsonObject.getString("status"));
                audit_config_master.setCreated_by(jsonObject.getString("created_by"));
                audit_config_master.setCreated_date(jsonObject.getString("created_date"));
                Temp.add(audit_config_master);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Temp;
    }

    /**
     * Builds a user from the dealer_details object and adds four values from the enclosing access
     * entry. It catches Exception, so a missing key returns a partly filled object, and the caller
     * adds it without any signal of the failure.
     */
    private static Temporary_Map_Users_Master parseUserMasterNormalCross(JSONObject result, JSONObject parentObject) {
        Temporary_Map_Users_Master userMaster = new Temporary_Map_Users_Master();

        try {
            userMaster.setServerID(result.getString("id"));
            userMaster.setCode(result.getString("code"));
            userMaster.setUserName(result.getString("username"));
            userMaster.setFirst_name(result.getString("first_name"));
            userMaster.setMiddle_name(result.getString("middle_name"));
            userMaster.setLast_name(result.getString("last_name"));
            userMaster.setEmail(result.getString("email"));
            userMaster.setRoleID(result.getString("role_id"));
            userMaster.setEntityID(result.getString("entity_id"));
            userMaster.setMobile(result.getString("mobile"));
            userMaster.setAddress1(result.getString("address1"));
            userMaster.setAddress2(result.getString("address2"));
            userMaster.setLongtitude(result.getString("longitude"));
            userMaster.setLatitude(result.getString("latitude"));
            userMaster.setStateID(result.getString("state_id"));
            userMaster.setCityID(result.getString("city_id"));
            userMaster.setPincode(result.getString("pincode"));
            userMaster.setPhone(result.getString("phone"));
            userMaster.setStatus(result.getString("status"));
            userMaster.setServerCreatedBy(result.getString("created_by"));
            userMaster.setServerCreatedDate(result.getString("created_date"));
            userMaster.setServerUpdatedDate(result.getString("updated_date"));
            userMaster.setServerUpdatedBy(result.getString("updated_by"));
            userMaster.setCity_name(result.getString("city_name"));
            userMaster.setRegion_name(result.getString("region_name"));
            // These four values come from the access entry, not the dealer. The entry's status
            // goes to setTemp_map_status, while the dealer's own "status" was already stored
            // through setStatus above.
            userMaster.setStart_date(parentObject.getString("start_date"));
            userMaster.setEnd_date(parentObject.getString("end_date"));
            userMaster.setTemp_map_status(parentObject.getString("status"));
            userMaster.setDealer_type(parentObject.getString("dealer_type"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userMaster;
    }


    /**
     * Same parsing and grouping as parseV2QuestionList, but both arrays sit one level deeper,
     * under "v2_user_audit_service_process_checklist_master_data" inside "result". A change to the
     * key set or grouping in one method needs the same change in the other.
     */
    public static ArrayList<V2UserAuditQuestionMaster> parseV2QuestionListforPast(JSONObject result) {
        ArrayList<V2UserAuditQuestionMaster> v2UserAuditQuestionMasterArrayList = new ArrayList<>();
        ArrayList<V2UserAuditQuestionMaster> umaster = new ArrayList<>();
        ArrayList<V2UserAuditQuestionObervationMap> ObservationList = new ArrayList<>();
        try {
            JSONObject resultjson = result.getJSONObject("result");
            JSONObject jsonObjectResult = resultjson.getJSONObject("v2_user_audit_service_process_checklist_master_data");
            JSONArray jsonArray = jsonObjectResult.getJSONArray("v2_user_audit_question_master");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                V2UserAuditQuestionMaster qmaster = new V2UserAuditQuestionMaster();
                qmaster.setUaqmID(Integer.parseInt(jsonObject.getString("id")));
                qmaster.setUserAuditId(jsonObject.getString("user_audit_id"));
                qmaster.setqId(Integer.parseInt(jsonObject.getString("qid")));
                qmaster.setQuestionName(jsonObject.getString("question_name"));
                qmaster.setGuidline(jsonObject.getString("guideline"));
                qmaster.setWeightage(jsonObject.getString("weightage"));
                qmaster.setSequence(jsonObject.getString("sequence"));
                qmaster.setHasObservation(jsonObject.getString("has_obervation"));
                qmaster.setHas_image(jsonObject.getString("has_image"));
                qmaster.setImage_mand(jsonObject.getString("image_mand"));
                qmaster.setHasactionplan(jsonObject.getString("has_action_plan"));
                qmaster.setActionplanmand(jsonObject.getString("action_plan_mand"));
                qmaster.setHasremark(jsonObject.getString("has_remark"));
                qmaster.setRemarkmand(jsonObject.getString("remark_mand"));
                qmaster.setScore_type(jsonObject.getString("score_type"));
                qmaster.setQuestionStatus(jsonObject.getString("status"));
                qmaster.setAnswer(jsonObject.getString("answer"));

                qmaster.setScore(jsonObject.getString("score"));
                qmaster.setRemark(jsonObject.getString("remark"));
                qmaster.setActionPlan(jsonObject.getString("action_plan"));
                qmaster.setAttachment(jsonObject.getString("attachment"));
                qmaster.setCreatedDate(jsonObject.getString("created_date"));
                // created_by is converted with Integer.parseInt, like id and qid. Any non-numeric
                // creator id throws NumberFormatException, which escapes this method instead of
                // being printed.
                qmaster.setServerCreated_by(Integer.parseInt(jsonObject.getString("created_by")));
                v2UserAuditQuestionMasterArrayList.add(qmaster);
            }

            JSONArray jsonArray1 = jsonObjectResult.getJSONArray("v2_user_audit_question_obervation_map");
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject jsonObject = jsonArray1.getJSONObject(i);
                V2UserAuditQuestionObervationMap observationMap = new V2UserAuditQuestionObervationMap();
                observationMap.setUaqomID(Integer.parseInt(jsonObject.getString("id")));
                observationMap.setUserAuditId(jsonObject.getString("user_audit_id"));
                observationMap.setqId(Integer.parseInt(jsonObject.getString("qid")));
                observationMap.setObservationLabel(jsonObject.getString("observation_label"));
                observationMap.setIsMandatory(jsonObject.getString("is_mandatory"));
                observationMap.setHasvehicleregdno(jsonObject.getString("has_vehicle_regd_no"));
                observationMap.setIsvehicleregdnomand(jsonObject.getString("is_vehicle_regd_no_mand"));
                observationMap.setObsAns(jsonObject.getString("obs_ans"));
                observationMap.setRcno(jsonObject.getString("rc_no"));
                ObservationList.add(observationMap);
            }

            // Attaches to each question, in place, every observation whose qId equals the
            // question's. Observations for unknown questions are discarded, and questions without
            // observations get an empty list.
            for (int i = 0; i < v2UserAuditQuestionMasterArrayList.size(); i++) {
                ArrayList<V2UserAuditQuestionObervationMap> QuestionObservationMap = new ArrayList<>();
                V2UserAuditQuestionMaster question;
                question = new V2UserAuditQuestionMaster();


                for (int j = 0; j < ObservationList.size(); j++) {
                    if (v2UserAuditQuestionMasterArrayList.get(i).getqId() == ObservationList.get(j).getqId()) {
                        QuestionObservationMap.add(ObservationList.get(j));
                    }
                }
                question = v2UserAuditQuestionMasterArrayList.get(i);
                question.setObservationList(QuestionObservationMap);
                umaster.add(question);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return umaster;
    }

    /**
     * Parses raw login text and reads six keys, all as strings including status and flag. The
     * model exists before the try, so on malformed text or a missing key the caller gets a
     * non-null object with only the earlier fields set.
     */
    public static SAMLWebviewLoginModel parseSAMLLoginResponse(String jsonResponse) {
        SAMLWebviewLoginModel webviewLoginModel = new SAMLWebviewLoginModel();
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            webviewLoginModel.setMsg(jsonObject.getString("msg"));
            webviewLoginModel.setStatus(jsonObject.getString("status"));
            webviewLoginModel.setFlag(jsonObject.getString("flag"));
            webviewLoginModel.setUsername(jsonObject.getString("username"));
            webviewLoginModel.setPassword(jsonObject.getString("password"));
            webviewLoginModel.setBuid(jsonObject.getString("buid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return webviewLoginModel;
    }
}
