/*
 * Holds one record of service and PDI volume figures, with its score, weightage, submit flag and
 * created/updated stamps, all as text, and moves it between components as a Parcelable.
 * writeToParcel writes the fifteen values one after another in declaration order, and the Parcel
 * constructor reads them back the same way. The two sequences must stay identical because the
 * parcel holds no field names. Nothing here derives one figure from another, so any link between
 * monthly and daily values, or between score and weightage, is left to whoever fills the record.
 */
package com.zentedex.service.online.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class AverageIncomeValuesOnline implements Parcelable
{
    /**
     * Every value is a String, including the isSubmit flag and the dates, so the record keeps
     * whatever text it was given, and a no-arg instance has all fifteen null. Callers that treat a
     * value as a number or a boolean must parse it and handle null themselves.
     */
    String ID,userAuditID,auditeeID,monthlyServiceVolume,dailyService,pdiVolume,dailyPDI,totalScore,wieghtage,isSubmit,
            noOfAsd,createdBy,createdDate,updatedBy,updatedDate;

    public AverageIncomeValuesOnline() {
    }

    /**
     * All fifteen parameters are positional Strings of the same type, so swapping two arguments
     * still compiles. Callers must pass them in the order shown.
     */
    public AverageIncomeValuesOnline(String ID, String userAuditID, String auditeeID, String monthlyServiceVolume, String dailyService, String pdiVolume, String dailyPDI, String totalScore, String wieghtage, String isSubmit, String noOfAsd, String createdBy, String createdDate, String updatedBy, String updatedDate) {
        this.ID = ID;
        this.userAuditID = userAuditID;
        this.auditeeID = auditeeID;
        this.monthlyServiceVolume = monthlyServiceVolume;
        this.dailyService = dailyService;
        this.pdiVolume = pdiVolume;
        this.dailyPDI = dailyPDI;
        this.totalScore = totalScore;
        this.wieghtage = wieghtage;
        this.isSubmit = isSubmit;
        this.noOfAsd = noOfAsd;
        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.updatedBy = updatedBy;
        this.updatedDate = updatedDate;
    }

    /**
     * Reads the fifteen strings in the same sequence writeToParcel writes them. If the
     * dailyService read were removed, dailyService would stay null, pdiVolume would receive the
     * daily service text, and each later field would take the value meant for the one before it.
     */
    protected AverageIncomeValuesOnline(Parcel in) {
        ID = in.readString();
        userAuditID = in.readString();
        auditeeID = in.readString();
        monthlyServiceVolume = in.readString();
        dailyService = in.readString();
        pdiVolume = in.readString();
        dailyPDI = in.readString();
        totalScore = in.readString();
        wieghtage = in.readString();
        isSubmit = in.readString();
        noOfAsd = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        updatedBy = in.readString();
        updatedDate = in.readString();
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an array of the requested size with null slots.
     */
    public static final Creator<AverageIncomeValuesOnline> CREATOR = new Creator<AverageIncomeValuesOnline>() {
        @Override
        public AverageIncomeValuesOnline createFromParcel(Parcel in) {
            return new AverageIncomeValuesOnline(in);
        }

        @Override
        public AverageIncomeValuesOnline[] newArray(int size) {
            return new AverageIncomeValuesOnline[size];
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

    public String getMonthlyServiceVolume() {
        return monthlyServiceVolume;
    }

    public void setMonthlyServiceVolume(String monthlyServiceVolume) {
        this.monthlyServiceVolume = monthlyServiceVolume;
    }

    public String getDailyService() {
        return dailyService;
    }

    public void setDailyService(String dailyService) {
        this.dailyService = dailyService;
    }

    public String getPdiVolume() {
        return pdiVolume;
    }

    public void setPdiVolume(String pdiVolume) {
        this.pdiVolume = pdiVolume;
    }

    public String getDailyPDI() {
        return dailyPDI;
    }

    public void setDailyPDI(String dailyPDI) {
        this.dailyPDI = dailyPDI;
    }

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

    public String getIsSubmit() {
        return isSubmit;
    }

    /**
     * Stores the text as given, and no check limits it to a yes/no value.
     */
    public void setIsSubmit(String isSubmit) {
        this.isSubmit = isSubmit;
    }

    public String getNoOfAsd() {
        return noOfAsd;
    }

    public void setNoOfAsd(String noOfAsd) {
        this.noOfAsd = noOfAsd;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    /**
     * Returns zero because the record holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, since plain strings are written the same way in every case.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(userAuditID);
        dest.writeString(auditeeID);
        dest.writeString(monthlyServiceVolume);
        dest.writeString(dailyService);
        dest.writeString(pdiVolume);
        dest.writeString(dailyPDI);
        dest.writeString(totalScore);
        dest.writeString(wieghtage);
        dest.writeString(isSubmit);
        dest.writeString(noOfAsd);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(updatedBy);
        dest.writeString(updatedDate);
    }
}
