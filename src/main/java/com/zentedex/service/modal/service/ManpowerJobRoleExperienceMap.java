/*
 * Carries one mapping between a job role ID and an experience ID, with its weightage, all as
 * strings, between Android components through Parcel. writeToParcel and the Parcel constructor
 * handle the five fields in the same order. That order must stay identical on both sides, because
 * a Parcel stores values without names.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ManpowerJobRoleExperienceMap implements Parcelable {
    String ID;
    String serverID;
    String jobRoleID;
    String experienceID;
    String weightage;
    /**
     * Leaves all five fields null until setters fill them.
     */
    public ManpowerJobRoleExperienceMap(){

    }

    /**
     * Stores the arguments as given; the weightage is kept as text and not parsed or checked.
     */
    public ManpowerJobRoleExperienceMap(String ID, String serverID, String jobRoleID, String experienceID, String weightage) {
        this.ID = ID;
        this.serverID = serverID;
        this.jobRoleID = jobRoleID;
        this.experienceID = experienceID;
        this.weightage = weightage;
    }

    /**
     * Reads back in writeToParcel's order; a null string written comes back as null.
     */
    protected ManpowerJobRoleExperienceMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        jobRoleID = in.readString();
        experienceID = in.readString();
        weightage = in.readString();
    }

    /**
     * Android locates this static field by name to rebuild single instances and typed arrays.
     */
    public static final Creator<ManpowerJobRoleExperienceMap> CREATOR = new Creator<ManpowerJobRoleExperienceMap>() {
        @Override
        public ManpowerJobRoleExperienceMap createFromParcel(Parcel in) {
            return new ManpowerJobRoleExperienceMap(in);
        }

        @Override
        public ManpowerJobRoleExperienceMap[] newArray(int size) {
            return new ManpowerJobRoleExperienceMap[size];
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(serverID);
        parcel.writeString(jobRoleID);
        parcel.writeString(experienceID);
        parcel.writeString(weightage);
    }
}
