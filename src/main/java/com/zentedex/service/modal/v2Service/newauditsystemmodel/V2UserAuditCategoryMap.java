/*
 * Holds one audit-category record as seventeen plain string fields, covering identifiers, a name,
 * status and flag values, sync state and creator/updater and date values, with no parsing or
 * validation. An instance is filled through the full constructor, through setters after the empty
 * constructor, or rebuilt from a Parcel. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. Android uses CREATOR to rebuild instances
 * that were passed between components.
 */
package com.zentedex.service.modal.v2Service.newauditsystemmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class V2UserAuditCategoryMap implements Parcelable {

    /**
     * All seventeen fields are package-private strings and any of them may be null. The Parcel
     * calls below carry a null string through as null.
     */
    String ID,serverID,buID,userAuditID,auditeeID,categoryServerID,categoryName,status,categoryParentID
            ,isManpowerAudit,syncStatus,serverCreatedBy,serverCreatedDate,serverUpdatedDate,serverUpdatedBy,
            createdDate,updatedDate;

    /**
     * Leaves every field null, so values must be supplied through the setters.
     */
    public V2UserAuditCategoryMap() {
    }

    /**
     * The arguments follow the field declaration order. Because every parameter is a String, two
     * swapped arguments still compile and are silently stored in the wrong fields.
     */
    public V2UserAuditCategoryMap( String ID, String serverID, String buID, String userAuditID, String auditeeID, String categoryServerID, String categoryName, String status, String categoryParentID, String isManpowerAudit, String syncStatus, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate) {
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
     * Reads the fields in exactly the order writeToParcel writes them, from ID to updatedDate.
     * Adding, removing or reordering a field must be done identically in both places, or every
     * later value shifts into the wrong field.
     */
    protected V2UserAuditCategoryMap(Parcel in) {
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
     * The accessors below read and assign fields directly, with no checks.
     */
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

    public String getCategoryParentID() {
        return categoryParentID;
    }

    public void setCategoryParentID(String categoryParentID) {
        this.categoryParentID = categoryParentID;
    }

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
     * Android looks up this public static final field by the name CREATOR to unparcel the type.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Creator<V2UserAuditCategoryMap> CREATOR = new Creator<V2UserAuditCategoryMap>() {
        @Override
        public V2UserAuditCategoryMap createFromParcel(Parcel in) {
            return new V2UserAuditCategoryMap(in);
        }

        @Override
        public V2UserAuditCategoryMap[] newArray(int size) {
            return new V2UserAuditCategoryMap[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all seventeen strings in declaration order, which the Parcel constructor mirrors. The
     * flags argument is not used because only strings are written.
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
