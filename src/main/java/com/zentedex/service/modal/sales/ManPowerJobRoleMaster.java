/*
 * Holds one job role record as fourteen strings and lets Android pass it between components by
 * flattening it into a Parcel. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two lists
 * must stay aligned. The no-argument constructor leaves every field null, while the full
 * constructor and the setters fill them. No value is checked or converted, so identifiers, scores
 * and dates all stay as text.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class ManPowerJobRoleMaster implements Parcelable {

    /**
     * Fields are package-private, so code in the same package may assign them directly; the
     * setters add no checks, so both routes store the same value.
     */
    String jobRoleID;
    String jobRoleServerID;
    String jobRoleName;
    String fieldName;
    /**
     * Kept as plain text: this class holds no reference to a parent object and does not check that
     * the value names an existing role.
     */
    String parentJobRoleID;
    String description;
    /**
     * Held as text, so a value such as "10" must be parsed by the caller before any arithmetic,
     * and a non-numeric value is accepted just the same.
     */
    String maxScore;
    String serverCreatedBy;
    String serverUpdatedBy;
    String serverCreatedDate;
    String serverUpdatedDate;
    String createdDate;
    String upDatedDate;
    String syncStatus;

    public ManPowerJobRoleMaster() {
    }

    /**
     * Arguments follow field declaration order, and every parameter is a String, so swapping two
     * arguments compiles silently and stores the values in the wrong fields.
     */
    public ManPowerJobRoleMaster(String jobRoleID, String jobRoleServerID, String jobRoleName, String fieldName, String parentJobRoleID, String description, String maxScore, String serverCreatedBy, String serverUpdatedBy, String serverCreatedDate, String serverUpdatedDate, String createdDate, String upDatedDate, String syncStatus) {
        this.jobRoleID = jobRoleID;
        this.jobRoleServerID = jobRoleServerID;
        this.jobRoleName = jobRoleName;
        this.fieldName = fieldName;
        this.parentJobRoleID = parentJobRoleID;
        this.description = description;
        this.maxScore = maxScore;
        this.serverCreatedBy = serverCreatedBy;
        this.serverUpdatedBy = serverUpdatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.createdDate = createdDate;
        this.upDatedDate = upDatedDate;
        this.syncStatus = syncStatus;
    }

    /**
     * Reads the fourteen strings in exactly the order writeToParcel wrote them; a new field needs
     * a read at the matching position here, or every later field shifts by one. A null written by
     * writeString reads back as null.
     */
    protected ManPowerJobRoleMaster(Parcel in) {
        jobRoleID = in.readString();
        jobRoleServerID = in.readString();
        jobRoleName = in.readString();
        fieldName = in.readString();
        parentJobRoleID = in.readString();
        description = in.readString();
        maxScore = in.readString();
        serverCreatedBy = in.readString();
        serverUpdatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        createdDate = in.readString();
        upDatedDate = in.readString();
        syncStatus = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public
     * static final under that name.
     */
    public static final Creator<ManPowerJobRoleMaster> CREATOR = new Creator<ManPowerJobRoleMaster>() {
        @Override
        public ManPowerJobRoleMaster createFromParcel(Parcel in) {
            return new ManPowerJobRoleMaster(in);
        }

        @Override
        public ManPowerJobRoleMaster[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the caller to fill.
            return new ManPowerJobRoleMaster[size];
        }
    };

    public String getJobRoleID() {
        return jobRoleID;
    }

    public void setJobRoleID(String jobRoleID) {
        this.jobRoleID = jobRoleID;
    }

    public String getJobRoleServerID() {
        return jobRoleServerID;
    }

    public void setJobRoleServerID(String jobRoleServerID) {
        this.jobRoleServerID = jobRoleServerID;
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

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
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

    public String getUpDatedDate() {
        return upDatedDate;
    }

    public void setUpDatedDate(String upDatedDate) {
        this.upDatedDate = upDatedDate;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which holds because only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(jobRoleID);
        parcel.writeString(jobRoleServerID);
        parcel.writeString(jobRoleName);
        parcel.writeString(fieldName);
        parcel.writeString(parentJobRoleID);
        parcel.writeString(description);
        parcel.writeString(maxScore);
        parcel.writeString(serverCreatedBy);
        parcel.writeString(serverUpdatedBy);
        parcel.writeString(serverCreatedDate);
        parcel.writeString(serverUpdatedDate);
        parcel.writeString(createdDate);
        parcel.writeString(upDatedDate);
        parcel.writeString(syncStatus);
    }
}
