/*
 * Holds one audit question with its answer, scoring values and per-question option flags, plus a
 * list of FieldMaster entries, and carries it between Android components through a Parcel. Values
 * go in through the positional constructor or the setters and come out through the getters, with
 * no logic applied. writeToParcel writes the 31 string fields and then fieldList in a fixed order.
 * The protected Parcel constructor, reached through CREATOR, reads them back in that same order,
 * and this matching order is what keeps a round trip intact.
 */
package com.zentedex.service.online.modal;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentedex.service.modal.sales.FieldMaster;

import java.util.ArrayList;

/**
 * Fields have package access, so classes in this package can bypass the setters.
 */
public class AuditQuestion implements Parcelable {
    /**
     * All fields except fieldList are Strings and may be null. Scores, dates and yes/no style
     * flags alike are kept as text, so any comparison or arithmetic on them happens in calling
     * code.
     */
    String qID;
    String qDesc;
    String qType;
    String answer;
    String id;
    String userAuditID;
    String topicID;
    String buID;
    String isDelete;
    String wieghtage;
    String auditedScore;
    String isVerified;
    String verifiedScore;
    String createdBy;
    String createdDate;
    String updatedBy;
    String updatedDate;
    String attachment;
    String remarks;
    String targetDate;
    String hasImage;
    /**
     * The image and comment requirement fields are plain strings. This class never evaluates them
     * against answer, so any rule that combines them is applied by callers.
     */
    String image_mand;
    String image_mand_in_case_yes;
    String image_mand_in_case_no;
    String is_applicable;
    String hasComment;
    String comment_mand;
    String comment_mand_in_case_yes;
    String comment_mand_in_case_no;
    String has_target_date;
    String has_adherence;
    /**
     * FieldMaster entries from the sales model package, parcelled through FieldMaster.CREATOR.
     * This is null after the no-arg constructor until a list is set.
     */
    ArrayList<FieldMaster> fieldList;

    /**
     * Every field starts as null, fieldList included.
     */
    public AuditQuestion() {
    }

    /**
     * Takes 31 String arguments followed by the list, all positional. Arguments of the same type
     * in the wrong order compile without error, for example auditedScore and verifiedScore
     * swapped. fieldList is stored by reference.
     */
    public AuditQuestion(String qID, String qDesc, String qType, String answer, String id, String userAuditID, String topicID, String buID, String isDelete, String wieghtage, String auditedScore, String isVerified, String verifiedScore, String createdBy, String createdDate, String updatedBy, String updatedDate, String attachment, String remarks, String targetDate, String hasImage, String image_mand, String image_mand_in_case_yes, String image_mand_in_case_no, String is_applicable, String hasComment, String comment_mand, String comment_mand_in_case_yes, String comment_mand_in_case_no, String has_target_date, String has_adherence, ArrayList<FieldMaster> fieldList) {
        this.qID = qID;
        this.qDesc = qDesc;
        this.qType = qType;
        this.answer = answer;
        this.id = id;
        this.userAuditID = userAuditID;
        this.topicID = topicID;
        this.buID = buID;
        this.isDelete = isDelete;
        this.wieghtage = wieghtage;
        this.auditedScore = auditedScore;
        this.isVerified = isVerified;
        this.verifiedScore = verifiedScore;
        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.updatedBy = updatedBy;
        this.updatedDate = updatedDate;
        this.attachment = attachment;
        this.remarks = remarks;
        this.targetDate = targetDate;
        this.hasImage = hasImage;
        this.image_mand = image_mand;
        this.image_mand_in_case_yes = image_mand_in_case_yes;
        this.image_mand_in_case_no = image_mand_in_case_no;
        this.is_applicable = is_applicable;
        this.hasComment = hasComment;
        this.comment_mand = comment_mand;
        this.comment_mand_in_case_yes = comment_mand_in_case_yes;
        this.comment_mand_in_case_no = comment_mand_in_case_no;
        this.has_target_date = has_target_date;
        this.has_adherence = has_adherence;
        this.fieldList = fieldList;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. If one read is missing or
     * moved, every later field gets its neighbour's value, and the final typed-list read then
     * starts at the wrong position in the parcel.
     */
    protected AuditQuestion(Parcel in) {
        qID = in.readString();
        qDesc = in.readString();
        qType = in.readString();
        answer = in.readString();
        id = in.readString();
        userAuditID = in.readString();
        topicID = in.readString();
        buID = in.readString();
        isDelete = in.readString();
        wieghtage = in.readString();
        auditedScore = in.readString();
        isVerified = in.readString();
        verifiedScore = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        updatedBy = in.readString();
        updatedDate = in.readString();
        attachment = in.readString();
        remarks = in.readString();
        targetDate = in.readString();
        hasImage = in.readString();
        image_mand = in.readString();
        image_mand_in_case_yes = in.readString();
        image_mand_in_case_no = in.readString();
        is_applicable = in.readString();
        hasComment = in.readString();
        comment_mand = in.readString();
        comment_mand_in_case_yes = in.readString();
        comment_mand_in_case_no = in.readString();
        has_target_date = in.readString();
        has_adherence = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        // Each element is rebuilt through FieldMaster.CREATOR.
        fieldList = in.createTypedArrayList(FieldMaster.CREATOR);
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR. Android uses it to
     * rebuild instances and arrays of this type from a Parcel.
     */
    public static final Creator<AuditQuestion> CREATOR = new Creator<AuditQuestion>() {
        @Override
        public AuditQuestion createFromParcel(Parcel in) {
            return new AuditQuestion(in);
        }

        @Override
        public AuditQuestion[] newArray(int size) {
            // The array has the requested size with every element null. The caller fills it.
            return new AuditQuestion[size];
        }
    };

    /**
     * These accessors only get or set the matching field. They do no checks or conversion.
     */
    public String getqID() {
        return qID;
    }

    public void setqID(String qID) {
        this.qID = qID;
    }

    public String getqDesc() {
        return qDesc;
    }

    public void setqDesc(String qDesc) {
        this.qDesc = qDesc;
    }

    public String getqType() {
        return qType;
    }

    public void setqType(String qType) {
        this.qType = qType;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserAuditID() {
        return userAuditID;
    }

    public void setUserAuditID(String userAuditID) {
        this.userAuditID = userAuditID;
    }

    public String getTopicID() {
        return topicID;
    }

    public void setTopicID(String topicID) {
        this.topicID = topicID;
    }

    public String getBuID() {
        return buID;
    }

    public void setBuID(String buID) {
        this.buID = buID;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getWieghtage() {
        return wieghtage;
    }

    public void setWieghtage(String wieghtage) {
        this.wieghtage = wieghtage;
    }

    public String getAuditedScore() {
        return auditedScore;
    }

    public void setAuditedScore(String auditedScore) {
        this.auditedScore = auditedScore;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public String getVerifiedScore() {
        return verifiedScore;
    }

    public void setVerifiedScore(String verifiedScore) {
        this.verifiedScore = verifiedScore;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public String getHasImage() {
        return hasImage;
    }

    public void setHasImage(String hasImage) {
        this.hasImage = hasImage;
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

    public String getIs_applicable() {
        return is_applicable;
    }

    public void setIs_applicable(String is_applicable) {
        this.is_applicable = is_applicable;
    }

    public String getHasComment() {
        return hasComment;
    }

    public void setHasComment(String hasComment) {
        this.hasComment = hasComment;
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
     * Returns the stored list itself rather than a copy, so changes made through it affect this
     * question and anything parcelled from it afterwards.
     */
    public ArrayList<FieldMaster> getFieldList() {
        return fieldList;
    }

    /**
     * Stores the given list reference unchanged, which may be null.
     */
    public void setFieldList(ArrayList<FieldMaster> fieldList) {
        this.fieldList = fieldList;
    }

    @Override
    public int describeContents() {
        // Zero because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay identical to the Parcel constructor, so new fields go at the
        // same position in both methods.
        dest.writeString(qID);
        dest.writeString(qDesc);
        dest.writeString(qType);
        dest.writeString(answer);
        dest.writeString(id);
        dest.writeString(userAuditID);
        dest.writeString(topicID);
        dest.writeString(buID);
        dest.writeString(isDelete);
        dest.writeString(wieghtage);
        dest.writeString(auditedScore);
        dest.writeString(isVerified);
        dest.writeString(verifiedScore);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(updatedBy);
        dest.writeString(updatedDate);
        dest.writeString(attachment);
        dest.writeString(remarks);
        dest.writeString(targetDate);
        dest.writeString(hasImage);
        dest.writeString(image_mand);
        dest.writeString(image_mand_in_case_yes);
        dest.writeString(image_mand_in_case_no);
        dest.writeString(is_applicable);
        dest.writeString(hasComment);
        dest.writeString(comment_mand);
        dest.writeString(comment_mand_in_case_yes);
        dest.writeString(comment_mand_in_case_no);
        dest.writeString(has_target_date);
        dest.writeString(has_adherence);
        // Written last, after all 31 strings, as a size followed by each FieldMaster's own parcel
        // data, or a null marker when fieldList is null.
        dest.writeTypedList(fieldList);
    }
}
