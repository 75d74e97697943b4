/*
 * Holds one audit summary record as 20 nullable strings and passes it between Android components
 * as a Parcel. writeToParcel and the Parcel constructor, reached through CREATOR, write and read
 * the fields in one fixed order, which must match exactly for values to land in the right fields.
 * Every getter returns its field unchanged with no default, so callers must handle null or empty
 * values themselves, including the volume, score and weightage values and isSubmit, all of which
 * are kept as text.
 */
package com.zentedex.service.modal.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements Parcelable so a summary can travel in an Intent or Bundle and be rebuilt through
 * CREATOR.
 */
public class ManpowerAuditSummary implements Parcelable {

    /**
     * Fields are package-private, so classes in this package can read or set them without going
     * through the accessors.
     */
    String ID;
    String serverID;
    String userAuditID;
    String auditeeID;
    String avgMonthlyServiceVolume;
    String avgDailyServiceVolume;
    String avgMonthlyPDIVolume;
    String avgDailyPDIVolume;
    String totalScore;
    String weightage;
    String isSubmit;
    String noOfAsd;
    String serverCreatedBy;
    String serverCreatedDate;
    String serverUpdatedDate;
    String serverUpdatedBy;
    String createdDate;
    String updatedDate;
    String createdBy;
    String updatedBy;


    /**
     * Leaves all fields null, so each getter returns null until the matching setter runs.
     */
    public ManpowerAuditSummary(){

    }

    /**
     * Copies each of the 20 arguments into the field of the same name without checks; because
     * every parameter is a String, arguments passed in the wrong position still compile and are
     * stored in the wrong fields.
     */
    public ManpowerAuditSummary(String ID, String serverID, String userAuditID, String auditeeID, String avgMonthlyServiceVolume, String avgDailyServiceVolume, String avgMonthlyPDIVolume, String avgDailyPDIVolume, String totalScore, String weightage, String isSubmit, String noOfAsd, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String createdBy, String updatedBy) {
        this.ID = ID;
        this.serverID = serverID;
        this.userAuditID = userAuditID;
        this.auditeeID = auditeeID;
        this.avgMonthlyServiceVolume = avgMonthlyServiceVolume;
        this.avgDailyServiceVolume = avgDailyServiceVolume;
        this.avgMonthlyPDIVolume = avgMonthlyPDIVolume;
        this.avgDailyPDIVolume = avgDailyPDIVolume;
        this.totalScore = totalScore;
        this.weightage = weightage;
        this.isSubmit = isSubmit;
        this.noOfAsd = noOfAsd;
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
     * Reads in exactly the order writeToParcel writes; a Parcel stores values by position only, so
     * changing the field list on one side alone shifts every later value. A null written by
     * writeToParcel comes back as null.
     */
    protected ManpowerAuditSummary(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userAuditID = in.readString();
        auditeeID = in.readString();
        avgMonthlyServiceVolume = in.readString();
        avgDailyServiceVolume = in.readString();
        avgMonthlyPDIVolume = in.readString();
        avgDailyPDIVolume = in.readString();
        totalScore = in.readString();
        weightage = in.readString();
        isSubmit = in.readString();
        noOfAsd = in.readString();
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
     * Android finds this public static field by the name CREATOR when unpacking a
     * ManpowerAuditSummary, so its name and modifiers must stay as they are.
     */
    public static final Creator<ManpowerAuditSummary> CREATOR = new Creator<ManpowerAuditSummary>() {
        @Override
        public ManpowerAuditSummary createFromParcel(Parcel in) {
            return new ManpowerAuditSummary(in);
        }

        @Override
        public ManpowerAuditSummary[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Parcel code that
            // unpacks typed arrays.
            return new ManpowerAuditSummary[size];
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

    public String getAuditeeID() {
        return auditeeID;
    }

    public void setAuditeeID(String auditeeID) {
        this.auditeeID = auditeeID;
    }

    public String getAvgMonthlyServiceVolume() {
        return avgMonthlyServiceVolume;
    }

    public void setAvgMonthlyServiceVolume(String avgMonthlyServiceVolume) {
        this.avgMonthlyServiceVolume = avgMonthlyServiceVolume;
    }

    public String getAvgDailyServiceVolume() {
        return avgDailyServiceVolume;
    }

    public void setAvgDailyServiceVolume(String avgDailyServiceVolume) {
        this.avgDailyServiceVolume = avgDailyServiceVolume;
    }

    public String getAvgMonthlyPDIVolume() {
        return avgMonthlyPDIVolume;
    }

    public void setAvgMonthlyPDIVolume(String avgMonthlyPDIVolume) {
        this.avgMonthlyPDIVolume = avgMonthlyPDIVolume;
    }

    public String getAvgDailyPDIVolume() {
        return avgDailyPDIVolume;
    }

    public void setAvgDailyPDIVolume(String avgDailyPDIVolume) {
        this.avgDailyPDIVolume = avgDailyPDIVolume;
    }

    /**
     * Returns the stored text without the "0" fallback that ManpowerAuditDetails applies to its
     * component scores, so null and "" reach the caller unchanged.
     */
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
     * isSubmit is kept as a string with no conversion here, so callers must compare it as text and
     * handle null.
     */
    public String getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }

    public String getNoOfAsd() {
        return noOfAsd;
    }

    public void setNoOfAsd(String noOfAsd) {
        this.noOfAsd = noOfAsd;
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
     * Returns 0 because only strings are written and none of them is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes the raw field values in declaration order; writeString accepts
     * null, and this sequence must match the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(userAuditID);
        dest.writeString(auditeeID);
        dest.writeString(avgMonthlyServiceVolume);
        dest.writeString(avgDailyServiceVolume);
        dest.writeString(avgMonthlyPDIVolume);
        dest.writeString(avgDailyPDIVolume);
        dest.writeString(totalScore);
        dest.writeString(weightage);
        dest.writeString(isSubmit);
        dest.writeString(noOfAsd);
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
