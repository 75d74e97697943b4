/*
 * Holds one question row as twenty-nine String fields and makes it Parcelable so it can be passed
 * between Android components, for example inside an Intent or Bundle. Values come in through the
 * all-argument constructor, through the setters, or through the Parcel constructor that CREATOR
 * calls, and writeToParcel is the mirror of that constructor. The Parcel constructor and
 * writeToParcel must list the fields in the same order, because a Parcel stores values by position
 * with no names, so one swapped or missing line shifts every later field. No field is checked or
 * converted: numbers, flags and dates stay as the text supplied.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionMaster implements Parcelable {
    /**
     * Fields have package-private access, so classes in this package can read and assign them
     * directly without the setters. No setter adds a check, so the two routes currently behave the
     * same.
     */
    String masterID;
    String id;
    String buID;
    String questionServerID;
    String quid;
    String qType;
    String weightage;
    String orderby;
    String q_desc;
    String catID;
    String topicID;
    String status;
    /**
     * is_delete and the flag-like fields after it are Strings rather than booleans, so callers
     * must agree on the text values used, and null is a separate state from any text value.
     */
    String is_delete;
    String isApplicable;
    String image_mand_in_case_yes;
    String image_mand_in_case_no;
    String is_img_mandatory;
    String has_image;
    String is_comment_mandatory;
    String hasComment;
    String comment_mand_in_case_yes;
    String comment_mand_in_case_no;
    String has_target_date;
    String has_adherence;
    String createdBy;
    String updatedBy;
    String createdDate;
    String updatedDate;
    String syncStatus;

    /**
     * Android finds this field by reflection under the exact name CREATOR when unparcelling, so it
     * must stay public static final and typed to this class.
     */
    public static final Creator<QuestionMaster> CREATOR = new Creator<QuestionMaster>() {
        @Override
        public QuestionMaster createFromParcel(Parcel in) {
            return new QuestionMaster(in);
        }

        // Returns an array of the requested size whose slots are all null; filling the slots is
        // left to the caller.
        @Override
        public QuestionMaster[] newArray(int size) {
            return new QuestionMaster[size];
        }
    };

    /**
     * Leaves all twenty-nine fields null, for code that fills the object through setters.
     */
    public QuestionMaster() {
    }

    /**
     * Takes the twenty-nine values in field declaration order, which is also the order
     * writeToParcel writes them. Every parameter is a String, so the compiler cannot catch two
     * arguments passed in swapped positions; check call sites against this order when editing.
     */
    public QuestionMaster(String masterID, String id, String buID, String questionServerID, String quid, String qType, String weightage, String orderby, String q_desc, String catID, String topicID, String status, String is_delete, String isApplicable, String image_mand_in_case_yes, String image_mand_in_case_no, String is_img_mandatory, String has_image, String is_comment_mandatory, String hasComment, String comment_mand_in_case_yes, String comment_mand_in_case_no, String has_target_date, String has_adherence, String createdBy, String updatedBy, String createdDate, String updatedDate, String syncStatus) {
        this.masterID = masterID;
        this.id = id;
        this.buID = buID;
        this.questionServerID = questionServerID;
        this.quid = quid;
        this.qType = qType;
        this.weightage = weightage;
        this.orderby = orderby;
        this.q_desc = q_desc;
        this.catID = catID;
        this.topicID = topicID;
        this.status = status;
        this.is_delete = is_delete;
        this.isApplicable = isApplicable;
        this.image_mand_in_case_yes = image_mand_in_case_yes;
        this.image_mand_in_case_no = image_mand_in_case_no;
        this.is_img_mandatory = is_img_mandatory;
        this.has_image = has_image;
        this.is_comment_mandatory = is_comment_mandatory;
        this.hasComment = hasComment;
        this.comment_mand_in_case_yes = comment_mand_in_case_yes;
        this.comment_mand_in_case_no = comment_mand_in_case_no;
        this.has_target_date = has_target_date;
        this.has_adherence = has_adherence;
        this.createdBy = createdBy;
        this.updatedBy = updatedBy;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.syncStatus = syncStatus;
    }

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel, reading twenty-nine strings in the
     * identical order. readString returns null for a value written as null, so null fields survive
     * the round trip. Adding a field means adding a read here and a write in writeToParcel at the
     * same position. There is no version marker, so a Parcel written with a different field list
     * is misread rather than rejected.
     */
    protected QuestionMaster(Parcel in) {
        masterID = in.readString();
        id = in.readString();
        buID = in.readString();
        questionServerID = in.readString();
        quid = in.readString();
        qType = in.readString();
        weightage = in.readString();
        orderby = in.readString();
        q_desc = in.readString();
        catID = in.readString();
        topicID = in.readString();
        status = in.readString();
        is_delete = in.readString();
        isApplicable = in.readString();
        image_mand_in_case_yes = in.readString();
        image_mand_in_case_no = in.readString();
        is_img_mandatory = in.readString();
        has_image = in.readString();
        is_comment_mandatory = in.readString();
        hasComment = in.readString();
        comment_mand_in_case_yes = in.readString();
        comment_mand_in_case_no = in.readString();
        has_target_date = in.readString();
        has_adherence = in.readString();
        createdBy = in.readString();
        updatedBy = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        syncStatus = in.readString();
    }

    public String getMasterID() {
        return masterID;
    }

    public void setMasterID(String masterID) {
        this.masterID = masterID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuID() {
        return buID;
    }

    public void setBuID(String buID) {
        this.buID = buID;
    }

    public String getQuestionServerID() {
        return questionServerID;
    }

    public void setQuestionServerID(String questionServerID) {
        this.questionServerID = questionServerID;
    }

    public String getQuid() {
        return quid;
    }

    public void setQuid(String quid) {
        this.quid = quid;
    }

    public String getqType() {
        return qType;
    }

    public void setqType(String qType) {
        this.qType = qType;
    }

    public String getWeightage() {
        return weightage;
    }

    public void setWeightage(String weightage) {
        this.weightage = weightage;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public String getQ_desc() {
        return q_desc;
    }

    public void setQ_desc(String q_desc) {
        this.q_desc = q_desc;
    }

    public String getCatID() {
        return catID;
    }

    public void setCatID(String catID) {
        this.catID = catID;
    }

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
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

    public String getIsApplicable() {
        return isApplicable;
    }

    public void setIsApplicable(String isApplicable) {
        this.isApplicable = isApplicable;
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

    public String getIs_img_mandatory() {
        return is_img_mandatory;
    }

    public void setIs_img_mandatory(String is_img_mandatory) {
        this.is_img_mandatory = is_img_mandatory;
    }

    public String getHas_image() {
        return has_image;
    }

    public void setHas_image(String has_image) {
        this.has_image = has_image;
    }

    public String getIs_comment_mandatory() {
        return is_comment_mandatory;
    }

    public void setIs_comment_mandatory(String is_comment_mandatory) {
        this.is_comment_mandatory = is_comment_mandatory;
    }

    public String getHasComment() {
        return hasComment;
    }

    public void setHasComment(String hasComment) {
        this.hasComment = hasComment;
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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the case the Parcelable
     * contract reports through this value.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields as twenty-nine consecutive strings; flags is ignored because no field is
     * itself Parcelable. Example: an instance whose masterID is "5" and whose other fields are
     * null writes "5" and then twenty-eight null markers, and the Parcel constructor reads them
     * back into the same fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(masterID);
        dest.writeString(id);
        dest.writeString(buID);
        dest.writeString(questionServerID);
        dest.writeString(quid);
        dest.writeString(qType);
        dest.writeString(weightage);
        dest.writeString(orderby);
        dest.writeString(q_desc);
        dest.writeString(catID);
        dest.writeString(topicID);
        dest.writeString(status);
        dest.writeString(is_delete);
        dest.writeString(isApplicable);
        dest.writeString(image_mand_in_case_yes);
        dest.writeString(image_mand_in_case_no);
        dest.writeString(is_img_mandatory);
        dest.writeString(has_image);
        dest.writeString(is_comment_mandatory);
        dest.writeString(hasComment);
        dest.writeString(comment_mand_in_case_yes);
        dest.writeString(comment_mand_in_case_no);
        dest.writeString(has_target_date);
        dest.writeString(has_adherence);
        dest.writeString(createdBy);
        dest.writeString(updatedBy);
        dest.writeString(createdDate);
        dest.writeString(updatedDate);
        // syncStatus is the last value written here and the last read in the Parcel constructor,
        // so anything appended after it must be appended in both methods.
        dest.writeString(syncStatus);
    }
}
