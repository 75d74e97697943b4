/*
 * Holds sixteen string values that link a user audit, auditee, field, option and topic to an
 * entered field value and a mandatory flag, along with server audit columns and a sync status. An
 * instance is filled through the empty constructor and setters, through the sixteen-argument
 * constructor, or rebuilt from a Parcel through CREATOR. writeToParcel and the Parcel constructor
 * carry all sixteen fields as strings in declaration order, so the two must always change
 * together.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuditTopicFieldMap implements Parcelable {

    /**
     * Every field is a package-private String that is null until set. No format is checked for
     * ids, dates or the mandatory flag.
     */
    String ID;
    String serverID;
    String userAuditID;
    String auditeeServerID;
    String fieldServerID;
    String optionServerID;
    String fieldValue;
    String topicSeverID;
    String isMandatory;
    String serverCreatedBy;
    String serverCreatedDate;
    String serverUpdatedDate;
    String serverUpdatedBy;
    String createdDate;
    String updatedDate;
    String syncStatus;

    /**
     * Leaves every field null so the caller can fill them through setters.
     */
    public UserAuditTopicFieldMap() {

    }

    /**
     * All arguments are Strings passed by position, so two swapped values compile without error.
     * Their order matches both the declaration order and the parcel order.
     */
    public UserAuditTopicFieldMap(String ID, String serverID, String userAuditID, String auditeeServerID, String fieldServerID, String optionServerID, String fieldValue, String topicSeverID, String isMandatory, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String syncStatus) {
        this.ID = ID;
        this.serverID = serverID;
        this.userAuditID = userAuditID;
        this.auditeeServerID = auditeeServerID;
        this.fieldServerID = fieldServerID;
        this.optionServerID = optionServerID;
        this.fieldValue = fieldValue;
        this.topicSeverID = topicSeverID;
        this.isMandatory = isMandatory;
        this.serverCreatedBy = serverCreatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.serverUpdatedBy = serverUpdatedBy;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.syncStatus = syncStatus;
    }

    /**
     * Reads the values back in the same order writeToParcel wrote them. Changing one side without
     * the other shifts every later value into the wrong field. A field that was written as null
     * reads back as null.
     */
    protected UserAuditTopicFieldMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userAuditID = in.readString();
        auditeeServerID = in.readString();
        fieldServerID = in.readString();
        optionServerID = in.readString();
        fieldValue = in.readString();
        topicSeverID = in.readString();
        isMandatory = in.readString();
        serverCreatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        serverUpdatedBy = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        syncStatus = in.readString();
    }

    /**
     * Android finds this field under the exact name CREATOR when it rebuilds instances from a
     * Parcel. newArray returns a null-filled array for the framework to fill.
     */
    public static final Creator<UserAuditTopicFieldMap> CREATOR = new Creator<UserAuditTopicFieldMap>() {
        @Override
        public UserAuditTopicFieldMap createFromParcel(Parcel in) {
            return new UserAuditTopicFieldMap(in);
        }

        @Override
        public UserAuditTopicFieldMap[] newArray(int size) {
            return new UserAuditTopicFieldMap[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, so a copy rebuilt from the parcel holds the same value in each of the
     * sixteen fields. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(userAuditID);
        dest.writeString(auditeeServerID);
        dest.writeString(fieldServerID);
        dest.writeString(optionServerID);
        dest.writeString(fieldValue);
        dest.writeString(topicSeverID);
        dest.writeString(isMandatory);
        dest.writeString(serverCreatedBy);
        dest.writeString(serverCreatedDate);
        dest.writeString(serverUpdatedDate);
        dest.writeString(serverUpdatedBy);
        dest.writeString(createdDate);
        dest.writeString(updatedDate);
        dest.writeString(syncStatus);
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

    public String getAuditeeServerID() {
        return auditeeServerID;
    }

    public void setAuditeeServerID(String auditeeServerID) {
        this.auditeeServerID = auditeeServerID;
    }

    public String getFieldServerID() {
        return fieldServerID;
    }

    public void setFieldServerID(String fieldServerID) {
        this.fieldServerID = fieldServerID;
    }

    public String getOptionServerID() {
        return optionServerID;
    }

    public void setOptionServerID(String optionServerID) {
        this.optionServerID = optionServerID;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    /**
     * The accessor names follow the field name topicSeverID exactly, so callers must use that
     * spelling.
     */
    public String getTopicSeverID() {
        return topicSeverID;
    }

    public void setTopicSeverID(String topicSeverID) {
        this.topicSeverID = topicSeverID;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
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

    public String getServerUpdatedDate() {
        return serverUpdatedDate;
    }

    public void setServerUpdatedDate(String serverUpdatedDate) {
        this.serverUpdatedDate = serverUpdatedDate;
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

    /**
     * Stored as given. This class gives no meaning to its values and does not check them.
     */
    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }
}
