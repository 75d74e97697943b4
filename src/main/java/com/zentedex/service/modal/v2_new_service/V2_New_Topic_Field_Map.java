/*
 * Maps a topic id to a field id with a mandatory flag, kept as strings and passed between Android
 * components as a Parcelable. It has the same shape as the question-to-field mapping, with
 * topic_id in place of question_id. The Parcel constructor reads the four strings in the order
 * writeToParcel writes them.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_New_Topic_Field_Map implements Parcelable {

    String id;
    String topic_id;
    String field_id;
    String is_mandatory;

    public V2_New_Topic_Field_Map() {
    }

    /**
     * Any new field must be read here at the same position where writeToParcel writes it.
     */
    protected V2_New_Topic_Field_Map(Parcel in) {
        id = in.readString();
        topic_id = in.readString();
        field_id = in.readString();
        is_mandatory = in.readString();
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getIs_mandatory() {
        return is_mandatory;
    }

    public void setIs_mandatory(String is_mandatory) {
        this.is_mandatory = is_mandatory;
    }

    public static Creator<V2_New_Topic_Field_Map> getCREATOR() {
        return CREATOR;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(topic_id);
        dest.writeString(field_id);
        dest.writeString(is_mandatory);
    }

    /**
     * Android finds this static field by name when unparcelling.
     */
    public static final Creator<V2_New_Topic_Field_Map> CREATOR = new Creator<V2_New_Topic_Field_Map>() {
        @Override
        public V2_New_Topic_Field_Map createFromParcel(Parcel in) {
            return new V2_New_Topic_Field_Map(in);
        }

        @Override
        public V2_New_Topic_Field_Map[] newArray(int size) {
            return new V2_New_Topic_Field_Map[size];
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
