/*
 * Holds one warranty question record of eleven string fields and moves it through an Android
 * Parcel. It is identified by id, user_audit_id, warr_question_id and warr_topic_id, and also
 * holds the description, answer_type, audit-trail fields and warr_topic_name. Instances are built
 * empty and filled by setters, or rebuilt from a Parcel by CREATOR. writeToParcel and the
 * protected Parcel constructor walk the fields in declaration order, ending with warr_topic_name,
 * and any change to one must be mirrored in the other. It shares warr_question_desc, answer_type
 * and warr_topic_name with V2_User_Audit_Warranty_Que_Ans_Master, but has no srno or ans.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_User_Audit_Warranty_Question_Master implements Parcelable {

    String id;
    String user_audit_id;
    String warr_question_id;
    String warr_topic_id;
    String warr_question_desc;
    /**
     * Stored as plain text, and nothing here restricts it to a fixed set of values.
     */
    String answer_type;
    String created_by;
    String created_date;
    String updated_by;
    String updated_date;

    /**
     * Parceled last, after updated_date, in both parcel methods.
     */
    String warr_topic_name;

    public V2_User_Audit_Warranty_Question_Master() {
    }

    /**
     * Reads eleven strings in the order writeToParcel wrote them. Each read takes the next string,
     * so one out-of-place read shifts every later field.
     */
    protected V2_User_Audit_Warranty_Question_Master(Parcel in) {
        id = in.readString();
        user_audit_id = in.readString();
        warr_question_id = in.readString();
        warr_topic_id = in.readString();
        warr_question_desc = in.readString();
        answer_type = in.readString();
        created_by = in.readString();
        created_date = in.readString();
        updated_by = in.readString();
        updated_date = in.readString();
        warr_topic_name = in.readString();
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

    public String getWarr_topic_name() {
        return warr_topic_name;
    }

    public void setWarr_topic_name(String warr_topic_name) {
        this.warr_topic_name = warr_topic_name;
    }

    /**
     * Static accessor that returns the shared CREATOR field.
     */
    public static Creator<V2_User_Audit_Warranty_Question_Master> getCREATOR() {
        return CREATOR;
    }

    /**
     * Declared as Parcelable.Creator, the same type the other records name through the unqualified
     * Creator. Android looks this field up to unparcel the type, and newArray returns an array of
     * nulls.
     */
    public static final Parcelable.Creator<V2_User_Audit_Warranty_Question_Master> CREATOR = new Parcelable.Creator<V2_User_Audit_Warranty_Question_Master>() {
        @Override
        public V2_User_Audit_Warranty_Question_Master createFromParcel(Parcel in) {
            return new V2_User_Audit_Warranty_Question_Master(in);
        }

        @Override
        public V2_User_Audit_Warranty_Question_Master[] newArray(int size) {
            return new V2_User_Audit_Warranty_Question_Master[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null field is written as null and read back as null, so a record with unset fields
     * survives the round trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(user_audit_id);
        dest.writeString(warr_question_id);
        dest.writeString(warr_topic_id);
        dest.writeString(warr_question_desc);
        dest.writeString(answer_type);
        dest.writeString(created_by);
        dest.writeString(created_date);
        dest.writeString(updated_by);
        dest.writeString(updated_date);
        dest.writeString(warr_topic_name);
    }
}
