/*
 * Holds one answer record that Gson reads from or writes to JSON. Each private field is bound to a
 * snake_case key through @SerializedName, and the getters and setters only read and replace those
 * fields. Every value is kept as a String, ids and dates included, so any numeric or date handling
 * happens in the caller.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Answer {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_audit_id")
    @Expose
    private String userAuditId;
    @SerializedName("srno")
    @Expose
    private String srno;
    @SerializedName("warr_topic_id")
    @Expose
    private String warrTopicId;
    @SerializedName("warr_question_id")
    @Expose
    private String warrQuestionId;
    /**
     * ans stores the answer text exactly as sent, and nothing here checks it against the question
     * named by warrQuestionId.
     */
    @SerializedName("ans")
    @Expose
    private String ans;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    /**
     * Dates stay as the raw JSON strings, and if the key is missing or null Gson leaves this field
     * null.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("updated_by")
    @Expose
    private String updatedBy;
    @SerializedName("updated_date")
    @Expose
    private String updatedDate;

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

    public String getSrno() {
        return srno;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }

    public String getWarrTopicId() {
        return warrTopicId;
    }

    public void setWarrTopicId(String warrTopicId) {
        this.warrTopicId = warrTopicId;
    }

    public String getWarrQuestionId() {
        return warrQuestionId;
    }

    public void setWarrQuestionId(String warrQuestionId) {
        this.warrQuestionId = warrQuestionId;
    }

    public String getAns() {
        return ans;
    }

    public void setAns(String ans) {
        this.ans = ans;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

}
