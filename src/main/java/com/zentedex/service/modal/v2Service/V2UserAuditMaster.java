/*
 * Holds one user audit master record in thirty-three fields and serves two serialization paths.
 * Gson reads and writes the fields through their @SerializedName keys, some of which differ from
 * the Java names. writeToParcel and the Parcel constructor carry the same object between Android
 * components. The Parcel path mixes strings with four int fields, so the read and write sequences
 * must match in both order and value type. Getters and setters are plain accessors with no checks
 * or conversions.
 */
package com.zentedex.service.modal.v2Service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class V2UserAuditMaster implements Parcelable {
    @Expose
    @SerializedName("auditee__server_id")
    private String auditeeServerId;
    @Expose
    @SerializedName("auditID")
    private String auditID;
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    /**
     * createdBy is an int, so if its JSON key is missing it stays 0 rather than null, and a JSON
     * value that cannot be read as a number makes Gson fail on the whole record. The same holds
     * for auditor_server_id, serverCreated_by and serverUpdated_by.
     */
    @Expose
    @SerializedName("created_by")
    private int createdBy;
    @Expose
    @SerializedName("uam_serverid")
    private String uamServerId;
    /**
     * The JSON key id fills uamId, which is separate from uamServerId, filled from the key
     * uam_serverid.
     */
    @Expose
    @SerializedName("id")
    private String uamId;
    /**
     * Weightage, Score, Imei, Latitude and Longitude begin with a capital letter. Their setters
     * assign without this because the lower-case parameter names do not shadow the fields.
     */
    @Expose
    @SerializedName("weightage")
    private String Weightage;
    @Expose
    @SerializedName("score")
    private String Score;
    @Expose
    @SerializedName("auditor_server_id")
    private int auditor_server_id;
    @Expose
    @SerializedName("auditor_device")
    private String auditorDevice;
    @Expose
    @SerializedName("ip_address")
    private String ip_address;
    @Expose
    @SerializedName("user_agent")
    private String userAgent;
    @Expose
    @SerializedName("imei")
    private String Imei;
    @Expose
    @SerializedName("auditedStartDate")
    private String auditedStartDate;
    @Expose
    @SerializedName("auditedEndDate")
    private String auditedEndDate;
    /**
     * auditCompleteFlag, syncStatus, ismailsend, has_category and is_cross_audit are strings, so
     * whatever the JSON carries is stored as text and is never converted to a boolean here.
     */
    @Expose
    @SerializedName("auditCompleteFlag")
    private String auditCompleteFlag;
    @Expose
    @SerializedName("latitude")
    private String Latitude;
    @Expose
    @SerializedName("longitude")
    private String Longitude;
    @Expose
    @SerializedName("serverCreated_by")
    private int serverCreated_by;
    @Expose
    @SerializedName("serverUpdated_by")
    private int serverUpdated_by;
    @Expose
    @SerializedName("serverCreated_date")
    private String serverCreatedDate;
    @Expose
    @SerializedName("serverUpdated_date")
    private String serverUpdatedDate;
    @Expose
    @SerializedName("updated_date")
    private String updatedDate;
    @Expose
    @SerializedName("sync_status")
    private String syncStatus;
    @Expose
    @SerializedName("is_mail_send")
    private String ismailsend;
    @Expose
    @SerializedName("mail_send_date")
    private String mailsenddate;
    @Expose
    @SerializedName("completion_date")
    private String completiondate;
    /**
     * The JSON key reason fills the field named remark, reached through getRemark and setRemark.
     */
    @Expose
    @SerializedName("reason")
    private String remark;
    @Expose
    @SerializedName("audit_type")
    private String audit_type;
    @Expose
    @SerializedName("city_name")
    private String city_name;
    @Expose
    @SerializedName("has_category")
    private String has_category;
    @Expose
    @SerializedName("is_cross_audit")
    private String is_cross_audit;

    @Expose
    @SerializedName("region_name")
    private String region_name;

    public String getHas_category() {
        return has_category;
    }

    public void setHas_category(String has_category) {
        this.has_category = has_category;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    /**
     * Leaves every string field null and every int field 0. Gson can use this constructor to
     * create the object before setting fields from JSON.
     */
    public V2UserAuditMaster() {
    }

    public String getAuditID() {
        return auditID;
    }

    public void setAuditID(String auditID) {
        this.auditID = auditID;
    }

    public int getAuditor_server_id() {
        return auditor_server_id;
    }

    public void setAuditor_server_id(int auditor_server_id) {
        this.auditor_server_id = auditor_server_id;
    }

    public String getIs_cross_audit() {
        return is_cross_audit;
    }

    public void setIs_cross_audit(String is_cross_audit) {
        this.is_cross_audit = is_cross_audit;
    }

    public String getAuditeeServerId() {
        return auditeeServerId;
    }

    public void setAuditeeServerId(String auditeeServerId) {
        this.auditeeServerId = auditeeServerId;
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

    public String getUamServerId() {
        return uamServerId;
    }

    public void setUamServerId(String uamServerId) {
        this.uamServerId = uamServerId;
    }

    public String getUamId() {
        return uamId;
    }

    public void setUamId(String uamId) {
        this.uamId = uamId;
    }

    public String getWeightage() {
        return Weightage;
    }

    public void setWeightage(String weightage) {
        Weightage = weightage;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getAuditorDevice() {
        return auditorDevice;
    }

    public void setAuditorDevice(String auditorDevice) {
        this.auditorDevice = auditorDevice;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getImei() {
        return Imei;
    }

    public void setImei(String imei) {
        Imei = imei;
    }

    public String getAuditedStartDate() {
        return auditedStartDate;
    }

    public void setAuditedStartDate(String auditedStartDate) {
        this.auditedStartDate = auditedStartDate;
    }

    public String getAuditedEndDate() {
        return auditedEndDate;
    }

    public void setAuditedEndDate(String auditedEndDate) {
        this.auditedEndDate = auditedEndDate;
    }

    public String getAuditCompleteFlag() {
        return auditCompleteFlag;
    }

    public void setAuditCompleteFlag(String auditCompleteFlag) {
        this.auditCompleteFlag = auditCompleteFlag;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public int getServerCreated_by() {
        return serverCreated_by;
    }

    public void setServerCreated_by(int serverCreated_by) {
        this.serverCreated_by = serverCreated_by;
    }

    public int getServerUpdated_by() {
        return serverUpdated_by;
    }

    public void setServerUpdated_by(int serverUpdated_by) {
        this.serverUpdated_by = serverUpdated_by;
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

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getIsmailsend() {
        return ismailsend;
    }

    public void setIsmailsend(String ismailsend) {
        this.ismailsend = ismailsend;
    }

    public String getMailsenddate() {
        return mailsenddate;
    }

    public void setMailsenddate(String mailsenddate) {
        this.mailsenddate = mailsenddate;
    }

    public String getCompletiondate() {
        return completiondate;
    }

    public void setCompletiondate(String completiondate) {
        this.completiondate = completiondate;
    }

    public String getAudit_type() {
        return audit_type;
    }

    public void setAudit_type(String audit_type) {
        this.audit_type = audit_type;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    /**
     * Android calls createFromParcel to rebuild a record from a Parcel, and it delegates all
     * reading to the protected constructor. newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<V2UserAuditMaster> CREATOR = new Creator<V2UserAuditMaster>() {
        @Override
        public V2UserAuditMaster createFromParcel(Parcel in) {
            return new V2UserAuditMaster(in);
        }

        @Override
        public V2UserAuditMaster[] newArray(int size) {
            return new V2UserAuditMaster[size];
        }
    };

    /**
     * Reads thirty-three values in exactly the sequence writeToParcel writes them, which is also
     * declaration order. The four readInt calls for createdBy, auditor_server_id, serverCreated_by
     * and serverUpdated_by must line up with the matching writeInt calls. Reading an int where a
     * string was written, or the reverse, misaligns every field that follows.
     */
    protected V2UserAuditMaster(Parcel in) {//read from parcel

        auditeeServerId = in.readString();
        auditID = in.readString();
        createdDate = in.readString();
        // createdBy is the first int in the sequence; after it the stream switches back to strings
        // with uamServerId.
        createdBy = in.readInt();
        uamServerId = in.readString();
        uamId = in.readString();
        Weightage = in.readString();
        Score = in.readString();
        auditor_server_id = in.readInt();
        auditorDevice = in.readString();
        ip_address = in.readString();
        userAgent = in.readString();
        Imei = in.readString();
        auditedStartDate = in.readString();
        auditedEndDate = in.readString();
        auditCompleteFlag = in.readString();
        Latitude = in.readString();
        Longitude = in.readString();
        // serverCreated_by and serverUpdated_by are read as two consecutive ints, mirroring the
        // two writeInt calls in writeToParcel.
        serverCreated_by = in.readInt();
        serverUpdated_by = in.readInt();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        updatedDate = in.readString();
        syncStatus = in.readString();
        ismailsend = in.readString();
        mailsenddate = in.readString();
        completiondate = in.readString();
        remark = in.readString();
        audit_type = in.readString();
        city_name = in.readString();
        has_category = in.readString();
        is_cross_audit = in.readString();
        region_name = in.readString();
    }
    /**
     * Returns 0 because the parcel holds only strings and ints, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The flags argument i is ignored, so the output is the same in every calling context. The int
     * fields are always written, as 0 if never set, while null strings are written as null and
     * read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {//write to parcel

        parcel.writeString(auditeeServerId);
        parcel.writeString(auditID);
        parcel.writeString(createdDate);
        parcel.writeInt(createdBy);
        parcel.writeString(uamServerId);
        parcel.writeString(uamId);
        parcel.writeString(Weightage);
        parcel.writeString(Score);
        parcel.writeInt( auditor_server_id);
        parcel.writeString(auditorDevice);
        parcel.writeString(ip_address);
        parcel.writeString(userAgent);
        parcel.writeString(Imei);
        parcel.writeString(auditedStartDate);
        parcel.writeString(auditedEndDate);
        parcel.writeString(auditCompleteFlag);
        parcel.writeString(Latitude);
        parcel.writeString(Longitude);
        parcel.writeInt(serverCreated_by);
        parcel.writeInt(serverUpdated_by);
        parcel.writeString(serverCreatedDate);
        parcel.writeString(serverUpdatedDate);
        parcel.writeString(updatedDate);
        parcel.writeString(syncStatus);
        parcel.writeString(ismailsend);
        parcel.writeString(mailsenddate);
        parcel.writeString(completiondate);
        parcel.writeString(remark);
        parcel.writeString(audit_type);
        parcel.writeString(city_name);
        parcel.writeString(has_category);
        parcel.writeString(is_cross_audit);
        // region_name is written last and read last. A new field must be added at the same
        // position in both this method and the Parcel constructor, with the same write and read
        // type.
        parcel.writeString(region_name);
    }
}
