/*
 * Holds one sync record as seven String values and makes it Parcelable, so a record can be put
 * into an Intent or Bundle and rebuilt on the other side. The Parcel constructor reached through
 * CREATOR reads back the strings that writeToParcel wrote, in the same order. The getters and
 * setters do nothing beyond plain field access.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class SyncMaster implements Parcelable {


    /**
     * The date and time fields are kept as raw Strings: no format is checked here, and any parsing
     * or comparison is left to callers.
     */
    String syncID,syncUserID,tableName,lastTimeSynced,createdDate,updatedDate,syncStatus;

    public SyncMaster() {
    }

    public SyncMaster(String syncID, String syncUserID, String tableName, String lastTimeSynced, String createdDate, String updatedDate, String syncStatus) {
        this.syncID = syncID;
        this.syncUserID = syncUserID;
        this.tableName = tableName;
        this.lastTimeSynced = lastTimeSynced;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.syncStatus = syncStatus;
    }

    /**
     * Must mirror the write order in writeToParcel; moving one line, such as lastTimeSynced,
     * silently swaps values between fields instead of failing.
     */
    protected SyncMaster(Parcel in) {
        syncID = in.readString();
        syncUserID = in.readString();
        tableName = in.readString();
        lastTimeSynced = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        syncStatus = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name; newArray returns an array of the
     * requested size holding only nulls.
     */
    public static final Creator<SyncMaster> CREATOR = new Creator<SyncMaster>() {
        @Override
        public SyncMaster createFromParcel(Parcel in) {
            return new SyncMaster(in);
        }

        @Override
        public SyncMaster[] newArray(int size) {
            return new SyncMaster[size];
        }
    };

    public String getSyncID() {
        return syncID;
    }

    public void setSyncID(String syncID) {
        this.syncID = syncID;
    }

    public String getSyncUserID() {
        return syncUserID;
    }

    public void setSyncUserID(String syncUserID) {
        this.syncUserID = syncUserID;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getLastTimeSynced() {
        return lastTimeSynced;
    }

    public void setLastTimeSynced(String lastTimeSynced) {
        this.lastTimeSynced = lastTimeSynced;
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
        return 0;
    }

    /**
     * flags is not used; each of the seven fields is written once, nulls included, in declaration
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(syncID);
        dest.writeString(syncUserID);
        dest.writeString(tableName);
        dest.writeString(lastTimeSynced);
        dest.writeString(createdDate);
        dest.writeString(updatedDate);
        dest.writeString(syncStatus);
    }
}
