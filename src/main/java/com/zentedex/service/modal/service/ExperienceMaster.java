/*
 * Holds one experience record as twelve string fields and makes it Parcelable so it can be sent
 * between Android components. writeToParcel and the Parcel constructor handle the twelve fields in
 * the same order, and CREATOR calls that constructor when the platform rebuilds an instance. The
 * getters and setters read and write the fields directly, with no checks or defaults.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ExperienceMaster  implements Parcelable {

    /**
     * These fields are package-private, so code in this package can reach them directly. Dates and
     * user references are kept as plain strings, not parsed types.
     */
    String ID,serverID,title,status,serverCreatedBy,
            serverCreatedDate,serverUpdatedDate,
            serverUpdatedBy,createdDate,updatedDate,
            createdBy,updatedBy;

    /**
     * Every field starts null until it is set.
     */
    public ExperienceMaster() {
    }

    /**
     * Assigns each argument with no checks, and null is allowed for any of them. All parameters
     * are strings, so swapping two arguments still compiles and stores values in the wrong fields.
     */
    public ExperienceMaster(String ID, String serverID, String title, String status, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String createdBy, String updatedBy) {
        this.ID = ID;
        this.serverID = serverID;
        this.title = title;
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
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the Parcel layout. The constructor reads strings by position, so a new
     * field must be added at the same position in both methods, or every value after it shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.serverID);
        dest.writeString(this.title);
        dest.writeString(this.status);
        dest.writeString(this.serverCreatedBy);
        dest.writeString(this.serverCreatedDate);
        dest.writeString(this.serverUpdatedDate);
        dest.writeString(this.serverUpdatedBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.updatedDate);
        dest.writeString(this.createdBy);
        dest.writeString(this.updatedBy);
    }

    /**
     * Reads the twelve strings in the order they were written. For example, the third read becomes
     * title because title was the third write, and a null that was written comes back as null.
     */
    protected ExperienceMaster(Parcel in) {
        this.ID = in.readString();
        this.serverID = in.readString();
        this.title = in.readString();
        this.status = in.readString();
        this.serverCreatedBy = in.readString();
        this.serverCreatedDate = in.readString();
        this.serverUpdatedDate = in.readString();
        this.serverUpdatedBy = in.readString();
        this.createdDate = in.readString();
        this.updatedDate = in.readString();
        this.createdBy = in.readString();
        this.updatedBy = in.readString();
    }

    /**
     * The Parcelable contract requires this field. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<ExperienceMaster> CREATOR = new Parcelable.Creator<ExperienceMaster>() {
        @Override
        public ExperienceMaster createFromParcel(Parcel source) {
            return new ExperienceMaster(source);
        }

        @Override
        public ExperienceMaster[] newArray(int size) {
            return new ExperienceMaster[size];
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
