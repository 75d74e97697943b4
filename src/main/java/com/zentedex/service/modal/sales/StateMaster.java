/*
 * Holds one state record as seven String values and lets Android carry it between components by
 * flattening it into a Parcel. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two methods
 * must change together. The getters and setters only read and assign fields, with no checks or
 * conversion.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class StateMaster implements Parcelable {


    /**
     * These fields have package access, so classes in this package can read and assign them
     * without the setters; all of them stay null after the no-argument constructor.
     */
    String   stateID,stateServerID,stateName,countryServerID,countryName,status,syncStatus;

    public StateMaster() {
    }

    public StateMaster(String stateID, String stateServerID, String stateName, String countryServerID, String countryName, String status, String syncStatus) {
        this.stateID = stateID;
        this.stateServerID = stateServerID;
        this.stateName = stateName;
        this.countryServerID = countryServerID;
        this.countryName = countryName;
        this.status = status;
        this.syncStatus = syncStatus;
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; if a field is added to one
     * method but not the other, every later value shifts, so syncStatus would receive the status
     * string.
     */
    protected StateMaster(Parcel in) {
        stateID = in.readString();
        stateServerID = in.readString();
        stateName = in.readString();
        countryServerID = in.readString();
        countryName = in.readString();
        status = in.readString();
        syncStatus = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so its name
     * and modifiers must stay as they are.
     */
    public static final Creator<StateMaster> CREATOR = new Creator<StateMaster>() {
        @Override
        public StateMaster createFromParcel(Parcel in) {
            return new StateMaster(in);
        }

        @Override
        public StateMaster[] newArray(int size) {
            return new StateMaster[size];
        }
    };

    public String getStateID() {
        return stateID;
    }

    public void setStateID(String stateID) {
        this.stateID = stateID;
    }

    public String getStateServerID() {
        return stateServerID;
    }

    public void setStateServerID(String stateServerID) {
        this.stateServerID = stateServerID;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getCountryServerID() {
        return countryServerID;
    }

    public void setCountryServerID(String countryServerID) {
        this.countryServerID = countryServerID;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; a null field is written as a null string and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stateID);
        dest.writeString(stateServerID);
        dest.writeString(stateName);
        dest.writeString(countryServerID);
        dest.writeString(countryName);
        dest.writeString(status);
        dest.writeString(syncStatus);
    }
}
