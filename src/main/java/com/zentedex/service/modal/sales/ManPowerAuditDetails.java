/*
 * Holds eight string values tied to an audit, an auditee, an employee and a role, and implements
 * Parcelable so the record can be passed between Android components. writeToParcel and the Parcel
 * constructor share one field order, and CREATOR uses that constructor to rebuild a copy.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class ManPowerAuditDetails implements Parcelable {

    /**
     * no_of_available and total_score are stored as text; nothing here parses them, so a
     * non-numeric, empty or null value is kept as it is.
     */
    String ID, userAuditID,auditeeID,empID,roleID, no_of_available, total_score,syncStatus;

    public ManPowerAuditDetails(){}

    /**
     * Arguments are assigned by position; all are Strings, so passing no_of_available and
     * total_score in swapped order compiles without any warning.
     */
    public ManPowerAuditDetails(String ID, String userAuditID, String auditeeID, String empID, String roleID, String no_of_available, String total_score, String syncStatus) {
        this.ID = ID;
        this.userAuditID = userAuditID;
        this.auditeeID = auditeeID;
        this.empID = empID;
        this.roleID = roleID;
        this.no_of_available = no_of_available;
        this.total_score = total_score;
        this.syncStatus = syncStatus;
    }


    /**
     * Must read in the same order writeToParcel writes: ID, userAuditID, auditeeID, empID, roleID,
     * no_of_available, total_score, syncStatus. Any mismatch shifts values into the wrong fields
     * without raising an error.
     */
    protected ManPowerAuditDetails(Parcel in) {
        ID = in.readString();
        userAuditID = in.readString();
        auditeeID = in.readString();
        empID = in.readString();
        roleID = in.readString();
        no_of_available = in.readString();
        total_score = in.readString();
        syncStatus = in.readString();
    }

    public static final Creator<ManPowerAuditDetails> CREATOR = new Creator<ManPowerAuditDetails>() {
        @Override
        public ManPowerAuditDetails createFromParcel(Parcel in) {
            return new ManPowerAuditDetails(in);
        }

        @Override
        public ManPowerAuditDetails[] newArray(int size) {
            return new ManPowerAuditDetails[size];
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

    public String getNo_of_available() {
        return no_of_available;
    }

    public void setNo_of_available(String no_of_available) {
        this.no_of_available = no_of_available;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ID);
        parcel.writeString(userAuditID);
        parcel.writeString(auditeeID);
        parcel.writeString(empID);
        parcel.writeString(roleID);
        parcel.writeString(no_of_available);
        parcel.writeString(total_score);
        parcel.writeString(syncStatus);
    }
}
