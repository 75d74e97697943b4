/*
 * Holds one audit topic record as seventeen strings plus two in-memory extras, a list of
 * LinearLayout views and an Integer-to-Integer map, and lets Android pass it between components as
 * a Parcelable. writeToParcel and the Parcel constructor handle the same seventeen strings in the
 * same order, and CREATOR calls that constructor when the platform rebuilds an instance. The view
 * list and the map are not written to the Parcel, so a copy rebuilt from one has both set to null;
 * only objects kept in memory carry them. The remaining members are plain getters and setters with
 * no checks.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class UserAuditTopicMap implements Parcelable {
    /**
     * Sixteen package-private string fields, so classes in the same package can read and write
     * them without the getters. Every value, dates and weightage included, stays a string and is
     * never parsed here.
     */
    String ID, userAuditID,serverID,auditeeID,topicSeverID,topicName,
            categorySeverID,status,weightage,orderBy,serverCreatedBy,
            serverCreatedDate,serverUpdatedDate,
            serverUpdatedBy,createdDate,updatedDate;


    /**
     * Views held only in memory: writeToParcel skips this field and the Parcel constructor leaves
     * it null.
     */
    ArrayList<LinearLayout>llList;
    String syncStatus;
    /**
     * No meaning is enforced on keys or values here. Like llList it is not parceled, so it is null
     * on an instance rebuilt by CREATOR, and code that reads it after a Parcel round trip must
     * handle null.
     */
    HashMap<Integer,Integer> selectedOptions;

    /**
     * Leaves every field null until the setters fill them.
     */
    public UserAuditTopicMap() {

    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seventeen strings in a fixed order that the Parcel constructor reads back one by one.
     * Adding, removing or reordering a line here without the same change there shifts every later
     * value into the wrong field. writeString accepts null, so unset fields travel as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ID);
        dest.writeString(this.userAuditID);
        dest.writeString(this.serverID);
        dest.writeString(this.auditeeID);
        dest.writeString(this.topicSeverID);
        dest.writeString(this.topicName);
        dest.writeString(this.categorySeverID);
        dest.writeString(this.status);
        dest.writeString(this.weightage);
        dest.writeString(this.orderBy);
        dest.writeString(this.serverCreatedBy);
        dest.writeString(this.serverCreatedDate);
        dest.writeString(this.serverUpdatedDate);
        dest.writeString(this.serverUpdatedBy);
        dest.writeString(this.createdDate);
        dest.writeString(this.updatedDate);
        dest.writeString(this.syncStatus);
    }

    /**
     * Stores every argument as given, including the list and map references, with no copying or
     * null checks. Later changes the caller makes to those collections show through this object.
     */
    public UserAuditTopicMap(String ID, String userAuditID, String serverID, String auditeeID, String topicSeverID, String topicName, String categorySeverID, String status, String weightage, String orderBy, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, ArrayList<LinearLayout> llList, String syncStatus,HashMap<Integer,Integer> selectedOptions) {
        this.ID = ID;
        this.userAuditID = userAuditID;
        this.serverID = serverID;
        this.auditeeID = auditeeID;
        this.topicSeverID = topicSeverID;
        this.topicName = topicName;
        this.categorySeverID = categorySeverID;
        this.status = status;
        this.weightage = weightage;
        this.orderBy = orderBy;
        this.serverCreatedBy = serverCreatedBy;
        this.serverCreatedDate =serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.serverUpdatedBy = serverUpdatedBy;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.llList = llList;
        this.syncStatus = syncStatus;
        this.selectedOptions =selectedOptions;
    }

    /**
     * Reads in exactly the order writeToParcel wrote. For example, the twelfth read lands in
     * serverCreatedDate because serverCreatedDate was the twelfth write. llList and
     * selectedOptions are not read and stay null.
     */
    protected UserAuditTopicMap(Parcel in) {
        this.ID = in.readString();
        this.userAuditID = in.readString();
        this.serverID = in.readString();
        this.auditeeID = in.readString();
        this.topicSeverID = in.readString();
        this.topicName = in.readString();
        this.categorySeverID = in.readString();
        this.status = in.readString();
        this.weightage = in.readString();
        this.orderBy = in.readString();
        this.serverCreatedBy = in.readString();
        this.serverCreatedDate = in.readString();
        this.serverUpdatedDate = in.readString();
        this.serverUpdatedBy = in.readString();
        this.createdDate = in.readString();
        this.updatedDate = in.readString();
        this.syncStatus = in.readString();
    }

    /**
     * The Parcelable contract requires this field to be named CREATOR and to be public static
     * final. Parcel and Bundle readers use it to rebuild instances through the protected
     * constructor.
     */
    public static final Parcelable.Creator<UserAuditTopicMap> CREATOR = new Parcelable.Creator<UserAuditTopicMap>() {
        @Override
        public UserAuditTopicMap createFromParcel(Parcel source) {
            return new UserAuditTopicMap(source);
        }

        // Returns an array of nulls of the requested length, for readers that unpack typed arrays.
        @Override
        public UserAuditTopicMap[] newArray(int size) {
            return new UserAuditTopicMap[size];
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

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getAuditeeID() {
        return auditeeID;
    }

    public void setAuditeeID(String auditeeID) {
        this.auditeeID = auditeeID;
    }

    public String getTopicSeverID() {
        return topicSeverID;
    }

    public void setTopicSeverID(String topicSeverID) {
        this.topicSeverID = topicSeverID;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getCategorySeverID() {
        return categorySeverID;
    }

    public void setCategorySeverID(String categorySeverID) {
        this.categorySeverID = categorySeverID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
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

    /**
     * Returns the stored list reference itself, so edits made through it change this object's
     * list.
     */
    public ArrayList<LinearLayout> getLlList() {
        return llList;
    }

    public void setLlList(ArrayList<LinearLayout> llList) {
        this.llList = llList;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * Returns the live map, or null if it was never set or the object came from a Parcel.
     */
    public HashMap<Integer, Integer> getSelectedOptions() {
        return selectedOptions;
    }

    public void setSelectedOptions(HashMap<Integer, Integer> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }
}
