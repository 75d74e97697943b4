/*
 * Holds one link between an employee and a parameter, together with two score strings, and carries
 * it between Android components as a Parcelable. ManpowerDealerEmployeeMaster writes a list of
 * these with writeTypedList and rebuilds the list through this CREATOR. writeToParcel and the
 * Parcel constructor must list the six fields in the same order, because the parcel stores values
 * by position only.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ManpowerEmpParameterMap implements Parcelable {
    String ID;
    String serverID;
    String empID;
    String parameterID;
    /**
     * scoreValue and score are both kept as text; nothing here converts them to numbers or
     * compares them.
     */
    String scoreValue;
    String score;

    public static final Creator<ManpowerEmpParameterMap> CREATOR = new Creator<ManpowerEmpParameterMap>() {
        @Override
        public ManpowerEmpParameterMap createFromParcel(Parcel in) {
            return new ManpowerEmpParameterMap(in);
        }

        @Override
        public ManpowerEmpParameterMap[] newArray(int size) {
            return new ManpowerEmpParameterMap[size];
        }
    };

    public ManpowerEmpParameterMap() {
    }


    public ManpowerEmpParameterMap(String ID, String serverID, String empID, String parameterID, String scoreValue, String score) {
        this.ID = ID;
        this.serverID = serverID;
        this.empID = empID;
        this.parameterID = parameterID;
        this.scoreValue = scoreValue;
        this.score = score;
    }

    /**
     * Reads the six strings in the exact order writeToParcel writes them, and a null written for
     * any field is read back as null.
     */
    protected ManpowerEmpParameterMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        empID = in.readString();
        parameterID = in.readString();
        scoreValue = in.readString();
        score = in.readString();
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

    public String getEmpID() {
        return empID;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    public String getParameterID() {
        return parameterID;
    }

    public void setParameterID(String parameterID) {
        this.parameterID = parameterID;
    }

    public String getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(String scoreValue) {
        this.scoreValue = scoreValue;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Zero signals that no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored, and a field added here needs a matching read at the same
     * position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(serverID);
        parcel.writeString(empID);
        parcel.writeString(parameterID);
        parcel.writeString(scoreValue);
        parcel.writeString(score);
    }
}
