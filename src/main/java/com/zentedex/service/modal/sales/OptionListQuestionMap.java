/*
 * Links one option to one question with a weight, each held as a string, and makes the link
 * Parcelable. The Parcel constructor, reached via CREATOR, reads the five fields in the order
 * writeToParcel emits them, so both must change together.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionListQuestionMap implements Parcelable {
    String ID;
    String serverID;
    String optionID;
    String questionID;
    /**
     * Stored as text with no parsing, so a value such as "2.5" comes back as the same string; any
     * numeric use needs a conversion by the caller.
     */
    String wieghtage;

    public OptionListQuestionMap() {
    }

    public OptionListQuestionMap(String ID, String serverID, String optionID, String questionID, String wieghtage) {
        this.ID = ID;
        this.serverID = serverID;
        this.optionID = optionID;
        this.questionID = questionID;
        this.wieghtage = wieghtage;
    }

    /**
     * Five reads match the five writes; an extra or missing read would shift the remaining values
     * so that later fields take data from the wrong slot.
     */
    protected OptionListQuestionMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        optionID = in.readString();
        questionID = in.readString();
        wieghtage = in.readString();
    }

    public static final Creator<OptionListQuestionMap> CREATOR = new Creator<OptionListQuestionMap>() {
        @Override
        public OptionListQuestionMap createFromParcel(Parcel in) {
            return new OptionListQuestionMap(in);
        }

        @Override
        public OptionListQuestionMap[] newArray(int size) {
            return new OptionListQuestionMap[size];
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

    public String getOptionID() {
        return optionID;
    }

    public void setOptionID(String optionID) {
        this.optionID = optionID;
    }

    public String getQuestionID() {
        return questionID;
    }

    public void setQuestionID(String questionID) {
        this.questionID = questionID;
    }

    public String getWieghtage() {
        return wieghtage;
    }

    public void setWieghtage(String wieghtage) {
        this.wieghtage = wieghtage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(serverID);
        parcel.writeString(optionID);
        parcel.writeString(questionID);
        parcel.writeString(wieghtage);
    }
}
