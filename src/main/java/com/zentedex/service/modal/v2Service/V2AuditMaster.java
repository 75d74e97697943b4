/*
 * Models one audit definition row exchanged as JSON through Gson and also passed between Android
 * components as a Parcelable. Each field is bound to a snake_case JSON key by @SerializedName, so
 * the Java field names can differ from the wire names. The Parcel constructor and writeToParcel
 * both handle all 17 strings in one fixed order, which starts with sync_status and then id. That
 * order is not the order in which the fields are declared. The empty constructor plus setters
 * serve Gson and any caller that builds a record by hand.
 */
package com.zentedex.service.modal.v2Service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class V2AuditMaster implements Parcelable
{
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("sync_status")
    @Expose
    private String sync_status;
    @SerializedName("audit_id")
    @Expose
    private String auditId;
    @SerializedName("audit_name")
    @Expose
    private String auditName;
    /**
     * Bound to the JSON key "audit_weightage", not "weightage". Renaming the field is harmless,
     * but changing the annotation breaks binding to existing JSON.
     */
    @SerializedName("audit_weightage")
    @Expose
    private String weightage;
    @SerializedName("auditor_role_id")
    @Expose
    private String auditorRoleId;
    @SerializedName("auditee_role_id")
    @Expose
    private String auditeeRoleId;
    @SerializedName("status")
    @Expose
    private String status;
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
     * Bound to "data_updated_date". The field name drops the underscores, so the getter is
     * getDataupdateddate.
     */
    @SerializedName("data_updated_date")
    @Expose
    private String dataupdateddate;
    /**
     * Flag-like values such as has_category are kept as raw strings. Any comparison or parsing is
     * left to whoever reads them.
     */
    @SerializedName("has_category")
    @Expose
    private String has_category;
    @SerializedName("audit_type")
    @Expose
    private String audit_type;

    /**
     * Reads sync_status before id, matching writeToParcel rather than the declaration order. Both
     * methods have to change together if the order or the set of fields changes. This constructor
     * is public, so it can be called directly with any Parcel positioned at such a record.
     */
    public V2AuditMaster(Parcel in) {
        sync_status= in.readString();
        id=in.readString();
        auditId = in.readString();
        auditName = in.readString();
        weightage = in.readString();
        auditorRoleId = in.readString();
        auditeeRoleId = in.readString();
        status = in.readString();
        createdDate = in.readString();
        createdBy = in.readString();
        updatedDate = in.readString();
        updatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        dataupdateddate = in.readString();
        has_category = in.readString();
        audit_type = in.readString();
    }

    /**
     * Required static CREATOR that Android uses to turn a Parcel back into a V2AuditMaster through
     * the Parcel constructor.
     */
    public static final Creator<V2AuditMaster> CREATOR = new Creator<V2AuditMaster>() {
        @Override
        public V2AuditMaster createFromParcel(Parcel in) {
            return new V2AuditMaster(in);
        }

        @Override
        public V2AuditMaster[] newArray(int size) {
            return new V2AuditMaster[size];
        }
    };

    /**
     * Leaves every field null. Gson uses a no-argument constructor when one exists, and callers
     * can then fill the instance through the setters.
     */
    public V2AuditMaster() {

    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSync_status() {
        return sync_status;
    }

    public void setSync_status(String sync_status) {
        this.sync_status = sync_status;
    }

    public String getDataupdateddate() {
        return dataupdateddate;
    }

    public void setDataupdateddate(String dataupdateddate) {
        this.dataupdateddate = dataupdateddate;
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

    public String getAuditId() {
        return auditId;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getAuditorRoleId() {
        return auditorRoleId;
    }

    public void setAuditorRoleId(String auditorRoleId) {
        this.auditorRoleId = auditorRoleId;
    }

    public String getAuditeeRoleId() {
        return auditeeRoleId;
    }

    public void setAuditeeRoleId(String auditeeRoleId) {
        this.auditeeRoleId = auditeeRoleId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getHas_category() {
        return has_category;
    }

    public void setHas_category(String has_category) {
        this.has_category = has_category;
    }

    public String getAudit_type() {
        return audit_type;
    }

    public void setAudit_type(String audit_type) {
        this.audit_type = audit_type;
    }

    @Override
    public int describeContents() {
        // Returns zero because only strings are written and no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(sync_status);
        parcel.writeString(id);
        parcel.writeString(auditId);
        parcel.writeString(auditName);
        parcel.writeString(weightage);
        parcel.writeString(auditorRoleId);
        parcel.writeString(auditeeRoleId);
        parcel.writeString(status);
        parcel.writeString(createdDate);
        parcel.writeString(createdBy);
        parcel.writeString(updatedDate);
        parcel.writeString(updatedBy);
        parcel.writeString(serverCreatedDate);
        parcel.writeString(serverUpdatedDate);
        parcel.writeString(dataupdateddate);
        parcel.writeString(has_category);
        parcel.writeString(audit_type);
    }
}
