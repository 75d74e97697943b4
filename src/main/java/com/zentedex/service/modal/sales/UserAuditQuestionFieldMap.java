/*
 * Carries one stored value for a dynamic field attached to an audit question and topic, as 15
 * String fields that can be passed between Android components through a Parcel. Instances come
 * from the no-arg constructor plus setters, from the all-field constructor, or from CREATOR, which
 * calls the protected Parcel constructor. writeToParcel and that constructor move all 15 fields in
 * the declared order, so a round trip returns every value, null included.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuditQuestionFieldMap implements Parcelable {

    /**
     * This is the public static field Android uses to rebuild instances. createFromParcel
     * delegates to the protected constructor, and newArray returns an array whose slots are all
     * null.
     */
    public static final Creator<UserAuditQuestionFieldMap> CREATOR = new Creator<UserAuditQuestionFieldMap>() {
        @Override
        public UserAuditQuestionFieldMap createFromParcel(Parcel in) {
            return new UserAuditQuestionFieldMap(in);
        }

        @Override
        public UserAuditQuestionFieldMap[] newArray(int size) {
            return new UserAuditQuestionFieldMap[size];
        }
    };
    /**
     * All values, including the isMand flag and the dates, are plain Strings; nothing here parses
     * or validates them. Every field is package-private, so code in the same package can bypass
     * the setters.
     */
    String ID,serverID,userAuditID,queServerID, topicServerID,fieldServerID,isMand, fieldValue, syncStatus, serverCreatedBy, serverCreatedDate,
            serverIpdatedDate, serverUpdatedBy, createdDate, updatedDate;

    /**
     * Leaves all 15 fields null until the setters fill them.
     */
    public UserAuditQuestionFieldMap() {
    }

    /**
     * Parameters follow the field declaration order. With 15 String parameters in a row, a swapped
     * pair compiles without error and lands in the wrong field.
     */
    public UserAuditQuestionFieldMap(String ID, String serverID, String userAuditID, String queServerID, String topicServerID, String fieldServerID, String isMand, String fieldValue, String syncStatus, String serverCreatedBy, String serverCreatedDate, String serverIpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate) {
        this.ID = ID;
        this.serverID = serverID;
        this.userAuditID = userAuditID;
        this.queServerID = queServerID;
        this.topicServerID = topicServerID;
        this.fieldServerID = fieldServerID;
        this.isMand = isMand;
        this.fieldValue = fieldValue;
        this.syncStatus = syncStatus;
        this.serverCreatedBy = serverCreatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverIpdatedDate = serverIpdatedDate;
        this.serverUpdatedBy = serverUpdatedBy;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
    }

    /**
     * Reads fields in the exact sequence writeToParcel writes them. A Parcel stores no names, so
     * changing one side without the other shifts every later value into the wrong field.
     */
    protected UserAuditQuestionFieldMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userAuditID = in.readString();
        queServerID = in.readString();
        topicServerID = in.readString();
        fieldServerID = in.readString();
        isMand = in.readString();
        fieldValue = in.readString();
        syncStatus = in.readString();
        serverCreatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverIpdatedDate = in.readString();
        serverUpdatedBy = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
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

    public String getUserAuditID() {
        return userAuditID;
    }

    public void setUserAuditID(String userAuditID) {
        this.userAuditID = userAuditID;
    }

    public String getQueServerID() {
        return queServerID;
    }

    public void setQueServerID(String queServerID) {
        this.queServerID = queServerID;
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

    public String getIsMand() {
        return isMand;
    }

    public void setIsMand(String isMand) {
        this.isMand = isMand;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getServerCreatedBy() {
        return serverCreatedBy;
    }

    public void setServerCreatedBy(String serverCreatedBy) {
        this.serverCreatedBy = serverCreatedBy;
    }

    public String getServerCreatedDate() {
        return serverCreatedDate;
    }

    public void setServerCreatedDate(String serverCreatedDate) {
        this.serverCreatedDate = serverCreatedDate;
    }

    /**
     * The accessor keeps the field's spelling serverIpdatedDate; callers must use that name.
     */
    public String getServerIpdatedDate() {
        return serverIpdatedDate;
    }

    public void setServerIpdatedDate(String serverIpdatedDate) {
        this.serverIpdatedDate = serverIpdatedDate;
    }

    public String getServerUpdatedBy() {
        return serverUpdatedBy;
    }

    public void setServerUpdatedBy(String serverUpdatedBy) {
        this.serverUpdatedBy = serverUpdatedBy;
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

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the contract for the Parcel constructor. Null strings are written and read
        // back as null. The flags argument i is not used.
        parcel.writeString(ID);
        parcel.writeString(serverID);
        parcel.writeString(userAuditID);
        parcel.writeString(queServerID);
        parcel.writeString(topicServerID);
        parcel.writeString(fieldServerID);
        parcel.writeString(isMand);
        parcel.writeString(fieldValue);
        parcel.writeString(syncStatus);
        parcel.writeString(serverCreatedBy);
        parcel.writeString(serverCreatedDate);
        parcel.writeString(serverIpdatedDate);
        parcel.writeString(serverUpdatedBy);
        parcel.writeString(createdDate);
        parcel.writeString(updatedDate);
    }
}
