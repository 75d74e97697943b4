/*
 * Holds a job-role row for an audit: identifiers, a display name, a field name, two score ceilings
 * kept as text, a status, a parent job-role reference, a description, and separate server-side and
 * local creation and update stamps. An instance is built empty, from all nineteen values, or from
 * a Parcel via CREATOR. writeToParcel flattens the fields in the same nineteen-field order that
 * the Parcel constructor reads. toString yields only jobRoleName, so any code that shows the
 * object as text sees the role name.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuditManpowerJobRoleMaster implements Parcelable {

    /**
     * Package-private like every field here, so same-package code can bypass the setters; all
     * fields start null.
     */
    String ID;

    String serverID;

    String userAuditID;

    String jobRoleID;

    String jobRoleName;

    String fieldName;

    /**
     * Both score fields are strings, and this class does no arithmetic or range check on them, so
     * any comparison must parse them first.
     */
    String maxAvailablitiyScore;

    String maxScore;

    String status;

    /**
     * Holds another job role's id as text; nothing here resolves it or checks it.
     */
    String parentJobRoleID;

    String description;

    /**
     * The four server-prefixed stamps are stored apart from the local createdDate, updatedDate,
     * createdBy and updatedBy stamps below, and nothing in this class copies one set into the
     * other.
     */
    String serverCreatedBy;

    String serverCreatedDate;

    String serverUpdatedDate;

    String serverUpdatedBy;

    String createdDate;

    String updatedDate;

    String createdBy;

    String updatedBy;

    /**
     * Creates an instance with all nineteen fields null.
     */
    public UserAuditManpowerJobRoleMaster() {


    }

    /**
     * Arguments are assigned by position and all share the type String, so swapping two arguments
     * at a call site compiles and silently stores values in the wrong fields.
     */
    public UserAuditManpowerJobRoleMaster(String ID, String serverID, String userAuditID, String jobRoleID, String jobRoleName, String fieldName, String maxAvailablitiyScore, String maxScore, String status, String parentJobRoleID, String description, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String createdBy, String updatedBy) {
        this.ID = ID;
        this.serverID = serverID;
        this.userAuditID = userAuditID;
        this.jobRoleID = jobRoleID;
        this.jobRoleName = jobRoleName;
        this.fieldName = fieldName;
        this.maxAvailablitiyScore = maxAvailablitiyScore;
        this.maxScore = maxScore;
        this.status = status;
        this.parentJobRoleID = parentJobRoleID;
        this.description = description;
        this.serverCreatedBy = serverCreatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.serverUpdatedBy = serverUpdatedBy;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.createdBy = createdBy;
        this.updatedBy = updatedBy;
    }

    /**
     * Mirrors writeToParcel field by field. With nineteen strings of the same type, an order
     * mismatch raises no error but shifts values; reading status before maxScore, for example,
     * would swap those two.
     */
    protected UserAuditManpowerJobRoleMaster(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userAuditID = in.readString();
        jobRoleID = in.readString();
        jobRoleName = in.readString();
        fieldName = in.readString();
        maxAvailablitiyScore = in.readString();
        maxScore = in.readString();
        status = in.readString();
        parentJobRoleID = in.readString();
        description = in.readString();
        serverCreatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        serverUpdatedBy = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        createdBy = in.readString();
        updatedBy = in.readString();
    }

    /**
     * Must stay public static final and be named CREATOR, because Android finds the unparcelling
     * factory by that name.
     */
    public static final Creator<UserAuditManpowerJobRoleMaster> CREATOR = new Creator<UserAuditManpowerJobRoleMaster>() {
        @Override
        public UserAuditManpowerJobRoleMaster createFromParcel(Parcel in) {
            return new UserAuditManpowerJobRoleMaster(in);
        }

        @Override
        public UserAuditManpowerJobRoleMaster[] newArray(int size) {
            // Returns an array of nulls of the requested length, which Android fills when
            // unparcelling arrays of this type.
            return new UserAuditManpowerJobRoleMaster[size];
        }
    };

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getUserAuditID() {
        return userAuditID;
    }

    public void setUserAuditID(String userAuditID) {
        this.userAuditID = userAuditID;
    }

    public String getJobRoleID() {
        return jobRoleID;
    }

    public void setJobRoleID(String jobRoleID) {
        this.jobRoleID = jobRoleID;
    }

    public String getJobRoleName() {
        return jobRoleName;
    }

    public void setJobRoleName(String jobRoleName) {
        this.jobRoleName = jobRoleName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getMaxAvailablitiyScore() {
        return maxAvailablitiyScore;
    }

    public void setMaxAvailablitiyScore(String maxAvailablitiyScore) {
        this.maxAvailablitiyScore = maxAvailablitiyScore;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getParentJobRoleID() {
        return parentJobRoleID;
    }

    public void setParentJobRoleID(String parentJobRoleID) {
        this.parentJobRoleID = parentJobRoleID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getServerCreatedBy() {
        return serverCreatedBy;
    }

    public void setServerCreatedBy(String serverCreatedBy) {
        this.serverCreatedBy = serverCreatedBy;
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

    public String getServerUpdatedBy() {
        return serverUpdatedBy;
    }

    public void setServerUpdatedBy(String serverUpdatedBy) {
        this.serverUpdatedBy = serverUpdatedBy;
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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout for the type. Any added field must go at the same
        // position here and in the Parcel constructor.
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(userAuditID);
        dest.writeString(jobRoleID);
        dest.writeString(jobRoleName);
        dest.writeString(fieldName);
        dest.writeString(maxAvailablitiyScore);
        dest.writeString(maxScore);
        dest.writeString(status);
        dest.writeString(parentJobRoleID);
        dest.writeString(description);
        dest.writeString(serverCreatedBy);
        dest.writeString(serverCreatedDate);
        dest.writeString(serverUpdatedDate);
        dest.writeString(serverUpdatedBy);
        dest.writeString(createdDate);
        dest.writeString(updatedDate);
        dest.writeString(createdBy);
        dest.writeString(updatedBy);
    }

    @Override
    public String toString() {
        // Returns null when jobRoleName has not been set, rather than a generated description.
        return jobRoleName;
    }
}
