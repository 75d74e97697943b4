/*
 * Holds one record of twelve string fields: topic_id, user_audit_id, topic_name, category_id,
 * status, is_static, created and updated by and date, id and order_by. It is moved through an
 * Android Parcel. A record can be built empty and filled by setters, built from ten values by the
 * long constructor, or rebuilt by CREATOR from a Parcel. writeToParcel and the Parcel constructor
 * both follow the declaration order, with id and order_by last, and must stay aligned. Dates and
 * flags are kept as plain strings, with no parsing or format check here.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_User_Audit_Topic_Master implements Parcelable {

    String topic_id;
    String user_audit_id;
    String topic_name;
    String category_id;
    String status;
    String is_static;
    String created_by;
    String updated_by;
    String created_date;
    String updated_date;
    String id;
    /**
     * Held as a String. Compared as text, "10" comes before "9", so ordering by it numerically
     * needs a parse first.
     */
    String order_by;

    public V2_User_Audit_Topic_Master() {
    }

    /**
     * Takes ten of the twelve fields. id and order_by have no parameter here, so set them with
     * setId and setOrder_by after construction.
     */
    public V2_User_Audit_Topic_Master(String topic_id, String user_audit_id, String topic_name, String category_id, String status, String is_static, String created_by, String updated_by, String created_date, String updated_date) {
        this.topic_id = topic_id;
        this.user_audit_id = user_audit_id;
        this.topic_name = topic_name;
        this.category_id = category_id;
        this.status = status;
        this.is_static = is_static;
        this.created_by = created_by;
        this.updated_by = updated_by;
        this.created_date = created_date;
        this.updated_date = updated_date;
        this.order_by = order_by;
        this.id = id;
    }

    /**
     * Reads twelve strings in the same order writeToParcel writes them, with id and order_by last.
     * Each read consumes the next string, so a mismatch shifts every later value into the wrong
     * field.
     */
    protected V2_User_Audit_Topic_Master(Parcel in) {
        topic_id = in.readString();
        user_audit_id = in.readString();
        topic_name = in.readString();
        category_id = in.readString();
        status = in.readString();
        is_static = in.readString();
        created_by = in.readString();
        updated_by = in.readString();
        created_date = in.readString();
        updated_date = in.readString();
        id = in.readString();
        order_by = in.readString();
    }

    /**
     * Writes every field, null included, since Parcel.writeString accepts null. Adding a field
     * means adding it here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topic_id);
        dest.writeString(user_audit_id);
        dest.writeString(topic_name);
        dest.writeString(category_id);
        dest.writeString(status);
        dest.writeString(is_static);
        dest.writeString(created_by);
        dest.writeString(updated_by);
        dest.writeString(created_date);
        dest.writeString(updated_date);
        dest.writeString(id);
        dest.writeString(order_by);
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getUser_audit_id() {
        return user_audit_id;
    }

    public void setUser_audit_id(String user_audit_id) {
        this.user_audit_id = user_audit_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_static() {
        return is_static;
    }

    public void setIs_static(String is_static) {
        this.is_static = is_static;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    /**
     * Static accessor that returns the shared CREATOR field.
     */
    public static Creator<V2_User_Audit_Topic_Master> getCREATOR() {
        return CREATOR;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    /**
     * Android finds this static CREATOR to unparcel the type. newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<V2_User_Audit_Topic_Master> CREATOR = new Creator<V2_User_Audit_Topic_Master>() {
        @Override
        public V2_User_Audit_Topic_Master createFromParcel(Parcel in) {
            return new V2_User_Audit_Topic_Master(in);
        }

        @Override
        public V2_User_Audit_Topic_Master[] newArray(int size) {
            return new V2_User_Audit_Topic_Master[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
