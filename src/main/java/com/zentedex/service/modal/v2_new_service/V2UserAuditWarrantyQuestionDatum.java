package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One warranty question of a past audit, keyed by the columns of
 * v2_user_audit_warranty_question_master; its topic comes as an object under "topic_id" and its answers per
 * row under "qns_ans".
 */
public class V2UserAuditWarrantyQuestionDatum {

    @SerializedName("warr_question_desc")
    @Expose
    private String warrQuestionDesc;
    @SerializedName("answer_type")
    @Expose
    private String answerType;
    @SerializedName("topic_id")
    @Expose
    private TopicId topicId;
    @SerializedName("qns_ans")
    @Expose
    private List<QnsAn> qnsAns;

    public String getWarrQuestionDesc() {
        return warrQuestionDesc;
    }

    public String getAnswerType() {
        return answerType;
    }

    public TopicId getTopicId() {
        return topicId;
    }

    public List<QnsAn> getQnsAns() {
        return qnsAns;
    }
}
