/*
 * Holds one audit sub-category as five text values and moves it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor form a matched pair: values go out and come
 * back in one fixed order, with no names or tags, and CREATOR connects the two for the framework.
 */
package com.zentedex.service.online.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class AuditSubCategory implements Parcelable
{
    /**
     * All five values are text, score and weightage included, so nothing here checks or converts
     * numbers, and the no-arg constructor leaves every field null. Package-private access lets
     * classes in this package read and write them without the setters.
     */
    String subCategory_ID,auditID,subCategory_Name,subCategory_Score,subCategory_wieghtage;

    public AuditSubCategory() {
    }


    public AuditSubCategory(String subCategory_ID, String auditID, String subCategory_Name, String subCategory_Score, String subCategory_wieghtage) {
        this.subCategory_ID = subCategory_ID;
        this.auditID = auditID;
        this.subCategory_Name = subCategory_Name;
        this.subCategory_Score = subCategory_Score;
        this.subCategory_wieghtage = subCategory_wieghtage;
    }

    /**
     * Reads in exactly the order writeToParcel writes them: ID, audit ID, name, score, weightage.
     * A null string written on one side comes back as null here.
     */
    protected AuditSubCategory(Parcel in) {
        subCategory_ID = in.readString();
        auditID = in.readString();
        subCategory_Name = in.readString();
        subCategory_Score = in.readString();
        subCategory_wieghtage = in.readString();
    }

    /**
     * The framework calls createFromParcel to rebuild one object, and newArray to allocate an
     * array when typed arrays are unparcelled.
     */
    public static final Creator<AuditSubCategory> CREATOR = new Creator<AuditSubCategory>() {
        @Override
        public AuditSubCategory createFromParcel(Parcel in) {
            return new AuditSubCategory(in);
        }

        @Override
        public AuditSubCategory[] newArray(int size) {
            return new AuditSubCategory[size];
        }
    };

    public String getSubCategory_ID() {
        return subCategory_ID;
    }

    public void setSubCategory_ID(String subCategory_ID) {
        this.subCategory_ID = subCategory_ID;
    }

    public String getAuditID() {
        return auditID;
    }

    public void setAuditID(String auditID) {
        this.auditID = auditID;
    }

    public String getSubCategory_Name() {
        return subCategory_Name;
    }

    public void setSubCategory_Name(String subCategory_Name) {
        this.subCategory_Name = subCategory_Name;
    }

    public String getSubCategory_Score() {
        return subCategory_Score;
    }

    public void setSubCategory_Score(String subCategory_Score) {
        this.subCategory_Score = subCategory_Score;
    }

    public String getSubCategory_wieghtage() {
        return subCategory_wieghtage;
    }

    public void setSubCategory_wieghtage(String subCategory_wieghtage) {
        this.subCategory_wieghtage = subCategory_wieghtage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * If this order changes without the same change in the Parcel constructor, values land in the
     * wrong fields. For example, swapping the name and score writes would return the score as the
     * name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subCategory_ID);
        dest.writeString(auditID);
        dest.writeString(subCategory_Name);
        dest.writeString(subCategory_Score);
        dest.writeString(subCategory_wieghtage);
    }
}
