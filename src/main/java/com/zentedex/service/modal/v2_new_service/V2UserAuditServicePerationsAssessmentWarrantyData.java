/*
 * Wraps the warranty question list found in one JSON response under a single key, so Gson can map
 * that response straight to a list of question objects.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V2UserAuditServicePerationsAssessmentWarrantyData {

    /**
     * Stays null when the key is missing from the JSON, so callers must null-check before
     * iterating.
     */
    @SerializedName("v2_user_audit_warranty_question_data")
    @Expose
    private List<V2UserAuditWarrantyQuestionDatum> v2UserAuditWarrantyQuestionData = null;

    public List<V2UserAuditWarrantyQuestionDatum> getV2UserAuditWarrantyQuestionData() {
        return v2UserAuditWarrantyQuestionData;
    }

    public void setV2UserAuditWarrantyQuestionData(List<V2UserAuditWarrantyQuestionDatum> v2UserAuditWarrantyQuestionData) {
        this.v2UserAuditWarrantyQuestionData = v2UserAuditWarrantyQuestionData;
    }
}
