/*
 * Holds one audit question's settings and record metadata as plain strings and carries them
 * between Android components through a Parcel. writeToParcel writes all 27 fields in a fixed
 * order, and the protected Parcel constructor reads them back in exactly that order, so the two
 * sequences must stay aligned field for field. The static CREATOR, which getCREATOR also returns,
 * is what the Android framework uses to rebuild single instances and arrays. The getters and
 * setters are plain accessors with no checks, and the no-argument constructor leaves every field
 * null.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_User_audit_Old_Question_Master implements Parcelable {
    /**
     * Every field is a package-private String, including values that look numeric or flag-like, so
     * comparisons or arithmetic on them need parsing first; a null field survives a Parcel round
     * trip as null.
     */
    String id;
    String user_audit_id;
    String buid;
    String qid;
    String qtype;
    String weightage;
    /**
     * order_by is text, so sorting on it directly compares characters rather than numbers: for
     * example "10" sorts before "9".
     */
    String order_by;
    String q_desc;
    String cat_id;
    String topic_id;
    String status;
    String is_delete;
    String is_applicable;
    String has_image;
    String image_mand;
    String image_mand_in_case_yes;
    String image_mand_in_case_no;
    String has_comment;
    String comment_mand;
    String comment_mand_in_case_yes;
    String comment_mand_in_case_no;
    String has_target_date;
    String has_adherence;
    String created_by;
    String updated_by;
    String created_date;
    String updated_date;

    /**
     * Accessors store and return the field as given, with no trimming, parsing or null checks, so
     * a setter can put null back into any field.
     */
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

    public String getBuid() {
        return buid;
    }

    public void setBuid(String buid) {
        this.buid = buid;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getQtype() {
        return qtype;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }

    public String getQ_desc() {
        return q_desc;
    }

    public void setQ_desc(String q_desc) {
        this.q_desc = q_desc;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getIs_applicable() {
        return is_applicable;
    }

    public void setIs_applicable(String is_applicable) {
        this.is_applicable = is_applicable;
    }

    public String getHas_image() {
        return has_image;
    }

    public void setHas_image(String has_image) {
        this.has_image = has_image;
    }

    public String getImage_mand() {
        return image_mand;
    }

    public void setImage_mand(String image_mand) {
        this.image_mand = image_mand;
    }

    public String getImage_mand_in_case_yes() {
        return image_mand_in_case_yes;
    }

    public void setImage_mand_in_case_yes(String image_mand_in_case_yes) {
        this.image_mand_in_case_yes = image_mand_in_case_yes;
    }

    public String getImage_mand_in_case_no() {
        return image_mand_in_case_no;
    }

    public void setImage_mand_in_case_no(String image_mand_in_case_no) {
        this.image_mand_in_case_no = image_mand_in_case_no;
    }

    public String getHas_comment() {
        return has_comment;
    }

    public void setHas_comment(String has_comment) {
        this.has_comment = has_comment;
    }

    public String getComment_mand() {
        return comment_mand;
    }

    public void setComment_mand(String comment_mand) {
        this.comment_mand = comment_mand;
    }

    public String getComment_mand_in_case_yes() {
        return comment_mand_in_case_yes;
    }

    public void setComment_mand_in_case_yes(String comment_mand_in_case_yes) {
        this.comment_mand_in_case_yes = comment_mand_in_case_yes;
    }

    public String getComment_mand_in_case_no() {
        return comment_mand_in_case_no;
    }

    public void setComment_mand_in_case_no(String comment_mand_in_case_no) {
        this.comment_mand_in_case_no = comment_mand_in_case_no;
    }

    public String getHas_target_date() {
        return has_target_date;
    }

    public void setHas_target_date(String has_target_date) {
        this.has_target_date = has_target_date;
    }

    public String getHas_adherence() {
        return has_adherence;
    }

    public void setHas_adherence(String has_adherence) {
        this.has_adherence = has_adherence;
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
     * Fields stay null until setters run; writeToParcel still works on such an instance because
     * Parcel.writeString accepts null.
     */
    public V2_User_audit_Old_Question_Master() {
    }


    /**
     * Returns 0 because the object holds only Strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hands back the same static CREATOR instance; the framework reads the CREATOR field itself,
     * so this accessor is only a convenience for other code.
     */
    public static Parcelable.Creator<V2_User_audit_Old_Question_Master> getCREATOR() {
        return CREATOR;
    }

    /**
     * The write order is the whole wire format: a field added or moved here must be added or moved
     * at the same position in the Parcel constructor, or every later field reads into the wrong
     * slot. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.user_audit_id);
        dest.writeString(this.buid);
        dest.writeString(this.qid);
        dest.writeString(this.qtype);
        dest.writeString(this.weightage);
        dest.writeString(this.order_by);
        dest.writeString(this.q_desc);
        dest.writeString(this.cat_id);
        dest.writeString(this.topic_id);
        dest.writeString(this.status);
        dest.writeString(this.is_delete);
        dest.writeString(this.is_applicable);
        dest.writeString(this.has_image);
        dest.writeString(this.image_mand);
        dest.writeString(this.image_mand_in_case_yes);
        dest.writeString(this.image_mand_in_case_no);
        dest.writeString(this.has_comment);
        dest.writeString(this.comment_mand);
        dest.writeString(this.comment_mand_in_case_yes);
        dest.writeString(this.comment_mand_in_case_no);
        dest.writeString(this.has_target_date);
        dest.writeString(this.has_adherence);
        dest.writeString(this.created_by);
        dest.writeString(this.updated_by);
        dest.writeString(this.created_date);
        dest.writeString(this.updated_date);
    }

    /**
     * Reads the 27 strings in the same order writeToParcel wrote them; CREATOR.createFromParcel is
     * the path that calls it.
     */
    protected V2_User_audit_Old_Question_Master(Parcel in) {
        this.id = in.readString();
        this.user_audit_id = in.readString();
        this.buid = in.readString();
        this.qid = in.readString();
        this.qtype = in.readString();
        this.weightage = in.readString();
        this.order_by = in.readString();
        this.q_desc = in.readString();
        this.cat_id = in.readString();
        this.topic_id = in.readString();
        this.status = in.readString();
        this.is_delete = in.readString();
        this.is_applicable = in.readString();
        this.has_image = in.readString();
        this.image_mand = in.readString();
        this.image_mand_in_case_yes = in.readString();
        this.image_mand_in_case_no = in.readString();
        this.has_comment = in.readString();
        this.comment_mand = in.readString();
        this.comment_mand_in_case_yes = in.readString();
        this.comment_mand_in_case_no = in.readString();
        this.has_target_date = in.readString();
        this.has_adherence = in.readString();
        this.created_by = in.readString();
        this.updated_by = in.readString();
        this.created_date = in.readString();
        this.updated_date = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size filled with nulls, which the framework then populates when it unparcels
     * arrays or lists.
     */
    public static final Creator<V2_User_audit_Old_Question_Master> CREATOR = new Creator<V2_User_audit_Old_Question_Master>() {
        @Override
        public V2_User_audit_Old_Question_Master createFromParcel(Parcel source) {
            return new V2_User_audit_Old_Question_Master(source);
        }

        @Override
        public V2_User_audit_Old_Question_Master[] newArray(int size) {
            return new V2_User_audit_Old_Question_Master[size];
        }
    };
}
