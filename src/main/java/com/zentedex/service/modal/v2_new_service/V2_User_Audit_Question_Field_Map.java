/*
 * Links one audit question to a field as seven strings, including a mandatory flag, the field's
 * value and a topic id. Android can carry the object in a Parcel. Objects are built empty and set
 * field by field, or rebuilt by CREATOR. writeToParcel and the Parcel constructor use the same
 * order, which ends with topic_id even though its accessors sit above the constructor.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_User_Audit_Question_Field_Map implements Parcelable {

    /**
     * Package-private strings; is_mandatory is text, so it must be compared as a string rather
     * than used as a boolean.
     */
    String id;
    String user_audit_id;
    String question_id;
    String field_id;
    String is_mandatory;
    String field_value;

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    /**
     * Declared apart from the other fields but written and read last in the Parcel; new fields
     * should be added after it in both lists.
     */
    String topic_id;

    /**
     * All fields start null.
     */
    public V2_User_Audit_Question_Field_Map() {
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

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getField_id() {
        return field_id;
    }

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public String getIs_mandatory() {
        return is_mandatory;
    }

    public void setIs_mandatory(String is_mandatory) {
        this.is_mandatory = is_mandatory;
    }

    /**
     * Reads seven strings in writeToParcel's order. Because topic_id is last, a missing topic_id
     * read would leave only that field null while the others still line up.
     */
    protected V2_User_Audit_Question_Field_Map(Parcel in) {
        id = in.readString();
        user_audit_id = in.readString();
        question_id = in.readString();
        field_id = in.readString();
        is_mandatory = in.readString();
        field_value = in.readString();
        topic_id = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR; newArray returns a null-filled array of the
     * requested size.
     */
    public static final Creator<V2_User_Audit_Question_Field_Map> CREATOR = new Creator<V2_User_Audit_Question_Field_Map>() {
        @Override
        public V2_User_Audit_Question_Field_Map createFromParcel(Parcel in) {
            return new V2_User_Audit_Question_Field_Map(in);
        }

        @Override
        public V2_User_Audit_Question_Field_Map[] newArray(int size) {
            return new V2_User_Audit_Question_Field_Map[size];
        }
    };


    public String getField_value() {
        return field_value;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }

    public static Creator<V2_User_Audit_Question_Field_Map> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(user_audit_id);
        dest.writeString(question_id);
        dest.writeString(field_id);
        dest.writeString(is_mandatory);
        dest.writeString(field_value);
        dest.writeString(topic_id);
    }
}
