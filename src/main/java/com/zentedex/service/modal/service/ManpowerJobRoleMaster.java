/*
 * Holds one job role master record entirely as strings: name, field name, two maximum scores,
 * parent role ID, description, status, and created and updated values in a server-prefixed set and
 * an unprefixed set. It passes this record between Android components through Parcel. The Parcel
 * constructor reads the eighteen fields in the same order writeToParcel writes them, so any change
 * on one side must be mirrored on the other. toString returns only the role name, so anything that
 * renders the object as text shows just that name.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ManpowerJobRoleMaster implements Parcelable {
    /**
     * Fields are package-private, so other classes in this package can reach them directly,
     * bypassing the setters.
     */
    String ID;
    String serverID;
    String userID;
    String jobRoleName;
    String fieldName;
    String maxAvailabilityScore;
    String maxScore;
    /**
     * The parent is stored only as an ID string with no object reference, so parcelling this class
     * never recurses.
     */
    String parentJobRoleID;
    String description;
    String status;
    String serverCreatedBy;
    String serverCreatedDate;
    String serverUpdatedDate;
    String serverUpdatedBy;
    String createdDate;
    String updatedDate;
    String createdBy;
    String updatedBy;

    /**
     * Every field starts null, so toString also returns null until a name is set.
     */
    public ManpowerJobRoleMaster(){

    }

    /**
     * The argument order equals the declaration order and the parcel order; values are stored as
     * given.
     */
    public ManpowerJobRoleMaster(String ID, String serverID, String userID, String jobRoleName, String fieldName, String maxAvailabilityScore, String maxScore, String parentJobRoleID, String description, String status, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String createdBy, String updatedBy) {
        this.ID = ID;
        this.serverID = serverID;
        this.userID = userID;
        this.jobRoleName = jobRoleName;
        this.fieldName = fieldName;
        // The maximum scores are strings that nothing here parses or bounds, so callers must
        // convert them and handle non-numeric text.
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
     * Reads strings in writeToParcel's order. A Parcel has no field tags, so a single misplaced
     * read shifts all later values; for example, swapping the createdDate and updatedDate reads
     * here alone would swap those values on every rebuilt object.
     */
    protected ManpowerJobRoleMaster(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userID = in.readString();
        jobRoleName = in.readString();
        fieldName = in.readString();
        maxAvailabilityScore = in.readString();
        maxScore = in.readString();
        parentJobRoleID = in.readString();
        description = in.readString();
        status = in.readString();
        serverCreatedBy = in.readString();
        // The server-prefixed group runs createdBy, createdDate, updatedDate, updatedBy, unlike
        // the unprefixed group's date-then-by order. Both reading and writing must keep this exact
        // sequence.
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        serverUpdatedBy = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        createdBy = in.readString();
        updatedBy = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<ManpowerJobRoleMaster> CREATOR = new Creator<ManpowerJobRoleMaster>() {
        @Override
        public ManpowerJobRoleMaster createFromParcel(Parcel in) {
            return new ManpowerJobRoleMaster(in);
        }

        @Override
        public ManpowerJobRoleMaster[] newArray(int size) {
            return new ManpowerJobRoleMaster[size];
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

    /**
     * Returns just the role name, which is null for an object built with the no-argument
     * constructor; no other field takes part in the text.
     */
    @Override
    public String toString() {
        return jobRoleName;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all eighteen strings in declaration order. writeString accepts null, so unset fields
     * cross the parcel as null and are read back the same way.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(serverID);
        parcel.writeString(userID);
        parcel.writeString(jobRoleName);
        parcel.writeString(fieldName);
        parcel.writeString(maxAvailabilityScore);
        parcel.writeString(maxScore);
        parcel.writeString(parentJobRoleID);
        parcel.writeString(description);
        parcel.writeString(status);
        parcel.writeString(serverCreatedBy);
        parcel.writeString(serverCreatedDate);
        parcel.writeString(serverUpdatedDate);
        parcel.writeString(serverUpdatedBy);
        parcel.writeString(createdDate);
        parcel.writeString(updatedDate);
        parcel.writeString(createdBy);
        parcel.writeString(updatedBy);
    }
}
