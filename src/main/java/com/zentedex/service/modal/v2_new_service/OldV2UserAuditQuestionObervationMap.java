/*
 * Holds one observation entry tied to an audit question, which Gson reads and writes through the
 * snake_case keys named in @SerializedName. The record joins an audit (userAuditId) and a question
 * (qid) to a label and an answer, along with the has_vehicle_regd_no and rc_no values. Flags and
 * dates are all kept as Strings. The accessors do nothing beyond reading and replacing fields.
 */
package com.zentedex.service.modal.v2_new_service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OldV2UserAuditQuestionObervationMap {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_audit_id")
    @Expose
    private String userAuditId;
    @SerializedName("qid")
    @Expose
    private String qid;
    @SerializedName("observation_label")
    @Expose
    private String observationLabel;
    /**
     * isMandatory, hasVehicleRegdNo and isVehicleRegdNoMand hold flags as text, and nothing here
     * enforces them. A caller must compare the exact string sent and decide whether obsAns or rcNo
     * is required.
     */
    @SerializedName("is_mandatory")
    @Expose
    private String isMandatory;
    @SerializedName("has_vehicle_regd_no")
    @Expose
    private String hasVehicleRegdNo;
    @SerializedName("is_vehicle_regd_no_mand")
    @Expose
    private String isVehicleRegdNoMand;
    /**
     * obsAns is null when the key is absent, so callers must handle that case before trimming or
     * comparing it.
     */
    @SerializedName("obs_ans")
    @Expose
    private String obsAns;
    @SerializedName("rc_no")
    @Expose
    private String rcNo;
    /**
     * Timestamps are raw strings, so ordering by them depends on the format used in the JSON.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("updated_date")
    @Expose
    private String updatedDate;
    @SerializedName("updated_by")
    @Expose
    private String updatedBy;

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

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getObservationLabel() {
        return observationLabel;
    }

    public void setObservationLabel(String observationLabel) {
        this.observationLabel = observationLabel;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public String getHasVehicleRegdNo() {
        return hasVehicleRegdNo;
    }

    public void setHasVehicleRegdNo(String hasVehicleRegdNo) {
        this.hasVehicleRegdNo = hasVehicleRegdNo;
    }

    public String getIsVehicleRegdNoMand() {
        return isVehicleRegdNoMand;
    }

    public void setIsVehicleRegdNoMand(String isVehicleRegdNoMand) {
        this.isVehicleRegdNoMand = isVehicleRegdNoMand;
    }

    public String getObsAns() {
        return obsAns;
    }

    public void setObsAns(String obsAns) {
        this.obsAns = obsAns;
    }

    public String getRcNo() {
        return rcNo;
    }

    public void setRcNo(String rcNo) {
        this.rcNo = rcNo;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    /**
     * Each setter replaces only its own field, so the created and updated values are never changed
     * together by this class.
     */
    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
