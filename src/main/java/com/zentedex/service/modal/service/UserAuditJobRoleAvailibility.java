/*
 * Holds one availability record linking an audit, a job role and an employee to an experience
 * entry, as seven String fields, and makes it a Parcelable so Android can pass it between
 * components. writeToParcel flattens the fields in a fixed order. CREATOR rebuilds an object by
 * handing the Parcel to the protected constructor, which reads the fields back in that same order.
 * An instance can also start empty and be filled through the setters, so any field may be null.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuditJobRoleAvailibility implements Parcelable {
    /**
     * All fields are package-private, so classes in this package can read them without the
     * getters. ID and serverID are separate values, and nothing here checks one against the other.
     */
    String ID;
    String serverID;
    String userAuditID;
    String jobRoleID;
    String employeeID;
    String experienceID;
    String experienceValue;

    public UserAuditJobRoleAvailibility(String ID, String serverID, String userAuditID, String jobRoleID, String employeeID, String experienceID, String experienceValue) {
        this.ID = ID;
        this.serverID = serverID;
        this.userAuditID = userAuditID;
        this.jobRoleID = jobRoleID;
        this.employeeID = employeeID;
        this.experienceID = experienceID;
        this.experienceValue = experienceValue;
    }

    /**
     * Every field stays null until a setter assigns it.
     */
    public UserAuditJobRoleAvailibility() {
    }

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only shifts every later value into the wrong field, and no
     * error is raised.
     */
    protected UserAuditJobRoleAvailibility(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userAuditID = in.readString();
        jobRoleID = in.readString();
        employeeID = in.readString();
        experienceID = in.readString();
        experienceValue = in.readString();
    }


    public String getUserAuditID() {
        return userAuditID;
    }

    public void setUserAuditID(String userAuditID) {
        this.userAuditID = userAuditID;
    }

    public String getJobRoleID() {
        return jobRoleID;
    }

    public void setJobRoleID(String jobRoleID) {
        this.jobRoleID = jobRoleID;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getExperienceID() {
        return experienceID;
    }

    public void setExperienceID(String experienceID) {
        this.experienceID = experienceID;
    }

    public String getExperienceValue() {
        return experienceValue;
    }

    public void setExperienceValue(String experienceValue) {
        this.experienceValue = experienceValue;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors, which fits because only strings
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so unset fields come back as null after unparceling
        // instead of failing.
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(userAuditID);
        dest.writeString(jobRoleID);
        dest.writeString(employeeID);
        dest.writeString(experienceID);
        dest.writeString(experienceValue);
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so it must stay public,
     * static and named this way.
     */
    public static final Creator<UserAuditJobRoleAvailibility> CREATOR = new Creator<UserAuditJobRoleAvailibility>() {
        @Override
        public UserAuditJobRoleAvailibility createFromParcel(Parcel in) {
            return new UserAuditJobRoleAvailibility(in);
        }

        @Override
        public UserAuditJobRoleAvailibility[] newArray(int size) {
            // Gives the framework a typed array when it unparcels several of these at once; every
            // slot starts null.
            return new UserAuditJobRoleAvailibility[size];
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
}
