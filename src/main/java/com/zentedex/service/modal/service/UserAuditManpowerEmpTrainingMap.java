/*
 * Records one training entry for an employee in an audit, covering the job role, the training, a
 * value, a date and a weightage, all stored as Strings. It is a Parcelable. writeToParcel writes
 * the nine fields in a fixed order, and the protected constructor, reached through CREATOR, reads
 * them back in that same order. trainingDate and weightage are plain text, so this class enforces
 * no date format and no numeric range; any parsing happens in whatever reads the values.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuditManpowerEmpTrainingMap implements Parcelable {
    String ID;
    String serverID;
    String userAuditID;
    String jobRoleID;
    String empID;
    String trainingID;
    String trainingValue;
    /**
     * Kept as a String, so whatever format the caller supplies is stored and parcelled as is.
     */
    String trainingDate;
    String weightage;

    /**
     * The nine arguments are positional, ending trainingValue, trainingDate, weightage. Because
     * all three are Strings, swapping them compiles and silently stores the wrong values.
     */
    public UserAuditManpowerEmpTrainingMap(String ID, String serverID, String userAuditID, String jobRoleID, String empID, String trainingID, String trainingValue, String trainingDate, String weightage) {
        this.ID = ID;
        this.serverID = serverID;
        this.userAuditID = userAuditID;
        this.jobRoleID = jobRoleID;
        this.empID = empID;
        this.trainingID = trainingID;
        this.trainingValue = trainingValue;
        this.trainingDate = trainingDate;
        this.weightage = weightage;
    }

    /**
     * The field order matches writeToParcel one-for-one. If either side is reordered without the
     * other, every later field receives a neighbour's value and no exception is raised.
     */
    protected UserAuditManpowerEmpTrainingMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userAuditID = in.readString();
        jobRoleID = in.readString();
        empID = in.readString();
        trainingID = in.readString();
        trainingValue = in.readString();
        trainingDate = in.readString();
        weightage = in.readString();
    }

    /**
     * Every field stays null until set through the setters.
     */
    public UserAuditManpowerEmpTrainingMap() {
    }

    /**
     * Android fetches this field by the name CREATOR when unparceling, so it must keep that name
     * and remain public static.
     */
    public static final Creator<UserAuditManpowerEmpTrainingMap> CREATOR = new Creator<UserAuditManpowerEmpTrainingMap>() {
        @Override
        public UserAuditManpowerEmpTrainingMap createFromParcel(Parcel in) {
            return new UserAuditManpowerEmpTrainingMap(in);
        }

        @Override
        public UserAuditManpowerEmpTrainingMap[] newArray(int size) {
            // Returns a typed array of null slots when a batch of these objects is unparceled.
            return new UserAuditManpowerEmpTrainingMap[size];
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

    public String getEmpID() {
        return empID;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    public String getTrainingID() {
        return trainingID;
    }

    public void setTrainingID(String trainingID) {
        this.trainingID = trainingID;
    }

    public String getTrainingValue() {
        return trainingValue;
    }

    public void setTrainingValue(String trainingValue) {
        this.trainingValue = trainingValue;
    }

    public String getTrainingDate() {
        return trainingDate;
    }

    public void setTrainingDate(String trainingDate) {
        this.trainingDate = trainingDate;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so fields left unset, such as a missing trainingDate, come
        // back as null after unparceling.
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(userAuditID);
        dest.writeString(jobRoleID);
        dest.writeString(empID);
        dest.writeString(trainingID);
        dest.writeString(trainingValue);
        dest.writeString(trainingDate);
        dest.writeString(weightage);
    }
}
