/*
 * Stores one per-employee parameter score inside an audit: the audit, job role, employee and
 * parameter it refers to, plus two score strings. The class is a Parcelable. writeToParcel writes
 * the eight fields in a fixed order, and CREATOR passes the Parcel to the protected constructor,
 * which reads them back in that order. Values are held as given, with no validation or conversion.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAuditManpowerEmpParamterMap implements Parcelable {
    String ID;
    String serverID;
    String userAuditID;
    String jobRoleID;
    String empID;
    String parameterID;
    /**
     * scoreValue and score are two distinct fields, and both are written to and read from the
     * parcel, so each round trip keeps the two apart.
     */
    String scoreValue;
    String score;

    /**
     * The arguments are positional, ending with scoreValue and then score. Because both are
     * Strings, passing them in the opposite order compiles and stores them swapped.
     */
    public UserAuditManpowerEmpParamterMap(String ID, String serverID, String userAuditID, String jobRoleID, String empID, String parameterID, String scoreValue,String score) {
        this.ID = ID;
        this.serverID = serverID;
        this.userAuditID = userAuditID;
        this.jobRoleID = jobRoleID;
        this.empID = empID;
        this.parameterID = parameterID;
        this.scoreValue = scoreValue;
        this.score=score;
    }

    /**
     * Leaves all fields null until the setters fill them.
     */
    public UserAuditManpowerEmpParamterMap() {
    }

    /**
     * The read order mirrors writeToParcel. score is read last because it is written last, and any
     * field added later has to go at the same position on both sides.
     */
    protected UserAuditManpowerEmpParamterMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userAuditID = in.readString();
        jobRoleID = in.readString();
        empID = in.readString();
        parameterID = in.readString();
        scoreValue = in.readString();
        score=in.readString();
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

    public String getParameterID() {
        return parameterID;
    }

    public void setParameterID(String parameterID) {
        this.parameterID = parameterID;
    }

    public String getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(String scoreValue) {
        this.scoreValue = scoreValue;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * The framework locates this field by the name CREATOR, so renaming it or dropping static
     * breaks unparceling.
     */
    public static final Creator<UserAuditManpowerEmpParamterMap> CREATOR = new Creator<UserAuditManpowerEmpParamterMap>() {
        @Override
        public UserAuditManpowerEmpParamterMap createFromParcel(Parcel in) {
            return new UserAuditManpowerEmpParamterMap(in);
        }

        @Override
        public UserAuditManpowerEmpParamterMap[] newArray(int size) {
            // Creates a typed array with null slots for bulk unparceling.
            return new UserAuditManpowerEmpParamterMap[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only strings are written and there are no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is accepted and read back as null, so a score not yet entered round-trips
        // unchanged.
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(userAuditID);
        dest.writeString(jobRoleID);
        dest.writeString(empID);
        dest.writeString(parameterID);
        dest.writeString(scoreValue);
        dest.writeString(score);
    }
}
