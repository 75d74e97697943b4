/*
 * Pairs a question server ID with a field server ID, plus a mandatory flag and a sync status, all
 * as strings, and makes the pair Parcelable. CREATOR rebuilds it by reading the six fields in the
 * exact order writeToParcel writes them. The setters and the full constructor store values as
 * given.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionFieldMap implements Parcelable {
    String ID;
    String serverID;
    String qServerID;
    String fServerID;
    /**
     * The flag is text, not a boolean; nothing here defines which strings mean mandatory, so any
     * comparison is left to the caller.
     */
    String isMandatory;
    String syncStatus;

    public QuestionFieldMap() {
    }

    /**
     * Parameters follow declaration order, with qServerID before fServerID; both are Strings, so a
     * swap would not be caught.
     */
    public QuestionFieldMap(String ID, String serverID, String qServerID, String fServerID, String isMandatory, String syncStatus) {
        this.ID = ID;
        this.serverID = serverID;
        this.qServerID = qServerID;
        this.fServerID = fServerID;
        this.isMandatory = isMandatory;
        this.syncStatus = syncStatus;
    }

    /**
     * Reads the fields back in write order, and null strings survive the round trip as null.
     */
    protected QuestionFieldMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        qServerID = in.readString();
        fServerID = in.readString();
        isMandatory = in.readString();
        syncStatus = in.readString();
    }

    public static final Creator<QuestionFieldMap> CREATOR = new Creator<QuestionFieldMap>() {
        @Override
        public QuestionFieldMap createFromParcel(Parcel in) {
            return new QuestionFieldMap(in);
        }

        @Override
        public QuestionFieldMap[] newArray(int size) {
            return new QuestionFieldMap[size];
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

    public String getqServerID() {
        return qServerID;
    }

    public void setqServerID(String qServerID) {
        this.qServerID = qServerID;
    }

    public String getfServerID() {
        return fServerID;
    }

    public void setfServerID(String fServerID) {
        this.fServerID = fServerID;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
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

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(serverID);
        parcel.writeString(qServerID);
        parcel.writeString(fServerID);
        parcel.writeString(isMandatory);
        parcel.writeString(syncStatus);
    }
}
