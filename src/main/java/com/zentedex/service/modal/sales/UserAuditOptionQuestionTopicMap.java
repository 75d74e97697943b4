/*
 * Holds one audit answer record as a Parcelable so it can be passed between Android components. It
 * pairs values that travel with the record (identifiers, answer, scores, flags, dates, sync status
 * and a FieldMaster list) with screen-side state (layout references and two Boolean flags).
 * Instances come from the no-arg constructor plus setters, from the all-field constructor, or from
 * CREATOR.createFromParcel, which calls the protected Parcel constructor. writeToParcel and that
 * constructor form a matched pair moving 46 strings and one FieldMaster list in one fixed
 * sequence, so neither can change without the other. The remaining methods are plain getters and
 * setters over package-private fields.
 */
package com.zentedex.service.modal.sales;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class UserAuditOptionQuestionTopicMap implements Parcelable {

    /**
     * Android looks up this public static field by name to rebuild instances. createFromParcel
     * hands the parcel to the protected constructor, which must read in the same order
     * writeToParcel wrote.
     */
    public static final Creator<UserAuditOptionQuestionTopicMap> CREATOR = new Creator<UserAuditOptionQuestionTopicMap>() {
        @Override
        public UserAuditOptionQuestionTopicMap createFromParcel(Parcel in) {
            return new UserAuditOptionQuestionTopicMap(in);
        }

        @Override
        public UserAuditOptionQuestionTopicMap[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new UserAuditOptionQuestionTopicMap[size];
        }
    };
    /**
     * Scores, dates and flags are all held as String, so this class does no parsing or range
     * checking. A value is stored and parcelled exactly as given, null included. Fields are
     * package-private, so code in the same package can read and write them without the accessors.
     */
    String ID;
    String serverID;
    String userAuditID;
    String optionID;
    String qServerID;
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
    String createdBy;
    String updatedBy;
    String syncStatus;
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
     * Boxed Boolean, so the default is null rather than false. Neither this nor Validated is
     * written to the parcel, so a rebuilt copy holds null here too and must be null-checked before
     * unboxing to boolean.
     */
    Boolean isSubmit;
    Boolean Validated;
    /**
     * These hold view references tied to the screen that built them. They are kept out of the
     * parcel, so a copy rebuilt from a Parcel has null lists and a null parentLayout.
     */
    ArrayList<LinearLayout> imageLayoutList;
    ArrayList<LinearLayout> dynamicFieldList;
    /**
     * The only non-string value that is parcelled. It is written as a typed list, which relies on
     * FieldMaster's own CREATOR and writeToParcel for each element.
     */
    ArrayList<FieldMaster> fieldMaster;
    LinearLayout parentLayout;

    /**
     * Leaves every field null, including both Boolean flags and all lists; callers fill it through
     * the setters.
     */
    public UserAuditOptionQuestionTopicMap() {
    }

    /**
     * Assigns each argument to its field with no checks and no copies, so the passed lists and
     * layout stay shared with the caller. The parameter order differs from the field order: after
     * the first 27 strings come imageLayoutList, dynamicFieldList, fieldMaster and parentLayout,
     * then 19 more strings, then isSubmit and validated. With long runs of String parameters, two
     * swapped positional arguments still compile and land in the wrong fields.
     */
    public UserAuditOptionQuestionTopicMap(String ID, String serverID, String userAuditID, String optionID, String qServerID, String topicServerID, String answer, String unAnswered, String buid, String qDesc, String isDelete, String wieghtage, String auditedScore, String modal, String isVerified, String verifiedScore, String attachment, String targetedDate, String serverCreatedBy, String serverCreatedDate, String serverUpdatedDate, String serverUpdatedBy, String createdDate, String updatedDate, String createdBy, String updatedBy, String syncStatus, ArrayList<LinearLayout> imageLayoutList, ArrayList<LinearLayout> dynamicFieldList, ArrayList<FieldMaster> fieldMaster, LinearLayout parentLayout, String isApplicable, String hasImage, String isImageMand, String image_mand_in_case_yes, String image_mand_in_case_no, String hasComment, String isCommandMand, String comment_mand_in_case_yes, String comment_mand_in_case_no, String hasAdherence, String hasTargetDate, String questionType, String targetDate, String comments, String adherence, String errorMessage, String fieldServerID, String fieldValue, String isFieldMandatory, Boolean isSubmit, Boolean validated) {
        this.ID = ID;
        this.serverID = serverID;
        this.userAuditID = userAuditID;
        this.optionID = optionID;
        this.qServerID = qServerID;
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
        this.createdBy = createdBy;
        this.updatedBy = updatedBy;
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
        this.isSubmit = isSubmit;
        // The field name is capitalized, so the parameter does not shadow it and no this. prefix
        // is needed.
        Validated = validated;
    }

    /**
     * Reads in exactly the order writeToParcel writes: 27 strings, then the FieldMaster list, then
     * 19 strings. A Parcel stores no field names, so adding, removing or reordering one read
     * without the matching write shifts every later value into the wrong field. Fields not read
     * here (the layouts and both Boolean flags) stay null.
     */
    protected UserAuditOptionQuestionTopicMap(Parcel in) {
        ID = in.readString();
        serverID = in.readString();
        userAuditID = in.readString();
        optionID = in.readString();
        qServerID = in.readString();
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
        createdBy = in.readString();
        updatedBy = in.readString();
        syncStatus = in.readString();
        // createTypedArrayList reads the length that writeTypedList wrote first. A list written as
        // null comes back as null rather than empty, and an empty list comes back as an empty
        // list.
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
        // The last read must match the last write. Reading more values than were written would
        // pull defaults rather than real data.
        isFieldMandatory = in.readString();
    }

    // Layout references, isSubmit and Validated are not written to the parcel.
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the contract read back by the Parcel constructor. writeString
        // accepts null, and readString returns it as null, so unset fields round-trip unchanged.
        parcel.writeString(ID);
        parcel.writeString(serverID);
        parcel.writeString(userAuditID);
        parcel.writeString(optionID);
        parcel.writeString(qServerID);
        parcel.writeString(topicServerID);
        parcel.writeString(answer);
        parcel.writeString(unAnswered);
        parcel.writeString(buid);
        parcel.writeString(qDesc);
        parcel.writeString(isDelete);
        parcel.writeString(wieghtage);
        parcel.writeString(auditedScore);
        parcel.writeString(modal);
        parcel.writeString(isVerified);
        parcel.writeString(verifiedScore);
        parcel.writeString(attachment);
        parcel.writeString(targetedDate);
        parcel.writeString(serverCreatedBy);
        parcel.writeString(serverCreatedDate);
        parcel.writeString(serverUpdatedDate);
        parcel.writeString(serverUpdatedBy);
        parcel.writeString(createdDate);
        parcel.writeString(updatedDate);
        parcel.writeString(createdBy);
        parcel.writeString(updatedBy);
        parcel.writeString(syncStatus);
        // Writes a length, then each FieldMaster through its own writeToParcel. A null list is
        // written as a marker that reads back as null. This call must stay between syncStatus and
        // isApplicable to line up with createTypedArrayList in the reader.
        parcel.writeTypedList(fieldMaster);
        parcel.writeString(isApplicable);
        parcel.writeString(hasImage);
        parcel.writeString(isImageMand);
        parcel.writeString(image_mand_in_case_yes);
        parcel.writeString(image_mand_in_case_no);
        parcel.writeString(hasComment);
        parcel.writeString(isCommandMand);
        parcel.writeString(comment_mand_in_case_yes);
        parcel.writeString(comment_mand_in_case_no);
        parcel.writeString(hasAdherence);
        parcel.writeString(hasTargetDate);
        parcel.writeString(questionType);
        parcel.writeString(targetDate);
        parcel.writeString(comments);
        parcel.writeString(adherence);
        parcel.writeString(errorMessage);
        parcel.writeString(fieldServerID);
        parcel.writeString(fieldValue);
        // The flags argument i is not used; nothing here depends on how the parcel will be used.
        parcel.writeString(isFieldMandatory);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only special content
        // this value can flag.
        return 0;
    }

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

    public String getOptionID() {
        return optionID;
    }

    public void setOptionID(String optionID) {
        this.optionID = optionID;
    }

    public String getqServerID() {
        return qServerID;
    }

    public void setqServerID(String qServerID) {
        this.qServerID = qServerID;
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
     * The spelling wieghtage is part of the accessor name; code that calls it or uses reflection
     * must use it as written.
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

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object's
     * state.
     */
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

    /**
     * Returns the live list that writeToParcel will serialize, so elements added here before
     * parcelling are included in the copy.
     */
    public ArrayList<FieldMaster> getFieldMaster() {
        return fieldMaster;
    }

    public void setFieldMaster(ArrayList<FieldMaster> fieldMaster) {
        this.fieldMaster = fieldMaster;
    }

    public LinearLayout getParentLayout() {
        return parentLayout;
    }

    /**
     * parentLayout is not parcelled; any copy rebuilt from a Parcel needs it set again here before
     * use.
     */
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

    /**
     * The accessor keeps the field's spelling isCommandMand; callers must use that name.
     */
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
     * Accessor for the isSubmit field, without the is prefix. Returns null if the flag was never
     * set or the object was rebuilt from a Parcel.
     */
    public Boolean getSubmit() {
        return isSubmit;
    }

    public void setSubmit(Boolean submit) {
        isSubmit = submit;
    }

    /**
     * Reads the capitalized Validated field. Like getSubmit, it returns null after unparcelling or
     * when never set.
     */
    public Boolean getValidated() {
        return Validated;
    }

    /**
     * Setting this on one instance does not reach copies already made through a Parcel, because
     * the flag is not serialized.
     */
    public void setValidated(Boolean validated) {
        Validated = validated;
    }
}
