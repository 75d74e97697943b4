/*
 * Describes one audit question as received through Gson: its text, guideline, weightage, score
 * settings and several has and mand string pairs that control extra inputs for the question. Each
 * field is bound to a JSON key through @SerializedName, and all values remain strings. Nothing
 * here validates or combines the flags; callers read them through the getters. There is no
 * constructor, so Gson or a caller creates the object with every field null and fills it in.
 */
package com.zentedex.service.modal.v2Service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class V2QuestionMaster
{
    /**
     * qid and id are separate JSON keys, and both are kept.
     */
    @SerializedName("qid")
    @Expose
    private String qid;
    @SerializedName("id")
    @Expose
    private String id;


    @SerializedName("question_name")
    @Expose
    private String questionName;
    @SerializedName("guideline")
    @Expose
    private String guideline;
    /**
     * weightage and score are strings and are not parsed here. Callers handle null or empty values
     * themselves.
     */
    @SerializedName("weightage")
    @Expose
    private String weightage;
    @SerializedName("score")
    @Expose
    private String score;
    /**
     * The JSON key must match the incoming name character for character, so "has_obervation" is
     * kept in this exact spelling. The getter and setter use the same spelling.
     */
    @SerializedName("has_obervation")
    @Expose
    private String hasObervation;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("updated_date")
    @Expose
    private String updatedDate;
    @SerializedName("updated_by")
    @Expose
    private String updatedBy;
    /**
     * Bound to "score_type". The field name drops the underscore, so the accessors are
     * getScoretype and setScoretype.
     */
    @SerializedName("score_type")
    @Expose
    private String scoretype;

    /**
     * has_action_plan and action_plan_mand come as a pair, as do has_remark with remark_mand and
     * has_image with image_mand. Each pair is stored independently with no check between the two
     * values.
     */
    @SerializedName("has_action_plan")
    @Expose
    private String hasactionplan;

    @SerializedName("action_plan_mand")
    @Expose
    private String actionplanmand;

    @SerializedName("has_remark")
    @Expose
    private String hasremark;

    @SerializedName("remark_mand")
    @Expose
    private String remarkmand;

    @SerializedName("server_created_date")
    @Expose
    private String serverCreatedDate;

    @SerializedName("server_updated_date")
    @Expose
    private String serverUpdatedDate;

    @SerializedName("has_image")
    @Expose
    private String has_image;

    @SerializedName("image_mand")
    @Expose
    private String image_mand;

    /**
     * Bound to "data_updated_date", the same key V2AuditMaster uses.
     */
    @SerializedName("data_updated_date")
    @Expose
    private String dataupdateddate;

    /**
     * Capitalised like the field in V2AuditQuestionMap. The annotation fixes the key to "sequence"
     * regardless.
     */
    @SerializedName("sequence")
    @Expose
    private String Sequence;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDataupdateddate() {
        return dataupdateddate;
    }

    public void setDataupdateddate(String dataupdateddate) {
        this.dataupdateddate = dataupdateddate;
    }

    public String getSequence() {
        return Sequence;
    }

    public void setSequence(String sequence) {
        // Assigns without this, because the lower-case parameter does not shadow the capitalised
        // field.
        Sequence = sequence;
    }

    public String getHasactionplan() {
        return hasactionplan;
    }

    public void setHasactionplan(String hasactionplan) {
        this.hasactionplan = hasactionplan;
    }

    public String getActionplanmand() {
        return actionplanmand;
    }

    public void setActionplanmand(String actionplanmand) {
        this.actionplanmand = actionplanmand;
    }

    public String getHasremark() {
        return hasremark;
    }

    public void setHasremark(String hasremark) {
        this.hasremark = hasremark;
    }

    public String getRemarkmand() {
        return remarkmand;
    }

    public void setRemarkmand(String remarkmand) {
        this.remarkmand = remarkmand;
    }

    public String getScoretype() {
        return scoretype;
    }

    public void setScoretype(String scoretype) {
        this.scoretype = scoretype;
    }

    public String getHas_image() {
        return has_image;
    }

    public void setHas_image(String has_image) {
        this.has_image = has_image;
    }

    public String getImage_mand() {
        return image_mand;
    }

    public void setImage_mand(String image_mand) {
        this.image_mand = image_mand;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getServerCreatedDate() {
        return serverCreatedDate;
    }

    public void setServerCreatedDate(String serverCreatedDate) {
        this.serverCreatedDate = serverCreatedDate;
    }

    public String getServerUpdatedDate() {
        return serverUpdatedDate;
    }

    public void setServerUpdatedDate(String serverUpdatedDate) {
        this.serverUpdatedDate = serverUpdatedDate;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getGuideline() {
        return guideline;
    }

    public void setGuideline(String guideline) {
        this.guideline = guideline;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getHasObervation() {
        return hasObervation;
    }

    public void setHasObervation(String hasObervation) {
        this.hasObervation = hasObervation;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
