/*
 * Holds one audit-topic record as seventeen strings, covering identifiers, name, status,
 * weightage, ordering, sync state and creator/updater and date values. Two extra in-memory fields
 * hold a list of LinearLayout views and an Integer-to-Integer option map. writeToParcel and the
 * Parcel constructor handle only the seventeen strings, in the same fixed order. An instance
 * rebuilt through CREATOR therefore has llList and selectedOptions null, and those must be set
 * again after unparcelling.
 */
package com.zentedex.service.modal.v2Service.newauditsystemmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class V2UserAuditTopicMap implements Parcelable {

    /**
     * These strings are parcelled in this declaration order, and syncStatus, declared separately
     * below, is written last. Here userAuditID comes before serverID, which is not the order used
     * by the category map class.
     */
    String ID,userAuditID,serverID,auditeeID,topicSeverID,topicName,categorySeverID,status,weightage,orderBy,
            serverCreatedBy,serverCreatedDate,serverUpdatedDate,serverUpdatedBy,createdDate,updatedDate;

    /**
     * Holds references to view objects. It is never written to a Parcel, so it survives only while
     * the same instance is used.
     */
    ArrayList<LinearLayout> llList ;

    /**
     * This field is the seventeenth string, written last and read last in the Parcel methods.
     */
    String syncStatus;
    /**
     * The map is never parcelled, so after unparcelling it is null until setSelectedOptions is
     * called.
     */
    HashMap<Integer,Integer> selectedOptions ;

    /**
     * Leaves all fields null, including the list and the map.
     */
    public V2UserAuditTopicMap() {
    }

    /**
     * The list and the map are stored by reference, so later changes the caller makes to them are
     * seen through this object. The string parameters must be passed in the declared order,
     * because swapped strings still compile.
     */
    public V2UserAuditTopicMap(String ID,String userAuditID, String serverID, String auditeeID, String topicSeverID, String topicName, String categorySeverID, String status, String weightage, String orderBy, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate,
                               ArrayList<LinearLayout> llList, String syncStatus,HashMap<Integer,Integer> selectedOptions) {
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
        this.serverCreatedDate = serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.serverUpdatedBy = serverUpdatedBy;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.llList = llList;
        this.syncStatus = syncStatus;
        this.selectedOptions = selectedOptions;
    }

    /**
     * Reads sixteen strings in writeToParcel order, then syncStatus. llList and selectedOptions
     * stay null here.
     */
    protected V2UserAuditTopicMap(Parcel in) {
        ID = in.readString();
        userAuditID = in.readString();
        serverID = in.readString();
        auditeeID = in.readString();
        topicSeverID = in.readString();
        topicName = in.readString();
        categorySeverID = in.readString();
        status = in.readString();
        weightage = in.readString();
        orderBy = in.readString();
        serverCreatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        serverUpdatedBy = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        syncStatus =in.readString();
    }

    /**
     * Used by Android to rebuild instances from the Parcel constructor. newArray returns an array
     * of nulls.
     */
    public static final Creator<V2UserAuditTopicMap> CREATOR = new Creator<V2UserAuditTopicMap>() {
        @Override
        public V2UserAuditTopicMap createFromParcel(Parcel in) {
            return new V2UserAuditTopicMap(in);
        }

        @Override
        public V2UserAuditTopicMap[] newArray(int size) {
            return new V2UserAuditTopicMap[size];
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
     * Returns the stored list itself, not a copy.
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
     * Returns the stored map itself, so a caller can change it in place.
     */
    public HashMap<Integer, Integer> getSelectedOptions() {
        return selectedOptions;
    }

    public void setSelectedOptions(HashMap<Integer, Integer> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the strings, in the order the Parcel constructor reads them. The views and the
     * option map are left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(userAuditID);
        dest.writeString(serverID);
        dest.writeString(auditeeID);
        dest.writeString(topicSeverID);
        dest.writeString(topicName);
        dest.writeString(categorySeverID);
        dest.writeString(status);
        dest.writeString(weightage);
        dest.writeString(orderBy);
        dest.writeString(serverCreatedBy);
        dest.writeString(serverCreatedDate);
        dest.writeString(serverUpdatedDate);
        dest.writeString(serverUpdatedBy);
        dest.writeString(createdDate);
        dest.writeString(updatedDate);
        dest.writeString(syncStatus);
    }
}
