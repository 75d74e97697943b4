/*
 * Holds one audit record as twenty-two nullable String fields and moves it between Android
 * components through the Parcelable contract. Values come in through the all-arguments
 * constructor, the setters or the Parcel constructor, and go out through the getters or
 * writeToParcel. No field is parsed, validated or converted, so dates, coordinates, flags and
 * identifiers keep exactly the text the caller supplied. The Parcel constructor and writeToParcel
 * walk the same fields in the same order, and CREATOR connects the two when the framework rebuilds
 * an object.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are package-private, so other classes in this package can read and write them directly
 * without the setters. Nothing here keeps the fields consistent with one another.
 */
public class UserAuditMaster implements Parcelable {

    /**
     * Every field starts as null after the no-argument constructor and may stay null; writeString
     * and readString carry a null through a parcel round trip as null.
     */
    String ID;
    String serverID;
    String auditServerID;
    String auditeeServerID;
    String auditorServerID;
    String buID;
    String auditedDevice;
    String ipAddress;
    String userAgent;
    String imei;
    String auditedStartDate;
    String auditedEndDate;
    /**
     * Stored as text rather than a boolean; this class never tests it, so whatever value is set is
     * kept and parcelled as is.
     */
    String auditCompleteFlag;
    /**
     * Latitude and longitude are strings with no numeric check, so an empty or non-numeric value
     * passes through untouched.
     */
    String latitude;
    String longitude;
    String serverCreatedBy;
    String serverCreatedDate;
    String serverUpdatedDate;
    String serverUpdatedBy;
    String createdDate;
    String updatedDate;
    String syncStatus;


    /**
     * Leaves all twenty-two fields null; callers fill them through the setters.
     */
    public UserAuditMaster() {
    }

    /**
     * All parameters are Strings and purely positional, so passing two of them in swapped order
     * still compiles. The order follows the field declarations, e.g. the third argument becomes
     * auditServerID and the last becomes syncStatus.
     */
    public UserAuditMaster(String ID, String serverID, String auditServerID, String auditeeServerID, String auditorServerID, String buID, String auditedDevice, String ipAddress, String userAgent, String imei, String auditedStartDate, String auditedEndDate, String auditCompleteFlag, String latitude, String longitude, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String syncStatus) {
        this.ID = ID;
        this.serverID = serverID;
        this.auditServerID = auditServerID;
        this.auditeeServerID = auditeeServerID;
        this.auditorServerID = auditorServerID;
        this.buID = buID;
        this.auditedDevice = auditedDevice;
        this.ipAddress = ipAddress;
        this.userAgent = userAgent;
        this.imei = imei;
        this.auditedStartDate = auditedStartDate;
        this.auditedEndDate = auditedEndDate;
        this.auditCompleteFlag = auditCompleteFlag;
        this.latitude = latitude;
        this.longitude = longitude;
        this.serverCreatedBy = serverCreatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.serverUpdatedBy = serverUpdatedBy;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.syncStatus = syncStatus;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel writes them, from ID first to
     * syncStatus last. Parcel values carry no names, so inserting, removing or moving a field on
     * only one side shifts every later value into the wrong field, e.g. imei would receive the
     * text meant for auditedStartDate.
     */
    protected UserAuditMaster(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        auditServerID = in.readString();
        auditeeServerID = in.readString();
        auditorServerID = in.readString();
        buID = in.readString();
        auditedDevice = in.readString();
        ipAddress = in.readString();
        userAgent = in.readString();
        imei = in.readString();
        auditedStartDate = in.readString();
        auditedEndDate = in.readString();
        auditCompleteFlag = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        serverCreatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        serverUpdatedBy = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        syncStatus = in.readString();
    }

    /**
     * The framework looks up this public static field named CREATOR to rebuild instances from a
     * parcel, so renaming it or making it non-static breaks unparcelling at run time.
     */
    public static final Creator<UserAuditMaster> CREATOR = new Creator<UserAuditMaster>() {
        @Override
        public UserAuditMaster createFromParcel(Parcel in) {
            return new UserAuditMaster(in);
        }

        @Override
        public UserAuditMaster[] newArray(int size) {
            return new UserAuditMaster[size];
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

    public String getAuditServerID() {
        return auditServerID;
    }

    public void setAuditServerID(String auditServerID) {
        this.auditServerID = auditServerID;
    }

    public String getAuditeeServerID() {
        return auditeeServerID;
    }

    public void setAuditeeServerID(String auditeeServerID) {
        this.auditeeServerID = auditeeServerID;
    }

    public String getAuditorServerID() {
        return auditorServerID;
    }

    public void setAuditorServerID(String auditorServerID) {
        this.auditorServerID = auditorServerID;
    }

    public String getBuID() {
        return buID;
    }

    public void setBuID(String buID) {
        this.buID = buID;
    }

    public String getAuditedDevice() {
        return auditedDevice;
    }

    public void setAuditedDevice(String auditedDevice) {
        this.auditedDevice = auditedDevice;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAuditedStartDate() {
        return auditedStartDate;
    }

    public void setAuditedStartDate(String auditedStartDate) {
        this.auditedStartDate = auditedStartDate;
    }

    public String getAuditedEndDate() {
        return auditedEndDate;
    }

    public void setAuditedEndDate(String auditedEndDate) {
        this.auditedEndDate = auditedEndDate;
    }

    public String getAuditCompleteFlag() {
        return auditCompleteFlag;
    }

    public void setAuditCompleteFlag(String auditCompleteFlag) {
        this.auditCompleteFlag = auditCompleteFlag;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }


    /**
     * Returns 0 because no field holds a file descriptor; the content is plain strings only.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored, so every field is written the same way in every case. One
     * string is written per field, twenty-two in all, and the order must mirror the Parcel
     * constructor above.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(serverID);
        parcel.writeString(auditServerID);
        parcel.writeString(auditeeServerID);
        parcel.writeString(auditorServerID);
        parcel.writeString(buID);
        parcel.writeString(auditedDevice);
        parcel.writeString(ipAddress);
        parcel.writeString(userAgent);
        parcel.writeString(imei);
        parcel.writeString(auditedStartDate);
        parcel.writeString(auditedEndDate);
        parcel.writeString(auditCompleteFlag);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
        parcel.writeString(serverCreatedBy);
        parcel.writeString(serverCreatedDate);
        parcel.writeString(serverUpdatedDate);
        parcel.writeString(serverUpdatedBy);
        parcel.writeString(createdDate);
        parcel.writeString(updatedDate);
        parcel.writeString(syncStatus);
    }
}
