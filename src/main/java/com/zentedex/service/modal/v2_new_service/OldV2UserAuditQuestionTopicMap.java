/*
 * Holds one question-and-topic row of a user audit as Gson decodes it, with one field per
 * snake_case JSON key named in each @SerializedName. Gson fills the private fields directly by
 * reflection, so the getters and setters serve the rest of the app and run no checks or
 * conversions. Most values are kept as String, while keys typed Object keep whatever JSON shape
 * arrives. Instances share no state and need no call order.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field starts null. A key missing from the JSON, or sent as JSON null, leaves its field
 * null, so any getter can return null and callers must check before parsing or comparing.
 */
public class OldV2UserAuditQuestionTopicMap {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The same user_audit_id key is also carried by OldV2UserDefaultAuditMaster and QnsAn in this
     * package.
     */
    @SerializedName("user_audit_id")
    @Expose
    private String userAuditId;
    /**
     * Ids are kept as String. Gson's String adapter also accepts a JSON number, so an id sent as
     * 42 is stored as "42" and needs Integer.parseInt before any arithmetic.
     */
    @SerializedName("qid")
    @Expose
    private String qid;
    @SerializedName("topic_id")
    @Expose
    private String topicId;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("buid")
    @Expose
    private String buid;
    /**
     * This flag is text, not boolean. Gson stores a JSON true as "true" and a 1 as "1", so compare
     * against the exact text the server sends; Boolean.parseBoolean("1") gives false.
     */
    @SerializedName("is_delete")
    @Expose
    private String isDelete;
    /**
     * Weightage and the score below are Strings. To compute with them, parse first:
     * Double.parseDouble("7.5") gives 7.5, null throws NullPointerException and "" throws
     * NumberFormatException, so guard before parsing.
     */
    @SerializedName("weightage")
    @Expose
    private String weightage;
    @SerializedName("audited_score")
    @Expose
    private String auditedScore;
    /**
     * Because this field is typed Object, Gson picks the Java type from the JSON token: a string
     * becomes String, any number becomes Double (5 arrives as 5.0), an object becomes a
     * LinkedTreeMap and null stays null. The same holds for verifiedScore, dealerRemark,
     * targetDate, supervisorScore and supervisorComment, so check with instanceof before casting.
     */
    @SerializedName("is_verified")
    @Expose
    private Object isVerified;
    @SerializedName("verified_score")
    @Expose
    private Object verifiedScore;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    /**
     * The dates are stored exactly as sent, with no parsing or format check.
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
    @SerializedName("attachment")
    @Expose
    private String attachment;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("dealer_remark")
    @Expose
    private Object dealerRemark;
    /**
     * Unlike createdDate, this date is an Object, so its Java type depends on the JSON token, as
     * described for isVerified.
     */
    @SerializedName("target_date")
    @Expose
    private Object targetDate;
    @SerializedName("supervisor_score")
    @Expose
    private Object supervisorScore;
    @SerializedName("supervisor_comment")
    @Expose
    private Object supervisorComment;
    /**
     * The question type is a String code with no enum behind it, so compare it with the exact text
     * the JSON carries.
     */
    @SerializedName("qtype")
    @Expose
    private String qtype;
    @SerializedName("order_by")
    @Expose
    private String orderBy;
    @SerializedName("q_desc")
    @Expose
    private String qDesc;
    @SerializedName("is_applicable")
    @Expose
    private String isApplicable;
    /**
     * The has_, mand and in_case flags are all text as sent. The class holds them side by side and
     * applies none of them to the answer, attachment or remark fields.
     */
    @SerializedName("has_image")
    @Expose
    private String hasImage;
    @SerializedName("image_mand")
    @Expose
    private String imageMand;
    @SerializedName("image_mand_in_case_yes")
    @Expose
    private String imageMandInCaseYes;
    @SerializedName("image_mand_in_case_no")
    @Expose
    private String imageMandInCaseNo;
    @SerializedName("has_comment")
    @Expose
    private String hasComment;
    @SerializedName("comment_mand")
    @Expose
    private String commentMand;
    @SerializedName("comment_mand_in_case_yes")
    @Expose
    private String commentMandInCaseYes;
    @SerializedName("comment_mand_in_case_no")
    @Expose
    private String commentMandInCaseNo;
    @SerializedName("has_target_date")
    @Expose
    private String hasTargetDate;
    @SerializedName("has_adherence")
    @Expose
    private String hasAdherence;

    /**
     * Each getter returns the stored reference unchanged, and each setter replaces it without
     * validation. The same holds for every accessor pair below.
     */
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

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getBuid() {
        return buid;
    }

    public void setBuid(String buid) {
        this.buid = buid;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getAuditedScore() {
        return auditedScore;
    }

    public void setAuditedScore(String auditedScore) {
        this.auditedScore = auditedScore;
    }

    public Object getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(Object isVerified) {
        this.isVerified = isVerified;
    }

    public Object getVerifiedScore() {
        return verifiedScore;
    }

    public void setVerifiedScore(Object verifiedScore) {
        this.verifiedScore = verifiedScore;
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

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getDealerRemark() {
        return dealerRemark;
    }

    public void setDealerRemark(Object dealerRemark) {
        this.dealerRemark = dealerRemark;
    }

    public Object getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(Object targetDate) {
        this.targetDate = targetDate;
    }

    public Object getSupervisorScore() {
        return supervisorScore;
    }

    public void setSupervisorScore(Object supervisorScore) {
        this.supervisorScore = supervisorScore;
    }

    public Object getSupervisorComment() {
        return supervisorComment;
    }

    public void setSupervisorComment(Object supervisorComment) {
        this.supervisorComment = supervisorComment;
    }

    public String getQtype() {
        return qtype;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * The accessors are named getQDesc and setQDesc for the qDesc field. The JSON key stays q_desc
     * because Gson maps fields by their annotation, not by accessor names.
     */
    public String getQDesc() {
        return qDesc;
    }

    public void setQDesc(String qDesc) {
        this.qDesc = qDesc;
    }

    public String getIsApplicable() {
        return isApplicable;
    }

    public void setIsApplicable(String isApplicable) {
        this.isApplicable = isApplicable;
    }

    public String getHasImage() {
        return hasImage;
    }

    public void setHasImage(String hasImage) {
        this.hasImage = hasImage;
    }

    public String getImageMand() {
        return imageMand;
    }

    public void setImageMand(String imageMand) {
        this.imageMand = imageMand;
    }

    public String getImageMandInCaseYes() {
        return imageMandInCaseYes;
    }

    public void setImageMandInCaseYes(String imageMandInCaseYes) {
        this.imageMandInCaseYes = imageMandInCaseYes;
    }

    public String getImageMandInCaseNo() {
        return imageMandInCaseNo;
    }

    public void setImageMandInCaseNo(String imageMandInCaseNo) {
        this.imageMandInCaseNo = imageMandInCaseNo;
    }

    public String getHasComment() {
        return hasComment;
    }

    public void setHasComment(String hasComment) {
        this.hasComment = hasComment;
    }

    public String getCommentMand() {
        return commentMand;
    }

    public void setCommentMand(String commentMand) {
        this.commentMand = commentMand;
    }

    public String getCommentMandInCaseYes() {
        return commentMandInCaseYes;
    }

    public void setCommentMandInCaseYes(String commentMandInCaseYes) {
        this.commentMandInCaseYes = commentMandInCaseYes;
    }

    public String getCommentMandInCaseNo() {
        return commentMandInCaseNo;
    }

    public void setCommentMandInCaseNo(String commentMandInCaseNo) {
        this.commentMandInCaseNo = commentMandInCaseNo;
    }

    public String getHasTargetDate() {
        return hasTargetDate;
    }

    public void setHasTargetDate(String hasTargetDate) {
        this.hasTargetDate = hasTargetDate;
    }

    public String getHasAdherence() {
        return hasAdherence;
    }

    public void setHasAdherence(String hasAdherence) {
        this.hasAdherence = hasAdherence;
    }

}
