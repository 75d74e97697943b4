/*
 * Holds one per-audit record of counts and figures, decoded by Gson from the JSON keys given in
 * each @SerializedName, with plain getters and setters for the rest of the app. Only id and
 * userAuditId are typed String; every other field is Object, so its Java type depends on the JSON
 * token that arrives. No logic runs here and no call order is needed.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OldV2UserDefaultAuditMaster {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_audit_id")
    @Expose
    private String userAuditId;
    /**
     * These figures are typed Object. A JSON number such as 4 arrives as Double 4.0, a quoted "4"
     * arrives as String, and null or a missing key leaves the field null. Read them with
     * instanceof Number, or parse the String form, before using them as counts.
     */
    @SerializedName("no_of_bays")
    @Expose
    private Object noOfBays;
    @SerializedName("no_of_asd")
    @Expose
    private Object noOfAsd;
    @SerializedName("working_days")
    @Expose
    private Object workingDays;
    @SerializedName("monthly_sales_volume")
    @Expose
    private Object monthlySalesVolume;
    @SerializedName("no_of_veh_attended")
    @Expose
    private Object noOfVehAttended;
    @SerializedName("average_daily_pickup_drops")
    @Expose
    private Object averageDailyPickupDrops;
    @SerializedName("monthly_accidental")
    @Expose
    private Object monthlyAccidental;
    /**
     * In OldV2UserAuditQuestionTopicMap the created and updated fields are String, but here they
     * are Object, so the same JSON value can reach Java as a different type in each class.
     */
    @SerializedName("created_by")
    @Expose
    private Object createdBy;
    @SerializedName("created_date")
    @Expose
    private Object createdDate;
    @SerializedName("updated_by")
    @Expose
    private Object updatedBy;
    @SerializedName("updated_date")
    @Expose
    private Object updatedDate;

    /**
     * Getters return the stored reference unchanged, and setters overwrite it without checks.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserAuditId() {
        return userAuditId;
    }

    public void setUserAuditId(String userAuditId) {
        this.userAuditId = userAuditId;
    }

    public Object getNoOfBays() {
        return noOfBays;
    }

    public void setNoOfBays(Object noOfBays) {
        this.noOfBays = noOfBays;
    }

    public Object getNoOfAsd() {
        return noOfAsd;
    }

    public void setNoOfAsd(Object noOfAsd) {
        this.noOfAsd = noOfAsd;
    }

    public Object getWorkingDays() {
        return workingDays;
    }

    public void setWorkingDays(Object workingDays) {
        this.workingDays = workingDays;
    }

    public Object getMonthlySalesVolume() {
        return monthlySalesVolume;
    }

    public void setMonthlySalesVolume(Object monthlySalesVolume) {
        this.monthlySalesVolume = monthlySalesVolume;
    }

    public Object getNoOfVehAttended() {
        return noOfVehAttended;
    }

    public void setNoOfVehAttended(Object noOfVehAttended) {
        this.noOfVehAttended = noOfVehAttended;
    }

    public Object getAverageDailyPickupDrops() {
        return averageDailyPickupDrops;
    }

    public void setAverageDailyPickupDrops(Object averageDailyPickupDrops) {
        this.averageDailyPickupDrops = averageDailyPickupDrops;
    }

    public Object getMonthlyAccidental() {
        return monthlyAccidental;
    }

    public void setMonthlyAccidental(Object monthlyAccidental) {
        this.monthlyAccidental = monthlyAccidental;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Object getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Object updatedDate) {
        this.updatedDate = updatedDate;
    }

}
