/*
 * Holds one qualification record as twelve strings: identifiers, the qualification text, a status,
 * and created/updated user and date values for device and server. It passes between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must list the fields in the
 * same order, and CREATOR joins them by calling that constructor. toString returns only the
 * qualification text, so code that shows the object through toString sees that text alone.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ManpowerQualificationMaster implements Parcelable {
    /**
     * The fields are package-private, so classes in this package can read or set them without the
     * accessors. Every value is stored as unparsed text.
     */
    String ID, serverID, qualification, status, serverCreatedBy, serverCreatedDate, serverUpdatedDate, serverUpdatedBy, createdDate, updatedDate, createdBy, updatedBy;

    /**
     * All twelve fields stay null until the setters assign them.
     */
    public ManpowerQualificationMaster(){}
    /**
     * The arguments are positional and all are Strings. Here the order is createdDate,
     * updatedDate, createdBy, updatedBy, which differs from the parameter class, so callers must
     * follow this signature and not a sibling's.
     */
    public ManpowerQualificationMaster(String ID, String serverID, String qualification, String status, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String createdBy, String updatedBy) {
        this.ID = ID;
        this.serverID = serverID;
        this.qualification = qualification;
        this.status = status;
        this.serverCreatedBy = serverCreatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.serverUpdatedBy = serverUpdatedBy;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.createdBy = createdBy;
        this.updatedBy = updatedBy;
    }

    /**
     * Reads the twelve strings in the same sequence writeToParcel writes them. A Parcel keeps no
     * names, so a mismatch would shift values, for example putting the status into qualification.
     */
    protected ManpowerQualificationMaster(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        qualification = in.readString();
        status = in.readString();
        serverCreatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        serverUpdatedBy = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        createdBy = in.readString();
        updatedBy = in.readString();
    }

    /**
     * Android locates this public static field by its exact name. createFromParcel delegates to
     * the protected constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<ManpowerQualificationMaster> CREATOR = new Creator<ManpowerQualificationMaster>() {
        @Override
        public ManpowerQualificationMaster createFromParcel(Parcel in) {
            return new ManpowerQualificationMaster(in);
        }

        @Override
        public ManpowerQualificationMaster[] newArray(int size) {
            return new ManpowerQualificationMaster[size];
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

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    @Override
    public int describeContents() {
        // Zero reports that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(qualification);
        dest.writeString(status);
        dest.writeString(serverCreatedBy);
        dest.writeString(serverCreatedDate);
        dest.writeString(serverUpdatedDate);
        dest.writeString(serverUpdatedBy);
        dest.writeString(createdDate);
        dest.writeString(updatedDate);
        dest.writeString(createdBy);
        dest.writeString(updatedBy);
    }

    @Override
    public String toString() {
        // Returns the raw qualification field, so an object built by the no-argument constructor
        // and never given a qualification returns null here.
        return qualification;

    }

}
