/*
 * Holds one record of eighteen string values (label, name, type, value, a mandatory flag, server
 * links and creation/update stamps) and implements Parcelable so it can be passed between Android
 * components. An object is filled either through the positional constructor or through the
 * no-argument constructor and setters. writeToParcel flattens the fields in a fixed order, and
 * CREATOR rebuilds a copy with the same values through the Parcel constructor, which reads them
 * back in that same order. No value is checked or converted.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class FieldMaster  implements Parcelable {
    /**
     * All fields are package-private Strings, so classes in this package can read and write them
     * directly without the setters, and each stays null until assigned. Values such as the server
     * IDs and isMandatory are not typed, so any test on them has to be a string comparison.
     */
    String ID,serverID,label,name,type,isMandatory,value,topicServerID,questionServerID,userAuditServerID,status,serverCreatedBy,serverUpdatedBy,serverCreatedDate,serverUpdatedDate,createdDate,updatedDate,syncStatus;

    /**
     * Leaves every field null; such an object still round-trips through a Parcel, because
     * Parcel.writeString accepts null and readString returns null for it.
     */
    public FieldMaster(){}

    /**
     * Copies each argument into the field of the same name with no checks; every parameter is a
     * String, so a call that swaps two arguments still compiles and stores each value in the wrong
     * field.
     */
    public FieldMaster(String ID, String serverID, String label, String name, String type, String isMandatory, String value, String topicServerID, String questionServerID, String userAuditServerID, String status, String serverCreatedBy, String serverUpdatedBy, String serverCreatedDate, String serverUpdatedDate, String createdDate, String updatedDate, String syncStatus) {
        this.ID = ID;
        this.serverID = serverID;
        this.label = label;
        this.name = name;
        this.type = type;
        this.isMandatory = isMandatory;
        this.value = value;
        this.topicServerID = topicServerID;
        this.questionServerID = questionServerID;
        this.userAuditServerID = userAuditServerID;
        this.status = status;
        this.serverCreatedBy = serverCreatedBy;
        this.serverUpdatedBy = serverUpdatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.syncStatus = syncStatus;
    }

    /**
     * Reads the eighteen strings in exactly the order writeToParcel writes them, because a Parcel
     * keeps no field names. For example, if an extra value were written after label but not read
     * here, name would receive that extra value and every later field would shift by one.
     */
    protected FieldMaster(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        label = in.readString();
        name = in.readString();
        type = in.readString();
        isMandatory = in.readString();
        value = in.readString();
        topicServerID = in.readString();
        questionServerID = in.readString();
        userAuditServerID = in.readString();
        status = in.readString();
        serverCreatedBy = in.readString();
        serverUpdatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        syncStatus = in.readString();
    }

    /**
     * Android looks up this public static field by its exact name to rebuild instances, for
     * example when one is read back from an Intent extra or a Bundle; newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<FieldMaster> CREATOR = new Creator<FieldMaster>() {
        @Override
        public FieldMaster createFromParcel(Parcel in) {
            return new FieldMaster(in);
        }

        @Override
        public FieldMaster[] newArray(int size) {
            return new FieldMaster[size];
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the flag as text rather than a boolean; this class does not define which strings
     * mean true.
     */
    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTopicServerID() {
        return topicServerID;
    }

    public void setTopicServerID(String topicServerID) {
        this.topicServerID = topicServerID;
    }

    public String getQuestionServerID() {
        return questionServerID;
    }

    public void setQuestionServerID(String questionServerID) {
        this.questionServerID = questionServerID;
    }

    public String getUserAuditServerID() {
        return userAuditServerID;
    }

    public void setUserAuditServerID(String userAuditServerID) {
        this.userAuditServerID = userAuditServerID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServerCreatedBy() {
        return serverCreatedBy;
    }

    public void setServerCreatedBy(String serverCreatedBy) {
        this.serverCreatedBy = serverCreatedBy;
    }

    public String getServerUpdatedBy() {
        return serverUpdatedBy;
    }

    public void setServerUpdatedBy(String serverUpdatedBy) {
        this.serverUpdatedBy = serverUpdatedBy;
    }

    public String getServerCreatedDate() {
        return serverCreatedDate;
    }

    public void setServerCreatedDate(String serverCreatedDate) {
        this.serverCreatedDate = serverCreatedDate;
    }

    public String getServerUpdatedDate() {
        return serverUpdatedDate;
    }

    public void setServerUpdatedDate(String serverUpdatedDate) {
        this.serverUpdatedDate = serverUpdatedDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(serverID);
        parcel.writeString(label);
        parcel.writeString(name);
        parcel.writeString(type);
        parcel.writeString(isMandatory);
        parcel.writeString(value);
        parcel.writeString(topicServerID);
        parcel.writeString(questionServerID);
        parcel.writeString(userAuditServerID);
        parcel.writeString(status);
        parcel.writeString(serverCreatedBy);
        parcel.writeString(serverUpdatedBy);
        parcel.writeString(serverCreatedDate);
        parcel.writeString(serverUpdatedDate);
        parcel.writeString(createdDate);
        parcel.writeString(updatedDate);
        parcel.writeString(syncStatus);
    }
}
