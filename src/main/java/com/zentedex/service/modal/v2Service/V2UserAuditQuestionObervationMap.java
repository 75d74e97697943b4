/*
 * A Gson-mapped data holder for one entry of the observationList array on
 * V2UserAuditQuestionMaster. Gson fills each @Expose field from the key in its @SerializedName and
 * writes it back the same way. The getters and setters only read or store fields, and toString
 * gives one line for logging that also shows up inside the parent's toString.
 */
package com.zentedex.service.modal.v2Service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit no-argument constructor, and keys missing from the
 * JSON leave int fields at 0 and Strings at null.
 */
public class V2UserAuditQuestionObervationMap {


    /**
     * Two separate ids come from "uaqom_id" and "uaqom_server_id", and neither is computed from
     * the other here.
     */
    @SerializedName("uaqom_id")
    @Expose
    private int uaqomID;
    /**
     * Uses the same "user_audit_id" and "qid" keys as the parent record, but nothing here checks
     * that they match the question that holds this entry.
     */
    @SerializedName("user_audit_id")
    @Expose
    private String userAuditId;
    @SerializedName("qid")
    @Expose
    private int qId;
    @SerializedName("observation_label")
    @Expose
    private String observationLabel;
    /**
     * isMandatory and obsAns are kept as raw text, so no flag or answer format is enforced when
     * reading.
     */
    @SerializedName("is_mandatory")
    @Expose
    private String isMandatory;
    @SerializedName("obs_ans")
    @Expose
    private String obsAns;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    /**
     * createdBy is an int and updatedBy is a String, so a non-numeric "created_by" fails the parse
     * while "updated_by" accepts any text.
     */
    @SerializedName("created_by")
    @Expose
    private int createdBy;
    @SerializedName("updated_date")
    @Expose
    private String updatedDate;
    @SerializedName("updated_by")
    @Expose
    private String updatedBy;
    @SerializedName("uaqom_server_id")
    @Expose
    private int uaqomServerId;
    @SerializedName("serverCreated_date")
    @Expose
    private String serverCreatedDate;
    @SerializedName("serverUpdated_date")
    @Expose
    private String serverUpdatedDate;
    /**
     * syncStatus is plain text that this class never sets or checks.
     */
    @SerializedName("sync_status")
    @Expose
    private String syncStatus;

    /**
     * These two flags and rcno are stored independently, and no code here requires rcno when a
     * flag is set.
     */
    @SerializedName("has_vehicle_regd_no")
    @Expose
    private String hasvehicleregdno;

    @SerializedName("is_vehicle_regd_no_mand")
    @Expose
    private String isvehicleregdnomand;

    @SerializedName("rc_no")
    @Expose
    private String rcno;


    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getServerCreatedDate() {
        return serverCreatedDate;
    }

    public void setServerCreatedDate(String serverCreatedDate) {
        this.serverCreatedDate = serverCreatedDate;
    }

    public String getServerUpdatedDate() {
        return serverUpdatedDate;
    }

    public void setServerUpdatedDate(String serverUpdatedDate) {
        this.serverUpdatedDate = serverUpdatedDate;
    }

    public int getUaqomServerId() {
        return uaqomServerId;
    }

    public void setUaqomServerId(int uaqomServerId) {
        this.uaqomServerId = uaqomServerId;
    }

    public int getUaqomID() {
        return uaqomID;
    }

    public void setUaqomID(int uaqomID) {
        this.uaqomID = uaqomID;
    }

    public String getUserAuditId() {
        return userAuditId;
    }

    public void setUserAuditId(String userAuditId) {
        this.userAuditId = userAuditId;
    }

    public int getqId() {
        return qId;
    }

    public void setqId(int qId) {
        this.qId = qId;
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

    public String getObsAns() {
        return obsAns;
    }

    public void setObsAns(String obsAns) {
        this.obsAns = obsAns;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * updatedBy is returned as text, unlike the int from getCreatedBy, so callers must convert the
     * two differently.
     */
    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getHasvehicleregdno() {
        return hasvehicleregdno;
    }

    public void setHasvehicleregdno(String hasvehicleregdno) {
        this.hasvehicleregdno = hasvehicleregdno;
    }

    public String getIsvehicleregdnomand() {
        return isvehicleregdnomand;
    }

    public void setIsvehicleregdnomand(String isvehicleregdnomand) {
        this.isvehicleregdnomand = isvehicleregdnomand;
    }

    public String getRcno() {
        return rcno;
    }

    public void setRcno(String rcno) {
        this.rcno = rcno;
    }

    /**
     * Labels the last three values by their JSON keys rather than their field names, and prints
     * null fields as "null".
     */
    @Override
    public String toString() {
        return "V2UserAuditQuestionObervationMap{" +
                "uaqomID=" + uaqomID +
                ", userAuditId='" + userAuditId + '\'' +
                ", qId=" + qId +
                ", observationLabel='" + observationLabel + '\'' +
                ", isMandatory='" + isMandatory + '\'' +
                ", obsAns='" + obsAns + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", createdBy=" + createdBy +
                ", updatedDate='" + updatedDate + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", uaqomServerId=" + uaqomServerId +
                ", serverCreatedDate='" + serverCreatedDate + '\'' +
                ", serverUpdatedDate='" + serverUpdatedDate + '\'' +
                ", syncStatus='" + syncStatus + '\'' +
                ", has_vehicle_regd_no='" + hasvehicleregdno + '\'' +
                ", is_vehicle_regd_no_mand='" + isvehicleregdnomand + '\'' +
                ", rc_no='" + rcno + '\'' +
                '}';
    }
}
