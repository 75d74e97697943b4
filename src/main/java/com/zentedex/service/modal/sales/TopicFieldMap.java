/*
 * Holds one topic-to-field mapping row as six String values and makes it Parcelable. The Parcel
 * constructor reached through CREATOR restores the strings that writeToParcel wrote, so both must
 * list the fields in the same order. The getters and setters only read and assign fields.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicFieldMap implements Parcelable {


    /**
     * isMandatory is a String, not a boolean, so whatever text is set is stored and parcelled
     * unchanged, and callers must interpret it.
     */
    String ID,serverID,topicServerID,fieldServerID,isMandatory,syncStatus;

    public TopicFieldMap() {
    }

    public TopicFieldMap(String ID, String serverID, String topicServerID, String fieldServerID, String isMandatory, String syncStatus) {
        this.ID = ID;
        this.serverID = serverID;
        this.topicServerID = topicServerID;
        this.fieldServerID = fieldServerID;
        this.isMandatory = isMandatory;
        this.syncStatus = syncStatus;
    }

    /**
     * Reads six strings in the order writeToParcel writes them; a mismatch fails without an error
     * and only puts values into the wrong fields.
     */
    protected TopicFieldMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        topicServerID = in.readString();
        fieldServerID = in.readString();
        isMandatory = in.readString();
        syncStatus = in.readString();
    }

    public static final Creator<TopicFieldMap> CREATOR = new Creator<TopicFieldMap>() {
        @Override
        public TopicFieldMap createFromParcel(Parcel in) {
            return new TopicFieldMap(in);
        }

        @Override
        public TopicFieldMap[] newArray(int size) {
            return new TopicFieldMap[size];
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

    public String getTopicServerID() {
        return topicServerID;
    }

    public void setTopicServerID(String topicServerID) {
        this.topicServerID = topicServerID;
    }

    public String getFieldServerID() {
        return fieldServerID;
    }

    public void setFieldServerID(String fieldServerID) {
        this.fieldServerID = fieldServerID;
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

    /**
     * Returns 0 because only strings are written and no file descriptors are placed in the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; a field that is null is written as null and is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(topicServerID);
        dest.writeString(fieldServerID);
        dest.writeString(isMandatory);
        dest.writeString(syncStatus);
    }
}
