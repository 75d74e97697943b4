/*
 * Top-level payload that Gson decodes into one audit master object plus a list of its category
 * entries.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("v2_user_audit_master")
    @Expose
    private V2UserAuditMaster v2UserAuditMaster;
    /**
     * The JSON key is v2_user_audit_category_data, while the field and accessors say
     * CategoryMapCategory, so keep the annotation key when renaming anything. The list is null
     * when the key is absent.
     */
    @SerializedName("v2_user_audit_category_data")
    @Expose
    private List<V2UserAuditCategoryMapCategory> v2UserAuditCategoryMapCategory = null;

    public V2UserAuditMaster getV2UserAuditMaster() {
        return v2UserAuditMaster;
    }

    public void setV2UserAuditMaster(V2UserAuditMaster v2UserAuditMaster) {
        this.v2UserAuditMaster = v2UserAuditMaster;
    }

    public List<V2UserAuditCategoryMapCategory> getV2UserAuditCategoryMapCategory() {
        return v2UserAuditCategoryMapCategory;
    }

    public void setV2UserAuditCategoryMapCategory(List<V2UserAuditCategoryMapCategory> v2UserAuditCategoryMapCategory) {
        this.v2UserAuditCategoryMapCategory = v2UserAuditCategoryMapCategory;
    }

}
