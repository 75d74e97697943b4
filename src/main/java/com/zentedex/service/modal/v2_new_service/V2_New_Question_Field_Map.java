/*
 * Holds one link between a question id and a field id, plus a mandatory flag, all kept as strings,
 * so the link can travel through an Android Parcel. writeToParcel writes the four strings in a
 * fixed order, and CREATOR rebuilds an object through the Parcel constructor, which reads them
 * back in that same order.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_New_Question_Field_Map implements Parcelable {

    String id;
    String question_id;
    String field_id;
    String is_mandatory;

    public V2_New_Question_Field_Map() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Because every value is a
     * string, swapping two reads would not fail; it would silently put, say, the field id into
     * question_id.
     */
    protected V2_New_Question_Field_Map(Parcel in) {
        id = in.readString();
        question_id = in.readString();
        field_id = in.readString();
        is_mandatory = in.readString();
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public static Creator<V2_New_Question_Field_Map> getCREATOR() {
        return CREATOR;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(question_id);
        dest.writeString(field_id);
        dest.writeString(is_mandatory);
    }

    /**
     * Required by Parcelable; Android looks up this static field by name to rebuild single objects
     * and arrays of them.
     */
    public static final Creator<V2_New_Question_Field_Map> CREATOR = new Creator<V2_New_Question_Field_Map>() {
        @Override
        public V2_New_Question_Field_Map createFromParcel(Parcel in) {
            return new V2_New_Question_Field_Map(in);
        }

        @Override
        public V2_New_Question_Field_Map[] newArray(int size) {
            return new V2_New_Question_Field_Map[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
