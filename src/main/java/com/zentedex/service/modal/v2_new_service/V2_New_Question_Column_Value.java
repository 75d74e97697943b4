/*
 * Holds the values shown in one row of a question's extra columns: norms, experience,
 * qualification, part number, model and specification, linked to a question through question_id.
 * Every field is a string. writeToParcel and the Parcel constructor move all eight in the same
 * fixed order, so a parcel round trip keeps the whole row.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_New_Question_Column_Value implements Parcelable {

    /**
     * Package-private fields can be set directly from classes in this package, as well as through
     * the setters.
     */
    String id;
    String question_id;
    String norms;
    String experience;
    String qualification;
    String part_no;
    String app_model;
    String specification;


    /**
     * The read order, id first and specification last, must match writeToParcel exactly, or values
     * land in the wrong fields without any error.
     */
    protected V2_New_Question_Column_Value(Parcel in) {
        id = in.readString();
        question_id = in.readString();
        norms = in.readString();
        experience = in.readString();
        qualification = in.readString();
        part_no = in.readString();
        app_model = in.readString();
        specification = in.readString();
    }

    /**
     * Creates an empty row with every field null, ready to be filled through setters.
     */
    public V2_New_Question_Column_Value() {
        super();
    }

    public static final Creator<V2_New_Question_Column_Value> CREATOR = new Creator<V2_New_Question_Column_Value>() {
        @Override
        public V2_New_Question_Column_Value createFromParcel(Parcel in) {
            return new V2_New_Question_Column_Value(in);
        }

        @Override
        public V2_New_Question_Column_Value[] newArray(int size) {
            return new V2_New_Question_Column_Value[size];
        }
    };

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

    public String getNorms() {
        return norms;
    }

    public void setNorms(String norms) {
        this.norms = norms;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getPart_no() {
        return part_no;
    }

    public void setPart_no(String part_no) {
        this.part_no = part_no;
    }

    public String getApp_model() {
        return app_model;
    }

    public void setApp_model(String app_model) {
        this.app_model = app_model;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /**
     * Gives the static CREATOR through a method, and it is the same instance Android uses.
     */
    public static Creator<V2_New_Question_Column_Value> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight strings in declaration order. Null values survive, because writeString and
     * readString both handle null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(question_id);
        dest.writeString(norms);
        dest.writeString(experience);
        dest.writeString(qualification);
        dest.writeString(part_no);
        dest.writeString(app_model);
        dest.writeString(specification);
    }
}
