/*
 * Holds one training record as fourteen strings: a local ID, a server ID, a separate training
 * identifier, its name, a status, a user identifier, and created/updated user and date values for
 * device and server. It is a Parcelable, so it can be placed in a Bundle or Intent. writeToParcel
 * emits the fields in one fixed sequence, and CREATOR hands the Parcel to the protected
 * constructor, which must consume them in that same sequence.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ManpowerTrainingMaster implements Parcelable {
    /**
     * These fields are package-private and kept as raw strings. Nothing here relates trainingID to
     * ID or serverID, or checks that any of them is present.
     */
    String ID, serverID, trainingID, trainingName, status, userID, serverCreatedBy, serverCreatedDate, serverUpdatedDate, serverUpdatedBy, createdDate, updatedDate, createdBy, updatedBy;

    /**
     * All fourteen fields start as null and are filled later through the setters.
     */
    public ManpowerTrainingMaster(){}

    /**
     * All fourteen parameters are Strings passed by position, so a swapped pair compiles silently.
     * userID sits sixth, after status, and createdDate and updatedDate come before createdBy and
     * updatedBy.
     */
    public ManpowerTrainingMaster(String ID, String serverID, String trainingID, String trainingName, String status, String userID, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String createdBy, String updatedBy) {
        this.ID = ID;
        this.serverID = serverID;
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
     * Each readString consumes the next value written by writeToParcel. Because userID is the
     * sixth write, it must stay the sixth read, and inserting a field in only one list would shift
     * every value after it.
     */
    protected ManpowerTrainingMaster(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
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
     * Android uses this static field, found by name, to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray gives back a null-filled array of the
     * requested length.
     */
    public static final Creator<ManpowerTrainingMaster> CREATOR = new Creator<ManpowerTrainingMaster>() {
        @Override
        public ManpowerTrainingMaster createFromParcel(Parcel in) {
            return new ManpowerTrainingMaster(in);
        }

        @Override
        public ManpowerTrainingMaster[] newArray(int size) {
            return new ManpowerTrainingMaster[size];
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

    @Override
    public int describeContents() {
        // Zero means the parcelled contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(serverID);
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
}
