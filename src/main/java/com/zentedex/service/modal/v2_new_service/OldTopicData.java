/*
 * Wraps the single JSON key v2_user_audit_category_topic_data so Gson can deserialize that array
 * into a list. The list is null when the key is missing, and it is returned and replaced by
 * reference.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OldTopicData {

    @SerializedName("v2_user_audit_category_topic_data")
    @Expose
    private List<OldV2UserAuditCategoryTopicDatum> v2UserAuditCategoryTopicData = null;

    public List<OldV2UserAuditCategoryTopicDatum> getV2UserAuditCategoryTopicData() {
        return v2UserAuditCategoryTopicData;
    }

    public void setV2UserAuditCategoryTopicData(List<OldV2UserAuditCategoryTopicDatum> v2UserAuditCategoryTopicData) {
        this.v2UserAuditCategoryTopicData = v2UserAuditCategoryTopicData;
    }

}
