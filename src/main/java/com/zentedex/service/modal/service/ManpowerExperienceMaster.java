/*
 * Holds one experience entry, made up of a title with status, identifiers and two groups of audit
 * fields, all as strings, and carries it between Android components as a Parcelable. writeToParcel
 * flattens the thirteen strings in declaration order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The full constructor takes its arguments in a
 * slightly different order from the fields, so positional calls need care. No value is parsed or
 * checked, and null passes through the parcel as null.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ManpowerExperienceMaster implements Parcelable {
    /**
     * ID, serverID and userID are separate identifier strings and are written to the parcel in
     * this order.
     */
    String ID;
    String serverID;
    String userID;

    String title;
    String status;

    /**
     * The server audit fields are parcelled before the local
     * createdDate/updatedDate/createdBy/updatedBy group, and both groups must keep the same
     * relative order when reading and writing.
     */
    String serverCreatedBy;
    String serverCreatedDate;
    String serverUpdatedDate;
    String serverUpdatedBy;

    String createdDate;
    String updatedDate;
    String createdBy;
    String updatedBy;

    public static final Creator<ManpowerExperienceMaster> CREATOR = new Creator<ManpowerExperienceMaster>() {
        @Override
        public ManpowerExperienceMaster createFromParcel(Parcel in) {
            return new ManpowerExperienceMaster(in);
        }

        @Override
        public ManpowerExperienceMaster[] newArray(int size) {
            return new ManpowerExperienceMaster[size];
        }
    };


    /**
     * Leaves every field null until the setters fill it.
     */
    public ManpowerExperienceMaster() {
    }

    /**
     * The second parameter is userID and the third is serverID, the reverse of the field and
     * parcel order. A call such as new ManpowerExperienceMaster("1", "u7", "s3", ...) stores "u7"
     * in userID and "s3" in serverID.
     */
    public ManpowerExperienceMaster(String ID, String userID, String serverID, String title, String status, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String createdBy, String updatedBy) {
        this.ID = ID;
        this.serverID = serverID;
        this.userID = userID;
        this.title = title;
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
     * Reads in the write order ID, serverID, userID, not in the constructor's parameter order.
     * Reading userID before serverID here would swap the two values after every round trip.
     */
    protected ManpowerExperienceMaster(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userID = in.readString();
        title = in.readString();
        status = in.readString();
        serverCreatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        serverUpdatedBy = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        createdBy = in.readString();
        updatedBy = in.readString();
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
     * These accessors are declared after the audit ones, but userID is third in the parcel, right
     * after serverID.
     */
    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. The sequence of writes is the contract that the Parcel
     * constructor reads against, so a new field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(serverID);
        parcel.writeString(userID);
        parcel.writeString(title);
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
