/*
 * Maps an audit, by audit_id, to a question, by qid, carrying a sequence, a weightage and audit
 * trail dates for that pairing. The class is filled only through Gson or setters; it is not
 * Parcelable and has no custom constructor. Every value, including sequence and weightage, stays a
 * string exactly as received.
 */
package com.zentedex.service.modal.v2Service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class V2AuditQuestionMap
{
    /**
     * aqm_id and id come from two separate JSON keys, so one row can carry both identifiers.
     */
    @SerializedName("aqm_id")
    @Expose
    private String aqm_id;
    /**
     * The JSON key comes from the annotation, so the capital S in the field name has no effect on
     * binding. The setter can assign it without this, because its parameter is spelled sequence in
     * lower case.
     */
    @SerializedName("sequence")
    @Expose
    private String Sequence;

    @SerializedName("server_created_date")
    @Expose
    private String serverCreatedDate;
    @SerializedName("server_updated_date")
    @Expose
    private String serverUpdatedDate;

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("audit_id")
    @Expose
    private String auditId;
    /**
     * The key "qid" is the same one V2QuestionMaster and V2QuestionObservationMap use for their
     * question identifier.
     */
    @SerializedName("qid")
    @Expose
    private String qid;
    /**
     * Kept as a string. Numeric use needs parsing, which fails on null or non-numeric text.
     */
    @SerializedName("audit_weightage")
    @Expose
    private String auditWeightage;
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

    public String getAqm_id() {
        return aqm_id;
    }

    public void setAqm_id(String aqm_id) {
        this.aqm_id = aqm_id;
    }

    public String getSequence() {
        return Sequence;
    }

    public void setSequence(String sequence) {
        Sequence = sequence;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuditId() {
        return auditId;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getAuditWeightage() {
        return auditWeightage;
    }

    public void setAuditWeightage(String auditWeightage) {
        this.auditWeightage = auditWeightage;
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

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }


}
