/*
 * Carries one link from a job role ID to a parameter ID, with three scores named good, can be
 * improved and not satisfactory, all as strings, between Android components through Parcel. The
 * Parcel constructor and writeToParcel process the eight fields in one shared order, the
 * declaration order, and must be changed together.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ManpowerJobRoleParameterMap implements Parcelable {
    /**
     * Fields are package-private, so classes in this package can set them directly.
     */
    String ID;
    String serverID;
    String userID;
    String jobRoleID;
    String parameterID;
    /**
     * The three scores are kept as separate strings with no parsing and no check of how they
     * relate to one another.
     */
    String goodScore;
    String canBeImprovedScore;
    String notSatisfactoryScore;

    /**
     * Every field starts null until setters fill it.
     */
    public ManpowerJobRoleParameterMap(){

    }

    /**
     * Assigns the arguments in declaration order, with no validation or copying.
     */
    public ManpowerJobRoleParameterMap(String ID, String serverID, String userID, String jobRoleID, String parameterID, String goodScore, String canBeImprovedScore, String notSatisfactoryScore) {
        this.ID = ID;
        this.serverID = serverID;
        this.userID = userID;
        this.jobRoleID = jobRoleID;
        this.parameterID = parameterID;
        this.goodScore = goodScore;
        this.canBeImprovedScore = canBeImprovedScore;
        this.notSatisfactoryScore = notSatisfactoryScore;
    }

    /**
     * Reads in the same order writeToParcel writes; a null string written comes back as null.
     */
    protected ManpowerJobRoleParameterMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userID = in.readString();
        jobRoleID = in.readString();
        parameterID = in.readString();
        goodScore = in.readString();
        canBeImprovedScore = in.readString();
        notSatisfactoryScore = in.readString();
    }

    /**
     * Android finds this static field by name; newArray returns an array whose slots are all null.
     */
    public static final Creator<ManpowerJobRoleParameterMap> CREATOR = new Creator<ManpowerJobRoleParameterMap>() {
        @Override
        public ManpowerJobRoleParameterMap createFromParcel(Parcel in) {
            return new ManpowerJobRoleParameterMap(in);
        }

        @Override
        public ManpowerJobRoleParameterMap[] newArray(int size) {
            return new ManpowerJobRoleParameterMap[size];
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

    public String getJobRoleID() {
        return jobRoleID;
    }

    public void setJobRoleID(String jobRoleID) {
        this.jobRoleID = jobRoleID;
    }

    public String getParameterID() {
        return parameterID;
    }

    public void setParameterID(String parameterID) {
        this.parameterID = parameterID;
    }

    public String getGoodScore() {
        return goodScore;
    }

    public void setGoodScore(String goodScore) {
        this.goodScore = goodScore;
    }

    public String getCanBeImprovedScore() {
        return canBeImprovedScore;
    }

    public void setCanBeImprovedScore(String canBeImprovedScore) {
        this.canBeImprovedScore = canBeImprovedScore;
    }

    public String getNotSatisfactoryScore() {
        return notSatisfactoryScore;
    }

    public void setNotSatisfactoryScore(String notSatisfactoryScore) {
        this.notSatisfactoryScore = notSatisfactoryScore;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order, mirroring the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(serverID);
        parcel.writeString(userID);
        parcel.writeString(jobRoleID);
        parcel.writeString(parameterID);
        parcel.writeString(goodScore);
        parcel.writeString(canBeImprovedScore);
        parcel.writeString(notSatisfactoryScore);
    }
}
