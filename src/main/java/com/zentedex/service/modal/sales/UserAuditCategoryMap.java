/*
 * Holds one row linking a user audit and an auditee to a category, as seventeen String values, and
 * makes it Parcelable. The Parcel constructor reached through CREATOR reads the strings that
 * writeToParcel wrote, so the two must keep the same field order, which is the order of the
 * declaration and the full constructor. The getters and setters only read and assign fields.
 * Values such as the parent category reference and the audit flag are kept as raw strings, and no
 * lookup or conversion happens here.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuditCategoryMap implements Parcelable {


    /**
     * There are two sets of dates: the server-prefixed by/date fields, and createdDate and
     * updatedDate without a prefix. This class never copies values between them, so each set must
     * be filled on its own.
     */
    String ID,serverID,buID,userAuditID,auditeeID,categoryServerID,categoryName,status,
            categoryParentID,isManpowerAudit,syncStatus,serverCreatedBy,serverCreatedDate,
            serverUpdatedDate,serverUpdatedBy,createdDate,
            updatedDate;

    public UserAuditCategoryMap() {
    }

    /**
     * All seventeen parameters are Strings, so arguments passed in the wrong position compile and
     * are stored in the wrong fields; keep calls aligned with this parameter order.
     */
    public UserAuditCategoryMap(String ID, String serverID, String buID, String userAuditID, String auditeeID, String categoryServerID, String categoryName, String status, String categoryParentID, String isManpowerAudit, String syncStatus, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate) {
        this.ID = ID;
        this.serverID = serverID;
        this.buID = buID;
        this.userAuditID = userAuditID;
        this.auditeeID = auditeeID;
        this.categoryServerID = categoryServerID;
        this.categoryName = categoryName;
        this.status = status;
        this.categoryParentID = categoryParentID;
        this.isManpowerAudit = isManpowerAudit;
        this.syncStatus = syncStatus;
        this.serverCreatedBy = serverCreatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.serverUpdatedBy = serverUpdatedBy;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
    }

    /**
     * The order is serverCreatedBy, serverCreatedDate, serverUpdatedDate, then serverUpdatedBy, so
     * the by and date values are not grouped in pairs; a read order that "tidies" this would no
     * longer match writeToParcel and would swap values without error.
     */
    protected UserAuditCategoryMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        buID = in.readString();
        userAuditID = in.readString();
        auditeeID = in.readString();
        categoryServerID = in.readString();
        categoryName = in.readString();
        status = in.readString();
        categoryParentID = in.readString();
        isManpowerAudit = in.readString();
        syncStatus = in.readString();
        serverCreatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        serverUpdatedBy = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR; newArray returns an array of the requested
     * size filled with nulls.
     */
    public static final Creator<UserAuditCategoryMap> CREATOR = new Creator<UserAuditCategoryMap>() {
        @Override
        public UserAuditCategoryMap createFromParcel(Parcel in) {
            return new UserAuditCategoryMap(in);
        }

        @Override
        public UserAuditCategoryMap[] newArray(int size) {
            return new UserAuditCategoryMap[size];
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

    public String getBuID() {
        return buID;
    }

    public void setBuID(String buID) {
        this.buID = buID;
    }

    public String getUserAuditID() {
        return userAuditID;
    }

    public void setUserAuditID(String userAuditID) {
        this.userAuditID = userAuditID;
    }

    public String getAuditeeID() {
        return auditeeID;
    }

    public void setAuditeeID(String auditeeID) {
        this.auditeeID = auditeeID;
    }

    public String getCategoryServerID() {
        return categoryServerID;
    }

    public void setCategoryServerID(String categoryServerID) {
        this.categoryServerID = categoryServerID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * categoryParentID is only a stored string; this class never resolves it to another category
     * object.
     */
    public String getCategoryParentID() {
        return categoryParentID;
    }

    public void setCategoryParentID(String categoryParentID) {
        this.categoryParentID = categoryParentID;
    }

    /**
     * Returns the stored text unchanged, so callers must decide how to treat values as true or
     * false, including null.
     */
    public String getIsManpowerAudit() {
        return isManpowerAudit;
    }

    public void setIsManpowerAudit(String isManpowerAudit) {
        this.isManpowerAudit = isManpowerAudit;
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
     * Returns 0 because the Parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seventeen fields in declaration order and ignores flags; a null field round-trips
     * as null, and any new field must go at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(buID);
        dest.writeString(userAuditID);
        dest.writeString(auditeeID);
        dest.writeString(categoryServerID);
        dest.writeString(categoryName);
        dest.writeString(status);
        dest.writeString(categoryParentID);
        dest.writeString(isManpowerAudit);
        dest.writeString(syncStatus);
        dest.writeString(serverCreatedBy);
        dest.writeString(serverCreatedDate);
        dest.writeString(serverUpdatedDate);
        dest.writeString(serverUpdatedBy);
        dest.writeString(createdDate);
        dest.writeString(updatedDate);
    }
}
