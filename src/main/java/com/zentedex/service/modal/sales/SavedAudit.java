/*
 * Holds one audit summary as seventeen String fields and makes it Parcelable so it can be handed
 * between Android components. writeToParcel and the Parcel constructor pair up by position, with
 * seventeen writes matched by seventeen reads. Scores, coordinates, dates and flags are all kept
 * as text, so any arithmetic or comparison on them needs the caller to parse them first.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class SavedAudit implements Parcelable {
    String ID;
    String auditID;
    String code; // Dealer Code
    String dealerName;
    String lastName;
    String weightage;
    String auditedScore;
    String adherence;
    String auditStartedDate;
    /**
     * latitude and longitude are Strings, so no range check or numeric format is applied here; any
     * caller that parses them has to handle null or non-numeric text.
     */
    String latitude;
    String longitude;
    String remark;
    String completionDate;
    String city_name;
    String region_name;
    String auditCompleteFlag;
    String is_cross_audit;

    /**
     * Leaves all seventeen fields null, so every value must then come from the setters.
     */
    public SavedAudit() {
    }

    /**
     * Takes fifteen Strings. remark has no parameter here, so it stays null until setRemark is
     * called. The argument order follows the field order except that remark is skipped between
     * longitude and completionDate, so do not use the Parcel order as a guide at call sites.
     */
    public SavedAudit(String ID, String auditID, String code, String dealerName, String lastName, String weightage, String auditedScore, String adherence, String auditStartedDate, String latitude, String longitude,String completionDate, String city_name, String region_name, String auditCompleteFlag) {
        this.ID = ID;
        this.auditID = auditID;
        this.code = code;
        this.dealerName = dealerName;
        this.lastName = lastName;
        this.weightage = weightage;
        this.auditedScore = auditedScore;
        this.adherence = adherence;
        this.auditStartedDate = auditStartedDate;
        this.latitude = latitude;
        this.longitude = longitude;
        this.completionDate = completionDate;
        this.city_name = city_name;
        this.region_name = region_name;
        this.auditCompleteFlag = auditCompleteFlag;
        this.is_cross_audit = is_cross_audit;
    }

    /**
     * Reads seventeen values in exactly the order writeToParcel writes them. Every read is
     * positional, so adding a field means inserting it at the same index in both methods.
     */
    protected SavedAudit(Parcel in) {
        ID = in.readString();
        auditID = in.readString();
        code = in.readString();
        dealerName = in.readString();
        lastName = in.readString();
        weightage = in.readString();
        auditedScore = in.readString();
        adherence = in.readString();
        auditStartedDate = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        remark = in.readString();
        completionDate = in.readString();
        city_name = in.readString();
        region_name = in.readString();
        auditCompleteFlag = in.readString();
        is_cross_audit = in.readString();
    }

    /**
     * Android reads SavedAudit values back through this exact field name, so it must stay public
     * static final.
     */
    public static final Creator<SavedAudit> CREATOR = new Creator<SavedAudit>() {
        @Override
        public SavedAudit createFromParcel(Parcel in) {
            return new SavedAudit(in);
        }

        @Override
        public SavedAudit[] newArray(int size) {
            return new SavedAudit[size];
        }
    };

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAuditID() {
        return auditID;
    }

    public void setAuditID(String auditID) {
        this.auditID = auditID;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getAuditedScore() {
        return auditedScore;
    }

    public void setAuditedScore(String auditedScore) {
        this.auditedScore = auditedScore;
    }

    public String getAdherence() {
        return adherence;
    }

    public void setAdherence(String adherence) {
        this.adherence = adherence;
    }

    public String getAuditStartedDate() {
        return auditStartedDate;
    }

    public void setAuditStartedDate(String auditStartedDate) {
        this.auditStartedDate = auditStartedDate;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Besides direct field access within the package and unparcelling, this setter is the only way
     * remark gets a value, since no constructor takes it.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCompletionDate() {
        return completionDate;
    }

    public void setCompletionDate(String completionDate) {
        this.completionDate = completionDate;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getAuditCompleteFlag() {
        return auditCompleteFlag;
    }

    public void setAuditCompleteFlag(String auditCompleteFlag) {
        this.auditCompleteFlag = auditCompleteFlag;
    }

    public String getIs_cross_audit() {
        return is_cross_audit;
    }

    public void setIs_cross_audit(String is_cross_audit) {
        this.is_cross_audit = is_cross_audit;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seventeen fields in declaration order, from ID to is_cross_audit; flags is
     * unused. Example: an instance built with the fifteen-argument constructor and remark unset
     * writes a null marker at position twelve, and reading it back leaves remark null again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(auditID);
        dest.writeString(code);
        dest.writeString(dealerName);
        dest.writeString(lastName);
        dest.writeString(weightage);
        dest.writeString(auditedScore);
        dest.writeString(adherence);
        dest.writeString(auditStartedDate);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(remark);
        dest.writeString(completionDate);
        dest.writeString(city_name);
        dest.writeString(region_name);
        dest.writeString(auditCompleteFlag);
        // is_cross_audit is the last value in both methods, so a new field appended after it must
        // also be appended in the Parcel constructor.
        dest.writeString(is_cross_audit);
    }
}
