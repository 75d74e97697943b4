/*
 * Holds one record of six string fields and moves it through an Android Parcel. The fields are id,
 * user_audit_id, topic_id, field_id, an is_mendatory value and a field_value. writeToParcel and
 * the protected Parcel constructor handle the six fields in the order they are declared. A new
 * field has to go at matching positions in both, or every later value shifts.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_User_Audit_Topic_Field_Map implements Parcelable {

    String id;


    String user_audit_id;
    String topic_id;
    String field_id;
    /**
     * Kept as a String, not a boolean, and this class applies no check to its value.
     */
    String is_mendatory;
    String field_value;

    public V2_User_Audit_Topic_Field_Map() {
    }

    /**
     * The order must match writeToParcel exactly. Swapping two reads would silently exchange
     * values, since every field is a String.
     */
    protected V2_User_Audit_Topic_Field_Map(Parcel in) {
        id = in.readString();
        user_audit_id = in.readString();
        topic_id = in.readString();
        field_id = in.readString();
        is_mendatory = in.readString();
        field_value = in.readString();
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_audit_id() {
        return user_audit_id;
    }

    public void setUser_audit_id(String user_audit_id) {
        this.user_audit_id = user_audit_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getField_id() {
        return field_id;
    }

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public String getIs_mendatory() {
        return is_mendatory;
    }

    public void setIs_mendatory(String is_mendatory) {
        this.is_mendatory = is_mendatory;
    }

    public String getField_value() {
        return field_value;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }

    public static Creator<V2_User_Audit_Topic_Field_Map> getCREATOR() {
        return CREATOR;
    }

    /**
     * CREATOR is the static field Android looks up to unparcel this type. It delegates to the
     * protected Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<V2_User_Audit_Topic_Field_Map> CREATOR = new Creator<V2_User_Audit_Topic_Field_Map>() {
        @Override
        public V2_User_Audit_Topic_Field_Map createFromParcel(Parcel in) {
            return new V2_User_Audit_Topic_Field_Map(in);
        }

        @Override
        public V2_User_Audit_Topic_Field_Map[] newArray(int size) {
            return new V2_User_Audit_Topic_Field_Map[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nulls are written as-is and come back as null after reading.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(user_audit_id);
        dest.writeString(topic_id);
        dest.writeString(field_id);
        dest.writeString(is_mendatory);
        dest.writeString(field_value);

    }
}
