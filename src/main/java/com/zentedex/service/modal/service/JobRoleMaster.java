/*
 * Holds one job role record as eighteen string fields, including two score limits and a parent
 * role identifier, and implements Parcelable so instances can be put in an Intent or Bundle.
 * writeToParcel writes the eighteen strings in declaration order, and the Parcel constructor reads
 * them back in that same order; CREATOR calls the constructor during unparceling. Nothing here
 * converts the scores to numbers or resolves the parent identifier to another JobRoleMaster.
 * Callers do any such work on the raw strings.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class JobRoleMaster implements Parcelable {
    /**
     * maxAvailabilityScore and maxScore are strings like the rest, so any arithmetic needs the
     * caller to parse them and to handle null or non-numeric values. parentJobRoleID is only a
     * string, and no link to another object is kept.
     */
    String ID,serverID,userID,jobRoleName,fieldName,maxAvailabilityScore,maxScore,parentJobRoleID,
            description,status,serverCreatedBy,serverCreatedDate,serverUpdatedDate,serverUpdatedBy,
            createdDate,updatedDate,createdBy,updatedBy;

    /**
     * All fields stay null until a setter or the full constructor fills them.
     */
    public JobRoleMaster() {
    }

    /**
     * Takes the eighteen values in the same order as the field declarations and the Parcel layout,
     * with no validation. All parameters are strings, so swapping two arguments still compiles and
     * silently stores values in the wrong fields.
     */
    public JobRoleMaster(String ID, String serverID, String userID, String jobRoleName, String fieldName, String maxAvailabilityScore, String maxScore, String parentJobRoleID, String description, String status, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String createdBy, String updatedBy) {
        this.ID = ID;
        this.serverID = serverID;
        this.userID = userID;
        this.jobRoleName = jobRoleName;
        this.fieldName = fieldName;
        this.maxAvailabilityScore = maxAvailabilityScore;
        this.maxScore = maxScore;
        this.parentJobRoleID = parentJobRoleID;
        this.description = description;
        this.status = status;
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
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel strings carry no names, only order, so this sequence must stay identical to the reads
     * in the Parcel constructor. For example, inserting one write before maxScore here alone would
     * make the reader store the maxScore value in parentJobRoleID.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.serverID);
        dest.writeString(this.userID);
        dest.writeString(this.jobRoleName);
        dest.writeString(this.fieldName);
        dest.writeString(this.maxAvailabilityScore);
        dest.writeString(this.maxScore);
        dest.writeString(this.parentJobRoleID);
        dest.writeString(this.description);
        dest.writeString(this.status);
        dest.writeString(this.serverCreatedBy);
        dest.writeString(this.serverCreatedDate);
        dest.writeString(this.serverUpdatedDate);
        dest.writeString(this.serverUpdatedBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.updatedDate);
        dest.writeString(this.createdBy);
        dest.writeString(this.updatedBy);
    }

    /**
     * Mirrors writeToParcel read for read, and a null written for any field comes back as null.
     */
    protected JobRoleMaster(Parcel in) {
        this.ID = in.readString();
        this.serverID = in.readString();
        this.userID = in.readString();
        this.jobRoleName = in.readString();
        this.fieldName = in.readString();
        this.maxAvailabilityScore = in.readString();
        this.maxScore = in.readString();
        this.parentJobRoleID = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        this.serverCreatedBy = in.readString();
        this.serverCreatedDate = in.readString();
        this.serverUpdatedDate = in.readString();
        this.serverUpdatedBy = in.readString();
        this.createdDate = in.readString();
        this.updatedDate = in.readString();
        this.createdBy = in.readString();
        this.updatedBy = in.readString();
    }

    /**
     * CREATOR must be public static final with this name for the platform to find it. newArray
     * returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<JobRoleMaster> CREATOR = new Parcelable.Creator<JobRoleMaster>() {
        @Override
        public JobRoleMaster createFromParcel(Parcel source) {
            return new JobRoleMaster(source);
        }

        @Override
        public JobRoleMaster[] newArray(int size) {
            return new JobRoleMaster[size];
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

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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

    /**
     * Returns the raw string, which may be null or empty. No default is applied here, unlike
     * AverageIncomeValues.getNoOfAsd.
     */
    public String getMaxAvailabilityScore() {
        return maxAvailabilityScore;
    }

    public void setMaxAvailabilityScore(String maxAvailabilityScore) {
        this.maxAvailabilityScore = maxAvailabilityScore;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    /**
     * Returns only the stored identifier string; looking up the parent role is left to the caller.
     */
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
}
