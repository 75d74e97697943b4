/*
 * Holds a parameter record for an audit as fifteen strings: identifiers, a parameter title, a
 * status, and server-side and local creation and update stamps. An instance can be created empty,
 * from all fifteen values, or rebuilt by CREATOR from a Parcel. writeToParcel writes the fields in
 * the exact order the Parcel constructor reads them. The local stamps run createdBy, createdDate,
 * updatedBy, updatedDate, and the constructor, the Parcel reader and the writer all use that
 * order.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuditParameterMaster implements Parcelable {

    /**
     * Package-private and null until set, so same-package code may bypass the setters.
     */
    String ID;

    String serverID;

    String userID;

    String userAuditID;

    String parameterID;

    /**
     * Text only, with no length or presence check.
     */
    String parameterTitle;

    String status;

    String serverCreatedBy;

    String serverCreatedDate;

    String serverUpdatedDate;

    String serverUpdatedBy;

    /**
     * The local stamps are independent of the server-prefixed ones above, and nothing here keeps
     * the two sets in step.
     */
    String createdBy;

    String createdDate;

    String updatedBy;

    String updatedDate;

    /**
     * Leaves all fields null.
     */
    public UserAuditParameterMaster() {

    }

    /**
     * Values are assigned by position. Here createdBy comes before createdDate, so an argument
     * list copied from the training or job-role records would swap those two values.
     */
    public UserAuditParameterMaster(String ID, String serverID, String userID, String userAuditID, String parameterID, String parameterTitle, String status, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdBy, String createdDate, String updatedBy, String updatedDate) {
        this.ID = ID;
        this.serverID = serverID;
        this.userID = userID;
        this.userAuditID = userAuditID;
        this.parameterID = parameterID;
        this.parameterTitle = parameterTitle;
        this.status = status;
        this.serverCreatedBy = serverCreatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.serverUpdatedBy = serverUpdatedBy;
        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.updatedBy = updatedBy;
        this.updatedDate = updatedDate;
    }


    /**
     * Reads in the writer's order. A mismatch raises nothing but shifts values; swapping the
     * userID and userAuditID reads, for example, would exchange those two fields after every round
     * trip.
     */
    protected UserAuditParameterMaster(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userID = in.readString();
        userAuditID = in.readString();
        parameterID = in.readString();
        parameterTitle = in.readString();
        status = in.readString();
        serverCreatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        serverUpdatedBy = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        updatedBy = in.readString();
        updatedDate = in.readString();
    }

    /**
     * Android finds this factory by the field name CREATOR when unparcelling.
     */
    public static final Creator<UserAuditParameterMaster> CREATOR = new Creator<UserAuditParameterMaster>() {
        @Override
        public UserAuditParameterMaster createFromParcel(Parcel in) {
            return new UserAuditParameterMaster(in);
        }

        @Override
        public UserAuditParameterMaster[] newArray(int size) {
            // Returns an array of nulls of the given length.
            return new UserAuditParameterMaster[size];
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

    public String getUserAuditID() {
        return userAuditID;
    }

    public void setUserAuditID(String userAuditID) {
        this.userAuditID = userAuditID;
    }

    public String getParameterID() {
        return parameterID;
    }

    public void setParameterID(String parameterID) {
        this.parameterID = parameterID;
    }

    public String getParameterTitle() {
        return parameterTitle;
    }

    public void setParameterTitle(String parameterTitle) {
        this.parameterTitle = parameterTitle;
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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }


    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the Parcel constructor at the same
        // position, or every later field shifts by one.
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(userID);
        dest.writeString(userAuditID);
        dest.writeString(parameterID);
        dest.writeString(parameterTitle);
        dest.writeString(status);
        dest.writeString(serverCreatedBy);
        dest.writeString(serverCreatedDate);
        dest.writeString(serverUpdatedDate);
        dest.writeString(serverUpdatedBy);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(updatedBy);
        dest.writeString(updatedDate);
    }
}
