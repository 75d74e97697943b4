/*
 * Holds one job role's counts, scores and weightages as strings, three percentages as doubles, and
 * an optional parent ManpowerJob, and passes the whole record between Android components through
 * Parcel. The Parcel constructor and writeToParcel form a pair: each must handle exactly the same
 * values in the same sequence, with the three doubles in the middle and the parent last. Setters
 * and the all-fields constructor only assign. Nothing is parsed, checked or computed here except
 * the default that getEmpCount supplies for an empty count.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ManpowerJob implements Parcelable {
    /**
     * Fields have package-private access, so other classes in this package can read or assign them
     * directly without going through the setters.
     */
    String ID;
    String jobRoleID;
    String parentJobRoleID;
    String jobRole;
    String criteria;
    String serviceVolume;
    String actualNumberAvailable;
    String maxScore;
    String score;
    String dealerScore;
    String totalParameterScore;
    String totalTrainingWeightage;
    String totalExperienceWeightage;
    /**
     * These three percentages are primitive doubles, so a no-argument instance starts them at 0.0
     * while every String field starts null. They cross the parcel with writeDouble and readDouble
     * rather than writeString.
     */
    double  percentParamScore;
    double  percentTrainingScore;
    double  percentExpScore;
    String totalAvailbilityWeightage;
    String totalTraining;
    String totalParam;
    String totalExperience;
    String trainingScore;
    String expScore;
    String paramScore;
    String empCount;

    /**
     * The parent is held as a full ManpowerJob, separately from the parentJobRoleID string, and
     * nothing here keeps the two in agreement. A parent may itself carry a parent, so parcelling
     * writes the whole chain.
     */
    ManpowerJob parentJobRole;
    /**
     * Leaves every field at its default, for code that fills the object through setters.
     */
    public ManpowerJob(){

    }
    /**
     * Assigns each argument to the field of the same name, with no copying or checks. The argument
     * order matches the field declaration order, which is also the parcel order.
     */
    public ManpowerJob(String ID, String jobRoleID, String parentJobRoleID, String jobRole, String criteria, String serviceVolume, String actualNumberAvailable, String maxScore, String score, String dealerScore, String totalParameterScore, String totalTrainingWeightage, String totalExperienceWeightage, double percentParamScore, double percentTrainingScore, double percentExpScore, String totalAvailbilityWeightage, String totalTraining, String totalParam, String totalExperience, String trainingScore, String expScore, String paramScore, String empCount, ManpowerJob parentJobRole) {
        this.ID = ID;
        this.jobRoleID = jobRoleID;
        this.parentJobRoleID = parentJobRoleID;
        this.jobRole = jobRole;
        this.criteria = criteria;
        this.serviceVolume = serviceVolume;
        this.actualNumberAvailable = actualNumberAvailable;
        this.maxScore = maxScore;
        this.score = score;
        this.dealerScore = dealerScore;
        this.totalParameterScore = totalParameterScore;
        this.totalTrainingWeightage = totalTrainingWeightage;
        this.totalExperienceWeightage = totalExperienceWeightage;
        this.percentParamScore = percentParamScore;
        this.percentTrainingScore = percentTrainingScore;
        this.percentExpScore = percentExpScore;
        this.totalAvailbilityWeightage = totalAvailbilityWeightage;
        this.totalTraining = totalTraining;
        this.totalParam = totalParam;
        this.totalExperience = totalExperience;
        this.trainingScore = trainingScore;
        this.expScore = expScore;
        this.paramScore = paramScore;
        this.empCount = empCount;
        this.parentJobRole = parentJobRole;
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. A
     * Parcel carries no field names, so adding, removing or reordering a read without the matching
     * write shifts every later value into the wrong field. A string written as null reads back as
     * null.
     */
    protected ManpowerJob(Parcel in) {
        ID = in.readString();
        jobRoleID = in.readString();
        parentJobRoleID = in.readString();
        jobRole = in.readString();
        criteria = in.readString();
        serviceVolume = in.readString();
        actualNumberAvailable = in.readString();
        maxScore = in.readString();
        score = in.readString();
        dealerScore = in.readString();
        totalParameterScore = in.readString();
        totalTrainingWeightage = in.readString();
        totalExperienceWeightage = in.readString();
        // The doubles must be read here, after totalExperienceWeightage and before
        // totalAvailbilityWeightage, because that is where writeToParcel puts them. Reading them
        // as strings would misalign everything after.
        percentParamScore =  in.readDouble();
        percentTrainingScore = in.readDouble();
        percentExpScore =   in.readDouble();
        totalAvailbilityWeightage = in.readString();
        totalTraining = in.readString();
        totalParam = in.readString();
        totalExperience = in.readString();
        trainingScore = in.readString();
        expScore = in.readString();
        paramScore = in.readString();
        empCount = in.readString();
        // Reads the parent recursively through CREATOR, using this class's loader so the nested
        // object resolves to ManpowerJob. A null parent that was written reads back as null.
        parentJobRole = in.readParcelable(ManpowerJob.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract: Android looks up this static field by name to rebuild
     * instances and typed arrays from a Parcel.
     */
    public static final Creator<ManpowerJob> CREATOR = new Creator<ManpowerJob>() {
        @Override
        public ManpowerJob createFromParcel(Parcel in) {
            return new ManpowerJob(in);
        }

        @Override
        public ManpowerJob[] newArray(int size) {
            return new ManpowerJob[size];
        }
    };

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getJobRoleID() {
        return jobRoleID;
    }

    public void setJobRoleID(String jobRoleID) {
        this.jobRoleID = jobRoleID;
    }

    public String getParentJobRoleID() {
        return parentJobRoleID;
    }

    public void setParentJobRoleID(String parentJobRoleID) {
        this.parentJobRoleID = parentJobRoleID;
    }

    public String getJobRole() {
        return jobRole;
    }

    public void setJobRole(String jobRole) {
        this.jobRole = jobRole;
    }

    public String getCriteria() {
        return criteria;
    }

    public void setCriteria(String criteria) {
        this.criteria = criteria;
    }

    public String getServiceVolume() {
        return serviceVolume;
    }

    public void setServiceVolume(String serviceVolume) {
        this.serviceVolume = serviceVolume;
    }

    public String getActualNumberAvailable() {
        return actualNumberAvailable;
    }

    public void setActualNumberAvailable(String actualNumberAvailable) {
        this.actualNumberAvailable = actualNumberAvailable;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDealerScore() {
        return dealerScore;
    }

    public void setDealerScore(String dealerScore) {
        this.dealerScore = dealerScore;
    }

    public String getTotalParameterScore() {
        return totalParameterScore;
    }

    public void setTotalParameterScore(String totalParameterScore) {
        this.totalParameterScore = totalParameterScore;
    }

    public String getTotalTrainingWeightage() {
        return totalTrainingWeightage;
    }

    public void setTotalTrainingWeightage(String totalTrainingWeightage) {
        this.totalTrainingWeightage = totalTrainingWeightage;
    }

    public String getTotalExperienceWeightage() {
        return totalExperienceWeightage;
    }

    public void setTotalExperienceWeightage(String totalExperienceWeightage) {
        this.totalExperienceWeightage = totalExperienceWeightage;
    }

    public double getPercentParamScore() {
        return percentParamScore;
    }

    public void setPercentParamScore(double percentParamScore) {
        this.percentParamScore = percentParamScore;
    }

    public double getPercentTrainingScore() {
        return percentTrainingScore;
    }

    public void setPercentTrainingScore(double percentTrainingScore) {
        this.percentTrainingScore = percentTrainingScore;
    }

    public double getPercentExpScore() {
        return percentExpScore;
    }

    public void setPercentExpScore(double percentExpScore) {
        this.percentExpScore = percentExpScore;
    }

    public String getTotalAvailbilityWeightage() {
        return totalAvailbilityWeightage;
    }

    public void setTotalAvailbilityWeightage(String totalAvailbilityWeightage) {
        this.totalAvailbilityWeightage = totalAvailbilityWeightage;
    }

    public String getTotalTraining() {
        return totalTraining;
    }

    public void setTotalTraining(String totalTraining) {
        this.totalTraining = totalTraining;
    }

    public String getTotalParam() {
        return totalParam;
    }

    public void setTotalParam(String totalParam) {
        this.totalParam = totalParam;
    }

    public String getTotalExperience() {
        return totalExperience;
    }

    public void setTotalExperience(String totalExperience) {
        this.totalExperience = totalExperience;
    }

    public String getTrainingScore() {
        return trainingScore;
    }

    public void setTrainingScore(String trainingScore) {
        this.trainingScore = trainingScore;
    }

    public String getExpScore() {
        return expScore;
    }

    public void setExpScore(String expScore) {
        this.expScore = expScore;
    }

    public String getParamScore() {
        return paramScore;
    }

    public void setParamScore(String paramScore) {
        this.paramScore = paramScore;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so an unset count and a blank one both
     * report "1". The field itself is not changed, and writeToParcel writes the raw field, so a
     * missing count stays missing after a round trip and this getter supplies "1" again.
     */
    public String getEmpCount() {
        // An empty count defaults to a single employee
        if(TextUtils.isEmpty(empCount)){
            return "1";
        }
        return empCount;
    }

    public void setEmpCount(String empCount) {
        this.empCount = empCount;
    }

    public ManpowerJob getParentJobRole() {
        return parentJobRole;
    }

    public void setParentJobRole(ManpowerJob parentJobRole) {
        this.parentJobRole = parentJobRole;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special-content flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order, mirroring the Parcel constructor. The flags
     * argument is handed on unchanged to the parent's own write.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(jobRoleID);
        parcel.writeString(parentJobRoleID);
        parcel.writeString(jobRole);
        parcel.writeString(criteria);
        parcel.writeString(serviceVolume);
        parcel.writeString(actualNumberAvailable);
        parcel.writeString(maxScore);
        parcel.writeString(score);
        parcel.writeString(dealerScore);
        parcel.writeString(totalParameterScore);
        parcel.writeString(totalTrainingWeightage);
        parcel.writeString(totalExperienceWeightage);
        parcel.writeDouble(percentParamScore);
        parcel.writeDouble(percentTrainingScore);
        parcel.writeDouble(percentExpScore);
        parcel.writeString(totalAvailbilityWeightage);
        parcel.writeString(totalTraining);
        parcel.writeString(totalParam);
        parcel.writeString(totalExperience);
        parcel.writeString(trainingScore);
        parcel.writeString(expScore);
        parcel.writeString(paramScore);
        parcel.writeString(empCount);
        // Writes the parent last, and writeParcelable recurses into that parent's own parent. The
        // chain must therefore end in null for the write to finish.
        parcel.writeParcelable(parentJobRole, i);
    }
}
