/*
 * Represents one option value together with the field and topic identifiers it belongs to, all
 * kept as strings. Instances are built empty and filled by setters, built in one call by the full
 * constructor, or rebuilt from a Parcel through CREATOR. CREATOR reads the six fields in the same
 * order that writeToParcel writes them.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionListMaster implements Parcelable {
    /**
     * ID and serverID are separate values; nothing here keeps them consistent with each other or
     * non-null.
     */
    String ID;
    String serverID;
    String fieldID;
    String optionValue;
    String topicID;
    String status;

    public OptionListMaster() {
    }

    /**
     * Six String parameters in declaration order, so a swapped pair such as fieldID and topicID
     * compiles without complaint.
     */
    public OptionListMaster(String ID, String serverID, String fieldID, String optionValue, String topicID, String status) {
        this.ID = ID;
        this.serverID = serverID;
        this.fieldID = fieldID;
        this.optionValue = optionValue;
        this.topicID = topicID;
        this.status = status;
    }

    /**
     * Mirrors writeToParcel field for field; if the orders differed, the option value would land
     * in fieldID, for example.
     */
    protected OptionListMaster(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        fieldID = in.readString();
        optionValue = in.readString();
        topicID = in.readString();
        status = in.readString();
    }

    public static final Creator<OptionListMaster> CREATOR = new Creator<OptionListMaster>() {
        @Override
        public OptionListMaster createFromParcel(Parcel in) {
            return new OptionListMaster(in);
        }

        @Override
        public OptionListMaster[] newArray(int size) {
            return new OptionListMaster[size];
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

    public String getFieldID() {
        return fieldID;
    }

    public void setFieldID(String fieldID) {
        this.fieldID = fieldID;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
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
        parcel.writeString(ID);
        parcel.writeString(serverID);
        parcel.writeString(fieldID);
        parcel.writeString(optionValue);
        parcel.writeString(topicID);
        parcel.writeString(status);
    }
}
