/*
 * Holds one employee entry under a job role as six text values and passes it between components as
 * a Parcelable. writeToParcel and the Parcel constructor move the six strings in one fixed order
 * that both must keep. No field is parsed or validated, and a no-arg instance starts with all six
 * null.
 */
package com.zentedex.service.online.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class JobRoleEmployeeOnline implements Parcelable
{
    /**
     * No identifier field is held and equals is not overridden, so two instances with identical
     * text are still distinct objects. dob is plain text with no date parsing.
     */
    String empName,dob,remarks,qualification,jobRoleName,expName;

    public JobRoleEmployeeOnline() {
    }

    public JobRoleEmployeeOnline(String empName, String dob, String remarks, String qualification, String jobRoleName, String expName) {
        this.empName = empName;
        this.dob = dob;
        this.remarks = remarks;
        this.qualification = qualification;
        this.jobRoleName = jobRoleName;
        this.expName = expName;
    }

    /**
     * Mirrors the order of writeToParcel: empName, dob, remarks, qualification, jobRoleName,
     * expName. Any mismatch moves text into the wrong field without raising an error.
     */
    protected JobRoleEmployeeOnline(Parcel in) {
        empName = in.readString();
        dob = in.readString();
        remarks = in.readString();
        qualification = in.readString();
        jobRoleName = in.readString();
        expName = in.readString();
    }

    public static final Creator<JobRoleEmployeeOnline> CREATOR = new Creator<JobRoleEmployeeOnline>() {
        @Override
        public JobRoleEmployeeOnline createFromParcel(Parcel in) {
            return new JobRoleEmployeeOnline(in);
        }

        @Override
        public JobRoleEmployeeOnline[] newArray(int size) {
            return new JobRoleEmployeeOnline[size];
        }
    };

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getJobRoleName() {
        return jobRoleName;
    }

    public void setJobRoleName(String jobRoleName) {
        this.jobRoleName = jobRoleName;
    }

    public String getExpName() {
        return expName;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field added to the class must be written here and read at the same position in the Parcel
     * constructor. Otherwise its value is lost in transfer, or every later read shifts by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(empName);
        dest.writeString(dob);
        dest.writeString(remarks);
        dest.writeString(qualification);
        dest.writeString(jobRoleName);
        dest.writeString(expName);
    }
}
