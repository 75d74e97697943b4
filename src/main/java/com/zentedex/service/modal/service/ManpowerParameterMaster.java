/*
 * Holds one parameter record as thirteen strings: local and server identifiers, a user identifier,
 * a title, a status, and created/updated user and date values for both the device and the server
 * side. It moves between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and CREATOR passes the Parcel to the protected constructor, which reads them back
 * in that same order. Any other code can fill the object through the full constructor or through
 * the empty one followed by setters.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ManpowerParameterMaster implements Parcelable {
    /**
     * The fields are package-private, so same-package code can bypass the setters. Dates and
     * status are plain strings, and no format is checked or enforced in this class.
     */
    String ID, serverID, userID, parameterTitle, status, serverCreatedBy, serverCreatedDate, serverUpdatedDate, serverUpdatedBy, createdBy, createdDate, updatedBy, updatedDate;

    /**
     * Leaves all thirteen fields null until setters or a later Parcel read fill them.
     */
    public ManpowerParameterMaster(){}

    /**
     * The arguments are positional and all are Strings, so the compiler cannot catch a swap. Here
     * createdBy comes before createdDate, while the sibling qualification class puts createdDate
     * first.
     */
    public ManpowerParameterMaster(String ID, String serverID, String userID, String parameterTitle, String status, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdBy, String createdDate, String updatedBy, String updatedDate) {
        this.ID = ID;
        this.serverID = serverID;
        this.userID = userID;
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
     * The reads mirror writeToParcel one for one. For example, the fifth read lands in status
     * because status is the fifth value written. Reordering either list without the other shifts
     * every later field.
     */
    protected ManpowerParameterMaster(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userID = in.readString();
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
     * Android looks up this static field by name when rebuilding the object. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<ManpowerParameterMaster> CREATOR = new Creator<ManpowerParameterMaster>() {
        @Override
        public ManpowerParameterMaster createFromParcel(Parcel in) {
            return new ManpowerParameterMaster(in);
        }

        @Override
        public ManpowerParameterMaster[] newArray(int size) {
            return new ManpowerParameterMaster[size];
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
        // Zero declares that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(userID);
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
