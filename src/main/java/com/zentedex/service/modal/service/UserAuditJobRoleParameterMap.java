/*
 * Carries one mapping of an audit, a parameter and a job role to three score strings for good, can
 * be improved and not satisfactory, and implements Parcelable so it can be written to and rebuilt
 * from a Parcel. writeToParcel and the protected Parcel constructor, reached through CREATOR, walk
 * the same eight fields in the same order. Scores are kept as text with no parsing or range check
 * here, so any caller that needs numbers must convert them itself.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuditJobRoleParameterMap implements Parcelable {
    /**
     * Every field is a String, including the three scores, and each is package-private.
     */
    String ID;
    String serverID;
    String userAuditID;
    String parameterID;
    String jobRoleID;
    String goodScore;
    String canBeImprovedScore;
    String notSatisfactoryScore;

    /**
     * The arguments run ID, serverID, userAuditID, parameterID, jobRoleID, then the three scores.
     * Swapping two String arguments still compiles, so each call site must keep this order.
     */
    public UserAuditJobRoleParameterMap(String ID, String serverID, String userAuditID, String parameterID, String jobRoleID, String goodScore, String canBeImprovedScore, String notSatisfactoryScore) {
        this.ID = ID;
        this.serverID = serverID;
        this.userAuditID = userAuditID;
        this.parameterID = parameterID;
        this.jobRoleID = jobRoleID;
        this.goodScore = goodScore;
        this.canBeImprovedScore = canBeImprovedScore;
        this.notSatisfactoryScore = notSatisfactoryScore;
    }

    /**
     * The read order mirrors writeToParcel exactly. If the two differ, the result is silent
     * misplacement rather than an error, for example the jobRoleID text ending up in parameterID.
     */
    protected UserAuditJobRoleParameterMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userAuditID = in.readString();
        parameterID = in.readString();
        jobRoleID = in.readString();
        goodScore = in.readString();
        canBeImprovedScore = in.readString();
        notSatisfactoryScore = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR, so its name and its public static modifiers
     * must stay as they are.
     */
    public static final Creator<UserAuditJobRoleParameterMap> CREATOR = new Creator<UserAuditJobRoleParameterMap>() {
        @Override
        public UserAuditJobRoleParameterMap createFromParcel(Parcel in) {
            return new UserAuditJobRoleParameterMap(in);
        }

        @Override
        public UserAuditJobRoleParameterMap[] newArray(int size) {
            // Supplies a correctly typed array when several objects are unparceled together; all
            // slots start null.
            return new UserAuditJobRoleParameterMap[size];
        }
    };

    /**
     * Leaves all eight fields null until the setters fill them.
     */
    public UserAuditJobRoleParameterMap() {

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

    public String getParameterID() {
        return parameterID;
    }

    public void setParameterID(String parameterID) {
        this.parameterID = parameterID;
    }

    public String getJobRoleID() {
        return jobRoleID;
    }

    public void setJobRoleID(String jobRoleID) {
        this.jobRoleID = jobRoleID;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a score left unset is read back as null, not as an empty
        // string.
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(userAuditID);
        dest.writeString(parameterID);
        dest.writeString(jobRoleID);
        dest.writeString(goodScore);
        dest.writeString(canBeImprovedScore);
        dest.writeString(notSatisfactoryScore);
    }

    @Override
    public int describeContents() {
        // Returns zero because the object carries only strings and no file descriptors.
        return 0;
    }
}
