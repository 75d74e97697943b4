package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The warranty topic that a past audit's warranty question belongs to.
 */
public class TopicId {

    @SerializedName("warr_topic_name")
    @Expose
    private String warrTopicName;

    public String getWarrTopicName() {
        return warrTopicName;
    }
}
