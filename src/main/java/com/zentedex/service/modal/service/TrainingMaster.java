/*
 * Holds one training definition as fourteen strings: local and server identifiers, a name, a
 * further column value, a status, a maximum score, and created/updated user and date values for
 * device and server. It moves between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and CREATOR passes the Parcel to the protected constructor, which reads
 * them back in that same order. Objects can also be built through the full constructor, or through
 * the empty one plus setters.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainingMaster implements Parcelable {
    /**
     * The fields are package-private, so classes in this package can change them directly. Each
     * one, maxScore included, is held as text.
     */
    String ID, serverID, trainingName, trainingMasterCol, status, maxScore, serverCreatedBy, serverCreatedDate, serverUpdatedDate, serverUpdatedBy, createdBy, createdDate, updatedBy, updatedDate;

    /**
     * Leaves every field null until the setters give it a value.
     */
    public TrainingMaster(){}
    /**
     * The arguments are positional Strings, so the compiler will not catch a swap. Here createdBy
     * precedes createdDate and updatedBy precedes updatedDate, the same order the Parcel uses.
     */
    public TrainingMaster(String ID, String serverID, String trainingName, String trainingMasterCol, String status, String maxScore, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdBy, String createdDate, String updatedBy, String updatedDate) {
        this.ID = ID;
        this.serverID = serverID;
        this.trainingName = trainingName;
        this.trainingMasterCol = trainingMasterCol;
        this.status = status;
        this.maxScore = maxScore;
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
     * Mirrors writeToParcel exactly. For example, maxScore is the sixth value written, so it must
     * be the sixth read. Moving a read without moving the matching write would shift all later
     * fields by one.
     */
    protected TrainingMaster(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        trainingName = in.readString();
        trainingMasterCol = in.readString();
        status = in.readString();
        maxScore = in.readString();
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
     * Android finds this field by its exact name when unparcelling. createFromParcel calls the
     * protected constructor, and newArray allocates an array of nulls.
     */
    public static final Creator<TrainingMaster> CREATOR = new Creator<TrainingMaster>() {
        @Override
        public TrainingMaster createFromParcel(Parcel in) {
            return new TrainingMaster(in);
        }

        @Override
        public TrainingMaster[] newArray(int size) {
            return new TrainingMaster[size];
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

    public String getTrainingName() {
        return trainingName;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }

    public String getTrainingMasterCol() {
        return trainingMasterCol;
    }

    public void setTrainingMasterCol(String trainingMasterCol) {
        this.trainingMasterCol = trainingMasterCol;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the score as stored text. Nothing here parses it, bounds it, or replaces a null, so
     * any numeric use must convert and handle null itself.
     */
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
        // Zero states that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(trainingName);
        dest.writeString(trainingMasterCol);
        dest.writeString(status);
        dest.writeString(maxScore);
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
