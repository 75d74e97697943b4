/*
 * Describes one user audit: its ids, the auditee and auditor names, start and end dates,
 * weightage, score and address. Gson fills it from the keys in each @SerializedName, and the
 * object can be passed between Android components as a Parcelable. All twelve fields are strings.
 * writeToParcel and the Parcel constructor move them in one fixed order, so a parcel round trip
 * returns every field.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class V2UserAuditMaster implements Parcelable {

    @SerializedName("user_audit_id")
    @Expose
    private String userAuditId;
    @SerializedName("audit_id")
    @Expose
    private String auditId;
    @SerializedName("audit_weightage")
    @Expose
    private String auditWeightage;
    @SerializedName("auditee_name")
    @Expose
    private String auditeeName;
    /**
     * Dates are kept as the raw JSON text with no parsing, so any format check or date math falls
     * to the caller.
     */
    @SerializedName("audit_start_date")
    @Expose
    private String auditStartDate;
    /**
     * The score and the weightage are strings, so a value like "85.5" needs parsing before
     * comparison or sums.
     */
    @SerializedName("audit_score")
    @Expose
    private String auditScore;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("auditee_id")
    @Expose
    private String auditeeId;
    @SerializedName("auditor_id")
    @Expose
    private String auditorId;
    @SerializedName("audit_end_date")
    @Expose
    private String auditEndDate;
    @SerializedName("audit_name")
    @Expose
    private String auditName;
    @SerializedName("auditor_name")
    @Expose
    private String auditorName;


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserAuditId() {
        return userAuditId;
    }

    public void setUserAuditId(String userAuditId) {
        this.userAuditId = userAuditId;
    }

    public String getAuditId() {
        return auditId;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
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

    public String getAuditeeId() {
        return auditeeId;
    }

    public void setAuditeeId(String auditeeId) {
        this.auditeeId = auditeeId;
    }

    public String getAuditorId() {
        return auditorId;
    }

    public void setAuditorId(String auditorId) {
        this.auditorId = auditorId;
    }

    public String getAuditStartDate() {
        return auditStartDate;
    }

    public void setAuditStartDate(String auditStartDate) {
        this.auditStartDate = auditStartDate;
    }

    public String getAuditEndDate() {
        return auditEndDate;
    }

    public void setAuditEndDate(String auditEndDate) {
        this.auditEndDate = auditEndDate;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getAuditeeName() {
        return auditeeName;
    }

    public void setAuditeeName(String auditeeName) {
        this.auditeeName = auditeeName;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }


    /**
     * Reads the twelve strings in the same order writeToParcel writes them, starting with
     * userAuditId and auditId. Swapping any two reads here, for example auditId and
     * auditWeightage, puts each value in the other's field without any error.
     */
    protected V2UserAuditMaster(Parcel in) {
        userAuditId = in.readString();
        auditId = in.readString();
        auditWeightage = in.readString();
        auditeeName = in.readString();
        auditStartDate = in.readString();
        auditScore = in.readString();
        address = in.readString();
        auditeeId = in.readString();
        auditorId = in.readString();
        auditEndDate = in.readString();
        auditName = in.readString();
        auditorName = in.readString();
    }

    /**
     * Android finds this CREATOR by name when it unparcels the class, through createFromParcel for
     * one object and newArray for arrays.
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
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here fixes the wire layout and must match the constructor above. Null
     * strings are kept as null through writeString and readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userAuditId);
        dest.writeString(auditId);
        dest.writeString(auditWeightage);
        dest.writeString(auditeeName);
        dest.writeString(auditStartDate);
        dest.writeString(auditScore);
        dest.writeString(address);
        dest.writeString(auditeeId);
        dest.writeString(auditorId);
        dest.writeString(auditEndDate);
        dest.writeString(auditName);
        dest.writeString(auditorName);
    }
}
