package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One topic of a past audit's category, keyed by the columns of v2_user_audit_topic_master.
 * max_score and achieved_score are not sent: the topic list adds up its questions' scores into them.
 */
public class OldV2UserAuditCategoryTopicDatum {

    @SerializedName("topic_id")
    @Expose
    private String topicId;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("topic_name")
    @Expose
    private String topicName;
    @SerializedName("max_score")
    @Expose
    private String maxScore;
    @SerializedName("achieved_score")
    @Expose
    private String achievedScore;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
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
}
