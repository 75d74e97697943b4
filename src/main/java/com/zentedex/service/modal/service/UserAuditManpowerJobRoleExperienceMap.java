/*
 * Holds one record linking an audit, a job role and an experience entry with a weightage, all kept
 * as strings, and lets Android pass it between components through a Parcel. writeToParcel emits
 * the six fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two must change together.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuditManpowerJobRoleExperienceMap implements Parcelable {

    /**
     * Fields are package-private, so classes in this package can assign them without the setters,
     * and every field starts as null.
     */
    String ID;

    String userAuditID;

    String serverID;

    String jobRoleID;

    String experienceID;

    /**
     * Kept as text; nothing here parses it or checks that it is a number.
     */
    String weightage;

    /**
     * Leaves every field null, for callers that fill the record through the setters.
     */
    public UserAuditManpowerJobRoleExperienceMap() {


    }

    public UserAuditManpowerJobRoleExperienceMap(String ID, String userAuditID, String serverID, String jobRoleID, String experienceID, String weightage) {
        this.ID = ID;
        this.userAuditID = userAuditID;
        this.serverID = serverID;
        this.jobRoleID = jobRoleID;
        this.experienceID = experienceID;
        this.weightage = weightage;
    }

    /**
     * Reads strings in the exact sequence writeToParcel wrote them. The Parcel holds no field
     * names, so a reordered read would put, for example, the serverID value into userAuditID.
     */
    protected UserAuditManpowerJobRoleExperienceMap(Parcel in) {
        ID = in.readString();
        userAuditID = in.readString();
        serverID = in.readString();
        jobRoleID = in.readString();
        experienceID = in.readString();
        weightage = in.readString();
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUserAuditID() {
        return userAuditID;
    }

    public void setUserAuditID(String userAuditID) {
        this.userAuditID = userAuditID;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getJobRoleID() {
        return jobRoleID;
    }

    public void setJobRoleID(String jobRoleID) {
        this.jobRoleID = jobRoleID;
    }

    public String getExperienceID() {
        return experienceID;
    }

    public void setExperienceID(String experienceID) {
        this.experienceID = experienceID;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }


    /**
     * Android finds this public static final field by name when unparcelling, so renaming it or
     * making it non-static breaks rebuilding these records from a Parcel.
     */
    public static final Creator<UserAuditManpowerJobRoleExperienceMap> CREATOR = new Creator<UserAuditManpowerJobRoleExperienceMap>() {
        @Override
        public UserAuditManpowerJobRoleExperienceMap createFromParcel(Parcel in) {
            return new UserAuditManpowerJobRoleExperienceMap(in);
        }

        @Override
        public UserAuditManpowerJobRoleExperienceMap[] newArray(int size) {
            return new UserAuditManpowerJobRoleExperienceMap[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero reports that the parcelled contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(userAuditID);
        dest.writeString(serverID);
        dest.writeString(jobRoleID);
        dest.writeString(experienceID);
        dest.writeString(weightage);
    }
}
