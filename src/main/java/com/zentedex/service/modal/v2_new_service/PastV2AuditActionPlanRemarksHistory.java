/*
 * Holds a single remark row exactly as Gson parses it, with no setters.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One remark on a past action plan (a v2_audit_action_plan_remarks_history row).
 */
public class PastV2AuditActionPlanRemarksHistory {

    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("action")
    @Expose
    private String action;
    /**
     * The date is the raw server text. Sorting it as a string gives date order only if the server
     * uses a fixed, year-first format.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    public String getRemarks() {
        return remarks;
    }

    public String getAction() {
        return action;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
