package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply with a past audit and its categories: {"result": {"v2_user_audit_master": {...},
 * "v2_user_audit_category_data": [...]}}. result stays null when the key is missing.
 */
public class PastCategory {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }
}
