/*
 * Holds one record of string identifiers and a weight value, and lets it pass between Android
 * components as a Parcelable. Values go in through the full constructor or the setters and leave
 * through writeToParcel. CREATOR brings them back by calling the Parcel constructor, which must
 * read the six strings in exactly the order writeToParcel writes them.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ManpowerJobRoleTrainingMap implements Parcelable {
    /**
     * These fields are package-private, so classes in this package can read or change them without
     * the accessors. Every value, the weight included, is kept as text and never parsed or
     * range-checked here.
     */
    String ID, serverID, userID, roleID, trainingID, wieghtage;

    public ManpowerJobRoleTrainingMap(){}

    public ManpowerJobRoleTrainingMap(String ID, String serverID, String userID, String roleID, String trainingID, String wieghtage) {
        this.ID = ID;
        this.serverID = serverID;
        this.userID = userID;
        this.roleID = roleID;
        this.trainingID = trainingID;
        this.wieghtage = wieghtage;
    }

    /**
     * Parcel stores no field names, only a sequence. Reading out of step with writeToParcel would
     * silently put, for example, the roleID into userID. A null written by writeString reads back
     * as null, so unset fields survive the round trip.
     */
    protected ManpowerJobRoleTrainingMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userID = in.readString();
        roleID = in.readString();
        trainingID = in.readString();
        wieghtage = in.readString();
    }

    /**
     * Android finds this static field by name when it rebuilds the object, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<ManpowerJobRoleTrainingMap> CREATOR = new Creator<ManpowerJobRoleTrainingMap>() {
        @Override
        public ManpowerJobRoleTrainingMap createFromParcel(Parcel in) {
            return new ManpowerJobRoleTrainingMap(in);
        }

        @Override
        public ManpowerJobRoleTrainingMap[] newArray(int size) {
            return new ManpowerJobRoleTrainingMap[size];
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

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getTrainingID() {
        return trainingID;
    }

    public void setTrainingID(String trainingID) {
        this.trainingID = trainingID;
    }

    public String getWieghtage() {
        return wieghtage;
    }

    public void setWieghtage(String wieghtage) {
        this.wieghtage = wieghtage;
    }

    @Override
    public int describeContents() {
        // Zero declares that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(userID);
        dest.writeString(roleID);
        dest.writeString(trainingID);
        dest.writeString(wieghtage);
    }

}
