/*
 * Describes one observation option attached to a question by qid, with its label, a mandatory
 * marker, two vehicle registration number flags and audit trail dates. Gson fills the annotated
 * fields; qom_id has no annotations and is handled separately. All values stay strings and are not
 * validated.
 */
package com.zentedex.service.modal.v2Service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class V2QuestionObservationMap
{
    /**
     * id and qid are separate keys. qid is the same JSON key that V2QuestionMaster uses for a
     * question.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("qid")
    @Expose
    private String qid;
    @SerializedName("observation_label")
    @Expose
    private String observationLabel;
    /**
     * Kept as a raw string, so any test for "mandatory" is left to the reader of this value.
     */
    @SerializedName("is_mandatory")
    @Expose
    private String isMandatory;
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

    @SerializedName("server_created_date")
    @Expose
    private String serverCreatedDate;

    @SerializedName("server_updated_date")
    @Expose
    private String serverUpdatedDate;

    /**
     * has_vehicle_regd_no and is_vehicle_regd_no_mand are stored independently, and nothing here
     * enforces a relation between them.
     */
    @SerializedName("has_vehicle_regd_no")
    @Expose
    private String hasvehicleregdno;

    @SerializedName("is_vehicle_regd_no_mand")
    @Expose
    private String isvehicleregdnomand;

    private String qom_id;

    public String getQom_id() {
        return qom_id;
    }

    public void setQom_id(String qom_id) {
        this.qom_id = qom_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
