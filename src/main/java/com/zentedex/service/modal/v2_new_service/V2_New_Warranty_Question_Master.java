/*
 * Holds one warranty question record as nine strings and lets Android pass it between components
 * by flattening it into a Parcel. Callers fill the object through the empty constructor and
 * setters, or get it rebuilt by CREATOR, which calls the Parcel constructor. writeToParcel and
 * that constructor must walk the fields in the same order, because a Parcel stores values by
 * position and not by name.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_New_Warranty_Question_Master implements Parcelable {

    /**
     * All fields are package-private strings, so classes in this package can read or set them
     * without the accessors. Null is allowed and survives a Parcel round trip, because writeString
     * and readString carry null.
     */
    String id;
    String warr_question_id;
    String warr_topic_id;
    String warr_question_desc;
    String answer_type;
    String created_by;
    String created_date;
    String updated_by;
    String updated_date;

    /**
     * Leaves every field null until the setters fill it.
     */
    public V2_New_Warranty_Question_Master() {
    }

    public String getWarr_question_id() {
        return warr_question_id;
    }

    public void setWarr_question_id(String warr_question_id) {
        this.warr_question_id = warr_question_id;
    }

    public String getWarr_topic_id() {
        return warr_topic_id;
    }

    public void setWarr_topic_id(String warr_topic_id) {
        this.warr_topic_id = warr_topic_id;
    }

    public String getWarr_question_desc() {
        return warr_question_desc;
    }

    public void setWarr_question_desc(String warr_question_desc) {
        this.warr_question_desc = warr_question_desc;
    }

    public String getAnswer_type() {
        return answer_type;
    }

    public void setAnswer_type(String answer_type) {
        this.answer_type = answer_type;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Reads the nine strings in exactly the order writeToParcel writes them. If the question id
     * and topic id reads were swapped, the topic id would land in warr_question_id and the
     * question id in warr_topic_id, with nothing to flag the mix-up.
     */
    protected V2_New_Warranty_Question_Master(Parcel in) {
        id = in.readString();
        warr_question_id = in.readString();
        warr_topic_id = in.readString();
        warr_question_desc = in.readString();
        answer_type = in.readString();
        created_by = in.readString();
        created_date = in.readString();
        updated_by = in.readString();
        updated_date = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class, so the
     * name must stay. createFromParcel delegates to the protected Parcel constructor, and newArray
     * only allocates a null-filled array of the requested size.
     */
    public static final Creator<V2_New_Warranty_Question_Master> CREATOR = new Creator<V2_New_Warranty_Question_Master>() {
        @Override
        public V2_New_Warranty_Question_Master createFromParcel(Parcel in) {
            return new V2_New_Warranty_Question_Master(in);
        }

        @Override
        public V2_New_Warranty_Question_Master[] newArray(int size) {
            return new V2_New_Warranty_Question_Master[size];
        }
    };

    /**
     * Returns the one shared static CREATOR instance rather than a new one.
     */
    public static Creator<V2_New_Warranty_Question_Master> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors, which holds because every field
        // is a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(warr_question_id);
        dest.writeString(warr_topic_id);
        dest.writeString(warr_question_desc);
        dest.writeString(answer_type);
        dest.writeString(created_by);
        dest.writeString(created_date);
        dest.writeString(updated_by);
        dest.writeString(updated_date);
    }
}
