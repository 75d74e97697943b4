/*
 * Holds one question of one user audit together with its topic, the answer, scores, remarks and
 * dates. It also holds a set of flags about image, comment, target date and adherence inputs, and
 * the list of V2_New_Field_Master entries attached to the question. Values move between Android
 * components through Parcel: the Parcel constructor and writeToParcel handle thirty-five strings
 * and one typed list in a single fixed order. The two Boolean fields, isSubmit and Validated, are
 * set through their setters but are not part of that order, so a copy rebuilt from a Parcel has
 * both null.
 */
package com.zentedex.service.modal.v2_new_service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class V2_New_User_Audit_Question_Topic_Map implements Parcelable{

    /**
     * This is a boxed Boolean, so it starts as null rather than false; a caller that unboxes
     * getSubmit() before setSubmit has run gets a NullPointerException.
     */
    Boolean isSubmit;
    /**
     * Has the same null default as isSubmit, and is also left out of writeToParcel.
     */
    Boolean Validated;

    public Boolean getSubmit() {
        return isSubmit;
    }

    public void setSubmit(Boolean submit) {
        isSubmit = submit;
    }

    public Boolean getValidated() {
        return Validated;
    }

    public void setValidated(Boolean validated) {
        Validated = validated;
    }

    /**
     * Identifiers of this row and of its user audit, question and topic. Like the rest they are
     * strings, so they compare by equals, not by numeric value.
     */
    String id;
    String user_audit_id;
    String qid;
    String topic_id;
    /**
     * Holds the raw string the caller sets; nothing here checks it against qtype.
     */
    String answer;
    String buid;
    String is_delete;
    String weightage;
    /**
     * Scores from the audit, verification and supervisor stages are kept as text. Numeric work
     * needs parsing, and a null or empty score makes Integer.parseInt or Double.parseDouble throw.
     */
    String audited_score;
    String is_verified;
    String created_by;
    String created_date;
    String updated_by;
    String updated_date;
    String attachment;
    String remark;
    /**
     * Declared after remark but parcelled last, after adherence; its read and write positions, not
     * this declaration, decide where it sits in the Parcel.
     */
    String verified_score;
    String dealer_remark;
    String target_date;
    String supervisor_score;
    String supervisor_comment;
    String q_desc;
    String qtype;
    /**
     * These flag fields are plain strings with no default. The class attaches no meaning to their
     * values, so any rule, such as requiring an image for a given answer, is applied by callers.
     */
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
    /**
     * Null until set. writeTypedList writes a null list as a -1 length marker, and
     * createTypedArrayList turns that back into null, so an unset list survives a Parcel round
     * trip as null, not as an empty list.
     */
    ArrayList<V2_New_Field_Master> fieldMaster;

    public String getAdherence() {
        return adherence;
    }

    public void setAdherence(String adherence) {
        this.adherence = adherence;
    }

    /**
     * Declared apart from the other strings but parcelled right after fieldMaster.
     */
    String adherence;

    /**
     * Leaves every field null, including the two Booleans and fieldMaster.
     */
    public V2_New_User_Audit_Question_Topic_Map() {

    }

    /**
     * Public, unlike the Parcel constructors of the sibling mapping classes, so it can be called
     * directly as well as through CREATOR. Its reads must follow writeToParcel step for step: the
     * 33 leading strings, the field list, adherence and then verified_score. One missing or extra
     * read shifts every later value.
     */
    public V2_New_User_Audit_Question_Topic_Map(Parcel in) {
        id = in.readString();
        user_audit_id = in.readString();
        qid = in.readString();
        topic_id = in.readString();
        answer = in.readString();
        buid = in.readString();
        is_delete = in.readString();
        weightage = in.readString();
        audited_score = in.readString();
        is_verified = in.readString();
        created_by = in.readString();
        created_date = in.readString();
        updated_by = in.readString();
        updated_date = in.readString();
        attachment = in.readString();
        remark = in.readString();
        dealer_remark = in.readString();
        target_date = in.readString();
        supervisor_score = in.readString();
        supervisor_comment = in.readString();
        q_desc = in.readString();
        qtype = in.readString();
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
        // Relies on V2_New_Field_Master.CREATOR to rebuild each element, so that type must also
        // write and read its own fields in matching order.
        fieldMaster = in.createTypedArrayList(V2_New_Field_Master.CREATOR);
        adherence = in.readString();
        verified_score = in.readString();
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

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getBuid() {
        return buid;
    }

    public void setBuid(String buid) {
        this.buid = buid;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getAudited_score() {
        return audited_score;
    }

    public void setAudited_score(String audited_score) {
        this.audited_score = audited_score;
    }

    public String getIs_verified() {
        return is_verified;
    }

    public void setIs_verified(String is_verified) {
        this.is_verified = is_verified;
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

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVerified_score() {
        return verified_score;
    }

    public void setVerified_score(String verified_score) {
        this.verified_score = verified_score;
    }

    public String getDealer_remark() {
        return dealer_remark;
    }

    public void setDealer_remark(String dealer_remark) {
        this.dealer_remark = dealer_remark;
    }

    public String getTarget_date() {
        return target_date;
    }

    public void setTarget_date(String target_date) {
        this.target_date = target_date;
    }

    public String getSupervisor_score() {
        return supervisor_score;
    }

    public void setSupervisor_score(String supervisor_score) {
        this.supervisor_score = supervisor_score;
    }

    public String getSupervisor_comment() {
        return supervisor_comment;
    }

    public void setSupervisor_comment(String supervisor_comment) {
        this.supervisor_comment = supervisor_comment;
    }

    public String getQ_desc() {
        return q_desc;
    }

    public void setQ_desc(String q_desc) {
        this.q_desc = q_desc;
    }

    public String getQtype() {
        return qtype;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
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

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public ArrayList<V2_New_Field_Master> getFieldMaster() {
        return fieldMaster;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setFieldMaster(ArrayList<V2_New_Field_Master> fieldMaster) {
        this.fieldMaster = fieldMaster;
    }

    public static Creator<V2_New_User_Audit_Question_Topic_Map> getCREATOR() {
        return CREATOR;
    }


    /**
     * flags is not used. The write order here is the contract the Parcel constructor follows, and
     * isSubmit and Validated are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(user_audit_id);
        dest.writeString(qid);
        dest.writeString(topic_id);
        dest.writeString(answer);
        dest.writeString(buid);
        dest.writeString(is_delete);
        dest.writeString(weightage);
        dest.writeString(audited_score);
        dest.writeString(is_verified);
        dest.writeString(created_by);
        dest.writeString(created_date);
        dest.writeString(updated_by);
        dest.writeString(updated_date);
        dest.writeString(attachment);
        dest.writeString(remark);
        dest.writeString(dealer_remark);
        dest.writeString(target_date);
        dest.writeString(supervisor_score);
        dest.writeString(supervisor_comment);
        dest.writeString(q_desc);
        dest.writeString(qtype);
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
        // Writes the list size first, then for each element a presence marker and, for non-null
        // entries, the element's own writeToParcel output.
        dest.writeTypedList(fieldMaster);
        dest.writeString(adherence);
        dest.writeString(verified_score);
    }

    /**
     * Android looks this field up by name when rebuilding the object from a Parcel, for example
     * when reading it back from a Bundle or an Intent extra.
     */
    public static final Creator<V2_New_User_Audit_Question_Topic_Map> CREATOR = new Creator<V2_New_User_Audit_Question_Topic_Map>() {
        @Override
        public V2_New_User_Audit_Question_Topic_Map createFromParcel(Parcel in) {
            return new V2_New_User_Audit_Question_Topic_Map(in);
        }

        @Override
        public V2_New_User_Audit_Question_Topic_Map[] newArray(int size) {
            return new V2_New_User_Audit_Question_Topic_Map[size];
        }
    };

    /**
     * No field holds a file descriptor, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
