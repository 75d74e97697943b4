/*
 * Carries the header details of one past audit, such as names, code, region, city, weightage,
 * score and period, as Gson decodes them from snake_case JSON keys. Every field is a String with a
 * matching getter and setter, and nothing is derived or checked.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PastCompositeUserDetails {

    /**
     * Each field stays null when its key is missing or sent as JSON null, so display code needs a
     * fallback before showing it.
     */
    @SerializedName("audit_name")
    @Expose
    private String auditName;
    /**
     * The end date is kept as the raw text sent; no date format is assumed or parsed here.
     */
    @SerializedName("audit_end_date")
    @Expose
    private String auditEndDate;
    @SerializedName("auditee_name")
    @Expose
    private String auditeeName;
    @SerializedName("auditee_code")
    @Expose
    private String auditeeCode;
    @SerializedName("auditor_name")
    @Expose
    private String auditorName;
    @SerializedName("auditee_region_name")
    @Expose
    private String auditeeRegionName;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    /**
     * Weightage and score are text. A JSON number such as 72.5 is stored as "72.5", so call
     * Double.parseDouble, after guarding against null and empty, before any arithmetic.
     */
    @SerializedName("audit_weightage")
    @Expose
    private String auditWeightage;

    @SerializedName("audit_score")
    @Expose
    private String auditScore;


    /**
     * The assessment period is free text as received, not split into start and end values.
     */
    @SerializedName("assessment_period")
    @Expose
    private String assessmentPeriod;

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getAuditEndDate() {
        return auditEndDate;
    }

    public void setAuditEndDate(String auditEndDate) {
        this.auditEndDate = auditEndDate;
    }

    public String getAuditeeName() {
        return auditeeName;
    }

    public void setAuditeeName(String auditeeName) {
        this.auditeeName = auditeeName;
    }

    public String getAuditeeCode() {
        return auditeeCode;
    }

    public void setAuditeeCode(String auditeeCode) {
        this.auditeeCode = auditeeCode;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    public String getAuditeeRegionName() {
        return auditeeRegionName;
    }

    public void setAuditeeRegionName(String auditeeRegionName) {
        this.auditeeRegionName = auditeeRegionName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAuditWeightage() {
        return auditWeightage;
    }

    public void setAuditWeightage(String auditWeightage) {
        this.auditWeightage = auditWeightage;
    }

    public String getAuditScore() {
        return auditScore;
    }

    public void setAuditScore(String auditScore) {
        this.auditScore = auditScore;
    }

    public String getAssessmentPeriod() {
        return assessmentPeriod;
    }

    public void setAssessmentPeriod(String assessmentPeriod) {
        this.assessmentPeriod = assessmentPeriod;
    }
}
