/*
 * Holds one category row of a user audit, as Gson fills it from JSON keys named in each
 * @SerializedName, and lets it travel between Android components as a Parcelable. Gson sets the
 * fields directly, and callers read or change them through the plain accessors. The parcel path
 * carries a single value: writeToParcel writes categoryId and the Parcel constructor reads it
 * back, so an instance rebuilt from a parcel has every other field null. Numbers, flags and ids
 * stay as text, and several fields are typed Object.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class V2UserAuditCategoryMapCategory implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Typed Object, so Gson stores whatever JSON shape arrives here, such as a String, a Double, a
     * list or a map. Callers must check the runtime type before casting.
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
     * Kept as Object, like buid, so the JSON may hold a list, a string or null. The getter hands
     * back that raw value untouched.
     */
    @SerializedName("dependent_category_ids")
    @Expose
    private Object dependentCategoryIds;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Numeric values such as weightage and scores stay as JSON text, so arithmetic needs a parse
     * first and must handle null or non-numeric input.
     */
    @SerializedName("weightage")
    @Expose
    private String weightage;
    @SerializedName("order_by")
    @Expose
    private String orderBy;
    @SerializedName("calculate_score_weightage")
    @Expose
    private String calculateScoreWeightage;
    /**
     * Flags such as is_submit and is_static are strings, not booleans, so they are compared by
     * text rather than as true or false.
     */
    @SerializedName("is_submit")
    @Expose
    private String isSubmit;
    @SerializedName("is_static")
    @Expose
    private String isStatic;
    /**
     * These deduction and count fields are Object too, so a JSON number arrives from Gson as a
     * Double, for example 3 becomes 3.0.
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

    public Object getNoOfEquipNotInUse() {
        return noOfEquipNotInUse;
    }

    public void setNoOfEquipNotInUse(Object noOfEquipNotInUse) {
        this.noOfEquipNotInUse = noOfEquipNotInUse;
    }


    /**
     * Reads exactly one string, so it must stay in step with writeToParcel. Adding a field here
     * without writing it there, or the reverse, shifts every later read.
     */
    protected V2UserAuditCategoryMapCategory(Parcel in) {
        categoryId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * parcel.
     */
    public static final Creator<V2UserAuditCategoryMapCategory> CREATOR = new Creator<V2UserAuditCategoryMapCategory>() {
        @Override
        public V2UserAuditCategoryMapCategory createFromParcel(Parcel in) {
            return new V2UserAuditCategoryMapCategory(in);
        }

        @Override
        public V2UserAuditCategoryMapCategory[] newArray(int size) {
            return new V2UserAuditCategoryMapCategory[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are packed into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes categoryId alone. A null value is written as a null marker and readString gives null
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
    }

}
