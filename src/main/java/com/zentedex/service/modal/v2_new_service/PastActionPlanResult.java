/*
 * Wraps the v2_audit_action_plan JSON array so that Gson can decode it into a list of
 * PastV2AuditActionPlan entries.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PastActionPlanResult {

    /**
     * The list stays null, not empty, when the key is absent, so check it before iterating.
     */
    @SerializedName("v2_audit_action_plan")
    @Expose
    private List<PastV2AuditActionPlan> v2AuditActionPlan = null;

    public List<PastV2AuditActionPlan> getV2AuditActionPlan() {
        return v2AuditActionPlan;
    }

    public void setV2AuditActionPlan(List<PastV2AuditActionPlan> v2AuditActionPlan) {
        this.v2AuditActionPlan = v2AuditActionPlan;
    }

}
