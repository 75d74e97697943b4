/*
 * Holds one past action plan as Gson reads it: three text fields and a nested list of remark rows.
 * The object is read-only after parsing, because it has getters and no setters.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One action plan of a past audit (a v2_audit_action_plan row) with its remark history.
 */
public class PastV2AuditActionPlan {

    @SerializedName("action_details")
    @Expose
    private String actionDetails;
    @SerializedName("responsibility")
    @Expose
    private String responsibility;
    /**
     * The target date is kept as the server's string. Nothing here parses or compares it.
     */
    @SerializedName("target_date")
    @Expose
    private String targetDate;
    /**
     * Stays null when the reply has no history key, so check it before looping.
     */
    @SerializedName("v2_audit_action_plan_remarks_history")
    @Expose
    private List<PastV2AuditActionPlanRemarksHistory> v2AuditActionPlanRemarksHistory;

    public String getActionDetails() {
        return actionDetails;
    }

    public String getResponsibility() {
        return responsibility;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public List<PastV2AuditActionPlanRemarksHistory> getV2AuditActionPlanRemarksHistory() {
        return v2AuditActionPlanRemarksHistory;
    }
}
