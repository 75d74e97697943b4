/*
 * Holds one field definition as nine text values and turns it into and out of an Android Parcel so
 * it can be passed between Android components. writeToParcel writes the nine strings in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * The getters and setters work on the fields directly with no checks.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of v2_new_field_master, also carried inside V2_New_User_Audit_Question_Topic_Map's parcel.
 */
public class V2_New_Field_Master implements Parcelable {

    String field_id;
    String field_label;
    String field_name;
    String field_type;
    String status;
    String created_by;
    String updated_by;
    String created_date;
    String updated_date;

    public V2_New_Field_Master() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected V2_New_Field_Master(Parcel in) {
        // A parcel keeps no field names, only a sequence of values, so reading one string out of
        // place shifts every later value into the wrong field.
        field_id = in.readString();
        field_label = in.readString();
        field_name = in.readString();
        field_type = in.readString();
        status = in.readString();
        created_by = in.readString();
        updated_by = in.readString();
        created_date = in.readString();
        updated_date = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // To add a field, write it here and read it at the same position in the constructor;
        // writeString accepts null, and readString gives null back for it.
        dest.writeString(field_id);
        dest.writeString(field_label);
        dest.writeString(field_name);
        dest.writeString(field_type);
        dest.writeString(status);
        dest.writeString(created_by);
        dest.writeString(updated_by);
        dest.writeString(created_date);
        dest.writeString(updated_date);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which holds because every value
        // written is a String.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds objects from a
     * parcel, so it must stay public, static and named exactly this.
     */
    public static final Creator<V2_New_Field_Master> CREATOR = new Creator<V2_New_Field_Master>() {
        @Override
        public V2_New_Field_Master createFromParcel(Parcel in) {
            return new V2_New_Field_Master(in);
        }

        @Override
        public V2_New_Field_Master[] newArray(int size) {
            // Returns an array of the given length whose slots are all null, used when a parcel
            // holds an array of these objects.
            return new V2_New_Field_Master[size];
        }
    };

    public String getField_id() {
        return field_id;
    }

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public String getField_label() {
        return field_label;
    }

    public void setField_label(String field_label) {
        this.field_label = field_label;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
}
