/*
 * Wraps two lists from one checklist JSON response, the question master rows and the
 * question-observation map rows, each under its own @SerializedName key so Gson can fill both in
 * one pass.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class V2UserAuditServiceProcessChecklistMasterData {

    /**
     * Null when the key is absent or holds JSON null; an empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("v2_user_audit_question_master")
    @Expose
    private List<OldV2UserAuditQuestionMaster> v2UserAuditQuestionMaster = null;
    /**
     * The key is spelled "obervation", and it must match the JSON exactly or this list stays null.
     */
    @SerializedName("v2_user_audit_question_obervation_map")
    @Expose
    private List<OldV2UserAuditQuestionObervationMap> v2UserAuditQuestionObervationMap = null;

    public List<OldV2UserAuditQuestionMaster> getV2UserAuditQuestionMaster() {
        return v2UserAuditQuestionMaster;
    }

    public void setV2UserAuditQuestionMaster(List<OldV2UserAuditQuestionMaster> v2UserAuditQuestionMaster) {
        this.v2UserAuditQuestionMaster = v2UserAuditQuestionMaster;
    }

    public List<OldV2UserAuditQuestionObervationMap> getV2UserAuditQuestionObervationMap() {
        return v2UserAuditQuestionObervationMap;
    }

    public void setV2UserAuditQuestionObervationMap(List<OldV2UserAuditQuestionObervationMap> v2UserAuditQuestionObervationMap) {
        this.v2UserAuditQuestionObervationMap = v2UserAuditQuestionObervationMap;
    }

}
