/*
 * Holds one sales-experience row of a user audit as eight string fields and lets Android pass it
 * between components as a Parcelable. The constructor that takes a Parcel and writeToParcel must
 * read and write the fields in the same order, because a Parcel has no field names and values are
 * matched by position only. The no-argument constructor together with the setters lets callers
 * fill an instance field by field instead.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuditSalesExperienceMaster implements Parcelable{
    /**
     * Fields are package-private and may hold null, since Parcel.writeString accepts null and
     * readString returns it back.
     */
    String ID;
    String serverID;
    String userAuditID;
    String jobRoleID;
    String employeeID;
    String experienceID;
    String experienceValue;
    String experienceScore;

    public UserAuditSalesExperienceMaster(){

    }

    /**
     * All eight parameters are Strings, so passing two of them in swapped order still compiles and
     * silently stores each value in the wrong field.
     */
    public UserAuditSalesExperienceMaster(String ID, String serverID, String userAuditID,
                                          String jobRoleID, String employeeID,
                                          String experienceID, String experienceValue,
                                          String experienceScore) {
        this.ID = ID;
        this.serverID = serverID;
        this.userAuditID = userAuditID;
        this.jobRoleID = jobRoleID;
        this.employeeID = employeeID;
        this.experienceID = experienceID;
        this.experienceValue = experienceValue;
        this.experienceScore = experienceScore;
    }

    /**
     * Reads the eight strings in exactly the order writeToParcel wrote them. Moving one line here,
     * or in writeToParcel, shifts every later value into the wrong field.
     */
    protected UserAuditSalesExperienceMaster(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userAuditID = in.readString();
        jobRoleID = in.readString();
        employeeID = in.readString();
        experienceID = in.readString();
        experienceValue = in.readString();
        experienceScore = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * newArray lets it allocate typed arrays when a whole array is unparcelled.
     */
    public static final Creator<UserAuditSalesExperienceMaster> CREATOR = new Creator<UserAuditSalesExperienceMaster>() {
        @Override
        public UserAuditSalesExperienceMaster createFromParcel(Parcel in) {
            return new UserAuditSalesExperienceMaster(in);
        }

        @Override
        public UserAuditSalesExperienceMaster[] newArray(int size) {
            return new UserAuditSalesExperienceMaster[size];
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

    public String getExperienceScore() {
        return experienceScore;
    }

    public void setExperienceScore(String experienceScore) {
        this.experienceScore = experienceScore;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel carries no special objects such as file descriptors, only
        // plain strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(userAuditID);
        dest.writeString(jobRoleID);
        dest.writeString(employeeID);
        dest.writeString(experienceID);
        dest.writeString(experienceValue);
        dest.writeString(experienceScore);
    }
}
