/*
 * Holds one row of per-question column values for a user audit, bound by Gson to snake_case JSON
 * keys through @SerializedName. Every field is a String, and the accessors only read and replace
 * them. A key missing from the JSON therefore yields null.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OldV2UserAuditQuestionColumnValue {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_audit_id")
    @Expose
    private String userAuditId;
    /**
     * questionId is the only link to a question, and this class does not check that the id exists.
     */
    @SerializedName("question_id")
    @Expose
    private String questionId;
    /**
     * This field and the descriptive columns after it arrive as text. A JSON number sent under any
     * of them is read as its text, so 5 becomes "5".
     */
    @SerializedName("norms")
    @Expose
    private String norms;
    @SerializedName("experience")
    @Expose
    private String experience;
    @SerializedName("qualification")
    @Expose
    private String qualification;
    @SerializedName("part_no")
    @Expose
    private String partNo;
    @SerializedName("app_model")
    @Expose
    private String appModel;
    @SerializedName("specification")
    @Expose
    private String specification;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserAuditId() {
        return userAuditId;
    }

    public void setUserAuditId(String userAuditId) {
        this.userAuditId = userAuditId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getNorms() {
        return norms;
    }

    public void setNorms(String norms) {
        this.norms = norms;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getAppModel() {
        return appModel;
    }

    public void setAppModel(String appModel) {
        this.appModel = appModel;
    }

    public String getSpecification() {
        return specification;
    }

    /**
     * Setters, like the rest, allow null, and Gson drops a null field from its output unless
     * serializeNulls is turned on.
     */
    public void setSpecification(String specification) {
        this.specification = specification;
    }
}
