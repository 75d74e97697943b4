/*
 * Holds one role record as thirteen String fields and makes it Parcelable so it can be passed
 * between Android components. Instances come from the all-argument constructor, from the setters,
 * or from CREATOR, which calls the Parcel constructor. writeToParcel produces what that
 * constructor consumes, and both list the fields in the same order, which is the only link between
 * a value in the Parcel and its field. No value is parsed or checked: dates, status and ids stay
 * as the text supplied.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class RoleMaster implements Parcelable {
    /**
     * Fields are package-private, so other classes in this package can assign them without going
     * through the setters.
     */
    String roleID;
    String roleServerID;
    String buid;
    String entitiyID;
    String roleName;
    String status;
    String serverCreatedBy;
    String serverCreatedDate;
    String serverIpdatedDate;
    String serverUpdatedBy;
    String createdDate;
    String updatedDate;
    String syncStatus;

    public RoleMaster() {
    }

    /**
     * Takes thirteen Strings in field declaration order. Because all parameters have the same
     * type, two swapped arguments compile and silently land in the wrong fields.
     */
    public RoleMaster(String roleID, String roleServerID, String buid, String entitiyID, String roleName, String status, String serverCreatedBy, String serverCreatedDate, String serverIpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String syncStatus) {
        this.roleID = roleID;
        this.roleServerID = roleServerID;
        this.buid = buid;
        this.entitiyID = entitiyID;
        this.roleName = roleName;
        this.status = status;
        this.serverCreatedBy = serverCreatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverIpdatedDate = serverIpdatedDate;
        this.serverUpdatedBy = serverUpdatedBy;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.syncStatus = syncStatus;
    }

    /**
     * Reads thirteen strings by position, in the order writeToParcel writes them, and a null
     * written there comes back as null. Inserting a field into only one of the two methods shifts
     * every later value by one; for example, syncStatus would then receive the text meant for
     * updatedDate.
     */
    protected RoleMaster(Parcel in) {
        roleID = in.readString();
        roleServerID = in.readString();
        buid = in.readString();
        entitiyID = in.readString();
        roleName = in.readString();
        status = in.readString();
        serverCreatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverIpdatedDate = in.readString();
        serverUpdatedBy = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        syncStatus = in.readString();
    }

    /**
     * Android looks this field up by its exact name when reading a RoleMaster from a Parcel, so it
     * must stay public static final.
     */
    public static final Creator<RoleMaster> CREATOR = new Creator<RoleMaster>() {
        @Override
        public RoleMaster createFromParcel(Parcel in) {
            return new RoleMaster(in);
        }

        @Override
        public RoleMaster[] newArray(int size) {
            return new RoleMaster[size];
        }
    };

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleServerID() {
        return roleServerID;
    }

    public void setRoleServerID(String roleServerID) {
        this.roleServerID = roleServerID;
    }

    public String getBuid() {
        return buid;
    }

    public void setBuid(String buid) {
        this.buid = buid;
    }

    public String getEntitiyID() {
        return entitiyID;
    }

    public void setEntitiyID(String entitiyID) {
        this.entitiyID = entitiyID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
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

    public String getServerCreatedDate() {
        return serverCreatedDate;
    }

    public void setServerCreatedDate(String serverCreatedDate) {
        this.serverCreatedDate = serverCreatedDate;
    }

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

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes roleID first and syncStatus last; flags is ignored because every field is a plain
     * String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roleID);
        dest.writeString(roleServerID);
        dest.writeString(buid);
        dest.writeString(entitiyID);
        dest.writeString(roleName);
        dest.writeString(status);
        dest.writeString(serverCreatedBy);
        dest.writeString(serverCreatedDate);
        dest.writeString(serverIpdatedDate);
        dest.writeString(serverUpdatedBy);
        dest.writeString(createdDate);
        dest.writeString(updatedDate);
        dest.writeString(syncStatus);
    }
}
