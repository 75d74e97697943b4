/*
 * Stores column values tied to one audit question as nine strings, such as norms, experience,
 * qualification, part number, model and specification. Android can pass the object through a
 * Parcel. Objects start empty and are filled by setters, or are rebuilt by CREATOR from a Parcel.
 * writeToParcel and the Parcel constructor list the fields in one order, with user_audit_id sixth,
 * between qualification and part_no, and both must change together.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_User_Audit_Question_Column_Value implements Parcelable {

    /**
     * Package-private strings; none is checked or converted, and null values pass through a Parcel
     * as null.
     */
    String id;
    String question_id;
    String norms;
    String experience;
    String qualification;
    String user_audit_id;
    String part_no;
    String app_model;
    String specification;

    /**
     * Reads the nine strings in writeToParcel's order. If the user_audit_id read were moved up to
     * follow id, it would receive the question id, and question_id through qualification would
     * each take the next value along.
     */
    protected V2_User_Audit_Question_Column_Value(Parcel in) {
        id = in.readString();
        question_id = in.readString();
        norms = in.readString();
        experience = in.readString();
        qualification = in.readString();
        user_audit_id = in.readString();
        part_no = in.readString();
        app_model = in.readString();
        specification = in.readString();
    }

    /**
     * Android requires the name CREATOR here; newArray allocates null-filled arrays.
     */
    public static final Creator<V2_User_Audit_Question_Column_Value> CREATOR = new Creator<V2_User_Audit_Question_Column_Value>() {
        @Override
        public V2_User_Audit_Question_Column_Value createFromParcel(Parcel in) {
            return new V2_User_Audit_Question_Column_Value(in);
        }

        @Override
        public V2_User_Audit_Question_Column_Value[] newArray(int size) {
            return new V2_User_Audit_Question_Column_Value[size];
        }
    };

    /**
     * Leaves all fields null.
     */
    public V2_User_Audit_Question_Column_Value() {

    }

    public String getUser_audit_id() {
        return user_audit_id;
    }

    public void setUser_audit_id(String user_audit_id) {
        this.user_audit_id = user_audit_id;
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
     * Returns the same static CREATOR instance.
     */
    public static Creator<V2_User_Audit_Question_Column_Value> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are in the flattened data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(question_id);
        dest.writeString(norms);
        dest.writeString(experience);
        dest.writeString(qualification);
        dest.writeString(user_audit_id);
        dest.writeString(part_no);
        dest.writeString(app_model);
        dest.writeString(specification);
    }
}
