/*
 * Holds four strings, ID, roleID, trainingID and wieghtage, and makes them Parcelable by writing
 * and reading them in declaration order, with CREATOR rebuilding instances.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class JobRoleTrainingMap implements Parcelable {
    String ID,roleID,trainingID,wieghtage;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four fields in the order the Parcel constructor reads them, so both methods must
     * change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.roleID);
        dest.writeString(this.trainingID);
        dest.writeString(this.wieghtage);
    }

    public JobRoleTrainingMap() {
    }

    /**
     * Stores the arguments as given; wieghtage stays a string and is never parsed here.
     */
    public JobRoleTrainingMap(String ID, String roleID, String trainingID, String wieghtage) {
        this.ID = ID;
        this.roleID = roleID;
        this.trainingID = trainingID;
        this.wieghtage = wieghtage;
    }

    /**
     * Reads the four strings back in write order, so any field written as null comes back null.
     */
    protected JobRoleTrainingMap(Parcel in) {
        this.ID = in.readString();
        this.roleID = in.readString();
        this.trainingID = in.readString();
        this.wieghtage = in.readString();
    }

    /**
     * The platform uses this field to rebuild instances from a Parcel, and newArray returns an
     * array of nulls.
     */
    public static final Parcelable.Creator<JobRoleTrainingMap> CREATOR = new Parcelable.Creator<JobRoleTrainingMap>() {
        @Override
        public JobRoleTrainingMap createFromParcel(Parcel source) {
            return new JobRoleTrainingMap(source);
        }

        @Override
        public JobRoleTrainingMap[] newArray(int size) {
            return new JobRoleTrainingMap[size];
        }
    };

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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
}
