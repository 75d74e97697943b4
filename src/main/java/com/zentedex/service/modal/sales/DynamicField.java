/*
 * Holds one dynamic form field, with its label, name, type and mandatory flag, together with the
 * entered value, several ids and a sync status, all as thirteen strings. The class makes it
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor share one fixed field order, and CREATOR connects that constructor to the framework.
 * Nothing is parsed or validated, so the type and mandatory flag are interpreted only by whatever
 * code reads them.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicField implements Parcelable {
    String ID;
    String fieldLabel;
    String fieldName;
    String fieldType;
    /**
     * A string flag; this class neither checks its values nor enforces that fieldValue is set when
     * it marks the field as mandatory.
     */
    String fieldMand;
    String queFieldMapServerID;
    String userAuditID;
    String qServerID;
    String topicServerID;
    String fieldServerID;
    String auditeeID;
    /**
     * The only field that holds entered data; the others describe the field or link it to the
     * records named by the id fields.
     */
    String fieldValue;
    /**
     * The field and its accessors are spelled syncStaus; any caller must use that exact spelling.
     */
    String syncStaus;

    public DynamicField() {
    }

    /**
     * Parameter order matches the Parcel sequence; all thirteen are Strings, so swapping qServerID
     * and topicServerID, for example, compiles and stores each id in the other field.
     */
    public DynamicField(String ID, String fieldLabel, String fieldName, String fieldType, String fieldMand, String queFieldMapServerID, String userAuditID, String qServerID, String topicServerID, String fieldServerID, String auditeeID, String fieldValue, String syncStaus) {
        this.ID = ID;
        this.fieldLabel = fieldLabel;
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.fieldMand = fieldMand;
        this.queFieldMapServerID = queFieldMapServerID;
        this.userAuditID = userAuditID;
        this.qServerID = qServerID;
        this.topicServerID = topicServerID;
        this.fieldServerID = fieldServerID;
        this.auditeeID = auditeeID;
        this.fieldValue = fieldValue;
        this.syncStaus = syncStaus;
    }

    /**
     * Reads in the exact order writeToParcel writes; fieldMand comes fifth here even though its
     * getter and setter appear near the end of the class.
     */
    protected DynamicField(Parcel in) {
        ID = in.readString();
        fieldLabel = in.readString();
        fieldName = in.readString();
        fieldType = in.readString();
        fieldMand = in.readString();
        queFieldMapServerID = in.readString();
        userAuditID = in.readString();
        qServerID = in.readString();
        topicServerID = in.readString();
        fieldServerID = in.readString();
        auditeeID = in.readString();
        fieldValue = in.readString();
        syncStaus = in.readString();
    }

    /**
     * The framework finds this public static CREATOR by name when rebuilding a DynamicField from a
     * Parcel; newArray supplies typed arrays for parcelled lists.
     */
    public static final Creator<DynamicField> CREATOR = new Creator<DynamicField>() {
        @Override
        public DynamicField createFromParcel(Parcel in) {
            return new DynamicField(in);
        }

        @Override
        public DynamicField[] newArray(int size) {
            return new DynamicField[size];
        }
    };

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getFieldLabel() {
        return fieldLabel;
    }

    public void setFieldLabel(String fieldLabel) {
        this.fieldLabel = fieldLabel;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getQueFieldMapServerID() {
        return queFieldMapServerID;
    }

    public void setQueFieldMapServerID(String queFieldMapServerID) {
        this.queFieldMapServerID = queFieldMapServerID;
    }

    public String getUserAuditID() {
        return userAuditID;
    }

    public void setUserAuditID(String userAuditID) {
        this.userAuditID = userAuditID;
    }

    /**
     * Accessor names keep the lowercase q of the field, giving getqServerID and setqServerID.
     */
    public String getqServerID() {
        return qServerID;
    }

    public void setqServerID(String qServerID) {
        this.qServerID = qServerID;
    }

    public String getTopicServerID() {
        return topicServerID;
    }

    public void setTopicServerID(String topicServerID) {
        this.topicServerID = topicServerID;
    }

    public String getFieldServerID() {
        return fieldServerID;
    }

    public void setFieldServerID(String fieldServerID) {
        this.fieldServerID = fieldServerID;
    }

    public String getAuditeeID() {
        return auditeeID;
    }

    /**
     * Placed between getAuditeeID and setAuditeeID; the order of the methods has no effect on the
     * Parcel layout, which the two Parcel methods fix.
     */
    public String getFieldMand() {
        return fieldMand;
    }

    public void setFieldMand(String fieldMand) {
        this.fieldMand = fieldMand;
    }

    public void setAuditeeID(String auditeeID) {
        this.auditeeID = auditeeID;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getSyncStaus() {
        return syncStaus;
    }

    public void setSyncStaus(String syncStaus) {
        this.syncStaus = syncStaus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(ID);
        parcel.writeString(fieldLabel);
        parcel.writeString(fieldName);
        parcel.writeString(fieldType);
        parcel.writeString(fieldMand);
        parcel.writeString(queFieldMapServerID);
        parcel.writeString(userAuditID);
        parcel.writeString(qServerID);
        parcel.writeString(topicServerID);
        parcel.writeString(fieldServerID);
        parcel.writeString(auditeeID);
        parcel.writeString(fieldValue);
        parcel.writeString(syncStaus);
    }
}
