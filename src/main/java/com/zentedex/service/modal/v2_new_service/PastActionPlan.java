package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply with a past audit's action plans: {"result": {"v2_audit_action_plan": [...]}}.
 */
public class PastActionPlan {

    @SerializedName("result")
    @Expose
    private PastActionPlanResult result;

    public PastActionPlanResult getResult() {
        return result;
    }
}
