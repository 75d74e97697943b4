/*
 * Models one JSON response in which each top-level key holds a block of audit data. Gson fills the
 * four list fields from JSON arrays and the two single fields from JSON objects, matching each key
 * named in @SerializedName. The class does no work of its own: callers deserialize the whole
 * response into it and then pull each block out through its getter.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OLdv2_user_audit_new_question_masterResult {

    /**
     * The explicit null initializers match the Java default, so a list stays null whenever its key
     * is absent or sent as null. Callers must check for null before iterating, while a key sent as
     * an empty array gives an empty list.
     */
    @SerializedName("v2_user_default_audit_master")
    @Expose
    private List<OldV2UserDefaultAuditMaster> v2UserDefaultAuditMaster = null;
    @SerializedName("v2_user_audit_new_question_master")
    @Expose
    private List<OldV2UserAuditNewQuestionMaster> v2UserAuditNewQuestionMaster = null;
    @SerializedName("v2_user_audit_category_map")
    @Expose
    private List<OldV2UserAuditCategoryMap> v2UserAuditCategoryMap = null;
    /**
     * Unlike the lists, this key and the next each map to a single object, so a JSON array under
     * either key makes Gson throw a JsonSyntaxException.
     */
    @SerializedName("v2_user_audit_service_process_checklist_master_data")
    @Expose
    private V2UserAuditServiceProcessChecklistMasterData v2UserAuditServiceProcessChecklistMasterData;
    @SerializedName("v2_user_audit_service_operations_assessment_warranty_data")
    @Expose
    private V2UserAuditServicePerationsAssessmentWarrantyData v2UserAuditServicePerationsAssessmentWarrantyData;
    @SerializedName("v2_user_audit_question_topic_map")
    @Expose
    private List<V2_New_User_Audit_Question_Topic_Map> v2UserAuditQuestionTopicMap = null;

    /**
     * Getters hand back the stored list itself, not a copy, so changes made through the returned
     * list show up in this object.
     */
    public List<OldV2UserAuditNewQuestionMaster> getV2UserAuditNewQuestionMaster() {
        return v2UserAuditNewQuestionMaster;
    }

    /**
     * Setters store the given reference as it is, and null is accepted.
     */
    public void setV2UserAuditNewQuestionMaster(List<OldV2UserAuditNewQuestionMaster> v2UserAuditNewQuestionMaster) {
        this.v2UserAuditNewQuestionMaster = v2UserAuditNewQuestionMaster;
    }

    public List<OldV2UserDefaultAuditMaster> getV2UserDefaultAuditMaster() {
        return v2UserDefaultAuditMaster;
    }

    public void setV2UserDefaultAuditMaster(List<OldV2UserDefaultAuditMaster> v2UserDefaultAuditMaster) {
        this.v2UserDefaultAuditMaster = v2UserDefaultAuditMaster;
    }

    public List<OldV2UserAuditCategoryMap> getV2UserAuditCategoryMap() {
        return v2UserAuditCategoryMap;
    }

    public void setV2UserAuditCategoryMap(List<OldV2UserAuditCategoryMap> v2UserAuditCategoryMap) {
        this.v2UserAuditCategoryMap = v2UserAuditCategoryMap;
    }

    public V2UserAuditServiceProcessChecklistMasterData getV2UserAuditServiceProcessChecklistMasterData() {
        return v2UserAuditServiceProcessChecklistMasterData;
    }

    public void setV2UserAuditServiceProcessChecklistMasterData(V2UserAuditServiceProcessChecklistMasterData v2UserAuditServiceProcessChecklistMasterData) {
        this.v2UserAuditServiceProcessChecklistMasterData = v2UserAuditServiceProcessChecklistMasterData;
    }

    public V2UserAuditServicePerationsAssessmentWarrantyData getV2UserAuditServicePerationsAssessmentWarrantyData() {
        return v2UserAuditServicePerationsAssessmentWarrantyData;
    }

    public void setV2UserAuditServicePerationsAssessmentWarrantyData(V2UserAuditServicePerationsAssessmentWarrantyData v2UserAuditServicePerationsAssessmentWarrantyData) {
        this.v2UserAuditServicePerationsAssessmentWarrantyData = v2UserAuditServicePerationsAssessmentWarrantyData;
    }

    public List<V2_New_User_Audit_Question_Topic_Map> getV2UserAuditQuestionTopicMap() {
        return v2UserAuditQuestionTopicMap;
    }

    public void setV2UserAuditQuestionTopicMap(List<V2_New_User_Audit_Question_Topic_Map> v2UserAuditQuestionTopicMap) {
        this.v2UserAuditQuestionTopicMap = v2UserAuditQuestionTopicMap;
    }

}
