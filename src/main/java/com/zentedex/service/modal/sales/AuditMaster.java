/*
 * Holds one audit definition as sixteen strings: ids, a title, three role fields, a respond flag,
 * buid, status, server and local authorship and dates, and a sync status. The class makes it
 * Parcelable so it can travel between Android components. writeToParcel and the Parcel constructor
 * walk the same sixteen-field sequence, and CREATOR connects that constructor to the framework.
 * Nothing is parsed or validated here, so every value, including dates and flags, comes back
 * exactly as it was stored, and null stays null.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class AuditMaster implements Parcelable {

    /**
     * The local id and the server id are kept as separate strings; the class never checks that
     * they agree or that either is set.
     */
    String auditID;
    String auditServerID;
    String title;
    String auditorRole;
    String auditeeRole;
    String reviewerRole;
    /**
     * A flag kept as a string rather than a boolean, so it goes through the Parcel with
     * writeString like every other field; its allowed values are not enforced here.
     */
    String allowAuditeeRespond;
    String buid;
    String status;
    /**
     * The server-side author and date fields are kept apart from createdDate and updatedDate
     * below; all of them are plain strings, so any date format is preserved unchanged.
     */
    String serverCreatedBy;
    String serverUpdatedBy;
    String serverCreatedDate;
    String serverUpdatedDate;
    String createdDate;
    String updatedDate;
    /**
     * Stored as received; this class never changes it, so any sync bookkeeping has to update it
     * through setSyncStatus.
     */
    String syncStatus;

    /**
     * Leaves all sixteen fields null, for callers that fill the object through the setters.
     */
    public AuditMaster() {
    }

    /**
     * Takes the sixteen fields in the same order as the Parcel sequence; every parameter is a
     * String, so swapping two arguments, for example createdDate and updatedDate, still compiles
     * and stores them in the wrong fields.
     */
    public AuditMaster(String auditID, String auditServerID, String title, String auditorRole, String auditeeRole, String reviewerRole, String allowAuditeeRespond, String buid, String status, String serverCreatedBy, String serverUpdatedBy, String serverCreatedDate, String serverUpdatedDate, String createdDate, String updatedDate, String syncStatus) {
        this.auditID = auditID;
        this.auditServerID = auditServerID;
        this.title = title;
        this.auditorRole = auditorRole;
        this.auditeeRole = auditeeRole;
        this.reviewerRole = reviewerRole;
        this.allowAuditeeRespond = allowAuditeeRespond;
        this.buid = buid;
        this.status = status;
        this.serverCreatedBy = serverCreatedBy;
        this.serverUpdatedBy = serverUpdatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.syncStatus = syncStatus;
    }

    /**
     * Must read in the exact order writeToParcel writes. If a field were added to writeToParcel
     * but not here, every later read would shift by one, for example status would receive
     * serverCreatedBy's value.
     */
    protected AuditMaster(Parcel in) {
        auditID = in.readString();
        auditServerID = in.readString();
        title = in.readString();
        auditorRole = in.readString();
        auditeeRole = in.readString();
        reviewerRole = in.readString();
        allowAuditeeRespond = in.readString();
        buid = in.readString();
        status = in.readString();
        serverCreatedBy = in.readString();
        serverUpdatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        syncStatus = in.readString();
    }

    /**
     * The framework looks up this public static CREATOR by name to turn a Parcel back into an
     * AuditMaster; newArray supplies typed arrays for parcelled lists.
     */
    public static final Creator<AuditMaster> CREATOR = new Creator<AuditMaster>() {
        @Override
        public AuditMaster createFromParcel(Parcel in) {
            return new AuditMaster(in);
        }

        @Override
        public AuditMaster[] newArray(int size) {
            return new AuditMaster[size];
        }
    };

    public String getAuditID() {
        return auditID;
    }

    public void setAuditID(String auditID) {
        this.auditID = auditID;
    }

    public String getAuditServerID() {
        return auditServerID;
    }

    public void setAuditServerID(String auditServerID) {
        this.auditServerID = auditServerID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuditorRole() {
        return auditorRole;
    }

    public void setAuditorRole(String auditorRole) {
        this.auditorRole = auditorRole;
    }

    public String getAuditeeRole() {
        return auditeeRole;
    }

    public void setAuditeeRole(String auditeeRole) {
        this.auditeeRole = auditeeRole;
    }

    public String getReviewerRole() {
        return reviewerRole;
    }

    public void setReviewerRole(String reviewerRole) {
        this.reviewerRole = reviewerRole;
    }

    public String getAllowAuditeeRespond() {
        return allowAuditeeRespond;
    }

    public void setAllowAuditeeRespond(String allowAuditeeRespond) {
        this.allowAuditeeRespond = allowAuditeeRespond;
    }

    public String getBuid() {
        return buid;
    }

    public void setBuid(String buid) {
        this.buid = buid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServerCreatedBy() {
        return serverCreatedBy;
    }

    public void setServerCreatedBy(String serverCreatedBy) {
        this.serverCreatedBy = serverCreatedBy;
    }

    public String getServerUpdatedBy() {
        return serverUpdatedBy;
    }

    public void setServerUpdatedBy(String serverUpdatedBy) {
        this.serverUpdatedBy = serverUpdatedBy;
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

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {

        dest.writeString(auditID);
        dest.writeString(auditServerID);
        dest.writeString(title);
        dest.writeString(auditorRole);
        dest.writeString(auditeeRole);
        dest.writeString(reviewerRole);
        dest.writeString(allowAuditeeRespond);
        dest.writeString(buid);
        dest.writeString(status);
        dest.writeString(serverCreatedBy);
        dest.writeString(serverUpdatedBy);
        dest.writeString(serverCreatedDate);
        dest.writeString(serverUpdatedDate);
        dest.writeString(createdDate);
        dest.writeString(updatedDate);
        dest.writeString(syncStatus);
    }
}
