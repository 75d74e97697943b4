package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply with the questions and figures of a past audit's category:
 * {"result": {"v2_user_default_audit_master": [...], "v2_user_audit_new_question_master": [...], ...}}.
 */
public class OldQuestionMasterDataForPastAuditMain {

    @SerializedName("result")
    @Expose
    private OLdv2_user_audit_new_question_masterResult oLdv2_user_audit_new_question_masterResult;

    public OLdv2_user_audit_new_question_masterResult getOLdv2_user_audit_new_question_masterResult() {
        return oLdv2_user_audit_new_question_masterResult;
    }
}
