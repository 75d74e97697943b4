/*
 * Holds one job role's manpower figures for a user audit as text: required and counted staff, plus
 * score and weightage pairs for availability, training, parameter and experience. It passes these
 * between components as a Parcelable. writeToParcel emits the twenty-two strings in declaration
 * order, and the Parcel constructor reads them back in that same order. Because a parcel is
 * positional, the field list, the constructor reads and the writes must stay in step.
 * parentJobRoleID lets one row name another job role as its parent, but nothing here follows or
 * checks that link.
 */
package com.zentedex.service.online.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class ManpowerJobOnline implements Parcelable
{
    /**
     * All twenty-two values are Strings, so counts such as empCount and manpowerRequired and every
     * score and weightage are stored as text with no range or format check. The no-arg constructor
     * leaves every one null. The fields are package-private, so code in the same package may set
     * them without the setters.
     */
    String ID,userAuditID,jobRoleID,jobRoleName,description,maxAvailabilityScore
            ,manpowerRequired,maxScore,status,empCount,empID,totalScore,weightage,parentJobRoleID,
            availabilityScore,availabilityWeightage,trainingScore,trainingWeightage,parameterScore,
            parameterWeightage,experienceScore,experienceWeightage;

    public ManpowerJobOnline() {
    }

    /**
     * Takes all twenty-two values positionally, and every parameter is a String. A swapped pair,
     * such as trainingScore and trainingWeightage, therefore compiles and is stored as given.
     */
    public ManpowerJobOnline(String ID, String userAuditID, String jobRoleID, String jobRoleName, String description, String maxAvailabilityScore, String manpowerRequired, String maxScore, String status, String empCount, String empID, String totalScore, String weightage, String parentJobRoleID, String availabilityScore, String availabilityWeightage, String trainingScore, String trainingWeightage, String parameterScore, String parameterWeightage, String experienceScore, String experienceWeightage) {
        this.ID = ID;
        this.userAuditID = userAuditID;
        this.jobRoleID = jobRoleID;
        this.jobRoleName = jobRoleName;
        this.description = description;
        this.maxAvailabilityScore = maxAvailabilityScore;
        this.manpowerRequired = manpowerRequired;
        this.maxScore = maxScore;
        this.status = status;
        this.empCount = empCount;
        this.empID = empID;
        this.totalScore = totalScore;
        this.weightage = weightage;
        this.parentJobRoleID = parentJobRoleID;
        this.availabilityScore = availabilityScore;
        this.availabilityWeightage = availabilityWeightage;
        this.trainingScore = trainingScore;
        this.trainingWeightage = trainingWeightage;
        this.parameterScore = parameterScore;
        this.parameterWeightage = parameterWeightage;
        this.experienceScore = experienceScore;
        this.experienceWeightage = experienceWeightage;
    }

    /**
     * Reads in the exact order writeToParcel writes. If the description read were dropped,
     * description would stay null and maxAvailabilityScore would receive the description text.
     * Each later field would take the value meant for the one before it, and the written
     * experienceWeightage would be left unread.
     */
    protected ManpowerJobOnline(Parcel in) {
        ID = in.readString();
        userAuditID = in.readString();
        jobRoleID = in.readString();
        jobRoleName = in.readString();
        description = in.readString();
        maxAvailabilityScore = in.readString();
        manpowerRequired = in.readString();
        maxScore = in.readString();
        status = in.readString();
        empCount = in.readString();
        empID = in.readString();
        totalScore = in.readString();
        weightage = in.readString();
        parentJobRoleID = in.readString();
        availabilityScore = in.readString();
        availabilityWeightage = in.readString();
        trainingScore = in.readString();
        trainingWeightage = in.readString();
        parameterScore = in.readString();
        parameterWeightage = in.readString();
        experienceScore = in.readString();
        experienceWeightage = in.readString();
    }

    /**
     * createFromParcel rebuilds one row through the protected constructor, and newArray allocates
     * an array of null slots for typed array reads.
     */
    public static final Creator<ManpowerJobOnline> CREATOR = new Creator<ManpowerJobOnline>() {
        @Override
        public ManpowerJobOnline createFromParcel(Parcel in) {
            return new ManpowerJobOnline(in);
        }

        @Override
        public ManpowerJobOnline[] newArray(int size) {
            return new ManpowerJobOnline[size];
        }
    };

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public String getJobRoleName() {
        return jobRoleName;
    }

    public void setJobRoleName(String jobRoleName) {
        this.jobRoleName = jobRoleName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMaxAvailabilityScore() {
        return maxAvailabilityScore;
    }

    public void setMaxAvailabilityScore(String maxAvailabilityScore) {
        this.maxAvailabilityScore = maxAvailabilityScore;
    }

    public String getManpowerRequired() {
        return manpowerRequired;
    }

    public void setManpowerRequired(String manpowerRequired) {
        this.manpowerRequired = manpowerRequired;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Accepts any text, including null, and no set of allowed status values is enforced.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Held as text independent of manpowerRequired, and nothing here keeps the two consistent.
     */
    public String getEmpCount() {
        return empCount;
    }

    public void setEmpCount(String empCount) {
        this.empCount = empCount;
    }

    public String getEmpID() {
        return empID;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    /**
     * Returns the parent role's ID as stored, which is null when it was never set.
     */
    public String getParentJobRoleID() {
        return parentJobRoleID;
    }

    public void setParentJobRoleID(String parentJobRoleID) {
        this.parentJobRoleID = parentJobRoleID;
    }

    /**
     * Each of the four score getters has a matching weightage getter after it. The class never
     * combines them, and totalScore is stored separately, not computed from them.
     */
    public String getAvailabilityScore() {
        return availabilityScore;
    }

    public void setAvailabilityScore(String availabilityScore) {
        this.availabilityScore = availabilityScore;
    }

    public String getAvailabilityWeightage() {
        return availabilityWeightage;
    }

    public void setAvailabilityWeightage(String availabilityWeightage) {
        this.availabilityWeightage = availabilityWeightage;
    }

    public String getTrainingScore() {
        return trainingScore;
    }

    public void setTrainingScore(String trainingScore) {
        this.trainingScore = trainingScore;
    }

    public String getTrainingWeightage() {
        return trainingWeightage;
    }

    public void setTrainingWeightage(String trainingWeightage) {
        this.trainingWeightage = trainingWeightage;
    }

    public String getParameterScore() {
        return parameterScore;
    }

    public void setParameterScore(String parameterScore) {
        this.parameterScore = parameterScore;
    }

    public String getParameterWeightage() {
        return parameterWeightage;
    }

    public void setParameterWeightage(String parameterWeightage) {
        this.parameterWeightage = parameterWeightage;
    }

    public String getExperienceScore() {
        return experienceScore;
    }

    public void setExperienceScore(String experienceScore) {
        this.experienceScore = experienceScore;
    }

    public String getExperienceWeightage() {
        return experienceWeightage;
    }

    public void setExperienceWeightage(String experienceWeightage) {
        this.experienceWeightage = experienceWeightage;
    }

    /**
     * Returns zero because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twenty-two strings in declaration order and ignores flags. A new field needs a
     * write here and a read at the same position in the Parcel constructor, or every value after
     * it is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(userAuditID);
        dest.writeString(jobRoleID);
        dest.writeString(jobRoleName);
        dest.writeString(description);
        dest.writeString(maxAvailabilityScore);
        dest.writeString(manpowerRequired);
        dest.writeString(maxScore);
        dest.writeString(status);
        dest.writeString(empCount);
        dest.writeString(empID);
        dest.writeString(totalScore);
        dest.writeString(weightage);
        dest.writeString(parentJobRoleID);
        dest.writeString(availabilityScore);
        dest.writeString(availabilityWeightage);
        dest.writeString(trainingScore);
        dest.writeString(trainingWeightage);
        dest.writeString(parameterScore);
        dest.writeString(parameterWeightage);
        dest.writeString(experienceScore);
        dest.writeString(experienceWeightage);
    }
}
