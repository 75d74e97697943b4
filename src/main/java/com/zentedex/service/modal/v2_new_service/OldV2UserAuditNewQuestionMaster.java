/*
 * Carries one past-audit question as Gson fills it from JSON. There are no setters or constructor
 * arguments, so the fields are written only by Gson's reflection and read back through the
 * getters. Each score and count stays as the text the server sent, and the question's column-value
 * rows are nested in a list.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One question of a past audit as the server sends it, keyed by the columns of
 * v2_user_audit_new_question_master, with its column-value rows under "v2_user_audit_question_column_value".
 * Values are kept as text (Gson also reads a JSON number into a String field).
 */
public class OldV2UserAuditNewQuestionMaster {

    @SerializedName("question_desc")
    @Expose
    private String questionDesc;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("topic_id")
    @Expose
    private String topicId;
    /**
     * The scores are text, so totalling them means parsing each one. A null or non-numeric value
     * fails that parse.
     */
    @SerializedName("max_score")
    @Expose
    private String maxScore;
    @SerializedName("required")
    @Expose
    private String required;
    @SerializedName("available")
    @Expose
    private String available;
    @SerializedName("achieved_score")
    @Expose
    private String achievedScore;
    @SerializedName("no_of_trained")
    @Expose
    private String noOfTrained;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("question_type")
    @Expose
    private String questionType;
    @SerializedName("no_of_trained_compulsory")
    @Expose
    private String noOfTrainedCompulsory;
    /**
     * Gson leaves this list null when the key is missing, and empty when the server sends [].
     * Callers that iterate must handle both cases.
     */
    @SerializedName("v2_user_audit_question_column_value")
    @Expose
    private List<OldV2UserAuditQuestionColumnValue> oldV2UserAuditQuestionColumnValue;

    public String getQuestionDesc() {
        return questionDesc;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public String getRequired() {
        return required;
    }

    public String getAvailable() {
        return available;
    }

    public String getAchievedScore() {
        return achievedScore;
    }

    public String getNoOfTrained() {
        return noOfTrained;
    }

    public String getRemark() {
        return remark;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getNoOfTrainedCompulsory() {
        return noOfTrainedCompulsory;
    }

    public List<OldV2UserAuditQuestionColumnValue> getOldV2UserAuditQuestionColumnValue() {
        return oldV2UserAuditQuestionColumnValue;
    }
}
