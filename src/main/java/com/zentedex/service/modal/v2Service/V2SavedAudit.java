/*
 * Holds one saved audit record as fifteen string fields and lets it move between Android
 * components as a Parcelable. Values come in through the field constructor, the setters or the
 * Parcel constructor, and leave through the getters or writeToParcel. CREATOR rebuilds an object
 * by calling the Parcel constructor, which reads the strings back in the order writeToParcel wrote
 * them. The two methods therefore form one format and must change together.
 */
package com.zentedex.service.modal.v2Service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2SavedAudit implements Parcelable {

    /**
     * Every field is a String, including score, weightage, the coordinates and the dates, so any
     * parsing into numbers or dates is left to the caller. The fields are package-private, so
     * classes in this package can also read them directly, bypassing the getters.
     */
    String id;
    String auditID;
    String weightage;
    String score;
    String auditee__server_id;
    String auditor_server_id;
    String auditedStartDate;
    String auditedEndDate;
    String audit_name;
    String auditee_name;
    String auditor_name;
    String auditee_code;
    String latitude;
    String longitude;
    String is_cross_audit;

    public V2SavedAudit() {
    }

    /**
     * Sets fourteen of the fifteen fields from its arguments, in declaration order. is_cross_audit
     * is not among the parameters, so it stays null until setIs_cross_audit is called.
     */
    public V2SavedAudit(String id, String auditID, String weightage, String score, String auditee__server_id, String auditor_server_id, String auditedStartDate, String auditedEndDate, String audit_name, String auditee_name, String auditor_name, String auditee_code, String latitude, String longitude) {
        this.id = id;
        this.auditID = auditID;
        this.weightage = weightage;
        this.score = score;
        this.auditee__server_id = auditee__server_id;
        this.auditor_server_id = auditor_server_id;
        this.auditedStartDate = auditedStartDate;
        this.auditedEndDate = auditedEndDate;
        this.audit_name = audit_name;
        this.auditee_name = auditee_name;
        this.auditor_name = auditor_name;
        this.auditee_code = auditee_code;
        this.latitude = latitude;
        this.longitude = longitude;
        this.is_cross_audit = is_cross_audit;
    }

    /**
     * Accessor names follow a different scheme from the field names. This pair reads and writes
     * id. The Audit_id, Audit_weightage, Audit_score, Auditee_id, Auditor_id, Audit_start_date and
     * Audit_end_date accessors map to auditID, weightage, score, auditee__server_id,
     * auditor_server_id, auditedStartDate and auditedEndDate.
     */
    public String getUser_audit_id() {
        return id;
    }

    public void setUser_audit_id(String id) {
        this.id = id;
    }

    public String getAudit_id() {
        return auditID;
    }

    public void setAudit_id(String auditID) {
        this.auditID = auditID;
    }

    public String getAudit_weightage() {
        return weightage;
    }

    public void setAudit_weightage(String weightage) {
        this.weightage = weightage;
    }


    public String getAudit_score() {
        return score;
    }

    public void setAudit_score(String score) {
        this.score = score;
    }

    public String getAuditee_id() {
        return auditee__server_id;
    }

    public void setAuditee_id(String auditee__server_id) {
        this.auditee__server_id = auditee__server_id;
    }

    public String getAuditor_id() {
        return auditor_server_id;
    }

    public void setAuditor_id(String auditor_server_id) {
        this.auditor_server_id = auditor_server_id;
    }

    public String getAudit_start_date() {
        return auditedStartDate;
    }

    public void setAudit_start_date(String auditedStartDate) {
        this.auditedStartDate = auditedStartDate;
    }

    public String getIs_cross_audit() {
        return is_cross_audit;
    }

    public void setIs_cross_audit(String is_cross_audit) {
        this.is_cross_audit = is_cross_audit;
    }

    public String getAudit_end_date() {
        return auditedEndDate;
    }

    public void setAudit_end_date(String auditedEndDate) {
        this.auditedEndDate = auditedEndDate;
    }

    public String getAudit_name() {
        return audit_name;
    }

    public void setAudit_name(String audit_name) {
        this.audit_name = audit_name;
    }

    public String getAuditee_name() {
        return auditee_name;
    }

    public void setAuditee_name(String auditee_name) {
        this.auditee_name = auditee_name;
    }

    public String getAuditor_name() {
        return auditor_name;
    }

    public void setAuditor_name(String auditor_name) {
        this.auditor_name = auditor_name;
    }

    public String getAuditee_code() {
        return auditee_code;
    }

    public void setAuditee_code(String auditee_code) {
        this.auditee_code = auditee_code;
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

    /**
     * Android uses this to rebuild objects from a Parcel. createFromParcel hands the whole Parcel
     * to the protected constructor, and newArray only allocates an array of nulls of the requested
     * size.
     */
    public static final Creator<V2SavedAudit> CREATOR = new Creator<V2SavedAudit>() {
        @Override
        public V2SavedAudit createFromParcel(Parcel in) {
            return new V2SavedAudit(in);
        }

        @Override
        public V2SavedAudit[] newArray(int size) {
            return new V2SavedAudit[size];
        }
    };

    /**
     * Reads the fields in the same order writeToParcel writes them, id first and is_cross_audit
     * last. Parcel values carry no names, so reordering, adding or removing a field on one side
     * alone would shift every later value into the wrong field.
     */
    protected V2SavedAudit(Parcel in) {//read from parcel

        this.id = in.readString();
        this.auditID = in.readString();
        this.weightage = in.readString();
        this.score = in.readString();
        this.auditee__server_id = in.readString();
        this.auditor_server_id = in.readString();
        this.auditedStartDate = in.readString();
        this.auditedEndDate = in.readString();
        this.audit_name = in.readString();
        this.auditee_name = in.readString();
        this.auditor_name = in.readString();
        this.auditee_code = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.is_cross_audit = in.readString();
    }
    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * The flags argument i is not used. A null field is written as null by writeString and comes
     * back as null from readString.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {//write to parcel

        parcel.writeString(id);
        parcel.writeString(auditID);
        parcel.writeString(weightage);
        parcel.writeString(score);
        parcel.writeString(auditee__server_id);
        parcel.writeString(auditor_server_id);
        parcel.writeString(auditedStartDate);
        parcel.writeString(auditedEndDate);
        parcel.writeString(audit_name);
        parcel.writeString(auditee_name);
        parcel.writeString(auditor_name);
        parcel.writeString(auditee_code);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
        parcel.writeString(is_cross_audit);
    }
}
