/*
 * Holds sixteen string values for an audit (monthly and daily service and Pdi volume averages, a
 * total score, a wieghtage and creation/update stamps) and implements Parcelable so the record can
 * be passed between Android components. An object is filled either through the positional
 * constructor or through the no-argument constructor and setters. writeToParcel flattens the
 * fields in a fixed order, the Parcel constructor reads them back in that same order, and CREATOR
 * is the hook Android uses to call that constructor.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class ManPowerAuditSummary  implements Parcelable {
    /**
     * Monthly and daily averages are stored independently and neither is derived from the other,
     * so setting avgMonthlyServiceVol leaves avgDailyServiceVol unchanged and the two can
     * disagree. The server-prefixed stamps and the plain createdDate and updatedDate pair are
     * likewise separate values with no link between them.
     */
    String ID, userAuditID,auditeeID,avgMonthlyServiceVol,avgDailyServiceVol,avgMonthlyPdiVol,avgDailyPdiVol,totalScore,wieghtage,serverCreatedBy,serverUpdatedBy,serverCreatedDate,serverUpdatedDate,createdDate,updatedDate,syncStatus;

    public ManPowerAuditSummary(){}

    /**
     * Copies arguments into fields by position with no checks; all sixteen are Strings, so a call
     * that swaps avgDailyPdiVol and avgMonthlyPdiVol still compiles and stores each value in the
     * other's field.
     */
    public ManPowerAuditSummary(String ID, String userAuditID, String auditeeID, String avgMonthlyServiceVol, String avgDailyServiceVol, String avgMonthlyPdiVol, String avgDailyPdiVol, String totalScore, String wieghtage, String serverCreatedBy, String serverUpdatedBy, String serverCreatedDate, String serverUpdatedDate, String createdDate, String updatedDate, String syncStatus) {
        this.ID = ID;
        this.userAuditID = userAuditID;
        this.auditeeID = auditeeID;
        this.avgMonthlyServiceVol = avgMonthlyServiceVol;
        this.avgDailyServiceVol = avgDailyServiceVol;
        this.avgMonthlyPdiVol = avgMonthlyPdiVol;
        this.avgDailyPdiVol = avgDailyPdiVol;
        this.totalScore = totalScore;
        this.wieghtage = wieghtage;
        this.serverCreatedBy = serverCreatedBy;
        this.serverUpdatedBy = serverUpdatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.syncStatus = syncStatus;
    }

    /**
     * Reads in writeToParcel's order, because the Parcel stores only the values. For example, if
     * wieghtage were written before totalScore but read after it here, the receiving side would
     * get the two swapped and no error would be raised.
     */
    protected ManPowerAuditSummary(Parcel in) {
        ID = in.readString();
        userAuditID = in.readString();
        auditeeID = in.readString();
        avgMonthlyServiceVol = in.readString();
        avgDailyServiceVol = in.readString();
        avgMonthlyPdiVol = in.readString();
        avgDailyPdiVol = in.readString();
        totalScore = in.readString();
        wieghtage = in.readString();
        serverCreatedBy = in.readString();
        serverUpdatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        syncStatus = in.readString();
    }

    /**
     * Android looks this field up by its exact public static name; newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<ManPowerAuditSummary> CREATOR = new Creator<ManPowerAuditSummary>() {
        @Override
        public ManPowerAuditSummary createFromParcel(Parcel in) {
            return new ManPowerAuditSummary(in);
        }

        @Override
        public ManPowerAuditSummary[] newArray(int size) {
            return new ManPowerAuditSummary[size];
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

    public String getAuditeeID() {
        return auditeeID;
    }

    public void setAuditeeID(String auditeeID) {
        this.auditeeID = auditeeID;
    }

    public String getAvgMonthlyServiceVol() {
        return avgMonthlyServiceVol;
    }

    public void setAvgMonthlyServiceVol(String avgMonthlyServiceVol) {
        this.avgMonthlyServiceVol = avgMonthlyServiceVol;
    }

    public String getAvgDailyServiceVol() {
        return avgDailyServiceVol;
    }

    public void setAvgDailyServiceVol(String avgDailyServiceVol) {
        this.avgDailyServiceVol = avgDailyServiceVol;
    }

    public String getAvgMonthlyPdiVol() {
        return avgMonthlyPdiVol;
    }

    public void setAvgMonthlyPdiVol(String avgMonthlyPdiVol) {
        this.avgMonthlyPdiVol = avgMonthlyPdiVol;
    }

    public String getAvgDailyPdiVol() {
        return avgDailyPdiVol;
    }

    public void setAvgDailyPdiVol(String avgDailyPdiVol) {
        this.avgDailyPdiVol = avgDailyPdiVol;
    }

    /**
     * Returned as text exactly as stored; this class computes no total from the volumes or the
     * wieghtage.
     */
    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getWieghtage() {
        return wieghtage;
    }

    public void setWieghtage(String wieghtage) {
        this.wieghtage = wieghtage;
    }

    public String getServerCreatedBy() {
        return serverCreatedBy;
    }

    public void setServerCreatedBy(String serverCreatedBy) {
        this.serverCreatedBy = serverCreatedBy;
    }

    public String getServerUpdatedBy() {
        return serverUpdatedBy;
    }

    public void setServerUpdatedBy(String serverUpdatedBy) {
        this.serverUpdatedBy = serverUpdatedBy;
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

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and there are no file descriptors to
        // declare.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(userAuditID);
        parcel.writeString(auditeeID);
        parcel.writeString(avgMonthlyServiceVol);
        parcel.writeString(avgDailyServiceVol);
        parcel.writeString(avgMonthlyPdiVol);
        parcel.writeString(avgDailyPdiVol);
        parcel.writeString(totalScore);
        parcel.writeString(wieghtage);
        parcel.writeString(serverCreatedBy);
        parcel.writeString(serverUpdatedBy);
        parcel.writeString(serverCreatedDate);
        parcel.writeString(serverUpdatedDate);
        parcel.writeString(createdDate);
        parcel.writeString(updatedDate);
        parcel.writeString(syncStatus);
    }
}
