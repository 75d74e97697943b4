/*
 * Represents one training record for an employee within an audit, tied to a training, a job role,
 * a role and a score entry, with the entered value held as text. It implements Parcelable.
 * writeToParcel emits the nine String fields in declaration order, and the protected Parcel
 * constructor, invoked by CREATOR, reads them back in the same sequence. The no-argument
 * constructor and the setters let callers build the record step by step, so any field may still be
 * null when it is parcelled.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuditJobRoleTraining implements Parcelable {

    /**
     * Declaration order matters here: employeeID comes before userAuditID in this class, and both
     * the constructors and the parcel methods follow that sequence.
     */
    String ID;
    String serverID;
    String employeeID;
    String userAuditID;
    String trainingID;
    String jobRoleID;
    /**
     * jobRoleID and roleID are separate fields, and each is stored and parcelled on its own.
     */
    String roleID;
    String scoreID;
    String trainingValue;

    /**
     * The nine String arguments are positional, starting ID, serverID, employeeID, userAuditID.
     * Passing userAuditID second-to-employee by habit from sibling classes would silently swap the
     * two values.
     */
    public UserAuditJobRoleTraining(String ID, String serverID, String employeeID, String userAuditID, String trainingID, String jobRoleID, String roleID, String scoreID, String trainingValue) {
        this.ID = ID;
        this.serverID = serverID;
        this.employeeID = employeeID;
        this.userAuditID = userAuditID;
        this.trainingID = trainingID;
        this.jobRoleID = jobRoleID;
        this.roleID = roleID;
        this.scoreID = scoreID;
        this.trainingValue = trainingValue;
    }

    /**
     * The read order must match writeToParcel field for field. Because every entry is a string, a
     * mismatch gives no error and only moves values into the wrong fields.
     */
    protected UserAuditJobRoleTraining(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        employeeID = in.readString();
        userAuditID = in.readString();
        trainingID = in.readString();
        jobRoleID = in.readString();
        roleID = in.readString();
        scoreID = in.readString();
        trainingValue = in.readString();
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

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getUserAuditID() {
        return userAuditID;
    }

    public void setUserAuditID(String userAuditID) {
        this.userAuditID = userAuditID;
    }

    public String getTrainingID() {
        return trainingID;
    }

    public void setTrainingID(String trainingID) {
        this.trainingID = trainingID;
    }

    public String getJobRoleID() {
        return jobRoleID;
    }

    public void setJobRoleID(String jobRoleID) {
        this.jobRoleID = jobRoleID;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getScoreID() {
        return scoreID;
    }

    public void setScoreID(String scoreID) {
        this.scoreID = scoreID;
    }

    public String getTrainingValue() {
        return trainingValue;
    }

    public void setTrainingValue(String trainingValue) {
        this.trainingValue = trainingValue;
    }

    /**
     * Android resolves this field by the name CREATOR during unparceling, so it must remain
     * public, static and named CREATOR.
     */
    public static final Creator<UserAuditJobRoleTraining> CREATOR = new Creator<UserAuditJobRoleTraining>() {
        @Override
        public UserAuditJobRoleTraining createFromParcel(Parcel in) {
            return new UserAuditJobRoleTraining(in);
        }

        @Override
        public UserAuditJobRoleTraining[] newArray(int size) {
            // Returns an empty typed array of the requested size for bulk unparceling.
            return new UserAuditJobRoleTraining[size];
        }
    };

    /**
     * Produces a record with every field null, to be filled through the setters.
     */
    public UserAuditJobRoleTraining() {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written, which holds because the parcel contains only
        // strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null values are allowed by writeString and are restored as null by readString, so
        // partially filled records survive the round trip.
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(employeeID);
        dest.writeString(userAuditID);
        dest.writeString(trainingID);
        dest.writeString(jobRoleID);
        dest.writeString(roleID);
        dest.writeString(scoreID);
        dest.writeString(trainingValue);
    }
}
