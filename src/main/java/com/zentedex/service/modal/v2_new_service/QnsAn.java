/*
 * Holds one scored entry of a user audit as Gson decodes it: identifiers, a serial number, maximum
 * and achieved scores, created and updated stamps, and a nested answer object. The getters and
 * setters only store and return references, with no scoring logic.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QnsAn {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_audit_id")
    @Expose
    private String userAuditId;
    /**
     * srno is text, so sorting entries by it as Strings puts "10" before "2". Parse it to an int
     * to get numeric order.
     */
    @SerializedName("srno")
    @Expose
    private String srno;
    /**
     * Both scores are Strings, so a JSON number 5 arrives as "5". Double.parseDouble throws on
     * null or empty input, so check first.
     */
    @SerializedName("max_score")
    @Expose
    private String maxScore;
    @SerializedName("achieved_score")
    @Expose
    private String achievedScore;
    /**
     * These stamps are typed Object: Gson stores a JSON string as String, a number as Double and
     * null as null, so check the type before casting.
     */
    @SerializedName("created_by")
    @Expose
    private Object createdBy;
    @SerializedName("created_date")
    @Expose
    private Object createdDate;
    @SerializedName("updated_by")
    @Expose
    private Object updatedBy;
    @SerializedName("updated_date")
    @Expose
    private Object updatedDate;
    /**
     * Gson decodes the answer key into a nested Answer object. The field stays null when the key
     * is missing.
     */
    @SerializedName("answer")
    @Expose
    private Answer answer;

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

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public String getAchievedScore() {
        return achievedScore;
    }

    public void setAchievedScore(String achievedScore) {
        this.achievedScore = achievedScore;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Object getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Object updatedDate) {
        this.updatedDate = updatedDate;
    }

    public Answer getAnswer() {
        return answer;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

}
