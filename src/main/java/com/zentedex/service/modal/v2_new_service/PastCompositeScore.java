package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply with a past audit's composite score: {"result": {"user_details": {...}, "category_details": [...]}}.
 */
public class PastCompositeScore {

    @SerializedName("result")
    @Expose
    private PastCompositeResult result;

    public PastCompositeResult getResult() {
        return result;
    }
}
