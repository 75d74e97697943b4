/*
 * Holds one city record as five strings: a local id, a server id, a state id, a name and a status.
 * The class is Parcelable so it can travel between Android components. writeToParcel writes the
 * five fields in declaration order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class CityMaster implements Parcelable {
    String cityID;
    String cityServerID;
    String stateID;
    String cityName;
    String status;

    public CityMaster() {
    }

    /**
     * All five parameters are Strings, so passing stateID and cityName in swapped positions
     * compiles and stores each value in the other field.
     */
    public CityMaster(String cityID, String cityServerID, String stateID, String cityName, String status) {
        this.cityID = cityID;
        this.cityServerID = cityServerID;
        this.stateID = stateID;
        this.cityName = cityName;
        this.status = status;
    }

    /**
     * Reads in the exact order writeToParcel writes; inserting a sixth field in only one of the
     * two would shift every later value, for example cityName would get status.
     */
    protected CityMaster(Parcel in) {
        cityID = in.readString();
        cityServerID = in.readString();
        stateID = in.readString();
        cityName = in.readString();
        status = in.readString();
    }

    /**
     * The framework looks up this static CREATOR by name when rebuilding a CityMaster from a
     * Parcel.
     */
    public static final Creator<CityMaster> CREATOR = new Creator<CityMaster>() {
        @Override
        public CityMaster createFromParcel(Parcel in) {
            return new CityMaster(in);
        }

        @Override
        public CityMaster[] newArray(int size) {
            return new CityMaster[size];
        }
    };

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getCityServerID() {
        return cityServerID;
    }

    public void setCityServerID(String cityServerID) {
        this.cityServerID = cityServerID;
    }

    public String getStateID() {
        return stateID;
    }

    public void setStateID(String stateID) {
        this.stateID = stateID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(cityID);
        parcel.writeString(cityServerID);
        parcel.writeString(stateID);
        parcel.writeString(cityName);
        parcel.writeString(status);
    }
}
