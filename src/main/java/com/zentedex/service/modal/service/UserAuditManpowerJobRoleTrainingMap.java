/*
 * Holds a record tying an audit and a user to a role and a training item with a weightage, and
 * makes it parcelable so it can travel between Android components. writeToParcel writes the seven
 * string fields and the Parcel constructor reads them back in the same order, with CREATOR as the
 * entry point Android uses to rebuild the object.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuditManpowerJobRoleTrainingMap implements Parcelable {

    /**
     * Package-private fields, all null until set, so same-package code may assign them directly.
     */
    String ID;

    String serverID;

    String userAuditID;

    String userID;

    String roleID;

    String trainingID;

    /**
     * Stored and parcelled as plain text, with no numeric check.
     */
    String wieghtage;

    public UserAuditManpowerJobRoleTrainingMap() {

    }

    /**
     * All parameters are Strings assigned by position, so a call with its arguments out of order
     * compiles and stores the wrong values.
     */
    public UserAuditManpowerJobRoleTrainingMap(String ID, String serverID, String userAuditID, String userID, String roleID, String trainingID, String wieghtage) {
        this.ID = ID;
        this.serverID = serverID;
        this.userAuditID = userAuditID;
        this.userID = userID;
        this.roleID = roleID;
        this.trainingID = trainingID;
        this.wieghtage = wieghtage;
    }

    /**
     * Reads in the order writeToParcel writes: ID, serverID, userAuditID, userID, roleID,
     * trainingID, wieghtage. Any change must be made in both places.
     */
    protected UserAuditManpowerJobRoleTrainingMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userAuditID = in.readString();
        userID = in.readString();
        roleID = in.readString();
        trainingID = in.readString();
        wieghtage = in.readString();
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

    /**
     * Android looks this field up by name to unparcel the type, so it must stay public static
     * final.
     */
    public static final Creator<UserAuditManpowerJobRoleTrainingMap> CREATOR = new Creator<UserAuditManpowerJobRoleTrainingMap>() {
        @Override
        public UserAuditManpowerJobRoleTrainingMap createFromParcel(Parcel in) {
            return new UserAuditManpowerJobRoleTrainingMap(in);
        }

        @Override
        public UserAuditManpowerJobRoleTrainingMap[] newArray(int size) {
            return new UserAuditManpowerJobRoleTrainingMap[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero reports that no file descriptors are parcelled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(userAuditID);
        dest.writeString(userID);
        dest.writeString(roleID);
        dest.writeString(trainingID);
        dest.writeString(wieghtage);
    }
}
