/*
 * Holds one topic record as thirteen String values, covering names, identifiers, ordering,
 * weighting and audit dates, and makes it Parcelable. writeToParcel and the Parcel constructor
 * reached through CREATOR must list the fields in the same order, which follows the field
 * declaration and the full constructor, not the order of the getters. Values are stored as given,
 * with no parsing or validation.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicMaster implements Parcelable {


    /**
     * weightage and orderBy are Strings, so any arithmetic or sorting needs the caller to parse
     * them; nothing in this class compares or orders topics.
     */
    String topicID,topicServerID,topicName,buID,categoryID,status,weightage,orderBy,createdBy,updatedBy,createdDate,updatedDate,syncStatus;

    public TopicMaster() {
    }

    /**
     * All thirteen parameters are Strings, so passing arguments in the wrong position still
     * compiles and only stores values in the wrong fields; the order matches the declaration on
     * the line above.
     */
    public TopicMaster(String topicID, String topicServerID, String topicName, String buID, String categoryID, String status, String weightage, String orderBy, String createdBy, String updatedBy, String createdDate, String updatedDate, String syncStatus) {
        this.topicID = topicID;
        this.topicServerID = topicServerID;
        this.topicName = topicName;
        this.buID = buID;
        this.categoryID = categoryID;
        this.status = status;
        this.weightage = weightage;
        this.orderBy = orderBy;
        this.createdBy = createdBy;
        this.updatedBy = updatedBy;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.syncStatus = syncStatus;
    }

    /**
     * topicName is read third, right after topicServerID, which matches writeToParcel; the getters
     * put buID first, and that order has no effect on parcelling.
     */
    protected TopicMaster(Parcel in) {
        topicID = in.readString();
        topicServerID = in.readString();
        topicName = in.readString();
        buID = in.readString();
        categoryID = in.readString();
        status = in.readString();
        weightage = in.readString();
        orderBy = in.readString();
        createdBy = in.readString();
        updatedBy = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        syncStatus = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR; newArray gives back an array of the requested
     * size whose slots are all null.
     */
    public static final Creator<TopicMaster> CREATOR = new Creator<TopicMaster>() {
        @Override
        public TopicMaster createFromParcel(Parcel in) {
            return new TopicMaster(in);
        }

        @Override
        public TopicMaster[] newArray(int size) {
            return new TopicMaster[size];
        }
    };

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public String getTopicServerID() {
        return topicServerID;
    }

    public void setTopicServerID(String topicServerID) {
        this.topicServerID = topicServerID;
    }

    /**
     * The getter order here differs from the field order, which is harmless because only
     * writeToParcel and the Parcel constructor depend on the sequence.
     */
    public String getBuID() {
        return buID;
    }

    public void setBuID(String buID) {
        this.buID = buID;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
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
        return 0;
    }

    /**
     * Writes all thirteen fields in declaration order, nulls included, and ignores flags; a new
     * field must be added here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicID);
        dest.writeString(topicServerID);
        dest.writeString(topicName);
        dest.writeString(buID);
        dest.writeString(categoryID);
        dest.writeString(status);
        dest.writeString(weightage);
        dest.writeString(orderBy);
        dest.writeString(createdBy);
        dest.writeString(updatedBy);
        dest.writeString(createdDate);
        dest.writeString(updatedDate);
        dest.writeString(syncStatus);
    }
}
