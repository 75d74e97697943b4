/*
 * Carries one audit topic as a Parcelable: ten text values describe the audit, the topic and the
 * auditee's area and region, and a list holds FieldMaster entries. writeToParcel sends the ten
 * strings and then the list, and the Parcel constructor reads them back in that same positional
 * order, so the two must change together. The constructor, setter and getter all pass the list by
 * reference, so changes a caller makes to it show up in this object.
 */
package com.zentedex.service.online.modal;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentedex.service.modal.sales.FieldMaster;

import java.util.ArrayList;

public class AuditTopic implements Parcelable
{
    /**
     * Dates, scores and weightage are kept as unparsed text, and nothing here checks their form.
     */
    String auditID,auditStartDate,topicID,topicName,topicScore,topicWieghtage,auditeeName,auditeeCode,areaName,regionName;
    /**
     * This is null after the no-arg constructor until it is set. writeTypedList and
     * createTypedArrayList carry a null list through as null, not as an empty list.
     */
    ArrayList<FieldMaster> fieldList;

    public AuditTopic() {
    }

    public AuditTopic(String auditID, String auditStartDate, String topicID, String topicName, String topicScore, String topicWieghtage, String auditeeName, String auditeeCode, String areaName, String regionName, ArrayList<FieldMaster> fieldList) {
        this.auditID = auditID;
        this.auditStartDate = auditStartDate;
        this.topicID = topicID;
        this.topicName = topicName;
        this.topicScore = topicScore;
        this.topicWieghtage = topicWieghtage;
        this.auditeeName = auditeeName;
        this.auditeeCode = auditeeCode;
        this.areaName = areaName;
        this.regionName = regionName;
        this.fieldList = fieldList;
    }

    /**
     * The field order must mirror writeToParcel exactly, because a Parcel stores bare values with
     * no names.
     */
    protected AuditTopic(Parcel in) {
        auditID = in.readString();
        auditStartDate = in.readString();
        topicID = in.readString();
        topicName = in.readString();
        topicScore = in.readString();
        topicWieghtage = in.readString();
        auditeeName = in.readString();
        auditeeCode = in.readString();
        areaName = in.readString();
        regionName = in.readString();
        // FieldMaster.CREATOR rebuilds each list element, so FieldMaster's own writeToParcel fixes
        // the element layout, not this class.
        fieldList =in.createTypedArrayList(FieldMaster.CREATOR);
    }

    public static final Creator<AuditTopic> CREATOR = new Creator<AuditTopic>() {
        @Override
        public AuditTopic createFromParcel(Parcel in) {
            return new AuditTopic(in);
        }

        @Override
        public AuditTopic[] newArray(int size) {
            return new AuditTopic[size];
        }
    };

    public String getAuditID() {
        return auditID;
    }

    public void setAuditID(String auditID) {
        this.auditID = auditID;
    }

    public String getAuditStartDate() {
        return auditStartDate;
    }

    public void setAuditStartDate(String auditStartDate) {
        this.auditStartDate = auditStartDate;
    }

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicScore() {
        return topicScore;
    }

    public void setTopicScore(String topicScore) {
        this.topicScore = topicScore;
    }

    public String getTopicWieghtage() {
        return topicWieghtage;
    }

    public void setTopicWieghtage(String topicWieghtage) {
        this.topicWieghtage = topicWieghtage;
    }

    public String getAuditeeName() {
        return auditeeName;
    }

    public void setAuditeeName(String auditeeName) {
        this.auditeeName = auditeeName;
    }

    public String getAuditeeCode() {
        return auditeeCode;
    }

    public void setAuditeeCode(String auditeeCode) {
        this.auditeeCode = auditeeCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<FieldMaster> getFieldList() {
        return fieldList;
    }

    public void setFieldList(ArrayList<FieldMaster> fieldList) {
        this.fieldList = fieldList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(auditID);
        dest.writeString(auditStartDate);
        dest.writeString(topicID);
        dest.writeString(topicName);
        dest.writeString(topicScore);
        dest.writeString(topicWieghtage);
        dest.writeString(auditeeName);
        dest.writeString(auditeeCode);
        dest.writeString(areaName);
        dest.writeString(regionName);
        // The list is written last so the constructor can read the ten strings first.
        // writeTypedList calls writeToParcel on each FieldMaster in list order.
        dest.writeTypedList(fieldList);
    }
}
