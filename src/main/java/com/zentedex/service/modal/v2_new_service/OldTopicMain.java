package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply with the topics of a past audit's category: {"result": {"v2_user_audit_category_topic_data": [...]}}.
 */
public class OldTopicMain {

    @SerializedName("result")
    @Expose
    private OldTopicData oldTopicData;

    public OldTopicData getOldTopicData() {
        return oldTopicData;
    }
}
