/*
 * Holds one record of string values: ids, an answer, scores, verification, an attachment, server
 * audit columns, a sync status and a set of flags such as hasImage and isCommandMand. It also
 * holds a list of FieldMaster entries, two lists of LinearLayout views, a parent LinearLayout and
 * two Boolean flags. An instance is built empty and filled through setters, built in one call
 * through the long constructor, or rebuilt from a Parcel through CREATOR. writeToParcel and the
 * Parcel constructor must handle the same fields in the same order, with the FieldMaster list
 * between the two blocks of strings. The view references and the Boolean flags are kept only in
 * memory and are not written to the parcel.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class UserAuditQuestionTopicMap implements Parcelable {

    /**
     * Every field is package-private, so classes in this package can read and write them directly
     * without the accessors. Ids, dates, scores and the flag-like strings are stored as given, and
     * no value or format is checked anywhere in this class.
     */
    String ID;
    String serverID;
    String userAuditID;
    String qServerID;
    String optionServerID;
    String topicServerID;
    String answer;
    String unAnswered;
    String buid;
    String qDesc;
    String isDelete;
    String wieghtage;
    String auditedScore;
    String modal;
    String isVerified;
    String verifiedScore;
    String attachment;
    String targetedDate;
    String serverCreatedBy;
    String serverCreatedDate;
    String serverUpdatedDate;
    String serverUpdatedBy;
    String createdDate;
    String updatedDate;
    String syncStatus;


    /**
     * Nested records written as a typed list between syncStatus and isApplicable, so its place in
     * the parcel is fixed. A null list reads back as null, not as an empty list.
     */
    ArrayList<FieldMaster> fieldMaster;

    /**
     * These 19 strings follow the FieldMaster list in the parcel, in the order they are declared
     * here.
     */
    String isApplicable;
    String hasImage;
    String isImageMand;
    String image_mand_in_case_yes;
    String image_mand_in_case_no;
    String hasComment;
    String isCommandMand;
    String comment_mand_in_case_yes;
    String comment_mand_in_case_no;
    String hasAdherence;
    String hasTargetDate;
    String questionType;
    String targetDate;
    String comments;
    String adherence;
    String errorMessage;
    String fieldServerID;
    String fieldValue;
    String isFieldMandatory;


    /**
     * Leaves every field null, including the lists, the parent layout and both Boolean flags, so
     * callers must set everything they later read.
     */
    public UserAuditQuestionTopicMap() {

    }
    /**
     * Assigns each argument straight to its field with no checks. The lists and the LinearLayout
     * are stored by reference, so later changes the caller makes to them show through here. The
     * arguments are positional and most are Strings, so a swapped pair still compiles. The order
     * here is not the parcel order: the two layout lists and parentLayout sit on either side of
     * fieldMaster.
     */
    public UserAuditQuestionTopicMap(String ID, String serverID, String userAuditID, String qServerID, String optionServerID, String topicServerID, String answer, String unAnswered, String buid, String qDesc, String isDelete, String wieghtage, String auditedScore, String modal, String isVerified, String verifiedScore, String attachment, String targetedDate, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String syncStatus, ArrayList<LinearLayout> imageLayoutList, ArrayList<LinearLayout> dynamicFieldList, ArrayList<FieldMaster> fieldMaster, LinearLayout parentLayout, String isApplicable, String hasImage, String isImageMand, String image_mand_in_case_yes, String image_mand_in_case_no, String hasComment, String isCommandMand, String comment_mand_in_case_yes, String comment_mand_in_case_no, String hasAdherence, String hasTargetDate, String questionType, String targetDate, String comments, String adherence, String errorMessage, String fieldServerID, String fieldValue, String isFieldMandatory, Boolean isSubmit, Boolean validated) {
        this.ID = ID;
        this.serverID = serverID;
        this.userAuditID = userAuditID;
        this.qServerID = qServerID;
        this.optionServerID = optionServerID;
        this.topicServerID = topicServerID;
        this.answer = answer;
        this.unAnswered = unAnswered;
        this.buid = buid;
        this.qDesc = qDesc;
        this.isDelete = isDelete;
        this.wieghtage = wieghtage;
        this.auditedScore = auditedScore;
        this.modal = modal;
        this.isVerified = isVerified;
        this.verifiedScore = verifiedScore;
        this.attachment = attachment;
        this.targetedDate = targetedDate;
        this.serverCreatedBy = serverCreatedBy;
        this.serverCreatedDate = serverCreatedDate;
        this.serverUpdatedDate = serverUpdatedDate;
        this.serverUpdatedBy = serverUpdatedBy;
        this.createdDate = createdDate;
        this.updatedDate = updatedDate;
        this.syncStatus = syncStatus;
        this.imageLayoutList = imageLayoutList;
        this.dynamicFieldList = dynamicFieldList;
        this.fieldMaster = fieldMaster;
        this.parentLayout = parentLayout;
        this.isApplicable = isApplicable;
        this.hasImage = hasImage;
        this.isImageMand = isImageMand;
        this.image_mand_in_case_yes = image_mand_in_case_yes;
        this.image_mand_in_case_no = image_mand_in_case_no;
        this.hasComment = hasComment;
        this.isCommandMand = isCommandMand;
        this.comment_mand_in_case_yes = comment_mand_in_case_yes;
        this.comment_mand_in_case_no = comment_mand_in_case_no;
        this.hasAdherence = hasAdherence;
        this.hasTargetDate = hasTargetDate;
        this.questionType = questionType;
        this.targetDate = targetDate;
        this.comments = comments;
        this.adherence = adherence;
        this.errorMessage = errorMessage;
        this.fieldServerID = fieldServerID;
        this.fieldValue = fieldValue;
        this.isFieldMandatory = isFieldMandatory;
        // These two Booleans are set here but never parcelled, so they exist only in this
        // in-memory instance.
        this.isSubmit = isSubmit;
        this.Validated = validated;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A parcel stores no field
     * names, so adding, dropping or moving a read without the matching write shifts every later
     * value into the wrong field. imageLayoutList, dynamicFieldList, parentLayout, isSubmit and
     * Validated are not read here and stay null.
     */
    protected UserAuditQuestionTopicMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userAuditID = in.readString();
        qServerID = in.readString();
        optionServerID = in.readString();
        topicServerID = in.readString();
        answer = in.readString();
        unAnswered = in.readString();
        buid = in.readString();
        qDesc = in.readString();
        isDelete = in.readString();
        wieghtage = in.readString();
        auditedScore = in.readString();
        modal = in.readString();
        isVerified = in.readString();
        verifiedScore = in.readString();
        attachment = in.readString();
        targetedDate = in.readString();
        serverCreatedBy = in.readString();
        serverCreatedDate = in.readString();
        serverUpdatedDate = in.readString();
        serverUpdatedBy = in.readString();
        createdDate = in.readString();
        updatedDate = in.readString();
        syncStatus = in.readString();
        // Must come after syncStatus and before isApplicable to match writeTypedList. It reads a
        // count and then that many FieldMaster entries through their CREATOR, and a count of -1
        // gives null.
        fieldMaster = in.createTypedArrayList(FieldMaster.CREATOR);
        isApplicable = in.readString();
        hasImage = in.readString();
        isImageMand = in.readString();
        image_mand_in_case_yes = in.readString();
        image_mand_in_case_no = in.readString();
        hasComment = in.readString();
        isCommandMand = in.readString();
        comment_mand_in_case_yes = in.readString();
        comment_mand_in_case_no = in.readString();
        hasAdherence = in.readString();
        hasTargetDate = in.readString();
        questionType = in.readString();
        targetDate = in.readString();
        comments = in.readString();
        adherence = in.readString();
        errorMessage = in.readString();
        fieldServerID = in.readString();
        fieldValue = in.readString();
        isFieldMandatory = in.readString();
    }

    /**
     * Android looks up this static field by the exact name CREATOR when it rebuilds instances from
     * a Parcel, for example out of a Bundle.
     */
    public static final Creator<UserAuditQuestionTopicMap> CREATOR = new Creator<UserAuditQuestionTopicMap>() {
        @Override
        public UserAuditQuestionTopicMap createFromParcel(Parcel in) {
            return new UserAuditQuestionTopicMap(in);
        }

        @Override
        public UserAuditQuestionTopicMap[] newArray(int size) {
            // Returns an array of nulls, which the framework then fills itself.
            return new UserAuditQuestionTopicMap[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because none of the parcelled fields holds a file descriptor.
        return 0;
    }

    /**
     * Writes 45 values in a fixed order: 25 strings, the FieldMaster list, and then 19 more
     * strings. The flags argument is not used. The layout lists, parentLayout, isSubmit and
     * Validated are left out, so they come back null on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(serverID);
        dest.writeString(userAuditID);
        dest.writeString(qServerID);
        dest.writeString(optionServerID);
        dest.writeString(topicServerID);
        dest.writeString(answer);
        dest.writeString(unAnswered);
        dest.writeString(buid);
        dest.writeString(qDesc);
        dest.writeString(isDelete);
        dest.writeString(wieghtage);
        dest.writeString(auditedScore);
        dest.writeString(modal);
        dest.writeString(isVerified);
        dest.writeString(verifiedScore);
        dest.writeString(attachment);
        dest.writeString(targetedDate);
        dest.writeString(serverCreatedBy);
        dest.writeString(serverCreatedDate);
        dest.writeString(serverUpdatedDate);
        dest.writeString(serverUpdatedBy);
        dest.writeString(createdDate);
        dest.writeString(updatedDate);
        dest.writeString(syncStatus);
        // writeTypedList writes the list size and then each element through its own writeToParcel.
        // A null list is written as -1.
        dest.writeTypedList(fieldMaster);
        dest.writeString(isApplicable);
        dest.writeString(hasImage);
        dest.writeString(isImageMand);
        dest.writeString(image_mand_in_case_yes);
        dest.writeString(image_mand_in_case_no);
        dest.writeString(hasComment);
        dest.writeString(isCommandMand);
        dest.writeString(comment_mand_in_case_yes);
        dest.writeString(comment_mand_in_case_no);
        dest.writeString(hasAdherence);
        dest.writeString(hasTargetDate);
        dest.writeString(questionType);
        dest.writeString(targetDate);
        dest.writeString(comments);
        dest.writeString(adherence);
        dest.writeString(errorMessage);
        dest.writeString(fieldServerID);
        dest.writeString(fieldValue);
        dest.writeString(isFieldMandatory);
    }

    /**
     * The accessors below only get and set the field. None of them validates or copies, so a list
     * returned by a getter is the same object this instance holds.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getUserAuditID() {
        return userAuditID;
    }

    public void setUserAuditID(String userAuditID) {
        this.userAuditID = userAuditID;
    }

    public String getqServerID() {
        return qServerID;
    }

    public void setqServerID(String qServerID) {
        this.qServerID = qServerID;
    }

    public String getOptionServerID() {
        return optionServerID;
    }

    public void setOptionServerID(String optionServerID) {
        this.optionServerID = optionServerID;
    }

    public String getTopicServerID() {
        return topicServerID;
    }

    public void setTopicServerID(String topicServerID) {
        this.topicServerID = topicServerID;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getUnAnswered() {
        return unAnswered;
    }

    public void setUnAnswered(String unAnswered) {
        this.unAnswered = unAnswered;
    }

    public String getBuid() {
        return buid;
    }

    public void setBuid(String buid) {
        this.buid = buid;
    }

    public String getqDesc() {
        return qDesc;
    }

    public void setqDesc(String qDesc) {
        this.qDesc = qDesc;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * The weight and both scores are kept as text. Any arithmetic on them needs parsing by the
     * caller, and nothing here makes sure they are numeric or non-null.
     */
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

    public String getModal() {
        return modal;
    }

    public void setModal(String modal) {
        this.modal = modal;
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

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getTargetedDate() {
        return targetedDate;
    }

    public void setTargetedDate(String targetedDate) {
        this.targetedDate = targetedDate;
    }

    public String getServerCreatedBy() {
        return serverCreatedBy;
    }

    public void setServerCreatedBy(String serverCreatedBy) {
        this.serverCreatedBy = serverCreatedBy;
    }

    public String getServerCreatedDate() {
        return serverCreatedDate;
    }

    public void setServerCreatedDate(String serverCreatedDate) {
        this.serverCreatedDate = serverCreatedDate;
    }

    public String getServerUpdatedDate() {
        return serverUpdatedDate;
    }

    public void setServerUpdatedDate(String serverUpdatedDate) {
        this.serverUpdatedDate = serverUpdatedDate;
    }

    public String getServerUpdatedBy() {
        return serverUpdatedBy;
    }

    public void setServerUpdatedBy(String serverUpdatedBy) {
        this.serverUpdatedBy = serverUpdatedBy;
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
     * These lists of views are held by reference only and are never parcelled. An instance rebuilt
     * from a Parcel returns null from their getters until they are set again.
     */
    ArrayList<LinearLayout> imageLayoutList;
    ArrayList<LinearLayout> dynamicFieldList;

    public ArrayList<LinearLayout> getImageLayoutList() {
        return imageLayoutList;
    }

    public void setImageLayoutList(ArrayList<LinearLayout> imageLayoutList) {
        this.imageLayoutList = imageLayoutList;
    }

    public ArrayList<LinearLayout> getDynamicFieldList() {
        return dynamicFieldList;
    }

    public void setDynamicFieldList(ArrayList<LinearLayout> dynamicFieldList) {
        this.dynamicFieldList = dynamicFieldList;
    }

    public ArrayList<FieldMaster> getFieldMaster() {
        return fieldMaster;
    }

    public void setFieldMaster(ArrayList<FieldMaster> fieldMaster) {
        this.fieldMaster = fieldMaster;
    }

    /**
     * A view reference that, like the layout lists, exists only in memory and is null after
     * unparcelling.
     */
    LinearLayout parentLayout;

    public LinearLayout getParentLayout() {
        return parentLayout;
    }

    public void setParentLayout(LinearLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    public String getIsApplicable() {
        return isApplicable;
    }

    public void setIsApplicable(String isApplicable) {
        this.isApplicable = isApplicable;
    }

    public String getHasImage() {
        return hasImage;
    }

    public void setHasImage(String hasImage) {
        this.hasImage = hasImage;
    }

    public String getIsImageMand() {
        return isImageMand;
    }

    public void setIsImageMand(String isImageMand) {
        this.isImageMand = isImageMand;
    }

    /**
     * The in_case_yes and in_case_no strings for images and comments sit alongside the general
     * isImageMand and isCommandMand flags. This class only stores them and applies no rule between
     * them.
     */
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

    public String getHasComment() {
        return hasComment;
    }

    public void setHasComment(String hasComment) {
        this.hasComment = hasComment;
    }

    public String getIsCommandMand() {
        return isCommandMand;
    }

    public void setIsCommandMand(String isCommandMand) {
        this.isCommandMand = isCommandMand;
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

    public String getHasAdherence() {
        return hasAdherence;
    }

    public void setHasAdherence(String hasAdherence) {
        this.hasAdherence = hasAdherence;
    }

    public String getHasTargetDate() {
        return hasTargetDate;
    }

    public void setHasTargetDate(String hasTargetDate) {
        this.hasTargetDate = hasTargetDate;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getAdherence() {
        return adherence;
    }

    public void setAdherence(String adherence) {
        this.adherence = adherence;
    }

    /**
     * Stored text that is parcelled with the rest. No method in this class sets it or reads it on
     * its own.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFieldServerID() {
        return fieldServerID;
    }

    public void setFieldServerID(String fieldServerID) {
        this.fieldServerID = fieldServerID;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getIsFieldMandatory() {
        return isFieldMandatory;
    }

    public void setIsFieldMandatory(String isFieldMandatory) {
        this.isFieldMandatory = isFieldMandatory;
    }

    /**
     * A boxed Boolean, so it is null until set. Unboxing it in a condition before any set call
     * throws NullPointerException. It is not parcelled.
     */
    Boolean isSubmit;

    public Boolean getSubmit() {
        return isSubmit;
    }

    public void setSubmit(Boolean submit) {
        isSubmit = submit;
    }

    /**
     * Handled like isSubmit: boxed, null by default and kept in memory only. The field name is
     * capitalised, and getValidated and setValidated are its accessors.
     */
    Boolean Validated;

    public Boolean getValidated() {
        return Validated;
    }

    public void setValidated(Boolean validated) {
        Validated = validated;
    }
}
