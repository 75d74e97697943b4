/*
 * Describes one experience entry within an audit, with a title and a status plus two sets of
 * audit-trail fields: created and updated by and date for the server copy and for the local copy.
 * All fourteen values are Strings. The class implements Parcelable: writeToParcel writes them in
 * declaration order, and CREATOR hands the Parcel to the protected constructor, which reads them
 * back in the same order. toString returns only the title, so any code that turns the object into
 * text through toString shows that title.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuditManpowerExperienceMaster implements Parcelable {
    /**
     * Every field is package-private and untyped text, including the dates, so no date format is
     * enforced anywhere in this class.
     */
    String ID;
    String serverID;
    String userAuditID;
    String experienceID;
    String title;
    String status;
    /**
     * Four server-side audit fields follow, then four local ones. The server group runs CreatedBy,
     * CreatedDate, UpdatedDate, UpdatedBy, while the local group runs createdDate, updatedDate,
     * createdBy, updatedBy. Keep these orders in mind when matching constructor arguments.
     */
    String serverCreatedBy;
    String serverCreatedDate;
    String serverUpdatedDate;
    String serverUpdatedBy;
    String createdDate;
    String updatedDate;
    String createdBy;
    String updatedBy;

    /**
     * The constructor takes fourteen positional Strings, and the by and date arguments alternate
     * differently in the server and local groups. A transposed pair compiles without complaint and
     * stores, for example, a date in a by field.
     */
    public UserAuditManpowerExperienceMaster(String ID, String serverID, String userAuditID, String experienceID, String title, String status, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String createdBy, String updatedBy) {
        this.ID = ID;
        this.serverID = serverID;
        this.userAuditID = userAuditID;
        this.experienceID = experienceID;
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
     * The read order must stay identical to writeToParcel across all fourteen fields. Inserting a
     * field on only one side shifts every later value by one, so updatedBy would receive
     * createdBy's text, and no error is raised.
     */
    protected UserAuditManpowerExperienceMaster(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userAuditID = in.readString();
        experienceID = in.readString();
        title = in.readString();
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
     * Leaves all fourteen fields null, so toString returns null until setTitle is called.
     */
    public UserAuditManpowerExperienceMaster() {
    }

    /**
     * Android finds this field by the name CREATOR during unparceling, so its name and public
     * static modifiers must not change.
     */
    public static final Creator<UserAuditManpowerExperienceMaster> CREATOR = new Creator<UserAuditManpowerExperienceMaster>() {
        @Override
        public UserAuditManpowerExperienceMaster createFromParcel(Parcel in) {
            return new UserAuditManpowerExperienceMaster(in);
        }

        @Override
        public UserAuditManpowerExperienceMaster[] newArray(int size) {
            // Returns a typed array with null slots for bulk unparceling.
            return new UserAuditManpowerExperienceMaster[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only strings are written and no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null is accepted for each field and read back as null, so an entry without server audit
        // values survives the round trip.
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(userAuditID);
        dest.writeString(experienceID);
        dest.writeString(title);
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

    public String getExperienceID() {
        return experienceID;
    }

    public void setExperienceID(String experienceID) {
        this.experienceID = experienceID;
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

    /**
     * Returns the title field directly and may therefore return null. String concatenation or
     * String.valueOf on the object renders a null title as the text "null".
     */
    @Override
    public String toString() {
        return title;
    }
}
