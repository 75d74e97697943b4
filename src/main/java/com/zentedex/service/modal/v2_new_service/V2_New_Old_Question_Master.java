/*
 * Holds one question definition: ids, type, weightage, ordering, text, category and topic links,
 * and rules for images, comments, target dates and adherence. It also carries audit-trail fields.
 * Every value is a string, and it has no Gson annotations. writeToParcel and the Parcel
 * constructor move the twenty-six fields in one fixed order, so an object sent through an Intent
 * or Bundle comes back whole.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

public class V2_New_Old_Question_Master implements Parcelable {

    /**
     * Fields are package-private, so classes in this package can set them directly and bypass the
     * setters.
     */
    String id;
    String buid;
    String qid;
    String qtype;
    String weightage;
    String order_by;
    String q_desc;
    String cat_id;
    String topic_id;
    String status;
    /**
     * Flags like is_delete, is_applicable and has_image are text, so callers compare strings
     * rather than booleans.
     */
    String is_delete;
    String is_applicable;
    String has_image;
    /**
     * image_mand and the in_case_yes and in_case_no variants sit beside has_image. The
     * comment_mand group below follows the same pattern beside has_comment.
     */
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
     * Leaves every field null. Callers fill the object through setters or direct field access.
     */
    public V2_New_Old_Question_Master() {
    }


    /**
     * Reads the fields in the exact order writeToParcel writes them, from id to updated_date.
     * Adding a field means adding a read here and a write there at the same position, or every
     * later field shifts by one.
     */
    protected V2_New_Old_Question_Master(Parcel in) {
        id = in.readString();
        buid = in.readString();
        qid = in.readString();
        qtype = in.readString();
        weightage = in.readString();
        order_by = in.readString();
        q_desc = in.readString();
        cat_id = in.readString();
        topic_id = in.readString();
        status = in.readString();
        is_delete = in.readString();
        is_applicable = in.readString();
        has_image = in.readString();
        image_mand = in.readString();
        image_mand_in_case_yes = in.readString();
        image_mand_in_case_no = in.readString();
        has_comment = in.readString();
        comment_mand = in.readString();
        comment_mand_in_case_yes = in.readString();
        comment_mand_in_case_no = in.readString();
        has_target_date = in.readString();
        has_adherence = in.readString();
        created_by = in.readString();
        updated_by = in.readString();
        created_date = in.readString();
        updated_date = in.readString();
    }

    /**
     * Found by name when Android unparcels this class. createFromParcel delegates to the Parcel
     * constructor, and newArray gives an array of nulls.
     */
    public static final Creator<V2_New_Old_Question_Master> CREATOR = new Creator<V2_New_Old_Question_Master>() {
        @Override
        public V2_New_Old_Question_Master createFromParcel(Parcel in) {
            return new V2_New_Old_Question_Master(in);
        }

        @Override
        public V2_New_Old_Question_Master[] newArray(int size) {
            return new V2_New_Old_Question_Master[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
     * Returns the same static CREATOR, for callers that need it through a method.
     */
    public static Creator<V2_New_Old_Question_Master> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty-six strings in declaration order. writeString accepts null, and the
     * matching readString gives null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(buid);
        dest.writeString(qid);
        dest.writeString(qtype);
        dest.writeString(weightage);
        dest.writeString(order_by);
        dest.writeString(q_desc);
        dest.writeString(cat_id);
        dest.writeString(topic_id);
        dest.writeString(status);
        dest.writeString(is_delete);
        dest.writeString(is_applicable);
        dest.writeString(has_image);
        dest.writeString(image_mand);
        dest.writeString(image_mand_in_case_yes);
        dest.writeString(image_mand_in_case_no);
        dest.writeString(has_comment);
        dest.writeString(comment_mand);
        dest.writeString(comment_mand_in_case_yes);
        dest.writeString(comment_mand_in_case_no);
        dest.writeString(has_target_date);
        dest.writeString(has_adherence);
        dest.writeString(created_by);
        dest.writeString(updated_by);
        dest.writeString(created_date);
        dest.writeString(updated_date);
    }
}
