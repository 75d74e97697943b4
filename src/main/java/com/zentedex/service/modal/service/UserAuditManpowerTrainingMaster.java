/*
 * Holds a training-item record for an audit as strings: identifiers, a training name, a status, a
 * user reference, and two sets of creation and update stamps, one server-prefixed and one local.
 * The Parcel constructor and writeToParcel go through the same fifteen fields in the same order,
 * so an instance survives a round trip through CREATOR. The accessors sit after the parcel code,
 * and each one only reads or replaces a single field.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuditManpowerTrainingMaster implements Parcelable {

    /**
     * Fields have package access, so code in this package may set them without the setters; each
     * one is null until assigned.
     */
    String ID;

    String serverID;

    String userAuditID;

    String trainingID;

    String trainingName;

    /**
     * Held as free text; this class gives no meaning to particular values.
     */
    String status;

    String userID;

    /**
     * The server stamps here and the local stamps below are independent fields, so updating one
     * set leaves the other unchanged.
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
     * Produces an instance with all fifteen fields null, to be filled through the setters.
     */
    public UserAuditManpowerTrainingMaster() {


    }

    /**
     * Takes fifteen Strings by position. Because every parameter is a String, misordered arguments
     * compile and land in the wrong fields.
     */
    public UserAuditManpowerTrainingMaster(String ID, String serverID, String userAuditID, String trainingID, String trainingName, String status, String userID, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String createdBy, String updatedBy) {
        this.ID = ID;
        this.serverID = serverID;
        this.userAuditID = userAuditID;
        this.trainingID = trainingID;
        this.trainingName = trainingName;
        this.status = status;
        this.userID = userID;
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
     * Reads the fifteen strings in the sequence writeToParcel emits, because a Parcel stores no
     * field names. If a new write were added after trainingID but not read here, trainingName
     * would receive the new value and status would receive trainingName.
     */
    protected UserAuditManpowerTrainingMaster(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userAuditID = in.readString();
        trainingID = in.readString();
        trainingName = in.readString();
        status = in.readString();
        userID = in.readString();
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
     * Must stay public, static, final and named CREATOR for Android to rebuild instances.
     */
    public static final Creator<UserAuditManpowerTrainingMaster> CREATOR = new Creator<UserAuditManpowerTrainingMaster>() {
        @Override
        public UserAuditManpowerTrainingMaster createFromParcel(Parcel in) {
            return new UserAuditManpowerTrainingMaster(in);
        }

        @Override
        public UserAuditManpowerTrainingMaster[] newArray(int size) {
            return new UserAuditManpowerTrainingMaster[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero indicates that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is ignored. Every field is written as a string, and null values are
        // written and read back as null.
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(userAuditID);
        dest.writeString(trainingID);
        dest.writeString(trainingName);
        dest.writeString(status);
        dest.writeString(userID);
        dest.writeString(serverCreatedBy);
        dest.writeString(serverCreatedDate);
        dest.writeString(serverUpdatedDate);
        dest.writeString(serverUpdatedBy);
        dest.writeString(createdDate);
        dest.writeString(updatedDate);
        dest.writeString(createdBy);
        dest.writeString(updatedBy);
    }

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

    public String getTrainingID() {
        return trainingID;
    }

    public void setTrainingID(String trainingID) {
        this.trainingID = trainingID;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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
