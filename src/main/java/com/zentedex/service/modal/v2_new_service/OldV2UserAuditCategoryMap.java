/*
 * Holds one category row of a user audit as Gson reads it from JSON, with one field per snake_case
 * key. Most values are Strings, but seven keys are typed Object, so Gson fills them with whatever
 * JSON shape arrives. That can be a String, a Double for any number, a Boolean, a LinkedTreeMap
 * for an object, an ArrayList for an array, or null. Getters and setters only read and replace the
 * fields, with no parsing or checks.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OldV2UserAuditCategoryMap {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Because this field is typed Object, callers must test the runtime type before casting. A
     * JSON number such as 12 arrives as the Double 12.0, not as a String or an Integer.
     */
    @SerializedName("buid")
    @Expose
    private Object buid;
    @SerializedName("user_audit_id")
    @Expose
    private String userAuditId;
    @SerializedName("auditee_id")
    @Expose
    private String auditeeId;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("parent_category_id")
    @Expose
    private String parentCategoryId;
    /**
     * Also typed Object: a JSON array here becomes an ArrayList, while a JSON string stays a
     * String, so code that reads it must handle both shapes.
     */
    @SerializedName("dependent_category_ids")
    @Expose
    private Object dependentCategoryIds;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("weightage")
    @Expose
    private String weightage;
    /**
     * Weightage, order and scores are Strings, so comparing orderBy values as text puts "10"
     * before "9" unless the caller parses them first.
     */
    @SerializedName("order_by")
    @Expose
    private String orderBy;
    @SerializedName("calculate_score_weightage")
    @Expose
    private String calculateScoreWeightage;
    /**
     * isSubmit and isStatic hold flags as text, and nothing here turns them into booleans, so
     * comparisons must match the exact string sent.
     */
    @SerializedName("is_submit")
    @Expose
    private String isSubmit;
    @SerializedName("is_static")
    @Expose
    private String isStatic;
    /**
     * The deduction and count keys below are typed Object for the same reason as buid. A value
     * sent as 0 reads back as the Double 0.0, while one sent as "0" reads back as a String.
     */
    @SerializedName("max_deducted_category1")
    @Expose
    private Object maxDeductedCategory1;
    @SerializedName("max_deducted_category2")
    @Expose
    private Object maxDeductedCategory2;
    @SerializedName("total_marks_deducted")
    @Expose
    private String totalMarksDeducted;
    @SerializedName("weighted_score")
    @Expose
    private String weightedScore;
    @SerializedName("no_of_employee_left_cat1")
    @Expose
    private Object noOfEmployeeLeftCat1;
    @SerializedName("no_of_employee_left_cat2")
    @Expose
    private Object noOfEmployeeLeftCat2;
    @SerializedName("no_of_equip_not_in_use")
    @Expose
    private Object noOfEquipNotInUse;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getBuid() {
        return buid;
    }

    /**
     * Any object can be stored here, and on serialization Gson writes it using the adapter for its
     * runtime type.
     */
    public void setBuid(Object buid) {
        this.buid = buid;
    }

    public String getUserAuditId() {
        return userAuditId;
    }

    public void setUserAuditId(String userAuditId) {
        this.userAuditId = userAuditId;
    }

    public String getAuditeeId() {
        return auditeeId;
    }

    public void setAuditeeId(String auditeeId) {
        this.auditeeId = auditeeId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public Object getDependentCategoryIds() {
        return dependentCategoryIds;
    }

    public void setDependentCategoryIds(Object dependentCategoryIds) {
        this.dependentCategoryIds = dependentCategoryIds;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getCalculateScoreWeightage() {
        return calculateScoreWeightage;
    }

    public void setCalculateScoreWeightage(String calculateScoreWeightage) {
        this.calculateScoreWeightage = calculateScoreWeightage;
    }

    public String getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }

    public String getIsStatic() {
        return isStatic;
    }

    public void setIsStatic(String isStatic) {
        this.isStatic = isStatic;
    }

    public Object getMaxDeductedCategory1() {
        return maxDeductedCategory1;
    }

    public void setMaxDeductedCategory1(Object maxDeductedCategory1) {
        this.maxDeductedCategory1 = maxDeductedCategory1;
    }

    public Object getMaxDeductedCategory2() {
        return maxDeductedCategory2;
    }

    public void setMaxDeductedCategory2(Object maxDeductedCategory2) {
        this.maxDeductedCategory2 = maxDeductedCategory2;
    }

    public String getTotalMarksDeducted() {
        return totalMarksDeducted;
    }

    public void setTotalMarksDeducted(String totalMarksDeducted) {
        this.totalMarksDeducted = totalMarksDeducted;
    }

    public String getWeightedScore() {
        return weightedScore;
    }

    public void setWeightedScore(String weightedScore) {
        this.weightedScore = weightedScore;
    }

    public Object getNoOfEmployeeLeftCat1() {
        return noOfEmployeeLeftCat1;
    }

    public void setNoOfEmployeeLeftCat1(Object noOfEmployeeLeftCat1) {
        this.noOfEmployeeLeftCat1 = noOfEmployeeLeftCat1;
    }

    public Object getNoOfEmployeeLeftCat2() {
        return noOfEmployeeLeftCat2;
    }

    public void setNoOfEmployeeLeftCat2(Object noOfEmployeeLeftCat2) {
        this.noOfEmployeeLeftCat2 = noOfEmployeeLeftCat2;
    }

    /**
     * Like the other Object getters, this returns whatever Gson built, or null when the key was
     * absent or sent as null.
     */
    public Object getNoOfEquipNotInUse() {
        return noOfEquipNotInUse;
    }

    public void setNoOfEquipNotInUse(Object noOfEquipNotInUse) {
        this.noOfEquipNotInUse = noOfEquipNotInUse;
    }

}
