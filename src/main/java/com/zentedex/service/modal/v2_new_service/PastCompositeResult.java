/*
 * Pairs one user_details object with a category_details array, as Gson decodes them, to give one
 * past composite result.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PastCompositeResult {

    @SerializedName("user_details")
    @Expose
    private PastCompositeUserDetails userDetails;
    /**
     * The list is null until it is set or Gson finds the key. An empty JSON array gives an empty
     * list instead.
     */
    @SerializedName("category_details")
    @Expose
    private List<PastCompositeCategoryDetail> categoryDetails = null;

    public PastCompositeUserDetails getPastCompositeUserDetails() {
        return userDetails;
    }

    public void setPastCompositeUserDetails(PastCompositeUserDetails userDetails) {
        this.userDetails = userDetails;
    }

    public List<PastCompositeCategoryDetail> getPastCompositeCategoryDetail() {
        return categoryDetails;
    }

    public void setPastCompositeCategoryDetail(List<PastCompositeCategoryDetail> categoryDetails) {
        this.categoryDetails = categoryDetails;
    }

}
