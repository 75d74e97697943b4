/*
 * Holds one audit detail row as 26 nullable strings and passes it between Android components as a
 * Parcel. writeToParcel writes every field in declaration order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two lists must stay aligned.
 * The six score and weightage getters for availability, training, parameter and experience return
 * "0" for a null or empty value, while every other getter returns the stored value unchanged. No
 * value is parsed as a number here; numeric-looking values stay as text for callers to convert.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Implements Parcelable so instances can be placed in an Intent or Bundle and rebuilt on the other
 * side through CREATOR.
 */
public class ManpowerAuditDetails implements Parcelable{

    /**
     * Fields are package-private, so code in this package can read them directly and skip the "0"
     * fallback that the component score getters apply.
     */
    String ID;
    String serverID;
    String userAuditID;
    String auditeeServerID;
    String empID;
    String roleID;
    String noOfAvailable;
    String totalScore;
    String totalWeightage;
    String availabilityScore;
    String availabilityWieghtage;
    String trainingScore;
    String trainingWieghtage;
    String parameterScore;
    String parameterWieghtage;
    String experienceScore;
    String experienceWieghtage;
    String manpowerRequiredRemark;
    String serverCreatedBy;
    String serverCreatedDate;
    String serverUpdatedDate;
    String serverUpdatedBy;
    String createdDate;
    String updatedDate;
    String createdBy;
    String updatedBy;

    /**
     * Leaves every field null; the component score and weightage getters still report "0" until
     * set, while the other getters return null.
     */
    public ManpowerAuditDetails(){

    }

    /**
     * Assigns each argument to the field of the same name with no checks, so null or empty values
     * are kept as given; since all 26 parameters are strings, two swapped arguments still compile
     * and are stored in the wrong fields.
     */
    public ManpowerAuditDetails(String ID, String serverID, String userAuditID, String auditeeServerID, String empID, String roleID, String noOfAvailable, String totalScore, String totalWeightage, String availabilityScore, String availabilityWieghtage, String trainingScore, String trainingWieghtage, String parameterScore, String parameterWieghtage, String experienceScore, String experienceWieghtage, String manpowerRequiredRemark, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String createdBy, String updatedBy) {
        this.ID = ID;
        this.serverID = serverID;
        this.userAuditID = userAuditID;
        this.auditeeServerID = auditeeServerID;
        this.empID = empID;
        this.roleID = roleID;
        this.noOfAvailable = noOfAvailable;
        this.totalScore = totalScore;
        this.totalWeightage = totalWeightage;
        this.availabilityScore = availabilityScore;
        this.availabilityWieghtage = availabilityWieghtage;
        this.trainingScore = trainingScore;
        this.trainingWieghtage = trainingWieghtage;
        this.parameterScore = parameterScore;
        this.parameterWieghtage = parameterWieghtage;
        this.experienceScore = experienceScore;
        this.experienceWieghtage = experienceWieghtage;
        this.manpowerRequiredRemark = manpowerRequiredRemark;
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
     * Reads strings in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so adding, removing or reordering a field on only one side shifts every later value
     * into the wrong field. readString gives back null wherever null was written.
     */
    protected ManpowerAuditDetails(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userAuditID = in.readString();
        auditeeServerID = in.readString();
        empID = in.readString();
        roleID = in.readString();
        noOfAvailable = in.readString();
        totalScore = in.readString();
        totalWeightage = in.readString();
        availabilityScore = in.readString();
        availabilityWieghtage = in.readString();
        trainingScore = in.readString();
        trainingWieghtage = in.readString();
        parameterScore = in.readString();
        parameterWieghtage = in.readString();
        experienceScore = in.readString();
        experienceWieghtage = in.readString();
        manpowerRequiredRemark = in.readString();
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
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel, so it must keep that name and modifiers.
     */
    public static final Creator<ManpowerAuditDetails> CREATOR = new Creator<ManpowerAuditDetails>() {
        @Override
        public ManpowerAuditDetails createFromParcel(Parcel in) {
            return new ManpowerAuditDetails(in);
        }

        @Override
        public ManpowerAuditDetails[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Parcel code that
            // unpacks typed arrays.
            return new ManpowerAuditDetails[size];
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

    public String getAuditeeServerID() {
        return auditeeServerID;
    }

    public void setAuditeeServerID(String auditeeServerID) {
        this.auditeeServerID = auditeeServerID;
    }

    public String getEmpID() {
        return empID;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getNoOfAvailable() {
        return noOfAvailable;
    }

    public void setNoOfAvailable(String noOfAvailable) {
        this.noOfAvailable = noOfAvailable;
    }

    /**
     * Unlike the component score getters below, returns the stored value as is, so callers may
     * receive null or an empty string.
     */
    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Also has no "0" fallback, unlike the component weightage getters.
     */
    public String getTotalWeightage() {
        return totalWeightage;
    }

    public void setTotalWeightage(String totalWeightage) {
        this.totalWeightage = totalWeightage;
    }

    public String getAvailabilityScore() {

        // TextUtils.isEmpty is true for both null and a zero-length string, so either yields "0";
        // a value of only spaces is not empty and is returned unchanged. Example: "" gives "0",
        // "7.5" gives "7.5".
        if (TextUtils.isEmpty(availabilityScore)){
            return "0";
        }
        return availabilityScore;
    }

    public void setAvailabilityScore(String availabilityScore) {
        this.availabilityScore = availabilityScore;
    }

    public String getAvailabilityWieghtage() {

        // Same null-or-empty to "0" fallback; the field itself is not changed, so writeToParcel
        // still sends the raw empty value.
        if (TextUtils.isEmpty(availabilityWieghtage)){
            return "0";
        }
        return availabilityWieghtage;
    }

    public void setAvailabilityWieghtage(String availabilityWieghtage) {
        this.availabilityWieghtage = availabilityWieghtage;
    }

    public String getTrainingScore() {

        // Returns "0" when trainingScore is null or empty, otherwise the stored text.
        if (TextUtils.isEmpty(trainingScore)){
            return "0";
        }
        return trainingScore;
    }

    public void setTrainingScore(String trainingScore) {
        this.trainingScore = trainingScore;
    }

    public String getTrainingWieghtage() {

        // Returns "0" when trainingWieghtage is null or empty, otherwise the stored text.
        if (TextUtils.isEmpty(trainingWieghtage)){
            return "0";
        }
        return trainingWieghtage;
    }

    public void setTrainingWieghtage(String trainingWieghtage) {
        this.trainingWieghtage = trainingWieghtage;
    }

    public String getParameterScore() {
        // Returns "0" when parameterScore is null or empty, otherwise the stored text.
        if (TextUtils.isEmpty(parameterScore)){
            return "0";
        }
        return parameterScore;
    }

    public void setParameterScore(String parameterScore) {
        this.parameterScore = parameterScore;
    }

    public String getParameterWieghtage() {
        // Returns "0" when parameterWieghtage is null or empty, otherwise the stored text.
        if (TextUtils.isEmpty(parameterWieghtage)){
            return "0";
        }
        return parameterWieghtage;
    }

    public void setParameterWieghtage(String parameterWieghtage) {
        this.parameterWieghtage = parameterWieghtage;
    }

    public String getExperienceScore() {

        // Returns "0" when experienceScore is null or empty, otherwise the stored text.
        if (TextUtils.isEmpty(experienceScore)){
            return "0";
        }
        return experienceScore;
    }

    public void setExperienceScore(String experienceScore) {
        this.experienceScore = experienceScore;
    }

    public String getExperienceWieghtage() {
        // Returns "0" when experienceWieghtage is null or empty, otherwise the stored text.
        if (TextUtils.isEmpty(experienceWieghtage)){
            return "0";
        }
        return experienceWieghtage;
    }

    public void setExperienceWieghtage(String experienceWieghtage) {
        this.experienceWieghtage = experienceWieghtage;
    }

    public String getManpowerRequiredRemark() {
        return manpowerRequiredRemark;
    }

    public void setManpowerRequiredRemark(String manpowerRequiredRemark) {
        this.manpowerRequiredRemark = manpowerRequiredRemark;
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
     * Returns 0 because only strings are written, with no file descriptors that would need the
     * CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes the raw fields rather than getter results, so an empty score stays
     * empty after unparceling and only becomes "0" when read through its getter.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields come back as null; this order must match the
        // Parcel constructor field for field.
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(userAuditID);
        dest.writeString(auditeeServerID);
        dest.writeString(empID);
        dest.writeString(roleID);
        dest.writeString(noOfAvailable);
        dest.writeString(totalScore);
        dest.writeString(totalWeightage);
        dest.writeString(availabilityScore);
        dest.writeString(availabilityWieghtage);
        dest.writeString(trainingScore);
        dest.writeString(trainingWieghtage);
        dest.writeString(parameterScore);
        dest.writeString(parameterWieghtage);
        dest.writeString(experienceScore);
        dest.writeString(experienceWieghtage);
        dest.writeString(manpowerRequiredRemark);
        dest.writeString(serverCreatedBy);
        dest.writeString(serverCreatedDate);
        dest.writeString(serverUpdatedDate);
        dest.writeString(serverUpdatedBy);
        dest.writeString(createdDate);
        dest.writeString(updatedDate);
        dest.writeString(createdBy);
        dest.writeString(updatedBy);
    }
}
